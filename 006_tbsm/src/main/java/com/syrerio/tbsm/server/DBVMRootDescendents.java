/*
 * Answers the root topology view for the LOBC and BUSC project keys and passes every other key to
 * the inherited descendents query. For those two keys it returns the project root first. The root
 * is fetched once per instance, cached, and marked as node 00001 at generation 0. When more than
 * one generation is asked for, the root is followed by the subtree of each first-level child,
 * built by the inherited query and renumbered to sit under that root. The list is wrapped as one
 * results parameter.
 */
package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMDBAccess;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.server.model.VMGetDescendents;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Returns the LOBC or BUSC root resource together with its descendents.
 * Other keys are handled by VMGetDescendents.
 */
public class DBVMRootDescendents extends VMGetDescendents
{
    private static final    String  CLASS_NAME = DBVMRootDescendents.class.getName();
    /**
     * Node id given to the project root; its length of five also fixes where the sibling number is
     * written into each child's node id.
     */
    private static final	String	BASENODE = "00001";

    // cached root resources, fetched on first use
    private TMResource		fLOBC = null;
    private TMResource		fBUSC = null;
    	
	/**
	* Build a new VMRootDescendents model procedure.
	*/
    public DBVMRootDescendents()
    {
        setName(CLASS_NAME);
    }

    /**
     * Handles the LOBC or BUSC topology root view.
     * @param projKey Calling project key: "LOBC" or "BUSC"
     * @param args input parameters; the first one may give the number of generations
     */
    public TMMethodResults doQuery(TMResourceKey projKey, Object[] args) throws TMException
    {
        Collection 			results = null; // a collection of resources
        TMResource			resource = null;
        TMMethodResults		methodResults;
        
        if (projKey.getCid().equals("LOBC") == true || projKey.getCid().equals("BUSC") == true)
        {
            // Default depth comes from the first default parameter; a first argument overrides it
            // only when it is an Integer, so any other type falls back silently.
            int generations = ((Integer) getDefaultParameters()[0]).intValue();
            if (args != null && args.length > 0 && args[0] instanceof Integer)
                generations = ((Integer) args[0]).intValue();
            results = new ArrayList();
            try {
                TMDBAccess	disp = DBAccessServer.getInstance(getLocale());
                
                if (projKey.getCid().equals("LOBC") == true)
                {
                    if (fLOBC == null)
                        fLOBC = disp.getRoot("LOBC");
                    resource = fLOBC;
                }
                else
                {
                    if (fBUSC == null)
                        fBUSC = disp.getRoot("BUSC");
                    resource = fBUSC;
                }
                // These values are written onto the cached resource itself, so every call resets
                // them on the same object.
                resource.getAttributes().setValue("nodeid", BASENODE);
                resource.getAttributes().setValue("generation", new Integer(0));
                results.add(resource);
                // With one generation or fewer, only the root is returned.
                if (generations > 1) {
                    Collection firstGeneration = disp.getChildren(projKey.getCid(), projKey.getId());
                    // Builds a numbered list of the first-level children just for the debug trace,
                    // walking the collection separately from the loop below.
                    StringBuffer dbgBuf = new StringBuffer("Results:\n");
                    int count=0;
                    Iterator i = firstGeneration.iterator();
                    while (i.hasNext()) {
                        dbgBuf.append(++count).append(") ");
                        dbgBuf.append(i.next());
                        dbgBuf.append("\n");
                    }
                    Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "doQuery l1 ", dbgBuf.toString());
                    // The inherited query is asked for one generation fewer, since the root
                    // already fills generation 0.
                    Object[] nodeArgs = { new Integer(generations-1) };
                    // Numbers first-level children from 1; it advances in the loop header, so
                    // every node of one child's subtree gets the same number.
                    int siblings = 1;
                    for (Iterator it=firstGeneration.iterator(); it.hasNext(); siblings++) {
                        TMResource root = (TMResource)it.next();
                        Collection children = super.doQuery(root.getKey(), nodeArgs).getResultSet();
                        for (Iterator ich=children.iterator(); ich.hasNext();) {
                            TMResource child = (TMResource)ich.next();
                            TMAttributes attrib = child.getAttributes();
                            // increment generation
                            attrib.setValue("generation", new Integer(attrib.getInt("generation")+1));
                            // set nodeid: the child's own root segment is replaced by the sibling number
                            String fragment = String.valueOf(siblings);
                            StringBuffer nodebuf = new StringBuffer(new StringBuffer().append(BASENODE).append(".").append(attrib.getString("nodeid")).toString());
                            // Example: the inherited query gives node id 00001.00004 and this is
                            // sibling 3, so the buffer is 00001.00001.00004; indices 10 to 11
                            // become 3, giving 00001.00003.00004. Sibling 12 replaces indices 9 to
                            // 11, giving 00001.00012.00004. The child's id is expected to begin
                            // with a five-character segment.
                            nodebuf.replace(2*BASENODE.length()+1-fragment.length(), 2*BASENODE.length()+1, fragment);
                            attrib.setValue("nodeid", nodebuf.toString());
                            // add to results
                            results.add(child);
                        }
                    }
                }
            } catch (IOException ioe) {
                // Database access failures surface as a TMException with message GTM0511E and this
                // server's host name.
                throw new TMException(ioe, "GTM0511E", TMServices.getServices().getServerHostName());
            }
            TMParameterValue[] resultSet = new TMParameterValue[1];
            TMParameterValue param = TMParameterValue.createResults();
            param.setValue(results);
            resultSet[0] = param;
            methodResults = new TMMethodResults();
            methodResults.setResults(resultSet);
        }
        else
        {
            // Any other project key gets the inherited behaviour unchanged.
            methodResults = super.doQuery(projKey, args);
        }
        return methodResults;
    }
}
