package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.planning.item.ItemApplicationDao;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IBomLevelEffectivity;
import com.alvotor.solumina.sfpl.application.IBomOutbound;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfpl.application.IOperationDataCollection;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IBomToBomCompareDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class BomImpl implements IBom {

	private IBomDao bomDao = null;
	private IBomToBomCompareDao bomToBomCompareDao = null;
	private IMessage message = null;
	private IValidator validator = null;
	private IItem item = null;
	private IItemDao itemDao = null;
	
	private IEvent event = null;
	
	private IWrapUtils wrapUtils = null;
	
	/**
	 * Source of ids for new configuration transformation rows; it must be set before any insert.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;
	private IPlanOfd planOfd = null;
	private SoluminaEventPublisher publisher = null;
	
	private ItemApplicationDao partApplicationDao = null;
	
	private IDateUtils dateUtils = null;
	
	private IAutoNumberGenerator bomNumberGenerator = null;
	
	protected Log logger = LogFactory.getLog(BomImpl.class);
	private IParameters parameters = null;
	
	private IPlanDao planDao = null;
	private IOrderDao orderDao = null;
	
	private IQueue queue = null;
	
	private IStepDao stepDao = null;
	private ITask task = null;
	
	@Reference
	public IBomLevelEffectivity bomEff = null;
	
	private ITaskDao taskDao = null;
	protected IUser privilege = null;
	
	private IWorkFlowDao workFlowDao = null;
	private ICommunicationDao communicationDao = null;
	
	private IInspectionPlanDao inspectionPlanDao = null;
	private IReleasePackageDao releasePackageDao = null;
	private IChangeRequestDao changeRequestDao = null;
	
	@Reference
	private IPlan plan = null;
	private IWorkPackageDao workPackageDao = null;
	private IGlobalConfigurationDao globalConfigurationsDao = null;
	private IDocumentTypeDao documentTypeDao = null;
	private IChangeRequestHelper changeRequestHelper = null;
	
	@Reference	
	private IChangeRequest changeRequest = null;
	
	private IParse parse = null;
	
	private ISlideDao slideDao = null;
	
	@Reference	
	private IOrderDetails orderDetails = null;
	
	@Reference
	private IBomOutbound bomOutbound= null;
	
	@Reference
	private IOperationDataCollection operationDataCollection = null;
	
	@Reference
	private IDataCollection dataCollection = null;
	
	
	/**
	 * Splits one combined transformation row into the transformed and imported halves, mapping
	 * each TRANSFORMED_* or IMPORTED_* key to the plain key. Both output maps are filled in place.
	 * A key missing from the row becomes a null value.
	 */
	protected void getImportedAndTransformedBomConfig(Map transfConfigRS, Map importedBomConfig, Map transformedBomConfig){
		transformedBomConfig.put("BOM_ID",transfConfigRS.get("TRANSFORMED_BOM_ID"));
		transformedBomConfig.put("CONFIG_ID",transfConfigRS.get("TRANSFORMED_CONFIG_ID"));
		transformedBomConfig.put("CONFIG_NAME",transfConfigRS.get("TRANSFORMED_CONFIG_NAME"));
		transformedBomConfig.put("CONFIG_DESC",transfConfigRS.get("TRANSFORMED_CONFIG_DESC"));
		transformedBomConfig.put("BOM_COMP_ID",transfConfigRS.get("TRANSFORMED_BOM_COMP_ID"));
		
		importedBomConfig.put("BOM_ID",transfConfigRS.get("IMPORTED_BOM_ID"));
		importedBomConfig.put("CONFIG_ID",transfConfigRS.get("IMPORTED_CONFIG_ID"));
		importedBomConfig.put("CONFIG_NAME",transfConfigRS.get("IMPORTED_CONFIG_NAME"));
		importedBomConfig.put("CONFIG_DESC",transfConfigRS.get("IMPORTED_CONFIG_DESC"));
		importedBomConfig.put("BOM_COMP_ID",transfConfigRS.get("IMPORTED_BOM_COMP_ID"));
	}
	
	/**
	 * Appends one row with every expected column key present and null, so callers and the client
	 * see a complete column set even when there is no data.
	 */
	protected void initEmptyConfigurationResultset(List resultRS){
		Map configRS = new HashMap();
		// This is the only column given a non-null default.
		configRS.put("CHANGES_APPLIED","LABELN");
		
		configRS.put("CONFIG_TRANSFORMATION_ID",null);
		configRS.put("TRANSFORMATION_STATUS",null);
		configRS.put("NOTES",null); 
		configRS.put("TRANSFORMED_BOM_ID",null);
		configRS.put("TRANSFORMED_BOM_COMP_ID",null);
		configRS.put("TRANSFORMED_CONFIG_ID",null);
		configRS.put("TRANSFORMED_CONFIG_NAME",null);
		configRS.put("TRANSFORMED_CONFIG_DESC",null);
		
		configRS.put("IMPORTED_BOM_ID",null);
		configRS.put("IMPORTED_BOM_COMP_ID",null);
		configRS.put("IMPORTED_CONFIG_ID",null);
		configRS.put("IMPORTED_CONFIG_NAME",null);
		configRS.put("IMPORTED_CONFIG_DESC",null);
		
		configRS.put("DISPLAY_CONFIG_ID",null);
		configRS.put("DISPLAY_CONFIG_NAME",null);
		configRS.put("DISPLAY_CONFIG_DESC",null);
		
		configRS.put("UPDT_USERID",null);
		configRS.put("TIME_STAMP",null);
		configRS.put("MSG",null);
		configRS.put("SECURITY_GROUP",null);
		
		resultRS.add(configRS);
	}
	
	/**
	 * Inserts one configuration transformation row and fills configRs with the values shown to the
	 * caller. configRs must be non-null and is changed in place.
	 */
	protected void insertConfigTransformationDetails(Map configRs, String bomId, String transfromedBomCompId, 
				String importedBomCompId, String importedConfigId, String configId, String notes, String calledFrom){
		
		// Each call draws a new id from the shared sequence, so repeated calls never reuse an id
		// even for the same BOM and component.
		String configTransId = soluminaSequence.nextStringValue();
		String userName = ContextUtil.getUsername();
		String transformationStatus = getTransformationStatusToBeInserted(bomId);
		// The database row gets the computed approval status with last action INSERTED, while the
		// caller's map below is given its own status value, so the two can differ.
		bomDao.insertConfigTransformationDetails(configTransId, bomId, transfromedBomCompId, importedBomCompId, importedConfigId, configId, transformationStatus, notes, "INSERTED", userName, calledFrom);
		configRs.put("CONFIG_TRANSFORMATION_ID",configTransId);
		configRs.put("NOTES",notes);
		configRs.put("TRANSFORMATION_STATUS","PENCIL_MARK");
		configRs.put("UPDT_USERID", userName);
		configRs.put("TIME_STAMP", new Date());
		
	}

	/**
	 * Decides whether a newly inserted transformation starts out approved or needs approval.
	 */
	protected String getTransformationStatusToBeInserted(String bomId){
		String bomStatus = bomDao.selectMBomStatus(bomId);
		// This reads from the current user context, so the same BOM can get a different status
		// depending on who runs the transformation.
		String bisCompleteTransormations = (String)SoluminaContextHolder.getUserContext().get("BIS_COMPLETE_TRANSFORMATIONS");
		// The status is APPROVED when the user context flag BIS_COMPLETE_TRANSFORMATIONS is "Y"
		// (any case) or the MBOM status is COMPLETE. Otherwise it is UNAPPROVED. For example, flag
		// null and status "IN PROGRESS" gives UNAPPROVED, while flag "y" with any status gives
		// APPROVED.
		String transformationStatus = (!"Y".equalsIgnoreCase(bisCompleteTransormations) && !SoluminaUtils.stringEquals(bomStatus,"COMPLETE"))?"UNAPPROVED":"APPROVED";
		return transformationStatus;
	}
	
	/**
	 * Save the MBOM component configuration and mark its transformation unapproved
	 */
	public void insertMBOMCompConfiguration(String bomId, String transfromedBomCompId, String importedBomCompId, String importedConfigId, String bomNumber,String bomChange,String compTransId, String notes) {
		// The configuration is saved before the statuses are touched. If the insert fails, the
		// component status is not reset to UNAPPROVED.
		insertMBOMConfiguration(bomId, transfromedBomCompId, importedConfigId, bomNumber, bomChange);
		// Changing the component's configurations makes the component transformation need approval
		// again.
		bomDao.updateTransformationStatus(compTransId, "UNAPPROVED");
		insertUpdateConfigTransformation(bomId, transfromedBomCompId, importedBomCompId, importedConfigId, notes);
	}
	/**
	 * Update the existing configuration transformation as copied, or insert a new one
	 */
	protected void insertUpdateConfigTransformation(String bomId, String transfromedBomCompId, String importedBomCompId, String importedConfigId, String notes){
		// A transformation already recorded for this BOM, imported component and imported
		// configuration is reused and marked COPIED. A new row is inserted only when none exists.
		String configTransId = bomDao.selectConfigTransformationId(bomId, importedBomCompId, importedConfigId);
		if(StringUtils.isNotEmpty(configTransId)) {
			bomDao.updateConfigTransfromation(configTransId, "UNAPPROVED", "COPIED", notes);
		} else {
			// A throwaway map is passed because only the database row matters here. The imported
			// config id slot gets null and the imported configuration id is stored as the config
			// id.
			insertConfigTransformationDetails(new HashMap(), bomId, transfromedBomCompId, importedBomCompId, null, importedConfigId, notes, "Current");
		}
	};
	
	/**
	 * Update the configuration transformation, unless it is to be approved and already is
	 */
	public void updateConfigTransfromation(String configTransId, String transformationStatus,String lastAction,String notes){
		// An APPROVED update is dropped when the transformation is already approved, so an
		// approved row is not rewritten with new notes or action. Any other status is always
		// written. A null transformationStatus throws NullPointerException here.
		if(!(transformationStatus.equals("APPROVED") && bomDao.isConfigTransfromationAlreadyApproved(configTransId))){
			bomDao.updateConfigTransfromation(configTransId, transformationStatus, lastAction, notes);
		}
	}
	
	/**
	 * Delete the MBOM Configuration. 
	 */
	public void deleteTransformedConfiguration(String configTransId, String bomComponentId,String configId, String bomId, String compTransId){
		// An empty or null configId skips every step, including the component status reset, so
		// nothing is deleted or marked.
		if(!StringUtils.isEmpty( configId)){
			deleteMBOMConfiguration(bomId, bomComponentId, configId);
			// Delete the configuration transformation details; if none were removed, mark them deleted instead.
			int isDel = bomDao.deleteConfigTransfromation(configTransId);
			// A zero count from the delete means no row was removed. The transformation is then
			// kept and marked DELETED and UNAPPROVED, so the removal of the configuration still
			// leaves a record.
			if(isDel==0){
				bomDao.updateConfigTransfromation(configTransId, "UNAPPROVED", "DELETED", null);
			}
			// Any configuration removal sends the component transformation back to UNAPPROVED, so
			// it has to be approved again.
			bomDao.updateTransformationStatus(compTransId, "UNAPPROVED");
		}
	}
	
	/**
	 * Copy the MBOM Configuration 
	 */
	public void copyCompConfig(String configTransId, String updateBomId, String bomNumber, String bomChange, String bomCompId, String configId, String notes, String compTransId){
		// Configuration not yet on the component && Configuration Exists in imported BOM 
		boolean okToCopyConfig = (	!bomDao.isBOMComponentConfigExist(updateBomId, bomCompId, configId) && 
									bomDao.importedConfigExists(updateBomId, bomCompId, configId)) ? true : false;
		// The empty-configId check runs after both DAO lookups, so those lookups still run when
		// configId is empty.
		if(okToCopyConfig && !StringUtils.isEmpty( configId)){
			insertMBOMConfiguration(updateBomId, bomCompId, configId, bomNumber, bomChange);
			// A missing transformation id still lets the copy proceed; only the transformation
			// record update is skipped.
			if(!StringUtils.isEmpty( configTransId)){
				updateConfigTransfromation(configTransId, "UNAPPROVED", "COPIED", notes);
			}
			// The component status is reset only when a copy actually happened.
			bomDao.updateTransformationStatus(compTransId, "UNAPPROVED");
		}
	}
	
	/**
	 * Returns the current time under MBOM_REV_DATE, converted by SoluminaUtils for the client's
	 * time zone rather than the server's.
	 */
	public Map<String, Object> getClientSpecificCurrentTimeStamp() {
		Map returnMap = new HashMap();
		returnMap.put("MBOM_REV_DATE", SoluminaUtils.getAssembleTimezoneDate(new Date()));
		return returnMap;

	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * @param validator the validator to set
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	/**
	 * @param mBomDao the mBomDao to set
	 */
	public void setBomDao(IBomDao mBomDao) {
		this.bomDao = mBomDao;
	}

	/**
	 * @param bomToBomCompareDao the bomToBomCompareDao to set
	 */
	public void setBomToBomCompareDao(IBomToBomCompareDao bomToBomCompareDao) {
		this.bomToBomCompareDao = bomToBomCompareDao;
	}

	/**
	 * @param itemDao the itemDao to set
	 */
	public void setItemDao(IItemDao itemDao) {
		this.itemDao = itemDao;
	}

	/**
	 * @param event the event to set
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}

	/**
	 * @param wrapUtils the wrapUtils to set
	 */
	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	/**
	 * @param soluminaSequence the soluminaSequence to set
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * @param item the item to set
	 */
	public void setItem(IItem item) {
		this.item = item;
	}

	/**
	 * @param planOfd the planOfd to set
	 */
	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}

	/**
	 * @param publisher the publisher to set
	 */
	public void setPublisher(SoluminaEventPublisher publisher) {
		this.publisher = publisher;
	}

	/**
	 * @param dateUtils the dateUtils to set
	 */
	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}
	/**
	 * @param bomNumberGenerator the bomNumberGenerator to set
	 */
	public void setBomNumberGenerator(IAutoNumberGenerator bomNumberGenerator) {
		this.bomNumberGenerator = bomNumberGenerator;
	}
	/**
	 * @param parameters the parameters to set
	 */
	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}
	
	/**
	 * @param planDao the planDao to set
	 */
	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}
	/**
	 * @param queue the queue to set
	 */
	public void setQueue(IQueue queue) {
		this.queue = queue;
	}
	/**
	 * @param logger the logger to set
	 */
	public void setLogger(Log logger) {
		this.logger = logger;
	}
	
	/**
	 * @param stepDao
	 *            the stepDao to set
	 */
	public void setStepDao(IStepDao stepDao) {
		this.stepDao = stepDao;
	}
	/**
	 * @param bomEff
	 *            the bomEff to set
	 */
	public void setBomEff(IBomLevelEffectivity bomEff) {
		this.bomEff = bomEff;
	}
	
	public void setTask(ITask task) {
		this.task = task;
	}
	
	/**
	 * @param taskDao
	 *            the taskDao to set
	 */
	public void setTaskDao(ITaskDao taskDao) {
		this.taskDao = taskDao;
	}
	
	/**
	 * @param privilege
	 *            the privilege to set
	 */
	public void setPrivilege(IUser privilege) {
		this.privilege = privilege;
	}
	/**
	 * @param workFlowDao
	 *            the workFlowDao to set
	 */
	public void setWorkFlowDao(IWorkFlowDao workFlowDao) {
		this.workFlowDao = workFlowDao;
	}
	/**
	 * @param communicationDao
	 *            the communicationDao to set
	 */
	public void setCommunicationDao(ICommunicationDao communicationDao) {
		this.communicationDao = communicationDao;
	}
	/**
	 * @param inspectionPlanDao
	 *            the inspectionPlanDao to set
	 */
	public void setInspectionPlanDao(IInspectionPlanDao inspectionPlanDao) {
		this.inspectionPlanDao = inspectionPlanDao;
	}
	/**
	 * @param orderDao
	 *            the orderDao to set
	 */
	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}
	/**
	 * @param releasePackageDao
	 *            the releasePackageDao to set
	 */
	public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
		this.releasePackageDao = releasePackageDao;
	}
	/**
	 * @param changeRequestDao
	 *            the changeRequestDao to set
	 */
	public void setChangeRequestDao(IChangeRequestDao changeRequestDao) {
		this.changeRequestDao = changeRequestDao;
	}
	
	/**
	 * @param partApplicationDao
	 *            the partApplicationDao to set
	 */
	public void setPartApplicationDao(ItemApplicationDao partApplicationDao) {
		this.partApplicationDao = partApplicationDao;
	}
	/**
	 * @param workPackageDao
	 *            the workPackageDao to set
	 */
	public void setWorkPackageDao(IWorkPackageDao workPackageDao) {
		this.workPackageDao = workPackageDao;
	}
	/**
	 * @param slideDao
	 *            the slideDao to set
	 */
	public void setSlideDao(ISlideDao slideDao) {
		this.slideDao = slideDao;
	}
	
	/**
	 * @param parse
	 *            the parse to set
	 */
	public void setParse(IParse parse) {
		this.parse = parse;
	}
	/**
	 * @param globalConfigurationsDao
	 *            the globalConfigurationsDao to set
	 */
	public void setGlobalConfigurationsDao(IGlobalConfigurationDao globalConfigurationsDao) {
		this.globalConfigurationsDao = globalConfigurationsDao;
	}
	/**
	 * @param documentTypeDao
	 *            the documentTypeDao to set
	 */
	public void setDocumentTypeDao(IDocumentTypeDao documentTypeDao) {
		this.documentTypeDao = documentTypeDao;
	}
	/**
	 * @param changeRequestHelper
	 *            the changeRequestHelper to set
	 */
	public void setChangeRequestHelper(IChangeRequestHelper changeRequestHelper) {
		this.changeRequestHelper = changeRequestHelper;
	}
	/**
	 * @param changeRequest
	 *            the changeRequest to set
	 */
	public void setChangeRequest(IChangeRequest changeRequest) {
		this.changeRequest = changeRequest;
	}
	public IPlan getPlan() {
		return plan;
	}
	public void setPlan(IPlan plan) {
		this.plan = plan;
	}
	
	/**
	 * @param operationDataCollection
	 *            the operationDataCollection to set
	 */
	public void setOperationDataCollection(IOperationDataCollection operationDataCollection) {
		this.operationDataCollection = operationDataCollection;
	}
	
	/**
	 * @param dataCollection
	 *            the dataCollection to set
	 */
	public void setDataCollection(IDataCollection dataCollection) {
		this.dataCollection = dataCollection;
	}
	
	/**
	 * @param bomOutbound
	 *            the bomOutbound to set
	 */
	public void setBomOutbound(IBomOutbound bomOutbound) {
		this.bomOutbound = bomOutbound;
	}
	/**
	 * @param orderDetails
	 *            the orderDetails to set
	 */
	public void setOrderDetails(IOrderDetails orderDetails) {
		this.orderDetails = orderDetails;
	}


}
