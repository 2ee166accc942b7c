/*
 * Holds one gift's data and builds it from JSON: parseGiftInfoFromJson copies known keys into a
 * new GiftInfo through its setters. It then hands the extProp text to setExtPropFromJson, which
 * fills ranking, valid and cat. isInFirstList and isInAClass read cat to decide which lists a gift
 * belongs to, and isExp compares expTime with today's date. Both date helpers share one static
 * yyyy-MM-dd formatter, so expTime must follow that pattern to be compared. The copy constructor
 * duplicates every instance field, so a copy answers all of these queries the same way as the
 * original.
 */
package com.brarerio.android.colleague.model;

import com.brarerio.android.colleague.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class GiftInfo {
    /**
     * Shared by compare_date and getDateOfTodayForServer. Parsing reads from the start of the
     * text, so anything after the yyyy-MM-dd part, such as a time, is ignored.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Class numbers 0 to 6. isInAClass compares its argument with cat after removing the
     * first-list offset, so a gift in class 3 has cat 3 or 103.
     */
    public static final int GIFT_CLASS_FIRST = 0;
    public static final int GIFT_CLASS_1 = 1;
    public static final int GIFT_CLASS_2 = 2;
    public static final int GIFT_CLASS_3 = 3;
    public static final int GIFT_CLASS_4 = 4;
    public static final int GIFT_CLASS_5 = 5;
    public static final int GIFT_CLASS_6 = 6;

    public static final int IS_GOOD_CAN_EXCHANGE = 1;
    public static final int IS_GOOD_CAN_NOT_EXCHANGE = 0;

    private int actionGiftCounts;
    private int amount;
    private String detailUrl;
    private int giftLevel;
    private int coins;
    private String giftDesc;
    private String giftName;
    private String giftType;
    private int giftId;
    private String spicUrl;

    private float price;
    private int votes;
    private String lpicUrl;

    private int isGoods;// 是否为物品 0 否 1是

    private String expTime;

    private String sendUrl; // 发送礼物的URL

    /**
     * Starts at 0 and becomes 1 once setExtPropFromJson sees any non-empty extProp, so a gift
     * parsed without extProp reports invalid through getValid.
     */
    private int valid;
    /**
     * Package-private and without a setter. Only setExtPropFromJson and the copy constructor
     * assign it, so it stays 0 unless extProp yields a non-negative ranking number.
     */
    int ranking;
    // 分类；大于等于 THEROLD_FOR_FIRST_LIST 时同时属于首个列表
    private int cat;
    /**
     * Offset added to cat for gifts that also appear in the first list. setExtPropFromJson uses
     * this value on its own when extProp has no cat marker.
     */
    public static final int THEROLD_FOR_FIRST_LIST = 100;

    public int getGiftLevel() {
        return giftLevel;
    }

    public void setGiftLevel(int giftLevel) {
        this.giftLevel = giftLevel;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public int getActionGiftCounts() {
        return actionGiftCounts;
    }

    public boolean isExp() {
        String expTime = getExpTime();
        // True only when expTime is set, is not the text "null" in any case, and compare_date
        // returns -1, meaning it is strictly before today. The same day gives 0 and an unparseable
        // value gives 2, so neither counts as expired.
        boolean isExp = expTime != null && !expTime.equalsIgnoreCase("null") && compare_date(expTime, getDateOfTodayForServer()) == -1;
        return isExp;
    }

    public void setActionGiftCounts(int actionGiftCounts) {
        this.actionGiftCounts = actionGiftCounts;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftDesc() {
        return giftDesc;
    }

    public void setGiftDesc(String giftDesc) {
        this.giftDesc = giftDesc;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public String getSpicUrl() {
        return spicUrl;
    }

    public void setSpicUrl(String spicUrl) {
        this.spicUrl = spicUrl;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getLpicUrl() {
        return lpicUrl;
    }

    public void setLpicUrl(String lpicUrl) {
        this.lpicUrl = lpicUrl;
    }

    public int getIsGoods() {
        return isGoods;
    }

    public void setIsGoods(int isGoods) {
        this.isGoods = isGoods;
    }

    public String getExpTime() {
        return expTime;
    }

    public void setExpTime(String expTime) {
        this.expTime = expTime;
    }

    public int getRanking() {
        return ranking;
    }

    /**
     * 获取礼物的有效性
     *
     * @return 1 有效，0无效
     */
    public int getValid() {
        return valid;
    }

    public String getSendUrl() {
        return sendUrl;
    }

    public void setSendUrl(String sendUrl) {
        this.sendUrl = sendUrl;
    }

    /**
     * @param extProp
     * 含 ranking、you、cat 标记的扩展属性字符串
     */
    public void setExtPropFromJson(String extProp) {
        // Any exception is printed and swallowed, and fields assigned before it keep their new
        // values.
        try {
            // A null or empty extProp changes nothing, so on a new object valid stays 0 and cat
            // stays 0, outside the first list.
            if (extProp != null && extProp.length() != 0) {
                if (extProp.contains("ranking")) {
                    // Only a non-negative number from CommonUtils.parseTrailingNumber is kept;
                    // anything else leaves ranking as it was.
                    int number = CommonUtils.parseTrailingNumber(extProp, "ranking");
                    if (number >= 0) {
                        this.ranking = number;
                    }
                }

                // Reset to 1 before the "you" check, so any non-empty extProp without a usable
                // "you" number marks the gift valid.
                this.valid = 1;
                if (extProp.contains("you")) {
                    int number = CommonUtils.parseTrailingNumber(extProp, "you");
                    if (number >= 0) {
                        this.valid = number;
                    }
                }
                if (extProp.contains("cat")) {
                    int number = CommonUtils.parseTrailingNumber(extProp, "cat");
                    if (number >= 0) {
                        this.cat = number;
                    }
                } else {
                    // With no cat marker the gift is only in the first list: cat 100 passes
                    // isInFirstList, but isInAClass keeps it as 100, so it matches none of the
                    // classes 0 to 6.
                    cat = THEROLD_FOR_FIRST_LIST;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isInFirstList() {

        // Example: cat 103 and cat 100 are in the first list; cat 3 is not.
        return cat >= THEROLD_FOR_FIRST_LIST;
    }

    public boolean isInAClass(int clazz) {
        int actualCat = cat;
        // The test is strictly greater, so only values above the offset are shifted: 103 becomes 3
        // and matches clazz 3, while 100 stays 100 and 5 stays 5.
        if (cat > THEROLD_FOR_FIRST_LIST) {
            actualCat = cat - THEROLD_FOR_FIRST_LIST;
        }
        return actualCat == clazz;
    }

    public GiftInfo() {

    }

    /**
     * cat is copied too, so the copy keeps the same first-list membership and class.
     */
    public GiftInfo(GiftInfo info) {
        // Fields are assigned directly, bypassing the setters, and the copy shares the same String
        // objects with info. A null info throws NullPointerException here.
        this.giftId = info.giftId;
        this.giftName = info.giftName;
        this.giftType = info.giftType;
        this.giftDesc = info.giftDesc;
        this.spicUrl = info.spicUrl;
        this.lpicUrl = info.lpicUrl;
        this.detailUrl = info.detailUrl;
        this.amount = info.amount;
        this.giftLevel = info.giftLevel;
        this.votes = info.votes;
        this.actionGiftCounts = info.actionGiftCounts;
        this.coins = info.coins;
        this.price = info.price;
        this.isGoods = info.isGoods;
        this.expTime = info.expTime;
        this.ranking = info.ranking;
        this.valid = info.valid;
        this.sendUrl = info.sendUrl;
        this.cat = info.cat;
    }


    /**
     * 比较两个日期的先后
     *
     * @param date1
     * @param date2
     * @return 1 晚于，-1 早于，0 相同，2 解析失败
     */
    public static int compare_date(String date1, String date2) {
        int result = 0;
        try {
            // Both strings go through the shared formatter. A null or unparseable argument throws,
            // which ends in result 2.
            Date currentDate = dateFormat.parse(date1);
            Date todayDate = dateFormat.parse(date2);
            long betweenInTwoDate = 0;
            // The sign of the millisecond gap decides the result: date1 one day before date2 gives
            // a negative gap, hence -1.
            betweenInTwoDate = (currentDate.getTime() - todayDate.getTime());
            if (betweenInTwoDate > 0) {
                result = 1;
            } else if (betweenInTwoDate < 0) {
                result = -1;
            } else {
                result = 0;
            }
        } catch (Exception e) {
            result = 2;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @return yyyy-MM-dd
     */
    public static String getDateOfTodayForServer() {
        // Formats the current time in the formatter's time zone, which is the JVM default, using
        // the same pattern that isExp compares against.
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 类方法。当自己无法解析时， 传递JSON给此方法，统一解析
     *
     * @param jsonObjectGift
     * @return
     */
    public static GiftInfo parseGiftInfoFromJson(JSONObject jsonObjectGift) {
        // Created before the try, so a null argument or a failed read still returns a GiftInfo,
        // never null. Keys absent from the JSON leave their Java defaults.
        GiftInfo giftInfo = new GiftInfo();
        try {
            if (jsonObjectGift != null) {
                // Keys are read in this order, and getInt throws when a value cannot be read as a
                // number. The catch below then skips every later key, including extProp.
                if (jsonObjectGift.has("actionGiftCounts")) {
                    giftInfo.setActionGiftCounts(jsonObjectGift.getInt("actionGiftCounts"));
                }

                if (jsonObjectGift.has("detailUrl")) {
                    giftInfo.setDetailUrl(jsonObjectGift.getString("detailUrl"));
                }

                if (jsonObjectGift.has("giftLevel")) {
                    giftInfo.setGiftLevel(jsonObjectGift.getInt("giftLevel"));
                }

                if (jsonObjectGift.has("coins")) {
                    giftInfo.setCoins(jsonObjectGift.getInt("coins"));
                }

                if (jsonObjectGift.has("giftDesc")) {
                    giftInfo.setGiftDesc(jsonObjectGift.getString("giftDesc"));
                }

                if (jsonObjectGift.has("amount")) {
                    giftInfo.setAmount(jsonObjectGift.getInt("amount"));
                }

                if (jsonObjectGift.has("giftName")) {
                    giftInfo.setGiftName(jsonObjectGift.getString("giftName"));
                }

                if (jsonObjectGift.has("giftType")) {
                    giftInfo.setGiftType(jsonObjectGift.getString("giftType"));
                }

                if (jsonObjectGift.has("giftId")) {
                    giftInfo.setGiftId(jsonObjectGift.getInt("giftId"));
                }

                if (jsonObjectGift.has("spicUrl")) {
                    giftInfo.setSpicUrl(jsonObjectGift.getString("spicUrl"));
                }

                if (jsonObjectGift.has("price")) {
                    // price is read with getInt, so a fractional JSON number reaches the float
                    // field as a whole number.
                    giftInfo.setPrice(jsonObjectGift.getInt("price"));
                }

                if (jsonObjectGift.has("votes")) {
                    giftInfo.setVotes(jsonObjectGift.getInt("votes"));
                }

                if (jsonObjectGift.has("lpicUrl")) {
                    giftInfo.setLpicUrl(jsonObjectGift.getString("lpicUrl"));
                }

                if (jsonObjectGift.has("isGoods")) {
                    // isGoods, expTime and extProp use opt methods, which return a default instead
                    // of throwing. An expTime of JSON null comes back as the text "null", which
                    // isExp treats as not expired.
                    giftInfo.setIsGoods(jsonObjectGift.optInt("isGoods"));
                }

                if (jsonObjectGift.has("expTime")) {
                    giftInfo.setExpTime(jsonObjectGift.optString("expTime"));
                }

                // Handled last and the only source of ranking, valid and cat. sendUrl is never
                // read from the JSON.
                if (jsonObjectGift.has("extProp")) {
                    giftInfo.setExtPropFromJson(jsonObjectGift.optString("extProp"));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return giftInfo;
    }
}
