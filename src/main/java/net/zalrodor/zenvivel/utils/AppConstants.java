package net.zalrodor.zenvivel.utils;

/**
 * App-wide constants.
 */
public class AppConstants {

    /** Most entries kept in the place search history. */
    public static final int DEFAULT_PAGE_SIZE = 10;
}
