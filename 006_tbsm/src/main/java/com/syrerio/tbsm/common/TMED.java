/*
 * Encrypts and decrypts strings with a key built into the class, through eString and dString.
 * eString writes the string with DataOutputStream.writeUTF (a two-byte length followed by modified
 * UTF-8) and zero-pads it to a multiple of 8 bytes. It then runs an 8-byte block cipher in
 * chaining mode with a zero IV and Base64-encodes the result, and dString reverses these steps.
 * The nested Helper builds its lookup tables on first use in getHelper, which also masks the raw
 * key and derives the encrypt and decrypt subkey schedules into static fields.
 */
package com.syrerio.tbsm.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * TMED is a final class, providing functions to encrypt and decrypt
 * Strings with a built-in key; the encrypted data is Base64 encoded.
 */
public final class TMED
{
  private static boolean isServer_ = false;

  private static Helper helper_ = null;
  /**
   * applyKeyMask rewrites this array in place on the first getHelper call, and both subkey
   * schedules are then derived from the rewritten bytes.
   */
  private static byte[] rawClKey_ = {
  }; 
  /**
   * The decrypt schedule used by d0, filled in by getHelper.
   */
  private static int[] clInKey_ = null;
  /**
   * The encrypt schedule used by e(byte[]), filled in by getHelper.
   */
  private static int[] clOutKey_ = null;

  /**
   * Holds the 512-entry permuted-choice table, the two 256-entry substitution tables and the two
   * masking keys, plus the bit and byte helpers that key scheduling and block processing use.
   */
  private static final class Helper 
  {
    private Helper() 
    {
      // build the permuted-choice table
      String clA = "";
      int i6 = 0;
      int i2 = 0;
      int i3 = 0;
      // Reads 56 six-bit fields. A field equal to 32 is skipped. Any other field names a bit that
      // is ORed into every entry of the current 64-entry block whose index has bit i2 set; for
      // example, the first accepted field sets that bit in pc[1], pc[3] and so on up to pc[63].
      // After six accepted fields, i3 advances to the next block.
      for (int i1 = 0; i1 < 56; i1++) 
      {
        if ((i6 = extractBits(clA, i1 * 6, 6)) != 32) 
        {
          for (int i12 = 0; i12 < 64; i12++)
          {
            if (((1 << i2) & i12) != 0)
            {
              pc[i3+i12] |= 1 << i6;
            }
          }
          i2 = (i2 + 1) % 6;
          if (i2 == 0) 
          {
            i3 += 64;
          }
        }
      }
      // build the two S-box tables, one pass each
      String clE = "";
      final String clD = "";
      sp0 = new int[256];
      sp1 = new int[256];
      int[] sp = sp0;
      // Runs twice: the first pass fills sp0 from clE, and the second fills sp1 from clD and then
      // returns.
      while (true)
      {
        int i0 = 0;
        int i7 = 63;
        int i4 = 0;
        int i5 = 0;
        long s2 = 0;
        // Counts from 3 down to 0 and selects the byte of each int that is written (shift i11*8),
        // so four sweeps over the 256 entries build each int from its high byte to its low byte.
        int i11 = 3;
        do 
        {
          int i13 = 0;
          do 
          {
            if (s2 == 0) 
            {
              // A marker byte of 0 skips 64 entries. A marker of 255 sets i4 = 2, which later
              // rewinds the index by 64 twice, so one 64-entry span receives three value-and-mask
              // pairs. Any other marker is the value itself, followed by an 8-byte mask.
              if ((i5 = extractBits(clE, i0, 8) & 0xFF) == 0) 
              {
                i0 += 8;
                i13 += 64;
                continue;
              } 
              else
              {
                i0 += 8;
              }
              if (i5 == 255) 
              {
                i4 = 2;
                continue;
              } 
              else
              {
                s2 = 0;
                for (i6 = 0; i6 < 8; i6++)
                {
                  s2 = (s2 << 8) | (extractBits(clE, i0, 8) & 0xFF);
                  i0 += 8;
                }
              }
            }
            // The mask is read from its top bit down, so mask bit 63 applies to the first entry of
            // the span.
            if ((s2 & (1L << i7)) != 0)
            {
              sp[i13] |= i5 << (i11 << 3);
            }
            i13++;
            if (--i7 < 0) 
            {
              i7 = 63;
              s2 = 0;
              if (i4 > 0) 
              {
                i4--;
                i13 -= 64;
              }
            }
          } while (i13 < 256);
        } 
        while (--i11 >= 0);
        if (sp != sp0) 
        {
          keyK1 = new byte[]{
          };
          keyK2 = new byte[]{
          };
          return;
        } 
        else 
        {
          sp = sp1;
          clE = clD;
        }
      }
    }

