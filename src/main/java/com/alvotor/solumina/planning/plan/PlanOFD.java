package com.alvotor.solumina.planning.plan;

import java.util.Iterator;

/**
 * The operation flow diagram (OFD) of a plan: the nodes of its operations. Implemented by
 * PlanOFDImpl.
 */
public interface PlanOFD
{

  /**
   * Raw iterator; this interface does not fix the element type.
   */
  public Iterator getPlanNodes();
}
