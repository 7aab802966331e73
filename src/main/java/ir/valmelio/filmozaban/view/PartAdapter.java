/*
 * Group ids and child ids are just their positions, and hasStableIds is false, so an id does not
 * stay with its item when items changes. Group rows come from menu_group_row and child rows from
 * menu_child_row; both layouts contain a row_text view, and each is inflated only when no recycled
 * view is passed. sub_title is a raw list, so a child's text is taken through toString().
 */
package ir.valmelio.filmozaban.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import ir.valmelio.filmozaban.R;
import ir.valmelio.filmozaban.model.MenuObj;

import java.util.ArrayList;

/**
 * The category menu: groups are the menu items, children their subcategory titles. A group with
 * no children is a category of its own (MenuGroupClickListener opens it).
 */
public class PartAdapter extends BaseExpandableListAdapter {
    Context context;
    ArrayList<MenuObj> items;

    public PartAdapter(Context context, ArrayList<MenuObj> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The size of the raw sub_title list; sub_cat is parallel to it, so child i's category id
        // is element i of sub_cat.
        return items.get(groupPosition).getSub_title().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the raw list element; getChildView turns it into text with toString().
        return items.get(groupPosition).getSub_title().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they cannot follow an item across changes to the list.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.menu_group_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.row_text)).setText(items.get(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.menu_child_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.row_text)).setText(getChild(groupPosition, childPosition).toString());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so the list's child-click listener receives each subcategory
        // tap.
        return true;
    }
}
