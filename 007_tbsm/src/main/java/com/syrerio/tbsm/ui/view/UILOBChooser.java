/*
 * Wraps a UIView of the LOB root resource in a Swing panel. The constructor reads icon size, font
 * size, label style and any saved display properties from the preferences into a TMViewProperties,
 * builds and initializes the UIView, and puts its content pane in the centre of the panel.
 * Selection is read and set as resource key strings through the view pane. close writes the view's
 * current settings back under the same preference keys and saves them, so the next panel starts
 * with them.
 */
package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDisplayProperties;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewContent;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.ui.external.PsStatusContribution;

import java.awt.BorderLayout;
import java.beans.Beans;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import javax.swing.JPanel;

/**
 * @see UIView
 */
public class UILOBChooser
  extends JPanel
    implements TMConstants
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n" +
  "5724-C51\n" +
  "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
  "US Government Users Restricted Rights - Use, duplication, or\n" +
  "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final String CLASS_NAME = UILOBChooser.class.getName();

    private String name_;
    /**
     * Stays null at design time, and also when the constructor fails before the view is built, so
     * every method that delegates to it needs a successful non-design-time construction.
     */
    private UIView uiView_ = null;

    /**
     * @return PsStatusContribution
     */
    public PsStatusContribution getStatusContribution() {
        return uiView_.getStatusContribution();
    }

    /**
     * Constructor for the BSView bean.
     */
    public UILOBChooser() {

        super();
        // getName and setName override the Component versions and keep the name only in this
        // field, so it starts as null.
        name_ = null;
        // Nothing is built at design time
        if (!Beans.isDesignTime()) {
            try {
                TMResource root = TMResource.getLOBCRoot();

                TMPreferences preferences = TMServices.getServices().getPreferences();

                TMViewProperties viewProperties =
                    new TMViewProperties(root, TMViewContent.getDefaultTreeViewModel(), null);

                // Get the BSView properties
                String sprefs = preferences.getPreference("bsview_iconsize", "0");
                // A stored value that is not an integer makes parseInt throw
                // NumberFormatException, which the TMException catch below does not handle.
                int iconSize = Integer.parseInt(sprefs);
                viewProperties.setIconSize(iconSize);

                sprefs = preferences.getPreference("bsview_fontsize", "2");
                int fontSize = Integer.parseInt(sprefs);
                viewProperties.setFontSizeIndex(fontSize);

                sprefs = preferences.getPreference("bsview_resource_labelsize", "2");
                // The label style is kept as the raw preference string, for example the default
                // "2"; savePreferences writes it back from getTypeNamePrefixStyle.
                viewProperties.getProperties().setProperty("type_name_prefix_style_lobc:", sprefs);

                // Get any saved display properties
                TMDisplayProperties displayProperties = TMDisplayProperties.restore(
                    preferences.getProperties());
                // Saved display properties are applied only when restore returns some; the view
                // type is set to 1 and the init flag set before the view is built.
                if (displayProperties != null) {
                    displayProperties.setViewType(1);
                    viewProperties.setDisplayProperties(displayProperties);
                    viewProperties.setDisplayPropertiesInit(true);
                }

                // The work area manager is given both to the constructor and to the setter, and
                // both happen before initialize; the content pane is added only after initialize.
                uiView_ = new UIView(viewProperties, TMServices.getServices().getWorkAreaManager());
                uiView_.setWorkAreaManager(TMServices.getServices().getWorkAreaManager());
                uiView_.initialize();
                // Build the contents of the panel
                setLayout(new BorderLayout());
                add(uiView_.getContentPane(), BorderLayout.CENTER);

            }
            catch (TMException tme) {
                // A failure is reported to the default handler rather than thrown, so the panel is
                // still created, possibly without content.
                TMExceptionHandler.getDefaultHandler().handleException(tme,
                    "Error in UILOBChooser constructor");
            }
            // Runs whether or not construction succeeded.
            if (((IGate)Loggers.Trace).isLogging()) {
              Loggers.Trace.text(TMConstants.RAS_CREATE, CLASS_NAME, "UILOBChooser", toString());
            }
        }
    }

    /**
     * Get the name set with setName.
     * @return the name, or null if none was set
     * @see #setName
     */
    public String getName() {
        return name_;
    }

    /**
     * Get the resource key of the selected item.
     * If no item is selected, null is returned.
     * Only a single selection is supported; if more than one item
     * is selected, null is returned.
     * @return Selected resource key
     */
    public String getSelectedResourceKey() {
        String key = null;
        TMResource resource = null;
        List resources = null;
        // The view pane may return null, which the check below treats like an empty selection.
        resources = uiView_.getViewPane().getSelectedResources();
        // Only exactly one selected resource yields a key; with none or with two selected, the
        // method returns null.
        if (resources != null)
          if (resources.size() == 1)
            resource = (TMResource)resources.get(0);
        if (resource != null) {
          try {
            key = resource.getKey().toString();
          }
          catch (TMException ee) {}
        }
        return key;
    }

    /**
     * @return UIViewContent
     */
    public UIViewContent getViewContent() {
        return uiView_.getViewContent();
    }

    /**
     * Does nothing.
     */
    public void propertyChangeOLD(PropertyChangeEvent evt) {
    }

    /**
     * Sets the name.
     * @see #getName
     * @param newName the name
     */
    public void setName(String newName) {
        this.name_ = newName;
    }

    /**
     * Set the selected resource using the object key value.
     * @param sKey String representing resource Key.
     */
    public void setSelectedResourceKey(String sKey) {
      if (sKey != null) {
        try {
          // The key string is parsed into id and cid, and a new resource built from just those two
          // values is passed as a one-element list.
          TMResourceKey key = new TMResourceKey(sKey);
          TMResource resource = new TMResource(key.getId(), key.getCid());
          List collResourceList = new ArrayList();
          collResourceList.add(resource);
          uiView_.getViewPane().setSelectedResources(collResourceList);
        }
        catch (TMException ee) {}
      }
      else {
        // A null key passes null to the view pane instead of an empty list.
        uiView_.getViewPane().setSelectedResources(null);
      }
    }

    /**
     * Does nothing.
     */
    protected void updatePanelCenterOLD() {
    }

    /**
     * Get the reference to UIView of this object
     * @return UIView
     */
    public UIView getView()
    {
        return uiView_;
    }

    /**
     * Closes the component.
      */
    public void close()
    {
        // Closing only persists preferences; the view itself is not released here.
        savePreferences();
    }


    /**
     * Saves the view preferences.
     */
    private void savePreferences() {
        try {
            TMPreferences preferences = TMServices.getServices().getPreferences();

            // Get the BSView properties
            TMViewProperties viewProperties = getView().getViewProperties();

            // The keys written here are the ones the constructor reads, so sizes and label style
            // survive between sessions.
            preferences.setPreference("bsview_resource_labelsize",
                            Integer.toString(viewProperties.getTypeNamePrefixStyle()));

            preferences.setPreference("bsview_iconsize", Integer.toString(viewProperties.getIconSize()));

            preferences.setPreference("bsview_fontsize", Integer.toString(viewProperties.getFontSizeIndex()));

            // Save the display properties
            if (viewProperties.hasDisplayProperties() == true) {
                TMDisplayProperties displayProperties = viewProperties.getDisplayProperties();

                Properties props = new Properties();

                displayProperties.saveToProperties(props);

                // Every display property is copied under its own key, which
                // TMDisplayProperties.restore later reads from the preferences.
                for (Enumeration e = props.keys(); e.hasMoreElements();) {
                    String key = (String)e.nextElement();

                    preferences.setPreference(key, props.getProperty(key));
                }
            }
            else {
                // Clear any stored display properties
                preferences.setPreference("displayIsBackgroundColor", null);
                preferences.setPreference("displayBackgroundColor", null);
                preferences.setPreference("displayBackgroundImage", null);
                preferences.setPreference("displayForegroundColor", null);
                preferences.setPreference("displaySelectionBackgroundColor", null);
                preferences.setPreference("displaySelectionForegroundColor", null);
                preferences.setPreference("displayBackgroundImageStyle", null);
            }

            // Preferences are written out once, after all keys have been set.
            TMServices.getServices().savePreferences();
        }
        catch (Exception e) {
            // Any exception, including unchecked ones, is reported instead of propagating out of
            // close.
            TMExceptionHandler.getDefaultHandler().handleException(e, "Error retrieving preferences");
        }
    }
}
