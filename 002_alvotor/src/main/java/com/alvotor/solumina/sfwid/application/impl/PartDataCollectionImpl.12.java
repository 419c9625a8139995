package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

@SuppressWarnings("unchecked")
public class PartDataCollectionImpl  extends AbstractDataCollectionImpl implements IPartDataCollection {

	private final Log logger = LogFactory.getLog(this.getClass());

	@Reference
	private ISerial serial;
	
	@Reference
	protected IAsWorkedItemMain asWorkedItem = null;

	@Reference
	protected IWrapUtils wrapUtils = null;

	@Reference
	private ILot lot;	
	
	protected String setParametersForPartDataCollection(PartDataCollectionBatch batch,
			PartDataCollectionRow row, String orderId, String parentSerialNumber, String parentLotNumber,
			String localComponentSerialNumber, String orderControlType ) {

		StringBuffer parameters = new StringBuffer();
		String scrapFlag = "N";
		String returnToVendorFlag = "N";
		String returnToInventoryFlag = "N";

		// Remove action flags are looked up only for rows that already have an as-worked BOM and a
		// remove action. If the lookup finds no row, all three flags stay "N".
		if (row.asWorkedBomId != null && row.removeAction != null) {
			try {
				Map removeActionFlagsMap = serialDao.selectRemoveActionFlags(row.removeAction);
				scrapFlag = (String) removeActionFlagsMap.get("SCRAP_FLAG");
				returnToVendorFlag = (String) removeActionFlagsMap.get("RETURN_TO_VENDOR");
				returnToInventoryFlag = (String) removeActionFlagsMap.get("RETURN_TO_INVENTORY_FLAG");
			}catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
			}
		}

		// This is a comma-separated NAME=value list. Text values go through wrapValue, while ids,
		// keys, numbers and dates are appended raw, so a null appears as "null". ITEM_NOTES and
		// COMP_UOM are appended unwrapped and become an empty string when missing.
		parameters
		.append("ORDER_ID=").append(orderId)
		.append(",OPER_KEY=").append(row.operationKey)
		.append(",STEP_KEY=").append(row.stepKey)
		.append(",PART_DAT_COL_ID=").append(row.partDataCollectionId)
		
		.append(",SERIAL_NO=").append(wrapUtils.wrapValue(parentSerialNumber))
		.append(",COMP_PART_NO=").append(wrapUtils.wrapValue(row.installedPartNumber))
		.append(",PLND_ITEM_ID=").append(row.plannedItemId)

		.append(",ASGND_ITEM_ID=").append(row.assignedItemId)
		.append(",PLND_ITEM_QTY="). append(row.actualQuantity)
		.append(",COMP_PART_CHG=").append(row.installedPartChange)

		.append(",COMP_REF_DES=").append(row.referenceDesignator)
		.append(",ITEM_NOTES=").append((row.partInformation.get("ITEM_NOTES")!=null)?row.partInformation.get("ITEM_NOTES").toString():"")
		.append(",COMP_UOM=").append((row.partInformation.get("UOM")!=null)?row.partInformation.get("UOM").toString():"")

