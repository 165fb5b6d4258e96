// Plain stand-in of the hyperbolic tree renderer (outside code not served): the exception the
// tree's constructor throws for any licence key it is given.
package com.inxight.ht;

public class HTLicenseException extends Exception {

    public HTLicenseException(String message) {
        super(message);
    }
}
