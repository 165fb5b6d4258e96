package com.syrerio.tbsm.ui.problem;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMChangeRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

public class UIProblemChangeManager implements
		TMConstants,
		ProblemChangeConstants,
		MessageConstants {

	private static String problemSystem_ = null;

	private static String autoCloseDefault_ = null;
	private static String ticketCreateDefault_ = null;
	private static String rememberPWDefault_ = null;
	private static String debugMode_ = null;
	private static String displayProbClosure_ = null;
	private static String timeoutValue_ = null;
	private static String autoSelectString_ = null;
	private static String closedStatusString_ = null;
	private static String appendTimestamps_ = null;
	private static String netviewUsedByProbSys_ = null;
	private static String netviewUsedByChgSys_ = null;
	private static String obtainSystem_ = null;
	private static String obtainComponent_ = null;
	private static String obtainItem_ = null;
	private static String obtainModule_ = null;

	
	/**
	 * Loads the integration options into the shared static fields. Every call first resets them to
	 * defaults, so a missing property keeps its default value.
	 */
	private static void initSystemConfiguration(TMResource resource) {

	
		autoCloseDefault_ = "NO";
		debugMode_ = "NO";
		displayProbClosure_ = "NO";
		timeoutValue_ = "60"; 
		ticketCreateDefault_ = "NO";
		rememberPWDefault_ = "NO";
		appendTimestamps_ = "YES";
		// No default exists for these two, so they stay null unless the lookup supplies them.
		autoSelectString_ = null;
		closedStatusString_ = null;
		netviewUsedByProbSys_ = "NO"; 
		netviewUsedByChgSys_ = "NO"; 
		obtainSystem_ = "AUTO_CREATE";
		obtainComponent_ = "AUTO_CREATE";
		obtainItem_ = "AUTO_CREATE";
		obtainModule_ = "AUTO_CREATE";

	
		TMResource lookupResource = null;

		// A LOB resource is looked up through its physical resource key; other resources use their
		// own key.
		if(resource.isLOB()) {
			lookupResource = resource.getPhysicalResource();
		} else {
			lookupResource = resource;
		}

		try {
			TMMethodResults methodResults = new TMMethodResults();
			Object[] params = new Object[]{"API_INTEGRATION_OPTIONS"};
			methodResults = TMServices.getServices().getDBAccess().invokeMethod("GetSystemConfiguration",
					lookupResource.getKey(),
					params);
			if (methodResults.getError() == null) {
					Collection coll = (Collection)methodResults.getResultSet();
					Iterator iter = coll.iterator();

					// A property listed twice keeps its later value. Unrecognized property names
					// are ignored.
					while (iter.hasNext()) {
						TMGenericData data = (TMGenericData) iter.next();
						String propertyName = (String)(data.getValue(
								"propertyname"));
						String propertyValue = (String)(data.getValue(
								"propertyvalue"));

					
						if (propertyName.equals("AUTO_CLOSE_DEFAULT")) {
							autoCloseDefault_ = propertyValue;
						} else if (propertyName.equals("DEBUG_MODE")) {
							debugMode_ = propertyValue;
						} else if (propertyName.equals("DISPLAY_PROBLEM_CLOSURE")) {
							displayProbClosure_ = propertyValue;
						} else if (propertyName.equals("REMEMBER_PASSWORD_DEFAULT")) {
							rememberPWDefault_ = propertyValue;
						} else if (propertyName.equals("TICKET_CREATE_DEFAULT")) {
							ticketCreateDefault_ = propertyValue;
						} else if (propertyName.equals("TIMEOUT_VALUE")) {
							timeoutValue_ = propertyValue;
						} else if (propertyName.equals("APPEND_TEXTLOG_TIMESTAMPS")) {
							appendTimestamps_ = propertyValue;
						} else if (propertyName.equals("ORIGIN_SYSTEM")) {
							obtainSystem_ = propertyValue;
						} else if (propertyName.equals("ORIGIN_COMPONENT")) {
							obtainComponent_ = propertyValue;
						} else if (propertyName.equals("ORIGIN_ITEM")) {
							obtainItem_ = propertyValue;
						} else if (propertyName.equals("ORIGIN_MODULE")) {
							obtainModule_ = propertyValue;
						} else if (propertyName.equals("AUTO_SELECT_TICKET")) {
							autoSelectString_ = propertyValue;
						} else if (propertyName.equals("CLOSED_TICKET_STATUS_CODE")) {
							closedStatusString_ = propertyValue;
						} else if (propertyName.equals("PROBLEM_SYSTEM_NETVIEW_USED")) {
							netviewUsedByProbSys_ = propertyValue;
						} else if (propertyName.equals("CHANGE_SYSTEM_NETVIEW_USED")) {
							netviewUsedByChgSys_ = propertyValue;
						}
					}
			}
		} catch (Exception e) {
			TMExceptionHandler.getDefaultHandler().handleException(e,
					"initProblemSystemConfiguration: GetSystemConfiguration failed");
		}
	}

	/**
	 * A null candidate is never closed. Otherwise the candidate matches as given or in upper case,
	 * so "closed" matches a list holding "CLOSED". A lowercase list entry only matches an exact
	 * candidate. closedStatusList must be non-null whenever the candidate is non-null.
	 */
	public static boolean isStatusCodeClosed(String closeCandidate,
			ArrayList closedStatusList) {
		boolean isClosed = false;
		if (closeCandidate != null)
			if (closedStatusList.contains(closeCandidate)
					|| closedStatusList.contains(closeCandidate.toUpperCase()))
				isClosed = true;

		return isClosed;
	}

	
	/**
	 * Returns true unless problemSystem_ is exactly "TSD390". A null problemSystem_ counts as
	 * true.
	 */
	public static boolean isTSD() {
		boolean isTSD = true;
		
		if(problemSystem_!=null && problemSystem_.equals("TSD390"))
		{
			isTSD=false;
		}
		
		return isTSD;
	}

	private static Collection parseChangeListOutput(Collection returnCollection,
			int procReturnCode) throws com.syrerio.tbsm.common.TMException {
		Collection collection = new ArrayList(); 

		Iterator itr = returnCollection.iterator();

		// Rows are consumed in a fixed order. The first row must have four tokens, and its fourth
		// token is the return code. Fewer tokens throw NoSuchElementException rather than
		// TMException.
		TMGenericData data = (TMGenericData) itr.next();
		String outputData = (String) data.getValue("outputdata");

		// Rows are pipe-delimited: name|subscript|part1|part2; the first row carries the return code
		StringTokenizer outputDataTok = new StringTokenizer(outputData, "|");
		String fieldName = outputDataTok.nextToken();
		String fieldSubscript = outputDataTok.nextToken();
		String fieldData_part1 = outputDataTok.nextToken();
		String fieldData_part2 = outputDataTok.nextToken();
	
		// Any code other than "0" means the second row's fourth token, if present, is the error
		// text; it is thrown as a TMException and no records are returned.
		if (fieldData_part2.equals("0") == false) {
		
			data = (TMGenericData) itr.next();
			outputData = (String) data.getValue("outputdata");
			outputDataTok = new StringTokenizer(outputData, "|");
			fieldName = outputDataTok.nextToken();
			fieldSubscript = outputDataTok.nextToken();
			fieldData_part1 = outputDataTok.nextToken();
			String errorMessage = outputDataTok.hasMoreTokens() ? outputDataTok
					.nextToken() : "";

			if(((IGate) Loggers.Trace).isLogging()){
				 String msg = new StringBuffer().append("CommitIntegrationRequest failed, rc=").append(fieldData_part2).append(" msg=").append(errorMessage).toString();
				 Loggers.Trace.text(263168L,CLASS_NAME,"parseChangeListOutput",msg );
			
			}
			throw new TMException(errorMessage);
		}
	
		// On success the second row is read and not used; record rows start with the third row.
		data = (TMGenericData) itr.next();
		outputData = (String) data.getValue("outputdata");

	
		TMChangeRequest tmdProblem = null;
	
		DateFormat dataFormat = new SimpleDateFormat("yyyyMMdd HHmmss");
		while (itr.hasNext()) {
			data = (TMGenericData) itr.next();
			outputData = (String) data.getValue("outputdata");
			outputDataTok = new StringTokenizer(outputData, "|");
			fieldName = outputDataTok.nextToken();
			fieldSubscript = outputDataTok.nextToken();
			fieldData_part1 = outputDataTok.nextToken();
			fieldData_part2 = (outputDataTok.hasMoreTokens()) ? outputDataTok
					.nextToken() : "";

			// Return code rows inside the record list are traced and skipped, not thrown.
			if (fieldName.equals("PROC_RETURN_CODE")) {
				if(((IGate) Loggers.Trace).isLogging()){
					String msg = new StringBuffer().append("CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: ").append(fieldData_part2).toString();
					Loggers.Trace.text(263168L,
							CLASS_NAME,"parseChangeRequestOutput",msg );
				} continue;
			}
	
			// Each REQUEST_CHANGE_ID row starts a new record and files the previous one. Every
			// other recognized field row applies to the current record, so it must come after a
			// REQUEST_CHANGE_ID row. Names that match no branch are ignored.
			if (fieldName.equals("REQUEST_CHANGE_ID")) {
				if (tmdProblem != null)
					collection.add(tmdProblem);
				tmdProblem = new TMChangeRequest();
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setChangeID(fieldData_part2);
				continue;
			}

		
			// Both field names set the category, so whichever row comes last wins.
			if (fieldName.equals("REQUEST_CHANGE_TYPE")||fieldName.equals("REQUEST_TYPE")) { 

				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setCategory(fieldData_part2);
				continue;
			}

		
			if (fieldName.equals("REQUEST_COMPLEXITY")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setComplexity(fieldData_part2);
				continue;
			}

			
			if (fieldName.equals("REQUEST_RISK_ASSESSMENT")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setImpact(fieldData_part2);
				continue;
			}

		
			// The value is trimmed and parsed as "yyyyMMdd HHmmss". An empty or malformed value is
			// traced and the date stays unset, so one bad date does not stop the parse.
			if (fieldName.equals("REQUEST_PLAN_START_DATE")) {
				if (fieldData_part2 != null) {
					fieldData_part2 = fieldData_part2.trim();
					try {
						tmdProblem.setDatePlannedStart(dataFormat
								.parse(fieldData_part2));
					} catch (ParseException pex) {
						if(((IGate) Loggers.Trace).isLogging()){
							 String msg = new StringBuffer().append("REQUEST_PLAN_START_DATE parse exception:").append(pex.getMessage()).toString();
							 Loggers.Trace.text(263168L, CLASS_NAME, "parseChangeListOutput", msg  );
						}
					}
				}
				continue;
			}

	
			if (fieldName.equals("REQUEST_PLAN_END_DATE")) {
				if (fieldData_part2 != null) {
					fieldData_part2 = fieldData_part2.trim();
					try {
						tmdProblem.setDatePlannedEnd(dataFormat
								.parse(fieldData_part2));
					} catch (ParseException pex) {
						if(((IGate) Loggers.Trace).isLogging())
						{
							 String msg = new StringBuffer().append("REQUEST_PLAN_END_DATE parse exception:").append(pex.getMessage()).toString();
							 Loggers.Trace.text(263168L, CLASS_NAME, "parseChangeListOutput", msg );
						}
					}
				}
				continue;
			}

		
			if (fieldName.equals("REQUEST_REASON")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setReason(fieldData_part2);
				continue;
			}

		
			if (fieldName.equals("REQUEST_APPROVAL_STATUS")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setApprovalStatus(fieldData_part2);
				continue;
			}

		
			// Both field names set the status; the later row overwrites the earlier one.
			if (fieldName.equals("REQUEST_PROBLEM_CODE")||fieldName.equals("REQUEST_STATUS_CODE")) { 
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setStatus(fieldData_part2);
				continue;
			}

			
			if (fieldName.equals("REQUEST_LOCATION_CODE")) {

				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setSiteLocComplex(fieldData_part2);
				continue;
			}

			
			if (fieldName.equals("REQUEST_PROJ_CHG_NBR")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setProjChangeNum(fieldData_part2);
				continue;
			}

		
			if (fieldName.equals("REQUEST_FIX_PROBLEM_ID")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setProblemNumber(fieldData_part2);
				continue;
			}

			
			if (fieldName.equals("REQUEST_ACCEPT_START_DATE")) {
				if (fieldData_part2 != null) {
					fieldData_part2 = fieldData_part2.trim();
					try {
						tmdProblem.setDateAcceptStart(dataFormat
								.parse(fieldData_part2));
					} catch (ParseException pex) {
						if(((IGate) Loggers.Trace).isLogging())
						{
							 String msg = new StringBuffer().append("REQUEST_ACCEPT_START_DATE parse exception:").append(pex.getMessage()).toString();
							 Loggers.Trace.text(263168L, CLASS_NAME, "parseChangeListOutput", msg  );
						}
					}
				}
				continue;
			}

			
			if (fieldName.equals("REQUEST_DATE_RAISED")) {
				if (fieldData_part2 != null) {
					fieldData_part2 = fieldData_part2.trim();
					try {
						tmdProblem.setDateRaised(dataFormat
								.parse(fieldData_part2));
					} catch (ParseException pex) {
						if(((IGate) Loggers.Trace).isLogging())
						{
							String msg =  new StringBuffer().append("REQUEST_DATE_RAISED parse exception:").append(pex.getMessage()).toString();
							 Loggers.Trace.text(263168L, CLASS_NAME, "parseChangeListOutput", msg  );
						}
					}
				}
				continue;
			}

		
			// The text can span several rows; each non-empty piece is appended with no separator,
			// so "abc" then "def" gives "abcdef". The same rule applies to the LOB impact and
			// backup plan fields below.
			if (fieldName.equals("REQUEST_LONG_DESCRIPTION_EDIT")) {
				if (fieldData_part2 != null && !fieldData_part2.equals("")) {
					String tempprob = "";
					if (tmdProblem.getDescriptionEdit() != null)
						tempprob = tmdProblem.getDescriptionEdit();
					if (tempprob.equals(""))
						tmdProblem.setDescriptionEdit(fieldData_part2);
					else
						tmdProblem.setDescriptionEdit(tempprob
								+ fieldData_part2);
				}
				continue;
			}

		
			if (fieldName.equals("REQUEST_LONG_DESCRIPTION_VIEW")) {
				if (fieldData_part2 != null && !fieldData_part2.equals("")) {
					String tempprob = "";
					if (tmdProblem.getDescriptionView() != null)
						tempprob = tmdProblem.getDescriptionView();
					if (tempprob.equals(""))
						tmdProblem.setDescriptionView(fieldData_part2);
					else
						tmdProblem.setDescriptionView(tempprob
								+ fieldData_part2);
				}
				continue;
			}

	
			if (fieldName.equals("REQUEST_LOB_IMPACT_EDIT")) {
				if (fieldData_part2 != null && !fieldData_part2.equals("")) {
					String tempflag = "";
					if (tmdProblem.getLOBImpactEdit() != null)
						tempflag = tmdProblem.getLOBImpactEdit();
					if (tempflag.equals(""))
						tmdProblem.setLOBImpactEdit(fieldData_part2);
					else
						tmdProblem.setLOBImpactEdit(tempflag + fieldData_part2);
				}
				continue;
			}

		
			if (fieldName.equals("REQUEST_LOB_IMPACT_VIEW")) {
				if (fieldData_part2 != null && !fieldData_part2.equals("")) {
					String tempflag = "";
					if (tmdProblem.getLOBImpactView() != null)
						tempflag = tmdProblem.getLOBImpactView();
					if (tempflag.equals(""))
						tmdProblem.setLOBImpactView(fieldData_part2);
					else
						tmdProblem.setLOBImpactView(tempflag + fieldData_part2);
				}
				continue;
			}

			
			if (fieldName.equals("REQUEST_BACKUP_PLAN_EDIT")) {
				if (fieldData_part2 != null && !fieldData_part2.equals("")) {
					String tempflag = "";
					if (tmdProblem.getBackoutDetailsEdit() != null)
						tempflag = tmdProblem.getBackoutDetailsEdit();
					if (tempflag.equals(""))
						tmdProblem.setBackoutDetailsEdit(fieldData_part2);
					else
						tmdProblem.setBackoutDetailsEdit(tempflag
								+ fieldData_part2);
				}
				continue;
			}

		
			if (fieldName.equals("REQUEST_BACKUP_PLAN_VIEW")) {
				if (fieldData_part2 != null && !fieldData_part2.equals("")) {
					String tempflag = "";
					if (tmdProblem.getBackoutDetailsView() != null)
						tempflag = tmdProblem.getBackoutDetailsView();
					if (tempflag.equals(""))
						tmdProblem.setBackoutDetailsView(fieldData_part2);
					else
						tmdProblem.setBackoutDetailsView(tempflag
								+ fieldData_part2);
				}
				continue;
			}


			
			if (fieldName.equals("REQUEST_SHORT_DESCRIPTION")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setShortDescription(fieldData_part2);
				continue;
			}

			
			if (fieldName.equals("REQUEST_UDF_TEXT1")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setExtra1(fieldData_part2);
				continue;
			}

		
			if (fieldName.equals("REQUEST_UDF_TEXT2")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setExtra2(fieldData_part2);
				continue;
			}

			
			if (fieldName.equals("REQUEST_UDF_TEXT3")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setExtra3(fieldData_part2);
				continue;
			}

			
			if (fieldName.equals("REQUEST_REQUESTOR_NAME")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setRequestorName(fieldData_part2);
				continue;
			}

	
			if (fieldName.equals("REQUEST_REQUESTOR_DEPT")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setRequestorGroup(fieldData_part2);
				continue;
			}

	
			if (fieldName.equals("REQUEST_REQUESTOR_CONTACT_NBR")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setRequestorContactNo(fieldData_part2);
				continue;
			}

			// Only "1" sets the flag true; any other non-empty value sets it false, and an empty
			// value leaves it unchanged.
			if (fieldName.equals("REQUEST_UDF_CHECK1")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setCheck1((fieldData_part2.equals("1")) ? true
							: false);
				continue;
			}

			if (fieldName.equals("REQUEST_UDF_CHECK2")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setCheck2((fieldData_part2.equals("1")) ? true
							: false);
				continue;
			}

			if (fieldName.equals("REQUEST_UDF_CHECK3")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setCheck3((fieldData_part2.equals("1")) ? true
							: false);
				continue;
			}

		}
		
		// The last record has no following REQUEST_CHANGE_ID to file it, so it is added here. With
		// no REQUEST_CHANGE_ID rows the result is empty.
		if (tmdProblem != null) {
			collection.add(tmdProblem);
		}

		return collection;
	}
}
