/*
 * Seven public String fields with no accessors, each null until assigned.
 */
package doctor.user.module.api.data;


public class ModificationResult {

    public String headImgUrl;
    public String eduId;
    public String workExpId;
    public String drProductionId;
    public String drPrizeId;
    public String drScientificId;
    public String personalHonorId;
}
