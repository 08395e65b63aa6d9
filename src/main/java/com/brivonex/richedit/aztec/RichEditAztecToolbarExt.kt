/*
 * Builds a rich-text editor toolbar that inflates its own layout and routes its buttons outward:
 * the media, insert-article, save and hide-keyboard buttons call the extension listener, while the
 * style button opens a popup anchored above it. The popup reports its choices back through
 * worldStyleClick, which sets heading, bold, italic or paragraph formatting on the attached
 * AztecText, but only when no text is selected. Ctrl shortcuts on key release click the bold,
 * italic and link toggle buttons, or trigger undo and redo. setEditor must be called with a
 * non-null editor before style choices, undo or redo have any effect.
 */
package com.brivonex.richedit.aztec

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ToggleButton
import com.brivonex.commres.clickDelay
import com.brivonex.richedit.R
import org.wordpress.aztec.AztecText
import org.wordpress.aztec.AztecTextFormat
import org.wordpress.aztec.ITextFormat
import org.wordpress.aztec.plugins.IToolbarButton
import org.wordpress.aztec.source.SourceViewEditText
import org.wordpress.aztec.toolbar.IAztecToolbar
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener
import org.wordpress.aztec.toolbar.IToolbarAction
import org.wordpress.aztec.toolbar.ToolbarAction
import razerdp.basepopup.BasePopupWindow

/**
 * Toolbar的扩展部分，与外部的按钮交互
 */
