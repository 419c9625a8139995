/*
 * Serializable record holding an EditmodeStatusId key, a related HtrefBlockidDef object, a user
 * id, a block validator procedure name, and the time and last action of its update. Three
 * constructors set progressively more of these fields, and any field a shorter constructor omits
 * stays null until its setter is called. No equals or hashCode is declared, so instances compare
 * by identity.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class EditmodeStatus implements Serializable {

    // Fields    
	private EditmodeStatusId id;
	private HtrefBlockidDef htrefBlockidDef;
	private Date timeStamp;
	private String lastAction;
	private String userid;
	private String blockValidatorProc;

    // Constructors

    /** default constructor */
    public EditmodeStatus() {
    }

    /** minimal constructor */
    public EditmodeStatus(EditmodeStatusId id, HtrefBlockidDef htrefBlockidDef, Date timeStamp, String lastAction) {
        // Minimal form; userid and blockValidatorProc stay null.
        this.id = id;
        this.htrefBlockidDef = htrefBlockidDef;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }
    
    /** full constructor without blockProc*/
    public EditmodeStatus(EditmodeStatusId id, HtrefBlockidDef htrefBlockidDef, Date timeStamp, String lastAction, String userid) {
        // Sets everything except blockValidatorProc, which stays null, so a caller that later
        // needs the procedure name must call setBlockValidatorProc.
        this.id = id;
        this.htrefBlockidDef = htrefBlockidDef;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.userid = userid;
    }

    /** full constructor */
    public EditmodeStatus(EditmodeStatusId id, HtrefBlockidDef htrefBlockidDef, Date timeStamp, String lastAction, String userid, String blockValidatorProc) {
        // Only this constructor fills all six fields in one call.
        this.id = id;
        this.htrefBlockidDef = htrefBlockidDef;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.userid = userid;
        this.blockValidatorProc = blockValidatorProc;
    }

    public EditmodeStatusId getId() {
        return this.id;
    }

    public void setId(EditmodeStatusId id) {
        this.id = id;
    }

    public HtrefBlockidDef getHtrefBlockidDef() {
        return this.htrefBlockidDef;
    }

    public void setHtrefBlockidDef(HtrefBlockidDef htrefBlockidDef) {
        this.htrefBlockidDef = htrefBlockidDef;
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

    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getBlockValidatorProc() {
        return this.blockValidatorProc;
    }

    public void setBlockValidatorProc(String blockValidatorProc) {
        this.blockValidatorProc = blockValidatorProc;
    }

}
