/*
 * Shows a help view inside a titled console pane, in one of three layouts chosen by how the area
 * was built and whether it has a parent. The two constructors differ only in the pane: the
 * one-argument form makes its own pane with focus shown, and the two-argument form reuses a given
 * pane and marks the area as in a workspace. displayHelp and removeHelp swap the view in and out
 * and report the state to the parent. The pane's close button forwards to the IHelpControler set
 * through setControler.
 */
package com.syrerio.tbsm.ui.help;

import com.syrerio.pfdk.uil.help.UilHelpView;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.wam.PsTitledConsolePane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class PsHelpArea extends JPanel implements MessageConstants{
    private final IPsHelpAreaParent parent_;
    private PsTitledConsolePane pane_ = null;
    private IHelpControler controler_ = null;
	private boolean isInWorkspace_ = false;

/* ****************************************************************************
   Constants
   **************************************************************************** */

    private static final String CLASSNAME_ = "PsHelpArea";
    private static final String JHA0_ = "PsHelpArea()";
    private static final String JHA1_ = "PsHelpArea(IPsHelpAreaParent)";
    private static final String DH_ = "displayHelp(UilHelpView)";
    private static final String RH_ = "removeHelp(UilHelpView)";
    private static final String UD_ = "updateDisplay()";

/* ****************************************************************************
   Instance fields
   **************************************************************************** */

    private final boolean debug = false;

    public PsHelpArea(IPsHelpAreaParent parent){
        super();
        setLayout(new BorderLayout());

        parent_ = parent;
        PsTitledConsolePane pane = new PsTitledConsolePane();
        pane.setFocusShown(true);
		initialize(pane);
    }

    public PsHelpArea(IPsHelpAreaParent parent, PsTitledConsolePane pane){
        super();
        setLayout(new BorderLayout());

        parent_ = parent;
		isInWorkspace_ = true;
		initialize(pane);
    }

	private void debug(String message){
		if(debug)
			System.err.println("PsHelpArea: " + message);
	}

    public void displayHelp(UilHelpView helpview){
        // Clearing first keeps at most one help view in this panel across repeated calls.
        removeAll();

		// In a workspace the view goes in this panel and the panel goes in the pane. Outside a
		// workspace but with a parent, the view goes in the pane and the pane's console is added
		// here. With no parent, the pane is shown on its own.
		if(isInWorkspace_ && parent_ != null){
			add(helpview);
			pane_.getContentPane().add(this);
            parent_.setHelpDisplayed(true);
		} else {
			if (parent_ != null) {
            	pane_.getContentPane().add(helpview);
				add(pane_.getConsolePane());
            	parent_.setHelpDisplayed(true);
			} else {
				add(helpview);
				pane_.getContentPane().add(this);
				pane_.setVisible(true);
			}
        }

		debug("helpview preferred size " + helpview.getPreferredSize());
		debug("my preferred size " + getPreferredSize());
		debug("pane size " + pane_.getConsolePane().getPreferredSize());

		// This is deferred to the event thread so layout runs after the component changes above;
		// the casts rely on the view being a Swing component.
		SwingUtilities.invokeLater(
		new Runnable(){
			public void run(){
				((JComponent)helpview).revalidate();
				((Component)helpview).repaint();
			}
		});
    }

    /**
     * Titles the pane and wires its "close" action to controler_.closeHelp, so setControler must
     * have been called before that button is used.
     */
    private void initialize(PsTitledConsolePane pane){
		pane_ = pane;
        pane_.setTitle(TMServices.getTextBundle().getText("s1770"));
        pane_.addActionListener("close", new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    controler_.closeHelp();
                }
            });

        String tt = TMServices.getTextBundle().getText("s1771");

        pane_.setToolTipText("close", tt);
    }

    public void removeHelp(UilHelpView helpview){
        removeAll();

		debug("helpview preferred size " + helpview.getPreferredSize());
		debug("my preferred size " + getPreferredSize());
		debug("pane size " + pane_.getConsolePane().getPreferredSize());

        // With no parent to tell, hiding the pane is the only way the help disappears.
        if (parent_ != null) {
            parent_.setHelpDisplayed(false);
        } else {
			pane_.setVisible(false);
		}
    }

    public void setControler(IHelpControler controler){
        controler_ = controler;
    }

    public String toString(){
        return "PsHelpArea[" +
							"preferredWidth=[" + getPreferredSize().width + "], " +
							"actualWidth=[" + getSize().width + "] "+
							"]";
    }

    /**
     * Reasserts the displayed flag to the parent and re-lays out the panel, without changing which
     * view is shown.
     */
    public void updateDisplay(){
        if (parent_ != null)
            parent_.setHelpDisplayed(true);
        revalidate();
    }

/* ****************************************************************************
interface listeners
   **************************************************************************** */

/**
 * <P>
 * This is a PsHelpArea helper interface.<BR>
 */
    public interface IHelpControler{
        public void closeHelp();
        public void detachHelp();
    }
}
