// Stand-in replacement of the topology viewer's plug-in reference (outside code not served);
// a small working replacement: it names a plug-in class and its parameters and creates it.
package com.syrerio.tv.reuse.gen;

public class XCodePlugin {

    private final String className;
    private final String parameters;

    public XCodePlugin(String className, String parameters) {
        this.className = className;
        this.parameters = parameters;
    }

    public String getClassName() {
        return className;
    }

    public String getParameters() {
        return parameters;
    }

    /** A new instance of the named plug-in class. */
    public Object createInstance() throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
