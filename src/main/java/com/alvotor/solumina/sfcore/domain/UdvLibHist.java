/*
 * Holds one history record for a user-defined item: four history fields (id, acting user, time
 * stamp, action) plus copies of the item's own fields, including two character large objects. It
 * is a mutable bean: constructors fill some fields, and every value passes through a matching
 * getter and setter with no checks, conversions or copies. The short constructor fills only the
 * history fields. The long one adds the item fields but never udvDefinitionSearch or stype, so
 * those two stay null until their setters are called.
 */
package com.alvotor.solumina.sfcore.domain;

import java.math.BigDecimal;
import java.sql.Clob;
import java.util.Date;

/**
 * Implements Serializable, but java.sql.Clob does not extend it. Serializing an instance whose
 * Clob fields are set works only when the runtime Clob implementation is itself serializable; with
 * both left null it always works.
 */
public class UdvLibHist implements java.io.Serializable {

  private String histId;
  /**
   * Held as a BigDecimal while histId is a String; the two are independent, and nothing here
   * derives one from the other.
   */
  private BigDecimal oldHistId;
  private String histUserid;
  private Date histTimeStamp;
  private String histAction;
  private String udvId;
  private String udvTag;
  private String updtUserid;
  private Date timeStamp;
  private String udvType;
  private String udvDesc;
  private String state;
  private String loadRef;
  private String toolVersion;
  private String objectRev;
  private String ownerGroup;
  /**
   * A java.sql large-object handle rather than text, so reading it goes through the Clob API (for
   * example getSubString or getCharacterStream), which can throw SQLException.
   */
  private Clob udvDefinition;
  private Clob udvDefinitionSearch;
  private String stype;

  public UdvLibHist() {
  }

  /**
   * Leaves oldHistId and every item field null; only the four history fields are set.
   */
  public UdvLibHist(final String histId, final String histUserid, final Date histTimeStamp,
    final String histAction) {
    this.histId = histId;
    this.histUserid = histUserid;
    this.histTimeStamp = histTimeStamp;
    this.histAction = histAction;
  }

  /**
   * Some parameter names differ from the fields they fill: objRev goes to objectRev, owngrp to
   * ownerGroup and defn to udvDefinition. udvDefinitionSearch and stype are not parameters and
   * remain null.
   */
  public UdvLibHist(final String histId, final BigDecimal oldHistId,
    final String histUserid, final Date histTimeStamp,
    final String histAction, final String udvId, final String udvTag,
    final String updtUserid, final Date timeStamp, final String udvType,
    final String udvDesc, final String state, final String loadRef,
    final String toolVersion, final String objRev, final String owngrp,
    final Clob defn) {
    super();
    this.histId = histId;
    this.oldHistId = oldHistId;
    this.histUserid = histUserid;
    this.histTimeStamp = histTimeStamp;
    this.histAction = histAction;
    this.udvId = udvId;
    this.udvTag = udvTag;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.udvType = udvType;
    this.udvDesc = udvDesc;
    this.state = state;
    this.loadRef = loadRef;
    this.toolVersion = toolVersion;
    this.objectRev = objRev;
    this.ownerGroup = owngrp;
    this.udvDefinition = defn;
  }

  public String getHistId() {
    return this.histId;
  }

  public void setHistId(final String histId) {
    this.histId = histId;
  }

  public BigDecimal getOldHistId() {
    return this.oldHistId;
  }

  public void setOldHistId(final BigDecimal oldHistId) {
    this.oldHistId = oldHistId;
  }

  public String getHistUserid() {
    return this.histUserid;
  }

  public void setHistUserid(final String histUserid) {
    this.histUserid = histUserid;
  }

  public Date getHistTimeStamp() {
    return this.histTimeStamp;
  }

  public void setHistTimeStamp(final Date histTimeStamp) {
    this.histTimeStamp = histTimeStamp;
  }

  public String getHistAction() {
    return this.histAction;
  }

  public void setHistAction(final String histAction) {
    this.histAction = histAction;
  }

  public String getUdvId() {
    return this.udvId;
  }

  public void setUdvId(final String udvId) {
    this.udvId = udvId;
  }

  public String getUdvTag() {
    return this.udvTag;
  }

  public void setUdvTag(final String udvTag) {
    this.udvTag = udvTag;
  }

  public String getUpdtUserid() {
    return this.updtUserid;
  }

  public void setUpdtUserid(final String updtUserid) {
    this.updtUserid = updtUserid;
  }

  public Date getTimeStamp() {
    return this.timeStamp;
  }

  public void setTimeStamp(final Date timeStamp) {
    this.timeStamp = timeStamp;
  }

  public String getUdvType() {
    return this.udvType;
  }

  public void setUdvType(final String udvType) {
    this.udvType = udvType;
  }

  public String getUdvDesc() {
    return this.udvDesc;
  }

  public void setUdvDesc(final String udvDesc) {
    this.udvDesc = udvDesc;
  }

  public String getState() {
    return this.state;
  }

  public void setState(final String state) {
    this.state = state;
  }

  public String getLoadRef() {
    return this.loadRef;
  }

  public void setLoadRef(final String loadRef) {
    this.loadRef = loadRef;
  }

  public String getToolVersion() {
    return this.toolVersion;
  }

  public void setToolVersion(final String toolVersion) {
    this.toolVersion = toolVersion;
  }

  public String getObjectRev() {
    return this.objectRev;
  }

  public void setObjectRev(final String objectRev) {
    this.objectRev = objectRev;
  }

  public String getOwnerGroup() {
    return this.ownerGroup;
  }

  public void setOwnerGroup(final String ownerGroup) {
    this.ownerGroup = ownerGroup;
  }

  /**
   * Returns the stored handle itself, so a caller reading or writing through it works on the same
   * large object this record holds.
   */
  public Clob getUdvDefinition() {
    return this.udvDefinition;
  }

  public void setUdvDefinition(final Clob udvDefinition) {
    this.udvDefinition = udvDefinition;
  }

  /**
   * @return the udvDefinitionSearch
   */
  public Clob getUdvDefinitionSearch() {
    // Null unless setUdvDefinitionSearch was called, since neither constructor assigns it.
    return this.udvDefinitionSearch;
  }

  /**
   * @param udvDefinitionSearch the udvDefinitionSearch to set
   */
  public void setUdvDefinitionSearch(final Clob udvDefinitionSearch) {
    this.udvDefinitionSearch = udvDefinitionSearch;
  }
  
  /**
   * @return the stype
   */
  public String getStype() {
    // Null unless setStype was called, since neither constructor assigns it.
    return this.stype;
  }

  /**
   * @param stype the stype to set
   */
  public void setStype(final String stype) {
    this.stype = stype;
  }
}
