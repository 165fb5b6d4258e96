/*
 * Draws one button on a view bar and gives it a popup menu, opened by right-click or the Enter
 * key, that presents or closes the UI context of the button's parent view bar element. A button is
 * either an ordinary element button or a close button. That flag, together with state_ (one of the
 * four constants, set from outside through setState) and the pressed flag, decides what paint
 * draws. Mouse enter and exit events are forwarded to the parent PsViewbarElement, and menu
 * choices come back through actionPerformed, which hands the parent's context to the frame
 * services supplied at construction. The button must sit inside a PsViewbarElement, because
 * several methods cast getParent() to that type.
 */
package com.syrerio.tbsm.ui.viewbar;

import com.syrerio.pfdk.uil.plaf.UilTivoliLookAndFeel;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class PsViewbarButton extends JButton implements MouseListener, ActionListener, MessageConstants
{

  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  /**
   * Shared by every instance and reassigned by each constructor call. paint draws it in the
   * unpressed rolled-over close states.
   */
  private static Image closeImage1_;

  /**
   * Drawn instead of closeImage1_ when the close button is rolled over and pressed.
   */
  private static Image closeImage2_;

  /**
   * Holds one of NORMAL, ROLLED_OVER, SELECTED or SELECTED_ROLLED_OVER. Any other value makes
   * paint add nothing on top of the default JButton painting.
   */
  private int state_;
  private boolean isCloseButton_;
  /**
   * Set only by the mouse handlers, and only for an enabled close button. It affects painting only
   * in the two rolled-over states.
   */
  private boolean isPressed_;

  private IPsFrameServices frameManager_ = null;

  /**
   * Filled lazily from the text bundle the first time showPopupMenu runs. The same string objects
   * then serve as menu labels and action commands.
   */
  private static String NLS_CLOSE = null;
  private static String NLS_SHOW = null;

  // state values
  public static final int NORMAL = 1;
  public static final int ROLLED_OVER = 2;
  public static final int SELECTED = 3;
  public static final int SELECTED_ROLLED_OVER = 4;

  public PsViewbarButton(IPsFrameServices frameManager)
  {

    closeImage1_ = UIImageLoader.getImage("viewbar_close_1.gif");
    closeImage2_ = UIImageLoader.getImage("viewbar_close_2.gif");

    // The content area is left unfilled so the state-specific fills and bevel lines drawn in paint
    // are the only decoration besides the 2-pixel side padding.
    setContentAreaFilled(false);
    setRolloverEnabled(true);
    setBorder(new EmptyBorder(0, 2, 0, 2));

    addMouseListener(this);

    state_ = NORMAL;
    isCloseButton_ = false;
    isPressed_ = false;

    frameManager_ = frameManager;
    // Enter opens the menu at the button's top-left corner. isFocusTraversable is false for close
    // buttons, so a close button never reacts to the key.
    addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        if (isFocusTraversable() && e.getKeyCode() == KeyEvent.VK_ENTER)
        {
          showPopupMenu(new Point(0, 0));
        }
      }
    });
  }

  /**
   * Receives the Show and Close menu items' actions. It does nothing when the parent element has
   * no UI context.
   */
  public void actionPerformed(ActionEvent evt)
  {

    String actionCmd = evt.getActionCommand();

    IPsUIContext uiContext = getUIContext();

    if (uiContext != null)
    {
      // The action command set on each menu item in showPopupMenu is the cached static string
      // itself, so this comparison matches those two items.
      if (actionCmd == NLS_SHOW)
        frameManager_.uiPresentRequestedByUser(uiContext);

      else if (actionCmd == NLS_CLOSE)
        frameManager_.uiCloseRequestedByUser(uiContext);
    }

  }

  public int getState()
  {
    return state_;
  }

  public IPsUIContext getUIContext()
  {
    // Throws if the button has no parent or if the parent is not a PsViewbarElement.
    return ((PsViewbarElement) getParent()).getUIContext();
  }

  public boolean isCloseButton()
  {
    return isCloseButton_;
  }

  /**
   * Close buttons are excluded from keyboard focus, and requestFocus ignores them too, so only
   * element buttons can receive Enter.
   */
  public boolean isFocusTraversable()
  {
    if (!isCloseButton())
      return super.isFocusTraversable();
    else
      return false;
  }

  public boolean isPressed()
  {
    return isPressed_;
  }

  /**
   * Covers platforms that report the popup trigger on click rather than on press.
   */
  public void mouseClicked(MouseEvent evt)
  {

    if (evt.isPopupTrigger())
    {
      showPopupMenu(evt.getPoint());
    }

  }

  /**
   * Rollover handling is delegated to the parent element. A disabled button forwards nothing.
   */
  public void mouseEntered(MouseEvent evt)
  {
    if (this.isEnabled())
    {
      ((PsViewbarElement) getParent()).mouseEntered(evt);
    }
  }

  public void mouseExited(MouseEvent evt)
  {
    if (this.isEnabled())
    {
      ((PsViewbarElement) getParent()).mouseExited(evt);
    }
  }

  /**
   * An enabled close button only records the press for painting and ignores right-click. Every
   * other case, including a disabled close button, opens the menu on a right-button press.
   */
  public void mousePressed(MouseEvent evt)
  {

    if (isCloseButton() & this.isEnabled())
    {

      setPressed(true);
      this.repaint();
    }

    else
    {

      // check for popup menu
      if (SwingUtilities.isRightMouseButton(evt))
      {

        Point p = evt.getPoint();
        showPopupMenu(p);

      }

    }

  }

  /**
   * Clears the pressed look on release whether or not the pointer is still over the button.
   */
  public void mouseReleased(MouseEvent evt)
  {

    if (isCloseButton() & this.isEnabled())
    {
      setPressed(false);
      this.repaint();
    }

  }

  /**
   * All points are in component-local coordinates taken from the button's width and height. The
   * names ending in "in" lie one pixel inside the matching corner, for example blin is (0,
   * height-2). For a 20x20 button, br is (19,19) and tr2in is (19,2).
   */
  public void paint(Graphics g)
  {
    super.paint(g);

    Rectangle rect = getBounds();
    Point tl = new Point(0, 0);
    Point tr = new Point(rect.width - 1, 0);
    Point tin = new Point(0, 1);
    Point win = new Point(1, 1);
    Point w2in = new Point(1, 2);
    Point trin = new Point(rect.width - 1, 1);
    Point tr2in = new Point(rect.width - 1, 2);
    Point br = new Point(rect.width - 1, rect.height - 1);
    Point brin = new Point(rect.width - 1, rect.height - 2);
    Point bl = new Point(0, rect.height - 1);
    Point blin = new Point(0, rect.height - 2);
    Point bl2in = new Point(1, rect.height - 1);

    if (isCloseButton())
    {

      // Close-button rendering draws a full fill first, then the X image and bevel lines, so the
      // later lines sit on top of the fill.
      switch (state_)
      {

        case NORMAL:

          g.setColor(PsViewbarManager.TIVOLI_COLOR_2);
          g.fillRect(tl.x, tl.y, rect.width, rect.height);

          break;

        case ROLLED_OVER:

          // When pressed, the fill starts one row down and only the top and left inner edges get
          // the dark colour, giving a sunken look.
          if (isPressed())
          {

            // fill button
            g.setColor(PsViewbarManager.TIVOLI_COLOR_4);
            g.fillRect(tl.x, tl.y + 1, rect.width, rect.height - 1);

            // paint close widget
            g.drawImage(closeImage2_, (20 - closeImage2_.getWidth(this)) / 2, (20 - closeImage2_
                .getHeight(this)) / 2, PsViewbarManager.TIVOLI_COLOR_4, this);

            // paint shadows
            g.setColor(PsViewbarManager.TIVOLI_COLOR_1);
            g.drawLine(tin.x, tin.y, trin.x, trin.y);
            g.drawLine(blin.x, blin.y, tin.x, tin.y);

          }

          else
          {

            // fill button
            g.setColor(PsViewbarManager.TIVOLI_COLOR_2);
            g.fillRect(tl.x, tl.y, rect.width, rect.height);

            // paint X
            g.drawImage(closeImage1_, (20 - closeImage1_.getWidth(this)) / 2, (20 - closeImage1_
                .getHeight(this)) / 2, UilTivoliLookAndFeel.getColor_2(), this);

            // top shadow
            g.drawLine(tl.x, tl.y, tr.x, tr.y);

            // bevel
            g.setColor(UilTivoliLookAndFeel.getColor_1());
            g.drawLine(tin.x, tin.y, trin.x, trin.y);
            g.drawLine(bl.x, bl.y, tin.x, tin.y);
            g.setColor(UilTivoliLookAndFeel.getColor_4());
            g.drawLine(trin.x, trin.y, br.x, br.y);
            g.drawLine(br.x, br.y, bl.x, bl.y);

          }
          break;

        case SELECTED:

          // fill button
          g.setColor(PsViewbarManager.TIVOLI_COLOR_3);
          g.fillRect(tl.x, tl.y + 1, rect.width, rect.height - 1);

          // lighter top shadows
          g.setColor(UilTivoliLookAndFeel.getColor_E());
          g.drawLine(tl.x, tl.y, tr.x, tr.y);
          g.setColor(PsViewbarManager.TIVOLI_COLOR_4);
          g.drawLine(tin.x, tin.y, trin.x, trin.y);

          // bevel
          g.setColor(PsViewbarManager.TIVOLI_COLOR_1);
          g.drawLine(tr.x, tr.y, br.x, br.y);
          g.drawLine(br.x, br.y, bl.x, bl.y);

          break;

        case SELECTED_ROLLED_OVER:

          if (isPressed())
          {

            // fill button
            g.setColor(PsViewbarManager.TIVOLI_COLOR_4);
            g.fillRect(tl.x, tl.y + 1, rect.width, rect.height - 1);

            // paint close widget
            g.drawImage(closeImage2_, (20 - closeImage2_.getWidth(this)) / 2, (20 - closeImage2_
                .getHeight(this)) / 2, PsViewbarManager.TIVOLI_COLOR_4, this);

            // paint shadows
            g.setColor(PsViewbarManager.TIVOLI_COLOR_1);
            g.drawLine(tin.x, tin.y, trin.x, trin.y);
            g.drawLine(bl2in.x, bl2in.y, win.x, win.y);
            g.drawLine(br.x, br.y, bl.x, bl.y);
            g.drawLine(tr.x, tr.y, brin.x, brin.y);

            // lightly bevel
            g.setColor(UilTivoliLookAndFeel.getColor_E());
            g.drawLine(tl.x, tl.y, tr.x, tr.y);
            g.drawLine(blin.x, blin.y, tl.x, tl.y);

          }

          else
          {

            // fill button
            g.setColor(PsViewbarManager.TIVOLI_COLOR_2);
            g.fillRect(tl.x, tl.y + 1, rect.width, rect.height - 1);

            // paint X
            g.drawImage(closeImage1_, (20 - closeImage1_.getWidth(this)) / 2, (20 - closeImage1_
                .getHeight(this)) / 2, PsViewbarManager.TIVOLI_COLOR_2, this);

            // very light bevel
            g.setColor(UilTivoliLookAndFeel.getColor_E());
            g.drawLine(tl.x, tl.y, tr.x, tr.y);
            g.drawLine(bl.x, bl.y, tin.x, tin.y);

            // shadows
            g.setColor(PsViewbarManager.TIVOLI_COLOR_4);
            g.drawLine(tin.x, tin.y, trin.x, trin.y);
            g.setColor(PsViewbarManager.TIVOLI_COLOR_1);
            g.drawLine(bl2in.x, bl2in.y, w2in.x, w2in.y);
            g.drawLine(br.x, br.y, bl.x, bl.y);

            g.setColor(PsViewbarManager.TIVOLI_COLOR_3);
            g.drawLine(tr.x, tr.y, brin.x, brin.y);
            g.drawLine(brin.x, brin.y, blin.x, blin.y);

          }

          break;

      }

    }

    else
    {

      // Element buttons draw only lines over the default painting. NORMAL adds nothing.
      switch (state_)
      {

        case NORMAL:

          break;

        case ROLLED_OVER:

          g.setColor(PsViewbarManager.TIVOLI_COLOR_2);
          g.drawLine(tl.x, tl.y, tr.x, tr.y);

          g.setColor(PsViewbarManager.TIVOLI_COLOR_1);
          g.drawLine(tin.x, tin.y, trin.x, trin.y);
          g.drawLine(bl.x, bl.y, tin.x, tin.y);

          g.setColor(PsViewbarManager.TIVOLI_COLOR_4);
          // Starts two rows down (tr2in) so the right shadow does not overwrite the top highlight
          // rows.
          g.drawLine(tr2in.x, tr2in.y, br.x, br.y);
          g.drawLine(br.x, br.y, bl.x, bl.y);

          break;

        case SELECTED:

          g.setColor(PsViewbarManager.TIVOLI_COLOR_4);
          g.drawLine(tin.x, tin.y, trin.x, trin.y);
          g.drawLine(bl2in.x, bl2in.y, win.x, win.y);

          g.setColor(UilTivoliLookAndFeel.getColor_E());
          g.drawLine(tl.x, tl.y, tr.x, tr.y);
          g.drawLine(bl.x, bl.y, tl.x, tl.y);

          g.setColor(PsViewbarManager.TIVOLI_COLOR_1);
          g.drawLine(br.x, br.y, bl.x, bl.y);

          break;

        case SELECTED_ROLLED_OVER:

          g.setColor(UilTivoliLookAndFeel.getColor_E());
          g.drawLine(tl.x, tl.y, tr.x, tr.y);
          g.drawLine(bl.x, bl.y, tin.x, tin.y);

          g.setColor(PsViewbarManager.TIVOLI_COLOR_4);
          g.drawLine(tin.x, tin.y, trin.x, trin.y);
          g.drawLine(bl2in.x, bl2in.y, win.x, win.y);

          g.setColor(PsViewbarManager.TIVOLI_COLOR_1);
          g.drawLine(br.x, br.y, bl.x, bl.y);

          break;

      }

    }

  }

  /**
   * Close buttons silently refuse programmatic focus requests.
   */
  public void requestFocus()
  {
    if (!isCloseButton())
      super.requestFocus();
  }

  public void setCloseButton(boolean b)
  {
    isCloseButton_ = b;
  }

  public void setPressed(boolean b)
  {
    isPressed_ = b;
  }

  public void setState(int state)
  {
    state_ = state;
  }

  /**
   * p is in this button's coordinates and is modified in place when the menu is shifted.
   */
  public void showPopupMenu(Point p)
  {
    if (NLS_SHOW == null)
    {
      NLS_SHOW = TMServices.getTextBundle().getText("s1750");
    }

    if (NLS_CLOSE == null)
    {
      NLS_CLOSE = TMServices.getTextBundle().getText("s1752");
    }

    JPopupMenu popupMenu = new JPopupMenu();

    // The mnemonic is the first character of another bundle text. An empty text there would make
    // charAt(0) throw.
    JMenuItem show = new JMenuItem(NLS_SHOW, TMServices.getTextBundle().getText("s1751").charAt(0));
    show.setActionCommand(NLS_SHOW);
    show.addActionListener(this);
    // Show is greyed out when the element is already in the selected rolled-over state.
    if (state_ == SELECTED_ROLLED_OVER)
    {
      show.setEnabled(false);
    }
    popupMenu.add(show);

    JMenuItem close = new JMenuItem(NLS_CLOSE, TMServices.getTextBundle().getText("s1753")
        .charAt(0));
    close.setActionCommand(NLS_CLOSE);
    close.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, KeyEvent.CTRL_MASK));
    close.addActionListener(this);
    popupMenu.add(close);

    // hotspot - used for quadrants to determine where to place popup
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    // get size of popup menu
    popupMenu.pack();
    Dimension popupSize = popupMenu.getPreferredSize();

    // get mouse click coords, adjust by width and height of popup menu if needed
    Point pLoc = getLocationOnScreen();
    int x = p.x + pLoc.x;
    int y = p.y + pLoc.y;

    // If the click lies in the right half of the screen, the menu opens to its left. For example,
    // on a 1024-wide screen with the button at screen x 700 and p.x 10, x = 710 > 512, so a
    // 120-wide menu is shown at p.x = -110 and its right edge lands at the click. The vertical
    // test does the same with the bottom half.
    if (x > screenSize.width / 2)
    {
      p.x -= popupSize.width;
    }
    if (y > screenSize.height / 2)
    {
      p.y -= popupSize.height;
    }

    // pop up menu
    popupMenu.show(this, p.x, p.y);

  }

}
