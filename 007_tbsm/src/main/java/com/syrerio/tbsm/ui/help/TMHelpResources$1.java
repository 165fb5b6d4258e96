/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.syrerio.tbsm.ui.help;

class TMHelpResources$1 {
}
