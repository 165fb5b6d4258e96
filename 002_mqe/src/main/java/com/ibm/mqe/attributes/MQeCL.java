package com.ibm.mqe.attributes;

import com.ibm.mqe.MQe;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

/**
 * This class consists exclusively of protected utility methods for producing cryptographic and
 * mathematical functions used in the implementation of the MQe security support.
 */
public class MQeCL extends MQe {

  public static short[] version = {1, 2, 1};

  // Use one instance only of a random number generator.
  static MQeRandom random;

  // 512-entry substitution table, unpacked from a string holding seven bits per character.
  private static final int[] sboxTable = new int[512];

  static {
    String sSourceString = "";
    for (int i = 0; i < 512; i++) {
      for (int s = 0; s < 32; s += 8) {
        sboxTable[i] |= (unpackSixBit(sSourceString, i * 32 + s, 8) & 0xff) << (24 - s);
      }
    }
  }

  // Permutation table for the DES key schedule, and the combined substitution and permutation
  // tables A and B for the DES rounds.
  private static final int[] desPermTable, desTableA, desTableB;

  static {
    desPermTable = new int[512];
    String sDesRefTable = "";
    int bit = 0, base = 0, j = 0;
    do {
      byte key;
      // The value 0x20 marks an unused position
      if ((key = unpackSixBit(sDesRefTable, j * 6, 6)) != 0x20) {
        int b = 0;
        do {
          if ((b & (1 << bit)) != 0) {
            desPermTable[base + b] |= 1 << key;
          }
        } while (++b < 0x40);
        if ((bit = (bit + 1) % 6) == 0) {
          base += 0x40;
        }
      }
    } while (++j < 56);

    desTableA = new int[256];
    desTableB = new int[256];
    String sTableA = "";
    String sTableB = "";
    int[] tab = desTableA;
    String source = sTableA;
    while (true) {
      int pos = 0;
      int bitIndex = 63;
      int repeat = 0;
      int value = 0;
      long pattern = 0L;
      int byteIndex = 3;
      do {
        int entry = 0;
        do {
          if (pattern == 0L) {
            // A zero byte skips 64 entries; 0xff makes the next three patterns apply to the
            // same 64 entries
            if ((value = unpackSixBit(source, pos, 8) & 0xff) == 0) {
              pos += 8;
              entry += 64;
              continue;
            }
            pos += 8;
            if (value == 255) {
              repeat = 2;
              continue;
            }
            pattern = 0L;
            int n = 0;
            do {
              pattern = pattern << 8 | unpackSixBit(source, pos, 8) & 0xff;
              pos += 8;
            } while (++n < 8);
          }
          if ((pattern & 1L << bitIndex) != 0L) {
            tab[entry] |= value << byteIndex * 8;
          }
          entry++;
          if (--bitIndex < 0) {
            bitIndex = 63;
            pattern = 0L;
            if (repeat > 0) {
              repeat--;
              entry -= 64;
            }
          }
        } while (entry < 256);
      } while (--byteIndex >= 0);
      if (tab != desTableA) {
        break;
      }
      tab = desTableB;
      source = sTableB;
    }
  }

  /* Constructor */
  /**
   * Initialise the random number generator.
   */
  public MQeCL() {
    // Call super
    super();
    try {
      random = new MQeRandom();
    } catch (Exception ignore) {
    }
  }

  // Utility functions: Read and Write
  // ************************************************************

  /**
   * Determine whether two source byte regions are identical. <br>
   * <br>
   * This method compares two byte ranges and returns <code>true</code>, if the bytes of the first
   * source are the same as the bytes of the second source, from the given offsets, for the given
   * length.
   * 
   * @param source1Left byte[]. The first element in the array is the first element in the source.
   * @param firstOffset int. The offset in the first source array.
   * @param source2Right byte[]. The first element in the array is the first element in the source.
   * @param secondOffset int. The offset in the second source array.
   * @param length int. The length of region to compare within the arrays.
   * @return <code>true</code>, if bytes in source1 are the same as bytes in source2. Otherwise
   *         <code>false</code>.
   */
  protected boolean regionEquals(byte source1Left[], int firstOffset, byte source2Right[],
      int secondOffset, int length) {
    while (--length >= 0) {
      if (source1Left[firstOffset++] != source2Right[secondOffset++]) {
        return false;
      }
    }
    return true;
  }

  /**
   * Read a number, up to four bytes long, from a big end first source. <br>
   * <br>
   * This method reads up to an int value from a given source. The first of the bytes to read is
   * given. The function reads big-endian. So the most significant bytes are first in the source
   * array.
   * 
   * @param data byte[]. The byte array to read from.
   * @param offset int. Offset into the data array to get the first byte.
   * @param valueWidth int. The byte width of the value being read, up to four bytes.
   * @return int value that is retrieved from the byte array.
   */
  protected int readBytesBE(byte data[], int offset, int valueWidth) {
    int ret = 0;
    do {
      ret |= (data[offset++] & 0x00FF) << (8 * --valueWidth);
    } while (valueWidth > 0);
    return ret;
  }

  /**
   * Read a two-byte number from big-endian source data. <br>
   * <br>
   * This method reads a zero-extended 16-bit number from a source byte array.
   * 
   * @param data byte[]. The byte array to read from.
   * @param offset int. The offset of the first byte to be read.
   * @return The value read from the byte array, as an Integer.
   */
  protected int readShortBE(byte data[], int offset) {
    return ((data[offset] & 0x00FF) << 8) | (data[offset + 1] & 0x00FF);
  }

  /**
   * Write a big-endian number with a maximum of four bytes. <br>
   * <br>
   * This method writes a big-endian value to a byte array. This method assumes that the target
   * array has enough space for all bytes of the number to be written.
   * 
   * @param value int. The number to write.
   * @param targetData byte[]. The byte array to write to.
   * @param targetOffset int. The offset of the first byte in the array.
   * @param valueWidth int. The number of bytes to use for encoding, i.e. maximum 4.
   */
  protected void writeBytesBE(int value, byte targetData[], int targetOffset, int valueWidth) {
    do {
      targetData[targetOffset++] = (byte) (value >>> (8 * --valueWidth));
    } while (valueWidth > 0);
  }

  /**
   * Write a big-endian integer to a byte array. <br>
   * <br>
   * This method writes a big-endian 4-byte integer, starting at the nominated offset.
   * 
   * @param value int. The value to write.
   * @param targetData byte[]. The byte array to write to.
   * @param targetOffset int. The offset of the first byte in the array.
   */
  protected void writeIntBE(int value, byte targetData[], int targetOffset) {
    targetData[targetOffset] = (byte) (value >>> 24);
    targetData[targetOffset + 1] = (byte) (value >>> 16);
    targetData[targetOffset + 2] = (byte) (value >>> 8);
    targetData[targetOffset + 3] = (byte) value;
  }

  /**
   * Write a big-endian short value to a byte array. <br>
   * <br>
   * This method writes a big-endian short value, starting at the nominated offset.
   * 
   * @param value int. The value to write.
   * @param targetData byte[]. The byte array to write to.
   * @param targetOffset int. The offset of the first byte in the array.
   */
  protected void writeShortBE(int value, byte targetData[], int targetOffset) {
    targetData[targetOffset] = (byte) (value >>> 8);
    targetData[targetOffset + 1] = (byte) value;
  }

  /**
   * Read a number, up to four bytes long, from a little end first source. <br>
   * <br>
   * This method reads up to an <code>int</code> value from a given source. The first of the bytes
   * to read is given. The function reads little-endian. So the least significant bytes are first
   * in the source array.
   * 
   * @param data byte[]. The byte array to read from.
   * @param offset int. Offset into the data array to get the first byte.
   * @param valueWidth int. The byte width of the value being read, up to four bytes.
   * @return The value from the byte array, as an <code>Integer</code>.
   */
  protected int readBytesLE(byte data[], int offset, int valueWidth) {
    int ret = 0;
    do {
      ret |= (data[offset + --valueWidth] & 0x00FF) << (8 * valueWidth);
    } while (valueWidth > 0);
    return ret;
  }

