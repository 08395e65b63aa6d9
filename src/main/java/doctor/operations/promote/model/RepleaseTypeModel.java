/*
 * Serializable holder with one public mutable subtype field and string codes for four content
 * kinds, "1" to "4".
 */
package doctor.operations.promote.model;

import java.io.Serializable;

public class RepleaseTypeModel implements Serializable {

    private static final long serialVersionUID = 72477146668806L;

    public interface ContentType{
        String VIDEO = "1";
        String DIARY = "2";
        String SCIENCE = "3";
        String CASE = "4";
    }

    public String contentSelectSubType;
}
