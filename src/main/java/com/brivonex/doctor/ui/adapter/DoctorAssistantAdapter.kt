/*
 * Shows a consultation conversation in a RecyclerView, one row per QuestionModel, with the layout
 * chosen by each model's adapterModel value. onBindViewHolder fills in the time, avatar, HTML text
 * and an optional photo grid. Each grid gets its own ItemClickListener, which wraps the tapped
 * list and index in a LookAdapterImage for the listener set through setActivityAndAdapterListener.
 * The list passed in is stored as given.
 */
package com.brivonex.doctor.ui.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elvishew.xlog.XLog
import com.brivonex.commbean.PhotoModel
import com.brivonex.commbean.QuestionModel
import com.brivonex.doctor.R
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter
import com.brivonex.doctor.commonlibrary.ui.PhotoAdapter
import com.brivonex.doctor.commonlibrary.utils.HtmlUtils
import com.brivonex.doctor.sdk.image.IAskImageLoader
import com.brivonex.doctor.sdk.utils.ActivityUtils
import com.brivonex.doctor.sdk.utils.BeanUtils
import com.brivonex.doctor.sdk.utils.StringUtils

class DoctorAssistantAdapter(mContext: Context, private var mDatas: ArrayList<QuestionModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes compared against QuestionModel.adapterModel: CHAT_ASSISTANT selects
     * ViewHolderA and CHAT_DOCTOR selects ViewHolderB.
     */
    interface ItemType {
        companion object {
            val CHAT_DOCTOR = 0
            val CHAT_ASSISTANT = 1
        }
    }

    private val mContext: Context = mContext
    /**
     * Stays null until setActivityAndAdapterListener is called, so photo taps before then are
     * dropped.
     */
    private var mListener: BaseDoctorAdapter.ActivityAndAdapterListener? = null

    /**
     * Any viewType other than CHAT_ASSISTANT, including unknown codes, gets the type_two layout
     * and a ViewHolderB, so the doctor branch and the fallback branch are identical.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = if (viewType == ItemType.CHAT_ASSISTANT) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.app_adapter_assistant_type_one, parent, false)
            ViewHolderA(view)
        } else if (viewType == ItemType.CHAT_DOCTOR) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.app_adapter_assistant_type_two, parent, false)
            ViewHolderB(view)
        } else {
            val view = LayoutInflater.from(mContext).inflate(R.layout.app_adapter_assistant_type_two, parent, false)
            ViewHolderB(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = mDatas[holder.adapterPosition]
        if (holder is ViewHolderA) {
            holder.timeTv.text = model.times
            // Both visibility states are set on every bind because holders are recycled and would
            // otherwise keep the previous row's state.
            if (StringUtils.isNotEmpty(model.questionContent)) {
                holder.text.text = Html.fromHtml(HtmlUtils.delBsp(model.questionContent), Html.FROM_HTML_MODE_COMPACT)
                holder.text.visibility = View.VISIBLE
            } else {
                holder.text.visibility = View.GONE
            }
            IAskImageLoader.displayImage(model.userHeadImg.orEmpty(), holder.patientPhoto, R.drawable.icon_default_patient)
            if (BeanUtils.isNotEmpty(model.photoModels)) {
                // A fresh PhotoAdapter and click listener are attached on each bind, so a recycled
                // grid never shows or reports another row's photos.
                val photoAdapter = PhotoAdapter(mContext, model.photoModels)
                holder.mGridView.adapter = photoAdapter
                holder.mGridView.onItemClickListener = ItemClickListener(model.photoModels)
                // The cast assumes the grid's parent in the row layout is a LinearLayout; any
                // other parent would throw ClassCastException here.
                val params = holder.mGridView.layoutParams as LinearLayout.LayoutParams
                //判断是否小于3 treu 设置数量
                if (model.photoModels.size < 3) {
                    holder.mGridView.numColumns = model.photoModels.size
                    params.width = (ActivityUtils.getDisplayPixelWidth(mContext) - ActivityUtils.dpToPx(mContext, 180f)) / 3 * model.photoModels.size
                    holder.mGridView.layoutParams = params
                } else {
                    holder.mGridView.numColumns = 3
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    holder.mGridView.layoutParams = params
                }
                holder.mGridView.visibility = View.VISIBLE
            } else {
                holder.mGridView.visibility = View.GONE
            }
        } else if (holder is ViewHolderB) {
            holder.timeTv.text = model.times
            IAskImageLoader.displayImage(model.doctorHeadImg.orEmpty(), holder.doctorPhoto, R.drawable.icon_default_doctor)
            // Strips leading and trailing characters up to and including space, so control
            // characters are removed too; a null answer stays null.
            val desc = model.answer?.trim { it <= ' ' }
            if (StringUtils.isNotEmpty(desc)) {
                holder.text.text = Html.fromHtml(HtmlUtils.delBsp(desc), Html.FROM_HTML_MODE_COMPACT)
                holder.text.visibility = View.VISIBLE
            } else {
                holder.text.visibility = View.GONE
            }
            XLog.d(desc)
            if (BeanUtils.isNotEmpty(model.photoModels)) {
                // Uses the same sizing rule as the patient branch but with a 190 dp margin, and
                // here the grid is sized before its adapter is set.
                val params = holder.mGridView.layoutParams as LinearLayout.LayoutParams
                //判断是否小于3 treu 设置数量
                if (model.photoModels.size < 3) {
                    holder.mGridView.numColumns = model.photoModels.size
                    params.width = (ActivityUtils.getDisplayPixelWidth(mContext) - ActivityUtils.dpToPx(mContext, 190f)) / 3 * model.photoModels.size
                    holder.mGridView.layoutParams = params
                } else {
                    holder.mGridView.numColumns = 3
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    holder.mGridView.layoutParams = params
                }
                val photoAdapter = PhotoAdapter(mContext, model.photoModels)
                holder.mGridView.adapter = photoAdapter
                holder.mGridView.onItemClickListener = ItemClickListener(model.photoModels)
                holder.mGridView.visibility = View.VISIBLE
            } else {
                holder.mGridView.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the model's raw adapterModel; values other than the two ItemType codes fall through
     * to the doctor layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return mDatas[position].adapterModel
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Built for each bound row and holds that row's photo list, so a tap reports photos from the
     * row it happened in.
     */
    inner class ItemClickListener(internal var photoModels: List<PhotoModel>) : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            val param = LookAdapterImage().apply {
                this.photoModelList = photoModels
                this.position = position
            }
            // The payload carries the whole photo list and the tapped grid index, and is passed
            // with event code 0.
            if (mListener != null) {
                mListener?.checkClickListener(0, param)
            }
        }
    }

    class ViewHolderA(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var text: TextView = itemView.findViewById(R.id.consultDescription)
        internal var timeTv: TextView = itemView.findViewById(R.id.timeTv)
        internal var patientPhoto: ImageView = itemView.findViewById(R.id.assistantPhoto)
        internal var mGridView: GridView = itemView.findViewById(R.id.assistantChatImage)
    }

    class ViewHolderB(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var text: TextView = itemView.findViewById(R.id.consultDescription)
        internal var timeTv: TextView = itemView.findViewById(R.id.timeTv)
        internal var doctorPhoto: ImageView = itemView.findViewById(R.id.doctorPhoto)
        internal var mGridView: GridView = itemView.findViewById(R.id.doctorChatImage)
    }

    fun setActivityAndAdapterListener(mListener: BaseDoctorAdapter.ActivityAndAdapterListener) {
        this.mListener = mListener
    }

    /**
     * Inner class, so each instance keeps a reference to this adapter. position defaults to 0 and
     * photoModelList to null until ItemClickListener fills them.
     */
    inner class LookAdapterImage {
        var position: Int = 0
        var photoModelList: List<PhotoModel>? = null
    }

}
