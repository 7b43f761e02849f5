/*
 * Shows the categories as swipeable pages with a matching tab strip. onCreate finds the views and
 * then calls setupTabs, which builds a CategoryAdapter over Constants.categories, the list
 * CallScreenAct fills. It then attaches a TabLayoutMediator that gives each tab the name of the
 * category at the same index. Back, from the system key or the on-screen back image, asks
 * AdManager for a StartApp ad and then closes the screen.
 */
package com.rentevex.girls.livechat;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.rentevex.girls.livechat.f.AdManager;
import com.rentevex.girls.livechat.helper.Constants;

public class GirlsListAct extends AppCompatActivity {


    ViewPager2 viewPager;
    TabLayout tabLayout;
    ImageView backButton;
    private CategoryAdapter adapter;


    /**
     * The adapter and the tab titles read the same shared list, so each tab title matches its
     * page.
     */
    private void setupTabs(){
        // The adapter keeps the list reference it gets here, so a later assignment of a new list
        // to Constants.categories does not reach this screen.
        adapter = new CategoryAdapter(this, Constants.categories);
        viewPager.setAdapter(adapter);

        // attach() creates one tab per adapter page and calls onConfigureTab for each one, with
        // position equal to the page index.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Every branch, the default included, reads categories.get(position), so the named
                // cases 0 to 11 act like the default; position 3, for example, gets the name of
                // the fourth category.
                switch (position) {
                    case 0:
                        tab.setText(Constants.categories.get(0).getCategoryName());
                        break;
                    case 1:
                    tab.setText(Constants.categories.get(1).getCategoryName());
                    break;
                    case 2:
                        tab.setText(Constants.categories.get(2).getCategoryName());
                        break;
                    case 3:
                        tab.setText(Constants.categories.get(3).getCategoryName());
                        break;
                    case 4:
                        tab.setText(Constants.categories.get(4).getCategoryName());
                        break;
                    case 5:
                        tab.setText(Constants.categories.get(5).getCategoryName());
                        break;
                    case 6:
                        tab.setText(Constants.categories.get(6).getCategoryName());
                        break;
                    case 7:
                        tab.setText(Constants.categories.get(7).getCategoryName());
                        break;
                    case 8:
                        tab.setText(Constants.categories.get(8).getCategoryName());
                        break;
                    case 9:
                        tab.setText(Constants.categories.get(9).getCategoryName());
                        break;
                    case 10:
                        tab.setText(Constants.categories.get(10).getCategoryName());
                        break;
                    case 11:
                        tab.setText(Constants.categories.get(11).getCategoryName());
                        break;
                    default:
                        tab.setText(Constants.categories.get(position).getCategoryName());
                        break;
                }
            }
        }).attach();
    }

    @Override
    public void onBackPressed() {
        new AdManager(this).showStartAppAd();
        // The ad is requested while the activity is still open, and super.onBackPressed then
        // finishes it.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girls_list);

        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab);
        backButton = findViewById(R.id.back);

        // The on-screen back image goes through onBackPressed, so it requests the ad too.
        backButton.setOnClickListener(v -> onBackPressed());
        setupTabs();

    }
}
