/*
 * Static holder for the Application; it stays null until MyApplication.onCreate assigns it.
 */
package demo.util;

import android.app.Application;

public class AppUtil {

    /**
     * 应用的Application，由MyApplication.onCreate设置
     */
    public static Application _myapplication;
}
