package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfsqa.application.IInspectionDefinition;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionItemDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class InspectionDefinitionImpl implements IInspectionDefinition {

	private IInspectionDefinitionDao inspectionDefinitionDao = null;
	private IMessage message = null;
	private IEvent event = null;
	private IValidator validator = null;
	private IInspectionItemDao inspectionItemDao = null;
	private IParameters parameters = null;

	protected Log logger = LogFactory.getLog(InspectionDefinitionImpl.class);

	/**
	 * This method is used for displaying InspectionItems of a given
	 * Insp Def ID and revision.
	 */
	public List getInspectionItems(String itemId,
								   String ownerCode,
                                   Number inspDefRevision,
                                   String whereClause) {
		List returnList = new ArrayList();
		List inspectionItemList = inspectionDefinitionDao.
									selectMasterSubInspectionItems(itemId, ownerCode,
																   inspDefRevision, whereClause);
		List inspectionItemsWithSteps = inspectionDefinitionDao.selectInspectionItemsWithSteps
																	(itemId,
																	 ownerCode,
																	 inspDefRevision);
		ArrayList<String> inspectionItemsIdsSteps = new ArrayList<String>(inspectionItemsWithSteps.size());
		for(int index = 0; index < inspectionItemsWithSteps.size(); index++){
			inspectionItemsIdsSteps.add((String)((Map)inspectionItemsWithSteps.get(index)).get("INSP_ITEM_ID"));
		}

		Iterator inspectionItemItr = inspectionItemList.iterator();
		Map row;
        String defStatus = StringUtils.EMPTY;
		// If the status query finds no row or more than one, an error is raised; defStatus keeps
		// its empty default only if raiseError returns.
		try {
            defStatus = inspectionDefinitionDao.selectInspectionDefinitionStatus(itemId, ownerCode, inspDefRevision);
        } catch (IncorrectResultSizeDataAccessException e) {
		    logger.debug(e.getMessage(), e);
			message.raiseError("MFI_93005B1F855D43139211650537B3BA14");
		}
        String image;
        String command;
		while (inspectionItemItr.hasNext()) {
			row = (Map)inspectionItemItr.next();

            image = (String)row.get("IMAGE");
            command = (String)row.get("COMMAND");
            // For Complete or Obsolete definitions the LABELP image and its command are cleared,
            // so no label action is offered on a finished definition. The status literals are
            // upper-cased to match how the status is stored.
            if ((SoluminaUtils.stringEquals(defStatus, "Complete".toUpperCase()) ||
                    (SoluminaUtils.stringEquals(defStatus, "Obsolete".toUpperCase()))) &&
                     SoluminaUtils.stringEquals(image, "LABELP")){
                 image = "";
                 command = "";
                 row.put("IMAGE", image);
                 row.put("COMMAND", command);

            }
			String masterSubFlag = (String)row.get("MASTER_SUB_FLAG");
			String inspectionItemId = (String)row.get("INSP_ITEM_ID");
			String format = (String)row.get("FORMAT");
			// An item is flagged as having steps when its id appears in the separate steps query;
			// the lookup is a linear search over that list.
			boolean stepExists = inspectionItemsIdsSteps.contains(inspectionItemId);
			SimpleDateFormat formatter = null;
            String formatTypeOfClient = null;
            SimpleDateFormat formatter1 = null;

			if(SoluminaUtils.stringEquals(format, "Numeric")){
				String lowerLimit = (String) row.get("LOWER_LIMIT");
				String targetValue = (String) row.get("TARGET_VALUE");
				String upperLimit = (String) row.get("UPPER_LIMIT");
				if(StringUtils.isNotEmpty(lowerLimit)){
					lowerLimit = SoluminaUtils.parseNumberGeneralToLocaleSpecific(lowerLimit);
					row.put("LOWER_LIMIT", lowerLimit);
				}
				if(StringUtils.isNotEmpty(upperLimit)){
					upperLimit=SoluminaUtils.parseNumberGeneralToLocaleSpecific(upperLimit);
					row.put("UPPER_LIMIT", upperLimit);
				}
				if(StringUtils.isNotEmpty(targetValue)){
					targetValue=SoluminaUtils.parseNumberGeneralToLocaleSpecific(targetValue);
					row.put("TARGET_VALUE",targetValue);
				}
			} else if(SoluminaUtils.stringEquals(format, "Date") || SoluminaUtils.stringEquals(format, "DateTime") || SoluminaUtils.stringEquals(format, "Time")){
				String lowerLimit = (String) row.get("LOWER_LIMIT");
				String targetValue = (String) row.get("TARGET_VALUE");
				String upperLimit = (String) row.get("UPPER_LIMIT");
				row.put("TARGET_VALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, targetValue));
				row.put("LOWER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, lowerLimit));
				row.put("UPPER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, upperLimit));
			}
			// OBS_DATE is replaced in the row by a string in the client's short date format, so
			// after this loop the column holds a String, not a Date.
			Date obsoleteDate = (Date) row.get("OBS_DATE");

			if(obsoleteDate!=null){
           	formatTypeOfClient = parameters.getClientSessionParameter("@ShortDateFormat");
           	formatter1 = new SimpleDateFormat(formatTypeOfClient);
           	String obsoleteDateStr=formatter1.format(obsoleteDate);
           	row.put("OBS_DATE", obsoleteDateStr);
        }

			if(stepExists){
				row.put("STEP_EXISTS", "Y");
			} else {
				row.put("STEP_EXISTS", "N");
			}

			// Subordinate rows show no grouping number; master and ungrouped rows show
			// INSP_ITEM_GROUPING.
			if(StringUtils.isNotEmpty(masterSubFlag) && SoluminaUtils.stringEquals(masterSubFlag, "S")){
				row.put("INSP_ITEM_GROUPING_DISP",null);
			} else {
				row.put("INSP_ITEM_GROUPING_DISP",(Number)row.get("INSP_ITEM_GROUPING"));
			}

			// On revisions after the first, an item whose last action is UPDATED is shown as
			// AUTHORING. LAST_ACTION must be non-null here, or this line throws.
			if (inspDefRevision.intValue() > 1) {
				String lastAction = (String) row.get("LAST_ACTION");
	            if (lastAction.equals("UPDATED")) {
	                row.put("ITEM_STATUS", "AUTHORING");
	            }
			}


			returnList.add(row);
		}

		// An empty result still returns one row whose columns are all null, so the caller always
		// receives the full column set; callers must expect this placeholder row instead of an
		// empty list.
		if(returnList.isEmpty()){
			Map dummyMap = new ResultSetMetaDataHashMap();
			dummyMap.put("INSP_ITEM_ID", null);
			dummyMap.put("INSP_ITEM_NAME", null);
			dummyMap.put("INSP_ITEM_ID_REV", null);
			dummyMap.put("REFERENCE_NO", null);
			dummyMap.put("ITEM_STATUS", null);
			dummyMap.put("STATUS", null);
			dummyMap.put("CLASS", null);
			dummyMap.put("INSPECTION_METHOD", null);
			dummyMap.put("OWNER_CODE", null);
			dummyMap.put("SUPPLIER_ID", null);
			dummyMap.put("ITEM_ID", null);
			dummyMap.put("INSP_DEF_REV", null);
			dummyMap.put("SAMPLE_RULE_ID", null);
			dummyMap.put("AQL", null);
			dummyMap.put("UOM", null);
			dummyMap.put("FORMAT", null);
			dummyMap.put("DAT_COL_TYPE", null);
			dummyMap.put("FREQUENCY", null);
			dummyMap.put("UPDT_USERID", null);
			dummyMap.put("SEQUENCE_NO", null);
			dummyMap.put("TIME_STAMP", null);
			dummyMap.put("LAST_ACTION", null);
			dummyMap.put("FLIGHT_SAFETY_FLAG", null);
			dummyMap.put("VALIDATE_RESULT_FLAG", null);
			dummyMap.put("FAI_INSPECTION_FLAG", null);
			dummyMap.put("CDC_REQUIRED_FLAG", null);
			dummyMap.put("IC_FLAG", null);
			dummyMap.put("SUBCOMPONENT_IC_FLAG", null);
			dummyMap.put("LOWER_LIMIT", null);
			dummyMap.put("UPPER_LIMIT", null);
			dummyMap.put("OBS_DATE", null);
			dummyMap.put("OBSOLETE_COUNT", null);
			dummyMap.put("VALID_RESULT_TYPE", null);
			dummyMap.put("INSP_ITEM_DESC", null);
			dummyMap.put("CERT", null);
			dummyMap.put("TARGET_VALUE", null);
			dummyMap.put("CURRENT_OBS_COUNT", null);
			dummyMap.put("CLASS_DESC", null);
			dummyMap.put("SAMPLE_RULE_NAME", null);
			dummyMap.put("SR_TYPE", null);
			dummyMap.put("SUPPLEMENTAL_COUNT", null);
            dummyMap.put("IMAGE", null);
			dummyMap.put("INSP_ITEM_GROUPING", null);
			dummyMap.put("INSP_ITEM_GROUPING_DISP", null);
			dummyMap.put("MASTER_SUB_FLAG", null);
			dummyMap.put("UCF_II_VCH1" , null);
			dummyMap.put("UCF_II_VCH2" , null);
		    dummyMap.put("UCF_II_VCH3" , null);
		    dummyMap.put("UCF_II_VCH4" , null);
		    dummyMap.put("UCF_II_VCH5" , null);
		    dummyMap.put("UCF_II_VCH6" , null);
		    dummyMap.put("UCF_II_VCH7" , null);
		    dummyMap.put("UCF_II_VCH8" , null);
		    dummyMap.put("UCF_II_VCH9" , null);
		    dummyMap.put("UCF_II_VCH10" , null);
		    dummyMap.put("UCF_II_VCH11" , null);
		    dummyMap.put("UCF_II_VCH12" , null);
		    dummyMap.put("UCF_II_VCH13" , null);
		    dummyMap.put("UCF_II_VCH14" , null);
		    dummyMap.put("UCF_II_VCH15" , null);
		    dummyMap.put("UCF_II_NUM1" , null);
		    dummyMap.put("UCF_II_NUM2" , null);
		    dummyMap.put("UCF_II_NUM3" , null);
		    dummyMap.put("UCF_II_NUM4" , null);
		    dummyMap.put("UCF_II_NUM5" , null);
		    dummyMap.put("UCF_II_DATE1" , null);
		    dummyMap.put("UCF_II_DATE2" , null);
		    dummyMap.put("UCF_II_DATE3" , null);
		    dummyMap.put("UCF_II_DATE4" , null);
		    dummyMap.put("UCF_II_DATE5" , null);
		    dummyMap.put("UCF_II_FLAG1" , null);
		    dummyMap.put("UCF_II_FLAG2" , null);
		    dummyMap.put("UCF_II_FLAG3" , null);
		    dummyMap.put("UCF_II_FLAG4" , null);
		    dummyMap.put("UCF_II_FLAG5" , null);
		    dummyMap.put("UCF_II_VCH255_1" , null);
		    dummyMap.put("UCF_II_VCH255_2" , null);
		    dummyMap.put("UCF_II_VCH255_3" , null);
		    dummyMap.put("UCF_II_VCH4000_1" , null);
		    dummyMap.put("UCF_II_VCH4000_2" , null);
		    dummyMap.put("ORDER_KEY", null);
		    dummyMap.put("LEVEL_NUM", null);
		    dummyMap.put("PARENT_KEY", null);
		    dummyMap.put("SLIDE_ID", null);
			dummyMap.put("SLIDE_EMBEDDED_REF_ID", null);
		    dummyMap.put("STEP_EXISTS", null);
		    dummyMap.put("OBJECT_ID", null);
		    dummyMap.put("SHEET_NO", null);
		    dummyMap.put("DZONE", null);
		    dummyMap.put("X_COORD", null);
		    dummyMap.put("Y_COORD", null);
		    dummyMap.put("Z_COORD", null);
		    dummyMap.put("FILE_DISP", null);
            dummyMap.put("FILE1", null);
            dummyMap.put("SECURITY_GROUP", null);
			returnList.add(dummyMap);
		}
		return returnList;
	}

	/**
	 * This method is used for assigning InspectionItem as SubOrdinate.
	 */
	public void assignSubOrdinate(String masterInspectionItemId,
								  String itemId,
								  String ownerCode,
                                  Number inspectionDefinitionRevision,
                                  String subInspectionItemId) {

		validator.checkUserPrivilege("INSP_ITEM_CREATE");

		// The lookup is used as an existence check on the item about to become a subordinate; the
		// caught exception is the expected path, not a failure.
		try {
			inspectionDefinitionDao.
				selectMasterInspectionItem(itemId, ownerCode, inspectionDefinitionRevision, subInspectionItemId);
			
			// Reaching this line means selectMasterInspectionItem found a row for the sub item, so
			// the error is raised; only EmptyResultDataAccessException, meaning no row, lets the
			// assignment continue.
			message.raiseError("MFI_4AB730BD3A294F28AD4D33B484D8CC38");

		} catch(EmptyResultDataAccessException e) {
		    logger.debug(e.getMessage(), e);
		}

		Number masterGroupNumber = inspectionDefinitionDao.selectGroupNumber(itemId,
			ownerCode, inspectionDefinitionRevision, masterInspectionItemId);

		Number subGroupNumber = inspectionDefinitionDao.selectGroupNumber(itemId,
			ownerCode, inspectionDefinitionRevision, subInspectionItemId);

		Map masterInspItemInfo = inspectionDefinitionDao.selectInspectionItemInformation(itemId,
			ownerCode, inspectionDefinitionRevision, masterInspectionItemId);

		String masterFaiInspFlag = (String) masterInspItemInfo.get("FAI_INSPECTION_FLAG");

		// The sub item takes the master's group number and FAI inspection flag, and the master id
		// is recorded against it with flag "S".
		inspectionDefinitionDao.updateMasterSubItemInfo(itemId, ownerCode, inspectionDefinitionRevision,
			"S", masterGroupNumber, masterFaiInspFlag, masterInspectionItemId,
			ContextUtil.getUsername(), subInspectionItemId);

		/*Compare master and sub-ordinate group numbers; if they differ, copy the master's
		**sampling logic to the sub-item and replace the sub-item's steps with the master item's steps
		*/
		if(masterGroupNumber == null || subGroupNumber == null || masterGroupNumber.intValue() != subGroupNumber.intValue()) {

			Map row1 = inspectionDefinitionDao.selectInspectionItemSamplingLogic
			(itemId,ownerCode,inspectionDefinitionRevision,masterInspectionItemId);

			Number classNumber = (Number) row1.get("CLASS");
			String sampleRuleId = (String) row1.get("SAMPLE_RULE_ID");
			Number acceptanceQualityLevel = (Number) row1.get("AQL");

			inspectionDefinitionDao.updateInspItemSamplingLogic(classNumber, sampleRuleId,
				acceptanceQualityLevel, ContextUtil.getUsername(), itemId, ownerCode,
				inspectionDefinitionRevision, subInspectionItemId);


			// The sub item's own steps are deleted before the master's are inserted, so afterwards
			// the sub item holds exactly the master's step list with the master's sequence
			// numbers.
			List selectInspStepsToDeleteList = inspectionDefinitionDao.selectInspctionSteps(itemId, ownerCode,
				inspectionDefinitionRevision, subInspectionItemId);

			if(selectInspStepsToDeleteList.size() > 0) {

				Iterator selectInspStepsToDelIterator = selectInspStepsToDeleteList.listIterator();
				Map row;
				while(selectInspStepsToDelIterator.hasNext()){

					row = (Map) selectInspStepsToDelIterator.next();
					String inspectionStepId = (String) row.get("INSP_STEP_ID");
					inspectionDefinitionDao.deleteInspectionStep(itemId, ownerCode,
						inspectionDefinitionRevision, inspectionStepId, subInspectionItemId);
				}
			}

			List selectInspStepsList = inspectionDefinitionDao.selectInspctionSteps(itemId, ownerCode,
				inspectionDefinitionRevision, masterInspectionItemId);

			Iterator selectInspStepsIterator = selectInspStepsList.listIterator();
			Map row;
			while(selectInspStepsIterator.hasNext()) {

				row = (Map) selectInspStepsIterator.next();
				String inspectionStepId = (String) row.get("INSP_STEP_ID");
				Number sequenceNo = (Number) row.get("INSP_ITEM_SEQ_NO");
				inspectionDefinitionDao.insertInspectionStep(itemId, ownerCode,
					inspectionDefinitionRevision, inspectionStepId, subInspectionItemId,
					sequenceNo, ContextUtil.getUsername());
			}
		}

		/*Now set completed master and subordinate items back to authoring
		*/
		List masterAndSubInspItemList = inspectionDefinitionDao.selectMasterAndSubordinateInspectionItems(itemId,
		ownerCode, inspectionDefinitionRevision, masterInspectionItemId, null);

		Iterator masterAndSubInspItemIt = masterAndSubInspItemList.listIterator();
		Map row;
	    String statusToUpdt;
	    String inspItemToUpdt;
		while(masterAndSubInspItemIt.hasNext()) {

			row = (Map)masterAndSubInspItemIt.next();
	        inspItemToUpdt = (String) row.get("INSP_ITEM_ID");
	        statusToUpdt = (String) row.get("STATUS");

			// Only items in COMPLETE status are moved back to AUTHORING; items in any other status
			// keep it.
			if(SoluminaUtils.stringEquals(statusToUpdt, "COMPLETE")) {
				inspectionItemDao.updateInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision,
					inspItemToUpdt, "AUTHORING", ContextUtil.getUsername());
			}
		}
	}

	/**
	 * This method is used for removing the SubOrdinate InspectionItem.
	 */
	public void removeSubOrdinate(String itemId,
								  String ownerCode,
								  String inspectionItemId,
                                  Number inspectionDefinitionRevision) {

		validator.checkUserPrivilege("INSP_ITEM_CREATE");
		// The item reverts to a master with flag "M", and its group, FAI flag and master link are
		// cleared.
		inspectionDefinitionDao.updateMasterSubItemInfo(itemId, ownerCode, inspectionDefinitionRevision,
			"M", null, null, null, ContextUtil.getUsername(), inspectionItemId);

		/*Now delete the steps if they exist */

		inspectionDefinitionDao.deleteAllInspectionSteps(itemId, ownerCode,
		inspectionDefinitionRevision, inspectionItemId);
		event.refreshTool();
	}

	/**
	 *  This method is used for assigning AlternateInspectionItem
	 *  to a given MasterInspectionItem
	 */
	public void assignAlternateInspectionItem(String masterInspectionItemId,
											  String itemId,
											  String ownerCode,
                                              Number inspectionDefinitionRevision,
											  String alternateInspectionItemId,
											  String calledFrom) {

		validator.checkUserPrivilege("INSP_ITEM_CREATE");
		// The user message is reset first, so only the group mismatch warning below can be left
		// set by this call.
		message.setUserMessage("");

		boolean alternateInspItemExists = inspectionDefinitionDao.selectAlternateInspectionItem(
		itemId, ownerCode, inspectionDefinitionRevision, masterInspectionItemId, alternateInspectionItemId);

		// Assigning the same alternate to the same master twice is rejected.
		if (alternateInspItemExists){
			message.raiseError("MFI_6A8AE731CC8C40158D3772E4EFD3FBA9");
		}

		Number masterGroupNumber =inspectionDefinitionDao.selectGroupNumber(itemId,
		ownerCode, inspectionDefinitionRevision,masterInspectionItemId);

		Number altGroupNumber 	 =inspectionDefinitionDao.selectGroupNumber(itemId,
		ownerCode, inspectionDefinitionRevision, alternateInspectionItemId);

		/*Compare the group numbers of master and alternate; if different show a warning*/
		if(masterGroupNumber != null && altGroupNumber != null &&
				masterGroupNumber.intValue() != altGroupNumber.intValue()){
			String tempAltInspItemName = inspectionItemDao.selectInspectionItemName(itemId,
			ownerCode,inspectionDefinitionRevision,alternateInspectionItemId);

			message.setUserMessage("MFI_D77EDC134DB84916AB9AF942427ABB02",
			tempAltInspItemName,altGroupNumber.toString());
		}

		//storing the master and alternate item ids
		inspectionDefinitionDao.insertMasterAlternateItemInfo(itemId, ownerCode,
			inspectionDefinitionRevision, masterInspectionItemId, alternateInspectionItemId, ContextUtil.getUsername());

		// updating master alternate flag and group id for the alternate item
		inspectionDefinitionDao.updateMasterAlternateItemInfo(itemId,ownerCode,
		inspectionDefinitionRevision,null,"N",alternateInspectionItemId,ContextUtil.getUsername());

		// updating master alternate flag and group id for the master item
		inspectionDefinitionDao.updateMasterAlternateItemInfo(itemId, ownerCode,
		inspectionDefinitionRevision, masterGroupNumber,"Y", masterInspectionItemId,ContextUtil.getUsername());

		/*This block is for deleting the alternate item steps if it's master item group
		** number is not same as that of alternate item group number
		*/
		if(masterGroupNumber == null || altGroupNumber == null ||
				masterGroupNumber.intValue() != altGroupNumber.intValue()){
			inspectionDefinitionDao.deleteInspDefStepsOfBucket(itemId, ownerCode,
				inspectionDefinitionRevision, alternateInspectionItemId);
		}

		// This selects the alternate item and its subordinates; each one gets the master's steps
		// and is moved from COMPLETE back to AUTHORING.
		List inspectionItemList = inspectionDefinitionDao.selectMasterAndSubordinateInspectionItems(itemId,
		ownerCode, inspectionDefinitionRevision, alternateInspectionItemId, null);

		Iterator masterAndSubInspItemIt = inspectionItemList.listIterator();
		Map row;
		String statusToUpdt;
		String inspItemToUpdt;
		while(masterAndSubInspItemIt.hasNext()){

			row = (Map)masterAndSubInspItemIt.next();
			inspItemToUpdt = (String) row.get("INSP_ITEM_ID");
			statusToUpdt = (String) row.get("STATUS");

			// A duplicate step row violates integrity and is ignored, so steps the item already
			// has are skipped and the loop keeps going.
			try{
				inspectionDefinitionDao.insertAlternateInspectionItemStep(itemId, ownerCode,
					inspectionDefinitionRevision, inspItemToUpdt, masterInspectionItemId, ContextUtil.getUsername());
			}catch(DataIntegrityViolationException e){
			    logger.debug(e.getMessage(), e);
			}

			if(SoluminaUtils.stringEquals(statusToUpdt, "COMPLETE")){
				inspectionItemDao.updateInspectionItemStatus(itemId, ownerCode,
					inspectionDefinitionRevision,inspItemToUpdt, "AUTHORING", ContextUtil.getUsername());
			}
		}
	}
}
