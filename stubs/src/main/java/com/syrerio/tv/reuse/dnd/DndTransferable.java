// Plain stand-in of the topology viewer's drag-and-drop transferable (outside code not served);
// it offers the flavors added to it and asks each flavor for its data.
package com.syrerio.tv.reuse.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;
import java.util.List;

public class DndTransferable implements Transferable {

    private final List flavors = new ArrayList();
    private final Object origin;

    public DndTransferable(Object origin) {
        this.origin = origin;
    }

    public void addFlavor(ADndDataFlavor flavor) {
        flavors.add(flavor);
    }

    public DataFlavor[] getTransferDataFlavors() {
        return (DataFlavor[]) flavors.toArray(new DataFlavor[flavors.size()]);
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return find(flavor) != null;
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        ADndDataFlavor found = find(flavor);
        if (found == null) {
            throw new UnsupportedFlavorException(flavor);
        }
        return found.getTransferData(this, origin);
    }

    private ADndDataFlavor find(DataFlavor flavor) {
        for (int i = 0; i < flavors.size(); i++) {
            ADndDataFlavor candidate = (ADndDataFlavor) flavors.get(i);
            if (candidate.equals(flavor)) {
                return candidate;
            }
        }
        return null;
    }
}
