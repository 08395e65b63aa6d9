/*
 * Serves a list as wheel items. A null list gives 0 items, and a null list or an index out of
 * range gives null text. The length set at construction is returned as it is.
 */
package com.brivonex.doctor.sdk.widgets.wheel;

import java.util.List;

/** Wheel items from a list; each item is shown by its toString. */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    public static final int DEFAULT_LENGTH = -1;

    private final List<T> items;
    private final int length;

    public ArrayWheelAdapter(List<T> items) {
        this(items, DEFAULT_LENGTH);
    }

    public ArrayWheelAdapter(List<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int index) {
        if (items == null || index < 0 || index >= items.size()) {
            return null;
        }
        T item = items.get(index);
        // A null element gives an empty string rather than null, so onDraw still treats it as a
        // row instead of skipping it.
        return item == null ? "" : item.toString();
    }

    @Override
    public int getMaximumLength() {
        return length;
    }
}
