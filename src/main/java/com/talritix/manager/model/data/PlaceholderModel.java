/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.talritix.manager.model.data;

public class PlaceholderModel {
}
