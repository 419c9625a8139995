package com.alvotor.solumina.sffnd.application;

import java.util.List;

/**
 * Provides access to the embedded tags of a field text.
 */
public interface IEmbedded
{

  /**
   * Returns the embedded tags found in the field text as a raw List.
   */
  public List getEmbeddedTags(String data);

}
