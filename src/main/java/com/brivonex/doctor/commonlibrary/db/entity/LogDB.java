/*
 * Plain holder for one LOG_DB row, filled and read by LogDBDao: id maps to column _id, time to
 * TIME and content to CONTENT, and the full constructor takes them in that column order.
 */
package com.brivonex.doctor.commonlibrary.db.entity;

import java.io.Serializable;

/** One local log row (table LOG_DB): when and what. The table is only ever cleared (DBHelper). */
public class LogDB implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until the row is stored; LogDBDao then writes the new row id here.
     */
    private Long id;
    private String time;
    private String content;

    public LogDB() {
    }

    public LogDB(Long id, String time, String content) {
        this.id = id;
        this.time = time;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
