/*
 * Binds the views of a PersonCenterActivity layout into the activity's fields, and wires six
 * clickable views to its single onClick(View) handler. The constructor looks up each id in a
 * source view and casts it to the field's type. For each clickable id it also keeps the view in a
 * private field here. unbind later walks the same fields to clear the activity's references and
 * detach every listener. Construction must come before unbind, and unbind works only once.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.ForScrollViewList;

public class PersonCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private PersonCenterActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. Four of them
   * (ib_contact, balance, userscore, coupons) have no matching field on the activity.
   */
  private View viewRlToPersonInfo;

  private View viewBack;

  private View viewBalance;

  private View viewUserscore;

  private View viewIbContact;

  private View viewCoupons;

  @UiThread
  public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found. The layout must already be set, because each lookup is required and fails when
    // the id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception carrying the quoted description if the id is
    // absent. For the typed form it also throws if the view is of another class.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ForScrollViewList.class);
    target.develop = Utils.findRequiredView(source, R.id.develop, "field 'develop'");
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhoneNum'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'ivVipLevel'", ImageView.class);
    // rl_toPersonInfo is bound both as a field and as a click source. The description names both
    // uses, so a failed lookup reports each.
    view = Utils.findRequiredView(source, R.id.rl_toPersonInfo, "field 'rlToPersonInfo' and method 'onClick'");
    target.rlToPersonInfo = Utils.castView(view, R.id.rl_toPersonInfo, "field 'rlToPersonInfo'", RelativeLayout.class);
    viewRlToPersonInfo = view;
    // Each click goes through a debouncing listener to the one onClick(View). That method must
    // tell the sources apart by the view passed in, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvVipLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_label1, "field 'tvVipLabel1'", TextView.class);
    target.tvVipLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_label2, "field 'tvVipLabel2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.llVipStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_vip_status_bar, "field 'llVipStatusBar'", LinearLayout.class);
    target.ivNewMessage = Utils.findRequiredViewAsType(source, R.id.iv_new_message, "field 'ivNewMessage'", ImageView.class);
    target.ivIm = Utils.findRequiredViewAsType(source, R.id.iv_im, "field 'ivIm'", ImageView.class);
    // From here on, ids are bound only for clicks. Nothing is stored on the activity, so the
    // private field is the sole reference used later to detach the listener.
    view = Utils.findRequiredView(source, R.id.ib_contact, "method 'onClick'");
    viewIbContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance, "method 'onClick'");
    viewBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userscore, "method 'onClick'");
    viewUserscore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupons, "method 'onClick'");
    viewCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCenterActivity target = this.target;
    // Guards against a double unbind. target is cleared on the next line, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's hold on the view tree. Any code that touches
    // these fields after unbinding sees null.
    target.mLv = null;
    target.develop = null;
    target.mTvPhoneNum = null;
    target.scroll = null;
    target.tvUsername = null;
    target.ivVipLevel = null;
    target.rlToPersonInfo = null;
    target.rlRoot = null;
    target.tvVipLabel1 = null;
    target.tvVipLabel2 = null;
    target.back = null;
    target.ivSetting = null;
    target.llVipStatusBar = null;
    target.ivNewMessage = null;
    target.ivIm = null;

    // Each anonymous listener captures target, so it is removed here and the views stop holding a
    // path back to the activity.
    viewRlToPersonInfo.setOnClickListener(null);
    viewRlToPersonInfo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIbContact.setOnClickListener(null);
    viewIbContact = null;
    viewBalance.setOnClickListener(null);
    viewBalance = null;
    viewUserscore.setOnClickListener(null);
    viewUserscore = null;
    viewCoupons.setOnClickListener(null);
    viewCoupons = null;
  }
}
