package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfqa.domain.DiscrepancyItemInformation;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

public class DispositionImpl implements IDisposition {

	private IDispositionDao dispositionDao = null;
	private IMessage message = null;
	private IValidator validator = null;
	private IDiscrepancyDao discrepancyDao;
	private IEvent event = null;

	@Reference
	private IDiscrepancy discrepancy = null;	

	@Reference
	private IOperationDao operationDao = null;

	@Reference
	private ISerialDao serialDao = null;

	@Reference
	private IOperation sfwidOperation = null;

	/**
	 * Moves a dragged tool row. A drop within the same reference id only reorders it on the order
	 * step. A drop onto another reference id re-creates the tool on the discrepancy line under
	 * dropReferenceId. Both paths end by refreshing the authoring view.
	 */
	public void updateToolOnDragAndDropInDi(String discrepancyId, Number discrepancyLineNumber, String dispOrderId,
			Number dragOperationKey, Number dropOperationKey, Number dragStepKey, Number dropStepKey, String dragToolId,
			String dropToolId, Number dargDisplayLineNo, Number dropDisplayLineNo, String dragReferenceId,
			String dropReferenceId, String blockId, String dragToolNo, String dropToolNo, String dragToolChg,
			String dropToolChg, String dragTextType, String dropTextType, String isBlockEdit, String dragAtLast) {
		
		Number displayLineNo = null;
		// Compared ignoring case, so ids that differ only in case count as the same reference and
		// the tool is reordered, not moved.
		if(StringUtils.equalsIgnoreCase(dragReferenceId, dropReferenceId)){
			if(!StringUtils.equalsIgnoreCase(dragAtLast, "True")){
				// The query is bounded by dropDisplayLineNo. A null result makes the unboxing on
				// the next line throw a NullPointerException.
				Number secLastDispLineNo = operationDao.selectMaxDisplayLineNo(dispOrderId, dragOperationKey, dragStepKey, dragReferenceId, dropDisplayLineNo);
				 // Steps one below the returned value, and the midpoint on the next line puts the
				 // row between the drop row and that value. Example: drop 10, returned 12, giving
				 // 11, so the row gets 10.5. Display numbers are fractional, so repeated drops
				 // keep halving the gap and never renumber other rows.
				 secLastDispLineNo = (secLastDispLineNo.doubleValue() - 1.0);
				displayLineNo = ((dropDisplayLineNo.doubleValue() + secLastDispLineNo.doubleValue()) / 2.0);
			}else{
				// Dropped at the end: passing null as the bound takes the unbounded maximum as the
				// new display number.
				displayLineNo = operationDao.selectMaxDisplayLineNo(dispOrderId, dragOperationKey, dragStepKey, dragReferenceId, null);
			}
			serialDao.updateToolOnDragAndDropInWo(dispOrderId, dragOperationKey, dragStepKey, dragToolId, displayLineNo,
					dragReferenceId);
		} else {
			// At the end, or onto the same tool id, no drop position is passed to insertTool. It
			// then receives null instead of a row number.
			if(StringUtils.equalsIgnoreCase(dragAtLast, "True")  || StringUtils.equalsIgnoreCase(dragToolId, dropToolId)){
				dropDisplayLineNo = null;
			}
			// The keys must match the column names returned by selectToolInfo. A key that is
			// missing yields null, and a value of another type fails its cast with
			// ClassCastException.
			Map toolInfoMap = serialDao.selectToolInfo(dispOrderId, dragOperationKey, dragStepKey, dragToolId);
			final Number quantity = (Number) toolInfoMap.get("QTY");
			final String serialFlag = (String) toolInfoMap.get("SERIAL_FLAG");
			final String expirationFlag = (String) toolInfoMap.get("EXP_FLAG");
			final String toolNotes = (String) toolInfoMap.get("TOOL_NOTES");
			final String ucfPlanToolFlag1 = (String) toolInfoMap.get("UCF_PLAN_TOOL_FLAG1");
			final String ucfPlanToolFlag2 = (String) toolInfoMap.get("UCF_PLAN_TOOL_FLAG2");
			final String ucfPlanToolFlag3 = (String) toolInfoMap.get("UCF_PLAN_TOOL_FLAG3");
			final String ucfPlanToolFlag4 = (String) toolInfoMap.get("UCF_PLAN_TOOL_FLAG4");
			final String ucfPlanToolFlag5 = (String) toolInfoMap.get("UCF_PLAN_TOOL_FLAG5");
			final Number ucfPlanToolNumber1 = (Number) toolInfoMap.get("UCF_PLAN_TOOL_NUM1");
			final Number ucfPlanToolNumber2 = (Number) toolInfoMap.get("UCF_PLAN_TOOL_NUM2");
			final Number ucfPlanToolNumber3 = (Number) toolInfoMap.get("UCF_PLAN_TOOL_NUM3");
			final Number ucfPlanToolNumber4 = (Number) toolInfoMap.get("UCF_PLAN_TOOL_NUM4");
			final Number ucfPlanToolNumber5 = (Number) toolInfoMap.get("UCF_PLAN_TOOL_NUM5");
			final String optionalFlag = (String) toolInfoMap.get("OPTIONAL_FLAG");
			final String orientationFlag = (String) toolInfoMap.get("ORIENTATION_FLAG");
			final String crossOrderFlag = (String) toolInfoMap.get("CROSS_ORDER_FLAG");
			final String ucfPlanToolVch1 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH1");
			final String ucfPlanToolVch2 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH2");
			final String ucfPlanToolVch3 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH3");
			final String ucfPlanToolVch4 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH4");
			final String ucfPlanToolVch5 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH5");
			final String ucfPlanToolVch6 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH6");
			final String ucfPlanToolVch7 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH7");
			final String ucfPlanToolVch8 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH8");
			final String ucfPlanToolVch9 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH9");
			final String ucfPlanToolVch10 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH10");
			final String ucfPlanToolVch11 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH11");
			final String ucfPlanToolVch12 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH12");
			final String ucfPlanToolVch13 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH13");
			final String ucfPlanToolVch14 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH14");
			final String ucfPlanToolVch15 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH15");
			final Date ucfPlanToolDate1 = (Date) toolInfoMap.get("UCF_PLAN_TOOL_DATE1");
			final Date ucfPlanToolDate2 = (Date) toolInfoMap.get("UCF_PLAN_TOOL_DATE2");
			final Date ucfPlanToolDate3 = (Date) toolInfoMap.get("UCF_PLAN_TOOL_DATE3");
			final Date ucfPlanToolDate4 = (Date) toolInfoMap.get("UCF_PLAN_TOOL_DATE4");
			final Date ucfPlanToolDate5 = (Date) toolInfoMap.get("UCF_PLAN_TOOL_DATE5");
			final String ucfPlanToolVch2551 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH255_1");
			final String ucfPlanToolVch2552 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH255_2");
			final String ucfPlanToolVch2553 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH255_3");
			final String ucfPlanToolVch40001 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH4000_1");
			final String ucfPlanToolVch40002 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH4000_2");
			final String overUsedFlag = (String) toolInfoMap.get("OVERUSE_FLAG");
			final String dragBomCompId = (String) toolInfoMap.get("BOM_COMP_TOOL_ID");

			// The tool is deleted before it is inserted again, under the same tool number and
			// change. The copy carries every read attribute but takes dropReferenceId as its
			// reference. This is a move, not a copy; reversing the order would meet the row that
			// still exists.
			discrepancy.deleteTool(discrepancyId, discrepancyLineNumber, dragToolNo, dragToolChg, "GRID", dragToolId,
					null);
			discrepancy.insertTool(discrepancyId, discrepancyLineNumber, dragToolNo, dragToolChg, toolNotes,
					serialFlag, expirationFlag, quantity, ucfPlanToolVch1, ucfPlanToolVch2, ucfPlanToolVch3,
					ucfPlanToolFlag1, ucfPlanToolNumber1, ucfPlanToolDate1, orientationFlag, dropReferenceId,
					optionalFlag, crossOrderFlag, ucfPlanToolVch4, ucfPlanToolVch5, ucfPlanToolVch6, ucfPlanToolVch7,
					ucfPlanToolVch8, ucfPlanToolVch9, ucfPlanToolVch10, ucfPlanToolVch11, ucfPlanToolVch12,
					ucfPlanToolVch13, ucfPlanToolVch14, ucfPlanToolVch15, ucfPlanToolNumber2, ucfPlanToolNumber3,
					ucfPlanToolNumber4, ucfPlanToolNumber5, ucfPlanToolDate2, ucfPlanToolDate3, ucfPlanToolDate4,
					ucfPlanToolDate5, ucfPlanToolFlag2, ucfPlanToolFlag3, ucfPlanToolFlag4, ucfPlanToolFlag5,
					ucfPlanToolVch2551, ucfPlanToolVch2552, ucfPlanToolVch2553, ucfPlanToolVch40001,
					ucfPlanToolVch40002, displayLineNo, overUsedFlag,dropDisplayLineNo,dragBomCompId);
		}
		// Runs on both branches, so the embedded authoring view shows the new order or placement.
		event.refresh_alias("DcAuthoringEmbed");
	}

