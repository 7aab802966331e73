/*
 * Grid of videos kept in a local Realm store. When online, onCreateView empties the stored
 * VideoItem rows and starts a DataLoader load with method code 4. loadFromRealm, run on every
 * resume, copies each stored VideoItem into the static items list the adapter shows. The views and
 * lists are static and shared with RealmRefreshClickListener.
 */
package ir.valmelio.filmozaban;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import io.realm.RealmResults;

import ir.valmelio.filmozaban.b.VideoItem;
import ir.valmelio.filmozaban.model.ListVideoObj;
import ir.valmelio.filmozaban.ref.ConnectivityChecker;
import ir.valmelio.filmozaban.ref.DataLoader;
import ir.valmelio.filmozaban.view.RealmVideoAdapter;

import java.util.ArrayList;

public class RealmGridFragment extends Fragment{

	public static RecyclerView recyclerView;
	public static RealmVideoAdapter adapter;
	public static ArrayList<ListVideoObj> items = new ArrayList<>();
	public static RelativeLayout cnBox;
	public static ProgressBar progressBar;
	public static ArrayList<VideoItem> realmItems = new ArrayList<>();
	Button refreshButton;

	public RealmGridFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View myFragment = inflater.inflate(R.layout.fragment_part4, container, false);
		progressBar = (ProgressBar) myFragment.findViewById(R.id.loading_progress);
		progressBar.setVisibility(View.VISIBLE);
		cnBox = (RelativeLayout) myFragment.findViewById(R.id.cn_box);
		refreshButton = (Button) myFragment.findViewById(R.id.refresh_cn);
		recyclerView = (RecyclerView) myFragment.findViewById(R.id.recycler_view);

		// The column count is the screen width in dp divided by 140, truncated: 360dp gives 2 and
		// 600dp gives 4. The default of 2 is kept only if reading the metrics throws.
		int spanCount = 2;
		try {
			DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
			int widthPixels = displayMetrics.widthPixels;
			float dpWidth = widthPixels / displayMetrics.density;
			spanCount = (int) (dpWidth / 140);
		} catch (Exception e) {
		}

		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
		recyclerView.setLayoutManager(layoutManager);
		// The decoration is given a span of 1, so every item counts as column 0. Its left, right
		// and bottom offsets are each dpToPx(1), and only position 0 gets a top offset.
		recyclerView.addItemDecoration(new GridSpacingDecoration(this, 1, dpToPx(1), true));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		adapter = new RealmVideoAdapter(myFragment.getContext(), 4, items);
		recyclerView.setAdapter(adapter);

		if (ConnectivityChecker.isNetworkAvailable(getActivity())) {
			progressBar.setVisibility(View.VISIBLE);
			cnBox.setVisibility(View.GONE);
			recyclerView.setVisibility(View.GONE);
			// Realm writes must run inside a transaction; this one deletes every stored VideoItem
			// row before the load starts.
			MainActivity.realm.beginTransaction();
			MainActivity.realm.delete(VideoItem.class);
			MainActivity.realm.commitTransaction();
			new DataLoader().loadData(getActivity(), 4, MainActivity.userPhone, "", "", "", "", "");
		} else {
			progressBar.setVisibility(View.GONE);
			cnBox.setVisibility(View.VISIBLE);
		}

		refreshButton.setOnClickListener(new RealmRefreshClickListener(this));

		return myFragment;
	}

	/**
	 * Converts dp to whole pixels for the current density, rounding to the nearest: 1dp is 2px at
	 * density 2.0 and also 2px at 1.5.
	 */
	private int dpToPx(int dp){
		Resources r = getResources();
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Clears and refills items in place from every stored VideoItem, then notifies the adapter.
	 * Fields map one to one, except a fixed 1 after the title and two empty strings at the end.
	 * Visibility of progressBar, cnBox and recyclerView is left unchanged.
	 */
	public static void loadFromRealm(Context context) {
		items.clear();
		RealmResults<VideoItem> posts = MainActivity.realm.where(VideoItem.class).findAll();
		for (int i = 0; i < posts.size(); i++) {
			items.add(new ListVideoObj(posts.get(i).getId(), posts.get(i).getTitle(), 1,
					posts.get(i).getCategory(), posts.get(i).getSubtitle(), posts.get(i).getImage(),
					posts.get(i).getUrl(), posts.get(i).getDescription(),
					posts.get(i).getQuality(), posts.get(i).getDirector(),
					posts.get(i).getActors(), posts.get(i).getDuration(),
					"", ""));
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads from Realm each time the fragment resumes, so rows stored while it was paused
		// appear.
		loadFromRealm(getActivity());
	}
}
