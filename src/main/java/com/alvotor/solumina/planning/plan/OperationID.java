package com.alvotor.solumina.planning.plan;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Value identity for an operation of a plan or work order, based only on the operation number
 * string. The number is kept as given, so "010" and "10" are different ids; callers that need to
 * ignore leading zeros compare the numbers themselves.
 */
public class OperationID implements Serializable
{
  private static final long serialVersionUID = 1L;

  private String operationNumber;

  /**
   * A null number is accepted. There is no setter, so the number cannot change after construction
   * and the hash stays stable.
   */
  public OperationID(String operationNumber)
  {
    this.operationNumber = operationNumber;
  }

  public String getOperationNumber()
  {
    return operationNumber;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    // For a null number this gives 31 * 1 + 0 = 31. For any other number it is 31 plus the
    // string's hash.
    result = prime * result + ((operationNumber == null) ? 0 : operationNumber.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Requires an exact class match, so an instance of a subclass never equals an OperationID.
    if (getClass() != obj.getClass())
      return false;
    OperationID other = (OperationID) obj;
    // Two null operation numbers count as equal.
    if (operationNumber == null)
    {
      if (other.operationNumber != null)
        return false;
    }
    else if (!operationNumber.equals(other.operationNumber))
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return ToStringBuilder.reflectionToString(this);
  }
}
