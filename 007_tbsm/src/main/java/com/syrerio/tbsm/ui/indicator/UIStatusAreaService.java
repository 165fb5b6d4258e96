package com.syrerio.tbsm.ui.indicator;

import com.syrerio.pfdk.uil.plaf.UilTivoliLookAndFeel;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * This class creates a "decorator" component for a given status
 * contribution.
 *
 * UIStatusAreaService is a singleton.
 */
public class UIStatusAreaService {
	private static final String COPYRIGHT = "\n\n"
			+ "Licensed Materials - Property of Acme\n" + "5724-C51\n"
			+ "(C) Copyright by Acme Corp. 2001, 2003.  All rights reserved.\n"
			+ "\n" + "US Government Users Restricted Rights - Use, duplication, or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n"
			+ "\n";

    private static UIStatusAreaService singleInstance_ = null;

	private UIStatusAreaService() {
	}
	
	/**
     * Creates a status area decorator for the given contribution.
     * <p>
     * sc: the contribution.
	 * <p>
	 * Returns a JComponent representing the status area decorator for the
	 * given contribution.  If 'sc' is 'null', the decorator does not show
	 * a contribution.
     * <p>
     * The returned component has a light gray background.
     */
	public JComponent createStatusAreaDecorator(PsStatusContribution
													sc) {
		JComponent decorator = new JPanel(new BorderLayout()) {
		};
		// RGB 204,204,204 is the light gray background that the method contract promises.
		decorator.setBackground(new Color(204, 204, 204));
		decorator.setOpaque(true);
        // This border paints a two-pixel top edge and reserves 2 pixels at the bottom and 1 on the
        // right.
        decorator.setBorder(new Border() {
            public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            	// The caller's color is saved and restored at the end, so painting after the
            	// border is not affected.
            	Color oc = g.getColor();
				g.setColor(Color.white);
				// Row 1 is white, and row 0 above it uses the look-and-feel color C.
				g.drawLine(0, 1, x + width, 1);
				g.setColor(UilTivoliLookAndFeel.getColor_C());
				g.drawLine(0, 0, x + width, 0);
				g.setColor(oc);
            }
            public Insets getBorderInsets(Component c) {
				return new Insets(0, 0, 2, 1);
            }
            public boolean isBorderOpaque() {
                // The border is not opaque, so the panel's gray background shows through any
                // pixels the border leaves unpainted.
                return false;
            }
        });

        // Note that "East" is really the same as 'right', not necessary 'right end'...
		JLabel clock = new JLabel();
		Font f = clock.getFont();
		clock.setFont(new Font(f.getName(), Font.PLAIN,
							UIUtil.getDecreasedFontSizeBasedOnLocale(f, 3)));
		// A single space rather than empty text gives the label a nonzero preferred height, so the
		// row keeps its height before any clock text is set.
		clock.setText(" ");
		decorator.add(clock, BorderLayout.EAST);
                
        if (sc != null) {
			UIStatusArea sa = new UIStatusArea();
			// The 3-pixel top inset pushes the indicators down below the two-pixel top edge.
			sa.setBorder(new EmptyBorder(3, 0, 0, 0));
			decorator.add(sa, BorderLayout.WEST);
			sa.addIndicator(sc);
		}
		return decorator;
	}

	/**
	 * Returns the one and only instance of this class.
	 *
	 * @return UIStatusAreaService
	 */
	public static UIStatusAreaService getStatusAreaService() {
		// The instance is created on first use and then returned on every later call.
		if (singleInstance_ == null) {
			singleInstance_ = new UIStatusAreaService();
		}
		return singleInstance_;
	}
	
}
