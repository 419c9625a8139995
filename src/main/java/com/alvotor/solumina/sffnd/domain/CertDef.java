package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.systemadmin.certification.Certification;
import com.alvotor.solumina.systemadmin.certification.CertificationId;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * CertDef Domain Class.
 *
 */


public class CertDef implements Serializable, Certification {

  /**
   * Fixed version id, so serialized instances stay compatible while fields are unchanged.
   */
  private static final long serialVersionUID = 1L;

  // Fields

  private String cert;
  private String certType;
  private String updtUserid;
  private Date timeStamp;
  private String lastAction;
  private Boolean obsoleteRecordFlag;
  private String description;
  private String certGroup;
  private String queueId;
  private String queueType;
  /**
   * Created lazily by setUserField and left null until then.
   */
  private Map<String, Object> userFields;

  // Constructors

  /**
   * default constructor.
   */
  public CertDef() {
  }

  /**
   * minimal constructor.
   */
  public CertDef(String cert) {
    // Only the name is set; the obsolete flag stays null, and isObsolete would throw if called
    // now.
    this.cert = cert;
  }

  /**
   * full constructor.
   * 
   * @param cert the certification name
   * @param updtUserid the update user id
   * @param timeStamp the time stamp
   * @param lastAction the last action taken on this certification
   */
  public CertDef(String cert, String updtUserid, Date timeStamp, String lastAction) {
    this.cert = cert;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
  }

  // Property accessors

  /**
   * Gets the certification name.
   * 
   * @return the certification name
   */
  public String getCert() {
    return this.cert;
  }

  /**
   * Sets the certification name.
   * 
   * @param cert the certification name
   */
  public void setCert(String cert) {
    this.cert = cert;
  }

  /**
   * Gets the certification type.
   *
   * @return the certification type
   */
  public String getCertType() {
    return this.certType;
  }

  /**
   * Sets the certification type.
   *
   * @param certType the certification type
   */
  public void setCertType(String certType) {
    this.certType = certType;
  }

  /**
   * Gets the update user id.
   * 
   * @return the update user id
   */
  public String getUpdtUserid() {
    return this.updtUserid;
  }

  /**
   * Sets the update user id.
   * 
   * @param updtUserid the update user id
   */
  public void setUpdtUserid(String updtUserid) {
    this.updtUserid = updtUserid;
  }

  /**
   * Gets the time stamp.
   * 
   * @return the time stamp
   */
  public Date getTimeStamp() {
    return this.timeStamp;
  }

  /**
   * Sets the time stamp.
   * 
   * @param timeStamp the time stamp
   */
  public void setTimeStamp(Date timeStamp) {
    this.timeStamp = timeStamp;
  }

  /**
   * Gets the last action taken on this certification.
   * 
   * @return the last action
   */
  public String getLastAction() {
    return this.lastAction;
  }

  /**
   * Sets the last action taken on this certification.
   * 
   * @param lastAction the last action taken on this certification
   */
  public void setLastAction(String lastAction) {
    this.lastAction = lastAction;
  }

  /**
   * Gets the obsolete flag.
   * 
   * @return the obsolete flag
   */
  public Boolean getObsoleteRecordFlag() {
    return this.obsoleteRecordFlag;
  }

