/*
 * Holds two process-wide code strings in static fields, starting as "00" and "02". The setters and
 * getters are static, so the object from getInstance carries no state of its own and every caller
 * sees the same values.
 */
package com.brarerio.android.colleague.data;

public class ConfigHolder {
    private static ConfigHolder instance;

    private static String firstCode = "00";
    private static String secondCode = "02";

    public static ConfigHolder getInstance() {
        if (instance == null) {
            instance = new ConfigHolder();
        }
        return instance;
    }

    public static void setFirstCode(String firstCode) {
        ConfigHolder.firstCode = firstCode;
    }

    public static String getFirstCode() {
        return firstCode;
    }

    public static void setSecondCode(String secondCode) {
        ConfigHolder.secondCode = secondCode;
    }

    public static String getSecondCode() {
        return secondCode;
    }

}
