package com.alvotor.solumina.planning.plan;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Business identity of a component (part data collection) within an instruction block: part
 * number, part change and reference designator. All fields start as null and are filled through
 * the setters. The reference designator setter keeps the spelling its callers use,
 * setReferenceDesisgnator.
 */
public class PartDataCollectionId implements Serializable
{
  private static final long serialVersionUID = 1L;

  private String partNumber;

  private String partChange;

  private String referenceDesignator;

  /**
   * Two freshly built ids are equal to each other, since all three fields start as null.
   */
  public PartDataCollectionId()
  {
  }

  public String getPartNumber()
  {
    return partNumber;
  }

  public void setPartNumber(String partNumber)
  {
    this.partNumber = partNumber;
  }

  public String getPartChange()
  {
    return partChange;
  }

  public void setPartChange(String partChange)
  {
    this.partChange = partChange;
  }

  public String getReferenceDesignator()
  {
    return referenceDesignator;
  }

  public void setReferenceDesisgnator(String referenceDesignator)
  {
    this.referenceDesignator = referenceDesignator;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((partNumber == null) ? 0 : partNumber.hashCode());
    result = prime * result + ((partChange == null) ? 0 : partChange.hashCode());
    result = prime * result + ((referenceDesignator == null) ? 0 : referenceDesignator.hashCode());
    // With all three fields null the result is 31 * 31 * 31 = 29791. Every field has a setter, so
    // changing one after the id is stored as a hash key changes its hash, and the entry is no
    // longer found.
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Requires an exact class match, so subclass instances never equal this class.
    if (getClass() != obj.getClass())
      return false;
    PartDataCollectionId other = (PartDataCollectionId) obj;
    return same(partNumber, other.partNumber) && same(partChange, other.partChange)
        && same(referenceDesignator, other.referenceDesignator);
  }

  /**
   * Null-safe equality of one field; two nulls count as equal.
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
