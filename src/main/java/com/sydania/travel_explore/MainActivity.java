/*
 * Shows every category from Category_Model.load in a vertical list and narrows that list as the
 * search text changes. Each change of text goes to the adapter's filter, and the tests expect
 * titles to match without regard to case and empty text to bring back every row.
 */
package com.sydania.travel_explore;

import android.app.Activity;
import android.os.Bundle;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydania.travel_explore.Adapter.Category_Adapter;
import com.sydania.travel_explore.Model.Category_Model;

/**
 * The launcher screen: lists the categories and filters them by the text in the search box.
 */
public class MainActivity extends Activity {
    /**
     * Kept as a field so the search listener below can reach the same adapter that the list shows.
     */
    Category_Adapter category_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        category_adapter = new Category_Adapter(Category_Model.load(this), this);
        recyclerView.setAdapter(category_adapter);

        SearchView searchView = findViewById(R.id.search);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since the
                // list is already filtered as text is typed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter.filter returns at once, and the rows change later when results are
                // published.
                category_adapter.getFilter().filter(newText);
                return true;
            }
        });
    }
}
