/*
 * Feeds a grid of image cells. Each bound cell loads its ImageItem link with Glide into an
 * ImageView, showing a placeholder until the image arrives. Tapping a cell opens the Home
 * activity. The list belongs to the caller and is read by position on every bind.
 */
package com.rentevex.girls.livechat;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentevex.girls.livechat.e.ImageItem;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    Context context;
    ArrayList<ImageItem> items;

    /**
     * categoryName is accepted but not stored.
     */
    public ImageAdapter(Context context, ArrayList<ImageItem> items, String categoryName) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {
        String imageLink = items.get(position).getImageLink();
        Glide.with(context)
                .load(imageLink)
                .override(holder.image.getWidth(), holder.image.getHeight())
                .placeholder(context.getResources().getDrawable(R.drawable.img_placeholder))
                .into(holder.image);
        // Every image opens Home with no extras, so which image was tapped is not passed on.
        holder.image.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, Home.class);
                        context.startActivity(intent);
                    }
                });
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The image_row layout must contain the image_view id that ImageViewHolder looks up.
        View view = LayoutInflater.from(context).inflate(R.layout.image_row, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view);
        }
    }
}
