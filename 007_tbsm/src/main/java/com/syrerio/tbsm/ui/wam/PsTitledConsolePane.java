package com.syrerio.tbsm.ui.wam;

import com.syrerio.tbsm.ui.util.PsColorThemeUtils;
import com.syrerio.tbsm.ui.util.UIImageLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;

import javax.swing.AbstractButton;
import javax.swing.FocusManager;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ColorUIResource;

/**
 * This component is similar to JInternalFrame in that it has a titlebar.
 * It also has:
 *  visibility property change listeners (see isVisible),
 *  a titlebar that shows focus visually,
 *  titlebar actions that can be added (detach, next, lock/unlock, close).
 */
public class PsTitledConsolePane {

	public static final String VISIBILITY_PROPERTY = "visibility";
	public static final String DETACH_ACTION = "detach";
	public static final String CLOSE_ACTION = "close";
	public static final String NEXT_UI_ACTION = "next";
	public static final String LOCK_ACTION = "lock-unlock";

	private static class Picture extends JComponent {
		private final ImageIcon im_;
		private final Dimension size_;
		private boolean scalesToBounds_ = false;

		public Picture(ImageIcon im, boolean scalesToBounds) {
			super();

			im_ = im;
			scalesToBounds_ = scalesToBounds;
			// A scaling picture reports 0x0 as its preferred size, so the layout alone decides its
			// width. paint then stretches the image to its bounds.
			size_ = scalesToBounds
					? new Dimension(0, 0)
					: new Dimension(im.getIconWidth(), im.getIconHeight());
		}

		public Dimension getPreferredSize() {
			return size_;
		}

		public void paint(Graphics g) {
			if (scalesToBounds_) {
				Rectangle bnds = getBounds();
				g.drawImage(im_.getImage(), 0, 0, bnds.width, bnds.height, this);
			} else {
				g.drawImage(im_.getImage(), 0, 0, this);
			}
		}
	        public ImageIcon getImageIcon(){
                       return im_;
                 }

	}

	private interface IButton {
		public void setFocusShown(boolean focused);
		public int getActionListenerCount();
		public void addActionListener(ActionListener l);
		public void removeActionListener(ActionListener l);
		public void setActionCommand(String s);
	}

	private static class EButton extends JButton implements IButton {
		private final Icon focusReleasedIcon_;
		private final Icon noFocusReleasedIcon_;
		private final PsTitledConsolePane pane;
		public EButton(PsTitledConsolePane pane, Icon focusReleasedIcon, Icon focusPressedIcon, Icon noFocusReleasedIcon, String toolTip) {
			super(focusReleasedIcon);

			this.pane = pane;

			setToolTipText(toolTip);
			focusReleasedIcon_ = focusReleasedIcon;
			noFocusReleasedIcon_ = noFocusReleasedIcon;

			setFocusPainted(false);
			setContentAreaFilled(false);
			setBorder(new EmptyBorder(0, 0, 0, 0));

			// change icon for armed state only if pressedIcon specified
			if (focusPressedIcon != null) {
				setPressedIcon(focusPressedIcon);
			}
		}

		/**
		 * A click on a title-bar button must not pull focus away from the pane's content.
		 */
		public void requestFocus() {
			// do NOT steal focus
		}

		public boolean isFocusTraversable() {
			// do NOT steal focus
			return false;
		}

		public void setFocusShown(boolean focused) {
			setIcon(focused ? focusReleasedIcon_ : noFocusReleasedIcon_);
		}

		static Class actionListenerClass;

		/**
		 * The Class is looked up once and cached in a static field. A race between threads can
		 * only store the same value twice.
		 */
		public int getActionListenerCount() {
			return listenerList.getListenerCount(
				actionListenerClass == null ?
				(actionListenerClass = classForName("java.awt.event.ActionListener")) :
				actionListenerClass);
		}   

