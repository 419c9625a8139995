/*
 * Stores one configuration entry keyed by a composite id of user type and configuration type.
 * Alongside the key it holds a UserTypeDef reference, a timestamp, the updating user and last
 * action, a description, and content as a Blob with a byte-array key and as a Clob. It is a plain
 * bean with no logic. Nothing ties the userTypeDef reference to the userType string inside the id,
 * so keeping them consistent is left to callers. Value equality lives only in InplaceCfgDataId;
 * this class keeps Object's identity equality.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.sql.Blob;
import java.sql.Clob;
import java.util.Date;

public class InplaceCfgData implements Serializable {
    /**
     * Composite key object; two keys with equal userType and cfgType strings are equal even when
     * they are different instances.
     */
    private InplaceCfgDataId id;
    private UserTypeDef userTypeDef;
    private Date timeStamp;
    /**
     * contextData and contextText are separate fields, so both can be set, both null, or just one;
     * nothing here chooses between them.
     */
    private Blob contextData;
    /**
     * The array is kept by reference in the constructor, getter and setter, not copied.
     */
    private byte[] contextDataKey;
    private String description;
    private Clob contextText;
    private String updtUserid;
    private String lastAction;

    public InplaceCfgData() {

    }

    /**
     * Sets only the key, the UserTypeDef reference, the timestamp and the updating user. Content,
     * description and lastAction stay null.
     */
    public InplaceCfgData(final InplaceCfgDataId id,
            final UserTypeDef userTypeDef, final Date timeStamp,
            final String updtUserid) {
        this.id = id;
        this.userTypeDef = userTypeDef;
        this.timeStamp = timeStamp;
        this.updtUserid = updtUserid;
    }

    /**
     * Assigns all nine fields as given, so any of them, including the id, may be null.
     */
    public InplaceCfgData(final InplaceCfgDataId id,
            final UserTypeDef userTypeDef, final Date timeStamp,
            final Blob contextData, final byte[] contextDataKey,
            final String description, final Clob contextText,
            final String updtUserid, final String lastAction) {
        this.id = id;
        this.userTypeDef = userTypeDef;
        this.timeStamp = timeStamp;
        this.contextData = contextData;
        this.contextDataKey = contextDataKey;
        this.description = description;
        this.contextText = contextText;
        this.updtUserid = updtUserid;
        this.lastAction = lastAction;
    }

    public InplaceCfgDataId getId() {
        return this.id;
    }

    public void setId(final InplaceCfgDataId id) {
        this.id = id;
    }

    public UserTypeDef getUserTypeDef() {
        return this.userTypeDef;
    }

    public void setUserTypeDef(final UserTypeDef userTypeDef) {
        this.userTypeDef = userTypeDef;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(final Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Blob getContextData() {
        return this.contextData;
    }

    public void setContextData(final Blob contextData) {
        this.contextData = contextData;
    }

    public byte[] getContextDataKey() {
        return this.contextDataKey;
    }

    public void setContextDataKey(final byte[] contextDataKey) {
        this.contextDataKey = contextDataKey;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public Clob getContextText() {
        return this.contextText;
    }

    public void setContextText(final Clob contextText) {
        this.contextText = contextText;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(final String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(final String lastAction) {
        this.lastAction = lastAction;
    }

}
