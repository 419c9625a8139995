/*
 * Holds one task record that ties a taskId to a Task and optionally a PlanRev. It carries audit
 * fields and descriptive values: change document type and id, plan type, part number and part
 * change, program, model, project, a numeric plan update number, and item type and subtype. The
 * four-argument constructor fills only taskId, task, updtUserid and timeStamp. Every other field,
 * including planRev and lastAction, stays null until its setter runs. Getters return the stored
 * references without copying or checks.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfpl.domain.PlanRev;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PlgTask  implements Serializable {


     private static final long serialVersionUID = 1L;
     private String taskId;
     /**
      * Holds the PlanRev object itself; no constructor sets it, so it is null on a new instance.
      */
     private PlanRev planRev;
     /**
      * Holds the Task object itself, set by the four-argument constructor or setTask.
      */
     private Task task;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     private String changeDocType;
     private String changeDocId;
     private String planType;
     private String partNo;
     private String partChg;
     private String program;
     private String model;
     private String project;
     /**
      * BigDecimal.equals treats 1 and 1.0 as different while compareTo returns 0, so comparisons
      * that ignore scale need compareTo.
      */
     private BigDecimal planUpdtNo;
     private String itemType;
     private String itemSubtype;

    
    /**
     * Leaves every field null.
     */
    public PlgTask() {
    }

	
    /**
     * taskId is stored separately from task, and nothing here checks that the two agree.
     */
    public PlgTask(String taskId, Task task, String updtUserid, Date timeStamp) {
        this.taskId = taskId;
        this.task = task;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }
 
    public String getTaskId() {
        return this.taskId;
    }
    
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
       
    public PlanRev getPlanRev() {
        return this.planRev;
    }
    
    /**
     * Replaces the PlanRev link only; partNo, planType and the other plan fields are set
     * independently and keep their values.
     */
    public void setPlanRev(PlanRev planRev) {
        this.planRev = planRev;
    }
    
    public Task getTask() {
        return this.task;
    }
    
    public void setTask(Task task) {
        this.task = task;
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
     * Stores the caller's Date reference, so later changes to that Date show here.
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
    public String getChangeDocType() {
        return this.changeDocType;
    }
    
    public void setChangeDocType(String changeDocType) {
        this.changeDocType = changeDocType;
    }
    public String getChangeDocId() {
        return this.changeDocId;
    }
    
    public void setChangeDocId(String changeDocId) {
        this.changeDocId = changeDocId;
    }
    
    public String getPlanType() {
        return this.planType;
    }
    
    public void setPlanType(String planType) {
        this.planType = planType;
    }
    
    public String getPartNo() {
        return this.partNo;
    }
    
    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }
    
    public String getPartChg() {
        return this.partChg;
    }
    
    public void setPartChg(String partChg) {
        this.partChg = partChg;
    }
    
    public String getProgram() {
        return this.program;
    }
    
    public void setProgram(String program) {
        this.program = program;
    }
    
    public String getModel() {
        return this.model;
    }
    
    public void setModel(String model) {
        this.model = model;
    }
    
    public String getProject() {
        return this.project;
    }
    
    public void setProject(String project) {
        this.project = project;
    }
    
    public BigDecimal getPlanUpdtNo() {
        return this.planUpdtNo;
    }
    
    public void setPlanUpdtNo(BigDecimal planUpdtNo) {
        this.planUpdtNo = planUpdtNo;
    }
    
    /**
     * itemType and itemSubtype are set separately, and nothing here ties a subtype to its type.
     */
    public String getItemType() {
        return this.itemType;
    }
    
    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
    
    public String getItemSubtype() {
        return this.itemSubtype;
    }
    
    public void setItemSubtype(String itemSubtype) {
        this.itemSubtype = itemSubtype;
    }




}
