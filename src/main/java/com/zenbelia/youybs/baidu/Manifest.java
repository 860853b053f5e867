/*
 * Holds the app's JPUSH_MESSAGE custom permission name as a string constant for code to reference.
 */
package com.zenbelia.youybs.baidu;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE="com.zenbelia.youybs.baidu.permission.JPUSH_MESSAGE";
  }
}
