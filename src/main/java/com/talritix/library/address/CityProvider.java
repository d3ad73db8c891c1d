/*
 * Source of hot cities: loads by picker type, then reports through the callback.
 */
package com.talritix.library.address;

public interface CityProvider {

    void loadCities(String type, CityLoadCallback cityLoadCallback);
}
