/*
 * Converts between text holding hidden spans, marked by CASE_TAG_START and CASE_TAG_END, and other
 * forms: bracketed text, plain text, and lists of MosaicPosition ranges. replaceCaseTags and
 * formatCaseTags turn the tags into square brackets and back again, cleanCaseTags strips them, and
 * mosaicCaseTags finds ranges within the bracketed form. analysisArray and analysisText walk the
 * same segments, so the ranges from one index the text returned by the other.
 */
package com.brivonex.case_export.utils

import com.brivonex.commbean.MosaicPosition

object MosaicUtils {

    const val CASE_TAG_START = "<span class=\"txthide\">"
    const val CASE_TAG_END = "</span>"

    /**
     * Null or empty input gives null rather than an empty list. Offsets refer to the bracketed
     * string, not the original text. For "a[bc]d", the '[' at 1 gives start 1 and end 1 + 3 - 1 =
     * 3, which is the index of 'c'. So end is inclusive, and start points at the bracket itself.
     */
    fun mosaicCaseTags(content:String?): ArrayList<MosaicPosition>? {
        if(content.isNullOrEmpty()){
            return null
        }
        val index = content.indexOf(CASE_TAG_START)
        val temp2 = StringBuffer(content).toString()
        val temp = temp2.replace(CASE_TAG_START,"[").replace(CASE_TAG_END,"]")
        val array = temp.toCharArray()
        val tags = ArrayList<MosaicPosition>()
        for(i in array.indices){
            if(array[i] == '['){
                val mosaicPosition = MosaicPosition()
                mosaicPosition.start = i
                mosaicPosition.Y = true
                mosaicPosition.end = i + temp.substring(i).indexOf("]") - 1
                tags.add(mosaicPosition)
            }
        }

        return tags

    }

    fun cleanCaseTags(content:String?):String?{
        if(content.isNullOrEmpty()){
            return ""
        }
        val temp2 = StringBuffer(content).toString()
        return temp2.replace(CASE_TAG_START,"").replace(CASE_TAG_END,"")

    }

    fun replaceCaseTags(content:String?):String?{
        if(content.isNullOrEmpty()){
            return ""
        }
        val temp2 = StringBuffer(content).toString()
        return temp2.replace(CASE_TAG_START,"[").replace(CASE_TAG_END,"]")

    }

    /**
     * Ranges index the tag-free text that analysisText returns, with end exclusive. For "ab" +
     * start tag + "cd" + end tag + "e", the tag gets start 2, end 4 and selectText "cd", and
     * indexStart then moves to 2 + 2 + 1 = 5.
     */
    fun analysisArray(content:String):ArrayList<MosaicPosition>{
        val textSB = StringBuffer()
        val tagsSB = ArrayList<MosaicPosition>()
        var indexStart = 0
        val segments = content.split(CASE_TAG_START)
        if(!content.contains(CASE_TAG_START)){
            return tagsSB
        }
        segments.forEach {
            if(!it.contains(CASE_TAG_END)){
                textSB.append(it)
                indexStart += it.length
            }else{
                val parts = it.split(CASE_TAG_END)
                val a = parts[0]
                val b = parts[1]
                val tag = MosaicPosition()
                textSB.append(a)
                textSB.append(b)
                tag.start = indexStart
                tag.end = tag.start + parts[0].length
                tag.selectText = parts[0]
                tag.Y = true
                indexStart = indexStart + parts[0].length + b.length
                tagsSB.add(tag)
            }
        }
        return tagsSB
    }

    fun analysisText(content:String): String{
        val sb = StringBuffer()
        val segments = content.split(CASE_TAG_START)
        if(!content.contains(CASE_TAG_START)){
            sb.append(content)
        }else{
            segments.forEach {
                if(!it.contains(CASE_TAG_END)){
                    sb.append(it)
                }else{
                    val parts = it.split(CASE_TAG_END)

                    val a = parts[0]
                    val b = parts[1]

                    sb.append(a)
                    sb.append(b)

                }

            }
        }
        return sb.toString()
    }

    /**
     * Every square bracket becomes a tag, including any typed into the text, so this reverses
     * replaceCaseTags.
     */
    fun formatCaseTags(content:String?):String{
        if(content.isNullOrEmpty()){
            return ""
        }
        return content.replace("[",CASE_TAG_START).replace("]",CASE_TAG_END)
    }
}
