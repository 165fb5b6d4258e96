// Plain stand-in of the star tree renderer (outside code not served): the painter's client.
package com.inxight.st;

public interface SPClient {
}
