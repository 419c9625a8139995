package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

/**
 * Builds inspection orders either by opening the insert UDV for the user to confirm or by creating
 * them directly. The event, parameters and wrapUtils fields start null and must be set before any
 * method here is called.
 */
public class InspectionOrderImpl implements IInspectionOrder {

	private IEvent event = null;
	private IParameters parameters = null;
	
	// Wraps text values before they are put into the UDV parameter string.
	private IWrapUtils wrapUtils = null;
	
	/**
	 * Entry point for a stand-alone inspection order. With confirmed equal to "Y", ignoring case,
	 * it only shows the UDV and returns null; any other value, null included, creates the order
	 * and returns its result.
	 */
	public String confirmStandAloneIOCreate(String purchaseOrderId,
			String purchaseOrderLineItem, String supplierCode, String itemId,
			String inspectionType, String serialFlag, String lotFlag,
			String serialSuffix, String inspectionOrderType,
			Number inspectionOrderQuantity, String scheduledStartDate,
			String scheduledEndDate, String serialNumberList, String lotNumber, String notes,
			String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5,
			String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, String ucfInspOrderVch10,
			String ucfInspOrderVch11, String ucfInspOrderVch12, String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15,
			Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5,
			Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, Date ucfInspOrderDate5,
			String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5,
			String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002,
			String partDrawingNo, String partDrawingChg, String deliveryNo,
			Date actualReceiptDate, Number actualQty, String inspectionOrderNumber, String inspectionPlanId, 
			String receivingUom, String receivedLocId, String confirmed, String partNo, String partChg, String receiptNo, String receivedLocation) {
		// The order type is looked up from supplier, item and drawing with the "NORMAL" type, and
		// the result replaces the inspectionOrderType argument on both paths, so the caller's
		// value is never used. The map must hold INSP_ORDER_TYPE; a missing key leaves the type
		// null.
		Map inspOrderType = getInspectionOrderType("NORMAL", supplierCode,itemId,partDrawingNo,partDrawingChg);
		inspectionOrderType = (String)inspOrderType.get("INSP_ORDER_TYPE");
		// When confirmed, show the insert UDV with the values; otherwise create the inspection order directly
		if (StringUtils.equalsIgnoreCase(confirmed,"Y")){
			  // These stay null unless a receipt date is present, so the date entry in the params
			  // string is null in that case.
			  String formatTypeOfClient = null;
			  SimpleDateFormat formatter = null;
			  String actualReceiptDateString = null;
			  // If there is an actual receipt date change it to short date format
			  if (actualReceiptDate != null){
			    // Get the format type of the client
				formatTypeOfClient = parameters.getClientSessionParameter("@ShortDateFormat");
			    // Using the format type set up a date format object
			    formatter = new SimpleDateFormat(formatTypeOfClient);
			    // Create a string using the format of the client
			    actualReceiptDateString = formatter.format(actualReceiptDate);			
			  }
		
			  // Text values go through wrapValue while numbers and dates are appended raw, so a
			  // null Number or Date becomes the literal text "null" in the string.
			  // ACTUAL_RECEIPT_DATE and RECEIPT_DATE both carry the same client-formatted string,
			  // which is null when no receipt date was given.
			  String params = "SUPPLIER_CODE="+wrapUtils.wrapValue(supplierCode)+",ITEM_ID="+wrapUtils.wrapValue(itemId)+",INSPECTION_TYPE="+wrapUtils.wrapValue(inspectionType)+",SERIAL_FLAG="+
			      wrapUtils.wrapValue(serialFlag)+",LOT_FLAG="+wrapUtils.wrapValue(lotFlag)+",SERIAL_SUFFIX="+wrapUtils.wrapValue(serialSuffix)+",INSP_ORDER_TYPE="+wrapUtils.wrapValue(inspectionOrderType)+",INSP_ORDER_QTY="+
			      inspectionOrderQuantity+",SCHEDULE_START_DATE="+wrapUtils.wrapValue(scheduledStartDate)+",SCHEDULE_END_DATE="+wrapUtils.wrapValue(scheduledEndDate)+
			      ",SERIAL_NUMBER_LIST="+wrapUtils.wrapValue(serialNumberList)+",LOT_NUMBER="+wrapUtils.wrapValue(lotNumber)+",NOTES="+wrapUtils.wrapValue(notes)+
			      ",UCF_INSP_ORDER_VCH1="+wrapUtils.wrapValue(ucfInspOrderVch1)+",UCF_INSP_ORDER_VCH2="+wrapUtils.wrapValue(ucfInspOrderVch2)+",UCF_INSP_ORDER_VCH3="+wrapUtils.wrapValue(ucfInspOrderVch3)+",UCF_INSP_ORDER_VCH4="+wrapUtils.wrapValue(ucfInspOrderVch4)+",UCF_INSP_ORDER_VCH5="+wrapUtils.wrapValue(ucfInspOrderVch5)+
			      ",UCF_INSP_ORDER_VCH6="+wrapUtils.wrapValue(ucfInspOrderVch6)+",UCF_INSP_ORDER_VCH7="+wrapUtils.wrapValue(ucfInspOrderVch7)+",UCF_INSP_ORDER_VCH8="+wrapUtils.wrapValue(ucfInspOrderVch8)+",UCF_INSP_ORDER_VCH9="+wrapUtils.wrapValue(ucfInspOrderVch9)+",UCF_INSP_ORDER_VCH10="+wrapUtils.wrapValue(ucfInspOrderVch10)+
			      ",UCF_INSP_ORDER_VCH11="+wrapUtils.wrapValue(ucfInspOrderVch11)+",UCF_INSP_ORDER_VCH12="+wrapUtils.wrapValue(ucfInspOrderVch12)+",UCF_INSP_ORDER_VCH13="+wrapUtils.wrapValue(ucfInspOrderVch13)+",UCF_INSP_ORDER_VCH14="+wrapUtils.wrapValue(ucfInspOrderVch14)+",UCF_INSP_ORDER_VCH15="+wrapUtils.wrapValue(ucfInspOrderVch15)+
			      ",UCF_INSP_ORDER_NUM1="+ucfInspOrderNum1+",UCF_INSP_ORDER_NUM2="+ucfInspOrderNum2+",UCF_INSP_ORDER_NUM3="+ucfInspOrderNum3+",UCF_INSP_ORDER_NUM4="+ucfInspOrderNum4+",UCF_INSP_ORDER_NUM5="+ucfInspOrderNum5+
				  ",UCF_INSP_ORDER_DATE1="+ucfInspOrderDate1+",UCF_INSP_ORDER_DATE2="+ucfInspOrderDate2+",UCF_INSP_ORDER_DATE3="+ucfInspOrderDate3+",UCF_INSP_ORDER_DATE4="+ucfInspOrderDate4+",UCF_INSP_ORDER_DATE5="+ucfInspOrderDate5+
			      ",UCF_INSP_ORDER_FLAG1="+wrapUtils.wrapValue(ucfInspOrderFlag1)+",UCF_INSP_ORDER_FLAG2="+wrapUtils.wrapValue(ucfInspOrderFlag2)+",UCF_INSP_ORDER_FLAG3="+wrapUtils.wrapValue(ucfInspOrderFlag3)+",UCF_INSP_ORDER_FLAG4="+wrapUtils.wrapValue(ucfInspOrderFlag4)+",UCF_INSP_ORDER_FLAG5="+wrapUtils.wrapValue(ucfInspOrderFlag5)+
			      ",UCF_INSP_ORDER_VCH255_1="+wrapUtils.wrapValue(ucfInspOrderVch2551)+",UCF_INSP_ORDER_VCH255_2="+wrapUtils.wrapValue(ucfInspOrderVch2552)+",UCF_INSP_ORDER_VCH255_3="+wrapUtils.wrapValue(ucfInspOrderVch2553)+
			      ",UCF_INSP_ORDER_VCH4000_1="+wrapUtils.wrapValue(ucfInspOrderVch40001)+",UCF_INSP_ORDER_VCH4000_2="+wrapUtils.wrapValue(ucfInspOrderVch40002)+",DRAWING_NO="+wrapUtils.wrapValue(partDrawingNo)+",DRAWING_CHG="+wrapUtils.wrapValue(partDrawingChg)
			  		+",ACTUAL_RECEIPT_DATE="+actualReceiptDateString+",RECEIPT_DATE="+actualReceiptDateString+",ACTUAL_QTY="+actualQty+
				  ",PART_NO="+wrapUtils.wrapValue(partNo)+",PART_CHG="+wrapUtils.wrapValue(partChg)+",RECEIVING_UOM="+wrapUtils.wrapValue(receivingUom)+
				  ",RECEIPT_NO="+wrapUtils.wrapValue(receiptNo)+",RECEIVED_LOCATION="+wrapUtils.wrapValue(receivedLocation);
				// The UDV identifier is used as given; the params string is the only channel for
				// the entered values, so any field left out of it reaches the screen empty.
				event.showUdv("MFI_FC49E649B0094889BC0AB72026EE0731","Insert",null,null,params);
			  // Returns null on the confirmed path because no order is created here; creation
			  // happens later from the UDV, so callers must not treat null as a failure.
			  return null;
		}else{	
			// The unconfirmed path passes null for the discrepancy id and line number, so orders
			// created here are never tied to a discrepancy. The receipt number and received
			// location are passed through; confirmed and partNo/partChg are not.
			return createInspectionOrderPre(purchaseOrderId,
					 purchaseOrderLineItem, supplierCode, itemId,
					 inspectionType, serialFlag, lotFlag,
					 serialSuffix, inspectionOrderType,
					 inspectionOrderQuantity, scheduledStartDate,
					 scheduledEndDate, serialNumberList, lotNumber, notes,
					 ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5,
					 ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10,
					 ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15,
					 ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5,
					 ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5,
					 ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5,
					 ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001, ucfInspOrderVch40002,
					 partDrawingNo, partDrawingChg, deliveryNo,
					 actualReceiptDate, actualQty, inspectionOrderNumber,
					 inspectionPlanId, receivingUom, receivedLocId, null, null, receiptNo, receivedLocation);
		}
	}
	
