package com.fennovel.portalapp.app.base;

/**
 * Common envelope of the app's JSON replies: {"success":..,"errcode":..,"errmsg":..,"ret":{..}}.
 * <p>
 * This class does not declare a {@code success} field on purpose: 21 beans that extend it declare
 * their own {@code private boolean success} (and AppointmentBean a {@code String success}), and Gson
 * refuses a class whose hierarchy has two fields with the same JSON name ("declares multiple JSON
 * fields named success"), whatever {@code @SerializedName} says. So:
 * <ul>
 * <li>beans with their own success field override {@link #isSuccess()} and answer from it;</li>
 * <li>everything else (BaseResponse itself as a Retrofit result, beans without their own field)
 * answers from {@code errcode}, which every reply carries and which is 0 exactly when the call
 * succeeded, the same rule as {@code com.jess.arms.net.ImBaseResponse}.</li>
 * </ul>
 * Some endpoints (e.g. saving an order remark) also answer a boolean {@code result}, read by
 * {@link #isResultTrue()}.
 */
public class BaseResponse {

    private int errcode;
    private String errmsg;
    private boolean result;

    /**
     * True when the server reported no error (errcode 0). Beans that carry their own success flag
     * override this.
     */
    public boolean isSuccess() {
        return errcode == 0;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * The reply's "result" flag; false when the reply has none.
     */
    public boolean isResultTrue() {
        return result;
    }
}
