package com.brivonex.doctor.commonlibrary.entity;

import java.io.Serializable;

/** Paging of a list reply: page index and page size. */
public class Pageable implements Serializable {

    public int page;
    public int size;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
