/*
 * Action that opens either the single selected resource or its properties through a view
 * container, choosing between them by the event's action command.
 */
package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMResource;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;

class UIHyperView$1 extends AbstractAction {
	private final UIViewContainer viewContainer;

	private final UIHyperView hyperView;

	 UIHyperView$1(UIHyperView view, UIViewContainer uiviewcontainer) {
        super();
        hyperView = view;
        viewContainer = uiviewcontainer;
    }

	 public void actionPerformed(ActionEvent actionevent) {
        List list = hyperView.getSelectedResources();
        // A null selection counts as zero, and a call is made only when exactly one resource is
        // selected; any other command does nothing.
        int count = list != null ? list.size() : 0;
        if (actionevent.getActionCommand().equals("Open") && count == 1)
            viewContainer.doOpen((TMResource)list.get(0));
        else
        if (actionevent.getActionCommand().equals("Properties") && count == 1)
            viewContainer.doOpenProperties((TMResource)list.get(0));
    }
}
