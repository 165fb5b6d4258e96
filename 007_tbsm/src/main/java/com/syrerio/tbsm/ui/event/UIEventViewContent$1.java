/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.syrerio.tbsm.ui.event;

class UIEventViewContent$1 { }
