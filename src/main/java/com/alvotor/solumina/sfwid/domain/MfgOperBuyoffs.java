/*
 * Carries one buyoff record: a MfgOperBuyoffsId key plus step number, type, certificate and title
 * strings. It is a plain serializable bean with no equals or hashCode, so instances compare by
 * identity rather than by key.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

public class MfgOperBuyoffs implements Serializable {
    private MfgOperBuyoffsId id;
    private String stepNo;
    private String buyoffType;
    private String buyoffCert;
    private String buyoffTitle;

    public MfgOperBuyoffs() {
    }

    /**
     * Sets only the key; the step number, type, certificate and title all stay null.
     */
    public MfgOperBuyoffs(MfgOperBuyoffsId id) {
        this.id = id;
    }

    /**
     * buyoffTitle is not a parameter here and stays null until setBuyoffTitle is called.
     */
    public MfgOperBuyoffs(MfgOperBuyoffsId id, String stepNo, String buyoffType, String buyoffCert) {
        this.id = id;
        this.stepNo = stepNo;
        this.buyoffType = buyoffType;
        this.buyoffCert = buyoffCert;
    }

    public MfgOperBuyoffsId getId() {
        return this.id;
    }

    public void setId(MfgOperBuyoffsId id) {
        this.id = id;
    }

    public String getStepNo() {
        return this.stepNo;
    }

    public void setStepNo(String stepNo) {
        this.stepNo = stepNo;
    }

    public String getBuyoffType() {
        return this.buyoffType;
    }

    public void setBuyoffType(String buyoffType) {
        this.buyoffType = buyoffType;
    }

    public String getBuyoffCert() {
        return this.buyoffCert;
    }

    public void setBuyoffCert(String buyoffCert) {
        this.buyoffCert = buyoffCert;
    }

    public String getBuyoffTitle() {
        return this.buyoffTitle;
    }

    public void setBuyoffTitle(String buyoffTitle) {
        this.buyoffTitle = buyoffTitle;
    }
}
