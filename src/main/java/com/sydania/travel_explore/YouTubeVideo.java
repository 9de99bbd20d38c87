/*
 * Finds the category whose id matches the intent's id extra, and feeds its videos to an image
 * pager. It then lists those videos with an AdView after each group of three and hands the mixed
 * list to showVideos with "1".
 */
package com.sydania.travel_explore;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.sydania.travel_explore.Adapter.ImageAdapter;
import com.sydania.travel_explore.Model.Category_Model;
import com.sydania.travel_explore.Model.Youtubemodel;

import java.util.ArrayList;
import java.util.List;

/**
 * A category's videos, started with its "id" and "title": a pager over them and a list with a
 * banner after every third video.
 */
public class YouTubeVideo extends VideoListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube_video);
        setTitle(getIntent().getStringExtra("title"));

        // Stays empty when no id matches, so both the pager and the list show nothing.
        List<Youtubemodel> videos = new ArrayList<>();
        for (Category_Model category : Category_Model.load(this)) {
            // A missing extra gives null, which equals no id, and a later match overwrites an
            // earlier one.
            if (category.getId().equals(getIntent().getStringExtra("id"))) {
                videos = category.getVideos();
            }
        }

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ImageAdapter(this, videos));

        List<Object> youtubemodels = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            youtubemodels.add(videos.get(i));
            // True at i = 2, 5, 8 and so on, so four videos become video, video, video, banner,
            // video.
            if (i % 3 == 2) {
                youtubemodels.add(new AdView(this));
            }
        }
        showVideos(youtubemodels, "1");
    }

    @Override
    public void datalink(String link) {
    }
}
