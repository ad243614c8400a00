/*
 * Shows a bottom-anchored wheel picker over a list of strings, with a title and ok and cancel
 * buttons. At creation the list is copied into an array for the wheel's adapter, and tapping a
 * wheel item makes it the current one. Ok closes the dialog and reports the current wheel text and
 * its index to the OnFloorItemClick listener; cancel only closes it. The title, items and listener
 * are fixed by the constructor.
 */
package com.norvenia.client.newlevel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.dialog.SelectFloorDialog;
import com.norvenia.client.ui.view.wheel.OnWheelClickedListener;
import com.norvenia.client.ui.view.wheel.WheelView;
import com.norvenia.client.ui.view.wheel.adapters.ArrayWheelAdapter;

import java.util.List;

/**
 * Bottom wheel picker over a list of texts (floors, volumes); confirming reports the text and its
 * index.
 */
public class NewSelectFloorWheelDialog extends Dialog {

    private final String title;
    private final List<String> items;
    private final SelectFloorDialog.OnFloorItemClick listener;

    public NewSelectFloorWheelDialog(Context context, String title, List<String> items, SelectFloorDialog.OnFloorItemClick listener) {
        super(context);
        this.title = title;
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before content is set; requesting it after
        // setContentView throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_select_floor_wheel_dialog);
        Window window = getWindow();
        // A transparent window background lets the layout's own background show, and bottom
        // gravity with full width docks the dialog to the bottom edge.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ((TextView) findViewById(R.id.tv_title)).setText(title);
        final WheelView wheel = (WheelView) findViewById(R.id.wheel);
        // The wheel shows exactly the items given; an empty list gives an empty wheel.
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(getContext(), items.toArray(new String[0]));
        adapter.setItemResource(R.layout.time_wheel_item);
        adapter.setItemTextResource(R.id.time_wheel_item_text);
        wheel.setViewAdapter(adapter);
        wheel.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheelView, int itemIndex) {
                // Makes a tap, not only a scroll, change the current item that ok reports.
                wheelView.setCurrentItem(itemIndex);
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                int index = wheel.getCurrentItem();
                // Guards against an index past the end of the list; for example an index of 0 with
                // an empty list fails this check, and no callback runs.
                if (index < items.size()) {
                    // Both the text and its position are reported, so the caller can map the index
                    // back to its own data.
                    listener.onItemClick(items.get(index), index);
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
