/*
 * Holds the state of one CaDesc record as a mutable JavaBean: a string key caId, references to
 * related definition, user, inspection and UdvLib objects, free text, dates, BigDecimal numbers,
 * Character flags, and twelve sets of child objects. Values enter through the no-argument,
 * seven-argument or full constructor or through the setters, and leave through the getters. No
 * method computes, validates, converts or cross-checks anything, so every rule about allowed
 * values, required fields or consistency between fields must be enforced by calling code. Each
 * accessor reads or writes its field's reference directly. Set and Date values are therefore
 * shared with the caller, not copied.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sfcore.domain.UdvLib;
import com.alvotor.solumina.sffnd.domain.DocTypeDef;
import com.alvotor.solumina.sffnd.domain.RiskDetectableRatDef;
import com.alvotor.solumina.sffnd.domain.RiskLikelihoodRatDef;
import com.alvotor.solumina.sffnd.domain.RiskSeverityRatDef;
import com.alvotor.solumina.sffnd.domain.User;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfsqa.domain.InspOrderDesc;
import com.alvotor.solumina.sfsqa.domain.InspOrderHolds;
import com.alvotor.solumina.sfsqa.domain.InspPlanDesc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements Serializable but declares no serialVersionUID, so the serialization runtime derives
 * one from the class shape. Adding, removing or retyping a member changes it, and instances
 * serialized before such a change can no longer be read back. Serializing an instance also walks
 * every referenced object and set element, which must all be serializable. equals and hashCode are
 * inherited from Object, so two instances with the same caId are still different elements in a
 * HashSet.
 */
public class CaDesc implements Serializable {
    // Fields    

    private String caId;

    /**
     * Like every object reference here except docTypeDef, this stays null after the default or the
     * seven-argument constructor, so readers must handle null.
     */
    private InspOrderDesc inspOrderDesc;

    /**
     * This is one of twelve UdvLib fields. Because they share a type, the compiler cannot catch a
     * value stored in the wrong one, for example a team-assign UdvLib passed in the position of
     * udvLibByInvestUdv.
     */
    private UdvLib udvLibByInvestUdv;

    /**
     * This is a WorkLocDef object, not an id string. It is independent of userByEffVerifAssigneeId
     * and workDeptDefBySfqaCaDescFk12, and nothing here checks that they agree.
     */
    private WorkLocDef workLocDefByEffVerifLocationId;

    /**
     * The likelihood, severity and detectable ratings are three separate references of distinct
     * types. No combined score is computed or stored in this class, so any derived value must be
     * calculated by callers from all three.
     */
    private RiskLikelihoodRatDef riskLikelihoodRatDef;

    /**
     * This field holds a User object, while facilitatorUserId, updtUserid and the effVerif user id
     * fields hold plain strings. Changing one never changes another.
     */
    private User userByEffVerifAssigneeId;

    /**
     * This is the only object reference the seven-argument constructor sets, alongside five
     * strings and dates.
     */
    private DocTypeDef docTypeDef;

    private UdvLib udvLibByTeamAssignUdv;

    private UdvLib udvLibBySolActionPlanUdv;

    private UdvLib udvLibByIssueDescUdv;

    private UdvLib udvLibByRiskAssessmentUdv;

    private UdvLib udvLibByRcAnalysisUdv;

    /**
     * Each Next UdvLib field has a counterpart without Next, such as udvLibByIssueDescUdv. The
     * pair is stored independently, and no method copies or advances a value from one to the
     * other.
     */
    private UdvLib udvLibByNextIssueDescUdv;

    private UdvLib udvLibByNextInvestUdv;

    private UdvLib udvLibByNextSolutionActionPlanUdv;

    private UdvLib udvLibByNextTeamAssignedUdv;

    private UdvLib udvLibByNextRiskAssessmentUdv;

    private UdvLib udvLibByNextRcAnalysisUdv;

    /**
     * The creator User and caCreateTimeStamp are set separately. Neither is filled in by any
     * constructor except the full one, so a minimal bean has neither.
     */
    private User userByCaCreateUserid;

    /**
     * The field name is kept as it stands. Its accessors getWorkDeptDefBySfqaCaDescFk12 and
     * setWorkDeptDefBySfqaCaDescFk12 repeat it exactly, and property lookup by name depends on
     * that match.
     */
    private WorkDeptDef workDeptDefBySfqaCaDescFk12;

    private RiskSeverityRatDef riskSeverityRatDef;

    private RiskDetectableRatDef riskDetectableRatDef;

    private InspPlanDesc inspPlanDesc;

    /**
     * updtUserid and timeStamp are never refreshed by the setters. A caller that changes other
     * fields must set these itself if they are meant to track the last update.
     */
    private String updtUserid;

    private Date timeStamp;

    /**
     * lastAction and caStatus are plain strings with no enum or allowed set enforced here. Any
     * value, including null or an empty string, is stored as given.
     */
    private String lastAction;

    private String caStatus;

    private String facilitatorUserId;

    private Date caActualStartDate;

    /**
     * Priority is kept as a String. Any ordering by it is therefore lexical unless callers parse
     * it: "10".compareTo("9") is negative, so "10" sorts before "9".
     */
    private String schedPriority;

    private String caTitle;

    /**
     * This field shares the class name. Inside the full constructor and setCaDesc the parameter of
     * the same name shadows it, so those assignments need the this. prefix.
     */
    private String caDesc;

    private String statusChgNotes;

    /**
     * The ucfCa fields form a family: Vch strings, Flag characters, Num decimals and Date values,
     * each numbered. They are stored and returned unchanged, and their numbering is not contiguous
     * across declaration order, because flag 1 sits between Vch2 and Vch3.
     */
    private String ucfCaVch1;

