package com.syrerio.tbsm.ui.problem;

import com.ibm.text.DateFormat;
import com.ibm.text.SimpleDateFormat;
import com.syrerio.tbsm.common.TMChangeRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMProblemTicket;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Holds only static members: the shared problem request field values and the builders of fixed
 * sample change requests and problem tickets. The three constant interfaces are implemented so
 * their constants can be used here without qualifying them.
 */
public class UIProblemChangeManager implements TMConstants,
                                               ProblemChangeConstants,
                                               MessageConstants
{

   /****************************************************************************************
    *                              class ProblemRequestFields                               *
    ****************************************************************************************/

   /**
    * This nested class holds the field values of a problem request.
    */
   public static class ProblemRequestFields
   {
      /**
       * Every field in this class is static, so there is one set of values per loaded class,
       * shared by all callers. A value written by one caller is what the next caller reads. String
       * fields start as empty strings rather than null.
       */
      public static String system = "";
      public static String component = "";
      public static String item = "";
      public static String module = "";
      public static String problemType = "";
      public static String statusCode = "";
      public static String severity = "";
      public static String assigneeGroup = "";
      public static String assigneeName = "";

      /**
       * Filled once, from the text bundle, when the class is initialised. Unlike the other fields
       * it does not start empty. getTestProblemTicketForFind copies whatever value it holds at the
       * moment of the call.
       */
      public static String problemID = TMServices.getTextBundle().getText("s2778");
      public static String dateCreated = "";
      public static String dateUpdated = "";
      public static String shortDesc = "";
      public static String descriptionEdit = "";
      public static String descriptionView = "";
      public static String customerID = "";
      public static String closureStatus = "";

      public static String resolutionCode = "";
      public static String resolutionEdit = "";
      public static String resolutionView = "";
      public static String rootCauseEdit = "";
      public static String rootCauseView = "";
      public static String actionsRequiredEdit = "";
      public static String actionsRequiredView = "";
      public static String actionsComplete = "";
      public static String dataUpdated = "";
      public static String effort = "";

      /**
       * Starts true; nothing in this class changes it.
       */
      public static boolean useAccessInfo = true;
   }


   /****************************************************************************************
    *                                Static TEST DATA METHODS                               *
    ****************************************************************************************/

   /**
    * Builds a set of sample change requests.
    */
   public static Collection getTestChangeRequests() throws TMException
   {
      //make an array list 2 hold the results
      Collection crs = new ArrayList();

      TMChangeRequest[] evtArr = null;

      //make a date format for converting the string test data 2 a date object
      DateFormat df = new SimpleDateFormat("yyyyMMdd HHmmss");

      TMChangeRequest changeRequest1 = new TMChangeRequest();
      changeRequest1.setRequestorName("Ava");
      changeRequest1.setRequestorGroup("OPERATIONS");
      changeRequest1.setRequestorContactNo("555-010-0001");
      changeRequest1.setCategory("Network");
      changeRequest1.setComplexity("B");
      changeRequest1.setImpact("Medium");
      changeRequest1.setReason("business");
      changeRequest1.setSiteLocComplex("montford");
      changeRequest1.setProjChangeNum("183761");
      // The problem number is an empty string, not null, in all three sample change requests.
      changeRequest1.setProblemNumber("");
      changeRequest1.setStatus("OPEN");
      changeRequest1.setChangeID("403");
      changeRequest1.setShortDescription("Add another router");
      changeRequest1.setDescriptionEdit("Demand is too high - we need an additional router to handle the load.");
      // In every sample, each View field is left empty while its matching Edit field holds the
      // text.
      changeRequest1.setDescriptionView("");
      changeRequest1.setLOBImpactEdit("OPERATING SYSTEM J001/LOGICAL PARTITION J001/MACHINE IBM1J/COMPLEX WESTERN");
      changeRequest1.setLOBImpactView("");
      changeRequest1.setBackoutDetailsEdit("None at this time.");
      changeRequest1.setBackoutDetailsView("");
      changeRequest1.setExtra1("");
      changeRequest1.setExtra2("plink");
      changeRequest1.setExtra3("");
      // The three requests use different check flag patterns; the third has all three false.
      changeRequest1.setCheck1(true);
      changeRequest1.setCheck2(false);
      changeRequest1.setCheck3(true);
      // Each parse has its own try, so one unparsable string leaves only that record's dates
      // unset. The record is still added and the later records are still built.
      try
      {
         // The same Date instance goes to both setters, so the raised date and the accept start
         // date of each sample request are equal.
         Date tempDate = df.parse("20011031 073000");
         changeRequest1.setDateRaised(tempDate);
         changeRequest1.setDateAcceptStart(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      // ArrayList keeps insertion order, so callers see the requests in the order they are built
      // here.
      crs.add(changeRequest1);

      TMChangeRequest changeRequest2 = new TMChangeRequest();
      changeRequest2.setRequestorName("Ben");
      changeRequest2.setRequestorGroup("NETWORK");
      changeRequest2.setRequestorContactNo("555-010-0002");
      changeRequest2.setCategory("Security");
      changeRequest2.setComplexity("C");
      changeRequest2.setImpact("Low");
      changeRequest2.setReason("problem");
      changeRequest2.setSiteLocComplex("prescot");
      changeRequest2.setProjChangeNum("982743");
      changeRequest2.setProblemNumber("");
      changeRequest2.setStatus("OPEN");
      changeRequest2.setChangeID("405");
      changeRequest2.setShortDescription("Loosen restrictions in the firewall");
      changeRequest2.setDescriptionEdit("The firewall is preventing access to the test systems.");
      changeRequest2.setDescriptionView("");
      changeRequest2.setLOBImpactEdit("OPERATING SYSTEM J001/LOGICAL PARTITION J001/MACHINE IBM1J/COMPLEX WESTERN");
      changeRequest2.setLOBImpactView("");
      changeRequest2.setBackoutDetailsEdit("Restrictions can be easily reinstated if security problems are exposed.");
      changeRequest2.setBackoutDetailsView("");
      changeRequest2.setExtra1("");
      changeRequest2.setExtra2("");
      changeRequest2.setExtra3("plink");
      changeRequest2.setCheck1(false);
      changeRequest2.setCheck2(true);
      changeRequest2.setCheck3(false);
      try
      {
         Date tempDate = df.parse("20011102 144017");
         changeRequest2.setDateRaised(tempDate);
         changeRequest2.setDateAcceptStart(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      crs.add(changeRequest2);

      TMChangeRequest changeRequest3 = new TMChangeRequest();
      changeRequest3.setRequestorName("Ava");
      changeRequest3.setRequestorGroup("OPERATIONS");
      changeRequest3.setRequestorContactNo("555-010-0001");
      changeRequest3.setCategory("Intranet");
      changeRequest3.setComplexity("C");
      changeRequest3.setImpact("Low");
      changeRequest3.setReason("business");
      changeRequest3.setSiteLocComplex("olympic");
      changeRequest3.setProjChangeNum("928798");
      changeRequest3.setProblemNumber("");
      changeRequest3.setStatus("OPEN");
      changeRequest3.setChangeID("406");
      changeRequest3.setShortDescription("Link the HR webpage to the primary webpage");
      changeRequest3.setDescriptionEdit("The company HR webpage should be accessible from the company's intranet homepage.");
      changeRequest3.setDescriptionView("");
      changeRequest3.setLOBImpactEdit("OPERATING SYSTEM J001/LOGICAL PARTITION J001/MACHINE IBM1J/COMPLEX WESTERN");
      changeRequest3.setLOBImpactView("");
      changeRequest3.setBackoutDetailsEdit("None.");
      changeRequest3.setBackoutDetailsView("");
      changeRequest3.setExtra1("");
      changeRequest3.setExtra2("");
      changeRequest3.setExtra3("");
      changeRequest3.setCheck1(false);
      changeRequest3.setCheck2(false);
      // The third request is the only one with every extra field empty and every check flag false.
      changeRequest3.setCheck3(false);
      try
      {
         Date tempDate = df.parse("20011105 094500");
         changeRequest3.setDateRaised(tempDate);
         changeRequest3.setDateAcceptStart(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      crs.add(changeRequest3);

      // Always holds exactly three change requests, never an empty collection. The ParseException
      // from each date is handled above and never escapes; TMException is only declared.
      return crs;
   }


   /**
    * Builds a single sample problem ticket carrying the current problem ID.
    */
   public static Collection getTestProblemTicketForFind() throws TMException
   {
      //make an array list 2 hold the results
      Collection pts = new ArrayList();

      TMProblemTicket[] evtArr = null;

      //make a date format for converting the string test data 2 a date object
      DateFormat df = new SimpleDateFormat("yyyyMMdd HHmmss");

      TMProblemTicket problemTicket = new TMProblemTicket();
      // Read at call time, not fixed when the method is written. The returned ticket therefore
      // carries the last value any caller stored in ProblemRequestFields.problemID, or the text
      // bundle value if none was stored.
      problemTicket.setProblemID(ProblemRequestFields.problemID);
      problemTicket.setSystem("TM390System");
      problemTicket.setComponent("CICS");
      problemTicket.setItem("653");
      problemTicket.setModule("CICWJ000");
      problemTicket.setUserID("Carl");
      problemTicket.setSeverity("02 - High");
      problemTicket.setProbType("NETWORK");
      problemTicket.setProbCode("OPEN");
      problemTicket.setShortDescription("This is a hardcoded test ticket");
      // The description is written to stand out from the tickets built by getTestProblemTickets,
      // so a display of it shows this method's result was used.
      problemTicket.setDescriptionEdit("This should show if the FIND api was used.");
      problemTicket.setAssigneeName("Hardcoded");
      problemTicket.setAssigneeGroup("DevA");
      problemTicket.setActionsCompleted(false);
      problemTicket.setActionsRequiredEdit("");
      problemTicket.setActionsRequiredView("");
      problemTicket.setClosureStatus("");
      problemTicket.setDataUpdated(false);
      problemTicket.setDescriptionView("");
      problemTicket.setEffort("");
      problemTicket.setResolutionCode("");
      problemTicket.setResolutionEdit("");
      problemTicket.setResolutionView("");
      problemTicket.setRootCauseEdit("");
      problemTicket.setRootCauseView("");
      // A bad date string leaves both dates unset, but the ticket is still returned.
      try
      {
         Date tempDate = df.parse("20011225 080000");
         problemTicket.setDateCreated(tempDate);
         problemTicket.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket);

      // Always holds exactly one ticket.
      return pts;
   }


   /**
    * Builds a set of sample problem tickets.
    */
   public static Collection getTestProblemTickets() throws TMException
   {
      //make an array list 2 hold the results
      Collection pts = new ArrayList();

      TMProblemTicket[] evtArr = null;

      //make a date format for converting the string test data 2 a date object
      DateFormat df = new SimpleDateFormat("yyyyMMdd HHmmss");

      TMProblemTicket problemTicket1 = new TMProblemTicket();
      // Problem IDs are eight-digit, zero-padded strings that rise through the list. Comparing
      // them as text gives the same order as comparing them as numbers.
      problemTicket1.setProblemID("00000308");
      problemTicket1.setSystem("TM390System");
      problemTicket1.setComponent("CICS");
      problemTicket1.setItem("653");
      problemTicket1.setModule("CICWJ000");
      problemTicket1.setUserID("Carl");
      problemTicket1.setSeverity("02 - High");
      problemTicket1.setProbType("NETWORK");
      problemTicket1.setProbCode("OPEN");
      problemTicket1.setShortDescription("The connection to 678 is failing");
      problemTicket1.setDescriptionEdit("The connection is made but the response is extremely slow.");
      problemTicket1.setAssigneeName("Carl");
      problemTicket1.setAssigneeGroup("DevA");
      problemTicket1.setActionsCompleted(false);
      problemTicket1.setActionsRequiredEdit("");
      problemTicket1.setActionsRequiredView("");
      problemTicket1.setClosureStatus("");
      problemTicket1.setDataUpdated(false);
      problemTicket1.setDescriptionView("");
      problemTicket1.setEffort("");
      problemTicket1.setResolutionCode("");
      problemTicket1.setResolutionEdit("");
      problemTicket1.setResolutionView("");
      problemTicket1.setRootCauseEdit("");
      problemTicket1.setRootCauseView("");
      try
      {
         // Creation and update times are set to the same value, so no sample ticket shows an
         // update after its creation.
         Date tempDate = df.parse("20011031 073000");
         problemTicket1.setDateCreated(tempDate);
         problemTicket1.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket1);

      TMProblemTicket problemTicket2 = new TMProblemTicket();
      problemTicket2.setProblemID("00000310");
      problemTicket2.setSystem("TM390System");
      problemTicket2.setComponent("CICS");
      problemTicket2.setItem("653");
      problemTicket2.setModule("CICWJ000");
      problemTicket2.setUserID("Ava");
      problemTicket2.setSeverity("03 - Medium");
      problemTicket2.setProbType("SOFTWARE");
      problemTicket2.setProbCode("OPEN");
      problemTicket2.setShortDescription("RWS log file keeps filling up");
      problemTicket2.setDescriptionEdit("The log file default size needs to be adjusted.");
      problemTicket2.setAssigneeName("Dana");
      problemTicket2.setAssigneeGroup("DevC");
      problemTicket2.setActionsCompleted(false);
      problemTicket2.setActionsRequiredEdit("");
      problemTicket2.setActionsRequiredView("");
      problemTicket2.setClosureStatus("");
      problemTicket2.setDataUpdated(false);
      problemTicket2.setDescriptionView("");
      problemTicket2.setEffort("");
      problemTicket2.setResolutionCode("");
      problemTicket2.setResolutionEdit("");
      problemTicket2.setResolutionView("");
      problemTicket2.setRootCauseEdit("");
      problemTicket2.setRootCauseView("");
      try
      {
         Date tempDate = df.parse("20011101 094530");
         problemTicket2.setDateCreated(tempDate);
         problemTicket2.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket2);

      TMProblemTicket problemTicket3 = new TMProblemTicket();
      problemTicket3.setProblemID("00000312");
      problemTicket3.setSystem("TM390System");
      problemTicket3.setComponent("CICS");
      problemTicket3.setItem("653");
      problemTicket3.setModule("CICWJ000");
      problemTicket3.setUserID("Carl");
      problemTicket3.setSeverity("01 - Critical");
      problemTicket3.setProbType("HARDWARE");
      // The only closed sample ticket. It is the only one with a closure status, effort,
      // resolution code and text, root cause text, required actions text and actions completed set
      // to true. All other tickets leave these empty or false.
      problemTicket3.setProbCode("CLOSED");
      problemTicket3.setShortDescription("System ABS keeps cycling");
      problemTicket3.setDescriptionEdit("The system keeps powering off and on.");
      problemTicket3.setAssigneeName("Evan");
      problemTicket3.setAssigneeGroup("DevC");
      problemTicket3.setActionsCompleted(true);
      problemTicket3.setActionsRequiredEdit("None");
      problemTicket3.setActionsRequiredView("");
      problemTicket3.setClosureStatus("CMPLTRCA");
      problemTicket3.setDataUpdated(false);
      problemTicket3.setDescriptionView("");
      // Effort is held as a string and passed through unchanged.
      problemTicket3.setEffort("01:10:30");
      problemTicket3.setResolutionCode("SHOX");
      problemTicket3.setResolutionEdit("Replaced power supply.");
      problemTicket3.setResolutionView("");
      problemTicket3.setRootCauseEdit("No surge protector in place - power spike damaged supply.");
      problemTicket3.setRootCauseView("");
      try
      {
         Date tempDate = df.parse("20011102 144530");
         problemTicket3.setDateCreated(tempDate);
         problemTicket3.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket3);

      TMProblemTicket problemTicket4 = new TMProblemTicket();
      problemTicket4.setProblemID("00000314");
      problemTicket4.setSystem("TM390System");
      // Ticket 4 is the only sample whose component, item and module differ from the other
      // tickets.
      problemTicket4.setComponent("PAYA");
      problemTicket4.setItem("344");
      problemTicket4.setModule("BBANDT0");
      problemTicket4.setUserID("Carl");
      problemTicket4.setSeverity("01 - Critical");
      problemTicket4.setProbType("SOFTWARE");
      problemTicket4.setProbCode("OPEN");
      problemTicket4.setShortDescription("Payroll system is down");
      problemTicket4.setDescriptionEdit("The payroll system cannot be accessed - no log created.");
      problemTicket4.setAssigneeName("Fiona");
      problemTicket4.setAssigneeGroup("ISB");
      problemTicket4.setActionsCompleted(false);
      problemTicket4.setActionsRequiredEdit("");
      problemTicket4.setActionsRequiredView("");
      problemTicket4.setClosureStatus("");
      problemTicket4.setDataUpdated(false);
      problemTicket4.setDescriptionView("");
      problemTicket4.setEffort("");
      problemTicket4.setResolutionCode("");
      problemTicket4.setResolutionEdit("");
      problemTicket4.setResolutionView("");
      problemTicket4.setRootCauseEdit("");
      problemTicket4.setRootCauseView("");
      try
      {
         Date tempDate = df.parse("20011102 153015");
         problemTicket4.setDateCreated(tempDate);
         problemTicket4.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket4);

      TMProblemTicket problemTicket5 = new TMProblemTicket();
      problemTicket5.setProblemID("00000315");
      problemTicket5.setSystem("TM390System");
      problemTicket5.setComponent("CICS");
      problemTicket5.setItem("653");
      problemTicket5.setModule("CICWJ000");
      problemTicket5.setUserID("Carl");
      problemTicket5.setSeverity("04 - Low");
      problemTicket5.setProbType("SOFTWARE");
      problemTicket5.setProbCode("OPEN");
      problemTicket5.setShortDescription("XYZ record creation occasionally times out");
      problemTicket5.setDescriptionEdit("When a record creation is attempted in the XYZ app, it sometimes times out. Retry is usually successful.");
      problemTicket5.setAssigneeName("Greg");
      problemTicket5.setAssigneeGroup("DevB");
      problemTicket5.setActionsCompleted(false);
      problemTicket5.setActionsRequiredEdit("");
      problemTicket5.setActionsRequiredView("");
      problemTicket5.setClosureStatus("");
      problemTicket5.setDataUpdated(false);
      problemTicket5.setDescriptionView("");
      problemTicket5.setEffort("");
      problemTicket5.setResolutionCode("");
      problemTicket5.setResolutionEdit("");
      problemTicket5.setResolutionView("");
      problemTicket5.setRootCauseEdit("");
      problemTicket5.setRootCauseView("");
      try
      {
         Date tempDate = df.parse("20011103 102000");
         problemTicket5.setDateCreated(tempDate);
         problemTicket5.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket5);

      TMProblemTicket problemTicket6 = new TMProblemTicket();
      problemTicket6.setProblemID("00000316");
      problemTicket6.setSystem("TM390System");
      problemTicket6.setComponent("CICS");
      problemTicket6.setItem("653");
      problemTicket6.setModule("CICWJ000");
      problemTicket6.setUserID("Ava");
      problemTicket6.setSeverity("03 - Medium");
      problemTicket6.setProbType("HARDWARE");
      problemTicket6.setProbCode("OPEN");
      problemTicket6.setShortDescription("My PC harddrive is showing failures.");
      problemTicket6.setDescriptionEdit("Diagnostics indicates my harddrive is about to die. Lets replace it before it does.");
      problemTicket6.setAssigneeName("Evan");
      problemTicket6.setAssigneeGroup("DevC");
      problemTicket6.setActionsCompleted(false);
      problemTicket6.setActionsRequiredEdit("");
      problemTicket6.setActionsRequiredView("");
      problemTicket6.setClosureStatus("");
      problemTicket6.setDataUpdated(false);
      problemTicket6.setDescriptionView("");
      problemTicket6.setEffort("");
      problemTicket6.setResolutionCode("");
      problemTicket6.setResolutionEdit("");
      problemTicket6.setResolutionView("");
      problemTicket6.setRootCauseEdit("");
      problemTicket6.setRootCauseView("");
      try
      {
         Date tempDate = df.parse("20011104 164530");
         problemTicket6.setDateCreated(tempDate);
         problemTicket6.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket6);

      TMProblemTicket problemTicket7 = new TMProblemTicket();
      problemTicket7.setProblemID("00000317");
      problemTicket7.setSystem("TM390System");
      problemTicket7.setComponent("CICS");
      problemTicket7.setItem("653");
      problemTicket7.setModule("CICWJ000");
      problemTicket7.setUserID("Ava");
      problemTicket7.setSeverity("02 - High");
      problemTicket7.setProbType("SOFTWARE");
      problemTicket7.setProbCode("OPEN");
      problemTicket7.setShortDescription("ADG is down");
      problemTicket7.setDescriptionEdit("Can't access it.  Please investigate ASAP.");
      problemTicket7.setAssigneeName("Hank");
      problemTicket7.setAssigneeGroup("DevB");
      problemTicket7.setActionsCompleted(false);
      problemTicket7.setActionsRequiredEdit("");
      problemTicket7.setActionsRequiredView("");
      problemTicket7.setClosureStatus("");
      problemTicket7.setDataUpdated(false);
      problemTicket7.setDescriptionView("");
      problemTicket7.setEffort("");
      problemTicket7.setResolutionCode("");
      problemTicket7.setResolutionEdit("");
      problemTicket7.setResolutionView("");
      problemTicket7.setRootCauseEdit("");
      problemTicket7.setRootCauseView("");
      try
      {
         Date tempDate = df.parse("20011104 184530");
         problemTicket7.setDateCreated(tempDate);
         problemTicket7.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket7);

      TMProblemTicket problemTicket8 = new TMProblemTicket();
      problemTicket8.setProblemID("00000318");
      problemTicket8.setSystem("TM390System");
      problemTicket8.setComponent("CICS");
      problemTicket8.setItem("653");
      problemTicket8.setModule("CICWJ000");
      problemTicket8.setUserID("Carl");
      problemTicket8.setSeverity("02 - High");
      problemTicket8.setProbType("NETWORK");
      problemTicket8.setProbCode("OPEN");
      problemTicket8.setShortDescription("Network access to Apex is down");
      problemTicket8.setDescriptionEdit("Can't ping COLOSUS.");
      problemTicket8.setAssigneeName("Dana");
      problemTicket8.setAssigneeGroup("DevA");
      problemTicket8.setActionsCompleted(false);
      problemTicket8.setActionsRequiredEdit("");
      problemTicket8.setActionsRequiredView("");
      problemTicket8.setClosureStatus("");
      problemTicket8.setDataUpdated(false);
      problemTicket8.setDescriptionView("");
      problemTicket8.setEffort("");
      problemTicket8.setResolutionCode("");
      problemTicket8.setResolutionEdit("");
      problemTicket8.setResolutionView("");
      problemTicket8.setRootCauseEdit("");
      problemTicket8.setRootCauseView("");
      try
      {
         Date tempDate = df.parse("20011105 091000");
         problemTicket8.setDateCreated(tempDate);
         problemTicket8.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket8);

      TMProblemTicket problemTicket9 = new TMProblemTicket();
      problemTicket9.setProblemID("00000319");
      problemTicket9.setSystem("TM390System");
      problemTicket9.setComponent("CICS");
      problemTicket9.setItem("653");
      problemTicket9.setModule("CICWJ000");
      problemTicket9.setUserID("Ava");
      problemTicket9.setSeverity("03 - Medium");
      problemTicket9.setProbType("SOFTWARE");
      problemTicket9.setProbCode("OPEN");
      problemTicket9.setShortDescription("The usual problem in DFG");
      problemTicket9.setDescriptionEdit("Please check it out and take the usual action to resolve.");
      problemTicket9.setAssigneeName("Ivy");
      problemTicket9.setAssigneeGroup("PAYA");
      problemTicket9.setActionsCompleted(false);
      problemTicket9.setActionsRequiredEdit("");
      problemTicket9.setActionsRequiredView("");
      problemTicket9.setClosureStatus("");
      problemTicket9.setDataUpdated(false);
      problemTicket9.setDescriptionView("");
      problemTicket9.setEffort("");
      problemTicket9.setResolutionCode("");
      problemTicket9.setResolutionEdit("");
      problemTicket9.setResolutionView("");
      problemTicket9.setRootCauseEdit("");
      problemTicket9.setRootCauseView("");
      try
      {
         // Tickets 9 and 10 are given the same creation time. Ordering by that time alone cannot
         // separate them; only the problem ID puts ticket 10 after ticket 9.
         Date tempDate = df.parse("20011106 111010");
         problemTicket9.setDateCreated(tempDate);
         problemTicket9.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket9);

      TMProblemTicket problemTicket10 = new TMProblemTicket();
      problemTicket10.setProblemID("00000320");
      problemTicket10.setSystem("TM390System");
      problemTicket10.setComponent("CICS");
      problemTicket10.setItem("653");
      problemTicket10.setModule("CICWJ000");
      problemTicket10.setUserID("Carl");
      problemTicket10.setSeverity("04 - Low");
      problemTicket10.setProbType("NETWORK");
      problemTicket10.setProbCode("OPEN");
      // This ticket's text claims it is the most recent open ticket. By creation time it only ties
      // with ticket 9, and it follows ticket 9 by ID and by list position.
      problemTicket10.setShortDescription("The most recent Open ticket");
      problemTicket10.setDescriptionEdit("This is just a placeholder to serve as the most recent Open problem ticket");
      problemTicket10.setAssigneeName("Carl");
      problemTicket10.setAssigneeGroup("DevA");
      problemTicket10.setActionsCompleted(false);
      problemTicket10.setActionsRequiredEdit("");
      problemTicket10.setActionsRequiredView("");
      problemTicket10.setClosureStatus("");
      problemTicket10.setDataUpdated(false);
      problemTicket10.setDescriptionView("");
      problemTicket10.setEffort("");
      problemTicket10.setResolutionCode("");
      problemTicket10.setResolutionEdit("");
      problemTicket10.setResolutionView("");
      problemTicket10.setRootCauseEdit("");
      problemTicket10.setRootCauseView("");
      try
      {
         Date tempDate = df.parse("20011106 111010");
         problemTicket10.setDateCreated(tempDate);
         problemTicket10.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      // Added last, so it is the final element when the list is walked in order.
      pts.add(problemTicket10);

      // Always holds exactly ten tickets in the order built above: nine open and one closed. The
      // ParseException from each date is handled above and never escapes; TMException is only
      // declared.
      return pts;
   }
}
