/*
 * Keeps a print record's text, barcode and qrcode switches together with the raw JSON they were
 * read from. Because the raw JSON is kept, toJSON can write the edited values back over the
 * original object without dropping any other keys.
 */
package com.talritix.manager.model.entity.print;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MMBarCodePrintRecord extends MMModel implements Serializable{

    private String text = "";
    private String barcode = "";
    private String qrcode = "";
    private String mJSONObjectString;

    public MMBarCodePrintRecord fromJSON(JSONObject jsonObject) {
        mJSONObjectString = jsonObject.toString();

        text = jsonObject.optString("text","");

        // A missing switch defaults to the string 0, while missing text becomes empty.
        barcode = jsonObject.optString("barcode","0");
        qrcode = jsonObject.optString("qrcode","0");

        return this;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getText() {
        return text;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setText(String text) {
        this.text = text;
    }

    public JSONObject toJSON() {
        JSONObject jsonObject = null;

        // Returns null when fromJSON was never called, since there is no stored object to rebuild.
        if (mJSONObjectString == null) {
            return null;
        }

        try {
            jsonObject = new JSONObject(mJSONObjectString);

            jsonObject.put("text", text);

            // Normalizes the switches: only exactly 1 stays 1, and any other value, such as true
            // or 2, is written as 0.
            jsonObject.put("barcode", barcode.equals("1") ? "1" : "0");

            jsonObject.put("qrcode", qrcode.equals("1") ? "1" : "0");
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }

        return jsonObject;
    }
}
