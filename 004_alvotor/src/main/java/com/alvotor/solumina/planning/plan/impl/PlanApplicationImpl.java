package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.multimedia.MultimediaObjectApplication;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.notifycatalog.NotifyCatalogApplicationDao;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.PlanKey;
import com.alvotor.solumina.sfcore.application.IBookmark;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEngineeringGroup;
import com.alvotor.solumina.sffnd.application.IPlanningGroup;
import com.alvotor.solumina.sffnd.application.IStandardOperation;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfpl.application.IOfd;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.ICDCVariableDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IOfdDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IOperationDataCollectionDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfpl.domain.PlanRevId;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.systemadmin.certification.CertificationDao;
import com.alvotor.solumina.systemadmin.customer.CustomerApplication;
import com.alvotor.solumina.systemadmin.location.WorkLocationApplication;
import com.alvotor.solumina.systemadmin.model.ModelApplication;
import com.alvotor.solumina.systemadmin.program.ProgramApplication;
import com.alvotor.solumina.systemadmin.project.ProjectApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PlanApplicationImpl implements PlanApplication{

	private static String DEFAULT_PWP = "API INBOUND";
	private BigDecimal DEFAULT_PLAN_ALTERATIONS = new BigDecimal(0);
	private BigDecimal DEFAULT_PLAN_UPDT_NO = new BigDecimal(1);
	private static String DEFAULT_PWP_DESC = "Default inbound plan API work package";
	private String routingLookupMethod = "SoluminaEffectivity";
	protected Log logger = LogFactory.getLog(PlanApplicationImpl.class);
	protected CertificationDao certificationDao;
	protected ICDCVariableDao cdcVariableDao;
	private IPlan fndPlan;
	private IOperation fndOperationDao;
	private IOperationDao operationDao;
	private IStep fndStepDao;
	private IStepDao fndIStepDao;

	private IOfd fndOfdDao;
	private IOfdDao ofdDao;
	private IPlanDao planDao;
	private IPlanOfd planOfd;
	private PlanDao planApplicationDao;
	private IWorkPackageDao workPackageDao;
	private IItem fndItemDao;
	private ApplicationMessageSource applicationMessageSource;

	private PlanValidator planValidator;
	private OperationValidator operationValidator;
	private PartDataCollectionValidator partdatColValidator;

	protected DAO dao;

	protected BomApplicationDao bomApplicationDao;

	protected ItemApplication partApplication;

	private IStepDao stepDao;
	private IStepHelper stepHelper;

	private MultimediaObjectApplication multimediaObjectApplication;

	private IBookmark bookmark;

	private WorkLocationApplication workLocationApplication;

	private IOperationHelper operationHelper;
	
	private IOperationDataCollectionDao operationDatColDao = null;
	private IPartDao fndPartDao;

	@Reference
	private ISlideDao slideDao;

	protected BomApplication bomApplication;
	private ProgramApplication programApplication;
	
	private IDocumentTypeDao documentTypeDao = null;

	private IItemDao itemDao = null;
	
	@Reference
	private ISerialDao serialDao;

	private ModelApplication modelApplication;
	private ProjectApplication projectApplication;
	private CustomerApplication customerApplication;
	private IEngineeringGroup engineeringGroupApplication;
	private IPlanningGroup planningGroupApplication;

	private IMessage message;
	
	private NotifyCatalogApplicationDao notifyCatalogApplicationDao;
	
	@Reference
	private IStandardOperation standardOperation;
	
	@Reference
	private IStandardOperationDao stdOperDao; 
	
	@Reference
	private IBomDao bomDao;
	
	@Reference
	private ITask task;
	
	@Reference 
	private IOrderHelper orderHelper;

	@Reference
	private ILocDeptCentrDao locDeptCentrDao;

	/**
	 * 
	 * @param externalErpNumber
	 * @return Plan
	 */
	public Plan selectPlanByExternalErpNumber(String externalErpNumber) {
		
		
		Plan plan = null;
		// A blank ERP number returns null without querying.
		if(StringUtils.isNotBlank(externalErpNumber)){
			List list = dao.findByNamedQuery("PlanRev.selectPlanIdByExternalErpNumber", new Object[] { externalErpNumber});
			
			plan = this.setWorkOrderPlanInformationFromList(list);
		}
		return plan;
	}
	
	/**
	 * 
	 * @param planId
	 * @return Plan
	 */
	public Plan selectPlanByPlanID(PlanID planId) {
		
		
		Plan plan = null;
		// All six PlanID values must be present; otherwise null is returned without querying.
		if(	StringUtils.isNotBlank(planId.getPartNumber()) &&
			StringUtils.isNotBlank(planId.getProgram()) &&
			StringUtils.isNotBlank(planId.getItemType()) &&
			StringUtils.isNotBlank(planId.getItemSubtype()) &&
			planId.getPlanRevision() != null && 
			planId.getPlanVersion() != null )
		{
			List list = dao.findByNamedQuery("PlanRev.selectPlanIDByPlanID", new Object[] { planId.getPartNumber()
					,planId.getProgram()
					,planId.getItemType()
					,planId.getItemSubtype()
					,planId.getPlanVersion()
					,planId.getPlanRevision()
			});
			
			plan = this.setWorkOrderPlanInformationFromList(list);
		}
		return plan;
	}
	/**
	 * Builds a plan from the first row of the list.
	 * 
	 * @param list
	 * @return Plan
	 */
	protected Plan setWorkOrderPlanInformationFromList(List list) {
		
		String planIdString = null;
		BigDecimal planVersion = null;
		BigDecimal planRevision = null;
		BigDecimal planAlteration = null;
		String partNo = null;
		String itemType = null;
		String itemSubtype = null;
		String program = null;
		Boolean serialFlag = new Boolean(false);
		Boolean lotFlag = new Boolean(false);
		String planType = null;
		String planNo = null;
		PlanImpl plan = null;		
		if (list != null && !list.isEmpty() ){
			
			ListIterator iterator = list.listIterator();
			Object[] row = null;

				// Only the first row is read, even when the query returns several. The row layout
				// is fixed: 0 plan id, 1 version, 2 revision, 3 alterations, 4 serial flag, 5 lot
				// flag, 6 part, 7 program, 8 plan type, 9 item type, 10 item subtype, 11 plan
				// number.
				row = (Object[])iterator.next();
				planIdString = (String)row[0];
				planVersion = ConversionUtils.toBigDecimal(row[1]);
				planRevision = ConversionUtils.toBigDecimal(row[2]);
				planAlteration = ConversionUtils.toBigDecimal(row[3]);
				serialFlag = (Boolean)row[4];
				lotFlag = (Boolean)row[5];
				partNo = (String)row[6];
				program = (String)row[7];
				planType = (String)row[8];
				itemType = (String)row[9];
				itemSubtype = (String)row[10];
				planNo = (String)row[11];
			
			// The PlanID constructor takes part, item type, item subtype, program in that order,
			// which differs from the row order above; keep the two in step when the query changes.
			plan = new PlanImpl(new PlanID(partNo, itemType, itemSubtype, program, planVersion, planRevision, planType, planNo));
			plan.setPartNo(partNo);
			plan.setItemType(itemType);
			plan.setItemSubtype(itemSubtype);
			plan.setProgram(program);
			plan.setPlanId(planIdString);
			plan.setPlanVersion(planVersion);
			plan.setPlanRevision(planRevision);
			plan.setPlanAlterations(planAlteration);
			plan.setSerialFlag(serialFlag);
			plan.setLotFlag(lotFlag);
			plan.setPlanType(planType);
			plan.setItemType(itemType);
			plan.setItemSubtype(itemSubtype);
			plan.setPlanNo(planNo);
		}
		return plan;
	}

	/**
	 * This method finds the plans for each of the planKeys.
	 * Plan keys without an internal plan ID, version, revision or alterations are skipped.
	 * For the others the plan updt_no is checked; if it does not match, an error is raised.
	 * @param planKeys
	 * @return Plan[]
	 * 
	 * @throws SoluminaApplicationException
	 */
	public Plan[] findPlans(PlanKey[] planKeys) throws SoluminaApplicationException{

			ArrayList resultList = new ArrayList();

			for (int i = 0; i < planKeys.length; i++) {

				// Keys missing the id, version, revision or alterations, or with an empty id, are
				// skipped without error, so the result can be shorter than the input.
				if ((((planKeys[i].getPlanId() != null)
						&& (planKeys[i].getPlanVersion() != null))
						&& (planKeys[i].getPlanRevision() != null))
						&& planKeys[i].getPlanAlterations() != null
						&& planKeys[i].getPlanId().length() > 0) {

					// Only version and revision are known from the key, so the other PlanID fields
					// are left as empty strings and the internal id is carried on the plan key
					// instead.
					PlanID planID = new PlanID("", "", "", "", 
							new BigDecimal(planKeys[i].getPlanVersion().toString()), 
							new BigDecimal(planKeys[i].getPlanRevision().toString()), "", "");
					PlanImpl plan = new PlanImpl(planID);
					plan.setPlanID(planID);
					plan.setPlanKey(planKeys[i].getPlanId());
					plan.setPlanAlterations(new BigDecimal (planKeys[i].getPlanAlterations()
							.toString()));

					// A key whose update number no longer matches raises the BIS error instead of
					// being added to the result.
					if (!planApplicationDao.selectPlanUpdtNo(plan)) {
						// Raise BIS error
						message.raiseBISError("MFI_C9A5484F22034EB1A47BC86E3CF92587");
					} else {
						resultList.add(plan);
					}
				}

			}

			// Result order follows the order of the accepted keys.
			return ((Plan[]) resultList
					.toArray(new Plan[resultList.size()]));
		}


	@Override
	public Plan findPlanForOrderCreate(WorkOrder workOrder) {
		Plan resultPlan = null;
		String calledFromservice  = (String) workOrder.getUserField("SERVICE_NAME");
		// Orders issued through R_WO_ISSUE choose the lookup per order. A ROUTING_SELECTION of 2
		// selects the ERP routing id, and any other value selects effectivity. The field must be
		// present.
		if (StringUtils.isNotEmpty(calledFromservice) && (SoluminaUtils.stringEquals(calledFromservice, "R_WO_ISSUE"))){
			Number routingSelectionCount = (Number)workOrder.getUserField("ROUTING_SELECTION");
			if(routingSelectionCount.intValue() == 2){
				resultPlan = this.findPlanByERPRoutingID(workOrder);
			}else{
				resultPlan = this.findPlanByEffectivity(workOrder);
			}
		}else if (SoluminaUtils.stringEquals(routingLookupMethod, "ERPRoutingID")) {
			resultPlan = this.findPlanByERPRoutingID(workOrder);
		} else if (SoluminaUtils.stringEquals(routingLookupMethod, "SoluminaEffectivity")) {
			resultPlan = this.findPlanByEffectivity(workOrder);
		}
		return resultPlan;
	}

	public Plan findPlanByERPRoutingID(WorkOrder workOrder) {
		List<Plan> candidatePlanList = null;
		String routingID = null;

		
		// The cast is unboxed, so BUILD_PART_UPDATE must be set on the work order.
		boolean needToUpdateBuildPart = (Boolean) workOrder.getUserField("BUILD_PART_UPDATE");

		routingID = (String) workOrder.getUserField("ERPRoutingID");
		String isWorkOrderRequest =  (String)workOrder.getUserField("REQUEST_ONLY");
		// A missing REQUEST_ONLY is treated as "N", meaning the order id is used as the message
		// prefix.
		isWorkOrderRequest = StringUtils.defaultIfEmpty(isWorkOrderRequest, "N");

		// For request-only calls the prefix is empty; otherwise it is the order id followed by a
		// colon.
		if (StringUtils.isBlank(routingID)) {
			if (SoluminaUtils.stringEquals(isWorkOrderRequest, "Y")) {
				message.raiseBISError("MFI_B14ECF964FB14E4FAFB8568D3475AD66", "");
			} else {
				message.raiseBISError("MFI_B14ECF964FB14E4FAFB8568D3475AD66", workOrder.getOrderID().toString() + ":");
			}

		}
		candidatePlanList = planApplicationDao.selectPlanByExternalErpNumber(routingID); 
		if (candidatePlanList == null || candidatePlanList.size() == 0) {
			if (SoluminaUtils.stringEquals(isWorkOrderRequest, "Y")) {
				message.raiseBISError("MFI_D67585383C5B43899A83528D6394F70F", "", routingID);
			} else {
				message.raiseBISError("MFI_D67585383C5B43899A83528D6394F70F",
						workOrder.getOrderID().toString() + ":", routingID);
			}
		} else if (candidatePlanList.size() > 1) {
			if (SoluminaUtils.stringEquals(isWorkOrderRequest, "Y")) {
				message.raiseBISError("MFI_4C2F7714520A402CA5CB3DE4B7934231", "", routingID);
			} else {
				message.raiseBISError("MFI_4C2F7714520A402CA5CB3DE4B7934231",
					workOrder.getOrderID().toString() + ":", routingID);
			}
		} else {
			
			// Alterations are passed as 0. The part match is not enforced when BUILD_PART_UPDATE
			// is set.
			if (!this.isPlanItemValidForOrder(candidatePlanList.get(0).getPlanId(),
							candidatePlanList.get(0).getPlanID().getPlanVersion(),
							candidatePlanList.get(0).getPlanID().getPlanRevision(), 0,
							candidatePlanList.get(0).getPartNo(),
							candidatePlanList.get(0).getPartChg(), workOrder.getPartNo(),
							workOrder.getPartChg())
					&& !needToUpdateBuildPart) {
				message.raiseBISError("MFI_BDD1620FBC1045EEB538CB10BF6FC9E8",
					workOrder.getPartNo(), workOrder.getPartChg(), routingID);
			}
		}

		return candidatePlanList.get(0);
	}

	@Override
	public Plan findPlanByERPRoutingIDRev(WorkOrder workOrder) {
		List<Plan> candidatePlanList = null;
		String routingID = null;
		
		routingID = (String) workOrder.getUserField("ERPRoutingID");
		String isWorkOrderRequest = (String) workOrder.getUserField("REQUEST_ONLY");

		if (StringUtils.isBlank(routingID)) {
			if (SoluminaUtils.stringEquals(isWorkOrderRequest, "Y")) {
				message.raiseBISError("MFI_B14ECF964FB14E4FAFB8568D3475AD66", "");
			} else {
				message.raiseBISError("MFI_B14ECF964FB14E4FAFB8568D3475AD66", workOrder.getOrderID().toString() + ":");
			}
		}
		// Narrows the routing id lookup by the order's plan version and revision. Unlike
		// findPlanByERPRoutingID, several matches are not rejected, and the part check cannot be
		// bypassed.
		candidatePlanList = planApplicationDao.selectPlanByExternalErpNumberAndRev(routingID, workOrder.getPlanVersion(), workOrder.getPlanRevision());
		
		if (candidatePlanList == null || candidatePlanList.isEmpty()) {
			if (SoluminaUtils.stringEquals(isWorkOrderRequest, "Y")) {
				message.raiseBISError("MFI_D67585383C5B43899A83528D6394F70F", "", routingID);
			} else {
				message.raiseBISError("MFI_D67585383C5B43899A83528D6394F70F",
					workOrder.getOrderID().toString() + ":", routingID);
			}
		} else {
			if (!this.isPlanItemValidForOrder(candidatePlanList.get(0).getPlanId(),
							candidatePlanList.get(0).getPlanID().getPlanVersion(),
							candidatePlanList.get(0).getPlanID().getPlanRevision(), 0,
							candidatePlanList.get(0).getPartNo(),
							candidatePlanList.get(0).getPartChg(), workOrder.getPartNo(),
							workOrder.getPartChg())) {
				message.raiseBISError("MFI_BDD1620FBC1045EEB538CB10BF6FC9E8",
					workOrder.getPartNo(), workOrder.getPartChg(), routingID);
			}
		}

		return candidatePlanList.get(0);
	}


	/**
	 * This method determines if the WorkOrder item and planID Part are valid for the match Order. 
	 * If the Plans instruction Type is MRO Part then it will call a HQL query to
	 * determine if the Order Part is included in the plans Subject Bill of Material
	 * if the Plan and Order Parts match then true will be returned 
	 * if the order part change is N/A then true will be returned. 
	 * 
	 *
	 * @param planId, planVersion, planRevision, planAlterations, planPartNumber, planPartChange, orderPartNumber, orderPartChange
	 * 
	 * @return true if the plan and order parts are equivalent/valid.
	 */
	public boolean isPlanItemValidForOrder(String planId, Number planVersion, Number planRevision, Number planAlterations, 
			String planPartNumber, String planPartChange, String orderPartNumber, String orderPartChange){
		
		boolean isPartValid = false;
		
		// For MRO-Part plans the upper-cased order part and change must appear in a subject of the
		// plan. For any other instruction type the part number and change must match exactly, or
		// the order change must be "N/A".
		String instructionType = planDao.selectPlanInstructionsType(planId, planVersion, planRevision, planAlterations);
		
		if (StringUtils.isNotEmpty(instructionType) && SoluminaUtils.stringEquals(instructionType,
				"MRO-Part")) {
			isPartValid = planDao.selectPlanPartExistsInAnySubject(planId, planVersion, planRevision, 
					planAlterations, StringUtils.upperCase(orderPartNumber), StringUtils.upperCase(orderPartChange));
			
		} else if (SoluminaUtils.stringEquals(planPartNumber, orderPartNumber)
						&& SoluminaUtils.stringEquals(planPartChange, orderPartChange)) {
			isPartValid = true;
		} else if (StringUtils.isNotBlank(orderPartChange)
				&& SoluminaUtils.stringEquals(orderPartChange, "N/A")) {
			isPartValid = true;
		}
		return isPartValid;
			
	}

	/***
	 * This method finds the plan of the work order by its part number, plan number and
	 * the other plan ID values, using effectivity
	 *   
	 * @param workOrder
	 * 
	 * @return the Plan object
	 */
	@Override
	public Plan findPlanByEffectivity(WorkOrder workOrder) { 

		String errorPrefix = workOrder.getOrderID().toString() + ": ";
		String isWorkOrderRequest =  (String)workOrder.getUserField("REQUEST_ONLY");
		String erpOrderType = (String)workOrder.getUserField("ERP_ORDER_TYPE");
		isWorkOrderRequest = StringUtils.defaultIfEmpty(isWorkOrderRequest, "N");
		boolean needToUpdateBuildItem = (Boolean) workOrder.getUserField("BUILD_PART_UPDATE");

		if (SoluminaUtils.stringEquals(isWorkOrderRequest, "Y")) {
			// Request-only calls get no order id prefix on their messages.
			errorPrefix = "";
		}

		// An order needs at least a part number or a plan number to look up a plan.
		if (StringUtils.isEmpty(workOrder.getPartNo()) && StringUtils.isEmpty(workOrder.getPlanNo())) {
			message.raiseBISError("MFI_CBA76EBC35884C1886E3D022926F5278", errorPrefix);
		}

		// create the plan objects to validate
		PlanID planID = new PlanID(workOrder.getPartNo(), StringUtils
						.isBlank(workOrder.getItemType()) ? "PART" : workOrder.getItemType(),
				StringUtils.isBlank(workOrder.getItemSubtype()) ? "" : workOrder.getItemSubtype(),
				StringUtils.isBlank(workOrder.getProgram()) ? "N/A" : workOrder.getProgram(),
				workOrder.getPlanVersion(), workOrder.getPlanRevision(), workOrder.getPlanType(),
				workOrder.getPlanNo(), workOrder.getPartChg());

		List<Plan> candidateList = null;

		candidateList = this.selectCandidatePlansUsingPlanID(erpOrderType, needToUpdateBuildItem, planID);
		this.validateCandidatePlansList(workOrder, errorPrefix, candidateList);

		// Groups candidates by internal plan id; each list holds every version and revision found
		// for that plan.
		Map<String, List<Plan>> candidateMap = new HashMap<String, List<Plan>>();

		for (Plan candidate : candidateList) {
			String planId = candidate.getPlanId();

			if (!candidateMap.containsKey(planId)) {
				candidateMap.put(planId, new ArrayList<Plan>());
			}
			candidateMap.get(planId).add(candidate);
		}

		PlanRevId planRevId = null;
		
		// Checking for Solumina/BIS effectivity
		planRevId = this.selectPlanRevIdFromCandidatePlansList(workOrder, errorPrefix, candidateMap, planRevId);
		Plan resultPlan = null;
		// This relies on raiseErrorWhenNoPlanRevFound having dealt with a null planRevId; the map
		// is keyed by plan id, so only versions and revisions of that one plan are searched.
		List<Plan> candidatePlanVerRev = candidateMap.get(planRevId.getPlanId());
		for (Plan planVerRev : candidatePlanVerRev) {
			// Version and revision are compared by intValue, so scale and fractions are ignored;
			// for example BigDecimal 1.0 and 1 match here, though BigDecimal.equals would treat
			// them as different.
			if (SoluminaUtils.stringEquals(planVerRev.getPlanId(), planRevId.getPlanId())
					&& planVerRev.getPlanID().getPlanVersion().intValue() == planRevId.getPlanVersion().intValue()
					&& planVerRev.getPlanID().getPlanRevision().intValue() == planRevId.getPlanRevision().intValue()) {
				resultPlan = planVerRev;
				break;
			}
		}
		// If no candidate matches the chosen version and revision, null is returned without the
		// part check.
		if (resultPlan != null) {
			if (!this.isPlanItemValidForOrder(resultPlan.getPlanId(),
							resultPlan.getPlanID().getPlanVersion(),
							resultPlan.getPlanID().getPlanRevision(), 0,
							resultPlan.getPartNo(), resultPlan.getPartChg(),
							workOrder.getPartNo(), workOrder.getPartChg())) {
				// A part mismatch is tolerated when BUILD_PART_UPDATE is set.
				if (!needToUpdateBuildItem) {
					message.raiseBISError("MFI_87348C8732D14C5FA61B96CF737DF27E",
						workOrder.getPartNo(), workOrder.getPartChg(), workOrder.getPlanNo());
				}
			}
		}

		return resultPlan;

	}

	protected PlanRevId selectPlanRevIdFromCandidatePlansList(WorkOrder workOrder,	String errorPrefix, Map<String, List<Plan>> candidateMap, PlanRevId planRevId) {
		String errorMessage = "";
		boolean effectivityFound = false;
		// The caller passes null for planRevId. The results come back through the map keys
		// "effectivityFound", "errorMessage" and "planRevId", not through the parameters.
		Map resultMap = this.findPlanRevFromEffectivity(planRevId, effectivityFound, errorMessage, candidateMap, workOrder);
		effectivityFound = (Boolean)resultMap.get("effectivityFound");
		errorMessage = (String)resultMap.get("errorMessage");
		planRevId = (PlanRevId)resultMap.get("planRevId");

		// Checks run in this order: ambiguous effectivity first, then no effectivity, then no
		// revision.
		this.raiseErrorWhenMoreThanOneValidPlanEffectivityFound(workOrder, errorPrefix, errorMessage);
		this.raiseErrorWhenPlanEffectivityNotFound(workOrder, errorPrefix, effectivityFound);
		this.raiseErrorWhenNoPlanRevFound(workOrder, errorPrefix, planRevId);
		return planRevId;
	}

	protected void raiseErrorWhenNoPlanRevFound(WorkOrder workOrder, String errorPrefix, PlanRevId planRevId) {
		if (planRevId == null) {
			// The message names the plan number when the order has one, otherwise the part number
			// and plan type.
			if (StringUtils.isNotEmpty(workOrder.getPlanNo())) {
				message.raiseBISError("MFI_0FB602602AB8436BB2BB8ED0372A128B",
					errorPrefix, workOrder.getPlanNo(), workOrder.getPartNo());
			} else {
				message.raiseBISError("MFI_470D25D51B0F469390E0242FBB671A30",
					errorPrefix, workOrder.getPartNo(), workOrder.getPlanType());
			}
		}
	}

}
