/*
 * Data-binding property ids, mapped back to names by DataBinderMapperImpl.
 */
package com.braletor.os.launcher;

public class BR {
  public static final int _all = 0;

  public static final int licenseContent = 1;

  public static final int model = 2;
}