		.append(",BUTTON_FLAG=").append(batch.buttonFlag)
		.append(",CALLED_FROM=").append(row.calledFrom)
		.append(",COMP_SERIAL_NO=").append(wrapUtils.wrapValue(localComponentSerialNumber))
		.append(",COMP_LOT_NO=").append(wrapUtils.wrapValue(row.componentLotNumber))
		.append(",LOT_NO=").append(wrapUtils.wrapValue(parentLotNumber))
		.append(",UCF_ASWRKD_BOM_VCH1=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch1)).append(",UCF_ASWRKD_BOM_VCH2=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch2))
		.append(",UCF_ASWRKD_BOM_VCH3=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch3)).append(",UCF_ASWRKD_BOM_VCH4=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch4))
		.append(",UCF_ASWRKD_BOM_VCH5=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch5)).append(",UCF_ASWRKD_BOM_VCH6=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch6))
		.append(",UCF_ASWRKD_BOM_VCH7=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch7)).append(",UCF_ASWRKD_BOM_VCH8=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch8))
		.append(",UCF_ASWRKD_BOM_VCH9=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch9)).append(",UCF_ASWRKD_BOM_VCH10=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch10))
		.append(",UCF_ASWRKD_BOM_VCH11=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch11)).append(",UCF_ASWRKD_BOM_VCH12=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch12))
		.append(",UCF_ASWRKD_BOM_VCH13=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch13)).append(",UCF_ASWRKD_BOM_VCH14=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch14))
		.append(",UCF_ASWRKD_BOM_VCH15=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch15))

		.append(",UCF_ASWRKD_BOM_NUM1=").append(row.ucfAsWorkedBomNum1).append(",UCF_ASWRKD_BOM_NUM2=").append(row.ucfAsWorkedBomNum2)
		.append(",UCF_ASWRKD_BOM_NUM3=").append(row.ucfAsWorkedBomNum3).append(",UCF_ASWRKD_BOM_NUM4=").append(row.ucfAsWorkedBomNum4)
		.append(",UCF_ASWRKD_BOM_NUM5=").append(row.ucfAsWorkedBomNum5)

		.append(",UCF_ASWRKD_BOM_DATE1=").append(row.ucfAsWorkedBomDate1).append(",UCF_ASWRKD_BOM_DATE2=").append(row.ucfAsWorkedBomDate2)
		.append(",UCF_ASWRKD_BOM_DATE3=").append(row.ucfAsWorkedBomDate3).append(",UCF_ASWRKD_BOM_DATE4=").append(row.ucfAsWorkedBomDate4)
		.append(",UCF_ASWRKD_BOM_DATE5=").append(row.ucfAsWorkedBomDate5)

		.append(",UCF_ASWRKD_BOM_FLAG1=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomFlag1)).append(",UCF_ASWRKD_BOM_FLAG2=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomFlag2))
		.append(",UCF_ASWRKD_BOM_FLAG3=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomFlag3)).append(",UCF_ASWRKD_BOM_FLAG4=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomFlag4))
		.append(",UCF_ASWRKD_BOM_FLAG5=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomFlag5))

		.append(",UCF_ASWRKD_BOM_VCH255_1=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch2551)).append(",UCF_ASWRKD_BOM_VCH255_2=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch2552))
		.append(",UCF_ASWRKD_BOM_VCH255_3=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch2553))

		.append(",UCF_ASWRKD_BOM_VCH4000_1=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch40001)).append(",UCF_ASWRKD_BOM_VCH4000_2=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch40002))

		.append(",UID_ITEM_FLAG=").append(wrapUtils.wrapValue((row.partInformation.get("UID_ITEM_FLAG")!=null)?row.partInformation.get("UID_ITEM_FLAG").toString():""))
		.append(",PART_ACTION=").append(wrapUtils.wrapValue(row.partInformation.get("PART_ACTION")!= null ? row.partInformation.get("PART_ACTION").toString()  : ""))
		.append(",PART_LINE_NO=").append(wrapUtils.wrapValue(row.partLineNo != null ? row.partLineNo.toString() : ""))
		.append(",SCRAP_FLAG=").append(wrapUtils.wrapValue(scrapFlag))
		.append(",RETURN_TO_VENDOR=").append(wrapUtils.wrapValue(returnToVendorFlag))
		.append(",RETURN_TO_INVENTORY_FLAG=").append(wrapUtils.wrapValue(returnToInventoryFlag));		
		// Set to "Y" for any control type beginning with SERIAL, including SERIAL1, SERIAL-LOT and
		// SERIAL-LOT1.
		parameters.append(",ORDER_CONTROL_IS_SERIAL=" + isOrderControlContainsSerial(orderControlType));

		return parameters.toString();
	}

	protected String isOrderControlContainsSerial(String orderControlType) {

		String orderControlIsSerial = "N";
		if (orderControlType != null && orderControlType.startsWith("SERIAL")) {
			orderControlIsSerial = "Y";
		}

		return orderControlIsSerial;
	}	

	/**
	 * Each hidden field is added with a leading comma, so the caller's buffer should already hold
	 * a value or strip that first comma.
	 */
	protected void setHideParameter(PartDataCollectionRow row, StringBuffer hide) {
		// A missing SERIAL_FLAG or LOT_FLAG does not hide its field. Only an explicit "N" hides
		// it.
		if ("N".equals( (row.partInformation.get("SERIAL_FLAG")!=null)?row.partInformation.get("SERIAL_FLAG").toString():"" )) {
			hide.append(",COMP_SERIAL_NO");
		}								

		if ("N".equals( (row.partInformation.get("LOT_FLAG")!=null)?row.partInformation.get("LOT_FLAG").toString():"" )) {
			hide.append(",COMP_LOT_NO");
		}	  

		// Missing spool, expiration and optional data collection flags count as "N"
		if ("N".equals( StringUtils.defaultIfEmpty((row.partInformation.get("SPOOL_FLAG")!=null)?row.partInformation.get("SPOOL_FLAG").toString():"","N") )) {
			hide.append(",SPOOL_NO");
		}				

		if ("N".equals( StringUtils.defaultIfEmpty((row.partInformation.get("EXP_FLAG")!=null)?row.partInformation.get("EXP_FLAG").toString():"","N") )) {
			hide.append(",EXP_DATE");
		}			

		if ("N".equals( StringUtils.defaultIfEmpty((row.partInformation.get("OPT_DC1_FLAG")!=null)?row.partInformation.get("OPT_DC1_FLAG").toString():"","N") )) {
			hide.append(",OPT_DC1_VALUE");
		}					

		if ("N".equals( StringUtils.defaultIfEmpty((row.partInformation.get("OPT_DC2_FLAG")!=null)?row.partInformation.get("OPT_DC2_FLAG").toString():"","N") )) {
			hide.append(",OPT_DC2_VALUE");
		}	

		if ("N".equals( StringUtils.defaultIfEmpty((row.partInformation.get("OPT_DC3_FLAG")!=null)?row.partInformation.get("OPT_DC3_FLAG").toString():"","N") )) {
			hide.append(",OPT_DC3_VALUE");
		}	

		if ("N".equals( StringUtils.defaultIfEmpty((row.partInformation.get("OPT_DC4_FLAG")!=null)?row.partInformation.get("OPT_DC4_FLAG").toString():"","N") )) {
			hide.append(",OPT_DC4_VALUE");
		}	
	}

	protected String getOrderControlType (PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId) {

		// The batch keys its order sets as orderId_operKey_stepKey, and this lookup must build the
		// key the same way. If the key is absent, orderDetailsMap is null and the next line throws
		// a NullPointerException.
		String key = orderId + "_" + row.operationKey + "_" + row.stepKey;
		Map orderDetailsMap = (Map) batch.ordersetMap.get(key);
		String  orderControlType = (String) orderDetailsMap.get("ORDER_CONTROL_TYPE");
		
		Number actualQuantity = (Number) orderDetailsMap.get("ORDER_QTY"); 
		OrderDesc order = (OrderDesc) orderDetailsMap.get("ORDER_DESC");

		// An order that is both serial and lot controlled is reported as "SERIAL-LOT", whatever
		// ORDER_CONTROL_TYPE says.
		if (order.isSerial() && order.isLot()) {
			orderControlType =  "SERIAL-LOT";
		}

		// Appends "1" only when the order quantity is exactly 1 and the type is not "NONE" and
		// does not already end in "1", so a second call leaves the value unchanged. Example:
		// "SERIAL" with ORDER_QTY 1 becomes "SERIAL1", and "SERIAL-LOT" becomes "SERIAL-LOT1". A
		// null type becomes the string "null1" through string concatenation.
		if(actualQuantity.intValue() == 1 && !"NONE".equals(orderControlType) && ( orderControlType == null || !orderControlType.endsWith("1"))) {
			orderControlType += "1";
		}
		
		return orderControlType;
	}
  
	  
	 private void checkInspectionUnits(PartDataCollectionBatch batch,PartDataCollectionRow row) {
		 
		 // A part action of "REMOVE" is matched in upper case only.
		 String partAction = (String)  row.partInformation.get("PART_ACTION");
		 String serialFlag =   (String)  row.partInformation.get("SERIAL_FLAG");
		 String lotFlag =(String)  row.partInformation.get("LOT_FLAG");
		 List inspectionUnitsList = row.inspectionUnitsList;
		 // Throws a NullPointerException if the row has no inspection unit list.
		 Iterator inspectionUnitsIterator = inspectionUnitsList.listIterator();
		 String unitStatus  = "";
		 boolean consumeUnit = false;
		 String reason = "";
		 
		 while (inspectionUnitsIterator.hasNext()) {
			 Map inspectionUnitsMap= (Map)inspectionUnitsIterator.next();
			 unitStatus = (String) inspectionUnitsMap.get("STATUS");
			 
			 // A unit counts as consumable when its status contains ACTIVE, PENDING or COMPLETE,
			 // or is exactly "IN QUEUE". A removal, made either from REM or with a part action of
			 // REMOVE, makes every unit consumable. A single consumable unit is enough, and reason
			 // keeps the status of the last unit that was not consumable.
			 if(   StringUtils.contains(unitStatus, "ACTIVE") || 
						StringUtils.contains(unitStatus, "PENDING") || 
						StringUtils.contains(unitStatus, "COMPLETE") ||
						"IN QUEUE".equals(unitStatus) ||
						"REM".equals(row.calledFrom) ||
						StringUtils.upperCase("Remove").equals(partAction)
						) {
					consumeUnit = true;
			       } else {
			    	   		reason = unitStatus;
			       }
		 }

		 // An empty inspection unit list raises nothing. Serial flag "Y" takes precedence over the
		 // lot check.
		 if (inspectionUnitsList.size() > 0) { 	
			if ("Y".equals(serialFlag)) { 
				if (!consumeUnit) {	
					message.raiseError("MFI_1102", row.componentSerialNumber, reason);
				}

			} else if ("N".equals(serialFlag) && "Y".equals(lotFlag)) { 
				// A non-serial lotted component needs at least one unit that can be consumed
				if (!consumeUnit) {		
					message.raiseError("MFI_751FF6AACED6422E83A0FA88EE2E7E9E", row.componentLotNumber);
				}
			}
		 }
	 }
	 
	 
	private String checkAsWorkedBomInformation(PartDataCollectionBatch batch,PartDataCollectionRow row, String showMessageRaised) {
		String installedOperationNumber = null;
		String orderNumber1 = null;
		
		// Rows called from DC or ACK warn when the component is already installed. All other
		// callers warn only on REM, and only when no installed BOM record exists but one with a
		// remove flag of Y, M or U does.
		if( !("DC".equals(row.calledFrom) ||"ACK".equals(row.calledFrom)) ){
			
			if("REM".equals(row.calledFrom) && row.asWorkedBoms != null) {
				boolean foundInstalled = false;
				for (Map asWorkedBom : row.asWorkedBoms) {
			    	
			    	String bomPartAction   =  (String)  asWorkedBom.get("PART_ACTION");
			    	String bomRemoveFlag   =  (String)  asWorkedBom.get("REMOVE_FLAG");
			    	
						// A BOM record counts as installed when its part action is USE or
						// Reference and its remove flag is N. A null part action or remove flag
						// throws a NullPointerException here.
						if((bomPartAction.equals("USE") || bomPartAction.equalsIgnoreCase("Reference")) && bomRemoveFlag.equals("N")){
			    			foundInstalled = true;
			    			break;
			    		}
			    }		
						if( !foundInstalled ) {
							for (Map asWorkedBom : row.asWorkedBoms) {
				    	
				    	String bomRemoveFlag   =  (String)  asWorkedBom.get("REMOVE_FLAG");
				    			if(bomRemoveFlag.equals("Y") || bomRemoveFlag.equalsIgnoreCase("M") || bomRemoveFlag.equals("U") ){
				    				orderNumber1 = (String) asWorkedBom.get("ORDER_NO");
				    				installedOperationNumber    =  (String)  asWorkedBom.get("OPER_NO");
					    			// Messages are joined with ";" and only the first matching BOM
					    			// record adds one.
					    			showMessageRaised += (StringUtils.isNotEmpty(showMessageRaised)? ";" : "" )+ message.buildMessage("", "MFI_1074", row.installedPartNumber,  row.componentSerialNumber, orderNumber1, installedOperationNumber);
					    			break;
				    			} 
				    }
			}
			
			
		}
		}
		else  if(row.asWorkedBoms != null) {
			    for (Map asWorkedBom : row.asWorkedBoms) {
			    	
			    	String bomPartAction   =  (String)  asWorkedBom.get("PART_ACTION");
			    	String bomRemoveFlag   =  (String)  asWorkedBom.get("REMOVE_FLAG");
			    	
			    	if( (bomPartAction.equals("USE") || bomPartAction.equalsIgnoreCase("Reference")) && bomRemoveFlag.equals("N")){
			    	
			    		orderNumber1 = (String) asWorkedBom.get("ORDER_NO");
			    		installedOperationNumber    =  (String)  asWorkedBom.get("OPER_NO");
						showMessageRaised += (StringUtils.isNotEmpty(showMessageRaised)? ";" : "" ) +  message.buildMessage("", "MFI_55985",  row.installedPartNumber, row.componentSerialNumber, orderNumber1, installedOperationNumber  );
						break;
			    	} 
			     }	
		 }
	 
		return showMessageRaised;
	}	 
	
	protected String checkAsWorkedItemInformation(PartDataCollectionBatch batch,PartDataCollectionRow row, String showMessageRaised) {

		String serialFlag =   (String)  row.partInformation.get("SERIAL_FLAG");
		String lotFlag = (String)  row.partInformation.get("LOT_FLAG");
        String partAction = (String)  row.partInformation.get("PART_ACTION");

		String componentSerialId ="";
		String componentLotId ="";
		
		if (row.asWorkedItem != null) {
			Map  asWorkedItemMap= row.asWorkedItem;
			componentSerialId =  (String) asWorkedItemMap.get("SERIAL_ID");
			componentLotId   =  (String) asWorkedItemMap.get("LOT_ID");

			String componentStatus =  (String)  asWorkedItemMap.get("AS_WORKED_ITEM_STATUS");
			String componentScrapFlag = (String) asWorkedItemMap.get("SCRAP_FLAG");
			
			stopDatacollectionIfUnitIsScrappedStopped(row, serialFlag, lotFlag, partAction, componentStatus, componentScrapFlag);

		} else {
			// When no as-worked item exists, a new serial id and lot id are created and inserted.
			// A missing lot number is looked up as "N/A".
			componentSerialId =  serialDao.selectNextSerialSequence();
			componentLotId =	lot.getLotId(row.assignedItemId, StringUtils.defaultIfEmpty(row.componentLotNumber, "N/A"), serialFlag, lotFlag); 

			asWorkedItem.insertAsWorkedItem(row.installedPartNumber ,row.installedPartChange,  componentLotId, 
					componentSerialId, row.componentLotNumber, row.componentSerialNumber, null,
					null,  null, "N", row.actualQuantity, "N", serialFlag, lotFlag, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);

			
			HashMap asWorkedItem = new HashMap<String,String>();
			asWorkedItem.put("SERIAL_ID", componentSerialId);          
			asWorkedItem.put("LOT_ID", componentLotId);
			asWorkedItem.put("LOT_NO", row.componentLotNumber);
		
			// Share the new as-worked item with every row for the same part, serial and lot
			for (PartDataCollectionRow anotherRow: batch.rows) {
				if (row.installedPartNumber.equals(anotherRow.installedPartNumber) 
						&& row.componentSerialNumber.equals(anotherRow.componentSerialNumber) 
						&& row.componentLotNumber.equals(anotherRow.componentLotNumber)) {
					anotherRow.asWorkedItem =  asWorkedItem;
				}
			}

		} 

		row.componentSerialId = componentSerialId;
		row.componentLotId = componentLotId;

		// Lien validation runs only for a non-empty caller other than REM.
		if (StringUtils.isNotEmpty(row.calledFrom) && !"REM".equals(row.calledFrom)) {	
			showMessageRaised = serial.validateLienExists(showMessageRaised, row.assignedItemId, componentSerialId, componentLotId);
		}
		return showMessageRaised;
	}

	protected void stopDatacollectionIfUnitIsScrappedStopped(PartDataCollectionRow row, String serialFlag, String lotFlag, String partAction, 
			String componentStatus, String componentScrapFlag) {
		// A stopped or scrapped unit raises an error unless the component is being removed
				 
		if ("Y".equals(lotFlag)) {
			if ("STOP".equals(componentStatus) && !"REM".equals(row.calledFrom) && !StringUtils.upperCase("Remove").equals(partAction)) {
				String reason = "Stopped";
				if ("Y".equals(componentScrapFlag)) {
					reason = "Scrapped";
				}
				String defaultComponentSerialNumber = row.componentSerialNumber;
				// When the serial number is "N/A", the lot number identifies the unit in the
				// error.
				if ("N/A".equals(defaultComponentSerialNumber)) {
					defaultComponentSerialNumber = row.componentLotNumber;  
				} 
				message.raiseError("MFI_1102", defaultComponentSerialNumber, reason);  
			}
		} else if ("Y".equals(serialFlag)) {
			if ("STOP".equals(componentStatus) && !"REM".equals(row.calledFrom) && !StringUtils.upperCase("Remove").equals(partAction)) {
				String reason = message.buildMessage("",  "MFI_0CC888CDA7CF4CE1A1FCC8121B4AD70A");
				if ("Y".equals(componentScrapFlag)) {
					reason = message.buildMessage("",  "MFI_47EDC659B2B04779A130B18E1BE28175");
				}
				message.raiseError("MFI_1102", row.componentSerialNumber, reason);  

			} 
		}		
	}	
	
}
