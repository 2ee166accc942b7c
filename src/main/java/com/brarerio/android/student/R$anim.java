/*
 * Holds integer resource identifiers for animation resources, one public static final int per
 * entry, so code can name each animation by a constant instead of a literal number. Every value
 * follows the Android 0xPPTTEEEE identifier layout: 0x7f in the top byte is the application
 * package, 0x04 is the resource type shared by all entries here, and the low 16 bits are the entry
 * index. Each field is a compile-time constant, so Java copies its value into every class that
 * reads it, and a changed value reaches those callers only after they are recompiled.
 */
package com.brarerio.android.student;

public final class R$anim {
    /**
     * Entry indices start at 0x0000 here and rise by one per line to 0x002f on the last field, 48
     * identifiers in declaration order. For example, 0x7f040010 splits into package 0x7f, type
     * 0x04 and entry 0x0010, which is the seventeenth field, push_bottom_in.
     */
    public static final int activity_instruction=0x7f040000;
    public static final int customprogressdialog_set=0x7f040001;
    public static final int fade_in=0x7f040002;
    public static final int fade_out=0x7f040003;
    public static final int head_in=0x7f040004;
    public static final int head_out=0x7f040005;
    public static final int hold=0x7f040006;
    public static final int jb_space_alpha_0=0x7f040007;
    public static final int jb_space_alpha_1=0x7f040008;
    public static final int jb_space_downtoup=0x7f040009;
    public static final int jb_space_uptodown=0x7f04000a;
    public static final int pic_alphaanimation=0x7f04000b;
    public static final int pop_more_inputodown=0x7f04000c;
    public static final int pop_more_outdowntoup=0x7f04000d;
    public static final int pop_sel_inputodown=0x7f04000e;
    public static final int pop_sel_outdowntoup=0x7f04000f;
    public static final int push_bottom_in=0x7f040010;
    public static final int push_bottom_out=0x7f040011;
    public static final int push_top_in=0x7f040012;
    public static final int push_top_in2=0x7f040013;
    public static final int push_top_out=0x7f040014;
    public static final int push_top_out2=0x7f040015;
    public static final int sharefragment_alpha=0x7f040016;
    public static final int sharefragment_alpha2=0x7f040017;
    public static final int slide_in_from_bottom=0x7f040018;
    public static final int slide_in_from_left=0x7f040019;
    public static final int slide_in_from_right=0x7f04001a;
    public static final int slide_in_from_top=0x7f04001b;
    public static final int slide_out_to_bottom=0x7f04001c;
    public static final int slide_out_to_left=0x7f04001d;
    public static final int slide_out_to_right=0x7f04001e;
    public static final int slide_out_to_top=0x7f04001f;
    public static final int sliding_in_left2right=0x7f040020;
    public static final int sliding_in_right2left=0x7f040021;
    public static final int sliding_out_left2right=0x7f040022;
    public static final int sliding_out_right2left=0x7f040023;
    public static final int splash_fade_in=0x7f040024;
    public static final int splash_fade_out=0x7f040025;
    public static final int timepicker_anim_enter_bottom=0x7f040026;
    public static final int timepicker_anim_exit_bottom=0x7f040027;
    public static final int umeng_socialize_fade_in=0x7f040028;
    public static final int umeng_socialize_fade_out=0x7f040029;
    public static final int umeng_socialize_shareboard_animation_in=0x7f04002a;
    public static final int umeng_socialize_shareboard_animation_out=0x7f04002b;
    public static final int umeng_socialize_slide_in_from_bottom=0x7f04002c;
    public static final int umeng_socialize_slide_out_from_bottom=0x7f04002d;
    public static final int voice_from_icon=0x7f04002e;
    public static final int voice_to_icon=0x7f04002f;
}
