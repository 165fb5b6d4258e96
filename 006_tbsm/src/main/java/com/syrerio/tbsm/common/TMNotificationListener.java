package com.syrerio.tbsm.common;

import java.util.EventListener;

/**
 * Interface that must be implemented to listen for notifications
 * from the server and must be registered with the TMNotificationClient
 * class to begin receiving notifications.
 */
public interface TMNotificationListener extends EventListener {

        /**
         * Invoked when a notification event occurs.
         */
        public void eventOccurred(TMNotificationEvent e);
}
