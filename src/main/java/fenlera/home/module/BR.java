package fenlera.home.module;

/**
 * Data-binding ids of the home module (its layouts declare no variables, so only _all).
 */
public class BR {
  public static final int _all = 0;
}
