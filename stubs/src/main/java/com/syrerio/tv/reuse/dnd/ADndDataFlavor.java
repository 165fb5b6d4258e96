// Plain stand-in of the topology viewer's drag-and-drop flavor (outside code not served);
// a DataFlavor whose data the application subclass produces from the dragged content.
package com.syrerio.tv.reuse.dnd;

import java.awt.datatransfer.DataFlavor;

public abstract class ADndDataFlavor extends DataFlavor {

    public ADndDataFlavor(Class representationClass, String humanPresentableName) {
        super(representationClass, humanPresentableName);
    }

    /** The data of this flavor for the transferable; origin is what was dragged. */
    public abstract Object getTransferData(DndTransferable transferable, Object origin);
}
