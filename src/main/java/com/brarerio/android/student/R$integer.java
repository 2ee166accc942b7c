package com.brarerio.android.student;

/**
 * This is the ID of an integer resource, not a duration in itself. Read the value through
 * getInteger.
 */
public final class R$integer {
    public static final int anim_duration=0x7f0a0000;
}
