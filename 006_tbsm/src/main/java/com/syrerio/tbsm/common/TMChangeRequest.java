package com.syrerio.tbsm.common;

/**
* A TMChangeRequest object is a container for change request attribute data.
* 
* Its attributes are:
*    ChangeNumber
*    DatePlannedStart
*    DatePlannedEnd
*    DateAcceptStart
*    DateRaised
*    Category
*    Complexity
*    Impact
*    Reason
*    ShortDescription
*    ApprovalStatus
*    Status
*    SiteLocComplex
*    ProjChangeNum
*    ProblemNumber
*    BackoutDetailsEdit
*    BackoutDetailsView
*    DescriptionEdit
*    DescriptionView
*    LOBImpactEdit
*    LOBImpactView
*    RequestorName
*    RequestorGroup
*    RequestorContactNo
*    Extra1, Extra2, Extra3       // extra strings
*    Check1, Check2, Check3       // extra booleans
*/
public class TMChangeRequest {

    private static final String COPYRIGHT =
        TMConstants.TBSM_COPYRIGHT;
		
    private static final String CLASS_NAME = TMChangeRequest.class.getName();
		
	/**
	 * Every field starts as null, or false for the check flags. Setters store whatever they get,
	 * null included, with no checks, so any getter may return null.
	 */
	private String changeNum_ = null;
	/**
	 * Date fields keep the caller's Date object itself, not a copy. Changing that Date later,
	 * through the setter argument or a getter result, changes this request too.
	 */
	private java.util.Date datePlannedStart_ = null;
	private java.util.Date datePlannedEnd_   = null;
	private java.util.Date dateAcceptStart_  = null;
	private java.util.Date dateRaised_       = null;
	private String category_                 = null;
        private String complexity_ = null;
	private String impact_     = null;
	private String reason_     = null;
	private String shortDescr_ = null;
	private String approvalStatus_             = null;
	private String status_                     = null;
	private String siteLocComplex_             = null;
        private String projChangeNum_  = null;
        private String probNum_        = null;
        /**
         * Each Edit/View pair is two independent fields. Setting one never updates the other, so
         * callers must set both when both are needed.
         */
        private String backoutDetailsEdit_ = null;
        private String backoutDetailsView_ = null;
	private String descriptionEdit_               = null;
        private String descriptionView_               = null;
	private String lobImpactEdit_            = null;
        private String lobImpactView_            = null;
        private String requestorName_           = null;
        private String requestorGroup_          = null;
        private String requestorContactNo_      = null;
	private String extra1_      = null;
	private String extra2_      = null;
	private String extra3_      = null;
	/**
	 * The three check flags are plain booleans and cannot be null; unset means false.
	 */
	private boolean check1_     = false;
	private boolean check2_     = false;
	private boolean check3_     = false;

    /*
     * Constructor
     */
    public TMChangeRequest() {
	// Nothing to initialise beyond the field defaults; every attribute arrives later through its
	// setter.
	;
    }

    /*
     * toString
     */
    public String toString() {
	// The output is in a fixed display order, not field order. Null attributes print as "null",
	// dates print through Date.toString in the JVM default time zone, and the check flags print as
	// true or false.
	return (" ChangeNumber: " + getChangeID() +
		" Category: " + getCategory() +
		" Complexity: " + getComplexity() +
		" Impact: " + getImpact() +
		" PlannedStart: " + getDatePlannedStart() +
		" PlannedEnd: " + getDatePlannedEnd() +
		" Reason: " + getReason() +
		" ShortDescr: " + getShortDescription() +
		" ApprovalStatus: " + getApprovalStatus() +
		" Status: " + getStatus() +
		" SiteLocComplex: " + getSiteLocComplex() +
		" ProjChangeNum: " + getProjChangeNum() +
		" ProblemNum: " + getProblemNumber() +
		" AcceptStart: " + getDateAcceptStart() +
		" DateRaised: " + getDateRaised() +
                " RequestorName: " + getRequestorName() +
 		" RequestorGroup: " + getRequestorGroup() +
		" RequestorContactNo: " + getRequestorContactNo() +
                " DescriptionEdit: " + getDescriptionEdit() +
                " DescriptionView: " + getDescriptionView() +
		" LOBImpactEdit: " + getLOBImpactEdit() +
		" LOBImpactView: " + getLOBImpactView() +
                " BackoutDetailsEdit: " + getBackoutDetailsEdit() +
                " BackoutDetailsView: " + getBackoutDetailsView() +
		" Extra1: " + getExtra1() +
		" Extra2: " + getExtra2() +
		" Extra3: " + getExtra3() +
		" Check1: " + getCheck1() +
		" Check2: " + getCheck2() +
		" Check3: " + getCheck3() );
    }
	/**
	* Returns the shortDescr_.
	* @return String
	*/
	public String getShortDescription() {
		return shortDescr_;
	}

