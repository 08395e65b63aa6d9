package cn.org.bjca.sdk.core.inner.bean;

import java.io.Serializable;

/* Stand-in for the BJCA 医网信 (YWX) e-signature SDK, which no registry serves: it keeps a local record of a
 * stand-in certificate so the app's own code runs with a certificate present or absent. No CA server is reached
 * and nothing is ever really signed. */
/** The details of the local certificate that CertActivity shows. */
public class CertBean implements Serializable {
    private final String name;
    private final String sex;
    private final String idTypeDes;
    private final String unit;
    private final String startTime;
    private final String endTime;

    public CertBean(String name, String sex, String idTypeDes, String unit, String startTime, String endTime) {
        this.name = name;
        this.sex = sex;
        this.idTypeDes = idTypeDes;
        this.unit = unit;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getIdTypeDes() {
        return idTypeDes;
    }

    public String getUnit() {
        return unit;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
