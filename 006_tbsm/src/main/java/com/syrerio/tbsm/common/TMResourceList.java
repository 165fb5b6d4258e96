package com.syrerio.tbsm.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 *
 * Utility class to manage Collections (ArrayList) of TMResources.
 *
 */
public class TMResourceList implements TMConstants, TMViewColumnNames {

   private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n"
                                         + "5698-BSM\n"
                                         + "(C)Copyright by Tivoli Systems, an IBM Company 2001.\n"
                                         + "All Rights Reserved.\n"
                                         + "US Government Users Restricted Rights - Use, duplication \n"
                                         + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

   //*****************************************************************************
   /**
    * returns all root resources found in the collection. Resources found are
    * removed from the collection if remove is true. 
    * @param resources A collection of TMResources.
    */
   public static Collection getRoot(Collection resources, boolean remove) {
      // Roots are resources whose generation attribute is 0. Removal goes through the iterator, so
      // the caller's collection must support it.
      Collection rv = new ArrayList();
      for(Iterator it = resources.iterator(); it.hasNext();) {
       TMResource resource = (TMResource)it.next();
       if (resource.getAttributes().getInt("generation") == 0) {
         rv.add(resource);
         if (remove) {
           it.remove();
         }
       }
      }
      return rv;
   }
   
   
   //*****************************************************************************
   /**
    * returns the children of a specified TMResource found in the collection. Children found are
    * removed from the collection if remove is true. 
    *
    */
   public static Collection getChildren(Collection resources, TMResource parentResource, boolean remove) {
      // A child is exactly one generation below the parent, and its nodeid begins with the
      // parent's nodeid. For example "00001.00002" at generation 1 is a child of "00001" at
      // generation 0. The test is on the text prefix only.
      Collection rv = new ArrayList();
      TMAttributes parentAttr = parentResource.getAttributes();
      int parentGen = parentAttr.getInt("generation");
      String parentNodeID = parentAttr.getString("nodeid");
       
      
      for(Iterator it = resources.iterator(); it.hasNext();) {
       TMResource resource = (TMResource)it.next();
       if (resource.getAttributes().getInt("generation") == parentGen +1) {
         String childNodeID = resource.getAttributes().getString("nodeid");
         if (childNodeID.startsWith(parentNodeID)) {  
             rv.add(resource);
             if (remove) {
                it.remove();
         }
       }
      }
     }
      return rv;
   }

}
