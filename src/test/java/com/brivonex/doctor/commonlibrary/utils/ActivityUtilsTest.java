package com.brivonex.doctor.commonlibrary.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import org.json.JSONObject;
import org.junit.Test;

/** The next-page rule of the legacy lists (total against pageable page and size). */
public class ActivityUtilsTest {

    private static boolean hasNext(String data) throws Exception {
        ResultItem item = BeanUtils.convertJSONObject(new JSONObject(data));
        return ActivityUtils.pageableCount(item);
    }

    @Test
    public void nextPageWhileFewerPagesShownThanExist() throws Exception {
        // 23 rows of 10 make 3 pages
        assertTrue(hasNext("{\"total\":23,\"pageable\":{\"page\":1,\"size\":10}}"));
        assertTrue(hasNext("{\"total\":23,\"pageable\":{\"page\":2,\"size\":10}}"));
        assertFalse(hasNext("{\"total\":23,\"pageable\":{\"page\":3,\"size\":10}}"));
        assertFalse(hasNext("{\"total\":20,\"pageable\":{\"page\":2,\"size\":10}}"));
        // one page or less, or no paging data
        assertFalse(hasNext("{\"total\":10,\"pageable\":{\"page\":1,\"size\":10}}"));
        assertFalse(hasNext("{\"total\":30}"));
        assertFalse(ActivityUtils.pageableCount(null));
    }
}
