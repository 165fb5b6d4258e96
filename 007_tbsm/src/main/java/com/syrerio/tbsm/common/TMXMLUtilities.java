/*
 * Writes and reads the XML layout TMWorkspace uses: single text elements, a properties block of
 * property elements each holding a name and a value, a users block of user elements, and a views
 * block whose view elements TMViewProperties fills and reads. Each writer adds nothing for null or
 * empty input. Each reader takes the first descendant with the wanted tag and accepts it only when
 * its parent has the given element's tag name; otherwise it returns null or an empty collection.
 */
package com.syrerio.tbsm.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

class TMXMLUtilities {
  private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of IBM\n5724-C51\n" +
    "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  private static final String PROPERTIES_TAG = "properties";
  private static final String PROPERTY_TAG = "property";
  private static final String PROPERTY_NAME_TAG = "name";
  private static final String PROPERTY_VALUE_TAG = "value";
  private static final String USERS_TAG = "users";
  private static final String USER_TAG = "user";
  private static final String VIEWS_TAG = "views";
  private static final String VIEW_TAG = "view";



  public static void appendProperties(Node node, Properties properties) {
    Document document = node.getOwnerDocument();

    // No properties element is written for a null or empty set, and getProperties then returns an
    // empty Properties.
    if((properties != null) && (properties.size() > 0)) {
      Node propertiesNode = document.createElement(PROPERTIES_TAG);

      // propertyNames also lists names from any default Properties, and getProperty reads through
      // to those defaults, so they are written as ordinary entries.
      Enumeration propertyNames = properties.propertyNames();

      while(propertyNames.hasMoreElements() == true) {
        String propertyName = (String)propertyNames.nextElement();

        if(properties.getProperty(propertyName) != null) {
          Element propertyNode = document.createElement(PROPERTY_TAG);
          TMXMLUtilities.appendTextElement(propertyNode, PROPERTY_NAME_TAG, propertyName);
          TMXMLUtilities.appendTextElement(propertyNode, PROPERTY_VALUE_TAG, properties.getProperty(propertyName));

          propertiesNode.appendChild(propertyNode);
        }
      }

      node.appendChild(propertiesNode);
    }
  }



  public static void appendTextElement(Node node, String elementTagName, String elementValue) {
    Document document = node.getOwnerDocument();

    // A null or empty value writes no element at all, so getElementText later returns null for it.
    if((elementValue != null) && (elementValue.length() > 0)) {
      Node elementNode = document.createElement(elementTagName);
      Text textNode = document.createTextNode(elementValue);

      elementNode.appendChild(textNode);
      node.appendChild(elementNode);
    }
  }



  public static void appendUsers(Node node, Collection users) {
    Document document = node.getOwnerDocument();

    if((users != null) && (users.size() > 0)) {
      Element usersElement = document.createElement(USERS_TAG);

      Iterator userIterator = users.iterator();

      while(userIterator.hasNext() == true) {
        String userid = (String)userIterator.next();
        TMXMLUtilities.appendTextElement(usersElement, USER_TAG, userid);
      }

      node.appendChild(usersElement);
    }
  }



  public static void appendViews(Node node, Collection views) {
    Document document = node.getOwnerDocument();

    if((views != null) && (views.size() > 0)) {
      Element viewsElement = document.createElement(VIEWS_TAG);

      Iterator viewIterator = views.iterator();

      while(viewIterator.hasNext() == true) {
        TMViewProperties view = (TMViewProperties)viewIterator.next();
        Element viewElement = document.createElement(VIEW_TAG);
        // Each view fills its own view element, and getViews later passes that same element to
        // restore.
        view.save(viewElement);
        viewsElement.appendChild(viewElement);
      }

      node.appendChild(viewsElement);
    }
  }



  public static String getElementText(Element element, String tagName) {
    String elementText = null;

    // Searches all descendants in document order, not just children. For a workspace element the
    // first "name" is the workspace's own, because save writes it before the properties block,
    // whose property elements also hold name. If it were missing, the first match would sit under
    // property, and the parent check below would give null.
    NodeList nodeList = element.getElementsByTagName(tagName);

    if(nodeList.getLength() > 0) {
      Node elementNode = nodeList.item(0);

      String parentElementName = element.getTagName();
      String parentNodeName = elementNode.getParentNode().getNodeName();

      // Compares tag names, not node identity, so a nested element that shares the given element's
      // tag also passes.
      if(parentElementName.equals(parentNodeName) == true) {
        Node textNode = elementNode.getFirstChild();

        // The element must have a child node, or getFirstChild gives null. appendTextElement never
        // writes an element without text, so documents it produced always have one.
        elementText = textNode.getNodeValue();
      }
    }

    return elementText;
  }



  public static Properties getProperties(Element element) {
    Properties properties = new Properties();

    NodeList propertiesNodes = element.getElementsByTagName(PROPERTIES_TAG);

    if(propertiesNodes.getLength() > 0) {
      Element propertiesElement = (Element)propertiesNodes.item(0);

      String parentElementName = element.getTagName();
      String parentNodeName = propertiesElement.getParentNode().getNodeName();

      if(parentElementName.equals(parentNodeName) == true) {
        NodeList propertyNodes = propertiesElement.getElementsByTagName(PROPERTY_TAG);

        for(int index = 0; index < propertyNodes.getLength(); index++) {
          Element propertyNode = (Element)propertyNodes.item(index);
          String propertyName = TMXMLUtilities.getElementText(propertyNode, PROPERTY_NAME_TAG);
          String propertyValue = TMXMLUtilities.getElementText(propertyNode, PROPERTY_VALUE_TAG);

          // A property that lacks either a name or a value is dropped.
          if((propertyName != null) && (propertyValue != null)) {
            properties.setProperty(propertyName, propertyValue);
          }
        }
      }
    }

    return properties;
  }



  public static Collection getUsers(Element element) {
    Collection users = new ArrayList();

    NodeList usersNodes = element.getElementsByTagName(USERS_TAG);

    if(usersNodes.getLength() > 0) {
      Element usersElement = (Element)usersNodes.item(0);

      String parentElementName = element.getTagName();
      String parentNodeName = usersElement.getParentNode().getNodeName();

      if(parentElementName.equals(parentNodeName) == true) {
        NodeList userNodes = usersElement.getElementsByTagName(USER_TAG);

        for(int index = 0; index < userNodes.getLength(); index++) {
          Element userElement = (Element)userNodes.item(index);
          Node userNode = userElement.getFirstChild();
          // Adds the first child's value for each user, keeping document order.
          users.add(userNode.getNodeValue());
        }
      }
    }

    return users;
  }



  public static LinkedList getViews(Element element) {
    LinkedList views = new LinkedList();

    NodeList viewsNodes = element.getElementsByTagName(VIEWS_TAG);

    if(viewsNodes.getLength() > 0) {
      Element viewsElement = (Element)viewsNodes.item(0);

      String parentElementName = element.getTagName();
      String parentNodeName = viewsElement.getParentNode().getNodeName();

      if(parentElementName.equals(parentNodeName) == true) {
        NodeList viewNodes = viewsElement.getElementsByTagName(VIEW_TAG);

        for(int index = 0; index < viewNodes.getLength(); index++) {
          Element viewElement = (Element)viewNodes.item(index);

          // Each view element becomes a new TMViewProperties filled by restore, kept in document
          // order.
          TMViewProperties view = new TMViewProperties();
          view.restore(viewElement);
          views.add(view);
        }
      }
    }

    return views;
  }
}
