/*
 * Builds the browser screen in onCreateView and routes its buttons. The order is: view lookups
 * first, then the FoundVideos list and its adapter, then the WebView's DetectingWebViewClient and
 * FileChooserChromeClient, then the listeners, and last a SlowInternetTimer, with the clients and
 * listeners each given this fragment. refreshFoundVideos is the one place that brings the count
 * label, the adapter and the panel in line with foundVideos.items. Both typed text and the launch
 * link go through a new ConsentController every time.
 */
package app.browser;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.b1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.BookmarksFiles.BookMarkActivity;
import com.jalvotia.videodownloader.HistoryFiles.HistoryActivity;
import com.jalvotia.videodownloader.activities.VideoDownloadActivity;

import app.videos.FoundVideos;

import java.util.ArrayList;

/**
 * The browser page: a WebView whose client finds the videos each page loads, the address bar, the
 * toolbar and the found-videos panel. A link or search typed in opens through
 * ConsentController.openUrlOrSearch.
 */
public class BrowserFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    public WebView webView;
    public EditText urlField;
    public View goButton;
    public View stopButton;
    public View reloadButton;
    public View loadingView;
    public View progressIndicator;
    public boolean pageLoading;
    public HomeFragment homeFragment;
    public FoundVideos foundVideos;
    public FoundVideosAdapter foundVideosAdapter;
    public TextView foundVideosCount;
    public View foundVideosPanel;
    /**
     * Receives every touch on urlField through onTouch.
     */
    public GestureDetector urlGestures;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_browser, container, false);
        webView = view.findViewById(R.id.webView);
        urlField = view.findViewById(R.id.urlField);
        goButton = view.findViewById(R.id.goButton);
        stopButton = view.findViewById(R.id.stopButton);
        reloadButton = view.findViewById(R.id.reloadButton);
        loadingView = view.findViewById(R.id.loadingView);
        progressIndicator = view.findViewById(R.id.detectProgress);
        foundVideosCount = view.findViewById(R.id.foundVideosCount);
        foundVideosPanel = view.findViewById(R.id.foundVideosPanel);
        // Set before any page is loaded, so they apply to the first page as well.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // All four fields are set before the adapter is created on this object, so items is
        // already a non-null empty list when the adapter gets it.
        foundVideos = new FoundVideos();
        foundVideos.items = new ArrayList<>();
        foundVideos.activity = getActivity();
        foundVideos.browser = this;
        foundVideos.extractor = new com.google.gson.internal.c_2();
        foundVideosAdapter = new FoundVideosAdapter(foundVideos);
        RecyclerView foundVideosList = view.findViewById(R.id.foundVideosList);
        foundVideosList.setLayoutManager(new LinearLayoutManager(getActivity()));
        foundVideosList.setAdapter(foundVideosAdapter);

        // The detect thread and its queue; the client restarts them when the page changes.
        homeFragment = new HomeFragment(new ConsentController(new b1_2(this)));
        // The client gets a Handler on the main looper, so work it posts, such as UrlRunnable,
        // runs on the UI thread.
        webView.setWebViewClient(new DetectingWebViewClient(this, new Handler(Looper.getMainLooper())));
        FileChooserChromeClient chromeClient = new FileChooserChromeClient();
        // The chrome client gets the progress bar and the activity cast to VideoDownloadActivity,
        // so hosting this fragment in any other activity throws ClassCastException here.
        chromeClient.progressBar = (ProgressBar) view.findViewById(R.id.loadProgress);
        chromeClient.context = getActivity();
        chromeClient.activity = (VideoDownloadActivity) getActivity();
        webView.setWebChromeClient(chromeClient);

        urlGestures = new GestureDetector(getActivity(), new PlaylistGestureListener(this, 0));
        urlField.setOnTouchListener(this);
        goButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        foundVideosCount.setOnClickListener(this);
        view.findViewById(R.id.openBookmarks).setOnClickListener(this);
        view.findViewById(R.id.openHistory).setOnClickListener(this);
        view.findViewById(R.id.browserBack).setOnClickListener(new BrowserNavClickListener(this, 0));
        view.findViewById(R.id.browserForward).setOnClickListener(new BrowserNavClickListener(this, 1));
        view.findViewById(R.id.addBookmark).setOnClickListener(new BrowserNavClickListener(this, 2));
        reloadButton.setOnClickListener(new BrowserNavClickListener(this, 3));
        // A new timer is started on every onCreateView, so each recreation of the view starts
        // another one.
        new SlowInternetTimer(this).start();
        return view;
    }

    /** Opens the link the activity was started with. */
    @Override
    public void onViewCreated(View view) {
        // When w is null or holds no non-empty link, nothing is loaded here.
        String link = w == null ? null : w.getString("link");
        if (link != null && !link.isEmpty()) {
            new ConsentController(link, (VideoDownloadActivity) getActivity()).openUrlOrSearch();
        }
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** Shows the found-videos count; the panel closes when the list empties. */
    public void refreshFoundVideos() {
        // Example: with 5 items the label shows 5 and the panel keeps its current visibility; with
        // 0 the label shows 0 and the panel is hidden.
        int count = foundVideos.items.size();
        foundVideosCount.setText(String.valueOf(count));
        foundVideosAdapter.d();
        if (count == 0) {
            foundVideosPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.goButton) {
            // Trimmed first, so a field holding only spaces does nothing.
            String text = urlField.getText().toString().trim();
            if (!text.isEmpty()) {
                new ConsentController(text, (VideoDownloadActivity) getActivity()).openUrlOrSearch();
            }
        } else if (id == R.id.stopButton) {
            // Stopping swaps the stop button for the reload button.
            webView.stopLoading();
            pageLoading = false;
            stopButton.setVisibility(View.GONE);
            reloadButton.setVisibility(View.VISIBLE);
        } else if (id == R.id.foundVideosCount) {
            // The count label toggles the panel: an open panel closes, and a closed one opens only
            // if at least one video has been found.
            boolean show = foundVideosPanel.getVisibility() != View.VISIBLE && !foundVideos.items.isEmpty();
            foundVideosPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        } else if (id == R.id.openBookmarks) {
            startActivity(new Intent(getActivity(), BookMarkActivity.class));
        } else if (id == R.id.openHistory) {
            startActivity(new Intent(getActivity(), HistoryActivity.class));
        }
    }

    /** A tap in the address field works the go button (PlaylistGestureListener kind 0); typing goes on. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        urlGestures.onTouchEvent(event);
        // Returns false so the EditText still handles the touch itself; the detector only watches
        // it.
        return false;
    }
}
