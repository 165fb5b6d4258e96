// Plain stand-in of the topology viewer's trace sink interface (outside code not served); the
// console implements it (UITopologyServiceability). The stand-in viewer writes no trace, so only
// the trace context is declared.
package com.syrerio.tv.reuse.ras;

public interface IServiceability {

    /** Where a trace call comes from. */
    public static class Context {

        public String ivClass;
        public String ivMethod;
        public int ivType;

        public Context(String className, String method, int type) {
            ivClass = className;
            ivMethod = method;
            ivType = type;
        }
    }
}
