/*
 * Drives the category and video screens by real taps from the launcher, using the North Goa data.
 * The tests cover pager contents, banner placement in the list, in-place playback on the detail
 * screen, saving through the heart icon, and the long-press menu's delete and save items. Each
 * helper builds the next activity from the intent the previous one started, so extras pass along
 * as in the app. Wishlist checks read the shared Room database, so counts are compared with a
 * value taken before the click.
 */
package com.sydania.travel_explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.sydania.travel_explore.RoomDataBase.AppDatabase;
import com.sydania.travel_explore.RoomDataBase.MainDao;
import com.sydania.travel_explore.RoomDataBase.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The h800dp height gives room for the rows the tests look up to be laid out, since
 * findViewHolderForAdapterPosition returns null for rows that are not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class VideoScreensTest {
    /**
     * Test links are this prefix plus a digit, with 1 for the first North Goa video, 2 for the
     * second and 3 for the third.
     */
    static final String LINK = "https://www.youtube.com/watch?v=NorthGoa00";

    /** Taps the launcher's first category, North Goa, and opens the screen it starts. */
    static YouTubeVideo openNorthGoa() {
        MainActivity main = MainActivityTest.launch();
        ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Building from the started intent hands the new screen the same id and title extras.
        return Robolectric.buildActivity(YouTubeVideo.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps a video row of North Goa and opens the VideoDetail it starts. */
    static VideoDetail openVideo(int position) {
        YouTubeVideo videos = openNorthGoa();
        row(videos, position).performClick();
        return Robolectric.buildActivity(VideoDetail.class, shadowOf(videos).getNextStartedActivity()).setup().get();
    }

    static View row(Activity activity, int position) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // Throws if the position is not laid out, because the view holder is then null.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static View page(ViewPager pager, String title) {
        // Searches only the pages the pager has attached as children, not every adapter item.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i), R.id.tv_title).equals(title)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + title);
    }

    static String loaded(VideoDetail detail) {
        return shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Long-presses a row and picks an item of the menu it opens. */
    static void pick(Activity activity, int position, int item) {
        row(activity, position).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, 0);
        // Runs work posted by the click before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean saved(Activity activity, String link) {
        for (Task task : AppDatabase.getInstance(activity).mainDao().getAll()) {
            if (task.getVideourl().equals(link)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pagerShowsTheCategoryVideos() {
        YouTubeVideo activity = openNorthGoa();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals("North Goa", activity.getTitle().toString());
        // North Goa has four videos, and the pager holds no banners.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("2021-03-14", text(page(pager, "Baga Beach at sunset"), R.id.tv_date));
    }

    @Test
    public void tappingAPageOpensThatVideo() {
        YouTubeVideo activity = openNorthGoa();
        page((ViewPager) activity.findViewById(R.id.viewPager), "Fort Aguada walk").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetail.class.getName(), started.getComponent().getClassName());
        // Fort Aguada walk is the second video, so its id is 12 and its link ends in 2.
        assertEquals("12", started.getStringExtra("id"));
        assertEquals(LINK + "2", started.getStringExtra("link"));
    }

    @Test
    public void listPutsABannerAfterEveryThirdVideo() {
        YouTubeVideo activity = openNorthGoa();
        assertEquals("Baga Beach at sunset", text(row(activity, 0), R.id.tv_title));
        // Position 3 is the banner after videos 0 to 2, which pushes the fourth video to position
        // 4.
        assertTrue(((ViewGroup) row(activity, 3)).getChildAt(0) instanceof AdView);
        assertEquals("Chapora river cruise", text(row(activity, 4), R.id.tv_title));
    }

    @Test
    public void tappingAListedVideoOpensItOrPlaysItInPlace() {
        VideoDetail detail = openVideo(1);
        assertEquals(LINK + "2", detail.getIntent().getStringExtra("link"));
        // VideoDetail lists the videos of every category in file order with no banners, so
        // position 2 is North Goa's third video, whose link ends in 3.
        row(detail, 2).performClick();
        assertEquals(LINK + "3", loaded(detail));
        // The tapped video plays in the same WebView, so no new activity starts.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void videoDetailLoadsItsLink() {
        // Position 0 is the first video, whose link ends in 1.
        assertEquals(LINK + "1", loaded(openVideo(0)));
    }

    @Test
    public void heartSavesAVideoOnce() {
        YouTubeVideo activity = openNorthGoa();
        MainDao dao = AppDatabase.getInstance(activity).mainDao();
        // Read before clicking, since the database may already hold rows.
        int before = dao.getAll().size();
        row(activity, 0).findViewById(R.id.imgWish).performClick();
        assertEquals("Added to wishlist", ShadowToast.getTextOfLatestToast());
        // A second tap on the same row must not insert again, which the count below confirms.
        row(activity, 0).findViewById(R.id.imgWish).performClick();
        assertEquals("Already in wishlist", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, dao.getAll().size());
        assertTrue(saved(activity, LINK + "1"));
    }

    @Test
    public void longPressMenuDeletesAndSavesThatRow() {
        YouTubeVideo activity = openNorthGoa();
        // Deleting row 1, Fort Aguada walk, leaves four of five rows: three videos and the banner.
        pick(activity, 1, 1);
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Anjuna flea market, the third video, moves up to position 1.
        assertEquals("Anjuna flea market", text(row(activity, 1), R.id.tv_title));
        // Saving row 1 clicks its heart, so the stored link is Anjuna's, ending in 3.
        pick(activity, 1, 0);
        assertTrue(saved(activity, LINK + "3"));
    }
}
