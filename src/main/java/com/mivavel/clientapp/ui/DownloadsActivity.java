/*
 * Builds the downloads screen once, in onCreate. downloadedFiles reads the folder and sorts it.
 * Each file then becomes a row added by hand to a ConstraintLayout, and the rows are chained top
 * to bottom by generated view ids. The empty-state layout shows only when the list is empty.
 */
package com.mivavel.clientapp.ui;

import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivavel.clientapp.databinding.ActivityDownloadsBinding;
import com.mivavel.clientapp.databinding.ItemDownloadBinding;
import com.mivavel.clientapp.util.Logging;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the files in the app's downloads folder (name and size), or the empty state when there is
 * none. Nothing downloads into it yet: the screen only shows what is there.
 */
public class DownloadsActivity extends AppCompatActivity {
    private static final String TAG = "DownloadsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDownloadsBinding binding = ActivityDownloadsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backArrow.setOnClickListener(v -> finish());

        List<File> files = downloadedFiles();
        Logging.logD(TAG, "Downloads found: " + files.size());
        // GONE rather than INVISIBLE, so the empty state takes no layout space when files are
        // listed.
        binding.nothingYetLayout.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);

        // The rows stack inside the scroll view's ConstraintLayout, each below the one before.
        int above = ConstraintLayout.LayoutParams.PARENT_ID;
        for (File file : files) {
            // attachToRoot is false because the row is added below with its own constraint params,
            // which replace the inflated ones.
            ItemDownloadBinding row = ItemDownloadBinding.inflate(getLayoutInflater(), binding.constraintDownloads, false);
            row.textViewTitle.setText(file.getName());
            row.textViewDetails.setText(Formatter.formatShortFileSize(this, file.length()));
            // Status, percent and progress stay hidden, since each row stands for a file already
            // on disk.
            row.textViewStatus.setVisibility(View.GONE);
            row.textViewPercent.setVisibility(View.GONE);
            row.progressBar.setVisibility(View.GONE);

            View rowView = row.getRoot();
            // A unique id is needed so the next row can constrain its top to this row's bottom.
            rowView.setId(View.generateViewId());
            // Width 0 means match constraints, so with start and end tied to the parent the row
            // spans the full width.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            // The first row is pinned to the parent's top, and each later one to the previous
            // row's bottom: for files A, B and C, A sits at the top, B below A, and C below B.
            if (above == ConstraintLayout.LayoutParams.PARENT_ID) params.topToTop = above;
            else params.topToBottom = above;
            binding.constraintDownloads.addView(rowView, params);
            above = rowView.getId();
        }
    }

    /** Files of getExternalFilesDir(DIRECTORY_DOWNLOADS), by name; empty when the folder is missing. */
    private List<File> downloadedFiles() {
        List<File> files = new ArrayList<>();
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Only plain files are kept, so subfolders are skipped; a null from either call leaves the
        // list empty.
        File[] found = dir == null ? null : dir.listFiles(File::isFile);
        if (found != null) {
            // Names compare case-sensitively, so "B.mp4" sorts before "a.mp4".
            Arrays.sort(found, Comparator.comparing(File::getName));
            files.addAll(Arrays.asList(found));
        }
        return files;
    }
}
