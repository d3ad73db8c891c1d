/*
 * Holds a number, an image address and a web address as strings, all null until set; only the
 * number has a setter.
 */
package com.talritix.manager.model.entity.shunting;

public class MMShuntingNoCertificateNum {
    private String num;
    private String imgUrl;
    private String webUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNum() {
        return num;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
