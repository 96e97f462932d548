// Stand-in for Baidu search's ReverseGeoCodeResult: the address of a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Only city and district exist; GeoCoder fills only city.
 */
public class ReverseGeoCodeResult extends SearchResult {
    String address;
    AddressComponent addressDetail = new AddressComponent();

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public static class AddressComponent {
        public String city = "";
        public String district = "";
    }
}
