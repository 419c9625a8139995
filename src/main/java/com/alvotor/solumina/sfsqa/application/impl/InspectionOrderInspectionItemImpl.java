/*
 * Creates inspection-order inspection-item records from rows of inspection item data, with one
 * record for each row whose obsolete date has not passed. The purchase-order entry point looks up
 * the rows through the DAO, passes them to the shared insert routine, and then updates step
 * statuses. Each overload of the insert routine fills the missing arguments with nulls and
 * forwards to the twelve-argument version. That version copies each row's columns, handles the
 * component-inspection case, works out sample size, acceptance size and distinct parts, and
 * inserts one record per row. The DAOs and the get service are injected through setters and must
 * all be set before any insert runs.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfsqa.application.IGet;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderInspectionItem;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class InspectionOrderInspectionItemImpl implements IInspectionOrderInspectionItem {

	/**
	 * Used only to log a warning, with its exception, when one row's insert fails, so the loop can
	 * carry on with the next row.
	 */
	private Log logger = LogFactory.getLog(InspectionOrderInspectionItemImpl.class);
	/**
	 * Provides the sample size, acceptance size and distinct-parts values for each row. It stays
	 * null until setGet is called.
	 */
	private IGet get = null;
	/**
	 * Looks up execution order and purchase-order mandated rows, inserts each record, and updates
	 * step statuses. Every entry point in this class depends on it.
	 */
	private IInspectionOrderInspectionItemDao inspOrderInspItemDao = null;
	/**
	 * Used only in the component flow, to read a step's INCLUDE_COMP_INSP_FLAG for the given plan
	 * id, revision and step id.
	 */
	private IInspectionPlanDao inspectionPlanDao = null;
	/**
	 * Used only in the component flow, when no order item id is passed in, to read the item id of
	 * the inspection order.
	 */
	private IInspectionOrderDao inspectionOrderDao=null;
	/**
	 * Supplies the MBOM component row whose QTY becomes the component quantity when a component
	 * inspection is included.
	 */
	private IBomDao bomDao = null;
	
	
	/**
	 * Inserts the inspection items mandated by purchase-order clauses for one order. It first gets
	 * the execution order, then selects the matching rows, inserts them without a source label and
	 * without full inspection, and only after that updates the step status. Because the status
	 * update comes last, it sees the records that were just inserted.
	 */
	@Override
	public void insertPOClauseMandateInspectionItems(String inspectionOrderId,
			String inspectionOrderType, String itemId, String purchaseOrderId,
			String purchaseOrderLineItem, String faiFlag,
			Number inspectionOrderQuantity) {
		
		// The execution order stays null when the DAO finds no in-queue steps. The empty-result
		// exception is swallowed, so the null is passed on to the select as a valid input instead
		// of ending the call.
		Number exeOrder = null;
		
		try {
			exeOrder = this.inspOrderInspItemDao.selectExeOrderOfInQueueInspSteps(inspectionOrderId);
		} catch (EmptyResultDataAccessException ex) { }
		
		List poClauseMandateInspectionItems = this.inspOrderInspItemDao.selectPOClauseMandateInspectionItems(
				inspectionOrderId, inspectionOrderType, itemId, purchaseOrderId, purchaseOrderLineItem, faiFlag, exeOrder);
		
		this.insertInspectionOrderInspectionItem(inspectionOrderId, inspectionOrderQuantity, poClauseMandateInspectionItems, 
				null, false);
		
		// Calls the step-status update with the literal values "PENDING" and "EXCLUDED - NO TASKS"
		// for this order. The boolean returned by the insert is not checked, so this update runs
		// even when no row was inserted.
		this.inspOrderInspItemDao.
		updateInspectionStepStatus("PENDING", inspectionOrderId, "EXCLUDED - NO TASKS");
		
	}

	/**
	 * Plain entry point with no component context. All component, plan and BOM arguments are
	 * passed as null, so componentItemId is empty and the component branch never runs. The result
	 * of the insert is discarded.
	 */
	@Override
	public void insertInspectionOrderInspectionItem(String inspectionOrderId, Number inspectionOrderQuantity, 
			List applicableInspectionItems, String obtainedFrom, boolean fullInspection) {
		this.insertInspectionOrderInspectionItem(inspectionOrderId, inspectionOrderQuantity, applicableInspectionItems, obtainedFrom, 
				null, null, null, null, fullInspection, null);
	}
	
	/**
	 * Component-aware overload without an order item id or update-activity flag. Both are passed
	 * as null, so when a component inspection applies, the item id is read from the order. Any
	 * boolean result is discarded here as well.
	 */
	public void insertInspectionOrderInspectionItem(String inspectionOrderId, Number inspectionOrderQuantity, 
			List applicableInspectionItems, String obtainedFrom, String componentItemId,
			String bomComponentId, String inspectionPlanId, Number inspectionPlanRevision, boolean fullInspection, String bomId) {
		this.insertInspectionOrderInspectionItem(inspectionOrderId, inspectionOrderQuantity, applicableInspectionItems, obtainedFrom, 
				componentItemId, bomComponentId, inspectionPlanId, inspectionPlanRevision, fullInspection, bomId, null, null);
	}
	
	/**
	 * Main insert routine. applicableInspectionItems must be non-null, and each element must be a
	 * Map keyed by column name. A row is skipped when its obsolete date is earlier than its
	 * current date. It returns true as soon as at least one record has been inserted.
	 */
	@Override
	public boolean insertInspectionOrderInspectionItem(String inspectionOrderId, Number inspectionOrderQuantity, 
			List applicableInspectionItems, String obtainedFrom, String componentItemId,
			String bomComponentId, String inspectionPlanId, Number inspectionPlanRevision, boolean fullInspection, String bomId, String inspOrderItemId, String udpateActivtiyFlag) {
	
		// The iterator walks the rows in list order, and the records are inserted in that same
		// order.
		Iterator iterator = applicableInspectionItems.iterator();
		// The per-row variables are declared once outside the loop and overwritten on each pass.
		// Any of them that is not reassigned would carry the previous row's value, which is why
		// some are reset inside the loop.
		Map row = null;
		boolean inspOrderInspItemInserted = false;
		
		//row level vars
		Date currentDate = null;
		Date obsDate = null;
		String inspectionStepId = null;		
		String itemId = null;
		String inspectionItemId = null;
		String inspectionItemNameId = null;		
		String status = null;
		Number classNumber = null;
		String sampleRuleType = null;
		String inspectionMethod = null;
		String validateResultFlag = null;
		String faiInspectionFlag = null;
		String cdcRequiredFlag = null;
		String flightSafetyFlag = null;
		String sampleRuleId = null;
		Number inspectionItemSequenceNumber = null;
		String unitOfMeasure = null;
		String format = null;
		String masterSubFlag = null;
		String upperLimit = null;
		String lowerLimit = null;
		String certification = null;
		String resultId = null;
		Number groupNumber = null;
		String masterInspectionItemId = null;
		String inspectionItemDescription = null;
		String targetValue = null;
		String slideId = null;
		String slideEmbeddedRefId = null;
		String samplePlanId = null;
		String icFlag = null;
		Number aql = null;
		Number frequency = null;
		
		String ucfInspectionItemVch1 = null;
		String ucfInspectionItemVch2 = null;
		String ucfInspectionItemVch3 = null;
		String ucfInspectionItemVch4 = null;
		String ucfInspectionItemVch5 = null;
		String ucfInspectionItemVch6 = null;
		String ucfInspectionItemVch7 = null;
		String ucfInspectionItemVch8 = null;
		String ucfInspectionItemVch9 = null;
		String ucfInspectionItemVch10 = null;
		String ucfInspectionItemVch11 = null;
		String ucfInspectionItemVch12 = null;
		String ucfInspectionItemVch13 = null;
		String ucfInspectionItemVch14 = null;
		String ucfInspectionItemVch15 = null;
		Number ucfInspectionItemNum1 = null;
		Number ucfInspectionItemNum2 = null;
		Number ucfInspectionItemNum3 = null;
		Number ucfInspectionItemNum4 = null;
		Number ucfInspectionItemNum5 = null;
		Date ucfInspectionItemDate1 = null;
		Date ucfInspectionItemDate2 = null;
		Date ucfInspectionItemDate3 = null;
		Date ucfInspectionItemDate4 = null;
		Date ucfInspectionItemDate5 = null;
		String ucfInspectionItemFlag1 = null;
		String ucfInspectionItemFlag2 = null;
		String ucfInspectionItemFlag3 = null;
		String ucfInspectionItemFlag4 = null;
		String ucfInspectionItemFlag5 = null;
		String ucfInspectionItemVch2551 = null;
		String ucfInspectionItemVch2552 = null;
		String ucfInspectionItemVch2553 = null;
		String ucfInspectionItemVch40001 = null;
		String ucfInspectionItemVch40002 = null;
		String drawingNo = null;
		String drawingChg = null;
		String sheetNo = null;
		String zone = null;
		String xCord = null;
		String yCord = null;
		String zCord = null;
		String dataCollectionType = null;
		String templateFileId = null;
		String skillCategory = null;

		String includeComponentInspectionFlag = null;
		
		Map stepDetailsMap = null;
		
		String isAlternateAssignedFlag = null;
		String alternateInspItemId = null;
		
		Number componentQuantity = null;
		Map orderStatusMap = null;
		Map mbomComponents = null;
		
		Map sampleDetailValues = null;
		Number sampleSize = null;
		Number acceptanceSize = null;
		Number distinctParts = null;
		
		while(iterator.hasNext()) {
			
			row = (Map)iterator.next();
			
			// CURRENT_SYSDATE must be present in every row, because compareTo is called on it
			// below.
			currentDate = (Date)row.get("CURRENT_SYSDATE");
			obsDate = (Date)row.get("OBS_DATE");
			// A missing obsolete date is treated as the current date. The comparison is then
			// equal, so such a row is always kept.
			if (obsDate == null) {
				obsDate = currentDate;
			}
		
			// The row is inserted only if it is not yet obsolete, meaning the current date is on
			// or before OBS_DATE. For example, an obsolete date of yesterday fails the test and
			// the row is skipped. An obsolete date of tomorrow, or one equal to now, passes.
			if(currentDate.compareTo(obsDate) <= 0) {
		
				inspectionStepId = (String)row.get("INSP_STEP_ID");		
				itemId = (String)row.get("ITEM_ID");
				inspectionItemId = (String)row.get("INSP_ITEM_ID");
				inspectionItemNameId = (String)row.get("INSP_ITEM_NAME_ID");		
				status = (String)row.get("STATUS");
				classNumber = (Number)row.get("CLASS");
				sampleRuleType = (String)row.get("SR_TYPE");
				inspectionMethod = (String)row.get("INSPECTION_METHOD");
				validateResultFlag = (String)row.get("VALIDATE_RESULT_FLAG");
				faiInspectionFlag = (String)row.get("FAI_INSPECTION_FLAG");
				cdcRequiredFlag = (String)row.get("CDC_REQUIRED_FLAG");
				flightSafetyFlag = (String)row.get("FLIGHT_SAFETY_FLAG");
				sampleRuleId = (String)row.get("SAMPLE_RULE_ID");
				inspectionItemSequenceNumber = (Number)row.get("INSP_ITEM_SEQ_NO");		
				unitOfMeasure = (String)row.get("UOM");
				format = (String)row.get("FORMAT");
				masterSubFlag = (String)row.get("MASTER_SUB_FLAG");		
				upperLimit = (String)row.get("UPPER_LIMIT");
				lowerLimit = (String)row.get("LOWER_LIMIT");
				certification = (String)row.get("CERT");		
				resultId = (String)row.get("RESULT_ID");
				groupNumber = (Number)row.get("INSP_ITEM_GROUPING");
				masterInspectionItemId = (String)row.get("MASTER_INSP_ITEM_ID");
				inspectionItemDescription = (String)row.get("INSP_ITEM_DESC");		
				targetValue = (String)row.get("TARGET_VALUE");		
				slideId = (String)row.get("SLIDE_ID");
				slideEmbeddedRefId = (String)row.get("SLIDE_EMBEDDED_REF_ID");
				samplePlanId = (String)row.get("SAMPLE_PLAN_ID");
				icFlag = (String)row.get("IC_FLAG");
				aql = (Number)row.get("AQL");
				// Items whose format is "File" always get a frequency of 1, and the row's
				// FREQUENCY column is ignored. That 1 then feeds both the sample-plan lookup and
				// the full-inspection arithmetic.
				frequency = (StringUtils.equals(format, "File")) ? NumberUtils.INTEGER_ONE
										: (Number)row.get("FREQUENCY");
				
				ucfInspectionItemVch1 = (String)row.get("UCF_II_VCH1");
				ucfInspectionItemVch2 = (String)row.get("UCF_II_VCH2");
				ucfInspectionItemVch3 = (String)row.get("UCF_II_VCH3");
				ucfInspectionItemVch4 = (String)row.get("UCF_II_VCH4");
				ucfInspectionItemVch5 = (String)row.get("UCF_II_VCH5");
				ucfInspectionItemVch6 = (String)row.get("UCF_II_VCH6");
				ucfInspectionItemVch7 = (String)row.get("UCF_II_VCH7");
				ucfInspectionItemVch8 = (String)row.get("UCF_II_VCH8");
				ucfInspectionItemVch9 = (String)row.get("UCF_II_VCH9");
				ucfInspectionItemVch10 = (String)row.get("UCF_II_VCH10");
				ucfInspectionItemVch11 = (String)row.get("UCF_II_VCH11");
				ucfInspectionItemVch12 = (String)row.get("UCF_II_VCH12");
				ucfInspectionItemVch13 = (String)row.get("UCF_II_VCH13");
				ucfInspectionItemVch14 = (String)row.get("UCF_II_VCH14");
				ucfInspectionItemVch15 = (String)row.get("UCF_II_VCH15");
				ucfInspectionItemNum1 = (Number)row.get("UCF_II_NUM1");
				ucfInspectionItemNum2 = (Number)row.get("UCF_II_NUM2");
				ucfInspectionItemNum3 = (Number)row.get("UCF_II_NUM3");
				ucfInspectionItemNum4 = (Number)row.get("UCF_II_NUM4");
				ucfInspectionItemNum5 = (Number)row.get("UCF_II_NUM5");
				ucfInspectionItemDate1 = (Date)row.get("UCF_II_DATE1");
				ucfInspectionItemDate2 = (Date)row.get("UCF_II_DATE2");
				ucfInspectionItemDate3 = (Date)row.get("UCF_II_DATE3");
				ucfInspectionItemDate4 = (Date)row.get("UCF_II_DATE4");
				ucfInspectionItemDate5 = (Date)row.get("UCF_II_DATE5");
				ucfInspectionItemFlag1 = (String)row.get("UCF_II_FLAG1");
				ucfInspectionItemFlag2 = (String)row.get("UCF_II_FLAG2");
				ucfInspectionItemFlag3 = (String)row.get("UCF_II_FLAG3");
				ucfInspectionItemFlag4 = (String)row.get("UCF_II_FLAG4");
				ucfInspectionItemFlag5 = (String)row.get("UCF_II_FLAG5");
				ucfInspectionItemVch2551 = (String)row.get("UCF_II_VCH255_1");
				ucfInspectionItemVch2552 = (String)row.get("UCF_II_VCH255_2");
				ucfInspectionItemVch2553 = (String)row.get("UCF_II_VCH255_3");
				ucfInspectionItemVch40001 = (String)row.get("UCF_II_VCH4000_1");
				ucfInspectionItemVch40002 = (String)row.get("UCF_II_VCH4000_2");
				drawingNo = (String)row.get("DRAWING_NO");
				drawingChg = (String)row.get("DRAWING_CHG");
				sheetNo = (String)row.get("SHEET_NO");
				zone = (String)row.get("DZONE");
				xCord = (String)row.get("X_COORD");
				yCord = (String)row.get("Y_COORD");
				zCord = (String)row.get("Z_COORD");
				dataCollectionType = (String)row.get("DAT_COL_TYPE");
				templateFileId = (String)row.get("TEMPLATE_FILE_ID");
				skillCategory = (String)row.get("SKILL_CATEGORY");
				
				// The flag is reset to an empty string on every row, so a "Y" read for an earlier
				// row cannot switch on the component branch for a row that has no component item
				// id.
				includeComponentInspectionFlag = "";
				
				if (StringUtils.isNotEmpty(componentItemId)) // this is to check component inspection flow
				{
					// Runs one step-details lookup for each surviving row when a component item id
					// is given. The returned map must not be null, because its flag is read
					// straight away.
					stepDetailsMap = inspectionPlanDao.selectInspectionStepDetails(inspectionPlanId, inspectionPlanRevision, inspectionStepId);		    								
					includeComponentInspectionFlag = (String)stepDetailsMap.get("INCLUDE_COMP_INSP_FLAG");				
				}	
				
				// The alternate-assignment columns are copied whether or not the component branch
				// runs, and are passed to the insert unchanged.
				isAlternateAssignedFlag = (String)row.get("IS_ALTERNATE_ASSIGNED");
				alternateInspItemId = (String)row.get("ALT_OF_INSP_ITEM_ID");
				
				// The component quantity defaults to 1 for each row. Outside the component flow it
				// therefore has no effect on any multiplication below.
				componentQuantity = NumberUtils.INTEGER_ONE;
			// The component branch runs only when a component item id is given and the step's
			// include flag is exactly "Y". In that case the record is written against the order's
			// item, and the quantity comes from the MBOM row.
			if (StringUtils.isNotEmpty(componentItemId) && StringUtils.equals(includeComponentInspectionFlag, "Y")){
					if(StringUtils.isEmpty(inspOrderItemId)) { //if the component inspection flow was triggered after inspection order is auto created, then this param inspOrderItemId will be populated, if inspection order is created manually then this param will not be populated.  
						// The fetched item id is assigned back to the inspOrderItemId parameter.
						// This lookup therefore happens at most once per call, and later rows
						// reuse the same value.
						orderStatusMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
						inspOrderItemId = (String) orderStatusMap.get("ITEM_ID");
					}
		          itemId = inspOrderItemId; //component Inspection happens not on the parent item but on the components.				
				  // The MBOM lookup is keyed by bomComponentId and bomId. QTY must be non-null,
				  // because the sample-size arithmetic below calls intValue on it.
				  mbomComponents = bomDao.selectMBomComponents(bomComponentId, bomId);
				  componentQuantity = (Number) mbomComponents.get("QTY");
				}
				
				//check sample plan
		        sampleDetailValues = get.getSampleDetailValues(samplePlanId, icFlag, inspectionOrderQuantity, frequency, aql,componentQuantity);
		        
				// The map returned by the get service must not be null. Each of the three values
				// read from it may be null, and distinctParts is checked for null before it is
				// used.
				sampleSize = (Number)sampleDetailValues.get("SAMPLE_SIZE");
				acceptanceSize = (Number)sampleDetailValues.get("ACCEPTANCE_SIZE");
				distinctParts = (Number)sampleDetailValues.get("DISTINCT_PARTS");
				
				// When the sample plan gives zero distinct parts, the row's status is overridden
				// to "EXCLUDED - PLAN". The record is still inserted with that status.
				if (distinctParts != null && distinctParts.doubleValue() == 0d) {
					status = "EXCLUDED - PLAN";
				}
				/* If sample plan : for Inspection Cycle level as Item, adjust inspection order Quantity according to Component Quantity from MBom */
				if (StringUtils.equals(icFlag, "N")) {
				sampleSize = sampleSize.intValue() * componentQuantity.intValue(); //In this case InspectionOrder and component quantity is same, so we can make use quantity of component instead of inspectionOrder Quantity
				}
				// Full inspection replaces both values worked out above, and frequency must be
				// non-null here. With order quantity 10, frequency 2 and component quantity 1, the
				// sample size is 10 × 2 × 1 = 20, and distinct parts is 20 / (2 × 1) = 10, which
				// is the order quantity. The status has already been set by this point and is not
				// recalculated.
				if (fullInspection)
				{
				  sampleSize = inspectionOrderQuantity.intValue() * frequency.intValue() * componentQuantity.intValue();
				  distinctParts = sampleSize.intValue() / ((frequency.intValue() * componentQuantity.intValue()));
				}
		
				// A failure inserting one row is logged and skipped so the remaining rows are still
				// attempted; the return value only reports whether at least one insert succeeded.
				try {	
				// The record is stamped with the user name taken from the security context at
				// insert time. The literal values and nulls in the argument list are passed
				// through unchanged for every row.
				this.inspOrderInspItemDao.insertInspectionOrderInspectionItems(
					inspectionOrderId, inspectionStepId, itemId, inspectionItemId, NumberUtils.INTEGER_ONE,
					inspectionItemNameId, status, classNumber, sampleRuleType,
					sampleSize, NumberUtils.INTEGER_ZERO, inspectionMethod, validateResultFlag,
					icFlag, frequency, faiInspectionFlag, cdcRequiredFlag, flightSafetyFlag,
					sampleRuleId, inspectionItemSequenceNumber, ContextUtil.getUsername(), unitOfMeasure, aql,
					masterSubFlag, null, null, null, upperLimit, lowerLimit, obtainedFrom, acceptanceSize,
					NumberUtils.INTEGER_ZERO, certification, resultId, groupNumber, masterInspectionItemId, 
					inspectionItemDescription, targetValue, distinctParts, slideId, slideEmbeddedRefId,
					ucfInspectionItemVch1, ucfInspectionItemVch2, ucfInspectionItemVch3, ucfInspectionItemVch4,
					ucfInspectionItemVch5, ucfInspectionItemVch6, ucfInspectionItemVch7, ucfInspectionItemVch8,
					ucfInspectionItemVch9, ucfInspectionItemVch10, ucfInspectionItemVch11, ucfInspectionItemVch12,
					ucfInspectionItemVch13, ucfInspectionItemVch14, ucfInspectionItemVch15, ucfInspectionItemNum1,
					ucfInspectionItemNum2, ucfInspectionItemNum3, ucfInspectionItemNum4, ucfInspectionItemNum5,
					ucfInspectionItemDate1, ucfInspectionItemDate2, ucfInspectionItemDate3, ucfInspectionItemDate4, ucfInspectionItemDate5,
					ucfInspectionItemFlag1, ucfInspectionItemFlag2, ucfInspectionItemFlag3, ucfInspectionItemFlag4, ucfInspectionItemFlag5,
					ucfInspectionItemVch2551, ucfInspectionItemVch2552, ucfInspectionItemVch2553, ucfInspectionItemVch40001, ucfInspectionItemVch40002,
					isAlternateAssignedFlag, alternateInspItemId, componentItemId, dataCollectionType, templateFileId,
					null, skillCategory, drawingNo, drawingChg, sheetNo, zone, xCord, yCord, zCord, 
					udpateActivtiyFlag);
				
				// This flag is set only after the DAO call returns normally. A row that throws
				// leaves the flag as it was.
				inspOrderInspItemInserted = true;
				} catch (Exception ex) {
					//when parameter value crossed defined limit or any other exception
					logger.warn("Could not insert inspection item " + inspectionItemId + " for inspection order " + inspectionOrderId, ex);
				}
			}
		}
		
		//clear memory
		row = null;
		// After the loop, every local reference is set to null. None of them affects the value
		// returned.
		currentDate = null;
		obsDate = null;
		inspectionStepId = null;
		itemId = null;
		inspectionItemId = null;
		inspectionItemNameId = null;
		status = null;
		classNumber = null;
		sampleRuleType = null;
		inspectionMethod = null;
		validateResultFlag = null;
		faiInspectionFlag = null;
		cdcRequiredFlag = null;
		flightSafetyFlag = null;
		sampleRuleId = null;
		inspectionItemSequenceNumber = null;
		unitOfMeasure = null;
		format = null;
		masterSubFlag = null;
		upperLimit = null;
		lowerLimit = null;
		certification = null;
		resultId = null;
		groupNumber = null;
		masterInspectionItemId = null;
		inspectionItemDescription = null;
		targetValue = null;
		slideId = null;
		slideEmbeddedRefId = null;
		samplePlanId = null;
		icFlag = null;
		aql = null;
		frequency = null;
		ucfInspectionItemVch1 = null;
		ucfInspectionItemVch2 = null;
		ucfInspectionItemVch3 = null;
		ucfInspectionItemVch4 = null;
		ucfInspectionItemVch5 = null;
		ucfInspectionItemVch6 = null;
		ucfInspectionItemVch7 = null;
		ucfInspectionItemVch8 = null;
		ucfInspectionItemVch9 = null;
		ucfInspectionItemVch10 = null;
		ucfInspectionItemVch11 = null;
		ucfInspectionItemVch12 = null;
		ucfInspectionItemVch13 = null;
		ucfInspectionItemVch14 = null;
		ucfInspectionItemVch15 = null;
		ucfInspectionItemNum1 = null;
		ucfInspectionItemNum2 = null;
		ucfInspectionItemNum3 = null;
		ucfInspectionItemNum4 = null;
		ucfInspectionItemNum5 = null;
		ucfInspectionItemDate1 = null;
		ucfInspectionItemDate2 = null;
		ucfInspectionItemDate3 = null;
		ucfInspectionItemDate4 = null;
		ucfInspectionItemDate5 = null;
		ucfInspectionItemFlag1 = null;
		ucfInspectionItemFlag2 = null;
		ucfInspectionItemFlag3 = null;
		ucfInspectionItemFlag4 = null;
		ucfInspectionItemFlag5 = null;
		ucfInspectionItemVch2551 = null;
		ucfInspectionItemVch2552 = null;
		ucfInspectionItemVch2553 = null;
		ucfInspectionItemVch40001 = null;
		ucfInspectionItemVch40002 = null;
		drawingNo = null;
		drawingChg = null;
		sheetNo = null;
		zone = null;
		xCord = null;
		yCord = null;
		zCord = null;
		dataCollectionType = null;
		templateFileId = null;
		skillCategory = null;
		includeComponentInspectionFlag = null;
		stepDetailsMap = null;
		isAlternateAssignedFlag = null;
		alternateInspItemId = null;
		componentQuantity = null;
		orderStatusMap = null;
		mbomComponents = null;
		
		sampleDetailValues = null;
		sampleSize = null;
		acceptanceSize = null;
		distinctParts = null;
		
		//release memory
		System.gc();	
		
		// Returns false when the list is empty, when every row is past its obsolete date, or when
		// every insert threw an exception.
		return inspOrderInspItemInserted;
		
	}


	/**
	 * Sets the get service.
	 * 
	 * @param get the new get service
	 */
	public void setGet(IGet get) {
		// Must be called before any insert, because every surviving row asks this service for its
		// sample details.
		this.get = get;
	}

	/**
	 * Sets the insp order insp item dao.
	 * 
	 * @param inspOrderInspItemDao the new insp order insp item dao
	 */
	public void setInspOrderInspItemDao(
			IInspectionOrderInspectionItemDao inspOrderInspItemDao) {
		// Must be set before any entry point is used, because every call inserts through this DAO,
		// and the purchase-order path also reads through it first.
		this.inspOrderInspItemDao = inspOrderInspItemDao;
	}

	/**
	 * Needed only when a component item id is given, since the step-details lookup runs for each
	 * kept row in that case.
	 */
	public void setInspectionPlanDao(IInspectionPlanDao inspectionPlanDao) {
		this.inspectionPlanDao = inspectionPlanDao;
	}
	
	/**
	 * Needed only when a component inspection applies and no order item id was supplied.
	 */
	public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao) {
	this.inspectionOrderDao = inspectionOrderDao;
 }
	
	/**
	 * Needed whenever the component branch runs, to read the MBOM quantity for the given component
	 * and BOM ids.
	 */
	public void setBomDao(IBomDao bomDao) {
		this.bomDao = bomDao;
	 }
}
