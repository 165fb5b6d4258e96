package com.syrerio.tbsm.common;

import java.util.Date;

/**
 * Plain holder for one change request. Nothing is validated, and every field is null or false
 * until its setter is called. Some accessors differ from their field names: getChangeID uses
 * changeNum_, getShortDescription uses shortDescr_ and getProblemNumber uses probNum_.
 */
public class TMChangeRequest
{
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Software Inc.\n5724-C51\n"
            +
            "(C) Copyright by Example Software Inc. 2001, 2003.  All rights reserved.\n\n"
            +
            "US Government Users Restricted Rights - Use, duplication, or\n"
            +
            "disclosure restricted by GSA ADP Schedule Contract with Example Software Inc.\n\n";

    private static final String CLASS_NAME = TMChangeRequest.class.getName();


    private String changeNum_ = null;
    /**
     * Date setters and getters pass the same mutable Date object in and out without copying it. A
     * caller that later changes a Date it passed in or got back changes this request too. Nothing
     * checks that the planned end follows the planned start.
     */
    private Date datePlannedStart_ = null;
    private Date datePlannedEnd_ = null;
    private Date dateAcceptStart_ = null;
    private Date dateRaised_ = null;

    private String category_ = null;
    private String complexity_ = null;
    private String impact_ = null;
    private String reason_ = null;
    private String shortDescr_ = null;
    private String approvalStatus_ = null;
    private String status_ = null;
    private String siteLocComplex_ = null;
    private String projChangeNum_ = null;
    private String probNum_ = null;

    /**
     * Each Edit and View pair is stored separately, and setting one never updates the other.
     */
    private String backoutDetailsEdit_ = null;
    private String backoutDetailsView_ = null;
    private String descriptionEdit_ = null;
    private String descriptionView_ = null;
    private String lobImpactEdit_ = null;
    private String lobImpactView_ = null;
    private String requestorName_ = null;
    private String requestorGroup_ = null;
    private String requestorContactNo_ = null;

    /**
     * Nothing in this class reads these apart from their getters and toString.
     */
    private String extra1_ = null;
    private String extra2_ = null;
    private String extra3_ = null;
    private boolean check1_ = false;
    private boolean check2_ = false;
    private boolean check3_ = false;


    //	Constructor
    public TMChangeRequest()
    {
    }


    public String   toString()
    {
        // Builds one line with every field. Null strings and dates print as "null", and dates use
        // Date.toString in the default time zone. The output includes the requestor's name and
        // contact number. ChangeNumber shows getChangeID and ProblemNum shows getProblemNumber.
        String retString = " ChangeNumber: " + this.getChangeID()                               //  changeNum_
                + " Category: " + this.getCategory()                               // category_
                + " Complexity: " + this.getComplexity()                           // complexity_
                + " Impact: " + this.getImpact()                                   // impact_
                + " PlannedStart: " + this.getDatePlannedStart()                   // datePlannedStart_
                + " PlannedEnd: " + this.getDatePlannedEnd()                       // datePlannedEnd_
                + " Reason: " + this.getReason()                                   // reason_
                + " ShortDescr: " + this.getShortDescription()                     // shortDescr_
                + " ApprovalStatus: " + this.getApprovalStatus()                   // approvalStatus_
                + " Status: " + this.getStatus()                                   // status_
                + " SiteLocComplex: " + this.getSiteLocComplex()                   // siteLocComplex_
                + " ProjChangeNum: " + this.getProjChangeNum()                     // projChangeNum_
                + " ProblemNum: " + this.getProblemNumber()                        // probNum_
                + " AcceptStart: " + this.getDateAcceptStart()                     // dateAcceptStart_
                + " DateRaised: " + this.getDateRaised()                           // dateRaised_
                + " RequestorName: " + this.getRequestorName()                     // requestorName_
                + " RequestorGroup: " + this.getRequestorGroup()                   // requestorGroup_
                + " RequestorContactNo: " + this.getRequestorContactNo()           // requestorContactNo_

                + " DescriptionEdit: " + this.getDescriptionEdit()                 // descriptionEdit_
                + " DescriptionView: " + this.getDescriptionView()                 // descriptionView_
                + " LOBImpactEdit: " + this.getLOBImpactEdit()                     // lobImpactEdit_
                + " LOBImpactView: " + this.getLOBImpactView()                     // lobImpactView_
                + " BackoutDetailsEdit: " + this.getBackoutDetailsEdit()           // backoutDetailsEdit_
                + " BackoutDetailsView: " + this.getBackoutDetailsView()           // backoutDetailsView_

                + " Extra1: " + this.getExtra1()                                   // extra1_
                + " Extra2: " + this.getExtra2()                                   // extra2_
                + " Extra3: " + this.getExtra3()                                   // extra3_
                + " Check1: " + this.getCheck1()                                   // check1_
                + " Check2: " + this.getCheck2()                                   // check2_
                + " Check3: " + this.getCheck3();                                  // check3_

        return retString;
    }

