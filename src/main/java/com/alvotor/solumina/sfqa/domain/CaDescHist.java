/*
 * Carries one history entry as a plain mutable bean that stores values and hands them back, with
 * no checking, conversion or derived data. The four hist-prefixed fields describe the entry
 * itself. The remaining fields hold a snapshot keyed by caId: status and queue strings, problem
 * and root-cause text, Udv strings, effectiveness-verification data, risk rating ids, timestamps
 * and numbered ucfCa columns. Callers fill an instance through one of three constructors or field
 * by field through the setters, and read it back through the matching getters. Any field that no
 * constructor or setter has assigned stays null.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Java serialization can write the whole snapshot because every field type is a JDK Serializable
 * type: BigDecimal, String, Date, Boolean and Character. No serialVersionUID is declared, so the
 * JVM computes one from the class shape. Adding, removing or retyping a field changes that value,
 * and streams written with the old shape will then fail to read back.
 */
public class CaDescHist implements Serializable {
    /**
     * Set by both argument-taking constructors. BigDecimal.equals also compares scale, so an id of
     * 1 and an id of 1.0 are unequal under equals but give 0 under compareTo. Any code that
     * matches entries by this id must pick one of the two consistently.
     */
    private BigDecimal histId;
    /**
     * histUserid, histTimeStamp and histAction are set together with histId by the four-argument
     * constructor. Nothing here ties them to the snapshot fields below.
     */
    private String histUserid;
    private Date histTimeStamp;
    private String histAction;
    /**
     * caId, parentCaId and origCaId are all free strings. Nothing here checks that they are
     * non-null or that they differ from one another.
     */
    private String caId;
    /**
     * updtUserid, timeStamp and lastAction are separate from histUserid, histTimeStamp and
     * histAction. Each of the six is assigned on its own, and nothing keeps the two groups in
     * step.
     */
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String caStatus;
    private String queueCategory;
    /**
     * A boxed Boolean, so it has three states: true, false and null. Unboxing null throws
     * NullPointerException, for example in if (h.getEffVerifFlag()) on an instance built with the
     * no-argument constructor.
     */
    private Boolean effVerifFlag;
    private String facilitatingQueueType;
    /**
     * Another three-state Boolean, like effVerifFlag. Test it with Boolean.TRUE.equals(...)
     * wherever null is possible.
     */
    private Boolean needsReviewFlag;
    private String facilitatorUserId;
    private Date caActualStartDate;
    private String parentCaId;
    private String origCaId;
    private String schedPriority;
    private String caTitle;
    private String caDesc;
    private String statusChgNotes;
    private String queueType;
    /**
     * ucfCaVch1 through ucfCaVch5 are unrestricted strings. No length or format is enforced at
     * this level, so an oversized value is accepted here and only fails wherever it is stored.
     */
    private String ucfCaVch1;
    private String ucfCaVch2;
    /**
     * ucfCaFlag1 and ucfCaFlag2 are boxed Characters, where null means unassigned. Comparing two
     * boxed values with == relies on Character caching, which covers only values up to 127, so
     * compare with equals or unbox after a null check.
     */
    private Character ucfCaFlag1;
    private String ucfCaVch3;
    private String ucfCaVch4;
    private String ucfCaVch5;
    private Character ucfCaFlag2;
    /**
     * ucfCaNum1 and ucfCaNum2 are BigDecimal, so they keep the exact scale they were given. For
     * example, 2.50 stays 2.50 and is not equal to 2.5 under equals.
     */
    private BigDecimal ucfCaNum1;
    private BigDecimal ucfCaNum2;
    private String caType;
    /**
     * Dates in this class are mutable java.util.Date objects. Each field holds whatever reference
     * it was given, as the constructors and setters show.
     */
    private Date caReqCompleteDate;
    private String caIssueDesc;
    private String solutionDesc;
    private Date solutionTargetDate;
    private String probPhysicalEvidence;
    private String probFirstObserved;
    private String probOccurringTrend;
    private String probOccurringPlaces;
    private String probOccuredBefore;
    private String probImpact;
    private String affectedByProblem;
    private String rootCauseDesc;
    private String rootCauseVerifDesc;
    private String escapePoint;
    private String caInvestPlanId;
    /**
     * A BigDecimal revision beside the string caInvestPlanId and caInvestOrderId. The scale rule
     * that applies to histId also applies here when revisions are compared.
     */
    private BigDecimal caInvestPlanRev;
    private String caInvestOrderId;
    /**
     * Six current Udv strings, each paired with a next-prefixed Udv string below. The pairs are
     * set independently, and nothing here copies a next value into its current field.
     */
    private String issueDescUdv;
    private String teamAssignUdv;
    private String investUdv;
    /**
     * The declared order of riskAssessmentUdv, rcAnalysisUdv and solActionPlanUdv differs from
     * their parameter order in the full constructor. Keep that in mind when reading the two side
     * by side.
     */
    private String riskAssessmentUdv;
    private String rcAnalysisUdv;
    private String solActionPlanUdv;
    private String nextIssueDescUdv;
    private String nextInvestUdv;
    private String nextSolutionActionPlanUdv;
    private String nextTeamAssignedUdv;
    private String nextRiskAssessmentUdv;
    private String nextRcAnalysisUdv;
    private String effVerifPriority;
    private String effVerifCert;
    private String effVerifInstruction;
    /**
     * Stored as given next to effVerifDueDate. Nothing in this class computes one from the other:
     * setting 30 here leaves effVerifDueDate unchanged, and callers must keep the two consistent
     * themselves.
     */
    private BigDecimal noOfDaysAfterCompletion;
    private Date effVerifDueDate;
    /**
     * The three risk rating ids are independent strings. No range or cross-check between
     * likelihood, severity and detectability is applied here.
     */
    private String riskLikelihoodRatId;
    private String riskSeverityRatId;
    private String riskDetectabilityRatId;
    private Date lastActivityTimeStamp;
    private Date implementationDate;
    private String docType;
    private String workFlow;
    private String effVerifAssigneeId;
    private String effVerifResult;
    /**
     * caCreateUserid and caCreateTimeStamp are set only as passed in. Nothing here sets them
     * automatically when the object is created.
     */
    private String caCreateUserid;
    private Date caCreateTimeStamp;
    private String sourceGroup;
    private String sourceContact;
    private String requestType;
    /**
     * ucfCaVch6 through ucfCaVch15 continue the numbered string columns. As with the first five,
     * no length is enforced.
     */
    private String ucfCaVch6;
    private String ucfCaVch7;
    private String ucfCaVch8;
    private String ucfCaVch9;
    private String ucfCaVch10;
    private String ucfCaVch11;
    private String ucfCaVch12;
    private String ucfCaVch13;
    private String ucfCaVch14;
    private String ucfCaVch15;
    private BigDecimal ucfCaNum3;
    private BigDecimal ucfCaNum4;
    private BigDecimal ucfCaNum5;
    /**
     * ucfCaDate1 through ucfCaDate5 are mutable Date references, handled like every other Date
     * field in this class.
     */
    private Date ucfCaDate1;
    private Date ucfCaDate2;
    private Date ucfCaDate3;
    private Date ucfCaDate4;
    private Date ucfCaDate5;
    private Character ucfCaFlag3;
    private Character ucfCaFlag4;
    private Character ucfCaFlag5;
    /**
     * The numbered string columns ucfCaVch2551 to ucfCaVch2553 and ucfCaVch40001 to ucfCaVch40002
     * are named as they stand. Like the other strings, nothing here limits their length.
     */
    private String ucfCaVch2551;
    private String ucfCaVch2552;
    private String ucfCaVch2553;
    private String ucfCaVch40001;
    private String ucfCaVch40002;
    /**
     * effVerifCompleteDate, the effVerif update and result user and timestamp pairs, and the
     * location and department ids are the last fields set by the full constructor.
     */
    private Date effVerifCompleteDate;
    private String effVerifUpdtUserid;
    private Date effVerifTimeStamp;
    private String effVerifResultUpdtUserid;
    private Date effVerifResultTimeStamp;
    private String effVerifLocationId;
    private String effVerifDepartmentId;
    /**
     * commodityJurisdiction and commodityClassification appear in no constructor. They stay null
     * until their setters are called, even after the full constructor runs.
     */
    private String commodityJurisdiction;
    private String commodityClassification;

