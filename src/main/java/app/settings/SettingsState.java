/*
 * Holds mutable settings fields with fixed starting values, plus a copy constructor that copies
 * all nine fields. The copy shares the same Response object instead of cloning it.
 */
package app.settings;

import w4.Response;

public final class SettingsState {
    public boolean collectionEnabled = false;
    public int attempts = 0;
    public boolean loaded = false;
    /**
     * version and priority start at 1; the other numbers and flags start at 0 or false, and
     * lastResponse starts as null.
     */
    public int version = 1;
    public Response lastResponse;
    public boolean pending = false;
    public boolean verified = false;
    public int status = 0;
    public int priority = 1;

    public SettingsState() {
    }

    public SettingsState(SettingsState settingsState) {
        this.collectionEnabled = settingsState.collectionEnabled;
        this.attempts = settingsState.attempts;
        this.loaded = settingsState.loaded;
        this.version = settingsState.version;
        // The reference is copied, so both states point to one Response, and a change to it is
        // seen through either state.
        this.lastResponse = settingsState.lastResponse;
        this.pending = settingsState.pending;
        this.verified = settingsState.verified;
        this.status = settingsState.status;
        this.priority = settingsState.priority;
    }
}
