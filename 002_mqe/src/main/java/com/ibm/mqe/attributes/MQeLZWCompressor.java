package com.ibm.mqe.attributes;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAttribute;
import com.ibm.mqe.MQeChannel;
import com.ibm.mqe.MQeCompressor;

/**
 * This MQeCompressor implements LZW compression.
 * <br>
 * NOTE: both sides of a channel need to use the same ClearCode setting
 * to enable the data to be seen correctly on the other side.
 */

public class MQeLZWCompressor extends MQeCompressor
{
  public static short version [] = 
    {
    1 , 2 , 1
    };

  /**
   * advanceInput reads one byte ahead to test for end of input. The read methods use that peeked
   * byte before reading from input again.
   */
  private boolean      hasPeekedByte  = false;
  private int          peekedByte;
  private StringBuffer output         = new StringBuffer();
  private int          inputPos;

  // The bits and bitCount fields below hold bits read from or bits
  // waiting to be written to the data streams. When writing bits,
  // values are put in the least significant bits first, and written
  // out as the most significant bits.  When reading bits, they are
  // pulled off as most significant bits first, and are combined with
  // the least significant bits of the variable.
  private byte[]       input;
  /**
   * Bytes are shifted in at the bottom and whole codes or bytes are taken from the top; the counts
   * say how many low bits are still pending.
   */
  private long         inputBits;
  private long         outputBits;
  private byte         inputBitCount;
  private byte         outputBitCount;

  /** 
    * The fixed maximum number of bits. It is used to set the size
    * of the dictionary.
    */
  public static final int MAX_BITS = 12;

  /**
    * The ClearCode is a number used to reset the dictionary. During decompression
    * time, whenever the dictionary is maxed out, a ClearCode bit sequence is
    * expected in the input and the dictionary is reset anew.<BR>
    *
    * default is false
    */
  public boolean useClearCode     = false;

  /** Set together with useClearCode.
    */
  public boolean clearCodeActive  = false;

  /**
   * Next free dictionary code. Compressor and decompressor must add entries in the same order, or
   * their codes stop agreeing.
   */
  public int     nextCode;

  // *******************************************************************************
  // Variables used during compression.
  // *******************************************************************************

  /** The current code width. Initial value equals 9. */
  public int     writeCodeBits;  

  // *******************************************************************************
  // Variables used during decompression.
  // *******************************************************************************

  /** The current code width. Initial value equals 9. */
  public int     readCodeBits;   
  /**
   * 1 << 12 = 4096 codes, 0 to 4095.
   */
  private int    dictionarySize  = (1 << MAX_BITS);
  private byte   symbolBits;
  private byte   initialWriteBits;
  private byte   dataBits;
  private byte   initialCodeBits;

  // *******************************************************************************
  // Variables shared by both compression and decompression.
  // *******************************************************************************

  int   clearCode;
  int   endCode;

  private com.ibm.mqe.attributes.MQeLZWDictionaryItem dictionary[];


  public MQeLZWCompressor()
    {
    // useClearCode is still false when this runs, so clear mode can only be turned on through
    // setClearMode.
    if (useClearCode) 
      clearCodeActive = true;
    }

  /*******************************************************************************/
  /** 
    * Sets the ClearMode to the required value.
    * The default is false. You would want to set the ClearMode to false if
    * the input message stream is made of data that does not repeat bytes after
    * short intervals. e.g. email messages.
    *
    * @param k boolean value.
    */
  public void setClearMode(boolean k)
    {
    // Both flags follow k together; compress and decompress read them separately.
    useClearCode = k;
    if(useClearCode)
      clearCodeActive = true;
    else
      clearCodeActive = false;
    }

