package com.alvotor.solumina.planning.plan;

import java.util.List;

/**
 * One node of a plan's operation flow diagram (OFD): its id, number and title, its place on the
 * grid, and the predecessor and successor nodes it is linked to. Implemented by PlanOFDNodeImpl.
 */
public interface PlanOFDNode
{

  public void addPredNode(PlanOFDNode predNode);

  public void addSuccNode(PlanOFDNode succNode);

  public void changeNodeColumn(Number nodeColumn);

  public void changeNodeId(String nodeId);

  public void changeNodeRow(Number nodeRow);

  public void changeNodeTitle(String nodeTitle);

  /**
   * Grid column and row are Number objects, so any numeric type can be passed.
   */
  public Number getNodeColumn();

  public String getNodeId();

  /**
   * The number has no change method; id, title, row and column each have one.
   */
  public String getNodeNo();

  public Number getNodeRow();

  public String getNodeTitle();

  public List getPredNodes();

  public List getSuccNodes();

  public boolean isSuccNode(PlanOFDNode compareNode);
}
