/*
 * Carries the stored state of one record keyed by an InspPlanDescId: a plan number, status and
 * audit values, three Long limits, a large block of extra typed slots, and four raw Set
 * associations. An instance is built empty, through a nine-argument constructor covering a subset
 * of fields, or through a constructor that sets every field at once. After that, values are
 * reached only through plain getters and setters. No method checks or converts its input, and
 * getters hand back the stored objects themselves, so callers share Dates and Sets with the
 * instance.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sffnd.domain.DocTypeDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements Serializable, so for an instance to be written out, every non-null field, including
 * the referenced MmObject and DocTypeDef and the contents of the four Sets, must itself be
 * serializable. No serialization identity is declared here, so the JVM computes one from the class
 * shape, and adding or removing a member changes it.
 */
public class InspPlanDesc implements Serializable {

    /**
     * Key object compared through InspPlanDescId.equals. This class keeps Object's identity-based
     * equals and hashCode, so two InspPlanDesc instances with equal ids are still different
     * elements in a HashSet.
     */
    private InspPlanDescId id;
    /**
     * Both non-empty constructors set docTypeDef, but only the full constructor or setMmObject
     * sets mmObject. After the nine-argument constructor it is null, so readers must allow for a
     * missing reference.
     */
    private MmObject mmObject;
    private DocTypeDef docTypeDef;
    private String inspPlanNo;
    /**
     * Free-form string; nothing in this class restricts which values are stored or how they may
     * change.
     */
    private String status;
    /**
     * Dates here are mutable java.util.Date objects kept by reference. Changing a Date after
     * passing it in, or changing one obtained from a getter, changes this record's value as well.
     */
    private Date dateCreated;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String inspPlanTitle;
    private String notes;
    /**
     * Wrapper type that may be null, for example after the no-argument constructor. Unboxing
     * getAllowAuditing() into a boolean then throws NullPointerException.
     */
    private Boolean allowAuditing;
    /**
     * These Long wrappers start as null rather than 0, so an unset value and zero stay
     * distinguishable; arithmetic on them needs a null check first.
     */
    private Long failuresAllowed;
    private Long numReset;
    private Long months2Check;
    /**
     * The extra slots are fifteen strings, then five each of Date, Character and BigDecimal, then
     * five more strings. No rule is attached to any of them here, and the full constructor copies
     * each one over directly.
     */
    private String ucfInspPlanVch1;
    private String ucfInspPlanVch2;
    private String ucfInspPlanVch3;
    private String ucfInspPlanVch4;
    private String ucfInspPlanVch5;
    private String ucfInspPlanVch6;
    private String ucfInspPlanVch7;
    private String ucfInspPlanVch8;
    private String ucfInspPlanVch9;
    private String ucfInspPlanVch10;
    private String ucfInspPlanVch11;
    private String ucfInspPlanVch12;
    private String ucfInspPlanVch13;
    private String ucfInspPlanVch14;
    private String ucfInspPlanVch15;
    private Date ucfInspPlanDate1;
    private Date ucfInspPlanDate2;
    private Date ucfInspPlanDate3;
    private Date ucfInspPlanDate4;
    private Date ucfInspPlanDate5;
    /**
     * Character wrappers may be null. Compare them with equals rather than ==, since boxed
     * Characters outside the cached range are distinct objects even for the same character.
     */
    private Character ucfInspPlanFlag1;
    private Character ucfInspPlanFlag2;
    private Character ucfInspPlanFlag3;
    private Character ucfInspPlanFlag4;
    private Character ucfInspPlanFlag5;
    /**
     * BigDecimal.equals treats 2.0 and 2.00 as different values; use compareTo when only the
     * numeric value matters.
     */
    private BigDecimal ucfInspPlanNum1;
    private BigDecimal ucfInspPlanNum2;
    private BigDecimal ucfInspPlanNum3;
    private BigDecimal ucfInspPlanNum4;
    private BigDecimal ucfInspPlanNum5;
    private String ucfInspPlanVch2551;
    private String ucfInspPlanVch2552;
    private String ucfInspPlanVch2553;
    private String ucfInspPlanVch40001;
    private String ucfInspPlanVch40002;
    /**
     * Each association starts as an empty HashSet with initial capacity 0, so instances from the
     * first two constructors return a non-null Set. The full constructor and the setters replace
     * the reference with whatever is passed, including null.
     */
    private Set caDescs = new HashSet(0);
    private Set pwpInspPlanXrefs = new HashSet(0);
    private Set inspOrderDescs = new HashSet(0);
    private Set inspPlanInspStepses = new HashSet(0);

