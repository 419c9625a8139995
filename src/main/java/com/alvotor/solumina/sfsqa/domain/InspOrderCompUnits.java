/*
 * Mutable bean for one sampled component unit behind an inspection order, keyed by an
 * InspOrderCompUnitsId. It holds an optional sample number, serial number and lot number, plus
 * audit fields. The four-argument constructor leaves all three component fields null, while the
 * seven-argument one sets them all. Nothing here requires a serial number or a lot number to be
 * present.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * This table contains the identified specific components (samples) that were the basis for the source inspection order.
 */
public class InspOrderCompUnits implements Serializable {

    /**
     * This class defines no equals or hashCode, so two instances holding equal ids are still
     * different objects to collections.
     */
    private InspOrderCompUnitsId id;
    /**
     * BigDecimal with no constraint applied here; if it is compared with equals, its scale counts.
     */
    private BigDecimal compSampleNo;
    private String compSerialNo;
    private String compLotNo;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public InspOrderCompUnits() {
    }

    /**
     * Use this when only the key and audit fields are known; compSampleNo, compSerialNo and
     * compLotNo stay null.
     */
    public InspOrderCompUnits(InspOrderCompUnitsId id, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public InspOrderCompUnits(InspOrderCompUnitsId id, BigDecimal compSampleNo, String compSerialNo, String compLotNo,
            String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.compSampleNo = compSampleNo;
        this.compSerialNo = compSerialNo;
        this.compLotNo = compLotNo;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public InspOrderCompUnitsId getId() {
        return this.id;
    }

    public void setId(InspOrderCompUnitsId id) {
        this.id = id;
    }

    public BigDecimal getCompSampleNo() {
        return this.compSampleNo;
    }

    public void setCompSampleNo(BigDecimal compSampleNo) {
        this.compSampleNo = compSampleNo;
    }

    public String getCompSerialNo() {
        return this.compSerialNo;
    }

    public void setCompSerialNo(String compSerialNo) {
        this.compSerialNo = compSerialNo;
    }

    public String getCompLotNo() {
        return this.compLotNo;
    }

    public void setCompLotNo(String compLotNo) {
        this.compLotNo = compLotNo;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored Date itself, not a copy, so changes to it alter this record.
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

}
