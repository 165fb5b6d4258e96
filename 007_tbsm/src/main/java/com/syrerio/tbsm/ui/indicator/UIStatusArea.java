/*
 * Builds an opaque footer area that holds at most one status indicator, built from a status
 * contribution and placed in grid column 3 beside the inherited label. addIndicator and
 * removeIndicator do their work only on the Swing event thread and repost themselves when called
 * from another thread. While an indicator is attached, this area listens to its contribution and
 * maps each named property event onto it: visibility, start, stop, value or text. A change of
 * style or stoppable flag rebuilds the indicator.
 */
package com.syrerio.tbsm.ui.indicator;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.pfdk.uil.util.threadsafe.IUilPropertyChangeListenerOnAWTThread;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.util.plaf.UITBSMLookAndFeel;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class
    UIStatusArea
    extends UIFooterPanel
    implements IUilPropertyChangeListenerOnAWTThread
{
    private static final String
        COPYRIGHT       =
            "\n\nLicensed Materials - Property of Example Vendor\n(C) Copyright by Example Vendor.  All rights reserved.\n\n";


    private UIStatusIndicator
        indicator_  = null;

    private PsStatusContribution
        contribution_   = null;


    public
        UIStatusArea                    ()
    {
        super();
		// Overrides the transparent setting from the footer constructor, so the background color
		// set below is painted.
		super.setOpaque(true);
        ((JComponent)this).setBackground(UITBSMLookAndFeel.TBSM_COLOR_B);
    }


    public void
        addIndicator                    (final PsStatusContribution contribution)
    {
        if (SwingUtilities.isEventDispatchThread() == true)
		{
            // Detaches using the stored contribution_ rather than the new argument, so the old
            // indicator is cleaned up and the old contribution's listener is removed.
            if (indicator_ != null)
                removeIndicator(contribution_);
            // Adds the indicator at the same column 3 that the previous indicator used.
            indicator_ = buildIndicator(contribution);
            contribution_ = contribution;
            UilGridBagHelper.addComponent(
                this,
                indicator_,
                3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.EAST);
            // If the contribution was already started before it was attached, the new indicator
            // starts at once with the current text.
            if (contribution.isStarted() == true) {
                indicator_.start(contribution.getText());
            }
        }
        else
        {
			// When called off the event thread, the work runs later on that thread, not before
			// this method returns.
			SwingUtilities.invokeLater(new Runnable()
			{
				public final void
				run()
				{
					addIndicator(contribution);
				}
			});
        }
    }


    private UIStatusIndicator
        buildIndicator                  (PsStatusContribution contribution)
    {
        // The indicator copies style, text, value, range and the stoppable flag at build time.
        // Later changes reach it only through propertyChange.
        UIStatusIndicator   indicator = new UIStatusIndicator(
            contribution.getIndicatorStyle(),
            contribution.getText(),
            contribution.getValue(),
            contribution.getMinimum(),
            contribution.getMaximum(),
            contribution.isStoppable(),
            contribution );

        indicator.setVisible(contribution.isIndicatorVisible());

        // This registration is undone by removeIndicator, which detaches the listener from the
        // contribution passed to it.
        contribution.addPropertyChangeListener(this);

        return indicator;
    }


    public void
        propertyChange                  (PropertyChangeEvent event)
    {
        String
            propertyName;
        PsStatusContribution
            newContribution;

        propertyName = event.getPropertyName();
        newContribution = (PsStatusContribution)event.getNewValue();
        // Events that arrive while no indicator is attached are ignored.
        if (indicator_ != null)
        {
	        if (propertyName == "Show")
	        {
				indicator_.setVisible(newContribution.isIndicatorVisible());
	        } else if (propertyName == "Start")
	        {
				// A start event always makes the indicator visible, even if the contribution had
				// hidden it.
				indicator_.setVisible(true);
				indicator_.start(newContribution.getText());
	        } else if (propertyName == "Stop")
	        {
				indicator_.stop(newContribution.getText());
	        } else if (propertyName == "Value changed")
	        {
				indicator_.setValue(newContribution.getValue());
			} else if (propertyName == "Text changed")
	        {
				indicator_.setText(newContribution.getText());
			} else if (propertyName == "Value and text changed")
			{
				indicator_.setValue(newContribution.getValue());
				indicator_.setText(newContribution.getText());
			} else if (propertyName == "Style changed")
	        {
		        // Style cannot be changed in place, so the indicator is hidden, removed and
		        // rebuilt from the contribution. It is then always shown.
		        indicator_.setVisible(false);

		        // Replace the indicator with a new indicator.

		        removeIndicator(newContribution);
			    addIndicator(newContribution);
			    indicator_.setVisible(true);
			} else if (propertyName == "Stoppable changed") 
	        {
		        boolean	visWasOn;
		        
		        // Remembers visibility, so a hidden indicator stays hidden after the rebuild,
		        // unlike the style-change case, which always shows it.
		        visWasOn = indicator_.isVisible();
		        if (visWasOn)
			        indicator_.setVisible(false);
		        
		        // Replace the indicator with a new indicator.

		        removeIndicator(newContribution);
			    addIndicator(newContribution);
			    if (visWasOn)
				    indicator_.setVisible(true);
			}
        }
    }


    public void
        removeIndicator                 (final PsStatusContribution contribution)
    {
       if (SwingUtilities.isEventDispatchThread())
		{
			// Has no effect when no indicator is attached, so removing twice does nothing more.
			if (indicator_ != null)
			{
				indicator_.setVisible(false);
				((Container)this).remove(indicator_);
				// cleanUp runs after the indicator has left the container and receives the
				// contribution being detached.
				indicator_.cleanUp(contribution);
				indicator_ = null;
				// After this, events from the contribution no longer reach propertyChange.
				// revalidate then lays out the row without the indicator.
				contribution.removePropertyChangeListener(this);
				((JComponent)this).revalidate();
			}
		}
		else
		{
			SwingUtilities.invokeLater(new Runnable()
			{
				public final void
				run()
				{
					// Reposted to the event thread, like addIndicator, so the removal happens
					// after the caller returns.
					removeIndicator(contribution);
				}
			});
		}
    }
}
