/*
 * Builds a tree of linked resources below a starting resource and returns it as one flat list for
 * tree, hyperlink and details views. doQuery picks the root, stamps its nodeid and generation,
 * reads the depth, and calls getChildren. getChildren fetches children from the DB access service
 * and recurses depth-first, inserting each subtree right after its parent. getColumn creates
 * unknown columns on demand.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.common.TMConstants;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class VMGetChildList extends TMViewModel {
	/**
	 * Computed once when the class loads and shared by the constructor and trace messages; it also
	 * fills the cached thisClass.
	 */
	private static final String CLASS_NAME = (VMGetChildList.thisClass != null ? VMGetChildList.thisClass
			: (VMGetChildList.thisClass = loadClass("com.syrerio.tbsm.server.model.VMGetChildList")))
					.getName();
	private static final String BASENODE = "00001";
	private static final long serialVersionUID = 3716815754817432913L;

	public VMGetChildList() {
		super(CLASS_NAME);
		addColumn(new TMViewColumn("link_type", 1L));
		addColumn(new TMViewColumn("src_cid", 1L));
		addColumn(new TMViewColumn("src_cno", 1L));
		addColumn(new TMViewColumn("src_id", 1L));
		addColumn(new TMViewColumn("cid", "dst_cid", 6L));
		addColumn(new TMViewColumn("dst_cno", 1L));
		addColumn(new TMViewColumn("dst_id", 1L));
		addColumn(new TMViewColumn("flags", 1L));
		addColumn(new TMViewColumn("generation", 1L));
		addColumn(new TMViewColumn("id", 1L));
		addColumn(new TMViewColumn("name"));
		addColumn(new TMViewColumn("revision", 1L));
		addColumn(new TMViewColumn("nchild", 1L));
		addColumn(new TMViewColumn("description", 1L));
		addColumn(new TMViewColumn("ctime", 1L));
		addColumn(new TMViewColumn("mtime", 1L));
		addColumn(new TMViewColumn("userid", 1L));
		addColumn(new TMViewColumn("deleted", 1L));
		addColumn(new TMViewColumn("_AlertState", 1L));
		addColumn(new TMViewColumn("_AlertStateID", 8L));
		addColumn(new TMViewColumn("_ChildEventMatrix", 1L));
		addColumn(new TMViewColumn("_ChildEventMatrixID", 1L));
		addColumn(new TMViewColumn("_ChildEvents", 1L));
		addColumn(new TMViewColumn("_CurrentState", 1L));
		addColumn(new TMViewColumn("_CurrentStateID", 32L));
		addColumn(new TMViewColumn("_DesiredState", 1L));
		addColumn(new TMViewColumn("_DesiredStateID", 32L));
		addColumn(new TMViewColumn("_ExceptionMatrix", 1L));
		addColumn(new TMViewColumn("_ExceptionMatrixID", 1L));
		addColumn(new TMViewColumn("_ExceptionTypes", 1L));
		addColumn(new TMViewColumn("_Exceptions", 1L));
		addColumn(new TMViewColumn("_MessageDescriptions", 1L));
		addColumn(new TMViewColumn("_Messages", 1L));
		addColumn(new TMViewColumn("_Notes", 1L));
		addColumn(new TMViewColumn("_Priority", 1L));
		addColumn(new TMViewColumn("_PriorityID", 256L));
		addColumn(new TMViewColumn("_Desc"));
		addColumn(new TMViewColumn("_HasOwnershipNote", 128L));
		addColumn(new TMViewColumn("_flags", 0x10000000L));
		addColumn(new TMViewColumn("_flags", 0x20000000L));
		addColumn(new TMViewColumn("_flags", 0x40000000L));
		setMethodName("");
		setDefaultViewType(1);
		setViewTypeSupported(VIEWTYPE_TREE, true);
		setViewTypeSupported(VIEWTYPE_HYPER, true);
		setViewTypeSupported(VIEWTYPE_DETAILS, true);
		setDefaultParameters(new Object[] { new Integer(2) });
		setTitleKey("s702");
		setFlags(7);
	}

	public TMViewColumn getColumn(String name) {
		TMViewColumn column = super.getColumn(name);
		// An unknown name never yields null: a new column with flag value 1 is added, so the next
		// lookup for the same name finds it.
		if (column == null) {
			column = new TMViewColumn(name, 1L);
			addColumn(column);
			if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
				Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getColumn",
						"dynamic column: " + column);
		}
		return column;
	}

	public TMMethodResults doQuery(TMResourceKey key, Object parms[])
			throws TMException {
		TMMethodResults results = new TMMethodResults();
		try {
			TMResource root;
			// For cid LOBC or BUSC the root comes from getRoot for that cid, and the key's id is
			// ignored. Any other key builds a resource from its id and cid and refreshes its
			// attributes.
			if (key.getCid().equals("LOBC") || key.getCid().equals("BUSC")) {
				root = TMServices.getServices().getDBAccess().getRoot(
						key.getCid());
			} else {
				root = new TMResource(key.getId(), key.getCid());
				root.getAttributes().refresh();
			}
			// The root gets nodeid 00001 and generation 0 whichever branch produced it.
			root.getAttributes().setValue("nodeid", "00001");
			root.getAttributes().setValue("generation", new Integer(0));

			// Depth defaults to the first default parameter, Integer 2, and is replaced only when
			// parms[0] is an Integer.
			int level = ((Integer) getDefaultParameters()[0]).intValue();
			if (parms != null && parms.length > 0
					&& (parms[0] instanceof Integer))
				level = ((Integer) parms[0]).intValue();

			List children = getChildren(root, level);
			// The root is inserted at index 0, so the list reads root first and then its
			// descendants in preorder.
			children.add(0, root);

			// Here is where we set the return column and the
			// value
			TMParameterValue tmps[] = new TMParameterValue[1];
			tmps[0] = TMParameterValue.createResults();
			tmps[0].setValue(children);
			results.setResults(tmps);
		} catch (RemoteException re) {
			throw new TMException(re, "GTM0511E", TMServices.getServices()
					.getServerHostName());
		}
		return results;
	}

	/**
	 * Returns the descendants down to level - 1 generations: level 1 gives an empty list, level 2
	 * gives the children, and level 3 gives children plus grandchildren. Level 0 or below still
	 * fetches one generation, because only exactly 1 stops.
	 */
	protected List getChildren(TMResource parent, int level) throws TMException {
		List children = null;
		if (level == 1) {
			children = new ArrayList();
		} else
			try {
				Collection c = TMServices.getServices().getDBAccess()
						.getChildren(parent.getCid(), parent.getId());
				// A returned List is used directly and grows through the loop's inserts. Any other
				// Collection is first copied into an ArrayList.
				if (c instanceof List) {
					children = (List) c;
				} else {
					children = new ArrayList(c);
				}

				// When the parent has no node-id path, the children are returned as fetched, with
				// no path, no generation and no recursion.
				int parentNodeIDPath[] = parent.getNodeIDPath();
				if (parentNodeIDPath != null) {
					int childNodeIDPath[] = new int[parentNodeIDPath.length + 1];
					for (int n = 0; n < parentNodeIDPath.length; n++)
						childNodeIDPath[n] = parentNodeIDPath[n];

					// The path is one slot longer than the parent's. Its last slot is 0 for the
					// first direct child, 1 for the next, and so on. Generation is the path length
					// minus 1, so a one-element parent path gives generation 1.
					childNodeIDPath[childNodeIDPath.length - 1] = 0;
					for (ListIterator li = children.listIterator(); li
							.hasNext();) {
						TMResource child = (TMResource) li.next();
						child.setNodeIDPath(childNodeIDPath);
						child.getAttributes().setValue("generation",
								new Integer(childNodeIDPath.length - 1));
						childNodeIDPath[childNodeIDPath.length - 1]++;

						// Recursion happens only when depth remains and the child reports nchild
						// above 0, so leaves cost no database call.
						if (level > 1
								&& child.getAttributes().getInt("nchild") > 0) {
							List new_children = getChildren(child, level - 1);
							// ListIterator.add places each grandchild right after the current
							// child and before the cursor. Subtrees therefore follow their parent,
							// and the outer loop does not revisit them.
							for (Iterator i = new_children.iterator(); i
									.hasNext(); li.add(i.next()))
								;
						}
					}

				}
			} catch (IOException ioe) {
				// An IOException from the fetch, which includes RemoteException, is wrapped as
				// TMException GTM0511E with the server host name.
				throw new TMException(ioe, "GTM0511E", TMServices.getServices()
						.getServerHostName());
			}
		return children;
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class thisClass;
}
