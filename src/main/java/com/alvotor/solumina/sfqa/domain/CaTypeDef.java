/*
 * A serializable data holder for one record keyed by caType. It keeps six UdvId strings and six
 * next-prefixed counterparts, the update user, a timestamp and the last action. It also holds a
 * block of ucf fields of string, number, date and flag types. An instance is created empty or
 * through one of two constructors, and each field is then read or changed through its own getter
 * and setter. No method checks or transforms a value, and nothing ties one field to another.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Equality is inherited from Object, so two instances with identical field values are still
 * unequal, and hash-based collections treat them as distinct. No serialVersionUID is declared, so
 * the serialization runtime derives one from the class structure; adding, removing or retyping a
 * member makes earlier serialized instances fail to deserialize.
 */
public class CaTypeDef  implements Serializable {

    /**
     * Every constructor that takes arguments sets this field; the no-argument constructor leaves
     * it null like all the others.
     */
    private String caType;
    private String issueDescUdvId;
    private String investUdvId;
    private String solutionActionPlanUdvId;
    /**
     * Along with caType, updtUserid, timeStamp and lastAction are the only fields the
     * four-argument constructor fills.
     */
    private String updtUserid;
     /**
      * java.util.Date is mutable and the accessors pass the same object in and out. Changing a
      * Date after setting it, or after getting it, therefore changes this record's value too, and
      * the same holds for ucfCaTypeDate1 and ucfCaTypeDate2.
      */
     private Date timeStamp;
     private String lastAction;
     private String teamAssignedUdvId;
     private String riskAssessmentUdvId;
     private String rcAnalysisUdvId;
     /**
      * Each next-prefixed UdvId field matches one UdvId field above by name
      * (nextSoluActionPlanUdvId goes with solutionActionPlanUdvId). The class keeps them
      * independent and never copies or compares them.
      */
     private String nextIssueDescUdvId;
     private String nextInvestUdvId;
     private String nextSoluActionPlanUdvId;
     private String nextTeamAssignedUdvId;
     private String nextRiskAssessmentUdvId;
     private String nextRcAnalysisUdvId;
     private String ucfCaTypeVch1;
     private String ucfCaTypeVch2;
     private String ucfCaTypeVch3;
     private String ucfCaTypeVch4;
     private String ucfCaTypeVch5;
     /**
      * BigDecimal keeps the exact scale it is given, so compare these values with compareTo;
      * equals treats 1.0 and 1.00 as different.
      */
     private BigDecimal ucfCaTypeNum1;
     private BigDecimal ucfCaTypeNum2;
     private BigDecimal ucfCaTypeNum3;
     private Date ucfCaTypeDate1;
     private Date ucfCaTypeDate2;
     /**
      * Boxed Character lets a flag be null, distinct from any character. Unboxing a null flag into
      * a char throws NullPointerException.
      */
     private Character ucfCaTypeFlag1;
     private Character ucfCaTypeFlag2;
     private Character ucfCaTypeFlag3;
      private String ucfCaTypeVch2551;
     private String ucfCaTypeVch2552;

