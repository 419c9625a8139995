/*
 * Pairs a user id and time stamp with a binary large object and a separate byte array, all stored
 * and returned exactly as given. The two-argument constructor leaves both binary values null.
 */
package com.alvotor.solumina.sfcore.domain;

import java.sql.Blob;
import java.util.Date;

/**
 * Serializable, but java.sql.Blob is not, so serialization succeeds only when contextData is null
 * or its runtime implementation is serializable.
 */
public class UserContextData implements java.io.Serializable {

  private String userid;
  private Date timeStamp;
  private Blob contextData;
  private byte[] contextDataKey;

  public UserContextData() {
  }

  public UserContextData(final String userid, final Date timeStamp) {
    this.userid = userid;
    this.timeStamp = timeStamp;
  }

  public UserContextData(final String userid, final Date timeStamp, final Blob contextData,
    final byte[] contextDataKey) {
    this.userid = userid;
    this.timeStamp = timeStamp;
    this.contextData = contextData;
    this.contextDataKey = contextDataKey;
  }

  public String getUserid() {
    return this.userid;
  }

  public void setUserid(final String userid) {
    this.userid = userid;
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

  /**
   * Returns the stored array itself, not a copy, so writing into it changes this object's value;
   * the setter likewise keeps the caller's array.
   */
  public byte[] getContextDataKey() {
    return this.contextDataKey;
  }

  public void setContextDataKey(final byte[] contextDataKey) {
    this.contextDataKey = contextDataKey;
  }
}
