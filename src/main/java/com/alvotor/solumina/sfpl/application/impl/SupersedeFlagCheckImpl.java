/*
 * Decides whether an order must be flagged for supersede, returning "Y" or "N". checkSupercedeFlag
 * first gathers plan changes. These are either the single change the caller supplies, or those
 * found by comparing the plan against the order (ENTIRE scope) or against the plan revision the
 * order currently carries (NET scope). Depending on the type, it then asks the supersede DAO
 * whether the order has work touching any changed item. For DISPOSITION and ORDER, each change is
 * routed by its class to a per-class helper. Each helper takes the running result and returns it
 * unchanged or "Y", so once "Y" is reached it stays.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sfpl.application.ISupersedeFlagCheck;
import com.alvotor.solumina.sfpl.dao.ISupersedeDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.type.IPlanChange;
import com.alvotor.solumina.type.impl.PlanChange;
import com.alvotor.solumina.type.impl.PlanType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Implements the ISupersedeFlagCheck interface.
 */
public class SupersedeFlagCheckImpl implements ISupersedeFlagCheck {

	/**
	 * Used by every check. The three collaborators are injected through the setters below and must
	 * be set before checkSupercedeFlag runs; planObject and orderDao are only reached when no
	 * change is passed in.
	 */
	private ISupersedeDao supersedeDao = null;
	private IPlanObject planObject = null;
	private IOrderDao orderDao = null;
	
	public void setPlanObject(IPlanObject planObject) {
		this.planObject = planObject;
	}

