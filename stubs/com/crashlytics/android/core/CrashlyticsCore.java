package com.crashlytics.android.core;

import android.util.Log;

/**
 * Stand-in for the old Crashlytics SDK's CrashlyticsCore, which no registry serves: a crash
 * reporting service is not rebuilt here, so a reported exception is written to the log.
 */
public class CrashlyticsCore {
  private static final CrashlyticsCore INSTANCE = new CrashlyticsCore();

  public static CrashlyticsCore getInstance() {
    return INSTANCE;
  }

  public void logException(Throwable throwable) {
    Log.e("CrashlyticsCore", "Non-fatal exception", throwable);
  }
}
