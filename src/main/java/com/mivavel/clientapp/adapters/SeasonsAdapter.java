package com.mivavel.clientapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.ui.EpisodesHandler;
import com.mivavel.clientapp.util.Logging;
import com.mivavel.clientapp.util.TomatoApp;

import java.util.ArrayList;

/**
 * The season picker's rows (listview_seasons) in EpisodesHandler's bottom sheet. Tapping a season
 * names it on the season button, empties the episode list, loads that season's first page through
 * EpisodesHandler.loadEpisodesFromSeasonID and closes the sheet.
 */
public class SeasonsAdapter extends BaseAdapter {

    private static final String TAG = "SeasonsAdapter";

    Context context;
    TomatoApp tomato;
    String token;
    ListView episodesListView;
    BottomSheetDialog dialog;
    MaterialButton seasonsSelect;
    ArrayList<SeasonsData> seasons;
    EpisodesHandler episodesHandler;
    ArrayList<EpisodeData> episodeList;
    LayoutInflater layoutInflater;

    public SeasonsAdapter(Context context, TomatoApp tomato, String token, ListView episodesListView, BottomSheetDialog dialog,
                          MaterialButton seasonsSelect, ArrayList<SeasonsData> seasons, EpisodesHandler episodesHandler,
                          ArrayList<EpisodeData> episodeList) {
        this.context = context;
        this.tomato = tomato;
        this.token = token;
        this.episodesListView = episodesListView;
        this.dialog = dialog;
        this.seasonsSelect = seasonsSelect;
        this.seasons = seasons;
        this.episodesHandler = episodesHandler;
        this.episodeList = episodeList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return seasons.size();
    }

    @Override
    public SeasonsData getItem(int position) {
        return seasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return seasons.get(position).Season_id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : layoutInflater.inflate(R.layout.listview_seasons, parent, false);
        SeasonsData season = seasons.get(position);
        TextView seasonName = row.findViewById(R.id.season_name);
        seasonName.setText(season.Season_name);

        row.setOnClickListener(view -> {
            Logging.logD(TAG, "Season chosen: " + season.Season_id);
            // The season already shown keeps its list and page.
            if (season.Season_id != episodesHandler.lastSeasonID) {
                seasonsSelect.setText(season.Season_name);
                // The episode adapter ignores data-set notifications, so it is detached before its
                // list is emptied; the load sets a new one over the new season's episodes.
                episodesListView.setAdapter(null);
                episodeList.clear();
                episodesHandler.loadEpisodesFromSeasonID(season.Season_id);
            }
            dialog.dismiss();
        });
        return row;
    }
}
