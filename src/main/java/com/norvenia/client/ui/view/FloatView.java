/*
 * Floating debug overlay, placed in a WindowManager window, that lists recent network requests
 * with their responses. The constructor registers a callback on RequestBase: each request adds an
 * entry with a waiting placeholder, and each response replaces the entry for the same URL with
 * indented text. Both paths go through notifyChange, which sorts the shared list, trims it and
 * refreshes the adapter. Touches on the image drag the window, a tap toggles between an icon and
 * the expanded list, and every change is pushed back into the caller's params object through
 * updateViewLayout.
 */
package com.norvenia.client.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.network.RequestBase;
import com.norvenia.client.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class FloatView extends RelativeLayout {
    /**
     * Expanded window height in pixels, and also the gap that updateViewSize keeps above the
     * bottom of the screen.
     */
    private static final int HEIGHT = 500;
    /**
     * notifyChange trims the list while its size is at least this value, so the list holds at most
     * four entries.
     */
    private static final int MAXCOUNT = 5;
    /**
     * Side length in pixels of the collapsed window, used both to shrink it and to place it
     * against an edge.
     */
    private final int mPx;
    private final DisplayMetrics metrics;
    private final WindowManager.LayoutParams mWmParams;
    private RecyclerView recyclerView;
    private FloatAdapter mAdapter;
    private ImageView imageView;
    private Vector<PrintMode> mList = new Vector<>();
    /**
     * Raw screen point where a drag on the image began; a zero in either coordinate means no drag
     * is active.
     */
    private float mTouchStartX;
    private float mTouchStartY;
    private WindowManager mWm;

    public FloatView(Context context, WindowManager.LayoutParams wmParams, int resid, WindowManager wm, int px) {
        super(context);
        metrics = new DisplayMetrics();
        mWm = wm;
        mPx = px;
        // 获得手机屏幕信息
        mWm.getDefaultDisplay().getMetrics(metrics);

        LayoutInflater flater = LayoutInflater.from(context);
        View view = flater.inflate(R.layout.item_float_view, this);
        recyclerView = view.findViewById(R.id.recyclerView);
        imageView = view.findViewById(R.id.image);
        if (imageView != null) imageView.setImageResource(resid);
        mWmParams = wmParams;
        mAdapter = new FloatAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        RequestBase.setOnGetRequestInfoListener(new OnGetRequestInfoListener() {
            @Override
            public void getRequestInfo(String url, String param) {
                mList.add(new PrintMode(System.currentTimeMillis(), url, param, "wait....."));
                notifyChange(mList);
            }

            @Override
            public void getResponseInfo(String url, String response) {
                // Only the first entry with this URL is updated; because the list is kept newest
                // first, that is the latest request to the URL. The entry keeps its original time,
                // so its place in the sort does not change.
                for (int i = 0; i < mList.size(); i++) {
                    PrintMode printMode = mList.get(i);
                    if (url.equals(printMode.url)) {
                        mList.set(i, new PrintMode(printMode.time, printMode.url, printMode.request, format(response)));
                        break;
                    }
                }
                notifyChange(mList);
                recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * Returns 0 for a null context; otherwise it converts dp to pixels using the context's display
     * density.
     */
    public static float dp2Px(Context context, float dp) {
        if (context == null) return 0;
        TypedValue typedValue = new TypedValue();
        return typedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Breaks lines after every opening brace, opening bracket and comma, and before every closing
     * one, indenting with one tab per level; quotes are not tracked. Example: {"a":1} becomes {,
     * newline, tab "a":1, newline, }.
     */
    public static String format(String inputString) {
        StringBuffer jsonForMatStr = new StringBuffer();
        int level = 0;
        for (int index = 0; index < inputString.length(); index++)//将字符串中的字符逐个按行输出
        {
            // A level above 0 means an opening brace has already been appended, so the buffer is
            // never empty when its last char is read.
            char c = inputString.charAt(index);

            // level greater than 0, and jsonForMatStr last char is \n， need to append indent space。
            if (level > 0 && '\n' == jsonForMatStr.charAt(jsonForMatStr.length() - 1)) {
                jsonForMatStr.append(getLevelStr(level));
            }
            switch (c) {
                case '{':
                case '[':
                    jsonForMatStr.append(c + "\n");
                    level++;
                    break;
                case ',':
                    jsonForMatStr.append(c + "\n");
                    break;
                case '}':
                case ']':
                    // A negative level caused by unbalanced input gives no indent, because
                    // getLevelStr then loops zero times.
                    jsonForMatStr.append("\n");
                    level--;
                    jsonForMatStr.append(getLevelStr(level));
                    jsonForMatStr.append(c);
                    break;
                default:
                    jsonForMatStr.append(c);
                    break;
            }
        }
        return jsonForMatStr.toString();
    }

    /**
     * 返回指定级别的缩进字符
     */
    private static String getLevelStr(int level) {
        StringBuffer levelStr = new StringBuffer();
        for (int levelI = 0; levelI < level; levelI++) {
            levelStr.append("\t");
        }
        return levelStr.toString();
    }

    /**
     * Sorts newest first, then removes entries from the tail, which drops the oldest. Example: a
     * fifth request makes the size 5, and one removal brings it back to 4.
     */
    private void notifyChange(List<PrintMode> datas) {
        Collections.sort(datas, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                PrintMode l1 = (PrintMode) o1;
                PrintMode l2 = (PrintMode) o2;
                return (int) (l2.time - l1.time);
            }
        });
        if (null != datas) {
            while (datas.size() >= MAXCOUNT) {
                datas.remove(datas.size() - 1);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void updatePostion() {
        mWmParams.windowAnimations = 16;
        mWm.updateViewLayout(this, mWmParams);
    }

    /**
     * Places the window against the right edge: x is the screen width minus the new width, so the
     * full-width size gives x = 0. y is clamped so the window top sits at least HEIGHT pixels
     * above the screen bottom.
     */
    private void updateViewSize(int width, int height) {
        mWmParams.width = width;
        mWmParams.height = height;
        mWmParams.x = metrics.widthPixels - width;
        if (mWmParams.y >= metrics.heightPixels - HEIGHT) {
            mWmParams.y = metrics.heightPixels - HEIGHT;
        }
        updatePostion();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getRawX();
        final float y = event.getRawY();
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        float dx = location[0];
        float dy = location[1];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only when the press lands strictly inside the image's on-screen
                // bounds, which are compared with raw coordinates.
                if (x > dx && x < dx + imageView.getWidth() && y > dy && y < dy + imageView.getHeight()) {
                    mTouchStartX = x;
                    mTouchStartY = y;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchStartX == 0 || mTouchStartY == 0) break;
                // Puts the window's left edge half an image width to the left of the finger, and
                // its top one image height above the finger.
                mWmParams.x = (int) x - imageView.getWidth() + imageView.getWidth() / 2;
                mWmParams.y = (int) y - imageView.getHeight();
                mWm.updateViewLayout(this, mWmParams);
                break;
            case MotionEvent.ACTION_UP:
                if (mTouchStartX == 0 || mTouchStartY == 0) {
                    mTouchStartX = 0;
                    mTouchStartY = 0;
                    break;
                }
                // An up event at exactly the start point counts as a tap: it expands the window to
                // full width by HEIGHT or collapses it to the mPx square.
                if (mTouchStartX == x && mTouchStartY == y) {
                    if (recyclerView.getVisibility() == View.GONE) {
                        recyclerView.setVisibility(View.VISIBLE);
                        updateViewSize(metrics.widthPixels, HEIGHT);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        updateViewSize(mPx, mPx);
                    }
                } else {
                    // After a drag, a collapsed window snaps to the right edge when released past
                    // the screen's middle, and to the left edge otherwise.
                    if (recyclerView.getVisibility() == View.GONE) {
                        if (x > metrics.widthPixels / 2)
                            mWmParams.x = metrics.widthPixels - mPx;
                        else
                            mWmParams.x = 0;
                        updatePostion();
                    }
                }
                mTouchStartX = 0;
                mTouchStartY = 0;
                break;
        }
        return super.onTouchEvent(event);
    }

    private class PrintMode {
        public long time;
        public String url;
        public String request;
        public String response;

        public PrintMode(long time, String url, String request, String response) {
            this.time = time;
            this.url = url;
            this.request = request;
            this.response = response;
        }
    }

    private class FloatAdapter extends RecyclerView.Adapter<MyHolder> {
        private SimpleDateFormat sdf = new SimpleDateFormat("HH时mm分ss秒");

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            PrintMode mode = mList.get(position);
            // Shows one request parameter per line, so a=1&b=2 becomes a=1 and b=2 on separate
            // lines.
            String[] params = mode.request.split("&");
            StringBuilder builder = new StringBuilder();
            for (String i : params) {
                builder.append(i + "\n");
            }
            holder.time.setText(sdf.format(new Date(mode.time)));
            holder.tvUrl.setText(mode.url);
            holder.param.setText(builder.toString());
            holder.tvResponse.setText(CommonUtils.toDisplayText(mode.response));
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_response, parent, false);
            return new MyHolder(view);
        }
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView param;
        TextView tvUrl;
        TextView tvResponse;

        public MyHolder(View itemView) {
            super(itemView);
            time =  itemView.findViewById(R.id.time);
            param = itemView.findViewById(R.id.param);
            tvUrl = itemView.findViewById(R.id.tvUrl);
            tvResponse = itemView.findViewById(R.id.tvResponse);
        }
    }

    /**
     * The overlay pairs a request with its response by matching the URL.
     */
    public interface OnGetRequestInfoListener {
        void getRequestInfo(String url, String param);

        void getResponseInfo(String url, String response);
    }
}
