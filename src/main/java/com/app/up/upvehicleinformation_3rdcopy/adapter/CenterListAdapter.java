/*
 * Shows CenterInfo entries in a list, one row per center with its name and address. Rows are
 * inflated from one layout and recycled. A ViewHolder keeps the row's two TextViews on the row's
 * tag, so a reused row skips the findViewById lookups.
 */
package com.app.up.upvehicleinformation_3rdcopy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.up.upvehicleinformation_3rdcopy.R;
import com.app.up.upvehicleinformation_3rdcopy.model.CenterInfo;

import java.util.ArrayList;

public class CenterListAdapter extends ArrayAdapter<CenterInfo> {

    private final Context context;
    /**
     * This is the same list handed to the superclass, so positions in getView match the adapter's
     * count and items.
     */
    private ArrayList<CenterInfo> centers;
    boolean enabled = true;

    public CenterListAdapter(Context context, ArrayList<CenterInfo> centers) {
        super(context, R.layout.list_item_aadhar_card_center_layout, centers);
        this.centers = centers;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is free for reuse, so a new one is inflated with
        // attachToRoot false and the list attaches it itself.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = mInflater.inflate(R.layout.list_item_aadhar_card_center_layout, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.txtName);
            holder.addressView = (TextView) convertView.findViewById(R.id.txtAddress);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        // Text is set on every call, for new and recycled rows alike, so a reused row never keeps
        // the previous center's values.
        final CenterInfo center = centers.get(position);
        holder.addressView.setText(center.getAddress());
        holder.nameView.setText(center.getName());

        return convertView;
    }

    static class ViewHolder {
        TextView nameView, addressView;

    }


}
