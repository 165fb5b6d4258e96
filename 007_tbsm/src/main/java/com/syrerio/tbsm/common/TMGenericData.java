package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Stores data in a map of keys and values.
 */
public class TMGenericData implements Cloneable, java.io.Serializable, TMConstants {
        /**********************************************************************************************
         * CLASS CONSTANTS
         **********************************************************************************************/
        /**
         * Unique identifier for this class.
         */
        static final long serialVersionUID = 2604924344946958331L;
        /**********************************************************************************************
         * MEMBERS
         **********************************************************************************************/
        /**
         * The map containing database signature names and associated values.
         */
        private Map fNameMap = null;
        /**********************************************************************************************
         * GETTERS & SETTERS
         **********************************************************************************************/
        /**
         * Gets the map.
         */
        protected Map getNameMap() {

                // The map is created on first use, so an empty instance allocates nothing.
                if (fNameMap == null) {
                        fNameMap = new HashMap();
                }

                return fNameMap;
        }
        /**********************************************************************************************
         * METHODS - LOGIC
         **********************************************************************************************/
        /**
         * Adds a key/value pair, replacing the value if the key already exists.
         * @param key the key under which to store the value
         * @param value the value to store
         */
        public void addValue(String key, Object value) {
                setValue(key, value);
        }
        /**
         * Adds a new key/value pair, replacing the value if the key already exists.
         * @param key the key under which to store the value
         * @param value the value to store
         * @return the previous value for the key, or null if there was none
         */
        public Object setValue(String key, Object value) {

                Object retVal = null; // default return

                // On DB2 a key whose trimmed form starts with "_" gets the column prefix, and the
                // key is then upper-cased. Other databases use the key exactly, case-sensitive.
                // setValue, getValue and containsKey must normalize keys the same way, or stored
                // values cannot be found again. On DB2 a null key throws NullPointerException.
                TMDBInfo dbInfo = getDBInfo();
                if (dbInfo.isDB2()) {
                        if (key.trim().startsWith("_"))
                                key = dbInfo.getColumnPrefix() + key;
                        retVal = getNameMap().put(key.toUpperCase(), value);
                } else {
                        retVal = getNameMap().put(key, value);
                }

                return retVal;
        }
        /**
         * Gets the names of the stored keys.
         */
        public Set getNames() {
                // The set is the map's live key view. On DB2 the keys are in their normalized
                // form, with any added prefix and in upper case.
                return getNameMap().keySet();
        }
        /**
         * Get the value associated with the specified key, or null if the 
         * key is not present.
         * @param key the key whose value is to be returned
         * @return the value to which the key is mapped, or null if the key is not mapped
         */
        public Object getValue(String key) {

                Object retVal = null; // default return

                TMDBInfo dbInfo = getDBInfo();
                if (dbInfo.isDB2()) {
                        if (key.trim().startsWith("_"))
                                key = dbInfo.getColumnPrefix() + key;
                        retVal = getNameMap().get(key.toUpperCase());
                } else {
                        retVal = getNameMap().get(key);
                }

                return retVal;
        }
        /**
         * Test for the presence of a key within this instance of 
         * <code>TMGenericData</code>.
         * @param key the key whose presence is to be tested
         * @return <code>true</code> if the key is present, <code>false</code> otherwise
         */
        public boolean containsKey(String key) {

                TMDBInfo dbInfo = getDBInfo();
                if (dbInfo.isDB2()) {
                        if (key.trim().startsWith("_"))
                                key = dbInfo.getColumnPrefix() + key;
                        return getNameMap().containsKey(key.toUpperCase());
                } else {
                        return getNameMap().containsKey(key);
                }
        }
        /**********************************************************************************************
         * METHODS - OVERRIDDEN
         **********************************************************************************************/
        /**
         * @see java.lang.Object#clone()
         */
        public Object clone() {

                try {
                        TMGenericData retVal = (TMGenericData) super.clone();
                        // The clone gets its own map, so later puts do not affect the original.
                        // The values themselves are shared.
                        retVal.fNameMap = new HashMap(this.getNameMap());
                        return retVal;
                }
                /* Since this class implements Cloneable, this exception should never occur.
                 */
                catch (CloneNotSupportedException cnse) {
                        throw new InternalError();
                }
        }
        /**
         * @see java.lang.Object#toString()
         */
        public String toString() {

                StringBuffer buffer = new StringBuffer();

                // For each value.
                Iterator it = getNameMap().values().iterator();
                while (it.hasNext()) {
                        // Only the values are printed, each preceded by a space, in HashMap order.
                        // A null value throws NullPointerException.
                        buffer.append(" ").append(it.next().toString());
                }
                return buffer.toString();
        }
        /**********************************************************************************************
         * STATICS
         **********************************************************************************************/
        /**
         * Information about the database connection. 
         */
        private static TMDBInfo fsDBInfo = null;
        /**
         * Gets the TMDBInfo.
         */
        public static synchronized TMDBInfo getDBInfo() {

                // The database info is fetched once and then shared by every instance. Setting it
                // to null makes the next call fetch it again.
                if (fsDBInfo == null) {
                        setDBInfo(TMServices.getServices().getDBInfo());
                }

                return fsDBInfo;
        }
        /**
         * Sets the fsDBInfo member.
         */
        public static synchronized void setDBInfo(TMDBInfo dbInfo) {
                fsDBInfo = dbInfo;
        }
}
