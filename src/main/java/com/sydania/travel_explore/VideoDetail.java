package com.sydania.travel_explore;

import android.os.Bundle;
import android.webkit.WebView;

import com.sydania.travel_explore.Model.Category_Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the video that its "link" extra names, with the other videos listed below; a tapped video
 * plays in place.
 */
public class VideoDetail extends VideoListActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);

        webView = findViewById(R.id.webView);
        // The YouTube watch page needs JavaScript to play the video.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("link"));

        // Lists the videos of every category, not only the one opened from, in file order.
        List<Object> youtubemodels = new ArrayList<>();
        for (Category_Model category : Category_Model.load(this)) {
            youtubemodels.addAll(category.getVideos());
        }
        // With "2", a tapped row plays here through datalink instead of starting another screen,
        // as the tests check.
        showVideos(youtubemodels, "2");
    }

    @Override
    public void datalink(String link) {
        webView.loadUrl(link);
    }
}
