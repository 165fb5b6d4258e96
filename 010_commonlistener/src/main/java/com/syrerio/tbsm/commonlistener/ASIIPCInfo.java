package com.syrerio.tbsm.commonlistener;

/**
 * <code>ASIIPCInfo</code> This class allows inter-thread communication via one object.
 */
class ASIIPCInfo {
   private boolean                  terminateRequested = false;
   private boolean                  startProcessNextTransactionJob = false;
   private boolean                  terminationComplete = false;
   /**
    * Must be set through setJDBCMsdbThread before setTerminateRequested or
    * setStartProcessNextTransactionJob(true) is called, since both interrupt this thread.
    */
   private Thread                   jdbcMsdbThread = null;
   /**
    * ASIJDBCHandlerMsdb.run adds 1 when it starts and subtracts 1 when it exits, so 0 means no
    * handler thread is running.
    */
   private int                      threadCount;

   ASIIPCInfo() {
      threadCount = 0;
   }

   /**
    * <code>isTerminateRequested</code> returns the value of <code>terminateRequested</code>
    * SYNCHRONIZED
    *
    * @return  current value
    */
   public final synchronized boolean isTerminateRequested() {
      return(terminateRequested);
   }

   public final synchronized boolean isStartProcessNextTransactionJob() {
      return(startProcessNextTransactionJob);
   }

   /**
    * <code>isTerminationComplete</code> returns the value of <code>TerminationComplete</code>
    * NOT SYNCHRONIZED
    *
    * @return  current value
    */
   public final boolean isTerminationComplete() {
      return(terminationComplete);
   }

   /**
    * <code>getJDBCMsdbThread</code> returns the value of <code>jdbcMsdbThread</code>
    *
    * @return current value of <code>jdbcMsdbThread</code>
    */
   public final Thread getJDBCMsdbThread() {
      return(jdbcMsdbThread);
   }

   /**
    * <code>setTerminateRequested</code> sets <code>terminateRequested</code> to <code>true</code>
    * and interrupts the MSDB thread.
    * SYNCHRONIZED
    *
    */
   public final synchronized void setTerminateRequested() throws
                                                                 SecurityException {
      // The flag is set before the interrupt, so the woken thread sees it when it checks.
      terminateRequested = true;

      try {
            jdbcMsdbThread.interrupt();
      } catch(SecurityException excp) {
         // Rethrown so the caller can log it. The flag stays true even when the interrupt is
         // refused.
         throw(excp);
      }
   }

   /**
    * <code>setStartProcessNextTransactionJob</code> sets <code>startProcessNextTransactionJob</code>;
    * when it changes to <code>true</code> the MSDB thread is interrupted.
    * SYNCHRONIZED
    *
    */
   public final synchronized void setStartProcessNextTransactionJob(boolean x) {

      // Only a change from false to true interrupts the thread. Setting true while it is already
      // true does nothing, so repeated requests collapse into one run.
      if(startProcessNextTransactionJob != x)
      {
         startProcessNextTransactionJob = x;

         if (x == true)
         {
            try {
                     jdbcMsdbThread.interrupt();
            } catch(SecurityException excp) {
                     System.out.println("SecurityException: " + excp.getMessage());
            }
         }
      }
   }

   /**
    * <code>setTerminationComplete</code> sets <code>terminationComplete</code> to <code>true</code>
    * NOT SYNCHRONIZED
    *
    */
   public final void setTerminationComplete() {
      terminationComplete = true;
   }

   /**
    * <code>setJDBCMsdbThread</code> sets <code>jdbcMsdbThread</code>
    * NOT SYNCHRONIZED
    *
    * @param   x       new value
    */
   public final void setJDBCMsdbThread(Thread x) {
      jdbcMsdbThread = x;
   }

   /**
    * <code>updateThreadCount</code> adds <code>x</code> to the thread count.
    * This method is synchronized.
    *
    * @param   x       amount to add to <code>threadCount</code>
    */
   public final synchronized void updateThreadCount(int x) {
      threadCount += x;
   }

   /**
    * <code>getThreadCount</code>
    *
    * @return  current thread count
    */
   public final synchronized int getThreadCount() {
      return(threadCount);
   }
}
