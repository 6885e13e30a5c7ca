/*
 * Exposes two custom permission name strings as public constants, grouped under a nested
 * permission class.
 */
package com.bbn.jdxsrsjdzz.nearme.gamecenter;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String BROADCAST_PERMISSION="com.dpal.kejpwf.nearme.gamecenter.heytap.msp.mobad.BROADCAST_PERMISSION";
    public static final java.lang.String TT_PANGOLIN="com.dpal.kejpwf.nearme.gamecenter.openadsdk.permission.TT_PANGOLIN";
  }
}
