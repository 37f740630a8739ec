package unnamed;

import com.gimbal.internal.configuration.RequestConsents;

/**
 * This class deals with {@link ConsentType} and its underlying consent status ({@link ConsentStatus}).
 * */
public final class ConsentUtils {

    /**
     * Builds the {@link RequestConsents} from the stored status of each consent type.
     * A consent whose status maps to neither yes nor no is left as {@code null}.
     *
     * @return the consents to request
     */
    public static RequestConsents createConsents() {
        RequestConsents consents = new RequestConsents();
        // Each consent type reads its own stored status, keyed by the enum constant's name.
        for (final ConsentType type : ConsentType.values()) {
            Boolean newConsent = null;
            // A type with nothing stored is treated as CONSENT_UNKNOWN.
            ConsentStatus status = ((PropertyRegistry) AppContext.getInstance().consentSettings.store)
                    .getValue(type.name(), ConsentStatus.class, ConsentStatus.CONSENT_UNKNOWN);

            // The first consent type is the places consent
            switch (type.ordinal()) {
                case 0:
                    // Status ordinal 1 sets the consent to true, ordinal 2 to false, any other leaves it null
                    switch (status.ordinal()) {
                        case 1:
                            newConsent = Boolean.TRUE;
                            break;
                        case 2:
                            newConsent = Boolean.FALSE;
                            break;
                        default:
                            break;
                    }
                    // Called even when the status is unknown, which sets the places consent to
                    // null.
                    consents.setPlaces(newConsent);
                    break;
                // Statuses of other consent types are read but not copied into the request.
                default:
                    break;
            }
        }
        return consents;
    }
}
