// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (artifact
// com.google.firebase:firebase-config, not served). Without a server there is nothing to fetch, so the
// fetch interval has no effect.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