	/**
	* Sets the shortDescr_.
	* @param shortDescr The shortDescr_ to set
	*/
	public void setShortDescription(String shortDescr) {
		this.shortDescr_ = shortDescr;
	}
	
	/**
	* Returns the approvalStatus_.
	* @return String
	*/
	public String getApprovalStatus() {
		return approvalStatus_;
	}
        
        /**
	 * @return Returns the backoutDetailsEdit_.
	 */
	public String getBackoutDetailsEdit() {
		return backoutDetailsEdit_;
	}

        /**
	 * @return Returns the backoutDetailsView_.
	 */
	public String getBackoutDetailsView() {
		return backoutDetailsView_;
	}
	
	/**
	* Returns the category_.
	* @return String
	*/
	public String getCategory() {
		return category_;
	}

	/**
	* Returns the change number.
	* @return String
	*/
	public String getChangeID() {
		// The change number is exposed as the change ID here, while toString labels the same value
		// ChangeNumber.
		return changeNum_;
	}

	/**
	 * @return Returns the check1_.
	 */
	public boolean getCheck1() {
		return check1_;
	}

	/**
	 * @return Returns the check2_.
	 */
	public boolean getCheck2() {
		return check2_;
	}

	/**
	 * @return Returns the check3_.
	 */
	public boolean getCheck3() {
		return check3_;
	}

	/**
	* Returns the complexity_.
	* @return String
	*/
	public String getComplexity() {
		return complexity_;
	}

	/**
	 * @return Returns the dateAcceptStart_.
	 */
	public java.util.Date getDateAcceptStart() {
		return dateAcceptStart_;
	}

	/**
	* Returns the datePlannedEnd_.
	* @return Date
	*/
	public java.util.Date getDatePlannedEnd() {
		return datePlannedEnd_;
	}


	/**
	* Returns the datePlannedStart_.
	* @return Date
	*/
	public java.util.Date getDatePlannedStart() {
		return datePlannedStart_;
	}

    /**
	 * @return Returns the dateRaised_.
	 */
	public java.util.Date getDateRaised() {
		return dateRaised_;
	}


	/**
	 * @return Returns the descriptionEdit_.
	 */
	public String getDescriptionEdit() {
		return descriptionEdit_;
	}

        /**
	 * @return Returns the descriptionView_.
	 */
	public String getDescriptionView() {
		return descriptionView_;
	}

	/**
	 * @return Returns the extra1_.
	 */
	public String getExtra1() {
		return extra1_;
	}

	/**
	 * @return Returns the extra2_.
	 */
	public String getExtra2() {
		return extra2_;
	}

	/**
	 * @return Returns the extra3_.
	 */
	public String getExtra3() {
		return extra3_;
	}

	/**
	* Returns the impact_.
	* @return String
	*/
	public String getImpact() {
		return impact_;
	}

	/**
	 * @return Returns the lobImpactEdit_.
	 */
	public String getLOBImpactEdit() {
		return lobImpactEdit_;
	}

        /**
	 * @return Returns the lobImpactView_.
	 */
	public String getLOBImpactView() {
		return lobImpactView_;
	}

        /**
	 * @return Returns the probNum_.
	 */
	public String getProblemNumber() {
		return probNum_;
	}

        /**
	 * @return Returns the projChangeNum_.
	 */
	public String getProjChangeNum() {
		return projChangeNum_;
	}

	/**
	* Returns the reason_.
	* @return String
	*/
	public String getReason() {
		return reason_;
	}

    /**
	 * @return Returns the requestor contact number.
	 */
	public String getRequestorContactNo() {
		return requestorContactNo_;
	}

        /**
	 * @return Returns the requestor group.
	 */
	public String getRequestorGroup() {
		return requestorGroup_;
	}

    /**
	 * @return Returns the requestor name.
	 */
	public String getRequestorName() {
		return requestorName_;
	}

	/**
	 * @return Returns the siteLocComplex_.
	 */
	public String getSiteLocComplex() {
		return siteLocComplex_;
	}

	/**
	* Returns the status_.
	* @return String
	*/
	public String getStatus() {
		return status_;
	}
	
	/*
	 * Setters
	 */
	/**
	* Sets the approvalStatus_.
	* @param approvalStatus The approvalStatus_ to set
	*/
	public void setApprovalStatus(String approvalStatus) {
		approvalStatus_ = approvalStatus;
	}

	/**
	 * @param backoutDetailsEdit The backoutDetailsEdit_ to set.
	 */
	public void setBackoutDetailsEdit(String backoutDetailsEdit) {
		backoutDetailsEdit_ = backoutDetailsEdit;
	}