    /**
     * Leaves every field null, including the BigDecimal, Date and Character ones, since all fields
     * are reference types; values are then supplied through the setters.
     */
    public CaTypeDef() {
    }

	
    /**
     * Builds a minimal record: all UdvId, next and ucf fields stay null until set.
     */
    public CaTypeDef(String caType, String updtUserid, Date timeStamp, String lastAction) {
        this.caType = caType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }
    /**
     * Assigns all 31 fields positionally, in the same order as the field declarations. Most
     * parameters are Strings, so swapping two neighbours such as issueDescUdvId and investUdvId
     * compiles without error and silently stores each value in the other's field.
     */
    public CaTypeDef(String caType, String issueDescUdvId, String investUdvId, String solutionActionPlanUdvId, String updtUserid, Date timeStamp, String lastAction, String teamAssignedUdvId, String riskAssessmentUdvId, String rcAnalysisUdvId, String nextIssueDescUdvId, String nextInvestUdvId, String nextSoluActionPlanUdvId, String nextTeamAssignedUdvId, String nextRiskAssessmentUdvId, String nextRcAnalysisUdvId, String ucfCaTypeVch1, String ucfCaTypeVch2, String ucfCaTypeVch3, String ucfCaTypeVch4, String ucfCaTypeVch5, BigDecimal ucfCaTypeNum1, BigDecimal ucfCaTypeNum2, BigDecimal ucfCaTypeNum3, Date ucfCaTypeDate1, Date ucfCaTypeDate2, Character ucfCaTypeFlag1, Character ucfCaTypeFlag2, Character ucfCaTypeFlag3, String ucfCaTypeVch2551, String ucfCaTypeVch2552) {
       this.caType = caType;
       this.issueDescUdvId = issueDescUdvId;
       this.investUdvId = investUdvId;
       this.solutionActionPlanUdvId = solutionActionPlanUdvId;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.lastAction = lastAction;
       this.teamAssignedUdvId = teamAssignedUdvId;
       this.riskAssessmentUdvId = riskAssessmentUdvId;
       this.rcAnalysisUdvId = rcAnalysisUdvId;
       this.nextIssueDescUdvId = nextIssueDescUdvId;
       this.nextInvestUdvId = nextInvestUdvId;
       this.nextSoluActionPlanUdvId = nextSoluActionPlanUdvId;
       this.nextTeamAssignedUdvId = nextTeamAssignedUdvId;
       this.nextRiskAssessmentUdvId = nextRiskAssessmentUdvId;
       this.nextRcAnalysisUdvId = nextRcAnalysisUdvId;
       this.ucfCaTypeVch1 = ucfCaTypeVch1;
       this.ucfCaTypeVch2 = ucfCaTypeVch2;
       this.ucfCaTypeVch3 = ucfCaTypeVch3;
       this.ucfCaTypeVch4 = ucfCaTypeVch4;
       this.ucfCaTypeVch5 = ucfCaTypeVch5;
       this.ucfCaTypeNum1 = ucfCaTypeNum1;
       this.ucfCaTypeNum2 = ucfCaTypeNum2;
       this.ucfCaTypeNum3 = ucfCaTypeNum3;
       this.ucfCaTypeDate1 = ucfCaTypeDate1;
       this.ucfCaTypeDate2 = ucfCaTypeDate2;
       this.ucfCaTypeFlag1 = ucfCaTypeFlag1;
       this.ucfCaTypeFlag2 = ucfCaTypeFlag2;
       this.ucfCaTypeFlag3 = ucfCaTypeFlag3;
       this.ucfCaTypeVch2551 = ucfCaTypeVch2551;
       this.ucfCaTypeVch2552 = ucfCaTypeVch2552;
    }
   
    /**
     * Getters return the stored reference as it is. Setters store the argument directly and accept
     * null without validation.
     */
    public String getCaType() {
        return this.caType;
    }
    
    public void setCaType(String caType) {
        this.caType = caType;
    }
    public String getIssueDescUdvId() {
        return this.issueDescUdvId;
    }
    
    public void setIssueDescUdvId(String issueDescUdvId) {
        this.issueDescUdvId = issueDescUdvId;
    }
    public String getInvestUdvId() {
        return this.investUdvId;
    }
    
    public void setInvestUdvId(String investUdvId) {
        this.investUdvId = investUdvId;
    }
    public String getSolutionActionPlanUdvId() {
        return this.solutionActionPlanUdvId;
    }
    
