// Stand-in for com.google.android.ump.ConsentForm (artifact com.google.android.ump:user-messaging-platform,
// not served). Only its dismissal listener type is used; consent is never required, so no form exists.
package com.google.android.ump;

public final class ConsentForm {

    private ConsentForm() {
    }

    public interface OnConsentFormDismissedListener {
        /**
         * formError is null when the form closed, or was not needed, without an error.
         */
        void onConsentFormDismissed(FormError formError);
    }
}
