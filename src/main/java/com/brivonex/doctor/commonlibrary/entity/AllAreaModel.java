package com.brivonex.doctor.commonlibrary.entity;

import com.brivonex.doctor.commonlibrary.widgets.dataPickView.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * The area dictionary (stored as CITY_DATA JSON): provinces, each with its cities, each with its
 * counties, all as DataBean entries.
 */
public class AllAreaModel implements Serializable {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One area: its id, code and name, and the areas under it. */
    public static class DataBean implements IPickerViewData, Serializable {
        public int dictId;
        public String dictCode;
        public String dictValue;
        public List<DataBean> list;

        public int getDictId() {
            return dictId;
        }

        public void setDictId(int dictId) {
            this.dictId = dictId;
        }

        public String getDictCode() {
            return dictCode;
        }

        public void setDictCode(String dictCode) {
            this.dictCode = dictCode;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }

        /** The picker shows the area's name. */
        @Override
        public String getPickerViewText() {
            return dictValue;
        }
    }
}