	/**
	 * Moves a buyoff to another reference id. The old buyoff is deleted from the order step and a
	 * new one is inserted on the discrepancy line with the read attributes. A drop within the same
	 * reference id does nothing, not even a refresh.
	 */
	public void updateBuyoffOnDragAndDropInDi(String discrepancyId, Number discrepancyLineNumber, String dispOrderId,
			Number dragOperationKey, Number dropOperationKey, Number dragStepKey, Number dropStepKey,
			String dragBuyoffId, String dropBuyoffId, String dragReferenceId, String dropReferenceId, String toolState,
			String blockId, String dragAtLast) {

		// The case-insensitive match mirrors the tool method. Same-reference drops of buyoffs are
		// ignored here.
		if (!StringUtils.equalsIgnoreCase(dragReferenceId, dropReferenceId)) {
			// All attributes are read before the delete below. After it, the source row can no
			// longer be queried.
			Map buyoffInfoMap = serialDao.selectBuyoffInfoMap(dispOrderId, dragOperationKey, dragStepKey, dragBuyoffId);
			final String buyoffTitle = (String) buyoffInfoMap.get("BUYOFF_TITLE");
			final String buyoffType = (String) buyoffInfoMap.get("BUYOFF_TYPE");
			final String buyoffCertification = (String) buyoffInfoMap.get("BUYOFF_CERT");
			final String optionalFlag = (String) buyoffInfoMap.get("OPTIONAL_FLAG");
			final String crossOrderFlag = (String) buyoffInfoMap.get("CROSS_ORDER_FLAG");
			final String ucfOperBuyoffVch1 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH1");
			final String ucfOperBuyoffVch2 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH2");
			final String ucfOperBuyoffVch3 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH3");
			final String ucfOperBuyoffVch4 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH4");
			final String ucfOperBuyoffVch5 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH5");
			final String ucfOperBuyoffVch6 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH6");
			final String ucfOperBuyoffVch7 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH7");
			final String ucfOperBuyoffVch8 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH8");
			final String ucfOperBuyoffVch9 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH9");
			final String ucfOperBuyoffVch10 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH10");
			final String ucfOperBuyoffVch11 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH11");
			final String ucfOperBuyoffVch12 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH12");
			final String ucfOperBuyoffVch13 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH13");
			final String ucfOperBuyoffVch14 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH14");
			final String ucfOperBuyoffVch15 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH15");
			final Number ucfOperBuyoffNum1 = (Number) buyoffInfoMap.get("UCF_OPER_BUYOFF_NUM1");
			final Number ucfOperBuyoffNum2 = (Number) buyoffInfoMap.get("UCF_OPER_BUYOFF_NUM2");
			final Number ucfOperBuyoffNum3 = (Number) buyoffInfoMap.get("UCF_OPER_BUYOFF_NUM3");
			final Number ucfOperBuyoffNum4 = (Number) buyoffInfoMap.get("UCF_OPER_BUYOFF_NUM4");
			final Number ucfOperBuyoffNum5 = (Number) buyoffInfoMap.get("UCF_OPER_BUYOFF_NUM5");
			final Date ucfOperBuyoffDate1 = (Date) buyoffInfoMap.get("UCF_OPER_BUYOFF_DATE1");
			final Date ucfOperBuyoffDate2 = (Date) buyoffInfoMap.get("UCF_OPER_BUYOFF_DATE2");
			final Date ucfOperBuyoffDate3 = (Date) buyoffInfoMap.get("UCF_OPER_BUYOFF_DATE3");
			final Date ucfOperBuyoffDate4 = (Date) buyoffInfoMap.get("UCF_OPER_BUYOFF_DATE4");
			final Date ucfOperBuyoffDate5 = (Date) buyoffInfoMap.get("UCF_OPER_BUYOFF_DATE5");
			final String ucfOperBuyoffFlag1 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_FLAG1");
			final String ucfOperBuyoffFlag2 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_FLAG2");
			final String ucfOperBuyoffFlag3 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_FLAG3");
			final String ucfOperBuyoffFlag4 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_FLAG4");
			final String ucfOperBuyoffFlag5 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_FLAG5");
			final String ucfOperBuyoffVch2551 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH255_1");
			final String ucfOperBuyoffVch2552 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH255_2");
			final String ucfOperBuyoffVch2553 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH255_3");
			final String ucfOperBuyoffVch40001 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH4000_1");
			final String ucfOperBuyoffVch40002 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH4000_2");
					
					// "NO_CHECK" and "GRID" are passed through as given to the deletion. The
					// insert that follows uses dropReferenceId and puts the title near the end of
					// its argument list.
					sfwidOperation.deleteBuyoffAlteration(dispOrderId, dragOperationKey, dragStepKey, dragBuyoffId, dragReferenceId, "NO_CHECK", "GRID");
					discrepancy.insertBuyoff(discrepancyId, discrepancyLineNumber,null, null, buyoffType, buyoffCertification, dropReferenceId,optionalFlag,crossOrderFlag,
							ucfOperBuyoffVch1,ucfOperBuyoffVch2,ucfOperBuyoffVch3,ucfOperBuyoffVch4,ucfOperBuyoffVch5,ucfOperBuyoffVch6,ucfOperBuyoffVch7,ucfOperBuyoffVch8,ucfOperBuyoffVch9,ucfOperBuyoffVch10,
							ucfOperBuyoffVch11,ucfOperBuyoffVch12,ucfOperBuyoffVch13,ucfOperBuyoffVch14,ucfOperBuyoffVch15,ucfOperBuyoffNum1,ucfOperBuyoffNum2,ucfOperBuyoffNum3,ucfOperBuyoffNum4,ucfOperBuyoffNum5,
							ucfOperBuyoffDate1,ucfOperBuyoffDate2,ucfOperBuyoffDate3,ucfOperBuyoffDate4,ucfOperBuyoffDate5,ucfOperBuyoffFlag1,ucfOperBuyoffFlag2,ucfOperBuyoffFlag3,ucfOperBuyoffFlag4,ucfOperBuyoffFlag5,
							ucfOperBuyoffVch2551,ucfOperBuyoffVch2552,ucfOperBuyoffVch2553,ucfOperBuyoffVch40001,ucfOperBuyoffVch40002,buyoffTitle,null);
					event.refresh_alias("DcAuthoringEmbed");
		}
	}
		/**
		 * Completes a discrepancy tab that is still PENDING. With a caller given it completes at
		 * once. Without one it shows a confirmation UDV, but only if the cached discrepancy item
		 * in the user context is this same line.
		 */
		@Override
		public void showCompleteTabUDV(String discrepancyId, Number discrepancyLineNumber, String block, String calledFrom) {
			// Stores an empty string, never null, when no caller is given, so the session
			// parameter is always set.
			ContextUtil.getUser().getContext().setUserSessionParameter("FROM_DI_COMPLETE_SECTION_BTN", 
					StringUtils.isEmpty(calledFrom) ? "" : calledFrom);
			// Both split line numbers are cleared before any completion path runs. This keeps a
			// value left by an earlier split from carrying into this one.
			SoluminaContextHolder.getUserContext().set("SPLIT_DI_LINE_NO", null);
			SoluminaContextHolder.getUserContext().set("SPLIT_SQA_DI_LINE_NO", null);
			boolean isTabStatusPending = discrepancyDao.isDiscBlockStatusPendingOrComplete(discrepancyId,
					discrepancyLineNumber, block, "PENDING");
			if (isTabStatusPending) {
				String displayBlockName = getDisplayBlockName(discrepancyId,block);
				if(StringUtils.isNotEmpty(calledFrom)){
					// a caller is given: complete the tab directly, without asking for confirmation
					List discrepancyLineStatusList = discrepancyDao.selectDiscrepancyLineStatus(discrepancyId, discrepancyLineNumber);
					// Takes the first status row. An empty result throws
					// IndexOutOfBoundsException.
					String discrepancyLineStatus = (String) ((Map)discrepancyLineStatusList.get(0)).get("DISC_LINE_STATUS");
					discrepancy.completeTab(discrepancyId, discrepancyLineNumber, discrepancyLineStatus, block);
					
				}else{
					DiscrepancyItemInformation discrepancyItemInformation = (DiscrepancyItemInformation) ContextUtil.getUser().getContext()
							.get("DiscrepancyItemInformation");
					// Line numbers are compared as long values, so 3 and 3.0 match. A null line
					// number on either side throws. A missing or different cached item, or an
					// empty block, skips the confirmation silently.
					if (discrepancyItemInformation != null && StringUtils.equalsIgnoreCase(discrepancyId, discrepancyItemInformation.getDiscrepancyId())
							&& discrepancyLineNumber.longValue() == discrepancyItemInformation.getDiscrepancyLineNumber().longValue() && StringUtils.isNotEmpty(block)) {
						StringBuffer params = new StringBuffer();
						// Parameters go out as comma-separated NAME=value pairs. They include the
						// display label from getDisplayBlockName.
						params.append("DISC_ID=").append(discrepancyId).append(",DISC_LINE_NO=")
								.append(discrepancyLineNumber).append(",FROM_BLOCK=").append(block)
								.append(",DISP_BLOCK_NAME=").append(displayBlockName);
						event.showUdv("MFI_BF9EC40498DD497E89B38F3FC3CE7D5A", "Update",
								LanguageUtils.getMessage("confirmation.for.tab.completion"), null, params.toString());
					}

				}
			}

		}
		
