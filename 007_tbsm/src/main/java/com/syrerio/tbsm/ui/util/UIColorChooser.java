/*
 * Shows a bordered colour swatch that keeps a Color and paints it as its background. When clicked
 * while enabled, it opens a modal JColorChooser dialog preloaded with the current colour. The
 * chooser and the dialog are created on first use and then reused. OK copies the chooser's colour
 * back into the swatch, while Cancel leaves the stored colour unchanged. The tooltip, dialog title
 * and chooser come from the TMServices text bundle and international preferences.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.intl.UilIntlUtilities;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class UIColorChooser extends JPanel implements TMConstants,
		MessageConstants {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	private static final String CLASS_NAME = (UIColorChooser.uiColorChooserClass == null ? (UIColorChooser.uiColorChooserClass = classForName("com.syrerio.tbsm.ui.util.UIColorChooser"))
			: UIColorChooser.uiColorChooserClass).getName();
	private Color color_ = null;
	private JColorChooser chooser_ = null;
	private JDialog dialog_ = null;
	private JPanel me_ = this;

	/**
	 * The swatch starts with its own look-and-feel background as its colour.
	 */
	public UIColorChooser() {
		super();
		setPreferredSize(new Dimension(50, 20));
		setBorder(BorderFactory.createLineBorder(Color.black));
		addMouseListener(new MyMouseListener(this));
		setColor(getBackground());
		setToolTipText(TMServices.getTextBundle().getNLSText("s6060"));
	}

	public UIColorChooser(Color color) {
		this();
		setColor(color);
	}

	/**
	 * The chooser is built once with the colour of that moment; later clicks reset its colour
	 * explicitly before the dialog is shown.
	 */
	public JColorChooser getChooser() {
		if (chooser_ == null) {
			chooser_ = UilIntlUtilities.getJColorChooser(TMServices
					.getServices().getIntlPreferences(), getColor());
		}
		return chooser_;
	}

	public Color getColor() {
		return color_;
	}

	/**
	 * The dialog is modal, so setVisible(true) in the mouse listener blocks until OK or Cancel
	 * closes it; the dialog hides itself before calling either listener.
	 */
	public JDialog getDialog() {
		if (dialog_ == null) {
			dialog_ = JColorChooser.createDialog(this, TMServices
					.getTextBundle().getNLSText("s6054"), true, getChooser(),
					new OkListener(), new CancelListener());
		}
		return dialog_;
	}

	/**
	 * The background doubles as the visible swatch, so it is updated together with the stored
	 * colour.
	 */
	public void setColor(Color color) {
		color_ = color;
		setBackground(color_);
		repaint();
	}

	static class PreviewPanel extends JPanel {
		private final UIColorChooser colorChooser;

		public PreviewPanel(UIColorChooser colorChooser) {
			this.colorChooser = colorChooser;
			setPreferredSize(new Dimension(0, 100));
			setBorder(BorderFactory.createRaisedBevelBorder());
		}

		public void paintComponent(Graphics g) {
			Dimension size = getSize();
			g.setColor(getForeground());
			g.fillRect(0, 0, size.width, size.height);
		}

	}

	class CancelListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
		}
	}

	static class MyMouseListener extends MouseAdapter {
		private final UIColorChooser colorChooser;

		MyMouseListener(final UIColorChooser colorChooser) {
			this.colorChooser = colorChooser;
		}

		/**
		 * Presses are ignored while the swatch is disabled. Otherwise the chooser is first reset
		 * to the stored colour, so a colour picked and then cancelled does not carry over to the
		 * next opening.
		 */
		public void mousePressed(MouseEvent e) {
			if (colorChooser.me_.isEnabled()) {
				colorChooser.getChooser().setColor(colorChooser.getColor());
				colorChooser.getDialog().setVisible(true);
			}
		}
	}

	class OkListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			setColor(getChooser().getColor());
		}
	}

	static Class classForName(String string) {
		try {
			return Class.forName(string);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Caches the class object loaded while CLASS_NAME is initialized; the field has no initializer
	 * of its own, so the value stored there is kept.
	 */
	static Class uiColorChooserClass;
}
