package com.talritix.assistant.view.activity.order.data;

public class DataValue {
}
