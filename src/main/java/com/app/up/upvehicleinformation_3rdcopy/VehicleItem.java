/*
 * Mutable holder for one vehicle's number, null until setNumber is called.
 */
package com.app.up.upvehicleinformation_3rdcopy;

public class VehicleItem {
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
