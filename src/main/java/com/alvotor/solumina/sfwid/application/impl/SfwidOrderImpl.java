package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.ICommunication;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHistoryControl;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sfor.dao.ISfwidUndoDao;
import com.alvotor.solumina.sfor.dao.IWorkLocationDao;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfpl.application.IOrder;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IInheritSecurityGroup;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.INote;
import com.alvotor.solumina.sfwid.application.IOperationDelete;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.application.ISerialInsert;
import com.alvotor.solumina.sfwid.application.ISfwidOrder;
import com.alvotor.solumina.sfwid.application.IWorkOrderDeleteValidator;
import com.alvotor.solumina.sfwid.application.IWorkPackage;
import com.alvotor.solumina.sfwid.dao.IAsWorkedBomDao;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IOrderExecutionHelperDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.IStepDao;
import com.alvotor.solumina.sfwid.dao.IWorkPackageDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * 
 * Carrying out operations on Order data
 * 
 * OPERATIONS PERFORMED ON THE FOLLOWING TABLES: SFWID_ORDER_DESC
 * SFWID_ORDER_TEXT SFWID_ORDER_NODES SFWID_OPERATION_DESC
 */

public class SfwidOrderImpl implements ISfwidOrder {
	/**
	 * Logger for logging messages
	 */
	protected Log logger = LogFactory.getLog(SfwidOrderImpl.class);

	/**
	 * History control object reference
	 */
	@Reference
	private IHistoryControl historyControl;
	/**
	 * orderNumberGenerator object reference
	 */
	@Reference
	private IAutoNumberGenerator orderNumberGenerator;
	/**
	 * stOrderDao object reference
	 */
	@Reference
	private IOrderDao orderDao;
	/**
	 * stMessage object reference
	 */
	@Reference
	private IMessage message;
	/**
	 * stSerialDao object reference
	 */
	@Reference
	private ISerialDao serialDao;
	/**
	 * stAssembleDao object reference
	 */
	@Reference
	private IAssembleDao assembleDao;
	/**
	 * stValidator object reference
	 */
	@Reference
	private IValidator validator;
	/**
	 * stOrderExecutionHelperDao object reference
	 */
	@Reference
	private IOrderExecutionHelperDao orderExecutionHelperDao;
	/**
	 * stItem object reference
	 */
	@Reference
	private IItem item;
	/**
	 * stDateUtils object reference
	 */
	@Reference
	private IDateUtils dateUtils;
	/**
	 * stParse object reference
	 */
	@Reference
	private IParse parse;

	/**
	 * stOrderDetails object reference
	 */
	@Reference
	private IOrderDetails orderDetails;
	/**
	 * stInheritSecurityGroup object reference
	 */
	@Reference
	private IInheritSecurityGroup inheritSecurityGroup;

	/**
	 * stWorkPackageDao object reference
	 */
	@Reference
	private IWorkPackageDao workPackageDao;

	/**
	 * stWorkPackage object reference
	 */
	@Reference
	private IWorkPackage workPackage;
	/**
	 * stAsWorkedBomDao object reference
	 */
	@Reference
	private IAsWorkedBomDao asWorkedBomDao;
	/**
	 * lien object reference
	 */
	@Reference
	private ILien lien;

	/**
	 * sfPLOrderDao object reference
	 */
	@Reference
	private com.alvotor.solumina.sfpl.dao.IOrderDao sfplOrderDao;

	/**
	 * stWorkLocationDao object reference
	 */
	@Reference
	private IWorkLocationDao workLocationDao;

	/**
	 * stLocDeptCentrDao object reference
	 */
	@Reference
	private ILocDeptCentrDao locDeptCentrDao;

	/**
	 * sfPLOrder object reference
	 */
	@Reference
	private IOrder sfplOrder;

	/**
	 * stInspectionOrderDao object reference
	 */
	@Reference
	private IInspectionOrderDao inspectionOrderDao;

	/**
	 * DiscrepancyDao object reference
	 */
	@Reference
	private IDiscrepancyDao discrepancyDao;

	/**
	 * stDiscrepancyItemDao object reference
	 */
	@Reference
	private IDiscrepancyItemDao discrepancyItemDao;

	/**
	 * stLienDao object reference
	 */
	@Reference
	private ILienDao lienDao;

	/**
	 * stHold object reference
	 */
	@Reference
	private IHold hold;

	/**
	 * stGlobalConfigDao object reference
	 */
	@Reference
	private IGlobalConfigurationDao globalConfigurationDao;
	/**
	 * stOfdDao object reference
	 */
	@Reference
	private IOfdDao ofdDao;
	/**
	 * stPlan object reference
	 */
	@Reference
	private IPlan plan;
	/**
	 * stParameters object reference
	 */
	@Reference
	private IParameters parameters;

	/**
	 * WorkOrderDeleteValidator object reference
	 */
	@Reference
	private IWorkOrderDeleteValidator workOrderDeleteValidator;

	/**
	 * InspectionOrder object reference
	 */
	@Reference
	private IInspectionOrder inspectionOrder;

	/**
	 * Event object reference
	 */
	@Reference
	private IEvent event;

	/**
	 * Communication object reference
	 */
	@Reference
	private ICommunication communication;

	/**
	 * CircularDependencyLeaf6 object reference
	 */
	@Reference
	private ICircularDependencyLeaf6 circularDependencyLeaf6;

	/**
	 * File object reference
	 */
	@Reference
	private IFile file;

	/**
	 * SfwidOrder object reference
	 */
	@Reference
	private com.alvotor.solumina.sfwid.application.IOrder order;

	/**
	 * SfwidUndoDao object reference
	 */
	@Reference
	private ISfwidUndoDao sfwidUndoDao;

	/**
	 * ReleasePackageDao object reference
	 */
	@Reference
	private IReleasePackageDao releasePackageDao;

	/**
	 * ChangeRequestHelper object reference
	 */
	@Reference
	private IChangeRequestHelper changeRequestHelper;

	/**
	 * OperationDelete object reference
	 */
	@Reference
	private IOperationDelete operationDelete;

	/**
	 * StepDao object reference
	 */
	@Reference
	private IStepDao stepDao;

	/**
	 * Note object reference
	 */
	@Reference
	private INote note;

	/**
	 * Lot object reference
	 */
	@Reference
	private ILot lot;

	/**
	 * OrderHelper object reference
	 */
	@Reference
	private IOrderHelper orderHelper;

	/**
	 * SerialInsert object reference
	 */
	@Reference
	private ISerialInsert serialInsert;

	/**
	 * PlanDao dao archetype object reference
	 */
	@Reference
	private IPlanDao planDao = null;