  /*******************************************************************************/
  /** 
    * Compress data using the LZW algorithm.<BR>
    *
    * @param channel the channel the data is sent on
    * @param attr the attribute object used during compression
    * @param data the data to be compressed
    *
    * @return byte[] the compressed data
    */
  public synchronized byte[] compress( MQeChannel     channel, 
                                       MQeAttribute   attr , 
                                       byte           data[] )
    {
    byte[] returnArray  ;
    MQeLZWDictionaryItem entry      = null;
    MQeLZWDictionaryItem child      = null;
    int     symbol;
 
    // All stream state is reset per call because one instance serves many messages, and the
    // methods are synchronized for the same reason.
    inputBits      = 0;
    outputBits     = 0;
    inputBitCount  = 0;
    outputBitCount = 0;
    input          = data;
    inputPos       = 0;
    hasPeekedByte  = false;
    peekedByte     = 0;
    output         = new StringBuffer();

    // no input data: nothing to compress
    if (advanceInput())
      return MQe.asciiToByte(output.toString());
    // The dictionary is built only once some input exists; empty input returns an empty array.
    initCompressor();

    // Output an initial ClearCode, if required. 

    if (useClearCode) writeCode(clearCode);

    // getting the first symbol

    symbol = readInputCode();
    // Matching starts from the single-byte entry for the first symbol.
    entry  = dictionary[symbol];
 
    // Runs while a whole symbol is buffered or one more byte can be peeked.
    while ((inputBitCount >= symbolBits) || advanceInput() == false)
      {
      symbol = readInputCode();
      // child == entry marks "no children yet"; the new entry then becomes entry's first child.
      if (entry.firstChild == null)
        child = entry;
      else
        {
        child = entry.firstChild;
        while (child.suffix != symbol)
          {
          // On no match the loop leaves child at the last sibling, so the new entry can be linked
          // after it.
          if (child.nextSibling == null)    
            break;               // This entry has no more siblings - stop.
          child = child.nextSibling;
          }
        }

      // As long as we find held entries in the dictionary,
      // we simply follow those entries.

      if ((child != entry) && (child.suffix == symbol))
        {
        // The longer string is already known, so the match grows without any output.
        entry    = child;                  // Found a match - go on...
        continue;
        }

      // We've come to the point where we must add an entry to the dictionary.
      // Add the current entry to the coded data stream.

      writeCode(entry.code);

      // Create the dictionary item for the new entry if it does not exist yet.

      if (dictionary[nextCode] == null)
        dictionary[nextCode] = new MQeLZWDictionaryItem(nextCode, 0);
 
      // An item left over from before a reset is reused. resetDictionary cleared its links, so
      // only the suffix needs setting.
      dictionary[nextCode].suffix      = symbol;  // New entry's suffix is this one.
       
      if (entry == child)                   // The new entry is child of the old one
        entry.firstChild = dictionary[nextCode]; 
      else                                  // Add the new entry as a sibling.
        child.nextSibling = dictionary[nextCode];    
           
      // Widen when the next code needs one more bit, e.g. nextCode 512 switches from 9-bit to
      // 10-bit codes.
      nextCode++;

      // Increase the number of bits used in the output stream
      // if the next new entry will have that number of bits.
 
      if (nextCode == (1 << writeCodeBits))
        writeCodeBits++;

      // If the dictionary is full, output a ClearCode and clear the dictionary.

      if (nextCode == dictionarySize)
        {
        // A ClearCode is output before the dictionary is cleared, if required.
        if (useClearCode)   
          writeCode(clearCode);   // Output a ClearCode.
        // Items are kept but unlinked. nextCode goes back to 258 (or 256) and the code width goes
        // back to 9.
        resetDictionary();
        }
      try
        {
        // The unmatched symbol starts the next string. A symbol outside the dictionary ends
        // compression with null.
        entry = dictionary[symbol];
        }
      catch (ArrayIndexOutOfBoundsException idf)
        {
        // Error in the data (perhaps bad input).
        trace("e:LZW:Error in data! Couldnot  compress - aborted!!");
        return null;
        }
      }

    // Output the code at the end of the input string.

    writeCode(entry.code);

    // If the ClearCode is active, write out an EndCode
    // before terminating compression.

    if (useClearCode) writeCode(endCode);

    // Write out any bits left in the last output byte.

    flushOutput();

    // Release the dictionary for garbage collection.
    releaseDictionary();
    // Each char in output carries one byte value, 0 to 255.
    returnArray = MQe.asciiToByte(output.toString());
    return returnArray;
    }

