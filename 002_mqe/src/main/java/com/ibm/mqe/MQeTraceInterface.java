/*
 * Contract for a trace handler: it is activated and closed, holds message text by numeric code
 * from bundles or single lines, and formats trace messages.
 */
package com.ibm.mqe;

public interface MQeTraceInterface
{
    public void activate(String id, String commandOptions) ;

    public void addMessageBundle(String messageBundle) throws Exception;

    public void addMessage(int code, String text) throws Exception;


    public void addMessage(String line) throws Exception;

    public void close();

    public String getMessage(int messageCode);
    
    public String traceMessage(String text, int lineNumber, Object parms);
}
