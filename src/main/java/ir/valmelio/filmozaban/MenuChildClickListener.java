/*
 * Opens PartActivity for a tapped sub-category in the menu, reading title and type from the static
 * MenuFragment.menuItems at the same group and child indices.
 */
package ir.valmelio.filmozaban;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

class MenuChildClickListener implements ExpandableListView.OnChildClickListener{
    final MenuFragment fragment;
    MenuChildClickListener(MenuFragment fragment){this.fragment=fragment;}

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Children whose sub_cat is empty open nothing.
        if(!MenuFragment.menuItems.get(groupPosition).getSub_cat().get(childPosition).equals("")) {
            Intent i = new Intent(fragment.context, PartActivity.class);
            i.putExtra("title", MenuFragment.menuItems.get(groupPosition).getSub_title().get(childPosition).toString());
            i.putExtra("type", MenuFragment.menuItems.get(groupPosition).getSub_cat().get(childPosition).toString());
            fragment.context.startActivity(i);
        }
        // Returning false reports the click as unhandled to the list view.
        return false;
    }
}
