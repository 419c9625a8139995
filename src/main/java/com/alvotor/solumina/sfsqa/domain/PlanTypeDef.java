/*
 * Holds one mutable, serializable record keyed by a plan type string. The record links to a
 * DocTypeDef from the sffnd domain package and carries a user id, time stamp and last-action text.
 * It has no logic of its own; values enter through the constructors or setters and leave through
 * getters that return the stored references unchanged.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sffnd.domain.DocTypeDef;

import java.io.Serializable;
import java.util.Date;

public class PlanTypeDef implements Serializable {

     private String planType;
     /**
      * The linked DocTypeDef is kept by reference, so changes made to that object elsewhere are
      * visible through getDocTypeDef.
      */
     private DocTypeDef docTypeDef;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     
    /**
     * Leaves all five fields null until their setters run.
     */
    public PlanTypeDef() {
    }

	
    /**
     * Assigns all five fields from the arguments as given, with no null or format checks.
     */
    public PlanTypeDef(String planType, DocTypeDef docTypeDef, String updtUserid, Date timeStamp, String lastAction) {
        this.planType = planType;
        this.docTypeDef = docTypeDef;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

   
    public String getPlanType() {
        return this.planType;
    }
    
    public void setPlanType(String planType) {
        this.planType = planType;
    }
    public DocTypeDef getDocTypeDef() {
        return this.docTypeDef;
    }
    
    public void setDocTypeDef(DocTypeDef docTypeDef) {
        this.docTypeDef = docTypeDef;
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
   




}
