/*
 * Wraps one public, mutable string given at construction; null is accepted.
 */
package com.talritix.manager.model.data;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
