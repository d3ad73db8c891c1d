/*
 * Callback through which a city loader hands hot-city names back.
 */
package com.talritix.library.address;

import java.util.ArrayList;

public interface CityLoadCallback {

    void setDefaultHotCities();

    void setHotCities(ArrayList<String> result);
}
