/*
 * Holds one instance record: a numeric id, a name, flag bits, a child count, a description and a
 * deleted marker. Values come from the three-argument constructor or from setValues, which copies
 * the current row of a JDBC ResultSet. Fields that setValues does not read keep their earlier
 * values, starting at 0 flags and not deleted.
 */
package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TMInstance implements Cloneable, Serializable, TMConstants, DBQueryRow
{
        static final long serialVersionUID = -4306425139328313933L;

        /**
         * Starts at -1 until the constructor or setValues assigns a real id.
         */
        private int fId = -1;

        private String fName = null;

        private int fFlags = 0;

        private int fNchild = 0;

        private String fDescription = null;
        
        private boolean fDeleted = false;

        public TMInstance()
        {
        }

        public TMInstance(int id, String name, boolean deleted)
        {
            // Runs the empty constructor first, so the field initialisers are the base that the
            // setters then overwrite.
            this();
            setId(id);
            setName(name);
            setDeleted(deleted);
        }       

        public int getChildCount()
        {
                return fNchild;
        }

        public String getDescription()
        {
                return fDescription;
        }

        public int getFlags()
        {
                return fFlags;
        }

        public int getId()
        {
                return fId;
        }

        public String getName()
        {
                return fName;
        }

        public boolean isDeleted() {
            return fDeleted;
        }

        public void setDeleted( boolean deleted ) {
            fDeleted = deleted;
        }

        public void setChildCount(int nchild)
        {
                fNchild = nchild;
        }

        public void setDescription(String description)
        {
                fDescription = description;
        }

        public void setFlags(int flags)
        {
                fFlags = flags;
        }

        public void setId(int id)
        {
                fId = id;
        }

        public void setName(String name)
        {
                fName = name;
        }
        
        /**
         * Sets the values of this class based on the current
         * row in a Database ResultSet.
         * 
         * @param resultSet
         */
        public void setValues( ResultSet resultSet ) throws SQLException
        {
        	setId( resultSet.getInt ( "id" )  );
        	// The name column is trimmed, so the row must hold a non-null name or trim throws
        	// NullPointerException; the description is stored untrimmed.
        	setName( resultSet.getString( "name" ).trim() );
        	// Only id, name, nchild and description are read here; flags and the deleted marker
        	// are left unchanged.
        	setChildCount( resultSet.getInt( "nchild" ) );
        	setDescription( resultSet.getString( "description" ) );
        }
        
        public String toString() {
            // For id 5 and name "host" this yields "name: host id:5".
            return "name: " + this.getName() + " id:" + this.getId();
        }
}
