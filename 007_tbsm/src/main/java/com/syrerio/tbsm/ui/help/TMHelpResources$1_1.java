/*
 * Declares a package-private class that has no fields, constructors or methods.
 */
package com.syrerio.tbsm.ui.help;

class TMHelpResources$1_1
{
}
