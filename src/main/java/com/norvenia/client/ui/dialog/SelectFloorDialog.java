/*
 * Shows a full-screen bottom popup listing floor names, and reports the tapped name and its
 * position to an OnFloorItemClick callback. showFloorDialog gets the names from getFloorNames,
 * rebuilds the shared items list, and builds the popup. The popup's FloorAdapter and its item
 * click handler both read that list. The instance keeps the inflater, popup and items between
 * calls, so the adapter relies on showFloorDialog having set the inflater first.
 */
package com.norvenia.client.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvenia.client.R;

import java.util.ArrayList;
import java.util.List;

public class SelectFloorDialog {
    private LayoutInflater layoutInflater;
    private PopupWindow popupWindow;
    /**
     * Rebuilt on every showFloorDialog call; each entry keeps its position in the name list as its
     * index.
     */
    private List<PopWindowItem> items = new ArrayList<>();

    public void showFloorDialog(final Activity activity, int type, final OnFloorItemClick listener) {
        layoutInflater = activity.getLayoutInflater();
        final List<String> floor = getFloorNames(type);
        // With no name list, nothing is built or shown and the listener is never called.
        if (floor == null) {
            return;
        }
        int size = floor.size();
        items.clear();
        for (int i = 0; i < size; i++) {
            items.add(new PopWindowItem(floor.get(i), i));
        }
        View content = layoutInflater.inflate(R.layout.layout_floor_dialog, null, false);

        ListView listView = (ListView) content.findViewById(R.id.listview);
        FloorAdapter adapter = new FloorAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The range check keeps a position outside the list from reaching items.get; the
                // popup closes whether or not an item was reported.
                if (position >= 0 && items.size() > position) {
                    PopWindowItem item = items.get(position);
                    listener.onItemClick(item.text, item.index);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹窗展开和关闭动画
        popupWindow.setAnimationStyle(R.style.contact_popup_anim_bottom);
        popupWindow.setFocusable(true);
        // A touch on the backdrop view closes the popup; returning false leaves the event
        // unconsumed.
        content.findViewById(R.id.back_bg).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return false;
            }
        });
        if (!popupWindow.isShowing()) {
            // The activity's layout must contain a view with id home_root, which anchors the popup
            // at the bottom centre of the window.
            View rootview = activity.findViewById(R.id.home_root);
            popupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            popupWindow.dismiss();
        }
    }

    public static List<String> getFloorNames(int type) {
        return null;
    }

    class FloorAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public PopWindowItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the id argument in the click handler carries nothing;
            // only the position identifies the item.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Reuses a recycled row and its cached ViewHolder when the ListView offers one, and
            // inflates a new row only when convertView is null.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.layout_floor_dialog_item, null);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String text = getItem(position).text;
            viewHolder.nameText.setText(text);
            return convertView;
        }

        class ViewHolder {
            TextView nameText;
        }
    }

    /**
     * Pairs a displayed name with its position in the name list; that position is passed back as
     * the callback's index.
     */
    class PopWindowItem {
        public String text;
        public int index;

        public PopWindowItem(String text, int index) {
            this.text = text;
            this.index = index;
        }
    }

    public interface OnFloorItemClick {
        void onItemClick(String content, int index);
    }
}
