/*
 * Checks the search dialog's query. When the query passes, it hides the keyboard and runs the
 * search 200 milliseconds later through NewSearchRunnable. That runnable reads the input, spinner
 * and values held in this listener.
 */
package ir.valmelio.filmozaban;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * The show button of the search screen's search dialog.
 */
class NewSearchClickListener implements View.OnClickListener {
    final SearchActivity activity;
    final EditText input;
    final ArrayList values;
    final Spinner spinner;

    NewSearchClickListener(SearchActivity activity, EditText input, ArrayList values, Spinner spinner) {
        this.activity = activity;
        this.input = input;
        this.values = values;
        this.spinner = spinner;
    }

    @Override
    public void onClick(final View view) {
        // Only queries of 3 to 49 characters pass. For example, "ab" or an empty field shows the
        // toast instead of searching.
        if(input.getText().length()>2 && input.getText().length()<50) {
            // Hide keyboard
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            // The delay lets the keyboard close before the runnable dismisses the dialog.
            view.postDelayed(new NewSearchRunnable(this), 200);

        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.empty_userpass), Toast.LENGTH_SHORT).show();
        }
    }
}