  /**
    * initialises the LZW dictionary for compression use
    */
  private void initCompressor()
    {
    // With 8-bit symbols: initialWriteBits 9, clearCode 256, endCode 257 in clear mode or 255
    // without, and nextCode 258 or 256. Each entry up to endCode gets code and suffix equal to its
    // index, since i++ yields i before incrementing.
    int i;

    dictionarySize   = (1 << MAX_BITS);
    dictionary       = new com.ibm.mqe.attributes.MQeLZWDictionaryItem[dictionarySize + 1];
    symbolBits       = 8;

    if (symbolBits == 1)              
      {
       /* Set the initial write number of bits to 3. */
      initialWriteBits = (byte) 3;
      }
    else                                        
      {
      /* Set the initial write number of bits to the number of data bits + 1. */
      initialWriteBits = (byte) (symbolBits + 1);
      }

    /* Set the ClearCode accordingly. */
    clearCode = (1 << (initialWriteBits - 1)); 

    if (useClearCode)
      /* Set the EndCode to equal the ClearCode plus 1.*/
      endCode = clearCode + 1;                  
    else
      /* Set the EndCode to equal the ClearCode minus 1.*/
      endCode = clearCode - 1;

    /* Initialize dictionary. the first endCode codes are already used.*/
         
    for (i = 0 ; i <= endCode; dictionary[i] = new MQeLZWDictionaryItem(i, i++));

    /* The remaining entries are cleared. */
         
    for ( ; i < dictionarySize ; dictionary[i] = null, i++);

    /* Set the first and unused code to be used as the next one. */
    nextCode = endCode + 1;
                  
    /* Set the initial write number of bits in the compressed output data.*/
    writeCodeBits = initialWriteBits;        
    }

  /**
    * Advances the input stream.
    *
    * @return true if no more data is available(stream is exhausted)
    */
  private boolean advanceInput()
    {
    // A byte already peeked means input remains. Returns true only when no further byte can be
    // read.
    if (hasPeekedByte) return false;

    try
      {
      // If there is not a peeked byte, read the next byte. A
      // peeked byte avoids breaking inputBits and inputBitCount.

      peekedByte = ((int) input[inputPos++]) & 0xff;
      }
    catch (ArrayIndexOutOfBoundsException exl) 
      {
      // Reading past the end of input marks it exhausted.
      peekedByte = -1;
      }

    if(peekedByte != -1) hasPeekedByte = true;
    if(hasPeekedByte)    
      return(false);
    else
      return(true);
    }

  /**
    * dictionary no longer required
    */
  private void releaseDictionary()
    {
    // Support garbage collection when compressing or decompressing.
    int i=0;
    // Clearing stops at the first missing item. dictionary is then null, so every compress or
    // decompress call must rebuild it.
    while ((i<dictionarySize) && (dictionary[i] != null))
      dictionary[i++] = null;
    dictionary = null;
    }

  /**
    * Writes a code to the output stream using the current code width
    * (writeCodeBits), most significant bits first.
    *
    * @param inputData each input data is the encoding for a certain byte or for an index in
    *        the dictionary
    */
  private void writeCode( int inputData) 
    {
    // Put the new data in the lowest writeCodeBits bits of outputBits.
    
    outputBits = (outputBits << writeCodeBits) | inputData;
    // Example: a 9-bit code with nothing pending writes one byte and leaves 1 bit pending.
    outputBitCount = (byte) (outputBitCount + writeCodeBits);
    
    /* Write out each complete byte. */
    while (outputBitCount >= 8)
      {
      // add the byte to the compressed data
      outputBitCount = (byte) (outputBitCount - 8);
      char b = (char) (outputBits >> outputBitCount);        
      output.append(b); // add the byte
      // Keep only the bits not yet written.
      outputBits &= (outputBitCount == 0 ? (long) 0 : ((1 <<  outputBitCount) - 1));
      }// end while
    }

  /**
    * flushes the last code to the end of the output array.
    <P>
    * Writes out the bits of the last code that do not fill a whole byte;
    * the remaining bits of that byte are zero.
    * <P>
    * note THIS MUST BE CALLED AT THE END OF COMPRESSION
    */
  private void flushOutput() 
    {
    // The remaining bits move to the top of the last byte, zero-padded: 3 pending bits shift left
    // by 5.
    if (outputBitCount > 0) 
      {
      // fill the remainder bits of last output byte with 0's.
      char b = (char) (outputBits << (8 - outputBitCount));
      output.append(b); // add the byte
      }
    outputBits     = 0L;
    outputBitCount = 0;
    }

