// Plain stand-in of the topology viewer's application property constants (outside code not
// served); the console reads none of its constants.
package com.syrerio.tv.api;

public interface ITvAppPropertyFields {
}
