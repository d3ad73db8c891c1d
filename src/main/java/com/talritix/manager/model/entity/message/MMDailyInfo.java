/*
 * Daily summary in three parts: departure and profit figures, income figures and warning counts.
 * Every figure is held as a string.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.base.MMModel;

/**
 * 每日简报
 */
public class MMDailyInfo extends MMModel {

    public CarStartEntity base;
    public IncomeEntity income;
    public WarnEntity warn;

    /**
     * These are non-static inner classes, so each instance is tied to an enclosing MMDailyInfo.
     */
    public class CarStartEntity extends MMModel {
        public String total_per_profit;
        public String average_car_profit_rate;
        public String car_start_count;

    }

    public class IncomeEntity extends MMModel {

        public String order_count;
        public String income_price;
        public String actual_price;
        public String income_price_todo;
        public String back_price;
        public String co_delivery;

    }

    public class WarnEntity extends MMModel {
        public String total_warn_cnt         ;
        public String stock_overrun_warn_cnt ;
        public String trans_overrun_warn_cnt ;
        public String load_rate_warn_cnt     ;
        public String order_warn_cnt     ;
        public String profit_rate_warn_cnt   ;
    }

}
