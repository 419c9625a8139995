/*
 * Receives purchase-order line deliveries and turns each delivery item into an inspection order.
 * savePOLineReceipts first runs the injected validator over the whole batch. It then loops over
 * every delivery item of every receipt, setting a savepoint and calling createReceipt for each.
 * Any exception rolls back to that savepoint and becomes a ProcessingMessage keyed by receipt
 * number, so one failing item does not stop the others. createReceipt loads the PO and its line,
 * runs the validate* checks, creates the inspection order and writes the resulting ids back onto
 * the item. The DAOs, message builder, inspection order service and savepoint are set through
 * setters and used without null checks, so all must be set before saving.
 */
package com.alvotor.solumina.supplierquality.po.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.execution.po.PO;
import com.alvotor.solumina.execution.po.POApplicationDao;
import com.alvotor.solumina.execution.po.POId;
import com.alvotor.solumina.execution.po.PoLineItem;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.planning.item.ItemApplicationDao;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.ISoluminaSavePoint;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.domain.PoLine;
import com.alvotor.solumina.supplierquality.po.POLineReceipt;
import com.alvotor.solumina.supplierquality.po.POLineReceiptApplication;
import com.alvotor.solumina.supplierquality.po.POLineReceiptApplicationDao;
import com.alvotor.solumina.supplierquality.po.POLineReceiptImpl;
import com.alvotor.solumina.supplierquality.po.ReceiveDeliveryItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * This class is the implementation for POLineReceiptApplication.
 */
public class POLineReceiptApplicationImpl implements POLineReceiptApplication {

    /**
     * Loads PO headers, maps the received location name to a location id and the line's supplier
     * to a supplier code.
     */
    private POApplicationDao poApplicationDao = null;
    private IInspectionOrder fndInspectionOrder = null;
    /**
     * Loads PO line items and answers the quantity, supplier-part, delivery-schedule and
     * lot-update queries for a line.
     */
    private POLineReceiptApplicationDao poLineReceiptDao= null;
    private ItemApplicationDao partApplicationDao = null;
    /**
     * Builds the text for every check failure from a message key plus arguments.
     */
    private IMessage message = null;
    /**
     * Marks and rolls back one delivery item's work inside savePOLineReceipts.
     */
    private ISoluminaSavePoint soluminaSavePoint = null;

    private POLineReceiptValidator poLineReceiptValidator = null;
    /**
     * Starts true, so validatePOLineReceipts throws on the first receipt with errors and
     * throwError throws instead of collecting. This also covers the validateReceivePartInfo call,
     * which is given this field.
     */
    private boolean stopAtFirstError = true;

    /**
     * Runs before any item is saved, so one invalid receipt aborts the whole batch before a
     * savepoint is set.
     */
    private void validate(POLineReceipt[] poList) {
         validatePOLineReceipts(poList, poLineReceiptValidator, stopAtFirstError);
    }
    /**
    *
    * @param poList
    * @param validator
    * @param stopAtFirstError
    * @throws ValidationException
     */
   private void validatePOLineReceipts(POLineReceipt[] poList,
           Validator validator, boolean stopAtFirstError)
           throws ValidationException {
       // Filled only when stopAtFirstError is false, so that every failing receipt can be reported
       // in one exception.
       List<Errors> errorList = new ArrayList<Errors>();
       for (int i = 0; i < poList.length; i++) {
           // A fresh error holder is made for each receipt, named by its receipt number joined
           // with "", so a null number yields the name "null".
           Errors e = new BindException(poList[i], poList[i].getReceiptNumber() + "");
           POLineReceipt poLineReceipt = poList[i];
           validator.validate(poLineReceipt, e);
           if (e.hasErrors()) {
               // With the flag set, later receipts are never validated once one fails.
               if (stopAtFirstError) {
                   throw new ValidationException(e);
               } else {
                   errorList.add(e);
               }
           }
       }
       // Throws once after the loop with every collected error; if none were collected, the method
       // returns normally.
       if (errorList.size() > 0) {
           throw new ValidationException(errorList.toArray(new Errors[errorList.size()]));
       }
   }
   /**
    * This method is used to throw the error when validation fails.
    */
	public void throwError(boolean stopAtFirstError, List<Errors> errorList, String errorString, POLineReceipt poLineReceipt) {
		
		 // With the flag set, the accumulated message is thrown as a SoluminaApplicationException.
		 // Inside savePOLineReceipts this ends only the current delivery item and becomes its
		 // ProcessingMessage.
		 if (stopAtFirstError) {
			 throw new SoluminaApplicationException(errorString);
		 } 
		 // Otherwise the message serves as both the object name and the error code of a global
		 // (field-less) error added to the caller's list.
		 Errors e1 = new BindException(poLineReceipt, errorString);				
		 e1.rejectValue(null, errorString);				
		 errorList.add(e1);
		 
	}
    /**
     * This method is used for getting the list of POLineReceipts for a list of POLineReceiptNumber.
     * @param receiptList
     * @return
     * @throws SoluminaApplicationException 
     */
      
