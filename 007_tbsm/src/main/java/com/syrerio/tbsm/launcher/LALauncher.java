package com.syrerio.tbsm.launcher;

/**
 * Interface for launchers
 */
public interface LALauncher {
    /**
     * Method to launch the application.
     * @param context The context.
     * @return The returned status code
     * @throws LALaunchException If the launch fails.
     */
    int launch(LAContext context) throws LALaunchException;
}
