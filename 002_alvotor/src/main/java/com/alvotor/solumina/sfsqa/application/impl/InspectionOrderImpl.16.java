package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sfcore.dao.IMultiMediaObjectDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InspectionOrderImpl implements IInspectionOrder
{
	private Log logger = LogFactory.getLog(getClass()); 
	private IMessage message = null;
	private IValidator validator = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	private IDiscrepancyDao discrepancyDao = null;
	private ISerialDao serialDao = null;
	private IMultiMediaObject multiMediaObject = null;
	private IMultiMediaObjectDao multiMediaObjectDao = null;
	 
	@Reference
	protected ISerial serial = null;
	
	@Reference
	private IFileDataCollection fileDataCollection;

	
	public void updateNote(String inspectionOrderId, String inspectionStepId, String noteId, String noteTitle, String noteText, String ucfInspOrderNoteVch1, String ucfInspOrderNoteVch2, String ucfInspOrderNoteVch3, String ucfInspOrderNoteVch4, String ucfInspOrderNoteVch5, String ucfInspOrderNoteFlag1, String ucfInspOrderNoteFlag2, String ucfInspOrderNoteFlag3, Number ucfInspOrderNoteNumber1, Number ucfInspOrderNoteNumber2, Number ucfInspOrderNoteNumber3, Date ucfInspOrderNoteDate1, Date ucfInspOrderNoteDate2, String ucfInspOrderNoteVch2551, String ucfInspOrderNoteVch2552, String calledFrom, String fileName,byte[] fileData)
	{
		validator.checkUserPrivilege("INSP_ORDER_NOTE_UPDATE");
		String noteStatus = inspectionOrderDao.selectInspectionOrderNoteStatus(inspectionOrderId, noteId); 
		Map inspectionOrderInfo = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		String inspectionOrderNumber ="";
		String inspectionOrderStatus=null;
		String inspectionOrderType=null;
		String inspOrderType = (String) inspectionOrderInfo.get("INSP_ORDER_TYPE");
		if(StringUtils.equalsIgnoreCase(inspOrderType, "Audit")){
			inspectionOrderType = "Audit";
		}else{
			inspectionOrderType = "Inspection Order";
		}
		if(MapUtils.isEmpty(inspectionOrderInfo)){
			message.raiseError(getMessageIdFromInspOrderType(inspectionOrderType));
		}
		if(StringUtils.equalsIgnoreCase(noteStatus, "CLOSED")){
			message.raiseError("MFI_897589A029C643F193E921340466F82E", inspectionOrderType);
		}
		String userName = ContextUtil.getUsername();
		inspectionOrderNumber = (String) inspectionOrderInfo.get("INSP_ORDER_NO");
		inspectionOrderStatus = (String) inspectionOrderInfo.get("STATUS");
		if(StringUtils.equalsIgnoreCase(inspectionOrderStatus,"CLOSE")){
			message.raiseError("MFI_8B908E53AD5642AA851A4E4C10817CBD", inspectionOrderType);
		}
		Map inspectionOrderNoteInfo = inspectionOrderDao.selectInspectionOrderNoteTypeUser(inspectionOrderId, noteId);
		String noteType = (String) inspectionOrderNoteInfo.get("NOTE_TYPE");
		String objectId = (String) inspectionOrderNoteInfo.get("OBJECT_ID");
		ArrayList noteTypeCollection = new ArrayList();
		noteTypeCollection.add(StringUtils.upperCase("Inspection Order Create"));
		noteTypeCollection.add(StringUtils.upperCase("Audit Create"));
		noteTypeCollection.add(StringUtils.upperCase("Split"));
		String tempNoteType = StringUtils.upperCase(noteType);
		if( noteTypeCollection.contains(tempNoteType) && StringUtils.contains(StringUtils.upperCase(calledFrom),"TAB")){
			message.raiseError("MFI_6F421E34F04E4FA98396C21980172D0F",inspectionOrderType, noteType);
		}
		String oldFileName = null; 
		if (StringUtils.isNotEmpty(objectId))
		{
			Map objectReference = multiMediaObjectDao.selectObjectTypeAndFileName(objectId);
			oldFileName= (String) objectReference.get("OBJECT_REFERENCE");
		}
		boolean oldMMObjectToDelete = false;
		String oldObjectId = objectId;
		if(!StringUtils.equalsIgnoreCase(oldFileName, fileName)){
			if (StringUtils.isNotEmpty(objectId))
			{
				//delete old mmobject
				oldMMObjectToDelete =true;
			}
	
			if (StringUtils.isNotEmpty(fileName))
			{
				objectId = fileDataCollection.insertAttachedFileInMMObject( fileName, fileData, null,  null);
			}
			else
			{
				//selected "None" hence deleting
				objectId=null;
			}
		}
		inspectionOrderDao.updateInspectionOrderNote(inspectionOrderId, inspectionStepId, noteId, noteTitle, noteText, objectId, fileName, ucfInspOrderNoteVch1, ucfInspOrderNoteVch2, ucfInspOrderNoteVch3, ucfInspOrderNoteVch4, ucfInspOrderNoteVch5, ucfInspOrderNoteFlag1, ucfInspOrderNoteFlag2, ucfInspOrderNoteFlag3, ucfInspOrderNoteNumber1, ucfInspOrderNoteNumber2, ucfInspOrderNoteNumber3, ucfInspOrderNoteDate1, ucfInspOrderNoteDate2, ucfInspOrderNoteVch2551, ucfInspOrderNoteVch2552, userName);

		if(oldMMObjectToDelete)
		{
			deleteMMObjectForInspOrderNotes(oldObjectId, inspectionOrderId, noteId);
		}
	}

	public void deleteNote(String inspectionOrderId, String noteId, String calledFrom)
	{
		validator.checkUserPrivilege("INSP_ORDER_NOTE_DELETE");		
		String noteStatus = inspectionOrderDao.selectInspectionOrderNoteStatus(inspectionOrderId, noteId); 
		Map inspectionOrderInfo = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		String inspectionOrderNumber =null;
		String inspectionOrderStatus=null;
		String inspectionOrderType=null;
		String inspOrderType = (String) inspectionOrderInfo.get("INSP_ORDER_TYPE");
		if(StringUtils.equalsIgnoreCase(inspOrderType, "Audit")){
			inspectionOrderType = "Audit";
		}else{
			inspectionOrderType = "Inspection Order";
		}
		if(MapUtils.isEmpty(inspectionOrderInfo)){
			message.raiseError(getMessageIdFromInspOrderType(inspectionOrderType));
		}
		inspectionOrderNumber = (String) inspectionOrderInfo.get("INSP_ORDER_NO");
		inspectionOrderStatus = (String) inspectionOrderInfo.get("STATUS"); 
		if(StringUtils.contains(StringUtils.upperCase(calledFrom),"TAB") && StringUtils.equalsIgnoreCase(inspectionOrderStatus,"CLOSE")) {
			message.raiseError("MFI_AC8A234878214F3988569F3CDE7FA261", inspectionOrderType);
		}
		if(StringUtils.equalsIgnoreCase(noteStatus, "CLOSED")){
			message.raiseError("MFI_3CC6CDD147F840C2803787AB5017532A", inspectionOrderType);
		}
		ContextUtil.getUsername();
		Map inspectionOrderNoteInfo = inspectionOrderDao.selectInspectionOrderNoteTypeUser(inspectionOrderId, noteId);
		String noteType = (String) inspectionOrderNoteInfo.get("NOTE_TYPE");
		String objectId = (String) inspectionOrderNoteInfo.get("OBJECT_ID");
		ArrayList noteTypeCollection = new ArrayList();
		noteTypeCollection.add(StringUtils.upperCase("Inspection Order Create"));
		noteTypeCollection.add(StringUtils.upperCase("Audit Create"));
		noteTypeCollection.add(StringUtils.upperCase("Split"));
		String tempNoteType = StringUtils.upperCase(noteType);
	
		if( noteTypeCollection.contains(tempNoteType) && StringUtils.contains(StringUtils.upperCase(calledFrom),"TAB")){
			message.raiseError("MFI_2F43DAD1D7B44F8FAEBA089618C227C8",inspectionOrderType, noteType);
		}
		boolean noteTypeExists = inspectionOrderDao.selectNoteTypeExists(tempNoteType);
		if (!noteTypeExists)
		{
			message.raiseError("MFI_81273", noteType);
		}
		inspectionOrderDao.deleteInpectionOrderNote(inspectionOrderId, noteId);

		if (StringUtils.isNotEmpty(objectId))
		{
			deleteMMObjectForInspOrderNotes(objectId, inspectionOrderId, noteId);
		}

	}
	
	public void updateNoteAttachment(String inspectionOrderId, String noteId, String fileName, byte[] fileData)
	{
		Map orderNoteType = inspectionOrderDao.selectInspectionOrderNoteTypeUser(inspectionOrderId, noteId);
		String objectId = (String) orderNoteType.get("OBJECT_ID");
		String oldFileName = null;
		
		if(StringUtils.isNotEmpty(objectId))
		{	
			Map objectReference = multiMediaObjectDao.selectObjectTypeAndFileName(objectId);
			oldFileName= (String) objectReference.get("OBJECT_REFERENCE");
		}	
		boolean oldMMObjectToDelete = false;
		String oldObjectId = objectId;
		
		if(!StringUtils.equalsIgnoreCase(oldFileName, fileName))
		{
			if(StringUtils.isNotEmpty(objectId))
			{
				//delete old mmobject
				oldMMObjectToDelete =true;
			}

			if (StringUtils.isNotEmpty(fileName))
			{
				objectId = fileDataCollection.insertAttachedFileInMMObject( fileName, fileData, null,  null);
			}
			else
			{
				//selected "None" hence deleting
				objectId=null;
			}	
		}	
		inspectionOrderDao.updateInspectionOrderNoteAttachment(objectId, fileName, ContextUtil.getUsername(), inspectionOrderId, noteId );
		if(oldMMObjectToDelete)
		{
			deleteMMObjectForInspOrderNotes(oldObjectId, inspectionOrderId, noteId); 
		}
	}

	public void deleteMMObjectForInspOrderNotes(String objectId, String inspectionOrderId, String noteId)
	{
		boolean isOrderNoteMMObjectReferenced = inspectionOrderDao.selectIsInspectionOrderNoteMMObjectReferenced(objectId, inspectionOrderId);
		if (!isOrderNoteMMObjectReferenced)
		{
			multiMediaObject.deleteMultiMediaObject(objectId);
		}
	}
	
	public void closeInspectionOrderNote(String inspectionOrderId, String noteId)
	{
		validator.checkUserPrivilege("INSP_ORDER_NOTE_UPDATE");
		inspectionOrderDao.updateInspectionOrderNoteStatus(inspectionOrderId, noteId, "CLOSED");
	}
	
	public void openInspectionOrderNote(String inspectionOrderId, String noteId)
	{
		validator.checkUserPrivilege("INSP_ORDER_NOTE_UPDATE");
		inspectionOrderDao.updateInspectionOrderNoteStatus(inspectionOrderId, noteId, "OPEN");		
	}
	
	public void removeAttachmentForInspectionOrderNotes(String objectId, String inspectionOrderId, String noteId)
	{
		int rowsUpdated = inspectionOrderDao.updateInspectionOrderNotes(null, objectId, inspectionOrderId, noteId, null);
		if(rowsUpdated > 0)
		{
			deleteMMObjectForInspOrderNotes(objectId, inspectionOrderId, noteId);			
		}
	}
	
	public void updateSerialNo(String inspectionOrderId, String unitId, String partNo, String itemId, String oldSerialNo, String newSerialNo)
	{
		updateSerialNo(inspectionOrderId, unitId, partNo, itemId, oldSerialNo, newSerialNo, null, null, null);
	}

	public void updateSerialNo(String inspectionOrderId, String unitId, String partNo, String itemId, String oldSerialNo, String newSerialNo, String serialId, String lotId, String calledFrom)
	{
		updateSerialNo(inspectionOrderId, unitId, partNo, itemId, oldSerialNo, newSerialNo, serialId, lotId, calledFrom, "N");
	}
	
	@Override
	public void updateSerialNo(String inspectionOrderId, String unitId, String partNo, String itemId, String oldSerialNo, String newSerialNo, String serialId, String lotId, String calledFrom, String reusedSerialConfirmed)
	{
		validator.checkUserPrivilege("SERIAL_LOT_UPDATE");
		Map inspectionOrderDescMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		String inspOrderType = (String) inspectionOrderDescMap.get("INSP_ORDER_TYPE");
		String inspectionType = (String) inspectionOrderDescMap.get("INSPECTION_TYPE");
		
		raiseErrorIfSerialExistInStandaloneSqaDiscrepancy(itemId, newSerialNo, inspectionType);
		validateInspectionOrderAndSerialUnit(inspectionOrderId, inspOrderType, itemId, partNo,
											unitId, newSerialNo, calledFrom);
		
		// Until the reuse of the serial is confirmed, check whether a reuse message has to be shown first
		if(StringUtils.equalsIgnoreCase(reusedSerialConfirmed, "N"))
		{
			processForReuseSerialMessage(inspectionOrderId, itemId, partNo, oldSerialNo, lotId, serialId, unitId, newSerialNo, calledFrom);
		}
		else
		{
			final String oldLotNo = inspectionOrderDao.selectInspectionOrderLotNo(inspectionOrderId, oldSerialNo);
		    
			// First, update the serial number in the inspection order
			inspectionOrderDao.updateSerialNo(unitId, itemId, newSerialNo);
			
			// Select and delete the inspection order liens attached to the old serial number
			List inspectionLiens  = selectAndDeleteInspOrderLiensOnOldSerial(partNo, oldSerialNo, oldLotNo, calledFrom);
			
			Map woSerialUpdateParams = selectWorkOrderSerialUpdateParameter(inspectionOrderId, itemId, partNo, oldSerialNo, oldLotNo, newSerialNo, calledFrom);
			String orderId = (String)woSerialUpdateParams.get("ORDER_ID");
			String updateWorkOrderSerial = (String)woSerialUpdateParams.get("UPDATE_WORK_ORDER_SERIAL");
			
			String newSerialId="";
			String newLotId="";
			//If the update serial number is invoked from work order tab, the work order and as worked updates are skipped here.
			if(!StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER"))
			{
				if(StringUtils.isNotEmpty(orderId) && StringUtils.equalsIgnoreCase(updateWorkOrderSerial,"Y"))
				{
					// In this case, just update the serial number in the workorder
					updateSerialInWorkOrder(orderId, oldSerialNo, serialId, newSerialNo);
				}
				else
				{
					// In this case, update the AsworkedBom and inspection order's bom reference
					Map asWorkedItemReference = updateAsWorkedItemAndBOMReference(inspectionOrderDescMap, itemId, partNo, oldLotNo, oldSerialNo, newSerialNo, serialId, lotId);
					serialId = (String)asWorkedItemReference.get("SERIAL_ID");
					lotId = (String)asWorkedItemReference.get("LOT_ID");
					newSerialId = (String)asWorkedItemReference.get("NEW_SERIAL_ID");
					newLotId = (String)asWorkedItemReference.get("NEW_LOT_ID");
				}
			}
			
			reInsertInspectionOrderLiensWithNewSerialNo(inspectionLiens, newSerialNo);			
			if(StringUtils.isEmpty(newSerialId) || StringUtils.isEmpty(newLotId))
			{
				Map asWorkedItem = discrepancyDao.selectAsWorkedItem(partNo, newSerialNo, oldLotNo);
				newSerialId = (String)asWorkedItem.get("SERIAL_ID");
				newLotId = (String)asWorkedItem.get("LOT_ID");
			}
			updateSerialInStandaloneAndSQADI(partNo, oldSerialNo, oldLotNo, newSerialNo, newSerialId, newLotId);
			
			updateSerialIdLotIdForManufacturingIO(unitId, itemId, inspectionType, newSerialId, newLotId);
			createInheritedInspectionOrderLiens(itemId, newSerialId, newLotId);
		}
	}

	protected void updateSerialIdLotIdForManufacturingIO(String unitId, String itemId, String inspectionType, String newSerialId, String newLotId){
		if(StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")){
			inspectionOrderDao.updateSerialIdLotId(unitId, itemId, newSerialId, newLotId);
		}
	}
	
	protected void raiseErrorIfSerialExistInStandaloneSqaDiscrepancy(String itemId, String newSerialNo, String inspectionType){
		
		if(StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")){
			List standAloneSqaDiscItemSerialsList = inspectionOrderDao.selectStandAloneSqaDiscItemLotSerials(itemId, "'" + StringUtils.replace(newSerialNo, "'", "''") + "'", false, null);
			if(standAloneSqaDiscItemSerialsList.size()>0){
				message.raiseError("MFI_8D05DB8A98D245D9932984AD38F2CAB6", newSerialNo);
			}
		}
	}
	
	
	protected Map updateAsWorkedItemAndBOMReference(Map inspectionOrderDescMap, String itemId, String partNo, String oldLotNo, String oldSerialNo, String newSerialNo, String serialId, String lotId)
	{
		Map map = new HashMap();
		String newSerialId = "";
		String newLotId = ""; 
		
		Map asWorkedItem = discrepancyDao.selectAsWorkedItem(partNo, oldSerialNo, oldLotNo);
		serialId = (String) asWorkedItem.get("SERIAL_ID");
		lotId = (String) asWorkedItem.get("LOT_ID");

		insertOrUpdateAsWorkedItem(inspectionOrderDescMap, itemId, partNo, oldLotNo, oldSerialNo, newSerialNo);
		newSerialId = serialId;
		newLotId = lotId;
		
		try
		{
			Map newAsWorkedItem = discrepancyDao.selectAsWorkedItem(partNo, newSerialNo, oldLotNo);
			newSerialId = (String) newAsWorkedItem.get("SERIAL_ID");
			newLotId = (String) newAsWorkedItem.get("LOT_ID");
		}
		catch(Exception e)
		{
			logger.debug(e.getMessage(),e);
		}
		
		inspectionOrderDao.updateAsWorkedBom(newSerialNo, null, itemId, serialId, lotId, newSerialId, newLotId);
		map.put("SERIAL_ID", serialId);
		map.put("LOT_ID", lotId);
		map.put("NEW_SERIAL_ID", newSerialId);
		map.put("NEW_LOT_ID", newLotId);
		return map;
	}
		
	protected Map selectWorkOrderSerialUpdateParameter(String inspectionOrderId, String itemId, String partNo, String oldSerialNo, String oldLotNo, String newSerialNo, String calledFrom)
	{
		Map woSerialUpdateParam = new HashMap();
		String orderId=selectRelatedWorkOrderId(inspectionOrderId);
		boolean updateWorkOrderSerial = StringUtils.isNotEmpty(orderId);
		if(StringUtils.isEmpty(orderId))
		{
			List workOrderList = inspectionOrderDao.selectSerialAndOrderDetailsForUnit(itemId, oldSerialNo, oldLotNo, newSerialNo);
			if(workOrderList.size() > 0)
			{
				Map row = (Map)workOrderList.get(0);
				orderId = (String)row.get("ORDER_ID");
				String orderType = (String)row.get("ORDER_TYPE");
				//For a manufacturing order, the work order serial is updated only if no order exists yet for the new serial number
				if((StringUtils.equalsIgnoreCase(orderType,"Manufacturing") || StringUtils.equalsIgnoreCase(orderType,"MFG")) && StringUtils.isNotEmpty(newSerialNo) && !StringUtils.equalsIgnoreCase(calledFrom,"WORK_ORDER"))
				{
					boolean orderDescriptionExistsForSerialNumber = serialDao.selectOrderDescriptionExistsForSerialNumber(partNo, "Manufacturing", newSerialNo);
					if(!orderDescriptionExistsForSerialNumber)
					{
						updateWorkOrderSerial = true;
					}
				}
			}
		}
		
		woSerialUpdateParam.put("ORDER_ID", orderId);
		woSerialUpdateParam.put("UPDATE_WORK_ORDER_SERIAL", (updateWorkOrderSerial)?"Y":"N");
		
		return woSerialUpdateParam;
	}

	protected void processForReuseSerialMessage(String inspectionOrderId, String itemId, String partNo, String oldSerialNo, String lotId, String serialId, String unitId, String newSerialNo, String calledFrom)
	{
		String reuseSerialMsg = serial.generateUpdateSerialMessageForReuseSerial(partNo, newSerialNo, oldSerialNo);
		if(StringUtils.isEmpty(reuseSerialMsg))
		{
			updateSerialNo(inspectionOrderId, unitId, partNo, itemId, oldSerialNo, newSerialNo, serialId, lotId, calledFrom, "Y");	
		}
		else
		{
			displayReuseHoldMessage(inspectionOrderId, unitId, partNo, itemId, oldSerialNo, newSerialNo, serialId, lotId, calledFrom, reuseSerialMsg);		
		}
	}

	
}