    /**
     * Reads bitCount bits, starting at bitStart, from a string that packs 7 bits per char with the
     * high bit first. For bitStart 12 and bitCount 6, it takes the low 2 bits of char 1 (mask
     * 0x7F>>>5), shifts them left by 4, and ORs in the top 4 of the 7 bits of char 2.
     */
    private final byte extractBits(String buffer, int bitStart, int bitCount) 
    {
      int i2 = bitStart / 7;
      int i4 = bitStart % 7;
      byte b = (byte) ((byte) (buffer.charAt(i2)) & (0x7F >>> i4));
      bitCount -= 7 - i4;
      if (bitCount > 0) 
      {
        b = (byte) (b << bitCount);
        i4 = (byte) buffer.charAt(i2 + 1);
        b = (byte) (b | (byte) (i4 >>> (7 - bitCount)));
      } 
      else if (bitCount < 0) 
      {
        b = (byte) (b >>> -bitCount);
      }
      return b;
    }

    /**
     * Works in place on the first 8 bytes. It clears bit 0 of each byte, enciphers with the keyK1
     * schedule without chaining, and XORs the result with the cleared original. It then keeps bits
     * 1-7 of odd bytes and bits 1-3 of even bytes, and enciphers again with keyK2.
     */
    final void applyKeyMask(byte key[]) 
    {
      byte rawKey1[] = {
        0, 0, 0, 0, 0, 0, 0, 0
      };
      for (int i = 0; i < 8; i++) 
      {
        // Clear out least significant bit.
        key[i] &= 0xFE;
        rawKey1[i] = key[i];
      }
      int[] keyS = generateSubkeys(true, keyK1, 0, keyK1.length);
      int[] keyS2 = generateSubkeys(true, keyK2, 0, keyK2.length);
      cipherBlocks(true, keyS, null, key, 0, key.length, key, 0);
      for (int i = 0; i < 8; i++) 
      {
        key[i] = (byte)(rawKey1[i] ^ key[i]);
        // Odd bytes: clear the least significant bit; even bytes: keep only bits 1-3
        if ((i % 2) != 0)
        {
          key[i] &= 0xFE;
        } 
        else 
        {
          key[i] &= 0x0E;
        }
      }
      cipherBlocks(true, keyS2, null, key, 0, key.length, key, 0);

      return;
    }
    
    /**
     * Each 8-byte key block yields 16 rounds of 2 ints, hence the array of bytesOfKey*4 ints. For
     * decryption the rounds are stored in reverse, so cipherBlocks always walks the schedule
     * forward.
     */
    final int[] generateSubkeys(boolean encrypt, byte rawKey[], int startIndex, int bytesOfKey) 
    {
      int msgbase   = startIndex;
      int msglen    = bytesOfKey;
      int ecrypt8    = msglen;
  
      int pc[] = this.pc;
      boolean switch_bytes = encrypt;
      
      int cc, dd, offset, shiftbits, t, u, k;
      int[] subkeys = new int[ecrypt8 * 4];
      
      k = 0;
      do 
      {
        dd = readLsbf(rawKey, msgbase+k);
        cc = readLsbf(rawKey, msgbase+k+4);

        // Swap-mask steps spread the key bits into the 28-bit halves cc and dd used by the round
        // loop.
        t = ((cc>>>4)^dd) & 0x0f0f0f0f; 
        dd ^= t; 
        cc ^= (t<<4);
        t = ((dd<<18)^dd) & 0xcccc0000; 
        dd ^= t ^ (t>>>18);
        t = ((cc<<18)^cc) & 0xcccc0000; 
        cc ^= t ^ (t>>>18);
        t = ((cc>>>1)^dd) & 0x55555555; 
        dd ^= t; 
        cc ^= (t<<1);
        t = ((dd>>>8)^cc) & 0x00ff00ff; 
        cc ^= t; 
        dd ^= (t<<8);
        t = ((cc>>>1)^dd) & 0x55555555; 
        dd ^= t; 
        cc ^= (t<<1);
        t = ((cc<<16)&0x00ff0000)|(cc&0x0000ff00)|((cc>>16)&0x000000ff)|((dd>>4)&0x0f000000);
        dd &= 0x0fffFFFF;
        cc = t;
        // Iterate 16 times
        for (int i = 0; i < 16; i++) 
        {
          // Bit i of 0x7efc chooses the rotation: rounds 0, 1, 8 and 15 rotate by 1 and the other
          // twelve rotate by 2, for a total of 28, one full turn of a 28-bit half.
          offset = (((0x7efc >> i) & 0x01) == 1 ? 2 : 1);
          dd = ((dd>>>offset) | (dd << (28-offset))) & 0x0fffFFFF;
  
          t = pc[dd&0x3f]
              | pc[0x40 | ((dd>>6)&0x03) | ((dd>>7)&0x3c)]
              | pc[0x80 | ((dd>>13)&0x0f) | ((dd>>14)&0x30)]
              | pc[0xc0 | ((dd>>20)&0x01) | ((dd>>21)&0x06) | ((dd>>22)&0x38)];
          
          cc = ((cc>>>offset) | (cc << (28-offset))) & 0x0fffFFFF;
  
          u = pc[0x100 | (cc&0x3f)]
              | pc[0x140 | ((cc>>7)&0x03) | ((cc>>8)&0x3c)]
              | pc[0x180 | ((cc>>15)&0x3f)]
              | pc[0x1c0 | ((cc>>21)&0x0f) | ((cc>>22)&0x30)];
  
          // With one 8-byte key both branches start at index 0. Encryption stores round i at i*2
          // and decryption at (15-i)*2, so decryption round 0 lands at index 30.
          shiftbits = ((encrypt) ? k : (ecrypt8 - k - 8)) * 4;
          shiftbits += ((switch_bytes) ? (i * 2) : ((15-i) * 2));
  
          subkeys[shiftbits] = (u << 16) | (t & 0x0000ffff);
          t = (t >>> 16) | (u & 0xffff0000);
          subkeys[shiftbits+1] = (t << 4) | (t >>> 28);
        }
        // Flips the direction for each following key block, so consecutive blocks alternate
        // between forward and reversed order.
        switch_bytes = !switch_bytes;
        k += 8;
      } 
      while (k < ecrypt8);
  
      return subkeys;
    }

