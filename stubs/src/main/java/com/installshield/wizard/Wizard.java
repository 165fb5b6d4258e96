/*
 * Stand-in replacement of the installer host (outside code not served); plain stand-in: it holds the
 * wizard beans and product beans by id, hands out the services, resolves $W(id.property) and
 * $P(id.property), logs the beans' events and calls the beans in the order its caller gives.
 */
package com.installshield.wizard;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.service.ServiceException;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Wizard implements WizardBuilderSupport
{
    public static final String PRODUCT_URL = "/product.xml";
    private static final Pattern REF = Pattern.compile("\\$([WP])\\((\\w+)\\.(\\w+)\\)");

    private final Map<String, WizardBean> wizardBeans = new HashMap<>();
    private final Map<String, WizardBean> productBeans = new HashMap<>();
    private final Map<String, Object> services = new HashMap<>();
    private final Set<String> requiredServices = new HashSet<>();
    private final Set<WizardPanel> initialized = new HashSet<>();
    private final PrintStream log;
    private WizardUI ui = null;

    public Wizard(PrintStream log)
    {
        this.log = log;
    }

    public void putService(String name, Object service)
    {
        services.put(name, service);
    }

    public void putRequiredService(String name)
    {
        requiredServices.add(name);
    }

    public Object getService(String name) throws ServiceException
    {
        Object service = services.get(name);
        if (service == null)
            throw new ServiceException(ServiceException.NOT_FOUND, "service not found: " + name);
        return service;
    }

    /** Registers a wizard bean under the id that $W(id.property) names, and builds it. */
    public void addWizardBean(String id, WizardBean bean)
    {
        bean.setWizard(this);
        bean.build(this);
        wizardBeans.put(id, bean);
    }

    /** Registers a product bean (a product action) under the id that $P(id.property) names. */
    public void addProductBean(String id, WizardBean bean)
    {
        bean.setWizard(this);
        bean.build(this);
        productBeans.put(id, bean);
    }

    public WizardBean getWizardBean(String id)
    {
        return wizardBeans.get(id);
    }

    public WizardBean getProductBean(String id)
    {
        return productBeans.get(id);
    }

    /** A console run has no user interface (null); a GUI host sets one before panels are shown. */
    public void setUserInterface(WizardUI ui)
    {
        this.ui = ui;
    }

    public void execute(String id)
    {
        wizardBeans.get(id).execute(new WizardBeanEvent(this, ui));
    }

    /** Shows a panel: initialize once, then createUI when there is a user interface. */
    public void show(String id)
    {
        WizardPanel panel = (WizardPanel)wizardBeans.get(id);
        WizardBeanEvent event = new WizardBeanEvent(this, ui);
        if (initialized.add(panel))
            panel.initialize();
        if (ui != null)
            panel.createUI(event);
        panel.queryEnter(event);
    }

    /** The user pressed Next on a panel: true if the panel lets the wizard go on. */
    public boolean next(String id)
    {
        return ((WizardPanel)wizardBeans.get(id)).queryExit(new WizardBeanEvent(this, ui));
    }

    /** Replaces each $W(id.property) and $P(id.property) by the bean's property; unknown or null gives "". */
    public String resolveString(String text)
    {
        if (text == null)
            return "";
        Matcher m = REF.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find())
        {
            Object value;
            if (m.group(1).equals("W"))
                value = property(wizardBeans.get(m.group(2)), m.group(3));
            else if (productBeans.containsKey(m.group(2)))
                value = property(productBeans.get(m.group(2)), m.group(3));
            else
                value = productTreeProperty(m.group(2), m.group(3));
            m.appendReplacement(out, Matcher.quoteReplacement(value == null ? "" : value.toString()));
        }
        m.appendTail(out);
        return out.toString();
    }

    public void logEvent(Object source, String type, Object msg)
    {
        String name = source == null ? "" : source.getClass().getSimpleName();
        log.println(type + " " + name + ": " + msg);
    }

    private Object productTreeProperty(String beanId, String prop)
    {
        try
        {
            return ((ProductService)getService("productService")).getProductBeanProperty(PRODUCT_URL, beanId, prop);
        }
        catch (ServiceException e)
        {
            return null;
        }
    }

    private static Object property(Object bean, String prop)
    {
        if (bean == null)
            return null;
        String cap = Character.toUpperCase(prop.charAt(0)) + prop.substring(1);
        for (String prefix : new String[] {"get", "is"})
        {
            try
            {
                Method getter = bean.getClass().getMethod(prefix + cap);
                return getter.invoke(bean);
            }
            catch (NoSuchMethodException e)
            {
                // try the next prefix
            }
            catch (ReflectiveOperationException e)
            {
                return null;
            }
        }
        return null;
    }
}
