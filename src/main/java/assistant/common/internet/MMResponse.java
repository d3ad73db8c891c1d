/*
 * Mutable holder for a server reply: an error number, message, request text and data string,
 * defaulting to -1, "", null and null until set.
 */
package assistant.common.internet;

public class MMResponse {
    /**
     * Stays -1 until setErrno is called, so an unset reply is not read as 0.
     */
    private int errno = -1;
    private String errmsg = "";
    private String req = null;
    private String data = null;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setReq(String req) {
        this.req = req;
    }

    public String getReq() {
        return req;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "MMResponse{" +
                "mErrno=" + errno +
                ", mErrmsg='" + errmsg + '\'' +
                ", mReq='" + req + '\'' +
                ", mData='" + data + '\'' +
                '}';
    }
}
