/*
 * Declares an empty public class with no fields or methods.
 */
package com.braletor.os.launcher;

public class DataBindingTriggerClass {
}
