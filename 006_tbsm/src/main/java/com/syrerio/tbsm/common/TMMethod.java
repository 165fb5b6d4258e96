package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Method information of an object class.
 *
 */
public class TMMethod implements Serializable, TMConstants, DBQueryRow, Cloneable
{
    /** Internal Server Copyright */
    private final static String  COPYRIGHT = "Licensed Materials - Property of Sample Works\n5698-BSM\n(C)Copyright by Sample Works, an Acme Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Acme.";


    private static final String CLASS_NAME = TMMethod.class.getName();

    /**
     * Fixed so serialized instances stay readable. The parameter set is serialized along with the
     * method.
     */
    static final long serialVersionUID = 1329406349561105603L;

    /**
     * -1 marks a method id that was never set.
     */
    private  int   fMid          = -1;
    private  String  fMname      = null;
    private  int   fFlags        = 0;
    private  String  fDescription = null;
    private  String  fLabel       = null;
    /**
     * Object flags are separate from fFlags. FLAG_OVERRIDE and FLAG_SCHEDULABLE share the value 1
     * but are tested against different fields.
     */
    private  int   fObjFlags     = 0;

    /**
     * Created lazily by getParameters. The TreeSet orders parameters by
     * TMMethodParameter.compareTo, that is by pid.
     */
    private SortedSet fParameters = null; // all method parameters...
    /**
     * Only set through setParameterListValid. Nothing in this class reads it when the parameters
     * are used.
     */
    private boolean fParametersValid = false; // this indicates whether the list is properly loaded


    public static final int FLAG_NONE          = 0;

    /**
     * <p>
     * Flags associated to Methods </p>
     */
    public static final int FLAG_SCHEDULABLE  = 0x00000001;

    /**
     * <p>
     * Method is executed on the client side.
     * </p>
     */
    public static final int FLAG_CLIENT_EXEC  = 0x00000002;

    /**
     * <p>
     * Method is executed on the server side.
     * </p>
     */
    public static final int FLAG_SERVER_EXEC  = 0x00000004;

    /**
     * Object flag: this method overrides an inherited method
     */
    public static final int FLAG_OVERRIDE = 0x00000001;

    /**
     * Called on object creation.
     */
    private static final int FLAG_CALLED_ON_OBJ_CREATE = 0x00000002;

    /** called on object deletion */
    private static final int FLAG_CALLED_ON_OBJ_DELETE = 0x00000004;



   // meta-methods
   /** query for all methods **/
   public static final String QUERY_SQL             = "{call as_getMethods}";


     //-----------
     // constructor
     //-----------
     public TMMethod()
     {
     }

    //-----------
    // Constructor
    //
    public TMMethod (Integer mid, String mname, Integer flags, Integer objFlags)
    {

      // Null arguments leave the defaults: mid -1, flags 0, objFlags 0.
      if (mid != null)
      {
          setMid(mid.intValue());
      }

      setMname(mname);

      if (flags != null)
      setFlags(flags.intValue());

      if (objFlags != null)
          setObjFlags(objFlags.intValue());

      // Logged after all fields are set, so the trace shows the final values.
      if (((IGate) Loggers.Trace).isLogging())
       {
        Loggers.Trace.text(2048L,CLASS_NAME,"TMMethod",toString());
        }
    }

    /**
     * Reads mid, mname, description, label and flags. Object flags and parameters are not part of
     * the row.
     */
    public void setValues(ResultSet rs)   throws SQLException
    {
        setMid(rs.getInt("mid"));
        setMname(rs.getString("mname"));
        setDescription(rs.getString("description"));
        setLabel(rs.getString("label"));
        setFlags(rs.getInt("flags"));
    }



    //-----------
    // setMid ()
    //
    public void setMid (int mid) {  fMid = mid;  }
    //
    //-----------
    // getMid ()
    //
    public int getMid () {  return fMid;  }
    //
    //-----------
    // setMname ()
    //
    public void setMname (String mname) {  fMname = mname;  }
    //
    //-----------
    // getMname ()
    //
    public String getMname () {  return fMname;  }
    //
    //-----------
    // setFlags ()
    //
    public void setFlags (int flags) {  fFlags = flags;  }

