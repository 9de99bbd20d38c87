/*
 * Room entity for one wishlist row, where the database assigns the id on insert and only the video
 * URL is read back through a getter.
 */
package com.sydania.travel_explore.RoomDataBase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A video saved to the wishlist.
 */
@Entity
public class Task {
    /**
     * Left at 0 before insert, so SQLite assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    int id;
    String date, image, title, videourl;

    public void setDate(String date) {
        this.date = date;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getVideourl() {
        return videourl;
    }
}
