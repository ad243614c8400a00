/*
 * Connects each annotated view field of the confirmation Activity to its layout view, and clears
 * those fields again. The constructors look up every view by id under a root view and assign it to
 * the Activity field. unbind() sets every field back to null and can run only once per binding.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class OfficeRelocationConfirmActivity_ViewBinding implements Unbinder {
	@UiThread
	public OfficeRelocationConfirmActivity_ViewBinding(OfficeRelocationConfirmActivity target) {
		// With no root given, lookups start from the window's decor view, so setContentView must
		// already have run.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public OfficeRelocationConfirmActivity_ViewBinding(OfficeRelocationConfirmActivity target, View source) {
		// Stored so that unbind() can later find and clear the same Activity.
		this.target = target;

		// Each lookup is required. The quoted field name is used in the error raised when the id
		// is missing or the view is not of the requested class.
		target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
		target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
		target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
		target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
		target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
		target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
		target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
		target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
		target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
		target.llNotifactionBar = Utils.findRequiredViewAsType(source, R.id.ll_notifaction_bar, "field 'llNotifactionBar'", LinearLayout.class);
		target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
		target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
		// Only a plain View is needed here, so this lookup does no type cast.
		target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
		target.llAddress2 = Utils.findRequiredViewAsType(source, R.id.ll_address2, "field 'llAddress2'", LinearLayout.class);
		target.tvNotification1 = Utils.findRequiredViewAsType(source, R.id.tv_notification1, "field 'tvNotification1'", TextView.class);
		target.tvNotification2 = Utils.findRequiredViewAsType(source, R.id.tv_notification2, "field 'tvNotification2'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OfficeRelocationConfirmActivity target = this.target;
		// A second call fails here, because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// target is cleared before the fields are nulled, so an exception partway through still
		// counts as unbound.
		this.target = null;

		target.ivCenter = null;
		target.tvCenter = null;
		target.ivLeft = null;
		target.tvLeft = null;
		target.ivRight = null;
		target.tvRight = null;
		target.tvTime = null;
		target.tvAddress1 = null;
		target.tvAddress2 = null;
		target.etNote = null;
		target.tvLable1 = null;
		target.llNotifactionBar = null;
		target.btnSubmit = null;
		target.tvPhone = null;
		target.viewLine1 = null;
		target.llAddress2 = null;
		target.tvNotification1 = null;
		target.tvNotification2 = null;
	}

	/**
	 * Non-null only between construction and unbind().
	 */
	private OfficeRelocationConfirmActivity target;
}
