package doctor.operations.promote.api;

import java.io.Serializable;

/**
 * The "pageable" part of a paged list answer: the page that was asked for and the page size.
 * ActivityUtils.pageableCount compares them with the list's total to tell whether more follow.
 */
public class ListMoreData implements Serializable {

    private int page;
    private int size;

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