      public POLineReceipt[] findPOLineReceipt( String[] receiptList) throws SoluminaApplicationException {
    	  // No lookup is done: each receipt number yields a fresh empty receipt, in input order,
    	  // and an empty input gives an empty array.
    	  ArrayList<POLineReceipt> resultSet = new ArrayList<POLineReceipt>();
          for (int i = 0; i < receiptList.length; i++) {
              //Create an empty receipt for the passed receipt no
        	  resultSet.add(createEmptyPO(receiptList[i]));
          } 
    	  return resultSet.toArray(new POLineReceipt[resultSet.size()]);
      }  
       
    /**
      *
      * @see com.alvotor.solumina.supplierquality.po.POLineReceiptApplication#createEmptyPO(java.lang.String)
     */
    public POLineReceipt createEmptyPO(String receiptNumber) {
    	// Only the receipt number is set; every other value is left as POLineReceiptImpl
    	// initialises it.
    	POLineReceipt poLineReceipt = new POLineReceiptImpl();
        poLineReceipt.changeReceiptNumber(receiptNumber);
        return poLineReceipt;
    }
    
       /**
        *
        * This method is used for saving the POLineReceipts
        * @param poLineReceiptList
        * @return list of Processing message
        * @throws ValidationException
        * @throws SoluminaApplicationException
        */
   	public List<ProcessingMessage> savePOLineReceipts(POLineReceipt[] poLineReceiptList)
               throws ValidationException, SoluminaApplicationException {
             // One message per failed delivery item; items that succeed add nothing, so an empty
             // list means all items were saved.
             List<ProcessingMessage> messageList = new ArrayList<ProcessingMessage>();
             //Validate the POLineReceipt
             validate(poLineReceiptList);
             if (poLineReceiptList != null) {
                 for (int i = 0; i < poLineReceiptList.length; i++) {
                     POLineReceipt poLineReceipt = poLineReceiptList[i];
                     // Receipts with no delivery items are skipped without a message.
                     if (!poLineReceipt.getReceiveDeliveryItem().isEmpty()) {
                         List<ReceiveDeliveryItem> receiveDeliveryItemList = poLineReceipt.getReceiveDeliveryItem();
                         for (int j = 0; j < receiveDeliveryItemList.size(); j++) {
                             try {
                                 //Set the savepoint
                                 soluminaSavePoint.setSavepoint();
                                 ReceiveDeliveryItem receiveDeliveryitem = receiveDeliveryItemList.get(j);
                                 createReceipt(receiveDeliveryitem, poLineReceipt);
                             } catch (Exception e) {
                                 // Rollback the savepoint if any failures
                                 soluminaSavePoint.rollbackSavepoint();
                                 // The text is e.getMessage(), which for a check failure already
                                 // holds the accumulated error string.
                                 ProcessingMessage processingMessage = new ProcessingMessage(poLineReceipt.getReceiptNumber(), e.getMessage());
                                 messageList.add(processingMessage);
                             }
                         }
                     }
                 }
             }
             return messageList;
         }

