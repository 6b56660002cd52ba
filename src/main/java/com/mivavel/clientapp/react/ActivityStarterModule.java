/*
 * Exposes to JavaScript, under the name returned by getName, a set of methods that each build an
 * explicit or implicit Intent from their arguments and open a screen. Every launch goes through
 * the static start wrapper at the bottom of the class, which ignores a null intent and otherwise
 * starts the activity from the React application context. Because that context is not an Activity,
 * every intent carries FLAG_ACTIVITY_NEW_TASK, and most also add
 * FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS. Only openURL catches a failure to start the activity.
 */
package com.mivavel.clientapp.react;

import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.mivavel.clientapp.HomePageActivity;
import com.mivavel.clientapp.PlayerActivity;
import com.mivavel.clientapp.manga.core.model.Manga;
import com.mivavel.clientapp.manga.core.model.MangaSource;
import com.mivavel.clientapp.manga.details.ui.DetailsActivity;
import com.mivavel.clientapp.ui.AppSettingsActivity;
import com.mivavel.clientapp.ui.CommentsActivity;
import com.mivavel.clientapp.ui.DownloadsActivity;
import com.mivavel.clientapp.ui.EpisodesHandler;
import com.mivavel.clientapp.ui.ProfileActivity;
import com.mivavel.clientapp.ui.ProfileEditActivity;
import com.mivavel.clientapp.util.TomatoApp;

import java.util.Collections;

public class ActivityStarterModule extends ReactContextBaseJavaModule {

    private final String TAG = "ActivityStarterModule";
    TomatoApp tomato = new TomatoApp();
    /**
     * Application context used both to build the explicit intents and to start them.
     */
    ReactApplicationContext context;
    ActivityStarterModule(ReactApplicationContext context) {
        super(context);
        this.context = context;
    }

    @Override
    public String getName() {
        // JavaScript looks up this module under this name on NativeModules, so renaming it breaks
        // every JavaScript caller.
        return "ActivityStarter";
    }

    @ReactMethod
    void openActivity(String activityName){
        Intent intent = null;
        // Only these four names map to a screen; any other name leaves intent null and the call
        // does nothing, while a null activityName makes the string switch throw
        // NullPointerException.
        switch (activityName){
            case "HomePageActivity":
                intent = new Intent(context, HomePageActivity.class);
                break;
            case "AppSettingsActivity":
                intent = new Intent(context, AppSettingsActivity.class);
                break;
            case "ProfileEditActivity":
                intent = new Intent(context, ProfileEditActivity.class);
                break;
            case "DownloadsActivity":
                intent = new Intent(context, DownloadsActivity.class);
                break;
        }
        if(intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            safedk_ReactApplicationContext_startActivity_2f54f400e30ce22c74dbc0f468d5e686(context, intent);
        }
    }

    @ReactMethod
    void navigateToHomeScreen() {
        Intent intent = new Intent(context, HomePageActivity.class);
        // setFlags replaces every flag, so unlike most other launches here the home screen is not
        // excluded from recents.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        safedk_ReactApplicationContext_startActivity_2f54f400e30ce22c74dbc0f468d5e686(context, intent);
    }

    @ReactMethod
    void openAnimeScreen(String itemID){
        Intent intent = new Intent(context, EpisodesHandler.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // Integer.valueOf throws NumberFormatException on a non-numeric or empty itemID, so "12"
        // becomes 12 but "12a" fails before any launch; note this key is ANIMEID while
        // openCommentsScreen uses ANIME_ID.
        intent.putExtra("ANIMEID", Integer.valueOf(itemID));
        safedk_ReactApplicationContext_startActivity_2f54f400e30ce22c74dbc0f468d5e686(context, intent);
    }

    @ReactMethod
    void openCommentsScreen(String itemID){
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("ANIME_ID", Integer.valueOf(itemID));
        safedk_ReactApplicationContext_startActivity_2f54f400e30ce22c74dbc0f468d5e686(context, intent);
    }

    @ReactMethod
    void openMangaScreen(String manga){
        // manga must be a JSON object string; malformed text or a non-object value makes parsing
        // throw before anything is launched.
        JsonObject jsonObject = JsonParser.parseString(manga).getAsJsonObject();

        MangaSource mgSource = null;
        // getAsString followed by parseInt accepts the source as either a JSON number or a string,
        // so 2 and "2" both select MANGADEX; values outside 1 to 4 leave mgSource null.
        switch (Integer.parseInt(jsonObject.get("source").getAsString())){
            case 1:
                mgSource = MangaSource.NINEMANGA_BR;
                break;
            case 2:
                mgSource = MangaSource.MANGADEX;
                break;
            case 3:
                mgSource = MangaSource.MANGALIVRE;
                break;
            case 4:
                mgSource = MangaSource.TOMATOANIMES;
                break;
        }

        // The fields id, name, url, source_url, cover and author are read without checks, so if
        // one is missing get returns null and the chained getter throws; the remaining constructor
        // arguments are fixed defaults.
        Manga mg = new Manga(
                jsonObject.get("id").getAsLong(),
                jsonObject.get("name").getAsString(),
                null,
                jsonObject.get("url").getAsString(),
                jsonObject.get("source_url").getAsString(),
                -1f,
                false,
                jsonObject.get("cover").getAsString(),
                null,
                "",
                Collections.emptySet(),
                null,
                jsonObject.get("author").getAsString(),
                null,
                mgSource
        );

        Intent intent = new Intent(context, DetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // Because this putExtra overload only accepts a Parcelable or Serializable value, Manga
        // must implement one of them.
        intent.putExtra("manga", mg);
        safedk_ReactApplicationContext_startActivity_2f54f400e30ce22c74dbc0f468d5e686(context, intent);
    }

    @ReactMethod
    void openEpisodeV2(String url){
        Intent intent = new Intent(context, PlayerActivity.class);
        // CLEAR_TOP removes the activities above an existing PlayerActivity in the target task
        // instead of stacking another player above them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // The URL is sent as a text/plain ACTION_SEND share, but since the component is set
        // explicitly only PlayerActivity receives it.
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        safedk_ReactApplicationContext_startActivity_2f54f400e30ce22c74dbc0f468d5e686(context, intent);
    }

    @ReactMethod
    void openProfile(String uuid, boolean me){
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("USER_UUID", uuid);
        intent.putExtra("user_edit", me);
        safedk_ReactApplicationContext_startActivity_2f54f400e30ce22c74dbc0f468d5e686(context, intent);
    }

    @ReactMethod
    void openURL(String url){
        // Uri.parse does no validation; a URL no installed app can open makes startActivity throw
        // ActivityNotFoundException, which the catch reduces to a printed stack trace.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            safedk_ReactApplicationContext_startActivity_2f54f400e30ce22c74dbc0f468d5e686(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // SafeDK wrapper: logs the call and reports the intent before starting the activity
    public static void safedk_ReactApplicationContext_startActivity_2f54f400e30ce22c74dbc0f468d5e686(ReactApplicationContext context, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/facebook/react/bridge/ReactApplicationContext;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;

        // The intent and the React package name are handed to BrandSafetyUtils.detectAdClick
        // before the activity is started.
        BrandSafetyUtils.detectAdClick(intent, "com.facebook.react");

        context.startActivity(intent);
    }
}