	/**
	 * This method creates an order.
	 * 
	 * The method is called via a service in the MFI and is responsible for
	 * inserting the basic order descriptions.
	 * 
	 * @param orderNumber
	 *            -the Order number.
	 * @param itemId
	 *            -the item id.
	 * @param orderQuantity
	 *            -the order quantity.
	 * @param scheduledStartDate
	 *            - the schedule Start date.
	 * @param scheduledEndDate
	 *            - the schedule End date.
	 * @param serials
	 *            - the serial no's.
	 * @param lotNumber
	 *            - the lot no
	 * @param parentOrderId
	 *            - the parent order id
	 * @param orderType
	 *            - the order type
	 * @param serialFlag
	 *            - the serial flag
	 * @param lotFlag
	 *            -the lot flag
	 * @param orderId
	 *            - the order id
	 * @param unscrapFlag
	 *            - unscrap flag
	 * @param program
	 *            - the program
	 * @param workLocation
	 *            - the work location
	 * @param itemType
	 *            - the item type
	 * @param itemSubtype
	 *            - the item subtype
	 * @param notes
	 *            - the notes
	 * @param ucfOrderVch1
	 *            - the character field1.
	 * @param ucfOrderVch2
	 *            - the character field2.
	 * @param ucfOrderVch3
	 *            - the character field3.
	 * @param ucfOrderVch4
	 *            - the character field4.
	 * @param ucfOrderVch5
	 *            - the character field5.
	 * @param ucfOrderNumber1
	 *            - the number field1.
	 * @param ucfOrderNumber2
	 *            - the number field2.
	 * @param ucfOrderFlag1
	 *            - the flag field1.
	 * @param owpId
	 *            -owpId
	 * @param ucfOrderVch6
	 *            - the character field6.
	 * @param ucfOrderVch7
	 *            - the character field7.
	 * @param ucfOrderVch8
	 *            - the character field8.
	 * @param ucfOrderVch9
	 *            - the character field9.
	 * @param ucfOrderVch10
	 *            - the character field10.
	 * @param ucfOrderVch11
	 *            - the character field11.
	 * @param ucfOrderVch12
	 *            - the character field12.
	 * @param ucfOrderVch13
	 *            - the character field13.
	 * @param ucfOrderVch14
	 *            - the character field14.
	 * @param ucfOrderVch15
	 *            - the character field15.
	 * @param ucfOrderNumber3
	 *            - the number field3.
	 * @param ucfOrderNumber4
	 *            - the number field4.
	 * @param ucfOrderNumber5
	 *            - the number field5.
	 * @param ucfOrderDate1
	 *            - the date field1.
	 * @param ucfOrderDate2
	 *            - the date field2.
	 * @param ucfOrderDate3
	 *            - the date field3.
	 * @param ucfOrderDate4
	 *            - the date field4.
	 * @param ucfOrderDate5
	 *            - the date field5.
	 * @param ucfOrderFlag2
	 *            - the flag field2.
	 * @param ucfOrderFlag3
	 *            - the flag field3.
	 * @param ucfOrderFlag4
	 *            - the flag field4.
	 * @param ucfOrderFlag5
	 *            - the flag field5.
	 * @param ucfOrderVch2551
	 *            - the character255 field1.
	 * @param ucfOrderVch2552
	 *            - the character255 field2.
	 * @param ucfOrderVch2553
	 *            - the character255 field3.
	 * @param ucfOrderVch40001
	 *            - the character4000 field1.
	 * @param ucfOrderVch40002
	 *            - the character4000 field2.
	 * @param workDepartment
	 *            - the work department
	 * @param workCenter
	 *            - the work center
	 * @param customer
	 *            - the customer.
	 * @param customerOrderNumber
	 *            - the customer order number.
	 * @param contract
	 *            - the contract .
	 * @param replacementAction
	 *            - the rreplacement action.
	 * @param asWorkedBomId
	 *            - the as worked BOM Id.
	 * @param relatedOrderId
	 *            - the related order id.
	 * @param displaySequence
	 *            - the display Sequence
	 * @param bomNumber
	 *            - the BOM number
	 * @param mfgBomChg
	 *            - the Mfg BOM change
	 * @param planType
	 *            - the plan type
	 * @param aliasPartNumber
	 *            - the alias part number
	 * @param aliasPartChange
	 *            - the alias part change
	 * @param configName
	 *            - the configuration name
	 * @param bomId
	 *            - the BOM Id
	 * @param explicitBomLink
	 *            - the implicit or exlicitBomLink
	 * @param stockUom
	 *            - the stockUom
	 * @param createInspectionOrder
	 *            - boolean flag for create inspection order
	 * @param calledFromService
	 *            - the called from service
	 * @return java.util.Date
	 * 
	 */
	@Override
	public Date createBlankOrder(String orderNumber, String itemId,
			Number orderQuantity, Date scheduledStartDate,
			Date[] scheduledEndDate, String[] serials, String lotNumber,
			String parentOrderId, String orderType, String serialFlag,
			String lotFlag, String[] orderId, String unscrapFlag,
			String program, String workLocation, String itemType,
			String itemSubtype, String notes, String ucfOrderVch1,
			String ucfOrderVch2, String ucfOrderVch3, String ucfOrderVch4,
			String ucfOrderVch5, Number ucfOrderNumber1,
			Number ucfOrderNumber2, String ucfOrderFlag1, String owpId,
			String ucfOrderVch6, String ucfOrderVch7, String ucfOrderVch8,
			String ucfOrderVch9, String ucfOrderVch10, String ucfOrderVch11,
			String ucfOrderVch12, String ucfOrderVch13, String ucfOrderVch14,
			String ucfOrderVch15, Number ucfOrderNumber3,
			Number ucfOrderNumber4, Number ucfOrderNumber5,
			Date ucfOrderDate1, Date ucfOrderDate2, Date ucfOrderDate3,
			Date ucfOrderDate4, Date ucfOrderDate5, String ucfOrderFlag2,
			String ucfOrderFlag3, String ucfOrderFlag4, String ucfOrderFlag5,
			String ucfOrderVch2551, String ucfOrderVch2552,
			String ucfOrderVch2553, String ucfOrderVch40001,
			String ucfOrderVch40002, String workDepartment,
			String workCenter, String customer, String customerOrderNumber,
			String contract, String replacementAction, String asWorkedBomId,
			String relatedOrderId, String displaySequence, String bomNumber,
			String mfgBomChg, String planType, String aliasPartNumber,
			String aliasPartChange, String configName, String bomId,
			String explicitBomLink, String stockUom,
			boolean createInspectionOrder, String calledFromService) {
		explicitBomLink = StringUtils.defaultIfEmpty(explicitBomLink, "N");
		// Check the privilege of the user.
		validator.checkUserPrivilege("ORDER_CREATE");
		// get the username from the context.
		String userName = ContextUtil.getUsername();
		// TO DISABLE THE HISTORY
		historyControl.disableHistory(SoluminaContextHolder.getUserContext()
				.getConnectionId());
		// Generate the order number
		orderNumber = orderNumberGenerator.generateOrderNumber(orderNumber);
		// Check whether WORK ORDER Description Already Exists or not ?
		if (orderDao.selectOrderDescriptionExists(orderNumber)) {
			message.raiseError("MFI_54189", orderNumber);
		}

		if (orderDao.selectIsInstructionTypeMRO(orderType)
				&& SoluminaUtils.stringEquals(displaySequence, "Flow Diagram")) {
			message.raiseError("MFI_8A89A988934C430195BF4D3D877D7EE6",
					orderType);
		}
		String ltaSendFlag = SoluminaContextHolder.getUserContext()
				.getSendLtaSystemFlag() ? "Y" : "N";
		String originalOrderId = null;
		String manufacturingBomChange = mfgBomChg;
		String contractNumber = null;
		String project = null;
		String initialStores = null;
		String finalStores = null;
		String model = null;
		String planTitle = null;
		String unitType = null;
		String manufacturingIndexNumber = null;
		String engineeringPartNumber = null;
		String engineeringPartChange = null;
		String engineeringGroup = null;
		String planningGroup = null;
		String unitNumber = null;
		// added for the plan use custom fields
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
		String uidAcquisitionCode = null;
		String inventoryStockLocation = null;
		String accountLabor = null;
		String accountMaterial = null;
		String commodityJurisdiction = null;
		String commodityClassification = null;
		String parentOrderNumber = null;
		String securityGroup = null;

		String declaredLanguage = serialDao.selectParameterValue(
				"DECLARED_LANGUAGE", "FOUNDATION");

		Number ucfPlanNumber1 = null;
		Number ucfPlanNumber2 = null;
		// added for the order use custom fields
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

		/**
		 * Retrieve Parent WO Information.
		 * 
		 */
		try {

			// get the parent Work Order information
			Map<String, Object> orderDescriptionMap = orderDao
					.selectOrderDetails(parentOrderId);
			// Set only after selectOrderDetails returns; an empty or unknown parent id throws
			// EmptyResultDataAccessException, which the catch below treats as a top-level order.
			parentOrderInformationFound = true;

			contractNumber = (String) orderDescriptionMap.get("CONTRACT_NO");
			project = (String) orderDescriptionMap.get("PROJECT");
			initialStores = (String) orderDescriptionMap.get("INITIAL_STORES");
			finalStores = (String) orderDescriptionMap.get("FINAL_STORES");
			model = (String) orderDescriptionMap.get("MODEL");
			planTitle = (String) orderDescriptionMap.get("PLAN_TITLE");
			unitType = (String) orderDescriptionMap.get("UNIT_TYPE");
			manufacturingIndexNumber = (String) orderDescriptionMap
					.get("MFG_INDEX_NO");
			engineeringPartNumber = (String) orderDescriptionMap
					.get("ENG_PART_NO");
			engineeringPartChange = (String) orderDescriptionMap
					.get("ENG_PART_CHG");
			engineeringGroup = (String) orderDescriptionMap.get("ENG_GROUP");
			planningGroup = (String) orderDescriptionMap.get("PLG_GROUP");
			unitNumber = (String) orderDescriptionMap.get("UNIT_NO");
			// The parent's order unit of measure replaces any stockUom the caller passed, so the
			// caller's value is used only for orders without a parent.
			stockUom = (String) orderDescriptionMap.get("ORDER_UOM");
			ucfPlanVch1 = (String) orderDescriptionMap.get("UCF_PLAN_VCH1");
			ucfPlanVch2 = (String) orderDescriptionMap.get("UCF_PLAN_VCH2");
			ucfPlanVch3 = (String) orderDescriptionMap.get("UCF_PLAN_VCH3");
			ucfPlanVch4 = (String) orderDescriptionMap.get("UCF_PLAN_VCH4");
			ucfPlanVch5 = (String) orderDescriptionMap.get("UCF_PLAN_VCH5");
			ucfPlanVch6 = (String) orderDescriptionMap.get("UCF_PLAN_VCH6");
			ucfPlanVch7 = (String) orderDescriptionMap.get("UCF_PLAN_VCH7");
			ucfPlanVch8 = (String) orderDescriptionMap.get("UCF_PLAN_VCH8");
			ucfPlanFlag1 = (String) orderDescriptionMap.get("UCF_PLAN_FLAG1");
			ucfPlanFlag2 = (String) orderDescriptionMap.get("UCF_PLAN_FLAG2");
			ucfPlanNumber1 = (Number) orderDescriptionMap.get("UCF_PLAN_NUM1");
			ucfPlanNumber2 = (Number) orderDescriptionMap.get("UCF_PLAN_NUM2");
			// Replaces the flag taken from the user context, so a child order always carries its
			// parent's LTA send flag.
			ltaSendFlag = (String) orderDescriptionMap.get("LTA_SEND_FLAG");
			originalOrderId = (String) orderDescriptionMap.get("ORIG_ORDER_ID");
			// added for the order use custom fields
			orderUcfOrderVch1 = (String) orderDescriptionMap
					.get("UCF_ORDER_VCH1");
			orderUcfOrderVch2 = (String) orderDescriptionMap
					.get("UCF_ORDER_VCH2");
			orderUcfOrderVch3 = (String) orderDescriptionMap
					.get("UCF_ORDER_VCH3");
			orderUcfOrderVch4 = (String) orderDescriptionMap
					.get("UCF_ORDER_VCH4");
			orderUcfOrderVch5 = (String) orderDescriptionMap
					.get("UCF_ORDER_VCH5");
			orderUcfOrderFlag1 = (String) orderDescriptionMap
					.get("UCF_ORDER_FLAG1");
			orderUcfOrderNumber1 = (Number) orderDescriptionMap
					.get("UCF_ORDER_NUM1");
			orderUcfOrderNumber2 = (Number) orderDescriptionMap
					.get("UCF_ORDER_NUM2");
			// added for the plan use custom fields
			ucfPlanVch9 = (String) orderDescriptionMap.get("UCF_PLAN_VCH9");
			ucfPlanVch10 = (String) orderDescriptionMap.get("UCF_PLAN_VCH10");
			ucfPlanVch11 = (String) orderDescriptionMap.get("UCF_PLAN_VCH11");
			ucfPlanVch12 = (String) orderDescriptionMap.get("UCF_PLAN_VCH12");
			ucfPlanVch13 = (String) orderDescriptionMap.get("UCF_PLAN_VCH13");
			ucfPlanVch14 = (String) orderDescriptionMap.get("UCF_PLAN_VCH14");
			ucfPlanVch15 = (String) orderDescriptionMap.get("UCF_PLAN_VCH15");
			ucfPlanNumber3 = (Number) orderDescriptionMap.get("UCF_PLAN_NUM3");
			ucfPlanNumber4 = (Number) orderDescriptionMap.get("UCF_PLAN_NUM4");
			ucfPlanNumber5 = (Number) orderDescriptionMap.get("UCF_PLAN_NUM5");
			ucfPlanDate1 = (Date) orderDescriptionMap.get("UCF_PLAN_DATE1");
			ucfPlanDate2 = (Date) orderDescriptionMap.get("UCF_PLAN_DATE2");
			ucfPlanDate3 = (Date) orderDescriptionMap.get("UCF_PLAN_DATE3");
			ucfPlanDate4 = (Date) orderDescriptionMap.get("UCF_PLAN_DATE4");
			ucfPlanDate5 = (Date) orderDescriptionMap.get("UCF_PLAN_DATE5");
			ucfPlanFlag3 = (String) orderDescriptionMap.get("UCF_PLAN_FLAG3");
			ucfPlanFlag4 = (String) orderDescriptionMap.get("UCF_PLAN_FLAG4");
			ucfPlanFlag5 = (String) orderDescriptionMap.get("UCF_PLAN_FLAG5");
			ucfPlanVch2551 = (String) orderDescriptionMap
					.get("UCF_PLAN_VCH255_1");
			ucfPlanVch2552 = (String) orderDescriptionMap
					.get("UCF_PLAN_VCH255_2");
			ucfPlanVch2553 = (String) orderDescriptionMap
					.get("UCF_PLAN_VCH255_3");
			ucfPlanVch40001 = (String) orderDescriptionMap
					.get("UCF_PLAN_VCH4000_1");
			ucfPlanVch40002 = (String) orderDescriptionMap
					.get("UCF_PLAN_VCH4000_2");
			// added for the order use custom fields
			ucfOrderVch6 = (String) orderDescriptionMap.get("UCF_ORDER_VCH6");
			ucfOrderVch7 = (String) orderDescriptionMap.get("UCF_ORDER_VCH7");
			ucfOrderVch8 = (String) orderDescriptionMap.get("UCF_ORDER_VCH8");
			ucfOrderVch9 = (String) orderDescriptionMap.get("UCF_ORDER_VCH9");
			ucfOrderVch10 = (String) orderDescriptionMap.get("UCF_ORDER_VCH10");
			ucfOrderVch11 = (String) orderDescriptionMap.get("UCF_ORDER_VCH11");
			ucfOrderVch12 = (String) orderDescriptionMap.get("UCF_ORDER_VCH12");
			ucfOrderVch13 = (String) orderDescriptionMap.get("UCF_ORDER_VCH13");
			ucfOrderVch14 = (String) orderDescriptionMap.get("UCF_ORDER_VCH14");
			ucfOrderVch15 = (String) orderDescriptionMap.get("UCF_ORDER_VCH15");
			ucfOrderNumber3 = (Number) orderDescriptionMap
					.get("UCF_ORDER_NUM3");
			ucfOrderNumber4 = (Number) orderDescriptionMap
					.get("UCF_ORDER_NUM4");
			ucfOrderNumber5 = (Number) orderDescriptionMap
					.get("UCF_ORDER_NUM5");
			ucfOrderDate1 = (Date) orderDescriptionMap.get("UCF_ORDER_DATE1");
			ucfOrderDate2 = (Date) orderDescriptionMap.get("UCF_ORDER_DATE2");
			ucfOrderDate3 = (Date) orderDescriptionMap.get("UCF_ORDER_DATE3");
			ucfOrderDate4 = (Date) orderDescriptionMap.get("UCF_ORDER_DATE4");
			ucfOrderDate5 = (Date) orderDescriptionMap.get("UCF_ORDER_DATE5");
			ucfOrderFlag2 = (String) orderDescriptionMap.get("UCF_ORDER_FLAG2");
			ucfOrderFlag3 = (String) orderDescriptionMap.get("UCF_ORDER_FLAG3");
			ucfOrderFlag4 = (String) orderDescriptionMap.get("UCF_ORDER_FLAG4");
			ucfOrderFlag5 = (String) orderDescriptionMap.get("UCF_ORDER_FLAG5");
			ucfOrderVch2551 = (String) orderDescriptionMap
					.get("UCF_ORDER_VCH255_1");
			ucfOrderVch2552 = (String) orderDescriptionMap
					.get("UCF_ORDER_VCH255_2");
			ucfOrderVch2553 = (String) orderDescriptionMap
					.get("UCF_ORDER_VCH255_3");
			ucfOrderVch40001 = (String) orderDescriptionMap
					.get("UCF_ORDER_VCH4000_1");
			ucfOrderVch40002 = (String) orderDescriptionMap
					.get("UCF_ORDER_VCH4000_2");
			uidEntryName = (String) orderDescriptionMap.get("UID_ENTRY_NAME");
			uidItemFlag = (String) orderDescriptionMap.get("UID_ITEM_FLAG");

			// A Rework order keeps the BOM values the caller passed; every other order type takes
			// the parent's BOM number, BOM id, manufacturing BOM change and explicit link flag.
			if (!StringUtils.equalsIgnoreCase(orderType, "Rework")) {
				manufacturingBomChange = (String) orderDescriptionMap
						.get("MFG_BOM_CHG");
				bomNumber = (String) orderDescriptionMap.get("BOM_NO");
				bomId = (String) orderDescriptionMap.get("BOM_ID");
				// Setting explicitBomLink as same as parent work orders
				explicitBomLink = (String) orderDescriptionMap
						.get("EXPLICIT_BOM_LINK_FLAG");
			}
			inventoryStockLocation = (String) orderDescriptionMap
					.get("INVENTORY_STOCK_LOC");
			accountLabor = (String) orderDescriptionMap.get("ACCOUNT_LABOR");
			accountMaterial = (String) orderDescriptionMap
					.get("ACCOUNT_MATERIAL");
			commodityJurisdiction = (String) orderDescriptionMap
					.get("COMMODITY_JURISDICTION");
			commodityClassification = (String) orderDescriptionMap
					.get("COMMODITY_CLASSIFICATION");
			// For a child order the declared language comes from the parent order instead of the
			// FOUNDATION parameter read above.
			declaredLanguage = assembleDao.selectDeclaredLang(parentOrderId);

			parentOrderNumber = (String) orderDescriptionMap.get("ORDER_NO");
			securityGroup = (String) orderDescriptionMap.get("SECURITY_GROUP");

		} catch (EmptyResultDataAccessException exception) {
			// It is a main workOrder
			logger.info(exception.getMessage(), exception);
		}

		Map<String, Object> itemDescriptionMap = null;
		try {
			// Any row count other than exactly one is rethrown as a SoluminaException with the
			// same message.
			itemDescriptionMap = orderDao.selectItemDescriptionAll(itemId);
		} catch (IncorrectResultSizeDataAccessException e) {
			throw new SoluminaException(e.getMessage());
		}

		// Commodity values come from the item master only for orders without a parent; a child
		// order keeps its parent's values.
		if (StringUtils.isEmpty(parentOrderId)) {
			Map itemMaster = orderExecutionHelperDao
					.selectPartInformation(itemId);
			commodityJurisdiction = (String) itemMaster
					.get("COMMODITY_JURISDICTION");
			commodityClassification = (String) itemMaster
					.get("COMMODITY_CLASSIFICATION");
		}

		String partNumber = (String) itemDescriptionMap.get("PART_NO");
		String partChange = (String) itemDescriptionMap.get("PART_CHG");
		// An empty stock UOM falls back to the item's STOCK_UOM.
		stockUom = StringUtils.isEmpty(stockUom) ? (String) itemDescriptionMap
				.get("STOCK_UOM") : stockUom;

		/**
		 * Check any Hold Type exists for the Item ID is "Work Order Create" or
		 * not. If exists, then error will be raised.
		 */
		String holdType = item
				.getHoldTypes(itemId, program, workLocation);
		// The hold type string is compared in upper case, so the list returned by getHoldTypes
		// must hold upper-case names for this check to match.
		if (StringUtils.contains(holdType, StringUtils.upperCase("Work Order Create"))) {
			// N/A is used only to fill the message when no work location was given.
			String workLocationTemp = StringUtils.defaultIfEmpty(workLocation,
					"N/A");
			message.raiseError("MFI_1126",
					partNumber, partChange, program,
					workLocationTemp);
		}

		// get the next order sequence
		String tempOrderId = orderDao.selectNextOrderSequence();
		// orderId is an output parameter; callers read the new order id from element 0.
		orderId[0] = tempOrderId;
		// Perform Client Time zone manipulation Here

		Date tempScheduledStartDate = dateUtils.tzShiftToClient(scheduledStartDate);
		tempScheduledStartDate = dateUtils.appendStartTime(tempScheduledStartDate);
		tempScheduledStartDate = dateUtils.tzShiftToServer(tempScheduledStartDate);

		// Only element 0 of scheduledEndDate is read; the array must hold at least one element.
		Date tempScheduledEndDate = dateUtils.tzShiftToClient(scheduledEndDate[0]);
		tempScheduledEndDate = dateUtils.appendEndTime(tempScheduledEndDate);
		tempScheduledEndDate = dateUtils.tzShiftToServer(tempScheduledEndDate);

		String tempItemType = StringUtils.defaultIfEmpty(itemType, "PART");
		String tempItemSubtype = StringUtils.defaultIfEmpty(itemSubtype, null);

		/***************************************************************************
		 * If a custom field is passed in to the order creation, use it;
		 * otherwise use the value from the parent order if it exists.
		 ***************************************************************************/
		ucfOrderVch1 = StringUtils.defaultIfEmpty(ucfOrderVch1,
				orderUcfOrderVch1);
		ucfOrderVch2 = StringUtils.defaultIfEmpty(ucfOrderVch2,
				orderUcfOrderVch2);
		ucfOrderVch3 = StringUtils.defaultIfEmpty(ucfOrderVch3,
				orderUcfOrderVch3);
		ucfOrderVch4 = StringUtils.defaultIfEmpty(ucfOrderVch4,
				orderUcfOrderVch4);
		ucfOrderVch5 = StringUtils.defaultIfEmpty(ucfOrderVch5,
				orderUcfOrderVch5);
		ucfOrderFlag1 = StringUtils.defaultIfEmpty(ucfOrderFlag1,
				orderUcfOrderFlag1);
		// The number fields fall back only when null, because defaultIfEmpty applies to strings.
		ucfOrderNumber1 = ucfOrderNumber1 == null ? orderUcfOrderNumber1
				: ucfOrderNumber1;
		ucfOrderNumber2 = ucfOrderNumber2 == null ? orderUcfOrderNumber2
				: ucfOrderNumber2;

		/***************************************************************************
		 * The remaining custom fields were already taken from the parent
		 * order when one exists.
		 **************************************************************************/
		ucfOrderVch6 = StringUtils.defaultIfEmpty(ucfOrderVch6,
				orderUcfOrderVch6);
		ucfOrderVch7 = StringUtils.defaultIfEmpty(ucfOrderVch7,
				orderUcfOrderVch7);
		ucfOrderVch8 = StringUtils.defaultIfEmpty(ucfOrderVch8,
				orderUcfOrderVch8);
		ucfOrderVch9 = StringUtils.defaultIfEmpty(ucfOrderVch9,
				orderUcfOrderVch9);
		ucfOrderVch10 = StringUtils.defaultIfEmpty(ucfOrderVch10,
				orderUcfOrderVch10);
		ucfOrderVch11 = StringUtils.defaultIfEmpty(ucfOrderVch11,
				orderUcfOrderVch11);
		ucfOrderVch12 = StringUtils.defaultIfEmpty(ucfOrderVch12,
				orderUcfOrderVch12);
		ucfOrderVch13 = StringUtils.defaultIfEmpty(ucfOrderVch13,
				orderUcfOrderVch13);
		ucfOrderVch14 = StringUtils.defaultIfEmpty(ucfOrderVch14,
				orderUcfOrderVch14);
		ucfOrderVch15 = StringUtils.defaultIfEmpty(ucfOrderVch15,
				orderUcfOrderVch15);
		ucfOrderFlag2 = StringUtils.defaultIfEmpty(ucfOrderFlag2,
				orderUcfOrderFlag2);
		ucfOrderFlag3 = StringUtils.defaultIfEmpty(ucfOrderFlag3,
				orderUcfOrderFlag3);
		ucfOrderFlag4 = StringUtils.defaultIfEmpty(ucfOrderFlag4,
				orderUcfOrderFlag4);
		ucfOrderFlag5 = StringUtils.defaultIfEmpty(ucfOrderFlag5,
				orderUcfOrderFlag5);
		ucfOrderVch2551 = StringUtils.defaultIfEmpty(ucfOrderVch2551,
				orderUcfOrderVch2551);
		ucfOrderVch2552 = StringUtils.defaultIfEmpty(ucfOrderVch2552,
				orderUcfOrderVch2552);
		ucfOrderVch2553 = StringUtils.defaultIfEmpty(ucfOrderVch2553,
				orderUcfOrderVch2553);
		ucfOrderVch40001 = StringUtils.defaultIfEmpty(ucfOrderVch40001,
				orderUcfOrderVch40001);
		ucfOrderVch40002 = StringUtils.defaultIfEmpty(ucfOrderVch40002,
				orderUcfOrderVch40002);

		/**
		 * Take the param from service or parent order info, or null.
		 */
		contractNumber = !StringUtils.isEmpty(contract) ? contract
				: contractNumber;

		/***************************************************************************
		 * If no parent order information is found, try to perform the
		 * selectItemDescriptionInformation()
		 ***************************************************************************/

		if (!parentOrderInformationFound) {

			// SetTempProgram Here
			String tempProgram1 = SoluminaUtils.stringEquals(program, "N/A") ? "ANY"
					: program;
			String tempWorkLocation1 = SoluminaUtils.stringEquals(workLocation,
					"N/A") ? "ANY" : workLocation;

			Map itemDescriptionInformation = item
					.getItemDescriptionInformation(partNumber,
							partChange, StringUtils.defaultIfEmpty(
									tempProgram1, "ANY"),
							StringUtils.defaultIfEmpty(tempWorkLocation1, "ANY"));

			uidEntryName = (String) itemDescriptionInformation
					.get("UID_ENTRY_NAME");
			uidItemFlag = (String) itemDescriptionInformation
					.get("UID_ITEM_FLAG");
			uidAcquisitionCode = (String) itemDescriptionInformation
					.get("UID_ACQUISITION_CODE");
			engineeringPartNumber = StringUtils.defaultIfEmpty(
					engineeringPartNumber,
					(String) itemDescriptionMap.get("PARENT_ENG_PART_NO"));
			engineeringPartChange = StringUtils.defaultIfEmpty(
					engineeringPartChange,
					(String) itemDescriptionMap.get("PARENT_ENG_PART_CHG"));

		} // end if

		// For a non-serialized order the UID data is cleared unless the item is already non-UID or
		// its acquisition code is B.
		if (SoluminaUtils.stringEquals(serialFlag, "N")
				&& !SoluminaUtils.stringEquals(uidItemFlag, "N")
				&& !SoluminaUtils.stringEquals(uidAcquisitionCode, "B")) {

			uidEntryName = null;
			uidItemFlag = "N";
		}

		// A top-level order builds its security group from the item and BOM; a child order keeps
		// its parent's group.
		securityGroup = !parentOrderInformationFound ? getSecurityGroupFromItemAndBOM(
				bomId, partNumber) : securityGroup;
		// A child with no original order id of its own points at its parent. A top-level order has
		// both values empty, so the original order id stays null or empty.
		originalOrderId = StringUtils.defaultIfEmpty(originalOrderId,
				parentOrderId);

		/***************************************************************************
		 * If Plan Type is Null, use OrderType.
		 * 
		 ***************************************************************************/
		String planOrOrderType = StringUtils.isEmpty(planType) ? orderType
				: planType;
		String instructionsType = orderDao
				.selectInstructionsTypeForStandAloneOrder(planOrOrderType);
		String locationId = getLocationId(workLocation);

		/***************************************************************************
		 * Create Parameter For Insert Configuration
		 **************************************************************************/
		String[] configurationName = parse.parse(configName, ";", true);

		/***************************************************************************
		 * Validate the alias as starting item
		 **************************************************************************/
		if (StringUtils.isNotEmpty(aliasPartNumber)) {
			// The alias part is checked as the starting item only when an alias part number is
			// supplied.
			orderDetails.validateStartingItem(aliasPartNumber, aliasPartChange,
					instructionsType, tempItemType, lotNumber, serials,
					serialFlag, lotFlag, orderQuantity, null);
		}

		// Starts as an empty map so the inspection-order checks below run without a null check
		// when there is no parent order or its plan lookup finds nothing.
		Map planRevisionInformationMap = MapUtils.EMPTY_MAP;

		/**
		 * Inserting the data in SFWID_ORDER_DESC
		 */
		orderDao.insertOrderDescription(tempOrderId, orderNumber, null, null,
				null, null, // current_op
				null, userName, "PENDING", locationId,
				customer, customerOrderNumber, orderQuantity, parentOrderId,
				originalOrderId, initialStores, finalStores, contractNumber,
				tempScheduledStartDate, tempScheduledEndDate, orderType,
				instructionsType, serialFlag, lotFlag, itemId, partNumber,
				partChange, tempItemType, tempItemSubtype, program,
				manufacturingBomChange, model, planTitle, stockUom, unitType,
				project, unitNumber, "N", null, null, null, ucfPlanVch1,
				ucfPlanVch2, ucfPlanVch3, ucfPlanVch4, ucfPlanVch5,
				ucfPlanVch6, ucfPlanVch7, ucfPlanVch8, ucfPlanFlag1,
				ucfPlanFlag2, ucfPlanNumber1, ucfPlanNumber2, unscrapFlag,
				manufacturingIndexNumber, engineeringPartNumber,
				engineeringPartChange, engineeringGroup, planningGroup,
				ltaSendFlag, ucfOrderVch1, ucfOrderVch2, ucfOrderVch3,
				ucfOrderVch4, ucfOrderVch5, ucfOrderFlag1, ucfOrderNumber1,
				ucfOrderNumber2, ucfPlanVch9, ucfPlanVch10, ucfPlanVch11,
				ucfPlanVch12, ucfPlanVch13, ucfPlanVch14, ucfPlanVch15,
				ucfPlanNumber3, ucfPlanNumber4, ucfPlanNumber5, ucfPlanDate1,
				ucfPlanDate2, ucfPlanDate3, ucfPlanDate4, ucfPlanDate5,
				ucfPlanFlag3, ucfPlanFlag4, ucfPlanFlag5, ucfPlanVch2551,
				ucfPlanVch2552, ucfPlanVch2553, ucfPlanVch40001,
				ucfPlanVch40002, ucfOrderVch6, ucfOrderVch7, ucfOrderVch8,
				ucfOrderVch9, ucfOrderVch10, ucfOrderVch11, ucfOrderVch12,
				ucfOrderVch13, ucfOrderVch14, ucfOrderVch15, ucfOrderNumber3,
				ucfOrderNumber4, ucfOrderNumber5, ucfOrderDate1, ucfOrderDate2,
				ucfOrderDate3, ucfOrderDate4, ucfOrderDate5, ucfOrderFlag2,
				ucfOrderFlag3, ucfOrderFlag4, ucfOrderFlag5, ucfOrderVch2551,
				ucfOrderVch2552, ucfOrderVch2553, ucfOrderVch40001,
				ucfOrderVch40002, uidEntryName, uidItemFlag, bomNumber,
				securityGroup, displaySequence, inventoryStockLocation,
				accountLabor, accountMaterial, aliasPartNumber,
				aliasPartChange, bomId, declaredLanguage, explicitBomLink,
				commodityJurisdiction, commodityClassification, null);

		/**
		 * Inserting into Configuration
		 */
		insertConfiguration(configName, userName, tempOrderId,
				configurationName);

		/**
		 * Inheriting the security group
		 */
		inheritSecurityGroup.inheritWorkOrderSecurityGroup(orderNumber,
				orderType, bomId, parentOrderInformationFound,
				parentOrderNumber, partNumber);

		/**
		 * Determine Whether a Real Owp Was Passed In. If not a real owp, there
		 * is no need to insert a new record.
		 */
		if (StringUtils.isNotEmpty(owpId)) {
			// If No Parent Set Found We Create And Add to One.
			boolean isWorkPackagExists = workPackageDao
					.selectIsWorkPackageExists(owpId);
			// A missing work package row is created first, with only its id set, so the link
			// inserted below has a package to refer to.
			if (!isWorkPackagExists) {
				workPackageDao.insertWorkPackage(owpId,
						null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null,
						null, null, null);
			}

			// insert a row in SFWID_WORK_PACKAGE
			workPackage.insertWorkOrder(owpId, tempOrderId);
		}

		/**
		 * Inserting into Order Text
		 */
		String orderText = "";

		orderDao.insertOrderText(tempOrderId, "PLANNING", userName, orderText);

		/**
		 * TWO DIFFERENT TABLES AS OPERATION_DESCRIPTION AND ORDER_NODES HAVE
		 * TO INSERT NO AS DEFAULT [TO BE PERFORM ONLY IF ORDER CREATED VIA ORDER
		 * CREATION]..
		 */
		if (StringUtils.isEmpty(calledFromService)
				|| !SoluminaUtils.stringEquals(calledFromService,
						"R_WO_ISSUE")) {
			insertDefaultOperationInformation(orderType, workDepartment,
					workCenter, userName, tempOrderId, locationId);
		}
		/**
		 * Inserting into Order AS WORKED BOMS
		 */
		if (StringUtils.isNotEmpty(asWorkedBomId)
				&& StringUtils.isEmpty(relatedOrderId)) {
			asWorkedBomDao.updateReferenceDocument(asWorkedBomId,
					replacementAction, orderNumber, null, null);
		}

		/**
		 * INSERT invokedBy RELATED ORDER ID FIELD WITH ORDER ID
		 */
		if (StringUtils.isNotEmpty(relatedOrderId)) {
			serialDao.insertRelatedOrderInformation(relatedOrderId, tempOrderId,
					userName);
		}

		/**
		 * Create Order Units
		 */
		lotNumber = inserOrderUnits(orderQuantity, serials, lotNumber,
				orderType, serialFlag, lotFlag, tempOrderId);

		/**
		 * Create dcm Hold Here.
		 */

		checkAndInsertOrderExecutionHold(orderNumber, itemId, program,
				workLocation, partNumber, partChange, holdType, tempOrderId,
				locationId);

		/**
		 * insert notes of order level if entered
		 */
		if (StringUtils.isNotEmpty(notes)) {
			note.insertNote(tempOrderId, "Order Create", null, null, null,
					notes, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null);
		}

		/**
		 * UPDATE Order Liens from Item in ORDER_DESC
		 */
		lien.createOrderLienAndOrderHolds(tempOrderId, itemId, partNumber,
				partChange, serials, lotNumber, serialFlag, lotFlag,
				orderDetails.orderControl(orderId[0]), "Order Create");

		/**
		 * Insert All Work Order And DI Lien Holds if Necessary
		 */
		insertAllWOAndDILienHolds(orderNumber, itemId, tempOrderId);

		/**
		 * Get the plan information for the inspection order of the parent
		 * order.
		 * 
		 * Creation of inspectionOrder
		 */
		if (StringUtils.isNotEmpty(parentOrderId)) {
			// A parent without plan information for an inspection order is logged, and the empty
			// map is kept.
			try {
				planRevisionInformationMap = sfplOrderDao
						.selectPlanInformationForMfgInspectionOrder(parentOrderId);
			} catch (EmptyResultDataAccessException er) {
				logger.info(er.getMessage(), er);
			}
		}

		String inspectionPlanId = "";
		String planId = "";
		Number planVersion = null;
		Number planRevision = null;
		Number planAlterations = null;

		// An inspection order is possible only when the parent's plan names an inspection plan;
		// otherwise every plan field below keeps its empty default.
		if (!planRevisionInformationMap.isEmpty()
				&& StringUtils.isNotEmpty((String) planRevisionInformationMap
						.get("INSP_PLAN_ID"))) {
			inspectionPlanId = (String) planRevisionInformationMap
					.get("INSP_PLAN_ID");
			planId = (String) planRevisionInformationMap.get("PLAN_ID");
			planVersion = (Number) planRevisionInformationMap.get("PLAN_VERSION");
			planRevision = (Number) planRevisionInformationMap.get("PLAN_REVISION");
			planAlterations = (Number) planRevisionInformationMap.get("PLAN_ALTERATIONS");
		}

		Map planInfo = MapUtils.EMPTY_MAP;

		if (StringUtils.isNotEmpty(planId)) {
			try {
				planInfo = sfplOrderDao.selectPlan(planId, planVersion, planRevision, planAlterations);

			} catch (EmptyResultDataAccessException err) {
				logger.info(err.getMessage(), err);
			}
		}

		// Initialize data holders to empty
		String planPlannedWorkLocation = "";
		String planItemId = "";
		String planSerialFlag = "";
		String planLotFlag = "";
		String planOrderUom = "";

		if (!planInfo.isEmpty()) {
			planPlannedWorkLocation = (String) planInfo.get("PLND_WORK_LOC");
			planItemId = (String) planInfo.get("ITEM_ID");
			planSerialFlag = (String) planInfo.get("SERIAL_FLAG");
			planLotFlag = (String) planInfo.get("LOT_FLAG");
			planOrderUom = (String) planInfo.get("ORDER_UOM");
		}

		/**
		 * Call the solumina method to create an inspection order with
		 * appopriate parameters
		 */
		if (StringUtils.isNotEmpty(inspectionPlanId)
				&& createInspectionOrder
				&& (StringUtils.equalsIgnoreCase(orderType, "Rework") || StringUtils
						.equalsIgnoreCase(orderType, "Salvage"))) {
			insertInspectionOrder(orderNumber, orderQuantity, serials, lotNumber, parentOrderId, orderId, userName,
					tempScheduledStartDate, inspectionPlanId, planPlannedWorkLocation, planItemId, planSerialFlag,
					planLotFlag, planOrderUom);
		}

		// History is turned back on only on this normal path; an error raised above leaves it as
		// disableHistory set it.
		historyControl.enableHistory();

		// Returns the caller's start date unchanged, not the time-zone-adjusted value that was
		// stored on the order.
		return scheduledStartDate;

	}