    /**
     * Processes countDown bytes in 8-byte blocks, each read as two little-endian ints. With an iv
     * it chains blocks: encryption XORs the input with the previous output, decryption XORs the
     * output with the previous input, and the last chaining value is written back to iv. Every
     * block is read before it is written, so indata and outdata may be the same array.
     */
    final void cipherBlocks(boolean encrypt, int subkeys[], byte iv[], byte indata[],
                                   int inputCursor, int countDown, byte outdata[], int outputCursor) 
    {
      int[] sp0 = this.sp0;
      int[] sp1 = this.sp1;
      int k; // end of input data
      int cc = 0; // chain bytes
      int dd = 0;
      int chain_a = 0;
      int chain_b = 0;
      int left;
      int right;
      int t;
      int keyEnd; // end of the subkeys used in the current pass
      int keylen = subkeys.length;
      if (iv != null) 
      {
        cc = readLsbf(iv, 0);
        dd = readLsbf(iv, 4);
      }
      k = inputCursor + countDown;

      while (inputCursor < k) 
      {
        left = readLsbf(indata, inputCursor);
        right = readLsbf(indata, inputCursor + 4);
        inputCursor += 8;
        if (iv != null) 
        {
          if (encrypt) 
          {
            left = left ^ cc;
            right = right ^ dd;
          } 
          else 
          {
            chain_a = left;
            chain_b = right;
          }
        }
        // Each 32 ints of subkeys form one 16-round pass; a longer schedule runs more passes,
        // swapping the halves between them.
        keyEnd = 32;
        do 
        {
          t = (right >>> 4) ^ left; t = t & 0x0f0f0f0f;
          left ^= t; right ^= (t << 4);
          t = (left >>> 16) ^ right;  t = t & 0x0000ffff;
          right ^= t; left ^= (t << 16);
          t = (right >>> 2) ^ left; t = t & 0x33333333;
          left ^= t; right ^= (t << 2);
          t = (left >>> 8) ^ right;  t = t & 0x00ff00ff;
          right ^= t; left ^= (t << 8);
          t = (right >>> 1) ^ left;  t = t & 0x55555555;
          left ^= t; right ^= (t << 1);

          left = (left << 1) | ((left >>> 31));
          right = (right << 1) | ((right >>> 31));
          int z = keyEnd - 32; // use z for key ptr
          do 
          {
            t = left ^ subkeys[z+1];
            // The ORed constants force the high index bits, so the eight lookups hit eight
            // separate 64-entry quarters: sp0 0x40-0x7F, 0xC0-0xFF, 0x00-0x3F and 0x80-0xBF, and
            // the same four ranges in sp1.
            int a = ((t >>> 4) | (t << 28))|0xC040C040;
            int b = left ^ subkeys[z];
            b |= 0x80008000;
            right ^= (sp0[a&0x7F] | sp0[((a>>>8)&0x00FF)] | sp1[((a>>>16)&0x007F)]|
                      sp1[((a>>>24))] | sp0[b&0x003F] | sp0[((b>>>8)&0x00BF)] |
                      sp1[((b>>>16)&0x003F)]|sp1[((b>>>24)&0x00BF)]);
            t = right ^ subkeys[z+3];
            a = ((t >>> 4) | ((t << 28)))| (0xC040C040);
            b = right ^ subkeys[z+2];
            b |= 0x80008000;
            left ^= (sp0[a&0x7F] | sp0[((a>>>8) &0x00FF)] | sp1[((a>>>16)&0x7F)] |
                     sp1[((a>>>24))] | sp0[b&0x3F]| sp0[((b>>>8)&0x00BF)]|
                     sp1[((b>>>16)&0x003F)]|sp1[((b>>>24)&0x00BF)]);
            z += 4;
          } 
          while (z < keyEnd);
          left = (left >>> 1) | ((left << 31)); 
          right = (right >>> 1) | ((right << 31)); 
          t = ((left >>> 1) ^ right);  t = t & 0x55555555;
          right ^= t; left ^= (t << 1);
          t = (right >>> 8) ^ left;  t = t & 0x00ff00ff;
          left ^= t; right ^= (t << 8);
          t = (left >>> 2) ^ right; t = t & 0x33333333;
          right ^= t; left ^= (t << 2); 
          t = (right >>> 16) ^ left; t = t & 0x0000ffff; 
          left ^= t; right ^= (t << 16);
          t = (left >>> 4) ^ right; t = t & 0x0f0f0f0f;
          right ^= t; left ^= (t << 4);
          // swap the halves
          t = left; left = right; right = t;
          keyEnd += 32;
        } 
        while (keyEnd <= keylen);

        if (iv != null) 
        {
          if (encrypt) 
          {
            cc = left; 
            dd = right;
          } 
          else 
          {
            left = left ^ cc; 
            right = right ^ dd;
            cc = chain_a; 
            dd = chain_b;
          }
        }
        // A null outdata discards the output, although iv is still updated.
        if (outdata != null) 
        {
          writeLsbf(left, outdata, outputCursor, 4);
          writeLsbf(right, outdata, outputCursor + 4, 4);
          outputCursor += 8;
        }
      }
      if (iv != null) 
      {
        writeLsbf(cc, iv, 0, 4);
        writeLsbf(dd, iv, 4, 4);
      }
      return;
    }

