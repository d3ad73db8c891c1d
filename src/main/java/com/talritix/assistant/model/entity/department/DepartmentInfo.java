/*
 * Pairs a department id with its display text; toString returns display, so code that renders the
 * object as text shows that label, or null when it is unset.
 */
package com.talritix.assistant.model.entity.department;

import com.talritix.assistant.model.entity.common.BaseSugModel;

public class DepartmentInfo extends BaseSugModel {
    public String id;
    public String display;

    @Override
    public String toString() {
        return display;
    }
}