    /**
     * Leaves every scalar and reference field null and each Set empty, so all state then comes
     * through the setters.
     */
    public InspPlanDesc() {
    }

    /**
     * Fills nine fields. The mmObject, title, notes, the three Long limits and every extra slot
     * stay null, and the four Sets keep their empty defaults.
     */
    public InspPlanDesc(InspPlanDescId id, DocTypeDef docTypeDef,
            String inspPlanNo, String status, Date dateCreated,
            String updtUserid, Date timeStamp, String lastAction,
            Boolean allowAuditing) {
        this.id = id;
        this.docTypeDef = docTypeDef;
        this.inspPlanNo = inspPlanNo;
        this.status = status;
        this.dateCreated = dateCreated;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.allowAuditing = allowAuditing;
    }

    /**
     * Assigns every field with no checks. Many adjacent parameters share a type, such as the
     * String slots, so arguments passed in the wrong order still compile and land in the wrong
     * fields. The Sets passed in are stored as given: a null argument leaves that association
     * null, and a caller that keeps its Set keeps sharing it with this record.
     */
    public InspPlanDesc(InspPlanDescId id, MmObject mmObject,
            DocTypeDef docTypeDef, String inspPlanNo, String status,
            Date dateCreated, String updtUserid, Date timeStamp,
            String lastAction, String inspPlanTitle, String notes,
            Boolean allowAuditing, Long failuresAllowed, Long numReset,
            Long months2Check, String ucfInspPlanVch1, String ucfInspPlanVch2,
            String ucfInspPlanVch3, String ucfInspPlanVch4,
            String ucfInspPlanVch5, String ucfInspPlanVch6,
            String ucfInspPlanVch7, String ucfInspPlanVch8,
            String ucfInspPlanVch9, String ucfInspPlanVch10,
            String ucfInspPlanVch11, String ucfInspPlanVch12,
            String ucfInspPlanVch13, String ucfInspPlanVch14,
            String ucfInspPlanVch15, Date ucfInspPlanDate1,
            Date ucfInspPlanDate2, Date ucfInspPlanDate3,
            Date ucfInspPlanDate4, Date ucfInspPlanDate5,
            Character ucfInspPlanFlag1, Character ucfInspPlanFlag2,
            Character ucfInspPlanFlag3, Character ucfInspPlanFlag4,
            Character ucfInspPlanFlag5, BigDecimal ucfInspPlanNum1,
            BigDecimal ucfInspPlanNum2, BigDecimal ucfInspPlanNum3,
            BigDecimal ucfInspPlanNum4, BigDecimal ucfInspPlanNum5,
            String ucfInspPlanVch2551, String ucfInspPlanVch2552,
            String ucfInspPlanVch2553, String ucfInspPlanVch40001,
            String ucfInspPlanVch40002, Set caDescs,
            Set pwpInspPlanXrefs, Set inspOrderDescs, Set inspPlanInspStepses) {
        this.id = id;
        this.mmObject = mmObject;
        this.docTypeDef = docTypeDef;
        this.inspPlanNo = inspPlanNo;
        this.status = status;
        this.dateCreated = dateCreated;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.inspPlanTitle = inspPlanTitle;
        this.notes = notes;
        this.allowAuditing = allowAuditing;
        this.failuresAllowed = failuresAllowed;
        this.numReset = numReset;
        this.months2Check = months2Check;
        this.ucfInspPlanVch1 = ucfInspPlanVch1;
        this.ucfInspPlanVch2 = ucfInspPlanVch2;
        this.ucfInspPlanVch3 = ucfInspPlanVch3;
        this.ucfInspPlanVch4 = ucfInspPlanVch4;
        this.ucfInspPlanVch5 = ucfInspPlanVch5;
        this.ucfInspPlanVch6 = ucfInspPlanVch6;
        this.ucfInspPlanVch7 = ucfInspPlanVch7;
        this.ucfInspPlanVch8 = ucfInspPlanVch8;
        this.ucfInspPlanVch9 = ucfInspPlanVch9;
        this.ucfInspPlanVch10 = ucfInspPlanVch10;
        this.ucfInspPlanVch11 = ucfInspPlanVch11;
        this.ucfInspPlanVch12 = ucfInspPlanVch12;
        this.ucfInspPlanVch13 = ucfInspPlanVch13;
        this.ucfInspPlanVch14 = ucfInspPlanVch14;
        this.ucfInspPlanVch15 = ucfInspPlanVch15;
        this.ucfInspPlanDate1 = ucfInspPlanDate1;
        this.ucfInspPlanDate2 = ucfInspPlanDate2;
        this.ucfInspPlanDate3 = ucfInspPlanDate3;
        this.ucfInspPlanDate4 = ucfInspPlanDate4;
        this.ucfInspPlanDate5 = ucfInspPlanDate5;
        this.ucfInspPlanFlag1 = ucfInspPlanFlag1;
        this.ucfInspPlanFlag2 = ucfInspPlanFlag2;
        this.ucfInspPlanFlag3 = ucfInspPlanFlag3;
        this.ucfInspPlanFlag4 = ucfInspPlanFlag4;
        this.ucfInspPlanFlag5 = ucfInspPlanFlag5;
        this.ucfInspPlanNum1 = ucfInspPlanNum1;
        this.ucfInspPlanNum2 = ucfInspPlanNum2;
        this.ucfInspPlanNum3 = ucfInspPlanNum3;
        this.ucfInspPlanNum4 = ucfInspPlanNum4;
        this.ucfInspPlanNum5 = ucfInspPlanNum5;
        this.ucfInspPlanVch2551 = ucfInspPlanVch2551;
        this.ucfInspPlanVch2552 = ucfInspPlanVch2552;
        this.ucfInspPlanVch2553 = ucfInspPlanVch2553;
        this.ucfInspPlanVch40001 = ucfInspPlanVch40001;
        this.ucfInspPlanVch40002 = ucfInspPlanVch40002;
        this.caDescs = caDescs;
        this.pwpInspPlanXrefs = pwpInspPlanXrefs;
        this.inspOrderDescs = inspOrderDescs;
        this.inspPlanInspStepses = inspPlanInspStepses;
    }

