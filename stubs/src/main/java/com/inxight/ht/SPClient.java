// Plain stand-in of the hyperbolic tree renderer (outside code not served): the painter's client;
// it is also a client of the star tree painter.
package com.inxight.ht;

public interface SPClient extends com.inxight.st.SPClient {
}
