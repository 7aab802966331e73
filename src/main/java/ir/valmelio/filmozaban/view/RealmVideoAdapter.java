package ir.valmelio.filmozaban.view;

import android.content.Context;

import ir.valmelio.filmozaban.R;
import ir.valmelio.filmozaban.model.ListVideoObj;

import java.util.ArrayList;

/**
 * The grid screens' adapter (favourites, a category, search results): a VideoAdapter with the grid
 * item layout.
 */
public class RealmVideoAdapter extends VideoAdapter {

    /**
     * The type is passed on but VideoAdapter does not keep it. Only the grid item layout sets this
     * adapter apart.
     */
    public RealmVideoAdapter(Context context, int type, ArrayList<ListVideoObj> items) {
        super(context, type, R.layout.video_grid_item, items);
    }
}
