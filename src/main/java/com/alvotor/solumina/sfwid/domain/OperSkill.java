/*
 * Links one operation to a skill category: an OperSkillId composite key, references to
 * AlterationDesc, OperDesc and SkillCategoryDef, crew quantity, labour hours, an alteration count,
 * a main-skill flag and the usual user/timestamp/action of the last update. It is a plain data
 * holder with two constructors and getters and setters, and it enforces no links between its
 * fields.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sffnd.domain.SkillCategoryDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No equals or hashCode override, so instances compare by identity; value equality lives in
 * OperSkillId.
 */
public class OperSkill  implements Serializable {

     private OperSkillId id;
     private AlterationDesc alterationDesc;
     private OperDesc operDesc;
     /**
      * The key also carries a skillCategory String; setting this object does not update the key,
      * and setting the key does not update this, so the two can differ unless callers keep them in
      * line.
      */
     private SkillCategoryDef skillCategoryDef;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     private BigDecimal crewQty;
     private BigDecimal laborHours;
     private BigDecimal altCount;
     /**
      * A Boolean, so it can be null as well as true or false; unboxing a null into a boolean (for
      * example in an if test) throws NullPointerException.
      */
     private Boolean mainSkillFlag;

    public OperSkill() {
    }

	
    /**
     * Leaves alterationDesc, crewQty, laborHours and altCount null; every other field comes from
     * an argument.
     */
    public OperSkill(OperSkillId id, OperDesc operDesc, SkillCategoryDef skillCategoryDef, String updtUserid, Date timeStamp, String lastAction, Boolean mainSkillFlag) {
        this.id = id;
        this.operDesc = operDesc;
        this.skillCategoryDef = skillCategoryDef;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.mainSkillFlag = mainSkillFlag;
    }
    /**
     * Stores each argument as given with no checks; crewQty, laborHours and altCount are adjacent
     * BigDecimals, so passing them in the wrong order compiles without error.
     */
    public OperSkill(OperSkillId id, AlterationDesc alterationDesc, OperDesc operDesc, SkillCategoryDef skillCategoryDef, String updtUserid, Date timeStamp, String lastAction, BigDecimal crewQty, BigDecimal laborHours, BigDecimal altCount, Boolean mainSkillFlag) {
       this.id = id;
       this.alterationDesc = alterationDesc;
       this.operDesc = operDesc;
       this.skillCategoryDef = skillCategoryDef;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.lastAction = lastAction;
       this.crewQty = crewQty;
       this.laborHours = laborHours;
       this.altCount = altCount;
       this.mainSkillFlag = mainSkillFlag;
    }
    
   
    public OperSkillId getId() {
        return this.id;
    }
    
    public void setId(OperSkillId id) {
        this.id = id;
    }
    public AlterationDesc getAlterationDesc() {
        return this.alterationDesc;
    }
    
    public void setAlterationDesc(AlterationDesc alterationDesc) {
        this.alterationDesc = alterationDesc;
    }
    public OperDesc getOperDesc() {
        return this.operDesc;
    }
    
    public void setOperDesc(OperDesc operDesc) {
        this.operDesc = operDesc;
    }
    public SkillCategoryDef getSkillCategoryDef() {
        return this.skillCategoryDef;
    }
    
    public void setSkillCategoryDef(SkillCategoryDef skillCategoryDef) {
        this.skillCategoryDef = skillCategoryDef;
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
    public BigDecimal getCrewQty() {
        return this.crewQty;
    }
    
    public void setCrewQty(BigDecimal crewQty) {
        this.crewQty = crewQty;
    }
    public BigDecimal getLaborHours() {
        return this.laborHours;
    }
    
    public void setLaborHours(BigDecimal laborHours) {
        this.laborHours = laborHours;
    }
    public BigDecimal getAltCount() {
        return this.altCount;
    }
    
    public void setAltCount(BigDecimal altCount) {
        this.altCount = altCount;
    }
    public Boolean getMainSkillFlag() {
        return this.mainSkillFlag;
    }
    
    public void setMainSkillFlag(Boolean mainSkillFlag) {
        this.mainSkillFlag = mainSkillFlag;
    }




}
