/*
 * Stores one record as a serializable bean. It holds a string object id, a tag, a BigDecimal
 * revision, a plan reference split across a string id and three BigDecimal parts, a BigDecimal
 * key, the audit trio, a status and a description. The shorter constructor fills the identifying
 * and plan fields with updtUserid and timeStamp. The longer one also sets lastAction, status and
 * stdoperDesc. No method checks or combines values, and without equals or hashCode, instances
 * compare by identity even when every field matches.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the serialized form is tied to the exact field set.
 */
@SuppressWarnings("serial")
public class Stdoper implements Serializable {

    /**
     * Plays no part in equality or hashing, because the class inherits Object's versions.
     */
    private String stdoperObjectId;
    private String stdoperTag;
    /**
     * A BigDecimal, so numeric comparisons should use compareTo. With equals, values such as 1 and
     * 1.0 differ because their scales differ.
     */
    private BigDecimal stdoperRev;
    /**
     * stdoperPlanId and the four BigDecimal fields below are independent fields. Nothing here
     * requires them to be set together or checks that they agree.
     */
    private String stdoperPlanId;
    private BigDecimal stdoperPlanVer;
    private BigDecimal stdoperPlanRev;
    private BigDecimal stdoperPlanAlt;
    private BigDecimal stdoperOperKey;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String status;
    private String stdoperDesc;

    public Stdoper() {
    }

    /**
     * Unlike the shorter constructors of the other beans, this one omits lastAction. lastAction,
     * status and stdoperDesc stay null until set.
     */
    public Stdoper(final String stdoperObjectId, final String stdoperTag, final BigDecimal stdoperRev,
            final String stdoperPlanId, final BigDecimal stdoperPlanVer, final BigDecimal stdoperPlanRev,
            final BigDecimal stdoperPlanAlt, final BigDecimal stdoperOperKey, final String updtUserid,
            final Date timeStamp) {
        this.stdoperObjectId = stdoperObjectId;
        this.stdoperTag = stdoperTag;
        this.stdoperRev = stdoperRev;
        this.stdoperPlanId = stdoperPlanId;
        this.stdoperPlanVer = stdoperPlanVer;
        this.stdoperPlanRev = stdoperPlanRev;
        this.stdoperPlanAlt = stdoperPlanAlt;
        this.stdoperOperKey = stdoperOperKey;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

    /**
     * Sets all thirteen fields. Several adjacent BigDecimal and String parameters share a type, so
     * a misordered call still compiles.
     */
    public Stdoper(final String stdoperObjectId, final String stdoperTag, final BigDecimal stdoperRev,
            final String stdoperPlanId, final BigDecimal stdoperPlanVer, final BigDecimal stdoperPlanRev,
            final BigDecimal stdoperPlanAlt, final BigDecimal stdoperOperKey, final String updtUserid,
            final Date timeStamp, final String lastAction, final String status, final String stdoperDesc) {
        this.stdoperObjectId = stdoperObjectId;
        this.stdoperTag = stdoperTag;
        this.stdoperRev = stdoperRev;
        this.stdoperPlanId = stdoperPlanId;
        this.stdoperPlanVer = stdoperPlanVer;
        this.stdoperPlanRev = stdoperPlanRev;
        this.stdoperPlanAlt = stdoperPlanAlt;
        this.stdoperOperKey = stdoperOperKey;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.status = status;
        this.stdoperDesc = stdoperDesc;
    }

    public String getStdoperObjectId() {
        return this.stdoperObjectId;
    }

    public void setStdoperObjectId(final String stdoperObjectId) {
        this.stdoperObjectId = stdoperObjectId;
    }

    public String getStdoperTag() {
        return this.stdoperTag;
    }

    public void setStdoperTag(final String stdoperTag) {
        this.stdoperTag = stdoperTag;
    }

    /**
     * BigDecimal is immutable, so returning the stored value lets no caller alter this field in
     * place, unlike the Date from getTimeStamp.
     */
    public BigDecimal getStdoperRev() {
        return this.stdoperRev;
    }

    public void setStdoperRev(final BigDecimal stdoperRev) {
        this.stdoperRev = stdoperRev;
    }

    public String getStdoperPlanId() {
        return this.stdoperPlanId;
    }

    public void setStdoperPlanId(final String stdoperPlanId) {
        this.stdoperPlanId = stdoperPlanId;
    }

    public BigDecimal getStdoperPlanVer() {
        return this.stdoperPlanVer;
    }

    public void setStdoperPlanVer(final BigDecimal stdoperPlanVer) {
        this.stdoperPlanVer = stdoperPlanVer;
    }

    public BigDecimal getStdoperPlanRev() {
        return this.stdoperPlanRev;
    }

    public void setStdoperPlanRev(final BigDecimal stdoperPlanRev) {
        this.stdoperPlanRev = stdoperPlanRev;
    }

    public BigDecimal getStdoperPlanAlt() {
        return this.stdoperPlanAlt;
    }

    public void setStdoperPlanAlt(final BigDecimal stdoperPlanAlt) {
        this.stdoperPlanAlt = stdoperPlanAlt;
    }

    public BigDecimal getStdoperOperKey() {
        return this.stdoperOperKey;
    }

    public void setStdoperOperKey(final BigDecimal stdoperOperKey) {
        this.stdoperOperKey = stdoperOperKey;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(final String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Returns the stored mutable Date itself, so changes made to the result also change this
     * object.
     */
    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(final Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(final String lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * A free-form string. No allowed values are enforced here.
     */
    public String getStatus() {
        return this.status;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public String getStdoperDesc() {
        return this.stdoperDesc;
    }

    public void setStdoperDesc(final String stdoperDesc) {
        this.stdoperDesc = stdoperDesc;
    }
}
