/*
 * Holds one revision of a technique definition. It carries its composite key, document type and
 * owner references, a status, a drawing number and change, commodity and security group codes, and
 * audit fields. Three raw Sets hold related child objects, and each starts as an empty HashSet. A
 * bare instance therefore returns an empty set, not null, from those getters until a setter or the
 * long constructor replaces them. The class has no equals or hashCode of its own, so instances
 * compare by reference.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sffnd.domain.DocTypeDef;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * InspDefinitionRev drawing information at the technique definition level
 */
public class InspDefinitionRev implements Serializable {

    private InspDefinitionRevId id;
    private DocTypeDef docTypeDef;
    private ItemOwner itemOwner;
    private String status;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String drawingNo;
    private String drawingChg;
    /**
     * No constructor assigns commodityJurisdiction, commodityClassification or securityGroup; they
     * stay null until their setters run.
     */
    private String commodityJurisdiction;
    private String commodityClassification;
    private String securityGroup;

    /**
     * Raw Set types carry no element type, so any object can be added and every read needs a cast.
     * The initial capacity of 0 only sizes the empty default.
     */
    private Set inspDefDetailses = new HashSet(0);
    private Set pwpDescs = new HashSet(0);
    private Set inspDefInspItemses = new HashSet(0);

    public InspDefinitionRev() {
    }

    /**
     * The short constructor leaves the drawing fields null and keeps the three empty default sets.
     */
    public InspDefinitionRev(InspDefinitionRevId id, DocTypeDef docTypeDef,
                             ItemOwner itemOwner, String status,
                             String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.docTypeDef = docTypeDef;
        this.itemOwner = itemOwner;
        this.status = status;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * The long constructor stores the three passed sets by reference, replacing the empty
     * defaults. Passing null for one of them makes the matching getter return null.
     */
    public InspDefinitionRev(InspDefinitionRevId id, DocTypeDef docTypeDef,
                             ItemOwner itemOwner, String status,
                             String updtUserid, Date timeStamp, String lastAction,
                             String drawingNo, String drawingChg, Set inspDefDetailses, Set pwpDescs,
                             Set inspDefInspItemses) {
        this.id = id;
        this.docTypeDef = docTypeDef;
        this.itemOwner = itemOwner;
        this.status = status;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.drawingNo = drawingNo;
        this.drawingChg = drawingChg;
        this.inspDefDetailses = inspDefDetailses;
        this.pwpDescs = pwpDescs;
        this.inspDefInspItemses = inspDefInspItemses;
    }

    public InspDefinitionRevId getId() {
        return this.id;
    }

    public void setId(InspDefinitionRevId id) {
        this.id = id;
    }

    public DocTypeDef getDocTypeDef() {
        return this.docTypeDef;
    }

    public void setDocTypeDef(DocTypeDef docTypeDef) {
        this.docTypeDef = docTypeDef;
    }

    public ItemOwner getItemOwner() {
        return this.itemOwner;
    }

    public void setItemOwner(ItemOwner itemOwner) {
        this.itemOwner = itemOwner;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getDrawingNo() {
        return this.drawingNo;
    }

    public void setDrawingNo(String drawingNo) {
        this.drawingNo = drawingNo;
    }

    public String getDrawingChg() {
        return this.drawingChg;
    }

    public void setDrawingChg(String drawingChg) {
        this.drawingChg = drawingChg;
    }

    /**
     * Returns the stored set itself, not a copy, so adding to or removing from it changes this
     * revision directly; the other two set getters work the same way.
     */
    public Set getInspDefDetailses() {
        return this.inspDefDetailses;
    }

    /**
     * Replaces the whole set reference, so any set obtained earlier from the getter no longer
     * reflects this revision.
     */
    public void setInspDefDetailses(Set inspDefDetailses) {
        this.inspDefDetailses = inspDefDetailses;
    }

    public Set getPwpDescs() {
        return this.pwpDescs;
    }

    public void setPwpDescs(Set pwpDescs) {
        this.pwpDescs = pwpDescs;
    }

    public Set getInspDefInspItemses() {
        return this.inspDefInspItemses;
    }

    public void setInspDefInspItemses(Set inspDefInspItemses) {
        this.inspDefInspItemses = inspDefInspItemses;
    }

    public String getCommodityJurisdiction() {
        return commodityJurisdiction;
    }

    public void setCommodityJurisdiction(String commodityJurisdiction) {
        this.commodityJurisdiction = commodityJurisdiction;
    }

    public String getCommodityClassification() {
        return commodityClassification;
    }

    public void setCommodityClassification(String commodityClassification) {
        this.commodityClassification = commodityClassification;
    }

    public String getSecurityGroup() {
        return securityGroup;
    }

    public void setSecurityGroup(String securityGroup) {
        this.securityGroup = securityGroup;
    }

}
