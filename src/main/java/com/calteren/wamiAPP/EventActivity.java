/*
 * An activity that adds nothing to its support action bar base class.
 */
package com.calteren.wamiAPP;

import android.support.v7.app.ActionBarActivity;

public class EventActivity extends ActionBarActivity {
}
