/*
 * Carries the result of a shuttle scan: an int code and a message, plus the batch, vehicle and
 * count fields that come with it. Unlike its neighbours it has no objectFromData, so it is filled
 * by setters or by whatever deserialiser the caller applies.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

public class ShuttleScanItem extends MMModel {

    /**
     * The result code is an int and reads 0 until it is set or parsed. This class only stores it
     * and gives it no meaning.
     */
    private int code;
    private String msg;
    private String car_batch;
    private String order_count;
    private String car_number;
    private String actual_shuttle_numbers;
    private String numbers;
    private String goods_serial_num;
    private String actual_unload_numbers;
    private String unload_order_count;

    /**
     * Set and read like the other fields. It is kept as a String even though it holds an id, so no
     * numeric parsing is applied.
     */
    private String car_record_id;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCar_batch() {
        return car_batch;
    }

    public void setCar_batch(String car_batch) {
        this.car_batch = car_batch;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public void setCar_record_id(String car_record_id) {
        this.car_record_id = car_record_id;
    }

    public String getCar_record_id() {
        return car_record_id;
    }
}
