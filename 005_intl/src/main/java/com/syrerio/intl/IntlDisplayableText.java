package com.syrerio.intl;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * <code>IntlDisplayableText</code> is used to encapsulate text that will
 * be displayed to the user (messages, exception dialog box
 * contents, etc.).  Use of this class is preferred over using <code>String</code>
 * for any <code>String</code> that is meant to be displayed because it allows
 * isolation of the <code>String</code> from its location such as a file or
 * the database.
 * <p>
 * The primary constructor takes four values.  The <code>resourceBundleName</code> is
 * the name of the <code>ResourceBundle</code> that contains the string to be displayed.  It
 * must be the qualified name (that is, it must be engulfed with the package the
 * bundle is stored in).  This value can be <code>null</code>.  If the
 * <code>resourceBundleName</code> is not <code>null</code>, then the <code>key</code> value
 * is the string to additionally qualify the utterance (in the <code>ResourceBundle</code>.)
 * The <code>defaultText</code> value represents the <code>String</code> that should be displayed
 * if the <code>resourceBundleName</code> can't be found, the <code>ResourceBundle</code>
 * does not contain the <code>key</code>, or there is no <code>resourceBundleName</code> at all.
 * The <code>arguments</code> parameter is an of <code>Strings</code> to be substituted
 * (<code>MessageFormat</code> style) into the string that will be displayed (if there is
 * any substitution values).  This parameter can be <code>null</code> (i.e. no substitution values).
 * Therefore, only the <code>defaultText</code> value is necessary.
 * <p>
 * The normal use of this class is to create it with the first four parameters, typically in
 * the context that it would normally be displayed.  Passing this class (never getting the
 * actual string) makes it easier to present to the user by simply calling the <code>toString()</code>
 * method at the appropriate time.  It also allows the call to represent the default text
 * which is part of the original source code.
 * 
 */
public class IntlDisplayableText implements Externalizable {
  
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nExample Presentation Services\nRelease 2.2\n(C) Copyright Example Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  //----------
  // Members
  //----------
  
  // The name of the ResourceBundle that contains the string to be formatted/displayed
  private String resourceBundleName_;

  // The key into the ResourceBundle (can be null if there is no ResourceBundle)
  private String key_;

  // The default text to be displayed (must not be null)
  private String defaultText_;

  // The list of arguments to be substituted into the string to be formatted/displayed
  private Serializable[] arguments_;

  //---------------------------------
  // Constructors (and initializers)
  //---------------------------------
  
  /**
   * Constructs a <code>IntlDisplayableText<\code>.
   *
   * @param resourceBundleName the name of the <code>ResourceBundle</code> that
   * contains the string to be formatted and displayed
   * <code>value</code>
   * @param key the key into the <code>ResourceBundle</code> that represents 
   * the string to be displayed
   * @param defaultText the string that should be displayed if there is no
   * <code>ResourceBundle</code> or if <code>key</code> is not in
   * <code>ResourceBundle</code>
   * @param arguments the array of text substitution values (<code>MessageFormat</code> style)
   * to be substituted into the appropriate location(s) in the string to be
   * formatted/displayed
   */
  public IntlDisplayableText(String resourceBundleName,
                             String key,
                             String defaultText,
                             Serializable[] arguments) {
    // defaultText_ must never be null. toString, equals, hashCode and writeExternal all
    // dereference it without checking.
    if (defaultText == null) {
      throw new IllegalArgumentException();
    }
    
    resourceBundleName_ = resourceBundleName;
    key_ = key;
    defaultText_ = defaultText;
    // The array is stored as given, not copied. Later changes to its elements by the caller show
    // up in toString and equals.
    arguments_ = arguments;
  }
  
  /**
   * Constructs a <code>IntlDisplayableText<\code> without arguments.
   *
   * @param resourceBundleName the name of the <code>ResourceBundle</code> that
   * contains the string to be formatted and displayed
   * <code>value</code>
   * @param key the key into the <code>ResourceBundle</code> that represents 
   * the string to be displayed
   * @param defaultText the string that should be displayed if there is no
   * <code>ResourceBundle</code> or if <code>key</code> is not in
   * <code>ResourceBundle</code>
   */
  public IntlDisplayableText(String resourceBundleName,
                             String key,
                             String defaultText) {
    this(resourceBundleName, key, defaultText, null);
  }
  
