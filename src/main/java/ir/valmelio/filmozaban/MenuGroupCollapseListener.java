/*
 * Collapse hook for the menu list; it keeps the fragment reference but does nothing when a group
 * closes.
 */
package ir.valmelio.filmozaban;

import android.widget.ExpandableListView;

class MenuGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener{
    final MenuFragment fragment;
    MenuGroupCollapseListener(MenuFragment fragment){this.fragment=fragment;}

    @Override
    public void onGroupCollapse(int groupPosition) {
    }
}