  /**
   * Read a little-endian integer from byte data. <br>
   * <br>
   * This method reads a 32-bit number from a little-endian source byte array. The first of the
   * four bytes is given in offset.
   * 
   * @param data byte[]. The byte array to read from.
   * @param offset int. The offset of the first byte to be read.
   * @return The value read from the byte array, as an <code>Integer</code>.
   */
  protected int readIntLE(byte data[], int offset) {
    return (data[offset] & 0x00FF) | ((data[offset + 1] & 0x00FF) << 8)
        | ((data[offset + 2] & 0x00FF) << 16) | (data[offset + 3] << 24);
  }

  /**
   * Write a little-endian integer to a byte array. <br>
   * <br>
   * This method writes a little-endian 4-byte value to a byte array. This method assumes that the
   * target array has enough space for all bytes of the number to be written.
   * 
   * @param value int. The number to write.
   * @param targetData byte[]. The byte array to write to.
   * @param targetOffset int. The offset of the first byte in the array.
   */
  protected void writeIntLE(int value, byte targetData[], int targetOffset) {
    targetData[targetOffset] = (byte) value;
    targetData[targetOffset + 1] = (byte) (value >>> 8);
    targetData[targetOffset + 2] = (byte) (value >>> 16);
    targetData[targetOffset + 3] = (byte) (value >>> 24);
  }

  /**
   * Write a little-endian short value to a byte array. <br>
   * <br>
   * This method writes a little-endian, 2-byte value starting at the nominated offset.
   * 
   * @param value int. The value to write.
   * @param targetData byte[]. The byte array to write to.
   * @param targetOffset int. The offset of the first byte in the array.
   */
  protected void writeShortLE(int value, byte targetData[], int targetOffset) {
    targetData[targetOffset] = (byte) value;
    targetData[targetOffset + 1] = (byte) (value >>> 8);
  }

  /**
   * Get some pseudorandom data. <br>
   * <br>
   * This method fills part of an array with bytes filled with random data.
   * 
   * @param data byte[]. The array to fill.
   * @param offset int. The next value to be set in the array.
   * @param length int. The number of values to fill with random data.
   */
  static synchronized void fillRandom(byte data[], int offset, int length) {
    random.nextBytes(data, offset, length);
  }


  // Primitives for Digest methods
  // ***********************************************************

  /**
   * Hash some data using SHA-1. <br>
   * <br>
   * This method digests a block of bytes with SHA-1 and writes the 20-byte digest to an output
   * byte array. When <code>intermediateState</code> is given, its element 5 is added to the data
   * length that is encoded in the final padding.
   * 
   * @param intermediateState int[] (input). Optional; element 5 holds a length to add.
   * @param data byte[]. The data to be digested.
   * @param dataOffset int. The offset to the beginning of the data.
   * @param dataLength int. The length of data to be digested.
   * @param digestTarget byte[]. The array in which the 20 digest bytes are returned.
   * @param digestOffset int. The offset of the first byte in the <code>digestTarget</code> array.
   */
  protected void sha1Digest(int intermediateState[], byte data[], int dataOffset, int dataLength,
      byte digestTarget[], int digestOffset) {
    int A = 0x67452301, B = 0xefcdab89, C = 0x98badcfe, D = 0x10325476, E = 0xc3d2e1f0;
    int temp, term, i, x;
    int a, b, c, d, e;
    int Z[] = new int[80];
    int full, run;
    boolean finished = false, filled = false;

    full = dataLength / 4;
    do {
      for (run = 0; (run < 16) && (full > 0); run++) {
        Z[run] = (data[dataOffset] << 24) | ((data[dataOffset + 1] & 0xff) << 16)
            | ((data[dataOffset + 2] & 0xff) << 8) | (data[dataOffset + 3] & 0xff);
        full--;
        dataOffset += 4;
      }
      if (run < 16) {
        if (!filled) {
          // Append the remaining bytes followed by the single 1 bit
          int rest = dataLength % 4;
          Z[run++] = rest != 0
              ? (readBytesBE(data, dataOffset, rest) << (8 * (4 - rest))) | (1 << (31 - 8 * rest))
              : 0x80000000;
          if (run == 15) {
            Z[15] = 0;
          }
          filled = true;
        }
        if (run <= 14) {
          for (; run < 14; run++) {
            Z[run] = 0;
          }
          if (intermediateState != null) {
            dataLength += intermediateState[5];
          }
          // Length in bits
          Z[14] = (dataLength >>> 29);
          Z[15] = dataLength << 3;
          finished = true;
        }
        run = 16;
      }
      for (; run < 80; run++) {
        x = Z[run - 3] ^ Z[run - 8] ^ Z[run - 14] ^ Z[run - 16];
        Z[run] = (x << 1) | (x >>> 31);
      }
      a = A;
      b = B;
      c = C;
      d = D;
      e = E;
      i = 0;
      do {
        term = (a << 5) | (a >>> 27);
        term += (b & c) | (~b & d);
        temp = term + e + Z[i] + 0x5a827999;
        e = d;
        d = c;
        c = (b << 30) | (b >>> 2);
        b = a;
        a = temp;
      } while (++i < 20);
      do {
        term = (a << 5) | (a >>> 27);
        term += b ^ c ^ d;
        temp = term + e + Z[i] + 0x6ed9eba1;
        e = d;
        d = c;
        c = (b << 30) | (b >>> 2);
        b = a;
        a = temp;
      } while (++i < 40);
      do {
        term = (a << 5) | (a >>> 27);
        term += (b & c) | (b | c) & d;
        temp = term + e + Z[i] - 0x70e44324;
        e = d;
        d = c;
        c = (b << 30) | (b >>> 2);
        b = a;
        a = temp;
      } while (++i < 60);
      do {
        term = (a << 5) | (a >>> 27);
        term += b ^ c ^ d;
        temp = term + e + Z[i] - 0x359d3e2a;
        e = d;
        d = c;
        c = (b << 30) | (b >>> 2);
        b = a;
        a = temp;
      } while (++i < 80);
      A += a;
      B += b;
      C += c;
      D += d;
      E += e;
    } while (!finished);
    writeIntBE(A, digestTarget, digestOffset);
    writeIntBE(B, digestTarget, digestOffset + 4);
    writeIntBE(C, digestTarget, digestOffset + 8);
    writeIntBE(D, digestTarget, digestOffset + 12);
    writeIntBE(E, digestTarget, digestOffset + 16);
  }

