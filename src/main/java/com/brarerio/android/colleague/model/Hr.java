/*
 * Plain data holder for one HR or manager card, whose public fields callers set directly.
 * getJobTypeBackResourceId maps jobType to a drawable: TYPE_MANAGER gives the manager background,
 * and TYPE_HR or any other value, including an unset 0, gives the HR background.
 */
package com.brarerio.android.colleague.model;

import com.brarerio.android.colleague.R;

public class Hr extends ItemBase {
    public static final int TYPE_HR = 0;

    public static final int TYPE_MANAGER = 1;

    /**
     * Equals the number of type constants above, 0 and 1.
     */
    public static final int TYPE_COUNT = 2;

    public String name;

    public String location;

    public String company;

    public boolean isV;
    //工作标题
    public String jobTitle;

    public int jobType;

    public String job1;
    public String job2;
    public String job3;

    public int index1;
    public int index2;
    public int index3;

    public String desc;

    public String goldSentence;

    public int getJobTypeBackResourceId() {
        int resId;
        switch (jobType) {
            case TYPE_HR:
                resId = R.drawable.job_type_hr;
                break;
            case TYPE_MANAGER:
                resId = R.drawable.job_type_manager;
                break;
            default:
                resId = R.drawable.job_type_hr;
                break;
        }

        return resId;
    }
}