    private String ucfCaVch2;

    /**
     * This is a boxed Character, so null is distinct from every character value. Auto-unboxing a
     * null flag into a char throws NullPointerException.
     */
    private Character ucfCaFlag1;

    private String ucfCaVch3;

    private String ucfCaVch4;

    private String ucfCaVch5;

    private Character ucfCaFlag2;

    /**
     * BigDecimal.equals also compares scale, so new BigDecimal("2.0") and new BigDecimal("2.00")
     * are not equal. Use compareTo when comparing these numbers by value.
     */
    private BigDecimal ucfCaNum1;

    private BigDecimal ucfCaNum2;

    private Date caReqCompleteDate;

    private String caIssueDesc;

    private String solutionDesc;

    /**
     * solutionTargetDate, caActualStartDate and caReqCompleteDate are stored independently. No
     * method checks that a target date falls after a start date.
     */
    private Date solutionTargetDate;

    private String probPhysicalEvidence;

    private String probFirstObserved;

    private String probOccurringTrend;

    private String probOccurringPlaces;

    /**
     * The accessors getProbOccuredBefore and setProbOccuredBefore repeat this field's spelling
     * exactly. Renaming one without the others breaks JavaBeans property lookup, which derives the
     * property name from the accessor names.
     */
    private String probOccuredBefore;

    private String probImpact;

    private String affectedByProblem;

    private String rootCauseDesc;

    private String rootCauseVerifDesc;

    private String escapePoint;

    private String effVerifPriority;

    private String effVerifCert;

    private String effVerifInstruction;

    /**
     * noOfDaysAfterCompletion and effVerifDueDate are not linked. Setting the number of days to 30
     * leaves effVerifDueDate unchanged, so any due date derived from it must be computed and
     * stored by the caller.
     */
    private BigDecimal noOfDaysAfterCompletion;

    private Date effVerifDueDate;

    /**
     * lastActivityTimeStamp is one of the values the seven-argument constructor requires, yet no
     * setter in this class updates it when other fields change.
     */
    private Date lastActivityTimeStamp;

    private Date implementationDate;

    /**
     * effVerifResult has its own update user and time fields, effVerifResultUpdtUserid and
     * effVerifResultTimeStamp, which are separate from updtUserid and timeStamp and are never set
     * automatically.
     */
    private String effVerifResult;

    private Date caCreateTimeStamp;

    private String sourceGroup;

    private String sourceContact;

    private String requestType;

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

    private Date ucfCaDate1;

    private Date ucfCaDate2;

    private Date ucfCaDate3;

    private Date ucfCaDate4;

    private Date ucfCaDate5;

    private Character ucfCaFlag3;

    private Character ucfCaFlag4;

    private Character ucfCaFlag5;

    /**
     * The numeric suffixes on these Vch names are part of the names and carry no length
     * enforcement here. A string of any length is stored as given.
     */
    private String ucfCaVch2551;

    private String ucfCaVch2552;

    private String ucfCaVch2553;

    private String ucfCaVch40001;

    private String ucfCaVch40002;

    /**
     * effVerifCompleteDate, effVerifDueDate and effVerifTimeStamp are independent dates. No
     * ordering between them is checked.
     */
    private Date effVerifCompleteDate;

    private String effVerifUpdtUserid;

    private Date effVerifTimeStamp;

    private String effVerifResultUpdtUserid;

    private Date effVerifResultTimeStamp;

    /**
     * Each collection field starts as an empty HashSet with initial capacity 0, which grows on
     * first add. A bean from the default or seven-argument constructor therefore returns an empty
     * set, not null, until a setter or the full constructor replaces it.
     */
    private Set<CaDefect> caDefects = new HashSet<>(0);

    /**
     * The element type InspOrderHolds comes from the sfsqa package rather than this one.
     * Membership uses whatever equals and hashCode that class defines.
     */
    private Set<InspOrderHolds> inspOrderHoldses = new HashSet<>(0);

    private Set<CaChgLog> caChgLogs = new HashSet<>(0);

    private Set<CaActionItemDesc> caActionItemDescs = new HashSet<>(0);

    private Set<CaCause> caCauses = new HashSet<>(0);

    /**
     * Two separate sets hold LinkedCa elements. The same LinkedCa object can be added to either or
     * both, and nothing here keeps them in step.
     */
    private Set<LinkedCa> linkedCasForLinkedCaId = new HashSet<>(0);

    private Set<LinkedCa> linkedCasForCaId = new HashSet<>(0);

    /**
     * The field and its accessors use the singular name caProcess even though they hold a Set, so
     * callers must use getCaProcess and setCaProcess.
     */
    private Set<CaProcess> caProcess = new HashSet<>(0);

    private Set<CaEffVerifIterations> caEffVerifIterationses = new HashSet<>(0);

    private Set<CaReqDescXref> caReqDescXrefs = new HashSet<>(0);

    private Set<DiscItem> discItems = new HashSet<>(0);

    /**
     * The full constructor's matching parameter is named caText, and so is setCaTexts's parameter.
     * Both assign this plural field.
     */
    private Set<CaText> caTexts = new HashSet<>(0);

    // Constructors

    /**
     * default constructor
     */
    public CaDesc() {
    }

    /**
     * minimal constructor
     */
    public CaDesc(String caId, DocTypeDef docTypeDef, String updtUserid,
            Date timeStamp, String lastAction, String caStatus,
            Date lastActivityTimeStamp) {
        // Field initializers run before this body, so the collection fields are already empty sets
        // here. Every field not assigned below keeps its default of null.
        this.caId = caId;
        this.docTypeDef = docTypeDef;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.caStatus = caStatus;
        this.lastActivityTimeStamp = lastActivityTimeStamp;
    }

