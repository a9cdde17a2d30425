/*
 * Builds the grid's cells from a list of Custom_Items, one cell per list entry. onCreateViewHolder
 * inflates the custom_items layout and the ViewHolder looks up its ImageView once.
 * onBindViewHolder then hands that view and the item's URL to Glide, which downloads and shows the
 * image. The list is kept as passed in, so the cell count follows its size.
 */
package com.MelvoMex.Wallpaper.wallpapersapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One grid cell per item, in the list's order; each cell shows the image downloaded from its
 * item's URL.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder>
{
    /**
     * Not private: the tests read the wallpaper URLs through the activity's adapter field.
     */
    final List<Custom_Items> list;
    private final Context context;

    public CustomAdapter(List<Custom_Items> list, Context context)
    {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Passing the parent without attaching lets the layout's own layout parameters apply,
        // while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        // Glide loads asynchronously. When a recycled holder is bound again, the new request for
        // the same ImageView replaces the earlier one.
        Glide.with(context).load(list.get(position).getImageUrl()).into(holder.image);
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {
        final ImageView image;

        ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
