package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.ICommunication;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IHistoryControl;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IStandardOperation;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfor.dao.ISfwidSubjectDao;
import com.alvotor.solumina.sfor.dao.IWorkLocationDao;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfwid.application.IAlteration;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.application.IAlterationGet;
import com.alvotor.solumina.sfwid.application.IBuildPart;
import com.alvotor.solumina.sfwid.application.IDispositionInstruction;
import com.alvotor.solumina.sfwid.application.IHeader;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IInheritSecurityGroup;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.INote;
import com.alvotor.solumina.sfwid.application.IOfd;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IOrderAlteration;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.application.ISerialInsert;
import com.alvotor.solumina.sfwid.application.IWorkOrder;
import com.alvotor.solumina.sfwid.application.IWorkPackage;
import com.alvotor.solumina.sfwid.dao.IAsWorkedBomDao;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.IWorkOrderDao;
import com.alvotor.solumina.sfwid.dao.IWorkPackageDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * 
 * Implementation class for IWorkOrder. Order modify Service
 * 
 * @see IWorkOrder
 */
public class WorkOrderImpl implements IWorkOrder {

	private IWorkOrderDao workOrderDao = null;
	
	private IOrderDetails orderDetails = null;
	
	private IParameters parameters = null;
	
	private IOrderDao orderDao;
	
	private IBomDao bomDao = null;
	
	private IMessage message;
	    
    @Reference
    private IOfdDao ofdDao = null;
    
    @Reference
    private IParse parse = null;   
    
    @Reference
    private IDateUtils dateUtils = null;
    
    @Reference
    private ISerialDao serialDao = null;  
    
    @Reference
    private IDiscrepancyDao qaDiscrepancyDao = null;
    
    @Reference
    private IDiscrepancyItemDao discrepancyItemDao = null;
    
    @Reference
    private IGlobalConfiguration globalConfiguration = null;  
    
    @Reference
    private IAsWorkedBomDao asWorkedBomDao = null;
    
    @Reference
    private IPlanDao planDao = null;
    
    @Reference
    private IItem item = null;
    
    @Reference
    private IHistoryControl historyControl = null;
    
    @Reference
    private IHold hold = null;
    
    @Reference
    private IValidator validator = null;
    
    @Reference
	private IWorkPackage workPackage = null;
	
    @Reference 
    private IAutoNumberGenerator orderNumberGenerator = null;
    
    protected final Log logger = LogFactory.getLog(WorkOrderImpl.class);
    
    @Reference
	private IWorkPackageDao workPackageDao = null;
    
    @Reference
    private com.alvotor.solumina.sfpl.dao.IOrderDao sfplOrderDao = null;
    
    @Reference
    private IItemDao itemDao = null;
    
    @Reference
    private IBuildPart buildPart = null;
    
    @Reference
    private IPlan plan = null;
    
    @Reference
    private IOperation operation = null;
    
    @Reference
	private IGlobalConfigurationDao globalConfigurationDao = null;
    
    @Reference
    private IAssembleDao assembleDao = null;
    
    @Reference
    private ILien lien;
    
    @Reference
	private IHeader header = null;
    
    @Reference
	private IOrder order = null;
    
    @Reference
    private ILienDao lienDao;
    
    @Reference
    private ISerial serial = null;
   
    @Reference
    private IOrderAlteration orderAlteration;
    
    @Reference
    private IStandardOperation standardOperation = null;

   @Reference
   private com.alvotor.solumina.sfpl.application.IOrder sfplOrder = null;
    
   @Reference
	private IInspectionOrderDao inspectionOrderDao = null;
	
    @Reference
   private ISlideDao slideDao = null;
    
    @Reference
    private IInspectionDefinitionDao inspectionDefinitionDao = null;
    
    @Reference
    private ICommunication communication = null;
    
    @Reference
    private IFile file = null;
    
    @Reference
    private IFileDao fileDao = null;
    
    @Reference
    private IHtReferenceTextDao htReferenceTextDao = null;
    
    @Reference
    private IInspectionOrder inspectionOrder = null;
    
    @Reference
    private IDisposition disposition = null;
    
    @Reference
    private IDiscrepancyCancel discrepancyCancel = null;
    
    @Reference
	private IWorkOrderDiscrepancy workOrderDiscrepancy = null;
    
    @Reference
	private IOfd ofd = null;
    
    @Reference
	private IAlteration alteration = null;
    
    @Reference
	private IWorkLocationDao workLocationDao = null;
    
    @Reference
    private IChangeRequestDao changeRequestDao = null;
    
    @Reference
    private IDocumentTypeDao documentTypeDao = null;
    
    @Reference
    private com.alvotor.solumina.sfwid.dao.IDiscrepancyDao discrepancyDao = null;
    
    @Reference
    private ILot lot = null;
    
    @Reference
    private IChangeRequestHelper changeRequestHelper = null;
    
    @Reference
    private IAlterationDiscrepancy alterationDiscrepancy = null;
    
    @Reference
	private IEvent event = null;
    
    @Reference
	private ISfwidSubjectDao sfwidSubjectDao = null;
    
    @Reference
	private IInheritSecurityGroup inheritSecurityGroup;
    
    @Reference
	private IDispositionInstruction dispositionInstruction;
    
    @Reference
	private IAlterationGet alterationGet; 
    
    @Reference
	private INote note;
    
    @Reference
	private IOrderHelper orderHelper;
    
    @Reference
	private ISerialInsert serialInsert;
    
    @Reference
	private ILocDeptCentrDao locDeptCentrDao;
	
	/**
	 * @param orderId
	 * @return  result set of Work Orders to be used as scope in FI
	 */
	public List getScope (String orderId){
		
		return getScope(orderId, null);
		
	}
	
	/**
     * @param orderId
     * @param userId
     * @return result set of Work Orders to be used as scope in FI
	 */
	public List getScope (String orderId, String userId){
		// Returns one row per scope entry, with the order-level flags copied into every row. When
		// there is no scope, it returns a single row that has only the order-level values set.
		List returnList = new ArrayList();
		
		//get MRO Flag to send as parameter to the query on order_description_all
		String mroFlag = null;
		// An unknown order id raises MFI_99 here, before any other lookup.
		try {
			mroFlag = orderDetails.isMRO(orderId);			
		}
		catch(EmptyResultDataAccessException erdae)	{
			logger.debug(erdae.getMessage(), erdae);
			//Indicates that the workorder supplied do not exist.
			message.raiseError("MFI_99");
		}
		
		//Get alteration level
		String altLevel = alterationGet.getType(orderId);
		
		//Get order control type
		String orderControlType = orderDetails.orderControl(orderId);
		Map orderInformationMap = null;
		
		//Get Order scope details
		orderInformationMap = orderDao.selectOrderScopeDetails(orderId);
		
		String orderType = (String)orderInformationMap.get("ORDER_TYPE");
		String mfgBomChg = (String)orderInformationMap.get("MFG_BOM_CHG");
		String bomNo = (String)orderInformationMap.get("BOM_NO");
		String positionFlag = (String)orderInformationMap.get("POSITION_FLAG");
		
		List list = workOrderDao.selectScope(orderId, mroFlag);
		ListIterator it = list.listIterator();
		
		while (it.hasNext()) {
			Map map = (Map) it.next();
			map.put("MRO_FLAG",mroFlag);
			map.put("ALTERATION_LEVEL",altLevel);
			map.put("ORDER_CONTROL_TYPE",orderControlType);
			map.put("ORDER_TYPE",orderType);
			map.put("POSITION_FLAG",positionFlag);
			map.put("MFG_BOM_CHG",mfgBomChg);
			map.put("BOM_NO",bomNo);
			returnList.add(map);			
		}		
		// A caller always gets at least one row, so a scope with no operations still carries the
		// order number and id.
		if (returnList.isEmpty()){
			//get Work Order number from orderDetails service
			String orderNo = orderDetails.getOrderNumber(orderId);
			
			ListOrderedMap resultRow = new ListOrderedMap();
			resultRow.put("MRO_FLAG",mroFlag);
			resultRow.put("ALTERATION_LEVEL",altLevel);
			resultRow.put("ORDER_CONTROL_TYPE",orderControlType);
			resultRow.put("ORDER_NO",orderNo);
			resultRow.put("ORDER_ID",orderId);
			resultRow.put("OPER_NO",null);
			resultRow.put("OPER_KEY",null);
			resultRow.put("STEP_NO",null);
			resultRow.put("STEP_KEY",null);
			resultRow.put("LOW_NAV_LVL",null);
			resultRow.put("PART_NO",null);
			resultRow.put("PART_CHG",null);
			resultRow.put("ITEM_TYPE",null);
			resultRow.put("ITEM_SUBTYPE",null);	
			resultRow.put("PROGRAM",null);
			resultRow.put("PARENT_ORDER_ID",null);
			resultRow.put("ORIG_ORDER_ID",null);
			resultRow.put("ALT_ID",null);
			resultRow.put("ORDER_STATUS",null);
			resultRow.put("ALT_STATUS",null);	
			resultRow.put("PLAN_ID",null);
			resultRow.put("PLAN_VERSION",null);
			resultRow.put("PLAN_REVISION",null);
			resultRow.put("PLAN_ALTERATIONS",null);
			resultRow.put("OPER_UPDT_NO",null);
			resultRow.put("STEP_UPDT_NO",null);
			
			resultRow.put("DISC_ID",null);
			resultRow.put("DISC_LINE_NO",null);
			resultRow.put("CA_ID",null);
			resultRow.put("NODE_ID",null);
			resultRow.put("CA_RESOLN_ID",null);
			resultRow.put("CA_REQUEST_ID",null);
			
			resultRow.put("ORDER_QTY",null);
			resultRow.put("SERIAL_FLAG",null);
			resultRow.put("LOT_FLAG",null);
			
			resultRow.put("DISC_ID",null);
			resultRow.put("DISC_LINE_NO",null);
				
			resultRow.put("ORDER_TYPE",orderType);
			resultRow.put("POSITION_FLAG",null);
			resultRow.put("MFG_BOM_CHG",null);
			resultRow.put("BOM_NO",null);
				
			returnList.add(resultRow);
			
		}
		return returnList;
	}
	
