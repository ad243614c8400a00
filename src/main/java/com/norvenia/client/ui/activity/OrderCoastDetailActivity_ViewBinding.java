/*
 * Binds the views of an order cost detail screen to fields of its activity and sends clicks from
 * six views to the activity's single onClick method, using ButterKnife's lookup helpers. The
 * constructor finds each view by id in a source view tree, casts it to the field's type and stores
 * it on the target. The clickable views are also kept here so that unbind can detach their
 * listeners. unbind may be called only once, after construction, and it sets to null all twenty
 * fields it assigned, so the activity must not use those views afterwards.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class OrderCoastDetailActivity_ViewBinding implements Unbinder {
    /**
     * Stays set from construction until unbind; null means the bindings are already cleared.
     */
    private OrderCoastDetailActivity target;

    /**
     * Holds the six clickable views only so unbind can remove their listeners; the back, wait cost
     * detail and price detail views have no field on the activity.
     */
    private View rightButtonView;
    private View questionView;
    private View payView;
    private View backButtonView;
    private View waitCostDetailView;
    private View priceDetailView;

    @UiThread
    public OrderCoastDetailActivity_ViewBinding(OrderCoastDetailActivity target) {
        // Searches the window's decor view, so ids are looked up across the whole activity layout;
        // the content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderCoastDetailActivity_ViewBinding(final OrderCoastDetailActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view has another type; the quoted text
        // names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
        View view;
        // Each clickable view is found once as a plain View, so the same object is cast into the
        // field and also receives the listener.
        view = Utils.findRequiredView(source, R.id.common_right_button, "field 'mBtnRightTitle' and method 'onClick'");
        target.mBtnRightTitle = Utils.castView(view, R.id.common_right_button, "field 'mBtnRightTitle'", TextView.class);
        rightButtonView = view;
        // The debouncing listener ignores a click that arrives before the main thread has
        // processed the previous debounced click, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All six listeners call the same onClick, so the activity has to branch on the
                // clicked view's id; a new clickable id needs a case there too.
                target.onClick(clickedView);
            }
        });
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
        target.mDisconnectNetworkRoot = Utils.findRequiredViewAsType(source, R.id.ll_app_disconnect_network_retry, "field 'mDisconnectNetworkRoot'", LinearLayout.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
        target.cancelTips_text = Utils.findRequiredViewAsType(source, R.id.cancelTips, "field 'cancelTips_text'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.price_detail_layout = Utils.findRequiredViewAsType(source, R.id.price_detail_layout, "field 'price_detail_layout'", LinearLayout.class);
        target.extar_charge_layout = Utils.findRequiredViewAsType(source, R.id.extar_charge_layout, "field 'extar_charge_layout'", LinearLayout.class);
        target.wait_cost = Utils.findRequiredViewAsType(source, R.id.wait_cost, "field 'wait_cost'", TextView.class);
        target.wait_cost_value = Utils.findRequiredViewAsType(source, R.id.wait_cost_value, "field 'wait_cost_value'", TextView.class);
        target.over_cost = Utils.findRequiredViewAsType(source, R.id.over_cost, "field 'over_cost'", TextView.class);
        target.over_cost_detail = Utils.findRequiredViewAsType(source, R.id.over_cost_detail, "field 'over_cost_detail'", TextView.class);
        target.over_cost_value = Utils.findRequiredViewAsType(source, R.id.over_cost_value, "field 'over_cost_value'", TextView.class);
        target.value_total = Utils.findRequiredViewAsType(source, R.id.value_total, "field 'value_total'", TextView.class);
        target.wait_cost_layout = Utils.findRequiredViewAsType(source, R.id.wait_cost_layout, "field 'wait_cost_layout'", LinearLayout.class);
        target.over_cost_layout = Utils.findRequiredViewAsType(source, R.id.over_cost_layout, "field 'over_cost_layout'", LinearLayout.class);
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.question, "field 'question' and method 'onClick'");
        target.question = Utils.castView(view, R.id.question, "field 'question'", TextView.class);
        questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
        target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // This view only needs a listener and has no field, so it is not cast and the error text
        // names only the method.
        view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'onClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.wait_cost_detail, "method 'onClick'");
        waitCostDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_detail, "method 'onClick'");
        priceDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Releases the view fields and the listeners that capture the activity, so the activity is no
     * longer referenced through its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderCoastDetailActivity target = this.target;
        // A second call throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a failure part way through still makes later
        // calls throw instead of running again.
        this.target = null;

        target.mTitle = null;
        target.mBtnRightTitle = null;
        target.mLv = null;
        target.mDisconnectNetworkRoot = null;
        target.mRootView = null;
        target.cancelTips_text = null;
        target.layout = null;
        target.price_detail_layout = null;
        target.extar_charge_layout = null;
        target.wait_cost = null;
        target.wait_cost_value = null;
        target.over_cost = null;
        target.over_cost_detail = null;
        target.over_cost_value = null;
        target.value_total = null;
        target.wait_cost_layout = null;
        target.over_cost_layout = null;
        target.bottom_layout = null;
        target.question = null;
        target.pay = null;

        // The anonymous listeners hold the final target, so removing them stops these views from
        // keeping the activity alive; each listener is removed before its reference is dropped.
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
        questionView.setOnClickListener(null);
        questionView = null;
        payView.setOnClickListener(null);
        payView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        waitCostDetailView.setOnClickListener(null);
        waitCostDetailView = null;
        priceDetailView.setOnClickListener(null);
        priceDetailView = null;
    }
}
