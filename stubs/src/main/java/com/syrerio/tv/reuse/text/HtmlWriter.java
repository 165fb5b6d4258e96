// Stand-in replacement of the topology viewer's HTML text builder (outside code not served);
// a small working replacement that builds the HTML of tool tips.
package com.syrerio.tv.reuse.text;

public class HtmlWriter {

    private final StringBuffer html = new StringBuffer();

    public void startHTML() {
        html.append("<html>");
    }

    /** Appends text, escaping the characters HTML gives a meaning to. */
    public void print(String text) {
        if (text == null) {
            return;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': html.append("&lt;"); break;
                case '>': html.append("&gt;"); break;
                case '&': html.append("&amp;"); break;
                case '"': html.append("&quot;"); break;
                default: html.append(c);
            }
        }
    }

    /** Appends text as it is (it may hold HTML). */
    public void write(String text) {
        if (text != null) {
            html.append(text);
        }
    }

    /** Appends a line break and returns this writer, so that calls chain. */
    public HtmlWriter BR() {
        html.append("<br>");
        return this;
    }

    public void addNBSP(int count) {
        for (int i = 0; i < count; i++) {
            html.append("&nbsp;");
        }
    }

    public String toString() {
        return html.toString();
    }
}