	/**
	 * Overload without discrepancy, receipt number or received location; it forwards with null
	 * discrepancy id and line number to the discrepancy overload below.
	 */
	public String createInspectionOrderPre(String purchaseOrderId,
			String purchaseOrderLineItem, String supplierCode, String itemId,
			String inspectionType, String serialFlag, String lotFlag,
			String serialSuffix, String inspectionOrderType,
			Number inspectionOrderQuantity, String scheduledStartDate,
			String scheduledEndDate, String serialNumberList, String lotNumber, String notes,
			String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5,
			String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, String ucfInspOrderVch10,
			String ucfInspOrderVch11, String ucfInspOrderVch12, String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15,
			Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5,
			Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, Date ucfInspOrderDate5,
			String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5,
			String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002,
			String partDrawingNo, String partDrawingChg, String deliveryNo,
			Date actualDeliveryDate, Number actualQty, String inspectionOrderNumber, String inspectionPlanId, 
			String receivingUom, String receivedLocId) {

		return createInspectionOrderPre(purchaseOrderId,
				 purchaseOrderLineItem, supplierCode, itemId,
				 inspectionType, serialFlag, lotFlag,
				 serialSuffix, inspectionOrderType,
				 inspectionOrderQuantity, scheduledStartDate,
				 scheduledEndDate, serialNumberList, lotNumber, notes,
				 ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5,
				 ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10,
				 ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15,
				 ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5,
				 ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5,
				 ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5,
				 ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001, ucfInspOrderVch40002,
				 partDrawingNo, partDrawingChg,
				 deliveryNo, actualDeliveryDate, actualQty, inspectionOrderNumber,
				 inspectionPlanId, receivingUom, receivedLocId, null, null);
 	
	}	