  /**
    * Writes a code to the output stream, least significant bits first.
    * @param c the code to write
    */
  private void writeLowBits( int c)
    { 
    // Add the code above the bits already held in the buffer.

    outputBits = outputBits | ((long) (c << outputBitCount));

    // Add the number of bits of the code to the
    // number of bits in the buffer.

    outputBitCount = (byte) (outputBitCount + writeCodeBits);

    // Check if we have at least one byte in the buffer.

    while (outputBitCount >= 8)
      {
      outputBitCount = (byte) (outputBitCount - 8);
      char b = (char) (outputBits & 255);  // lowest byte of the buffer
      output.append(b); // add the byte
      outputBits     = ((outputBits >> 8) & ((1 << outputBitCount) - 1));
      }// end while
    }// end writeLowBits

  /**
    * flush low bits to output string
    */
  private void flushLowBits()
    {
    if (outputBitCount > 0)
      {
      char b = (char) outputBits;
      output.append(b); // add the byte
      }
    outputBitCount = 0;
    outputBits     = 0;
    }// end flushLowBits

  /*******************************************************************************/
  /**
    * Gets next input code from the input stream.
    *
    */
  private int readInputCode()
    {
    // Read in enough bits to fill inputBits.
    int temp ;
    // With 8-bit symbols the buffer is empty on entry, so each call takes exactly one byte.
    int nBytes ;
 
    nBytes = 0 ;

    // read enough bytes to cover the number of bits in inputBits
    while(inputBitCount < symbolBits)
      {
      try 
        {
        // If there is not a lookahead byte, read the next byte.
        // Otherwise, use it.
        if (hasPeekedByte)
          temp = peekedByte & 0xff;
        else
          temp = ((int) input[inputPos++]) & 0xff;
        hasPeekedByte = false;
        } // end try
        catch (ArrayIndexOutOfBoundsException  exl) 
          {
          temp = -1;
        } // end catch

        // Add the byte to lowest eight bits of inputBits.
        inputBits=(inputBits<<8) | temp;
        
        // Add 8 to the number of bits in inputBits.
        inputBitCount = (byte) (inputBitCount + 8);
      } // end while

    inputBitCount = (byte) (inputBitCount - symbolBits);

    // take the most significant bits held in the buffer
    temp = (int) (inputBits >> inputBitCount);
    
    // turn OFF this taken portion
    inputBits = (inputBits & ((1 << inputBitCount) - 1));

    return  temp;

    } // end readInputCode

  /**********************************************************************
  *                    Decompression methods
  *
  ***********************************************************************/
      