		static Class classForName(String s) {
			try {
				return Class.forName(s);
			}
			catch (ClassNotFoundException e) {
				// This is an Error, not a checked exception, so callers need no try block. It
				// cannot occur for a core JDK class.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
	}

	static class EToggleButton extends JToggleButton implements IButton {
		private final Icon focusReleasedIcon_;
		private final Icon focusPressedIcon_;
		private final Icon noFocusReleasedIcon_;
		private final Icon noFocusPressedIcon_;
		String unselectedToolTip_;
		String selectedToolTip_;
		private final PsTitledConsolePane pane;

		public EToggleButton(PsTitledConsolePane pane, Icon focusReleasedIcon, Icon focusPressedIcon, Icon noFocusReleasedIcon, Icon noFocusPressedIcon, String unselectedToolTip, String selectedToolTip) {
			super(focusReleasedIcon, false);

			this.pane = pane;

			setToolTipText(unselectedToolTip);
			focusReleasedIcon_ = focusReleasedIcon;
			focusPressedIcon_ = focusPressedIcon;
			noFocusReleasedIcon_ = noFocusReleasedIcon;
			noFocusPressedIcon_ = noFocusPressedIcon;
			unselectedToolTip_ = unselectedToolTip;
			selectedToolTip_ = selectedToolTip;

			setFocusPainted(false);
			setContentAreaFilled(false);
			setBorder(new EmptyBorder(0, 0, 0, 0));

			// The pane must be non-null and already past field initialisation, because its focus
			// flag is read here.
			setFocusShown(pane.isFocusShown_);

			addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent ev) {
					setToolTipText(isSelected() ? selectedToolTip_ : unselectedToolTip_);
				}
			});
		}

		public void requestFocus() {
			// do NOT steal focus
		}

		public boolean isFocusTraversable() {
			// do NOT steal focus
			return false;
		}

		/**
		 * This only stores the two texts. The visible tooltip changes on the next selection
		 * change, through the listener added in the constructor.
		 */
		public void setToolTipText(String unselectedToolTip, String selectedToolTip) {
			unselectedToolTip_ = unselectedToolTip;
			selectedToolTip_ = selectedToolTip;
		}

		public void setFocusShown(boolean focused) {
			setIcon(focused ? focusReleasedIcon_ : noFocusReleasedIcon_);
			setSelectedIcon(focused ? focusPressedIcon_ : noFocusPressedIcon_);
		}

		static Class actionListenerClass;

		public int getActionListenerCount() {
			return listenerList.getListenerCount(
				actionListenerClass == null ?
				(actionListenerClass = classForName("java.awt.event.ActionListener")) :
				actionListenerClass);
		}

		static Class classForName(String s) {
			try {
				return Class.forName(s);
			}
			catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
	}

	private static class EJcPaneBorder extends JComponent {
		private final Dimension prefSize_;
		private boolean horizontal_ = false;
		private final PsTitledConsolePane pane;

		public EJcPaneBorder(PsTitledConsolePane pane, boolean horiz) {
			super();
			this.pane = pane;
			// BorderLayout stretches this 1x1 preferred size into a one-pixel line along the
			// pane's west, east or south edge.
			prefSize_ = new Dimension(1, 1);
			horizontal_ = horiz;
		}

		public Dimension getPreferredSize() {
			return prefSize_;
		}

		public void paint(Graphics g) {
			Color c = g.getColor();
			// The colour follows the pane's focus flag. setFocusAppearance repaints all three
			// edges after changing it.
			if (pane.isFocusShown_) {
				g.setColor(pane.borderTopColor_);
			} else {
				g.setColor(borderColorNF_);
			}
			Dimension dim = this.getSize();
			if (horizontal_) {
				g.drawLine(0, 0, dim.width, 0);  
			} else {
				g.drawLine(0, 0, 0, dim.height);
			}
			g.setColor(c);
		}
	}

	// order in which buttons appear
	private static final String[] buttonActionsInOrder_ =
		new String[] { DETACH_ACTION, NEXT_UI_ACTION, LOCK_ACTION, CLOSE_ACTION };
		
