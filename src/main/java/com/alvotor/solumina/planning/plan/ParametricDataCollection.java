package com.alvotor.solumina.planning.plan;

/**
 * A parametric data collection called for by an operation or step: a value to be recorded with its
 * type, unit of measure, target and limits, with the flags of an instruction element. Implemented by
 * ParametricDataCollectionImpl.
 */
public interface ParametricDataCollection
{

  public void changeBlockId(String blockId);

  public void changeCrossOrderFlag(Boolean crossOrderFlag);

  public void changeDatColCert(String cert);

  public void changeDatColType(String datColType);

  public void changeDatColUom(String uom);

  /**
   * Limits and target are Strings, so any numeric comparison has to parse them, and null is
   * possible.
   */
  public void changeLowerLimit(String lowerLimit);

  public void changeOptionalFlag(Boolean optionalFlag);

  public void changeOrientationFlag(Character orientationFlag);

  /**
   * The ref id has a change method but no getter in this interface.
   */
  public void changeRefId(String refId);

  public void changeTargetValue(String targetValue);

  public void changeTitle(String title);

  public void changeUpperLimit(String upperLimit);

  public String getBlockId();

  public Boolean getCrossOrderFlag();

  public String getDatColCert();

  /**
   * The data collection id has no change method here and is only read.
   */
  public String getDatColId();

  public String getDatColType();

  public String getDatColUom();

  public String getLowerLimit();

  public Boolean getOptionalFlag();

  public Character getOrientationFlag();

  public String getTargetValue();

  public String getTitle();

  public String getUpperLimit();
}
