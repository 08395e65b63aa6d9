/*
 * Renders a consultation thread in which each QuestionModel picks one of four row layouts by its
 * adapter model value: a doctor answer, a patient follow-up, the patient's first question, or a
 * closing notice. getItemViewType feeds the list's view reuse, so a reused view matches the row
 * type. getView first inflates the matching layout if needed and then binds it in a second switch
 * on the same type. Taps on a patient avatar, a photo cell or a link in a doctor answer are not
 * handled here. They are passed to the ActivityAndAdapterListener as a code constant plus a
 * payload, and without a listener they do nothing.
 */
package com.brivonex.doctor.ui.adapter;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.PhotoAdapter;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.commbean.QuestionModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.GridViewInScrollView;
import com.brivonex.doctor.sdk.utils.ActivityUtils;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ChatDetailAdapter extends BaseDoctorAdapter<QuestionModel> {
    /**
     * These row type values come from getAdapterModel, and they must stay within 0..3 to match
     * getViewTypeCount.
     */
    public static final int CHAT_DOCTOR_MODEL = 0;
    public static final int CHAT_PATIENT_MODEL = 1;
    public static final int CHAT_FIRST_PATIENT_MODEL = 2;
    public static final int CHAT_OVER = 3;
    /**
     * CHAT_SHOW_FINISH has the same value 3 as CHAT_OVER, and CHAT_SKIP has the same value 2 as
     * CHAT_FIRST_PATIENT_MODEL, so a switch over these constants cannot tell them apart.
     */
    public static final int CHAT_SHOW_FINISH = 3;
    public static final int CHAT_SKIP = 2;
    /**
     * Codes sent as the first argument of checkClickListener: LOOK_IMAGE carries a
     * LookAdapterImage, LOOK_ARTICLE carries an ArticleModel, and LOOK_PATIENT_DATA carries an
     * empty string.
     */
    public static final int LOOK_IMAGE = 6;
    public static final int LOOK_ARTICLE = 7;
    public static final int TRABSFER = 5;//转诊
    public static final int LOOK_PATIENT_DATA = 8;

    /**
     * Receives every tap forwarded from rows, links and photo grids. It may be null, and each call
     * site checks it before use.
     */
    public ActivityAndAdapterListener mListener;

    /**
     * Only the three-argument constructor sets this flag; otherwise it is false. It is read only
     * when binding a first patient question.
     */
    public boolean mStyle;

    public ChatDetailAdapter(Context context, List<QuestionModel> data) {
        super(context, data);
    }

    public ChatDetailAdapter(Context context, List<QuestionModel> data, boolean mStyle) {
        super(context, data);
        this.mStyle = mStyle;
    }

    /**
     * The click handlers read this field when a tap happens, not when the row is bound, so a
     * listener set after rows are shown still receives their taps.
     */
    public void setActivityAndAdapterListener(ActivityAndAdapterListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Android's adapter contract needs every item view type to be below getViewTypeCount, so
        // getAdapterModel must return 0 to 3. Any other value breaks the list's view reuse, and
        // getView would bind no layout for that row.
        QuestionModel model = getItem(position);
        return model.getAdapterModel();
    }

    @Override
    public int getViewTypeCount() {
        // The four row types need four separate pools of reusable views; this count must grow if a
        // row type is added.
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The first switch only inflates. A non-null convertView is used as it is, which relies on
        // the list passing back a view built for the same type as this position.
        int type = getItemViewType(position);
        switch (type) {
            case CHAT_DOCTOR_MODEL:
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_doctor_chat, null);
                }
                break;
            case CHAT_PATIENT_MODEL:
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_patient_chat, null);
                }
                break;
            case CHAT_FIRST_PATIENT_MODEL:
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_patient_first_chat, null);
                }
                break;
            case CHAT_OVER:
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_chat_finish_layout, null);
                }
                break;
            default:
                break;
        }
        final QuestionModel model = mData.get(position);
        switch (type) {
            case CHAT_DOCTOR_MODEL://医生答复
                GridViewInScrollView mDoctorGridView = ViewHolder.get(convertView, R.id.doctor_chat_image);
                TextView mDoctorChatDescribe = ViewHolder.get(convertView, R.id.doctor_chat_content);
                TextView mDoctorChatTime = ViewHolder.get(convertView, R.id.doctor_chat_time);
                ImageView mDoctorChatPhoto = ViewHolder.get(convertView, R.id.doctor_chat_photo);

                if (StringUtils.isNotEmpty(model.getAnswer())) {
                    // Newlines become <br/> before parsing, because HTML parsing collapses plain
                    // line breaks into spaces.
                    String value = model.getAnswer().trim().replace("\n", "<br/>");

                    //检查输入内容中的超链接
                    Spanned spannedValue = Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT);
                    mDoctorChatDescribe.setText(spannedValue);

                    mDoctorChatDescribe.setVisibility(View.VISIBLE);
                } else {
                    mDoctorChatDescribe.setVisibility(View.GONE);
                }

                //使链接可以链接
                mDoctorChatDescribe.setMovementMethod(LinkMovementMethod.getInstance());
                // The parsed text is rebuilt so that only link ranges keep a span. clearSpans
                // removes every span from the copy, including HTML styling such as bold, and then
                // each URLSpan is replaced by a MyURLSpan over the same start and end. A tapped
                // link therefore calls MyURLSpan.onClick instead of opening the address. The
                // LinkMovementMethod set just above is what makes these spans respond to taps.
                CharSequence msgText = mDoctorChatDescribe.getText();
                if (msgText instanceof Spannable) {
                    int end = msgText.length();
                    Spannable sp = (Spannable) mDoctorChatDescribe.getText();
                    URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                    SpannableStringBuilder style = new SpannableStringBuilder(msgText);
                    style.clearSpans();// should clear old spans
                    for (URLSpan url : urls) {
                        MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                        style.setSpan(myURLSpan, sp.getSpanStart(url),
                                sp.getSpanEnd(url),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mDoctorChatDescribe.setText(style);
                }

                mDoctorChatTime.setText(model.getTimes());
                if (BeanUtils.isNotEmpty(model.getPhotoModels())) {
                    // The cast needs the grid's parent to be a LinearLayout. With one or two
                    // photos, the column count equals the photo count and each photo gets a third
                    // of (screen width minus 190 dp). For example, on a 1080 px screen where 190
                    // dp is 570 px, a column is (1080 - 570) / 3 = 170 px, so two photos give 340
                    // px. Three or more photos use three columns and a content-wrapping width.
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mDoctorGridView.getLayoutParams();
                    if (model.getPhotoModels().size() < 3) {
                        mDoctorGridView.setNumColumns(model.getPhotoModels().size());
                        linearParams.width = ((ActivityUtils.getDisplayPixelWidth(mContext) - ActivityUtils.dpToPx(mContext, 190)) / 3) * model.getPhotoModels().size();
                        mDoctorGridView.setLayoutParams(linearParams);
                    } else {
                        mDoctorGridView.setNumColumns(3);
                        linearParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        mDoctorGridView.setLayoutParams(linearParams);
                    }
                    // A new PhotoAdapter and click listener are made on every bind, each holding
                    // this item's photo list, so taps report the photos of the row now shown.
                    PhotoAdapter mPhotoAdapter = new PhotoAdapter(mContext, model.getPhotoModels());
                    mDoctorGridView.setAdapter(mPhotoAdapter);
                    ItemClickListener mClickListener = new ItemClickListener(model.getPhotoModels());
                    mDoctorGridView.setOnItemClickListener(mClickListener);
                    mDoctorGridView.setVisibility(View.VISIBLE);
                } else {
                    // An empty adapter replaces the old one, so a reused grid holds no photos from
                    // a previous item.
                    List<PhotoModel> photoModels = new ArrayList<>();
                    PhotoAdapter adapter = new PhotoAdapter(mContext, photoModels);
                    mDoctorGridView.setAdapter(adapter);
                    mDoctorGridView.setVisibility(View.GONE);
                }
                ImageLoader.INSTANCE.displayImage(mContext, model.getDoctorHeadImg(), mDoctorChatPhoto, R.drawable.icon_default_doctor, false);
                break;
            case CHAT_PATIENT_MODEL://患者追问
                GridViewInScrollView mGridView = ViewHolder.get(convertView, R.id.patient_chat_image);
                TextView mChatDescribe = ViewHolder.get(convertView, R.id.patient_chat_describe);
                TextView mChatTime = ViewHolder.get(convertView, R.id.patient_chat_time);
                ImageView mChatPhoto = ViewHolder.get(convertView, R.id.patient_chat_photo);
                // An avatar tap sends LOOK_PATIENT_DATA with an empty payload, so the event does
                // not say which row was tapped.
                mChatPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mListener) {
                            mListener.checkClickListener(LOOK_PATIENT_DATA, "");
                        }
                    }
                });

                // The time is always set, while the text is hidden when the question content is
                // empty.
                mChatTime.setText(model.getTimes());
                //判断内容是否为空
                if (StringUtils.isEmpty(model.getQuestionContent())) {
                    mChatDescribe.setVisibility(View.GONE);
                } else {
                    mChatDescribe.setVisibility(View.VISIBLE);
                    mChatDescribe.setText(model.getQuestionContent());
                }

                if (BeanUtils.isNotEmpty(model.getPhotoModels())) {
                    PhotoAdapter mPhotoAdapter = new PhotoAdapter(mContext, model.getPhotoModels());
                    mGridView.setAdapter(mPhotoAdapter);
                    ItemClickListener mClickListener = new ItemClickListener(model.getPhotoModels());
                    mGridView.setOnItemClickListener(mClickListener);
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mGridView.getLayoutParams();

                    // This uses the same sizing as the doctor row but reserves 180 dp instead of
                    // 190. On a 1080 px screen where 180 dp is 540 px, each photo is (1080 - 540)
                    // / 3 = 180 px wide.
                    if (model.getPhotoModels().size() < 3) {
                        mGridView.setNumColumns(model.getPhotoModels().size());
                        linearParams.width = ((ActivityUtils.getDisplayPixelWidth(mContext) - ActivityUtils.dpToPx(mContext, 180)) / 3) * model.getPhotoModels().size();
                        mGridView.setLayoutParams(linearParams);
                    } else {
                        mGridView.setNumColumns(3);
                        linearParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        mGridView.setLayoutParams(linearParams);
                    }
                    mGridView.setVisibility(View.VISIBLE);
                } else {
                    List<PhotoModel> photoModels = new ArrayList<>();
                    PhotoAdapter adapter = new PhotoAdapter(mContext, photoModels);
                    mGridView.setAdapter(adapter);
                    mGridView.setVisibility(View.GONE);
                }

                ImageLoader.INSTANCE.displayImage(mContext, model.getUserHeadImg(), mChatPhoto, R.drawable.icon_default_patient, false);
                break;
            case CHAT_FIRST_PATIENT_MODEL://首次问询
                GridViewInScrollView mGridView1 = ViewHolder.get(convertView, R.id.patient_first_chat_image);
                TextView mDescribe1 = ViewHolder.get(convertView, R.id.patient_chat_describe);
                TextView mHopeHelp1 = ViewHolder.get(convertView, R.id.patient_hope_help);
                ImageView mChatPhoto1 = ViewHolder.get(convertView, R.id.patient_chat_photo);
                TextView mChatTime1 = ViewHolder.get(convertView, R.id.patient_chat_time);
                TextView mosaic = ViewHolder.get(convertView, R.id.mosaic);
                // The mosaic view is hidden on every bind of this row type.
                mosaic.setVisibility(View.GONE);
                mChatPhoto1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mListener) {
                            mListener.checkClickListener(LOOK_PATIENT_DATA, "");
                        }
                    }
                });

                mDescribe1.setText(model.getQuestionContent());
                if (mStyle) {
                    mDescribe1.setText(model.getQuestionContent());
                }

                // The time and the hoped-for help text are set without an empty check, so empty
                // values show as blank text.
                mChatTime1.setText(model.getTimes());
                mHopeHelp1.setText(model.getHopeHelp());
                // This grid keeps the width, column count and visibility given by its layout. Only
                // its adapter and click listener change per item.
                if (BeanUtils.isNotEmpty(model.getPhotoModels())) {
                    PhotoAdapter mPhotoAdapter1 = new PhotoAdapter(mContext, model.getPhotoModels());
                    mGridView1.setAdapter(mPhotoAdapter1);
                    ItemClickListener mClickListener1 = new ItemClickListener(model.getPhotoModels());
                    mGridView1.setOnItemClickListener(mClickListener1);
                } else {
                    List<PhotoModel> photoModels = new ArrayList<>();
                    PhotoAdapter adapter = new PhotoAdapter(mContext, photoModels);
                    mGridView1.setAdapter(adapter);
                }

                ImageLoader.INSTANCE.displayImage(mContext, model.getUserHeadImg(), mChatPhoto1, R.drawable.icon_default_patient, false);
                break;
            case CHAT_OVER:
                LinearLayout mTransferLayout = ViewHolder.get(convertView, R.id.consult_chat_transfer_layout);
                TextView mTransferTv = ViewHolder.get(convertView, R.id.consult_chat_transfer_tv);
                TextView mStateTv = ViewHolder.get(convertView, R.id.consult_chat_check_state);

                // getConsultType must not be null, since a switch on a null String throws
                // NullPointerException. Both views are hidden first, and each case shows only the
                // view it uses.
                mTransferLayout.setVisibility(View.GONE);
                mStateTv.setVisibility(View.GONE);
                // Codes 31, 51 and 61 show the transfer layout with a message, and 41, 42 and 43
                // show the state text. Codes 43 and 51 pick their text by whether the question
                // type equals FEE_TYPE. Any other code leaves both views hidden.
                switch (model.getConsultType()) {
                    case "31"://主动退款
                        mTransferLayout.setVisibility(View.VISIBLE);
                        mTransferTv.setText("\u5f53\u524d\u54a8\u8be2\u60a8\u5df2\u4e3b\u52a8\u9000\u6b3e\uff0c\u54a8\u8be2\u5df2\u88ab\u5173\u95ed\u3002");
                        break;
                    case "41"://追问跳过审核中
                        mStateTv.setText("\u8ffd\u95ee\u8df3\u8fc7\u5ba1\u6838\u4e2d...");
                        mStateTv.setVisibility(View.VISIBLE);
                        break;
                    case "42"://追问跳过审核通过
                        mStateTv.setText("\u60a8\u63d0\u4ea4\u7684\u8ffd\u95ee\u8df3\u8fc7\u5df2\u5ba1\u6838\u901a\u8fc7\uff0c\u5982\u4e3a\u4ed8\u8d39\u54a8\u8be2\uff0c\u8bca\u91d1\u5df2\u6253\u5165\u60a8\u7684\u8d26\u6237");
                        mStateTv.setVisibility(View.VISIBLE);
                        break;
                    case "43"://追问跳过审核不通过
                        if (model.getQuestionType() == QuestionModel.FEE_TYPE) {
                            mStateTv.setText("\u5c0a\u656c\u7684\u533b\u751f\uff0c\u60a8\u63d0\u4ea4\u7684\u8ffd\u95ee\u8df3\u8fc7\u8bf7\u6c42\u7ecf\u5ba1\u6838\u53d1\u73b0\u8be5\u8ffd\u95ee\u4e3a\u6b63\u5e38\u8ffd\u95ee\u5185\u5bb9\uff0c\u5982\u4e3a\u4ed8\u8d39\u54a8\u8be2\uff0c\u8bca\u91d1\u4f1a\u9000\u8fd8\u7ed9\u60a3\u8005\u3002");
                        } else {
                            mStateTv.setText("\u60a8\u7684\u8ffd\u95ee\u8df3\u8fc7\u7533\u8bf7\u7ecf\u5ba1\u6838\u4e0d\u901a\u8fc7\uff0c\u60a3\u8005\u8ffd\u95ee\u5185\u5bb9\u4e3a\u6b63\u5e38\u8ffd\u95ee");
                        }
                        mStateTv.setVisibility(View.VISIBLE);
                        break;
                    case "51"://超时关闭
                        mTransferLayout.setVisibility(View.VISIBLE);
                        if (model.getQuestionType() == QuestionModel.FEE_TYPE) {
                            mTransferTv.setText("\u5f53\u524d\u54a8\u8be2\u5df2\u8d85\u65f6\u5173\u95ed\uff0c\u8bca\u91d1\u4f1a\u88ab\u9000\u8fd8\u7ed9\u60a3\u8005\u3002");
                        } else {
                            mTransferTv.setText("\u5f53\u524d\u54a8\u8be2\u5df2\u8d85\u65f6\u5173\u95ed");
                        }
                        break;
                    case "61"://医生转诊
                        mTransferLayout.setVisibility(View.VISIBLE);
                        mTransferTv.setText("\u60a8\u5df2\u8f6c\u8bca\u4e86\u8be5\u95ee\u9898\uff0c\u7cfb\u7edf\u5df2\u7ecf\u8f6c\u8bca\u7ed9\u5176\u4ed6\u533b\u751f\u4f5c\u7b54");
                        break;
                    default:
                        mTransferLayout.setVisibility(View.GONE);
                        mStateTv.setVisibility(View.GONE);
                        break;
                }
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Stands in for each link found in a doctor answer. On a tap it builds an ArticleModel from
     * the link's parts and hands it to the listener as LOOK_ARTICLE.
     */
    public class MyURLSpan extends ClickableSpan {

        public String mUrl;

        /**
         * The address kept here is the raw value read from the original URLSpan.
         */
        public MyURLSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            ArticleModel mModel = new ArticleModel();
            String urlComponent[] = StringUtils.convertStrToArray(mUrl, "/");

            // Needs at least five "/"-separated parts. Part 3 is used as the article id and part 4
            // as the article type. The type must be an integer string, otherwise the tap does
            // nothing. With fewer parts the tap does nothing.
            if (urlComponent != null && urlComponent.length > 4) {
                // For parts [p0, p1, p2, "a1", "7"], the id is "a1" and the type is 7. A part such
                // as "7x" makes parseInt throw, and the tap is dropped before any field is set.
                String id = urlComponent[3];
                String articleType = urlComponent[4];
                int parsedType;
                try {
                    parsedType = Integer.parseInt(articleType);
                } catch (NumberFormatException e) {
                    return;
                }
                mModel.setId(id);
                // Every article opened this way is marked STATUS_PUBLISHED, whatever the link
                // says.
                mModel.setArticlStatus(ArticleModel.STATUS_PUBLISHED);
                mModel.setArticleType(parsedType);
                if (null != mListener) {
                    mListener.checkClickListener(LOOK_ARTICLE, mModel);
                }
            }
        }
    }

    /**
     * Turns a tap on a photo cell into a LOOK_IMAGE event that carries the whole photo list and
     * the tapped index, so the receiver gets both the photos and where to start.
     */
    public class ItemClickListener implements AdapterView.OnItemClickListener {

        public PhotoAdapter mPhotoAdapter;

        public List<PhotoModel> photoModels;

        public ItemClickListener(List<PhotoModel> photoModels, PhotoAdapter mPhotoAdapter, boolean bt) {
            this.photoModels = photoModels;
            this.mPhotoAdapter = mPhotoAdapter;
        }

        /**
         * The adapter in getView uses only this constructor, so mPhotoAdapter stays null there.
         */
        public ItemClickListener(List<PhotoModel> photoModels) {
            this.photoModels = photoModels;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            LookAdapterImage mAdapterImage = new LookAdapterImage();
            // The holder gets a reference to the same list the row was bound with, not a copy.
            mAdapterImage.photoModelList = photoModels;
            mAdapterImage.position = i;
            //实现大图本地浏览
            PhotoModel model = photoModels.get(i);
            if (null != mListener) {
                mListener.checkClickListener(LOOK_IMAGE, mAdapterImage);
            }
        }
    }

    /**
     * Payload for LOOK_IMAGE: the photo list of the tapped row and the index of the tapped photo
     * within it.
     */
    public class LookAdapterImage {
        public List<PhotoModel> photoModelList;
        public int position;
    }
}