    /**
     * Returns true when count bytes are equal; with a count of 0 or less it also returns true.
     */
    private final boolean matches(byte data1[], int idx1, byte data2[], int idx2, int count) 
    {
      int ctrdiff = 0;
      for (count = count; --count >= 0;) 
      {
        if (data1[idx1++] != data2[idx2++]) 
        {
          ctrdiff = -1;
          break;
        }
      }
      return (ctrdiff == 0);
    }

    /**
     * Reads size bytes, most significant first; for example bytes 01 02 read with size 2 give
     * 0x0102.
     */
    private final long readMsbf(byte data[], int idx, int size) 
    {
      long v = 0;
      do 
      {
        v |= ((long) (data[idx++] & 0xff)) << (--size << 3);
      } 
      while (size > 0);
      return v;
    }

    private final void writeMsbf(int v, byte data[], int idx, int size) 
    {
      do 
      {
        --size;
        data[idx++] = (byte) (v >>> (size << 3));
      } 
      while (size > 0);
      return;
    }

    private final void writeMsbf(long v, byte data[], int idx, int size) 
    {
      do 
      {
        --size;
        data[idx++] = (byte) (v >>> (size << 3));
      } 
      while (size > 0);
      return;
    }

    private final int readLsbf(byte data[], int idx, int size) 
    {
      int v = 0, i = 0, k = 0;
      do 
      {
        k = ((int) (data[idx + i] & 0xff) << (i << 3));
        v |= k;
      } 
      while (++i < size);
      return v;
    }

    private final int readLsbf(byte data[], int idx) 
    {
      // Reads 4 bytes least significant first; for example bytes 01 02 03 04 give 0x04030201.
      int v = (data[idx + 0] & 0xff)
              | ((data[idx + 1] & 0xff) << 8)
              | ((data[idx + 2] & 0xff) << 16)
              | ((data[idx + 3] & 0xff) << 24);

      return v;
    }