    public void setSolutionActionPlanUdvId(String solutionActionPlanUdvId) {
        this.solutionActionPlanUdvId = solutionActionPlanUdvId;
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
    public String getTeamAssignedUdvId() {
        return this.teamAssignedUdvId;
    }
    
    public void setTeamAssignedUdvId(String teamAssignedUdvId) {
        this.teamAssignedUdvId = teamAssignedUdvId;
    }
    public String getRiskAssessmentUdvId() {
        return this.riskAssessmentUdvId;
    }
    
    public void setRiskAssessmentUdvId(String riskAssessmentUdvId) {
        this.riskAssessmentUdvId = riskAssessmentUdvId;
    }
    public String getRcAnalysisUdvId() {
        return this.rcAnalysisUdvId;
    }
    
    public void setRcAnalysisUdvId(String rcAnalysisUdvId) {
        this.rcAnalysisUdvId = rcAnalysisUdvId;
    }
    public String getNextIssueDescUdvId() {
        return this.nextIssueDescUdvId;
    }
    
    public void setNextIssueDescUdvId(String nextIssueDescUdvId) {
        this.nextIssueDescUdvId = nextIssueDescUdvId;
    }
    public String getNextInvestUdvId() {
        return this.nextInvestUdvId;
    }
    
    public void setNextInvestUdvId(String nextInvestUdvId) {
        this.nextInvestUdvId = nextInvestUdvId;
    }
    public String getNextSoluActionPlanUdvId() {
        return this.nextSoluActionPlanUdvId;
    }
    
    public void setNextSoluActionPlanUdvId(String nextSoluActionPlanUdvId) {
        this.nextSoluActionPlanUdvId = nextSoluActionPlanUdvId;
    }
    public String getNextTeamAssignedUdvId() {
        return this.nextTeamAssignedUdvId;
    }
    
    public void setNextTeamAssignedUdvId(String nextTeamAssignedUdvId) {
        this.nextTeamAssignedUdvId = nextTeamAssignedUdvId;
    }
    public String getNextRiskAssessmentUdvId() {
        return this.nextRiskAssessmentUdvId;
    }
    
    public void setNextRiskAssessmentUdvId(String nextRiskAssessmentUdvId) {
        this.nextRiskAssessmentUdvId = nextRiskAssessmentUdvId;
    }
    public String getNextRcAnalysisUdvId() {
        return this.nextRcAnalysisUdvId;
    }
    
    public void setNextRcAnalysisUdvId(String nextRcAnalysisUdvId) {
        this.nextRcAnalysisUdvId = nextRcAnalysisUdvId;
    }
    public String getUcfCaTypeVch1() {
        return this.ucfCaTypeVch1;
    }
    
    public void setUcfCaTypeVch1(String ucfCaTypeVch1) {
        this.ucfCaTypeVch1 = ucfCaTypeVch1;
    }
    public String getUcfCaTypeVch2() {
        return this.ucfCaTypeVch2;
    }
    
    public void setUcfCaTypeVch2(String ucfCaTypeVch2) {
        this.ucfCaTypeVch2 = ucfCaTypeVch2;
    }
    public String getUcfCaTypeVch3() {
        return this.ucfCaTypeVch3;
    }
    
    public void setUcfCaTypeVch3(String ucfCaTypeVch3) {
        this.ucfCaTypeVch3 = ucfCaTypeVch3;
    }
    public String getUcfCaTypeVch4() {
        return this.ucfCaTypeVch4;
    }
    
    public void setUcfCaTypeVch4(String ucfCaTypeVch4) {
        this.ucfCaTypeVch4 = ucfCaTypeVch4;
    }
    public String getUcfCaTypeVch5() {
        return this.ucfCaTypeVch5;
    }
    
    public void setUcfCaTypeVch5(String ucfCaTypeVch5) {
        this.ucfCaTypeVch5 = ucfCaTypeVch5;
    }
    /**
     * BigDecimal is immutable, so unlike the Date getters, sharing the returned value cannot alter
     * this record.
     */
    public BigDecimal getUcfCaTypeNum1() {
        return this.ucfCaTypeNum1;
    }
    
    public void setUcfCaTypeNum1(BigDecimal ucfCaTypeNum1) {
        this.ucfCaTypeNum1 = ucfCaTypeNum1;
    }
    public BigDecimal getUcfCaTypeNum2() {
        return this.ucfCaTypeNum2;
    }
    
    public void setUcfCaTypeNum2(BigDecimal ucfCaTypeNum2) {
        this.ucfCaTypeNum2 = ucfCaTypeNum2;
    }
    public BigDecimal getUcfCaTypeNum3() {
        return this.ucfCaTypeNum3;
    }
    
    public void setUcfCaTypeNum3(BigDecimal ucfCaTypeNum3) {
        this.ucfCaTypeNum3 = ucfCaTypeNum3;
    }
    public Date getUcfCaTypeDate1() {
        return this.ucfCaTypeDate1;
    }
    
    public void setUcfCaTypeDate1(Date ucfCaTypeDate1) {
        this.ucfCaTypeDate1 = ucfCaTypeDate1;
    }
    public Date getUcfCaTypeDate2() {
        return this.ucfCaTypeDate2;
    }
    
    public void setUcfCaTypeDate2(Date ucfCaTypeDate2) {
        this.ucfCaTypeDate2 = ucfCaTypeDate2;
    }
    /**
     * Returns null when the flag was never set, so callers that need a char must check before
     * unboxing.
     */
    public Character getUcfCaTypeFlag1() {
        return this.ucfCaTypeFlag1;
    }
    
    public void setUcfCaTypeFlag1(Character ucfCaTypeFlag1) {
        this.ucfCaTypeFlag1 = ucfCaTypeFlag1;
    }
    public Character getUcfCaTypeFlag2() {
        return this.ucfCaTypeFlag2;
    }
    
    public void setUcfCaTypeFlag2(Character ucfCaTypeFlag2) {
        this.ucfCaTypeFlag2 = ucfCaTypeFlag2;
    }
    public Character getUcfCaTypeFlag3() {
        return this.ucfCaTypeFlag3;
    }
    
    public void setUcfCaTypeFlag3(Character ucfCaTypeFlag3) {
        this.ucfCaTypeFlag3 = ucfCaTypeFlag3;
    }
    public String getUcfCaTypeVch2551() {
        return this.ucfCaTypeVch2551;
    }
    
    public void setUcfCaTypeVch2551(String ucfCaTypeVch2551) {
        this.ucfCaTypeVch2551 = ucfCaTypeVch2551;
    }
    public String getUcfCaTypeVch2552() {
        return this.ucfCaTypeVch2552;
    }
    
    /**
     * Like every setter here, it replaces the value with no check on length or content.
     */
    public void setUcfCaTypeVch2552(String ucfCaTypeVch2552) {
        this.ucfCaTypeVch2552 = ucfCaTypeVch2552;
    }
}
