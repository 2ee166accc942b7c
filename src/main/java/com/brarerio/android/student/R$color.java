package com.brarerio.android.student;

public final class R$color {
    /**
     * The first four fields take 0x0056, 0x0057, 0x0054 and 0x0055. These are two consecutive
     * pairs declared in swapped order, an early example that file position says nothing about
     * value.
     */
    public static final int act_normal_txt_color=0x7f080056;
    public static final int green=0x7f080057;
    public static final int transparent=0x7f080054;
    public static final int list_item_txt_color=0x7f080055;
    /**
     * This pair is reversed relative to its lines: list_item_nosel_redpoint is 0x0020, and
     * list_item_sel_redpoint, declared just before it, is 0x001f.
     */
    public static final int list_item_nosel_redpoint=0x7f080020;
    public static final int list_item_sel_redpoint=0x7f08001f;
    /**
     * The next eight values jump around: 0x004d, 0x0053, 0x0052, 0x0051, 0x004f, 0x0050, 0x004e
     * and 0x004c. Finding the field for a given index therefore means scanning the whole class.
     */
    public static final int activity_bg_default_color=0x7f08004d;
    public static final int activity_color_back=0x7f080053;
    public static final int rect_red_edge_color=0x7f080052;
    public static final int topbar_color_txt=0x7f080051;
    public static final int info_bottom_bg_color=0x7f08004f;
    public static final int info_bottom_txt_color=0x7f080050;
    public static final int info_title_bg_color=0x7f08004e;
    public static final int background_tab_pressed=0x7f08004c;
    public static final int find_near_bg_color=0x7f080046;
    public static final int list_story_text_color_1=0x7f08004a;
    public static final int list_school_story_bg_color_1=0x7f08004b;
    /**
     * The list_job group covers 0x003a to 0x0043. Its lowest value, list_job_0_bg_color at 0x003a,
     * is declared last, after the fields holding 0x003b to 0x0043.
     */
    public static final int list_job_0_txt_color=0x7f08003b;
    public static final int list_job_0_search_txt_color=0x7f08003c;
    public static final int list_job_property_text_color_1=0x7f080040;
    public static final int list_job_property_text_color_2=0x7f080041;
    public static final int list_job_property_text_color_3=0x7f080042;
    public static final int list_job_property_text_color_4=0x7f080043;
    public static final int list_job_name_text_color=0x7f08003d;
    public static final int list_job_ping_text_color=0x7f08003e;
    public static final int list_job_intro_text_color=0x7f08003f;
    public static final int list_job_0_bg_color=0x7f08003a;
    public static final int list_company_txt_color_1=0x7f080039;
    public static final int list_info_tag_color_1=0x7f080038;
    public static final int find_postion_hint_color=0x7f080047;
    public static final int find_postion_list_item_title_txt_color_18=0x7f080048;
    public static final int find_postion_btn_color=0x7f080049;
    /**
     * From sex_boy to actionbar_title_txt_color the values step by one from 0x0002 to 0x0006.
     * Indices 0x0000 and 0x0001 belong to the two wheel fields at the very end of the class.
     */
    public static final int sex_boy=0x7f080002;
    public static final int sex_gril=0x7f080003;
    public static final int trans_color=0x7f080004;
    public static final int actionbar_bg_color=0x7f080005;
    public static final int actionbar_title_txt_color=0x7f080006;
    /**
     * gray_normal is 0x00ad and gray_pressed is 0x00ac, so the pressed variant has the lower index
     * even though it is declared second.
     */
    public static final int gray_normal=0x7f0800ad;
    public static final int gray_pressed=0x7f0800ac;
    public static final int list_hr_text_color_1=0x7f080044;
    public static final int list_hr_text_color_2=0x7f080045;
    /**
     * topbar_txt_color_2 takes 0x0068. From 0x006c at gift_detail_desc_txt_color, the values then
     * rise by one per line through 0x007e at txt_color_orange, nineteen fields in order.
     */
    public static final int topbar_txt_color_2=0x7f080068;
    public static final int gift_detail_desc_txt_color=0x7f08006c;
    public static final int txt_desc_color=0x7f08006d;
    public static final int txt_normal_color=0x7f08006e;
    public static final int txt_white_color=0x7f08006f;
    public static final int txt_2nd_black_color=0x7f080070;
    public static final int txt_black_color=0x7f080071;
    public static final int txt_blue_color=0x7f080072;
    public static final int txt_red_color=0x7f080073;
    public static final int free_get_desc_txt_color=0x7f080074;
    public static final int score_wall_topbar_txt_color=0x7f080075;
    public static final int score_wall_back_color=0x7f080076;
    public static final int score_wall_item_title_color=0x7f080077;
    public static final int score_wall_btn_back_color=0x7f080078;
    public static final int score_wall_new_item_txt_color=0x7f080079;
    public static final int score_wall_detail_up_back_color=0x7f08007a;
    public static final int score_wall_detail_divider_color=0x7f08007b;
    public static final int score_wall_detail_down_back_color=0x7f08007c;
    public static final int txt_color_black=0x7f08007d;
    public static final int txt_color_orange=0x7f08007e;
    /**
     * Over the next eleven lines the values are shuffled within 0x007f to 0x0089. For example,
     * list_item_text_read_color is 0x0088, while the unread field declared after it is 0x0087.
     */
    public static final int list_item_text_color=0x7f080082;
    public static final int list_item_text_gray_color=0x7f080083;
    public static final int list_item_color_1=0x7f080080;
    public static final int list_item_color_2=0x7f080081;
    public static final int scorewall_list_item_txt_color_1=0x7f08007f;
    public static final int list_split_item_color=0x7f080086;
    public static final int list_free_back_color=0x7f080084;
    public static final int list_item_free_duration_text_color=0x7f080085;
    public static final int list_item_text_read_color=0x7f080088;
    public static final int list_item_text_unread_color=0x7f080087;
    public static final int list_item_smile_content_text_color=0x7f080089;
    /**
     * From top_and_buttom_color_black (0x008a), the values rise by one per line to
     * common_top_bar_blue at 0x0091. They then jump to 0x0098, because 0x0092 to 0x0097 belong to
     * the login, logout and register button fields declared further down.
     */
    public static final int top_and_buttom_color_black=0x7f08008a;
    public static final int reg_new_back_color=0x7f08008b;
    public static final int reg_new_input_hint_color=0x7f08008c;
    public static final int reg_new_little_title_color=0x7f08008d;
    public static final int reg_new_btn_txt_color=0x7f08008e;
    public static final int reg_new_btn_txt_color_2=0x7f08008f;
    public static final int internet_unavailable_txt_color=0x7f080090;
    public static final int common_top_bar_blue=0x7f080091;
    public static final int common_bottom_bar_normal_bg=0x7f080098;
    public static final int common_bottom_bar_selected_bg=0x7f080099;
    public static final int common_botton_bar_blue=0x7f08009a;
    public static final int common_bg=0x7f08009b;
    public static final int btn_pressed_green_solid=0x7f08009c;
    public static final int divider_list=0x7f08009d;
    public static final int top_bar_normal_bg=0x7f08009e;
    /**
     * bottom_bar_normal_bg (0x00a0) comes before error_item_color (0x009f) in the file, another
     * pair whose order is the reverse of their values.
     */
    public static final int bottom_bar_normal_bg=0x7f0800a0;
    public static final int error_item_color=0x7f08009f;
    /**
     * This group starts at 0x0007, directly after actionbar_title_txt_color's 0x0006, and mostly
     * climbs by one. The suffixed entries _13_1 and _14_1 take 0x0021 and 0x0022 instead of
     * sitting next to _13 (0x001a) and _14 (0x001b).
     */
    public static final int bottom_tab_circle_color=0x7f080007;
    public static final int selected_txt_color=0x7f080008;
    public static final int unselected_txt_color=0x7f080009;
    public static final int txt_color_1=0x7f08000a;
    public static final int txt_color_2=0x7f08000b;
    public static final int chuang_txt_bg_color=0x7f08000c;
    public static final int share_txt_bg_color=0x7f08000d;
    public static final int list_item_title_txt_color_1=0x7f08000e;
    public static final int list_item_title_txt_color_2=0x7f08000f;
    public static final int list_item_title_txt_color_3=0x7f080010;
    public static final int list_item_title_txt_color_4=0x7f080011;
    public static final int list_item_title_txt_color_5=0x7f080012;
    public static final int list_item_title_txt_color_6=0x7f080013;
    public static final int list_item_title_txt_color_7=0x7f080014;
    public static final int list_item_title_txt_color_8=0x7f080015;
    public static final int list_item_title_txt_color_9=0x7f080016;
    public static final int list_item_title_txt_color_10=0x7f080017;
    public static final int list_item_title_txt_color_11=0x7f080018;
    public static final int list_item_title_txt_color_12=0x7f080019;
    public static final int list_item_title_txt_color_13=0x7f08001a;
    public static final int list_item_title_txt_color_13_1=0x7f080021;
    public static final int list_item_title_txt_color_14=0x7f08001b;
    public static final int list_item_title_txt_color_14_1=0x7f080022;
    public static final int list_item_title_txt_color_15=0x7f08001c;
    public static final int list_item_title_txt_color_16=0x7f08001d;
    public static final int list_item_title_txt_color_17=0x7f08001e;
    /**
     * From _18 to _35, the values resume at 0x0023 and rise by one to 0x0037 over 21 lines, with
     * suffixed variants such as _21_1 and _22_2 placed in line order.
     */
    public static final int list_item_title_txt_color_18=0x7f080023;
    public static final int list_item_title_txt_color_19=0x7f080024;
    public static final int list_item_title_txt_color_20=0x7f080025;
    public static final int list_item_title_txt_color_21=0x7f080026;
    public static final int list_item_title_txt_color_21_1=0x7f080027;
    public static final int list_item_title_txt_color_22=0x7f080028;
    public static final int list_item_title_txt_color_22_1=0x7f080029;
    public static final int list_item_title_txt_color_22_2=0x7f08002a;
    public static final int list_item_title_txt_color_23=0x7f08002b;
    public static final int list_item_title_txt_color_24=0x7f08002c;
    public static final int list_item_title_txt_color_25=0x7f08002d;
    public static final int list_item_title_txt_color_26=0x7f08002e;
    public static final int list_item_title_txt_color_27=0x7f08002f;
    public static final int list_item_title_txt_color_28=0x7f080030;
    public static final int list_item_title_txt_color_29=0x7f080031;
    public static final int list_item_title_txt_color_30=0x7f080032;
    public static final int list_item_title_txt_color_31=0x7f080033;
    public static final int list_item_title_txt_color_32=0x7f080034;
    public static final int list_item_title_txt_color_33=0x7f080035;
    public static final int list_item_title_txt_color_34=0x7f080036;
    public static final int list_item_title_txt_color_35=0x7f080037;
    /**
     * The job_space group spans 0x0058 to 0x0060, but its first two lines are swapped:
     * job_space_tab_sel_color is 0x0059 and job_space_txt_color_3 is 0x0058.
     */
    public static final int job_space_tab_sel_color=0x7f080059;
    public static final int job_space_txt_color_3=0x7f080058;
    public static final int job_space_lock_txt_color_1=0x7f08005a;
    public static final int job_space_lock_txt_color_2=0x7f08005b;
    public static final int job_space_resume_txt_color_1=0x7f08005c;
    public static final int job_space_share_txt_color_1=0x7f08005d;
    public static final int job_space_share_txt_color_2=0x7f08005e;
    public static final int job_space_share_txt_color_3=0x7f08005f;
    public static final int job_space_share_txt_color_4=0x7f080060;
    /**
     * The values continue one per line from 0x0061 to 0x0067, then bottom_bar_bg_color is 0x0069,
     * activity_shop_bg_color is 0x006b and activity_bg_color is 0x006a. Index 0x0068 went to
     * topbar_txt_color_2 earlier in the file.
     */
    public static final int ernie_txt_color=0x7f080061;
    public static final int black_overlay=0x7f080062;
    public static final int dlg_btn_sure_txt_color=0x7f080063;
    public static final int dlg_no_chance_btn_txt_color=0x7f080064;
    public static final int dlg_ernie_btn_txt_color=0x7f080065;
    public static final int topbar_bg_color=0x7f080066;
    public static final int topbar_txt_color=0x7f080067;
    public static final int bottom_bar_bg_color=0x7f080069;
    public static final int activity_shop_bg_color=0x7f08006b;
    public static final int activity_bg_color=0x7f08006a;
    /**
     * These six button fields fill the 0x0092 to 0x0097 gap left above. From
     * bottom_text_color_normal the values continue at 0x00a1 and reach 0x00ab at orange.
     */
    public static final int btn_login_normal=0x7f080092;
    public static final int btn_login_pressed=0x7f080093;
    public static final int btn_logout_normal=0x7f080094;
    public static final int btn_logout_pressed=0x7f080095;
    public static final int btn_register_normal=0x7f080096;
    public static final int btn_register_pressed=0x7f080097;
    public static final int bottom_text_color_normal=0x7f0800a1;
    public static final int btn_white_normal=0x7f0800a2;
    public static final int btn_white_pressed=0x7f0800a3;
    public static final int btn_green_noraml=0x7f0800a4;
    public static final int btn_green_pressed=0x7f0800a5;
    public static final int btn_gray_normal=0x7f0800a6;
    public static final int btn_gray_pressed_status=0x7f0800a7;
    public static final int btn_gray_pressed=0x7f0800a8;
    public static final int btn_blue_normal=0x7f0800a9;
    public static final int btn_blue_pressed=0x7f0800aa;
    public static final int orange=0x7f0800ab;
    /**
     * The next six values are mixed: grid_state_pressed is 0x00ae and grid_state_focused 0x00af,
     * then btn_answer_normal 0x00b3, btn_answer_pressed 0x00b2, black_deep 0x00b1 and
     * voip_interface_text_color 0x00b0.
     */
    public static final int grid_state_pressed=0x7f0800ae;
    public static final int grid_state_focused=0x7f0800af;
    public static final int btn_answer_normal=0x7f0800b3;
    public static final int btn_answer_pressed=0x7f0800b2;
    public static final int black_deep=0x7f0800b1;
    public static final int voip_interface_text_color=0x7f0800b0;
    /**
     * list_itease_secondary_color (0x00b4) precedes list_itease_primary_color (0x00b5), and the
     * holo fields that follow continue from 0x00b6.
     */
    public static final int list_itease_secondary_color=0x7f0800b4;
    public static final int list_itease_primary_color=0x7f0800b5;
    public static final int holo_blue_bright=0x7f0800b6;
    public static final int holo_green_light=0x7f0800b7;
    public static final int holo_orange_light=0x7f0800b8;
    public static final int holo_red_light=0x7f0800b9;
    public static final int tb_munion_item_force=0x7f0800ba;
    public static final int umeng_socialize_comments_bg=0x7f0800bb;
    public static final int umeng_socialize_color_group=0x7f0800bc;
    /**
     * The bgcolor and textcolor pair here is swapped: the bgcolor field is 0x00be and the
     * textcolor field declared next is 0x00bd. After them the values climb by one from 0x00bf to
     * 0x00c7.
     */
    public static final int umeng_socialize_list_item_bgcolor=0x7f0800be;
    public static final int umeng_socialize_list_item_textcolor=0x7f0800bd;
    public static final int umeng_socialize_divider=0x7f0800bf;
    public static final int umeng_socialize_text_time=0x7f0800c0;
    public static final int umeng_socialize_text_title=0x7f0800c1;
    public static final int umeng_socialize_text_friends_list=0x7f0800c2;
    public static final int umeng_socialize_text_share_content=0x7f0800c3;
    public static final int umeng_socialize_ucenter_bg=0x7f0800c4;
    public static final int umeng_socialize_text_ucenter=0x7f0800c5;
    public static final int umeng_socialize_edit_bg=0x7f0800c6;
    public static final int umeng_socialize_grid_divider_line=0x7f0800c7;
    /**
     * The last two fields hold the two lowest indices in the class, wheel_timebtn_pre at 0x0001
     * and wheel_timebtn_nor at 0x0000.
     */
    public static final int wheel_timebtn_pre=0x7f080001;
    public static final int wheel_timebtn_nor=0x7f080000;
}
