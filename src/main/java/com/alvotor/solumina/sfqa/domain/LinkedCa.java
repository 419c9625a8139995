/*
 * Links two CaDesc objects through a LinkedCaId key of caId and linkedCaId, and records who last
 * updated the link, when, and by which action. The full constructor sets every field at once; the
 * no-argument one leaves all fields null for the setters to fill.
 */
package com.alvotor.solumina.sfqa.domain;

import java.util.Date;

public class LinkedCa implements java.io.Serializable {

    private LinkedCaId id;
    /**
     * The two CaDesc references are stored apart from the strings in id, and nothing in this class
     * keeps them in step. A setter call on either side can leave it pointing somewhere other than
     * what the id says.
     */
    private CaDesc caDescByCaId;
    private CaDesc caDescByLinkedCaId;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public LinkedCa() {
    }

    public LinkedCa(LinkedCaId id, CaDesc caDescByCaId, CaDesc caDescByLinkedCaId, String updtUserid, Date timeStamp,
        String lastAction) {
        this.id = id;
        this.caDescByCaId = caDescByCaId;
        this.caDescByLinkedCaId = caDescByLinkedCaId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public LinkedCaId getId() {
        return this.id;
    }

    public void setId(LinkedCaId id) {
        this.id = id;
    }

    public CaDesc getCaDescByCaId() {
        return this.caDescByCaId;
    }

    public void setCaDescByCaId(CaDesc caDescByCaId) {
        this.caDescByCaId = caDescByCaId;
    }

    public CaDesc getCaDescByLinkedCaId() {
        return this.caDescByLinkedCaId;
    }

    public void setCaDescByLinkedCaId(CaDesc caDescByLinkedCaId) {
        this.caDescByLinkedCaId = caDescByLinkedCaId;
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
