package com.brarerio.android.student;

public final class R$attr {
    /**
     * From here to virtualButtonPressedDrawable the values rise by one per line, 0x0010 up to
     * 0x004f. Within this block the n-th field has index 0x0010 + n - 1; for example, the fourth
     * field, ptrRefreshableViewBackground, is 0x0013.
     */
    public static final int isDeletable=0x7f010010;
    public static final int deletableTextColor=0x7f010011;
    public static final int deletableTextSize=0x7f010012;
    /**
     * The ptr-prefixed group spans 0x0013 to 0x0025, 19 consecutive identifiers whose line order
     * equals their value order.
     */
    public static final int ptrRefreshableViewBackground=0x7f010013;
    public static final int ptrHeaderBackground=0x7f010014;
    public static final int ptrHeaderTextColor=0x7f010015;
    public static final int ptrHeaderSubTextColor=0x7f010016;
    public static final int ptrMode=0x7f010017;
    public static final int ptrShowIndicator=0x7f010018;
    public static final int ptrDrawable=0x7f010019;
    public static final int ptrDrawableStart=0x7f01001a;
    public static final int ptrDrawableEnd=0x7f01001b;
    public static final int ptrOverScroll=0x7f01001c;
    public static final int ptrHeaderTextAppearance=0x7f01001d;
    public static final int ptrSubHeaderTextAppearance=0x7f01001e;
    public static final int ptrAnimationStyle=0x7f01001f;
    public static final int ptrScrollingWhileRefreshingEnabled=0x7f010020;
    public static final int ptrListViewExtrasEnabled=0x7f010021;
    public static final int ptrRotateDrawableWhilePulling=0x7f010022;
    public static final int ptrAdapterViewBackground=0x7f010023;
    public static final int ptrDrawableTop=0x7f010024;
    public static final int ptrDrawableBottom=0x7f010025;
    public static final int border_width=0x7f010026;
    public static final int border_color=0x7f010027;
    public static final int textSize=0x7f010028;
    public static final int textColor=0x7f010029;
    public static final int maxLine=0x7f01002a;
    public static final int text=0x7f01002b;
    /**
     * The msgList, cvsList and ctsList groups follow on without gaps: msgList takes 0x002c to
     * 0x002f, cvsList 0x0030 to 0x0035 and ctsList 0x0036 to 0x003a.
     */
    public static final int msgListMyBubbleBackground=0x7f01002c;
    public static final int msgListOtherBubbleBackground=0x7f01002d;
    public static final int msgListShowUserAvatar=0x7f01002e;
    public static final int msgListShowUserNick=0x7f01002f;
    public static final int cvsListPrimaryTextColor=0x7f010030;
    public static final int cvsListSecondaryTextColor=0x7f010031;
    public static final int cvsListTimeTextColor=0x7f010032;
    public static final int cvsListPrimaryTextSize=0x7f010033;
    public static final int cvsListSecondaryTextSize=0x7f010034;
    public static final int cvsListTimeTextSize=0x7f010035;
    public static final int ctsListPrimaryTextColor=0x7f010036;
    public static final int ctsListPrimaryTextSize=0x7f010037;
    public static final int ctsListShowSiderBar=0x7f010038;
    public static final int ctsListInitialLetterBg=0x7f010039;
    public static final int ctsListInitialLetterColor=0x7f01003a;
    public static final int emojiconRows=0x7f01003b;
    public static final int emojiconColumns=0x7f01003c;
    public static final int numColumns=0x7f01003d;
    public static final int titleBarTitle=0x7f01003e;
    public static final int titleBarLeftImage=0x7f01003f;
    public static final int titleBarRightImage=0x7f010040;
    public static final int titleBarBackground=0x7f010041;
    public static final int switchOpenImage=0x7f010042;
    public static final int switchCloseImage=0x7f010043;
    public static final int switchStatus=0x7f010044;
    /**
     * The eleven fields from numberPickerStyle (0x0045) to virtualButtonPressedDrawable close the
     * upper block, and 0x004f is the largest entry index in the class.
     */
    public static final int numberPickerStyle=0x7f010045;
    public static final int solidColor=0x7f010046;
    public static final int selectionDivider=0x7f010047;
    public static final int selectionDividerHeight=0x7f010048;
    public static final int selectionDividersDistance=0x7f010049;
    public static final int internalMinHeight=0x7f01004a;
    public static final int internalMaxHeight=0x7f01004b;
    public static final int internalMinWidth=0x7f01004c;
    public static final int internalMaxWidth=0x7f01004d;
    public static final int internalLayout=0x7f01004e;
    public static final int virtualButtonPressedDrawable=0x7f01004f;
    /**
     * Here the values jump back to index 0x0000. The psts group takes 0x0000 to 0x000a, roundWidth
     * and roundHeight take 0x000b and 0x000c, and the tag group ends at 0x000f. That is just below
     * isDeletable's 0x0010, so the two blocks meet without overlap.
     */
    public static final int pstsIndicatorColor=0x7f010000;
    public static final int pstsUnderlineColor=0x7f010001;
    public static final int pstsDividerColor=0x7f010002;
    public static final int pstsIndicatorHeight=0x7f010003;
    public static final int pstsUnderlineHeight=0x7f010004;
    public static final int pstsDividerPadding=0x7f010005;
    public static final int pstsTabPaddingLeftRight=0x7f010006;
    public static final int pstsScrollOffset=0x7f010007;
    public static final int pstsTabBackground=0x7f010008;
    public static final int pstsShouldExpand=0x7f010009;
    public static final int pstsTextAllCaps=0x7f01000a;
    public static final int roundWidth=0x7f01000b;
    public static final int roundHeight=0x7f01000c;
    public static final int tagLayoutColor=0x7f01000d;
    public static final int tagTextColor=0x7f01000e;
    public static final int tagTextSize=0x7f01000f;
}
