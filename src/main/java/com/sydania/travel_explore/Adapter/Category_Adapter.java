/*
 * Shows a list of categories as cards with a title and a remotely loaded picture, and lets a
 * search box narrow the list by title. Two lists are kept: the full one passed in and the one on
 * screen, which start as the same list. The filter builds a new shown list from the full one and
 * swaps it in on the UI thread. Tapping a card opens the YouTubeVideo screen with that category's
 * id and title.
 */
package com.sydania.travel_explore.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydania.travel_explore.Model.Category_Model;
import com.sydania.travel_explore.R;
import com.sydania.travel_explore.YouTubeVideo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class Category_Adapter  extends RecyclerView.Adapter<Category_Adapter.MyViewHolder> implements Filterable {


    private List<Category_Model> categoryModels;
    private List<Category_Model> categoryModelsFiltrable;
    private Context context;

    public Category_Adapter(List<Category_Model> categoryModels, Context context) {
        this.context = context;

        this.categoryModels = categoryModels;
        // Both fields point at the same list until a filter result replaces the shown one, so
        // counting and binding read the full list at first.
        categoryModelsFiltrable = categoryModels ;
        notifyItemChanged(0, categoryModels.size());

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title,date,appid,id,orderno,status;
        CardView cv_total;
        ImageView pic;

        public MyViewHolder(View view) {
            super(view);
            // Only title, pic and cv_total are looked up here; the other TextViews stay null.
            title = view.findViewById(R.id.tv_title);
            pic = view.findViewById(R.id.iv_image);
            cv_total = view.findViewById(R.id.cv_total);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Positions index the shown list, not the full one, so after filtering position 0 is the
        // first match.
        final Category_Model category_model = categoryModelsFiltrable.get(position);

        // The stored picture name is appended to a fixed upload path to form the image address.
        Glide.with(context)
                .load("http://media.example/uploads/"+category_model.getPic())
                .into(holder.pic);
        holder.title.setText(category_model.getTitle());

        holder.cv_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,YouTubeVideo.class);
                intent.putExtra("id",category_model.getId());
                intent.putExtra("title",category_model.getTitle());
                context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {

        return categoryModelsFiltrable.size();
    }





    @Override
    public  Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Runs on a worker thread, so the shown list is left to publishResults.
                List<Category_Model> result;
                // An empty query restores the full list without copying it.
                if (charString.isEmpty()) {
                    result = categoryModels;
                } else {
                    List<Category_Model> filteredList = new ArrayList<>();
                    for (Category_Model row : categoryModels) {
                        // Matching is a case-insensitive substring test on the title: the query
                        // "bea" keeps a row titled "Beach Walks" but drops "Old Town".
                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase()))
                        {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;

                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
               // Swapping the shown list and refreshing here keeps both on the UI thread.
               categoryModelsFiltrable = (ArrayList<Category_Model>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }


}
