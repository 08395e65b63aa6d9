package com.brivonex.doctor.sdk.base.app;

import android.content.Context;

/** The application context, for legacy code that reads it as AppContext.mContext (set by BrivoNexConfig.initConfig). */
public class AppContext {

    public static Context mContext;
}
