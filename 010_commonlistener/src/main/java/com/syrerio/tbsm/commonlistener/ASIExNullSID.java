/*
 * Checked exception type with no state beyond an optional message.
 */
package com.syrerio.tbsm.commonlistener;

public class ASIExNullSID extends java.lang.Exception {

   public ASIExNullSID() {
      super();
   }

   public ASIExNullSID(String message) {
      super(message);
   }
}
