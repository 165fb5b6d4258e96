/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.syrerio.tbsm.common;

class TMED$1
{

}
