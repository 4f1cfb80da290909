/*
 * Four ModifierKind constants, each made with strength 15. Two use field initializers and two use
 * the static block; at class load these run in source order.
 */
package app.kind;

public final class ModifierKind extends SizedBaseKind {
    public static final ModifierKind MODIFIER_B = new ModifierKind(15);
    public static final ModifierKind MODIFIER_C = new ModifierKind(15);
    public static final ModifierKind MODIFIER_D;
    public static final ModifierKind MODIFIER_E;

    public ModifierKind(int strength) {
        super(strength);
    }

    static {
        MODIFIER_D = new ModifierKind(15);
        MODIFIER_E = new ModifierKind(15);
    }
}
