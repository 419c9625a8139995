package com.alvotor.solumina.planning.plan;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Business identity of a plan revision: the item it builds (part number, item type and subtype,
 * program), the plan version and revision, the plan type and the plan number. Plans are found by
 * plan number, version and revision, or by part number, item type, program, version and revision
 * when there is no plan number. The part change is carried along but is not part of the identity,
 * so two ids differing only in part change are equal. Version and revision are BigDecimal and
 * compared with equals, so 1 and 1.0 differ.
 */
public class PlanID implements Serializable
{
  private static final long serialVersionUID = 1L;

  private String partNumber;

  private String itemType;

  private String itemSubtype;

  private String program;

  private BigDecimal planVersion;

  private BigDecimal planRevision;

  private String planType;

  private String planNo;

  private String partChange;

  /**
   * This form leaves the part change null.
   */
  public PlanID(String partNumber, String itemType, String itemSubtype, String program,
      BigDecimal planVersion, BigDecimal planRevision, String planType, String planNo)
  {
    this.partNumber = partNumber;
    this.itemType = itemType;
    this.itemSubtype = itemSubtype;
    this.program = program;
    this.planVersion = planVersion;
    this.planRevision = planRevision;
    this.planType = planType;
    this.planNo = planNo;
  }

  /**
   * Same as the eight-argument form, also carrying the part change.
   */
  public PlanID(String partNumber, String itemType, String itemSubtype, String program,
      BigDecimal planVersion, BigDecimal planRevision, String planType, String planNo,
      String partChange)
  {
    // A delegating constructor call has to come first in Java, so the part change is assigned
    // after it.
    this(partNumber, itemType, itemSubtype, program, planVersion, planRevision, planType, planNo);
    this.partChange = partChange;
  }

  public String getPartNumber()
  {
    return partNumber;
  }

  /**
   * Every identity field except plan type and plan number has a setter. Changing one after the id
   * is used as a hash key changes its hash, and the entry is no longer found.
   */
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

  public String getItemType()
  {
    return itemType;
  }

  public void setItemType(String itemType)
  {
    this.itemType = itemType;
  }

  public String getItemSubtype()
  {
    return itemSubtype;
  }

  public void setItemSubtype(String itemSubtype)
  {
    this.itemSubtype = itemSubtype;
  }

  public String getProgram()
  {
    return program;
  }

  public void setProgram(String program)
  {
    this.program = program;
  }

  public BigDecimal getPlanVersion()
  {
    return planVersion;
  }

  public void setPlanVersion(BigDecimal planVersion)
  {
    this.planVersion = planVersion;
  }

  public BigDecimal getPlanRevision()
  {
    return planRevision;
  }

  public void setPlanRevision(BigDecimal planRevision)
  {
    this.planRevision = planRevision;
  }

  public String getPlanType()
  {
    return planType;
  }

  /**
   * Plan type and plan number have no setter, so only the constructors set them.
   */
  public String getPlanNo()
  {
    return planNo;
  }

  /**
   * Hashes the same eight fields equals compares; the part change is left out of both.
   */
  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((partNumber == null) ? 0 : partNumber.hashCode());
    result = prime * result + ((itemType == null) ? 0 : itemType.hashCode());
    result = prime * result + ((itemSubtype == null) ? 0 : itemSubtype.hashCode());
    result = prime * result + ((program == null) ? 0 : program.hashCode());
    result = prime * result + ((planVersion == null) ? 0 : planVersion.hashCode());
    result = prime * result + ((planRevision == null) ? 0 : planRevision.hashCode());
    result = prime * result + ((planType == null) ? 0 : planType.hashCode());
    result = prime * result + ((planNo == null) ? 0 : planNo.hashCode());
    // With all eight fields null the result is 31 to the eighth, which wraps in int arithmetic to
    // -1807454463. The wrap is harmless because equal ids still hash alike.
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Requires an exact class match, so subclass instances never equal a PlanID.
    if (getClass() != obj.getClass())
      return false;
    PlanID other = (PlanID) obj;
    return same(partNumber, other.partNumber) && same(itemType, other.itemType)
        && same(itemSubtype, other.itemSubtype) && same(program, other.program)
        && same(planVersion, other.planVersion) && same(planRevision, other.planRevision)
        && same(planType, other.planType) && same(planNo, other.planNo);
  }

  /**
   * Null-safe equality of one identity field; two nulls count as equal.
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
