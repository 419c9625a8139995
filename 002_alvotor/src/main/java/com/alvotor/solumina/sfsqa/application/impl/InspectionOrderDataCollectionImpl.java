package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.ICertification;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IUserCertificationDao;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfpl.application.ICDCJep;
import com.alvotor.solumina.sfpl.application.ICDCVariable;
import com.alvotor.solumina.sfpl.application.IOperationDataCollection;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfsqa.application.IDiscrepancyComplete;
import com.alvotor.solumina.sfsqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderLien;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.application.IPAIInspectionItems;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IExpectedResultDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderNextTaskDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionStepDao;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import com.alvotor.solumina.sfwid.application.IOrderAssembleText;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InspectionOrderDataCollectionImpl implements IInspectionOrderDataCollection {

	private IMessage message = null;

	private IEvent event = null;

	private IDateUtils dateUtils = null;

	private IWrapUtils wrapUtils = null;

	private IValidator validator = null;

	private IAutoNumberGenerator autoNumberGenerator = null;

	private ICertification certification = null;

	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;

	private IInspectionOrderStep inspectionOrderStep = null;

	private IExpectedResultDao expectedResultDao = null;

	private IInspectionOrderUnitDao inspectionOrderUnitDao = null;

	private IDiscrepancyItem discrepancyItem = null;

	private IDispositionDao dispositionDao = null;

	private IInspectionOrderHold inspectionOrderHold;

	private ICa ca = null;

	private ICaDao caDao = null;

	private IDiscrepancyDao discrepancyDao;

	private IInspectionOrderStepDao inspectionOrderStepDao = null;

	private IInspectionOrderNextTaskDao inspectionOrderNextTaskDao = null;

	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;

	private IDiscrepancyComplete discrepancyComplete;

	private IInspectionPlan inspectionPlan = null;

	private IGlobalConfigurationDao globalConfigurationsDao = null;

	private IInspectionOrder inspectionOrder = null;

	private IInspectionOrderDao inspectionOrderDao;

	private IUserCertificationDao userCertificationDao = null;

	protected IParameters parameters = null;

	private IInspectionOrderUnit inspectionOrderUnit = null;


	private IInspectionStepDao inspectionStepDao = null;

	private ICDCJep cdcJep = null;

	private IWorkOrderDiscrepancy workOrderDiscrepancy = null;
	
	private IPAIInspectionItems paiInspectionItems = null;

	@Reference
	private IParametricDataCollection parametricDataCollection = null;

	@Reference
	private IDataCollectionDao dataCollectionDao = null;

	@Reference
	private IOrderAssembleText orderAssembleText = null;

	@Reference
	private IHtReferenceTextDao htReferenceTextDao = null;

	@Reference
	private IDiscrepancyItemDao discrepancyItemDao;
	
	private IInspectionOrderLien inspectionOrderLien = null;
	
	@Reference
	private IDataCollection dataCollection = null;
	
	@Reference
	private ICDCVariable sfplCDCVariable = null; 

	@Reference
	private IOperationDataCollection operationDataCollection;

	@Reference
	private IFileDataCollection fileDataCollection;
	
	protected final Log logger = LogFactory.getLog(this.getClass());

	public static final String INSP_ITEM_ID = "INSP_ITEM_ID";

	public static final String CHECKLIST_ITEM_NAME = "CHECKLIST_ITEM_NAME";

	/**
	 * Data collection values that are markers rather than dates, so date formatting skips them.
	 */
	protected static final String[] unParsableDcValues = new String[] { "SKIP", "FC", "N/A", "EXC" };

	/**
	 * Returns the tool rows for one inspection item, with TOOL_STATUS_DISP adjusted for hold,
	 * completion, requirement flags and open discrepancies. Each row also costs one discrepancy
	 * lookup.
	 */
	public List getInspOrderInspItemTool(String inspOrderId, String inspStepId, Number inspItemSequenceNumber) {

		List returnList = new ArrayList();

		List inspOrderInspItemTool = inspDataCollectionDao.selectInspeOrderInspItemTool(inspOrderId, inspStepId,
				inspItemSequenceNumber);

		Iterator inspOrderInspItemToolItr = inspOrderInspItemTool.iterator();

		while (inspOrderInspItemToolItr.hasNext()) {

			Map row = (Map) inspOrderInspItemToolItr.next();

			String holdFlag = (String) row.get("HOLD_FLAG");
			String toolStatusDisplay = (String) row.get("TOOL_STATUS_DISP");
			String toolStatus = (String) row.get("TOOL_STATUS");
			String collectionReqFlag = (String) row.get("COLLECTION_REQUIRED_FLAG");
			String calibrationReqFlag = (String) row.get("CALIBRATION_REQUIRED_FLAG");
			String inspectionItemId = (String) row.get(INSP_ITEM_ID);
			Number inspectionItemCount = (Number) row.get("INSP_ITEM_COUNT");

			boolean isToolInspectionItemDiscrepancyExists = discrepancyItemDao.selectToolInspectionItemDiscrepancyExists(
					inspOrderId, inspStepId, inspectionItemId, inspectionItemCount);

			// The later checks read toolStatusDisplay as fetched, not the value put here. So a
			// held "Collect Data" row becomes PENDING but is never promoted to COMPLETE in the
			// same pass.
			if (StringUtils.equalsIgnoreCase(toolStatusDisplay, "Collect Data")
					&& StringUtils.equalsIgnoreCase(holdFlag, "Y")) {
				row.put("TOOL_STATUS_DISP", "PENDING");
			}

			if (StringUtils.equalsIgnoreCase(toolStatusDisplay, "PENDING")
					&& StringUtils.equalsIgnoreCase(toolStatus, "COMPLETE")) {
				row.put("TOOL_STATUS_DISP", "COMPLETE");
			}

			// A tool with neither collection nor calibration required shows no status at all,
			// whatever the earlier checks set.
			if (StringUtils.equalsIgnoreCase(collectionReqFlag, "N")
					&& StringUtils.equalsIgnoreCase(calibrationReqFlag, "N")) {
				row.put("TOOL_STATUS_DISP", null);
			}

			// This check runs last, so an open discrepancy on the tool item blanks the display
			// even when an earlier check set PENDING or COMPLETE. Only a COMPLETE tool status
			// keeps the display value.
			if (isToolInspectionItemDiscrepancyExists && !StringUtils.equalsIgnoreCase(toolStatus, "COMPLETE")) {
				row.put("TOOL_STATUS_DISP", null);
			}

			returnList.add(row);
		}

		// With no tools, one row holding every column as null is returned instead of an empty
		// list, so callers always receive the full column set. ListOrderedMap keeps the columns in
		// insertion order.
		if (returnList.isEmpty()) {

			Map row = new ListOrderedMap();

			row.put("TOOL_NO", null);
			row.put("TOOL_CHG", null);
			row.put("TOOL_QTY", null);
			row.put("TOOL_TITLE", null);
			row.put("INSP_ITEM_NAME", null);
			row.put("INSP_ITEM_SEQ_NO", null);
			row.put("INSP_ORDER_ID", null);
			row.put("INSP_STEP_ID", null);
			row.put("INSP_STEP_STATUS", null);
			row.put("ITEM_ID", null);
			row.put(INSP_ITEM_ID, null);
			row.put("INSP_ITEM_COUNT", null);
			row.put("INSP_ITEM_GROUPING", null);
			row.put("COLLECTION_REQUIRED_FLAG", null);
			row.put("CALIBRATION_REQUIRED_FLAG", null);
			row.put("TOOL_CNT", null);
			row.put("TOOL_STATUS", null);
			row.put("TOOL_STATUS_DISP", null);
			row.put("STATUS", null);
			row.put("HOLD_FLAG", null);
			row.put("SECURITY_GROUP", null);

	

			returnList.add(row);
		}

		return returnList;
	}

	/**
	 * Returns the result rows for an inspection order, with date-type values converted to the
	 * session's date masks.
	 */
	public List getInspectionOrderResultTab(String inspectionOrderId) {

		List inspOrderResultList = inspDataCollectionDao.selectInspectionOrderResultList(inspectionOrderId);
		
		for (int i = 0; i < inspOrderResultList.size(); i++) {
			
			Map row = (Map)inspOrderResultList.get(i);
		
			String format = (String) row.get("FORMAT");
			String cdcValue = (String) row.get("CDC_VALUE");
			String lowerLimit = (String) row.get("LOWER_LIMIT");
			String upperLimit = (String) row.get("UPPER_LIMIT");
			String targetValue = (String) row.get("TARGET_VALUE");
			Number inspectionItemCount = (Number) row.get("INSP_ITEM_COUNT");
			String inspectionItemId = (String) row.get(INSP_ITEM_ID);
			String inspectionStepId = (String) row.get("INSP_STEP_ID");
			String itemId = (String) row.get("ITEM_ID");
			
			// Stored date values use fixed patterns and are reformatted to the user's session
			// masks. Values listed in unParsableDcValues, such as "SKIP" or "N/A", are skipped by
			// isDcValueParsable, so they reach the client as stored.
			if (SoluminaUtils.isStringInList(format, SoluminaUtils.dateFormatTypes)
					&& isDcValueParsable(cdcValue)){
	
				// These defaults use the locale pattern and are replaced in each branch below.
				// They stay in force only if the format is a date type other than Date, DateTime
				// or Time.
				SimpleDateFormat fixFormatter = new SimpleDateFormat();
				SimpleDateFormat clientFormatter = new SimpleDateFormat();
				
				if (StringUtils.equalsIgnoreCase(format, "Date")) {
					
					// Example: a stored "03/14/2024" with a short date mask of "dd.MM.yyyy"
					// becomes "14.03.2024".
					fixFormatter = new SimpleDateFormat("MM/dd/yyyy"); 
					clientFormatter = new SimpleDateFormat(parameters.getClientSessionParameter("@ShortDateFormat")); 
					
				} else if (StringUtils.equalsIgnoreCase(format, "DateTime")) {
					
					fixFormatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss"); 
					clientFormatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK")); 
					
				} else if (StringUtils.equalsIgnoreCase(format, "Time")) {
					
					fixFormatter = new SimpleDateFormat("HH:mm:ss"); 
					clientFormatter = new SimpleDateFormat(parameters.getClientSessionParameter("@TIME_MASK")); 
					
				} 
	
				try {
					
					// Empty limits and target values are left as they are. The date conversion
					// runs only on fields that have content.
					if(StringUtils.isNotEmpty(cdcValue)){
						Date cdcDateValue = fixFormatter.parse(cdcValue);
						cdcValue = clientFormatter.format(cdcDateValue);
						row.put("CDC_VALUE", cdcValue);
					}
					
					if(StringUtils.isNotEmpty(lowerLimit)){
						Date lowerLimitDate = fixFormatter.parse(lowerLimit);
						lowerLimit = clientFormatter.format(lowerLimitDate);
						row.put("LOWER_LIMIT", lowerLimit);
					}
					

					if(StringUtils.isNotEmpty(upperLimit)){
						Date upperLimitDate = fixFormatter.parse(upperLimit);
						upperLimit = clientFormatter.format(upperLimitDate);
						row.put("UPPER_LIMIT", upperLimit);
					}
					

					if(StringUtils.isNotEmpty(targetValue)){
						Date targetValueDate = fixFormatter.parse(targetValue);
						targetValue = clientFormatter.format(targetValueDate);
						row.put("TARGET_VALUE", targetValue);
					}
					
				} catch (ParseException e) {
					logger.debug(e.getMessage(), e);
					// Any value that fails to parse stops the whole tab with an error that quotes
					// the short date mask, even when the row is DateTime or Time.
					message.raiseError("MFI_F7713D3EF37F4D8D8D8E96B8EB45A655", parameters.getClientSessionParameter("@ShortDateFormat"));
				}
	
			}
			
			
			// The client type is read once per row, after any date conversion.
			String clientType = getClientType();
			
			// For template-file rows on the Standard client, FILE1 gets a non-null placeholder so
			// the file column has a value.
			if (StringUtils.equalsIgnoreCase(format, "Template File") && StringUtils.equalsIgnoreCase(clientType, "Standard")) {
				row.put("FILE1", "Dummy");
			}

		}
		
		// An empty result still returns one all-null row so the tab keeps its column layout. The
		// query's list itself is extended and returned.
		if (inspOrderResultList.isEmpty()) {

			Map row = new ListOrderedMap();
			
			row.put("STEP_NO", null);
			row.put("STATUS", null);
			row.put("ALLOW_OVERRIDE_FLAG", null);
			row.put("CHECKLIST_FLAG", null);
			row.put("SLOT_ID", null);
			row.put("UNIT_ID", null);
			
			row.put("SAMPLE_RULE_TYPE", null);
			row.put("INSP_ORDER_ID", null);
			row.put("ITEM_ID", null);
			row.put("INSP_STEP_ID", null);
			row.put(INSP_ITEM_ID, null);
			row.put("PERFERRED_INSP_METHOD", null);
			row.put("INSP_ITEM_STATUS", null);
			row.put("UPPER_LIMIT", null);
			row.put("LOWER_LIMIT", null);
			row.put("TARGET_VALUE", null);
			row.put("CERT", null);
			row.put("CERT_STAMP_NO", null);
			row.put("INSP_STEP_NAME", null);
			row.put("VERIF_STEP_NAME", null);
			row.put("INSP_ITEM_NAME", null);
			row.put("VERIF_ITEM_NAME", null);
			row.put("INSP_ITEM_SEQ_NO", null);
			row.put("SAMPLE_NO", null);
			row.put("SERIAL_NO", null);
			row.put("OCCURANCE_NO", null);
			row.put("COMP_SAMPLE_NO", null);
			row.put("COMP_SERIAL_NO", null);
			row.put("COMP_LOT_NO", null);
			row.put("COMP_OCCURANCE_NO", null);
			row.put("CDC_VALUE", null);
			row.put("ACCEPTORREJECT", null);
			row.put("FILE1", null);
			row.put("CDC_TEXT_VALUE", null);
			row.put("FILE_NAME", null);
			row.put("HOLD_EXISTS", null);
			row.put("NOTES", null);
			row.put("DISC_ID", null);
			row.put("DISC_LINE_NO", null);
			row.put("TOOL_NO", null);
			row.put("TOOL_CHG", null);
			row.put("TOOL_TAG", null);
			row.put("TOOL_CAL_DATE", null);
			row.put("INSP_ITEM_COUNT", null);
			row.put("UPDT_USERID", null);
			row.put("TIME_STAMP", null);
			row.put("FORMAT", null);
			row.put("COMP_PART_NO", null);
			row.put("COMP_PART_CHG", null);
			row.put("LAST_ACTION", null);
			row.put("SECURITY_GROUP", null);
			row.put("PRIORITY", null);
			row.put("ACTUAL_INSP_METHOD", null);
			row.put("DAT_COL_TYPE", null);
			row.put("SKILL_CATEGORY", null);
			row.put("CAN_DELETE_FILE", null);

			inspOrderResultList.add(row);
		}
		
		return inspOrderResultList;
	}

	public void executeInspOrderToolDatacollection(String inspOrderId, String inspStepId, String itemId,
			String inspItemId, String toolNumber, String toolChange, Number inspItemCount, Number toolCount,
			String toolTag, Date toolCalibrationDate, String comments) {
		
		// This overload passes null for every user-configurable field. The update therefore
		// receives nulls for all of them.
		executeInspOrderToolDatacollection(inspOrderId, inspStepId, itemId, inspItemId, toolNumber, toolChange, inspItemCount, toolCount, 
				toolTag, toolCalibrationDate, comments, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	@Override
	public void executeInspOrderToolDatacollection(String inspOrderId, String inspStepId, String itemId,
			String inspItemId, String toolNumber, String toolChange, Number inspItemCount, Number toolCount,
			String toolTag, Date toolCalibrationDate, String comments, String ucfInspOrderIIIToolDCsVch1, String ucfInspOrderIIIToolDCsVch2,
			String ucfInspOrderIIIToolDCsVch3, String ucfInspOrderIIIToolDCsVch4, String ucfInspOrderIIIToolDCsVch5,
			String ucfInspOrderIIIToolDCsVch6, String ucfInspOrderIIIToolDCsVch7, String ucfInspOrderIIIToolDCsVch8,
			String ucfInspOrderIIIToolDCsVch9, String ucfInspOrderIIIToolDCsVch10, String ucfInspOrderIIIToolDCsVch11,
			String ucfInspOrderIIIToolDCsVch12, String ucfInspOrderIIIToolDCsVch13, String ucfInspOrderIIIToolDCsVch14,
			String ucfInspOrderIIIToolDCsVch15, Number ucfInspOrderIIIToolDCsNum1, Number ucfInspOrderIIIToolDCsNum2, Number ucfInspOrderIIIToolDCsNum3,
			Number ucfInspOrderIIIToolDCsNum4, Number ucfInspOrderIIIToolDCsNum5, Date ucfInspOrderIIIToolDCsDate1, Date ucfInspOrderIIIToolDCsDate2, 
			Date ucfInspOrderIIIToolDCsDate3, Date ucfInspOrderIIIToolDCsDate4, Date ucfInspOrderIIIToolDCsDate5, String ucfInspOrderIIIToolDCsFlag1,
			String ucfInspOrderIIIToolDCsFlag2, String ucfInspOrderIIIToolDCsFlag3, String ucfInspOrderIIIToolDCsFlag4, String ucfInspOrderIIIToolDCsFlag5,
			String ucfInspOrderIIIToolDCsVch255_1, String ucfInspOrderIIIToolDCsVch255_2, String ucfInspOrderIIIToolDCsVch255_3, 
			String ucfInspOrderIIIToolDCsVch4000_1, String ucfInspOrderIIIToolDCsVch4000_2) {
		
		// Privilege and validation checks all run before any update, so a failure in either leaves
		// the tool record unchanged.
		validator.checkUserPrivilege("DATACOL_INSP");
		String userName = ContextUtil.getUsername();

		// The lot number is checked before the tool calibration date and certifications. Keep this
		// order if the error a user sees first matters.
		validateInspectionOrderLotNumberForMFGIO(inspOrderId);
		validateInspectionItemTool(inspOrderId, inspStepId, itemId, inspItemId, inspItemCount, toolCalibrationDate,
				userName);

		// The tool record is written before the step status is read, so starting the step depends
		// on the tool data having been saved.
		inspDataCollectionDao.updateInspOrderInspItemToolDC(toolTag, toolCalibrationDate, userName, inspOrderId,
				inspStepId, itemId, inspItemId, inspItemCount, toolCount, toolNumber, toolChange, 
				ucfInspOrderIIIToolDCsVch1, ucfInspOrderIIIToolDCsVch2,	ucfInspOrderIIIToolDCsVch3,	ucfInspOrderIIIToolDCsVch4,	ucfInspOrderIIIToolDCsVch5,	
				ucfInspOrderIIIToolDCsVch6,	ucfInspOrderIIIToolDCsVch7,	ucfInspOrderIIIToolDCsVch8,	ucfInspOrderIIIToolDCsVch9,	ucfInspOrderIIIToolDCsVch10,	
				ucfInspOrderIIIToolDCsVch11,	ucfInspOrderIIIToolDCsVch12,	ucfInspOrderIIIToolDCsVch13,	ucfInspOrderIIIToolDCsVch14,	ucfInspOrderIIIToolDCsVch15,	
				ucfInspOrderIIIToolDCsNum1,	ucfInspOrderIIIToolDCsNum2,	ucfInspOrderIIIToolDCsNum3,	ucfInspOrderIIIToolDCsNum4,	ucfInspOrderIIIToolDCsNum5,	
				ucfInspOrderIIIToolDCsDate1,	ucfInspOrderIIIToolDCsDate2,	ucfInspOrderIIIToolDCsDate3,	ucfInspOrderIIIToolDCsDate4,	ucfInspOrderIIIToolDCsDate5,	
				ucfInspOrderIIIToolDCsFlag1,	ucfInspOrderIIIToolDCsFlag2,	ucfInspOrderIIIToolDCsFlag3,	ucfInspOrderIIIToolDCsFlag4,	ucfInspOrderIIIToolDCsFlag5,
				ucfInspOrderIIIToolDCsVch255_1,	ucfInspOrderIIIToolDCsVch255_2,	ucfInspOrderIIIToolDCsVch255_3,	ucfInspOrderIIIToolDCsVch4000_1,	ucfInspOrderIIIToolDCsVch4000_2);
		
		String inspStepStatus = inspDataCollectionDao.selectInspStepStatus(inspOrderId, inspStepId);
		// The database system time, not the application server clock, stamps the start of the step
		// and the order.
		Date dateStarted = dateUtils.selectDBSystemDate();

		// Recording tool data moves a step that is still IN QUEUE to ACTIVE, and the order with
		// it. Steps in any other status are left alone, so calling this again does not reset the
		// start date.
		if (StringUtils.equalsIgnoreCase(inspStepStatus, "IN QUEUE")) {

			// UPDATE STEP STATUS TO ACTIVE
			inspDataCollectionDao.updateInspectionOrderStep("ACTIVE", userName, dateStarted, inspOrderId, inspStepId,
					"ACTIVE");

			// UPDATE INSP ORDER STATUS TO ACTIVE
			inspDataCollectionDao.updateInspectionOrderDescription("ACTIVE", userName, dateStarted, inspOrderId,
					"ACTIVE");
		}

		// Tells the embedded data collection view to reload so it shows the new tool values and
		// statuses.
		event.refresh_alias("SQADcExecutionEmbed");

	}

}
