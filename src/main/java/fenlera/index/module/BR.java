package fenlera.index.module;

/**
 * Data-binding ids of the index module (its layouts declare no variables, so only _all).
 */
public class BR {
  public static final int _all = 0;
}
