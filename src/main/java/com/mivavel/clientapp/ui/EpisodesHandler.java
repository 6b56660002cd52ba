/*
 * Shows the detail screen for one anime. It gets the anime id from an intent extra or a deep-link
 * query, posts an anime query with the stored token, and fills in the name, description, genre and
 * year, cover, comment counter and like and favorite icons from the reply. A status 4 reply then
 * calls loadEpisodesFromSeasonID for the first season. That method appends each fetched page to
 * the shared episodeList and rebuilds the list adapter. The See More button, the sort toggle and
 * the season sheet call back into the same method, and lastSeasonID, listviewEpisodesPage and
 * episodesOrder are the state they share. Like and favorite taps flip their icons at once and undo
 * the flip when the server call fails.
 */
package com.mivavel.clientapp.ui;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.safedk.android.utils.Logger;
import com.mivavel.clientapp.PlayerActivity;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.adapters.EpisodeData;
import com.mivavel.clientapp.adapters.EpisodeListAdapter;
import com.mivavel.clientapp.adapters.SeasonsAdapter;
import com.mivavel.clientapp.adapters.SeasonsData;
import com.mivavel.clientapp.util.ListViewUpdate;
import com.mivavel.clientapp.util.Logging;
import com.mivavel.clientapp.util.TomatoApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are written by the anime query callback and read later by click listeners.
 * isAnimeFavorited and isAnimeLiked start false and only match the server once a status 4 reply
 * has set them, so a tap before that reply sends "add".
 */
public class EpisodesHandler extends AppCompatActivity {
    public static String TAG = "EpisodesHandler";
    /**
     * Read from the USER_UUID preference; in this class it only appears in debug log lines.
     */
    String mUUID;
    /**
     * Read from the USER_TOKEN preference and put into every request body; when it is null the
     * screen closes and the welcome screen opens instead.
     */
    String mAuthToken;
    /**
     * Comes from the ANIMEID extra, or from the deep-link query when the extra is missing; 0 means
     * no id was found, and only values of 1 or more are queried.
     */
    Integer IntAnimeID;
    Intent EpisodeIntent;
    ListViewUpdate listViewUpdate;
    ListView episodes_listView;
    EpisodeListAdapter episodeListAdapter;
    TomatoApp tomato = new TomatoApp();
    /**
     * Parsed form of mStatus; 4 is success, 8 and 13 have their own messages, and every other
     * value takes the generic error path.
     */
    int mStatusCode;
    String mStatus;
    /**
     * Bound to the main looper, so the posted runnable and everything it builds run on the UI
     * thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    Runnable mPendingRunnable;
    public TextView animeAbout;
    String animeDesc;
    String smallAnimeDesc;
    /**
     * Set only when the description is longer than 201 characters; expandDescription does nothing
     * while it is false.
     */
    boolean expandableDesc;
    public static final int MAX_LINES_COLLAPSED = 3;
    public final boolean INITIAL_IS_COLLAPSED = true;
    /**
     * Starts true because the truncated text is shown first; expandDescription flips it on every
     * toggle.
     */
    public boolean isCollapsed = INITIAL_IS_COLLAPSED;
    public ImageView expandArrow;
    public Button mCommentsButton;
    public Button mLikeButton, mFavoriteButton;

    boolean isRemoteAnime = false;

    public LayoutTransition transition;
    public ConstraintLayout mParentLayout;
    public TextView commentsCounter;
    Button continueWatchingWatchButton;
    /**
     * Mirrors the favorite icon; the click handler flips it before the request is sent and flips
     * it back on failure.
     */
    boolean isAnimeFavorited = false;
    boolean isAnimeLiked = false;
    String mFavoriteHolder, mLikeHolder;
    public ImageView shareButton;
    CircularProgressIndicator circularProgressIndicator;
    ArrayList<EpisodeData> episodeList = new ArrayList<>();
    LinearProgressIndicator episodeListLoading;
    Context context;
    /**
     * Zero-based page index sent as "page". See More increments it, and the sort toggle and a
     * change of season reset it to 0.
     */
    int listviewEpisodesPage = 0;

