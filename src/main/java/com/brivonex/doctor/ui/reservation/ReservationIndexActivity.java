/*
 * Runs the reservation management screen: a paged list of outpatient schedules, either all of them
 * or those of one date tapped in a calendar whose day cells carry dot marks, plus publishing,
 * sharing and a scan entry. User actions and lifecycle events call the presenter, and its results
 * come back through the OutpatientServiceView callbacks, which fill the lists, the calendar marks
 * and the share state. allMode and selectedDate decide which list a load, refresh or restart
 * targets. outpatientList caches every all-list page, while displayList is what the adapter shows:
 * a copy of the cache in all mode, or one date's items otherwise. page grows by one with each
 * result that reports more data and is set back to 1 by refresh, restart and reload, and
 * onCreate's first load needs presenter already set.
 */
package com.brivonex.doctor.ui.reservation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.OutpatientServiceModel;
import com.brivonex.doctor.api.reservation.data.OutPatientResult;
import com.brivonex.doctor.api.reservation.data.OutpatientMarkResult;
import com.brivonex.doctor.api.reservation.data.ReservationShareData;
import com.brivonex.doctor.commonlibrary.entity.AddressModel;
import com.brivonex.doctor.commonlibrary.widgets.TopHintView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.CommonOldShareDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.PermissionsChecker;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.ui.widgets.calendar.CalendarBean;
import com.brivonex.doctor.ui.widgets.calendar.CalendarDateView;
import com.brivonex.doctor.ui.widgets.calendar.CalendarView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.ui.widgets.dialog.ConfirmDialog;

import com.brivonex.doctor.commonlibrary.common.DoctorConfig;
import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenterImpl;
import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenter;
import com.brivonex.doctor.presenter.reservation.OutpatientServiceView;
import com.brivonex.doctor.utils.ErrorCodeParser;
import com.brivonex.doctor.ui.adapter.OutpatientServiceAdapter;
import com.brivonex.doctor.ui.adapter.PatientItemCallback;
import com.brivonex.doctor.ui.widgets.calendar.CalendarAdapter;
import com.brivonex.doctor.ui.widgets.calendar.CalendarDateUtils;
import com.brivonex.doctor.ui.widgets.calendar.CalendarTopViewChangeListener;
import com.brivonex.doctor.ui.widgets.calendar.CalendarTopViewChangeType;
import com.brivonex.utils.density.DensityUtils;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import androidx.fragment.app.Fragment;
import com.brivonex.utils.log.LogUtils;
import com.brivonex.toast.comm.ToastUtils;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Also implements the presenter's view callbacks: every network result reaches the screen through
 * the on...Loaded, onPublish... and onError methods below, and every request goes out through
 * presenter.
 */
@NBSInstrumented
@Route(path = "/app/reservationIndexActivity", extras = 299)
public class ReservationIndexActivity extends BaseDoctorActivity implements View.OnClickListener, OutpatientServiceView {

    /**
     * 门诊服务ListView
     */
    private ListViewInScrollView listView;
    /**
     * 没有门诊服务的页面
     */
    private CardView emptyCard;
    /**
     * 空数据的提示文字
     */
    private TextView emptyText;
    /**
     * 空数据显示的图片
     */
    private ImageView emptyImage;
    /**
     * 日历
     */
    private CalendarDateView calendarDateView;
    /**
     * 月份的文字
     */
    private TextView yearMonthText;
    /**
     * 查看历史
     */
    private TextView historyText;
    /**
     * 往前移动
     */
    private ImageView leftMoveButton;
    /**
     * 往后移动
     */
    private ImageView rightMoveButton;
    /**
     * 全部门诊标题
     */
    private TextView titleAllText;
    /**
     * 返回全部门诊
     */
    private TextView returnText;
    /**
     * 返回顶部按钮
     */
    private ImageView upButton;
    /**
     * 滑动的ScrollView
     */
    private RefreshScrollView scrollView;
    /**
     * 门诊服务列表接收数据的集合
     */
    private List<OutpatientServiceModel> outpatientList = new ArrayList<>();

    private boolean allMode = true;  //true 全部门诊 false 某天的门诊
    /**
     * 选中的日期
     */
    CalendarBean selectedDate;

    /**
     * Taken from the last tapped calendar cell; refreshEmptyView uses it to choose between the
     * today and the other-day empty text.
     */
    private boolean isToday;
    /**
     * 适配器
     */
    private OutpatientServiceAdapter listAdapter;
    /**
     * 门诊服务列表显示的集合
     */
    private List<OutpatientServiceModel> displayList = new ArrayList<>();

    /**
     * 右上角按钮
     */
    private ImageView topRightButton;

    private boolean hasHistory;//是否有历史记录,控制历史入口的显示隐藏

    /**
     * hasNext of the latest all-list page, kept so that going back from a single date to the
     * cached all list can restore pull-to-load-more without a new request.
     */
    private boolean allHasNext;

    /**
     * Assigned only through setPresenter; every method that sends a request dereferences it, so it
     * has to be set before onCreate issues the first load.
     */
    private OutpatientServicePresenter presenter;
    /**
     * 是否在黑名单里面
     */
    private boolean inBlacklist;
    /**
     * 加载状态View
     */
    private LoadStatusView loadStatusView;

    /**
     * Created on the first share and then reused; onShareImageReady dereferences it, which holds
     * because image loading is only started from this dialog's own buttons.
     */
    private CommonOldShareDialog shareDialog;
    private TopHintView topHintView;
    /**
     * Addresses from the latest share data; the same list object is kept and refilled, and the
     * weibo share button passes it as a Serializable extra.
     */
    private List<AddressModel> addressList = new ArrayList<>();
    private boolean hasReservation;//是否有门诊预约
    /**
     * Link copied by the copy-link share button; it stays null until onShareDataLoaded has run.
     */
    private String shareUrl;
    /**
     * Read once from the show_share intent extra in initData; onShareDataLoaded opens the share
     * dialog while it is true and then clears it, so the dialog pops up at most once per launch.
     */
    private boolean showShareOnLoad;

