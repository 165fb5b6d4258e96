// Plain stand-in of the topology viewer's release interface (outside code not served).
package com.syrerio.tv.api;

public interface ITvDoneWithInstance {

    void doneWithInstance();
}
