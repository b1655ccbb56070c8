/*
 * Holds three consent values and copies them into a Bundle passed to a(), under the keys
 * consent_string, fc_consent and iab_consent_info.
 */
package ads.core;

import android.os.Bundle;

import ads.core.hz0;
import ads.core.ow0;

public final class ConsentBundleWriter implements hz0 {
    public final String consentString;
    public final String fcConsent;
    public final Bundle iabConsentInfo;

    public ConsentBundleWriter(String consentString, String fcConsent, Bundle gdprInformation, ow0 gdprConsent) {
        this.consentString = consentString;
        this.fcConsent = fcConsent;
        this.iabConsentInfo = gdprInformation;
    }

    @Override
    public final void a(Object obj) {
        // The argument must be a Bundle, or the cast throws ClassCastException. Existing entries
        // under these keys are overwritten, and null fields are stored as null values.
        Bundle bundle = (Bundle) obj;
        bundle.putString("consent_string", this.consentString);
        bundle.putString("fc_consent", this.fcConsent);
        bundle.putBundle("iab_consent_info", this.iabConsentInfo);
    }
}
