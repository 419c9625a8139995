/*
 * Holds one CaRequest as a mutable bean: strings, dates, BigDecimal numbers and Character flags,
 * references to definition objects such as the request type, risk ratings, program and user, one
 * CaRequestText, and nine sets of related child objects. Data comes in through one of three
 * constructors or the setters and goes out through the matching getters. Each of these only stores
 * or returns a field, with no checks, conversion or copying. The nine sets start as empty
 * HashSets, so a new object hands out non-null sets until a constructor argument or setter
 * replaces one. No method needs another to be called first.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.RiskDetectableRatDef;
import com.alvotor.solumina.sffnd.domain.RiskLikelihoodRatDef;
import com.alvotor.solumina.sffnd.domain.RiskSeverityRatDef;
import com.alvotor.solumina.sffnd.domain.User;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The class extends nothing and overrides neither equals nor hashCode, so two CaRequest objects
 * with the same caRequestId are still unequal, and a HashSet of them keeps both. Java
 * serialization of an instance also walks every non-null referenced object, including the sets and
 * their elements, and each of those must be serializable too, or writeObject throws
 * NotSerializableException.
 */
public class CaRequest implements Serializable {

    /**
     * Set only by the two argument-taking constructors or setCaRequestId. The default constructor
     * leaves it null, and nothing here creates or checks it.
     */
    private String caRequestId;
    /**
     * These eight references to definition objects stay null unless the full constructor or their
     * setters fill them. The six-argument constructor sets only caRequestTypeDef among them, so
     * code reading the others after that constructor must allow for null.
     */
    private CaReqDocTypeDef caReqDocTypeDef;
    private CaReqSrcGroupDef caReqSrcGroupDef;
    private RiskLikelihoodRatDef riskLikelihoodRatDef;
    private CaRequestTypeDef caRequestTypeDef;
    private User user;
    private RiskSeverityRatDef riskSeverityRatDef;
    private ProgramDef programDef;
    private RiskDetectableRatDef riskDetectableRatDef;
    /**
     * Any string, including null or empty, is accepted. The class keeps no list of allowed
     * statuses and does no transition checks, so setRequestStatus can move to any value from any
     * value.
     */
    private String requestStatus;
    private String updtUserid;
    /**
     * The getter returns this same Date object, so a caller that calls setTime on the result
     * changes the value held here.
     */
    private Date timeStamp;
    /**
     * lastAction, updtUserid and timeStamp are three of the six values taken by the short
     * constructor. They are stored as given and are not updated when other setters run.
     */
    private String lastAction;
    private String sourceContact;
    private String sourceDocNo;
    private String schedPriority;
    private String requestTitle;
    private String custId;
    private String statusChgNotes;
    private String issueDesc;
    private String probPhysicalEvidence;
    private String probFirstObserved;
    private String probOccurringTrend;
    private String probOccurringPlaces;
    private String probOccuredBefore;
    private String probImpact;
    private String affectedByProblem;
    /**
     * Kept apart from timeStamp and never derived from it. Setting one leaves the other unchanged,
     * and no constructor but the full one fills this field.
     */
    private Date requestCreateTimeStamp;
    /**
     * Fifteen numbered strings with no length or format check here. A value too long for whatever
     * later stores it is accepted by this class without complaint.
     */
    private String ucfCaRequestVch1;
    private String ucfCaRequestVch2;
    private String ucfCaRequestVch3;
    private String ucfCaRequestVch4;
    private String ucfCaRequestVch5;
    private String ucfCaRequestVch6;
    private String ucfCaRequestVch7;
    private String ucfCaRequestVch8;
    private String ucfCaRequestVch9;
    private String ucfCaRequestVch10;
    private String ucfCaRequestVch11;
    private String ucfCaRequestVch12;
    private String ucfCaRequestVch13;
    private String ucfCaRequestVch14;
    private String ucfCaRequestVch15;
    /**
     * BigDecimal.equals also compares scale, so 2.0 and 2.00 held in one of these fields are
     * unequal by equals but equal by compareTo. Use compareTo when comparing values read from
     * them.
     */
    private BigDecimal ucfCaRequestNum1;
    private BigDecimal ucfCaRequestNum2;
    private BigDecimal ucfCaRequestNum3;
    private BigDecimal ucfCaRequestNum4;
    private BigDecimal ucfCaRequestNum5;
    /**
     * Like timeStamp, each of these Date fields hands out the stored object itself through its
     * getter.
     */
    private Date ucfCaRequestDate1;
    private Date ucfCaRequestDate2;
    private Date ucfCaRequestDate3;
    private Date ucfCaRequestDate4;
    private Date ucfCaRequestDate5;
    /**
     * Boxed Characters, so null means unset. Assigning a null one to a plain char, for example
     * char c = getUcfCaRequestFlag1() when nothing was set, throws NullPointerException.
     */
    private Character ucfCaRequestFlag1;
    private Character ucfCaRequestFlag2;
    private Character ucfCaRequestFlag3;
    private Character ucfCaRequestFlag4;
    private Character ucfCaRequestFlag5;
    /**
     * Further free strings, named as they stand. As with the other numbered strings, nothing here
     * checks their length.
     */
    private String ucfCaRequestVch2551;
    private String ucfCaRequestVch2552;
    private String ucfCaRequestVch2553;
    private String ucfCaRequestVch40001;
    private String ucfCaRequestVch40002;
    /**
     * These nine sets start as empty HashSets of initial capacity 0, so code reading a
     * default-built or short-built object gets an empty set instead of null. Whether two added
     * elements count as duplicates is decided by the element type's equals and hashCode.
     */
    private Set<CaReqAffectedWorkLdc> caReqAffectedWorkLdcs = new HashSet<CaReqAffectedWorkLdc>(0);
    private Set<CaReqAffectedItems> caReqAffectedItemses = new HashSet<CaReqAffectedItems>(0);
    private Set<CaReqAffectedCustomers> caReqAffectedCustomerses = new HashSet<CaReqAffectedCustomers>(0);
    private Set<CaRequestSubject> caRequestSubjects = new HashSet<CaRequestSubject>(0);
    private Set<CaReqAffectedMachines> caReqAffectedMachineses = new HashSet<CaReqAffectedMachines>(0);
    private Set<CaReqAffectedTeamAsgn> caReqAffectedTeamAsgns = new HashSet<CaReqAffectedTeamAsgn>(0);
    /**
     * A single object, not a set, and null until the full constructor or setCaRequestText supplies
     * one.
     */
    private CaRequestText caRequestText;
    private Set<CaReqDescXref> caReqDescXrefs = new HashSet<CaReqDescXref>(0);
    private Set<CaReqAffectedTools> caReqAffectedToolses = new HashSet<CaReqAffectedTools>(0);
    private Set<CaReqAffectedSuppliers> caReqAffectedSupplierses = new HashSet<CaReqAffectedSuppliers>(0);

