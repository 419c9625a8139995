/*
 * Holds one version record keyed by a VersionsId object, with product, updating user, record
 * number, status flag, comments and checksum. The shorter constructor sets id, product, updtUserid
 * and checksum, leaving recordId, statusFlag and comments null. All values pass through getters
 * and setters unchanged.
 */
package com.alvotor.solumina.sfcore.domain;

import java.math.BigDecimal;

public class Versions implements java.io.Serializable {

  private VersionsId id;
  private String product;
  private String updtUserid;
  /**
   * BigDecimal equality counts scale, so 5 and 5.0 are unequal under equals; compare with
   * compareTo.
   */
  private BigDecimal recordId;
  /**
   * A boxed Boolean with three states: true, false and null. Unboxing a null, as in if
   * (v.getStatusFlag()), throws NullPointerException.
   */
  private Boolean statusFlag;
  private String comments;
  /**
   * Stored and returned as given; nothing here computes or verifies it.
   */
  private String checksum;

  public Versions() {
  }

  public Versions(final VersionsId id, final String product, final String updtUserid,
    final String checksum) {
    this.id = id;
    this.product = product;
    this.updtUserid = updtUserid;
    this.checksum = checksum;
  }

  public Versions(final VersionsId id, final String product, final String updtUserid,
    final BigDecimal recordId, final Boolean statusFlag, final String comments,
    final String checksum) {
    this.id = id;
    this.product = product;
    this.updtUserid = updtUserid;
    this.recordId = recordId;
    this.statusFlag = statusFlag;
    this.comments = comments;
    this.checksum = checksum;
  }

  public VersionsId getId() {
    return this.id;
  }

  public void setId(final VersionsId id) {
    this.id = id;
  }

  public String getProduct() {
    return this.product;
  }

  public void setProduct(final String product) {
    this.product = product;
  }

  public String getUpdtUserid() {
    return this.updtUserid;
  }

  public void setUpdtUserid(final String updtUserid) {
    this.updtUserid = updtUserid;
  }

  public BigDecimal getRecordId() {
    return this.recordId;
  }

  public void setRecordId(final BigDecimal recordId) {
    this.recordId = recordId;
  }

  public Boolean getStatusFlag() {
    return this.statusFlag;
  }

  public void setStatusFlag(final Boolean statusFlag) {
    this.statusFlag = statusFlag;
  }

  public String getComments() {
    return this.comments;
  }

  public void setComments(final String comments) {
    this.comments = comments;
  }

  public String getChecksum() {
    return this.checksum;
  }

  public void setChecksum(final String checksum) {
    this.checksum = checksum;
  }
}
