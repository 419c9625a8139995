/*
 * Wraps a single step-number string as a value object whose equality and hash depend only on that
 * string, so equal numbers can serve as the same key in hash-based collections.
 */
package com.alvotor.solumina.planning.plan;

import org.apache.commons.lang.builder.ToStringBuilder;

public class StepID
{
  private String stepNumber;

  public StepID(String stepNumber)
  {
    this.stepNumber = stepNumber;
  }

  public String getStepNumber()
  {
    return stepNumber;
  }

  @Override
  public int hashCode()
  {
    // Null hashes as 0, giving 31. A step number "A" gives 31 * 1 + 65 = 96.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((stepNumber == null) ? 0 : stepNumber.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // The instanceof test admits subclasses, so a subclass instance with the same step number
    // compares equal.
    if (!(obj instanceof StepID))
      return false;
    StepID other = (StepID) obj;
    if (stepNumber == null)
    {
      if (other.stepNumber != null)
        return false;
    }
    else if (!stepNumber.equals(other.stepNumber))
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return ToStringBuilder.reflectionToString(this);
  }
}
