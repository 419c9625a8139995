package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ProjectionQuery;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.multimedia.MultimediaObjectApplication;
import com.alvotor.solumina.multimedia.ThreeDModel;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.item.ItemDetail;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.notifycatalog.NotifyCatalogApplicationDao;
import com.alvotor.solumina.planning.plan.Buyoff;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.PlanKey;
import com.alvotor.solumina.planning.plan.PlanOFD;
import com.alvotor.solumina.planning.plan.PlanOFDNode;
import com.alvotor.solumina.planning.plan.ReferencedObject;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.sfcore.application.IBookmark;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEngineeringGroup;
import com.alvotor.solumina.sffnd.application.IPlanningGroup;
import com.alvotor.solumina.sffnd.application.IStandardOperation;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sffnd.domain.CertDef;
import com.alvotor.solumina.sffnd.domain.CustIdDef;
import com.alvotor.solumina.sffnd.domain.HtrefOperText;
import com.alvotor.solumina.sffnd.domain.HtrefOperTextId;
import com.alvotor.solumina.sffnd.domain.HtrefPlanText;
import com.alvotor.solumina.sffnd.domain.HtrefPlanTextId;
import com.alvotor.solumina.sffnd.domain.HtrefStepText;
import com.alvotor.solumina.sffnd.domain.HtrefStepTextId;
import com.alvotor.solumina.sffnd.domain.ModelDef;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.ProjectDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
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
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.OperationText;
import com.alvotor.solumina.sfpl.domain.OperationTextId;
import com.alvotor.solumina.sfpl.domain.PlanDesc;
import com.alvotor.solumina.sfpl.domain.PlanDescId;
import com.alvotor.solumina.sfpl.domain.PlanEff;
import com.alvotor.solumina.sfpl.domain.PlanRevId;
import com.alvotor.solumina.sfpl.domain.PlanText;
import com.alvotor.solumina.sfpl.domain.PlanTextId;
import com.alvotor.solumina.sfpl.domain.StepBuyoff;
import com.alvotor.solumina.sfpl.domain.StepDatCol;
import com.alvotor.solumina.sfpl.domain.StepDatColId;
import com.alvotor.solumina.sfpl.domain.StepItem;
import com.alvotor.solumina.sfpl.domain.StepRev;
import com.alvotor.solumina.sfpl.domain.StepText;
import com.alvotor.solumina.sfpl.domain.StepTextId;
import com.alvotor.solumina.sfpl.domain.StepTool;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.systemadmin.certification.CertificationDao;
import com.alvotor.solumina.systemadmin.customer.CustomerApplication;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.location.WorkLocationApplication;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;
import com.alvotor.solumina.systemadmin.model.ModelApplication;
import com.alvotor.solumina.systemadmin.program.ProgramApplication;
import com.alvotor.solumina.systemadmin.program.ProgramId;
import com.alvotor.solumina.systemadmin.project.ProjectApplication;
import com.alvotor.solumina.systemadmin.unitofmeasure.UnitOfMeasureId;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.IteratorUtils;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlCalendar;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class PlanApplicationImpl implements PlanApplication{

	private static String DEFAULT_PWP = "API INBOUND";

    /**
     * Used when a plan has no alterations count, so it starts at 0; DEFAULT_PLAN_UPDT_NO gives a
     * missing update number the value 1.
     */
    private BigDecimal DEFAULT_PLAN_ALTERATIONS = new BigDecimal(0);
	private BigDecimal DEFAULT_PLAN_UPDT_NO = new BigDecimal(1);
	private static String DEFAULT_PWP_DESC = "Default inbound plan API work package";
	private String routingLookupMethod = "SoluminaEffectivity";

	/**
	 * Commons logging Log.
	 */
	protected Log logger = LogFactory.getLog(PlanApplicationImpl.class);
	protected CertificationDao certificationDao;
	protected ICDCVariableDao cdcVariableDao;

	/**
	 * IPlan FndPlan Interface.
	 */
	/** IPlan foundation layer data access object. */
	private IPlan fndPlan;

	/**
	 * IOperation FndOperation Interface.
	 */
	/** IOperation foundation layer data access object. */
	private IOperation fndOperationDao;

	/** The operation DAO */
	private IOperationDao operationDao;
	private IStep fndStepDao;
	private IStepDao fndIStepDao;

	private IOfd fndOfdDao;
	private IOfdDao ofdDao;

	/**
	 * IPlanDao Interface.
	 */
	/** IPlanDao planning layer data access object. */
	private IPlanDao planDao;
	private IPlanOfd planOfd;

	/**
	 * PlanApplicationDao class.
	 */
	/** The planning layer data access object. */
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

	/**
	 * Work Location Interface.
	 */
	private WorkLocationApplication workLocationApplication;

	private IOperationHelper operationHelper;
	
	private IOperationDataCollectionDao operationDatColDao = null;
	private IPartDao fndPartDao;

	@Reference
	private ISlideDao slideDao;

	protected BomApplication bomApplication;

	/**
	 * Program Interface.
	 */
	private ProgramApplication programApplication;
	
	private IDocumentTypeDao documentTypeDao = null;

	private IItemDao itemDao = null;

	/**
	 * Serial DAO reference.
	 */
	/** ISerialDao solumina layer data access object. */
	@Reference
	private ISerialDao serialDao;

	private ModelApplication modelApplication;
	private ProjectApplication projectApplication;
	private CustomerApplication customerApplication;
	private IEngineeringGroup engineeringGroupApplication;
	private IPlanningGroup planningGroupApplication;

	/**
	 * Message service.
	 */
	private IMessage message;
	
	private NotifyCatalogApplicationDao notifyCatalogApplicationDao;

	/**
	 * Standard operation application reference.
	 */
	@Reference
	private IStandardOperation standardOperation;

	/**
	 * Standard operation DAO reference.
	 */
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
	        return (Plan[]) resultList.toArray(new Plan[resultList.size()]);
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

    /**
     * Builds a 3D model from a referenced object, copying part, item and program details from the
     * plan so each new model is tied to that plan's item.
     */
    protected ThreeDModel newThreeDModel(Plan plan, ReferencedObject ro)
    {
        ThreeDModel mmObject = multimediaObjectApplication.newThreeDModelInstance( ro.getObjectTag());
        String directoryPath = null;
        if (ro.getFileName() != null)
        {
            // The file name is joined to the prefix with no separator, so "a.cgr" becomes
            // "@DelmiaSourceDir" + "a.cgr". With no file name, the object reference is set to
            // null.
            directoryPath = "@DelmiaSourceDir" + ro.getFileName();
        }
        mmObject.changeObjectDesc(ro.getDescription());
        mmObject.changeObjectReference(directoryPath);
        // strip removes any of the characters V, w, I, D and _ from both ends, not the literal
        // prefix. "VwID_12" gives "12", but "VwID_Door" gives "oor". Null notes stay null, so no
        // bookmark is set.
        String note = StringUtils.strip(ro.getNotes(), "VwID_");
        if (!StringUtils.isEmpty(note))
        {
            mmObject.changeBookmark(bookmark.convert3DViaViewToBookmark(note));
        }
        mmObject.changePartNumber(plan.getPlanID().getPartNumber());
        mmObject.changePartChange(plan.getPartChg());
        mmObject.changeItemType(plan.getPlanID().getItemType());
        mmObject.changeItemSubtype(plan.getPlanID().getItemSubtype());
        mmObject.changeProgram(plan.getPlanID().getProgram());
        mmObject.changeModel(plan.getModel());
        // The work location is set only when the plan has one; otherwise the model keeps its own
        // value.
        if(plan.getPlndWorkLoc() != null)
        {
            mmObject.changeWorkLocation(plan.getPlndWorkLoc().getValue());
        }
        return mmObject;
    }

    /*
     * Returns a 3D model revision object for the step, carrying the given slide ID.
     */
    protected ThreeDModel createThreeDModelRevision(Plan plan, Step step, ReferencedObject ro, String slideId)
    {
        // The slide ID is passed in because, for steps, the caller does not set it after creation.
        ThreeDModel mmObject = createNew3DModel(plan, step, ro);
        mmObject.changeNewRevision(true);
        mmObject.changePreviousRevisionObjectId(ro.getObjectId());
        mmObject.changeSlideId(slideId);

        return mmObject;
    }

    protected ThreeDModel createThreeDModelRevision(Plan plan, Operation operation, ReferencedObject ro)
    {
        ThreeDModel mmObject = createNew3DModel(plan, operation, ro);
        mmObject.changeNewRevision(true);
        mmObject.changePreviousRevisionObjectId(ro.getObjectId());
        return mmObject;
    }

    protected ThreeDModel createThreeDModelRevision(Plan plan, ReferencedObject ro)
    {
        ThreeDModel mmObject = createNew3DModel(plan, ro);
        mmObject.changeNewRevision(true);
        mmObject.changePreviousRevisionObjectId(ro.getObjectId());
        return mmObject;
    }

    protected ThreeDModel createNew3DModel(Plan plan, ReferencedObject ro)
    {
        ThreeDModel mmObject = newThreeDModel(plan, ro);
        // Any non-empty external PLM number on the plan marks the model with the fixed value
        // "DELMIA"; the plan's own number is not copied.
        if (StringUtils.isNotEmpty(plan.getExternalPlmNo()))
        {
            mmObject.changeExternalPlmNo("DELMIA");
        }
        return mmObject;
    }

    protected ThreeDModel createNew3DModel(Plan plan, Step step, ReferencedObject ro)
    {
        ThreeDModel mmObject = newThreeDModel(plan, ro);
        if (StringUtils.isNotEmpty(plan.getExternalPlmNo()))
        {
            mmObject.changeExternalPlmNo("DELMIA");
        }
        // The step must belong to an operation, since the operation number is read through
        // step.getOperation().
        mmObject.changeOperationNumber(step.getOperation().getOperationId().getOperationNumber());
        return mmObject;
    }

    protected ThreeDModel createNew3DModel(Plan plan, Operation operation, ReferencedObject ro)
    {
        ThreeDModel mmObject = newThreeDModel(plan, ro);
        if (StringUtils.isNotEmpty(plan.getExternalPlmNo()))
        {
            mmObject.changeExternalPlmNo("DELMIA");
        }
        // Only the operation variant copies the external ERP number; the plan and step variants
        // leave it unset.
        mmObject.changeExternalErpNo(operation.getExternalErpNo());
        mmObject.changeOperationNumber(operation.getOperationId().getOperationNumber());
        return mmObject;
    }

    /**
     * Save referenced objects by converting to 3d model if applicable
     * 
     * @param plan
     */
    protected void saveReferencedObjects(Plan plan)
    {

        // save plan referenced objects
        List planRoList = plan.getPlanInstruction().getRefObjectList();
        if (planRoList != null && !planRoList.isEmpty())
        {

            ListIterator planRoIter = planRoList.listIterator();
            // One sequence value is drawn per instruction list, and every object in that list
            // shares it. Empty or null lists draw none.
            String refId = planApplicationDao.getNextStringSequence();
            boolean isFirstMmObject = true;
            while (planRoIter.hasNext())
            {
                // hasPrevious is true from the second element on, so only the first object of each
                // list is saved with isFirstMmObject true.
                if (planRoIter.hasPrevious())
                {
                    isFirstMmObject = false;
                }

                ReferencedObject ro = (ReferencedObject) planRoIter.next();
                ThreeDModel planThreeDModel = null;
                // Plain saves always create a new model. Only for a new revision or version is the
                // plan's current CADDRAWING object looked up so its model can be revised.
                if(!plan.isNewRevision() && !plan.isNewVersion()){
                	planThreeDModel = createNew3DModel(plan, ro);
                }
                else{
                	
                	String slideId = "";
                	
                	// The lookup is keyed by the plan's current update number. An empty result
                	// means there is nothing to revise, so a new model is created.
                	String currentObjectId = planApplicationDao.selectHtrefPlanTextInfo(plan.getPlanKey(), plan.getPlanUpdtNo(), "CADDRAWING");
                    if(StringUtils.isNotEmpty(currentObjectId))
                    {
                        String embeddedObjectId = planApplicationDao.selectMmHtrefEmbeddedObjectId(currentObjectId, "CADDRAWING");
                        
                        // When the stored object ID refers to a slide, use its embedded object ID and keep the slide ID.
                        if(StringUtils.isNotEmpty(embeddedObjectId))
                        {
                        	slideId = currentObjectId;
                        	currentObjectId = embeddedObjectId;
                        }
                        
                        // A revision is made only when the resolved ID is a "3D Models" object.
                        // Otherwise a fresh model is created, and the slide ID is dropped.
                        String objectTag = planApplicationDao.selectMmObjectTag(currentObjectId, "3D Models");
                        if(currentObjectId != null && StringUtils.isNotEmpty(objectTag))
                        {
                            // The referenced object's ID is replaced before the revision is built,
                            // so the previous-revision ID points at the found object and not the
                            // incoming one.
                            ro.changeObjectId(currentObjectId);
                            planThreeDModel = createThreeDModelRevision(plan, ro);
                            // The slide ID is empty unless the stored ID referred to a slide.
                            planThreeDModel.changeSlideId(slideId);
                        }
                        else
                        {
                            planThreeDModel = createNew3DModel(plan, ro);
                        }
                    }
                    else
                    {
                        planThreeDModel = createNew3DModel(plan, ro);
                    }
                	
                }

                // Add 3D models
                multimediaObjectApplication.saveMultimediaObject(planThreeDModel);
                // New revisions update the existing text reference. Other models add a reference
                // using the shared refId and the first-object flag.
                saveMMObjectInText(plan, planThreeDModel, isFirstMmObject, refId);

            }
        }

        // save operation referenced objects
        Iterator operIter = plan.getAllOperations();
        while (operIter.hasNext())
        {
            Operation operation = (Operation) operIter.next();
            List operRoList = operation.getOperationInstruction().getRefObjectList();

            if (operRoList != null && !operRoList.isEmpty())
            {
                ListIterator roIter = operRoList.listIterator();
                String refId = planApplicationDao.getNextStringSequence();
                boolean isFirstMmObject = true;
                while (roIter.hasNext())
                {
                    if (roIter.hasPrevious())
                    {
                        isFirstMmObject = false;
                    }
                    
                    ReferencedObject ro = (ReferencedObject) roIter.next();
                    // Add 3D models
                    ThreeDModel operThreeDModel = null;
                    // The same new-versus-revision rule as the plan level applies, but the lookup
                    // also uses the operation key and the operation update number.
                    if(!plan.isNewRevision() && !plan.isNewVersion()){
                        operThreeDModel = createNew3DModel(plan, operation, ro);
                    }
                    else{
                    	String slideId = "";
                    	
                        String currentObjectId = planApplicationDao.selectHtrefOperTextInfo(plan.getPlanKey(), operation.getOperationKey(),operation.getOperUpdtNo(), "CADDRAWING");
                        if(StringUtils.isNotEmpty(currentObjectId))
                        {
                            String embeddedObjectId = planApplicationDao.selectMmHtrefEmbeddedObjectId(currentObjectId, "CADDRAWING");

                            // When the stored object ID refers to a slide, use its embedded object ID and keep the slide ID.
                            
                            if(StringUtils.isNotEmpty(embeddedObjectId))
                            {
                            	slideId = currentObjectId;
                            	currentObjectId = embeddedObjectId;
                            }
                            
                            String objectTag = planApplicationDao.selectMmObjectTag(currentObjectId, "3D Models");
                            if(currentObjectId != null && StringUtils.isNotEmpty(objectTag))
                            {
                                ro.changeObjectId(currentObjectId);
                                operThreeDModel = createThreeDModelRevision(plan, operation, ro);
                                operThreeDModel.changeSlideId(slideId);
                            }
                            else
                            {
                                operThreeDModel = createNew3DModel(plan, operation, ro);
                            }
                        }
                        else
                        {
                            operThreeDModel = createNew3DModel(plan, operation, ro);
                        }
                    	
                    }
                    multimediaObjectApplication.saveMultimediaObject(operThreeDModel);
                    saveMMObjectInText(plan, operation, operThreeDModel, isFirstMmObject, refId);
                }
            }

            // save steps in each operation
            Iterator stepIter = operation.getAllSteps();
            while (stepIter.hasNext())
            {
                Step step = (Step) stepIter.next();
                List stepRoList = step.getStepInstruction().getRefObjectList();

                if (stepRoList != null && !stepRoList.isEmpty())
                {
                    ListIterator stepRoIter = stepRoList.listIterator();
                    String refId = planApplicationDao.getNextStringSequence();
                    boolean isFirstMmObject = true;
                    while (stepRoIter.hasNext())
                    {
                        if (stepRoIter.hasPrevious())
                        {
                            isFirstMmObject = false;
                        }
                        ReferencedObject ro = (ReferencedObject) stepRoIter.next();
                        // Add 3D models
                        ThreeDModel stepThreeDModel = null;
                        if(!plan.isNewRevision() && !plan.isNewVersion()){
                            stepThreeDModel = createNew3DModel(plan, step, ro);
                        }
                        else{
                            String currentObjectId = "";
                            String slideId = "";
                            // The step-level lookup adds the step key and step update number to
                            // the plan and operation keys.
                            currentObjectId = planApplicationDao.selectHtrefStepTextInfo(plan.getPlanKey(), operation.getOperationKey(),
                                    step.getStepKey(), step.getStepUpdtNo(), "CADDRAWING");
                            if(StringUtils.isNotEmpty(currentObjectId))
                            {
                                String embeddedObjectId = planApplicationDao.selectMmHtrefEmbeddedObjectId(currentObjectId, "CADDRAWING");

                                // When the stored object ID refers to a slide, use its embedded object ID and keep the slide ID.
                                
                                if(StringUtils.isNotEmpty(embeddedObjectId))
                                {
                                	slideId = currentObjectId;
                                	currentObjectId = embeddedObjectId;
                                }
                                
                                String objectTag = planApplicationDao.selectMmObjectTag(currentObjectId, "3D Models");
                                if(currentObjectId != null && StringUtils.isNotEmpty(objectTag))
                                {
                                    ro.changeObjectId(currentObjectId);
                                    stepThreeDModel = createThreeDModelRevision(plan, step, ro, slideId);

                                } else {
                                    stepThreeDModel = createNew3DModel(plan, step, ro);
                                }
                            } else {
                                stepThreeDModel = createNew3DModel(plan, step, ro);
                            }
                        }
                        multimediaObjectApplication.saveMultimediaObject(stepThreeDModel);
                        saveMMObjectInText(plan, step, stepThreeDModel, isFirstMmObject, refId);
                    }
                }
            }
        }
    }     

    /**
     * Save multimedia objects
     * 
     * @param plan
     */
    protected void saveMultiMediaObjects(Plan plan)
    {
        List<MultimediaObject> planMmObjects = plan.getPlanInstruction().getMmObjectsList();
        // Validation errors from the plan, operation and step lists all collect here and are
        // thrown together only after every object has been saved.
        List errorList = new ArrayList();

        if (planMmObjects != null && !planMmObjects.isEmpty())
        {
            // Each list is validated before its objects are saved, but validation errors do not
            // stop the saves that follow.
            this.multimediaObjectApplication.validateMultimediaObject(planMmObjects.toArray(new MultimediaObject[planMmObjects.size()]), false, errorList);
            String refId = planApplicationDao.getNextStringSequence();
            boolean isFirstMmObject = true;
            ListIterator planMmObjectsItr = planMmObjects.listIterator();
           
            while (planMmObjectsItr.hasNext())
            {
                if (planMmObjectsItr.hasPrevious())
                {
                    isFirstMmObject = false;
                }
                MultimediaObject planMmObject = (MultimediaObject) planMmObjectsItr.next();
                // A STDOPER object at plan or step level raises an error right away. At operation
                // level it is skipped without error.
                checkAndRaiseErrorForStdOper(plan,planMmObject);
                multimediaObjectApplication.saveMMObject(planMmObject,null);
                updateHtrefText(plan, planMmObject, isFirstMmObject, refId);
            }
        }

        // save operation multimedia objects
        Iterator operIter = plan.getAllOperations();
        while (operIter.hasNext())
        {
        	
            Operation operation = (Operation) operIter.next();
            
            List<MultimediaObject> operMmObjects = operation.getOperationInstruction().getMmObjectsList();

            if (operMmObjects != null && !operMmObjects.isEmpty())
            {
                this.multimediaObjectApplication.validateMultimediaObject(operMmObjects.toArray(new MultimediaObject[operMmObjects.size()]), false, errorList);
                String refId = planApplicationDao.getNextStringSequence();
                ListIterator operMmObjectsItr = operMmObjects.listIterator();
                boolean isFirstMmObject = true;
                
                while (operMmObjectsItr.hasNext())
                {
                    if (operMmObjectsItr.hasPrevious())
                    {
                        isFirstMmObject = false;
                    }
                    MultimediaObject operMmObject = (MultimediaObject) operMmObjectsItr.next();
                    // STDOPER objects in an operation are neither saved nor referenced in the
                    // text, and they still count toward the first-object flag.
                    if(!SoluminaUtils.stringEquals(operMmObject.getObjectType(), "STDOPER"))
                    {
                    	multimediaObjectApplication.saveMMObject(operMmObject, null);
                        
                        // Save the text reference in HTML text 
                        updateHtrefText(plan, operMmObject, operation, isFirstMmObject, refId);
                    }
                    
                }
            }

            // save steps in each operation
            Iterator stepIter = operation.getAllSteps();
            while (stepIter.hasNext())
            {
                Step step = (Step) stepIter.next();
                List<MultimediaObject> stepMmObjects = step.getStepInstruction().getMmObjectsList();

                if (stepMmObjects != null && !stepMmObjects.isEmpty())
                {
                    this.multimediaObjectApplication.validateMultimediaObject(stepMmObjects.toArray(new MultimediaObject[stepMmObjects.size()]), false, errorList);
                    String refId = planApplicationDao.getNextStringSequence();
                    boolean isFirstMmObject = true;
                    ListIterator stepMmObjectsItr = stepMmObjects.listIterator();
                    while (stepMmObjectsItr.hasNext())
                    {
                        if (stepMmObjectsItr.hasPrevious())
                        {
                            isFirstMmObject = false;
                        }
                        MultimediaObject stepMmObject = (MultimediaObject) stepMmObjectsItr.next();
                        checkAndRaiseErrorForStdOper(plan,stepMmObject);
                        multimediaObjectApplication.saveMMObject(stepMmObject,null);
                        // Save the text reference in HTML text 
                        updateHtrefText(plan, stepMmObject, step, isFirstMmObject, refId);
                    }
                }
            }
        }
        // Thrown after all saves, so objects saved before this point are not undone here.
        if (errorList.size() > 0)
        {
            throw new ValidationException((Errors[]) errorList.toArray(new Errors[errorList.size()]));
        }
        
        
    }

    protected void checkAndRaiseErrorForStdOper(Plan plan,MultimediaObject mmObject) 
	{	
        if(SoluminaUtils.stringEquals(mmObject.getObjectType(), "STDOPER"))
    	{
    		List<Errors> errorList = new ArrayList<Errors>();
	    	Errors e = getErrorMessageForPlan(plan);
	        // The message carries the object's tag and version so the user can see which object
	        // was rejected.
	        e.reject("",message.buildMessage("", "MFI_1D24B5A500FB4950BF2033359A577650",mmObject.getObjectTag(),mmObject.getObjectVer()));
	        throwValidationException(true, errorList, e);
    	}
	}

	/**
     * Save the reference in HTML text for the image object.
     * 
     * @param plan
     * @param imageObject
     * @param refId
     */
    protected void saveMMObjectInText(Plan plan, ThreeDModel imageObject, boolean isFirstMmObject, String refId)
    {
        // Routes by the model's revision flag, which the revision builders set to true.
        if (imageObject.isNewRevision())
        {
            updateNewRevMMObjectInText(plan, imageObject);
        }
        else
        {
            updateHtrefText(plan, imageObject, isFirstMmObject, refId);
        }

    }

    /**
     * Save the reference in HTML text for the image object.
     * 
     * @param plan
     * @param step
     * @param imageObject
     * @param refId
     */
    protected void saveMMObjectInText(Plan plan, Step step, ThreeDModel imageObject, boolean isFirstMmObject, String refId)
    {
        if (imageObject.isNewRevision())
        {
            updateNewRevMMObjectInText(plan, imageObject, step);
        }
        else
        {
            updateHtrefText(plan, imageObject, step, isFirstMmObject, refId);
        }

    }

    /**
     * Save the reference in HTML text for the image object.
     * 
     * @param plan
     * @param operation
     * @param imageObject
     * @param refId
     */
    protected void saveMMObjectInText(Plan plan, Operation operation, ThreeDModel imageObject, boolean isFirstMmObject, String refId)
    {
        if (imageObject.isNewRevision())
        {
            updateNewRevMMObjectInText(plan, imageObject, operation);
        }
        else
        {
            updateHtrefText(plan, imageObject, operation, isFirstMmObject, refId);
        }

    }

    public void saveAttachments(Plan plan) 
        {
        }

    private void setDefaultPlanValues(Plan plan)
    {
        // The PWP ID is set before the other defaults.
        setPwpId(plan);
        if (plan.getPlgGroup() == null)
        {
            plan.changePlgGroup("N/A");
        }
        // The casts require the plan to be a PlanImpl.
        if (plan.getPlanAlterations() == null)
        {
            ((PlanImpl) plan).setPlanAlterations(DEFAULT_PLAN_ALTERATIONS);
        }
        if (plan.getPlanUpdtNo() == null)
        {
            ((PlanImpl) plan).setPlanUpdtNo(DEFAULT_PLAN_UPDT_NO);
        }

        Iterator iter = plan.getAllOperations();
        while (iter.hasNext())
        {
            Operation oper = (Operation) iter.next();
            if (oper.getOccurRate() == null)
            {
                // Operations with no occurrence rate default to 1.
                oper.changeOccurRate(new BigDecimal("1"));
            }
        }
        if (StringUtils.isEmpty(plan.getDocType()))
        {
            plan.changeDocType("Process Plan");
        }
        if (StringUtils.isEmpty(plan.getPlanType()))
        {
            plan.changePlanType("Manufacturing");
        }

        // Workflow resolution runs last because it reads the document and plan types, which may
        // have just been defaulted.
        validateAndSetPlanWorkFlow(plan);

    }

    /**
     * A workflow already entered is kept. Otherwise PLM_WORKFLOW is chosen when that subtype
     * exists; failing that, the subtype's default workflow is used.
     */
    protected void validateAndSetPlanWorkFlow(Plan plan)
    {

        // workflow checking, and always use entered workflow value as priority
        if (StringUtils.isEmpty(plan.getWorkFlow()))
        {

            // Check the PLM workflow for the document subtype first to find the default workflow.
            if (planApplicationDao.selectDocumentSubTypeExists(plan.getDocType(), plan.getPlanType(), "PLM_WORKFLOW"))
            {
                plan.changeWorkFlow("PLM_WORKFLOW");
            }
            else
            {
                if (!documentTypeDao.selectDocumentSubTypeExists(plan.getDocType(), plan.getPlanType()))
                {
                    // Raised when no document subtype exists for this document type and plan type.
                    message.raiseBISError("MFI_CF1F694973494551B369D989F1212B40", plan.getPlanType());
                }
                else
                {
                    try
                    {
                        String defaultWorkFlow = documentTypeDao.selectDefaultWorkFlow(plan.getDocType(), plan.getPlanType());
                        plan.changeWorkFlow(defaultWorkFlow);
                    }
                    catch (IncorrectResultSizeDataAccessException e)
                    {
                        // Spring throws this when the default-workflow query does not return
                        // exactly one row, for example none or several.
                        message.raiseBISError("MFI_7B9538E342D94E22895CCCAA86E1DC2E", plan.getDocType(), plan.getPlanType());
                    }
                }
            }
        }

    }

    /**
     * Retrieves the next plan revision for versioning and sets it to the supplied plan.
     * 
     * @param plan
     */
    protected void setNextPlanRevision(Plan plan)
    {
        PlanID planID = plan.getPlanID();
        String nextPlanRev = planApplicationDao.selectNextPlanRevision(planID.getPlanNo(), planID.getPlanVersion());
        // A null or non-numeric revision from the query makes the BigDecimal constructor throw.
        // The revision is set on the plan's own PlanID.
        planID.setPlanRevision(new BigDecimal(nextPlanRev));
    }

    /**
     * Start a new plan version's revisions
     * 
     * @param plan
     * @throws ValidationException
     * @throws SoluminaApplicationException
     */
    public void startPlanVersionRevision(Plan plan) throws ValidationException, SoluminaApplicationException
    {

        // Defaults must be in place before the revision lookup and validation, which read document
        // type, workflow and update number.
        setDefaultPlanValues(plan);
        setNextPlanRevision(plan);
        
        // Validation runs while the new-version and new-revision flags are still set.
        validatePlan(plan, true);

        // The flags are cleared before the program is created and the version is validated. The
        // header is inserted only if both are still false at the end.
        plan.changeNewVersion(false);
        plan.changeNewRevision(false);
        checkExistanceAndCreateProgram(plan);
       
        validateVersionRevision(plan, true);

        // Now that the plan is validated, we should be able to create the item
        ItemId partId = new ItemId(plan.getPlanID().getPartNumber(), plan.getPartChg());
        String UOM = getUOMFromPlanOrPalnnedItem(plan);

        // The item type is upper-cased, so a null item type fails here.
        Item part = partApplication.createItem(partId, plan.getItemType().toUpperCase(), plan.getItemSubtype(), UOM, null, null, null);
        part.setUserField("SERVICE_NAME", plan.getUserField("SERVICE_NAME"));
        part.changeTitle((String) plan.getUserField("partTitle"));
        // The returned item ID is stored on the plan.
        String itemId = partApplication.checkExistanceAndCreateItem(part);
        ((PlanImpl) plan).setItemId(itemId);

        List<Item> newPartsList = new ArrayList<Item>();
        addNewlyCreatedItemsToList(newPartsList, part);
        // Lists the items created here under a plan user field so later steps can read them.
        plan.setUserField("NEW_PART_LIST", newPartsList);

        if (!plan.isNewVersion() && !plan.isNewRevision())
            insertPlanHeader(plan);

    }

    /**
     * Starts at "EA", takes a non-blank UOM user field, then gives way to the existing item's
     * stock UOM.
     */
    protected String getUOMFromPlanOrPalnnedItem(Plan plan)
    {
        String UOM = "EA";
        if (plan.getUserField("UOM") != null && StringUtils.isNotBlank(plan.getUserField("UOM").toString()))
        {
            UOM = plan.getUserField("UOM").toString();
        }

        Map itemDetails = itemDao.selectItemDescription(plan.getPlanID().getPartNumber(), plan.getPartChg());

        // When the item already exists, its stock UOM wins over the user field. A null stock UOM
        // returns null even if a UOM was entered.
        if (itemDetails != null && !itemDetails.isEmpty())
        {
            String dbItemType = itemDetails.get("ITEM_TYPE").toString();
            // The plan's item type must match the stored item's type. A null ITEM_TYPE in the
            // result fails on toString.
            if (!SoluminaUtils.stringEquals(plan.getItemType(), dbItemType))
            {
                message.raiseBISError("MFI_26E16B1F22C147CF802A31DF522A26CE");
            }

            if (itemDetails.get("STOCK_UOM") != null)
            {
                UOM = itemDetails.get("STOCK_UOM").toString();
            }
            else
            {
                UOM = null;
            }
        }

        return UOM;
    }

    private List<ProcessingMessage> savePlan(Plan plan) throws ValidationException, SoluminaApplicationException
    {
        // The message list starts as null and is passed through each stage, which may replace it.
        List<ProcessingMessage> messageList = null;
        
        validatePlan(plan, true);

        checkExistanceAndCreatePlanAttributes( plan);

        updatePlanDisplaySequence(plan);

        messageList = createNewPlanOrVersionOrRevision(plan, messageList);
        // The PLM number is set only after the plan, version or revision has been created.
        setPlanPMLNo(plan);

        // STDOPER plans, matched without regard to case, skip completion.
        if (!"STDOPER".equalsIgnoreCase(plan.getPlanType()))
        {
            messageList = completePlan(plan, messageList);
        }

        logger.debug("Plan saved...planId " + plan.getPlanKey());

        return messageList;
    }

	/**
	 * Completes the plan through workflow when its incoming status is Complete or empty. A failure
	 * is added to the message list instead of being thrown.
	 * 
	 * @param messageList
	 *            (if any)
	 * 
	 * @return List<ProcessingMessage>
	 * 
	 */
	protected List<ProcessingMessage> completePlan(Plan plan, List<ProcessingMessage> messageList) {
		// A null incoming status counts as empty, so such a plan is completed too.
		if (StringUtils.equalsIgnoreCase(plan.getIncomingStatus(), "Complete")
				|| StringUtils.isEmpty(plan.getIncomingStatus())) {
			// Completion runs through the located PlanApplication rather than this instance. A
			// SoluminaException it throws becomes a message for this plan instead of ending the
			// caller's processing.
			PlanApplication nestedPlanApplication = (PlanApplication) SoluminaServiceLocator.locateService(PlanApplication.class, true);
			try {
				nestedPlanApplication.completePlan(plan);
			}
			catch (SoluminaException e) {
				// An empty list passed in is replaced as well as a null one, so the caller's empty
				// list never receives the message; only the returned list holds it.
				if (messageList == null || messageList.isEmpty()) {
					messageList = new ArrayList<ProcessingMessage>();
				}
				String messageText = e.getMessage();
				ProcessingMessage processingMessage = new ProcessingMessage(plan.getPlanID(), messageText);
				messageList.add(processingMessage);
			}
		}

		return messageList;
	}

	protected void checkExistanceAndCreatePlanAttributes(Plan plan) {
		// Create the work location if it does not exist yet
		if (plan.getPlndWorkLoc() != null) {
			Location planLocation = new LocationImpl(plan.getPlndWorkLoc().getValue(), null, null);
			workLocationApplication.checkExistanceAndCreateLocation(planLocation);
		}

		// Project is nullable field
		if (StringUtils.isNotEmpty(plan.getProject())) {
			ProjectDef projectDef = (ProjectDef) projectApplication.checkExistanceAndCreateProject(new ProjectDef(
					plan.getProject()));
			plan.changeProject(projectDef.getProject());
		}

		// Model is nullable field
		ModelDef modeldef;
		if (StringUtils.isNotEmpty(plan.getModel())) {
			modeldef = (ModelDef) modelApplication.checkExistanceAndCreateModel(new ModelDef(plan.getModel()));
			plan.changeModel(modeldef.getModel());
		}

		// Customer is nullable field
		if (StringUtils.isNotEmpty(plan.getPlndCustId())) {
			CustIdDef custIdDef = (CustIdDef) customerApplication.checkExistanceAndCreateCustomer(new CustIdDef(plan
					.getPlndCustId()));
			plan.changePlndCustId(custIdDef.getCustId());
		}

		if (StringUtils.isNotEmpty(plan.getEngGroup())) {
			String engGroup = engineeringGroupApplication.checkExistanceAndCreateEngineeringGroup(plan.getEngGroup());
			plan.changeEngGroup(engGroup);
		}

		if (StringUtils.isNotEmpty(plan.getPlgGroup())) {
			String plgGroup = planningGroupApplication.checkExistanceAndCreatePlanningGroup(plan.getPlgGroup());
			plan.changePlgGroup(plgGroup);
		}

		// If the OrderUOM is empty default it to the stock UOM of the part/revision
		if (StringUtils.isNotEmpty(plan.getOrderUOM())) {
			validateAndUpdateOrderUomIfItsInDifferentCase(plan);
		}
		else {
			// The stock UOM comes from the item for the plan's part number and part change.
			Map itemDetails = itemDao.selectItemDescription(plan
					.getPlanID().getPartNumber(), plan
					.getPartChg());
			plan.changeOrderUOM((String) itemDetails.get("STOCK_UOM"));
		}
	}

	protected void validateAndUpdateOrderUomIfItsInDifferentCase(Plan plan) {
		// The UOM is created when missing, and the returned definition is the stored one.
		UomDef uomDef = (UomDef) bomApplication.checkExistanceAndCreateUom(plan.getOrderUOM(), plan
				.getSerialFlag());

		// An obsolete UOM is made active again rather than rejected.
		if (uomDef.getObsoleteRecordFlag()) {
			planApplicationDao.unObsoleteOrderUom(uomDef);
		}

		// A serialized plan needs an order UOM whose format is "Integer".
		if (BooleanUtils.isTrue(plan.getSerialFlag()) && !"Integer".equals(uomDef.getFormat())) {
			message.raiseBISError("MFI_51901");
		}

		// When the stored UOM text differs from the incoming text, the plan takes the stored text.
		if (!SoluminaUtils.stringEquals(plan.getOrderUOM(), uomDef.getUom())) {
			plan.changeOrderUOM(uomDef.getUom());
		}
	}

	/**
	 * When both flags are set, the new version path wins over the new revision path.
	 */
	protected List<ProcessingMessage> createNewPlanOrVersionOrRevision(Plan plan, List<ProcessingMessage> messageList) {
		/*
		 * if Plan is not new Version or new Revision create new Plan first time
		 */
		if (!plan.isNewVersion() && !plan.isNewRevision()) {
			return createNewPlan(plan);
		}
		// create new version, delete then re-add operations
		else if (plan.isNewVersion()) {
			return createNewPlanVersion(plan);
		}
		// create a new revisions, add or delete operations.
		else if (plan.isNewRevision()) {
			return createNewPlanRevision(plan);
		}

		return messageList;
	}

	protected List<ProcessingMessage> createNewPlanRevision(Plan plan) {
		/*
		 * A PLM plan can't start a new revision while its latest revision is not complete
		 */

		raiseErrorForPlmPlanIfPreviousUnCompletePlanRevisionExist(plan);

		OutputParameter output = new OutputParameter();

		fndPlan.startPlanRevision(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), output, plan.getPlanAlterations(),
				plan.getPwpId(), null, "R_PROCESS_ROUTG_SYNC", plan.getPartChg(), plan.getMfgBomChg(), true, plan
						.getPlanNumber(), plan.getBomNo(), plan.getPartNo(), plan.getBomId(), "N", null, plan.getWorkFlow());
		// The header and operations are saved before multimedia. Removed multimedia objects are
		// deleted before referenced and multimedia objects are saved.
		List<ProcessingMessage> messageList = saveNewVersionRevision(plan);
		deleteRemovedMultiMediaObjects(plan);
		saveReferencedObjects(plan);
		saveMultiMediaObjects(plan);
		return messageList;
	}

	protected List<ProcessingMessage> createNewPlanVersion(Plan plan) {
		// The incoming version is the new one, and the version passed is the one before it. For
		// example, an incoming version 3 starts from version 2.
		fndPlan.startPlanVersion(plan.getPlanKey(), plan.getPlanID().getPlanNo(), plan.getPlanID().getPlanVersion().subtract((
				new BigDecimal(NumberUtils.INTEGER_ONE.intValue()))), plan.getPwpId(), null, null, null, null);
		List<ProcessingMessage> messageList = saveNewVersionRevision(plan);
		deleteRemovedMultiMediaObjects(plan);
		saveReferencedObjects(plan);
		saveMultiMediaObjects(plan);
		return messageList;
	}

	protected List<ProcessingMessage> createNewPlan(Plan plan) {
		updatePlanHeaderInfo(plan);
		List<ProcessingMessage> messageList = insertPlanOperations(plan, true);
		insertPlanSteps(plan);
		insertPlanOfd(plan, true);
		saveReferencedObjects(plan);
		saveMultiMediaObjects(plan);
		// Runs last, after the plan, operation and step rows it updates have been inserted.
		setPlanPMLNo(plan); // set the external ids of plan, operations and steps
		return messageList;
	}

	protected void raiseErrorForPlmPlanIfPreviousUnCompletePlanRevisionExist(Plan plan) {
		if (plan.isPlmPlan()) {
			Number maxPlanRevision = planDao.selectMaxPlanRevision(plan.getPlanKey(), plan.getPlanID().getPlanVersion(),
					plan.getPlanAlterations());

			String isPlanRevisionComplete = fndPlan.isPlanRevisionComplete(plan.getPlanKey(),
					plan.getPlanID().getPlanVersion(), maxPlanRevision, plan.getPlanAlterations());
			// if the latest plan revision is not complete then raise an error
			if (SoluminaUtils.stringEquals(isPlanRevisionComplete, "N")) {
				message.raiseBISError("MFI_D725DBBF342A49488E2C222AA3CD7099");
			}
		}
	}

	/**
	 * Gets the TASK_TYPE for the plan's document type, plan type and workflow, then moves the
	 * plan's tasks through workflow until no task is left.
	 * 
	 * @param plan
	 * 
	 */
	@Override
	public void completePlan(Plan plan) {
		String taskType = null;
		boolean isPlanCompleted = false;
		Map planTypeInfo = new HashMap();
		Map planTaskInfo = new HashMap();

		try {
			planTypeInfo = planDao.selectPlanTypeInformation(plan.getDocType(), plan.getPlanType(),
					plan.getWorkFlow());
			taskType = (String) planTypeInfo.get("TASK_TYPE");
		}
		catch (EmptyResultDataAccessException e) {
			message.raiseError("MFI_53");
		}

		// Each pass moves only the first task returned. The loop ends only when the task query
		// returns no rows, so each workflow update must take that task out of the query's result.
		while (!isPlanCompleted) {
			List planTaskList = planApplicationDao.selectPlanTaskInfo(plan, taskType);
			if (planTaskList != null && !planTaskList.isEmpty()) {
				planTaskInfo = (Map) planTaskList.get(0);
				String taskId = (String) planTaskInfo.get("TASK_ID");
				String toTaskType = (String) planTaskInfo.get("TASK_TYPE");
				String toQueueType = (String) planTaskInfo.get("QUEUE_TYPE");
				String toStatus = (String) planTaskInfo.get("STATUS");
				String notes = (String) planTaskInfo.get("NOTES");
				// Block edit and slide modify are always passed as 0, and order id and caller as
				// null.
				Number blockEdit = 0;
				String orderId = null;
				String calledFrom = null;
				String documentType = (String) planTaskInfo.get("DOC_TYPE");
				Number slideModifyFlag = 0;

				task.workFlowUpdate(taskId, toTaskType, toQueueType, toStatus, notes, blockEdit, orderId,
						calledFrom, documentType, slideModifyFlag, null);

			}
			else {
				isPlanCompleted = true;
			}
		}

	}

	// Sets the external id of the plan, its operations and their added steps.
	@SuppressWarnings("unchecked")
	private void setPlanPMLNo(Plan plan) {

		// about this plan object itself
		planApplicationDao.updatePlanExternalID(plan);

		// about the operation
		for (Iterator<Operation> operIter = plan.getAllOperations(); operIter.hasNext();) {
			Operation operation = operIter.next();
			// about steps
			for (Iterator<Step> stepIter = operation.getAddedSteps(); stepIter.hasNext();) {
				Step step = stepIter.next();
				planApplicationDao.updatePlanStepExternalID(plan, operation, step);
			}
			planApplicationDao.updatePlanOperationExternalID(plan, operation);
		}
	}

	/**
	 * Set the display sequence to "Flow Diagram" if one of the operations has a previous operation,
	 * otherwise to "Auto Parallel".
	 * 
	 * @param plan
	 * 
	 */
	private void updatePlanDisplaySequence(Plan plan) {
		Iterator operationIter = plan.getAllOperations();
		boolean prevOperationExist = false;
		// The scan stops at the first operation that has any previous operation.
		while (operationIter.hasNext() && !prevOperationExist) {
			Operation newOper = (Operation) operationIter.next();

			Iterator allPrevOperIt = newOper.getAllPreviousOperations();
			if (allPrevOperIt.hasNext()) {
				prevOperationExist = true;

			}
		}

		if (prevOperationExist) {

			plan.changeDisplaySequence("Flow Diagram");
		}
		else {
			plan.changeDisplaySequence("Auto Parallel");
		}

	}

	protected List<ProcessingMessage> saveNewVersionRevision(Plan plan) throws ValidationException,
			SoluminaApplicationException {
		Plan oldPlan = new PlanImpl(plan.getPlanID());
		((PlanImpl) oldPlan).setPlanKey(plan.getPlanKey());
		((PlanImpl) oldPlan).setPlanAlterations(plan.getPlanAlterations());

		planApplicationDao.selectPlan(oldPlan);
		((PlanImpl) plan).setPlanUpdtNo(oldPlan.getPlanUpdtNo());

		updatePlanHeader(plan);

		Errors e = getErrorMessageForPlan(plan);

		// A false result rejects the save with the plan key, version, revision and alterations. By
		// then the header has already been written.
		if (!planApplicationDao.selectPlanUpdtNo(plan)) {
			e.reject("", message.buildMessage("",
					"MFI_0466A2A0B50343528C03910CBEA65A96", plan.getPlanKey(), plan.getPlanID()
							.getPlanVersion().toString(), plan.getPlanID().getPlanRevision().toString(), plan
							.getPlanAlterations().toString()));
			throw new ValidationException(e);
		}

		// Operations are compared against oldPlan as it was loaded before the header update.
		List<ProcessingMessage> processingMessages = saveOperations(plan, oldPlan);
		planApplicationDao.deletePlanHtReferencefForNewPlanRev(plan);
		// The OFD rows are cleared and inserted again from the incoming plan rather than merged.
		planApplicationDao.deletePlanOFD(plan);
		insertPlanOfd(plan, true);

		return processingMessages;
	}

	protected void deleteRemovedOperations(Plan plan, Plan oldPlan) {
		for (Iterator oldPlanOpersIter = oldPlan.getAllOperations(); oldPlanOpersIter.hasNext();) {
			Operation currentOper = (Operation) oldPlanOpersIter.next();
			Operation foundOper = plan.findOperation(currentOper);
			if (foundOper == null) {
				// Only operations that the incoming plan no longer has are deleted, using the old
				// plan's key, version, revision and alterations.
				fndOperationDao.deleteOperation(oldPlan.getPlanKey(), oldPlan.getPlanID().getPlanVersion(), oldPlan
						.getPlanID().getPlanRevision(), oldPlan.getPlanAlterations(), currentOper.getOperationId()
						.getOperationNumber(), "N", "R_PROCESS_ROUTG_SYNC");
			}

		}
	}

	/**
	 * Stored PLAN_DESC values override the incoming ones for item type, subtype, quantities,
	 * flags, stores and customer. Work location and BOM number are overridden only when stored.
	 * Without a stored row, the incoming values are written unchanged.
	 */
	private void updatePlanHeader(Plan plan) {

		PlanDescId planDescId = new PlanDescId();
		planDescId.setPlanId(plan.getPlanKey());
		planDescId.setPlanUpdtNo(plan.getPlanUpdtNo());
		PlanDesc planDesc = (PlanDesc) dao.get(PlanDesc.class, planDescId);

		if (planDesc != null) {
			plan.changeItemType(planDesc.getItem().getItemType());
			plan.changeItemSubtype(planDesc.getItem().getItemSubtype());
			plan.changePlndOrderQty(planDesc.getPlndOrderQty());
			plan.changeSerialFlag(planDesc.getSerialFlag());
			plan.changeLotFlag(planDesc.getLotFlag());
			if (planDesc.getWorkLocDef() != null) {
				plan.changePlndWorkLoc(planDesc.getWorkLocDef().getWorkLocationId());
			}
			if (planDesc.getCustIdDef() != null) {
				plan.changePlndCustId(planDesc.getCustIdDef().getCustId());
			}
			else {
				// A stored header with no customer clears the incoming customer.
				plan.changePlndCustId(null);
			}
			plan.changeInitialStores(planDesc.getInitialStores());
			plan.changeFinalStores(planDesc.getFinalStores());
			plan.changeMaxOrderQty(planDesc.getPlndMaxOrderQty());
			plan.changeMinOrderQty(planDesc.getPlndMinOrderQty());
			if (planDesc.getMfgBomRev() != null) {
				plan.changeBomNo(planDesc.getMfgBomRev().getBomNo());
			}
		}

		/*
		 * Write the plan header, merged with the stored header values, back to the plan revision.
		 */
		fndPlan.updatePlan(plan.getPlanKey(), plan.getPlanID().getPartNumber(), // PART_NO
				plan.getPlanID().getItemType(), // ITEM_TYPE
				plan.getPlanID().getItemSubtype(), // ITEM_SUBTYPE
				plan.getPartChg(), // PART_CHG
				plan.getPlanType(), // PLAN_TYPE
				plan.getPlanID().getProgram(), // PLAN_PGMID
				plan.getPlanID().getPlanVersion(), // PLAN_VER
				plan.getPlanID().getPlanRevision(), // PLAN_REV
				plan.getPlanAlterations(), // PLAN_ALT
				"OPER",
				plan.getPlndWorkLoc() != null ? plan.getPlndWorkLoc().getValue() : null, // PLND_WORKLOC
				plan.getPlanTitle(), // PLAN_TITLE
				plan.getPlndOrderQty(), // PLND_ORDER_QTY
				plan.getPlndCustId(), // PLND_CUST_ID
				plan.getModel(), // MODEL
				plan.getMfgIndexNo(), // MFG_INDX_NO
				plan.getPlgGroup(), // PLG_GROUP
				plan.getEngPartNo(), // ENG_PART_NO
				plan.getEngPartChg(), // ENG_PART_CHG
				plan.getEngGroup(), // ENG_GROUP
				plan.getProject(), // PROJECT
				(plan.getMaxOrderQty() != null) ? plan.getMaxOrderQty().toString() : null, // PLND_MAX_ORDER_QTY
				(plan.getMinOrderQty() != null) ? plan.getMinOrderQty().toString() : null, // PLND_MIN_ORDER_QTY
				plan.getInitialStores(), // INITIAL_STORES,
				plan.getFinalStores(), // FINAL_STORES
				plan.getMfgBomChg(), // BOM_CHG
				plan.getUnitType(), // UNIT_TYPE,
				plan.getPlanNumber(),
				null,
				plan.getPlanVch1(), // PLAN_VCH1,
				plan.getPlanVch2(), // PLAN_VCH2,
				ConversionUtils.toString(plan.getPlanFlag1()), // PLAN_FLAG1,
				plan.getPlanVch3(), // PLAN_VCH3,
				plan.getPlanVch4(), // PLAN_VCH4,
				plan.getPlanVch5(), // PLAN_VCH5,
				plan.getPlanVch6(), // PLAN_VCH6,
				plan.getPlanVch7(), // PLAN_VCH7,
				plan.getPlanVch8(), // PLAN_VCH8,
				ConversionUtils.toString(plan.getPlanFlag2()), // PLAN_FLAG2,
				plan.getPlanNum1(), // PLAN_NUM1,
				plan.getPlanNum2(), // PLAN_NUM2,
				ConversionUtils.toString(plan.getSerialFlag()), // SERIAL_FLAG,
				ConversionUtils.toString(plan.getLotFlag()), // LOT_FLAG,
				null,
				null,
				null,
				null,
				null,
				null,
				((plan.getLtaSendFlag() != null) ? ConversionUtils.toCharacter(plan.getLtaSendFlag().booleanValue()).toString() : null), // LTA_SEND_FLAG
				plan.getPlanVch9(), // PLAN_VCH9
				plan.getPlanVch10(), // PLAN_VCH10
				plan.getPlanVch11(), // PLAN_VCH11
				plan.getPlanVch12(), // PLAN_VCH12
				plan.getPlanVch13(), // PLAN_VCH13
				plan.getPlanVch14(), // PLAN_VCH14
				plan.getPlanVch15(), // PLAN_VCH15
				plan.getPlanNum3(), // PLAN_NUM3
				plan.getPlanNum4(), // PLAN_NUM4
				plan.getPlanNum5(), // PLAN_NUM5
				plan.getPlanDate1(), // PLAN_DATE1
				plan.getPlanDate2(), // PLAN_DATE2
				plan.getPlanDate3(), // PLAN_DATE3
				plan.getPlanDate4(), // PLAN_DATE4
				plan.getPlanDate5(), // PLAN_DATE5
				ConversionUtils.toString(plan.getPlanFlag3()), // PLAN_FLAG3,
				ConversionUtils.toString(plan.getPlanFlag4()), // PLAN_FLAG4,
				ConversionUtils.toString(plan.getPlanFlag5()), // PLAN_FLAG5,
				plan.getPlanVch255_1(), // PLAN_VCH255_1
				plan.getPlanVch255_2(), // PLAN_VCH255_2
				plan.getPlanVch255_3(), // PLAN_VCH255_3
				plan.getPlanVch4000_1(), // PLAN_VCH4000_1
				plan.getPlanVch4000_2(), // PLAN_VCH4000_2
				null,
				"N",
				plan.getBomNo(), // BOM_NO,
				plan.getDisplaySequence(),
				"N",
				null,
				plan.getBomId(), // BOM_ID,
				"en",
				plan.getExplicitBomLinkFlag(), plan.getOrderUOM(), "Y", "N", "Full", NumberUtils.INTEGER_ONE,
				null,
				null,
				null
		);
	}

	protected List<ProcessingMessage> saveOperations(Plan plan, Plan oldPlan) throws ValidationException,
			SoluminaApplicationException {
		List<ProcessingMessage> messageList = new ArrayList<ProcessingMessage>();
		List<Errors> errorList = new ArrayList<Errors>();
		// Removed operations are deleted before any incoming operation is inserted or updated.
		deleteRemovedOperations(plan, oldPlan);

		for (Iterator iter = plan.getAllOperations(); iter.hasNext();) {
			// The tag and revision start empty for every operation. An operation without a STDOPER
			// instruction therefore still saves its steps.
			String xmlStandardOperationTag = "";
			String xmlStandardOperationRev = "";
			String latestSoluminaStdOperRevForInboundStdOper = "";
			Operation newOper = (Operation) iter.next();
			Operation existingOper = oldPlan.findOperation(newOper);
			// The operation's planned location is created before the operation is saved.
			if (newOper.getPlndLocation() != null) {
				workLocationApplication.checkExistanceAndCreateLocation(newOper.getPlndLocation());
			}
			if (existingOper != null) {
				// A plan of type STDOPER updates its instructions directly and skips the standard
				// operation lookup.
				if (SoluminaUtils.stringEquals(plan.getPlanType(), "STDOPER")) {
					insertUpdateOperationInstructions(plan, oldPlan, newOper, existingOper);
				}
				else {
					// check if the operation instructions passed has STDOPER instructions
					List<MultimediaObject> newOperMmObjects = newOper.getOperationInstruction().getMmObjectsList();
					// look up the standard operation of the first STDOPER instruction; an unknown tag and
					// revision is a validation error
					if (newOperMmObjects != null && !newOperMmObjects.isEmpty()) {
						// Only the first STDOPER instruction is looked up, and later ones are
						// ignored.
						for (Iterator<MultimediaObject> newOperMmObjectsIt = newOperMmObjects.iterator(); newOperMmObjectsIt
								.hasNext();) {
							MultimediaObject newOperMmObject = newOperMmObjectsIt.next();
							if (SoluminaUtils.stringEquals(newOperMmObject.getObjectType(), "STDOPER")) {
								Map<String, Object> stdOperMap = null;
								// The tag and revision are recorded before the lookup, so they are
								// set even when the lookup finds no row.
								xmlStandardOperationTag = newOperMmObject.getObjectTag();
								xmlStandardOperationRev = newOperMmObject.getObjectVer();
								try {
									stdOperMap = stdOperDao.selectStdOperationInfo(newOperMmObject.getObjectTag(),
											newOperMmObject.getObjectVer());
									// The stored revision is kept as text, for example 4 gives
									// "4".
									latestSoluminaStdOperRevForInboundStdOper = ((Number) stdOperMap.get("STDOPER_REV"))
											.toString();
								}
								catch (EmptyResultDataAccessException e) {
									// throw validation error as invalid STDOPER instruction is passed
									Errors err = getErrorMessageForPlan(plan);
									err.reject("", message.buildMessage("",
											"MFI_E247D024616249EEADF81D7B8AD83BE3",
											newOperMmObject.getObjectTag(), newOperMmObject.getObjectVer()));
									this.throwValidationException(true, errorList, err);
								}
								// only the first STDOPER instruction is checked
								break;
							}
						}
					}

					// Called even when no STDOPER instruction was found, with the tag and revision
					// still empty.
					checkAndInsertStandardOperation(plan, oldPlan, xmlStandardOperationTag,
							latestSoluminaStdOperRevForInboundStdOper, newOper, existingOper, messageList);

				}
			}
			else {
				// create new operation for insert
				insertOperation(plan, false, newOper, messageList);
			}

			// Delete / insert or update all the steps for this operation.
			// Operations that reference a standard operation don't save their steps here
			if (StringUtils.isEmpty(xmlStandardOperationTag) && StringUtils.isEmpty(xmlStandardOperationRev)) {
				saveOperSteps(plan, oldPlan, newOper);
			}
		}
		return messageList;
	}

	/**
	 * Replaces or updates an existing operation, depending on its link to a standard operation
	 * and on the standard operation given for the new operation.
	 */
	protected void checkAndInsertStandardOperation(Plan plan, Plan oldPlan, String xmlStandardOperationTag, String latestSoluminaStdOperRevForInboundStdOper, Operation newOper, Operation existingOper, List<ProcessingMessage> messageList) {

		//1. if the existing operation is associated to a stdoper
		if (StringUtils.isNotEmpty(existingOper.getStandardOperationObjectId())) {
			//2. break the link
			//3. delete existing operation
			//4. insert operation
			breakLinkDeleteAndInsertOperForStdOper(plan, oldPlan, xmlStandardOperationTag, latestSoluminaStdOperRevForInboundStdOper, newOper, existingOper, messageList);
		} else {
			//5. if the inbound XML also has a stdoper
			if (StringUtils.isNotEmpty(xmlStandardOperationTag) && StringUtils.isNotEmpty(latestSoluminaStdOperRevForInboundStdOper)) {
				//6. delete the existing operation
				//7. insert the operation
				deleteAndInsertOperForStdOper(plan, oldPlan, newOper, existingOper, messageList);
			} else {
				//8. existing instructions
				insertUpdateOperationInstructions(plan, oldPlan, newOper, existingOper);
			}
		}

	}

	protected void deleteAndInsertOperForStdOper(Plan plan, Plan oldPlan, Operation newOper, Operation existingOper, List<ProcessingMessage> messageList) {
		//6. delete the existing operation
		fndOperationDao.deleteOperation(
				plan.getPlanKey(), 
				plan.getPlanID().getPlanVersion(),
				plan.getPlanID().getPlanRevision(), 
				plan.getPlanAlterations(),
				newOper.getOperationId().getOperationNumber(),
				"N","R_PROCESS_ROUTG_SYNC");
		
		//6a. remove oper from oldPlan.
		oldPlan.removeOperation(existingOper);

		//7. insert the operation
		insertOperation(plan, false, newOper, messageList);
	}

	protected void breakLinkDeleteAndInsertOperForStdOper(Plan plan, Plan oldPlan, String xmlStandardOperationTag, String latestSoluminaStdOperRevForInboundStdOper, Operation newOper, Operation existingOper, List<ProcessingMessage> messageList) {
		//2a. get the standard operation
		Map<String,Object> standardOperationInfoMap = (Map)stdOperDao.selectOperationInformation(existingOper.getStandardOperationObjectId()).get(0);
		String existingStandardOperationTag = (String)standardOperationInfoMap.get("STDOPER_TAG");
		Number existingStandardOperationRev = (Number)standardOperationInfoMap.get("STDOPER_REV");

		//3. If xmlStandardOperationTag is blank or differs from the existing
		if (!StringUtils.isNotEmpty(xmlStandardOperationTag) ||
			!StringUtils.isNotEmpty(latestSoluminaStdOperRevForInboundStdOper) ||
				!SoluminaUtils.stringEquals(existingStandardOperationTag, xmlStandardOperationTag) ||
					!SoluminaUtils.stringEquals(existingStandardOperationRev.toString(), latestSoluminaStdOperRevForInboundStdOper)) {

			//4. break the standard operation link
			//6. delete the operation
			//7. insert the operation
			breakStdOperLinkDeteleOperAndInsertNewStdOper(plan, existingOper, newOper, messageList);
			
			//7a. remove oper from oldPlan.
			oldPlan.removeOperation(existingOper);			
		}

	}

	protected void breakStdOperLinkDeteleOperAndInsertNewStdOper(Plan plan, Operation existingOper, Operation newOper, List<ProcessingMessage> messageList) {
		//4. break the standard operation link
		standardOperation.standardOperationBreakLink(
				plan.getPlanKey(), 
				plan.getPlanID().getPlanVersion(),
				plan.getPlanID().getPlanRevision(), 
				plan.getPlanAlterations(),
				existingOper.getOperationKey());

		//6. delete the operation
		fndOperationDao.deleteOperation(
				plan.getPlanKey(), 
				plan.getPlanID().getPlanVersion(),
				plan.getPlanID().getPlanRevision(), 
				plan.getPlanAlterations(),
				existingOper.getOperationId().getOperationNumber(),
				"N","R_PROCESS_ROUTG_SYNC");

		//7. insert the operation
		insertOperation(plan, false, newOper, messageList);
	}

	/**
	 * Updates an existing operation with the header, text, parts, tools, data collections
	 * and buyoffs of the new operation.
	 */
	protected void insertUpdateOperationInstructions(Plan plan, Plan oldPlan, Operation newOper, Operation existingOper) {
		//8. Copy the ids and keys from the existing operation to the new operation
		newOper.changeOperationId(existingOper.getOperationId());
		((OperationImpl)newOper).setOperKey(existingOper.getOperationKey());
		
		((OperationImpl)newOper).setOperUpdtNo(existingOper.getOperUpdtNo());

		//9. Update Operation & its description
		updateOperationHeader(plan, newOper);

		//10. delete the operation's text references for the new plan revision
		planApplicationDao.deleteOperHtReferencefForNewPlanRev(plan,  newOper);

		//11. Update the operation text
		updateOperationText(newOper, plan);
		

		saveOperStepPartsTools(plan, oldPlan, newOper);

		//11. Save DC's at operation level
		saveOperStepDataCollections(plan, oldPlan, newOper);

		//11. Save buyoffs at operation level
		saveOperStepBuyoffs(plan, oldPlan, newOper);

		// Runs last, after text, parts, tools, data collections and buyoffs are saved. It copies
		// only when oldPlan has a matching operation or step with an instruction.
		copyOperStepHtrefQAText(oldPlan, newOper);
	}

	protected void copyOperStepHtrefQAText(Plan oldPlan, Object newOperStep){
		//11. copy the HREF QA text
		if (newOperStep instanceof Step) {
			Step oldStep = oldPlan.findStep((Step)newOperStep);
			if (oldStep != null  && oldStep.getStepInstruction() !=null) {
				// Other object types are ignored.
				planDao.copyPlanStepHtrefQAText(oldPlan, (Step)newOperStep);
			}
		} else if (newOperStep instanceof Operation) {
			Operation oldOper = oldPlan.findOperation((Operation)newOperStep);
			if (oldOper != null && oldOper.getOperationInstruction() != null) {
				planDao.copyPlanOperHtrefQAText(oldPlan, (Operation)newOperStep);
			}
		}
	}

	protected void updateOperationText(Operation newOper, Plan plan) {
		String operText = (String)newOper.getUserField("OPERATION_TEXT");	
		String textObject="";
		if(StringUtils.isNotEmpty(operText)){
			String operTextRTF = makeRTFText(operText);
			String objectId=planDao.selectNewObjectId(); 
			String refId=objectId;
			// insert into text table
			fndPlan.insertTextObject(objectId, "en", operTextRTF, operText, null, null, null, null, null, null, null, null, null);
			//htref table
			HtReferenceObject htReferenceObject=new HtReferenceObject();
			String urlSuffix="n/a";
			String urlPrefix="Embed";
			String objectType="TEXTOBJECTS";
			String objectName="TextObject";
			String urlParams = "TextObject(@SQL_ID=@Inline,OBJECT_ID="+objectId+",REF_ID="+refId+")";
			htReferenceObject.setRefId(refId);
			htReferenceObject.setObjectId(objectId);
			htReferenceObject.setUrlParams(urlParams);
			htReferenceObject.setUrlPrefix(urlPrefix);
			htReferenceObject.setUrlSuffix(urlSuffix);
			htReferenceObject.setObjectType(objectType);
			htReferenceObject.setObjectName(objectName);
			htReferenceObject.setBlockId("PlanOperText");
			htReferenceObject.setTextType("HEADER_PLANNING");
		
			planApplicationDao.insertPlanOperHtrefText(plan,newOper,htReferenceObject);
			
			//insert into operation instruction
			textObject="<UT=\"Embed(TextObject(@SQL_ID=@Inline,OBJECT_ID="+objectId+",REF_ID="+refId+"))\">";
			if(newOper.getUserField("DIRECT_LINK_TEXT")!=null){
			String linkText	=(String)newOper.getUserField("DIRECT_LINK_TEXT");
			textObject=textObject+linkText;
			}
		}
		//prepare the instruction text
		
		String oldOperText=planApplicationDao.selectPlanOperationText(plan, newOper, "HEADER_PLANNING");	
		oldOperText=removeAllTextObjects(oldOperText);
		// The fresh tag goes in front of text stripped of earlier tags, so repeated syncs replace
		// the embedded text object instead of stacking copies. With empty OPERATION_TEXT the old
		// tags are still stripped and none is added.
		String newOperText=textObject+oldOperText;
		//set in operation instruction
		((BlockInstructionsImpl)newOper.getOperationInstruction()).setInstructionText(newOperText);
		
		// No updated row means the operation has no text row yet, so one is inserted.
		int result=planApplicationDao.updatePlanOperationText(plan,newOper); 
		if(0==result){
			planApplicationDao.insertPlanOperText(plan,newOper,newOperText, "HEADER_PLANNING");
		} 
	}

	/**
	 * Get the original text and remove old(plan created) text objects
	 * @param textToReplace
	 * @return
	 */
	private String removeAllTextObjects(String textToReplace){

		textToReplace=StringUtils.defaultIfEmpty(textToReplace, "");
		if(StringUtils.contains(textToReplace,"TextObject")){
			String startString="<UT=\"Embed(TextObject";
			int firstIndexOfStartString=textToReplace.indexOf(startString);
			String remaingTextObject=StringUtils.substring(textToReplace, firstIndexOfStartString, textToReplace.length());
			String preFinalText="";
			int countMatches=StringUtils.countMatches(textToReplace, "TextObject");
			for(int i=0;i<countMatches;i++){
				int firstIndexOfEmbed=remaingTextObject.indexOf(startString);
				if(firstIndexOfEmbed!=0){
					String temp=StringUtils.substring(remaingTextObject, 0, firstIndexOfEmbed);
					preFinalText=preFinalText+temp;
					remaingTextObject=StringUtils.substring(remaingTextObject,firstIndexOfEmbed, remaingTextObject.length());
					firstIndexOfEmbed=remaingTextObject.indexOf(startString);
				}
				// Searching for the closing "))\">" from just inside OBJECT_ID= skips any earlier
				// brackets in the tag, and the +4 below steps past those four characters.
				int lastIndexOfObjectId=remaingTextObject.indexOf("OBJECT_ID=")+9;
				// end of the embedded text object tag
				int indexOfBracket=remaingTextObject.indexOf("))\">",lastIndexOfObjectId);
				String remainingString=StringUtils.substring(remaingTextObject,indexOfBracket+4, remaingTextObject.length());
				String textObject=StringUtils.substring(remaingTextObject, firstIndexOfEmbed, indexOfBracket+4 );
				remaingTextObject=remainingString;
				preFinalText=preFinalText+textObject;
			}
			// preFinalText is never returned; only the tail after the final tag leaves the method.
			textToReplace=remaingTextObject;	
		}
		return textToReplace;
	}

	/**
	 * Inserts an operation into the plan.
	 * 
	 * @param plan Plan to insert the operation into
	 * @param oper Operation to insert
	 */
	protected void insertOperation(Plan plan, Operation oper) throws ValidationException {
		fndOperationDao.insertOperation(
				plan.getPlanKey(), 
				plan.getPlanID().getPlanVersion(),
				plan.getPlanID().getPlanRevision(), 
				plan.getPlanAlterations(),
				oper.getOperationId().getOperationNumber(), 
				null, //sequenceNumber 
				oper.getTitle(), //title 
				oper.getPlndMachineNumber(), //machineNumber
				oper.getSchedLaborHoursPerUnit(), //runLaborHours 
				"Step".toUpperCase(),
				oper.getOperType(), //operType
				booleanToString(oper.getOptionalFlag()), //yn 
				new BigDecimal("1"), //quantity 
				booleanToString(oper.getOspFlag()), //yn 
				oper.getSupplierCode(), //supplier code
				oper.getOspDays(), //osp days
				oper.getPlndLocation()!=null ? oper.getPlndLocation().getWorkLocationString() : null, //work location
				oper.getPlndLocation()!=null ? oper.getPlndLocation().getWorkDepartment() : null, //work department 
				oper.getPlndLocation()!=null ? oper.getPlndLocation().getWorkCenter() : null,  //work center
				plan.getPlndWorkLoc()!=null ? plan.getPlndWorkLoc().getValue() : null, //plan work location
				oper.getOspCostPerUnit(), //osp cost per unit
				booleanToString(oper.getAutoCompleteFlag()), //yn 
				booleanToString(oper.getAutoStartFlag()), //yn 
				oper.getOccurRate(), //occurence rate
				null, // usage info
				oper.getPlanOperVch1(), //user vch 1
				oper.getPlanOperVch2(), //user vch 2
				oper.getPlanOperVch3(), //user vch 3
				oper.getPlanOperVch4(), //user vch 4
				oper.getPlanOperVch5(), //user vch 5
				charToString(oper.getPlanOperFlag1()),
				charToString(oper.getPlanOperFlag2()),
				oper.getPlanOperNum1(), //user var 1
				oper.getPlanOperNum2(), //user var 2
				null, //user_var_03 
				null, //user_var_04 
				null, //user_var_05				
				oper.getPlanOperVch6(), //user vch 6
				oper.getPlanOperVch7(), //user vch 7
				oper.getPlanOperVch8(), //user vch 8
				oper.getPlanOperVch9(), //user vch 9
				oper.getPlanOperVch10(), //user vch 10
				oper.getPlanOperVch11(), //user vch 11
				oper.getPlanOperVch12(), //user vch 12
				oper.getPlanOperVch13(), //user vch 13
				oper.getPlanOperVch14(), //user vch 14
				oper.getPlanOperVch15(), //user vch 15
				oper.getPlanOperNum3(), //user var 3
				oper.getPlanOperNum4(), //user var 4
				oper.getPlanOperNum5(), //user var 5
				oper.getPlanOperDate1(), //user date1 
				oper.getPlanOperDate2(), //user date2 
				oper.getPlanOperDate3(), //user date3 
				oper.getPlanOperDate4(), //user date4 
				oper.getPlanOperDate5(), //user date5 
				ConversionUtils.toString(oper.getPlanOperFlag3()), //user flag3 
				ConversionUtils.toString(oper.getPlanOperFlag4()), //user flag4 
				ConversionUtils.toString(oper.getPlanOperFlag5()), //user flag5 
				oper.getPlanOperVch255_1(), //user vch255 1 
				oper.getPlanOperVch255_2(), //user vch255 2 
				oper.getPlanOperVch255_3(), //user vch255 3 
				oper.getPlanOperVch4000_1(), //user vch4000 1 
				oper.getPlanOperVch4000_2(), //user vch4000 2 				
				null // virtual tool
				);


		// The mask is applied only after the insert, so the row is written with the unmasked
		// number while the in-memory operation carries the masked one. "N/A" turns masking off.
		String mask = serialDao.selectParameterValue("OPER_NUM_MASK", "FOUNDATION");
		if (!SoluminaUtils.stringEquals(mask, "N/A")) {
			String maskedOperNumber = orderHelper.applyMaskToOperationNumber(oper.getOperationId().getOperationNumber(), mask);  
			oper.changeOperationId(new OperationID(maskedOperNumber));
		}	
		// Keys are set after the id may have changed, so they are looked up under the final
		// operation number.
		setPlanOperKeys(plan, oper);
		// The update number is passed as a one-element array holding 1, the value for a freshly
		// inserted operation.
		Number[] operationUpdateNumber = new Number[1];
		operationUpdateNumber[0] = NumberUtils.INTEGER_ONE;
	
		// store the scheduling values of the operation
		operationDao.updateOperationDescription(oper.getSchedLaborHoursSetup(), oper.getSchedDurHoursSetup(), 
				oper.getSchedLaborHoursInspect(), oper.getSchedDurHoursInspect(), oper.getSchedLaborHoursPerUnit(), oper.getSchedDurHoursPerUnit(), 
				oper.getSchedCrewQtySetup(), oper.getSchedCrewQty(), oper.getSchedMachineHoursPerUnit(), 
				oper.getSchedUnitsPerRun(), oper.getSchedSetupType(), oper.getSchedMachineHoursSetup(), booleanToString(oper.getSchedEngStdFlag()), oper.getSchedMoveHours(), plan.getPlanKey(), oper.getOperationKey(), operationUpdateNumber);
	}

	/**
	 * Saves the steps of the new operation, after deleting the steps it no longer has.
	 */
	protected void saveOperSteps(Plan plan, Plan oldPlan, Operation newOper) throws ValidationException {
		// delete the steps that are no longer in the operation
		deleteRemovedSteps(oldPlan, newOper);
		Iterator stepIter = newOper.getAllSteps();
		while (stepIter.hasNext()) {
			Step newStep = (Step)stepIter.next();
			Step existingStep = null;
			// The lookup gives the same result on every pass.
			Operation oldOper = oldPlan.findOperation(newOper);

			//1. Update step details
			insertUpdateStepHeaderData(plan, newOper, newStep, oldOper);

			//2. Update step text, parts, tools, data collections and buyoffs
			insertUpdateStepInstructions(plan, oldPlan, newOper, newStep);		

		}
	}

	/**
	 * Saves the text, parts, tools, data collections and buyoffs of a step.
	 */
	protected void insertUpdateStepInstructions(Plan plan, Plan oldPlan, Operation newOper, Step newStep) {
		planApplicationDao.selectStepUpdtNo(plan, newStep);

		//Delete all previous HtReference in order to insert the new values
		planApplicationDao.deleteStepHtReferencefForNewPlanRev(plan,  newOper, newStep);
		// update step text
		updateStepText(newStep, plan);

		// Save parts and tools into the steps
		saveOperStepPartsTools(plan, oldPlan, newStep);

		// Insert data collections and buyoffs at the step level
		saveOperStepDataCollections(plan, oldPlan, newStep);			
		saveOperStepBuyoffs(plan, oldPlan, newStep);

		planApplicationDao.selectStepUpdtNo(plan, newStep);

		copyOperStepHtrefQAText(oldPlan, newStep);
	}

	/**
	 * Updates the step if the old operation has it, otherwise inserts it.
	 */
	protected void insertUpdateStepHeaderData(Plan plan, Operation newOper,
			Step newStep, Operation oldOper) {
		// A null oldOper means the whole operation is new, so every step is inserted.
		if (oldOper != null) {
			Step existingStep = oldOper.findStep(newStep);
			if (existingStep != null) {
				planApplicationDao.selectStepUpdtNo(plan, newStep);
				updateStep(plan, oldOper, newStep);
			} else {
				insertSteps(plan, newOper, newStep.getStepId().getStepNumber());
			}
		} else {
			insertSteps(plan, newOper, newStep.getStepId().getStepNumber());
		}
	}

	/**
	 * Updates a step's instruction text if necessary
	 * 
	 * @param newStep
	 * @param plan 
	 */
	protected void updateStepText(Step newStep, Plan plan) {

		// Mirrors updateOperationText, but uses block PlanStepText and text type PLANNING.
		String stepText = (String)newStep.getUserField("STEP_TEXT");

		String stepTextNew = "";

		if(StringUtils.isNotEmpty(stepText)){
			String stepTextRTF = makeRTFText(stepText);
			String objectId=planDao.selectNewObjectId(); 
			String refId=objectId;
			fndPlan.insertTextObject(objectId, "en", stepTextRTF, stepText, null, null, null, null, null, null, null, null, null);

			HtReferenceObject htReferenceObject=new HtReferenceObject();
			String urlSuffix="n/a";
			String urlPrefix="Embed";
			String objectType="TEXTOBJECTS";
			String objectName="TextObject";
			String urlParams = "TextObject(@SQL_ID=@Inline,OBJECT_ID="+objectId+",REF_ID="+refId+")";
			htReferenceObject.setRefId(refId);
			htReferenceObject.setObjectId(objectId);
			htReferenceObject.setUrlParams(urlParams);
			htReferenceObject.setUrlPrefix(urlPrefix);
			htReferenceObject.setUrlSuffix(urlSuffix);
			htReferenceObject.setObjectType(objectType);
			htReferenceObject.setObjectName(objectName);
			htReferenceObject.setBlockId("PlanStepText");
			htReferenceObject.setTextType("PLANNING");
			planApplicationDao.insertPlanStepHtrefText(plan,newStep,htReferenceObject);


			stepTextNew="<UT=\"Embed(TextObject(@SQL_ID=@Inline,OBJECT_ID="+objectId+",REF_ID="+refId+"))\">";
			if(newStep.getUserField("DIRECT_LINK_TEXT")!=null){
				String linkText	=(String)newStep.getUserField("DIRECT_LINK_TEXT");
				stepTextNew=stepTextNew+linkText;
			}
		}

		String oldStepText=planApplicationDao.selectPlanStepText(plan, newStep);	
		oldStepText=removeAllTextObjects(oldStepText);
		String newStepText=stepTextNew+oldStepText;
		((BlockInstructionsImpl)newStep.getStepInstruction()).setInstructionText(newStepText);

		// As with operations, zero updated rows leads to an insert of the text row.
		int result=planApplicationDao.updatePlanStepText(plan,newStep);
		if(0==result){
			planApplicationDao.insertPlanStepText(plan,newStep,newStepText,"PLANNING");
		}
	}

	/**
	 * Replaces the RTF tag in the old text with the new RTF text, or appends the old text
	 * to the new RTF text when the old text has no RTF tag.
	 */
	private String replaceRTFText(String newTextRTF, String oldText){
		String newStepText = newTextRTF;
		if (StringUtils.isNotEmpty(oldText)) {
			//look for the RTF text
			int tagStartPosition = StringUtils.indexOf(oldText, "<UT=\"RtfEditControl(@Width=auto,@Height=auto,Text=");
			// The RTF tag ends at ")\">", so +3 includes those characters. If a start is found but
			// no end follows, only the new RTF text is returned and the old text is dropped.
			int tagEndPosition = 0;
			if (tagStartPosition >= 0) {
				tagEndPosition   = StringUtils.indexOf(oldText, ")\">",tagStartPosition);
				if (tagStartPosition >= 0 && tagEndPosition > tagStartPosition) {
					String oldRtfTag = StringUtils.substring(oldText,tagStartPosition,tagEndPosition+3);
					newStepText = StringUtils.replace(oldText, oldRtfTag, newTextRTF);
				}
			} else {
				newStepText = newStepText + oldText;
			}
		}
		return newStepText;
	}

	/**
	 * Adds data collection data to an operation or step in the plan.
	 * 
	 * @param plan
	 * @param oldPlan
	 * @param newOperStep
	 */
	protected void saveOperStepDataCollections(Plan plan, Plan oldPlan, Object newOperStep) {

		Iterator dcIter = null;
		if (newOperStep != null) {
			if (newOperStep instanceof Operation && ((Operation)newOperStep).getOperationInstruction() != null) {
				dcIter = ((Operation)newOperStep).getOperationInstruction().getAllDataCollections();
			} else if (newOperStep instanceof Step) {
				dcIter = ((Step)newOperStep).getStepInstruction().getAllDataCollections();
			}
		}

		// Runs even when there is nothing to iterate, so removed data collections are deleted even
		// for an operation without instructions. A step is assumed to have a non-null instruction.
		deleteRemovedDataCollections(oldPlan, newOperStep);
		if (dcIter != null) {
			while (dcIter.hasNext()) {
				ParametricDataCollection newStepDC = (ParametricDataCollection)dcIter.next();
				// Save a DC for a step or operation
				insertStepParametricDC(newStepDC, plan, newOperStep);

			}
		}//if(dcIter != null)
	}

    /**
     * Copies the stored settings of an existing operation-level data collection onto the edited
     * one and rewrites that row. If no stored row matches, nothing is written.
     */
    private void updateOperStepDataCollection(final Plan plan, final Operation newOper, final ParametricDataCollection newStepDC) {
        String operationNumber = null;
        String stepNo = null;
        Number operationKey = null;
        Number stepKey = null;
        Number stepUpdtNo = null;

        if (newOper instanceof Operation) {
            operationNumber = newOper.getOperationId().getOperationNumber();
            operationKey = newOper.getOperationKey();
            // Operation-level rows are stored under the step number "...". deleteStepBuyoff falls
            // back to the same value, so the two must stay in step.
            stepNo = "...";
        }

        final ProjectionQuery stepRevInfo = new ProjectionQuery(StepRev.class);
        stepRevInfo.addProperty("id.stepKey").addProperty("stepUpdtNo");
        stepRevInfo.where(stepRevInfo.eq("id.planId", plan.getPlanKey())).and(stepRevInfo.eq("id.planVersion", plan.getPlanID().getPlanVersion()))
                .and(stepRevInfo.eq("id.planRevision", plan.getPlanID().getPlanRevision())).and(stepRevInfo.eq("id.planAlterations", plan.getPlanAlterations()))
                .and(stepRevInfo.eq("id.operKey", operationKey)).and(stepRevInfo.eq("stepNo", stepNo));

        final List stepRevList = dao.select(stepRevInfo);

        // Only the last row's keys survive the loop. The query has no ordering, so if several
        // revisions match, the database's return order decides which one wins. With no rows, both
        // keys stay null.
        for (final ListIterator stepRevListIterator = stepRevList.listIterator(); stepRevListIterator.hasNext();) {

            final Object row[] = (Object[]) stepRevListIterator.next();
            stepKey = (Number) row[0];
            stepUpdtNo = (Number) row[1];
        }

        StepDatColId stepDatColId = new StepDatColId();

        stepDatColId.setPlanId(plan.getPlanKey());
        stepDatColId.setOperKey((BigDecimal) operationKey);
        stepDatColId.setStepKey((BigDecimal) stepKey);
        stepDatColId.setDatColId(newStepDC.getDatColId());
        stepDatColId.setStepUpdtNo((BigDecimal) stepUpdtNo);

        StepDatCol stepDC = (StepDatCol) dao.get(StepDatCol.class, stepDatColId);
        // Only a collection that already has a stored row is updated. A collection with no
        // matching row is skipped without error.
        if (stepDC != null) {
            // The stored cross-order and optional flags overwrite the ones on newStepDC, so values
            // the caller set there are discarded. Both stored flags must be non-null here.
            newStepDC.changeCrossOrderFlag(ConversionUtils.toBoolean(stepDC.getCrossOrderFlag().toString()));
            newStepDC.changeOptionalFlag(ConversionUtils.toBoolean(stepDC.getOptionalFlag().toString()));
            final String stdDataCollectionId = planApplicationDao.selectStdDataCollectionId(newStepDC);
            // Display line, ref id, calc flag, decimal digits, block id and every
            // user-configurable field are taken from the stored row. Only limits, UOM, title,
            // certificate and orientation come from the edited collection.
            fndStepDao.updateStepDatCol(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(), operationNumber, stepNo,
                    newStepDC.getDatColId(), (String) ((ParametricDataCollectionImpl) newStepDC).getUserField("DAT_COL_LIMIT_ID"), stdDataCollectionId, newStepDC.getDatColCert(),
                    null, operationKey, stepKey, stepUpdtNo, newStepDC.getDatColUom(), newStepDC.getTitle(), StringUtils.defaultIfEmpty(newStepDC.getUpperLimit(), null),
                    StringUtils.defaultIfEmpty(newStepDC.getLowerLimit(), null), StringUtils.defaultIfEmpty(newStepDC.getTargetValue(), null), stepDC.getDisplayLineNo(),
                    ConversionUtils.toString(((ParametricDataCollectionImpl) newStepDC).getOrientationFlag()), ConversionUtils.toString(newStepDC.getCrossOrderFlag()),
                    stepDC.getRefId(), ConversionUtils.toString(newStepDC.getOptionalFlag()), ConversionUtils.toString(stepDC.getCalcDcFlag()), null, null, stepDC.getNumDecimalDigits(),
                    stepDC.getBlockId(), stepDC.getUcfStepDcVch1(), stepDC.getUcfStepDcVch2(), stepDC.getUcfStepDcVch3(), stepDC.getUcfStepDcVch4(), stepDC.getUcfStepDcVch5(),
                    stepDC.getUcfStepDcVch6(), stepDC.getUcfStepDcVch7(), stepDC.getUcfStepDcVch8(), stepDC.getUcfStepDcVch9(), stepDC.getUcfStepDcVch10(), stepDC.getUcfStepDcVch11(),
                    stepDC.getUcfStepDcVch12(), stepDC.getUcfStepDcVch13(), stepDC.getUcfStepDcVch14(), stepDC.getUcfStepDcVch15(), stepDC.getUcfStepDcNum1(), stepDC.getUcfStepDcNum2(),
                    stepDC.getUcfStepDcNum3(), stepDC.getUcfStepDcNum4(), stepDC.getUcfStepDcNum5(), stepDC.getUcfStepDcDate1(), stepDC.getUcfStepDcDate2(), stepDC.getUcfStepDcDate3(),
                    stepDC.getUcfStepDcDate4(), stepDC.getUcfStepDcDate5(), ConversionUtils.toString(stepDC.getUcfStepDcFlag1()), ConversionUtils.toString(stepDC.getUcfStepDcFlag2()),
                    ConversionUtils.toString(stepDC.getUcfStepDcFlag3()), ConversionUtils.toString(stepDC.getUcfStepDcFlag4()), ConversionUtils.toString(stepDC.getUcfStepDcFlag5()),
                    stepDC.getUcfStepDcVch2551(), stepDC.getUcfStepDcVch2552(), stepDC.getUcfStepDcVch2553(), stepDC.getUcfStepDcVch40001(), stepDC.getUcfStepDcVch40002());

        }

    }

    /**
     * Rejects an unsupported data collection type with a ValidationException before anything is
     * written.
     */
    private void insertOperationParametricDC(final ParametricDataCollection parametricDC, final Plan plan, final Operation oper) {
        String operNo = null;
        String stepNo = null;
        String refId = null;
        String blockId = null;
        Number operKey = null;

        final boolean isValidParamDC = planApplicationDao.selectisValidOperParamDC(parametricDC);
        if (!isValidParamDC) {
            Errors e = getErrorMessageForPlan(plan);
            e.reject("", message.buildMessage("", "MFI_304E69222DA8417B84DEE2B0C05B7CE1", parametricDC.getDatColType()));
            throw new ValidationException(e);
        }

        if (oper instanceof Operation) {
            operNo = oper.getOperationId().getOperationNumber();
            stepNo = "...";
            operKey = oper.getOperationKey();
        }
        // One-element arrays serve as out-parameters. startStepUpdate fills them with the step key
        // and update number and returns the operation key.
        final Number[] newStepKey = new Number[1];
        final Number[] newStepUpdateNumber = new Number[1];
        final Number newOperationKey = stepHelper.startStepUpdate(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(),
                operNo, stepNo, "OPER", newStepKey, newStepUpdateNumber);

        // Loads any existing ref id and block id into parametricDC. Both stay null when the
        // collection has none yet.
        planApplicationDao.selectStepParamDCRefId(plan.getPlanKey(), newOperationKey, newStepKey[0], newStepUpdateNumber[0], parametricDC);
        refId = ((ParametricDataCollectionImpl) parametricDC).getRefId();
        blockId = ((ParametricDataCollectionImpl) parametricDC).getBlockId();
        // With no ref id yet, a text reference is created first and stored back on the object. The
        // insert below reads refId and blockId from parametricDC, not from these locals.
        if (refId == null) {

            HtReferenceObject htReferenceObject = new HtReferenceObject();
            updateOperOrStepText(plan, oper, htReferenceObject, "PARAMETRIC_DC");
            refId = htReferenceObject.getRefId();
            blockId = htReferenceObject.getBlockId();
            ((ParametricDataCollectionImpl) parametricDC).setRefId(refId);
            ((ParametricDataCollectionImpl) parametricDC).setBlockId(blockId);
        }

        final String stdDataCollectionId = planApplicationDao.selectStdDataCollectionId(parametricDC);
        fndStepDao.insertStepDatCol(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(), operNo, stepNo,
                ((ParametricDataCollectionImpl) parametricDC).getRefId(), stdDataCollectionId, parametricDC.getDatColCert(), null, parametricDC.getDatColUom(), parametricDC.getTitle(),
                StringUtils.defaultIfEmpty(parametricDC.getUpperLimit(), null), StringUtils.defaultIfEmpty(parametricDC.getLowerLimit(), null),
                StringUtils.defaultIfEmpty(parametricDC.getTargetValue(), null), "Unit Centric", "N", "N", ((ParametricDataCollectionImpl) parametricDC).getBlockId(), "N", null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);

    }

    /**
     * Replaces buyoffs wholesale. Every old buyoff of the matching operation or step is deleted,
     * then every current one is inserted again, so unchanged buyoffs also get fresh rows.
     */
    protected void saveOperStepBuyoffs(final Plan plan, final Plan oldPlan, final Object newOperStep) {
        Iterator<Buyoff> buyoffIter = null;

        if (newOperStep != null) {
            if (newOperStep instanceof Operation && ((Operation) newOperStep).getOperationInstruction() != null) {
                buyoffIter = ((Operation) newOperStep).getOperationInstruction().getAllBuyoffs();
            } else if (newOperStep instanceof Step && ((Step) newOperStep).getStepInstruction() != null) {
                buyoffIter = ((Step) newOperStep).getStepInstruction().getAllBuyoffs();
            }
        }

        // Deletion runs against oldPlan before the inserts. Reordering these steps would delete
        // the rows just inserted.
        deleteRemovedBuyoffs(oldPlan, newOperStep);

        if (buyoffIter != null) {
            while (buyoffIter.hasNext()) {

                final Buyoff newStepBuyoff = buyoffIter.next();
                insertStepBuyoff(newStepBuyoff, plan, newOperStep);
            }
        }
    }

    /**
     * oldPlan must be non-null whenever newOperStep is. When oldPlan has no counterpart, as for a
     * newly added operation or step, nothing is deleted.
     */
    private void deleteRemovedBuyoffs(final Plan oldPlan, final Object newOperStep) {

        if (newOperStep != null) {
            if (newOperStep instanceof Step) {
                final Step oldStep = oldPlan.findStep((Step) newOperStep);
                if (oldStep != null && oldStep.getStepInstruction() != null) {
                    final Iterator<Buyoff> oldBuyoffIter = oldStep.getStepInstruction().getAllBuyoffs();
                    while (oldBuyoffIter.hasNext()) {
                        final Buyoff oldBuyoff = oldBuyoffIter.next();
                        deleteAndCleanupStepBuyoff(oldPlan, oldStep, oldBuyoff);
                    }
                }
            } else if (newOperStep instanceof Operation) {
                final Operation oldOper = oldPlan.findOperation((Operation) newOperStep);

                if (oldOper != null && oldOper.getOperationInstruction() != null) {
                    final Iterator<Buyoff> oldOperBuyoffIter = oldOper.getOperationInstruction().getAllBuyoffs();
                    while (oldOperBuyoffIter.hasNext()) {
                        final Buyoff oldBuyoff = oldOperBuyoffIter.next();
                        deleteAndCleanupOperBuyoff(oldPlan, oldOper, oldBuyoff);
                    }
                }
            }
        }

    }

    protected void deleteAndCleanupOperBuyoff(final Plan oldPlan, final Operation oldOper, final Buyoff oldBuyoff) {
        // Buyoffs in the PlanOperQAText block are kept. The match ignores case, and a null block
        // id counts as a different block, so such buyoffs are deleted.
        if (isNotPlanOperQAText(oldBuyoff.getBlockId())) {
            final String refId = ((BuyoffImpl) oldBuyoff).getRefId();

            // A null step number makes deleteStepBuyoff address the operation-level step "...".
            final boolean cleanUpText = deleteStepBuyoff(oldPlan.getPlanKey(), oldPlan.getPlanID().getPlanVersion(), oldPlan.getPlanID().getPlanRevision(), oldPlan.getPlanAlterations(),
                    oldOper.getOperationId().getOperationNumber(), null, oldBuyoff);
            if (cleanUpText) {
                cleanupPlanOperStepText(oldPlan, oldOper, refId);
            }
        }

    }

    /**
     * True for null as well as for any other block id.
     */
    protected boolean isNotPlanOperQAText(final String blockId) {
        return !"PlanOperQAText".equalsIgnoreCase(blockId);
    }

    protected boolean isNotPlanStepQAText(final String blockId) {
        return !"PlanStepQAText".equalsIgnoreCase(blockId);
    }

    protected void deleteAndCleanupStepBuyoff(final Plan oldPlan, final Step oldStep, final Buyoff oldBuyoff) {
        if (isNotPlanStepQAText(oldBuyoff.getBlockId())) {
            final String refId = ((BuyoffImpl) oldBuyoff).getRefId();

            final boolean cleanUpText = deleteStepBuyoff(oldPlan.getPlanKey(), oldPlan.getPlanID().getPlanVersion(), oldPlan.getPlanID().getPlanRevision(), oldPlan.getPlanAlterations(),
                    oldStep.getOperation().getOperationId().getOperationNumber(), oldStep.getStepId().getStepNumber(), oldBuyoff);
            if (cleanUpText) {
                cleanupPlanOperStepText(oldPlan, oldStep, refId);
            }
        }

    }

    /**
     * Strips refId from the instruction text read back from the database and saves it. The update
     * still runs when no text was found, writing whatever text the object already holds.
     */
    protected void cleanupPlanOperStepText(final Plan oldPlan, final Object oldOperStep, final String refId) {
        if (oldOperStep instanceof Step) {
            final String oldStepText = planApplicationDao.selectPlanStepText(oldPlan, (Step) oldOperStep);
            if (oldStepText != null) {
                ((Step) oldOperStep).getStepInstruction().changeInstructionText(removeRefIdFromText(oldStepText, refId));
            }
            planApplicationDao.updatePlanStepText(oldPlan, (Step) oldOperStep);

        } else if (oldOperStep instanceof Operation) {
            final String oldOperText = planApplicationDao.selectPlanOperationText(oldPlan, (Operation) oldOperStep, "HEADER_PLANNING");
            if (oldOperText != null) {
                ((Operation) oldOperStep).getOperationInstruction().changeInstructionText(removeRefIdFromText(oldOperText, refId));
            }
            planApplicationDao.updatePlanOperationText(oldPlan, (Operation) oldOperStep);
        }
    }

    /**
     * Returns true only when no buyoff with this ref id remains after the delete. Callers then
     * remove the reference from the instruction text, which happens only once its last user is
     * gone.
     */
    protected boolean deleteStepBuyoff(final String planId, final BigDecimal planVersion, final BigDecimal planRevision, final BigDecimal planAlterations, final String operationNumber,
            String stepNumber, final Buyoff oldBuyoff) {

        final Number[] newStepKey = new Number[1];
        final Number[] newStepUpdateNumber = new Number[1];

        stepNumber = StringUtils.defaultIfEmpty(stepNumber, "...");
        final Number newOperationKey = stepHelper.startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber, "OPER", newStepKey, newStepUpdateNumber);

        // Only the first returned id is used. If none is found, the empty string is passed on to
        // the slide lookup, the delete and the existence check.
        String buyoffId = "";
        final List buyoffIdList = stepDao.selectBuyoffIds(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], ((BuyoffImpl) oldBuyoff).getRefId());
        final Iterator buyoffIdIterator = buyoffIdList.listIterator();
        if (buyoffIdIterator.hasNext()) {
            final Map buyoffIdMap = (Map) buyoffIdIterator.next();
            buyoffId = (String) buyoffIdMap.get("BUYOFF_ID");
        }

        // A missing slide record is not an error. The slide reference is deleted only when both
        // the slide id and the embedded ref id are non-empty.
        try {
            final Map slideInfoMap = stepDao.selectSlideInformation(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], null, null, null, buyoffId, "Buyoff", "SFPL_STEP_BUYOFF");

            final String slideId = (String) slideInfoMap.get("SLIDE_ID");
            final String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
            if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
                stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
            }
        } catch (final EmptyResultDataAccessException e) {
        }

        // The delete must come before the existence check, so the check sees the state after
        // removal.
        planApplicationDao.deleteStepBuyoff(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], buyoffId);

        final boolean stepBuyoffExists = stepDao.selectStepBuyoffExists(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], buyoffId, ((BuyoffImpl) oldBuyoff).getRefId());

        if (!stepBuyoffExists) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Old parts are deleted and the new ones inserted before old tools are deleted and new tools
     * inserted. Both iterators are taken before any deletion.
     */
    protected void saveOperStepPartsTools(final Plan plan, final Plan oldPlan, final Object newOperOrStep) throws ValidationException {
        Iterator<PartDataCollection> partIter = null;
        Iterator<ToolDataCollection> toolIter = null;

        // A null newOperOrStep fails both instanceof tests. Both iterators then stay null and
        // nothing is inserted.
        if (newOperOrStep instanceof Operation && ((Operation) newOperOrStep).getOperationInstruction() != null) {
            partIter = ((Operation) newOperOrStep).getOperationInstruction().getAllComponents();
            toolIter = ((Operation) newOperOrStep).getOperationInstruction().getAllTools();
        } else if (newOperOrStep instanceof Step && ((Step) newOperOrStep).getStepInstruction() != null) {
            partIter = ((Step) newOperOrStep).getStepInstruction().getAllComponents();
            toolIter = ((Step) newOperOrStep).getStepInstruction().getAllTools();
        }

        deleteRemovedOperStepParts(oldPlan, newOperOrStep);

        if (partIter != null) {
            List<PartDataCollection> partdatColList = new ArrayList<PartDataCollection>();
            // Every part action must be non-null for the comparison. List.sort is stable, so parts
            // with equal actions keep their iterator order. An empty iterator leaves the list
            // empty.
            if (partIter.hasNext()) {
                partdatColList = IteratorUtils.toList(partIter);
                // Insert parts ordered by their part action
                partdatColList.sort((p1, p2) -> p1.getPartAction().compareTo(p2.getPartAction()));
            }
            for (final PartDataCollection newStepPart : partdatColList) {
                insertStepItem(newStepPart, plan, newOperOrStep);
            }

        }

        // Tool deletion runs only after all parts are inserted.
        deleteRemovedOperStepTools(oldPlan, newOperOrStep);

        if (toolIter != null) {
            while (toolIter.hasNext()) {
                final ToolDataCollection newStepTool = toolIter.next();
                insertStepTool(newStepTool, plan, newOperOrStep);
            }
        }

    }

    protected void deleteRemovedOperStepParts(final Plan oldPlan, final Object newOperOrStep) {
        if (newOperOrStep != null) {
            if (newOperOrStep instanceof Step) {
                final Step oldStep = oldPlan.findStep((Step) newOperOrStep);
                if (oldStep != null && oldStep.getStepInstruction() != null) {
                    final Iterator<PartDataCollection> oldStepPartsIter = oldStep.getStepInstruction().getAllComponents();
                    while (oldStepPartsIter.hasNext()) {
                        final PartDataCollection oldPart = oldStepPartsIter.next();
                        deleteAndCleanupStepPart(oldPlan, oldStep, oldPart);
                    }
                }
            } else if (newOperOrStep instanceof Operation) {
                final Operation oldOper = oldPlan.findOperation((Operation) newOperOrStep);
                if (oldOper != null && oldOper.getOperationInstruction() != null) {
                    final Iterator<PartDataCollection> oldOperPartsIter = oldOper.getOperationInstruction().getAllComponents();
                    while (oldOperPartsIter.hasNext()) {
                        final PartDataCollection oldPart = oldOperPartsIter.next();
                        deleteAndCleanupOperPart(oldPlan, oldOper, oldPart);
                    }
                }
            }
        }

    }

    /**
     * Same rule as buyoffs. Parts in the PlanOperQAText block are kept, and the text reference is
     * cleaned only when deleteStepItem reports it unused. Item id and reference designator pick
     * the row.
     */
    protected void deleteAndCleanupOperPart(final Plan oldPlan, final Operation oldOper, final PartDataCollection oldPart) {
        if (isNotPlanOperQAText(((PartDataCollectionImpl) oldPart).getBlockId())) {
            final String refId = ((PartDataCollectionImpl) oldPart).getRefId();
            final String itemId = oldPart.getItemId();
            // A null step number addresses the operation-level row.
            final boolean cleanUpText = deleteStepItem(oldPlan.getPlanKey(), oldPlan.getPlanID().getPlanVersion(), oldPlan.getPlanID().getPlanRevision(), oldPlan.getPlanAlterations(),
                    oldOper.getOperationId().getOperationNumber(), null, itemId, oldPart.getRefDes(), refId);
            if (cleanUpText) {
                cleanupPlanOperStepText(oldPlan, oldOper, refId);
            }
        }

    }

    /**
     * Step counterpart of deleteAndCleanupOperPart. It keeps PlanStepQAText parts and needs
     * oldStep's operation to resolve the operation number.
     */
    protected void deleteAndCleanupStepPart(final Plan oldPlan, final Step oldStep, final PartDataCollection oldPart) {
        if (isNotPlanStepQAText(((PartDataCollectionImpl) oldPart).getBlockId())) {
            final String refId = ((PartDataCollectionImpl) oldPart).getRefId();
            final String itemId = oldPart.getItemId();
            final boolean cleanUpText = deleteStepItem(oldPlan.getPlanKey(), oldPlan.getPlanID().getPlanVersion(), oldPlan.getPlanID().getPlanRevision(), oldPlan.getPlanAlterations(),
                    oldStep.getOperation().getOperationId().getOperationNumber(), oldStep.getStepId().getStepNumber(), itemId, oldPart.getRefDes(), refId);
            if (cleanUpText) {
                cleanupPlanOperStepText(oldPlan, oldStep, refId);
            }
        }

    }

	/**
	 * An argument that is null, or that is neither a Step nor an Operation, does nothing. Nothing
	 * is deleted unless a matching old operation or step with instructions is found.
	 */
	private void deleteRemovedDataCollections(Plan oldPlan,
			Object newOperStep) {
		//finds the old operation/step matching the new one and
		//deletes each of its parametric data collections
		@SuppressWarnings("unchecked")
		Iterator<ParametricDataCollection> oldDcIter = null;
		if( newOperStep != null ){
			if( newOperStep instanceof Step ){
				Step oldStep = oldPlan.findStep( (Step)newOperStep);
				if( oldStep != null && oldStep.getStepInstruction() != null ){
					oldDcIter = oldStep.getStepInstruction().getAllDataCollections();
					while( oldDcIter.hasNext() ){
						ParametricDataCollection oldDC = oldDcIter.next();
						deleteAndCleanupStepDatCol(oldPlan, oldStep, oldDC);
					}
				}
				
			}else if( newOperStep instanceof Operation ){
				Operation oldOper = oldPlan.findOperation( (Operation)newOperStep );
				if( oldOper != null && oldOper.getOperationInstruction() != null ){
					oldDcIter = oldOper.getOperationInstruction().getAllDataCollections();
					while( oldDcIter.hasNext() ){
						ParametricDataCollection oldDC = oldDcIter.next();
						deleteAndCleanupOperDatCol(oldPlan, oldOper, oldDC);
					}					
				}
			}
		}
		
	}

	/**
	 * The null step number becomes "..." in deleteStepDataCollection, so the delete is applied at
	 * operation level. Instruction text is cleaned only when no other row still uses the ref id.
	 */
	protected  void deleteAndCleanupOperDatCol(Plan oldPlan, Operation oldOper,
			ParametricDataCollection oldDC) {
		if( isNotPlanOperQAText(oldDC.getBlockId()) ){//avoid deletion of data collections on QA text
			// The ref id is read before the delete, because the text cleanup after it needs the
			// value. The cast requires the ParametricDataCollectionImpl implementation.
			String refId = ((ParametricDataCollectionImpl)oldDC).getRefId();
			boolean cleanUpText = deleteStepDataCollection(oldPlan.getPlanKey(), 
					oldPlan.getPlanID().getPlanVersion(),
					oldPlan.getPlanID().getPlanRevision(),
					oldPlan.getPlanAlterations(), 
					oldOper.getOperationId().getOperationNumber(), 
					null, 
					oldDC);
			if( cleanUpText ){
				cleanupPlanOperStepText(oldPlan, oldOper, refId);
			}
		}
	}

	/**
	 * Step counterpart of deleteAndCleanupOperDatCol. It keeps data collections in the
	 * PlanStepQAText block and needs oldStep's operation to resolve the operation number.
	 */
	protected void deleteAndCleanupStepDatCol(Plan oldPlan, Step oldStep,
			ParametricDataCollection oldDC) {
		if( isNotPlanStepQAText(oldDC.getBlockId()) ){//avoid deletion of data collections on QA text
			String refId = ((ParametricDataCollectionImpl)oldDC).getRefId();
			boolean cleanUpText = deleteStepDataCollection(oldPlan.getPlanKey(),
					oldPlan.getPlanID().getPlanVersion(),
					oldPlan.getPlanID().getPlanRevision(),
					oldPlan.getPlanAlterations(),
					oldStep.getOperation().getOperationId().getOperationNumber(),
					oldStep.getStepId().getStepNumber(),
					oldDC);
			if( cleanUpText ){
				cleanupPlanOperStepText(oldPlan, oldStep, refId);
			}
		}
	}

	/**
	 * Mirrors deleteRemovedDataCollections for tools. A null argument or one of another type is
	 * ignored.
	 */
	@SuppressWarnings("unchecked")
	protected void deleteRemovedOperStepTools(Plan oldPlan,
			Object newOperOrStep) {
		//if the matching old operation/step exists we have previous instructions
		//iterate through old instructions tools and delete each of them
		Iterator<ToolDataCollection> oldToolsIter;
		if( newOperOrStep != null ){
			if( newOperOrStep instanceof Step ){
				Step oldStep = oldPlan.findStep( (Step)newOperOrStep );
				if( oldStep != null && oldStep.getStepInstruction() != null ){
					oldToolsIter = oldStep.getStepInstruction().getAllTools();
					while( oldToolsIter.hasNext() ){
						ToolDataCollection oldTool = oldToolsIter.next();
						deleteAndCleanupStepTool(oldPlan, oldStep, oldTool);
					}
				}
			}else if( newOperOrStep instanceof Operation ){
				Operation oldOper = oldPlan.findOperation( (Operation)newOperOrStep );
				if( oldOper != null && oldOper.getOperationInstruction() != null ){
					oldToolsIter = oldOper.getOperationInstruction().getAllTools();
					while( oldToolsIter.hasNext() ){
						ToolDataCollection oldTool = oldToolsIter.next();
						deleteAndCleanupOperTool(oldPlan, oldOper, oldTool);
					}	
				}
			}
		}
	}

	/**
	 * Passes a null step number, which deleteStepTool turns into "...", so the tool is removed
	 * from the operation itself.
	 */
	protected void deleteAndCleanupOperTool(Plan oldPlan, Operation oldOper,ToolDataCollection oldTool) {
		if( isNotPlanOperQAText(((ToolDataCollectionImpl)oldTool).getBlockId()) ){//avoid deletion of tools on QA text
			String refId = ((ToolDataCollectionImpl)oldTool).getRefId();
			boolean cleanUpText = 
				deleteStepTool(oldPlan.getPlanKey(), 
						oldPlan.getPlanID().getPlanVersion(),
						oldPlan.getPlanID().getPlanRevision(),
						oldPlan.getPlanAlterations(),
						oldOper.getOperationId().getOperationNumber(), 
						null, 
						oldTool.getToolId(),
						refId);
			if( cleanUpText ){//delete ref id from instructions
				cleanupPlanOperStepText(oldPlan, oldOper, refId );
			}		
		}
	}

	protected void deleteAndCleanupStepTool(Plan oldPlan, Step oldStep,
			ToolDataCollection oldTool) {
		if( isNotPlanStepQAText(((ToolDataCollectionImpl)oldTool).getBlockId()) ){//avoid deletion of tools on QA text
			String refId = ((ToolDataCollectionImpl)oldTool).getRefId();//store ref id for text cleanup if required
			boolean cleanUpText = deleteStepTool(
					oldPlan.getPlanKey(), 
					oldPlan.getPlanID().getPlanVersion(),
					oldPlan.getPlanID().getPlanRevision(),
					oldPlan.getPlanAlterations(),
					oldStep.getOperation().getOperationId().getOperationNumber(), 
					oldStep.getStepId().getStepNumber(), 
					oldTool.getToolId(),
					refId);
			if( cleanUpText ){//delete ref id from instructions
				cleanupPlanOperStepText(oldPlan, oldStep, refId );
			}
		}
	}

	/**
	 * Step-level multimedia rows are deleted before plan-level ones. Each row map must carry the
	 * column keys read below, and a missing key passes null.
	 */
	protected void deleteRemovedMultiMediaObjects(final Plan plan) {
			
		final List stepMmObjectsList =planApplicationDao.selectStepMultiMediaObjects(
				plan.getPlanKey(), 
				plan.getPlanID().getPlanVersion(),
				plan.getPlanID().getPlanRevision(),
				plan.getPlanAlterations(),
				plan.getPlanType()
			);		
		
		Iterator stepMmObjectsToRemoveItr = stepMmObjectsList.iterator();
		while(stepMmObjectsToRemoveItr.hasNext()){
			Map stepMmObjectToRemove = (Map) stepMmObjectsToRemoveItr.next();
			deleteStepMultiMediaObjects(
				plan.getPlanKey(), 
				plan.getPlanID().getPlanVersion(), 
				plan.getPlanID().getPlanRevision(), 
				plan.getPlanAlterations(), 
				(String)stepMmObjectToRemove.get("OPER_NO"), 
				(String)stepMmObjectToRemove.get("STEP_NO"), 
				(String)stepMmObjectToRemove.get("REF_ID"), 
				(String)stepMmObjectToRemove.get("BLOCK_ID"), 
				(String)stepMmObjectToRemove.get("OBJECT_ID"),
				(String)stepMmObjectToRemove.get("OBJECT_DAT_COL_ID")
			);
		}

		// Plan-level rows are selected by the plan's current update number, not by version,
		// revision and alterations.
		final List planMmObjectToRemoveList =planApplicationDao.selectPlanMultiMediaObjects(							
				plan.getPlanKey(), 
				plan.getPlanUpdtNo()
			);

			Iterator planMmObjecToRemoveItr = planMmObjectToRemoveList.iterator();
			while(planMmObjecToRemoveItr.hasNext()){
				Map planMmObjecToRemove = (Map) planMmObjecToRemoveItr.next();
				deletePlanMultiMediaObjects(
					plan.getPlanKey(), 
					plan.getPlanID().getPlanVersion(), 
					plan.getPlanID().getPlanRevision(), 
					plan.getPlanAlterations(), 
					(String)planMmObjecToRemove.get("REF_ID"), 
					(String)planMmObjecToRemove.get("OBJECT_ID"), 
					(String)planMmObjecToRemove.get("OBJECT_DAT_COL_ID")
					);
				
		}
		
	}	

	private void deletePlanMultiMediaObjects(final String planId, final Number planVersion, final Number planRevision,
			final Number planAlterations,  final String refId, 
			 final String objectId, final String objectDatColId){
		// "Step" is the navigation level passed to startPlanUpdate.
		String lowestNavigationLevel = "Step";
		
		Map planInfo = stepDao.selectItemInformation(planId, planVersion, planRevision, planAlterations);
		String partNumber = (String) planInfo.get("PART_NO");
		String partChange = (String) planInfo.get("PART_CHG");
		String itemType = (String) planInfo.get("ITEM_TYPE");
		String itemSubtype = (String) planInfo.get("ITEM_SUBTYPE");
		String program = (String) planInfo.get("PROGRAM");
		
		// Starts a plan update and returns the update number. Every later read and write in this
		// method uses that number rather than the caller's.
		Number newplanUpdateNumber= planOfd.startPlanUpdate(planId, partNumber, itemType, itemSubtype, partChange,  
					program, planVersion, planRevision,planAlterations, lowestNavigationLevel, null, null, null, null);
		

		slideDao.deletePlanTextMMObjectsFromImageList(planId, newplanUpdateNumber, objectDatColId, objectId, refId, "PlanText");

		// The ref id is taken out of the plan text only when no plan text object still uses it.
		// This keeps a tag that is shared by another object.
		boolean planMmObjectExists = slideDao.selectPlanTextObjectExists( planId, newplanUpdateNumber, refId );
		if(!planMmObjectExists){
			// removeRefIdFromText needs non-null text, and unlike the step and operation branches
			// this path does no empty check.
			String oldPlanText =planApplicationDao.selectPlanText(planId, newplanUpdateNumber) ;
			String newPlanText = removeRefIdFromText(oldPlanText,  refId);	
			planApplicationDao.updatePlanText(planId, newplanUpdateNumber, newPlanText);
		}
		

	}	

	private void deleteStepMultiMediaObjects(
			final String planId, 
			final Number planVersion, 
			final Number planRevision, 
			final Number planAlterations, 
			String operationNumber, 
			String stepNumber, 
			final String refId,
			final String blockId,
			final String objectId,
			final String objectDatColId
			
	){
		// One-element arrays act as out-parameters. startStepUpdate fills the new step key and
		// step update number and returns the operation key.
		final Number[] newStepKey = new Number[1];
		final Number[] newStepUpdateNumber = new Number[1];
		// A null or empty step number means the row belongs to the operation. "..." is the
		// placeholder the step-update call and the branch below both rely on.
		stepNumber = StringUtils.defaultIfEmpty( stepNumber, "..." );
		final Number newOperationKey = stepHelper.startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, 
				stepNumber, "OPER", newStepKey, newStepUpdateNumber);
			
		slideDao.deletePlanMMObjectsFromImageList(planId, newOperationKey, newStepKey[0], objectDatColId, objectId, refId, 
				blockId, newStepUpdateNumber[0]);
		
		boolean stepMultiMediaObjectExist = slideDao.selectIsExistingStepMultiMediaObjects( planId, newOperationKey, newStepKey[0], 
		newStepUpdateNumber[0], objectId, refId);
		if(!stepMultiMediaObjectExist){		
	
			// Operation-level rows keep their tag in operation text under the operation's own
			// update number, not the step update number.
			if(SoluminaUtils.stringEquals(stepNumber, "...") ){//delete ref id from instructions	
				Number newOperUpdtNo = operationDao.selectOperationUpdateNumber(planId, planVersion, planRevision, planAlterations,
						newOperationKey.toString());	
				String oldText = planApplicationDao.selectPlanOperationText(planId, newOperationKey, newOperUpdtNo);
				if (StringUtils.isNotEmpty(oldText)) {
					String newText = removeRefIdFromText(oldText, refId);
					planApplicationDao.updatePlanOperationText(planId, newOperationKey, newOperUpdtNo, newText);
				}
				
			}else{
							
				String oldText = planApplicationDao.selectPlanStepText(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0]);
				if (StringUtils.isNotEmpty(oldText)) {
					String newText = removeRefIdFromText(oldText, refId);
					planApplicationDao.updatePlanStepText(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], newText);
				}
			}
		}
		
	}	

	/**
	 * Returns true when no step data collection with this ref id remains, which tells the caller
	 * to strip the ref id from the instruction text.
	 */
	protected boolean deleteStepDataCollection(String planId, BigDecimal planVersion, BigDecimal planRevision, BigDecimal planAlterations, 
			String operationNumber, String stepNumber, ParametricDataCollection oldDC) {

		final Number[] newStepKey = new Number[1];
		final Number[] newStepUpdateNumber = new Number[1];
		stepNumber = StringUtils.defaultIfEmpty( stepNumber, "..." );
		final Number newOperationKey = stepHelper.startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, 
				stepNumber, "OPER", newStepKey, newStepUpdateNumber);
		
		// Get data collection id to retrieve slide information
		String dataCollectionId = "";
		// Only the first returned row is used. With no rows the id stays "", and the slide lookup
		// and existence check run with that empty id.
		List dcIdList = stepDao.selectDataCollectionIds(planId, newOperationKey, newStepKey[0], 
				newStepUpdateNumber[0], ((ParametricDataCollectionImpl) oldDC).getRefId());
		Iterator dcIdIterator = dcIdList.listIterator();
		if (dcIdIterator.hasNext()) {
			Map dcIdMap = (Map) dcIdIterator.next();
			dataCollectionId = (String) dcIdMap.get("DAT_COL_ID"); 
		}
		
		// Get Slide Information
		try {
			Map slideInfoMap = stepDao.selectSlideInformation(planId, newOperationKey, newStepKey[0], 
					newStepUpdateNumber[0], null, null, null, dataCollectionId, "DC", "SFPL_STEP_DAT_COL");
			String slideId = (String) slideInfoMap.get("SLIDE_ID");
			String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
			if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
				stepDao.deleteMMHtRef( slideId, slideEmbeddedRefId);
			}
		} catch (EmptyResultDataAccessException exc) {
			// No slide information
		}

		// delete the data collection
		planApplicationDao.deleteStepDataCollection(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], oldDC);
			
		boolean stepDCExists = stepDao.selectIsExistingStepDataCollection( planId, newOperationKey, newStepKey[0], 
		newStepUpdateNumber[0], dataCollectionId, ((ParametricDataCollectionImpl) oldDC).getRefId());
		if(!stepDCExists){//delete ref id from instructions
			return true;
		}
		return false;
	}	

	/**
	 * Steps of the old operation that the new operation no longer contains are deleted. If the
	 * operation is new, there is nothing to compare and nothing is deleted.
	 */
	private void deleteRemovedSteps( final Plan oldPlan, final Operation newOper ){
		Operation oldOper = oldPlan.findOperation( newOper );
		if( oldOper == null ){
			return;
		}
		//loop through database steps to check if they exist on the new plan/operation
		for( final Iterator iter = oldOper.getAllSteps(); iter.hasNext(); ){
			Step s = (Step)iter.next();
			//delete any steps that are not found on new plan
			if( newOper.findStep(s) == null ){
				fndStepDao.deleteSteps( oldPlan.getPlanKey(),
						oldPlan.getPlanID().getPlanVersion(),
						oldPlan.getPlanID().getPlanRevision(),
						oldPlan.getPlanAlterations(),
						newOper.getOperationId().getOperationNumber(),
						s.getStepId().getStepNumber(),
						"N"
						);
			}
		}
	}

	/*
	 * Delete the step item; returns true when no other reference to it remains.
	 */
	 
	protected boolean deleteStepItem(String planId, Number planVersion, Number planRevision, Number planAlterations, 
			String operationNumber, String stepNumber, String itemId, String referenceDesignation, String refId) {

		final Number[] newStepKey = new Number[1];
		final Number[] newStepUpdateNumber = new Number[1];
		stepNumber = StringUtils.defaultIfEmpty( stepNumber, "..." );
		final Number newOperationKey = stepHelper.startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, 
				stepNumber, "OPER", newStepKey, newStepUpdateNumber);
		
		if (StringUtils.isEmpty(referenceDesignation)) {
			// an empty designation is looked up as "N/A"
			referenceDesignation = "N/A";
		}
		
		// Get part data collection id to retrieve slide information
		String partDatColId = "";
		Map partDatColMap = stepDao.selectPartDatColId(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], itemId, 
				referenceDesignation);
		if (partDatColMap != null) {
			partDatColId = (String) partDatColMap.get("PART_DAT_COL_ID"); 
		}
		// Get Slide Information
		try {
			Map slideInfoMap = stepDao.selectSlideInformation(planId, newOperationKey, newStepKey[0], 
					newStepUpdateNumber[0], null, null, null, partDatColId, "PART", "SFPL_STEP_ITEMS");
			String slideId = (String) slideInfoMap.get("SLIDE_ID");
			String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
			if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
				stepDao.deleteMMHtRef( slideId, slideEmbeddedRefId);
			}
		} catch (EmptyResultDataAccessException exc) {
			// No slide information
		}

		// delete from database
		stepDao.deleteItem(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], partDatColId);
			
		boolean stepItemExists = stepDao.selectStepItemExists( planId, newOperationKey, newStepKey[0], 
		newStepUpdateNumber[0], itemId, refId, referenceDesignation);
		if(!stepItemExists){//delete ref id from instructions
			return true;
		}
		return false;	
	}	

	/*
	 *  Delete the step tool; returns true when no other reference to it remains.
	 */
	protected boolean deleteStepTool(String planId, Number planVersion, Number planRevision, Number planAlterations, 
			String operationNumber, String stepNumber, String toolId, String refId) {

		final Number[] newStepKey = new Number[1];
		final Number[] newStepUpdateNumber = new Number[1];
		stepNumber = StringUtils.defaultIfEmpty( stepNumber, "..." );
		final Number newOperationKey = stepHelper.startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, 
				stepNumber, "OPER", newStepKey, newStepUpdateNumber);
		
		// Get Slide Information
		try {
			Map slideInfoMap = stepDao.selectSlideInformation(planId, newOperationKey, newStepKey[0], 
					newStepUpdateNumber[0], null, null, toolId, null, "TOOL", "SFPL_STEP_TOOL");
			String slideId = (String) slideInfoMap.get("SLIDE_ID");
			String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
			if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
				stepDao.deleteMMHtRef( slideId, slideEmbeddedRefId);
			}
		} catch (EmptyResultDataAccessException exc) {
			// no slide information
		}

		// delete the tool from the database
		stepDao.deleteTool(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], toolId);
			
		boolean stepToolExists = stepDao.selectStepToolExists( planId, newOperationKey, newStepKey[0], 
		newStepUpdateNumber[0], toolId, refId);
		
		if(!stepToolExists){//delete ref id from instructions
			return true;
		}
		
		return false;
	}	

	private String removeRefIdFromText(String oldOperText, String refId) {
		
		int refIdPosition = oldOperText.indexOf(refId);
		// A ref id found at index 0, or not found (-1), leaves the text unchanged.
		if(refIdPosition > 0){					
			int startOfStringToRemove = oldOperText.lastIndexOf("<IMG", refIdPosition);					
			int endOfStringToRemove = oldOperText.indexOf("@UDV", refIdPosition) + 6;					
			String strToRemove = oldOperText.substring(startOfStringToRemove, endOfStringToRemove);					
			oldOperText = StringUtils.remove(oldOperText, strToRemove);	
			oldOperText = oldOperText.trim();
		}
		return oldOperText;
	}

	/**
	 * One new sequence value serves as ref id, object id and control value, so later removal by
	 * ref id finds this tag. An unknown embedUdvType leaves the tag and URL prefix empty.
	 */
	protected void updateOperOrStepText(Plan plan, Object operOrStep, HtReferenceObject htReferenceObject, String embedUdvType) {
				
		String refId = planApplicationDao.getNextStringSequence();
		String objectId = refId;
		String urlParams = "@CONTROL="+refId+",REF_ID="+refId;
		String udvTag = "";
		String urlPrefix = "";
		// Each type's URL prefix is the same string that appears inside its tag.
		if("PART".equals(embedUdvType))
		{
			udvTag = "<IMG \"OB1_100085(" + urlParams + ").@UDV\">";		
			urlPrefix = "OB1_100085";
		}
		else if("TOOL".equals(embedUdvType))
		{
			udvTag = "<IMG \"OB1_100084(" + urlParams + ").@UDV\">";		
			urlPrefix = "OB1_100084";
		}
		else if("PARAMETRIC_DC".equals(embedUdvType))
		{
			udvTag = "<IMG \"MF1_1000540(" + urlParams + ").@UDV\">";	
			urlPrefix = "MF1_1000540";
		}
		else if("BUYOFF".equals(embedUdvType))
		{
			udvTag = "<IMG \"MF1_1000529(" + urlParams + ").@UDV\">";
			urlPrefix = "MF1_1000529";
		}
		String urlSuffix = "Na";
		String objectType = "Udv";
   		String objectName = "Udv";
   		htReferenceObject.setRefId(refId);
   		htReferenceObject.setObjectId(objectId);
   		htReferenceObject.setUrlParams(urlParams);
   		htReferenceObject.setUrlPrefix(urlPrefix);
   		htReferenceObject.setUrlSuffix(urlSuffix);
   		htReferenceObject.setObjectType(objectType);
   		htReferenceObject.setObjectName(objectName);
   		
		if(operOrStep instanceof Operation){
			htReferenceObject.setBlockId("PlanOperText");
			htReferenceObject.setTextType("HEADER_PLANNING");
			// Update first, and insert only when no text row was changed (0 rows), so a plan gets
			// at most one new text row per call.
			int result = planApplicationDao.updatePlanOperText(plan, ((Operation)operOrStep), udvTag, "HEADER_PLANNING");
			if( result == 0){
				planApplicationDao.insertPlanOperText(plan, (Operation)operOrStep, udvTag, "HEADER_PLANNING");
			}
			
			// The htref row is inserted on every call and carries the same ref id as the tag
			// written above.
			planApplicationDao.insertPlanOperHtrefText(plan,((Operation)operOrStep), htReferenceObject);
		}else if(operOrStep instanceof Step){
			// Step text uses block "PlanStepText" and text type "PLANNING", while operation text
			// uses "PlanOperText" and "HEADER_PLANNING".
			htReferenceObject.setBlockId("PlanStepText");
			htReferenceObject.setTextType("PLANNING");
			int result = planApplicationDao.updatePlanStepText(plan, ((Step)operOrStep), udvTag);
			if( result == 0){
				planApplicationDao.insertPlanStepText(plan, (Step)operOrStep, udvTag,"PLANNING");
			}
			planApplicationDao.insertPlanStepHtrefText(plan, ((Step)operOrStep), htReferenceObject);
		}
		
	}

	protected void insertPlanHeader(Plan plan) throws ValidationException {
		// The plan type is validated before the insert, so an unknown type leaves no plan header
		// behind.
		raiseErrorIfPlanTypeNotFoundInLookupTable(plan);

		Map newPlanKeyInfo = fndPlan.insertPlanAndReturnKeyInfo(plan.getPlanID().getPartNumber(), plan.getPartChg(),
				plan.getPlanType(), plan.getPlanID().getItemType(), plan.getPlanID().getItemSubtype(),
				plan.getPlanID().getProgram(), null, null, plan.getPlanID().getPlanVersion(), plan.getPlanID()
						.getPlanRevision(), plan.getPlanAlterations(), null, null, null, null, null, null, null, null,
				"Step".toUpperCase(), "PWP".toUpperCase(), plan.getPwpId(), null, null, null, null, null, null, null,
				null, null, null, "Na", null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, StringUtils.defaultIfEmpty(plan.getDisplaySequence(), "Auto Parallel"), plan.getDocType(), null,
				null, plan.getWorkFlow(), null, null, null, null, null, null, null, null, null, null, null, "Y",
				booleanToString(plan.getLotFlag()), booleanToString(plan.getSerialFlag()));

		// The generated plan key and LTA send flag are copied onto the plan before the plan number
		// update. The plan must be a PlanImpl, or the cast throws ClassCastException.
		setPlanDTOAttributes(plan, newPlanKeyInfo);
		resetPlanNoIfProvided(plan);
	}

	protected void setPlanDTOAttributes(Plan plan, Map newPlanKeyInfo) {
		((PlanImpl) plan).setPlanKey((String) newPlanKeyInfo.get("PLAN_ID"));

		((PlanImpl) plan).setLtaSendFlag(stringToBoolean((String) newPlanKeyInfo.get("LTA_SEND_FLAG")));
	}

	protected void resetPlanNoIfProvided(Plan plan) {
		// Plan number is updated if provided.
		if (StringUtils.isNotEmpty(plan.getPlanID().getPlanNo())) {
			planApplicationDao.updatePlanNumber(plan);
		}
	}

	protected void checkExistanceAndCreateProgram(Plan plan) {
		// Empty programs and the not-applicable program are skipped. Otherwise the program is
		// created if missing, and the plan adopts the stored program value when it differs.
		if (StringUtils.isNotEmpty(plan.getPlanID().getProgram()) 
				&& !SoluminaUtils.stringEquals(plan.getPlanID().getProgram(), ProgramId.NOT_APPLICABLE.getValue())) {

			ProgramDef programDef = (ProgramDef) programApplication.checkExistanceAndCreateProgram(new ProgramDef(plan.getPlanID().getProgram()));

			// If the stored program differs from the given one, update the program in the PlanID
			if (!SoluminaUtils.stringEquals(plan.getPlanID().getProgram(), programDef.getProgram())) {
				plan.getPlanID().setProgram(programDef.getProgram());
			}
		}
	}

	protected void raiseErrorIfPlanTypeNotFoundInLookupTable(Plan plan) {
		Errors e = getErrorMessageForPlan(plan);
		try {
			// IncorrectResultSizeDataAccessException covers both no matching row
			// (EmptyResultDataAccessException is a subclass) and more than one row for the doc
			// type and plan type.
			planDao.selectInstructionTypeFromPlanType(plan.getDocType(), plan.getPlanType());
		} catch (IncorrectResultSizeDataAccessException incorrectResultSizeDataAccessException) {
			e.reject("", message.buildMessage("", "MFI_46807DCE4E794466ABAD319AB1EEA249", plan.getPlanType())
					+ ". part No=" + plan.getPlanID().getPartNumber() + " part change " + plan.getPartChg()
					+ " part type " + plan.getPlanID() + " program " + plan.getPlanID().getProgram());
			throw new ValidationException(e);
		}
	}

	private Boolean stringToBoolean(String value) {
		Boolean returnBoolean = false;
		// Only an exact "Y" gives true. Null, empty, "N" and any other value give false, and the
		// result is never null.
		if (StringUtils.isNotEmpty(value) && SoluminaUtils.stringEquals(value, "Y")) {
			returnBoolean = true;
		}
		return returnBoolean;
	}

	protected void updatePlanHeaderInfo(Plan plan) {
		// Plans updated without a key get it looked up from their PlanID first, since the update
		// below is keyed by it.
		if (StringUtils.isEmpty(plan.getPlanKey())) {
			((PlanImpl) plan).setPlanKey(planApplicationDao.selectPlanKeyByPlanID(plan.getPlanID(), true));
		}

		String planItemId = planDao.selectItemID(plan.getPlanID().getPartNumber(), plan.getPartChg());

		if (StringUtils.isEmpty(plan.getPlanNumber())) {
			planApplicationDao.selectPlanNumber(plan);
		}

		String plndLocId = null;
		// The planned work location is passed as a location id. A null location sends null.
		if (plan.getPlndWorkLoc() != null) {
			plndLocId = locDeptCentrDao.selectLocationId(plan.getPlndWorkLoc().getValue());
		}

		planDao.updatePlanDescription(plndLocId, plan.getPlanTitle(), plan.getPlndOrderQty(), plan.getPlndCustId(),
				plan.getPlanType(), plan.getPlanID().getItemType(), plan.getPlanID().getItemSubtype(), plan.getModel(),
				plan.getMfgIndexNo(), plan.getPlgGroup(), plan.getEngPartNo(), plan.getEngPartChg(),
				plan.getEngGroup(), plan.getPartChg(), plan.getProject(),
				plan.getMaxOrderQty() != null ? plan.getMaxOrderQty().toString() : null,
				plan.getMinOrderQty() != null ? plan.getMinOrderQty().toString() : null, plan.getInitialStores(),
				plan.getFinalStores(), plan.getMfgBomChg(), plan.getUnitType(), planItemId, plan.getPlanNumber(), null,
				plan.getPlanVch1(), plan.getPlanVch2(), plan.getPlanVch3(), plan.getPlanVch4(), plan.getPlanVch5(),
				plan.getPlanVch6(), plan.getPlanVch7(), plan.getPlanVch8(), charToString(plan.getPlanFlag1()),
				charToString(plan.getPlanFlag2()), plan.getPlanNum1(), plan.getPlanNum2(),
				booleanToString(plan.getSerialFlag()), booleanToString(plan.getLotFlag()),
				booleanToString(plan.getLtaSendFlag()), plan.getPlanKey(), plan.getPlanUpdtNo(), plan.getPlanVch9(),
				plan.getPlanVch10(), plan.getPlanVch11(), plan.getPlanVch12(), plan.getPlanVch13(),
				plan.getPlanVch14(), plan.getPlanVch15(), plan.getPlanNum3(), plan.getPlanNum4(), plan.getPlanNum5(),
				plan.getPlanDate1(), plan.getPlanDate2(), plan.getPlanDate3(), plan.getPlanDate4(), plan.getPlanDate5(),
				charToString(plan.getPlanFlag3()), charToString(plan.getPlanFlag4()), charToString(plan.getPlanFlag5()),
				plan.getPlanVch255_1(), plan.getPlanVch255_2(), plan.getPlanVch255_3(), plan.getPlanVch4000_1(),
				plan.getPlanVch4000_2(), null, "N", plan.getBomNo(),
				plan.getDisplaySequence(), "N", plan.getBomId(), "en", plan.getProgram(), plan.getExplicitBomLinkFlag(), plan.getErpBomFlag(), plan.getOrderUOM(), null, null);

		// clear out all plan eff dates when bom id is removed
		if (StringUtils.isEmpty(plan.getBomId())) {
			planDao.deletePlaneff(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID()
					.getPlanRevision(), plan.getPlanAlterations());
		}
	}

	protected List<ProcessingMessage> insertPlanOperations(Plan plan, boolean stopAtFirstError) throws ValidationException, SoluminaApplicationException {
		boolean isFirstOper = true;

		Iterator  iter = plan.getAllOperations();

        List errorList = new ArrayList();
        List messageList = new ArrayList();
        ProcessingMessage processingMessage = null;
        // This single Errors object is shared by every operation in the loop, so rejections from
        // earlier operations stay in it.
        Errors e = getErrorMessageForPlan(plan);

        String mask = serialDao.selectParameterValue("OPER_NUM_MASK", "FOUNDATION");

		while (iter.hasNext()) {
			Operation oper = (Operation)iter.next();

			// The mask is applied before the supplier check and the insert, so messages and stored
			// rows use the masked operation number. A mask of "N/A" leaves the number unchanged.
			setMaskedOperationNo(mask, oper);

			setOccurRateAndPlanLocation(oper);

			checkExistanceForSupplier(e, oper);

			throwValidationException(stopAtFirstError, errorList, e);

			isFirstOper = insertOperation(plan, isFirstOper, oper, messageList);
		}

		return messageList;
	}

	protected void setOccurRateAndPlanLocation(Operation oper) {
		// A missing occurrence rate defaults to 1. A planned location that does not exist yet is
		// created before the operation refers to it.
		if (oper.getOccurRate() == null) {
			oper.changeOccurRate(new BigDecimal("1"));
		}
		if (oper.getPlndLocation() != null) {
			workLocationApplication.checkExistanceAndCreateLocation(oper.getPlndLocation());
		}
	}

	protected boolean insertOperation(Plan plan, boolean isFirstOper, Operation oper, List messageList) {
		boolean isStdOperInserted = copyStandardOperationOrInsertNormalOperation(plan, oper, isFirstOper, messageList);
		
		// Text, parts, tools, data collections and buyoffs are written only for normal operations,
		// because a standard operation copy brings its own content and validation forbids local
		// controls.
		if (!isStdOperInserted) {
			insertOperationText(oper, plan);

			insertOperStepParts(oper, plan);

			insertOperStepTools(oper, plan);

			insertOperStepDaCollections(oper, plan);

			insertOperStepBuyoffs(oper, plan);
		} 

		// Always returns false, even after a standard operation copy, so the caller's isFirstOper
		// flag is true only for the first operation in the loop. Only that first operation updates
		// the plan's default operation; every later one is inserted.
		return false;
	}

	protected boolean copyStandardOperationOrInsertNormalOperation(Plan plan, Operation oper, boolean isFirstOper, List messageList) {
		boolean isStdOperInserted = checkAndInsertStandardOperation(plan, oper, isFirstOper, messageList);

		if (!isStdOperInserted) {
			insertOrUpdateNormalOperation(plan, oper, isFirstOper);
		}
		
		return isStdOperInserted;
	}

	protected void insertOrUpdateNormalOperation(Plan plan, Operation oper, boolean isFirstOper) {
		if (isFirstOper) {
			updateDefaultOperation(plan, oper);
		} else {
			insertOperation(plan, oper);
		}
	}

	protected boolean checkAndInsertStandardOperation(Plan plan, Operation oper, boolean isFirstOper, List messageList) {
		boolean isStdOperInserted = false;
		
		List<MultimediaObject> operMmObjects = oper.getOperationInstruction().getMmObjectsList();
		
		if (operMmObjects != null && !operMmObjects.isEmpty()) {
			for (MultimediaObject operMmObject : operMmObjects) {

				if (SoluminaUtils.stringEquals(operMmObject.getObjectType(), "STDOPER")) {
					// isStdOperInserted is false for the first STDOPER object and true for any
					// later one in this loop, so a second STDOPER on the same operation fails rule
					// 1 of the validation.
					validateStandardOperationLink(plan, oper, operMmObjects, operMmObject, isStdOperInserted, messageList);

					validateIsBuildPartAuthoredInStdOper(plan, operMmObject);
					
					// The first operation replaces the plan's default operation "010", so that
					// operation is deleted before the standard operation is copied under this
					// operation's number.
					if (isFirstOper) {
						fndOperationDao.deleteOperation(plan.getPlanKey(), 
								plan.getPlanID().getPlanVersion(), plan.getPlanID().getPlanRevision(), 
								plan.getPlanAlterations(), "010", "N", "R_PROCESS_ROUTG_SYNC");
					}
					
					standardOperation.copyStandardOperation(null, plan.getPlanKey(), plan.getPlanID().getPlanVersion(),
							plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(), 
							oper.getOperationId().getOperationNumber(), "Reference", "N", 
							null, operMmObject.getObjectTag(), operMmObject.getObjectRev());
					
					setPlanOperKeys(plan, oper);
					
					isStdOperInserted = true;
					
					changeOperTitleForStdOper(oper, operMmObject);
				}
			}
		}
		return isStdOperInserted;
	}

	protected void changeOperTitleForStdOper(Operation oper, MultimediaObject operMmObject) {
		List<Map<String, String>> stdOpertTitleList = stdOperDao.selectStdOperationInfoTitle(operMmObject.getObjectTag(), 
				operMmObject.getObjectRev());
		
		// Only the first row's OPER_TITLE is used. An empty result leaves the operation title
		// unchanged.
		if (!stdOpertTitleList.isEmpty()) {
			// always only get the first row
			Map<String, String> stdOperInfoMap = stdOpertTitleList.get(0);
			oper.changeTitle(stdOperInfoMap.get("OPER_TITLE"));			
		}
	}

	protected void validateIsBuildPartAuthoredInStdOper(Plan plan, MultimediaObject operMmObject) {
		// this will check if the build part is authored in the standard operation
		boolean isBuildPartAuthoredInReferencedStdOper = 
				planApplicationDao.checkBuildPartAuthoredInReferencedStdOper(operMmObject.getObjectTag(), 
						operMmObject.getObjectRev(), plan.getPartNo());

		// Only PART and TOOL item types raise an error when the build part appears in the
		// referenced standard operation. Other item types pass.
		if (isBuildPartAuthoredInReferencedStdOper) {
			if (SoluminaUtils.stringEquals(plan.getItemType(), "PART")) {
				message.raiseError("MFI_9");
			} else if (SoluminaUtils.stringEquals(plan.getItemType(), "TOOL")) {
				message.raiseError("MFI_4178BA5D84EA408BB3A63D2F0B66286D");
			}
		}
	}

	protected void validateStandardOperationLink(Plan plan, Operation oper, 
			List<MultimediaObject> operMmObjects, MultimediaObject operMmObject, boolean isStdOperInserted, List messageList) {

    	List<Errors> errorList = new ArrayList<Errors>();
    	ProcessingMessage processingMessage = null;
    	
		// Validation order (each failure is thrown immediately):
		// 1. only one standard operation is allowed
		// 2. ensure that the operation has no steps
		// 3. the operation controls are empty
		// 4. if standard operation number and version is not found error thrown
		// 5. if standard operation status is obsolete error thrown
		// 6. if standard operation status is not complete, but plan status is complete then
		//    the plan status is set to in process and a message is added

		if (isStdOperInserted || operMmObjects.size() > 1) {
			getErrorMesssageAndThrowValidationException(plan, oper, errorList, "MFI_C0A35103816D4222835933572D210826");
		}

		Iterator stepIter = oper.getAddedSteps();
		
		// can not have a step
		if (stepIter.hasNext()) {
			getErrorMesssageAndThrowValidationException(plan, oper, errorList, "MFI_D818F135C0EB46769542D386185ADD12");
		}
		
		String operText = (String)oper.getUserField("OPERATION_TEXT");
		
		// The checks below stop at the first control found. Text, components, tools, data
		// collections and buyoffs each block a standard operation link.
		boolean otherControlExists = StringUtils.isNotEmpty(operText);
		if (!otherControlExists) {
			Iterator operPartItr = oper.getOperationInstruction().getAddedComponents();
			if (operPartItr.hasNext()) {
				otherControlExists = true;
			}
		}

		if (!otherControlExists) {
			Iterator operToolIter = oper.getOperationInstruction().getAddedTools();
			if (operToolIter.hasNext()) {
				otherControlExists = true;
			}
		}

		if (!otherControlExists) {
			Iterator operDataCollectionIter = oper.getOperationInstruction().getAllDataCollections();
			if (operDataCollectionIter.hasNext()) {
				otherControlExists = true;
			}
		}
		
		if (!otherControlExists) {
			Iterator operBuyoffIter = oper.getOperationInstruction().getAllBuyoffs();
			if (operBuyoffIter.hasNext()) {
				otherControlExists = true;
			}
		}

		if (otherControlExists) {
			// If the standard operation is linked to any Operation, then, the Operation on which standard 
			// operation link being performed should not have any text, component, tool, data collection and buyoff
			getErrorMesssageAndThrowValidationException(plan, oper, errorList, "MFI_4E1AE749DDCC4152B608B03DAE32BF0C");
		}
		
		Map<String, Object> stdOperMap = null;
		String stdOperStatus = null;
		try {
			// The lookup is by tag and version. The stored revision is then written back onto
			// operMmObject, and the copy and title lookup that follow read it through
			// getObjectRev, so this validation must run before them.
			stdOperMap = stdOperDao.selectStdOperationInfo(operMmObject.getObjectTag(), operMmObject.getObjectVer());
			stdOperStatus = (String) stdOperMap.get("STATUS");
			operMmObject.changeObjectRev(((Number)stdOperMap.get("STDOPER_REV")).toString());
		} catch (EmptyResultDataAccessException e) {
			Errors err = getErrorMessageForPlan(plan);
			err.reject("", message.buildMessage("", "MFI_E247D024616249EEADF81D7B8AD83BE3", operMmObject.getObjectTag(),
					operMmObject.getObjectVer()));
			throwValidationException(true, errorList, err);
		}

		if ("Obsolete".equalsIgnoreCase(stdOperStatus)) {
			getErrorMesssageAndThrowValidationException(plan, oper, errorList, "MFI_5487857F14C44A87AF3428114A230ABD");
		}
		
		// A Complete plan that links a standard operation that is not Complete is lowered to IN
		// PROCESS instead of failing. The message goes into messageList, which
		// insertPlanOperations returns to its caller.
		if (StringUtils.equalsIgnoreCase(plan.getIncomingStatus(), "Complete") && !StringUtils.equalsIgnoreCase(stdOperStatus, "Complete")) {
			plan.changeIncomingStatus("IN PROCESS");

			String msg = message.buildMessage("", "MFI_348EF091755642A1B3EBDB37846C38BD", 
					plan.getPlanNumber() + '/' + plan.getExternalPlanRev(), operMmObject.getObjectTag() + '/' + operMmObject.getObjectVer());
			processingMessage = new ProcessingMessage(plan.getPlanId(), msg);
			messageList.add(processingMessage);
		}
	}

	/**
	 * Despite its name, this method always throws when the message is added, so callers never
	 * continue after it.
	 */
	protected void getErrorMesssageAndThrowValidationException(Plan plan, Operation oper, List<Errors> errorList, String messageId) {
		Errors e = getErrorMessageForPlan(plan);
		e.reject("", message.buildMessage("", messageId, oper.getOperationId().getOperationNumber()));
		throwValidationException(true, errorList, e);
	}

	/**
	 * A new BindException is built on every call, and its object name carries part, change,
	 * version, revision and alterations so that messages identify the plan.
	 */
	protected Errors getErrorMessageForPlan(Plan plan) {
		return new BindException(plan, "Plan[partNo=" + plan.getPlanID().getPartNumber() + " partChg=" + 
					plan.getPartChg() + " planVersion=" + plan.getPlanID().getPlanVersion() + 
					" planRevision=" + plan.getPlanID().getPlanRevision() + " planAlterations=" + plan.getPlanAlterations() + "]");
	}

	/**
	 * When e has errors and stopAtFirstError is false, e is added to errorList, and the non-empty
	 * list is then thrown on this same call as one ValidationException that carries every
	 * collected Errors.
	 */
	protected void throwValidationException(boolean stopAtFirstError, List errorList, Errors e) {
		if (e.hasErrors()) {
			if (stopAtFirstError) {
				throw new ValidationException(e);
			}

			errorList.add(e);
		}

		if (!errorList.isEmpty()) {
			throw new ValidationException(   (Errors[]) errorList.toArray(new Errors[errorList.size()])   );
		}
	}

	protected void checkExistanceForSupplier(Errors e, Operation oper) {
		// A null or empty supplier code is not checked. A missing code is only rejected into e,
		// and the caller decides whether to throw.
		if (oper.getSupplierCode() != null && oper.getSupplierCode().length() > 0) {
			boolean supplierCodeExists = planApplicationDao.selectSupplierCodeExists(oper.getSupplierCode());

			if (!supplierCodeExists) {
				e.reject("",
						message.buildMessage("", "MFI_8E0760A6492248B2803FC65480F316DC", oper.getSupplierCode(), oper.getOperationId().getOperationNumber()));
			}
		}
	}

	protected void setMaskedOperationNo(String mask, Operation oper) {

		String operationNo = oper.getOperationId().getOperationNumber();

		if (!SoluminaUtils.stringEquals(mask, "N/A")) {
			operationNo = orderHelper.applyMaskToOperationNumber(operationNo, mask);

			OperationID operationId = new OperationID(operationNo);
			oper.changeOperationId(operationId);
		}
	}

	protected void insertOperStepDaCollections(Object operStep, Plan plan) {
		String operNo = null;
		String stepNo = null;

		Iterator iter = null;
		// operStep must be an Operation or a Step. Any other type fails the Step cast with
		// ClassCastException.
		if (operStep instanceof Operation) {
			operNo = ((Operation)operStep).getOperationId().getOperationNumber();
			// operation level data collections have no step number
			stepNo = "...";
			iter = ((Operation)operStep).getOperationInstruction().getAllDataCollections();
		} else {
			operNo = ((Step) operStep).getOperation().getOperationId().getOperationNumber();
			stepNo = ((Step)operStep).getStepId().getStepNumber();
			iter = ((Step)operStep).getStepInstruction().getAllDataCollections();
		}

		while (iter.hasNext()) {
			ParametricDataCollection parametricDC = (ParametricDataCollection)iter.next();

			logger.info("Inserting data collection type: " + parametricDC.getDatColType() + " into operNo " + operNo + " stepNo " + stepNo);
			insertStepParametricDC(parametricDC,plan, operStep);
		}
	}

    /**
     * Inserts parametric data collection for both operation and step
     *
     * @param parametricDC object holding parametric data collection
     * @param plan Plan object in which we are working
     * @param operStep Object representing operation or step. If operation, step number is set to value "..."
     */

    private void insertStepParametricDC(ParametricDataCollection parametricDC, Plan plan, Object operStep) {

        String operNo = null;
        String stepNo = null;
        String refId = null;
        String blockId = null;

        // Check that the data collection is a valid parametric data collection
        boolean isValidParamDC = planApplicationDao.selectisValidOperParamDC(parametricDC);
        // This check runs before any other lookup, so an invalid collection type is rejected
        // before its certification or UOM is examined.
        if (!isValidParamDC) {
            Errors e = getErrorMessageForPlan(plan);
            e.reject("", message.buildMessage("", "MFI_304E69222DA8417B84DEE2B0C05B7CE1",
                                              parametricDC.getDatColType()));
            throw new ValidationException(e);
        }

        if (operStep instanceof Operation) {
            operNo = ((Operation) operStep).getOperationId().getOperationNumber();
            // The "..." step number marks operation-level data. It is passed on to startStepUpdate
            // and insertStepDatCol, and it also suppresses the " step: " suffix in the messages
            // below.
            stepNo = "...";
        } else {
            operNo = ((Step) operStep).getOperation().getOperationId().getOperationNumber();
            stepNo = ((Step) operStep).getStepId().getStepNumber();
        }

        // Certification
        if (StringUtils.isNotEmpty(parametricDC.getDatColCert())) {
            CertDef certDef = new CertDef(parametricDC.getDatColCert());
            List certifications = certificationDao.querySystemAdministrationCertification(certDef);

            if ((certifications == null) || (certifications.size() < 1)) {
                Errors e = getErrorMessageForPlan(plan);
                String pdcCertError = message.buildMessage("", "MFI_5FB06CEF718C4C0D8F3BE2FFC1AA0B47",
                                                           parametricDC.getDatColCert(), operNo);
                // The step is named only for a real step. The message always ends with the data
                // collection type.
                if (!SoluminaUtils.stringEquals(stepNo, "...")) {
                    pdcCertError = pdcCertError + " step: " + stepNo;
                }
                pdcCertError = pdcCertError + " data collection type: " + parametricDC.getDatColType();
                e.reject("", pdcCertError);
                throw new ValidationException(e);
            }
        }

        // If the uom is empty, take it from the standard data collection; otherwise check that it is valid.
        if (StringUtils.isEmpty(parametricDC.getDatColUom())) {
            // With no UOM given, the standard collection's UOM is taken as is. All UOM checks and
            // date reformatting below are then skipped.
            String uom = planApplicationDao.selectStdDataCollectionUom(parametricDC);
            parametricDC.changeDatColUom(uom);
        } else {

            List unitOfMeasure = planApplicationDao.queryUnitOfMeasureInfo(parametricDC.getDatColUom());

            // The UOM must first exist at all. Only then is it checked against this collection
            // type.
            if ((unitOfMeasure == null) || (unitOfMeasure.isEmpty())) {
                Errors e = getErrorMessageForPlan(plan);
                String pdcCertError = message.buildMessage("", "MFI_109FC2254D784CBF8327B2F48DC87EFD",
                                                           parametricDC.getDatColUom(), operNo);
                if (!SoluminaUtils.stringEquals(stepNo, "...")) {
                    pdcCertError = pdcCertError + " step: " + stepNo;
                }
                pdcCertError = pdcCertError + " data collection type: " + parametricDC.getDatColType();
                e.reject("", pdcCertError);
                throw new ValidationException(e);
            }

            // Check that the uom is valid for the data collection
            boolean isValidUom = planApplicationDao.selectisValidUom(parametricDC);
            if (!isValidUom) {
                Errors e = getErrorMessageForPlan(plan);
                String pdcCertError = message.buildMessage("", "MFI_6BF9CD1C290B4BCA9956487303ECA70F");
                e.reject("", pdcCertError);
                throw new ValidationException(e);
            }

            Map stdDatColUom = operationDatColDao.selectStdDatColUom(parametricDC.getDatColType());

            String uom     = (String) stdDatColUom.get("UOM");
            String dctypeSelectableFlag = (String) stdDatColUom.get("SELECTABLE_DC_FLAG");


            // When the standard type is selectable ("Y"), only its own UOM is accepted. With any
            // other flag, every UOM that passed the checks above is allowed.
            if (SoluminaUtils.stringEquals(dctypeSelectableFlag, "Y") &&
                !SoluminaUtils.stringEquals(uom, parametricDC.getDatColUom())) {
                Errors e = getErrorMessageForPlan(plan);
                String pdcCertError = message.buildMessage("", "MFI_5E13A6FAF9164FF4891C9039AAF30FA5", uom);
                e.reject("", pdcCertError);
                throw new ValidationException(e);
            }

            // Validate the limits against the UOM format
            String formatDC = StringUtils.upperCase(cdcVariableDao.selectUomFormat(parametricDC.getDatColUom()));
            XmlCalendar xmlCalendar = null;
            SimpleDateFormat sdf = null;
            String standardFormatConversion = null;
            Date toDateObject = null;
            // Format DateTime to standard
            if (StringUtils.isNotEmpty(parametricDC.getUpperLimit()) && StringUtils.isNotEmpty(formatDC) &&
                (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("DateTime")) ||
                 SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("Date")) || SoluminaUtils
                    .stringEquals(formatDC, StringUtils.upperCase("Time")))) {
                // XmlCalendar parses the XML Schema lexical form, and the value is rewritten as
                // MM/dd/yyyy, HH:mm:ss or MM/dd/yyyy HH:mm:ss by format. For example, an ISO value
                // with a 14:30:00 time under format "Time" becomes "14:30:00".
                try {
                    xmlCalendar = new XmlCalendar(parametricDC.getUpperLimit());
                    toDateObject = xmlCalendar.getTime();
                    if (toDateObject != null) {
                        sdf = new SimpleDateFormat("MM/dd/yyyy");
                        if (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("Time"))) {
                            sdf = new SimpleDateFormat("HH:mm:ss");
                        } else if (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("DateTime"))) {
                            sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                        }
                        standardFormatConversion = sdf.format(toDateObject);
                        parametricDC.changeUpperLimit(standardFormatConversion);
                    }
                } catch (java.lang.IllegalArgumentException ex) {
                    // An IllegalArgumentException from parsing leaves the upper limit as it was
                    // and raises its own message. The lower limit and target value have their own
                    // messages below.
                    message.raiseBISError("MFI_E2B50B4AC4E848C595E605189EE243DE");
                }
            }

            if (StringUtils.isNotEmpty(parametricDC.getLowerLimit()) && StringUtils.isNotEmpty(formatDC) &&
                (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("DateTime")) ||
                 SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("Date")) ||
                 SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("Time")))) {
                try {
                    xmlCalendar = new XmlCalendar(parametricDC.getLowerLimit());
                    toDateObject = xmlCalendar.getTime();
                    if (toDateObject != null) {
                        sdf = new SimpleDateFormat("MM/dd/yyyy");

                        if (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("Time"))) {
                            sdf = new SimpleDateFormat("HH:mm:ss");
                        } else if (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("DateTime"))) {
                            sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                        }
                        standardFormatConversion = sdf.format(toDateObject);
                        parametricDC.changeLowerLimit(standardFormatConversion);
                    }
                } catch (java.lang.IllegalArgumentException ex) {
                    message.raiseBISError("MFI_9182B3BF50D74750B769B397DBBAF0FD");
                }
            }


            if (StringUtils.isNotEmpty(parametricDC.getTargetValue()) && StringUtils.isNotEmpty(formatDC) &&
                (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("DateTime")) ||
                 SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("Date")) ||
                 SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("Time")))) {
                try {
                    xmlCalendar = new XmlCalendar(parametricDC.getTargetValue());
                    toDateObject = xmlCalendar.getTime();
                    if (toDateObject != null) {
                        sdf = new SimpleDateFormat("MM/dd/yyyy");

                        if (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("Time"))) {
                            sdf = new SimpleDateFormat("HH:mm:ss");
                        } else if (SoluminaUtils.stringEquals(formatDC, StringUtils.upperCase("DateTime"))) {
                            sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                        }
                        standardFormatConversion = sdf.format(toDateObject);
                        parametricDC.changeTargetValue(standardFormatConversion);
                    }
                } catch (java.lang.IllegalArgumentException ex) {
                    message.raiseBISError("MFI_C5EE75ABC32F40918A91C43D755112C2");
                }
            }
        }
        

        // These single-element arrays are out-parameters of startStepUpdate, read back as index 0.
        // Every ValidationException above is thrown before this point, so a rejected collection
        // causes no step update or insert here.
        Number[] newStepKey = new Number[1];
        Number[] newStepUpdateNumber = new Number[1];

        Number newOperationKey =
            stepHelper.startStepUpdate(plan.getPlanKey(), plan.getPlanID().getPlanVersion(),
                                       plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(), operNo, stepNo, "OPER",
                                       newStepKey, newStepUpdateNumber);

        // This call may set a refId on the collection. A null refId afterwards means no existing
        // reference was found, and the branch below then creates one.
        planApplicationDao.selectStepParamDCRefId(plan.getPlanKey(), newOperationKey, newStepKey[0],
                                                                    newStepUpdateNumber[0], parametricDC);

        // Only ParametricDataCollectionImpl is supported here. Any other implementation fails with
        // ClassCastException.
        refId = ((ParametricDataCollectionImpl) parametricDC).getRefId();

        // No reference yet: embed the data collection into the operation or step text
        if (refId == null) {
            HtReferenceObject htReferenceObject = new HtReferenceObject();
            updateOperOrStepText(plan, operStep, htReferenceObject, "PARAMETRIC_DC");
            refId = htReferenceObject.getRefId();
            blockId = htReferenceObject.getBlockId();

            ((ParametricDataCollectionImpl) parametricDC).setRefId(refId);
            ((ParametricDataCollectionImpl) parametricDC).setBlockId(blockId);

        }

        // reset LowerLimit & UpperLimit if variable does not have it
        if ((parametricDC.getLowerLimit() != null) || (parametricDC.getUpperLimit() != null)) {
            String format = cdcVariableDao.selectUomFormat(parametricDC.getDatColUom());

            if (StringUtils.isEmpty(format) ||
                SoluminaUtils.stringEquals(format, "Alphanumeric") ||
                SoluminaUtils.stringEquals(format, "File")) {
                parametricDC.changeLowerLimit(null);
                parametricDC.changeUpperLimit(null);
            }
        }

        String stdDataCollectionId = planApplicationDao.selectStdDataCollectionId(parametricDC);

        // defaultIfEmpty turns empty limits and target into null, so "" is never stored.
        fndStepDao.insertStepDatCol(plan.getPlanKey(), plan.getPlanID().getPlanVersion(),
                                    plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(), operNo, stepNo,
                                    ((ParametricDataCollectionImpl) parametricDC).getRefId(), stdDataCollectionId,
                                    parametricDC.getDatColCert(), null, parametricDC.getDatColUom(),
                                    parametricDC.getTitle(), StringUtils.defaultIfEmpty(parametricDC.getUpperLimit(),
                                                                                        null),
                                    StringUtils.defaultIfEmpty(parametricDC.getLowerLimit(), null),
                                    StringUtils.defaultIfEmpty(parametricDC.getTargetValue(), null),
                                    "Unit Centric", "N",
                                    "N", ((ParametricDataCollectionImpl) parametricDC).getBlockId(),
                                    "N", null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);

    }

    /**
     * Inserts buyoffs tied to operation.
     *
     * @param operStep Operation the buyoffs are tied to
     * @param plan Plan object in which we are working
     */

    protected void insertOperStepBuyoffs(Object operStep, Plan plan) {

        // Only an Operation yields buyoffs here. For any other object, iter stays null and nothing
        // is inserted or logged.
        String operNo = null;
        String stepNo = null;

        Iterator iter = null;

        if (operStep instanceof Operation) {
            operNo = ((Operation) operStep).getOperationId().getOperationNumber();
            stepNo = "...";
            iter = ((Operation) operStep).getOperationInstruction().getAllBuyoffs();

        }
        if (iter != null) {
            while (iter.hasNext()) {
                Buyoff buyoff = (Buyoff) iter.next();
                logger.info("Inserting buyoff : " + buyoff.getBuyoffType() + " into operNo " + operNo + " stepNo " +
                            stepNo);
                insertStepBuyoff(buyoff, plan, operStep);

            }

        }
    }

    /**
     * Inserts buyoff.
     *
     * @param buyoff The buyoff to insert into the plan
     * @param plan Plan object in which we are working
     * @param operStep Object representing operation or step. If operation, step number is set to value "..."
     */

    private void insertStepBuyoff(Buyoff buyoff, Plan plan, Object operStep) {

        // A Step is reached through its operation for the operation number. Operation-level
        // buyoffs use the "..." step number.
        String

            operNo = null;
        String stepNo = null;
        String refId = null;
        String blockId = null;

        if (operStep instanceof Operation) {
            operNo = ((Operation) operStep).getOperationId().getOperationNumber();
            stepNo = "...";
        } else {
            operNo = ((Step) operStep).getOperation().getOperationId().getOperationNumber();
            stepNo = ((Step) operStep).getStepId().getStepNumber();
        }

        // Check the buyoff type. Valid types: MFG, MFG2, Tech, Tech2, QA, Insp, CUST (case ignored)
        boolean isValidBuyoffType = false;
        // Matching ignores case, but the type is stored as given, so "qa" is written as "qa". A
        // null type matches nothing and is rejected.
        String[] buyoffTypes = { "MFG", "MFG2", "Tech", "Tech2", "QA", "Insp", "CUST" };
        for (int i = 0; ((i < buyoffTypes.length) && !isValidBuyoffType); i++) {
            if (StringUtils.equalsIgnoreCase(buyoff.getBuyoffType(), buyoffTypes[i])) {
                isValidBuyoffType = true;
            }
        }

        if (!isValidBuyoffType) {
            Errors e = getErrorMessageForPlan(plan);
            e.reject("", message.buildMessage("", "MFI_D30A904CBFA5460889B6DBF72BDC55C4",
                                              operNo, stepNo, buyoff.getBuyoffType()));
            throw new ValidationException(e);
        }

        // Certification
        if (StringUtils.isNotEmpty(buyoff.getBuyoffCert())) {
            CertDef certDef = new CertDef(buyoff.getBuyoffCert());
            List certifications = certificationDao.querySystemAdministrationCertification(certDef);
            if ((certifications == null) || certifications.isEmpty()) {
                Errors e = getErrorMessageForPlan(plan);
                // Unlike the data collection messages, stepNo is passed even for an operation, so
                // "..." can appear in this message.
                e.reject("", message.buildMessage("", "MFI_41B6760CC7314B1A9F86586C117E4EA7",
                                                  buyoff.getBuyoffCert(), operNo, stepNo, buyoff.getBuyoffType()));
                throw new ValidationException(e);
            }
        }


        // Out-parameters of startStepUpdate. Both validations above throw before any step update
        // starts.
        Number[] newStepKey = new Number[1];
        Number[] newStepUpdateNumber = new Number[1];

        Number newOperationKey =
            stepHelper.startStepUpdate(plan.getPlanKey(), plan.getPlanID().getPlanVersion(),
                                       plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(), operNo, stepNo,
                                       "OPER", newStepKey, newStepUpdateNumber);

        planApplicationDao.selectStepBuyoffRefId(plan.getPlanKey(), newOperationKey, newStepKey[0],
                                                                     newStepUpdateNumber[0], buyoff); 
        
        // Only BuyoffImpl is supported. A refId set by selectStepBuyoffRefId is reused as is.
        refId = ((BuyoffImpl) buyoff).getRefId();
        

        // No reference yet: embed the buyoff into the operation or step text
        if (refId == null) {
            HtReferenceObject htReferenceObject = new HtReferenceObject();
            updateOperOrStepText(plan, operStep, htReferenceObject, "BUYOFF");
            refId = htReferenceObject.getRefId();
            blockId = htReferenceObject.getBlockId();

            ((BuyoffImpl) buyoff).setRefId(refId);
            ((BuyoffImpl) buyoff).setBlockId(blockId);
        }

        fndStepDao.insertStepBuyoff(plan.getPlanKey(), plan.getPlanID().getPlanVersion(),
                                    plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(), operNo, stepNo,
                                    ((BuyoffImpl) buyoff).getRefId(), buyoff.getBuyoffType(), buyoff.getBuyoffCert(),
                                    null, "N",
                                    "N", ((BuyoffImpl) buyoff).getBlockId(), null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, buyoff.getBuyoffTitle(),
                                    null);
    }

    /**
     * Inserts text and direct text link to operation.
     * Text is only inserted if text is not empty.
     *
     * @param oper Operation whose text should be inserted
     * @param plan Plan object in which we are working
     */
    protected void insertOperationText(Operation oper, Plan plan) {

        // Operation text is stored as a text object, and the operation text then holds only an
        // embed tag that points at it.
        String operText = (String) oper.getUserField("OPERATION_TEXT");

        if (StringUtils.isNotEmpty(operText)) {

            String operTextRTF = makeRTFText(operText);
            String objectId = planDao.selectNewObjectId();
            // The new object id doubles as the reference id, so both point at the same text
            // object.
            String refId = objectId;

            // insert RTF formatted operation text as a text object
            fndPlan.insertTextObject(objectId, "en", operTextRTF, operText, null, null, null, null, null, null, null,
                                                   null, null);

            HtReferenceObject htReferenceObject = new HtReferenceObject();

            String urlSuffix = "n/a";
            String urlPrefix = "Embed";
            String objectType = "TEXTOBJECTS";
            String objectName = "TextObject";
            // With objectId "X1", this gives "TextObject(@SQL_ID=@Inline,OBJECT_ID=X1,REF_ID=X1)".
            String urlParams = objectName + "(@SQL_ID=@Inline" + ",OBJECT_ID=" + objectId +
                               ",REF_ID=" + refId + ")";

            htReferenceObject.setRefId(refId);
            htReferenceObject.setObjectId(objectId);
            htReferenceObject.setUrlParams(urlParams);
            htReferenceObject.setUrlPrefix(urlPrefix);
            htReferenceObject.setUrlSuffix(urlSuffix);
            htReferenceObject.setObjectType(objectType);
            htReferenceObject.setObjectName(objectName);
            htReferenceObject.setBlockId("PlanOperText");
            htReferenceObject.setTextType("HEADER_PLANNING");

            planApplicationDao.insertPlanOperHtrefText(plan, oper, htReferenceObject);

            // With objectId "X1", this gives
            // <UT="Embed(TextObject(@SQL_ID=@Inline,OBJECT_ID=X1,REF_ID=X1))">.
            String operationText = "<UT=\"" + urlPrefix +
                                   "(" + urlParams + ")\">";

            //insert link if exists
            if (oper.getUserField("DIRECT_LINK_TEXT") != null) {

                String linkText =
                    (String) oper.getUserField("DIRECT_LINK_TEXT");
                operationText = operationText + linkText;
            }

            // Update first, then insert only if no row was updated, so an existing HEADER_PLANNING
            // text is replaced rather than duplicated.
            int result = planApplicationDao.updatePlanOperText(plan, oper, operationText, "HEADER_PLANNING");

            if (result == 0) {
                planApplicationDao.insertPlanOperText(plan, oper, operationText, "HEADER_PLANNING");
            }
        }
    }

    /**
     * Inserts text and direct text link to step.
     * Text is only inserted if text is not empty.
     *
     * @param step Step whose text should be inserted
     * @param plan Plan object in which we are working
     */
    private void insertStepText(Step step, Plan plan) {

        // This mirrors insertOperationText but uses block "PlanStepText" and text type "PLANNING".
        String stepText = (String) step.getUserField("STEP_TEXT");

        if (StringUtils.isNotEmpty(stepText)) {

            String stepTextRTF = makeRTFText(stepText);
            String objectId = planDao.selectNewObjectId();
            String refId = objectId;

            // insert RTF formatted step text as a text object
            fndPlan.insertTextObject(objectId, "en", stepTextRTF, stepText, null, null, null, null, null, null, null,
                                                   null, null);

            HtReferenceObject htReferenceObject = new HtReferenceObject();

            String urlSuffix = "n/a";
            String urlPrefix = "Embed";
            String objectType = "TEXTOBJECTS";
            String objectName = "TextObject";
            String urlParams = objectName + "(@SQL_ID=@Inline" + ",OBJECT_ID=" + objectId +
                               ",REF_ID=" + refId + ")";

            htReferenceObject.setRefId(refId);
            htReferenceObject.setObjectId(objectId);
            htReferenceObject.setUrlParams(urlParams);
            htReferenceObject.setUrlPrefix(urlPrefix);
            htReferenceObject.setUrlSuffix(urlSuffix);
            htReferenceObject.setObjectType(objectType);
            htReferenceObject.setObjectName(objectName);
            htReferenceObject.setBlockId("PlanStepText");
            htReferenceObject.setTextType("PLANNING");

            planApplicationDao.insertPlanStepHtrefText(plan, step, htReferenceObject);

            String stepTextNew = "<UT=\"" + urlPrefix +
                                 "(" + urlParams + ")\">";

            //insert link if exists
            if (step.getUserField("DIRECT_LINK_TEXT") != null) {

                String linkText = (String) step.getUserField("DIRECT_LINK_TEXT");
                stepTextNew = stepTextNew + linkText;
            }

            // The update is keyed without a text type. Only when it changes no row is a new
            // PLANNING text inserted.
            int result = planApplicationDao.updatePlanStepText(plan, step, stepTextNew);

            if (result == 0) {
                planApplicationDao.insertPlanStepText(plan, step, stepTextNew, "PLANNING");
            }
        }
    }

    /**
     * Wraps the hex-encoded bytes of the given string in an RtfEditControl tag.
     *
     * @param text String to be converted
     * @return the tag, or an empty string if the text is empty
     */
    private String makeRTFText(String text) {

        // An empty or null input returns "", never null.
        String textRTF = "";

        if (StringUtils.isNotEmpty(text)) {

            // Hex digits are lowercase: "OK" has bytes 0x4F 0x4B, which gives "4f4b" and Text=4f4b
            // inside the tag. getBytes() uses the JVM default charset, so the hex for non-ASCII
            // text depends on that setting.
            char[] hexString = Hex.encodeHex(text.getBytes());

            for (int i = 0; i < hexString.length; i++) {
                textRTF = textRTF + hexString[i];
            }

            textRTF = "<UT=\"RtfEditControl(@Width=auto,@Height=auto,Text=" + textRTF + ")\">";
        }

        return textRTF;
    }

      /**
       * Update default operation.
       *
       * @param plan the plan
       * @param operation the operation
       * @throws ValidationException the validation exception
       * @throws SoluminaApplicationException 
       */
      protected void updateDefaultOperation(Plan plan,Operation operation)
            throws ValidationException, SoluminaApplicationException
      {
            // "010" is the default when OPER_NUM_MASK is "N/A". Otherwise "10" is run through the
            // mask.
            String operationNumber = "010";
            String origOperationNumber = operation.getOperationId().getOperationNumber();
            
            String mask = serialDao.selectParameterValue("OPER_NUM_MASK", "FOUNDATION");
            if ( !SoluminaUtils.stringEquals(mask, "N/A") )
            {
                  operationNumber = "10";
                  operationNumber = orderHelper.applyMaskToOperationNumber(operationNumber, mask);
                  // The original number is masked as well, so that the comparison below works on
                  // like formats.
                  origOperationNumber = orderHelper.applyMaskToOperationNumber(origOperationNumber, mask);
            }
            
            // The key is read at the default number before any renumbering. Lines 103 to 111 use
            // it to find the operation's number afterwards.
            Map operMap = operationDao.selectOperationInformation(plan.getPlanKey(),
                  plan.getPlanID().getPlanVersion(), 
                  plan.getPlanID().getPlanRevision(),
                  plan.getPlanAlterations(), operationNumber, null);
            
            Number operKey = (Number) operMap.get("OPER_KEY");
            
            
            // Both numbers are in the same format here, masked or unmasked, so a difference means
            // the operation must be renumbered.
            if ( !SoluminaUtils.stringEquals(operationNumber, origOperationNumber) )
            {
                  fndOperationDao.renumberOperation(plan.getPlanKey(),
                        plan.getPlanID().getPlanVersion(), 
                        plan.getPlanID().getPlanRevision(),
                        plan.getPlanAlterations(),operationNumber, origOperationNumber, null);
                  List operationNumberList = planDao.selectOperationNumberAndOperationTitleAndPlanUpdateNumber(
                        plan.getPlanKey(),plan.getPlanID().getPlanVersion(), 
                        plan.getPlanID().getPlanRevision(),
                        plan.getPlanAlterations(),operKey);
                  // If several rows come back, the last row's OPER_NO wins. If none come back,
                  // operationNumber keeps the default value.
                  Iterator operationItr = operationNumberList.iterator();
                  while (operationItr.hasNext())
                  {
                        Map operationNumberMap = (Map)operationItr.next();
                        operationNumber = (String)operationNumberMap.get("OPER_NO");
                  }
                  operation.getOperationId();
                  // The operation must carry the current number, because setPlanOperKeys looks the
                  // operation up by it.
                  operation.changeOperationId(new OperationID(operationNumber));
            }      
            
            // setPlanOperKeys throws ValidationException if no operation is stored under the
            // current number.
            setPlanOperKeys(plan, operation);
            // updateOperationHeader reloads the keys again after it starts the operation update.
            updateOperationHeader(plan, operation);
      }

      /**
       * Update operation header.
       *
       * @param plan the plan
       * @param i_oper2 the operation
       * @throws SoluminaApplicationException 
       */
      protected void updateOperationHeader(Plan plan, Operation i_oper2)
            throws SoluminaApplicationException
      {
            try 
            {
                  // This is a one-element array handed to startOperationUpdate as a holder. Its
                  // content is not read in this method.
                  Number[] operationUpdateNumber = new Number[1];
                  operationHelper.startOperationUpdate( plan.getPlanKey(),
                        plan.getPlanID().getPlanVersion(), 
                        plan.getPlanID().getPlanRevision(),
                        plan.getPlanAlterations(),
                        i_oper2.getOperationId().getOperationNumber(),
                        "OPER", operationUpdateNumber,
                        "dummy");   
                  
                  // The keys are re-read after the update has been started. updateOperation and
                  // updateOperationDescription then use the key, update number and state current
                  // at that point.
                  setPlanOperKeys(plan, i_oper2);
                  
                  fndOperationDao.updateOperation(plan.getPlanKey(),
                        plan.getPlanID().getPlanVersion(), 
                        plan.getPlanID().getPlanRevision(),
                        plan.getPlanAlterations(),
                        i_oper2.getOperationId().getOperationNumber(),
                        i_oper2.getOperationKey().toString(),
                        i_oper2.getOperState(),
                        i_oper2.getTitle(),
                        i_oper2.getPlndMachineNumber(),
                        "Step".toUpperCase(),
                        i_oper2.getPlndLocation() != null ? i_oper2.getPlndLocation().getWorkDepartment() : null,
                        i_oper2.getPlndLocation() != null ? i_oper2.getPlndLocation().getWorkCenter() : null,
                        i_oper2.getOperType(),
                        booleanToString(i_oper2.getAutoCompleteFlag()),
                        booleanToString(i_oper2.getAutoStartFlag()),
                        i_oper2.getPlndLocation() != null ? i_oper2.getPlndLocation().getWorkLocationString() : null,
                        plan.getPlndWorkLoc() != null ? plan.getPlndWorkLoc().getValue() : null,
                        i_oper2.getOccurRate(),
                        booleanToString(i_oper2.getOptionalFlag()),
                        booleanToString(i_oper2.getOspFlag()),
                        i_oper2.getSupplierCode(),
                        i_oper2.getOspDays(),
                        i_oper2.getOspCostPerUnit(),
                        null,
                        i_oper2.getPlanOperVch1(),
                        i_oper2.getPlanOperVch2(),
                        i_oper2.getPlanOperVch3(),
                        i_oper2.getPlanOperVch4(),
                        i_oper2.getPlanOperVch5(),
                        charToString(i_oper2.getPlanOperFlag1()),
                        charToString(i_oper2.getPlanOperFlag2()),
                        i_oper2.getPlanOperNum1(),
                        i_oper2.getPlanOperNum2(),
                        null,
                        null,
                        i_oper2.getSchedLaborHoursPerUnit(),
                        null,
                        null,
                        i_oper2.getPlanOperVch6(),
                        i_oper2.getPlanOperVch7(),
                        i_oper2.getPlanOperVch8(),
                        i_oper2.getPlanOperVch9(),
                        i_oper2.getPlanOperVch10(),
                        i_oper2.getPlanOperVch11(),
                        i_oper2.getPlanOperVch12(),
                        i_oper2.getPlanOperVch13(),
                        i_oper2.getPlanOperVch14(),
                        i_oper2.getPlanOperVch15(),
                        i_oper2.getPlanOperNum3(),
                        i_oper2.getPlanOperNum4(),
                        i_oper2.getPlanOperNum5(),
                        i_oper2.getPlanOperDate1(),
                        i_oper2.getPlanOperDate2(),
                        i_oper2.getPlanOperDate3(),
                        i_oper2.getPlanOperDate4(),
                        i_oper2.getPlanOperDate5(),
                        ConversionUtils.toString(i_oper2.getPlanOperFlag3()),
                        ConversionUtils.toString(i_oper2.getPlanOperFlag4()),
                        ConversionUtils.toString(i_oper2.getPlanOperFlag5()),
                        i_oper2.getPlanOperVch255_1(),
                        i_oper2.getPlanOperVch255_2(),
                        i_oper2.getPlanOperVch255_3(),
                        i_oper2.getPlanOperVch4000_1(),
                        i_oper2.getPlanOperVch4000_2(),
                        null);
                  
                  // The update number is passed in a one-element array, in the same holder form
                  // used by the DAO.
                  Number[] operUpdtNo = {i_oper2.getOperUpdtNo()};
                  operationDao.updateOperationDescription(i_oper2.getSchedLaborHoursSetup(),
                        i_oper2.getSchedDurHoursSetup(),
                        i_oper2.getSchedLaborHoursInspect(),
                        i_oper2.getSchedDurHoursInspect(),
                        i_oper2.getSchedLaborHoursPerUnit(),
                        i_oper2.getSchedDurHoursPerUnit(),
                        i_oper2.getSchedCrewQtySetup(),
                        i_oper2.getSchedCrewQty(),
                        i_oper2.getSchedMachineHoursPerUnit(),
                        i_oper2.getSchedUnitsPerRun(),
                        i_oper2.getSchedSetupType(),
                        i_oper2.getSchedMachineHoursSetup(),
                        ConversionUtils.toString(i_oper2.getSchedEngStdFlag()),
                        i_oper2.getSchedMoveHours(),
                        plan.getPlanKey(),
                        i_oper2.getOperationKey(),
                        operUpdtNo);
            }
            catch (RuntimeException e)
            {
                  // Any runtime failure from the three calls surfaces as
                  // SoluminaApplicationException. Only the message is carried over.
                  throw new SoluminaApplicationException(e.getMessage());
            } 
      }

      /**
       * Sets the plan operation keys.
       *
       * @param i_plan the plan
       * @param i_oper the operation
       * @throws ValidationException the validation exception
       */
      protected void setPlanOperKeys(Plan i_plan,Operation i_oper)
            throws ValidationException
      {
            // Only the first returned row is used.
            List operList = planApplicationDao.selectPlanOperationInfo(i_plan, i_oper);
            ListOrderedMap map = null;
            
            if ( operList != null && !operList.isEmpty() )
            {
                  map = (ListOrderedMap) operList.get(0);
                  
                  String operNo = (String)map.get("OPER_NO");
                  BigDecimal operationKey = ConversionUtils.toBigDecimal(map.get("OPER_KEY"));
                  BigDecimal operUpdateNumber = ConversionUtils.toBigDecimal(map.get("OPER_UPDT_NO"));
                  String operState = (String)map.get("OPER_STATE");
                  
                  // The cast requires i_oper to be an OperationImpl; any other Operation type
                  // throws ClassCastException. The operation number, key, update number and state
                  // are all replaced by the stored values.
                  i_oper.changeOperationId(new OperationID(operNo));
                  ((OperationImpl) i_oper).setOperKey(operationKey);
                  ((OperationImpl) i_oper).setOperUpdtNo(operUpdateNumber);
                  ((OperationImpl) i_oper).setOperState(operState);
            } 
            else 
            {
                  // A null or empty result is a validation error naming the operation number.
                  // Nothing on the operation is changed in that case.
                  Errors e = getErrorMessageForPlan(i_plan);
                  
                  /**
                   * @MessageParam 1: i_oper.getOperationId().getOperationNumber()
                   */
                  e.reject("", message.buildMessage("","MFI_9D6F3588CDDC422AA27278A2D65F8F9E", i_oper.getOperationId().getOperationNumber()));
                  
                  throw new ValidationException(e);
            }
      }

      /**
       * Insert oper step parts.
       *
       * @param i_operstp the i operstp
       * @param i_rtgheader the i rtgheader
       * @throws ValidationException the validation exception
       */
      protected void insertOperStepParts(Object i_operstp, Plan i_rtgheader)
            throws ValidationException
      {
            String operNo = null;
            String stepNo = null;
            Iterator iter = null;
            
            // This starts as an empty list so that an operation or step without added components
            // inserts nothing.
            List<PartDataCollection> partdatColList = new ArrayList<PartDataCollection>();
            
            // Anything that is not an Operation is cast to Step. Operation-level rows use "..." as
            // the step number.
            if ( i_operstp instanceof Operation )
            {
                  operNo = ((Operation) i_operstp).getOperationId().getOperationNumber();
                  stepNo = "...";
                  iter = ((Operation) i_operstp).getOperationInstruction().getAddedComponents();
            } 
            else 
            {
                  operNo = ((Step) i_operstp).getOperation().getOperationId().getOperationNumber();
                  stepNo = ((Step) i_operstp).getStepId().getStepNumber();
                  iter = ((Step) i_operstp).getStepInstruction().getAddedComponents();
            }
            
            // Parts are inserted in part-action order, not in the order they were added. A null
            // part action makes the sort throw NullPointerException.
            if(iter.hasNext())
            {
                  partdatColList = IteratorUtils.toList(iter); 
                  partdatColList.sort(( p1, p2) -> p1.getPartAction().compareTo(p2.getPartAction()));
            }
            
            for (PartDataCollection part : partdatColList) 
            {
                  logger.info("Inserting partNo: " + part.getPartNo() + " partChange: " + part.getPartChg() + " into operNo " + operNo + " stepNo " + stepNo); 
                  insertStepItem(part, i_rtgheader, i_operstp);
            }
      }

      /**
       * Insert oper step tools.
       *
       * @param i_operstp the i operstp
       * @param i_rtgheader the i rtgheader
       * @throws ValidationException the validation exception
       */
      protected void insertOperStepTools(Object i_operstp, Plan i_rtgheader)
            throws ValidationException
      {
            String operNo = null;
            String stepNo = null;
            Iterator iter = null;
            if ( i_operstp instanceof Operation )
            {
                  operNo = ((Operation) i_operstp).getOperationId().getOperationNumber();
                  stepNo = "...";
                  iter = ((Operation) i_operstp).getOperationInstruction().getAddedTools();
            } 
            else 
            {
                  operNo = ((Step) i_operstp).getOperation().getOperationId().getOperationNumber();
                  stepNo = ((Step) i_operstp).getStepId().getStepNumber();
                  iter = ((Step) i_operstp).getStepInstruction().getAddedTools();
            }
            
            // Tools are inserted in iterator order without sorting, unlike parts.
            while (iter.hasNext()) 
            {
                  ToolDataCollection tool = (ToolDataCollection) iter.next();
                  logger.info("Inserting toolNo: " + tool.getToolNumber() + " toolChange: " + tool.getToolChange() 
                        + " into operNo " + operNo + " stepNo " + stepNo);
                  insertStepTool(tool, i_rtgheader, i_operstp);
            }
      }

      /**
       * Validates the tool, opens a step update, resolves or creates the tool's text reference,
       * inserts the step tool row, then sets its external PLM and ERP numbers.
       */
      private void insertStepTool(ToolDataCollection tool, Plan rtgheader, Object operstp)
            throws ValidationException
      {
            String operNo = null;
            String stepNo = null;
            Number[] newStepKey = null;
            Number[] newStepUpdateNumber = null;
            String refId = null;
            String blockId = null;
                  
            // The tool is checked before any step update is started. An invalid tool number and
            // change stops the insert with a validation error.
            boolean isValidTool = planApplicationDao.selectIsValidOperTool(tool);
                  
            if ( !isValidTool )
            {
                  Errors e = getErrorMessageForPlan(rtgheader);
                  /**
                   * @MessageParam 1: tool.getToolNumber(), tool.getToolChange()
                   */
                  e.reject("", message.buildMessage("","MFI_0FEE16037659454D981257D341092F59", tool.getToolNumber(), tool.getToolChange()));
                  throw new ValidationException(e);
            }
                  
            if ( operstp instanceof Operation )
            {
                  operNo = ((Operation) operstp).getOperationId().getOperationNumber();
                  stepNo = "...";
            } 
            else 
            {
                  operNo = ((Step) operstp).getOperation().getOperationId().getOperationNumber();
                  stepNo = ((Step) operstp).getStepId().getStepNumber();
            }
            
            // These one-element arrays receive the new step key and step update number from
            // startStepUpdate.
            newStepKey = new Number[1];
            newStepUpdateNumber = new Number[1];
            
            Number newOperationKey = stepHelper.startStepUpdate(
                  rtgheader.getPlanKey(),
                  rtgheader.getPlanID().getPlanVersion(), 
                  rtgheader.getPlanID().getPlanRevision(),
                  rtgheader.getPlanAlterations(),
                  operNo,
                  stepNo,
                  "OPER",
                  newStepKey, 
                  newStepUpdateNumber);
                        
            // The return value is not used. The ref and block ids are read back from the tool
            // afterwards, so this lookup has to run after the step update has produced the step
            // key and update number.
            planApplicationDao.selectStepToolRefId( 
                  rtgheader.getPlanKey(),
                  newOperationKey, 
                  newStepKey[0],
                  newStepUpdateNumber[0], 
                  tool);
            
            refId = ((ToolDataCollectionImpl)tool).getRefId();
            blockId = ((ToolDataCollectionImpl)tool).getBlockId();
            
            // A null ref id starts a new TOOL text reference on the operation or step. An empty
            // string is kept as it is, unlike the part path, which tests for empty.
            if (refId == null)
            {
                  HtReferenceObject htReferenceObject = new HtReferenceObject();
                  updateOperOrStepText(rtgheader, operstp, htReferenceObject, "TOOL");
                  refId = htReferenceObject.getRefId();
                  blockId = htReferenceObject.getBlockId();
            }
                  
            // The tool id is taken before the insert so that the follow-up update can address
            // exactly the row written under it.
            String toolId = planApplicationDao.getNextStringSequence();
            // The orientation flag must not be null. "D" is stored as "Data Collection Centric"
            // and any other value as "Unit Centric".
            fndStepDao.insertStepTool(rtgheader.getPlanKey(),
                  rtgheader.getPlanID().getPlanVersion(), 
                  rtgheader.getPlanID().getPlanRevision(),
                  rtgheader.getPlanAlterations(),
                  operNo,
                  stepNo,
                  tool.getToolNumber(),
                  tool.getToolChange(),
                  booleanToString(tool.getSerialFlag()),
                  booleanToString(tool.getExpFlag()),
                  null,
                  tool.getToolNotes(),
                  tool.getQty(),
                  tool.getPlanToolVch1(),  
                  tool.getPlanToolVch2(),
                  tool.getPlanToolVch3(),
                  ConversionUtils.toString(tool.getPlanToolFlag1()), 
                  tool.getPlanToolNum1(),
                  tool.getPlanToolDate1(),
                  SoluminaUtils.stringEquals(tool.getOrientationFlag().toString(), "D") ? 
                        "Data Collection Centric"
                        :"Unit Centric",
                  ConversionUtils.toString(tool.getCrossOrderFlag()),
                  ConversionUtils.toString(tool.getOptionalFlag()),
                  refId,
                  blockId,
                  tool.getPlanToolVch4(),
                  tool.getPlanToolVch5(),
                  tool.getPlanToolVch6(),
                  tool.getPlanToolVch7(),
                  tool.getPlanToolVch8(),
                  tool.getPlanToolVch9(),
                  tool.getPlanToolVch10(),
                  tool.getPlanToolVch11(),
                  tool.getPlanToolVch12(),
                  tool.getPlanToolVch13(),
                  tool.getPlanToolVch14(),
                  tool.getPlanToolVch15(),
                  tool.getPlanToolNum2(),
                  tool.getPlanToolNum3(),
                  tool.getPlanToolNum4(),
                  tool.getPlanToolNum5(),
                  tool.getPlanToolDate2(),
                  tool.getPlanToolDate3(),
                  tool.getPlanToolDate4(),
                  tool.getPlanToolDate5(),
                  ConversionUtils.toString(tool.getPlanToolFlag2()),
                  ConversionUtils.toString(tool.getPlanToolFlag3()),
                  ConversionUtils.toString(tool.getPlanToolFlag4()),
                  ConversionUtils.toString(tool.getPlanToolFlag5()),
                  tool.getPlanToolVch255_1(),
                  tool.getPlanToolVch255_2(),
                  tool.getPlanToolVch255_3(),
                  tool.getPlanToolVch4000_1(),
                  tool.getPlanToolVch4000_2(),
                  null,
                  null,
                  "N",
                  toolId);
            
            String externalPlmNo = null;
            String externalErpNo = null;
            
            // Each external number is written only when the plan carries the matching PLM or ERP
            // number, as tool number and change joined by "~". Tool "T100" change "B" gives
            // "T100~B". Otherwise null is written.
            if (rtgheader.getExternalPlmNo() != null)
            {
                  externalPlmNo = tool.getToolNumber() + "~" + tool.getToolChange();
            }
            
            if (rtgheader.getExternalErpNo() != null)
            {
                  externalErpNo = tool.getToolNumber() + "~" + tool.getToolChange();
            }

            UpdateQuery updateStepTool = new UpdateQuery(StepTool.class);
            updateStepTool.set("externalPlmNo",externalPlmNo);
            updateStepTool.set("externalErpNo",externalErpNo);
            updateStepTool.where(updateStepTool.eq("id.planId",rtgheader.getPlanKey()));
            // The row just inserted is matched by plan, operation key, step key, step update
            // number and tool id together. The three numeric keys go through doubleValue into
            // BigDecimal to fit the StepTool id fields, so a key of 42 is compared as 42.0.
            updateStepTool.and(updateStepTool.eq("id.operKey", BigDecimal.valueOf(newOperationKey.doubleValue())));
            updateStepTool.and(updateStepTool.eq("id.stepKey",BigDecimal.valueOf(newStepKey[0].doubleValue())));
            updateStepTool.and(updateStepTool.eq("id.stepUpdtNo", BigDecimal.valueOf(newStepUpdateNumber[0].doubleValue())));
            updateStepTool.and(updateStepTool.eq("id.toolId", toolId));
            dao.executeUpdate(updateStepTool);   
      }

      /**
       * Insert step item.
       *
       * @param part the part
       * @param plan the plan
       * @param operstp the operation or step
       * @throws ValidationException the validation exception
       */
      protected void insertStepItem(PartDataCollection part, Plan plan,Object operstp)
            throws ValidationException
      {
            String operNo = null;
            String stepNo = null;
            Number operKey = null;
            String refId = null;
            String blockId = null;
            Number[] newStepKey = new Number[1];
            Number[] newStepUpdateNumber = new Number[1];
            
            // The UOM update and part validation run before startStepUpdate, so a rejected part
            // fails before any step update is opened.
            updateStepItemUom(part);
            
            validateOperationPart(part, plan);
            
            Number newOperationKey;
            if ( operstp instanceof Operation )
            {
                  operNo = ((Operation) operstp).getOperationId().getOperationNumber();
                  stepNo = "...";
                  // operKey is the operation's own key and is what updateStepItem receives.
                  // newOperationKey from startStepUpdate is used only for the ref id lookup.
                  operKey = ((Operation)operstp).getOperationKey();
            } 
            else 
            {
                  operNo = ((Step) operstp).getOperation().getOperationId().getOperationNumber();
                  stepNo = ((Step) operstp).getStepId().getStepNumber();
                  operKey = ((Step) operstp).getOperation().getOperationKey();
            }
            
            newOperationKey = stepHelper.startStepUpdate( plan.getPlanKey(),
                  plan.getPlanID().getPlanVersion(), 
                  plan.getPlanID().getPlanRevision(),
                  plan.getPlanAlterations(),
                  operNo,
                  stepNo,
                  "OPER",
                  newStepKey, 
                  newStepUpdateNumber);
            
            planApplicationDao.selectStepItemRefId( 
                  plan.getPlanKey(),
                  newOperationKey, 
                  newStepKey[0],
                  newStepUpdateNumber[0], 
                  part);
            
            refId = ((PartDataCollectionImpl)part).getRefId();
            blockId = ((PartDataCollectionImpl)part).getBlockId();
            
            // A null or empty ref id starts a new PART text reference on the operation or step.
            if ( StringUtils.isEmpty(refId) )
            {
                  HtReferenceObject htReferenceObject = new HtReferenceObject();
                  updateOperOrStepText(plan, operstp, htReferenceObject,"PART");
                  refId = htReferenceObject.getRefId();
                  blockId = htReferenceObject.getBlockId();
            }
            
            // The map stays empty when no MBOM component applies, and the five effectivity values
            // are then passed as null.
            Map<String, Object> bomComponentEffectivityInfo = new HashMap<String, Object>();
            String bomComponentId = getMbomComponentIdAndSetEffectivityInfo((PartDataCollectionImpl)part, plan, bomComponentEffectivityInfo);
            // The BOM line number is stored only when an MBOM component id was found.
            String bomLineNo = StringUtils.isEmpty(bomComponentId) ? null : part.getBomLineNo();
            String phantomKitPartNo = validateAndSetPhantomKitPartNo(part, plan);
            
            // This carries the item id from insertStepItems to updateStepItem.
            OutputParameter itemId = new OutputParameter();
            
            insertStepItems(
                             part, plan, operNo, stepNo, refId,
                             blockId, itemId, bomLineNo, bomComponentId,
                             phantomKitPartNo,
                             (String) bomComponentEffectivityInfo.get("UNIT_TYPE"),
                             (String) bomComponentEffectivityInfo.get("EFF_FROM"),
                             (String) bomComponentEffectivityInfo.get("EFF_THRU"),
                             (Date)  bomComponentEffectivityInfo.get("EFF_FROM_DATE"),
                             (Date)  bomComponentEffectivityInfo.get("EFF_THRU_DATE"));
            
            updateStepItem(part, plan, operKey, newStepKey, newStepUpdateNumber, itemId);
            
      }

      /**
       * This method gets the BOM_COMP_ID , UNIT_TYPE , EFF_FROM , EFF_THRU , EFF_FROM_DATE , EFF_THRU_DATE 
       * of the MBOM component matching the part and its BOM line.
       *
       * @param part the part
       * @param plan the plan
       * @param bomComponentEffectivityInfo map receiving the effectivity info
       * @return String BOM_COMP_ID
       */
      protected String getMbomComponentIdAndSetEffectivityInfo(PartDataCollectionImpl part, Plan plan,
            Map<String, Object> bomComponentEffectivityInfo) 
      {
            String bomLineNo = part.getBomLineNo();
            String bomComponentId = null;
            List<Map> mbomComponentIdList = null;
            StringBuilder whereClause = null;
            // The lookup runs only when the plan has a BOM id and the part has a BOM line number.
            // Otherwise this returns null and leaves the map untouched.
            if (StringUtils.isNotEmpty(plan.getBomId()) && StringUtils.isNotEmpty(bomLineNo))
            {
                  // quotes in the values are doubled so they stay inside the SQL literals
                  whereClause = new StringBuilder();
                  // Part "O'RING" change "A" on line "10" gives MBOM_PART_NO='O''RING' AND
                  // MBOM_PART_CHG='A' AND BOM_LINE_NO='10'.
                  whereClause.append("MBOM_PART_NO").append("='").append(StringUtils.replace(part.getPartNo(), "'", "''")).append("'")
                              .append(" ").append("And".toUpperCase()).append(" ")
                              .append("MBOM_PART_CHG").append("=").append("'").append(StringUtils.replace(part.getPartChg(), "'", "''")).append("'")
                              .append(" ").append("And".toUpperCase()).append(" ")
                              .append("BOM_LINE_NO").append("=").append("'").append(StringUtils.replace(bomLineNo, "'", "''")).append("'");
                  
                  mbomComponentIdList = bomDao.selectFilteredMbomParts(plan.getPlanKey(),
                        plan.getPlanUpdtNo(), plan.getPlanVersion(), plan.getPlanRevision(), 
                        plan.getPlanAlterations(), null, plan.getItemId(), plan.getMfgBomChg(),plan.getBomNo(), 
                        whereClause.toString(), plan.getBomId(),null, null, null, null, null, null, null,null );
                  
           
                  // No matching MBOM row raises a BIS error naming the part number, part change
                  // and BOM line number.
                  if(!CollectionUtils.isEmpty(mbomComponentIdList))
                  {
                        // The part's own reference designator takes precedence. If it is empty,
                        // the designator the component was referenced from is used. If both are
                        // empty, the first matching row is taken.
                        if (StringUtils.isEmpty(part.getRefDes()))
                        {
                              if (StringUtils.isNotEmpty(part.getComponentReferancedFromRefDes()))
                              {
                                    return getComponentBomIdAndSetEffectivityInfoForRefDes(part.getComponentReferancedFromRefDes(), mbomComponentIdList,
                                          bomComponentEffectivityInfo);
                              }
                              else
                              {
                                    // The first row supplies both the effectivity info and the
                                    // returned component id.
                                    setBomComponentEffectivityInfo(bomComponentEffectivityInfo, mbomComponentIdList.get(0));
                                    return (String) mbomComponentIdList.get(0).get("BOM_COMP_ID");
                              }
                        }
                        else
                        {
                              return getComponentBomIdAndSetEffectivityInfoForRefDes(part.getRefDes(), mbomComponentIdList,
                                    bomComponentEffectivityInfo);
                        }
                  }
                  else
                  {           
                        /**
                         *
                         * @MessageParam 1: part.getPartNo(); 
                         * @MessageParam 2: part.getPartChg();
                         * @MessageParam 3: bomLineNo;
                         */                         
                        message.raiseBISError("MFI_CD0B5E5D92EF4706B150B9C7C27C01D7",part.getPartNo(),
                              part.getPartChg(), bomLineNo);
                  }
            }
            
            // bomComponentId is never assigned, so every path that reaches here returns null.
            return bomComponentId;
            
      }

	/**
	 * Returns BOM_COMP_ID of the first component whose REF_DES equals the given designator, and
	 * copies that row's effectivity into the caller's map. With no match, or an empty list, it
	 * returns null and leaves the map untouched.
	 */
	protected String getComponentBomIdAndSetEffectivityInfoForRefDes(String partRefDesToCompare, List<Map> mbomComponentIdList, Map<String, Object> bomComponentEffectivityInfo) {

    	// default BOM Component id is null. So if there is no reference designator match, then BOM Component id is null.
        String bomComponentId = null;

    	// The first matching designator wins; later duplicates are ignored.
    	for(Map mbomComponentId : mbomComponentIdList) {

    		// Sets the effectivity information + BOM Component ID if the reference designator is equal
			if (SoluminaUtils.stringEquals((String) mbomComponentId.get("REF_DES"), partRefDesToCompare)) {
				setBomComponentEffectivityInfo(bomComponentEffectivityInfo, mbomComponentId);
				bomComponentId = (String) mbomComponentId.get("BOM_COMP_ID");
				break;
			}
		}

    	return bomComponentId;
	}

    /**
     * Copies the five effectivity fields of a BOM component row into the target map, overwriting
     * any earlier values.
     */
    protected void setBomComponentEffectivityInfo(Map<String, Object> bomComponentEffectivityInfo,
    		Map mbomComponentId) {

        bomComponentEffectivityInfo.put("UNIT_TYPE", mbomComponentId.get("UNIT_TYPE"));
        bomComponentEffectivityInfo.put("EFF_FROM", mbomComponentId.get("EFF_FROM"));
        bomComponentEffectivityInfo.put("EFF_THRU", mbomComponentId.get("EFF_THRU"));
        bomComponentEffectivityInfo.put("EFF_FROM_DATE", mbomComponentId.get("EFF_FROM_DATE"));
        bomComponentEffectivityInfo.put("EFF_THRU_DATE", mbomComponentId.get("EFF_THRU_DATE"));

    }

	protected void insertStepItems(
            PartDataCollection part,
            Plan plan,
            String operNo,
            String stepNo,
            String refId,
            String blockId,
            OutputParameter itemId,
            String bomLineNo,
            String bomComponentId,
            String phantomKitPartNo,
            String componentUnitType,
            String componentEffFrom,
    		String componentEffThru,
    		Date componentEffFromDate,
    		Date componentEffThruDate
            )
    {

    	// Arguments are positional and must follow the DAO signature exactly. The literal nulls,
    	// "ANY" and "N" fill slots this path never varies. getOrientationFlag() is dereferenced
    	// directly, so a part must always carry an orientation flag.
    	fndStepDao.insertStepItems(
    		plan.getPlanKey(),
    		plan.getPlanID().getPlanVersion(),
    		plan.getPlanID().getPlanRevision(),
    		plan.getPlanAlterations(),
    		operNo,
    		part.getPartNo(),
    		part.getPartChg(),
    		part.getRefDes(),
    		part.getReferenceDesignatorPreferenceRank(),
    		part.getFindNo(),
    		part.getPlndItemQty(),
    		part.getPartAction(),
    		part.getItemNotes(),
    		this.booleanToString(part.getSerialFlag()),
    		this.booleanToString(part.getLotFlag()),
    		this.booleanToString(part.getExpFlag()),
    		this.booleanToString(part.getSpoolFlag()),
    		this.booleanToString(part.getOptDC1Flag()),
    		this.booleanToString(part.getOptDC2Flag()),
    		this.booleanToString(part.getOptDC3Flag()),
    		this.booleanToString(part.getOptDC4Flag()),
    		part.getPlanItemVch1(),
    		part.getPlanItemVch2(),
    		part.getPlanItemVch3(),
    		part.getPlanItemVch4(),
    		part.getPlanItemVch5(),
    		this.charToString(part.getPlanItemFlag1()),
    		this.charToString(part.getPlanItemFlag2()),
    		part.getPlanItemNum1(),
    		part.getPlanItemNum2(),
    		this.booleanToString(part.getOverConsumptionFlag()),
    		part.getOrientationFlag().toString(),
            this.booleanToString(part.getCrossOrderFlag()),
    		part.getItemCategory(),
    		part.getStoreLoc(),
    		part.getUnloadingPoint(),
    		stepNo,
    		this.booleanToString(part.getOptionalFlag()),
    		part.getPlanItemVch6(),
    		part.getPlanItemVch7(),
    		part.getPlanItemVch8(),
    		part.getPlanItemVch9(),
    		part.getPlanItemVch10(),
    		part.getPlanItemVch11(),
    		part.getPlanItemVch12(),
    		part.getPlanItemVch13(),
    		part.getPlanItemVch14(),
    		part.getPlanItemVch15(),
    		part.getPlanItemNum3(),
    		part.getPlanItemNum4(),
    		part.getPlanItemNum5(),
    		part.getPlanItemDate1(),
    		part.getPlanItemDate2(),
    		part.getPlanItemDate3(),
    		part.getPlanItemDate4(),
    		part.getPlanItemDate5(),
    		ConversionUtils.toString(part.getPlanItemFlag3()),
    		ConversionUtils.toString(part.getPlanItemFlag4()),
    		ConversionUtils.toString(part.getPlanItemFlag5()),
    		part.getPlanItemVch255_1(),
    		part.getPlanItemVch255_2(),
    		part.getPlanItemVch255_3(),
    		part.getPlanItemVch4000_1(),
    		part.getPlanItemVch4000_2(),
    		itemId,
    		refId,
    		blockId,
    		null,
    		null,
    		"ANY",
			null,
			null,
    		"N",
    		componentUnitType,
    		componentEffFrom,
    		componentEffThru,
    		componentEffFromDate,
    		componentEffThruDate,
    		part.getItemSubtype(),
    		part.getPartTitle(),
    		part.getStandardPartFlag(),
    		null,
    		bomLineNo,
    		phantomKitPartNo,
    		null,
    		bomComponentId,
    		null,
    		null,
    		part.getUom(),
    		null,
    		null
    	);

    }

	/**
	 * Sets externalPlmNo and externalErpNo on one step item row. Each is "partNo~partChg" (part
	 * A100 at change B gives "A100~B") when the plan has that external number, otherwise null, so
	 * a plan without it clears the column.
	 */
	protected void updateStepItem(PartDataCollection part, Plan plan, Number operKey, Number[] newStepKey,
			Number[] newStepUpdateNumber, OutputParameter itemId) {
		String externalPlmNo = null;
        String externalErpNo = null;

        if (StringUtils.isNotEmpty(plan.getExternalPlmNo())) {
            externalPlmNo = part.getPartNo() + "~" + part.getPartChg();
        }
        if (StringUtils.isNotEmpty(plan.getExternalErpNo())) {
            externalErpNo = part.getPartNo() + "~" + part.getPartChg();
        }

        final UpdateQuery updateStepItem = new UpdateQuery(StepItem.class);
        updateStepItem.set("externalPlmNo", externalPlmNo);
        updateStepItem.set("externalErpNo", externalErpNo);
        updateStepItem.and(updateStepItem.eq("id.planId", plan.getPlanKey()));
        // Keys pass through doubleValue, so an operation key of 5 is compared as BigDecimal 5.0.
        // Only element 0 of the step key and update number arrays is used.
        updateStepItem.and(updateStepItem.eq("id.operKey", BigDecimal.valueOf(operKey.doubleValue())));
        updateStepItem.and(updateStepItem.eq("id.stepKey", BigDecimal.valueOf(newStepKey[0].doubleValue())));
        updateStepItem.and(updateStepItem.eq("id.stepUpdtNo", BigDecimal.valueOf(newStepUpdateNumber[0].doubleValue())));
        // itemId must already hold a value, because getValue() is converted to a string with no
        // null check.
        updateStepItem.and(updateStepItem.eq("item.itemId", itemId.getValue().toString()));
        // A null or empty reference designator is matched as "N/A".
        updateStepItem.and(updateStepItem.eq("refDes", StringUtils.defaultIfEmpty(part.getRefDes(), "N/A")));

        this.dao.executeUpdate(updateStepItem);
	}

    /**
     * Returns null when the plan has no BOM or the part has no phantom kit part number. Otherwise
     * the part's own phantom kit number is returned once some BOM component matches part number,
     * change and phantom kit number together.
     */
    protected String validateAndSetPhantomKitPartNo(PartDataCollection part, Plan plan) {

        String phantomKitPartNo = part.getPhantomKitPartNo();
        if (!StringUtils.isNotEmpty(plan.getBomId()) || !StringUtils.isNotEmpty(phantomKitPartNo)) {
            // return Phantom part NO as null if there is no BOM associated with plan or no phantom kit part no given
            phantomKitPartNo = null;
        } else {
            String planId = plan.getPlanKey();
            Number planVersion = plan.getPlanID().getPlanVersion();
            Number planRevision = plan.getPlanID().getPlanRevision();
            Number planAlterations = plan.getPlanAlterations();
            String planItemId = plan.getItemId();
            String bomId = plan.getBomId();
            // Left null so the lookup is not filtered and every BOM component is scanned.
            String whereClause = null;

            // set once a BOM component matches part no, part change and phantom kit part no
            boolean isValidPhantomKitPartNo = false;

            List phnatomKitPartNoValueList = fndPartDao.selectMbomComponentPartNoLoookup(planId, planVersion, planRevision, planAlterations,
                    planItemId, bomId, null, whereClause, null);

            Iterator mbomCompRecord = phnatomKitPartNoValueList.iterator();
            // Scanning stops at the first matching component.
            while(mbomCompRecord.hasNext() && !isValidPhantomKitPartNo) {
                Map map = (Map) mbomCompRecord.next();
                // get value from map
                final String dbPartNo = (String) map.get("PART_NO");
                final String dbPartChange = (String) map.get("PART_CHG");
                final String dbPhantomKitPartNo = (String) map.get("PHANTOM_KIT_PART_NO");
                if (SoluminaUtils.stringEquals(part.getPartNo(), dbPartNo)
                     && SoluminaUtils.stringEquals(part.getPartChg(), dbPartChange)
                      && SoluminaUtils.stringEquals(part.getPhantomKitPartNo(), dbPhantomKitPartNo)) {

                    isValidPhantomKitPartNo = true;
                }
            }
            if (!isValidPhantomKitPartNo) { // phantom kit Part No was invalid
                // Raised when no row matched, which includes an empty lookup result.
                message.raiseBISError("MFI_68E667E528A04750BC8E305D03EBF0F5");
            }
        }

        return phantomKitPartNo;
    }

    /**
     * Throws a ValidationException naming the part number and change when the part is not valid
     * for the operation.
     */
    protected void validateOperationPart(PartDataCollection part, Plan plan) {
        boolean isValidPart = planApplicationDao.selectIsValidOperPart(part);
        if (!isValidPart) {
            Errors e = getErrorMessageForPlan(plan);
            e.reject(
                    "",
                    message.buildMessage(
                            "",
                            "MFI_7069CF6D3E2840E49D6D8C002DEF7838",
                            part.getPartNo(), part.getPartChg()));
            throw new ValidationException(e);
        }
    }

    /**
     * Makes sure the part's UOM exists through bomApplication, then replaces the part's UOM with
     * the one it returns. Serialized parts ask for an integer UOM. A null serial flag counts as
     * not serialized. Nothing happens when the UOM is empty.
     */
    protected void updateStepItemUom(PartDataCollection part) {
        if (StringUtils.isNotEmpty(part.getUom())) {
            Boolean uomIntegerFlag = false;
            if (part.getSerialFlag() != null && part.getSerialFlag()) {
                uomIntegerFlag = true;
            }
            UomDef uomDef = (UomDef) bomApplication.checkExistanceAndCreateUom(part.getUom(), uomIntegerFlag);
            part.changeUom(uomDef.getUom());
        }
    }

    /**
    * Inserts the added steps of all plan operations together with their instructions
    * @param plan Plan object
    * @throws ValidationException
    */
    private void insertPlanSteps(Plan plan) throws ValidationException {
        Iterator operIter = plan.getAllOperations();

        while (operIter.hasNext()) {
            Operation operation = (Operation) operIter.next();
            Iterator stepIter = operation.getAddedSteps();

            // Steps not yet in the database are collected for one batch insert. Steps that already
            // exist are updated immediately.
            StringBuffer stepNumbers = new StringBuffer();

            boolean isFirst = true;
            while (stepIter.hasNext()) {
                Step step = (Step) stepIter.next();
                Map map = null;
                List stepList = this.fndIStepDao.selectStepInformation(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID().getPlanRevision(), plan.getPlanAlterations(),
                        operation.getOperationId().getOperationNumber(), step.getStepId().getStepNumber());
                if (stepList == null || stepList.isEmpty()) {
                    // Only the first number is written without a leading ";".
                    if (isFirst) {
                        stepNumbers = new StringBuffer();
                        stepNumbers.append(step.getStepId().getStepNumber());
                        isFirst = false;
                    }
                    else {
                        stepNumbers.append(";" + step.getStepId().getStepNumber());
                    }
                }
                else {
                    // Only the first row returned for the step is used.
                    map = (Map) stepList.get(0);
                    // Cast directly, so the DAO must return STEP_KEY and STEP_UPDT_NO as
                    // BigDecimal.
                    BigDecimal stepKey = (BigDecimal) map.get("STEP_KEY");
                                    BigDecimal stepUpdtNo = (BigDecimal) map.get("STEP_UPDT_NO");
                    ((StepImpl) step).setStepUpdtNo(stepUpdtNo);
                    ((StepImpl)step).setStepKey(stepKey);
                    this.planApplicationDao.selectStepUpdtNo(plan, step);
                    updateStep(plan, operation, step);
                }

            }

            // The buffer is never null. The batch insert runs only when at least one step was new.
            if (stepNumbers != null && stepNumbers.length() > 0) {
                // All new step numbers go to the DAO in one call as a semicolon-separated list,
                // for example "10;20;30".
                insertSteps(plan, operation, stepNumbers.toString());
            }


            // Second pass: insert text, parts, tools, data collections and buyoffs of each step
            Iterator stepIter2 = operation.getAddedSteps();
            while (stepIter2.hasNext()) {
                Step step = (Step) stepIter2.next();
                this.insertStepText(step, plan);

                Iterator stepPartIter = step.getStepInstruction().getAddedComponents();

                List<PartDataCollection> partdatColList = new ArrayList<PartDataCollection>();
                // Parts are inserted in ascending order of part action, which must be non-null on
                // every part. An empty iterator leaves the list empty.
                if (stepPartIter.hasNext()) {
                    partdatColList = IteratorUtils.toList(stepPartIter);
                 // Sort the parts by part action
                    partdatColList.sort((p1, p2) -> p1.getPartAction().compareTo(p2.getPartAction()));
                }

                for (PartDataCollection part : partdatColList) {
                    logger.info("Inserting partNo: " + part.getPartNo() + " partChange: " + part.getPartChg() + " into operNo " + operation.getOperationId().getOperationNumber() + " stepNo " + step.getStepId().getStepNumber());
                    this.insertStepItem(part, plan, step);
                }

                Iterator stepToolIter = step.getStepInstruction().getAddedTools();
                while (stepToolIter.hasNext()) {
                    ToolDataCollection tool = (ToolDataCollection) stepToolIter.next();
                    logger.info("Inserting toolNo: " + tool.getToolNumber() + " toolChange: " + tool.getToolChange() + " into operNo " + operation.getOperationId().getOperationNumber() + " stepNo " + step.getStepId().getStepNumber());
                    this.insertStepTool(tool, plan, step);
                }

                // Unlike steps, parts and tools, every data collection and every buyoff of the
                // instruction is inserted here, not only the added ones.
                Iterator stepDCIter = step.getStepInstruction().getAllDataCollections();
                while (stepDCIter.hasNext()) {
                    ParametricDataCollection parametricDC = (ParametricDataCollection) stepDCIter.next();
                    logger.info("Inserting parametric Data Collection: " + parametricDC.getDatColType() + " into operNo " + operation.getOperationId().getOperationNumber() + " stepNo " + step.getStepId().getStepNumber());
                    this.insertStepParametricDC(parametricDC, plan, step);
                }

                Iterator stepBuyoffIter = step.getStepInstruction().getAllBuyoffs();
                while (stepBuyoffIter.hasNext()) {
                    Buyoff buyoff = (Buyoff) stepBuyoffIter.next();
                    logger.info("Inserting buyoff: " + buyoff.getBuyoffType() + " into operNo " + operation.getOperationId().getOperationNumber() + " stepNo " + step.getStepId().getStepNumber());
                    this.insertStepBuyoff(buyoff, plan, step);
                }
            }
        }
    }

    /**
    * Calls insertSteps to insert the new Step
    * @param plan Plan
    * @param operation Operation
    */
    private void insertSteps(Plan plan, Operation operation, String stepNumber) {
        // The step type is passed as "STEP".
        this.fndStepDao.insertSteps(plan.getPlanKey(),
                plan.getPlanID().getPlanVersion(),
                plan.getPlanID().getPlanRevision(),
                plan.getPlanAlterations(),
                operation.getOperationId().getOperationNumber(),
                stepNumber.toString(),
                null,
                "Step".toUpperCase(),
                operation.getOperationKey(),
                null,null,null,
                null,null,null,null,
                null,null);

        // After the batch insert, the generated STEP_KEY and STEP_UPDT_NO are read back for each
        // added step. Steps still not found are skipped.
        Iterator stepIter = operation.getAddedSteps();
        while (stepIter.hasNext()) {
            Step step = (Step) stepIter.next();
            Map map = null;
            List stepList = this.fndIStepDao.selectStepInformation(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID().getPlanRevision(),
                    plan.getPlanAlterations(), operation.getOperationId().getOperationNumber(), step.getStepId().getStepNumber());
            if (stepList != null && !stepList.isEmpty()) {
                map = (Map) stepList.get(0);
                // Converted rather than cast, so any numeric type from the DAO is accepted.
                BigDecimal stepKey = ConversionUtils.toBigDecimal(map.get("STEP_KEY"));
                BigDecimal stepUpdtNo = ConversionUtils.toBigDecimal(map.get("STEP_UPDT_NO"));
                ((StepImpl) step).setStepUpdtNo(stepUpdtNo);
                ((StepImpl) step).setStepKey(stepKey);
                this.planApplicationDao.selectStepUpdtNo(plan, step);
                updateStep(plan, operation, step);
            }
        }
    }

    /**
    * Calls updateStep to update the values for step
    * @param plan
    * @param operation
    * @param step
    */
    private void updateStep(Plan plan, Operation operation, Step step) {
        // One-element arrays act as out-parameters filled by startStepUpdate. The new key and
        // update number are then read at index 0.
        Number[] newStepKey = new Number[1];
        Number[] newStepUpdateNumber = new Number[1];

        // Must run before updateStep, which writes to the key and update number this call
        // produces.
        this.stepHelper.startStepUpdate(plan.getPlanKey(),
                plan.getPlanID().getPlanVersion(),
                plan.getPlanID().getPlanRevision(),
                plan.getPlanAlterations(),
                operation.getOperationId().getOperationNumber(),
                step.getStepId().getStepNumber(),
                "OPER",
                newStepKey,
                newStepUpdateNumber);
        // The step is saved with status "INSERTED" under the current user name.
        this.fndIStepDao.updateStep(plan.getPlanKey(),
            operation.getOperationKey(),
            newStepKey[0],
            newStepUpdateNumber[0],
            step.getStepTitle(),
            step.getPlanStepVch1(),
            step.getPlanStepVch2(),
            step.getPlanStepVch3(),
            step.getPlanStepVch4(),
            step.getPlanStepVch5(),
            step.getPlanStepNum1(),
            step.getPlanStepNum2(),
            ConversionUtils.toString(step.getPlanStepFlag1()),
            ConversionUtils.toString(step.getPlanStepFlag2()),
            ContextUtil.getUsername(),
            StringUtils.upperCase("INSERTED"),
            step.getPlanStepVch6(),
            step.getPlanStepVch7(),
            step.getPlanStepVch8(),
            step.getPlanStepVch9(),
            step.getPlanStepVch10(),
            step.getPlanStepVch11(),
            step.getPlanStepVch12(),
            step.getPlanStepVch13(),
            step.getPlanStepVch14(),
            step.getPlanStepVch15(),
            step.getPlanStepNum3(),
            step.getPlanStepNum4(),
            step.getPlanStepNum5(),
            step.getPlanStepDate1(),
            step.getPlanStepDate2(),
            step.getPlanStepDate3(),
            step.getPlanStepDate4(),
            step.getPlanStepDate5(),
            ConversionUtils.toString(step.getPlanStepFlag3()),
            ConversionUtils.toString(step.getPlanStepFlag4()),
            ConversionUtils.toString(step.getPlanStepFlag5()),
            step.getPlanStepVch255_1(),
            step.getPlanStepVch255_2(),
            step.getPlanStepVch255_3(),
            step.getPlanStepVch4000_1(),
            step.getPlanStepVch4000_2(),
            NumberUtils.INTEGER_ZERO
            );
    }

    /**
    * Applies the operation number mask to the previous operations of every plan operation
    */
    protected void setMaskedPreviousOperNo(Plan plan) {
        Iterator allOperIter = plan.getAllOperations();
        // The mask is read once and applied to every previous operation of every operation. An
        // operation that precedes several others is masked each time it is reached.
        String mask = serialDao.selectParameterValue("OPER_NUM_MASK", "FOUNDATION");

        while (allOperIter.hasNext()) {
            Operation oper = (Operation) allOperIter.next();

            Operation[] previousOpers = plan.getPreviousOperations(oper.getOperationId().getOperationNumber());
            for (Operation previousOper : previousOpers) {
                previousOper.getOperationId().getOperationNumber();
                this.setMaskedOperationNo(mask, previousOper);
            }

        }
    }

    /**
    * Inserts the plan OFD nodes and links them to their predecessors and successors
    * @param plan
    * @param stopAtFirstError
    * @throws ValidationException
    */
    protected void insertPlanOfd(Plan plan, boolean stopAtFirstError) throws ValidationException {
        //Set the masked operation numbers first
        this.setMaskedPreviousOperNo(plan);

        // Order matters: previous operation numbers are masked, the existing OFD is deleted, nodes
        // are inserted, and only then are they linked.
        PlanOFD planOfd = plan.getPlanOfd();
        List errorList = new ArrayList();
        Errors e = this.getErrorMessageForPlan(plan);

        // The OFD returned from the delete replaces the one taken from the plan and is the one
        // iterated below.
        planOfd = this.deletePlanOFD(plan, planOfd, e);

        Iterator iter = planOfd.getPlanNodes();

        while (iter.hasNext()) {
            PlanOFDNode planOfdNode = (PlanOFDNode) iter.next();
            ListOrderedMap operKeyMap = this.getOperKeyAndUpdtNo(plan, planOfdNode.getNodeNo());
            BigDecimal operationKey = ConversionUtils.toBigDecimal(operKeyMap.get("OPER_KEY"));

            // A failed plan update number check only records an error; the node is still inserted.
            // Errors are raised together by throwValidationException at the end.
            if (!this.planApplicationDao.selectPlanUpdtNo(plan)) {
                e.reject("", this.message.buildMessage("", "MFI_0466A2A0B50343528C03910CBEA65A96", plan.getPlanKey(),
                        plan.getPlanID().getPlanVersion().toString(), plan.getPlanID().getPlanRevision().toString(), plan.getPlanAlterations().toString()));
            }

            String nodeId = this.getNodeId(plan, operationKey);
            this.ofdDao.insertNewNode(plan.getPlanKey(),
                    plan.getPlanUpdtNo(),
                    operationKey,
                    planOfdNode.getNodeNo(),
                    planOfdNode.getNodeTitle(),
                    planOfdNode.getNodeRow(),
                    planOfdNode.getNodeColumn(),
                    nodeId);

            logger.debug("OFD node created for operation " + planOfdNode.getNodeNo() + " operKey " + operationKey + " planUpdtNo " + plan.getPlanUpdtNo());
            this.populatePlanNodeIds(plan, planOfdNode);
        }

        // Links are made in a separate pass so every node already exists when it is linked to its
        // predecessors and successors.
        Iterator iterLinks = planOfd.getPlanNodes();
        while (iterLinks.hasNext()) {
            PlanOFDNode planOfdNode = (PlanOFDNode) iterLinks.next();
            List predNodes = planOfdNode.getPredNodes();

            this.linkCurrentNodeToPredecessorNode(plan, planOfdNode, predNodes);
            //linking the successors as well
            this.linkCurrentNodeToSuccessorNode(plan, planOfdNode);
        }

        this.throwValidationException(stopAtFirstError, errorList, e);
        // Runs after the error check, resetting the needs-review flag to "N" for the plan at its
        // current update number.
        this.planDao.updateNeedsReviewFlag("N", plan.getPlanKey(), plan.getPlanUpdtNo());
    }

  /**
   * Link the provided plan OFD node to all of its successors by inserting OFD links.
   * A link is only inserted if it does not already exist.
   * 
   * @param plan the plan that contains the provided node
   * @param planOfdNode the plan OFD node to link to succ nodes
   */
  protected void linkCurrentNodeToSuccessorNode(Plan plan, PlanOFDNode planOfdNode) {
    // The given node is the predecessor in every inserted link. A null or empty successor list
    // inserts nothing.
    List succNodes = planOfdNode.getSuccNodes();
    // If there are succ nodes then link
    if (succNodes != null && (!succNodes.isEmpty())) {
      Iterator succNodeIter = succNodes.iterator();
      while (succNodeIter.hasNext()) {
        // Next linked node
        PlanOFDNode succNode = (PlanOFDNode) succNodeIter.next();
        // insert OFD link
        insertNodeLink(plan, planOfdNode, succNode);
      }
    }

  }

  /**
   * Link the provided plan OFD node to all of the given predecessors by inserting OFD links.
   * A link is only inserted if it does not already exist.
   * 
   * @param plan the plan that contains the provided node
   * @param planOfdNode the plan OFD node to link to pred nodes
   * @param predNodes the predecessor nodes
   */
  protected void linkCurrentNodeToPredecessorNode(Plan plan, PlanOFDNode planOfdNode, List predNodes) {
    // If there are pred nodes to link.
    if (predNodes != null && (!predNodes.isEmpty())) {
      // The given node is the successor here, the reverse of linkCurrentNodeToSuccessorNode.
      Iterator predNodeIter = predNodes.iterator();
      while (predNodeIter.hasNext()) {
        // Next linked node
        PlanOFDNode predNode = (PlanOFDNode) predNodeIter.next();
        // insert OFD link
        insertNodeLink(plan, predNode, planOfdNode);
      }
    }
  }

  /**
   * If no plan OFD is given, reload the plan, take its OFD and delete the plan OFD in the database.
   * 
   * @param plan
   * @param planOfd
   * @param e
   * @return the plan OFD, or the reloaded one when none was given
   */
  protected PlanOFD deletePlanOFD(Plan plan, PlanOFD planOfd, Errors e) {
    // A given OFD is returned unchanged, and nothing is reloaded or deleted.
    if (planOfd == null) {
      planApplicationDao.selectPlan(plan);
      // check for availability of the plan OFD
      planOfd = plan.getPlanOfd();
      // If no OFD, no context, so reject
      if (planOfd == null) {
        // The rejection is only recorded in e and nothing is thrown. The old OFD is still deleted
        // and null is returned, so the caller has to check e.
        e.reject("", message.buildMessage("", "MFI_3627B792CB9849268643737379D7C979", plan.getPlanKey(), plan
            .getPlanID().getPlanVersion().toString(), plan.getPlanID().getPlanRevision().toString(), plan
            .getPlanAlterations().toString()));
      }

      // delete the old plan OFD
      planApplicationDao.deletePlanOFD(plan);
    }
    return planOfd;
  }

  /**
   * Get the NODE_ID of the operation from the prior plan update. Only looked up when the plan version, revision or
   * update number is greater than 1.
   * 
   * @param plan - The plan that owns the operation
   * @param operationKey - the key of the operation whose node is looked up
   * @return The node id of the operation, which may be null if no node is found.
   */
  protected String getNodeId(Plan plan, BigDecimal operationKey) {

    String nodeId = null;

    // revision, version or update number touched
    if ((plan.getPlanID().getPlanVersion() != null && plan.getPlanID().getPlanVersion().intValue() > 1)
        || (plan.getPlanID().getPlanRevision() != null && plan.getPlanID().getPlanRevision().intValue() > 1)
        || (plan.getPlanUpdtNo() != null && plan.getPlanUpdtNo().intValue() > 1)) {

      // We need the node ID for each operation, but we need to achieve this in the context of the *prior* update.
      Number planUpdateNumber = new Integer((plan.getPlanUpdtNo() != null
          && plan.getPlanUpdtNo().intValue() > 1) ? plan.getPlanUpdtNo().intValue() - 1 : 1);

      // Read against the prior update: update number 4 reads update 3, while version 2 with update
      // number 1 or null reads update 1. Only the NODE_ID of the first row is used, and it stays
      // null when no row is found.
      List nodeIdList = ofdDao.selectPlanNodeId(plan.getPlanKey(), planUpdateNumber, operationKey);

      if (nodeIdList.size() > 0) {
        Map nodeIdMap = (Map) nodeIdList.get(0);
        nodeId = (String) nodeIdMap.get("NODE_ID");
      }

    }

    return nodeId;
  }

  /**
   * Retrieve the operation key and update number of the operation with the given number in the plan.
   * 
   * @param plan
   * @param operNo
   * @return the first row found, or null if there is none
   */
  protected ListOrderedMap getOperKeyAndUpdtNo(Plan plan, String operNo) {
    ListOrderedMap operKeyMap = null;
    OperationID operId = new OperationID(operNo);
    List operKeyList = planApplicationDao.getOperation(plan, operId);

    // Null is returned when the DAO gives null or no rows.
    if (operKeyList != null && (!operKeyList.isEmpty())) {
      // only the first row is used
      operKeyMap = (ListOrderedMap) operKeyList.get(0);
    }
    return operKeyMap;
  }

  /**
   * For a given plan node, re-populate the plan node ID values from the data in the database for the node.
   * 
   * @param plan
   *          the plan that contains this node
   * @param planOfdNode
   *          the plan node that needs to be re-populated.
   */
  protected void populatePlanNodeIds(Plan plan, PlanOFDNode planOfdNode) {
    ListOrderedMap nodeIdMap;
    // Now select the NODE rows from the database, use the node number as the criteria.
    List planNodeIdList = ofdDao.selectNodeRowNodeColumnAndNodeId(plan.getPlanKey(), plan.getPlanUpdtNo(), planOfdNode
        .getNodeNo());
    // This uses the current update number, not the prior one. When no row matches the node number,
    // the node id is left as it was.
    if (planNodeIdList != null && (!planNodeIdList.isEmpty())) {
      nodeIdMap = (ListOrderedMap) planNodeIdList.get(0);
      String nodeId = (String) nodeIdMap.get("NODE_ID");
      logger.debug("OFD node key data selected for node " + planOfdNode.getNodeNo() + " nodeId " + nodeId);
      planOfdNode.changeNodeId(nodeId);
    }
  }

  /**
   * @param plan
   * @param predOfdNode
   * @param succOfdNode
   * @throws ValidationException
   */
  private void insertNodeLink(Plan plan, PlanOFDNode predOfdNode, PlanOFDNode succOfdNode) throws ValidationException {
    Errors e = getErrorMessageForPlan(plan);
    // Check to see if the link id exists
    boolean linkExists = ofdDao.selectLinkIdExists(plan.getPlanKey(), plan.getPlanUpdtNo(),
        predOfdNode.getNodeId(), succOfdNode.getNodeId());

    // An existing link is skipped, so repeated calls for the same pred/succ pair insert it only
    // once.
    if (!linkExists) {
      logger.debug("Inserting OFD link, Pred node: " + predOfdNode.getNodeNo() + " Succ node: "
          + succOfdNode.getNodeNo());
      
      // If the plan updt number has changed then throw an exception.
      if(! planApplicationDao.selectPlanUpdtNo(plan)){
        e.reject("", message.buildMessage("", "MFI_0466A2A0B50343528C03910CBEA65A96", plan.getPlanKey(), plan
            .getPlanID().getPlanVersion().toString(), plan.getPlanID().getPlanRevision().toString(), plan
            .getPlanAlterations().toString()));
        throw new ValidationException(e);
      }
      
      fndOfdDao.insertOfdLink(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID()
          .getPlanRevision(), plan.getPlanAlterations(), predOfdNode.getNodeId(), succOfdNode
          .getNodeId(), predOfdNode.getNodeRow(), predOfdNode.getNodeColumn(), succOfdNode.getNodeRow(),
          succOfdNode.getNodeColumn(), "N");
    }
  }

  /**
   * Convert a Boolean value to Y or N.
   * 
   * @param bool
   *          A boolean that should convert to Y or N.
   */
  private String booleanToString(Boolean bool) {
    // Null and false both give "N".
    String booleanString = "N";
    if (bool != null) {
      if (bool)
        booleanString = "Y";
    }
    return booleanString;
  }

  /**
   * Convert a character to a string representation.
   * 
   * @param c
   *          the character to convert to a string
   * @return A string representation of the character. If the character is null then null is returned rather than a null
   *         string.
   */
  private String charToString(Character c) {
    // Null stays null instead of becoming the string "null".
    if (c != null) {
      return c.toString();
    }
    return null;
  }

  /**
   * Validate a set of plan objects. If stop at first is specified then the first failed validation will stop the
   * service and return a ValidationException.
   * 
   * @param plans
   *          a Plan array that contains the plans to validate
   * @param stopAtFirstError
   *          flag that, when set to true, means fail the service at the point of the first validation exception
   * @throws ValidationException
   */
  protected void validatePlans(Plan[] plans, boolean stopAtFirstError) throws ValidationException {
    // Collecting errors only works within one plan: validatePlan throws at its end whenever it
    // found errors, so later plans in the array are not validated in either mode.
    for (int i = 0; i < plans.length; i++) {
      validatePlan(plans[i], stopAtFirstError);
    }
  }

  /**
   * Validates the plan and its operations and part data collections.
   * 
   * First performs all of the plan validation followed by all of the operation validation.
   * 
   * @param plan
   * @param stopAtFirstError
   * @throws ValidationException
   */
  protected void validatePlan(Plan plan, boolean stopAtFirstError) {
    
    // Error list, in case we don't want to fail at first error
    List errorList = new ArrayList();
    
    Errors e = getErrorMessageForPlan(plan);
    
    // Call the Plan object syntax validators
    planValidator.validate(plan, e);
    if (e.hasErrors()) {
      if (stopAtFirstError) {
        throw new ValidationException(e);
      }
      // just track the errors that occurred
      errorList.add(e);
    }
    
    // Plan types "Manufacturing" and "MFG" are accepted without a database lookup. Any other type
    // must be one the DAO reports as valid.
    if (!(SoluminaUtils.stringEquals(plan.getPlanType(), "Manufacturing") || SoluminaUtils.stringEquals(plan.getPlanType(), "MFG"))) {
      if (!planApplicationDao.selectIsValidPlanType(plan)) {
        e.rejectValue("planType", "", message.buildMessage("", "MFI_E3974173E45E4D3393360E05785242DD", plan
            .getPlanType()));
      }
    }
    
    // Validate the engineering group, as long as it's not empty.
    if (StringUtils.isNotEmpty(plan.getEngGroup())) {
      if (!planApplicationDao.selectIsValidEngGroup(plan)) {
        e.rejectValue("engGroup", "", message.buildMessage("", "MFI_D8581390573D409CAD4B5E3D67628990", plan
            .getEngGroup()));
      }
    }
    
    // Validate the item subtype, as long as it's not empty.
    if (StringUtils.isNotEmpty(plan.getPlanID().getItemSubtype())) {
      // Besides validating, this replaces the item subtype on the plan with the ITEM_SUBTYPE value
      // of the first row found.
      validateItemTypeSubtype(plan, e);
    }
    
    if (StringUtils.isNotEmpty(plan.getPlgGroup())) {
      if (!planApplicationDao.selectPlanningGroupExists(plan.getPlgGroup())) {
        e.rejectValue("plgGroup", "", message.buildMessage("", "MFI_C0C5E841E29C4879BDD2AE9882802E02", plan
            .getPlgGroup()));
      }
    }
    
    // e is the same object the syntax validators wrote to, so its earlier errors are still present
    // and are tested again here along with the lookup rejections.
    if (e.hasErrors()) {
      if (stopAtFirstError) {
        throw new ValidationException(e);
      }
      // just track the errors that occurred
      errorList.add(e);
    }
    
    // now validate the operations
    Iterator operIter = plan.getAllOperations();
    while (operIter.hasNext()) {
      Operation oper = (Operation) operIter.next();
      // Each operation gets its own Errors, named by its operation number, so collected errors
      // show which operation failed.
      Errors ie = new BindException(oper, "Operation[" + oper.getOperationId().getOperationNumber() + "]");
      
      Iterator poIter = oper.getAllPreviousOperations();
      while (poIter.hasNext()) {
        Operation po = (Operation) poIter.next();
        // Every previous operation must be found in this same plan. A missing one is recorded
        // against the operation that refers to it.
        if (plan.findOperation(po) == null) {
          String messagePass = message.buildMessage("", "MFI_23BBA771ED724EC49472C0F9CE089D5F", po.getOperationId()
              .getOperationNumber(), oper.getOperationId().getOperationNumber());
          ie.reject("", messagePass);
        }
      }
      
      operationValidator.validate(oper, ie);
      
      if (ie.hasErrors()) {
        if (stopAtFirstError) {
          throw new ValidationException(ie);
        }
        // just track the errors that occurred
        errorList.add(ie);
      }
      
      Iterator partIter = oper.getOperationInstruction().getAddedComponents();
      while (partIter.hasNext()) {
        PartDataCollection pdc = (PartDataCollection) partIter.next();
        // Each added component gets its own Errors, named by operation number, part number and
        // part change.
        Errors pe = new BindException(pdc, "PartDataCollection[ operNo=" + oper.getOperationId().getOperationNumber()
            + " partNo=" + pdc.getPartNo() + " partChg=" + pdc.getPartChg() + "]");
        partdatColValidator.validate(pdc, pe);
        
        if (pe.hasErrors()) {
          if (stopAtFirstError) {
            throw new ValidationException(pe);
          }
          // just track the errors that occurred
          errorList.add(pe);
        }
      }
    }
    
    // Reached with errors only when stopAtFirstError is false. All collected errors are thrown
    // together in one exception.
    if (errorList.size() > 0) {
      throw new ValidationException((Errors[]) errorList.toArray(new Errors[errorList.size()]));
    }
  }

  /**
   * Validate that the item subtype on the planID is valid for the item type in which the item is defined.
   * 
   * @param plan The plan to validate
   * @param e The container into which an error can be registered to force a failure
   * 
   */
  protected void validateItemTypeSubtype(Plan plan, Errors e) {
    List itemSubtypeList = planApplicationDao.getItemSubtype(plan.getPlanID().getItemType(), plan.getPlanID()
        .getItemSubtype());

    if (itemSubtypeList != null && (!itemSubtypeList.isEmpty())) {

      Map itemSubtypeInfoMap = (Map) itemSubtypeList.get(0);
      PlanID newPlanID = plan.getPlanID();
      newPlanID.setItemSubtype((String) itemSubtypeInfoMap.get("ITEM_SUBTYPE"));
      plan.setPlanID(newPlanID);
    } else {
      // item subtype is not defined for the item type
      e.rejectValue("partType", "", message.buildMessage("", "MFI_F25ACBB8009E4FE8BF091D221F481DF8", plan.getPlanID()
          .getItemType(), plan.getPlanID().getItemSubtype()));
    }
  }

  /**
   * Validate the version and revision of the plan. If the plan is new then reject it if a version or revision of the
   * plan number already exists or if the version or revision is not 1. If the plan exists then set its PLAN_KEY and
   * check the version and revision against the maximum ones in the database.
   * 
   * @param plan A plan to validate
   * @param stopAtFirstError flag that, when set to true, means fail at the first validation error
   */
  protected void validateVersionRevision(Plan plan, boolean stopAtFirstError) throws ValidationException {

    // Error list, in case we don't want to fail at first error
    List errorList = new ArrayList();

    String partNumber = plan.getPlanID().getPartNumber();
    String itemType = plan.getPlanID().getItemType();
    String program = plan.getPlanID().getProgram();
    String actionCode = plan.getActionCode();
    String planId = planApplicationDao.selectPlanKeyByPlanID(plan.getPlanID(), false);
    Number planVersion = plan.getPlanID().getPlanVersion();
    Number planRevision = plan.getPlanID().getPlanRevision();
    String planNumber = plan.getPlanID().getPlanNo();

    String planInfoString = " partNumber=" + partNumber + " itemType=" + itemType + " Program=" + program
        + " planVersion=" + planVersion + " planRevision=" + planRevision + " planNumber=" + planNumber
        + " externalPlanRevision=" + plan.getExternalPlanRev();
    Errors e = new BindException(plan, "Plan[" + planInfoString + "]");

    // This check runs for new and existing plans alike, before the key-based branches.
    if (planApplicationDao.isPlanExists(planNumber, planVersion, plan.getExternalPlanRev())) {
      e.reject("", message.buildMessage("", "MFI_52544"));
    }

    // A plan without a stored key is new. It is rejected if any version or revision already exists
    // for its plan number, and otherwise it must be exactly version 1, revision 1.
    if (StringUtils.isEmpty(planId)) {
      // check for existing versions and revisions of the plan number
      if (planDao.planVersionRevisionCount(planNumber).intValue() > 0) {
        e.reject("", message.buildMessage("", "MFI_B8CC24E8A5AC4B43AA93C45D5A1AAC5E"));

      } else if (!(planRevision.equals(new BigDecimal("1")) && planVersion.equals(new BigDecimal("1")))) {
        e.reject("", message.buildMessage("", "MFI_C7782428C7AC4352AC36D7BDC73D5DB8"));
      }
    } else if (StringUtils.isNotEmpty(planId)) {
      ((PlanImpl) plan).setPlanKey(planId);
      // The BigDecimal equals also compares scale, so a value of 1.0 does not count as 1, and a
      // Number of another class never matches.
      if (planRevision.equals(new BigDecimal("1")) && planVersion.equals(new BigDecimal("1"))
          && StringUtils.isNotEmpty(planNumber)) {
        e.reject("", message.buildMessage("", "MFI_52544"));
      } else {

        // Get plan max version from db
        if (!(planRevision.equals(new BigDecimal("1")) && planVersion.equals(new BigDecimal("1")))) {
          // A version above 1 requires a stored maximum version for this plan key.
          Number maxPlanVersion = planDao.selectMaxPlanVersion(planId);
          if (planVersion.intValue() > 1 && maxPlanVersion == null) {
            e.reject("", message.buildMessage("", "MFI_D6B80F4BE3A243808B7CC5D432E4B914"));
          }
          
          // Get plan max revision from db, under the same version
          Number maxPlanRevision = planDao.selectMaxPlanRevision(planId, planVersion);
          // The maximum revision is looked up under the given version, so a new version normally
          // finds none.
          if (planRevision.intValue() > 1 && maxPlanRevision == null) {
            e.reject("", message.buildMessage("", "MFI_E3F7219AB7BE449DBDE7FBAEB47CF009"));
          }
          
          // provided version:revision exceeds version:revision in DB
          if (!actionCode.equalsIgnoreCase("CANCEL") && (maxPlanVersion != null || maxPlanRevision != null)) {
            // Resending exactly the stored maximum version and revision is rejected as a
            // duplicate.
            if (maxPlanRevision != null && maxPlanVersion != null && maxPlanVersion.equals(planVersion)
                && maxPlanRevision.equals(planRevision)) {
              e.reject("", message.buildMessage("", "MFI_52544"));
            }
            // A higher version than the stored maximum marks a new version and must follow it
            // directly: with a maximum version of 3, version 4 passes and version 5 is rejected.
            // Any other version, equal or lower, is handled as a new revision.
            if (maxPlanVersion != null && planVersion.intValue() > maxPlanVersion.intValue()) {
              plan.changeNewVersion(true);
              plan.changeNewRevision(false);
              // the version has to follow the max version directly
              if (planVersion.intValue() - 1 != maxPlanVersion.intValue()) {
                e.reject("", message.buildMessage("", "MFI_7B530A3638E240B69993384A1882D133", planVersion
                    .toString(), maxPlanVersion.toString()));
              }
            } // otherwise a new revision, which has to follow the max revision directly
            else {
              plan.changeNewVersion(false);
              plan.changeNewRevision(true);
              // The revision has to follow the stored maximum revision of this version directly:
              // with a maximum of 2, revision 3 passes and 4 is rejected. Without a stored
              // revision, no sequence is checked.
              if (maxPlanRevision != null && planRevision.intValue() - 1 != maxPlanRevision.intValue()) {
                e.reject("", message.buildMessage("", "MFI_7974308DC62A429699FB419349562838", planRevision
                    .toString(), maxPlanRevision.toString()));
              }
            }
          } // if action code for cancel
        } // if version and revision for new plan is 1:1
      }
    } // end if PLANID exists

    throwValidationException(stopAtFirstError, errorList, e);
  }

  /**
   * Check if the default work package exists in database, if not it will be created, and set it as the plan's work
   * package.
   * 
   * @param plan
   */
  private void setPwpId(Plan plan) {
    // The default work package is created only once, and then it is reused by every plan passed
    // here.
    if (!workPackageDao.selectIsWorkPackageExists(DEFAULT_PWP)) {
      workPackageDao.insertWorkPackage(DEFAULT_PWP, DEFAULT_PWP_DESC, null);
    }
    plan.changePwpId(DEFAULT_PWP);
  }

  /**
   * 
   * @see com.alvotor.solumina.planning.plan.PlanApplication#updateHtrefText(com.alvotor.solumina.planning.plan.Plan,
   *      com.alvotor.solumina.multimedia.MultimediaObject, boolean, java.lang.String)
   */
  @Override
  public void updateHtrefText(Plan plan, MultimediaObject imageObject, boolean isFirstMmObject, String refId) {
    
    String imageId = imageObject.getObjectId();
    String objDatColId = slideDao.selectNextSequenceId();
    Number displayLineNo = NumberUtils.INTEGER_ONE;
    if (!isFirstMmObject) {
      Number dbMaxDisplayLineNo = notifyCatalogApplicationDao.selectPlanHeaderMmobjectRefMaxDisplayLineNo(plan
          .getPlanKey(), plan.getPlanUpdtNo(), refId);
      // Later images go after the highest stored display line: a maximum of 3 gives 4.0, held as a
      // double. A non-first object therefore requires an existing row for this refId.
      displayLineNo = dbMaxDisplayLineNo.doubleValue() + 1;
    }
    slideDao.insertPlanTextMMObjects(plan.getPlanKey(), plan.getPlanUpdtNo(), objDatColId, imageId, refId,
        "PlanText", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "N",
        null, null, null, displayLineNo, null);
    
    // Only the first image replaces the plan text with the IMG tag and inserts the htref text.
    // Later images only add multimedia rows under the same refId. For refId R1 the tag reads <IMG
    // "planImageListUDV(@CONTROL=R1,REF_ID=R1).@UDV">, with the UDV name in place of
    // planImageListUDV.
    if (isFirstMmObject) {
      String planImageListUDV = "MFI_B5AADED3AC164051B5A40B9249045E42";
      String slideTag = "<IMG \"" + planImageListUDV + "(@CONTROL=" + refId + ",REF_ID=" + refId + ").@UDV\">";
      String urlPrefix = planImageListUDV;
      String urlParams = "@CONTROL=" + refId + ",REF_ID=" + refId;
      planApplicationDao.updatePlanText(plan, slideTag);
      planApplicationDao.insertPlanHtrefText(plan, imageObject, refId, urlPrefix, urlParams);
    }
  }

  /**
   * Link the image to the plan operation text. A new step update is started for the operation and the image is
   * inserted as a multimedia object. For the first image the operation text is replaced with the image tag and the
   * htref text is inserted.
   * 
   * @param plan
   *          Plan that has the operation to be linked.
   * @param imageObject
   *          The image to be added
   * @param operation
   *          operation that owns the target text
   * @param isFirstMmObject true if this is the first plan operation text image for the plan operation
   * @param refId
   *          the reference id of the image
   */
  protected void updateHtrefText(Plan plan, MultimediaObject imageObject, Operation operation, boolean isFirstMmObject,
      String refId) {
    // Get the image ID
    String imageId = imageObject.getObjectId();
    String objDatColId = slideDao.selectNextSequenceId();
    // Single-element arrays receive the step key and step update number from startStepUpdate. They
    // must be filled before insertStepMMObjects reads element 0.
    Number[] newStepKey = new Number[1];
    Number[] newStepUpdateNumber = new Number[1];
    // The operation-level text passes "..." in the step number position, where the step overload
    // passes the real step number.
    stepHelper.startStepUpdate(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID()
        .getPlanRevision(), plan.getPlanAlterations(), operation.getOperationId().getOperationNumber(), "...", "OPER",
        newStepKey, newStepUpdateNumber);
    slideDao.insertStepMMObjects(plan.getPlanKey(), operation.getOperationKey(), newStepKey[0], newStepUpdateNumber[0],
        objDatColId, imageId, refId, "PlanOperText", null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, "N", null, null, null);
    
    // As in the plan-level overload, only the first image rewrites the operation text and inserts
    // the htref text.
    if (isFirstMmObject) {
      String planImageListUDV = "MFI_B5AADED3AC164051B5A40B9249045E42";
      String slideTag = "<IMG \"" + planImageListUDV + "(@CONTROL=" + refId + ",REF_ID=" + refId + ").@UDV\">";
      String urlPrefix = planImageListUDV;
      String urlParams = "@CONTROL=" + refId + ",REF_ID=" + refId;
      planApplicationDao.updatePlanOperText(plan, operation, slideTag);
      planApplicationDao.insertPlanOperHtrefText(plan, operation, imageObject, refId, urlPrefix, urlParams);
    }

  }

  /**
   * Link the image to the plan step text.
   * 
   * @param plan
   * @param imageObject
   * @param step
   * @param isFirstMmObject
   * @param refId
   */
  protected void updateHtrefText(Plan plan, MultimediaObject imageObject, Step step, boolean isFirstMmObject,
      String refId) {
    
    String imageId = imageObject.getObjectId();
    String objDatColId = slideDao.selectNextSequenceId();
    Number[] newStepKey = new Number[1];
    Number[] newStepUpdateNumber = new Number[1];
    stepHelper.startStepUpdate(plan.getPlanKey(), plan.getPlanID().getPlanVersion(), plan.getPlanID()
        .getPlanRevision(), plan.getPlanAlterations(), step.getOperation().getOperationId().getOperationNumber(), step
        .getStepId().getStepNumber(), "OPER", newStepKey, newStepUpdateNumber);
    slideDao.insertStepMMObjects(plan.getPlanKey(), step.getOperation().getOperationKey(), newStepKey[0],
        newStepUpdateNumber[0], objDatColId, imageId, refId, "PlanStepText", null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, "N", null, null, null);
    // Only the first image rewrites the step text and inserts the htref text.
    if (isFirstMmObject) {
      String planImageListUDV = "MFI_B5AADED3AC164051B5A40B9249045E42";
      String slideTag = "<IMG \"" + planImageListUDV + "(@CONTROL=" + refId + ",REF_ID=" + refId + ").@UDV\">";
      String urlPrefix = planImageListUDV;
      String urlParams = "@CONTROL=" + refId + ",REF_ID=" + refId;
      planApplicationDao.updatePlanStepText(plan, step, slideTag);
      planApplicationDao.insertPlanStepHtrefText(plan, step, imageObject, refId, urlPrefix, urlParams);
    }
  }

    /**
     * Replaces the CADDRAWING object referenced in the plan's PLANNING text with imageObject. This
     * covers the text body, the hyperlink reference row and its URL prefix and params.
     */
    private void updateNewRevMMObjectInText(Plan plan, ThreeDModel imageObject) {

        // Called before getPlanUpdtNo() is read below, so every key built here uses the update
        // number as it stands after this call.
        planApplicationDao.selectPlanUpdtNo(plan);
        String refId = null;
        String urlPrefix = null;
        String urlParams = null;
        String currentObjectId = null;

        String planId = plan.getPlanKey();
        BigDecimal planUpdtNo = plan.getPlanUpdtNo();
        String textType = "PLANNING";
        String objectType = "CADDRAWING";

        // get the current ObjectId
        ProjectionQuery getHtrefPlanTextInfo = new ProjectionQuery(HtrefPlanText.class);
        getHtrefPlanTextInfo.addProperty("id.refId").addProperty("objectId").where(getHtrefPlanTextInfo.eq("id.planId", planId))
                .and(getHtrefPlanTextInfo.eq("id.planUpdtNo", planUpdtNo)).and(getHtrefPlanTextInfo.eq("objectType", objectType));

        List<?> getHtrefPlanTextInfoList = dao.select(getHtrefPlanTextInfo);

        // If several reference rows match, the last row's refId and objectId win. If none match,
        // both stay null, and StringUtils.replace with a null search string returns the text
        // unchanged.
        for (ListIterator<?> htrefPlanTextInfoIterator = getHtrefPlanTextInfoList.listIterator(); htrefPlanTextInfoIterator.hasNext();) {

            Object[] row = (Object[]) htrefPlanTextInfoIterator.next();

            refId = (String) row[0];
            currentObjectId = (String) row[1];
        }

        PlanTextId planTextId = new PlanTextId();
        planTextId.setPlanId(planId);
        planTextId.setPlanUpdtNo(planUpdtNo);
        planTextId.setTextType(textType);

        ProjectionQuery pj = new ProjectionQuery(PlanText.class);
        pj.addProperty("text").where(pj.eq("id", planTextId));
        List<?> textList = dao.select(pj);
        if(textList.size() > 0 && textList.get(0) != null) {
            Clob text = (Clob) textList.get(0);

            String planText = null;
            try {
                // Clob positions are 1-based, so (1, length) reads the whole value. On
                // SQLException planText stays null, replace returns null, and null is passed to
                // updatePlanText.
                planText = text.getSubString(1, (int) text.length());
            } catch (SQLException e) {
                logger.debug(e.getMessage(), e);
            }

            planText = StringUtils.replace(planText, currentObjectId, imageObject.getObjectId());
            planDao.updatePlanText(planId, planUpdtNo, textType, planText);
        }

        HtrefPlanTextId htrefPlanTextId = new HtrefPlanTextId();
        htrefPlanTextId.setPlanId(planId);
        htrefPlanTextId.setRefId(refId);
        htrefPlanTextId.setPlanUpdtNo(planUpdtNo);
        htrefPlanTextId.setTextType(textType);

        HtrefPlanText htrefPlanText = (HtrefPlanText) dao.get(HtrefPlanText.class, htrefPlanTextId);
        if (htrefPlanText != null) {
            // When no reference row is found, urlPrefix and urlParams stay null, and the update
            // below writes null into both columns.
            urlPrefix = StringUtils.replace(htrefPlanText.getUrlPrefix(), currentObjectId, imageObject.getObjectId());
            urlParams = StringUtils.replace(htrefPlanText.getUrlParams(), currentObjectId, imageObject.getObjectId());
        }

        UpdateQuery q = new UpdateQuery(HtrefPlanText.class);

        q.set("objectId", imageObject.getObjectId());
        q.set("urlPrefix", urlPrefix);
        q.set("urlParams", urlParams);

        // The lookup above filtered on objectType, but this update is keyed on textType and refId.
        // Only the row found above is changed, provided textType matches.
        q.where(q.eq("id.planId", planId)).and(q.eq("id.planUpdtNo", planUpdtNo)).and(q.eq("id.refId", refId))
                .and(q.eq("id.textType", textType));

        dao.executeUpdate(q);

    }

    /**
     * Same swap for an operation's HEADER_PLANNING text. It also repoints step buyoffs and data
     * collections that showed the old object.
     */
    private void updateNewRevMMObjectInText(Plan plan, ThreeDModel imageObject, Operation operation) {

        // Runs before operation.getOperUpdtNo() is read, so the operation keys below use the
        // number as it stands after this call.
        planApplicationDao.selectOperUpdtNo(plan, operation);
        // The previous ObjectId
        String refId = null;
        String urlPrefix = null;
        String urlParams = null;

        Number stepUpdtNo = null;
        Number stepKey = null;

        String currentObjectId = null;

        String planId = plan.getPlanKey();

        BigDecimal operKey = (BigDecimal) operation.getOperationKey();
        BigDecimal operUpdtNo = operation.getOperUpdtNo();

        String textType = "HEADER_PLANNING";
        String objectType = "CADDRAWING";

        // get the current ObjectId
        ProjectionQuery getHtrefOperTextInfo = new ProjectionQuery(HtrefOperText.class);
        getHtrefOperTextInfo.addProperty("id.refId").addProperty("objectId").where(getHtrefOperTextInfo.eq("id.planId", planId))
                .and(getHtrefOperTextInfo.eq("id.operKey", operKey)).and(getHtrefOperTextInfo.eq("id.operUpdtNo", operUpdtNo))
                .and(getHtrefOperTextInfo.eq("objectType", objectType));

        List<?> getHtrefOperTextInfoList = dao.select(getHtrefOperTextInfo);

        // Last matching row wins. With no match, refId and currentObjectId remain null.
        for (ListIterator<?> htrefOperTextInfoIterator = getHtrefOperTextInfoList.listIterator(); htrefOperTextInfoIterator
                .hasNext();) {

            Object[] row = (Object[]) htrefOperTextInfoIterator.next();

            refId = (String) row[0];
            currentObjectId = (String) row[1];
        }

        OperationTextId operationTextId = new OperationTextId();
        operationTextId.setPlanId(planId);
        operationTextId.setOperKey(operKey);
        operationTextId.setOperUpdtNo(operUpdtNo);
        operationTextId.setTextType(textType);

        ProjectionQuery pj = new ProjectionQuery(OperationText.class);
        pj.addProperty("text").where(pj.eq("id", operationTextId));
        List<?> textList = dao.select(pj);
        if(textList.size() > 0 && textList.get(0) != null) {
            Clob text = (Clob) textList.get(0);
            String operText = null;
            try {
                // On SQLException operText stays null and is written back as null.
                operText = text.getSubString(1, (int) text.length());
            } catch (SQLException e) {
                logger.debug(e.getMessage(), e);
            }

            operText = StringUtils.replace(operText, currentObjectId, imageObject.getObjectId());
            operationDao.updateOperationTextInformation(ContextUtil.getUsername(), operText, planId, operKey, operUpdtNo, textType);
        }

        HtrefOperTextId htrefOperTextId = new HtrefOperTextId();
        htrefOperTextId.setPlanId(planId);
        htrefOperTextId.setOperKey(operKey);
        htrefOperTextId.setRefId(refId);
        htrefOperTextId.setOperUpdtNo(operUpdtNo);
        htrefOperTextId.setTextType(textType);

        HtrefOperText htrefOperText = (HtrefOperText) dao.get(HtrefOperText.class, htrefOperTextId);
        if (htrefOperText != null) {
            urlPrefix = StringUtils.replace(htrefOperText.getUrlPrefix(), currentObjectId, imageObject.getObjectId());
            urlParams = StringUtils.replace(htrefOperText.getUrlParams(), currentObjectId, imageObject.getObjectId());
        }

        // The StepRev lookup matches this literal stepNo, and the plan's version, revision,
        // alterations and operation key.
        String stepNo = "...";
        ProjectionQuery stepRevInfo = new ProjectionQuery(StepRev.class);
        stepRevInfo.addProperty("id.stepKey").addProperty("stepUpdtNo").where(stepRevInfo.eq("id.planId", plan.getPlanKey()))
                .and(stepRevInfo.eq("id.planVersion", plan.getPlanID().getPlanVersion()))
                .and(stepRevInfo.eq("id.planRevision", plan.getPlanID().getPlanRevision()))
                .and(stepRevInfo.eq("id.planAlterations", plan.getPlanAlterations())).and(stepRevInfo.eq("id.operKey", operKey))
                .and(stepRevInfo.eq("stepNo", stepNo));

        List<?> stepRevList = dao.select(stepRevInfo);

        // With several matches the last row's keys are kept. With none, stepKey and stepUpdtNo
        // stay null, and the buyoff and data collection updates are filtered on those null values.
        for (ListIterator<?> stepRevListIterator = stepRevList.listIterator(); stepRevListIterator.hasNext();) {
            Object[] row = (Object[]) stepRevListIterator.next();

            stepKey = (Number) row[0];
            stepUpdtNo = (Number) row[1];
        }

        UpdateQuery q = new UpdateQuery(HtrefOperText.class);

        q.set("objectId", imageObject.getObjectId());
        q.set("urlPrefix", urlPrefix);
        q.set("urlParams", urlParams);

        q
                .where(q.eq("id.planId", planId)).and(q.eq("id.operKey", operKey)).and(q.eq("id.operUpdtNo", operUpdtNo))
                .and(q.eq("id.refId", refId)).and(q.eq("id.textType", textType));
        dao.executeUpdate(q);

        // Only buyoffs whose slideId still equals the old object id are changed. Rows already
        // pointing at another slide are left alone.
        UpdateQuery updateBuyoff = new UpdateQuery(StepBuyoff.class);

        updateBuyoff.set("slideId", imageObject.getObjectId());

        updateBuyoff.where(updateBuyoff.eq("id.planId", planId)).and(updateBuyoff.eq("id.operKey", operKey))
                .and(updateBuyoff.eq("id.stepKey", stepKey)).and(updateBuyoff.eq("id.stepUpdtNo", stepUpdtNo))
                .and(updateBuyoff.eq("slideId", currentObjectId));

        dao.executeUpdate(updateBuyoff);

        // Update StepDataCollection
        UpdateQuery updateDataCollection = new UpdateQuery(StepDatCol.class);

        updateDataCollection.set("slideId", imageObject.getObjectId());

        // Same filter as the buyoff update: only rows still showing the old object id get the new
        // one.
        updateDataCollection.where(updateDataCollection.eq("id.planId", planId)).and(updateDataCollection.eq("id.operKey", operKey))
                .and(updateDataCollection.eq("id.stepKey", stepKey)).and(updateDataCollection.eq("id.stepUpdtNo", stepUpdtNo))
                .and(updateDataCollection.eq("slideId", currentObjectId));

        dao.executeUpdate(updateDataCollection);

    }

    /**
     * Step variant of the swap. It uses the step's own stepUpdtNo with no prior refresh call, and
     * the PLANNING text type.
     */
    private void updateNewRevMMObjectInText(Plan plan, ThreeDModel imageObject, Step step) {
        // The previous ObjectId
        String refId = null;
        String urlPrefix = null;
        String urlParams = null;

        String currentObjectId = null;

        String planId = plan.getPlanKey();

        BigDecimal operKey = (BigDecimal) step.getOperation().getOperationKey();

        BigDecimal stepKey = (BigDecimal) step.getStepKey();
        BigDecimal stepUpdtNo = step.getStepUpdtNo();

        String textType = "PLANNING";
        String objectType = "CADDRAWING";

        // get the current ObjectId
        ProjectionQuery getHtrefStepTextInfo = new ProjectionQuery(HtrefStepText.class);
        getHtrefStepTextInfo.addProperty("id.refId").addProperty("objectId").where(getHtrefStepTextInfo.eq("id.planId", planId))
                .and(getHtrefStepTextInfo.eq("id.operKey", operKey)).and(getHtrefStepTextInfo.eq("id.stepKey", stepKey))
                .and(getHtrefStepTextInfo.eq("id.stepUpdtNo", stepUpdtNo)).and(getHtrefStepTextInfo.eq("objectType", objectType));

        List<?> getHtrefStepTextInfoList = dao.select(getHtrefStepTextInfo);

        // Last matching row wins. With no match, refId and currentObjectId stay null and the text
        // is left unchanged.
        for (ListIterator<?> htrefStepTextInfoIterator = getHtrefStepTextInfoList.listIterator(); htrefStepTextInfoIterator
                .hasNext();) {

            Object[] row = (Object[]) htrefStepTextInfoIterator.next();

            refId = (String) row[0];
            currentObjectId = (String) row[1];
        }

        StepTextId stepTextId = new StepTextId();
        stepTextId.setPlanId(planId);
        stepTextId.setOperKey(operKey);
        stepTextId.setStepKey(stepKey);
        stepTextId.setStepUpdtNo(stepUpdtNo);
        stepTextId.setTextType(textType);

        ProjectionQuery pj = new ProjectionQuery(StepText.class);
        pj.addProperty("text").where(pj.eq("id", stepTextId));
        List<?> textList = dao.select(pj);
        int detailsCount = textList.size();
        // Only the list size is checked here, unlike the plan and operation variants, which also
        // test the first element for null.
        if (detailsCount > 0) {
            Clob text = (Clob) textList.get(0);
            String stepText = null;
            try {
                // On SQLException stepText stays null and is written back as null.
                stepText = text.getSubString(1, (int) text.length());
            } catch (SQLException e) {
                logger.debug(e.getMessage(), e);
            }

            stepText = StringUtils.replace(stepText, currentObjectId, imageObject.getObjectId());

            fndIStepDao.updateStepTextInformation(planId, operKey, stepKey, stepUpdtNo, textType, stepText);
        }

        HtrefStepTextId htrefStepTextId = new HtrefStepTextId();
        htrefStepTextId.setPlanId(planId);
        htrefStepTextId.setOperKey(operKey);
        htrefStepTextId.setStepKey(stepKey);
        htrefStepTextId.setRefId(refId);
        htrefStepTextId.setStepUpdtNo(stepUpdtNo);
        htrefStepTextId.setTextType(textType);

        HtrefStepText htrefStepText = (HtrefStepText) dao.get(HtrefStepText.class, htrefStepTextId);
        if (htrefStepText != null) {
            urlPrefix = StringUtils.replace(htrefStepText.getUrlPrefix(), currentObjectId, imageObject.getObjectId());
            urlParams = StringUtils.replace(htrefStepText.getUrlParams(), currentObjectId, imageObject.getObjectId());
        }

        UpdateQuery q = new UpdateQuery(HtrefStepText.class);

        q.set("objectId", imageObject.getObjectId());
        q.set("urlPrefix", urlPrefix);
        q.set("urlParams", urlParams);

        q
                .where(q.eq("id.planId", planId)).and(q.eq("id.operKey", operKey)).and(q.eq("id.stepKey", stepKey))
                .and(q.eq("id.stepUpdtNo", stepUpdtNo)).and(q.eq("id.refId", refId)).and(q.eq("id.textType", textType));
        dao.executeUpdate(q);

        // Buyoffs and data collections are narrowed to this step's key and update number, and to
        // the old slide id.
        UpdateQuery updateBuyoff = new UpdateQuery(StepBuyoff.class);

        updateBuyoff.set("slideId", imageObject.getObjectId());

        updateBuyoff.where(updateBuyoff.eq("id.planId", planId)).and(updateBuyoff.eq("id.operKey", operKey))
                .and(updateBuyoff.eq("id.stepKey", stepKey)).and(updateBuyoff.eq("id.stepUpdtNo", stepUpdtNo))
                .and(updateBuyoff.eq("slideId", currentObjectId));

        dao.executeUpdate(updateBuyoff);

        // Update StepDataCollection
        UpdateQuery updateDataCollection = new UpdateQuery(StepDatCol.class);

        updateDataCollection.set("slideId", imageObject.getObjectId());

        updateDataCollection.where(updateDataCollection.eq("id.planId", planId)).and(updateDataCollection.eq("id.operKey", operKey))
                .and(updateDataCollection.eq("id.stepKey", stepKey)).and(updateDataCollection.eq("id.stepUpdtNo", stepUpdtNo))
                .and(updateDataCollection.eq("slideId", currentObjectId));

        dao.executeUpdate(updateDataCollection);

    }

    public Item[] findPlanPart(Plan[] plans) {
        // It is important to create new Item instances when we add
        // to the result, otherwise if the same part is used by two plans,
        // we will end up pointing to the same object for both plans.
        // Then when the client code tries to save both plans,
        // it will fail due to both children having the same parent id.
        List<Item> result = new ArrayList<Item>(1);
        // Result order per plan: the plan's own part first, then operation components, then step
        // components.
        for (int i = 0; i < plans.length; i++) {
            // The plan's own part is added without a duplicate check, so two plans with the same
            // part each get a separate instance, as the note above requires.
            ItemDescMasterAll part = new ItemDescMasterAll();
            part.setPartNo(plans[i].getPlanID().getPartNumber());
            part.setPartChg(plans[i].getPartChg());
            part.setItemType(plans[i].getItemType());
            part.setItemSubtype(plans[i].getItemSubtype());
            part.createDefaultPartDetail();
            setDefaultPartInfo(part);
            result.add(part);

            // populate components related to operations
            Iterator<?> operIter = plans[i].getAllOperations();
            while (operIter.hasNext()) {
                Operation operation = (Operation) operIter.next();
                Iterator<?> operPartIter = operation.getOperationInstruction().getAllComponents();
                while (operPartIter.hasNext()) {
                    PartDataCollection operationPartDataCollection = (PartDataCollection) operPartIter.next();
                    // Check for existance of this part in locally cached items
                    if (!isInItemList(result, new ItemId(operationPartDataCollection.getPartNo(), operationPartDataCollection
                            .getPartChg()))) {
                        ItemDescMasterAll operPart = new ItemDescMasterAll();
                        operPart.setPartNo(operationPartDataCollection.getPartNo());
                        operPart.setPartChg(operationPartDataCollection.getPartChg());
                        operPart.setItemType("PART");

                        operPart.setItemSubtype(operationPartDataCollection.getPartType());

                        // The detail must be created before its stock UOM can be set.
                        // setDefaultPartInfo then supplies "EA" only if the UOM is still empty.
                        operPart.createDefaultPartDetail();
                        operPart.getItemDetail().changeStockUom(operationPartDataCollection.getUom());

                        setDefaultPartInfo(operPart);

                        result.add(operPart);
                    }
                }

                // populate components related to steps
                Iterator<?> stepIter = operation.getAllSteps();
                while (stepIter.hasNext()) {
                    Step step = (Step) stepIter.next();
                    Iterator<?> stepPartIter = step.getStepInstruction().getAllComponents();
                    while (stepPartIter.hasNext()) {
                        PartDataCollection stepPartDataCollection = (PartDataCollection) stepPartIter.next();
                        // Check for existance of this part in locally cached items
                        if (!isInItemList(result, new ItemId(stepPartDataCollection.getPartNo(), stepPartDataCollection
                                .getPartChg()))) {
                            ItemDescMasterAll stepPart = new ItemDescMasterAll();
                            stepPart.setPartNo(stepPartDataCollection.getPartNo());
                            stepPart.setPartChg(stepPartDataCollection.getPartChg());
                            stepPart.setItemType("PART");

                            stepPart.setItemSubtype(stepPartDataCollection.getPartType());
                            stepPart.createDefaultPartDetail();
                            stepPart.getItemDetail().changeStockUom(stepPartDataCollection.getUom());
                            setDefaultPartInfo(stepPart);

                            result.add(stepPart);
                        }
                    }
                }
            }
        }

        return result.toArray(new Item[result.size()]);
    }

    /**
     * Fills defaults on a freshly built part. Null detail flags become false, and values already
     * set are kept.
     */
    private void setDefaultPartInfo(ItemDescMasterAll part) {
        // These four flags are overwritten every time, whatever the part carried before.
        part.setPartFlag(new Boolean(true));
        part.setExternalIncompleteFlag(new Boolean(false));
        part.setStandardPartFlag(new Boolean(false));
        part.setObsoleteRecordFlag(new Boolean(false));
        // Item type defaults to "PART" when null or empty.
        if (StringUtils.isEmpty(part.getItemType())) {
            part.setItemType("PART");
        }

        // An empty subtype is normalised to null, so "" and null are stored alike.
        if (StringUtils.isEmpty(part.getItemSubtype())) {
            part.setItemSubtype(null);
        }

        ItemDetail partDetail = part.getItemDetail();
        if (partDetail.getComponentLotFlag() == null) {
            partDetail.changeComponentLotFlag(false);
        }

        if (partDetail.getComponentSerialFlag() == null) {
            partDetail.changeComponentSerialFlag(false);
        }

        if (partDetail.getWorkOrderLotFlag() == null) {
            partDetail.changeWorkOrderLotFlag(false);
        }

        if (partDetail.getWorkOrderSerialFlag() == null) {
            partDetail.changeWorkOrderSerialFlag(false);
        }

        if (partDetail.getSpoolFlag() == null) {
            partDetail.changeSpoolFlag(false);
        }

        if (partDetail.getExpireFlag() == null) {
            partDetail.changeExpireFlag(false);
        }

        // Null or empty stock UOM defaults to "EA".
        if (StringUtils.isEmpty(partDetail.getStockUom())) {
            partDetail.changeStockUom("EA");
        }
    }

    /**
     * Builds an item from the given fields, lets partApplication check for or create it, and
     * appends the built item to result whether or not it already existed. Returns the id from that
     * call.
     */
    private String checkExistanceAndCreateItem(List result, String partNo, String partChange, String itemType,
            String itemSubType, String partTitle, String stockUom, String serviceName, Boolean compSerialFlag) {
        ItemId partId = new ItemId(partNo, partChange);
        Item part = partApplication.createItem(partId, itemType, itemSubType, null, null, null, null);
        part.changeTitle(partTitle);
        // An empty or null stockUom leaves the UOM createItem set.
        if (StringUtils.isNotEmpty(stockUom)) {
            UnitOfMeasureId uom = new UnitOfMeasureId(stockUom);
            part.changeStockUom(uom);
        }
        // Only an explicit TRUE sets the integer UOM format, so null and false behave the same.
        if (compSerialFlag != null && compSerialFlag == true) {
            part.setUserField("UOM_INTEGER_FORMAT", "Integer");
        }
        part.setUserField("SERVICE_NAME", serviceName);
        String itemId = this.partApplication.checkExistanceAndCreateItem(part);
        result.add(part);
        return itemId;
    }

	/**
	 * Matches on both number and revision, ignoring case. Every element must be an
	 * ItemDescMasterAll or the cast throws ClassCastException. An empty list always gives false,
	 * and a null list throws.
	 */
	protected boolean isInItemList(List partsList,  ItemId partId) {
		boolean isInList = false;

		if(!partsList.isEmpty()) {

			for (Object obj : partsList) {
				ItemDescMasterAll part=(ItemDescMasterAll) obj;
				if(StringUtils.equalsIgnoreCase(part.getPartNo(),partId.getItemNumber())
					&& StringUtils.equalsIgnoreCase(part.getPartChg(),partId.getItemRevision())) {
					isInList = true;
					break;
				}
			}
		}		

		return isInList;
	}

	public Bom[] findPlanMBoms(Plan[] plans) throws Exception {
		Bom[] boms = null;
		
	
		Map actionMap = new HashMap();
		
		// This is a live view of actionMap's keys, so every put below grows it and each loadMBoms
		// call receives every BomId collected so far, not just the current plan's.
		Set bomIdList = actionMap.keySet();

		for (int i = 0; i < plans.length; i++) {
			// A plan takes part only if it has a non-empty BOM number or a non-null manufacturing
			// BOM change. A plan with an empty BOM number but a change still builds a BomId.
			if (StringUtils.isNotEmpty(plans[i].getBomNo()) || plans[i].getMfgBomChg()!=null) {
				BomId bomId = null;
				String partNumber = plans[i].getPlanID().getPartNumber();
				// Empty or null part and BOM changes become "N/A", so plans that differ only in an
				// empty versus null change produce the same BomId values.
				String partChange = StringUtils.defaultIfEmpty(plans[i].getPartChg(),"N/A");
				String bomNo = plans[i].getBomNo();
				String mfgBomChange = StringUtils.defaultIfEmpty(plans[i].getMfgBomChg(),"N/A");

				bomId = new BomId(bomNo, mfgBomChange, partNumber, partChange);

				actionMap.put(bomId, new ArrayList());

				// boms is replaced on each qualifying plan, so the returned array is the last
				// load, which covers the ids of all qualifying plans. It stays null when no plan
				// has a BOM number or BOM change.
				boms = bomApplicationDao.loadMBoms(
						(BomId[]) bomIdList.toArray(new BomId[bomIdList.size()]));

				for (int j = 0; j < boms.length; j++) {
					// Only BOMs with no status yet are marked: they become "IN PROCESS" with
					// action code "ADD". BOMs that already have a status are returned unchanged.
					if (boms[j].getManufacturingBomStatus() == null) {
						boms[j].changeManufacturingBomStatus("IN PROCESS");
						boms[j].setUserField("ACTION_CODE", "Add".toUpperCase());
					}
				}				
			}
		}

		return boms;
	}

	/**
	 * Adds Tools for each operaion and step in the plans being saved
	 * 
	 * @param plans
	 */
	public void savePlanTools(Plan[] plans) {
		// One list is shared across all plans, operations and steps, so a tool number and revision
		// already in it is not offered again.
		List tools = new ArrayList(1);

		for (int i = 0; i < plans.length; i++) {
			/* Items for operation instruction tools */
			Iterator operIter = plans[i].getAllOperations();

			while (operIter.hasNext()) {
				Operation operation = (Operation) operIter.next();

				Iterator operToolIter = operation.getOperationInstruction()
						.getAllTools();

				while (operToolIter.hasNext()) {
					ToolDataCollection operToolDataCollection=(ToolDataCollection) operToolIter.next();
					// Operation tools are handled before the step tools of the same operation, so
					// a tool used in both is created from the operation's data.
					if ((!isInItemList(tools, new ItemId(operToolDataCollection.getToolNumber(),operToolDataCollection.getToolChange())))) {
						//createitemforthetool
						checkExistanceAndCreateItem(tools, operToolDataCollection.getToolNumber(), operToolDataCollection.getToolChange(), "TOOL", operToolDataCollection.getItemSubtype(), operToolDataCollection.getTitle(), null, null,false);
					}					
				}

				/* Items for step instruction tools */
				Iterator stepIter = operation.getAllSteps();

				while (stepIter.hasNext()) {
					Step step = (Step) stepIter.next();
					Iterator stepToolIter = step.getStepInstruction()
							.getAllTools();

					while (stepToolIter.hasNext()) {
						ToolDataCollection stepToolDataCollection=(ToolDataCollection) stepToolIter.next();
						if ((!isInItemList(tools, new ItemId(stepToolDataCollection.getToolNumber(),stepToolDataCollection.getToolChange())))) {
							//createitemforthetool
							checkExistanceAndCreateItem(tools, stepToolDataCollection.getToolNumber(), stepToolDataCollection.getToolChange(), "TOOL", stepToolDataCollection.getItemSubtype(), stepToolDataCollection.getTitle(), null, null,false);						}					
					} //end while
				} //end while
			} //end while
		} //end for
	}

	protected String checkExistanceAndCreateToolItem(ToolDataCollection toolDataCollection) {
		ItemId id= new ItemId(toolDataCollection.getToolNumber(), toolDataCollection.getToolChange());
		// The title is set after creation because createItem here takes no title. The returned id
		// comes from the existence check, so an existing item is not created again.
		Item part= partApplication.createItem(id, "TOOL",toolDataCollection.getItemSubtype(),null,null,null,null);
		part.changeTitle(toolDataCollection.getTitle());
		return partApplication.checkExistanceAndCreateItem(part);
	}

	private void savePlanTool(ToolDataCollection toolDef) {
		Item toolDatCol;		
		// Unlike the other tool path, this sets the unit to "EA" and saves immediately, without
		// any existence check.
		toolDatCol = this.partApplication.createItem(
				new ItemId(toolDef.getToolNumber(),toolDef.getToolChange()),				
				"TOOL", toolDef.getItemSubtype(),
				"EA", null,null,null);							
		this.partApplication.saveItems(new Item[]{toolDatCol});

	}

	public IPlan getFndPlan() {
		return fndPlan;
	}

	public void setFndPlan(IPlan fndPlan) {
		this.fndPlan = fndPlan;
	}

	public IOfd getFndOfdDao() {
		return fndOfdDao;
	}

	public void setFndOfdDao(IOfd fndOfdDao) {
		this.fndOfdDao = fndOfdDao;
	}

	public IPlanDao getPlanDao() {
		return planDao;
	}

	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	public ApplicationMessageSource getApplicationMessageSource() {
		return applicationMessageSource;
	}

	public void setApplicationMessageSource(
			ApplicationMessageSource applicationMessageSource) {
		this.applicationMessageSource = applicationMessageSource;
	}

	public IOfdDao getOfdDao() {
		return ofdDao;
	}

	public void setOfdDao(IOfdDao ofdDao) {
		this.ofdDao = ofdDao;
	}

	public PlanValidator getPlanValidator() {
		return planValidator;
	}

	public void setPlanValidator(PlanValidator planValidator) {
		this.planValidator = planValidator;
	}

	public OperationValidator getOperationValidator() {
		return operationValidator;
	}

	public void setOperationValidator(OperationValidator operationValidator) {
		this.operationValidator = operationValidator;
	}

	public PartDataCollectionValidator getPartdatColValidator() {
		return partdatColValidator;
	}

	public void setPartdatColValidator(PartDataCollectionValidator partdatColValidator) {
		this.partdatColValidator = partdatColValidator;
	}

	public IOperation getFndOperationDao() {
		return fndOperationDao;
	}

	public void setFndOperationDao(IOperation fndOperationDao) {
		this.fndOperationDao = fndOperationDao;
	}

	public IStep getFndStepDao() {
		return fndStepDao;
	}

	public void setFndStepDao(IStep fndStepDao) {
		this.fndStepDao = fndStepDao;
	}

	public PlanDao getPlanApplicationDao() {
		return planApplicationDao;
	}

	public void setPlanApplicationDao(PlanDao planApplicationDao) {
		this.planApplicationDao = planApplicationDao;
	}

	public IStepDao getFndIStepDao() {
		return fndIStepDao;
	}

	public void setFndIStepDao(IStepDao fndIStepDao) {
		this.fndIStepDao = fndIStepDao;
	}

	public IWorkPackageDao getWorkPackageDao() {
		return workPackageDao;
	}

	public void setWorkPackageDao(IWorkPackageDao workPackageDao) {
		this.workPackageDao = workPackageDao;
	}

	public IItem getFndItemDao() {
		return fndItemDao;
	}

	public void setFndItemDao(IItem fndItemDao) {
		this.fndItemDao = fndItemDao;
	}

	public IOperationDao getOperationDao() {
		return operationDao;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setDao(DAO dao) {
		this.dao = dao;
	}

	public void setBomApplicationDao(BomApplicationDao bomApplicationDao) {
		this.bomApplicationDao = bomApplicationDao;
	}

	public void setStepDao(IStepDao stepDao) {
		this.stepDao = stepDao;
	}

	public void setStepHelper(IStepHelper stepHelper) {
		this.stepHelper = stepHelper;
	}

	public void setBookmark(IBookmark bookmark) {
		this.bookmark = bookmark;
	}

	public Plan newPlanInstance(){
		// The plan starts with a null PlanID, and the caller must assign one before the plan is
		// identified.
		PlanID planId=null;
		return new PlanImpl(planId);

	}

	public void savePlan(Plan[] plans) throws ValidationException, SoluminaApplicationException, Exception{

		this.savePlans(plans);
	}

	public ItemApplication getPartApplication() {
		return partApplication;
	}

	public void setPartApplication(ItemApplication partApplication) {
		this.partApplication = partApplication;
	}

	public MultimediaObjectApplication getMultimediaObjectApplication() {
		return multimediaObjectApplication;
	}

	public void setMultimediaObjectApplication(
			MultimediaObjectApplication multimediaObjectApplication) {
		this.multimediaObjectApplication = multimediaObjectApplication;
	}

	public String getRoutingLookupMethod() {
		return routingLookupMethod;
	}

	public void setRoutingLookupMethod(String routingLookupMethod) {
		this.routingLookupMethod = routingLookupMethod;
	}

	public void setOperationHelper(IOperationHelper operationHelper) {
		this.operationHelper = operationHelper;
	}

	public void setWorkLocationApplication(
			WorkLocationApplication workLocationApplication) {
		this.workLocationApplication = workLocationApplication;
	}

	/**
	 * Adds parts for each operaion and step in the plans being saved
	 * 
	 * @param plans
	 */
	public void savePlanParts(Plan[] plans) {
		// result is created once for all plans, so a part number and revision seen in an earlier
		// plan is skipped for later plans. The loop below also offers the earlier plans' items to
		// each later plan's NEW_PART_LIST.
		List result = new ArrayList(1);
		List<Item> newPartsList = new ArrayList<Item>();

		for (int i = 0; i < plans.length; i++) {
			newPartsList = checkPlanContainsNewPartsList(plans, i);

			/* Create the part of the plan itself */
			ItemId partId=new ItemId(plans[i].getPlanID().getPartNumber(), plans[i].getPartChg());
			// The plan's own part is added without the duplicate check, so it can appear in result
			// more than once across plans.
			Item part= partApplication.createItem(partId, "PART",plans[i].getItemSubtype(), null,null,null,null);
			result.add(part);

			//Items for operation and step instruction components
			getNewPartsFromPlanOperationsAndSteps(plans[i], result);
			

			for (Object obj : result) {
				Item item=(Item) obj;
				addNewlyCreatedItemsToList(newPartsList, item);
			}
			// The list may be the one already stored on the plan, so repeated calls keep adding to
			// it instead of replacing it.
			plans[i].setUserField("NEW_PART_LIST", newPartsList);
		} //end for
	}

	/**
	 * Walks every operation, then that operation's steps, adding new parts to result in plan
	 * order.
	 */
	protected void getNewPartsFromPlanOperationsAndSteps(Plan plan,List result) {
		Iterator operIter = plan.getAllOperations();

		while (operIter.hasNext()) {
			// The operation's own components are handled before its steps, so a part shared by
			// both is created from the operation's data.
			Operation operation = getNewPartsFromPlanOperation(plan,result,	operIter);

			getNewPartsFromPlanSteps(plan,result, operation);

		}
	}

	protected void getNewPartsFromPlanSteps(Plan plan,List result,Operation operation) {
		/* Items for step instruction components */
		Iterator stepIter = operation.getAllSteps();

		while (stepIter.hasNext()) {
			Step step = (Step) stepIter.next();
			Iterator stepPartIter = step.getStepInstruction().getAllComponents();

			while (stepPartIter.hasNext()) {
				PartDataCollection stepPartDataCollection = (PartDataCollection) stepPartIter.next();
				if ((!isInItemList(result, new ItemId(stepPartDataCollection.getPartNo(),stepPartDataCollection.getPartChg())))) {

					// The service name comes from the plan's SERVICE_NAME user field, which must
					// be a String or null for the cast to succeed.
					checkExistanceAndCreateItem(result,stepPartDataCollection.getPartNo(),stepPartDataCollection.getPartChg(),"PART",stepPartDataCollection.getPartType(),stepPartDataCollection.getPartTitle(),stepPartDataCollection.getUom(),(String)plan.getUserField("SERVICE_NAME"),stepPartDataCollection.getSerialFlag());
				}				
			}
		}
	}

	protected Operation getNewPartsFromPlanOperation(Plan plan,List result,	Iterator operIter) {
		// Advances the shared iterator by exactly one operation, so the caller must check hasNext
		// first and pass the returned operation on for its steps.
		Operation operation = (Operation) operIter.next();
		Iterator operPartIter = operation.getOperationInstruction()
				.getAllComponents();

		while (operPartIter.hasNext()) {
			PartDataCollection operationPartDataCollection=(PartDataCollection) operPartIter.next();
			if ((!isInItemList(result, new ItemId(operationPartDataCollection.getPartNo(),operationPartDataCollection.getPartChg())))) {
				checkExistanceAndCreateItem(result,operationPartDataCollection.getPartNo(),operationPartDataCollection.getPartChg(),"PART",operationPartDataCollection.getPartType(),operationPartDataCollection.getPartTitle(),operationPartDataCollection.getUom(),(String)plan.getUserField("SERVICE_NAME"),operationPartDataCollection.getSerialFlag());
			}
		}
		return operation;
	}

	protected List<Item> checkPlanContainsNewPartsList(Plan[] plans, int i) {
		// Reuses any list already stored under NEW_PART_LIST, otherwise starts an empty one. The
		// user field must hold a List or the cast throws.
		List<Item> newPartsList = (List) plans[i].getUserField("NEW_PART_LIST");
		if (newPartsList == null) {
			newPartsList = new ArrayList<Item>();
		}
		return newPartsList;
	}

	protected void addNewlyCreatedItemsToList(List<Item> newPartsList,Item item) {
		String existingPart = (String)  item.getUserField("Existing");		
		// An item is kept only when its "Existing" flag is exactly "N", its type is "PART", and
		// its number and revision are not already in the list. A missing or empty flag excludes
		// it.
		if ((StringUtils.isNotEmpty(existingPart))&&(SoluminaUtils.stringEquals(existingPart, "N")) && (!isInItemList(newPartsList,item.getItemID())) && (SoluminaUtils.stringEquals(item.getItemType(),"PART")	)){
				newPartsList.add(item);
		}
	}

	public void setBomApplication(BomApplication bomApplication) {
		this.bomApplication = bomApplication;
	}

	public void setDocumentTypeDao(IDocumentTypeDao documentTypeDao) {
		this.documentTypeDao = documentTypeDao;
	}

	public IItemDao getItemDao() {
		return itemDao;
	}

	public void setItemDao(IItemDao itemDao) {
		this.itemDao = itemDao;
	}

	public void setOperationDatColDao(IOperationDataCollectionDao operationDatColDao) {
		this.operationDatColDao = operationDatColDao;
	}

	public IPlanOfd getPlanOfd() {
		return planOfd;
	}

	public void setSerialDao(ISerialDao serialDao) {
		this.serialDao = serialDao;
	}

	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}

	public void setSlideDao(ISlideDao slideDao) {
		this.slideDao = slideDao;
	}

	public CertificationDao getCertificationDao() {
		return certificationDao;
	}

	public ICDCVariableDao getCdcVariableDao() {
		return cdcVariableDao;
	}

	public void setCdcVariableDao(ICDCVariableDao cdcVariableDao) {
		this.cdcVariableDao = cdcVariableDao;
	}

	public void setCertificationDao(CertificationDao certificationDao) {
		this.certificationDao = certificationDao;
	}

	public void setFndPartDao(IPartDao fndPartDao) {
		this.fndPartDao = fndPartDao;
	}

	/**
	 * @param programApplication the programApplication to set
	 */
	public void setProgramApplication(ProgramApplication programApplication) {
		this.programApplication = programApplication;
	}

	/**
	 * @param modelApplication the modelApplication to set
	 */
	public void setModelApplication(ModelApplication modelApplication) {
		this.modelApplication = modelApplication;
	}

	/**
	 * @param projectApplication the projectApplication to set
	 */
	public void setProjectApplication(ProjectApplication projectApplication) {
		this.projectApplication = projectApplication;
	}

	/**
	 * @param customerApplication the customerApplication to set
	 */
	public void setCustomerApplication(CustomerApplication customerApplication) {
		this.customerApplication = customerApplication;
	}

	/**
	 * @param engineeringGroupApplication the engineeringGroupApplication to set
	 */
	public void setEngineeringGroupApplication(
			IEngineeringGroup engineeringGroupApplication) {
		this.engineeringGroupApplication = engineeringGroupApplication;
	}

	/**
	 * @param planningGroupApplication the planningGroupApplication to set
	 */
	public void setPlanningGroupApplication(IPlanningGroup planningGroupApplication) {
		this.planningGroupApplication = planningGroupApplication;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * @param notifyCatalogApplicationDao the notifyCatalogApplicationDao to set
	 */
	public void setNotifyCatalogApplicationDao(
			NotifyCatalogApplicationDao notifyCatalogApplicationDao) {
		this.notifyCatalogApplicationDao = notifyCatalogApplicationDao;
	}

	/**
	 * @param stdOper the standardOperation to set
	 */
	public void setStdOper(IStandardOperation stdOper) {
		this.standardOperation = stdOper;
	}

	/**
	 * @param stdOperDao the stdOperDao to set
	 */
	public void setStdOperDao(IStandardOperationDao stdOperDao) {
		this.stdOperDao = stdOperDao;
	}

	/**
	 * @param orderHelper the orderHelper to set
	 */
	public void setOrderHelper(IOrderHelper orderHelper) {
		this.orderHelper = orderHelper;
	}

}
