/*
 * Reformats the whole text after every change: all non-digits are dropped and the digits are
 * regrouped in fours, so typing 123456789 shows "1234 5678 9".
 */
package com.brivonex.commres.edittext

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A bank card number field: digits only, shown in groups of four ("6222 0201 2345 6789").
 * Readers strip the spaces.
 */
class BankCardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Set while the watcher rewrites the text, because replace fires afterTextChanged again; that
     * nested call returns at once.
     */
    private var formatting = false

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (formatting) return
                val digits = s.filter { it.isDigit() }
                val formatted = digits.chunked(4).joinToString(" ")
                // Skipping text that is already grouped stops the rewriting once the groups are
                // right, and leaves that text untouched.
                if (formatted != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, formatted)
                    formatting = false
                }
            }
        })
    }
}
