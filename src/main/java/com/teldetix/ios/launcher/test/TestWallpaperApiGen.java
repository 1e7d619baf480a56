/*
 * Empty class with no fields or methods, so it adds no behavior.
 */
package com.teldetix.ios.launcher.test;

public class TestWallpaperApiGen {
}
