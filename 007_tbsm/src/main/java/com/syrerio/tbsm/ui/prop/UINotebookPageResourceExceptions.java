/*
 * Shows a resource's red and yellow event thresholds, its current event counts and its exception
 * table on one notebook page. The three child components are built lazily by their getters and
 * laid out once by initialize in the constructors. initData later fills them from the resource,
 * fetching four count rows through getThresholds and unpacking each with toRow. Negative current
 * counts are only traced by checkNumberOfEvents, not corrected. The two button handlers overwrite
 * the matrices with fixed values, and a main method shows the page alone in a frame.
 */
package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPropagationMatrix;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.ui.util.UIThresholdMatrix;

import java.awt.GridBagConstraints;

import javax.swing.JFrame;

/**
 * Notebook page showing the red and yellow event thresholds, the current event
 * counts and the exception table of a resource.
 */
public class UINotebookPageResourceExceptions extends UINotebookPageResource implements TMConstants
{
    /**
     * Class name passed as the source class to the trace logger in checkNumberOfEvents.
     */
    private static final String CLASS_NAME = UINotebookPageResourceExceptions.class.getName();

    /**
     * UINotebookPageResourceExceptions constructor.
     */
    public UINotebookPageResourceExceptions()
    {
        super();
        initialize();
    }

    /**
     * UINotebookPageResourceExceptions constructor.
     */
    public UINotebookPageResourceExceptions(UINotebook uiNoteBook,
        String name, String workspaceType, String objectType,
        String resourceName, String resourceId)
    {
        super(uiNoteBook, name, workspaceType, objectType, resourceName,
            resourceId);
        initialize();
    }

    /**
     * Created on first use by getUITableException; stays null if its constructor throws.
     */
    private UITableExceptions ivjUITableException = null;
    /**
     * Matrix for threshold type 3, created on first use by getUIThresholdMatrixRed.
     */
    private UIThresholdMatrix ivjUIThresholdMatrixRed = null;
    /**
     * Matrix for threshold type 2, created on first use by getUIThresholdMatrixYellow.
     */
    private UIThresholdMatrix ivjUIThresholdMatrixYellow = null;

    private static void getBuilderData()
    {
    }

