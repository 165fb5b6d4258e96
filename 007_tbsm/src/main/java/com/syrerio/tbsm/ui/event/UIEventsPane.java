/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.syrerio.tbsm.ui.event;

public class UIEventsPane
{
}
