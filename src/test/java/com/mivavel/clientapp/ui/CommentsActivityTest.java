/*
 * Runs CommentsActivity against a local TestBackend signed in as one user, covering anime and
 * manga comment lists, ordering, posting, likes, the long-press menu, replies and profile links.
 * Server answers arrive asynchronously, so each step waits with TestBackend.waitFor on the
 * activity's state before asserting: its comment list, its adapter flag, its empty layout or a
 * view's text. Rows are read in two ways. row builds a detached view from the adapter, while shown
 * takes the child the ListView has actually laid out, which touches and long presses need.
 * Comparing TestBackend.volleyThreads before and after a run of actions checks that the thread
 * count stayed the same.
 */
package com.mivavel.clientapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.TestBackend;
import com.mivavel.clientapp.adapters.CommentsAdapter;
import com.mivavel.clientapp.manga.core.model.Manga;
import com.mivavel.clientapp.manga.core.model.MangaSource;
import com.mivavel.clientapp.manga.details.ui.DetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {
    private TestBackend backend;

    @After
    public void stop() {
        // backend is null if a test fails before it starts one.
        if (backend != null) backend.stop();
        DefaultContextExtKt.stopKoin();
    }

    /**
     * Signs in before building the activity, so its first query runs as that user. It returns once
     * the query has either created the adapter or shown the empty-state layout, whichever the data
     * leads to.
     */
    private CommentsActivity open(Intent extras) {
        backend = TestBackend.start().signIn("ana@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class).putExtras(extras);
        CommentsActivity a = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        TestBackend.waitFor("comments query", () -> a.adapterCreated || a.nothingYetLayout.getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * Builds a new, detached view from the adapter on every call, which is enough for reading text
     * but has no parent list.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The row as the list shows it (attached, so a long press can reach its parent). */
    private static View shown(ListView list, int position) {
        // Idles the main looper in 20 ms steps until the list has laid out a child for the
        // position. The child index is relative to the first visible row, so a scrolled list still
        // finds it.
        TestBackend.waitFor("row " + position + " laid out", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return list.getChildCount() > position - list.getFirstVisiblePosition();
        });
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Collects the commenter_text of every adapter position, in order.
     */
    private static String[] texts(ListView list) {
        String[] t = new String[list.getAdapter().getCount()];
        for (int i = 0; i < t.length; i++) t[i] = text(row(list, i), R.id.commenter_text);
        return t;
    }

    @Test
    public void animeCommentsListPostLikeDeleteCopyReportRepliesAndProfile() {
        CommentsActivity a = open(new Intent().putExtra("ANIME_ID", 1));
        // Baseline for the thread count, checked after the reorder and the post.
        long threads = TestBackend.volleyThreads();
        ListView list = a.comments_listView;
        // by popularity: carla's liked comment first
        assertEquals("Que abertura linda!", texts(list)[0]);
        // Anime 1 starts with two comments from the backend.
        assertEquals(2, list.getAdapter().getCount());
        // Switches to recents, then waits until the button is enabled again and the list holds two
        // comments before reading the new order.
        a.orderCommentsBtn.performClick();
        TestBackend.waitFor("recents", () -> a.orderCommentsBtn.isEnabled() && a.commentList.size() == 2);
        assertEquals("Alguém sabe quando sai a temporada 2?", texts(a.comments_listView)[0]);

        // posting: the list comes back by recents with the new comment on top
        a.userCommentEditText.setText("  Que episódio bonito!  ");
        // The text was padded with spaces. The posted comment comes back trimmed, and the input
        // box is cleared.
        a.userPostCommentBtn.performClick();
        TestBackend.waitFor("post", () -> a.commentList.size() == 3);
        assertEquals("Comentário adicionado!", ShadowToast.getTextOfLatestToast());
        assertEquals("Que episódio bonito!", texts(a.comments_listView)[0]);
        assertEquals("", a.userCommentEditText.getText().toString());
        // the reorder, the post and the queries after them started no request threads of their own
        assertEquals(threads, TestBackend.volleyThreads());

        // like ana's earlier comment (no likes yet)
        View own = row(a.comments_listView, 1);
        // After the post, index 1 is the user's earlier comment. Its like count changes from empty
        // to "1" on the same view object.
        own.findViewById(R.id.likeCommentIcon).performClick();
        TestBackend.waitFor("like", () -> text(own, R.id.commentLikesCount).equals("1"));

        // long press: copy, report, and delete of her own new comment
        View fresh = shown(a.comments_listView, 0);
        // A long press on the comment container opens the options sheet, which becomes the latest
        // dialog.
        fresh.findViewById(R.id.comment_container).performLongClick();
        BottomSheetDialog menu = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Que episódio bonito!", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.copied_transfer), ShadowToast.getTextOfLatestToast());
        // The sheet is opened again for the next action, and the newest dialog is taken each time.
        fresh.findViewById(R.id.comment_container).performLongClick();
        menu = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.reportButton).performClick();
        // Report opens a web page, read from the activity's own started-intent queue.
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, report.getAction());
        assertEquals("https://app.example/report", report.getDataString());
        // Delete is visible because the comment belongs to the signed-in user.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.deleteButton).getVisibility());
        menu.findViewById(R.id.deleteButton).performClick();
        TestBackend.waitFor("delete", () -> a.commentList.size() == 2);
        // Queries the backend directly, so the count of two reflects the server after the delete,
        // not just the list.
        assertEquals(2, backend.post("/commentsaction/", backend.body("action", "query", "animeid", 1))
                .getAsJsonArray("comments").size());

        // replies sheet of carla's comment: the existing reply, then ana's reply
        View carla = shown(a.comments_listView, 1);
        // Index 1 is now the other user's comment, which shows its existing reply inline.
        assertEquals("Também achei!", text(carla, R.id.reply_text));
        assertEquals(View.VISIBLE, carla.findViewById(R.id.reply_container).getVisibility());
        // someone else's comment offers no delete
        carla.findViewById(R.id.comment_container).performLongClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.deleteButton).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();
        // A short click, unlike the long press, opens the replies sheet.
        carla.findViewById(R.id.comment_container).performClick();
        BottomSheetDialog replies = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ListView replyList = replies.findViewById(R.id.listview_reply);
        // Replies load asynchronously, and the adapter is null until they arrive.
        TestBackend.waitFor("replies", () -> replyList.getAdapter() != null && replyList.getAdapter().getCount() == 1);
        ((EditText) replies.findViewById(R.id.user_comment_editText)).setText("Concordo!");
        replies.findViewById(R.id.user_comment_postButton).performClick();
        TestBackend.waitFor("reply posted", () -> replyList.getAdapter().getCount() == 2);
        // The new reply is appended after the existing one, at index 1.
        assertEquals("Concordo!", texts(replyList)[1]);

        // the commenter's picture opens their profile
        carla.findViewById(R.id.user_picture_card).performClick();
        // The profile intent carries the commenter's uuid under USER_UUID.
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(TestBackend.CARLA_UUID, profile.getStringExtra("USER_UUID"));
    }

    @Test
    public void mangaCommentsFromTheDetailsScreenAndEmptyState() {
        backend = TestBackend.start().signIn("ana@example.com");
        // The cover URL points at the local backend's port, so the details screen loads the image
        // from it.
        Manga manga = new Manga(501L, "Lâmina do Crepúsculo", null, "https://app.example/manga/501",
                "https://app.example/fonte/lamina-do-crepusculo", -1f, false, "https://localhost:" + backend.port + "/media/manga-501.png",
                null, "", Collections.emptySet(), null, "R. Tanaka", null, MangaSource.NINEMANGA_BR);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                DetailsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), manga)).setup().get();
        details.findViewById(R.id.buttonComments).performClick();
        // A one-element array lets the lambda store the intent it finds, because locals captured
        // by a lambda must be effectively final.
        Intent[] opened = new Intent[1];
        // Polls the details screen's started-intent queue until the comments intent appears.
        TestBackend.waitFor("comments opened", () -> (opened[0] = shadowOf(details).getNextStartedActivity()) != null);
        assertEquals(CommentsActivity.class.getName(), opened[0].getComponent().getClassName());
        // The manga id is passed as a long under MANGA_ID, not ANIME_ID.
        assertEquals(501L, opened[0].getLongExtra("MANGA_ID", 0));

        CommentsActivity a = Robolectric.buildActivity(CommentsActivity.class, opened[0]).setup().get();
        TestBackend.waitFor("manga comments", () -> a.adapterCreated);
        // The activity recognises the manga extra and lists that manga's comments.
        assertTrue(a.isManga);
        assertEquals("A arte deste mangá é incrível.", texts(a.comments_listView)[0]);

        // Anime 2 has no comments, so the empty-state layout appears and no adapter is created.
        CommentsActivity empty = Robolectric.buildActivity(CommentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class).putExtra("ANIME_ID", 2)).setup().get();
        TestBackend.waitFor("empty state", () -> empty.nothingYetLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, empty.commentList.size());
    }

    @Test
    public void rowsAfterADeleteALongPressAndAReplyThatFailed() {
        CommentsActivity a = open(new Intent().putExtra("ANIME_ID", 1));
        // an adapter over no comments yet
        new ListView(a).setAdapter(new CommentsAdapter(a, new ArrayList<>(), 0, false, false));
        // Switches to recents, so the comment posted below lands on top at index 0.
        a.orderCommentsBtn.performClick();
        TestBackend.waitFor("recents", () -> a.orderCommentsBtn.isEnabled() && a.commentList.size() == 2);
        a.userCommentEditText.setText("Vou rever hoje.");
        a.userPostCommentBtn.performClick();
        TestBackend.waitFor("post", () -> a.commentList.size() == 3);
        ListView list = a.comments_listView;
        // Likes the new top comment, so its row shows the filled heart before the delete.
        shown(list, 0).findViewById(R.id.likeCommentIcon).performClick();
        TestBackend.waitFor("like", () -> text(shown(list, 0), R.id.commentLikesCount).equals("1"));
        // Baseline taken after the like, compared once the delete has finished.
        long threads = TestBackend.volleyThreads();

        // a long press opens the options alone: its release opens no replies sheet
        View container = shown(list, 0);
        // Down and up are 1000 ms apart, with the looper idled for a second in between, so the
        // long-press timeout fires before the release.
        container.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        container.onTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        // The latest dialog must be the options sheet from the long press; a replies sheet opened
        // by the release would have taken its place.
        View delete = ShadowDialog.getLatestDialog().findViewById(R.id.deleteButton);
        assertNotNull(delete);
        delete.performClick();
        TestBackend.waitFor("delete", () -> a.commentList.size() == 2);
        // the delete, as the like before it, starts no request threads of its own
        assertEquals(threads, TestBackend.volleyThreads());
        // the comment that moved up into the liked one's row shows the empty heart, not the deleted one's
        TestBackend.waitWithClock("moved up", () -> text(shown(list, 0), R.id.commenter_text).equals("Alguém sabe quando sai a temporada 2?"));
        Drawable heart = ((ImageButton) shown(list, 0).findViewById(R.id.likeCommentIcon)).getDrawable();
        // getCreatedFromResId gives the drawable resource the heart came from; the border drawable
        // is the empty heart.
        assertEquals(R.drawable.baseline_favorite_border_24, shadowOf(heart).getCreatedFromResId());

        // a reply lost to a network error leaves the sheet able to post it again
        shown(list, 1).performClick();
        // Tapping row 1 opens its replies sheet.
        BottomSheetDialog replies = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ListView replyList = replies.findViewById(R.id.listview_reply);
        TestBackend.waitFor("replies", () -> replyList.getAdapter() != null);
        // With the backend stopped, each post fails with a network error.
        backend.stop();
        ((EditText) replies.findViewById(R.id.user_comment_editText)).setText("Concordo!");
        // Counting toasts, instead of reading the latest one, lets each failure be seen even if
        // both show the same text.
        int toasts = ShadowToast.shownToastCount();
        replies.findViewById(R.id.user_comment_postButton).performClick();
        TestBackend.waitFor("first error", () -> ShadowToast.shownToastCount() == toasts + 1);
        // A second post after the failure must still reach the network and fail again, which adds
        // one more toast.
        replies.findViewById(R.id.user_comment_postButton).performClick();
        TestBackend.waitFor("second error", () -> ShadowToast.shownToastCount() == toasts + 2);
    }
}
