/*
 * Callback that fills the rating summary from an appraise-count response: the average grade as
 * text and stars, the total rating count, and five count labels with bars showing each group's
 * share of the total. Every view is nullable and skipped when null. Nothing is touched when the
 * response has no data.
 */
package com.garlelin.consult.ui.evaluate

import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import com.garlelin.consult.data.AppraiseCountData
import com.brivonex.basenet.data.Response

class TopViewDataUpdater(
    private val response: Response<AppraiseCountData>,
    private val tvGrade: TextView?,
    private val rbEvaluate: RatingBar?,
    private val tvEvaluateNum: TextView?,
    private val tvScoreNum1: TextView?,
    private val pbEvaluate1: ProgressBar?,
    private val tvScoreNum2: TextView?,
    private val pbEvaluate2: ProgressBar?,
    private val tvScoreNum3: TextView?,
    private val pbEvaluate3: ProgressBar?,
    private val tvScoreNum4: TextView?,
    private val pbEvaluate4: ProgressBar?,
    private val tvScoreNum5: TextView?,
    private val pbEvaluate5: ProgressBar?,
) : () -> Unit {
    override fun invoke() {
        response.data?.apply {
            val grade = this.grade
            val praiseTotal = this.praiseTotal
            val gradeGroups = this.gradeGroups
            if (grade != null) {
                // Two decimals in the default locale, e.g. a grade of 4.567 shows as 4.57.
                tvGrade?.text =
                    String.format("%.2f", grade.toFloat())
                rbEvaluate?.rating = grade.toFloat()
            }
            if (praiseTotal != null) {
                // Requires at least five groups so indexes 0 to 4 exist, and a nonzero total so
                // the percentages never divide by zero. Otherwise the count, labels and bars keep
                // their previous values.
                if (!gradeGroups.isNullOrEmpty() && gradeGroups.size >= 5 && praiseTotal != 0) {
                    tvEvaluateNum?.text = "${praiseTotal}次评价"

                    // Groups are read by position only. A null count leaves that label and bar
                    // unchanged.
                    val p1 = gradeGroups[0].gradeCount?.toInt()
                    if (p1 != null) {
                        tvScoreNum1?.text = "${p1}次"
                        // Integer percentage truncated toward zero, e.g. 7 of 30 ratings gives 700
                        // / 30 = 23.
                        pbEvaluate1?.progress = p1 * 100 / praiseTotal
                    }

                    val p2 = gradeGroups[1].gradeCount?.toInt()
                    if (p2 != null) {
                        tvScoreNum2?.text = "${p2}次"
                        pbEvaluate2?.progress = p2 * 100 / praiseTotal
                    }

                    val p3 = gradeGroups[2].gradeCount?.toInt()
                    if (p3 != null) {
                        tvScoreNum3?.text = "${p3}次"
                        pbEvaluate3?.progress = p3 * 100 / praiseTotal
                    }

                    val p4 = gradeGroups[3].gradeCount?.toInt()
                    if (p4 != null) {
                        tvScoreNum4?.text = "${p4}次"
                        pbEvaluate4?.progress = p4 * 100 / praiseTotal
                    }

                    val p5 = gradeGroups[4].gradeCount?.toInt()
                    if (p5 != null) {
                        tvScoreNum5?.text = "${p5}次"
                        pbEvaluate5?.progress = p5 * 100 / praiseTotal
                    }
                }
            }
        }
    }
}
