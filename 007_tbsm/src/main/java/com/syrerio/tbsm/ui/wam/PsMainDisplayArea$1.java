/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.syrerio.tbsm.ui.wam;

class PsMainDisplayArea$1
{
}
