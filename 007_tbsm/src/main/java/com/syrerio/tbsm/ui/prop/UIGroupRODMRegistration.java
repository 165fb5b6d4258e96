/*
 * Lets the user send a registration request for a resource to the database and reports the
 * outcome. initData must run first. It stores the resource, shows its registration status, and
 * fills three combo boxes with labels from enumerations. For the response type it pre-selects a
 * default read from a configuration table. Only then does it register this panel as the send
 * button's listener. When the button is pressed, actionPerformed turns each selected label back
 * into its enumeration integer and calls the _RODMRegister procedure with the resource's class, id
 * and the three values. On success it shows a message box; on failure it reports through the
 * default exception handler and standard error.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Iterator;

import javax.swing.JPanel;

/**
 * The panel is its own ActionListener. The constant interfaces are implemented so their constants
 * can be used without qualification.
 */
public class UIGroupRODMRegistration extends JPanel implements MessageConstants, TMConstants,ActionListener {
    
    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /** Path and name of class, used for Trace and Log. */
    private static final String CLASS_NAME =
            "com.syrerio.tbsm.ui.prop.UIGroupRODMRegistration";

    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
    private com.syrerio.tbsm.ui.util.UILabeledComboBox ivjComboBoxRegAction = null;
    private com.syrerio.tbsm.ui.util.UILabeledComboBox ivjComboBoxResponseType = null;
    private com.syrerio.tbsm.ui.util.UILabeledComboBox ivjComboBoxScopeofAction = null;
    private com.syrerio.tbsm.ui.util.UILabeledDisplayField ivjDisplayFieldRegStatus = null;
    private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjTitlePanelRegistration = null;

    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer = null;
    private com.syrerio.tbsm.ui.util.UIButton ivjButtonSend = null;

    /**
     * Set by initData and read by actionPerformed for the class and id sent to the procedure. The
     * button gets its listener only in initData, so a click cannot reach actionPerformed while
     * this is still null.
     */
    private TMResource tmResource_ = null;
    
    public UIGroupRODMRegistration() {
        initialize();
    }
    
    /** returns the value of tmResource_ */
    public TMResource getTmResource() {
        return tmResource_;
    }
    
    /**
     * sets the value of tmResource_
     * @param resource the value to which tmResource_ is to be set
     */
    public void setTmResource( TMResource resource ) {
        tmResource_ = resource;
    }
    
    public void actionPerformed(ActionEvent event) {
        // This command string must match the one set on the button in initData; events with any
        // other command are ignored.
        if ( event.getActionCommand().equals( "s1572" ) ) {
            // get request args
            // --> get selection
            Object regActionValue = getComboBoxRegAction().getComboBox().getSelectedItem( );
            // getValueWithLabel is the inverse of the getLabels lists that initData used to fill
            // the box. A selected label therefore maps back to the integer that produced it. If
            // the selection is null, String.valueOf passes the text "null" to the lookup.
            int result[] = {TMEnumeration.getEnumeration(
                    "RODMRegistrationSelection").getValueWithLabel(
                    String.valueOf(regActionValue))};
            Object scopeValue = getComboBoxScopeofAction().getComboBox().getSelectedItem( );
            int scope[] = {TMEnumeration.getEnumeration(
                    "RODMRegistrationScope").getValueWithLabel(
                    String.valueOf(scopeValue))};
            Object rodmResponseValue = getComboBoxResponseType().getComboBox().getSelectedItem( );
            int rpp[] = {TMEnumeration.getEnumeration(
                    "RODMResponseType").getValueWithLabel(
                    String.valueOf(rodmResponseValue))};
            // --> setup parameters
            TMParameterValue parms[] = {
                TMParameterValue.createInput( getTmResource().getCid() ), // managed object class
                TMParameterValue.createInput( new Integer( getTmResource().getId() ) ), // managed object instance
                TMParameterValue.createInput( new Integer( result[0] ) ), // registration action
                TMParameterValue.createInput( new Integer( scope[0] ) ), // scope of action
                TMParameterValue.createInput( new Integer( rpp[0] ) ) // response type
            };
            // call the database
            try {
                // The isLogging check keeps the trace string from being built when tracing is off.
                if ( Loggers.Trace.isLogging( ) ) {
                    Loggers.Trace.text( TMConstants.RAS_DEBUG1, CLASS_NAME, "actionPerformed",
                            "actionCommand: call to _RODMRegister " + result[0] +
                            " " + scope[0] + " " + rpp[0] );
                }
                // The result set returned here is not read. Success is judged only by reaching the
                // next line without an exception.
                TMServices.getServices( ).getDBAccess( ).invokeProcedure( "{call _RODMRegister(?,?,?,?,?)}", parms ).getResultSet( );
                StringBuffer msg = new StringBuffer( );
                // The message text comes from the text bundle by key, with the label of the
                // selected action passed as its argument.
                msg.append( TMServices.getTextBundle( ).getText( "s1571", String.valueOf( regActionValue ) ) );
                
                UIMessageBox f = new UIMessageBox( );
                f.showMessage( this, msg.toString(),
                        1 );
            } catch ( RemoteException ex ) {
                // Both failure paths report the same message id to the default handler. Each then
                // prints the exception and the server host name to standard error, and no message
                // box is shown.
                TMExceptionHandler.getDefaultHandler( ).handleException(
                    ex, "GTMJC0511E" );
                System.err.println("Remote Exception: " + ex + " " + "GTMJC0511E" + " " + TMServices.getServices( ).getServerHostName( ) );
            } catch ( TMException ex ) {
                TMExceptionHandler.getDefaultHandler( ).handleException(
                    ex, "GTMJC0511E" );
                System.err.println("TMException: " + ex + " " + "GTMJC0511E" + " " + TMServices.getServices( ).getServerHostName( ));
            }
        }
    }
    