	/**
	 * Every known action starts mapped to null, so get() returns null both for an action without a
	 * button and for an unknown command. Callers that look a button up throw
	 * IllegalArgumentException in either case.
	 */
	private final HashMap actionToButtonMap_ = new HashMap(8) {
		{
			put(DETACH_ACTION, null);
			put(NEXT_UI_ACTION, null);
			put(CLOSE_ACTION, null);
			put(LOCK_ACTION, null);
		}
	};
								
	final JPanel top_ = new JPanel(new BorderLayout()) {

		// top_ is not a focus cycle root of its own, so focusNextComponent(top_) moves on to the
		// next focusable component in the window's cycle.
		public boolean isFocusCycleRoot() {      
			return false;
		}

		public boolean isFocusTraversable() {
			return false;
		}

		public boolean isRequestFocusEnabled() {
			return true;
		}

	};

 private ColorUIResource bgColor;
 private String color_="purple";
 private PropertyChangeListener colorListener_;                         
	private final JPanel contentPane_ = new JPanel(new BorderLayout());
	private final JPanel titleBar_ = new JPanel(new PsTitleBarLayout());
	private final JPanel titleTextPanel_ = new JPanel(new BorderLayout());
	/**
	 * One row with as many columns as there are buttons, and 5 px between neighbours.
	 */
	private final JPanel titleButtonPanel_ = new JPanel(new GridLayout(1,0,5,1));
	private final EJcPaneBorder eastPaneBorder_ = new EJcPaneBorder(this, false);
	private final EJcPaneBorder westPaneBorder_ = new EJcPaneBorder(this, false);
	private final EJcPaneBorder southPaneBorder_ = new EJcPaneBorder(this, true);
	private final JLabel title_ = new JLabel();

	private ColorUIResource borderTopColor_ = new ColorUIResource(0x454589);
	private ColorUIResource borderBottomColor_ = new ColorUIResource(0x7070a4); 
	private ColorUIResource borderHiliteColor_ = new ColorUIResource(0xbcbcc8);
	private Color titleTextColor_ = Color.white;

	private final static ColorUIResource borderColorNF_ = new ColorUIResource(0x999999);
	private final static ColorUIResource titleTextColorNF_ = new ColorUIResource(Color.white);
	private final static ColorUIResource backgroundColorNF_ = new ColorUIResource(0x999999);

	private final PropertyChangeSupport pcs_ = new PropertyChangeSupport(this);

	private boolean isVisible_ = false;
	private boolean isFocusShown_ = true;

	private UIConsoleFrame frame_ = null;

	private Picture titleLeftWithFocus_;
	private Component titleLeftWithoutFocus_;
	private Picture titleLeftFillWithFocus_;
	private Picture titleRightFillWithFocus_;
	private JPanel titleRightFillWithoutFocus_;
	private JPanel titleLeftFillWithoutFocus_;

	public PsTitledConsolePane() {

		titleLeftWithFocus_ =
			new Picture(
			   UIImageLoader.getImageIcon("titleleft.gif"), false);

		titleLeftWithoutFocus_ =
			new Picture(
			   UIImageLoader.getImageIcon("titleleft_nf.gif"), false);

		titleLeftFillWithFocus_ =
			new Picture(
			   UIImageLoader.getImageIcon("titlefill.gif"), true);

		titleRightFillWithFocus_ =
			new Picture(titleLeftFillWithFocus_.getImageIcon(), true);

		titleRightFillWithoutFocus_ = new JPanel(new BorderLayout());

		titleLeftFillWithoutFocus_ = new JPanel(new BorderLayout());
		initialize();
	}

	/**
	 * Public constructor.
	 * @param title The title.
	 */
	public PsTitledConsolePane(String title) {
		this();
		setTitle(title);
	}

