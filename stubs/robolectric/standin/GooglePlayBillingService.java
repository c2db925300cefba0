package standin;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;

import com.android.vending.billing.IInAppBillingService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

/**
 * Stand-in for the device's Google Play in-app billing service (absent under Robolectric), bound where Checkout binds
 * it (see GooglePlayContext). It sells the subscriptions the app asks for at fixed prices, with their periods and
 * trials, holds no purchase of this user and takes no payment: a purchase is unavailable.
 */
public class GooglePlayBillingService extends Binder {
    public static final Intent BIND = new Intent("com.android.vending.billing.InAppBillingService.BIND")
            .setPackage("com.android.vending");
    public static final ComponentName COMPONENT = new ComponentName("com.android.vending", "InAppBillingService");
    private static final int BILLING_UNAVAILABLE = 3;

    public GooglePlayBillingService() {
        attachInterface((IInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IInAppBillingService.class}, (proxy, method, args) -> answer(method.getName(), args)),
                IInAppBillingService.class.getName());
    }

    private Object answer(String method, Object[] args) {
        Bundle answer = new Bundle();
        switch (method) {
            case "asBinder":
                return this;
            case "isBillingSupported":
                return 0;
            case "getSkuDetails":
                ArrayList<String> details = new ArrayList<>();
                for (String sku : ((Bundle) args[3]).getStringArrayList("ITEM_ID_LIST")) {
                    details.add(details(sku));
                }
                answer.putStringArrayList("DETAILS_LIST", details);
                return answer;
            case "getPurchases":
                for (String list : new String[]{"INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST"}) {
                    answer.putStringArrayList(list, new ArrayList<>());
                }
                return answer;
            case "getBuyIntent":
                return buyIntent((String) args[2]);
            default:
                throw new UnsupportedOperationException(method);
        }
    }

    /** A subscription as Play lists it: its period and price from its name, a 3-day trial for a trial or an offer. */
    private static String details(String sku) {
        String period = sku.endsWith("weekly") ? "P1W" : sku.endsWith("monthly") ? "P1M" : "P1Y";
        String price = sku.endsWith("offer") ? "€19.99" : period.equals("P1W") ? "€2.99" : period.equals("P1M") ? "€6.99" : "€29.99";
        String trial = sku.endsWith("trial") || sku.endsWith("offer") ? "P3D" : "";
        return String.format("{\"productId\":\"%s\",\"type\":\"subs\",\"title\":\"%1$s\",\"price\":\"%s\","
                + "\"subscriptionPeriod\":\"%s\",\"freeTrialPeriod\":\"%s\"}", sku, price, period, trial);
    }

    /** The answer to a purchase of the sku: Play takes no payment here. */
    protected Bundle buyIntent(String sku) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", BILLING_UNAVAILABLE);
        return answer;
    }
}
