/*
 * Shows the comment thread for one anime or manga and lets the signed-in user post a new comment,
 * using Volley POSTs to the /commentsaction/ path of the host that TomatoApp returns. onCreate
 * wires the views and buttons, then calls commentQuery, which sends a query request and, on status
 * 4, fills commentList and attaches a new CommentsAdapter. commentAdd sends the typed text and, on
 * status 4, clears the list and calls commentQuery again so the refreshed list includes the new
 * comment. Both methods post their work as a Runnable on a main-looper Handler and share the
 * fields contentID, isManga, commentsOrder, mAuthToken and mUUID. commentQuery must run before any
 * post, because it is what sets contentID, isManga and the token that commentAdd sends.
 */
package com.mivavel.clientapp.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.safedk.android.utils.Logger;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.adapters.CommentData;
import com.mivavel.clientapp.adapters.CommentsAdapter;
import com.mivavel.clientapp.util.Logging;
import com.mivavel.clientapp.util.TomatoApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentsActivity extends AppCompatActivity {

    /**
     * Intent that started the activity, kept so the reorder button and a successful post can rerun
     * commentQuery with the same MANGA_ID or ANIME_ID extras.
     */
    Intent CommentsIntent;
    ImageView backArrow;
    Context context;
    MaterialButton orderCommentsBtn;
    ListView comments_listView;
    /**
     * Backing list handed to each new adapter. Every query appends to it, so each caller after the
     * first clears it before commentQuery; otherwise rows would appear twice.
     */
    ArrayList<CommentData> commentList;
    /**
     * Set once an adapter has been attached, so a later result detaches the old adapter before
     * building a new one.
     */
    boolean adapterCreated = false;
    /**
     * Server time from the last query response, passed to each new CommentsAdapter.
     */
    int server_timestamp;
    LinearProgressIndicator loadingBar;
    String TAG = "CommentsActivity";
    /**
     * Main-looper Handler: both request builders are posted here, so their view updates and
     * request setup run on the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Last Runnable posted by commentQuery or commentAdd; each call overwrites it.
     */
    Runnable mPendingRunnable;
    TomatoApp tomato = new TomatoApp();
    ConstraintLayout nothingYetLayout;
    /**
     * mUUID and mAuthToken are filled by commentQuery. mStatus and mStatusCode hold the last
     * response's status_code, as text and as an int.
     */
    String mUUID, mAuthToken, mStatus, mUserName;
    int mStatusCode;
    SharedPreferences reader;
    ImageView userProfilePicture;
    boolean hasComments = false;
    EditText userCommentEditText;
    MaterialButton userPostCommentBtn;
    /**
     * Set by the post button and cleared by commentAdd's response and error handlers, or at once
     * if the text is too short.
     */
    boolean pendingComment = false;
    /**
     * Set in commentQuery when ANIME_ID gives 0 and MANGA_ID is used instead. It picks the mangaid
     * or animeid request key and the manga or anime not-found message.
     */
    boolean isManga = false;
    CommentsAdapter commentsAdapter;
    String userPictureUrl;
    /**
     * Id of the anime or manga whose comments are shown, filled in by commentQuery and reused by
     * commentAdd.
     */
    long contentID;
    /**
     * Either POPULARITY or RECENTS, sent as the order key in each query. A post switches it to
     * RECENTS before the refresh query runs.
     */
    String commentsOrder = "POPULARITY";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);

        CommentsIntent = getIntent();
        commentList = new ArrayList<>();
        context = this;
        backArrow = findViewById(R.id.back_arrow);
        orderCommentsBtn = findViewById(R.id.order_comments_btn);
        comments_listView = findViewById(R.id.comments_list);
        loadingBar = findViewById(R.id.loading_indicator);
        nothingYetLayout = findViewById(R.id.nothing_yet_layout);

        userProfilePicture = findViewById(R.id.user_profile_picture);
        userCommentEditText = findViewById(R.id.user_comment_editText);
        userPostCommentBtn = findViewById(R.id.user_comment_postButton);

        // The preferences under the app's prefs name hold the cached profile picture URL and user
        // name. The string "null" is the default and means nothing is stored.
        reader = getSharedPreferences(new TomatoApp().prefsName(), Context.MODE_PRIVATE);
        userPictureUrl = reader.getString("USER_PROFILE_PICTURE", "null");
        // The picture is loaded only when a URL is stored; otherwise the view keeps its layout
        // image. The default drawable shows as a thumbnail while loading, the request cross-fades
        // over 300 ms, and decoded images are kept in the disk cache.
        if (!userPictureUrl.equals("null")) {
             Glide.with(context)
                    .load(userPictureUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .thumbnail(Glide.with(this).load(ContextCompat.getDrawable(context, R.drawable.profile_picture_default)).centerCrop())
                    .error(ContextCompat.getDrawable(context, R.drawable.profile_picture_default)) // Imagem padrão no caso de erro.
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(userProfilePicture);
        }

        // Falls back to the localized comments_you string when no user name is stored.
        mUserName = reader.getString("USER_NAME", getResources().getString(R.string.comments_you));

        backArrow.setOnClickListener(view -> finish());

        // Post flow: lock against repeats, trim the text, check its length, hide the keyboard,
        // switch the order to RECENTS, then hand off to commentAdd.
        userPostCommentBtn.setOnClickListener(view -> {
           Logging.logD(TAG, "PostComment onClick!");

           if (pendingComment) { return; }
           // Evita o usuário postar dois comentários, ou vários, ao mesmo tempo.

           pendingComment = true;

           // The button stays disabled until commentAdd's response or error handler re-enables it,
           // or until the length check below fails.
           userPostCommentBtn.setEnabled(false);
           String Comment = userCommentEditText.getText().toString().trim();
           Logging.logD(TAG, "RAW Trimmed Comment: " + Comment);

           // Text shorter than two characters after trimming is dropped without a message.
           // Example: " a " trims to "a", length 1, so the button and pendingComment are reset and
           // nothing is sent.
           if (Comment.length() < 2) {
               userPostCommentBtn.setEnabled(true);
               pendingComment = false;
               return;
           } else {
               // Esconder teclado após enviar o comentário.
               if (getCurrentFocus() != null) {
                   // Uses the decor view's window token, so the keyboard closes no matter which
                   // view holds focus.
                   InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                   imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
               }
           }

           commentsOrder = "RECENTS";
           // mAuthToken is the value loaded by the last commentQuery run, so posting depends on a
           // query having already run.
           commentAdd(Comment, mAuthToken);
        });

        // Toggles the order between RECENTS and POPULARITY, then clears the list and reloads,
        // because the query appends to commentList rather than replacing it.
        orderCommentsBtn.setOnClickListener(view -> {
            if (commentsOrder == "RECENTS") {
                commentsOrder = "POPULARITY";
            } else {
                commentsOrder = "RECENTS";
            }
            Logging.logD(TAG, "Reordenando comentários por " + commentsOrder);
            Logging.logD(TAG, "Limpando lista...");
            commentList.clear();
            Logging.logD(TAG, "Chamando worker...");
            commentQuery(CommentsIntent);
        });

        // Initial load. This call also sets contentID, isManga, mUUID and mAuthToken, which
        // posting relies on.
        commentQuery(CommentsIntent);
    }


    public static class Utility {
        /**
         * Sets the ListView height to fit all rows so it does not scroll by itself. Example: 3
         * rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304. With no rows the result is
         * 0.
         */
        public static void setListViewHeightBasedOnChildren(ListView listView) {
            // A ListView with no adapter is left untouched.
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) return;

            int totalHeight = 0;

            for (int i = 0; i < listAdapter.getCount(); i++) {
                // Each row is inflated fresh and measured without constraints, so its natural
                // height is what gets added.
                View view = listAdapter.getView(i, null, listView);
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                totalHeight += view.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Dividers sit only between rows, hence the count minus one, clamped at zero for an
            // empty adapter.
            params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }

    /**
     * Builds the query and posts it to the main thread. The response handler makes three switch
     * passes over the same status code: the first handles errors, the second parses comments for
     * code 4, and the third either builds the adapter or shows the empty layout.
     */
    public void commentQuery(Intent intent) {
        mPendingRunnable = () -> {
            // ANIME_ID takes priority, and MANGA_ID is used only when ANIME_ID gives 0; both
            // default to 0 when missing. Example: ANIME_ID absent and MANGA_ID 57 give contentID
            // 57 with isManga true.
            long mangaID = intent.getLongExtra("MANGA_ID", 0);
            long animeID = intent.getIntExtra("ANIME_ID", 0);
            contentID = animeID;

            if (contentID == 0) {
                contentID = mangaID;
                isManga = true;
            }

            if (contentID == 0) { finish(); }

            // The user id and token come from TomatoApp. If either contains "null", the user
            // counts as signed out: the screen closes and WelcomeActivity opens.
            mUUID = tomato.userUUID(context);
            mAuthToken = tomato.userToken(context);
            if (mAuthToken.contains("null") || mUUID.contains("null")) {
                finish();
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, new Intent(this, WelcomeActivity.class));
                return;
            }
            // Only a positive id sends a request; otherwise the else branch shows the
            // anime-not-found message and finishes.
            if (contentID >= 1) {
                String API_URL = tomato.getAPIHostSSL(context) + "/commentsaction/";

                RequestQueue queue = TomatoApp.getRequestQueue(getApplicationContext());

                if (mAuthToken.equals("null")) {
                    Logging.logE(TAG, "Closing activity because token isn't present.");
                    finish();
                }

                // Request body: token, action "query" and order, plus either mangaid with manga
                // true, or animeid. A JSONException here only prints its trace, and the request is
                // still sent with the keys set so far.
                JSONObject jsonPost = new JSONObject();
                try {
                    jsonPost.put("token", mAuthToken);
                    jsonPost.put("action", "query");
                    jsonPost.put("order", commentsOrder);
                    if (isManga) {
                        jsonPost.put("mangaid", contentID);
                        jsonPost.put("manga", true);
                    } else {
                        jsonPost.put("animeid", contentID);
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }

                // The visible progress bar and the disabled order button mark the request as in
                // flight; both the response handler and the error handler undo this.
                loadingBar.setVisibility(View.VISIBLE);
                orderCommentsBtn.setEnabled(false);
                Logging.logD(TAG, "Sending Comments Query request as: " + "\nContentID: " + contentID + "\nuuid: " + mUUID);

                // Request a JSON response from the provided URL.
                JsonObjectRequest jsonPostRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        API_URL,
                        jsonPost,
                        response -> {
                            loadingBar.setVisibility(View.GONE);
                            // The response is parsed a second time with Gson only to read
                            // status_code and server_timestamp. The comments array is read from an
                            // org.json copy re-parsed from the response text.
                            JsonObject responseAsJsonObj = JsonParser.parseString(String.valueOf(response)).getAsJsonObject();

                            // status_code is read as a string and then parsed to an int, so
                            // mStatus and mStatusCode hold the same value.
                            mStatus = responseAsJsonObj.get("status_code").getAsString();
                            mStatusCode = Integer.parseInt(mStatus);
                            Logging.logD(TAG, "Received code: " + mStatusCode);
                            // Code 4 passes through this switch with no action. Code 13 shows the
                            // manga or anime not-found text, chosen by isManga; 8 shows an
                            // internal error; any other code shows a generic error. Each of these
                            // three cases closes the activity.
                            switch (mStatusCode) {
                                case 4:
                                    break;
                                case 13:
                                    if (isManga) {
                                        Toast.makeText(getApplicationContext(), getString(R.string.manga_not_found), Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), getString(R.string.anime_not_found), Toast.LENGTH_LONG).show();
                                    }
                                    finish();
                                    break;
                                case 8:
                                    Toast.makeText(getApplicationContext(), getString(R.string.internal_error), Toast.LENGTH_LONG).show();
                                    finish();
                                    break;
                                default:
                                    Logging.logE(TAG, "Response code received doesn't exist.");
                                    Toast.makeText(getApplicationContext(), getString(R.string.generic_error), Toast.LENGTH_LONG).show();
                                    finish();
                                    break;
                            }

                            switch(mStatusCode) {
                                case 4:
                                    JSONObject json;
                                    try {
                                        // Comments are read from an org.json copy of the response.
                                        // If any comment lacks a field, JSONException ends the
                                        // loop, the comments already added stay in the list, and
                                        // the trace is printed.
                                        json = new JSONObject(response.toString());
                                        JSONArray jsonArray = json.getJSONArray("comments");
                                        Logging.logD(TAG, "JSON Recebido: " + jsonArray.toString() + "\nlength: " + jsonArray.length());

                                        // Kept so every row in the adapter is aged against the
                                        // same server time rather than the device clock.
                                        server_timestamp = responseAsJsonObj.get("server_timestamp").getAsInt();

                                        int commentID;
                                        String user_uuid, user_name, user_picture, comment_text;
                                        int comment_timestamp, commentLikes;
                                        boolean user_supporter, user_moderator, isCommentLikedByUser, isCommentEdited, didUserComment;
                                        JSONArray jsonCommentsArray = json.getJSONArray("comments");
                                        if (jsonCommentsArray.length() > 0) {
                                            for (int i = 0; i < jsonCommentsArray.length(); i++) {
                                                JSONObject jsonComment = jsonCommentsArray.getJSONObject(i);
                                                user_uuid = jsonComment.getString("user_uuid");
                                                user_name = jsonComment.getString("user_name");
                                                user_picture = jsonComment.getString("user_picture");
                                                user_supporter = jsonComment.getBoolean("user_supporter");
                                                user_moderator = jsonComment.getBoolean("user_moderator");
                                                comment_text = jsonComment.getString("comment_text");
                                                isCommentLikedByUser = jsonComment.getBoolean("comment_liked");
                                                commentLikes = jsonComment.getInt("comment_likes");
                                                isCommentEdited = jsonComment.getBoolean("comment_edited");
                                                // didUserComment marks the signed-in user's own
                                                // comments by comparing each comment's user_uuid
                                                // with mUUID.
                                                didUserComment = mUUID.equals(user_uuid);
                                                commentID = jsonComment.getInt("comment_id");
                                                comment_timestamp = jsonComment.getInt("comment_timestamp");


                                                // best_reply is optional: when it is absent or JSON
                                                // null, CommentData receives null.
                                                JSONObject jsonBestReply = null;
                                                if (!jsonComment.isNull("best_reply")) {
                                                    jsonBestReply = jsonComment.getJSONObject("best_reply");
                                                }

                                                CommentData cdata = new CommentData(user_uuid, user_name,
                                                            user_picture, user_supporter, user_moderator, comment_text,
                                                        isCommentEdited, isCommentLikedByUser, didUserComment, contentID,
                                                        commentID, comment_timestamp, commentLikes, jsonBestReply
                                                );

                                                commentList.add(cdata);
                                            }
                                        } // Final JSON parse loop.
                                    } catch (JSONException jsonException) {
                                        jsonException.printStackTrace();
                                    }
                                    break;
                            } // Switch-case de tratamento de resposta.

                            // Runs for every status code, including the codes that already called
                            // finish.
                            loadingBar.setVisibility(View.GONE);
                            orderCommentsBtn.setEnabled(true);
                            // Code 4 only: a non-empty list gets a fresh adapter, and an empty
                            // list shows the nothing-yet layout instead.
                            switch (mStatusCode) {
                                case 4:
                                    if (commentList.size() > 0) {

                                        Logging.logD(TAG, "Array iterado, size: " + commentList.size());
                                        // The old adapter is detached first, so the new one is
                                        // built over the same commentList with the latest
                                        // server_timestamp.
                                        if (adapterCreated) { // Fecha o adapter anterior.
                                            Logging.logD(TAG, "Adapter já está criado, solicitando refresh.");
                                            comments_listView.setAdapter(null);
                                            commentsAdapter = null;
                                        }
                                        // Abre nova instância do Adapter.
                                        Logging.logD(TAG, "Criando adapter.");
                                        commentsAdapter = new CommentsAdapter(CommentsActivity.this, commentList, server_timestamp, false, isManga);
                                        comments_listView.setAdapter(commentsAdapter);

                                        // Tira o foco do primeiro comentário.
                                        comments_listView.setFocusable(false);
                                        // Salva o estado do adapter caso seja necessário reconstruí-lo mais tarde.
                                        adapterCreated = true;
                                        hasComments = true;
                                    } else {
                                        Logging.logD(TAG, "Não foi recebido comentários, size <= 0");
                                        hasComments = false;
                                        // The nothing-yet layout is only made visible here; a
                                        // successful post in commentAdd hides it again.
                                        nothingYetLayout.setVisibility(View.VISIBLE);
                                    }
                                default:
                                    break;
                            }
                        },
                        error -> {
                            // Any network or HTTP failure re-enables the order button, shows a
                            // query-error toast and closes the screen.
                            error.printStackTrace();
                            loadingBar.setVisibility(View.GONE);
                            orderCommentsBtn.setEnabled(true);
                            Toast.makeText(getApplicationContext(), getString(R.string.anime_query_error), Toast.LENGTH_LONG).show();
                            finish();
                            Logging.logD(TAG, "Error when creating connection.");
                        }
                ); // Final da Variável jsonPostRequest

                // TomatoApp's patchRequest is applied before queuing, as in commentAdd.
                tomato.patchRequest(jsonPostRequest);
                // Adiciona o request a requestq.
                queue.add(jsonPostRequest);
            } else {
                // Reached when contentID is not positive, that is, when both extras gave 0.
                Toast.makeText(getApplicationContext(), R.string.anime_not_found, Toast.LENGTH_LONG).show();
                Logging.logE(TAG, "Closing activity because AnimeID is 0");
                finish();
            }
        };

        mHandler.post(mPendingRunnable);
    }

    /**
     * Posts the user's comment: token, action "add", comment_text_raw, and the same mangaid or
     * animeid keys as the query, reusing contentID and isManga from the last commentQuery. Every
     * response clears pendingComment, but only code 4 reloads the list.
     */
    public void commentAdd(String commentRawString, String userAuthToken) {
        mPendingRunnable = () -> {
            TomatoApp app = new TomatoApp();
            String API_URL = app.getAPIHostSSL(context) + "/commentsaction/";

            RequestQueue queue = TomatoApp.getRequestQueue(getApplicationContext());

            JSONObject jsonPost = new JSONObject();
            try {
                jsonPost.put("token", userAuthToken);
                jsonPost.put("action", "add");
                jsonPost.put("comment_text_raw", commentRawString);
                if (isManga) {
                    jsonPost.put("mangaid", contentID);
                    jsonPost.put("manga", true);
                } else {
                    jsonPost.put("animeid", contentID);
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }

            // The order button stays disabled during the post, so a reorder cannot clear the list
            // mid-request.
            loadingBar.setVisibility(View.VISIBLE);
            orderCommentsBtn.setEnabled(false);

            // Request a JSON response from the provided URL.
            JsonObjectRequest jsonPostRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    API_URL,
                    jsonPost,
                    response -> {
                        loadingBar.setVisibility(View.GONE);
                        orderCommentsBtn.setEnabled(true);
                        JsonObject responseAsJsonObj = JsonParser.parseString(String.valueOf(response)).getAsJsonObject();


                        Logging.logD(TAG, "Received response from server: " + response.toString());

                        mStatus = responseAsJsonObj.get("status_code").getAsString();
                        mStatusCode = Integer.parseInt(mStatus);

                        Logging.logD(TAG, "Received code: " + mStatusCode);

                        // Cleared before the switch, so every status code allows another post.
                        pendingComment = false;
                        switch (mStatusCode) {
                            case 4:
                                responseAsJsonObj.get("comment_id").getAsInt();
                                Toast.makeText(context,"Comentário adicionado!", Toast.LENGTH_SHORT).show();
                                userCommentEditText.setText("");
                                userPostCommentBtn.requestFocus();
                                nothingYetLayout.setVisibility(View.GONE);

                                // The reload clears the list and reruns commentQuery, which now
                                // sends order RECENTS as set by the post click handler.
                                runOnUiThread(() -> {
                                    Logging.logD(TAG, "Limpando adapter.");
                                    Logging.logD(TAG, "Notificando dataset.");
                                    Logging.logD(TAG, "Limpando lista.");
                                    commentList.clear();
                                    Logging.logD(TAG, "Chamando worker.");
                                    commentQuery(CommentsIntent);
                                });
                                Logging.logD(TAG, "Added user comment.");
                                userPostCommentBtn.setEnabled(true);
                                break;
                            // As in the query path, code 13 shows the manga or anime message by isManga.
                            case 13:
                                Logging.logE(TAG, "Error while adding user comment. code: " + mStatusCode);
                                Toast.makeText(getApplicationContext(), getString(isManga ? R.string.manga_not_found : R.string.anime_not_found), Toast.LENGTH_LONG).show();
                                finish();
                                break;
                            // Code 15 keeps the screen open, shows an unverified-email error and
                            // re-enables posting.
                            case 15:
                                Logging.logE(TAG, "Comment not added because user email isn't verified.");
                                Toast.makeText(getApplicationContext(), getString(R.string.error_user_email_not_verified), Toast.LENGTH_LONG).show();
                                userPostCommentBtn.setEnabled(true);
                                break;
                            // Code 8 and unknown codes also keep the screen and the typed text, so
                            // the user can retry.
                            case 8:
                                Logging.logE(TAG, "Error while adding user comment. code: " + mStatusCode);
                                Toast.makeText(getApplicationContext(), getString(R.string.internal_error), Toast.LENGTH_LONG).show();
                                userPostCommentBtn.setEnabled(true);
                                break;
                            default:
                                Logging.logE(TAG, "Error while adding user comment, caught by switch-case default. Code: " + mStatusCode);
                                Logging.logE(TAG, "Response code received doesn't exist.");
                                Toast.makeText(getApplicationContext(), getString(R.string.generic_error), Toast.LENGTH_LONG).show();
                                userPostCommentBtn.setEnabled(true);
                                break;
                        }
                    },
                    error -> {
                        // On a network or HTTP failure, the screen and the typed text stay, and
                        // pendingComment and all controls are reset so the post can be retried.
                        error.printStackTrace();
                        Toast.makeText(getApplicationContext(), getString(R.string.generic_error), Toast.LENGTH_LONG).show();
                        Logging.logD(TAG, "Error when creating connection.");

                        loadingBar.setVisibility(View.GONE);
                        pendingComment = false;
                        userPostCommentBtn.setEnabled(true);
                        orderCommentsBtn.setEnabled(true);
                    }
            ); // Final da Variável jsonPostRequest

            app.patchRequest(jsonPostRequest);
            // Adiciona o request a requestq.
            queue.add(jsonPostRequest);
        };

        mHandler.post(mPendingRunnable);
    }

    /**
     * Starts the given activity from context after logging the call through the imported Logger; a
     * null intent does nothing.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
