/*
 * Redeclaring toString as abstract forces every concrete subclass to supply its own label.
 */
package com.talritix.assistant.model.entity.common;

/**
 * 联想列表的一项：列表显示和按输入筛选都用 toString()。
 */
public abstract class BaseSugModel {

    @Override
    public abstract String toString();
}
