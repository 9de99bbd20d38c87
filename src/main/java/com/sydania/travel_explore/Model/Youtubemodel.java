package com.sydania.travel_explore.Model;

/**
 * One video of a category: a YouTube watch link with its title and date.
 */
public class Youtubemodel {
    private String id, title, date, link;

    /**
     * Fields are set only here and have no setters, so a video never changes after load.
     */
    public Youtubemodel(String id, String title, String date, String link) {
        this.id = id;
        this.title = title;
        this.date = date;
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }
}
