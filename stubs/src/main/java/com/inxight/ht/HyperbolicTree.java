// Plain stand-in of the hyperbolic tree renderer (outside code not served): the tree of a client
// and model, shown by HTPanel2 as a plain indented outline (see com.inxight.st.StarTree). The
// stand-in can validate no licence key, so it refuses every key it is given (HTLicenseException);
// without a key it runs unlicensed, as the console's fallback expects.
package com.inxight.ht;

import com.inxight.st.StarTree;
import java.applet.Applet;

public class HyperbolicTree extends StarTree {

    private int layoutStyle;
    private double stretchFactor = 1.0;

    public HyperbolicTree(HTClient client, TreeDataModel model, Painter painter, Applet applet,
            String[] parameters) throws HTLicenseException {
        super(client, model, painter);
        if (parameters != null) {
            throw new HTLicenseException("The licence key can't be checked");
        }
    }

    /** Selects only the child of the link. */
    public void setSelectedItem(Link link) {
        if (link != null) {
            setSelected(link.child(), true);
        }
    }

    public void setLayoutStyle(int style) {
        layoutStyle = style;
    }

    public void setStretchFactor(double factor) {
        stretchFactor = factor;
    }
}
