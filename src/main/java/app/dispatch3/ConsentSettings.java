package app.dispatch3;

public final class ConsentSettings {
    // '0' denied, '1' granted, any other code not set.
    public static ConsentStatus statusFromCode(char code) {
        return code == '1' ? ConsentStatus.GRANTED : code == '0' ? ConsentStatus.DENIED : ConsentStatus.UNINITIALIZED;
    }
}
