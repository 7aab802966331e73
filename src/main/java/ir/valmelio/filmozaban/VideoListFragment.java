/*
 * Paged vertical video list with pull-to-refresh and load-more. onCreateView binds static views
 * and attaches a VideoAdapter on the static items list through RecyclerViewManager in bottom mode
 * with LoadMoreListener. It also hooks up the retry button and the swipe layout. The instance
 * field page is reset or incremented by onRefresh, ListRefreshClickListener and LoadMoreListener
 * before each DataLoader call, and needsReload is the shared flag that stops load-more.
 */
package ir.valmelio.filmozaban;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ir.valmelio.filmozaban.model.ListVideoObj;
import ir.valmelio.filmozaban.ref.ConnectivityChecker;
import ir.valmelio.filmozaban.ref.DataLoader;
import ir.valmelio.filmozaban.view.VideoAdapter;

import java.util.ArrayList;

import space.sye.z.library.RefreshRecyclerView;
import space.sye.z.library.manager.RecyclerMode;
import space.sye.z.library.manager.RecyclerViewManager;

public class VideoListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public static RefreshRecyclerView recyclerView;
    public static VideoAdapter adapter;
    public static ArrayList<ListVideoObj> items = new ArrayList<>();
    /**
     * Index of the last page requested, starting at 0; package-private so the listeners can reset
     * and increment it.
     */
    int page = 0;
    public static RelativeLayout cnBox;
    public static ProgressBar progressBar;
    Button refreshButton;
    public static SwipeRefreshLayout swipeRefresh;
    /**
     * Static flag checked by LoadMoreListener; while it is true, load-more requests nothing. It is
     * cleared on view creation, on swipe refresh and on retry.
     */
    public static Boolean needsReload = false;

    public VideoListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View myFragment = inflater.inflate(R.layout.fragment_part3, container, false);
        progressBar = (ProgressBar) myFragment.findViewById(R.id.loading_progress);
        progressBar.setVisibility(View.VISIBLE);
        cnBox = (RelativeLayout) myFragment.findViewById(R.id.cn_box);
        refreshButton = (Button) myFragment.findViewById(R.id.refresh_cn);
        recyclerView = (RefreshRecyclerView) myFragment.findViewById(R.id.recycler_view);

        needsReload = false;
        // The adapter is built with code 3 and the video_list_item row layout on the shared items
        // list.
        adapter = new VideoAdapter(getActivity(), 3, R.layout.video_list_item, items);
        RecyclerViewManager.with(adapter, new LinearLayoutManager(getActivity()))
                .setMode(RecyclerMode.BOTTOM)
                .addHeaderView(null)
                .addHeaderView(null)
                .setOnPullDownListener(null)
                .setOnLoadMoreListener(new LoadMoreListener(this))
                .into(recyclerView, myFragment.getContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        refreshButton.setOnClickListener(new ListRefreshClickListener(this));

        swipeRefresh = (SwipeRefreshLayout) myFragment.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.btnColor);

        // If offline at creation, the progress bar gives way to the connection box. No load is
        // started in this method in either case.
        if (!ConnectivityChecker.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.GONE);
            cnBox.setVisibility(View.VISIBLE);
        }

        return myFragment;
    }

    /**
     * Swipe refresh resets needsReload and page to 0, then loads page "0" with method code 5, the
     * same code LoadMoreListener uses for later pages.
     */
    @Override
    public void onRefresh() {
        needsReload = false;
        page = 0;
        new DataLoader().loadData(getActivity(), 5, MainActivity.userPhone, "", "",
                String.valueOf(MainActivity.limit), "0", "");
    }
}
