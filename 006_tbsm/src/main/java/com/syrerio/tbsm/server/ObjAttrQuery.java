package com.syrerio.tbsm.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * Performs the attribute query on behalf of {@link DBObjAttrTable}.
 */
class ObjAttrQuery extends DBStatement
{
     private DBObjAttrTable owner;
 
     ObjAttrQuery( DBObjAttrTable owner, String query, Locale locale )
     {
         super( query, locale );
         this.owner = owner;
     }

     public Collection getCollection()
     {
         return( new ArrayList() );
     }

}; // ObjAttrQuery
