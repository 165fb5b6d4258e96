package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.DBQueryRow;
import com.syrerio.tbsm.common.TMMenuItem;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A class to jdbc handling for a menu item.
 * 
 */
class DBMenuItem extends TMMenuItem implements DBQueryRow {
	private static List UNSUPPORTED_SECURITY_KEYS = null;
	static final long serialVersionUID = -632669579648864254L;

	static {
		UNSUPPORTED_SECURITY_KEYS = new ArrayList();
		// Items with these security keys are marked unsupported. Matching is exact and
		// case-sensitive against the trimmed key.
		UNSUPPORTED_SECURITY_KEYS.add("object_rename");
	}
	
	/**
	 * Constructor
	 */
	public DBMenuItem(){
		super();
	}

	/**
	 * Set key values.
	 */	
	public void setValues(ResultSet rs) throws SQLException {
		// Column 2 is not read. Columns 1, 3, 6, 8 and 9 are trimmed, so a SQL NULL in any of them
		// throws NullPointerException.
		setObjCid(rs.getString(1).trim());	
		setName(rs.getString(3).trim());		
		setId(rs.getInt(4));
		setItemOrder(rs.getInt(5));
		setLabel(rs.getString(6).trim());
		setParentId(rs.getInt(7));
		setControlId(rs.getString(8).trim());
		setSecurity(rs.getString(9).trim());
		setOverrideId(rs.getInt(10));
		setFlags(rs.getInt(11));
		// Must run after setSecurity so it sees this row's key.
		filterUnsupportedItems();
	}
	
	/**
	 * Marks menu items whose security key is unsupported as not supported, so they will not be seen or usable.
	 * A null security key is treated as an empty key.
	 */
	private void filterUnsupportedItems() {
		String key = null;
		String seckey = getSecurity();
		if( seckey != null ) key = seckey.trim();
		else key = "";
		// For example, "object_rename" becomes unsupported, while any other key, including an
		// empty one, stays supported.
		setSupported( !UNSUPPORTED_SECURITY_KEYS.contains(key) );
	}

}
