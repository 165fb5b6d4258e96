package com.syrerio.tbsm.common;

/**
 * Status changes for this client are conveyed through this remote event.
 * Use getStatus() to determine the status change and take corrective
 * action in the client if necessary.
 */
public class TMNotificationStatusChanged extends TMNotificationEvent
{

    // Attributes
    static final long serialVersionUID = 7876365350934463026L;
    private int fStatus;
    private int fPreviousStatus;
    private int fLastProcessed;
    private int fLastServerProcessed;

    /**
     * Every status event uses type NE_Failed whatever the status. Its empty fields and unset event
     * number (-1) leave the client's last event number unchanged.
     */
    public TMNotificationStatusChanged( int status, int previousStatus,
                                        int lastProcessed, int lastServerProcessed ) {
	// call the ancestors constructor
	super( NE_Failed, "", "Notification status" );

	fStatus = status;
        fPreviousStatus = previousStatus;
        fLastProcessed = lastProcessed;
        // This is the server's number, or -1 when the server was not asked on that pass.
        fLastServerProcessed = lastServerProcessed;
    }


    public int getLastProcessed()        { return fLastProcessed;  }


    public int getLastServerProcessed()        { return fLastServerProcessed;  }


    public int getPreviousStatus()        { return fPreviousStatus;  }


    public int getStatus()        { return fStatus;  }

}