    private ImageView shareButton;

    //添加执业点的弹窗
    private ConfirmDialog addPracticeDialog;
    /**
     * Replaced on each showEditDialog call and dismissed in onDestroy.
     */
    private ConfirmDialog editDialog;

    public NBSTraceUnit traceUnit;

    /**
     * Switches between the list and the empty card for the given list. A visible return link means
     * a single date is shown, so the text depends on isToday; otherwise the all-list empty tip and
     * its second image are used. The all-outpatient title is hidden in both empty cases and is not
     * shown again here when data exists.
     */
    private void refreshEmptyView(List<OutpatientServiceModel> outpatientList) {
        if (ListUtils.isEmpty(outpatientList)) {
            emptyCard.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            if (returnText.getVisibility() == View.VISIBLE) { //返回某天时 返回按钮出现
                titleAllText.setVisibility(View.GONE);
                if (isToday) {
                    emptyText.setText("今日无门诊");
                } else {
                    emptyText.setText("该日无门诊");
                }
                emptyImage.setImageResource(R.mipmap.icon_outpatient_empyt);
            } else {
                titleAllText.setVisibility(View.GONE);
                emptyText.setText(getResources().getString(R.string.tip_outpatient_empty));
                emptyImage.setImageResource(R.mipmap.icon_outpatient_empyt2);
            }
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyCard.setVisibility(View.GONE);
        }

    }

    /**
     * Leaves single-date mode: restores the history link from hasHistory, shows the all title and
     * clears any selected cell on the current calendar page. The cached outpatientList is reused
     * when it has items, together with the saved allHasNext for pull-to-load; when it is empty, a
     * fresh INIT request for page 1 fills it through onOutpatientListLoaded.
     */
    private void showAllOutpatient() {
        if (hasHistory) {
            historyText.setVisibility(View.VISIBLE);
        } else {
            historyText.setVisibility(View.GONE);
        }
        allMode = true;
        titleAllText.setVisibility(View.VISIBLE);
        returnText.setVisibility(View.GONE);
        List<CalendarBean> calendarBeans = ((CalendarView) calendarDateView.getCurrentSelect()).getData();
        for (CalendarBean c : calendarBeans) {
            LogUtils.tag(TAG).d("标记::" + c.point_mark);
            if (c.select) {
                c.select = false;
            }
        }
        if (ListUtils.isEmpty(outpatientList)) {
            this.page = 1;
            this.presenter.getOutpatientList(LoadStatus.DataReqType.INIT, allMode, this.page, this.pageSize, "");
        } else {
            refreshEmptyView(outpatientList);
            displayList.clear();
            displayList.addAll(outpatientList);
            listAdapter.notifyDataSetChanged();
            scrollView.setPullLoadEnable(allHasNext);
        }

        // Redraws the calendar so the cleared selection disappears from the grid.
        calendarDateView.getAdapter().notifyDataSetChanged();
    }