	/**
	 * Adds an ActionListener to the titlebar.
	 * actions can be:
	 *		DETACH_ACTION
	 * 		NEXT_UI_ACTION
	 *		LOCK_ACTION (also see setLockToolTipText)
	 *		CLOSE_ACTION
	 * If the given action is not already present in the title bar, it will be added.
	 *
	 * @param command The action command for the action.
	 * @param l The listener to be added.
	 */
	public void addActionListener(String command, ActionListener l) {
		// Any command string gets a button and the listener. Only the four commands in
		// buttonActionsInOrder_ are ever placed in the title bar by reinitializeButtons.
		IButton b = (IButton)actionToButtonMap_.get(command);
		if (b == null) {
			b = createButtonForAction(command);
			actionToButtonMap_.put(command, b);
			reinitializeButtons();
		}
		b.addActionListener(l);
	}

	/**
	 * The listener is added first so that the button exists before its selection is set.
	 */
	public void addActionListener(String command, ActionListener l, boolean selected) {
		addActionListener(command, l);
		setSelected(command, selected);
	}

	private void addListenerRecursively(Component c, MouseListener l) {
		if (c instanceof Container) {
			Container cont = (Container) c;
			for (int i = cont.getComponentCount()-1; i >= 0; i--) {
				addListenerRecursively(cont.getComponent(i), l);
			}
		}

		c.addMouseListener(l);
	}

	/**
	 * Adds a property change listener.
	 *
	 * @param name The name of the property (valid names:
	 *             <code>"visibility"</code>.
	 * @param l The listener to be added.
	 */
	public void addPropertyChangeListener(String name, PropertyChangeListener l) {
		pcs_.addPropertyChangeListener(name, l);
	}

	/**
	 * The lock action gets an EToggleButton and every other command a plain EButton. Both use
	 * the same icon for the focused, pressed and unfocused states. Switching focus therefore
	 * never changes their look.
	 */
	private IButton createButtonForAction(String command) {
		ImageIcon icon = UIImageLoader.getImageIcon("close.gif");
		if (LOCK_ACTION.equals(command)) {
			return new EToggleButton(this, icon, icon, icon, icon, "hello", "hello");
		}
		return new EButton(this, icon, icon, icon, "hello");
	}

	private void debug(String s) {
	}


	/**
	 * Perform action corresponding to the given command.  If no action
	 * is associated with the given command, {@link java.lang.IllegalArgumentException}
	 * is thrown.
	 */
	public void doClick(String command) {
		// This throws for unknown commands and also for known actions that have no listener yet.
		AbstractButton b = (AbstractButton)actionToButtonMap_.get(command);
		if (b == null) {
			throw new IllegalArgumentException("undefined action: " + command);
		}
		b.doClick();
	}

	/**
	 * Returns the {@link javax.swing.JComponent} to be used as the console pane.
	 *
	 * @return    the {@link javax.swing.JComponent} that can be
	 *            used as the console pane
	 */
	final public JComponent getConsolePane() {
		return top_;
	}

	/**
	 * Returns the content pane.
	 *
	 * @return The content pane.
	 */
	final public JPanel getContentPane() {
		return contentPane_;
	}

	/**
	 * Returns the current title.
	 */
	public String getTitle() {
		return title_.getText();
	}

