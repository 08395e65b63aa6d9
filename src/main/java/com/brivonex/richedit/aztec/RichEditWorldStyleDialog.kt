/*
 * Shows a popup of five text-style icons for the rich editor and reports each tap to a listener.
 * Bold and italics toggle on their own, while the three header icons form a group in which at most
 * one can be selected. Each tap flips the tapped view's selected flag, swaps its icon to match,
 * then passes a style key from the companion and the new flag to the listener. The selected state
 * is held only in the views. If no listener is set, taps still change the icons but nothing is
 * reported.
 */
package com.brivonex.richedit.aztec

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.brivonex.commres.clickDelay
import com.brivonex.richedit.R
import razerdp.basepopup.BasePopupWindow

class RichEditWorldStyleDialog(context: Context) : BasePopupWindow(context) {

    /**
     * Public and exposed as a plain Java field, so callers may assign it directly or through
     * setWorldStyleClickListener; a null value is skipped by the safe calls in every click
     * handler.
     */
    @JvmField
    var mWorldStyleClickListener: RichEditWorldStyleClickListener? = null

    init {
        // The layout must be set here so that the views looked up by id in onViewCreated exist.
        setContentView(R.layout.richedit_world_style_dialog)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val iv_bold = findViewById<ImageView>(R.id.iv_bold)
        val iv_italics = findViewById<ImageView>(R.id.iv_italics)
        val iv_header1 = findViewById<ImageView>(R.id.iv_header1)
        val iv_header2 = findViewById<ImageView>(R.id.iv_header2)
        val iv_header3 = findViewById<ImageView>(R.id.iv_header3)

        // Bold and italics only flip their own state, so both can be on at once; the callback
        // receives the state after the flip, so true means the style was just turned on.
        iv_bold.clickDelay {
            iv_bold.isSelected = !iv_bold.isSelected
            if (iv_bold.isSelected) {
                iv_bold.setImageResource(R.mipmap.richedit_select_bold)
            } else {
                iv_bold.setImageResource(R.mipmap.richedit_no_select_bold)
            }
            mWorldStyleClickListener?.worldStyleClick(STYLE_BOLD, iv_bold.isSelected)
        }
        iv_italics.clickDelay {
            iv_italics.isSelected = !iv_italics.isSelected
            if (iv_italics.isSelected) {
                iv_italics.setImageResource(R.mipmap.richedit_select_italics)
            } else {
                iv_italics.setImageResource(R.mipmap.richedit_no_select_italics)
            }
            mWorldStyleClickListener?.worldStyleClick(STYLE_ITALICS, iv_italics.isSelected)
        }
        // Selecting a header sets the other two headers to false and their unselected icons, but
        // only this header is reported, so the listener gets no separate event for the headers
        // that were cleared. Tapping a selected header only clears that header.
        iv_header1.clickDelay {
            iv_header1.isSelected = !iv_header1.isSelected
            if (iv_header1.isSelected) {
                iv_header1.setImageResource(R.mipmap.richedit_select_header1)
                iv_header2.isSelected = !iv_header1.isSelected
                iv_header2.setImageResource(R.mipmap.richedit_no_select_header2)
                iv_header3.isSelected = !iv_header1.isSelected
                iv_header3.setImageResource(R.mipmap.richedit_no_select_header3)
            } else {
                iv_header1.setImageResource(R.mipmap.richedit_no_select_header1)
            }
            mWorldStyleClickListener?.worldStyleClick(STYLE_HEADER_ONE, iv_header1.isSelected)
        }

        iv_header2.clickDelay {
            iv_header2.isSelected = !iv_header2.isSelected
            if (iv_header2.isSelected) {
                iv_header2.setImageResource(R.mipmap.richedit_select_header2)
                iv_header1.isSelected = !iv_header2.isSelected
                iv_header1.setImageResource(R.mipmap.richedit_no_select_header1)
                iv_header3.isSelected = !iv_header2.isSelected
                iv_header3.setImageResource(R.mipmap.richedit_no_select_header3)
            } else {
                iv_header2.setImageResource(R.mipmap.richedit_no_select_header2)
            }
            mWorldStyleClickListener?.worldStyleClick(STYLE_HEADER_TWO, iv_header2.isSelected)
        }

        iv_header3.clickDelay {
            iv_header3.isSelected = !iv_header3.isSelected
            if (iv_header3.isSelected) {
                iv_header3.setImageResource(R.mipmap.richedit_select_header3)
                iv_header1.isSelected = !iv_header3.isSelected
                iv_header1.setImageResource(R.mipmap.richedit_no_select_header1)
                iv_header2.isSelected = !iv_header3.isSelected
                iv_header2.setImageResource(R.mipmap.richedit_no_select_header2)
            } else {
                iv_header3.setImageResource(R.mipmap.richedit_no_select_header3)
            }
            mWorldStyleClickListener?.worldStyleClick(STYLE_HEADER_THREE, iv_header3.isSelected)
        }
    }

    /**
     * Replaces any earlier listener; only one listener is held at a time.
     */
    fun setWorldStyleClickListener(listener: RichEditWorldStyleClickListener) {
        mWorldStyleClickListener = listener
    }
  /**
   * These strings are the style keys sent to worldStyleClick, so a listener compares against these
   * constants to tell which icon was tapped.
   */
  companion object{
      const val STYLE_BOLD="STYLE_BOLD"
      const val STYLE_ITALICS="STYLE_ITALICS"
      const val STYLE_HEADER_ONE="STYLE_HEADER_ONE"
      const val STYLE_HEADER_TWO="STYLE_HEADER_TWO"
      const val STYLE_HEADER_THREE="STYLE_HEADER_THREE"
  }
}
