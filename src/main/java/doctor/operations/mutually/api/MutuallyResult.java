package doctor.operations.mutually.api;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/** The answer of one mutually request: its data parsed into the request's class. */
public class MutuallyResult<D> extends CommonResult {
    public D data;
}