	private void initialize() {
		top_.setOpaque(false);
		titleBar_.setOpaque(true);
		titleBar_.setBackground(new Color(204, 204, 204));
		titleRightFillWithoutFocus_.setBackground(new Color(153, 153, 153));
		titleLeftFillWithoutFocus_.setBackground(new Color(153, 153, 153));
		titleRightFillWithoutFocus_.setForeground(new Color(153, 153, 153));
		titleLeftFillWithoutFocus_.setForeground(new Color(153, 153, 153));

		// The flag flips from true to false, and setFocusShown then gets true. With no frame set
		// yet, that builds the title bar in the focused state and leaves isFocusShown_ true again.
		isFocusShown_ = !isFocusShown_;
		this.setFocusShown(!isFocusShown_);

		titleTextPanel_.setBorder(new EmptyBorder(0, 5, 0, 5));
		titleTextPanel_.add(title_);
		titleButtonPanel_.setBorder(new EmptyBorder(0, 5, 0, 3));

		titleBar_.setBorder(new Border() {
			// The 2 px top inset leaves room for the two-line top edge, the dark line plus the
			// highlight.
			private final Insets insets_ = new Insets(2, 1, 1, 1);
			public Insets getBorderInsets(Component c) {
				return insets_;
			}

			public boolean isBorderOpaque() {
				return false;
			}

			public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {

				int x1 = x;
				int y1 = y;
				int x2 = x+w-1;
				int y2 = y+h-1;

				// The top and left edges stop 5 px short of the top-left corner. For x=0 and
				// w=100, the top line runs from x=5 to x=99 and the left line starts at y=5. The
				// short dash at x=3..4, y=1 fills that corner.
				int h1 = 5;
				int w1 = 5;

				if (isFocusShown_) {
					g.setColor(borderTopColor_);
					g.drawLine(x1 + h1 - 2, y1 + 1, x1 + h1 - 1, y1 + 1);
					g.drawLine(x1 + w1, y1, x2, y1);
					g.drawLine(x2, y1, x2, y2);
					g.drawLine(x1, y2, x1, y1+h1);

					g.setColor(borderHiliteColor_);
					g.drawLine(x1 + w1, y1 + 1, x2 - 2, y1 + 1);

					g.setColor(borderBottomColor_);
					g.drawLine(x1 + 1, y2, x2 - 1, y2);
				} else {
					g.setColor(borderColorNF_);

					g.drawLine(x1 + h1 - 2, y1 + 1, x1 + h1 - 1, y1 + 1);
					g.drawLine(x1 + w1, y1, x2, y1);
					g.drawLine(x2, y1, x2, y2);
					g.drawLine(x1, y2, x1, y1+h1);

					g.setColor(borderColorNF_);
					g.drawLine(x1 + w1, y1 + 1, x2 - 1, y1 + 1);

					g.setColor(borderBottomColor_);
					g.drawLine(x1 + 1, y2, x2 - 1, y2);
				}
			}
		});

		top_.add(titleBar_, BorderLayout.NORTH);
		top_.add(contentPane_, BorderLayout.CENTER);

		top_.add(westPaneBorder_, BorderLayout.WEST);
		top_.add(eastPaneBorder_, BorderLayout.EAST);
		top_.add(southPaneBorder_, BorderLayout.SOUTH);

		// Add handlers of last resort to gain focus.
		MouseAdapter ma = new MouseAdapter() {
			public void mousePressed(MouseEvent ev) {
				Window window = SwingUtilities.windowForComponent(top_);
				if (window != null && window.getFocusOwner() != null &&
						!SwingUtilities.isDescendingFrom(window.getFocusOwner(), top_))
					FocusManager.getCurrentManager().focusNextComponent(top_);
			}
		};
		// Only components present now are reached. The content pane is still empty at this point,
		// so children added later get no listener.
		addListenerRecursively(contentPane_, ma);

		top_.addMouseListener(ma);
		title_.addMouseListener(ma);
		titleBar_.addMouseListener(ma);
		titleLeftWithFocus_.addMouseListener(ma);
		titleLeftWithoutFocus_.addMouseListener(ma);
		titleLeftFillWithFocus_.addMouseListener(ma);
		titleLeftFillWithoutFocus_.addMouseListener(ma);
		titleTextPanel_.addMouseListener(ma);
		titleRightFillWithFocus_.addMouseListener(ma);
		titleRightFillWithoutFocus_.addMouseListener(ma);
		titleButtonPanel_.addMouseListener(ma);
	}

	/**
	 * Returns if the button associated with the given action is enabled.
	 * If no action is associated with the given action, {@link java.lang.IllegalArgumentException}
	 * is thrown.
	 */
	public boolean isEnabled(String command) {
		AbstractButton b = (AbstractButton)actionToButtonMap_.get(command);
		if (b == null) {
			throw new IllegalArgumentException("undefined action: " + command);
		}
		return b.isEnabled();
	}

