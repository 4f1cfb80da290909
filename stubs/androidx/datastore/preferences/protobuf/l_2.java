// Stand-in for protobuf's InvalidProtocolBufferException: an IOException.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public class l_2 extends IOException {
    public l_2(String message) {
        super(message);
    }
}
