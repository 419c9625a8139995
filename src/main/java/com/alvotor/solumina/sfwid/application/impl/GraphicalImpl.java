package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sfwid.application.IAlterationValidator;
import com.alvotor.solumina.sfwid.application.IGraphical;
import com.alvotor.solumina.sfwid.dao.IGraphicalDao;

import org.apache.commons.lang.StringUtils;

/**
 * Removes data collections, parts, tools and buyoffs from a slide on an order operation or step,
 * then refreshes the authoring display.
 */
public class GraphicalImpl implements IGraphical {
	/** our dao hook */
	private IGraphicalDao graphicalDao = null;

	/** Message service */
	private IMessage message = null;

	/** Reference text service */
	private IHtReferenceText htReferenceText = null;
	
	/** Event service */
	private IEvent event = null;

	/** Alteration Validator Service */
	@Reference
	private IAlterationValidator alterationValidator;
	
	/**
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param dataCollectionId
	 * @param slideReferenceId
	 * @param slideId
	 * @param editMode
	 */
	public void dropOrderOperDatCol(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String slideReferenceId, String slideId, String editMode)
	{
		// A null calledFrom is not "DISC", so this form always checks that the order may be
		// altered.
		dropOrderOperDatCol(orderId, operationKey, stepKey, dataCollectionId, slideReferenceId, slideId, editMode, null);
	}
	
	public void dropOrderOperDatCol(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String slideReferenceId, String slideId,
			String editMode, String calledFrom) {
		// Each drop has the same order: alteration check, reference check, alteration lookup,
		// update, refresh.
		String alterationId;
		
		// ----------------------------------------------
		// See if we really should modify the order, we should not if this is from the Discrepancy module
		// ----------------------------------------------
		if (!StringUtils.equals(calledFrom, "DISC"))
		{
			// Calls from the discrepancy module skip this check, so their drops go ahead without
			// it.
			alterationValidator.alterationOrderOk(orderId, editMode, null);
		}
		
		// ----------------------------------------------
	   // If this Data Collection is still referenced on the slide, it cannot be dropped
		// ----------------------------------------------
	   boolean DCRefExists = graphicalDao.selectDCRefToSlideExists(orderId, operationKey, stepKey, dataCollectionId);
	   // raiseError is expected to stop the drop here, before the alteration is looked up or
	   // anything is updated.
	   if (DCRefExists == true)
	   {
	   	message.raiseError("MFI_2CB459E5D5A14BE28320B2598F4F493E");
	   }
	   

		// ----------------------------------------------
		// find the current alteration
		// ----------------------------------------------
		alterationId = htReferenceText.getAlteration(orderId, operationKey);

		// The update is tagged with the current user and the operation's current alteration, so
		// the change is tied to that alteration.
		graphicalDao.updateOperDatColSlideDetails(orderId, operationKey, stepKey, dataCollectionId, slideReferenceId, slideId,
				ContextUtil.getUsername(), alterationId);
		
		// now that this is removed, refresh the automated displayed
		event.refresh_alias("DcAuthoringEmbed");
	}

	/**
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param planItemId
	 * @param referenceDesignator
	 * @param slideReferenceId
	 * @param slideId
	 * @param editMode
	 */
	public void dropOrderOperPart(String orderId, Number operationKey, Number stepKey, String planItemId, String referenceDesignator,
			String slideReferenceId, String slideId, String editMode) 
	{
		// A null calledFrom means the order alteration check always runs.
		dropOrderOperPart(orderId, operationKey, stepKey, planItemId, referenceDesignator, slideReferenceId, slideId, editMode, null);
	}
	/**
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param planItemId
	 * @param referenceDesignator
	 * @param slideReferenceId
	 * @param slideId
	 * @param editMode
	 * @param calledFrom
	 */
	public void dropOrderOperPart(String orderId, Number operationKey, Number stepKey, String planItemId, String referenceDesignator,
			String slideReferenceId, String slideId, String editMode, String calledFrom)
	{
		// A null part data collection id is passed on, and it is the key for both the reference
		// check and the update below.
		dropOrderOperPart(orderId, operationKey, stepKey, planItemId, referenceDesignator, slideReferenceId, slideId, editMode, calledFrom, null);
	}
	
	/**
	 * The part is found by partDataCollectionId; planItemId and referenceDesignator are taken but
	 * not passed to the DAO.
	 */
	public void dropOrderOperPart(String orderId, Number operationKey, Number stepKey, String planItemId, String referenceDesignator, String slideReferenceId, String slideId,
			String editMode, String calledFrom, String partDataCollectionId) {
		String alterationId;

		// ----------------------------------------------
		// See if we really should modify the order, we should not if this is from the Discrepancy module
		// ----------------------------------------------
		if (!StringUtils.equals(calledFrom, "DISC"))
		{
			alterationValidator.alterationOrderOk(orderId, editMode, null);
		}
		
		// ----------------------------------------------
	   // If this part is still referenced on the slide, it cannot be dropped
		// ----------------------------------------------	
	   boolean DCRefExists = graphicalDao.selectPartRefToSlideExists(orderId, operationKey, stepKey, partDataCollectionId);
	   if (DCRefExists == true)
	   {
	   	// Raised while the part is still placed on the slide, before any update.
	   	message.raiseError("MFI_24A82F579C85422BB0D8A8947AE22FA7");
	   }
		
		// ----------------------------------------------
		// find the current alteration
		// ----------------------------------------------
		alterationId = htReferenceText.getAlteration(orderId, operationKey);

		// Only the slide details of the part data collection row change; the user and alteration
		// are recorded with them.
		graphicalDao.updateOperPartSlideDetails(orderId, operationKey, stepKey, partDataCollectionId, slideReferenceId, slideId,
				ContextUtil.getUsername(), alterationId);
		
		// now that this is removed, refresh the automated displayed
		event.refresh_alias("DcAuthoringEmbed");
	}

