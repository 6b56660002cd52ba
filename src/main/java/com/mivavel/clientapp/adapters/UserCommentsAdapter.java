/*
 * Lists one user's comments, each row showing the comment text, the anime it was posted on and its
 * age measured against a server time given once at construction. getView fills a row per comment,
 * caps long text behind a tap, and turns the age in seconds into a localized phrase. The comment
 * list is the caller's own, so clearAdapter empties it for the caller too.
 */
package com.mivavel.clientapp.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivavel.clientapp.R;

import java.util.ArrayList;

@SuppressWarnings({"deprecation", "FieldCanBeLocal", "unused"})
public class UserCommentsAdapter extends BaseAdapter {

	String TAG = "CommentsAdapter";
	ArrayList <UserCommentsData> arrayList;
	Context context;
	// Server time in seconds, fixed at construction; every age is measured against it, so
	// displayed ages do not grow while the adapter lives.
	int server_timestamp;
	LayoutInflater layoutInflater;

	public UserCommentsAdapter(Context context, ArrayList<UserCommentsData> arrayList, int timestamp) // constructor
	{
		this.arrayList = arrayList;
		this.context = context;
		this.server_timestamp = timestamp;
		layoutInflater = LayoutInflater.from(context);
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
	public void registerDataSetObserver(DataSetObserver observer) {
		super.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		super.unregisterDataSetObserver(observer);
	}

	// Empties the shared list but does not notify, so the caller must call notifyDataSetChanged to
	// refresh the list.
	public void clearAdapter() {
		arrayList.clear();
	}

	// To get how many items we have in our list
	@Override
	public int getCount() {
		return arrayList.size();
	}

	// No row view is recycled (see getItemViewType), so a view only ever shows the row that built it.
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public Object getItem(int i) {
		// Returns the position rather than the comment at it.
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		ConstraintLayout view;
		// The cast needs the layout's root to be a ConstraintLayout, whether the row is inflated
		// or reused.
		if (convertView == null) {
			view = (ConstraintLayout) layoutInflater.inflate(R.layout.listview_profilecomments_design, parent, false);
		} else {
			view = (ConstraintLayout) convertView;
		}

		final UserCommentsData comment = arrayList.get(position);
		final String comment_text = comment.CommentText;
		final String comment_animeName = comment.AnimeName;
		final int comment_timestamp = comment.CommentTimestamp;
		int comment_age = server_timestamp - comment_timestamp;

		final ConstraintLayout comment_container = view.findViewById(R.id.comment_container);
		final TextView commented_on = view.findViewById(R.id.commented_on);
		final TextView commenter_text = view.findViewById(R.id.commenter_text);
		final TextView commenter_date = view.findViewById(R.id.commenter_date);

		commenter_text.setText(comment_text);
		commented_on.setText(comment_animeName);

		// Comments longer than 5 lines start capped at 5. Each tap switches between the cap and
		// the line count measured here, once the text has been laid out. The line count stays the
		// same under the cap, so the tap reads the cap itself.
		commenter_text.post(() -> {
			final int lines = commenter_text.getLineCount();
			if (lines > 5) {
				commenter_text.setMaxLines(5);
				commenter_text.setOnClickListener(v -> {
					if (commenter_text.getMaxLines() > 5) {
						commenter_text.setMaxLines(5);
					} else {
						commenter_text.setMaxLines(lines);
					}
				});
			}
		});

		// A stored timestamp of 0 is shown as just now, whatever the server time.
		if (comment_timestamp == 0) {
			commenter_date.setText(context.getResources().getString(R.string.comments_just_now));
		} else if (comment_age >= 31622400) {
			// Steps are 366 days, 30 days, 1 day, 1 hour and 1 minute in seconds, checked largest
			// first. Integer division truncates before Math.round sees the value, so rounding
			// never changes the count: 5,000 s gives 1 hour and 200,000 s gives 2 days.
			int years = Math.round(comment_age/31622400);
			commenter_date.setText(String.valueOf(years)
				+ " " + context.getResources().getString(R.string.comments_year)
				+ " " + context.getResources().getString(R.string.comment_ago));
		} else if (comment_age >= 2592000) {
			// An age of 365 days falls short of the year step and shows as 12 months; 60 days
			// gives 2 months.
			int months = Math.round(comment_age/2592000);
			commenter_date.setText(String.valueOf(months)
				+ " " + context.getResources().getString(R.string.comments_months)
				+ " " + context.getResources().getString(R.string.comment_ago));
		} else if (comment_age >= 86400) {
			int days = Math.round(comment_age/86400);
			// Ages from 86,400 to 172,799 s count as one day and show as yesterday.
			if (days == 1) {
				commenter_date.setText(context.getResources().getString(R.string.comments_yesterday));
			} else {
				commenter_date.setText(String.valueOf(days)
					+ " " + context.getResources().getString(R.string.comments_days)
					+ " " + context.getResources().getString(R.string.comment_ago));
			}
		} else if (comment_age >= 3600 && comment_age <= 86399) {
			int hours = Math.round(comment_age/3600);
			commenter_date.setText(String.valueOf(hours)
				+ " " + context.getResources().getString(R.string.comments_hours)
				+ " " + context.getResources().getString(R.string.comment_ago));
		} else if (comment_age >= 60 && comment_age <= 3599) {
			int minutes = Math.round(comment_age/60);
			commenter_date.setText(String.valueOf(minutes)
				+ " " + context.getResources().getString(R.string.comments_minutes)
				+ " " + context.getResources().getString(R.string.comment_ago));
		} else {
			// Reached by ages under 60 s and by negative ages, where the comment's timestamp is
			// ahead of the server time.
			commenter_date.setText(context.getResources().getString(R.string.comments_just_now));
		}

		return view;
	}

	@Override
	public int getItemViewType(int i) {
		return IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

}
