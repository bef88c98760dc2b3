/*
 * Registers six boolean flags under the measurement authority in a static initializer, and keeps
 * handles only to the last two, which other code can read.
 */
package unnamed;

public final class ConsentFlags {

    public static final Flag paramsOnFlag;

    public static final Flag pfoOnFlag;

    static {
        FlagBuilder factory = new FlagBuilder(UriFactory.fromAuthority("com.google.android.gms.measurement"), "", "", true, true);
        // These four addBoolean results are dropped, so the flags exist with their defaults but no
        // field refers to them.
        factory.addBoolean("measurement.client.ad_id_consent_fix", true);
        factory.addBoolean("measurement.service.consent.aiid_reset_fix", false);
        factory.addBoolean("measurement.service.consent.aiid_reset_fix2", true);
        factory.addBoolean("measurement.service.consent.app_start_fix", true);
        paramsOnFlag = factory.addBoolean("measurement.service.consent.params_on_fx", true);
        pfoOnFlag = factory.addBoolean("measurement.service.consent.pfo_on_fx", true);
    }
}
