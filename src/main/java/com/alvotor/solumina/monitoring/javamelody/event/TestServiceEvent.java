/*
 * Application event that carries only its source object, passed unchanged to
 * SoluminaApplicationEvent, and holds no state of its own.
 */
package com.alvotor.solumina.monitoring.javamelody.event;

import com.alvotor.common.event.SoluminaApplicationEvent;

public class TestServiceEvent extends SoluminaApplicationEvent
{

  /**
   * Generated serial version UID.
   */
  private static final long serialVersionUID = 1L;

  public TestServiceEvent(Object source)
  {
    super(source);
  }


}