	/**
	 * This method is used to create basic work order
	 * 
	 * @param orderNumber The order number to be used in create work order.
	 * @param itemId The item to be used to create work order.
	 * @param orderQuantity The quantity associated with the work order.
	 * @param scheduledStartDate The scheduled start date for the work order.
	 * @param scheduledEndDate The scheduled end date for the work order.
	 * @param serials An array of serial numbers used in order creation.
	 * @param lotNumber The lot number associated with the work order.
	 * @param parentOrderId The order ID of the parent order.
	 * @param orderType The order type of the order.
	 * @param serialFlag The serial flag associated with the work order.
	 * @param lotFlag The lot flag associated with the work order.
	 * @param orderId The order ID.
	 * @param unscrapFlag The enabled/disabled flag to be used to create the order.
	 * @param program The program of the order.
	 * @param workLocation The work location name to be used to create the order.
	 * @param itemType The item type name.
	 * @param itemSubtype The item subtype name.
	 * @param notes The notes to be inserted in order creation
	 * @param ucfOrderVch1 The ucfOrderVch1
	 * @param ucfOrderVch2 The ucfOrderVch2
	 * @param ucfOrderVch3 The ucfOrderVch3
	 * @param ucfOrderVch4 The ucfOrderVch4
	 * @param ucfOrderVch5 The ucfOrderVch5
	 * @param ucfOrderNumber1 The ucfOrderNumber1
	 * @param ucfOrderNumber2 The ucfOrderNumber2
	 * @param ucfOrderFlag1 The ucfOrderFlag1
	 * @param owpId The work package ID
	 * @param ucfOrderVch6 The ucfOrderVch6
	 * @param ucfOrderVch7 The ucfOrderVch7
	 * @param ucfOrderVch8 The ucfOrderVch8
	 * @param ucfOrderVch9 The ucfOrderVch9
	 * @param ucfOrderVch10 The ucfOrderVch10
	 * @param ucfOrderVch11 The ucfOrderVch11
	 * @param ucfOrderVch12 The ucfOrderVch12
	 * @param ucfOrderVch13 The ucfOrderVch13
	 * @param ucfOrderVch14 The ucfOrderVch14
	 * @param ucfOrderVch15 The ucfOrderVch15
	 * @param ucfOrderNumber3 The ucfOrderNumber3
	 * @param ucfOrderNumber4 The ucfOrderNumber4
	 * @param ucfOrderNumber5 The ucfOrderNumber5
	 * @param ucfOrderDate1 The ucfOrderDate1
	 * @param ucfOrderDate2 The ucfOrderDate2
	 * @param ucfOrderDate3 The ucfOrderDate3
	 * @param ucfOrderDate4 The ucfOrderDate4
	 * @param ucfOrderDate5 The ucfOrderDate5
	 * @param ucfOrderFlag2 The ucfOrderFlag2
	 * @param ucfOrderFlag3 The ucfOrderFlag3
	 * @param ucfOrderFlag4 The ucfOrderFlag4
	 * @param ucfOrderFlag5 The ucfOrderFlag5
	 * @param ucfOrderVch2551 The ucfOrderVch2551
	 * @param ucfOrderVch2552 The ucfOrderVch2552
	 * @param ucfOrderVch2553 The ucfOrderVch2553
	 * @param ucfOrderVch40001 The ucfOrderVch40001
	 * @param ucfOrderVch40002 The ucfOrderVch40002
	 * @param workDepartment
	 * @param workCenter
	 * @param customer The IW - Customer
	 * @param customerOrderNumber The IW - Customer Order Number
	 * @param contract The IW - Contract Number
	 * @param replacementAction
	 * @param asWorkedBomId The IW - As Worked BOM ID
	 * @param relatedOrderId
	 * @param displaySequence
	 * @param bomNumber The IW - BOM Number
	 * @param mfgBomChg
	 * @param planType
	 * @param aliasPartNumber
	 * @param aliasPartChange
	 * @param configName
	 * @param bomId
	 * @param explicitBomLink
	 * @param stockUom
	 * @param createInspectionOrder
	 * @param calledFromService
	 * @param unitType
	 * @param unitNumber
	 * @param squawkDIOrderRequest
	 * @return scheduledStartDate
	 */
	protected Date createBlankOrder(String orderNumber, String itemId,
			Number orderQuantity, Date scheduledStartDate,
			Date[] scheduledEndDate, String[] serials, String lotNumber,
			String parentOrderId, String orderType, String serialFlag,
			String lotFlag, String orderId[], String unscrapFlag,String program,
			String workLocation, String itemType, String itemSubtype, String notes,
			String ucfOrderVch1, String ucfOrderVch2, String ucfOrderVch3,
			String ucfOrderVch4, String ucfOrderVch5, Number ucfOrderNumber1,
			Number ucfOrderNumber2, String ucfOrderFlag1, String owpId, String ucfOrderVch6,
			String ucfOrderVch7, String ucfOrderVch8, String ucfOrderVch9,
			String ucfOrderVch10, String ucfOrderVch11, String ucfOrderVch12,
			String ucfOrderVch13, String ucfOrderVch14, String ucfOrderVch15,
			Number ucfOrderNumber3, Number ucfOrderNumber4, Number ucfOrderNumber5,
			Date ucfOrderDate1, Date ucfOrderDate2, Date ucfOrderDate3,
			Date ucfOrderDate4, Date ucfOrderDate5, String ucfOrderFlag2,
			String ucfOrderFlag3, String ucfOrderFlag4, String ucfOrderFlag5,
			String ucfOrderVch2551, String ucfOrderVch2552, String ucfOrderVch2553,
			String ucfOrderVch40001, String ucfOrderVch40002,String workDepartment,String workCenter,String customer,
			String customerOrderNumber,String contract,String replacementAction,String asWorkedBomId,
			String relatedOrderId,String displaySequence,String bomNumber,String mfgBomChg,
			String planType,String aliasPartNumber,
			String aliasPartChange,String configName,String bomId,String explicitBomLink,String stockUom,
			boolean createInspectionOrder,String calledFromService,String unitType,String unitNumber,
			boolean squawkDIOrderRequest,String schedulePriority,String mainOrderWorkLocation, 
			String orderOperLocation, String orderOperDepartment, String orderOperCenter) {
		
		//check for valid user privilege
		validator.checkUserPrivilege("ORDER_CREATE");
		
		String userName = ContextUtil.getUsername();
		
		String[] configurationName ;
		
		// Disable History.
		historyControl.disableHistory(SoluminaContextHolder.getUserContext().getConnectionId());    
			
		// The number is passed through the generator before the duplicate check. The check
		// therefore runs against the final number, not the one that was typed in.
		orderNumber = orderNumberGenerator.generateOrderNumber(orderNumber);
		
		// Duplicate order numbers are rejected here, before any id is taken from the sequence and
		// before any row is written.
		if(orderDao.selectOrderDescriptionExists(orderNumber)) {
			// throw an error message that order number already exists
			message.raiseError("MFI_54189",orderNumber);
		}
		
		// MRO instruction types cannot use the "Flow Diagram" display sequence. The check is on
		// the order type passed in, not on the plan type.
		if (orderDao.selectIsInstructionTypeMRO(orderType) && SoluminaUtils.stringEquals(displaySequence, "Flow Diagram")) {
		    message.raiseError("MFI_8A89A988934C430195BF4D3D877D7EE6",orderType);
        }
		
		// The default comes from the session flag. If a parent order is found, its LTA_SEND_FLAG
		// replaces it, even when that value is null.
		String ltaSendFlag = (SoluminaContextHolder.getUserContext().getSendLtaSystemFlag())? "Y": "N";
		String originalOrderId = null;
		String manufacturingBomChange = mfgBomChg;
		
		String contractNumber = null;
		String project = null;
		String initialStores = null;
		String finalStores = null;
		String model = null;
		String planTitle = null;
		String manufacturingIndexNumber = null;
		String engineeringPartNumber = null;
		String engineeringPartChange = null;
		String engineeringGroup = null;
		String planningGroup = null;
		String ucfPlanVch1 = null;
		String ucfPlanVch2 = null;
		String ucfPlanVch3 = null;
		String ucfPlanVch4 = null;
		String ucfPlanVch5 = null;
		String ucfPlanVch6 = null;
		String ucfPlanVch7 = null;
		String ucfPlanVch8 = null;
		String ucfPlanFlag1 = null;
		String ucfPlanFlag2 = null;
		String orderUcfOrderVch1 = null;
		String orderUcfOrderVch2 = null;
		String orderUcfOrderVch3 = null;
		String orderUcfOrderVch4 = null;
		String orderUcfOrderVch5 = null;
		String orderUcfOrderFlag1 = null;
		
		String ucfPlanVch9 = null;
		String ucfPlanVch10 = null;
		String ucfPlanVch11 = null;
		String ucfPlanVch12 = null;
		String ucfPlanVch13 = null;
		String ucfPlanVch14 = null;
		String ucfPlanVch15 = null;
		String ucfPlanFlag3 = null;
		String ucfPlanFlag4 = null;
		String ucfPlanFlag5 = null;
		String ucfPlanVch2551 = null;
		String ucfPlanVch2552 = null;
		String ucfPlanVch2553 = null;
		String ucfPlanVch40001 = null;
		String ucfPlanVch40002 = null;
		String orderUcfOrderVch6 = null;
		String orderUcfOrderVch7 = null;
		String orderUcfOrderVch8 = null;
		String orderUcfOrderVch9 = null;
		String orderUcfOrderVch10 = null;
		String orderUcfOrderVch11 = null;
		String orderUcfOrderVch12 = null;
		String orderUcfOrderVch13 = null;
		String orderUcfOrderVch14 = null;
		String orderUcfOrderVch15 = null;
		String orderUcfOrderFlag2 = null;
		String orderUcfOrderFlag3 = null;
		String orderUcfOrderFlag4 = null;
		String orderUcfOrderFlag5 = null;
		String orderUcfOrderVch2551 = null;
		String orderUcfOrderVch2552 = null;
		String orderUcfOrderVch2553 = null;
		String orderUcfOrderVch40001 = null;
		String orderUcfOrderVch40002 = null;
		
		String uidEntryName = null;
		String uidItemFlag = "N";
		String uidAcquisitionCode=null;
		String inventoryStockLocation = null;
		String accountLabor = null;
		String accountMaterial = null;
		String commodityJurisdiction = null;
		String commodityClassification = null;
		String parentOrderNumber = null;
		String securityGroup = null;
		String declaredLanguage = serialDao.selectParameterValue("DECLARED_LANGUAGE","FOUNDATION");
		String mainOrderLocationId = null;
		
		Number ucfPlanNumber1 = null;
		Number ucfPlanNumber2 = null;
		Number orderUcfOrderNumber1 = null;
		Number orderUcfOrderNumber2 = null;
		
		Number ucfPlanNumber3 = null;
		Number ucfPlanNumber4 = null;
		Number ucfPlanNumber5 = null;
		Date ucfPlanDate1 = null;
		Date ucfPlanDate2 = null;
		Date ucfPlanDate3 = null;
		Date ucfPlanDate4 = null;
		Date ucfPlanDate5 = null;
		
		boolean parentOrderInformationFound = false;
		
		// A missing parent order is not an error. selectOrderDetails throws
		// EmptyResultDataAccessException, the fields keep their null defaults, and
		// parentOrderInformationFound stays false. A null or empty parentOrderId takes this same
		// path whenever the query returns no row.
		try {
			Map<String,Object> orderDescriptionMap = orderDao.selectOrderDetails(parentOrderId);
			parentOrderInformationFound = true;
			contractNumber = (String)orderDescriptionMap.get("CONTRACT_NO");
			project = (String)orderDescriptionMap.get("PROJECT");
			initialStores = (String)orderDescriptionMap.get("INITIAL_STORES");
			finalStores = (String)orderDescriptionMap.get("FINAL_STORES");
			model = (String)orderDescriptionMap.get("MODEL");
			planTitle = (String)orderDescriptionMap.get("PLAN_TITLE");
			// Unit type and unit number passed by the caller take priority. The parent's values
			// are used only when the caller's are empty.
			unitType = StringUtils.isNotEmpty(unitType)? unitType : (String)orderDescriptionMap.get("UNIT_TYPE");
			manufacturingIndexNumber = (String)orderDescriptionMap.get("MFG_INDEX_NO");
			engineeringPartNumber = (String)orderDescriptionMap.get("ENG_PART_NO");
			engineeringPartChange = (String)orderDescriptionMap.get("ENG_PART_CHG");
			engineeringGroup = (String)orderDescriptionMap.get("ENG_GROUP");
			planningGroup = (String)orderDescriptionMap.get("PLG_GROUP");
			unitNumber = StringUtils.isNotEmpty(unitNumber)? unitNumber : (String)orderDescriptionMap.get("UNIT_NO");
			// The parent's ORDER_UOM always replaces the stockUom passed by the caller. The item's
			// STOCK_UOM is used later only if this is still empty.
			stockUom = (String)orderDescriptionMap.get("ORDER_UOM");
			ucfPlanVch1 = (String)orderDescriptionMap.get("UCF_PLAN_VCH1");
			ucfPlanVch2 = (String)orderDescriptionMap.get("UCF_PLAN_VCH2");
			ucfPlanVch3 = (String)orderDescriptionMap.get("UCF_PLAN_VCH3");
			ucfPlanVch4 = (String)orderDescriptionMap.get("UCF_PLAN_VCH4");
			ucfPlanVch5 = (String)orderDescriptionMap.get("UCF_PLAN_VCH5");
			ucfPlanVch6 = (String)orderDescriptionMap.get("UCF_PLAN_VCH6");
			ucfPlanVch7 = (String)orderDescriptionMap.get("UCF_PLAN_VCH7");
			ucfPlanVch8 = (String)orderDescriptionMap.get("UCF_PLAN_VCH8");
			ucfPlanFlag1 = (String)orderDescriptionMap.get("UCF_PLAN_FLAG1");
			ucfPlanFlag2 = (String)orderDescriptionMap.get("UCF_PLAN_FLAG2");
			ucfPlanNumber1 = (Number)orderDescriptionMap.get("UCF_PLAN_NUM1");
			ucfPlanNumber2 = (Number)orderDescriptionMap.get("UCF_PLAN_NUM2");
			// This overwrites the session-based default, even with null.
			ltaSendFlag = (String)orderDescriptionMap.get("LTA_SEND_FLAG");
			originalOrderId = (String)orderDescriptionMap.get("ORIG_ORDER_ID");
			orderUcfOrderVch1 = (String)orderDescriptionMap.get("UCF_ORDER_VCH1");
			orderUcfOrderVch2 = (String)orderDescriptionMap.get("UCF_ORDER_VCH2");
			orderUcfOrderVch3 = (String)orderDescriptionMap.get("UCF_ORDER_VCH3");
			orderUcfOrderVch4 = (String)orderDescriptionMap.get("UCF_ORDER_VCH4");
			orderUcfOrderVch5 = (String)orderDescriptionMap.get("UCF_ORDER_VCH5");
			orderUcfOrderFlag1 = (String)orderDescriptionMap.get("UCF_ORDER_FLAG1");
			orderUcfOrderNumber1 = (Number)orderDescriptionMap.get("UCF_ORDER_NUM1");
			orderUcfOrderNumber2 = (Number)orderDescriptionMap.get("UCF_ORDER_NUM2");
			ucfPlanVch9 = (String)orderDescriptionMap.get("UCF_PLAN_VCH9");
			ucfPlanVch10 = (String)orderDescriptionMap.get("UCF_PLAN_VCH10");
			ucfPlanVch11 = (String)orderDescriptionMap.get("UCF_PLAN_VCH11");
			ucfPlanVch12 = (String)orderDescriptionMap.get("UCF_PLAN_VCH12");
			ucfPlanVch13 = (String)orderDescriptionMap.get("UCF_PLAN_VCH13");
			ucfPlanVch14 = (String)orderDescriptionMap.get("UCF_PLAN_VCH14");
			ucfPlanVch15 = (String)orderDescriptionMap.get("UCF_PLAN_VCH15");
			ucfPlanNumber3 = (Number)orderDescriptionMap.get("UCF_PLAN_NUM3");
			ucfPlanNumber4 = (Number)orderDescriptionMap.get("UCF_PLAN_NUM4");
			ucfPlanNumber5 = (Number)orderDescriptionMap.get("UCF_PLAN_NUM5");
			ucfPlanDate1 = (Date)orderDescriptionMap.get("UCF_PLAN_DATE1");
			ucfPlanDate2 = (Date)orderDescriptionMap.get("UCF_PLAN_DATE2");
			ucfPlanDate3 = (Date)orderDescriptionMap.get("UCF_PLAN_DATE3");
			ucfPlanDate4 = (Date)orderDescriptionMap.get("UCF_PLAN_DATE4");
			ucfPlanDate5 = (Date)orderDescriptionMap.get("UCF_PLAN_DATE5");
			ucfPlanFlag3 = (String)orderDescriptionMap.get("UCF_PLAN_FLAG3");
			ucfPlanFlag4 = (String)orderDescriptionMap.get("UCF_PLAN_FLAG4");
			ucfPlanFlag5 = (String)orderDescriptionMap.get("UCF_PLAN_FLAG5");
			ucfPlanVch2551 = (String)orderDescriptionMap.get("UCF_PLAN_VCH255_1");
			ucfPlanVch2552 = (String)orderDescriptionMap.get("UCF_PLAN_VCH255_2");
			ucfPlanVch2553 = (String)orderDescriptionMap.get("UCF_PLAN_VCH255_3");
			ucfPlanVch40001 = (String)orderDescriptionMap.get("UCF_PLAN_VCH4000_1");
			ucfPlanVch40002 = (String)orderDescriptionMap.get("UCF_PLAN_VCH4000_2");
			// Order UCF fields 6 to 15, the numbers 3 to 5, the dates, flags 2 to 5 and the
			// 255/4000 fields are taken directly from the parent here. Any caller value for them
			// is replaced whenever a parent exists. The defaultIfEmpty merge further down only
			// fills the fields that are still empty.
			ucfOrderVch6 = (String)orderDescriptionMap.get("UCF_ORDER_VCH6");
			ucfOrderVch7 = (String)orderDescriptionMap.get("UCF_ORDER_VCH7");
			ucfOrderVch8 = (String)orderDescriptionMap.get("UCF_ORDER_VCH8");
			ucfOrderVch9 = (String)orderDescriptionMap.get("UCF_ORDER_VCH9");
			ucfOrderVch10 = (String)orderDescriptionMap.get("UCF_ORDER_VCH10");
			ucfOrderVch11 = (String)orderDescriptionMap.get("UCF_ORDER_VCH11");
			ucfOrderVch12 = (String)orderDescriptionMap.get("UCF_ORDER_VCH12");
			ucfOrderVch13 = (String)orderDescriptionMap.get("UCF_ORDER_VCH13");
			ucfOrderVch14 = (String)orderDescriptionMap.get("UCF_ORDER_VCH14");
			ucfOrderVch15 = (String)orderDescriptionMap.get("UCF_ORDER_VCH15");
			ucfOrderNumber3 = (Number)orderDescriptionMap.get("UCF_ORDER_NUM3");
			ucfOrderNumber4 = (Number)orderDescriptionMap.get("UCF_ORDER_NUM4");
			ucfOrderNumber5 = (Number)orderDescriptionMap.get("UCF_ORDER_NUM5");
			ucfOrderDate1 = (Date)orderDescriptionMap.get("UCF_ORDER_DATE1");
			ucfOrderDate2 = (Date)orderDescriptionMap.get("UCF_ORDER_DATE2");
			ucfOrderDate3 = (Date)orderDescriptionMap.get("UCF_ORDER_DATE3");
			ucfOrderDate4 = (Date)orderDescriptionMap.get("UCF_ORDER_DATE4");
			ucfOrderDate5 = (Date)orderDescriptionMap.get("UCF_ORDER_DATE5");
			ucfOrderFlag2 = (String)orderDescriptionMap.get("UCF_ORDER_FLAG2");
			ucfOrderFlag3 = (String)orderDescriptionMap.get("UCF_ORDER_FLAG3");
			ucfOrderFlag4 = (String)orderDescriptionMap.get("UCF_ORDER_FLAG4");
			ucfOrderFlag5 = (String)orderDescriptionMap.get("UCF_ORDER_FLAG5");
			ucfOrderVch2551 = (String)orderDescriptionMap.get("UCF_ORDER_VCH255_1");
			ucfOrderVch2552 = (String)orderDescriptionMap.get("UCF_ORDER_VCH255_2");
			ucfOrderVch2553 = (String)orderDescriptionMap.get("UCF_ORDER_VCH255_3");
			ucfOrderVch40001 = (String)orderDescriptionMap.get("UCF_ORDER_VCH4000_1");
			ucfOrderVch40002 = (String)orderDescriptionMap.get("UCF_ORDER_VCH4000_2");
			mainOrderLocationId = (String)orderDescriptionMap.get("ASGND_LOCATION_ID");
			uidEntryName = (String)orderDescriptionMap.get("UID_ENTRY_NAME");
			uidItemFlag = (String)orderDescriptionMap.get("UID_ITEM_FLAG");
			// Rework orders keep the BOM change, BOM number, BOM id and explicit link that the
			// caller passed. All other types take these from the parent order.
			if (!StringUtils.equalsIgnoreCase(orderType, "Rework")) {
				manufacturingBomChange = (String)orderDescriptionMap.get("MFG_BOM_CHG");
				bomNumber = (String) orderDescriptionMap.get("BOM_NO");
				bomId = (String) orderDescriptionMap.get("BOM_ID");
				explicitBomLink = (String) orderDescriptionMap.get("EXPLICIT_BOM_LINK_FLAG");
			}
			inventoryStockLocation = (String) orderDescriptionMap.get("INVENTORY_STOCK_LOC");
			accountLabor = (String) orderDescriptionMap.get("ACCOUNT_LABOR");
			accountMaterial = (String) orderDescriptionMap.get("ACCOUNT_MATERIAL");
			commodityJurisdiction = (String) orderDescriptionMap.get("COMMODITY_JURISDICTION");
			commodityClassification = (String) orderDescriptionMap.get("COMMODITY_CLASSIFICATION");
			// With a parent, the declared language is the parent's, not the FOUNDATION parameter
			// read above.
			declaredLanguage = assembleDao.selectDeclaredLang(parentOrderId);
			parentOrderNumber = (String) orderDescriptionMap.get("ORDER_NO");
			securityGroup = (String) orderDescriptionMap.get("SECURITY_GROUP");
			
		}
		catch(EmptyResultDataAccessException exception) {
			logger.debug("Error message", exception);
		}
		
		Map<String,Object> itemDescriptionMap = null;
		
		// More than one item row for itemId becomes a SoluminaException. An empty result is not
		// caught here, so it propagates as a Spring exception.
		try{
			itemDescriptionMap = orderDao.selectItemDescriptionAll(itemId);
		}
		catch (IncorrectResultSizeDataAccessException incorrectResultSizeException) {
			throw new SoluminaException(incorrectResultSizeException.getMessage());
		}
		
		// Orders without a parent take commodity jurisdiction and classification from the item
		// master. Orders with a parent keep the parent's values.
		if(StringUtils.isEmpty(parentOrderId)){
			Map itemMaster = itemDao.selectPartInformation(itemId);
			commodityJurisdiction = (String) itemMaster.get("COMMODITY_JURISDICTION");
			commodityClassification = (String) itemMaster.get("COMMODITY_CLASSIFICATION");
		}			
		String partNumber = (String)itemDescriptionMap.get("PART_NO");
		String partChange = (String)itemDescriptionMap.get("PART_CHG");
		// The stock UOM falls back to the item's STOCK_UOM only when neither the caller nor the
		// parent supplied one.
		stockUom = StringUtils.isEmpty(stockUom)? (String)itemDescriptionMap.get("STOCK_UOM") : stockUom;

		// The hold types are looked up by item, program and location. A "Work Order Create" hold
		// blocks creation before an order id is taken.
		String holdType = item.getHoldTypes(itemId,program,workLocation);		
		raiseErrorIfWorkOrderCreateHoldExists(program,workLocation,partNumber,partChange,holdType);
		
		// The new id is written into orderId[0] so that the caller can read it back. From here on,
		// tempOrderId and orderId[0] hold the same value.
		String tempOrderId = orderDao.selectNextOrderSequence();
		orderId[0] = tempOrderId;
		
		Date tempScheduledStartDate =  scheduledStartDate;
		// The date is shifted to client time before the start-of-day time is added, so midnight is
		// the client's midnight. It is then shifted back to server time for storage.
		tempScheduledStartDate = dateUtils.tzShiftToClient(tempScheduledStartDate);
		tempScheduledStartDate = dateUtils.appendStartTime(tempScheduledStartDate);
		tempScheduledStartDate = dateUtils.tzShiftToServer(tempScheduledStartDate);
		
		// scheduledEndDate is an array of length 1. Only element 0 is read, and the adjusted end
		// date is stored without being written back into the array.
		Date tempScheduledEndDate =  scheduledEndDate[0];
		tempScheduledEndDate = dateUtils.tzShiftToClient(tempScheduledEndDate);
		// End dates get the end-of-day time, so an order that starts and ends on the same calendar
		// day still covers the whole day.
		tempScheduledEndDate = dateUtils.appendEndTime(tempScheduledEndDate);
		tempScheduledEndDate = dateUtils.tzShiftToServer(tempScheduledEndDate);
		
		// A null or empty item type is stored as "PART".
		String tempItemType = StringUtils.defaultIfEmpty(itemType,"PART");
		String tempItemSubtype = StringUtils.defaultIfEmpty(itemSubtype,null);

		// Order UCF fields 1 to 5, flag 1 and numbers 1 and 2 fall back to the parent's values
		// only when the caller left them empty or null. Strings use "empty" and numbers use "null"
		// as the test.
		ucfOrderVch1 = StringUtils.defaultIfEmpty(ucfOrderVch1, orderUcfOrderVch1);
		ucfOrderVch2 = StringUtils.defaultIfEmpty(ucfOrderVch2, orderUcfOrderVch2);
		ucfOrderVch3 = StringUtils.defaultIfEmpty(ucfOrderVch3, orderUcfOrderVch3);
		ucfOrderVch4 = StringUtils.defaultIfEmpty(ucfOrderVch4, orderUcfOrderVch4);
		ucfOrderVch5 = StringUtils.defaultIfEmpty(ucfOrderVch5, orderUcfOrderVch5);
		ucfOrderFlag1 = StringUtils.defaultIfEmpty(ucfOrderFlag1, orderUcfOrderFlag1);
		ucfOrderNumber1 = ucfOrderNumber1 == null? orderUcfOrderNumber1 : ucfOrderNumber1;
		ucfOrderNumber2 = ucfOrderNumber2 == null? orderUcfOrderNumber2 : ucfOrderNumber2;	
		ucfOrderVch6 = StringUtils.defaultIfEmpty(ucfOrderVch6, orderUcfOrderVch6);
		ucfOrderVch7 = StringUtils.defaultIfEmpty(ucfOrderVch7, orderUcfOrderVch7);
		ucfOrderVch8 = StringUtils.defaultIfEmpty(ucfOrderVch8, orderUcfOrderVch8);
		ucfOrderVch9 = StringUtils.defaultIfEmpty(ucfOrderVch9, orderUcfOrderVch9);
		ucfOrderVch10 = StringUtils.defaultIfEmpty(ucfOrderVch10, orderUcfOrderVch10);
		ucfOrderVch11 = StringUtils.defaultIfEmpty(ucfOrderVch11, orderUcfOrderVch11);
		ucfOrderVch12 = StringUtils.defaultIfEmpty(ucfOrderVch12, orderUcfOrderVch12);
		ucfOrderVch13 = StringUtils.defaultIfEmpty(ucfOrderVch13, orderUcfOrderVch13);
		ucfOrderVch14 = StringUtils.defaultIfEmpty(ucfOrderVch14, orderUcfOrderVch14);
		ucfOrderVch15 = StringUtils.defaultIfEmpty(ucfOrderVch15, orderUcfOrderVch15);
		ucfOrderFlag2 = StringUtils.defaultIfEmpty(ucfOrderFlag2, orderUcfOrderFlag2);
		ucfOrderFlag3 = StringUtils.defaultIfEmpty(ucfOrderFlag3, orderUcfOrderFlag3);
		ucfOrderFlag4 = StringUtils.defaultIfEmpty(ucfOrderFlag4, orderUcfOrderFlag4);
		ucfOrderFlag5 = StringUtils.defaultIfEmpty(ucfOrderFlag5, orderUcfOrderFlag5);
		ucfOrderVch2551 = StringUtils.defaultIfEmpty(ucfOrderVch2551, orderUcfOrderVch2551);
		ucfOrderVch2552 = StringUtils.defaultIfEmpty(ucfOrderVch2552, orderUcfOrderVch2552);
		ucfOrderVch2553 = StringUtils.defaultIfEmpty(ucfOrderVch2553, orderUcfOrderVch2553);
		ucfOrderVch40001 = StringUtils.defaultIfEmpty(ucfOrderVch40001, orderUcfOrderVch40001);
		ucfOrderVch40002 = StringUtils.defaultIfEmpty(ucfOrderVch40002, orderUcfOrderVch40002);
		
		// An explicit contract replaces the parent's CONTRACT_NO.
		contractNumber = StringUtils.isNotEmpty(contract)? contract: contractNumber;
		
		// Without a parent, the UID settings and the engineering part come from the item, looked
		// up for this program and location. "N/A" and empty are both treated as "ANY".
		if (!parentOrderInformationFound) {
			String tempProgram1 = SoluminaUtils.stringEquals(program, "N/A") ? "ANY" : program;
			String tempWorkLocation1 = SoluminaUtils.stringEquals(workLocation, "N/A") ? "ANY" : workLocation;

			Map itemDescriptionInformation = item.getItemDescriptionInformation(partNumber, partChange,
					StringUtils.defaultIfEmpty(tempProgram1, "ANY"), StringUtils.defaultIfEmpty(tempWorkLocation1, "ANY"));

			uidEntryName = (String) itemDescriptionInformation.get("UID_ENTRY_NAME");
			uidItemFlag = (String) itemDescriptionInformation.get("UID_ITEM_FLAG");
			uidAcquisitionCode = (String) itemDescriptionInformation.get("UID_ACQUISITION_CODE");
			// The engineering part number and change were never set without a parent, so these
			// always take the item's PARENT_ENG_PART values here.
			engineeringPartNumber = StringUtils.defaultIfEmpty(engineeringPartNumber, (String)itemDescriptionMap.get("PARENT_ENG_PART_NO"));
			engineeringPartChange = StringUtils.defaultIfEmpty(engineeringPartChange, (String)itemDescriptionMap.get("PARENT_ENG_PART_CHG"));
		}

		// A UID item on a non-serialized order is switched off unless the acquisition code is "B".
		// For example, serialFlag "N", uidItemFlag "Y" and code "A" give uidItemFlag "N" and no
		// entry name.
		if (SoluminaUtils.stringEquals(serialFlag, "N")
				&& !SoluminaUtils.stringEquals(uidItemFlag, "N")
				&& !SoluminaUtils.stringEquals(uidAcquisitionCode,"B")) {
			uidEntryName = null;
			uidItemFlag = "N";
		}
		
		// Only orders without a parent compute a security group from the item and the BOM. Orders
		// with a parent keep the parent's SECURITY_GROUP.
		securityGroup = !parentOrderInformationFound ? getSecurityGroupFromItemAndBOM(bomId, partNumber) : securityGroup;
		// The original order id is passed down from the parent. If the parent has none, the parent
		// itself becomes the original.
		originalOrderId = StringUtils.defaultIfEmpty(originalOrderId,parentOrderId);
		String planOrOrderType = StringUtils.isEmpty(planType)? orderType : planType;
		
		String instructionsType = orderDao.selectInstructionsTypeForStandAloneOrder(planOrOrderType);
		

		// An empty work location falls back to the main order's work location before it is
		// resolved to an id.
		if(StringUtils.isEmpty(workLocation)){
			workLocation = mainOrderWorkLocation;
		}
		// For squawk requests from a disposition instruction, the parent's assigned location id is
		// used directly instead of resolving the work location name.
		String locationId = squawkDIOrderRequest ? mainOrderLocationId : getLocationId(workLocation);
		configurationName = parse.parse(configName,";",true);


		// The alias part is checked against the instructions type and the unit settings only when
		// an alias is given.
		if (StringUtils.isNotEmpty(aliasPartNumber))
			orderDetails.validateStartingItem(aliasPartNumber, aliasPartChange, instructionsType, tempItemType,
					lotNumber, serials, serialFlag, lotFlag, orderQuantity, null);
		// The order is inserted as PENDING with the generated number and id. Configurations, work
		// package links, text, the operation, units and holds all depend on this row, so it must
		// come first.
		orderDao.insertOrderDescription(tempOrderId,orderNumber,null,
				null,null,null,null,
				userName,"PENDING",
				locationId,customer,customerOrderNumber,orderQuantity,
				parentOrderId,originalOrderId,initialStores,
				finalStores,contractNumber,tempScheduledStartDate,
				tempScheduledEndDate,orderType,instructionsType,
				serialFlag,
				lotFlag,itemId,
				partNumber,partChange,
				tempItemType,tempItemSubtype,
				program,manufacturingBomChange,
				model,planTitle,stockUom,
				unitType,project,unitNumber,"N",null,null,null,
				ucfPlanVch1,ucfPlanVch2,ucfPlanVch3,ucfPlanVch4,ucfPlanVch5,
				ucfPlanVch6,ucfPlanVch7,ucfPlanVch8,
				ucfPlanFlag1,ucfPlanFlag2,ucfPlanNumber1,ucfPlanNumber2,unscrapFlag,
				manufacturingIndexNumber,engineeringPartNumber,
				engineeringPartChange,engineeringGroup,planningGroup,ltaSendFlag,
				ucfOrderVch1,ucfOrderVch2,ucfOrderVch3,ucfOrderVch4,ucfOrderVch5,
				ucfOrderFlag1,ucfOrderNumber1,ucfOrderNumber2,
				ucfPlanVch9,ucfPlanVch10,ucfPlanVch11,ucfPlanVch12,ucfPlanVch13,
				ucfPlanVch14,ucfPlanVch15,
				ucfPlanNumber3,ucfPlanNumber4,ucfPlanNumber5,
				ucfPlanDate1,ucfPlanDate2,ucfPlanDate3,ucfPlanDate4,ucfPlanDate5,
				ucfPlanFlag3,ucfPlanFlag4,ucfPlanFlag5,
				ucfPlanVch2551,ucfPlanVch2552,ucfPlanVch2553,ucfPlanVch40001,ucfPlanVch40002,
				ucfOrderVch6,ucfOrderVch7,ucfOrderVch8,ucfOrderVch9,ucfOrderVch10,
				ucfOrderVch11,ucfOrderVch12,ucfOrderVch13,ucfOrderVch14,ucfOrderVch15,
				ucfOrderNumber3,ucfOrderNumber4,ucfOrderNumber5,
				ucfOrderDate1,ucfOrderDate2,ucfOrderDate3,ucfOrderDate4,ucfOrderDate5,
				ucfOrderFlag2,ucfOrderFlag3,ucfOrderFlag4,ucfOrderFlag5,
				ucfOrderVch2551,ucfOrderVch2552,ucfOrderVch2553,ucfOrderVch40001,ucfOrderVch40002,
				uidEntryName,uidItemFlag,bomNumber,securityGroup,displaySequence,
				inventoryStockLocation,accountLabor,accountMaterial,aliasPartNumber,aliasPartChange,bomId,
				declaredLanguage,explicitBomLink,commodityJurisdiction,commodityClassification,schedulePriority);	
		
		
		// A configName of null skips this step. Otherwise every name parsed from the ';'-separated
		// list must exist, or an error is raised.
		insertConfiguration(configName, userName, tempOrderId, configurationName);
		
		// Inherit security group
		inheritSecurityGroup.inheritWorkOrderSecurityGroup(orderNumber,orderType,bomId,parentOrderInformationFound,parentOrderNumber,partNumber);
		
		
		// Create the work package if missing and link the order to it
		if (StringUtils.isNotEmpty(owpId)) {
			boolean isWorkPackagExists = workPackageDao.selectIsWorkPackageExists(owpId);

			// An unknown work package id is created as an empty package before the order is linked
			// to it, so linking never fails for a missing package.
			if (!isWorkPackagExists)
				 workPackageDao.insertWorkPackage(owpId,null,null,null,null,null,null,null,null,null,
						null,null,null,null,null,null,null,null,null,null,
						null,null,null,null,null,null,null,null,null,null,
						null,null,null,null,null,null,null,null,null,null,
						null,null,null,null,null,null,null,null,null,null,
						null,null,null,null);
			

			workPackage.insertWorkOrder(owpId, tempOrderId);
		}
		
		String orderText = "";
		orderDao.insertOrderText(tempOrderId,"PLANNING",
				userName,orderText);
		
		//Insert default operation
		if (StringUtils.isEmpty(calledFromService) || !SoluminaUtils.stringEquals(calledFromService, "R_WO_ISSUE")) {
			String orderOperLocationId = locationId;
			// The default operation takes its own location when orderOperLocation is given.
			// Otherwise it uses the order's location id.
			if( StringUtils.isNotEmpty(orderOperLocation) ) {
				orderOperLocationId = getLocationId(orderOperLocation);
			}
			insertDefaultOperationInformation(orderType, orderOperDepartment, orderOperCenter, userName, tempOrderId,
					orderOperLocationId);
		}

		// The as-worked BOM reference document is updated only when there is no related order.
		// When a related order is given, a related-order record is written instead.
		if (StringUtils.isNotEmpty(asWorkedBomId) && StringUtils.isEmpty(relatedOrderId)){
			asWorkedBomDao.updateReferenceDocument(asWorkedBomId,replacementAction,orderNumber,null,null);
		}
		
		if (StringUtils.isNotEmpty(relatedOrderId)) {
			serialDao.insertRelatedOrderInformation(relatedOrderId,tempOrderId,userName);
		}
		// CALL_FROM_CREATE_ORDER is set only around unit insertion, so serial and lot code can act
		// differently during order creation. It is cleared right after. If inserOrderUnits throws,
		// the flag stays set in the context.
		SoluminaContextHolder.getUserContext().set("CALL_FROM_CREATE_ORDER", "Y");
		// The returned lot number replaces the local one. For an order that is neither serialized
		// nor lot-controlled, an empty lot becomes "N/A" here, and that value then goes to the
		// lien and inspection steps.
		lotNumber = inserOrderUnits(orderQuantity, serials, lotNumber, orderType, serialFlag, lotFlag, tempOrderId);
		SoluminaContextHolder.getUserContext().set("CALL_FROM_CREATE_ORDER", null);		
		// Execute-all holds are checked after units exist and before liens are copied, so the
		// order carries the stop hold from the start.
		checkAndInsertOrderExecutionHold(orderNumber, itemId, program, workLocation, partNumber, partChange, holdType,
				tempOrderId, locationId);
		
		//Insert order note if note is passed
		if(StringUtils.isNotEmpty(notes)){
			note.insertNote(tempOrderId, "Order Create", null ,null, null, notes, null , null, null, null, null,
					null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null,
					null, null, null);
		}
		// orderDetails.orderControl reads the order control type of the order just inserted,
		// through orderId[0].
		lien.createOrderLienAndOrderHolds(tempOrderId,itemId, 
				partNumber, partChange, serials, lotNumber, 
				serialFlag, 
				lotFlag, orderDetails.orderControl(orderId[0]),
				"Order Create");
		
		// The rework optimisation flag is raised only for Rework orders, and only while lien holds
		// are copied onto the new order. It is cleared straight afterwards. If the hold insertion
		// throws, it is not cleared.
		setParameterInContextWhileCreatingReworkOrder(orderType);
		// Lien holds are copied per unit, so this must run after inserOrderUnits has created the
		// serial and lot rows.
		insertAllWOAndDILienHolds(orderNumber, itemId, tempOrderId);		
		unsetParameterInContextWhileCreatingReworkOrder(orderType);
	
		
		// The empty immutable map is only read. It is replaced when the parent has a manufacturing
		// inspection plan.
		Map planRevisionInformationMap = MapUtils.EMPTY_MAP;	    
	    
		if (StringUtils.isNotEmpty(parentOrderId)) {
			try{
				planRevisionInformationMap = sfplOrderDao.selectPlanInformationForMfgInspectionOrder(parentOrderId);     
			}
			catch (EmptyResultDataAccessException er) {
				logger.debug(er.getMessage(), er);
			}
		}
		
		String inspectionPlanId = ""; 
		String planId="";
		Number planVersion = null;
		Number planRevision = null ;
		Number planAlterations = null;	
		// Plan identifiers are read only when the parent's plan defines an inspection plan.
		// Otherwise planId stays "" and the plan lookup is skipped.
		if(!planRevisionInformationMap.isEmpty() && StringUtils.isNotEmpty((String)planRevisionInformationMap.get("INSP_PLAN_ID"))){
			inspectionPlanId = (String)planRevisionInformationMap.get("INSP_PLAN_ID");
			planId = (String)planRevisionInformationMap.get("PLAN_ID");
			planVersion = (Number)planRevisionInformationMap.get("PLAN_VERSION");
			planRevision = (Number)planRevisionInformationMap.get("PLAN_REVISION");
			planAlterations = (Number)planRevisionInformationMap.get("PLAN_ALTERATIONS");
		}
	 
		Map planInfo = MapUtils.EMPTY_MAP;
			
		if(StringUtils.isNotEmpty(planId)) {
			try {
				planInfo = sfplOrderDao.selectPlan(planId,planVersion,planRevision,planAlterations);	
			}
			catch (EmptyResultDataAccessException err) {
				logger.debug(err.getMessage(), err);
			}
		}
				
	    String planPlannedWorkLocation = "";     
	    String planItemId = "";
	    String planSerialFlag = "";
	    String planLotFlag = "";
	    String planOrderUom = "";
	    
	    if (!planInfo.isEmpty()) {
	    	planPlannedWorkLocation = (String)planInfo.get("PLND_WORK_LOC");
	    	planItemId = (String)planInfo.get("ITEM_ID");
	    	planSerialFlag = (String)planInfo.get("SERIAL_FLAG");
	    	planLotFlag = (String)planInfo.get("LOT_FLAG");
	    	planOrderUom = (String) planInfo.get("ORDER_UOM");
	    }
		
		// Create an inspection order for rework/salvage orders only when requested
		if( StringUtils.isNotEmpty(inspectionPlanId) && createInspectionOrder &&
				(StringUtils.equalsIgnoreCase(orderType, "Rework") || StringUtils.equalsIgnoreCase(orderType, "Salvage")) ) {
			insertInspectionOrder(orderNumber, orderQuantity, serials, lotNumber, parentOrderId, orderId, userName,
					tempScheduledStartDate, inspectionPlanId, planPlannedWorkLocation, planItemId, planSerialFlag,
					planLotFlag, planOrderUom);
		}
		
		// Enable History.
		historyControl.enableHistory();
		
		// The method returns the scheduled start date as it was passed in, not the shifted date
		// that was stored.
		return scheduledStartDate;
	}
	
