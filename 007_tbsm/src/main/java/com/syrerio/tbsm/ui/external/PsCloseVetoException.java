package com.syrerio.tbsm.ui.external;

/**
 * This exception is thrown whenever a "close" request for a workarea is
 * denied.
 * 
 *  
 */
public class PsCloseVetoException extends Exception {
}
