/*
 * Gives one shared Room database named travel_explore, holding the Task table and built lazily on
 * the first request.
 */
package com.sydania.travel_explore.RoomDataBase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The wishlist database; YoutubeAdapter queries it on the main thread.
 */
@Database(entities = {Task.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public abstract MainDao mainDao();

    // synchronized makes the null check and build atomic, and allowMainThreadQueries stops Room
    // from throwing when DAO calls run on the UI thread.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "travel_explore")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
