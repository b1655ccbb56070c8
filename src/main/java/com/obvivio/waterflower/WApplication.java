/*
 * Stores the running Application in a static field when onCreate runs.
 */
package com.obvivio.waterflower;

import android.app.Application;

public class WApplication extends Application {
    public static WApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
