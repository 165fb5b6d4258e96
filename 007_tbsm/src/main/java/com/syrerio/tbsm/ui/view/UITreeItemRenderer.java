package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMAlertState;
import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMAutomationState;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDisplayProperties;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIDefaultDisplayColors;
import com.syrerio.tbsm.ui.util.UIFontLoader;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UIGuiImageWithToolTip;
import com.syrerio.tbsm.ui.util.UIGuiScaledImage;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.util.UILabelWithToolTip;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

/**
 * TreeItem renderer for TreeViewer. Contains a set of subcomponents
 * that are laid out side-by-side to represent the state of that 
 * item. The components are rebuilt when the indicator preferences change.
 * The renderer items also provide their own tooltip support.
 */
public class UITreeItemRenderer extends JPanel 
   implements MessageConstants,
              TMConstants,
              TreeCellRenderer,
              PropertyChangeListener {
	/**
	 * The Class object is looked up once and cached in ownClass; only its name is kept for trace
	 * output.
	 */
	private static final String CLASS_NAME = (UITreeItemRenderer.ownClass==null ? (UITreeItemRenderer.ownClass=loadClass("com.syrerio.tbsm.ui.view.UITreeItemRenderer")) : UITreeItemRenderer.ownClass).getName();
   private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.\n\n";
   private final static String TOOLTIP_NEWLINE = "<p>";
   
   /**
    * -1 means not yet set; the getters read the preference on first use.
    */
   private int mainIconSize_ = -1;
   private int decoratorIconSize_ = -1;
   
   private TMDisplayProperties displayProperties_ = null;
   private Map uiToolTipsMap_ = null;
   
   private String indicatorsToInclude_ = null;
   private String indicatorsPlacement_ = null;
   /**
    * -1 makes getFontSizeIndex read treeview_fontsize, default "2", on first use.
    */
   private int fontSizeIndex_ = -1;
   /**
    * -1 makes getTypeNamePrefixStyle read treeview_resource_labelsize, default "0", on first use.
    */
   private int typeNamePrefixStyle_ = -1;
   
   private UIGuiImageWithToolTip mainIcon_ = null;
   private UIGuiImageWithToolTip problemIcon_ = null;
   private UIGuiImageWithToolTip changeIcon_ = null;
   private UIGuiImageWithToolTip stateIcon_ = null;
   private UIGuiImageWithToolTip automationIcon_ = null;
   private UIGuiImageWithToolTip ownershipIcon_ = null;
   private UIGuiImageWithToolTip inMaintenanceIcon_ = null;
   private UILabelWithToolTip label_ = null;
   private int labelFontSizeIndex_ = -1;
   
   /**
    * Starts true so that the first render builds the layout.
    */
   private boolean rebuildWidget_ = true;
   
   private boolean disableFocusSelection_ = false;
   private Color disabledColor_ = Color.blue;
   
   public UITreeItemRenderer() {
      // The panel must be opaque or the selection background set for each row is not painted.
      setOpaque(true);
      setLayout(new GridBagLayout());
   }
   
   /**
    * Multiply the object's preferred width by a factor of 1.2.
    */
   public Dimension getPreferredSize() {
      Dimension dim = super.getPreferredSize();
      if (dim != null) {
         // The width is truncated after scaling: 100 becomes 120 and 101 becomes 121. The height
         // is unchanged.
         dim = new Dimension((int) (1.2 * (double)dim.width), dim.height);
      }
      return dim;
   }
   
   public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
      // Selected rows of a disabled tree are painted with the normal text colours.
      if (isSelected && tree.isEnabled()) {
      	setBackground(getSelectionBackgroundColor());
      	setForeground(getSelectionForegroundColor());
      } else {
         setBackground(getTextBackgroundColor());
         setForeground(getTextForegroundColor());
      }
      
      // For any other node or user object, only the colours change and the panel keeps whatever
      // children and contents the last UIResource row left in it.
      if (value instanceof DefaultMutableTreeNode) {
         Object userObject = ((DefaultMutableTreeNode) value).getUserObject();
         if (userObject instanceof UIResource) {
            UIResource uir = (UIResource) userObject;
            // One renderer instance paints every row, so the layout is built only once, from
            // whichever row is painted first. Later rows reuse the same child components and only
            // reconfigure them, until a preference change sets rebuildWidget_ again.
            if (rebuildWidget_) {
            	/* (re)create the widget components */
               UilGridBagHelper helper = new UilGridBagHelper(this);
               int fill = GridBagConstraints.NONE;
               helper.setDefaultFill(fill);
               helper.setDefaultWeighty(0.0);
               helper.setDefaultWeightx(0.0);
               helper.setDefaultAnchor(GridBagConstraints.CENTER);
               helper.setDefaultInsets(new Insets(2, 1, 2, 1));
               
               // Clearing first is needed because the helper appends, and a rebuild would
               // otherwise add a second copy of every piece.
               this.removeAll(); // remove old widget pieces first
               
               /* Add contents to the tree item in the following order:
                *    Main Icon              -> resource icon
                *    State Icon             -> alert state indicator
                *    Label                  -> here or last, depending on indicator placement
                *    Ownership Icon         -> ownership indicator
                *    Problem Icon           -> problem indicator
                *    Automation Icon        -> automation indicators   
                *    Change Icon            -> change indicator
                *    In Maintenance Icon    -> in maintenance indicator
                */
               helper.addItem(configureMainIcon(uir));
               helper.addItem(configureStateIcon(uir));
               // Placement "1" puts the label right after the state icon and "0" puts it after all
               // indicators. Any other value leaves the label out of the layout, although the
               // update path still configures it.
               if ("1".equals(getIndicatorsPlacement())) {
                  helper.addItem(configureLabel(uir, isSelected));
               }
               helper.addItem(configureOwnershipIcon(uir));
               if ("1".equals(getIndicatorsToInclude())) {
                  helper.addItem(configureProblemIcon(uir));
                  helper.addItem(configureAutomationIcon(uir));
                  helper.addItem(configureChangeIcon(uir));
                  helper.addItem(configureInMaintenanceIcon(uir));
               }
               if ("0".equals(getIndicatorsPlacement())) {
                  helper.addItem(configureLabel(uir, isSelected));
               }
               
               // Every item above has weightx 0, so all extra row width goes to this spacer and
               // the items stay packed together at the start.
               helper.setDefaultWeightx(1.0);
               fill = GridBagConstraints.HORIZONTAL;
               helper.setDefaultFill(fill);
               helper.addItem(new UIGuiGridSpacer());
               
               /* turn off the rebuild flag */
               rebuildWidget_ = false;
            } else {
            	/* update the widget components */
               configureMainIcon(uir);
               configureStateIcon(uir);
               configureLabel(uir, isSelected);
               configureOwnershipIcon(uir);
               // This must test the same preference as the rebuild path so that only the
               // components that are in the layout get configured. A change to the preference
               // forces a rebuild, which keeps the two paths in step.
               if ("1".equals(getIndicatorsToInclude())) {
                  configureProblemIcon(uir);
                  configureAutomationIcon(uir);
                  configureChangeIcon(uir);
                  configureInMaintenanceIcon(uir);
               }
            } // rebuild widget
         }
      } 
      return this;
   }
   
   /**
    * Configure the automation icon to be one of the following:
    * 1) automation abended image
    * 2) automation started image
    * 3) not visible
    * @param uir UIResource
    * @return UIGuiScaledImage
    */
   private UIGuiScaledImage configureAutomationIcon(UIResource uir) {
   	if (automationIcon_ == null) {
   		// The number passed here is the tooltip type read back by the switch in getToolTipText; 1
   		// must stay the automation tooltip, 2 change, 3 main icon, 4 ownership, 5 problem, 6
   		// resource name, 7 state and 8 in maintenance.
   		automationIcon_ = new UIGuiImageWithToolTip(uir, 1);
   	}
   	
   	ImageIcon imgIcon = null;
   	TMResource resource = uir.getTMResource();
   	TMAttributes ta = resource.getAttributes();
   	
   	/* get state and determine which automation icon to use (if any) */
   	Integer intState = (Integer)ta.getValue("_flags");
   	if (intState != null) {
   		int state = intState.intValue();
   		// Abended is tested first, so it wins when the flags show both abended and started.
   		if (TMAutomationState.isAutomationAbended(state)) {
   			imgIcon = UIImageLoader.getImageIcon(
   				UIImageLoader.getIconNameWithSizeIndicator("ind_autoabend", getDecoratorIconSize()));
   		} else if (TMAutomationState.isAutomationStarted(state)) {
         	imgIcon = UIImageLoader.getImageIcon(
         		UIImageLoader.getIconNameWithSizeIndicator("ind_autostart", getDecoratorIconSize()));
      	} 
   	}
   	
      if (imgIcon == null) {
         // Hide the image when no indicator applies.
         automationIcon_.setVisible(false);
      } else {
         // The size is taken from the image each time because images for different decorator sizes
         // have different dimensions.
         automationIcon_.setImage(imgIcon);
         automationIcon_.setAbsoluteSize(
            new Dimension(imgIcon.getIconWidth(),
                          imgIcon.getIconHeight()));
         automationIcon_.setVisible(true);
      }
      // The shared component is pointed at the current row's resource on every render, because
      // getToolTipText reads the resource back from whichever component is under the mouse.
      automationIcon_.setUIResource(uir);
   	return automationIcon_;
   }
   
   
   /**
    * Configure the change icon to be displayed when the flags indicate
    * a change. Or not visible.
    * @param uir UIResource
    * @return UIGuiScaledImage
    */
   private UIGuiScaledImage configureChangeIcon(UIResource uir) {
      if (changeIcon_ == null) {
         changeIcon_ = new UIGuiImageWithToolTip(uir, 2);
      }
      
      ImageIcon imgIcon = null;
   	TMResource resource = uir.getTMResource();
   	TMAttributes ta = resource.getAttributes();
   	
   	/* get state and determine whether the change icon is used */
   	Integer intState = (Integer)ta.getValue("_flags");
   	if (intState != null && TMAutomationState.isChange(intState.intValue())) {
   		imgIcon = UIImageLoader.getImageIcon(
   			UIImageLoader.getIconNameWithSizeIndicator("ind_change", getDecoratorIconSize()));
   	}
   	
      if (imgIcon == null) {
         // Hide the image when no indicator applies.
         changeIcon_.setVisible(false);
      } else {
         changeIcon_.setImage(imgIcon);
         changeIcon_.setAbsoluteSize(
         	new Dimension(imgIcon.getIconWidth(),
                           imgIcon.getIconHeight()));
         changeIcon_.setVisible(true);
      }
      changeIcon_.setUIResource(uir);
      return changeIcon_;
   }
   
   /**
    * Configure the tree item's label from the specified uir resource.
    * @param uir UIResource
    * @return JLabel
    */
   private JLabel configureLabel(UIResource uir, boolean isSelected) {
      if (label_ == null) {
         label_ = new UILabelWithToolTip(uir, 6);
         // -1 never equals a real font size index, so the first render always applies the
         // preferred font.
         labelFontSizeIndex_ = -1; // force init
      }
      
      // Update the font size if it changed since the label font was last set.
      if (labelFontSizeIndex_ != getFontSizeIndex()) {
         Font currentFont = label_.getFont();
         // If the label has no font yet, the stored index is left unchanged so the update is tried
         // again on the next render.
         if (currentFont != null) {
            labelFontSizeIndex_ = getFontSizeIndex();
            Font newFont = UIFontLoader.getFontFromIndex(currentFont.getName(), currentFont.getStyle(), labelFontSizeIndex_);
            label_.setFont(newFont);
         }
      }
      label_.setText(uir.getName(getTypeNamePrefixStyle()));
      // The label keeps its own foreground, so it is set here to match the panel's selected or
      // unselected colours.
      label_.setForeground(isSelected ? getSelectionForegroundColor() : getTextForegroundColor());
      label_.setUIResource(uir);
      return label_;
   }
   
   /**
    * Configure the main icon (also referred to as the CID icon)
    * using the specified UIResource.
    * @param uir UIResource
    * @return UIGuiScaledImage
    */
   private UIGuiScaledImage configureMainIcon(UIResource uir) {
      if (mainIcon_ == null) {
         mainIcon_ = new UIGuiImageWithToolTip(uir, 3);
      }
      // The main icon is never hidden, and the code below reads its width and height, so
      // getCIDImageIcon must return an icon here.
      ImageIcon imgIcon = UIImageLoader.getCIDImageIcon(uir.getIconName(getMainIconSize()));
      mainIcon_.setImage(imgIcon);
      // The overlay is always set or cleared because the shared icon would otherwise keep the
      // deleted overlay of an earlier row.
      if (uir.getTMResource().getAttributes().isReferentDeleted()) {
         // decorate with deleted overlay
         mainIcon_.setOverlayImage(UIImageLoader.getDeletedImage(getMainIconSize()));
      } else {
      	// remove existing overlay
         mainIcon_.setOverlayImage(null);
      }
      mainIcon_.setUIResource(uir);
      mainIcon_.setAbsoluteSize(new Dimension(imgIcon.getIconWidth(),
                                              imgIcon.getIconHeight()));
      return mainIcon_;
   }
   
   /**
    * Configure the ownership icon to be one of the following:
    * 1) fully owned image
    * 2) ownership note image
    * 3) not visible
    * @param uir UIResource
    * @return UIGuiScaledImage
    */
   private UIGuiScaledImage configureOwnershipIcon(UIResource uir) {
      if (ownershipIcon_ == null) {
         ownershipIcon_ = new UIGuiImageWithToolTip(uir, 4);
      }
      ImageIcon imgIcon = null;

		TMAttributes ta = uir.getTMResource().getAttributes();
		// A fully owned resource shows that image instead of the ownership note, and only while
		// the feature is enabled.
		if (TMFeature.isEventOwnershipFilterInHyperViewEnabled() && TMAutomationState.isAllEventsOwned(uir.getTMResource(), false)) {
			imgIcon = UIImageLoader.getImageIcon(UIImageLoader.getIconNameWithSizeIndicator("ind_fullyowned", getDecoratorIconSize()));
      } else if (ta.hasOwnershipNote()) {
      	imgIcon = UIImageLoader.getImageIcon(UIImageLoader.getIconNameWithSizeIndicator("ind_ownership", getDecoratorIconSize()));
      }

      if (imgIcon == null) {
         ownershipIcon_.setVisible(false);
      } else {
         ownershipIcon_.setImage(imgIcon);
         ownershipIcon_.setAbsoluteSize(new Dimension(imgIcon.getIconWidth(), imgIcon.getIconHeight()));
         ownershipIcon_.setVisible(true);
      }
      ownershipIcon_.setUIResource(uir);
      return ownershipIcon_;
   }
   
   /**
    * Configure the problem icon to be displayed when the flags
    * indicate a problem. Or not visible.
    * @param uir UIResource
    * @return UIGuiScaledImage
    */
   private UIGuiScaledImage configureProblemIcon(UIResource uir) {
      if (problemIcon_ == null) {
         problemIcon_ = new UIGuiImageWithToolTip(uir, 5);
      }
      
      ImageIcon imgIcon = null;
   	TMResource resource = uir.getTMResource();
   	TMAttributes ta = resource.getAttributes();
   	
   	/* get state and determine whether the problem icon is used */
   	Integer intState = (Integer)ta.getValue("_flags");
   	if (intState != null && TMAutomationState.isProblem(intState.intValue())) {
   		imgIcon = UIImageLoader.getImageIcon(
   			UIImageLoader.getIconNameWithSizeIndicator("ind_problem", getDecoratorIconSize()));
   	}

   	if (imgIcon == null) {
         // Hide the image when no indicator applies.
         problemIcon_.setVisible(false);
      } else {
         problemIcon_.setImage(imgIcon);
         problemIcon_.setAbsoluteSize(
            new Dimension(imgIcon.getIconWidth(),
                          imgIcon.getIconHeight()));
         problemIcon_.setVisible(true);
      }
      problemIcon_.setUIResource(uir);
      return problemIcon_;
   }
   
   /**
    * Configure the state icon to show the resource's alert state,
    * or not visible for states 0 and 1.
    * @param uir UIResource
    * @return UIGuiScaledImage
    */
   private UIGuiScaledImage configureStateIcon(UIResource uir) {
      if (stateIcon_ == null) {
         stateIcon_ = new UIGuiImageWithToolTip(uir, 7);
      }
      
      ImageIcon imgIcon = null;
   	TMResource resource = uir.getTMResource();
   	TMAttributes ta = resource.getAttributes();
   	
   	/* get state and determine which state icon to use (if any) */
   	if ((ta.getState() != 0) && (ta.getState() != 1)) {
   		imgIcon = UIImageLoader.getImageIcon(
   			TMAlertState.getStateIconName(ta.getState(), getDecoratorIconSize()));
   	}
   	
   	if (imgIcon == null) {
         // Hide the image when no indicator applies.
         stateIcon_.setVisible(false);
      } else {
         stateIcon_.setImage(imgIcon);
         stateIcon_.setAbsoluteSize(
            new Dimension(imgIcon.getIconWidth(),
                          imgIcon.getIconHeight()));
         stateIcon_.setVisible(true);
      }
      stateIcon_.setUIResource(uir);
      return stateIcon_;
   }
   
   /**
    * Configure the in maintenance icon to be displayed when the flags
    * indicate the resource is in maintenance. Or not visible.
    * @param uir UIResource
    * @return UIGuiScaledImage
    */
   private UIGuiScaledImage configureInMaintenanceIcon(UIResource uir) {
      if (inMaintenanceIcon_ == null) {
         inMaintenanceIcon_ = new UIGuiImageWithToolTip(uir, 8);
      }
      
      ImageIcon imgIcon = null;
   	TMResource resource = uir.getTMResource();
   	TMAttributes ta = resource.getAttributes();
   	
   	/* get state and determine whether the in maintenance icon is used */
   	Integer intState = (Integer)ta.getValue("_flags");
   	if (intState != null && TMAutomationState.isInMaintenance(intState.intValue())) {
   		imgIcon = UIImageLoader.getImageIcon(
   			UIImageLoader.getIconNameWithSizeIndicator("ind_inMaintenance", getDecoratorIconSize()));
   	}
   	
      if (imgIcon == null) {
         // Hide the image when no indicator applies.
         inMaintenanceIcon_.setVisible(false);
      } else {
         inMaintenanceIcon_.setImage(imgIcon);
         inMaintenanceIcon_.setAbsoluteSize(
         	new Dimension(imgIcon.getIconWidth(),
                           imgIcon.getIconHeight()));
         inMaintenanceIcon_.setVisible(true);
      }
      inMaintenanceIcon_.setUIResource(uir);
      return inMaintenanceIcon_;
   }
   
   
   
   /**
    * The view_tree_resource_indicators_include setting.
    * @return String
    */
   private String getIndicatorsToInclude() {
      if (indicatorsToInclude_ == null) {
         // This is read once and cached until propertyChange clears it. "1" includes the problem,
         // automation, change and in-maintenance indicators.
         indicatorsToInclude_ = TMServices.getServices().getPreference(
            "view_tree_resource_indicators_include","1");
      }
      return indicatorsToInclude_;
   }
   
   /**
    * The view_tree_resource_indicators_placement setting.
    * @return String
    */
   private String getIndicatorsPlacement() {
      if (indicatorsPlacement_ == null) {
         indicatorsPlacement_ = TMServices.getServices().getPreference(
            "view_tree_resource_indicators_placement","1");
      }
      return indicatorsPlacement_;
   }
   
   /**
    * This stays -1 until setMainIconSize or setDecoratorIconSize is called; reading the main icon
    * size preference does not set it.
    */
   public int getDecoratorIconSize() {
   	return decoratorIconSize_;
   }

   public int getMainIconSize() {
   	// Integer.parseInt throws NumberFormatException if the stored preference is not a number.
   	if (mainIconSize_ < 0) { //only read preference one time
   		TMServices ss = TMServices.getServices();
   		mainIconSize_ = Integer.parseInt(ss.getPreference("treeview_iconsize", "0"));
      }
      return mainIconSize_;
   }

   public void setDecoratorIconSize(int i) {
   	decoratorIconSize_ = i;
   }

   public void setMainIconSize(int iconSize) {
   	mainIconSize_ = iconSize;
   	int decoratorSize;
   	
   
   // Maps the main icon size to a decorator size: 0 and 1 give 0, 2 gives 1, 3 gives 2, and any
   // other value gives 0. For example, setMainIconSize(3) sets the decorator size to 2.
   switch(mainIconSize_){
   	  case 0: decoratorSize = 0;
   	  break;
   	  case 1: decoratorSize = 0;
   	  break;
   	  case 2: decoratorSize = 1;
   	  break;
   	  case 3: decoratorSize = 2;
   	  break;
   	  default: decoratorSize = 0;
   	  break;
   }
   setDecoratorIconSize(decoratorSize);
   }
   
   /**
    * Finds the child under x by adding up the preferred widths of the visible children in child
    * order, which is their left-to-right layout order. Insets and y are not counted. For example,
    * with widths 16, 16 and 80, x = 20 falls in the second child. Hidden indicators are skipped,
    * so they take no width.
    */
   private Component componentUnder(UITreeItemRenderer renderer, int x, int y) {
   	Component under = null;
   	Component[] comps = renderer.getComponents();
   	int greaterWidth = 0;
   	for (int ii=0; ii<comps.length && under == null; ++ii) {
   		if (comps[ii].isVisible()) {
   			greaterWidth += comps[ii].getPreferredSize().width;
   			if (x <= greaterWidth) {
   				under = comps[ii];
   			}
   		}
   	}
   	return under;
   }
   
   public String getToolTipText(MouseEvent event) {
   	String toolTipText = null;
   	// JTree asks the renderer for tooltips with an event whose source is the renderer and whose
   	// point is relative to the row, so this cast and the coordinates below depend on that.
   	UITreeItemRenderer tiRender = (UITreeItemRenderer) event.getSource();
   	JComponent jComponent = (JComponent) tiRender.componentUnder(this, (int) event.getPoint().getX(), (int) event.getPoint().getY());
   	if (jComponent != null) {
   		if (jComponent instanceof UIWithToolTips) {//get the tool tip text for the tree item component
   			UIWithToolTips uiToolTip = (UIWithToolTips) jComponent;
   			UIResource uiResource = uiToolTip.getUIResource();
   			UIToolTips tips = getUIToolTips(uiToolTip.getUIResource().getTMResource());
            // Types 1 to 7 return at once. Only type 8, or an unknown type, reaches the trace
            // below, and an unknown type gives a null tooltip.
            switch (uiToolTip.getToolTipType()) {
               case 1: {
                  return tips.getToolTipAutomation();
               }
               case 2: {
                  return tips.getToolTipChange();
               }
               case 3: {
                  return tips.getToolTipMainIcon();
               }
               case 4: {
                  return tips.getToolTipOwnership();
               }
               case 5: {
                  return tips.getToolTipProblem();
               }
               case 6: {
                  return tips.getToolTipResourceName();
               }
               case 7: {
                  return tips.getToolTipState();
               }
               case 8: {
                  toolTipText = tips.getToolTipInMaintenance();
                  break;
               }
            }
         
            // The trace call is skipped unless tracing is on, which avoids building the message
            // string on every mouse move.
            if (((IGate) Loggers.Trace).isLogging()) {
               Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, "\n getToolTipText", " toolTipState = "+uiToolTip.getToolTipType());
            }
         } else {//get the tool tip text for the renderer
            toolTipText = jComponent.getToolTipText();
         }
      }
   	return toolTipText;
   }
   
   private UIToolTips getUIToolTips(TMResource resource) {
      UIToolTips tips = null;
      // Tooltips are cached per TMResource and this class never removes an entry, so the map holds
      // one entry for every resource that has shown a tooltip.
      if (getUIToolTipsMap().containsKey(resource)) {
         tips = (UIToolTips) getUIToolTipsMap().get(resource);
      } else {
         tips = new UIToolTips(resource);
         getUIToolTipsMap().put(resource, tips);
      }
      return tips;
   }

   private Map getUIToolTipsMap() {
      if (uiToolTipsMap_ == null) {
         uiToolTipsMap_ = new HashMap();
      }
      return uiToolTipsMap_;
   }
   
   /**
    * Get the display properties associated with this observer.
    * @return TMDisplayProperties
    */
   public TMDisplayProperties getDisplayProperties() {
      return displayProperties_;
   }
   
   /**
    * Set the display properties associated with this observer.
    * @param properties TMDisplayProperties
    */
   public void setDisplayProperties(TMDisplayProperties properties) {
      displayProperties_ = properties;
   }
   
   /**
    * Convenience method to return the selection background color to use when
    * painting the tree item. When display properties exist use the selection
    * background color from them, if available, otherwise use the default color.
    * When focus selection is disabled the unfocused selection color is used.
    */
   private Color getSelectionBackgroundColor() {
      Color color = null;
      TMDisplayProperties dp = getDisplayProperties();
      if (dp != null && dp.getSelectionBackgroundColor() != null) {
         color = dp.getSelectionBackgroundColor();
      } else {
         color = UIDefaultDisplayColors.getSelectionBackgroundColor(1);
      }
      // When focus selection is disabled, the unfocused colour replaces any colour from the
      // display properties or the defaults.
      if (isDisableFocusSelection()) {
      	color = UIDefaultDisplayColors.getUnfocusedSelectionBackgroundColor();
      }
      return color;
   }
   
   /**
    * Convenience method to return the selection foreground color to use when
    * painting the tree item. When display properties exist use the selection
    * foreground color from them, if available, otherwise use the default color.
    */
   private Color getSelectionForegroundColor() {
      Color color = null;
      TMDisplayProperties dp = getDisplayProperties();
      if (dp != null && dp.getSelectionForegroundColor() != null) {
         color = dp.getSelectionForegroundColor();
      } else {
         color = UIDefaultDisplayColors.getSelectionForegroundColor(1);
      }
      return color;
   }
   
   /**
    * Convenience method to return the text background color to use when
    * painting the tree item. When display properties exist use the text
    * background color from them, if available, otherwise use the default color.
    */
   private Color getTextBackgroundColor() {
      Color color = null;
      TMDisplayProperties dp = getDisplayProperties();
      if (dp != null && dp.getBackgroundColor() != null) {
         color = dp.getBackgroundColor();
      } else {
         color = UIDefaultDisplayColors.getBackgroundColor(1);
      }
      return color;
   }
   
   /**
    * Convenience method to return the text foreground color to use when
    * painting the tree item. When display properties exist use the text
    * foreground color from them, if available, otherwise use the default color.
    */
   private Color getTextForegroundColor() {
      Color color = null;
      TMDisplayProperties dp = getDisplayProperties();
      if (dp != null && dp.getForegroundColor() != null) {
         color = dp.getForegroundColor();
      } else {
         color = UIDefaultDisplayColors.getForegroundColor(1);
      }
      return color;
   }
   
   /**
    * Return the preference treeview_fontsize.
    */
   public int getFontSizeIndex() {
   	if (fontSizeIndex_ < 0) {
   		TMServices ss = TMServices.getServices();
   		fontSizeIndex_ = Integer.parseInt(ss.getPreference("treeview_fontsize", "2"));
    }
    return fontSizeIndex_;
   }

   /**
    * Set the treeview_fontsize property.
    */
   public void setFontSizeIndex(int i) {
   	fontSizeIndex_ = i;
   }

   /**
    * Get the type name prefix style value.
    */
   public int getTypeNamePrefixStyle() {
   	if (typeNamePrefixStyle_ < 0) {
   		TMServices ss = TMServices.getServices();
   		typeNamePrefixStyle_ = Integer.parseInt(ss.getPreference("treeview_resource_labelsize", "0"));
    }
    return typeNamePrefixStyle_;
   }

   /**
    * Set the type name prefix style value
    */
   public void setTypeNamePrefixStyle(int i) {
   	typeNamePrefixStyle_ = i;
   }
   
   /**
    * Only the two indicator preferences are watched. Font size, icon size and prefix style are
    * read once and change only through their setters. A TMException is passed to the default
    * handler and not rethrown.
    */
   public void enablePreferencesListener(boolean enable) {
      try {
         TMPreferences pref = TMServices.getServices().getPreferences();
         if (enable) {
            pref.addPropertyChangeListener("view_tree_resource_indicators_placement", this);
            pref.addPropertyChangeListener("view_tree_resource_indicators_include", this);
         } else {
            pref.removePropertyChangeListener("view_tree_resource_indicators_placement", this);
            pref.removePropertyChangeListener("view_tree_resource_indicators_include", this);
         }
   	} catch (TMException te) {
   		TMExceptionHandler.getDefaultHandler().handleException(te, "Error changing preferences listener");
   	}
   }

   public void propertyChange(PropertyChangeEvent evt) {
      String propName = evt.getPropertyName();
      if ("view_tree_resource_indicators_placement".equals(propName)) {
         // This only marks the state stale. Nothing is repainted here, so the change shows on the
         // next render.
         indicatorsPlacement_ = null; // cause read again
         rebuildWidget_ = true; // placement of indicators requires complete rebuild
      } else if ("view_tree_resource_indicators_include".equals(propName)) {
         indicatorsToInclude_ = null; // cause read again
         rebuildWidget_ = true; // adding/removing indicators requires complete rebuild
      }
   }

	public boolean isDisableFocusSelection() {
		return disableFocusSelection_;
	}

	public void setDisableFocusSelection(boolean b) {
		disableFocusSelection_ = b;
	}

	    static Class ownClass;

	/**
	 * A class that cannot be found is reported as NoClassDefFoundError, an unchecked error, so
	 * static initialisation needs no try block.
	 */
	static Class loadClass(String p) {
	        Class loadedClass;
	        try { loadedClass = Class.forName(p); }
	        catch (ClassNotFoundException e) {
	            throw new NoClassDefFoundError(e.getMessage());
	        }
	        return loadedClass;
	    }

}
