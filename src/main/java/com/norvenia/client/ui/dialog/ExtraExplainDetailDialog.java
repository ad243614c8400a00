/*
 * Shows a dialog, 90% of the screen width, listing the price items of an OrderCoastDetail, with
 * one inflated row per item showing its title, description and value. initView walks detail.price
 * in order and calls addPriceItem for each item, asking for a divider on every row except the
 * last. A null detail or a null price list leaves the container empty.
 */
package com.norvenia.client.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.mode.OrderCoastDetail;
import com.norvenia.client.ui.base.FastDialog;

public class ExtraExplainDetailDialog extends FastDialog {

    private OrderCoastDetail detail;

    public ExtraExplainDetailDialog(Context context, OrderCoastDetail detail) {
        super(context, R.layout.layout_extra_detail_explain_dialog, R.style.fast_transparent_dialog_theme, true);

        this.detail = detail;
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

        LinearLayout content = (LinearLayout) findViewById(R.id.layout);
        if (detail != null && detail.price != null) {
            for (int i = 0; i < detail.price.size(); i++) {
                // needLine is false only for the last index, so three items show dividers under
                // the first two.
                addPriceItem(content, detail.price.get(i), i == detail.price.size() - 1 ? false : true);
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
        // Width is 90% of the display's pixel width, truncated to an int.
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p);
    }

    private void addPriceItem(LinearLayout layout, OrderCoastDetail.PriceItem item, boolean needLine) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_extra_detail_explan_dialog, null);
        TextView nameText = (TextView) root.findViewById(R.id.name);
        TextView descText = (TextView) root.findViewById(R.id.detail);
        TextView valueText = (TextView) root.findViewById(R.id.value);
        View line = root.findViewById(R.id.driver);
        nameText.setText(item.title);
        descText.setText(item.desc);
        // A non-empty number is shown with its unit appended, so number 3 with unit 元 gives 3元; a
        // null unit adds nothing.
        String value = item.number == null || "".equals(item.number) ? null
                : item.number + (item.unit == null ? "" : item.unit);
        // Only when number is null or empty does the value fall back to item.text; a null text
        // leaves the view blank.
        if (value == null || "".equals(value)) {
            value = item.text;
        }
        valueText.setText(value);
        layout.addView(root);

        // The last row hides its divider with GONE so it takes no space.
        if (needLine) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
    }
}
