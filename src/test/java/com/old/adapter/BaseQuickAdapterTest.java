/*
 * Tests BaseQuickAdapter and BaseMultiItemQuickAdapter on a real RecyclerView inside a Robolectric
 * activity, with no backend or routing involved. Each test sets an adapter and then calls layout,
 * which measures and lays out the list at a fixed 1080 by 1920 so view holders exist for the rows.
 * Rows are then read back through findViewHolderForAdapterPosition. Each data change is followed
 * by another layout before rows are read, so the attached holders match the new data.
 */
package com.old.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.old.adapter.entity.MultiItemEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list adapter as the screens use it: rows filled by convert, data replaced, appended and
 * removed, row and child clicks reported with the row's position, layouts chosen by item type.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    private Activity activity;
    private RecyclerView recyclerView;

    /**
     * Binds each string into text1 of the platform two-line item layout and registers text1 for
     * child clicks. The adapter therefore reports taps on text1 separately from taps on the row.
     */
    static class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        TextAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text1);
        }
    }

    /**
     * Carries its own item type, which the multi-item adapter reads to pick the layout registered
     * for that type.
     */
    static class Row implements MultiItemEntity {
        final int type;
        final String text;

        Row(int type, String text) {
            this.type = type;
            this.text = text;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    static class RowAdapter extends BaseMultiItemQuickAdapter<Row, BaseViewHolder> {
        RowAdapter(List<Row> data) {
            super(data);
            // Type 1 maps to the one-line layout, which has no text2 view, and type 2 maps to the
            // two-line layout, which does. itemTypesPickTheirLayouts relies on that difference.
            addItemType(1, android.R.layout.simple_list_item_1);
            addItemType(2, android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder helper, Row item) {
            helper.setText(android.R.id.text1, item.text);
        }
    }

    @Before
    public void setUp() {
        // The content view gets an explicit 1080 by 1920 size, so the layout pass has room for
        // every row the tests use.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView, new FrameLayout.LayoutParams(1080, 1920));
    }

    /**
     * Measures with EXACTLY specs and lays out at the same bounds. Without this pass no holders
     * are attached, and findViewHolderForAdapterPosition returns null.
     */
    private void layout() {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
    }

    /**
     * Assumes the row at position is laid out; for a row that is not attached the holder is null
     * and this call throws.
     */
    private String textAt(int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void rowsFollowTheData() {
        // The data is passed as a mutable ArrayList because the test later adds and removes items
        // through the adapter.
        TextAdapter adapter = new TextAdapter(new ArrayList<>(Arrays.asList("a", "b")));
        recyclerView.setAdapter(adapter);
        layout();
        assertEquals("b", textAt(1));

        adapter.addData(Arrays.asList("c", "d"));
        layout();
        assertEquals(4, adapter.getItemCount());
        assertEquals("d", textAt(3));

        // After "a" is removed the list is b, c, d; setData(0, "B") then replaces b in place,
        // giving B, c, d.
        adapter.remove(0);
        adapter.setData(0, "B");
        layout();
        assertEquals(Arrays.asList("B", "c", "d"), adapter.getData());
        assertEquals("B", textAt(0));

        // A null list is expected to leave the adapter empty rather than throw, so the item count
        // drops to 0.
        adapter.setNewData(null);
        layout();
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void clicksReportTheRowPosition() {
        TextAdapter adapter = new TextAdapter(new ArrayList<>(Arrays.asList("a", "b", "c")));
        recyclerView.setAdapter(adapter);
        final List<Integer> rows = new ArrayList<>();
        final List<Integer> children = new ArrayList<>();
        // The row listener records positions in rows. The child listener records them in children
        // and also checks that it receives this adapter as its first argument.
        adapter.setOnItemClickListener((a, view, position) -> rows.add(position));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                assertSame(adapter, a);
                children.add(position);
            }
        });
        layout();

        // Tapping the whole row at position 2 should reach only the row listener. Tapping text1 of
        // row 1 should reach only the child listener. That gives [2] and [1].
        recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(android.R.id.text1).performClick();
        assertEquals(Arrays.asList(2), rows);
        assertEquals(Arrays.asList(1), children);
        // getViewByPosition finds a child of an attached row by id. It returns null when the row's
        // layout has no such view, as with the icon id here.
        assertEquals(android.R.id.text1, adapter.getViewByPosition(0, android.R.id.text1).getId());
        assertNull(adapter.getViewByPosition(0, android.R.id.icon));
    }

    @Test
    public void itemTypesPickTheirLayouts() {
        RowAdapter adapter = new RowAdapter(new ArrayList<>(Arrays.asList(new Row(1, "plain"), new Row(2, "two lines"))));
        recyclerView.setAdapter(adapter);
        layout();
        // Row 0 is type 1, so it uses the one-line layout and has no text2.
        assertNull(recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(android.R.id.text2));
        assertEquals("two lines", textAt(1));
        assertEquals(android.R.id.text2,
                recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(android.R.id.text2).getId());
    }
}
