/*
 * Registers three boolean consent-state flags and one long flag under the measurement authority,
 * and keeps only the long flag, whose default is 203600.
 */
package unnamed;

public final class MeasurementFlags {
    public static final Flag consentFlags;

    static {
        FlagBuilder factory = new FlagBuilder(UriFactory.fromAuthority("com.google.android.gms.measurement"), "", "", true, true);
        factory.addBoolean("measurement.client.consent_state_v1", true);
        factory.addBoolean("measurement.client.3p_consent_state_v1", true);
        factory.addBoolean("measurement.service.consent_state_v1_W36", true);
        consentFlags = factory.addLong(203600L, "measurement.service.storage_consent_support_version");
    }
}
