/*
 * Opens PartActivity for a top-level menu entry that has no children and a non-empty cat, passing
 * its title and cat as extras.
 */
package ir.valmelio.filmozaban;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

class MenuGroupClickListener implements ExpandableListView.OnGroupClickListener{
    final MenuFragment fragment;
    MenuGroupClickListener(MenuFragment fragment){this.fragment=fragment;}

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if(parent.getExpandableListAdapter().getChildrenCount(groupPosition)==0
                &&!MenuFragment.menuItems.get(groupPosition).getCat().equals("")){
            Intent i = new Intent(fragment.context,PartActivity.class);
            i.putExtra("title", MenuFragment.menuItems.get(groupPosition).getTitle());
            i.putExtra("type",MenuFragment.menuItems.get(groupPosition).getCat());
            fragment.context.startActivity(i);
        }
        // Returning false lets the list view run its default handling, so groups with children
        // still expand and collapse.
        return false;
    }
}