    /**
     * full constructor
     */
    public CaDesc(String caId,
            InspOrderDesc inspOrderDesc,
            UdvLib udvLibByInvestUdv,
            UdvLib udvLibByRiskAssessmentUdv,
            UdvLib udvLibByRcAnalysisUdv,
            UdvLib udvLibByNextIssueDescUdv,
            UdvLib udvLibByNextInvestUdv,
            UdvLib udvLibByNextSolutionActionPlanUdv,
            UdvLib udvLibByNextTeamAssignedUdv,
            UdvLib udvLibByNextRiskAssessmentUdv,
            UdvLib udvLibByNextRcAnalysisUdv,
            WorkLocDef workLocDefByEffVerifLocationId,
            RiskLikelihoodRatDef riskLikelihoodRatDef,
            User userByEffVerifAssigneeId,
            DocTypeDef docTypeDef,
            UdvLib udvLibByTeamAssignUdv,
            UdvLib udvLibBySolActionPlanUdv,
            UdvLib udvLibByIssueDescUdv,
            User userByCaCreateUserid,
            WorkDeptDef workDeptDefBySfqaCaDescFk12,
            RiskSeverityRatDef riskSeverityRatDef,
            RiskDetectableRatDef riskDetectableRatDef, InspPlanDesc inspPlanDesc,
            String updtUserid, Date timeStamp, String lastAction, String caStatus,
            String facilitatorUserId, Date caActualStartDate, String schedPriority,
            String caTitle, String caDesc, String statusChgNotes, String ucfCaVch1,
            String ucfCaVch2, Character ucfCaFlag1, String ucfCaVch3,
            String ucfCaVch4, String ucfCaVch5, Character ucfCaFlag2,
            BigDecimal ucfCaNum1, BigDecimal ucfCaNum2,
            Date caReqCompleteDate,
            String caIssueDesc,
            String solutionDesc,
            Date solutionTargetDate,
            String probPhysicalEvidence,
            String probFirstObserved,
            String probOccurringTrend,
            String probOccurringPlaces,
            String probOccuredBefore,
            String probImpact,
            String affectedByProblem,
            String rootCauseDesc,
            String rootCauseVerifDesc,
            String escapePoint,
            String effVerifPriority,
            String effVerifCert,
            String effVerifInstruction,
            BigDecimal noOfDaysAfterCompletion,
            Date effVerifDueDate,
            Date lastActivityTimeStamp,
            Date implementationDate,
            String effVerifResult,
            Date caCreateTimeStamp,
            String sourceGroup, String sourceContact, String requestType,
            String ucfCaVch6,
            String ucfCaVch7,
            String ucfCaVch8,
            String ucfCaVch9,
            String ucfCaVch10,
            String ucfCaVch11,
            String ucfCaVch12,
            String ucfCaVch13,
            String ucfCaVch14,
            String ucfCaVch15,
            BigDecimal ucfCaNum3,
            BigDecimal ucfCaNum4,
            BigDecimal ucfCaNum5,
            Date ucfCaDate1,
            Date ucfCaDate2,
            Date ucfCaDate3,
            Date ucfCaDate4,
            Date ucfCaDate5,
            Character ucfCaFlag3,
            Character ucfCaFlag4,
            Character ucfCaFlag5, String ucfCaVch2551,
            String ucfCaVch2552,
            String ucfCaVch2553,
            String ucfCaVch40001,
            String ucfCaVch40002,
            Date effVerifCompleteDate,
            String effVerifUpdtUserid, Date effVerifTimeStamp,
            String effVerifResultUpdtUserid,
            Date effVerifResultTimeStamp,
            Set<CaDefect> caDefects, Set<InspOrderHolds> inspOrderHoldses,
            Set<CaChgLog> caChgLogs,
            Set<CaActionItemDesc> caActionItemDescs,
            Set<CaCause> caCauses,
            Set<LinkedCa> linkedCasForLinkedCaId,
            Set<LinkedCa> linkedCasForCaId,
            Set<CaProcess> caProcess,
            Set<CaEffVerifIterations> caEffVerifIterationses,
            Set<CaReqDescXref> caReqDescXrefs,
            Set<DiscItem> discItems,
            Set<CaText> caText) {
        // Parameters arrive in a different order from the field declarations. For example,
        // udvLibByRiskAssessmentUdv and udvLibByRcAnalysisUdv come right after udvLibByInvestUdv,
        // and many share a type, so callers must match this exact positional order or values land
        // in the wrong fields without a compile error.
        this.caId = caId;
        this.inspOrderDesc = inspOrderDesc;
        this.udvLibByInvestUdv = udvLibByInvestUdv;
        this.udvLibByRiskAssessmentUdv = udvLibByRiskAssessmentUdv;
        this.udvLibByRcAnalysisUdv = udvLibByRcAnalysisUdv;
        this.udvLibByNextIssueDescUdv = udvLibByNextIssueDescUdv;
        this.udvLibByNextInvestUdv = udvLibByNextInvestUdv;
        this.udvLibByNextSolutionActionPlanUdv = udvLibByNextSolutionActionPlanUdv;
        this.udvLibByNextTeamAssignedUdv = udvLibByNextTeamAssignedUdv;
        this.udvLibByNextRiskAssessmentUdv = udvLibByNextRiskAssessmentUdv;
        this.udvLibByNextRcAnalysisUdv = udvLibByNextRcAnalysisUdv;
        this.workLocDefByEffVerifLocationId = workLocDefByEffVerifLocationId;
        this.riskLikelihoodRatDef = riskLikelihoodRatDef;
        this.userByEffVerifAssigneeId = userByEffVerifAssigneeId;
        this.docTypeDef = docTypeDef;
        this.udvLibByTeamAssignUdv = udvLibByTeamAssignUdv;
        this.udvLibBySolActionPlanUdv = udvLibBySolActionPlanUdv;
        this.udvLibByIssueDescUdv = udvLibByIssueDescUdv;
        this.userByCaCreateUserid = userByCaCreateUserid;
        this.workDeptDefBySfqaCaDescFk12 = workDeptDefBySfqaCaDescFk12;
        this.riskSeverityRatDef = riskSeverityRatDef;
        this.riskDetectableRatDef = riskDetectableRatDef;
        this.inspPlanDesc = inspPlanDesc;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.caStatus = caStatus;
        this.facilitatorUserId = facilitatorUserId;
        this.caActualStartDate = caActualStartDate;
        this.schedPriority = schedPriority;
        this.caTitle = caTitle;
        this.caDesc = caDesc;
        this.statusChgNotes = statusChgNotes;
        this.ucfCaVch1 = ucfCaVch1;
        this.ucfCaVch2 = ucfCaVch2;
        this.ucfCaFlag1 = ucfCaFlag1;
        this.ucfCaVch3 = ucfCaVch3;
        this.ucfCaVch4 = ucfCaVch4;
        this.ucfCaVch5 = ucfCaVch5;
        this.ucfCaFlag2 = ucfCaFlag2;
        this.ucfCaNum1 = ucfCaNum1;
        this.ucfCaNum2 = ucfCaNum2;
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
        this.effVerifPriority = effVerifPriority;
        this.effVerifCert = effVerifCert;
        this.effVerifInstruction = effVerifInstruction;
        this.noOfDaysAfterCompletion = noOfDaysAfterCompletion;
        this.effVerifDueDate = effVerifDueDate;
        this.lastActivityTimeStamp = lastActivityTimeStamp;
        this.implementationDate = implementationDate;
        this.effVerifResult = effVerifResult;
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
        // Each collection parameter replaces the empty set from the field initializer by
        // reference. Passing null leaves the field null, so the matching getter then returns null,
        // and later changes to a passed set show through this object.
        this.caDefects = caDefects;
        this.inspOrderHoldses = inspOrderHoldses;
        this.caChgLogs = caChgLogs;
        this.caActionItemDescs = caActionItemDescs;
        this.caCauses = caCauses;
        this.linkedCasForLinkedCaId = linkedCasForLinkedCaId;
        this.linkedCasForCaId = linkedCasForCaId;
        this.caProcess = caProcess;
        this.caEffVerifIterationses = caEffVerifIterationses;
        this.caReqDescXrefs = caReqDescXrefs;
        this.discItems = discItems;
        // caTexts receives the parameter named caText. commodityJurisdiction and
        // commodityClassification are not parameters and stay null after this constructor.
        this.caTexts = caText;
    }

