/*
 * Abstract base dialog that inflates a given layout in onCreate and applies one cancelable flag to
 * both back-key and outside-touch cancelling. It then binds ButterKnife and hands off to the
 * subclass's initView. The binding is released when the window detaches and restored when it
 * attaches again, so a reshown dialog still has bound views.
 */
package com.norvenia.client.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvenia.client.R;

/**
 *
 * 快速dialog基类
 */
public abstract class FastDialog extends Dialog {
 protected   Context context;
    private int layoutId;
   private  boolean cancelable;



    private Unbinder unbinder;

    /**
     * 初始化dialog视图
     */
    protected abstract void initView();


    /**
     * 构造方法
     */
    public FastDialog(Context context, int layoutId, boolean cancelable) {
        // Uses the fast_dialog_theme style; the other constructor takes the theme from the caller.
        super(context, R.style.fast_dialog_theme);
        this.context = context;
        this.layoutId = layoutId;
        this.cancelable = cancelable;
    }

    /**
     * 构造方法
     */
    public FastDialog(Context context, int layoutId, int theme, boolean cancelable) {
        super(context, theme);
        this.context = context;
        this.layoutId = layoutId;
        this.cancelable = cancelable;
    }



    /**
     * 重写系统自带的oncreate事件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        // Binding must follow setContentView and come before initView, so subclasses can use bound
        // fields there.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    /**
     * 重写系统自带的onDetachedFromWindow事件，用于释放资源
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 重新显示时恢复视图绑定
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips binding on the first attach after onCreate, when unbinder is already set.
        if (unbinder == null) unbinder = ButterKnife.bind(this);
    }
}
