/*
 * Holds one record as a Serializable bean that links an OperDesc to two Tool objects,
 * plannedMachine and assignedMachine. It also carries assignedMachineFlag, updtUserid, timeStamp,
 * lastAction and a block of ucf fields with the same names and types as in OrderMachAltXrefHist.
 * Callers pass values through one of the two constructors or assign them through setters, and read
 * them through getters. No method validates, copies or derives anything, so the object's state is
 * exactly what was last stored.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sffnd.domain.Tool;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderMachineAltXref  implements Serializable {


     /**
      * orderMachineAltId is a plain String with no format or null check. Every field, including
      * the object references, starts as null under the no-arg constructor.
      */
     private String orderMachineAltId;
     /**
      * operDesc and the two Tool fields hold object references rather than key values. Java
      * serialization of an instance writes these referenced objects too, so it fails with
      * NotSerializableException if a non-null one is of a type that does not implement
      * Serializable.
      */
     private OperDesc operDesc;
     /**
      * plannedMachine and assignedMachine share the Tool type and may refer to the same object or
      * both be null; nothing here requires them to differ or to be set together.
      */
     private Tool plannedMachine;
     private Tool assignedMachine;
     /**
      * A tri-state Boolean: unboxing null throws NullPointerException, and no code ties its value
      * to whether assignedMachine is set.
      */
     private Boolean assignedMachineFlag;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     private String ucfOrderMchnAltVch1;
     private String ucfOrderMchnAltVch2;
     private String ucfOrderMchnAltVch3;
     private String ucfOrderMchnAltVch4;
     private String ucfOrderMchnAltVch5;
     private BigDecimal ucfOrderMchnAltNum1;
     private BigDecimal ucfOrderMchnAltNum2;
     private BigDecimal ucfOrderMchnAltNum3;
     /**
      * The Character flags accept null or any char; no allowed values are enforced.
      */
     private Character ucfOrderMchnAltFlag1;
     private Character ucfOrderMchnAltFlag2;
     private Character ucfOrderMchnAltFlag3;
     private Date ucfOrderMchnAltDate1;
     private Date ucfOrderMchnAltDate2;
     private String ucfOrderMchnAltVch2551;
     private String ucfOrderMchnAltVch2552;

    /**
     * Leaves all 23 fields null, so the object holds nothing until setters are called.
     */
    public OrderMachineAltXref() {
    }

	
    /**
     * Fills the eight non-ucf fields and leaves the fifteen ucf fields null. The third argument
     * becomes plannedMachine and the fourth becomes assignedMachine. Both are Tool, so swapping
     * them compiles and silently stores each in the other's field.
     */
    public OrderMachineAltXref(String orderMachineAltId, OperDesc operDesc, Tool toolBySfwidOrderMachAltXrefFk2, Tool toolBySfwidOrderMachAltXrefFk3, Boolean assignedMachineFlag, String updtUserid, Date timeStamp, String lastAction) {
        this.orderMachineAltId = orderMachineAltId;
        this.operDesc = operDesc;
        this.plannedMachine = toolBySfwidOrderMachAltXrefFk2;
        this.assignedMachine = toolBySfwidOrderMachAltXrefFk3;
        this.assignedMachineFlag = assignedMachineFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }
    /**
     * Maps the first eight parameters the same way as the eight-argument constructor, then assigns
     * each ucf field in declaration order. Adjacent parameters of one type, such as the five Vch
     * strings or the three Num values, can be swapped without a compile error.
     */
    public OrderMachineAltXref(String orderMachineAltId, OperDesc operDesc, Tool toolBySfwidOrderMachAltXrefFk2, Tool toolBySfwidOrderMachAltXrefFk3, Boolean assignedMachineFlag, String updtUserid, Date timeStamp, String lastAction, String ucfOrderMchnAltVch1, String ucfOrderMchnAltVch2, String ucfOrderMchnAltVch3, String ucfOrderMchnAltVch4, String ucfOrderMchnAltVch5, BigDecimal ucfOrderMchnAltNum1, BigDecimal ucfOrderMchnAltNum2, BigDecimal ucfOrderMchnAltNum3, Character ucfOrderMchnAltFlag1, Character ucfOrderMchnAltFlag2, Character ucfOrderMchnAltFlag3, Date ucfOrderMchnAltDate1, Date ucfOrderMchnAltDate2, String ucfOrderMchnAltVch2551, String ucfOrderMchnAltVch2552) {
       this.orderMachineAltId = orderMachineAltId;
       this.operDesc = operDesc;
       this.plannedMachine = toolBySfwidOrderMachAltXrefFk2;
       this.assignedMachine = toolBySfwidOrderMachAltXrefFk3;
       this.assignedMachineFlag = assignedMachineFlag;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.lastAction = lastAction;
       this.ucfOrderMchnAltVch1 = ucfOrderMchnAltVch1;
       this.ucfOrderMchnAltVch2 = ucfOrderMchnAltVch2;
       this.ucfOrderMchnAltVch3 = ucfOrderMchnAltVch3;
       this.ucfOrderMchnAltVch4 = ucfOrderMchnAltVch4;
       this.ucfOrderMchnAltVch5 = ucfOrderMchnAltVch5;
       this.ucfOrderMchnAltNum1 = ucfOrderMchnAltNum1;
       this.ucfOrderMchnAltNum2 = ucfOrderMchnAltNum2;
       this.ucfOrderMchnAltNum3 = ucfOrderMchnAltNum3;
       this.ucfOrderMchnAltFlag1 = ucfOrderMchnAltFlag1;
       this.ucfOrderMchnAltFlag2 = ucfOrderMchnAltFlag2;
       this.ucfOrderMchnAltFlag3 = ucfOrderMchnAltFlag3;
       this.ucfOrderMchnAltDate1 = ucfOrderMchnAltDate1;
       this.ucfOrderMchnAltDate2 = ucfOrderMchnAltDate2;
       this.ucfOrderMchnAltVch2551 = ucfOrderMchnAltVch2551;
       this.ucfOrderMchnAltVch2552 = ucfOrderMchnAltVch2552;
    }
   
    public String getOrderMachineAltId() {
        return this.orderMachineAltId;
    }
    
    public void setOrderMachineAltId(String orderMachineAltId) {
        this.orderMachineAltId = orderMachineAltId;
    }
    /**
     * Returns the shared OperDesc reference itself, so changes made through it are seen by every
     * holder of that object.
     */
    public OperDesc getOperDesc() {
        return this.operDesc;
    }
    
    public void setOperDesc(OperDesc operDesc) {
        this.operDesc = operDesc;
    }
    public Tool getPlannedMachine() {
        return this.plannedMachine;
    }
    
    /**
     * The parameter named toolBySfwidOrderMachAltXrefFk2 is stored as plannedMachine, matching the
     * constructors' third argument.
     */
    public void setPlannedMachine(Tool toolBySfwidOrderMachAltXrefFk2) {
        this.plannedMachine = toolBySfwidOrderMachAltXrefFk2;
    }
    public Tool getAssignedMachine() {
        return this.assignedMachine;
    }
    
    /**
     * Likewise, the Fk3 parameter is stored as assignedMachine, matching the constructors' fourth
     * argument; changing it does not update assignedMachineFlag.
     */
    public void setAssignedMachine(Tool toolBySfwidOrderMachAltXrefFk3) {
        this.assignedMachine = toolBySfwidOrderMachAltXrefFk3;
    }
    public Boolean getAssignedMachineFlag() {
        return this.assignedMachineFlag;
    }
    
    public void setAssignedMachineFlag(Boolean assignedMachineFlag) {
        this.assignedMachineFlag = assignedMachineFlag;
    }
    public String getUpdtUserid() {
        return this.updtUserid;
    }
    
    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }
    /**
     * Returns the stored mutable Date itself, so a caller that changes it with setTime changes
     * this object's timeStamp as well.
     */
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
    public String getUcfOrderMchnAltVch1() {
        return this.ucfOrderMchnAltVch1;
    }
    
    public void setUcfOrderMchnAltVch1(String ucfOrderMchnAltVch1) {
        this.ucfOrderMchnAltVch1 = ucfOrderMchnAltVch1;
    }
    public String getUcfOrderMchnAltVch2() {
        return this.ucfOrderMchnAltVch2;
    }
    
    public void setUcfOrderMchnAltVch2(String ucfOrderMchnAltVch2) {
        this.ucfOrderMchnAltVch2 = ucfOrderMchnAltVch2;
    }
    public String getUcfOrderMchnAltVch3() {
        return this.ucfOrderMchnAltVch3;
    }
    
    public void setUcfOrderMchnAltVch3(String ucfOrderMchnAltVch3) {
        this.ucfOrderMchnAltVch3 = ucfOrderMchnAltVch3;
    }
    public String getUcfOrderMchnAltVch4() {
        return this.ucfOrderMchnAltVch4;
    }
    
    public void setUcfOrderMchnAltVch4(String ucfOrderMchnAltVch4) {
        this.ucfOrderMchnAltVch4 = ucfOrderMchnAltVch4;
    }
    public String getUcfOrderMchnAltVch5() {
        return this.ucfOrderMchnAltVch5;
    }
    
    public void setUcfOrderMchnAltVch5(String ucfOrderMchnAltVch5) {
        this.ucfOrderMchnAltVch5 = ucfOrderMchnAltVch5;
    }
    public BigDecimal getUcfOrderMchnAltNum1() {
        return this.ucfOrderMchnAltNum1;
    }
    
    public void setUcfOrderMchnAltNum1(BigDecimal ucfOrderMchnAltNum1) {
        this.ucfOrderMchnAltNum1 = ucfOrderMchnAltNum1;
    }
    public BigDecimal getUcfOrderMchnAltNum2() {
        return this.ucfOrderMchnAltNum2;
    }
    
    public void setUcfOrderMchnAltNum2(BigDecimal ucfOrderMchnAltNum2) {
        this.ucfOrderMchnAltNum2 = ucfOrderMchnAltNum2;
    }
    public BigDecimal getUcfOrderMchnAltNum3() {
        return this.ucfOrderMchnAltNum3;
    }
    
    public void setUcfOrderMchnAltNum3(BigDecimal ucfOrderMchnAltNum3) {
        this.ucfOrderMchnAltNum3 = ucfOrderMchnAltNum3;
    }
    public Character getUcfOrderMchnAltFlag1() {
        return this.ucfOrderMchnAltFlag1;
    }
    
    public void setUcfOrderMchnAltFlag1(Character ucfOrderMchnAltFlag1) {
        this.ucfOrderMchnAltFlag1 = ucfOrderMchnAltFlag1;
    }
    public Character getUcfOrderMchnAltFlag2() {
        return this.ucfOrderMchnAltFlag2;
    }
    
    public void setUcfOrderMchnAltFlag2(Character ucfOrderMchnAltFlag2) {
        this.ucfOrderMchnAltFlag2 = ucfOrderMchnAltFlag2;
    }
    public Character getUcfOrderMchnAltFlag3() {
        return this.ucfOrderMchnAltFlag3;
    }
    
    public void setUcfOrderMchnAltFlag3(Character ucfOrderMchnAltFlag3) {
        this.ucfOrderMchnAltFlag3 = ucfOrderMchnAltFlag3;
    }
    public Date getUcfOrderMchnAltDate1() {
        return this.ucfOrderMchnAltDate1;
    }
    
    public void setUcfOrderMchnAltDate1(Date ucfOrderMchnAltDate1) {
        this.ucfOrderMchnAltDate1 = ucfOrderMchnAltDate1;
    }
    public Date getUcfOrderMchnAltDate2() {
        return this.ucfOrderMchnAltDate2;
    }
    
    public void setUcfOrderMchnAltDate2(Date ucfOrderMchnAltDate2) {
        this.ucfOrderMchnAltDate2 = ucfOrderMchnAltDate2;
    }
    public String getUcfOrderMchnAltVch2551() {
        return this.ucfOrderMchnAltVch2551;
    }
    
    public void setUcfOrderMchnAltVch2551(String ucfOrderMchnAltVch2551) {
        this.ucfOrderMchnAltVch2551 = ucfOrderMchnAltVch2551;
    }
    public String getUcfOrderMchnAltVch2552() {
        return this.ucfOrderMchnAltVch2552;
    }
    
    public void setUcfOrderMchnAltVch2552(String ucfOrderMchnAltVch2552) {
        this.ucfOrderMchnAltVch2552 = ucfOrderMchnAltVch2552;
    }




}