    // Property accessors
    public String getCaId() {
        // caId is a plain field. Because hashCode is not overridden, changing it does not disturb
        // this object's place in a HashSet, but no child object in the sets is updated to match.
        return this.caId;
    }

    /**
     * This stores the new key as given, with no null or format check.
     */
    public void setCaId(String caId) {
        this.caId = caId;
    }

    /**
     * The getter returns the stored reference itself, so changes made through the returned object
     * are changes to the object this bean points at.
     */
    public InspOrderDesc getInspOrderDesc() {
        return this.inspOrderDesc;
    }

    public void setInspOrderDesc(InspOrderDesc inspOrderDesc) {
        this.inspOrderDesc = inspOrderDesc;
    }

    public UdvLib getUdvLibByInvestUdv() {
        return this.udvLibByInvestUdv;
    }

    public void setUdvLibByInvestUdv(UdvLib udvLibByInvestUdv) {
        this.udvLibByInvestUdv = udvLibByInvestUdv;
    }

    public UdvLib getUdvLibByRcAnalysisUdv() {
        return this.udvLibByRcAnalysisUdv;
    }

    public void setUdvLibByRcAnalysisUdv(UdvLib udvLibByRcAnalysisUdv) {
        this.udvLibByRcAnalysisUdv = udvLibByRcAnalysisUdv;
    }

    public UdvLib getUdvLibByRiskAssessmentUdv() {
        return this.udvLibByRiskAssessmentUdv;
    }

    public void setUdvLibByRiskAssessmentUdv(UdvLib udvLibByRiskAssessmentUdv) {
        this.udvLibByRiskAssessmentUdv = udvLibByRiskAssessmentUdv;
    }

    /**
     * Setter and getter order within a pair does not matter. Each touches only its own field.
     */
    public void setUdvLibByNextIssueDescUdv(UdvLib udvLibByNextIssueDescUdv) {
        this.udvLibByNextIssueDescUdv = udvLibByNextIssueDescUdv;
    }

    public UdvLib getUdvLibByNextIssueDescUdv() {
        return udvLibByNextIssueDescUdv;
    }

    public void setUdvLibByNextInvestUdv(UdvLib udvLibByNextInvestUdv) {
        this.udvLibByNextInvestUdv = udvLibByNextInvestUdv;
    }

    public UdvLib getUdvLibByNextInvestUdv() {
        return udvLibByNextInvestUdv;
    }

    public void setUdvLibByNextSolutionActionPlanUdv(UdvLib udvLibByNextSolutionActionPlanUdv) {
        this.udvLibByNextSolutionActionPlanUdv = udvLibByNextSolutionActionPlanUdv;
    }

