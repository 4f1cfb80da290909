/*
 * Supplies a flag's current value as an untyped Object through zza.
 */
package app.dispatch3;

public interface FlagValueSupplier {
    Object zza();
}
