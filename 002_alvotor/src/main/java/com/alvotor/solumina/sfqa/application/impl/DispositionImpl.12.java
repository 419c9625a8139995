package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IUserDao;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyHelper;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

/**
 * Raises new discrepancy items and records process types for discrepancy lines. A new item goes
 * either to the work order discrepancy service or to the SQA discrepancy item service, chosen by
 * its instruction type.
 */
public class DispositionImpl implements IDisposition {

	private IMessage message = null;

	private IValidator validator = null;

	private IDiscrepancyDao discrepancyDao;

	@Reference
	private IDiscrepancy discrepancy = null;

	@Reference
	private IWrapUtils valueWrapper = null;

	@Reference
	private IParameters parameters = null;

	@Reference
	private com.alvotor.solumina.sfsqa.application.IDiscrepancyItem sqaDiscrepancyItem = null;

	@Reference
	private IItem item = null;

	private IUserDao userDao = null;
	
	@Reference
	private IWorkOrderDiscrepancy workOrderDiscrepancy = null;
	
	@Reference
	private IDiscrepancyHelper discrepancyHelper;

	/**
	 * Stores the process type, responsible location, department, work center, defect type and
	 * defect count for one discrepancy line. It then marks a block on that line as PENDING.
	 */
	@Override
	public void insertProcessType(String discrepancyId, Number discrepancyLineNumber, String processType, String responseWorkLocation, String responseWorkDepartment, String responseWorkCenter, String defectType, Number defectCount, String currentBlock) {
	
		// Insert the process type and defect count through the discrepancy helper
		discrepancyHelper.insertProcessType(discrepancyId, discrepancyLineNumber, processType, responseWorkLocation, responseWorkDepartment, responseWorkCenter, defectType, defectCount);

		// Set the block status to PENDING, defaulting to the Cause Analysis block when no block is given
		discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, StringUtils.isEmpty(currentBlock) ? "Cause Analysis" : currentBlock, "PENDING");
	}

	/**
	 * This overload returns nothing. It passes null for assignWorkflowHighestQueue, so the new
	 * item gets no highest-queue assignment and the new discrepancy ID is discarded.
	 */
	public void insertItemPre (
			String discrepancyType,
			String routeType,
			String poNumber,
			String discrepancyTitle,
			String partNumber,
			String partChange,
			String program,
			String rejectWorkLocation,
			String ucfDiscrepancyVch1,
			String ucfDiscrepancyVch2,
			String ucfDiscrepancyVch3,
			String ucfDiscrepancyVch4,
			String ucfDiscrepancyVarchar5,
			String ucfDiscrepancyVch6,
			String ucfDiscrepancyVch7,
			String ucfDiscrepancyVch8,
			String ucfDiscrepancyVch9,
			String ucfDiscrepancyVch10,						
			String ucfDiscrepancyVch11,
			String ucfDiscrepancyVch12,
			String ucfDiscrepancyVch13,
			String ucfDiscrepancyVch14,
			String ucfDiscrepancyVch15,
			Number ucfDiscrepancyNumber1,
			Number ucfDiscrepancyNumber2,
			Number ucfDiscrepancyNumber3,
			Number ucfDiscrepancyNumber4,
			Number ucfDiscrepancyNumber5,
			String ucfDiscrepancyItemFlag1,
			String ucfDiscrepancyItemFlag2,
			String ucfDiscrepancyItemFlag3,
			String ucfDiscrepancyItemFlag4,
			String ucfDiscrepancyItemFlag5,
			Date ucfDiscrepancyItemDate1,
			Date ucfDiscrepancyItemDate2,
			Date ucfDiscrepancyItemDate3,
			Date ucfDiscrepancyItemDate4,
			Date ucfDiscrepancyItemDate5,
			String ucfDiscrepancyVchar2551,
			String ucfDiscrepancyVchar2552,
			String ucfDiscrepancyVchar2553,
			String ucfDiscrepancyVchar40001,
			String ucfDiscrepancyVchar40002,
			String responsibleSupplierCode,
			String discInstructionsType) {

		/**
		 * Call insertItemPre() with assignWorkflowHighestQueue set to null.
		 */
		insertItemPre(discrepancyType, routeType, poNumber, discrepancyTitle, partNumber, partChange, program, rejectWorkLocation, ucfDiscrepancyVch1, ucfDiscrepancyVch2, ucfDiscrepancyVch3,
				ucfDiscrepancyVch4, ucfDiscrepancyVarchar5, ucfDiscrepancyVch6, ucfDiscrepancyVch7, ucfDiscrepancyVch8, ucfDiscrepancyVch9, ucfDiscrepancyVch10, ucfDiscrepancyVch11, ucfDiscrepancyVch12,
				ucfDiscrepancyVch13, ucfDiscrepancyVch14, ucfDiscrepancyVch15, ucfDiscrepancyNumber1, ucfDiscrepancyNumber2, ucfDiscrepancyNumber3, ucfDiscrepancyNumber4, ucfDiscrepancyNumber5,
				ucfDiscrepancyItemFlag1, ucfDiscrepancyItemFlag2, ucfDiscrepancyItemFlag3, ucfDiscrepancyItemFlag4, ucfDiscrepancyItemFlag5, ucfDiscrepancyItemDate1, ucfDiscrepancyItemDate2,
				ucfDiscrepancyItemDate3, ucfDiscrepancyItemDate4, ucfDiscrepancyItemDate5,ucfDiscrepancyVchar2551, ucfDiscrepancyVchar2552, ucfDiscrepancyVchar2553, ucfDiscrepancyVchar40001, ucfDiscrepancyVchar40002,
				responsibleSupplierCode, discInstructionsType, null);
	}
	/**
	 * Submit a new discrepancy item.
	 * 
	 * @param discrepancyType -
	 *            required -
	 * @param routeType -
	 *            required -
	 * @param discrepancyTitle
	 * @param partNumber -
	 *            required
	 * @param partChange
	 * @param program
	 * @param rejectWorkLocation
	 * @param ucfDiscrepancyVch1
	 * @param ucfDiscrepancyVch2
	 * @param ucfDiscrepancyVch3
	 * @param ucfDiscrepancyVch4
	 * @param ucfDiscrepancyVarchar5
	 * @param ucfDiscrepancyVch6
	 * @param ucfDiscrepancyVch7
	 * @param ucfDiscrepancyVch8
	 * @param ucfDiscrepancyVch9
	 * @param ucfDiscrepancyVch10
	 * @param ucfDiscrepancyVch11
	 * @param ucfDiscrepancyVch12
	 * @param ucfDiscrepancyVch13
	 * @param ucfDiscrepancyVch14
	 * @param ucfDiscrepancyVch15
	 * @param ucfDiscrepancyNumber1
	 * @param ucfDiscrepancyNumber2
	 * @param ucfDiscrepancyNumber3
	 * @param ucfDiscrepancyNumber4
	 * @param ucfDiscrepancyNumber5
	 * @param ucfDiscrepancyItemFlag1 
	 * @param ucfDiscrepancyItemFlag2 
	 * @param ucfDiscrepancyItemFlag3 
	 * @param ucfDiscrepancyItemFlag4 
	 * @param ucfDiscrepancyItemFlag5 
	 * @param ucfDiscrepancyItemDate1
	 * @param ucfDiscrepancyItemDate2
	 * @param ucfDiscrepancyItemDate3
	 * @param ucfDiscrepancyItemDate4
	 * @param ucfDiscrepancyItemDate5
	 * @param ucfDiscrepancyVchar2551
	 * @param ucfDiscrepancyVchar2552
	 * @param ucfDiscrepancyVchar2553
	 * @param ucfDiscrepancyVchar40001
	 * @param ucfDiscrepancyVchar40002
	 * @param poNumber
	 * @param responsibleSupplierCode
	 * @param discInstructionsType -
	 *            Discrepancy Instruction Type; suppliers may not raise Audit discrepancies
	 * @return discrepencyId -
	 */
	public String insertItemPre (
			String discrepancyType,
			String routeType,
			String poNumber,
			String discrepancyTitle,
			String partNumber,
			String partChange,
			String program,
			String rejectWorkLocation,
			String ucfDiscrepancyVch1,
			String ucfDiscrepancyVch2,
			String ucfDiscrepancyVch3,
			String ucfDiscrepancyVch4,
			String ucfDiscrepancyVarchar5,
			String ucfDiscrepancyVch6,
			String ucfDiscrepancyVch7,
			String ucfDiscrepancyVch8,
			String ucfDiscrepancyVch9,
			String ucfDiscrepancyVch10,						
			String ucfDiscrepancyVch11,
			String ucfDiscrepancyVch12,
			String ucfDiscrepancyVch13,
			String ucfDiscrepancyVch14,
			String ucfDiscrepancyVch15,
			Number ucfDiscrepancyNumber1,
			Number ucfDiscrepancyNumber2,
			Number ucfDiscrepancyNumber3,
			Number ucfDiscrepancyNumber4,
			Number ucfDiscrepancyNumber5,
			String ucfDiscrepancyItemFlag1,
			String ucfDiscrepancyItemFlag2,
			String ucfDiscrepancyItemFlag3,
			String ucfDiscrepancyItemFlag4,
			String ucfDiscrepancyItemFlag5,
			Date ucfDiscrepancyItemDate1,
			Date ucfDiscrepancyItemDate2,
			Date ucfDiscrepancyItemDate3,
			Date ucfDiscrepancyItemDate4,
			Date ucfDiscrepancyItemDate5,
			String ucfDiscrepancyVchar2551,
			String ucfDiscrepancyVchar2552,
			String ucfDiscrepancyVchar2553,
			String ucfDiscrepancyVchar40001,
			String ucfDiscrepancyVchar40002,
			String responsibleSupplierCode,
			String discInstructionsType,
			String assignWorkflowHighestQueue) {
	
		// check required fields
		validator.checkMandatoryField("Discrepancy Type", discrepancyType);
		// The part number check carries its own message code. The discrepancy type check uses the
		// validator's default message.
		validator.checkMandatoryField("Part No", partNumber, "MFI_54835");


		// validate if all queues in selected workflow have BLOCK information - if > 0 don't allow to raise discrepnancy
		boolean isWorkFlowInvalid = discrepancyDao.existsQueueWithoutBlock(discrepancyType, routeType);
		// The check runs before anything is written. A workflow in which any queue lacks BLOCK
		// information stops the discrepancy from being raised at all.
		if (isWorkFlowInvalid) {
			message.raiseError("MFI_52862");
		}
		// Retrieve discrepancy instruction type from discrepancy type
		String instructionType = discrepancyDao.selectDiscInstructionTypeFromDiscType(discrepancyType);

		// Suppliers are not permitted to raise Audit discrepancies
		String userId = ContextUtil.getUser().getUsername();
		// The user definition is looked up by the login name of the current security context. A
		// user without a context would fail here, before the supplier check runs.
		String userDefinition = userDao.selectUserDefinition(userId);
		// The check applies when either the caller's instruction type or the stored one is Audit,
		// ignoring case. It blocks only users whose definition is Supplier, ignoring case. It runs
		// before any lookup or insert, so a refused supplier leaves nothing behind.
		if ((StringUtils.equalsIgnoreCase("Audit", discInstructionsType)
		        || StringUtils.equalsIgnoreCase("Audit", instructionType)) && 
		    StringUtils.equalsIgnoreCase("Supplier", userDefinition)) {
		    message.raiseError("MFI_E83B584C42374A5D80F17BEDBF29CD4B");
		}

		// A null or empty part change becomes "N/A". The item type lookup, the item description
		// lookup and both insert paths then all see the same value.
		if (partChange == null || "".equals(partChange)) {
			partChange = "N/A";
		}
		// The map is read without a null check, so the lookup must always return a map for the
		// part number and part change given.
		Map dscItemTypeInfoMap = discrepancyDao.selectItemTypeSubtype(partNumber, partChange);
		String itemType = (String) dscItemTypeInfoMap.get("ITEM_TYPE");
		String itemSubtype = (String) dscItemTypeInfoMap.get("ITEM_SUBTYPE");

		// The serial and lot flags, item ID and stock unit of measure all come from this one
		// record. Program and reject location are passed with the part, so the record can depend
		// on them too.
		Map itemDescriptionRecord = item.getItemDescriptionInformation(partNumber, partChange, program, rejectWorkLocation);
		String workOrderSerialFlag = (String) itemDescriptionRecord.get("WO_SERIAL_FLAG");
		String workOrderLotFlag = (String) itemDescriptionRecord.get("WO_LOT_FLAG");
		String itemId = (String) itemDescriptionRecord.get("ITEM_ID");
		String uom = (String) itemDescriptionRecord.get("STOCK_UOM");
		// This StringBuffer shadows the parameters field. The field has to be reached as
		// this.parameters, as it is for the date mask below.
		StringBuffer parameters = new StringBuffer();
			
		String tempUcfDiscrepancyItemDate1 = null;
		// All five user date fields are formatted with the client session's date mask. A date that
		// is null stays null, so it is never passed to the formatter.
		SimpleDateFormat formatter = new SimpleDateFormat(this.parameters.getClientSessionParameter("@DATE_MASK"));
		
		if(ucfDiscrepancyItemDate1!=null)
			tempUcfDiscrepancyItemDate1 = formatter.format(ucfDiscrepancyItemDate1);
		
		String tempUcfDiscrepancyItemDate2 = null;
		if(ucfDiscrepancyItemDate2!=null)
			tempUcfDiscrepancyItemDate2 = formatter.format(ucfDiscrepancyItemDate2);
		
		String tempUcfDiscrepancyItemDate3 = null;
		if(ucfDiscrepancyItemDate3!=null)
			tempUcfDiscrepancyItemDate3 = formatter.format(ucfDiscrepancyItemDate3);
		
		String tempUcfDiscrepancyItemDate4 = null;
		if(ucfDiscrepancyItemDate4!=null)
			tempUcfDiscrepancyItemDate4 = formatter.format(ucfDiscrepancyItemDate4);
		
		String tempUcfDiscrepancyItemDate5 = null;
		if(ucfDiscrepancyItemDate5!=null)
			tempUcfDiscrepancyItemDate5 = formatter.format(ucfDiscrepancyItemDate5);
		
		// The string lists each value by its column name. PO_NUMBER and PO_NO carry the same
		// value, and REJECT_COMPONENT_FLAG is always N.
		parameters.append("DISC_TYPE=").append(valueWrapper.wrapValue(discrepancyType)).append(
			",ROUTE_TYPE=").append(valueWrapper.wrapValue(routeType)).append(
			",PO_NUMBER=").append(valueWrapper.wrapValue(poNumber)).append(
			",PO_NO=").append(valueWrapper.wrapValue(poNumber)).append(
			",DISC_TITLE=").append(valueWrapper.wrapValue(discrepancyTitle)).append(
			",PART_NO=").append(valueWrapper.wrapValue(partNumber)).append(
			",PART_CHG=").append(valueWrapper.wrapValue(partChange)).append(
			",ITEM_ID=").append(valueWrapper.wrapValue(itemId)).append(
			",ITEM_TYPE=").append(valueWrapper.wrapValue(itemType)).append(			
			",ITEM_SUBTYPE=").append(valueWrapper.wrapValue(itemSubtype)).append(				
			",PROGRAM=").append(valueWrapper.wrapValue(program)).append(
			",REJECT_WORK_LOC=").append(valueWrapper.wrapValue(rejectWorkLocation)).append(
			",SERIAL_FLAG=").append(valueWrapper.wrapValue(workOrderSerialFlag)).append(
			",LOT_FLAG=").append(valueWrapper.wrapValue(workOrderLotFlag)).append(
			",REJECT_COMPONENT_FLAG=").append("N").append(
			",UCF_DISC_VCH1=").append(valueWrapper.wrapValue(ucfDiscrepancyVch1)).append(
			",UCF_DISC_VCH2=").append(valueWrapper.wrapValue(ucfDiscrepancyVch2)).append(
			",UCF_DISC_VCH3=").append(valueWrapper.wrapValue(ucfDiscrepancyVch3)).append(
			",UCF_DISC_VCH4=").append(valueWrapper.wrapValue(ucfDiscrepancyVch4)).append(
			",UCF_DISC_VCH5=").append(valueWrapper.wrapValue(ucfDiscrepancyVarchar5)).append(
			",UCF_DISC_VCH6=").append(valueWrapper.wrapValue(ucfDiscrepancyVch6)).append(
			",UCF_DISC_VCH7=").append(valueWrapper.wrapValue(ucfDiscrepancyVch7)).append(
			",UCF_DISC_VCH8=").append(valueWrapper.wrapValue(ucfDiscrepancyVch8)).append(
			",UCF_DISC_VCH9=").append(valueWrapper.wrapValue(ucfDiscrepancyVch9)).append(
			",UCF_DISC_VCH10=").append(valueWrapper.wrapValue(ucfDiscrepancyVch10)).append(
			",UCF_DISC_VCH11=").append(valueWrapper.wrapValue(ucfDiscrepancyVch11)).append(
			",UCF_DISC_VCH12=").append(valueWrapper.wrapValue(ucfDiscrepancyVch12)).append(
			",UCF_DISC_VCH13=").append(valueWrapper.wrapValue(ucfDiscrepancyVch13)).append(
			",UCF_DISC_VCH14=").append(valueWrapper.wrapValue(ucfDiscrepancyVch14)).append(
			",UCF_DISC_VCH15=").append(valueWrapper.wrapValue(ucfDiscrepancyVch15)).append(
			",UCF_DISC_NUM1=").append(valueWrapper.wrapValue(ucfDiscrepancyNumber1)).append(
			",UCF_DISC_NUM2=").append(valueWrapper.wrapValue(ucfDiscrepancyNumber2)).append(
			",UCF_DISC_NUM3=").append(valueWrapper.wrapValue(ucfDiscrepancyNumber3)).append(
			",UCF_DISC_NUM4=").append(valueWrapper.wrapValue(ucfDiscrepancyNumber4)).append(
			",UCF_DISC_NUM5=").append(valueWrapper.wrapValue(ucfDiscrepancyNumber5)).append(
			",UCF_DISC_FLAG1=").append(valueWrapper.wrapValue(ucfDiscrepancyItemFlag1)).append(
			",UCF_DISC_FLAG2=").append(valueWrapper.wrapValue(ucfDiscrepancyItemFlag2)).append(
			",UCF_DISC_FLAG3=").append(valueWrapper.wrapValue(ucfDiscrepancyItemFlag3)).append(
			",UCF_DISC_FLAG4=").append(valueWrapper.wrapValue(ucfDiscrepancyItemFlag4)).append(
			",UCF_DISC_FLAG5=").append(valueWrapper.wrapValue(ucfDiscrepancyItemFlag5)).append(
			",UCF_DISC_DATE1=").append(valueWrapper.wrapValue(tempUcfDiscrepancyItemDate1)).append(
			",UCF_DISC_DATE2=").append(valueWrapper.wrapValue(tempUcfDiscrepancyItemDate2)).append(
			",UCF_DISC_DATE3=").append(valueWrapper.wrapValue(tempUcfDiscrepancyItemDate3)).append(
			",UCF_DISC_DATE4=").append(valueWrapper.wrapValue(tempUcfDiscrepancyItemDate4)).append(
			",UCF_DISC_DATE5=").append(valueWrapper.wrapValue(tempUcfDiscrepancyItemDate5)).append(
			",UCF_DISC_VCH255_1=").append(valueWrapper.wrapValue(ucfDiscrepancyVchar2551)).append(
			",UCF_DISC_VCH255_2=").append(valueWrapper.wrapValue(ucfDiscrepancyVchar2552)).append(
			",UCF_DISC_VCH255_3=").append(valueWrapper.wrapValue(ucfDiscrepancyVchar2553)).append(
			",UCF_DISC_VCH4000_1=").append(valueWrapper.wrapValue(ucfDiscrepancyVchar40001)).append(
			",UCF_DISC_VCH4000_2=").append(valueWrapper.wrapValue(ucfDiscrepancyVchar40002)).append(
			",UOM=").append(valueWrapper.wrapValue(uom));

		// WO instruction types go to the work order discrepancy, SQA and Audit ones to the SQA discrepancy item
		String[] discrepancyId = new String[1];
		// The route is decided by the instruction type stored for the discrepancy type. The
		// discInstructionsType argument is used only in the supplier check above. Matching ignores
		// case, and a type matching none of the three inserts nothing.
		if (StringUtils.equalsIgnoreCase(instructionType, "WO")) {
			// The work order insert reports the new discrepancy ID through the one-element array.
			// The array must therefore be created before this call and read only after it returns.
			workOrderDiscrepancy.insertItem(discrepancyType, null, null, ucfDiscrepancyVch1, ucfDiscrepancyVch2,
					ucfDiscrepancyVch3, ucfDiscrepancyItemFlag1, null, partNumber, partChange, null, null, null, null,
					null, workOrderSerialFlag, workOrderLotFlag, program, rejectWorkLocation, null, null, "N", null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, discrepancyId,
					"Initiate discrepancy", null, null, null, ucfDiscrepancyVch4, ucfDiscrepancyVarchar5,
					ucfDiscrepancyVch6, ucfDiscrepancyVch7, ucfDiscrepancyVch8, ucfDiscrepancyVch9, ucfDiscrepancyVch10,
					ucfDiscrepancyVch11, ucfDiscrepancyVch12, ucfDiscrepancyVch13, ucfDiscrepancyVch14,
					ucfDiscrepancyVch15, ucfDiscrepancyNumber1, ucfDiscrepancyNumber2, ucfDiscrepancyNumber3,
					ucfDiscrepancyNumber4, ucfDiscrepancyNumber5, ucfDiscrepancyItemFlag2, ucfDiscrepancyItemFlag3,
					ucfDiscrepancyItemFlag4, ucfDiscrepancyItemFlag5, ucfDiscrepancyItemDate1, ucfDiscrepancyItemDate2,
					ucfDiscrepancyItemDate3, ucfDiscrepancyItemDate4, ucfDiscrepancyItemDate5, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					routeType, ucfDiscrepancyVchar2551, ucfDiscrepancyVchar2552, ucfDiscrepancyVchar2553,
					ucfDiscrepancyVchar40001, ucfDiscrepancyVchar40002, null, null, null, null, null, null, itemType,
					itemSubtype, null, null, null, null, null, responsibleSupplierCode, null, uom, null, null, null,
					null, null, null, assignWorkflowHighestQueue, null);
		} else if (StringUtils.equalsIgnoreCase(instructionType, "SQA")
				|| StringUtils.equalsIgnoreCase(instructionType, "Audit")) {
			// The status is passed as the upper-cased literal, so the value that arrives is "STA".
			// responsibleSupplierCode is passed in two separate argument positions.
			sqaDiscrepancyItem.insertDiscrepancyItem(null, partNumber, partChange, null, null, rejectWorkLocation, null,
					null, null, null, null, null, null, null, null, null, null, null, routeType, null, null, null,
					workOrderSerialFlag, workOrderLotFlag, null, null, null, null, null, discrepancyType, null, null,
					null, program, null, responsibleSupplierCode, null, null, responsibleSupplierCode, null,
					"Sta".toUpperCase(), ucfDiscrepancyVch1, ucfDiscrepancyVch2, ucfDiscrepancyVch3, ucfDiscrepancyVch4,
					ucfDiscrepancyVarchar5, ucfDiscrepancyVch6, ucfDiscrepancyVch7, ucfDiscrepancyVch8, ucfDiscrepancyVch9,
					ucfDiscrepancyVch10, ucfDiscrepancyVch11, ucfDiscrepancyVch12, ucfDiscrepancyVch13,
					ucfDiscrepancyVch14, ucfDiscrepancyVch15, ucfDiscrepancyNumber1, ucfDiscrepancyNumber2,
					ucfDiscrepancyNumber3, ucfDiscrepancyNumber4, ucfDiscrepancyNumber5, ucfDiscrepancyItemDate1,
					ucfDiscrepancyItemDate2, ucfDiscrepancyItemDate3, ucfDiscrepancyItemDate4, ucfDiscrepancyItemDate5,
					ucfDiscrepancyItemFlag1, ucfDiscrepancyItemFlag2, ucfDiscrepancyItemFlag3, ucfDiscrepancyItemFlag4,
					ucfDiscrepancyItemFlag5, ucfDiscrepancyVchar2551, ucfDiscrepancyVchar2552, ucfDiscrepancyVchar2553,
					ucfDiscrepancyVchar40001, ucfDiscrepancyVchar40002, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null,
					assignWorkflowHighestQueue);
		}
		// The holder is passed only into the WO branch, so any instruction type other than WO, SQA
		// or Audit, or an SQA or Audit type, returns null here.
		return discrepancyId[0];
	}

}
