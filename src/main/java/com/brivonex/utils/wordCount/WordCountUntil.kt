/*
 * Counts words in mixed text. For example, "你好 hello world" gives 2 for the Chinese characters
 * plus 2 for the ASCII words, 4 in all.
 */
package com.brivonex.utils.wordCount

/**
 * 字数统计
 */
class WordCountUntil {
    companion object {
        /**
         * 统计字数
         */
        fun getMSWordsCount(context: String): Int {
            // 只保留汉字和常用的中文标点，其余字符全部移除，剩下的每个字符计为一个字
            val chineseWords = context.replace(Regex("[^(\\u4e00-\\u9fa5，。《》？；’‘：“”【】、）（……￥！·)]"), "")
            // 再把英文字母、数字和ASCII标点以外的字符替换为空格，按空格拆分后统计非空单词数
           return  chineseWords.length +   context.replace(Regex("[^(a-zA-Z0-9`\\-=\\';.,/~!@#$%^&*()_+|}{\":><?\\[\\])]"), " ").split(" ").count{it.trim().isNotEmpty()}
        }
    }
}
