/*
 * Shows cover images in a RecyclerView from two parallel lists, image URLs and IDs, with the item
 * layout picked by cardType. Binding loads each cover with Glide and sets a tap handler that opens
 * EpisodesHandler with that item's ID and URL. The item count comes from the URL list, so the ID
 * list must be at least as long.
 */
package com.mivavel.clientapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.safedk.android.utils.Logger;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.ui.EpisodesHandler;

import java.util.ArrayList;

@SuppressWarnings({"deprecation", "FieldCanBeLocal", "unused"})
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

	private static final String TAG = "RecyclerViewAdapter";

	private ArrayList<Integer> mIds = new ArrayList<>();
	private ArrayList<String> mImageUrls = new ArrayList<>();
	private Context mContext;
	private int cardType;

	// The caller's lists are kept by reference, not copied. cardType selects the item layout.
	public RecyclerViewAdapter(Context context, ArrayList<Integer> ids, ArrayList<String> imageUrls, int cardType) {
		mIds = ids;
		mImageUrls = imageUrls;
		mContext = context;
		this.cardType = cardType;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		View v = null;
		// Only cardType 1, 2 and 3 inflate a layout; any other value reaches the ViewHolder with v
		// still null.
		switch (cardType) {
			case 1: {
				v = LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.layout_items, viewGroup, false);
				break;
			}
			case 2: {
				v = LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.layout_items_featured, viewGroup, false);
				break;
			}
			case 3: {
				v = LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.layout_items_big, viewGroup, false);
				break;
			}
		}
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
		// Loaded as a bitmap, with both the original data and the resized result cached, and
		// cropped to fill the image view.
		Glide.with(mContext)
			.asBitmap()
			.load(mImageUrls.get(position))
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.centerCrop()
			.into(holder.image);

		holder.image.setOnClickListener(view -> {
			// Clicking is turned off before the activity starts and back on after 100 ms on the
			// main thread, so a second tap within that time is ignored.
			holder.image.setClickable(false);
			Log.d(TAG, "onClick: clicked on an anime: " + mIds.get(position));
			Intent intent = new Intent(mContext.getApplicationContext(), EpisodesHandler.class);
			intent.putExtra("ANIMEID", mIds.get(position));
			intent.putExtra("URL", mImageUrls.get(position));
			safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(mContext, intent);
			new Handler(Looper.getMainLooper()).postDelayed(
				() -> holder.image.setClickable(true), 100);
		});
	}

	@Override
	public int getItemCount() {
		return mImageUrls.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		ImageView image;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			// Each of the three item layouts needs a view with id image_view, since binding uses
			// this field.
			image = itemView.findViewById(R.id.image_view);
		}
	}

	// Logs a fixed debug line and starts the activity; a null intent is skipped.
	public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) return;
		context.startActivity(intent);
	}

}
