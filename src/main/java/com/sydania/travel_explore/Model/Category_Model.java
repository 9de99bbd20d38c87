/*
 * Holds one category with its picture and its videos, and builds the full list by parsing the
 * bundled raw JSON resource in one pass. load reads the whole resource into one string and expects
 * a top-level array of objects, each with id, title, pic and a videos array. It turns each video
 * object into a Youtubemodel.
 */
package com.sydania.travel_explore.Model;

import android.content.Context;

import com.sydania.travel_explore.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * A travel category with its picture and its videos, read from the bundled res/raw/data.json.
 */
public class Category_Model {
    private String id, title, pic;
    /**
     * Starts empty, so a category whose videos array is empty returns an empty list rather than
     * null.
     */
    private List<Youtubemodel> videos = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public List<Youtubemodel> getVideos() {
        // Returns the list itself, so a caller that changes it changes this category's videos.
        return videos;
    }

    /** Reads every category, each with its videos, from the bundled data file. */
    public static ArrayList<Category_Model> load(Context context) {
        ArrayList<Category_Model> categories = new ArrayList<>();
        // try-with-resources closes the scanner and, with it, the resource stream.
        try (Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.data), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token, and an empty file makes next() throw NoSuchElementException,
            // which is not caught here.
            JSONArray array = new JSONArray(scanner.useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Category_Model category = new Category_Model();
                // getString throws JSONException on a missing key, which fails the whole load
                // instead of skipping that entry.
                category.id = object.getString("id");
                category.title = object.getString("title");
                category.pic = object.getString("pic");
                JSONArray videos = object.getJSONArray("videos");
                for (int j = 0; j < videos.length(); j++) {
                    JSONObject video = videos.getJSONObject(j);
                    category.videos.add(new Youtubemodel(video.getString("id"), video.getString("title"),
                            video.getString("date"), video.getString("link")));
                }
                categories.add(category);
            }
        } catch (JSONException e) {
            // Any malformed entry aborts with an unchecked exception, so callers get either every
            // category or none.
            throw new IllegalStateException("Bad data file", e);
        }
        return categories;
    }
}
