package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IDiscrepancyItemSerial;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class CircularDependencyLeafImpl6 implements ICircularDependencyLeaf6 {
	private Log logger = LogFactory.getLog(this.getClass());
	private IDiscrepancyDao discrepancyDao = null;
	private IMessage message = null;
	private IParse parse = null;
	private IDiscrepancyItemDao discrepancyItemDao = null;
	private ISerialDao serialDao = null;	
	@Reference private IDiscrepancyItemSerial discrepancyItemSerial;
	@Reference private IDiscrepancyItem discrepancyItem = null;
	
	/**
	 * Raises an error unless the DAO finds exactly one serial/lot row for this order and lot
	 * number. A clean return means the lot belongs to the order.
	 */
	protected void raiseErrorIfLotIsNotFromOrder(String orderId,String orderNumber,String tempLotNumber){
		
		// Runs only when an order id is given; with a null or empty order id the lot is not
		// checked at all.
		if(StringUtils.isNotEmpty(orderId)){
	    	  
	    	  try{
	    		  
	    		  discrepancyDao.selectSerialLotInformationExists(orderId, tempLotNumber);
	    		  
	    	  }catch(IncorrectResultSizeDataAccessException e){
	    		  
	    		  logger.debug(e.getMessage(),e);
	    		  
	    		  // An actual size of 0 means the lot is not on this order and raises MFI_56642
	    		  // with lot and order number. Any other size, such as several matches, raises
	    		  // MFI_57009 with the lot only.
	    		  if(e.getActualSize()==0){
	    			  
				       message.raiseError("MFI_56642", tempLotNumber,orderNumber);
	    		  }
	    		  else{
	    			  
	    			  message.raiseError("MFI_57009", tempLotNumber);
	    		  }
	    	  }
	     }

	}
	
	/**
	 * Writes discrepancy item serial rows for an inspection order lot. The lot check runs first,
	 * so a lot from another order raises an error before any ids are looked up or rows written.
	 * The temp lot number is stored on every row, while lotNumber is used only for the id and unit
	 * lookups.
	 */
	protected void insertDiscrepancyItemSerialForInspectionOrder(String discrepancyId, Number discrepancyLineNumber, String lotNumber,
			Number affectedQuantity, String operationNumber, String calledFrom, String userName, String ucfDiscrepancyItemSerialVch1,
			String ucfDiscrepancyItemSerialVch2, String ucfDiscrepancyItemSerialVch3, String ucfDiscrepancyItemSerialVch4, String ucfDiscrepancyItemSerialVch5,
			String ucfDiscrepancyItemSerialVch6, String ucfDiscrepancyItemSerialVch7, String ucfDiscrepancyItemSerialVch8, String ucfDiscrepancyItemSerialVch9,
			String ucfDiscrepancyItemSerialVch10, String ucfDiscrepancyItemSerialVch11, String ucfDiscrepancyItemSerialVch12, String ucfDiscrepancyItemSerialVch13, String ucfDiscrepancyItemSerialVch14,
			String ucfDiscrepancyItemSerialVch15, String ucfDiscrepancyItemSerialFlag1, String ucfDiscrepancyItemSerialFlag2,
			String ucfDiscrepancyItemSerialFlag3, String ucfDiscrepancyItemSerialFlag4, String ucfDiscrepancyItemSerialFlag5,
			Number ucfDiscrepancyItemSerialNumber1, Number ucfDiscrepancyItemSerialNumber2, Number ucfDiscrepancyItemSerialNumber3,
			Number ucfDiscrepancyItemSerialNumber4, Number ucfDiscrepancyItemSerialNumber5, Date ucfDiscrepancyItemSerialDate1, Date ucfDiscrepancyItemSerialDate2,
			Date ucfDiscrepancyItemSerialDate3, Date ucfDiscrepancyItemSerialDate4, Date ucfDiscrepancyItemSerialDate5, String ucfDiscrepancyItemSerialVch2551,
			String ucfDiscrepancyItemSerialVch2552, String ucfDiscrepancyItemSerialVch2553, String ucfDiscrepancyItemSerialVch40001, String ucfDiscrepancyItemSerialVch40002, String sample,
			String itemId, String orderId, String orderNumber, String dispositionOrderId, String serialFlag, String lotFlag, String dispositionOrderType,
			String tempLotNumber, String inspectionOrderId) {
		
		raiseErrorIfLotIsNotFromOrder(orderId, orderNumber, tempLotNumber);
		String serialId = null;
		String lotId = null;
		//Used to determine if there any existing serials/samples/lot which has been already worked in another orders for the same item and lot.
		try{
			List serialLotIdList = serialDao.selectAsWorkedItemInformationByItemId(itemId, "N/A", lotNumber);
			// Only the first row is read; the catch below relies on the DAO throwing
			// IncorrectResultSizeDataAccessException when there is no usable match.
			Map serialLotIdMap  = (Map) serialLotIdList.get(0);
			serialId = (String) serialLotIdMap.get("SERIAL_ID");
			lotId = (String) serialLotIdMap.get("LOT_ID");
		}catch(IncorrectResultSizeDataAccessException e){
			logger.debug(e.getMessage(),e);
			serialId = serialDao.selectNextSerialSequence();
			lotId = serialDao.selectNextSerialSequence();
		}
		// Samples arrive as one string split on ";". Each non-empty split gives its own row below;
		// an empty or null result falls to the single-row branch.
		String []sampleNumbers = parse.parse(sample,";",true);
		//One serial entry per listed sample.
		if(sampleNumbers != null && sampleNumbers.length > 0){
			for(int i=0;i<sampleNumbers.length;i++){
				// The unit id is looked up by inspection order, item, sample and lot number before
				// each insert, so each row carries the unit of its own sample.
				String unitId = discrepancyItemDao.selectUnitId(inspectionOrderId, itemId, sampleNumbers[i], lotNumber);
				// Each identified sample is recorded with quantity 1 and the shared serial and lot
				// ids.
				discrepancyItemSerial.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, itemId, tempLotNumber, "N/A", lotId, serialId, lotFlag, serialFlag,
						NumberUtils.INTEGER_ONE, "N", dispositionOrderId, dispositionOrderType, operationNumber, userName, ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2,
						ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5,
						ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9,
						ucfDiscrepancyItemSerialVch10, ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13,
						ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2,
						ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3,
						ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3,
						ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553,
						ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002, sampleNumbers[i], unitId, calledFrom);
			}
			
			// When called from unit scrap and the listed samples don't cover the affected
			// quantity, the rest goes in one row with no sample or unit id. Example: quantity 5
			// with samples "A;B" gives two rows of quantity 1 and one row of quantity 3. A sample
			// count above the quantity gives a negative remainder here. affectedQuantity must be
			// non-null on this path.
			if(SoluminaUtils.stringEquals(calledFrom, "SCRAP_" + "Unit".toUpperCase())
					&&  sampleNumbers.length !=  affectedQuantity.intValue()){
				//Insert one entry for the remaining unidentified samples
				discrepancyItemSerial.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, itemId, tempLotNumber, "N/A", lotId, serialId, lotFlag, serialFlag,
						affectedQuantity.intValue() - sampleNumbers.length, "N", dispositionOrderId, dispositionOrderType, operationNumber, userName, ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2,
						ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5,
						ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9,
						ucfDiscrepancyItemSerialVch10, ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13,
						ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2,
						ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3,
						ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3,
						ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553,
						ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002, null, null, calledFrom);
			}
		}else{
			//skips the validation if the calledFrom is squawk order or initiate discrepancy
			if(!SoluminaUtils.stringEquals(calledFrom,"SQUAWK")){
				// Squawk and initiate-discrepancy callers skip the unidentified quantity check.
				// Other callers are checked only when the serial flag is "N", ignoring case.
				if(!SoluminaUtils.stringEquals(calledFrom,"Initiate discrepancy")){
					if(StringUtils.equalsIgnoreCase(serialFlag, "N")){
						
						discrepancyItem.validateInspOrderUnidentifiedQty(affectedQuantity, itemId, inspectionOrderId, null);
					}
				}
			}
			// With no samples listed, the whole affected quantity goes into one row with no sample
			// or unit id.
			discrepancyItemSerial.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, itemId, tempLotNumber, "N/A", lotId, serialId, lotFlag, serialFlag,
					affectedQuantity, "N", dispositionOrderId, dispositionOrderType, operationNumber, userName, ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2,
					ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5,
					ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9,
					ucfDiscrepancyItemSerialVch10, ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13,
					ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2,
					ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3,
					ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3,
					ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553,
					ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002, null, null, calledFrom);
		
		}

	}

}
