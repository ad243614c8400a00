// Stand-in for zrc.widget.BrListViewAdapter: a list adapter inflating one row layout, with an item click listener.
package zrc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

public abstract class BrListViewAdapter extends BaseAdapter {
    /** The context rows are inflated with. */
    protected Context context;
    private final int layoutRes;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public BrListViewAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public abstract Object getItemAt(int position);

    public abstract int getDataCount();

    /** Binds the data at position into the row view (inflated from the layout) and returns it. */
    public abstract View getRowView(int position, View convertView, ViewGroup parent);

    /** Row id. */
    public abstract long getRowId(int position);

    /** Sets the listener for row clicks. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return getDataCount();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return getRowId(position);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        final View row = getRowView(position, convertView, parent);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onItemClick((AdapterView<?>) parent, row, position, getRowId(position));
            }
        });
        return row;
    }
}
