/*
 * Holds the properties of one view column as named values in the inherited TMGenericData name map,
 * converts them to and from a TMViewColumnInfo XML element, and reads them through typed getters.
 * readFrom builds an instance from an element and keeps only the properties whose value could be
 * read. appendTo writes the properties back in sorted name order, choosing the element type from
 * each value's class. The getters cast or test the stored values and fall back on defaults: the
 * SQL name falls back to the attribute name, which falls back to the column name.
 */
package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * TMViewColumnInfo is meta data about a single column in a view.
 */

public class TMViewColumnInfo extends TMGenericData implements Serializable, com.syrerio.tbsm.common.TMConstants, com.syrerio.tbsm.common.TMViewColumnFlags, com.syrerio.tbsm.common.TMViewColumnElements
{
   private static final String COPYRIGHT =
   "\n\nLicensed Materials - Property of Northwind\n5724-C51\n(C) Copyright by Northwind Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Corp.\n\n";

   /**
    * Resolved while the class initializes, with cachedClass still null at that point; a missing
    * class surfaces as NoClassDefFoundError.
    */
   private final static String CLASS_NAME =
      (TMViewColumnInfo.cachedClass == null ? (cachedClass = classForName("com.syrerio.tbsm.common.TMViewColumnInfo")) : TMViewColumnInfo.cachedClass).getName();

   static final long serialVersionUID = -1597000993471085156L;

   // read from xml
   public static TMViewColumnInfo readFrom(Element element)
   {
      // A wrongly tagged element gives null rather than an exception, so callers must check the
      // result.
      if (!TAG_TMViewColumnInfo.equals(element.getTagName())) {
         return null;
      }

      TMViewColumnInfo result = new TMViewColumnInfo();

      // set the name of the result to the name attribute
      result.addValue("Name", element.getAttribute(ATTRIBUTE_COLUMNNAME));

      // get all the property elements
      NodeList children = element.getElementsByTagName(TAG_PROPERTY);
      // getElementsByTagName matches every descendant, not only direct children, so property
      // elements nested at any depth are read too.
      int count = children.getLength();
      for (int i = 0; i < count; i++) {
         Element property = (Element)children.item(i);
         String name = property.getAttribute(ATTRIBUTE_PROPERTYNAME);
         // getAttribute returns "" when the attribute is absent, so a property without a Name is
         // skipped.
         if (name.length() > 0) {
            // name is not empty, search for the first child element holding a value
            Object value = null;
            // Stops at the first child element that yields a value; text nodes such as whitespace
            // are passed over by the node-type test. An unparseable Integer leaves value null, so
            // a following sibling is tried: <Integer>abc</Integer><String>x</String> gives "x".
            for (Node propElement = property.getFirstChild(); propElement != null && value == null; propElement = propElement.getNextSibling()) {
               // current child is an element
               if (propElement.getNodeType() == Node.ELEMENT_NODE) {
                  Element propertyValue = (Element)propElement;
                  if (TAG_STRING.equals(propertyValue.getTagName())) {
                     value = getText(propertyValue);
                  }
                  else if (TAG_INTEGER.equals(propertyValue.getTagName())) {
                     try {
                        // An empty Integer element gives "", which also throws
                        // NumberFormatException and is ignored.
                        value = new Integer(getText(propertyValue));
                     }
                     catch (NumberFormatException ignore) {
                     }
                  }
                  else if (TAG_BOOLEAN.equals(propertyValue.getTagName())) {
                     // Gives true only for "true" in any case and false for any other text, so a
                     // Boolean element always ends the search.
                     value = new Boolean(getText(propertyValue));
                  }
               }
            }  // end for each property's child
            // Properties with no usable value are left out, so their getters see null.
            if (value != null) {
               result.addValue(name, value);
            }
         }
      } // end for each property

      return result;
   }

   // text of the element's first child, or an empty string when the element is empty
   private static String getText(Element element)
   {
      // Only the first child's value is returned, so text split across several nodes is cut short.
      Node child = element.getFirstChild();
      return child != null ? child.getNodeValue() : "";
   }

   // write to xml
   public void appendTo(Node parent)
   {
      // A Document's getOwnerDocument is null, so parent must be a node inside a document, not the
      // Document itself.
      Document document = parent.getOwnerDocument();
      Element viewColumnInfo = document.createElement(TAG_TMViewColumnInfo);
      viewColumnInfo.setAttribute(ATTRIBUTE_COLUMNNAME, getName());

      // sort the names
      Set names = new TreeSet(getNames());
      for (Iterator itr = names.iterator(); itr.hasNext();) {
         // go through each property
         String name = String.valueOf(itr.next());
         Object value = getValue(name);
         // don't save the name, which is written as an attribute, or the merged flag
         if (!"Name".equals(name) && !"Merged".equals(name) && value != null) {
            Element property = document.createElement(TAG_PROPERTY);

            // set the property's name
            property.setAttribute(ATTRIBUTE_PROPERTYNAME, name);

            // define the element
            Element propertyValue = null;
            if (value instanceof java.lang.Integer) {
               propertyValue = document.createElement(TAG_INTEGER);
            }
            else if (value instanceof java.lang.Boolean) {
               propertyValue = document.createElement(TAG_BOOLEAN);
            }
            else {
               propertyValue = document.createElement(TAG_STRING);
            }
            propertyValue.appendChild(document.createTextNode(value.toString()));
            property.appendChild(propertyValue);

            viewColumnInfo.appendChild(property);
         }
      }

      parent.appendChild(viewColumnInfo);
   }

