/*
 * Abstract base for problem notebook pages. The no-argument constructor names the page and gives
 * it a default 105 by 94 size, while the notebook constructor only passes its arguments to
 * UINotebookPage. Errors raised while setting the name and size go to handleException, which
 * discards them.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.prop.UINotebook;
import com.syrerio.tbsm.ui.prop.UINotebookPage;

public abstract class UINotebookPageProblemProperties extends UINotebookPage implements TMConstants {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private static final String CLASS_NAME = UINotebookPageProblemProperties.class.getName();

	/**
	 * initialize runs only from this constructor. Pages built through the notebook constructor
	 * keep whatever name and size UINotebookPage gives them.
	 */
	public UINotebookPageProblemProperties() {
		super();
		initialize();
	}

	/**
	 * Exceptions raised during initialization are ignored.
	 * 
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("UINotebookPageProblemProperties");
			setSize(105, 94);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * UINotebookPageProblemProperties constructor specifying the notebook parent.
	 */
	public UINotebookPageProblemProperties(UINotebook parent, String tabText, String title, String subTitle, String description,
			String iconName) {

		super(parent, tabText, title, subTitle, description, iconName);
	}
}
