package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Stores the assignment history of certification expiration and effective dates
 * to users for specific certifications
 */
public class UserCertsHist implements Serializable {
    /**
     * Fixed serial version; changing it stops previously serialized history rows from being read
     * back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Surrogate key for the history object
     */
    private BigDecimal histId;

    /**
     * User id for the user making the change
     */
    private String histUserid;

    /**
     * Timestamp of when this update occurred
     */
    private Date histTimeStamp;

    /**
     * Action that created this record
     */
    private String histAction;

    /**
     * Id for the user that was updated
     */
    private String userid;

    /**
     * Id of the certification that was assigned to the user
     */
    private String cert;

    /**
     * Effective date of this certification assignment
     */
    private Date effDate;

    /**
     * Expiration date of this certification assignment
     */
    private Date expDate;

    /**
     * Number that can be assigned indicating where the physical card can be
     * viewed
     */
    private String certStampNo;

    /**
     * Last update user id
     */
    private String updtUserid;

    /**
     * Last update timestamp
     */
    private Date timeStamp;

    /**
     * Action that created this
     */
    private String lastAction;

    public UserCertsHist() {
    }

    /**
     * Sets only the hist fields describing the change. The certification values userid, cert,
     * dates, stamp number and update fields stay null.
     */
    public UserCertsHist(BigDecimal histId, String histUserid,
                         Date histTimeStamp, String histAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }

    /**
     * The hist parameters describe the change being recorded. The remaining parameters carry the
     * assignment values under the same names UserCerts uses.
     */
    public UserCertsHist(BigDecimal histId, String histUserid,
                         Date histTimeStamp, String histAction, String userid,
                         String cert, Date effDate, Date expDate,
                         String certStampNo, String updtUserid, Date timeStamp,
                         String lastAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.userid = userid;
        this.cert = cert;
        this.effDate = effDate;
        this.expDate = expDate;
        this.certStampNo = certStampNo;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * This class defines no equals or hashCode, so two history objects are equal only when they
     * are the same instance, even if histId matches.
     */
    public BigDecimal getHistId() {
        return this.histId;
    }

    public void setHistId(BigDecimal histId) {
        this.histId = histId;
    }

    public String getHistUserid() {
        return this.histUserid;
    }

    public void setHistUserid(String histUserid) {
        this.histUserid = histUserid;
    }

    public Date getHistTimeStamp() {
        return this.histTimeStamp;
    }

    public void setHistTimeStamp(Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }

    public String getHistAction() {
        return this.histAction;
    }

    public void setHistAction(String histAction) {
        this.histAction = histAction;
    }

    /**
     * Holds the user id as a plain string rather than a UserDefinition reference.
     */
    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Holds the certification id as a plain string rather than a CertDef reference.
     */
    public String getCert() {
        return this.cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public Date getEffDate() {
        return this.effDate;
    }

    public void setEffDate(Date effDate) {
        this.effDate = effDate;
    }

    public Date getExpDate() {
        return this.expDate;
    }

    public void setExpDate(Date expDate) {
        this.expDate = expDate;
    }

    public String getCertStampNo() {
        return this.certStampNo;
    }

    public void setCertStampNo(String certStampNo) {
        this.certStampNo = certStampNo;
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
