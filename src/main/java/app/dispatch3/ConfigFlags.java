package app.dispatch3;

// The flag registry under the name the session code uses.
public final class ConfigFlags extends FlagRegistry {
}
