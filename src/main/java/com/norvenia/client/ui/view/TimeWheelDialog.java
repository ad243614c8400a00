/*
 * Lets the user pick a date and a half-hour time from three wheels, or "现在", and reports the
 * choice through OnTimeWheelDialogDissmiss on confirm. reset computes the allowed range, from the
 * current Clock time to the same time ten days later. It must run before the dialog is first
 * shown, because onCreate builds the wheels from mMinDate, mMaxDate and mInterval. Calling reset
 * after showing rebuilds the wheels. canNow or notNow should come before reset and showing, since
 * that flag decides whether the date list starts with an extra "现在" entry and whether the time
 * wheels start hidden. Every wheel change recomputes mSelectDate through checkTimeWheel, which
 * pulls the hour and minute wheels back when the choice falls below the minimum or above the
 * maximum.
 */
package com.norvenia.client.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvenia.client.R;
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

public class TimeWheelDialog extends Dialog implements View.OnClickListener {
	private static final String HOURS_WHEEL = "hoursWheel";
	private static final String MINS_WHEEL = "minsWheel";
	private static final String DATES_WHEEL = "datesWheel";

	// currentDate 为操作时的时间
	private Calendar mCurrentDate;

	// minDate 为能够接受预定的最小时间
	private Calendar mMinDate;

	// maxDate 为能够接受预定的最大时间
	private Calendar mMaxDate;

	// selectDate 为当前滑轮选中的所对应的时间
	private Calendar mSelectDate;

	/**
	 * Minute step of the minute wheel. initOriginalValidCanlendar sets it to 30, so the wheel
	 * holds "00" and "30", and the item index times mInterval gives the minute.
	 */
	private int mInterval;

	private ArrayWheelAdapter mDateWheelAdapter;
	private WheelView mDatesWheel;

	private NumericWheelAdapter mHoursWheelAdapter;
	private WheelView mHoursWheel;

	private ArrayWheelAdapter mMinsWheelAdapter;
	private WheelView mMinsWheel;
	
	//立即服务时传回的标志字段
	private boolean isCanServeImmediately = false;
	private boolean isCanServeImmediatelyPin = false;
	private int mTimeDelayOfReserve;
	/**
	 * Receives the result on confirm; when null, confirming only closes the dialog.
	 */
	private OnTimeWheelDialogDissmiss mOnTimeWheelDialogDissmiss;

	/**
	 * Turns on "现在" mode: the date wheel gains a leading "现在" item, and while that item is
	 * selected the hour and minute wheels are hidden. Call it before reset and show so the date
	 * list is built with that item.
	 */
	public void canNow() {
		isCanServeImmediately = true;
		isCanServeImmediatelyPin = true;
	}

	/**
	 * Turns "现在" mode off, so date item 0 is the current day.
	 */
	public void notNow() {
		isCanServeImmediately = false;
		isCanServeImmediatelyPin = true;
	}

	/**
	 * The theme goes to Dialog and layoutRes is stored, while onCreate inflates
	 * R.layout.time_wheel_dialog.
	 */
	public TimeWheelDialog(Context context, int theme,int layoutRes) {
		super(context, theme);
		mContext = context;
		this.layoutRes = layoutRes;
	}

