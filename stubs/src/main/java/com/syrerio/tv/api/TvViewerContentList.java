// Stand-in replacement of the topology viewer's content list ("VCL") (outside code not served);
// a small working replacement: it sorts the instances and lists added to it into one list per
// kind (resources, nodes, links, connection links). As a list it holds all those instances, in
// that order; a kind that was never added has no list (its getter returns null).
package com.syrerio.tv.api;

import com.syrerio.tv.reuse.coll.TaggedList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class TvViewerContentList extends ArrayList {

    private TvResList resList;
    private TvNodeForResList nodeForResList;
    private TvLinkForResList linkForResList;
    private TvConnectionLinkList connectionLinkList;

    /** Adds an instance, or every element of a collection; null is ignored. */
    public boolean add(Object o) {
        if (o instanceof Collection) {
            boolean changed = false;
            for (Iterator it = ((Collection) o).iterator(); it.hasNext();) {
                changed |= add(it.next());
            }
            return changed;
        }
        if (o instanceof ATvMetaDataBasedInstance) {
            return addInstance((ATvMetaDataBasedInstance) o);
        }
        return false;
    }

    public boolean addAll(Collection c) {
        return add((Object) c);
    }

    /** Adds the instance to the list of its kind; false if it is there already or of no kind. */
    public boolean addInstance(ATvMetaDataBasedInstance instance) {
        TaggedList list = listFor(instance, true);
        if (list == null || list.contains(instance)) {
            return false;
        }
        return list.add(instance);
    }

    public boolean remove(Object o) {
        TaggedList list = o instanceof ATvMetaDataBasedInstance
                ? listFor((ATvMetaDataBasedInstance) o, false) : null;
        return list != null && list.remove(o);
    }

    private TaggedList listFor(ATvMetaDataBasedInstance instance, boolean create) {
        if (instance instanceof TvRes) {
            if (resList == null && create) {
                resList = new TvResList(instance.getMetaData());
            }
            return resList;
        } else if (instance instanceof TvNodeForRes) {
            if (nodeForResList == null && create) {
                nodeForResList = new TvNodeForResList();
            }
            return nodeForResList;
        } else if (instance instanceof TvLinkForRes) {
            if (linkForResList == null && create) {
                linkForResList = new TvLinkForResList();
            }
            return linkForResList;
        } else if (instance instanceof TvConnectionLink) {
            if (connectionLinkList == null && create) {
                connectionLinkList = new TvConnectionLinkList();
            }
            return connectionLinkList;
        }
        return null;
    }

    public void clear() {
        resList = null;
        nodeForResList = null;
        linkForResList = null;
        connectionLinkList = null;
    }

    public TvResList getResList() {
        return resList;
    }

    public TvNodeForResList getNodeForResList() {
        return nodeForResList;
    }

    public TvLinkForResList getLinkForResList() {
        return linkForResList;
    }

    public TvConnectionLinkList getConnectionLinkList() {
        return connectionLinkList;
    }

    public int getNodeForResCount() {
        return nodeForResList == null ? 0 : nodeForResList.size();
    }

    public int getLinkForResCount() {
        return linkForResList == null ? 0 : linkForResList.size();
    }

    public int getConnectionLinkCount() {
        return connectionLinkList == null ? 0 : connectionLinkList.size();
    }

    /** Bends are not selectable in this viewer. */
    public int getSelectedBendCount() {
        return 0;
    }

    public boolean hasNodeForRes() {
        return getNodeForResCount() > 0;
    }

    public boolean hasLinkForRes() {
        return getLinkForResCount() > 0;
    }

    public boolean hasConnectionLink() {
        return getConnectionLinkCount() > 0;
    }

    /** Nodes, links and connection links held; with includeRes also the resources. */
    public int totalSelectedCount(boolean includeRes) {
        int count = getNodeForResCount() + getLinkForResCount() + getConnectionLinkCount();
        if (includeRes && resList != null) {
            count += resList.size();
        }
        return count;
    }

    /** All instances held, resources first, then nodes, links and connection links. */
    private List all() {
        List all = new ArrayList();
        if (resList != null) {
            all.addAll(resList);
        }
        if (nodeForResList != null) {
            all.addAll(nodeForResList);
        }
        if (linkForResList != null) {
            all.addAll(linkForResList);
        }
        if (connectionLinkList != null) {
            all.addAll(connectionLinkList);
        }
        return all;
    }

    public Iterator iterator() {
        return all().iterator();
    }

    public int size() {
        return all().size();
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public Object get(int index) {
        return all().get(index);
    }

    public boolean contains(Object o) {
        return all().contains(o);
    }

    public Object[] toArray() {
        return all().toArray();
    }

    public Object[] toArray(Object[] a) {
        return all().toArray(a);
    }

    public String toString() {
        return all().toString();
    }
}
