/*
 * Wraps a list of MMTorpedoItem that starts empty, so callers can add to it without a null check.
 */
package com.talritix.manager.model.entity.torpedo;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;
import java.util.List;

public class MMTorpedoList extends MMModel {

    public List<MMTorpedoItem> list = new ArrayList<>();

}