    public void createReceipt(ReceiveDeliveryItem receiveDeliveryitem, POLineReceipt poLineReceipt) {
         // Local to this call and passed to every check and to throwError, which adds to it only
         // when stopAtFirstError is false.
         List<Errors> errorList = new ArrayList<Errors>();
        // Load the PO Info based on the PO Id.
        PO po = poApplicationDao.loadPOInfo(new POId(receiveDeliveryitem.getPONumber(), receiveDeliveryitem.getPORelease()));
        PoLineItem poLineItem = null;
        String itemId = null;
        // Starts empty; the line-level message set below becomes the prefix that each failing
        // check appends to.
        String errorString = "";
        String receivedLocId = "";
        // With the flag set, throwError throws here, so nothing below runs for a missing PO.
        if (null == po) {
       	 errorString = message.buildMessage("", "MFI_410B632926BB4E608EB1CDAC4E83D1C3", receiveDeliveryitem.getPONumber(), receiveDeliveryitem.getPORelease());
       	 throwError(stopAtFirstError, errorList, errorString, poLineReceipt);
        } else {
       	 poLineItem = poLineReceiptDao.loadPOLineItemInfo(po.getPOIdString(), receiveDeliveryitem.getPOLineItem());
       	 // Set before the line is known to exist, so every later failure message starts by naming
       	 // the PO, release and line.
       	 errorString = message.buildMessage("", "MFI_55665A4C63BC42DD9218A7154E8366F2", receiveDeliveryitem.getPONumber(), receiveDeliveryitem.getPORelease(), receiveDeliveryitem.getPOLineItem());
       	 if (poLineItem == null) {
       		 errorString = message.buildMessage("", "MFI_E15B8821BC2D40C4BAAE80DCC96AC0B1", receiveDeliveryitem.getPONumber(), receiveDeliveryitem.getPORelease(), receiveDeliveryitem.getPOLineItem());
       		 // A missing line ends the item here, because later steps read values from the line.
       		 throwError(stopAtFirstError, errorList, errorString, poLineReceipt);
       	 } else {

                 //Check whether  the part number and part change is correct
                 errorString = validateReceivePartInfo(receiveDeliveryitem, poLineReceipt, errorList, errorString, poLineItem, stopAtFirstError);
                 errorString = validatePOLineItemSupplierCode(poLineReceipt, errorList, errorString, poLineItem);

                 try {
                     // The lookup runs only when the receipt names a received location.
                     if (StringUtils.isNotEmpty(poLineReceipt.getReceivedLocation()))
                          receivedLocId = poApplicationDao.selectLocationId(poLineReceipt.getReceivedLocation());
                 } catch (Exception e) {
                     // A failed location lookup leaves the received location id empty
                 }
             }

             // The item id comes from the PO line's part number and revision, not from the values
             // on the delivery item.
             itemId = partApplicationDao.selectItemId(new ItemId(poLineItem.getPartNumber(), poLineItem.getPartRevision()));
		     // Needs itemId, so it must run after the lookup above.
		     errorString = validateSupplierPartNoAndRev(receiveDeliveryitem, poLineReceipt, errorList, errorString, itemId);
        	 errorString = validatePOLineReceiveQuantity(receiveDeliveryitem, poLineReceipt, errorList, errorString, poLineItem);
        	 errorString = validatePOLineSerialExists(receiveDeliveryitem, poLineReceipt, errorList, errorString, poLineItem);
        	 errorString = validatePODeliveryNo(receiveDeliveryitem, poLineReceipt, errorList, errorString, poLineItem);
        	 // Runs after every check but before the inspection order is created. For lines
        	 // without lot tracking, "N/A" is therefore the lot number passed on and the value
        	 // seen by updateInspectionOrderUnitLotNos.
        	 updateLotNumberToReceiveDelivaryItem(receiveDeliveryitem, poLineItem);
         }
          // Received location id stays "" when no location was given or the lookup failed.
          // Received quantity is passed twice, and receipt date both as text and as a value.
          try {
                //call common method to create inspection order
                 String inspectionOrderId = fndInspectionOrder.createInspectionOrderPre(po.getPOIdString(), receiveDeliveryitem.getPOLineItem(), poLineReceipt.getSupplierCode(), itemId,
                		 poLineItem.getInspectionType(), ConversionUtils.toString(poLineItem.getSerialFlag()), ConversionUtils.toString(poLineItem.getLotFlag()), poLineItem.getSerialSuffix(),
                         "NORMAL", receiveDeliveryitem.getReceivedQuantity(), ConversionUtils.toString(poLineReceipt.getReceiptDate()), null, receiveDeliveryitem.getSerialNumberList(), receiveDeliveryitem.getLotNumber(), poLineReceipt.getNotes(),
                         receiveDeliveryitem.getInspectionOrderVch1(), receiveDeliveryitem.getInspectionOrderVch2(), receiveDeliveryitem.getInspectionOrderVch3(), receiveDeliveryitem.getInspectionOrderVch4(), receiveDeliveryitem.getInspectionOrderVch5(),
                         receiveDeliveryitem.getInspectionOrderVch6(), receiveDeliveryitem.getInspectionOrderVch7(), receiveDeliveryitem.getInspectionOrderVch8(), receiveDeliveryitem.getInspectionOrderVch9(), receiveDeliveryitem.getInspectionOrderVch10(),
                         receiveDeliveryitem.getInspectionOrderVch11(), receiveDeliveryitem.getInspectionOrderVch12(), receiveDeliveryitem.getInspectionOrderVch13(), receiveDeliveryitem.getInspectionOrderVch14(), receiveDeliveryitem.getInspectionOrderVch15(),
                         receiveDeliveryitem.getInspectionOrderNum1(), receiveDeliveryitem.getInspectionOrderNum2(), receiveDeliveryitem.getInspectionOrderNum3(), receiveDeliveryitem.getInspectionOrderNum4(), receiveDeliveryitem.getInspectionOrderNum5(), receiveDeliveryitem.getInspectionOrderDate1(),
                         receiveDeliveryitem.getInspectionOrderDate2(), receiveDeliveryitem.getInspectionOrderDate3(), receiveDeliveryitem.getInspectionOrderDate4(),receiveDeliveryitem.getInspectionOrderDate5(), ConversionUtils.toString(receiveDeliveryitem.getInspectionOrderFlag1()),
                         ConversionUtils.toString(receiveDeliveryitem.getInspectionOrderFlag2()),ConversionUtils.toString(receiveDeliveryitem.getInspectionOrderFlag3()),ConversionUtils.toString(receiveDeliveryitem.getInspectionOrderFlag4()),ConversionUtils.toString(receiveDeliveryitem.getInspectionOrderFlag5()),
                         receiveDeliveryitem.getInspectionOrderVch255_1(),receiveDeliveryitem.getInspectionOrderVch255_2(),receiveDeliveryitem.getInspectionOrderVch255_3(),receiveDeliveryitem.getInspectionOrderVch4000_1(),receiveDeliveryitem.getInspectionOrderVch4000_2(), poLineItem.getDrawingNo(),
                         poLineItem.getDrawingChg(), receiveDeliveryitem.getDeliveryNo(), poLineReceipt.getReceiptDate(), receiveDeliveryitem.getReceivedQuantity(), null, null, receiveDeliveryitem.getReceivingUom(), receivedLocId, null, null, poLineReceipt.getReceiptNumber(), poLineReceipt.getReceivedLocation());
                 // Store inspection order ID and item id in the respective user fields of receive delivery item
                 storeInformationInUserFields(receiveDeliveryitem, itemId, inspectionOrderId);
	             //Update the lot no of the inspection order units
	             updateInspectionOrderUnitLotNos(receiveDeliveryitem, poLineItem, itemId, inspectionOrderId);

             } catch (Exception e) {
            	 // Any failure while creating or updating the inspection order is appended to the
            	 // line-level message and goes through throwError.
            	 errorString = errorString + e.getMessage();
            	 throwError(stopAtFirstError, errorList, errorString, poLineReceipt);
         }
     }