	/**
	 * @param program 
	 * @param workLocation 
	 * @param partNumber 
	 * @param partChange 
	 * @param holdType 
	 */
	protected void raiseErrorIfWorkOrderCreateHoldExists(String program, String workLocation, String partNumber,
			String partChange, String holdType)
	{
		// The hold types string is searched for the upper-case text, so it is expected in upper
		// case. A null holdType never matches.
		if(StringUtils.contains(holdType,StringUtils.upperCase("Work Order Create"))){
			// With neither location nor program there is a part-only error. Otherwise the message
			// shows "Empty" in place of whichever of the two is missing.
			if(StringUtils.isEmpty(workLocation) && StringUtils.isEmpty(program))
				message.raiseError("MFI_721BFE4FD5D341EBBF31C77831A105E6",partNumber,partChange);
			else 
				message.raiseError("MFI_1126",partNumber,partChange,StringUtils.defaultIfEmpty(program,"Empty"),StringUtils.defaultIfEmpty(workLocation,"Empty"));
		}
	}

	/**
	 * @param orderType
	 */
	protected void unsetParameterInContextWhileCreatingReworkOrder(String orderType){
		if (StringUtils.equalsIgnoreCase(orderType, "Rework") ) {
			UserContext userContext = SoluminaContextHolder.getUserContext();
			userContext.set("OPTIMIZE_REWORK_ORDER_CREATE", "");
		}
	}

	/**
	 * @param orderType
	 */
	protected void setParameterInContextWhileCreatingReworkOrder(String orderType){
		if (StringUtils.equalsIgnoreCase(orderType, "Rework") ) {
			UserContext userContext = SoluminaContextHolder.getUserContext();
			userContext.set("OPTIMIZE_REWORK_ORDER_CREATE", "OPTIMIZE_REWORK_ORDER_CREATE");
		}
	}

	/**
	 * @param bomId
	 * @param partNumber
	 * @return
	 */
	protected String getSecurityGroupFromItemAndBOM(String bomId, String partNumber){
		
		String securityGroup = orderDao.selectOrderSecurityGroup("SFPL_ITEM_DESC_MASTER_ALL", "PART_NO", null, partNumber, null);
		
		if(StringUtils.isNotEmpty(bomId)){
			String bomSecurityGroup = orderDao.selectOrderSecurityGroup("SFPL_MFG_BOM_REV", "BOM_ID", null, bomId, null);
			if(StringUtils.isNotEmpty(bomSecurityGroup)){
				if(StringUtils.isNotEmpty(securityGroup)){
					securityGroup = securityGroup+","+bomSecurityGroup;
					securityGroup = plan.getDistinctStringList(securityGroup, ",");
				}
				else
					securityGroup = bomSecurityGroup;
			}			
		}
		return securityGroup;
	}

	/**
	 * @param workLocation
	 * @return
	 */
	protected String getLocationId(String workLocation) {

		String locationId = null;
		locationId = StringUtils.isNotEmpty(workLocation) && workLocationDao.isWorkLocationExists(workLocation) ? locDeptCentrDao.selectLocationId(workLocation) : locationId;		
		return locationId;
	}

	/**
	 * @param configName
	 * @param userName
	 * @param tempOrderId
	 * @param configurationName
	 */
	protected void insertConfiguration(String configName, String userName, String tempOrderId, String[] configurationName)
	{
		if(configName != null){
			for(int i=0;i<configurationName.length;++i){
				String configId = null;
				try{
					configId = orderDao.selectConfigurationId(configurationName[i]);
				}
				catch(EmptyResultDataAccessException e)
				{
					logger.debug(e.getMessage(), e);
					message.raiseError("MFI_609E9707E4854821BFCC9EE3DAC36134",configurationName[i]);
				}
				orderDao.insertConfiguration(tempOrderId, configId, userName);
			}
		}
	}

