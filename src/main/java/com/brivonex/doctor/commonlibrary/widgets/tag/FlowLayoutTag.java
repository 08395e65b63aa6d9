/*
 * An editable tag list laid out by FlowLayout, where typed text becomes tag TextViews placed
 * around a trailing input EditText. A tag is committed on Enter, when the input ends with a comma,
 * or when the input loses focus, and a duplicate is discarded. tagViews and tagSelected are
 * parallel lists that every add and remove keeps at the same index. A tag is removed in two steps:
 * first it is selected, which adds a " ×" suffix and the selected background, then a second tap or
 * Backspace removes it. Count and length limits come from XML attributes and are enforced in the
 * text watcher and the Enter path.
 */
package com.brivonex.doctor.commonlibrary.widgets.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.commonlibrary.widgets.FlowLayout;

import com.brivonex.utils.list.ListUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.toast.comm.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description:标签管理
 */

public class FlowLayoutTag extends FlowLayout {

    /**
     * 默认输入框
     */
    private EditText inputEdit;

    /**
     * 默认 未选中背景
     */
    private int normalBackground;

    /**
     * 默认 选中背景
     */
    private int selectedBackground;

    /**
     * 所有标签
     */
    private List<TextView> tagViews = new ArrayList<>();
    /**
     * 所有标签选中状态
     */
    private List<Boolean> tagSelected = new ArrayList<>();
    /**
     * 最大标签长度
     */
    private int maxTagLength = 10; //标签内容的最大字数
    /**
     * 最大标签数量
     */
    private int maxTagCount = 5;
    /**
     * 最大标签数量 提示
     */
    private String maxTagCountHint = "";
    /**
     * 最大标签长度 提示
     */
    private String maxTagLengthHint = "";

    /**
     * 自定义输入框提示
     */
    private String tagHint = "输入标签";

    /**
     * One shared LayoutParams instance, with pixel margins of 0 left, 10 top, 20 right and 10
     * bottom, used by the input and every tag view.
     */
    private LinearLayout.LayoutParams tagLayoutParams;

    /**
     * 文字颜色
     */
    private int tagTextColor = Color.BLACK;
    /**
     * 输入框提示文字颜色
     */
    private int inputHintColor = Color.parseColor("#cccccc");
    /**
     * Treated as pixels: the constructor replaces it with the tag_size dimension (default 20), and
     * it is applied with COMPLEX_UNIT_PX.
     */
    private float tagTextSize = 13;

    /**
     * Used to reach the input method service when a tap removes a tag.
     */
    private Context appContext;

    /**
     * Snapshot of the input taken in beforeTextChanged, used to roll the text back when an edit
     * breaks a limit.
     */
    private String pendingText;

    public FlowLayoutTag(Context context) {
        this(context, null);
    }

