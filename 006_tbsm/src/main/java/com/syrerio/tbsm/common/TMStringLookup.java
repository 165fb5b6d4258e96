package com.syrerio.tbsm.common;

/**
 * def is the text given back when id has no entry.
 */
public interface TMStringLookup {

  /**
   *
   * Looks up strings by ID in a text resource, with defaults.
   *
   */

  public String getString(String id, String def);
}
