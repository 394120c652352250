/*
 * Logs under one fixed tag with marker padding; for example, getInfo("x") writes "====x===" at
 * info level.
 */
package app.studio.livecricket.cricket;

import android.util.Log;

public class LogUtils {
    private static final String TAG="====TotalCricInfo===";

    public static void getInfo(String string){
        Log.i(TAG, "====" + string + "===");
    }
    public static void getDebug(String string){
        Log.d(TAG,"==="+string+"===");
    }
}
