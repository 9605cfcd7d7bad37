/*
 * Checks that the center list adapter fills a row with a center's name and address, and that a row
 * passed back as convertView is reused with the same tag object but refilled for its new position.
 */
package com.app.up.upvehicleinformation_3rdcopy.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.up.upvehicleinformation_3rdcopy.R;
import com.app.up.upvehicleinformation_3rdcopy.model.CenterInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CenterListAdapterTest {

    /**
     * Builds a center through its setters, with only name and address set.
     */
    private static CenterInfo center(String name, String address) {
        CenterInfo center = new CenterInfo();
        center.setName(name);
        center.setAddress(address);
        return center;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowNameAndAddressAndARecycledRowKeepsItsHolder() {
        ArrayList<CenterInfo> centers = new ArrayList<>();
        centers.add(center("RTO Lucknow", "Transport Nagar, Lucknow"));
        centers.add(center("RTO Kanpur", "Fazalganj, Kanpur"));
        CenterListAdapter adapter = new CenterListAdapter(RuntimeEnvironment.getApplication(), centers);
        ListView parent = new ListView(RuntimeEnvironment.getApplication());

        // A null convertView makes the adapter inflate a fresh row against the ListView parent.
        View row = adapter.getView(0, null, parent);
        assertEquals("RTO Lucknow", text(row, R.id.txtName));
        assertEquals("Transport Nagar, Lucknow", text(row, R.id.txtAddress));

        Object holder = row.getTag();
        // Passing the row back, as a ListView does when it recycles, must return that same view
        // with the same tag, so the holder is made once per row.
        assertSame(row, adapter.getView(1, row, parent));
        assertSame(holder, row.getTag());
        assertEquals("RTO Kanpur", text(row, R.id.txtName));
        assertEquals("Fazalganj, Kanpur", text(row, R.id.txtAddress));
    }
}
