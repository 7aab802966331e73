// Stand-in for the RefreshRecyclerView library's setup helper: binds the adapter, layout manager and load-more listener.
package space.sye.z.library.d;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import space.sye.z.library.RefreshRecyclerView;

public class c_2 {
    private final RecyclerView.Adapter<?> adapter;
    private final RecyclerView.LayoutManager layoutManager;
    private b_2 mode;
    private space.sye.z.library.c.c_2 loadMoreListener;

    private c_2(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    public static c_2 a(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        return new c_2(adapter, layoutManager);
    }

    public c_2 a(b_2 mode) {
        this.mode = mode;
        return this;
    }

    // A header or footer view; this stand-in shows none (the callers pass null).
    public c_2 a(View view) {
        return this;
    }

    // A pull-down refresh listener; this stand-in has no pull-down (the callers pass null and use a SwipeRefreshLayout).
    public c_2 b(SwipeRefreshLayout.OnRefreshListener listener) {
        return this;
    }

    public c_2 a(space.sye.z.library.c.c_2 listener) {
        this.loadMoreListener = listener;
        return this;
    }

    public void a(RefreshRecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        if (mode == b_2.BOTTOM) {
            recyclerView.setLoadMoreListener(loadMoreListener);
        }
    }
}
