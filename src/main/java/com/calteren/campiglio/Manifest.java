/*
 * Declares the string names of this package's two custom permissions, MAPS_RECEIVE and
 * C2D_MESSAGE, for use in code.
 */
package com.calteren.campiglio;

public final class Manifest {
    public static final class permission {
        /**
         * Permission to receive Google Maps data
         */
        public static final String MAPS_RECEIVE="com.calteren.campiglio.permission.MAPS_RECEIVE";
        public static final String C2D_MESSAGE="com.calteren.campiglio.permission.C2D_MESSAGE";
    }
}