class RichEditAztecToolbarExt : FrameLayout, IAztecToolbar,
        RichEditWorldStyleClickListener {

    /**
     * Stored by setToolbarListener to satisfy IAztecToolbar.
     */
    var aztecToolbarListener: IAztecToolbarClickListener? = null
    /**
     * Receives the media, insert-article, save and hide-keyboard clicks; while it is null those
     * buttons do nothing.
     */
    var aztecToolbarExtListener: RichEditIAztecToolbarExtClickListener? = null
    /**
     * Assigned on each style-button click, so reading it before the first click throws.
     */
    lateinit var mRichEditWorldStyleDialog: RichEditWorldStyleDialog
    var editor: AztecText? = null
    var sourceEditor: SourceViewEditText? = null

    /**
     * Each constructor inflates the layout first, because addListener looks its buttons up by id.
     */
    constructor(context: Context) : super(context) {
        initView(null)
        addListener()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
        addListener()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initView(attrs)
        addListener()
    }

    fun initView(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.richedit_AztecToolbarNewccExt, 0,
                R.style.AztecToolbarStyle).recycle()
        // Inflates the toolbar layout as children of this FrameLayout.
        inflate(context, R.layout.richedit_aztec_toolbar, this)
    }
    fun addListener() {
        val iv_style = findViewById<ImageView>(R.id.iv_style)
        val iv_insert_image = findViewById<View>(R.id.iv_insert_image)
        iv_insert_image.clickDelay {
            aztecToolbarExtListener?.onToolbarMediaClicked()
        }
        iv_style.clickDelay {
            showPopMenuView(iv_style)
        }

        val iv_insert_article = findViewById<View>(R.id.iv_insert_article)
        iv_insert_article.clickDelay {
            aztecToolbarExtListener?.onToolbarInsertArticleClicked()
        }
        val iv_save = findViewById<View>(R.id.iv_save)
        iv_save.clickDelay {
            aztecToolbarExtListener?.onToolbarSaveArticleClicked()
        }

        val iv_end = findViewById<View>(R.id.iv_end)
        iv_end.clickDelay {
            aztecToolbarExtListener?.onToolbarHideKeyBoardClicked()
        }

    }

    /**
     * Builds a fresh popup on every call, replacing the previous one, and shows it above the
     * anchor; this toolbar then receives its style choices through worldStyleClick.
     */
    fun showPopMenuView(view: View) {
        mRichEditWorldStyleDialog = RichEditWorldStyleDialog(view.context)
        mRichEditWorldStyleDialog.setBlurBackgroundEnable(false)
        mRichEditWorldStyleDialog.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP)
        mRichEditWorldStyleDialog.showPopupWindow(view)
        mRichEditWorldStyleDialog.setWorldStyleClickListener(this)
    }


    /**
     * Handles Ctrl shortcuts on key release and reports the event as consumed; other keys, or
     * these keys without Ctrl, return false.
     */
    override fun onKeyUp(keyCode: Int, keyEvent: KeyEvent): Boolean {

        when (keyCode) {
            KeyEvent.KEYCODE_B -> {
                if (keyEvent.isCtrlPressed) { // Ctrl+B
                    // Bold, italic and link buttons are found by Aztec's ToolbarAction button ids
                    // within this view's layout.
                    findViewById<ToggleButton>(ToolbarAction.BOLD.buttonId)?.performClick()
                    return true
                }
            }
            KeyEvent.KEYCODE_I -> {
                if (keyEvent.isCtrlPressed) { // Ctrl+I
                    findViewById<ToggleButton>(ToolbarAction.ITALIC.buttonId)?.performClick()
                    return true
                }
            }
            KeyEvent.KEYCODE_K -> {
                if (keyEvent.isCtrlPressed) { // Ctrl+K
                    findViewById<ToggleButton>(ToolbarAction.LINK.buttonId).performClick()
                    return true
                }
            }
            KeyEvent.KEYCODE_Y -> {
                if (keyEvent.isCtrlPressed) { // Ctrl+Y
                    // Undo and redo go straight to the editor and are skipped while none is
                    // attached.
                    editor?.redo()
                    return true
                }
            }
            KeyEvent.KEYCODE_Z -> {
                if (keyEvent.isCtrlPressed) { // Ctrl+Z
                    editor?.undo()
                    return true
                }
            }
        }

        return false
    }

    override fun setEditor(editor: AztecText?, sourceEditor: SourceViewEditText?) {
        this.editor = editor
        this.sourceEditor = sourceEditor
        // A null editor throws here, after the field has already been assigned; the selection
        // listener registered here does nothing.
        editor!!.setOnSelectionChangedListener(object : AztecText.OnSelectionChangedListener {
            override fun onSelectionChanged(start: Int, end: Int) {
            }
        })
    }

    override fun setToolbarListener(listener: IAztecToolbarClickListener) {
        aztecToolbarListener = listener
    }

    fun setToolbarExtListener(listener: RichEditIAztecToolbarExtClickListener) {
        aztecToolbarExtListener = listener
    }

    override fun addButton(buttonPlugin: IToolbarButton) {

    }


    /**
     * Applies a style from the popup only when no text is selected; with a selection, nothing
     * happens.
     */
    override fun worldStyleClick(type: String, isSelect: Boolean) {
        if (!isEditorAttached()) {
            return
        }
        if (!editor!!.isTextSelected) {
            // getSelectedActions yields an empty list, so the style list starts empty and the
            // first entry added below is the one toggled.
            val selectedActions = getSelectedActions()
            val newSelectedStyles = ArrayList<ITextFormat>()
            val toolbarActions = selectedActions.filter { it.isStylingAction }
            toolbarActions.forEach {
                newSelectedStyles.add(it.textFormats.first())
            }
            if (isSelect) {
                // Unknown types fall back to paragraph, as does any deselection.
                when (type) {
                    "STYLE_HEADER_ONE" -> {
                        newSelectedStyles.add(AztecTextFormat.FORMAT_HEADING_1)
                    }
                    "STYLE_HEADER_TWO" -> {
                        newSelectedStyles.add(AztecTextFormat.FORMAT_HEADING_2)
                    }
                    "STYLE_HEADER_THREE" -> {
                        newSelectedStyles.add(AztecTextFormat.FORMAT_HEADING_3)

                    }
                    "STYLE_BOLD" -> {
                        // Bold adds two formats, and only STRONG, the first, is toggled. For
                        // example, STYLE_BOLD with isSelect true gives [STRONG, BOLD].
                        newSelectedStyles.add(AztecTextFormat.FORMAT_STRONG)
                        newSelectedStyles.add(AztecTextFormat.FORMAT_BOLD)
                    }
                    "STYLE_ITALICS" -> {
                        newSelectedStyles.add(AztecTextFormat.FORMAT_ITALIC)
                    }
                    else -> {
                        newSelectedStyles.add(AztecTextFormat.FORMAT_PARAGRAPH)
                    }
                }
            } else {
                newSelectedStyles.add(AztecTextFormat.FORMAT_PARAGRAPH)
            }

            // toggleFormatting applies the first format, then the whole list is passed as the
            // editor's selected styles.
            editor?.toggleFormatting(newSelectedStyles.first())
            editor!!.setSelectedStyles(newSelectedStyles)

        }
    }

    /**
     * Returns a new empty list on every call.
     */
    private fun getSelectedActions(): ArrayList<IToolbarAction> {
        return arrayListOf()
    }

    override fun toggleEditorMode() {
    }


    override fun toggleMediaToolbar() {
    }


    /**
     * Guards worldStyleClick; true once setEditor has stored a non-null editor.
     */
    fun isEditorAttached(): Boolean {
        return editor != null && editor != null
    }

}
