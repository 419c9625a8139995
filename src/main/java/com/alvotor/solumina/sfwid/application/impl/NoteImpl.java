package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import com.alvotor.solumina.sfwid.application.INote;
import com.alvotor.solumina.sfwid.dao.IMergeDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class NoteImpl implements INote {

 protected final Log logger = LogFactory.getLog(NoteImpl.class);
 
 //references
 @Reference
 private IValidator validator;
 
 @Reference
 private IOrderDao orderDao;
 
 @Reference
 private IMessage message;
 
 @Reference
 private IMultiMediaObject multiMediaObject;
 
 @Reference
 private IMergeDao mergeDao;
 
 @Reference
 private IOperationDao operationDao;
 
 @Reference
 private ISerialDao serialDao;
 
 @Reference
 private IParse parse;

 @Reference
 private IFileDataCollection fileDataCollection;
 

 /**
  * This method is used to insert Order Note.
  *
  * @param orderId
  * @param noteType
  * @param operKey
  * @param stepKey
  * @param noteTitle
  * @param noteText
  * @param ucfOrderNoteVch1
  * @param ucfOrderNoteVch2
  * @param ucfOrderNoteVch3
  * @param ucfOrderNoteVch4
  * @param ucfOrderNoteVch5
  * @param ucfOrderNoteFlag1
  * @param ucfOrderNoteFlag2
  * @param ucfOrderNoteNumber1
  * @param ucfOrderNoteNumber2
  * @param ucfOrderNoteDate1
  * @param calledFrom
  * @param fileName
  * @param fileData
  * @param ucfOrderNoteVch6
  * @param ucfOrderNoteVch7
  * @param ucfOrderNoteVch8
  * @param ucfOrderNoteVch9
  * @param ucfOrderNoteVch10
  * @param ucfOrderNoteVch11
  * @param ucfOrderNoteVch12
  * @param ucfOrderNoteVch13
  * @param ucfOrderNoteVch14
  * @param ucfOrderNoteVch15
  * @param ucfOrderNoteFlag3
  * @param ucfOrderNoteFlag4
  * @param ucfOrderNoteFlag5
  * @param ucfOrderNoteNumber3
  * @param ucfOrderNoteNumber4
  * @param ucfOrderNoteNumber5
  * @param ucfOrderNoteDate2
  * @param ucfOrderNoteDate3
  * @param ucfOrderNoteDate4
  * @param ucfOrderNoteDate5
  * @param ucfOrderNoteVch2551
  * @param ucfOrderNoteVch2552
  * @param ucfOrderNoteVch2553
  * @param ucfOrderNoteVch40001
  * @param ucfOrderNoteVch40002
  *
  */
 @Override
 public String insertNote(String orderId, String noteType, Number operKey,
     Number stepKey, String noteTitle, String noteText,
     String ucfOrderNoteVch1, String ucfOrderNoteVch2,
     String ucfOrderNoteVch3, String ucfOrderNoteVch4,
     String ucfOrderNoteVch5, String ucfOrderNoteFlag1,
     String ucfOrderNoteFlag2, Number ucfOrderNoteNumber1,
     Number ucfOrderNoteNumber2, Date ucfOrderNoteDate1, String calledFrom, String fileName, byte[] fileData, String ucfOrderNoteVch6, String ucfOrderNoteVch7, String ucfOrderNoteVch8, String ucfOrderNoteVch9, String ucfOrderNoteVch10, String ucfOrderNoteVch11, String ucfOrderNoteVch12, String ucfOrderNoteVch13, String ucfOrderNoteVch14, String ucfOrderNoteVch15, String ucfOrderNoteFlag3, String ucfOrderNoteFlag4, String ucfOrderNoteFlag5, Number ucfOrderNoteNumber3, Number ucfOrderNoteNumber4, Number ucfOrderNoteNumber5, Date ucfOrderNoteDate2, Date ucfOrderNoteDate3, Date ucfOrderNoteDate4, Date ucfOrderNoteDate5, String ucfOrderNoteVch2551, String ucfOrderNoteVch2552, String ucfOrderNoteVch2553, String ucfOrderNoteVch40001, String ucfOrderNoteVch40002) {
  
	  validator.checkUserPrivilege("ORDER_NOTE_CREATE");
	  String orderNumber= "";
	  String orderStatus= null;
	  String tempNoteType="";
	  boolean noteTypeExists;
	  Map orderInformation = orderDao.selectOrderDetails(orderId);
	  if(MapUtils.isEmpty(orderInformation))
		  message.raiseError("MFI_81272",orderNumber);
	  
	  orderNumber=(String)orderInformation.get("ORDER_NO");
	  orderStatus=(String)orderInformation.get("ORDER_STATUS");
	  ArrayList noteTypeCollection = new ArrayList();
	  noteTypeCollection.add(StringUtils.upperCase("Order Create"));
	  noteTypeCollection.add(StringUtils.upperCase("Supercede"));
	  noteTypeCollection.add(StringUtils.upperCase("Split"));
	  tempNoteType=StringUtils.upperCase(noteType);
	  // Order Create, Supercede and Split notes cannot be entered from the tab; the comparison is
	  // case-insensitive because both sides are upper-cased.
	  if(noteTypeCollection.contains(tempNoteType) && SoluminaUtils.stringEquals(calledFrom,"TAB")){
		  message.raiseError("MFI_81210",noteType);
		}
	  // The existence check uses the upper-cased type, while the note itself is stored with the
	  // type as given.
	  noteTypeExists =orderDao.selectNoteTypeExists(tempNoteType);
	  if(!noteTypeExists)
		  message.raiseError("MFI_81273",noteType);
	  // Closed orders accept new notes only when the call comes from a split.
	  if(SoluminaUtils.stringEquals(orderStatus,"CLOSE") && !SoluminaUtils.stringEquals(calledFrom,"Split"))
		  message.raiseError("MFI_81274",orderNumber); 
	  String noteId = orderDao.selectNextOrderSequence();
	  String userName = ContextUtil.getUsername();	
	  // Notes entered from the tab without a step are stored with step key -1.
	  if( stepKey == null && SoluminaUtils.stringEquals(calledFrom,"TAB")){
		  stepKey = NumberUtils.INTEGER_MINUS_ONE;
	  }

	  //Order Create, Supercede and Split notes are created closed, all other note types open.
	  String noteStatus = null;
	  if (noteTypeCollection.contains(tempNoteType)){
		  noteStatus = "CLOSED";
	  }else{
		  noteStatus = "OPEN";
	  }
          			
	  String objectId = null;
	  // The attachment is stored before the note row, so the catch below deletes it again when the
	  // insert fails.
	  if(StringUtils.isNotEmpty(fileName)){
		  objectId = fileDataCollection.insertAttachedFileInMMObject(fileName, fileData, null, null);
	  }
	  try {
		  orderDao.insertOrderNote(orderId,noteId,noteType,operKey,stepKey,
				  noteTitle,noteText,noteStatus,ucfOrderNoteVch1,ucfOrderNoteVch2,ucfOrderNoteVch3,
				  ucfOrderNoteVch4,ucfOrderNoteVch5,ucfOrderNoteFlag1,ucfOrderNoteFlag2,ucfOrderNoteNumber1,
				  ucfOrderNoteNumber2,ucfOrderNoteDate1,userName, objectId, fileName
                                  , ucfOrderNoteVch6, ucfOrderNoteVch7, ucfOrderNoteVch8, ucfOrderNoteVch9, ucfOrderNoteVch10
                                  , ucfOrderNoteVch11, ucfOrderNoteVch12, ucfOrderNoteVch13, ucfOrderNoteVch14, ucfOrderNoteVch15
                                  , ucfOrderNoteFlag3, ucfOrderNoteFlag4, ucfOrderNoteFlag5, ucfOrderNoteNumber3, ucfOrderNoteNumber4
                                  , ucfOrderNoteNumber5, ucfOrderNoteDate2, ucfOrderNoteDate3, ucfOrderNoteDate4, ucfOrderNoteDate5
                                  , ucfOrderNoteVch2551, ucfOrderNoteVch2552, ucfOrderNoteVch2553, ucfOrderNoteVch40001, ucfOrderNoteVch40002);
		  
	  } catch (DataIntegrityViolationException e) {
		  if(StringUtils.isNotEmpty(objectId)){
			  multiMediaObject.deleteMultiMediaObject(objectId);
		  }
		// Cleared before raising the error, so no note id is returned for a failed insert.
		noteId=null;
		logger.debug(e.getMessage(), e);		
		message.raiseError("MFI_81270",orderNumber );
	  }
	  return noteId;
 }

 	/******
 	 * 
 	 *  Removes the status change notes of the given operation and stores the rest on the
	 *	merge operation and the serial node.
 	 * @param orderId
 	 * @param statusChangeNotes
 	 * @param operationKey
 	 * @param mergeOperationKey
 	 * @param serialId
 	 * @param lotId
 	 */
 	@Override
	public void updateOperationNotes(String orderId, String statusChangeNotes, Number operationKey, Number mergeOperationKey,String serialId, String lotId) {

		String newNotes="";
		// Null input becomes empty, and a trailing comma is trimmed so parsing yields no final
		// empty entry.
		statusChangeNotes=StringUtils.defaultIfEmpty(statusChangeNotes, "");
		statusChangeNotes=SoluminaUtils.rtrim(statusChangeNotes,",");
		String [] notes =parse.parse(statusChangeNotes,",",true);
		for (int i=0; i<notes.length;i++){
			// Empty entries and entries that mention none of the DE, NP or DC codes for this
			// operation key are kept; each kept entry is written with a leading comma.
			if(StringUtils.isEmpty(notes[i]) || notes[i].indexOf("DE"+operationKey)==-1 && notes[i].indexOf("NP"+operationKey)==-1 && notes[i].indexOf("DC"+operationKey)==-1 )
				newNotes=newNotes+","+notes[i];
		}
		
		// Strips the comma that the loop puts before the first kept entry.
		newNotes=SoluminaUtils.ltrim(newNotes,",");

		// The filtered notes go onto the merge operation, and then onto the serial node of that
		// merge operation.
		mergeDao.updateStatusChangeNotes(newNotes, orderId, mergeOperationKey,NumberUtils.INTEGER_MINUS_ONE);
		Map map=operationDao.selectNodeInformation(orderId, mergeOperationKey);
		String nodeId =(String)map.get("NODE_ID");
		serialDao.updateSerialNodeStatusChangeNotes(newNotes,ContextUtil.getUsername(), orderId, nodeId, serialId, lotId);
      }
    
 	/****
 	 * This method is used to delete Multimedia object in Order Notes.
 	 * 
 	 * @param objectId
 	 * @param orderId
 	 * @param noteId
 	 */
 	@Override
    public void deleteMMObjectForOrderNotes(String objectId, String orderId, String noteId) {
		
		// The multimedia object is deleted only when nothing else still references it, so shared
		// attachments survive.
		boolean isOrderNoteMMObjectReferenced = orderDao.selectIsOrderNoteMMObjectReferenced(objectId,orderId,noteId);
		if(!isOrderNoteMMObjectReferenced){
			multiMediaObject.deleteMultiMediaObject(objectId);
		}
 	}
 	  
 	/******
 	 * This Method is used to delete the attachment for the particular note in Order Notes.
 	 *
 	 * @param objectId
 	 * @param orderId
 	 * @param noteId
 	 */
	@Override
    public void removeAttachmentForOrderNotes(String objectId, String orderId, String noteId) {
		
		int rowsUpdated = orderDao.updateOrderNotes(null,objectId,orderId,noteId,null);
		// Deletion is attempted only when a note row was actually updated.
		if(rowsUpdated > 0){
			deleteMMObjectForOrderNotes(objectId,orderId,noteId);
		}
     }

}
