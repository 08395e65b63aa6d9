// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview), which no registry serves:
// an item that names the text shown for it on a wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
