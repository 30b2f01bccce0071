/*
 * Reports whether the GPS location provider is switched on, without checking permissions or
 * whether a position fix exists.
 */
package device;

import android.content.Context;
import android.location.LocationManager;

public class LocationHelper {

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
