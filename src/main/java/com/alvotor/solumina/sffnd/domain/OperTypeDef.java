/*
 * Holds one operation-type record as a serializable bean. Its fields are an identifying code,
 * audit fields (updating user, timestamp, last action), an obsolete flag, a description and role,
 * and a linked LaborSignonTypeDef. It also carries numbered spare fields: seven text, three
 * numeric, two date and three single-character. State changes only through the constructors and
 * the paired getters and setters, none of which check, copy or convert what they receive.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OperTypeDef  implements Serializable {


     /**
      * The fixed serialVersionUID lets serialized instances be read back after compatible edits to
      * the class; changing it makes earlier serialized forms fail to deserialize.
      */
     private static final long serialVersionUID = 1L;
     private String operType;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     /**
      * Boxed Boolean, so it can be null as well as true or false; a caller that unboxes it to
      * boolean while it is null gets a NullPointerException.
      */
     private Boolean obsoleteRecordFlag;
     private String operTypeDesc;
     private String ucfOperTypeVch1;
     private String ucfOperTypeVch2;
     private String ucfOperTypeVch3;
     private String ucfOperTypeVch4;
     private String ucfOperTypeVch5;
     private BigDecimal ucfOperTypeNum1;
     private BigDecimal ucfOperTypeNum2;
     private BigDecimal ucfOperTypeNum3;
     /**
      * Date fields keep the exact reference passed in, so mutating that Date afterwards also
      * changes what this object reports.
      */
     private Date ucfOperTypeDate1;
     private Date ucfOperTypeDate2;
     /**
      * Single Character values, null until set; nothing here restricts which characters they may
      * hold.
      */
     private Character ucfOperTypeFlag1;
     private Character ucfOperTypeFlag2;
     private Character ucfOperTypeFlag3;
     private String ucfOperTypeVch2551;
     private String ucfOperTypeVch2552;
     /**
      * Holds the linked LaborSignonTypeDef object itself; only the six-argument constructor and
      * setLaborSignonTypeDef set it.
      */
     private LaborSignonTypeDef laborSignonTypeDef;
     private String operTypeRole;

    
    /**
     * Leaves every field null, for code that creates the object first and fills it through
     * setters.
     */
    public OperTypeDef() {
    }

	
    /**
     * Sets the code, audit fields, labor sign-on link and role. The description, obsolete flag and
     * all ucf fields stay null, and null arguments are stored as given.
     */
    public OperTypeDef(String operType, String updtUserid, Date timeStamp, String lastAction, LaborSignonTypeDef laborSignonTypeDef, String operTypeRole) {
        this.operType = operType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.laborSignonTypeDef = laborSignonTypeDef;
        this.operTypeRole = operTypeRole;
    }
    
   
    public String getOperType() {
        return this.operType;
    }
    
    public void setOperType(String operType) {
        this.operType = operType;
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
    /**
     * Returns null when the flag was never set, which includes objects built with either
     * constructor, since neither takes it.
     */
    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }
    
    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }
    public String getOperTypeDesc() {
        return this.operTypeDesc;
    }
    
    public void setOperTypeDesc(String operTypeDesc) {
        this.operTypeDesc = operTypeDesc;
    }
    /**
     * The role is one of the six values the full constructor sets, and it can also be replaced
     * here later.
     */
    public String getOperTypeRole() {
        return this.operTypeRole;
    }
    
    public void setOperTypeRole(String operTypeRole) {
        this.operTypeRole = operTypeRole;
    }
    public String getUcfOperTypeVch1() {
        return this.ucfOperTypeVch1;
    }
    
    public void setUcfOperTypeVch1(String ucfOperTypeVch1) {
        this.ucfOperTypeVch1 = ucfOperTypeVch1;
    }
    public String getUcfOperTypeVch2() {
        return this.ucfOperTypeVch2;
    }
    
    public void setUcfOperTypeVch2(String ucfOperTypeVch2) {
        this.ucfOperTypeVch2 = ucfOperTypeVch2;
    }
    public String getUcfOperTypeVch3() {
        return this.ucfOperTypeVch3;
    }
    
    public void setUcfOperTypeVch3(String ucfOperTypeVch3) {
        this.ucfOperTypeVch3 = ucfOperTypeVch3;
    }
    public String getUcfOperTypeVch4() {
        return this.ucfOperTypeVch4;
    }
    
    public void setUcfOperTypeVch4(String ucfOperTypeVch4) {
        this.ucfOperTypeVch4 = ucfOperTypeVch4;
    }
    public String getUcfOperTypeVch5() {
        return this.ucfOperTypeVch5;
    }
    
    public void setUcfOperTypeVch5(String ucfOperTypeVch5) {
        this.ucfOperTypeVch5 = ucfOperTypeVch5;
    }
    /**
     * Returned as stored. BigDecimal.equals compares scale, so 1.0 and 1.00 are unequal under
     * equals although compareTo returns 0 for them.
     */
    public BigDecimal getUcfOperTypeNum1() {
        return this.ucfOperTypeNum1;
    }
    
    public void setUcfOperTypeNum1(BigDecimal ucfOperTypeNum1) {
        this.ucfOperTypeNum1 = ucfOperTypeNum1;
    }
    public BigDecimal getUcfOperTypeNum2() {
        return this.ucfOperTypeNum2;
    }
    
    public void setUcfOperTypeNum2(BigDecimal ucfOperTypeNum2) {
        this.ucfOperTypeNum2 = ucfOperTypeNum2;
    }
    public BigDecimal getUcfOperTypeNum3() {
        return this.ucfOperTypeNum3;
    }
    
    public void setUcfOperTypeNum3(BigDecimal ucfOperTypeNum3) {
        this.ucfOperTypeNum3 = ucfOperTypeNum3;
    }
    /**
     * Returns the stored Date reference itself, so a caller changing it alters this record's value
     * too.
     */
    public Date getUcfOperTypeDate1() {
        return this.ucfOperTypeDate1;
    }
    
    public void setUcfOperTypeDate1(Date ucfOperTypeDate1) {
        this.ucfOperTypeDate1 = ucfOperTypeDate1;
    }
    public Date getUcfOperTypeDate2() {
        return this.ucfOperTypeDate2;
    }
    
    public void setUcfOperTypeDate2(Date ucfOperTypeDate2) {
        this.ucfOperTypeDate2 = ucfOperTypeDate2;
    }
    /**
     * Null when unset; comparing it with == against a char literal unboxes it and throws on null.
     */
    public Character getUcfOperTypeFlag1() {
        return this.ucfOperTypeFlag1;
    }
    
    public void setUcfOperTypeFlag1(Character ucfOperTypeFlag1) {
        this.ucfOperTypeFlag1 = ucfOperTypeFlag1;
    }
    public Character getUcfOperTypeFlag2() {
        return this.ucfOperTypeFlag2;
    }
    
    public void setUcfOperTypeFlag2(Character ucfOperTypeFlag2) {
        this.ucfOperTypeFlag2 = ucfOperTypeFlag2;
    }
    public Character getUcfOperTypeFlag3() {
        return this.ucfOperTypeFlag3;
    }
    
    public void setUcfOperTypeFlag3(Character ucfOperTypeFlag3) {
        this.ucfOperTypeFlag3 = ucfOperTypeFlag3;
    }
    /**
     * These two text fields are independent of ucfOperTypeVch1 to ucfOperTypeVch5 and are read and
     * written only through their own accessors.
     */
    public String getUcfOperTypeVch2551() {
        return this.ucfOperTypeVch2551;
    }
    
    public void setUcfOperTypeVch2551(String ucfOperTypeVch2551) {
        this.ucfOperTypeVch2551 = ucfOperTypeVch2551;
    }
    public String getUcfOperTypeVch2552() {
        return this.ucfOperTypeVch2552;
    }
    
    public void setUcfOperTypeVch2552(String ucfOperTypeVch2552) {
        this.ucfOperTypeVch2552 = ucfOperTypeVch2552;
    }
    /**
     * Returns the linked object shared with whoever set it; changes made through it are visible
     * from this record as well.
     */
    public LaborSignonTypeDef getLaborSignonTypeDef() {
        return this.laborSignonTypeDef;
    }
    
    /**
     * Replaces only the link; the role and all other fields keep their values.
     */
    public void setLaborSignonTypeDef(LaborSignonTypeDef laborSignonTypeDef) {
        this.laborSignonTypeDef = laborSignonTypeDef;
    }




}