	/**
	 * Returns whether focus is to be shown visually.
	 */
	public boolean isFocusShown() {
		return isFocusShown_;
	}

	/**
	 * Returns if the button associated with the given action is selected.
	 * @throws IllegalArgumentException if no action associated with command.
	 */
	public boolean isSelected(String command) {
		AbstractButton b = (AbstractButton)actionToButtonMap_.get(command);
		if (b == null) {
			throw new IllegalArgumentException("undefined action: " + command);
		}
		return b.isSelected();
	}

	/**
	 * Returns if the pane is visible.
	 *
	 * @return <code>true</code>, if visible
	 */
	public boolean isVisible() {
		return isVisible_;
	}

	/**
	 * Buttons are re-added in the fixed left-to-right order. Each one picks up the current focus
	 * look, since it may have been created under another state.
	 */
	private void reinitializeButtons() {
		titleButtonPanel_.removeAll();

		// add buttons in right order
		for (int i=0; i<buttonActionsInOrder_.length; i++) {
			IButton b = (IButton)actionToButtonMap_.get(buttonActionsInOrder_[i]);
			if (b != null) {
				b.setFocusShown(isFocusShown_);
				titleButtonPanel_.add((Component) b);
			}
		}

		titleButtonPanel_.revalidate();
		titleButtonPanel_.repaint();
	}

	/**
	 * Removes the given property change listener.
	 *
	 * @param name The name of the property (valid names:
	 *             <code>"visibility"</code>.
	 * @param l The listener to be removed.
	 */
	public void removePropertyChangeListener(String name, PropertyChangeListener l) {
		pcs_.removePropertyChangeListener(name, l);
	}

	public void removeActionListener(String command, ActionListener l) {
		IButton b = (IButton)actionToButtonMap_.get(command);
		// A command with no button is ignored here, whereas the lookup methods throw for it.
		if (b != null) {
			b.removeActionListener(l);
			// drop the button once its last listener is gone
			if (b.getActionListenerCount() == 0) {
				actionToButtonMap_.put(command, null);
				reinitializeButtons();
			}
		}
	}

	/**
	 * Sets the frame that controls the focus visually.
	 */
	   public void setBaseFrame(UIConsoleFrame frame) {
		   // This runs before frame_ is assigned, so the unfocused look is applied locally rather
		   // than through the new frame.
		   setFocusShown(false);
		frame_ = frame;
	   }

	   /**
		* Sets whether a button is enabled.
		* If no action is associated with the given action, {@link java.lang.IllegalArgumentException}
		* is thrown.
		* @param command One of: DETACH_ACTION,
		*        NEXT_UI_ACTION, LOCK_ACTION, CLOSE_ACTION.
		*/
	   public void setEnabled(String command, boolean b) {
		   AbstractButton bt = (AbstractButton)actionToButtonMap_.get(command);
		   if (bt == null) {
		throw new IllegalArgumentException("undefined action: " + command);
		   }
		   bt.setEnabled(b);
	   }

	   /**
		* Sets whether a button is shown.
		* If no action is associated with the given action, {@link java.lang.IllegalArgumentException}
		* is thrown.
		*/
	   public void setVisible(String command, boolean b) {
		   AbstractButton bt = (AbstractButton)actionToButtonMap_.get(command);
		   if (bt == null) {
		throw new IllegalArgumentException("undefined action: " + command);
		   }
		   bt.setVisible(b);
	   }