  /**
   * Expand a key into the 40-word schedule used by
   * {@link #cipherBlocks(boolean, int[], byte[], byte[], int, int, byte[], int)}.
   * 
   * @param encrypt boolean. Unused; the same schedule serves both directions.
   * @param keyBytes byte[]. The key.
   * @param offset int. The offset of the key in the array.
   * @param length int. The key length in bytes.
   * @return The expanded key.
   */
  protected int[] expandKey(boolean encrypt, byte keyBytes[], int offset, int length) {
    int output[] = new int[40];
    int workSpace[] = new int[47];
    int words;
    int x, off, v1, v2, temp;
    workSpace[46] = words = length / 4;

    // Read the key words into the output array, last word first
    int seedpos = words - 1;
    off = offset;
    do {
      output[seedpos] = readIntLE(keyBytes, off);
      off += 4;
    } while (--seedpos >= 0);
    // Start the state from the table
    System.arraycopy(sboxTable, 0, workSpace, 0, 8);

    // Mix the key words into the state
    x = 0;
    do {
      v1 = workSpace[x] ^ workSpace[x + 5];
      workSpace[7 + x] = ((v1 >>> 29) | (v1 << 3)) ^ output[x % words] ^ x;
    } while (++x < 39);
    // Seven passes of stirring the state through the table
    int pass = 6;
    do {
      for (x = 8; x < 47; x++) {
        temp = workSpace[x] + sboxTable[workSpace[x - 1] & 0x01ff];
        workSpace[x] = (temp << 9) | (temp >>> 23);
      }
      // Repeat for the first element of the state
      temp = workSpace[7] + sboxTable[workSpace[46] & 0x01ff];
      workSpace[7] = (temp << 9) | (temp >>> 23);
    } while (--pass >= 0);
    // Copy the final state to the subkeys
    x = 39;
    do {
      output[(7 * x) % 40] = workSpace[7 + x];
    } while (--x >= 0);
    // Patch the multiplication subkeys that contain long runs of equal bits
    for (x = 5; x < 36; x += 2) {
      v1 = output[x] | 3;
      int runs = ~v1 ^ (v1 << 1);
      int runs2 = runs & (runs << 1);
      int runs4 = runs2 & (runs2 << 2);
      if ((v2 = runs4 & (runs4 << 4) & (runs << 8) & ~0x1ff) != 0) {
        int spread = v2 | (v2 >>> 1);
        int mask = spread | (spread >>> 2) | (v2 >>> 4);
        int fix = sboxTable[0x0109 + (output[x] & 3)];
        v1 ^= ((fix << output[x + 3]) | (fix >>> -output[x + 3]))
            & ((mask | (mask >>> 5)) & (~v1 ^ (v1 << 1)) & (~v1 ^ (v1 >>> 1)) & ~0x03);
      }
      output[x] = v1;
    }
    return output;
  }

  /**
   * Encrypt or decrypt 16-byte blocks with the schedule from
   * {@link #expandKey(boolean, byte[], int, int)}. <br>
   * <br>
   * When a state is given, the blocks are chained and the chaining vector is written back to it.
   * 
   * @param encrypt boolean. Whether the operation is encryption. For decryption <i>false</i> is
   *        used.
   * @param keys int[] (input). The array of encryption keys.
   * @param state byte[]. The state of the cipher. The important part is the initial vector.
   * @param source byte[]. The message to be encoded.
   * @param sourceOffset int. The offset to the start of the message to be processed, in the array.
   * @param length int. The number of bytes to process.
   * @param target byte[]. The result of the encryption or decryption operation. It may be the same
   *        array as the source.
   * @param targetOffset int. The offset in the array to the first element to receive data.
   */
  protected void cipherBlocks(boolean encrypt, int keys[], byte state[], byte source[],
      int sourceOffset, int length, byte target[], int targetOffset) {
    int table[] = sboxTable;
    int prev0 = 0, prev1 = 0, prev2 = 0, prev3 = 0;
    int prev0d = 0, prev1d = 0, prev2d = 0, prev3d = 0;
    int limit;
    if (state != null) {
      prev0 = readIntLE(state, 0);
      prev1 = readIntLE(state, 4);
      prev2 = readIntLE(state, 8);
      prev3 = readIntLE(state, 12);
    }
    limit = length + sourceOffset;
    while (sourceOffset < limit) {
      int data0 = readIntLE(source, sourceOffset);
      int data1 = readIntLE(source, sourceOffset + 4);
      int data2 = readIntLE(source, sourceOffset + 8);
      int data3 = readIntLE(source, sourceOffset + 12);
      sourceOffset += 16;

      // The data is chained in its encrypted or unencrypted form
      if (state != null) {
        if (encrypt) {
          data0 ^= prev0;
          data1 ^= prev1;
          data2 ^= prev2;
          data3 ^= prev3;
        } else {
          prev0d = data0;
          prev1d = data1;
          prev2d = data2;
          prev3d = data3;
        }
      }

      int out0, out1, out2, out3;
      if (encrypt) {
        int temp0 = data0 + keys[0];
        int temp1 = data1 + keys[1];
        int temp2 = data2 + keys[2];
        int temp3 = data3 + keys[3];
        // Forward mixing, eight rounds
        int mix = 7;
        while (true) {
          int rotated = (temp0 >>> 24) | (temp0 << 8);
          temp0 = (temp1 ^ table[temp0 & 0xff]) + table[((temp0 >>> 8) & 0xff) + 256];
          temp1 = temp2 + table[rotated >>> 24];
          temp2 = temp3 ^ table[(rotated & 0xff) + 256];
          if ((mix-- & 2) != 0) {
            temp3 = rotated + ((mix & 1) == 0 ? temp2 : temp0);
            continue;
          }
          temp3 = rotated;
          if (mix < 0) {
            // Keyed rounds
            int x = 4;
            while (true) {
              int saved = temp3;
              temp3 = (temp0 >>> 19) | (temp0 << 13);
              int mul = temp3 * keys[x + 1];
              int sum = temp0 + keys[x];
              int rot = (mul << 5) | (mul >>> 27);
              int left = table[sum & 0x1ff] ^ rot;
              int middle = temp2 + ((sum << rot) | (sum >>> -rot));
              int rot2 = (rot << 5) | (rot >>> 27);
              left ^= rot2;
              x += 2;
              if (x >= 22) {
                temp0 = temp1 ^ rot2;
                temp1 = middle;
                temp2 = saved + ((left << rot2) | (left >>> -rot2));
                if (x <= 34) {
                  continue;
                }
                // Backward mixing, eight rounds
                int back = 7;
                do {
                  if ((back & 2) == 0) {
                    temp0 -= (back & 1) == 0 ? temp1 : temp3;
                  }
                  int rotatedBack = (temp0 >>> 8) | (temp0 << 24);
                  temp0 = temp1 ^ table[(temp0 & 0xff) + 256];
                  temp1 = temp2 - table[(rotatedBack >>> 16) & 0xff];
                  temp2 = (temp3 - table[((rotatedBack >>> 8) & 0xff) + 256])
                      ^ table[rotatedBack & 0xff];
                  temp3 = rotatedBack;
                } while (--back >= 0);
                out0 = temp0 - keys[36];
                out1 = temp1 - keys[37];
                out2 = temp2 - keys[38];
                out3 = temp3 - keys[39];
                break;
              }
              temp0 = temp1 + ((left << rot2) | (left >>> -rot2));
              temp1 = middle;
              temp2 = saved ^ rot2;
            }
            break;
          }
        }
      } else {
        int temp0 = data3 + keys[39];
        int temp1 = data2 + keys[38];
        int temp2 = data1 + keys[37];
        int temp3 = data0 + keys[36];
        // Forward mixing, eight rounds
        int mix = 7;
        while (true) {
          int rotated = (temp0 >>> 24) | (temp0 << 8);
          temp0 = (temp1 ^ table[temp0 & 0xff]) + table[((temp0 >>> 8) & 0xff) + 256];
          temp1 = temp2 + table[rotated >>> 24];
          temp2 = temp3 ^ table[(rotated & 0xff) + 256];
          if ((mix-- & 2) != 0) {
            temp3 = rotated + ((mix & 1) == 0 ? temp2 : temp0);
            continue;
          }
          temp3 = rotated;
          if (mix < 0) {
            // Keyed rounds, subkeys taken in reverse order
            int x = 35;
            while (true) {
              int saved = temp3;
              temp3 = (temp0 >>> 13) | (temp0 << 19);
              int sum = temp3 + keys[x - 1];
              int mul = temp0 * keys[x];
              int rot = (mul >>> 27) | (mul << 5);
              int left = table[sum & 0x1ff] ^ rot;
              int middle = temp2 - ((sum << rot) | (sum >>> -rot));
              int rot2 = (rot >>> 27) | (rot << 5);
              left ^= rot2;
              x -= 2;
              if (x < 18) {
                temp0 = temp1 ^ rot2;
                temp1 = middle;
                temp2 = saved - ((left << rot2) | (left >>> -rot2));
                if (x >= 4) {
                  continue;
                }
                // Backward mixing, eight rounds
                int back = 7;
                do {
                  if ((back & 2) == 0) {
                    temp0 -= (back & 1) == 0 ? temp1 : temp3;
                  }
                  int rotatedBack = (temp0 >>> 8) | (temp0 << 24);
                  temp0 = temp1 ^ table[(temp0 & 0xff) + 256];
                  temp1 = temp2 - table[(rotatedBack >>> 16) & 0xff];
                  temp2 = (temp3 - table[((rotatedBack >>> 8) & 0xff) + 256])
                      ^ table[rotatedBack & 0xff];
                  temp3 = rotatedBack;
                } while (--back >= 0);
                out3 = temp0 - keys[3];
                out2 = temp1 - keys[2];
                out1 = temp2 - keys[1];
                out0 = temp3 - keys[0];
                break;
              }
              temp0 = temp1 - ((left << rot2) | (left >>> -rot2));
              temp1 = middle;
              temp2 = saved ^ rot2;
            }
            break;
          }
        }
      }
      if (state != null) {
        if (encrypt) {
          prev0 = out0;
          prev1 = out1;
          prev2 = out2;
          prev3 = out3;
        } else {
          out0 ^= prev0;
          out1 ^= prev1;
          out2 ^= prev2;
          out3 ^= prev3;
          prev0 = prev0d;
          prev1 = prev1d;
          prev2 = prev2d;
          prev3 = prev3d;
        }
      }
      if (target != null) {
        writeIntLE(out0, target, targetOffset);
        writeIntLE(out1, target, targetOffset + 4);
        writeIntLE(out2, target, targetOffset + 8);
        writeIntLE(out3, target, targetOffset + 12);
        targetOffset += 16;
      }
    }
    // Keep chaining data for the next call
    if (state != null) {
      writeIntLE(prev0, state, 0);
      writeIntLE(prev1, state, 4);
      writeIntLE(prev2, state, 8);
      writeIntLE(prev3, state, 12);
    }
  }

