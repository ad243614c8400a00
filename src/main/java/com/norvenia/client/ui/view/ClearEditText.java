/*
 * Keeps the clear icon in the right compound-drawable slot only while the field is focused and
 * non-empty, checking again on every text change and focus change. A touch released over the icon
 * area at the right edge empties the field and is consumed; every other touch goes to EditText.
 */
package com.norvenia.client.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.norvenia.client.R;
import com.norvenia.client.mode.SimpleTextChangeListener;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text; tapping the
 * icon empties the field.
 */
public class ClearEditText extends EditText {

	private Drawable clearDrawable;

	public ClearEditText(Context context) {
		super(context);
		init();
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		clearDrawable = getResources().getDrawable(R.drawable.login_icon_close);
		// The bounds must be set here, because setCompoundDrawables draws a drawable at the bounds
		// it already has.
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
		updateClearIcon();
		addTextChangedListener(new SimpleTextChangeListener() {
			@Override
			public void afterTextChanged(Editable s) {
				updateClearIcon();
			}
		});
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateClearIcon();
	}

	private void updateClearIcon() {
		// The superclass constructor may set text before clearDrawable exists.
		if (clearDrawable == null) {
			return;
		}
		Drawable[] drawables = getCompoundDrawables();
		Drawable right = isFocused() && length() > 0 ? clearDrawable : null;
		// The left, top and bottom drawables are kept; only the right slot changes.
		setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A non-null right drawable means the icon is showing. The hit area begins one icon width
		// left of the right padding: with width 300, padding 10 and icon 40, any x of 250 or more
		// counts.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}
}
