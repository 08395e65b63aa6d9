/*
 * Marks one hyperlink in article text by its URL and its start and end index, and sorts by start
 * index.
 */
package com.brivonex.doctor.api.model;

public class HyperlinkModel implements Comparable<HyperlinkModel> {
    public String hUrl;//超链接所链接的地址
    public int hStart;//超链接开始在文章中的index
    public int hEnd;//超链接结束在文章中的index

    @Override
    public String toString() {
        return "HyperlinkModel{" +
                "hUrl='" + hUrl + '\'' +
                ", hStart=" + hStart +
                ", hEnd=" + hEnd +
                '}';
    }

    /**
     * Orders by hStart alone, ascending: a link starting at 5 compared with one at 12 gives -1.
     * Equal starts give 0 whatever hEnd or hUrl hold, and a null argument throws
     * NullPointerException.
     */
    @Override
    public int compareTo(HyperlinkModel another) {
        if (another.hStart > this.hStart) {
            return -1;
        } else if (another.hStart < this.hStart) {
            return 1;
        }
        return 0;
    }
}