    /**
     * Return the UITableException property value.
     * 
     * @return com.syrerio.tbsm.ui.prop.UITableExceptions
     */
    private UITableExceptions getUITableException()
    {
        // The first call builds and names the table, and later calls return the same instance. If
        // the constructor throws, handleException prints the error and null is returned.
        if (ivjUITableException == null)
        {
            try
            {
                ivjUITableException = new UITableExceptions();
                ivjUITableException.setName("UITableException");
            } catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjUITableException;
    }

    /**
     * Traces a warning if any of the five current event counts is negative.
     */
    private void checkNumberOfEvents(String cid, int id, int[] eventCounts)
    {
        // Expects at least five entries, as toRow produces; a shorter array throws
        // ArrayIndexOutOfBoundsException. For example, counts 3,0,-1,2,0 set the flag because the
        // Medium count is negative.
        boolean bChangeEventCount = ((eventCounts[0] < 0)
            || (eventCounts[1] < 0)
            || (eventCounts[2] < 0)
            || (eventCounts[3] < 0) || (eventCounts[4] < 0));

        // The message is built only when trace logging is active, so the concatenation costs
        // nothing otherwise. The counts are only reported; the caller still passes them to the
        // matrices unchanged.
        if (bChangeEventCount && ((IGate) Loggers.Trace).isLogging())
            Loggers.Trace.text(
                TMConstants.RAS_INFORMATION,
                CLASS_NAME,
                "initData/checkNumberOfEvents",
                " Unusual count of current events, CID = "
                    + cid
                    + " ID = "
                    + id
                    + " current event count in following order : Critical, High, Medium, Low, Ignore "
                    + eventCounts[0] + "," + eventCounts[1] + "," + eventCounts[2] + ","
                    + eventCounts[3] + "," + eventCounts[4] + ",");

    }

    /**
     * Exception caught
     * 
     * @param exception
     *            java.lang.Throwable
     */
    private void handleException(java.lang.Throwable exception)
    {
        // Writes to standard output rather than a logger, and the caller carries on after this
        // returns.
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    /**
     * The counts of a propagation matrix in the order Critical, High, Medium, Low, Ignore.
     */
    private static int[] toRow(TMPropagationMatrix matrix)
    {
        // Indexes 0 to 4 map to Critical, High, Medium, Low and Ignore, the order initData relies
        // on when it reads row[0] to row[4].
        return new int[] { matrix.getCritical(), matrix.getHigh(),
            matrix.getMedium(), matrix.getLow(), matrix.getIgnore() };
    }

    protected void initData(TMResource service)
    {
        // The superclass is initialised first; the child components then take their data from
        // getTmResource() rather than from the service argument directly.
        super.initData(service);
        getUITableException().initData(getTmResource());

        getUIThresholdMatrixRed().initData(getTmResource());
        getUIThresholdMatrixYellow().initData(getTmResource());

        int[] row = null;
        int[] currentEventsRow = null;
        // Captured once for the trace messages of both current-count checks.
        String cid = service.getCid();
        int id = service.getId();
        try
        {
            // The first argument matches the type given to the red matrix in
            // getUIThresholdMatrixRed. Calls whose last argument is 1 feed the threshold setters,
            // and calls whose last argument is 0 feed the current-count setters.
            row = toRow(getThresholds(3, 1, 1));
        } catch (Exception e)
        {
            // The failure is reported, and the method goes on to the setters with whatever row
            // holds at that point.
            TMExceptionHandler.getDefaultHandler().handleException(e,
                "Error in UINotebookPageResourceExceptions.initData");
        }
        getUIThresholdMatrixRed().setValueThresholdCritical(row[0]);
        getUIThresholdMatrixRed().setValueThresholdHigh(row[1]);
        getUIThresholdMatrixRed().setValueThresholdMedium(row[2]);
        getUIThresholdMatrixRed().setValueThresholdLow(row[3]);
        // Only four thresholds come from the matrix; the Ignore threshold gets -1 instead of
        // row[4].
        getUIThresholdMatrixRed().setValueThresholdIgnore(-1);
        try
        {
            // Same request with type 2, matching the yellow matrix.
            row = toRow(getThresholds(2, 1, 1));
        } catch (Exception e)
        {
            TMExceptionHandler.getDefaultHandler().handleException(e,
                "Error in UINotebookPageResourceExceptions.initData");
        }
        getUIThresholdMatrixYellow().setValueThresholdCritical(row[0]);
        getUIThresholdMatrixYellow().setValueThresholdHigh(row[1]);
        getUIThresholdMatrixYellow().setValueThresholdMedium(row[2]);
        getUIThresholdMatrixYellow().setValueThresholdLow(row[3]);
        getUIThresholdMatrixYellow().setValueThresholdIgnore(-1);
        try
        {
            // Current counts for type 3. All five values, Ignore included, are shown, and they are
            // checked for negatives before display.
            currentEventsRow = toRow(getThresholds(3, 1, 0));
            checkNumberOfEvents(cid, id, currentEventsRow);
        } catch (Exception e)
        {
            TMExceptionHandler.getDefaultHandler().handleException(e,
                "Error in UINotebookPageResourceExceptions.initData");
        }
        getUIThresholdMatrixRed().setValueCurrentCritical(currentEventsRow[0]);
        getUIThresholdMatrixRed().setValueCurrentHigh(currentEventsRow[1]);
        getUIThresholdMatrixRed().setValueCurrentMedium(currentEventsRow[2]);
        getUIThresholdMatrixRed().setValueCurrentLow(currentEventsRow[3]);
        getUIThresholdMatrixRed().setValueCurrentIgnore(currentEventsRow[4]);
        try
        {
            // Current counts for type 2. currentEventsRow is reused here, so the red values above
            // must already have been set.
            currentEventsRow = toRow(getThresholds(2, 1, 0));
            checkNumberOfEvents(cid, id, currentEventsRow);
        } catch (Exception e)
        {
            TMExceptionHandler.getDefaultHandler().handleException(e,
                "Error in UINotebookPageResourceExceptions.initData");
        }
        getUIThresholdMatrixYellow().setValueCurrentCritical(
            currentEventsRow[0]);
        getUIThresholdMatrixYellow().setValueCurrentHigh(currentEventsRow[1]);
        getUIThresholdMatrixYellow().setValueCurrentMedium(
            currentEventsRow[2]);
        getUIThresholdMatrixYellow().setValueCurrentLow(currentEventsRow[3]);
        getUIThresholdMatrixYellow()
            .setValueCurrentIgnore(currentEventsRow[4]);
    }

    /**
     * Initialize the class.
     */
    private void initialize()
    {
        // Any failure while building the layout is printed by handleException, and the page stays
        // partly built.
        try
        {
            // Name this page.
            setName("UIPropertiesPageResourceGeneral");

            // Create the GridBagLayout manager so items can be added in an organized fashion.
            setLayout(new java.awt.GridBagLayout());
            // Preferred size of the page; main sizes its frame from this.
            setSize(653, 681);

            // Exception table on the second grid row, spanning both columns and taking all extra
            // space in both directions.
            java.awt.GridBagConstraints constraintsUITableException = new java.awt.GridBagConstraints();
            constraintsUITableException.gridx = 0;
            constraintsUITableException.gridy = 1;
            constraintsUITableException.gridwidth = 2;
            constraintsUITableException.fill = GridBagConstraints.BOTH;
            constraintsUITableException.weightx = 1.0;
            constraintsUITableException.weighty = 1.0;
            constraintsUITableException.insets = new java.awt.Insets(4, 4, 4,
                4);
            add(getUITableException(), constraintsUITableException);

            // Red matrix in the top left cell. It stretches only horizontally and shares extra
            // width equally with the yellow matrix, since both have weightx 1.0.
            java.awt.GridBagConstraints constraintsUIThresholdMatrixR = new java.awt.GridBagConstraints();
            constraintsUIThresholdMatrixR.gridx = 0;
            constraintsUIThresholdMatrixR.gridy = 0;
            constraintsUIThresholdMatrixR.fill = GridBagConstraints.HORIZONTAL;
            constraintsUIThresholdMatrixR.weightx = 1.0;
            constraintsUIThresholdMatrixR.insets = new java.awt.Insets(4, 4,
                4, 4);
            add(getUIThresholdMatrixRed(), constraintsUIThresholdMatrixR);

            // Yellow matrix in the top right cell, next to the red one.
            java.awt.GridBagConstraints constraintsUIThresholdMatrixY = new java.awt.GridBagConstraints();
            constraintsUIThresholdMatrixY.gridx = 1;
            constraintsUIThresholdMatrixY.gridy = 0;
            constraintsUIThresholdMatrixY.fill = GridBagConstraints.HORIZONTAL;
            constraintsUIThresholdMatrixY.weightx = 1.0;
            constraintsUIThresholdMatrixY.insets = new java.awt.Insets(4, 4,
                4, 4);
            add(getUIThresholdMatrixYellow(), constraintsUIThresholdMatrixY);

        } catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    /**
     * Method to handle events for the ActionListener interface.
     * 
     * @param e
     *            java.awt.event.ActionEvent
     */
    public void jButton_ActionPerformed(java.awt.event.ActionEvent e)
    {
        // Replaces the current counts of both matrices with fixed values, for example Low 150 in
        // red and 2000 in yellow; the thresholds are left as they are.
        getUIThresholdMatrixRed().setValueCurrentCritical(1);
        getUIThresholdMatrixRed().setValueCurrentHigh(1);
        getUIThresholdMatrixRed().setValueCurrentMedium(8);
        getUIThresholdMatrixRed().setValueCurrentLow(150);
        getUIThresholdMatrixRed().setValueCurrentIgnore(1000);

        getUIThresholdMatrixYellow().setValueCurrentCritical(0);
        getUIThresholdMatrixYellow().setValueCurrentHigh(0);
        getUIThresholdMatrixYellow().setValueCurrentMedium(6);
        getUIThresholdMatrixYellow().setValueCurrentLow(2000);
        getUIThresholdMatrixYellow().setValueCurrentIgnore(6);
    }

    /**
     * Method to handle events for the ActionListener interface.
     * 
     * @param e
     *            java.awt.event.ActionEvent
     */
    public void jButton1_ActionPerformed(java.awt.event.ActionEvent e)
    {
        // Replaces the first four thresholds of both matrices with fixed values; Ignore thresholds
        // and current counts are not touched.
        getUIThresholdMatrixRed().setValueThresholdCritical(0);
        getUIThresholdMatrixRed().setValueThresholdHigh(1);
        getUIThresholdMatrixRed().setValueThresholdMedium(10);
        getUIThresholdMatrixRed().setValueThresholdLow(100);

        getUIThresholdMatrixYellow().setValueThresholdCritical(0);
        getUIThresholdMatrixYellow().setValueThresholdHigh(4);
        getUIThresholdMatrixYellow().setValueThresholdMedium(40);
        getUIThresholdMatrixYellow().setValueThresholdLow(400);
    }

    /**
     * Return the UIThresholdMatrixRed property value.
     * 
     * @return com.syrerio.tbsm.ui.util.UIThresholdMatrix
     */
    private UIThresholdMatrix getUIThresholdMatrixRed()
    {
        if (ivjUIThresholdMatrixRed == null)
        {
            try
            {
                ivjUIThresholdMatrixRed = new UIThresholdMatrix();
                ivjUIThresholdMatrixRed.setName("UIThresholdMatrixRed");
                // Type 3 must match the first argument initData passes to getThresholds for this
                // matrix's rows.
                ivjUIThresholdMatrixRed
                    .setThresholdType(3);
            } catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjUIThresholdMatrixRed;
    }

    /**
     * Return the UIThresholdMatrixYellow property value.
     * 
     * @return com.syrerio.tbsm.ui.util.UIThresholdMatrix
     */
    private UIThresholdMatrix getUIThresholdMatrixYellow()
    {
        if (ivjUIThresholdMatrixYellow == null)
        {
            try
            {
                ivjUIThresholdMatrixYellow = new UIThresholdMatrix();
                ivjUIThresholdMatrixYellow.setName("UIThresholdMatrixYellow");
                // Type 2, paired the same way with the yellow rows in initData.
                ivjUIThresholdMatrixYellow
                    .setThresholdType(2);
            } catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjUIThresholdMatrixYellow;
    }

    /**
     * Starts the application.
     * 
     * @param args
     *            an array of command-line arguments
     */
    public static void main(java.lang.String[] args)
    {
        try
        {
            // Uses the no-argument constructor, so the page has its layout but no resource data.
            JFrame aFrame = new JFrame();
            UINotebookPageResourceExceptions page = new UINotebookPageResourceExceptions();
            aFrame.setContentPane(page);
            aFrame.setSize(page.getSize());
            aFrame.addWindowListener(new java.awt.event.WindowAdapter()
            {
                public void windowClosing(java.awt.event.WindowEvent e)
                {
                    // Closing the window ends the JVM.
                    System.exit(0);
                }

            });
            aFrame.show();
            // Insets are read after show, when the frame border is known, and the frame is
            // enlarged by them so the content area keeps the page's 653 by 681 size. For example,
            // insets of 30 on top and 4 elsewhere make the frame 661 by 715.
            java.awt.Insets insets = aFrame.getInsets();
            aFrame.setSize(aFrame.getWidth() + insets.left + insets.right,
                aFrame.getHeight() + insets.top + insets.bottom);
            aFrame.setVisible(true);
        } catch (Throwable exception)
        {
            System.err
                .println("Exception occurred in main() of com.syrerio.tbsm.ui.prop.UINotebookPageResource");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Notification to cleanup resources
     */
    public void notifyClosed()
    {
        // cleanup
        getUITableException().close();
        // release resources
        super.notifyClosed();
    }
}