    public UdvLib getUdvLibByNextSolutionActionPlanUdv() {
        return this.udvLibByNextSolutionActionPlanUdv;
    }

    public void setUdvLibByNextTeamAssignedUdv(UdvLib udvLibByNextTeamAssignedUdv) {
        this.udvLibByNextTeamAssignedUdv = udvLibByNextTeamAssignedUdv;
    }

    public UdvLib getUdvLibByNextTeamAssignedUdv() {
        return udvLibByNextTeamAssignedUdv;
    }

    public void setUdvLibByNextRiskAssessmentUdv(UdvLib udvLibByNextRiskAssessmentUdv) {
        this.udvLibByNextRiskAssessmentUdv = udvLibByNextRiskAssessmentUdv;
    }

    public UdvLib getUdvLibByNextRiskAssessmentUdv() {
        return udvLibByNextRiskAssessmentUdv;
    }

    public void setUdvLibByNextRcAnalysisUdv(UdvLib udvLibByNextRcAnalysisUdv) {
        this.udvLibByNextRcAnalysisUdv = udvLibByNextRcAnalysisUdv;
    }

    public UdvLib getUdvLibByNextRcAnalysisUdv() {
        return udvLibByNextRcAnalysisUdv;
    }

    public WorkLocDef getWorkLocDefByEffVerifLocationId() {
        return this.workLocDefByEffVerifLocationId;
    }

    public void setWorkLocDefByEffVerifLocationId(WorkLocDef workLocDefByEffVerifLocationId) {
        this.workLocDefByEffVerifLocationId = workLocDefByEffVerifLocationId;
    }

    public RiskLikelihoodRatDef getRiskLikelihoodRatDef() {
        return riskLikelihoodRatDef;
    }

    public void setRiskLikelihoodRatDef(RiskLikelihoodRatDef riskLikelihoodRatDef) {
        this.riskLikelihoodRatDef = riskLikelihoodRatDef;
    }

    public User getUserByEffVerifAssigneeId() {
        return this.userByEffVerifAssigneeId;
    }

    public void setUserByEffVerifAssigneeId(User userByEffVerifAssigneeId) {
        this.userByEffVerifAssigneeId = userByEffVerifAssigneeId;
    }

    /**
     * docTypeDef may still be null on a bean made by the default constructor, because only the two
     * argument-taking constructors set it.
     */
    public DocTypeDef getDocTypeDef() {
        return this.docTypeDef;
    }

    public void setDocTypeDef(DocTypeDef docTypeDef) {
        this.docTypeDef = docTypeDef;
    }

    public UdvLib getUdvLibByTeamAssignUdv() {
        return this.udvLibByTeamAssignUdv;
    }

    public void setUdvLibByTeamAssignUdv(UdvLib udvLibByTeamAssignUdv) {
        this.udvLibByTeamAssignUdv = udvLibByTeamAssignUdv;
    }

    public UdvLib getUdvLibBySolActionPlanUdv() {
        return this.udvLibBySolActionPlanUdv;
    }

    public void setUdvLibBySolActionPlanUdv(UdvLib udvLibBySolActionPlanUdv) {
        this.udvLibBySolActionPlanUdv = udvLibBySolActionPlanUdv;
    }

    public UdvLib getUdvLibByIssueDescUdv() {
        return this.udvLibByIssueDescUdv;
    }

    public void setUdvLibByIssueDescUdv(UdvLib udvLibByIssueDescUdv) {
        this.udvLibByIssueDescUdv = udvLibByIssueDescUdv;
    }

    public User getUserByCaCreateUserid() {
        return this.userByCaCreateUserid;
    }

    public void setUserByCaCreateUserid(User userByCaCreateUserid) {
        this.userByCaCreateUserid = userByCaCreateUserid;
    }

    public WorkDeptDef getWorkDeptDefBySfqaCaDescFk12() {
        return this.workDeptDefBySfqaCaDescFk12;
    }

    public void setWorkDeptDefBySfqaCaDescFk12(WorkDeptDef workDeptDefBySfqaCaDescFk12) {
        this.workDeptDefBySfqaCaDescFk12 = workDeptDefBySfqaCaDescFk12;
    }

    public RiskSeverityRatDef getRiskSeverityRatDef() {
        return riskSeverityRatDef;
    }

    public void setRiskSeverityRatDef(RiskSeverityRatDef riskSeverityRatDef) {
        this.riskSeverityRatDef = riskSeverityRatDef;
    }

    public RiskDetectableRatDef getRiskDetectableRatDef() {
        return this.riskDetectableRatDef;
    }

    public void setRiskDetectableRatDef(RiskDetectableRatDef riskDetectableRatDef) {
        this.riskDetectableRatDef = riskDetectableRatDef;
    }

    public InspPlanDesc getInspPlanDesc() {
        return inspPlanDesc;
    }

    public void setInspPlanDesc(InspPlanDesc inspPlanDesc) {
        this.inspPlanDesc = inspPlanDesc;
    }

    /**
     * The setter stores the id string only. No User lookup happens, so nothing ties this to
     * userByCaCreateUserid or the other User fields.
     */
    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * The same Date instance is returned, not a copy. Calling setTime on the result changes this
     * bean's timeStamp.
     */
    public Date getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * The passed Date is kept by reference, so a caller that later mutates it also changes this
     * bean.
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

    public String getCaStatus() {
        return this.caStatus;
    }