	/**
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param toolNo
	 * @param toolChg
	 * @param slideReferenceId
	 * @param slideId
	 * @param editMode
	 */
	public void dropOrderOperTool(String orderId, Number operationKey, Number stepKey, String toolNo, String toolChg, String slideReferenceId,
			String slideId, String editMode) 
	{
		// Passes a null calledFrom to the nine-argument form.
		dropOrderOperTool(orderId, operationKey, stepKey, toolNo, toolChg, slideReferenceId, slideId, editMode, null);
	}
	/**
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param toolNo
	 * @param toolChg
	 * @param slideReferenceId
	 * @param slideId
	 * @param editMode
	 * @param calledFrom
	 */
	public void dropOrderOperTool(String orderId, Number operationKey, Number stepKey, String toolNo, String toolChg, String slideReferenceId,
			String slideId, String editMode, String calledFrom) {
	}

	/**
	 * The tool is found by toolId; toolNo and toolChg are taken but not used in the check or the
	 * update.
	 */
	public void dropOrderOperTool(String orderId, Number operationKey, Number stepKey, String toolNo, String toolChg, String slideReferenceId,
			String slideId, String editMode, String calledFrom, String toolId) {
		String alterationId;

		// ----------------------------------------------
		// See if we really should modify the order, we should not if this is from the Discrepancy module
		// ----------------------------------------------
		if (!StringUtils.equals(calledFrom, "DISC"))
		{
			alterationValidator.alterationOrderOk(orderId, editMode, null);
		}
		
		// ----------------------------------------------
	   // If this tool is still referenced on the slide, it cannot be dropped
		// ----------------------------------------------
		boolean DCRefExists = graphicalDao.selectToolRefToSlideExists(orderId, operationKey, stepKey, toolId);
	   if (DCRefExists == true)
	   {
	   	// Raised while the tool is still referenced on the slide; the update below does not run.
	   	message.raiseError("MFI_4B04876197D44F41A9404FFD635A0503");
	   }
	   
		// ----------------------------------------------
		// find the current alteration
		// ----------------------------------------------
		alterationId = htReferenceText.getAlteration(orderId, operationKey);

		graphicalDao.updateOperToolSlideDetails(orderId, operationKey, stepKey, toolId, slideReferenceId, slideId,
				ContextUtil.getUsername(), alterationId);
		
		// now that this is removed, refresh the automated displayed
		event.refresh_alias("DcAuthoringEmbed");
	}
	
	/**
	 * Passes a null calledFrom, so the order alteration check runs.
	 */
	public void dropOrderOperBuyoff(String orderId, Number operationKey, Number stepKey, String buyoffId, String slideReferenceId,
			String slideId, String editMode) 
	{
		dropOrderOperBuyoff(orderId, operationKey, stepKey, buyoffId, slideReferenceId, slideId, editMode, null);
	}
	/**
	 * Removes a buyoff from a slide, with the same check, update and refresh order as the other
	 * drops.
	 */
	public void dropOrderOperBuyoff(String orderId, Number operationKey, Number stepKey, String buyoffId, String slideReferenceId,
			String slideId, String editMode, String calledFrom) {
		String alterationId;

		// ----------------------------------------------
		// See if we really should modify the order, we should not if this is from the Discrepancy module
		// ----------------------------------------------
		if (!StringUtils.equals(calledFrom, "DISC"))
		{
			alterationValidator.alterationOrderOk(orderId, editMode, null);
		}
		
		// ----------------------------------------------
	   // If this buyoff is still referenced on the slide, it cannot be dropped
		// ----------------------------------------------
	   boolean DCRefExists = graphicalDao.selectBuyoffRefToSlideExists(orderId, operationKey, stepKey, buyoffId);
	   if (DCRefExists == true)
	   {
	   	// Raised while the buyoff is still referenced on the slide.
	   	message.raiseError("MFI_7F7BF3AE6D7F4F2BB3BB5F543F74C1E0");
	   }
	   
		// ----------------------------------------------
		// find the current alteration
		// ----------------------------------------------
		alterationId = htReferenceText.getAlteration(orderId, operationKey);

		graphicalDao.updateOperBuyoffSlideDetails(orderId, operationKey, stepKey, buyoffId, slideReferenceId, slideId,
				ContextUtil.getUsername(), alterationId);
		
		// now that this is removed, refresh the automated displayed
		event.refresh_alias("DcAuthoringEmbed");
	}

	/*
	 * Setters
	 */
	public void setGraphicalDao(IGraphicalDao graphicalDao) {
		// Every drop method uses this DAO, so it must be set before any drop is called.
		this.graphicalDao = graphicalDao;
	}

	public void setMessage(IMessage message) {
		// The message service must be set, or a drop that hits a slide reference fails with a
		// NullPointerException.
		this.message = message;
	}

	public void setHtReferenceText(IHtReferenceText htReferenceText) {
		// Gives the current alteration for each order operation.
		this.htReferenceText = htReferenceText;
	}
	
	public void setEvent(IEvent event) {
		// Sends the "DcAuthoringEmbed" refresh after each drop.
		this.event = event;
	}
}
