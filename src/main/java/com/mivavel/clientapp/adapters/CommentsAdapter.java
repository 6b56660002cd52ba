/*
 * Binds comments, or with subComments set the replies to one comment, to ListView rows, drawing
 * the name, badges, picture, text, relative date, like count and an optional reply preview for
 * each. Each row wires its own actions: a like toggle that is drawn at once and then confirmed or
 * reverted by a POST to the commentsaction endpoint, a long-press sheet to delete, report or copy,
 * a tap that opens a reply sheet, and a picture tap that opens the author's profile. The reply
 * sheet loads through queryReply, which builds a nested adapter of this same class with
 * subComments true, so reply rows cannot open further sheets. Every request carries the user
 * token, an action name and a manga or anime field, passes through patchRequest and goes on the
 * shared Volley queue, and its handler treats status_code 4 as success. The list, the
 * postingComment guard and server_timestamp are shared by every row and sheet this adapter
 * creates.
 */
package com.mivavel.clientapp.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.safedk.android.utils.Logger;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.ui.ProfileActivity;
import com.mivavel.clientapp.util.ListViewUpdate;
import com.mivavel.clientapp.util.Logging;
import com.mivavel.clientapp.util.TomatoApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are inflated from listview_comments_design, and items are identified only by their
 * position, with no stable IDs.
 */
public class CommentsAdapter extends BaseAdapter {

    /**
     * Tag passed to every Logging call in this adapter.
     */
    String TAG = "CommentsAdapter";
    /**
     * The constructor stores the caller's own list, not a copy, so clearAdapter and successful
     * deletions change the caller's list too, and getCount reads its current size on every call.
     */
    ArrayList<CommentData> arrayList;
    Context context;

    /**
     * A single flag for the whole adapter. While a reply sent from any sheet opened by this
     * adapter is still in flight, the post button in every such sheet returns without sending
     * anything.
     */
    boolean postingComment = false;
    /**
     * True only for the adapters that queryReply builds for reply lists. When it is set, a tap on
     * a row returns at once, so reply sheets never open from inside another reply sheet.
     */
    boolean subComments;
    /**
     * Server time in seconds, used as "now" when relative dates are drawn. queryReply overwrites
     * it with each successful reply response, so rows of this adapter drawn after that measure
     * their age from the newer value.
     */
    int server_timestamp;

    /**
     * Chooses the ID fields that every request body carries: mangaid plus manga true when set,
     * animeid otherwise. It is passed on unchanged to nested reply adapters.
     */
    boolean isManga = false;

    /**
     * The context is used for inflation, resources, Glide, toasts, dialogs and starting
     * activities. The bottom sheets built from it are dialogs, which need an Activity-based
     * context to show.
     */
    public CommentsAdapter(Context context, ArrayList<CommentData> arrayList, int server_timestamp, boolean subComments, boolean isManga){
        this.arrayList = arrayList;
        this.context = context;

        this.server_timestamp = server_timestamp;
        this.subComments = subComments;
        this.isManga = isManga;

        // Created once here and reused by getView for every row.
        layoutInflater = LayoutInflater.from(context);

    }


    /**
     * Assigned only in the constructor. It has no initializer, so its position after the
     * constructor in the source does not matter.
     */
    LayoutInflater layoutInflater;


    /**
     * Both observer overrides only delegate to BaseAdapter and add no behaviour.
     */
    public void registerDataSetObserver(DataSetObserver observable) {
        super.registerDataSetObserver(observable);
    }
    public void unregisterDataSetObserver(DataSetObserver observable) {
        super.unregisterDataSetObserver(observable);
    }

