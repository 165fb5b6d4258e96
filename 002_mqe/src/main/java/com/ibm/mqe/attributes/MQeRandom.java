package com.ibm.mqe.attributes;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeException;

/**
 * This class implements a random number generator.
 */
public class MQeRandom extends MQe {

  public static short[] version = {1,2,1};

  // Internal data
  private double[] state = new double[98];
  private double carry,carrystep,modulus;
  private int indexA,indexB;

  /**
   * Constructor for the class. A seed is generated from the system
   * clock and is used to initialise the random number generator.
   */
  public MQeRandom () throws Exception {
    super();
  // This will be used for the first 'seed' for the initialize function.
  // After reduction below it is a number between 0 and 31328
  long seed1 = (System.currentTimeMillis()>>>7)^System.currentTimeMillis();
  // This will be used for the second 'seed' for the initialize function.
  // After reduction below it is a number between 0 and 30081
  long seed2 = (System.currentTimeMillis()>>>9)^System.currentTimeMillis();

  seed1&=0x7fff;
  seed2&=0x7fff;

  while (seed1>31328) seed1-=123;
  while (seed2>30081) seed2-=321;
   initialize((int)(seed1),(int)(seed2));
  }


  /**
   * Constructor for the class.
   *
   * @param seed1 Integer between 0 and 31328
   * @param seed2 Integer between 0 and 30081
   */
  public MQeRandom (int seed1,int seed2) throws Exception {
  super();
  initialize(seed1,seed2);
  }

  private void initialize(int seed1,int seed2) throws Exception {
  double temp;
  double step;
  if ((seed1<0)||(seed1>31328)||(seed2<0)||(seed2>30081))
    {
     throw new MQeException("Invalid seed values");
    }

  int  i, j, k, l, m, ii, jj;
  i = (seed1/177)%177 + 2;
  j = (seed1%177)+2;
  k = (seed2/169)%178 + 1;
  l = seed2%169;
  for (ii=1; ii<=97; ii++)
    {
    temp = 0.0;
    step = 0.5;
    for (jj=1;jj<=24;jj++)
      {
       m = i*j%179*k%179;
       i=j; j=k; k=m;
       l=(53*l+1)%169;
       if ((l*m%64)>=32) temp+=step;
       step*=0.5;
      }
    state[ii]=temp;
   }
   carry = 0.021602869033813477;
   carrystep = 0.45623308420181274;
   modulus = 0.9999998211860657;
   indexA = 97;
   indexB = 33;
  }


  /**
   * @return Double value between 0 and 1
   */
  public double nextDouble() {
  double temp = state[indexA]-state[indexB];
  if (temp<0.0) temp+=1;
  state[indexA]=temp;
  if (--indexA==0) indexA=97;
  if (--indexB==0) indexB=97;
  carry-=carrystep;
  if (carry<0.0) carry+=modulus;
  temp-=carry;
  if (temp<0.0) temp+=1;
  return temp;
  }


  /**
   * Store specified number of random bytes at specified offset.
   * @param buf Byte array to filled
   * @param offset Offset to first byte in buffer
   * @param len Number of bytes to be filled
   */
  public void nextBytes(byte[] buf,int offset,int len) {
  for(int i=offset;i<offset+len;i++)
    buf[i]=(byte)(nextDouble()*256.0);
  }
}