	/**
	 * Set once the wheels exist, so reset knows whether it can rebuild them right away.
	 */
	private boolean mLoadViewDone = false;
	private int layoutRes;
	private Context mContext;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.time_ok:
			// Result code 100 means a booked time; 200 below means serve now.
			int orderOrServeImmediately=100;
			// In normal mode mSelectDate is rebuilt from the wheels, using minute index times
			// interval. In "现在" mode a later date relies on the mSelectDate left by the last wheel
			// change.
			if(!isCanServeImmediately){
				checkTimeWheel(mDatesWheel.getCurrentItem(), mHoursWheel.getCurrentItem(), mMinsWheel.getCurrentItem() * mInterval);
			}
			// With "现在" selected, the result is the current Clock time with code 200.
			if(isCanServeImmediately&&mDatesWheel.getCurrentItem()==0){
				orderOrServeImmediately=200;
				mSelectDate=Clock.getCalendar();
			}
			// Element 0 is the display text and element 1 the epoch seconds.
			String[] timeFormat = getTimeFormat(mSelectDate);
			String selectDateMinuteStr=timeFormat[0];//秒精度的时间串
			String selectDateMinuteTS= timeFormat[1];//秒精度的时间戳
			// Items past index 2 are never today or tomorrow in either mode, so getTimeFormat left
			// Clock's text as is; here everything up to and including the first "-" is dropped.
			if(mDatesWheel.getCurrentItem()>2){
				selectDateMinuteStr=selectDateMinuteStr.substring(selectDateMinuteStr.indexOf("-")+1,selectDateMinuteStr.length());
			}
			LogUtils.debug("TAG", selectDateMinuteStr+"=="+selectDateMinuteStr);
				if (null != mOnTimeWheelDialogDissmiss) {
					mOnTimeWheelDialogDissmiss.onTimeWheelDialogDissmiss(orderOrServeImmediately,selectDateMinuteStr,selectDateMinuteTS);
				}
			this.dismiss();
			break;
		case R.id.time_cancel:
			MobclickAgent.onEvent(getContext(), "usetime_cancel");
			this.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.time_wheel_dialog);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		loadView();
	}

	/**
	 * Both buttons are bound to onClick. The wheels are filled before listeners are attached, so
	 * the initial setCurrentItem calls run before any change listener exists.
	 */
	private void loadView() {
		TextView confirm_btn = (TextView) findViewById(R.id.time_ok);
		TextView cancel_btn = (TextView) findViewById(R.id.time_cancel);
		cancel_btn.setOnClickListener(this);
		confirm_btn.setOnClickListener(this);
		
		mHoursWheel = (WheelView) findViewById(R.id.hour);
		mMinsWheel = (WheelView) findViewById(R.id.mins);
		mDatesWheel = (WheelView) findViewById(R.id.date);
		initTimeWheelView();
		addListener();

		mLoadViewDone = true;
	}

	/**
	 * Recomputes the allowed range from now. Once the views exist, it rebuilds all three adapters
	 * and resets the selection to the earliest slot; before that, it only stores the range for
	 * onCreate.
	 */
	public void reset(int timeDelayOfReserve) {
		initOriginalValidCanlendar(timeDelayOfReserve);
		if (mLoadViewDone) {
			initTimeWheelView();
		}
	}
	
	private void addListener() {
		addChangingListener(mDatesWheel, DATES_WHEEL);
		addChangingListener(mHoursWheel, HOURS_WHEEL);
		addChangingListener(mMinsWheel, MINS_WHEEL);

		addClickListener(mDatesWheel);
		addClickListener(mHoursWheel);
		addClickListener(mMinsWheel);
	}

	/**
	 * A date change first toggles the time wheels' visibility. After that, every change on any
	 * wheel recomputes mSelectDate and clamps the time wheels.
	 */
	private void addChangingListener(WheelView wheel, final String name) {
		wheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (DATES_WHEEL.equals(name))
					checkDateWheel(mDatesWheel.getCurrentItem());
				checkTimeWheel(mDatesWheel.getCurrentItem(), mHoursWheel.getCurrentItem(), mMinsWheel.getCurrentItem() * mInterval);
			}
		});
	}

	/**
	 * A tap on an item scrolls that wheel to it, and the wheel is found by its view id.
	 */
	private void addClickListener(WheelView wheel) {
		wheel.addClickingListener(new OnWheelClickedListener() {
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				switch (wheel.getId()) {
				case R.id.date:
					mDatesWheel.setCurrentItem(itemIndex);
					break;
				case R.id.hour:
					mHoursWheel.setCurrentItem(itemIndex);
					break;
				case R.id.mins:
					mMinsWheel.setCurrentItem(itemIndex);
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * Takes one Clock reading and gives the current, minimum and selected dates separate clones,
	 * so later edits to one don't touch the others. The maximum keeps the same time of day and
	 * adds ten to DATE, which Calendar's leniency rolls over; for example, the 25th of a 30-day
	 * month becomes the 5th of the next month.
	 */
	private void initOriginalValidCanlendar(int interval) {
		mCurrentDate = Clock.getCalendar();
		mMinDate = (Calendar) mCurrentDate.clone();
		mMaxDate = (Calendar) mCurrentDate.clone();
		mSelectDate = (Calendar) mCurrentDate.clone();

		mMaxDate.set(Calendar.DATE, (mMinDate.get(Calendar.DATE) + 10));

		// Time interval
		mInterval = 30;
	}

	/**
	 * Hours run 0 to 23 as two digits, minutes come from initMinutesContent, and dates from
	 * generateCalenderDate. In "现在" mode the time wheels start hidden, because date item 0 is then
	 * "现在".
	 */
	private void initTimeWheelView() {
		// Hours
		mHoursWheelAdapter = new NumericWheelAdapter(mContext, 0, 23, "%02d");
		mHoursWheelAdapter.setItemResource(R.layout.time_wheel_item);
		mHoursWheelAdapter.setItemTextResource(R.id.time_wheel_item_text);
		mHoursWheel.setViewAdapter(mHoursWheelAdapter);

		// Minutes
		mMinsWheelAdapter = new ArrayWheelAdapter(mContext, initMinutesContent(mInterval).toArray());
		mMinsWheelAdapter.setItemResource(R.layout.time_wheel_item);
		mMinsWheelAdapter.setItemTextResource(R.id.time_wheel_item_text);
		mMinsWheel.setViewAdapter(mMinsWheelAdapter);

		// Dates
		mDateWheelAdapter = new ArrayWheelAdapter(mContext, generateCalenderDate(mMinDate, mMaxDate).toArray());
		mDateWheelAdapter.setItemResource(R.layout.time_wheel_item);
		mDateWheelAdapter.setItemTextResource(R.id.time_wheel_item_text);
		mDatesWheel.setViewAdapter(mDateWheelAdapter);
		
		 if(isCanServeImmediately){
			 mMinsWheel.setVisibility(View.GONE);
		     mHoursWheel.setVisibility(View.GONE);
		}

		// Starts at the earliest slot; for example, a minimum of 14:47 gives hour 14 and minute
		// index floor(47/30)=1, showing "30".
		int selectHour = mMinDate.get(Calendar.HOUR_OF_DAY);
		final int MinuteStartPosition = (int) Math.floor(1.0 * mMinDate.get(Calendar.MINUTE) / mInterval);

		mDatesWheel.setCurrentItem(0);
		mHoursWheel.setCurrentItem(selectHour);
		mMinsWheel.setCurrentItem(MinuteStartPosition);
	}

	/**
	 * Hides the time wheels only in "现在" mode with item 0, the "现在" entry, selected; any other
	 * date shows them.
	 */
	private void checkDateWheel(int dateCurrentItem) {
		if (isCanServeImmediately && dateCurrentItem == 0) {
			mHoursWheel.setVisibility(View.GONE);
			mMinsWheel.setVisibility(View.GONE);
		} else {
			mHoursWheel.setVisibility(View.VISIBLE);
			mMinsWheel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Rebuilds mSelectDate from mMinDate's day plus the date offset, with the wheel's hour and
	 * minute and zeroed seconds. In "现在" mode the offset drops by one because item 0 is "现在". Item
	 * 0 itself then gives offset -1, which falls below the minimum and is clamped.
	 */
	private void checkTimeWheel(int dateCurrentItem, int hoursCurrentItem, int minsCurrentItem) {
		if(isCanServeImmediately){
			dateCurrentItem-=1;
		}
		mSelectDate = (Calendar) mMinDate.clone();
		mSelectDate.set(Calendar.HOUR_OF_DAY, hoursCurrentItem);
		mSelectDate.set(Calendar.MINUTE, minsCurrentItem);
		mSelectDate.set(Calendar.SECOND, 00);
		mSelectDate.set(Calendar.MILLISECOND, 0);
		mSelectDate.add(Calendar.DATE, dateCurrentItem);

		// Only the hour and minute wheels move. The date wheel is not adjusted here; below the
		// minimum, mSelectDate becomes the minimum.
		if (mSelectDate.compareTo(mMinDate) == -1) {
			// Example: with a minimum of today 14:47 and the wheels on today 10:00, the wheels
			// move to 14 and "30", and mSelectDate becomes exactly 14:47.
			int selectHour = mMinDate.get(Calendar.HOUR_OF_DAY);
			int MinuteStartPosition = (int) Math.floor(1.0 * mMinDate.get(Calendar.MINUTE) / mInterval);
			mHoursWheel.setCurrentItem(selectHour);
			mMinsWheel.setCurrentItem(MinuteStartPosition);
			// Stops any fling so the wheels stay at the clamped position.
			mHoursWheel.stopScrolling();
			mMinsWheel.stopScrolling();
			mSelectDate = (Calendar) mMinDate.clone();
		} else if (mSelectDate.compareTo(mMaxDate) == 1) {
			// Above the maximum, the wheels move to the maximum's hour and floored minute slot,
			// while mSelectDate keeps the later value.
			int selectHour = mMaxDate.get(Calendar.HOUR_OF_DAY);
			int MinuteStartPosition = (int) Math.floor(1.0 * mMaxDate.get(Calendar.MINUTE) / mInterval);
			mHoursWheel.setCurrentItem(selectHour);
			mMinsWheel.setCurrentItem(MinuteStartPosition);
			mHoursWheel.stopScrolling();
			mMinsWheel.stopScrolling();
		}
	}

	/**
	 * Builds labels 0, interval, 2×interval and so on below 60, each zero-padded to two digits;
	 * with 30 that gives "00" and "30". The builder is emptied by deleting its two chars after
	 * each use.
	 */
	private List<String> initMinutesContent(int interval) {
		StringBuilder sBuilder = new StringBuilder();
		List<String> datesItems = new ArrayList<String>();
		for (int minutes = 0; minutes < 60; minutes += interval) {
			sBuilder.append(String.format("%02d", minutes));
			datesItems.add(sBuilder.toString());
			sBuilder.delete(0, 2);
		}
		return datesItems;
	}

	/*
	 * @parse mMinDate and mMaxDate parsed to a list of every day's mDate in
	 * format "MM月dd日"
	 */
	private List<String> generateCalenderDate(final Calendar mMinDate, final Calendar mMaxDate) {
		// Adds one entry per day from mMinDate while the day is before mMaxDate, giving ten days,
		// with "现在" first when that mode is on. Days before now plus two days get "MM月dd日" and a
		// 今天 or 明天 suffix from the DAY_OF_YEAR distance. Later days show month, day and weekday.
		// All formats use Clock.timeZoneId.
		Calendar date = (Calendar) mMinDate.clone();
		SimpleDateFormat expectedFormat = new SimpleDateFormat("MM月dd日 E", Locale.CHINA);
		expectedFormat.setTimeZone(TimeZone.getTimeZone(Clock.timeZoneId));
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone(Clock.timeZoneId));
		List<String> dateItems = new ArrayList<String>();
		
		if(isCanServeImmediately){
			dateItems.add(new String("现在"));
		}
		Calendar dayBeforeTomorrowDate=(Calendar)mCurrentDate.clone();
		dayBeforeTomorrowDate.add(Calendar.DATE, 2); 
		while (date.compareTo(mMaxDate) == -1) {
			if(date.compareTo(dayBeforeTomorrowDate)== -1){
				int distance = date.get(Calendar.DAY_OF_YEAR)-mCurrentDate.get(Calendar.DAY_OF_YEAR);
				// Across a year end, with current 31 Dec (day 365) and date 1 Jan (day 1), the
				// distance is 1-365=-364; adding 365 gives 1, which is 明天.
				if (distance < 0) {
					// 跨年
					distance += mCurrentDate.getActualMaximum(Calendar.DAY_OF_YEAR);
				}
				dateItems.add(simpleDateFormat.format(date.getTime())+getDescByDistanceToCurrentDay(distance));
			}else{
				dateItems.add(expectedFormat.format(date.getTime()));
			}
			date.add(Calendar.DATE, 1);
		}
		return dateItems;
	}

	/**
	 * Maps a day distance of 0, 1 or 2 to a space plus 今天, 明天 or 后天; any other distance gives an
	 * empty suffix.
	 */
	private String getDescByDistanceToCurrentDay(int distanceToCurrentDay){
		String desc="";
		switch(distanceToCurrentDay){
		case 0:
			desc=" "+"今天";
			break;
		case 1:
			desc=" "+"明天";
			break;
		case 2:
			desc=" "+"后天";
			break;
			default:
				break;
		}
		return desc;
	}

    /*
     * @parse Calendar type into the day's start time in seconds
     */
	private int getStartOfDay(Calendar cl) {
		// Returns the epoch seconds of midnight on cl's day, cast to int.
		Calendar temp = (Calendar) cl.clone();
		temp.set(Calendar.HOUR_OF_DAY, 0);
		temp.set(Calendar.MINUTE, 0);
		temp.set(Calendar.SECOND, 0);
		temp.set(Calendar.MILLISECOND,0);
		long timeInMilli = temp.getTime().getTime();
		return (int) (timeInMilli / 1000);
	}

    /**
     * Compares year, month and day of month in the device's default time zone, because it uses
     * Calendar.getInstance, not Clock.timeZoneId.
     */
    private static boolean areSameDay(long timeInMillisOne,long timeInMillisTwo){
    	Calendar dayOne = Calendar.getInstance(), dayTwo = Calendar.getInstance();
    	dayOne.setTimeInMillis(timeInMillisOne);//设置dayOne时间
    	dayTwo.setTimeInMillis(timeInMillisTwo);//设置dayTwo时间
		return dayOne.get(Calendar.YEAR) == dayTwo.get(Calendar.YEAR) && dayOne.get(Calendar.MONTH) == dayTwo.get(Calendar.MONTH)
				&& dayOne.get(Calendar.DAY_OF_MONTH) == dayTwo.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * True when the first instant falls on the calendar day after the second; add rolls over
	 * months and years, for example 31 Dec to 1 Jan.
	 */
	private static boolean isTomorrow(long timeInMillisOne,long timeInMillisTwo){
    	Calendar dayOne = Calendar.getInstance(), dayTwo = Calendar.getInstance();
		dayOne.setTimeInMillis(timeInMillisOne);//设置dayOne时间
		dayTwo.setTimeInMillis(timeInMillisTwo);//设置dayTwo时间
		dayTwo.add(Calendar.DATE, 1);//dayTwo的次日
		return dayOne.get(Calendar.YEAR) == dayTwo.get(Calendar.YEAR) && dayOne.get(Calendar.MONTH) == dayTwo.get(Calendar.MONTH)
				&& dayOne.get(Calendar.DAY_OF_MONTH) == dayTwo.get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * 需求:显示方式按照天-小时-分
	 * 当日:今天-小时-分
	 * 次日:明天-小时-分
	 * */
	public  static String[] getTimeFormat(Calendar calendar) {
		// Clock.formatTime takes seconds. For today or tomorrow, relative to Clock time, the text
		// up to and including the first "-" is replaced by 今天 or 明天 and two spaces; other days
		// keep Clock's text.
		String time = Clock.formatTime(calendar.getTimeInMillis() / 1000);
		String splitTime = "";
		long timeInMillis = Clock.getCalendar().getTimeInMillis();
		if(areSameDay(calendar.getTimeInMillis(),timeInMillis)){
			splitTime = time.substring(time.indexOf("-") + 1, time.length());
			time = "今天"+"  " + splitTime;
		}else if(isTomorrow(calendar.getTimeInMillis(),timeInMillis)){
			splitTime = time.substring(time.indexOf("-") + 1, time.length());
			time = "明天" + "  "+splitTime;
		}
		return new String[]{time,String.valueOf(calendar.getTimeInMillis()/1000)};
	}
	
     //对选择好的设置值进行回调
	public interface OnTimeWheelDialogDissmiss{
		/**
		 * The arguments are 100 for a booked time or 200 for now, then the display text, then the
		 * epoch seconds as a string.
		 */
		void onTimeWheelDialogDissmiss(int orderTimeOrServeImmediately,String keyDatetimeToServiceOrOrder,String keyDatetimeToServiceOrOrderMinute);
	}
	
	/**
	 * Returns the dialog's own instance, so a caller's changes alter the range the checks use.
	 */
	public Calendar getMinDate(){
		return mMinDate;
	}
	
	public void setmOnTimeWheelDialogDissmiss(OnTimeWheelDialogDissmiss mOnTimeWheelDialogDissmiss){
		this.mOnTimeWheelDialogDissmiss=mOnTimeWheelDialogDissmiss;
	}
}
