/*
 * Two flags parsed from the data object of CheckWeiBoShareApi's response.
 */
package doctor.operations.promote.api;

public class SuccessResult {
    public boolean isSuccess;
    public boolean contributeSucceed;
}
