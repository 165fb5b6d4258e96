/*
 * Holds one labelled argument: its label fixed at construction, a layout object, and an optional
 * button label, default value, must-match string and message file and number, each null until its
 * setter runs.
 */
package com.syrerio.tma.tll;

public class Argument {

  private String _argLabel;
  private String _buttonLabel;
  private String _defaultValue;
  private String _mustMatch;
  private String _msgFile;
  private String _msgNum;
  /**
   * Kept by reference, so one ArgLayout can back several arguments and later changes to it show
   * through getLayout; setLayout may replace it or set it to null.
   */
  private ArgLayout _layout;

  public Argument(String argLabel, ArgLayout layout) {
    _argLabel = argLabel;
    _layout = layout;
  }

  public String getButtonLabel() {
    return _buttonLabel;
  }

  public String getDefaultValue() {
    return _defaultValue;
  }

  public String getLabel() {
    return _argLabel;
  }

  public ArgLayout getLayout() {
    return _layout;
  }

  public String getMsgFile() {
    return _msgFile;
  }

  public String getMsgNum() {
    return _msgNum;
  }

  public String getMustMatch() {
    return _mustMatch;
  }

  public void setButtonLabel(String buttonLabel) {
    _buttonLabel = buttonLabel;
  }

  public void setDefaultValue(String defaultValue) {
    _defaultValue = defaultValue;
  }

  public void setLayout(ArgLayout layout) {
    _layout = layout;
  }

  public void setMsgFile(String msgFile) {
    _msgFile = msgFile;
  }

  public void setMsgNum(String msgNum) {
    _msgNum = msgNum;
  }

  public void setMustMatch(String mustMatch) {
    _mustMatch = mustMatch;
  }
}