    /**
     * Empties the shared list but does not notify. The ListView keeps showing the old rows until
     * notifyDataSetChanged is called.
     */
    public void clearAdapter() {
        arrayList.clear();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Reports that not every row is enabled, even though isEnabled returns true for each
        // position.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Always false, even for an empty list. AdapterView consults isEmpty to decide whether to
        // show its empty view, so that view is not switched on by this adapter.
        return false;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the CommentData at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs shift whenever a comment is removed from the
        // list; hasStableIds reports false accordingly.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // No row view is recycled, so ListView never hands back a convertView built for another
        // comment, whose badge text, badge visibility or reply preview getView would not reset.
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Handler on the main looper. Posting to it defers building a request until the current click
     * handler has returned, and the work still runs on the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Binds one comment to a row. The values are copied into locals first, and the click lambdas
     * close over those locals, so they keep the bind-time values even if data later changes. The
     * like handler is the only one that reads data directly.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ConstraintLayout constraintLayout;
        if (convertView == null) {
            constraintLayout = (ConstraintLayout) layoutInflater.inflate(R.layout.listview_comments_design, parent, false);
        } else {
            constraintLayout = (ConstraintLayout) convertView;
        }

        // Any exception during binding returns the row as far as it got. Listeners that come after
        // the failure point are then never attached.
        try {
            CommentData data = arrayList.get(position);

            int commentLikes;

            String userUUID = data.UserUUID;
            String userName = data.UserName;
            String userPicture = data.UserPicture;
            boolean userModerator = data.UserModerator;
            boolean userSupporter = data.UserSupporter;
            String commentText = data.CommentText;
            boolean commentLiked = data.CommentLiked;
            boolean commentDeletable = data.CommentDeletable;
            int commentID = data.CommentID;
            long commentContentID = data.CommentContentID;
            commentLikes = data.CommentLikes;
            int commentTimestamp = data.CommentTimestamp;

            // Age of the comment in seconds. It is negative when the comment timestamp is ahead of
            // server_timestamp, and that case falls through to "just now" below.
            int user_comment_diff = server_timestamp - commentTimestamp;

            // find the views of this list item
            ConstraintLayout comment_container = constraintLayout.findViewById(R.id.comment_container);
            CardView userPictureCard = constraintLayout.findViewById(R.id.user_picture_card);
            TextView textName = constraintLayout.findViewById(R.id.commenter_user_name);
            ImageView imageView = constraintLayout.findViewById(R.id.commenter_picture);
            ImageButton likeButton = constraintLayout.findViewById(R.id.likeCommentIcon);
            TextView commentSubject = constraintLayout.findViewById(R.id.commenter_text);
            TextView commentDate = constraintLayout.findViewById(R.id.commenter_date);
            ImageView commenterModeratorBadge = constraintLayout.findViewById(R.id.commenter_badge_moderator);
            TextView userBadgeText = constraintLayout.findViewById(R.id.commenter_tag);
            TextView commentLikesTextView = constraintLayout.findViewById(R.id.commentLikesCount);


            // The icon tint and count colour are reset to normal on every bind, before the liked
            // check, so only liked comments end up with the active colour.
            likeButton.setColorFilter(context.getColor(R.color.likeColorNormal));
            commentLikesTextView.setTextColor(context.getColor(R.color.likeColorNormal));

            // The moderator branch wins over supporter, so a user with both flags gets the
            // moderator colour, badge text and icon. With neither flag, the name colour and badge
            // views are left as the layout defines them.
            if (userModerator) {
                textName.setTextColor(context.getColor(R.color.TomatoModeratorColor));
                userBadgeText.setText(context.getResources().getString(R.string.moderator_badge));
                userBadgeText.setVisibility(View.VISIBLE);
                commenterModeratorBadge.setVisibility(View.VISIBLE);
            } else if (userSupporter) {
                textName.setTextColor(context.getColor(R.color.TomatoSupporterColor));
                userBadgeText.setText(context.getResources().getString(R.string.supporter_badge));
                userBadgeText.setVisibility(View.VISIBLE);
            }

            // Only the liked state is drawn here. For an unliked comment the icon stays as the
            // layout supplies it and only the tint was reset above.
            if (commentLiked) {
                likeButton.setImageDrawable(context.getDrawable(R.drawable.baseline_favorite_24));
                likeButton.setColorFilter(context.getColor(R.color.likeColorActive));
                commentLikesTextView.setTextColor(context.getColor(R.color.likeColorActive));
            }

            // Counts of 1000 or more are shown in thousands using integer division. For example
            // 999 gives "999", 1500 gives 1500/1000 = 1 and shows "1k", and 25999 gives "25k".
            String likesText = String.valueOf(commentLikes);
            if (commentLikes >= 1000) {
                commentLikes = commentLikes / 1000;
                likesText = commentLikes + "k";
            }

            commentLikesTextView.setText(likesText);


            // The picture is loaded only when the value is neither null nor the literal text
            // "null". Otherwise the image view keeps whatever the layout sets.
            if (userPicture != null) {
                if (!userPicture.equals("null")) {
                    boolean animate;

                    try {
                        // Only supporters and moderators keep Glide's animation. Every other user
                        // gets dontAnimate applied to the same options object.
                        if (userSupporter || userModerator) {
                            animate = true;
                        } else {
                            animate = false;
                        }

                        // The default profile drawable is shown both while loading and on failure.
                        // Disk caching is off, so each bind loads the picture again unless Glide's
                        // memory cache still holds it.
                        RequestOptions requestOptions = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.profile_picture_default)
                                .error(R.drawable.profile_picture_default)
                                .diskCacheStrategy(DiskCacheStrategy.NONE);

                        if (!animate) {
                            requestOptions.dontAnimate();
                        }


                        Glide.with(context)
                                .load(userPicture)
                                .apply(requestOptions)
                                .transition(DrawableTransitionOptions.withCrossFade(200))
                                .into(imageView);



                    } catch (Exception error) {
                        // A Glide setup failure is only logged. Binding carries on with the text,
                        // date and listeners.
                        Logging.logE(TAG, "Couldn't apply user picture, Glide errored:\n" + error);
                    }



                }


            }

            // An exception anywhere in this block returns the row before the like, long-press, tap
            // and profile listeners are attached.
            try {
                textName.setText(userName);
                commentSubject.setText(commentText);

                // The line count is only known once the text has been laid out.
                commentSubject.post(() -> {
                    int lineCount = commentSubject.getLineCount();

                    // Comments longer than five lines start clamped to five. Tapping toggles
                    // between states. Clamped, getMaxLines reports 5, so the tap restores the
                    // original count captured here. Expanded, it reports more than 5, so the tap
                    // clamps again.
                    if (lineCount > 5) {
                        commentSubject.setMaxLines(5);

                        // The listener is set only for clamped comments, so tapping a text of five
                        // lines or fewer does nothing beyond any listener the layout gives it.
                        commentSubject.setOnClickListener(view -> {

                            if (commentSubject.getMaxLines() > 5) {
                                commentSubject.setMaxLines(5);
                            } else {
                                commentSubject.setMaxLines(lineCount);
                            }
                        });
                    }
                });



                // A timestamp of 0 is treated as a comment posted just now, whatever the server
                // time is.
                if (commentTimestamp == 0) {
                    commentDate.setText(context.getResources().getString(R.string.comments_just_now));
                } else {
                    // Thresholds are in seconds: 31622400 is 366 × 86400 and 2592000 is 30 ×
                    // 86400. The division is integer division done before Math.round, so counts
                    // are truncated. For example 5,000,000 s gives 5,000,000 / 2,592,000 = 1 and
                    // shows one month ago.
                    if (user_comment_diff >= 31622400) { // mais de um ano
                        commentDate.setText(String.valueOf(Math.round(user_comment_diff / 31622400)) + " " + context.getResources().getString(R.string.comments_year) + " " + context.getResources().getString(R.string.comment_ago));
                    } else if (user_comment_diff >= 2592000) { // em meses
                        commentDate.setText(String.valueOf(Math.round(user_comment_diff / 2592000)) + " " + context.getResources().getString(R.string.comments_months) + " " + context.getResources().getString(R.string.comment_ago));
                    } else if (user_comment_diff >= 86400) { // em dias
                        // A result of exactly one day shows the "yesterday" string. For example
                        // 100,000 s gives 1 and shows yesterday, while 200,000 s gives 2 and shows
                        // two days ago.
                        int res = Math.round(user_comment_diff / 86400);
                        if (res == 1) {
                            commentDate.setText(context.getResources().getString(R.string.comments_yesterday));
                        } else {
                            commentDate.setText(String.valueOf(res) + " " + context.getResources().getString(R.string.comments_days) + " " + context.getResources().getString(R.string.comment_ago));
                        }

                    } else if (user_comment_diff >= 3600 && user_comment_diff <= 86399) { // em horas
                        // The upper bound here is already implied by the earlier branches. As an
                        // example, 7199 s gives 7199 / 3600 = 1 hour ago.
                        commentDate.setText(String.valueOf(Math.round(user_comment_diff / 3600)) + " " + context.getResources().getString(R.string.comments_hours) + " " + context.getResources().getString(R.string.comment_ago));
                    } else if (user_comment_diff >= 60 && user_comment_diff <= 3599) { // em minutos
                        commentDate.setText(String.valueOf(Math.round(user_comment_diff / 60)) + " " + context.getResources().getString(R.string.comments_minutes) + " " + context.getResources().getString(R.string.comment_ago));
                    } else {
                        // Ages under a minute, and negative ages, both show "just now".
                        commentDate.setText(context.getResources().getString(R.string.comments_just_now));
                    }
                }

                // A reply preview is drawn only when the reply object has a non-null comment_text.
                // Its author picture is optional.
                if (data.CommentReply != null) {
                    if (!data.CommentReply.isNull("comment_text")) {
                        try {
                            ConstraintLayout reply_constraintLayout = constraintLayout.findViewById(R.id.reply_container);
                            TextView replyText = constraintLayout.findViewById(R.id.reply_text);

                            replyText.setText(data.CommentReply.getString("comment_text"));

                            // The icon is loaded only when user_picture is not JSON null.
                            // Otherwise the layout's icon stays in place.
                            if (!data.CommentReply.isNull("user_picture")) {
                                ImageView replyIcon = constraintLayout.findViewById(R.id.best_reply_icon);

                                Glide.with(context)
                                        .load(data.CommentReply.getString("user_picture"))
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .transition(DrawableTransitionOptions.withCrossFade(200))
                                        .centerCrop()
                                        .dontAnimate()
                                        .error(R.drawable.profile_picture_default)
                                        .into(replyIcon);
                            }

                            // Shown only once the text has been set. A JSONException from either
                            // getString above skips this line, so the container keeps its layout
                            // visibility.
                            reply_constraintLayout.setVisibility(View.VISIBLE);
                        } catch (JSONException error) {
                            Logging.logE(TAG, "Error getting comment reply.");
                            error.printStackTrace();
                        }

                    }
                }



            } catch (Exception exception) {
                return constraintLayout;
            }


            // The like toggle is drawn before the request is sent, and the response then either
            // confirms it by updating data or reverts the drawing.
            likeButton.setOnClickListener(v -> {
                TomatoApp tomatoApp = new TomatoApp();

                // data.CommentLiked still holds the state from before the tap, because it flips
                // only on a status 4 response. If it is true, the unliked icon is drawn now.
                updateCommentUiForLikeChange(data.CommentLiked, likeButton, commentLikesTextView);

                String url = tomatoApp.getAPIHostSSL(context) + "/commentsaction/";
                RequestQueue queue = TomatoApp.getRequestQueue(context);

                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("token", tomatoApp.userToken(context));
                    // Identifies the comment by data.CommentID, which holds the same value as the
                    // commentID local captured at bind time.
                    jsonBody.put("comment_target_id_raw", data.CommentID);
                    jsonBody.put("action", "likeaction");

                    if (isManga) {
                        // A fixed ID of 1 goes with the manga flag. Anime requests send animeid 1
                        // instead.
                        jsonBody.put("mangaid", 1);
                        jsonBody.put("manga", true);
                    } else {
                        jsonBody.put("animeid", 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logging.logD(TAG, "Sending like/unlike request with commentID: " + data.CommentID);
                JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                    (JSONObject response) -> {

                        // The response is parsed again with Gson so status_code can be read as a
                        // string and then converted with Integer.parseInt.
                        JsonObject o = JsonParser.parseString(String.valueOf(response)).getAsJsonObject();
                        Logging.logD(TAG, "Received response from server: " + response.toString());
                        int responseCode = Integer.parseInt(o.getAsJsonObject().get("status_code").getAsString());
                        Logging.logD(TAG, "Received code: " + responseCode);
                        // Only status 4 changes the stored count and liked state. The icon was
                        // already drawn at tap time, so this branch only rewrites the count text.
                        if (responseCode == 4) {
                            Logging.logD(TAG, "Action made.");

                            if (data.CommentLiked) {
                                Logging.logD(TAG, "Unlike completed.");
                                // The count is adjusted locally rather than read from the
                                // response. For example, unliking a comment with 1000 likes leaves
                                // 999, which shows "999" instead of "1k".
                                data.CommentLikes -= 1;

                                String newLikesText = String.valueOf(data.CommentLikes);
                                if (data.CommentLikes >= 1000) {
                                    newLikesText = data.CommentLikes / 1000 + "k";
                                }

                                commentLikesTextView.setText(newLikesText);

                                // Flipped after the count has changed, so the next tap sends the
                                // opposite action and draws the opposite icon.
                                data.CommentLiked = false;
                            } else {
                                Logging.logD(TAG, "Like completed.");
                                data.CommentLikes += 1;

                                String newLikesText = String.valueOf(data.CommentLikes);
                                if (data.CommentLikes >= 1000) {
                                    newLikesText = data.CommentLikes / 1000 + "k";
                                }
                                commentLikesTextView.setText(newLikesText);


                                data.CommentLiked = true;
                            }

                        } else {
                            // The stored state never changed, so passing its negation redraws the
                            // look the row had before the tap. For example, with liked true, the
                            // tap drew the unliked icon and this call with false draws the liked
                            // icon again.
                            Logging.logE(TAG, "Error with request, status code wasn't 4!");
                            updateCommentUiForLikeChange(!data.CommentLiked, likeButton, commentLikesTextView);
                        }



                    }, error -> {
                    Logging.logD(TAG, "Error when creating connection.");
                    // A network error reverts the drawing in the same way, and the count is left
                    // untouched.
                    updateCommentUiForLikeChange(!data.CommentLiked, likeButton, commentLikesTextView);
                });
                // Each request gets patchRequest before it is queued.
                tomatoApp.patchRequest(request_json);
                queue.add(request_json);
            });

            // A long press opens a sheet with report and copy actions, plus delete when the
            // comment is deletable.
            comment_container.setOnLongClickListener(view -> {

                BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.SheetDialog);
                dialog.setContentView(R.layout.card_comment_longpress);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);

                // The delete button and its separator are shown only for deletable comments.
                // Otherwise they keep the visibility the layout gives them.
                if (commentDeletable) {
                    dialog.findViewById(R.id.deleteSeparator).setVisibility(View.VISIBLE);

                    MaterialButton deleteMaterialBtn = dialog.findViewById(R.id.deleteButton);
                    deleteMaterialBtn.setVisibility(View.VISIBLE);
                    deleteMaterialBtn.setOnClickListener(v -> {

                        TomatoApp tomatoApp = new TomatoApp();
                        String currentToken = tomatoApp.userToken(context);

                        String url = tomatoApp.getAPIHostSSL(context) + "/commentsaction/";
                        RequestQueue queue = TomatoApp.getRequestQueue(context);

                        JSONObject jsonBody = new JSONObject();
                        try {
                            jsonBody.put("token", currentToken);
                            jsonBody.put("action", "remove");
                            // Uses the commentID captured at bind time.
                            jsonBody.put("comment_id", commentID);

                            if (isManga) {
                                jsonBody.put("mangaid", 1);
                                jsonBody.put("manga", true);
                            } else {
                                jsonBody.put("animeid", 1);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // the request body carries the user token, so only non-secret fields are logged
                        Logging.logD(TAG, "Enviando: action=remove, comment_id=" + commentID);

                        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                            (JSONObject response) -> {

                                JsonObject o = JsonParser.parseString(String.valueOf(response)).getAsJsonObject();
                                Logging.logD(TAG, "Received response from server: " + response.toString());

                                int responseCode = Integer.parseInt(o.getAsJsonObject().get("status_code").getAsString());
                                // Only status 4 removes the row. Any other code, or a network
                                // error, leaves the list unchanged, and the user sees nothing
                                // beyond log lines.
                                if (responseCode == 4) {
                                    // Removes the comment this row was bound to, wherever earlier
                                    // removals moved it, then refreshes the list.
                                    arrayList.remove(data);

                                    notifyDataSetChanged();
                                }

                        }, error -> {
                            error.printStackTrace();
                            Logging.logD(TAG, "Error when creating connection.");
                        });
                        tomatoApp.patchRequest(request_json);
                        queue.add(request_json);

                        // The sheet is dismissed right after the request is queued, before any
                        // response arrives.
                        dialog.dismiss();
                    });
                }

                MaterialButton reportMaterialBtn = dialog.findViewById(R.id.reportButton);
                reportMaterialBtn.setOnClickListener(v -> {
                    // Opens a URL from string resources with ACTION_VIEW in whatever app handles
                    // it. The sheet stays open afterwards.
                    String closedReportsURL = context.getString(R.string.discord_report_url);
                    Logging.logD(TAG, "Opening Discord Report URL that is: " + closedReportsURL);

                    Intent openURL = new Intent(Intent.ACTION_VIEW, Uri.parse(closedReportsURL));
                    startActivitySafely(context, openURL);
                });

                MaterialButton copyMaterialBtn = dialog.findViewById(R.id.copyButton);
                copyMaterialBtn.setOnClickListener(v -> {
                    // Copies the comment text captured at bind time. The toast that follows is the
                    // only feedback, and then the sheet closes.
                    setClipboard(context, commentText);

                    Toast.makeText(context, R.string.copied_transfer, Toast.LENGTH_LONG).show();

                    dialog.dismiss();
                });





                // The delete, report and copy listeners are all attached before the sheet is
                // shown.
                dialog.show();
                // Consumed, so the release that ends the long press does not also open the replies.
                return true;
            });


            // A tap opens a sheet that lists the replies to this comment and lets the user post a
            // new one.
            comment_container.setOnClickListener(view -> {

                if (subComments) {return;}

                Logging.logD(TAG, "Abrindo adapter de respostas...");

                // Each tap builds a fresh sheet and a fresh dataArrayList. That list belongs to
                // this sheet alone and is filled by queryReply.
                BottomSheetDialog commentReplyDialog = new BottomSheetDialog(context, R.style.SheetDialog);
                commentReplyDialog.setContentView(R.layout.card_comment_reply);
                commentReplyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // ADJUST_RESIZE makes the window shrink above the soft keyboard so the reply box
                // stays in view. queryReply sets the same mode again.
                commentReplyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                commentReplyDialog.setCancelable(true);

                final TomatoApp tomatoApp = new TomatoApp();

                ArrayList<CommentData> dataArrayList = new ArrayList<>();
                ListView commentReplyListView = commentReplyDialog.findViewById(R.id.listview_reply);
                ConstraintLayout replyContainerContexts = commentReplyDialog.findViewById(R.id.reply_container_contexts);
                CircularProgressIndicator loadingIndicator = commentReplyDialog.findViewById(R.id.loading_indicator);
                TextView textContext = commentReplyDialog.findViewById(R.id.contexts_text);
                EditText editText = commentReplyDialog.findViewById(R.id.user_comment_editText);
                MaterialButton button = commentReplyDialog.findViewById(R.id.user_comment_postButton);

                // Posts a reply to the tapped comment. A successful post then reloads the sheet's
                // reply list through queryReply.
                button.setOnClickListener(v -> {

                    // The keyboard is hidden before the guard and empty checks, so it closes even
                    // when nothing is sent.
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    Logging.logD(TAG, "PostComment onClick!");
                    // This guard is one field for every reply sheet opened from this adapter. It
                    // is set before the request and cleared when the text is empty, a response is
                    // parsed or the request fails.
                    if (postingComment) { return; }
                    postingComment = true;

                    // The button stays disabled until a response, a network error or the empty
                    // check below re-enables it.
                    button.setEnabled(false);

                    // Whitespace-only input counts as empty. For example "   " trims to "", whose
                    // length is 0, so the button is re-enabled, the guard is cleared and nothing
                    // is sent.
                    String commentReply = editText.getText().toString().trim();
                    Logging.logD(TAG, "RAW Trimmed Comment: " + commentReply);

                    if (commentReply.length() < 1) {
                        button.setEnabled(true);
                        postingComment = false;
                        return;
                    }

                    // Building and queuing the request is deferred through the main-thread handler
                    // until this click handler has returned.
                    mHandler.post(() -> {
                        String currentToken = tomatoApp.userToken(context);

                        String url = tomatoApp.getAPIHostSSL(context) + "/commentsaction/";
                        RequestQueue queue = TomatoApp.getRequestQueue(context);

                        JSONObject jsonBody = new JSONObject();
                        try {
                            jsonBody.put("token", currentToken);
                            jsonBody.put("action", "add");
                            // Sends the trimmed text, and comment_reply_to ties the new reply to
                            // the tapped comment's commentID.
                            jsonBody.put("comment_text_raw", commentReply);
                            jsonBody.put("comment_reply_to", commentID);

                            if (isManga) {
                                jsonBody.put("mangaid", 1);
                                jsonBody.put("manga", true);
                            } else {
                                jsonBody.put("animeid", 1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                                (JSONObject response) -> {
                                    JsonObject o = JsonParser.parseString(String.valueOf(response)).getAsJsonObject();
                                    Logging.logD(TAG, "Received response from server: " + response.toString());
                                    int responseCode = Integer.parseInt(o.getAsJsonObject().get("status_code").getAsString());
                                    Logging.logD(TAG, "Received code: " + responseCode);

                                    // The guard is cleared as soon as a response is parsed,
                                    // whatever status code it carries.
                                    postingComment = false;

                                    // Status 4 clears the box and reloads the list. Status 8 shows
                                    // internal_error, 13 shows anime_not_found and any other code
                                    // shows generic_error. In those three cases the typed text
                                    // stays in the box.
                                    switch (responseCode) {
                                        case 4:
                                            Logging.logD(TAG, "Added user comment.");
                                            Toast.makeText(context, "Comentário adicionado!", Toast.LENGTH_SHORT).show();
                                            editText.setText("");
                                            button.requestFocus();// Setar o focus para o botão

                                            textContext.setVisibility(View.GONE);

                                            // Processo de recarregamento da lista
                                            dataArrayList.clear();

                                            // dataArrayList was just cleared so the reload does
                                            // not append the returned replies after the rows
                                            // already shown.
                                            Logging.logD(TAG, "Revalidating...");

                                            queryReply(tomatoApp, commentID, loadingIndicator, tomatoApp.userUUID(context), textContext, dataArrayList, commentReplyDialog, commentReplyListView);

                                            // Re-enabled right after the reload is queued, not
                                            // when the reload completes.
                                            button.setEnabled(true);

                                            break;
                                        case 8:
                                            Logging.logE(TAG, "Error while adding user comment. code: " + responseCode);

                                            Toast.makeText(context, context.getResources().getString(R.string.internal_error), Toast.LENGTH_LONG).show();

                                            button.setEnabled(true);
                                            break;
                                        case 13:
                                            Logging.logE(TAG, "Error while adding user comment. code: " + responseCode);

                                            Toast.makeText(context, context.getResources().getString(R.string.anime_not_found), Toast.LENGTH_LONG).show();

                                            button.setEnabled(true);
                                            break;
                                        default: // unexpected status code
                                            Logging.logE(TAG, "Error while adding user comment, caught by switch-case default. Code: " + responseCode);
                                            Logging.logE(TAG, "Response code received doesn't exist.");

                                            Toast.makeText(context, context.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();

                                            button.setEnabled(true);
                                            break;
                                    }
                        }, error -> {
                            error.printStackTrace();

                            Toast.makeText(context, context.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();

                            Logging.logD(TAG, "Error when creating connection.");
                            // A network error clears the guard and re-enables the button, so the
                            // user can retry with the same text.
                            postingComment = false;
                            button.setEnabled(true);
                        });
                        tomatoApp.patchRequest(request_json);
                        queue.add(request_json);
                    });
                });

                // The initial load is posted through the handler, so the sheet is shown below
                // before the request is even built.
                queryReply(tomatoApp, commentID, loadingIndicator, tomatoApp.userUUID(context), textContext, dataArrayList, commentReplyDialog, commentReplyListView);

                commentReplyDialog.show();

            });

            userPictureCard.setOnClickListener(view -> {
                Intent openProfile = new Intent(context, ProfileActivity.class);
                // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps the profile screen out of the
                // recent-tasks list. The UUID captured at bind time is passed as USER_UUID.
                openProfile.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                openProfile.putExtra("USER_UUID", userUUID);
                startActivitySafely(context, openProfile);
            });
        } catch (Exception exception) {
            // Same early return as the inner catch. The row is returned with only the listeners
            // attached before the failure.
            return constraintLayout;
        }

        return constraintLayout;
    }

    /**
     * wasLiked is the liked state before the change. True draws the unliked (border) icon and
     * normal colour, false draws the filled icon and active colour. The log lines fire on every
     * redraw, including reverts.
     */
    public void updateCommentUiForLikeChange(boolean wasLiked, ImageButton likeButton, TextView textView) {
        if (wasLiked) {
            Logging.logD(TAG, "Unlike completed.");
            // Only the icon and colours change. The count text is left for the caller to update.
            likeButton.setImageDrawable(context.getDrawable(R.drawable.baseline_favorite_border_24));
            likeButton.setColorFilter(context.getColor(R.color.likeColorNormal));
            textView.setTextColor(context.getColor(R.color.likeColorNormal));
        } else {
            Logging.logD(TAG, "Like completed.");
            likeButton.setImageDrawable(context.getDrawable(R.drawable.baseline_favorite_24));
            likeButton.setColorFilter(context.getColor(R.color.likeColorActive));
            textView.setTextColor(context.getColor(R.color.likeColorActive));
        }
    }

    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Builds a plain-text clip labelled "text", which replaces the current primary clip.
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
        // No toast for this because we already have a toast.
    }

    /**
     * Loads the replies to commentID into the sheet's list. The caller must pass an empty
     * dataArrayList, because results are appended to it. Status 4 fills the list and attaches a
     * new reply adapter. Status 8, 13 or any other code, and network errors, show a toast and
     * dismiss the sheet.
     */
    private void queryReply(TomatoApp tomatoApp, int commentID, CircularProgressIndicator loadingIndicator, String currentUserUUID, TextView textContext, ArrayList<CommentData> dataArrayList, BottomSheetDialog commentReplyDialog, ListView commentReplyListView) {
        // design_bottom_sheet is the FrameLayout in which the material BottomSheetDialog wraps its
        // content. Its behaviour controls how the sheet expands.
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) commentReplyDialog.findViewById(R.id.design_bottom_sheet));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Not draggable and with a peek height of 0, so the sheet cannot be dragged into a
        // half-open state. Back and outside taps still cancel it, because the caller set it
        // cancelable.
        bottomSheetBehavior.setDraggable(false);
        bottomSheetBehavior.setPeekHeight(0);
        commentReplyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mHandler.post(() -> {
            String url = tomatoApp.getAPIHostSSL(context) + "/commentsaction/";
            RequestQueue queue = TomatoApp.getRequestQueue(context);

            String currentToken = tomatoApp.userToken(context);
            tomatoApp.userUUID(context);

            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("token", currentToken);
                jsonBody.put("comment_id", commentID);
                jsonBody.put("action", "queryreplies");

                if (isManga) {
                    jsonBody.put("mangaid", 1);
                    jsonBody.put("manga", true);
                } else {
                    jsonBody.put("animeid", 1);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                (JSONObject response) -> {
                    JsonObject o = JsonParser.parseString(String.valueOf(response)).getAsJsonObject();
                    Logging.logD(TAG, "Received response from server: " + response.toString());

                    // The loading indicator is hidden whatever the status code is.
                    loadingIndicator.setVisibility(View.GONE);

                    // Read directly as an int here, unlike the other handlers, which parse the
                    // value from a string.
                    int responseCode = o.getAsJsonObject().get("status_code").getAsInt();

                    Logging.logD(TAG, "Received code: " + responseCode);

                    switch (responseCode) {
                        case 4:
                            JSONObject obj;
                            try {
                                obj = new JSONObject(response.toString());
                                JSONArray array = obj.getJSONArray("comments");
                                Logging.logD(TAG, "JSON Recebido: " + array.toString() + "\nlength: " + array.length());

                                // This updates the field of this adapter, not of the reply
                                // adapter. The new value is then handed to the reply adapter built
                                // below.
                                server_timestamp = o.getAsJsonObject().get("server_timestamp").getAsInt();

                                JSONArray responseArray = obj.getJSONArray("comments");

                                // With no replies, only the text changes to comments_noReplies.
                                // Its visibility stays as it was.
                                if (responseArray.length() > 0) {
                                    for (int i = 0; i < responseArray.length(); i++) {

                                        JSONObject individualJSON = responseArray.getJSONObject(i);

                                        String userUUID = individualJSON.getString("user_uuid");
                                        String userName = individualJSON.getString("user_name");
                                        String userPicture = individualJSON.getString("user_picture");
                                        boolean isUserSupporter = individualJSON.getBoolean("user_supporter");
                                        boolean isUserModerator = individualJSON.getBoolean("user_moderator");
                                        String commentText = individualJSON.getString("comment_text");
                                        boolean isCommentLiked = individualJSON.getBoolean("comment_liked");
                                        int commentLikeCount = individualJSON.getInt("comment_likes");
                                        boolean isCommentEdited = individualJSON.getBoolean("comment_edited");
                                        // A reply counts as the user's own when its user_uuid
                                        // equals the UUID the caller passed in.
                                        boolean isUserOwnedComment = userUUID.equals(currentUserUUID);
                                        int replyCommentID = individualJSON.getInt("comment_id");
                                        int commentTimestamp = individualJSON.getInt("comment_timestamp");

                                        // The context text is hidden once at least one reply has
                                        // parsed, and it is rewritten on every pass of the loop.
                                        textContext.setText(context.getResources().getString(R.string.loading_anime_screen));
                                        textContext.setVisibility(View.GONE);

                                        // Each reply gets 0L as its content ID and null as its
                                        // reply object, so reply rows never draw a reply preview
                                        // of their own.
                                        dataArrayList.add(new CommentData(
                                            userUUID,
                                            userName,
                                            userPicture,
                                            isUserSupporter,
                                            isUserModerator,
                                            commentText,
                                            isCommentEdited,
                                            isCommentLiked,
                                            isUserOwnedComment,
                                            0L,
                                            replyCommentID,
                                            commentTimestamp,
                                            commentLikeCount,
                                            null));
                                    }
                                } else {
                                    // Recebeu array sem comentários
                                    textContext.setText(context.getResources().getString(R.string.comments_noReplies));
                                }

                            } catch (JSONException e) {
                                // A parse error stops the loop. Replies added before it are kept
                                // and are still shown below, because the status is 4.
                                e.printStackTrace();
                            }
                            break;
                        case 8:
                            Toast.makeText(context, context.getString(R.string.internal_error), Toast.LENGTH_LONG).show();
                            commentReplyDialog.dismiss();
                            break;
                        case 13:
                            Toast.makeText(context, context.getString(R.string.anime_not_found), Toast.LENGTH_LONG).show();
                            commentReplyDialog.dismiss();
                            break;
                        default:
                            Logging.logE(TAG, "Response code received doesn't exist.");
                            Toast.makeText(context, context.getString(R.string.generic_error), Toast.LENGTH_LONG).show();
                            commentReplyDialog.dismiss();
                            break;
                    }

                    // The reply adapter is built only when at least one reply exists. Each query
                    // creates a new adapter with subComments true, isManga and the updated
                    // server_timestamp.
                    if (responseCode == 4) {
                        if (dataArrayList.size() > 0) {
                            Logging.logD(TAG, "Array iterado, size: " + dataArrayList.size());

                            CommentsAdapter customAdapter = new CommentsAdapter(context, dataArrayList, server_timestamp, true, isManga);
                            commentReplyListView.setAdapter(customAdapter);
                            // The ListView is made non-focusable so it does not take focus from
                            // the reply box and post button.
                            commentReplyListView.setFocusable(false); // keep the ListView from taking focus


                            ListViewUpdate listViewUpdate = new ListViewUpdate();
                            // Runs only after the adapter has been attached, so the helper sees
                            // the list with its reply rows in place.
                            listViewUpdate.setListViewHeightBasedOnChildren(commentReplyListView);
                        } else {
                            Logging.logD(TAG, "Não foi recebido comentários, size <= 0");
                        }
                        // The sheet is expanded again once its content has changed, whether or not
                        // any replies arrived.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }

            }, error -> {
                error.printStackTrace();

                // A network error shows anime_query_error and closes the sheet, so no empty sheet
                // is left open.
                Toast.makeText(context, context.getString(R.string.anime_query_error), Toast.LENGTH_LONG).show();

                commentReplyDialog.dismiss();

                Logging.logD(TAG, "Error when creating connection.");
            });
            tomatoApp.patchRequest(request_json);
            queue.add(request_json);
        });
    }

    // Starts the activity through the SafeDK logging wrapper; a null intent is ignored
    public static void startActivitySafely(Context context, Intent intent) {
        // The fixed log line is written before the null check, so it appears even when no activity
        // starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Started from the context given, whether that is the adapter's context or another one a
        // caller supplies.
        context.startActivity(intent);
    }
}
