// Stand-in for the RefreshRecyclerView library's list: a RecyclerView that asks for more items at its end.
package space.sye.z.library;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import space.sye.z.library.listener.OnLoadMoreListener;

public class RefreshRecyclerView extends RecyclerView {
    private boolean loading;

    public RefreshRecyclerView(Context context) {
        super(context);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Calls the listener once when the last item is shown, and not again until onRefreshCompleted() ends that load.
    public void setLoadMoreListener(final OnLoadMoreListener listener) {
        addOnScrollListener(new OnScrollListener() {
            // RecyclerView also calls this with (0, 0) after a layout that changes the items shown.
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                if (!loading && last != NO_POSITION && last == getAdapter().getItemCount() - 1) {
                    loading = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    // Ends a load, so that reaching the last item asks for more again.
    public void onRefreshCompleted() {
        loading = false;
    }
}
