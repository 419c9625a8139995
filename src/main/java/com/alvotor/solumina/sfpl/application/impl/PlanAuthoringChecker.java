/*
 * Works out target step and operation numbers for copied rows, serves plan library rows to
 * callers, and announces plan completion. The step-number path defers to the arithmetic series
 * method only when both a starting value and an increment are given; otherwise it falls back to
 * the source number or the starting value. Library rows come from planDao, which stays null until
 * setPlanDao is called. Plan completion reloads the plan through planApplicationDao and hands it
 * to publisher, both filled through @Reference.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanKey;
import com.alvotor.solumina.planning.plan.event.PlanCompleteEvent;
import com.alvotor.solumina.sfpl.application.IPlanHelper;
import com.alvotor.solumina.sfpl.dao.IPlanDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class PlanAuthoringChecker implements IPlanHelper
{	
	private IPlanDao planDao = null;
	
	@Reference
	private PlanDao planApplicationDao;
	
	@Reference
	private SoluminaEventPublisher publisher;
	
	/**
	 * Computes the target step number for the given row.
	 * @return the nextStepNumber
	 */
	@Override
	public String getNextStepNumber(String startingTargetStep, String fromStepNumber, String stepIncrement, Number orderingNumber){
		
		// An empty starting step keeps the source number upper-cased; with a start but no
		// increment only the first row takes the start and later rows keep their own number.
		String targetStepNumber = "";
        if (StringUtils.isEmpty(startingTargetStep)) {
            targetStepNumber = SoluminaUtils.toUpperCaseWithSpecialChars(fromStepNumber);
        } else if (StringUtils.isEmpty(stepIncrement)) {
            targetStepNumber = SoluminaUtils.toUpperCaseWithSpecialChars(fromStepNumber);
            // orderingNumber must be non-null on this branch, since intValue is called on it.
            if (orderingNumber.intValue() == 1) {
                targetStepNumber = startingTargetStep;
            }
        } else {
            String nextStepValue = getNextValueInSeries(startingTargetStep, stepIncrement, orderingNumber,fromStepNumber);
            targetStepNumber = nextStepValue;
        }
		
		return targetStepNumber;
	}

	public String getNextValueInSeries(String startingTargetOperation, String operationIncrement, Number rowNumber,
            String operationNumber) {
        // Passes "N" as the isMRO argument.
        return getNextValueInSeries(startingTargetOperation, operationIncrement, rowNumber, operationNumber, "N");
    }
	
	@Override
	public String getNextValueInSeries(String startingTargetOperation, String operationIncrement, Number rowNumber,
			String operationNumber , String isMRO) {
		String result = null;
		// NumberUtils.isNumber returns false for null or non-numeric text, so such input drops to
		// the row-based fallback instead of failing in Double.valueOf.
		if (operationIncrement != null &&
                NumberUtils.isNumber(startingTargetOperation) &&
                NumberUtils.isNumber(operationIncrement)) {
			
			// Each term is truncated to an int before use, so "10.7" acts as 10; for start "10",
			// increment "10" and row 3 this gives 10 + 10 * 2 = 30.
			Integer operationNumberInteger = new Integer(
					(Double.valueOf(startingTargetOperation).intValue()) +
					(Double.valueOf(operationIncrement).intValue() * (rowNumber.intValue() - 1)));
            // Values below 100 are zero-padded to three digits, so 30 becomes "030" and 5 becomes
            // "005"; 100 and above are left as they are.
            if (operationNumberInteger.intValue() >= 100) {
                result = operationNumberInteger.toString();
            } else if (operationNumberInteger.intValue() < 100 &&
                       operationNumberInteger.intValue() >= 10) {
                	   	result = "0" + operationNumberInteger.toString();
            } else {
            		result = "00" + operationNumberInteger.toString();
            }
		} else if (rowNumber.intValue() == 1) {
			// Without a usable series, row 1 returns the starting value unchanged and not
			// upper-cased.
			result = startingTargetOperation;
		} else {
			result = StringUtils.upperCase(operationNumber);
		}
		return result;
	}
	
	//Plan Data Objects 
    public List displayPlanLibraryObjects(String planId, Number planVersion, Number planRevision, Number planAlterations,String whereClause){
    	
    	//Fetch the plan library objects
    	List planLibraryObjects = planDao.displayPlanLibraryObjects(planId, planVersion, planRevision, planAlterations,whereClause);
    	
    	//Add one empty record if none were found
    	if (planLibraryObjects.isEmpty()) {
    		// When the DAO finds nothing, one row with every expected column set to null is added
    		// to the list the DAO returned, so callers still receive a single row carrying all
    		// keys.
    		Map dummyMap = new HashMap();
    		dummyMap.put("CLASSIFICATION" , null);
    		dummyMap.put("TAG" , null);
    		dummyMap.put("OBJECT_TYPE" , null);
    		dummyMap.put("OBJECT_TYPE_NEW_TAB" , null);
    		dummyMap.put("OBJECT_DESCRIPTION" , null);
    		dummyMap.put("OPER_NO" , null);
    		dummyMap.put("STEP_NO" , null);
    		dummyMap.put("USED_OBJECT_ID" , null);
    		dummyMap.put("USED_OBJECT_ID2" , null);
    		dummyMap.put("USED_REV" , null);
    		dummyMap.put("STATUS" , null);
    		dummyMap.put("TEXT_TYPE" , null);
    		dummyMap.put("PARENT_REF_ID" , null);
    		dummyMap.put("ORDER_KEY" , null);
    		dummyMap.put("ROW_ORDER1" , null);
    		dummyMap.put("LEVEL_NUM" , null);
    		dummyMap.put("PARENT_KEY" , null);
    		dummyMap.put("SECURITY_GROUP" , null);
    		planLibraryObjects.add(dummyMap);
    	}
    	
		return planLibraryObjects;
    	
	}

	@Override
	public void generateRoutingOutboundXml(Plan plan) {
        // delegate call
        generateRoutingOutboundXml(plan.getPlanId(), plan.getPlanVersion(), plan.getPlanRevision(), plan.getPlanAlterations());
    }
	
	/**
	 * Loads the plan and publishes a plan complete event for it.
	 */
	@Override
    public void generateRoutingOutboundXml(String planId, Number planVersion, Number planRevision, Number planAlterations) {
        // The plan is looked up by its full four-part key, and whatever selectPlan returns is set
        // on the event.
        Plan plan = planApplicationDao.selectPlan(new PlanKey(planId, planVersion, planRevision, planAlterations));
        // The event's source is this checker.
        PlanCompleteEvent event = new PlanCompleteEvent(this);
        event.setPlan(plan);
        publisher.publishEvent(event);
    }

	/**
	 * Sets the planDao.
	 * 
	 * @param planDao the PlanDao to set.
	 */
	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

}