	/**
	 * @param orderType
	 * @param workDepartment
	 * @param workCenter
	 * @param userName
	 * @param tempOrderId
	 * @param locationId
	 */
	protected void insertDefaultOperationInformation(String orderType,String workDepartment, String workCenter,
			String userName, String tempOrderId, String locationId)
	{
		Number operationKey = orderDao.selectNextOrderSequenceNumber();
		String operIncluded = null;
		String operStandardFlag = null;
		// An order without an instruction type becomes "X", so startsWith is never called on null.
		// MRO types mark the operation INCLUDED and non-standard.
		if(StringUtils.defaultIfEmpty(orderDao.selectOrderInstructionType(tempOrderId),"X").startsWith("MRO")){
			operIncluded = "INCLUDED";
			operStandardFlag = "N";
		}
		String operationNumber = getDefaultOperationNumber();
		String operationType = orderType;
		
		// An obsolete operation type is replaced by an empty type. The message is shown only when
		// the order has no operation yet.
		if(planDao.checkObsoleteOperationType(operationType)){
			if(!orderDao.checkOperationExists(tempOrderId)){
				message.showMessage("MFI_B4D68327D3B442EEA7823FB741BEBB40",operationType);
			}
			operationType = "";
		}
		
		// A step key of -1 marks an operation-level row, not a step.
		orderDao.insertOperationDescription(tempOrderId, operationKey, NumberUtils.INTEGER_MINUS_ONE ,operationNumber,
				userName, null, null,"PENDING",
				"N",operIncluded,operStandardFlag,operationType);

		Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
		String departmentId = null;
		String centerId = null;
		
		// Department and center are resolved only when a location and a department are both given.
		// The center also needs a department.
		if (StringUtils.isNotEmpty(locationId) && StringUtils.isNotEmpty(workDepartment)) {
			
			departmentId = locDeptCentrDao.selectDepartmentId(locationId,workDepartment);	
			
			if(StringUtils.isNotEmpty(workCenter)){
				centerId = locDeptCentrDao.selectCenterId(locationId,departmentId,workCenter);					
			}
		}
		
		orderDao.updateOperationDescriptionWithOccurRate(locationId, departmentId, centerId, userName,
				tempOrderId, operationKey, stepKey,NumberUtils.INTEGER_ONE);
		
		String operationText = "";
		orderDao.insertOperationText(tempOrderId, operationKey,
				"HEADER_PLANNING", NumberUtils.INTEGER_MINUS_ONE,
				userName,operationText);
		orderDao.insertOperationText(tempOrderId, operationKey,
				"PLANNING", NumberUtils.INTEGER_MINUS_ONE,
				userName,operationText);

		// The flow-diagram node id comes from the same order sequence as the order ids.
		String nodeId = orderDao.selectNextOrderSequence();	
		
		ofdDao.insertOrderNode(tempOrderId,nodeId,operationNumber,
				NumberUtils.INTEGER_ONE,userName,
				operationKey, NumberUtils.INTEGER_MINUS_ONE,
				null,NumberUtils.INTEGER_ONE, "Operation", 
				"PENDING",null);
			
		
		//Create Default Task Group
		if("Y".equals(event.isMRO(tempOrderId)))
			operation.insertDefaultTaskGroupOperation(tempOrderId, operationKey);
	}

	/**
	 * @param orderQuantity
	 * @param serials
	 * @param lotNumber
	 * @param orderType
	 * @param serialFlag
	 * @param lotFlag
	 * @param tempOrderId
	 * @return
	 */
	protected String inserOrderUnits(Number orderQuantity, String[] serials, String lotNumber, String orderType,
			String serialFlag, String lotFlag, String tempOrderId) {
		// Serials and a lot number together always go through insertSerial, whatever the flags
		// are.
		if ((serials != null) && (StringUtils.isNotEmpty(lotNumber))) {

			serialInsert.insertSerial(tempOrderId,serials, lotNumber,"Order Create",orderType);
		}

		else if ((serials != null) || (!(StringUtils.isEmpty(lotNumber)))) {
			if (SoluminaUtils.stringEquals(serialFlag,"Y")) {
				if(serials != null)
					serialInsert.insertSerial(tempOrderId,serials, lotNumber,"Order Create",orderType);
			}
			else if (SoluminaUtils.stringEquals(lotFlag,"Y")) {
				if(StringUtils.isNotEmpty(lotNumber))
					lot.insertLot(tempOrderId, lotNumber, orderQuantity,"Y",orderType);
			}
			else{
				// The "N/A" lot is also returned, so the caller sees it.
				lotNumber = StringUtils.defaultIfEmpty(lotNumber,"N/A");
				lot.insertLot(tempOrderId, lotNumber, orderQuantity,"Y",orderType);
			}
		}
		return lotNumber;
	}

	/**
	 * @param orderNumber
	 * @param itemId
	 * @param program
	 * @param workLocation
	 * @param partNumber
	 * @param partChange
	 * @param holdType
	 * @param tempOrderId
	 * @param locationId
	 */
	protected void checkAndInsertOrderExecutionHold(String orderNumber, String itemId, String program,
			String workLocation, String partNumber, String partChange, String holdType, String tempOrderId,
			String locationId) {
		int position = StringUtils.indexOf(holdType,"WORK ORDER EXECUTE-ALL");
		
		// Execute-all holds apply only when the hold types contain "WORK ORDER EXECUTE-ALL". An
		// empty or "N/A" location is searched as "ANY" for both the name and the id.
		if (position > -1){
			if(StringUtils.isEmpty(workLocation) || SoluminaUtils.stringEquals(workLocation, "N/A")){
				workLocation = "ANY";
				locationId = "ANY";
			}
			List holdInformationList = orderDao.selectHoldInformation(itemId,
					"WORK ORDER EXECUTE-ALL","OPEN",program,locationId,"ANY");
			// Hold end dates are formatted with the client session's date mask. A null end date is
			// passed as an empty string.
			SimpleDateFormat formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK"));
			String holdId = "";
			String holdDescription = "";
			Date scheduledEndDateHold = null;
			Iterator holdInformationIterator = holdInformationList.listIterator();
			while(holdInformationIterator.hasNext()){
				Map holdInformationMap = (Map)holdInformationIterator.next();
				holdId = (String)holdInformationMap.get("HOLD_ID");
				holdDescription = (String)holdInformationMap.get("HOLD_DESC");
				scheduledEndDateHold = (Date)holdInformationMap.get("SCHED_END_DATE");
				
				String scheduledEndDateHoldString = new String();
				if(scheduledEndDateHold != null)
					scheduledEndDateHoldString = formatter.format(scheduledEndDateHold);
				
				// One ORDER STOP production hold is inserted for each open hold, and a message is
				// shown each time.
				hold.insertHold(tempOrderId,null,"PRODUCTION","ORDER STOP",scheduledEndDateHoldString,holdDescription,
						orderNumber,null,null,
						holdId,null,null,null,
						null);
				message.showMessage("MFI_1129",partNumber,partChange,program,workLocation);
			}
		}
	}
	
	/**
	 * @param orderNumber
	 * @param orderQuantity
	 * @param serials
	 * @param lotNumber
	 * @param parentOrderId
	 * @param orderId
	 * @param userName
	 * @param tempScheduledStartDate
	 * @param inspectionPlanId
	 * @param planPlannedWorkLocation
	 * @param planItemId
	 * @param planSerialFlag
	 * @param planLotFlag
	 * @param planOrderUom
	 */
	protected void insertInspectionOrder(String orderNumber, Number orderQuantity, String[] serials, String lotNumber,
			String parentOrderId, String[] orderId, String userName, Date tempScheduledStartDate,
			String inspectionPlanId, String planPlannedWorkLocation, String planItemId, String planSerialFlag,
			String planLotFlag, String planOrderUom) {
		// Creates the inspection order for the parent's inspection plan. The new order's serial
		// and lot ids are then copied onto the inspection units.
		String inspectionOrderId = sfplOrder.createInspectionOrder(inspectionPlanId, serials, lotNumber,
				planPlannedWorkLocation, planItemId, planSerialFlag, planLotFlag, SoluminaUtils.toLocalizedDateShortTime(tempScheduledStartDate), null, orderNumber,
				orderQuantity, orderId[0], null, planOrderUom);
		
		if (StringUtils.isNotEmpty(inspectionOrderId)) {
			List serialLotList = orderDao.selectSerialLotInformation(orderId[0]);
			Iterator serialLotListIterator = serialLotList.listIterator();
			while(serialLotListIterator.hasNext()){
				Map serialLotMap = (Map)serialLotListIterator.next();
				String serialId = (String)serialLotMap.get("SERIAL_ID");
				String lotId = (String)serialLotMap.get("LOT_ID"); 
				String serialNo = (String)serialLotMap.get("SERIAL_NO"); 
				String unitId = null;
				// Unit ids are looked up by serial number only when serials were given. Lot-only
				// orders pass a null unit id.
				if(serials != null){
					Map unitInfoMap = inspectionOrderDao.selectInspectionOrderUnitInfo(inspectionOrderId, serialNo, planItemId);
					unitId = (String)unitInfoMap.get("UNIT_ID");
				}
				inspectionOrderDao.updateInspectionOrderSerialLotIds(serialId, lotId, inspectionOrderId, planItemId, unitId);
			}
			// Only the first linked inspection order of the parent is used. With none, a null
			// original id is written.
			List inspOrderList = qaDiscrepancyDao.selectInspectionOrderFromOriginalOrder(parentOrderId);
			
			String origInspectionOrderId = null;
			if (inspOrderList.size() > 0) {
				Map inspOrderMap = (Map)inspOrderList.get(0);
				origInspectionOrderId = (String)inspOrderMap.get("IS_LINKED_INSP_ORDER");
			}
			
			discrepancyItemDao.updateOriginalInspectionOrderId(origInspectionOrderId, userName, inspectionOrderId);
		}
	}
	
	
	/**
	 * @param orderNumber
	 * @param itemId
	 * @param tempOrderId
	 */
	protected void insertAllWOAndDILienHolds(String orderNumber, String itemId, String tempOrderId) {
		List orderSerialList = serialDao.selectLotSerialInformation(tempOrderId);
		insertWOAndInheritedWOLienHoldsOnCreatedOrder(orderNumber, itemId, tempOrderId, orderSerialList);
		insertDIAndInheritedDILienHoldsOnCreatedOrder(orderNumber, itemId, tempOrderId, orderSerialList);
	}

	/**
	 * @param orderNumber
	 * @param itemId
	 * @param tempOrderId
	 * @param orderSerialList
	 */
	protected void insertWOAndInheritedWOLienHoldsOnCreatedOrder(String orderNumber, String itemId, String tempOrderId,
		List orderSerialList) {
		Iterator orderSerialIterator1 = orderSerialList.listIterator();
		while (orderSerialIterator1.hasNext()) {
				Map orderSerialMap1 = (Map) orderSerialIterator1.next();
				String woSerialId = (String) orderSerialMap1.get("SERIAL_ID");
				String woLotId = (String) orderSerialMap1.get("LOT_ID");
				String woSerialNo = (String) orderSerialMap1.get("SERIAL_NO");
				String woLotNo = (String) orderSerialMap1.get("LOT_NO");
				
				List orderLienlist = lienDao.selectOrderLiensOnUnit(itemId, woSerialId, woLotId);
				Iterator orderLienIterator = orderLienlist.listIterator();
				while (orderLienIterator.hasNext()) {
					// The helper itself advances orderLienIterator, so there is exactly one next()
					// per loop pass.
					insertUpdateWorkOrderLien(orderNumber, tempOrderId, woSerialId, woLotId, woSerialNo, woLotNo, orderLienIterator);
				}
				
				List inheritOrderLienlist = lienDao.selectOrderInheritedLiensOnUnit(itemId, woSerialId, woLotId);
				Iterator inheritOrderLienIterator = inheritOrderLienlist.listIterator();
				while (inheritOrderLienIterator.hasNext()) {
					Map inheritOrderLienMap = (Map) inheritOrderLienIterator.next();
					String lienType = (String) inheritOrderLienMap.get("LIEN_TYPE");
					if (SoluminaUtils.stringEquals(lienType, "WO")) {
						insertWorkOrderInheritedLien(orderNumber, itemId, tempOrderId, woSerialNo, woLotNo, inheritOrderLienMap);
					} else {
						insertInspectionOrderInheritedLien(orderNumber, itemId, tempOrderId, woSerialNo, woLotNo, inheritOrderLienMap);
					}
				}
		}
	}
	
