/*
 * Holds an item id and a cert string as one serializable value. Its equality and hash depend on
 * both fields, so instances can serve as map or set keys. Either field may be null, and two nulls
 * count as equal.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

public class ItemCertId implements Serializable {
  private String itemId;
  private String cert;

  public ItemCertId() {
  }

  public ItemCertId(String itemId, String cert) {
    this.itemId = itemId;
    this.cert = cert;
  }

  public String getItemId() {
    return itemId;
  }

  public void setItemId(String itemId) {
    this.itemId = itemId;
  }

  public String getCert() {
    return cert;
  }

  public void setCert(String cert) {
    this.cert = cert;
  }

  public boolean equals(Object other) {
    if ((this == other))
      return true;
    if ((other == null))
      return false;
    if (!(other instanceof ItemCertId))
      return false;
    ItemCertId castOther = (ItemCertId) other;

    // A field matches when both sides are the same reference, or when both are non-null and equal
    // by String.equals. A null on only one side fails, so ("A", null) equals ("A", null) but not
    // ("A", "B").
    return ((this.getItemId() == castOther.getItemId()) || (this.getItemId() != null && castOther.getItemId() != null && this.getItemId()
        .equals(castOther.getItemId())))
        && ((this.getCert() == castOther.getCert()) || (this.getCert() != null && castOther.getCert() != null && this.getCert().equals(
            castOther.getCert())));
  }

  public int hashCode() {
    int result = 17;

    result = 37 * result + (getItemId() == null ? 0 : this.getItemId().hashCode());
    result = 37 * result + (getCert() == null ? 0 : this.getCert().hashCode());
    return result;
  }

}
