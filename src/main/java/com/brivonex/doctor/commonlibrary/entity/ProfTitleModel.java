/*
 * Serializable pair of a title's id and text, held as public strings that are also reached through
 * getters and setters, and null until set.
 */
package com.brivonex.doctor.commonlibrary.entity;

import java.io.Serializable;

/** A professional title. */
public class ProfTitleModel implements Serializable {

    public String id;
    public String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
