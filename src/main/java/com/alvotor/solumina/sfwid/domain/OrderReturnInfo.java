/*
 * Holds one return-info record as a mutable bean: an OrderReturnInfoId, a merge-point flag, an
 * order key, a path node number and a path operation key, each with a plain getter and setter and
 * no checks.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Default serialization also writes the referenced OrderReturnInfoId and fails if that object
 * cannot be serialized.
 */
public class OrderReturnInfo implements Serializable
{
  //
  // Fields
  //
  private OrderReturnInfoId id;
  /**
   * A boxed Boolean, so it has three states (null, true or false); unboxing null throws
   * NullPointerException.
   */
  private Boolean mergePointFlag;
  private BigDecimal orderKey;
  private String pathNodeNo;
  private BigDecimal pathOperKey;

  //
  // Constructors
  //
  public OrderReturnInfo()	{
  }

  /**
   * Sets only the id; the other four fields stay null until their setters run.
   */
  public OrderReturnInfo (
    OrderReturnInfoId id)
  {
    this.id = id;
  }

  public OrderReturnInfo (
    OrderReturnInfoId id, 
    Boolean mergePointFlag,
    BigDecimal orderKey, 
    String pathNodeNo, 
    BigDecimal pathOperKey)
  {
    this.id = id;
    this.mergePointFlag = mergePointFlag;
    this.orderKey = orderKey;
    this.pathNodeNo = pathNodeNo;
    this.pathOperKey = pathOperKey;
  }

  //
  // Getter and setter methods
  //
  public OrderReturnInfoId getId() {
    return this.id;
  }
  
  public void setId(OrderReturnInfoId id) {
    this.id = id;
  }

  public Boolean getMergePointFlag() {
    return this.mergePointFlag;
  }
  
  public void setMergePointFlag(Boolean mergePointFlag) {
    this.mergePointFlag = mergePointFlag;
  }

  public BigDecimal getOrderKey() {
    return this.orderKey;
  }
  
  public void setOrderKey(BigDecimal orderKey) {
    this.orderKey = orderKey;
  }

  public String getPathNodeNo() {
    return this.pathNodeNo;
  }
  
  public void setPathNodeNo(String pathNodeNo) {
    this.pathNodeNo = pathNodeNo;
  }

  public BigDecimal getPathOperKey() {
    return this.pathOperKey;
  }
  
  public void setPathOperKey(BigDecimal pathOperKey) {
    this.pathOperKey = pathOperKey;
  }

}
