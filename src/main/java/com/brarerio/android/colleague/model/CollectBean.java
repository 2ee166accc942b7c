/*
 * Holds one entry of the collection list as public String fields, with ids, dates and counts all
 * kept as text; it extends nothing. A field whose key is absent stays null, and bak1 to bak5 are
 * kept as sent without any meaning given here.
 */
package com.brarerio.android.colleague.model;

/**
 * One entry of the collection list (AppConfig.COLLECTION_LIST_URL). JsonListLoader fills every
 * field from the JSON key of the same name.
 */
public class CollectBean {
    public String summary;
    public String uid;
    public String persontag;
    public String departname;
    public String sex;
    public String notename;
    public String noteinfo;
    public String createdate;
    public String schid;
    public String title;
    public String jobtype;
    public String fatype;
    public String industry;
    public String sid;
    public String picurl;
    public String curstatus;
    public String corpname;
    public String url;
    public String lid;
    public String startdate;
    public String source;
    public String address;
    public String stype;
    public String pname;
    public String sfrm;
    public String fuid;
    public String enddate;
    public String bak1;
    public String bak2;
    public String bak3;
    public String bak4;
    public String bak5;
    public String hremail;
    /**
     * commentcnt is a String; parse it before doing arithmetic with it.
     */
    public String commentcnt;
}
