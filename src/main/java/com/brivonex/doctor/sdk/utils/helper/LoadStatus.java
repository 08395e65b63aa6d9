/*
 * Two loading-state enums for a list or page, one for what the page is showing and one for why
 * data is being requested. Each pairs toValue with convert to map constants to small integers and
 * back. Known values survive a round trip; convert turns any unmapped integer into the first
 * constant.
 */
package com.brivonex.doctor.sdk.utils.helper;

/** 整个Table/View加载数据的状态 */
public class LoadStatus {

    /**
     * 加载数据状态
     * @see LoadStatus
     */
    public enum DataStatus {
        LOADING,    //加载中
        NORMAL,     //正常
        EMPTY,      //空
        ERROR,       //错误
        NETERROR;

        /**
         * Returns the declaration index: LOADING 0 through NETERROR 4; the trailing return is
         * reached by no constant.
         */
        public int toValue() {
            if (this == DataStatus.LOADING)
                return 0;
            if (this == DataStatus.NORMAL)
                return 1;
            if (this == DataStatus.EMPTY)
                return 2;
            if (this == DataStatus.ERROR)
                return 3;
            if (this == DataStatus.NETERROR)
                return 4;
            return 0;
        }

        /**
         * Inverse of toValue, so convert(3) gives ERROR.
         */
        public static DataStatus convert(int nValue) {
            if (nValue == 0)
                return DataStatus.LOADING;
            if (nValue == 1)
                return DataStatus.NORMAL;
            if (nValue == 2)
                return DataStatus.EMPTY;
            if (nValue == 3)
                return DataStatus.ERROR;
            if (nValue == 4)
                return DataStatus.NETERROR;
            // Negative or too-large values such as 7 fall back to LOADING rather than failing.
            return DataStatus.LOADING;
        }
    }

    /**
     * 加载数据请求方式
     * @see LoadStatus
     */
    public static enum DataReqType {
        INIT, //第一次进入加载界面
        MORE, //加载更多界面
        REFRESH; //刷新界面

        /**
         * INIT 0, MORE 1, REFRESH 2, matching declaration order.
         */
        public int toValue(){
            if(this == DataReqType.INIT)
                return 0;
            if(this == DataReqType.MORE)
                return 1;
            if(this == DataReqType.REFRESH)
                return 2;
            return 0;
        }

        public static DataReqType convert(int nValue){
            if(nValue == 0)
                return DataReqType.INIT;
            if(nValue == 1)
                return DataReqType.MORE;
            if(nValue == 2)
                return DataReqType.REFRESH;
            // Any integer outside 0 to 2 becomes INIT.
            return DataReqType.INIT;
        }
    }

}