	/**
	 * Method Used to get LocationId.
	 * 
	 * @param workLocation
	 *            the Work Location
	 * @return String
	 *         LocationId
	 */
	protected String getLocationId(String workLocation) {
		// Returns null when no work location is given or the work location is not known.
		String locationId = null;
		locationId = StringUtils.isNotEmpty(workLocation)
				&& workLocationDao.isWorkLocationExists(workLocation) ? locDeptCentrDao
				.selectLocationId(workLocation) : locationId;
		return locationId;
	}

	/**
	 * Method Used to insert Inspection Order.
	 * 
	 * @param orderNumber - orderNumber
	 * 
	 * @param orderQuantity - orderQuantity
	 * 
	 * @param serials - serials
	 * 
	 * @param lotNumber - lotNumber
	 * 
	 * @param parentOrderId - parentOrderId
	 * 
	 * @param orderId - orderId
	 * 
	 * @param userName - userName
	 * 
	 * @param tempScheduledStartDate - tempScheduledStartDate
	 * 
	 * @param inspectionPlanId - inspectionPlanId
	 * 
	 * @param planPlannedWorkLocation - planPlannedWorkLocation
	 * 
	 * @param planItemId - planItemId
	 * 
	 * @param planSerialFlag - planSerialFlag
	 * 
	 * @param planLotFlag - planLotFlag
	 * 
	 * @param planOrderUom - planOrderUom
	 */
	protected void insertInspectionOrder(String orderNumber,
			Number orderQuantity, String[] serials, String lotNumber,
			String parentOrderId, String[] orderId, String userName,
			Date tempScheduledStartDate, String inspectionPlanId,
			String planPlannedWorkLocation, String planItemId,
			String planSerialFlag, String planLotFlag, String planOrderUom) {
		/**
		 * get inspectionOrderId
		 */

		String inspectionOrderId = sfplOrder.createInspectionOrder(
				inspectionPlanId, serials, lotNumber,
				planPlannedWorkLocation, planItemId, planSerialFlag,
				planLotFlag, SoluminaUtils
						.toLocalizedDateShortTime(tempScheduledStartDate),
				null, orderNumber, orderQuantity, orderId[0], // parent order id
				null, // extesion
				planOrderUom); // order uom

		/**
		 * If order created successfully, get the serialIds and lotIds from
		 * order_serials and insp_order_serials and update.
		 * 
		 */
		if (StringUtils.isNotEmpty(inspectionOrderId)) {
			/**
			 * Using selectSerialLotInformation method in OrderDao to retrieve
			 * serialIds and lotIds from sfwid_order_serials table here orderId
			 * is Source Wo.
			 * 
			 */
			List serialLotList = orderDao
					.selectSerialLotInformation(orderId[0]);

			for (Iterator serialLotListIterator = serialLotList.listIterator(); serialLotListIterator
					.hasNext();) {
				Map serialLotMap = (Map) serialLotListIterator.next();
				String serialId = (String) serialLotMap.get("SERIAL_ID");
				String lotId = (String) serialLotMap.get("LOT_ID");
				String serialNo = (String) serialLotMap.get("SERIAL_NO");
				// Inserting unitId
				String unitId = null;
				// The unit id is looked up only when serials were supplied; for lot-only orders it
				// stays null.
				if (serials != null) {
					Map unitInfoMap = inspectionOrderDao
							.selectInspectionOrderUnitInfo(inspectionOrderId,
									serialNo, planItemId);
					unitId = (String) unitInfoMap.get("UNIT_ID");
				}
				inspectionOrderDao.updateInspectionOrderSerialLotIds(serialId,
						lotId, inspectionOrderId, planItemId, unitId);

			}

			// Update original Work Order information.
			List inspOrderList = discrepancyDao
					.selectInspectionOrderFromOriginalOrder(parentOrderId);
			String origInspectionOrderId = null;
			// Only the first linked inspection order of the parent is used. When there is none,
			// null is passed to the update.
			if (inspOrderList.size() > 0) {
				Map inspOrderMap = (Map) inspOrderList.get(0);
				origInspectionOrderId = (String) inspOrderMap
						.get("IS_LINKED_INSP_ORDER");
			}
			discrepancyItemDao.updateOriginalInspectionOrderId(origInspectionOrderId,
					userName, inspectionOrderId);
		}
	}