    private com.syrerio.tbsm.ui.util.UILabeledComboBox getComboBoxRegAction() {
        // The same lazy pattern as the other getters. initData and actionPerformed both rely on
        // getting the one instance that sits in the layout.
        if (ivjComboBoxRegAction == null) {
            try {
                ivjComboBoxRegAction = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
                ivjComboBoxRegAction.setName("ComboBoxRegAction");
                ivjComboBoxRegAction.setLabelText( "I18N:UIGroupRODMRegistration_RegistrationAction=Registration Action" );
            } catch (Throwable e) {
                
                handleException(e);
            }
        }
        
        return ivjComboBoxRegAction;
    }
    
    private com.syrerio.tbsm.ui.util.UILabeledComboBox getComboBoxResponseType() {
        if (ivjComboBoxResponseType == null) {
            try {
                ivjComboBoxResponseType = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
                ivjComboBoxResponseType.setName("ComboBoxResponseType");
                ivjComboBoxResponseType.setLabelText( "I18N:UIGroupRODMRegistration_ResponseType=Response type" );
                
            } catch (Throwable e) {
                
                handleException(e);
            }
        }
        return ivjComboBoxResponseType;
    }
    
    private com.syrerio.tbsm.ui.util.UILabeledComboBox getComboBoxScopeofAction() {
        if (ivjComboBoxScopeofAction == null) {
            try {
                ivjComboBoxScopeofAction = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
                ivjComboBoxScopeofAction.setName("ComboBoxScopeofAction");
                ivjComboBoxScopeofAction.setLabelText( "I18N:UIGroupRODMRegistration_ScopeofAction=Scope of action" );
                
            } catch (Throwable e) {
                
                handleException(e);
            }
        }
        return ivjComboBoxScopeofAction;
    }
    
    private com.syrerio.tbsm.ui.util.UILabeledDisplayField getDisplayFieldRegStatus() {
        if (ivjDisplayFieldRegStatus == null) {
            try {
                ivjDisplayFieldRegStatus = new com.syrerio.tbsm.ui.util.UILabeledDisplayField();
                ivjDisplayFieldRegStatus.setName("DisplayFieldRegStatus");
                ivjDisplayFieldRegStatus.setLabelText( "I18N:UIGroupRODMRegistration_RegistrationStatus=Registration status" );
                ivjDisplayFieldRegStatus.setEnabled(true);
            } catch (Throwable e) {
                
                handleException(e);
            }
        }
        return ivjDisplayFieldRegStatus;
    }
    /**
     * Return the TitlePanelRegistration property value.
     * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
     */
    private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getTitlePanelRegistration() {
        if (ivjTitlePanelRegistration == null) {
            ivjTitlePanelRegistration = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
            ivjTitlePanelRegistration.setName("TitlePanelRegistration");
            ivjTitlePanelRegistration.setTitle( "I18N:UIGroupRODMRegistration_TITLE=Registration" );
            
            // Row 0 holds the status field, the action combo, a spacer with 0.0 values in place of
            // the default weights, and the send button.
            UilGridBagHelper helper = new UilGridBagHelper(ivjTitlePanelRegistration);
            helper.setDefaultFill(GridBagConstraints.HORIZONTAL);
            helper.setDefaultWeightx(1.0);
            helper.setDefaultWeighty(1.0);
            helper.setDefaultInsets( new Insets( 4, 4, 4, 4 ) );
            
            helper.addItem(getDisplayFieldRegStatus() );
            helper.addItem(getComboBoxRegAction() );
            helper.addItem(new UIGuiGridSpacer(), 1, 1, 0.0, 0.0 );
            // The anchor is switched to SOUTHWEST only around the button and then reset to
            // NORTHWEST. Only the button sits at the bottom of its cell; every item added after it
            // uses the reset anchor.
            helper.setDefaultAnchor( GridBagConstraints.SOUTHWEST );
            helper.addItem( getButtonSend() );
            helper.setDefaultAnchor( GridBagConstraints.NORTHWEST );
            
            helper.nextRow();
            // nextColumn skips the first column on rows 1 and 2, so the scope and response-type
            // combos line up under the action combo.
            helper.nextColumn();
            helper.addItem(getComboBoxScopeofAction() );
            
            helper.nextRow();
            helper.nextColumn();
            helper.addItem(getComboBoxResponseType() );
            
        }
        return ivjTitlePanelRegistration;
    }
    
