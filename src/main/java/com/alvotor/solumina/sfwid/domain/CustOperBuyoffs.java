/*
 * Holds a CustOperBuyoffsId together with four String values, all set and read through plain
 * get/set pairs with no checks. The three constructors fill different subsets: nothing, only the
 * id, or the id with stepNo, buyoffType and buyoffCert; buyoffTitle is filled only through its
 * setter. No equals or hashCode is defined, so equality is object identity.
 */
package com.alvotor.solumina.sfwid.domain;

public class CustOperBuyoffs implements java.io.Serializable {

    private CustOperBuyoffsId id;

    private String stepNo;

    private String buyoffType;

    private String buyoffCert;

    private String buyoffTitle;

    /**
     * Leaves buyoffTitle null; the arguments are stored as given, including null.
     */
    public CustOperBuyoffs(CustOperBuyoffsId id, String stepNo, String buyoffType, String buyoffCert) {
        this.id = id;
        this.stepNo = stepNo;
        this.buyoffType = buyoffType;
        this.buyoffCert = buyoffCert;
    }

    /** default constructor */
    public CustOperBuyoffs() {
    }

    /** minimal constructor */
    public CustOperBuyoffs(CustOperBuyoffsId id) {
        // Only the id is set; the four String fields stay null.
        this.id = id;
    }

    public CustOperBuyoffsId getId() {
        return this.id;
    }

    public void setId(CustOperBuyoffsId id) {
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
        return buyoffTitle;
    }

    public void setBuyoffTitle(String buyoffTitle) {
        this.buyoffTitle = buyoffTitle;
    }

}