  /**
   * Initialise the arcfour key schedule. <br>
   * <br>
   * This method initialises a key schedule for the use of the ARC4 stream cipher. This is a 258
   * element byte array, whose last two elements hold the stream indices. It repeats the given key
   * until it has filled this schedule.
   * 
   * @param key byte[]. The key as an array of bytes.
   * @param keyOffset int. The offset into the key array of the next byte to be used in the key
   *        schedule.
   * @param keyLength int. The length of the key, for wrapping the key around the schedule.
   * @return The key schedule, as a byte array.
   */
  protected byte[] rc4KeySetup(byte key[], int keyOffset, int keyLength) {
    byte keystore[] = new byte[258];
    int x, y, swap;

    for (x = 0, y = 0; x < 256; x++) {
      keystore[x] = (byte) x;
    }

    // Repeat the key over the schedule.
    for (x = 0; x < 256; x++) {
      y = (key[(x + keyOffset) % keyLength] + keystore[x] + y) & 0x000000ff;
      // Swap S[x] and S[y]
      swap = keystore[x];
      keystore[x] = keystore[y];
      keystore[y] = (byte) swap;
    }
    return keystore;
  }

  /**
   * Process data using arcfour. <br>
   * <br>
   * This method performs ARC4 encryption or decryption on some data using the specified keystore.
   * This array must be already filled with the proper key schedule.
   * 
   * @param state byte[]. The stream cipher key schedule.
   * @param source byte[]. The data to be encrypted or decrypted.
   * @param sourceOffset int. The offset to the first byte.
   * @param sourceLength int. The number of bytes to be encrypted or decrypted.
   * @param target the target array.
   * @param targetOffset int. The offset in the target array.
   */
  protected void rc4Process(byte state[], byte source[], int sourceOffset, int sourceLength,
      byte target[], int targetOffset) {
    int x, y;
    byte sx, sy, data;
    int end = sourceOffset + sourceLength;
    if (end == sourceOffset) {
      return;
    }
    // Re-load the two state values.
    x = (state[256] & 0x00FF);
    y = (state[257] & 0x00FF);

    if (sourceOffset == targetOffset) {
      do {
        // scramble and xor
        sx = state[x = (x + 1) & 0x00FF];
        y = (y + sx) & 0x00FF;
        sy = state[y];
        data = source[sourceOffset];
        state[y] = sx;
        state[x] = sy;
        target[sourceOffset] = (byte) (data ^ state[(sx + sy) & 0x00FF]);
      } while (++sourceOffset < end);
    } else {
      do {
        // scramble and xor
        sx = state[x = (x + 1) & 0x00FF];
        y = (y + sx) & 0x00FF;
        sy = state[y];
        data = source[sourceOffset];
        state[y] = sx;
        state[x] = sy;
        target[targetOffset++] = (byte) (data ^ state[(sx + sy) & 0x00FF]);
      } while (++sourceOffset < end);
    }
    // Save the two state values.
    state[256] = (byte) x;
    state[257] = (byte) y;
  }

  /**
   * Initialise the des key schedule. <br>
   * <br>
   * This method builds a DES key schedule of 32 <code>int</code> values for every 8 key bytes.
   * 
   * @param encrypt boolean. Whether the schedule is for encryption; for decryption the subkeys are
   *        stored in reverse order.
   * @param key byte[]. The key as an array of bytes.
   * @param keyOffset int. The offset into the key array of the first key byte.
   * @param keyLength int. The length of the key, typically 8, 16 or 24.
   * @return The key schedule, as an int array.
   */
  protected int[] desKeySchedule(boolean encrypt, byte key[], int keyOffset, int keyLength) {
    int x, v1, v2, temp, kloop;
    boolean alt = encrypt;

    // Global table for DES transformations
    int t[] = desPermTable;

    int o[] = new int[keyLength * 4];

    kloop = 0;
    do {
      temp = readIntLE(key, keyOffset + kloop);
      v1 = readIntLE(key, keyOffset + kloop + 4);

      // Initial permutations
      v2 = ((v1 >>> 4) ^ temp) & 0x0f0f0f0f;
      temp ^= v2;
      v1 ^= v2 << 4;

      v2 = ((temp << 18) ^ temp) & 0xcccc0000;
      temp ^= v2 ^ (v2 >>> 18);

      v2 = ((v1 << 18) ^ v1) & 0xcccc0000;
      v1 ^= v2 ^ (v2 >>> 18);

      v2 = ((v1 >>> 1) ^ temp) & 0x55555555;
      temp ^= v2;
      v1 ^= v2 << 1;

      v2 = ((temp >>> 8) ^ v1) & 0x00ff00ff;
      v1 ^= v2;
      temp ^= v2 << 8;

      v2 = ((v1 >>> 1) ^ temp) & 0x55555555;
      temp ^= v2;
      v1 ^= v2 << 1;

      // Split into two 28-bit halves
      int half2 = ((v1 << 16) & 0xff0000) | (v1 & 0xff00) | ((v1 >> 16) & 0xff)
          | ((temp >> 4) & 0x0f000000);
      int half1 = temp & 0x0fffffff;
      for (x = 0; x < 16; x++) {
        // Rotate both halves by one or two bits
        int shift = ((0x7efc >> x) & 0x01) == 0x01 ? 2 : 1;
        half1 = ((half1 >>> shift) | (half1 << (28 - shift))) & 0x0fffffff;
        v2 = t[half1 & 0x3f] | t[0x40 | ((half1 >> 6) & 0x03) | ((half1 >> 7) & 0x3c)]
            | t[0x80 | ((half1 >> 13) & 0x0f) | ((half1 >> 14) & 0x30)]
            | t[0xc0 | ((half1 >> 20) & 0x01) | ((half1 >> 21) & 0x06) | ((half1 >> 22) & 0x38)];
        half2 = ((half2 >>> shift) | (half2 << (28 - shift))) & 0x0fffffff;
        v1 = t[0x100 | (half2 & 0x3f)] | t[0x140 | ((half2 >> 7) & 0x03) | ((half2 >> 8) & 0x3c)]
            | t[0x180 | ((half2 >> 15) & 0x3f)]
            | t[0x1c0 | ((half2 >> 21) & 0x0f) | ((half2 >> 22) & 0x30)];
        // Get alternate subkeys into in-order locations
        int index = (encrypt ? kloop : keyLength - kloop - 8) * 4 + (alt ? x : 15 - x) * 2;
        o[index] = (v1 << 16) | (v2 & 0x0000ffff);
        v2 = (v2 >>> 16) | (v1 & ~0x0000ffff);
        o[index + 1] = (v2 << 4) | (v2 >>> 28);
      }

      alt = !alt;
      kloop += 8;
    } while (kloop < keyLength);
    return o;
  }

