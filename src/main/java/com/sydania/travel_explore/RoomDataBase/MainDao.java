/*
 * Reads every saved Task and inserts new ones, with Room generating the implementation from these
 * annotations.
 */
package com.sydania.travel_explore.RoomDataBase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MainDao {
    @Query("SELECT * FROM Task")
    List<Task> getAll();

    @Insert
    void insert(Task task);
}
