package com.sydania.travel_explore;

import android.app.Activity;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydania.travel_explore.Adapter.YoutubeAdapter;

import java.util.List;

/**
 * A screen that lists videos with YoutubeAdapter and handles the menu its rows open on long-press.
 */
public abstract class VideoListActivity extends Activity implements YoutubeAdapter.GetData {
    RecyclerView recyclerView;
    YoutubeAdapter youtubeAdapter;

    /**
     * Must run after setContentView, since it looks up the list in the current layout; value picks
     * how the adapter handles a tapped row.
     */
    void showVideos(List<Object> youtubemodels, String value) {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        youtubeAdapter = new YoutubeAdapter(youtubemodels, this, value);
        recyclerView.setAdapter(youtubeAdapter);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The group id carries the long-pressed row's adapter position; 102 deletes that row, 101
        // saves it.
        if (item.getItemId() == 102) {
            youtubeAdapter.removeitem(item.getGroupId());
        } else if (item.getItemId() == 101) {
            // Saved through the row's own heart, so the duplicate check is the same.
            recyclerView.findViewHolderForAdapterPosition(item.getGroupId()).itemView
                    .findViewById(R.id.imgWish).performClick();
        }
        return true;
    }
}