   public String getName()
   {
      return (String)getValue(P_NAME);
   }

   public String getBaseColumnInfoName()
   {
      return (String)getValue(P_BASECOLUMNINFONAME);
   }

   public String getAttributeName()
   {
      String attributeName = (String)getValue(P_ATTRIBUTENAME);
      if (attributeName == null) {
         attributeName = getName();
      }
      return attributeName;
   }

   /**
    * With only Name "CPU" set, getAttributeName and getSQLName both return "CPU".
    */
   public String getSQLName()
   {
      String sqlName = (String)getValue(P_SQLNAME);
      if (sqlName == null) {
         sqlName = getAttributeName();
      }
      return sqlName;
   }

   public String getAlternateBundleName()
   {
      return (String)getValue(P_ALTERNATEBUNDLENAME);
   }

   public String getViewColumnClass()
   {
      return (String)getValue(P_VIEWCOLUMNCLASS);
   }

   public String getFilterClass()
   {
      return (String)getValue(P_FILTERCLASS);
   }

   public String getTableEditorClass()
   {
      return (String)getValue(P_TABLEEDITORCLASS);
   }

   public String getTreeEditorClass()
   {
      return (String)getValue(P_TREEEDITORCLASS);
   }

   public String getTableRendererClass()
   {
      return (String)getValue(P_TABLERENDERERCLASS);
   }

   public String getTreeRendererClass()
   {
      return (String)getValue(P_TREERENDERERCLASS);
   }

   public String getComparatorClass()
   {
      return (String)getValue(P_COMPARATORCLASS);
   }

   public boolean isShowWidestCell()
   {
      // A String "true" counts as false; only a stored Boolean TRUE gives true.
      return Boolean.TRUE.equals(getValue(P_SHOWWIDESTCELL));
   }

   public boolean isRunningTotal()
   {
      return Boolean.TRUE.equals(getValue(P_RUNNINGTOTAL));
   }

   public int getPreferredWidth()
   {
      Object preferredWidth = getValue(P_PREFERREDWIDTH);
      if (preferredWidth instanceof Integer) {
         return ((Integer)preferredWidth).intValue();
      }
      // -1 when the width is absent or is not stored as an Integer.
      return -1;
   }

   public void addReference(String ref)
   {
      if (ref != null) {
         // Keeps the text after the last dot: "a.b.Foo" gives "Foo"; with no dot, lastIndexOf
         // gives -1 and the whole string is kept.
         String refName = ref.substring(ref.lastIndexOf(".") + 1);
         boolean found = false;
         String refs = getReferences();
         StringTokenizer tokenizer = new StringTokenizer(refs);
         while (tokenizer.hasMoreTokens() && ! found) {
            found = refName.equals(tokenizer.nextToken());
         }
         // A name already in the list is not added again.
         if (!found) {
            if (refs.length() > 0) {
               setValue(P_REFERENCES, refs + " " + refName);
            }
            else {
               setValue(P_REFERENCES, refName);
            }
         }
      }
   }

   public String getReferences()
   {
      Object refs = getValue(P_REFERENCES);
      return refs != null ? refs.toString() : "";
   }

   public Object removeValue(String propName)
   {
      // Goes straight to the name map and returns the removed value, or null when the name is
      // absent.
      return getNameMap().remove(propName);
   }

   public boolean equals(Object other)
   {
      boolean result = other == this;
      if (!result && other instanceof TMViewColumnInfo) {
         TMGenericData otherTM = (TMViewColumnInfo)other;
         // Equal when both name maps hold the same names and values.
         result = getNameMap().equals(otherTM.getNameMap());
      }
      return result;
   }

   public String toString()
   {
      StringBuffer result = new StringBuffer();

      // Name comes first; the remaining properties follow sorted, each followed by a space, e.g.
      // "Name=a Width=3 ".
      result.append(P_NAME).append("=").append(getName()).append(" ");

      // sort the names
      Set names = new TreeSet(getNames());
      for (Iterator itr = names.iterator(); itr.hasNext();) {
         String name = String.valueOf(itr.next());
         if (!P_NAME.equals(name)) {
            result.append(name).append("=").append(getValue(name)).append(" ");
         }
      }

      return result.toString();
   }

   /**
    * Turns the checked ClassNotFoundException into an Error so the call can run inside a static
    * field initializer.
    */
   static Class classForName(String className)
   {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException ce) {
         throw new NoClassDefFoundError(ce.getMessage());
      }
   }

   static Class cachedClass;
}
