/*
 * onIdChanged only sets the persisted start_new_session flag. It does not touch the id field.
 */
package app.dispatch3;

/**
 * The tracked id; a changed id starts a new session.
 */
public final class IdHolder extends Part {
    public String id;

    IdHolder(AnalyticsCore host) {
        super(host);
    }

    public void onIdChanged() {
        host.persistedState.startNewSession.set(true);
    }
}
