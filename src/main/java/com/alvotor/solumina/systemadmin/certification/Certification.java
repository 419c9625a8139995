package com.alvotor.solumina.systemadmin.certification;

import java.util.Date;

/**
 * Read-only view of a certification record; changes go through the change methods, not setters.
 */
public interface Certification {

    /**
     * Gets the {@link CertificationId}
     * 
     * @return
     */
    public CertificationId getCertificationId();

    /**
     * Gets the certification type
     * 
     * @return
     */
    public String getType();

    /**
     * Gets the certification description
     * 
     * @return
     */
    public String getDescription();

    /**
     * Gets the certification group
     * 
     * @return
     */
    public String getGroup();

    /**
     * Gets the certification queue ID
     * 
     * @return
     */
    public String getQueueId();

    /**
     * Gets the certification queue type
     * 
     * @return
     */
    public String getQueueType();

    /**
     * Returns whether this is an obsolete record
     * 
     * @return
     */
    public boolean isObsolete();

    /**
     * Gets the audit trail timestamp
     * 
     * @return
     */
    public Date getUpdateTimestamp();

    /**
     * Gets the audit trail user
     * 
     * @return
     */
    public String getUpdateUserId();

    /**
     * Gets the audit trail action
     * 
     * @return
     */
    public String getLastAction();

    /**
     * Sets the certification type
     * 
     * @param type
     */
    public void changeType(String type);

    /**
     * Sets the certification description
     * 
     * @param description
     */
    public void changeDescription(String description);

    /**
     * Sets the certification group
     * 
     * @param group
     */
    public void changeGroup(String group);

    /**
     * Sets the certification queue ID
     * 
     * @param queueId
     */
    public void changeQueueId(String queueId);

    /**
     * Sets the certification queue type
     * 
     * @param queueType
     */
    public void changeQueueType(String queueType);

    /**
     * Sets the certification as obsolete
     * 
     * @param obsoleteRecordFlag
     */
    public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag);

    /**
     * Resolves user field value based on String parameter
     * 
     * @param fieldName
     * @return user field value
     */
    public Object getUserField(String fieldName);

    /**
     * Sets a value for user field
     * 
     * @param fieldName
     * @param field
     */
    public void setUserField(String fieldName, Object field);

}
