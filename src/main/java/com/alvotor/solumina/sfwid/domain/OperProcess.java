/*
 * Holds one process record attached to an operation: a composite OperProcessId key, references to
 * an AlterationDesc and an OperDesc, two BigDecimal counts, a second count field, and the user,
 * timestamp and action of the last update. Callers build it with either the two-argument
 * constructor or the full one, or start empty and fill it through setters; no method reads or
 * changes another field, so nothing enforces an order of calls or links between fields.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Neither equals nor hashCode is overridden, so two OperProcess objects are equal only when they
 * are the same instance; value equality exists only on the OperProcessId key.
 */
public class OperProcess  implements Serializable {

     /**
      * Composite key object; setId stores the reference it is given, so later changes to that
      * OperProcessId show through this object.
      */
     private OperProcessId id;
     private AlterationDesc alterationDesc;
     private OperDesc operDesc;
     private BigDecimal occurCount;
     private BigDecimal operProcDnf;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     private BigDecimal altCount;

    public OperProcess() {
    }

	
    /**
     * Sets only id and operDesc; every other field, including the three BigDecimal counts, stays
     * null, so code that unboxes or does arithmetic on them must check for null first.
     */
    public OperProcess(OperProcessId id, OperDesc operDesc) {
        this.id = id;
        this.operDesc = operDesc;
    }
    /**
     * Stores each argument as given with no checks, so null arguments become null fields;
     * occurCount, operProcDnf and altCount are all BigDecimal, so passing them in the wrong order
     * still compiles.
     */
    public OperProcess(OperProcessId id, AlterationDesc alterationDesc, OperDesc operDesc, BigDecimal occurCount, BigDecimal operProcDnf, String updtUserid, Date timeStamp, String lastAction, BigDecimal altCount) {
       this.id = id;
       this.alterationDesc = alterationDesc;
       this.operDesc = operDesc;
       this.occurCount = occurCount;
       this.operProcDnf = operProcDnf;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.lastAction = lastAction;
       this.altCount = altCount;
    }
    
   
    public OperProcessId getId() {
        return this.id;
    }
    
    public void setId(OperProcessId id) {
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
    public BigDecimal getOccurCount() {
        return this.occurCount;
    }
    
    public void setOccurCount(BigDecimal occurCount) {
        this.occurCount = occurCount;
    }
    public BigDecimal getOperProcDnf() {
        return this.operProcDnf;
    }
    
    public void setOperProcDnf(BigDecimal operProcDnf) {
        this.operProcDnf = operProcDnf;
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
    public BigDecimal getAltCount() {
        return this.altCount;
    }
    
    public void setAltCount(BigDecimal altCount) {
        this.altCount = altCount;
    }




}
