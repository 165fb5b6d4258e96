/*
 * Keeps a process-wide cache of per-label field customizations (English and localized text,
 * mnemonic, visible, enabled, required and deleted flags, description) loaded from a database
 * procedure, and lets administrators edit them live in the UI. An administrator toggles edit mode
 * with Ctrl+Shift+F9 in a dialog registered through hookForCustomization; setEdit then clears the
 * cache and walks every hooked dialog, attaching or stripping mouse listeners on each Customizable
 * component. In edit mode a double-click edits a field either in place through the shared
 * UIFieldEditor or through a modal UIFieldCustomizer dialog, and updateField writes the result to
 * the cache and the database. Components call renderForEditing while painting to overlay a
 * translucent tint and a customized or hidden marker. getField serves lookups with a cached entry
 * or with a default built from the encoded tag.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.wam.PsFrameManager;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Instances are immutable snapshots of one field's customization; the static members hold a single
 * cache, edit mode and editor shared by the whole process.
 */
public final class UIField implements TMConstants, MessageConstants {

    /**
     * Customizable component that is edited in place: edit and the double-click handler pass it to
     * the shared fieldEditor_ instead of opening the customizer dialog.
     */
    public interface DirectlyCustomizable extends Customizable {

        void beginEdit(UIFieldEditor fieldEditor);

        void endEdit(UIFieldEditor fieldEditor);

    }

    /**
     * Contract for components whose field text can be customized; getFieldLabel supplies the
     * encoded tag that getField and getDefaultField decode into the cache key.
     */
    public interface Customizable {

        public String getFieldLabel();

        /**
         * Component used as the popup anchor, for the default overlay bounds and for font metrics
         * when rendering.
         */
        public JComponent getComponentForEditRendering();

        public void setCustomizable(boolean customizable);

        public boolean isCustomizable();

        /**
         * Asks the component to re-read its field; called after a dialog edit and when
         * updateDialogs forces regeneration.
         */
        public void syncToField();

    }

    /**
     * englishString_ is the key under which the field is stored in fields_.
     */
    public final String englishString_, localString_;

    /**
     * Zero means no mnemonic; updateField then sends null to the database.
     */
    public final char mnemonic_;

    public final boolean enabled_, visible_, required_, deleted_;

    public final String description_;
    
    /**
     * True only for entries loaded by updateCache; defaults from getDefaultField are false. Drives
     * the marker in renderForEditing and is left out of equals and toString.
     */
    public final boolean customized_;

    /**
     * Minimum milliseconds that must pass between two cache load attempts.
     */
    private static final long RETRY_TIME = 2000;

    /**
     * Time of the last load attempt; zero lets the next updateCache query at once.
     */
    private static long cacheTime_ = 0;

    /**
     * Maps each English string to its UIField.
     */
    private static HashMap fields_ = new HashMap();

    /**
     * loadedCache_ stops further queries once a load succeeded; cachedDeleted_ records the edit
     * mode the cache was loaded under.
     */
    private static boolean loadedCache_ = false, cachedDeleted_ = false;

    /**
     * Most recently created listener from getListener.
     */
    private static MouseListener listener_ = null;

    /**
     * Shared in-place editor; a non-null getCustomizable() means an in-place edit is in progress,
     * which makes edit return early.
     */
    private static UIFieldEditor fieldEditor_ = new UIFieldEditor();
    
    /**
     * Component being edited through the dialog; while set it blocks other edits and suppresses
     * that component's own overlay in renderForEditing.
     */
    private static transient Customizable customizable_ = null;

    /**
     * Process-wide edit mode flag, changed only through setEdit.
     */
    private static boolean edit_ = false;
    
    /**
     * Dialogs carrying the toggle keystroke; updateDialogs walks them when the mode changes.
     */
    private static Vector hookedDialogs_ = new Vector();
    
