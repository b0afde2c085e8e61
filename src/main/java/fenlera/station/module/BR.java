package fenlera.station.module;

/**
 * Data-binding ids of the station module (its layouts declare no variables, so only _all).
 */
public class BR {
  public static final int _all = 0;
}