	public void setSupersedeDao(ISupersedeDao supersedeDao) {
		this.supersedeDao = supersedeDao;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public String checkSupercedeFlag(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String orderId, String supercedeScope, IPlanChange sql, String type) {
		// Stays "N" unless a query below finds a match. Any type other than ACTIVEOPER,
		// DISPOSITION or ORDER, compared case-sensitively here, also yields "N".
		String result = "N";
		// Raw list shared with isPlanObjectRevisionDifferent, which adds to it or hands it to
		// comparePlanObject; it is read afterwards as a list of PlanChange.
		List sqlTable = new ArrayList();
		boolean different = isPlanObjectRevisionDifferent(planId, planVersion,
				planRevision, planAlterations, orderId, supercedeScope, sql,
				sqlTable);
		
		// Both must hold, so a comparison that reports a difference but leaves the list empty
		// still returns "N".
		if (different && !sqlTable.isEmpty()) {
			if (StringUtils.equals(type, "ACTIVEOPER")) {
				// Every change with an operation key is queried, even after a match, and one match
				// is enough for "Y". Changes without an operation key are skipped.
				for (int i = 0; i < sqlTable.size(); i++) {
					PlanChange tempSql = (PlanChange) sqlTable.get(i);
					if (tempSql.getOperKey() != null) {
						if (supersedeDao.selectOrderExists(orderId, tempSql.getOperKey())) {
							result = "Y";
						}
					}
				}
			} else if (StringUtils.equals(StringUtils.upperCase("Disposition"), type) || StringUtils.equals("ORDER", type)) {
				// Here type is exactly "DISPOSITION" or "ORDER", which the helpers'
				// case-insensitive checks use to pick their branch.
				result = setSupersedeFlagForDispositionOrOrderType(orderId,	supercedeScope, type, result, sqlTable);
			}
		}
		
		return result;
	}

	@SuppressWarnings("unchecked")
	protected boolean isPlanObjectRevisionDifferent(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String orderId,
			String supercedeScope, IPlanChange sql, List sqlTable) {
		
		boolean different = false;
		// Defaults are replaced only on the branch that uses them; destinationPlan and the
		// order-detail values matter only for NET scope.
		PlanType plan = new PlanType();
		PlanType destinationPlan = new PlanType();
		PlanType order = new PlanType();
		String orderNumber = null;
		Number currentPlanVersion = null;
		Number currentPlanRevision = null;
		Number currentPlanAlterations = null;
		
		// A supplied change short-circuits the comparison: it becomes the only entry and is
		// reported as different without building any plan object.
		if (sql != null) {
			sqlTable.add(sql);
			different = true;
		} else {
			// The plan at the requested version, revision and alterations is the source side of
			// both comparisons.
			plan = planObject.buildPlanObject(planId, planVersion, planRevision, planAlterations);
			order = planObject.buildOrderObject(orderId);
			// Scope is matched ignoring case. A scope other than ENTIRE or NET leaves different
			// false and the list untouched, so the caller returns "N".
			if (StringUtils.equalsIgnoreCase(supercedeScope, "ENTIRE")) {
				// ENTIRE compares the requested plan directly with the object built from the
				// order.
				if (planObject.comparePlanObject(plan, order, sqlTable, "N")) {
					different = true;
				}
			} else if (StringUtils.equalsIgnoreCase(supercedeScope, "NET")) {
				// NET reads the order's number and the plan version, revision and alterations
				// recorded on it, and builds that plan as the comparison target. For example, an
				// order at revision 2 checked against requested revision 4 compares those two
				// plans.
				Map orderInfo = orderDao.selectOrderDetails(orderId);
				orderNumber = (String)orderInfo.get("ORDER_NO");
				currentPlanVersion = (Number)orderInfo.get("PLAN_VERSION");
				currentPlanRevision = (Number)orderInfo.get("PLAN_REVISION");
				currentPlanAlterations = (Number)orderInfo.get("PLAN_ALTERATIONS");
				destinationPlan = planObject.buildPlanObject(planId, currentPlanVersion, currentPlanRevision, currentPlanAlterations);
				// Order id and number are set on the destination plan so it carries the order's
				// identity into the comparison.
				destinationPlan.setOrderId(orderId);
				destinationPlan.setOrderNo(orderNumber);
				if (planObject.comparePlanObject(plan, destinationPlan, sqlTable, "N")) {
					different = true;
				}
			}
		}
		return different;
	}

	@SuppressWarnings("unchecked")
	protected String setSupersedeFlagForDispositionOrOrderType(String orderId,
			String supercedeScope, String type, String result, List sqlTable) {
		// Each change is dispatched by its class, compared ignoring case. A class not listed
		// reaches only the disposition check at the end of the loop.
		for (int i = 0; i < sqlTable.size(); i++) {
			PlanChange tempSql = (PlanChange) sqlTable.get(i);
			
			if (StringUtils.equalsIgnoreCase("OPER", tempSql.getClassP()) || 
					StringUtils.equalsIgnoreCase(StringUtils.upperCase("Step"), tempSql.getClassP())) {
				result = setSupersedeFlagForOperation(orderId, type, result, tempSql); 
			} else if (StringUtils.equalsIgnoreCase("OPERTEXT", tempSql.getClassP()) ||
					StringUtils.equalsIgnoreCase("STEPTEXT", tempSql.getClassP())) {
				result = setSupersedeFlagForText(orderId, supercedeScope, type, result, tempSql);
			} else if (StringUtils.equalsIgnoreCase(StringUtils.upperCase("Buyoff"), tempSql.getClassP())) {
				result = setSupersedeFlagForBuyoff(orderId, supercedeScope, type, result, tempSql);
			} else if (StringUtils.equalsIgnoreCase("DATCOL", tempSql.getClassP())) {
				result = setSupersedeFlagForDataCollection(orderId, supercedeScope, type, result, tempSql);
			} else if (StringUtils.equalsIgnoreCase("PART", tempSql.getClassP())) { 
				result = setSupersedeFlagForPart(orderId, supercedeScope, type, result, tempSql);
			} else if (StringUtils.equalsIgnoreCase("TOOL", tempSql.getClassP())) {
				result = setSupersedeFlagForTool(orderId, supercedeScope, type, result, tempSql);
			} else if (StringUtils.equalsIgnoreCase("PROCTYPE", tempSql.getClassP())) {
				// Process type, skill, plan text, plan header and node link changes are queried
				// directly here; their queries take the type but not the scope.
				if (supersedeDao.selectAlterationProcessTypeExists(orderId, tempSql.getOperKey(), tempSql.getKey1(), type)) {
					result = "Y";
				}
			} else if (StringUtils.equalsIgnoreCase("SKILL", tempSql.getClassP())) {
				if (supersedeDao.selectAlterationSkillExists(orderId, tempSql.getOperKey(), tempSql.getKey1(), type)) {
					result = "Y";
				}
			} else if (StringUtils.equalsIgnoreCase(StringUtils.upperCase("PlanText"), tempSql.getClassP())) {
				if (supersedeDao.selectAlterationPlanTextExists(orderId, tempSql.getKey1(), type)) {
					result = "Y";
				}
			} else if (StringUtils.equalsIgnoreCase("PLANHEADER", tempSql.getClassP())) {
				if (supersedeDao.selectAlterationPlanHeaderExists(orderId, type)) {
					result = "Y";
				}
			} else if (StringUtils.equalsIgnoreCase("NODE", tempSql.getClassP())) {
				result = setSupersedeFlagForNode(orderId, type, result, tempSql);
			} else if (StringUtils.equalsIgnoreCase("NODELINK", tempSql.getClassP())) {
				if (supersedeDao.selectAlterationNodeLinkExists(orderId, tempSql.getKey1(), type)) {
					result = "Y";
				}
			} else if (StringUtils.equalsIgnoreCase("Illustration", tempSql.getClassP())) {
				result = setSupersedeFlagForIllustration(orderId,
						supercedeScope, type, result, tempSql);
			} 
			
			// For DISPOSITION, each change whose class checks have not already yielded "Y" also
			// asks whether the order has a "DISP" disposition on that change's operation. This is
			// skipped once result is "Y", since the query can only set "Y".
			if (StringUtils.equalsIgnoreCase("DISPOSITION", type)
					&& !StringUtils.equalsIgnoreCase("Y", result)) {
				if (supersedeDao.selectDispositionExists(orderId, tempSql.getOperKey(), "DISP", type)) {
					result = "Y";
				}
			}
	
		}
		
		return result;
	}
	
	/**
	 * Node changes carrying an operation key are matched within that operation; a null operation
	 * key is matched by node key alone.
	 */
	protected String setSupersedeFlagForNode(String orderId, String type,
			String result, PlanChange tempSql) {
		if (tempSql.getOperKey() != null) {
			if (supersedeDao.selectAlterationNodeExistsForOperation(orderId,
					tempSql.getKey1(), tempSql.getOperKey(), type)) {
				result = "Y";
			}
		} else {
			if (supersedeDao.selectAlterationNodeExists(orderId, tempSql
					.getKey1(), type)) {
				result = "Y";
			}
		}
		return result;
	}

	/**
	 * ORDER asks the operation-text query for this tool, passing true when scope is NET.
	 * DISPOSITION asks the tool alteration query, which takes no scope. Any other type returns
	 * result unchanged.
	 */
	protected String setSupersedeFlagForTool(String orderId,
			String supercedeScope, String type, String result, PlanChange tempSql) {
		if (StringUtils.equalsIgnoreCase("ORDER", type)) {
			// Tools are matched on two keys, Key1 and Key2, where the other item helpers pass only
			// Key1.
			if (supersedeDao.selectAlterationOperTextForToolExists(orderId, tempSql.getOperKey(), 
					tempSql.getStepKey(), tempSql.getKey1(), tempSql.getKey2(), type, 
					StringUtils.equalsIgnoreCase(supercedeScope, "NET"))) {
				result = "Y";
			}
		}
		if (StringUtils.equalsIgnoreCase("Disposition".toUpperCase(), type)) {
			if (supersedeDao.selectAlterationToolExists(orderId, tempSql
					.getOperKey(), tempSql.getStepKey(), tempSql.getKey1(),
					tempSql.getKey2(), type)) {
				result = "Y";
			}
		}
		return result;
	}

	/**
	 * Same branching as the tool helper: ORDER uses the operation-text query with the NET flag,
	 * and DISPOSITION uses the part alteration query keyed by operation, step and Key1.
	 */
	protected String setSupersedeFlagForPart(String orderId,
			String supercedeScope, String type, String result,
			PlanChange tempSql) {
		if (StringUtils.equalsIgnoreCase("ORDER", type)) {
			if (supersedeDao.selectAlterationOperTextForPartExists(orderId, tempSql.getOperKey(), 
					tempSql.getStepKey(), tempSql.getKey1(), type, 
					StringUtils.equalsIgnoreCase(supercedeScope, "NET"))) {
				result = "Y";
			}
		}
		if (StringUtils.equalsIgnoreCase("Disposition".toUpperCase(), type)) {
			if (supersedeDao.selectAlterationPartExists(orderId, tempSql
					.getOperKey(), tempSql.getStepKey(), tempSql.getKey1(), type)) {
				result = "Y";
			}
		}
		return result;
	}

	/**
	 * Data collection changes follow the same ORDER and DISPOSITION split as parts and tools.
	 */
	protected String setSupersedeFlagForDataCollection(String orderId,
			String supercedeScope, String type, String result,
			PlanChange tempSql) {
		if (StringUtils.equalsIgnoreCase("ORDER", type)) {
			if (supersedeDao.selectAlterationOperTextForDCExists(orderId, tempSql.getOperKey(), 
					tempSql.getStepKey(), tempSql.getKey1(), type, 
					StringUtils.equalsIgnoreCase(supercedeScope, "NET"))) {
				result = "Y";
			}
		}
		if (StringUtils.equalsIgnoreCase("Disposition".toUpperCase(), type)) {
			if (supersedeDao.selectAlterationDataCollectionExists(orderId,
					tempSql.getOperKey(), tempSql.getStepKey(), tempSql
							.getKey1(), type)) {
				result = "Y";
			}
		}
		return result;
	}

	/**
	 * Buyoff changes follow the same ORDER and DISPOSITION split as parts and tools.
	 */
	protected String setSupersedeFlagForBuyoff(String orderId,
			String supercedeScope, String type, String result,
			PlanChange tempSql) {
		if (StringUtils.equalsIgnoreCase("ORDER", type)) {
			if (supersedeDao.selectAlterationOperTextForBuyoffExists(orderId, 
					tempSql.getOperKey(), tempSql.getStepKey(), tempSql.getKey1(), type, 
					StringUtils.equalsIgnoreCase(supercedeScope, "NET"))) {
				result = "Y";
			}
		}
		if (StringUtils.equalsIgnoreCase("Disposition".toUpperCase(), type)) {
			if (supersedeDao.selectAlterationBuyoffExists(orderId, tempSql
					.getOperKey(), tempSql.getStepKey(), tempSql.getKey1(), type)) {
				result = "Y";
			}
		}
		return result;
	}

	protected String setSupersedeFlagForText(String orderId,
			String supercedeScope, String type, String result,
			PlanChange tempSql) {
		
		Number stepKey = null;
		
		// OPERTEXT queries with step key -1 whatever the change carries, while STEPTEXT passes the
		// change's own step key.
		if (StringUtils.equalsIgnoreCase("OPERTEXT", tempSql.getClassP())) {
			stepKey = NumberUtils.INTEGER_MINUS_ONE;
		} else {
			stepKey = tempSql.getStepKey();
		}

		// Unlike the other item helpers, text is checked for every type, with the NET flag.
		if (supersedeDao.selectAlterationOperTextExists(orderId, 
				tempSql.getOperKey(), stepKey, tempSql.getKey1(), type, 
				StringUtils.equalsIgnoreCase(supercedeScope, "NET"))) {
			result = "Y";
		}
		return result;
	}

	protected String setSupersedeFlagForOperation(String orderId, String type,
			String result, PlanChange tempSql) {
		// The operation-or-step query is tried only for ORDER, only when the operation query found
		// nothing and the change is a delete.
		if (supersedeDao.selectAlterationOperExists(orderId, tempSql.getOperKey(), type)) {
			result = "Y";
		} else if (StringUtils.equalsIgnoreCase("ORDER", type) && tempSql.isActionDELETE()) {
			if (supersedeDao.selectAlterationOperOrStepExists(orderId, tempSql.getOperKey(), tempSql.getStepKey(), type)) {
				result = "Y";
			}
		}
		// For DISPOSITION, a disposition on the operation also sets "Y", independent of the
		// queries above.
		if (StringUtils.equalsIgnoreCase(StringUtils.upperCase("Disposition"), type)) {
			if (supersedeDao.selectDispositionExists(orderId, tempSql.getOperKey(), "DISP", type)) {
				result = "Y";
			}
		}
		return result;
	}

	/**
	 * Illustration changes follow the same ORDER and DISPOSITION split as parts and tools, using
	 * the image-list queries.
	 */
	protected String setSupersedeFlagForIllustration(String orderId,
			String supersedeScope, String type, String result,
			PlanChange tempSql) {
		if (StringUtils.equalsIgnoreCase("ORDER", type)) {
			if (supersedeDao.selectAlterationOperTextForImageListExists(orderId, 
					tempSql.getOperKey(), tempSql.getStepKey(), tempSql.getKey1(), type, 
					StringUtils.equalsIgnoreCase(supersedeScope, "NET"))) {
				result = "Y";
			}
		}
		if (StringUtils.equalsIgnoreCase("Disposition".toUpperCase(), type)) {
			if (supersedeDao.selectAlterationImageListExists(orderId, tempSql
					.getOperKey(), tempSql.getStepKey(), tempSql.getKey1(), type)) {
				result = "Y";
			}
		}
		return result;
	} 

}
