// Stand-in replacement of the topology viewer's keyword attribute set (outside code not served);
// a small working replacement that keeps the keywords added to it.
package com.syrerio.tv.reuse.gen;

import java.util.HashSet;
import java.util.Set;

public class Attributes {

    private final Set keywords = new HashSet();

    public void addKeywordAttribute(String keyword) {
        keywords.add(keyword);
    }

    public boolean isKeywordDefined(String keyword) {
        return keywords.contains(keyword);
    }
}