    public FlowLayoutTag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read before initView because initView uses tagHint, tagTextSize, tagTextColor
     * and selectedBackground. The defaults here (5 tags, 5 characters) replace the field
     * initializers. The two limit hints and tagHint become null when their attributes are absent.
     */
    public FlowLayoutTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayoutTag, defStyleAttr, 0);
        maxTagCount = a.getInt(R.styleable.FlowLayoutTag_max_number, 5);
        maxTagLength = a.getInt(R.styleable.FlowLayoutTag_max_length, 5);
        maxTagCountHint = a.getString(R.styleable.FlowLayoutTag_max_number_hint);
        maxTagLengthHint = a.getString(R.styleable.FlowLayoutTag_max_length_hint);
        tagHint = a.getString(R.styleable.FlowLayoutTag_tag_hint);
        // getDimension converts the attribute to pixels, e.g. 14sp at density 2 and font scale 1
        // gives 28, while the fallback 20 is used as pixels directly.
        tagTextSize = a.getDimension(R.styleable.FlowLayoutTag_tag_size, 20);
        selectedBackground = a.getResourceId(R.styleable.FlowLayoutTag_background_select, R.drawable.common_shape_tag_select);
        tagTextColor = a.getColor(R.styleable.FlowLayoutTag_tag_text_Color, Color.BLACK);
        a.recycle();
        initView(context);
    }

    public int getTagSize() {
        return tagViews.size();
    }

    /**
     * Joins the tag texts with commas in list order, e.g. tags "a" and "b" give "a,b". The
     * displayed text is used, so a selected tag contributes its " ×" suffix.
     */
    public String getTagString() {
        // With no tags the result is the empty string, not null.
        if (!ListUtils.isNotNull(tagViews) || tagViews.size() <= 0)
            return "";

        StringBuilder tagString = new StringBuilder();
        for (int i = 0; i < tagViews.size(); i++) {
            if (i != 0)
                tagString.append(",");
            tagString.append(tagViews.get(i).getText().toString());
        }
        return tagString.toString();
    }

    /**
     * Builds the input box with its filter, key, focus and text listeners and adds it as the first
     * child. Tag views are added after it, and most add and remove paths call bringToFront so the
     * input moves back to the end of the flow.
     */
    public void initView(Context context) {
        appContext = context;
        // The attribute fallback already supplies the selected shape, so this applies only if the
        // attribute resolves to 0.
        if (selectedBackground == 0)
            selectedBackground = R.drawable.common_shape_tag_select;
        normalBackground = R.drawable.common_shape_tag_normal;
        inputEdit = new EditText(getContext());
        if (StringUtils.isNotEmpty(tagHint)) {
            inputEdit.setHint(tagHint);
        }

        setEditTextInputSpeChat(inputEdit);

        inputEdit.setMinEms(4);
        inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
        inputEdit.setHintTextColor(inputHintColor);
        inputEdit.setTextColor(tagTextColor);
        inputEdit.setBackgroundResource(R.drawable.common_shape_tag_editor);
        tagLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagLayoutParams.setMargins(0, 10, 20, 10);
        inputEdit.setLayoutParams(tagLayoutParams);
        // Reacts only to key-down events. Enter returns true so the EditText does not also handle
        // it. Backspace always returns false, so the EditText still deletes a character.
        inputEdit.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //判断用户点击回车
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // 获取编辑框内容
                        String content = inputEdit.getText().toString();
                        // Enter on empty input is consumed without creating a tag.
                        if (content.equals(""))
                            return true;
                        //判断用户是否重复添加
                        boolean isExist = false;
                        // Compares against each tag's displayed text; a match only clears the
                        // input and keeps focus.
                        for (TextView tagView : tagViews) {
                            if (tagView.getText().toString().equals(content)) {
                                inputEdit.setText("");
                                inputEdit.requestFocus();
                                isExist = true;
                                break;
                            }
                        }
                        //不存在则添加tag
                        if (!isExist) {
                            // Same steps as setTags, but the click listener here paints selected
                            // tags with white text and does not reopen the keyboard after a
                            // removal.
                            final TextView tagView = createTagView(inputEdit.getText().toString());
                            tagViews.add(tagView);
                            tagSelected.add(false);
                            tagView.setOnClickListener(new OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    NBSActionInstrumentation.onClickEventEnter(v, this);
                                    // The index is looked up at click time because earlier
                                    // removals shift positions; this keeps tagViews and
                                    // tagSelected aligned.
                                    int position = tagViews.indexOf(tagView);
                                    if (!tagSelected.get(position)) {
                                        tagView.setText(tagView.getText() + " ×");
                                        tagView.setBackgroundResource(selectedBackground);
                                        tagView.setTextColor(Color.parseColor("#ffffff"));
                                        tagSelected.set(position, true);
                                    } else {
                                        removeView(tagView);
                                        tagViews.remove(position);
                                        tagSelected.remove(position);
                                        inputEdit.setVisibility(VISIBLE);
                                        inputEdit.bringToFront();
                                        inputEdit.setText("");
                                        inputEdit.requestFocus();
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    NBSActionInstrumentation.onClickEventExit();
                                }
                            });
                            addView(tagView);
                            // Reaching exactly maxTagCount hides and unfocuses the input and
                            // closes the keyboard, e.g. with a limit of 5 the fifth tag removes
                            // the input from view. Each removal path makes the input visible
                            // again.
                            if (tagViews.size() == maxTagCount) {
                                inputEdit.setVisibility(GONE);
                                inputEdit.clearFocus();
                                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null)
                                    imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                            } else {
                                inputEdit.setVisibility(VISIBLE);
                                inputEdit.bringToFront();
                                inputEdit.setText("");
                                inputEdit.requestFocus();
                            }
                        }
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                        // Backspace acts on the last tag only. If that tag is already selected it
                        // is removed and the keyboard reopens. Otherwise it becomes selected, but
                        // only when the input is empty, so Backspace inside typed text just
                        // deletes characters. E.g. with tags "a" and "b" and an empty input, the
                        // first Backspace selects "b" and the second removes it.
                        int position = tagViews.size() - 1;
                        if (position < 0)
                            return false;
                        TextView tagView = tagViews.get(position);
                        if (tagSelected.get(position)) {
                            // tagViews is trimmed by object and tagSelected by index; both hit the
                            // last element, so the lists stay aligned.
                            tagViews.remove(tagView);
                            tagSelected.remove(position);
                            removeView(tagView);
                            inputEdit.setVisibility(VISIBLE);
                            inputEdit.bringToFront();
                            inputEdit.setText("");
                            inputEdit.requestFocus();
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null)
                                imm.showSoftInput(inputEdit, 0);
                        } else {
                            String content = inputEdit.getText().toString();
                            if (content.equals("")) {
                                tagView.setText(tagView.getText() + " ×");
                                tagView.setBackgroundResource(selectedBackground);
                                tagView.setTextColor(Color.parseColor("#ffffff"));
                                tagSelected.set(position, true);
                            }
                        }
                    }
                }
                return false;
            }
        });
        inputEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //失去焦点的时候，将editText中的文本生成一个标签
                if (!hasFocus) {
                    setTags(false);
                }
            }
        });
        // Each setText call inside onTextChanged runs this watcher again; when the text becomes
        // empty, the first check returns at once.
        inputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isNotEmpty(inputEdit.getText().toString()))
                    return;
                String inputText = StringUtils.normalize(s.toString());
                // The last character of the normalized text, used to detect a trailing comma.
                String lastString = inputText.substring(inputText.length() - 1);
                // At or above the count limit, any edit is undone by restoring pendingText, and
                // maxTagCountHint is shown as a toast.
                if (tagViews.size() >= maxTagCount) {
                    inputEdit.setText(pendingText);
                    ToastUtils.show(maxTagCountHint);
                    return;
                }
                // Length is measured on the normalized text, and a trailing comma is exempt. E.g.
                // with a limit of 5, "abcdef" rolls back to "abcde", while "abcde," passes and is
                // committed as "abcde".
                if (inputText.length() > maxTagLength &&
                        !lastString.equals(",")) {
                    inputEdit.setText(pendingText);
                    if (inputEdit.length() > -1) {
                        // Puts the cursor at the end of the restored text.
                        inputEdit.setSelection(inputEdit.length());
                    }
                    ToastUtils.show(maxTagLengthHint);
                    return;
                }
                if (lastString.equals(",")) {
                    // true makes setTags drop the trailing comma before committing.
                    setTags(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged runs before onTextChanged for the same edit, so pendingText
                // holds the text as it was just before it.
                pendingText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        addView(inputEdit);
    }

    /**
     * These static accessors expose private state. The list getters return the live fields, so any
     * change through them must keep tagViews and tagSelected the same length.
     */
    public static EditText getInputEdit(FlowLayoutTag flowLayoutTag) {
        return flowLayoutTag.inputEdit;
    }

    public static List getTagViews(FlowLayoutTag flowLayoutTag) {
        return flowLayoutTag.tagViews;
    }

    public static int getTagTextColor(FlowLayoutTag flowLayoutTag) {
        return flowLayoutTag.tagTextColor;
    }

    public static Context getAppContext(FlowLayoutTag flowLayoutTag) {
        return flowLayoutTag.appContext;
    }

    public static TextView buildTagView(FlowLayoutTag flowLayoutTag, String content) {
        return flowLayoutTag.createTagView(content);
    }

    public static List getTagSelected(FlowLayoutTag flowLayoutTag) {
        return flowLayoutTag.tagSelected;
    }

    public static int getSelectedBackground(FlowLayoutTag flowLayoutTag) {
        return flowLayoutTag.selectedBackground;
    }

    public static int getMaxTagCount(FlowLayoutTag flowLayoutTag) {
        return flowLayoutTag.maxTagCount;
    }

    public static String getPendingText(FlowLayoutTag flowLayoutTag) {
        return flowLayoutTag.pendingText;
    }

    public static String setPendingText(FlowLayoutTag flowLayoutTag, String pendingText) {
        flowLayoutTag.pendingText = pendingText;
        // Returns the value just stored.
        return flowLayoutTag.pendingText;
    }

    public static String getMaxTagCountHint(FlowLayoutTag flowLayoutTag) {
        return flowLayoutTag.maxTagCountHint;
    }

    public static int getMaxTagLength(FlowLayoutTag flowLayoutTag) {
        return flowLayoutTag.maxTagLength;
    }

    public static String getMaxTagLengthHint(FlowLayoutTag flowLayoutTag) {
        return flowLayoutTag.maxTagLengthHint;
    }

    /**
     * The filter rejects a whole inserted chunk if any character falls outside ASCII letters,
     * digits and U+4E00–U+9FA5. Returning "" drops the chunk, and null keeps it as typed. E.g.
     * pasting "ab c" inserts nothing because of the space. setFilters replaces any filters already
     * set on the EditText.
     */
    public void setEditTextInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                String speChat = "[^a-zA-Z0-9\\u4E00-\\u9FA5]"; // 只允许 字母和数字和汉字
                Pattern pattern = Pattern.compile(speChat);

                Matcher matcher = pattern.matcher(source.toString());

                if (matcher.find()) {
                    return "";
                } else {
                    return null;
                }
            }

        };
        editText.setFilters(new InputFilter[]{filter});
    }


    /**
     * Every tag starts unselected, with the normal background and the shared layout params.
     */
    private TextView createTagView(String s) {
        TextView tagView = new TextView(getContext());
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
        tagView.setBackgroundResource(normalBackground);
        tagView.setTextColor(tagTextColor);
        tagView.setText(s);
        tagView.setLayoutParams(tagLayoutParams);
        return tagView;
    }

    /**
     * Commits the input text as a tag, and haveDot strips the last character first. Unlike the
     * Enter path, this does not compare against maxTagCount and never hides the input.
     */
    public void setTags(boolean haveDot) {
        String content = inputEdit.getText().toString();
        if (haveDot)
            content = content.substring(0, content.length() - 1);
        // E.g. a lone "," becomes "" after stripping and is ignored.
        if (content.equals(""))
            return;
        //判断用户是否重复添加
        boolean isExist = false;
        for (TextView tagView : tagViews) {
            if (tagView.getText().toString().equals(content)) {
                isExist = true;
                // A duplicate is only logged, and the input is cleared.
                Log.e("tag", "重复添加");
                inputEdit.setText("");
                inputEdit.requestFocus();
                break;
            }
        }
        //不存在则添加tag
        if (!isExist) {
            final TextView tagView = createTagView(content);
            tagViews.add(tagView);
            tagSelected.add(false);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    int position = tagViews.indexOf(tagView);
                    // Here a selected tag keeps tagTextColor instead of the white used on the
                    // Enter path. A second tap removes the tag, and the keyboard reopens through
                    // appContext.
                    if (!tagSelected.get(position)) {
                        tagView.setText(tagView.getText() + " ×");
                        tagView.setBackgroundResource(selectedBackground);
                        tagView.setTextColor(tagTextColor);
                        tagSelected.set(position, true);
                    } else {
                        removeView(tagView);
                        tagViews.remove(position);
                        tagSelected.remove(position);
                        inputEdit.setVisibility(VISIBLE);
                        inputEdit.bringToFront();
                        inputEdit.setText("");
                        inputEdit.requestFocus();
                        InputMethodManager imm = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null)
                            imm.showSoftInput(inputEdit, 0);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            addView(tagView);
            inputEdit.bringToFront();
            // Clearing the input runs the text watcher again, which returns early on the empty
            // text.
            inputEdit.setText("");
        }
    }

    /**
     * Divides by display density and rounds half up, e.g. 45 px at density 2 gives 22.5 + 0.5 = 23
     * dip.
     */
    public static int pxToDip(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5);
    }

    /**
     * The cast truncates, e.g. 15 dip at density 1.5 gives 22.5, stored as 22 px.
     */
    public static int dipToPx(Context context, int dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }
}
