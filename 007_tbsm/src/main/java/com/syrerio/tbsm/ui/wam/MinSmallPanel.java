/*
 * Panel reporting a fixed minimum size of 50 by 10 pixels, whatever its contents.
 */
package com.syrerio.tbsm.ui.wam;

import java.awt.Dimension;

import javax.swing.JPanel;

class MinSmallPanel extends JPanel {

	private final UIConsoleFrame console;
	
	MinSmallPanel(UIConsoleFrame c) {
		this.console = c;
		}
	
	public Dimension getMinimumSize() {
		return new Dimension( 50, 10 );
		}
	}