  /**
   * Encrypt or decrypt blocks with DES. <br>
   * <br>
   * This method enciphers the given data with the Data Encryption Standard block cipher, using
   * the schedule from {@link #desKeySchedule(boolean, byte[], int, int)}. A schedule of 96 words
   * gives three passes. The source data is a multiple of 8 bytes long.
   * 
   * @param encrypt boolean. Whether the operation is encryption. For decryption <i>false</i> is
   *        used.
   * @param key int[] (input). The array of encryption keys.
   * @param state byte[]. The state of the cipher. The important part is the initial vector.
   * @param source byte[]. The message to be encoded.
   * @param sourceOffset int. The offset to the start of the message to be processed, in the array.
   * @param length int. The number of bytes to process.
   * @param target byte[]. The result of the encryption or decryption operation. It may be the same
   *        array as the source.
   * @param targetOffset int. The offset in the array to the first element to receive data.
   */
  protected void desBlocks(boolean encrypt, int key[], byte state[], byte source[],
      int sourceOffset, int length, byte target[], int targetOffset) {
    int temp, i1, i2, limit;

    // Tables A and B hold permuted values for rows of the DES S-boxes
    int a[] = desTableA;
    int b[] = desTableB;

    int vi1 = 0;
    int vi2 = 0;
    int tvi1 = 0, tvi2 = 0;

    // Number of words in the key schedule
    int klim = key.length;

    // For use in cipher block chaining, get initial vector
    if (state != null) {
      vi1 = readIntLE(state, 0);
      vi2 = readIntLE(state, 4);
    }

    limit = length + sourceOffset;
    while (sourceOffset < limit) {
      // Get data: eight bytes from the source
      i1 = readIntLE(source, sourceOffset);
      i2 = readIntLE(source, sourceOffset + 4);
      sourceOffset += 8;

      // Data is chained in encrypted or unencrypted form
      if (state != null) {
        // When encrypting, XOR here
        if (encrypt) {
          i1 ^= vi1;
          i2 ^= vi2;
        } else {
          // Keep previous values for capture and storage as the next
          // vector
          tvi1 = i1;
          tvi2 = i2;
        }
      }

      // Initial permutation
      temp = ((i2 >>> 4) ^ i1) & 0x0f0f0f0f;
      i1 ^= temp;
      i2 ^= temp << 4;

      temp = ((i1 >>> 16) ^ i2) & 0x0000ffff;
      i2 ^= temp;
      i1 ^= temp << 16;

      temp = ((i2 >>> 2) ^ i1) & 0x33333333;
      i1 ^= temp;
      i2 ^= temp << 2;

      temp = ((i1 >>> 8) ^ i2) & 0x00ff00ff;
      i2 ^= temp;
      i1 ^= temp << 8;

      temp = ((i2 >>> 1) ^ i1) & 0x55555555;
      i1 ^= temp;
      i2 ^= temp << 1;

      i2 = (i2 << 1) | (i2 >>> 31);
      i1 = (i1 << 1) | (i1 >>> 31);

      // Sixteen rounds for every 32 words of the key schedule
      int keyEnd = 32;
      int t2;
      while (true) {
        t2 = i2;
        int k = keyEnd - 32;
        do {
          int local = i1 ^ key[k + 1];
          local = (local >>> 4) | (local << 28) | 0xc040c040;
          int x = (i1 ^ key[k]) | 0x80008000;
          t2 ^= a[local & 0x7f] | a[(local >>> 8) & 0xff] | b[(local >>> 16) & 0x7f]
              | b[local >>> 24] | a[x & 0x3f] | a[(x >>> 8) & 0xbf] | b[(x >>> 16) & 0x3f]
              | b[(x >>> 24) & 0xbf];
          local = t2 ^ key[k + 3];
          local = (local >>> 4) | (local << 28) | 0xc040c040;
          x = (t2 ^ key[k + 2]) | 0x80008000;
          i1 ^= a[local & 0x7f] | a[(local >>> 8) & 0xff] | b[(local >>> 16) & 0x7f]
              | b[local >>> 24] | a[x & 0x3f] | a[(x >>> 8) & 0xbf] | b[(x >>> 16) & 0x3f]
              | b[(x >>> 24) & 0xbf];
          k += 4;
        } while (k < keyEnd);
        keyEnd += 32;
        if (keyEnd > klim) {
          break;
        }
        i2 = i1;
        i1 = t2;
      }

      i2 = (i1 >>> 1) | (i1 << 31);
      i1 = (t2 >>> 1) | (t2 << 31);

      // Final permutation
      temp = ((i2 >>> 1) ^ i1) & 0x55555555;
      i1 ^= temp;
      i2 ^= temp << 1;

      temp = ((i1 >>> 8) ^ i2) & 0x00ff00ff;
      i2 ^= temp;
      i1 ^= temp << 8;

      temp = ((i2 >>> 2) ^ i1) & 0x33333333;
      i1 ^= temp;
      i2 ^= temp << 2;

      temp = ((i1 >>> 16) ^ i2) & 0x0000ffff;
      i2 ^= temp;
      i1 ^= temp << 16;

      temp = ((i2 >>> 4) ^ i1) & 0x0f0f0f0f;
      i1 ^= temp;
      i2 ^= temp << 4;

      // Cipher block chaining
      if (state != null) {
        if (encrypt) {
          // Store the result as the current vector value
          vi1 = i1;
          vi2 = i2;
        } else {
          // XOR with the received vector
          i1 ^= vi1;
          i2 ^= vi2;
          // Put the preserved values into the current vector
          vi1 = tvi1;
          vi2 = tvi2;
        }
      }
      if (target != null) {
        writeIntLE(i1, target, targetOffset);
        writeIntLE(i2, target, targetOffset + 4);
        targetOffset += 8;
      }
    }

    // Keep chaining data for the next call
    if (state != null) {
      writeIntLE(vi1, state, 0);
      writeIntLE(vi2, state, 4);
    }
  }

  /**
   * Initialise a key schedule for
   * {@link #ideaBlocks(boolean, int[], byte[], byte[], int, int, byte[], int)}. <br>
   * <br>
   * This method builds a 44-word schedule from fixed constants and mixes the little-endian key
   * words into it.
   * 
   * @param encrypt boolean. Unused; the same schedule serves both directions.
   * @param key byte[]. The key as an array of bytes.
   * @param keyOffset int. The offset into the key array of the first key byte.
   * @param keyLength int. The length of the key in bytes.
   * @return The key schedule, as an int array.
   */
  protected int[] keyScheduleIdea(boolean encrypt, byte key[], int keyOffset, int keyLength) {
    int schedule[] = new int[44];
    int seed, x, y, value;
    int i, j, loop;

    seed = 0xb7e15163;
    x = 0;
    do {
      schedule[x] = seed;
      seed += 0x9e3779b9;
    } while (++x < 44);

    // Pack the key bytes into little-endian words
    keyLength--;
    int words[] = new int[(keyLength + 4) / 4];
    value = 0;
    x = 0;
    do {
      value |= (key[keyOffset + x] & 0xff) << (x % 4 * 8);
      if (x % 4 == 3 || x == keyLength) {
        words[x / 4] = value;
        value = 0;
      }
    } while (++x <= keyLength);

    // Mix the key words into the schedule
    y = 0;
    i = 0;
    j = 0;
    loop = 3 * Math.max(schedule.length, words.length);
    while (loop-- > 0) {
      int sum = schedule[i] + value + y;
      schedule[i] = value = (sum << 3) | (sum >>> 29);
      sum = words[j] + value + y;
      words[j] = y = (sum << (value + y)) | (sum >>> -(value + y));
      i = (i + 1) % schedule.length;
      j = (j + 1) % words.length;
    }
    return schedule;
  }

