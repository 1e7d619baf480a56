package com.evnotix.compass;

/**
 * Ids of the compass layout's data-binding variables, numbered as in the app's
 * com.braletor.os.launcher.DataBinderMapperImpl (0 "_all", 2 "model").
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 2;
}
