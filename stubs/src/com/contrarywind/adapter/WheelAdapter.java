// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview), which no registry serves:
// the items a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
