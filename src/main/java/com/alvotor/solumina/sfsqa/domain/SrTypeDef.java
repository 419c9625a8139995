/*
 * Holds one type definition as a serializable bean: a type code, an optional description and audit
 * fields, each behind a plain getter and setter. SamplingRuleDesc refers to it, and so do both the
 * from and to sides of SeverityRuleDetails.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

public class SrTypeDef implements Serializable {


    private String srType;
    private String srTypeDesc;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public SrTypeDef() {
    }

    /**
     * Sets the code and audit fields only, leaving srTypeDesc null.
     */
    public SrTypeDef(String srType, String updtUserid, Date timeStamp, String lastAction) {
        this.srType = srType;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public String getSrType() {
        return this.srType;
    }

    public void setSrType(String srType) {
        this.srType = srType;
    }

    public String getSrTypeDesc() {
        return this.srTypeDesc;
    }

    public void setSrTypeDesc(String srTypeDesc) {
        this.srTypeDesc = srTypeDesc;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Hands out the stored Date itself, not a copy.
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
