package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.util.Collection;

/**
 * Results of an executed method. This class encapsulates the
 * result values of a method invocation and the error, if any.
 */
public class TMMethodResults implements Serializable, TMConstants
{
     /** Internal copyright */
     private final static String COPYRIGHT = "Licensed Materials - Property of Sample Works\n5698-BSM\n(C)Copyright by Sample Works, an Acme Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Acme.";

     /**
      * Fixed so serialized results stay readable.
      */
     private static final String CLASS_NAME = TMMethodResults.class.getName();

     static final long serialVersionUID = 7730623384357885088L;

     /**
      * The exception (if any) thrown. null if none thrown.
      */
     private TMException fError = null;

     /**
      * The results. may be null.
      */
     private TMParameterValue[] fResults = null;

     /**
      * truncation as bit mask.
      */
     private int fTruncation = 0;


     /**
      * Creates empty results.
      */
     public TMMethodResults ()
     {
     }

     /**
      * Create new object from results. initially no error is
      * set.
      *
      * @param results array of results. may be null.
      */
     public TMMethodResults (TMParameterValue[] results)
     {
         // No error is set, so getError returns null until setError is called.
         setResults (results);
     }

     /**
      * Set results.
      *
      * @param results array of results. may be null.
      */
     public void setResults (TMParameterValue[] results)
     {
         // The array is kept by reference, not copied. Later changes to it show through
         // getResults.
         fResults = results;
     }

     /**
      * Get results.
      *
      * @return array of results. may be null.
      */
     public TMParameterValue[] getResults ()
     {
         return fResults;
     }

     /**
      * Set the occurred error.
      *
      * @param error the error if any occurred. may be null.
      */
     public void setError (TMException error)
     {
         // A non-null error makes callers such as TMMethodParameter.getValueRanges throw it
         // instead of reading results.
         fError = error;
     }

     /**
      * Get the occurred error.
      *
      * @return the error if any occurred. may be null.
      */
     public TMException getError ()
     {
         return fError;
     }

      /**
       * return the value of the result with the specified position.
       *
       * @return the value. null if there is no such result.
       */
      public Object getPositionValue(int position)
      {
          // return value
          Object returnValue = null;

          // get results
          TMParameterValue[] parameterValues = getResults();

          // has result?
          if (parameterValues == null) return null;

          // iterate values
          for (int index=0; (index < parameterValues.length) && (returnValue==null); index++)
          {
              // check parameter value
              if (parameterValues[index] != null &&
                      parameterValues[index].getPosition() == position)
              {
                  // set return value
                  returnValue = parameterValues[index].getValue();
                  // Ends the loop even when the matched value is null; otherwise the null check in
                  // the condition would keep searching. Only the first entry with this position
                  // counts, and null means no match, no results, or a null value.
                  index=parameterValues.length;
              }
          }

          // return
          return returnValue;
      } /* getPositionValue */


      /**
       * return the value collection if the invoked method returns a result set.
       *
       * @return the result set as collection. may be null or empty in case of
       *      no result set.
       */
      public Collection getResultSet()
      {
          // return value
          Collection returnValue = null;

          // get results
          TMParameterValue[] parameterValues = getResults();

          // has result?
          if (parameterValues == null) return null;

          // iterate values
          for (int index=0; (index < parameterValues.length) && (returnValue==null); index++)
          {
              // check parameter value
              if (parameterValues[index] != null &&
                      parameterValues[index].isCollection())
              {
                  // set return value
                  returnValue = (Collection) parameterValues[index].getValue();
                  // Stops at the first collection entry even if its value is null. Later
                  // collection entries are never returned.
                  index=parameterValues.length;
              }
          }

          // return
          return returnValue;
      } /* getResultSet */


  /**
   * Returned exactly as set; this class gives the bits no meaning.
   */
  public final int getTruncation()
  {
    return fTruncation;
  }

  public final void setTruncation(int i)
  {
    fTruncation = i;
  }

}
