// Stand-in for the RefreshRecyclerView library's setup helper: binds the adapter, layout manager and load-more listener.
package space.sye.z.library.manager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import space.sye.z.library.RefreshRecyclerView;
import space.sye.z.library.listener.OnLoadMoreListener;
import space.sye.z.library.listener.OnPullDownListener;

public class RefreshRecyclerAdapterManager {
    private final RecyclerView.Adapter<?> adapter;
    private final RecyclerView.LayoutManager layoutManager;
    private RecyclerMode mode;
    private OnLoadMoreListener loadMoreListener;

    RefreshRecyclerAdapterManager(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    public RefreshRecyclerAdapterManager setMode(RecyclerMode mode) {
        this.mode = mode;
        return this;
    }

    // This stand-in shows no header (the callers pass null).
    public RefreshRecyclerAdapterManager addHeaderView(View view) {
        return this;
    }

    // This stand-in has no pull-down (the callers pass null and use a SwipeRefreshLayout).
    public RefreshRecyclerAdapterManager setOnPullDownListener(OnPullDownListener listener) {
        return this;
    }

    public RefreshRecyclerAdapterManager setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    public void into(RefreshRecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        if (mode == RecyclerMode.BOTTOM) {
            recyclerView.setLoadMoreListener(loadMoreListener);
        }
    }
}
