/*
 * Stand-in replacement of the installer host's product service (outside code not served); plain
 * stand-in: holds the product beans' properties (such as bean13.installLocation, bean4.args) in memory.
 */
package com.installshield.product.service.product;

import com.installshield.wizard.service.ServiceException;

import java.util.HashMap;
import java.util.Map;

public class ProductServiceImpl implements ProductService
{
    private final Map<String, Object> properties = new HashMap<>();

    public Object getProductBeanProperty(String productURL, String beanId, String property) throws ServiceException
    {
        String key = productURL + "#" + beanId + "." + property;
        if (!properties.containsKey(key))
            throw new ServiceException(ServiceException.NOT_FOUND, "no product bean property " + beanId + "." + property);
        return properties.get(key);
    }

    public void setProductBeanProperty(String productURL, String beanId, String property, Object value) throws ServiceException
    {
        properties.put(productURL + "#" + beanId + "." + property, value);
    }
}
