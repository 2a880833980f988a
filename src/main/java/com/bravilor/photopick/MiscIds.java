/*
 * Holds a single int constant, camera_gallery, as a compile-time value.
 */
package com.bravilor.photopick;

public final class MiscIds {
    public static final int camera_gallery = 2131558402;
}
