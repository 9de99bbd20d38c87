/*
 * Feeds a swipeable pager with one slide per video, each showing a thumbnail, title and date, and
 * opens VideoDetail with the video's id and link when a slide is tapped. Each slide view is built
 * in instantiateItem, added to the container and returned as the page key, which isViewFromObject
 * matches and destroyItem removes.
 */
package com.sydania.travel_explore.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.sydania.travel_explore.Model.Youtubemodel;
import com.sydania.travel_explore.R;
import com.sydania.travel_explore.VideoDetail;
import com.bumptech.glide.Glide;

import java.util.List;

public class ImageAdapter extends PagerAdapter {
    private List<Youtubemodel> images;
    private LayoutInflater inflater;
    private Context context;
    CardView cv_item;

    public ImageAdapter(Context context, List<Youtubemodel> images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.slide, container, false);

        ImageView myImage = view.findViewById(R.id.image);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_date = view.findViewById(R.id.tv_date);

        // The video id is the link's v query parameter, so a link ending in watch?v=abc123 gives
        // abc123, which is put into the YouTube thumbnail address.
        String videoId = Uri.parse(images.get(position).getLink()).getQueryParameter("v");
        Glide.with(context)
                .load("https://img.youtube.com/vi/" + videoId + "/sddefault.jpg")
                .into(myImage);
        tv_title.setText(images.get(position).getTitle());
        tv_date.setText(images.get(position).getDate());

        cv_item = view.findViewById(R.id.cv_item);

        // The listener looks up the item at this slide's position when tapped, not when the slide
        // is built.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VideoDetail.class);
                intent.putExtra("id", images.get(position).getId());
                intent.putExtra("link", images.get(position).getLink());
                context.startActivity(intent);
            }
        });


        // The slide must be added to the container before it is returned, since destroyItem later
        // removes it from that same container.
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }
}
