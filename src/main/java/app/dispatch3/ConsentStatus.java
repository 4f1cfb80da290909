/*
 * The three consent states, each stored and parsed as one character.
 */
package app.dispatch3;

// Each status with its one-character code.
public enum ConsentStatus {
    UNINITIALIZED('-'), DENIED('0'), GRANTED('1');

    final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
