/*
 * Abstract base whose constructor always passes 0 up to l_2.
 */
package app.kind;

import ce.l_2;

public abstract class BaseKind extends l_2 {
    protected BaseKind() {
        super(0);
    }
}
