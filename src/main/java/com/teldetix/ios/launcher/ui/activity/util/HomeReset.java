/*
 * Declares an activity with no members, so it behaves exactly like AppCompatActivity.
 */
package com.teldetix.ios.launcher.ui.activity.util;

import androidx.appcompat.app.AppCompatActivity;

public class HomeReset extends AppCompatActivity {
}
