/*
 * Robolectric checks of the launcher screen against the bundled data file. The three categories
 * must appear in file order, search must narrow them without regard to case and restore them on
 * empty text, and tapping a row must start the video screen with that category's id and title.
 * Helpers start the activity from the package's launch intent, read the titles of the rows
 * currently attached, and type a query, then poll until the filter's results land.
 */
package com.sydania.travel_explore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as its launcher does. */
    static MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.sydania.travel_explore");
        // setup() drives the activity through create, start, resume and visible, so the list is
        // laid out before any assertion.
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static List<String> titles(RecyclerView recyclerView) {
        List<String> titles = new ArrayList<>();
        // Counts only children currently attached, so it reflects laid-out rows, not the adapter's
        // item count.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            titles.add(((TextView) recyclerView.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /** Types into the search box and waits for the filter, which runs on a background thread. */
    static List<String> search(MainActivity activity, String query, int rows) throws InterruptedException {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        ((SearchView) activity.findViewById(R.id.search)).setQuery(query, false);
        // Polls up to 200 times at 10 ms, about two seconds, idling the main looper each time so
        // posted results are applied, and returns whatever rows exist if the count never arrives.
        for (int i = 0; i < 200 && titles(recyclerView).size() != rows; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return titles(recyclerView);
    }

    @Test
    public void showsTheCategoriesOfTheDataFile() {
        RecyclerView recyclerView = launch().findViewById(R.id.recyclerView);
        // The order follows the data file, so an edit to it must update these titles.
        assertEquals(Arrays.asList("North Goa", "South Goa", "Kerala"), titles(recyclerView));
    }

    @Test
    public void searchNarrowsIgnoringCaseAndEmptyShowsAll() throws InterruptedException {
        MainActivity activity = launch();
        // Upper-case GOA still matches both Goa titles.
        assertEquals(Arrays.asList("North Goa", "South Goa"), search(activity, "GOA", 2));
        assertEquals(Arrays.asList("South Goa"), search(activity, "south", 1));
        assertEquals(Arrays.asList("North Goa", "South Goa", "Kerala"), search(activity, "", 3));

        // The filter's worker-thread step leaves the shown rows alone; publishResults swaps them.
        ReflectionHelpers.callInstanceMethod(activity.category_adapter.getFilter(), "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "kerala"));
        // Still three, the count left by the empty search, so performFiltering alone changed
        // nothing shown.
        assertEquals(3, activity.category_adapter.getItemCount());
    }

    @Test
    public void tappingACategoryOpensItsVideos() {
        MainActivity activity = launch();
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // Position 1 is South Goa, and the click goes to its card view.
        recyclerView.getChildAt(1).findViewById(R.id.cv_total).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubeVideo.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("id"));
        assertEquals("South Goa", started.getStringExtra("title"));
    }
}
