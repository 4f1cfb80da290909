// Stand-in for the measurement dynamite service: holds the measurement hub.
package com.google.android.gms.measurement.internal;

import app.dispatch3.AnalyticsCore;

public class AppMeasurementDynamiteService {
    public AnalyticsCore a;
}
