/*
 * Callback for a click identified only by an integer index.
 */
package com.talritix.manager.view.widget.link;

public interface OnIndexClickListener {
    void onClick(int index);
}
