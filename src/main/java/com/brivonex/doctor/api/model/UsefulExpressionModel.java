/*
 * A serializable bean pairing an expression's id with its content text. Both are Strings stored
 * and returned unchanged, with no checks on either.
 */
package com.brivonex.doctor.api.model;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;

public class UsefulExpressionModel implements Serializable {
    private String content;
    private String id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
