/*
 * Tells the user an order has extra charges. initView builds a title from the OrderCoast bill
 * entries and shows the order time plus the first and last addresses from its point list; the
 * button hands control to the OnClickOk listener. The OrderCoast is kept from construction, so its
 * lists are read when initView runs, and onCreate widens the window to 90 percent of the display
 * width.
 */
package com.norvenia.client.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.BillInfo;
import com.norvenia.client.mode.OrderCoast;
import com.norvenia.client.ui.base.FastDialog;

import java.util.List;

public class DialogExtraCharges extends FastDialog {

    private OnClickOk listener;
    private OrderCoast orderCoast;

    public DialogExtraCharges(Context context, OrderCoast orderCoast, OnClickOk listener) {
        super(context, R.layout.dialog_extra_charges, true);
        this.listener = listener;
        this.orderCoast = orderCoast;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow  =getWindow();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值


        // For example, a 1080-pixel display gives a width of 972; the height keeps the window's
        // current setting.
        lp.width = (int) (d.getWidth() * 0.9); // 宽度为屏幕90%
        dialogWindow.setAttributes(lp);

    }

    @Override
    protected void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        TextView time = (TextView) findViewById(R.id.time);
        TextView start = (TextView) findViewById(R.id.start);
        LinearLayout end = (LinearLayout) findViewById(R.id.end);
        List<BillInfo> list = orderCoast.billInfo;
        // This is the base text, and each matching bill entry appends its label, its amount and
        // the yuan unit, in list order.
        String str = "您当前有一个订单产生";
        if (list != null) {
            // Only codes "75" and "20" add text, each with its own fee label, and other codes or
            // entries with an empty amount are skipped. For example, entries 75 with "30" and 20
            // with "5" give the base text, then the first label with 30元, then the second label
            // with 5元.
            for (BillInfo info : list) {
                //线路变更费
                if ("75".equals(info.getBillCode())) {
                    if (!TextUtils.isEmpty(info.getBillMount())) {
                        str += "行程变更费" + info.getBillMount() + "元";
                    }
                } else if ("20".equals(info.getBillCode())) {
                    if (!TextUtils.isEmpty(info.getBillMount())) {
                        str += "等待费" + info.getBillMount() + "元";
                    }
                }

            }
        }
        title.setText(str);
        time.setText("下单时间: " + orderCoast.orderTime);
        List<BRPoi> poiList = orderCoast.poiList;
        // An empty point list leaves the start view with its layout text.
        if (poiList.size() > 0) {
            start.setText("发货地: " + poiList.get(0).getDeliverAddress());
        }
        // A line is added to end only when there are two or more points, as a new TextView holding
        // the last point's address. With three or more, the multi-destination suffix is appended,
        // so four points show the fourth address plus the suffix; with exactly one point, end
        // stays empty.
        if (poiList.size() > 1) {
            TextView tv = new TextView(getContext());
            tv.setTextSize(14);
            tv.setMaxLines(1);
            tv.setTextColor(getContext().getResources().getColor(R.color.text_sub));
            //多个收货地的话取后一个
            String address = "收货地: " + poiList.get(poiList.size() - 1).getDeliverAddress();
            tv.setText(poiList.size() > 2 ? address + "(多收货地)" : address);

            end.addView(tv);
        }
        Button re_order = (Button) findViewById(R.id.next_step_main);
        re_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, the button neither reports anything nor closes the dialog.
                if (listener != null) {
                    listener.onOk();
                    dismiss();
                }
            }
        });

        ImageView close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public interface OnClickOk {
        void onOk();
    }
}
