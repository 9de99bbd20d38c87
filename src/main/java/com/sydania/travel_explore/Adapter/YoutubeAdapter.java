/*
 * Lists videos mixed with banner ads in a RecyclerView, and lets each video be opened or saved to
 * a local wishlist. The backing list holds plain objects: Youtubemodel items bind as video rows
 * and AdView items are moved into ad rows. Tapping a video either opens VideoDetail or hands the
 * link back to the hosting context through GetData, depending on the value passed in. The wishlist
 * button reads the saved Task rows from the Room database and inserts a new row only when no saved
 * row has the same link.
 */
package com.sydania.travel_explore.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydania.travel_explore.Model.Youtubemodel;
import com.sydania.travel_explore.R;
import com.sydania.travel_explore.RoomDataBase.AppDatabase;
import com.sydania.travel_explore.RoomDataBase.Task;
import com.sydania.travel_explore.VideoDetail;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class YoutubeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds both Youtubemodel and AdView items, which is why the type is Object and binding checks
     * each with instanceof.
     */
    private List<Object> youtubemodels;
    private Context context;
    private static final int ITEM_TYPE_VIDEO = 0;
    private static final int ITEM_TYPE_BANNER_AD = 1;
    GetData getData;
    String value;
    /**
     * Shared snapshot of saved wishlist rows, reloaded from the database before each wishlist
     * check.
     */
    List<Task> list = new ArrayList<>();
    AppDatabase db;
    /**
     * Flag for one wishlist click: "1" means no duplicate found yet, "2" means the link is already
     * saved.
     */
    String checkStatus = "1";


    public YoutubeAdapter(List<Object> youtubemodels, Context context,String value) {
        this.youtubemodels = youtubemodels;
        this.context = context;
        this.value = value;
        // The context must implement GetData, otherwise this cast throws ClassCastException.
        getData = (GetData) context;

        db = AppDatabase.getInstance(context);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Ad rows get a bare container whose contents are filled in at bind time.
        if (viewType == ITEM_TYPE_BANNER_AD) {
            View bannerLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_row, parent, false);

            viewHolder = new MyAdViewHolder(bannerLayoutView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youtube, parent, false);
            final MyVideoHolder holder = new MyVideoHolder(view);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            list = db.mainDao().getAll();

            viewHolder = holder;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_BANNER_AD) {

            if (youtubemodels.get(position) instanceof AdView) {
                MyAdViewHolder bannerHolder = (MyAdViewHolder) holder;
                AdView adView = (AdView) youtubemodels.get(position);
                ViewGroup adCardView = (ViewGroup) bannerHolder.itemView;
                // An AdView can have only one parent, so the recycled row is emptied and the ad is
                // detached from any row it sat in before being added here.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adCardView.addView(adView);
            }
        } else {
            if (youtubemodels.get(position) instanceof Youtubemodel) {
                MyVideoHolder videoHolder = (MyVideoHolder) holder;
                final Youtubemodel ym = (Youtubemodel) youtubemodels.get(position);

                videoHolder.tv_title.setText(ym.getTitle());
                videoHolder.tv_date.setText(ym.getDate());
                // The thumbnail address uses the link's v query parameter, e.g. watch?v=abc123
                // gives .../vi/abc123/sddefault.jpg.
                String videoId = Uri.parse(ym.getLink()).getQueryParameter("v");

                Glide.with(context)
                        .load("https://img.youtube.com/vi/"+ videoId + "/sddefault.jpg")

                        .into(videoHolder.link);

                videoHolder.cv_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The value "1" opens the detail screen directly; any other value sends
                        // only the link to the host through GetData.
                        if(value.equals("1")){
                            Intent intent = new Intent(context, VideoDetail.class);
                            intent.putExtra("link", ym.getLink());
                            context.startActivity(intent);


                        } else {
                            getData.datalink(ym.getLink());
                        }
                    }
                });




                videoHolder.imgWish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is reset on every click so an earlier duplicate does not block
                        // a later, different video.
                        checkStatus = "1";
                        list.clear();
                        list = db.mainDao().getAll();
                        if (list.isEmpty()){

                            String videoId = Uri.parse(ym.getLink()).getQueryParameter("v");

                            Task model = new Task();
                            model.setDate(ym.getDate());
                            model.setImage(videoId);
                            model.setTitle(ym.getTitle());
                            model.setVideourl(ym.getLink());

                            db.mainDao().insert(model);
                            Toast.makeText(context, "Added to wishlist", Toast.LENGTH_SHORT).show();

                        } else {
                            // Links are compared ignoring case; e.g. a saved row with the same
                            // link sets the flag to "2" and stops the loop, so nothing is
                            // inserted.
                            for(int i= 0; i<list.size(); i++){

                                if(list.get(i).getVideourl().equalsIgnoreCase(ym.getLink())){
                                    Toast.makeText(context, "Already in wishlist", Toast.LENGTH_SHORT).show();

                                    checkStatus = "2";
                                     break;
                                }

                            }

                            // Reached only when no saved row matched, so this button does not add
                            // a second row for a link already saved.
                            if(checkStatus.equalsIgnoreCase("1")){
                                String videoId = Uri.parse(ym.getLink()).getQueryParameter("v");

                                Task model = new Task();
                                model.setDate(ym.getDate());
                                model.setImage(videoId);
                                model.setTitle(ym.getTitle());
                                model.setVideourl(ym.getLink());

                                db.mainDao().insert(model);
                                Toast.makeText(context, "Added to wishlist", Toast.LENGTH_SHORT).show();


                            }

                        }

                    }
                });

            }
        }

    }



    @Override
    public int getItemCount() {
        return youtubemodels.size();
    }

    public class MyVideoHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener  {

        ImageView link,imgWish;
        TextView tv_title;
        TextView tv_date;
        CardView cv_item ;


        public MyVideoHolder(View view) {
            super(view);

            link = view.findViewById(R.id.link);
            tv_title = view.findViewById(R.id.tv_title);
            tv_date = view.findViewById(R.id.tv_date);
            cv_item = view.findViewById(R.id.cv_item);
            cv_item.setOnCreateContextMenuListener(this);
            imgWish = view.findViewById(R.id.imgWish);


        }

        @Override
        public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
            contextMenu.setHeaderTitle("Select any one");
            // The adapter position goes in as the group id so the chosen row can be told apart;
            // ids 101 and 102 identify the two actions and the orders 0 and 2 place them.
            contextMenu.add(this.getAdapterPosition(),101,0,"add to wishlist");
            contextMenu.add(this.getAdapterPosition(),102,2,"delete");

        }
    }

    // The first item and every Youtubemodel are videos; anything else is a banner ad
    @Override
    public int getItemViewType(int position) {
        return position == 0 || youtubemodels.get(position) instanceof Youtubemodel
                ? ITEM_TYPE_VIDEO
                : (position % 1 == 0 ? ITEM_TYPE_BANNER_AD : ITEM_TYPE_VIDEO);

    }



    public void removeitem(int id)
    {
        // The argument is a position, not a video id: List.remove(int) drops the element at that
        // index.
        youtubemodels.remove(id);

        // A full refresh redraws every row, which also renumbers the positions after the removed
        // one.
        notifyDataSetChanged();
    }
    /**
     * Callback the hosting context implements to receive a tapped video's link when value is not
     * "1".
     */
    public interface GetData{
        public void datalink(String link);
    }

    class MyAdViewHolder extends RecyclerView.ViewHolder {


        MyAdViewHolder(View itemView) {
            super(itemView);

        }
    }

}
