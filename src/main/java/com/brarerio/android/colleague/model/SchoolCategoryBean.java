/*
 * Holds a name, a code and a selected flag, starting as empty strings and false.
 */
package com.brarerio.android.colleague.model;

public class SchoolCategoryBean {
    String name = "";
    String code = "";
    boolean selected = false;
}
