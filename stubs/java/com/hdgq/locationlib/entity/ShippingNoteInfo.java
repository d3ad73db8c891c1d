// Stand-in for the hdgq freight-location SDK's ShippingNoteInfo: one waybill as the uni-app page sends it,
// kept as the page's own key/value pairs.
package com.hdgq.locationlib.entity;

import java.util.HashMap;

public class ShippingNoteInfo extends HashMap<String, Object> {
}