	/**
	 * Method Used to Insert All WO And DI Lien Holds.
	 * 
	 * Table accessed- SFWID_LIENS
	 * 
	 * - SFWID_ORDER_DESC-
	 * 
	 * @param orderNumber
	 *            orderNumber
	 * @param itemId
	 *            itemId
	 * @param tempOrderId
	 *            tempOrderId
	 */
	protected void insertAllWOAndDILienHolds(String orderNumber, String itemId,
			String tempOrderId) {
		/**
		 * Use selectLotSerialInformation method in SerialDao to retrieve
		 * serialIds and lotIds of the order
		 */
		List orderSerialList = serialDao.selectLotSerialInformation(tempOrderId);

		// Work order liens are processed before discrepancy liens, and both use the same list of
		// the new order's serials and lots.
		insertWOAndInheritedWOLienHoldsOnCreatedOrder(orderNumber, itemId,
				tempOrderId, orderSerialList);
		// Send this list serialList to next stored procedure
		insertDIAndInheritedDILienHoldsOnCreatedOrder(orderNumber, itemId,
				tempOrderId, orderSerialList);

	}

	/**
	 * Method Used to Insert DI And Inherited DI Lien Holds.
	 * 
	 * Table accessed- sfwid_lien_items-
	 * 
	 * sfwid_holds- sfwid_order_desc
	 * 
	 * - sfwid_liens
	 * 
	 * @param orderNumber
	 *            orderNumber
	 * @param itemId
	 *            itemId
	 * @param tempOrderId
	 *            tempOrderId
	 * @param orderSerialList
	 *            orderSerialIds List
	 */
	@Override
	public void insertDIAndInheritedDILienHoldsOnCreatedOrder(
			String orderNumber, String itemId, String tempOrderId,
			List orderSerialList) {

		for (Iterator orderSerialIterator = orderSerialList.listIterator(); orderSerialIterator
				.hasNext();) {
			Map<String, String> orderSerialMap = (Map) orderSerialIterator
					.next();
			String orderSerialId = orderSerialMap.get("SERIAL_ID");
			String orderLotId = orderSerialMap.get("LOT_ID");
			String orderSerialNo = orderSerialMap.get("SERIAL_NO");
			String orderLotNo = orderSerialMap.get("LOT_NO");
			insertDiscrepancyLienHold(orderNumber, itemId, tempOrderId,
					orderSerialId, orderLotId);

			/**
			 * Insert Inherited Discrepancy Lien Holds
			 */
			insertInheritedDiscrepancyLienHold(orderNumber, itemId,
					tempOrderId, orderSerialId, orderLotId, orderSerialNo,
					orderLotNo);

		} // end of for

	}

	/**
	 * Method Used to Insert Inherited Discrepancy Lien Hold
	 * 
	 * Table accessed- SFWID_ORDER_DESC
	 * 
	 * - SFWID_ORDER_LINKS
	 * 
	 * - SFWID_SERIAL_DESC
	 * 
	 * - SFWID_SERIAL_COMPONENTS
	 * 
	 * @param orderNumber
	 *            orderNumber
	 * @param itemId
	 *            itemId
	 * @param tempOrderId
	 *            tempOrderId
	 * @param orderSerialId
	 *            orderSerialId
	 * @param orderLotId
	 *            orderLotId
	 * @param orderSerialNo
	 *            orderSerialNo
	 * @param orderLotNo
	 *            orderLotNo
	 */
	protected void insertInheritedDiscrepancyLienHold(String orderNumber,
			String itemId, String tempOrderId, String orderSerialId,
			String orderLotId, String orderSerialNo, String orderLotNo) {
		/**
		 * Use select_dis_inherited_liens_on_unit method in LienDaoto retrieve
		 * discInheritedLIENS from sfwid_liens table
		 */
		List inheritDiscrepancyLienlist = lienDao
				.selectDiscrepancyInheritedLiensOnUnit(itemId, orderSerialId,
						orderLotId);

		for (Iterator inheritDiscrepancyLienIterator = inheritDiscrepancyLienlist
				.listIterator(); inheritDiscrepancyLienIterator.hasNext();) {
			/**
			 * At this point,get one InherritedLienId from CURSOR
			 * INH_DISCREPANCY_LIENLIST
			 */
			Map inheritDiscrepancyLienMap = (Map) inheritDiscrepancyLienIterator
					.next();
			String inheritLienId = (String) inheritDiscrepancyLienMap
					.get("INH_LIEN_ID");

			/**
			 * Get the discrepancy information of the inherited lien.
			 */
			Map discrepancyDetails = lienDao
					.selectDiscrepancyInfo(inheritLienId);

			String discrepancyId = (String) discrepancyDetails.get("DISC_ID");
			Number discrepancyLineNumber = (Number) discrepancyDetails
					.get("DISC_LINE_NO");

			/*
			 * Inherited DI liens, persistent authorization from source DI
			 * liens, persist upto Item Id from inherit liens.
			 */
			Map<String, String> persistAuthorizationInfoMap = lien
					.getDiscrepancyPersistAuthorizationInformation(inheritLienId);
			String persistAuthorizationFlag = persistAuthorizationInfoMap
					.get("LIEN_DISC_PERSIST_AUTH_FLAG");
			String persistUptoItemId = persistAuthorizationInfoMap
					.get("LIEN_PERSIST_UPTO_ITEM_ID");

			String lienDiscrepancyInheritedStopOrders = lien
					.getLienDiscrepancyInheritedStopOrders(discrepancyId,
							discrepancyLineNumber);

			// A hold is created only when the discrepancy stops all orders and its authorization
			// does not persist. A persisting authorization still creates a hold when it persists
			// up to this same item.
			if (StringUtils.equalsIgnoreCase(lienDiscrepancyInheritedStopOrders,
					"ALL_ORDERS")
					&& (StringUtils
							.equalsIgnoreCase(persistAuthorizationFlag, "N") || (StringUtils
							.equalsIgnoreCase(persistAuthorizationFlag, "Y") && StringUtils
							.equalsIgnoreCase(itemId, persistUptoItemId)))) {
				/**
				 * Get LIEN_DISC_INHERITED_STOP_TYPE configuration value
				 * 
				 */
				String lienDiscrepancyInheritedStopType = lien
						.getLienDiscrepancyInheritedStopType(tempOrderId);

				/**
				 * Call Hold method to create the Hold
				 */
				hold.insertHold(tempOrderId, null, "INHERITED DISCREPANCY LIEN",
						lienDiscrepancyInheritedStopType, null, null,
						orderNumber, orderSerialNo, orderLotNo, inheritLienId,
						discrepancyId, discrepancyLineNumber.toString(), null,
						null);
			}
		} // end of for
	}

