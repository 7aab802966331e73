/*
 * Expand hook for the menu list; it holds the fragment but takes no action when a group opens.
 */
package ir.valmelio.filmozaban;

import android.widget.ExpandableListView;

class MenuGroupExpandListener implements ExpandableListView.OnGroupExpandListener{
    final MenuFragment fragment;
    MenuGroupExpandListener(MenuFragment fragment){this.fragment=fragment;}

    @Override
    public void onGroupExpand(int groupPosition) {
    }
}
