/*
 * Combines a workspace name panel with an optional user list panel in one BorderLayout, with the
 * name at the top and the list in the center. The panel registers itself as a listener on each
 * child and re-fires their property change events to its own listeners, so callers need only one
 * listener for both. bShowUserList_ is fixed at construction and decides whether the user list
 * panel is created at all.
 */
package com.syrerio.tbsm.ui.workspace;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.event.SwingPropertyChangeSupport;

public class UIWorkspaceAccessPanel extends JPanel implements TMConstants, MessageConstants, PropertyChangeListener
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n" +
			"5698-BSM\n" +
			"(C)Copyright by Tivoli Systems, an IBM Company 2001.\n" +
			"All Rights Reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication \n" +
			"or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	UIWorkspaceNamePanel namePanel_ = null;

	UIUserListPanel userListPanel_ = null;

	/**
	 * Must be assigned before initialize runs, because initialize reads it through isShowUserList.
	 */
	boolean bShowUserList_ = true;

	// property change support
	private SwingPropertyChangeSupport pcs_ = null;

	protected PropertyChangeSupport getPropertyChangeSupport()
	{
		if (pcs_ == null)
		{
			pcs_ = new SwingPropertyChangeSupport(this);
		}

		return pcs_;
	}

	public UIWorkspaceAccessPanel(String workspaceName, Collection preselections, boolean showUserList)
	{
		bShowUserList_ = showUserList;

		initialize(workspaceName, preselections);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		getPropertyChangeSupport().addPropertyChangeListener(listener);
	}

	public final String getName()
	{
		// Overrides Component.getName to return the name panel's name. It throws
		// NullPointerException if called before initialize.
		return namePanel_.getName();
	}

	public final List getSelectedUsers()
	{
		// Stays null when the user list is hidden, which tells callers apart from an empty
		// selection.
		List result = null;

		if (isShowUserList())
		{
			result = userListPanel_.getSelectedUsers();
		}

		return result;
	}

	public void highlightWorkspaceName()
	{
		namePanel_.highlightWorkspaceName();
	}

	protected void initialize(String workspaceName, Collection preselections)
	{
		namePanel_ = new UIWorkspaceNamePanel(workspaceName);

		namePanel_.addPropertyChangeListener(this);

		if (isShowUserList())
		{
			// Preselections reach only the user list panel, and are dropped when the list is
			// hidden.
			userListPanel_ = new UIUserListPanel(preselections);

			userListPanel_.addPropertyChangeListener(this);
		}

		setLayout(new BorderLayout());
		add(namePanel_, BorderLayout.NORTH);

		if (isShowUserList())
		{
			add(userListPanel_, BorderLayout.CENTER);
		}

		// Runs last, after both children are added to the layout.
		highlightWorkspaceName();
	}

	public final boolean isShowUserList()
	{
		return bShowUserList_;
	}

	/**
	   * This method gets called when a property of the child panel changes.
	   *
	   * @param event The PropertyChangeEvent.
	   */
	public void propertyChange(PropertyChangeEvent event)
	{
		getPropertyChangeSupport().firePropertyChange(event);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		getPropertyChangeSupport().removePropertyChangeListener(listener);
	}

	public void requestFocus()
	{
		// Guards against calls made before initialize has created the name panel.
		if (namePanel_ != null)
		{
			namePanel_.requestFocus();
		}
	}
}
