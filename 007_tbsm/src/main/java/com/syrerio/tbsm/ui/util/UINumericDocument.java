package com.syrerio.tbsm.ui.util;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/*
 * Text Document that prevents users from entering invalid (non numeric or
 * out of range) values in a javax.swing.JTextField.
 */
public class UINumericDocument extends PlainDocument
{
   /// The copyright string.
   private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
   
   private int min_;
   private int max_;
   private int currentVal;
   private boolean checkingEnabled = true;
   private boolean enforceMinimum_;

   public UINumericDocument()
   {
      super();
      min_ = Integer.MIN_VALUE;
      max_ = Integer.MAX_VALUE;
      currentVal = 0;
      enforceMinimum_ = true;
   }
   
   
   public UINumericDocument(int min, int max)
   {
      super();
      min_ = min;
      max_ = max;
      currentVal = 0;
      enforceMinimum_ = true;
   }


   public Integer getIntegerValue()
   {
     return new Integer(getCurrentVal());
   }

   /**
    * Accepts an insert only if the whole resulting text passes parse; otherwise it beeps and
    * leaves the text as it was. With min 1 and max 10, typing "0" after "5" gives "50" and is
    * refused.
    */
   public void insertString(int offs, String str, AttributeSet a) 
        throws BadLocationException 
   {

      if (str == null) 
      {
          return;
      }
      // With checking off, text goes in as is and currentVal is not updated.
      if (!isCheckingEnabled())
      {
         super.insertString(offs, str, a);
         return;
      }
      Object oldValue = null;
      StringBuffer newValue;
      String newVal;
      // Empty document: the inserted string alone is the candidate value.
      if (getLength() == 0) 
      {
         newVal = str;
      } 
      else 
      {
          newValue = new StringBuffer(getText(0, getLength()));
          newValue.insert(offs, str);
          newVal = newValue.toString();
      }
      try 
      {
         // parse() runs before the insert, so on failure neither the text nor currentVal changes.
         currentVal = parse(newVal);
         super.insertString(offs, str, a);
      }
      catch (Exception e) 
      {
         java.awt.Toolkit.getDefaultToolkit().beep();
      }
   }


   /**
    * Empty input counts as 0 and is still range-checked. A lone "-" fails Integer.parseInt, so a
    * negative number cannot be typed sign first.
    */
   public int parse(String input) throws NumberFormatException
   {
      int num = 0;
      if (input.length() != 0)
         num = Integer.parseInt(input);
      // A number from 0 up below the minimum is kept while more digits can still bring it into
      // range: with minimum 10 and maximum 99, "1" may become "15" and an empty field may be typed
      // into; with maximum 12, "5" can only become 50 or more. More digits only take a negative
      // number further down.
      long low = num, high = num;
      while (num >= 0 && high < min_)
      {
         low = low * 10;
         high = high * 10 + 9;
      }
      // The maximum always applies; the minimum only while enforceMinimum_ is true.
      if ((num > max_) || (enforceMinimum_ && (num < min_) && (num < 0 || low > max_)))
      {
         throw new NumberFormatException();
      }
      return num;
   }


   /**
    * A removal is kept only if what is left still passes parse; otherwise it beeps and nothing is
    * removed.
    */
   public void remove(int offs, int len) throws BadLocationException
   {
      if (!isCheckingEnabled())
      {
         super.remove(offs, len);
         return;
      }
      String currentContent = getText(0, getLength());
      String before = currentContent.substring(0, offs);
      String after = currentContent.substring(len+offs, currentContent.length());
      String newValue = before + after;
      try
      {
         int newVal = parse(newValue);
         currentVal = newVal;
         super.remove(offs, len);
      }
      catch (Exception e)
      {
         java.awt.Toolkit.getDefaultToolkit().beep();
      }

   }
   
   
   public int getMax() {return max_;}
   public int getMin() {return min_;}
   public void setMax(int m) {max_ = m;}
   public void setMin(int m) {min_ = m;}
   public int getCurrentVal() {return currentVal;}
   public void setCurrentVal(int m) {currentVal = m;}
   public boolean isCheckingEnabled() {return checkingEnabled;}
   public void setCheckingEnabled(boolean b) {checkingEnabled = b;}
   public void setEnforceMinimum(boolean b){enforceMinimum_ = b;}

}; // end UINumericDocument
