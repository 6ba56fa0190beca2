/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package com.dalrovia.kr.loa;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.dalrovia.kr.loa.permission.C2D_MESSAGE";
    }
}
