// Stand-in for the maker's billing SDK: answers unpaid unless a test's own setPaid(true) says otherwise.
package com.bafenyi.zh.bafenyipaylib;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

/**
 * Billing. The callback fires only when paid.
 */
public class PayUtil {

    private static boolean paid;

    /** Test hook: the answer of the billing service. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void checkOrderForHome(Application application, Activity activity, String appId, String secret, String vipKey1, String vipKey2, String money, boolean b, PayCallback callback) {
        if (paid) callback.onSuccess();
    }

    public static void pay(Activity activity, String money, PayCallback callback) {
        if (paid) callback.onSuccess();
        else Log.i("PayUtil", "pay " + money + ": not paid");
    }

    public static void restorePay(Activity activity, PayCallback callback) {
        if (paid) callback.onSuccess();
        else Log.i("PayUtil", "restorePay: no order");
    }

    public static void resetPayStatusDialog() {
        Log.i("PayUtil", "resetPayStatusDialog: nothing to reset");
    }

    public interface PayCallback {
        void onSuccess();
    }
}
