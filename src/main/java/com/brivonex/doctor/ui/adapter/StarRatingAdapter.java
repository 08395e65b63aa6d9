/*
 * Draws one identical star view per rating point in a RecyclerView. The count fixed at
 * construction is the item count, and binding changes nothing because every item looks the same.
 */
package com.brivonex.doctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.doctor.R;

/** The stars of a comment's rating: one star per point, in a row. */
public class StarRatingAdapter extends RecyclerView.Adapter<StarRatingAdapter.StarHolder> {

    private final Context context;
    private final int stars;

    public StarRatingAdapter(Context context, int stars) {
        this.context = context;
        // Negative ratings are clamped, so stars = -2 yields zero items rather than a negative
        // count.
        this.stars = Math.max(0, stars);
    }

    @NonNull
    @Override
    public StarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated against the parent without attaching it, because RecyclerView
        // attaches item views itself.
        return new StarHolder(LayoutInflater.from(context).inflate(R.layout.item_star_rating, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StarHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return stars;
    }

    static class StarHolder extends RecyclerView.ViewHolder {
        StarHolder(View itemView) {
            super(itemView);
        }
    }
}
