package com.syrerio.tbsm.ui.wam;

import com.syrerio.tbsm.ui.external.IPsUIContext;

/**
 * Interface to be implemented by an object registered as a ContextListener.
 */
interface IPsUIContextListener
{
  /**
   * Called with the context of a UI that has been closed.
   */
  void uiClosed(IPsUIContext ctx);
}
