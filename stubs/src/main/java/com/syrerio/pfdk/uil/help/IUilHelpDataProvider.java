/*
 * Stand-in replacement of com.syrerio.pfdk.uil.help.IUilHelpDataProvider (outside code not
 * served); only the members the console calls.
 */
package com.syrerio.pfdk.uil.help;

import java.util.Hashtable;

/**
 * A component that names its help: one help id, or a map from its pages to their help ids.
 */
public interface IUilHelpDataProvider
{
    String getHelpID();

    Hashtable getHelpPagesMap();
}
