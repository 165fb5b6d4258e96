/*
 * Checked exception that carries only an optional message, used by the handler.
 */
package com.syrerio.tbsm.commonlistener;

public class ASIException extends java.lang.Exception {
   public ASIException() {
      super();
   }

   public ASIException(String message) {
      super(message);
   }
}
