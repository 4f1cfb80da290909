// Stand-in for the Crashlytics report JSON encoder.
package r7;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import q7.n2_2;

public final class a_2 {
    public static final a_2 a = new a_2();

    public String d(Object value) {
        n2_2 report = (n2_2) value;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("sdkVersion", report.a);
        json.put("gmpAppId", report.b);
        json.put("platform", report.c);
        // This stub encodes only three fields, unlike Crashlytics's full report encoder.
        return new JSONObject(json).toString();
    }
}
