// Stand-in replacement of the topology viewer's value parser (outside code not served);
// a small working replacement that parses the text forms of XPoint ("x=1;y=2") and PointList
// ("[x=1;y=2, x=3;y=4]").
package com.syrerio.tv.reuse.gen;

import java.util.StringTokenizer;

public final class DataFactory {

    private DataFactory() {
    }

    public static XPoint makePoint(String text) {
        int x = 0;
        int y = 0;
        StringTokenizer parts = new StringTokenizer(text, ";");
        while (parts.hasMoreTokens()) {
            String part = parts.nextToken().trim();
            int eq = part.indexOf('=');
            if (eq < 0) {
                throw new IllegalArgumentException("Not a point: " + text);
            }
            String name = part.substring(0, eq).trim();
            int value = (int) Math.round(Double.parseDouble(part.substring(eq + 1).trim()));
            if (name.equals("x")) {
                x = value;
            } else if (name.equals("y")) {
                y = value;
            } else {
                throw new IllegalArgumentException("Not a point: " + text);
            }
        }
        return new XPoint(x, y);
    }

    public static PointList makePointList(String text) {
        PointList list = new PointList();
        String body = text.trim();
        if (body.startsWith("[") && body.endsWith("]")) {
            body = body.substring(1, body.length() - 1);
        }
        StringTokenizer points = new StringTokenizer(body, ",");
        while (points.hasMoreTokens()) {
            String point = points.nextToken().trim();
            if (point.length() > 0) {
                list.add(makePoint(point));
            }
        }
        return list;
    }
}