  /**
   * Encrypt or decrypt 16-byte blocks with the schedule from
   * {@link #keyScheduleIdea(boolean, byte[], int, int)}. <br>
   * <br>
   * When a state is given, the blocks are chained and the chaining vector is written back to it.
   * 
   * @param encrypt boolean. Whether this is encryption or decryption.
   * @param key int[] (input). The key schedule.
   * @param state byte[]. The state of the cipher. The important part is the initial vector.
   * @param source byte[]. The message to be processed.
   * @param sourceOffset int. The offset to the start of the message in the array.
   * @param length int. The number of bytes to process.
   * @param target byte[]. Optional array to receive processed data.
   * @param targetOffset int. The offset in the array to the first element to receive data.
   */
  protected void ideaBlocks(boolean encrypt, int key[], byte state[], byte source[],
      int sourceOffset, int length, byte target[], int targetOffset) {
    int vi0 = 0, vi1 = 0, vi2 = 0, vi3 = 0;
    int tvi0 = 0, tvi1 = 0, tvi2 = 0, tvi3 = 0;
    int limit;
    int sch0 = key[0];
    int sch1 = key[1];
    int sch2 = key[42];
    int sch3 = key[43];
    if (state != null) {
      vi0 = readIntLE(state, 0);
      vi1 = readIntLE(state, 4);
      vi2 = readIntLE(state, 8);
      vi3 = readIntLE(state, 12);
    }

    limit = length + sourceOffset;
    while (sourceOffset < limit) {
      int wordA = readIntLE(source, sourceOffset);
      int wordB = readIntLE(source, sourceOffset + 4);
      int wordC = readIntLE(source, sourceOffset + 8);
      int wordD = readIntLE(source, sourceOffset + 12);
      sourceOffset += 16;

      if (state != null) {
        // When encrypting, XOR here
        if (encrypt) {
          wordA ^= vi0;
          wordB ^= vi1;
          wordC ^= vi2;
          wordD ^= vi3;
        } else {
          tvi0 = wordA;
          tvi1 = wordB;
          tvi2 = wordC;
          tvi3 = wordD;
        }
      }

      int regA, regB, regC, regD;
      if (encrypt) {
        regB = wordB + sch0;
        regD = wordD + sch1;
        int index = 2;
        do {
          int t = regB * (2 * regB + 1);
          t = (t << 5) | (t >>> 27);
          int u = regD * (2 * regD + 1);
          u = (u << 5) | (u >>> 27);
          int mixedA = wordA ^ t;
          int mixedC = wordC ^ u;
          int next = ((mixedA << u) | (mixedA >>> -u)) + key[index];
          wordA = regB;
          regB = ((mixedC << t) | (mixedC >>> -t)) + key[index + 1];
          wordC = regD;
          regD = next;
          index += 2;
        } while (index <= 40);
        regA = wordA + sch2;
        regC = wordC + sch3;
      } else {
        regA = wordA - sch2;
        regC = wordC - sch3;
        int index = 40;
        do {
          int u = regC * (2 * regC + 1);
          u = (u << 5) | (u >>> 27);
          int t = regA * (2 * regA + 1);
          t = (t << 5) | (t >>> 27);
          int diff = wordD - key[index];
          int nextA = ((diff >>> u) | (diff << -u)) ^ t;
          wordD = regC;
          diff = wordB - key[index + 1];
          regC = ((diff >>> t) | (diff << -t)) ^ u;
          wordB = regA;
          regA = nextA;
          index -= 2;
        } while (index > 0);
        regB = wordB - sch0;
        regD = wordD - sch1;
      }
      if (state != null) {
        if (encrypt) {
          vi0 = regA;
          vi1 = regB;
          vi2 = regC;
          vi3 = regD;
        } else {
          regA ^= vi0;
          regB ^= vi1;
          regC ^= vi2;
          regD ^= vi3;
          vi0 = tvi0;
          vi1 = tvi1;
          vi2 = tvi2;
          vi3 = tvi3;
        }
      }
      if (target != null) {
        writeIntLE(regA, target, targetOffset);
        writeIntLE(regB, target, targetOffset + 4);
        writeIntLE(regC, target, targetOffset + 8);
        writeIntLE(regD, target, targetOffset + 12);
        targetOffset += 16;
      }
    }
    // Keep chaining data for the next call
    if (state != null) {
      writeIntLE(vi0, state, 0);
      writeIntLE(vi1, state, 4);
      writeIntLE(vi2, state, 8);
      writeIntLE(vi3, state, 12);
    }
  }

  /**
   * Encrypt or decrypt with RSA. <br>
   * <br>
   * This method encrypts or decrypts a fragment of data using the RSA algorithm with the given
   * key, and returns the result.
   * 
   * @param encrypt boolean. Whether encryption or decryption is to be done.
   * @param method int. The padding: 0 none, 1 or 2 a block of that type padded with 0xff or with
   *        random non-zero bytes, 3 the format of
   *        {@link #padOaep(byte[], int, int, int)}.
   * @param key byte[][]. The key: either modulus and exponent, or an eight-element CRT key.
   * @param source byte[]. The message to be processed.
   * @param sourceOffset int. The offset to the beginning of the message.
   * @param length int. The number of bytes to process.
   * @return The encrypted or decrypted bytes or <i>null</i> if the operation fails.
   */
  protected byte[] rsaCrypt(boolean encrypt, int method, byte key[][], byte source[],
      int sourceOffset, int length) {
    byte work[];
    int keyLength, rawDataLength, x, limit;
    BigInteger m, result;
    int count = key.length;
    BigInteger values[] = new BigInteger[count];
    if (count == 8) {
      x = 3;
      limit = count;
      if (method == 3) {
        values[0] = new BigInteger(key[0]);
      }
    } else {
      x = 0;
      limit = 2;
    }
    do {
      values[x] = new BigInteger(key[x]);
    } while (++x < limit);

    if (x == 2) {
      keyLength = values[0].bitLength(); // modulus and exponent
    } else {
      keyLength = values[3].bitLength() + values[4].bitLength(); // CRT key, from p and q
    }
    rawDataLength = (keyLength + 7) / 8; // bytes

    if (method == 3 && (encrypt || method != 3)) {
      if ((work = padOaep(source, sourceOffset, length, keyLength)) == null) {
        return null;
      }
      m = new BigInteger(1, work);
    } else {
      work = new byte[rawDataLength + 1];
      System.arraycopy(source, sourceOffset, work, rawDataLength + 1 - length, length);
      // Apply the block type and padding
      if (encrypt && method != 0) {
        int ps = rawDataLength - length - 3;
        Random rgen = null;
        if ((work[2] = (byte) method) == 2) {
          rgen = new SecureRandom();
        }
        // Padding is 0xFF, or random non-zero bytes for method 2
        byte rval = (byte) 0xff;
        int pos = 3;
        while (ps-- > 0) {
          if (method == 2) {
            while ((rval = (byte) rgen.nextInt()) == 0) {
            }
          }
          work[pos++] = rval;
        }
      }
      m = new BigInteger(work);
    }

    if (count > 3) {
      // Chinese remainder computation from p, q, their exponents and the coefficient
      BigInteger mp = m.remainder(values[3]).modPow(values[5], values[3]);
      BigInteger mq = m.remainder(values[4]).modPow(values[6], values[4]);
      result = mp.add(values[3]).subtract(mq).multiply(values[7]).remainder(values[3])
          .multiply(values[4]).add(mq);
    } else {
      result = m.modPow(values[1], values[0]);
    }
    if (method == 3
        && (!encrypt && !result.remainder(BigInteger.valueOf(16L)).equals(BigInteger.valueOf(6L))
            || encrypt && result.multiply(BigInteger.valueOf(2L)).compareTo(values[0]) == 1)) {
      // Use the complement modulo n
      result = values[0].subtract(result);
    }

    work = result.toByteArray();

    int outOffset = 0;
    int outLength;
    int copyOffset;
    if (!encrypt && method != 3) {
      if (method == 0) {
        // Drop a leading sign byte
        copyOffset = work[0] == 0 && work.length > 1 ? 1 : 0;
        outLength = work.length - copyOffset;
      } else {
        // Check the block type and skip the padding up to the zero separator
        if (work[0] != method) {
          return null;
        }
        copyOffset = 1;
        while (copyOffset < work.length && work[copyOffset++] != 0) {
        }
        if ((outLength = work.length - copyOffset) == 0) {
          return null;
        }
      }
    } else {
      outLength = rawDataLength;
      if ((copyOffset = work.length - rawDataLength) == 0) {
        return work;
      }
      if (copyOffset < 0) {
        // Pad with leading zeros to the full length
        outOffset = -copyOffset;
        copyOffset = 0;
      }
    }
    byte output[] = new byte[outLength];
    System.arraycopy(work, copyOffset, output, outOffset, outLength - outOffset);
    return output;
  }

