/*
 * A date, hour and minute wheel picker dialog for choosing a reservation time between a start time
 * and a maximum time. applyConfig works out now, startTime, maxTime and the minute step, either
 * from a TimeConfigBean or from defaults, and setupAdapters fills the wheels from those values.
 * Every wheel change calls clampSelection, which rebuilds selectedTime and snaps the hour and
 * minute wheels back inside the window. On OK the listener receives a result code, a display label
 * and a seconds timestamp. Call selectNow or selectCustomTime before setConfig so that applyConfig
 * keeps that choice, and setConfig may run before or after onCreate.
 */
package com.norvenia.client.newlevel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.TimeConfigBean;
import com.norvenia.client.ui.view.wheel.OnWheelChangedListener;
import com.norvenia.client.ui.view.wheel.OnWheelClickedListener;
import com.norvenia.client.ui.view.wheel.WheelView;
import com.norvenia.client.ui.view.wheel.adapters.ArrayWheelAdapter;
import com.norvenia.client.ui.view.wheel.adapters.NumericWheelAdapter;
import com.norvenia.client.utils.Clock;
import com.norvenia.client.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NewTimeWheelDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so that setupAdapters can build the wheel adapters again after setConfig.
     */
    private Context context;

    private OnTimeWheelDialogDissmiss dismissListener;
    private ArrayWheelAdapter minAdapter;
    private NumericWheelAdapter hourAdapter;
    private ArrayWheelAdapter dateAdapter;
    private WheelView minsWheel;
    private WheelView hourWheel;
    private WheelView dateWheel;
    /**
     * startTime is the earliest selectable moment, and the date list counts from its day. maxTime
     * is the upper bound for both the date list and clampSelection. selectedTime is the time built
     * by the latest clamp, and now is the clock snapshot taken when the config was applied.
     */
    private Calendar startTime;
    private Calendar maxTime;
    private Calendar selectedTime;
    private Calendar now;

    private static final String minsWheelTag = "minsWheel";
    private static final String hoursWheelTag = "hoursWheel";
    private static final String datesWheelTag = "datesWheel";

    /**
     * When true, the date wheel gets a leading "现在" item, so every date index is shifted by one,
     * and the hour and minute wheels are hidden while that item is selected.
     */
    private boolean nowAvailable = false;
    /**
     * Set by selectNow and selectCustomTime so that applyConfig stops overwriting nowAvailable
     * from business hours.
     */
    private boolean configured = false;

    /**
     * The minute step in minutes; minute wheel index × timeSpan gives the minute.
     */
    private int timeSpan;
    private int timeMode;
    /**
     * Held in minutes, converted from the config's seconds, then raised by one timeSpan before it
     * is added to startTime.
     */
    private int reserveDelay; //预约延时时间
    /**
     * True only after initViews, so setConfig rebuilds the adapters only once the wheel views
     * exist.
     */
    private boolean wheelsReady = false;

    /**
     * timeFlag is 100 for a chosen time or 200 for "now"; timeStamp is epoch seconds as a string.
     */
    public interface OnTimeWheelDialogDissmiss {
        void onTimeWheelDialogDissmiss(int timeFlag, String timeStr, String timeStamp);
    }

    public NewTimeWheelDialog(Context context, int Themeid, int timeMode) {
        super(context, Themeid);
        this.context = context;
        this.timeMode = timeMode;
    }

    /**
     * The tag lets the shared change listener tell whether the date wheel fired, because only that
     * wheel toggles visibility.
     */
    private void addWheelListeners() {
        // 滑动监听
        addWheelChangeListener(dateWheel, datesWheelTag);
        addWheelChangeListener(hourWheel, hoursWheelTag);
        addWheelChangeListener(minsWheel, minsWheelTag);
        addWheelClickListener(dateWheel);
        addWheelClickListener(hourWheel);
        addWheelClickListener(minsWheel);

    }

    private void initViews() {
        TextView ok = (TextView) findViewById(R.id.time_ok);
        TextView cancel = (TextView) findViewById(R.id.time_cancel);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);

        hourWheel = (WheelView) findViewById(R.id.hour);
        minsWheel = (WheelView) findViewById(R.id.mins);
        dateWheel = (WheelView) findViewById(R.id.date);

        // If setConfig ran before show, startTime is already set and the default config is
        // skipped: start at now, maximum ten days ahead, 30-minute step.
        if (startTime == null) {
            applyConfig(null);
        }
        setupAdapters();
        addWheelListeners();
        wheelsReady = true;
    }

    /**
     * Forces a specific time even during business hours; it must precede setConfig to affect the
     * date list.
     */
    public void selectCustomTime() {
        nowAvailable = false;
        configured = true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_ok:// 点击确定按钮回调接口给页面赋值
                // Clamps once more so selectedTime matches the wheels even when no change event
                // fired. In now mode, selectedTime holds whatever the last listener clamp left.
                if (!nowAvailable) {
                    int hour = hourWheel.getCurrentItem();      // 当前小时
                    int min = minsWheel.getCurrentItem() * timeSpan; // 当前分钟
                    int date = dateWheel.getCurrentItem();     // 当前日期
                    clampSelection(date, hour, min);
                }

                // Code 200 only when the leading "现在" item is picked, and then the current clock
                // replaces the wheel time.
                int resultCode = 100;
                if (nowAvailable && dateWheel.getCurrentItem() == 0) {
                    resultCode = 200;
                    selectedTime = Clock.getCalendar();
                }

                String[] timeInfo = formatTimeLabel(selectedTime);
                String selectedTimeStr = timeInfo[0];
                String timeStamp = timeInfo[1];
                // Date labels past index 2 (index 3 when "现在" leads) get no relative prefix, so
                // the text up to and including the first '-' is dropped here instead.
                if (dateWheel.getCurrentItem() > (nowAvailable ? 3 : 2)) {
                    int startStrIndex = selectedTimeStr.indexOf("-");
                    selectedTimeStr = selectedTimeStr.substring(startStrIndex + 1, selectedTimeStr.length());
                }
                LogUtils.debug("TAG", "" + selectedTimeStr + "==" + selectedTimeStr);
                if (dismissListener != null) {
                    dismissListener.onTimeWheelDialogDissmiss(resultCode, selectedTimeStr, timeStamp);
                }
                this.dismiss();
                break;

            case R.id.time_cancel:// 点击取消按钮,关闭自身
                // Closes without calling the dismiss listener; only an analytics event is logged.
                MobclickAgent.onEvent(getContext(), "usetime_cancel");
                this.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_wheel_dialog);
        Window window = this.getWindow();
        // A transparent window background lets the layout's own background show.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        initViews();
    }


    /**
     * openS and closeS are seconds after local midnight. Example: open 28800 (08:00), now 07:00,
     * so midnight+28800 ≥ now and the start is set to today 08:00. Setting HOUR_OF_DAY to 0 and
     * MINUTE to 480 works because a lenient Calendar rolls the minutes into hours. After closing
     * time the same start falls on tomorrow; between the two, "now" becomes available and the
     * start stays at now. A null config leaves the defaults and nowAvailable unchanged.
     */
    private void applyConfig(TimeConfigBean timeConfigBean) {
        now = Clock.getCalendar();
        startTime = (Calendar) now.clone();
        maxTime = (Calendar) now.clone();
        selectedTime = (Calendar) now.clone();
        // Setting DATE past the month's end rolls into the next month through leniency. maxTime
        // keeps now's time of day.
        maxTime.set(Calendar.DATE, startTime.get(Calendar.DATE) + 10);
        timeSpan = 30; //默认分钟间隔设定30分钟
        if (timeConfigBean != null) {
            maxTime.set(Calendar.DATE, startTime.get(Calendar.DATE) + timeConfigBean.getMaxSerivceDays() + 1);
            // Config values are in seconds. The span must be at least 60 seconds for timeSpan to
            // be positive, because the minute loop advances by timeSpan.
            timeSpan = (int) (timeConfigBean.getTimeSpan() / 60);
            reserveDelay = (int) (timeConfigBean.getTimeDelayOfReserve() / 60);
            int openS = (int) (timeConfigBean.getOpenTime());
            int closeS = (int) (timeConfigBean.getCloseTime());
            int oneDcPassS = getMidnightSeconds(now);
            int curS = (int) (now.getTime().getTime() / 1000);
            if (oneDcPassS + openS >= curS) { // 营业时间前，只可以预约今天从开门开时间
                if (!configured) {
                    nowAvailable = false;
                }
                startTime.set(Calendar.HOUR_OF_DAY, 0);
                startTime.set(Calendar.MINUTE, openS / 60);
                startTime.set(Calendar.SECOND, 0);
                startTime.set(Calendar.MILLISECOND, 0);
            } else if (oneDcPassS + closeS <= curS) { // 营业时间后，只可以预约明天从开门开时间
                if (!configured) {
                    nowAvailable = false;
                }
                startTime.set(Calendar.HOUR_OF_DAY, 0);
                startTime.set(Calendar.MINUTE, openS / 60);
                startTime.set(Calendar.SECOND, 0);
                startTime.set(Calendar.MILLISECOND, 0);
                startTime.add(Calendar.DATE, 1);
            } else {
                if (!configured) {
                    nowAvailable = true;
                }
            }

            // Example: a 3600 s delay and a 1800 s span give 60 + 30, which moves the start 90
            // minutes later, e.g. 08:00 becomes 09:30.
            reserveDelay = reserveDelay + timeSpan;
            startTime.add(Calendar.MINUTE, reserveDelay);
        }
    }

    /**
     * Example: a step of 30 gives "00","30" and a step of 15 gives "00","15","30","45"; item i
     * stands for minute i × timeSpan.
     */
    private List<String> buildMinuteItems(int timeSpan) {
        List minItems = new ArrayList();
        for (int i = 0; i < 60; i += timeSpan) {
            minItems.add(String.format("%02d", i));
        }
        return minItems;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public void setDismissListener(OnTimeWheelDialogDissmiss listener) {
        this.dismissListener = listener;
    }

    /**
     * Before show, this only sets the fields, and initViews then skips the default config. After
     * show, the adapters are rebuilt to match.
     */
    public void setConfig(TimeConfigBean timeConfigBean) {
        applyConfig(timeConfigBean);
        if (wheelsReady) {
            setupAdapters();
        }
    }

    /**
     * Rounds startTime down to the minute step, e.g. 09:47 with step 30 becomes 09:30, stores the
     * result as selectedTime and returns its label and seconds.
     */
    public String[] getSelectedTimeInfo() {
        int hour = startTime.get(Calendar.HOUR_OF_DAY);
        int min = (int) Math.floor(startTime.get(Calendar.MINUTE) * 1.0 / timeSpan);
        selectedTime = (Calendar) startTime.clone();
        selectedTime.set(Calendar.HOUR_OF_DAY, hour);
        selectedTime.set(Calendar.MINUTE, min * timeSpan);
        selectedTime.set(Calendar.SECOND, 0);
        selectedTime.set(Calendar.MILLISECOND, 0);
        selectedTime.add(Calendar.DATE, 0);
        return formatTimeLabel(selectedTime);
    }

    public void selectNow() {
        nowAvailable = true;
        configured = true;
    }

    private void setupAdapters() {
        // The hour wheel index equals the hour of day, 0–23, which clampSelection and onClick rely
        // on.
        hourAdapter = new NumericWheelAdapter(context, 0, 23, "%02d");
        hourAdapter.setItemResource(R.layout.time_wheel_item);
        hourAdapter.setItemTextResource(R.id.time_wheel_item_text);
        hourWheel.setViewAdapter(hourAdapter);

        minAdapter = new ArrayWheelAdapter(context, buildMinuteItems(timeSpan).toArray());
        minAdapter.setItemResource(R.layout.time_wheel_item);
        minAdapter.setItemTextResource(R.id.time_wheel_item_text);
        minsWheel.setViewAdapter(minAdapter);

        dateAdapter = new ArrayWheelAdapter(context, buildDateLabels(startTime, maxTime).toArray());
        dateAdapter.setItemResource(R.layout.time_wheel_item);
        dateAdapter.setItemTextResource(R.id.time_wheel_item_text);
        dateWheel.setViewAdapter(dateAdapter);

        if (nowAvailable) {
            minsWheel.setVisibility(View.GONE);
            hourWheel.setVisibility(View.GONE);
        } else {
            minsWheel.setVisibility(View.VISIBLE);
            hourWheel.setVisibility(View.VISIBLE);
        }

        // Starts on date index 0 with the hour and minute wheels on startTime's slot, e.g. 09:45
        // with step 30 gives hour index 9 and minute index 1.
        int hourPos = startTime.get(Calendar.HOUR_OF_DAY);
        int minPos = (int) Math.floor(startTime.get(Calendar.MINUTE) * 1.0 / timeSpan);
        dateWheel.setCurrentItem(0);
        hourWheel.setCurrentItem(hourPos);
        minsWheel.setCurrentItem(minPos);
    }

    /**
     * Compares year, month and day in the default time zone, not in Clock.timeZoneId.
     */
    private static boolean isSameDay(long timestamp1, long timestamp2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(timestamp1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(timestamp2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * True when timestamp1 falls on the calendar day after timestamp2, e.g. Jan 1 after Dec 31.
     */
    private static boolean isNextDay(long timestamp1, long timestamp2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(timestamp1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(timestamp2);
        // Move to the following day so month and year boundaries are handled
        c2.add(Calendar.DAY_OF_MONTH, 1);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns {label, epoch seconds}. For today or tomorrow, the text up to the first '-' is
     * replaced by a "今天" or "明天" prefix; other days keep the full Clock.formatTime text.
     */
    public static String[] formatTimeLabel(Calendar time) {
        String selectedTimeStr = Clock.formatTime(time.getTimeInMillis() / 1000);

        long nowLong = Clock.getCalendar().getTimeInMillis();
        if (isSameDay(time.getTimeInMillis(), nowLong)) {
            int startStrIndex = selectedTimeStr.indexOf("-");
            selectedTimeStr = selectedTimeStr.substring(startStrIndex + 1, selectedTimeStr.length());
            StringBuffer strBuff = new StringBuffer("今天  ");
            strBuff.append(selectedTimeStr);
            selectedTimeStr = strBuff.toString();
        } else if (isNextDay(time.getTimeInMillis(), nowLong)) {
            int startStrIndex = selectedTimeStr.indexOf("-");
            selectedTimeStr = selectedTimeStr.substring(startStrIndex + 1, selectedTimeStr.length());
            StringBuffer strBuff = new StringBuffer("明天  ");
            strBuff.append(selectedTimeStr);
            selectedTimeStr = strBuff.toString();
        }

        String timeStamp = String.valueOf(time.getTimeInMillis() / 1000);
        return new String[]{selectedTimeStr, timeStamp};
    }


    /**
     * Hides the hour and minute wheels only while the "现在" item (index 0 in now mode) is selected.
     */
    private void updateWheelVisibility(int pos) {
        if (nowAvailable && pos == 0) {
            hourWheel.setVisibility(View.GONE);
            minsWheel.setVisibility(View.GONE);
        } else {
            hourWheel.setVisibility(View.VISIBLE);
            minsWheel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In now mode the date index is reduced by one to skip the "现在" item. selectedTime becomes
     * startTime's day plus that many days at the given hour and minute. Example: start 09:30 today
     * and a pick of 08:00 on the first date is earlier, so the wheels move to hour 9 and minute
     * index 1 (step 30); a time past maxTime snaps to maxTime's slot instead.
     */
    private void clampSelection(int date, int hour, int min) {
        int dayAfter = date;
        if (nowAvailable) {
            dayAfter = date - 1;
        }
        selectedTime = (Calendar) startTime.clone();
        selectedTime.set(Calendar.HOUR_OF_DAY, hour);
        selectedTime.set(Calendar.MINUTE, min);
        selectedTime.set(Calendar.SECOND, 0);
        selectedTime.set(Calendar.MILLISECOND, 0);
        selectedTime.add(Calendar.DATE, dayAfter);
        if (selectedTime.compareTo(startTime) == -1) {
            hour = startTime.get(Calendar.HOUR_OF_DAY);
            min = (int) Math.floor(startTime.get(Calendar.MINUTE) * 1.0 / timeSpan);
            hourWheel.setCurrentItem(hour);
            minsWheel.setCurrentItem(min);
            hourWheel.stopScrolling();
            minsWheel.stopScrolling();
        } else if (selectedTime.compareTo(maxTime) == 1) {
            hour = maxTime.get(Calendar.HOUR_OF_DAY);
            min = (int) Math.floor(maxTime.get(Calendar.MINUTE) * 1.0 / timeSpan);
            hourWheel.setCurrentItem(hour);
            minsWheel.setCurrentItem(min);
            hourWheel.stopScrolling();
            minsWheel.stopScrolling();
        }

    }

    /**
     * Epoch seconds at midnight of cal's day, in cal's own time zone.
     */
    private int getMidnightSeconds(Calendar cal) {
        Calendar calendar = (Calendar) cal.clone();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return (int) (calendar.getTime().getTime() / 1000);
    }

    /**
     * Tapping an item scrolls its wheel there, and that change then runs the clamp through the
     * change listener's path.
     */
    private void addWheelClickListener(final WheelView wheelview) {
        wheelview.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wview, final int item) {
                switch (wview.getId()) {
                    case R.id.date:
                        dateWheel.setCurrentItem(item);
                        break;
                    case R.id.hour:
                        hourWheel.setCurrentItem(item);
                        break;
                    case R.id.mins:
                        minsWheel.setCurrentItem(item);
                        break;
                }
            }
        });
    }

    public Calendar getNow() {
        return now;
    }

    /**
     * Every change on any wheel re-clamps the whole selection; only the date wheel also updates
     * visibility.
     */
    private void addWheelChangeListener(final WheelView wheelview, String wheelTag) {
        final String wtag = wheelTag;
        wheelview.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if(datesWheelTag.equals(wtag)) {
                    updateWheelVisibility(dateWheel.getCurrentItem());
                }
                clampSelection(dateWheel.getCurrentItem(), hourWheel.getCurrentItem(), minsWheel.getCurrentItem() * timeSpan);
            }
        });
    }

    /**
     * The offset in days from now: 0 today, 1 tomorrow, 2 the day after; larger offsets get no
     * label.
     */
    private String getDayLabel(int i) {
        switch (i) {
            case 0:
                return " 今天";
            case 1:
                return " 明天";
            case 2:
                return " 后天";
            default:
                return "";
        }
    }

    /**
     * Adds one label per day from startTime while the day is still before maxTime. With the
     * defaults, start and max share the time of day, so exactly 10 labels result. Days before now
     * + 2 days get "MM月dd日" plus the relative label; later days get "MM月dd日 E" with the weekday.
     */
    private List<String> buildDateLabels(Calendar startTime, Calendar maxTime) {
        Calendar time = (Calendar) startTime.clone();

        SimpleDateFormat weekDF = new SimpleDateFormat("MM月dd日 E", Locale.CHINA);
        weekDF.setTimeZone(TimeZone.getTimeZone(Clock.timeZoneId));

        SimpleDateFormat dateDF = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        dateDF.setTimeZone(TimeZone.getTimeZone(Clock.timeZoneId));

        java.util.List<String> dayOfWeekList = new ArrayList<String>();

        if (nowAvailable) {
            dayOfWeekList.add(new String("现在"));
        }

        Calendar dayAfterTomorrow = (Calendar) now.clone();
        dayAfterTomorrow.add(Calendar.DATE, 2);
        while (time.compareTo(maxTime) == -1) {
            if (time.compareTo(dayAfterTomorrow) == -1) {
                int dayDiff = time.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR);
                // Wraps across the year end: now on day 365 and a label on day 1 gives -364 + 365
                // = 1, shown as "明天".
                if (dayDiff < 0) {
                    dayDiff += now.getActualMaximum(Calendar.DAY_OF_YEAR);
                }
                dayOfWeekList.add(dateDF.format(time.getTime()) + getDayLabel(dayDiff));
            } else {
                dayOfWeekList.add(weekDF.format(time.getTime()));
            }
            time.add(Calendar.DATE, 1);
        }
        return dayOfWeekList;
    }
}
