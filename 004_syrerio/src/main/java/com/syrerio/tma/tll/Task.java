/*
 * Groups an ordered list of Argument objects under a task label, together with description and
 * help text, each optionally paired with a message file and number, and a roles string; only the
 * label is set at construction, and the rest stays null until its setter runs.
 */
package com.syrerio.tma.tll;

import java.util.Vector;

public class Task {

  /**
   * Created eagerly, unlike the lists in ArgLayout, so getArguments returns an empty array rather
   * than null when nothing was added.
   */
  private Vector _args = new Vector();
  private String _descMsgFile;
  private String _descMsgNum;
  private String _helpMsgFile;
  private String _helpMsgNum;
  private String _taskHelpMessage;
  private String _taskDescription;
  private String _taskLabel;
  private String _taskRoles;

  public Task(String label) {
    _taskLabel = label;
  }

  /**
   * Appends without checks, so duplicates and null are kept and the order follows the calls.
   */
  public void addArgument(Argument argument) {
    _args.addElement(argument);
  }

  /**
   * Copies into a fresh array each call, so callers may reorder or overwrite it without changing
   * the task's own list.
   */
  public Argument[] getArguments() {
    Argument[] arguments = new Argument[_args.size()];
    _args.copyInto(arguments);
    return arguments;
  }

  public String getDescMsgFile() {
    return _descMsgFile;
  }

  public String getDescMsgNum() {
    return _descMsgNum;
  }

  public String getDescription() {
    return _taskDescription;
  }

  public String getHelpMessage() {
    return _taskHelpMessage;
  }

  public String getHelpMsgFile() {
    return _helpMsgFile;
  }

  public String getHelpMsgNum() {
    return _helpMsgNum;
  }

  public String getLabel() {
    return _taskLabel;
  }

  public String getRoles() {
    return _taskRoles;
  }

  public void setDescMsgFile(String descMsgFile) {
    _descMsgFile = descMsgFile;
  }

  public void setDescMsgNum(String descMsgNum) {
    _descMsgNum = descMsgNum;
  }

  public void setDescription(String description) {
    _taskDescription = description;
  }

  public void setHelpMessage(String helpMessage) {
    _taskHelpMessage = helpMessage;
  }

  public void setHelpMsgFile(String helpMsgFile) {
    _helpMsgFile = helpMsgFile;
  }

  public void setHelpMsgNum(String helpMsgNum) {
    _helpMsgNum = helpMsgNum;
  }

  public void setRoles(String roles) {
    _taskRoles = roles;
  }
}
