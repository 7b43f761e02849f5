/*
 * Checks GirlsListAct, which takes its data from Constants.categories. Setup therefore first runs
 * CallScreenAct's fetch against a MediaHost serving three Asian images and one Latina image. It
 * waits for two categories before building the list screen. The page helper selects a ViewPager2
 * position and reaches that page's view through the pager's inner RecyclerView. The tests then
 * check the tabs, each page's banner and image grid, and the tap and back actions.
 */
package com.rentevex.girls.livechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rentevex.girls.livechat.helper.Constants;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import standin.AdFill;
import standin.MediaHost;

/** Job 5: one titled tab and one image grid per category that the call screen fetched. */
@RunWith(RobolectricTestRunner.class)
public class GirlsListActTest {
    private MediaHost host;
    private GirlsListAct activity;

    @Before
    public void fetchCategories() throws Exception {
        Constants.categories = new ArrayList<>();
        AdFill.reset();
        host = TestSupport.mediaHost("Image_Master/images/Asian/1.jpg", "Image_Master/images/Asian/2.jpg",
                "Image_Master/images/Asian/3.jpg", "Image_Master/images/Latina/1.jpg");
        Robolectric.buildActivity(CallScreenAct.class).setup();
        // The wait makes sure both categories are in Constants before GirlsListAct is created.
        TestSupport.waitFor(() -> Constants.categories.size() == 2);
        activity = Robolectric.buildActivity(GirlsListAct.class).setup().get();
        TestSupport.idle();
    }

    @After
    public void stopHost() {
        // Setup always starts a host, so no null check is needed here.
        host.stop();
    }

    /** The page now shown, as the activity's own layout leaves it. */
    private View page(int position) {
        // ViewPager2 keeps its pages in a RecyclerView at child index 0, and a position's view
        // holder exists only after selecting it and idling so the page is laid out.
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(position, false);
        TestSupport.idle();
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void oneTitledTabAndGridPerCategory() {
        TabLayout tabs = activity.findViewById(R.id.tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Asian", tabs.getTabAt(0).getText().toString());
        assertEquals("Latina", tabs.getTabAt(1).getText().toString());

        // Cells expected per page: 3 Asian images and 1 Latina image, matching the served files.
        int[] sizes = {3, 1};
        for (int position = 0; position < 2; position++) {
            View page = page(position);
            LinearLayout adView = page.findViewById(R.id.ad_view);
            assertTrue(adView.getChildAt(0) instanceof Banner);
            RecyclerView grid = page.findViewById(R.id.girls_list);
            assertEquals(sizes[position], grid.getChildCount());
            for (int cell = 0; cell < sizes[position]; cell++) {
                // A non-null drawable in each cell shows that its image was loaded.
                assertNotNull(((ImageView) grid.getChildAt(cell)).getDrawable());
            }
        }
    }

    @Test
    public void imageTapOpensFeedAndBackFinishes() {
        RecyclerView grid = page(0).findViewById(R.id.girls_list);
        // Tapping the first Asian image opens Home.
        grid.getChildAt(0).performClick();
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The screen's back button finishes the activity.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
