/*
 * Static fields shared across the whole process: a bitmap, a counter starting at zero, and an int
 * array.
 */
package app.studio.livecricket.RatingDialog;

import android.graphics.Bitmap;

public class Constant {

    public static Bitmap bitmap = null;
    public static int ratecnt =0;
    public static int background[];

}
