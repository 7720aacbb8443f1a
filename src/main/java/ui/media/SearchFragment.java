/*
 * Search screen over a shared list of media items. onViewCreated binds views into static fields
 * and registers a SearchQueryListener in UtilsFunctionKt that forwards query text to filterItems.
 * It also wires SearchClickListener and SearchTextWatcher. filterItems rebuilds the adapter
 * through setupList, which resets to the hint state, then updateVisibility shows either the result
 * list or the no-results text. closeSearch restores the hint state and switches tabs through
 * openFragment, which reuses a fragment already added under the same tag.
 */
package ui.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.IndexCallback;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import com.jalvotia.videodownloader.activities.MainActivity;

import app.adapters.VideoListAdapter;

import app.ui.SearchTextWatcher;

import java.util.ArrayList;
import java.util.Locale;

public class SearchFragment extends Fragment implements IndexCallback {



    public ColorStateList navIconTint;
    public ImageView closeButton;
    public VideoListAdapter searchAdapter;
    public RelativeLayout searchBar;
    /**
     * Static so SearchClickListener and the static updateVisibility can reach these views; they
     * hold the views of the latest onViewCreated.
     */
    public static RecyclerView searchRecycler;
    public static AppCompatEditText searchInput;
    public static TextView noResultsView;
    public static TextView searchHintView;
    public static ImageView instaButton;
    public static WebView webView;
    /**
     * The unfiltered items searched by filterItems; may be null.
     */
    public static ArrayList allItems;


    public SearchFragment() {
        MyApplication.isInForeground=true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public final void onViewCreated(View view) {
        UtilsFunctionKt.primarySetting = new AdPageTask(this, 2);
        UtilsFunctionKt.secondarySetting = new SearchQueryListener(this);

        searchInput = view.findViewById(R.id.searchEditText);
        searchBar = view.findViewById(R.id.searchbar);
        searchRecycler = view.findViewById(R.id.search_RV);
        noResultsView = view.findViewById(R.id.no_search_results_found_text);
        searchHintView = view.findViewById(R.id.search_here_text);
        closeButton = view.findViewById(R.id.closeSearch);

        ImageView youtubeButton = view.findViewById(R.id.youtube_browser);
        ImageView tikTokButton = view.findViewById(R.id.tiktok_browser);
        ImageView facebookButton = view.findViewById(R.id.facebook_browser);
        instaButton = view.findViewById(R.id.insta_browser);
        webView = view.findViewById(R.id.webview);

        searchBar.setVisibility(View.GONE);

        navIconTint = ContextCompat.getColorStateList(h(), R.color.navigation_icon_color);

        setupList(allItems);


        closeButton.setOnClickListener(new SearchClickListener(this,0));


        searchInput.addTextChangedListener(new SearchTextWatcher(this,2));

        instaButton.setOnClickListener(new SearchClickListener(this,1));

    }

    /**
     * Builds a new adapter on each call and resets to the hint state, so callers that want results
     * shown must call updateVisibility afterwards, as filterItems does.
     */
    public final void setupList(ArrayList files) {
        searchAdapter = new VideoListAdapter(files, h(),this);
        searchRecycler.setAdapter(searchAdapter);
        searchRecycler.setLayoutManager(new LinearLayoutManager());
        searchRecycler.setHasFixedSize(true);
        searchHintView.setVisibility(View.VISIBLE);
        searchRecycler.setVisibility(View.GONE); // Initially, hide the RecyclerView
        noResultsView.setVisibility(View.GONE); // Initially, hide the "No search results found" text
    }

    /**
     * Both branches hide the web view and hint; they differ only in showing the list or the
     * no-results text. Example: a query with no matches passes an empty list and the no-results
     * text appears. A null list throws here.
     */
    public static void updateVisibility(ArrayList items) {
        if (items.isEmpty()) {
            searchRecycler.setVisibility(View.GONE);
            noResultsView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            searchHintView.setVisibility(View.GONE);
        } else {
            searchRecycler.setVisibility(View.VISIBLE);
            noResultsView.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            searchHintView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the current primary navigation fragment, then adds the given one to mainFrame under
     * TAG, or shows the fragment already under TAG and drops the argument; the shown one becomes
     * primary navigation. Example: closing search twice shows the same tagged fragment rather than
     * adding a second.
     */
    public final void openFragment(Fragment fragment, String TAG) {
        FragmentManager fragmentManager = f().mFragments.getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        if (fragmentManager.mPrimaryNav != null) {
            transaction.hide(fragmentManager.mPrimaryNav);
        }
        Fragment existing = fragmentManager.findFragmentByTag(TAG);
        if (existing == null) {

            transaction.doAddOp(R.id.mainFrame, fragment, TAG, BackStackRecord.OP_ADD);

        } else {
            transaction.show(existing);
            fragment = existing;
        }
        transaction.setPrimaryNavigationFragment(fragment);
        transaction.mReorderingAllowed = true;
        // Commits without allowing state loss, as commit() does.
        transaction.commitInternal(false);

    }


    public final void closeSearch() {
        searchInput.setText("");
        searchRecycler.setVisibility(View.GONE);
        noResultsView.setVisibility(View.GONE);
        searchHintView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        // The tab chosen depends on MyApplication.adsLoaded; tags are class names, so each class
        // has at most one instance added here.
        if (MyApplication.adsLoaded) {
            openFragment(new AudiosTabFragment(), AudiosTabFragment.class.getSimpleName());
        } else {
            openFragment(new MainTabFragment(), MainTabFragment.class.getSimpleName());
        }
        InputMethodManager imm = (InputMethodManager) f().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(g0.getWindowToken(), 0);

        MainActivity.bottomNavigation.setItemIconTintList(navIconTint);
        MainActivity.bottomNavigation.getMenu().getItem(2).setChecked(true);
    }


    /**
     * An empty query shows all items in the hint state. Titles and the query are lowercased in the
     * default locale.
     */
    public final void filterItems(String query) {
        try {
            if (!query.isEmpty()) {
                // With allItems null, filteredFiles stays null and the loop is skipped; the
                // exception the null list then raises is caught below and printed.
                ArrayList<MediaFiles> filteredFiles = allItems != null ? new ArrayList<>() : null;

                if (allItems != null) for (MediaFiles file : (ArrayList<MediaFiles>) allItems) {
                    // Example: titles "Beach Trip", "beach2" and "City" with query "BEACH" keep
                    // the first two.
                    if (file.title.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                        filteredFiles.add(file);
                    }
                }

                // setupList must come first: it hides the list, and updateVisibility then shows
                // the outcome.
                setupList(filteredFiles);
                updateVisibility(filteredFiles);
            } else {
                setupList(allItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onDestroy() {
        e0_3 = true;
        Log.e("searflog", "onDestroy: ");

    }

    @Override
    public final void onIndex(int position) {
        // position is the row's in this search's list; the same item leaves allItems. allItems must
        // be non-null here, because remove runs before the null check.
        allItems.remove(VideoListAdapter.videoList.get(position));
        if (allItems != null) {
            // The static videoList becomes the whole allItems list, also after a narrowed search.
            VideoListAdapter.videoList = allItems;
        } else {
            VideoListAdapter.videoList = new ArrayList<>();
        }
        searchAdapter.d();
    }
}