	/**
	 * Method Used to Insert Discrepancy Lien Hold.
	 * 
	 * Table accessed- SFWID_ORDER_DESC
	 * 
	 * - SFWID_ORDER_LINKS
	 * 
	 * - SFWID_SERIAL_DESC
	 * 
	 * - SFWID_SERIAL_COMPONENTS
	 * 
	 * @param orderNumber
	 *            orderNumber
	 * @param itemId
	 *            itemId
	 * @param tempOrderId
	 *            tempOrderId
	 * @param orderSerialId
	 *            orderSerialId
	 * @param orderLotId
	 *            orderLotId
	 */
	protected void insertDiscrepancyLienHold(String orderNumber, String itemId,
			String tempOrderId, String orderSerialId, String orderLotId) {
		/**
		 * Call the method select_dis_liens_on_unit of LienDao to retrieve a
		 * List
		 */
		List discrepancyLienlist = lienDao.selectDiscrepancyLiensOnUnit(itemId,
				orderSerialId, orderLotId);

		for (Iterator discrepancyLienIterator = discrepancyLienlist
				.listIterator(); discrepancyLienIterator.hasNext();) {
			/**
			 * At this point,get one LienId from CURSOR DISCREPANCY_LIENLIST
			 */
			Map discrepancyLienMap = (Map) discrepancyLienIterator.next();
			String lienId = (String) discrepancyLienMap.get("LIEN_ID");

			// Call the select_lien_disc_stop_orders() method to get the
			// lienDiscStopOrders
			// from the select_lien_disc_stop_orders() d of discrepancyDao
			String discrepancyId = (String) discrepancyLienMap.get("DISC_ID");
			Number discrepancyLineNumber = (Number) discrepancyLienMap
					.get("DISC_LINE_NO");

			String lienDiscStopOrders = discrepancyDao
					.selectLienDiscStopOrdersFromDiscrepancy(discrepancyId,
							discrepancyLineNumber);

			if (StringUtils.equalsIgnoreCase(lienDiscStopOrders, "ALL_ORDERS")) {
				String serialNo = null;
				String lotNo = null;
				String lienDiscStopType = lien
						.getLienDiscrepancyStopType(tempOrderId);
				// Serial and lot numbers are passed to the hold only when at least one of them is
				// not N/A; otherwise the hold applies at order level with both values null.
				if (!("N/A").equals((String) discrepancyLienMap
						.get("SERIAL_NO"))
						|| !("N/A").equals((String) discrepancyLienMap
								.get("LOT_NO"))) {
					serialNo = (String) discrepancyLienMap.get("SERIAL_NO");
					lotNo = (String) discrepancyLienMap.get("LOT_NO");
				}

				/**
				 * PASS THIS DATA TO HOLD TABLES
				 */
				hold.insertHold(tempOrderId, null, "DISCREPANCY LIEN",
						lienDiscStopType, null, null, orderNumber, serialNo,
						lotNo, lienId, discrepancyId, discrepancyLineNumber
								.toString(), null, null);
			}

		}

	}

	/**
	 * Method Used to Insert Work Order And Inherited Work Order LIEN Holds On
	 * Created Order.
	 * 
	 * Table accessed- SFWID_ORDER_DESC
	 * 
	 * - SFWID_LIEN_ITEMS
	 * 
	 * - SFWID_LIENS
	 * 
	 * - SFWID_LIEN_ORDERS
	 * 
	 * - SFWID_HOLDS
	 * 
	 * @param orderNumber
	 *            orderNumber
	 * @param itemId
	 *            itemId
	 * @param tempOrderId
	 *            tempOrderId
	 * @param orderSerialList
	 *            orderSerialId List
	 */
	protected void insertWOAndInheritedWOLienHoldsOnCreatedOrder(String orderNumber,
			String itemId, String tempOrderId, List orderSerialList) {

		/**
		 * Go through the serials and lots of the order
		 */
		for (Iterator orderSerialIterator1 = orderSerialList.listIterator(); orderSerialIterator1
				.hasNext();) {
			Map orderSerialMap1 = (Map) orderSerialIterator1.next();
			String woSerialId = (String) orderSerialMap1.get("SERIAL_ID");
			String woLotId = (String) orderSerialMap1.get("LOT_ID");
			String woSerialNo = (String) orderSerialMap1.get("SERIAL_NO");
			String woLotNo = (String) orderSerialMap1.get("LOT_NO");

			// Inserting WO Lien Holds

			// Insert Order liens.
			List orderLienlist = lienDao.selectOrderLiensOnUnit(itemId,
					woSerialId, woLotId);

			for (Iterator orderLienIterator = orderLienlist.listIterator(); orderLienIterator
					.hasNext();) {
				insertUpdateWorkOrderLien(orderNumber, tempOrderId,
						woSerialId, woLotId, woSerialNo, woLotNo,
						orderLienIterator);
			}

			// Inserting Inherited WO Lien Holds.

			// Get LienType From and Insert Inherited order liens.
			List inheritOrderLienlist = lienDao.selectOrderInheritedLiensOnUnit(
					itemId, woSerialId, woLotId);

			for (Iterator inheritOrderLienIterator = inheritOrderLienlist
					.listIterator(); inheritOrderLienIterator.hasNext();) {
				Map inheritOrderLienMap = (Map) inheritOrderLienIterator
						.next();
				String lienType = (String) inheritOrderLienMap
						.get("LIEN_TYPE");

				// here LienType is Work order or Inspection Order.
				if (SoluminaUtils.stringEquals(lienType, "WO")) {

					insertWorkOrderInheritedLien(orderNumber, itemId,
							tempOrderId, woSerialNo, woLotNo,
							inheritOrderLienMap);

				} else {
					insertInspectionOrderInheritedLien(orderNumber, itemId,
							tempOrderId, woSerialNo, woLotNo,
							inheritOrderLienMap);

				}

			} // end of for

		} // end of for

	}

	/**
	 * Method Used to Insert Inspection Order Inherited Lien
	 * 
	 * Table accessed- SFWID_ORDER_DESC
	 * 
	 * - SFWID_HOLDS CO SFWID_LIENS
	 * 
	 * @param orderNumber
	 *            orderNumber
	 * @param itemId
	 *            itemId
	 * @param tempOrderId
	 *            tempOrderId
	 * @param woSerialNo
	 *            woSerialNo
	 * @param woLotNo
	 *            woLotNo
	 * @param inheritOrderLienMap
	 *            inheritOrderLienMap
	 */
	protected void insertInspectionOrderInheritedLien(String orderNumber,
			String itemId, String tempOrderId, String woSerialNo,
			String woLotNo, Map inheritOrderLienMap) {

		/**
		 * LienType - LIEN_INSP_LIENS table
		 */
		String inheritOrderLienId = (String) inheritOrderLienMap
				.get("INH_LIEN_ID");
		String inhLienOrderId = (String) inheritOrderLienMap.get("ORDER_ID");

		/**
		 * Inspection order inherited liens, persistent authorization from
		 * source Inspection order liens, persist upto Item Id from inherit
		 * liens
		 */
		Map persistAuthorizationInfoMap = null;
		String persistAuthorizationFlag = null;
		String persistUptoItemId = null;
		// When no authorization row exists, the flag defaults to N, so the hold rules below still
		// apply.
		try {
			persistAuthorizationInfoMap = lienDao
					.selectInspectionOrderLienPersistAuthorizationFlag(inheritOrderLienId);
			persistAuthorizationFlag = (String) persistAuthorizationInfoMap
					.get("LIEN_WO_PERSIST_AUTH_FLAG");
			persistUptoItemId = (String) persistAuthorizationInfoMap
					.get("LIEN_PERSIST_UPTO_ITEM_ID");
		} catch (EmptyResultDataAccessException ex) {
			logger.info(ex.getMessage());
			persistAuthorizationFlag = "N";
		}

		String lienOrderInheritedStopOrders = globalConfigurationDao
				.selectParameterValue("FOUNDATION",
						"LIEN_IO_INHERITED_STOP_ORDERS");

		if (StringUtils.equalsIgnoreCase(lienOrderInheritedStopOrders,
				"ALL_ORDERS")) {
			if (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N")
					|| (StringUtils.equalsIgnoreCase(persistAuthorizationFlag,
							"Y") && StringUtils.equalsIgnoreCase(itemId,
							persistUptoItemId))) {

				// ORDER COMPLETION is the default stop type when the order has no configured stop
				// type; only the first row returned is used.
				String lienWOInheritedStopType = "ORDER COMPLETION";

				List orderLienHoldStopTypeList = lienDao
						.selectLienHoldStopType(tempOrderId);
				if (!orderLienHoldStopTypeList.isEmpty()) {
					Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList
							.listIterator();

					// get LIEN_IO_INHERITED_STOP_TYPE
					Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr
							.next();
					lienWOInheritedStopType = (String) discLienHoldStopTypeMap
							.get("LIEN_IO_INHERITED_STOP_TYPE");
				}

				// Updating HOLDS Table.

				hold.insertHold(tempOrderId, null,
						"INSP ORDER INHERITED LIEN", lienWOInheritedStopType,
						null, null, orderNumber, woSerialNo, woLotNo,
						inheritOrderLienId, inhLienOrderId, null, null, null);

			}
		} else if (StringUtils.equalsIgnoreCase(lienOrderInheritedStopOrders,
				"MFG_ORDER")) {
			if (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N")
					|| (StringUtils.equalsIgnoreCase(persistAuthorizationFlag,
							"Y") && StringUtils.equalsIgnoreCase(itemId,
							persistUptoItemId))) {

				/**
				 * Need to check ORDER_STATUS = Close and order type is either
				 * Manufacturing or MFG
				 */
				Map orderInfo = orderDao.selectOrderDescription(tempOrderId);

				String orderStatus = (String) orderInfo.get("ORDER_STATUS");
				String orderType = (String) orderInfo.get("ORDER_TYPE");

				if (!(StringUtils.equalsIgnoreCase(orderStatus, "CLOSE"))
						&& (StringUtils.equalsIgnoreCase(orderType,
								"Manufacturing") || StringUtils
								.equalsIgnoreCase(orderType, "MFG"))) {
					String lienWOInheritedStopType = "ORDER COMPLETION";

					List orderLienHoldStopTypeList = lienDao
							.selectLienHoldStopType(tempOrderId);
					if (!orderLienHoldStopTypeList.isEmpty()) {
						Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList
								.listIterator();

						// get LIEN_IO_INHERITED_STOP_TYPE
						Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr
								.next();
						lienWOInheritedStopType = (String) discLienHoldStopTypeMap
								.get("LIEN_IO_INHERITED_STOP_TYPE");
					}

					// Updating HOLDS Table.
					hold.insertHold(tempOrderId, null,
							"INSP ORDER INHERITED LIEN", lienWOInheritedStopType,
							null, null, orderNumber, woSerialNo, woLotNo,
							inheritOrderLienId, inhLienOrderId, null, null, null);

				}
			}
		}
	}

	/**
	 * Method Used to Insert Work Order Inherited Lien
	 * 
	 * Table accessed- SFWID_ORDER_DESC
	 * 
	 * - SFWID_HOLDS
	 * 
	 * - SFWID_LIENS
	 * 
	 * @param orderNumber
	 *            orderNumber
	 * @param itemId
	 *            itemId
	 * @param tempOrderId
	 *            tempOrderId
	 * @param woSerialNo
	 *            woSerialNo
	 * @param woLotNo
	 *            woLotNo
	 * @param inheritOrderLienMap
	 *            inheritOrderLienMap
	 */
	protected void insertWorkOrderInheritedLien(String orderNumber,
			String itemId, String tempOrderId, String woSerialNo,
			String woLotNo, Map inheritOrderLienMap) {

		String inheritOrderLienId = (String) inheritOrderLienMap
				.get("INH_LIEN_ID");

		// Get the order lien information of the inherited lien.
		Map parentLienOrderInfo = lienDao
				.selectOrderLienInfo(inheritOrderLienId);

		String inhLienOrderId = (String) parentLienOrderInfo.get("ORDER_ID");
		String persistAuthorizationFlag = null;
		String persistUptoItemId = null;
		/*
		 * Work order inherited liens, persistent authorization from source Work
		 * order liens, persist upto Item Id from inherit liens
		 */
		String lienStatus = (String) parentLienOrderInfo.get("LIEN_STATUS");
		// lienStatus must not be null here or equals throws. Only an OPEN source lien passes on
		// its persistence settings; any other status is treated as non-persistent.
		if (lienStatus.equals("OPEN")) {
			persistAuthorizationFlag = (String) parentLienOrderInfo
					.get("LIEN_WO_PERSIST_AUTH_FLAG");
			persistUptoItemId = (String) parentLienOrderInfo
					.get("LIEN_PERSIST_UPTO_ITEM_ID");
		} else {
			persistAuthorizationFlag = "N";
		}

		String lienOrderInheritedStopOrders = globalConfigurationDao
				.selectParameterValue("FOUNDATION",
						"LIEN_WO_INHERITED_STOP_ORDERS");
		if (StringUtils.equalsIgnoreCase(lienOrderInheritedStopOrders,
				"ALL_ORDERS")) {
			if (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N")
					|| (StringUtils.equalsIgnoreCase(persistAuthorizationFlag,
							"Y") && StringUtils.equalsIgnoreCase(itemId,
							persistUptoItemId))) {
				// Get LIEN_WO_INHERITED_STOP_TYPE
				String lienWOInheritedStopType = "ORDER COMPLETION";

				List orderLienHoldStopTypeList = lienDao
						.selectLienHoldStopType(tempOrderId);
				if (!orderLienHoldStopTypeList.isEmpty()) {
					Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList
							.listIterator();

					// get LIEN_WO_INHERITED_STOP_TYPE TABLE_DESC
					Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr
							.next();
					lienWOInheritedStopType = (String) discLienHoldStopTypeMap
							.get("LIEN_WO_INHERITED_STOP_TYPE");
				}

				// Updating HOLDS Table.

				hold.insertHold(tempOrderId, null,
						"WORK ORDER INHERITED LIEN", lienWOInheritedStopType,
						null, null, orderNumber, woSerialNo, woLotNo,
						inheritOrderLienId, inhLienOrderId, null, null, null);

			}
		} else if (StringUtils.equalsIgnoreCase(lienOrderInheritedStopOrders,
				"MFG_ORDER")) {
			if (StringUtils.equalsIgnoreCase(persistAuthorizationFlag, "N")
					|| (StringUtils.equalsIgnoreCase(persistAuthorizationFlag,
							"Y") && StringUtils.equalsIgnoreCase(itemId,
							persistUptoItemId))) {

				/**
				 * Need to check ORDER_STATUS = Close and order type is either
				 * Manufacturing or MFG
				 */

				Map orderInfo = orderDao.selectOrderDescription(tempOrderId);

				String orderStatus = (String) orderInfo.get("ORDER_STATUS");
				String orderType = (String) orderInfo.get("ORDER_TYPE");

				if (!(StringUtils.equalsIgnoreCase(orderStatus, "CLOSE"))
						&& (StringUtils.equalsIgnoreCase(orderType,
								"Manufacturing") || StringUtils
								.equalsIgnoreCase(orderType, "MFG"))) {

					String lienWOInheritedStopType = "ORDER COMPLETION";

					List orderLienHoldStopTypeList = lienDao
							.selectLienHoldStopType(tempOrderId);
					if (!orderLienHoldStopTypeList.isEmpty()) {
						Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList
								.listIterator();

						// get LIEN_WO_INHERITED_STOP_TYPE TABLE_DESC
						Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr
								.next();
						lienWOInheritedStopType = (String) discLienHoldStopTypeMap
								.get("LIEN_WO_INHERITED_STOP_TYPE");
					}

					// Updating HOLDS Table.

					hold.insertHold(tempOrderId, null,
							"WORK ORDER INHERITED LIEN", lienWOInheritedStopType,
							null, null, orderNumber, woSerialNo, woLotNo,
							inheritOrderLienId, inhLienOrderId, null, null, null);

				}
			}
		}

	}

