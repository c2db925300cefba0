package standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Stand-in for the device's side of a bind to Google Play's billing service: Robolectric's context (registered in
 * robolectric.properties), where Checkout's bind of that service reaches GooglePlayBillingService.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class GooglePlayContext extends ShadowContextImpl {
    @Implementation
    @Override
    protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
        if (GooglePlayBillingService.BIND.filterEquals(service)) {
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(service,
                    GooglePlayBillingService.COMPONENT, billingService());
        }
        return super.bindService(service, connection, flags);
    }

    /** The billing service that answers the bind. */
    protected IBinder billingService() {
        return new GooglePlayBillingService();
    }
}
