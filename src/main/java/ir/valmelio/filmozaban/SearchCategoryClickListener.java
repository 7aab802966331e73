/*
 * Rebuilds the search dialog's two parallel lists, display names and category codes, from the menu
 * items loaded by MenuFragment, then opens the dialog. When no menu items are loaded, the lists
 * are left empty and no dialog appears.
 */
package ir.valmelio.filmozaban;

import android.view.View;

/**
 * The search screen's search button: lists the categories and opens the search dialog.
 */
class SearchCategoryClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchCategoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.typeNames.clear();
        activity.typeTitles.clear();
        if (MenuFragment.menuItems.size() > 0) {
            // The first entry pairs an all-sections name with the code "0", which keeps both lists
            // aligned by index.
            activity.typeNames.add("تمامی بخش ها");
            activity.typeTitles.add("0");
            for(int i=0; i<MenuFragment.menuItems.size(); i++) {
                // A top-level item is listed only if it has no subcategories and a non-empty code.
                // Its subcategory titles and codes are appended in matching order either way.
                if (MenuFragment.menuItems.get(i).getSub_cat().size() < 1) {
                    if(MenuFragment.menuItems.get(i).getCat().length()>0) {
                        activity.typeNames.add(MenuFragment.menuItems.get(i).getTitle());
                        activity.typeTitles.add(MenuFragment.menuItems.get(i).getCat());
                    }
                }
                activity.typeNames.addAll(MenuFragment.menuItems.get(i).getSub_title());
                activity.typeTitles.addAll(MenuFragment.menuItems.get(i).getSub_cat());
            }
            activity.showSearchDialog(activity.typeNames, activity.typeTitles);
        }
    }
}
