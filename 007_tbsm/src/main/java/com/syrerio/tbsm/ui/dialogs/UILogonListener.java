/*
 * Callbacks for three logon events: ready, canceled, or completed with credentials.
 */
package com.syrerio.tbsm.ui.dialogs;

import com.syrerio.tbsm.common.TMCredentials;

public interface UILogonListener {
    public void logonReady();
    
    public void logonCanceled();
    
    public void logonCompleted(TMCredentials credentials);
    
}
