// Stand-in for the ads SDK's string helper: joins three parts with the given capacity.
package com.bytedance.sdk.openadsdk.activity;

public final class a_2 {
    public static String l(String a, int capacity, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }
}
