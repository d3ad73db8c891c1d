/*
 * Wraps a user configuration, held in a nested UserConfigBean with a weight unit and display
 * strings for number, volume and weight. The outer class only lets callers read that bean.
 */
package com.talritix.manager.model.entity.league;

import com.talritix.manager.model.entity.base.MMModel;

public class MMLeagueWayBillPreExt extends MMModel {

    /**
     * There is no setter, so methods of this class never assign user_config and it stays null
     * unless filled from outside them.
     */
    private UserConfigBean user_config;

    public UserConfigBean getUser_config() {
        return user_config;
    }

    public static class UserConfigBean {

        private String weight_unit;
        private String number_display;
        private String volume_display;
        private String weight_display;

        public String getNumber_display() {
            return number_display;
        }

        public String getVolume_display() {
            return volume_display;
        }

        public String getWeight_display() {
            return weight_display;
        }

        public String getWeight_unit() {
            return weight_unit;
        }

        /**
         * weight_unit is the only bean field with a setter. The three display fields can only be
         * read here.
         */
        public void setWeight_unit(String weight_unit) {
            this.weight_unit = weight_unit;
        }
    }
}
