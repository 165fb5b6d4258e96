/*
 * Stand-in replacement of the installer host's product service (outside code not served); plain
 * stand-in: the product tree's bean properties. Requested as "productService".
 */
package com.installshield.product.service.product;

import com.installshield.wizard.service.ServiceException;

public interface ProductService
{
    Object getProductBeanProperty(String productURL, String beanId, String property) throws ServiceException;

    void setProductBeanProperty(String productURL, String beanId, String property, Object value) throws ServiceException;
}