    /**
     * Leaves every field null, so values arrive only through the setters. Any Boolean getter on
     * such an instance returns null.
     */
    public CaDescHist() {
    }

    /**
     * Assigns only the four hist fields. Every snapshot field, including caId, stays null until a
     * setter fills it.
     */
    public CaDescHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }

    /**
     * Takes 113 positional arguments, one per field except the two commodity fields, which remain
     * null. The parameters follow field order except that solActionPlanUdv comes before
     * riskAssessmentUdv and rcAnalysisUdv. All three are String, so a call written in field order
     * still compiles but silently swaps their values. Date and BigDecimal arguments are stored by
     * reference, so a caller that later mutates a passed Date changes this bean too. No argument
     * is checked, and null is accepted for every one.
     */
    public CaDescHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String caId, String updtUserid, Date timeStamp, String lastAction, String caStatus, String queueCategory, Boolean effVerifFlag, String facilitatingQueueType, Boolean needsReviewFlag, String facilitatorUserId, Date caActualStartDate, String parentCaId, String origCaId, String schedPriority, String caTitle, String caDesc, String statusChgNotes, String queueType, String ucfCaVch1, String ucfCaVch2, Character ucfCaFlag1, String ucfCaVch3, String ucfCaVch4, String ucfCaVch5, Character ucfCaFlag2, BigDecimal ucfCaNum1, BigDecimal ucfCaNum2, String caType, Date caReqCompleteDate, String caIssueDesc, String solutionDesc, Date solutionTargetDate, String probPhysicalEvidence, String probFirstObserved, String probOccurringTrend, String probOccurringPlaces, String probOccuredBefore, String probImpact, String affectedByProblem, String rootCauseDesc, String rootCauseVerifDesc, String escapePoint, String caInvestPlanId, BigDecimal caInvestPlanRev, String caInvestOrderId, String issueDescUdv, String teamAssignUdv, String investUdv, String solActionPlanUdv, String riskAssessmentUdv, String rcAnalysisUdv, String nextIssueDescUdv, String nextInvestUdv, String nextSolutionActionPlanUdv, String nextTeamAssignedUdv, String nextRiskAssessmentUdv, String nextRcAnalysisUdv, String effVerifPriority, String effVerifCert, String effVerifInstruction, BigDecimal noOfDaysAfterCompletion, Date effVerifDueDate, String riskLikelihoodRatId, String riskSeverityRatId, String riskDetectabilityRatId, Date lastActivityTimeStamp, Date implementationDate, String docType, String workFlow, String effVerifAssigneeId, String effVerifResult, String caCreateUserid, Date caCreateTimeStamp, String sourceGroup, String sourceContact, String requestType, String ucfCaVch6, String ucfCaVch7, String ucfCaVch8, String ucfCaVch9, String ucfCaVch10, String ucfCaVch11, String ucfCaVch12, String ucfCaVch13, String ucfCaVch14, String ucfCaVch15, BigDecimal ucfCaNum3, BigDecimal ucfCaNum4, BigDecimal ucfCaNum5, Date ucfCaDate1, Date ucfCaDate2, Date ucfCaDate3, Date ucfCaDate4, Date ucfCaDate5, Character ucfCaFlag3, Character ucfCaFlag4, Character ucfCaFlag5, String ucfCaVch2551, String ucfCaVch2552, String ucfCaVch2553, String ucfCaVch40001, String ucfCaVch40002, Date effVerifCompleteDate, String effVerifUpdtUserid, Date effVerifTimeStamp, String effVerifResultUpdtUserid, Date effVerifResultTimeStamp, String effVerifLocationId, String effVerifDepartmentId) {
        // Assignments go by name. Their order has no effect, and each field receives exactly the
        // parameter of the same name.
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.caId = caId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.caStatus = caStatus;
        this.queueCategory = queueCategory;
        this.effVerifFlag = effVerifFlag;
        this.facilitatingQueueType = facilitatingQueueType;
        this.needsReviewFlag = needsReviewFlag;
        this.facilitatorUserId = facilitatorUserId;
        this.caActualStartDate = caActualStartDate;
        this.parentCaId = parentCaId;
        this.origCaId = origCaId;
        this.schedPriority = schedPriority;
        this.caTitle = caTitle;
        this.caDesc = caDesc;
        this.statusChgNotes = statusChgNotes;
        this.queueType = queueType;
        this.ucfCaVch1 = ucfCaVch1;
        this.ucfCaVch2 = ucfCaVch2;
        this.ucfCaFlag1 = ucfCaFlag1;
        this.ucfCaVch3 = ucfCaVch3;
        this.ucfCaVch4 = ucfCaVch4;
        this.ucfCaVch5 = ucfCaVch5;
        this.ucfCaFlag2 = ucfCaFlag2;
        this.ucfCaNum1 = ucfCaNum1;
        this.ucfCaNum2 = ucfCaNum2;
        this.caType = caType;
        this.caReqCompleteDate = caReqCompleteDate;
        this.caIssueDesc = caIssueDesc;
        this.solutionDesc = solutionDesc;
        this.solutionTargetDate = solutionTargetDate;
        this.probPhysicalEvidence = probPhysicalEvidence;
        this.probFirstObserved = probFirstObserved;
        this.probOccurringTrend = probOccurringTrend;
        this.probOccurringPlaces = probOccurringPlaces;
        this.probOccuredBefore = probOccuredBefore;
        this.probImpact = probImpact;
        this.affectedByProblem = affectedByProblem;
        this.rootCauseDesc = rootCauseDesc;
        this.rootCauseVerifDesc = rootCauseVerifDesc;
        this.escapePoint = escapePoint;
        this.caInvestPlanId = caInvestPlanId;
        this.caInvestPlanRev = caInvestPlanRev;
        this.caInvestOrderId = caInvestOrderId;
        this.issueDescUdv = issueDescUdv;
        this.teamAssignUdv = teamAssignUdv;
        this.investUdv = investUdv;
        // Assigned in field order rather than parameter order. This is harmless because each
        // assignment names its own parameter.
        this.riskAssessmentUdv = riskAssessmentUdv;
        this.rcAnalysisUdv = rcAnalysisUdv;
        this.solActionPlanUdv = solActionPlanUdv;
        this.nextIssueDescUdv = nextIssueDescUdv;
        this.nextInvestUdv = nextInvestUdv;
        this.nextSolutionActionPlanUdv = nextSolutionActionPlanUdv;
        this.nextTeamAssignedUdv = nextTeamAssignedUdv;
        this.nextRiskAssessmentUdv = nextRiskAssessmentUdv;
        this.nextRcAnalysisUdv = nextRcAnalysisUdv;
        this.effVerifPriority = effVerifPriority;
        this.effVerifCert = effVerifCert;
        this.effVerifInstruction = effVerifInstruction;
        this.noOfDaysAfterCompletion = noOfDaysAfterCompletion;
        this.effVerifDueDate = effVerifDueDate;
        this.riskLikelihoodRatId = riskLikelihoodRatId;
        this.riskSeverityRatId = riskSeverityRatId;
        this.riskDetectabilityRatId = riskDetectabilityRatId;
        this.lastActivityTimeStamp = lastActivityTimeStamp;
        this.implementationDate = implementationDate;
        this.docType = docType;
        this.workFlow = workFlow;
        this.effVerifAssigneeId = effVerifAssigneeId;
        this.effVerifResult = effVerifResult;
        this.caCreateUserid = caCreateUserid;
        this.caCreateTimeStamp = caCreateTimeStamp;
        this.sourceGroup = sourceGroup;
        this.sourceContact = sourceContact;
        this.requestType = requestType;
        this.ucfCaVch6 = ucfCaVch6;
        this.ucfCaVch7 = ucfCaVch7;
        this.ucfCaVch8 = ucfCaVch8;
        this.ucfCaVch9 = ucfCaVch9;
        this.ucfCaVch10 = ucfCaVch10;
        this.ucfCaVch11 = ucfCaVch11;
        this.ucfCaVch12 = ucfCaVch12;
        this.ucfCaVch13 = ucfCaVch13;
        this.ucfCaVch14 = ucfCaVch14;
        this.ucfCaVch15 = ucfCaVch15;
        this.ucfCaNum3 = ucfCaNum3;
        this.ucfCaNum4 = ucfCaNum4;
        this.ucfCaNum5 = ucfCaNum5;
        this.ucfCaDate1 = ucfCaDate1;
        this.ucfCaDate2 = ucfCaDate2;
        this.ucfCaDate3 = ucfCaDate3;
        this.ucfCaDate4 = ucfCaDate4;
        this.ucfCaDate5 = ucfCaDate5;
        this.ucfCaFlag3 = ucfCaFlag3;
        this.ucfCaFlag4 = ucfCaFlag4;
        this.ucfCaFlag5 = ucfCaFlag5;
        this.ucfCaVch2551 = ucfCaVch2551;
        this.ucfCaVch2552 = ucfCaVch2552;
        this.ucfCaVch2553 = ucfCaVch2553;
        this.ucfCaVch40001 = ucfCaVch40001;
        this.ucfCaVch40002 = ucfCaVch40002;
        this.effVerifCompleteDate = effVerifCompleteDate;
        this.effVerifUpdtUserid = effVerifUpdtUserid;
        this.effVerifTimeStamp = effVerifTimeStamp;
        this.effVerifResultUpdtUserid = effVerifResultUpdtUserid;
        this.effVerifResultTimeStamp = effVerifResultTimeStamp;
        this.effVerifLocationId = effVerifLocationId;
        this.effVerifDepartmentId = effVerifDepartmentId;
    }

    /**
     * The getter and setter names follow JavaBeans naming, so introspection exposes properties
     * such as histId and histTimeStamp. Renaming a method renames the property seen by any
     * reflective mapper.
     */
    public BigDecimal getHistId() {
        return this.histId;
    }

    public void setHistId(BigDecimal histId) {
        this.histId = histId;
    }

    public String getHistUserid() {
        return this.histUserid;
    }

    public void setHistUserid(String histUserid) {
        this.histUserid = histUserid;
    }

    /**
     * Returns the stored Date itself, not a copy. Calling setTime on the result changes the value
     * this bean holds.
     */
    public Date getHistTimeStamp() {
        return this.histTimeStamp;
    }

    /**
     * Stores the caller's Date reference as is. Later changes the caller makes to that object show
     * up here.
     */
    public void setHistTimeStamp(Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }

    public String getHistAction() {
        return this.histAction;
    }

    public void setHistAction(String histAction) {
        this.histAction = histAction;
    }

    /**
     * Returns null on any instance built with the no-argument or four-argument constructor, until
     * setCaId is called.
     */
    public String getCaId() {
        return this.caId;
    }

    /**
     * Accepts any string, including null or an empty string. No format check is made.
     */
    public void setCaId(String caId) {
        this.caId = caId;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public String getCaStatus() {
        return this.caStatus;
    }

    public void setCaStatus(String caStatus) {
        this.caStatus = caStatus;
    }

    public String getQueueCategory() {
        return this.queueCategory;
    }

    public void setQueueCategory(String queueCategory) {
        this.queueCategory = queueCategory;
    }

    /**
     * Uses the get prefix for a Boolean wrapper. JavaBeans introspection still finds the property,
     * because the is prefix applies only to primitive boolean. Unboxing the result can throw when
     * it is null.
     */
    public Boolean getEffVerifFlag() {
        return this.effVerifFlag;
    }

    public void setEffVerifFlag(Boolean effVerifFlag) {
        this.effVerifFlag = effVerifFlag;
    }

    public String getFacilitatingQueueType() {
        return this.facilitatingQueueType;
    }

    public void setFacilitatingQueueType(String facilitatingQueueType) {
        this.facilitatingQueueType = facilitatingQueueType;
    }

    /**
     * Same three-state rule as getEffVerifFlag: may return null.
     */
    public Boolean getNeedsReviewFlag() {
        return this.needsReviewFlag;
    }

    public void setNeedsReviewFlag(Boolean needsReviewFlag) {
        this.needsReviewFlag = needsReviewFlag;
    }

    public String getFacilitatorUserId() {
        return this.facilitatorUserId;
    }

    public void setFacilitatorUserId(String facilitatorUserId) {
        this.facilitatorUserId = facilitatorUserId;
    }

    public Date getCaActualStartDate() {
        return this.caActualStartDate;
    }

    public void setCaActualStartDate(Date caActualStartDate) {
        this.caActualStartDate = caActualStartDate;
    }

    public String getParentCaId() {
        return this.parentCaId;
    }

    public void setParentCaId(String parentCaId) {
        this.parentCaId = parentCaId;
    }

    public String getOrigCaId() {
        return this.origCaId;
    }

    public void setOrigCaId(String origCaId) {
        this.origCaId = origCaId;
    }

    public String getSchedPriority() {
        return this.schedPriority;
    }

    public void setSchedPriority(String schedPriority) {
        this.schedPriority = schedPriority;
    }

    public String getCaTitle() {
        return this.caTitle;
    }

    public void setCaTitle(String caTitle) {
        this.caTitle = caTitle;
    }

    public String getCaDesc() {
        return this.caDesc;
    }

    public void setCaDesc(String caDesc) {
        this.caDesc = caDesc;
    }

    public String getStatusChgNotes() {
        return this.statusChgNotes;
    }

    public void setStatusChgNotes(String statusChgNotes) {
        this.statusChgNotes = statusChgNotes;
    }

    public String getQueueType() {
        return this.queueType;
    }

    public void setQueueType(String queueType) {
        this.queueType = queueType;
    }

    public String getUcfCaVch1() {
        return this.ucfCaVch1;
    }

    public void setUcfCaVch1(String ucfCaVch1) {
        this.ucfCaVch1 = ucfCaVch1;
    }

    public String getUcfCaVch2() {
        return this.ucfCaVch2;
    }

    public void setUcfCaVch2(String ucfCaVch2) {
        this.ucfCaVch2 = ucfCaVch2;
    }

    /**
     * Returns the boxed Character or null. Unbox only after a null check.
     */
    public Character getUcfCaFlag1() {
        return this.ucfCaFlag1;
    }

    public void setUcfCaFlag1(Character ucfCaFlag1) {
        this.ucfCaFlag1 = ucfCaFlag1;
    }

    public String getUcfCaVch3() {
        return this.ucfCaVch3;
    }

    public void setUcfCaVch3(String ucfCaVch3) {
        this.ucfCaVch3 = ucfCaVch3;
    }

    public String getUcfCaVch4() {
        return this.ucfCaVch4;
    }

    public void setUcfCaVch4(String ucfCaVch4) {
        this.ucfCaVch4 = ucfCaVch4;
    }

    public String getUcfCaVch5() {
        return this.ucfCaVch5;
    }

    public void setUcfCaVch5(String ucfCaVch5) {
        this.ucfCaVch5 = ucfCaVch5;
    }

    public Character getUcfCaFlag2() {
        return this.ucfCaFlag2;
    }

    public void setUcfCaFlag2(Character ucfCaFlag2) {
        this.ucfCaFlag2 = ucfCaFlag2;
    }

    /**
     * Returns the same BigDecimal instance. BigDecimal is immutable, so sharing it cannot alter
     * this bean's value.
     */
    public BigDecimal getUcfCaNum1() {
        return this.ucfCaNum1;
    }

    public void setUcfCaNum1(BigDecimal ucfCaNum1) {
        this.ucfCaNum1 = ucfCaNum1;
    }

    public BigDecimal getUcfCaNum2() {
        return this.ucfCaNum2;
    }

    public void setUcfCaNum2(BigDecimal ucfCaNum2) {
        this.ucfCaNum2 = ucfCaNum2;
    }

    public String getCaType() {
        return this.caType;
    }

    public void setCaType(String caType) {
        this.caType = caType;
    }

    public Date getCaReqCompleteDate() {
        return this.caReqCompleteDate;
    }

    public void setCaReqCompleteDate(Date caReqCompleteDate) {
        this.caReqCompleteDate = caReqCompleteDate;
    }

    public String getCaIssueDesc() {
        return this.caIssueDesc;
    }

    public void setCaIssueDesc(String caIssueDesc) {
        this.caIssueDesc = caIssueDesc;
    }

    public String getSolutionDesc() {
        return this.solutionDesc;
    }

    public void setSolutionDesc(String solutionDesc) {
        this.solutionDesc = solutionDesc;
    }

    public Date getSolutionTargetDate() {
        return this.solutionTargetDate;
    }

    public void setSolutionTargetDate(Date solutionTargetDate) {
        this.solutionTargetDate = solutionTargetDate;
    }

    public String getProbPhysicalEvidence() {
        return this.probPhysicalEvidence;
    }

    public void setProbPhysicalEvidence(String probPhysicalEvidence) {
        this.probPhysicalEvidence = probPhysicalEvidence;
    }

    public String getProbFirstObserved() {
        return this.probFirstObserved;
    }

    public void setProbFirstObserved(String probFirstObserved) {
        this.probFirstObserved = probFirstObserved;
    }

    public String getProbOccurringTrend() {
        return this.probOccurringTrend;
    }

    public void setProbOccurringTrend(String probOccurringTrend) {
        this.probOccurringTrend = probOccurringTrend;
    }

    public String getProbOccurringPlaces() {
        return this.probOccurringPlaces;
    }

    public void setProbOccurringPlaces(String probOccurringPlaces) {
        this.probOccurringPlaces = probOccurringPlaces;
    }

    public String getProbOccuredBefore() {
        return this.probOccuredBefore;
    }

    public void setProbOccuredBefore(String probOccuredBefore) {
        this.probOccuredBefore = probOccuredBefore;
    }

    public String getProbImpact() {
        return this.probImpact;
    }

    public void setProbImpact(String probImpact) {
        this.probImpact = probImpact;
    }

    public String getAffectedByProblem() {
        return this.affectedByProblem;
    }

    public void setAffectedByProblem(String affectedByProblem) {
        this.affectedByProblem = affectedByProblem;
    }

    public String getRootCauseDesc() {
        return this.rootCauseDesc;
    }

    public void setRootCauseDesc(String rootCauseDesc) {
        this.rootCauseDesc = rootCauseDesc;
    }

    public String getRootCauseVerifDesc() {
        return this.rootCauseVerifDesc;
    }

    public void setRootCauseVerifDesc(String rootCauseVerifDesc) {
        this.rootCauseVerifDesc = rootCauseVerifDesc;
    }

    public String getEscapePoint() {
        return this.escapePoint;
    }

    public void setEscapePoint(String escapePoint) {
        this.escapePoint = escapePoint;
    }

    public String getCaInvestPlanId() {
        return this.caInvestPlanId;
    }

    public void setCaInvestPlanId(String caInvestPlanId) {
        this.caInvestPlanId = caInvestPlanId;
    }

    /**
     * Compare revisions with compareTo when scale may differ. For example, 3 and 3.0 compare as 0
     * but are unequal under equals.
     */
    public BigDecimal getCaInvestPlanRev() {
        return this.caInvestPlanRev;
    }

    public void setCaInvestPlanRev(BigDecimal caInvestPlanRev) {
        this.caInvestPlanRev = caInvestPlanRev;
    }

    public String getCaInvestOrderId() {
        return this.caInvestOrderId;
    }

    public void setCaInvestOrderId(String caInvestOrderId) {
        this.caInvestOrderId = caInvestOrderId;
    }

    public String getIssueDescUdv() {
        return this.issueDescUdv;
    }

    public void setIssueDescUdv(String issueDescUdv) {
        this.issueDescUdv = issueDescUdv;
    }

    public String getTeamAssignUdv() {
        return this.teamAssignUdv;
    }

    public void setTeamAssignUdv(String teamAssignUdv) {
        this.teamAssignUdv = teamAssignUdv;
    }

    public String getInvestUdv() {
        return this.investUdv;
    }

    public void setInvestUdv(String investUdv) {
        this.investUdv = investUdv;
    }

    /**
     * The getter order for rcAnalysisUdv, riskAssessmentUdv and solActionPlanUdv differs from both
     * the field order and the parameter order. Lookups are by name, so the order has no effect.
     */
    public String getRcAnalysisUdv() {
        return this.rcAnalysisUdv;
    }

    public void setRcAnalysisUdv(String rcAnalysisUdv) {
        this.rcAnalysisUdv = rcAnalysisUdv;
    }

    public String getRiskAssessmentUdv() {
        return this.riskAssessmentUdv;
    }

    public void setRiskAssessmentUdv(String riskAssessmentUdv) {
        this.riskAssessmentUdv = riskAssessmentUdv;
    }

    public String getSolActionPlanUdv() {
        return this.solActionPlanUdv;
    }

    public void setSolActionPlanUdv(String solActionPlanUdv) {
        this.solActionPlanUdv = solActionPlanUdv;
    }

    public String getNextIssueDescUdv() {
        return this.nextIssueDescUdv;
    }

    public void setNextIssueDescUdv(String nextIssueDescUdv) {
        this.nextIssueDescUdv = nextIssueDescUdv;
    }

    public String getNextInvestUdv() {
        return this.nextInvestUdv;
    }

    public void setNextInvestUdv(String nextInvestUdv) {
        this.nextInvestUdv = nextInvestUdv;
    }

    public String getNextSolutionActionPlanUdv() {
        return this.nextSolutionActionPlanUdv;
    }

    public void setNextSolutionActionPlanUdv(String nextSolutionActionPlanUdv) {
        this.nextSolutionActionPlanUdv = nextSolutionActionPlanUdv;
    }

    public String getNextTeamAssignedUdv() {
        return this.nextTeamAssignedUdv;
    }

    public void setNextTeamAssignedUdv(String nextTeamAssignedUdv) {
        this.nextTeamAssignedUdv = nextTeamAssignedUdv;
    }

    public String getNextRiskAssessmentUdv() {
        return this.nextRiskAssessmentUdv;
    }

    public void setNextRiskAssessmentUdv(String nextRiskAssessmentUdv) {
        this.nextRiskAssessmentUdv = nextRiskAssessmentUdv;
    }

    public String getNextRcAnalysisUdv() {
        return this.nextRcAnalysisUdv;
    }

    public void setNextRcAnalysisUdv(String nextRcAnalysisUdv) {
        this.nextRcAnalysisUdv = nextRcAnalysisUdv;
    }

    public String getEffVerifPriority() {
        return this.effVerifPriority;
    }

    public void setEffVerifPriority(String effVerifPriority) {
        this.effVerifPriority = effVerifPriority;
    }

    public String getEffVerifCert() {
        return this.effVerifCert;
    }

    public void setEffVerifCert(String effVerifCert) {
        this.effVerifCert = effVerifCert;
    }

    public String getEffVerifInstruction() {
        return this.effVerifInstruction;
    }

    public void setEffVerifInstruction(String effVerifInstruction) {
        this.effVerifInstruction = effVerifInstruction;
    }

    /**
     * Returns the stored number unchanged. No rounding or conversion to whole days is applied, so
     * a value of 7.5 comes back as 7.5.
     */
    public BigDecimal getNoOfDaysAfterCompletion() {
        return this.noOfDaysAfterCompletion;
    }

    public void setNoOfDaysAfterCompletion(BigDecimal noOfDaysAfterCompletion) {
        this.noOfDaysAfterCompletion = noOfDaysAfterCompletion;
    }

    /**
     * Returns the stored Date reference. No calculation from noOfDaysAfterCompletion happens here.
     */
    public Date getEffVerifDueDate() {
        return this.effVerifDueDate;
    }

    public void setEffVerifDueDate(Date effVerifDueDate) {
        this.effVerifDueDate = effVerifDueDate;
    }

    public String getRiskLikelihoodRatId() {
        return this.riskLikelihoodRatId;
    }

    public void setRiskLikelihoodRatId(String riskLikelihoodRatId) {
        this.riskLikelihoodRatId = riskLikelihoodRatId;
    }

    public String getRiskSeverityRatId() {
        return this.riskSeverityRatId;
    }

    public void setRiskSeverityRatId(String riskSeverityRatId) {
        this.riskSeverityRatId = riskSeverityRatId;
    }

    public String getRiskDetectabilityRatId() {
        return this.riskDetectabilityRatId;
    }

    public void setRiskDetectabilityRatId(String riskDetectabilityRatId) {
        this.riskDetectabilityRatId = riskDetectabilityRatId;
    }

    /**
     * Like every Date getter in this class, returns the held reference rather than a copy.
     */
    public Date getLastActivityTimeStamp() {
        return this.lastActivityTimeStamp;
    }

    public void setLastActivityTimeStamp(Date lastActivityTimeStamp) {
        this.lastActivityTimeStamp = lastActivityTimeStamp;
    }

    public Date getImplementationDate() {
        return this.implementationDate;
    }

    public void setImplementationDate(Date implementationDate) {
        this.implementationDate = implementationDate;
    }

    public String getDocType() {
        return this.docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getWorkFlow() {
        return this.workFlow;
    }

    public void setWorkFlow(String workFlow) {
        this.workFlow = workFlow;
    }

    public String getEffVerifAssigneeId() {
        return this.effVerifAssigneeId;
    }

    public void setEffVerifAssigneeId(String effVerifAssigneeId) {
        this.effVerifAssigneeId = effVerifAssigneeId;
    }

    public String getEffVerifResult() {
        return this.effVerifResult;
    }

    public void setEffVerifResult(String effVerifResult) {
        this.effVerifResult = effVerifResult;
    }

    public String getCaCreateUserid() {
        return this.caCreateUserid;
    }

    public void setCaCreateUserid(String caCreateUserid) {
        this.caCreateUserid = caCreateUserid;
    }

    /**
     * Returns only what was passed in. Nothing in this class fills it when the object is created.
     */
    public Date getCaCreateTimeStamp() {
        return this.caCreateTimeStamp;
    }

    public void setCaCreateTimeStamp(Date caCreateTimeStamp) {
        this.caCreateTimeStamp = caCreateTimeStamp;
    }

    public String getSourceGroup() {
        return this.sourceGroup;
    }

    public void setSourceGroup(String sourceGroup) {
        this.sourceGroup = sourceGroup;
    }

    public String getSourceContact() {
        return this.sourceContact;
    }

    public void setSourceContact(String sourceContact) {
        this.sourceContact = sourceContact;
    }

    public String getRequestType() {
        return this.requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getUcfCaVch6() {
        return this.ucfCaVch6;
    }

    public void setUcfCaVch6(String ucfCaVch6) {
        this.ucfCaVch6 = ucfCaVch6;
    }

    public String getUcfCaVch7() {
        return this.ucfCaVch7;
    }

    public void setUcfCaVch7(String ucfCaVch7) {
        this.ucfCaVch7 = ucfCaVch7;
    }

    public String getUcfCaVch8() {
        return this.ucfCaVch8;
    }

    public void setUcfCaVch8(String ucfCaVch8) {
        this.ucfCaVch8 = ucfCaVch8;
    }

    public String getUcfCaVch9() {
        return this.ucfCaVch9;
    }

    public void setUcfCaVch9(String ucfCaVch9) {
        this.ucfCaVch9 = ucfCaVch9;
    }

    public String getUcfCaVch10() {
        return this.ucfCaVch10;
    }

    public void setUcfCaVch10(String ucfCaVch10) {
        this.ucfCaVch10 = ucfCaVch10;
    }

    public String getUcfCaVch11() {
        return this.ucfCaVch11;
    }

    public void setUcfCaVch11(String ucfCaVch11) {
        this.ucfCaVch11 = ucfCaVch11;
    }

    public String getUcfCaVch12() {
        return this.ucfCaVch12;
    }

    public void setUcfCaVch12(String ucfCaVch12) {
        this.ucfCaVch12 = ucfCaVch12;
    }

    public String getUcfCaVch13() {
        return this.ucfCaVch13;
    }

    public void setUcfCaVch13(String ucfCaVch13) {
        this.ucfCaVch13 = ucfCaVch13;
    }

    public String getUcfCaVch14() {
        return this.ucfCaVch14;
    }

    public void setUcfCaVch14(String ucfCaVch14) {
        this.ucfCaVch14 = ucfCaVch14;
    }

    public String getUcfCaVch15() {
        return this.ucfCaVch15;
    }

    public void setUcfCaVch15(String ucfCaVch15) {
        this.ucfCaVch15 = ucfCaVch15;
    }

    public BigDecimal getUcfCaNum3() {
        return this.ucfCaNum3;
    }

    public void setUcfCaNum3(BigDecimal ucfCaNum3) {
        this.ucfCaNum3 = ucfCaNum3;
    }

    public BigDecimal getUcfCaNum4() {
        return this.ucfCaNum4;
    }

    public void setUcfCaNum4(BigDecimal ucfCaNum4) {
        this.ucfCaNum4 = ucfCaNum4;
    }

    public BigDecimal getUcfCaNum5() {
        return this.ucfCaNum5;
    }

    public void setUcfCaNum5(BigDecimal ucfCaNum5) {
        this.ucfCaNum5 = ucfCaNum5;
    }

    /**
     * The five ucfCaDate accessors share the same reference behaviour as the other Date fields.
     */
    public Date getUcfCaDate1() {
        return this.ucfCaDate1;
    }

    public void setUcfCaDate1(Date ucfCaDate1) {
        this.ucfCaDate1 = ucfCaDate1;
    }

    public Date getUcfCaDate2() {
        return this.ucfCaDate2;
    }

    public void setUcfCaDate2(Date ucfCaDate2) {
        this.ucfCaDate2 = ucfCaDate2;
    }

    public Date getUcfCaDate3() {
        return this.ucfCaDate3;
    }

    public void setUcfCaDate3(Date ucfCaDate3) {
        this.ucfCaDate3 = ucfCaDate3;
    }

    public Date getUcfCaDate4() {
        return this.ucfCaDate4;
    }

    public void setUcfCaDate4(Date ucfCaDate4) {
        this.ucfCaDate4 = ucfCaDate4;
    }

    public Date getUcfCaDate5() {
        return this.ucfCaDate5;
    }

    public void setUcfCaDate5(Date ucfCaDate5) {
        this.ucfCaDate5 = ucfCaDate5;
    }

    /**
     * Another nullable boxed Character. The same equals-or-null-check rule applies to ucfCaFlag4
     * and ucfCaFlag5.
     */
    public Character getUcfCaFlag3() {
        return this.ucfCaFlag3;
    }

    public void setUcfCaFlag3(Character ucfCaFlag3) {
        this.ucfCaFlag3 = ucfCaFlag3;
    }

    public Character getUcfCaFlag4() {
        return this.ucfCaFlag4;
    }

    public void setUcfCaFlag4(Character ucfCaFlag4) {
        this.ucfCaFlag4 = ucfCaFlag4;
    }

    public Character getUcfCaFlag5() {
        return this.ucfCaFlag5;
    }

    public void setUcfCaFlag5(Character ucfCaFlag5) {
        this.ucfCaFlag5 = ucfCaFlag5;
    }

    public String getUcfCaVch2551() {
        return this.ucfCaVch2551;
    }

    public void setUcfCaVch2551(String ucfCaVch2551) {
        this.ucfCaVch2551 = ucfCaVch2551;
    }

    public String getUcfCaVch2552() {
        return this.ucfCaVch2552;
    }

    public void setUcfCaVch2552(String ucfCaVch2552) {
        this.ucfCaVch2552 = ucfCaVch2552;
    }

    public String getUcfCaVch2553() {
        return this.ucfCaVch2553;
    }

    public void setUcfCaVch2553(String ucfCaVch2553) {
        this.ucfCaVch2553 = ucfCaVch2553;
    }

    public String getUcfCaVch40001() {
        return this.ucfCaVch40001;
    }

    public void setUcfCaVch40001(String ucfCaVch40001) {
        this.ucfCaVch40001 = ucfCaVch40001;
    }

    public String getUcfCaVch40002() {
        return this.ucfCaVch40002;
    }

    public void setUcfCaVch40002(String ucfCaVch40002) {
        this.ucfCaVch40002 = ucfCaVch40002;
    }

    /**
     * Returns the held Date, which is null unless set by the full constructor or its setter.
     */
    public Date getEffVerifCompleteDate() {
        return this.effVerifCompleteDate;
    }

    public void setEffVerifCompleteDate(Date effVerifCompleteDate) {
        this.effVerifCompleteDate = effVerifCompleteDate;
    }

    public String getEffVerifUpdtUserid() {
        return this.effVerifUpdtUserid;
    }

    public void setEffVerifUpdtUserid(String effVerifUpdtUserid) {
        this.effVerifUpdtUserid = effVerifUpdtUserid;
    }

    /**
     * effVerifTimeStamp and effVerifResultTimeStamp are separate fields. Setting one leaves the
     * other as it was.
     */
    public Date getEffVerifTimeStamp() {
        return this.effVerifTimeStamp;
    }

    public void setEffVerifTimeStamp(Date effVerifTimeStamp) {
        this.effVerifTimeStamp = effVerifTimeStamp;
    }

    public String getEffVerifResultUpdtUserid() {
        return this.effVerifResultUpdtUserid;
    }

    public void setEffVerifResultUpdtUserid(String effVerifResultUpdtUserid) {
        this.effVerifResultUpdtUserid = effVerifResultUpdtUserid;
    }

    public Date getEffVerifResultTimeStamp() {
        return this.effVerifResultTimeStamp;
    }

    public void setEffVerifResultTimeStamp(Date effVerifResultTimeStamp) {
        this.effVerifResultTimeStamp = effVerifResultTimeStamp;
    }

    public String getEffVerifLocationId() {
        return this.effVerifLocationId;
    }

    public void setEffVerifLocationId(String effVerifLocationId) {
        this.effVerifLocationId = effVerifLocationId;
    }

    public String getEffVerifDepartmentId() {
        return this.effVerifDepartmentId;
    }

    public void setEffVerifDepartmentId(String effVerifDepartmentId) {
        this.effVerifDepartmentId = effVerifDepartmentId;
    }

    /**
     * Null after any of the three constructors. Only setCommodityJurisdiction assigns it.
     */
    public String getCommodityJurisdiction() {
        return this.commodityJurisdiction;
    }

    public void setCommodityJurisdiction(String commodityJurisdiction) {
        this.commodityJurisdiction = commodityJurisdiction;
    }

    public String getCommodityClassification() {
        return this.commodityClassification;
    }

    /**
     * The only way to assign commodityClassification, since no constructor takes it. Any string,
     * including null, is accepted.
     */
    public void setCommodityClassification(String commodityClassification) {
        this.commodityClassification = commodityClassification;
    }
}
