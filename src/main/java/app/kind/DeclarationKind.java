/*
 * Declares five shared DeclarationKind constants, all created in the static initializer with the
 * same value 15. That value passes unchanged through SizedKind to l_2.
 */
package app.kind;

public final class DeclarationKind extends SizedKind {
    public static final DeclarationKind VARIANT_B;
    public static final DeclarationKind VARIANT_C;
    public static final DeclarationKind VARIANT_D;
    public static final DeclarationKind VARIANT_E;
    public static final DeclarationKind VARIANT_F;

    /**
     * Passes seed straight to SizedKind; every constant below uses 15.
     */
    public DeclarationKind(int seed) {
        super(seed);
    }

    static {
        VARIANT_B = new DeclarationKind(15);
        VARIANT_C = new DeclarationKind(15);
        VARIANT_D = new DeclarationKind(15);
        VARIANT_E = new DeclarationKind(15);
        VARIANT_F = new DeclarationKind(15);
    }
}