  /**
   * Sets the obsolete flag.
   * 
   * @param obsoleteRecordFlag the obsolete flag
   */
  public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
    this.obsoleteRecordFlag = obsoleteRecordFlag;
  }

  /**
   * Gets the certification description.
   * 
   * @return the certification description
   */
  public String getDescription() {
    return this.description;
  }

  /**
   * Sets the certification description.
   * 
   * @param description the certification description
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Gets the certification group.
   * 
   * @return the certification group
   */
  public String getCertGroup() {
    return this.certGroup;
  }

  /**
   * Sets the certification group.
   * 
   * @param certGroup the certification group
   */
  public void setCertGroup(String certGroup) {
    this.certGroup = certGroup;
  }

  /**
   * Gets the queue id.
   * 
   * @return the queue id
   */
  public String getQueueId() {
    return this.queueId;
  }

  /**
   * Sets the queue id.
   * 
   * @param queueId the queue id
   */
  public void setQueueId(String queueId) {
    this.queueId = queueId;
  }

  /**
   * Gets the queue type.
   * 
   * @return the queue type
   */
  public String getQueueType() {
    return this.queueType;
  }

  /**
   * Sets the queue type.
   * 
   * @param queueType the queue type
   */
  public void setQueueType(String queueType) {
    this.queueType = queueType;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.alvotor.solumina.systemadmin.certification.Certification#getCertificationId()
   */
  @Override
  public CertificationId getCertificationId() {
    // Builds a new id object on every call, so compare results with equals and not by identity.
    return new CertificationId(this.cert);
  }

  /**
   * Gets the certification group.
   * 
   * @return the certification group
   */
  public String getGroup() {
    // Same value as getCertGroup, reached through the Certification view.
    return this.certGroup;
  }

  /**
   * Gets the certification type.
   * 
   * @return the certification type
   */
  public String getType() {
    // Same value as getCertType.
    return this.certType;
  }

  /**
   * Gets the time stamp of the last update.
   * 
   * @return the time stamp
   */
  public Date getUpdateTimestamp() {
    // Same value as getTimeStamp.
    return this.timeStamp;
  }

  /**
   * Gets the id of the user who last updated this certification.
   * 
   * @return the update user id
   */
  public String getUpdateUserId() {
    // Same value as getUpdtUserid.
    return this.updtUserid;
  }

  /**
   * Tells whether this certification is obsolete.
   * 
   * @return the obsolete flag
   */
  public boolean isObsolete() {
    // A record with no obsolete flag set counts as not obsolete.
    return obsoleteRecordFlag == null ? false : obsoleteRecordFlag.booleanValue();
  }

  /**
   * Changes the certification description.
   * 
   * @param description the certification description
   */
  public void changeDescription(String description) {
    // Same effect as setDescription.
    this.description = description;
  }

  /**
   * Changes the certification group.
   * 
   * @param group the certification group
   */
  public void changeGroup(String group) {
    // Writes the same field as setCertGroup.
    this.certGroup = group;
  }

  /**
   * Changes the obsolete flag.
   * 
   * @param obsoleteRecordFlag the obsolete flag
   */
  public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
    // Accepts null, which makes a later isObsolete call throw.
    this.obsoleteRecordFlag = obsoleteRecordFlag;

  }

  /**
   * Changes the queue id.
   * 
   * @param queueId the queue id
   */
  public void changeQueueId(String queueId) {
    this.queueId = queueId;
  }

  /**
   * Changes the queue type.
   * 
   * @param queueType the queue type
   */
  public void changeQueueType(String queueType) {
    this.queueType = queueType;
  }

  /**
   * Changes the certification type.
   * 
   * @param type the certification type
   */
  public void changeType(String type) {
    // Writes the same field as setCertType.
    this.certType = type;
  }

  /**
   * Gets a user field value, or null if no user fields are set.
   * 
   * @param fieldName the field name
   * @return the field value
   */
  public Object getUserField(String fieldName) {
    // No map has been created yet, so every name reads as null; a stored null value also reads as
    // null, and the two cases cannot be told apart.
    if (userFields == null) {
      return null;
    }
    return userFields.get(fieldName);
  }

  /**
   * Sets a user field value, replacing any existing one.
   * 
   * @param fieldName the field name
   * @param field the field value
   */
  public void setUserField(String fieldName, Object field) {
    // If the map exists, any old entry is removed before the put, which gives the same result as
    // put alone.
    if (userFields != null) {
      if (userFields.containsKey(fieldName)) {
        userFields.remove(fieldName);
      }
    } else {
      // The map is created on the first write and never shared, so reads before any write return
      // null.
      userFields = new HashMap<String, Object>();
    }
    // A null value is allowed, since HashMap accepts null values and null keys.
    userFields.put(fieldName, field);
  }

}