    // Ctrl+Shift+F9 toggles customization mode
    private static final KeyStroke CUSTOMIZATION_KEYSTROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F9,
            InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK);

    protected UIField(String engString, String nativeString, char mnemonic,
            boolean visible, boolean enabled, boolean required,
            boolean deleted, String description, boolean customized) {
        
        englishString_ = engString;
        localString_ = nativeString;
        mnemonic_ = mnemonic;
        visible_ = visible;
        enabled_ = enabled;
        required_ = required;
        deleted_ = deleted;
        description_ = description;
        customized_ = customized;
    }
    
    /**
     * Any failure, such as missing services or credentials, denies editing.
     */
    public static boolean canEdit() {
        boolean canEdit;
        try {
            canEdit = TMServices.getServices().getCredentials()
                    .isAdministrator();
        } catch (Exception e) {
            canEdit = false;
        }
        return canEdit;
    }

    /**
     * Null-aware equality: two nulls match, and a null b with a non-null a returns false.
     */
    private boolean compareString(String a, String b) {
        if (a == null) {
            return (b == null) ? true : a.equals(b);
        } else {
            return (b == null) ? false : a.equals(b);
        }
    }
    
    public static void edit(Customizable customizable) {

        // Only one edit at a time: skip while an in-place or dialog edit is active.
        if (!isEdit() || fieldEditor_.getCustomizable() != null ||
                customizable_ != null) {
            return;
        }
        
        if (customizable == null || !customizable.isCustomizable() ||
                customizable.getFieldLabel() == null) {
            return;
        }
        
        // Direct fields are handed to the shared editor and return at once; the others go through
        // the modal dialog below.
        if (customizable instanceof DirectlyCustomizable) {
            fieldEditor_.setField(customizable);
        } else {
            customizable_ = customizable;
            // Passing deleted=false keeps a deleted cached entry, so the dialog shows its stored
            // values rather than the defaults.
            UIField field = getField(customizable.getFieldLabel(), false);
            UIField defaultField = getDefaultField(customizable.getFieldLabel());
            field = editViaDialog(field, defaultField);
            // A null result, from no field found or nothing returned by the dialog, skips
            // persisting, but the component still resyncs.
            if (field != null) {
                updateField(field);
            }
            customizable.syncToField();
            customizable_ = null;
        }
    }

    /**
     * Returns null without showing anything when field is null; otherwise returns whatever the
     * dialog holds once presentModal returns.
     */
    static UIField editViaDialog(UIField field, UIField defaultField) {
        UIField newField = null;

        if (field != null) {
            String label = field.englishString_;
            PsFrameManager fm = TMServices.getServices().getWorkAreaManager().getMainFrameManager();
            UIFieldCustomizer dialog = new UIFieldCustomizer(fm);
            dialog.setField(field, defaultField);
            dialog.initData( TMServices.getTextBundle().getText("s3407"),
                    TMServices.getTextBundle().getText("s3408", label));
            dialog.pack(); // just in-case
            TMServices.getServices().getWorkAreaManager().presentModal( dialog); 
            newField = dialog.getField();
        }
        
        return newField;
    }

    /**
     * Compares every property except customized_; any exception thrown while comparing yields
     * false.
     */
    public boolean equals(Object obj) {

        try {
            boolean equal;
            if (obj instanceof UIField) {
                UIField stored = (UIField) obj;
                equal = (compareString(englishString_, stored.englishString_) &&
                        compareString(localString_, stored.localString_) &&
                        compareString(description_, stored.description_) &&
                    (mnemonic_ == stored.mnemonic_) &&
                    (required_ == stored.required_) &&
                    (visible_ == stored.visible_) &&
                    (enabled_ == stored.enabled_) &&
                    (deleted_ == stored.deleted_));
            } else {
                equal = false;
            }
            return equal;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds the uncustomized field from the encoded tag: visible and enabled, not required or
     * deleted, no description, customized false. A failing mnemonic lookup leaves the mnemonic 0;
     * any other failure returns null.
     */
    public static UIField getDefaultField(String keyString) {
        String englishString = null, nativeString = null;
        char mnemonic;
        UIField field = null;

        try {
            englishString = (UINLSPropertyEditor
                    .getMessageFieldFromEncodedTag(keyString));
            nativeString = (UINLSPropertyEditor
                    .getTranslatedStringFromEncodedTag(keyString));
            mnemonic = 0;
            try {
                mnemonic = (UINLSPropertyEditor
                        .getMnemonicFromEncodedTag(keyString));
            } catch (Exception e) {

            }
            field = new UIField(englishString, nativeString, mnemonic, true,
                    true, false, false, null, false);
        } catch (Exception e) {

        }

        return field;
    }

    /**
     * Public lookups pass deleted=true, so a cached entry marked deleted is replaced by its
     * default.
     */
    public static UIField getField(String keyString) {
        return getField(keyString, true);
    }

    /**
     * Refreshes the cache if needed, then looks up the English string decoded from the tag,
     * falling back to the default when it is missing. Example: a cached entry with deleted_ true
     * is returned as stored for deleted=false but replaced by getDefaultField for deleted=true.
     * Any exception returns null.
     */
    protected static synchronized UIField getField(String keyString, boolean deleted) {
        UIField field = null;
        
        try {

            updateCache();
            if (fields_ != null) {
                String englishString;
                
                englishString = (UINLSPropertyEditor
                        .getMessageFieldFromEncodedTag(keyString));

                field = (UIField) fields_.get(englishString);
                if (field == null || (field.deleted_ && deleted)) {
                    field = getDefaultField(keyString);
                }
            }

        } catch (Exception e) {
            field = null;
        }
        
        return field;
    }

    /**
     * Builds a new adapter bound to one component; because it is an anonymous class inside
     * UIField, updateFields can recognise and remove it later.
     */
    private static MouseListener getListener(final Customizable customizable) {

        MouseListener listener = null;
        try {
            listener_ = new MouseAdapter() {
                private void checkMouse(MouseEvent e)
                {
                    // Checked on both press and release because platforms differ on which event is
                    // the popup trigger.
                    if (e.isPopupTrigger())
                    {
                        // Called for its cache refresh; the returned field is not used here.
                        getField(customizable.getFieldLabel(), false);
                       
                        JPopupMenu popup = fieldEditor_.getPopupMenu();
                        popup.show(customizable.getComponentForEditRendering(), e.getX(), e.getY());
                    } 
                }
                public void mousePressed(MouseEvent e)
                {
                    checkMouse(e);
                }
                
                public void mouseReleased(MouseEvent e)
                {
                    checkMouse(e);
                }
                
                public void mouseClicked(MouseEvent e)
                {
                    if (e.getClickCount() == 2)
                    {
                        // Direct fields go straight to the shared editor, skipping edit's guards;
                        // all others go through edit.
                        if (customizable instanceof DirectlyCustomizable)
                            fieldEditor_.setField(customizable);
                        else
                            edit(customizable);
                        e.consume();
                    }
                }
            };
            
            listener = listener_;

        } catch (Exception e) {
            listener = null;
        }
        return listener;
    }
    
    /**
     * Returns null unless edit mode is on and the component is customizable; updateFields passes
     * that null to addMouseListener, which AWT ignores.
     */
    public static MouseListener getMouseListener(Customizable customizable) {
        MouseListener listener = null;

        if (customizable != null) {
            try {
                if (isEdit() && customizable.isCustomizable()) {
                    listener = getListener(customizable);
                } 
            } catch (Exception e) {
                listener = null;
            }
        }
        return listener;
    }

    public static void hookForCustomization(JDialog dialog) {
        
        // Only administrators get the toggle; the contains check keeps the keystroke and the list
        // entry from being added twice.
        if (canEdit()) {
            if (dialog != null && !hookedDialogs_.contains(dialog)) {
                try {
                    dialog.getRootPane().registerKeyboardAction(
                            new ActionListener() {
                                public void actionPerformed(ActionEvent e) {
                                    setEdit(!isEdit());
                                }
                            }, 
                            CUSTOMIZATION_KEYSTROKE,
                                JComponent.WHEN_IN_FOCUSED_WINDOW);
                    hookedDialogs_.add(dialog);
                    
                    // Brings the new dialog in line with the current mode: listeners are added if
                    // edit mode is on, and UIField listeners are stripped otherwise.
                    updateFields(dialog, edit_, false);
                    
                } catch (Exception e) {
    
                }
            }
        }
    }

    public static boolean isEdit() {
        return (edit_);
    }
    
    /**
     * Uses the component's visible rectangle as the overlay bounds; customizable must be non-null
     * because it is dereferenced first.
     */
    public static void renderForEditing(Customizable customizable, Graphics g) {
        renderForEditing(customizable, g, customizable.getComponentForEditRendering().getVisibleRect());
    }
        
    public static void renderForEditing(Customizable customizable, Graphics g,
            Rectangle relativeBounds) {
        
        // Nothing is drawn for non-administrators, outside edit mode, for components that are not
        // customizable or have no label, or for the component currently open in the customizer
        // dialog.
        if (!canEdit() ||
                !isEdit() || 
                customizable == null ||
                !customizable.isCustomizable() ||
                customizable_ == customizable ||
                customizable.getFieldLabel() == null) {
            return;
        }
        
        UIField field = getField(customizable.getFieldLabel(), false);
        if (field == null) {
            return;
        }
        
        boolean isCustomized = field.customized_;
        TMServices.getServices();
        final String customizedString = 
            TMServices.getTextBundle().getNLSText("s3416");
        TMServices.getServices();
        final String hiddenString = 
            TMServices.getTextBundle().getNLSText("s3417");
        final Font font = new Font("SansSerif", Font.PLAIN, 9);
        final Component component = customizable.getComponentForEditRendering();
        Rectangle clip = g.getClipBounds();
        // Vertical centre of the bounds; for example y=10 and height=20 give mid=20.
        int mid = (relativeBounds.y + relativeBounds.height / 2);
        Graphics2D g2 = (Graphics2D) g;

        // SRC_OVER at full alpha lets the paint colour's own alpha of 150/255, about 59% opacity,
        // control the tint.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
        g2.setPaint(new Color(255, 210, 255, 150));
        g2.fillRect(relativeBounds.x, relativeBounds.y, relativeBounds.width,
                relativeBounds.height);
        
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
        g2.setPaint(new Color(255, 200, 255, 150));
        // The outline is shifted one pixel right and down inside the tint.
        g2.drawRect(relativeBounds.x + 1, relativeBounds.y + 1,
                relativeBounds.width - 1, relativeBounds.height);
        
        // Only fields loaded from the database get the text marker.
        if (!isCustomized) {
            return;
        }
        
        String string = customizedString;
        if (!field.visible_) {
            string = string + ' ' + hiddenString;
        }
        // The width includes a trailing space, so the text ends one space width before the right
        // edge.
        int width = SwingUtilities.computeStringWidth(
                component.getFontMetrics(font), string + ' ');
  
        g.setColor(Color.magenta);
        g.setFont(font);
        // Putting the baseline at mid plus a third of the ascent roughly centres the 9-point text;
        // for example mid=20 and ascent 9 give baseline 23.
        g.drawString(string, relativeBounds.x + relativeBounds.width - width, 
                mid + component.getFontMetrics(font).getAscent() / 3);
        
        // Deleted fields get a strike line through the marker text, from its start to one space
        // width before the right edge.
        if (field.deleted_) {
            g.setColor(Color.magenta);
            
            g.drawLine(relativeBounds.x + relativeBounds.width - width, mid, 
                    relativeBounds.x + relativeBounds.width - 
                    SwingUtilities.computeStringWidth(
                    component.getFontMetrics(font), " ")
                    , mid);
            
        } else if (!field.visible_) {
            // Fields that are hidden but not deleted are greyed with a 40% alpha fill over the
            // whole clip region, not just the bounds.
            Color color = new Color(0.4f, 0.4f, 0.4f, 0.4f); 
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
            g2.setPaint(color);
            g2.fillRect(clip.x, clip.y, clip.width, clip.height);
        }
    }

    /**
     * Acts only on a real change and only for administrators. The cache is reset because the query
     * in updateCache depends on edit_, and cacheTime_ 0 makes the next lookup query at once.
     */
    public static synchronized void setEdit(boolean edit) {
        if (edit != edit_ && canEdit()) {
            
            edit_ = edit;
            loadedCache_ = false;
            cacheTime_ = 0;
            fields_.clear();
            
            final JFrame frame = TMServices.getServices().getWorkAreaManager()
            .getMainFrameManager().getJFrame();
            // GTMJC0686I announces edit mode on and GTMJC0687I announces it off; the text is
            // resolved now, and the message box is queued to the event thread rather than shown
            // inside this call.
            final String msgKey = isEdit() ? "GTMJC0686I" :
                "GTMJC0687I";
            TMServices.getServices();
            final String msg = TMServices.getTextBundle().getText(msgKey);
            
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    UIMessageBox.showMessage((Component) frame,
                            msgKey, msg, 1);
                }
            });
            
            updateDialogs();
        }
    }

    public String toString() {
        StringBuffer buff = (new StringBuffer("Field "));
        buff.append(englishString_);
        buff.append("(localString=[" + localString_ + "],");
        buff.append("mnemonic=[" + mnemonic_ + "],");
        buff.append("required=[" + required_ + "],");
        buff.append("enabled=[" + enabled_ + "],");
        buff.append("visible=[" + visible_ + "],");
        buff.append("deleted=[" + deleted_ + "],");
        buff.append("description=[" + description_ + "])");

        return buff.toString();
    }

    /**
     * Null dialogs are ignored; UIField listeners are stripped whatever the current mode, even if
     * deregistering the keystroke threw.
     */
    public static void unhookForCustomization(JDialog dialog) {
        if (dialog != null) {
            try {
                hookedDialogs_.remove(dialog);
                dialog.getRootPane().unregisterKeyboardAction(CUSTOMIZATION_KEYSTROKE);
            } catch (Exception e) {
                    
            }
            updateFields(dialog, false, false);
        }
    }
     
    /**
     * Queries only when the cache is not yet loaded, more than RETRY_TIME has passed since the
     * last attempt, and credentials are present. cacheTime_ is stamped before the call, so a
     * failed load waits over 2000 ms before retrying.
     */
    private static void updateCache() {

        if (!loadedCache_
                && ((System.currentTimeMillis() - cacheTime_) > RETRY_TIME)
                && TMServices.getServices().getCredentials() != null) {

            cacheTime_ = System.currentTimeMillis();

            try {
                // The arguments are the application name, null, and 1 or 0 for edit mode, so the
                // rows loaded depend on the mode; rows come back through the trailing results
                // parameter.
                TMMethodResults results = TMServices.getServices()
                        .getDBAccess().invokeProcedure(
                                "{call as_getLocalizedStrings(?,?,?)}",
                                new TMParameterValue[] {
                                        TMParameterValue.createInput("TBSMConsole"),
                                        TMParameterValue.createInput(null),
                                        TMParameterValue
                                                .createInput(new Integer(edit_ ? 1
                                                        : 0)),
                                        TMParameterValue.createResults() });

                // Assignment inside the condition: loadedCache_ becomes true only for a non-null
                // result without error.
                if (loadedCache_ = (results != null)
                        && (results.getError() == null)) {

                    for (TMGenericData data : ((Collection<TMGenericData>)results.getResultSet())) {
                        String englishString = (String) data
                                .getValue("english_string");
                        String localString = (String) data
                                .getValue("local_string");
                        String mnemonicString = (String) data
                                .getValue("mnemonic");

                        // First character of the mnemonic column, or 0 when it is null or empty.
                        char mnemonic = ((null != mnemonicString) && mnemonicString
                                .length() >= 1) ? mnemonicString.charAt(0) : 0;
                        // A null or non-Boolean flag column throws; the catch leaves loadedCache_
                        // false for a retry, while rows already stored stay in fields_.
                        boolean visible = ((Boolean) data.getValue("visible"))
                                .equals(Boolean.TRUE);
                        boolean enabled = ((Boolean) data.getValue("enabled"))
                                .equals(Boolean.TRUE);
                        boolean required = ((Boolean) data
                                .getValue("required")).equals(Boolean.TRUE);
                        boolean deleted = ((Boolean) data.getValue("deleted"))
                                .equals(Boolean.TRUE);
                        String description = (String) data
                                .getValue("description");

                        UIField field = new UIField(englishString, localString,
                                mnemonic, visible, enabled, required, deleted,
                                description, true);
                        
                        // A row with the same English string as an earlier one overwrites it.
                        fields_.put(englishString, field);
                    }
                    cachedDeleted_ = edit_;
                    loadedCache_ = true;
                }
            } catch (Exception e) {
                loadedCache_ = false;
            }
        }
    }

    /**
     * Re-walks every hooked dialog with forced resync so components re-read their fields, then
     * repaints to add or remove the overlay.
     */
    private static synchronized void updateDialogs() {
        for (JDialog cur : ((Vector<JDialog>)hookedDialogs_)) {
                updateFields(cur, edit_, true);
                cur.repaint();
        }
    }

    /**
     * Caches the field before writing, so the UI shows the change even if the write fails. The
     * nine procedure arguments are the application name, English, local, mnemonic (null when 0),
     * description, then enabled, required, visible and deleted as 1 or 0.
     */
    public static void updateField(UIField field) {
        fields_.put(field.englishString_, field);

        Exception e = null;
                  
        try {
        e = TMServices
                .getServices()
                .getDBAccess()
                .invokeProcedure(
                        "{call asisp_updateLocalizedString(?,?,?,?,?,?,?,?,?)}",
                        new TMParameterValue[] {
                                TMParameterValue
                                        .createInput("TBSMConsole"),
                                TMParameterValue
                                        .createInput(field.englishString_),
                                TMParameterValue
                                        .createInput(field.localString_),
                                ((0 == field.mnemonic_) ? TMParameterValue
                                        .createInput(null) : TMParameterValue
                                        .createInput(String
                                                .valueOf(field.mnemonic_))),
                                TMParameterValue
                                        .createInput(field.description_),
                                TMParameterValue
                                        .createInput(new Integer(((field.enabled_) ? 1
                                                : 0))),
                                TMParameterValue
                                        .createInput(new Integer(
                                                ((field.required_) ? 1 : 0))),
                                TMParameterValue
                                        .createInput(new Integer(((field.visible_) ? 1
                                                : 0))),
                                TMParameterValue
                                        .createInput(new Integer(
                                                ((field.deleted_) ? 1 : 0))) })
                .getError();
        } catch (Exception ex) {
            // Any thrown exception is replaced by a generic one for the message box.
            e = new Exception("Couldn't update database");
        }
        
        if (e != null) {
            UIMessageBox.showExceptionMessage(fieldEditor_, e);
        }
    }
    
    /**
     * Recursive walk over every descendant: a Customizable component gets a listener when
     * setAttributes is true, and otherwise loses every listener whose enclosing class is UIField;
     * forceRegen also resyncs it.
     */
    private static void updateFields(Container c, boolean setAttributes,
            boolean forceRegen) {
        Customizable customizable;

        for (int i = 0; i < c.getComponentCount(); i++) {
            Component component = c.getComponent(i);
            if (component instanceof Customizable) {
                customizable = ((Customizable) component);

                if (setAttributes) {
                    component.addMouseListener(getMouseListener(customizable));
                } else {
                    MouseListener[] listeners = component.getMouseListeners();
                    for (int j = 0; j < listeners.length; j++) {
                        if (listeners[j].getClass().getEnclosingClass() == UIField.class) {
                            component.removeMouseListener(listeners[j]);
                        }
                    }
                }
                
                if (forceRegen) {
                   customizable.syncToField();
                }
            }

            // Customizable components that are also containers are descended into as well.
            if (component instanceof Container) {
                updateFields((Container) component, setAttributes, forceRegen);
            }
        }
    }

}