    /**
     * Leaves every scalar and reference field null and the nine sets empty, for callers that fill
     * the object through setters afterward.
     */
    public CaRequest() {
    }

    /**
     * Fills only the id, type definition, status, update user, timestamp and last action. All
     * other references stay null and the nine sets keep their empty initial HashSets. For example,
     * new CaRequest("R1", type, "OPEN", "u", now, "ADD").getCaReqAffectedItemses().size() returns
     * 0.
     */
    public CaRequest(String caRequestId, CaRequestTypeDef caRequestTypeDef, String requestStatus, String updtUserid, Date timeStamp, String lastAction) {
        this.caRequestId = caRequestId;
        this.caRequestTypeDef = caRequestTypeDef;
        this.requestStatus = requestStatus;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Assigns every field in declaration order, including the nine sets and the text object, and
     * replaces the empty default sets with the arguments as passed. A null set argument therefore
     * leaves that field null, and the caller's set object is kept, so later changes to it show
     * here. Many adjacent parameters share a type, so swapping two, such as sourceContact and
     * sourceDocNo, still compiles and silently stores each value in the other field.
     */
    public CaRequest(String caRequestId, CaReqDocTypeDef caReqDocTypeDef, CaReqSrcGroupDef caReqSrcGroupDef, RiskLikelihoodRatDef riskLikelihoodRatDef, CaRequestTypeDef caRequestTypeDef, User user, RiskSeverityRatDef riskSeverityRatDef, ProgramDef programDef, RiskDetectableRatDef riskDetectableRatDef, String requestStatus, String updtUserid, Date timeStamp, String lastAction, String sourceContact, String sourceDocNo, String schedPriority, String requestTitle, String custId, String statusChgNotes, String issueDesc, String probPhysicalEvidence, String probFirstObserved, String probOccurringTrend, String probOccurringPlaces, String probOccuredBefore, String probImpact, String affectedByProblem, Date requestCreateTimeStamp, String ucfCaRequestVch1, String ucfCaRequestVch2, String ucfCaRequestVch3, String ucfCaRequestVch4, String ucfCaRequestVch5, String ucfCaRequestVch6, String ucfCaRequestVch7, String ucfCaRequestVch8, String ucfCaRequestVch9, String ucfCaRequestVch10, String ucfCaRequestVch11, String ucfCaRequestVch12, String ucfCaRequestVch13, String ucfCaRequestVch14, String ucfCaRequestVch15, BigDecimal ucfCaRequestNum1, BigDecimal ucfCaRequestNum2, BigDecimal ucfCaRequestNum3, BigDecimal ucfCaRequestNum4, BigDecimal ucfCaRequestNum5, Date ucfCaRequestDate1, Date ucfCaRequestDate2, Date ucfCaRequestDate3, Date ucfCaRequestDate4, Date ucfCaRequestDate5, Character ucfCaRequestFlag1, Character ucfCaRequestFlag2, Character ucfCaRequestFlag3, Character ucfCaRequestFlag4, Character ucfCaRequestFlag5, String ucfCaRequestVch2551, String ucfCaRequestVch2552, String ucfCaRequestVch2553, String ucfCaRequestVch40001, String ucfCaRequestVch40002, Set<CaReqAffectedWorkLdc> caReqAffectedWorkLdcs, Set<CaReqAffectedItems> caReqAffectedItemses, Set<CaReqAffectedCustomers> caReqAffectedCustomerses, Set<CaRequestSubject> caRequestSubjects, Set<CaReqAffectedMachines> caReqAffectedMachineses, Set<CaReqAffectedTeamAsgn> caReqAffectedTeamAsgns, CaRequestText caRequestText, Set<CaReqDescXref> caReqDescXrefs, Set<CaReqAffectedTools> caReqAffectedToolses, Set<CaReqAffectedSuppliers> caReqAffectedSupplierses) {
        this.caRequestId = caRequestId;
        this.caReqDocTypeDef = caReqDocTypeDef;
        this.caReqSrcGroupDef = caReqSrcGroupDef;
        this.riskLikelihoodRatDef = riskLikelihoodRatDef;
        this.caRequestTypeDef = caRequestTypeDef;
        this.user = user;
        this.riskSeverityRatDef = riskSeverityRatDef;
        this.programDef = programDef;
        this.riskDetectableRatDef = riskDetectableRatDef;
        this.requestStatus = requestStatus;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.sourceContact = sourceContact;
        this.sourceDocNo = sourceDocNo;
        this.schedPriority = schedPriority;
        this.requestTitle = requestTitle;
        this.custId = custId;
        this.statusChgNotes = statusChgNotes;
        this.issueDesc = issueDesc;
        this.probPhysicalEvidence = probPhysicalEvidence;
        this.probFirstObserved = probFirstObserved;
        this.probOccurringTrend = probOccurringTrend;
        this.probOccurringPlaces = probOccurringPlaces;
        this.probOccuredBefore = probOccuredBefore;
        this.probImpact = probImpact;
        this.affectedByProblem = affectedByProblem;
        this.requestCreateTimeStamp = requestCreateTimeStamp;
        this.ucfCaRequestVch1 = ucfCaRequestVch1;
        this.ucfCaRequestVch2 = ucfCaRequestVch2;
        this.ucfCaRequestVch3 = ucfCaRequestVch3;
        this.ucfCaRequestVch4 = ucfCaRequestVch4;
        this.ucfCaRequestVch5 = ucfCaRequestVch5;
        this.ucfCaRequestVch6 = ucfCaRequestVch6;
        this.ucfCaRequestVch7 = ucfCaRequestVch7;
        this.ucfCaRequestVch8 = ucfCaRequestVch8;
        this.ucfCaRequestVch9 = ucfCaRequestVch9;
        this.ucfCaRequestVch10 = ucfCaRequestVch10;
        this.ucfCaRequestVch11 = ucfCaRequestVch11;
        this.ucfCaRequestVch12 = ucfCaRequestVch12;
        this.ucfCaRequestVch13 = ucfCaRequestVch13;
        this.ucfCaRequestVch14 = ucfCaRequestVch14;
        this.ucfCaRequestVch15 = ucfCaRequestVch15;
        this.ucfCaRequestNum1 = ucfCaRequestNum1;
        this.ucfCaRequestNum2 = ucfCaRequestNum2;
        this.ucfCaRequestNum3 = ucfCaRequestNum3;
        this.ucfCaRequestNum4 = ucfCaRequestNum4;
        this.ucfCaRequestNum5 = ucfCaRequestNum5;
        this.ucfCaRequestDate1 = ucfCaRequestDate1;
        this.ucfCaRequestDate2 = ucfCaRequestDate2;
        this.ucfCaRequestDate3 = ucfCaRequestDate3;
        this.ucfCaRequestDate4 = ucfCaRequestDate4;
        this.ucfCaRequestDate5 = ucfCaRequestDate5;
        this.ucfCaRequestFlag1 = ucfCaRequestFlag1;
        this.ucfCaRequestFlag2 = ucfCaRequestFlag2;
        this.ucfCaRequestFlag3 = ucfCaRequestFlag3;
        this.ucfCaRequestFlag4 = ucfCaRequestFlag4;
        this.ucfCaRequestFlag5 = ucfCaRequestFlag5;
        this.ucfCaRequestVch2551 = ucfCaRequestVch2551;
        this.ucfCaRequestVch2552 = ucfCaRequestVch2552;
        this.ucfCaRequestVch2553 = ucfCaRequestVch2553;
        this.ucfCaRequestVch40001 = ucfCaRequestVch40001;
        this.ucfCaRequestVch40002 = ucfCaRequestVch40002;
        // From here the sets passed in replace the empty defaults from the field initializers.
        // Passing null here undoes the non-null guarantee that the defaults give the other
        // constructors.
        this.caReqAffectedWorkLdcs = caReqAffectedWorkLdcs;
        this.caReqAffectedItemses = caReqAffectedItemses;
        this.caReqAffectedCustomerses = caReqAffectedCustomerses;
        this.caRequestSubjects = caRequestSubjects;
        this.caReqAffectedMachineses = caReqAffectedMachineses;
        this.caReqAffectedTeamAsgns = caReqAffectedTeamAsgns;
        this.caRequestText = caRequestText;
        this.caReqDescXrefs = caReqDescXrefs;
        this.caReqAffectedToolses = caReqAffectedToolses;
        this.caReqAffectedSupplierses = caReqAffectedSupplierses;
    }

    /**
     * Returns null for an object made with the default constructor until setCaRequestId runs.
     */
    public String getCaRequestId() {
        return this.caRequestId;
    }

    /**
     * Because equality is by identity, changing the id of an object already held in a HashSet does
     * not disturb that set, but the id is no longer a unique key unless callers keep it so.
     */
    public void setCaRequestId(String caRequestId) {
        this.caRequestId = caRequestId;
    }

    public CaReqDocTypeDef getCaReqDocTypeDef() {
        return this.caReqDocTypeDef;
    }

    public void setCaReqDocTypeDef(CaReqDocTypeDef caReqDocTypeDef) {
        this.caReqDocTypeDef = caReqDocTypeDef;
    }

    public CaReqSrcGroupDef getCaReqSrcGroupDef() {
        return this.caReqSrcGroupDef;
    }

    public void setCaReqSrcGroupDef(CaReqSrcGroupDef caReqSrcGroupDef) {
        this.caReqSrcGroupDef = caReqSrcGroupDef;
    }

    public RiskLikelihoodRatDef getRiskLikelihoodRatDef() {
        return this.riskLikelihoodRatDef;
    }

    public void setRiskLikelihoodRatDef(RiskLikelihoodRatDef riskLikelihoodRatDef) {
        this.riskLikelihoodRatDef = riskLikelihoodRatDef;
    }

    /**
     * This is the only definition reference the short constructor fills. After that constructor it
     * is non-null only if a non-null value was passed in.
     */
    public CaRequestTypeDef getCaRequestTypeDef() {
        return this.caRequestTypeDef;
    }

    public void setCaRequestTypeDef(CaRequestTypeDef caRequestTypeDef) {
        this.caRequestTypeDef = caRequestTypeDef;
    }

    public User getUser() {
        return this.user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public RiskSeverityRatDef getRiskSeverityRatDef() {
        return this.riskSeverityRatDef;
    }

    public void setRiskSeverityRatDef(RiskSeverityRatDef riskSeverityRatDef) {
        this.riskSeverityRatDef = riskSeverityRatDef;
    }

    public ProgramDef getProgramDef() {
        return this.programDef;
    }

    public void setProgramDef(ProgramDef programDef) {
        this.programDef = programDef;
    }

    public RiskDetectableRatDef getRiskDetectableRatDef() {
        return this.riskDetectableRatDef;
    }

    public void setRiskDetectableRatDef(RiskDetectableRatDef riskDetectableRatDef) {
        this.riskDetectableRatDef = riskDetectableRatDef;
    }

    /**
     * Returns the stored status exactly as last set, without trimming or case change, so
     * comparisons must match the caller's spelling.
     */
    public String getRequestStatus() {
        return this.requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date itself, so a caller changing it changes this object.
     */
    public Date getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * Keeps the caller's Date object. Changing it later through that caller's reference changes
     * the timestamp held here.
     */
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public String getSourceContact() {
        return this.sourceContact;
    }

    public void setSourceContact(String sourceContact) {
        this.sourceContact = sourceContact;
    }

    public String getSourceDocNo() {
        return this.sourceDocNo;
    }

    public void setSourceDocNo(String sourceDocNo) {
        this.sourceDocNo = sourceDocNo;
    }

    public String getSchedPriority() {
        return this.schedPriority;
    }

    public void setSchedPriority(String schedPriority) {
        this.schedPriority = schedPriority;
    }

    public String getRequestTitle() {
        return this.requestTitle;
    }

    public void setRequestTitle(String requestTitle) {
        this.requestTitle = requestTitle;
    }

    public String getCustId() {
        return this.custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getStatusChgNotes() {
        return this.statusChgNotes;
    }

    public void setStatusChgNotes(String statusChgNotes) {
        this.statusChgNotes = statusChgNotes;
    }

    public String getIssueDesc() {
        return this.issueDesc;
    }

    public void setIssueDesc(String issueDesc) {
        this.issueDesc = issueDesc;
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

    /**
     * May be null even when timeStamp is set, since only the full constructor and this setter pair
     * touch it.
     */
    public Date getRequestCreateTimeStamp() {
        return this.requestCreateTimeStamp;
    }

    public void setRequestCreateTimeStamp(Date requestCreateTimeStamp) {
        this.requestCreateTimeStamp = requestCreateTimeStamp;
    }

    /**
     * The numbered string getters here and below return exactly what was stored, with null when
     * never set.
     */
    public String getUcfCaRequestVch1() {
        return this.ucfCaRequestVch1;
    }

    public void setUcfCaRequestVch1(String ucfCaRequestVch1) {
        this.ucfCaRequestVch1 = ucfCaRequestVch1;
    }

    public String getUcfCaRequestVch2() {
        return this.ucfCaRequestVch2;
    }

    public void setUcfCaRequestVch2(String ucfCaRequestVch2) {
        this.ucfCaRequestVch2 = ucfCaRequestVch2;
    }

    public String getUcfCaRequestVch3() {
        return this.ucfCaRequestVch3;
    }

    public void setUcfCaRequestVch3(String ucfCaRequestVch3) {
        this.ucfCaRequestVch3 = ucfCaRequestVch3;
    }

    public String getUcfCaRequestVch4() {
        return this.ucfCaRequestVch4;
    }

    public void setUcfCaRequestVch4(String ucfCaRequestVch4) {
        this.ucfCaRequestVch4 = ucfCaRequestVch4;
    }

    public String getUcfCaRequestVch5() {
        return this.ucfCaRequestVch5;
    }

    public void setUcfCaRequestVch5(String ucfCaRequestVch5) {
        this.ucfCaRequestVch5 = ucfCaRequestVch5;
    }

    public String getUcfCaRequestVch6() {
        return this.ucfCaRequestVch6;
    }

    public void setUcfCaRequestVch6(String ucfCaRequestVch6) {
        this.ucfCaRequestVch6 = ucfCaRequestVch6;
    }

    public String getUcfCaRequestVch7() {
        return this.ucfCaRequestVch7;
    }

    public void setUcfCaRequestVch7(String ucfCaRequestVch7) {
        this.ucfCaRequestVch7 = ucfCaRequestVch7;
    }

    public String getUcfCaRequestVch8() {
        return this.ucfCaRequestVch8;
    }

    public void setUcfCaRequestVch8(String ucfCaRequestVch8) {
        this.ucfCaRequestVch8 = ucfCaRequestVch8;
    }

    public String getUcfCaRequestVch9() {
        return this.ucfCaRequestVch9;
    }

    public void setUcfCaRequestVch9(String ucfCaRequestVch9) {
        this.ucfCaRequestVch9 = ucfCaRequestVch9;
    }

    public String getUcfCaRequestVch10() {
        return this.ucfCaRequestVch10;
    }

    public void setUcfCaRequestVch10(String ucfCaRequestVch10) {
        this.ucfCaRequestVch10 = ucfCaRequestVch10;
    }

    public String getUcfCaRequestVch11() {
        return this.ucfCaRequestVch11;
    }

    public void setUcfCaRequestVch11(String ucfCaRequestVch11) {
        this.ucfCaRequestVch11 = ucfCaRequestVch11;
    }

    public String getUcfCaRequestVch12() {
        return this.ucfCaRequestVch12;
    }

    public void setUcfCaRequestVch12(String ucfCaRequestVch12) {
        this.ucfCaRequestVch12 = ucfCaRequestVch12;
    }

    public String getUcfCaRequestVch13() {
        return this.ucfCaRequestVch13;
    }

    public void setUcfCaRequestVch13(String ucfCaRequestVch13) {
        this.ucfCaRequestVch13 = ucfCaRequestVch13;
    }

    public String getUcfCaRequestVch14() {
        return this.ucfCaRequestVch14;
    }

    public void setUcfCaRequestVch14(String ucfCaRequestVch14) {
        this.ucfCaRequestVch14 = ucfCaRequestVch14;
    }

    public String getUcfCaRequestVch15() {
        return this.ucfCaRequestVch15;
    }

    public void setUcfCaRequestVch15(String ucfCaRequestVch15) {
        this.ucfCaRequestVch15 = ucfCaRequestVch15;
    }

    /**
     * Returns null when unset rather than zero, so arithmetic such as getUcfCaRequestNum1().add(x)
     * needs a null check first.
     */
    public BigDecimal getUcfCaRequestNum1() {
        return this.ucfCaRequestNum1;
    }

    public void setUcfCaRequestNum1(BigDecimal ucfCaRequestNum1) {
        this.ucfCaRequestNum1 = ucfCaRequestNum1;
    }

    public BigDecimal getUcfCaRequestNum2() {
        return this.ucfCaRequestNum2;
    }

    public void setUcfCaRequestNum2(BigDecimal ucfCaRequestNum2) {
        this.ucfCaRequestNum2 = ucfCaRequestNum2;
    }

    public BigDecimal getUcfCaRequestNum3() {
        return this.ucfCaRequestNum3;
    }

    public void setUcfCaRequestNum3(BigDecimal ucfCaRequestNum3) {
        this.ucfCaRequestNum3 = ucfCaRequestNum3;
    }

    public BigDecimal getUcfCaRequestNum4() {
        return this.ucfCaRequestNum4;
    }

    public void setUcfCaRequestNum4(BigDecimal ucfCaRequestNum4) {
        this.ucfCaRequestNum4 = ucfCaRequestNum4;
    }

    public BigDecimal getUcfCaRequestNum5() {
        return this.ucfCaRequestNum5;
    }

    public void setUcfCaRequestNum5(BigDecimal ucfCaRequestNum5) {
        this.ucfCaRequestNum5 = ucfCaRequestNum5;
    }

    public Date getUcfCaRequestDate1() {
        return this.ucfCaRequestDate1;
    }

    public void setUcfCaRequestDate1(Date ucfCaRequestDate1) {
        this.ucfCaRequestDate1 = ucfCaRequestDate1;
    }

    public Date getUcfCaRequestDate2() {
        return this.ucfCaRequestDate2;
    }

    public void setUcfCaRequestDate2(Date ucfCaRequestDate2) {
        this.ucfCaRequestDate2 = ucfCaRequestDate2;
    }

    public Date getUcfCaRequestDate3() {
        return this.ucfCaRequestDate3;
    }

    public void setUcfCaRequestDate3(Date ucfCaRequestDate3) {
        this.ucfCaRequestDate3 = ucfCaRequestDate3;
    }

    public Date getUcfCaRequestDate4() {
        return this.ucfCaRequestDate4;
    }

    public void setUcfCaRequestDate4(Date ucfCaRequestDate4) {
        this.ucfCaRequestDate4 = ucfCaRequestDate4;
    }

    public Date getUcfCaRequestDate5() {
        return this.ucfCaRequestDate5;
    }

    public void setUcfCaRequestDate5(Date ucfCaRequestDate5) {
        this.ucfCaRequestDate5 = ucfCaRequestDate5;
    }

    /**
     * Returns the boxed value or null. Comparing it with == against another Character is
     * unreliable outside the cached range, so use equals or unbox after a null check.
     */
    public Character getUcfCaRequestFlag1() {
        return this.ucfCaRequestFlag1;
    }

    /**
     * A char literal passed here is autoboxed to Character. Passing null clears the flag.
     */
    public void setUcfCaRequestFlag1(Character ucfCaRequestFlag1) {
        this.ucfCaRequestFlag1 = ucfCaRequestFlag1;
    }

    public Character getUcfCaRequestFlag2() {
        return this.ucfCaRequestFlag2;
    }

    public void setUcfCaRequestFlag2(Character ucfCaRequestFlag2) {
        this.ucfCaRequestFlag2 = ucfCaRequestFlag2;
    }

    public Character getUcfCaRequestFlag3() {
        return this.ucfCaRequestFlag3;
    }

    public void setUcfCaRequestFlag3(Character ucfCaRequestFlag3) {
        this.ucfCaRequestFlag3 = ucfCaRequestFlag3;
    }

    public Character getUcfCaRequestFlag4() {
        return this.ucfCaRequestFlag4;
    }

    public void setUcfCaRequestFlag4(Character ucfCaRequestFlag4) {
        this.ucfCaRequestFlag4 = ucfCaRequestFlag4;
    }

    public Character getUcfCaRequestFlag5() {
        return this.ucfCaRequestFlag5;
    }

    public void setUcfCaRequestFlag5(Character ucfCaRequestFlag5) {
        this.ucfCaRequestFlag5 = ucfCaRequestFlag5;
    }

    public String getUcfCaRequestVch2551() {
        return this.ucfCaRequestVch2551;
    }

    public void setUcfCaRequestVch2551(String ucfCaRequestVch2551) {
        this.ucfCaRequestVch2551 = ucfCaRequestVch2551;
    }

    public String getUcfCaRequestVch2552() {
        return this.ucfCaRequestVch2552;
    }

    public void setUcfCaRequestVch2552(String ucfCaRequestVch2552) {
        this.ucfCaRequestVch2552 = ucfCaRequestVch2552;
    }

    public String getUcfCaRequestVch2553() {
        return this.ucfCaRequestVch2553;
    }

    public void setUcfCaRequestVch2553(String ucfCaRequestVch2553) {
        this.ucfCaRequestVch2553 = ucfCaRequestVch2553;
    }

    public String getUcfCaRequestVch40001() {
        return this.ucfCaRequestVch40001;
    }

    public void setUcfCaRequestVch40001(String ucfCaRequestVch40001) {
        this.ucfCaRequestVch40001 = ucfCaRequestVch40001;
    }

    public String getUcfCaRequestVch40002() {
        return this.ucfCaRequestVch40002;
    }

    public void setUcfCaRequestVch40002(String ucfCaRequestVch40002) {
        this.ucfCaRequestVch40002 = ucfCaRequestVch40002;
    }

    /**
     * Returns the live set, not a copy, so adding or removing through the result changes this
     * object's contents directly. After setting null it returns null.
     */
    public Set<CaReqAffectedWorkLdc> getCaReqAffectedWorkLdcs() {
        return this.caReqAffectedWorkLdcs;
    }

    /**
     * Replaces the whole reference. The previous set is no longer held here, and the new set stays
     * shared with the caller.
     */
    public void setCaReqAffectedWorkLdcs(Set<CaReqAffectedWorkLdc> caReqAffectedWorkLdcs) {
        this.caReqAffectedWorkLdcs = caReqAffectedWorkLdcs;
    }

    public Set<CaReqAffectedItems> getCaReqAffectedItemses() {
        return this.caReqAffectedItemses;
    }

    public void setCaReqAffectedItemses(Set<CaReqAffectedItems> caReqAffectedItemses) {
        this.caReqAffectedItemses = caReqAffectedItemses;
    }

    /**
     * Like the other set getters, this hands back the stored set itself, so iteration order
     * follows HashSet hashing and is not insertion order.
     */
    public Set<CaReqAffectedCustomers> getCaReqAffectedCustomerses() {
        return this.caReqAffectedCustomerses;
    }

    public void setCaReqAffectedCustomerses(Set<CaReqAffectedCustomers> caReqAffectedCustomerses) {
        this.caReqAffectedCustomerses = caReqAffectedCustomerses;
    }

    /**
     * Returns the live subjects set. Changes made through it take effect here without calling the
     * setter.
     */
    public Set<CaRequestSubject> getCaRequestSubjects() {
        return this.caRequestSubjects;
    }

    public void setCaRequestSubjects(Set<CaRequestSubject> caRequestSubjects) {
        this.caRequestSubjects = caRequestSubjects;
    }

    public Set<CaReqAffectedMachines> getCaReqAffectedMachineses() {
        return this.caReqAffectedMachineses;
    }

    public void setCaReqAffectedMachineses(Set<CaReqAffectedMachines> caReqAffectedMachineses) {
        this.caReqAffectedMachineses = caReqAffectedMachineses;
    }

    public Set<CaReqAffectedTeamAsgn> getCaReqAffectedTeamAsgns() {
        return this.caReqAffectedTeamAsgns;
    }

    public void setCaReqAffectedTeamAsgns(Set<CaReqAffectedTeamAsgn> caReqAffectedTeamAsgns) {
        this.caReqAffectedTeamAsgns = caReqAffectedTeamAsgns;
    }

    /**
     * Returns the single text object or null. There is no set for it, so only one can be held at a
     * time.
     */
    public CaRequestText getCaRequestText() {
        return this.caRequestText;
    }

    /**
     * Stores the given object as is, and null clears it.
     */
    public void setCaRequestText(CaRequestText caRequestText) {
        this.caRequestText = caRequestText;
    }

    /**
     * Returns the stored set, empty by default and null only if a constructor argument or setter
     * put null here.
     */
    public Set<CaReqDescXref> getCaReqDescXrefs() {
        return this.caReqDescXrefs;
    }

    public void setCaReqDescXrefs(Set<CaReqDescXref> caReqDescXrefs) {
        this.caReqDescXrefs = caReqDescXrefs;
    }

    /**
     * The live tools set. Adding to it while iterating it through another reference throws
     * ConcurrentModificationException, as with any HashSet.
     */
    public Set<CaReqAffectedTools> getCaReqAffectedToolses() {
        return this.caReqAffectedToolses;
    }

    public void setCaReqAffectedToolses(Set<CaReqAffectedTools> caReqAffectedToolses) {
        this.caReqAffectedToolses = caReqAffectedToolses;
    }

    /**
     * Last of the nine sets, with the same rules as the rest: empty by default, live when
     * returned, and null only when supplied as null.
     */
    public Set<CaReqAffectedSuppliers> getCaReqAffectedSupplierses() {
        return this.caReqAffectedSupplierses;
    }

    /**
     * Stores the reference without copying, so a caller that keeps its own reference to the set
     * can still change this object's contents.
     */
    public void setCaReqAffectedSupplierses(Set<CaReqAffectedSuppliers> caReqAffectedSupplierses) {
        this.caReqAffectedSupplierses = caReqAffectedSupplierses;
    }

}