   /**
    * Decompress LZW'ed data.<BR>
    *
    * @param channel the channel the data was received on
    * @param attr the attribute object used during decompression
    * @param data the data to be decompressed
    *
    * @return byte[] the decompressed data, or null if the data is invalid
    */
  public synchronized byte[] decompress( MQeChannel     channel ,
                                         MQeAttribute   attr    , 
                                         byte           data[]  )
   {
    byte[] returnArray;

    int code, newCode;
    int i1      = 0;
    int token   = 0;
    int nextCh  = 0;
    
    // Same per-call reset as in compress.
    input          = data;
    output         = new StringBuffer();
    inputPos       = 0;
    hasPeekedByte  = false; 
    peekedByte     = 0;
    inputBits      = 0;
    outputBits     = 0;
    inputBitCount  = 0;
    outputBitCount = 0;

    // no input data: nothing to decompress
    if (advanceInput()) return MQe.asciiToByte(output.toString());
    // As in compress, empty input returns an empty array before any dictionary is built.
    initDecompressor();
     
    // unpack full symbols
    code = readDecodeCode();
               
    // In clear mode the stream must open with a ClearCode (256 as the first 9-bit code), or null
    // is returned.
    if (useClearCode)
      {
      if (code != clearCode) 
        {
        releaseDictionary();
        return null;
        }
       
      // The first code after the initial ClearCode.

      if ((newCode = readDecodeCode()) >= 0 && newCode < clearCode) 
        {
        // The first data is a symbol, not a code.
        // Write its value.
        nextCh = emitCode(token, newCode, nextCh);
        // token keeps the previous code, which is the prefix of the next entry added.
        token  = newCode;
        newCode = readDecodeCode();
        }
         
      /* newCode holds the code just read, token holds the code decoded
         before it and nextCh holds the first symbol of the string
         decoded last */
         
      // Decompression loop. The routine terminates when it detects a code that
      // is equal to the EndCode.
      while (newCode != endCode) 
        {
        // A ClearCode inside the stream resets the dictionary; the symbol after it is emitted
        // without adding an entry.
        if (newCode == clearCode) 
          {
          resetDictionary();
          // New code will be the current.
          newCode = readDecodeCode();

          // If the ClearCode was followed by a symbol,
          // print the value of that symbol.

          if (newCode >= 0 && newCode < clearCode)
            {
            nextCh = emitCode(token, newCode, nextCh);
            // The next code will have just one previous code.
            token  = newCode;
            newCode = readDecodeCode();
            } // end of second if
          } // end of first if

        // No ClearCode here.
        else                              
          {
          // A code equal to nextCode is allowed: it names the entry still being built, which
          // emitCode handles.
          if (newCode < 0 || newCode > nextCode)  // Test for the code correctly
            {
            trace("e:LZW:Invalid code encountered. Aborting!"); 
            return null;
            }
         
          /* The decompressor dictionary has exactly the same entries as the compressor dictionary. 
            Hence, as the compressor added an entry, so does the decompressor */
          if (clearCodeActive)
            {
            // The compressor clears before it reaches 4096 codes, so a full dictionary here means
            // invalid data.
            if (nextCode == dictionarySize)
              {
             trace("e:LZW:Dictionary overflow!"); 
              return null;
              } // end if

            nextCh = emitCode(token, newCode, nextCh);   
            // The new entry is the previous string plus the first symbol of this one.
            addEntry(token, nextCh);
            token = newCode;
            newCode = readDecodeCode();
            }

          else
            {
            // Without clearCodeActive the dictionary stops growing once full, and decoding goes on
            // with the entries it has.
            nextCh = emitCode(token, newCode, nextCh);
                 
            // if the dictionary is full, we do not add new entries.
            if (nextCode  < dictionarySize) addEntry(token, nextCh);

            // Make the former code variable the later
            // read code for next cycle of the loop.
            token = newCode;
       
            newCode = readDecodeCode();
            } // end else
          } //end else
        } //end while

      releaseDictionary();
      } // end if

    else
      {
      // Without a ClearCode the first code is a plain symbol.
      if (code < 0)
        {
        trace("e:LZW:Invalid code encountered. Aborting!"); 
        return null;
        }
      i1 = emitCode(code,code, i1);             
      // Runs while another byte can be peeked or a whole code is still buffered. Flush padding is
      // under 8 bits and codes are at least 9, so padding never reads as a code.
      while (this.advanceInput() == false || inputBitCount >= readCodeBits)
        {
        // Get next code.
        newCode = readDecodeCode();
        if (newCode < 0 || newCode > nextCode)
          {
          trace("e:LZW:Invalid code encountered. Aborting!"); 
          return null;
          }
        // code holds the previous code, which is used when newCode equals nextCode.
        i1 = emitCode(code, newCode, i1);

        // if full dictionary, erase dictionary and
        // resume parsing from the next code
        if (nextCode == dictionarySize - 2)
          {
          // 4096 - 2 = 4094 is reached on the code after which the compressor, whose count runs
          // ahead, hit 4096 and reset. The code that follows is emitted as a fresh symbol with no
          // entry.
          resetDictionary();
          if (this.advanceInput() == false || inputBitCount >= readCodeBits)
            {
            newCode = readDecodeCode();
            if (newCode < 0)
              {
              trace("e:LZW:Invalid code encountered. Aborting!"); 
              return null;
              }
            i1 = emitCode(newCode, newCode, i1);
            }
          } // end if

        // an add-entry with space in the dictionary
        else addEntry(code, i1);
        // The current code becomes the prefix for the next entry.
        code = newCode;

        } // end while
      releaseDictionary();
      } // end else

    // write out any bits left so the last bytes are not lost
    flushDecoded();

    returnArray = MQe.asciiToByte(output.toString());
    return returnArray;
    }

