/*
 * Converts between plain text and a small HTML form: escape turns spaces into &#160; and newlines
 * into <br/>, and unescape reverses both; "a b\nc" becomes "a&#160;b<br/>c".
 */
package com.brarerio.android.colleague.util;

public class HtmlEscaper {
    public String unescape(String content) {
        String result = content;
        // A null input is returned as null.
        if (result == null) {
            return null;
        }
        if (result.contains("&#160;")) {
            result = result.replace("&#160;", " ");
        }
        if (result.contains("<br/>")) {
            result = result.replace("<br/>", "\n");
        }
        return result;
    }

    public String escape(String message) {
        String result = message;
        if (result.contains(" ")) {
            result = result.replace(" ", "&#160;");
        }
        if (result.contains("\n")) {
            result = result.replace("\n", "<br/>");
        }
        return result;
    }

}
