package com.ibm.mqe.attributes;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeTraceInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

/**
 * This class provides a utility for generating the DH parameters needed
 * to perform Diffie Hellman exchanges within the MQSeries Everyplace system.
 * The Diffie Hellman P and G data are generated and an MQeDHk source file
 * is then created for use as required.
 */
public class MQeGenDH extends MQe
  {
  /**
   * Written into the generated MQeDHk class as its version array.
   */
  public static short version [] =
    { 1 , 2 , 1 };

  /**
   * generate the long P and G for the standard MQSeries Everyplace DH
   * set and create the MQeDHk file
   */
  public void genParams( int size , String tracer )
    {
    // size is in bits and is passed on in bytes, e.g. 512 gives 64. paramList[0] becomes dh_prime
    // and paramList[1] becomes dh_base in the generated file.
    String             element;
    // Set false only when no tracer is named; a tracer that fails to load still leaves tracing on.
    boolean            doTrace   = true;
    MQeTraceInterface  traceObj  = null;
    byte[][]           paramList = null;
    
    /****************** init tracing ***********************/
    try
      {
      if ( tracer != null )
        {
        traceObj = (MQeTraceInterface) loader.loadObject(tracer);
        traceObj.activate("MQeGenDH trace...",null);
        }
      else
        doTrace = false;
      }
    catch (Exception loadFailed)
      {
      loadFailed.printStackTrace();
      }
    try
      {
      // Any exception from this pause is ignored, so generation always goes ahead.
      Thread.sleep(3000);
      }
    catch (Exception wait)
      {
      } 
    
    /****************** create params ***********************/
    if ( doTrace == true )
      trace(556,null);
    else
      System.out.println(" >>>> generating new DH params, be patient");
            
    // generate prime + generator pair               
    paramList = new MQeCL().
                      generatePrimePair(size/8,doTrace);

    if ( doTrace == true )
      trace(557,null);
    else
      System.out.println(" >>>> new DH parameters generated OK");
            
    // One timestamp serves both the progress message and the file header, so the two match.
    Date now = new Date();
    if ( doTrace == true )
      trace(558,now.toString());
    else
      System.out.println(" >>>>  new DH params date = " + now.toString());
             
    /*************** create params set to file ***************/
    element = new String();
    element += "/* DH pair created:"+now.toString()+"*/\n";
    element += "package com.ibm.mqe.attributes;\n";
    element += "public class MQeDHk \n";
    element += "  {\n"; 
    element += "  \n";

    element += "  public static short[] ";
    element += "version = { "+version[0]+", "+version[1]+", "+version[2]+" };\n";

    element += "  \n";

    element += "  private byte[] dh_prime = {\n";
    int i, j;
    j = 0;
    // byteToHex gives two characters per byte, so a 64-byte prime gives 128 characters and 16
    // lines of four entries.
    String temp = MQe.byteToHex(paramList[0],0,paramList[0].length);
 
    // two hex digits per byte, four bytes per line
    for ( i=0 ; i < temp.length() - 1 ; i=i+2 )
      {
      // Every entry, the last one included, ends with ", ", which a Java array initialiser
      // accepts.
      element = element + "(byte)0x" + temp.substring(i,i+2) + ", ";                      
      j++;
      if ( j == 4 )
        {
        element += "\n";
        j = 0;
        }
      }
    element += "  };\n";

    element += "  private byte[] dh_base = {\n";
    j = 0;
    temp = MQe.byteToHex(paramList[1],0,paramList[1].length);

    for ( i=0 ; i < temp.length() - 1 ; i=i+2 )
      {
      element = element + "(byte)0x" + temp.substring(i,i+2) + ", ";                      
      j++;
      if ( j == 4 )
        {
        element += "\n";
        j = 0;
        }
      }
    element += "  };\n";

    element += "  public byte[] getdhp() \n";
    element += "    {\n";
    element += "    return(dh_prime);\n";
    element += "    }\n";

    element += "  public byte[] getdhgen() \n";
    element += "    {\n";
    element += "    return(dh_base);\n";
    element += "    }\n";
           
    element += "  }" ;
 
    if ( doTrace == true )
      trace(559,null);
    else
      System.out.println(" >>>> ready to create new MQeDHk.java");
    // The file goes to the current directory and replaces any existing MQeDHk.java there.
    try
      {
      // write new dh params to file 
      writeFile("./MQeDHk.java",MQe.asciiToByte(element)); 
      if ( doTrace == true )
        trace(560,null);          
      else
        System.out.println(" >>>> new MQeDHk.java created OK");
      }
    catch (Exception eDHparam)
      {
      if ( doTrace == true )
        trace(561,eDHparam.toString());
      else
       System.out.println(" >>>> exception creating MQeDHk.java = "+eDHparam.toString());
      // On a write failure the method returns after reporting, and no exception reaches the
      // caller.
      return;
      }
    paramList = null;
    }

  /**
   * write data to a disk file
   */
  protected void writeFile( String fileName , byte[] data ) throws Exception
    {
    FileOutputStream fileOut = new FileOutputStream(new File(fileName));
    try
      {
      fileOut.write(data);
      }
    finally
      {
      fileOut.close();
      }
    }

  /**
   *
   * MQeGenDH  <length> [tracer] 
   *
   */
  public static void main( String args[] )
    {
    try
      {
      String tracer = null;
      int    len    = 512;
      // Arguments are the length in bits (default 512) and an optional tracer class name.
      if ( args.length > 0 )
        len = (Integer.valueOf(args[0])).intValue();
      if ( args.length > 1 )
        tracer = args[1];

      MQeGenDH dhparams = new MQeGenDH();
      dhparams.genParams(len,tracer);
      }
    catch (ArrayIndexOutOfBoundsException tooManyParms)
      {
      System.out.println(" >>>> invalid parameters, using len = 512, trace = notrace");
      MQeGenDH dhparams = new MQeGenDH();
      dhparams.genParams(512,null);
      }
    }
  }
