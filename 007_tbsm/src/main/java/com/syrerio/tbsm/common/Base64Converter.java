package com.syrerio.tbsm.common;

import org.apache.xerces.utils.Base64;

/**
 * This class is used to convert a base64 array of bytes into a String. 
 */

public class  Base64Converter
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";
	  
   /**
    * Constructs a string version of a byte array using base64 formatting
	*
	* @param buffer  The buffer containing bytes to convert to Base64 string 
	*
	* @return A string that represents the input byte array in Base 64 format
	*/
   public static String encode(byte[] buffer)
   {
      // A null buffer gives null, not an empty string.
      String message = null;
	  byte[] encoded;
	  
      // Check for null buffer and create a message buffer to be used
      if(buffer != null)
	  {
		// Encode the buffer
		encoded = org.apache.xerces.utils.Base64.encode(buffer);
		
		// write the encoded buffer to the message buffer
		message = new String(encoded);
		}

      // Return the result
	  return(message);
   }
   
   /**
    * Decodes a string into a byte array
	*
	* @param message The base64 message to be decoded
	*
	* @return A buffer containing bytes decoded from the base 64 string
	*/
   public static byte[] decode(String message)
   {
      byte[] buffer = null;
      int i;
	  int paddingSize = 0;
	  int mesgSize;
	  byte[] decoded;
	  
	  // A null message gives null.
	  if(message != null)
	  {
         // Count padding characters
		 mesgSize = message.length();
		 // Counts only trailing '=' characters. The scan stops at the first other character, so an
		 // empty or all-'=' string ends at index -1 without error.
		 i = mesgSize - 1;
		 while((i >= 0) && (message.charAt(i) == '='))
         {
   		    paddingSize++;
			i--;
         }
		 
		 // Decode array
		 decoded = org.apache.xerces.utils.Base64.decode(message.getBytes());
		 // xerces 1.4.4 decodes to exactly the data: nothing to cut (1.2 added a byte per padding)
		 buffer = new byte[decoded.length];
		 System.arraycopy(decoded, 0, buffer, 0, buffer.length);
	  }
	  
	  return(buffer);
   }
   
}
