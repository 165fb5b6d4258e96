package com.syrerio.tbsm.ui.topology;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tv.reuse.ras.IServiceability;

/**
 * Trace services adapter for Topology.
 */
public class UITopologyServiceability implements IServiceability, TMConstants
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5724-C51\n(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\n" +
                                          "US Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
  private static final String CLASS_NAME = UITopologyServiceability.class.getName();

  /**
   * Single shared instance, created on the first call to getServiceability.
   */
  private static UITopologyServiceability serviceability_ = null;

  private UITopologyServiceability() {};

  /** Gets the instance of the Serviceability implementation */
  public static UITopologyServiceability getServiceability()
  {
    if (serviceability_ == null) serviceability_ = new UITopologyServiceability();
    return serviceability_;
  }

  /** Determines the TBSM logging level corresponding to the TV ("circa core") logging level */
  private final long loggingLevel(IServiceability.Context context)
  {
    // Types 2 and 3 get their own trace levels. Every other type falls back to level 4.
    switch (context.ivType)
    {
      case 2:
        return 263168L;
      case 3:
        return 1049600L;
      default:
        return 4L;
    }
  }

  /** Determines from the IGate if serviceability is active */
  public boolean isServiceabilityActive()
  {
    // Reports whether the Trace logger is logging at all, regardless of level.
    return ((IGate)Loggers.Trace).isLogging();
  }

  /** Adapts text entry to the method using no parameters */
  public void text(IServiceability.Context context, String var)
  {
    // Loggability is checked at the mapped level before the call, so disabled levels cost only the
    // check.
    long level = loggingLevel(context);
    if (TMIsLoggable.isLoggable(Loggers.Trace, level))
      Loggers.Trace.text(level, context.ivClass, context.ivMethod, var);
  }

  /** Adapts text entry to the method using one parameter */
  public void text(IServiceability.Context context, String var, Object p1)
  {
    long level = loggingLevel(context);
    if (TMIsLoggable.isLoggable(Loggers.Trace, level))
      Loggers.Trace.text(level, context.ivClass, context.ivMethod, var, p1);
  }

  /** Adapts text entry to the method using two parameters */
  public void text(IServiceability.Context context, String var, Object p1, Object p2)
  {
    long level = loggingLevel(context);
    if (TMIsLoggable.isLoggable(Loggers.Trace, level))
      Loggers.Trace.text(level, context.ivClass, context.ivMethod, var, p1, p2);
  }

  /** Adapts text entry to the method using object array  */
  public void text(IServiceability.Context context, String var, Object[] parms)
  {
    long level = loggingLevel(context);
    if (TMIsLoggable.isLoggable(Loggers.Trace, level))
      Loggers.Trace.text(level, context.ivClass, context.ivMethod, var, parms);
  }

  /** Adapts entry entry to the method */
  public void entry(IServiceability.Context context)
  {
    // Entries always use level 128 whatever the context type. Exits use 256 and exceptions use
    // 512.
    long level = 128L;
    if (TMIsLoggable.isLoggable(Loggers.Trace, level))
      Loggers.Trace.entry(level, context.ivClass, context.ivMethod);
  }

  /** Adapts entry entry to the method */
  public void entry(IServiceability.Context context, Object parm)
  {
    long level = 128L;
    if (TMIsLoggable.isLoggable(Loggers.Trace, level))
    Loggers.Trace.entry(level, context.ivClass, context.ivMethod, parm);
  }

  /** Adapts entry entry to the method */
  public void entry(IServiceability.Context context, Object parm1, Object parm2)
  {
    long level = 128L;
    if (TMIsLoggable.isLoggable(Loggers.Trace, level))
    Loggers.Trace.entry(level, context.ivClass, context.ivMethod, parm1, parm2);
  }

  /** Adapts entry entry to the method */
  public void entry(IServiceability.Context context, Object[] parms)
  {
    long level = 128L;
    if (TMIsLoggable.isLoggable(Loggers.Trace, level))
    Loggers.Trace.entry(level, context.ivClass, context.ivMethod, parms);
  }

  /** Adapts exit entry to the method */
  public void exit(IServiceability.Context context)
  {
    long level = 256L;
    if (TMIsLoggable.isLoggable(Loggers.Trace, level))
    Loggers.Trace.exit(level, context.ivClass, context.ivMethod);
  }

  /** Adapts exit entry to the method */
  public void exit(IServiceability.Context context, boolean arg)
  {
    long level = 256L;
    if (TMIsLoggable.isLoggable(Loggers.Trace, level))
    Loggers.Trace.exit(level, context.ivClass, context.ivMethod, arg);
  }

  /** Adapts exit entry to the method */
  public void exit(IServiceability.Context context, double arg)
  {
    long level = 256L;
    if (TMIsLoggable.isLoggable(Loggers.Trace, level))
    Loggers.Trace.exit(level, context.ivClass, context.ivMethod, arg);
  }

  /** Adapts exit entry to the method */
  public void exit(IServiceability.Context context, long arg)
  {
    long level = 256L;
    if (TMIsLoggable.isLoggable(Loggers.Trace, level))
    Loggers.Trace.exit(level, context.ivClass, context.ivMethod, arg);
  }

  /** Adapts exit entry to the method */
  public void exit(IServiceability.Context context, Object result)
  {
    long level = 256L;
    if (TMIsLoggable.isLoggable(Loggers.Trace, level))
    Loggers.Trace.exit(level, context.ivClass, context.ivMethod, result);
  }

  /** Adapts exception entry to the method */
  public void exception(IServiceability.Context context, Throwable t)
  {
    long level = 512L;
    if (TMIsLoggable.isLoggable(Loggers.Trace, level))
    Loggers.Trace.exception(level, context.ivClass, context.ivMethod, t);
  }

  /**
   * Adapts stack trace entry to the method
   */
  public void stackTrace(IServiceability.Context context)
  {
    // Stack traces use the same context-based level as text entries.
    long level = loggingLevel(context);
    if (TMIsLoggable.isLoggable(Loggers.Trace, level))
    Loggers.Trace.stackTrace(level, context.ivClass, context.ivMethod);
  }


}