  /**
   * Encrypt with RSA using padding method 3. <br>
   * <br>
   * This method encrypts one fragment of data using the RSA algorithm with the given key. The
   * results are placed in an array of bytes and returned.
   * 
   * @param key byte[][]. The RSA key.
   * @param source byte[]. The message to be encrypted.
   * @param sourceOffset int. The offset to the beginning of the message.
   * @param length int. The number of bytes to process.
   * @return The encrypted bytes, or <i>null</i> if the encryption fails.
   */
  protected byte[] rsaEncrypt(byte key[][], byte source[], int sourceOffset, int length) {
    return rsaCrypt(true, 3, key, source, sourceOffset, length);
  }

  /**
   * Check an RSA signature made with padding method 3.
   * 
   * @param key byte[][]. The RSA key; element 0 is the modulus.
   * @param signature byte[]. The data that was signed.
   * @param sigOffset int. The offset of the signed data.
   * @param sigLen int. The length of the signed data.
   * @param source byte[]. The signature bytes.
   * @param sourceOffset int. The offset of the signature.
   * @param length int. The length of the signature.
   * @return Whether the signature matches the data.
   */
  protected boolean rsaVerify(byte key[][], byte signature[], int sigOffset, int sigLen,
      byte source[], int sourceOffset, int length) {
    byte decrypted[];
    decrypted = rsaCrypt(false, 3, key, source, sourceOffset, length);

    byte padded[] = padOaep(signature, sigOffset, sigLen, new BigInteger(key[0]).bitLength());

    return (padded.length == decrypted.length
        && regionEquals(padded, 0, decrypted, 0, decrypted.length));
  }

  /**
   * Pad data for RSA method 3. <br>
   * <br>
   * The data bytes are repeated over the result, each interleaved with a byte derived from it
   * through a nibble substitution, and the top and bottom bytes are marked.
   * 
   * @param source byte[]. The data to pad.
   * @param sourceOffset int. The offset of the data.
   * @param length int. The length of the data.
   * @param keyLength int. The bit length of the modulus.
   * @return The padded data, or <i>null</i> if the data is too long.
   */
  protected byte[] padOaep(byte source[], int sourceOffset, int length, int keyLength) {
    byte fragment[];
    long table;
    int bits;

    keyLength--;

    if (length * 16 > keyLength + 3) {
      return null;
    }

    fragment = new byte[(keyLength + 7) / 8];
    for (int i = 0; i < fragment.length / 2; i++) {
      fragment[fragment.length - 1 - 2 * i] = source[sourceOffset + length - 1 - (i % length)];
    }
    if ((fragment.length & 1) != 0) {
      fragment[0] = source[sourceOffset + length - 1 - (fragment.length / 2 % length)];
    }

    // Nibble substitution table, one nibble per position
    table = 2064737499334935870L;
    for (int i = 0; i < fragment.length / 2; i++) {
      int position = fragment.length - 1 - 2 * i;
      fragment[position - 1] = (byte) (((table >> (((fragment[position] >>> 2) & 0x3C)) & 0xFL) << 4)
          | ((table >> (((fragment[position] << 2) & 0x3C)) & 0xFL)));
    }

    fragment[fragment.length - 2 * length] ^= 0x01;

    // Turn off all parts of the MSD above the result bit length
    bits = keyLength % 8;

    if (bits > 0) {
      fragment[0] &= (byte) ((1 << bits) - 1);
    }

    fragment[0] |= (byte) (1 << ((bits - 1 + 8) % 8));

    fragment[fragment.length - 1] = (byte) (fragment[fragment.length - 1] << 4 | 6);

    return fragment;
  }

  /**
   * Interpolate missing values in a private key. <br>
   * <br>
   * This method defines missing values in a private key. The object must represent an
   * eight-element private key byte array with missing values set to null.
   * 
   * @param key byte[][]. An array of multi-precision byte arrays representing the missing private
   *        key.
   */
  protected void completeRsaKey(byte key[][]) {
    BigInteger temp;
    BigInteger b[], one = BigInteger.valueOf(1);

    b = new BigInteger[8];
    for (int i = 0; i < 8; i++) {
      b[i] = (key[i] == null ? null : new BigInteger(0x01, key[i]));
    }
    // Keep p as the larger prime, swapping the exponents with the primes and dropping the
    // coefficient so that it is recomputed
    if (b[3].compareTo(b[4]) < 0) {
      temp = b[3];
      b[3] = b[4];
      b[4] = temp;
      temp = b[5];
      b[5] = b[6];
      b[6] = temp;
      b[7] = null;
    }

    if (b[7] == null) {
      b[7] = b[4].modInverse(b[3]);
    }
    if (b[0] == null) {
      b[0] = b[3].multiply(b[4]);
    }
    if (b[1] == null) {
      b[1] = b[2].modInverse(b[3].subtract(one).multiply(b[4].subtract(one)));
    }
    if (b[5] == null) {
      b[5] = b[1].remainder(b[3].subtract(one));
    }
    if (b[6] == null) {
      b[6] = b[1].remainder(b[4].subtract(one));
    }
    for (int i = 0; i < 8; i++) {
      key[i] = b[i].toByteArray();
    }
  }