	/**
	 * Overload with discrepancy data but no receipt number or received location; it forwards with
	 * those two as null. Each overload adds trailing nulls and calls the next wider one, so all
	 * paths end in the same full-argument method.
	 */
	@Override
	public String createInspectionOrderPre(String purchaseOrderId,
			String purchaseOrderLineItem, String supplierCode, String itemId,
			String inspectionType, String serialFlag, String lotFlag,
			String serialSuffix, String inspectionOrderType,
			Number inspectionOrderQuantity, String scheduledStartDate,
			String scheduledEndDate, String serialNumberList, String lotNumber, String notes,
			String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5,
			String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, String ucfInspOrderVch10,
			String ucfInspOrderVch11, String ucfInspOrderVch12, String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15,
			Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5,
			Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, Date ucfInspOrderDate5,
			String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5,
			String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002,
			String partDrawingNo, String partDrawingChg, String deliveryNo,
			Date actualDeliveryDate, Number actualQty, String inspectionOrderNumber, String inspectionPlanId, 
			String receivingUom, String receivedLocId,
			String discrepancyId, Number discrepancyLineNumber) {

		return createInspectionOrderPre(purchaseOrderId,
				 purchaseOrderLineItem, supplierCode, itemId,
				 inspectionType, serialFlag, lotFlag,
				 serialSuffix, inspectionOrderType,
				 inspectionOrderQuantity, scheduledStartDate,
				 scheduledEndDate, serialNumberList, lotNumber, notes,
				 ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5,
				 ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10,
				 ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15,
				 ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5,
				 ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5,
				 ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5,
				 ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001, ucfInspOrderVch40002,
				 partDrawingNo, partDrawingChg,
				 deliveryNo, actualDeliveryDate, actualQty, inspectionOrderNumber,
				 inspectionPlanId, receivingUom, receivedLocId, discrepancyId, discrepancyLineNumber, null, null);

	}
}