    public void setCaStatus(String caStatus) {
        this.caStatus = caStatus;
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

    /**
     * A null or non-numeric priority string comes back unchanged. Callers that sort or compare
     * must handle both cases.
     */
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
     * This may return null. Compare with equals or check for null before unboxing to char.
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
     * The number is returned as stored, with its scale, so 1.50 and 1.5 read back differently when
     * printed.
     */
    public BigDecimal getUcfCaNum1() {
        return ucfCaNum1;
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

    public Date getCaReqCompleteDate() {
        return this.caReqCompleteDate;
    }

    public void setCaReqCompleteDate(Date caReqCompleteDate) {
        this.caReqCompleteDate = caReqCompleteDate;
    }

    public String getCaIssueDesc() {
        return caIssueDesc;
    }

    public void setCaIssueDesc(String caIssueDesc) {
        this.caIssueDesc = caIssueDesc;
    }

    public String getSolutionDesc() {
        return solutionDesc;
    }

    public void setSolutionDesc(String solutionDesc) {
        this.solutionDesc = solutionDesc;
    }

    public Date getSolutionTargetDate() {
        return solutionTargetDate;
    }

    public void setSolutionTargetDate(Date solutionTargetDate) {
        this.solutionTargetDate = solutionTargetDate;
    }

    public String getProbPhysicalEvidence() {
        return probPhysicalEvidence;
    }

    public void setProbPhysicalEvidence(String probPhysicalEvidence) {
        this.probPhysicalEvidence = probPhysicalEvidence;
    }

    public String getProbFirstObserved() {
        return probFirstObserved;
    }

    public void setProbFirstObserved(String probFirstObserved) {
        this.probFirstObserved = probFirstObserved;
    }

    public String getProbOccurringTrend() {
        return probOccurringTrend;
    }

    public void setProbOccurringTrend(String probOccurringTrend) {
        this.probOccurringTrend = probOccurringTrend;
    }

    public String getProbOccurringPlaces() {
        return probOccurringPlaces;
    }

    public void setProbOccurringPlaces(String probOccurringPlaces) {
        this.probOccurringPlaces = probOccurringPlaces;
    }

    public String getProbOccuredBefore() {
        return probOccuredBefore;
    }

    public void setProbOccuredBefore(String probOccuredBefore) {
        this.probOccuredBefore = probOccuredBefore;
    }

    public String getProbImpact() {
        return probImpact;
    }

    public void setProbImpact(String probImpact) {
        this.probImpact = probImpact;
    }

    public String getAffectedByProblem() {
        return affectedByProblem;
    }

    public void setAffectedByProblem(String affectedByProblem) {
        this.affectedByProblem = affectedByProblem;
    }

    public String getRootCauseDesc() {
        return rootCauseDesc;
    }

    public void setRootCauseDesc(String rootCauseDesc) {
        this.rootCauseDesc = rootCauseDesc;
    }

    public String getRootCauseVerifDesc() {
        return rootCauseVerifDesc;
    }

    public void setRootCauseVerifDesc(String rootCauseVerifDesc) {
        this.rootCauseVerifDesc = rootCauseVerifDesc;
    }

    public String getEscapePoint() {
        return escapePoint;
    }

    public void setEscapePoint(String escapePoint) {
        this.escapePoint = escapePoint;
    }

    public String getEffVerifPriority() {
        return effVerifPriority;
    }

    public void setEffVerifPriority(String effVerifPriority) {
        this.effVerifPriority = effVerifPriority;
    }

    public String getEffVerifCert() {
        return effVerifCert;
    }

    public void setEffVerifCert(String effVerifCert) {
        this.effVerifCert = effVerifCert;
    }

    public String getEffVerifInstruction() {
        return effVerifInstruction;
    }

    public void setEffVerifInstruction(String effVerifInstruction) {
        this.effVerifInstruction = effVerifInstruction;
    }

    /**
     * This returns only the stored count. It does not recompute anything from implementationDate
     * or effVerifCompleteDate.
     */
    public BigDecimal getNoOfDaysAfterCompletion() {
        return noOfDaysAfterCompletion;
    }

    public void setNoOfDaysAfterCompletion(BigDecimal noOfDaysAfterCompletion) {
        this.noOfDaysAfterCompletion = noOfDaysAfterCompletion;
    }

    /**
     * The due date is whatever was last stored, with no derivation from noOfDaysAfterCompletion.
     */
    public Date getEffVerifDueDate() {
        return effVerifDueDate;
    }

    public void setEffVerifDueDate(Date effVerifDueDate) {
        this.effVerifDueDate = effVerifDueDate;
    }

    public Date getLastActivityTimeStamp() {
        return this.lastActivityTimeStamp;
    }

    public void setLastActivityTimeStamp(Date lastActivityTimeStamp) {
        this.lastActivityTimeStamp = lastActivityTimeStamp;
    }

    public Date getImplementationDate() {
        return implementationDate;
    }

    public void setImplementationDate(Date implementationDate) {
        this.implementationDate = implementationDate;
    }

    public String getEffVerifResult() {
        return effVerifResult;
    }

    public void setEffVerifResult(String effVerifResult) {
        this.effVerifResult = effVerifResult;
    }

    public Date getCaCreateTimeStamp() {
        return caCreateTimeStamp;
    }

    public void setCaCreateTimeStamp(Date caCreateTimeStamp) {
        this.caCreateTimeStamp = caCreateTimeStamp;
    }

    public String getSourceGroup() {
        return sourceGroup;
    }

    public void setSourceGroup(String sourceGroup) {
        this.sourceGroup = sourceGroup;
    }

    public String getSourceContact() {
        return sourceContact;
    }

    public void setSourceContact(String sourceContact) {
        this.sourceContact = sourceContact;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getUcfCaVch6() {
        return ucfCaVch6;
    }

    public void setUcfCaVch6(String ucfCaVch6) {
        this.ucfCaVch6 = ucfCaVch6;
    }

    public String getUcfCaVch7() {
        return ucfCaVch7;
    }

    public void setUcfCaVch7(String ucfCaVch7) {
        this.ucfCaVch7 = ucfCaVch7;
    }

    public String getUcfCaVch8() {
        return ucfCaVch8;
    }

    public void setUcfCaVch8(String ucfCaVch8) {
        this.ucfCaVch8 = ucfCaVch8;
    }

    public String getUcfCaVch9() {
        return ucfCaVch9;
    }

    public void setUcfCaVch9(String ucfCaVch9) {
        this.ucfCaVch9 = ucfCaVch9;
    }

    public String getUcfCaVch10() {
        return ucfCaVch10;
    }

    public void setUcfCaVch10(String ucfCaVch10) {
        this.ucfCaVch10 = ucfCaVch10;
    }

    public String getUcfCaVch11() {
        return ucfCaVch11;
    }

    public void setUcfCaVch11(String ucfCaVch11) {
        this.ucfCaVch11 = ucfCaVch11;
    }

    public String getUcfCaVch12() {
        return ucfCaVch12;
    }

    public void setUcfCaVch12(String ucfCaVch12) {
        this.ucfCaVch12 = ucfCaVch12;
    }

    public String getUcfCaVch13() {
        return ucfCaVch13;
    }

    public void setUcfCaVch13(String ucfCaVch13) {
        this.ucfCaVch13 = ucfCaVch13;
    }

    public String getUcfCaVch14() {
        return ucfCaVch14;
    }

    public void setUcfCaVch14(String ucfCaVch14) {
        this.ucfCaVch14 = ucfCaVch14;
    }

    public String getUcfCaVch15() {
        return ucfCaVch15;
    }

    public void setUcfCaVch15(String ucfCaVch15) {
        this.ucfCaVch15 = ucfCaVch15;
    }

    public BigDecimal getUcfCaNum3() {
        return ucfCaNum3;
    }

    public void setUcfCaNum3(BigDecimal ucfCaNum3) {
        this.ucfCaNum3 = ucfCaNum3;
    }

    public BigDecimal getUcfCaNum4() {
        return ucfCaNum4;
    }

    public void setUcfCaNum4(BigDecimal ucfCaNum4) {
        this.ucfCaNum4 = ucfCaNum4;
    }

    public BigDecimal getUcfCaNum5() {
        return ucfCaNum5;
    }

    public void setUcfCaNum5(BigDecimal ucfCaNum5) {
        this.ucfCaNum5 = ucfCaNum5;
    }

    /**
     * Like the other Date getters, this hands back the stored instance, so mutating it changes
     * this bean.
     */
    public Date getUcfCaDate1() {
        return ucfCaDate1;
    }

    public void setUcfCaDate1(Date ucfCaDate1) {
        this.ucfCaDate1 = ucfCaDate1;
    }

    public Date getUcfCaDate2() {
        return ucfCaDate2;
    }

    public void setUcfCaDate2(Date ucfCaDate2) {
        this.ucfCaDate2 = ucfCaDate2;
    }

    public Date getUcfCaDate3() {
        return ucfCaDate3;
    }

    public void setUcfCaDate3(Date ucfCaDate3) {
        this.ucfCaDate3 = ucfCaDate3;
    }

    public Date getUcfCaDate4() {
        return ucfCaDate4;
    }

    public void setUcfCaDate4(Date ucfCaDate4) {
        this.ucfCaDate4 = ucfCaDate4;
    }

    public Date getUcfCaDate5() {
        return ucfCaDate5;
    }

    public void setUcfCaDate5(Date ucfCaDate5) {
        this.ucfCaDate5 = ucfCaDate5;
    }

    public Character getUcfCaFlag3() {
        return ucfCaFlag3;
    }

    public void setUcfCaFlag3(Character ucfCaFlag3) {
        this.ucfCaFlag3 = ucfCaFlag3;
    }

    public Character getUcfCaFlag4() {
        return ucfCaFlag4;
    }

    public void setUcfCaFlag4(Character ucfCaFlag4) {
        this.ucfCaFlag4 = ucfCaFlag4;
    }

    public Character getUcfCaFlag5() {
        return ucfCaFlag5;
    }

    public void setUcfCaFlag5(Character ucfCaFlag5) {
        this.ucfCaFlag5 = ucfCaFlag5;
    }

    public String getUcfCaVch2551() {
        return ucfCaVch2551;
    }

    public void setUcfCaVch2551(String ucfCaVch2551) {
        this.ucfCaVch2551 = ucfCaVch2551;
    }

    public String getUcfCaVch2552() {
        return ucfCaVch2552;
    }

    public void setUcfCaVch2552(String ucfCaVch2552) {
        this.ucfCaVch2552 = ucfCaVch2552;
    }

    public String getUcfCaVch2553() {
        return ucfCaVch2553;
    }

    public void setUcfCaVch2553(String ucfCaVch2553) {
        this.ucfCaVch2553 = ucfCaVch2553;
    }

    public String getUcfCaVch40001() {
        return ucfCaVch40001;
    }

    public void setUcfCaVch40001(String ucfCaVch40001) {
        this.ucfCaVch40001 = ucfCaVch40001;
    }

    public String getUcfCaVch40002() {
        return ucfCaVch40002;
    }

    public void setUcfCaVch40002(String ucfCaVch40002) {
        this.ucfCaVch40002 = ucfCaVch40002;
    }

    public Date getEffVerifCompleteDate() {
        return effVerifCompleteDate;
    }

    public void setEffVerifCompleteDate(Date effVerifCompleteDate) {
        this.effVerifCompleteDate = effVerifCompleteDate;
    }

    public String getEffVerifUpdtUserid() {
        return effVerifUpdtUserid;
    }

    public void setEffVerifUpdtUserid(String effVerifUpdtUserid) {
        this.effVerifUpdtUserid = effVerifUpdtUserid;
    }

    public Date getEffVerifTimeStamp() {
        return effVerifTimeStamp;
    }

    public void setEffVerifTimeStamp(Date effVerifTimeStamp) {
        this.effVerifTimeStamp = effVerifTimeStamp;
    }

    public String getEffVerifResultUpdtUserid() {
        return effVerifResultUpdtUserid;
    }

    public void setEffVerifResultUpdtUserid(String effVerifResultUpdtUserid) {
        this.effVerifResultUpdtUserid = effVerifResultUpdtUserid;
    }

    public Date getEffVerifResultTimeStamp() {
        return effVerifResultTimeStamp;
    }

    public void setEffVerifResultTimeStamp(Date effVerifResultTimeStamp) {
        this.effVerifResultTimeStamp = effVerifResultTimeStamp;
    }

    /**
     * The live set is returned, so add, remove and clear on the result change this bean's
     * caDefects directly. The result is null only after null was stored via the setter or the full
     * constructor.
     */
    public Set<CaDefect> getCaDefects() {
        return this.caDefects;
    }

    /**
     * This replaces the whole set by reference without copying or merging. The old set's elements
     * are no longer reachable from this bean, and null is accepted.
     */
    public void setCaDefects(Set<CaDefect> caDefects) {
        this.caDefects = caDefects;
    }

    public Set<InspOrderHolds> getInspOrderHoldses() {
        return this.inspOrderHoldses;
    }

    public void setInspOrderHoldses(Set<InspOrderHolds> inspOrderHoldses) {
        this.inspOrderHoldses = inspOrderHoldses;
    }

    public Set<CaChgLog> getCaChgLogs() {
        return this.caChgLogs;
    }

    public void setCaChgLogs(Set<CaChgLog> caChgLogs) {
        this.caChgLogs = caChgLogs;
    }

    public Set<CaActionItemDesc> getCaActionItemDescs() {
        return this.caActionItemDescs;
    }

    public void setCaActionItemDescs(Set<CaActionItemDesc> caActionItemDescs) {
        this.caActionItemDescs = caActionItemDescs;
    }

    public Set<CaCause> getCaCauses() {
        return this.caCauses;
    }

    public void setCaCauses(Set<CaCause> caCauses) {
        this.caCauses = caCauses;
    }

    /**
     * This set and the one from getLinkedCasForCaId are distinct objects. An element added to one
     * is not visible through the other.
     */
    public Set<LinkedCa> getLinkedCasForLinkedCaId() {
        return this.linkedCasForLinkedCaId;
    }

    public void setLinkedCasForLinkedCaId(Set<LinkedCa> linkedCasForLinkedCaId) {
        this.linkedCasForLinkedCaId = linkedCasForLinkedCaId;
    }

    public Set<LinkedCa> getLinkedCasForCaId() {
        return this.linkedCasForCaId;
    }

    public void setLinkedCasForCaId(Set<LinkedCa> linkedCasForCaId) {
        this.linkedCasForCaId = linkedCasForCaId;
    }

    /**
     * Despite the singular name, the result is a Set and may hold any number of CaProcess
     * elements.
     */
    public Set<CaProcess> getCaProcess() {
        return caProcess;
    }

    public void setCaProcess(Set<CaProcess> caProcess) {
        this.caProcess = caProcess;
    }

    /**
     * This returns the live set of CaEffVerifIterations. No ordering is kept, because HashSet
     * iteration order is unspecified.
     */
    public Set<CaEffVerifIterations> getCaEffVerifIterationses() {
        return caEffVerifIterationses;
    }

    public void setCaEffVerifIterationses(Set<CaEffVerifIterations> caEffVerifIterationses) {
        this.caEffVerifIterationses = caEffVerifIterationses;
    }

    public Set<CaReqDescXref> getCaReqDescXrefs() {
        return caReqDescXrefs;
    }

    public void setCaReqDescXrefs(Set<CaReqDescXref> caReqDescXrefs) {
        this.caReqDescXrefs = caReqDescXrefs;
    }

    public Set<DiscItem> getDiscItems() {
        return this.discItems;
    }

    public void setDiscItems(Set<DiscItem> discItems) {
        this.discItems = discItems;
    }

    /**
     * The live caTexts set is returned. The accessor is plural while the setter parameter is
     * singular.
     */
    public Set<CaText> getCaTexts() {
        return this.caTexts;
    }

    public void setCaTexts(Set<CaText> caText) {
        this.caTexts = caText;
    }

    /**
     * This field is declared after the accessors, but Java still initializes it to null with the
     * others. No constructor assigns it, so only setCommodityJurisdiction gives it a value.
     */
    private String commodityJurisdiction;

    public String getCommodityJurisdiction() {
        return commodityJurisdiction;
    }

    /**
     * The string is stored as given, with no check against commodityClassification or any allowed
     * list.
     */
    public void setCommodityJurisdiction(String commodityJurisdiction) {
        this.commodityJurisdiction = commodityJurisdiction;
    }

    /**
     * Like commodityJurisdiction, this is outside every constructor and stays null until its
     * setter is called.
     */
    private String commodityClassification;

    public String getCommodityClassification() {
        return commodityClassification;
    }

    /**
     * This is the last mutator. It writes only commodityClassification and leaves updtUserid and
     * timeStamp untouched.
     */
    public void setCommodityClassification(String commodityClassification) {
        this.commodityClassification = commodityClassification;
    }
}
