package com.alvotor.solumina.sfor.application;

import java.util.List;

/**
 * Contract for looking up work locations.
 */
public interface IWorkLocation {
 
  /**
   * Returns a raw List of the work locations assigned to userId, or of every work location when
   * the current user has SFOR_SYSADMIN.
   */
  public List getWorkLocation(String userId);

}
