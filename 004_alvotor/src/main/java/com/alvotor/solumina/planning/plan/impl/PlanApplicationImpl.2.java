package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.domain.PlanEff;
import com.alvotor.solumina.sfpl.domain.PlanRevId;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class PlanApplicationImpl implements PlanApplication {

    private PlanDao planApplicationDao;
    protected BomApplication bomApplication;
	private IPlan fndPlan;
	private IMessage message;
	protected void raiseErrorWhenMoreThanOneValidPlanEffectivityFound(WorkOrder workOrder, String erpOrderTypeMsg,String errorMsg) {
	    // Raises only when errorMsg is non-blank. With a plan number the message names plan and
	    // part; otherwise it names part and plan type.
	    if (StringUtils.isNotBlank(errorMsg)) {
	        if (StringUtils.isNotEmpty(workOrder.getPlanNo())) {
	            message.raiseBISError(
	                    "MFI_A3EBDDDC29DA4FADAF9C6757813A5B2F", erpOrderTypeMsg, errorMsg, workOrder.getPlanNo(),
	                    workOrder.getPartNo());
	        } else {
	            message.raiseBISError(
	                    "MFI_FA3DF8EC5EC14135B3602B288FD86015", erpOrderTypeMsg, errorMsg, workOrder.getPartNo(),
	                    workOrder.getPlanType());
	        }
	    }
	}

	/**
	 * @param workOrder a workOrder
	 * @param erpOrderTypeMsg a msg string
	 * @param planEffFound a boolean
	 */
	protected void raiseErrorWhenPlanEffectivityNotFound(WorkOrder workOrder, String erpOrderTypeMsg, boolean planEffFound) {
	    // Raises only when no effectivity was found, with the same plan-number versus
	    // part-and-type choice of message.
	    if (!planEffFound) {
	        if (StringUtils.isNotEmpty(workOrder.getPlanNo())) {
	            message.raiseBISError(
	                    "MFI_5963FC96264C49368F2EA318521B0C3C", erpOrderTypeMsg, workOrder.getPlanNo(),
	                    workOrder.getPartNo());
	        } else {
	            message.raiseBISError(
	                    "MFI_A3E822C002A3408B862DF5C325A235DB", erpOrderTypeMsg, workOrder.getPartNo(),
	                    workOrder.getPlanType());
	        }
	    }
	}

	/**
	 * @param workOrder a workOrder
	 * @param erpOrderTypeMsg a msg string
	 * @param candidatePlans a list of plan object
	 */
	protected void validateCandidatePlansList(WorkOrder workOrder, String erpOrderTypeMsg, List<Plan> candidatePlans) {
	    // A null or empty candidate list raises the error, chosen the same way as above.
	    if (CollectionUtils.isEmpty(candidatePlans)) {
	        if (StringUtils.isNotEmpty(workOrder.getPlanNo())) {
	            message.raiseBISError(
	                    "MFI_8969A89BB7BB4FD99266A07E82AE86A6", erpOrderTypeMsg, workOrder.getPlanNo(),
	                    workOrder.getPartNo());
	        } else {
	            message.raiseBISError(
	                    "MFI_8063E1908AAF4D2686539E69B649A621", erpOrderTypeMsg, workOrder.getPartNo(),
	                    workOrder.getPlanType());
	        }
	    }
	}

	/**
	 * @param  planId          a planId constructed from workOrder
	 * @return candidateVerRev a list of plan object
	 */
	protected List<Plan> selectCandidatePlansUsingPlanID(String erpOrderType, boolean isWObtained, PlanID planId) {
	    List<Plan> candidateVerRev;
	    // Plan IDs without a plan number are looked up by ERP order type when one is given.
	    // Otherwise, obtained work orders use plan number plus version/revision when both are
	    // present, or the plan number alone.
	    if (StringUtils.isEmpty(planId.getPlanNo()) && StringUtils.isNotEmpty(erpOrderType)) {
	        candidateVerRev = planApplicationDao.selectPlanByErpOrderType(planId, erpOrderType);
	    } else if (isWObtained) {
	        if (planId.getPlanVersion() == null || planId.getPlanRevision() == null) {
	            candidateVerRev = planApplicationDao.selectPlanByPlanNo(planId);
	        } else {
	            candidateVerRev = planApplicationDao.selectPlanByPlanNoVerRev(planId);
	        }
	    } else {
	        candidateVerRev = planApplicationDao.selectPlanByPlanID(planId);
	    }
	    return candidateVerRev;
	}

	public Map<String, Object> findPlanRevFromEffectivity(
	        PlanRevId planRevIdFromImplicitAssignment,
	        boolean isRequestOrder,
	        String planRevAssignErrCode,
	        Map<String, List<Plan>> applicablePlanIdList,
	        WorkOrder wo) {
	    
	    List<PlanEff> planEffList;
	    Set<PlanRevId> applicablePlanRevList;
	    for (Iterator<String> i = applicablePlanIdList.keySet().iterator(); i.hasNext();) {
	        // getPlanEffectivity calls i.next() itself, so each loop pass consumes exactly one
	        // plan ID. Calling it twice per pass, or advancing i here as well, would skip keys.
	        planEffList = getPlanEffectivity(wo, i, applicablePlanIdList);
	        if (CollectionUtils.isNotEmpty(planEffList)) {
	            // This is set once any plan ID has effectivity rows, and it is returned as
	            // "effectivityFound". It stays as passed in when no rows are found.
	            isRequestOrder = true;
	            applicablePlanRevList = evaluatePlanEffectivity(planEffList, wo);
	            if (CollectionUtils.isNotEmpty(applicablePlanRevList)) {
	                // More than one matching revision for one plan ID is ambiguous. The loop stops
	                // with the message, and the revision returned is whichever was found before.
	                if (applicablePlanRevList.size() > 1) {
	                    planRevAssignErrCode = message.buildMessage("", "MFI_8175F76F70D546FB95D6F7F3FC291AE9");
	                    break;
	                } else if (applicablePlanRevList.size() == 1) {
	                    if (planRevIdFromImplicitAssignment == null) {
	                        planRevIdFromImplicitAssignment = applicablePlanRevList.iterator().next();
	                    } else {
	                        // A single match on a second plan ID after one was already taken is
	                        // also treated as ambiguous.
	                        planRevAssignErrCode = message.buildMessage("", "MFI_8175F76F70D546FB95D6F7F3FC291AE9");
	                        break;
	                    }
	                }
	            }
	        }
	    }
	    // Callers read the keys "effectivityFound", "errorMessage" and "planRevId".
	    Map<String, Object> returnMap = new HashMap<String, Object>();
	    returnMap.put("effectivityFound", isRequestOrder);
	    returnMap.put("errorMessage", planRevAssignErrCode);
	    returnMap.put("planRevId", planRevIdFromImplicitAssignment);
	    return returnMap;
	}

	/**
	 * This method will get plan effectivity for a given plan
	 * @param workOrder      workOrder from which effectivity to be picked
	 * @param i              iterator
	 * @param candidatePlans candidatePlans
	 * @return List of PlanEff object
	 */		
	protected List<PlanEff> getPlanEffectivity(
	        WorkOrder workOrder, Iterator<String> i, Map<String, List<Plan>> candidatePlans) {
	    List<PlanEff> planEffList = new ArrayList<PlanEff>();
	    String planID = i.next();
	    Number planVersion = workOrder.getPlanVersion();
	    Number planRevision = workOrder.getPlanRevision();
	    // When the work order carries both version and revision, only that version/revision is
	    // read for this plan ID. Otherwise the rows of every candidate in the map are merged.
	    if (planVersion != null && planRevision != null) {
	        planEffList = planApplicationDao.selectPlanEffectivityByPlanIdVersionRevision(
	                planID, planVersion, planRevision);
	    } else {
	        // Every key of the map must map to a list, since the result of get is iterated
	        // directly.
	        for (Plan candidateVerRev : candidatePlans.get(planID)) {
	            planEffList.addAll(
	                    planApplicationDao.selectPlanEffectivityByPlanIdVersionRevision(
	                            planID, candidateVerRev.getPlanVersion(), candidateVerRev.getPlanRevision()));
	        }
	    }
	    return planEffList;
	}

	@Override
	public Set evaluatePlanEffectivity(List planEffectivityList, WorkOrder workOrder) {
	    // Missing REQUEST_ONLY and IS_REQUESTED_ORDER user fields default to "N".
	    String isWorkOrderRequest = (String) workOrder.getUserField("REQUEST_ONLY");
	    isWorkOrderRequest = StringUtils.defaultIfEmpty(isWorkOrderRequest, "N");
	    String isRequestedOrder = (String) workOrder.getUserField("IS_REQUESTED_ORDER");
	    isRequestedOrder = StringUtils.defaultIfEmpty(isRequestedOrder, "N");
	    Set<PlanRevId> result = new HashSet<PlanRevId>();
	    String effectivityType = null;
	    // The type is taken from the first row. Any value other than DATE, SERIAL or LOT,
	    // including null from an empty list, is handled as unit-number effectivity.
	    effectivityType = validateAndFetchPlanEffectivity(planEffectivityList, workOrder, isWorkOrderRequest);
	    if (SoluminaUtils.stringEquals(effectivityType, "DATE")) {
	        validateDateEffectivityAndFetchPlanVerRev(planEffectivityList, workOrder, isRequestedOrder, result);
	    } else if (SoluminaUtils.stringEquals(effectivityType, "SERIAL")) {
	        validateSerialEffectivityAndFetchPlanVerRev(planEffectivityList, workOrder, isWorkOrderRequest, result);
	    } else if (SoluminaUtils.stringEquals(effectivityType, "LOT")) {
	        validateLotEffectivityAndFetchPlanVerRev(planEffectivityList, workOrder, isWorkOrderRequest, result);
	    } else {
	        validateUnitNumberEffectivityAndFetchPlanVerRev(planEffectivityList, workOrder, isWorkOrderRequest, result, effectivityType);
	    }
	    return result;
	}

	/**
	 * This method will fetch plan versionRevision based on effectivity unit no.
	 * @param planEffectivityList planEffectivityList
	 * @param workOrder           workOrder
	 * @param isWorkOrderRequest  isWorkOrderRequest
	 * @param result              result
	 * @param effectivityType     effectivityType
	 */
	private void validateUnitNumberEffectivityAndFetchPlanVerRev(List planEffectivityList, WorkOrder workOrder,
	        String isWorkOrderRequest, Set<PlanRevId> result, String effectivityType) {
	    String unitNo = workOrder.getUnitNo();
	    // A blank unit number raises an error. Request-only orders omit the order ID prefix from
	    // the message.
	    if (StringUtils.isBlank(unitNo)) {
	        if (SoluminaUtils.stringEquals(isWorkOrderRequest, "Y")) {
	            message.raiseBISError("MFI_90F2D2A4DB54461AA90D481F36B08AB2", "", effectivityType);
	        } else {
	            message.raiseBISError(
	                    "MFI_90F2D2A4DB54461AA90D481F36B08AB2", workOrder.getOrderID().toString() + ":",
	                    effectivityType);
	        }
	    }
	    validateEffectivityValueForLotAndUnitNo(planEffectivityList, result, unitNo);
	}

	/**
	 * This method will fetch plan versionRevision based on effectivity lot no.
	 * @param planEffectivityList planEffectivityList
	 * @param workOrder           workOrder
	 * @param isWorkOrderRequest  isWorkOrderRequest
	 * @param result              result
	 */
	private void validateLotEffectivityAndFetchPlanVerRev(List planEffectivityList, WorkOrder workOrder,
	        String isWorkOrderRequest, Set<PlanRevId> result) {
	    String lotNo = workOrder.getLotNo();
	    // A blank lot number raises an error, with a different message for request-only orders.
	    if (StringUtils.isBlank(lotNo)) {
	        if (SoluminaUtils.stringEquals(isWorkOrderRequest, "Y")) {
	            message.raiseBISError("MFI_C38E6184433846228CD0B84292BA45E8");
	        } else {
	            message.raiseBISError("MFI_AE3DEE9AFFF74D4E83858473922AB453", workOrder.getOrderID().toString());
	        }
	    }
	    validateEffectivityValueForLotAndUnitNo(planEffectivityList, result, lotNo);
	}

	/**
	 * This method will validate lot no or unit no for effectvity type.
	 * @param planEffectivityList planEffectivityList
	 * @param result              result
	 * @param lotUnitNo           lotUnitNo
	 */
	private void validateEffectivityValueForLotAndUnitNo(
	        List planEffectivityList, Set<PlanRevId> result,
	        final String lotUnitNo) {
	    for (Iterator iterator = planEffectivityList.iterator(); iterator.hasNext();) {
	    	String effectiveFrom, effectiveThru, lot;
	    	PlanEff planEffEntry = (PlanEff) iterator.next();
	        // Padding every value to 30 characters with leading spaces makes plain string
	        // comparison order values of different lengths by length first. For example, "9"
	        // becomes 29 spaces then "9", which sorts before "10", because a space sorts before
	        // any digit. A range matches when from <= value <= thru, inclusive at both ends.
	        effectiveFrom = StringUtils.leftPad(planEffEntry.getId().getEffFrom(), 30, " ");
	        effectiveThru = StringUtils.leftPad(planEffEntry.getEffThru(), 30, " ");
	        // Only the lot or unit number is upper-cased. The from and thru bounds are compared as
	        // stored.
	        lot = StringUtils.leftPad(lotUnitNo.toUpperCase(), 30, " ");
	        if ((effectiveFrom.compareTo(lot) == 0 || lot.compareTo(effectiveFrom) > 0)
	                && (StringUtils.isEmpty(effectiveThru) || effectiveThru.compareTo(lot) == 0
	                || lot.compareTo(effectiveThru) < 0)) {
	            result.add(planEffEntry.getPlanRev().getId());
	        }
	    }
	}

	/**
	 * This method will fetch plan versionRevision based on effectivity serial no.
	 * @param planEffectivityList planEffectivityList
	 * @param workOrder           workOrder
	 * @param isWorkOrderRequest  isWorkOrderRequest
	 * @param result              result
	 */
	private void validateSerialEffectivityAndFetchPlanVerRev(List planEffectivityList, WorkOrder workOrder,
	        String isWorkOrderRequest, Set<PlanRevId> result) {
	    String[] serialValues = workOrder.getOrderUnitsSerialNumbers();
	    // A null or empty serial array raises an error before matching.
	    if (serialValues == null || serialValues.length == 0) {
	        if (SoluminaUtils.stringEquals(isWorkOrderRequest, "Y")) {
	            message.raiseBISError("MFI_880B1A428E0546BD92A939E1ECAF2BF6");
	        } else {
	            message.raiseBISError("MFI_DFCBFFADCE7B4F4087DA7EBF48F6F058", workOrder.getOrderID().toString());
	        }
	    }
	    Map<PlanRevId, List<String>> counter = new HashMap<PlanRevId, List<String>>();
	    for (Iterator iterator = planEffectivityList.iterator(); iterator.hasNext();) {
	        PlanEff planEffEntry = (PlanEff) iterator.next();
	        PlanRevId planRevId = planEffEntry.getPlanRev().getId();
	        // Every revision seen gets an entry, even if no serial matches. Such an entry holds 0
	        // matches and is never added to the result.
	        if (!counter.containsKey(planRevId)) {
	            counter.put(planRevId, new ArrayList<String>());
	        }
	        String effectiveFrom = StringUtils.leftPad(planEffEntry.getId().getEffFrom(), 30, " ");
	        String effectiveThru = StringUtils.leftPad(planEffEntry.getEffThru(), 30, " ");
	        for (int i = 0; i < serialValues.length; i++) {
	            // The serial is stripped and upper-cased before padding, but the list records the
	            // unmodified serial.
	            String serial = StringUtils.leftPad(StringUtils.strip(serialValues[i].toUpperCase()), 30, " ");
	            if ((effectiveFrom.compareTo(serial) == 0 || serial.compareTo(effectiveFrom) > 0)
	                    && (StringUtils.isEmpty(effectiveThru) || effectiveThru.compareTo(serial) == 0
	                    || serial.compareTo(effectiveThru) < 0)) {
	                counter.get(planRevId).add(serialValues[i]);
	            }
	        }
	    }
	    // a plan revision applies only when every serial number of the order falls in its range
	    for (Map.Entry<PlanRevId, List<String>> entry : counter.entrySet()) {
	        // A revision is kept only when its match count equals the number of serials on the
	        // order. For example, with 3 serials, 2 matches leave the revision out.
	        if (entry.getValue().size() == serialValues.length) {
	            result.add(entry.getKey());
	        }
	    }
	}

	/**
	 * This method will validate, plan effectivity and fetch plan effectivityType.
	 * @param  planEffectivityList planEffectivityList
	 * @param  workOrder           workOrder
	 * @param  isWorkOrderRequest   isWorkOrderRequest
	 * @return effectivityType
	 */
	private String validateAndFetchPlanEffectivity(List planEffectivityList, WorkOrder workOrder, String isWorkOrderRequest) {
	    String effectivityType = null;
	    for (Iterator iterator = planEffectivityList.iterator(); iterator.hasNext();) {
	        PlanEff planEffEntry = (PlanEff) iterator.next();
	        // The first row fixes the type. Every later row must have the same type, or an error
	        // is raised.
	        if (effectivityType == null) {
	            effectivityType = planEffEntry.getId().getEffType();
	            continue;
	        }
	        if (!SoluminaUtils.stringEquals(effectivityType, planEffEntry.getId().getEffType())) {
	            if (SoluminaUtils.stringEquals(isWorkOrderRequest, "Y")) {
	                message.raiseBISError("MFI_E6722437866C4F5A8B65A6CB4AEB3C2E");
	            } else {
	                message.raiseBISError("MFI_DF5A173E6B194D5BAC816CD09C19A49C", workOrder.getOrderID().toString());
	            }
	        }
	    }
	    return effectivityType;
	}

	/**
	 * This method will fetch plan versionRevision based on effectivity date.
	 * @param planEffectivityList planEffectivityList
	 * @param workOrder           workOrder
	 * @param isRequestedOrder    isRequestedOrder
	 * @param result              result
	 */
	private void validateDateEffectivityAndFetchPlanVerRev(List planEffectivityList, WorkOrder workOrder,
	        String isRequestedOrder, Set<PlanRevId> result) {
	    for (Iterator iterator = planEffectivityList.iterator(); iterator.hasNext();) {
	        PlanEff planEffEntry = (PlanEff) iterator.next();
	        Date effectivityStartDate = planEffEntry.getEffFromDate();
	        Date schedStartDate = workOrder.getSchedStartDate();
	        // A missing scheduled start defaults to now and is written back to the work order, so
	        // the order carries the date it was matched on.
	        if (schedStartDate == null) {
	            schedStartDate = Calendar.getInstance().getTime();
	            workOrder.changeSchedStartDate(schedStartDate);
	        }
	        // Requested orders are matched on their effective start date instead. That date may be
	        // null, which leads to the error below.
	        if (SoluminaUtils.stringEquals(isRequestedOrder, "Y")) {
	            schedStartDate = workOrder.getEffectiveStartDate();
	        }
	        // A missing start or end bound leaves that side of the range open. Both ends are
	        // inclusive.
	        if (effectivityStartDate == null) {
	            effectivityStartDate = SoluminaConstants.MINIMUM_DATE;
	        }
	        Date effectivityEndDate = planEffEntry.getEffThruDate();
	        if (effectivityEndDate == null) {
	            try {
	                // A far-future date stands in for an open end date. A parse failure raises an
	                // error instead.
	                effectivityEndDate = SoluminaUtils.parseDate("12/31/9990 23:59:59");
	            } catch (ParseException e) {
	                message.raiseError("MFI_E1E4A285E59C44B8AAB27B50A37DBEC3");
	            }
	        }
	        if (schedStartDate != null) {
	            if ((schedStartDate.equals(effectivityStartDate) || schedStartDate.after(effectivityStartDate))
	                    && (schedStartDate.equals(effectivityEndDate) || schedStartDate.before(effectivityEndDate))) {
	                result.add(planEffEntry.getPlanRev().getId());
	            }
	        } else {
	            message.raiseBISError("MFI_8F08575F2FBE4CCDAFB2A3CAD08BB333", workOrder.getOrderID().toString());
	        }
	    }
	}

	public Plan[] findPlans(PlanID[] planIdentifiers) throws SoluminaApplicationException {
	    try {
	        ArrayList resultList = new ArrayList();
	        for (int i = 0; i < planIdentifiers.length; i++) {
	            Plan plan = planApplicationDao.selectPlan(planIdentifiers[i]);
	            if (plan != null) {
	                resultList.add(plan);
	            } else {
	                // add a new object for the lookup just to complete the arrays
	                PlanImpl newPlan = new PlanImpl(planIdentifiers[i]);
	                resultList.add(newPlan);
	            }
	        }
	        // The result stays index-aligned with the identifiers. A plan that is not found is
	        // filled by a PlanImpl built from its identifier, so the array length equals the input
	        // length.
	        return (Plan[]) (Plan[]) resultList.toArray(new Plan[resultList.size()]);
	    } catch (RuntimeException e) {
	        // Runtime failures reach callers as SoluminaApplicationException with the cause kept.
	        throw new SoluminaApplicationException(e.getMessage(), e);
	    }
	}

	public void savePlanERPNumber(Plan inboundPlan, final String ExternalERPNo) {
	    boolean planUpdated = false;
	    int returnValue = 0;
	    // The update runs only for a non-empty plan key with both version and revision set.
	    if (inboundPlan.getPlanKey() != null && inboundPlan.getPlanID().getPlanVersion() != null && inboundPlan.getPlanID().getPlanRevision() != null
	            && inboundPlan.getPlanKey().length() > 0) {
	        returnValue = planApplicationDao.updatePlanExternalERPNo(inboundPlan, ExternalERPNo);
	        // Only exactly one updated row counts as success. Zero or several rows raise the error
	        // below.
	        if (returnValue == 1) {
	            planUpdated = true;
	        }
	    }
	    if (!planUpdated) {
	        message.raiseBISError("MFI_9353F13703E64859998F40A31DD647D4", inboundPlan.getPlanKey(),
	                inboundPlan.getPlanID().getPlanVersion().toString(), inboundPlan
	                        .getPlanID().getPlanRevision().toString(), inboundPlan.getPlanAlterations().toString());
	    }
	}

	public void savePlanPLMNumber(Plan inboundPlan, final String ExternalPLMNo) {
	    boolean planUpdated = false;
	    int returnValue = 0;
	    if (inboundPlan.getPlanKey() != null && inboundPlan.getPlanID().getPlanVersion() != null && inboundPlan.getPlanID().getPlanRevision() != null
	            && inboundPlan.getPlanKey().length() > 0) {
	        returnValue = planApplicationDao.updatePlanExternalPLMNo(inboundPlan, ExternalPLMNo);
	        planUpdated = true;
	        if (returnValue == 1) {
	            planUpdated = true;
	        }
	    }
	    if (!planUpdated) {
	        message.raiseBISError("MFI_9353F13703E64859998F40A31DD647D4", inboundPlan.getPlanKey(),
	                inboundPlan.getPlanID().getPlanVersion().toString(), inboundPlan
	                        .getPlanID().getPlanRevision().toString(), inboundPlan.getPlanAlterations().toString());
	    }
	}

	/**
	 * Saves the tools, parts and BOM links of the plans, then each plan,
	 * and collects the processing messages.
	 * 
	 * @param plans
	 * 
	 */
	public List<ProcessingMessage> savePlans(Plan[] plans) throws ValidationException, SoluminaApplicationException, Exception {
	    // save the Plan tables and child collection tables
	    savePlanTools(plans);
	    // Tools, parts and BOM links are handled first. savePlanMBoms sets the BOM id on each plan
	    // object before savePlan runs.
	    savePlanParts(plans);
	    savePlanMBoms(plans);
	    List<ProcessingMessage> messageList = new ArrayList<ProcessingMessage>();
	    if (plans != null) {
	        for (int i = 0; i < plans.length; i++) {
				List<ProcessingMessage> processingMessages = savePlan(plans[i]);
				if(processingMessages!=null && !processingMessages.isEmpty()){
					messageList.addAll(processingMessages);
				}
	        }
	    }
	    return messageList;
	}

	/**
	 * Link BOM and Manufacturing BOM reference to the Plan
	 * 
	 * @param plans
	 */
	protected void savePlanMBoms(Plan[] plans) throws Exception {
	    for (int i = 0; i < plans.length; i++) {
	        // no manufacturing BOM change or revision date sent: link a matching BOM implicitly
	        if (plans[i].getMfgBomChg() == null && plans[i].getBomRevDate() == null) {
	            plans[i].setExplicitBomLinkFlag("N");
	            String bomId = fndPlan.selectMatchingBomIdForNonMroPlanToLinkImplicitly(plans[i].getPlanType(), null, "N",
	                    plans[i].getPlanInstructionType(), plans[i].getItemId(),
	                    plans[i].getPlndWorkLoc() != null ? plans[i].getPlndWorkLoc().getValue() : null, plans[i].getProgram());
	            plans[i].changeBomId(bomId);
	        } else {
	            /* an explicit BOM reference was sent */
	            BomId bomId = selectBomIdFromPlan(plans, i);
	            // REMOVE_BOM_REFERENCE = "Y" clears all four BOM fields, then clears the user
	            // field so the removal is not applied again.
	            if ("Y".equalsIgnoreCase((String) plans[i].getUserField("REMOVE_BOM_REFERENCE"))) {
	                plans[i].changeBomNo(null);
	                plans[i].changeMfgBomChg(null);
	                plans[i].changeBomId(null);
	                plans[i].setBomRevDate(null);
	                plans[i].setUserField("REMOVE_BOM_REFERENCE", null);
	            } else {
	                // The number and change are replaced only when they are empty or differ from
	                // the BomId.
	                if (StringUtils.isEmpty(plans[i].getBomNo()) || !SoluminaUtils.stringEquals(plans[i].getBomNo(), bomId.getBomNo())) {
	                    plans[i].changeBomNo(bomId.getBomNo());
	                }
	                if (StringUtils.isEmpty(plans[i].getMfgBomChg())
	                        || !SoluminaUtils.stringEquals(plans[i].getMfgBomChg(), bomId.getMfgBomChg())) {
	                    plans[i].changeMfgBomChg(bomId.getMfgBomChg());
	                }
	                // Plans flagged "N" keep only the BOM id, not the BOM number or change.
	                if (StringUtils.equalsIgnoreCase(plans[i].getExplicitBomLinkFlag(),
	                        "N")) {
	                    plans[i].changeBomNo(null);
	                    plans[i].changeMfgBomChg(null);
	                }
	                plans[i].changeBomId(bomId.getBomId());
	            }
	        }
	    }
	}

	protected BomId selectBomIdFromPlan(Plan[] plans, int i) {
	    BomId bomId = null;
	    String partNumber = plans[i].getPlanID().getPartNumber();
	    // A missing part change defaults to "N/A" in the BomId.
	    String partChange = StringUtils.defaultIfEmpty(plans[i].getPartChg(), "N/A");
	    String bomNo = plans[i].getBomNo();
	    String mfgBomChange = plans[i].getMfgBomChg();
	    Date bomRevDate = plans[i].getBomRevDate();
	    plans[i].setExplicitBomLinkFlag("Y");
	    bomId = new BomId(bomNo, mfgBomChange, partNumber, partChange, "MBOM", plans[i
	            ].getPlanType(), plans[i].getPlndWorkLoc() != null ? plans[i].getPlndWorkLoc().getValue() : null, null,
	            bomRevDate, plans[i].getProgram() != null ? plans[i].getProgram() : null);
	    bomApplication.checkExistanceAndCreateMBomHeader(bomId, plans[i]);
	    return bomId;
	}
}
