/*
 * Identifies a tool by number and change as an immutable value. Equality and hashing use both
 * fields, and the change is uppercased once at construction, so "a" and "A" yield equal ids.
 */
package com.alvotor.solumina.planning.plan;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ToolId
{
  
  private String toolNumber;
  
  private String toolChange;
  
  
  public ToolId(String toolNumber, String toolChange)
  {
    this.toolNumber=toolNumber;
    // The change value is uppercased here, so a null toolChange throws NullPointerException from
    // the constructor. The toolNumber is stored as given and may be null.
    this.toolChange=toolChange.toUpperCase();
  }


  @Override
  public int hashCode()
  {
    // With toolChange "B" (hash 66) and a null toolNumber: 31 * 1 + 66 = 97, then 31 * 97 + 0 =
    // 3007.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((toolChange == null) ? 0 : toolChange.hashCode());
    result = prime * result + ((toolNumber == null) ? 0 : toolNumber.hashCode());
    return result;
  }


  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Requires the exact same runtime class, so unlike StepID, a subclass instance never equals a
    // ToolId even with matching fields.
    if (getClass() != obj.getClass())
      return false;
    ToolId other = (ToolId) obj;
    if (toolChange == null)
    {
      if (other.toolChange != null)
        return false;
    }
    else if (!toolChange.equals(other.toolChange))
      return false;
    if (toolNumber == null)
    {
      if (other.toolNumber != null)
        return false;
    }
    else if (!toolNumber.equals(other.toolNumber))
      return false;
    return true;
  }


  public String getToolNumber()
  {
    return toolNumber;
  }
  public String getToolChange()
  {
    return toolChange;
  }


  @Override
  public String toString()
  {
    return ToStringBuilder.reflectionToString(this);
  }
  
  

}
