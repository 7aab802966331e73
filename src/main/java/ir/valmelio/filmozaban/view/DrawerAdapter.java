/*
 * Feeds a ListView with one row per string in items. It inflates drawer_row only when no recycled
 * view is passed, and it sets the text and the arrow on every bind. items and arrows are parallel
 * arrays read at the same position, so arrows needs an entry for each item.
 */
package ir.valmelio.filmozaban.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.valmelio.filmozaban.R;

/**
 * The side drawer's rows: each item's text with its arrow. No caller gives icons, so they are not
 * kept.
 */
public class DrawerAdapter extends BaseAdapter {
    Context context;
    String[] items;
    int[] arrows;

    public DrawerAdapter(Context context, String[] items, int[] icons, int[] arrows) {
        this.context = context;
        this.items = items;
        this.arrows = arrows;
    }

    @Override
    public int getCount() {
        // The count follows items alone, so every index from 0 to items.length - 1 must also exist
        // in arrows.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is, so each bind below must reset both its text and
            // its arrow.
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.row_text)).setText(items[position]);
        ((ImageView) convertView.findViewById(R.id.row_arrow)).setImageResource(arrows[position]);
        return convertView;
    }
}
