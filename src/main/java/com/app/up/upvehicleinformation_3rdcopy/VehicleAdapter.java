/*
 * Adapts a list of vehicle items to a RecyclerView: each row is one inflated TextView, kept by a
 * ViewHolder and filled with its item's number when bound.
 */
package com.app.up.upvehicleinformation_3rdcopy;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each item's text in a row of its own.
 */
public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.ViewHolder> {
    /**
     * Kept as the caller's own list, not a copy, so the caller's later changes show once the
     * adapter is notified.
     */
    private final ArrayList<VehicleItem> items;

    public VehicleAdapter(ArrayList<VehicleItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout's root must be a TextView or this cast fails; false lets the RecyclerView
        // attach the row itself.
        TextView row = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_vehicle, parent, false);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(items.get(position).getNumber());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(TextView row) {
            super(row);
            textView = row;
        }
    }
}
