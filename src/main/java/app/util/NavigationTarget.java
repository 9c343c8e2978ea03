/*
 * Lists navigation destinations; each shared constant carries a changeable label and a url that
 * starts empty.
 */
package app.util;

/**
* <p>Navigation target.</p>
*/
public enum NavigationTarget {

    NONE,

    RENTAL,

    ROUTE_COUPON,

    ROUTE_CHALLENGE,

    ROUTE_PAYMENT,

    CITY_MIX,

    PAY,

    ASSOCIATION,

    REWARD_LANDING,

    DAY_PASS;

    //Parameters
    public String label;
    public String url = "";

    NavigationTarget() {
    }

}
