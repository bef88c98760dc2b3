/*
 * Defines two boolean flags made by one FlagFactory bound to a package URI. Each flag is built
 * from its name string and true, once, when the class is first loaded.
 */
package unnamed;

import android.net.Uri;

public final class GbraidFlags {
    public static final BooleanFlag gbraidClientFlag;
    public static final BooleanFlag gbraidServiceFlag;

    static {
        Uri uri = UriHelper.forPackage("com.google.android.gms.measurement");
        FlagFactory factory = new FlagFactory(uri, "", "", true, true);
        gbraidClientFlag = factory.flag("measurement.gbraid_campaign.gbraid.client", true);
        gbraidServiceFlag = factory.flag("measurement.gbraid_campaign.gbraid.service", true);
    }
}
