/*
 * Abstract base that forwards a strength value unchanged to l_2's constructor.
 */
package app.kind;

import ce.l_2;

public abstract class SizedBaseKind extends l_2 {
    public SizedBaseKind(int strength) {
        super(strength);
    }
}
