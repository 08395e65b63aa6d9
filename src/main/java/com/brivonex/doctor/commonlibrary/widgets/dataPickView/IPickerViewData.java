/*
 * Redeclares getPickerViewText, giving wheel text for items that are not plain strings.
 */
package com.brivonex.doctor.commonlibrary.widgets.dataPickView;

/**
 * 若滚轮数据非纯文本,需要实现此接口来获取数据
 */
public interface IPickerViewData extends com.contrarywind.interfaces.IPickerViewData {
    String getPickerViewText();
}