  /**
   * Randomly generate RSA keys. <br>
   * <br>
   * This method generates RSA keys randomly using the specified length. Without CRT the result is
   * <code>{Modulus m, PrivateKey, PublicKey}</code>. With CRT it is <code>byte[8][]</code>:
   * <code>{Modulus m, null, PublicKey, p, q, ep, eq, u}</code>, with p greater than q.
   * 
   * @param length int. The number of bytes in the modulus.
   * @param includeCRT boolean. Whether the result should be a CRT private key.
   * @param exp3 boolean. When <code>true</code> the public exponent is 65537, otherwise 3.
   * @return Array of byte arrays that define the key.
   */
  protected byte[][] generateRsaKeys(int length, boolean includeCRT, boolean exp3) {
    BigInteger product, newProduct;
    BigInteger e, one, two, result;
    BigInteger value = null;
    byte random[], primes[][];
    int half;

    e = BigInteger.valueOf(exp3 ? 65537 : 3);
    one = BigInteger.valueOf(1);
    two = BigInteger.valueOf(2);
    half = length / 2;
    random = new byte[half + 1];

    while (true) {
      newProduct = null;
      while (true) {
        if (newProduct == null) {
          // Use the MQe random generator and force the high and low bits set
          fillRandom(random, 1, half);
          random[1] |= 0xc0;
          random[half] |= 0x01;
          newProduct = new BigInteger(random);
        } else {
          // Step forward by two
          newProduct = newProduct.add(two);
          if (newProduct.bitLength() > half * 8) {
            newProduct = null;
            continue;
          }
        }
        // Keep looking for a prime with usable Euler totient
        if (newProduct.isProbablePrime(32) && e.gcd(newProduct.subtract(one)).equals(one)) {
          if (value == null) {
            value = newProduct;
            break;
          }
          product = value.multiply(newProduct);
          if (product.bitLength() == half * 2 * 8) {
            result = e.modInverse(value.subtract(one).multiply(newProduct.subtract(one)));
            // Check that encryption followed by decryption gives back the input
            if (value.modPow(e, product).modPow(result, product).equals(value)) {
              primes = new byte[includeCRT ? 8 : 3][];
              primes[0] = product.toByteArray();
              primes[1] = includeCRT ? null : result.toByteArray();
              primes[2] = e.toByteArray();
              if (includeCRT) {
                // Bring the primes into the order required for CRT
                if (value.compareTo(newProduct) < 0) {
                  BigInteger temp = value;
                  value = newProduct;
                  newProduct = temp;
                }
                primes[3] = value.toByteArray();
                primes[4] = newProduct.toByteArray();
                primes[5] = result.remainder(value.subtract(one)).toByteArray();
                primes[6] = result.remainder(newProduct.subtract(one)).toByteArray();
                primes[7] = newProduct.modInverse(value).toByteArray();
              }
              return primes;
            }
          }
          value = null;
          break;
        }
      }
    }
  }

  /**
   * Generate a safe prime and a generator. <br>
   * <br>
   * This method finds a random prime p for which (p-1)/2 is also prime, and a value g from 5
   * upwards for which neither g^2 nor g^((p-1)/2) is 1 modulo p.
   * 
   * @param length int. The number of bytes in the prime.
   * @param echo boolean. Whether progress is reported through trace rather than standard output.
   * @return Array of byte arrays that contains the prime and the generator.
   */
  protected byte[][] generatePrimePair(int length, boolean echo) {
    BigInteger candidate, q, g, one, two;
    byte random[], primes[][];
    int count = 0;
    candidate = null;
    one = BigInteger.valueOf(1);
    two = BigInteger.valueOf(2);
    while (true) {
      if (candidate == null) {
        random = new byte[length + 1];
        // Use the MQe random generator and force the high and low bits set
        fillRandom(random, 1, length);
        random[1] |= 0xc0;
        random[length] |= 0x01;
        candidate = new BigInteger(random);
      } else {
        candidate = candidate.add(two);
        if (candidate.bitLength() > length * 8) {
          candidate = null;
          continue;
        }
      }
      if (candidate.isProbablePrime(32)) {
        q = candidate.subtract(one).divide(two);
        // Report progress every ten primes found
        if (++count == 10) {
          count = 0;
          if (echo) {
            trace(555, null);
          } else {
            System.out.println("");
          }
        }
        if (q.isProbablePrime(32)) {
          for (g = BigInteger.valueOf(5); g.modPow(two, candidate).equals(one)
              || g.modPow(q, candidate).equals(one); g = g.add(one)) {
          }
          primes = new byte[2][];
          primes[0] = candidate.toByteArray();
          primes[1] = g.toByteArray();
          return primes;
        }
      }
    }
  }

  /**
   * Make or check a DSA signature. <br>
   * <br>
   * The key holds p, q, g and the private value x when signing or the public value y when
   * checking. q must be 160 bits long.
   * 
   * @param length int. The mode: 0 signs a 20-byte digest into 40 bytes, 1 checks such a
   *        signature, 2 digests the data with SHA-1 and checks an encoded signature, others check
   *        an encoded signature against a 20-byte digest.
   * @param key byte[][]. The key values.
   * @param digest byte[]. The digest, or the data to be digested in mode 2.
   * @param digestOffset int. The offset to the beginning of the digest value.
   * @param digestLen int. The length of the digest or data.
   * @param signature byte[]. The signature to check, or the array to receive it.
   * @param signatureOffset int. The offset of the signature in this array.
   * @return Whether the operation succeeded, i.e. the signature was made or is good.
   */
  protected boolean dsaVerify(int length, byte key[][], byte digest[], int digestOffset,
      int digestLen, byte signature[], int signatureOffset) {
    int x, off, temp;
    byte hash[], tempArray[];
    BigInteger values[] = new BigInteger[6];

    x = 0;
    do {
      values[x] = new BigInteger(key[x]);
    } while (++x < 4);
    if (values[1].bitLength() != 160) {
      return false;
    }

    // Put the digest in the right part of an array
    hash = new byte[21];
    if (length == 2) {
      sha1Digest(null, digest, digestOffset, digestLen, hash, 1);
    } else {
      if (digestLen != 20) {
        return false;
      }
      System.arraycopy(digest, digestOffset, hash, 1, 20);
    }
    BigInteger h = new BigInteger(hash);
    if (length == 0) {
      // Signing mode, with a random k
      tempArray = new byte[20];
      fillRandom(tempArray, 0, 20);
      tempArray[0] &= 0x7f;
      BigInteger k = new BigInteger(tempArray);
      values[4] = values[2].modPow(k, values[0]).remainder(values[1]);
      values[5] = k.modInverse(values[1]).multiply(values[3].multiply(values[4]).add(h))
          .remainder(values[1]);
      x = 0;
      do {
        signature[signatureOffset + x] = 0;
      } while (++x < 40);
      // r and s are 20 bytes each, with leading zeros
      x = 0;
      do {
        tempArray = values[4 + x].toByteArray();
        off = (tempArray.length > 20 ? 1 : 0);
        temp = tempArray.length - off;
        System.arraycopy(tempArray, off, signature, signatureOffset + 20 * x + (20 - temp), temp);
      } while (++x < 2);
      return true;
    }
    // Read r and s
    x = 0;
    do {
      if (length == 1) {
        System.arraycopy(signature, signatureOffset + x * 20, hash, 1, 20);
      } else {
        // Each value is encoded as 2, its length, then its bytes
        if (signature[signatureOffset] != 2
            || (temp = signature[signatureOffset + 1]) <= 0 || temp > 21) {
          return false;
        }
        hash = new byte[temp];
        System.arraycopy(signature, signatureOffset + 2, hash, 0, temp);
        signatureOffset += temp + 2;
      }
      values[4 + x] = new BigInteger(hash);
    } while (++x < 2);

    // Check the signature
    BigInteger inverse = values[5].modInverse(values[1]);
    BigInteger u1 = h.multiply(inverse).remainder(values[1]);
    BigInteger u2 = values[4].multiply(inverse).remainder(values[1]);
    return values[2].modPow(u1, values[0]).multiply(values[3].modPow(u2, values[0]))
        .remainder(values[0]).remainder(values[1]).equals(values[4]);
  }

  /**
   * Retrieve a bit field from a packed string. <br>
   * <br>
   * This method reads bits from a string that holds seven bits in each character.
   * 
   * @param s String. The string to read from.
   * @param offset int. The bit position to read from.
   * @param width int. The number of bits to read, from 8 downwards.
   * @return The bits, as a byte.
   */
  static byte unpackSixBit(String s, int offset, int width) {
    int index = offset / 7;
    int shift = offset % 7;
    // Keep the bits of the character from the start position onwards
    byte sRead = (byte) (((byte) s.charAt(index)) & (127 >>> shift));
    int needed = width - (7 - shift);
    if (needed > 0) {
      return (byte) ((sRead << needed) | (((byte) s.charAt(index + 1)) >>> (7 - needed)));
    } else if (needed < 0) {
      // Reject the low bits beyond the requested width
      return (byte) (sRead >>> -needed);
    } else {
      return sRead;
    }
  }

}
