/*
 * Holds the six-field key of a component row and gives it value semantics: equals and hashCode
 * cover all six fields with null equal to null, so it can key a HashMap. Because every field has a
 * setter, a key must not be changed while it sits in a hash-based collection, or lookups stop
 * finding it.
 */
package com.alvotor.solumina.planning.plan;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A mutable key that identifies a component item row on a specific step version of a plan
 * operation: plan id, operation key, step key, step update number, item id and reference
 * designator. All fields start as null.
 */
public class PartDataCollectionKey implements Serializable
{
  private static final long serialVersionUID = 1L;

  private String planId;

  /**
   * BigDecimal.equals checks scale, so an operKey of 1 and one of 1.0 make unequal keys; the same
   * holds for stepKey and stepUpdtNo.
   */
  private BigDecimal operKey;

  private BigDecimal stepKey;

  private BigDecimal stepUpdtNo;

  private String itemId;

  private String refDes;

  public PartDataCollectionKey()
  {
  }

  public String getPlanId()
  {
    return planId;
  }

  public void setPlanId(String planId)
  {
    this.planId = planId;
  }

  public BigDecimal getOperKey()
  {
    return operKey;
  }

  public void setOperKey(BigDecimal operKey)
  {
    this.operKey = operKey;
  }

  public BigDecimal getStepKey()
  {
    return stepKey;
  }

  public void setStepKey(BigDecimal stepKey)
  {
    this.stepKey = stepKey;
  }

  public BigDecimal getStepUpdtNo()
  {
    return stepUpdtNo;
  }

  public void setStepUpdtNo(BigDecimal stepUpdtNo)
  {
    this.stepUpdtNo = stepUpdtNo;
  }

  public String getItemId()
  {
    return itemId;
  }

  public void setItemId(String itemId)
  {
    this.itemId = itemId;
  }

  public String getRefDes()
  {
    return refDes;
  }

  public void setRefDes(String refDes)
  {
    this.refDes = refDes;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    // With every field null, each of the six steps multiplies by 31 and adds 0, giving 31^6 =
    // 887503681, which still fits in an int.
    int result = 1;
    result = prime * result + ((planId == null) ? 0 : planId.hashCode());
    result = prime * result + ((operKey == null) ? 0 : operKey.hashCode());
    result = prime * result + ((stepKey == null) ? 0 : stepKey.hashCode());
    result = prime * result + ((stepUpdtNo == null) ? 0 : stepUpdtNo.hashCode());
    result = prime * result + ((itemId == null) ? 0 : itemId.hashCode());
    result = prime * result + ((refDes == null) ? 0 : refDes.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain key.
    if (getClass() != obj.getClass())
      return false;
    PartDataCollectionKey other = (PartDataCollectionKey) obj;
    return same(planId, other.planId) && same(operKey, other.operKey) && same(stepKey, other.stepKey)
        && same(stepUpdtNo, other.stepUpdtNo) && same(itemId, other.itemId)
        && same(refDes, other.refDes);
  }

  /**
   * Null-safe equality of one key field; two nulls count as equal.
   */
  private static boolean same(Object a, Object b)
  {
    return (a == null) ? (b == null) : a.equals(b);
  }

  @Override
  public String toString()
  {
    return ToStringBuilder.reflectionToString(this);
  }
}
