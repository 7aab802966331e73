// Stand-in for the RefreshRecyclerView library's entry point: starts the setup of a list.
package space.sye.z.library.manager;

import android.support.v7.widget.RecyclerView;

public class RecyclerViewManager {
    public static RefreshRecyclerAdapterManager with(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        return new RefreshRecyclerAdapterManager(adapter, layoutManager);
    }
}
