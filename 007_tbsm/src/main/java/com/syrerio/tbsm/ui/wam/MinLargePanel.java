/*
 * Panel reporting a fixed minimum size of 200 by 10 pixels, whatever its contents.
 */
package com.syrerio.tbsm.ui.wam;

import java.awt.Dimension;

import javax.swing.JPanel;

class MinLargePanel extends JPanel {

	private final UIConsoleFrame console;
	
	MinLargePanel(UIConsoleFrame c) {
		this.console = c;
		}
	
	public Dimension getMinimumSize() {
		return new Dimension( 200, 10 );
		}
	}
