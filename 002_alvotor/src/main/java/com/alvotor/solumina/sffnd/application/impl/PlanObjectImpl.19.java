package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.type.impl.Node;
import com.alvotor.solumina.type.impl.NodeLink;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.OperationComponent;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Step;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Implementation of IPlanObject.
 */
public class PlanObjectImpl implements IPlanObject {

	private DatabaseInformationHolder databaseInformation = null;

	private IWrapUtils wrapUtils = null;

	private boolean isNodeLinkInList(NodeLink nodeLink, List nodeLinks) {
		Iterator iter = nodeLinks.iterator();
		while(iter.hasNext()) {
			NodeLink nl = (NodeLink) iter.next();
			if (SoluminaUtils.stringEquals(nodeLink.getLinkId(),nl.getLinkId())) {
				return true;
			}
		}
		return false;
	}
	private void insertRemoveNodeLinks(PlanType pt1, PlanType pt2, List changeList, String action) {
		Iterator iter;
	    if (SoluminaUtils.stringEquals(action,"Insert")) {
	      iter = pt1.getNodeLinks().iterator();
	      
	      List inserts = new ArrayList();
	      while(iter.hasNext()) {
	        NodeLink nodeLink = (NodeLink)iter.next();
	        if (!isNodeLinkInList(nodeLink, pt2.getNodeLinks())) {
	          inserts.add(nodeLink);
	        }
	      }
	      
	      iter = inserts.iterator();
	      while(iter.hasNext()) {
	        NodeLink nodeLink = (NodeLink)iter.next();
	        insertNodeLink(pt2, pt1, nodeLink, new Integer(0), changeList);
	      }
	    }
	    if (SoluminaUtils.stringEquals(action,"DELETE")) {
	      List deletes = new ArrayList();
	      iter = pt2.getNodeLinks().iterator();
	      while(iter.hasNext()) {
	        NodeLink nodeLink = (NodeLink)iter.next();
	        if (!isNodeLinkInList(nodeLink, pt1.getNodeLinks())) {
	          deletes.add(nodeLink);
	        }
	      }

	      iter = deletes.iterator();
	      while(iter.hasNext()) {
	        NodeLink nodeLink = (NodeLink)iter.next();
	        deleteNodeLinks(pt2, null, nodeLink.getLinkId(), null, changeList);
	      }
	    }
	 }