    /**
     * The dialog is built only once, so later calls keep the tip text of the first call; its
     * confirm button opens the practice-point editor in add mode.
     */
    private void showAddPracticeDialog(String tip) {
        if (addPracticeDialog == null) {
            addPracticeDialog = new ConfirmDialog(this, tip, "", "去添加");
        }
        addPracticeDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onButtonClick(int flag, Object object) {
                addPracticePoint(true);
            }

            @Override
            public void onCancel(int p) {
            }
        });
        addPracticeDialog.show();
    }

    /**
     * The listener reads addressList and shareUrl when a button is pressed, not when the dialog is
     * built, so values stored later by onShareDataLoaded are the ones used.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new CommonOldShareDialog(this);
        }
        shareDialog.setTitleText("分享预约链接至");
        shareDialog.setOnDialogClickListener(new com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog.OnDialogClickListener() {
            @Override
            public void onButtonClick(int flag, Object object) {
                switch (flag) {
                    case CommonOldShareDialog.SHARE_WEIBO:
                        ARouter.getInstance().build("/common/newShareActivity")
                                .withSerializable("reservation_address", (Serializable) addressList)
                                .withString("share_type", "3")
                                .navigation();
                        break;
                    case CommonOldShareDialog.SHARE_WEIXIN:
                        // The two WeChat targets differ only in the scene number, 1 or 2; the
                        // loading indicator stays until onShareImageReady dismisses it and hands
                        // that scene back to the dialog.
                        showLoading();
                        presenter.loadShareImage("3", 1);
                        break;
                    case CommonOldShareDialog.SHARE_WEIXIN_FRIEND:
                        showLoading();
                        presenter.loadShareImage("3", 2);
                        break;
                    case CommonOldShareDialog.SHARE_COPY_LINK:
                        shareDialog.copyToClipboard(shareUrl);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel(int p) {

            }
        });
        shareDialog.show();
    }

    private void showEditDialog(String title, OutpatientServiceModel model) {
        // The dialog is rebuilt on every call so that it shows the latest title. The listener
        // is rebound on every call so that it captures the latest model.
        if (editDialog != null) {
            editDialog.dismiss();
        }
        editDialog = new ConfirmDialog(this, title, "", "去修改");
        editDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onButtonClick(int flag, Object object) {
                // The model's repeat flag is cleared before it is handed to the publish screen,
                // which receives it together with its modify type.
                model.setRepeat(false);
                editOutpatient(model);
            }

            @Override
            public void onCancel(int p) {
            }
        });
        editDialog.show();
    }

    /**
     * Sets up the calendar pager for today's date, its cell renderer, the tap handler that
     * switches between all and single-date mode, the month label on page changes, and re-selection
     * of the saved date after a page change. It must run before any marks result arrives, because
     * onOutpatientMarksLoaded uses the adapter set here.
     */
    private void initCalendar() {
        int[] date = CalendarDateUtils.toDateArray(new Date());
        calendarDateView.init(TAG, date);
        calendarDateView.setAdapter(new CalendarAdapter() {
            @Override
            public View getView(View myView, ViewGroup parent, CalendarBean mCalendarData) {
                // Reuses the recycled cell view when one is given and inflates a new one only
                // otherwise.
                if (myView == null) {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    myView = inflater.inflate(R.layout.item_wenwocalendar, null);
                }
                LinearLayout layout = myView.findViewById(R.id.layout_view);
                TextView mTextView = myView.findViewById(R.id.text); //日历日数
                ImageView mNumTextView = myView.findViewById(R.id.mIvPoint);  //界面右上角的数量图标显示
                mTextView.setText(mCalendarData.day + "");
                // Selected cells get white text and the selected background; unselected cells take
                // a today outline or the plain background, with grey text for days of a
                // neighbouring month (mothFlag not 0) and dark text for days of the shown month.
                if (mCalendarData.select == true) {
                    mTextView.setTextColor(Color.parseColor("#ffffff"));
                    //字体颜色的记录
                    mCalendarData.colors = getResources().getColor(R.color.white);
                    layout.setSelected(true);
                    layout.setBackgroundResource(R.drawable.selector_calendar_item);
                } else {
                    if (mCalendarData.isToday) {
                        layout.setSelected(false);
                        layout.setBackgroundResource(R.drawable.shap_calendar_text);
                    } else {
                        layout.setSelected(false);
                        layout.setBackgroundResource(R.drawable.selector_calendar_item);
                    }
                    if (mCalendarData.mothFlag != 0) {
                        mTextView.setTextColor(Color.parseColor("#cccccc"));
                        //字体颜色的记录
                        mCalendarData.colors = getResources().getColor(R.color.c_cccccc);
                    } else {
                        mTextView.setTextColor(Color.parseColor("#333333"));
                        //字体颜色的记录
                        mCalendarData.colors = getResources().getColor(R.color.c_333333);
                    }
                }
                // point_mark 1 and 2 show two different dot drawables; any other value, including
                // the 0 written by onOutpatientMarksLoaded, hides the dot while keeping its space.
                if (1 == mCalendarData.point_mark) {
                    mNumTextView.setVisibility(View.VISIBLE);
                    mNumTextView.setImageResource(R.drawable.shap_red_point);
                } else if (2 == mCalendarData.point_mark) {
                    mNumTextView.setVisibility(View.VISIBLE);
                    mNumTextView.setImageResource(R.drawable.shap_note_point);

                } else {
                    mNumTextView.setVisibility(View.INVISIBLE);
                }
                // The stored colors value is applied last, so the final text color always comes
                // from the color resources picked above.
                mTextView.setTextColor(mCalendarData.colors);
                return myView;
            }
        });
        calendarDateView.setOnItemClickListener((myView, position, mCalendar) -> {
            LogUtils.tag(TAG).d("setOnItemClickListener >>>>:" + mCalendar.year + "/" + mCalendar.moth + "/" + mCalendar.day + "isToday=" + mCalendar.isToday);
            // Tapping the selected cell again unselects it; the loop below then clears every other
            // cell on this page, so at most one cell per page stays selected.
            if (mCalendar.select) {
                mCalendar.select = false;
            } else {
                mCalendar.select = true;
            }

            CalendarView view = (CalendarView) myView;
            for (int i = 0; i < view.getData().size(); i++) {
                if (i != position) {
                    view.getData().get(i).select = false;
                }
            }
            calendarDateView.getAdapter().notifyDataSetChanged();
            if (scrollView.getScrollY() != 0) {
                scrollView.scrollToTop();
            }
            // A month below 10 is padded, so month 3 becomes 03, and the label follows the tapped
            // cell even when it belongs to a neighbouring month.
            String moth = mCalendar.moth + "";
            if (mCalendar.moth < 10) {
                moth = "0" + mCalendar.moth;
            }
            yearMonthText.setText(mCalendar.year + "年" + moth + "月");

            //记录选择的日期
            selectedDate = mCalendar;
            // selectedDate is kept even after an unselect, so onRestart and onPageSelected still
            // know the last tapped date while allMode decides whether it counts.
            if (mCalendar.select) {
                LogUtils.tag(TAG).d("选中状态");
                returnText.setVisibility(View.VISIBLE);
                titleAllText.setVisibility(View.GONE);
                allMode = false;
                // Single-date mode: the list shows the loading state, the date goes out as
                // year-MM-dd (month 3 and day 7 give -03-07), and pull-to-load-more is turned off,
                // matching onLoadMore, which only pages in all mode.
                loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
                String m = mCalendar.moth + "";
                if (mCalendar.moth < 10) {
                    m = "0" + mCalendar.moth;
                }
                String d = mCalendar.day + "";
                if (mCalendar.day < 10) {
                    d = "0" + mCalendar.day;
                }
                presenter.getOutpatientListByDate(mCalendar.year + "-" + m + "-" + d);
                scrollView.setPullLoadEnable(false);
                historyText.setVisibility(View.GONE);  //隐藏历史入口
            } else {
                // Unselecting returns to the all list, which may be served from the cache without
                // a request.
                allMode = true;
                LogUtils.tag(TAG).d("不选中状态");
                showAllOutpatient();
            }

            //如果当前位置是上个月的几号或者下个月的几号
            if (mCalendar.mothFlag != 0 && mCalendar.select) {
                // A selected neighbour-month day moves the pager: the code treats cells before
                // index 20 as leading days and shows the previous page, and cells past 28 as
                // trailing days and shows the next page; tapping index 2 goes back one page.
                // onPageSelected then re-selects the same date there.
                int showPosition = calendarDateView.getCurrentItem();
                if (position < 20) {
                    showPosition = showPosition - 1;
                } else if (position > 28) {
                    showPosition = showPosition + 1;
                }
                calendarDateView.setCurrentItem(showPosition);
                calendarDateView.getAdapter().notifyDataSetChanged();
            } else if (mCalendar.mothFlag != 0) {
                if (mCalendar.select) {
                }
            }
            // Set last, from the tapped cell, for the empty text chosen in refreshEmptyView.
            isToday = mCalendar.isToday;
        });

        // The month label starts at today's month with the same zero padding.
        int[] nowDate = CalendarDateUtils.toDateArray(new Date());
        int nowMouth = nowDate[1];
        String mouth = nowMouth + "";
        if (nowMouth < 10) {
            mouth = "0" + nowMouth;
        }
        yearMonthText.setText(nowDate[0] + "年" + mouth + "月");
        calendarDateView.setCaledarTopViewChangeListener(new CalendarTopViewChangeListener() {
            @Override
            public void onTopViewChange(CalendarTopViewChangeType caledarTopViewChangeType, CalendarView calendarView) {
                // Cell 15 is read as the month of the new page, guarded by the size check so a
                // short data list cannot go out of range; besides the label, that month's dots are
                // requested as year-MM.
                if (calendarView != null) {
                    LogUtils.tag(TAG).d("setCaledarTopViewChangeListener ==" + "是今天吗:" + calendarView.isToday() + "getSelectPostion 选中当天的位置 =" + calendarView.getSelect_Day_position());
                    //取中间一天的年月
                    if (calendarView.getData().size() > 15) {
                        String mouth = calendarView.getData().get(15).moth + "";
                        if (calendarView.getData().get(15).moth < 10) {
                            mouth = "0" + calendarView.getData().get(15).moth;
                        }

                        yearMonthText.setText(calendarView.getData().get(15).year + "年" + mouth + "月");
                        presenter.getOutpatientMarks(calendarView.getData().get(15).year + "-" + mouth);

                    }
                }

            }
        });


        calendarDateView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            //页卡切换后
            @Override
            public void onPageSelected(int p0) {
                NBSActionInstrumentation.onPageSelectedEnter(p0, this);
                // After a page change, the saved date is re-selected on the new page if that page
                // shows it, for example as a leading or trailing day; in all mode it is found but
                // left unselected. Its dot is copied from selectedDate, so the cell keeps the mark
                // the tapped cell had.
                if (selectedDate != null) {
                    LogUtils.tag(TAG).d("mCalendarBeanSelect 月:" + selectedDate.moth + "日:" + selectedDate.day + " select:" + selectedDate.select);
                    for (CalendarBean mCalendar : ((CalendarView) calendarDateView.getCurrentSelect()).getData()) {
                        mCalendar.select = false;
                        LogUtils.tag(TAG).d("onPageSelected 月:" + mCalendar.moth + "日:" + mCalendar.day);
                        if (selectedDate.year == mCalendar.year && selectedDate.moth == mCalendar.moth && selectedDate.day == mCalendar.day) {
                            mCalendar.select = true;
                            if (allMode) {
                                mCalendar.select = false;
                            }
                            mCalendar.point_mark = selectedDate.point_mark;
                            LogUtils.tag(TAG).d("onPageSelected 选中月:" + mCalendar.moth + "日:" + mCalendar.day);
                        }
                    }

                    calendarDateView.getAdapter().notifyDataSetChanged();
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

        });
    }

    /**
     * Requests the dots for today's month as year-MM, whatever page the calendar is showing.
     */
    private void loadCurrentMonth() {
        int[] nowDate = CalendarDateUtils.toDateArray(new Date());
        int nowMouth = nowDate[1];
        String moth = nowMouth + "";
        if (nowMouth < 10) {
            moth = "0" + nowMouth;
        }
        presenter.getOutpatientMarks(nowDate[0] + "-" + moth);
    }

    @Override
    public void setPresenter(OutpatientServicePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Wires the list adapter, reads the show_share extra, builds the calendar, asks for this
     * month's dots and attaches every list, scroll and click listener. It uses the views found in
     * initView, so that has to run first.
     */
    @Override
    public void initData() {
        // The adapter wraps displayList itself, so every change to that list needs
        // notifyDataSetChanged before it shows.
        if (listAdapter == null) {
            listAdapter = new OutpatientServiceAdapter(ReservationIndexActivity.this, displayList);
        }
        listView.setAdapter(listAdapter);
        Intent intent = getIntent();
        showShareOnLoad = intent.getBooleanExtra("show_share", false);
        initCalendar();
        loadCurrentMonth();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NBSActionInstrumentation.onItemClickEnter(view, i, this);
                // The item comes from the adapter at the clicked position, and its id opens the
                // schedule details.
                OutpatientServiceModel outpatientService = (OutpatientServiceModel) adapterView.getAdapter().getItem(i);
                //预约排班门诊id
                openOutpatientService(outpatientService.getId());
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        historyText.setOnClickListener(this);
        leftMoveButton.setOnClickListener(this);
        rightMoveButton.setOnClickListener(this);
        upButton.setOnClickListener(this);

        //滑动
        scrollView.setIXScrollViewListener(new RefreshScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh in all mode reloads page 1 as REFRESH together with today's
                // month dots; in single-date mode it reloads the saved date and the dots of that
                // date's month, and does nothing when no date was ever tapped.
                if (allMode) {
                    page = 1;
                    presenter.getOutpatientList(LoadStatus.DataReqType.REFRESH, allMode, page, pageSize, "");
                    int[] nowDate = CalendarDateUtils.toDateArray(new Date());
                    int nowMouth = nowDate[1];
                    String moth = nowMouth + "";
                    if (nowMouth < 10) {
                        moth = "0" + nowMouth;
                    }
                    presenter.getOutpatientMarks(nowDate[0] + "-" + moth);
                } else {

                    if (selectedDate != null) {
                        String moth = selectedDate.moth + "";
                        if (selectedDate.moth < 10) {
                            moth = "0" + selectedDate.moth;
                        }
                        String day = selectedDate.day + "";
                        if (selectedDate.day < 10) {
                            day = "0" + selectedDate.day;
                        }
                        presenter.getOutpatientListByDate(selectedDate.year + "-" + moth + "-" + day);
                        presenter.getOutpatientMarks(selectedDate.year + "-" + moth);

                    }

                }
            }

            @Override
            public void onLoadMore() {
                // Load-more sends the current page, which onOutpatientListLoaded has already moved
                // past the last page received; single-date mode ignores it.
                if (allMode) {
                    presenter.getOutpatientList(LoadStatus.DataReqType.MORE, allMode, page, pageSize, "");
                }


            }
        });

        //监听滑动
        scrollView.setScrollViewListener(new RefreshScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(RefreshScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The back-to-top button is shown whenever the view is scrolled away from the top.
                if (ReservationIndexActivity.this.scrollView.getScrollY() == 0) {
                    upButton.setVisibility(View.GONE);
                } else {
                    upButton.setVisibility(View.VISIBLE);
                }
            }
        });


        listAdapter.setActionListener(new PatientItemCallback.ActionListener() {
            @Override
            public void onAction(int flag, Object obj) {
                //item点击事件
                OutpatientServiceModel outpatientServiceModel = (OutpatientServiceModel) obj;
                switch (flag) {
                    // Action 1 publishes. A repeated schedule with more than one repetition first
                    // asks whether to publish all copies; any other schedule goes out at once with
                    // batch 0 and no loading message.
                    case 1:  //发布新排班

                        if (outpatientServiceModel.isRepeat() && outpatientServiceModel.getRepeatNumber() > 1) {
                            List<String> list = new ArrayList<>();
                            list.add("发布所有相同排班门诊");
                            list.add("仅发布当前门诊");
                            list.add("取消");
                            BottomFunctionDialog dialog = new BottomFunctionDialog(ReservationIndexActivity.this, list);
                            dialog.setTitleText("该门诊为重复排班门诊，是否发布所有相同排班的门诊？");
                            dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                                @Override
                                public void onButtonClick(int flag, Object object) {
                                    // This flag is the bottom dialog's and shadows the action
                                    // flag: 1 publishes with batch set to 1, 2 publishes only this
                                    // one, and any other value does nothing.
                                    switch (flag) {
                                        case 1:
                                            showLoadingMessage("发布中...");
                                            outpatientServiceModel.setPushModel("1");
                                            outpatientServiceModel.setIsBatchHandle("1");
                                            presenter.publishOutpatient(outpatientServiceModel); //批量提交
                                            break;
                                        case 2:
                                            showLoadingMessage("发布中...");
                                            outpatientServiceModel.setPushModel("1");
                                            outpatientServiceModel.setIsBatchHandle("0");  //1：是，0：否 批量提交
                                            presenter.publishOutpatient(outpatientServiceModel);
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                @Override
                                public void onCancel(int p) {

                                }
                            });
                            dialog.show();
                        } else {
                            outpatientServiceModel.setPushModel("1");
                            outpatientServiceModel.setIsBatchHandle("0");
                            presenter.publishOutpatient(outpatientServiceModel);
                        }


                        break;

                    // Action 2 opens the schedule's patient list with a back type string.
                    case 2: //查看详情
                        openOutpatientDetail(outpatientServiceModel.getId(), "back_outpatient_details");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Creates the presenter implementation with this view, finds the views and puts the inflated
     * scroll content into the refresh view; the list and calendar views are looked up in that
     * inflated content, not in the activity layout.
     */
    @Override
    @SuppressLint("WrongViewCast")
    public void initView() {
        new OutpatientServicePresenterImpl(this);
        setTitleText("预约管理");
        scrollView = (RefreshScrollView) findView(R.id.mScrollView);
        topRightButton = findViewById(R.id.mIv_Tvright);
        upButton = findViewById(R.id.mIvUp);
        View view = View.inflate(this, R.layout.activity_reservation_index_scrollview, null);
        scrollView.setView(view);


        listView = view.findViewById(R.id.mListView);
        emptyCard = view.findViewById(R.id.mCardViewEmpty);
        emptyText = view.findViewById(R.id.mTvTipEmpty);
        emptyImage = view.findViewById(R.id.mIvTipEmpty);
        calendarDateView = view.findViewById(R.id.calendarDateView);
        yearMonthText = view.findViewById(R.id.mTvYearMonth);
        historyText = view.findViewById(R.id.mTvHistory);
        leftMoveButton = view.findViewById(R.id.mIvLeftMove);
        rightMoveButton = view.findViewById(R.id.mIvRightMove);
        titleAllText = view.findViewById(R.id.mTvTitleAll);
        returnText = view.findViewById(R.id.mActionReturen);
        returnText.setText("<<返回全部门诊");

        // Load-more starts off and is turned on only once a list page reports more data.
        scrollView.setPullLoadEnable(false); //设置滑动加载的状态

        loadStatusView = view.findViewById(R.id.load_view);
        // Tying the status view to listView lets it swap the list with its loading and error
        // states; it starts in LOADING until the first list result or error.
        loadStatusView.mNormalDataView = listView;
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);

        topRightButton.setOnClickListener(this);
        findViewById(R.id.layout_publish).setOnClickListener(this);
        // Alpha 180 of 255 leaves the publish button background about 71 percent opaque.
        findViewById(R.id.layout_publish).getBackground().setAlpha(180);
        titleAllText.setOnClickListener(this);
        returnText.setOnClickListener(this);

        shareButton = findViewById(R.id.reservationShareBt);
        shareButton.setOnClickListener(v -> onShareClick(v));
        initNotifyFragment();
    }

    /**
     * Puts the routed notify fragment into its container and makes a tap on the container open the
     * offline notify screen with the same FROM_TYPE bundle. The navigation result is cast to
     * Fragment, so the route has to resolve to one.
     */
    private void initNotifyFragment() {
        Fragment notifyFragment = (Fragment) ARouter.getInstance()
                .build("/wallet/NotifyFragment").navigation();
        Bundle bundle = new Bundle();
        bundle.putString("FROM_TYPE", "outpatient_change_gol_coin");
        notifyFragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_notify_container, notifyFragment);
        transaction.commit();
        findViewById(R.id.fl_notify_container).setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/wallet/OffLineNotifyActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @SensorsDataInstrumented
    private void onShareClick(View v) {
        // hasReservation is false until onShareDataLoaded reports otherwise, so before that first
        // result a tap only shows the toast; each exit path records the click once.
        if (hasReservation == false) {
            ToastUtils.show("当前无预约中门诊，快去发布吧！");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }


        showShareDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void handleStateMessage(Message msg) {
        // After the base class handles the message the list is redrawn; listAdapter must exist by
        // then, as initData creates it.
        super.handleStateMessage(msg);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ErrorItem errorItem) {
        // Null errors and those whose parsed code is 1057 are dropped with no message and no state
        // change. The rest are shown first; for the two listed aid values an INIT failure then
        // puts the status view into ERROR, replacing the NORMAL set just above.
        if (errorItem == null) {
            return;
        }
        if (1057 == ErrorCodeParser.parse(errorItem.getErrorCode())) {
            return;
        }
        showError(errorItem);
        // Only a list request carries its request type; its refresh and loading state end here.
        if (errorItem.getDataReqType() != null) {
            scrollView.stopRefresh();
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        }
        if ("250".equals(errorItem.getAid()) || "259".equals(errorItem.getAid())) {

            if (LoadStatus.DataReqType.INIT == errorItem.getDataReqType()) {
                loadStatusView.updateDataStatus(LoadStatus.DataStatus.ERROR);
            }
        }

    }

    /**
     * Handles both all-list and single-date pages, told apart by data.isAll. The all path keeps
     * every page in outpatientList and copies it into displayList; the date path writes straight
     * into displayList, leaving the all cache intact for showAllOutpatient.
     */
    @Override
    public void onOutpatientListLoaded(OutPatientResult data) {
        // History visibility is touched only in all mode; hasHistory is only ever set to true
        // here, so once seen it stays true until the activity ends.
        if (allMode) {
            if (data.hasHistory) {
                hasHistory = true;
                historyText.setVisibility(View.VISIBLE);
            } else {
                historyText.setVisibility(View.GONE);
            }

        }
        inBlacklist = data.hasJoinOutPatientBlack;
        // Stored in the shared config, where the publish click reads it.
        DoctorConfig.getInstance().drHasPracticePoint = data.drHasPracticePoint; //医生是否添加执业点


        // Any list result ends pull-to-refresh and clears the loading state.
        scrollView.stopRefresh();
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);

        LoadStatus.DataReqType dataReqType = data.dataReqType;
        switch (dataReqType) {
            // INIT of the all list resets page to 1; each INIT clears only the list that matches
            // data.isAll. REFRESH clears without touching page, because onRefresh has already set
            // page to 1. MORE appends.
            case INIT:
                if (data.isAll) {
                    page = 1;
                    outpatientList.clear();
                } else {
                    displayList.clear();
                }
                break;
            case REFRESH:
                if (data.isAll) {
                    outpatientList.clear();
                } else {
                    displayList.clear();
                }
                break;
            default:
                break;
        }

        List<OutpatientServiceModel> dataList = data.data;

        // With all-mode MORE, 10 cached items and 10 new ones leave 20 in outpatientList, and
        // displayList is rebuilt as the same 20.
        if (data.isAll) {
            allHasNext = data.hasNext;
            outpatientList.addAll(dataList);
            refreshEmptyView(outpatientList);
            displayList.clear();
            displayList.addAll(outpatientList);
        } else {
            displayList.addAll(dataList);
            refreshEmptyView(displayList);
        }

        // The assignment stores data.hasNext into hasNext and branches on it; when more data
        // exists, load-more is enabled and page advances, so a request sent with page 2 leaves
        // page at 3 for the next MORE request.
        if (hasNext = data.hasNext) {
            scrollView.setPullLoadEnable(true);
            page++;
        } else {
            scrollView.setPullLoadEnable(false);
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 获取预约管理界面分享所需要的Data数据
     *
     * @param data 返回的数据
     */
    @Override
    public void onShareDataLoaded(final ReservationShareData data) {
        // Returns early once the activity is finishing, so no dialog or popup is shown on it.
        if (isFinishing()) return;

        // The share dialog pops up from the launch extra only when there is at least one practice
        // address to share.
        if (showShareOnLoad &&
                ListUtils.isNotEmpty(data.mPointModels)) {
            showShareDialog();
            showShareOnLoad = false;
        }

        shareUrl = data.consultShareUrl;

        /**
         * 显示顶部提示
         */
        if (data.isShowTopHint) {
            // Shown only while not already visible: the hint content is measured with unspecified
            // size (0, 0) so its height is known, and the scroll view gets that height as top
            // padding, with 12 dp at the bottom.
            if (topHintView == null) {
                topHintView = new TopHintView(this);
            }
            if (!topHintView.isShowing()) {
                SpannableStringBuilder sb = new SpannableStringBuilder("您近期有预约中的门诊排班，分享给您的粉丝向您预约吧");
                topHintView.setContent(sb);
                topHintView.getContentView().measure(0, 0);
                scrollView.setPadding(0, topHintView.getContentHeight(), 0, DensityUtils.dip2px(this, 12));

                // Checked again right before the popup is shown anchored on the share button.
                if (isFinishing()) return;
                topHintView.show(shareButton);
                topHintView.setOnCloseListener(new TopHintView.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing the hint sends the presenter the same 3 used for the share
                        // requests and drops the top padding.
                        presenter.closeTopHint("3");
                        scrollView.setPadding(0, 0, 0, DensityUtils.dip2px(ReservationIndexActivity.this, 12));
                    }
                });
            }
        } else {
            //不显示顶部提示
            if (topHintView != null && topHintView.isShowing()) {
                // When the hint is no longer wanted, a showing one is dismissed and the top
                // padding removed.
                topHintView.dismiss();
                scrollView.setPadding(0, 0, 0, DensityUtils.dip2px(ReservationIndexActivity.this, 12));
            }
        }
        // The address list is refilled in place, so a share dialog built earlier also sees the new
        // addresses, since its listener reads this field.
        hasReservation = data.isHaveReservation;  //是否有预约
        addressList.clear();
        addressList.addAll(data.mPointModels); //执业点地址
    }

    @Override
    public void onShareImageReady(String filePath, int scene) {
        // Called after a WeChat share button asked for the image; shareDialog exists because only
        // its listener starts that request, and the scene is the 1 or 2 passed there.
        dismissLoadingDialog();
        shareDialog.shareImage(this, filePath, scene);
    }

    @Override
    public void onPublishNeedModify(String message, OutpatientServiceModel model) {
        // The server asked for changes before publishing: the loading indicator goes and the edit
        // dialog offers to open the schedule for modification.
        dismissLoadingDialog();
        showEditDialog(message, model);
    }

    @Override
    public void onPublishSuccess(OutpatientServiceModel outpatientServiceModel) {
        // After the toast, onOutpatientPublished clears the all cache so the list is reloaded when
        // this screen comes back.
        dismissLoadingDialog();
        ToastUtils.show("发布成功");
        onOutpatientPublished(outpatientServiceModel);
    }

    @Override
    public void onOutpatientMarksLoaded(OutpatientMarkResult data) {
        // Every cell of the page shown now is reset to 0 and then given the mark of the matching
        // date in the result, matched on year, month and day; cells missing from the result keep
        // 0. The result is applied to whichever page is shown when it arrives.
        CalendarView currentSelect = (CalendarView) calendarDateView.getCurrentSelect();
        //如果是当前选中的月份则标记
        if (currentSelect != null) {
            for (CalendarBean calendarBean : currentSelect.getData()) {
                calendarBean.point_mark = 0; //先隐去
                if (ListUtils.isNotEmpty(data.data)) {
                    for (CalendarBean d : data.data) {
                        if (d.year == calendarBean.year && d.moth == calendarBean.moth && d.day == calendarBean.day) {
                            calendarBean.point_mark = d.point_mark;
                            LogUtils.tag(TAG).d("calendarBean.point_mark:" + d.point_mark);
                            LogUtils.tag(TAG).d("标记日期:" + calendarBean.moth + " 月" + calendarBean.day + " 日");
                        }
                    }
                }
            }
        }
        calendarDateView.getAdapter().notifyDataSetChanged();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every return path calls trackViewOnClick and onClickEventExit once, matching the
        // onClickEventEnter here.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_publish://发布门诊
                // The blacklist flag and the practice-point flag both come from the latest list
                // result; without a practice point the add dialog opens instead of the publish
                // screen.
                if (inBlacklist) {
                    ToastUtils.show("您已被加入黑名单，请联系医助");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (DoctorConfig.getInstance().drHasPracticePoint) {
                    ARouter.getInstance().build("/app/ReleaseOutpatientDataActivity")
                            .withInt("outpatient_type", 1)
                            .navigation();
                } else {

                    showAddPracticeDialog("请先添加执业点");
                }

                break;
            case R.id.mActionReturen:  //返回全部门诊
                showAllOutpatient();
                break;
            case R.id.mTvHistory: //查看历史
                openHistory();
                break;
            case R.id.mIvLeftMove:
                // The arrows move the pager one page; the page-change listeners then update the
                // label, the dots and the selection.
                int item = calendarDateView.getCurrentItem();
                calendarDateView.setCurrentItem(item - 1);
                break;
            case R.id.mIvRightMove:
                int item2 = calendarDateView.getCurrentItem();
                calendarDateView.setCurrentItem(item2 + 1);
                break;
            case R.id.mIv_Tvright:
                // Without camera permission this only requests it and returns; the scan screen
                // opens on a later tap.
                if (new PermissionsChecker(this).lacksPermission(Manifest.permission.CAMERA)) {
                    requestPermissions(Manifest.permission.CAMERA);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                startScan(0, 1);
                break;
            case R.id.mIvUp:
                scrollView.scrollToTop();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reservation_index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        //初始化加载
        presenter.getOutpatientList(LoadStatus.DataReqType.INIT, allMode, page, pageSize, "");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        // Releases the calendar and dismisses any dialog or popup still attached to this
        // activity's window.
        super.onDestroy();
        calendarDateView.release();
        if (editDialog != null) {
            editDialog.dismiss();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        if (topHintView != null && topHintView.isShowing()) {
            topHintView.dismiss();
        }
        if (addPracticeDialog != null) {
            addPracticeDialog.dismiss();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.tag(TAG).d("界面重新刷新");
        // An outpatient_service_id extra removes every cached all-list item with that id, through
        // the iterator so the list can change while it is walked; displayList and the adapter are
        // left as they are.
        String outpatientServiceId = intent.getStringExtra("outpatient_service_id");
        if (StringUtils.isNotEmpty(outpatientServiceId)
                && ListUtils.isNotEmpty(
                outpatientList)) {
            Iterator<OutpatientServiceModel> iterator = outpatientList.iterator();
            while (iterator.hasNext()) {
                if (outpatientServiceId.equals(iterator.next().getId())) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        LogUtils.tag(TAG).d("onRestart");
        calendarDateView.getAdapter().notifyDataSetChanged();
        // Coming back to the screen drops the all cache and reloads from page 1: with a tapped
        // date, the list request carries that date in single-date mode or an empty string in all
        // mode, and marks load for the tapped date's month; with no tapped date, it loads the all
        // list and today's month marks.
        outpatientList.clear();
        if (presenter != null) {
            if (selectedDate != null) {
                String m = selectedDate.moth + "";
                if (selectedDate.moth < 10) {
                    m = "0" + selectedDate.moth;
                }
                String day = selectedDate.day + "";
                if (selectedDate.day < 10) {
                    day = "0" + selectedDate.day;
                }
                String d = selectedDate.year + "-" + m + "-" + day;
                page = 1;
                if (!allMode) {
                    presenter.getOutpatientList(LoadStatus.DataReqType.INIT, allMode, page, pageSize, d);
                } else {
                    presenter.getOutpatientList(LoadStatus.DataReqType.INIT, allMode, page, pageSize, "");
                }

                presenter.getOutpatientMarks(selectedDate.year + "-" + m);
            } else {
                page = 1;
                presenter.getOutpatientList(LoadStatus.DataReqType.INIT, allMode, page, pageSize, "");

                int[] nowDate = CalendarDateUtils.toDateArray(new Date());
                int nowMouth = nowDate[1];
                String moth = nowMouth + "";
                if (nowMouth < 10) {
                    moth = "0" + nowMouth;
                }
                presenter.getOutpatientMarks(nowDate[0] + "-" + moth);
            }

        }
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Passes each resume on to the presenter.
        presenter.onViewResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    public void onResetData() {
    }

    public void onDataChanged() {
        // Reloads through reloadData: page 1 as REFRESH together with today's month marks.
        reloadData();
    }

    /** Reloads the list from its first page and the dots of today's month. */
    private void reloadData() {
        page = 1;
        presenter.getOutpatientList(LoadStatus.DataReqType.REFRESH, allMode, page, pageSize, "");
        loadCurrentMonth();
    }

    /** The ended outpatients. */
    private void openHistory() {
        startActivity(new Intent(this, ReservationHistoryActivity.class));
    }

    /** The reservation-code entry: viewType scan (0) or typed number (1), viewStatus which switch it hides. */
    private void startScan(int viewType, int viewStatus) {
        startActivity(new Intent(this, ScanningActivity.class)
                .putExtra("scanning_view_type", viewType)
                .putExtra("scanning_view_status", viewStatus));
    }

    /** The practice-point editor, adding a new one when addMode. */
    private void addPracticePoint(boolean addMode) {
        ARouter.getInstance().build("/app/PracticePointEditorActivity")
                .withBoolean("practice_point_editro_type", addMode)
                .navigation(this);
    }

    /** The publish screen with the schedule to change. */
    private void editOutpatient(OutpatientServiceModel model) {
        ARouter.getInstance().build("/app/ReleaseOutpatientDataActivity")
                .withInt("outpatient_type", model.getModifyType())
                .withSerializable("outpatient_service_MODEL", model)
                .navigation(this);
    }

    /** The details of one outpatient schedule. */
    private void openOutpatientService(String outpatientServiceId) {
        Bundle bundle = new Bundle();
        bundle.putString("outpatient_service_id", outpatientServiceId);
        ARouter.getInstance().build("/outpatient/OutpatientServiceDetailsActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this);
    }

    /** The patients of one outpatient schedule (reserved and waiting); backType says where back leads. */
    private void openOutpatientDetail(String outpatientServiceId, String backType) {
        Intent intent = new Intent().setClassName(this, "com.brivonex.doctor.ui.reservation.ReservationPatientListActivity")
                .putExtra("outpatient_service_id", outpatientServiceId)
                .putExtra("outpatient_patient_list_back_type", backType);
        startActivity(intent);
    }

    /** A schedule was published: the success screen, and the list shows it again when back. */
    private void onOutpatientPublished(OutpatientServiceModel model) {
        outpatientList.clear();
        Intent intent = new Intent().setClassName(this, "com.brivonex.doctor.ui.reservation.ReleaseSuccessActivity")
                .putExtra("outpatient_service_MODEL", model);
        startActivity(intent);
    }

}
