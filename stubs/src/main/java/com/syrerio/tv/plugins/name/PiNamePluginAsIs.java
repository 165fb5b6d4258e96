// Plain stand-in of the topology viewer's name plug-in base (outside code not served): it shows
// node names as they are; the application subclass edits them.
package com.syrerio.tv.plugins.name;

public class PiNamePluginAsIs {

    public PiNamePluginAsIs() {
    }

    public String editNodeName(String defaultName, PiNamePluginContext context) {
        return defaultName;
    }
}
