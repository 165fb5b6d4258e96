package com.syrerio.tbsm.ui.view;

import com.inxight.st.Link;
import com.inxight.st.SPClient;
import com.inxight.st.StdPainter2;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDatabaseIconCache;
import com.syrerio.tbsm.common.TMDisplayProperties;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.ui.util.UIDefaultDisplayColors;
import com.syrerio.tbsm.ui.util.UIFontLoader;
import com.syrerio.tbsm.ui.util.plaf.UITBSMLookAndFeel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

import javax.swing.UIManager;

/**
 * The UIHyperViewPainter extends the Inxight StarTree
 * StdPainter to paint the hyper view tree nodes.
 * only the properties that can be changed by the user need
 * to be reset when the database view properties change.
 */
public class UIHyperViewPainter extends StdPainter2 implements TMConstants{
  private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of Acme Systems\n" +
    "5724-C51\n" +
    "(C) Copyright by Acme Systems 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

  private static final String CLASS_NAME = UIHyperViewPainter.class.getName();

  // background color of hyper view tree
  public final static Color BACKGROUND_COLOR = Color.white;
  // link (lines connecting nodes) color
  public final static Color LINK_COLOR = Color.black;
  // text color of the nodes
  public final static Color TEXT_COLOR = Color.black;
  // node color
  public final static Color NODE_COLOR = Color.lightGray;
  // notifier/spotlight color
  public final static Color SPOTLIGHT_COLOR = Color.blue;

   // highlight color of the current node
  public final static Color HIGHLIGHT_COLOR =
      UITBSMLookAndFeel.TBSM_COLOR_6;

  // cue background color
  public final static Color CUE_BACKGROUND_COLOR = Color.lightGray;
  // cue text color
  public final static Color CUE_FOREGROUND_COLOR = Color.black;

  // root node color
  public final static Color ROOT_NODE_COLOR = Color.lightGray;

  // selection color
  public final static Color SELECTION_COLOR =
    new Color(UIManager.getColor("Tree.selectionBackground").getRGB());

  // max number of characters to paint
  public final static int TREE_MAX_CHARS = 50;

  // hyper view
  private UIHyperView hyperView_ = null;

  /**
   * Constructor
   * @param client
   */
  UIHyperViewPainter(SPClient client) {
    super(client);

    // The client must be a UIHyperView, or this cast throws ClassCastException.
    hyperView_ = (UIHyperView)client;

    Font defaultFont = UIManager.getFont("Label.font");
    // The font size comes from the view's stored properties, so the view container and content
    // must already exist when the painter is built.
    int dbIndex = hyperView_.getViewContainer().getViewContent().
        getViewProperties().getFontSizeIndex();
    setFont(UIFontLoader.getFontFromIndex(defaultFont.getName(),
      defaultFont.getStyle(), dbIndex));

    // These are construction defaults. updateDisplayProperties() later overrides the text,
    // selection, link, node and background colors and the background style and image.
    setSpotlightColor(SPOTLIGHT_COLOR);
    setHighlightColor(HIGHLIGHT_COLOR);

    setNodeArrangement(1);
    setBackgroundStyle(0);
    setBackgroundColor(BACKGROUND_COLOR);
    setRootNodeColor(ROOT_NODE_COLOR);
    setCueBackgroundColor(CUE_BACKGROUND_COLOR);
    setCueColor(CUE_FOREGROUND_COLOR);
    setNodeColor(NODE_COLOR);
    setTextColor(TEXT_COLOR);
    setSelectionColor(SELECTION_COLOR);
    setTextSizeMode(0);
    setMaxChars(TREE_MAX_CHARS);
    setStyle(8, true);
    setStyle(1, true);
    setStyle(4, true);
    setStyle(16, true);
    setStyle(2048, true);
    setStyle(128, true);
    setLinkColor(LINK_COLOR);
    setLinkStyle(1);
    setLinkShape(0);

    // Labels are shown for every type-name prefix style except 3.
    setShowLabels(hyperView_.getViewContainer().getViewContent().
        getViewProperties().getTypeNamePrefixStyle() != 3);
  }

  // required method to be called when this object is removed
  public void destroy() {
    // Any later updateDisplayProperties() call fails, because it dereferences hyperView_.
    hyperView_ = null;
  }

  public void doArc(int i, int j, int k, int l, int i1, int j1, Link link, int k1) {
    // Arcs are always drawn for a null link or for a child that is not a UIHyperViewTreeNode. For
    // our own nodes, the arc is skipped when the child is hidden.
    if (link == null || !(link.getLinkChild() instanceof UIHyperViewTreeNode))
      super.doArc(i, j, k, l, i1, j1, link, k1);
    else if (!((UIHyperViewTreeNode) link.getLinkChild()).isHidden())
      super.doArc(i, j, k, l, i1, j1, link, k1);
  }

