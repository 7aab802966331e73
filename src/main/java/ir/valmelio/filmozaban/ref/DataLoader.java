/*
 * Drives one network request for a screen and pushes its result into static views and lists of the
 * app's activities and fragments. loadData records the context and a numeric listType, shows
 * loading views for the home type 0, and enqueues Retrofit calls whose callbacks, such as
 * MainVideoCallback, write parsed data back into this object's fields. On success a callback calls
 * bindData to show the content; on failure it sets status to 1 with errorMessage and calls
 * showResult, which reveals retry views for the same listType. stage counts finished parts of a
 * request, and refresh marks a first page so bindData replaces list contents instead of appending.
 */
package ir.valmelio.filmozaban.ref;

import android.content.Context;
import android.util.Log;
import android.view.View;

import retrofit2.Call;

import io.realm.Realm;

import ir.valmelio.filmozaban.DetailActivity;
import ir.valmelio.filmozaban.HomeFragment;
import ir.valmelio.filmozaban.MainActivity;
import ir.valmelio.filmozaban.MenuFragment;
import ir.valmelio.filmozaban.PartActivity;
import ir.valmelio.filmozaban.R;
import ir.valmelio.filmozaban.RealmGridFragment;
import ir.valmelio.filmozaban.SearchActivity;
import ir.valmelio.filmozaban.VideoListFragment;
import ir.valmelio.filmozaban.a.ApiClient;
import ir.valmelio.filmozaban.a.ApiService;
import ir.valmelio.filmozaban.model.ActionModel;
import ir.valmelio.filmozaban.model.ListVideoObj;
import ir.valmelio.filmozaban.model.MainVideoModel;
import ir.valmelio.filmozaban.model.MenuObj;
import ir.valmelio.filmozaban.model.VideoModel;
import ir.valmelio.filmozaban.view.PartAdapter;

import java.util.ArrayList;

public class DataLoader {
    /**
     * Replaced on each loadData call and read by the callbacks for string resources and for the
     * screens they update.
     */
    Context context;
    /**
     * Chooses the request in loadData and the screen that showResult and bindData touch: 0 home, 1
     * PartActivity, 2 SearchActivity, 3 and 8 DetailActivity, 4 RealmGridFragment, 5
     * VideoListFragment; 6, 7 and 9 are action requests answered by ActionCallback.
     */
    int listType;
    /**
     * 1 marks a failed request; showResult changes nothing unless it is 1, and loadData resets it
     * to 0 so a reused loader can request again after a failure.
     */
    int status;
    /**
     * Counts finished parts of the current request; loadData starts it at 0 for listType 0, which
     * waits for two parts, and at 1 for every other type.
     */
    int stage;
    /**
     * Text of the snackbar shown by showResult, always set from a string resource just before
     * status becomes 1.
     */
    String errorMessage = "";

    /**
     * Single-item values read by bindData: listType 3 uses detailText, detailTitle, detailImage
     * and detailLink, while listType 8 uses detailVideoId, detailExtra and detailSource.
     */
    String detailTitle;
    String detailText;
    String detailImage;
    String detailVideoId;
    String detailSource;
    String detailExtra;
    String detailLink;

    /**
     * Staging lists filled by the callbacks; bindData copies menuItems, sliderItems and videoItems
     * into the screens' own lists.
     */
    ArrayList<MenuObj> menuItems = new ArrayList<>();
    ArrayList<ListVideoObj> sliderItems = new ArrayList<>();
    ArrayList<ListVideoObj> row1Items = new ArrayList<>();
    ArrayList<ListVideoObj> row2Items = new ArrayList<>();
    ArrayList<ListVideoObj> videoItems = new ArrayList<>();
    ArrayList<ListVideoObj> row3Items = new ArrayList<>();

    /**
     * Set to true by MainVideoCallback when the server reports a higher version code; a new loader
     * starts at false.
     */
    Boolean updateAvailable = false;
    /**
     * Opened with Realm's default configuration when the loader is constructed, so Realm.init in
     * MyApplication must already have run.
     */
    Realm realm = Realm.getDefaultInstance();
    /**
     * Set by loadData for a first page; loadData never sets it back to false, so once true it
     * stays true for later loads on the same loader.
     */
    Boolean refresh = false;

