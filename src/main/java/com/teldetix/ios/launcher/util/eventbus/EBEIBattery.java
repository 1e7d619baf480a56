/*
 * Declares an empty public class with no fields or methods.
 */
package com.teldetix.ios.launcher.util.eventbus;

public class EBEIBattery {
}
