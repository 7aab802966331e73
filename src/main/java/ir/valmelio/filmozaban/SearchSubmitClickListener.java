package ir.valmelio.filmozaban;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

class SearchSubmitClickListener implements View.OnClickListener {
    final MainActivity activity;
    final EditText searchText;
    final ArrayList typeCodes;
    final Spinner typeSpinner;

    SearchSubmitClickListener(MainActivity activity, EditText searchText, ArrayList typeCodes, Spinner typeSpinner) {
        this.activity = activity;
        this.searchText = searchText;
        this.typeCodes = typeCodes;
        this.typeSpinner = typeSpinner;
    }

    @Override
    public void onClick(View v) {
        // Accepted queries have 3 to 49 characters; for example, "ab" (2 characters) or a
        // 50-character string shows the toast and stops.
        if (this.searchText.getText().length() <= 2 || this.searchText.getText().length() >= 50) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.empty_userpass), Toast.LENGTH_SHORT).show();
            return;
        }
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        // The search starts 200 ms later on the view's queue, after the keyboard-hiding call.
        v.postDelayed(new StartSearchRunnable(this), 200);
    }
}