    /**
     * Return the UIGuiGridSpacer property value.
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer() {
        if (ivjUIGuiGridSpacer == null) {
            try {
                ivjUIGuiGridSpacer = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer.setName("UIGuiGridSpacer");
            } catch (Throwable e) {
                
                handleException(e);
            }
        }
        return ivjUIGuiGridSpacer;
    }
    
    /**
     * Return the UIGuiGridSpacer1 property value.
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer1() {
        if (ivjUIGuiGridSpacer1 == null) {
            try {
                ivjUIGuiGridSpacer1 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
            } catch (Throwable e) {
                
                handleException(e);
            }
        }
        return ivjUIGuiGridSpacer1;
    }
    
    /**
     * Errors while building the components are ignored.
     */
    private void handleException(java.lang.Throwable exception) {
    }
    /**
     * Must be called once the panel exists and before the user can send. Combo items are appended
     * to whatever the boxes already hold, and the listener is added on each call.
     */
    public void initData(TMResource resource) {
        setTmResource( resource );
        // The stored integer status is turned into display text through the status enumeration.
        // That label is only shown; it cannot be edited.
        int status = resource.getAttributes().getInt("_RegistrationStatus");
        TMEnumeration en = TMEnumeration.getEnumeration("RODMRegistrationStatus");
        String label = en.getLabel(status);
        getDisplayFieldRegStatus().setText(label);
        
        
        String itemLabel = null;
        int idx = 0;
        int pos = 0;
        en = TMEnumeration.getEnumeration("RODMRegistrationSelection");
        // populate, remembering the position of the current status
        for( Iterator it = en.getLabels().iterator( ); it.hasNext( ); ) {
            itemLabel = String.valueOf(it.next());
            UILabeledComboBox regActions = getComboBoxRegAction();
            regActions.getComboBox().addItem( itemLabel );
            if(status == en.getValueWithLabel(itemLabel))
                idx = pos;
            pos++;
        }
        getComboBoxRegAction().getComboBox().setSelectedIndex( idx == 0 ? 1 : 0 );
        
        
        en = TMEnumeration.getEnumeration("RODMRegistrationScope");
        
        // populate
        UILabeledComboBox scopeActions=getComboBoxScopeofAction();
        // Scope labels go in as the objects returned by getLabels, while the other two boxes add
        // strings.
        for( Iterator it = en.getLabels().iterator( ); it.hasNext( ); ) {
            scopeActions.getComboBox().addItem( it.next() );
        }
        
        // Selects the last scope item. With an empty enumeration the index is -1, which a
        // JComboBox treats as clearing the selection.
        getComboBoxScopeofAction().getComboBox().setSelectedIndex( getComboBoxScopeofAction().getComboBox().getItemCount() - 1 );
        //for RODM Response type, the label is not initialized as usual in order to get the default value from database
        idx = 0;
        pos = 0;
        en = TMEnumeration.getEnumeration("RODMResponseType");
        
        // populate
        UILabeledComboBox responseTypeActions=getComboBoxResponseType();
        // Read from the database before the list is built, so the default can be matched while
        // items are added. The value is -1 when nothing usable is found.
        int defaultRODMResponseType = getRODMTypeResponseDefaultValue();
        
        // get the RODM default response type label from enum using default value
        String defaultRODMResponseLabel = en.getLabel(defaultRODMResponseType);
        // An empty label is only traced. The loop still runs, finds no match, and the first item
        // stays selected through idx 0.
        if(defaultRODMResponseLabel.length() <= 0){
            if ( Loggers.Trace.isLogging( ) ) {
                Loggers.Trace.text( TMConstants.RAS_ERROR, CLASS_NAME, "initData",
                    "No default label, integer value is: " + 
                    Integer.toString(defaultRODMResponseType));
            }

        }
        for( Iterator it = en.getLabels().iterator( ); it.hasNext( ); ) {
           itemLabel = (String) it.next();
           responseTypeActions.getComboBox().addItem( itemLabel );
           if (defaultRODMResponseLabel.equals(itemLabel)) {
              idx = pos;
           }
           pos++;
        }

        // idx is 0 unless the loop found the default label, so the first response type is selected
        // as a fallback.
        getComboBoxResponseType().getComboBox().setSelectedIndex( idx );
        // The listener and its command are attached here rather than in the constructor. The
        // button does nothing until a resource has been stored.
        getButtonSend().addActionListener(this);
        getButtonSend().setActionCommand( "s1572" );
    }
    
