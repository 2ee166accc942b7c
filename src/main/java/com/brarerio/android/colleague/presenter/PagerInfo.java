/*
 * Holds the paging figures from a response; these defaults apply until parsePager fills the
 * fields.
 */
package com.brarerio.android.colleague.presenter;

public class PagerInfo {
    public int totalPages = 99;
    public int currentPage = 1;
    public int pageSize = 0;
    public int startRow = 0;
    public int totalRows = 0;
}