	   public void setFocusAppearance(boolean visually) {
		   debug("    setFocusAppearance to " + visually + ": " + this);
		   isFocusShown_ = visually;

		   // The title bar is rebuilt rather than restyled, because the left and fill pieces
		   // differ between the focused and unfocused looks. setColor uses the same five
		   // constraint keys, and the two methods must stay in step.
		   titleBar_.removeAll();

		   titleTextPanel_.setFont(new Font("Dialog", Font.PLAIN, 12));

		   if (visually) {
		title_.setForeground(titleTextColor_);
		titleTextPanel_.setBackground(borderTopColor_);
		titleButtonPanel_.setBackground(borderTopColor_);
		titleBar_.add(titleLeftWithFocus_, "ls");
		titleBar_.add(titleLeftFillWithFocus_, "lf");
		titleBar_.add(titleTextPanel_, "ta");
		titleBar_.add(titleRightFillWithFocus_, "rf");
		titleBar_.add(titleButtonPanel_, "ba");

		   } else {
		title_.setForeground(titleTextColorNF_);
		titleTextPanel_.setBackground(backgroundColorNF_);
		titleButtonPanel_.setBackground(backgroundColorNF_);
		titleBar_.add(titleLeftWithoutFocus_, "ls");
		titleBar_.add(titleLeftFillWithoutFocus_, "lf");
		titleBar_.add(titleTextPanel_, "ta");
		titleBar_.add(titleRightFillWithoutFocus_, "rf");
		titleBar_.add(titleButtonPanel_, "ba");
		   }

		   // update buttons state
		   for (int i = 0; i < titleButtonPanel_.getComponentCount(); i++) {
		((IButton)titleButtonPanel_.getComponent(i)).setFocusShown(isFocusShown_);
		   }
		   titleBar_.revalidate();
		   titleBar_.repaint();
		   // The side and bottom edges draw their colour from the focus flag, so they must be
		   // repainted too.
		   eastPaneBorder_.repaint();
		   westPaneBorder_.repaint();
		   southPaneBorder_.repaint();

		   // move the focus into this pane if it is shown as focused but the focus is elsewhere
		   if (visually && SwingUtilities.windowForComponent(top_) != null &&
				  SwingUtilities.windowForComponent(top_).getFocusOwner() != null &&
				  !SwingUtilities.isDescendingFrom(SwingUtilities.windowForComponent(top_).getFocusOwner(), top_)) {
				  FocusManager.getCurrentManager().focusNextComponent(top_);
		   }
	   }

	   /**
	    * Once a frame is set, it decides how focus is shown. Without a frame, the look is applied
	    * directly.
	    */
	   public void setFocusShown(boolean visually) {
		   if (frame_!=null) {
			   frame_.setFocusShown(this,visually);
		   } else {
			   setFocusAppearance(visually);
			}
	   }

	   public void setLockToolTipText(String unselectedToolTip, String selectedToolTip) {
		   // Only the lock action's button may be cast to EToggleButton here, and a missing one
		   // throws IllegalArgumentException.
		   EToggleButton b = (EToggleButton) actionToButtonMap_.get(LOCK_ACTION);
		   if (b == null) {
		throw new IllegalArgumentException("undefined action: " + LOCK_ACTION);
		   }
		   b.setToolTipText(unselectedToolTip, selectedToolTip);
	   }

	   /**
	    * Sets the opacity of the console pane and its content pane.
	    *
	    * @param b The new opacity.
	    */
	   public void setOpaque(boolean b) {
		   top_.setOpaque(b);
		   contentPane_.setOpaque(b);
	   }

	   /**
	    * Sets whether a button is selected, used for toggle buttons.
	    * @throws IllegalArgumentException if no action associated with command.
	    */
	   public void setSelected(String command, boolean on) {
		   AbstractButton b = (AbstractButton)actionToButtonMap_.get(command);
		   if (b == null) {
		throw new IllegalArgumentException("undefined action: " + command);
		   }
		   b.setSelected(on);
	   }

	  /**
		* Sets the title text. Does NOT set the title as the window's name.
		*/
	   public void setTitle(String title) {
		   // The font is set again on every call, so each title uses the same font.
		   title_.setFont(new Font("Dialog", Font.PLAIN, 12));
			 
	   title_.setText(title);
		   title_.revalidate();
		   title_.repaint();
	   }

