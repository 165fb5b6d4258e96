// Plain stand-in of the topology viewer's name search criteria (outside code not served): a
// pattern where '*' stands for any text, matched with or without case; with matching false the
// names that do not match are found.
package com.syrerio.tv.api.cmd;

public class TvNameFindCriteria {

    private final String pattern;
    private final boolean ignoreCase;
    private final boolean matching;

    public TvNameFindCriteria(String pattern, boolean ignoreCase, boolean matching) {
        this.pattern = pattern;
        this.ignoreCase = ignoreCase;
        this.matching = matching;
    }

    public boolean accepts(String name) {
        String text = name == null ? "" : name;
        String wanted = pattern;
        if (ignoreCase) {
            text = text.toLowerCase();
            wanted = wanted.toLowerCase();
        }
        return matches(wanted, 0, text, 0) == matching;
    }

    private static boolean matches(String p, int pi, String t, int ti) {
        if (pi == p.length()) {
            return ti == t.length();
        }
        if (p.charAt(pi) == '*') {
            for (int k = ti; k <= t.length(); k++) {
                if (matches(p, pi + 1, t, k)) {
                    return true;
                }
            }
            return false;
        }
        return ti < t.length() && p.charAt(pi) == t.charAt(ti) && matches(p, pi + 1, t, ti + 1);
    }
}
