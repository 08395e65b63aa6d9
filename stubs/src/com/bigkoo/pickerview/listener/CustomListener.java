// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview), which no registry serves:
// the custom layout was inflated: wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
