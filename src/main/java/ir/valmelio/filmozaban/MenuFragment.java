/*
 * Builds the expandable category menu: it inflates the layout, binds a PartAdapter over the static
 * menuItems list and attaches the click, expand and collapse listeners. It then either requests
 * data through DataLoader or shows the no-connection box. The same menuItems list backs the
 * adapter and is indexed by the click listeners, so positions in the list view match list entries.
 */
package ir.valmelio.filmozaban;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ir.valmelio.filmozaban.model.MenuObj;
import ir.valmelio.filmozaban.ref.ConnectivityChecker;
import ir.valmelio.filmozaban.ref.DataLoader;
import ir.valmelio.filmozaban.view.PartAdapter;

import java.util.ArrayList;

public class MenuFragment extends Fragment {
    Context context;
    Button refreshButton;
    MenuFragment self;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public MenuFragment() {
    }

    /**
     * These views and the list are static, so they are reachable without a fragment instance; each
     * onCreateView overwrites the view fields.
     */
    public static ProgressBar progressBar;
    public static RelativeLayout cnBox;
    public static ExpandableListView expandableList;
    public static ExpandableListAdapter adapter;
    public static ArrayList<MenuObj> menuItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_part1, container, false);
        context = rootView.getContext();
        self = this;

        progressBar = (ProgressBar) rootView.findViewById(R.id.loading_progress);
        progressBar.setVisibility(View.VISIBLE);
        cnBox = (RelativeLayout) rootView.findViewById(R.id.cn_box);
        refreshButton = (Button) rootView.findViewById(R.id.refresh_cn);
        expandableList = (ExpandableListView) rootView.findViewById(R.id.expandableListView);
        adapter = new PartAdapter(this.context, menuItems);
        expandableList.setAdapter(adapter);

        expandableList.setOnGroupExpandListener(new MenuGroupExpandListener(this));

        expandableList.setOnGroupCollapseListener(new MenuGroupCollapseListener(this));

        expandableList.setOnGroupClickListener(new MenuGroupClickListener(this));

        // open by child category
        expandableList.setOnChildClickListener(new MenuChildClickListener(this));

        // Offline, the spinner is hidden and cnBox shown instead; the refresh button is wired
        // below in both cases and is handled by FragmentReloadListener.
        if (ConnectivityChecker.isConnected(getActivity())) {
            new DataLoader().loadData(getActivity(), 0, MainActivity.userPhone, "", "", String.valueOf(MainActivity.limit), "0", "");
        } else {
            progressBar.setVisibility(View.GONE);
            cnBox.setVisibility(View.VISIBLE);
        }

        refreshButton.setOnClickListener(new FragmentReloadListener(this));

        return rootView;
    }
}
