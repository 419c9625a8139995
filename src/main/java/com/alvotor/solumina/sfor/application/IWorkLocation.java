package com.alvotor.solumina.sfor.application;

import java.util.List;

/**
 * Contract for looking up work locations.
 */
public interface IWorkLocation {
 
  /**
   * Returns a raw List for one document id.
   */
  public List getWorkLocation(String userId);

}