  /**
   * Constructs a <code>IntlDisplayableText<\code> without a <code>ResourceBundle</code>
   * or arguments.
   *
   * @param defaultText the string that should be displayed if there is no
   * <code>ResourceBundle</code> or if <code>key</code> is not in
   * <code>ResourceBundle</code>
   */
  public IntlDisplayableText(String defaultText) {
    this(null, null, defaultText, null);
  }
  
  /**
   * Constructs an empty <code>IntlDisplayableText</code> instance.
   * This constructor is for use in classes that implement the Externalizable
   * interface and is not ordinarily used by programmers.
   *
   */
  public IntlDisplayableText() {
    // The empty string only satisfies the non-null rule for defaultText. readExternal overwrites
    // every field afterwards.
    this(null, null, "", null);
  }
  
  //--------------------------------------
  // Public Methods (IntlDisplayableText)
  //--------------------------------------

  /**
   * Returns the name of the resource bundle that contains the key for the message
   * for this <code>IntlDisplayableText</code> instance.
   *
   * @return the name of the resource bundle for the message for this
   * <code>IntlDisplayableText</code> instance
   */
  public String getBundleName() {
    return resourceBundleName_;
  }
  
  /**
   * Returns the key used to look up the message for this <code>IntlDisplayableText</code>
   * instance within the resource bundle.
   *
   * @return the key used to look up the message for this
   * <code>IntlDisplayableText</code> instance
   */
  public String getKey() {
    return key_;
  }
  
  /**
   * Returns the default text that will be used if a message is not found in the resource
   * bundle.
   *
   * @return the text used if a message is not found in the resource bundle
   */
  public String getDefaultText() {
    return defaultText_;
  }
  
  /**
   * Returns an array that contains the arguments/substitution values that will be
   * inserted into the message for this <code>IntlDisplayableText</code> instance.
   *
   * @return the array of substitution values for the displayable text
   */
  public Serializable[] getArguments() {
    return arguments_;
  }
  
  //----------------------------
  // Public Methods (Externalizable)
  //----------------------------
  
  // This is a technique that makes the serialized value be as small as possible
  // by treating null Strings as blank Strings.
  public void readExternal(ObjectInput in)
  throws ClassNotFoundException, IOException {
    // Must read in the same order writeExternal writes: bundle name, key, default text, argument
    // count, then the arguments. readUTF never returns null, so the empty string written for null
    // is mapped back here. A bundle name that really was empty therefore comes back as null.
    resourceBundleName_ = in.readUTF();
    if (resourceBundleName_.equals("")) {
      resourceBundleName_ = null;
    }
    
    // Same mapping as the bundle name: an empty key written out is read back as null.
    key_ = in.readUTF();
    if (key_.equals("")) {
      key_ = null;
    }

    defaultText_ = in.readUTF();
    
    // A count of 0 stands for both a null array and an empty one, so an empty array comes back as
    // null. Such a copy is then not equal to the object it was written from.
    int count = in.readInt();
    if (count != 0) {
      arguments_ = new Serializable[count];
      
      for (int i = 0; i < count; i++) {
        // Elements may be null, because writeObject accepts null. The cast throws
        // ClassCastException if the stream holds something that is not Serializable.
        arguments_[i] = (Serializable)in.readObject();
      }
    }
    else {
      arguments_ = null;
    }
  }
   
  public void writeExternal(ObjectOutput out) throws IOException {
    // writeUTF throws NullPointerException on null, so null fields are written as the empty
    // string. Each string must also fit in 65535 bytes of modified UTF-8, or writeUTF throws
    // UTFDataFormatException.
    if (resourceBundleName_ == null) {
      out.writeUTF("");
    }
    else {
      out.writeUTF(resourceBundleName_);
    }
    
    if (key_ == null) {
      out.writeUTF("");
    }
    else {
      out.writeUTF(key_);
    }

    out.writeUTF(defaultText_);

    // The length is written first so that readExternal knows how many objects follow.
    if (arguments_ != null) {
      out.writeInt(arguments_.length);
      
      for (int i = 0; i < arguments_.length; i++) {
        out.writeObject(arguments_[i]);
      }
    }
    else {
      out.writeInt(0);
    }      
  }
  
  //------------------------------
  // Public Methods (Serializable)
  //------------------------------
  
