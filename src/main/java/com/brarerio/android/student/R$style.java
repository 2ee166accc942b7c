package com.brarerio.android.student;

public final class R$style {
    public static final int AppTheme=0x7f0c0000;
    public static final int chat_content_date_style=0x7f0c0001;
    public static final int chat_text_name_style=0x7f0c0002;
    public static final int chat_text_date_style=0x7f0c0003;
    public static final int AnimFade=0x7f0c0004;
    public static final int AnimFade2=0x7f0c0005;
    /**
     * After AnimFade2 at 0x0005, the values skip to 0x000e. Indices 0x0006 to 0x000d belong to the
     * animation-style fields declared at the end of the file.
     */
    public static final int MyDialogStyle=0x7f0c000e;
    public static final int MyAlertDialog=0x7f0c000f;
    public static final int MyDialogStyleBottom=0x7f0c0010;
    public static final int MyDialogStyleTop=0x7f0c0011;
    public static final int HeadScale=0x7f0c0012;
    public static final int devide_line_eee=0x7f0c0013;
    public static final int bottom_line_edit_text_style=0x7f0c0014;
    public static final int dialog=0x7f0c0015;
    public static final int dialog_comment=0x7f0c0016;
    public static final int nochancedialog=0x7f0c0017;
    public static final int transdialog=0x7f0c0018;
    public static final int dialogyuanjiao=0x7f0c0019;
    public static final int MoreAnimationFade=0x7f0c001a;
    public static final int SelectionAnimationFade=0x7f0c001b;
    public static final int activityMainTheme=0x7f0c001c;
    public static final int NoTitleBarNoBgTheme=0x7f0c001d;
    public static final int NoTitleBarDefaultBgTheme=0x7f0c001e;
    public static final int CustomProgressBarHorizontal=0x7f0c001f;
    public static final int MyCheckBox=0x7f0c0020;
    public static final int MyCheckBox2=0x7f0c0021;
    public static final int MyCheckBox_custome=0x7f0c0022;
    public static final int timepopwindow_anim_style=0x7f0c0023;
    public static final int CustomDialog=0x7f0c0024;
    public static final int CustomProgressDialog=0x7f0c0025;
    public static final int Theme_Transparent=0x7f0c0026;
    public static final int SampleTheme_Light=0x7f0c0027;
    public static final int startTheme=0x7f0c0028;
    public static final int NPWidget=0x7f0c0029;
    public static final int NPWidget_NumberPicker=0x7f0c002a;
    public static final int NPWidget_Holo_NumberPicker=0x7f0c002b;
    public static final int NPWidget_Holo_Light_NumberPicker=0x7f0c002c;
    /**
     * These two theme fields take 0x0035 and 0x0036, while the fields declared after them start
     * lower, at 0x002d. The run 0x002d to 0x0034 therefore sits before these two in value but
     * after them in the file.
     */
    public static final int Theme_UMDialog=0x7f0c0035;
    public static final int Theme_UMDefault=0x7f0c0036;
    public static final int umeng_socialize_action_bar_itemlayout=0x7f0c002d;
    public static final int umeng_socialize_action_bar_item_im=0x7f0c002e;
    public static final int umeng_socialize_action_bar_item_tv=0x7f0c002f;
    public static final int umeng_socialize_popup_dialog_anim=0x7f0c0030;
    public static final int umeng_socialize_popup_dialog=0x7f0c0031;
    public static final int umeng_socialize_dialog_animations=0x7f0c0032;
    public static final int umeng_socialize_dialog_anim_fade=0x7f0c0033;
    public static final int umeng_socialize_shareboard_animation=0x7f0c0034;
    /**
     * After 0x0036, the last three fields of this group take 0x0037 to 0x0039, the highest entry
     * indices in the class.
     */
    public static final int umeng_socialize_divider=0x7f0c0037;
    public static final int umeng_socialize_list_item=0x7f0c0038;
    public static final int umeng_socialize_edit_padding=0x7f0c0039;
    /**
     * The closing block fills the gap left earlier: Anim_style through nornal_style take 0x000a to
     * 0x000d, then AnimTop and AnimTop2 take 0x0007 and 0x0008, AnimBottom 0x0006 and AnimHead
     * 0x0009.
     */
    public static final int Anim_style=0x7f0c000a;
    public static final int Anim_style2=0x7f0c000b;
    public static final int horizontal_slide=0x7f0c000c;
    public static final int nornal_style=0x7f0c000d;
    public static final int AnimTop=0x7f0c0007;
    public static final int AnimTop2=0x7f0c0008;
    public static final int AnimBottom=0x7f0c0006;
    public static final int AnimHead=0x7f0c0009;
}
