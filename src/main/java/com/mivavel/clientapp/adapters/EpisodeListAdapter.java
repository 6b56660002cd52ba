/*
 * Feeds a ListView of episodes from a caller-owned list of EpisodeData, building each row's title,
 * duration, progress state and thumbnail in getView. All binding happens inside the null-view
 * branch, and tapping a row starts PlayerActivity with that episode's ID. Thumbnails load
 * asynchronously through Glide.
 */
package com.mivavel.clientapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.safedk.android.utils.Logger;
import com.mivavel.clientapp.PlayerActivity;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.util.Logging;

import java.util.ArrayList;

/**
 * Each row is built once and never rebound. getItemViewType asks the list to recycle no row view,
 * so getView always gets a null view.
 */
@SuppressWarnings({"deprecation", "unused"})
public class EpisodeListAdapter extends BaseAdapter {

	private static final String TAG = "EpisodeListAdapter";

	// Kept by reference, so getCount and getView read the caller's list directly.
	ArrayList<EpisodeData> arrayList;
	Context context;

	public EpisodeListAdapter(Context context, ArrayList<EpisodeData> arrayList) // constructor
	{
		this.arrayList = arrayList;
		this.context = context;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int i) {
		return true;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver dataSetObserver) {
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns the position itself rather than the EpisodeData at it.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {

		final EpisodeData episode = arrayList.get(i);

		if (view == null) {

			LayoutInflater layoutInflater = LayoutInflater.from(context);
			// Inflated without a parent, so layout attributes on the root of the layout are not
			// applied.
			view = layoutInflater.inflate(R.layout.listview_episodes_design, null);

			TextView title = view.findViewById(R.id.title);
			TextView duration = view.findViewById(R.id.episode_duration);
			ImageView thumbnail = view.findViewById(R.id.episode_thumbnail);
			CardView thumbnail_cardview = view.findViewById(R.id.ep_thumb);
			ProgressBar progressBar = view.findViewById(R.id.episode_progress_bar);
			View watchedFade = view.findViewById(R.id.episode_watched_fade);
			TextView watchedText = view.findViewById(R.id.episode_watched_text);

			progressBar.setProgressTintList(ColorStateList.valueOf(Color.RED));
			// Below 5 the bar is hidden; from 85 up the watched overlay and text show and the bar
			// is hidden; in between, for example 40, the bar shows at 40. The progress is set in
			// every case.
			if (episode.EpisodeProgress < 5) progressBar.setVisibility(View.GONE);
			if (episode.EpisodeProgress >= 85) {
				watchedFade.setVisibility(View.VISIBLE);
				watchedText.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
			}
			progressBar.setProgress(episode.EpisodeProgress);

			// Episode 3 named "Intro" gives "3. Intro"; a null name with number 7 gives the
			// episode string and 7; with number 0 it uses the row position i, which counts from 0.
			if (episode.SubjectName != null) {
				if (episode.EpisodeNumber != 0) {
					title.setText(episode.EpisodeNumber + ". " + episode.SubjectName);
				} else {
					title.setText(episode.SubjectName);
				}
			} else {
				if (episode.EpisodeNumber != 0) {
					title.setText(context.getResources().getString(R.string.episode) + " " + episode.EpisodeNumber);
				} else {
					title.setText(context.getResources().getString(R.string.episode) + " " + i);
				}
			}

			// A duration of 0 hides the duration text rather than showing 0 minutes.
			if (episode.EpisodeDuration != 0) {
				duration.setText(episode.EpisodeDuration + " " + context.getResources().getString(R.string.minutes));
			} else {
				duration.setVisibility(View.GONE);
			}

			// The literal string "null" counts as no URL, like null or blank; in that case the
			// whole thumbnail card is hidden.
			if (episode.ThumbnailUrl != null && !episode.ThumbnailUrl.trim().isEmpty() && !episode.ThumbnailUrl.equals("null")) {
				try {
					thumbnail.setVisibility(View.VISIBLE);
					// If the load fails, Glide tries the same URL once more through the error
					// request; the fetched data is disk-cached and the image fades in over 400 ms.
					Glide
						.with(context)
						.load(episode.ThumbnailUrl)
						.error(Glide.with(context).load(episode.ThumbnailUrl))
						.diskCacheStrategy(DiskCacheStrategy.DATA)
						.transition(DrawableTransitionOptions.withCrossFade(400))
						.centerCrop()
						.into(thumbnail);
				} catch (Exception e) {
					Logging.logE(TAG, "Couldn't apply Thumbnail, Glide returned error.\n" + e);
				}
			} else {
				thumbnail_cardview.setVisibility(View.GONE);
			}

			// The listener captures this row's episode, which stays correct because the view is
			// never bound to another row.
			view.setOnClickListener(v -> {
				Intent sendIntent = new Intent(context, PlayerActivity.class);
				// NEW_TASK lets the start work when context is not an Activity; CLEAR_TOP closes
				// activities above an existing PlayerActivity in the task.
				sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The episode ID travels as the EXTRA_TEXT of a text/plain ACTION_SEND intent.
				sendIntent.putExtra(Intent.EXTRA_TEXT, episode.EpisodeID);
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, sendIntent);
			});

		}

		return view;
	}

	@Override
	public int getItemViewType(int i) {
		return IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	// Logs a fixed debug line, then starts the activity from the given context; a null intent is
	// skipped without starting anything.
	public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) return;
		context.startActivity(intent);
	}

}
