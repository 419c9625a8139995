/*
 * Represents one user's assignment of a certification: the certification, the user, effective and
 * expiration dates, a card stamp number, audit fields for the last update, and an optional map of
 * extra named values. The UserCertificate methods read the same fields under other names. The
 * effective start and end dates are effDate and expDate, and the update timestamp and user id are
 * timeStamp and updtUserid. Equality and hashing use only the id, the user and the two dates.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sffnd.UserCertsId;
import com.alvotor.solumina.sffnd.UserDefinition;
import com.alvotor.solumina.systemadmin.certification.Certification;
import com.alvotor.solumina.systemadmin.user.UserCertificate;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores the assignments of certification expiration and effective dates
 * to users for specific certifications
 */
public class UserCerts implements Serializable, UserCertificate {
    /**
     * Fixed value, so serialized instances stay readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private UserCertsId id;

    /**
     * Certification information
     */
    private CertDef certDef;

    /**
     * Part of equals and hashCode together with id and the two dates; certDef is not.
     */
    private UserDefinition user;

    /**
     * Last update user id
     */
    private String updtUserid;

    /**
     * Last update timestamp
     */
    private Date timeStamp;
    private String lastAction;

    /**
     * Effective date of this certification
     */
    private Date effDate;

    /**
     * Expiration date of this certification
     */
    private Date expDate;

    /**
     * Number that can be assigned indicating where the physical card can be
     * viewed
     */
    private String certStampNo;

    /**
     * user field data
     */
    private Map<String, Object> userFields;

    /**
     * Leaves every field null, including the user field map, which setUserField creates on demand.
     */
    public UserCerts() {
    }

    /**
     * Leaves lastAction, both dates, the stamp number and the user field map null.
     */
    public UserCerts(UserCertsId id, CertDef certDef, UserDefinition user,
                     String updtUserid, Date timeStamp) {
        this.id = id;
        this.certDef = certDef;
        this.user = user;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

    public UserCerts(UserCertsId id, CertDef certDef, UserDefinition user,
                     String updtUserid, Date timeStamp, String lastAction,
                     Date effDate, Date expDate) {
        this.id = id;
        this.certDef = certDef;
        this.user = user;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.effDate = effDate;
        this.expDate = expDate;
    }

    @Override
    public UserCertsId getId() {
        return this.id;
    }

    public void setId(UserCertsId id) {
        this.id = id;
    }

    public CertDef getCertDef() {
        return this.certDef;
    }

    public void setCertDef(CertDef certDef) {
        this.certDef = certDef;
    }

    public UserDefinition getUser() {
        return this.user;
    }

    public void setUser(UserDefinition user) {
        this.user = user;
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

    @Override
    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public Date getEffDate() {
        return this.effDate;
    }

    /**
     * Changing either date changes hashCode, so an instance held in a hash-based collection must
     * be removed before the change and re-added after it.
     */
    public void setEffDate(Date effDate) {
        this.effDate = effDate;
    }

    public Date getExpDate() {
        return this.expDate;
    }

    public void setExpDate(Date expDate) {
        this.expDate = expDate;
    }

    /**
     * Writes the same field as setExpDate; getEffectiveEndDate reads it back.
     */
    public void changeEffectiveEndDate(Date effectiveEndDate) {
        this.expDate = effectiveEndDate;
    }

    /**
     * Writes the same field as setEffDate; getEffectiveStartDate reads it back.
     */
    public void changeEffectiveStartDate(Date effectiveStartDate) {
        this.effDate = effectiveStartDate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Certification getCertification() {
        // Returns the CertDef itself, which serves as the Certification; null when no certDef is
        // set.
        return certDef;
    }

    public Date getEffectiveEndDate() {
        return this.expDate;
    }

    public Date getEffectiveStartDate() {
        return this.effDate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getUpdateTimestamp() {
        return timeStamp;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getUpdateUserId() {
        return updtUserid;
    }

    public String getCertStampNo() {
        return certStampNo;
    }

    public void setCertStampNo(String certStampNo) {
        this.certStampNo = certStampNo;
    }

    /**
     * Returns null both when nothing was stored under the name and when null was stored, so
     * callers cannot tell the two apart.
     */
    public Object getUserField(String fieldName) {
        if (userFields == null)
            return null;
        return this.userFields.get(fieldName);
    }

    /**
     * Creates the map on the first call; afterwards the name maps to the new value, replacing any
     * earlier one, and HashMap accepts a null name or value. Stored values must be Serializable
     * for a UserCerts holding them to serialize.
     */
    public void setUserField(String fieldName, Object field) {
        if (userFields != null) {
            if (this.userFields.containsKey(fieldName))
                this.userFields.remove(fieldName);
        } else
            this.userFields = new HashMap<String, Object>();
        this.userFields.put(fieldName, field);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts at 1 and folds in four fields with multiplier 31, a null field adding 0; with all
        // four null the result is 31^4 = 923521. This must stay in step with the fields equals
        // compares.
        int result = 1;
        result = prime * result + ((effDate == null) ? 0 : effDate.hashCode());
        result = prime * result + ((expDate == null) ? 0 : expDate.hashCode());
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + ((user == null) ? 0 : user.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match, so a subclass instance never equals a UserCerts even with the same
        // field values.
        if (getClass() != obj.getClass())
            return false;
        // Compares the same four fields hashCode uses, treating two nulls as equal; certDef, audit
        // fields, stamp number and user fields are ignored.
        final UserCerts other = (UserCerts) obj;
        if (effDate == null) {
            if (other.effDate != null)
                return false;
        } else if (!effDate.equals(other.effDate))
            return false;
        if (expDate == null) {
            if (other.expDate != null)
                return false;
        } else if (!expDate.equals(other.expDate))
            return false;
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        if (user == null) {
            if (other.user != null)
                return false;
        } else if (!user.equals(other.user))
            return false;
        return true;
    }
}
