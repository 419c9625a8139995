/*
 * Customer identifier record that also implements CustomerId. Its CustomerId methods read and
 * write the same fields as the plain accessors: getCustomer returns custId, and
 * changeCustomerDescription sets custDesc. Besides its fixed fields it keeps a lazily created map
 * of named extra values, reached through getUserField and setUserField. The obsolete flag may be
 * null depending on which constructor ran; isObsolete turns a null into false and stores it.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.systemadmin.customer.CustomerId;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CustIdDef implements Serializable, CustomerId {
    private static final long serialVersionUID = 1L;

    private String custId;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private Boolean obsoleteRecordFlag;
    private String custDesc;

    /**
     * Stays null until the first setUserField call creates the map.
     */
    private Map<String, Object> userFields;

    public CustIdDef() {
    }

    /**
     * Only this constructor starts obsoleteRecordFlag at false; the other two leave it null.
     */
    public CustIdDef(final String pCustId) {
        this.custId = pCustId;
        this.obsoleteRecordFlag = false;
    }

    public CustIdDef(final String pCustId, final String pUpdtUserid,
        final Date pTimeStamp, final String pLastAction) {
        this.custId = pCustId;
        this.updtUserid = pUpdtUserid;
        this.timeStamp = pTimeStamp;
        this.lastAction = pLastAction;
    }

    public String getCustId() {
        return this.custId;
    }

    public void setCustId(final String pCustId) {
        this.custId = pCustId;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(final String pUpdtUserid) {
        this.updtUserid = pUpdtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(final Date pTimeStamp) {
        this.timeStamp = pTimeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(final String pLastAction) {
        this.lastAction = pLastAction;
    }

    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(final Boolean pObsoleteRecordFlag) {
        this.obsoleteRecordFlag = pObsoleteRecordFlag;
    }

    public String getCustDesc() {
        return this.custDesc;
    }

    public void setCustDesc(final String pCustDesc) {
        this.custDesc = pCustDesc;
    }

    /**
     * Returns null both when no map exists yet and when the name is absent, so a stored null value
     * cannot be told apart from a missing field.
     */
    public Object getUserField(final String pFieldName) {
        if (this.userFields == null) {
            return null;
        } else {
            return this.userFields.get(pFieldName);
        }
    }

    /**
     * Any existing entry for the name is removed and replaced, so the map holds at most one value
     * per field name.
     */
    public void setUserField(final String pFieldName, final Object pField) {
        if (this.userFields != null) {
            if (this.userFields.containsKey(pFieldName)) {
                this.userFields.remove(pFieldName);
            }
        } else {
            this.userFields = new HashMap<>();
        }
        this.userFields.put(pFieldName, pField);
    }

    /* CustomerId implementation. */
    public void changeCustomerDescription(final String pDescription) {
        this.custDesc = pDescription;
    }

    public void changeObsoleteRecordFlag(final Boolean pObsoleteRecordFlag) {
        this.obsoleteRecordFlag = pObsoleteRecordFlag;
    }

    public String getCustomer() {
        return this.custId;
    }

    public String getCustomerDescription() {
        return this.custDesc;
    }

    public Date getUpdateTimestamp() {
        return this.timeStamp;
    }

    public String getUpdateUserId() {
        return this.updtUserid;
    }

    /**
     * A null flag is written back as false before returning, so this method does not throw on a
     * null flag. After this call, getObsoleteRecordFlag returns false rather than null.
     */
    public boolean isObsolete() {
        if (this.obsoleteRecordFlag == null) {
            this.obsoleteRecordFlag = false;
        }

        return this.obsoleteRecordFlag;
    }

}
