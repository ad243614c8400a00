/*
 * Wires DeveloperModeActivity's six widget fields and eight click handlers to views in its layout,
 * and undoes both. The constructor looks up each view by id, fills the fields, and sets a listener
 * that calls the matching activity method. It keeps the clickable views in fields so unbind can
 * detach their listeners and drop every reference.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class DeveloperModeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so any later unbind call throws instead of touching views that are
   * already released.
   */
  private DeveloperModeActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; the activity has no
   * fields for them.
   */
  private View backView;

  private View saveView;

  private View sendView;

  private View webviewView;

  private View jsTextView;

  private View bannerView;

  private View scanView;

  private View operationUrlView;

  @UiThread
  public DeveloperModeActivity_ViewBinding(DeveloperModeActivity target) {
    // Looks views up under the window's decor view, so it only succeeds once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeveloperModeActivity_ViewBinding(final DeveloperModeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field name appears in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    target.mEtPort = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'mEtPort'", EditText.class);
    target.mRbOnLine = Utils.findRequiredViewAsType(source, R.id.rb_onLine, "field 'mRbOnLine'", RadioButton.class);
    target.mRbOnLineHttp = Utils.findRequiredViewAsType(source, R.id.rb_onLine_http, "field 'mRbOnLineHttp'", RadioButton.class);
    target.mRbOffLine = Utils.findRequiredViewAsType(source, R.id.rb_offLine, "field 'mRbOffLine'", RadioButton.class);
    target.mRbOffLine_int = Utils.findRequiredViewAsType(source, R.id.rb_offLine2, "field 'mRbOffLine_int'", RadioButton.class);
    // The local view variable is reused for every clickable view, and the field assignment right
    // after each lookup keeps that view for unbind.
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'back'");
    backView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a quick double tap runs the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.webview, "method 'openWebview'");
    webviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWebview();
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'send'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    view = Utils.findRequiredView(source, R.id.js_text, "method 'js_text'");
    jsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.js_text();
      }
    });
    view = Utils.findRequiredView(source, R.id.banner, "method 'banner'");
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.banner();
      }
    });
    // common_right_iv is the scan icon that onCreate makes visible. It gets only a click listener
    // here because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.common_right_iv, "method 'startScan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_operation_url, "method 'goto_operation_url'");
    operationUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goto_operation_url();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeveloperModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtPort = null;
    target.mRbOnLine = null;
    target.mRbOnLineHttp = null;
    target.mRbOffLine = null;
    target.mRbOffLine_int = null;

    // Each anonymous listener captures the target activity, so clearing them stops views that
    // outlive the activity from keeping it reachable.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    webviewView.setOnClickListener(null);
    webviewView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    jsTextView.setOnClickListener(null);
    jsTextView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    operationUrlView.setOnClickListener(null);
    operationUrlView = null;
  }
}
