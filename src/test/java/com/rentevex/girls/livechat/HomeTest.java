/*
 * Tests Home, the video feed, whose static fields videoViews, currentPosition, counter and pager
 * outlive any one activity, so reset restores them before each test. loadFeed serves one mp4 per
 * name from a MediaHost and waits for the pager adapter. openFeed then taps the start image and
 * waits for two pager children. page finds a position's VideoView by matching its URI to the
 * feed's link. player builds a prepared Robolectric MediaPlayer to hand to that view's listeners.
 * The tests cover playback on start, page changes with an ad on the fifth change, completion,
 * resume, Back and an empty folder.
 */
package com.rentevex.girls.livechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import standin.AdFill;
import standin.MediaHost;

/** The video feed: the fetch, the start button, page changes with the ad every 5th, completion, resume and Back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String VIDEOS = "https://media-host.example/Randoms_Girls/videos/";
    private MediaHost host;
    private ActivityController<Home> controller;
    private Home home;

    @Before
    public void reset() {
        // currentPosition -1 and counter 1 are the starting values; the ad test counts on counter
        // starting at 1, so that the fifth page change is the one that shows the chain.
        Home.videoViews.clear();
        Home.currentPosition = -1;
        Home.counter = 1;
        AdFill.reset();
    }

    @After
    public void stopHost() {
        if (host != null) {
            host.stop();
        }
    }

    /** Serves one video per name, opens the feed and waits for its pages. */
    private void loadFeed(String... names) throws Exception {
        String[] files = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            // Each name n becomes Randoms_Girls/videos/n/n.mp4, so "a" gives
            // Randoms_Girls/videos/a/a.mp4, one folder per video.
            files[i] = "Randoms_Girls/videos/" + names[i] + "/" + names[i] + ".mp4";
        }
        // A host the test already has is kept, so the second openFeed in secondVisit reuses the
        // first host rather than starting another.
        if (host == null) {
            host = TestSupport.mediaHost(files);
        }
        controller = Robolectric.buildActivity(Home.class).setup();
        home = controller.get();
        TestSupport.waitFor(() -> Home.pager.getAdapter() != null);
        // The pager stays hidden until the start image is tapped.
        assertEquals(View.GONE, Home.pager.getVisibility());
    }

    /** Loads the feed and taps the start button. */
    private void openFeed(String... names) throws Exception {
        loadFeed(names);
        home.findViewById(R.id.image_swip).performClick();
        // Two children means the shown page plus the next page that the pager keeps alive.
        TestSupport.waitFor(() -> Home.pager.getChildCount() == 2);
    }

    /** The VideoView shown now on page position, found in the pager by the link the feed holds for it. */
    private VideoView page(int position) {
        // Pages are recycled, so a child's index does not match its position; the URI set on each
        // view is what identifies it.
        String link = home.videos.get(position).getVideoName();
        for (int i = 0; i < Home.pager.getChildCount(); i++) {
            VideoView view = Home.pager.getChildAt(i).findViewById(R.id.video_view);
            if (link.equals(shadowOf(view).getVideoURIString())) {
                return view;
            }
        }
        throw new AssertionError("no view for page " + position);
    }

    private static int state(VideoView view) {
        return shadowOf(view).getCurrentVideoState();
    }

    /** A device player that has prepared the page's video. */
    private static MediaPlayer player(VideoView view) throws Exception {
        String link = shadowOf(view).getVideoURIString();
        // Registers 10000 ms of media for the link so the shadow player has media info and
        // prepare() can complete.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new ShadowMediaPlayer.MediaInfo(10000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(link);
        player.prepare();
        return player;
    }

    @Test
    public void startButtonShowsTheFeedAndPlaysTheFirstVideo() throws Exception {
        openFeed("a", "b", "c");
        assertEquals(3, Home.pager.getAdapter().getCount());
        assertNull(home.findViewById(R.id.image_blur));
        assertNull(home.findViewById(R.id.image_swip));
        assertEquals(View.VISIBLE, Home.pager.getVisibility());

        MediaPlayer first = player(page(0));
        MediaPlayer second = player(page(1));
        // The test calls onPrepared itself; only page 0, the current one, starts playing, while
        // page 1 is prepared but stays idle.
        shadowOf(page(0)).getOnPreparedListener().onPrepared(first);
        shadowOf(page(1)).getOnPreparedListener().onPrepared(second);
        assertTrue(first.isPlaying());
        assertFalse(second.isPlaying());

        Home.pager.setCurrentItem(1, false);
        TestSupport.idle();
        // After moving to page 1, the shared videoViews holds views for all three videos, a, b and
        // c.
        Set<String> links = new HashSet<>();
        for (VideoView view : Home.videoViews) {
            links.add(shadowOf(view).getVideoURIString());
        }
        assertEquals(Set.of(VIDEOS + "a/a.mp4", VIDEOS + "b/b.mp4", VIDEOS + "c/c.mp4"), links);

        // Page 0 is dropped at page 2 and made again on the way back; its new view is the one played.
        for (int position : new int[] {2, 1, 0}) {
            Home.pager.setCurrentItem(position, false);
            TestSupport.idle();
        }
        assertEquals(ShadowVideoView.START, state(page(0)));
    }

    @Test
    public void secondVisitDrivesTheViewsShownNow() throws Exception {
        openFeed("a", "b", "c");
        VideoView old = page(0);
        old.pause();
        // Destroy has to empty videoViews, or the second visit would still drive the first visit's
        // views.
        controller.pause().stop().destroy();
        assertTrue(Home.videoViews.isEmpty());
        openFeed("a", "b", "c");
        // The old view stays paused, so the new visit does not restart it.
        assertEquals(ShadowVideoView.PAUSE, state(old));
        MediaPlayer first = player(page(0));
        shadowOf(page(0)).getOnPreparedListener().onPrepared(first);
        assertTrue(first.isPlaying());
        Home.pager.setCurrentItem(1, false);
        TestSupport.idle();
        // Moving to page 1 pauses the new page 0 and starts page 1.
        assertEquals(ShadowVideoView.PAUSE, state(page(0)));
        assertEquals(ShadowVideoView.START, state(page(1)));
    }

    @Test
    public void backBeforeTheStartImageLeaves() throws Exception {
        loadFeed("a");
        // Before the start image is tapped, Back finishes the activity.
        home.onBackPressed();
        TestSupport.idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void emptyFolderGivesNoPages() throws Exception {
        // The folder holds only a non-video file, so the fetch yields no pages and no adapter.
        host = TestSupport.mediaHost("Randoms_Girls/videos/readme.txt");
        Home empty = Robolectric.buildActivity(Home.class).setup().get();
        // Volley stores the answer in its cache just before handing it to the main looper.
        File cache = new File(empty.getCacheDir(), "volley");
        TestSupport.waitFor(() -> cache.list() != null && cache.list().length > 0);
        // Idling after the cache file appears lets the response run on the main looper first, so
        // the null adapter means the answer was handled and not that it was still on its way.
        TestSupport.idle();
        assertNull(Home.pager.getAdapter());
    }

    @Test
    public void pageChangesSwitchVideosAndEveryFifthShowsTheAdChain() throws Exception {
        openFeed("a", "b", "c", "d", "e", "f");
        // Changes 1 to 4 each pause the previous page and start the new one.
        for (int position = 1; position <= 4; position++) {
            Home.pager.setCurrentItem(position, false);
            TestSupport.idle();
            assertEquals(ShadowVideoView.PAUSE, state(page(position - 1)));
            assertEquals(ShadowVideoView.START, state(page(position)));
        }

        // The fifth change shows "Please Wait" before the looper runs; after the no-fill chain
        // ends the dialog is gone, page 4 is paused and page 5 has not started.
        Home.pager.setCurrentItem(5, false);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("Please Wait", shadowOf((ProgressDialog) wait).getMessage().toString());
        TestSupport.idle();
        assertFalse(wait.isShowing());
        assertEquals(ShadowVideoView.PAUSE, state(page(4)));
        assertNotEquals(ShadowVideoView.START, state(page(5)));
    }

    @Test
    public void completionMovesOnResumeRestartsAndBackLeaves() throws Exception {
        openFeed("a", "b", "c");
        // Completion on page 0 moves the pager to page 1 and switches playback.
        shadowOf(page(0)).getOnCompletionListener().onCompletion(player(page(0)));
        TestSupport.idle();
        assertEquals(1, Home.pager.getCurrentItem());
        assertEquals(ShadowVideoView.PAUSE, state(page(0)));
        assertEquals(ShadowVideoView.START, state(page(1)));

        // Page 1 is prepared (its indicator hides once the video size is known), then stopped while away.
        VideoView second = page(1);
        MediaPlayer player = player(second);
        shadowOf(second).getOnPreparedListener().onPrepared(player);
        ReflectionHelpers.<MediaPlayer.OnVideoSizeChangedListener>getField(player, "mOnVideoSizeChangedListener")
                .onVideoSizeChanged(player, 640, 360);
        // The view's tag holds its loading indicator, which the size change after prepare hid.
        View indicator = (View) second.getTag();
        assertEquals(View.GONE, indicator.getVisibility());
        second.pause();

        // Pause then resume restarts the current video and shows its indicator again.
        controller.pause().resume();
        assertEquals(ShadowVideoView.START, state(second));
        assertEquals(View.VISIBLE, indicator.getVisibility());

        // Back finishes without starting another activity and leaves the video paused.
        home.onBackPressed();
        TestSupport.idle();
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(ShadowVideoView.PAUSE, state(second));
    }
}
