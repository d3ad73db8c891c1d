/*
 * Serializable generic wrapper around a public list, which starts empty rather than null.
 */
package com.talritix.manager.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class BundleList<T> implements Serializable {
    public ArrayList<T> list = new ArrayList<>();

}
