/*
 * Stand-in replacement of the logging library com.ibm.logging.mgr (outside code not served): makes
 * the loggers, handlers, filters and formatters that a data store configures, once each, and hands
 * out the same object on every request. A data store holds lines "<name>.<property>=<value>":
 *   objectType      messageLogger, traceLogger, handler, filter or formatter
 *   className       the class to make (loggers default to MessageLogger and TraceLogger)
 *   group           the group that holds the configuration (else the root group)
 *   handlerNames, filterNames, formatterNames   objects to attach, by name, blank or comma separated
 *   mask            a filter's mask, numbers (0x hex or decimal) joined by "|"
 *   anything else   handed to the object's setter set<Property>(String, int, long or boolean), if any.
 */
package com.ibm.logging.mgr;

import com.ibm.logging.IFilter;
import com.ibm.logging.IFormatter;
import com.ibm.logging.IHandler;
import com.ibm.logging.ILogger;
import com.ibm.logging.ILoggerCfg;
import com.ibm.logging.Gate;
import com.ibm.logging.LogObject;
import com.ibm.logging.MaskFilter;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

public class LogManager {

	private static final Map managers = new IdentityHashMap();

	private final BaseGroup baseGroup = new BaseGroup();

	private LogManager(DataStore store) {
		Map byName = new TreeMap();
		for (Enumeration e = store.properties.propertyNames(); e.hasMoreElements();) {
			String key = (String) e.nextElement();
			int dot = key.indexOf('.');
			if (dot > 0) {
				String name = key.substring(0, dot);
				Config config = (Config) byName.get(name);
				if (config == null) {
					byName.put(name, config = new Config(name));
				}
				config.setProperty(key.substring(dot + 1), store.properties.getProperty(key));
			}
		}
		for (Iterator it = byName.values().iterator(); it.hasNext();) {
			Config config = (Config) it.next();
			String group = config.getProperty("group");
			(group == null ? baseGroup : baseGroup.group(group)).add(config);
		}
	}

	/** The one manager of this data store. */
	public static synchronized LogManager getManager(IDataStore store) {
		LogManager manager = (LogManager) managers.get(store);
		if (manager == null) {
			manager = new LogManager(store instanceof DataStore ? (DataStore) store : new DataStore());
			managers.put(store, manager);
		}
		return manager;
	}

	public BaseGroup getBaseGroup() {
		return baseGroup;
	}

	/** The configured message logger of this name, or a new one without handlers. */
	public ILogger getMessageLogger(String name) {
		return logger(name, "messageLogger");
	}

	/** The configured trace logger of this name, or a new one without handlers. */
	public ILogger getTraceLogger(String name) {
		return logger(name, "traceLogger");
	}

	/** The object of this name, made on the first request; null when none is configured or made. */
	public synchronized IManageable getObject(String name) {
		Config config = find(name);
		if (config == null) {
			return null;
		}
		if (config.getObject() == null) {
			make(config);
		}
		if (config.getObject() != null) {
			config.use();
		}
		return (IManageable) config.getObject();
	}

	private synchronized ILogger logger(String name, String type) {
		if (find(name) == null) {
			Config config = new Config(name);
			config.setProperty("objectType", type);
			baseGroup.add(config);
		}
		IManageable logger = getObject(name);
		return logger instanceof ILogger ? (ILogger) logger : null;
	}

	private Config find(String name) {
		Config config = baseGroup.getConfig(name);
		for (Enumeration e = baseGroup.getGroups(); config == null && e.hasMoreElements();) {
			config = ((Group) e.nextElement()).getConfig(name);
		}
		return config;
	}

	private void make(Config config) {
		String type = config.getProperty("objectType");
		String className = config.getProperty("className");
		if (className == null) {
			className = "messageLogger".equals(type) ? "com.ibm.logging.MessageLogger"
			            : "traceLogger".equals(type) ? "com.ibm.logging.TraceLogger" : null;
		}
		Object object;
		try {
			object = Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			System.err.println("Unable to make log object " + config.getName() + " of class " + className + ": " + e);
			return;
		}
		if (object instanceof LogObject) {
			((LogObject) object).setName(config.getName());
			if (type != null) {
				((LogObject) object).setType(type);
			}
		}
		config.setObject(object);
		for (Enumeration e = config.getProperties().propertyNames(); e.hasMoreElements();) {
			String key = (String) e.nextElement();
			String value = config.getProperty(key);
			if (key.equals("handlerNames") || key.equals("filterNames") || key.equals("formatterNames")) {
				for (StringTokenizer st = new StringTokenizer(value, " ,\t"); st.hasMoreTokens();) {
					attach(object, key, getObject(st.nextToken()));
				}
			} else if (key.equals("mask")) {
				if (object instanceof MaskFilter) {
					((MaskFilter) object).setMaskValue(((MaskFilter) object).maskLongValue(value));
				}
			} else if (!key.equals("objectType") && !key.equals("className") && !key.equals("group")) {
				set(object, key, value);
			}
		}
	}

	private static void attach(Object object, String key, Object part) {
		if (key.equals("handlerNames") && object instanceof ILoggerCfg && part instanceof IHandler) {
			((ILoggerCfg) object).addHandler((IHandler) part);
		} else if (key.equals("filterNames") && object instanceof Gate && part instanceof IFilter) {
			((Gate) object).addFilter((IFilter) part);
		} else if (key.equals("formatterNames") && object instanceof IHandler && part instanceof IFormatter) {
			((IHandler) object).addFormatter((IFormatter) part);
		}
	}

	private static void set(Object object, String key, String value) {
		String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
		Method[] methods = object.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			Method m = methods[i];
			if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
				Class p = m.getParameterTypes()[0];
				try {
					if (p == String.class) {
						m.invoke(object, value);
					} else if (p == int.class) {
						m.invoke(object, Integer.valueOf(value.trim()));
					} else if (p == long.class) {
						m.invoke(object, Long.valueOf(value.trim()));
					} else if (p == boolean.class) {
						m.invoke(object, Boolean.valueOf(value.trim()));
					} else {
						continue;
					}
					return;
				} catch (Exception e) {
					System.err.println("Unable to set " + key + " of log object: " + e);
					return;
				}
			}
		}
	}
}
