/*
 * Composite key of caId and objectDatColId with value equality: equals compares both fields
 * null-safely and hashCode mixes the same two fields, so equal keys always hash alike.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

public class CaDescMmObjectsId
implements Serializable {
  private String caId;
  private String objectDatColId;

  public CaDescMmObjectsId() {
  }

  public CaDescMmObjectsId(String caId, String objectDatColId) {
    this.caId = caId;
    this.objectDatColId = objectDatColId;
  }

  public String getCaId() {
    return this.caId;
  }

  public void setCaId(String caId) {
    this.caId = caId;
  }

  public String getObjectDatColId() {
    return this.objectDatColId;
  }

  public void setObjectDatColId(String objectDatColId) {
    this.objectDatColId = objectDatColId;
  }

  public boolean equals(Object other) {
    if ((this == other)) {
      return true;
    }
    if ((other == null)) {
      return false;
    }
    if (!(other instanceof CaDescMmObjectsId)) {
      return false;
    }
    CaDescMmObjectsId castOther = (CaDescMmObjectsId) other;

    // A field matches when both sides are null, or both are non-null and equal; one null against a
    // non-null value makes the keys differ.
    return (((this.getCaId() == castOther.getCaId()) || ((this.getCaId() != null) && (castOther.getCaId() != null) && this.getCaId().equals(castOther.getCaId()))) && ((this.getObjectDatColId() == castOther.getObjectDatColId()) || ((this.getObjectDatColId() != null) && (castOther.getObjectDatColId() != null) && this.getObjectDatColId().equals(castOther.getObjectDatColId()))));
  }

  public int hashCode() {
    // Starts at 17 and folds in each field as 37 times the running value plus its hash, with null
    // counting as 0; for example, both fields null gives 37 × (37 × 17) = 23273.
    int result = 17;

    result = 37 * result + ((getCaId() == null) ? 0 : this.getCaId().hashCode());
    result = 37 * result + ((getObjectDatColId() == null) ? 0 : this.getObjectDatColId().hashCode());
    return result;
  }

}
