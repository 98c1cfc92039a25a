/*
 * Plain mutable holder for a payment query result: an integer status, a trade state string and a
 * message, each with a getter and setter and no checks. Unset values read as 0 and null.
 */
package io.iplay.openlive.bean;

public class IsPayBean {

    private int status;
    private String trade_state;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTrade_state() {
        return trade_state;
    }

    public void setTrade_state(String trade_state) {
        this.trade_state = trade_state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