	/**
	 * Method Used to Insert Update Work Order Lien
	 * 
	 * Table accessed- SFWID_LIENS
	 * 
	 * - SFWID_SERIAL_DESC
	 * 
	 * - SFWID_HOLDS
	 * 
	 * @param orderNumber
	 *            orderNumber
	 * @param tempOrderId
	 *            tempOrderId
	 * @param woSerialId
	 *            woSerialId
	 * @param woLotId
	 *            woLotId
	 * @param woSerialNo
	 *            woSerialNo
	 * @param woLotNo
	 *            woLotNo
	 * @param orderLienIterator
	 *            orderLienIterator
	 */
	protected void insertUpdateWorkOrderLien(String orderNumber,
			String tempOrderId, String woSerialId, String woLotId,
			String woSerialNo, String woLotNo, Iterator orderLienIterator) {
		// Reads exactly one lien from the caller's iterator; the caller's loop depends on this to
		// advance by one lien per call.
		Map orderLienMap = (Map) orderLienIterator.next();
		String orderLienId = (String) orderLienMap.get("LIEN_ID");
		String lienOrderId = (String) orderLienMap.get("ORDER_ID");

		// Get LIEN_WO_STOP_ORDERS
		String lienWoStopOrders = null;
		lienWoStopOrders = serialDao
				.selectParameterValue("LIEN_WO_STOP_ORDERS", StringUtils
						.upperCase("FOUNDATION"));
		if (StringUtils.equalsIgnoreCase(lienWoStopOrders, "ALL_ORDERS")) {
			String lienWOStopType = "ORDER COMPLETION";

			List orderLienHoldStopTypeList = lienDao
					.selectLienHoldStopType(tempOrderId);
			if (!orderLienHoldStopTypeList.isEmpty()) {
				Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList
						.listIterator();

				// get LIEN_WO_STOP_TYPE
				Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr
						.next();
				lienWOStopType = (String) discLienHoldStopTypeMap
						.get("LIEN_WO_STOP_TYPE");
			}

			// No hold is placed for a lien raised by the new order itself. An existing hold is
			// reopened and rolled up; when none is found, a new one is inserted.
			if (!SoluminaUtils.stringEquals(tempOrderId, lienOrderId)) {
				/**
				 * If there is no hold, start to create a new one . Otherwise,
				 * make it activated if it is released.
				 */

				try {
					String holdId = lienDao
							.selectOrderLienHoldId("WORK ORDER LIEN",
									orderLienId, tempOrderId);
					lienDao.updateHoldStatus(ContextUtil.getUsername(), holdId,
							tempOrderId, "OPEN");
					hold.rollUpHold(tempOrderId, null, holdId);
				} catch (EmptyResultDataAccessException e) {
					logger.info(e.getMessage());
					// if not found, create a new one.
					hold.insertHold(tempOrderId, null, "WORK ORDER LIEN",
							lienWOStopType, null, null, orderNumber,
							woSerialNo, woLotNo, orderLienId, lienOrderId,
							null, null, null);
				}
			}

		} else if (StringUtils.equalsIgnoreCase(lienWoStopOrders, "MFG_ORDER")) {

			// We Here need to get theorder_id of the order which is of
			// "MFG" order type and has same serial and lot combination.
			String mfgOrderId = "";
			String mfgOrderNumber = "";
			// Use selectManufacturingOrderId method in SerialDao to retrieve
			// the manufacturing order
			Map mfgOrderInfoMap = serialDao.selectManufacturingOrderId(woLotId,
					woSerialId);

			if (!mfgOrderInfoMap.isEmpty()) {
				mfgOrderId = (String) mfgOrderInfoMap.get("ORDER_ID");
				mfgOrderNumber = (String) mfgOrderInfoMap.get("ORDER_NO");
			}

			// Under MFG_ORDER the hold is placed only when the new order is the manufacturing
			// order for this serial and lot. An empty result leaves mfgOrderId as "", which
			// matches no order id.
			if (SoluminaUtils.stringEquals(tempOrderId, mfgOrderId)
					&& !SoluminaUtils.stringEquals(tempOrderId, lienOrderId)) {
				String lienWOStopType = "ORDER COMPLETION";

				List orderLienHoldStopTypeList = lienDao
						.selectLienHoldStopType(tempOrderId);
				if (!orderLienHoldStopTypeList.isEmpty()) {
					Iterator orderLienHoldStopTypeItr = orderLienHoldStopTypeList
							.listIterator();

					// get LIEN_WO_STOP_TYPE
					Map discLienHoldStopTypeMap = (Map) orderLienHoldStopTypeItr
							.next();
					lienWOStopType = (String) discLienHoldStopTypeMap
							.get("LIEN_WO_STOP_TYPE");
				}
				hold.insertHold(mfgOrderId, null, "WORK ORDER LIEN",
						lienWOStopType, null, null, mfgOrderNumber,
						woSerialNo, woLotNo, orderLienId, lienOrderId, null,
						null, null);

			}
		}
	}

	/**
	 * Method Used to Check & Insert Order Execution Hold.
	 * 
	 * Table accessed- SFWID_RESP_RESOURCES
	 * 
	 * - SFWID_RESOURCE_HOLDS
	 * 
	 * @param orderNumber
	 *            orderNumber
	 * @param itemId
	 *            itemId
	 * @param program
	 *            program
	 * @param workLocation
	 *            workLocation
	 * @param partNumber
	 *            partNumber
	 * @param partChange
	 *            partChange
	 * @param holdType
	 *            holdType
	 * @param tempOrderId
	 *            tempOrderId
	 * @param locationId
	 *            locationId
	 */
	protected void checkAndInsertOrderExecutionHold(String orderNumber,
			String itemId, String program, String workLocation,
			String partNumber, String partChange, String holdType,
			String tempOrderId, String locationId) {

		/**
		 * Check whether the item has a WORK ORDER EXECUTE-ALL hold type
		 */
		int position = StringUtils.indexOf(holdType, "WORK ORDER EXECUTE-ALL");

		if (position > -1) {
			/*
			 * The selection of the DCM hold for a specific resource is
			 * determined by finding all DCM holds for a resource ID. But if
			 * there is no workLocation, the procedure changes the location to
			 * ANY and passes the ID as ANY. This wont match any of the records
			 * in the db. So setting location to any will relieve that issue.
			 */
			if (StringUtils.isEmpty(workLocation)
					|| SoluminaUtils.stringEquals(workLocation, "N/A")) {
				// Both the location name and id become ANY so the hold search matches records
				// stored with location ANY.
				workLocation = "ANY";
				locationId = "ANY";

			}

			List holdInformationList = orderDao.selectHoldInformation(
					itemId, "WORK ORDER EXECUTE-ALL", "OPEN", program,
					locationId, "ANY");

			// The date format should match from the client parameter in the
			// param

			SimpleDateFormat formatter = new SimpleDateFormat(parameters
					.getClientSessionParameter("@DATE_MASK"));

			/**
			 * Pass the holds to Hold table
			 */

			for (Iterator holdInformationIterator = holdInformationList
					.listIterator(); holdInformationIterator.hasNext();) {
				Map holdInformationMap = (Map) holdInformationIterator.next();
				String holdId = "";
				String holdDescription = "";
				Date scheduledEndDateHold = null;
				holdId = (String) holdInformationMap.get("HOLD_ID");
				holdDescription = (String) holdInformationMap.get("HOLD_DESC");
				scheduledEndDateHold = (Date) holdInformationMap
						.get("SCHED_END_DATE");
				String scheduledEndDateHoldString = "";

				if (scheduledEndDateHold != null) {
					scheduledEndDateHoldString = formatter
							.format(scheduledEndDateHold);
				}

				// inserting into sfwid_holds
				hold.insertHold(tempOrderId, null, "PRODUCTION",
						"ORDER STOP", scheduledEndDateHoldString,
						holdDescription, orderNumber, null, null, holdId,
						null, null, null, null);

				// Inform the user about the order execution hold
				message.showMessage("MFI_1129",
						partNumber, partChange, program, workLocation);

			}

		} // end of if

	}

	/**
	 * This is called by additional units routine for putting serials and/or
	 * lots into order.
	 * 
	 * 
	 * 
	 * @param orderQuantity
	 *            ordeerQuantity
	 * @param serials
	 *            Serials
	 * @param lotNumber
	 *            lotNumber
	 * @param orderType
	 *            orderType
	 * @param serialFlag
	 *            serialFlag
	 * @param lotFlag
	 *            lotFlag
	 * @param tempOrderId
	 *            tempOrderId
	 * @return String
	 *            Lot No
	 */
	protected String inserOrderUnits(Number orderQuantity, String[] serials,
			String lotNumber, String orderType, String serialFlag,
			String lotFlag, String tempOrderId) {

		// Serials plus a lot number insert serials regardless of the flags. When only one of the
		// two is given, the serial and lot flags decide; when neither is given, nothing is
		// inserted.
		if (serials != null && StringUtils.isNotEmpty(lotNumber)) {

			serialInsert.insertSerial(tempOrderId, serials, lotNumber,
					"Order Create", orderType);
		} else if (serials != null || !StringUtils.isEmpty(lotNumber)) {

			if (SoluminaUtils.stringEquals(serialFlag, "Y")) {
				if (serials != null) {

					serialInsert.insertSerial(tempOrderId, serials, lotNumber,
							"Order Create", orderType);
				}
			} else if (SoluminaUtils.stringEquals(lotFlag, "Y")) {
				if (StringUtils.isNotEmpty(lotNumber)) {
					lot.insertLot(tempOrderId, lotNumber, orderQuantity, "Y",
							orderType);
				}

			} else {
				// An order that is neither serial- nor lot-controlled gets a lot named N/A when no
				// lot number is given.
				lotNumber = StringUtils.defaultIfEmpty(lotNumber, "N/A");
				lot.insertLot(tempOrderId, lotNumber, orderQuantity, "Y",
						orderType);
			}
		}

		return lotNumber;

	}

	/**
	 * Insert Entry Into SFWID_ORDER_NODES And SFWID_OPERATION_DESC As Default.
	 * 
	 * Table accessed- SFLOC_DEPT_CENTRES
	 * 
	 * SFWID_OPERATION_DESC
	 * 
	 * @param orderType
	 *            orderType
	 * @param workDepartment
	 *            workDepartment
	 * @param workCenter
	 *            workCenter
	 * @param userName
	 *            userName
	 * @param tempOrderId
	 *            tempOrderId
	 * @param locationId
	 *            locationId
	 */
	protected void insertDefaultOperationInformation(String orderType,
			String workDepartment, String workCenter, String userName,
			String tempOrderId, String locationId) {
		/********************************************************************
		 * Inserting entry into SFWID_OPERATION_DESC table. It is the default
		 * operation.
		 ********************************************************************/

		/**
		 * first get the sequence
		 */
		Number operationKey = orderDao.selectNextOrderSequenceNumber();
		String operIncluded = null;
		String operStandardFlag = null;

		String instrType = StringUtils.defaultIfEmpty(orderDao
				.selectOrderInstructionType(tempOrderId), "X");
		// Instruction types starting with MRO mark the default operation as included and
		// non-standard; other types leave both values null.
		if (instrType.startsWith("MRO")) {
			operIncluded = "INCLUDED";
			operStandardFlag = "N";
		}
		// An obsolete operation type is not stored: the operation type column gets an empty value.
		// The message is shown only when the order has no operation yet.
		if(planDao.checkObsoleteOperationType(orderType)){
			if(!orderDao.checkOperationExists(tempOrderId)){
				this.message.showMessage("MFI_B4D68327D3B442EEA7823FB741BEBB40",orderType);
			} 
			// for order creation operation type should be null where it is not blank.
			orderType = "";
		}
		String operationNumber = getDefaultOperationNumber();
		orderDao.insertOperationDescription(tempOrderId, operationKey,
				NumberUtils.INTEGER_MINUS_ONE, operationNumber, userName,
				null, // Operation ID
				null, // Operation description
				"PENDING", "N", // operation deleted
				operIncluded, // operationIncluded,
				operStandardFlag, // operationStandardFlag,
				// insert operation type column with the default order type as like disconnect order
				orderType);

		Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
		String departmentId = null;
		String centerId = null;
		// The department is resolved only when both location and department are known, and the
		// center only after that. Otherwise the ids stay null.
		if (StringUtils.isNotEmpty(locationId)
				&& StringUtils.isNotEmpty(workDepartment)) {
			departmentId = locDeptCentrDao.selectDepartmentId(locationId,
					workDepartment);
			if (StringUtils.isNotEmpty(workCenter)) {
				centerId = locDeptCentrDao.selectCenterId(locationId,
						departmentId, workCenter);
			}
		}

		orderDao.updateOperationDescriptionWithOccurRate(locationId,
				departmentId, centerId, userName, tempOrderId, operationKey,
				stepKey, NumberUtils.INTEGER_ONE);

		String operationText = "";

		orderDao.insertOperationText(tempOrderId, operationKey,
				"HEADER_PLANNING", NumberUtils.INTEGER_MINUS_ONE, userName,
				operationText);
		orderDao.insertOperationText(tempOrderId, operationKey, "PLANNING",
				NumberUtils.INTEGER_MINUS_ONE, userName, operationText);

		// The node id uses the same sequence as order ids.
		String nodeId = orderDao.selectNextOrderSequence();

		ofdDao.insertOrderNode(tempOrderId,
				nodeId, operationNumber, NumberUtils.INTEGER_ONE, userName,
				operationKey, NumberUtils.INTEGER_MINUS_ONE, 
				null, NumberUtils.INTEGER_ONE, "Operation", // Node type
				"PENDING", null);

	}