    /** Stores inspection order ID and item ID in provided receive delivery item user field.
     *
     * @param receiveDeliveryitem receive delivery item in which to store the user field
     * @param itemId item ID associated with receive delivery item
     * @param inspectionOrderId inspection order ID associated with the PO line receipt
     */
    protected void storeInformationInUserFields(ReceiveDeliveryItem receiveDeliveryitem, String itemId, String inspectionOrderId){
		// Both fields are written only when an inspection order id was returned; ITEM_ID is then
		// stored even if itemId is null.
		if( StringUtils.isNotEmpty(inspectionOrderId) ) {
			receiveDeliveryitem.setUserField("INSP_ORDER_ID", inspectionOrderId);
			receiveDeliveryitem.setUserField("ITEM_ID", itemId);
		}
	}

    /**
     * Method  updateInspectionOrderUnitLotNos
     *
     * This methods updates the unit lot number of the inspection order.
     *
     * @param receiveDeliveryitem
     * @param poLineItem
     * @param itemId
     * @param inspectionOrderId
     */
    protected void updateInspectionOrderUnitLotNos(ReceiveDeliveryItem receiveDeliveryitem, PoLineItem poLineItem,
        	String itemId,  String inspectionOrderId){
		// The update runs only if all of these hold: the line has no lot tracking, the serial list
		// is non-empty and not "N/A", and the lot number is not "N/A".
		if (!poLineItem.getLotFlag()  && StringUtils.isNotEmpty(receiveDeliveryitem.getSerialNumberList()) && !"N/A".equals(receiveDeliveryitem.getSerialNumberList()) && !"N/A".equals(receiveDeliveryitem.getLotNumber())){
			poLineReceiptDao.updateInspectionOrderUnitLotNos(inspectionOrderId, receiveDeliveryitem.getLotNumber(),itemId);
		}
	}
    /**
     * Method updateLotNumberToReceiveDelivaryItem
     *
     * This method updates the LOT_NO  as "N/A" if LOT_FLAG=False.
     *
     * @param receiveDeliveryitem
     * @param poLineItem
     */
	protected void updateLotNumberToReceiveDelivaryItem(ReceiveDeliveryItem receiveDeliveryitem, PoLineItem poLineItem){
		// If lot_flag=N then set lotno as N/A
		if (!poLineItem.getLotFlag()){
			// Lines with lot tracking keep the lot number supplied on the delivery item.
			receiveDeliveryitem.changeLotNumber("N/A");
		}

	}
    /**
     * Method  validatePOLineSerialExists.
     *
     * Validates that serial numbers are given for a serialized PO line.
     *
     * @param receiveDeliveryitem
     * @param poLineReceipt
     * @param errorList
     * @param errorString
     * @param poLineItem
     */
	protected String validatePOLineSerialExists(ReceiveDeliveryItem receiveDeliveryitem, POLineReceipt poLineReceipt, List<Errors> errorList, String errorString, PoLineItem poLineItem){
		// Fails only for serialized lines whose serial list is null or empty. The list's content
		// and count are not checked here.
		if (poLineItem.getSerialFlag() && StringUtils.isEmpty(receiveDeliveryitem.getSerialNumberList())) {
			 errorString = errorString + " " + message.buildMessage("", "MFI_F9E294E8446F443F91233D931F732F44");
			 throwError(stopAtFirstError, errorList, errorString, poLineReceipt);
			}

	    return errorString;
	}
    /**
     * Method  validatePOLineReceiveQuantity.
     *
     * Validates the PO line received quantity.
     *
     * @param receiveDeliveryitem
     * @param poLineReceipt
     * @param errorList
     * @param errorString
     * @param poLineItem
     */
		protected String validatePOLineReceiveQuantity(ReceiveDeliveryItem receiveDeliveryitem, POLineReceipt poLineReceipt, List<Errors> errorList, String errorString, PoLineItem poLineItem){
			// Compared as intValue, so fractions are truncated. A quantity of 0.5 becomes 0 and is
			// rejected as non-positive.
			if( receiveDeliveryitem.getReceivedQuantity().intValue() <=0 ){
				 	errorString = errorString + message.buildMessage("", "MFI_D430D080F10A499EA546B34D80C089CA", receiveDeliveryitem.getReceivedQuantity().toString());
				 	throwError(stopAtFirstError, errorList, errorString, poLineReceipt);
			 	}

				// Fetched even when the first check failed, since with the flag cleared throwError
				// returns and execution continues.
				Number poLineAvailableQty = poLineReceiptDao.selectPOLineAvailableQty(poLineItem);
				// Also truncated: receiving 10.7 against 10.2 available compares 10 with 10 and
				// passes.
				if( receiveDeliveryitem.getReceivedQuantity().intValue() > poLineAvailableQty.intValue() ){
					 errorString = errorString + message.buildMessage("", "MFI_2C6D7E00E4FD4332BBB88BCF10B97A28", receiveDeliveryitem.getReceivedQuantity().toString(), poLineAvailableQty.toString());
				 throwError(stopAtFirstError, errorList, errorString, poLineReceipt);
				}

	       return errorString;

		}
    /**
     * Method  validateSupplierPartNoAndRev.
     *
     *  This method is used for validating the supplier part no and rev.
     *
     * @param receiveDeliveryitem
     * @param poLineReceipt
     * @param errorList
     * @param errorString
     * @param itemId
     */
	  protected  String validateSupplierPartNoAndRev(ReceiveDeliveryItem receiveDeliveryitem,POLineReceipt poLineReceipt,  List<Errors> errorList, String errorString, String itemId){
		// Checked only when the delivery gives a supplier part number or change. The pair must
		// exist for this item id and the receipt's supplier code.
		if (( StringUtils.isNotEmpty(receiveDeliveryitem.getSupplierPartNumber()) || StringUtils.isNotEmpty(receiveDeliveryitem.getSupplierPartChange())) &&
		   !poLineReceiptDao.isSupplierPartExists(itemId, new ItemId(receiveDeliveryitem.getSupplierPartNumber(), receiveDeliveryitem.getSupplierPartChange()), poLineReceipt.getSupplierCode())) {
		 	 // The message names the delivery item's own part number and change alongside the
		 	 // supplier values.
		 	 errorString = errorString+ message.buildMessage("", "MFI_A939C6572A6F42BAAF07D2FFA9802C53",
		 	 receiveDeliveryitem.getPartNumber(), receiveDeliveryitem.getPartChange(), receiveDeliveryitem.getSupplierPartNumber(), receiveDeliveryitem.getSupplierPartChange());
		 	 throwError(stopAtFirstError, errorList, errorString, poLineReceipt);
		}
		return errorString;

    }
    /**
     * Method  validatePOLineItemSupplierCode.
     *
     * This method is used for validating the po line supplier code.
     *
     * @param poLineReceipt
     * @param errorList
     * @param errorString
     * @param poLineItem
     */
    protected String validatePOLineItemSupplierCode(POLineReceipt poLineReceipt, List<Errors> errorList, String errorString, PoLineItem poLineItem){
      	// Looks up the supplier code that the line's supplier maps to, so the two codes can be
      	// compared.
      	String poLineItemSupplierCode = poApplicationDao.selectWorkLocation(poLineItem.getSupplier());
          // A receipt with an empty supplier code skips this check entirely.
          if ( (StringUtils.isNotEmpty(poLineReceipt.getSupplierCode()))
		             && ( !SoluminaUtils.stringEquals(poLineReceipt.getSupplierCode(), poLineItemSupplierCode)) ) {
			  errorString = errorString + message.buildMessage("","MFI_76FAD9F3950A477FB4633E0D8703DA08", poLineReceipt.getSupplierCode());
			  throwError(stopAtFirstError, errorList, errorString, poLineReceipt);
          }
          return errorString;
	}

