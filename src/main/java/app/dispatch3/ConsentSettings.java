/*
 * Maps a one-character code to its ConsentStatus by scanning the enum: '1' gives GRANTED and 'x'
 * gives UNINITIALIZED.
 */
package app.dispatch3;

public final class ConsentSettings {
    // An unknown code is not set.
    public static ConsentStatus statusFromCode(char code) {
        for (ConsentStatus status : ConsentStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return ConsentStatus.UNINITIALIZED;
    }
}
