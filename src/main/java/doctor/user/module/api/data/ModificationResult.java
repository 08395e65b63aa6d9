package doctor.user.module.api.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/**
 * All fields are public and null until assigned, and nothing checks them.
 */
public class ModificationResult extends CommonResult {

    public String headImgUrl;
    public String eduId;
    public String workExpId;
    public String drProductionId;
    public String drPrizeId;
    public String drScientificId;
    public String personalHonorId;
}
