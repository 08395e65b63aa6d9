/*
 * Plugin hook handed a Canvas to draw on; extends IAztecPlugin.
 */
package org.wordpress.aztec.plugins;

import android.graphics.Canvas;

import org.jetbrains.annotations.NotNull;

public interface IOnDrawPlugin extends IAztecPlugin {
    void onDraw(@NotNull Canvas canvas);
}
