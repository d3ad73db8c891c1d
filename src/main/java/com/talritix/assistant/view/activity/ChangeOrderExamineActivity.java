/*
 * Shows the change-order list with the page type for the to-audit list.
 */
package com.talritix.assistant.view.activity;

public class ChangeOrderExamineActivity extends ChangeOrderBaseActivity{

    @Override
    public String getPageType() {

        return "app_to_audit_list";
    }

}
