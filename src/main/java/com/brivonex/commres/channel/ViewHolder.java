/*
 * Base holder that wraps the View built for one channel item.
 */
package com.brivonex.commres.channel;

import android.view.View;

public abstract class ViewHolder {

    public View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