	/**
	 * @param orderNumber
	 * @param tempOrderId
	 * @param woSerialId
	 * @param woLotId
	 * @param woSerialNo
	 * @param woLotNo
	 * @param orderLienIterator
	 */
	protected void insertUpdateWorkOrderLien(String orderNumber, String tempOrderId, String woSerialId, String woLotId,
			String woSerialNo, String woLotNo, Iterator orderLienIterator) {
		Map orderLienMap = (Map)orderLienIterator.next();	
		String orderLienId = (String)orderLienMap.get("LIEN_ID");
		String lienOrderId = (String)orderLienMap.get("ORDER_ID");
		String lienWoStopOrders = null;
		lienWoStopOrders = serialDao.selectParameterValue("LIEN_WO_STOP_ORDERS", StringUtils.upperCase("FOUNDATION"));
		if (StringUtils.equalsIgnoreCase(lienWoStopOrders, "ALL_ORDERS")) {
			String lienWOStopType = "ORDER COMPLETION";
			List orderLienHoldStopTypeList = lienDao.selectLienHoldStopType(tempOrderId);
			// Only the first stop-type row is used. Without one the stop type is "ORDER
			// COMPLETION".
			if (!orderLienHoldStopTypeList.isEmpty()) {
				Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList.listIterator();
				Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr.next();
				lienWOStopType = (String) discLienHoldStopTypeMap.get("LIEN_WO_STOP_TYPE");
			}
			
			//Do not insert holds on the order where the lien was inserted.
			if( !SoluminaUtils.stringEquals(tempOrderId, lienOrderId) ) {
				// An existing hold for this lien on the order is reopened and rolled up. A new
				// hold is inserted only when none exists.
				try {
					String holdId = lienDao.selectOrderLienHoldId("WORK ORDER LIEN", orderLienId, tempOrderId);

					// Update hold status and refresh the hold
					lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, tempOrderId, "OPEN");
					hold.rollUpHold(tempOrderId, null, holdId);
				} catch (EmptyResultDataAccessException e) {
					hold.insertHold(tempOrderId, null, "WORK ORDER LIEN", lienWOStopType, null, null, orderNumber,
							woSerialNo, woLotNo, orderLienId, lienOrderId, null, null, null);
				}
			}
		} else if (StringUtils.equalsIgnoreCase(lienWoStopOrders, "MFG_ORDER")) {
			Map mfgOrderInfoMap = serialDao.selectManufacturingOrderId(woLotId, woSerialId);
			
			String mfgOrderId = "";
		    String mfgOrderNumber = "";
		    if (!mfgOrderInfoMap.isEmpty()) {
		    	mfgOrderId = (String)mfgOrderInfoMap.get("ORDER_ID");
		    	mfgOrderNumber = (String)mfgOrderInfoMap.get("ORDER_NO");
		    }
			
			//Do not insert holds on the order where the lien was inserted and also Verify if tempOrderId is the latest mfg order created for the lot.
			if( SoluminaUtils.stringEquals(tempOrderId, mfgOrderId) && !SoluminaUtils.stringEquals(tempOrderId, lienOrderId)) {
				String lienWOStopType = "ORDER COMPLETION";
				List orderLienHoldStopTypeList = lienDao.selectLienHoldStopType(tempOrderId);
				if (!orderLienHoldStopTypeList.isEmpty()) {
					Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList.listIterator();
					Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr.next();
					lienWOStopType = (String) discLienHoldStopTypeMap.get("LIEN_WO_STOP_TYPE");
				}
				
				hold.insertHold(mfgOrderId, null, "WORK ORDER LIEN", lienWOStopType, null, null, mfgOrderNumber,
						woSerialNo, woLotNo, orderLienId, lienOrderId, null, null, null);
			}
		}
	}
	
	/**
	 * @param orderNumber
	 * @param itemId
	 * @param tempOrderId
	 * @param woSerialNo
	 * @param woLotNo
	 * @param inheritOrderLienMap
	 */
	protected void insertWorkOrderInheritedLien(String orderNumber, String itemId, String tempOrderId, String woSerialNo,
			String woLotNo, Map inheritOrderLienMap) {
		String inheritOrderLienId = (String) inheritOrderLienMap.get("INH_LIEN_ID");
		
		//inherited lien information
		String serialId =  (String) inheritOrderLienMap.get("SERIAL_ID");
		String lotId =  (String) inheritOrderLienMap.get("LOT_ID");
		
		// parent lien information (need to insert a hold for the orders where the parent lien was inserted on)
		Map parentLienOrderInfo = lienDao.selectOrderLienInfo(inheritOrderLienId);
		String inhLienOrderId = (String) parentLienOrderInfo.get("ORDER_ID");
		
		String persistAuthorizationFlag = null;
		String persistUptoItemId = null;
		
		//Don't verify the persist authorization flag for closed liens
		if ( ((String) parentLienOrderInfo.get("LIEN_STATUS")).equals("OPEN") ) {
			persistAuthorizationFlag = (String) parentLienOrderInfo.get("LIEN_WO_PERSIST_AUTH_FLAG");
			persistUptoItemId = (String) parentLienOrderInfo.get("LIEN_PERSIST_UPTO_ITEM_ID");
		} else { //Closed Lien
			persistAuthorizationFlag = "N";
		}
		
		String lienOrderInheritedStopOrders = globalConfigurationDao.selectParameterValue("FOUNDATION",
		"LIEN_WO_INHERITED_STOP_ORDERS");
		
		// With "ALL_ORDERS", the lien applies when it does not persist, or when it persists up to
		// exactly this item.
		if (StringUtils.equalsIgnoreCase(lienOrderInheritedStopOrders, "ALL_ORDERS")) {
			//If persist auth flag = N or if persist auth flag = Y, then check the persist up to item id
			if ( StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N") || 
					(StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "Y") && StringUtils.equalsIgnoreCase(itemId, persistUptoItemId) ) ) {
				try {
					//get hold id from existing hold
					String holdId = lienDao.selectOrderLienHoldId( "WORK ORDER INHERITED LIEN", inheritOrderLienId, 
							tempOrderId, serialId, lotId );
					
					//update existing hold
					lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, inhLienOrderId, "OPEN");
				} catch ( EmptyResultDataAccessException e ) {
					String lienWOInheritedStopType = "ORDER COMPLETION";
					List orderLienHoldStopTypeList = lienDao.selectLienHoldStopType(tempOrderId);
					if (!orderLienHoldStopTypeList.isEmpty()) {
		        	    Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList.listIterator();
		          	    Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr.next();
		          	    lienWOInheritedStopType = (String) discLienHoldStopTypeMap.get("LIEN_WO_INHERITED_STOP_TYPE");
                	}
					
					//insert a new hold
					hold.insertHold(tempOrderId, null, "WORK ORDER INHERITED LIEN", lienWOInheritedStopType, 
							null, null, orderNumber,  woSerialNo, woLotNo, inheritOrderLienId,  inhLienOrderId, null,
							null,  null);
				}
			}
		} else if ( StringUtils.equalsIgnoreCase(lienOrderInheritedStopOrders, "MFG_ORDER") ) {
			//If persist auth flag = N or if persist auth flag = Y, then check the persist up to item id
			if ( StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N") || 
					(StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "Y") && StringUtils.equalsIgnoreCase(itemId, persistUptoItemId) ) ) {
			
				Map orderInfo = orderDao.selectOrderDescription(tempOrderId);
				String orderStatus = (String) orderInfo.get("ORDER_STATUS");
				String orderNumber1 = (String) orderInfo.get("ORDER_NO");
				String orderType = (String) orderInfo.get("ORDER_TYPE");
				
				// With "MFG_ORDER", only a manufacturing order that is not closed gets the hold.
				if(!StringUtils.equalsIgnoreCase(orderStatus, "CLOSE") && (StringUtils.equalsIgnoreCase(orderType, "Manufacturing") || 
						StringUtils.equalsIgnoreCase(orderType, "MFG"))){
					
					String lienWOInheritedStopType = "ORDER COMPLETION";
					List orderLienHoldStopTypeList = lienDao.selectLienHoldStopType(tempOrderId);
					if (!orderLienHoldStopTypeList.isEmpty()) {
		        	    Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList.listIterator();
		          	    Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr.next();
		          	    lienWOInheritedStopType = (String) discLienHoldStopTypeMap.get("LIEN_WO_INHERITED_STOP_TYPE");
                	}
					
					hold.insertHold(tempOrderId, null, "WORK ORDER INHERITED LIEN", lienWOInheritedStopType, 
							null, null, orderNumber,  woSerialNo, woLotNo, inheritOrderLienId,  inhLienOrderId, null,
							null,  null);
				}
			}
		}
	}
	
	/**
	 * @param orderNumber
	 * @param itemId
	 * @param tempOrderId
	 * @param woSerialNo
	 * @param woLotNo
	 * @param inheritOrderLienMap
	 */
	protected void insertInspectionOrderInheritedLien(String orderNumber, String itemId, String tempOrderId, String woSerialNo,
			String woLotNo, Map inheritOrderLienMap) {
		String inheritOrderLienId = (String) inheritOrderLienMap.get("INH_LIEN_ID");
		
		//inherited lien information (need to insert a hold for the orders where the inherited lien was inserted on)
		String inhLienOrderId = (String) inheritOrderLienMap.get("ORDER_ID");
		
		String serialId =  (String) inheritOrderLienMap.get("SERIAL_ID");
		String lotId =  (String) inheritOrderLienMap.get("LOT_ID");
		
		Map persistAuthorizationInfoMap = null;
		String persistAuthorizationFlag = null;
		String persistUptoItemId = null;
		try {
			persistAuthorizationInfoMap = lienDao.selectInspectionOrderLienPersistAuthorizationFlag(inheritOrderLienId);
			persistAuthorizationFlag = (String) persistAuthorizationInfoMap.get("LIEN_WO_PERSIST_AUTH_FLAG");
			persistUptoItemId = (String) persistAuthorizationInfoMap.get("LIEN_PERSIST_UPTO_ITEM_ID");
		} catch (EmptyResultDataAccessException ex) {
			persistAuthorizationFlag = "N";
		}
		
		String lienOrderInheritedStopOrders = globalConfigurationDao.selectParameterValue("FOUNDATION",
		"LIEN_IO_INHERITED_STOP_ORDERS");
		
		if (StringUtils.equalsIgnoreCase(lienOrderInheritedStopOrders, "ALL_ORDERS")) {
			//If persist auth flag = N or if persist auth flag = Y, then check the persist up to item id
			if ( StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N") || 
					(StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "Y") && StringUtils.equalsIgnoreCase(itemId, persistUptoItemId) ) ) {
				try {
					//get hold id from existing hold
					String holdId = lienDao.selectOrderLienHoldId( "INSP ORDER INHERITED LIEN", inheritOrderLienId, 
							tempOrderId, serialId, lotId );
					//update existing hold
					lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId, inhLienOrderId, "OPEN");
				} catch ( EmptyResultDataAccessException e ) {
					String lienWOInheritedStopType = "ORDER COMPLETION";
					List orderLienHoldStopTypeList = lienDao.selectLienHoldStopType(tempOrderId);
					if (!orderLienHoldStopTypeList.isEmpty()) {
		        	    Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList.listIterator();
		          	    Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr.next();
		          	    lienWOInheritedStopType = (String) discLienHoldStopTypeMap.get("LIEN_IO_INHERITED_STOP_TYPE");
                	}
					
					//insert a new hold
					hold.insertHold(tempOrderId, null, "INSP ORDER INHERITED LIEN", lienWOInheritedStopType,
						null, null, orderNumber,  woSerialNo, woLotNo, inheritOrderLienId,  inhLienOrderId,
						null, null, null);
				}
			}
		} else if ( StringUtils.equalsIgnoreCase(lienOrderInheritedStopOrders, "MFG_ORDER") ) {
			//If persist auth flag = N or if persist auth flag = Y, then check the persist up to item id
			if ( StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N") || 
					(StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "Y") && StringUtils.equalsIgnoreCase(itemId, persistUptoItemId) ) ) {
			
				Map orderInfo = orderDao.selectOrderDescription(tempOrderId);
				String orderStatus = (String) orderInfo.get("ORDER_STATUS");
				String orderNumber1 = (String) orderInfo.get("ORDER_NO");
				String orderType = (String) orderInfo.get("ORDER_TYPE");
				
				if(!StringUtils.equalsIgnoreCase(orderStatus, "CLOSE") && (StringUtils.equalsIgnoreCase(orderType, "Manufacturing") || 
						StringUtils.equalsIgnoreCase(orderType, "MFG"))){
					
					String lienWOInheritedStopType = "ORDER COMPLETION";
					List orderLienHoldStopTypeList = lienDao.selectLienHoldStopType(tempOrderId);
					if (!orderLienHoldStopTypeList.isEmpty()) {
		        	    Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList.listIterator();
		          	    Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr.next();
		          	    lienWOInheritedStopType = (String) discLienHoldStopTypeMap.get("LIEN_IO_INHERITED_STOP_TYPE");
                	}
					
					hold.insertHold(tempOrderId, null, "INSP ORDER INHERITED LIEN", lienWOInheritedStopType,
							null, null, orderNumber,  woSerialNo, woLotNo, inheritOrderLienId,  inhLienOrderId,
							null, null, null);
				}
			}
		}
	}
	
	/**
	 * @param orderNumber
	 * @param itemId
	 * @param tempOrderId
	 * @param orderSerialList
	 */
	
	protected void insertDIAndInheritedDILienHoldsOnCreatedOrder(String orderNumber, String itemId, String tempOrderId,
			List orderSerialList) {
		ListIterator orderSerialIterator = orderSerialList.listIterator();
		UserContext userContext = SoluminaContextHolder.getUserContext();
		// Only the first serial or lot row sees FIRST_ITERATION as true. The flag is switched off
		// after the direct discrepancy liens are processed, so inherited liens on the first unit
		// already see false.
		Boolean firstIteration = true;
		while (orderSerialIterator.hasNext()) {
				Map<String,String> orderSerialMap = (Map) orderSerialIterator.next();				
				String orderSerialId = orderSerialMap.get("SERIAL_ID");
				String orderLotId = orderSerialMap.get("LOT_ID");				
				// Stored in the shared user context so that code reached from
				// insertDiscrepancyLienHold can tell the first unit from the rest. It is cleared
				// after the loop so that later calls do not see a stale value.
				userContext.set("FIRST_ITERATION", firstIteration);
				insertDiscrepancyLienHold(orderNumber,itemId,tempOrderId,orderSerialId,orderLotId);
				firstIteration = false;
				insertInheritedDiscrepancyLienHold(orderNumber,itemId,tempOrderId,orderSerialId,orderLotId);
		}
		// Reset to null even when the list is empty, so the context never keeps a flag from this
		// method.
		userContext.set("FIRST_ITERATION", null);
	}
	
	/**
	 * @param orderNumber
	 * @param itemId
	 * @param tempOrderId
	 * @param orderSerialId
	 * @param orderLotId
	 */
	protected void insertDiscrepancyLienHold(String orderNumber, String itemId, String tempOrderId, String orderSerialId, String orderLotId) {
			List discrepancyLienlist = lienDao.selectDiscrepancyLiensOnUnit(itemId, orderSerialId, orderLotId);
		   
			Iterator discrepancyLienIterator = discrepancyLienlist.listIterator();
			while (discrepancyLienIterator.hasNext()) {
				Map discrepancyLienMap = (Map) discrepancyLienIterator.next();
				String lienId = (String) discrepancyLienMap.get("LIEN_ID");
				String discrepancyId = (String) discrepancyLienMap.get("DISC_ID");
				Number discrepancyLineNumber = (Number) discrepancyLienMap.get("DISC_LINE_NO");
				String lienDiscStopOrders = qaDiscrepancyDao.selectLienDiscStopOrdersFromDiscrepancy(discrepancyId, discrepancyLineNumber);
				
				if (StringUtils.equalsIgnoreCase(lienDiscStopOrders, "ALL_ORDERS")) {
					String lienDiscStopType = lien.getLienDiscrepancyStopType(tempOrderId);
					hold.insertHold(tempOrderId, null, "DISCREPANCY LIEN", lienDiscStopType, null, null, orderNumber, null, null, lienId, 
							discrepancyId, discrepancyLineNumber.toString(), null, null);
				}
			}
	}
	
	/**
	 * @param orderNumber
	 * @param itemId
	 * @param tempOrderId
	 * @param orderSerialId
	 * @param orderLotId
	 */
	protected void insertInheritedDiscrepancyLienHold(String orderNumber, String itemId, String tempOrderId, String orderSerialId, String orderLotId) {
			List inheritDiscrepancyLienlist = lienDao.selectDiscrepancyInheritedLiensOnUnit(itemId, orderSerialId, orderLotId);
			
			Iterator inheritDiscrepancyLienIterator = inheritDiscrepancyLienlist.listIterator();
			while (inheritDiscrepancyLienIterator.hasNext()) {
					Map inheritDiscrepancyLienMap = (Map)inheritDiscrepancyLienIterator.next();
					String inheritLienId = (String) inheritDiscrepancyLienMap.get("INH_LIEN_ID");
					
					//parent discrepancy lien information (need to insert a hold for the orders were the parent lien was inserted on)
					Map discrepancyDetails = lienDao.selectDiscrepancyInfo(inheritLienId);
					String discrepancyId = (String) discrepancyDetails.get("DISC_ID");
					Number discrepancyLineNumber = (Number) discrepancyDetails.get("DISC_LINE_NO");
					Map<String,String> persistAuthorizationInfoMap = lien.getDiscrepancyPersistAuthorizationInformation(inheritLienId);
					String persistAuthorizationFlag = persistAuthorizationInfoMap.get("LIEN_DISC_PERSIST_AUTH_FLAG");
					String persistUptoItemId = persistAuthorizationInfoMap.get("LIEN_PERSIST_UPTO_ITEM_ID");
					String lienDiscrepancyInheritedStopOrders = lien.getLienDiscrepancyInheritedStopOrders(discrepancyId, discrepancyLineNumber);
					
					if (StringUtils.equalsIgnoreCase(lienDiscrepancyInheritedStopOrders, "ALL_ORDERS") && ( StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N") || 
							(StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "Y") && StringUtils.equalsIgnoreCase(itemId, persistUptoItemId) ) )) {
							String lienDiscrepancyInheritedStopType = lien.getLienDiscrepancyInheritedStopType(tempOrderId);
							hold.insertHold(tempOrderId, null, "INHERITED DISCREPANCY LIEN", lienDiscrepancyInheritedStopType, null, null, 
									orderNumber, null, null, inheritLienId, discrepancyId, discrepancyLineNumber.toString(),null , null);
					}
			}
	}

	/**
	 * @return
	 */
	protected String getDefaultOperationNumber(){
		// With the mask "N/A", the number stays "010". Otherwise "10" is formatted with the mask.
		String operationNumber = "010";
		String mask = serialDao.selectParameterValue("OPER_NUM_MASK","FOUNDATION");
		if(!SoluminaUtils.stringEquals(mask, "N/A")){
			operationNumber="10";
			operationNumber = orderHelper.applyMaskToOperationNumber(operationNumber, mask);
		}
		return operationNumber;		
	}
	
	/**
	 * @param itemId The itemId to be used to create the order.
	 * @param orderType The order type to be used in order creation.
	 * @param orderNumber The order number to be used in order creation.
	 * @param orderQuantity The quantity to be used for the order.
	 * @param partNumber The part number to be used in order creation.
	 * @param itemType The item type to be used in order creation.
	 * @param itemSubtype The item subtype to be used in order creation.
	 * @param partChange The part change to be used in order creation.
	 * @param program The program associated with the order.
	 * @param location The location from which the order is to be created.
	 * @param scheduledStartDate The date scheduled as order start date.
	 * @param scheduledEndDate The date scheduled as order end date.
	 * @param workOrderLotFlag The enabled/disabled flag to be used to create the order.
	 * @param workOrderLotNumber The lot number associated with the work order .
	 * @param workOrderSerialFlag The serial flag associated with the order.
	 * @param workOrderSerialList The serial number associated with the work order.
	 * @param ucfOrderVch1 The order index no. to be used to create order.
	 * @param ucfOrderVch2 The order index no. to be used to create order.
	 * @param ucfOrderVch3 The order index no. to be used to create order.
	 * @param ucfOrderVch4 The order index no. to be used to create order.
	 * @param ucfOrderVch5 The order index no. to be used to create order.
	 * @param ucfOrderNumber1 The order index no. to be used to create order.
	 * @param ucfOrderNumber2 The order index no. to be used to create order.
	 * @param ucfOrderFlag1 The order index no. to be used to create order.
	 * @param obsoleteRecordFlag The is obsolete flag to be used to create the order.
	 * @param notes The notes to be inserted in order creation.
	 * @param owpId
	 * @param ucfOrderVch6 The ucfOrderVch6
	 * @param ucfOrderVch7 The ucfOrderVch7
	 * @param ucfOrderVch8 The ucfOrderVch8
	 * @param ucfOrderVch9 The ucfOrderVch9
	 * @param ucfOrderVch10 The ucfOrderVch10
	 * @param ucfOrderVch11 The ucfOrderVch11
	 * @param ucfOrderVch12 The ucfOrderVch12
	 * @param ucfOrderVch13 The ucfOrderVch13
	 * @param ucfOrderVch14 The ucfOrderVch14
	 * @param ucfOrderVch15 The ucfOrderVch15
	 * @param ucfOrderNumber3 The ucfOrderNumber3
	 * @param ucfOrderNumber4 The ucfOrderNumber4
	 * @param ucfOrderNumber5 The ucfOrderNumber5
	 * @param ucfOrderDate1 The ucfOrderDate1
	 * @param ucfOrderDate2 The ucfOrderDate2
	 * @param ucfOrderDate3 The ucfOrderDate3
	 * @param ucfOrderDate4 The ucfOrderDate4
	 * @param ucfOrderDate5 The ucfOrderDate5
	 * @param ucfOrderFlag2 The ucfOrderFlag2
	 * @param ucfOrderFlag3 The ucfOrderFlag3
	 * @param ucfOrderFlag4 The ucfOrderFlag4
	 * @param ucfOrderFlag5 The ucfOrderFlag5
	 * @param ucfOrderVch2551 The ucfOrderVch2551
	 * @param ucfOrderVch2552 The ucfOrderVch2552
	 * @param ucfOrderVch2553 The ucfOrderVch2553
	 * @param ucfOrderVch40001 The ucfOrderVch40001
	 * @param ucfOrderVch40002 The ucfOrderVch40002
	 * @param customer The IW - Customer
	 * @param customerOrderNumber The IW - Customer Order Number
	 * @param contract The IW - Contract Number
	 * @param replacementAction
	 * @param asWorkedBomId The IW - As Worked BOM ID
	 * @param relatedOrderId  
	 * @param discrepancyId  
	 * @param discrepancyLineNumber
	 * @param displaySequence
	 * @param parentOrderId
	 * @param bomNumber The IW - BOM Number
	 * @param mfgBomChg
	 */	
	@Override
	public void createStandAloneOrder(String itemId, String orderType,String orderNumber, String orderQuantity,
			String partNumber, String itemType, String itemSubtype, String partChange,String program, String location,String scheduledStartDate,
			String scheduledEndDate,String workOrderLotFlag, String workOrderLotNumber,String workOrderSerialFlag,
			String workOrderSerialList,String ucfOrderVch1,String ucfOrderVch2,String ucfOrderVch3,String ucfOrderVch4,String ucfOrderVch5,
			Number ucfOrderNumber1,Number ucfOrderNumber2,String ucfOrderFlag1,String obsoleteRecordFlag,String notes, String owpId,
			String ucfOrderVch6,String ucfOrderVch7,String ucfOrderVch8,String ucfOrderVch9,String ucfOrderVch10,String ucfOrderVch11,
			String ucfOrderVch12,String ucfOrderVch13,String ucfOrderVch14,String ucfOrderVch15,Number ucfOrderNumber3,
			Number ucfOrderNumber4,Number ucfOrderNumber5,Date ucfOrderDate1,Date ucfOrderDate2,Date ucfOrderDate3,Date ucfOrderDate4,
			Date ucfOrderDate5,String ucfOrderFlag2,String ucfOrderFlag3,String ucfOrderFlag4,String ucfOrderFlag5,
			String ucfOrderVch2551,String ucfOrderVch2552,String ucfOrderVch2553,String ucfOrderVch40001,
			String ucfOrderVch40002,String customer, String customerOrderNumber, String contract,String replacementAction,
			String asWorkedBomId, String relatedOrderId,String discrepancyId,Number discrepancyLineNumber, String displaySequence, 
			String parentOrderId, String bomNumber, String mfgBomChg, String workFlow, String planType, String aliasPartNumber, 
			String aliasPartChange, String configName, String bomId, String explicitBomLink, String uom, 
			String plannedActionId, String changeRequestId, String releasePackageId, String unitType, String unitNumber) 
	{
		
		// The public form without squawk, priority or operation location fields. It passes
		// squawkDIOrderRequest as false.
		createStandAloneOrder(itemId, orderType, orderNumber, orderQuantity, partNumber, itemType, itemSubtype, 
				partChange, program, location, scheduledStartDate, scheduledEndDate, workOrderLotFlag, workOrderLotNumber,
				workOrderSerialFlag, workOrderSerialList, ucfOrderVch1, ucfOrderVch2, ucfOrderVch3, ucfOrderVch4, 
				ucfOrderVch5, ucfOrderNumber1, ucfOrderNumber2, ucfOrderFlag1, obsoleteRecordFlag, notes, owpId, 
				ucfOrderVch6, ucfOrderVch7, ucfOrderVch8, ucfOrderVch9, ucfOrderVch10, ucfOrderVch11, ucfOrderVch12, 
				ucfOrderVch13, ucfOrderVch14, ucfOrderVch15, ucfOrderNumber3, ucfOrderNumber4, ucfOrderNumber5, 
				ucfOrderDate1, ucfOrderDate2, ucfOrderDate3, ucfOrderDate4, ucfOrderDate5, ucfOrderFlag2, ucfOrderFlag3, 
				ucfOrderFlag4, ucfOrderFlag5, ucfOrderVch2551, ucfOrderVch2552, ucfOrderVch2553, ucfOrderVch40001, 
				ucfOrderVch40002, customer, customerOrderNumber, contract, replacementAction, asWorkedBomId, relatedOrderId, 
				discrepancyId, discrepancyLineNumber, displaySequence, parentOrderId, bomNumber, mfgBomChg, workFlow, planType, 
				aliasPartNumber, aliasPartChange, configName, bomId, explicitBomLink, uom, plannedActionId, changeRequestId, 
				releasePackageId, unitType, unitNumber,false, null, null, null, null, null);
	}
	/**
	 * The planned-action value that turns a change-request order into a rework order.
	 */
	protected static final String PLAN_ACTION_CREATE_REWORK_ORDER="CREATE_REWORK_ORDER";
	/**
	 * @param itemId The itemId to be used to create the order.
	 * @param orderType The order type to be used in order creation.
	 * @param orderNumber The order number to be used in order creation.
	 * @param orderQuantity The quantity to be used for the order.
	 * @param partNumber The part number to be used in order creation.
	 * @param itemType The item type to be used in order creation.
	 * @param itemSubtype The item subtype to be used in order creation.
	 * @param partChange The part change to be used in order creation.
	 * @param program The program associated with the order.
	 * @param location to be used in order creation.
	 * @param scheduledStartDate The date scheduled as order start date.
	 * @param scheduledEndDate The date scheduled as order end date.
	 * @param workOrderLotFlag The enabled/disabled flag to be used to create the order.
	 * @param workOrderLotNumber The lot number associated with the work order .
	 * @param workOrderSerialFlag The serial flag associated with the order.
	 * @param workOrderSerialList The serial number associated with the work order.
	 * @param ucfOrderVch1 The order index no. to be used to create order.
	 * @param ucfOrderVch2 The order index no. to be used to create order.
	 * @param ucfOrderVch3 The order index no. to be used to create order.
	 * @param ucfOrderVch4 The order index no. to be used to create order.
	 * @param ucfOrderVch5 The order index no. to be used to create order.
	 * @param ucfOrderNumber1 The order index no. to be used to create order.
	 * @param ucfOrderNumber2 The order index no. to be used to create order.
	 * @param ucfOrderFlag1 The order index no. to be used to create order.
	 * @param obsoleteRecordFlag The is obsolete flag to be used to create the order.
	 * @param notes The notes to be inserted in order creation.
	 * @param owpId The work package ID.
	 * @param ucfOrderVch6 The ucfOrderVch6
	 * @param ucfOrderVch7 The ucfOrderVch7
	 * @param ucfOrderVch8 The ucfOrderVch8
	 * @param ucfOrderVch9 The ucfOrderVch9
	 * @param ucfOrderVch10 The ucfOrderVch10
	 * @param ucfOrderVch11 The ucfOrderVch11
	 * @param ucfOrderVch12 The ucfOrderVch12
	 * @param ucfOrderVch13 The ucfOrderVch13
	 * @param ucfOrderVch14 The ucfOrderVch14
	 * @param ucfOrderVch15 The ucfOrderVch15
	 * @param ucfOrderNumber3 The ucfOrderNumber3
	 * @param ucfOrderNumber4 The ucfOrderNumber4
	 * @param ucfOrderNumber5 The ucfOrderNumber5
	 * @param ucfOrderDate1 The ucfOrderDate1
	 * @param ucfOrderDate2 The ucfOrderDate2
	 * @param ucfOrderDate3 The ucfOrderDate3
	 * @param ucfOrderDate4 The ucfOrderDate4
	 * @param ucfOrderDate5 The ucfOrderDate5
	 * @param ucfOrderFlag2 The ucfOrderFlag2
	 * @param ucfOrderFlag3 The ucfOrderFlag3
	 * @param ucfOrderFlag4 The ucfOrderFlag4
	 * @param ucfOrderFlag5 The ucfOrderFlag5
	 * @param ucfOrderVch2551 The ucfOrderVch2551
	 * @param ucfOrderVch2552 The ucfOrderVch2552
	 * @param ucfOrderVch2553 The ucfOrderVch2553
	 * @param ucfOrderVch40001 The ucfOrderVch40001
	 * @param ucfOrderVch40002 The ucfOrderVch40002
	 * @param customer The IW - Customer
	 * @param customerOrderNumber The IW - Customer Order Number
	 * @param contract The IW - Contract Number
	 * @param replacementAction
	 * @param asWorkedBomId The IW - As Worked BOM ID
	 * @param relatedOrderId 
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param displaySequence
	 * @param parentOrderId
	 * @param bomNumber The IW - BOM Number
	 * @param mfgBomChg
	 * @param workFlow
	 * @param planType
	 * @param aliasPartNumber
	 * @param aliasPartChange
	 * @param configName The IW - Configuration Name
	 * @param bomId
	 * @param explicitBomLink
	 * @param uom
	 * @param plannedActionId
	 * @param changeRequestId
	 * @param releasePackageId
	 * @param unitType
	 * @param unitNumber
	 */	
	@Override
	public void createStandAloneOrder(String itemId, String orderType,String orderNumber, String orderQuantity,
			String partNumber, String itemType, String itemSubtype, String partChange,
			String program, String location,String scheduledStartDate,String scheduledEndDate,
			String workOrderLotFlag, String workOrderLotNumber,String workOrderSerialFlag,
			String workOrderSerialList,String ucfOrderVch1,String ucfOrderVch2,String ucfOrderVch3,
			String ucfOrderVch4,String ucfOrderVch5,Number ucfOrderNumber1,Number ucfOrderNumber2,
			String ucfOrderFlag1,String obsoleteRecordFlag,String notes, String owpId,
			String ucfOrderVch6,String ucfOrderVch7,String ucfOrderVch8,String ucfOrderVch9,String ucfOrderVch10,String ucfOrderVch11,
			String ucfOrderVch12,String ucfOrderVch13,String ucfOrderVch14,String ucfOrderVch15,Number ucfOrderNumber3,
			Number ucfOrderNumber4,Number ucfOrderNumber5,Date ucfOrderDate1,Date ucfOrderDate2,Date ucfOrderDate3,Date ucfOrderDate4,
			Date ucfOrderDate5,String ucfOrderFlag2,String ucfOrderFlag3,String ucfOrderFlag4,String ucfOrderFlag5,
			String ucfOrderVch2551,String ucfOrderVch2552,String ucfOrderVch2553,String ucfOrderVch40001,
			String ucfOrderVch40002,String customer, String customerOrderNumber, String contract,String replacementAction,
			String asWorkedBomId, String relatedOrderId,
			String discrepancyId,Number discrepancyLineNumber, String displaySequence, String parentOrderId,
			String bomNumber, String mfgBomChg, String workFlow, String planType, String aliasPartNumber,
			String aliasPartChange, String configName, String bomId, String explicitBomLink, String uom,
			String plannedActionId, String changeRequestId, String releasePackageId, String unitType, String unitNumber,
			boolean squawkDIOrderRequest, String schedulePriority, String mainOrderWorkLocation, 
			String orderOperLocation, String orderOperDepartment, String orderOperCenter) 
	{
		// Discrepancy keys are passed to the alteration only when a discrepancy is given.
		// Otherwise the map stays empty.
		Map<String, Object> diInfoMap = new HashMap<String, Object>();
		
		if (StringUtils.isNotEmpty(discrepancyId)) {
				diInfoMap.put("DISC_ID", discrepancyId);
				diInfoMap.put("DISC_LINE_NO", discrepancyLineNumber);
		}
		
		String impactedOrderId = "";
        Map plannedActionMap = new HashMap();
        String impactedObjectId= "";
        Map impactedObjects = new HashMap();
        String plannedAction = "";
        
        // A change request needs a release package. The planned action and the impacted order come
        // from the change request's action plan.
        if (StringUtils.isNotEmpty(changeRequestId)) {
            validator.checkMandatoryField("Release Package",releasePackageId);
            plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
            plannedAction = (String) plannedActionMap.get("PLANNED_ACTION");
            impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
            impactedObjects = changeRequestDao.selectImpactedObjectDetails(changeRequestId, impactedObjectId);
            impactedOrderId = (String) impactedObjects.get("ORDER_ID");
        }
        
		String discOrderNumber ="";
		// The number is generated here so that the disposition instruction sees the final number.
		// Nested calls generate it again.
		orderNumber = orderNumberGenerator.generateOrderNumber(orderNumber);
		// Discrepancy orders and CREATE_REWORK_ORDER actions always become Rework. The letter case
		// follows whether the "Rework" sub-type is set up for "Process Order".
		if (StringUtils.isNotEmpty(discrepancyId)
				|| StringUtils.equalsIgnoreCase(plannedAction, PLAN_ACTION_CREATE_REWORK_ORDER)) {
			if (StringUtils.isNotEmpty(discrepancyId)) {
				dispositionInstruction.startInstrDisposition(discrepancyId, discrepancyLineNumber, "New Work Order",
							orderNumber,owpId,"Before");
			}
			if(documentTypeDao.selectDocumentSubTypeExists("Process Order","Rework"))
				orderType = "Rework";
			else
				orderType = StringUtils.upperCase("Rework");
			
			Map itemContolTypeMap = new ListOrderedMap();
			
			try {
				if (StringUtils.isNotEmpty(discrepancyId))
					itemContolTypeMap = discrepancyDao.selectItemControlType(discrepancyId, discrepancyLineNumber);
				else {
					// Without a discrepancy, a serialized item needs exactly one serial per unit
					// of quantity. For example, quantity 3 needs "S1;S2;S3". An empty list is
					// parsed as "N/A", which is one entry.
					itemContolTypeMap = getItemDescriptionInformation(partNumber, partChange, program, location);
					Number orderQty =  NumberUtils.createNumber(orderQuantity);
					String serialFlag = (String)itemContolTypeMap.get("WO_SERIAL_FLAG");
					String[] serialNosPassed = parse.parse(StringUtils.defaultIfEmpty(workOrderSerialList, "N/A"), ";", false);
					
					if("Y".equals(serialFlag) && "Y".equals(serialFlag) 
							&& (serialNosPassed.length != orderQty.intValue())) {
						message.raiseError("MFI_55504");
					}
				}
			} catch (EmptyResultDataAccessException exception) {
				itemContolTypeMap = getItemDescriptionInformation(partNumber, partChange, program, location);
			}
			
			String serialFlag = (String)itemContolTypeMap.get("WO_SERIAL_FLAG");
			String lotFlag = (String)itemContolTypeMap.get("WO_LOT_FLAG");
			
			// For items with neither serial nor lot control, the discrepancy's lot number, or
			// "N/A", is passed on as discLotNumber.
			if("N".equals(serialFlag) && "N".equals(lotFlag)) {
				try {
					if (StringUtils.isNotEmpty(discrepancyId))
						discOrderNumber = discrepancyDao.selectDiscLotNumber(discrepancyId, discrepancyLineNumber, "N/A", "N/A");
					else
						discOrderNumber = "N/A";
				} catch (EmptyResultDataAccessException ex) {
					logger.debug(ex.getMessage(), ex);
				}
			}
			try {
				// A discrepancy's source order becomes the parent, which replaces any
				// parentOrderId the caller gave.
				if (StringUtils.isNotEmpty(discrepancyId))
					parentOrderId = qaDiscrepancyDao.selectDiscrepancySourceOrderId(discrepancyId, discrepancyLineNumber);
			} catch (EmptyResultDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
			}
		}
		
		String planOrOrderType = planType;
		
		if (StringUtils.isEmpty(planOrOrderType))
			planOrOrderType = orderType;
		
		String instructionsType = "";
		instructionsType = orderDao.selectInstructionTypeFromOrderType("Process Order", planOrOrderType);
		// The BOM number is dropped when no BOM change is given.
		bomNumber = StringUtils.isEmpty(mfgBomChg) ? "" : bomNumber;
		
		if(StringUtils.isNotEmpty(mfgBomChg)){
			validator.checkMandatoryField("BOM No", bomNumber);
			
			//--MRO-Parts and MRO-Upgrades are only exploded at execution. So, BOM change cannot be specified at order creation
			if("MRO-Part".equals(instructionsType) || "MRO-Upgrade".equals(instructionsType))
				message.raiseError("MFI_C41345F413E94A2AB7A9DFAD690BB457");
				
			//Verify that the item and mfg_bom exists on SFPL_BOM_MASTER_ALL (EXISTS Item Verification).
			boolean itemExists = planDao.selectItemBomExists(itemId,mfgBomChg);
			if(!itemExists)
				message.raiseError("MFI_50249");

			// This reads the obsolete flag of bomId, which must be non-null here, because
			// equalsIgnoreCase is called on the result.
			if (bomDao.selectMBomObsoleteRecordFlag(bomId).equalsIgnoreCase("Y")) {
				message.raiseError("MFI_52012E5C885F52CCE0440003BA041A64", partNumber, mfgBomChg);
			}
		}
		
		// A serialized order needs a unit of measure that is counted in whole numbers.
		boolean integerFlag = ("Y".equals(itemDao.selectIntegerFlag(uom))) ? true : false;
		
		if("Y".equals(workOrderSerialFlag) && !integerFlag)
			 message.raiseError("MFI_5FCF0B8337892CFAE0440003BA041A64");
		
		
		createStandAloneOrder(itemId, orderType, orderNumber, orderQuantity, partNumber, itemType, itemSubtype, 
				partChange, program, location, scheduledStartDate, scheduledEndDate, workOrderLotFlag, 
				workOrderLotNumber, workOrderSerialFlag, workOrderSerialList, ucfOrderVch1, ucfOrderVch2, 
				ucfOrderVch3,ucfOrderVch4, ucfOrderVch5, ucfOrderNumber1, ucfOrderNumber2, 
				ucfOrderFlag1, obsoleteRecordFlag, notes, owpId, ucfOrderVch6, ucfOrderVch7, 
				ucfOrderVch8, ucfOrderVch9, ucfOrderVch10, ucfOrderVch11, ucfOrderVch12, 
				ucfOrderVch13, ucfOrderVch14, ucfOrderVch15, ucfOrderNumber3, ucfOrderNumber4, 
				ucfOrderNumber5, ucfOrderDate1, ucfOrderDate2, ucfOrderDate3, ucfOrderDate4, 
				ucfOrderDate5, ucfOrderFlag2, ucfOrderFlag3, ucfOrderFlag4, ucfOrderFlag5, 
				ucfOrderVch2551, ucfOrderVch2552, ucfOrderVch2553, ucfOrderVch40001, 
				ucfOrderVch40002, customer, customerOrderNumber, contract, replacementAction, 
				asWorkedBomId, relatedOrderId, discOrderNumber, displaySequence, parentOrderId, bomNumber,
				mfgBomChg, workFlow,planType,aliasPartNumber,aliasPartChange, configName, 
				bomId, explicitBomLink, uom, null, unitType, unitNumber, diInfoMap, squawkDIOrderRequest,
				schedulePriority, mainOrderWorkLocation, orderOperLocation, orderOperDepartment, orderOperCenter);
		
		// After creation, disposition finishes for the discrepancy. For orders that are both
		// serialized and lot-controlled, the lot number then moves to the discrepancy's lot, or to
		// the impacted order's lot for a change request.
		if (StringUtils.isNotEmpty(discrepancyId)
				|| StringUtils.equalsIgnoreCase(plannedAction, PLAN_ACTION_CREATE_REWORK_ORDER)) {
			String serialFlag = "n/a";
			String lotFlag = "n/a";
			Number itemAffectedQuantity = 0;
			
			if (StringUtils.isNotEmpty(discrepancyId)) {
				dispositionInstruction.startInstrDisposition(discrepancyId, discrepancyLineNumber, "New Work Order",
							orderNumber,owpId,"After");
				
				
				Map discrepancyItem = qaDiscrepancyDao.selectDiscrepancyComponentsItem(discrepancyId, discrepancyLineNumber);
				serialFlag = (String)discrepancyItem.get("SERIAL_FLAG");
				lotFlag = (String)discrepancyItem.get("LOT_FLAG");
				itemAffectedQuantity = (Number)discrepancyItem.get("AFFECTED_QTY");
			}		
			else{
				Map itemContolTypeMap = getItemDescriptionInformation(partNumber, partChange, program, location);
				
				serialFlag = (String)itemContolTypeMap.get("WO_SERIAL_FLAG");
				lotFlag = (String)itemContolTypeMap.get("WO_LOT_FLAG");
				itemAffectedQuantity = NumberUtils.createNumber(orderQuantity);
				
			}
			if ("Y".equals(serialFlag) && "Y".equals(lotFlag)) {

				String orderId = orderDao.selectOrderIdByOrderNumber(orderNumber);
				Map lotDescription = orderDao.selectLotInformation(orderId);
				String lotId = (String)lotDescription.get("LOT_ID");
				String oldLotNumber = (String)lotDescription.get("LOT_NO");
				String lotNumber = "N/A";
				if(StringUtils.isNotBlank(discrepancyId))
				{
					lotNumber = qaDiscrepancyDao.selectLotNumberFromDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber);
				}
				else if(StringUtils.isNotEmpty(changeRequestId)){
					
					// For a change request, an order that has no lot of its own takes the impacted
					// order's lot. An "N/A" lot becomes null, so no update follows.
					if("N/A".equals(StringUtils.defaultIfEmpty(oldLotNumber, "N/A"))) {
						Map lotDescription1 = orderDao.selectLotInformation(impactedOrderId);
						lotNumber = (String)lotDescription1.get("LOT_NO");
						if("N/A".equals(lotNumber))
							lotNumber = null;
					}
					else
						lotNumber =  oldLotNumber;
				}
				
				// The lot is updated only when the new number differs from the current one, with
				// the affected quantity.
				if (StringUtils.isNotEmpty(lotNumber)
						&& !checkStringsEqual(oldLotNumber,lotNumber))
					lot.updateLot(orderId, lotId, lotNumber, itemAffectedQuantity,"Insert");
				
			}
			
		}
		
		// The change request's planned action is completed with the new order's id, looked up by
		// number.
		if (StringUtils.isNotEmpty(changeRequestId)) {
			String calledFrom = "Complete Action";
			String orderId = orderDao.selectOrderIdByOrderNumber(orderNumber);
			changeRequestHelper.updatePlannedActionAndChangeRequest(
					changeRequestId, plannedActionId, releasePackageId, null, null, null, null, null, 
					null, null, orderId, null, null, null, null, null, null,
					calledFrom);
		}
	}
	
	/**
	 * Null-safe equality: two nulls count as equal.
	 */
	public boolean checkStringsEqual(String str1, String str2) {
	    return str1 == null ? str2 == null : str1.equals(str2);
	}


	/**
	 * @param itemId
	 * @param orderType
	 * @param orderNumber
	 * @param orderQuantity
	 * @param partNumber
	 * @param itemType
	 * @param itemSubtype
	 * @param partChange
	 * @param program
	 * @param location
	 * @param scheduledStartDate
	 * @param scheduledEndDate
	 * @param workOrderLotFlag
	 * @param workOrderLotNumber
	 * @param workOrderSerialFlag
	 * @param workOrderSerialList
	 * @param ucfOrderVch1
	 * @param ucfOrderVch2
	 * @param ucfOrderVch3
	 * @param ucfOrderVch4
	 * @param ucfOrderVch5
	 * @param ucfOrderNumber1
	 * @param ucfOrderNumber2
	 * @param ucfOrderFlag1
	 * @param obsoleteRecordFlag
	 * @param notes
	 * @param owpId
	 * @param ucfOrderVch6
	 * @param ucfOrderVch7
	 * @param ucfOrderVch8
	 * @param ucfOrderVch9
	 * @param ucfOrderVch10
	 * @param ucfOrderVch11
	 * @param ucfOrderVch12
	 * @param ucfOrderVch13
	 * @param ucfOrderVch14
	 * @param ucfOrderVch15
	 * @param ucfOrderNumber3
	 * @param ucfOrderNumber4
	 * @param ucfOrderNumber5
	 * @param ucfOrderDate1
	 * @param ucfOrderDate2
	 * @param ucfOrderDate3
	 * @param ucfOrderDate4
	 * @param ucfOrderDate5
	 * @param ucfOrderFlag2
	 * @param ucfOrderFlag3
	 * @param ucfOrderFlag4
	 * @param ucfOrderFlag5
	 * @param ucfOrderVch2551
	 * @param ucfOrderVch2552
	 * @param ucfOrderVch2553
	 * @param ucfOrderVch40001
	 * @param ucfOrderVch40002
	 * @param customer
	 * @param customerOrderNumber
	 * @param contract
	 * @param replacementAction
	 * @param asWorkedBomId
	 * @param relatedOrderId
	 * @param discLotNumber
	 * @param displaySequence
	 * @param parentOrderId
	 * @param bomNumber
	 * @param mfgBomChg
	 * @param workFlow
	 * @param planType
	 * @param aliasPartNumber
	 * @param aliasPartChange
	 * @param configName
	 * @param bomId
	 * @param explicitBomLink
	 * @param uom
	 * @param calledFromService
	 * @param unitType
	 * @param unitNumber
	 */	
	public void createStandAloneOrder(String itemId, String orderType,String orderNumber, String orderQuantity,
			String partNumber, String itemType, String itemSubtype, String partChange,
			String program, String location,String scheduledStartDate,String scheduledEndDate,
			String workOrderLotFlag, String workOrderLotNumber,String workOrderSerialFlag,
			String workOrderSerialList,String ucfOrderVch1,String ucfOrderVch2,String ucfOrderVch3,
			String ucfOrderVch4,String ucfOrderVch5,Number ucfOrderNumber1,Number ucfOrderNumber2,
			String ucfOrderFlag1,String obsoleteRecordFlag,String notes, String owpId,
			String ucfOrderVch6,String ucfOrderVch7,String ucfOrderVch8,String ucfOrderVch9,String ucfOrderVch10,String ucfOrderVch11,
			String ucfOrderVch12,String ucfOrderVch13,String ucfOrderVch14,String ucfOrderVch15,Number ucfOrderNumber3,
			Number ucfOrderNumber4,Number ucfOrderNumber5,Date ucfOrderDate1,Date ucfOrderDate2,Date ucfOrderDate3,Date ucfOrderDate4,
			Date ucfOrderDate5,String ucfOrderFlag2,String ucfOrderFlag3,String ucfOrderFlag4,String ucfOrderFlag5,
			String ucfOrderVch2551,String ucfOrderVch2552,String ucfOrderVch2553,String ucfOrderVch40001,
			String ucfOrderVch40002,String customer, String customerOrderNumber, String contract,String replacementAction,
			String asWorkedBomId, String relatedOrderId,
			String discLotNumber,String displaySequence, String parentOrderId, String bomNumber, String mfgBomChg, String workFlow, String planType, 
			String aliasPartNumber, String aliasPartChange, String configName, String bomId, String explicitBomLink, String uom, String calledFromService, 
			String unitType, String unitNumber,Map<String, Object> diInfoMap, String schedulePriority, 
			String mainOrderWorkLocation, String orderOperLocation, String orderOperDepartment, String orderOperCenter) {
		
		// The public form passes squawkDIOrderRequest as false.
		createStandAloneOrder(itemId, orderType, orderNumber, orderQuantity, partNumber, itemType, itemSubtype, 
				partChange, program, location, scheduledStartDate, scheduledEndDate, workOrderLotFlag, workOrderLotNumber,
				workOrderSerialFlag, workOrderSerialList, ucfOrderVch1, ucfOrderVch2, ucfOrderVch3, ucfOrderVch4, 
				ucfOrderVch5, ucfOrderNumber1, ucfOrderNumber2, ucfOrderFlag1, obsoleteRecordFlag, notes, owpId, 
				ucfOrderVch6, ucfOrderVch7, ucfOrderVch8, ucfOrderVch9, ucfOrderVch10, ucfOrderVch11, ucfOrderVch12, 
				ucfOrderVch13, ucfOrderVch14, ucfOrderVch15, ucfOrderNumber3, ucfOrderNumber4, ucfOrderNumber5, 
				ucfOrderDate1, ucfOrderDate2, ucfOrderDate3, ucfOrderDate4, ucfOrderDate5, ucfOrderFlag2, ucfOrderFlag3, 
				ucfOrderFlag4, ucfOrderFlag5, ucfOrderVch2551, ucfOrderVch2552, ucfOrderVch2553, ucfOrderVch40001, 
				ucfOrderVch40002, customer, customerOrderNumber, contract, replacementAction, asWorkedBomId, relatedOrderId, 
				discLotNumber, displaySequence, parentOrderId, bomNumber, mfgBomChg, workFlow, planType, 
				aliasPartNumber, aliasPartChange, configName, bomId, explicitBomLink, uom, calledFromService, 
				unitType, unitNumber, diInfoMap,false,schedulePriority, mainOrderWorkLocation, orderOperLocation, 
				orderOperDepartment, orderOperCenter);
	}
	/**
	 * @param itemId
	 * @param orderType
	 * @param orderNumber
	 * @param orderQuantity
	 * @param partNumber
	 * @param itemType
	 * @param itemSubtype
	 * @param partChange
	 * @param program
	 * @param location
	 * @param scheduledStartDate
	 * @param scheduledEndDate
	 * @param workOrderLotFlag
	 * @param workOrderLotNumber
	 * @param workOrderSerialFlag
	 * @param workOrderSerialList
	 * @param ucfOrderVch1
	 * @param ucfOrderVch2
	 * @param ucfOrderVch3
	 * @param ucfOrderVch4
	 * @param ucfOrderVch5
	 * @param ucfOrderNumber1
	 * @param ucfOrderNumber2
	 * @param ucfOrderFlag1
	 * @param obsoleteRecordFlag
	 * @param notes
	 * @param owpId
	 * @param ucfOrderVch6
	 * @param ucfOrderVch7
	 * @param ucfOrderVch8
	 * @param ucfOrderVch9
	 * @param ucfOrderVch10
	 * @param ucfOrderVch11
	 * @param ucfOrderVch12
	 * @param ucfOrderVch13
	 * @param ucfOrderVch14
	 * @param ucfOrderVch15
	 * @param ucfOrderNumber3
	 * @param ucfOrderNumber4
	 * @param ucfOrderNumber5
	 * @param ucfOrderDate1 
	 * @param ucfOrderDate2
	 * @param ucfOrderDate3
	 * @param ucfOrderDate4
	 * @param ucfOrderDate5
	 * @param ucfOrderFlag2
	 * @param ucfOrderFlag3
	 * @param ucfOrderFlag4
	 * @param ucfOrderFlag5
	 * @param ucfOrderVch2551
	 * @param ucfOrderVch2552
	 * @param ucfOrderVch2553
	 * @param ucfOrderVch40001
	 * @param ucfOrderVch40002
	 * @param customer
	 * @param customerOrderNumber
	 * @param contract
	 * @param replacementAction
	 * @param asWorkedBomId
	 * @param relatedOrderId
	 * @param discLotNumber
	 * @param displaySequence
	 * @param parentOrderId
	 * @param bomNumber
	 * @param mfgBomChg
	 * @param workFlow
	 * @param planType
	 * @param aliasPartNumber
	 * @param aliasPartChange
	 * @param configName
	 * @param bomId
	 * @param explicitBomLink
	 * @param uom
	 * @param calledFromService
	 * @param unitType
	 * @param unitNumber
	 * @param squawkDIOrderRequest 
	 */	
	protected void createStandAloneOrder(String itemId, String orderType,String orderNumber, String orderQuantity,
			String partNumber, String itemType, String itemSubtype, String partChange,
			String program, String location,String scheduledStartDate,String scheduledEndDate,
			String workOrderLotFlag, String workOrderLotNumber,String workOrderSerialFlag,
			String workOrderSerialList,String ucfOrderVch1,String ucfOrderVch2,String ucfOrderVch3,
			String ucfOrderVch4,String ucfOrderVch5,Number ucfOrderNumber1,Number ucfOrderNumber2,
			String ucfOrderFlag1,String obsoleteRecordFlag,String notes, String owpId,
			String ucfOrderVch6,String ucfOrderVch7,String ucfOrderVch8,String ucfOrderVch9,String ucfOrderVch10,String ucfOrderVch11,
			String ucfOrderVch12,String ucfOrderVch13,String ucfOrderVch14,String ucfOrderVch15,Number ucfOrderNumber3,
			Number ucfOrderNumber4,Number ucfOrderNumber5,Date ucfOrderDate1,Date ucfOrderDate2,Date ucfOrderDate3,Date ucfOrderDate4,
			Date ucfOrderDate5,String ucfOrderFlag2,String ucfOrderFlag3,String ucfOrderFlag4,String ucfOrderFlag5,
			String ucfOrderVch2551,String ucfOrderVch2552,String ucfOrderVch2553,String ucfOrderVch40001,
			String ucfOrderVch40002,String customer, String customerOrderNumber, String contract,String replacementAction,
			String asWorkedBomId, String relatedOrderId,
			String discLotNumber,String displaySequence, String parentOrderId, String bomNumber, String mfgBomChg, 
			String workFlow, String planType, String aliasPartNumber, String aliasPartChange, String configName, 
			String bomId, String explicitBomLink, String uom, String calledFromService, String unitType, 
			String unitNumber,Map<String, Object> diInfoMap, boolean squawkDIOrderRequest,String schedulePriority, 
			String mainOrderWorkLocation, String orderOperLocation, String orderOperDepartment, String orderOperCenter) {
		
		String tempWorkOrderLotNumber = null;
		String[] serialNumbers= null;
		String tempLocationId = null;
		orderNumber = orderNumberGenerator.generateOrderNumber(orderNumber);
		
		// The checks run in this order: type, obsolete flag, quantity, number. The first one that
		// fails raises its error.
		raiseErrorIfOrderTypeUnspecified(orderType);
		
		raiseErrorIfObsoleteFlagSetForMFGOrderType(obsoleteRecordFlag);
		
		Number orderQuantityNumber = getOrderQuantityNumber(orderQuantity);
		
		raiseErrorforInvalidOrderQuantity(orderQuantityNumber);
		
		raiseErrorIfOrderNumberIsEmpty(orderNumber);
		
		// "ANY" and empty are both stored as null for the program and the location.
		Map<String,String> programAndLocationInfo = setProgramAndLocationInfo(program,location);
		
		program = programAndLocationInfo.get("PROGRAM");
		location = programAndLocationInfo.get("LOCATION");
		
		Map<String, Object> bomMap = new HashMap<String, Object>();
		// When a BOM change is given and the link parameters are "Y", the BOM's program and
		// location replace the ones passed in. A message is shown when either of them changes.
		if (StringUtils.isNotEmpty(mfgBomChg)) {
			bomMap = bomDao.selectBomInfo(bomId);
			if (!bomMap.isEmpty()) {
				String bomProgram = SoluminaUtils.stringEquals(globalConfiguration.getProgramMBomLinkParamValue(), "Y") ? (String) bomMap.get("PROGRAM") : program;
				String bomLocation = SoluminaUtils.stringEquals(globalConfiguration.getLocationMBomLinkParamValue(), "Y") ? (String) bomMap.get("WORK_LOC") : location;

				bomProgram = ("ANY".equals(bomProgram) || StringUtils.isEmpty(bomProgram)) ? null : bomProgram;
				bomLocation = ("ANY".equals(bomLocation) || StringUtils.isEmpty(bomLocation)) ? null : bomLocation;

				if (!SoluminaUtils.stringEquals(bomProgram, program) || !SoluminaUtils.stringEquals(bomLocation, location)) {
					program = bomProgram;
					location = bomLocation;
					message.showMessage("MFI_B2ACF4967BE44BD8933C6113B085B699");
				}
			}
		}
		
		raiseErrorIfLotFlagSetAndLotNumberUnspecified(workOrderLotFlag, workOrderLotNumber, calledFromService);
		
		raiseErrorIfBuildItemIsStandardItem(itemId);
		
		// Empty date strings give null dates. A date that cannot be parsed raises an error that
		// includes the session date mask.
		Date tempScheduledStartDate =  StringUtils.isNotEmpty(scheduledStartDate) ? getParsedDate(scheduledStartDate) : null;
		Date[] tempScheduledEndDate = new Date[1];
		tempScheduledEndDate[0] =  StringUtils.isNotEmpty(scheduledEndDate) ? getParsedDate(scheduledEndDate) : null;
		
		formatAndShiftClientDateToServer(tempScheduledStartDate, scheduledStartDate);
		
		formatAndShiftClientDateToServer(tempScheduledEndDate[0], scheduledEndDate);
		
		// The check applies only when both dates are present. Equal dates pass.
		raiseErrorIfScheduledStartDateGreaterThanScheduledEndDate(tempScheduledStartDate, tempScheduledEndDate[0]);
		
		// A serialized order without serials is allowed only from R_WO_ISSUE. With serials, the
		// quantity becomes the count of generated serial numbers. For example, quantity 5 with 3
		// serials becomes 3.
		if("Y".equals(workOrderSerialFlag)){
			if(StringUtils.isEmpty(workOrderSerialList))
				raiseErrorIfNotCalledFromServiceOrNotFromWOReceiveIssueService(calledFromService);
			else{
				serialNumbers = orderNumberGenerator.generateSerialNumber(partNumber, partChange, workOrderSerialList);
				orderQuantityNumber = orderQuantityNumber.intValue() != serialNumbers.length ? serialNumbers.length : orderQuantityNumber;
			}
				
			tempWorkOrderLotNumber = "Y".equals(workOrderLotFlag) ? workOrderLotNumber : tempWorkOrderLotNumber;
			logger.trace("Lot Number : "+tempWorkOrderLotNumber);
		}
		else
		{
			String nvlWorkOrderLotFlag = StringUtils.defaultIfEmpty(workOrderLotFlag, "N");
			// For an order without lot control, the discrepancy's lot number is used, or "N/A"
			// when there is none.
			tempWorkOrderLotNumber = "N".equals(nvlWorkOrderLotFlag) ? (StringUtils.isNotEmpty(discLotNumber) ? discLotNumber : "N/A") : workOrderLotNumber;
		}
		
		//Verify that Serial and Lot Nos <-> Flags Match
		tempLocationId = getLocationIdAndMatchSerialLotFlag(orderType, partNumber, itemType, itemSubtype, partChange, program,
				location, workOrderLotFlag, workOrderSerialFlag, tempLocationId);
		
		String instructionsType = orderDao.selectInstructionsTypeForStandAloneOrder(StringUtils.defaultIfEmpty(planType,orderType));
		
		// The explicit link is "Y" only when it was requested and a BOM change exists. Otherwise
		// it is "N".
		explicitBomLink = StringUtils.isNotEmpty(explicitBomLink) ? (StringUtils.isNotEmpty(mfgBomChg) ? "Y" : "N") : "N";
		// A matching BOM is looked up only when no BOM change is given, the type is not MRO-Part
		// or MRO-Upgrade, and the link is not explicit.
		if (StringUtils.isEmpty(mfgBomChg)
				&& !Arrays.asList(new String[] { "MRO-Part", "MRO-Upgrade" }).contains(instructionsType)
				&& "N".equals(explicitBomLink))
			bomId = getMatchingBomIdForOrder(itemId, orderType, program, tempLocationId);
		
		// createBlankOrder fills element 0 with the new order id.
		String[] orderId = new String[1];
		itemType =StringUtils.defaultIfEmpty(itemType,"PART");
		itemSubtype =StringUtils.defaultIfEmpty(itemSubtype,"");
		
		// Create a blank order using createBlankOrder method
		createBlankOrder(orderNumber,itemId,orderQuantityNumber,tempScheduledStartDate,tempScheduledEndDate,
				serialNumbers,tempWorkOrderLotNumber,
				parentOrderId,orderType,workOrderSerialFlag,workOrderLotFlag,orderId,"N",program, location,
				itemType,itemSubtype,notes,ucfOrderVch1,ucfOrderVch2,ucfOrderVch3,
				ucfOrderVch4,ucfOrderVch5,ucfOrderNumber1,ucfOrderNumber2,ucfOrderFlag1, owpId,
				ucfOrderVch6,ucfOrderVch7,ucfOrderVch8,ucfOrderVch9,ucfOrderVch10,ucfOrderVch11,
				ucfOrderVch12,ucfOrderVch13,ucfOrderVch14,ucfOrderVch15,ucfOrderNumber3,
				ucfOrderNumber4,ucfOrderNumber5,ucfOrderDate1,ucfOrderDate2,ucfOrderDate3,ucfOrderDate4,ucfOrderDate5,
				ucfOrderFlag2,ucfOrderFlag3,ucfOrderFlag4,ucfOrderFlag5,
				ucfOrderVch2551,ucfOrderVch2552,ucfOrderVch2553,ucfOrderVch40001,ucfOrderVch40002,null,null,customer,
				customerOrderNumber,contract,
				replacementAction,asWorkedBomId,relatedOrderId,displaySequence,bomNumber,mfgBomChg,
				planType,aliasPartNumber,aliasPartChange,configName,bomId,explicitBomLink, uom, false, calledFromService,
				unitType, unitNumber, squawkDIOrderRequest,schedulePriority,
				mainOrderWorkLocation, orderOperLocation, orderOperDepartment, orderOperCenter);
		
		// The baseline alteration must exist before the default operation change log that refers
		// to it.
		updateAlterationIdAndInsertDefaultOperationLog(orderType, workFlow, orderId, diInfoMap);
		
		// Call createManufacturingInspectionOrderAndValidateInspectionPlanId() method to create a manufacturing inspection order
		// and also to validate the inspection plan id
		createManufacturingInspectionOrderAndValidateInspectionPlanId(itemId, orderType, orderNumber, location,
				scheduledStartDate, scheduledEndDate, workOrderLotFlag, workOrderLotNumber, workOrderSerialFlag,
				workOrderSerialList, parentOrderId, uom, calledFromService, serialNumbers, orderQuantityNumber,
				instructionsType, orderId);
		
		// Launch the manufacturing event for the new order
		event.launchManufacturing(orderId[0], "EDIT", true);
	}
	
	/**
	 * @param obsoleteRecordFlag
	 */
	protected void raiseErrorIfObsoleteFlagSetForMFGOrderType(String obsoleteRecordFlag)
	{
		if ("Y".equals(obsoleteRecordFlag))
			message.raiseError("MFI_1128");        
	}
	
	/**
	 * @param orderType
	 */
	protected void raiseErrorIfOrderTypeUnspecified(String orderType) {
		// Validate Order Type
		validator.checkMandatoryField("Order Type", orderType, "MFI_1111");
	}
	
	/**
	 * @param orderNumber
	 */
	protected void raiseErrorIfOrderNumberIsEmpty(String orderNumber)
	{
		validator.checkMandatoryField("Order Number*", orderNumber, "MFI_57251");
	}
	
	/**
	 * @param orderQuantityNumber
	 */
	protected void raiseErrorforInvalidOrderQuantity(Number orderQuantityNumber)
	{
		// A null quantity, zero, or a fraction below 1 such as 0.5 is rejected.
		if(orderQuantityNumber == null || orderQuantityNumber.doubleValue() < 1){
			message.raiseError("MFI_1123");
		}		
	}
	
	/**
	 * @param orderQuantity
	 * @return
	 */
	protected Number getOrderQuantityNumber(String orderQuantity)
	{
		try{
			// Text that is not a number becomes a SoluminaException with the parser's message. A
			// null input returns null, which the quantity check then rejects.
			return NumberUtils.createBigDecimal(orderQuantity);
		}
		catch(NumberFormatException exception){
			throw new SoluminaException(exception.getMessage());
		}
	}
	
	/**
	 * @param program
	 * @param location
	 * @return
	 */
	protected Map setProgramAndLocationInfo(String program, String location)
	{
		program = ("ANY".equals(program) || StringUtils.isEmpty(program)) ? null : program;
		logger.trace("PROGRAM : " + program);
		location = ("ANY".equals(location) || StringUtils.isEmpty(location)) ? null : location;
		logger.trace("LOCATION : " + location);
		
		Map<String, String> programAndLocationInfo = new HashMap<String, String>(); 
		programAndLocationInfo.put("LOCATION",location);
		programAndLocationInfo.put("PROGRAM",program);
		return programAndLocationInfo;
	}
	
	/**
	 * @param workOrderLotFlag
	 * @param workOrderLotNumber
	 * @param calledFromService
	 */
	protected void raiseErrorIfLotFlagSetAndLotNumberUnspecified(String workOrderLotFlag, String workOrderLotNumber, String calledFromService)
	{
		if("Y".equals(workOrderLotFlag))
		{
			if(StringUtils.isEmpty(workOrderLotNumber))
			{
				// A missing lot number is allowed only for R_WO_ISSUE.
				if(StringUtils.isEmpty(calledFromService) || !"R_WO_ISSUE".equals(calledFromService))
					message.raiseError("MFI_56648"); 
			}
		}
	}
	
	/**
	 * @param itemId
	 */
	protected void raiseErrorIfBuildItemIsStandardItem(String itemId)
	{
		if(itemDao.selectIsStandardPart(itemId)){ 
			message.raiseError("MFI_81890");
		}
	}
	
	/**
	 * @param date
	 * @return
	 */
	protected Date getParsedDate(String date)
	{
		Date parsedDate = null;		
		
		try{
			parsedDate = SoluminaUtils.parseDate(date);
		}
		catch(ParseException parseException){
			logger.debug(parseException.getMessage(), parseException);
			message.raiseError("MFI_C836B35943E843668055C8183126E756",parseException.getMessage(),parameters.getClientSessionParameter("@DATE_MASK"));
		}
		return parsedDate;
	}
	
	/**
	 * @param date
	 * @param scheduledDate
	 */
	protected void formatAndShiftClientDateToServer(Date date, String scheduledDate)
	{
		if(!StringUtils.contains(scheduledDate,"/  /")|| StringUtils.isNotEmpty(scheduledDate)){
			date = dateUtils.tzShiftToClient(date);
			date = dateUtils.appendStartTime(date);
			date = dateUtils.tzShiftToServer(date);
		}
	}
	
	/**
	 * @param tempScheduledStartDate
	 * @param tempScheduledEndDate
	 */
	protected void raiseErrorIfScheduledStartDateGreaterThanScheduledEndDate(Date tempScheduledStartDate, Date tempScheduledEndDate)
	{
		if(tempScheduledEndDate != null && tempScheduledStartDate != null && 
				tempScheduledEndDate.before(tempScheduledStartDate)){
			message.raiseError("MFI_50861");
		}
	}
	
	/**
	 * @param calledFromService
	 */
	protected void raiseErrorIfNotCalledFromServiceOrNotFromWOReceiveIssueService(String calledFromService)
	{
		if(StringUtils.isEmpty(calledFromService) || !"R_WO_ISSUE".equals(calledFromService)){
			message.raiseError("MFI_55884");
		}
	}
	
	/**
	 * @param orderType
	 * @param partNumber
	 * @param itemType
	 * @param itemSubtype
	 * @param partChange
	 * @param program
	 * @param location
	 * @param workOrderLotFlag
	 * @param workOrderSerialFlag
	 * @param tempLocationId
	 * @return
	 */
	protected String getLocationIdAndMatchSerialLotFlag(String orderType, String partNumber, String itemType, String itemSubtype, String partChange,
			String program, String location, String workOrderLotFlag, String workOrderSerialFlag, String tempLocationId)
	{
		// Matching of the flags happens only for the types "Manufacturing" and "MFG", and the
		// comparison is case-sensitive.
		if (Arrays.asList(new String[] {"Manufacturing", "MFG"}).contains(orderType)) {

			tempLocationId = StringUtils.isNotEmpty(location) && workLocationDao.isWorkLocationExists(location) ? locDeptCentrDao.selectLocationId(location) : tempLocationId;
														
			raiseErrorIfSerialLotFlagsMisMatch(partNumber, itemType, itemSubtype, partChange, program, workOrderLotFlag, workOrderSerialFlag, tempLocationId);
		}
		return tempLocationId;
	}
	
	/**
	 * @param partNumber
	 * @param itemType
	 * @param itemSubtype
	 * @param partChange
	 * @param program
	 * @param workOrderLotFlag
	 * @param workOrderSerialFlag
	 * @param tempLocationId
	 */
	protected void raiseErrorIfSerialLotFlagsMisMatch(String partNumber, String itemType, String itemSubtype, String partChange,
			String program, String workOrderLotFlag, String workOrderSerialFlag, String tempLocationId)
	{
		try{
			String tempLotFlag = null;
			String tempSerialFlag = null;
			Map lotSerialFlag = orderDao.selectLotSerialFlags(partNumber,partChange,itemType,itemSubtype,program,tempLocationId);
			tempLotFlag = (String)lotSerialFlag.get("LOT_FLAG");
			tempSerialFlag = (String)lotSerialFlag.get("SERIAL_FLAG");						
			// Both flags must match the item's settings exactly, with two nulls counting as equal.
			if(!(checkStringsEqual(tempLotFlag,workOrderLotFlag)) || !(checkStringsEqual(tempSerialFlag,workOrderSerialFlag))){
				message.raiseError("MFI_1119");
			}
		}
		catch(IncorrectResultSizeDataAccessException exception)
		{
			logger.debug(exception.getMessage(), exception);
			// No matching row is tolerated. Only more than one matching row raises an error.
			if(exception.getActualSize() > 1){
				message.raiseError("MFI_1133");
			}
		}
	}
	
	/**
	 * @param itemId
	 * @param orderType
	 * @param program
	 * @param tempLocationId
	 * @return
	 */
	protected String getMatchingBomIdForOrder(String itemId, String orderType, String program, String tempLocationId)
	{
		String bomId= "";
		String tempProgram = null;
		
		// "ANY" or an empty program searches without a program. When no BOM matches, "" is
		// returned.
		if(StringUtils.isNotEmpty(program) && !"ANY".equals(program)){
			tempProgram = program;
		}
		
		Map<String, Object> compBomMap = orderDetails.getMatchingBomDetailForOrder(itemId,StringUtils.upperCase("Mbom"),orderType,tempLocationId,tempProgram); 
		if(compBomMap.size() != 0){
			bomId = (String)compBomMap.get("BOM_ID");
		}
		return bomId;
	}
	
	/**
	 * @param orderType
	 * @param workFlow
	 * @param orderId
	 * @param diInfoMap
	 */
	protected void updateAlterationIdAndInsertDefaultOperationLog(String orderType, String workFlow, String[] orderId,
			Map<String, Object> diInfoMap) {
		String alterationId = orderAlteration.alterateStart(orderId[0],orderType+" "+"ORDER","ORDER",null,null,
				"Baseline".toUpperCase(),null,null,null,null,null,null,null,null,null,null,
				null,null,null,null,null,null,null,null,null,null,
				null,null,null,null,null,null,null,null,null,null,
				null,null,null, workFlow,null,null,null,null,null,null,diInfoMap);
		
		orderDao.updateAlterationId(alterationId,orderId[0]);
		
		order.insertDefaultOperationChangeLog(alterationId,orderId[0]);
	}
	
	/**
	 * @param itemId
	 * @param orderType
	 * @param orderNumber
	 * @param location
	 * @param scheduledStartDate
	 * @param scheduledEndDate
	 * @param workOrderLotFlag
	 * @param workOrderLotNumber
	 * @param workOrderSerialFlag
	 * @param workOrderSerialList
	 * @param parentOrderId
	 * @param uom
	 * @param calledFromService
	 * @param serialNumbers
	 * @param orderQuantityNumber
	 * @param instructionsType
	 * @param orderId
	 */
	protected void createManufacturingInspectionOrderAndValidateInspectionPlanId(String itemId, String orderType,
			String orderNumber, String location, String scheduledStartDate, String scheduledEndDate,
			String workOrderLotFlag, String workOrderLotNumber, String workOrderSerialFlag, String workOrderSerialList,
			String parentOrderId, String uom, String calledFromService, String[] serialNumbers,
			Number orderQuantityNumber, String instructionsType, String[] orderId) {
		// Create an inspection order when the item has an inspection plan and the units are fully specified
		Map itemInformationMap = getItemInformationMap(itemId);
		
		// An inspection order is attempted only when the units are fully known: serials for a
		// serialized order, a lot number for a lot-controlled order, or neither flag set.
		boolean isHasWorkOrderSerialFlag = SoluminaUtils.stringEquals(workOrderSerialFlag, "Y") && StringUtils.isNotEmpty(workOrderSerialList);
		boolean isHasWorkOrderLotFlag =  SoluminaUtils.stringEquals(workOrderSerialFlag, "N") && SoluminaUtils.stringEquals(workOrderLotFlag, "Y") && StringUtils.isNotEmpty(workOrderLotNumber);
		boolean isHasWorkOrderNoneFlag = SoluminaUtils.stringEquals(workOrderSerialFlag, "N") && SoluminaUtils.stringEquals(workOrderLotFlag, "N");
				
		if(isHasWorkOrderSerialFlag || isHasWorkOrderLotFlag || isHasWorkOrderNoneFlag) {
			createManufacturingInspectionOrder(itemId, orderType, orderNumber, location, scheduledStartDate,
					scheduledEndDate, workOrderLotFlag, workOrderLotNumber, workOrderSerialFlag, workOrderSerialList,
					parentOrderId, uom, serialNumbers, orderQuantityNumber, instructionsType, orderId, itemInformationMap);
		}
		else{
			String inspectionPlanId = (String)itemInformationMap.get("INSP_PLAN_ID");
			
			// Issue service orders without units cannot carry an inspection plan
			if(StringUtils.isNotEmpty(calledFromService) && SoluminaUtils.stringEquals("R_WO_ISSUE",calledFromService)){
				if(StringUtils.isNotEmpty(inspectionPlanId)){
					throw new SoluminaApplicationException("MFI_45D70059A08F4085BA8F128A212CF9E4");
				}              
			}
		}
	}
	
	/**
	 * @param itemId
	 * @return
	 */
	protected Map getItemInformationMap(String itemId)
	{
		Map itemInformationMap = null;
		try{
			itemInformationMap = bomDao.selectPartInformation(itemId);
			return itemInformationMap;
		}
		catch(IncorrectResultSizeDataAccessException incorrectResultSizeException) {
			throw new SoluminaException(incorrectResultSizeException.getMessage()); 
		}
	}
	
	/**
	 * @param itemId
	 * @param orderType
	 * @param orderNumber
	 * @param location
	 * @param scheduledStartDate
	 * @param scheduledEndDate
	 * @param workOrderLotFlag
	 * @param workOrderLotNumber
	 * @param workOrderSerialFlag
	 * @param workOrderSerialList
	 * @param parentOrderId
	 * @param uom
	 * @param serialNumbers
	 * @param orderQuantityNumber
	 * @param instructionsType
	 * @param orderId
	 * @param itemInformationMap
	 */
	protected void createManufacturingInspectionOrder(String itemId, String orderType,
			String orderNumber, String location, String scheduledStartDate, String scheduledEndDate,
			String workOrderLotFlag, String workOrderLotNumber, String workOrderSerialFlag, String workOrderSerialList,
			String parentOrderId, String uom, String[] serialNumbers, Number orderQuantityNumber,
			String instructionsType, String[] orderId, Map itemInformationMap){
		String inspectionPlanId = (String)itemInformationMap.get("INSP_PLAN_ID");
		
		// Rework orders created from a parent order do not create an inspection order here
		if(StringUtils.isNotEmpty(inspectionPlanId) && "MFG".equals(instructionsType) &&
					(!StringUtils.equalsIgnoreCase(orderType, "Rework") || !StringUtils.isNotEmpty(parentOrderId)) ){
			String inspectionOrderId = sfplOrder.createInspectionOrder(inspectionPlanId, serialNumbers, workOrderLotNumber, location, itemId,
																workOrderSerialFlag, workOrderLotFlag, scheduledStartDate, scheduledEndDate,
																orderNumber, orderQuantityNumber, orderId[0],
																null, uom);
			
			if (StringUtils.isNotEmpty(inspectionOrderId)) {
				List serialLotList = orderDao.selectSerialLotInformation(orderId[0]);
				Iterator serialLotListIterator = serialLotList.listIterator();
				while(serialLotListIterator.hasNext()){
					Map serialLotMap = (Map)serialLotListIterator.next();
					String serialId = (String)serialLotMap.get("SERIAL_ID");
					String lotId = (String)serialLotMap.get("LOT_ID"); 
					String serialNo = (String)serialLotMap.get("SERIAL_NO"); 
					String unitId = null;
					// Unit ids are looked up only for real serial numbers. "N/A" and empty serial
					// numbers are skipped.
					if(StringUtils.isNotEmpty(workOrderSerialList) && !StringUtils.isEmpty(serialNo) && 
							!StringUtils.equalsIgnoreCase(serialNo, "N/A")){
						Map unitInfoMap = inspectionOrderDao.selectInspectionOrderUnitInfo(inspectionOrderId, serialNo, itemId);
						unitId = (String)unitInfoMap.get("UNIT_ID");
					}
					inspectionOrderDao.updateInspectionOrderSerialLotIds(serialId, lotId, inspectionOrderId, itemId, unitId);
				}
				
				// Display the inspection order creation message
				sfplOrder.displayInspOrderCreateMessage(itemId, location,orderNumber);
			}
		}
	}

	/**
	 * "N/A" and empty program and location are both searched as "ANY".
	 */
	@Override
	public Map getItemDescriptionInformation(String partNumber, String partChange, String program, String workLocation) {
		String tempProgram1 = SoluminaUtils.stringEquals(program, "N/A") ? "ANY" : program;
		String tempWorkLocation1 = SoluminaUtils.stringEquals(workLocation, "N/A") ? "ANY" : workLocation;

		return item.getItemDescriptionInformation(partNumber, partChange, StringUtils.defaultIfEmpty(tempProgram1, "ANY"),
				StringUtils.defaultIfEmpty(tempWorkLocation1, "ANY"));
	}
	
	/**
	 * Takes a semicolon-separated list of order ids and opens a dispatch input matrix for them.
	 * The separators are counted rather than the ids, so "A;B;C" gives 2 and is allowed; a list
	 * with 100 or more semicolons raises an error instead of opening the view.
	 */
	public void updateWorkOrderHeaderForEndUnit(String orderId) {

		//Only 100 orders can be updated at a time
		long counter = orderId.chars().filter(ch -> ch == ';').count();
	     
		// The limit is checked against the separator count, so a trailing semicolon counts as one
		// more entry. Ninety-nine ids followed by a trailing ';' still pass, but exactly 100
		// semicolons do not.
		if(counter < 100){     
		  String params = "ORDER_ID_LIST="+orderId+""
		   		+",@SqlSourceName="+"MFI_WO_EndUnit_Dispatch1";
		   	event.showUdv("MFI_F6B3DD8EBE36452EB70687540B76FEEF","InputMatrix",
		   		LanguageUtils.getMessage("update.work.order.information"),
		   		null,params);
		}
		else{
		   	message.raiseError("MFI_9F8166EBAC2943A19AEBD3713F87F569");
		}
	}
	
	/**
	 * Expects entries like "ORD1,10;ORD2,20", each an order id and an operation key joined by a
	 * comma. The same limit of fewer than 100 semicolons applies as for the end-unit update.
	 */
	public void updateWorkOrderOperation(String orderOperKey) {
		
		//Only 100 orders can be updated at a time
		long counter = orderOperKey.chars().filter(ch -> ch == ';').count();

		if(counter < 100){
			String[] orderOperKeyArray = parse.parse(orderOperKey, ";", false);

			String orderIdList = "";
			String operKeyList = "";

			for(int i = 0; i < orderOperKeyArray.length; i++){
				String[] tempOrderOperKeyArray = parse.parse(orderOperKeyArray[i], ",", false);
				String orderId = tempOrderOperKeyArray[0];
				// NumberUtils.createNumber fails on an entry with no comma, because index 1 is
				// missing from the split array. A key such as "10" becomes an Integer, and string
				// concatenation prints it back as "10".
				Number operKey =  NumberUtils.createNumber(tempOrderOperKeyArray[1]);

				// Both lists keep the original order and always end with a trailing ';'. Position
				// i in the id list therefore matches position i in the key list.
				orderIdList = orderIdList + orderId + ";";
				operKeyList = operKeyList + operKey + ";";
			}
			
			// The view is given both lists as comma-separated parameters. Neither list value
			// contains a comma, because each entry was split on commas above.
			String params = "ORDER_ID_LIST="+orderIdList+","						    
					+"OPER_KEY_LIST="+operKeyList+","
					+"@SqlSourceName="+"WO_Center_Dispatch1";

			event.showUdv("MFI_70D68B95BD0045E794D7B8EE4F3DF25D","InputMatrix",
			LanguageUtils.getMessage("update.work.order.operation.information"),
			null,params);
		}
		else{
			message.raiseError("MFI_9F8166EBAC2943A19AEBD3713F87F569");
		}
	}
	
	public List<Map<String, Object>> selectWorkOrderOperationByWorkCenter(String orderIdList, String operKeyList) {

		//Select all the work order operation based on OrderIdList and OperKeyList and return it as Activity filter
		List operationsList = workOrderDao.selectWorkOrderOperationsForWorkCenter(orderIdList, operKeyList);
		return operationsList;
	}
	
	public List<Map<String, Object>> selectWorkOrderByEndUnit(String orderIdList) {

		//Select all the work order based on OrderIdList and return it as Activity filter
		List workOrdersList = workOrderDao.selectWorkOrdersByEndUnit(orderIdList);
		return workOrdersList;
	}
	
	public void setWorkOrderDao(IWorkOrderDao workOrderDao) {
		this.workOrderDao = workOrderDao;
	}
	
	public void setOrderDetails(IOrderDetails orderDetails) {
		this.orderDetails = orderDetails;
	}
	
	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}
	
	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}
	
	public void setBomDao(IBomDao bomDao) {
		this.bomDao = bomDao;
	}	
	
	public void setMessage(IMessage message) {
		this.message = message;
	}
	
	public void setParse(IParse parse) {
		this.parse = parse;
	}
	
	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}
	
	public void setWorkLocation(IWorkLocationDao workLocationDao) {
		this.workLocationDao = workLocationDao;
	}
	
	public void setLocDeptCentrDao(ILocDeptCentrDao locDeptCentrDao) {
		this.locDeptCentrDao = locDeptCentrDao;
	}
}
