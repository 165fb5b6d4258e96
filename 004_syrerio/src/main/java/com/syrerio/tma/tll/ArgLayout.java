/*
 * Describes how one named argument is presented and where its values come from: a presentation
 * code from the first constant group, a value-source code from the second, a multi flag, and three
 * ordered string lists of message files, message numbers and values that only grow by appending.
 */
package com.syrerio.tma.tll;

import java.util.Vector;

public class ArgLayout {

  private String _buttonLabel;
  private String _name;
  private int _presentation = 0;
  private boolean _multi = false;
  /**
   * Stays 0, which matches SOURCE_NONE, until setSource is called; neither setSource nor
   * setPresentation checks that a code lies within its constant group.
   */
  private int _valSrc = 0;
  /**
   * The three lists are created lazily on the first add, so a layout that never received an entry
   * of a given kind keeps that list null.
   */
  private Vector _msgFiles;
  private Vector _msgNums;
  private Vector _values;

  public final static int UNKNOWN = 0;
  public final static int TEXT = 1;
  public final static int CHOICE = 2;
  public final static int TEXT_CHOICE = 3;
  public final static int CHOICE_BUTTON = 4;
  public final static int RADIO_BUTTON = 5;

  public final static int SOURCE_NONE = 0;
  public final static int SOURCE_UNKNOWN = 1;
  public final static int SOURCE_RESOURCE = 2;
  public final static int SOURCE_PROGRAM = 3;
  public final static int SOURCE_HARDCODED = 4;
  public final static int SOURCE_FILEBROWSER = 5;
  public final static int SOURCE_HOSTBROWSER = 6;

  public ArgLayout(String name, int presentation) {
    _name = name;
    _presentation = presentation;
  }

  public void addMsgFile(String msgFile) {
    if (_msgFiles == null) {
      _msgFiles = new Vector();
    }
    _msgFiles.addElement(msgFile);
  }

  public void addMsgNum(String msgNum) {
    if (_msgNums == null) {
      _msgNums = new Vector();
    }
    _msgNums.addElement(msgNum);
  }

  public void addValue(String value) {
    if (_values == null) {
      _values = new Vector();
    }
    _values.addElement(value);
  }

  public String getButtonLabel() {
    return _buttonLabel;
  }

  /**
   * Returns null rather than an empty array when addMsgFile was never called; otherwise it returns
   * a new array in insertion order, e.g. two adds give a length-2 array, and changing that array
   * leaves the stored list untouched.
   */
  public String[] getMsgFiles() {
    String[] result = null;
    if (_msgFiles != null) {
      result = new String[_msgFiles.size()];
      _msgFiles.copyInto(result);
    }
    return result;
  }

  public String[] getMsgNums() {
    String[] result = null;
    if (_msgNums != null) {
      result = new String[_msgNums.size()];
      _msgNums.copyInto(result);
    }
    return result;
  }

  public String getName() {
    return _name;
  }

  public int getPresentation() {
    return _presentation;
  }

  public int getSource() {
    return _valSrc;
  }

  public String[] getValues() {
    String[] result = null;
    if (_values != null) {
      result = new String[_values.size()];
      _values.copyInto(result);
    }
    return result;
  }

  public boolean isMulti() {
    return _multi;
  }

  public void setButtonLabel(String buttonLabel) {
    _buttonLabel = buttonLabel;
  }

  public void setMulti(boolean multi) {
    _multi = multi;
  }

  public void setPresentation(int presentation) {
    _presentation = presentation;
  }

  public void setSource(int source) {
    _valSrc = source;
  }
}
