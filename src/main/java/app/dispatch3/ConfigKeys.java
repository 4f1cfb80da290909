package app.dispatch3;

// The flag registry under the name the upload code uses.
public final class ConfigKeys extends FlagRegistry {
}
