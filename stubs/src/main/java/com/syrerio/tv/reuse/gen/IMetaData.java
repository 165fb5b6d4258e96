// Plain stand-in of the topology viewer's meta data constant interface (outside code not served);
// the console reads none of its constants.
package com.syrerio.tv.reuse.gen;

public interface IMetaData {
}