	@Override
	public boolean compareOfd(PlanType plan, PlanType order, List changeList) {

		String displaySequence = plan.getDisplaySequence();
		if (StringUtils.isEmpty(order.getOrderId())) {
			displaySequence = order.getDisplaySequence();
		}

		boolean ignoreNodesAndLinks = SoluminaUtils.stringEquals(displaySequence, "Execution Order");
		// Store the initial size of changeList
		final Number changeCount = new Integer(changeList.size());

		// Delete NodeLinks
		if (!ignoreNodesAndLinks) {
			insertRemoveNodeLinks(plan, order, changeList, "DELETE");
		}
		// Insert/Delete Nodes
		insertRemoveNodes(plan, order, changeList);

		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();

		String sql = null;
		int j = -1;
		boolean noNodes = plan.getNodes().isEmpty();

		if (!order.getNodes().isEmpty()) {
			j = 0;
		}

		for (int i = 0; i < plan.getNodes().size() && !noNodes; i++) {
			sql = "UPDATE SFWID_ORDER_NODE SET ";

			PlanChangeSqlImpl change = new PlanChangeSqlImpl();
			change.setDisplayField(null);

			Node planNodeI = (Node) plan.getNodes().get(i);
			Node orderNodeJ = order.getNode(planNodeI.getNodeId());

			if (planNodeI != null && orderNodeJ != null) {
				String tempPlanNodeType = StringUtils.substring(planNodeI.getNodeType(), 0, 4);
				String tempOrderNodeType = StringUtils.substring(orderNodeJ.getNodeType(), 0, 4);

				if (!SoluminaUtils.stringEquals(tempPlanNodeType, tempOrderNodeType)) {
					sql = sql + "," + " NODE_TYPE=" + "'" + wrapUtils.wrapValue(planNodeI.getNodeType(), "N") + "'";
					change.setDisplayField("NODE_TYPE");
				}

				if (!ignoreNodesAndLinks) {

					if (planNodeI.getNodeColumn().intValue() != orderNodeJ.getNodeColumn().intValue()) {
						sql = sql + "," + " NODE_COLUMN=" + "'" + planNodeI.getNodeColumn() + "'";
						change.setDisplayField(change.getDisplayField() + "," + "NODE_COLUMN");
					}

					if (planNodeI.getNodeRow().intValue() != orderNodeJ.getNodeRow().intValue()) {
						sql = sql + "," + " NODE_ROW=" + "'" + planNodeI.getNodeRow() + "'";
						change.setDisplayField(change.getDisplayField() + "," + "NODE_ROW");
					}
				}

				if (!SoluminaUtils.stringEquals(planNodeI.getNodeTitle(), orderNodeJ.getNodeTitle())) {
					sql = sql + "," + " NODE_TITLE=" + wrapObject(planNodeI.getNodeTitle()) + "";
					change.setDisplayField(change.getDisplayField() + "," + "NODE_TITLE");
				}

				if (!SoluminaUtils.stringEquals(planNodeI.getNodeDesc(), orderNodeJ.getNodeDesc())) {
					sql = sql + "," + " NODE_DESC=" + wrapObject(planNodeI.getNodeDesc()) + "";
					change.setDisplayField(change.getDisplayField() + "," + "NODE_DESC");
				}

				if (!SoluminaUtils.stringEquals(planNodeI.getReturnToOperNo(), orderNodeJ.getReturnToOperNo())) {
					sql = sql + "," + " RETURN_TO_OPER_NO=" + wrapUtils.wrapValue(planNodeI.getReturnToOperNo(), "Y")
							+ "";
					change.setDisplayField(change.getDisplayField() + "," + "RETURN_TO_OPER_NO");
				}

				if (!equalIntegers(planNodeI.getReturnToOperKey(), orderNodeJ.getReturnToOperKey())) {
					sql = sql + "," + " RETURN_TO_OPER_KEY=" + planNodeI.getReturnToOperKey() + "";
					change.setDisplayField(change.getDisplayField() + "," + "RETURN_TO_OPER_KEY");
				}

				if (!SoluminaUtils.stringEquals(planNodeI.getDecisionType(), orderNodeJ.getDecisionType())) {

					String decisionType = null;
					if (StringUtils.isNotEmpty(planNodeI.getDecisionType())) {
						decisionType = "'" + wrapUtils.wrapValue(planNodeI.getDecisionType(), "N") + "'";
					}
					sql = sql + "," + " DECISION_TYPE=" + decisionType + "";
					change.setDisplayField(change.getDisplayField() + "," + "DECISION_TYPE");
				}

				if (!SoluminaUtils.stringEquals(sql, "UPDATE SFWID_ORDER_NODE SET ")) {
					sql = StringUtils.replace(sql, "SET ,", "SET ");
					sql = sql + ",ALT_ID=?,UPDT_USERID='" + wrapUtils.wrapValue(user, "N") + "',TIME_STAMP=" + timeStampFunction;
					sql = sql + "," + "LAST_ACTION=" + "'" + "UPDATED" + "'";
					sql = sql + " WHERE ORDER_ID = " + "'" + wrapUtils.wrapValue(order.getOrderId(), "N") + "'";
					sql = sql + " AND NODE_ID = " + "'" + wrapUtils.wrapValue(orderNodeJ.getNodeId(), "N") + "'";

					List alterationIdIndexList = new ArrayList();
					alterationIdIndexList.add(new Integer(0));
					change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList,
							Collections.EMPTY_LIST);
					change.setClassP("NODE");
					change.setAction(StringUtils.upperCase("Update"));
					change.setAltId(planNodeI.getAltId());
					change.setKey1(orderNodeJ.getNodeId());
					change.setKey2(planNodeI.getNodeNo());
					change.setOperKey(orderNodeJ.getOperKey());
					change.setDisplayField(orderNodeJ.getNodeId() + " Changed-" + change.getDisplayField());
					changeList.add(change);
				}
			}
			j++;
		}

