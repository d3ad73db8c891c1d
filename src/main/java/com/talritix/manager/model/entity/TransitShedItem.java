package com.talritix.manager.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One transit shed of a destination city, read by Gson from /User/getTransitShed; no caller reads
 * its fields yet, so only the list wrapper is modelled.
 */
public class TransitShedItem implements Serializable {

    /**
     * The whole reply; data is null when the key is absent.
     */
    public static class TransitShedResponse {

        private ArrayList<TransitShedItem> data;

        public ArrayList<TransitShedItem> getData() {
            return data;
        }
    }
}