	/**
	 * obtains the default operation number based on configuration parameter
	 * 
	 * @return the default operation number
	 */
	protected String getDefaultOperationNumber() {
		String operationNumber = "010";

		String mask = serialDao.selectParameterValue("OPER_NUM_MASK",
				"FOUNDATION");
		// With mask N/A the operation number is "010". Otherwise "10" is formatted through the
		// mask.
		if (!SoluminaUtils.stringEquals(mask, "N/A")) {
			operationNumber = "10";

			// apply the mask to the operation number as long as it's not N/A
			operationNumber = orderHelper.applyMaskToOperationNumber(
					operationNumber, mask);
		}

		return operationNumber;
	}

	/**
	 * Method Used to Insert Configuration.
	 * 
	 * Table accessed- SFLOC_CONFIGS
	 * 
	 * @param configName
	 *            configName
	 * @param userName
	 *            userName
	 * @param tempOrderId
	 *            tempOrderId
	 * @param configurationName
	 *            configurationName
	 */
	protected void insertConfiguration(String configName, String userName,
			String tempOrderId, String[] configurationName) {

		if (configName != null) {
			// configurationName comes from parsing configName; an unknown name raises an error
			// before any further configurations are inserted.
			for (int i = 0; i < configurationName.length; i++) {
				String configId = null;
				try {
					configId = orderDao.selectConfigurationId(configurationName[i]);
				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
					this.message.raiseError("MFI_609E9707E4854821BFCC9EE3DAC36134",
							configurationName[i]);
				}

				this.orderDao.insertConfiguration(tempOrderId, configId,
						userName);
			}
		}
	}

	/**
	 * This method uses to get complete security group value from item and bom.
	 * 
	 * @param bomId
	 *            BOM Id
	 * @param partNumber
	 *            Part Number
	 * @return USER Complete security Group
	 */
	protected String getSecurityGroupFromItemAndBOM(String bomId,
			String partNumber) {

		String securityGroup = orderDao.selectOrderSecurityGroup(
				"SFPL_ITEM_DESC_MASTER_ALL", "PART_NO", null,
				partNumber, null);

		if (StringUtils.isNotEmpty(bomId)) {

			String bomSecurityGroup = orderDao.selectOrderSecurityGroup(
					"SFPL_MFG_BOM_REV", "BOM_ID", null, bomId, null);

			if (StringUtils.isNotEmpty(bomSecurityGroup)) {
				if (StringUtils.isNotEmpty(securityGroup)) {
					// Item and BOM groups are joined with a comma, and duplicates are removed.
					// When the item has no group, the BOM group is used alone.
					securityGroup = securityGroup + "," + bomSecurityGroup;
					securityGroup = plan.getDistinctStringList(
							securityGroup, ",");
				} else {
					securityGroup = bomSecurityGroup;
				}
			}
		}
		return securityGroup;
	}

	/**
	 * This method deletes the given order id
	 * @param orderId :Order Id
	 * @param refresh :Refresh
	 */
	@Override
	public void deleteOrder(String orderId, String refresh) {
		// 1. Check Privilege
		this.validator.checkUserPrivilege("ORDER_DELETE");

		// Delete communication if any.
		this.deleteAllCommunication(orderId);

		String orderNumber;
		String inspectionOrderId;
		Map orderDescriptionMap = null;

		// 2. Get order Number
		try {
			orderDescriptionMap = this.orderDao.selectOrderDetails(orderId);
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
			// raiseError is expected to throw here; orderDescriptionMap is null after this catch
			// and is read on the next line.
			this.message.raiseError("MFI_99");
		}

		orderNumber = (String) orderDescriptionMap.get("ORDER_NO");
		inspectionOrderId = (String) orderDescriptionMap.get("INSP_ORDER_ID");

		// 3. Validate the deletion
		workOrderDeleteValidator.validateDeletion(orderId,
				orderDescriptionMap);

		// 4. Delete order no check.
		this.deleteOrderNoCheck(orderId, orderNumber);

		// The linked inspection order is deleted after the work order, using the id read before
		// the work order was removed.
		this.deleteInspectionOrder(inspectionOrderId);

		this.refreshOrCloseTool(refresh);
	}

	/**
	 * This Method is to delete inspectionOrder.
	 * 
	 * @param inspectionOrderId :Inspection Order Id
	 */
	protected void deleteInspectionOrder(String inspectionOrderId) {
		
		// deleting InspectionOrder
		if (StringUtils.isNotEmpty(inspectionOrderId)) {
			inspectionOrder.deleteInspectionOrder(inspectionOrderId);
		}
	}

	/**
	 * Refresh or close tool based on the refresh flag
	 * 
	 * @param refresh Y to refresh, C to close
	 */
	protected void refreshOrCloseTool(String refresh) {
		if (SoluminaUtils.stringEquals(refresh, "Y")) {
			event.refreshTool();
		} else if (SoluminaUtils.stringEquals(refresh, "C")) {
			event.closeTool();
		}
	}
	/**
	 * Delete communication for order.
	 * 
	 * TABLE ACCESSED - SFWID_COMM_ORDERS and SFWID_COMMUNICATION
	 * 
	 * @param orderId :Order Id
	 */

	protected void deleteAllCommunication(String orderId) {
		List communicationIdList = this.orderDao.selectCommunicationId(orderId);
		if (!communicationIdList.isEmpty()) {
			this.communication.deleteAllCommunication(communicationIdList);
		}
	}

	/**
	 * Delete Liens, Holds , Information relating work order
	 * 
	 * @param orderNumber Order Number
	 * @param orderId :Order Id
	 *            Parameters order.
	 */
	@Override
	public void deleteOrderNoCheck(String orderId, String orderNumber) {
		/************************************
		 * Deleting the work package information of the order
		 ************************************/

		orderDao.deleteOrderWorkPackage(orderId);

		raiseErrorIfWorkOrderIsReferredAsReferenceDocument(orderNumber);

		String isMRO = orderDetails.isMRO(orderId);

		deleteOrderItemAndToolAlteration(orderId, orderNumber);

		deleteOrderNotes(orderId, orderNumber);

		serialDao.deleteUserOperWalkThroughPtr(orderId, null);

		deleteOperationNo(orderId);

		deleteHolds(orderId, orderNumber);

		// Holds raised by this order's liens, including holds on other orders, are closed before
		// the liens are deleted, so no open hold refers to a missing lien.
		closeOrderLienHolds(orderId);

		deleteOrderLiens(orderId);

		deleteOrderNotifications(orderId, orderNumber);

		deleteOrderTextAndTextObject(orderId, orderNumber);

		// Alteration object ids and tasks are read before their rows are deleted so the cleanup at
		// the end can still use them.
		List orderAltObjectId = orderDao.selectOrderAlterationDescription(orderId);

		List alterationTasks = deleteAlterationTasks(orderId, orderNumber);

		deleteOrderNodesAndLinks(orderId, orderNumber);

		deleteAsWorkedBoms(orderId, orderNumber);

		deleteOrderLot(orderId);

		orderDao.removeReferancesFromAsWorkedItem(orderId);

		// Deleting the MRO's related info from SFCORE_SUBJECT_DESC
		deleteOrderAndOperSubject(orderId, isMRO);
		
		orderDao.deleteOrderRevisionControl(orderId);
		
		/* Remove order relationships */
		orderDao.deleteOrderRelationship(orderId);
		
		circularDependencyLeaf6.deleteOrderIssuedItems(orderId, orderNumber);

		// Deletes the order description row; it must run after all child rows above have been
		// removed.
		updateOrDeleteOrderInformation(orderId, orderNumber);

		// Calling the method to delete entries in sffnd_alteration_description

		deleteTaskAndAlterationDescription(alterationTasks);

		file.deleteAllMMHtrefObjetReference(orderAltObjectId, null);

	}

	/**
	 * Delete the item, tool alterations of a order.
	 * 
	 * TABLE accessed SFWID_ORDER_ITEM_XREF
	 * SFWID_ORDER_TOOL_XREF
	 * 
	 * Parameters order.
	 * 
	 * @param orderNumber Order Number
	 * @param orderId :Order Id
	 */
	protected void deleteOrderItemAndToolAlteration(String orderId,
			String orderNumber) {
		deleteOrderItemAlteration(orderId, orderNumber);

		deleteOrderToolAlteration(orderId, orderNumber);

	}

	/**
	 * Delete the order text and order text object.
	 * 
	 * TABLE accessed SFWID_ORDER_TEXT_OBJECTS,
	 * SFFND_HTREF_ORDER_TEXT, SFFND_HTREF_OBJECTS
	 * 
	 * Parameters order.
	 * 
	 * @param orderNumber Order Number
	 * @param orderId :Order Id
	 */
	protected void deleteOrderTextAndTextObject(String orderId, String orderNumber) {

		order.deleteTextObjectReferences(orderId, null, null, null, "OrderPlanText");

		deleteHtReferenceOrderText(orderId, orderNumber);

		deleteAllMMHtrefObjetReference(orderId, orderNumber);

		deleteOrderText(orderId, orderNumber);

	}

	/**
	 * Delete task and alteration description for the order id.
	 * 
	 * TABLE accessed SFFND_ALTERATION_DESCRIPT,SFFND_TABLE_DESC
	 * 
	 * Parameters order.
	 * 
	 * @param alterationTasks :Altertion Tasks
	 */
	protected void deleteTaskAndAlterationDescription(List alterationTasks) {

		Iterator alterationTasksIter = alterationTasks.listIterator();
		while (alterationTasksIter.hasNext()) {
			Map alterationTask = (Map) alterationTasksIter.next();
			String taskId = (String) alterationTask.get("TASK_ID");
			String altId = (String) alterationTask.get("ALT_ID");
			try {
				// A task or alteration that is still referenced elsewhere is left in place; the
				// error is only logged.
				this.orderDao.deleteTask(taskId);
				this.orderDao.deleteAlterationDescription(altId);
			} catch (DataIntegrityViolationException exception) {
				logger.debug(exception.getMessage(), exception);
			}
		}
	}

	/**
	 * Update the alteration description and delete security group information.
	 * 
	 * TABLE accessed SFWID_ORDER_DESC, SFFND_SECURITY_GROUPS
	 * 
	 * Parameters order.
	 * 
	 * @param orderNumber Order Number
	 * @param orderId :Order Id
	 */
	protected void updateOrDeleteOrderInformation(String orderId, String orderNumber) {

		try {
			Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
			String parentOrderId = (String) orderDescriptionMap.get("PARENT_ORDER_ID");
			String originalOrderId = (String) orderDescriptionMap.get("ORIG_ORDER_ID");

			// For a top-level order, its children and grandchildren are re-linked. For a child
			// order, its parent's split flag is updated.
			if (StringUtils.isEmpty(parentOrderId) && StringUtils.isEmpty(originalOrderId)) {
				updateOriginalOrderIdAndParentOrderId(orderId);
			} else {
				updateOriginalOrderIdAndParentOrderIdInformation(orderId, parentOrderId);
			}

			orderDao.deleteSecurityGroups(orderNumber);

			orderDao.deleteAlterationChangeLog(orderId);
			
			// need to update change action status values and resetting entry in OBJECT_STATUS_INFO column to NULL.
			updateChangeActionStatusForDeleteOrReopenObject(orderId); 

			stepDao.deleteOrderFilterContext(orderId);
			
			assembleDao.deleteChangeAckForOrder(orderId);
			
			orderDetails.deleteOrderAllAlterationLog(orderId);
			
			orderDao.deleteOrderConfig(orderId);
			
			sfwidUndoDao.removeSplitOrderReference(orderId);

			orderDao.deleteOrderDescription(orderId);

		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			this.message.raiseError("REFERENCE_EXISTS", "SFWID_ORDER_DESC ORDER_NO=", orderNumber);
		}
	}

	/**
	* Update Order related Change Actions.
	* 
	* @param orderId :Order Id
	*/
	protected void updateChangeActionStatusForDeleteOrReopenObject(String orderId)
	{
		List affectedResultingOrImpactedObject = releasePackageDao.selectAffectedResultingOrImpactedObject(null, null,
				null, null, null, null, null, orderId, null, null, null, null, null, null);
		// Deletion stops with an error when the order is an affected, resulting or impacted object
		// of a change. Only the first such change is reported.
		if (affectedResultingOrImpactedObject.size() > 0) {
			Map row = (Map) affectedResultingOrImpactedObject.get(0);
			String changeNo = (String) row.get("CHANGE_NO");
			String changeObjectType = (String) row.get("CHANGE_OBJECT_TYPE");
			message.raiseError("MFI_386E941687C24B15A2EAA42745275EDC", changeNo, changeObjectType);
		}
		changeRequestHelper.updateActionChangeStatusForObjectDeleteReopen(null, null, null, null, null,
				null, null, orderId, null, null, null, null, null, null, 
				"Process Order", "DELETE");
	}
	/**
	 * Update the original_order_id,parent_order_id.
	 * 
	 * TABLE accessed SFWID_ORDER_DESC
	 * 
	 * Parameters order.
	 * 
	 * @param orderId :Order Id
	 * @param parentOrderId :Parent Order Id
	 */
	protected void updateOriginalOrderIdAndParentOrderIdInformation(
			String orderId, String parentOrderId) {
		this.orderDao.updateOriginalOrderIdAndParentOrderIdInformation(
				parentOrderId, orderId);

		int parentOrderCount = this.orderDao
				.selectParentOrderIdCount(parentOrderId);

		// When the parent has at most one child left, its split flag is updated.
		if (parentOrderCount <= 1) {
			this.orderDao.updateOrderSplitFlag(parentOrderId);
		}
	}