    public int getFlags () {  return fFlags;  }


    public String getDescription()
    {
        return fDescription;
    }


    public void setDescription(String description)
    {
        fDescription = description;
    }


   public String getLabel()
   {
       return fLabel;
   }


   public void setLabel(String label)
   {
       fLabel = label;
   }

   /**
    * Returns the live set, created empty on first call. Changes by callers affect this method.
    */
   public SortedSet getParameters()
   {
        if (fParameters == null)
            fParameters = new TreeSet();
        return fParameters;
   }

   public void addParameter (TMMethodParameter param)
   {
        getParameters().add(param);
   }

    public void setParameterListValid (boolean b)
    {
        fParametersValid = b;
    }


    public boolean isParameterListValid ()
    {
        return fParametersValid;
    }

    /**
     * Determine the number inputs needed to invoke this method. Return value is
     * used to create a CallableStatement.
     */
    public int getNumberOfBoundInputs()
    {
        // a stored procedure call always requires 3 'inputs', i.e.
        // the return value and the two leading arguments
        int s = 3;

        // Only input parameters add a slot. For example, two inputs and one output give 3 + 2 = 5.
        for (Iterator it = getParameters().iterator(); it.hasNext(); )
        {
            TMMethodParameter param = (TMMethodParameter) it.next();
            if (param.isInput()) s ++;
        }

        return s;
    } /* getNumberOfBoundInputs */


    /**
     * Sets and gets the Object Flags
     */
    public void setObjFlags (int flags) { fObjFlags = flags; }
    public int getObjFlags () {  return fObjFlags; }

    /**
     *  This method indicates whether this is an overriding method and is a
     *  shortcut of
     * <pre>
     *
     *    ((getObjFlags() & FLAG_OVERRIDE) != 0)
     * </pre>
     */
    public boolean isOverride()
    {
        return ((getObjFlags() & FLAG_OVERRIDE) != 0);
    } /* isOverride */


    /**
     * This method returns the procedure statement for this method. It returns <br>
     * <pre>
     *
     *    "{?=call _mname (?,?[,?])}"
     * </pre>
     * for a method which is not overriding and <pre>
     *
     *    "{?=call ogtype_mname (?,?[,?])}"
     * </pre>
     * otherwise.
     */
    public String getProcedureStatement(String ogtype)
    {
        StringBuffer sql = new StringBuffer("{?=call ");

        // An overriding method calls the type-specific procedure, e.g. "X_start" for ogtype "X".
        // Otherwise it calls "_start".
        if (isOverride()) sql.append(ogtype);
        sql.append("_").append(getMname()).append(" ");
        sql.append("(?,?");

        for (Iterator it = getParameters().iterator(); it.hasNext(); )
        {
            TMMethodParameter param = (TMMethodParameter) it.next();
            // Collection parameters get no placeholder. With two scalar parameters the result is
            // "{?=call _start (?,?,?,?)}".
            if (!param.isCollection()) sql.append(",?");
        }

        sql.append(")}");

        return sql.toString();
    } /* getProcedureStatement */


    public boolean equals(Object o)
    {
        // Equality is by method name only. A method with a null name is never equal to anything,
        // not even itself.
        return
            o instanceof TMMethod &&
            fMname != null &&
            fMname.equals(((TMMethod) o).getMname());
    } /* equals */


    public int hashCode()
    {
        return fMname == null ? 0 : fMname.hashCode();
    } /* hashCode */


    public String toString()
    {
        StringBuffer b = new StringBuffer("TMMethod");

        b.append(" mid:").append(getMid())
         .append(" mname:").append(getMname())
         .append(" flags:").append(Integer.toHexString(getFlags()))
         .append(" objflags:").append(Integer.toHexString(getObjFlags()))
         .append(" label: ").append(getLabel());

        return b.toString();
    }


    /** returns a shallow copy of this object */
    public Object clone()
    {
        try
        {
            // Shallow copy: the parameter set is shared, so adding a parameter to the clone also
            // changes the original.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            TMExceptionHandler.getDefaultHandler().
                handleException(e, "Internal Error");
            // Reached only if cloning is refused. Callers then get null.
            return null;
        }
    } // clone

}
