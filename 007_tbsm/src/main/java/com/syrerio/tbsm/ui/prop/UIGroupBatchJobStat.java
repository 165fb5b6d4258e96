package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JPanel;

/**
 * A non-scrollable panel that shows the statistics of a batch or job
 * resource.
 */

// NOTE: Resources of class BATC are treated as batch jobs and get the
// additional batch-only fields; for all other resources those fields are
// hidden.

public class UIGroupBatchJobStat
     extends JPanel
  implements
    com.syrerio.tbsm.common.nls.MessageConstants,
    com.syrerio.tbsm.common.TMConstants,
    com.syrerio.tbsm.common.TMViewColumnNames
{
	  private static final String COPYRIGHT =
				"Licensed Materials - Property of Sample Vendor\n" +
				"5698-BSM\n" +
				"(C)Copyright by Sample Vendor, an Acme Group Company 2001.\n" +
				"All Rights Reserved.\n" +
				"US Government Users Restricted Rights - Use, duplication \n" +
				"or disclosure restricted by GSA ADP Schedule Contract with Acme Group.";

  private static final String CLASS_NAME =
    UIGroupBatchJobStat.class.getName();

  // GUI variables
  private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjPredStopTimeEst = null;
  private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjSchedStopTimeEst = null;
  private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjCurrentState = null;
  private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjDeviation = null;
  private com.syrerio.tbsm.ui.util.UILabeledComponent ivjEstimatedCompleteComp = null;
  private javax.swing.JProgressBar ivjEstimatedCompleteProg = null;
  private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjSchedStartTime = null;
  private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjStartTimeActual = null;
  private com.syrerio.tbsm.ui.util.UILabeledTimeChooser ivjStartTimeEst = null;
  private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjStopTimeActual = null;
  private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjRemainingMinutes = null;
  private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjRunningMinutes = null;
  private com.syrerio.tbsm.ui.util.UILabeledSpinButton ivjDurationMinEst = null;
  private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjCurrentStatisticsTitle = null;
  private com.syrerio.tbsm.ui.util.UILabel ivjRunningEqual = null;
  private com.syrerio.tbsm.ui.util.UILabel ivjRunningPlus = null;
  private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjDailyOverrideValuesTitle = null;
  private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjHistStatPanelTitle = null;
  private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjInterruptedRuns = null;
  private com.syrerio.tbsm.ui.util.UILabel ivjRunsEqual = null;
  private com.syrerio.tbsm.ui.util.UILabel ivjRunsPlus = null;
  private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjTotalRuns = null;
  private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjUninterruptedRuns = null;
  private com.syrerio.tbsm.ui.util.UILabeledSpinButton ivjDailyDurationEst = null;
  private com.syrerio.tbsm.ui.util.UILabeledTimeChooser ivjDailyStartTimeEst = null;
  private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjLeftEdgeSpacer = null;
  private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjVerticalSpacer = null;
  private com.syrerio.tbsm.ui.util.UILabel ivjPredMinus = null;
  private com.syrerio.tbsm.ui.util.UILabel ivjDevEqual = null;

  // initial values for change tracking
  private GregorianCalendar gCal = null;
  private Timestamp initialStartTimeEst = null;
  private int initialDurationMinEst = 0;
  private int initialDailyStartTimeEst = 0;
  private int initialDailyDurationEst = 0;

  // set for resources of class BATC
  private boolean batchJob = false;
/**
 * GroupBatchJobStat default constructor.
 */
public UIGroupBatchJobStat() {
  super();
  initialize();
}

private static void getBuilderData() {}

private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getCurrentState() {
	if (ivjCurrentState == null) {
		try {
			ivjCurrentState = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjCurrentState.setName("CurrentState");
				ivjCurrentState.setDisplayOnly( true );
			ivjCurrentState.setLabelText("I18N:UIGroupBatchJobStatCurState=Current State");
			ivjCurrentState.setEditable(true);
		} catch (java.lang.Throwable ivjExc) {
			// handleException does nothing. If the constructor throws, the field stays null, this
			// getter returns null, and the next call tries again. If a later setter throws, a
			// partly configured component is kept.
			handleException(ivjExc);
		}
	}
	return ivjCurrentState;
}

private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getCurrentStatisticsTitle() {
	if (ivjCurrentStatisticsTitle == null) {
		try {
			ivjCurrentStatisticsTitle = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
			ivjCurrentStatisticsTitle.setName("CurrentStatisticsTitle");
			ivjCurrentStatisticsTitle.setLayout(new java.awt.GridBagLayout());
				ivjCurrentStatisticsTitle.setTitle("I18N:UIGroupBatchJobStatCurStat_Title=Current Statistics");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCurrentStatisticsTitle;
}

private com.syrerio.tbsm.ui.util.UILabeledSpinButton getDailyDurationEst() {
	if (ivjDailyDurationEst == null) {
		try {
			ivjDailyDurationEst = new com.syrerio.tbsm.ui.util.UILabeledSpinButton();
			ivjDailyDurationEst.setName("DailyDurationEst");
				ivjDailyDurationEst.setLabelText("I18N:UIGroupBatchJobStatDailyDurMinEst=Duration Minutes (est.)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDailyDurationEst;
}

private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getDailyOverrideValuesTitle() {
	if (ivjDailyOverrideValuesTitle == null) {
		try {
			ivjDailyOverrideValuesTitle = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
			ivjDailyOverrideValuesTitle.setName("DailyOverrideValuesTitle");
			ivjDailyOverrideValuesTitle.setLayout(new java.awt.GridBagLayout());
				ivjDailyOverrideValuesTitle.setTitle("I18N:UIGroupBatchJobStatDaily_Title=Daily Override Values");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDailyOverrideValuesTitle;
}

private com.syrerio.tbsm.ui.util.UILabeledTimeChooser getDailyStartTimeEst() {
	if (ivjDailyStartTimeEst == null) {
		try {
			ivjDailyStartTimeEst = new com.syrerio.tbsm.ui.util.UILabeledTimeChooser();
			ivjDailyStartTimeEst.setName("DailyStartTimeEst");
				ivjDailyStartTimeEst.setLabelText("I18N:UIGroupBatchJobStatDailyStartTimeEst=Start Time (est.)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDailyStartTimeEst;
}

private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getDeviation() {
	if (ivjDeviation == null) {
		try {
			ivjDeviation = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjDeviation.setName("Deviation");
				ivjDeviation.setDisplayOnly( true );
			ivjDeviation.setLabelText("I18N:UIGroupBatchJobStatCurDeviation=Deviation (Sched.:Pred.)");
			ivjDeviation.setEditable(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDeviation;
}

private com.syrerio.tbsm.ui.util.UILabeledSpinButton getDurationMinEst() {
	if (ivjDurationMinEst == null) {
		try {
			ivjDurationMinEst = new com.syrerio.tbsm.ui.util.UILabeledSpinButton();
			ivjDurationMinEst.setName("DurationMinEst");
				ivjDurationMinEst.setLabelText("I18N:UIGroupBatchJobStatCurDurMinEst=Duration Minutes (est.)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDurationMinEst;
}

private com.syrerio.tbsm.ui.util.UILabeledComponent getEstimatedCompleteComp() {
	if (ivjEstimatedCompleteComp == null) {
		try {
			ivjEstimatedCompleteComp = new com.syrerio.tbsm.ui.util.UILabeledComponent();
			ivjEstimatedCompleteComp.setName("EstimatedCompleteComp");
				ivjEstimatedCompleteComp.setLabelText("I18N:UIGroupBatchJobStatCurEstComplete=Estimated Complete");
			// The field is already assigned at this point, so this nested call returns the same
			// component and does not recurse.
			getEstimatedCompleteComp().add(getEstimatedCompleteProg(), java.awt.BorderLayout.CENTER);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEstimatedCompleteComp;
}

private javax.swing.JProgressBar getEstimatedCompleteProg() {
	if (ivjEstimatedCompleteProg == null) {
		try {
			ivjEstimatedCompleteProg = new javax.swing.JProgressBar();
			ivjEstimatedCompleteProg.setName("EstimatedCompleteProg");
				ivjEstimatedCompleteProg.setStringPainted(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEstimatedCompleteProg;
}

private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getHistStatPanelTitle() {
	if (ivjHistStatPanelTitle == null) {
		try {
			ivjHistStatPanelTitle = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
			ivjHistStatPanelTitle.setName("HistStatPanelTitle");
			ivjHistStatPanelTitle.setLayout(new java.awt.GridBagLayout());
				ivjHistStatPanelTitle.setTitle("I18N:UIGroupBatchJobStatHist_Title=Historical Statistics");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHistStatPanelTitle;
}

private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getInterruptedRuns() {
	if (ivjInterruptedRuns == null) {
		try {
			ivjInterruptedRuns = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjInterruptedRuns.setName("InterruptedRuns");
				ivjInterruptedRuns.setDisplayOnly( true );
			ivjInterruptedRuns.setLabelText("I18N:UIGroupBatchJobStatHistIntRuns=Interrupted Runs");
			ivjInterruptedRuns.setEditable(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjInterruptedRuns;
}

private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getPredStopTimeEst() {
	if (ivjPredStopTimeEst == null) {
		try {
			ivjPredStopTimeEst = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjPredStopTimeEst.setName("PredStopTimeEst");
				ivjPredStopTimeEst.setDisplayOnly( true );
			ivjPredStopTimeEst.setLabelText("I18N:UIGroupBatchJobStatCurPredStopTime=Predicted Stop Time (est.)");
			ivjPredStopTimeEst.setEditable(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPredStopTimeEst;
}

private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getRemainingMinutes() {
	if (ivjRemainingMinutes == null) {
		try {
			ivjRemainingMinutes = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjRemainingMinutes.setName("RemainingMinutes");
				ivjRemainingMinutes.setDisplayOnly( true );
			ivjRemainingMinutes.setLabelText("I18N:UIGroupBatchJobStatCurRemainingMin=Remaining Minutes (est)");
			ivjRemainingMinutes.setEditable(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRemainingMinutes;
}

private com.syrerio.tbsm.ui.util.UILabel getRunningEqual() {
	if (ivjRunningEqual == null) {
		try {
			ivjRunningEqual = new com.syrerio.tbsm.ui.util.UILabel();
			ivjRunningEqual.setName("RunningEqual");
			ivjRunningEqual.setAlignmentX(java.awt.Component.CENTER_ALIGNMENT);
				ivjRunningEqual.setText("I18N:UIGroupBatchJobStatCurRunMinEqual==");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRunningEqual;
}

private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getRunningMinutes() {
	if (ivjRunningMinutes == null) {
		try {
			ivjRunningMinutes = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjRunningMinutes.setName("RunningMinutes");
				ivjRunningMinutes.setDisplayOnly( true );
			ivjRunningMinutes.setLabelText("I18N:UIGroupBatchJobStatCurRunningMin=Running Minutes (actual)");
			ivjRunningMinutes.setEditable(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRunningMinutes;
}

private com.syrerio.tbsm.ui.util.UILabel getRunningPlus() {
	if (ivjRunningPlus == null) {
		try {
			ivjRunningPlus = new com.syrerio.tbsm.ui.util.UILabel();
			ivjRunningPlus.setName("RunningPlus");
			ivjRunningPlus.setAlignmentX(java.awt.Component.CENTER_ALIGNMENT);
				ivjRunningPlus.setText("I18N:UIGroupBatchJobStatCurRunMinPlus=+");
				ivjRunningPlus.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRunningPlus;
}

private com.syrerio.tbsm.ui.util.UILabel getRunsEqual() {
	if (ivjRunsEqual == null) {
		try {
			ivjRunsEqual = new com.syrerio.tbsm.ui.util.UILabel();
			ivjRunsEqual.setName("RunsEqual");
			ivjRunsEqual.setAlignmentX(java.awt.Component.CENTER_ALIGNMENT);
				ivjRunsEqual.setText("I18N:UIGroupBatchJobStatHistRunsEqual==");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRunsEqual;
}

private com.syrerio.tbsm.ui.util.UILabel getRunsPlus() {
	if (ivjRunsPlus == null) {
		try {
			ivjRunsPlus = new com.syrerio.tbsm.ui.util.UILabel();
			ivjRunsPlus.setName("RunsPlus");
			ivjRunsPlus.setAlignmentX(java.awt.Component.CENTER_ALIGNMENT);
				ivjRunsPlus.setText("I18N:UIGroupBatchJobStatHistRunsPlus=+");
				ivjRunsPlus.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRunsPlus;
}

private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getSchedStartTime() {
	if (ivjSchedStartTime == null) {
		try {
			ivjSchedStartTime = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjSchedStartTime.setName("SchedStartTime");
				ivjSchedStartTime.setDisplayOnly( true );
			ivjSchedStartTime.setLabelText("I18N:UIGroupBatchJobStatCurSchStartTime=Scheduled Start Time");
			ivjSchedStartTime.setEditable(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSchedStartTime;
}

private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getSchedStopTimeEst() {
	if (ivjSchedStopTimeEst == null) {
		try {
			ivjSchedStopTimeEst = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjSchedStopTimeEst.setName("SchedStopTimeEst");
				ivjSchedStopTimeEst.setDisplayOnly( true );
			ivjSchedStopTimeEst.setLabelText("I18N:UIGroupBatchJobStatCurSchdStopTime=Scheduled Stop Time (est.)");
			ivjSchedStopTimeEst.setEditable(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSchedStopTimeEst;
}

private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getStartTimeActual() {
	if (ivjStartTimeActual == null) {
		try {
			ivjStartTimeActual = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjStartTimeActual.setName("StartTimeActual");
				ivjStartTimeActual.setDisplayOnly( true );
			ivjStartTimeActual.setLabelText("I18N:UIGroupBatchJobStatCurStartTimeAct=Start Time (actual)");
			ivjStartTimeActual.setEditable(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStartTimeActual;
}

private com.syrerio.tbsm.ui.util.UILabeledTimeChooser getStartTimeEst() {
	if (ivjStartTimeEst == null) {
		try {
			ivjStartTimeEst = new com.syrerio.tbsm.ui.util.UILabeledTimeChooser();
			ivjStartTimeEst.setName("StartTimeEst");
				ivjStartTimeEst.setLabelText("I18N:UIGroupBatchJobStatCurStartTimeEst=Start Time (est.)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStartTimeEst;
}

private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getStopTimeActual() {
	if (ivjStopTimeActual == null) {
		try {
			ivjStopTimeActual = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjStopTimeActual.setName("StopTimeActual");
				ivjStopTimeActual.setDisplayOnly( true );
			ivjStopTimeActual.setLabelText("I18N:UIGroupBatchJobStatCurStopTimeAct=Stop Time (actual)");
			ivjStopTimeActual.setEditable(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStopTimeActual;
}

private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getTotalRuns() {
	if (ivjTotalRuns == null) {
		try {
			ivjTotalRuns = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjTotalRuns.setName("TotalRuns");
				ivjTotalRuns.setDisplayOnly( true );
			ivjTotalRuns.setLabelText("I18N:UIGroupBatchJobStatHistTotRuns=Total Runs");
			ivjTotalRuns.setEditable(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTotalRuns;
}

private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getUninterruptedRuns() {
	if (ivjUninterruptedRuns == null) {
		try {
			ivjUninterruptedRuns = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjUninterruptedRuns.setName("UninterruptedRuns");
				ivjUninterruptedRuns.setDisplayOnly( true );
			ivjUninterruptedRuns.setLabelText("I18N:UIGroupBatchJobStatHistUniRuns=Uninterrupted Runs");
			ivjUninterruptedRuns.setEditable(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUninterruptedRuns;
}
/**
 * Exceptions raised while building the components are ignored.
 * @param exception java.lang.Throwable 
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Builds the panel layout.
 */
private void initialize() {
	try {
		setName("UIGroupBatchJobStat");
		// The grid has six columns. Column 0 is the left spacer, columns 1, 3 and 5 hold fields,
		// and columns 2 and 4 hold the sign labels. This makes rows 4, 5 and 9 read as sums:
		// predicted − scheduled = deviation, running + remaining = duration, and uninterrupted +
		// interrupted = total.
		setLayout(new java.awt.GridBagLayout());
		// main sizes its frame from this size, so changing it changes the initial window size
		// there.
		setSize(582, 565);
		java.awt.GridBagConstraints constraintsCurrentStatisticsTitle = new java.awt.GridBagConstraints();
		constraintsCurrentStatisticsTitle.gridx = 0; constraintsCurrentStatisticsTitle.gridy = 0;
		// The section titles span all six columns and divide the grid into sections: current
		// statistics in rows 1 to 5, daily overrides in row 7, and historical statistics in row 9.
		constraintsCurrentStatisticsTitle.gridwidth = 6;
		constraintsCurrentStatisticsTitle.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsCurrentStatisticsTitle.weightx = 1.0;
		constraintsCurrentStatisticsTitle.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getCurrentStatisticsTitle(), constraintsCurrentStatisticsTitle);

		java.awt.GridBagConstraints constraintsCurrentState = new java.awt.GridBagConstraints();
		constraintsCurrentState.gridx = 1; constraintsCurrentState.gridy = 1;
		constraintsCurrentState.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsCurrentState.weightx = 1.0;
		constraintsCurrentState.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getCurrentState(), constraintsCurrentState);

		java.awt.GridBagConstraints constraintsEstimatedCompleteComp = new java.awt.GridBagConstraints();
		constraintsEstimatedCompleteComp.gridx = 5; constraintsEstimatedCompleteComp.gridy = 1;
		constraintsEstimatedCompleteComp.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsEstimatedCompleteComp.weightx = 1.0;
		constraintsEstimatedCompleteComp.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getEstimatedCompleteComp(), constraintsEstimatedCompleteComp);

		java.awt.GridBagConstraints constraintsLeftEdgeSpacer = new java.awt.GridBagConstraints();
		// The left spacer has no weight, so it keeps column 0 at its own width while the field
		// columns share the extra space.
		constraintsLeftEdgeSpacer.gridx = 0; constraintsLeftEdgeSpacer.gridy = 1;
		constraintsLeftEdgeSpacer.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getLeftEdgeSpacer(), constraintsLeftEdgeSpacer);

		java.awt.GridBagConstraints constraintsStartTimeEst = new java.awt.GridBagConstraints();
		constraintsStartTimeEst.gridx = 1; constraintsStartTimeEst.gridy = 2;
		constraintsStartTimeEst.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsStartTimeEst.weightx = 1.0;
		constraintsStartTimeEst.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getStartTimeEst(), constraintsStartTimeEst);

		java.awt.GridBagConstraints constraintsSchedStartTime = new java.awt.GridBagConstraints();
		constraintsSchedStartTime.gridx = 3; constraintsSchedStartTime.gridy = 2;
		constraintsSchedStartTime.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsSchedStartTime.weightx = 1.0;
		constraintsSchedStartTime.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getSchedStartTime(), constraintsSchedStartTime);

		java.awt.GridBagConstraints constraintsStartTimeActual = new java.awt.GridBagConstraints();
		constraintsStartTimeActual.gridx = 1; constraintsStartTimeActual.gridy = 3;
		constraintsStartTimeActual.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsStartTimeActual.weightx = 1.0;
		constraintsStartTimeActual.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getStartTimeActual(), constraintsStartTimeActual);

		java.awt.GridBagConstraints constraintsStopTimeActual = new java.awt.GridBagConstraints();
		constraintsStopTimeActual.gridx = 3; constraintsStopTimeActual.gridy = 3;
		constraintsStopTimeActual.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsStopTimeActual.weightx = 1.0;
		constraintsStopTimeActual.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getStopTimeActual(), constraintsStopTimeActual);

		java.awt.GridBagConstraints constraintsSchedStopTimeEst = new java.awt.GridBagConstraints();
		constraintsSchedStopTimeEst.gridx = 3; constraintsSchedStopTimeEst.gridy = 4;
		constraintsSchedStopTimeEst.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsSchedStopTimeEst.weightx = 1.0;
		constraintsSchedStopTimeEst.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getSchedStopTimeEst(), constraintsSchedStopTimeEst);

		java.awt.GridBagConstraints constraintsDeviation = new java.awt.GridBagConstraints();
		constraintsDeviation.gridx = 5; constraintsDeviation.gridy = 4;
		constraintsDeviation.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsDeviation.weightx = 1.0;
		constraintsDeviation.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getDeviation(), constraintsDeviation);

		java.awt.GridBagConstraints constraintsDurationMinEst = new java.awt.GridBagConstraints();
		constraintsDurationMinEst.gridx = 5; constraintsDurationMinEst.gridy = 5;
		constraintsDurationMinEst.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsDurationMinEst.weightx = 1.0;
		constraintsDurationMinEst.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getDurationMinEst(), constraintsDurationMinEst);

		java.awt.GridBagConstraints constraintsRunningMinutes = new java.awt.GridBagConstraints();
		constraintsRunningMinutes.gridx = 1; constraintsRunningMinutes.gridy = 5;
		constraintsRunningMinutes.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsRunningMinutes.weightx = 1.0;
		constraintsRunningMinutes.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getRunningMinutes(), constraintsRunningMinutes);

		java.awt.GridBagConstraints constraintsRemainingMinutes = new java.awt.GridBagConstraints();
		constraintsRemainingMinutes.gridx = 3; constraintsRemainingMinutes.gridy = 5;
		constraintsRemainingMinutes.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsRemainingMinutes.weightx = 1.0;
		constraintsRemainingMinutes.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getRemainingMinutes(), constraintsRemainingMinutes);

		java.awt.GridBagConstraints constraintsRunningPlus = new java.awt.GridBagConstraints();
		constraintsRunningPlus.gridx = 2; constraintsRunningPlus.gridy = 5;
		// The sign labels have an 18-pixel top inset and no side insets, which moves each sign
		// down next to its field's text box instead of its label.
		constraintsRunningPlus.insets = new java.awt.Insets(18, 0, 4, 0);
		add(getRunningPlus(), constraintsRunningPlus);

		java.awt.GridBagConstraints constraintsRunningEqual = new java.awt.GridBagConstraints();
		constraintsRunningEqual.gridx = 4; constraintsRunningEqual.gridy = 5;
		constraintsRunningEqual.insets = new java.awt.Insets(18, 0, 4, 0);
		add(getRunningEqual(), constraintsRunningEqual);

		java.awt.GridBagConstraints constraintsDailyOverrideValuesTitle = new java.awt.GridBagConstraints();
		constraintsDailyOverrideValuesTitle.gridx = 0; constraintsDailyOverrideValuesTitle.gridy = 6;
		constraintsDailyOverrideValuesTitle.gridwidth = 6;
		constraintsDailyOverrideValuesTitle.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsDailyOverrideValuesTitle.weightx = 1.0;
		constraintsDailyOverrideValuesTitle.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getDailyOverrideValuesTitle(), constraintsDailyOverrideValuesTitle);

		java.awt.GridBagConstraints constraintsDailyStartTimeEst = new java.awt.GridBagConstraints();
		constraintsDailyStartTimeEst.gridx = 1; constraintsDailyStartTimeEst.gridy = 7;
		constraintsDailyStartTimeEst.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsDailyStartTimeEst.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getDailyStartTimeEst(), constraintsDailyStartTimeEst);

		java.awt.GridBagConstraints constraintsDailyDurationEst = new java.awt.GridBagConstraints();
		constraintsDailyDurationEst.gridx = 3; constraintsDailyDurationEst.gridy = 7;
		constraintsDailyDurationEst.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsDailyDurationEst.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getDailyDurationEst(), constraintsDailyDurationEst);

		java.awt.GridBagConstraints constraintsHistStatPanelTitle = new java.awt.GridBagConstraints();
		constraintsHistStatPanelTitle.gridx = 0; constraintsHistStatPanelTitle.gridy = 8;
		constraintsHistStatPanelTitle.gridwidth = 6;
		constraintsHistStatPanelTitle.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsHistStatPanelTitle.weightx = 1.0;
		constraintsHistStatPanelTitle.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getHistStatPanelTitle(), constraintsHistStatPanelTitle);

		java.awt.GridBagConstraints constraintsUninterruptedRuns = new java.awt.GridBagConstraints();
		constraintsUninterruptedRuns.gridx = 1; constraintsUninterruptedRuns.gridy = 9;
		constraintsUninterruptedRuns.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsUninterruptedRuns.weightx = 1.0;
		constraintsUninterruptedRuns.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getUninterruptedRuns(), constraintsUninterruptedRuns);

		java.awt.GridBagConstraints constraintsInterruptedRuns = new java.awt.GridBagConstraints();
		constraintsInterruptedRuns.gridx = 3; constraintsInterruptedRuns.gridy = 9;
		constraintsInterruptedRuns.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsInterruptedRuns.weightx = 1.0;
		constraintsInterruptedRuns.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getInterruptedRuns(), constraintsInterruptedRuns);

		java.awt.GridBagConstraints constraintsTotalRuns = new java.awt.GridBagConstraints();
		constraintsTotalRuns.gridx = 5; constraintsTotalRuns.gridy = 9;
		constraintsTotalRuns.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsTotalRuns.weightx = 1.0;
		constraintsTotalRuns.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getTotalRuns(), constraintsTotalRuns);

		java.awt.GridBagConstraints constraintsRunsPlus = new java.awt.GridBagConstraints();
		constraintsRunsPlus.gridx = 2; constraintsRunsPlus.gridy = 9;
		constraintsRunsPlus.insets = new java.awt.Insets(18, 0, 4, 0);
		add(getRunsPlus(), constraintsRunsPlus);

		java.awt.GridBagConstraints constraintsRunsEqual = new java.awt.GridBagConstraints();
		constraintsRunsEqual.gridx = 4; constraintsRunsEqual.gridy = 9;
		constraintsRunsEqual.insets = new java.awt.Insets(18, 0, 4, 0);
		add(getRunsEqual(), constraintsRunsEqual);

		java.awt.GridBagConstraints constraintsVerticalSpacer = new java.awt.GridBagConstraints();
		constraintsVerticalSpacer.gridx = 1; constraintsVerticalSpacer.gridy = 10;
		constraintsVerticalSpacer.gridwidth = 5;
		constraintsVerticalSpacer.fill = java.awt.GridBagConstraints.HORIZONTAL;
		// This is the only component with vertical weight, so it absorbs extra height and keeps
		// the rows packed at the top.
		constraintsVerticalSpacer.weighty = 1.0;
		constraintsVerticalSpacer.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getVerticalSpacer(), constraintsVerticalSpacer);

		java.awt.GridBagConstraints constraintsPredStopTimeEst = new java.awt.GridBagConstraints();
		constraintsPredStopTimeEst.gridx = 1; constraintsPredStopTimeEst.gridy = 4;
		// Unlike the other fields, this one fills BOTH directions, so it also stretches to the row
		// height.
		constraintsPredStopTimeEst.fill = java.awt.GridBagConstraints.BOTH;
		constraintsPredStopTimeEst.weightx = 1.0;
		constraintsPredStopTimeEst.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getPredStopTimeEst(), constraintsPredStopTimeEst);

		java.awt.GridBagConstraints constraintsPredMinus = new java.awt.GridBagConstraints();
		constraintsPredMinus.gridx = 2; constraintsPredMinus.gridy = 4;
		constraintsPredMinus.insets = new java.awt.Insets(18, 0, 4, 0);
		add(getPredMinus(), constraintsPredMinus);

		java.awt.GridBagConstraints constraintsDevEqual = new java.awt.GridBagConstraints();
		constraintsDevEqual.gridx = 4; constraintsDevEqual.gridy = 4;
		constraintsDevEqual.insets = new java.awt.Insets(18, 0, 4, 0);
		add(getDevEqual(), constraintsDevEqual);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
			UIGroupBatchJobStat aUIGroupBatchJobStat;
			aUIGroupBatchJobStat = new UIGroupBatchJobStat();
			frame.setContentPane(aUIGroupBatchJobStat);
			// The panel's own size is used before the frame has insets.
			frame.setSize(aUIGroupBatchJobStat.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0); };
			});
			frame.show();
			// Insets are only known once the frame is shown. Growing the frame by them leaves the
			// full panel size for the content.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

void newMethod() {
}

private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getLeftEdgeSpacer() {
	if (ivjLeftEdgeSpacer == null) {
		try {
			ivjLeftEdgeSpacer = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			ivjLeftEdgeSpacer.setName("LeftEdgeSpacer");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLeftEdgeSpacer;
}

private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getVerticalSpacer() {
	if (ivjVerticalSpacer == null) {
		try {
			ivjVerticalSpacer = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			ivjVerticalSpacer.setName("VerticalSpacer");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjVerticalSpacer;
}
/**
 * This method initializes the contents of the bean from the provided TMResource
 * object.
 * @param resource   the object associated with the properties to display
 */
protected void initData(TMResource resource) {
	// determine if the resource is a batch job or regular job by checking the
	// resource's class ID
	TMAttributes attributes = resource.getAttributes();
	// The batch flag must be set before anything below runs, because it picks which attributes are
	// read and which fields stay visible. The resource and its class ID must be non-null. The flag
	// is only ever set to true, never cleared, so a panel that has once been given a BATC resource
	// keeps treating later resources as batch jobs.
	if (resource.getCid().equals("BATC")) {
		// The attributes are refreshed only after the spin button limits and text alignment are
		// set, and before any value is read, so every field shows the refreshed values.
		setBatchJob(true);
	}

	// initialize all the spin buttons
	initSpinButtons();

	// initialize all right-aligned text fields
	initTextFields();

	// refresh the attributes table to ensure latest values
	attributes.refresh();

	// set the value for current state of the resource
	setCurrentStateValue(attributes);

	// display the estimated start time against the UILabeledTimeChooser
	// "Start Time (est.)"
	setStartTimeEst(attributes);

	// display the value for the attribute "_StartTime" against the
	// UILabeledRestrictedTextField "Start Time (actual)"
	setStartTimeActual(attributes);

	// set the value for stop time
	setStopTimeActual(attributes);

	// set the values for predicted and scheduled stop time, and compute
	// their deviation
	setSchedPredStopTimeEstAndDev(attributes);

	// if the target resource is a batch job, get the values of the batch job
	// only fields. if it's not, hide the controls that are specific to batch
	// jobs
	if (isBatchJob()) {
		// display the value for the attribute "_SchedStartTime" against the
		// UILabeledRestrictedTextField "Scheduled Start Time"
		setSchedStartTime(attributes);

		// display the value for the attribute "_DailyOverrideStartTime"
		// against the UILabeledTimeChooser "Start Time (est.)" in the
		// "Daily Override Values" box
		setDailyStartTimeEst(attributes);

		// display the value for the attribute "_DailyOverrideDuration"
		// against the UILabeledSpinButton "Duration Minutes (est.)" in the
		// "Daily Override Values" box
		setDailyDurationEst(attributes);
	} else {
		// Only the batch-only fields are hidden. The spin button limits and text alignment above
		// still apply to them.
		setBatchJobOnlyFieldsNotVisible();
	}

	// set the values of the running minutes and the remaining minutes based
	// on duration minutes (est.)
	setRunningRemainingDurMinAndComplete(attributes);

	// display historical statistics for run counts based on the
	// _GoodRuns and _TotalRuns attributes
	setRuns(attributes);
}
/**
 * A flag to tell whether or not any data entry fields have been changed
 * @return boolean   returns true if any fields have changed
 */
protected boolean isDataChanged() {
	// The two daily checks always return false for non-batch resources, so their hidden fields
	// never count as changes.
	return (isStartTimeEstChanged()
			|| isDurationMinEstChanged()
			|| isDailyStartTimeEstChanged()
			|| isDailyDurationEstChanged());
}
/**
 * Saves the panel data to the resource object provided
 * @param resource the object to save data to
 */
protected boolean saveData(TMResource resource) {
	// Only fields that differ from the values recorded by initData are written, so initData must
	// have run first.
	TMAttributes attributes = resource.getAttributes();
	boolean isSaved = true;
	// save the changed activity start
	if (isStartTimeEstChanged()) {
		isSaved = saveStartTimeEst(attributes) && isSaved;
	}
	// save the changed duration minutes (est)
	if (isDurationMinEstChanged()) {
		isSaved = saveDurationMinEst(attributes) && isSaved;
	}
	// save the changed daily start time (est)
	if (isDailyStartTimeEstChanged()) {
		isSaved = saveDailyStartTimeEst(attributes) && isSaved;
	}
	// save the changed daily duration minutes (est)
	if (isDailyDurationEstChanged()) {
		isSaved = saveDailyDurationEst(attributes) && isSaved;
	}
	// Returns false when any save helper reports failure.
	return isSaved;
}

private com.syrerio.tbsm.ui.util.UILabel getDevEqual() {
	if (ivjDevEqual == null) {
		try {
			ivjDevEqual = new com.syrerio.tbsm.ui.util.UILabel();
			ivjDevEqual.setName("DevEqual");
			ivjDevEqual.setAlignmentX(java.awt.Component.CENTER_ALIGNMENT);
				ivjDevEqual.setText("I18N:UIGroupBatchJobStatCurDevEqual==");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDevEqual;
}

private com.syrerio.tbsm.ui.util.UILabel getPredMinus() {
	if (ivjPredMinus == null) {
		try {
			ivjPredMinus = new com.syrerio.tbsm.ui.util.UILabel();
			ivjPredMinus.setName("PredMinus");
			ivjPredMinus.setPreferredSize(new java.awt.Dimension(4, 14));
			ivjPredMinus.setAlignmentX(java.awt.Component.CENTER_ALIGNMENT);
				ivjPredMinus.setText("I18N:UIGroupBatchJobStatCurPredStopMinus=-");
				ivjPredMinus.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPredMinus;
}
/**
 * @return java.util.GregorianCalendar
 */
private GregorianCalendar getGregorianCalendar() {
	// A single calendar is shared by setStartTimeEst and saveStartTimeEst, and saveStartTimeEst
	// changes its time.
	if (gCal == null) {
		gCal = new GregorianCalendar();
	}
	return gCal;
}
/**
 * @return int
 */
private int getInitialDailyDurationEst() {
	return initialDailyDurationEst;
}
/**
 * @return int
 */
private int getInitialDailyStartTimeEst() {
	return initialDailyStartTimeEst;
}
/**
 * @return int
 */
private int getInitialDurationMinEst() {
	return initialDurationMinEst;
}
/**
 * @return java.sql.Timestamp
 */
private java.sql.Timestamp getInitialStartTimeEst() {
	return initialStartTimeEst;
}
/**
 * This method is called by initData to set the max values of the duration
 * spin buttons and the format of the time choosers.
 */
private void initSpinButtons() {
	// set the max value (24 hrs) on the duration spin buttons
	int maxMinutes = 1440;
	// 1440 is 24 * 60, so an estimate can be at most one full day.
	getDurationMinEst().getSpinButton().setMax(maxMinutes);
	getDailyDurationEst().getSpinButton().setMax(maxMinutes);
	// don't use seconds in the time of day selectors
	getStartTimeEst().setIncludeSeconds(false);
	getDailyStartTimeEst().setIncludeSeconds(false);
}
/**
 * This method is called by initData to right-align the numeric text fields.
 */
private void initTextFields() {
	// right align the six text boxes
	getDeviation().getTextField().setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	// These are the six computed numeric fields, aligned so their digits line up under each other.
	getRunningMinutes().getTextField().setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	getRemainingMinutes().getTextField().setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	getUninterruptedRuns().getTextField().setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	getInterruptedRuns().getTextField().setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
	getTotalRuns().getTextField().setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
}
/**
 * A flag to tell whether or not the Daily Duration Estimate field has changed
 * @return boolean   returns true if the Daily Duration Estimate field has changed
 */
protected boolean isDailyDurationEstChanged() {
	// Non-batch resources never report a change, because their daily fields are hidden and
	// initialDailyDurationEst is never loaded.
	boolean isChanged = false;
	if (isBatchJob()) {
		isChanged =
			(getDailyDurationEst().getSpinButton().intValue() !=
			getInitialDailyDurationEst()) ? true : false;
	}
	return isChanged;
}
/**
 * A flag to tell whether or not the Daily Start Time Estimate field has changed
 * @return boolean   returns true if the Daily Start Time Estimate field has changed
 */
protected boolean isDailyStartTimeEstChanged() {
	// The time is compared as the integer HHmm form stored by setDailyStartTimeEst. For example,
	// 09:30 becomes "09" + "30" = "0930", which parses to 930.
	boolean isChanged = false;
	if (isBatchJob()) {
		String[] startTime = null;
		int intStartTime = 0;

		// get current value as hours and minutes
		startTime = getDailyStartTimeEst().getTimeHHmmss();
		// getTimeHHmmss must return at least the hour and minute parts, both numeric, or this line
		// or parseInt throws.
		StringBuffer sb = new StringBuffer(startTime[0]);
		sb.append(startTime[1]);
		intStartTime = Integer.parseInt(sb.toString());
		isChanged = (intStartTime != getInitialDailyStartTimeEst()) ? true : false;
	}
	return isChanged;
}
/**
 * A flag to tell whether or not the Duration Minutes Estimate field has changed
 * @return boolean   returns true if the Duration Minutes Estimate field has changed
 */
protected boolean isDurationMinEstChanged() {
	// return whether or not the duration minutes estimate spin button control
	// value has changed
	return (getDurationMinEst().getSpinButton().intValue() !=
		getInitialDurationMinEst()) ? true : false;
}
/**
 * A flag to tell whether or not the Start Time Estimate field has changed
 * @return boolean   returns true if the Start Time Estimate field has changed
 */
protected boolean isStartTimeEstChanged() {
	// store the initial start time estimate as a formatted string
	String initialStartTimeEst = null;
	// get the control's current time string
	String currentTime = null;
	// change flag variable
	boolean isChanged = false;
	// check for first one being null
	if (getInitialStartTimeEst() != null) {
		// store the initial start time estimate
		initialStartTimeEst =
			new SimpleDateFormat("HH:mm").format(getInitialStartTimeEst());
		// now get the control's current time string stripping the seconds
		currentTime = getStartTimeEst().getTime().substring(0, 5);

		// set the change flag based on whether or not the initial time matches
		// the current control time
		isChanged = initialStartTimeEst.equals(currentTime) ? false : true;
	}
	// Only hours and minutes are compared, so a seconds-only difference is not a change. A null
	// initial value always means no change, although setStartTimeEst never leaves it null.
	// getTime() must start with an "HH:mm" string, or the substring comparison fails.
	return isChanged;
}
/**
 * @return boolean   false if the value could not be saved
 * @param attributes TMAttributes
 */
private boolean saveDailyDurationEst(TMAttributes attributes) {
	// Returns false only when the attribute store throws TMException.
	boolean isSaved = true;
	// get the current value of the daily override duration from the spin
	// button control
	Integer durationMinEst = new Integer(getDailyDurationEst().getSpinButton().intValue());

	// save it to the TMResource
	try {
		attributes.setValuePersistent(
			"_DailyOverrideDuration",
			durationMinEst);
	}
	catch (TMException e) {
		isSaved = false;
	}
	return isSaved;
}
/**
 * @return boolean   false if the value could not be saved
 * @param attributes TMAttributes
 */
private boolean saveDailyStartTimeEst(TMAttributes attributes) {
	Integer startTimeEst = null;
	String[] strStartTime = null;
	boolean isSaved = true;

	// get the current value of the daily override start time from the time
	// chooser control
	strStartTime = getDailyStartTimeEst().getTimeHHmmss();
	StringBuffer sb = new StringBuffer(strStartTime[0]);
	sb.append(strStartTime[1]);
	// Uses the same HHmm integer form that isDailyStartTimeEstChanged compares against. For
	// example, "07" + "05" gives 705.
	startTimeEst = new Integer(sb.toString());

	// save it to the TMResource
	try {
		attributes.setValuePersistent(
			"_DailyOverrideStartTime",
			startTimeEst);
	}
	catch (TMException e) {
		isSaved = false;
	}
	return isSaved;
}
/**
 * @return boolean   false if the value could not be saved
 * @param attributes TMAttributes
 */
private boolean saveDurationMinEst(TMAttributes attributes) {
	// For batch jobs, the value is written to _ImmedOverrideDuration, which the database gives
	// back as _CurrEstDuration, the current estimate.
	boolean isSaved = true;
	// get the current value of the duration minutes estimate from the spin
	// button control
	Integer durationMinEst = new Integer(getDurationMinEst().getSpinButton().intValue());

	// for batch jobs this attribute is _ImmedOverrideDuration, otherwise
	// _EstDuration
	String durationMinEstAttributeName = "_EstDuration";
	if (isBatchJob()) {
		durationMinEstAttributeName =
			"_ImmedOverrideDuration";
	}
	// save it to the TMResource
	try {
		attributes.setValuePersistent(
			durationMinEstAttributeName,
			durationMinEst);
	}
	catch (Exception e) {
	 	// Any Exception is caught here, not just TMException as in the other save helpers.
	 	isSaved = false;
	 }
	 return isSaved;
}
/**
 * @return boolean   false if the value could not be saved
 * @param attributes TMAttributes
 */
private boolean saveStartTimeEst(TMAttributes attributes) {
	// Requires initData to have run, because the stored initial start time supplies the date being
	// kept. For batch jobs, the value is written to _ImmedOverrideStartTime, which the database
	// gives back as _CurrEstStart.
	String initialStartTimeEstStr = null;
	boolean isSaved = true;
	long time = 0;
	Timestamp val = null;
	String startTime = null;

	// for batch jobs this attribute is _ImmedOverrideStartTime, otherwise
	// _EstStartTime
	String startTimeEstAttributeName = "_EstStartTime";
	if (isBatchJob()) {
		startTimeEstAttributeName =
			"_ImmedOverrideStartTime";
	}

	// get the initial version of the date
	java.sql.Timestamp baseDateTimestamp = getInitialStartTimeEst();
	// This is the shared lazily created calendar, and it is modified here. Only hour and minute
	// are replaced, so the date, seconds and milliseconds come from the initial value. For
	// example, an initial 14:05:30 with the control at 09:15 gives 09:15:30 on the same day.
	GregorianCalendar gCal = getGregorianCalendar();
	// get the base date for the activity
	gCal.setTime(baseDateTimestamp);
	// get the start time from the control
	String startTimeComponents[] = getStartTimeEst().getTimeHHmmss();
	// set the base date's hour to match the start time from the control
	gCal.set(java.util.Calendar.HOUR_OF_DAY, Integer.parseInt(startTimeComponents[0]));
	// and the minutes
	gCal.set(java.util.Calendar.MINUTE, Integer.parseInt(startTimeComponents[1]));
	// move the modified date into the time value
	time = gCal.getTime().getTime();
	// now make a timestamp from the value
	Timestamp ts = new Timestamp(time);
	// save it to the TMResource as a string
	try {
		// The value is stored as a string in the Timestamp.toString() form (yyyy-mm-dd
		// hh:mm:ss.fffffffff), not as a Timestamp object.
		attributes.setValuePersistent( startTimeEstAttributeName, ts.toString() );
	}
	catch (TMException e) {
		isSaved = false;
	}
	return isSaved;
}
/**
 * @param attributes TMAttributes
 */
private void setCurrentStateValue(TMAttributes attributes) {
	// if the current state returns no value, display "N/A"
	if (!attributes.getCurrentStateLabel().equals("")) {
		// getCurrentStateLabel must not return null, because the equals call would throw.
		getCurrentState().setText(attributes.getCurrentStateLabel());
	} else {
		// An empty label shows the literal "N/A", which is not taken from the text bundle.
		getCurrentState().setText("N/A");
	}
}
/**
 * @param attributes TMAttributes
 */
private void setDailyDurationEst(TMAttributes attributes) {
	// instantiate a local variable to hold the value of the projected
	// duration
	Integer durationMinEst = null;

	// access the _DailyOverrideDuration attribute's value from
	// the attributes table
	durationMinEst =
		(Integer)attributes.getValue(
			"_DailyOverrideDuration");

	// if the attribute's value is not null, display it in the spin button
	// control.  If it is null, do nothing
	if (durationMinEst != null) {
		// set the value in the spin button to the value returned in the
		// cell for the projected duration
		getDailyDurationEst().getSpinButton().setValue(durationMinEst.intValue());
		// store this value as the initial value for tracking changes later
		initialDailyDurationEst = durationMinEst;
	}
}
/**
 * @param attributes TMAttributes
 */
private void setDailyStartTimeEst(TMAttributes attributes) {
	// instantiate a local variable to hold the value of the projected
	// activity start time
	Integer startTimeEst = null;
	// The attribute holds a time of day as an integer in HHmm form without leading zeros. For
	// example, 930 means 09:30 and 5 means 00:05.
	SimpleDateFormat sdf = null;
	Date returnDate = null;
	StringBuffer sbTime = null;

	// access the _DailyOverrideStartTime attribute's value from
	// the attributes table
	startTimeEst =
		(Integer)attributes.getValue(
			"_DailyOverrideStartTime");

	// if the attribute's value is not null, display it in the time chooser
	// control.  If it is null, do nothing
	if (startTimeEst != null) {
		sdf = new SimpleDateFormat("HHmm");
		sbTime = new StringBuffer();
		String startTimeEstStr = startTimeEst.toString();
		// pad the time with leading zeros to the HHmm format
		switch (startTimeEstStr.length()) {
			// Each case supplies the leading zeros needed to make four digits. For example, 930
			// has three digits, gets one "0", and becomes "0930".
			case 4:
				// nothing to do
				break;
			case 3:
				sbTime.append("0");
				break;
			case 2:
				sbTime.append("00");
				break;
			case 1:
				sbTime.append("000");
				break;
			// anything longer than 4 digits becomes 0000
			default:
				// The four zeros alone make the length 4, so the check below skips appending the
				// value, and a value longer than four digits becomes midnight.
				sbTime.append("0000");
				break;
		}
		// In every other case the buffer holds at most three zeros, so the original digits are
		// appended.
		if (sbTime.length() != 4) {
			sbTime.append(startTimeEstStr);
		}

		// now make a date out of the time
		try {
			// "HHmm" parses with the default lenient SimpleDateFormat, so a minute part such as
			// "75" rolls over into the next hour instead of failing.
			returnDate = sdf.parse(sbTime.toString());
		}
		catch (ParseException pe) {
			// On a parse failure, returnDate stays null, so neither the control nor the initial
			// value is changed.
			TMExceptionHandler.getDefaultHandler().handleException(pe, null);
		}
		// The initial value is recorded only when the control was actually set, which keeps the
		// change check consistent with what is shown.
		if (returnDate != null) {
			getDailyStartTimeEst().setTime(returnDate);
			// store this value as the initial value for tracking changes later
			initialDailyStartTimeEst = startTimeEst;
		}
	}
}
/**
 * @param attributes TMAttributes
 */
private void setRunningRemainingDurMinAndComplete(TMAttributes attributes) {
	Integer currentDuration = null;
	Integer durationEst = null;
	float percentComplete = 0;

	int remaining = 0;
	float running = 0;
	// Batch jobs take their duration estimate from the current estimate, which the database
	// gives from the immediate override that saveDurationMinEst writes.
	String durationMinEstID = "_EstDuration";
	if (isBatchJob()) {
		durationMinEstID = "_CurrEstDuration";
	}
	// get the values from each cell in the attributes table
	currentDuration = (Integer) attributes.getValue("_Duration");
	// When _Duration is missing, both running minutes and the estimate are shown as 0, even if an
	// estimate attribute exists.
	if (currentDuration != null) {
		durationEst = (Integer) attributes.getValue(durationMinEstID);

		// check for null estimated duration value
		if (durationEst == null) {
			// A missing estimate also forces the running minutes to 0. Remaining minutes then stay
			// 0 as well, and the progress bar is not updated.
			durationEst = new Integer(0);
			currentDuration = durationEst;
		}

		// the remaining minutes are only computed when the current state is
		// known and is not state "83"
		if (attributes.getString("_CurrentStateID") != null
				&& !attributes.getString("_CurrentStateID").equals("83")) {
			// Remaining minutes never go below 0. For example, estimate 60 and running 75 gives 0,
			// while estimate 60 and running 20 gives 40.
			if (durationEst.intValue() < currentDuration.intValue()) {
				remaining = 0;
			} else {
				remaining = durationEst.intValue() - currentDuration.intValue();
			}
		}

	} else {
		// make the values of these attributes default to 0 minutes if their
		// values are returned as null from the attributes table
		currentDuration = new Integer(0);
		durationEst = currentDuration;
	}

	// set the running minutes, current duration minutes (est),
	// and remaining duration minutes (est)
	getRunningMinutes().setText(currentDuration.toString());
	// This is the value the duration change check compares against, so it must match the spin
	// button's value exactly.
	getDurationMinEst().getSpinButton().setValue(durationEst.intValue());
	// store the initial duration minutes estimate
	initialDurationMinEst = durationEst;
	getRemainingMinutes().setText(new Integer(remaining).toString());

	// calculate the percentage complete based on running minutes and current
	// duration estimate, then set the estimated/complete progress bar's value
	if (durationEst.intValue() != 0) {
		// JProgressBar defaults to the range 0 to 100, so the percentage is capped at 100. For
		// example, 30 running minutes against a 120 minute estimate gives 25, and 150 against 120
		// is capped at 100.
		running = Math.min( (float)currentDuration.intValue() / durationEst.intValue() * 100, 100 );
		// With an estimate of 0 this is skipped, which avoids a division by zero and leaves the
		// bar at its previous value.
		getEstimatedCompleteProg().setValue( (int)running );
	}
}
/**
 * @param attributes TMAttributes
 */
private void setRuns(TMAttributes attributes) {
	int uninterruptedRuns = 0;
	int interruptedRuns = 0;
	int totalRuns = 0;

	Integer runs = (Integer)attributes.getValue("_GoodRuns");
	if (runs == null) {
		runs = new Integer(0);
	}
	Integer totalRunsCount = (Integer)attributes.getValue("_TotalRuns");
	if (totalRunsCount == null) {
		totalRunsCount = new Integer(0);
	}
	// Interrupted runs are total minus good runs, never negative. For example, total 10 and good 7
	// gives 3, and good runs above the total give 0.
	if (totalRunsCount.intValue() > runs.intValue()) {
		interruptedRuns = totalRunsCount.intValue() - runs.intValue();
	}
	// set the values for each of the restricted text fields by converting
	// the integer values to strings
	uninterruptedRuns = runs.intValue();
	// Good runs are shown as the uninterrupted count, so on screen the columns read uninterrupted
	// + interrupted = total.
	getUninterruptedRuns().setText(runs.toString());
	getInterruptedRuns().setText(Integer.toString(interruptedRuns));
	getTotalRuns().setText(totalRunsCount.toString());
}
/**
 * @param attributes TMAttributes
 */
private void setSchedPredStopTimeEstAndDev(TMAttributes attributes) {
	Date currentEstComplete = null;
	long devTime = 0;
	long diff = 0;
	Date initialEstComplete = null;
	String strDeviation = null;

	// access the current end time estimate and display it
	currentEstComplete = (Timestamp)attributes.getValue("_CurrEstComplete");
	// A missing timestamp in this and the other time fields shows the s440 text from the text
	// bundle.
	if (currentEstComplete != null) {
		getSchedStopTimeEst().setText(
			UIUtil.getFormattedTime(currentEstComplete));
	} else {
		getSchedStopTimeEst().setText(
			TMServices.getTextBundle().getNLSText("s440"));
	}

	// access the initial estimate value and format it for display in the
	// view's text box
	initialEstComplete = (Timestamp)attributes.getValue("_InitEstComplete");
	if (initialEstComplete != null) {
		getPredStopTimeEst().setText(UIUtil.getFormattedTime(initialEstComplete));
	} else {
		getPredStopTimeEst().setText(
			TMServices.getTextBundle().getNLSText("s440"));
	}

	// compute a deviation by subtracting the current estimated complete
	// value from the initial estimated complete value
	if ((initialEstComplete != null) && (currentEstComplete != null)) {
		// calculate the difference between the two times in milliseconds
		diff = initialEstComplete.getTime() - currentEstComplete.getTime();
		// convert it to minutes
		devTime = (diff / 60000);
		// now convert it to a string
		strDeviation = Long.toString(devTime);
		// The deviation is initial minus current, in whole minutes, with integer division
		// truncating toward zero. For example, an initial 10:30 against a current 10:00 gives
		// 1800000 ms, which is 30. A current estimate 90 seconds later than the initial gives
		// -90000 / 60000 = -1.
		getDeviation().setText(strDeviation);
	} else {
		getDeviation().setText(
			TMServices.getTextBundle().getNLSText("s440"));
	}
}
/**
 * @param attributes TMAttributes
 */
private void setSchedStartTime(TMAttributes attributes) {
	Timestamp schedStartTime = null;
	// access the scheduled start time and display it in the view's text box
	schedStartTime = (Timestamp)attributes.getValue("_SchedStartTime");
	if (schedStartTime != null) {
		getSchedStartTime().setText(UIUtil.getFormattedTime(schedStartTime));
	} else {
		getSchedStartTime().setText(
			TMServices.getTextBundle().getNLSText("s440"));
	}
}
/**
 * @param attributes TMAttributes
 */
private void setStartTimeActual(TMAttributes attributes) {
	Timestamp actualStart = null;
	// access the actual start time and display it in the view's text box
	actualStart = (Timestamp)attributes.getValue("_StartTime");
	if (actualStart != null) {
		getStartTimeActual().setText(
			UIUtil.getFormattedTime(actualStart));
	} else {
		getStartTimeActual().setText(
			TMServices.getTextBundle().getNLSText("s440"));
	}
}
/**
 * @param attributes TMAttributes
 */
private void setStartTimeEst(TMAttributes attributes) {
	// instantiate a local variable to hold the value of the projected
	// activity start time
	Timestamp startTimeEst = null;
	// for batch jobs this attribute is _CurrEstStart, otherwise
	// _EstStartTime
	String startTimeEstAttributeName = "_EstStartTime";
	// For batch jobs, the value is read from _CurrEstStart, which the database gives from the
	// _ImmedOverrideStartTime that saveStartTimeEst writes.
	if (isBatchJob()) {
		startTimeEstAttributeName =
			"_CurrEstStart";
	}

	// access the start time attribute's value from the attributes table
	startTimeEst =
		(Timestamp)attributes.getValue(startTimeEstAttributeName);

	// if the attribute's value is not null, display it in the time chooser
	// control.  If it is null, default the time to local 00:00:00
	if (startTimeEst != null) {
		getStartTimeEst().setTime(startTimeEst);
	} else {
		// subtracting the timezone offset (in ms) from the epoch gives
		// local midnight
		int timezoneOffset =
			getGregorianCalendar().get(java.util.GregorianCalendar.ZONE_OFFSET);
		// The control is left unchanged here. Only the initial value is set, to local midnight on
		// the epoch day, which formats as "00:00" for the change check. For example, an offset of
		// +3600000 ms gives Timestamp(-3600000), which is 23:00 UTC or 00:00 local. ZONE_OFFSET
		// does not include daylight saving time.
		startTimeEst = new Timestamp(-timezoneOffset);
	}

	// store this value as the initial value for tracking changes later
	initialStartTimeEst = startTimeEst;
}
/**
 * @param attributes TMAttributes
 */
private void setStopTimeActual(TMAttributes attributes) {
	Timestamp actualStop = null;
	// access and display the actual stop time
	actualStop = (Timestamp)attributes.getValue("_StopTime");
	if (actualStop != null) {
		getStopTimeActual().setText(
			UIUtil.getFormattedTime(actualStop));
	} else {
		getStopTimeActual().setText(
			TMServices.getTextBundle().getNLSText("s440"));
	}
}
/**
 * @return boolean
 */
public boolean isBatchJob() {
	// Valid only after initData, which is where the flag is set.
	return batchJob;
}
/**
 * @param newBatchJob boolean
 */
private void setBatchJob(boolean newBatchJob) {
	batchJob = newBatchJob;
}

/**
 * Nothing in this class makes these fields visible again.
 */
private void setBatchJobOnlyFieldsNotVisible() {
	getSchedStartTime().setVisible(false);
	getDailyOverrideValuesTitle().setVisible(false);
	getDailyStartTimeEst().setVisible(false);
	getDailyDurationEst().setVisible(false);
}
}
