/*
 * Home screen fragment holding an image slider, three header slots and three horizontal video
 * rows. onCreateView binds the views into static fields and wires one adapter each to recentItems,
 * popularItems and topItems. Other code then fills those lists and calls the static
 * showHeaderItems and addSliderItems, which reach the views through the same static fields. Those
 * static methods therefore need onCreateView to have run first, and slide clicks go to the
 * fragment saved in instance.
 */
package ir.valmelio.filmozaban;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;

import ir.valmelio.filmozaban.model.ListVideoObj;
import ir.valmelio.filmozaban.ref.ConnectivityChecker;
import ir.valmelio.filmozaban.view.VideoAdapter;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements com.daimajia.slider.library.SliderTypes.BaseSliderView.OnSliderClickListener {

    /**
     * Static so the static fill methods and other classes can reach these views; each onCreateView
     * rebinds them to the newest inflated layout.
     */
    public static RelativeLayout loadingBox, cnBox;
    public static ImageButton imageButton1, imageButton2, imageButton3;
    public static TextView title1, title2, title3;
    Button refreshButton;
    public static RecyclerView recyclerView;
    public static VideoAdapter adapter;
    public static RecyclerView recyclerView1;
    public static VideoAdapter adapter1;
    public static RecyclerView recyclerView2;
    public static VideoAdapter adapter2;
    /**
     * Static backing lists that outlive any one fragment; recentItems, popularItems and topItems
     * are handed to the three row adapters in onCreateView.
     */
    public static ArrayList<ListVideoObj> recentItems = new ArrayList<>();
    public static ArrayList<ListVideoObj> popularItems = new ArrayList<>();
    public static ArrayList<ListVideoObj> topItems = new ArrayList<>();
    public static ArrayList<ListVideoObj> newItems = new ArrayList<>();
    public static LinearLayout dataBox;
    /**
     * The last fragment to create its view; addSliderItems registers it as every slide's click
     * listener.
     */
    static HomeFragment instance;
    public static SliderLayout slider;


    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * The view starts with the loading box shown and the data box hidden. Nothing in this method
     * shows the data box or requests data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View myFragment = inflater.inflate(R.layout.fragment_part2, container, false);
        loadingBox = (RelativeLayout) myFragment.findViewById(R.id.loading_progress_box);
        loadingBox.setVisibility(View.VISIBLE);
        cnBox = (RelativeLayout) myFragment.findViewById(R.id.cn_box);
        refreshButton = (Button) myFragment.findViewById(R.id.refresh_cn);
        recyclerView = (RecyclerView) myFragment.findViewById(R.id.recycler_view);
        recyclerView1 = (RecyclerView) myFragment.findViewById(R.id.recycler_view1);
        recyclerView2 = (RecyclerView) myFragment.findViewById(R.id.recycler_view2);
        dataBox = (LinearLayout) myFragment.findViewById(R.id.data_box1);
        dataBox.setVisibility(View.GONE);
        instance = this;
        slider = (SliderLayout) myFragment.findViewById(R.id.slider);
        title1 = (TextView) myFragment.findViewById(R.id.h_text1);
        imageButton1 = (ImageButton) myFragment.findViewById(R.id.h_btnimg1);
        title2 = (TextView) myFragment.findViewById(R.id.h_text2);
        imageButton2 = (ImageButton) myFragment.findViewById(R.id.h_btnimg2);
        title3 = (TextView) myFragment.findViewById(R.id.h_text3);
        imageButton3 = (ImageButton) myFragment.findViewById(R.id.h_btnimg3);

        // get the pixels of the screen
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Then, that pixels, are used to set the slider size depending on screen size
        int widthPixels = displayMetrics.widthPixels;
        // Converts the screen width to dp; at 500dp or wider the slider height is set to 260dp in
        // pixels. Example: 1080px at density 2.0 is 540dp, so the slider becomes 520px tall. At
        // density 3.0 the width is 360dp and the slider keeps its layout height.
        float dpWidth = widthPixels / displayMetrics.density;
        if (dpWidth >= 500) {
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260, getResources().getDisplayMetrics());
            slider.getLayoutParams().height = px;
            // Changing the LayoutParams height alone does not remeasure the view, so a layout pass
            // is requested.
            slider.requestLayout();
        }

        // Each row uses a horizontal linear manager with reverse layout, so the first item sits at
        // the end edge of the row, which is the right side in left-to-right layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setReverseLayout(true);
        // All three rows use the same adapter arguments, code 2 and the video_grid_item1 layout,
        // and differ only in their list.
        adapter = new VideoAdapter(getActivity(), 2, R.layout.video_grid_item1, recentItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager1.setReverseLayout(true);
        adapter1 = new VideoAdapter(getActivity(), 2, R.layout.video_grid_item1, popularItems);
        recyclerView1.setLayoutManager(layoutManager1);
        recyclerView1.setItemAnimator(new DefaultItemAnimator());
        recyclerView1.setAdapter(adapter1);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager2.setReverseLayout(true);
        adapter2 = new VideoAdapter(getActivity(), 2, R.layout.video_grid_item1, topItems);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setItemAnimator(new DefaultItemAnimator());
        recyclerView2.setAdapter(adapter2);

        refreshButton.setOnClickListener(new HomeRefreshClickListener(this));

        // Offline, the loading box gives way to the connection box, whose refresh button runs
        // HomeRefreshClickListener. Online, the loading box stays up.
        if (!ConnectivityChecker.isNetworkAvailable(getActivity())) {
            loadingBox.setVisibility(View.GONE);
            cnBox.setVisibility(View.VISIBLE);
        }

        return myFragment;
    }

    /**
     * Fills up to three header slots from MenuFragment.menuItems in order, setting slot n only
     * when the list has at least n entries. With two entries, slot three keeps its layout contents
     * and gets no click listener.
     */
    public static void showHeaderItems(Context context) {
        if (MenuFragment.menuItems.size() > 0) {
            title1.setText(MenuFragment.menuItems.get(0).getTitle());
            // Image loading errors are swallowed so the title and click listener below are still
            // set.
            try {
                com.squareup.picasso.Picasso.with(context)
                        .load(MenuFragment.menuItems.get(0).getImage())
                        .placeholder(R.drawable.loading)
                        .fit()
                        .centerCrop()
                        .into(imageButton1);
            } catch (Exception e) {
            }
            // The listener reads menuItems entry 0 when tapped, not now, so it opens whatever that
            // entry holds at click time.
            imageButton1.setOnClickListener(new OpenFirstItemListener(context));
        }
        if (MenuFragment.menuItems.size() > 1) {
            title2.setText(MenuFragment.menuItems.get(1).getTitle());
            try {
                com.squareup.picasso.Picasso.with(context)
                        .load(MenuFragment.menuItems.get(1).getImage())
                        .placeholder(R.drawable.loading)
                        .fit()
                        .centerCrop()
                        .into(imageButton2);
            } catch (Exception e) {
            }
            imageButton2.setOnClickListener(new OpenSecondItemListener(context));
        }
        if (MenuFragment.menuItems.size() > 2) {
            title3.setText(MenuFragment.menuItems.get(2).getTitle());
            try {
                com.squareup.picasso.Picasso.with(context)
                        .load(MenuFragment.menuItems.get(2).getImage())
                        .placeholder(R.drawable.loading)
                        .fit()
                        .centerCrop()
                        .into(imageButton3);
            } catch (Exception e) {
            }
            imageButton3.setOnClickListener(new OpenThirdItemListener(context));
        }
    }

    /**
     * Appends one text slide per item, using the title prefixed by four spaces as the description
     * and the item image as the picture. Slides already in the slider are kept. It then sets the
     * transformer, the indicator position, the description animation and a duration of 10000.
     */
    public static void addSliderItems(Context context, ArrayList<ListVideoObj> items) {
        for (int i = 0; items.size() > i; i++) {
            com.daimajia.slider.library.SliderTypes.TextSliderView textSliderView = new com.daimajia.slider.library.SliderTypes.TextSliderView(context);
            textSliderView
                    .description("    " + items.get(i).getTitle())
                    .image(items.get(i).getImage())
                    .setScaleType(com.daimajia.slider.library.SliderTypes.BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(instance);
            // The video link is stored in the slide's bundle under slider_link, the key
            // onSliderClick reads back.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("slider_link", items.get(i).getVideo());
            slider.addSlider(textSliderView);
        }
        slider.setPresetTransformer(com.daimajia.slider.library.SliderLayout.Transformer.Default);
        slider.setPresetIndicator(com.daimajia.slider.library.SliderLayout.PresetIndicators.Left_Bottom);
        slider.setCustomAnimation(new com.daimajia.slider.library.Animations.DescriptionAnimation());
        slider.setDuration(10000);
    }

    /**
     * Opens the slide's link with an ACTION_VIEW intent when it is longer than two characters. A
     * missing key, a link no app can handle, or any other exception is caught and the click is
     * ignored.
     */
    @Override
    public void onSliderClick(com.daimajia.slider.library.SliderTypes.BaseSliderView sliderView) {
        try {
            String sliderLink = sliderView.getBundle().get("slider_link").toString();
            if (sliderLink.length() > 2) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sliderLink));
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

}