	/**
	 * @param backoutDetailsView The backoutDetailsView_ to set.
	 */
	public void setBackoutDetailsView(String backoutDetailsView) {
		backoutDetailsView_ = backoutDetailsView;
	}

	/**
	* @param category The category_ to set
	*/
	public void setCategory(String category) {
		this.category_ = category;
	}

	/**
	* @param changeNum The change number to set
	*/
	public void setChangeID(String changeNum) {
		// Stores the change number under the ID name used by getChangeID.
		this.changeNum_ = changeNum;
	}

	/**
	 * @param check1 The check1_ to set.
	 */
	public void setCheck1(boolean check1) {
		check1_ = check1;
	}

	/**
	 * @param check2 The check2_ to set.
	 */
	public void setCheck2(boolean check2) {
		check2_ = check2;
	}

	/**
	 * @param check3 The check3_ to set.
	 */
	public void setCheck3(boolean check3) {
		check3_ = check3;
	}

	/**
	* @param complexity The complexity_ to set
	*/
	public void setComplexity(String complexity) {
		this.complexity_ = complexity;
	}

	/**
	 * @param dateAccepted The dateAcceptStart_ to set.
	 */
	public void setDateAcceptStart(java.util.Date dateAccepted) {
		// Stores the given Date object itself; the argument name differs, but the value becomes
		// the accept-start date.
		dateAcceptStart_ = dateAccepted;
	}

	/**
	* Sets the datePlannedEnd_.
	* @param changeDatePlannedEnd The datePlannedEnd_ to set
	*/
	public void setDatePlannedEnd(java.util.Date changeDatePlannedEnd) {
		// Stores the reference as given. No ordering against the planned start date is enforced.
		datePlannedEnd_ = changeDatePlannedEnd;
	}
	/**
	* Sets the datePlannedStart_.
	* @param changeDatePlannedStart The datePlannedStart_ to set
	*/
	public void setDatePlannedStart(java.util.Date changeDatePlannedStart) {
		datePlannedStart_ = changeDatePlannedStart;
	}

	/**
	 * @param date The dateRaised_ to set.
	 */
	public void setDateRaised(java.util.Date date) {
		dateRaised_ = date;
	}

	/**
	 * @param description The descriptionEdit_ to set.
	 */
	public void setDescriptionEdit(String description) {
		descriptionEdit_ = description;
	}

	/**
	 * @param description The descriptionView_ to set.
	 */
	public void setDescriptionView(String description) {
		descriptionView_ = description;
	}

	/**
	 * @param extra1 The extra1_ to set.
	 */
	public void setExtra1(String extra1) {
		extra1_ = extra1;
	}

	/**
	 * @param extra2 The extra2_ to set.
	 */
	public void setExtra2(String extra2) {
		extra2_ = extra2;
	}

	/**
	 * @param extra3 The extra3_ to set.
	 */
	public void setExtra3(String extra3) {
		extra3_ = extra3;
	}

	/**
	* @param impact The impact_ to set
	*/
	public void setImpact(String impact) {
		this.impact_ = impact;
	}

	/**
	 * @param impact The lobImpactEdit_ to set.
	 */
	public void setLOBImpactEdit(String impact) {
		lobImpactEdit_ = impact;
	}
        /**
	 * @param impact The lobImpactView_ to set.
	 */
	public void setLOBImpactView(String impact) {
		lobImpactView_ = impact;
	}
        /**
	 * @param num The probNum_ to set.
	 */
	public void setProblemNumber(String num) {
		probNum_ = num;
	}

    /**
	 * @param num The projChangeNum_ to set.
	 */
	public void setProjChangeNum(String num) {
		projChangeNum_ = num;
	}

	/**
	* @param reason The reason_ to set
	*/
	public void setReason(String reason) {
		this.reason_ = reason;
	}

	/**
	 * @param requestorContactNo the requestor's contact number to set.
	 */
	public void setRequestorContactNo(String requestorContactNo) {
		requestorContactNo_ = requestorContactNo;
	}

	/**
	 * @param requestorGroup the requestor's group to set.
	 */
	public void setRequestorGroup(String requestorGroup) {
		requestorGroup_ = requestorGroup;
	}

	/**
	 * @param requestor the name of the requestor of the change to set.
	 */
	public void setRequestorName(String requestor) {
		requestorName_ = requestor;
	}

    /**
	 * @param loc The siteLocComplex_ to set.
	 */
	public void setSiteLocComplex(String loc) {
		siteLocComplex_ = loc;
	}

	/**
	* Sets the status_.
	* @param status The status_ to set
	*/
	public void setStatus(String status) {
		this.status_ = status;
	}
}
