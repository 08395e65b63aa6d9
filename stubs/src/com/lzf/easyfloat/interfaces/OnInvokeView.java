// Stand-in for EasyFloat (com.lzf.easyfloat): gets the inflated float layout to set it up.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
