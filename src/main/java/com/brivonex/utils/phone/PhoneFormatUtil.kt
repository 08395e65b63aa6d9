/*
 * Formats 11-digit phone numbers as 3-4-4 text, strips that spacing back off, masks the middle
 * digits and checks numbers against a pattern. The formatters keep at most 11 digits and add
 * spaces after the third and seventh. getPhoneNumber removes the spaces, and its output suits
 * checkPhone, whose pattern allows no spaces.
 */
package com.brivonex.utils.phone

import android.text.TextUtils
import android.widget.EditText
import com.brivonex.utils.singleton.BaseSingleton
import java.util.regex.Pattern

/**
 * Description:  手机号码格式化
 */
class PhoneFormatUtil private constructor() {

    companion object : BaseSingleton<PhoneFormatUtil>() {
        override fun creator(): PhoneFormatUtil {
            return PhoneFormatUtil()
        }
    }

    /**
     * The whole string must be 11 digits: 1, then 3 with any digit, 45 or 47, 5 with any digit but
     * 4, 7 with 0, 1, 3, 5, 6, 7 or 8, or 8 with any digit, then eight more digits.
     */
    @JvmField
    val PHONE_REGEX ="^1(3[0-9]|4[57]|5[0-35-9]|7[0135678]|8[0-9])\\d{8}$"  //注：\\d即表示数字 [0-9] 的简写

    /**
     * 3－4－4格式化
     */
    fun onTextChanged344(phoneNum: EditText?, inputString: String?) {
        if (phoneNum == null || inputString == null || inputString.isEmpty()) {
            return
        }
        val phoneBuffer = StringBuilder()
        val length: Int = inputString.length
        // Keeps digits only and stops at 11, so "138-1234-56789" keeps "13812345678".
        for (i in 0 until length) {
            if (phoneBuffer.length < 11) {
                if (Pattern.compile("^[0-9]*$").matcher(inputString[i].toString() + "").matches()
                    && inputString[i] != ' '
                ) {
                    phoneBuffer.append(inputString[i])
                }
            } else break
        }
        // The second insert comes after the first, so index 8 falls after the seventh digit:
        // "13812345678" becomes "138 1234 5678", and seven digits give "138 1234".
        if (phoneBuffer.length > 3) {
            phoneBuffer.insert(3, ' ')
        }
        if (phoneBuffer.length > 8) {
            phoneBuffer.insert(8, ' ')
        }
        // Rewrites only when formatting changed the text, so already formatted text leaves the
        // field and cursor alone; after a rewrite the cursor goes to the end.
        if (phoneBuffer.toString() != inputString) {
            phoneNum.setText(phoneBuffer.toString())
            phoneNum.setSelection(phoneBuffer.length)
        }
    }

    /**
     * 3－4－4 格式化
     */
    fun getTextChanged344(inputString: String?): String {
        // Same filtering and spacing as onTextChanged344, but returns the text; null or empty
        // input gives "".
        if (inputString == null || inputString.isEmpty()) {
            return ""
        }
        val phoneBuffer = StringBuilder()
        val length: Int = inputString.length
        for (i in 0 until length) {
            if (phoneBuffer.length < 11) {
                if (Pattern.compile("^[0-9]*$").matcher(inputString[i].toString() + "").matches()
                    && inputString[i] != ' '
                ) {
                    phoneBuffer.append(inputString[i])
                }
            } else break
        }
        if (phoneBuffer.length > 3) {
            phoneBuffer.insert(3, ' ')
        }
        if (phoneBuffer.length > 8) {
            phoneBuffer.insert(8, ' ')
        }
        return phoneBuffer.toString()
    }

    /**
     * 设置号码显示内容
     */
    fun setPhoneNumber433(phoneNum: EditText?, number: String) {
        if (phoneNum == null || TextUtils.isEmpty(number)) {
            return
        }
        var phone: String = number
        // Only 11-character strings are split: the parts are taken at indices 2 and 7, and the
        // last part is reassigned on every pass. For example, "13812345678" becomes "138 1234
        // 5678"; other lengths are shown unchanged.
        if (phone.length == 11) {
            var subPhone1: String? = null
            var subPhone2: String? = null
            var subPhone3: String? = null
            for (i in phone.indices) {
                if (i == 2) {
                    subPhone1 = phone.substring(0, 3)
                }
                if (i == 7) {
                    subPhone2 = phone.substring(3, 7)
                }
                subPhone3 = phone.substring(7, phone.length)
            }
            phone = "$subPhone1 $subPhone2 $subPhone3"
        }
        phoneNum.setText(phone)
    }

    /**
     * 获取号码
     */
    fun getPhoneNumber(phoneNum: EditText?): String {
        if (phoneNum == null || phoneNum.text == null) {
            return ""
        }
        val textString = phoneNum.text.toString()
        val phoneBuffer = StringBuilder()
        val length: Int = textString.length
        // Removes spaces only: "138 1234 5678" gives "13812345678".
        for (i in 0 until length) {
            if (textString[i] != ' ') {
                phoneBuffer.append(textString[i])
            }
        }
        return phoneBuffer.toString()
    }

    /**
     * 手机号加密
     */
    fun phoneEncrypt(phoneNum: String?):String{
        if(phoneNum==null||phoneNum.isEmpty()){
            return ""
        }
        var phone:String = phoneNum
        // Keeps the first three and last four characters, so "13812345678" gives "138****5678".
        if (phone.length == 11) {
            val subPhone1: String = phone.substring(0, 3)
            val subPhone3: String = phone.substring(phone.length - 4, phone.length)
            phone = "$subPhone1****$subPhone3"
        }
        return phone
    }

    /**
     * 检测手机号码是否合法
     */
    fun checkPhone(phoneNum: String): Boolean {
        if (TextUtils.isEmpty(phoneNum)) {
            return false
        } else {
            // matches() needs the whole string to fit, so spaced text returns false.
            return phoneNum.matches(Regex(PHONE_REGEX))
        }
    }


}