	   /**
		* Sets the tooltip for a button in the title bar.
		* If no action is associated with the given action, {@link java.lang.IllegalArgumentException}
		* is thrown.
		*/
	   public void setToolTipText(String command, String tip) {
		   // The button is looked up as an AbstractButton but used only as a JComponent for its
		   // tooltip.
		   JComponent comp = (AbstractButton)actionToButtonMap_.get(command);
		   if (comp == null) {
		throw new IllegalArgumentException("undefined action: " + command);
		   }
		   comp.setToolTipText(tip);
	   }

	   /**
		* Sets the visiblity of the pane.  Ultimately, this controls
		* whether or not the component appears to have focus or not.
		* For instance, by default the pane is not visible.
		*
		* @param visible If <code>true</code> the pane appears to be visible
		*/
	   public void setVisible(boolean visible) {
		   // Repeating the current value fires no event and leaves the focus look unchanged.
		   if (this.isVisible_ != visible) {
		debug("setVisible to " + visible + ": " + this);
		this.isVisible_ = visible;

		// After the assignment, the old value is the negation of the new one.
		pcs_.firePropertyChange(PsTitledConsolePane.VISIBILITY_PROPERTY, !this.isVisible_, this.isVisible_);
		// The focus look follows visibility: a visible pane is shown as focused.
		this.setFocusShown(this.isVisible_);
		   }
	   }

	   public String toString() {
		   return "'" + getTitle() + "'";
	   }

	   public void setColor(String color){
		   color_=color;
		   // Only "purple" changes the colour and images. Any other string just rebuilds the title
		   // bar with the current ones, and a null string throws NullPointerException.
		   if(color.equals("purple")){
		borderTopColor_=PsColorThemeUtils.COLOR_6_PURPLE;
		titleLeftWithFocus_ = new Picture(UIImageLoader.getImageIcon("titleleft_purple.gif"), false);
		titleLeftFillWithFocus_ = new Picture(UIImageLoader.getImageIcon("titlefill_purple.gif"), true);
		titleRightFillWithFocus_ = new Picture(titleLeftFillWithFocus_.getImageIcon(), true);
		   }
		   // Unlike setFocusAppearance, this path bypasses the frame and never moves focus.
		   if(isFocusShown_){
		titleBar_.removeAll();
		title_.setForeground(titleTextColorNF_);
		titleTextPanel_.setBackground(borderTopColor_);
		titleTextPanel_.setFont(new Font("Dialog", Font.PLAIN, 12));
		titleButtonPanel_.setBackground(borderTopColor_);
		titleBar_.add(titleLeftWithFocus_, "ls");
		titleBar_.add(titleLeftFillWithFocus_, "lf");
		titleBar_.add(titleTextPanel_, "ta");
		titleBar_.add(titleRightFillWithFocus_, "rf");
		titleBar_.add(titleButtonPanel_, "ba");
		titleBar_.revalidate();
		titleBar_.repaint();
		   }else{
		titleBar_.removeAll();
		title_.setForeground(titleTextColorNF_);
		titleTextPanel_.setBackground(PsTitledConsolePane.backgroundColorNF_);
		titleButtonPanel_.setBackground(PsTitledConsolePane.backgroundColorNF_);
		titleBar_.add(titleLeftWithoutFocus_, "ls");
		titleBar_.add(titleLeftFillWithoutFocus_, "lf");
		titleBar_.add(titleTextPanel_, "ta");
		titleBar_.add(titleRightFillWithoutFocus_, "rf");
		titleBar_.add(titleButtonPanel_, "ba");
		titleBar_.revalidate();
		titleBar_.repaint();
		   }
		   // update buttons state
		   for (int i=0;i<titleButtonPanel_.getComponentCount();i++) {
		((IButton)titleButtonPanel_.getComponent(i)).setFocusShown(isFocusShown_);
		   }
	   }

}