    /**
     * values must hold at least six strings in the order key, cat, subCat, sortCase, offset, id,
     * or the indexing below throws before any request is sent; currentId reads values[1], the same
     * slot as cat.
     */
    public void loadData(Context context, int type, String ...values) {
        this.context = context;
        this.listType = type;
        status = 0;
        if (listType == 0) {
            stage = 0;
        } else {
            stage = 1;
        }
        String key = values[0];
        String cat = values[1];
        String subCat = values[2];
        String sortCase = values[3];
        String offset = values[4];
        String id = values[5];
        String currentId = values[1];
        // Example: offset "0" or "" marks a first page, so bindData for types 1, 2 and 5 clears
        // the old list before adding videoItems; offset "20" leaves refresh as it was.
        if (offset.equals("") || offset.equals("0")) {
            refresh = true;
        }
        // The home views are static fragment fields; if the first one touched is not yet set, the
        // exception is swallowed and the remaining views keep their state.
        try {
            if (listType == 0) {
                MenuFragment.progressBar.setVisibility(View.VISIBLE);
                MenuFragment.cnBox.setVisibility(View.GONE);
                MenuFragment.expandableList.setVisibility(View.GONE);
                HomeFragment.loadingBox.setVisibility(View.VISIBLE);
                HomeFragment.cnBox.setVisibility(View.GONE);
                HomeFragment.recyclerView.setVisibility(View.GONE);
                VideoListFragment.progressBar.setVisibility(View.VISIBLE);
                VideoListFragment.cnBox.setVisibility(View.GONE);
                VideoListFragment.recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {}
        try {
            String BASE_URL = "https://app-server.example/app/"+"filmozaban"+"/";
            // A new service is built from the fixed base address on every loadData call.
            ApiService service = ApiClient.createService(BASE_URL);
            Call<MainVideoModel> call = null;
            // Only the home type fetches the main page data, alongside the category request from
            // case 0, which is why stage starts at 0 for this type.
            if (listType == 0 && status == 0) {
                call = service.getMainVideos(key);
                call.enqueue(new MainVideoCallback(this));
            }
            Call<VideoModel> call1 = null;
            Call<ActionModel> call2 = null;
            // Cases 0 and 5 pass currentId, which equals cat, so they send the same request as
            // case 1 and default; only the screen later updated differs.
            if (status == 0) {
                switch (listType) {
                    case 0:
                        call1 = service.getCategoryVideos(key, currentId, sortCase, offset);
                        call1.enqueue(new VideoCallback(this));
                        break;
                    case 1:
                        call1 = service.getCategoryVideos(key, cat, sortCase, offset);
                        call1.enqueue(new VideoCallback(this));
                        break;
                    case 2:
                        call1 = service.getSortedCategoryVideos(key, cat, subCat, sortCase, offset);
                        call1.enqueue(new VideoCallback(this));
                        break;
                    case 3:
                        call1 = service.getVideoById(key, id);
                        call1.enqueue(new VideoCallback(this));
                        break;
                    case 4:
                        call1 = service.getWishlist(key);
                        call1.enqueue(new VideoCallback(this));
                        break;
                    case 5:
                        call1 = service.getCategoryVideos(key, currentId, sortCase, offset);
                        call1.enqueue(new VideoCallback(this));
                        break;
                    case 6:
                        call2 = service.updateView(key, id);
                        call2.enqueue(new ActionCallback(this));
                        break;
                    case 7:
                        call2 = service.updateLike(key, id);
                        call2.enqueue(new ActionCallback(this));
                        break;
                    case 8:
                        // The show request passes values[1] as its third argument, the same slot
                        // used as cat elsewhere.
                        call1 = service.getShowData(key, id, currentId);
                        call1.enqueue(new VideoCallback(this));
                        break;
                    case 9:
                        call2 = service.updateWishlist(key, id);
                        call2.enqueue(new ActionCallback(this));
                        break;
                    default:
                        call1 = service.getCategoryVideos(key, cat, sortCase, offset);
                        call1.enqueue(new VideoCallback(this));
                        break;
                }
            }
        } catch (Exception e) {
            // Building the service or enqueueing a call can throw; the failure is reported like a
            // lost connection, with the no-connection message and the retry views of the current
            // listType.
            errorMessage = context.getString(R.string.internet_connection_not_available);
            status = 1;
            showResult(context, 4);
        }
    }

    /**
     * Reveals retry or no-connection views and the errorMessage snackbar for the screen matching
     * listType, and only when status is 1.
     */
    public void showResult(Context context, int mode) {
        if (status == 1) {
            try {
                // Runs for every listType, so an unset HomeFragment adapter throws here and every
                // view change below is skipped and only logged.
                HomeFragment.adapter.notifyDataSetChanged();
                // listType 6, 7 and 9 match no branch, so for them only the home adapter refresh
                // above happens.
                if (listType == 0) {
                    MainActivity.showSnackbar(context, errorMessage);
                    MenuFragment.progressBar.setVisibility(View.GONE);
                    MenuFragment.cnBox.setVisibility(View.VISIBLE);
                    HomeFragment.loadingBox.setVisibility(View.GONE);
                    HomeFragment.cnBox.setVisibility(View.VISIBLE);
                    VideoListFragment.progressBar.setVisibility(View.GONE);
                    VideoListFragment.cnBox.setVisibility(View.VISIBLE);
                    // Stopping the swipe indicator lets the user pull to retry after the failure.
                    VideoListFragment.swipeRefresh.setRefreshing(false);
                }
                if (listType == 1) {
                    PartActivity.showSnackbar(context, errorMessage);
                    PartActivity.loadingProgress.setVisibility(View.GONE);
                    PartActivity.noConnectionBox.setVisibility(View.VISIBLE);
                    PartActivity.swipeRefresh.setRefreshing(false);
                }
                if (listType == 2) {
                    SearchActivity.showSnackbar(context, errorMessage);
                    SearchActivity.loadingProgress.setVisibility(View.GONE);
                    SearchActivity.noConnectionBox.setVisibility(View.VISIBLE);
                    SearchActivity.swipeRefresh.setRefreshing(false);
                }
                if (listType == 3) {
                    DetailActivity.showSnackbar(context, errorMessage);
                    DetailActivity.loadingProgress.setVisibility(View.GONE);
                    DetailActivity.refreshButton.setVisibility(View.VISIBLE);
                }
                if (listType == 4) {
                    RealmGridFragment.progressBar.setVisibility(View.GONE);
                    RealmGridFragment.cnBox.setVisibility(View.VISIBLE);
                }
                if (listType == 5) {
                    MainActivity.showSnackbar(context, errorMessage);
                    VideoListFragment.swipeRefresh.setRefreshing(false);
                }
                if (listType == 8) {
                    DetailActivity.loadingDialog.dismiss();
                    DetailActivity.showSnackbar(context, errorMessage);
                }
            } catch (Exception e) {
                Log.e("Error: ", "" + e);
            }
        }
    }

    /**
     * Shows fetched data on the screen matching listType and hides its loading and retry views.
     * mode 9 skips adding videoItems and instead sets PartActivity.loading, SearchActivity.loading
     * or VideoListFragment.needsReload. An exception from any unset static view ends the whole
     * method and is only logged, leaving later screens untouched.
     */
    public void bindData(Context context, int mode, int stage) {
        try {
            // MainVideoCallback calls this with mode 0 once stage reaches 2; mode 9 skips the
            // whole home branch.
            if (listType == 0 && mode!=9) {
                MenuFragment.progressBar.setVisibility(View.GONE);
                MenuFragment.cnBox.setVisibility(View.GONE);
                MenuFragment.expandableList.setVisibility(View.VISIBLE);
                HomeFragment.loadingBox.setVisibility(View.GONE);
                HomeFragment.cnBox.setVisibility(View.GONE);
                HomeFragment.recyclerView.setVisibility(View.VISIBLE);
                HomeFragment.recyclerView1.setVisibility(View.VISIBLE);
                HomeFragment.dataBox.setVisibility(View.VISIBLE);
                VideoListFragment.progressBar.setVisibility(View.GONE);
                VideoListFragment.cnBox.setVisibility(View.GONE);
                VideoListFragment.recyclerView.setVisibility(View.VISIBLE);
                if (updateAvailable) {
                }
                // Clearing before addAll keeps the menu from growing duplicates across reloads.
                MenuFragment.menuItems.clear();
                MenuFragment.menuItems.addAll(menuItems);
                // The adapter and slider steps are caught separately, so a failure in one still
                // lets the rest of the home screen bind.
                try {
                    MenuFragment.expandableList.setAdapter(new PartAdapter(context, MenuFragment.menuItems));
                } catch (Exception e) {
                    Log.e("part error: ", "" + e);
                }
                try {
                    HomeFragment.addSliderItems(context, sliderItems);
                } catch (Exception e) {
                    Log.e("slider error: ", "" + e);
                }
                // MainVideoCallback wrote the row lists straight into HomeFragment, so here the
                // three adapters are only notified.
                HomeFragment.adapter.notifyDataSetChanged();
                HomeFragment.adapter1.notifyDataSetChanged();
                HomeFragment.adapter2.notifyDataSetChanged();
                HomeFragment.showHeaderItems(context);
                // For the home type, videoItems replaces VideoListFragment.items outright, without
                // the refresh check that type 5 uses.
                VideoListFragment.items.clear();
                VideoListFragment.items.addAll(videoItems);
                VideoListFragment.adapter.notifyDataSetChanged();
            }
            if (listType == 1) {
                // Example: a first page clears videoList and then adds videoItems; a later page
                // with offset "20" is appended after the existing items unless refresh was already
                // true.
                if (refresh) {
                    PartActivity.videoList.clear();
                }
                PartActivity.loadingProgress.setVisibility(View.GONE);
                PartActivity.noConnectionBox.setVisibility(View.GONE);
                PartActivity.recyclerView.setVisibility(View.VISIBLE);
                // In mode 9 the existing list stays as it is and loading is set to true, while the
                // refresh indicator is still completed.
                if (mode == 9) {
                    PartActivity.loading = true;
                    PartActivity.recyclerView.onRefreshCompleted();
                    PartActivity.videoAdapter.notifyDataSetChanged();
                } else {
                    PartActivity.videoList.addAll(videoItems);
                    PartActivity.recyclerView.onRefreshCompleted();
                    PartActivity.videoAdapter.notifyDataSetChanged();
                }
                PartActivity.swipeRefresh.setRefreshing(false);
            }
            // Search results follow the same clear, append and mode 9 rules as PartActivity.
            if (listType == 2) {
                if (refresh) {
                    SearchActivity.resultList.clear();
                }
                SearchActivity.loadingProgress.setVisibility(View.GONE);
                SearchActivity.noConnectionBox.setVisibility(View.GONE);
                SearchActivity.recyclerView.setVisibility(View.VISIBLE);
                if (mode == 9) {
                    SearchActivity.loading = true;
                    SearchActivity.recyclerView.onRefreshCompleted();
                    SearchActivity.resultAdapter.notifyDataSetChanged();
                } else {
                    SearchActivity.resultList.addAll(videoItems);
                    SearchActivity.recyclerView.onRefreshCompleted();
                    SearchActivity.resultAdapter.notifyDataSetChanged();
                }
                SearchActivity.swipeRefresh.setRefreshing(false);
            }
            // Type 3 fills the detail screen from the single-item detail fields rather than from a
            // list.
            if (listType == 3) {
                DetailActivity.loadingProgress.setVisibility(View.GONE);
                DetailActivity.refreshButton.setVisibility(View.GONE);
                DetailActivity.descText.setText(detailText);
                DetailActivity.updateLikeView(context, detailTitle, detailImage, detailLink);
            }
            // Type 4 has RealmGridFragment load its items from the local Realm store instead of
            // being handed a list.
            if (listType == 4) {
                RealmGridFragment.progressBar.setVisibility(View.GONE);
                RealmGridFragment.cnBox.setVisibility(View.GONE);
                RealmGridFragment.recyclerView.setVisibility(View.VISIBLE);
                RealmGridFragment.loadFromRealm(context);
            }
            // Same pattern as types 1 and 2, with needsReload standing in for loading in mode 9.
            if (listType == 5) {
                if (refresh) {
                    VideoListFragment.items.clear();
                }
                if (mode == 9) {
                    VideoListFragment.needsReload = true;
                    VideoListFragment.recyclerView.onRefreshCompleted();
                    VideoListFragment.adapter.notifyDataSetChanged();
                } else {
                    VideoListFragment.items.addAll(videoItems);
                    VideoListFragment.recyclerView.onRefreshCompleted();
                    VideoListFragment.adapter.notifyDataSetChanged();
                }
                VideoListFragment.swipeRefresh.setRefreshing(false);
            }
            // Type 8 closes the loading dialog before opening the video with the fetched id, extra
            // and source.
            if (listType == 8) {
                DetailActivity.loadingDialog.dismiss();
                DetailActivity.openVideo(context, detailVideoId, detailExtra, detailSource);
            }
        } catch (Exception e) {
            Log.e("Error Json: ", "" + e);
        }
    }
}
