/*
 * Abstract base that forwards a seed value unchanged to l_2's constructor.
 */
package app.kind;

import ce.l_2;

public abstract class SizedKind extends l_2 {
    public SizedKind(int seed) {
        super(seed);
    }
}
