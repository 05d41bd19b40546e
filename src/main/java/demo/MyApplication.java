/*
 * Stores the Application in AppUtil._myapplication at process start, before any activity is
 * created.
 */
package demo;

import android.app.Application;

import demo.util.AppUtil;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtil._myapplication = this;
    }
}
