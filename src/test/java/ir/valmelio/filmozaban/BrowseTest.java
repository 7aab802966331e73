/*
 * Robolectric tests that drive the browsing screens against the test server. Each test stores a
 * logged-in phone, starts MainActivity or a child screen, and checks the static fields that the
 * fragments and activities expose. Helpers run the main looper until a condition holds, page
 * through a list by scrolling to its last item, and read the class and extras of the next started
 * activity. Tests also switch the network state and the server's data partway through, to reach
 * the no-connection box, the error snackbar and the refresh paths.
 */
package ir.valmelio.filmozaban;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import ir.valmelio.filmozaban.a.ApiClient;
import ir.valmelio.filmozaban.a.ApiService;
import ir.valmelio.filmozaban.b.VideoItem;
import ir.valmelio.filmozaban.model.ListVideoObj;
import ir.valmelio.filmozaban.ref.DataLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so that each one begins from a fresh install.
        Screens.freshInstall();
    }

    /**
     * Home tab: the two slides, of which only the first opens a link; the first title in each of
     * the three rows; and each row's button opening PartActivity with its title and type.
     */
    @Test
    public void homeTabShowsSliderRowsAndCategories() {
        MainActivity main = main("09120000001");
        // The descriptions carry four leading spaces, and the expected strings include them.
        assertEquals("    New lessons every week", HomeFragment.slider.getCurrentSlider().getDescription());
        HomeFragment.slider.getCurrentSlider().getView().performClick();
        assertEquals("http://media.example/news.html", shadowOf(main).getNextStartedActivity().getDataString());
        HomeFragment.slider.setCurrentPosition(1);
        assertEquals("    Start with grammar basics", HomeFragment.slider.getCurrentSlider().getDescription());
        HomeFragment.slider.getCurrentSlider().getView().performClick();
        // The second slide has no link, so clicking it starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        assertEquals("Future with going to", shownTitle(HomeFragment.recyclerView, 0));
        assertEquals("Questions in a film dialogue", shownTitle(HomeFragment.recyclerView1, 0));
        assertEquals("Greetings", shownTitle(HomeFragment.recyclerView2, 0));
        TextView[] heads = {HomeFragment.title1, HomeFragment.title2, HomeFragment.title3};
        View[] buttons = {HomeFragment.imageButton1, HomeFragment.imageButton2, HomeFragment.imageButton3};
        String[] names = {"Grammar", "Conversation", "Vocabulary"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], heads[i].getText().toString());
            buttons[i].performClick();
            // The type is the row index plus one: Grammar is 1, Conversation 2 and Vocabulary 3.
            assertEquals("PartActivity " + names[i] + " " + (i + 1), opened(main, "title", "type"));
        }
        // The newest tab's list has loaded by the time the home data is visible.
        assertEquals("Future with going to", shownTitle(VideoListFragment.recyclerView, 0));
    }

    @Test
    public void updateIsFlaggedOnlyForAHigherServerVersion() throws Exception {
        MainActivity main = main("09120000002");
        assertTrue(updateFlag(main));
        // Edits the shadow's package info in place, so the next load sees installed version 12;
        // the flag then clears, which shows the server's version is at most 12.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 12;
        assertFalse(updateFlag(main));
    }

    @Test
    public void homeWithoutConnectionOrOnServerErrorShowsBoxAndRefreshLoadsAgain() throws Exception {
        // Offline at start, so both the home tab and the categories tab show their no-connection
        // box.
        Screens.online(false);
        MainActivity main = start("09120000003");
        assertEquals(View.VISIBLE, HomeFragment.cnBox.getVisibility());
        assertEquals(View.VISIBLE, MenuFragment.cnBox.getVisibility());
        Screens.online(true);
        View refresh = HomeFragment.cnBox.findViewById(R.id.refresh_cn);
        // An empty JsonObject makes the requests fail while online, reaching the snackbar path;
        // finally restores the data even if an assertion fails.
        Object data = serverData(new com.google.gson.JsonObject());
        try {
            refresh.performClick();
            assertTrue(Screens.showsSnackbar(main, main.getString(R.string.some_thing_wrong)));
            assertEquals(View.VISIBLE, HomeFragment.cnBox.getVisibility());
        } finally {
            serverData(data);
        }
        // With the data restored, the same refresh button loads home and hides the box.
        refresh.performClick();
        waitFor(() -> HomeFragment.dataBox.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, HomeFragment.cnBox.getVisibility());
    }

    /**
     * Newest tab: paging until no more pages load, a refresh first with failing and then with
     * working data, and a row click opening DetailActivity.
     */
    @Test
    public void newestTabPagesToTheEndRefreshesAndOpensDetail() throws Exception {
        Screens.online(false);
        MainActivity main = start("09120000004");
        assertEquals(View.VISIBLE, VideoListFragment.cnBox.getVisibility());
        Screens.online(true);
        // Four videos per page, so the ten videos need several page loads to reach the end.
        MainActivity.limit = 4;
        VideoListFragment.cnBox.findViewById(R.id.refresh_cn).performClick();
        waitFor(() -> VideoListFragment.recyclerView.getVisibility() == View.VISIBLE);
        pageToEnd(VideoListFragment.recyclerView, () -> VideoListFragment.needsReload);
        // The ids run newest first, from 10 down to 1, with no page repeated or skipped.
        assertEquals("10 9 8 7 6 5 4 3 2 1", VideoListFragment.items.stream().map(ListVideoObj::getId)
                .collect(Collectors.joining(" ")));
        String all = titles(VideoListFragment.items);
        VideoListFragment newest = (VideoListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoListFragment).findFirst().get();
        Object data = serverData(new com.google.gson.JsonObject());
        try {
            // setRefreshing(true) stands for a pull gesture, so the test can check that the
            // failure turns it off again.
            VideoListFragment.swipeRefresh.setRefreshing(true);
            newest.onRefresh();
            assertTrue(Screens.showsSnackbar(main, main.getString(R.string.some_thing_wrong)));
            assertFalse(VideoListFragment.swipeRefresh.isRefreshing());
        } finally {
            serverData(data);
        }
        VideoListFragment.swipeRefresh.setRefreshing(true);
        newest.onRefresh();
        pageToEnd(VideoListFragment.recyclerView, () -> VideoListFragment.needsReload);
        // The full list matches the earlier one, so a refresh replaces the list rather than
        // appending to it.
        assertEquals(all, titles(VideoListFragment.items));
        assertFalse(VideoListFragment.swipeRefresh.isRefreshing());

        VideoListFragment.recyclerView.scrollToPosition(0);
        // Lets the scroll lay out, so position 0 has a view holder.
        idle(0);
        VideoListFragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // DetailActivity opens with the first item's id, title and author as string extras.
        assertEquals("DetailActivity 10 Future with going to Sara Ahmadi", opened(main, "c_id", "c_title", "c_author"));
    }

    /**
     * Categories tab: a group with no subcategories opens PartActivity at once; a group with
     * subcategories expands instead, and one of its children then opens PartActivity.
     */
    @Test
    public void categoriesTabOpensACategoryOrExpandsToItsSubCategories() {
        MainActivity main = main("09120000005");
        ExpandableListView list = MenuFragment.expandableList;
        // While every group is collapsed, flat position 1 is the second group.
        shadowOf(list).performItemClick(1);
        assertEquals("PartActivity Conversation 2", opened(main, "title", "type"));
        shadowOf(list).performItemClick(0);
        assertTrue(list.isGroupExpanded(0));
        assertNull(shadowOf(main).getNextStartedActivity());
        idle(0);
        // Once group 0 is expanded, flat position 0 is that group, 1 its first child and 2 its
        // second child, type 12.
        shadowOf(list).performItemClick(2);
        assertEquals("PartActivity Grammar in films 12", opened(main, "title", "type"));
    }

    /**
     * Favourites tab: the list shows only what the server's wishlist holds, both on load and after
     * a refresh.
     */
    @Test
    public void favouritesTabShowsTheServersFavouritesOnLoadAndRefresh() throws Exception {
        String phone = "09120000006";
        ApiService api = ApiClient.createService("https://app-server.example/app/filmozaban/");
        // Puts video 4 on this phone's server wishlist before the app starts.
        api.updateWishlist(phone, "4").execute();
        // A local item that is not on the server; the title check below shows that it is not
        // listed.
        VideoItem stale = io.realm.Realm.getDefaultInstance().createObject(VideoItem.class);
        stale.setTitle("Old favourite");
        main(phone);
        waitFor(() -> RealmGridFragment.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("Greetings", titles(RealmGridFragment.items));
        api.updateWishlist(phone, "7").execute();
        RealmGridFragment.cnBox.findViewById(R.id.refresh_cn).performClick();
        // Waits on the size, because the list was already visible before the refresh.
        waitFor(() -> RealmGridFragment.items.size() == 2);
        assertEquals("Greetings, Idioms about time", titles(RealmGridFragment.items));
    }

    /**
     * Category screen: the no-connection box, paging and refresh, the drawer toggle, and back
     * closing the drawer before it leaves.
     */
    @Test
    public void categoryScreenRetriesPagesRefreshesAndClosesItsDrawerBeforeLeaving() {
        MainActivity main = main("09120000007");
        HomeFragment.imageButton1.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Two per page, and starting offline shows the no-connection box first.
        MainActivity.limit = 2;
        Screens.online(false);
        PartActivity part = Robolectric.buildActivity(PartActivity.class, intent).setup().get();
        assertEquals("Grammar", ((TextView) part.findViewById(R.id.act_title)).getText().toString());
        assertEquals(View.VISIBLE, PartActivity.noConnectionBox.getVisibility());
        Screens.online(true);
        part.findViewById(R.id.refresh_cn).performClick();
        pageToEnd(PartActivity.recyclerView, () -> PartActivity.loading);
        String grammar = "Future with going to, Questions in a film dialogue, Past simple, Present simple";
        // Four grammar videos in server order, loaded two per page.
        assertEquals(grammar, titles(PartActivity.videoList));
        assertEquals("Future with going to", shownTitle(PartActivity.recyclerView, 0));
        PartActivity.swipeRefresh.setRefreshing(true);
        part.onRefresh();
        pageToEnd(PartActivity.recyclerView, () -> PartActivity.loading);
        assertEquals(grammar, titles(PartActivity.videoList));
        assertFalse(PartActivity.swipeRefresh.isRefreshing());

        View menu = part.findViewById(R.id.menu_btn);
        // Each press of menu toggles the drawer: open, then closed, then open again.
        for (boolean open : new boolean[]{true, false, true}) {
            menu.performClick();
            assertEquals(open, Screens.drawerOpen(part));
        }
        // Back while the drawer is open only closes it; only the back button then finishes the
        // screen.
        part.onBackPressed();
        assertFalse(Screens.drawerOpen(part));
        assertFalse(part.isFinishing());
        part.findViewById(R.id.back_btn).performClick();
        assertTrue(part.isFinishing());
    }

    /**
     * Search dialog: length checks on the text, opening the results screen, paging and refresh
     * there, and a new search that reloads in place.
     */
    @Test
    public void searchChecksTheTextOpensResultsAndSearchesAnewInPlace() {
        MainActivity main = main("09120000008");
        main.findViewById(R.id.search_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner types = dialog.findViewById(R.id.type_s);
        // The first entry is a fixed label placed before the server's categories.
        assertEquals("تمامی بخش ها, Grammar basics, Grammar in films, Conversation, Everyday words, Idioms, Film scenes",
                IntStream.range(0, types.getCount()).mapToObj(types::getItemAtPosition).map(String::valueOf)
                        .collect(Collectors.joining(", ")));
        EditText text = dialog.findViewById(R.id.text_s);
        // Two characters and fifty characters are each rejected with a toast; three, as in sce
        // below, is accepted.
        for (String bad : new String[]{"ab", "x".repeat(50)}) {
            text.setText(bad);
            dialog.findViewById(R.id.btn_select).performClick();
        }
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(main.getString(R.string.empty_userpass), ShadowToast.getTextOfLatestToast());
        text.setText("sce");
        // Index 6 is Film scenes, so the intent carries its type 4 and its title.
        types.setSelection(6);
        dialog.findViewById(R.id.btn_select).performClick();
        // Advances the looper by 300 ms before checking that the dialog has closed.
        idle(300);
        assertFalse(dialog.isShowing());
        // peek leaves the intent queued, so opened() can still consume it below, while it also
        // builds SearchActivity.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals("SearchActivity 4 sce Film scenes", opened(main, "type", "search", "type_t"));

        // One result per page.
        MainActivity.limit = 1;
        Screens.online(false);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, SearchActivity.noConnectionBox.getVisibility());
        Screens.online(true);
        search.findViewById(R.id.refresh_cn).performClick();
        pageToEnd(SearchActivity.recyclerView, () -> SearchActivity.loading);
        assertEquals("A scene in the office, A scene at the restaurant", titles(SearchActivity.resultList));
        SearchActivity.swipeRefresh.setRefreshing(true);
        search.onRefresh();
        pageToEnd(SearchActivity.recyclerView, () -> SearchActivity.loading);
        assertEquals("A scene in the office, A scene at the restaurant", titles(SearchActivity.resultList));
        assertFalse(SearchActivity.swipeRefresh.isRefreshing());

        // Searching again from the results screen reloads in place without starting a screen, and
        // the header shows the new text with the all-sections label.
        search.findViewById(R.id.search_btn).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.text_s)).setText("film");
        again.findViewById(R.id.btn_select).performClick();
        idle(300);
        pageToEnd(SearchActivity.recyclerView, () -> SearchActivity.loading);
        assertEquals("Future with going to, A scene in the office, A scene at the restaurant, Questions in a film dialogue",
                titles(SearchActivity.resultList));
        assertEquals("film", ((TextView) search.findViewById(R.id.s_text)).getText().toString());
        assertEquals("تمامی بخش ها : ", ((TextView) search.findViewById(R.id.t_text)).getText().toString());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    /** The main screen for a stored session, once the home data has arrived. */
    private static MainActivity main(String phone) {
        MainActivity main = start(phone);
        // dataBox becomes visible once the home data is bound.
        waitFor(() -> HomeFragment.dataBox.getVisibility() == View.VISIBLE);
        return main;
    }

    /**
     * Stores a session for phone, takes MainActivity through setup, and runs the looper's pending
     * tasks without waiting for any data.
     */
    private static MainActivity start(String phone) {
        Screens.loggedIn(RuntimeEnvironment.getApplication(), phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return main;
    }

    /** Swaps the stand-in server's data (an empty one makes every list request fail); returns the old. */
    private static Object serverData(Object data) throws Exception {
        synchronized (server.StandInServer.class) {
            // The field is static, so get and set take null as the instance.
            Field field = server.StandInServer.class.getDeclaredField("data");
            field.setAccessible(true);
            Object old = field.get(null);
            field.set(null, data);
            return old;
        }
    }

    /** Whether a loader of its own, loading the home data, flags an update. */
    private static boolean updateFlag(Context context) throws Exception {
        // A loader of the test's own, so the flag read belongs to this load and not to the
        // activity's.
        DataLoader loader = new DataLoader();
        loader.loadData(context, 0, MainActivity.userPhone, "", "", "20", "0", "");
        waitFor(() -> HomeFragment.recyclerView.getVisibility() == View.VISIBLE);
        // updateAvailable is private, so it is read through reflection.
        Field flag = DataLoader.class.getDeclaredField("updateAvailable");
        flag.setAccessible(true);
        return (Boolean) flag.get(loader);
    }

    /** Scrolls the list to its end until ended holds. */
    private static void pageToEnd(RecyclerView list, BooleanSupplier ended) {
        waitFor(() -> {
            // Each poll scrolls to the current last item, so the screen can ask for the next page
            // until ended reports true.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return ended.getAsBoolean();
        });
    }

    private static void waitFor(BooleanSupplier done) {
        // A false result from Screens.waitUntil fails the test here.
        assertTrue(Screens.waitUntil(done));
    }

    private static String shownTitle(RecyclerView list, int position) {
        // Idling first lets the list lay out, so a holder exists at the position.
        idle(0);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.item_title)).getText().toString();
    }

    private static String titles(List<ListVideoObj> items) {
        // Joined with a comma and a space, the form the assertions compare against.
        return items.stream().map(ListVideoObj::getTitle).collect(Collectors.joining(", "));
    }

    /** The next screen from opened, and the given extras. */
    private static String opened(Activity from, String... keys) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The target class's simple name comes first, then each extra in order, printed as null
        // when it is missing.
        StringBuilder text = new StringBuilder(Screens.activityClass(intent).getSimpleName());
        for (String key : keys) {
            text.append(' ').append(intent.getStringExtra(key));
        }
        return text.toString();
    }

    /** Runs the main looper, its clock moved on by ms. */
    private static void idle(long ms) {
        // idleFor with 0 ms still runs the tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