		if (!ignoreNodesAndLinks) {
			// Insert node links
			insertRemoveNodeLinks(plan, order, changeList, "Insert");

			boolean noNodeLinks = plan.getNodeLinks().isEmpty();

			if (!order.getNodeLinks().isEmpty()) {
				j = 0;
			}

			for (int i = 0; i < plan.getNodeLinks().size() && !noNodeLinks; i++) {

				sql = "UPDATE SFWID_ORDER_LINK SET ";
				PlanChangeSqlImpl change = new PlanChangeSqlImpl();
				change.setDisplayField(null);

				NodeLink planNodeLinkI = (NodeLink) plan.getNodeLinks().get(i);
				NodeLink orderNodeLinkJ = order.getNodeLink(planNodeLinkI.getLinkId());

				if (!SoluminaUtils.stringEquals(planNodeLinkI.getLinkType(), orderNodeLinkJ.getLinkType())) {
					sql = sql + "," + " LINK_TYPE=" + "'" + wrapUtils.wrapValue(planNodeLinkI.getLinkType(), "N")
							+ "'";
					change.setDisplayField("LINK_TYPE");
				}

				if (!SoluminaUtils.stringEquals(planNodeLinkI.getPredNodeId(), orderNodeLinkJ.getPredNodeId())) {
					sql = sql + "," + " PRED_NODE_ID=" + "'" + wrapUtils.wrapValue(planNodeLinkI.getPredNodeId(), "N") + "'";
					change.setDisplayField(change.getDisplayField() + "," + "PRED_NODE_ID");
				}
				if (planNodeLinkI.getPredNodeColumn().intValue() != orderNodeLinkJ.getPredNodeColumn().intValue()) {
					sql = sql + "," + " PRED_NODE_COLUMN=" + "'" + planNodeLinkI.getPredNodeColumn() + "'";
					change.setDisplayField(change.getDisplayField() + "," + "PRED_NODE_COLUMN");
				}
				if (planNodeLinkI.getPredNodeRow().intValue() != orderNodeLinkJ.getPredNodeRow().intValue()) {
					sql = sql + "," + " PRED_NODE_ROW=" + "'" + planNodeLinkI.getPredNodeRow() + "'";
					change.setDisplayField(change.getDisplayField() + "," + "PRED_NODE_ROW");
				}

				if (!SoluminaUtils.stringEquals(planNodeLinkI.getSuccNodeId(), orderNodeLinkJ.getSuccNodeId())) {
					sql = sql + "," + " SUCC_NODE_ID=" + "'" + wrapUtils.wrapValue(planNodeLinkI.getSuccNodeId(), "N") + "'";
					change.setDisplayField(change.getDisplayField() + "," + "SUCC_NODE_ID");
				}
				if (planNodeLinkI.getSuccNodeColumn().intValue() != orderNodeLinkJ.getSuccNodeColumn().intValue()) {
					sql = sql + "," + " SUCC_NODE_COLUMN=" + "'" + planNodeLinkI.getSuccNodeColumn() + "'";
					change.setDisplayField(change.getDisplayField() + "," + "SUCC_NODE_COLUMN");
				}
				if (planNodeLinkI.getSuccNodeRow().intValue() != orderNodeLinkJ.getSuccNodeRow().intValue()) {
					sql = sql + "," + " SUCC_NODE_ROW=" + "'" + planNodeLinkI.getSuccNodeRow() + "'";
					change.setDisplayField(change.getDisplayField() + "," + "SUCC_NODE_ROW");
				}
				if (!SoluminaUtils.stringEquals(planNodeLinkI.getLinkTitle(), orderNodeLinkJ.getLinkTitle())) {
					sql = sql + "," + " LINK_TITLE=" + wrapObject(planNodeLinkI.getLinkTitle()) + "";
					change.setDisplayField(change.getDisplayField() + "," + "LINK_TITLE");
				}
				if (!SoluminaUtils.stringEquals(sql, "UPDATE SFWID_ORDER_LINK SET ")) {
					sql = StringUtils.replace(sql, "SET ,", "SET ");
					sql = sql + ",ALT_ID=?,UPDT_USERID='" + wrapUtils.wrapValue(user, "N") + "',TIME_STAMP=" + timeStampFunction;
					sql = sql + "," + "LAST_ACTION=" + "'" + "UPDATED" + "'";
					sql = sql + " WHERE ORDER_ID = " + "'" + wrapUtils.wrapValue(order.getOrderId(), "N") + "'";
					sql = sql + " AND LINK_ID = " + "'" + wrapUtils.wrapValue(orderNodeLinkJ.getLinkId(), "N") + "'";

					List alterationIdIndexList = new ArrayList();
					alterationIdIndexList.add(new Integer(0));
					change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList,
							Collections.EMPTY_LIST);
					change.setClassP("NODELINK");
					change.setAction(StringUtils.upperCase("Update"));
					change.setAltId(planNodeLinkI.getAltId());
					change.setKey1(orderNodeLinkJ.getLinkId());
					change.setDisplayField(orderNodeLinkJ.getLinkId() + " Changed-" + change.getDisplayField());
					changeList.add(change);
				}
				j++;
			}
		}
		if (changeList.size() > changeCount.intValue()) {
			return false;
		} else {
			return true;
		}
	}

	private boolean isStepInList(Step step, List steps) {
		Iterator iter = steps.iterator();
		while (iter.hasNext()) {
			Step s = (Step) iter.next();
			if (equalIntegers(step.getOperkey(), s.getOperkey())
					&& equalIntegers(step.getStepKey(), s.getStepKey())) {
				return true;
			}
		}
		return false;
	}

	private boolean isOperComponentInList(OperationComponent component, List components) {
		Iterator iter = components.iterator();
		while (iter.hasNext()) {
			OperationComponent oc = (OperationComponent) iter.next();
			if (equalIntegers(component.getOperKey(), oc.getOperKey())) {
				return true;
			}
		}
		return false;
	}

	private List sortOperationComponents(List components) {
		Collections.sort(components, new Comparator() {
			public int compare(Object o1, Object o2) {
				OperationComponent c1 = (OperationComponent) o1;
				OperationComponent c2 = (OperationComponent) o2;
				return compareIntegers(c1.getOperKey(), c2.getOperKey());
			}
		});
		return components;
	}

	private List sortSteps(List steps) {
		Collections.sort(steps, new Comparator() {
			public int compare(Object o1, Object o2) {
				Step s1 = (Step) o1;
				Step s2 = (Step) o2;
				int r = compareIntegers(s1.getOperkey(), s2.getOperkey());
				if (r == 0) {
					r = compareIntegers(s1.getStepKey(), s2.getStepKey());
				}
				return r;
			}
		});
		return steps;
	}

	private boolean isNodeInList(Node node, List nodes) {
		Iterator iter = nodes.iterator();
		while (iter.hasNext()) {
			Node n = (Node) iter.next();
			if (SoluminaUtils.stringEquals(node.getNodeId(), n.getNodeId())) {
				return true;
			}
		}
		return false;
	}

	private void insertRemoveNodes(PlanType pt1, PlanType pt2, List changeList) {
		Iterator iter = pt1.getNodes().iterator();

		List inserts = new ArrayList();
		while (iter.hasNext()) {
			Node node = (Node) iter.next();
			if (!isNodeInList(node, pt2.getNodes())) {
				inserts.add(node);
			}
		}

		iter = inserts.iterator();
		while (iter.hasNext()) {
			Node node = (Node) iter.next();
			insertNode(pt2, pt1, node, new Integer(0), changeList);
		}

		List deletes = new ArrayList();
		iter = pt2.getNodes().iterator();
		while (iter.hasNext()) {
			Node node = (Node) iter.next();
			if (!isNodeInList(node, pt1.getNodes())) {
				deletes.add(node);
			}
		}

		iter = deletes.iterator();
		while (iter.hasNext()) {
			Node node = (Node) iter.next();
			deleteNodes(pt2, node.getOperKey(), node.getNodeId(), null, changeList);
		}
	}

	@Override
	public boolean compareOperations(PlanType plan, PlanType order, List changeList) {
		final Number changeCount = new Integer(changeList.size());

		Iterator iter = plan.getOperations().iterator();
		List inserts = new ArrayList();
		while (iter.hasNext()) {
			Operation planOper = (Operation) iter.next();
			if (!isOperComponentInList(planOper, order.getOperations())) {
				inserts.add(planOper);
			}
		}

		iter = inserts.iterator();
		while (iter.hasNext()) {
			Operation planOper = (Operation) iter.next();
			insertOperation(order, plan, planOper, new Integer(0), planOper.getOperKey(), changeList);
		}

		List deletes = new ArrayList();
		iter = order.getOperations().iterator();
		while (iter.hasNext()) {
			Operation orderOper = (Operation) iter.next();
			if (!isOperComponentInList(orderOper, plan.getOperations())) {
				deletes.add(orderOper);
			}
		}

		iter = deletes.iterator();
		while (iter.hasNext()) {
			Operation orderOper = (Operation) iter.next();
			deleteOperation(order, orderOper.getOperKey(), "DEL_OPER", changeList);
		}

		plan.setOperations(sortOperationComponents(plan.getOperations()));
		order.setOperations(sortOperationComponents(order.getOperations()));
		updateRemainingOperations(plan.getOperations(), order.getOperations(), changeList, order.getOrderId());

		if (changeList.size() > changeCount.intValue()) {
			return false;
		} else {
			return true;
		}
	}

	}
