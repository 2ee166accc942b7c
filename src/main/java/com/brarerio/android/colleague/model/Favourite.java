/*
 * Holds one favourite row as public String fields on top of ItemBase. Ids such as lid, uid, fuid,
 * sid, schid and bbsid stay text, and any field that is never bound stays null.
 */
package com.brarerio.android.colleague.model;

/**
 * One favourite row. FavouriteParser names these fields (favouriteKeys) and fills each from the
 * JSON key of the same name; title is inherited from ItemBase.
 */
public class Favourite extends ItemBase {
    public String lid;
    public String uid;
    public String fuid;
    public String summary;
    public String picurl;
    public String address;
    public String sex;
    public String curstatus;
    public String tag;
    public String notename;
    public String noteinfo;
    public String sid;
    public String url;
    public String sfrm;
    public String source;
    public String startdate;
    public String corpname;
    public String industry;
    public String jobtype;
    public String schid;
    public String stype;
    public String departname;
    public String pname;
    public String bbsid;
}
