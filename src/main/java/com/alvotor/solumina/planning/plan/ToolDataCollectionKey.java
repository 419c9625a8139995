/*
 * Holds the five parts that locate a tool entry: plan id, operation key, step key, step update
 * number and tool id. Each part is null until its setter runs. The class does not override equals
 * or hashCode, so two keys with the same values are still unequal and hash apart in collections.
 */
package com.alvotor.solumina.planning.plan;

import java.math.BigDecimal;

public class ToolDataCollectionKey
{
  private String planId;

  private BigDecimal operKey;

  private BigDecimal stepKey;

  private BigDecimal stepUpdtNo;

  private String toolId;

  public ToolDataCollectionKey()
  {
  }

  public String getPlanId()
  {
    return planId;
  }

  /**
   * The argument, named pallId, is stored into planId.
   */
  public void setPlanId(String pallId)
  {
    this.planId = pallId;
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

  public String getToolId()
  {
    return toolId;
  }

  public void setToolId(String toolId)
  {
    this.toolId = toolId;
  }
}