    /**
     * Writes the low size bytes of v, starting with the least significant.
     */
    private final void writeLsbf(int v, byte data[], int idx, int size) 
    {
      int i = 0;
      do 
      {
        data[idx + i] = (byte) (v >>> (i << 3));
      } 
      while (++i < size);
      return;
    }

    private final int rotateLeft(int val, int shift) 
    {
      // Java uses only the low 5 bits of a shift count, so -shift acts as 32-shift, and a shift of
      // 0 returns val unchanged.
      return ((val << shift) | (val >>> -shift));
    }

    private final int rotateRight(int val, int shift) 
    {
      return ((val >>> shift) | (val << -shift));
    }


    /**
     * Eight blocks of 64 entries, filled by the constructor's first loop.
     */
    private int[] pc = new int[512];
    private int sp0[]; // constant Sbox table
    private int sp1[];
    private byte keyK1[];
    private byte keyK2[];
  }

  private TMED() 
  {
    return;
  }

  /**
   * A null input gives a null result.
   */
  private static byte[] d(byte msg[]) 
  {
    byte cleartext[] = null;
    if (msg != null) {
      cleartext = d0(msg);
    }
    return cleartext;
  }

  private static byte[] d0(byte msg[]) 
  {
    byte ivec[] = null;
    byte clr[] = null;
    if (msg != null) 
    {
      // Each call starts from a fresh zero IV, so every message is decrypted independently. The
      // output has the same length as the input.
      ivec = new byte[8];
      clr = new byte[msg.length];
      getHelper();
      int clIn[] = clInKey_;

      getHelper().cipherBlocks(false, clIn, ivec, msg, 0, msg.length, clr, 0);
    }
    return clr;
  }

  public static String dString(String msg64) 
  {
    String resp = null;
    if (msg64 != null) 
    {
      byte[] cleartext = d(Base64Converter.decode(msg64));
      ByteArrayInputStream bais = new ByteArrayInputStream(cleartext);
      DataInputStream dis = new DataInputStream(bais);
      try 
      {
        // readUTF stops after the length it reads from the first two bytes, so trailing zero
        // padding is ignored. An IOException turns into a null result.
        resp = dis.readUTF();
      } 
      catch (IOException ioe) 
      {
        resp = null;
      }
    }
    return resp;
  }

  private static byte[] e(byte msg[]) 
  {
    byte ivec[] = null;
    byte clr[] = null;
    if (msg != null) 
    {
      // Mirrors d0, using the encrypt schedule and a zero IV.
      ivec = new byte[8];
      clr = new byte[msg.length];
      getHelper();
      int clOut[] = clOutKey_;
      getHelper().cipherBlocks(true, clOut, ivec, msg, 0, msg.length, clr, 0);
    }
    return clr;
  }

  private static byte[] e(String msg) 
  {
    byte encryptedText[] = null;
    if (msg != null) 
    {
      ByteArrayOutputStream baos = new ByteArrayOutputStream(msg.length() + 2);
      DataOutputStream dos = new DataOutputStream(baos);
      try 
      {
        dos.writeUTF(msg);
      } 
      catch (IOException ioe) 
      {
      }
      // Rounds up to a multiple of 8. For example, "abc" takes 5 bytes (a 2-byte length plus 3
      // data bytes), so s becomes 8 and 3 zero bytes follow.
      int l = dos.size();
      int s = l / 8;
      if (l % 8 > 0) 
      {
        s++;
      }
      s *= 8;
      byte[] padText = new byte[s];
      System.arraycopy(baos.toByteArray(), 0, padText, 0, l);
      encryptedText = e(padText);
    }
    return encryptedText;
  }

  public static String eString(String msg) 
  {
    String resp = null;
    if (msg != null) 
    {
      byte encryptedText[] = e(msg);
      resp = Base64Converter.encode(encryptedText);
    }
    return resp;
  }

  private static Helper getHelper() 
  {
    if (helper_ == null) 
    {
      // The key must be masked before either schedule is derived, because both schedules read the
      // rewritten rawClKey_.
      helper_ = new Helper();
      helper_.applyKeyMask(rawClKey_);
      clInKey_ = helper_.generateSubkeys(false, rawClKey_, 0, rawClKey_.length);
      clOutKey_ = helper_.generateSubkeys(true, rawClKey_, 0, rawClKey_.length);
    }

    return helper_;
  }

  private static void setServer(boolean set) 
  {
    isServer_ = set;
    return;
  }

}