    /**
     * Set in onPause and cleared in onResume.
     */
    Boolean canResume = false;
    public MaterialButton seasonsSelect;
    public TextView seasonsText;
    MaterialButton sortButton;
    /**
     * Either "DESC" or "ASC"; sent as "order" and saved under EPISODES_DEFAULT_ORDER so the next
     * visit starts with the same order.
     */
    String episodesOrder = "DESC";
    /**
     * Total episode count the server reports for the season; it is compared with
     * episodeList.size() to decide whether See More is shown.
     */
    int listviewEpisodesCount;
    MaterialButton seeMoreButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episodes);
        context = getApplicationContext();

        listViewUpdate = new ListViewUpdate();

        SharedPreferences pref = getSharedPreferences(tomato.prefsName(), Context.MODE_PRIVATE);

        // A saved order replaces the "DESC" default; with nothing saved, the field's own value is
        // returned.
        episodesOrder = pref.getString("EPISODES_DEFAULT_ORDER", episodesOrder);

        circularProgressIndicator = findViewById(R.id.episode_loading_indicator);
        // Stays visible until the anime query or the episodes request finishes, or until either of
        // them fails.
        circularProgressIndicator.setVisibility(View.VISIBLE);
        episodeListLoading = findViewById(R.id.loading_indicator);

        mParentLayout = findViewById(R.id.root_container);

        animeAbout = findViewById(R.id.episodes_anime_about);
        expandArrow = findViewById(R.id.expandable_indicator);
        mCommentsButton = findViewById(R.id.button_1);
        mLikeButton = findViewById(R.id.button_2);
        mFavoriteButton = findViewById(R.id.button_3);
        commentsCounter = findViewById(R.id.comments_counter);
        continueWatchingWatchButton = findViewById(R.id.continueWatchingButton);
        shareButton = findViewById(R.id.share);
        seasonsSelect = findViewById(R.id.season_button);
        seasonsText = findViewById(R.id.textView_seasons);
        sortButton = findViewById(R.id.sort_button);

        seeMoreButton = findViewById(R.id.load_more_button);

        // Requests the next page of the season already shown. lastSeasonID is passed unchanged, so
        // the page is not reset, and the new rows are appended to the rows already in episodeList.
        seeMoreButton.setOnClickListener(v -> {
            listviewEpisodesPage++;
            loadEpisodesFromSeasonID(lastSeasonID);
        });

        // "DESC" shows the newest-first label and "ASC" shows the oldest-first label.
        sortButton.setText((episodesOrder.equals("DESC")) ? R.string.order_new : R.string.order_old);

        sortButton.setOnClickListener(v -> {
            // Clearing episodeList and resetting the page before reloading makes the first page in
            // the new order replace the old rows instead of being appended to them; for example,
            // DESC becomes ASC and page 0 of the same season is fetched again.
            episodesOrder = (episodesOrder.equals("DESC")) ? "ASC" : "DESC";
            sortButton.setText((episodesOrder.equals("DESC")) ? R.string.order_new : R.string.order_old);
            episodeList.clear();
            listviewEpisodesPage = 0;
            loadEpisodesFromSeasonID(lastSeasonID);
            SharedPreferences.Editor editor = context.getSharedPreferences(tomato.prefsName(), MODE_PRIVATE).edit();
            // Saves the new order so that onCreate reads it back on the next visit.
            editor.putString("EPISODES_DEFAULT_ORDER", episodesOrder.equals("DESC") ? "DESC" : "ASC");
            editor.apply();
        });

        EpisodeIntent = getIntent();
        episodes_listView = findViewById(R.id.anime_list);
        episodes_listView.setFocusable(false);


        episodes_listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops with the last visible row at or past the final
                // item; for example, with 20 rows and no header or footer, a last visible position
                // of 19 logs. It only logs, and paging is driven by the See More button.
                if (scrollState == SCROLL_STATE_IDLE
                        && episodes_listView.getLastVisiblePosition() - episodes_listView.getHeaderViewsCount() -
                        episodes_listView.getFooterViewsCount() >= episodes_listView.getCount() - 1) {
                    Logging.logD(TAG, "BOTTOM!");
                }
            }
        });
        // The real setup is posted to the main looper, so it starts after onCreate returns and the
        // log line below is written first.
        EpisodesWorker(EpisodeIntent);
        Logging.logI(TAG, "Checking token onCreate...");

    }

    /**
     * Puts the token check, the anime query and the back, like and favorite listeners into one
     * runnable and posts it to the main looper. Only the missing-token path returns early. The
     * id-not-found path finishes the activity but still falls through and wires the remaining
     * listeners.
     */
    public void EpisodesWorker(Intent EpisodeIntent) {
        mPendingRunnable = () -> {
            IntAnimeID = EpisodeIntent.getIntExtra("ANIMEID", 0);
            if (IntAnimeID == 0) {
                // No id extra: read it from the deep link query ("id=...")
                try {
                    Uri data = EpisodeIntent.getData();

                    Logging.logI(TAG, "Requested from URL " + data.getQuery());

                    // For the query "id=42" this yields 42. "id=42&x=1" or a link with no data
                    // throws instead; the exception is caught and IntAnimeID stays 0, which leads
                    // to the not-found path below.
                    IntAnimeID = Integer.valueOf(data.getQuery().replace("id=", ""));
                } catch (Exception e) {
                    Logging.logE(TAG, "Error getting data from URL, " + e);
                }
            }

            SharedPreferences pref = context.getSharedPreferences(tomato.prefsName(), Context.MODE_PRIVATE);
            mUUID = pref.getString("USER_UUID", null);
            mAuthToken = pref.getString("USER_TOKEN", null);

            // finish() is called before the welcome screen is started, and the return skips the
            // query and every listener set below.
            if (mAuthToken == null) {
                finish();
                Intent intent = new Intent(this, WelcomeActivity.class);
                startContextActivity(this, intent);
                return;
            }
            else {
                if (IntAnimeID >= 1) {
                    isRemoteAnime = true;

                    // Builds the query URL by appending "/animequery/" to the host string from
                    // getAPIHostSSL.
                    String url = tomato.getAPIHostSSL(context) + "/animequery/";

                    final RequestQueue animeQueryQueue;
                    animeQueryQueue = TomatoApp.getRequestQueue(getApplicationContext());
                    // The body carries the anime id and the token; a JSONException here is only
                    // printed and the request is still sent.
                    JSONObject bodyJson = new JSONObject();
                    try {
                        bodyJson.put("animeid", IntAnimeID);
                        bodyJson.put("token", mAuthToken);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Logging.logD(TAG, "Sending Anime Query request as: \nAnimeID: " + IntAnimeID);

                    // The reply is parsed into a Gson tree so its fields can be read. status_code
                    // arrives as a string and is converted to an int before the switch.
                    JsonObjectRequest animeQueryRequest = new JsonObjectRequest(Request.Method.POST, url, bodyJson, (response) -> {

                        //Parsing the response and put data into json
                        JsonObject json = JsonParser.parseString(String.valueOf(response)).getAsJsonObject();

                        mStatus = json.get("status_code").getAsString();

                        mStatusCode = Integer.parseInt(mStatus);
                        Logging.logD(TAG, "Received code: " + mStatusCode);

                        switch (mStatusCode) {
                            // Success: the icons, counter, text, cover, seasons and first episode
                            // page are all filled from this reply.
                            case 4:
                                try {
                                    // Only the exact string "true" counts as favorited; any other
                                    // value shows the outline icon and clears the flag.
                                    // anime_likes follows the same rule below.
                                    mFavoriteHolder = json.get("anime_favorites").getAsString();
                                    if (mFavoriteHolder.equals("true")) {
                                        mFavoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.baseline_favorite_24, 0, 0); //place compound drawable
                                        mFavoriteButton.setCompoundDrawablePadding(0);
                                        isAnimeFavorited = true;
                                    } else {
                                        mFavoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.baseline_favorite_border_24, 0, 0); //place compound drawable
                                        mFavoriteButton.setCompoundDrawablePadding(0);
                                        isAnimeFavorited = false;
                                    }

                                    mLikeHolder = json.get("anime_likes").getAsString();
                                    if (mLikeHolder.equals("true")) {
                                        mLikeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.baseline_thumb_up_alt_white_24, 0, 0);
                                        mLikeButton.setCompoundDrawablePadding(0);
                                        isAnimeLiked = true;
                                    } else {
                                        mLikeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.baseline_thumb_up_off_alt_24, 0, 0);
                                        mLikeButton.setCompoundDrawablePadding(0);
                                        isAnimeLiked = false;
                                    }

                                    // A count of 1500 shows "999+" and 42 shows "42". A count of 0
                                    // leaves the counter's visibility unchanged here.
                                    int commentsNumber = json.get("anime_comments").getAsInt();

                                    if (commentsNumber >= 1) {
                                        commentsCounter.setText((commentsNumber > 999) ? "999+" : String.valueOf(commentsNumber));
                                        commentsCounter.setVisibility(View.VISIBLE);
                                    }

                                    // Re-parsed from the text so org.json reads anime_details and
                                    // anime_seasons.
                                    JSONObject jsonObject = new JSONObject(response.toString());
                                    // anime_details is taken through org.json and turned back into
                                    // a Gson tree so that its fields are read the same way as the
                                    // top-level ones.
                                    JsonElement jsonAnimeDetails = JsonParser.parseString(String.valueOf(jsonObject.getJSONObject("anime_details"))).getAsJsonObject();

                                    //Parse data

                                    TextView animeName = findViewById(R.id.episodes_anime_name);

                                    String nameReceived = jsonAnimeDetails.getAsJsonObject().get("anime_name").getAsString();
                                    animeName.setText(nameReceived);

                                    animeDesc =  jsonAnimeDetails.getAsJsonObject().get("anime_description").getAsString();

                                    // For a 250-character description, the first 200 characters
                                    // plus "..." are shown and the arrow appears. At 201
                                    // characters or fewer, the full text is shown and
                                    // expandableDesc stays false.
                                    if (animeDesc.length() > 201) {
                                        expandableDesc = true;
                                        smallAnimeDesc = animeDesc.substring(0, Math.min(animeDesc.length(), 200));
                                        smallAnimeDesc = smallAnimeDesc + "...";
                                        animeAbout.setText(smallAnimeDesc);
                                        expandArrow.setRotation(0);
                                        expandArrow.setVisibility(View.VISIBLE);
                                    } else {
                                        animeAbout.setText(animeDesc);
                                    }

                                    // The text and the arrow share one toggle, and
                                    // expandDescription ignores taps on a short description.
                                    animeAbout.setOnClickListener((View view) -> expandDescription());

                                    expandArrow.setOnClickListener((View view) -> expandDescription());

                                    TextView animeInfo = findViewById(R.id.episodes_anime_info);

                                    String nameGenre = "";
                                    String AnimeYear = "";

                                    // Genre and year are optional; a missing field is logged and
                                    // the empty string is kept.
                                    try {
                                        nameGenre = jsonAnimeDetails.getAsJsonObject().get("anime_genre").getAsString();
                                    }
                                    catch (Exception ExceptionNoGenre) {
                                        Logging.logE(TAG, "Anime haven't a genre!");
                                    }
                                    try {
                                        AnimeYear = jsonAnimeDetails.getAsJsonObject().get("anime_date").getAsString();
                                    }
                                    catch (Exception ExceptionNoYear) {
                                        Logging.logE(TAG, "Anime haven't a year!");
                                    }

                                    animeInfo.setText(nameGenre);

                                    // With genre "Action" and date "2019-04-01", the line reads
                                    // "Action -  2019". Without a date, only the genre is shown.
                                    if (!AnimeYear.isEmpty()) {
                                        animeInfo.setText(nameGenre + " -  " + AnimeYear.substring(0,4));
                                    }

                                    // ep_lastwatched_id arrives as a string. A nonzero id shows
                                    // the continue button, which sends that id to PlayerActivity
                                    // as ACTION_SEND text.
                                    String keepWatchingEpisodeId = json.get("ep_lastwatched_id").getAsString();
                                    if (Integer.parseInt(keepWatchingEpisodeId) != 0) {
                                        continueWatchingWatchButton.setVisibility(View.VISIBLE);
                                        continueWatchingWatchButton.setOnClickListener((View view) -> {
                                            Intent intent2 = new Intent(context, PlayerActivity.class);
                                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                            Logging.logD(TAG, "Stating keepWatching with EP_ID: " + keepWatchingEpisodeId);

                                            intent2.putExtra(Intent.EXTRA_TEXT, keepWatchingEpisodeId);
                                            intent2.setAction(Intent.ACTION_SEND);
                                            intent2.setType("text/plain");
                                            startEpisodesActivity(this, intent2);
                                        });
                                    }

                                    // Passes the numeric anime id under "ANIME_ID" to the comments
                                    // screen.
                                    mCommentsButton.setOnClickListener(v -> {
                                        Intent intent2 = new Intent(context, CommentsActivity.class);
                                        intent2.putExtra("ANIME_ID", IntAnimeID);

                                        startEpisodesActivity(this, intent2);
                                    });

                                    // The shared text joins localized phrases with the anime name
                                    // and appends the share base URL followed by the anime id. Any
                                    // exception during sharing is only logged.
                                    shareButton.setOnClickListener(view -> {
                                        try {

                                            Toast.makeText(context, getResources().getString(R.string.sharing), Toast.LENGTH_LONG).show();

                                            Intent intent2 = new Intent(Intent.ACTION_SEND);
                                            intent2.setType("text/plain");
                                            intent2.putExtra(Intent.EXTRA_SUBJECT, "Tomato");
                                            intent2.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.watch_this) + " " + nameReceived + " " + getResources().getString(R.string.this_on) + "\n" + getResources().getString(R.string.shareBase_anime_url) + IntAnimeID);
                                            startEpisodesActivity(this, Intent.createChooser(intent2, getResources().getString(R.string.share)));

                                        } catch (Exception e) {
                                            Logging.logE(TAG, "Não foi possível compartilhar o anime!" + "\n" + e);
                                        }

                                    });

                                    ImageView animeCape = findViewById(R.id.animeBanner);

                                    // Stays null when the anime has no cover URL; that null is
                                    // then given to Glide.
                                    String animeCape_url = null;
                                    try {
                                        animeCape_url = jsonAnimeDetails.getAsJsonObject().get("anime_cover_url").getAsString();
                                    }
                                    catch (Exception e) {
                                        Logging.logE(TAG, "Anime doesn't has a cape!");
                                    }

                                    RequestBuilder<Drawable> errorBuilder = Glide.with(context)
                                            .load(animeCape_url);


                                    // Caches both the original and the transformed image on disk,
                                    // center-crops the image into the banner and cross-fades it in
                                    // over 500 ms. The error builder requests the same URL a
                                    // second time.
                                    Glide.with(context)
                                            .load(animeCape_url)
                                            .error(errorBuilder)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .centerCrop()
                                            .transition(DrawableTransitionOptions.withCrossFade(500))
                                            .into(animeCape);


                                    // The season list is read through org.json; each entry is
                                    // converted to Gson when its fields are needed.
                                    JSONArray animeSeasons = jsonObject.getJSONArray("anime_seasons");
                                    // The selector only appears with more than one season; its
                                    // button starts with the first season's name and the label
                                    // reads, for example, "3 seasons:".
                                    if(animeSeasons.length() > 1) {
                                        JsonElement jsonFirstSeason = JsonParser.parseString(String.valueOf(animeSeasons.getJSONObject(0))).getAsJsonObject();
                                        seasonsSelect.setText(jsonFirstSeason.getAsJsonObject().get("season_name").getAsString());
                                        seasonsSelect.setVisibility(View.VISIBLE);
                                        seasonsText.setText(animeSeasons.length() + " " + getString(R.string.seasons) + ":");
                                        seasonsText.setVisibility(View.VISIBLE);

                                        // The SeasonsData list is rebuilt from animeSeasons every
                                        // time the sheet opens. The adapter receives this
                                        // activity, the episode ListView, the dialog, the season
                                        // button and the shared episodeList.
                                        seasonsSelect.setOnClickListener(view -> {
                                            Logging.logD(TAG, "Abrindo adapter de seasons...");

                                            BottomSheetDialog dialogSeason = new BottomSheetDialog(this, R.style.SheetDialog);
                                            dialogSeason.setContentView(R.layout.card_season_selector);

                                            dialogSeason.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            dialogSeason.setCancelable(true);

                                            ArrayList<SeasonsData> arrayListSeasons = new ArrayList<>();


                                            // An entry whose JSON object cannot be read is logged
                                            // and left out, so the sheet can show fewer rows than
                                            // the season count.
                                            for (int i = 0; i < animeSeasons.length(); i++) {
                                                try {
                                                    JsonElement jsonSeasons = JsonParser.parseString(String.valueOf(animeSeasons.getJSONObject(i))).getAsJsonObject();
                                                    int seasonID = jsonSeasons.getAsJsonObject().get("season_id").getAsInt();
                                                    String seasonName = jsonSeasons.getAsJsonObject().get("season_name").getAsString();
                                                    int seasonNumber = jsonSeasons.getAsJsonObject().get("season_number").getAsInt();
                                                    int seasonComplete = jsonSeasons.getAsJsonObject().get("season_complete").getAsInt();

                                                    arrayListSeasons.add(new SeasonsData(seasonID, seasonName, seasonNumber, seasonComplete));

                                                } catch (JSONException e) {
                                                    Logging.logE(TAG, "Error getting season data! " + e);
                                                }
                                            }

                                            ListView seasonsListView = dialogSeason.findViewById(R.id.listview_seasons);

                                            Logging.logD(TAG, "Adicionando adapter de seasons - Tamanho da lista: " + animeSeasons.length());

                                            SeasonsAdapter seasonsAdapter;
                                            seasonsAdapter = new SeasonsAdapter(this, tomato, mAuthToken, episodes_listView, dialogSeason, seasonsSelect, arrayListSeasons, this, episodeList);
                                            seasonsListView.setAdapter(seasonsAdapter);
                                            seasonsListView.setFocusable(false);


                                            dialogSeason.show();

                                            // Opens the sheet fully expanded and stops it from
                                            // being dragged, with a peek height of 0.
                                            final FrameLayout bottomSheet = dialogSeason.findViewById(R.id.design_bottom_sheet);
                                            final BottomSheetBehavior<?> bottomBehavior = bottomSheet != null ? BottomSheetBehavior.from(bottomSheet) : null;
                                            bottomBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                                            bottomBehavior.setDraggable(false);
                                            bottomBehavior.setPeekHeight(0);
                                        });
                                    }
                                    // The first season's episodes load even when there is only one
                                    // season, which is the case where no selector is shown.
                                    if(animeSeasons.length() > 0) {
                                        JsonElement jsonFirstSeason = JsonParser.parseString(String.valueOf(animeSeasons.getJSONObject(0))).getAsJsonObject();
                                        loadEpisodesFromSeasonID(jsonFirstSeason.getAsJsonObject().get("season_id").getAsInt());
                                    }
                                } catch (JSONException j) {
                                    j.printStackTrace();
                                }

                                // Shown after a status 4 reply even when parsing stopped on a
                                // JSONException partway through.
                                RelativeLayout buttonsLayout = findViewById(R.id.layout_buttons);
                                buttonsLayout.setVisibility(View.VISIBLE);

                                break;
                            // Codes 8, 13 and every unknown code each show a toast and close the
                            // screen.
                            case 8:
                                Toast.makeText(getApplicationContext(), getString(R.string.internal_error), Toast.LENGTH_LONG).show();
                                finish();
                                break;
                            case 13:
                                Toast.makeText(getApplicationContext(), getString(R.string.anime_not_found), Toast.LENGTH_LONG).show();
                                finish();
                                break;
                            default:
                                Logging.logE(TAG, "Response code received doesn't exist.");
                                Toast.makeText(getApplicationContext(), getString(R.string.generic_error), Toast.LENGTH_LONG).show();
                                finish();
                        }
                        // Hidden after every status code, including the ones that finish the
                        // activity.
                        circularProgressIndicator.setVisibility(View.GONE);
                        // Sizes the list only when it already holds episodes;
                        // loadEpisodesFromSeasonID repeats this sizing each time it appends a
                        // page.
                        if (mStatusCode == 4) {
                            if (episodeList.size() > 0) {
                                Logging.logD(TAG, "Adicionando adapter - Tamanho da lista: " + episodeList.size());

                                episodes_listView.setFocusable(false);
                                listViewUpdate.setListViewHeightBasedOnChildren(episodes_listView);
                            }
                        }
                    }, error -> {
                        // A network failure on the anime query shows a connection error and closes
                        // the screen.
                        error.printStackTrace();
                        circularProgressIndicator.setVisibility(View.GONE);

                        Toast.makeText(getApplicationContext(), getString(R.string.connection_error), Toast.LENGTH_LONG).show();
                        finish();
                        Logging.logD(TAG, "Error when creating connection.");
                    });

                    // The request goes through tomato.patchRequest before it is added to the
                    // shared queue; the episode, like and favorite requests follow the same order.
                    tomato.patchRequest(animeQueryRequest);
                    // Add the request to the RequestQueue.
                    animeQueryQueue.add(animeQueryRequest);
                } else {
                    // Reached for any id below 1, including when the deep link could not be
                    // parsed.
                    Toast.makeText(getApplicationContext(), R.string.anime_not_found, Toast.LENGTH_LONG).show();
                    Logging.logE(TAG, "Closing activity because AnimeID is 0");
                    finish();
                }
            }

            // Wired on every path that does not return early, including right after a finish()
            // call.
            ImageView backButton = findViewById(R.id.back_arrow);
            backButton.setOnClickListener((v) -> {
                finish();
            });


            // Animates size changes of the root layout, such as the description expanding, over
            // 200 ms.
            transition = new LayoutTransition();
            transition.enableTransitionType(LayoutTransition.CHANGING);
            transition.setDuration(200);
            mParentLayout.setLayoutTransition(transition);


            // The button is disabled until a response or an error arrives so a second tap cannot
            // send a duplicate action. The action is chosen from the state before the optimistic
            // flip below.
            mFavoriteButton.setOnClickListener(v -> {
                // Disabled until the reply or the error arrives.
                mFavoriteButton.setEnabled(false);

                String url = tomato.getAPIHostSSL(context) + "/favoritesaction/";

                final RequestQueue favoritesQueue;
                favoritesQueue = TomatoApp.getRequestQueue(getApplicationContext());
                JSONObject bodyJson = new JSONObject();
                try {
                    // The action comes from the flag before it is flipped: a favorited anime sends
                    // "remove" and any other sends "add".
                    if (isAnimeFavorited) {
                        bodyJson.put("action", "remove");
                        Logging.logD(TAG, "action is set to remove");
                    } else {
                        bodyJson.put("action", "add");
                        Logging.logD(TAG, "action is set to add");
                    }
                    bodyJson.put("type", "anime");
                    bodyJson.put("animeid", IntAnimeID);
                    bodyJson.put("token", mAuthToken);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Optimistic update: the icon and the flag change before the server answers.
                if (isAnimeFavorited) {
                    mFavoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.baseline_favorite_border_24, 0, 0); //place compound drawable
                    mFavoriteButton.setCompoundDrawablePadding(0);
                    isAnimeFavorited = !isAnimeFavorited;
                } else {
                    mFavoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.baseline_favorite_24, 0, 0); //place compound drawable
                    mFavoriteButton.setCompoundDrawablePadding(0);
                    isAnimeFavorited = !isAnimeFavorited;
                }

                Logging.logD(TAG, "Calling request to: " + url + " with\nanimeID " + IntAnimeID + "\nuuid: " + mUUID);

                JsonObjectRequest favoritesRequest = new JsonObjectRequest(Request.Method.POST, url, bodyJson, (response) -> {

                    //Parsing the response and put data into json
                    JsonObject json = JsonParser.parseString(String.valueOf(response)).getAsJsonObject();


                    Logging.logD(TAG, "Received response from server: " + response.toString());
                    int statusCode = Integer.parseInt(json.get("status_code").getAsString());
                    Logging.logD(TAG, "Received code: " + statusCode);

                    // Re-enabled before the status is checked, so the button works again on both
                    // the success and the failure paths.
                    mFavoriteButton.setEnabled(true);

                    // Status 4 keeps the optimistic state. Any other code runs the same if/else
                    // once more, which restores the previous icon and flag.
                    switch (statusCode) {
                        case 4:
                            break;
                        default:
                            // Request failed: revert the optimistic toggle
                            if (isAnimeFavorited) {
                                mFavoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.baseline_favorite_border_24, 0, 0); //place compound drawable
                                mFavoriteButton.setCompoundDrawablePadding(0);
                                isAnimeFavorited = !isAnimeFavorited;
                            } else {
                                mFavoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.baseline_favorite_24, 0, 0); //place compound drawable
                                mFavoriteButton.setCompoundDrawablePadding(0);
                                isAnimeFavorited = !isAnimeFavorited;
                            }
                            Toast.makeText(context, R.string.generic_error, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    // Undoes the flip. If the anime started unfavorited, the tap set the flag to
                    // true; this branch then shows the outline icon and sets the flag back to
                    // false.
                    mFavoriteButton.setEnabled(true);
                    if (isAnimeFavorited) {
                        mFavoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.baseline_favorite_border_24, 0, 0); //place compound drawable
                        mFavoriteButton.setCompoundDrawablePadding(0);
                        isAnimeFavorited = !isAnimeFavorited;
                    } else {
                        mFavoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.baseline_favorite_24, 0, 0); //place compound drawable
                        mFavoriteButton.setCompoundDrawablePadding(0);
                        isAnimeFavorited = !isAnimeFavorited;
                    }
                    Toast.makeText(context, R.string.generic_error, Toast.LENGTH_SHORT).show();
                });

                tomato.patchRequest(favoritesRequest);
                // Add the request to the RequestQueue.
                favoritesQueue.add(favoritesRequest);
            });

            // Works like the favorite handler: disable, choose the action from the current flag,
            // flip the icon and the flag, then send.
            mLikeButton.setOnClickListener(v -> {
                mLikeButton.setEnabled(false);

                String url = tomato.getAPIHostSSL(context) + "/likeaction/";

                final RequestQueue LikeQueue;
                LikeQueue = TomatoApp.getRequestQueue(getApplicationContext());
                JSONObject bodyJson = new JSONObject();
                try {
                    // The action comes from the flag before the flip below, so a liked anime sends
                    // "remove".
                    bodyJson.put("action", isAnimeLiked ? "remove" : "add");
                    bodyJson.put("animeid", IntAnimeID);
                    bodyJson.put("token", mAuthToken);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Optimistic update of the like icon and flag before the reply.
                if (isAnimeLiked) {
                    mLikeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.baseline_thumb_up_off_alt_24, 0, 0); //place compound drawable
                    mLikeButton.setCompoundDrawablePadding(0);
                    isAnimeLiked = !isAnimeLiked;
                } else {
                    mLikeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.baseline_thumb_up_alt_white_24, 0, 0); //place compound drawable
                    mLikeButton.setCompoundDrawablePadding(0);
                    isAnimeLiked = !isAnimeLiked;
                }

                Logging.logD(TAG, "Calling request to: " + url + " with\nanimeID " + IntAnimeID + "\nuuid: " + mUUID);

                JsonObjectRequest likeRequest = new JsonObjectRequest(Request.Method.POST, url, bodyJson, (response) -> {

                    //Parsing the response and put data into json
                    JsonObject json = JsonParser.parseString(String.valueOf(response)).getAsJsonObject();


                    Logging.logD(TAG, "Received response from server: " + response.toString());


                    // The success callback only logs the reply and re-enables the button; the
                    // status code is not read here.
                    mLikeButton.setEnabled(true);

                }, error -> {
                    Logging.logD(TAG, "Error when creating connection.");
                    mLikeButton.setEnabled(true);
                    // A network error restores the state from before the tap by applying the same
                    // toggle again, then shows a generic error.
                    if (isAnimeLiked) {
                        mLikeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.baseline_thumb_up_off_alt_24, 0, 0); //place compound drawable
                        mLikeButton.setCompoundDrawablePadding(0);
                        isAnimeLiked = !isAnimeLiked;
                    } else {
                        mLikeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.baseline_thumb_up_alt_white_24, 0, 0); //place compound drawable
                        mLikeButton.setCompoundDrawablePadding(0);
                        isAnimeLiked = !isAnimeLiked;
                    }
                    Toast.makeText(context, R.string.generic_error, Toast.LENGTH_SHORT).show();
                    error.printStackTrace();
                });

                tomato.patchRequest(likeRequest);
                // Add the request to the RequestQueue.
                LikeQueue.add(likeRequest);
            });
        };
        // Posting from onCreate queues the runnable behind the current main-thread work, so it
        // runs after onCreate finishes.
        mHandler.post(mPendingRunnable);
    }

    /**
     * Last season requested. It starts at 0, so the first real season id always differs from it
     * and resets the page.
     */
    public int lastSeasonID;
    /**
     * Fetches one page of episodes for a season and appends them to episodeList. The page resets
     * to 0 when the season differs from lastSeasonID. Callers that want a fresh list, such as the
     * sort toggle, clear episodeList first.
     */
    public void loadEpisodesFromSeasonID(int seasonID) {

        // See More stays hidden while a page loads and only reappears if the reply shows that
        // episodes remain.
        seeMoreButton.setVisibility(View.GONE);
        episodeListLoading.setVisibility(View.VISIBLE);

        // For example, after reading page 2 of season 7, a request for season 9 sends page 0 while
        // a second request for season 7 keeps page 2.
        if(lastSeasonID != seasonID) {
            listviewEpisodesPage = 0;
        }

        lastSeasonID = seasonID;
        // For season 7 the path is "/season/7/episodes".
        String url = tomato.getAPIHostSSL(this) + "/season/" + seasonID + "/episodes";

        RequestQueue episodesQueue;
        episodesQueue = TomatoApp.getRequestQueue(getApplicationContext());
        // The token, the current page and the current order go in the body; a JSONException is
        // only printed.
        JSONObject bodyJson = new JSONObject();
        try {
            bodyJson.put("token", mAuthToken);
            bodyJson.put("page", listviewEpisodesPage);
            Logging.logD(TAG, "Pagina " + listviewEpisodesPage);
            bodyJson.put("order", episodesOrder);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest episodesRequest = new JsonObjectRequest(Request.Method.POST, url, bodyJson, (response) -> {

            episodeListLoading.setVisibility(View.GONE);

            try {
                //Parsing the response and put data into json
                JSONObject jsonResponse = new JSONObject(response.toString());

                // "episodes" is the season total, not the number of entries in this page.
                listviewEpisodesCount = jsonResponse.getInt("episodes");

                JSONArray animeEpisodes = jsonResponse.getJSONArray("data");
                Logging.logD(TAG, "Received " + animeEpisodes.length());

                String animeEpisodeName = null;
                String animeEpisodeId = null;
                String animeEpisodeThumbnail = null;
                int animeEpisodeLength = 0;
                int animeEpisodeNumber = 0;

                // Each entry is converted to Gson. A missing thumbnail becomes null, a missing
                // number becomes 0 and a missing watch progress becomes 0. Other missing fields
                // are logged.
                for (int i = 0; i < animeEpisodes.length(); i++) {
                    JsonElement jsonEpisodes = JsonParser.parseString(String.valueOf(animeEpisodes.getJSONObject(i))).getAsJsonObject();

                    try {
                        animeEpisodeName = jsonEpisodes.getAsJsonObject().get("ep_name").getAsString();
                        animeEpisodeId = jsonEpisodes.getAsJsonObject().get("ep_id").getAsString();
                        try {
                            animeEpisodeThumbnail = jsonEpisodes.getAsJsonObject().get("ep_thumbnail").getAsString();
                        } catch (Exception getThumbExcept) {
                            animeEpisodeThumbnail = null;
                        }
                        animeEpisodeLength = jsonEpisodes.getAsJsonObject().get("ep_lenght_minutes").getAsInt();
                        try {
                            animeEpisodeNumber = jsonEpisodes.getAsJsonObject().get("ep_number").getAsInt();
                        } catch (Exception getNumberExcept) {
                            animeEpisodeNumber = 0;
                        }

                    } catch (Exception e) {
                        Logging.logD(TAG, "[!] Algum dado não foi encontrado.\n" + e);
                    }

                    int animeEpisodeProgress;

                    try {
                        animeEpisodeProgress = jsonEpisodes.getAsJsonObject().get("watch_progress").getAsInt();
                    } catch (Exception e) {
                        animeEpisodeProgress = 0;
                    }
                    // Rows are appended, so episodeList grows with every See More page until it is
                    // cleared.
                    episodeList.add(new EpisodeData(animeEpisodeName, animeEpisodeId, animeEpisodeThumbnail, animeEpisodeLength, animeEpisodeNumber, animeEpisodeProgress));
                }

                Logging.logD(TAG, "SeasonID: " + seasonID);
                Logging.logD(TAG, "Tamanho da lista: " + episodeList.size());
                Logging.logD(TAG, "Informado pela API: " + listviewEpisodesCount);
                // A new adapter is built over the whole list after every page. See More appears
                // while fewer rows are held than the server total; for example, 12 of 30 shows it,
                // and 30 of 30 leaves it hidden.
                if (episodeList.size() > 0) {
                    episodeListAdapter = new EpisodeListAdapter(this, episodeList);
                    episodes_listView.setAdapter(episodeListAdapter);

                    if(episodeList.size() < listviewEpisodesCount) {
                        seeMoreButton.setVisibility(View.VISIBLE);
                    }
                }
            } catch (JSONException j) {
                j.printStackTrace();
            }

            RelativeLayout buttonsLayout = findViewById(R.id.layout_buttons);
            buttonsLayout.setVisibility(View.VISIBLE);

            circularProgressIndicator.setVisibility(View.GONE);
            // The sort toggle only shows when there is something to sort; the list is resized
            // after every page.
            if (episodeList.size() > 0) {
                Logging.logD(TAG, "Adicionando adapter - Tamanho da lista: " + episodeList.size());
                episodeListAdapter.notifyDataSetChanged();
                listViewUpdate.setListViewHeightBasedOnChildren(episodes_listView);
                sortButton.setVisibility(View.VISIBLE);
            } else {
                sortButton.setVisibility(View.GONE);
            }

        }, error -> {
            // Any network failure while loading episodes shows a generic error and closes the
            // whole screen.
            Logging.logD(TAG, "Error when creating connection.");

            error.printStackTrace();
            circularProgressIndicator.setVisibility(View.GONE);

            episodeListLoading.setVisibility(View.GONE);
            sortButton.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), getString(R.string.generic_error), Toast.LENGTH_LONG).show();
            finish();


        });

        tomato.patchRequest(episodesRequest);
        // Add the request to the RequestQueue.
        episodesQueue.add(episodesRequest);
    }


    /**
     * Starts an activity from any Context after logging a fixed marker through Logger; a null
     * intent does nothing.
     */
    public static void startContextActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }

    /**
     * Same as startContextActivity but starts the activity from this screen; a null intent does
     * nothing.
     */
    public static void startEpisodesActivity(EpisodesHandler context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/mivavel/clientapp/ui/EpisodesHandler;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logging.logD(TAG, "onResume Called!");

        // Clears the flag that onPause sets.
        if (canResume) {
            canResume = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logging.logD(TAG, "onPause Called!");
        // Marks that the screen was paused; onResume clears it again.
        canResume = true;
    }


    /**
     * Toggles between the full description and the truncated text with the arrow; it does nothing
     * unless the description was long enough to be truncated. The first tap shows the full text
     * and hides the arrow, and the next tap restores the 200-character text and shows the arrow.
     */
    public void expandDescription() {
        if (!expandableDesc) {
            return;
        }
        if (isCollapsed) {
            animeAbout.setText(animeDesc);
            expandArrow.setVisibility(View.GONE);
        }
        else {
            animeAbout.setText(smallAnimeDesc);
            expandArrow.setVisibility(View.VISIBLE);
        }
        isCollapsed = !isCollapsed;
    }

}
