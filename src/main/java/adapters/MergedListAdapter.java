/*
 * Joins several list adapters into one list, with each adapter's rows following those of the
 * adapter added before it. Every position-based method walks the adapters in order. It subtracts
 * each adapter's count until the position falls inside one, then asks that adapter using the local
 * position. View types are shifted in the same walk, so the list view never hands one adapter a
 * row that another adapter built.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * One list made of several adapters, shown one after another in the order they were added.
 */
public class MergedListAdapter extends BaseAdapter {
    /**
     * The order of this list is the row order. Adapters are only ever appended.
     */
    private final ArrayList<ListAdapter> adapters = new ArrayList<ListAdapter>();

    public void addAdapter(ListAdapter adapter) {
        this.adapters.add(adapter);
        // Adding an adapter changes the total count, so the list view must read its counts again.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (ListAdapter adapter : this.adapters) {
            count += adapter.getCount();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Example: with adapters of 2 and 3 rows, position 3 is not below 2, so it becomes 1 and
        // is item 1 of the second adapter.
        for (ListAdapter adapter : this.adapters) {
            if (position < adapter.getCount()) {
                return adapter.getItem(position);
            }
            position -= adapter.getCount();
        }
        // Reached only when the position is at or past the total count.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the merged position.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        int count = 0;
        for (ListAdapter adapter : this.adapters) {
            count += adapter.getViewTypeCount();
        }
        // A list view needs at least one view type, even when no adapter has been added.
        return Math.max(count, 1);
    }

    // Each adapter's view types follow those of the adapters before it, so rows are only recycled
    // within the adapter that made them.
    @Override
    public int getItemViewType(int position) {
        int offset = 0;
        for (ListAdapter adapter : this.adapters) {
            if (position < adapter.getCount()) {
                int type = adapter.getItemViewType(position);
                // Negative types such as IGNORE_ITEM_VIEW_TYPE pass through unshifted. Example: if
                // the first adapter has 2 view types, type 0 of the second adapter becomes 2.
                return type < 0 ? type : offset + type;
            }
            position -= adapter.getCount();
            offset += adapter.getViewTypeCount();
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (ListAdapter adapter : this.adapters) {
            if (position < adapter.getCount()) {
                return adapter.getView(position, convertView, parent);
            }
            position -= adapter.getCount();
        }
        return null;
    }
}