    /**
     * Returns the stored key object itself. Changing its fields through its setters changes this
     * record's key in place, and any hash-based collection already holding that key would then
     * miss it.
     */
    public InspPlanDescId getId() {
        return this.id;
    }

    public void setId(InspPlanDescId id) {
        this.id = id;
    }

    public MmObject getMmObject() {
        return this.mmObject;
    }

    public void setMmObject(MmObject mmObject) {
        this.mmObject = mmObject;
    }

    public DocTypeDef getDocTypeDef() {
        return this.docTypeDef;
    }

    public void setDocTypeDef(DocTypeDef docTypeDef) {
        this.docTypeDef = docTypeDef;
    }

    public String getInspPlanNo() {
        return this.inspPlanNo;
    }

    public void setInspPlanNo(String inspPlanNo) {
        this.inspPlanNo = inspPlanNo;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getDateCreated() {
        return this.dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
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

    /**
     * Stores the reference as given; nothing in this class refreshes it when other setters run.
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

    public String getInspPlanTitle() {
        return this.inspPlanTitle;
    }

    public void setInspPlanTitle(String inspPlanTitle) {
        this.inspPlanTitle = inspPlanTitle;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Boolean getAllowAuditing() {
        return this.allowAuditing;
    }

    public void setAllowAuditing(Boolean allowAuditing) {
        this.allowAuditing = allowAuditing;
    }

    public Long getFailuresAllowed() {
        return this.failuresAllowed;
    }

    public void setFailuresAllowed(Long failuresAllowed) {
        this.failuresAllowed = failuresAllowed;
    }

    public Long getNumReset() {
        return this.numReset;
    }

    public void setNumReset(Long numReset) {
        this.numReset = numReset;
    }

    public Long getMonths2Check() {
        return this.months2Check;
    }

    public void setMonths2Check(Long months2Check) {
        this.months2Check = months2Check;
    }

    public String getUcfInspPlanVch1() {
        return this.ucfInspPlanVch1;
    }

    public void setUcfInspPlanVch1(String ucfInspPlanVch1) {
        this.ucfInspPlanVch1 = ucfInspPlanVch1;
    }

    public String getUcfInspPlanVch2() {
        return this.ucfInspPlanVch2;
    }

    public void setUcfInspPlanVch2(String ucfInspPlanVch2) {
        this.ucfInspPlanVch2 = ucfInspPlanVch2;
    }

    public String getUcfInspPlanVch3() {
        return this.ucfInspPlanVch3;
    }

    public void setUcfInspPlanVch3(String ucfInspPlanVch3) {
        this.ucfInspPlanVch3 = ucfInspPlanVch3;
    }

    public String getUcfInspPlanVch4() {
        return this.ucfInspPlanVch4;
    }

    public void setUcfInspPlanVch4(String ucfInspPlanVch4) {
        this.ucfInspPlanVch4 = ucfInspPlanVch4;
    }

    public String getUcfInspPlanVch5() {
        return this.ucfInspPlanVch5;
    }

    public void setUcfInspPlanVch5(String ucfInspPlanVch5) {
        this.ucfInspPlanVch5 = ucfInspPlanVch5;
    }

    public String getUcfInspPlanVch6() {
        return this.ucfInspPlanVch6;
    }

    public void setUcfInspPlanVch6(String ucfInspPlanVch6) {
        this.ucfInspPlanVch6 = ucfInspPlanVch6;
    }

    public String getUcfInspPlanVch7() {
        return this.ucfInspPlanVch7;
    }

    public void setUcfInspPlanVch7(String ucfInspPlanVch7) {
        this.ucfInspPlanVch7 = ucfInspPlanVch7;
    }

    public String getUcfInspPlanVch8() {
        return this.ucfInspPlanVch8;
    }

    public void setUcfInspPlanVch8(String ucfInspPlanVch8) {
        this.ucfInspPlanVch8 = ucfInspPlanVch8;
    }

    public String getUcfInspPlanVch9() {
        return this.ucfInspPlanVch9;
    }

    public void setUcfInspPlanVch9(String ucfInspPlanVch9) {
        this.ucfInspPlanVch9 = ucfInspPlanVch9;
    }

    public String getUcfInspPlanVch10() {
        return this.ucfInspPlanVch10;
    }

    public void setUcfInspPlanVch10(String ucfInspPlanVch10) {
        this.ucfInspPlanVch10 = ucfInspPlanVch10;
    }

    public String getUcfInspPlanVch11() {
        return this.ucfInspPlanVch11;
    }

    public void setUcfInspPlanVch11(String ucfInspPlanVch11) {
        this.ucfInspPlanVch11 = ucfInspPlanVch11;
    }

    public String getUcfInspPlanVch12() {
        return this.ucfInspPlanVch12;
    }

    public void setUcfInspPlanVch12(String ucfInspPlanVch12) {
        this.ucfInspPlanVch12 = ucfInspPlanVch12;
    }

    public String getUcfInspPlanVch13() {
        return this.ucfInspPlanVch13;
    }

    public void setUcfInspPlanVch13(String ucfInspPlanVch13) {
        this.ucfInspPlanVch13 = ucfInspPlanVch13;
    }

    public String getUcfInspPlanVch14() {
        return this.ucfInspPlanVch14;
    }

    public void setUcfInspPlanVch14(String ucfInspPlanVch14) {
        this.ucfInspPlanVch14 = ucfInspPlanVch14;
    }

    public String getUcfInspPlanVch15() {
        return this.ucfInspPlanVch15;
    }

    public void setUcfInspPlanVch15(String ucfInspPlanVch15) {
        this.ucfInspPlanVch15 = ucfInspPlanVch15;
    }

    public Date getUcfInspPlanDate1() {
        return this.ucfInspPlanDate1;
    }

    public void setUcfInspPlanDate1(Date ucfInspPlanDate1) {
        this.ucfInspPlanDate1 = ucfInspPlanDate1;
    }

    public Date getUcfInspPlanDate2() {
        return this.ucfInspPlanDate2;
    }

    public void setUcfInspPlanDate2(Date ucfInspPlanDate2) {
        this.ucfInspPlanDate2 = ucfInspPlanDate2;
    }

    public Date getUcfInspPlanDate3() {
        return this.ucfInspPlanDate3;
    }

    public void setUcfInspPlanDate3(Date ucfInspPlanDate3) {
        this.ucfInspPlanDate3 = ucfInspPlanDate3;
    }

    public Date getUcfInspPlanDate4() {
        return this.ucfInspPlanDate4;
    }

    public void setUcfInspPlanDate4(Date ucfInspPlanDate4) {
        this.ucfInspPlanDate4 = ucfInspPlanDate4;
    }

    public Date getUcfInspPlanDate5() {
        return this.ucfInspPlanDate5;
    }

    public void setUcfInspPlanDate5(Date ucfInspPlanDate5) {
        this.ucfInspPlanDate5 = ucfInspPlanDate5;
    }

    public Character getUcfInspPlanFlag1() {
        return this.ucfInspPlanFlag1;
    }

    public void setUcfInspPlanFlag1(Character ucfInspPlanFlag1) {
        this.ucfInspPlanFlag1 = ucfInspPlanFlag1;
    }

    public Character getUcfInspPlanFlag2() {
        return this.ucfInspPlanFlag2;
    }

    public void setUcfInspPlanFlag2(Character ucfInspPlanFlag2) {
        this.ucfInspPlanFlag2 = ucfInspPlanFlag2;
    }

    public Character getUcfInspPlanFlag3() {
        return this.ucfInspPlanFlag3;
    }

    public void setUcfInspPlanFlag3(Character ucfInspPlanFlag3) {
        this.ucfInspPlanFlag3 = ucfInspPlanFlag3;
    }

    public Character getUcfInspPlanFlag4() {
        return this.ucfInspPlanFlag4;
    }

    public void setUcfInspPlanFlag4(Character ucfInspPlanFlag4) {
        this.ucfInspPlanFlag4 = ucfInspPlanFlag4;
    }

    public Character getUcfInspPlanFlag5() {
        return this.ucfInspPlanFlag5;
    }

    public void setUcfInspPlanFlag5(Character ucfInspPlanFlag5) {
        this.ucfInspPlanFlag5 = ucfInspPlanFlag5;
    }

    public BigDecimal getUcfInspPlanNum1() {
        return this.ucfInspPlanNum1;
    }

    public void setUcfInspPlanNum1(BigDecimal ucfInspPlanNum1) {
        this.ucfInspPlanNum1 = ucfInspPlanNum1;
    }

    public BigDecimal getUcfInspPlanNum2() {
        return this.ucfInspPlanNum2;
    }

    public void setUcfInspPlanNum2(BigDecimal ucfInspPlanNum2) {
        this.ucfInspPlanNum2 = ucfInspPlanNum2;
    }

    public BigDecimal getUcfInspPlanNum3() {
        return this.ucfInspPlanNum3;
    }

    public void setUcfInspPlanNum3(BigDecimal ucfInspPlanNum3) {
        this.ucfInspPlanNum3 = ucfInspPlanNum3;
    }

    public BigDecimal getUcfInspPlanNum4() {
        return this.ucfInspPlanNum4;
    }

    public void setUcfInspPlanNum4(BigDecimal ucfInspPlanNum4) {
        this.ucfInspPlanNum4 = ucfInspPlanNum4;
    }

    public BigDecimal getUcfInspPlanNum5() {
        return this.ucfInspPlanNum5;
    }

    public void setUcfInspPlanNum5(BigDecimal ucfInspPlanNum5) {
        this.ucfInspPlanNum5 = ucfInspPlanNum5;
    }

    public String getUcfInspPlanVch2551() {
        return this.ucfInspPlanVch2551;
    }

    public void setUcfInspPlanVch2551(String ucfInspPlanVch2551) {
        this.ucfInspPlanVch2551 = ucfInspPlanVch2551;
    }

    public String getUcfInspPlanVch2552() {
        return this.ucfInspPlanVch2552;
    }

    public void setUcfInspPlanVch2552(String ucfInspPlanVch2552) {
        this.ucfInspPlanVch2552 = ucfInspPlanVch2552;
    }

    public String getUcfInspPlanVch2553() {
        return this.ucfInspPlanVch2553;
    }

    public void setUcfInspPlanVch2553(String ucfInspPlanVch2553) {
        this.ucfInspPlanVch2553 = ucfInspPlanVch2553;
    }

    public String getUcfInspPlanVch40001() {
        return this.ucfInspPlanVch40001;
    }

    public void setUcfInspPlanVch40001(String ucfInspPlanVch40001) {
        this.ucfInspPlanVch40001 = ucfInspPlanVch40001;
    }

    public String getUcfInspPlanVch40002() {
        return this.ucfInspPlanVch40002;
    }

    public void setUcfInspPlanVch40002(String ucfInspPlanVch40002) {
        this.ucfInspPlanVch40002 = ucfInspPlanVch40002;
    }

    /**
     * Returns the live Set, not a copy, so adding or removing elements through it changes this
     * record's association directly.
     */
    public Set getCaDescs() {
        return this.caDescs;
    }

    /**
     * Replaces the whole Set reference, so later getCaDescs calls return the new object. Elements
     * held only in the previous Set are no longer reachable from this record.
     */
    public void setCaDescs(Set caDescs) {
        this.caDescs = caDescs;
    }

    public Set getPwpInspPlanXrefs() {
        return this.pwpInspPlanXrefs;
    }

    public void setPwpInspPlanXrefs(Set pwpInspPlanXrefs) {
        this.pwpInspPlanXrefs = pwpInspPlanXrefs;
    }

    /**
     * Raw Set type: elements come back as Object and need a cast, and an element of the wrong type
     * fails only at that cast, not when it is added.
     */
    public Set getInspOrderDescs() {
        return this.inspOrderDescs;
    }

    public void setInspOrderDescs(Set inspOrderDescs) {
        this.inspOrderDescs = inspOrderDescs;
    }

    public Set getInspPlanInspStepses() {
        return this.inspPlanInspStepses;
    }

    /**
     * Accepts null, after which getInspPlanInspStepses returns null rather than an empty Set, so
     * code that iterates it needs a null check.
     */
    public void setInspPlanInspStepses(Set inspPlanInspStepses) {
        this.inspPlanInspStepses = inspPlanInspStepses;
    }

}
