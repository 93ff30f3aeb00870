/*
 * Reads the screen size class and the orientation from the current configuration.
 */
package com.calteren.wamiAPP.utils;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenUtils {

	public static boolean isTablet(Context context) {
		// Large and xlarge count as tablets. Xlarge masks to 4, which is at least large's 3, while
		// normal's 2 is not.
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isInLandscapeOrientation(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
}
