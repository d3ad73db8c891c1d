/*
 * A serializable payment outcome with pay type, success flag and optional extra, defaulting to a
 * failed result of type 0.
 */
package assistant.common.pay;

import java.io.Serializable;

public class PayResult implements Serializable {

    public int payType = 0;
    public boolean success = false;
    public String extra = null;

    public PayResult() {

    }

    public PayResult(boolean success) {

        this.success = success;
    }

}