	/**
	 * Update the original_order_id,parent_order_id.
	 * 
	 * TABLE accessed SFWID_ORDER_DESC
	 * 
	 * Parameters order.
	 * 
	 * @param orderId :Order Id
	 */
	protected void updateOriginalOrderIdAndParentOrderId(String orderId) {

		// Get Child1 Order Number
		List child1OrderIdList = orderDao.selectChild1OrderId(orderId);

		for (Iterator child1OrderIterator = child1OrderIdList.listIterator(); child1OrderIterator
				.hasNext();) {
			Map child1OrderIdMap = (Map) child1OrderIterator.next();
			String child1OrderId = (String) child1OrderIdMap.get("ORDER_ID");
			List child2OrderIdList = orderDao.selectChild2OrderId(child1OrderId);

			for (Iterator child2OrderIterator = child2OrderIdList
					.listIterator(); child2OrderIterator.hasNext();) {
				Map child2OrderIdMap = (Map) child2OrderIterator.next();
				String child2OrderId = (String) child2OrderIdMap
						.get("ORDER_ID");
				// Grandchildren get their child as the new original order, and each child loses
				// both its parent and its original order link.
				orderDao.updateOriginalOrderId(child1OrderId, child2OrderId);
			}
			orderDao.updateOriginalOrderIdAndParentOrderId(null, null,
					child1OrderId);
		}
	}

	/**
	 * Delete Orders and Operation Subject information.
	 * 
	 * TABLE accessed SFCORE_SUBJECT_DESC
	 * 
	 * Parameters order.
	 * 
	 * @param orderId :Order Id
	 * @param isMROlevel :Y if the order is an MRO order
	 */
	protected void deleteOrderAndOperSubject(String orderId, String isMROlevel) {

		if (SoluminaUtils.stringEquals(isMROlevel, "Y")) {
			this.orderDao.deleteOrderSubject(orderId);
			this.orderDao.deleteOperationSubject(orderId);
		}
	}

	/**
	 * Delete the lots of the order.
	 * 
	 * Parameters order.
	 * 
	 * @param orderId :Order Id
	 */
	protected void deleteOrderLot(String orderId) {

		// Use selectLotId method in OrderDao to retrieve lotIds from
		// sfwid_order_lots table

		List lotIdList = orderDao.selectLotId(orderId);

		for (Iterator lotIdIterator = lotIdList.listIterator(); lotIdIterator
				.hasNext();) {
			Map lotIdMap = (Map) lotIdIterator.next();
			String lotId = (String) lotIdMap.get("LOT_ID");
			lot.deleteLot(orderId, lotId);

		}
	}

	/**
	 * Delete the as worked BOM information.
	 * 
	 * TABLE accessed SFWID_AS_WORKED_BOMS
	 * 
	 * Parameters order.
	 * 
	 * @param orderNumber :order Number
	 * @param orderId :Order Id
	 */
	protected void deleteAsWorkedBoms(String orderId, String orderNumber) {
		try {

			// Delete As Worked Boms
			this.orderDao.deleteAsWorkedBoms(orderId);

		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			this.message.raiseError("REFERENCE_EXISTS",
					"SFWID_SERIAL_DESC ORDER_NO=", orderNumber);
		}
	}

	/**
	 * Delete order nodes and links.
	 * 
	 * TABLE accessed SFWID_ORDER_DESC, SFWID_ORDER_NODE
	 * 
	 * Parameters order.
	 * 
	 * @param orderNumber :order Number
	 * @param orderId :Order Id
	 */
	protected void deleteOrderNodesAndLinks(String orderId, String orderNumber) {
		try {

			// Delete Order Links
			this.orderDao.deleteOrderLinks(orderId);

			// Delete Serial Nodes
			this.serialDao.deleteSerialNodes(orderId);

			// Delete Order Nodes
			this.orderDao.deleteOrderNodes(orderId);

		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			this.message.raiseError("REFERENCE_EXISTS",
					"SFWID_ORDER_NODE ORDER_NO=", orderNumber);
		}
	}

	/**
	 * Delete the alteration tasks.
	 * 
	 * TABLE accessed SFWID_ALTERATION_TASKS
	 * 
	 * Parameters order.
	 * 
	 * @param orderNumber :order Number
	 * @param orderId :Order Id
	 * @return alteration tasks
	 */
	protected List deleteAlterationTasks(String orderId, String orderNumber) {
		// Get Alteration Tasks
		List alterationTasks = orderDao.selectAlterationTasks(orderId);

		try {

			// Delete Alteration Tasks.
			this.orderDao.deleteAlterationTasks(orderId);

		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			this.message.raiseError("REFERENCE_EXISTS",
					"SFFND_ALTERATION_TASK ORDER_NO=", orderNumber);
		}
		return alterationTasks;
	}

	/**
	 * Delete order text information.
	 * 
	 * TABLE accessed SFWID_ORDER_TEXT,SFWID_ORDER_DESC
	 * 
	 * Parameters order.
	 * 
	 * @param orderNumber :order Number
	 * @param orderId :Order Id
	 */
	protected void deleteOrderText(String orderId, String orderNumber) {
		try {
			// Delete Order Text.
			this.orderDao.deleteOrderText(orderId);

		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			this.message.raiseError("REFERENCE_EXISTS",
					"SFWID_ORDER_TEXT ORDER_NO=", orderNumber);
		}
	}

	/**
	 * Deletes the object referenced MMObject.
	 * 
	 * TABLE accessed SFFND_HTREF_OBJECTS,SFWID_ORDERTEXT_MM_OBJECTS
	 * 
	 * Parameters order.
	 * 
	 * @param orderNumber :order Number
	 * @param orderId :Order Id
	 */
	protected void deleteAllMMHtrefObjetReference(String orderId, String orderNumber) {

		try {

			// Get Ht Reference List

			List htReferenceOrderTextObjects = orderDao
					.selectHtReferenceOrderTextObjects(orderId, null, null);

			// Deleting MM Object
			this.orderDao.deleteOrderTextImageList(orderId);

			if (htReferenceOrderTextObjects.size() > 0) {
				file.deleteAllMMHtrefObjetReference(htReferenceOrderTextObjects, null);
			} 

		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			this.message.raiseError("REFERENCE_EXISTS",
					"SFWID_ORDERTEXT_MM_OBJECCTS ORDER_NO=", orderNumber);
		}
	}

	/**
	 * Delete reference to htreference order text table if order text exists.
	 * 
	 * TABLE accessed SFWID_ORDER_TEXT,SFFND_HT_REFERENCE_ORDER_TEXT
	 * 
	 * Parameters order
	 * 
	 * @param orderId :Order Id
	 * @param orderNumber :order Number
	 */

	protected void deleteHtReferenceOrderText(String orderId, String orderNumber) {
		try {
			// Delete the ht_reference_order_text
			this.orderDao.deleteHtReferenceOrderText(orderId);

		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);

			this.message.raiseError("REFERENCE_EXISTS",
					"SFFND_HTREF_ORDER_TEXT ORDER_NO=", orderNumber);
		}
	}

	/**
	 * Delete Order related notifications.
	 * 
	 * TABLE accessed SFWID_ORDER_NOTIFICATION
	 * 
	 * Parameters order
	 * 
	 * @param orderId :Order Id
	 * @param orderNumber :order Number
	 */

	protected void deleteOrderNotifications(String orderId, String orderNumber) {
		try {
			// Delete order notifications.
			this.orderDao.deleteOrderNotifications(orderId);

		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			this.message.raiseError("REFERENCE_EXISTS",
					"SFWID_ORDER_NOTIFICATION ORDER_NO=", orderNumber);
		}

	}

	/**
	 * Delete Order Liens.
	 * 
	 * TABLE accessed SFWID_LIENS, SFWID_LIEN_ITEMS
	 * 
	 * Parameters order
	 * 
	 * @param orderId :Order Id
	 */

	protected void deleteOrderLiens(String orderId) {

		// Delete inherited liens.
		this.lienDao.deleteInheritedOrderLiens(orderId);

		// Delete liens
		this.lienDao.deleteOrderLiens(orderId);

	}

	/**
	 * close and remove Lien Holds of the order
	 * 
	 * @param orderId : Order ID
	 */
	protected void closeOrderLienHolds(String orderId) {
		/**
		 * close and remove Lien Holds of the order
		 * */

		List holdsToCloseList = lienDao.selectLienHold(orderId);

		Iterator holdsToCloseListIterator = holdsToCloseList.listIterator();
		while (holdsToCloseListIterator.hasNext()) {
			Map holdToCloseMap = (Map) holdsToCloseListIterator.next();
			String holdId = (String) holdToCloseMap.get("HOLD_ID");
			String orderIdWithLienHolds = (String) holdToCloseMap
					.get("ORDER_ID");

			hold.closeHold(orderIdWithLienHolds, null,
					holdId, "Close Lien Hold as Order is deleted");
		}
	}

	/**
	 * Delete Order Holds.
	 * 
	 * TABLE accessed SFWID_HOLDS,SFWID_SERIAL_DESC,SFWID_RESOURCE_HOLDS
	 * 
	 * @param orderId :Order ID
	 *            Order Id.
	 * @param orderNumber :Order number
	 *            order number.
	 */

	protected void deleteHolds(String orderId, String orderNumber) {
		try {

			// Delete resource holds
			this.orderDao.deleteRespResourceHold(orderId);

			this.orderDao.deleteSerialHolds(orderId);

			// Deleting holds
			this.orderDao.deleteHolds(orderId);

		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			this.message.raiseError("REFERENCE_EXISTS",
					"SFWID_HOLDS ORDER_NO=", orderNumber);
		}
	}

	/**
	 * Delete all the Operation related to order Number.
	 * 
	 * TABLE accessed sfwid_operation_desc
	 * 
	 * @param orderId :Order ID
	 *            order Id.
	 */
	
	protected void deleteOperationNo(String orderId) {

		List operationKeyList = orderDao.selectOperationKey(orderId);

		Iterator operationKeyIterator = operationKeyList.listIterator();
		while (operationKeyIterator.hasNext()) {
			Map operationKeyMap = (Map) operationKeyIterator.next();
			Number operationKey = (Number) operationKeyMap.get("OPER_KEY");
			operationDelete.deleteOperationNoCheck(orderId, operationKey, "ORDER_DELETE");
		}

	}

	/**
	 * Delete Order Notes.
	 * 
	 * TABLE accessed SFCORE_NOTE_DESC,SFCORE_NOTE_TEXT,SFFND_OBJECT_SCHARCS
	 * 
	 * @param orderNumber :Order number
	 *            order number.
	 * @param orderId :Order ID
	 *            order Id.
	 */
	protected void deleteOrderNotes(String orderId, String orderNumber) {

		try {

			List noteIds = orderDao.selectNoteId(orderId);
			// Deleting order notes
			this.orderDao.deleteOrderNotes(orderId);

			for (int i = 0; i < noteIds.size(); i++) {
				Map row = (Map) noteIds.get(i);
				String noteId = (String) row.get("NOTE_ID");
				String objectId = (String) row.get("OBJECT_ID");

				if (StringUtils.isNotEmpty(objectId)) {
					note.deleteMMObjectForOrderNotes(objectId, orderId, noteId);
				}
			}

		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			this.message.raiseError("REFERENCE_EXISTS",
					"SFWID_ORDER_NOTES ORDER_NO=", orderNumber);
		}
	}

	/**
	 * Delete Order Tool Alterations.
	 * 
	 * TABLE accessed SFWID_ORDER_TOOL_XREF
	 * 
	 * @param orderNumber :Order number
	 *            order number.
	 * @param orderId :Order ID
	 *            order Id.
	 */

	protected void deleteOrderToolAlteration(String orderId, String orderNumber) {
		try {

			// Deleting order tool alterations.
			this.orderDao.deleteOrderToolAlteration(orderId);

		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			this.message.raiseError("REFERENCE_EXISTS",
					"SFWID_ORDER_TOOL_XREF ORDER_NO=", orderNumber);
		}
	}

	/**
	 * Delete Order Item Alterations.
	 * 
	 * TABLE accessed SFWID_ORDER_ITEM_XREF
	 * 
	 * @param orderNumber :Order number
	 *            order number.
	 * @param orderId :Order ID
	 *            order Id.
	 */
	protected void deleteOrderItemAlteration(String orderId, String orderNumber) {
		try {

			// Deleting order item alterations.

			this.orderDao.deleteOrderItemAlteration(orderId);

		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			this.message.raiseError("REFERENCE_EXISTS",
					"SFWID_ORDER_ITEM_XREF ORDER_NO=", orderNumber);
		}
	}

	/**
	 * Method Used to raise Error if Work Order is referred as reference
	 * document in other orders.
	 * 
	 * Table accessed- SFWID_ORDER_DESC
	 * 
	 * - SFWID_SERIAL_DESC
	 * 
	 * @param orderNumber
	 *            orderNumber
	 */
	protected void raiseErrorIfWorkOrderIsReferredAsReferenceDocument(
			String orderNumber) {

		List referenceDocumentList = this.sfwidUndoDao
				.selectOrderNumberReference(orderNumber);
		// Deletion stops when another order uses this order as a reference document. Only the
		// first referring row is reported.
		if (referenceDocumentList.size() > 0) {
			String msgText1 = orderNumber;
			String msgText2 = (String) ((Map) referenceDocumentList.get(0))
					.get("PART_NO");
			String msgText3 = (String) ((Map) referenceDocumentList.get(0))
					.get("PART_CHG");
			// additional info about the parent part referring the order
			String parentPartNumber = (String) ((Map) referenceDocumentList
					.get(0)).get("PARENT_PART_NO");

			String serialNumber = (String) ((Map) referenceDocumentList.get(0))
					.get("SERIAL_NO");
			String parentItemId = (String) ((Map) referenceDocumentList.get(0))
					.get("PARENT_ITEM_ID");
			String parentPartChange = (String) orderDao.selectItemDescription(
					parentItemId).get("PART_CHG");

			String msgText4 = " (Item No: " + parentPartNumber
					+ ", Item Rev: " + parentPartChange + " and Serial No: "
					+ serialNumber + ")";

			message.raiseError("MFI_CE501E50C0A64B6D9E252605B3A85223",
				// msgText4 displays the parent part and serial no which
				// refer to the part
				msgText1, msgText2, msgText3, msgText4);
		}
	}

}