    private void initialize() {
        try {
            setName("UIGroupRODMRegistration");
            setLayout(new java.awt.BorderLayout());
            // A starting size only; BorderLayout stretches the title panel in "Center" to fill the
            // container.
            setSize(821, 516);
            add(getTitlePanelRegistration(), "Center");
        } catch (Throwable e) {
            
            handleException(e);
        }
    }


    /**
     * Return the ButtonSend property value.
     * @return com.syrerio.tbsm.ui.util.UIButton
     */
    private com.syrerio.tbsm.ui.util.UIButton getButtonSend() {
        if (ivjButtonSend == null) {
            try {
                ivjButtonSend = new com.syrerio.tbsm.ui.util.UIButton();
                ivjButtonSend.setName("ButtonSend");
                ivjButtonSend.setText( "I18N:UIGroupRODMRegistration_BUTTON_SENDACTION=Send action" );
            } catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjButtonSend;
    }
    
    /**
     * Get the RODM default response type from the System configuration table
     */
    private int getRODMTypeResponseDefaultValue() {
        // Returned unchanged when there is no row, no value or no parseable number. initData then
        // looks up the label for -1.
        int defaultResponseType = -1;
        try {
            String query =
            "select propertyvalue from SystemConfiguration where groupname = 'RODM' and propertyname = 'DefaultResponseType'";
            Iterator rows =
                    TMServices.getServices().getDBAccess().invokeQuery(
                    query).iterator();
            
            // Only the first row of the result is used; any further rows are ignored.
            if (rows.hasNext()) {
                TMGenericData row = (TMGenericData) rows.next();
                String defaultResponseTypeString = (String) row.getValue(
                        "propertyvalue");
                if (defaultResponseTypeString != null) {
                    try {
                        // A value such as "3" gives 3. Text that is not an integer throws
                        // NumberFormatException, which is traced while the result stays -1.
                        int temp = Integer.parseInt(defaultResponseTypeString);
                        defaultResponseType = temp;
                    } catch (NumberFormatException e) {
                        if (Loggers.Trace.isLogging()) {
                            Loggers.Trace.text( TMConstants.RAS_ERROR, CLASS_NAME,
                                "getRODMTypeResponseDefaultValue",
                                e.getMessage());
                        }
                    }
                } else {
                    if (Loggers.Trace.isLogging()) {
                        Loggers.Trace.text( TMConstants.RAS_ERROR, CLASS_NAME,
                            "getRODMTypeResponseDefaultValue",
                            "No propertyvalue");
                    }
                }
            } else {
                if (Loggers.Trace.isLogging()) {
                    Loggers.Trace.text( TMConstants.RAS_ERROR, CLASS_NAME,
                        "getRODMTypeResponseDefaultValue",
                        "No RODM DefaultResponseType");
                }
            }
        } catch (TMException e) {
        } catch (RemoteException e) {
            // A remote failure is traced with its message, and the method still returns the
            // current value of defaultResponseType.
            if (Loggers.Trace.isLogging()) {
                Loggers.Trace.text( TMConstants.RAS_ERROR, CLASS_NAME,
                    "getRODMTypeResponseDefaultValue", e.getMessage());
            }
        }
        return defaultResponseType;
    }
}
