/*
 * Fixed integer ids for five bindable names, matched by the mapper's id-to-name table.
 */
package com.velvenor.app;

public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int dataModel = 2;

  public static final int helper = 3;

  public static final int index = 4;
}
