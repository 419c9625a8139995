package com.alvotor.solumina.planning.plan;

/**
 * A position (placement) of a part within an instruction block, as sent in the
 * InventoryAllocation element of an outbound routing: its number and description, the part action,
 * and the same handling flags as a component (optional, over-consumption, orientation and
 * cross-order). Any field may be null when not set.
 */
public interface Position
{

  public String getPositionNo();

  public String getPositionDesc();

  public String getPartAction();

  public Boolean getOptionalFlag();

  public Boolean getOverConsumptionFlag();

  /**
   * Unlike the other flags this is a Character, not a Boolean, so it may carry more than two
   * states; null when unset.
   */
  public Character getOrientationFlag();

  public Boolean getCrossOrderFlag();
}
