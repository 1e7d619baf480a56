// Stand-in for com.google.android.ump.ConsentRequestParameters (artifact
// com.google.android.ump:user-messaging-platform, not served).
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {
        /**
         * Consent is not required in this stand-in, so the age tag changes nothing.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
