// Plain stand-in of the topology viewer's drag source (outside code not served);
// only its TransferData (what to drag, and the image shown while dragging) is used.
package com.syrerio.tv.reuse.dnd;

import java.awt.Image;

public abstract class ADndDragSource {

    public static class TransferData {

        private final DndTransferable transferable;
        private final Image image;

        public TransferData(DndTransferable transferable, Image image) {
            this.transferable = transferable;
            this.image = image;
        }

        public DndTransferable getTransferable() {
            return transferable;
        }

        public Image getImage() {
            return image;
        }
    }
}