    /**
     * @return Returns the shortDescr_.
     */
    public String getShortDescription()
    {
        return shortDescr_;
    }

    /**
     * @param shortDescr_ The shortDescr_ to set.
     */
    public void setShortDescription(String shortDescr_)
    {
        // The parameter names shadow the fields, so every setter needs "this.". Without it the
        // parameter is assigned to itself and the field keeps its old value.
        this.shortDescr_ = shortDescr_;
    }

    /**
     * @return Returns the approvalStatus_.
     */
    public String getApprovalStatus()
    {
        return approvalStatus_;
    }

    /**
     * @return Returns the backoutDetailsEdit_.
     */
    public String getBackoutDetailsEdit()
    {
        return backoutDetailsEdit_;
    }

    /**
     * @return Returns the backoutDetailsView_.
     */
    public String getBackoutDetailsView()
    {
        return backoutDetailsView_;
    }

    /**
     * @return Returns the category_.
     */
    public String getCategory()
    {
        return category_;
    }

    /**
     * @return Returns the changeNum_.
     */
    public String getChangeID()
    {
        return changeNum_;
    }

    /**
     * @return Returns the check1_.
     */
    public boolean getCheck1()
    {
        return check1_;
    }

    /**
     * @return Returns the check2_.
     */
    public boolean getCheck2()
    {
        return check2_;
    }

    /**
     * @return Returns the check3_.
     */
    public boolean getCheck3()
    {
        return check3_;
    }

    /**
     * @return Returns the complexity_.
     */
    public String getComplexity()
    {
        return complexity_;
    }

    /**
     * @return Returns the dateAcceptStart_.
     */
    public Date getDateAcceptStart()
    {
        return dateAcceptStart_;
    }

    /**
     * @return Returns the datePlannedEnd_.
     */
    public Date getDatePlannedEnd()
    {
        return datePlannedEnd_;
    }

    /**
     * @return Returns the datePlannedStart_.
     */
    public Date getDatePlannedStart()
    {
        return datePlannedStart_;
    }

    /**
     * @return Returns the dateRaised_.
     */
    public Date getDateRaised()
    {
        return dateRaised_;
    }

    /**
     * @return Returns the descriptionEdit_.
     */
    public String getDescriptionEdit()
    {
        return descriptionEdit_;
    }

    /**
     * @return Returns the descriptionView_.
     */
    public String getDescriptionView()
    {
        return descriptionView_;
    }

    /**
     * @return Returns the extra1_.
     */
    public String getExtra1()
    {
        return extra1_;
    }

    /**
     * @return Returns the extra2_.
     */
    public String getExtra2()
    {
        return extra2_;
    }

    /**
     * @return Returns the extra3_.
     */
    public String getExtra3()
    {
        return extra3_;
    }

    /**
     * @return Returns the impact_.
     */
    public String getImpact()
    {
        return impact_;
    }

    /**
     * @return Returns the lobImpactEdit_.
     */
    public String getLOBImpactEdit()
    {
        return lobImpactEdit_;
    }

    /**
     * @return Returns the lobImpactView_.
     */
    public String getLOBImpactView()
    {
        return lobImpactView_;
    }

    /**
     * @return Returns the probNum_.
     */
    public String getProblemNumber()
    {
        return probNum_;
    }

    /**
     * @return Returns the projChangeNum_.
     */
    public String getProjChangeNum()
    {
        return projChangeNum_;
    }

    /**
     * @return Returns the reason_.
     */
    public String getReason()
    {
        return reason_;
    }

    /**
     * @return Returns the requestorContactNo_.
     */
    public String getRequestorContactNo()
    {
        return requestorContactNo_;
    }

    /**
     * @return Returns the requestorGroup_.
     */
    public String getRequestorGroup()
    {
        return requestorGroup_;
    }

    /**
     * @return Returns the requestorName_.
     */
    public String getRequestorName()
    {
        return requestorName_;
    }

    /**
     * @return Returns the siteLocComplex_.
     */
    public String getSiteLocComplex()
    {
        return siteLocComplex_;
    }

    /**
     * @return Returns the status_.
     */
    public String getStatus()
    {
        return status_;
    }

    //****************************************************************************
    // Setters

    /**
     * @param approvalStatus_ The approvalStatus_ to set.
     */
    public void setApprovalStatus(String approvalStatus_)
    {
        // Stored as given; nothing here checks it against any set of allowed values.
        this.approvalStatus_ = approvalStatus_;
    }

    /**
     * @param backoutDetailsEdit_ The backoutDetailsEdit_ to set.
     */
    public void setBackoutDetailsEdit(String backoutDetailsEdit_)
    {
        this.backoutDetailsEdit_ = backoutDetailsEdit_;
    }

    /**
     * @param backoutDetailsView_ The backoutDetailsView_ to set.
     */
    public void setBackoutDetailsView(String backoutDetailsView_)
    {
        this.backoutDetailsView_ = backoutDetailsView_;
    }

