package app.dispatch3;

public enum ConsentStatus {
    UNINITIALIZED, DENIED, GRANTED
}
