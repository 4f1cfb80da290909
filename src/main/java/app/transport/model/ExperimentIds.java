/*
 * A value type over two byte arrays. The arrays are kept as passed, so changing them later changes
 * equals, hashCode and toString.
 */
package app.transport.model;

import java.util.Arrays;

/**
 * Clear and encrypted experiment ids; the arrays are compared by content.
 */
public final class ExperimentIds {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    public ExperimentIds(byte[] clearBlob, byte[] encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ExperimentIds && Arrays.equals(this.clearBlob, ((ExperimentIds) obj).clearBlob) && Arrays.equals(this.encryptedBlob, ((ExperimentIds) obj).encryptedBlob);
    }

    @Override
    public int hashCode() {
        // Null arrays are allowed: Arrays.hashCode(null) is 0, so two null blobs hash to 1000003
        // times 1000003, with int overflow.
        return ((Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003) ^ Arrays.hashCode(this.encryptedBlob);
    }

    @Override
    public String toString() {
        return "ExperimentIds{clearBlob=" + Arrays.toString(this.clearBlob) + ", encryptedBlob=" + Arrays.toString(this.encryptedBlob) + "}";
    }
}
