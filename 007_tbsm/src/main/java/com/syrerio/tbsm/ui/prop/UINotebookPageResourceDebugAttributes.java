/*
 * A notebook page that fills its whole area with one debug-attributes table for a resource. Both
 * constructors build the layout through initialize, which creates the table lazily through its
 * getter. initData lets the superclass take the resource first and then hands it on to the table.
 * Errors while building the page are caught and printed rather than thrown.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class UINotebookPageResourceDebugAttributes extends UINotebookPageResource implements TMConstants {
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Widgets\n5698-BSM\n(C)Copyright by Acme Widgets, an Example Holdings Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Example Holdings.";
    private static final String CLASS_NAME = UINotebookPageResourceAttributes.class.getName();
    /**
     * Created on the first getter call and reused afterwards; it stays null if the table's
     * constructor threw.
     */
    private UITableResourceDebugAttributes uiTableResourceAttributes1 = null;

    public UINotebookPageResourceDebugAttributes() {
        initialize();
    }

    private static void getBuilderData() {
    }

    /**
     * Prints a banner and the stack trace to standard output and does not rethrow, so the caller
     * carries on.
     */
    private void handleException(Throwable exception) {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    protected void initData(TMResource aTMResource) {
        super.initData(aTMResource);
        // The table gets the value read back through getTmResource after the superclass call, not
        // aTMResource directly.
        getUITableResourceAttributes1().initData(getTmResource());
    }

    private void initialize() {
        try {
            setName("UINotebookPageResourceAttributes");
            setLayout(new GridBagLayout());
            setSize(451, 342);
            GridBagConstraints constraintsUIToolBarResource = new GridBagConstraints();
            constraintsUIToolBarResource.gridx = 0;
            constraintsUIToolBarResource.gridy = 0;
            // A fill of 1 is GridBagConstraints.BOTH. With both weights at 1.0, the table
            // stretches over all extra space, keeping a 4-pixel margin on each side.
            constraintsUIToolBarResource.fill = 1;
            constraintsUIToolBarResource.weightx = 1.0d;
            constraintsUIToolBarResource.weighty = 1.0d;
            constraintsUIToolBarResource.insets = new Insets(4, 4, 4, 4);
            add(getUITableResourceAttributes1(), constraintsUIToolBarResource);
        } catch (Throwable exception) {
            handleException(exception);
        }
    }

    public UINotebookPageResourceDebugAttributes(UINotebook uiNotebook, String strHeader, String strHeaderDescription, String strEditUserObject, String strCapabilities, String strHelpPage) {
        super(uiNotebook, strHeader, strHeaderDescription, strEditUserObject, strCapabilities, strHelpPage);
        initialize();
    }

    /**
     * Repeated calls return the same instance, so the table is built only once.
     */
    private UITableResourceDebugAttributes getUITableResourceAttributes1() {
        if (this.uiTableResourceAttributes1 == null) {
            try {
                this.uiTableResourceAttributes1 = new UITableResourceDebugAttributes();
                this.uiTableResourceAttributes1.setName("UITableResourceAttributes1");
            } catch (Throwable exception) {
                handleException(exception);
            }
        }
        return this.uiTableResourceAttributes1;
    }
}
