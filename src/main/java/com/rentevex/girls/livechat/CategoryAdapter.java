/*
 * Lists categories vertically, with each row holding a two-column grid of that category's images
 * above a banner ad slot. Each bind builds a fresh ImageAdapter from the CategoryItem at that
 * position. It also starts a new banner load into the row's ad container, so rebinding a recycled
 * row loads its ad again.
 */
package com.rentevex.girls.livechat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentevex.girls.livechat.e.CategoryItem;
import com.rentevex.girls.livechat.f.BannerAdManager;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * The empty default is replaced by the constructor argument, which is stored as given rather
     * than copied, so changes the caller makes to that list show here.
     */
    private ArrayList<CategoryItem> categories = new ArrayList<>();
    /**
     * Holds only the adapter of the row bound most recently; earlier rows keep their own through
     * their RecyclerView.
     */
    ImageAdapter imageAdapter;
    private Activity activity;

    public CategoryAdapter(Activity activity, ArrayList<CategoryItem> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int pos) {
        imageAdapter = new ImageAdapter(activity, categories.get(pos).getImagesData(),
                categories.get(pos).getCategoryName());
        holder.recycler.setLayoutManager(new GridLayoutManager(activity, 2));
        holder.recycler.setAdapter(imageAdapter);
        // BannerAdManager starts loading in its constructor, so nothing needs to keep it.
        new BannerAdManager(activity,holder.adContainer);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The list_item layout must contain the girls_list and ad_view ids that the holder looks
        // up.
        final View view = LayoutInflater.from(activity).inflate(R.layout.list_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recycler;
        LinearLayout adContainer;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            recycler = itemView.findViewById(R.id.girls_list);
            adContainer = itemView.findViewById(R.id.ad_view);
        }
    }
}
