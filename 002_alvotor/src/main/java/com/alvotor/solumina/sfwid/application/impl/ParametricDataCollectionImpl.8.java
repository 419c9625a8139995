package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.context.TransactionalContext;
import com.alvotor.solumina.sfwid.application.ICDCExecution;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ParametricDataCollectionImpl extends AbstractDataCollectionImpl implements IParametricDataCollection
{
	@Reference
	private ICDCExecution				cdcExecution				= null;
	
	/**
	 * 
	 * Method used to set the serial/lot info for the
	 * two scenarios cross order/normal
	 * @param dataCollectionId - dataCollectionId
	 * @param batch - ParametricDataCollectionBatch 
	 * @param row - ParametricDataCollectionRow
	 * @param orderSetMap - order information used for the parent lookup
	 * @param calledFrom - calling context; OVERRIDE skips the cross order lookup
	 */
	protected void selectSerialLotInfos(final String dataCollectionId,
			final ParametricDataCollectionBatch batch,final ParametricDataCollectionRow row, Map orderSetMap,final String calledFrom)
	{
		// Both flags are read from the row's data collection information, so it must be filled
		// before this call; a missing key gives null, which is treated as not cross order.
		final String crossOrderFlag = (String)row.dataCollectionInformation.get("CROSS_ORDER_FLAG");
		final String orientationFlag = (String)row.dataCollectionInformation.get("ORIENTATION_FLAG");
		// First case: SELECT CROSS RECORD INFORMATION
		if( StringUtils.equalsIgnoreCase(crossOrderFlag, "Y") && !StringUtils.equalsIgnoreCase(calledFrom,"OVERRIDE")){
			// Only when the cross order flag is "Y" (any case) and the call is not from OVERRIDE.
			// An override therefore always uses the parent serial/lot lookup, even for a cross
			// order collection.
			selectCrossOrderSerialLotInfos(batch,dataCollectionId,orientationFlag);
		}
		// Second case  SELECT SERIAL NUMBER INFORMATION if cross order is N
		else{
			// orderSetMap is used only on this branch; the cross order lookup ignores it.
			selectParentSerialLotInformations(batch,orderSetMap);
		}
	}

	/**
	 * Copies the entered values onto the row and sets the batch reference id from the row's
	 * REF_ID. The skip flag is always reset to null, so a skip from an earlier pass on the same
	 * row does not carry over.
	 */
	protected void setDatColRowInfo(final String dataCollectionId, final String value,
			final String comments,
			final String dataCollectionCertification,
			final String ucfSerialOperDataCollectionVch1,
			final String ucfSerialOperDataCollectionVch2,
			final String ucfSerialOperDataCollectionVch3,
			final String ucfSerialOperDataCollectionVch4,
			final String ucfSerialOperDataCollectionVch5,
			final String ucfSerialOperDataCollectionVch6,
			final String ucfSerialOperDataCollectionVch7,
			final String ucfSerialOperDataCollectionVch8,
			final String ucfSerialOperDataCollectionVch9,
			final String ucfSerialOperDataCollectionVch10,
			final String ucfSerialOperDataCollectionVch11,
			final String ucfSerialOperDataCollectionVch12,
			final String ucfSerialOperDataCollectionVch13,
			final String ucfSerialOperDataCollectionVch14,
			final String ucfSerialOperDataCollectionVch15,
			final Number ucfSerialOperDataCollectionNumber1,
			final Number ucfSerialOperDataCollectionNumber2,
			final Number ucfSerialOperDataCollectionNumber3,
			final Number ucfSerialOperDataCollectionNumber4,
			final Number ucfSerialOperDataCollectionNumber5,
			final String ucfSerialOperDataCollectionFlag1,
			final String ucfSerialOperDataCollectionFlag2,
			final String ucfSerialOperDataCollectionFlag3,
			final String ucfSerialOperDataCollectionFlag4,
			final String ucfSerialOperDataCollectionFlag5,
			final Date ucfSerialOperDataCollectionDate1,
			final Date ucfSerialOperDataCollectionDate2,
			final Date ucfSerialOperDataCollectionDate3,
			final Date ucfSerialOperDataCollectionDate4,
			final Date ucfSerialOperDataCollectionDate5,
			final String ucfSerialOperDataCollectionVch2551,
			final String ucfSerialOperDataCollectionVch2552,
			final String ucfSerialOperDataCollectionVch2553,
			final String ucfSerialOperDataCollectionVch40001,
			final String ucfSerialOperDataCollectionVch40002,
			final String fileName, final byte[] fileData,
			final String secondLoginUser,
			final String dcValueDate,
			final Number availableQty,
			final Number completeQty,
			final String acceptReject,
			final ParametricDataCollectionBatch batch,
			final ParametricDataCollectionRow row)
	{
		row.dataCollectionId = dataCollectionId;
		row.dcValue = value;
		row.comments = comments;
		row.dataCollectionCertification = dataCollectionCertification;
		row.ucfSerialOperDataCollectionVch1 = ucfSerialOperDataCollectionVch1;
		row.ucfSerialOperDataCollectionVch2 = ucfSerialOperDataCollectionVch2;
		row.ucfSerialOperDataCollectionVch3 = ucfSerialOperDataCollectionVch3;
		row.ucfSerialOperDataCollectionVch4 = ucfSerialOperDataCollectionVch4;
		row.ucfSerialOperDataCollectionVch5 = ucfSerialOperDataCollectionVch5;
		row.ucfSerialOperDataCollectionVch6 = ucfSerialOperDataCollectionVch6;
		row.ucfSerialOperDataCollectionVch7 = ucfSerialOperDataCollectionVch7;
		row.ucfSerialOperDataCollectionVch8 = ucfSerialOperDataCollectionVch8;
		row.ucfSerialOperDataCollectionVch9 = ucfSerialOperDataCollectionVch9;
		row.ucfSerialOperDataCollectionVch10 = ucfSerialOperDataCollectionVch10;
		row.ucfSerialOperDataCollectionVch11 = ucfSerialOperDataCollectionVch11;
		row.ucfSerialOperDataCollectionVch12 = ucfSerialOperDataCollectionVch12;
		row.ucfSerialOperDataCollectionVch13 = ucfSerialOperDataCollectionVch13;
		row.ucfSerialOperDataCollectionVch14 = ucfSerialOperDataCollectionVch14;
		row.ucfSerialOperDataCollectionVch15 = ucfSerialOperDataCollectionVch15;
		row.ucfSerialOperDataCollectionNumber1 = ucfSerialOperDataCollectionNumber1;
		row.ucfSerialOperDataCollectionNumber2 = ucfSerialOperDataCollectionNumber2;
		row.ucfSerialOperDataCollectionNumber3 = ucfSerialOperDataCollectionNumber3;
		row.ucfSerialOperDataCollectionNumber4 = ucfSerialOperDataCollectionNumber4;
		row.ucfSerialOperDataCollectionNumber5 = ucfSerialOperDataCollectionNumber5;
		row.ucfSerialOperDataCollectionDate1 = ucfSerialOperDataCollectionDate1;
		row.ucfSerialOperDataCollectionDate2 = ucfSerialOperDataCollectionDate2;
		row.ucfSerialOperDataCollectionDate3 = ucfSerialOperDataCollectionDate3;
		row.ucfSerialOperDataCollectionDate4 = ucfSerialOperDataCollectionDate4;
		row.ucfSerialOperDataCollectionDate5 = ucfSerialOperDataCollectionDate5;
		row.ucfSerialOperDataCollectionFlag1 = ucfSerialOperDataCollectionFlag1;
		row.ucfSerialOperDataCollectionFlag2 = ucfSerialOperDataCollectionFlag2;
		row.ucfSerialOperDataCollectionFlag3 = ucfSerialOperDataCollectionFlag3;
		row.ucfSerialOperDataCollectionFlag4 = ucfSerialOperDataCollectionFlag4;
		row.ucfSerialOperDataCollectionFlag5 = ucfSerialOperDataCollectionFlag5;
		row.ucfSerialOperDataCollectionVch2551 = ucfSerialOperDataCollectionVch2551;
		row.ucfSerialOperDataCollectionVch2552 = ucfSerialOperDataCollectionVch2552;
		row.ucfSerialOperDataCollectionVch2553 = ucfSerialOperDataCollectionVch2553;
		row.ucfSerialOperDataCollectionVch40001 = ucfSerialOperDataCollectionVch40001;
		row.ucfSerialOperDataCollectionVch40002 = ucfSerialOperDataCollectionVch40002;
		row.fileName = fileName;
		row.fileData = fileData;
		row.secondLoginUser = secondLoginUser;
		row.skipFlag = null;
		row.dcValueDate = dcValueDate;
		
		// The batch reference id follows the last row passed in; with several rows in a batch the
		// last call wins.
		batch.referenceId = (String)row.dataCollectionInformation.get("REF_ID");
		
		row.availableQty = availableQty;
		row.completeQty = completeQty;
		row.acceptReject = acceptReject;
	}
	
	/**
	 * Fills orderDetailsMap with the order's header values under fixed keys, overwriting any
	 * earlier values for those keys. Boolean flags are stored as "Y" or "N", and a missing work
	 * location is stored as a null location id rather than left out.
	 */
	protected void prepareOrderDetailsMap (String orderId, OrderDesc order, ParametricDataCollectionRow row, Map orderDetailsMap) {
		
		// Comparing with true unboxes the value, so a null serial or overlap flag would throw a
		// NullPointerException here.
		final String orderSerialFlag = order.getSerialFlag() == true ? "Y" : "N";
		final String orderLocationId = order.getWorkLocDef() == null ? null : order.getWorkLocDef().getLocationId(); 
		final String externalErpOrderNo = order.getExternalErpNumber();
		final String operationOverlapFlag = order.getOperationOverlapFlag() == true ? "Y" : "N";
		final String orderPartNumber = order.getPartNo();
		final String orderItemId = order.getItemId();
		final Number orderQuantity = order.getOrderQty();
		final Number orderScrapQuantity = order.getOrderScrapQty();
		final String orderProgram = order.getProgram();
				
		orderDetailsMap.put("ORDER_ID",orderId);
		orderDetailsMap.put("OPER_KEY", row.operationKey);
		orderDetailsMap.put("STEP_KEY", row.stepKey);
		orderDetailsMap.put("ORDER_DESC",order);
		orderDetailsMap.put("ORDER_SERIAL_FLAG",orderSerialFlag);
		orderDetailsMap.put("ORDER_LOCATION_ID",orderLocationId);
		orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO",externalErpOrderNo);
		orderDetailsMap.put("OPER_OVERLAP_FLAG",operationOverlapFlag);
		orderDetailsMap.put("ORDER_PART_NUMBER",orderPartNumber);
		orderDetailsMap.put("ORDER_ITEM_ID",orderItemId);
		orderDetailsMap.put("ORDER_QTY",orderQuantity);
		orderDetailsMap.put("ORDER_SCRAP_QTY",orderScrapQuantity);
		orderDetailsMap.put("ORDER_PROGRAM",orderProgram);
	}

	/**
	 * Decides the control type from the order: serial first, then lot, otherwise NONE. The unit
	 * number is the given serial number, the order's lot number, or the order number, in that
	 * order.
	 */
	protected void setOrderControlAndUnitSet (final String orderId, 
			final String serialNumber, 
			OrderDesc order,
			ParametricDataCollectionBatch batch, 
			ParametricDataCollectionRow row,
			Map orderDetailsMap, 
			HashSet<String> unitSet) {
		
		if (order.isSerial()){
			batch.orderControlType = "SERIAL";
			row.unitNo = serialNumber;
			// The unit is added to the caller's set, which is then stored in the map by reference;
			// repeated calls with the same set gather every unit, and a unit added twice is kept
			// once.
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET",unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE","SERIAL");
		}
		else if (order.isLot()){
			batch.orderControlType = "LOT";
			// The serialNumber argument is ignored for lot orders; the unit is looked up by order
			// id.
			row.unitNo = serialDao.selectLotNumber(orderId);
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET",unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE","LOT");
		}
		else {
			batch.orderControlType = "NONE";
			row.unitNo = orderDao.selectOrderNumberByOrderId(orderId);
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET",unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE","NONE");
		}
	}
	
	/**
	 * Clears the user message only when the current transactional context has no results map at
	 * all; an empty but present map leaves the message in place.
	 */
	protected void clearUserMessageWhenTransactionalContextResultIsEmpty (){
		final TransactionalContext transactionalContext = SoluminaContextHolder.getTransactionalContext();
		Map m = transactionalContext.getResults();
        if (m == null) {
            message.clearUserMessage();
        }
	}
	
	/**
	 * 
	 * Method is used to execute the dependent and pre data collections
	 * @param updateDCList -List of variables which should be updated
	 * @param preCDCList - List of variables which should be executed 
	 * @param comments - comments passed to every execution
	 * @param calledFrom - calling context passed to the dependent updates
	 */
	@SuppressWarnings({ "unchecked", "rawtypes", "unused" })
	private void executeDependentDataCollections(List updateDCList,List preCDCList,
		String comments,String calledFrom){
		//executes the dependent data collections 
		Map updateDCMap= null;		
		// All dependent updates run before any pre data collection. Each entry must be a Map keyed
		// by column name; a missing key yields null for that argument, and a value of the wrong
		// type fails the cast with a ClassCastException that is not caught here and stops the
		// remaining updates.
		Iterator itr = updateDCList.listIterator();
		while(itr.hasNext())
		{
			updateDCMap=(Map)itr.next();
			
			// Runs with "DEPENDENT" as its source and no value; the file, second login and related
			// arguments are all null, so only the certification, the user defined columns and the
			// available and complete quantities come from the map.
			updateDataCollectionExecution((String)updateDCMap.get("ORDER_ID"), (Number)updateDCMap.get("OPER_KEY"), (Number)updateDCMap.get("STEP_KEY"), 
				(String)updateDCMap.get("DAT_COL_ID"), (String)updateDCMap.get("SERIAL_NO"), null, comments, 
				(String)updateDCMap.get("DAT_COL_CERT"), "DEPENDENT", calledFrom, (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH1"),
				(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH2"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH3"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH4"),
				(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH5"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH6"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH7"),
				(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH8"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH9"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH10"),
				(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH11"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH12"),(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH13"), 
				(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH14"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH15"), (Number)updateDCMap.get("UCF_SRL_OPER_DC_NUM1"), 
				(Number)updateDCMap.get("UCF_SRL_OPER_DC_NUM2"), (Number)updateDCMap.get("UCF_SRL_OPER_DC_NUM3"), (Number)updateDCMap.get("UCF_SRL_OPER_DC_NUM4"), 
				(Number)updateDCMap.get("UCF_SRL_OPER_DC_NUM5"), (String)updateDCMap.get("UCF_SRL_OPER_DC_FLAG1"), (String)updateDCMap.get("UCF_SRL_OPER_DC_FLAG2"), 
				(String)updateDCMap.get("UCF_SRL_OPER_DC_FLAG3"), (String)updateDCMap.get("UCF_SRL_OPER_DC_FLAG4"), (String)updateDCMap.get("UCF_SRL_OPER_DC_FLAG5"),
				(Date)updateDCMap.get("UCF_SRL_OPER_DC_DATE1"), (Date)updateDCMap.get("UCF_SRL_OPER_DC_DATE2"), (Date)updateDCMap.get("UCF_SRL_OPER_DC_DATE3"), 
				(Date)updateDCMap.get("UCF_SRL_OPER_DC_DATE4"), (Date)updateDCMap.get("UCF_SRL_OPER_DC_DATE5"), (String)updateDCMap.get("UCF_SRL_OPER_DC_VCH255_1"),
				(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH255_2"),(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH255_3"),(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH4000_1"),
				(String)updateDCMap.get("UCF_SRL_OPER_DC_VCH4000_2"),null,null,null,null,null,null,null,null,(Number)updateDCMap.get("AVAILABLE_QTY"),(Number)updateDCMap.get("COMPLETE_QTY"),
				null,null,null);
		}

		// executes the pre data collections
		Map preCDCMap= null;		
		// Each pre data collection is wrapped in its own try, so one failing entry does not stop
		// the ones after it.
		itr = preCDCList.listIterator();
		while(itr.hasNext())
		{
			preCDCMap=(Map)itr.next();

			try{
				// Passed as the last argument so the execution runs as a pre data collection.
				final boolean preCDCFlag = true;
				// Lot, serial and order number are all passed; "Y" and "N" are fixed flags, and
				// the called-from context and variable come from the map rather than from the
				// calledFrom parameter.
				cdcExecution.preCDCExecution((String)preCDCMap.get("ORDER_ID"), (Number)preCDCMap.get("OPER_KEY"), (Number)preCDCMap.get("STEP_KEY"),
					(String)preCDCMap.get("DAT_COL_ID"), (String)preCDCMap.get("LOT_NO"), 
					(String)preCDCMap.get("SERIAL_NO"), (String)preCDCMap.get("ORDER_NO"), comments, (String)preCDCMap.get("DAT_COL_CERT"),
					(String)preCDCMap.get("UCF_SRL_OPER_DC_VCH1"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH2"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH3"), 
					(String)preCDCMap.get("UCF_SRL_OPER_DC_VCH4"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH5"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH6"), 
					(String)preCDCMap.get("UCF_SRL_OPER_DC_VCH7"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH8"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH9"),
					(String)preCDCMap.get("UCF_SRL_OPER_DC_VCH10"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH11"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH12"), 
					(String)preCDCMap.get("UCF_SRL_OPER_DC_VCH13"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH14"),(String)preCDCMap.get("UCF_SRL_OPER_DC_VCH15"),
					(Number)preCDCMap.get("UCF_SRL_OPER_DC_NUM1"), (Number)preCDCMap.get("UCF_SRL_OPER_DC_NUM2"), (Number)preCDCMap.get("UCF_SRL_OPER_DC_NUM3"), 
					(Number)preCDCMap.get("UCF_SRL_OPER_DC_NUM4"),	(Number)preCDCMap.get("UCF_SRL_OPER_DC_NUM5"),	(String)preCDCMap.get("UCF_SRL_OPER_DC_FLAG1"), 
					(String)preCDCMap.get("UCF_SRL_OPER_DC_FLAG2"),(String)preCDCMap.get("UCF_SRL_OPER_DC_FLAG3"),	(String)preCDCMap.get("UCF_SRL_OPER_DC_FLAG4"),
					(String)preCDCMap.get("UCF_SRL_OPER_DC_FLAG5"),	(Date)preCDCMap.get("UCF_SRL_OPER_DC_DATE1"), (Date)preCDCMap.get("UCF_SRL_OPER_DC_DATE2"), 
					(Date)preCDCMap.get("UCF_SRL_OPER_DC_DATE3"), (Date)preCDCMap.get("UCF_SRL_OPER_DC_DATE4"), (Date)preCDCMap.get("UCF_SRL_OPER_DC_DATE5"),
					(String)preCDCMap.get("DEPENDENT_CALLED_FROM"), (String)preCDCMap.get("DEPENDENT_VARIABLE"), "Y" , "N", (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH255_1"),
					(String)preCDCMap.get("UCF_SRL_OPER_DC_VCH255_2"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH255_3"), (String)preCDCMap.get("UCF_SRL_OPER_DC_VCH4000_1"),
					(String)preCDCMap.get("UCF_SRL_OPER_DC_VCH4000_2"),	null, null,preCDCFlag);
			}
			catch(final Exception ex)
			{
				// Only exceptions whose text carries this message key and lacks "no value set for
				// the variable" are shown; every other exception thrown by a pre data collection
				// is swallowed, so the loop always moves on to the next entry.
				String exception = ex.toString();
				String wordForException=">>";
				String noValueSet="no value set for the variable";
				// for this message key, show only the text after the first ">>"
				if(StringUtils.contains(exception, "MFI_407BA6A6732304B5E0440003BA041A64") && !StringUtils.contains(exception.toLowerCase(), noValueSet.toLowerCase()))
				{
					// If ">>" is absent the whole exception text is shown. If present, only what
					// follows its first occurrence is kept; for "X: MFI_... >> bad value" the
					// message shows " bad value", leading space included.
					if(StringUtils.contains(exception, wordForException))
						exception=StringUtils.substring(exception,exception.indexOf(wordForException)+wordForException.length());
					
					message.showMessage("MFI_50400",exception);
				}
			}
		}			
	}
}