  /**
   * Indicates whether some other object is "equal to" this one.  These two
   * objects are equal if all fields are equal.  If one field is <code>null</code>
   * and the other field is not <code>null</code>, the objects are not equal.
   *
   * @param obj the reference object with which to compare.
   * @return <code>true</code> if this object is the same as the obj argument; 
   * <code>false</code> otherwise.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    // instanceof is false for null, so a null obj returns false here. A subclass instance can
    // compare equal if its fields match.
    if (!(obj instanceof IntlDisplayableText)) {
      return false;
    }

    IntlDisplayableText displayableText = (IntlDisplayableText)obj;
    
    // Compare the strings for equality
    if (!defaultText_.equals(displayableText.defaultText_)) {
      return false;
    }

    // Compare the resource bundle names
    if ((resourceBundleName_ != null) && (displayableText.resourceBundleName_ != null)) {
      if (!resourceBundleName_.equals(displayableText.resourceBundleName_)) {
        return false;
      }
    } 
    else if ((resourceBundleName_ != null) || (displayableText.resourceBundleName_ != null)) {
        return false;
    }
    
    // Compare keys
    if ((key_ != null) && (displayableText.key_ != null)) {
      if (!key_.equals(displayableText.key_)) {
        return false;
      }
    } 
    else if ((key_ != null) || (displayableText.key_ != null)) {
        return false;
    }
    
    // Compare the arguments
    if ((arguments_ != null) && (displayableText.arguments_ != null)) {
      // The lengths are checked first so the element loop cannot index past the end of the shorter
      // array.
      if (arguments_.length != displayableText.arguments_.length) {
        return false;
      }
      
      for (int i = 0; i < arguments_.length; i++) {
        if ((arguments_[i] != null) && (displayableText.arguments_[i] != null)) {
          if (!arguments_[i].equals(displayableText.arguments_[i])) {
            return false;
          }
        }
        else if ((arguments_[i] != null) || (displayableText.arguments_[i] != null)) {
            return false;
        }
      }
    }
    else if ((arguments_ != null) || (displayableText.arguments_ != null)) {
        return false;
    }
       
    // If we got this far, then the two were the same
    return true;
  }

  /**
   * Returns a <code>hashcode</code> value for the <code>IntlDisplayableText</code>.
   * @see java.lang.Object#hashCode()
   */
  public int hashCode() {
    // Hashes only defaultText_. equals always compares that field, so equal objects share a hash.
    // Texts differing only in bundle, key or arguments collide.
    return defaultText_.hashCode();
  }

  //--------------------------------------
  // Public Methods (Object)
  //--------------------------------------  
  
  /**
   * Returns a localized translation of the default text for this <code>IntlDisplayableText</code>
   * instance or the default text if a localized translation is not available.  The toString()
   * method will will attempt to lookup a translation of the message for this
   * <code>IntlDisplayableText</code> instance using a resource bundle by using
   * the bundle name and key for this instance, and then using the default locale.  If a message
   * is located in the resource bundle, then the result will be localized and the result will
   * be used as the template for the message formatting.
   * <p>
   * If a translation is not located (because the resourceBundleName, or key is null, or because
   * the lookup of the message within the resourceBundle fails, then the unlocalized default
   * text will be used as the string for the message formatting).
   * <p>
   * Arguments/substitution values for the string are applied correctly, regardless of
   * whether a localized message from a resource bundle or the default text is used
   * as the string for formatting.
   * @see java.util.Locale#getDefault()
   * @see java.util.ResourceBundle
   * @see java.lang.Object#toString()
   */
  public String toString() {
    String value;
    // The default locale is read once, so the bundle lookup and the argument formatting use the
    // same locale even if the default changes in between.
    Locale locale = Locale.getDefault();
    // A lookup happens only when both the bundle name and the key are set. Otherwise the default
    // text is used.
    if ((resourceBundleName_ != null) && (key_ != null)) {
      try {
        value = ResourceBundle.getBundle(resourceBundleName_, locale).getString(key_);
      }
      catch (MissingResourceException mre) {
        // A missing bundle or key falls back to the default text. Other exceptions from the lookup
        // propagate to the caller.
        value = defaultText_;
      }
    }
    else {
      value = defaultText_;
    }
    
    // The text goes through IntlMessageFormat only when arguments_ is non-null; an empty array
    // still counts. With no arguments, placeholders and quotes are returned literally.
    if (arguments_ != null) {
      IntlMessageFormat format = new IntlMessageFormat(value);
      format.setLocale(locale);
      // The pattern is applied again after the locale is set, so the last parse of the pattern
      // happens with the locale in place.
      format.applyPattern(value);
      value = format.format(arguments_);
    }
    
    return value;
  }
}
