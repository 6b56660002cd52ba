/*
 * Shows a user's profile screen, fetched from the server by a UUID taken from an intent extra or
 * from the query of an app-link URL. onCreate resolves that UUID and compares it with the stored
 * UUID to set isMyProfile, which picks the header button actions. It then calls doRequest, which
 * posts the UUID and session token to the user query endpoint; its response listener fills every
 * section of the screen and stores the numeric id in intUserID. friendRequest later reads
 * intUserID and the shared isFriend flag to add or remove a friend. Loading the profile picture
 * calls setGradient, which turns the image (via drawableToBitmap and Palette) into the header
 * gradient and status bar color.
 */
package com.mivavel.clientapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.palette.graphics.Palette;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.adapters.UserCommentsAdapter;
import com.mivavel.clientapp.adapters.UserCommentsData;
import com.mivavel.clientapp.util.ListViewUpdate;
import com.mivavel.clientapp.util.LoadImage;
import com.mivavel.clientapp.util.Logging;
import com.mivavel.clientapp.util.TomatoApp;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity {
    /**
     * Log tag passed to every Logging call in this class.
     */
    private static String TAG = "ProfileActivity";
    TextView userName,  lastWatchedTitle,  lastWatchedDescription, followersTextView, followingTextView
            , favoritesTextView, lastComments_text, lastWatched_text, lastWatchedLength, addButtonContext;
    /**
     * user_profile_url holds the picture URL or the string "null"; mUserToken is the stored
     * session token; mStatus is the raw status_code text from the last user query.
     */
    String user_profile_url, mUserToken, userID, mStatus;
    ConstraintLayout profile_contents, root_badges, favorites_container, lastComments_sadTomato, profileHeader;
    CardView addFriendButton, favoritesCard, lastWatchedInside, bannedCard;
    MaterialButton lastWatchedAboutBtn;
    ImageView userImage, profileContextButton, lastWatchedImage, gradientView;
    /**
     * intUserID is the server's numeric id for the shown user. It stays 0 until a status-4 user
     * query response sets it, and friendRequest and the follower screens send it.
     */
    int mStatusCode, mFavoritesCount, intUserID;
    TomatoApp tomato; ListViewUpdate listViewUpdate;
    /**
     * isMyProfile switches the header buttons between share/edit and share/report/friend. isFriend
     * records the current friendship state and is flipped after each successful friendRequest.
     */
    boolean isMyProfile, isFriend = false;
    ProgressBar lastWatchedProgress;
    ListView userComments_listview;
    Context context;
    /**
     * Filled by the comment loop in doRequest and handed to UserCommentsAdapter. It is appended to
     * and never cleared.
     */
    private ArrayList<UserCommentsData> commentList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userprofile);
        // The application context, not the activity. Toasts, Glide thumbnails and the edit-screen
        // launch all use it, which is why that launch adds FLAG_ACTIVITY_NEW_TASK.
        this.context = getApplicationContext();
        tomato = new TomatoApp();
        listViewUpdate = new ListViewUpdate();

        //Pega o UUID do usuário pelo Intent ou pelo endereço do AppLink,
        //também definimos que isMyProfile é responsável por acessar o menu de edição.
        SharedPreferences tomatoSettings = getSharedPreferences(tomato.prefsName(), MODE_PRIVATE);

        Intent intent = getIntent();
        // The "user_edit" extra gives isMyProfile its starting value. The UUID comparisons below
        // can only turn it on, never off.
        boolean openWithContext = intent.getBooleanExtra("user_edit", false);
        isMyProfile = openWithContext;
        userID = intent.getStringExtra("USER_UUID");
        // With no USER_UUID extra the activity was opened from a URL. Any exception while reading
        // it, such as a missing URI or query, is logged and leaves userID null, so doRequest is
        // never called.
        if (userID == null) { //Se abrir por uma URL de AppLink
            try {
                // The "null" default keeps equals() safe when no UUID is stored; it simply never
                // matches a real UUID.
                String myUserID = tomatoSettings.getString("USER_UUID", "null");
                Uri data = intent.getData();
                Logging.logI(TAG, "Requested UUID from URL: " + data.getQuery());
                // Strips the key from the query, e.g. a query of "id=abc123" gives userID
                // "abc123". The whole query string is used, so any other parameter would stay in
                // the value.
                userID = data.getQuery().replace("id=","");
                if(myUserID.equals(userID)) //Se o UUID da URL for o do próprio usuário
                    isMyProfile = true; //Define como profile do usuario
            } catch (Exception e) { Logging.logE(TAG, "Error getting data from URL, " + e); }
        }
        else { //Se iniciar por outra activity
            // Same ownership check as the URL branch: opening your own UUID from another screen
            // also counts as your profile.
            String myUserID = tomatoSettings.getString("USER_UUID", "null");
            if (userID.equals(myUserID)) { isMyProfile = true; } //Define como profile do usuario
        }
        // Juntando as views em variaveis com alias
        profile_contents = findViewById(R.id.profile_contents);
        favoritesCard = findViewById(R.id.favorites_card);
        favorites_container = findViewById(R.id.favorites_container);
        gradientView = findViewById(R.id.gradient_view);
        userName = findViewById(R.id.user_name);
        favoritesTextView = findViewById(R.id.favoritesTextView);
        followersTextView = findViewById(R.id.followersCountTextView);
        followingTextView = findViewById(R.id.followingCountTextView);
        addButtonContext = findViewById(R.id.addButtonContext);
        profileContextButton = findViewById(R.id.profileContext);
        addFriendButton = findViewById(R.id.addFriendButton);
        lastComments_text = findViewById(R.id.comments_text);
        lastComments_sadTomato = findViewById(R.id.nothing_yet_layout);
        lastWatched_text = findViewById(R.id.lastwatched_text);
        lastWatchedInside = findViewById(R.id.watchingCard);
        lastWatchedTitle = findViewById(R.id.anime_title);
        lastWatchedDescription = findViewById(R.id.anime_about);
        lastWatchedLength = findViewById(R.id.anime_duration);
        lastWatchedProgress = findViewById(R.id.anime_progress);
        lastWatchedAboutBtn = findViewById(R.id.anime_more_button);
        lastWatchedImage = findViewById(R.id.watchingAnimeImage);
        userComments_listview = findViewById(R.id.userComments_list);
        profileHeader = findViewById(R.id.toolbar_profile);
        bannedCard = findViewById(R.id.bannedCard);
        // On your own profile the context button becomes a direct share button and the friend
        // button becomes an edit button. Other profiles get a bottom-sheet menu and the add/remove
        // friend action.
        if (isMyProfile) {
            profileContextButton.setImageDrawable(
                    ResourcesCompat.getDrawable(getResources(), R.drawable.baseline_share_white_24, getTheme())
            );
            profileContextButton.setOnClickListener(view -> {
                try {
                    Toast.makeText(context, getResources().getString(R.string.sharing), Toast.LENGTH_LONG).show();
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The shared text is the base user URL resource followed by the UUID. This is
                    // the same form the URL branch above parses back from its query.
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            getResources().getString(R.string.shareBase_user_url) + userID
                    );
                    startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share)));
                } catch (Exception e) {
                    Logging.logE(TAG, "Não foi possível compartilhar o usuario!\n" + e);
                }
            });
            ((TextView) findViewById(R.id.addButtonContext)).setText(R.string.edit);
            addFriendButton.setOnClickListener(view -> {
                Intent intentEdit = new Intent(ProfileActivity.this, ProfileEditActivity.class);
                // NEW_TASK is needed because the launch goes through the application context,
                // which cannot start an activity inside the current task.
                intentEdit.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentEdit.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intentEdit);
            });
        } else { // Se apertar no botao de context, as opções de compartilhar e denunciar irão aparecer.
            profileContextButton.setOnClickListener(view -> {
                // The dialog is built with the activity (this), not the application context,
                // because a dialog window needs an activity token.
                final Dialog context_menu = new BottomSheetDialog(this, R.style.SheetDialog);
                context_menu.setContentView(R.layout.card_profile_context);
                // The transparent window background lets only the card_profile_context layout draw
                // the sheet's visible shape.
                context_menu.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                context_menu.setCancelable(true);
                // Botões do menu
                MaterialButton shareProfile = context_menu.findViewById(R.id.shareButton);
                MaterialButton reportProfile = context_menu.findViewById(R.id.reportButton);
                // Eventos dos Cliques
                shareProfile.setOnClickListener(item -> {
                    try {
                        Toast.makeText(context, getResources().getString(R.string.sharing), Toast.LENGTH_LONG).show();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT,
                                getResources().getString(R.string.shareBase_user_url) + userID
                        );
                        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share)));
                    } catch (Exception e) {
                        Logging.logE(TAG, "Não foi possível compartilhar o usuario!\n" + e);
                    }
                });
                // Reporting opens the report URL from string resources in whatever app handles
                // ACTION_VIEW for it.
                reportProfile.setOnClickListener(item -> {
                    String url = getString(R.string.discord_report_url);
                    Logging.logD(TAG, "Opening Discord Report URL that is: "+ url);
                    // Abre o endereço de denúncia
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(sendIntent);
                });
                context_menu.show();
            });
            // isFriend is read at click time, so the action follows the latest state set by
            // doRequest or by a previous successful friendRequest.
            addFriendButton.setOnClickListener(view -> friendRequest(isFriend));
        }


        userImage = findViewById(R.id.user_profile_picture);
        // Adiciona funcionalidades a algums botões.
        findViewById(R.id.back_arrow).setOnClickListener(view -> finishAndRemoveTask());
        // Reads the token again from the same preferences file used for the UUID.
        mUserToken = getSharedPreferences(tomato.prefsName(), MODE_PRIVATE).getString("USER_TOKEN", null);
        // The query is sent before the token check below. When the token is null it is put into
        // params with no value.
        if (userID != null && !userID.isEmpty()) {
            // Busca o perfil do usuário
            doRequest(userID, mUserToken);
        }
        // Without a stored token the user is not signed in, so this screen closes and the welcome
        // screen opens instead.
        if (mUserToken == null) {
            // Sem sessão, volta para a tela de boas-vindas
            ProfileActivity.this.finish();
            ProfileActivity.this.startActivity(new Intent(ProfileActivity.this, WelcomeActivity.class));
        }
    }

    /**
     * Toggles friendship with the shown user. alreadyAdded picks the endpoint: true posts to
     * /friend/remove, false to /friend/add. It sends intUserID, so it depends on a user query
     * response having already set that id.
     */
    public void friendRequest(boolean alreadyAdded) {
        // Instancia as variaveis para a activity
        JSONObject params = new JSONObject();
        String action = (alreadyAdded) ? "remove" : "add";
        String url = tomato.getAPIHostSSL(context) + "/friend/" + action;
        RequestQueue queue = TomatoApp.getRequestQueue(getApplicationContext());
        try {
            params.put("id", intUserID);
            params.put("token", mUserToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // "..." shows that a request is in flight until the response listener writes the new
        // label.
        addButtonContext.setText("...");
        Logging.logD(TAG, "Doing add/remove friend request");

        JsonObjectRequest posting = new JsonObjectRequest(
                Request.Method.POST, url, params,
                response -> {
                    // The org.json response is turned back into text and parsed with Gson to read
                    // the status flag.
                    JsonElement json = JsonParser.parseString(String.valueOf(response));
                    Logging.logD(TAG, "Received response from server: " + response.toString());
                    // "status" must be a boolean in the reply. When it is false the label and
                    // isFriend are left unchanged.
                    boolean statusSuccess = json.getAsJsonObject().get("status").getAsBoolean();
                    if (statusSuccess){
                        // The label shows the next available action: after a removal it offers
                        // "add", after an add it shows "added". isFriend flips to match.
                        addButtonContext.setText((alreadyAdded) ? R.string.friend_add : R.string.friend_added );
                        isFriend = !alreadyAdded;
                    }
                },
                error -> {
                    // Any network or server error shows a generic toast and closes the profile
                    // screen, not just the pending action.
                    error.printStackTrace();
                    Toast.makeText(getApplicationContext(), getString(R.string.generic_error), Toast.LENGTH_LONG).show();
                    finish(); Logging.logD(TAG, "Error when creating connection.");
                });
        // patchRequest is applied to every request in this class before it is queued.
        tomato.patchRequest(posting);
        queue.add(posting);
    }
    /**
     * Posts uuid and token to the user query endpoint and builds the screen from the reply.
     * status_code 4 means the profile was found and fills every section. Any other code, 1
     * included, ends with the invalid-session toast and finishAffinity after the switch.
     */
    public void doRequest(String userID, String mUserToken){
        // Instancia as variaveis para a activity
        JSONObject params = new JSONObject();
        // Both requests build their URLs from getAPIHostSSL, so they always target the same host.
        String url = tomato.getAPIHostSSL(context) + "/userquery/";
        RequestQueue queue = TomatoApp.getRequestQueue(getApplicationContext());
        try {
            params.put("uuid", userID);
            params.put("token", mUserToken);
        } catch (JSONException e) { e.printStackTrace(); }

        Logging.logD(TAG, "Sending user query request as: \nUserID: " + userID);

        JsonObjectRequest posting = new JsonObjectRequest(
                Request.Method.POST, url, params,
                response -> {
                    JsonElement json = JsonParser.parseString(String.valueOf(response));
                    Logging.logD(TAG, "Received response from server: " + response.toString());
                    // status_code is read as text and parsed to int, so the server may send it
                    // either as a JSON number or as a numeric string.
                    mStatus = json.getAsJsonObject().get("status_code").getAsString();
                    mStatusCode = Integer.parseInt(mStatus);
                    Logging.logD(TAG, "Received code: " + mStatusCode);
                    switch (mStatusCode) { // Trata o código de resposta
                        // Code 1 takes no action in the switch but still falls into the non-4 exit
                        // check below.
                        case 1:
                            break;
                        case 4: // Caso o server retorne que tenha encontrado o perfil do usuário
                            // The profile container is shown before the fields are parsed. A
                            // JSONException further down can therefore leave some sections only
                            // partly filled.
                            profile_contents.setVisibility(View.VISIBLE);
                            // Definindo a contagem de favoritos.
                            favorites_container.setVisibility(View.VISIBLE);
                            mFavoritesCount = json.getAsJsonObject().get("favorites_count").getAsInt();
                            // The favorites card is clickable only when the count is above zero. A
                            // count of zero shows the "no favorites" text and registers no
                            // listener.
                            if (mFavoritesCount > 0) {
                                favoritesTextView.setText(mFavoritesCount + " " + getString(R.string.items));
                                favoritesCard.setOnClickListener(view -> {
                                    // Abre a activity de favoritos informando o UUID do usuário.
                                    Intent openFavorites = new Intent(this, UserProfileFavoritesActivity.class);
                                    openFavorites.putExtra("uuid", userID);
                                    Logging.logD(TAG, "Starting favorites activity with UUID: " + userID);
                                    startActivity(openFavorites);
                                });
                            } else {
                                favoritesTextView.setText(getString(R.string.no_favorites_count));
                            }
                            // Preenchendo os dados.
                            try {
                                // Perfil do usuário
                                // The response text is re-parsed so the nested user object and the
                                // comment array are read with org.json. Top-level scalars are read
                                // through Gson.
                                JSONObject obj = new JSONObject(response.toString());
                                // The nested "user" object holds the identity, badge, follower and
                                // friendship fields. Last-watched data and comments come from
                                // top-level keys.
                                JSONObject userJson = obj.getJSONObject("user");
                                Logging.logD(TAG, userJson.toString());
                                JsonElement userElem = JsonParser.parseString(String.valueOf(userJson));
                                // Sets intUserID, which the follower/following listeners and
                                // friendRequest send later.
                                intUserID = userElem.getAsJsonObject().get("id").getAsInt();
                                String userNameString = userElem.getAsJsonObject().get("username").getAsString();
                                userName.setText(userNameString); userName.setVisibility(View.VISIBLE);
                                TextView userDescription = findViewById(R.id.user_description);
                                // The bio is trimmed first, so a bio of only spaces counts as
                                // empty and is replaced by the username followed by the default
                                // bio text.
                                String bioString = userElem.getAsJsonObject().get("bio").getAsString().trim();
                                String registerDate = userElem.getAsJsonObject().get("register_date").getAsString();
                                TextView member = findViewById(R.id.memberTextView);
                                member.setText(registerDate);

                                if (bioString.isEmpty()) {
                                    userDescription.setText(userNameString + " " + getResources().getString(R.string.default_bio));
                                } else { userDescription.setText(bioString); }
                                userDescription.setVisibility(View.VISIBLE);

                                // Set by any badge flag equal to 1. It controls whether the root
                                // badges container is shown at all.
                                boolean anyUserBadges = false;

                                // Badge do Usuário Beta
                                int badge_beta = userElem.getAsJsonObject().get("badge_beta").getAsInt();
                                // Each badge is an int flag where only 1 shows it. Each badge
                                // layout gets a toast explaining the badge.
                                if (badge_beta == 1) {
                                    anyUserBadges = true;
                                    Logging.logD(TAG, "[!] User is beta user.");
                                    ConstraintLayout badgeLayout = findViewById(R.id.badge_beta_lay);
                                    badgeLayout.setVisibility(View.VISIBLE);
                                    badgeLayout.setOnClickListener(item -> Toast.makeText(context, R.string.toast_badge_beta, Toast.LENGTH_SHORT).show());
                                }

                                // Badge do Usuário Fundador
                                int badge_founder = userElem.getAsJsonObject().get("badge_founder").getAsInt();
                                if (badge_founder == 1) {
                                    anyUserBadges = true;
                                    Logging.logD(TAG, "[!] User is founder.");
                                    ConstraintLayout badgeLayout = findViewById(R.id.badge_founder_lay);
                                    badgeLayout.setVisibility(View.VISIBLE);
                                    badgeLayout.setOnClickListener(item -> Toast.makeText(context, R.string.toast_badge_founder, Toast.LENGTH_SHORT).show());
                                }

                                // Badge do Usuário Moderador
                                int badge_moderator = userElem.getAsJsonObject().get("badge_moderator").getAsInt();
                                if (badge_moderator == 1) {
                                    anyUserBadges = true;
                                    Logging.logD(TAG, "[!] User is moderator.");
                                    ConstraintLayout badgeLayout = findViewById(R.id.badge_moderator_lay);
                                    badgeLayout.setVisibility(View.VISIBLE);
                                    badgeLayout.setOnClickListener(item -> Toast.makeText(context, R.string.toast_badge_moderator,Toast.LENGTH_SHORT).show());
                                }

                                // Badge do Usuário Apoiador
                                int badge_supporter = userElem.getAsJsonObject().get("badge_supporter").getAsInt();
                                if (badge_supporter == 1){
                                    anyUserBadges = true;
                                    Logging.logD(TAG, "[!] User is supporter.");
                                    ConstraintLayout badgeLayout = findViewById(R.id.badge_supporter_lay);
                                    badgeLayout.setVisibility(View.VISIBLE);
                                    badgeLayout.setOnClickListener(item -> Toast.makeText(context,R.string.toast_badge_supporter,Toast.LENGTH_SHORT).show());
                                }

                                // Badge do Membro do staff
                                int badge_staff = userElem.getAsJsonObject().get("badge_tomato").getAsInt();
                                if (badge_staff == 1) {
                                    anyUserBadges = true;
                                    Logging.logD(TAG, "[!] User is a tomato staff");
                                    ConstraintLayout badgeLayout = findViewById(R.id.badge_tomato_lay);
                                    badgeLayout.setVisibility(View.VISIBLE);
                                    badgeLayout.setOnClickListener(item -> Toast.makeText(context,R.string.toast_badge_tomato,Toast.LENGTH_SHORT).show());
                                }

                                // The container is shown only when at least one badge was shown;
                                // otherwise it keeps its layout visibility.
                                if (anyUserBadges){
                                    root_badges = findViewById(R.id.root_badges);
                                    root_badges.setVisibility(View.VISIBLE);
                                }

                                // Seguidores do usuario
                                TextView followers = findViewById(R.id.followersTextView);
                                int followers_count = userElem.getAsJsonObject().get("followers").getAsInt();
                                // A positive count shows the number, and both the number and its
                                // label open the follower list (following=false). Zero replaces
                                // the label with "no followers" and hides the number, with no
                                // listener.
                                if (followers_count > 0) {
                                    followersTextView.setText(String.valueOf(followers_count));
                                    followersTextView.setOnClickListener(view -> openFollowsScreen(intUserID, false));
                                    followers.setOnClickListener(item -> openFollowsScreen(intUserID, false));
                                }   else {
                                    followers.setText(getString(R.string.no_followers));
                                    followersTextView.setVisibility(View.GONE);
                                }

                                // Seguindo do usuario
                                TextView following = findViewById(R.id.followingTextView);
                                int following_count = userElem.getAsJsonObject().get("following").getAsInt();
                                // Same as followers but for accounts followed, and the list screen
                                // opens with following=true.
                                if (following_count > 0) {
                                    followingTextView.setText(String.valueOf(following_count));
                                    followingTextView.setOnClickListener(item -> openFollowsScreen(intUserID, true));
                                    following.setOnClickListener(item -> openFollowsScreen(intUserID, true));
                                }   else {
                                    following.setText(getString(R.string.no_following));
                                    followingTextView.setVisibility(View.GONE);
                                }

                                // Se o Usuário está banido
                                int is_banned = userElem.getAsJsonObject().get("is_banned").getAsInt();
                                // Only the value 1 shows the banned card; any other value leaves
                                // it as the layout set it.
                                if (is_banned == 1) {
                                    Logging.logD(TAG, "[!] User is banned.");
                                    bannedCard.setVisibility(View.VISIBLE);
                                }

                                // Se o Usuário é amigo do usuário logado
                                if (!isMyProfile) {
                                    // Define o texto do botão caso não seja seu proprio perfil.
                                    int is_friend = userElem.getAsJsonObject().get("is_friend").getAsInt();
                                    // is_friend is read only for other users, so your own profile
                                    // keeps the "edit" label set in onCreate.
                                    isFriend = is_friend == 1;
                                    addButtonContext.setText((isFriend) ? R.string.friend_added : R.string.friend_add);
                                }

                                // Imagem do perfil do usuario
                                if(userElem.getAsJsonObject().get("picture").isJsonNull()) {
                                    // JSON null is turned into the string "null", so the check
                                    // below treats a null field and a literal "null" string the
                                    // same way and skips loading.
                                    user_profile_url = "null";
                                } else {
                                    user_profile_url = userElem.getAsJsonObject().get("picture").getAsString();
                                }
                                if (!user_profile_url.equals("null")) {
                                    // Any URL containing ".gif" skips the Palette step and gets a
                                    // random dark header. Other images have their colors sampled.
                                    if(!user_profile_url.contains(".gif")) {
                                        // The default profile picture loads as a thumbnail while
                                        // the real image loads. skipMemoryCache makes each visit
                                        // fetch again from disk or network. The custom target sets
                                        // the image by hand so the gradient can run once it is
                                        // ready.
                                        Glide.with(this).load(user_profile_url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).centerCrop()
                                                .thumbnail(
                                                        Glide.with(this).load(ContextCompat.getDrawable(context, R.drawable.profile_picture_default)).centerCrop()
                                                ).transition(DrawableTransitionOptions.withCrossFade(300)).into(new CustomTarget<Drawable>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                        //Se a imagem de perfil é carregada, aplica o gradiente.
                                                        userImage.setImageDrawable(resource);
                                                        // Passes the loaded drawable so setGradient samples
                                                        // its dominant color.
                                                        setGradient(resource, true);
                                                    }
                                                    @Override
                                                    public void onLoadCleared(@Nullable Drawable placeholder) { }
                                                });
                                    } else
                                        Glide.with(this).load(user_profile_url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).centerCrop()
                                                .thumbnail(
                                                        Glide.with(this).load(ContextCompat.getDrawable(context, R.drawable.profile_picture_default)).centerCrop()
                                                ).transition(DrawableTransitionOptions.withCrossFade(300)).into(new CustomTarget<Drawable>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                        //Se a imagem de perfil é carregada, aplica o gradiente.
                                                        userImage.setImageDrawable(resource);
                                                        // Passes no drawable, so setGradient picks a random
                                                        // color.
                                                        setGradient(null, false);
                                                    }
                                                    @Override
                                                    public void onLoadCleared(@Nullable Drawable placeholder) { }
                                                });
                                }

                                // Carregar dados do lastWatched, se possivel
                                try {
                                    // These keys are top-level in the response. Any missing or
                                    // non-convertible value throws, is caught by the catch for
                                    // this block and only logged, and the last-watched views keep
                                    // their layout state.
                                    int lastWatchedTimestamp = json.getAsJsonObject().get("last_watched_timestamp").getAsInt();
                                    int lastWatchedPercentage = json.getAsJsonObject().get("last_watched_percentage").getAsInt();
                                    int lastWatchedEpLentgh = json.getAsJsonObject().get("last_watched_ep_length").getAsInt();
                                    int lastWatchedAnimeId = json.getAsJsonObject().get("last_watched_anime_id").getAsInt();
                                    String lastWatchedEpName = json.getAsJsonObject().get("last_watched_ep_name").getAsString();
                                    String lastWatchedAnimeName = json.getAsJsonObject().get("last_watched_anime_name").getAsString();
                                    String lastWatchedAnimeCape = json.getAsJsonObject().get("last_watched_anime_cape").getAsString();
                                    // An anime id of 0 means nothing has been watched, so the
                                    // whole section is hidden.
                                    if (lastWatchedAnimeId != 0) {
                                        Logging.logD(TAG, "LastWatched check passed.");
                                        // Current epoch seconds minus 5000, cut to the first 10
                                        // digits. If now is 1000005000 s this gives 1000000000. A
                                        // server timestamp newer than that (watched within the
                                        // last 5000 s) gets the "now" title; an older one gets
                                        // "recent".
                                        int clientTimestamp = Integer.parseInt(Long.toString((new Date().getTime() / 1000) - 5000).substring(0,10));
                                        lastWatchedTitle.setText(lastWatchedAnimeName);

                                        if(lastWatchedEpName != null) {
                                            lastWatchedDescription.setVisibility(View.VISIBLE);
                                            lastWatchedDescription.setText(lastWatchedEpName);
                                        }

                                        // A progress of 5% or less hides the bar and the time
                                        // text, so tiny progress is not shown.
                                        if (lastWatchedPercentage > 5) {
                                            lastWatchedProgress.setProgress(lastWatchedPercentage);

                                            // Integer math: 40% of a 24-minute episode gives
                                            // 960/100 = 9 minutes elapsed, shown as 15 remaining.
                                            // If the elapsed value rounds down to 0 (e.g. 10% of 5
                                            // minutes), the full length with "minutes" is shown
                                            // instead.
                                            int lastWatchedMinutesElapsed = (lastWatchedPercentage*lastWatchedEpLentgh)/100;
                                            lastWatchedLength.setText(lastWatchedMinutesElapsed != 0 ?
                                                    String.valueOf(lastWatchedEpLentgh - lastWatchedMinutesElapsed) + " " +
                                                            getString(R.string.home_continuewatching_remaningMinutes)
                                                    : String.valueOf(lastWatchedEpLentgh + " " +
                                                    getString(R.string.minutes)));
                                        } else {
                                            lastWatchedProgress.setVisibility(View.GONE); lastWatchedLength.setVisibility(View.GONE);
                                        }

                                        // Loads the cover image with the application context
                                        // through the LoadImage helper.
                                        new LoadImage().GlideLoadContext(context, lastWatchedImage, lastWatchedAnimeCape);
                                        lastWatchedAboutBtn.setOnClickListener(view -> {
                                            // Se for clicado que for ver mais
                                            Intent episodesHandler = new Intent(context, EpisodesHandler.class);
                                            episodesHandler.putExtra("ANIMEID", lastWatchedAnimeId);
                                            startActivity(episodesHandler);
                                        });
                                        Logging.logD(TAG, "\nCLIENT-TS: " + clientTimestamp + "\nSERVER-TS: " + lastWatchedTimestamp);
                                        // Strictly greater: a watch time exactly at the cutoff
                                        // counts as "now".
                                        if (clientTimestamp > lastWatchedTimestamp)
                                            lastWatched_text.setText(R.string.profileWatchingTitle_recent);
                                        else lastWatched_text.setText(R.string.profileWatchingTitle_now);
                                        lastWatched_text.setVisibility(View.VISIBLE);
                                        lastWatchedInside.setVisibility(View.VISIBLE);
                                    } else {
                                        lastWatched_text.setVisibility(View.GONE);
                                        lastWatchedInside.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) { Logging.logE(TAG, "Error loading lastWatched."); }

                                // Both the comments heading and the empty-state layout are shown
                                // first. They stay that way when the array is empty.
                                lastComments_text.setVisibility(View.VISIBLE);
                                lastComments_sadTomato.setVisibility(View.VISIBLE);

                                //Pegando o array e timestamp dos comentarios
                                JSONArray userCommentsArray = obj.getJSONArray("last_usercomments");
                                // server_timestamp goes to the adapter with the comments, so
                                // comment times are measured against the server's clock, not the
                                // device's.
                                int serverTimestamp = obj.getInt("server_timestamp");
                                // Each entry must have all four keys. A missing one throws
                                // JSONException, which jumps to the outer catch and skips the
                                // adapter setup.
                                if (userCommentsArray.length() > 0) {
                                    for (int i = 0; i < userCommentsArray.length(); i++) {
                                        JSONObject lastCommentsJson = userCommentsArray.getJSONObject(i);
                                        String comment_text = lastCommentsJson.getString("comment_text");
                                        String comment_anime_name = lastCommentsJson.getString("comment_anime_name");
                                        int comment_anime_id = lastCommentsJson.getInt("comment_anime_id");
                                        int comment_timestamp = lastCommentsJson.getInt("comment_timestamp");
                                        commentList.add(new UserCommentsData(comment_text,comment_anime_name, comment_anime_id, comment_timestamp));
                                    }
                                    // The net result is a visible heading with the empty-state
                                    // layout hidden.
                                    lastComments_text.setVisibility(View.GONE);
                                    lastComments_sadTomato.setVisibility(View.GONE);
                                    lastComments_text.setVisibility(View.VISIBLE);
                                    // The adapter gets the application context, the collected list
                                    // and the server timestamp.
                                    UserCommentsAdapter userCommentsAdapter = new UserCommentsAdapter(context, commentList, serverTimestamp);
                                    userComments_listview.setAdapter(userCommentsAdapter);
                                    userComments_listview.setFocusable(false);
                                    // Called after setAdapter, so the helper works on the list
                                    // with its rows already in place.
                                    listViewUpdate.setListViewHeightBasedOnChildren(userComments_listview);
                                }
                            } catch (JSONException e) { e.printStackTrace(); }
                            break;
                        default:
                            Logging.logE(TAG, "Response code received doesn't exist.");
                            break;
                    }
                    // Checked after the switch, so every code other than 4, including 1 and
                    // unknown codes, shows the invalid-session toast and closes all activities in
                    // this task.
                    if (mStatusCode != 4) {
                        Toast.makeText(getApplicationContext(), getString(R.string.invalid_session), Toast.LENGTH_LONG).show();
                        finishAffinity();
                    }
                    // Trata possiveis erros.
                },
                error -> {
                    // A network or HTTP error closes only this screen with a query-error toast,
                    // unlike the non-4 status path, which closes the whole affinity.
                    error.printStackTrace();
                    Toast.makeText(getApplicationContext(), getString(R.string.user_query_error), Toast.LENGTH_LONG).show();
                    ProfileActivity.this.finish(); Logging.logD(TAG, "Error when creating connection.");
                });
        tomato.patchRequest(posting);
        queue.add(posting);
    }
    /**
     * following=false opens the follower list and true opens the followed list. id is the numeric
     * user id, not the UUID.
     */
    void openFollowsScreen(int id, boolean following){
        Intent intent = new Intent(ProfileActivity.this, UserProfileFriendsActivity.class);
        intent.putExtra("id", id); intent.putExtra("following", following);
        // The list screen is kept out of recents, like the edit screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Logging.logD(TAG, "Starting friends activity with id: " + id);
        startActivity(intent);
    }
    /**
     * Returns a bitmap Palette can read. A BitmapDrawable hands back its own bitmap, and any other
     * drawable is drawn into a new ARGB_8888 bitmap at its intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }

        int width = drawable.getIntrinsicWidth();
        // A drawable with no intrinsic size (reported as -1, as for a plain color) gets 1 pixel
        // instead, so createBitmap gets a valid size; such a drawable becomes a 1x1 bitmap.
        width = width <= 0 ? 1 : width;
        int height = drawable.getIntrinsicHeight();
        height = height <= 0 ? 1 : height;

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must cover the whole canvas, or draw() would paint with the drawable's old
        // bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
    /**
     * Builds the header gradient from a color and paints the status bar with that same color. With
     * a picture the color is Palette's dominant color; without one it is a random dark color.
     */
    public void setGradient(Drawable drawable, boolean isProfilePictureExists) {
        int dominantColor;
        if (isProfilePictureExists) {
            // Palette is limited to 6 colors. When no dominant swatch is found, profileDark is
            // used, so the gradient fades from that color into itself.
            Palette palette = Palette.from(drawableToBitmap(drawable)).maximumColorCount(6).generate();
            dominantColor = palette.getDominantColor(getColor(R.color.profileDark));
        } else {
            Random random = new Random();
            // Each channel is in 0..89 at full alpha, e.g. (255, 12, 40, 77), which keeps the
            // random header dark.
            dominantColor = Color.argb(255,random.nextInt(90), random.nextInt(90), random.nextInt(90));

        }
        // This value starts the top of the gradient and is also passed to the status bar below, so
        // both use the same color.
        int gradientColor1 = dominantColor+255;
        int gradientColor2 = getResources().getColor(R.color.profileDark);
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{gradientColor1, gradientColor2});
        gradient.setCornerRadius(0f);
        // The gradient fills the gradient view behind the header, running from the derived color
        // at the top to profileDark at the bottom.
        gradientView.setBackground(gradient);

        Window window = ProfileActivity.this.getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(gradientColor1);
    }
}