  public void doLine(int i, int j, int k, int l, Link link, int i1) {
    // Same rule as doArc: a hidden UIHyperViewTreeNode child gets no line.
    if (link == null || !(link.getLinkChild() instanceof UIHyperViewTreeNode))
      super.doLine(i, j, k, l, link, i1);
    else if (!((UIHyperViewTreeNode) link.getLinkChild()).isHidden())
      super.doLine(i, j, k, l, link, i1);
  }

  public boolean shouldPaintNode(Link link, int i) {
    boolean paint = super.shouldPaintNode(link, i);
    // This can only suppress painting. A node the superclass declines to paint is never forced on.
    if (paint && link != null && link.getLinkChild() instanceof UIHyperViewTreeNode) {
      if (((UIHyperViewTreeNode) link.getLinkChild()).isHidden())
        paint = false;
    }
    return paint;
  }

  public void setShowLabels(boolean show) {
    // Labels share style bit 32768 with isShowLabels(), so the setter and the getter always agree.
    setStyle(32768, show);
  }

  public boolean isShowLabels() {
    return getStyle(32768);
  }

  /**
   * Update the hyper view when the database display properties have
   * has changed.  The following items are set:
   *
   *   background color
   *   text color
   *   selection color
   *   links (arc lines) color
   *   nodes color
   *
   *   background style
   *   background image
   * 
   * The following items are not set:
   *
   *  font
   *  border color
   *  current node highlight color (HIGHLIGHT_COLOR)
   */
  public void updateDisplayProperties() {
    TMDisplayProperties displayProperties =
      hyperView_.getViewContainer().getViewContent().getViewProperties().getDisplayProperties();
    // When there are no display properties, all current painter settings stay unchanged.
    if (displayProperties != null) {
      Color bkg = displayProperties.getBackgroundColor();
      // Each color that is null falls back independently to the default for index 3.
      if (bkg == null)
        bkg = UIDefaultDisplayColors.getBackgroundColor(3);

      Color fore = displayProperties.getForegroundColor();
      if (fore == null)
        fore = UIDefaultDisplayColors.getForegroundColor(3);

      Color sel = displayProperties.getSelectionBackgroundColor();
      if (sel == null)
        sel = UIDefaultDisplayColors.getSelectionBackgroundColor(3);

      // set the general colors
      setTextColor(fore);
      setSelectionColor(sel);
      // Links use the foreground color and nodes use the background color, so node fill matches
      // the pane.
      setLinkColor(fore);
      setNodeColor(bkg);
      setBackgroundColor(bkg);

      if (displayProperties.isBackgroundColor()) {
        // no background image when using background color
        setBackgroundStyle(0);
      }
      else {
        // load the background image
        Image image = null;
        if (Loggers.Trace.isLogging())
          Loggers.Trace.text(TMConstants.RAS_DEBUG3, CLASS_NAME, ":updateDisplayViewProperties",
          	"Loading background image="+displayProperties.getBackgroundImageName());

        // A load failure is reported, and image stays null, so the code drops into the not-loaded
        // branch below.
        try {
        	image = TMDatabaseIconCache.getBackgroundImage(displayProperties.getBackgroundImageName());
        }
        catch(TMException e) {
        	TMExceptionHandler.getDefaultHandler().handleException(e,
        		"Error in updateDisplayProperties");
        }


        if (image == null) {
          // image loader could not load the image
          if (Loggers.Trace.isLogging())
            Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, ":updateDisplayViewProperties",
            "Could not load the image="+displayProperties.getBackgroundImageName());
          // The default logo image is used in its place. If it cannot be loaded either, the painter
          // keeps whatever background style and image it had before.
          try {
          	image = TMDatabaseIconCache.getBackgroundImage("TBSMLogo.gif");
          }
          catch(TMException e) {
        	TMExceptionHandler.getDefaultHandler().handleException(e, 
        		"Error in updateDisplayProperties");
          }
        }
        if (image != null) {
          // set a background style
          int painterImageStyle = 0;
          // This maps the database image style to a painter style. For example, database style 4
          // becomes painter style 5. Values outside 1–4 get the same result as 1.
          switch(displayProperties.getBackgroundImageStyle()) {
          case 1:
            painterImageStyle = 3;
            break;
          case 2:
            painterImageStyle = 4;
            break;
          case 3:
            painterImageStyle = 2;
            break;
          case 4:
            painterImageStyle = 5;
            break;
          default:
            painterImageStyle = 3;
            break;
          }

          // set the paint style and image location
          setBackgroundStyle(painterImageStyle);
          // The image location is 4 for every style.
          setBackgroundImageLocation(4);
          setBackgroundImage(image);
        }
      }
    }
  }

}
