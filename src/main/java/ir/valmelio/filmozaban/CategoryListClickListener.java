package ir.valmelio.filmozaban;

import android.view.View;

class CategoryListClickListener implements View.OnClickListener {
    final MainActivity activity;

    CategoryListClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both lists are cleared first so repeated clicks do not stack duplicates; when the menu
        // is empty, the dialog is not shown at all.
        this.activity.typeList.clear();
        this.activity.valueList.clear();
        if (MenuFragment.menuItems.size() > 0) {
            this.activity.typeList.add("تمامی بخش ها");
            this.activity.valueList.add("0");
            for (int i = 0; i < MenuFragment.menuItems.size(); i++) {
                // A top-level item is added as its own entry only when it has no sub-categories
                // and a non-empty cat; its sub-titles and sub-cats are appended either way.
                if (MenuFragment.menuItems.get(i).getSub_cat().size() < 1 && MenuFragment.menuItems.get(i).getCat().length() > 0) {
                    this.activity.typeList.add(MenuFragment.menuItems.get(i).getTitle());
                    this.activity.valueList.add(MenuFragment.menuItems.get(i).getCat());
                }
                this.activity.typeList.addAll(MenuFragment.menuItems.get(i).getSub_title());
                this.activity.valueList.addAll(MenuFragment.menuItems.get(i).getSub_cat());
            }
            this.activity.showSearchDialog(this.activity.typeList, this.activity.valueList);
        }
    }
}
