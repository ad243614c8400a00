/*
 * Fills the twenty view fields of an AddFeedbackActivity from views found by id, and nulls them
 * again on unbind. ButterKnife.bind(activity), which AddFeedbackActivity.onCreate calls right
 * after setContentView, reaches the two-argument constructor with the window's decor view as the
 * root. unbind clears the stored target first and throws IllegalStateException when it is already
 * null, so each binding can be released only once.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class AddFeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Assigned in the constructor and cleared by unbind; a null value means the binding has
     * already been released.
     */
    private AddFeedbackActivity target;

    @UiThread
    public AddFeedbackActivity_ViewBinding(AddFeedbackActivity target) {
        // Uses the window's decor view as the root that contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFeedbackActivity_ViewBinding(AddFeedbackActivity target, View source) {
        this.target = target;

        // The ids must match the activity's layout; a missing id, or a view of another class,
        // makes construction throw with the field's name in the message, and any fields assigned
        // before that point stay set.
        target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvUnreadRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_unread_red_point, "field 'tvUnreadRedPoint'", TextView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rbType1 = Utils.findRequiredViewAsType(source, R.id.rb_type1, "field 'rbType1'", RadioButton.class);
        target.rbType2 = Utils.findRequiredViewAsType(source, R.id.rb_type2, "field 'rbType2'", RadioButton.class);
        target.rbType3 = Utils.findRequiredViewAsType(source, R.id.rb_type3, "field 'rbType3'", RadioButton.class);
        target.rbType4 = Utils.findRequiredViewAsType(source, R.id.rb_type4, "field 'rbType4'", RadioButton.class);
        target.rbType5 = Utils.findRequiredViewAsType(source, R.id.rb_type5, "field 'rbType5'", RadioButton.class);
        target.llTypes = Utils.findRequiredViewAsType(source, R.id.ll_types, "field 'llTypes'", LinearLayout.class);
        target.llLable = Utils.findRequiredViewAsType(source, R.id.ll_lable, "field 'llLable'", LinearLayout.class);
        target.edtSuggest = Utils.findRequiredViewAsType(source, R.id.edtSuggest, "field 'edtSuggest'", EditText.class);
        target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tvWords'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        // rdgTypes is bound as a LinearLayout, not a RadioGroup, which is why the activity keeps a
        // single type checked by its own listeners.
        target.rdgTypes = Utils.findRequiredViewAsType(source, R.id.rdg_types, "field 'rdgTypes'", LinearLayout.class);
        // This is the scroll view that the activity scrolls to the top once, after its first
        // layout.
        target.sclContent = Utils.findRequiredViewAsType(source, R.id.scl_content, "field 'sclContent'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFeedbackActivity target = this.target;
        // Reads the target into a local first, so it can be cleared before the view fields while
        // still being used to reach them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference, so code in the activity that touches these fields after
        // unbind gets null.
        target.ivCenter = null;
        target.tvCenter = null;
        target.ivLeft = null;
        target.tvUnreadRedPoint = null;
        target.llLeft = null;
        target.tvLeft = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rbType1 = null;
        target.rbType2 = null;
        target.rbType3 = null;
        target.rbType4 = null;
        target.rbType5 = null;
        target.llTypes = null;
        target.llLable = null;
        target.edtSuggest = null;
        target.tvWords = null;
        target.btnSubmit = null;
        target.rdgTypes = null;
        target.sclContent = null;
    }
}
