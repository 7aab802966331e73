package ir.valmelio.filmozaban;

import android.content.Intent;

class StartSearchRunnable implements Runnable {
    final SearchSubmitClickListener parent;

    StartSearchRunnable(SearchSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.searchDialog.dismiss();
        Intent searchIntent = new Intent(this.parent.activity, SearchActivity.class);
        // The spinner's selected position indexes typeCodes, so both must have the same length and
        // order.
        searchIntent.putExtra("type", (String) this.parent.typeCodes.get(this.parent.typeSpinner.getSelectedItemPosition()));
        searchIntent.putExtra("search", this.parent.searchText.getText().toString());
        searchIntent.putExtra("type_t", this.parent.typeSpinner.getSelectedItem().toString());
        this.parent.activity.startActivity(searchIntent);
    }
}
