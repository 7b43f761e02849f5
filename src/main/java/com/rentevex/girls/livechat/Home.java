/*
 * Plays a shuffled feed of videos, one per page of a ViewPager. loadVideos fetches a JSON list of
 * file names with Volley, builds a URL for each, shuffles them and gives them to a
 * VideoPagerAdapter, whose VideoFragments each create a VideoView. The pager stays hidden until
 * start_First reveals it and starts page 0. Home and its fragments share static state: the pager,
 * videoViews indexed by page, and currentPosition, the page allowed to start playing. Each page
 * change pauses the old video and starts the new one, except every fifth change, which goes to
 * AdManager; a finished video moves the pager to the next page.
 */
package com.rentevex.girls.livechat;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.rentevex.girls.livechat.e.VideoItem;
import com.rentevex.girls.livechat.f.AdManager;
import com.rentevex.girls.livechat.f.BannerAdManager;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home extends AppCompatActivity {

    /**
     * Set in onCreate; pauseCurrentVideos reads the page indexes through it.
     */
    public static Home instance;

    /**
     * Both start at 0 to match the pager's first item, and onPageSelected updates them.
     */
    int currentPage, previousPage;
    /**
     * Static so that VideoFragment, a static nested class, can move to the next page when a video
     * ends.
     */
    static ViewPager pager;
    /**
     * Static, shared with VideoFragment. Each fragment stores its view at its page position, the
     * index Home reads, and gaps hold null. onDestroy empties it.
     */
    public static ArrayList<VideoView> videoViews = new ArrayList<>();
    /**
     * -1 means no page has been shown yet, and onResume skips playback while it holds that value.
     * onDestroy sets it back to -1.
     */
    public static int currentPosition = -1;
    /**
     * Starts at 1 and goes up once per page selection. onPageSelected tests it before the
     * increment, so the 5th, 10th and 15th selections show ads. onDestroy does not reset it, so
     * the count carries over to the next Home in the same process.
     */
    public static int counter = 1;
    /**
     * Returns the value from before the increment; the only caller ignores it.
     */
    static int nextCounter(){
        return counter++;
    }

    /**
     * Pauses both tracked pages, but only once some view is registered. When the two indexes are
     * equal, the same view is paused twice.
     */
    public void pauseCurrentVideos(){
        if (videoViews.size() > 0) {
            videoViews.get(instance.previousPage).pause();
            videoViews.get(instance.currentPage).pause();
        }
    }

    public ArrayList<VideoItem> videos = new ArrayList<>();
    String videoUrl = "https://media-host.example/Randoms_Girls/Webservices/getdata.php";
    private String tag = "home";

    public void loadVideos() {
        // Clearing first keeps a repeat call from adding to the old items.
        videos.clear();
        StringRequest request = new StringRequest(Request.Method.GET, videoUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObj = new JSONObject(response);
                    // The response must be an object whose "Randomvideo" array holds objects that
                    // each have a "Video_Name".
                    JSONArray jsonArray = jsonObj.getJSONArray("Randomvideo");
                    int i;
                    for(i = 0;i<jsonArray.length(); ++i){
                        VideoItem videoItem = new VideoItem() ;
                        JSONObject videoObj = jsonArray.getJSONObject(i);

                        // The folder is the name up to its first dot. "clip.mp4", for example,
                        // gives .../videos/clip/clip.mp4. A name with no dot uses the whole name
                        // as the folder.
                        String[] nameParts = videoObj.getString("Video_Name").split("\\.");
                        String link = "https://media-host.example/Randoms_Girls/videos/"+nameParts[0]+"/"+videoObj.getString("Video_Name");
                        videoItem.setVideoName(link);
                        videos.add(videoItem);
                    }
                    // The order is shuffled before the adapter sees the list, so each load maps
                    // page indexes to different videos.
                    Collections.shuffle(videos);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The adapter is set only when there is at least one video; an empty or unparsable
                // response leaves the pager with no pages.
                if(videos.size() > 0) {
                    pager.setAdapter(new VideoPagerAdapter(getSupportFragmentManager(), videos));
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors are only logged once the retry policy below has run out.
                        Log.i("Volley Error: ", String.valueOf(error));
                    }
                });
        // Each attempt waits up to 60 seconds, with Volley's default retry count and backoff
        // multiplier.
        int socketTimeout= 60000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        // Each call creates a new request queue.
        Volley.newRequestQueue(Home.this).add(request);
    }

    @Override
    public void onBackPressed() {
        new AdManager(this).showStartAppAd();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        instance = this;
        currentPage = previousPage = 0;

        ImageView start_app = findViewById(R.id.image_swip);

        pager = findViewById(R.id.vpager);
        // The pager stays hidden until start_First makes it visible.
        pager.setVisibility(View.GONE);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The old current page has to be saved as previous before currentPage is
                // overwritten, or the wrong video would be paused.
                previousPage = currentPage;
                currentPage = position;
                // Publishing the page here lets a fragment that finishes preparing later decide
                // whether to start playing.
                currentPosition = position;

                // A null entry is a page whose fragment has not created its view yet, so it is
                // skipped.
                if(videoViews.get(previousPage) != null) {
                    videoViews.get(previousPage).pause();
                }
                if(videoViews.get(currentPage) != null) {
                    Log.d("MKU","onPageSelected => "+counter%5);
                    // every fifth page change shows an ad instead of playing the video
                    if(counter % 5 == 0) {
                        Log.e(tag,"show ad: ");
                        new AdManager(Home.this,null);
                    }
                    else
                        videoViews.get(currentPage).start();
                }

                // The counter advances on every selection, including those that showed an ad.
                nextCounter();
            }
        });

        //loading videos
        loadVideos();
    }

    @Override
    protected void onResume() {
        // Runs only after a page has been shown, so returning from the ad on a fifth page change,
        // for example, restarts that page's video.
        if(currentPosition>-1 && videoViews.get(currentPosition) != null) {
            videoViews.get(currentPosition).start();

            // the VideoView's tag holds its loading indicator
            ProgressBar pb = (ContentLoadingProgressBar) videoViews.get(currentPosition).getTag();
            // The indicator shows again until the fragment's video-size listener hides it.
            if(pb != null)
                pb.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    /** The views belong to this screen, so the next one starts with none and no page shown. */
    @Override
    protected void onDestroy() {
        videoViews.clear();
        currentPosition = -1;
        super.onDestroy();
    }

    /**
     * Removes the blur image and the tapped view the first time. Later calls find no image_blur
     * and skip the removal, but still show the pager.
     */
    public void start_First(View view) {
        ImageView image_blur = findViewById(R.id.image_blur);
        if(image_blur!=null) {
            ViewManager parent = (ViewManager) image_blur.getParent();
            parent.removeView(image_blur);
            parent.removeView(view);
        }

        pager.setVisibility(View.VISIBLE);
        // Setting 0 lets page 0 start in onPrepared if it isn't ready yet; if its view already
        // exists, it is started just below.
        currentPosition = 0;
        if (videoViews != null && videoViews.size() > 0 && videoViews.get(currentPosition)!=null) {
            videoViews.get(currentPosition).start();
        }
    }

    /**
     * Builds a fresh VideoFragment for each page, passing the page index and video URL in its
     * arguments; FragmentStatePagerAdapter may destroy pages that are off screen and build them
     * again later.
     */
    public class VideoPagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<VideoItem> videos;

        public VideoPagerAdapter(FragmentManager fm, ArrayList<VideoItem> videos) {
            super(fm);
            this.videos = videos;
        }

        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment videoFrag = new VideoFragment();
            Bundle args = new Bundle();
            args.putInt("position", position);
            args.putString("video", videos.get(position).getVideoName());
            videoFrag.setArguments(args);
            return videoFrag;
        }
    }

    /**
     * Holds no links to Home beyond its static fields, so it works only through videoViews,
     * currentPosition and pager.
     */
    public static class VideoFragment extends Fragment {

        private Bundle arguments;
        private ContentLoadingProgressBar progressBar;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.videoview, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            arguments = getArguments();
            if (arguments != null) {
                VideoView videoView = view.findViewById(R.id.video_view);
                progressBar  = view.findViewById(R.id.con_pro);
                // Stored at this page's position, growing the list with nulls up to it.
                while (videoViews.size() <= arguments.getInt("position")) {
                    videoViews.add(null);
                }
                videoViews.set(arguments.getInt("position"), videoView);
                videoView.setVideoURI(Uri.parse(arguments.getString("video")));
                // Storing the indicator as the tag lets onResume reach it from the VideoView
                // alone.
                videoView.setTag(progressBar);

                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {

                        // Only the selected page starts once prepared; the other pages wait until
                        // onPageSelected starts them.
                        if (arguments.getInt("position") == currentPosition) {
                            mediaPlayer.start();
                        }
                        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                            @Override
                            public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
                                // The first size report hides the loading indicator for this page.
                                progressBar.setVisibility(View.GONE);
                                if (arguments.getInt("position") == currentPosition) {
                                }
                            }
                        });
                    }
                });
                LinearLayout linearLayout = view.findViewById(R.id.adddview);
                new BannerAdManager(getActivity(),linearLayout);

                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Moving on goes through onPageSelected, so the ad count applies here too;
                        // on the last page ViewPager clamps the index and the page stays where it
                        // is.
                        int currentItem = pager.getCurrentItem();

                        pager.setCurrentItem(currentItem + 1);


                    }
                });
            }
            super.onViewCreated(view, savedInstanceState);
        }
    }

}