  /*******************************************************************************/
  /**
    * Initialize the decompressor dictionary. The first endCode codes are already used.
    */
  private void initDecompressor()
    {
    int i;
    // the maximum possible number of dictionary entries, 12 bits here always.
    dictionarySize       = (1 << MAX_BITS);
    // All 4096 items exist from the start, so addEntry can fill any index without allocating.
    dictionary           = new MQeLZWDictionaryItem[dictionarySize];
    dataBits             = 8;

    if (dataBits == 1)              
      {
      // set the initial read number of bits to 3. */
      initialCodeBits = (byte) 3;
      }
    else                                        
     // set the initial read number of bits to the number of data bits + 1.
     initialCodeBits = (byte) (dataBits + 1);

    // set the ClearCode accordingly.*/
    clearCode =  (1 << (initialCodeBits - 1)); 

    // set the EndCode depending on whether Clear mode is supported or not. */
    if (useClearCode)
      endCode = clearCode + 1;                  
    else
      endCode = clearCode - 1;    /* The end = first - 1 code. */

    /** The value of each index equals the code of the dictionary entry.
      * In other words, index == code.
      */
    

    for( i = 0 ; i < dictionarySize ; )
      {
      /* if index < clearCode, the entry holds the symbol equal to the index. */
      dictionary[i]       = new MQeLZWDictionaryItem();    // Create new dictionary item
                                      
      // Only codes below clearCode (256) stand for themselves; higher codes get their suffix from
      // addEntry.
      if(i < clearCode)  
        dictionary[i].suffix = i;      // Only first 256 indexes for 8 data bits.

      dictionary[i].firstChild = null;         // No prefix yet
      dictionary[i].nextSibling = null;        // No siblings either.
      i++;
      }

    nextCode = endCode + 1;    /* Set the first unused code position in the dictionary. */

    /* Set the initial read number of bits of the input codes. */
    readCodeBits = initialCodeBits;
    } // end initDecompressor

    /*******************************************************************************/
    /**
      * Resets the dictionary and initializes some variables.
      * 
      * <P> The entries are kept; only their links are removed.
    */

    private void resetDictionary()
      {
      // Stops at the first missing item, since the compressor creates items only as codes are
      // used. Both code widths are reset, so either side can call this.
      for(int i = 0 ; (i < dictionarySize) && (dictionary[i] != null) ;i++)
        {
        dictionary[i].firstChild = null;  // Remove all children
        dictionary[i].nextSibling = null; // Remove all siblings.
        }
      nextCode       = endCode + 1;            // Reset the bottom of the dictionary.
      writeCodeBits  = initialWriteBits;
      readCodeBits   = initialCodeBits;
      } // end resetDictionary

    /*******************************************************************************/
    /**
      * Writes a symbol of dataBits bits to the output stream.
      *
      * @param outputData the symbol to write
      */
    private void emitSymbol(int outputData)
      {
      // With dataBits 8, each symbol completes exactly one byte and nothing stays pending.
      outputBits     = (outputBits << dataBits) | outputData;   // put symbol in outputBits
      outputBitCount = (byte) (outputBitCount + dataBits);       // modify outputBitCount
      while (outputBitCount >= 8)  // output bytes 
        {
        outputBitCount = (byte) (outputBitCount - 8);
        /* Calculate the byte to output with a character cast. */
        char b = (char) (outputBits >> outputBitCount); 
        /* write out the 8-bit byte */
        output.append(b);                               // add byte to output
        /* keep only the bits that have not been written out. */
        outputBits &= ((outputBitCount == 0) ? 0L : (((1 << outputBitCount) - 1)));
        }
      }

    /******************************************************************************/
    /**
      * writeEntry is a recursive method that decodes a dictionary entry
      * by following its prefix entries (firstChild) and outputs the
      * symbols of the string, first symbol first.
      *
      * @param nEnt the entry in the dictionary to be added to the decompressed data
      * @param BottomCode the first symbol found so far
      *
      * @return the first symbol of the string of the entry
      */
    private int writeEntry(MQeLZWDictionaryItem nEnt, int BottomCode)
      {
      // Here firstChild is the prefix link set by addEntry. Recursion depth equals the length of
      // the string.
      if(nEnt.firstChild != null)
        {
        /* Print the prefix first, then the current character. */
        BottomCode = writeEntry(nEnt.firstChild, BottomCode);
        emitSymbol(nEnt.suffix);    /* Print the current character. */
        }
      else
        {
        /* Here, the entry has no prefix. */
        emitSymbol(nEnt.suffix);    /* Print the current character either. */
        // The deepest entry holds the first symbol, which is passed back up unchanged.
        BottomCode = nEnt.suffix;   // ... and it is the first symbol.
        }
      return BottomCode;
      } // end writeEntry

