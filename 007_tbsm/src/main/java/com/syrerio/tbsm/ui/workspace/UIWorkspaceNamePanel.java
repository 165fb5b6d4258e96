/*
 * A Swing panel that holds one labeled, required text field for a workspace name and reports each
 * edit of that field as a "dataChanged" property change. initialize builds the field and wires its
 * document listener, and listeners register through a property change support object created on
 * first use.
 */
package com.syrerio.tbsm.ui.workspace;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIFocusRequester;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;

import java.awt.BorderLayout;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.SwingPropertyChangeSupport;

/**
 * Panel for capturing the workspace name.
 */
public class UIWorkspaceNamePanel extends JPanel implements TMConstants, MessageConstants {
	private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n"
			+ "5698-BSM\n" + "(C)Copyright by Tivoli Systems, an IBM Company 2001.\n" + "All Rights Reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication \n" + "or disclosure restricted by GSA ADP Schedule Contract "
			+ "with IBM Corp.";

	/** Max size of field */
	private static final int NAME_FIELD_LENGTH = 25;

	/** workspace name */
	private UILabeledRestrictedTextField name_ = null;

	/**
	 * Created lazily by getPropertyChangeSupport, so document events and listener calls find it
	 * whenever they come first.
	 */
	private SwingPropertyChangeSupport pcs_ = null;

	/** {@inheritDoc} */
	public void requestFocus() {
		// The null check covers calls made before initialize has created the field.
		if (name_ != null) name_.requestFocus();
	}

	/**
	 * UIWorkspaceNamePanel constructor.
	 * 
	 * @param defaultName
	 *            java.lang.String
	 */
	public UIWorkspaceNamePanel(String defaultName) {
		super();

		// initialize must run first because name_ is null until it does; the setText that follows
		// already fires a dataChanged event through the document listener.
		initialize();
		name_.setText(defaultName);
	}

	/**
	 * Add change listener.
	 * 
	 * @param l
	 *            java.beans.PropertyChangeListener
	 */
	public void addPropertyChangeListener(PropertyChangeListener l) {
		getPropertyChangeSupport().addPropertyChangeListener(l);
	}

	/**
	 * Return the Name property.
	 * 
	 * @return java.lang.String
	 */
	final public String getName() {
		// Overrides the component name with the field's text, so getName and setName read and
		// write the workspace name, not the Swing component name.
		return name_.getText();
	}

	/**
	 * Return the PropertyChangeSupport used by this bean.
	 * 
	 * @return java.beans.PropertyChangeSupport
	 */
	protected PropertyChangeSupport getPropertyChangeSupport() {
		if (pcs_ == null) {
			pcs_ = new SwingPropertyChangeSupport(this);
		}
		return pcs_;
	}

	/**
	 * Highlight the workspace name within the field.
	 */
	public void highlightWorkspaceName() {
		// The select and focus run later on the event dispatch thread, after pending events have
		// been handled.
		Runnable runnable = new Runnable() {
			public void run() {
				name_.getTextField().selectAll();
				UIFocusRequester.setFocus(name_);
			}
		};
		SwingUtilities.invokeLater(runnable);
	}

	/**
	 * Initialize the class.
	 */
	protected void initialize() {
		setLayout(new BorderLayout());

		name_ = new UILabeledRestrictedTextField();
		name_.setLabelText("I18N:UIWorkspaceNamePanel_LABEL=WorkspaceName:");
		name_.setRequired(true);
		// Old value false and new value true always differ, so the support never suppresses the
		// event: each insert, remove or attribute change notifies listeners.
		name_.getTextField().getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				getPropertyChangeSupport().firePropertyChange("dataChanged", false, true);
			}

			public void removeUpdate(DocumentEvent e) {
				getPropertyChangeSupport().firePropertyChange("dataChanged", false, true);
			}

			public void insertUpdate(DocumentEvent e) {
				getPropertyChangeSupport().firePropertyChange("dataChanged", false, true);
			}
		});
		add(name_, BorderLayout.NORTH);
	}

	/**
	 * Remove the change listener.
	 */
	public void removePropertyChangeListener(PropertyChangeListener l) {
		getPropertyChangeSupport().removePropertyChangeListener(l);
	}

	/**
	 * Assign the Name property.
	 * 
	 * @param newName
	 *            java.lang.String
	 */
	final public void setName(String newName) {
		name_.setText(newName);
	}
}
