/*
 * Keeps a piece of saved consult text together with its consult id, a save time and a numeric id,
 * through plain accessors; the class is Java-serializable.
 */
package com.brivonex.doctor.api.model;

import java.io.Serializable;

public class ConsultSaveTextModel implements Serializable {
    private String consultId;
    /**
     * id is a boxed Long and stays null until set, while consultId is held separately as a string.
     */
    private Long id;
    private String saveConsultText;
    private String saveTime;

    public String getConsultId() {
        return consultId;
    }

    public Long getId() {
        return id;
    }

    public String getSaveConsultText() {
        return saveConsultText;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSaveConsultText(String saveConsultText) {
        this.saveConsultText = saveConsultText;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }
}
