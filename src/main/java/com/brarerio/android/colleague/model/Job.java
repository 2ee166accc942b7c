/*
 * Public-field data holder for one job posting. type picks the tag background in
 * getTagBackResourceId, one drawable per type constant, and any value outside 0 to 3 falls back to
 * the full-time drawable. The character, ability and experience texts start with fixed Chinese
 * labels, each paired with a boolean.
 */
package com.brarerio.android.colleague.model;

import com.brarerio.android.colleague.R;

public class Job extends ItemBase {
    //职位类型
    public static final int TYPE_FULLTIME = 0;
    public static final int TYPE_FRESHMAN = 1;
    public static final int TYPE_GRADUATE = 2;
    public static final int TYPE_PARTTIME = 3;

    /**
     * Equals the count of type values, 0 through 3.
     */
    public static final int TYPE_COUNT = 4;

    public String title;
    public String location;
    public String salary;
    public String tag;
    public int type;
    public String limit;
    public String company;
    public String goldSentence;
    public String character = "性格";
    public boolean isChar;
    public String ability = "能力";
    public boolean isAb;
    public String experience = "经验";
    public boolean isExp;
    /**
     * Starts at 113 until a caller assigns it.
     */
    public int applyNum = 113;

    public int getTagBackResourceId(){
        int resId;
        switch (type) {
            case TYPE_FULLTIME:
                resId = R.drawable.job_tag_full_time;
                break;
            case TYPE_FRESHMAN:
                resId = R.drawable.job_tag_fresh_men;
                break;
            case TYPE_GRADUATE:
                resId = R.drawable.job_tag_graduate;
                break;
            case TYPE_PARTTIME:
                resId = R.drawable.job_tag_part_time;
                break;
            default:
                resId = R.drawable.job_tag_full_time;
                break;
        }
        return resId;
    }
}
