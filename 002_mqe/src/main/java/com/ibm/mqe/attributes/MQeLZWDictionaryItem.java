/*
 * Node of the LZW dictionary, pairing a code and its last symbol with links to related entries.
 */
package com.ibm.mqe.attributes;

class MQeLZWDictionaryItem {

    public int suffix;
    public int code;
    /**
     * Compression links to the first longer string from here, while decompression points it at the
     * prefix entry instead.
     */
    public MQeLZWDictionaryItem firstChild;
  public MQeLZWDictionaryItem nextSibling;

    public MQeLZWDictionaryItem() {
        firstChild = null;
        nextSibling  = null;
    }

    public MQeLZWDictionaryItem(int c, int s) {
        code = c;
        suffix = s;
    }
}
