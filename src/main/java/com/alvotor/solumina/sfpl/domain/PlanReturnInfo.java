/*
 * Row keyed by PlanReturnInfoId that carries a merge-point flag, an order key, a path node number
 * and a path operation key. It is a plain bean with no logic, and every property can be null.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlanReturnInfo implements Serializable
{

  // Fields

  private PlanReturnInfoId id;
  /**
   * Boxed Boolean, so it can be true, false or null (unset); unboxing a null value throws
   * NullPointerException.
   */
  private Boolean mergePointFlag;
  private BigDecimal orderKey;
  private String pathNodeNo;
  private BigDecimal pathOperKey;

  // Constructors

  /** default constructor */
  public PlanReturnInfo()
  {
  }

  /** minimal constructor */
  public PlanReturnInfo(PlanReturnInfoId id)
  {
    // Only the key is set; the four other properties stay null until their setters are called.
    this.id = id;
  }

  /** full constructor */
  public PlanReturnInfo(PlanReturnInfoId id, Boolean mergePointFlag,
      BigDecimal orderKey, String pathNodeNo, BigDecimal pathOperKey)
  {
    this.id = id;
    this.mergePointFlag = mergePointFlag;
    this.orderKey = orderKey;
    this.pathNodeNo = pathNodeNo;
    this.pathOperKey = pathOperKey;
  }

  // Property accessors

  public PlanReturnInfoId getId()
  {
    return this.id;
  }

  public void setId(PlanReturnInfoId id)
  {
    this.id = id;
  }

  public Boolean getMergePointFlag()
  {
    return this.mergePointFlag;
  }

  public void setMergePointFlag(Boolean mergePointFlag)
  {
    this.mergePointFlag = mergePointFlag;
  }

  public BigDecimal getOrderKey()
  {
    return this.orderKey;
  }

  public void setOrderKey(BigDecimal orderKey)
  {
    this.orderKey = orderKey;
  }

  public String getPathNodeNo()
  {
    return this.pathNodeNo;
  }

  public void setPathNodeNo(String pathNodeNo)
  {
    this.pathNodeNo = pathNodeNo;
  }

  public BigDecimal getPathOperKey()
  {
    return this.pathOperKey;
  }

  public void setPathOperKey(BigDecimal pathOperKey)
  {
    this.pathOperKey = pathOperKey;
  }

}
