/*
 * Holds a fixed modulus and a generator as byte arrays and hands them out through two getters. The
 * modulus is 65 bytes whose first byte is zero, so read as a big-endian signed number it stays
 * positive. The generator is the single byte 5.
 */
package com.ibm.mqe.attributes;

public class MQeDHk
{
  public static short[] version = { 1, 2, 1 };

	private byte[] modulus                                        = {
				                                                          0, -3, 116,  38,  -84, -112,    5, -85, 127,  
				                                                         95, 100,   8,  84,  120, -107,   28,  39, 
			                                                         	-73,  29, -58, 115,   64,   79, -107, -25,
							                                          8, -17,  53, 102,   -1,  -95,  -21,  16,
							                                        -31, -87, -46,-109,   68,  -47,  -53,-102,
							                                        -27, -84,  24,  51,   83, -115,   91,  23, 
							                                        116, -34,-105,  -6,  120,   66,   51,  52,
							                                        -24, -77,  -7, -52,   47,  115,  -11,  99          
									                              };
	private byte[] generator                                      = { 5 };
   public MQeDHk()
	{
      super();
	}
   public byte [] getModulus()
	{
		// The array belongs to this instance and is returned as is, so a caller that writes into
		// it changes what later calls on this instance return.
		return modulus;
	}
   public byte [] getGenerator()
	{
		return generator;
	}
}
