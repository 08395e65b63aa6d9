// Stand-in for EasyFloat (com.lzf.easyfloat): the usable display height for a float.
package com.lzf.easyfloat.interfaces;

import android.content.Context;

public interface OnDisplayHeight {
    int getDisplayRealHeight(Context context);
}
