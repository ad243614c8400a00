/*
 * Shows a dialog, 90% of the screen width, listing the origin loading period, each destination
 * unloading period and an optional payment message. initView reads the ExtraDetail passed to the
 * constructor. It calls addTimePoint once per period; each call inflates a row with the clock
 * range and total duration and appends it to the origin or destination container. The index
 * argument links the two: -1 marks the origin row, 0 the first destination and larger values the
 * later ones, which decides the colour and visibility of the row's dot.
 */
package com.norvenia.client.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.mode.OrderCoast;
import com.norvenia.client.ui.base.FastDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ExtraDetailDialog extends FastDialog {
    private OrderCoast.ExtraDetail extraDetail;
    public ExtraDetailDialog(Context context,  OrderCoast.ExtraDetail extraDetail) {
        super(context, R.layout.layout_extra_detail_dialog, R.style.fast_transparent_dialog_theme, true);

        this.extraDetail = extraDetail;
    }

    @Override
    protected void initView() {

        View close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout install = (LinearLayout)findViewById(R.id.install_layout);
        LinearLayout load = (LinearLayout)findViewById(R.id.load_layout);
        // A null detail leaves both containers and the message view with their layout defaults.
        if(extraDetail != null){
            if(extraDetail.install != null){
                addTimePoint(install,  "发货地装货时间: ", extraDetail.install, -1);
            }

            List<OrderCoast.ExtraDetail.TimePoint> loadPoints = extraDetail.load;
            // Destination titles count from 1 while the index passed on starts at 0, so the second
            // stop is titled 收货地2 and gets index 1.
            if(loadPoints != null && loadPoints.size() > 0){
                int cnt = extraDetail.load.size();
                for (int i = 0; i < cnt; i++){
                    OrderCoast.ExtraDetail.TimePoint loadPoint = extraDetail.load.get(i);
                    addTimePoint(load,  "收货地" + (i+1) + "卸货时间: ", loadPoint, i);

                }
            }

            // The message view keeps its layout text when the message is null or empty.
            if(!TextUtils.isEmpty(extraDetail.extraPaymentModeMsg)){
                TextView text = (TextView)findViewById(R.id.text);
                text.setText(extraDetail.extraPaymentModeMsg);
            }

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = this.getWindow();
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE); // 获取屏幕宽、高用
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // getWidth() is in pixels, so a 1080-pixel-wide screen gives a 972-pixel dialog; the cast
        // drops any fraction.
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p);
    }

    private void addTimePoint( LinearLayout root, String title, OrderCoast.ExtraDetail.TimePoint time, int index){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout item = (LinearLayout)inflater.inflate(R.layout.item_extra_detail_dialog, null);
        TextView timeText = (TextView)item.findViewById(R.id.time_text);
        TextView timeTextSpace = (TextView)item.findViewById(R.id.time_text_space);
        ImageView point = (ImageView) item.findViewById(R.id.point);

        // start and end are taken as seconds and turned into milliseconds for Date; the 1000L
        // factor keeps the product in long arithmetic.
        long start = time.start * 1000L;
        long end = time.end * 1000L;
        String timeSpace = "";
        // Times are shown as HH:mm in a fixed GMT+8 zone whatever the device zone is, so a period
        // crossing midnight shows an end earlier than its start.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        timeSpace = sdf.format(new Date(start)) + "-"+  sdf.format( new Date(end));
        timeTextSpace.setText(timeSpace);
        // total is in seconds and is cut down to whole minutes: 5400 gives 90 minutes and 1 hour,
        // shown as 1小时30分钟, while 1800 gives 0 hours and stays 30分钟.
        int totalMin = time.total /60;
        int totalHour = totalMin / 60;

        String totalTime = "";
        totalTime = totalMin +"分钟";
        if(totalHour != 0){
            totalTime = totalHour + "小时" + totalMin%60 +"分钟";
        }
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        timeText.setText(title + totalTime);

        // The origin row gets a blue dot and the first destination a red one; later destinations
        // hide the dot with INVISIBLE, so the row still keeps the dot's space.
        if(index == -1){
            point.setVisibility(View.VISIBLE);
            point.setImageResource(R.drawable.shape_cirle_point_blue);
        } else if(index == 0){
            point.setVisibility(View.VISIBLE);
            point.setImageResource(R.drawable.shape_cirle_point_red);
        } else {
            point.setVisibility(View.INVISIBLE);
            point.setImageResource(R.drawable.shape_cirle_point_red);
        }
        root.addView(item);
    }

}
