/*
 * A new search clears the list and asks for page 0, and each Load more asks for mPage + 1. Every
 * answer is added to a copy of results, and the ListView gets a fresh SearchAdapter over the grown
 * list while keeping its scroll position. Each request carries TAG, so newSearch and onDestroy can
 * cancel any still in flight. mPage and mTotal from the last answer decide whether Load more
 * shows.
 */
package com.mivavel.clientapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.adapters.SearchAdapter;
import com.mivavel.clientapp.adapters.SearchData;
import com.mivavel.clientapp.databinding.AnimeSearchBinding;
import com.mivavel.clientapp.util.Logging;
import com.mivavel.clientapp.util.TomatoApp;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches animes and mangas by name through POST /search/ and lists the results page by page.
 * Tapping a result is handled by SearchAdapter.
 */
public class SearchActivity extends AppCompatActivity {
    private static final String TAG = "SearchActivity";
    AnimeSearchBinding binding;
    TomatoApp tomato = new TomatoApp();
    RequestQueue queue;
    // Results shown so far. Each grown list gets a new SearchAdapter; an empty one gets none.
    ArrayList<SearchData> results = new ArrayList<>();
    String mQuery = "";
    /**
     * mPage is the page number the server last answered with, and mTotal is the result count
     * compared against results.size(); both stay 0 until the first answer.
     */
    int mPage, mTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AnimeSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        queue = TomatoApp.getRequestQueue(getApplicationContext());

        // Before the first search nothing is loading and there is nothing more to load.
        binding.loadingIndicator.setVisibility(View.GONE);
        binding.loadMoreButton.setVisibility(View.GONE);

        binding.searchButton.setOnClickListener(v -> newSearch());
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action starts a search; other actions return false, so
            // the default handling goes on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                newSearch();
                return true;
            }
            return false;
        });
        // Asks for the page after the last one the server answered.
        binding.loadMoreButton.setOnClickListener(v -> requestPage(mPage + 1));
    }

    /** Starts a search for the typed text from its first page; an empty text asks nothing. */
    void newSearch() {
        String query = binding.searchEditText.getText().toString().trim();
        if (query.isEmpty()) {
            Logging.logD(TAG, "Empty query, nothing sent.");
            return;
        }
        // A search still loading is dropped: its answer must not mix with this one.
        queue.cancelAll(TAG);
        mQuery = query;
        // A new list rather than a cleared one, and the adapter is dropped so the old results
        // vanish while page 0 loads.
        results = new ArrayList<>();
        binding.resultsListView.setAdapter(null);
        requestPage(0);
    }

    void requestPage(int page) {
        JSONObject params = new JSONObject();
        try {
            // userToken wraps the stored value in String.valueOf, so without a stored token the
            // text "null" is sent.
            params.put("token", tomato.userToken(this));
            params.put("query", mQuery);
            params.put("page", page);
        } catch (JSONException e) { e.printStackTrace(); }

        // Load more is hidden while loading, so the same page can't be asked for twice.
        binding.loadMoreButton.setVisibility(View.GONE);
        binding.loadingIndicator.setVisibility(View.VISIBLE);
        Logging.logD(TAG, "Searching \"" + mQuery + "\", page " + page);

        JsonObjectRequest posting = new JsonObjectRequest(
                Request.Method.POST, tomato.getAPIHostSSL(this) + "/search/", params,
                response -> {
                    binding.loadingIndicator.setVisibility(View.GONE);
                    JsonObject json = JsonParser.parseString(response.toString()).getAsJsonObject();
                    int status = json.get("status_code").getAsInt();
                    Logging.logD(TAG, "Received code: " + status);
                    // 4 is the only code treated as success; 1 shows the invalid-session message,
                    // and any other code shows the generic error.
                    if (status != 4) {
                        Toast.makeText(this, getString(status == 1 ? R.string.invalid_session : R.string.generic_error), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The rows are built on a copy, so results is replaced only when the combined
                    // list is non-empty.
                    ArrayList<SearchData> more = new ArrayList<>(results);
                    for (JsonElement e : json.getAsJsonArray("results")) {
                        JsonObject r = e.getAsJsonObject();
                        more.add(new SearchData(
                                r.get("id").getAsInt(),
                                r.get("name").getAsString(),
                                r.get("date").isJsonNull() ? "" : r.get("date").getAsString(),
                                // SearchAdapter hides the thumbnail for a cover reading "null".
                                r.get("cover").isJsonNull() ? "null" : r.get("cover").getAsString(),
                                r.get("episodes").getAsInt(),
                                r.get("type").getAsString()));
                    }
                    // mPage and mTotal are updated even when no rows came back.
                    mPage = json.get("page").getAsInt();
                    mTotal = json.get("total").getAsInt();
                    // more includes the earlier rows, so this toast shows only when the list was
                    // empty and the page brought none, such as page 0 with no matches.
                    if (more.isEmpty()) {
                        Toast.makeText(this, R.string.search_no_results, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    results = more;
                    // Keep the rows already seen in place when a page is appended.
                    int first = binding.resultsListView.getFirstVisiblePosition();
                    binding.resultsListView.setAdapter(new SearchAdapter(this, results));
                    // Restores the first visible row after the new adapter resets the list: at row
                    // 12 of 20, appending 20 more still shows row 12.
                    binding.resultsListView.setSelection(first);
                    // Load more stays visible while fewer rows are held than the total: 20 of 45
                    // shows it, 45 of 45 hides it.
                    binding.loadMoreButton.setVisibility(results.size() < mTotal ? View.VISIBLE : View.GONE);
                },
                error -> {
                    Logging.logE(TAG, "Error when creating connection. " + error);
                    binding.loadingIndicator.setVisibility(View.GONE);
                    // Load more returns only if there are results to continue from, so a failed
                    // page 0 shows just the toast.
                    binding.loadMoreButton.setVisibility(!results.isEmpty() && results.size() < mTotal ? View.VISIBLE : View.GONE);
                    Toast.makeText(this, getString(R.string.connection_error), Toast.LENGTH_LONG).show();
                });
        posting.setTag(TAG);
        // Sets a 15-second timeout, one retry and no caching.
        tomato.patchRequest(posting);
        queue.add(posting);
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled first, so no callback touches the views of a destroyed
        // activity.
        queue.cancelAll(TAG);
        super.onDestroy();
    }
}
