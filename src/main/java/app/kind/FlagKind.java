/*
 * Two FlagKind constants, both built with 15 and passed directly to l_2.
 */
package app.kind;

import ce.l_2;

public final class FlagKind extends l_2 {
    public static final FlagKind FLAG_B = new FlagKind(15);
    public static final FlagKind FLAG_C = new FlagKind(15);

    public FlagKind(int flags) {
        super(flags);
    }
}