    /****************************************************************************/
    /**
      * Determine what type of code the compressor has sent. If the current code is
      * in the dictionary, emit it. If not (i.e. the compressor has emitted a code that is not in the dictionary yet),
      * then the corresponding string is the string of oldCode followed by nCh.
      *
      * @param oldCode the code decoded before coded.
      * @param coded the code to unpack
      * @param nCh the first character of the string decoded last
      *
      * @return the first character of the emitted string
      */
    private int  emitCode( int oldCode, int coded, int nCh)
      {
      int returnValue;

      // coded == nextCode means the code was sent before the decoder could add it. Its string is
      // the previous string plus that string's first symbol, nCh.
      if (coded < nextCode) 
         returnValue = writeEntry(dictionary[coded], 0);
      else
        {
        returnValue = writeEntry(dictionary[oldCode], 0);
        emitSymbol(nCh);
        }
      return returnValue;
      }

    /****************************************************************************/
    /************************************************************************************
    * Add an entry in the dictionary.
    * <br>
    * Also take care of the number of bits used to read the input codes.
    * If we are now expanding across a power of two, increment the number of
    * bits to read.
    *
    * @param oldCode the code of the prefix of the new entry.
    * @param newCh the character that follows the prefix.
    */
    private void addEntry(int oldCode, int newCh)
      {
      // Unlike in the compressor, firstChild here points to the prefix entry, not to a child.
      dictionary[nextCode].suffix = newCh; /* Set current character as a suffix to that entry. */
      dictionary[nextCode].firstChild = dictionary[oldCode];    /* Set oldCode as its prefix   */
      // The decoder adds each entry one code later than the compressor, so it widens one step
      // early: readCodeBits goes from 9 to 10 when nextCode reaches 511.
      nextCode++;                               /* Update the 'Next' counter. */
         /* Increase the bit length of the codes read, if necessary.*/
      if ((nextCode + 1) == (1 << readCodeBits))
        readCodeBits++;
      }

    /****************************************************************************/
    /**
      * Reads the next code of readCodeBits bits from the input stream.
      */
    private int readDecodeCode()
      {
      int temp ;
      int xbits;

      temp = 0 ;
      xbits = 0 ;

      // read enough bytes to cover the number of bits in inputBits*/                                            
      while (inputBitCount < readCodeBits )
        {
        // If there is not a lookahead byte, read the next byte.
        // Otherwise, use it
        try 
          {
          if (hasPeekedByte) temp = peekedByte & 0xFF ;
          else               temp = ((int) input[inputPos++]) & 0xFF;
          hasPeekedByte = false;
          } // end try
        catch (ArrayIndexOutOfBoundsException exl) { temp = -1;  } // end catch

        // Add the byte to lowest eight bits of inputBits.
        inputBits     = (inputBits << 8) | temp;

        // Add 8 to the number of bits in inputBits.
        inputBitCount = (byte) (inputBitCount + 8);
        } // end while

      inputBitCount  = (byte) (inputBitCount - readCodeBits);

      temp  = (int) (inputBits >> inputBitCount);
      
      // The explicit 0 mask covers a fully drained buffer.
      inputBits = inputBits & ((inputBitCount == 0) ? 0L : ((1 << inputBitCount) - 1));

      return  temp;
      } // end readDecodeCode

    /**
      * Flushes any bits left in the output buffer.
      */
    private void flushDecoded()
      {
      // With 8-bit symbols outputBitCount is already 0 after emitSymbol, so normally nothing is
      // written here.
      if (outputBitCount > 0)
        {
        char b = (char) (outputBits << (8 - outputBitCount));
        output.append(b); // add the byte
        }
      outputBitCount = 0 ;
      outputBits = 0;
      } // end flushDecoded
  }
