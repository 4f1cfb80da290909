/*
 * Callback interface that receives a dt result through onResult.
 */
package app.settings;

import com.google.android.gms.internal.ads.dt;

public interface ResultListener {
    void onResult(dt result);
}
