// Stand-in for com.google.firebase.remoteconfig.ConfigUpdate (artifact com.google.firebase:firebase-config,
// not served).
package com.google.firebase.remoteconfig;

import java.util.Set;

/**
 * The keys changed by a real-time update. Without a server no update ever arrives.
 */
public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
