package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.util.Collection;
import java.util.Iterator;

/**
 * <code>TMExpandRequest</code> is used to read a tree node expansion asynchronously.
 */
public class TMExpandRequest
	extends TMAsynchRequest
	implements TMConstants, TMViewColumnNames
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs\n5698-BSM\n(C)Copyright by Northwind Labs, a Contoso subsidiary 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";

    private static final String CLASS_NAME = TMExpandRequest.class.getName();

    TMTreeNodeExpansion fExpansion = null;
    TMViewModel fViewModel = null;
    /**
     * Default query parameters, used until setParameters replaces them.
     */
    Object[] fParameters = { new Integer(2) };

    /**
     * Creates a new <code>TMExpandRequest</code>.
     * @param AThreadUser the user which will be called back when the work is done.
     * @param AViewModel the view model for this data call
     * @param AExpansion the expansion requested by the client
     */
    public TMExpandRequest(TMRequestThreadUser AThreadUser, TMViewModel AViewModel, TMTreeNodeExpansion AExpansion)
    {
        super(AThreadUser);
        fExpansion = AExpansion;
        fViewModel = AViewModel;
    }

    /**
     * Query the children of the requested resource and place them in the tree
     * below it by adjusting their generation and node id.
     */
    public void action()
    {
        try
        {
            final String methodName = "action";
            if (((IGate) Loggers.Trace).isLogging())
                Loggers.Trace.text(263168L, CLASS_NAME,
                        methodName, "action() resourceKey: "
                                + getResource().getKey());

            // Children come back with generation and nodeid relative to the expanded resource,
            // which itself appears with generation 0.
            Collection resources =
                fViewModel.doQuery(getResource().getKey(), getParameters()).getResultSet();

            String nodeId = getResource().getAttributes().getString("nodeid");
            int generation = getResource().getAttributes().getInt("generation");
            Iterator it = resources.iterator();
            while (it.hasNext())
            {
                TMResource resource = (TMResource)it.next();
                TMAttributes attributes = resource.getAttributes();
                // Example: when expanding a node of generation 3, a child at relative generation 1
                // becomes 4, and the root entry becomes 3.
                int rgeneration = attributes.getInt("generation");
                if (rgeneration == 0)
                {
                    // all the returned resource can't be zero generation except
                    // The root of the tree we are trying to expand.
                    TMAssert.isTrue(getResource().equals(resource),
                            "Unexpected root node returned in TMExpandRequest");
                }
                // Add the generation of the resource to the generation of the request to show where it in actually in the tree.
                attributes.setValue("generation", new Integer(rgeneration + generation));
                // Every nodeid must be at least five characters, or substring throws. Only
                // TMException is caught below, so that error leaves action. Example: request
                // nodeid "00001.00003" and child "00000.00002" give "00001.00003.00002".
                String id = attributes.getString("nodeid");
                // Replace the first five characters of the node id with the node id of the request to show where this node fits in the tree.
                id = id.substring(5);
                id = nodeId + id;
                attributes.setValue("nodeid", id);
            }
            // The attributes were changed in place, so the stored list holds the adjusted
            // resources.
            setResourceList(resources);
        }
        catch (TMException e)
        {
        	setError(e);
        }
    }

    /**
     * Get the tree node expansion.
     */
    public final TMTreeNodeExpansion getExpansion()
    {
        return fExpansion;
    }

    /**
     * Get the resource of the request.
     */
    public final TMResource getResource()
    {
        return getExpansion().getResource();
    }

    /**
     * Get the list of resources to return as a result of the query.
     */
    public final Collection getResourceList()
    {
        return getExpansion().getResourceList();
    }

    /**
     * Set the list of resources to return as a result of the query.
     * @param AList the list of resources.
     */
    private void setResourceList(Collection AList)
    {
        getExpansion().setResourceList(AList);
    }

    /**
     * Returns the parameters which further qualify the tree query.
     * @return an array of parameters.
     */
    public Object[] getParameters()
    {
        return fParameters;
    }

    /**
     * Set the qualifiers for this query.
     * @param AParameters An array of input parameters for the query.
     */
    public void setParameters(Object[] AParameters)
    {
        fParameters = AParameters;
    }
}