    /**
     * @param category_ The category_ to set.
     */
    public void setCategory(String category_)
    {
        this.category_ = category_;
    }

    /**
     * @param changeNum_ The changeNum_ to set.
     */
    public void setChangeID(String changeNum_)
    {
        // Nothing requires an ID to be set; an unset one prints as "ChangeNumber: null".
        this.changeNum_ = changeNum_;
    }

    /**
     * @param check1_ The check1_ to set.
     */
    public void setCheck1(boolean check1_)
    {
        this.check1_ = check1_;
    }

    /**
     * @param check2_ The check2_ to set.
     */
    public void setCheck2(boolean check2_)
    {
        this.check2_ = check2_;
    }

    /**
     * @param check3_ The check3_ to set.
     */
    public void setCheck3(boolean check3_)
    {
        this.check3_ = check3_;
    }

    /**
     * @param complexity_ The complexity_ to set.
     */
    public void setComplexity(String complexity_)
    {
        this.complexity_ = complexity_;
    }

    /**
     * @param dateAcceptStart_ The dateAcceptStart_ to set.
     */
    public void setDateAcceptStart(Date dateAcceptStart_)
    {
        this.dateAcceptStart_ = dateAcceptStart_;
    }

    /**
     * @param datePlannedEnd_ The datePlannedEnd_ to set.
     */
    public void setDatePlannedEnd(Date datePlannedEnd_)
    {
        this.datePlannedEnd_ = datePlannedEnd_;
    }

    /**
     * @param datePlannedStart_ The datePlannedStart_ to set.
     */
    public void setDatePlannedStart(Date datePlannedStart_)
    {
        this.datePlannedStart_ = datePlannedStart_;
    }

    /**
     * @param dateRaised_ The dateRaised_ to set.
     */
    public void setDateRaised(Date dateRaised_)
    {
        this.dateRaised_ = dateRaised_;
    }

    /**
     * @param descriptionEdit_ The descriptionEdit_ to set.
     */
    public void setDescriptionEdit(String descriptionEdit_)
    {
        this.descriptionEdit_ = descriptionEdit_;
    }

    /**
     * @param descriptionView_ The descriptionView_ to set.
     */
    public void setDescriptionView(String descriptionView_)
    {
        this.descriptionView_ = descriptionView_;
    }

    /**
     * @param extra1_ The extra1_ to set.
     */
    public void setExtra1(String extra1_)
    {
        this.extra1_ = extra1_;
    }

    /**
     * @param extra2_ The extra2_ to set.
     */
    public void setExtra2(String extra2_)
    {
        this.extra2_ = extra2_;
    }

    /**
     * @param extra3_ The extra3_ to set.
     */
    public void setExtra3(String extra3_)
    {
        this.extra3_ = extra3_;
    }

    /**
     * @param impact_ The impact_ to set.
     */
    public void setImpact(String impact_)
    {
        this.impact_ = impact_;
    }

    /**
     * @param lobImpactEdit_ The lobImpactEdit_ to set.
     */
    public void setLOBImpactEdit(String lobImpactEdit_)
    {
        this.lobImpactEdit_ = lobImpactEdit_;
    }

    /**
     * @param lobImpactView_ The lobImpactView_ to set.
     */
    public void setLOBImpactView(String lobImpactView_)
    {
        this.lobImpactView_ = lobImpactView_;
    }

    /**
     * @param probNum_ The probNum_ to set.
     */
    public void setProblemNumber(String probNum_)
    {
        this.probNum_ = probNum_;
    }

    /**
     * @param projChangeNum_ The projChangeNum_ to set.
     */
    public void setProjChangeNum(String projChangeNum_)
    {
        this.projChangeNum_ = projChangeNum_;
    }

    /**
     * @param reason_ The reason_ to set.
     */
    public void setReason(String reason_)
    {
        this.reason_ = reason_;
    }

    /**
     * @param requestorContactNo_ The requestorContactNo_ to set.
     */
    public void setRequestorContactNo(String requestorContactNo_)
    {
        this.requestorContactNo_ = requestorContactNo_;
    }

    /**
     * @param requestorGroup_ The requestorGroup_ to set.
     */
    public void setRequestorGroup(String requestorGroup_)
    {
        this.requestorGroup_ = requestorGroup_;
    }

    /**
     * @param requestorName_ The requestorName_ to set.
     */
    public void setRequestorName(String requestorName_)
    {
        this.requestorName_ = requestorName_;
    }

    /**
     * @param siteLocComplex_ The siteLocComplex_ to set.
     */
    public void setSiteLocComplex(String siteLocComplex_)
    {
        this.siteLocComplex_ = siteLocComplex_;
    }

    /**
     * @param status_ The status_ to set.
     */
    public void setStatus(String status_)
    {
        this.status_ = status_;
    }

}
