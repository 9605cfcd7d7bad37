/*
 * A Serializable value object for one center, holding a name, address, district and a
 * latitude/longitude pair that are filled through setters. Standard Java object serialization can
 * write it because it implements Serializable.
 */
package com.app.up.upvehicleinformation_3rdcopy.model;

import java.io.Serializable;

public class CenterInfo implements Serializable {
    private double latitude;
    private double longitude;
    private String name;

    private String address;
    private String district;

    public String getName() {
        return name;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Builds "name - district - " with a trailing separator and leaves out the address and
     * coordinates. For name "A" and district "B" the result is "A - B - ". A null field appears as
     * "null".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(name).append(" - ");
        sb.append(district).append(" - ");

        return sb.toString();
    }
}
