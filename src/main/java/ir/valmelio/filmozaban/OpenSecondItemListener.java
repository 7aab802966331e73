/*
 * Starts PartActivity with the title and getCat value of menu entry 1 as the "title" and "type"
 * extras. The entry is read at click time, so the list must still hold two entries then.
 */
package ir.valmelio.filmozaban;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class OpenSecondItemListener implements View.OnClickListener {

    final Context context;

    OpenSecondItemListener(Context context){
        this.context=context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, PartActivity.class);
        intent.putExtra("title", MenuFragment.menuItems.get(1).getTitle());
        intent.putExtra("type", MenuFragment.menuItems.get(1).getCat());
        context.startActivity(intent);
    }

}