    /**
     * Method  validatePODeliveryNo.
     *
     * This method is used for validating the po delivery number.
     *
     * @param receiveDeliveryitem
     * @param poLineReceipt
     * @param errorList
     * @param errorString
     * @param poLineItem
     */
    protected String validatePODeliveryNo(ReceiveDeliveryItem receiveDeliveryitem,POLineReceipt poLineReceipt, List<Errors> errorList, String errorString, PoLineItem poLineItem){
    	// Checked only when a delivery number is given. poLineItem must be a PoLine, or the cast
    	// throws a ClassCastException, which the savePOLineReceipts loop catches like any other
    	// error.
    	if( StringUtils.isNotEmpty(receiveDeliveryitem.getDeliveryNo()) &&
    			 !poLineReceiptDao.isDeliveryScheduleExists(((PoLine) poLineItem).getPoHdr().getPoId(), poLineItem.getPOLineId().getPoLineItem(), receiveDeliveryitem.getDeliveryNo()) ) {
    		// The message names the delivery number, the PO id from the line's header and the line
    		// number.
    		errorString = errorString + message.buildMessage("", "MFI_E394F126F0E34DD09D4215B1C346E4BF", receiveDeliveryitem.getDeliveryNo(), ((PoLine) poLineItem).getPoHdr().getPoId(), poLineItem.getPOLineId().getPoLineItem());
			throwError(stopAtFirstError, errorList, errorString, poLineReceipt);
       }

       return errorString;
	}
    /**
     * Method validateReceivePartInfo.
     *
     *
     * @param receiveDeliveryitem
     * @param poLineReceipt
     * @param errorList
     * @param errorString
     * @param poLineItem
     * @param stopAtFirstError
     */
	public String validateReceivePartInfo(ReceiveDeliveryItem receiveDeliveryitem,POLineReceipt poLineReceipt, List<Errors> errorList, String errorString, PoLineItem poLineItem, boolean stopAtFirstError) {
	       // Due to && binding tighter than ||, this runs when a part number is given or when a
	       // part change other than "N/A" is given. For example, number "P1" with change "N/A" is
	       // still checked, while an empty number with change "N/A" is not.
	       if ( (StringUtils.isNotEmpty(receiveDeliveryitem.getPartNumber()) || (StringUtils.isNotEmpty(receiveDeliveryitem.getPartChange()))
	           && !"N/A".equals(receiveDeliveryitem.getPartChange())) )
	           if (!SoluminaUtils.stringEquals(poLineItem.getPartNumber(), receiveDeliveryitem.getPartNumber()) || !SoluminaUtils.stringEquals(poLineItem.getPartRevision(), receiveDeliveryitem.getPartChange())) {
	             	errorString = errorString + message.buildMessage("", "MFI_F9185390FB1F4471B9DD86A217207978", receiveDeliveryitem.getPartNumber(), receiveDeliveryitem.getPartChange());
	                // Uses the stopAtFirstError parameter, not the field; createReceipt passes the
	                // field.
	                throwError(stopAtFirstError, errorList, errorString, poLineReceipt);
	           }

	       return errorString;
        }
    /**
     * @param poApplicationDao the poApplicationDao to set
     */
    public void setPoApplicationDao(POApplicationDao poApplicationDao) {
        // Also used by validatePOLineItemSupplierCode to map a line's supplier to a supplier code.
        this.poApplicationDao = poApplicationDao;
    }
    /**
    * @param poLineReceiptValidator the poLineReceiptValidator to set
    */
    public void setPoLineReceiptValidator(POLineReceiptValidator poLineReceiptValidator) {
       // Used by validate for every batch passed to savePOLineReceipts.
       this.poLineReceiptValidator = poLineReceiptValidator;
    }

