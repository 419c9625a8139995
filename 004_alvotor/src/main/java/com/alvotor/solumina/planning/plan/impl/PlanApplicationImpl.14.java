package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.multimedia.MultimediaObjectApplication;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.notifycatalog.NotifyCatalogApplicationDao;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.sfcore.application.IBookmark;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEngineeringGroup;
import com.alvotor.solumina.sffnd.application.IPlanningGroup;
import com.alvotor.solumina.sffnd.application.IStandardOperation;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfpl.application.IOfd;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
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
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.systemadmin.certification.CertificationDao;
import com.alvotor.solumina.systemadmin.customer.CustomerApplication;
import com.alvotor.solumina.systemadmin.location.WorkLocationApplication;
import com.alvotor.solumina.systemadmin.model.ModelApplication;
import com.alvotor.solumina.systemadmin.program.ProgramApplication;
import com.alvotor.solumina.systemadmin.project.ProjectApplication;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.commons.lang.StringUtils;

public class PlanApplicationImpl implements PlanApplication {

	private String routingLookupMethod="SoluminaEffectivity";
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
	protected DAO  dao;
	protected BomApplicationDao bomApplicationDao;
	protected ItemApplication partApplication;
	private IStepDao stepDao;
	private IStepHelper stepHelper;
	private MultimediaObjectApplication multimediaObjectApplication;
	private IBookmark bookmark;
	private WorkLocationApplication workLocationApplication;
	private IOperationHelper operationHelper;
	private IOperationDataCollectionDao operationDatColDao=null;
	private IPartDao fndPartDao;
	@Reference
	private ISlideDao slideDao;
	protected BomApplication bomApplication;
	private ProgramApplication programApplication;
	private IDocumentTypeDao documentTypeDao=null;   
	private IItemDao itemDao=null; 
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
	private IOrderHelper orderHelper;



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
		String  itemId =partApplication.checkExistanceAndCreateItem(part);

		return itemId;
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
