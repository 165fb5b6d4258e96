/*
 * Checked exception type with no fields; it carries only an optional message.
 */
package com.syrerio.tbsm.commonlistener;

public class ASIExUnregisteredSID extends java.lang.Exception {
   public ASIExUnregisteredSID() {
      super();
   }

   public ASIExUnregisteredSID(String message) {
      super(message);
   }
}