		// maps a block name to the label shown to the user
		protected String getDisplayBlockName(String discrepancyId,String block){
			// Two passes. The first renames two blocks only for "Audit" or "USER" instruction
			// types, ignoring case. The second maps the result of the first through a
			// case-sensitive chain. A block matching nothing is returned unchanged, and null stays
			// null.
			String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
			String displayBlockName = block;
			if (StringUtils.equalsIgnoreCase(instructionType, "Audit")
					|| StringUtils.equalsIgnoreCase(instructionType, "USER")) {										
				if (StringUtils.equalsIgnoreCase(block, "Discrepancy Item Description")) {
					displayBlockName = "Finding Description";
				} else if (StringUtils.equalsIgnoreCase(block, "Cause Analysis")) {
					displayBlockName = "Finding Classification";
				}
			}
			// The else-if chain applies at most one mapping. "Component Lot/Serials Without
			// Disposition" becomes "Affected Components" and does not go on to "Disposition Action
			// - Affected Components".
			if(SoluminaUtils.stringEquals(displayBlockName,"Component Lot/Serials Without Disposition")){
				displayBlockName = "Affected Components";
			}else if(SoluminaUtils.stringEquals(displayBlockName,"Defect Classification - Cause Description")){
				displayBlockName = "Cause Description";
			}else if(SoluminaUtils.stringEquals(displayBlockName,"Discrepancy Description - Actual Condition")){
				displayBlockName = "Actual Condition";
			}else if(SoluminaUtils.stringEquals(displayBlockName,"Disposition Action - Engineering Disposition")){
				displayBlockName = "Engineering Disposition";
			}else if(SoluminaUtils.stringEquals(displayBlockName,"Disposition Instructions")){
				displayBlockName = "Disposition Action - Disposition Instructions";
			}else if(SoluminaUtils.stringEquals(displayBlockName,"Affected Components")){
				displayBlockName = "Disposition Action - Affected Components";
			}else if(SoluminaUtils.stringEquals(displayBlockName,"Disposition Work Instruction")){
				displayBlockName = "Disposition Action - Work Instructions";
			}
			return displayBlockName;
		}


	public void setDispositionDao(IDispositionDao dispositionDao) {
		this.dispositionDao = dispositionDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}
}
