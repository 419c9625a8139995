/*
 * Records the final disposition action of a discrepancy line. updateFinalDispositionAction checks
 * privileges and the mandatory type, rejects lines already dispositioned or implemented, marks the
 * 'Final Disposition Action' block pending, stores type and document values through the DAO, then
 * shows the completion UDV and refreshes the tool. A separate method opens the update UDV, but
 * only for the instruction type "WO". The collaborating services and DAOs are injected, and the
 * DAO can also be replaced through its setter.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.application.IFinalDispositionAction;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class FinalDispositionActionImpl implements IFinalDispositionAction
{
	@Reference
	private IEvent event;

	@Reference
	private IDispositionDao dispositionDao;

	@Reference
	private IDisposition disposition;

	@Reference
	private IDiscrepancy discrepancy;

	@Reference
	private IValidator validator;

	@Reference
	private IDiscrepancyCancel discrepancyCancel = null;

	@Reference
	private IDiscrepancyDao discrepancyDao;

	@Reference
	private IMessage message = null;

	public void selectUpdateUDVForFinalDispositionAction(String discrepancyInstructionType, String dispositionType, String parameters)
	{

		String udvId = "";

		// The match is exact and case-sensitive; any other instruction type, including null, opens
		// nothing.
		if(StringUtils.equals(discrepancyInstructionType, "WO"))
		{
			udvId = "MFI_7479822340E54CB7B0800B773AF73BBA";

			event.showUdv(udvId, "Update", LanguageUtils.getMessage("update.final.disposition.action"), null, parameters);
		}
	}

	public void updateFinalDispositionAction(String discrepancyId, Number discrepancyLineNumber, String finalDispType, String finalDispDocType,
			String finalDispDocNo, String finalDispDocRev)
	{
		// Scrap, in any letter case, needs the QA_SCRAP privilege on top of the queue-type
		// privilege checked next.
		if(StringUtils.equalsIgnoreCase(finalDispType, "SCRAP"))
		{
			validator.checkUserPrivilege("QA_SCRAP");
		}

		discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId, discrepancyLineNumber);

		validator.checkMandatoryField("Final Disposition Type", finalDispType);

		Map discrepancyItemMap = discrepancyDao.selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNumber);

		String discLineStatus = (String) discrepancyItemMap.get("DISC_LINE_STATUS");

		// Both comparisons ignore case, so either stored status in any letter case leads to the
		// error.
		if(StringUtils.equalsIgnoreCase(discLineStatus, "Dispositioned".toUpperCase())
				|| StringUtils.equalsIgnoreCase(discLineStatus, "IMPLEMENTED"))
		{
			message.raiseError("MFI_69FE0072D4B04A8F9EB5CA452A12C30D", discLineStatus);
		}

		// calling the (updateDiscItemBlockStatus) from the discrepancy bean
		discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Final Disposition Action", "PENDING");

		// updating the final disposition type, final disposition doc type,
		// doc no and doc rev
		dispositionDao.updateFinalDispositionAction(discrepancyId, discrepancyLineNumber, finalDispType, finalDispDocType, finalDispDocNo, finalDispDocRev);

		// Runs after the DAO update, so the completion step sees the new final disposition values.
		disposition.showCompleteTabUDV(discrepancyId, discrepancyLineNumber, "Final Disposition Action", null);

		event.refreshTool();
	}

	public void setDispositionDao(IDispositionDao dispositionDao)
	{
		this.dispositionDao = dispositionDao;
	}

}
