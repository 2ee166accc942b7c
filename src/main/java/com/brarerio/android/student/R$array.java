package com.brarerio.android.student;

public final class R$array {
    public static final int activity_instruction_register_industry=0x7f060000;
    public static final int activity_instruction_register_scale=0x7f060001;
    public static final int activity_instruction_register_type=0x7f060002;
    public static final int gender_type=0x7f060003;
    /**
     * This field is 0x0005 and the next is 0x0004, so position in the file does not give ascending
     * identifiers.
     */
    public static final int search_fragment_text1=0x7f060005;
    public static final int search_fragment_text2=0x7f060004;
    public static final int enterprise_pic_choose=0x7f060006;
    public static final int notify_fragment_type_dialog=0x7f060007;
    public static final int enterprise_register_submit=0x7f060008;
}