    /**
	 * @param poLineReceiptDao the poLineReceiptDao to set
	 */
	public void setPoLineReceiptDao(
			POLineReceiptApplicationDao poLineReceiptDao) {
		// Supplies the line, quantity, supplier-part, delivery-schedule and lot-number queries for
		// the validate* and update methods.
		this.poLineReceiptDao = poLineReceiptDao;
	}


	/**
	 * @param fndInspectionOrder the fndInspectionOrder to set
	 */
	public void setFndInspectionOrder(IInspectionOrder fndInspectionOrder) {
		// Creates the inspection order for each delivery item in createReceipt.
		this.fndInspectionOrder = fndInspectionOrder;
	}
	
	/**
	* @return the partApplicationDao
	*/
	public ItemApplicationDao getPartApplicationDao() {
	    return partApplicationDao;
	}

	/**
	* @param partApplicationDao the partApplicationDao to set
	*/
	public void setPartApplicationDao(ItemApplicationDao partApplicationDao) {
		// Resolves the item id that createReceipt passes to the supplier-part check and the
		// inspection order.
		this.partApplicationDao = partApplicationDao;
	}
	/**
	* @param message the message to set
	*/
	public void setMessage(IMessage message) {
		    	// Needed by every check that builds failure text.
		    	this.message = message;
    }
	/**
	* @return savePoint
	*/
	public ISoluminaSavePoint getSoluminaSavePoint() {
		return soluminaSavePoint;
	}
	
	/**
	* @param savePoint
	*/
	public void setSoluminaSavePoint(ISoluminaSavePoint savePoint) {
		// Must be set before savePOLineReceipts runs, since each delivery item sets a savepoint.
		this.soluminaSavePoint = savePoint;
	} 

}
