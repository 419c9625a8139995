package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sfcore.dao.IMultiMediaObjectDao;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfsqa.application.IGet;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderInspectionItem;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderLien;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit;
import com.alvotor.solumina.sfsqa.application.IPAIInspectionItems;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderLienDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import com.alvotor.solumina.sfsqa.dao.IPurchaseOrderDao;
import com.alvotor.solumina.sfsqa.dao.ISupplierDao;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.ILotDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.IToolDao;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class InspectionOrderImpl implements IInspectionOrder {

	// Logger for class
	/**
	 * Named after the runtime class, so a subclass logs under its own name.
	 */
	private Log logger = LogFactory.getLog(getClass());

    //* common
    private IMessage message = null;
	private IDateUtils dateUtils = null;
	private IParse parse = null;
	private IValidator validator = null;
	private IEvent event = null;
	private IGet get = null;
	private IInspectionOrderStep inspectionOrderStep = null;
	private IInspectionOrderInspectionItem inspOrderInspItem = null;
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
	private IInspectionOrderUnitDao inspectionOrderUnitDao = null;
	private IInspectionOrderHold inspectionOrderHold = null;
	private IPurchaseOrderDao purchaseOrderDao = null;

	private IInspectionOrderDao inspectionOrderDao = null;
	private ISupplierDao supplierDao = null;
	private IInspectionOrderStepDao inspectionOrderStepDao = null;
	private IInspectionOrderInspectionItemDao inspOrderInspItemDao = null;
	private IDiscrepancyDao discrepancyDao = null;
	private IDiscrepancyItemDao discrepancyItemDao = null;
	private IDispositionDao dispositionDao = null;
	private IToolDao toolDao = null;
	private ISerialDao serialDao = null;
	protected ILotDao lotDao = null;
	private IInspectionPlanDao inspectionPlanDao = null;
	private IMultiMediaObject multiMediaObject = null;
	private IMultiMediaObjectDao multiMediaObjectDao = null;
	private IParameters parameters = null;

	// Wraps text values before they are put into the UDV parameter string.
	private IWrapUtils wrapUtils = null;
	private IBomDao bomDao = null;
	private IItemOwnerDao itemOwnerDao = null;
	private IReleasePackageDao releasePackageDao = null;

	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;
	@Reference
	protected ILot lot = null;
	private IOrderDao orderDao = null;
	private IUser privilege = null;
	@Reference
	private IPlan plan = null;
	@Reference
	protected ISerial serial = null;
	private IItemDao itemDao = null;
	private ILastActivityTimeStampDao lastActivityTimeStampDao;
	@Reference
	private IInspectionOrderDataCollection inspectionOrderDataCollection = null;
	@Reference
	private IInspectionOrderUnit inspectionOrderUnit = null;
	private IPAIInspectionItems paiInspectionItems = null;

	private IInspectionOrderLienDao inspectionOrderLienDao = null;

	private IAutoNumberGenerator autoNumberGenerator = null;
	/**
	 * Numeric sequence source, separate from autoNumberGenerator above.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence;
	private IInspectionOrderLien inspectionOrderLien = null;
	@Reference
	private IHold hold = null;
	private ILien lien = null;
	private ILienDao lienDao = null;

	@Reference
	private IFileDataCollection fileDataCollection;

	/**
	 * Creates no order itself. It resolves the part's item data and opens the insert form with
	 * those values preset, so the order is built from the form's input.
	 */
	public void createStandAloneInspectionOrder(String inspectionType, String supplierCode, String partNumber, String partChg) {
		// Looks up the item for this part number and change. ITEM_ID, SERIAL_FLAG and LOT_FLAG are
		// read from the returned map by exact key. Each value is cast to String, so a non-string
		// column value would throw ClassCastException here.
		Map itemDescription = purchaseOrderDao.selectItemDescription(partNumber, partChg);
		String itemId = (String) itemDescription.get("ITEM_ID");
		String serialFlag = (String) itemDescription.get("SERIAL_FLAG");
		String lotFlag = (String) itemDescription.get("LOT_FLAG");
		// Builds the comma-separated KEY=value list handed to the display call below. Only the
		// supplier code goes through wrapValue before it is embedded. The other values are
		// concatenated as they are, so a null flag or item id appears as the text "null".
		String params = "SERIAL_FLAG=" + serialFlag + "," + "LOT_FLAG=" + lotFlag + "," + "PART_NO=" + partNumber
				+ "," + "PART_CHG=" + partChg + "," + "ITEM_ID=" + itemId + "," + "SUPPLIER_CODE=" + wrapUtils.wrapValue(supplierCode) + "," + "INSPECTION_TYPE=" + inspectionType;

		// The form id and the "Insert" mode are passed as fixed values. The title comes from the
		// localized message key, so the caption follows the user's language.
		this.event.showUdv("MFI_7C68B17A4F502306E04400144FA7B7D2", "Insert", LanguageUtils.getMessage("create.inspection.order"), null, params);
	}

	/**
	 * Shortest entry point, without user-defined fields or drawing data. It fills the 35
	 * user-defined slots with null: 15 text, 5 number, 5 date, 5 flag, 3 long-text and 2
	 * extra-long-text. It then delegates to the next overload.
	 */
	public String createInspectionOrderPre(String purchaseOrderId, String purchaseOrderLineItem, String supplierCode,
			String itemId, String inspectionType, String serialFlag, String lotFlag, String serialSuffix,
			String inspectionOrderType, Number inspectionOrderQuantity, String faiFlag, String scheduleStartDate,
			String scheduleEndDate, String serialNumberList, String lotNumber, String notes) {

		// The nulls must match the next overload's parameter order exactly: fifteen Vch, five Num,
		// five Date, five Flag, three Vch255, then two Vch4000. Because many parameters share a
		// type, a miscount of positions can still compile while shifting values into the wrong
		// fields.
		return createInspectionOrderPre(purchaseOrderId, purchaseOrderLineItem, supplierCode, itemId, inspectionType,
				serialFlag, lotFlag, serialSuffix, inspectionOrderType, inspectionOrderQuantity, faiFlag,
				scheduleStartDate, scheduleEndDate, serialNumberList, lotNumber, notes,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null);
	}

	/**
	 * Entry point with user-defined fields but no part drawing. It passes everything through
	 * unchanged and adds null for partDrawingNo and partDrawingChg.
	 */
	public String createInspectionOrderPre(String purchaseOrderId, String purchaseOrderLineItem, String supplierCode,
			String itemId, String inspectionType, String serialFlag, String lotFlag, String serialSuffix,
			String inspectionOrderType, Number inspectionOrderQuantity, String faiFlag, String scheduledStartDate,
			String scheduledEndDate, String serialNumberList, String lotNumber, String notes, String ucfInspOrderVch1,
			String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5,
			String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, String ucfInspOrderVch10,
			String ucfInspOrderVch11, String ucfInspOrderVch12, String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15,
			Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5,
			Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, Date ucfInspOrderDate5,
			String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5,
			String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002) {

		// The two trailing nulls are partDrawingNo and partDrawingChg, in that order.
		return createInspectionOrderPre(purchaseOrderId, purchaseOrderLineItem, supplierCode, itemId, inspectionType,
				serialFlag, lotFlag, serialSuffix, inspectionOrderType, inspectionOrderQuantity, faiFlag,
				scheduledStartDate, scheduledEndDate, serialNumberList, lotNumber, notes, ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5, ucfInspOrderVch6,
				ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10, ucfInspOrderVch11, ucfInspOrderVch12,
				ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15, ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5,
				ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5, ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5,
				ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001, ucfInspOrderVch40002, null, null);
	}

	/**
	 * Widest overload on this interface. The two overloads above feed into it, and it forwards to
	 * a still longer signature. Any argument added to the chain has to be threaded through each
	 * level in the same position.
	 */
	public String createInspectionOrderPre(String purchaseOrderId, String purchaseOrderLineItem, String supplierCode,
			String itemId, String inspectionType, String serialFlag, String lotFlag, String serialSuffix,
			String inspectionOrderType, Number inspectionOrderQuantity, String faiFlag, String scheduledStartDate,
			String scheduledEndDate, String serialNumberList, String lotNumber, String notes, String ucfInspOrderVch1,
			String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5,
			String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, String ucfInspOrderVch10,
			String ucfInspOrderVch11, String ucfInspOrderVch12, String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15,
			Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5,
			Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, Date ucfInspOrderDate5,
			String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5,
			String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002,
			String partDrawingNo, String partDrawingChg) {

			// faiFlag does not appear in this argument list, so the callee's parameters do not
			// line up one-to-one with this method's. Check positions against the callee's
			// signature before reordering anything. After the drawing number and change, nine
			// nulls fill the callee's remaining trailing parameters.
			return createInspectionOrderPre(purchaseOrderId, purchaseOrderLineItem, supplierCode, itemId, inspectionType,
					serialFlag, lotFlag, serialSuffix, inspectionOrderType, inspectionOrderQuantity,
					scheduledStartDate, scheduledEndDate, serialNumberList, lotNumber, notes, ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5, ucfInspOrderVch6,
					ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10, ucfInspOrderVch11, ucfInspOrderVch12,
					ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15, ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5,
					ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5, ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5,
					ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001, ucfInspOrderVch40002,
					partDrawingNo, partDrawingChg, null, null, null, null, null, null, null, null, null);

	}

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

    ///////////////////////////inspection order//////////////////////
    @Override
    public String createInspectionOrderPre(String purchaseOrderId, String purchaseOrderLineItem,
            String supplierCode,
            String itemId,
            String inspectionType,
            String serialFlag,
            String lotFlag,
            String serialSuffix,
            String inspectionOrderType,
            Number inspectionOrderQuantity,
            String scheduledStartDate,
            String scheduledEndDate,
            String serialNumberList,
            String lotNumber,
            String notes,
            String ucfInspOrderVch1,
            String ucfInspOrderVch2,
            String ucfInspOrderVch3,
            String ucfInspOrderVch4,
            String ucfInspOrderVch5,
            String ucfInspOrderVch6,
            String ucfInspOrderVch7,
            String ucfInspOrderVch8,
            String ucfInspOrderVch9,
            String ucfInspOrderVch10,
            String ucfInspOrderVch11,
            String ucfInspOrderVch12,
            String ucfInspOrderVch13,
            String ucfInspOrderVch14,
            String ucfInspOrderVch15,
            Number ucfInspOrderNum1,
            Number ucfInspOrderNum2,
            Number ucfInspOrderNum3,
            Number ucfInspOrderNum4,
            Number ucfInspOrderNum5,
            Date ucfInspOrderDate1,
            Date ucfInspOrderDate2,
            Date ucfInspOrderDate3,
            Date ucfInspOrderDate4,
            Date ucfInspOrderDate5,
            String ucfInspOrderFlag1,
            String ucfInspOrderFlag2,
            String ucfInspOrderFlag3,
            String ucfInspOrderFlag4,
            String ucfInspOrderFlag5,
            String ucfInspOrderVch2551,
            String ucfInspOrderVch2552,
            String ucfInspOrderVch2553,
            String ucfInspOrderVch40001,
            String ucfInspOrderVch40002,
            String partDrawingNo,
            String partDrawingChg,
            String deliveryNo,
            Date actualReceiptDate,
            Number actualQty,
            String inspectionOrderNumber,
            String inspectionPlanId,
            String receivingUom,
            String receivedLocId,
            String discrepancyId,
            Number discrepancyLineNumber,
            String receiptNo,
            String receivedLocation) {

        // marks that an order is being created; cleared before returning
        ContextUtil.getUser().getContext().set("Order Create", "Y");

        // Stays empty unless the purchase order line supplies a prefix in step 02; manual and
        // replacement orders always carry an empty prefix.
        String serialPrefix = "";
        // Replaced by the purchase order line's suffix when step 02 runs; otherwise a null or
        // empty suffix becomes "" so later concatenation and comparison never see null.
        serialSuffix = StringUtils.defaultIfEmpty(serialSuffix, "");

        String userName = ContextUtil.getUsername();
        // Taken from the database clock, not the JVM, so the creation date matches other rows
        // stamped by the database; it also serves as the fallback receipt date for BIS calls.
        Date dateCreated = dateUtils.selectDBSystemDate();
        // Resolved from the caller's supplier code up front; step 02 overwrites it with the
        // purchase order line's own supplier id when a line is given.
        String supplierId = itemOwnerDao.selectLocationId(supplierCode);

        /***
         * 01  validation
         * ***/
        if(inspectionOrderQuantity == null || inspectionOrderQuantity.intValue() < 1) {
            // A null quantity and any quantity below 1 are both rejected; intValue truncates, so a
            // fractional value such as 0.5 fails here too.
            message.raiseError("MFI_F73CAE9E74654D44BAF3ECB9742F482D");
        }
        // Drawing number and drawing change must be given together; these two checks reject either
        // one supplied without the other.
        if(StringUtils.isNotEmpty(partDrawingChg) && StringUtils.isEmpty(partDrawingNo)){
            message.raiseError("MFI_4A6030C8933748FD82DAD1795A358361");
        }
        if(StringUtils.isNotEmpty(partDrawingNo) && StringUtils.isEmpty(partDrawingChg)){
            message.raiseError("MFI_451E84A41E1D496C9E9F3E3E55ADF4A0");
        }

        //RECEIPT NO required for Auth To Ship
        Map authToShipMap = getAuthShipStepExistence(inspectionType, itemId);
        // The returned map is read without a null check, so getAuthShipStepExistence must always
        // return a map; a missing key yields null, which matches neither "Y" nor "N".
        String actualQtyToDisplay = (String)authToShipMap.get("ACTUAL_DATE_QTY_DISPLAY");

        // Receipt data is kept only for non-source, non-test orders, excluding receiving orders
        // whose display flag is "N"; every other case falls to the else branch and drops the
        // actual quantity.
        if(!StringUtils.equalsIgnoreCase(inspectionType,"Source")
                && (!StringUtils.equalsIgnoreCase(inspectionOrderType,"TEST"))&&
                !( (StringUtils.equalsIgnoreCase(inspectionType,"RECEIVING")) && (StringUtils.equalsIgnoreCase(actualQtyToDisplay,"N")) ) )  {
            if(StringUtils.equalsIgnoreCase(inspectionType,"RECEIVING") && StringUtils.equalsIgnoreCase(actualQtyToDisplay,"Y")){
                // BIS calls get the creation date as a default receipt date, so they fail below
                // only when the receipt number is missing.
                if(SoluminaContextHolder.getUserContext().isBisCall()) {
                    if(actualReceiptDate == null) actualReceiptDate = dateCreated;
                }

                // Enforced only for receiving orders whose display flag is "Y"; other types that
                // reach this branch keep whatever receipt data they were given without a check.
                if( ( actualReceiptDate == null || StringUtils.isEmpty(receiptNo)) ) { //RECEIPT NO required for Auth To Ship
                    message.raiseError("MFI_0581989F983444A2ABDEBCB23A6537FC");
                }
            }
        }else{
            // Clearing the actual quantity also skips the remaining-quantity check in
            // validateAndCreateInspectionOrder, which runs only when actualQty is not null.
            actualQty = null;

            // BIS calls keep their receipt date, number, location and unit of measure even when
            // the actual quantity is dropped.
            if(!SoluminaContextHolder.getUserContext().isBisCall())  {
                actualReceiptDate = null;
                receiptNo = null;
                receivedLocation = null;
                receivingUom = null;
            }

        }

        /***
         * 02 get value from PO line
         */

        if( StringUtils.isNotEmpty(purchaseOrderId)  && StringUtils.isNotEmpty(purchaseOrderLineItem)
                && !StringUtils.equalsIgnoreCase(inspectionOrderType, "REPLACEMENT") ) {
            // Values from the purchase order line replace the caller's supplier, item, inspection
            // type and serial/lot flags, so every later step, including the full-inspection
            // decision and the PPV step, uses the line's data. Replacement orders skip this and
            // keep the caller's values.
            Map poLineRow = purchaseOrderDao.selectPurchaseOrderLine(purchaseOrderId, purchaseOrderLineItem);
            supplierCode = (String) poLineRow.get("SUPPLIER_CODE");
            supplierId = (String) poLineRow.get("SUPPLIER_ID");
            itemId = (String) poLineRow.get("ITEM_ID");
            inspectionType = (String) poLineRow.get("INSPECTION_TYPE");

            serialFlag = (String) poLineRow.get("SERIAL_FLAG");
            lotFlag = (String) poLineRow.get("LOT_FLAG");
            // A null or empty prefix or suffix on the line becomes "", never null.
            serialPrefix = StringUtils.defaultIfEmpty((String)poLineRow.get("SERIAL_PREFIX"), "");
            serialSuffix = StringUtils.defaultIfEmpty((String)poLineRow.get("SERIAL_SUFFIX"), "");
        }

        /***
         *  drawing no & revision
         */
        boolean isCalledFromExternalSystem = "SOLUMINA-IC".equalsIgnoreCase(userName);

        // Interactive callers must give a drawing number when the item's inspection definitions
        // require one; the external system user instead gets a drawing filled in below.
        if (!isCalledFromExternalSystem) {

            if (StringUtils.isEmpty(partDrawingNo)) {
                Map checkBlankDrgNoExistsInInspDef = inspectionOrderDao.checkBlankDrawingNoInspDef(itemId);
                // The counts are read without null checks, so the query must always return both
                // TOTAL and BLANK.
                Number total = (Number) checkBlankDrgNoExistsInInspDef.get("TOTAL");
                Number blank = (Number) checkBlankDrgNoExistsInInspDef.get("BLANK");

                // Rejects a blank drawing number only when the item has definitions and none of
                // them is blank; an item with no definitions at all passes.
                if (total.intValue() != 0 && blank.intValue() == 0) {
                    message.raiseError("MFI_F6EA257E98CF44FF9CC0F90D97041281");
                }

            }
        }else{// for external system: take the first drawing no and change of the item
            // Filled in only when both fields are empty; the earlier pairing checks already
            // rejected a call with just one of them.
            if(StringUtils.isEmpty(partDrawingNo) && StringUtils.isEmpty(partDrawingChg) ){
                List drawingNoAndRev = inspectionOrderDao.selectDrawingNoAndRev(itemId);
                if(!drawingNoAndRev.isEmpty()) {
                    Iterator iterator = drawingNoAndRev.iterator();
                    // Only the first row returned is used, so which drawing is picked depends on
                    // the query's row order.
                    if(iterator.hasNext()) {
                        Map row = (Map) iterator.next();
                        partDrawingNo = (String) row.get("DRAWING_NO");
                        partDrawingChg = (String) row.get("DRAWING_CHG");
                    }
                }
            }

        }


        /***
         * check and return is full inspection or not
         */
        boolean fullInspection = isFullInspectionInspOrder(itemId,
                inspectionType,
                serialFlag,
                lotFlag,
                inspectionOrderType,
                serialNumberList,
                lotNumber,
                supplierId);

        /***
         * create
         */
        String inspectionOrderId = validateAndCreateInspectionOrder(purchaseOrderId,
                purchaseOrderLineItem,
                supplierCode,
                itemId,
                inspectionType,
                serialFlag,
                lotFlag,
                serialSuffix,
                inspectionOrderType,
                inspectionOrderQuantity,
                scheduledStartDate,
                scheduledEndDate,
                serialNumberList,
                lotNumber,
                notes,
                ucfInspOrderVch1,
                ucfInspOrderVch2,
                ucfInspOrderVch3,
                ucfInspOrderVch4,
                ucfInspOrderVch5,
                ucfInspOrderVch6,
                ucfInspOrderVch7,
                ucfInspOrderVch8,
                ucfInspOrderVch9,
                ucfInspOrderVch10,
                ucfInspOrderVch11,
                ucfInspOrderVch12,
                ucfInspOrderVch13,
                ucfInspOrderVch14,
                ucfInspOrderVch15,
                ucfInspOrderNum1,
                ucfInspOrderNum2,
                ucfInspOrderNum3,
                ucfInspOrderNum4,
                ucfInspOrderNum5,
                ucfInspOrderDate1,
                ucfInspOrderDate2,
                ucfInspOrderDate3,
                ucfInspOrderDate4,
                ucfInspOrderDate5,
                ucfInspOrderFlag1,
                ucfInspOrderFlag2,
                ucfInspOrderFlag3,
                ucfInspOrderFlag4,
                ucfInspOrderFlag5,
                ucfInspOrderVch2551,
                ucfInspOrderVch2552,
                ucfInspOrderVch2553,
                ucfInspOrderVch40001,
                ucfInspOrderVch40002,
                partDrawingNo,
                partDrawingChg,
                deliveryNo,
                actualReceiptDate,
                actualQty,
                inspectionOrderNumber,
                inspectionPlanId,
                receivingUom,
                receivedLocId,
                discrepancyId,
                discrepancyLineNumber,
                serialPrefix,
                fullInspection,
                receiptNo,
                receivedLocation,
                dateCreated
        );


        /***
         * PPV ~
         */

        if(StringUtils.equalsIgnoreCase(inspectionOrderType,"PPV-FULL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL")){
            // Runs before the PPV update and for every inspection type, including Manufacturing;
            // only the PPV update itself is skipped for Manufacturing.
            inspectionOrderHold.closeOverdueFaiHolds(itemId, supplierCode);

            if(!StringUtils.equalsIgnoreCase(inspectionType,"Manufacturing")){
                // Uses the caller's quantity and the drawing values as completed above, including
                // any filled in for the external system user.
                updatePpvInfo(itemId, "PART", supplierId, inspectionOrderQuantity, partDrawingNo, partDrawingChg, null);
            }
        }

        /***
         * Released
         */
        if(!StringUtils.equalsIgnoreCase(inspectionType,"Manufacturing") ) {
            // Manufacturing orders are created but neither released here nor opened in the tool.
            releaseInspectionOrder(inspectionOrderId);

            // For an id of "X1" this builds
            // Extinvoke(InspOrderInstructions(INSP_ORDER_ID=X1,@InvokeToolmode=ViewModes.VIEW,@InvokeTab=New)).
            String command = new StringBuilder("Extinvoke")
                    .append("(").append("InspOrderInstructions")
                    .append("(")
                    .append("INSP_ORDER_ID=").append(StringUtils.defaultIfEmpty(inspectionOrderId,""))
                    .append(",@InvokeToolmode=").append("ViewModes.VIEW")
                    .append(",@InvokeTab=").append("New")
                    .append("))")
                    .toString();


            event.launchSqaTool(command,"EVENT13");
        }

        // Reached only on a normal return; any raised error or exception above leaves "Order
        // Create" set to "Y" in the user's context.
        ContextUtil.getUser().getContext().set("Order Create", null);

        return inspectionOrderId;
    }

    /***
     * 2. validation / create
     */
    protected String validateAndCreateInspectionOrder( String purchaseOrderId,
                                                       String purchaseOrderLineItem,
                                                       String supplierCode,
                                                       String itemId,
                                                       String inspectionType,
                                                       String serialFlag,
                                                       String lotFlag,
                                                       String serialSuffix,
                                                       String inspectionOrderType,
                                                       Number inspectionOrderQuantity,
                                                       String scheduledStartDate,
                                                       String scheduledEndDate,
                                                       String serialNumberList,
                                                       String lotNumber,
                                                       String notes,
                                                       String ucfInspOrderVch1,
                                                       String ucfInspOrderVch2,
                                                       String ucfInspOrderVch3,
                                                       String ucfInspOrderVch4,
                                                       String ucfInspOrderVch5,
                                                       String ucfInspOrderVch6,
                                                       String ucfInspOrderVch7,
                                                       String ucfInspOrderVch8,
                                                       String ucfInspOrderVch9,
                                                       String ucfInspOrderVch10,
                                                       String ucfInspOrderVch11,
                                                       String ucfInspOrderVch12,
                                                       String ucfInspOrderVch13,
                                                       String ucfInspOrderVch14,
                                                       String ucfInspOrderVch15,
                                                       Number ucfInspOrderNum1,
                                                       Number ucfInspOrderNum2,
                                                       Number ucfInspOrderNum3,
                                                       Number ucfInspOrderNum4,
                                                       Number ucfInspOrderNum5,
                                                       Date ucfInspOrderDate1,
                                                       Date ucfInspOrderDate2,
                                                       Date ucfInspOrderDate3,
                                                       Date ucfInspOrderDate4,
                                                       Date ucfInspOrderDate5,
                                                       String ucfInspOrderFlag1,
                                                       String ucfInspOrderFlag2,
                                                       String ucfInspOrderFlag3,
                                                       String ucfInspOrderFlag4,
                                                       String ucfInspOrderFlag5,
                                                       String ucfInspOrderVch2551,
                                                       String ucfInspOrderVch2552,
                                                       String ucfInspOrderVch2553,
                                                       String ucfInspOrderVch40001,
                                                       String ucfInspOrderVch40002,
                                                       String partDrawingNo,
                                                       String partDrawingChg,
                                                       String deliveryNo,
                                                       Date actualReceiptDate,
                                                       Number actualQty,
                                                       String inspectionOrderNumber,
                                                       String inspectionPlanId,
                                                       String receivingUom,
                                                       String receivedLocId,
                                                       String discrepancyId,
                                                       Number discrepancyLineNumber,
                                                       String serialPrefix,
                                                       boolean fullInspection,
                                                       String receiptNo,
                                                       String receivedLocation,
                                                       Date dateCreated
    ){
        /***
         * 02-1  validation
         * ***/

        Map inspectionOrderValues = validateInspectionOrder(
                purchaseOrderId,
                purchaseOrderLineItem,
                supplierCode,
                itemId,
                inspectionType,
                inspectionOrderType,
                serialFlag,
                lotFlag,
                serialPrefix,
                serialSuffix,
                inspectionOrderQuantity,
                scheduledStartDate,
                scheduledEndDate,
                serialNumberList,
                lotNumber,
                deliveryNo,
                actualReceiptDate
        );

        // Returns the validated scheduled dates and the rebuilt serial number list, which are
        // stored in place of the caller's raw date strings and list.
        Date orderScheduledStartDate = (Date) inspectionOrderValues.get("SCHED_START_DATE");
        Date orderScheduledEndDate = (Date) inspectionOrderValues.get("SCHED_END_DATE");
        String newSerialNumberList = (String)inspectionOrderValues.get("NEW_SERIAL_NUM_LIST");
        // Default revision; it is overwritten in both branches below.
        Number inspectionPlanRevision = NumberUtils.INTEGER_ONE;

        if(StringUtils.isEmpty(inspectionPlanId)){
            // With no plan given, the plan and its revision come from the validation result, so
            // both may be null if validation found no plan.
            inspectionPlanId = (String) inspectionOrderValues.get("INSP_PLAN_ID");
            inspectionPlanRevision = (Number) inspectionOrderValues.get("INSP_PLAN_REV");
        }else{
            // use latest revision for a given inspection plan
            inspectionPlanRevision = inspectionOrderDao.selectInspectionPlanMaxRevision(inspectionPlanId);
        }


        /***
         * PO Remaining Qty  validation
         * ***/
        if(actualQty !=  null && !StringUtils.isEmpty(purchaseOrderId)) {
            // Compared as whole numbers after truncation, so 10.9 against an available 10 passes,
            // while 11 against 10 fails.
            Number availPOQty = purchaseOrderDao.selectPOAvailableQty(purchaseOrderId, purchaseOrderLineItem);
            if(actualQty.intValue() > availPOQty.intValue()){
                message.raiseError("MFI_C3343BAC9F8B4370AAAAAE4C44C2E15A");
            }
        }

        /***
         * create
         */
        return createInspectionOrder(
                purchaseOrderId,
                purchaseOrderLineItem,
                supplierCode,
                itemId,
                inspectionOrderType,
                inspectionOrderQuantity,
                orderScheduledStartDate,
                orderScheduledEndDate,
                newSerialNumberList,
                lotNumber,
                notes,
                inspectionPlanId,
                inspectionPlanRevision,
                inspectionType,
                serialFlag,
                lotFlag,
                ucfInspOrderVch1,
                ucfInspOrderVch2,
                ucfInspOrderVch3,
                ucfInspOrderVch4,
                ucfInspOrderVch5,
                ucfInspOrderVch6,
                ucfInspOrderVch7,
                ucfInspOrderVch8,
                ucfInspOrderVch9,
                ucfInspOrderVch10,
                ucfInspOrderVch11,
                ucfInspOrderVch12,
                ucfInspOrderVch13,
                ucfInspOrderVch14,
                ucfInspOrderVch15,
                ucfInspOrderNum1,
                ucfInspOrderNum2,
                ucfInspOrderNum3,
                ucfInspOrderNum4,
                ucfInspOrderNum5,
                ucfInspOrderDate1,
                ucfInspOrderDate2,
                ucfInspOrderDate3,
                ucfInspOrderDate4,
                ucfInspOrderDate5,
                ucfInspOrderFlag1,
                ucfInspOrderFlag2,
                ucfInspOrderFlag3,
                ucfInspOrderFlag4,
                ucfInspOrderFlag5,
                ucfInspOrderVch2551,
                ucfInspOrderVch2552,
                ucfInspOrderVch2553,
                ucfInspOrderVch40001,
                ucfInspOrderVch40002,
                partDrawingNo,
                partDrawingChg,
                deliveryNo,
                actualReceiptDate,
                actualQty,
                inspectionOrderNumber,
                fullInspection,
                receivingUom,
                receivedLocId,
                discrepancyId,
                discrepancyLineNumber,
                receiptNo,
                receivedLocation,
                dateCreated
        );
    }

    /***
     * Checks holds, supplier status, PPV type and scrapped units, and returns whether
     * the order needs a full inspection.
     */
    protected boolean isFullInspectionInspOrder(String itemId,
                                                String inspectionType,
                                                String serialFlag,
                                                String lotFlag,
                                                String inspectionOrderType,
                                                String serialNumberList,
                                                String lotNumber,
                                                String supplierId){

        // Part number and change are read only to fill in the hold error message below.
        Map itemDescription = inspectionOrderDao.selectItemDescriptionMaster(itemId);
        String partNo = (String)itemDescription.get("PART_NO");
        String partChg = (String)itemDescription.get("PART_CHG");


        boolean holdTypes = discrepancyItemDao.getHoldTypes(itemId, supplierId);
        boolean fullInspection = false;

        // An open hold forces a full inspection for Manufacturing orders and blocks every other
        // inspection type.
        if(holdTypes) {
            if(StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
                fullInspection = true;
            }else {
                message.raiseError("MFI_060B41F6BABF4B35A94C34A4127DB088",
                        partNo,
                        partChg
                );
            }
        }

        /***
         *  supplier status
         * has to be active to release receiving
         */
        if(StringUtils.isNotEmpty(supplierId)) {
            // Statuses are matched case-sensitively; a status outside the three listed, or a null
            // one, leaves fullInspection unchanged.
            String supplierStatus = inspectionOrderDao.selectSupplierStatus(supplierId);
            ArrayList statusCollection = new ArrayList();
            statusCollection.add("ON HOLD");
            statusCollection.add("DISQUALIFIED");
            statusCollection.add("INACTIVE");

            // A supplier in one of these states forces a full inspection for Manufacturing orders
            // and blocks every other inspection type.
            if(statusCollection.contains(supplierStatus)){
                if(StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
                    fullInspection = true;
                }else {
                    message.raiseError("MFI_64729788802C4A2B89A338018EF9C10D",
                            supplierStatus
                    );
                }
            }
        }

        /***
         *  PPV
         */
        if(StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL") ) {
            // PPV orders always need a full inspection, whatever the hold and supplier checks
            // found.
            fullInspection = true;
        }

        /***
         *  scrap check
         *
         */
        if(StringUtils.equalsIgnoreCase(serialFlag,"Y") && !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
            // Splits the semicolon-separated serial list and rejoins it into the format the
            // scrapped-unit query expects.
            List  list = parse.parseFcn(serialNumberList, ";");
            String unitListAsString = SoluminaUtils.listToString(list);

            boolean isUnitScrapped = inspectionOrderDao.selectScrappedUnitExists(itemId, serialFlag, lotFlag, unitListAsString, lotNumber);

            if(isUnitScrapped) {
                message.raiseError("MFI_D6B81C255CD04501858CFE080E931570");
            }

        }

        return fullInspection;
    }

    /**
     * @param purchaseOrderId         - string that identifies the purchase order being used as the source of this inspection order or null if this is a manually created order
     * @param purchaseOrderLineItem   - string that identifies the line item number of the purchase order being inspected
     * @param supplierCode            - string that identifies the supplier (or return location) that the material is being returned or received from
     * @param itemId                  - string that identifies the item id of the material being inspected
     * @param inspectionType          - string that specifies the type of inspection being done
     * @param inspectionOrderType     - string that identifies the type of inspection order being created
     * @param serialFlag              - string that specifies if it is allowed to use serial numbers in this inspection plan ("Y" or "N")
     * @param lotFlag                 - string that specifies if it is allowed to use lot numbers in this inspection plan ("Y" or "N")
     * @param serialPrefix            - string that corresponds to the prefix to be associated to all serial numbers for a product that uses serially controlled inventory.
     * @param serialSuffix            - string that corresponds to the suffix to be associated to all serial numbers for a product that uses serially
     * @param inspectionOrderQuantity - number that identifies the quantity of material to be inspected
     * @param scheduleStartDate       - date that identifies the date that this inspection order is scheduled to begin
     * @param scheduleEndDate         - date that identifies the date that this inspection order is scheduled to end
     * @param serialNumberList        - string that specifies the list of serial numbers associated with the materials being inspected
     * @param lotNumber               - string that specifies the lot number associated to the material being inspected
     * @return a map of values that were validated and verified in order to create the inspection order.
     */
    public Map validateInspectionOrder(
            String purchaseOrderId,
            String purchaseOrderLineItem,
            String supplierCode,
            String itemId,
            String inspectionType,
            String inspectionOrderType,
            String serialFlag,
            String lotFlag,
            String serialPrefix,
            String serialSuffix,
            Number inspectionOrderQuantity,
            String scheduleStartDate,
            String scheduleEndDate,
            String serialNumberList,
            String lotNumber
    ) {
        // Shorthand for callers with no delivery number; it passes null for that value.
        return validateInspectionOrder(purchaseOrderId,
                purchaseOrderLineItem,
                supplierCode,
                itemId,
                inspectionType,
                inspectionOrderType,
                serialFlag,
                lotFlag,
                serialPrefix,
                serialSuffix,
                inspectionOrderQuantity,
                scheduleStartDate,
                scheduleEndDate,
                serialNumberList,
                lotNumber,
                null
        );
    }

    public Map validateInspectionOrder(
            String purchaseOrderId,
            String purchaseOrderLineItem,
            String supplierCode,
            String itemId,
            String inspectionType,
            String inspectionOrderType,
            String serialFlag,
            String lotFlag,
            String serialPrefix,
            String serialSuffix,
            Number inspectionOrderQuantity,
            String scheduleStartDate,
            String scheduleEndDate,
            String serialNumberList,
            String lotNumber,
            String deliveryNo
    ) {
        // Shorthand for callers with no receipt date; it passes null for the last argument.
        return validateInspectionOrder(purchaseOrderId,
                purchaseOrderLineItem,
                supplierCode,
                itemId,
                inspectionType,
                inspectionOrderType,
                serialFlag,
                lotFlag,
                serialPrefix,
                serialSuffix,
                inspectionOrderQuantity,
                scheduleStartDate,
                scheduleEndDate,
                serialNumberList,
                lotNumber,
                deliveryNo,
                null
        );
    }

  public Map validateInspectionOrder(String purchaseOrderId, String purchaseOrderLineItem,
      String supplierCode, String itemId, String inspectionType,
      String inspectionOrderType, String serialFlag, String lotFlag,
      String serialPrefix, String serialSuffix, Number inspectionOrderQuantity,
      String scheduleStartDate,String scheduleEndDate, String serialNumberList,
      String lotNumber, String deliveryNo,
      Date actualReceiptDate)
  {
    Date dbSystemDate = dateUtils.selectDBSystemDate();

    //Validate user privileges for inspection order create
    validateUserPrivilegeForInspOrderCreate(inspectionOrderType);
    //Format dates
    Date startDate =formatStringDate(scheduleStartDate);
    Date endDate = formatStringDate(scheduleEndDate);
    //Validate schedule start date is before schedule end date
    validateScheduleStartDateIsBeforeScheduleEndDate(startDate,endDate);
    //Validate actual receipt date
    validateActualReceiptDate(actualReceiptDate,dbSystemDate);
    //Select item description
    Map itemDescriptionMaster = inspectionOrderDao.selectItemDescriptionMaster( itemId );
    String partNumber = (String) itemDescriptionMaster.get("PART_NO");
    //If Lot Flag is Y then Lot Number is mandatory
    if (StringUtils.equalsIgnoreCase(lotFlag, "Y"))
    {
      validator.checkMandatoryField("Lot Number",lotNumber);
    }

    Map inspectionOrderValues = new HashMap();

    //Validate inspection order serial numbers
    validateInspectionOrderSerialNumbers(
        purchaseOrderId, purchaseOrderLineItem, inspectionType, serialFlag,
        serialPrefix, serialSuffix, inspectionOrderQuantity,
        serialNumberList, lotNumber, partNumber, inspectionOrderValues);
    //Validate inspection order lot number
    validateInspectionOrderLotNumber(lotFlag, lotNumber);
    //Validate available and remaining qty
    validateAvailableAndRemainingQty(purchaseOrderId, purchaseOrderLineItem,
                 inspectionType, inspectionOrderType, serialFlag, lotFlag,
                 inspectionOrderQuantity, lotNumber, deliveryNo);
    //Validate plan and inspection type exist for part
    validatePlanAndInspectionTypeExistForPart(itemId,inspectionType, inspectionOrderValues);
    //Set inspection order start and end date
    inspectionOrderValues.put("SCHED_START_DATE",startDate);
    inspectionOrderValues.put("SCHED_END_DATE",endDate);
    //Return inspection order values
    return inspectionOrderValues;
  }

  protected void validateInspectionOrderSerialNumbers(String purchaseOrderId,
      String purchaseOrderLineItem, String inspectionType, String serialFlag,
      String serialPrefix, String serialSuffix, Number inspectionOrderQuantity,
      String serialNumberList, String lotNumber, String partNumber,
      Map inspectionOrderValues)
  {
    String newSerialNumberList = null;
    String newSerialAsList = null;
    //Check SerialFlag value is Y
    if (StringUtils.equalsIgnoreCase(serialFlag, "Y"))
    {
      //Raise an error if the serial number list is empty
      if (StringUtils.isEmpty(serialNumberList))
      {
        message.raiseError("MFI_57898");
      }

      List serialList = parse.parseFcn(serialNumberList, ";");
      String serialListAsString = SoluminaUtils.listToString(serialList);

      //Validate serial exist in other PO Line lots
      validateSerialExistInOtherPoLineLots(purchaseOrderId,purchaseOrderLineItem,lotNumber,serialListAsString);

      //Parse serial number list string
      String[] serialValues = null;
      serialValues = parse.parse(serialNumberList, ";", true);

      //Format serial number list
      newSerialNumberList = formatSerialListBasedOnPrefixAndSuffix(serialPrefix,serialSuffix,serialValues);

      //removing the ';' char from the end of serial number list
      newSerialNumberList = newSerialNumberList.substring(0, (newSerialNumberList.length()-1));

      //Format serial number list for sql query
      newSerialAsList = formatSerialNumberListToBeUtilizedInSqlQuery(newSerialNumberList);

      //Validate serials for quantity, duplication and restricted values
      validateSerialsForQuantityDuplicationAndRestrictedValues(serialValues,inspectionOrderQuantity);

      //Validate duplicate serial exist in other orders.
      validateDuplicateSerialExistInOtherOrderForSourceAndRecevingInspType(inspectionType,partNumber,newSerialAsList);
    }
    inspectionOrderValues.put("NEW_SERIAL_NUM_LIST", newSerialNumberList);

  }

  protected void validatePlanAndInspectionTypeExistForPart(String itemId,
      String inspectionType, Map inspectionOrderValues)
  {
    String inspectionPlanId = null;
    Number inspectionPlanRevision = null;
    //Only non manufacturing inspection types need a complete inspection plan
    try
    {
      if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing"))
      {
        //Select latest complete inspection plan
        Map inspectionPlanDetail = inspectionOrderDao.selectLatestCompleteInspectionPlan( inspectionType, itemId );
        inspectionPlanId = (String) inspectionPlanDetail.get("INSP_PLAN_ID");
        inspectionPlanRevision = (Number) inspectionPlanDetail.get("INSP_PLAN_REV");
        validateInspPlanAuthorizationToShipAndStockStepId(inspectionType, inspectionPlanId, inspectionPlanRevision);

      }
    }
    catch (EmptyResultDataAccessException exception)
    {
      logger.debug(exception.getMessage(),exception);
      message.raiseError("MFI_7BD81376B4BF6998E04400144FA7B7D2");
    }
    inspectionOrderValues.put("INSP_PLAN_ID",inspectionPlanId);
    inspectionOrderValues.put("INSP_PLAN_REV",inspectionPlanRevision);

  }

  protected void validateInspectionOrderLotNumber(String lotFlag, String lotNumber)
  {
    //Check whether the lotFlag is Y and validate lot number
    if (StringUtils.equalsIgnoreCase(lotFlag, "Y"))
    {
      raiseErrorIfLotNoIsReserved(lotNumber);
      if (lotNumber.length() > 40)
      {
        message.raiseError("MFI_81310");
      }
    }
  }

  @Override
  public void raiseErrorIfLotNoIsReserved(String lotNumber)
  {
    if (StringUtils.equalsIgnoreCase(lotNumber,"N/A"))
    {
      message.raiseError("MFI_56352");
    }
  }

  protected void validateScheduleStartDateIsBeforeScheduleEndDate(
      Date startDate, Date endDate)
  {
    //Raise an error if start date is after end date
    if (endDate!=null && startDate!=null && startDate.after(endDate))
    {
      message.raiseError("MFI_50861");
    }

  }

  protected Date formatStringDate(String dateToBeParse)
  {
    Date parsedDate = null;
    try
    {
      //parse the string only when it is not empty
      if (StringUtils.isNotEmpty(dateToBeParse))
      {
        parsedDate = SoluminaUtils.parseDate(dateToBeParse);
      }
    }
    catch(ParseException e)
    {
      logger.debug(e.getMessage(),e);
      message.raiseError("MFI_50848", parameters.getClientSessionParameter("@ShortDateFormat"));

    }

    return parsedDate;
  }

  //Validate inspection plan authorization to ship and stock step id
  protected void validateInspPlanAuthorizationToShipAndStockStepId(
      String inspectionType, String inspectionPlanId,
      Number inspectionPlanRevision)
  {
    boolean atsExists=false;
    if (StringUtils.equalsIgnoreCase(inspectionType, "Source"))
    {
      //Validate authorization to ship step
      atsExists = inspectionPlanDao.inspectionPlanStepIdExists(inspectionPlanId, inspectionPlanRevision, "AUTHORIZATION_TO_SHIP");
      if (!atsExists)
      {
        message.raiseError("MFI_77D6A7574FD14E9B96FA7820EEEA6C27");
      }

    }
    else if (StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING"))
    {
      //Validate authorization to stock step
      atsExists = inspectionPlanDao.inspectionPlanStepIdExists(inspectionPlanId, inspectionPlanRevision, "AUTHORIZATION_TO_STOCK");
      if (!atsExists)
      {
        message.raiseError("MFI_77D6A7574FD14E9B96FA7820EEEA6C27");
      }
    }
  }

  protected void validateAvailableAndRemainingQty(String purchaseOrderId,
      String purchaseOrderLineItem, String inspectionType,
      String inspectionOrderType, String serialFlag, String lotFlag,
      Number inspectionOrderQuantity, String lotNumber, String deliveryNo)
  {
    validatePoLineAvailableQtyLimit(purchaseOrderId, purchaseOrderLineItem,
                    serialFlag, lotFlag, inspectionOrderQuantity, lotNumber);
    validatePoLineItemRemainingQtyLimit(purchaseOrderId,
                purchaseOrderLineItem,inspectionOrderType,inspectionOrderQuantity);
    validateDeliveryNumberAvailableQtyLimit(purchaseOrderId,
                purchaseOrderLineItem, inspectionType, inspectionOrderType,
                inspectionOrderQuantity, deliveryNo);

  }

  //Validate delivery number available qty limit
  protected void validateDeliveryNumberAvailableQtyLimit(String purchaseOrderId,
      String purchaseOrderLineItem, String inspectionType,
      String inspectionOrderType, Number inspectionOrderQuantity,
      String deliveryNo)
  {
    //Check inspection order type is not 'TEST' or 'Resubmit' and inspection type is 'Source' or 'RECEIVING'
    if (!StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST") &&
      !StringUtils.equalsIgnoreCase(inspectionOrderType, "Resubmit"))
    {
      Map deliveryInfo;

      if (
          (StringUtils.equalsIgnoreCase(inspectionType, "Source") ||
          StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING")) &&
          (StringUtils.isNotEmpty(deliveryNo) && StringUtils.isNotEmpty(purchaseOrderId) &&
          StringUtils.isNotEmpty(purchaseOrderLineItem)))
      {
        //select delivery details
        deliveryInfo = inspectionOrderDao.selectInspOrderDeliveryInfo( purchaseOrderId, purchaseOrderLineItem, deliveryNo );
        Number availableQty = (Number) deliveryInfo.get("AVAILABLE_QTY");
        if ((inspectionOrderQuantity.intValue() > availableQty.intValue())) {
          availableQty = availableQty.intValue();
          message.raiseError("MFI_5DC462BCD2874D9183FD3734FFB1482F",availableQty.toString(),deliveryNo);
        }
      }
    }
  }

  //Validate PO line remaining qty limit
  protected void validatePoLineItemRemainingQtyLimit(String purchaseOrderId,
      String purchaseOrderLineItem, String inspectionOrderType,
      Number inspectionOrderQuantity)
  {
    //Check value of purchaseOrderId, purchaseOrderLineItem and inspectionOrderType.
    if(StringUtils.isNotEmpty(purchaseOrderId) && StringUtils.isNotEmpty(purchaseOrderLineItem) &&
      !StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST"))
    {
      raiseErrorIfInspOrderQtyIsGreaterThanRemainingPoLineQty( purchaseOrderId, purchaseOrderLineItem,
                                            inspectionOrderQuantity );
    }

  }

  //Validate PO line available qty limit
  protected void validatePoLineAvailableQtyLimit(String purchaseOrderId,
      String purchaseOrderLineItem, String serialFlag, String lotFlag,
      Number inspectionOrderQuantity, String lotNumber)
  {
    //Check value of serialFlag is "N" and lotFlag is "Y"
    if (StringUtils.equalsIgnoreCase(lotFlag, "Y") && StringUtils.equalsIgnoreCase(serialFlag, "N"))
    {
      //Check lot number existence
      boolean lotNumberExists = purchaseOrderDao.selectlotNumberExists(purchaseOrderId,purchaseOrderLineItem,lotNumber);
      if(lotNumberExists)
      {
        //Select available qty for lot number
        Number availableLotQty = purchaseOrderDao.selectPOLineLotAvailableQty(purchaseOrderId,purchaseOrderLineItem,lotNumber);
        //Compare available quantity with inspection order quantity
        if(availableLotQty.intValue() < inspectionOrderQuantity.intValue())
        {
          message.raiseError("MFI_5050A1D6EE7B4041B17BC6FB1FE309EF",lotNumber,availableLotQty.toString());
        }
      }
    }

  }

  //Validate duplicate serial exist in other orders for Source and receiving Inspection types
  protected void validateDuplicateSerialExistInOtherOrderForSourceAndRecevingInspType(
      String inspectionType, String partNumber, String newSerialAsList)
  {
    String tempItemIdList = formatPartNumberItemIdList(partNumber);
    //Check inspection type is not "Manufacturing"
    if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing"))
    {
      String orderNumber = null;
      String serialNo = null;
      //Select inspection orders for the item ids and serial numbers

      List orderList = inspectionOrderDao.selectInspOrders( tempItemIdList, newSerialAsList );

      if ((orderList.size() > 0))
      {
        Iterator iterator = orderList.iterator();
        Map row;
        while (iterator.hasNext())
        {
          row = (Map)iterator.next();
          orderNumber = (String) row.get("INSP_ORDER_ID");
          serialNo = (String) row.get("SERIAL_NO");
          String returnFlag = (String) row.get("RETURN_FLAG");
          String inspOrderStatus = (String) row.get("STATUS");

          //check not returned orders and returned orders that are not closed
          if (StringUtils.equalsIgnoreCase(returnFlag, "N") ||
             (StringUtils.equalsIgnoreCase(returnFlag, "Y") &&
              !StringUtils.equalsIgnoreCase(inspOrderStatus, "CLOSE")))
          {
            //Check if the serial number exists for the order
            boolean serialNumberExists;
            serialNumberExists = inspectionOrderDao.selectSerialExists(orderNumber,serialNo);

            if (serialNumberExists)
            {
              message.raiseError("MFI_7AFC935FD59C4928E04400144FA7B7D2",serialNo);
            }
          }
        }

      }

    }

  }

  //Get quoted, comma separated item ids for the given part number
  protected String formatPartNumberItemIdList(String partNumber)
  {
    String tempItemId = null;
    String tempItemIdList = null;
    List itemIdList = inspectionOrderDao.selectItemIds( partNumber );
    if (itemIdList.size()>0)
    {
      Iterator iterator = itemIdList.iterator();

      Map row;
      while (iterator.hasNext())
      {
        row = (Map) iterator.next();
        tempItemId = (String) row.get("ITEM_ID");

        if (StringUtils.isEmpty(tempItemIdList))
        {
          tempItemIdList = "'"+tempItemId+"'";
        }
        else
        {
          tempItemIdList = tempItemIdList+","+"'"+tempItemId+"'";
        }
      }
    }

    return tempItemIdList;
  }

  //Format serial number list for sql query
  protected String formatSerialNumberListToBeUtilizedInSqlQuery(
      String newSerialNumberList)
  {
    String newSerialAsList = null;
    newSerialAsList = StringUtils.replace(newSerialNumberList, "\'", "\'\'");
    newSerialAsList = "\'"+StringUtils.replace(newSerialAsList, ";", "\',\'")+"\'";
    return newSerialAsList;
  }

  //Validate serial for quantity, duplication and restricted values
  protected void validateSerialsForQuantityDuplicationAndRestrictedValues(
      String[] serialValues, Number inspectionOrderQuantity)
  {
    //check inspection order quantity is same as number of serials
    if (inspectionOrderQuantity.intValue()!=serialValues.length)
    {
      message.raiseError("MFI_55504");
    }

    int i;
    HashSet tempHashSet = new HashSet();
    for(i=0;i<serialValues.length;i++)
    {
      //check serialNo is "N/A"
      if(StringUtils.equalsIgnoreCase(serialValues[i], "N/A"))
      {
        message.raiseError("MFI_55924");
      }
      boolean recordAdded;
      recordAdded = tempHashSet.add(serialValues[i]);
      if(!recordAdded)
      {
        //duplicate value exists
        message.raiseError("MFI_56232",serialValues[i]);
      }

    }
  }

  //Format serial number list based on serial prefix and serial suffix
  protected String formatSerialListBasedOnPrefixAndSuffix(String serialPrefix,
      String serialSuffix, String[] serialValues)
  {
    String newSerialNumberList = null;
    int i;
    for(i=0;i<serialValues.length;i++)
    {
      String tempSerialNumber = serialValues[i];
      //Check serial prefix is not empty and the serial value starts with it
      if(StringUtils.isNotEmpty(serialPrefix) && (serialValues[i].startsWith(serialPrefix)))
      {
        //Strip the serial prefix
        tempSerialNumber = tempSerialNumber.substring(serialPrefix.length());
        //Check serialSuffix is not empty
        if(StringUtils.isNotEmpty(serialSuffix))
        {
          processToConcatSuffixToSerialValue(serialSuffix, serialValues, i,tempSerialNumber);
        }
        //Check if temporary serial number is empty
        else if (StringUtils.isEmpty(tempSerialNumber))
        {
          serialValues[i] = serialPrefix.concat(serialValues[i]);
        }
      }
      else if(StringUtils.isNotEmpty(serialSuffix))
      {
        //Prepend the prefix to the serial value
        serialValues[i] = serialPrefix.concat(serialValues[i]);
        //Process to concat Suffix to serial value
        processToConcatSuffixToSerialValue(serialSuffix, serialValues, i,tempSerialNumber);
      }
      else
      {
        serialValues[i] = serialPrefix.concat(serialValues[i]);
      }

      //Validate serial number length limit
      validateSerialNumberLengthLimit(serialValues, i);

      //formatting serial list
      newSerialNumberList = StringUtils.defaultIfEmpty(newSerialNumberList, "")+serialValues[i]+";";
    }
    return newSerialNumberList;
  }

  protected void processToConcatSuffixToSerialValue(String serialSuffix,
      String[] serialValues, int i, String tempSerialNumber)
  {
    //append the suffix unless the serial number already ends with it
    if (tempSerialNumber.length()>serialSuffix.length())
    {
     if (!tempSerialNumber.endsWith(serialSuffix))
     {
       serialValues[i] = serialValues[i].concat(serialSuffix);
     }
    }
    else
    {
      serialValues[i] = serialValues[i].concat(serialSuffix);
    }
  }

  protected void validateSerialNumberLengthLimit(String[] serialValues, int i)
  {
    if (serialValues[i].length()>40)
    {
      message.raiseError("MFI_100640B7F8E141E7A5093355AE6AD44B");
    }
  }

  protected void validateSerialExistInOtherPoLineLots(
      String purchaseOrderId, String purchaseOrderLineItem, String lotNumber,
      String serialListAsString)
  {
    //skip the reserved "N/A" lot
    if (!StringUtils.equalsIgnoreCase(lotNumber,"N/A"))
    {
      List existingSerialLotList = inspectionOrderDao.
          selectSerialsForDifferentLotNumber(purchaseOrderId,
              purchaseOrderLineItem, serialListAsString, lotNumber);
      if(!existingSerialLotList.isEmpty())
      {
        Iterator iterator =  existingSerialLotList.iterator();
        Map tempSerialListMap;
        String tempSerialNo;
        tempSerialListMap = (Map)iterator.next();
        tempSerialNo = (String)tempSerialListMap.get("SERIAL_NO");
        message.raiseError("MFI_204CD9133E2F4E878226D7B5DAF86C79",tempSerialNo,lotNumber);
      }

    }

  }

  protected void validateUserPrivilegeForInspOrderCreate(
      String inspectionOrderType)
  {
    if (StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST"))
    {
      validator.checkUserPrivilege("SFSQA_TEST_INSP_ORDER_CREATE");
    }
    else
    {
      validator.checkUserPrivilege("SFSQA_INSP_ORDER_CREATE");
    }
  }

  public Map getInspectionOrderType(String baseInspectionOrderType, String faiFlag, String supplierCode, String itemId)
  {
    return getInspectionOrderType(baseInspectionOrderType, supplierCode, itemId, null, null);
  }

  public Map getInspectionOrderType(String baseInspectionOrderType, String supplierCode, String itemId, String partDrawingNo, String partDrawingChg)
  {
    String inspectionOrderType = baseInspectionOrderType;
    Number ppvPendingQty = 0;
    Map result = new HashMap();

    //Validate inspection order type is TEST
    if (StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST"))
    {
      result.put("INSP_ORDER_TYPE", inspectionOrderType);
    }
    else
    {

      //select supplier id for supplier code
      String supplierId = itemOwnerDao.selectLocationId ( supplierCode );

      try
      {
        //Select item pending PPV information
        List ppvInfo = inspectionOrderDao.selectPPVInfo(itemId, "PART", supplierId, partDrawingNo, partDrawingChg, "Get Insp Order Type");

        if (ppvInfo.size() > 0)
        {
          Iterator iterator = ppvInfo.iterator();
          Map dr = null;

          // only the first row is used
          if (iterator.hasNext())
          {
            dr = (Map) iterator.next();
            String ppvRequiredFlag = (String) dr.get("PPV_REQ_FLAG");
            String ppvType = (String) dr.get("PPV_TYPE");
            ppvPendingQty = (Number) dr.get("PPV_PENDING_QTY");

            //Validate Production Process Verification is required
            if (StringUtils.equalsIgnoreCase(ppvRequiredFlag, "Y"))
            {
              //Validate Production Process Verification Type is Full
              if (StringUtils.equalsIgnoreCase(ppvType, "Full"))
              {
                inspectionOrderType = "PPV-FULL";
              }
              //Validate Production Process Verification Type is Partial
              else if (StringUtils.equalsIgnoreCase(ppvType, "Partial"))
              {
                inspectionOrderType = "PPV-PARTIAL";
              }
            }
          }
        }
      }
      catch (IncorrectResultSizeDataAccessException e)
      {
        logger.debug(e.getMessage(),e);
      }

      //Add inspection order type to result
      result.put("INSP_ORDER_TYPE", inspectionOrderType);

      //Build confirmation message with the PPV pending qty
      String confirmationMsg = "You are creating a PPV Inspection Order with a quantity that is larger than required. " +
      "You only need " + ppvPendingQty.toString() + " to fulfill your " +
      "Production Process Verification Requirements. Are you sure you want to continue?";

      //Set PPV pending qty for PPV-FULL and PPV-PARTIAL, otherwise a constant value
      if (StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL"))
      {
        result.put("PPV_PENDING_QTY", ppvPendingQty);
      }
      else
      {
        result.put("PPV_PENDING_QTY", SoluminaConstants.END_CHECKLIST_EXE_ORDER);
      }

      //Set confirmation message
      result.put("CONF_MSG", confirmationMsg);

      //Set security group
      result.put("SECURITY_GROUP", null);
    }

    return result;
  }

	/**
	 * Returns one map per drawing change of the part drawing. Supplier-specific rows are used when
	 * present, with all drawing changes as the fallback. Every map carries DRAWING_CHG and
	 * SECURITY_GROUP = null.
	 */
	public List getInspOrderTypeFromPartDrawingNo(String baseInspectionOrderType, String supplierCode, String itemId,
			String partDrawingNo, String partNo, String partChg) {
		// An empty drawing number raises an error. If raiseError returns instead of throwing, the
		// guard below still yields an empty list.
		if(StringUtils.isEmpty(partDrawingNo)){
			message.raiseError("MFI_4A6030C8933748FD82DAD1795A358361");
		}
		List resultList = new ArrayList();
		// The item id is resolved from part number and change only when it is blank and both are
		// given. An id passed in is never overridden.
		if (StringUtils.isEmpty(itemId) && 	StringUtils.isNotEmpty(partNo) && StringUtils.isNotEmpty(partChg)) {
			Map itemDescription = this.purchaseOrderDao.selectItemDescription(partNo, partChg);
			itemId = (String)itemDescription.get("ITEM_ID");
		}
		
		if (StringUtils.isNotEmpty(partDrawingNo)) {
			// The supplier code is turned into a location id here, so an unknown code affects only
			// the supplier-specific query.
			String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);
			List ppvInfo = this.inspectionOrderDao.selectPPVInfo(itemId, "PART", supplierId,
					partDrawingNo);

			if (ppvInfo.size() > 0) {
				Iterator ppvInfoIterator = ppvInfo.iterator();
				while (ppvInfoIterator.hasNext()) {
					Map result = new HashMap();
					Map row = (Map)ppvInfoIterator.next();
					String partDrawingChg = (String)row.get("DRAWING_CHG");
					// A blank type, or "TEST" in any case, skips the lookup, so the row holds only
					// DRAWING_CHG and SECURITY_GROUP. Otherwise the lookup's map is reused and
					// these two keys are written into it.
					if (StringUtils.isNotEmpty(baseInspectionOrderType)
							&& !StringUtils.equalsIgnoreCase(baseInspectionOrderType, "TEST"))
						result = getInspectionOrderType(baseInspectionOrderType, supplierCode, itemId, partDrawingNo,
								partDrawingChg);
					result.put("DRAWING_CHG", partDrawingChg);
					result.put("SECURITY_GROUP", null);
					resultList.add(result);
				}
			} else {
				// With no supplier-specific rows, this falls back to every drawing change of the
				// part drawing without the supplier filter. An empty result here yields an empty
				// list.
				List partDrawingChgList = this.inspectionOrderDao.selectPartDrawingChange(itemId,
						"PART", partDrawingNo);
				Iterator partDrawingChgItr = partDrawingChgList.iterator();
				while (partDrawingChgItr.hasNext()) {
					Map result = new HashMap();
					Map row = (Map)partDrawingChgItr.next();
					String partDrawingChg = (String)row.get("DRAWING_CHG");
					// Same rule as the first loop: a blank type, or "TEST" in any case, skips the
					// lookup and leaves the row holding only DRAWING_CHG and SECURITY_GROUP.
					if (StringUtils.isNotEmpty(baseInspectionOrderType)
							&& !StringUtils.equalsIgnoreCase(baseInspectionOrderType, "TEST"))
						result = getInspectionOrderType(baseInspectionOrderType, supplierCode, itemId, partDrawingNo,
								partDrawingChg);
					result.put("DRAWING_CHG", partDrawingChg);
					result.put("SECURITY_GROUP", null);
					resultList.add(result);
				}
			}
		}
		return resultList;
	}

	@Override
	public Map getAuthShipStepExistence(String inspectionType, String itemId) {
		String flagCheck = "N";
		String inspectionPlanId = null;
		Number inspectionPlanRevision = null;
		try {
			// Only the RECEIVING type, matched in any case, is checked. Every other type reports
			// "N" without a query.
			if (StringUtils.equalsIgnoreCase(inspectionType, StringUtils.upperCase("RECEIVING"))) {
				Map inspectionPlanDetail = inspectionOrderDao.selectLatestCompleteInspectionPlan(inspectionType,
						itemId);
				inspectionPlanId = (String)inspectionPlanDetail.get("INSP_PLAN_ID");
				inspectionPlanRevision = (Number)inspectionPlanDetail.get("INSP_PLAN_REV");
				boolean isAuthorizeToShipStepExists = inspectionOrderDao.selectAuthShipStepCheck(
						"AUTHORIZATION_TO_SHIP", inspectionPlanId, inspectionPlanRevision);
				// The flag is inverted: "Y" means the latest complete plan has no
				// AUTHORIZATION_TO_SHIP step.
				if (!isAuthorizeToShipStepExists) {
					flagCheck = "Y";
				}
			}
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
		}

		Map flagCheckMap = new HashMap();
		flagCheckMap.put("ACTUAL_DATE_QTY_DISPLAY", flagCheck);
		flagCheckMap.put("SECURITY_GROUP", null);
		return flagCheckMap;
	}

	public String createInspectionOrder(String purchaseOrderId, String purchaseOrderLineItem, String supplierCode,
			String itemId, String inspectionOrderType, Number inspectionOrderQuantity, Date scheduledStartDate,
			Date scheduledEndDate, String serialNumberList, String lotNumber, String notes, String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionType, String serialFlag, String lotFlag,
			String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4,
			String ucfInspOrderVch5, String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8,
			String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12,
			String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1,
			Number ucfInspOrderNum2, Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5,
			Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4,
			Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3,
			String ucfInspOrderFlag4, String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552,
			String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002, String partDrawingNo,
			String partDrawingChg, String deliveryNo, Date actualDeliveryDate, Number actualQty,
			String inspectionOrderNumber, boolean fullInspection, String receivingUom, String receivedLocId) {
		// This overload has no discrepancy reference and passes null for the discrepancy id and
		// line number.
		return createInspectionOrder(purchaseOrderId, purchaseOrderLineItem, supplierCode, itemId,
				inspectionOrderType, inspectionOrderQuantity, scheduledStartDate, scheduledEndDate, serialNumberList,
				lotNumber, notes, inspectionPlanId, inspectionPlanRevision, inspectionType, serialFlag, lotFlag,
				ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5,
				ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10,
				ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15,
				ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5,
				ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5,
				ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5,
				ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001,
				ucfInspOrderVch40002, partDrawingNo, partDrawingChg, deliveryNo, actualDeliveryDate, actualQty,
				inspectionOrderNumber, fullInspection, receivingUom, receivedLocId, null, null);
	}

	public String createInspectionOrder(String purchaseOrderId, String purchaseOrderLineItem, String supplierCode,
			String itemId, String inspectionOrderType, Number inspectionOrderQuantity, Date scheduledStartDate,
			Date scheduledEndDate, String serialNumberList, String lotNumber, String notes, String inspectionPlanId,
			Number inspectionPlanRevision, String inspectionType, String serialFlag, String lotFlag,
			String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4,
			String ucfInspOrderVch5, String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8,
			String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12,
			String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1,
			Number ucfInspOrderNum2, Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5,
			Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4,
			Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3,
			String ucfInspOrderFlag4, String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552,
			String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002, String partDrawingNo,
			String partDrawingChg, String deliveryNo, Date actualDeliveryDate, Number actualQty,
			String inspectionOrderNumber, boolean fullInspection, String receivingUom, String receivedLocId,
			String discrepancyId, Number discrepancyLineNumber) {
		// This forwards to the wider overload with three trailing nulls for the parameters not
		// exposed here. The argument order must match that signature exactly, since many
		// neighbours share a type and a swap would still compile.
		return createInspectionOrder(purchaseOrderId, purchaseOrderLineItem, supplierCode, itemId,
				inspectionOrderType, inspectionOrderQuantity, scheduledStartDate, scheduledEndDate, serialNumberList,
				lotNumber, notes, inspectionPlanId, inspectionPlanRevision, inspectionType, serialFlag, lotFlag,
				ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5,
				ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10,
				ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15,
				ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5,
				ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5,
				ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5,
				ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001,
				ucfInspOrderVch40002, partDrawingNo, partDrawingChg, deliveryNo, actualDeliveryDate, actualQty,
				inspectionOrderNumber, fullInspection, receivingUom, receivedLocId, discrepancyId, discrepancyLineNumber,
				null, null, null);
	}

    /**
     * Creates a PENDING inspection order with its steps, items, checklist items, units, holds and
     * optional lien, and returns the new order id. The quantity must be at least 1, and the
     * supplier must have no capability rows from the expiration or effectivity checks. All
     * equality tests on type strings ignore case.
     */
    public String createInspectionOrder(String purchaseOrderId, String purchaseOrderLineItem, String supplierCode, String itemId, String inspectionOrderType,
            Number inspectionOrderQuantity, Date scheduledStartDate, Date scheduledEndDate, String serialNumberList, String lotNumber, String notes, String inspectionPlanId,
            Number inspectionPlanRevision, String inspectionType, String serialFlag, String lotFlag, String ucfInspOrderVch1, String ucfInspOrderVch2,
            String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5, String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8,
            String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12, String ucfInspOrderVch13, String ucfInspOrderVch14,
            String ucfInspOrderVch15, Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5,
            Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, Date ucfInspOrderDate5, String ucfInspOrderFlag1,
            String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552,
            String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002, String partDrawingNo, String partDrawingChg, String deliveryNo,
            Date actualReceiptDate, Number actualQty, String inspectionOrderNumber, boolean fullInspection, String receivingUom, String receivedLocId, String discrepancyId,
            Number discrepancyLineNumber, String receiptNo, String receivedLocation, Date dateCreated) {
        // Quantities below 1 are rejected before any lookup or insert is made.
        if (inspectionOrderQuantity.intValue() < 1) {
            message.raiseError("MFI_F73CAE9E74654D44BAF3ECB9742F482D");
        }

        String supplierId = itemOwnerDao.selectLocationId(supplierCode);

        List expDateSupplierCapability = supplierDao.checkSupplierExpDate(supplierId, itemId);
        if (!expDateSupplierCapability.isEmpty()) {
            Map row = null;
            // The certifications are joined into one bracketed list for the error message. For
            // example, rows with CERT A and CERT B give " [A,B]".
            String capability = " [";
            ListIterator iterator = expDateSupplierCapability.listIterator();
                while (iterator.hasNext()) {
                row = (Map) iterator.next();
                // The list still equals " [" only before the first row is added, so no separator
                // is placed before the first entry.
                if (!capability.equals(" [")) {
                    capability = capability.concat(",");
                }
                capability = capability.concat((String) row.get("CERT"));
            }
            capability = capability.concat("]");

            message.raiseError("MFI_A28C72199F95474594817818CCC77E06", capability);
        }

        List effDateSupplierCapability = supplierDao.checkSupplierEffDate(supplierId, itemId);
        if (!effDateSupplierCapability.isEmpty()) {
            Map row = null;
            String capability = " [";
            // Effective dates use "  ,  " as the separator and stay in the same order as the
            // certifications. For example, two rows give " [d1  ,  d2]".
            String effDate = " [";
            ListIterator iterator = effDateSupplierCapability.listIterator();
                while (iterator.hasNext()) {
                row = (Map) iterator.next();
                if (!capability.equals(" [")) {
                    capability = capability.concat(",");
                    effDate = effDate.concat("  ,  ");
                }
                capability = capability.concat((String) row.get("CERT"));
                effDate = effDate.concat((String) row.get("EFF_DATE"));
            }
            capability = capability.concat("]");
            effDate = effDate.concat("]");

            message.raiseError("MFI_BD5F7579399C49C685CB03D391B0F15D", capability, effDate);
        }

        // Values from the plan's user-defined fields are copied into the new order row next to the
        // order's own user-defined fields.
        Map inspectionPlanMap = inspectionPlanDao.selectInspectionPlanInformation(inspectionPlanId, inspectionPlanRevision);
        String ucfInspPlanVch1 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH1");
        String ucfInspPlanVch2 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH2");
        String ucfInspPlanVch3 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH3");
        String ucfInspPlanVch4 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH4");
        String ucfInspPlanVch5 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH5");
        String ucfInspPlanVch6 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH6");
        String ucfInspPlanVch7 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH7");
        String ucfInspPlanVch8 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH8");
        String ucfInspPlanVch9 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH9");
        String ucfInspPlanVch10 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH10");
        String ucfInspPlanVch11 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH11");
        String ucfInspPlanVch12 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH12");
        String ucfInspPlanVch13 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH13");
        String ucfInspPlanVch14 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH14");
        String ucfInspPlanVch15 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH15");
        Number ucfInspPlanNum1 = (Number) inspectionPlanMap.get("UCF_INSP_PLAN_NUM1");
        Number ucfInspPlanNum2 = (Number) inspectionPlanMap.get("UCF_INSP_PLAN_NUM2");
        Number ucfInspPlanNum3 = (Number) inspectionPlanMap.get("UCF_INSP_PLAN_NUM3");
        Number ucfInspPlanNum4 = (Number) inspectionPlanMap.get("UCF_INSP_PLAN_NUM4");
        Number ucfInspPlanNum5 = (Number) inspectionPlanMap.get("UCF_INSP_PLAN_NUM5");
        Date ucfInspPlanDate1 = (Date) inspectionPlanMap.get("UCF_INSP_PLAN_DATE1");
        Date ucfInspPlanDate2 = (Date) inspectionPlanMap.get("UCF_INSP_PLAN_DATE2");
        Date ucfInspPlanDate3 = (Date) inspectionPlanMap.get("UCF_INSP_PLAN_DATE3");
        Date ucfInspPlanDate4 = (Date) inspectionPlanMap.get("UCF_INSP_PLAN_DATE4");
        Date ucfInspPlanDate5 = (Date) inspectionPlanMap.get("UCF_INSP_PLAN_DATE5");
        String ucfInspPlanFlag1 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_FLAG1");
        String ucfInspPlanFlag2 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_FLAG2");
        String ucfInspPlanFlag3 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_FLAG3");
        String ucfInspPlanFlag4 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_FLAG4");
        String ucfInspPlanFlag5 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_FLAG5");
        String ucfInspPlanVch2551 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH255_1");
        String ucfInspPlanVch2552 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH255_2");
        String ucfInspPlanVch2553 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH255_3");
        String ucfInspPlanVch40001 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH4000_1");
        String ucfInspPlanVch40002 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH4000_2");

        // The id is taken from the sequence before any insert, because every child insert below
        // uses it.
        String inspectionOrderId = inspectionOrderDao.selectNextInspectionOrderSequence();

        // Only Manufacturing orders keep the inspectionOrderNumber passed in. For every other
        // inspection type, the caller's value is replaced by the next request number from the
        // sequence.
        if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
            inspectionOrderNumber = inspectionOrderDao.selectNextRequestNoSequence().toString();
        }

        String userName = ContextUtil.getUsername();
        
        String shipToAddress = "";
        
        // This flag is set on the user context before any insert and is cleared just before
        // returning. Every insert made while creating the order runs with it set to "Y".
        ContextUtil.getUser().getContext().set("INSERT_ACTIVITY_TIMESTAMP", "Y");

        // A ship-to address is looked up only when both the purchase order id and the line item
        // are non-empty. Otherwise an empty string is stored.
        if(StringUtils.isNotEmpty(purchaseOrderId)
           && StringUtils.isNotEmpty(purchaseOrderLineItem)){
           shipToAddress=selectPOLineShiptoAddress(purchaseOrderId,purchaseOrderLineItem,deliveryNo);
        }

        String bomNo = null;
        String mfgBomChange = null;
        // BOM number and change are looked up only for non-Manufacturing items that have a PBOM.
        // If no component row is found, both stay null and creation continues.
        if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
            boolean pbomExists = bomDao.selectPBOMExists(itemId);
            if (pbomExists) {
                try{
                    Map componentPartsForInspectionMap = bomDao.selectComponentPartsForInspectionDetails(itemId, "PLIST");
    
                    bomNo = (String) componentPartsForInspectionMap.get("BOM_NO");
                    mfgBomChange = (String) componentPartsForInspectionMap.get("MFG_BOM_CHG");
                }catch(EmptyResultDataAccessException e){
                    logger.debug(e.getMessage(), e);
                }
            }
        }

        String commodityJurisdiction = "";
        String commodityClassification = "";
        // Only REPLACEMENT orders read the commodity values, using the discrepancy id and line
        // number. All other order types store empty strings.
        if (StringUtils.equalsIgnoreCase(inspectionOrderType, "REPLACEMENT")) {
            Map discItemInfoMap = discrepancyItemDao.selectDiscrepancyItemExtensionInfo(discrepancyId, discrepancyLineNumber);
            commodityJurisdiction = (String) discItemInfoMap.get("COMMODITY_JURISDICTION");
            commodityClassification = (String)discItemInfoMap.get("COMMODITY_CLASSIFICATION");
        }

        inspectionOrderDao.insertInspectionOrderDescription(inspectionOrderId, inspectionOrderNumber, "PENDING", inspectionOrderType, inspectionType, itemId, dateCreated, userName,
                purchaseOrderId, purchaseOrderLineItem, inspectionOrderQuantity, null, null, notes, inspectionPlanId, inspectionPlanRevision, scheduledStartDate, scheduledEndDate,
                serialFlag, lotFlag, "N", supplierId, null, null, null, null, ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5, ucfInspOrderVch6,
                ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10, ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15,
                ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5, ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4,
                ucfInspOrderDate5, ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5, ucfInspOrderVch2551, ucfInspOrderVch2552,
                ucfInspOrderVch2553, ucfInspOrderVch40001, ucfInspOrderVch40002, ucfInspPlanVch1, ucfInspPlanVch2, ucfInspPlanVch3, ucfInspPlanVch4, ucfInspPlanVch5, ucfInspPlanVch6,
                ucfInspPlanVch7, ucfInspPlanVch8, ucfInspPlanVch9, ucfInspPlanVch10, ucfInspPlanVch11, ucfInspPlanVch12, ucfInspPlanVch13, ucfInspPlanVch14, ucfInspPlanVch15, ucfInspPlanNum1,
                ucfInspPlanNum2, ucfInspPlanNum3, ucfInspPlanNum4, ucfInspPlanNum5, ucfInspPlanDate1, ucfInspPlanDate2, ucfInspPlanDate3, ucfInspPlanDate4, ucfInspPlanDate5, ucfInspPlanFlag1,
                ucfInspPlanFlag2, ucfInspPlanFlag3, ucfInspPlanFlag4, ucfInspPlanFlag5, ucfInspPlanVch2551, ucfInspPlanVch2552, ucfInspPlanVch2553, ucfInspPlanVch40001, ucfInspPlanVch40002,
                shipToAddress, bomNo, mfgBomChange, deliveryNo, actualReceiptDate, actualQty, receivingUom,commodityJurisdiction,commodityClassification, null, null, null, receiptNo, receivedLocation);

        // PPV-FULL and PPV-PARTIAL orders pass "%" as the FAI flag to the step and item inserts.
        // All other order types pass "N".
        String faiFlag = "N";
        if (StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL")) {
            faiFlag = "%";
        }
        inspectionOrderDao.insertInspectionOrderSteps(inspectionOrderId, dateUtils.selectDBSystemDate(), userName, inspectionPlanId, inspectionPlanRevision, faiFlag, inspectionOrderType, receivedLocId);
        inspectionOrderDao.insertInspectionOrderItems(inspectionOrderId, "PENDING", inspectionOrderQuantity, userName, itemId);
        inspectionOrderDao.insertInspectionOrderChecklistItems(inspectionOrderId, inspectionPlanId, inspectionPlanRevision, userName);

        paiInspectionItems.createPAIInspectionStep(inspectionOrderId, inspectionOrderType, itemId, inspectionOrderQuantity, userName);

        createInspectionOrderInspectionItems(inspectionOrderId, inspectionOrderType, itemId, supplierId, purchaseOrderId, purchaseOrderLineItem, faiFlag, inspectionOrderQuantity, partDrawingNo,
                partDrawingChg, inspectionPlanId, inspectionPlanRevision, fullInspection);
        
        
        insertDeliveryInfoWhenInspOrderIsCreatedWithNoShipStep(purchaseOrderId, purchaseOrderLineItem,
              inspectionOrderType, deliveryNo,
              actualReceiptDate, actualQty, supplierId,inspectionOrderId, userName);

        // A data integrity violation here is only logged at debug level, so an existing or
        // conflicting definition link does not stop order creation.
        try {
            inspectionOrderDao.insertInspOrderInspDefLink(itemId, supplierId, purchaseOrderId, purchaseOrderLineItem, userName, inspectionOrderId, partDrawingNo, partDrawingChg);
        } catch (DataIntegrityViolationException e) {
            logger.debug(e.getMessage(), e);
        }
        // Runs after all step and item inserts, so it covers every step created above that is
        // still PENDING.
        inspectionOrderDao.updateInspectionStepStatus3("EXCLUDED - NO TASKS", inspectionOrderId, "PENDING");
        inspectionOrderDao.insertInspectionItemTools(inspectionOrderId, "COMPLETE", userName, partDrawingNo, partDrawingChg);

        String inspectionStepId;
        Number atsInspStepExeOrder;
        // Steps and items are inserted before this point, so the step lookups below can find the
        // ATS steps and execution orders they need.
        if (StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL")) {

            // For a PPV Partial, the AUTHORIZATION_TO_SHIP step (or else AUTHORIZATION_TO_STOCK) and the steps
            // from it on stay required; the others are made optional. If neither step exists, all steps are made optional.

            inspectionStepId = "AUTHORIZATION_TO_SHIP";
            // For non-Manufacturing orders, AUTHORIZATION_TO_STOCK is used whenever
            // AUTHORIZATION_TO_SHIP is missing, without checking whether it exists. Its execution
            // order is then looked up directly.
            if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
                boolean authorizationToShipExists = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_SHIP");
                if (authorizationToShipExists) {
                    inspectionStepId = "AUTHORIZATION_TO_SHIP";
                } else {
                    inspectionStepId = "AUTHORIZATION_TO_STOCK";
                }
                atsInspStepExeOrder = inspDataCollectionDao.selectStepExeOrderNo(inspectionOrderId, inspectionStepId);
                inspectionOrderDao.updateInspectionStepOptionalFlag("Y", inspectionOrderId, "N", atsInspStepExeOrder);
                inspectionOrderDao.updateInspectionItemCDCRequiredFlag("Y", inspectionOrderId, "N", atsInspStepExeOrder);

            } else {
                boolean authorizationToShipExists = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_SHIP");
                boolean authorizationToStockExists = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_STOCK");
                if (authorizationToShipExists) {
                    inspectionStepId = "AUTHORIZATION_TO_SHIP";
                } else if (authorizationToStockExists) {
                    inspectionStepId = "AUTHORIZATION_TO_STOCK";
                }

                // If neither step exists, every step and every item CDC flag is changed from "N"
                // to "Y". The initial value of inspectionStepId is not used in that case.
                if (authorizationToShipExists || authorizationToStockExists) {
                    atsInspStepExeOrder = inspDataCollectionDao.selectStepExeOrderNo(inspectionOrderId, inspectionStepId);
                    inspectionOrderDao.updateInspectionStepOptionalFlag("Y", inspectionOrderId, "N", atsInspStepExeOrder);
                    inspectionOrderDao.updateInspectionItemCDCRequiredFlag("Y", inspectionOrderId, "N", atsInspStepExeOrder);
                } else {
                    inspectionOrderDao.updateAllInspectionStepOptionalFlag("Y", inspectionOrderId, "N");
                    inspectionOrderDao.updateAllInspectionItemCDCRequiredFlag("Y", inspectionOrderId, "N");
                }
            }
        }

        // The checklist check runs only for orders that are not PPV and not Manufacturing. It is
        // skipped when the item and supplier have no completed order.
        if (!StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL")
            && !StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL")
            && !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
            Date lastCompleteDate = inspectionOrderDao.selectLastInspOrderDateComplete(itemId, supplierId);
            if (lastCompleteDate != null) {

                // Both dates are cut to midnight so that only whole days are compared. For
                // example, with the parameter at 6 and today being 15 March, previousDate is 15
                // September of the prior year. A last completion on 14 September is before that
                // date, so the checklist step is added. A completion on 15 September is not before
                // it, so the step is skipped.
                lastCompleteDate = DateUtils.truncate(lastCompleteDate, Calendar.DAY_OF_MONTH);

                Calendar calendar = Calendar.getInstance();
                // NumberUtils.toInt returns 0 when the parameter is missing or not a number. With
                // 0 months, previousDate is today, so any completion before today adds the
                // checklist step.
                int months = NumberUtils.toInt(toolDao.selectParameterValue(StringUtils.upperCase("FOUNDATION"), "TRIGGER_PPV_CHECKLIST_IN_MONTHS"));
                calendar.add(Calendar.MONTH, -months);

                Date previousDate = DateUtils.truncate(calendar.getTime(), Calendar.DAY_OF_MONTH);

                if (lastCompleteDate.before(previousDate)) {
                    createFaiVerificationChecklistStep(inspectionOrderId, itemId, inspectionOrderQuantity, months);
                }
            }
        }

        createInspectionOrderUnits(inspectionOrderId, itemId, inspectionOrderQuantity, serialNumberList, lotNumber, serialFlag, lotFlag, userName, inspectionType);

        createInspectionOrderHolds(purchaseOrderId, purchaseOrderLineItem, inspectionOrderId, itemId, supplierCode, inspectionOrderType);

        // A lien is created only for Source and RECEIVING inspection types.
        if (StringUtils.equalsIgnoreCase(inspectionType, "Source") || StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING")) {
            createInspectionOrderLien(inspectionOrderId, itemId, inspectionOrderType, serialFlag, lotFlag, lotNumber, serialNumberList);
        }

        // A creation note is written only when the notes are non-empty.
        if (StringUtils.isNotEmpty(notes)) {
            insertNote(inspectionOrderId, null, "Inspection Order Create", null, notes, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    "Inspection Order", null, null);
        }

        // This is queried again after all steps have been created. Shipped quantity is updated
        // only for RECEIVING orders of the listed types that have no AUTHORIZATION_TO_SHIP step.
        boolean authorizationToShipExists = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_SHIP");
        if (!authorizationToShipExists
            && (StringUtils.equalsIgnoreCase(inspectionOrderType, "NORMAL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL")
                || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "REPLACEMENT"))
            && StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING")) {
            inspectionOrderUnitDao.updateShippedQty(inspectionOrderQuantity, purchaseOrderId, purchaseOrderLineItem);
        }

        // Update the last activity timestamp
        lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        // This clears the flag set at the start of the method, so later work by the same user does
        // not run with it.
        ContextUtil.getUser().getContext().set("INSERT_ACTIVITY_TIMESTAMP", null);
        return inspectionOrderId;
    }

	/**
	 * Inserts the delivery information of a non test, resubmit or audit
	 * inspection order that has no authorization to ship step.
	 * 
	 * @param purchaseOrderId
	 * @param purchaseOrderLineItem
	 * @param inspectionOrderType
	 * @param deliveryNo
	 * @param actualReceiptDate
	 * @param actualQty
	 * @param supplierId
	 * @param inspectionOrderId
	 * @param userName
	 */
	protected void insertDeliveryInfoWhenInspOrderIsCreatedWithNoShipStep(
			String purchaseOrderId, String purchaseOrderLineItem,
			String inspectionOrderType, String deliveryNo,
			Date actualReceiptDate, Number actualQty, String supplierId,
			String inspectionOrderId, String userName) {

		// TEST, Resubmit and Audit orders, matched without regard to case, never get delivery
		// information.
		if (!(StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")
				|| StringUtils.equalsIgnoreCase(inspectionOrderType,
						"Resubmit") || StringUtils.equalsIgnoreCase(
				inspectionOrderType, "Audit"))) {

			boolean isAuthorizationToShipExists = inspectionOrderStepDao
					.selectAtsStepExists(inspectionOrderId,
							"AUTHORIZATION_TO_SHIP");

			// Delivery details are written only when there is no authorization-to-ship step and
			// the PO, line and delivery number are all present. If an ATS step exists, delivery
			// information is left out.
			if (!isAuthorizationToShipExists
					&& StringUtils.isNotEmpty(purchaseOrderId)
					&& StringUtils.isNotEmpty(purchaseOrderLineItem)
					&& StringUtils.isNotEmpty(deliveryNo)) {
				Date scheduleReceiptDate = inspectionOrderDao
						.selectScheduleDeliveryDate(purchaseOrderId,
								purchaseOrderLineItem, deliveryNo);

				// The delivery row is inserted with flag "N"; the scheduled date comes from the PO
				// delivery and may differ from the actual receipt date.
				inspectionOrderDao.insertInspectionOrderDeliveryInformation(
						inspectionOrderId, supplierId, purchaseOrderId,
						purchaseOrderLineItem, deliveryNo, scheduleReceiptDate,
						actualReceiptDate, actualQty, "N", userName);
			}
		}
	}

	/**
	 * creating inspection order lien records.
	 */
	public void createInspectionOrderLien(String inspectionOrderId,
			String itemId, String inspectionOrderType, String serialFlag,
			String lotFlag, String lotNumber, String serialNumberList) {
		// Getting part number
		Map itemDescription = inspectionOrderDao
				.selectItemDescriptionMaster(itemId);
		String partNo = (String) itemDescription
				.get("PART_NO");

		// Lien records are created only for these four order types, matched without regard to
		// case. Any other type creates no liens.
		if (StringUtils.equalsIgnoreCase(inspectionOrderType,
				"PPV-FULL")
				|| StringUtils.equalsIgnoreCase(inspectionOrderType,
						"PPV-PARTIAL")
				|| StringUtils.equalsIgnoreCase(inspectionOrderType,
						"NORMAL")
				|| StringUtils.equalsIgnoreCase(inspectionOrderType,
						"REPLACEMENT")) {
			// creating insertInspectionOrderLien records if part is serial
			// controlled
			if (StringUtils.equalsIgnoreCase(serialFlag,
					"Y")) {
				// In case of no lot number specific serial number lets create a
				// not applicable lot number
				String lotNo = StringUtils.isEmpty(lotNumber) ? "N/A"
						: lotNumber;

				// The serial list is split on ";" and gives one OPEN lien for each entry. A null
				// list throws here, and an empty string still yields one lien with an empty
				// serial.
				String[] serialNumbers = serialNumberList.split(";");

				// looping through serial numbers
				for (String serialNumber : serialNumbers) {

					inspectionOrderLienDao.insertInspectionOrderLien(
							getNextInspectionOrderLienId(), inspectionOrderId,
							partNo, lotNo, serialNumber, "OPEN");
				}
			} else if (StringUtils
					.equalsIgnoreCase(lotFlag,
							"Y")) {
				// lot controlled part: not applicable serial number
				inspectionOrderLienDao
						.insertInspectionOrderLien(getNextInspectionOrderLienId(),
								inspectionOrderId, partNo, lotNumber,
								"N/A", "OPEN");
			}
		}
	}

	/**
	 * Inspection Order Lien ID from the number generator, or from the
	 * sequence when the generator gives none.
	 */
	@Override
	public String getNextInspectionOrderLienId() {
		// The number generator is asked first, with the type "INSPECTION".
		String lienId = autoNumberGenerator
				.getNextLienIdFromNumberGenerator(null, null, null,
						StringUtils
								.upperCase("Inspection"));
		// Falls back to the database sequence when the generator returns null or an empty string.
		if (StringUtils.isEmpty(lienId)) {
			lienId = soluminaSequence.nextStringValue();
		}
		return lienId;
	}

	public String getInspectionStepStatus(String inspectionPlanId,
			Number inspectionPlanRevision, String supplierCode,
			String inspectionOrderItemId, String inspectionStepId) {
		// This always returns an empty string, whatever the arguments are.
		return "";
	}

	/**
	 * Creates the inspection items of an inspection order and updates its
	 * description.
	 * 
	 * @param inspectionOrderId
	 * @param inspectionOrderType
	 * @param itemId
	 * @param supplierId
	 * @param purchaseOrderId
	 * @param purchaseOrderLineItem
	 * @param faiFlag
	 * @param inspectionOrderQuantity
	 * @param partDrawingNo
	 * @param partDrawingChg
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision
	 * @param fullInspection
	 */
	protected void createInspectionOrderInspectionItems(
			String inspectionOrderId, String inspectionOrderType,
			String itemId, String supplierId, String purchaseOrderId,
			String purchaseOrderLineItem, String faiFlag,
			Number inspectionOrderQuantity, String partDrawingNo,
			String partDrawingChg, String inspectionPlanId,
			Number inspectionPlanRevision, boolean fullInspection) {

		// Test orders label each inserted item with its source, such as "PART" or "Supplier Part";
		// other orders pass null for that label.
		boolean isTestInspectionOrder = StringUtils.equalsIgnoreCase(
				inspectionOrderType, "TEST");

		Number partInspDefRevision = inspectionOrderDao
				.selectLatestInspDefinitionRevision(itemId,
						"PART", partDrawingNo,
						partDrawingChg, "PART");

		String partDwgNoRev = StringUtils.EMPTY;
		String commodityJurisdiction = StringUtils.EMPTY;
		String commodityClassification = StringUtils.EMPTY;
		String securityGroups = StringUtils.EMPTY;

		// Every item inserted here uses a component quantity of one.
		Number componentQuantity = NumberUtils.INTEGER_ONE;

		List partInspectionItems = new ArrayList();

		// A revision of zero means no part inspection definition exists, so no part item is
		// inserted and the part drawing and commodity stay empty. The DAO must return a non-null
		// revision here.
		if (partInspDefRevision.intValue() != 0) {

			// ...select Part inspection Items
			partInspectionItems = inspectionOrderDao
					.selectItemOwnerInspectionItems(inspectionOrderId,
							inspectionOrderType, itemId,
							"PART",
							partInspDefRevision, faiFlag, partDrawingNo,
							partDrawingChg);

			// Only the first row supplies the drawing, commodity and security group values, but a
			// single item row is inserted for the whole definition, whatever the number of rows.
			if (partInspectionItems != null) {
				// only the first row gives the drawing and commodity values
				Iterator iterator = partInspectionItems.iterator();
				if (iterator.hasNext()) {

					Map row = (Map) iterator.next();
					String partDwgNo = (String) row
							.get("DRAWING_NO");
					String partDwgRev = (String) row
							.get("DRAWING_CHG");
					// REPLACEMENT orders never take commodity values from inspection definitions.
					if (!StringUtils.equalsIgnoreCase(inspectionOrderType,
							"REPLACEMENT")) {
						commodityJurisdiction = (String) row
								.get("COMMODITY_JURISDICTION");
						commodityClassification = (String) row
								.get("COMMODITY_CLASSIFICATION");
					}
					String tempSecurityGroup = (String) row
							.get("SECURITY_GROUP");
					if (StringUtils.isNotEmpty(tempSecurityGroup)) {
						// A leading comma is added on every append, and it is stripped once at the
						// end.
						securityGroups += ","
								+ tempSecurityGroup;
						// Inheritance happens only when the definition row carries a security
						// group.
						inheritInspOrderSecurityGroups(inspectionOrderId,
								itemId, "PART", partInspDefRevision,
								null);
					}

					if (StringUtils.isNotEmpty(partDwgNo)) {
						partDwgNoRev = partDwgNo + "/" + partDwgRev;
					}
				}

				// inserting the part inspection item
				inspectionOrderUnitDao.insertInspectionOrderInspectionItem(
						inspectionOrderId, inspectionOrderQuantity, itemId,
						partInspDefRevision, faiFlag, "PART",
						isTestInspectionOrder ? "PART"
								: null, NumberUtils.INTEGER_ONE,
						NumberUtils.INTEGER_ZERO, StringUtils.EMPTY,
						StringUtils.EMPTY, StringUtils.EMPTY,
						NumberUtils.INTEGER_ZERO, fullInspection,
						componentQuantity,
						"PART");
			}
		}

		Map inspectionOrderDescMap = inspectionOrderDao
				.selectInspectionOrderDescription(inspectionOrderId);
		String bomNo = (String) inspectionOrderDescMap
				.get("BOM_NO");
		String mfgBomChg = (String) inspectionOrderDescMap
				.get("MFG_BOM_CHG");

		// Component items are created only when the order description has both a BOM number and a
		// manufacturing BOM change.
		if (StringUtils.isNotEmpty(bomNo) && StringUtils.isNotEmpty(mfgBomChg)) {
			// Create component inspection items from the BOM
			createInspectionOrderComponentInspectionItems(inspectionOrderId,
					inspectionOrderType, itemId, faiFlag,
					inspectionOrderQuantity, isTestInspectionOrder, bomNo,
					mfgBomChg, inspectionPlanId, inspectionPlanRevision,
					fullInspection);
		}

		/** Supplier Part */
		// creating inspection items for supplier inspection plan
		Number supInspDefRevision = inspectionOrderDao
				.selectLatestInspDefinitionRevision(itemId, supplierId, null,
						null, null);
		List supplierPartInspectionItems = new ArrayList();
		String supplierPartDwgNoRev = StringUtils.EMPTY;
		// The supplier definition is looked up with the supplier as owner and with no drawing
		// filter.
		if (supInspDefRevision.intValue() != 0) {

			// ...select Supplier inspection Items
			supplierPartInspectionItems = inspectionOrderDao
					.selectItemOwnerInspectionItems(inspectionOrderId,
							inspectionOrderType, itemId, supplierId,
							supInspDefRevision, faiFlag, null, null);

			if (supplierPartInspectionItems.size() > 0) {

				Iterator iterator = supplierPartInspectionItems.iterator();
				if (iterator.hasNext()) {

					Map row = (Map) iterator.next();
					String supplierPartDwgNo = (String) row
							.get("DRAWING_NO");
					String supplierPartDwgRev = (String) row
							.get("DRAWING_CHG");

					// When a supplier definition row exists it overrides the commodity values
					// taken from the part definition, because it is processed later.
					if (!StringUtils.equalsIgnoreCase(inspectionOrderType,
							"REPLACEMENT")) {
						commodityJurisdiction = (String) row
								.get("COMMODITY_JURISDICTION");
						commodityClassification = (String) row
								.get("COMMODITY_CLASSIFICATION");
					}

					String tempSecurityGroup = (String) row
							.get("SECURITY_GROUP");
					if (StringUtils.isNotEmpty(tempSecurityGroup)) {
						securityGroups += ","
								+ tempSecurityGroup;
						inheritInspOrderSecurityGroups(inspectionOrderId,
								itemId, supplierId, supInspDefRevision, null);
					}

					if (StringUtils.isNotEmpty(supplierPartDwgNo)) {
						supplierPartDwgNoRev = supplierPartDwgNo + "/"
								+ supplierPartDwgRev;
					}
				}

				// inserting corresponding insertInspectionOrderInspectionItem
				// records
				inspectionOrderUnitDao.insertInspectionOrderInspectionItem(
						inspectionOrderId, inspectionOrderQuantity, itemId,
						supInspDefRevision, faiFlag, supplierId,
						isTestInspectionOrder ? "Supplier Part" : null,
						NumberUtils.INTEGER_ONE, NumberUtils.INTEGER_ZERO,
						StringUtils.EMPTY, StringUtils.EMPTY,
						StringUtils.EMPTY, NumberUtils.INTEGER_ZERO,
						fullInspection, componentQuantity,
						"Supplier Part");
			}
		}

		/** Mandate Parts */
		// select mandate inspection items of the part
		List partMandateInspectionItems = inspectionOrderDao
				.selectItemMandateInspectionItems(inspectionOrderId,
						inspectionOrderType, itemId, faiFlag);

		String mandateDwgNoRev = StringUtils.EMPTY;

		if (partMandateInspectionItems.size() > 0) {

			Iterator rowIterator = partMandateInspectionItems.iterator();
			if (rowIterator.hasNext()) {

				Map row = (Map) rowIterator.next();
				String partMandateDwgNo = (String) row
						.get("DRAWING_NO");
				String partMandateDwgRev = (String) row
						.get("DRAWING_CHG");

				if (StringUtils.isNotEmpty(partMandateDwgNo)) {
					mandateDwgNoRev += partMandateDwgNo + "/"
							+ partMandateDwgRev + ",";
				}
			}

			// Mandate items are inserted with the part definition revision, which is zero when the
			// part has no definition, and with the supplier as owner.
			inspectionOrderUnitDao.insertInspectionOrderInspectionItem(
					inspectionOrderId, inspectionOrderQuantity, itemId,
					partInspDefRevision, faiFlag, supplierId,
					isTestInspectionOrder ? "Part-Mandate" : null,
					NumberUtils.INTEGER_ONE, NumberUtils.INTEGER_ZERO,
					StringUtils.EMPTY, StringUtils.EMPTY, StringUtils.EMPTY,
					NumberUtils.INTEGER_ZERO, fullInspection,
					componentQuantity,
					"Part-Mandate");

			// distinct definitions of the mandate items
			List<Map<String, Object>> tempInspDef = new ArrayList<Map<String, Object>>();
			// Collects the distinct definition, owner, revision and security group rows so that
			// security groups are inherited once per definition, not once per mandate row.
			for (Iterator iterator1 = partMandateInspectionItems
					.listIterator(); iterator1.hasNext();) {

				Map<String, Object> tempRow = new HashMap<String, Object>();
				Map row = (Map) iterator1.next();
				String tempSecurityGroup = (String) row
						.get("SECURITY_GROUP");
				if (StringUtils.isNotEmpty(tempSecurityGroup))
					securityGroups += ","
							+ tempSecurityGroup;
				tempRow.put("DEF_ITEM_ID",
						(String) row
								.get("DEF_ITEM_ID"));
				tempRow.put("OWNER_CODE",
						(String) row
								.get("OWNER_CODE"));
				tempRow.put("INSP_DEF_REV",
						(Number) row
								.get("INSP_DEF_REV"));
				tempRow.put("SECURITY_GROUP", tempSecurityGroup);
				// A row is added only when no equal map is already present; HashMap equality
				// compares all four keys, so rows that differ only in security group are both
				// kept.
				if (tempInspDef != null && tempInspDef.size() >= 1) {
					if (!tempInspDef.contains(tempRow))
						tempInspDef.add(tempRow);
				} else
					tempInspDef.add(tempRow);
			}

			for (Iterator iterator = tempInspDef.listIterator(); iterator
					.hasNext();) {
				Map temRow = (Map) iterator.next();
				String defItemId = (String) temRow
						.get("DEF_ITEM_ID");
				String defSupplierId = (String) temRow
						.get("OWNER_CODE");
				Number inspDefRevision = (Number) temRow
						.get("INSP_DEF_REV");
				String tempSecurityGroup = (String) temRow
						.get("SECURITY_GROUP");
				if (StringUtils.isNotEmpty(tempSecurityGroup)) {
					inheritInspOrderSecurityGroups(inspectionOrderId, defItemId, defSupplierId,
							inspDefRevision, null);
				}
			}
		}

		// supplier mandate inspection items
		List supplierMandateInspectionItems = inspectionOrderDao
				.selectSupplierMandateInspectionItems(inspectionOrderId,
						inspectionOrderType, itemId, supplierId, faiFlag);

		if (supplierMandateInspectionItems.size() > 0) {

			Iterator rowIterator = supplierMandateInspectionItems.iterator();
			if (rowIterator.hasNext()) {

				Map row = (Map) rowIterator.next();
				String supplierMandateDwgNo = (String) row
						.get("DRAWING_NO");
				String supplierMandateDwgRev = (String) row
						.get("DRAWING_CHG");

				if (StringUtils.isNotEmpty(supplierMandateDwgNo)) {
					mandateDwgNoRev += supplierMandateDwgNo + "/"
							+ supplierMandateDwgRev + ",";
				}
			}

			inspectionOrderUnitDao.insertInspectionOrderInspectionItem(
					inspectionOrderId, inspectionOrderQuantity, itemId,
					partInspDefRevision, faiFlag, supplierId,
					isTestInspectionOrder ? "Supplier-Mandate" : null,
					NumberUtils.INTEGER_ONE, NumberUtils.INTEGER_ZERO,
					StringUtils.EMPTY, StringUtils.EMPTY, StringUtils.EMPTY,
					NumberUtils.INTEGER_ZERO, fullInspection,
					componentQuantity,
					"Supplier-Mandate");

			List<Map<String, Object>> tempInspDef = new ArrayList<Map<String, Object>>();
			for (Iterator iterator1 = supplierMandateInspectionItems
					.listIterator(); iterator1.hasNext();) {

				Map<String, Object> tempRow = new HashMap<String, Object>();
				Map row = (Map) iterator1.next();
				String tempSecurityGroup = (String) row
						.get("SECURITY_GROUP");
				if (StringUtils.isNotEmpty(tempSecurityGroup))
					securityGroups += ","
							+ tempSecurityGroup;
				tempRow.put("DEF_ITEM_ID",
						(String) row
								.get("DEF_ITEM_ID"));
				tempRow.put("OWNER_CODE",
						(String) row
								.get("OWNER_CODE"));
				tempRow.put("INSP_DEF_REV",
						(Number) row
								.get("INSP_DEF_REV"));
				tempRow.put("SECURITY_GROUP", tempSecurityGroup);
				if (tempInspDef != null && tempInspDef.size() >= 1) {
					if (!tempInspDef.contains(tempRow))
						tempInspDef.add(tempRow);
				} else
					tempInspDef.add(tempRow);
			}

			for (Iterator iterator = tempInspDef.listIterator(); iterator
					.hasNext();) {
				Map temRow = (Map) iterator.next();
				String defItemId = (String) temRow
						.get("DEF_ITEM_ID");
				String defSupplierId = (String) temRow
						.get("OWNER_CODE");
				Number inspDefRevision = (Number) temRow
						.get("INSP_DEF_REV");
				String tempSecurityGroup = (String) temRow
						.get("SECURITY_GROUP");
				if (StringUtils.isNotEmpty(tempSecurityGroup)) {
					inheritInspOrderSecurityGroups(inspectionOrderId, defItemId, defSupplierId,
							inspDefRevision, null);
				}
			}
		}

		/** PO Mandates : */
		// creating inspection items based on po - clause attached to po
		// line
		if (StringUtils.isNotEmpty(purchaseOrderId)
				&& StringUtils.isNotEmpty(purchaseOrderLineItem)) {

			// ...select po mandate inspection items
			List poClauseMandateInspectionItems = inspOrderInspItemDao
					.selectPOClauseMandateInspectionItems(inspectionOrderId,
							inspectionOrderType, itemId, purchaseOrderId,
							purchaseOrderLineItem, faiFlag, null);
			// creating insertInspectionOrderInspectionItem record based on the
			// PO
			// clause

			if (poClauseMandateInspectionItems.size() > 0) {

				Iterator rowIterator = poClauseMandateInspectionItems
						.iterator();
				if (rowIterator.hasNext()) {

					Map row = (Map) rowIterator.next();
					String poClauseMandateDwgNo = (String) row
							.get("DRAWING_NO");
					String poClauseMandateDwgRev = (String) row
							.get("DRAWING_CHG");

					if (StringUtils.isNotEmpty(poClauseMandateDwgNo)) {
						mandateDwgNoRev += poClauseMandateDwgNo
								+ "/" + poClauseMandateDwgRev + ",";
					}
				}

				// Unlike the other sources, the whole PO clause row list is handed to a separate
				// service in a single call.
				inspOrderInspItem.insertInspectionOrderInspectionItem(
						inspectionOrderId, inspectionOrderQuantity,
						poClauseMandateInspectionItems, isTestInspectionOrder ? "Po-Mandate" : null,
						fullInspection);

				List<Map<String, Object>> tempInspDef = new ArrayList<Map<String, Object>>();
				for (Iterator iterator1 = poClauseMandateInspectionItems
						.listIterator(); iterator1.hasNext();) {

					Map<String, Object> tempRow = new HashMap<String, Object>();
					Map row = (Map) iterator1.next();
					String tempSecurityGroup = (String) row
							.get("SECURITY_GROUP");
					if (StringUtils.isNotEmpty(tempSecurityGroup))
						securityGroups += ","
								+ tempSecurityGroup;
					tempRow.put("DEF_ITEM_ID",
							(String) row
									.get("DEF_ITEM_ID"));
					tempRow.put(
							"OWNER_CODE",
							(String) row
									.get("OWNER_CODE"));
					tempRow.put("INSP_DEF_REV",
							(Number) row
									.get("INSP_DEF_REV"));
					tempRow.put("SECURITY_GROUP",
							tempSecurityGroup);
					if (tempInspDef != null && tempInspDef.size() >= 1) {
						if (!tempInspDef.contains(tempRow))
							tempInspDef.add(tempRow);
					} else
						tempInspDef.add(tempRow);
				}

				for (Iterator iterator = tempInspDef.listIterator(); iterator
						.hasNext();) {
					Map temRow = (Map) iterator.next();
					String defItemId = (String) temRow
							.get("DEF_ITEM_ID");
					String defSupplierId = (String) temRow
							.get("OWNER_CODE");
					Number inspDefRevision = (Number) temRow
							.get("INSP_DEF_REV");
					String tempSecurityGroup = (String) temRow
							.get("SECURITY_GROUP");
					if (StringUtils.isNotEmpty(tempSecurityGroup)) {
						inheritInspOrderSecurityGroups(inspectionOrderId, defItemId,
								defSupplierId, inspDefRevision, null);
					}
				}
			}
		}

		// Each source appends with a leading comma, so the first comma is removed before
		// duplicates are dropped. Example: ",G1,G2,G1" becomes "G1,G2,G1" and then the distinct
		// list of G1 and G2.
		if (StringUtils.isNotEmpty(securityGroups)) {
			securityGroups = StringUtils.removeStart(securityGroups,
					",");
			securityGroups = plan.getDistinctStringList(securityGroups, ",");

		}

		// Every mandate drawing entry ends with a comma, so only the trailing one is trimmed.
		// Example: "D1/A,D2/B," becomes "D1/A,D2/B".
		if (StringUtils.isNotEmpty(mandateDwgNoRev))
			mandateDwgNoRev = SoluminaUtils.rtrim(mandateDwgNoRev, ",");

		// Commodity values fall back to the item master only when neither the part nor the
		// supplier query returned exactly one row; a single row from either keeps the values read
		// from that row. For REPLACEMENT orders the fallback is skipped, so both stay empty unless
		// nothing else set them.
		if (partInspectionItems.size() > 1 || partInspectionItems.size() == 0) {
			if (supplierPartInspectionItems.size() > 1
					|| supplierPartInspectionItems.size() == 0) {
				Map commodityValueSelect = inspectionOrderDao
						.selectItemDescriptionMaster(itemId);
				if (!StringUtils
						.equalsIgnoreCase(
								inspectionOrderType,
								"REPLACEMENT")) {
					commodityJurisdiction = (String) commodityValueSelect
							.get("COMMODITY_JURISDICTION");
					commodityClassification = (String) commodityValueSelect
							.get("COMMODITY_CLASSIFICATION");
				}
			}
		}

		inspectionOrderDao.updateInspectionOrderDesc(inspectionOrderId,
				partDwgNoRev, supplierPartDwgNoRev, mandateDwgNoRev,
				commodityJurisdiction, commodityClassification,
				securityGroups, inspectionOrderType);
	}

	protected void createFaiVerificationChecklistStep(String inspectionOrderId, String itemId, Number inspectionOrderQuantity, int pastMonths) {
		// If a step already holds execution order zero, existing steps are shifted first so the
		// new FAI verification step can take order zero without a clash.
		boolean exeOrderZeroExists = inspectionOrderDao.selectInspOrderInspStepExists(inspectionOrderId, NumberUtils.INTEGER_ZERO);
		if (exeOrderZeroExists) {
			inspectionOrderDao.updateInspOrderInspStepsForExeOrder(inspectionOrderId);
		}

		String userName = ContextUtil.getUsername();
		inspectionOrderDao.insertInspectionOrderSteps(inspectionOrderId, "FAI_VERIFICATION", "PPV_VER", "PENDING", NumberUtils.INTEGER_ZERO, "Y", "N", "N", "Y", userName);
		inspectionOrderDao.insertInspectionOrderItem(inspectionOrderId, "FAI_VERIFICATION", itemId, "PENDING", inspectionOrderQuantity, userName);
		// The checklist item id is drawn from the sequence before insert; pastMonths is only
		// written into the question text, for example 24 gives "Has it been more than 24 months
		// since this part was last built?".
		String checklistItemId = inspectionOrderDao.selectNextInspectionOrderSequence();
		String checklistItemDescription = "Has it been more than " + pastMonths + " months since this part was last built?";
		inspectionOrderDao.insertInspOrderInspItems(inspectionOrderId, "FAI_VERIFICATION", itemId, checklistItemId, "Checklist Item No 1", checklistItemDescription, "N/A", "Y", "N/A", userName, "N/A", "CHECKLISTITEM", NumberUtils.INTEGER_ZERO, NumberUtils.INTEGER_ZERO);
	}

	@Override
	public void createInspectionOrderUnits(String inspectionOrderId, String itemId, Number inspectionOrderQuantity, String serialNumberList, String lotNumber, String serialFlag, String lotFlag, String userName) {
		createInspectionOrderUnits(inspectionOrderId, itemId, inspectionOrderQuantity, serialNumberList, lotNumber, serialFlag, lotFlag, userName, null);
	}

	/**
	 * The dummy unit is always inserted first, whatever the flags. Source and receiving
	 * inspections start their units "IN QUEUE"; every other type, including a null type, starts
	 * "PENDING".
	 */
	public void createInspectionOrderUnits(String inspectionOrderId, String itemId, Number inspectionOrderQuantity, String serialNumberList, String lotNumber, String serialFlag, String lotFlag, String userName, String inspectionType) {
		// add dummy unit
		inspectionOrderDao.insertInspectionOrderUnitsDummy(inspectionOrderId, itemId, userName);

		// add lot or serialized units
		String status = StringUtils.equalsIgnoreCase(inspectionType, "Source") || StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING") ? "IN QUEUE" : "PENDING";
		// Lot number is used only when the item is lot-tracked; otherwise "N/A" is stored on the
		// units and the as-worked rows.
		String tempLotNumber = StringUtils.equalsIgnoreCase(lotFlag, "Y") ? lotNumber : "N/A";

		// A serialFlag other than "Y" or "N" (including null) adds no lot or serial units, though
		// the dummy unit and the as-worked rows are still written.
		if (StringUtils.equalsIgnoreCase(serialFlag, "Y")) {
			List serialNoList = inspectionOrderUnitDao.selectInspectionOrderSerialUnits(itemId, tempLotNumber, serialNumberList);
			inspectionOrderUnitDao.insertInspectionOrderSerialUnits(inspectionOrderId, itemId, tempLotNumber, serialNumberList, status, userName, inspectionOrderQuantity);
			// The existing serials must be read before the serial units are inserted; they are
			// then passed as a quoted, comma-separated list so the second insert can tell new
			// serial numbers apart from ones already known for this item and lot.
			String serialNoStr = this.convertListToCommaSeparatedQuotedString(serialNoList, "SERIAL_NO");
			inspectionOrderUnitDao.insertInspectionOrderNewSerialUnits(inspectionOrderId, itemId, tempLotNumber, serialNumberList, status, userName, inspectionOrderQuantity, serialNoStr);
		} else if (StringUtils.equalsIgnoreCase(serialFlag, "N")) {
			inspectionOrderUnitDao.insertInspectionOrderLotUnits(inspectionOrderId, itemId, tempLotNumber, status, userName, NumberUtils.INTEGER_ONE, null, null);
		}
		//Insert as worked item serials
		Map<String, String> itemInformation = itemDao.selectPartInformation(itemId);
		String partNumber = itemInformation.get("PART_NO");
		String partChg = itemInformation.get("PART_CHG");
		String securityGroup = itemInformation.get("SECURITY_GROUP");

		insertAsWorkedItemSerials(partNumber, partChg, serialNumberList, tempLotNumber, serialFlag, lotFlag, itemId, securityGroup, inspectionOrderQuantity);
	}

	public void insertAsWorkedItemSerials(String partNumber, String partChg, String serialNumberList, String lotNumber, String serialFlag, String lotFlag, String itemId, String securityGroup) {
		insertAsWorkedItemSerials(partNumber, partChg, serialNumberList, lotNumber, serialFlag, lotFlag, itemId, securityGroup, NumberUtils.INTEGER_ONE);
	}

	/**
	 * The unit count passes through determineLotQuantity first, so the caller's quantity only
	 * reaches the as-worked row for lot-only items. An empty serial list is stored as "N/A" rather
	 * than empty.
	 */
	protected void insertAsWorkedItemSerials(String partNumber, String partChg, String serialNumberList, String lotNumber,
			String serialFlag, String lotFlag, String itemId, String securityGroup, Number quantity) {
		String lotId = lot.getLotId(itemId, lotNumber, serialFlag, lotFlag);

		if (StringUtils.isEmpty(serialNumberList)) {
			serialNumberList = "N/A";
		}
		quantity = determineLotQuantity(quantity, serialFlag, lotFlag);
		inspectionOrderUnitDao.insertAsWorkedItemForMultipleSerials(partNumber, lotId, lotNumber, serialNumberList, null, null, "N", quantity,
				"N", null, null, null, null, null, lotFlag, serialFlag, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null,
				securityGroup);
	}

	public Number determineLotQuantity(Number lotQuantity, String serialFlag, String lotFlag) {
		// Lot quantity is kept only for a lot-tracked, non-serialized item (serialFlag "N",
		// lotFlag "Y"); every other combination records one unit. The comparison is
		// case-sensitive, so "n"/"y" fall through to 1.
		return "N".equals(serialFlag) && "Y".equals(lotFlag) ? lotQuantity : NumberUtils.INTEGER_ONE;
	}

	/**
	 * Builds all holds for a new inspection order. Once the request-lien authorization hold on the
	 * ATS step is approved, the completion holds are copied from the original order in place of
	 * building the ATS, PPV and receipt "ORDER COMPLETION" holds.
	 */
	protected void createInspectionOrderHolds(String purchaseOrderId, String purchaseOrderLineItem, String inspectionOrderId, String itemId, String supplierCode, String inspectionOrderType) {
		boolean atsInspectionStepExists = false;
		boolean reqLienHoldStatusApprove = false;

		String supplierId = itemOwnerDao.selectLocationId(supplierCode);
		Map inspOrderInfoMap = inspectionOrderDao.selectInspectionOrderInfo(inspectionOrderId);
		String originalInspOrderId = (String) inspOrderInfoMap.get("ORIGINAL_INSP_ORDER_ID");
		String inspectionType = (String) inspOrderInfoMap.get("INSPECTION_TYPE");
		String inspectionStepId = getAffectedAtsInspStepId(inspectionOrderId, inspectionType);
		String atsStepStatus = "";
		String partNo = itemDao.selectPartNumber(itemId);

		if (StringUtils.isNotEmpty(inspectionStepId)) {
			atsInspectionStepExists = true;
			atsStepStatus = inspectionOrderStepDao.selectInspectionStepStatus(inspectionOrderId, inspectionStepId);

			if (StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_SHIP")) {
				reqLienHoldStatusApprove = inspectionOrderHoldDao.selectReqLienAuthHoldStatus(inspectionOrderId);
			}
		}
		// Receipt-information holds are created before the branch below, since they are needed
		// whether or not the lien hold is approved; only their "ORDER COMPLETION" rows are skipped
		// when it is.
		createInspOrderReceiptInfoRequiredHold(inspectionOrderId, itemId, originalInspOrderId, reqLienHoldStatusApprove, supplierId);

		if (reqLienHoldStatusApprove) {
			inspectionOrderDao.copyOrderCompletionHolds(inspectionOrderId, originalInspOrderId, ContextUtil.getUsername());
		} else {
			if (atsInspectionStepExists) {
				createInspOrderHoldsForAtsSteps(purchaseOrderId, purchaseOrderLineItem, inspectionOrderId, itemId, supplierCode, inspectionOrderType, inspectionStepId, inspectionType, partNo);
			}
			// A normal order whose ATS step is already closed gets no PPV hold. When no ATS step
			// exists atsStepStatus stays empty, so this test passes and the callee decides.
			if (StringUtils.equalsIgnoreCase(inspectionOrderType, "NORMAL") && !StringUtils.equalsIgnoreCase(atsStepStatus, "CLOSE")) {
				createPpvHoldForNormalInspOrder(inspectionOrderId, itemId, inspectionStepId, supplierId, atsInspectionStepExists, supplierCode);
			} else if (StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL")) {
				createPpvHoldForPpvInspOrder(inspectionOrderId, itemId, supplierCode, inspectionStepId, supplierId);
			}
		}

		List inspectionOrderTypeList = new ArrayList();
		inspectionOrderTypeList.add("TEST");
		inspectionOrderTypeList.add(StringUtils.upperCase("Investigation"));
		// The list comparison is case-sensitive, so only exact "TEST" and "INVESTIGATION" are
		// excluded from overdue CA holds.
		if (!inspectionOrderTypeList.contains(inspectionOrderType)) {
			if (atsInspectionStepExists) {
				createCaOverDueHoldIfNotExist(inspectionOrderId, itemId, inspectionStepId, supplierId, partNo);
			}
		}
	}

	protected void createInspOrderReceiptInfoRequiredHold(String inspectionOrderId, String itemId, String originalInspOrderId, boolean reqLienHoldStatusApprove, String supplierId) {
		//Create Receipt Information required hold
		List<Map<String, String>> openReceiptInfoRequiredHoldDetail = inspectionOrderDao.selectReceiptHoldInformation(originalInspOrderId);
		if (openReceiptInfoRequiredHoldDetail.size() > 0) {
			String inspStep = null;
			String stopType = null;
			String holdId = null;

			// One hold is created per open receipt hold on the original order, and the order's
			// hold status is refreshed after each insert.
			for (Map<String, String> receiptInfoMap : openReceiptInfoRequiredHoldDetail) {
				inspStep = receiptInfoMap.get("INSP_STEP_ID");
				stopType = receiptInfoMap.get("STOP_TYPE");
				if (StringUtils.equalsIgnoreCase(stopType, "ORDER COMPLETION") && reqLienHoldStatusApprove) {
					continue;
				}

				holdId = inspectionOrderHoldDao.selectNextInspectionOrderHoldSequence();
				inspectionOrderHoldDao.insertInspectionOrderHolds(holdId, inspectionOrderId, inspStep, null, itemId, "Receipt Information Required", "OPEN", stopType, null, null, null, null, null, supplierId, ContextUtil.getUsername(), null);
				inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
			}
		}
	}

	/*create PPV hold for PPV type order when nonFai inspection orders are open*/
	protected void createPpvHoldForPpvInspOrder(String inspectionOrderId, String itemId, String supplierCode, String inspectionStepId, String supplierId) {
		String relatedInspOrderId = inspectionOrderId;
		String notes = "An PPV Order exists for this Supplier/Part. The PPV Order must be closed before the ATS can be completed";

		// find all open non-FAI orders
		List affectedInspOrderList = inspectionOrderDao.selectOpenNonFaiInspectionOrders(itemId, supplierId);
		Iterator affectedInspOrderIterator = affectedInspOrderList.listIterator();
		while (affectedInspOrderIterator.hasNext()) {
			Map affectedInspOrderMap = (Map) affectedInspOrderIterator.next();
			String affectedInspOrderId = (String) affectedInspOrderMap.get("INSP_ORDER_ID");
			String affectedInspStepId = getAffectedAtsInspStepId(affectedInspOrderId, null);
			String affectedInspStepStatus = "";
			if (StringUtils.isNotEmpty(affectedInspStepId)) {
				affectedInspStepStatus = inspectionOrderStepDao.selectInspectionStepStatus(affectedInspOrderId, affectedInspStepId);
			}
			if (!StringUtils.equalsIgnoreCase(affectedInspStepStatus, "CLOSE")) {
				inspectionOrderHold.createInspectionOrderHold(affectedInspOrderId, affectedInspStepId, null, itemId, StringUtils.upperCase("PPV"), "STEP STOP", null, notes, null, null, relatedInspOrderId, supplierCode);
			}
		}
	}

	/* create PPV hold for Normal type of inspection order when FAI inspection orders are open*/
	protected void createPpvHoldForNormalInspOrder(String inspectionOrderId, String itemId, String inspectionStepId, String supplierId, boolean atsInspectionStepExists, String supplierCode) {
		// Here the hold goes on this normal order and each open FAI order is recorded as its
		// cause; manufacturing FAI orders are ignored. Without an ATS step nothing is created.
		if (atsInspectionStepExists) {
			String affectedInspOrderId = inspectionOrderId;
			String notes = "An PPV Order exists for this Supplier/Part. The PPV Order must be closed before the ATS can be completed";
			//find all open FAI orders
			List relatedInspOrderList = inspectionOrderDao.selectOpenFaiInspectionOrders(itemId, supplierId);
			Iterator relatedInspOrderIterator = relatedInspOrderList.listIterator();

			while (relatedInspOrderIterator.hasNext()) {
				Map relatedInspOrderMap = (Map) relatedInspOrderIterator.next();
				String relatedInspOrderId = (String) relatedInspOrderMap.get("INSP_ORDER_ID");
				String relatedOrderInspectionType = (String) relatedInspOrderMap.get("INSPECTION_TYPE");

				if (!StringUtils.equalsIgnoreCase(StringUtils.upperCase(relatedOrderInspectionType), "Manufacturing")) {
					inspectionOrderHold.createInspectionOrderHold(affectedInspOrderId, inspectionStepId, null, itemId, StringUtils.upperCase("PPV"), "STEP STOP", null, notes, null, null, relatedInspOrderId, supplierCode);
				}
			}
		}
	}

	/**
	 * The inspection type picks between both ATS steps when both exist: Source prefers ship,
	 * RECEIVING prefers stock. Otherwise ship wins over stock. The result is empty when neither
	 * step exists, and callers test for emptiness.
	 */
	protected String getAffectedAtsInspStepId(String inspectionOrderId, String inspectionType) {
		String inspectionStepId = "";
		boolean authorizationToShipExists = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_SHIP");
		boolean authorizationToStockExists = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_STOCK");

		if (authorizationToShipExists && StringUtils.equalsIgnoreCase(inspectionType, "Source")) {
			inspectionStepId = "AUTHORIZATION_TO_SHIP";
		} else if (authorizationToStockExists && StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING")) {
			inspectionStepId = "AUTHORIZATION_TO_STOCK";
		} else if (authorizationToShipExists) {
			inspectionStepId = "AUTHORIZATION_TO_SHIP";
		} else if (authorizationToStockExists) {
			inspectionStepId = "AUTHORIZATION_TO_STOCK";
		}
		return inspectionStepId;
	}

	protected void createCaOverDueHoldIfNotExist(String inspectionOrderId, String itemId, String inspectionStepId, String supplierId, String partNo) {
		List overDueCaList = inspectionOrderDao.selectoverdueCAInfo(itemId, supplierId, partNo);
		Iterator overDueCaIterator = overDueCaList.listIterator();
		String notes = "";

		while (overDueCaIterator.hasNext()) {
			Map overDueCarMap = (Map) overDueCaIterator.next();

			String caId = (String) overDueCarMap.get("CA_ID");
			String affectedItemId = (String) overDueCarMap.get("ITEM_ID");
			String affectedOwnerCode = (String) overDueCarMap.get("SUPPLIER_ID");
			// Only CA rows matching both this item and this supplier produce holds. The existence
			// check keeps one open "Overdue CA" hold per order, item, supplier and CA, so repeated
			// calls add no duplicates.
			if (StringUtils.equalsIgnoreCase(affectedItemId, itemId) && StringUtils.equalsIgnoreCase(affectedOwnerCode, supplierId)) {
				boolean caOverDueholdExist = inspectionOrderDao.selectCaOverdueHoldExists(inspectionOrderId, affectedItemId, affectedOwnerCode, caId, "Overdue CA", "OPEN");

				if (!caOverDueholdExist) {
					String holdId = inspectionOrderDao.selectNextInspectionOrderSequence();
					inspectionOrderDao.insertInspectionOrderHolds(holdId, inspectionOrderId, inspectionStepId, itemId, supplierId, "Overdue CA", "OPEN", "STEP STOP", ContextUtil.getUsername(), caId, notes);
					inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
				}
			}
		}
	}

	/**
	 * Supplier holds come first, then PO identification, defect containment and execution holds.
	 */
	private void createInspOrderHoldsForAtsSteps(String purchaseOrderId, String purchaseOrderLineItem, String inspectionOrderId, String itemId, String supplierCode, String inspectionOrderType, String inspectionStepId, String inspectionType, String partNo) {
		inspectionOrderHold.createSupplierHolds(inspectionOrderId);
		createPoIdentificationHold(purchaseOrderId, purchaseOrderLineItem, inspectionOrderId, itemId, supplierCode, inspectionStepId, inspectionType);
		createDefectContainmentHolds(inspectionOrderId, itemId, supplierCode, inspectionOrderType, inspectionType, partNo);
		createInspOrderExecuteHolds(inspectionOrderId, itemId, supplierCode, inspectionOrderType, partNo);
	}

	protected void createPoIdentificationHold(String purchaseOrderId, String purchaseOrderLineItem, String inspectionOrderId, String itemId, String supplierCode, String inspectionStepId, String inspectionType) {
		// The PO identification hold is raised only when both the PO id and the line item are
		// empty, and never for manufacturing inspections.
		if (StringUtils.isEmpty(purchaseOrderId) && StringUtils.isEmpty(purchaseOrderLineItem) && !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
			inspectionOrderHold.createInspectionOrderHold(inspectionOrderId, inspectionStepId, null, itemId, "PO Identification", "STEP STOP", null, null, null, null, null, supplierCode);
		}
	}

	protected void createDefectContainmentHolds(String inspectionOrderId, String itemId, String supplierCode, String inspectionOrderType, String inspectionType, String partNo) {
		if (!StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST") && !StringUtils.equalsIgnoreCase(inspectionOrderType, "Audit Order") && !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
			inspectionOrderHold.createSQADefectContainmentHolds(inspectionOrderId, itemId, supplierCode, partNo);
			inspectionOrderHold.createDefectContainmentHolds(itemId, supplierCode, partNo);
		}
	}

	protected void createInspOrderExecuteHolds(String inspectionOrderId, String itemId, String supplierCode, String inspectionOrderType, String partNo) {
		if (!StringUtils.equalsIgnoreCase(inspectionOrderType, "Audit Order")) {
			inspectionOrderHold.createInspOrderExecuteHolds(inspectionOrderId, itemId, supplierCode, partNo);
		}
	}

	@Override
	public void deleteInspectionOrder(String inspectionOrderId) {
		Map inspectionOrderDetail = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		String inspectionOrderType = (String) inspectionOrderDetail.get("INSP_ORDER_TYPE");
		String inspectionOrderStatus = (String) inspectionOrderDetail.get("STATUS");
		String inspectionType = (String) inspectionOrderDetail.get("INSPECTION_TYPE");

		if (StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST") || StringUtils.equalsIgnoreCase(inspectionOrderStatus, "IN QUEUE")
				|| StringUtils.equalsIgnoreCase(inspectionOrderStatus, "PENDING")
				|| StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
			checkUserPrivilageForDifferentOrderType(inspectionOrderType);
			deleteInspectionOrderNoCheck(inspectionOrderId);
		}
	}

	protected void checkUserPrivilageForDifferentOrderType(String inspectionOrderType) {
		// TEST orders need the test-order create privilege and "Audit" orders need the audit
		// delete privilege; every other type needs the general create privilege. "Audit" here
		// differs from the "Audit Order" value tested elsewhere.
		if (StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")) {
			validator.checkUserPrivilege("SFSQA_TEST_INSP_ORDER_CREATE");
		} else if (StringUtils.equalsIgnoreCase(inspectionOrderType, "Audit")) {
			validator.checkUserPrivilege("AUDIT_DELETE");
		} else
			validator.checkUserPrivilege("SFSQA_INSP_ORDER_CREATE");
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.IInspectionOrder#deleteInspectionOrderNoCheck(java.lang.String)
	 */
	@Override
	public void deleteInspectionOrderNoCheck(String inspectionOrderId) {

		// Runs before any read or delete. If a release package change references this order, an
		// error is raised with the change number and object type, so nothing is removed.
		raiseErrorIfChangeNoExist(inspectionOrderId);

		Number inspOrderQty = NumberUtils.INTEGER_ZERO;
		String inspOrderType = null;
		String purchaseOrderId = null;
		String purchaseOrderLineItem = null;
		String partDrawingNoChg = null;
		String partDrawingNo = null;
		String partDrawingChg = null;
		String inspectionType = null;

		// Get the current inspection order Type and inspectionType.
		@SuppressWarnings("rawtypes")
		Map inspOrderInfo = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		// The type and the inspection type are read outside the try block below, so a failure here
		// stops the whole delete, unlike the fields read inside it.
		inspOrderType = (String) inspOrderInfo.get("INSP_ORDER_TYPE");
		inspectionType = (String) inspOrderInfo.get("INSPECTION_TYPE");

		// Validation must come before updateRelatedInspOrders so that a REPLACEMENT order that
		// still has related discrepancy items raises its error before any data is changed.
		selectRelatedDiscItemExist(inspectionOrderId, inspOrderType);

		// Related orders are updated while this order's rows still exist, so the DAO can still
		// find the links through this order id.
		updateRelatedInspOrders(inspectionOrderId, inspOrderType);

		// Get values from inspOrderInfo Map.
		try {
			// Any exception from these casts or from the hold cleanup below is only logged at
			// debug level, and deletion continues. Any values not read before the failure stay at
			// their defaults: zero quantity and null PO and drawing fields.
			inspOrderQty = (Number) inspOrderInfo.get("INSP_ORDER_QTY");
			purchaseOrderId = (String) inspOrderInfo.get("PO_ID");
			purchaseOrderLineItem = (String) inspOrderInfo.get("PO_LINE_ITEM");
			partDrawingNoChg = (String) inspOrderInfo.get("PART_DRAWING_NO_CHG");
			if (StringUtils.isNotEmpty(partDrawingNoChg)) {
				// Splits PART_DRAWING_NO_CHG at its first '/', e.g. "ABC/02" gives number "ABC"
				// and change "02". With no '/', indexOf returns -1, so the number becomes ""
				// (substring 0 to -1 is clamped to empty by StringUtils) and the change becomes
				// the whole value.
				partDrawingNo = StringUtils.substring(partDrawingNoChg, 0, partDrawingNoChg.indexOf('/'));
				partDrawingChg = StringUtils.substring(partDrawingNoChg, partDrawingNoChg.indexOf('/') + 1, partDrawingNoChg.length());
			}

			// Delete inspection order hold detail.
			deleteInspOrderHoldDetailAndUpdateHoldStatus(inspectionOrderId, inspOrderType);
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}

		// Check to see if an AUTHORIZATION_TO_SHIP step exists.
		boolean authorizationToShip = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_SHIP");

		// Delete inspection order and related table data with this order id.
		deleteInspectionOrderDetails(inspectionOrderId, inspectionType, authorizationToShip);

		// Update PPV information and POShippedQuantity.
		updatePpvInfoAndPoLineItemShippedQty(inspOrderQty, inspOrderType, purchaseOrderId, purchaseOrderLineItem, partDrawingNo, partDrawingChg, inspectionType,
				authorizationToShip);
	}

	/**
	 * Protected method for deleting inspection order from the related tables.
	 *
	 */
	protected void deleteInspectionOrderDetails(String inspectionOrderId, String inspectionType, boolean authorizationToShip) {
		// Child tables are cleared before SFSQA_INSP_ORDER_DESC, which is deleted last. The
		// delivery info, as-worked serial and inspection definition steps all still read the
		// description or its rows.
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_OVERIDE_RESULTS_TRACKER", inspectionOrderId);

		// Delete InspectionItemDataCollection
		deleteInspectionItemDataCollection(inspectionOrderId);

		// Delete Inspection Order Holds
		deleteInspectionOrderHolds(inspectionOrderId);

		// Close Discrepancy and Lien Holds
		closeDiscrepancyLienHolds(inspectionOrderId);

		// Delete Inspection Order Delivery information
		deleteInspOrderDeliveryInfo(inspectionOrderId, authorizationToShip);

		// Delete Liens for the Inspection Order
		deleteInspectionOrderLiens(inspectionOrderId);

		// Delete as-worked item serials for the inspection order
		deleteAsWorkedItemSerials(inspectionOrderId);

		// Delete Units and Component Units
		deleteInspectionOrderUnits(inspectionOrderId);

		// delete data from SFSQA_INSP_ORDER_IS_INSP_ITEMS
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_IS_INSP_ITEMS", inspectionOrderId);

		// delete data from SFSQA_INSP_ORDER_ITEMS
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_ITEMS", inspectionOrderId);

		// delete data from SFSQA_INSP_ORDER_NOTES
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_NOTES", inspectionOrderId);

		// delete data from SFSQA_INSP_ORDER_INSP_STEPS
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_INSP_STEPS", inspectionOrderId);

		// delete data from SFSQA_INSP_ORDER_INSP_DEF
		deleteInspOrderInspecDefDetailById(inspectionOrderId);

		// delete data from SFSQA_INSP_ORDER_SEC_GRP
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_SEC_GRP", inspectionOrderId);

		// Depends on inspectionType, which was read from the description before deletion started.
		deleteInspOrderItemSupplierData(inspectionOrderId, inspectionType);

		// delete data from SFSQA_INSP_ORDER_DESC
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_DESC", inspectionOrderId);
	}

	/**
	 * This protected method deletes the item supplier data of a Manufacturing inspection order.
	 *
	 */
	protected void deleteInspOrderItemSupplierData(String inspectionOrderId, String inspectionType) {
		// delete data from SFSQA_ITEM_SUPPLIER_DATA if inspection order type is Manufacturing
		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
			inspectionOrderDao.deleteInspectionOrderDetailByAssociatedInspOrderId("SFSQA_ITEM_SUPPLIER_DATA", inspectionOrderId);
		}
	}

	/**
	 * This method Updates PPV information and POShippedQuantity.
	 *
	 */
	protected void updatePpvInfoAndPoLineItemShippedQty(Number inspOrderQty, String inspOrderType, String purchaseOrderId, String purchaseOrderLineItem,
			String partDrawingNo, String partDrawingChg, String inspectionType, boolean authorizationToShip) {

		// PPV and shipped quantity updates need both a PO id and a line item. Orders with no PO
		// link skip this whole step.
		if (StringUtils.isNotEmpty(purchaseOrderId) && StringUtils.isNotEmpty(purchaseOrderLineItem)) {
			@SuppressWarnings("rawtypes")
			Map poLineRow = purchaseOrderDao.selectPurchaseOrderLine(purchaseOrderId, purchaseOrderLineItem);
			String supplierCode = (String) poLineRow.get("SUPPLIER_CODE");
			String supplierId = (String) poLineRow.get("SUPPLIER_ID");
			String itemId = (String) poLineRow.get("ITEM_ID");
			Number poShippedQty = (Number) poLineRow.get("PO_SHIPPED_QTY");

			// Update PPV information
			updatePpvInfo(inspOrderQty, inspOrderType, partDrawingNo, partDrawingChg, inspectionType, supplierId, itemId);

			// Update PO line item shipped quantity
			updatePoLineItemShippedQty(inspOrderQty, inspOrderType, purchaseOrderId, purchaseOrderLineItem, authorizationToShip, poShippedQty);
		}
	}

	/**
	 * This protected method Updates PO line item shipped quantity.
	 *
	 */
	protected void updatePoLineItemShippedQty(Number inspOrderQty, String inspOrderType, String purchaseOrderId, String purchaseOrderLineItem,
			boolean authorizationToShip, Number poShippedQty) {
		// The shipped quantity is adjusted only when the PO line already shows a positive shipped
		// quantity, no AUTHORIZATION_TO_SHIP step exists, and the order is not a Resubmit. A null
		// shipped quantity is treated as nothing shipped.
		if (poShippedQty != null && poShippedQty.doubleValue() > 0 && !authorizationToShip && !StringUtils.equalsIgnoreCase(inspOrderType, "Resubmit")) {
			String userName = ContextUtil.getUsername();
			purchaseOrderDao.updatePoLineItem(purchaseOrderId, purchaseOrderLineItem, userName, inspOrderQty);
		}
	}

	/**
	 * This protected method Updates PPV information.
	 *
	 */
	protected void updatePpvInfo(Number inspOrderQty, String inspOrderType, String partDrawingNo, String partDrawingChg, String inspectionType, String supplierId,
			String itemId) {
		// Only PPV-FULL and PPV-PARTIAL orders with a non-Manufacturing inspection type reverse
		// PPV data, using the "DELETE" action. The comparison ignores case.
		if (StringUtils.equalsIgnoreCase(inspOrderType, "PPV-FULL") || StringUtils.equalsIgnoreCase(inspOrderType, "PPV-PARTIAL")) {
			if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
				updatePpvInfo(itemId, "PART", supplierId, inspOrderQty, partDrawingNo, partDrawingChg, "DELETE");
			}
		}
	}

	/**
	 * This protected method deletes Units and Component Units.
	 *
	 */
	protected void deleteInspectionOrderUnits(String inspectionOrderId) {
		// Component units are removed before the units they belong to.
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_COMP_UNITS", inspectionOrderId);
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_UNITS", inspectionOrderId);
	}

	/**
	 * This protected method Deletes Liens for the Inspection Order.
	 *
	 */
	protected void deleteInspectionOrderLiens(String inspectionOrderId) {
		// Inherited liens are removed before this order's own lien rows. closeDiscrepancyLienHolds
		// has already read the inherited lien holds before this runs.
		inspectionOrderLienDao.deleteInheritedInspOrderLiens(inspectionOrderId);
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_LIENS", inspectionOrderId);
	}

	/**
	 *
	 * This method Deletes Inspection Order Delivery information.
	 *
	 */
	protected void deleteInspOrderDeliveryInfo(String inspectionOrderId, boolean authorizationToShip) {
		// Delete delivery info if the AUTHORIZATION_TO_SHIP step does not exist.
		if (!authorizationToShip) {
			// The order description is read again here, so this must run before
			// SFSQA_INSP_ORDER_DESC is deleted at the end of deleteInspectionOrderDetails.
			@SuppressWarnings("rawtypes")
			Map inspectionOrderDetail = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
			String locationId = (String) inspectionOrderDetail.get("SUPPLIER_ID");
			// Delete from location delivery table.
			inspectionOrderDao.deleteInspOrderDeliveryInfo(inspectionOrderId, locationId);

		}
	}

	/**
	 * This method Deletes Inspection Order Holds.
	 *
	 */
	protected void deleteInspectionOrderHolds(String inspectionOrderId) {
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_HOLDS", inspectionOrderId);
		inspectionOrderDao.deleteInspectionOrderHoldsDetailByReletedInspOrderId(inspectionOrderId);

	}

	/**
	 * This protected method Deletes InspectionItemDataCollection.
	 *
	 */
	protected void deleteInspectionItemDataCollection(String inspectionOrderId) {
		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_ISII_DC_DATA", inspectionOrderId);

		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_ISII_TOOL_DCS", inspectionOrderId);

		inspectionOrderDao.deleteInspectionOrderDetailById("SFSQA_INSP_ORDER_ISII_TOOLS", inspectionOrderId);
	}

	/**
	 *
	 * This protected method Updates related Insp Orders, unless the order being deleted is a Replacement or Resubmit order.
	 *
	 */
	protected void updateRelatedInspOrders(String inspectionOrderId, String inspOrderType) {
		String actionType = StringUtils.EMPTY;
		// Every type except REPLACEMENT and Resubmit, compared without case, leads to a related
		// order update. A null type also qualifies.
		if (!(StringUtils.equalsIgnoreCase(inspOrderType, "REPLACEMENT") || StringUtils.equalsIgnoreCase(inspOrderType, "Resubmit"))) {
			actionType = "DELETE";
		}
		if (!actionType.equals(StringUtils.EMPTY)) {
			String userName = ContextUtil.getUsername();
			discrepancyItemDao.updateRelatedInspOrders(inspectionOrderId, userName);
		}
	}

	/**
	 * This protected method deletes data from SFSQA_INSP_ORDER_INSP_DEF.
	 *
	 */
	protected void deleteInspOrderInspecDefDetailById(String inspectionOrderId) {
		// Rows are deleted one by one using the item, owner code and revision of each definition.
		// An empty list deletes nothing.
		List listInspOrderInspDef = inspectionOrderDao.selectInspectionOrderInspDef(inspectionOrderId);

		Iterator inspOrderInspDefIterator = listInspOrderInspDef.iterator();
		while (inspOrderInspDefIterator.hasNext()) {
			Map inspOrderInspDefMap = (Map) inspOrderInspDefIterator.next();
			String itemId = (String) inspOrderInspDefMap.get("ITEM_ID");
			String ownerCode = (String) inspOrderInspDefMap.get("OWNER_CODE");
			Number inspDefRev = (Number) inspOrderInspDefMap.get("INSP_DEF_REV");

			inspectionOrderDao.deleteInspectionOrderInspDefDetailById("SFSQA_INSP_ORDER_INSP_DEF", itemId, ownerCode, inspDefRev, inspectionOrderId);
		}
	}

	/**
	 *
	 * This protected method closes Discrepancy Lien Holds.
	 *
	 */
	protected void closeDiscrepancyLienHolds(String inspectionOrderId) {
		// Each inherited lien hold is closed on the order that owns it, not on the order being
		// deleted.
		List inspOrderInheritedlienHoldsList = inspectionOrderLienDao.selectInheritedInspOrderLienHolds(inspectionOrderId);

		Iterator inspOrderInheritedlienHoldsIterator = inspOrderInheritedlienHoldsList.iterator();

		while (inspOrderInheritedlienHoldsIterator.hasNext()) {
			Map holdToCloseMap = (Map) inspOrderInheritedlienHoldsIterator.next();
			String holdId = (String) holdToCloseMap.get("HOLD_ID");
			String orderIdWithLienHolds = (String) holdToCloseMap.get("ORDER_ID");
			hold.closeHold(orderIdWithLienHolds, null, holdId, "Close Lien Hold as Inspection Order is deleted");
		}
	}

	/**
	 *
	 * This protected method deletes Insp Order Hold Detail and Updates the hold status.
	 *
	 */
	@SuppressWarnings("unused")
	protected void deleteInspOrderHoldDetailAndUpdateHoldStatus(String inspectionOrderId, String inspOrderType) {
		// Only Resubmit orders are handled here. Affected holds are read before the hold detail is
		// deleted, so their order ids are still available to recompute the status afterwards.
		if (StringUtils.equalsIgnoreCase(inspOrderType, "Resubmit")) {

			// Get the all Affected Inspection order Holds.
			List affectedInspectionOrderHolds = inspectionOrderHoldDao.selectAffectedInspectionOrderHolds(inspectionOrderId, "Resubmit Order", "OPEN");

			// Delete inspection order hold detail.
			inspectionOrderDao.deleteInspectionOrderHoldsDetail(inspectionOrderId, null);

			// Update hold status if an affected inspection order exists.
			if (affectedInspectionOrderHolds.size() > 0) {
				// Get the current date value
				Date currentDate = dateUtils.selectDBSystemDate();

				Iterator affectedInspectionOrderHoldsIterator = affectedInspectionOrderHolds.iterator();
				while (affectedInspectionOrderHoldsIterator.hasNext()) {
					Map affectedInspectionOrderHoldsMap = (Map) affectedInspectionOrderHoldsIterator.next();
					String affectedInspectionOrderId = (String) affectedInspectionOrderHoldsMap.get("INSP_ORDER_ID");
					inspectionOrderHold.updateInspectionOrderHoldStatus(affectedInspectionOrderId);
				}
			}
		}
	}

	/**
	 * This protected method is used to Select related Discrepancy Item exist.
	 * @param inspectionOrderId
	 * @param inspOrderType
	 *
	 */
	protected void selectRelatedDiscItemExist(String inspectionOrderId, String inspOrderType) {
		if (StringUtils.equalsIgnoreCase(inspOrderType, "REPLACEMENT")) {
			boolean isRelatedDiscrepancyItemExists = inspectionOrderDao.selectRelatedDiscrepancyItemExists(inspectionOrderId);

			if (isRelatedDiscrepancyItemExists) {
				message.raiseError("MFI_7CAFCA61FECC419FAC7E0EF49FC18026");
			}
		}
	}

	/**
	 * This Protected method Raise error if change no exist.
	 * @param inspectionOrderId
	 *
	 */
	protected void raiseErrorIfChangeNoExist(String inspectionOrderId) {
		// Only the inspection order id filter is set, and only the first matching row is reported
		// in the error.
		List affectedResultingOrImpactedObject = releasePackageDao.selectAffectedResultingOrImpactedObject(null, null, null, null, null, null, null, null, null,
				null, inspectionOrderId, null, null, null);
		if (affectedResultingOrImpactedObject.size() > 0) {
			Map row = (Map) affectedResultingOrImpactedObject.get(0);
			String changeNo = (String) row.get("CHANGE_NO");
			String changeObjectType = (String) row.get("CHANGE_OBJECT_TYPE");
			message.raiseError("MFI_386E941687C24B15A2EAA42745275EDC", changeNo, changeObjectType);
		}
	}

	/**
	 * @param inspectionOrderId
	 *
	 * Deletes Serial and its all information for an Inspection Order; if there is no discrepancy item information and no asWorkedBOM
	 */
	@SuppressWarnings("rawtypes")
	private void deleteAsWorkedItemSerials(String inspectionOrderId) {

		// The description is read again here, so this must run before SFSQA_INSP_ORDER_DESC is
		// deleted.
		Map inspectionOrderDetail = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		String itemId = (String) inspectionOrderDetail.get("ITEM_ID");
		List tempSerialLotNoList = inspectionOrderDao.selectSerialLotNo(itemId, inspectionOrderId);
		Iterator tempSerialLotNoIterator = tempSerialLotNoList.iterator();
		while (tempSerialLotNoIterator.hasNext()) {
			Map tempSerialLotNoMap = (Map) tempSerialLotNoIterator.next();
			String tempSerialNumber = (String) tempSerialLotNoMap.get("SERIAL_NO");
			String tempLotNumber = (String) tempSerialLotNoMap.get("LOT_NO");

			// If no serial or lot id is found, an EmptyResultDataAccessException is logged and the
			// loop moves to the next serial or lot.
			try {
				Map asWorkedItemInformation = discrepancyDao.selectSerialLotId(itemId, tempSerialNumber, tempLotNumber);
				String serialId = (String) asWorkedItemInformation.get("SERIAL_ID");
				String lotId = (String) asWorkedItemInformation.get("LOT_ID");
				boolean discrepancyItemSerialExists = serialDao.selectDiscrepancyItemSerialExists(serialId, lotId);
				boolean asWorkedBomExists = lotDao.selectAsWorkedBomExists(itemId, lotId, serialId);

				// A serial or lot that is still used by a discrepancy item or an as-worked BOM is
				// kept.
				if (discrepancyItemSerialExists || asWorkedBomExists) {
					continue;
				}
				String partNo = itemDao.selectPartNumber(itemId);
				// A failure to delete one serial or lot is logged at debug level and does not stop
				// the loop or the order delete.
				try {
					serialDao.deleteAsWorkedItemInformation(serialId, lotId, partNo);
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
					//IGNORE
				}
			} catch (EmptyResultDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
			}
		}
	}

	public void updateInspectionOrderHeader(String inspectionOrderId, String scheduledPriority, String scheduledStartDate, String scheduledEndDate) {

		// Delegates with every UCF value set to null.
		updateInspectionOrderHeader(inspectionOrderId, scheduledPriority, scheduledStartDate, scheduledEndDate, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null);
	}

	/**
	 * Updates the inspection order header together with its UCF values.
	 */
	public void updateInspectionOrderHeader(String inspectionOrderId, String scheduledPriority, String scheduledStartDate, String scheduledEndDate,
			String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5, String ucfInspOrderVch6,
			String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12,
			String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1, Number ucfInspOrderNum2,
			Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3,
			Date ucfInspOrderDate4, Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4,
			String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, String ucfInspOrderVch40001,
			String ucfInspOrderVch40002) {
		// Inserts null for the second and sixth parameters of the wider overload. The UCF values
		// are passed through in the same order.
		updateInspectionOrderHeader(inspectionOrderId, null, scheduledPriority, scheduledStartDate, scheduledEndDate, null, ucfInspOrderVch1, ucfInspOrderVch2,
				ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5, ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10,
				ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15, ucfInspOrderNum1, ucfInspOrderNum2,
				ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5, ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5,
				ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5, ucfInspOrderVch2551, ucfInspOrderVch2552,
				ucfInspOrderVch2553, ucfInspOrderVch40001, ucfInspOrderVch40002);
	}

    /** Updates editable fields on Inspection Order.
     * 
     * @param inspectionOrderId the inspection order id
     * @param respUserId the responsible user id
     * @param scheduledPriority the scheduled priority of the inspection order
     * @param scheduledStartDate the scheduled start date of the inspection order
     * @param scheduledEndDate the scheduled end date of the inspection order
     * @param priorityDate the priority date of the inspection order
     * @param ucfInspOrderVch1 text box attribute 1 
     * @param ucfInspOrderVch2 text box attribute 2
     * @param ucfInspOrderVch3 text box attribute 3
     * @param ucfInspOrderVch4 text box attribute 4
     * @param ucfInspOrderVch5 text box attribute 5
     * @param ucfInspOrderVch6 text box attribute 6
     * @param ucfInspOrderVch7 text box attribute 7
     * @param ucfInspOrderVch8 text box attribute 8
     * @param ucfInspOrderVch9 text box attribute 9
     * @param ucfInspOrderVch10 text box attribute 10
     * @param ucfInspOrderVch11 text box attribute 11
     * @param ucfInspOrderVch12 text box attribute 12
     * @param ucfInspOrderVch13 text box attribute 13
     * @param ucfInspOrderVch14 text box attribute 14
     * @param ucfInspOrderVch15 text box attribute 15
     * @param ucfInspOrderNum1 numeric box attribute 1
     * @param ucfInspOrderNum2 numeric box attribute 2
     * @param ucfInspOrderNum3 numeric box attribute 3
     * @param ucfInspOrderNum4 numeric box attribute 4
     * @param ucfInspOrderNum5 numeric box attribute 5
     * @param ucfInspOrderDate1 date box attribute 1
     * @param ucfInspOrderDate2 date box attribute 2
     * @param ucfInspOrderDate3 date box attribute 3
     * @param ucfInspOrderDate4 date box attribute 4
     * @param ucfInspOrderDate5 date box attribute 5
     * @param ucfInspOrderFlag1 flag box attribute 1
     * @param ucfInspOrderFlag2 flag box attribute 2
     * @param ucfInspOrderFlag3 flag box attribute 3
     * @param ucfInspOrderFlag4 flag box attribute 4
     * @param ucfInspOrderFlag5 flag box attribute 5
     * @param ucfInspOrderVch2551 enum box attribute 1
     * @param ucfInspOrderVch2552 enum box attribute 2
     * @param ucfInspOrderVch2553 enum box attribute 3
     * @param ucfInspOrderVch40001 enum box attribute 4
     * @param ucfInspOrderVch40002 enum box attribute 5
     */
    @Override
    public void updateInspectionOrderHeader(String inspectionOrderId, String respUserId, String scheduledPriority, 
            							    String scheduledStartDate, String scheduledEndDate, String priorityDate,
            							    String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, 
            							    String ucfInspOrderVch4, String ucfInspOrderVch5, String ucfInspOrderVch6,
            							    String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, 
            							    String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12, 
            							    String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, 
            							    Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, 
            							    Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1, 
            							    Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, 
            							    Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, 
            							    String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5,
            							    String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, 
            							    String ucfInspOrderVch40001, String ucfInspOrderVch40002) {
        // This overload always passes null for the responsible user and the priority date. It also
        // passes null for all receipt, drawing, commodity and location fields, so those are
        // written as null.
        updateInspectionOrderHeader(inspectionOrderId, null, scheduledPriority, scheduledStartDate, scheduledEndDate, 
        						    null, ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5, 
        						    ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10, 
        						    ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15, 
        						    ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5, 
        						    ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5, 
        						    ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5,
        						    ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001, 
        						    ucfInspOrderVch40002, null, null, null, null, null, null);
    }

    /** Updates editable fields on Inspection Order.
     * 
     * @param inspectionOrderId the inspection order id
     * @param respUserId the responsible user id
     * @param scheduledPriority the scheduled priority of the inspection order
     * @param scheduledStartDate the scheduled start date of the inspection order
     * @param scheduledEndDate the scheduled end date of the inspection order
     * @param priorityDate the priority date of the inspection order
     * @param ucfInspOrderVch1 text box attribute 1 
     * @param ucfInspOrderVch2 text box attribute 2
     * @param ucfInspOrderVch3 text box attribute 3
     * @param ucfInspOrderVch4 text box attribute 4
     * @param ucfInspOrderVch5 text box attribute 5
     * @param ucfInspOrderVch6 text box attribute 6
     * @param ucfInspOrderVch7 text box attribute 7
     * @param ucfInspOrderVch8 text box attribute 8
     * @param ucfInspOrderVch9 text box attribute 9
     * @param ucfInspOrderVch10 text box attribute 10
     * @param ucfInspOrderVch11 text box attribute 11
     * @param ucfInspOrderVch12 text box attribute 12
     * @param ucfInspOrderVch13 text box attribute 13
     * @param ucfInspOrderVch14 text box attribute 14
     * @param ucfInspOrderVch15 text box attribute 15
     * @param ucfInspOrderNum1 numeric box attribute 1
     * @param ucfInspOrderNum2 numeric box attribute 2
     * @param ucfInspOrderNum3 numeric box attribute 3
     * @param ucfInspOrderNum4 numeric box attribute 4
     * @param ucfInspOrderNum5 numeric box attribute 5
     * @param ucfInspOrderDate1 date box attribute 1
     * @param ucfInspOrderDate2 date box attribute 2
     * @param ucfInspOrderDate3 date box attribute 3
     * @param ucfInspOrderDate4 date box attribute 4
     * @param ucfInspOrderDate5 date box attribute 5
     * @param ucfInspOrderFlag1 flag box attribute 1
     * @param ucfInspOrderFlag2 flag box attribute 2
     * @param ucfInspOrderFlag3 flag box attribute 3
     * @param ucfInspOrderFlag4 flag box attribute 4
     * @param ucfInspOrderFlag5 flag box attribute 5
     * @param ucfInspOrderVch2551 enum box attribute 1
     * @param ucfInspOrderVch2552 enum box attribute 2
     * @param ucfInspOrderVch2553 enum box attribute 3
     * @param ucfInspOrderVch40001 enum box attribute 4
     * @param ucfInspOrderVch40002 enum box attribute 5
     * @param actualReceiptDate the actual receipt date
     * @param actualQty the actual qty
     * @param partDrawingNo the part drawing no solumina
     * @param partDrawingChg the part drawing change solumina
     * @param commodityJurisdiction the commodity Jurisdiction
     * @param commodityClassification the commodity Classification
     */
    @Override
    public void updateInspectionOrderHeader(String inspectionOrderId, String respUserId, String scheduledPriority, 
									        String scheduledStartDate, String scheduledEndDate, String priorityDate,
									        String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, 
									        String ucfInspOrderVch4, String ucfInspOrderVch5, String ucfInspOrderVch6,
									        String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, 
									        String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12, 
									        String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, 
									        Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, 
									        Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1, 
									        Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, 
									        Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, 
									        String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5,
									        String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, 
									        String ucfInspOrderVch40001, String ucfInspOrderVch40002,
									        Date actualReceiptDate, Number actualQty, String partDrawingNo,
									        String partDrawingChg, String commodityJurisdiction, String commodityClassification) {
    	// This overload passes null for the received location, receiving UOM and receipt number.
    	updateInspectionOrderHeader(inspectionOrderId, respUserId, scheduledPriority, scheduledStartDate, scheduledEndDate, 
        						    priorityDate, ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, 
        						    ucfInspOrderVch5, ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, 
        						    ucfInspOrderVch10, ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, 
        						    ucfInspOrderVch15, ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, 
        						    ucfInspOrderNum5, ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, 
        						    ucfInspOrderDate5, ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, 
        						    ucfInspOrderFlag5, ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001, 
        						    ucfInspOrderVch40002, actualReceiptDate, actualQty, partDrawingNo, partDrawingChg, 
        						    commodityJurisdiction, commodityClassification, null, null, null);
	}

    /** Updates editable fields on Inspection Order.
     * 
     * @param inspectionOrderId the inspection order id
     * @param respUserId the responsible user id
     * @param scheduledPriority the scheduled priority of the inspection order
     * @param scheduledStartDate the scheduled start date of the inspection order
     * @param scheduledEndDate the scheduled end date of the inspection order
     * @param priorityDate the priority date of the inspection order
     * @param ucfInspOrderVch1 text box attribute 1 
     * @param ucfInspOrderVch2 text box attribute 2
     * @param ucfInspOrderVch3 text box attribute 3
     * @param ucfInspOrderVch4 text box attribute 4
     * @param ucfInspOrderVch5 text box attribute 5
     * @param ucfInspOrderVch6 text box attribute 6
     * @param ucfInspOrderVch7 text box attribute 7
     * @param ucfInspOrderVch8 text box attribute 8
     * @param ucfInspOrderVch9 text box attribute 9
     * @param ucfInspOrderVch10 text box attribute 10
     * @param ucfInspOrderVch11 text box attribute 11
     * @param ucfInspOrderVch12 text box attribute 12
     * @param ucfInspOrderVch13 text box attribute 13
     * @param ucfInspOrderVch14 text box attribute 14
     * @param ucfInspOrderVch15 text box attribute 15
     * @param ucfInspOrderNum1 numeric box attribute 1
     * @param ucfInspOrderNum2 numeric box attribute 2
     * @param ucfInspOrderNum3 numeric box attribute 3
     * @param ucfInspOrderNum4 numeric box attribute 4
     * @param ucfInspOrderNum5 numeric box attribute 5
     * @param ucfInspOrderDate1 date box attribute 1
     * @param ucfInspOrderDate2 date box attribute 2
     * @param ucfInspOrderDate3 date box attribute 3
     * @param ucfInspOrderDate4 date box attribute 4
     * @param ucfInspOrderDate5 date box attribute 5
     * @param ucfInspOrderFlag1 flag box attribute 1
     * @param ucfInspOrderFlag2 flag box attribute 2
     * @param ucfInspOrderFlag3 flag box attribute 3
     * @param ucfInspOrderFlag4 flag box attribute 4
     * @param ucfInspOrderFlag5 flag box attribute 5
     * @param ucfInspOrderVch2551 enum box attribute 1
     * @param ucfInspOrderVch2552 enum box attribute 2
     * @param ucfInspOrderVch2553 enum box attribute 3
     * @param ucfInspOrderVch40001 enum box attribute 4
     * @param ucfInspOrderVch40002 enum box attribute 5
     * @param actualReceiptDate the actual receipt date
     * @param actualQty the actual qty
     * @param partDrawingNo the part drawing no solumina
     * @param partDrawingChg the part drawing change solumina
     * @param commodityJurisdiction the commodity Jurisdiction
     * @param commodityClassification the commodity Classification
     * @param receivedLocation the receiving location id
     * @param receivingUom the receiving uom
     * @param receiptNo the receipt no id
     */
    @Override
    public void updateInspectionOrderHeader(String inspectionOrderId, String respUserId, String scheduledPriority, 
									        String scheduledStartDate, String scheduledEndDate, String priorityDate,
									        String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, 
									        String ucfInspOrderVch4, String ucfInspOrderVch5, String ucfInspOrderVch6,
									        String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, 
									        String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12, 
									        String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, 
									        Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, 
									        Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1, 
									        Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, 
									        Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, 
									        String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5,
									        String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, 
									        String ucfInspOrderVch40001, String ucfInspOrderVch40002,
									        Date actualReceiptDate, Number actualQty, String partDrawingNo,
									        String partDrawingChg, String commodityJurisdiction, String commodityClassification,
									        String receivedLocation, String receivingUom, String receiptNo) {

        Date tempPriorityDate = null;
        Date orderScheduledStartDate = null;
		Date orderScheduledEndDate = null; 

        try {
            
            // Empty date strings leave the parsed dates null instead of failing the parse.
            if (StringUtils.isNotEmpty(scheduledStartDate)) {
                orderScheduledStartDate = SoluminaUtils.parseDate(scheduledStartDate);
            }
            if (StringUtils.isNotEmpty(scheduledEndDate)) {
                orderScheduledEndDate = SoluminaUtils.parseDate(scheduledEndDate);
            }
			if (StringUtils.isNotEmpty(priorityDate)) {
                tempPriorityDate = SoluminaUtils.parseDate(priorityDate);
            } 
        } catch (ParseException e) {
            logger.debug(e.getMessage(), e);
            message.raiseError("MFI_50848", parameters.getClientSessionParameter("@ShortDateFormat"));
        }
        
        // The order row is read once. The same row is used for validation and for the existing
        // drawing value below.
        Map inspOrderInfo = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
        validateHeaderParameters(inspectionOrderId, inspOrderInfo, respUserId, actualQty, actualReceiptDate, tempPriorityDate, orderScheduledStartDate, orderScheduledEndDate);
        
        
        // checking for part drawing change value from inspection order info Map otherwise update from MFI screen fields 
		String partDrawingNoChg = (String)inspOrderInfo.get("PART_DRAWING_NO_CHG");
		// An existing drawing/change value on the order is never overwritten. A new value is built
		// only when both parts are given, for example "D100" and "B" give "D100/B". If only one
		// part is given, the stored value stays empty.
		if ( StringUtils.isEmpty( partDrawingNoChg ) && StringUtils.isNotEmpty( partDrawingNo ) && StringUtils.isNotEmpty( partDrawingChg )) {
			partDrawingNoChg = partDrawingNo + "/" + partDrawingChg;
		}
          
        boolean receiptInformationHoldExist = inspectionOrderHoldDao.isReceiptInformationHoldExist(inspectionOrderId);
        // When a receipt information hold is open and no receipt date is given, the database
        // system date is used. This means saving the header always fills in the receipt date that
        // the hold is waiting for.
        if (actualReceiptDate == null && receiptInformationHoldExist) {
            actualReceiptDate = dateUtils.selectDBSystemDate();
        }
        
        inspectionOrderDao.updateInspectionOrderHeader(inspectionOrderId, respUserId, scheduledPriority,
                                                     orderScheduledStartDate, orderScheduledEndDate, tempPriorityDate,                                                      
                                                     ContextUtil.getUsername(), ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3,
                                                     ucfInspOrderVch4, ucfInspOrderVch5, ucfInspOrderVch6, ucfInspOrderVch7, 
                                                     ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10, ucfInspOrderVch11, 
                                                     ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15, 
                                                     ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, 
                                                     ucfInspOrderNum5, ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, 
                                                     ucfInspOrderDate4, ucfInspOrderDate5, ucfInspOrderFlag1, ucfInspOrderFlag2,
                                                     ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5, ucfInspOrderVch2551,
                                                     ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001, ucfInspOrderVch40002, 
                                                     actualReceiptDate, actualQty, partDrawingNoChg, 
                                                     commodityJurisdiction, commodityClassification, receivedLocation, receivingUom, receiptNo);

        // The hold grid is refreshed because the receipt date written above can affect the holds
        // shown for the order.
        event.refresh_alias("InspOrderHoldGrid");

    }

    /** Closes the Receipt Information Hold on the inspection order
     * 
     * @param inspectionOrderId the inspection order id
     * @param stopType the type of hold stop 
     * @param notes notes 
     */
    @Override
	public void closeReceiptInforHoldAndExecuteInspStepFurther( String inspectionOrderId, String stopType, String notes ) {
        boolean receiptInformationHoldExist = inspectionOrderHoldDao.isReceiptInformationHoldExist(inspectionOrderId);
        if (receiptInformationHoldExist) {
        	// The privilege check runs only when the hold exists. With no hold, the method does
        	// nothing and needs no privilege.
        	validator.checkUserPrivilege( "SFSQA_RECEIPT_INFO_HOLD_CLOSE" );
            // The steps are read before the hold is closed. Reading them afterwards could return a
            // different set once the hold is no longer open.
            List<Map<String, String>> nextStepToStartList = inspectionOrderHoldDao.selectReceiptInfoHoldContainsSteps( inspectionOrderId );
            // The reason text passed here identifies which hold is closed. It must match the text
            // used when the hold was raised.
            inspectionOrderHoldDao.closeReceiptInfoHold( inspectionOrderId, ContextUtil.getUsername(), notes, stopType, "Receipt Information Required" );
            // The order hold status is recomputed right after the close. This lets later steps see
            // the order without the receipt hold.
            inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
            // The delivery record is written after the hold closes, so it records the receipt data
            // as it stands at that point.
            insertInspOrderDeliveryInformation(inspectionOrderId);
            
            // The size check is redundant with the loop, but it makes an empty list do nothing
            // beyond the tool refresh.
            if ( nextStepToStartList.size() > 0 ) {
                for ( Map<String, String> nextSteps : nextStepToStartList ) { 
                	String itemId =  nextSteps.get( "ITEM_ID" );
                	String inspectionStepId = nextSteps.get( "INSP_STEP_ID" );
                	String enforceSequenceFlag = nextSteps.get( "ENFORCE_INSP_ITEM_SEQENCE_FLAG" );
            		// Steps that already have collected data are left as they are. Without this
            		// check, slots, units and status would be generated a second time for work
            		// already in progress.
            		boolean isPreviouslyStarted = inspectionOrderStepDao.selectInspectionItemCollectionExists( inspectionOrderId, inspectionStepId );
                    if ( !isPreviouslyStarted ) {	
	                    // The holds are created before activation is attempted. Activation then
	                    // sees any open alternate item hold and keeps the step waiting.
	                    checkAndCreateAlternateInspectionItemHold( inspectionOrderId, inspectionStepId, itemId );
	                    activateInspStepIfAlternateInspItemHoldDoesNotExist( inspectionOrderId, inspectionStepId, enforceSequenceFlag );
                    } 
                }
			}
			
            // The tool is refreshed only when a hold was actually closed.
            event.refreshTool();
        }
    }

    /**
     * Insert the Inspection Order Delivery Information
     * @param inspectionOrderId the inspection order id
     */
    protected void insertInspOrderDeliveryInformation(String inspectionOrderId) {        
        Map inspOrderInfo = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
        String orderResumeFlag = (String) inspOrderInfo.get("RESUME_FLAG");
        // Delivery information is inserted only when RESUME_FLAG is N, in any case. A null flag
        // inserts nothing.
        if (StringUtils.equalsIgnoreCase(orderResumeFlag, "N")) {
            String locationId = (String) inspOrderInfo.get("SUPPLIER_ID");
            String poId = (String) inspOrderInfo.get("PO_ID");
            String poLineItem = (String) inspOrderInfo.get("PO_LINE_ITEM");
            String deliveryNo = (String) inspOrderInfo.get("DELIVERY_NO");
            Date actualReceiptDate = (Date) inspOrderInfo.get("RECEIPT_DATE");
            Number actualQty = (Number) inspOrderInfo.get("ACTUAL_QTY");
            
            Date scheduleReceiptDate = null;
            
            try {
                // When the lookup does not return exactly one row, the error is logged and the
                // scheduled date stays null. The insert still proceeds with a null date.
                scheduleReceiptDate = inspectionOrderDao.selectScheduleDeliveryDate(poId, poLineItem, deliveryNo);
            } catch (IncorrectResultSizeDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }
            // Check if PO information is available and then only insert the delivery information
            if (StringUtils.isNotEmpty(poId) && StringUtils.isNotEmpty(poLineItem) && StringUtils.isNotEmpty(deliveryNo)) {
                // The insert requires a PO, a line item and a delivery number together. If any one
                // is empty, nothing is written.
                inspectionOrderDao.insertInspectionOrderDeliveryInformation(inspectionOrderId, locationId, poId, poLineItem, deliveryNo, 
		                                                                   scheduleReceiptDate, actualReceiptDate, actualQty, "N", ContextUtil.getUsername());
            }
        }        
    }

    /**
     * Execute the inspection step further if required hold for alternate inspection item does not exist
     *
     * @param inspectionOrderId the inspection order id 
     * @param inspectionStepId the inspection step id 
     * @param enforceSequenceFlag enforce sequence flag
     */
    protected void activateInspStepIfAlternateInspItemHoldDoesNotExist(String inspectionOrderId, String inspectionStepId, String enforceSequenceFlag) {
        // Activation goes ahead only when there is no open STEP STOP hold of type ALTERNATE
        // INSPECTION ITEM on this step.
        boolean alternateInspectionItemHoldExist = inspectionOrderHoldDao.selectHoldExists(inspectionOrderId, inspectionStepId, StringUtils.upperCase("Alternate Inspection Item"), "STEP STOP", "OPEN");
        if (!alternateInspectionItemHoldExist) {
            
            Map inspectionOrderDescMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);                       
            String itemId = (String) inspectionOrderDescMap.get("ITEM_ID");
            String orderType = (String) inspectionOrderDescMap.get("INSP_ORDER_TYPE");
            // A null checklist flag means existing slots are not checked during generation.
            createRequiredUnitsAndDatColSlots(inspectionOrderId, itemId, inspectionStepId, orderType, null);
            
            // Generate Sample Identification Hold, if required
            inspectionOrderStep.generateSampleIdentificationHold(inspectionOrderId, inspectionStepId);
            
            // Update the inspection status to 'PENDING' and process status to 'IN QUEUE'
            inspectionOrderStepDao.updateInspectionItemStatus(inspectionOrderId, inspectionStepId, "PENDING", "IN QUEUE", enforceSequenceFlag);
            
            // Update the inspection order hold status (Hold Status and Process Status)
            inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
            
            // Reject the inspection item when the nonconformance exists
            inspectionOrderStep.rejectInspItemIfDiscrepancyExists(inspectionOrderId, inspectionStepId, itemId, enforceSequenceFlag);
           
        }
    }

    /**
     * Method to create required units and data collection slots
     * @param inspectionOrderId the inspection order identifier
     * @param itemId the item identifier 
     * @param inspectionStepId the inspection step identifier
     * @param orderType the order type
     * @param checklistFlag the checklist flag
     */
    protected void createRequiredUnitsAndDatColSlots(String inspectionOrderId, String itemId, String inspectionStepId,
												   String orderType, String checklistFlag) {
		
    	// Only "Y", in any case, turns on the check for existing slots. Null or any other value
    	// turns it off.
    	boolean checkExistingSlots = StringUtils.equalsIgnoreCase(checklistFlag, "Y");
		
		// Insert the units required for the item                                            
		inspectionOrderStep.insertRemainingLotUnits(inspectionOrderId, inspectionStepId);                                        
		// Lot units are inserted before component units, and both are inserted before the data
		// collection slots are generated. The slots are generated per unit.
		inspectionOrderStep.insertRemainingComponentUnits(inspectionOrderId, inspectionStepId, itemId);
    
		// Generate the data collection slots for the inspection items
		inspectionOrderStep.generateInspectionItemDataColSlots(inspectionOrderId, inspectionStepId, checkExistingSlots);
		
		// Execute for Data Collection Pre
        if ( !StringUtils.equalsIgnoreCase(orderType, StringUtils.upperCase("Audit")) ) {
        	inspectionOrderStep.executeInspectionOrderToolDataCollectionPre(inspectionOrderId, inspectionStepId);
        }
	}

    /**
     * Creates holds for the alternate inspection items of the step that have no closed hold yet
     * @return true if any alternate inspection item of the step has no closed hold
     */
	protected boolean checkAndCreateAlternateInspectionItemHold(String inspectionOrderId, String inspectionStepId, String itemId) {
    	int alternateClosedHold=0;
		List alternateInspectionItemList = inspectionOrderStepDao.selectAlternateInspectionItemExists(inspectionOrderId, inspectionStepId, null);
    	// Alternate item holds are never created for the steps AUTHORIZATION_TO_SHIP and
    	// AUTHORIZATION_TO_STOCK. For those steps the counter stays 0, so the result is true
    	// whenever alternate items exist.
    	if ( alternateInspectionItemList.size() > 0 && !StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_SHIP") && !StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
            Iterator alternateInspItemIterator = alternateInspectionItemList.iterator();
    		while (alternateInspItemIterator.hasNext()) {
    			alternateClosedHold = createAlternateInspectionItemHoldIfRequired(inspectionOrderId, inspectionStepId, itemId, alternateClosedHold, alternateInspItemIterator);
    		}
		}
    	// The result is true when at least one alternate item still lacks a closed hold. For
    	// example, 3 alternate items of which 2 already have closed holds gives 3 - 2 = 1, so
    	// true. An empty list or a fully closed list gives false. The caller in this class ignores
    	// this value.
    	return ( alternateInspectionItemList.size() - alternateClosedHold != 0 );
	}

    /**
     * Takes the next alternate inspection item and creates its hold unless a closed one exists
     * @return the count of closed holds, incremented when the item already has one
     */
	protected int createAlternateInspectionItemHoldIfRequired(String inspectionOrderId, String inspectionStepId, String itemId, int alternateClosedHold, Iterator alternateInspItemIterator) {
		// Each call advances the shared iterator exactly once. The calling loop relies on this to
		// finish, so the next() call must stay unconditional.
		Map alternateInspItemMap = (Map) alternateInspItemIterator.next();
		String tempInspectionItemId = (String) alternateInspItemMap.get("INSP_ITEM_ID");
		boolean closedHoldExists = inspectionOrderStepDao.selectClosedAlternateInspItemHoldExist(inspectionOrderId, inspectionStepId, tempInspectionItemId);
		if (closedHoldExists) {
			// The count is passed in and returned rather than kept in a field. The running total
			// therefore lives only in the caller's loop.
			alternateClosedHold = alternateClosedHold + 1;
		} else {
			inspectionOrderStep.createAlternateInspectionItemHold(inspectionOrderId, inspectionStepId, tempInspectionItemId, itemId);
		}
		return alternateClosedHold;
	}

    /**
     * Method to validate actual qty 
     * @param actualQty qty
     * @param inspOrderInfo input map
     */
	protected void validateActualQty(Number actualQty,	Map inspOrderInfo) {
		// A null quantity skips every quantity rule.
		if (actualQty != null) {
			
			// This check runs first, so a quantity below one is reported before any PO lookup.
			validator.checkIsValueLessThanOne("MFI_9847B4DA5E7048689A390A55D0FC1E33", actualQty);
            
			
			String poId = (String) inspOrderInfo.get("PO_ID");
            String poLineItem = (String) inspOrderInfo.get("PO_LINE_ITEM");
            Number inspOrdrQty = (Number) inspOrderInfo.get("INSP_ORDER_QTY");

            // Checking an actual quantity needs a PO and line item. Without them there is no
            // available quantity to compare against, so the check raises an error before the PO
            // lookup.
            if (StringUtils.isEmpty(poId) || StringUtils.isEmpty(poLineItem)) {
                message.raiseError("MFI_FD9CBECAEF504E1D9EEC24EB815EED4F");
            } 

            Number availPOQty = purchaseOrderDao.selectPOAvailableQty(poId, poLineItem);

            // The comparison uses intValue(), so fractional quantities are truncated before
            // comparing. The current order quantity is added back to the PO's available quantity,
            // which lets an order keep its own share when it is edited. For example, 5 available
            // plus 10 already on this order allows up to 15. The comparison also expects the
            // available quantity and INSP_ORDER_QTY to be non-null.
            if (actualQty.intValue() > (availPOQty.intValue() + inspOrdrQty.intValue())) {
                //PO qty is exceeding the quantity available for receiving of the PO line item.
                message.raiseError("MFI_C3343BAC9F8B4370AAAAAE4C44C2E15A");
            }
		}
	}

	protected void validateScheduleDates(final Date scheduledStartDate, final Date scheduledEndDate) {

		// Equal dates pass. Either date may be null, and then no check is made.
		if ((scheduledStartDate != null) && (scheduledEndDate != null) && (scheduledStartDate.after(scheduledEndDate))) {
			message.raiseError("MFI_50861");
		}
	}

	protected void validateHeaderParameters(final String inspectionOrderId, final Map inspOrderInfo, final String respUserId,
			final Number actualQty, final Date actualReceiptDate, final Date tempPriorityDate, final Date orderScheduledStartDate,
			final Date orderScheduledEndDate) {
		// A single database date is used for both the priority-date check and the receipt-date
		// check.
		final Date dbSystemDate = dateUtils.selectDBSystemDate();
		validator.checkUserPrivilege("SFSQA_INSP_ORDER_CREATE");
		validateScheduleDates(orderScheduledStartDate, orderScheduledEndDate);
		validateUserPrivToChangeAssignee(inspectionOrderId, respUserId);
		validatePriorityDate(inspectionOrderId, tempPriorityDate, dbSystemDate);
		validateActualReceiptDate(actualReceiptDate, dbSystemDate);
		validateActualQty(actualQty, inspOrderInfo);
	}

	protected void validatePriorityDate(final String inspectionOrderId, final Date priorityDate, final Date systemDate) {
		final boolean ispriorityDateChanged = inspectionOrderDao.selectPriorityDateExists(priorityDate, inspectionOrderId);
		// A priority date earlier today is still accepted, and only a change to the stored value
		// is checked.
		if (ispriorityDateChanged && (priorityDate != null) && systemDate.after(priorityDate) && !DateUtils.isSameDay(systemDate, priorityDate)) {
			message.raiseError("MFI_D1E8BFDB2E5E436195C82E238DEC78AF");
		}
	}

	protected void validateUserPrivToChangeAssignee(final String inspectionOrderId, final String respUserId) {
		final boolean isRespUserIdChanged = inspectionOrderDao.selectRespUserIdExists(respUserId, inspectionOrderId);
		if (isRespUserIdChanged) {
			validator.checkUserPrivilege("INSP_ORDER_ASSIGN_INSPECTOR");
		}
	}

	protected void validateActualReceiptDate(final Date actualReceiptDate, final Date systemDate) {
		// Compares whole days only, so a receipt later today passes and a receipt tomorrow fails.
		if ((actualReceiptDate != null)
				&& DateUtils.truncate(actualReceiptDate, Calendar.DATE).after(DateUtils.truncate(systemDate, Calendar.DATE))) {
			message.raiseError("MFI_A78F1FDBD7C44B7B8253C90FFC27FE70");
		}
	}

	public void resumeInspectionUnit(final String supplierCode, final String serialNumber, final String lotNumber, final String itemId,
			final String originalInspOrderId, final String purchaseOrderId, final String purchaseOrderLineItem) {
		resumeInspectionUnit(supplierCode, serialNumber, lotNumber, itemId, originalInspOrderId, purchaseOrderId, purchaseOrderLineItem,
				null);
	}

	public void resumeInspectionUnit(final String supplierCode, final String serialNumber, final String lotNumber, final String itemId,
			final String originalInspOrderId, final String purchaseOrderId, final String purchaseOrderLineItem,
			final Number resumeQuantity) {
		resumeInspectionUnit(supplierCode, serialNumber, lotNumber, itemId, originalInspOrderId, purchaseOrderId, purchaseOrderLineItem,
				resumeQuantity, null, null);
	}

	public void resumeInspectionUnit(final String supplierCode, final String serialNumber, final String lotNumber, final String itemId,
			final String originalInspOrderId, final String purchaseOrderId, final String purchaseOrderLineItem,
			final Number resumeQuantity, final String serialId, final String lotId) {
		resumeInspectionUnit(supplierCode, serialNumber, lotNumber, itemId, originalInspOrderId, purchaseOrderId, purchaseOrderLineItem,
				resumeQuantity, serialId, lotId, null, null);
	}

	@Override
	public void resumeInspectionUnit(final String supplierCode, final String serialNumber, final String lotNumber, String itemId,
			final String originalInspOrderId, final String purchaseOrderId, final String purchaseOrderLineItem,
			final Number resumeQuantity, final String serialId, final String lotId, final String deliveryNo, final String shipToAddress) {
		final List unitInfoList;
		Number inspectionOrderQuantity = NumberUtils.INTEGER_ONE;
		Map inspOrderInfo = null;
		Map poLineRow = null;
		String inspectionOrderId = null;
		String partDrawingNoChg = null;
		String suppPartDrawingNoChg = null;
		String reqGrpDrawingNoChg = null;
		String partDrawingNo = null;
		String partDrawingChg = null;
		String orderSerialFlag = "";
		validator.checkUserPrivilege("SFSQA_INSP_RESUME");

		String inspectionType = "";
		String serialFlag = "";
		String lotFlag = "";
		final String userName;
		String inspectionOrderType = "NORMAL".toUpperCase();
		String inspectionOrderNo = null;
		String inspectionPlanId = null;
		Number inspectionPlanRevision = null;
		String sourceInspOrderType = null;
		String securityGroup = null;
		String commodityJurisdiction = null;
		String commodityClassification = null;
		String respLocationId = null;

		// The original order is assumed to exist. A null map would throw on the next line.
		inspOrderInfo = inspectionOrderDao.selectInspectionOrderInfo(originalInspOrderId);
		serialFlag = (String) inspOrderInfo.get("SERIAL_FLAG");
		partDrawingNoChg = (String) inspOrderInfo.get("PART_DRAWING_NO_CHG");
		suppPartDrawingNoChg = (String) inspOrderInfo.get("SUPP_PART_DRAWING_NO_CHG");
		reqGrpDrawingNoChg = (String) inspOrderInfo.get("REQ_GROUP_DRAWING_NO_CHG");
		inspectionType = (String) inspOrderInfo.get("INSPECTION_TYPE");
		respLocationId = (String) inspOrderInfo.get("RESP_LOCATION_ID");
		raiseErrorIfSupplierIsNotActive(inspectionType, respLocationId);
		if (StringUtils.isNotEmpty(partDrawingNoChg)) {
			// Splits "number/change" at the first '/': for "ABC-1/B", the number is "ABC-1" and
			// the change is "B". With no '/', indexOf gives -1, so the number comes out empty and
			// the change is the whole string.
			partDrawingNo = StringUtils.substring(partDrawingNoChg, 0, partDrawingNoChg.indexOf('/'));
			partDrawingChg = StringUtils.substring(partDrawingNoChg, partDrawingNoChg.indexOf('/') + 1, partDrawingNoChg.length());
		}
		orderSerialFlag = serialFlag;
		// Is evaluated before the purchase-order lookup, so it uses the original order's serial
		// flag. The result stays 1 unless that flag is "N".
		inspectionOrderQuantity = getInspOrderQtyForNonSerialInspOrder(serialNumber, itemId, originalInspOrderId, resumeQuantity,
				serialFlag, inspectionOrderQuantity);
		// When both purchase-order keys are given, the line's item, inspection type and serial and
		// lot flags replace those taken from the original order. Without a purchase order, lotFlag
		// stays empty and no lot number is required.
		if (StringUtils.isNotEmpty(purchaseOrderId) && StringUtils.isNotEmpty(purchaseOrderLineItem)) {
			poLineRow = purchaseOrderDao.selectPurchaseOrderLine(purchaseOrderId, purchaseOrderLineItem);
			itemId = (String) poLineRow.get("ITEM_ID");
			inspectionType = (String) poLineRow.get("INSPECTION_TYPE");
			serialFlag = (String) poLineRow.get("SERIAL_FLAG");
			lotFlag = (String) poLineRow.get("LOT_FLAG");
		}
		validateSerialLotNumber(serialNumber, lotNumber, serialFlag, lotFlag);

		// The quantity check runs before the "PO Identification" holds are closed, so an oversized
		// resume fails with those holds still open.
		if (StringUtils.isNotEmpty(purchaseOrderId) && StringUtils.isNotEmpty(purchaseOrderLineItem)) {
			raiseErrorIfInspOrderQtyIsGreaterThanRemainingPoLineQty(purchaseOrderId, purchaseOrderLineItem, inspectionOrderQuantity);
			updateInspectionOrderHoldStatus(originalInspOrderId);
		}
		// Branches on the flag read from the original order, not the purchase-order flag read
		// above. A non-serial order is resumed in place, while any other value creates a new order
		// for the stopped units.
		if (StringUtils.equalsIgnoreCase(orderSerialFlag, "N")) {
			resumeOriginalInspectionOrder(originalInspOrderId, itemId, purchaseOrderId, purchaseOrderLineItem, resumeQuantity, deliveryNo,
					shipToAddress);
			updateInspOrderReceiptInformation(originalInspOrderId, itemId, inspectionOrderType, inspectionType);
			updateResumeOrderSubordinateInspItemStatus(originalInspOrderId, itemId, null);
			updateInspectionOrderLienInfo(originalInspOrderId, lotNumber);
		} else {
			inspectionPlanId = (String) inspOrderInfo.get("INSP_PLAN_ID");
			inspectionPlanRevision = (Number) inspOrderInfo.get("INSP_PLAN_REV");
			sourceInspOrderType = (String) inspOrderInfo.get("INSP_ORDER_TYPE");
			commodityJurisdiction = (String) inspOrderInfo.get("COMMODITY_JURISDICTION");
			commodityClassification = (String) inspOrderInfo.get("COMMODITY_CLASSIFICATION");
			inspectionOrderNo = (String) inspOrderInfo.get("INSP_ORDER_NO");
			inspectionType = (String) inspOrderInfo.get("INSPECTION_TYPE");
			userName = ContextUtil.getUsername();
			inspectionOrderId = inspectionOrderDao.selectNextInspectionOrderSequence();
			if (StringUtils.isEmpty(inspectionType)) {
				inspectionType = (String) inspOrderInfo.get("INSPECTION_TYPE");
			}
			if (StringUtils.isEmpty(serialFlag)) {
				serialFlag = (String) inspOrderInfo.get("SERIAL_FLAG");
			}
			final String supplierId = itemOwnerDao.selectLocationId(supplierCode);
			inspectionOrderType = insertResumeInspOrderDescription(itemId, originalInspOrderId, purchaseOrderId, purchaseOrderLineItem,
					serialFlag, lotFlag, inspectionType, inspectionOrderQuantity, inspectionOrderType, inspectionPlanId, inspectionPlanRevision,
					sourceInspOrderType, commodityJurisdiction, commodityClassification, userName, inspectionOrderId, supplierId,
					inspectionOrderNo, deliveryNo, shipToAddress, partDrawingNoChg, suppPartDrawingNoChg,
					reqGrpDrawingNoChg);

			unitInfoList = inspectionOrderDao.selectStoppedUnits(originalInspOrderId, itemId, serialNumber);
			// Sets a per-user context flag before the creation steps below. lanchInspectionOrder
			// clears it again, so an exception between here and there leaves it set.
			ContextUtil.getUser().getContext().set("INSERT_ACTIVITY_TIMESTAMP", "Y");
			Iterator unitInfoIterator = unitInfoList.iterator();
			String unitId = null;
			String serialNo = null;
			String unitIdList = null;
			String serialNumberList = null;
			while (unitInfoIterator.hasNext()) {
				Map row = (Map) unitInfoIterator.next();
				unitId = (String) row.get("UNIT_ID");
				serialNo = (String) row.get("SERIAL_NO");
				// Builds a comma-separated list of quoted literals, for example 'U1', 'U2', for
				// the DAO calls below. An empty stopped-unit list leaves both lists null.
				if (StringUtils.isEmpty(unitIdList)) {
					unitIdList = quoteLiteral(unitId);
				} else {
					unitIdList = unitIdList + ", " + quoteLiteral(unitId);
				}
				if (StringUtils.isEmpty(serialNumberList)) {
					serialNumberList = quoteLiteral(serialNo);
				} else {
					// Serial numbers are joined with "," and no space, unlike the unit list above.
					serialNumberList = serialNumberList + "," + quoteLiteral(serialNo);
				}
			}
			// The new order's steps, samples, data-collection slots and holds are updated only
			// after the order exists. Keep these calls after this one.
			createResumeOrderFromOriginalIO(originalInspOrderId, purchaseOrderId, purchaseOrderLineItem, supplierCode, inspectionOrderId,
					inspectionOrderQuantity, itemId, unitIdList, serialFlag, userName, inspectionOrderType, serialId, lotId, inspectionType,
					serialNumber, lotNumber);

			updateSampleInResumeOrder(inspectionOrderId, inspectionOrderQuantity, inspectionPlanId, inspectionPlanRevision, itemId, userName);
			updateResumeOrderInspItemStatus(inspectionOrderId, itemId, unitIdList);
			// Moves the new order's steps to PENDING before the data-collection slot and the step
			// statuses are updated for the resumed units.
			inspectionOrderDao.updateInspectionOrderStepStatus(inspectionOrderId, "PENDING", userName, "RESUME");
			updateResumeOrderDCSlot(inspectionOrderId, unitInfoList, itemId, userName);
			updateResumeOrderSubordinateInspItemStatus(inspectionOrderId, itemId, unitIdList);
			updateResumeOrderStepStatus(inspectionOrderId, inspectionType, itemId, userName);
			createInspectionOrderHolds(purchaseOrderId, purchaseOrderLineItem, inspectionOrderId, itemId, supplierCode, inspectionOrderType);
			// The hold status is recalculated only after createInspectionOrderHolds has added the
			// new order's holds.
			inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
			inspectionOrderLienDao.updateInspectionOrderLienAndStatus(inspectionOrderId, "OPEN", serialNumberList, originalInspOrderId);
			//update Lien reference id with original inspection order id
			inspectionOrderLienDao.updateInheritedInspOrderHoldRef(inspectionOrderId, originalInspOrderId);
			final List lienList = inspectionOrderLienDao.selectInspectionOrderLiens(inspectionOrderId);
			inspectionOrderLien.reopenInheritedInspOrderLienAndHolds(lienList);
			updatePpvInformation(originalInspOrderId, itemId, supplierId, inspectionOrderQuantity, inspectionOrderType, inspectionType,
					partDrawingNo, partDrawingChg);
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
			// Must stay last: it clears the activity-timestamp flag that was set before the units
			// were processed.
			lanchInspectionOrder(inspectionOrderId);
		}
	}

	// Clears the activity timestamp flag and opens the inspection order instructions tool
	protected void lanchInspectionOrder(final String inspectionOrderId) {
		ContextUtil.getUser().getContext().set("INSERT_ACTIVITY_TIMESTAMP", null);
		final String command = new StringBuilder().append("Extinvoke").append("(").append("InspOrderInstructions")
				.append("(INSP_ORDER_ID=").append(StringUtils.defaultIfEmpty(inspectionOrderId, "")).append(")")
				.append(")").append(",@InvokeToolmode=").append("ViewModes.VIEW").append(")").append(")")
				.toString();
		event.launchSqaTool(command, "EVENT13");
	}

	protected void updatePpvInformation(final String originalInspOrderId, final String itemId, final String supplierId,
			final Number inspectionOrderQuantity, final String inspectionOrderType, final String inspectionType, final String partDrawingNo,
			final String partDrawingChg) {
		// Only PPV orders update PPV data. Manufacturing orders adjust the original order's step
		// quantities, and all other orders update part-level PPV info.
		if (StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL")) {
			if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
				updatePpvInfo(itemId, "PART", supplierId, inspectionOrderQuantity, partDrawingNo, partDrawingChg, null);
			} else {
				inspectionOrderStep.updatePPVQuantities(originalInspOrderId, "ACTIVE", null, null, null, inspectionOrderQuantity);
			}
		}
	}

	protected void updateInspectionOrderLienInfo(String originalInspOrderId, String lotNumber) {
		// Non-serial orders reopen liens with the fixed serial "N/A" and the lot given, then
		// reopen any inherited liens and holds.
		final String serialList = "'" + "N/A" + "'";
		final String lotNo = quoteLiteral(lotNumber);
		inspectionOrderLienDao.updateInspectionOrderLienStatus(originalInspOrderId, serialList, lotNo, "OPEN");
		final List lienList = inspectionOrderLienDao.selectInspectionOrderLiens(originalInspOrderId);
		inspectionOrderLien.reopenInheritedInspOrderLienAndHolds(lienList);
	}

	/**
	 * Wraps the value in single quotes and doubles any embedded quote, so O'Brien becomes
	 * 'O''Brien'.
	 */
	private static String quoteLiteral(final String value) {
		return "'" + StringUtils.replace(value, "'", "''") + "'";
	}

	protected void updateInspOrderReceiptInformation(final String originalInspOrderId, final String itemId,
			final String inspectionOrderType, final String inspectionType) {
		// TEST orders skip the receipt update. Receipt info is cleared only when the actual
		// quantity is not displayed, the authorization-to-ship step is CLOSE and a receipt-info
		// hold is open.
		if (!StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")) {
			final Map authToShipMap = getAuthShipStepExistence(inspectionType, itemId);
			final String actualQtyToDisplay = (String) authToShipMap.get("ACTUAL_DATE_QTY_DISPLAY");
			String atsStatus = "";
			// Manufacturing orders leave atsStatus empty, so the condition below is never met for
			// them.
			if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
				final Map getAtsStatusMap = inspectionOrderStepDao.selectAtsStepInformation(originalInspOrderId, "AUTHORIZATION_TO_SHIP");
				atsStatus = (String) getAtsStatusMap.get("STATUS");
			}
			final List<Map<String, String>> openReceiptInfoRequiredHoldDetail = inspectionOrderDao.selectReceiptHoldInformation(originalInspOrderId);
			if (StringUtils.equalsIgnoreCase(actualQtyToDisplay, "N") && StringUtils.equalsIgnoreCase(atsStatus, "CLOSE")
					&& !openReceiptInfoRequiredHoldDetail.isEmpty()) {
				inspectionOrderDao.updateInspectionOrderReceiptInformation(originalInspOrderId, null, ContextUtil.getUsername(), null, null,
						null, null);
			}
		}
	}

	protected void updateInspectionOrderHoldStatus(String originalInspOrderId) {
		inspectionOrderHoldDao.updateInspectionOrderHolds("CLOSED", ContextUtil.getUsername(), originalInspOrderId, "PO Identification", "OPEN");
		inspectionOrderHold.updateInspectionOrderHoldStatus(originalInspOrderId);
	}

	/**
	 * Non-serial orders use the explicit resume quantity, or otherwise the count of stopped units.
	 * Zero stopped units gives 0. Any other flag returns the default passed in.
	 */
	protected Number getInspOrderQtyForNonSerialInspOrder(final String serialNumber, final String itemId, final String originalInspOrderId,
			final Number resumeQuantity, String serialFlag, Number inspectionOrderQuantity) {
		List stoppedUnitsList;
		if (StringUtils.equalsIgnoreCase(serialFlag, "N")) {
			if (resumeQuantity != null) {
				inspectionOrderQuantity = resumeQuantity;
			} else {
				stoppedUnitsList = inspectionOrderDao.selectStoppedUnits(originalInspOrderId, itemId, serialNumber);
				inspectionOrderQuantity = stoppedUnitsList.size();
			}
		}
		return inspectionOrderQuantity;
	}

	protected void raiseErrorIfInspOrderQtyIsGreaterThanRemainingPoLineQty(final String purchaseOrderId,
			final String purchaseOrderLineItem, final Number inspectionOrderQuantity) {

		final Map poLineRow = purchaseOrderDao.selectPurchaseOrderLine(purchaseOrderId, purchaseOrderLineItem);
		final Number purchaseOrderItemQty = (Number) poLineRow.get("PO_ITEM_QTY");
		final Number shippedQty = (Number) poLineRow.get("EXTERNAL_PO_SHIPPED_QTY");
		final Number poInInspectionQty = purchaseOrderDao.selectPOInInspectionQuantity(purchaseOrderId, purchaseOrderLineItem);
		// Remaining = ordered - shipped - in inspection, for example 100 - 60 - 30 = 10. A resume
		// quantity of 11 raises the error. Any null quantity throws here.
		final Number remainingQuantity = (purchaseOrderItemQty.doubleValue() - shippedQty.doubleValue()) - poInInspectionQty.doubleValue();

		if (inspectionOrderQuantity.doubleValue() > remainingQuantity.doubleValue()) {
			message.raiseError("MFI_5318FA79072E6E35E0440003BA041A64", inspectionOrderQuantity.toString(), remainingQuantity.toString());
		}

	}

	protected void raiseErrorIfSupplierIsNotActive(final String inspectionType, final String respLocationId) {
		// Manufacturing orders and orders without a responsible location skip the supplier check.
		// The status match is exact and case-sensitive.
		if (StringUtils.isNotEmpty(respLocationId) && !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
			final String supplierStatus = inspectionOrderDao.selectSupplierStatus(respLocationId);
			final ArrayList statusCollection = new ArrayList<>();
			statusCollection.add("ON HOLD");
			statusCollection.add("DISQUALIFIED");
			statusCollection.add("INACTIVE");
			if (statusCollection.contains(supplierStatus)) {
				message.raiseError("MFI_A8FC17BB06914A4FA2F1FEBA84D906A2", supplierStatus);
			}
		}
	}

	protected void validateSerialLotNumber(final String serialNumber, final String lotNumber, final String serialFlag, final String lotFlag) {
		if (StringUtils.equalsIgnoreCase(lotFlag, "Y")) {
			validator.checkMandatoryField("Lot No", lotNumber);
		}
		// Lot is enforced as a mandatory field. A missing serial raises its own message instead.
		if (StringUtils.equalsIgnoreCase(serialFlag, "Y") && StringUtils.isEmpty(serialNumber)) {
			message.raiseError("MFI_57898");
		}
	}

	/**
	 * Inserts the description of a resumed inspection order, copying the UCF values of the
	 * original inspection order and of the inspection plan.
	 * 
	 * @param String itemId
	 * @param String originalInspOrderId
	 * @param String purchaseOrderId
	 * @param String purchaseOrderLineItem
	 * @param String serialFlag
	 * @param String lotFlag
	 * @param String inspectionType
	 * @param Number inspectionOrderQuantity
	 * @param String inspectionOrderType
	 * @param String inspectionPlanId
	 * @param Number inspectionPlanRevision
	 * @param String originalInspectionOrderType
	 * @param String commodityJurisdiction
	 * @param String commodityClassification
	 * @param String userName
	 * @param String inspectionOrderId
	 * @return the inspection order type of the new order
	 */
	String insertResumeInspOrderDescription(String itemId, String originalInspOrderId, String purchaseOrderId, String purchaseOrderLineItem, String serialFlag, String lotFlag, String inspectionType,
			Number inspectionOrderQuantity, String inspectionOrderType, String inspectionPlanId, Number inspectionPlanRevision, String originalInspectionOrderType, String commodityJurisdiction,
			String commodityClassification, String userName, String inspectionOrderId, String supplierId, String inspectionOrderNo, String deliveryNo, String shipToAddress, String partDwgNoChg,
			String suppPartDwgNoChg, String reqGrpDwgNoChg)
	{
		String inspectionOrderNumber = "";
		// get original inspection order details
		Map inspectionOrderUCFMap = inspectionOrderDao.selectInspectionOrderUCFInformation(originalInspOrderId);
		// A lot flag given by the caller takes precedence. Only a null or empty value falls back
		// to the flag stored on the original order.
		if (StringUtils.isEmpty(lotFlag))
		{
			lotFlag = (String) inspectionOrderUCFMap.get("LOT_FLAG");
		}
		String resumeFlag = (String) inspectionOrderUCFMap.get("RESUME_FLAG");
		String partDrawingNoChg = (String) inspectionOrderUCFMap.get("PART_DRAWING_NO_CHG");
		String partDrawingNo = null;
		String partDrawingChg = null;
		if (StringUtils.isNotEmpty(partDrawingNoChg))
		{
			// Splits "NO/CHG" at the first "/"; for example, "A123/B" gives partDrawingNo "A123"
			// and partDrawingChg "B". If there is no "/", indexOf returns -1. partDrawingNo then
			// becomes empty, and partDrawingChg becomes the whole string, since substring starts
			// at 0.
			partDrawingNo = StringUtils.substring(partDrawingNoChg, 0, partDrawingNoChg.indexOf("/"));
			partDrawingChg = StringUtils.substring(partDrawingNoChg, partDrawingNoChg.indexOf("/") + 1, partDrawingNoChg.length());
		}
		// Derive new resumed order number from current inspection order
		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing"))
		{
			// This is always true, because inspectionOrderNumber was just initialised to "".
			// Numbering for Manufacturing orders therefore always goes through the suffix search.
			if (StringUtils.isEmpty(inspectionOrderNumber))
			{
				String newInspOrderPrefix = inspectionOrderNo;
				if (StringUtils.equalsIgnoreCase(resumeFlag, "Y"))
				{ // if Resumed source order, then use base source order
					// Strips everything from the last "-" onward, so resuming "IO100-3" counts
					// again from "IO100" rather than producing "IO100-3-1". If the number has no
					// "-", lastIndexOf returns -1 and substring(…, 0, -1) yields an empty prefix,
					// giving numbers like "-1".
					newInspOrderPrefix = StringUtils.substring(newInspOrderPrefix, 0, StringUtils.lastIndexOf(newInspOrderPrefix, "-"));
				}
				boolean exitLoop = false;
				// Tries suffixes 1 to 99 and keeps the first number that selectResumeOrderExists
				// reports as unused. If all 99 exist, the loop ends anyway and
				// inspectionOrderNumber stays at prefix "-99", which already exists. For prefix
				// "IO100", it tries "IO100-1", then "IO100-2", and so on.
				for (int i = 1; i <= 99 && !exitLoop; i++)
				{
					inspectionOrderNumber = newInspOrderPrefix + "-" + i;
					boolean resumeOrderNumberExists = inspectionOrderDao.selectResumeOrderExists(inspectionOrderNumber);
					if (!resumeOrderNumberExists)
					{
						exitLoop = true;
					}
				}
			}
		}
		else
		{
			// Non-Manufacturing orders take the next value of the request-number sequence instead
			// of a suffix of the source order number. This means they are not tied to the original
			// order number.
			inspectionOrderNumber = inspectionOrderDao.selectNextRequestNoSequence().toString();
		}
		// derive BOM information from source order only if the inspection type is not
		// "Manufacturing".
		String bomNo = null;
		String mfgBomChange = null;
		if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing"))
		{
			// BOM data is looked up only when a PBOM exists for the item. If no component-parts
			// row is found, the method leaves bomNo and mfgBomChange null and continues with the
			// insert.
			boolean pbomExists = bomDao.selectPBOMExists(itemId);
			if (pbomExists)
			{
				try
				{
					Map componentPartsForInspectionMap = bomDao.selectComponentPartsForInspectionDetails(itemId, "PLIST");
					bomNo = (String) componentPartsForInspectionMap.get("BOM_NO");
					mfgBomChange = (String) componentPartsForInspectionMap.get("MFG_BOM_CHG");
				}
				catch (EmptyResultDataAccessException e)
				{
					logger.debug(e.getMessage(), e);
				}
			}
		}
		// automatically set the new inspection order type if the planned PPV =
		// 'Y' for the manufacturing work order
		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing"))
		{
			// Every exception is caught here, not only "no row found". Any failure in the PPV
			// lookup silently keeps the inspectionOrderType passed by the caller. The resulting
			// order type becomes, for example, "PPV-FULL" when PPV_TYPE is "full".
			try
			{
				Map workPlanPpvInfo = inspectionOrderDao.selectPlanPpvInfoForMfgInspType(originalInspOrderId, itemId);
				String ppvRequiredFlag = (String) workPlanPpvInfo.get("PPV_REQ_FLAG");
				String ppvType = (String) workPlanPpvInfo.get("PPV_TYPE");
				if (StringUtils.equalsIgnoreCase(ppvRequiredFlag, "Y"))
				{
					// If PPV_TYPE is null, this produces "PPV-NULL", because string concatenation
					// renders a null as "null".
					inspectionOrderType = StringUtils.upperCase("PPV-" + ppvType);
				}
			}
			catch (Exception e)
			{
				logger.debug(e.getMessage(), e);
				// No planned PPV info found. Use original inspection order type passed to method.
			}
		}
		else
		{
			try
			{
				List ppvInfo = inspectionOrderDao.selectPPVInfo(itemId, "PART", supplierId, partDrawingNo, partDrawingChg, "Get Insp Order Type");
				// Only the first row returned is examined. When it requires PPV, the type reverts
				// to the type of the original order, and any type the caller passed is discarded.
				if (ppvInfo.size() > 0)
				{
					Iterator iterator = ppvInfo.iterator();
					if (iterator.hasNext())
					{
						Map row = (Map) iterator.next();
						String ppvRequiredFlag = (String) row.get("PPV_REQ_FLAG");
						String ppvType = (String) row.get("PPV_TYPE");
						if (StringUtils.equalsIgnoreCase(ppvRequiredFlag, "Y"))
						{
							inspectionOrderType = originalInspectionOrderType;
						}
					}
				}
			}
			catch (IncorrectResultSizeDataAccessException e)
			{
				logger.debug(e.getMessage(), e);
			}
		}
		// get inspection plan UCF information
		Map inspectionPlanMap = inspectionPlanDao.selectInspectionPlanInformation(inspectionPlanId, inspectionPlanRevision);
		String ucfInspPlanVch1 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH1");
		String ucfInspPlanVch2 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH2");
		String ucfInspPlanVch3 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH3");
		String ucfInspPlanVch4 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH4");
		String ucfInspPlanVch5 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH5");
		String ucfInspPlanVch6 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH6");
		String ucfInspPlanVch7 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH7");
		String ucfInspPlanVch8 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH8");
		String ucfInspPlanVch9 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH9");
		String ucfInspPlanVch10 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH10");
		String ucfInspPlanVch11 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH11");
		String ucfInspPlanVch12 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH12");
		String ucfInspPlanVch13 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH13");
		String ucfInspPlanVch14 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH14");
		String ucfInspPlanVch15 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH15");
		Number ucfInspPlanNum1 = (Number) inspectionPlanMap.get("UCF_INSP_PLAN_NUM1");
		Number ucfInspPlanNum2 = (Number) inspectionPlanMap.get("UCF_INSP_PLAN_NUM2");
		Number ucfInspPlanNum3 = (Number) inspectionPlanMap.get("UCF_INSP_PLAN_NUM3");
		Number ucfInspPlanNum4 = (Number) inspectionPlanMap.get("UCF_INSP_PLAN_NUM4");
		Number ucfInspPlanNum5 = (Number) inspectionPlanMap.get("UCF_INSP_PLAN_NUM5");
		Date ucfInspPlanDate1 = (Date) inspectionPlanMap.get("UCF_INSP_PLAN_DATE1");
		Date ucfInspPlanDate2 = (Date) inspectionPlanMap.get("UCF_INSP_PLAN_DATE2");
		Date ucfInspPlanDate3 = (Date) inspectionPlanMap.get("UCF_INSP_PLAN_DATE3");
		Date ucfInspPlanDate4 = (Date) inspectionPlanMap.get("UCF_INSP_PLAN_DATE4");
		Date ucfInspPlanDate5 = (Date) inspectionPlanMap.get("UCF_INSP_PLAN_DATE5");
		String ucfInspPlanFlag1 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_FLAG1");
		String ucfInspPlanFlag2 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_FLAG2");
		String ucfInspPlanFlag3 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_FLAG3");
		String ucfInspPlanFlag4 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_FLAG4");
		String ucfInspPlanFlag5 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_FLAG5");
		String ucfInspPlanVch2551 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH255_1");
		String ucfInspPlanVch2552 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH255_2");
		String ucfInspPlanVch2553 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH255_3");
		String ucfInspPlanVch40001 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH4000_1");
		String ucfInspPlanVch40002 = (String) inspectionPlanMap.get("UCF_INSP_PLAN_VCH4000_2");
		// get inspection order UCF information
		String ucfInspOrderVch1 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH1");
		String ucfInspOrderVch2 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH2");
		String ucfInspOrderVch3 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH3");
		String ucfInspOrderVch4 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH4");
		String ucfInspOrderVch5 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH5");
		String ucfInspOrderVch6 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH6");
		String ucfInspOrderVch7 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH7");
		String ucfInspOrderVch8 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH8");
		String ucfInspOrderVch9 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH9");
		String ucfInspOrderVch10 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH10");
		String ucfInspOrderVch11 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH11");
		String ucfInspOrderVch12 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH12");
		String ucfInspOrderVch13 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH13");
		String ucfInspOrderVch14 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH14");
		String ucfInspOrderVch15 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH15");
		Number ucfInspOrderNum1 = (Number) inspectionOrderUCFMap.get("UCF_INSP_ORDER_NUM1");
		Number ucfInspOrderNum2 = (Number) inspectionOrderUCFMap.get("UCF_INSP_ORDER_NUM2");
		Number ucfInspOrderNum3 = (Number) inspectionOrderUCFMap.get("UCF_INSP_ORDER_NUM3");
		Number ucfInspOrderNum4 = (Number) inspectionOrderUCFMap.get("UCF_INSP_ORDER_NUM4");
		Number ucfInspOrderNum5 = (Number) inspectionOrderUCFMap.get("UCF_INSP_ORDER_NUM5");
		Date ucfInspOrderDate1 = (Date) inspectionOrderUCFMap.get("UCF_INSP_ORDER_DATE1");
		Date ucfInspOrderDate2 = (Date) inspectionOrderUCFMap.get("UCF_INSP_ORDER_DATE2");
		Date ucfInspOrderDate3 = (Date) inspectionOrderUCFMap.get("UCF_INSP_ORDER_DATE3");
		Date ucfInspOrderDate4 = (Date) inspectionOrderUCFMap.get("UCF_INSP_ORDER_DATE4");
		Date ucfInspOrderDate5 = (Date) inspectionOrderUCFMap.get("UCF_INSP_ORDER_DATE5");
		String ucfInspOrderFlag1 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_FLAG1");
		String ucfInspOrderFlag2 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_FLAG2");
		String ucfInspOrderFlag3 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_FLAG3");
		String ucfInspOrderFlag4 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_FLAG4");
		String ucfInspOrderFlag5 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_FLAG5");
		String ucfInspOrderVch2551 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH255_1");
		String ucfInspOrderVch2552 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH255_2");
		String ucfInspOrderVch2553 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH255_3");
		String ucfInspOrderVch40001 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH4000_1");
		String ucfInspOrderVch40002 = (String) inspectionOrderUCFMap.get("UCF_INSP_ORDER_VCH4000_2");
		// add new inspection order details
		inspectionOrderDao.insertInspectionOrderDescription(inspectionOrderId, inspectionOrderNumber, "IN QUEUE", inspectionOrderType, inspectionType, itemId,
				dateUtils.selectDBSystemDate(), userName, purchaseOrderId, purchaseOrderLineItem, inspectionOrderQuantity, null, originalInspOrderId, null, inspectionPlanId, inspectionPlanRevision, null,
				null, serialFlag, lotFlag, "Y", supplierId, null, null, null, null, ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5, ucfInspOrderVch6, ucfInspOrderVch7,
				ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10, ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15, ucfInspOrderNum1, ucfInspOrderNum2,
				ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5, ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5, ucfInspOrderFlag1, ucfInspOrderFlag2,
				ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5, ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001, ucfInspOrderVch40002, ucfInspPlanVch1,
				ucfInspPlanVch2, ucfInspPlanVch3, ucfInspPlanVch4, ucfInspPlanVch5, ucfInspPlanVch6, ucfInspPlanVch7, ucfInspPlanVch8, ucfInspPlanVch9, ucfInspPlanVch10, ucfInspPlanVch11, ucfInspPlanVch12,
				ucfInspPlanVch13, ucfInspPlanVch14, ucfInspPlanVch15, ucfInspPlanNum1, ucfInspPlanNum2, ucfInspPlanNum3, ucfInspPlanNum4, ucfInspPlanNum5, ucfInspPlanDate1, ucfInspPlanDate2,
				ucfInspPlanDate3, ucfInspPlanDate4, ucfInspPlanDate5, ucfInspPlanFlag1, ucfInspPlanFlag2, ucfInspPlanFlag3, ucfInspPlanFlag4, ucfInspPlanFlag5, ucfInspPlanVch2551, ucfInspPlanVch2552,
				ucfInspPlanVch2553, ucfInspPlanVch40001, ucfInspPlanVch40002, shipToAddress, bomNo, mfgBomChange, deliveryNo, null, null, null, commodityJurisdiction, commodityClassification, partDwgNoChg,
				suppPartDwgNoChg, reqGrpDwgNoChg, null, null);
		// The value returned is the type actually written. It may be a PPV type or the original
		// order's type rather than the one passed in.
		return inspectionOrderType;
	}

	// creates missing data collection slots for the active inspection items of the item's units.
	void updateResumeOrderDCSlot(String inspectionOrderId, List unitInfoList, String itemId, String userName) {

		// Only items whose STATUS is ACTIVE get slots below; the "N" argument is passed as is to
		// the DAO query.
		List inspectionItemList = inspectionOrderUnitDao.selectInspectionOrderInspectionItemInfo(inspectionOrderId, itemId,
				"N");

		Iterator inspectionItemIterator = inspectionItemList.iterator();

		// pull each inspection item for current inspection order, current item.
		while (inspectionItemIterator.hasNext()) {

			Map inspectionItemMap = (Map) inspectionItemIterator.next();

			String inspectionItemId = (String) inspectionItemMap.get("INSP_ITEM_ID");
			Number inspectionItemCount = (Number) inspectionItemMap.get("INSP_ITEM_COUNT");
			Number inspItemSequenceNumber = (Number) inspectionItemMap.get("INSP_ITEM_SEQ_NO");
			String componentItemId = (String) inspectionItemMap.get("COMP_ITEM_ID");
			String status = (String) inspectionItemMap.get("STATUS");
			Number frequency = (Number) inspectionItemMap.get("FREQUENCY");
			Number sampleSize = (Number) inspectionItemMap.get("SAMPLE_SIZE");
			Number sampleTaken = (Number) inspectionItemMap.get("SAMPLE_TAKEN");
			String templateFileId = (String) inspectionItemMap.get("TEMPLATE_FILE_ID");
			String inspectionStepId = (String) inspectionItemMap.get("INSP_STEP_ID");
			Number numberUnits = (Number) inspectionItemMap.get("NUMBER_UNITS");

			// we want to pull inspection collection slots for only those items which are active.

			if (StringUtils.equalsIgnoreCase(status, "ACTIVE")) {
				// Without a component item, each frequency pass makes one slot. With one, it makes
				// one slot per BOM quantity unit.
				Number componentQuantity = (Number) NumberUtils.INTEGER_ONE;

				if (StringUtils.isNotEmpty(componentItemId)) {
					Map componentDetails = inspectionOrderStepDao.selectBomComponentDetails(inspectionOrderId,
							componentItemId);
					componentQuantity = (Number) componentDetails.get("QTY");
				}

				// Units are taken in list order, so the order of unitInfoList decides which units
				// fall within the numberUnits limit.
				Iterator unitInfoIterator1 = unitInfoList.iterator();

				int unitCount = (int) NumberUtils.INTEGER_ONE;

				// for each unit of the item
				while (unitInfoIterator1.hasNext()) {

					// Stops at the first unit past numberUnits. For example, numberUnits 2 with
					// four units in the list handles only the first two.
					if (unitCount <= numberUnits.intValue()) {
						Map row1 = (Map) unitInfoIterator1.next();
						String unitId = (String) row1.get("UNIT_ID");
						Number sampleNo = (Number) row1.get("SAMPLE_NO");
						Number occurrenceNumber = (Number) NumberUtils.INTEGER_ONE;
						Number componentOccurrenceNumber = (Number) NumberUtils.INTEGER_ONE;

						// n counts slots per unit over all frequency passes and component samples,
						// and is capped at sampleSize. For example, frequency 2, component
						// quantity 3 and sampleSize 4 gives 4 slots: pass one with component
						// samples 1 to 3, then pass two with component sample 1 only.
						int n = (int) NumberUtils.INTEGER_ONE;

						for (int j = 0; j < frequency.intValue(); j++) {
							for (int compSampleNo = 1; compSampleNo <= componentQuantity.intValue(); compSampleNo++) {
								if (n <= sampleSize.intValue()) {
									// An empty compUnitId, from a blank unitId or no matching
									// component unit, sends this slot to the unit-level branch,
									// which has null component fields.
									String compUnitId = "";

									if (StringUtils.isNotEmpty(unitId)) {
										try {
											compUnitId = inspectionOrderUnitDao.selectComponentUnitId(inspectionOrderId, itemId,
													unitId, componentItemId, compSampleNo);
										} catch (EmptyResultDataAccessException e) {
											logger.debug(e.getMessage(), e);
										}

									}

									if (StringUtils.isNotEmpty(compUnitId)) {

										// Check if collection slot exists for this inspection order, unit,
										// component sample, executing step and inspection item.
										boolean inspectionOrderDatColSlotExists = inspectionOrderDao
												.selectInspectionOrderDatColSlotExists(inspectionOrderId, itemId, unitId, inspectionStepId,
														sampleNo, occurrenceNumber, Integer.valueOf(compSampleNo),
														componentOccurrenceNumber, inspectionItemId, inspectionItemCount);

										// The existence check makes this method repeatable on
										// resume: slots already present are left as they are, and
										// only missing ones are inserted.
										if (inspectionOrderDatColSlotExists == false) {

											// if collection slot doesn't exists indicated by the condition above,
											// we will insert it.
											inspectionOrderUnitDao.insertInspectionOrderInspItemDCSlots(inspectionOrderId,
													inspectionStepId, itemId, inspectionItemId, inspectionItemCount, "PENDING",
													sampleNo, occurrenceNumber, userName, unitId, compUnitId, compSampleNo,
													componentOccurrenceNumber, templateFileId);

										}

									} else {
										// The lookup uses null component sample and occurrence
										// numbers, so it matches only unit-level slots.
										boolean inspectionOrderDatColSlotExists = inspectionOrderDao
												.selectInspectionOrderDatColSlotExists(inspectionOrderId, itemId, unitId, inspectionStepId,
														sampleNo, occurrenceNumber, null, null, inspectionItemId, inspectionItemCount);

										if (inspectionOrderDatColSlotExists == false) {
											// we will insert inspection collection slot in inspection order
											// data collection table,
											// when inspectionOrderDatColSlotExists indicated by the condition
											// above,doesnot exists.
											inspectionOrderUnitDao.insertInspectionOrderInspItemDCSlots(inspectionOrderId,
													inspectionStepId, itemId, inspectionItemId, inspectionItemCount, "PENDING",
													sampleNo, occurrenceNumber, userName, unitId, null, null, null, templateFileId);

										}

									}
									// n advances only when a slot is considered, so the sampleSize
									// cap counts slots, not loop passes.
									n = n + 1;
								}
							}

							// increments the number of occurrences
							if (StringUtils.isEmpty(componentItemId)) {
								occurrenceNumber = occurrenceNumber.intValue() + 1;
							} else {
								componentOccurrenceNumber = componentOccurrenceNumber.intValue() + 1;
							}
						}
						// refresh the component units on the unit's collection slots
						List inspectionOrderCompUnitsList = inspectionOrderStepDao.selectInspectionOrderComponentUnits(
								inspectionOrderId, itemId, unitId, componentItemId);

						Iterator inspectionOrderCompUnitsIterator = inspectionOrderCompUnitsList.iterator();

						while (inspectionOrderCompUnitsIterator.hasNext()) {
							Map inspectionOrderCompUnitsMap = (Map) inspectionOrderCompUnitsIterator.next();
							String componentUnitId = (String) inspectionOrderCompUnitsMap.get("COMP_UNIT_ID");
							Number componentSampleNo = (Number) inspectionOrderCompUnitsMap.get("COMP_SAMPLE_NO");
							inspectionOrderStepDao.updateInspectionItemDatColCompUnits(componentUnitId, ContextUtil.getUsername(),
									inspectionOrderId, inspectionStepId, itemId, sampleNo, unitId, componentSampleNo, componentItemId);
						}
						unitCount = unitCount + 1;
					} else {
						// only the first numberUnits units are processed
						break;
					}
				}
				// While Ends

			}
			// if Ends

		}

		// While Ends
	}

	// used to recalculate the internal status of subordinate inspection items.
	void updateResumeOrderSubordinateInspItemStatus(String inspectionOrderId, String itemId, String unitIdList) {
		// The query receives unitIdList as a single string.
		List inspectionItemListToUpdt = inspectionOrderDao.selectCompleteMasterInspectionItem(inspectionOrderId, unitIdList, itemId);

		Iterator inspectionItemItr = inspectionItemListToUpdt.listIterator();
		while (inspectionItemItr.hasNext()) {
			Map inspItemMap = (Map) inspectionItemItr.next();

			String inspectionItemId = (String) inspItemMap.get("MASTER_INSP_ITEM_ID");
			String inspectionStepId = (String) inspItemMap.get("INSP_STEP_ID");
			Number inspectionItemCount = (Number) inspItemMap.get("INSP_ITEM_COUNT");
			Number completeRejectCount = (Number) inspItemMap.get("REJECT_COUNT");
			Number subCollectCount = (Number) inspItemMap.get("SUB_COMPLETE_COUNT");

			// Both counts at or below zero marks the item SKIPPED. Any positive sub-complete or
			// reject count puts it back IN QUEUE instead.
			if (subCollectCount.intValue() <= 0 && completeRejectCount.intValue() <= 0) {
				// A negative reject count matches the outer test but fails this one, so the item
				// is left unchanged.
				if (completeRejectCount.intValue() == 0) {
					String status = StringUtils.upperCase("Skipped");
					inspDataCollectionDao.updateInspOrderInspStepInspItemDataCollectionStatus(status, ContextUtil.getUsername(),
							inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
					inspDataCollectionDao.updateInspectionOrderItemStatus(status, ContextUtil.getUsername(), inspectionOrderId,
							inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
				}

			} else {
				String status = "IN QUEUE";
				inspDataCollectionDao.updateInspectionOrderItemStatus(status, ContextUtil.getUsername(), inspectionOrderId,
						inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
			}

		}

	}

	// recalculate the internal status of inspection items.
	void updateResumeOrderInspItemStatus(String inspectionOrderId, String itemId, String unitIdList) {

		List inspectionItemListToUpdt = inspectionOrderDao.selectInspectionItemToUpdate(inspectionOrderId, unitIdList, itemId,
				NumberUtils.INTEGER_ONE);

		Iterator inspectionItemIt = inspectionItemListToUpdt.listIterator();

		while (inspectionItemIt.hasNext()) {
			Map inspItemMap = (Map) inspectionItemIt.next();

			// INSP_ITEM_ID,INSP_STEP_ID,INSP_ITEM_COUNT
			String inspectionItemId = (String) inspItemMap.get("INSP_ITEM_ID");
			String inspectionStepId = (String) inspItemMap.get("INSP_STEP_ID");
			Number inspectionItemCount = (Number) inspItemMap.get("INSP_ITEM_COUNT");

			Number sampleSize = (Number) inspItemMap.get("SAMPLE_SIZE");
			Number sampleTaken = (Number) inspItemMap.get("SAMPLE_TAKEN");

			Map inspItemDCStatusCountMap = inspectionOrderDao.selectInspectionItemDCStatusCount(inspectionOrderId, inspectionStepId,
					itemId, inspectionItemId, inspectionItemCount);

			Number skipCount = (Number) inspItemDCStatusCountMap.get("SKIP_COUNT");
			Number forceCount = (Number) inspItemDCStatusCountMap.get("FORCE_COUNT");
			Number completeCount = (Number) inspItemDCStatusCountMap.get("COMPLETE_COUNT");
			Number totalCount = (Number) inspItemDCStatusCountMap.get("TOTAL_ITEM_COUNT");

			// Precedence is skip, then force, then sample counts. A skip counts as COMPLETE if at
			// least one slot was completed. COMPLETE is also the fallback when nothing else
			// matches.
			String statusToUpdt = "COMPLETE";
			if (skipCount.intValue() >= 1) {
				if (completeCount.intValue() >= 1) {
					// atleast 1, set to COMPLETE
					statusToUpdt = "COMPLETE";
				} else {
					statusToUpdt = StringUtils.upperCase("Skipped");
				}
			} else if (forceCount.intValue() >= 1) {
				statusToUpdt = StringUtils.upperCase("Force Close");
			} else if (totalCount.intValue() >= sampleSize.intValue()) {
				if (sampleTaken.intValue() < sampleSize.intValue()) {
					statusToUpdt = "ACTIVE";
				} else {
					statusToUpdt = "COMPLETE";
				}
			} else if (sampleTaken.intValue() > 0) {
				statusToUpdt = "ACTIVE";
			}

			// The trailing "PENDING" argument is passed to the update with the new status.
			inspectionOrderDao.updateInspectionItemStatus(statusToUpdt, inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
					inspectionItemCount, "PENDING");
		}
	}

	/**
	 * Order matters. Steps are closed and active ones collected first. Then leftover PENDING steps
	 * are excluded before the collected steps are activated. Units, repeat steps and the order
	 * status follow from the resulting step states.
	 */
	void updateResumeOrderStepStatus(String inspectionOrderId, String inspectionType, String itemId, String userName) {
		String repeatSteps = null;
		List<String> activeSteps = new ArrayList<String>();
		List inspectionOrderStepList = inspectionOrderDao.selectInspectionOrderSteps(inspectionOrderId);

		// get statuses for steps.
		Iterator inspOrderStepIt = inspectionOrderStepList.listIterator();
		while (inspOrderStepIt.hasNext()) {
			Map inspectionOrderStepMap = (Map) inspOrderStepIt.next();
			String inspectionStepId = (String) inspectionOrderStepMap.get("INSP_STEP_ID");
			String inspectionStepStatus = (String) inspectionOrderStepMap.get("STATUS");

			updateInspectionOrderStepStatus(inspectionOrderId, itemId, userName, activeSteps, inspectionStepId, inspectionStepStatus);

			repeatSteps = repeatStepsList(repeatSteps, inspectionStepId, inspectionStepStatus);
		}

		// first, exclude all inspection steps with PENDING status
		// second, activate the collected active inspection steps
		updateInspectionOrderStepStatus(inspectionOrderId, activeSteps, userName);

		// activate the first applicable steps that are not active yet
		activateInspOrderFirstApplicableStepIfExists(inspectionOrderId, activeSteps);

		updateInspectionOrderUnits(inspectionOrderId, itemId, userName);

		updateInspectionOrderStepsStatusForRepeatStep(inspectionOrderId, repeatSteps);

		updateInspOrderStatusIfActiveInspStepsExist(inspectionOrderId);
	}

	/**
	 * Closes one Inspection Order Step when all of its inspection items are done. If the step is or becomes active, it
	 * is added to {@code activeSteps}
	 * 
	 * @param inspectionOrderId
	 * @param itemId
	 * @param userName
	 * @param activeSteps
	 * @param inspectionStepId
	 * @param inspectionStepStatus
	 */
	protected void updateInspectionOrderStepStatus(String inspectionOrderId, String itemId, String userName,
			List<String> activeSteps, String inspectionStepId, String inspectionStepStatus) {

		// A step with no items has totals of 0 = 0, so it comes out CLOSE.
		String statusToUpdt = getStepStatusAccordingToInspItemStatusCount(inspectionOrderId, itemId, inspectionStepId);

		// Only steps currently IN QUEUE or PENDING are closed. Steps in any other status keep it
		// even when all their items are done.
		if (StringUtils.equalsIgnoreCase(inspectionStepStatus, "IN QUEUE")
				&& StringUtils.equalsIgnoreCase(statusToUpdt, "CLOSE")
				|| StringUtils.equalsIgnoreCase(inspectionStepStatus, "PENDING")
				&& StringUtils.equalsIgnoreCase(statusToUpdt, "CLOSE")) {

			inspDataCollectionDao.updateInspectionOrderStep(statusToUpdt, userName, dateUtils.selectDBSystemDate(), inspectionOrderId,
					inspectionStepId, statusToUpdt);

		}
		// A step counts as active if it was already ACTIVE or its items show progress. Such steps
		// are activated again later.
		if (StringUtils.equalsIgnoreCase(statusToUpdt, "ACTIVE") || StringUtils.equalsIgnoreCase(inspectionStepStatus, "ACTIVE")) {
			activeSteps.add(inspectionStepId);
		}
	}

	/**
	 * Gets status for the step according to count of inspection items in certain statuses
	 * 
	 * @param inspectionOrderId
	 * @param itemId
	 * @param inspectionStepId
	 * @return
	 */
	protected String getStepStatusAccordingToInspItemStatusCount(String inspectionOrderId, String itemId, String inspectionStepId) {
		String statusToUpdt;
		Map inspItemStatusCountMap = inspectionOrderDao.selectInspectionItemStatusCount(inspectionOrderId, inspectionStepId, itemId);

		Number totalCount = (Number) inspItemStatusCountMap.get("TOTAL_ITEM_COUNT");
		Number completeCount = (Number) inspItemStatusCountMap.get("COMPLETE_COUNT");
		Number skipCount = (Number) inspItemStatusCountMap.get("SKIP_COUNT");
		Number forceCount = (Number) inspItemStatusCountMap.get("FORCE_COUNT");
		Number excludeCount = (Number) inspItemStatusCountMap.get("EXCLUDE_COUNT");
		Number activeCount = (Number) inspItemStatusCountMap.get("ACTIVE_COUNT");

		statusToUpdt = "PENDING";
		// Done means complete, skipped, forced or excluded, and when these add up to the total the
		// step is CLOSE. Otherwise any complete, active or skipped item makes it ACTIVE, and no
		// progress leaves it PENDING.
		if (completeCount.intValue() + skipCount.intValue() + forceCount.intValue() + excludeCount.intValue() == totalCount
				.intValue()) {
			statusToUpdt = "CLOSE";
		} else if (completeCount.intValue() > 0 || activeCount.intValue() > 0 || skipCount.intValue() > 0) {
			statusToUpdt = "ACTIVE";
		}
		return statusToUpdt;
	}

	/**
	 * Adds inspectionStepId to {@code repeatSteps} in case if status is {@code REPEAT}
	 * 
	 * @param repeatSteps
	 * @param inspectionStepId
	 * @param inspectionStepStatus
	 * @return
	 */
	protected String repeatStepsList(String repeatSteps, String inspectionStepId, String inspectionStepStatus) {
		// The returned string is handed to the DAO as a list of quoted step ids, and it stays null
		// when no step is REPEAT.
		if (StringUtils.equalsIgnoreCase(inspectionStepStatus, "REPEAT")) {
			if (StringUtils.isEmpty(repeatSteps)) {
				repeatSteps = "'" + inspectionStepId + "'";

			} else {
				repeatSteps = "'" + repeatSteps + "'" + "," + inspectionStepId;
			}

		}
		return repeatSteps;
	}

	/**
	 * Sets all steps with pending status as excluded no task and then activates the given inspection steps and
	 * updates their DC status
	 * 
	 * @param inspectionOrderId
	 * @param activeSteps
	 * @param userName
	 */
	protected void updateInspectionOrderStepStatus(String inspectionOrderId, List<String> activeSteps, String userName) {
		// This runs before activation, so a step still PENDING at this point, and not collected as
		// active, ends up EXCLUDED - NO TASKS. Steps closed earlier are no longer PENDING and are
		// not affected.
		inspectionOrderDao.updateInspectionStepStatus3("EXCLUDED - NO TASKS", inspectionOrderId, "PENDING");
		// Each collected step is activated and then has its row set to ACTIVE with the database
		// time.
		for (String inspStepId : activeSteps) {
			inspectionOrderStep.activateInspectionOrderStep(inspectionOrderId, inspStepId);
			inspDataCollectionDao.updateInspectionOrderStep("ACTIVE", userName, dateUtils.selectDBSystemDate(), inspectionOrderId,
					inspStepId, "ACTIVE");
		}
	}

	/**
	 * Updates status for repeat steps
	 * 
	 * @param inspectionOrderId
	 * @param repeatSteps
	 */
	protected void updateInspectionOrderStepsStatusForRepeatStep(String inspectionOrderId, String repeatSteps) {
		if (StringUtils.isNotEmpty(repeatSteps)) {
			inspectionOrderDao.updateInspectionOrderStepsStatus("REPEAT", inspectionOrderId, repeatSteps);
		}
		// Runs even when no step was REPEAT.
		inspectionOrderDao.updateRepeatInspectionStepStatus(inspectionOrderId);
	}

	/**
	 * Iterates active units associated with the item in this Inspection order and updates their status to Active
	 * 
	 * @param inspectionOrderId
	 * @param itemId
	 * @param userName
	 */
	protected void updateInspectionOrderUnits(String inspectionOrderId, String itemId, String userName) {
		List activeUnitsList;
		Iterator activeUnitsIterator;
		activeUnitsList = inspectionOrderDao.selectActiveUnits(itemId, inspectionOrderId);

		activeUnitsIterator = activeUnitsList.iterator();

		while (activeUnitsIterator.hasNext()) {
			Map activeUnitsMap = (Map) activeUnitsIterator.next();
			String unitIdToupdate = (String) activeUnitsMap.get("UNIT_ID");

			inspDataCollectionDao.updateInspectionOrderUnits("ACTIVE", userName, inspectionOrderId, itemId, unitIdToupdate, "ACTIVE");
		}
	}

	/**
	 * Activates first applicable inspection order steps if they exist and are not already active
	 * 
	 * @param inspectionOrderId
	 * @param activeSteps
	 */
	protected void activateInspOrderFirstApplicableStepIfExists(String inspectionOrderId, List<String> activeSteps) {
		// Reads the first applicable steps only after the status updates above, so excluded and
		// closed steps are already reflected.
		List inspectionOrderFirstApplicableSteps = inspectionOrderDao.selectFirstApplicableStepsAfterStatusUpdate(inspectionOrderId);

		Iterator inspectionOrderFirstApplicableStepsIterator = inspectionOrderFirstApplicableSteps.iterator();

		while (inspectionOrderFirstApplicableStepsIterator.hasNext()) {
			Map row = (Map) inspectionOrderFirstApplicableStepsIterator.next();
			String inspectionStepId = (String) row.get("INSP_STEP_ID");
			// Skips steps already activated from activeSteps, so no step is activated twice.
			if (!activeSteps.contains(inspectionStepId)) {
				inspectionOrderStep.activateInspectionOrderStep(inspectionOrderId, inspectionStepId);
			}
		}
	}

	/**
	 * Updates status for the inspection order in case if active steps exist finally.
	 * 
	 * @param inspectionOrderId
	 */
	protected void updateInspOrderStatusIfActiveInspStepsExist(String inspectionOrderId) {
		boolean activeInspStepsExist = inspectionOrderDao.selectActiveInspectionOrderSteps(inspectionOrderId);
		// if active steps exists then update the order status to ACTIVE
		if (activeInspStepsExist) {
			inspectionOrderDao.updateInspectionOrderStatus("ACTIVE", inspectionOrderId);
		}
	}

	/**
	 * Recalculates the sample figures of each inspection item of a resume order whose row matches
	 * itemId with the "N" selector. Each row is rewritten in place, and the sample-taken data is
	 * refreshed after it.
	 */
	void updateSampleInResumeOrder(String inspectionOrderId, Number inspectionOrderQuantity, String inspectionPlanId,
			Number inspectionPlanRevision, String itemId, String userName) {
		final List InspectionItemInfoList = inspectionOrderDao.selectInspectionItemInfo(inspectionOrderId, itemId, "N");
		for (final Iterator inspectionItemInfoIterator = InspectionItemInfoList.iterator(); inspectionItemInfoIterator
				.hasNext();) {
			final Map inspectionItemInfoMap = (Map) inspectionItemInfoIterator.next();
			final String inspectionItemId = (String) inspectionItemInfoMap.get("INSP_ITEM_ID");
			final Number inspectionItemCount = (Number) inspectionItemInfoMap.get("INSP_ITEM_COUNT");
			final String inspectionStepId = (String) inspectionItemInfoMap.get("INSP_STEP_ID");
			final String newItemId = (String) inspectionItemInfoMap.get("ITEM_ID");
			final String icFlag = (String) inspectionItemInfoMap.get("IC_FLAG");
			final Number frequency = (Number) inspectionItemInfoMap.get("FREQUENCY");
			final Number aql = (Number) inspectionItemInfoMap.get("AQL");
			final String samplePlanId = (String) inspectionItemInfoMap.get("SAMPLE_PLAN_ID");
			final Number sampleSize = (Number) inspectionItemInfoMap.get("SAMPLE_SIZE");
			final Number acceptanceSize = (Number) inspectionItemInfoMap.get("ACCEPTANCE_QTY");
			final String format = (String) inspectionItemInfoMap.get("FORMAT");
			final String inspectionItemStatus = (String) inspectionItemInfoMap.get("INSP_ITEM_STATUS");
			final String componentItemId = (String) inspectionItemInfoMap.get("COMP_ITEM_ID");
			Number newFrequency = frequency;
			// File-format items are always sampled once, whatever frequency the plan holds.
			if (StringUtils.equalsIgnoreCase(format, "File")) {
				newFrequency = NumberUtils.INTEGER_ONE;
			}
			// Stays empty when the item has no component. The check below then fails, so the
			// component quantity keeps its default of one.
			String includeComponentInspectionFlag = "";
			if (StringUtils.isNotEmpty(componentItemId)) {
				final Map stepDetailsMap = inspectionPlanDao.selectInspectionStepDetails(inspectionPlanId,
						inspectionPlanRevision, inspectionStepId);
				includeComponentInspectionFlag = (String) stepDetailsMap.get("INCLUDE_COMP_INSP_FLAG");
			}
			// Defaults to one so that the multiplications below leave the sample size unchanged.
			// The BOM quantity is used only for a component item whose plan step has the
			// include-component flag set to "Y".
			Number componentQuantity = NumberUtils.INTEGER_ONE;
			if (StringUtils.isNotEmpty(componentItemId) && StringUtils.equalsIgnoreCase(includeComponentInspectionFlag, "Y")) {
				Map componentDetails = inspectionOrderStepDao.selectBomComponentDetails(inspectionOrderId, componentItemId);
				componentQuantity = (Number) componentDetails.get("QTY");
			}

			Map sampleDetailValues = new ListOrderedMap();
			Number newSampleSize = sampleSize;
			Number newAcceptanceSize = acceptanceSize;
			Number newDistinctParts = NumberUtils.INTEGER_ONE;
			// Only PENDING items are recalculated from the sample plan. Every other status takes
			// its size straight from the order quantity, and its acceptance size is carried over
			// unchanged.
			if (StringUtils.equalsIgnoreCase(inspectionItemStatus, "PENDING")) {
				sampleDetailValues = get.getSampleDetailValues(samplePlanId, icFlag, inspectionOrderQuantity, newFrequency, aql,
						componentQuantity); 
				newSampleSize = (Number) sampleDetailValues.get("SAMPLE_SIZE");
				// When the IC flag is "N", the plan's sample size is per component. For example, a
				// plan size of 5 with a BOM quantity of 3 gives 15. Values are cut to whole
				// numbers by intValue.
				if(StringUtils.equalsIgnoreCase(icFlag, "N")){
					newSampleSize=newSampleSize.intValue()*componentQuantity.intValue();
				}
				newAcceptanceSize = (Number) sampleDetailValues.get("ACCEPTANCE_SIZE");
				newDistinctParts = (Number) sampleDetailValues.get("DISTINCT_PARTS");
			} else {
				// An IC flag of "Y" means the whole order quantity is sampled.
				if (StringUtils.equalsIgnoreCase(icFlag, "Y")) {
					newSampleSize = inspectionOrderQuantity;
				} else {
					// For example, an order quantity of 10, a frequency of 2 and a component
					// quantity of 3 give 60. Each factor is truncated to an int before
					// multiplying.
					newSampleSize = (inspectionOrderQuantity.intValue() * newFrequency.intValue()*componentQuantity.intValue());
				}
			}
			String itemStatusUpddate = null;
			// Only the PENDING branch can set distinct parts to zero, because the other branch
			// keeps one. A zero marks the item as excluded by the plan. In any other case a null
			// status is passed.
			if (newDistinctParts != null && newDistinctParts.doubleValue() == 0) {
				itemStatusUpddate = "EXCLUDED - PLAN";
			}
			// The item row is updated before the sample-taken update that follows, and both use
			// the same step, item and count key.
			inspectionOrderUnitDao.updateInspectionOrderInspectionItemInformation(newSampleSize, newDistinctParts, newAcceptanceSize,
					itemStatusUpddate, userName, inspectionOrderId, inspectionStepId, newItemId, inspectionItemId, inspectionItemCount);
			inspDataCollectionDao.updateSampleTaken(inspectionOrderId, inspectionStepId, newItemId, inspectionItemId, inspectionItemCount);
		}

	}

	/**
	 * Creates resume order from original inspection order 
	 */
	void createResumeOrderFromOriginalIO(String originalInspOrderId, String purchaseOrderId, String purchaseOrderLineItem,
			String supplierCode, String inspectionOrderId, Number inspectionOrderQuantity, String itemId, String unitIdList, String serialFlag,
			String userName, String inspectionOrderType, String serialId, String lotId, String inspectionType, String serialNumber,
			String lotNumber) {

		// Units are copied before anything else. Later inserts filter on the same unitIdList.
		inspectionOrderDao.insertInspectionOrderUnits(inspectionOrderId, "IN QUEUE", userName, originalInspOrderId, unitIdList);
		
		// A Manufacturing order with no unit list gets one unit of quantity one, built from the
		// given serial and lot.
		if(StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing") && StringUtils.isEmpty(unitIdList)){
			inspectionOrderDao.insertInspectionOrderUnit(inspectionOrderId,  itemId,lotNumber,
					 serialNumber, NumberUtils.INTEGER_ONE, serialId, lotId,
					 userName);
		}
		
	
		
		inspectionOrderDao.insertInspectionOrderComponentUnits(inspectionOrderId, itemId, userName, originalInspOrderId, unitIdList);
		// The copied steps are stamped with the database system date, not the application server
		// clock.
		inspectionOrderDao.insertInspectionOrderSteps(originalInspOrderId, dateUtils.selectDBSystemDate(), userName, inspectionOrderId);
		// The resume order's items start as PENDING. updateSampleInResumeOrder recalculates
		// samples only for PENDING items.
		inspectionOrderDao.insertInspectionOrderItems(inspectionOrderId, "PENDING", inspectionOrderQuantity, userName, itemId);

		inspectionOrderDao.insertInspOrderChecklistItemsForResumeUnit(originalInspOrderId, inspectionOrderId, userName);
		// This reads from the original order. The one and "N" arguments narrow the rows, and
		// unitIdList limits them to the copied units.
		final List inspectionItemList = inspectionOrderDao.selectInspectionOrderInspectionItems(originalInspOrderId, itemId, NumberUtils.INTEGER_ONE,"N",unitIdList);
		for (final Iterator iterator = inspectionItemList.iterator(); iterator.hasNext();) {
			final Map row = (Map) iterator.next();
			final String inspectionStepId = (String) row.get("INSP_STEP_ID");
			final String inspectionItemId = (String) row.get("INSP_ITEM_ID");
			final Number inspectionItemCount = (Number) row.get("INSP_ITEM_COUNT");
			final String inspectionItemNameId = (String) row.get("INSP_ITEM_NAME_ID");
			final String status = (String) row.get("STATUS");
			final Number classNumber = (Number) row.get("CLASS");
			final String sampleRuleType = (String) row.get("SAMPLE_RULE_TYPE");
			final String inspectionMethod = (String) row.get("PERFERRED_INSP_METHOD");
			final String validateResultFlag = (String) row.get("VALIDATE_RESULT_FLAG");
			final String icFlag = (String) row.get("IC_FLAG");
			final Number frequency = (Number) row.get("FREQUENCY");
			final String faiInspectionFlag = (String) row.get("FAI_INSPECTION_FLAG");
			final String cdcRequiredFlag = (String) row.get("CDC_REQUIRED_FLAG");
			final String flightSafetyFlag = (String) row.get("FLIGHT_SAFETY_FLAG");
			final String sampleRuleId = (String) row.get("SAMPLE_RULE_ID");
			final Number inspectionItemSequenceNumber = (Number) row.get("INSP_ITEM_SEQ_NO");
			final String unitOfMeasure = (String) row.get("UOM");
			final String format = (String) row.get("FORMAT");
			final Number aql = (Number) row.get("AQL");
			final String masterSubFlag = (String) row.get("MAST_SUB_FLAG");
			final String upperLimit = (String) row.get("UPPER_LIMIT");
			final String loweLimit = (String) row.get("LOWER_LIMIT");
			final String certification = (String) row.get("CERT");
			final String resultId = (String) row.get("RESULT_ID");
			final Number groupNumber = (Number) row.get("INSP_ITEM_GROUPING");
			final String masterInspectionItemId = (String) row.get("MASTER_INSP_ITEM_ID");
			final String inspectionItemDescription = (String) row.get("INSP_ITEM_DESC");
			final String targetValue = (String) row.get("TARGET_VALUE");
			final String slideId = (String) row.get("SLIDE_ID");
			final String slideEmbeddedRefId = (String) row.get("SLIDE_EMBEDDED_REF_ID");
			final String notes = (String) row.get("NOTES");
			final Number sampleSize = (Number) row.get("SAMPLE_SIZE");
			final Number acceptanceSize = (Number) row.get("ACCEPTANCE_QTY");
			final Number distinctParts = (Number) row.get("NUMBER_UNITS");
			final String ucfInspOrderIsInspItemVch1 = (String) row.get("UCF_INSP_ORDERISII_VCH1");
			final String ucfInspOrderIsInspItemVch2 = (String) row.get("UCF_INSP_ORDERISII_VCH2");
			final String ucfInspOrderIsInspItemVch3 = (String) row.get("UCF_INSP_ORDERISII_VCH3");
			final String ucfInspOrderIsInspItemVch4 = (String) row.get("UCF_INSP_ORDERISII_VCH4");
			final String ucfInspOrderIsInspItemVch5 = (String) row.get("UCF_INSP_ORDERISII_VCH5");
			final String ucfInspOrderIsInspItemVch6 = (String) row.get("UCF_INSP_ORDERISII_VCH6");
			final String ucfInspOrderIsInspItemVch7 = (String) row.get("UCF_INSP_ORDERISII_VCH7");
			final String ucfInspOrderIsInspItemVch8 = (String) row.get("UCF_INSP_ORDERISII_VCH8");
			final String ucfInspOrderIsInspItemVch9 = (String) row.get("UCF_INSP_ORDERISII_VCH9");
			final String ucfInspOrderIsInspItemVch10 = (String) row.get("UCF_INSP_ORDERISII_VCH10");
			final String ucfInspOrderIsInspItemVch11 = (String) row.get("UCF_INSP_ORDERISII_VCH11");
			final String ucfInspOrderIsInspItemVch12 = (String) row.get("UCF_INSP_ORDERISII_VCH12");
			final String ucfInspOrderIsInspItemVch13 = (String) row.get("UCF_INSP_ORDERISII_VCH13");
			final String ucfInspOrderIsInspItemVch14 = (String) row.get("UCF_INSP_ORDERISII_VCH14");
			final String ucfInspOrderIsInspItemVch15 = (String) row.get("UCF_INSP_ORDERISII_VCH15");
			final Number ucfInspOrderIsInspItemNum1 = (Number) row.get("UCF_INSP_ORDERISII_NUM1");
			final Number ucfInspOrderIsInspItemNum2 = (Number) row.get("UCF_INSP_ORDERISII_NUM2");
			final Number ucfInspOrderIsInspItemNum3 = (Number) row.get("UCF_INSP_ORDERISII_NUM3");
			final Number ucfInspOrderIsInspItemNum4 = (Number) row.get("UCF_INSP_ORDERISII_NUM4");
			final Number ucfInspOrderIsInspItemNum5 = (Number) row.get("UCF_INSP_ORDERISII_NUM5");
			final Date ucfInspOrderIsInspItemDate1 = (Date) row.get("UCF_INSP_ORDERISII_DATE1");
			final Date ucfInspOrderIsInspItemDate2 = (Date) row.get("UCF_INSP_ORDERISII_DATE2");
			final Date ucfInspOrderIsInspItemDate3 = (Date) row.get("UCF_INSP_ORDERISII_DATE3");
			final Date ucfInspOrderIsInspItemDate4 = (Date) row.get("UCF_INSP_ORDERISII_DATE4");
			final Date ucfInspOrderIsInspItemDate5 = (Date) row.get("UCF_INSP_ORDERISII_DATE5");
			final String ucfInspOrderIsInspItemFlag1 = (String) row.get("UCF_INSP_ORDERISII_FLAG1");
			final String ucfInspOrderIsInspItemFlag2 = (String) row.get("UCF_INSP_ORDERISII_FLAG2");
			final String ucfInspOrderIsInspItemFlag3 = (String) row.get("UCF_INSP_ORDERISII_FLAG3");
			final String ucfInspOrderIsInspItemFlag4 = (String) row.get("UCF_INSP_ORDERISII_FLAG4");
			final String ucfInspOrderIsInspItemFlag5 = (String) row.get("UCF_INSP_ORDERISII_FLAG5");
			final String ucfInspOrderIsInspItemVch2551 = (String) row.get("UCF_INSP_ORDERISII_VCH255_1");
			final String ucfInspOrderIsInspItemVch2552 = (String) row.get("UCF_INSP_ORDERISII_VCH255_2");
			final String ucfInspOrderIsInspItemVch2553 = (String) row.get("UCF_INSP_ORDERISII_VCH255_3");
			final String ucfInspOrderIsInspItemVch40001 = (String) row.get("UCF_INSP_ORDERISII_VCH4000_1");
			final String ucfInspOrderIsInspItemVch40002 = (String) row.get("UCF_INSP_ORDERISII_VCH4000_2");
			final String alternateInspectionItemId = (String) row.get("ALT_OF_INSP_ITEM_ID");
			final String isAlternateFlagAssigned = (String) row.get("IS_ALTERNATE_ASSIGNED");
			final String componentItemId = (String) row.get("COMP_ITEM_ID");
			final String dataCollectionType = (String) row.get("DAT_COL_TYPE");
			final String templateFileId =(String) row.get("TEMPLATE_FILE_ID");
			final Number templateFileUpdateCount = (Number) row.get("TEMPLATE_UPDT_COUNT");
			String skillCategory = (String) row.get("SKILL_CATEGORY");
			
			String drawingNo = (String) row.get("DRAWING_NO");
			String drawingChg = (String) row.get("DRAWING_CHG");
			String sheetNo = (String) row.get("SHEET_NO");
			String zone = (String) row.get("DZONE");
			String xCord = (String) row.get("X_COORD");
			String yCord = (String) row.get("Y_COORD");
			String zCord = (String) row.get("Z_COORD");

			// The same File-format rule as updateSampleInResumeOrder: frequency is forced to one.
			Number newFrequency = frequency;
			if (StringUtils.equalsIgnoreCase(format, "File")) {
				newFrequency = NumberUtils.INTEGER_ONE;
			}
			// Each inspection item is inserted inside its own try. A failure is logged at debug
			// level, and the loop goes on with the next item, so one bad row does not stop the
			// copy. The tool and definition-link inserts for that item are also skipped, because
			// they come after the failing call.
			try {
				// The sample size and acceptance size are copied from the original. The two zero
				// arguments start the new item's counters from nothing. The inserting user comes
				// from the security context, not from userName.
				inspOrderInspItemDao.insertInspectionOrderInspectionItems(inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
						inspectionItemCount, inspectionItemNameId, status, classNumber, sampleRuleType, sampleSize,
						NumberUtils.INTEGER_ZERO, inspectionMethod, validateResultFlag, icFlag, newFrequency, faiInspectionFlag, cdcRequiredFlag,
						flightSafetyFlag, sampleRuleId, inspectionItemSequenceNumber, ContextUtil.getUsername(), unitOfMeasure, aql,
						masterSubFlag, null, null, null, upperLimit, loweLimit, notes, acceptanceSize, NumberUtils.INTEGER_ZERO, certification,
						resultId, groupNumber, masterInspectionItemId, inspectionItemDescription, targetValue, distinctParts, slideId,
						slideEmbeddedRefId, ucfInspOrderIsInspItemVch1, ucfInspOrderIsInspItemVch2, ucfInspOrderIsInspItemVch3,
						ucfInspOrderIsInspItemVch4, ucfInspOrderIsInspItemVch5, ucfInspOrderIsInspItemVch6, ucfInspOrderIsInspItemVch7,
						ucfInspOrderIsInspItemVch8, ucfInspOrderIsInspItemVch9, ucfInspOrderIsInspItemVch10, ucfInspOrderIsInspItemVch11,
						ucfInspOrderIsInspItemVch12, ucfInspOrderIsInspItemVch13, ucfInspOrderIsInspItemVch14, ucfInspOrderIsInspItemVch15,
						ucfInspOrderIsInspItemNum1, ucfInspOrderIsInspItemNum2, ucfInspOrderIsInspItemNum3, ucfInspOrderIsInspItemNum4,
						ucfInspOrderIsInspItemNum5, ucfInspOrderIsInspItemDate1, ucfInspOrderIsInspItemDate2, ucfInspOrderIsInspItemDate3,
						ucfInspOrderIsInspItemDate4, ucfInspOrderIsInspItemDate5, ucfInspOrderIsInspItemFlag1, ucfInspOrderIsInspItemFlag2,
						ucfInspOrderIsInspItemFlag3, ucfInspOrderIsInspItemFlag4, ucfInspOrderIsInspItemFlag5, ucfInspOrderIsInspItemVch2551,
						ucfInspOrderIsInspItemVch2552, ucfInspOrderIsInspItemVch2553, ucfInspOrderIsInspItemVch40001,
						ucfInspOrderIsInspItemVch40002, isAlternateFlagAssigned, alternateInspectionItemId, componentItemId, dataCollectionType,
						templateFileId, templateFileUpdateCount,skillCategory,
						drawingNo, drawingChg, sheetNo, zone, xCord, yCord, zCord,null);
				inspectionOrderDao.insertInspectionItemTools(inspectionOrderId, originalInspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, userName);
				inspectionOrderDao.insertInspectionOrderInspectionItemToolDC(inspectionOrderId, originalInspOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, userName);
				inspectionOrderDao.insertInspOrderInspDefLink(inspectionOrderId, userName, originalInspOrderId);
				
			} catch (Exception e) {
				logger.debug(e.getMessage(),e);
			}
			
		}
		// DC data, alternate-item holds and lien-authorization holds are copied after all
		// inspection items. They may refer to the items inserted above.
		inspectionOrderDao.insertInspectionOrderInspectionItemDCData(inspectionOrderId, userName, originalInspOrderId, itemId, unitIdList,
				serialFlag);
		inspectionOrderDao.insertAlternateItemHolds(inspectionOrderId, originalInspOrderId);
		inspectionOrderHoldDao.insertRequestLienAuthHold(inspectionOrderId, originalInspOrderId);
		
		// TEST orders stop here. They get no receipt information and no authorization-to-ship
		// data.
		if(StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")){
			return;
		}
		Map authToShipMap = getAuthShipStepExistence(inspectionType, itemId);
		String actualQtyToDisplay = (String) authToShipMap.get("ACTUAL_DATE_QTY_DISPLAY");
		String atsStatus="";
		String atsStepId="";
		
		// Manufacturing orders skip the authorization-to-ship step lookup. They pass an empty ATS
		// status to the receipt update and return.
		if(StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")){
			
			updateInspOrderReceiptInfo(originalInspOrderId, inspectionOrderId, userName, actualQtyToDisplay, atsStatus);
			return;
		}
		
		// The ATS step status is read from the original order. It decides what the receipt update
		// records and whether the ATS number is copied.
		Map getAtsStatusMap=inspectionOrderStepDao.selectAtsStepInformation(originalInspOrderId, "AUTHORIZATION_TO_SHIP");
		 atsStatus=(String)getAtsStatusMap.get("STATUS");
		 atsStepId=(String)getAtsStatusMap.get("INSP_STEP_ID");

		 updateInspOrderReceiptInfo(originalInspOrderId, inspectionOrderId, userName, actualQtyToDisplay, atsStatus);

		
		// ATS number, packing slip and completing user are copied only when the original order has
		// an AUTHORIZATION_TO_SHIP step and it is CLOSE. The new order's ATS is then recorded as
		// CLOSE too.
		if(StringUtils.equalsIgnoreCase(atsStepId, "AUTHORIZATION_TO_SHIP") && StringUtils.equalsIgnoreCase(atsStatus, "CLOSE") ){

			Map atsInformation =inspectionOrderDao.selectInspectionOrderATSInformation(originalInspOrderId);
			String atsNumber=(String) atsInformation.get("ATS_NO");
			String packingSlipId=(String) atsInformation.get("PACKING_SLIP_ID");
			String atsCompletedByUser=(String)atsInformation.get("ATS_COMP_BY_USERID");

			inspDataCollectionDao.updateAuthorizationToShipNumberAndPackingSlip(atsNumber, packingSlipId, atsCompletedByUser, inspectionOrderId, "CLOSE");

		}

	

		
	}

	/**
	 * Updates the Inspection Order Receipt Information.
	 * 
	 * @param originalInspOrderId
	 *            the inspection order whose receipt information is copied
	 * @param inspectionOrderId
	 *            the inspection order to update
	 * @param userName
	 *            the updating user
	 * @param actualQtyToDisplay
	 *            whether ACTUAL_QTY_TO_DISPLAY : 'Y' or 'N'
	 * @param atsStatus
	 *            the ATS status
	 */
	protected void updateInspOrderReceiptInfo(String originalInspOrderId, String inspectionOrderId, String userName, String actualQtyToDisplay, String atsStatus) {

		// The hold list is fetched even when the flag is 'Y' and it is not used; it must not be
		// null, because isEmpty() is called on it.
		List<Map<String, String>> openReceiptInfoRequiredHoldDetail = inspectionOrderDao.selectReceiptHoldInformation(originalInspOrderId);
		// && binds tighter than ||, so this reads as (flag 'N' and ATS status CLOSE and no open
		// receipt holds) or flag 'Y'. With 'Y' the receipt data is always copied, whatever the
		// status or holds.
		if (StringUtils.equalsIgnoreCase(actualQtyToDisplay, "N") && StringUtils.equalsIgnoreCase(atsStatus, "CLOSE") && openReceiptInfoRequiredHoldDetail.isEmpty() || StringUtils.equalsIgnoreCase(actualQtyToDisplay, "Y")) {
			// Receipt quantity, date, number, UOM and location come from the original order and
			// are written onto inspectionOrderId, which may be a different order.
			Map actualQtyDateMap = inspectionOrderDao.selectInspectionOrderDescription(originalInspOrderId);
			Number actualQty = (Number) actualQtyDateMap.get("ACTUAL_QTY");
			Date actualReceiptDate = (Date) actualQtyDateMap.get("RECEIPT_DATE");
			String receiptNo = (String) actualQtyDateMap.get("RECEIPT_NO");
			String receivingUom = (String) actualQtyDateMap.get("RECEIVING_UOM");
			String receivedLocation = (String) actualQtyDateMap.get("RECEIVED_LOCATION");
			inspectionOrderDao.updateInspectionOrderReceiptInformation(inspectionOrderId, actualQty, userName, actualReceiptDate, receiptNo, receivedLocation, receivingUom);
		}
	}

	/**
	 * Launch the Inspection Order Instructions or Audit Order Instructions tool.
	 * 
	 * @param inspectionOrderNo
	 *            The Inspection Order/Audit Order number.
	 */
	public void displayOrderInstruction(String inspectionOrderNo) {

		String inspectionOrderId = inspectionOrderDao.selectInspectionOrderId(inspectionOrderNo);

		String inspOrderCategory = inspDataCollectionDao.selectInspectionOrderCategory(inspectionOrderId);

		String command = null;
		// The order category picks the audit or inspection instructions tool. A null order id is
		// written as an empty value.
		if (!StringUtils.equalsIgnoreCase(inspOrderCategory, "Audit Order")) {
			command = new StringBuilder().append("Extinvoke(InspOrderInstructions(").append("INSP_ORDER_ID=").append(StringUtils.defaultIfEmpty(inspectionOrderId, "")).append("))").append(",@InvokeToolmode=").append("ViewModes.VIEW").append("))").toString();
		} else {
			command = new StringBuilder().append("Extinvoke(AuditOrderInstructions(").append("INSP_ORDER_ID=").append(StringUtils.defaultIfEmpty(inspectionOrderId, "")).append("))").append(",@InvokeToolmode=").append("ViewModes.VIEW").append("))").toString();
		}

		event.launchSqaTool(command, "EVENT13");

	}

	/** {@inheritDoc} */
	@Override
	public void inheritInspOrderSecurityGroups(String inspectionOrderId, String sourceColumn1, String ownerCode, Number inspDefRev, String calledFrom) {
		// calledFrom equal to COPY, case-insensitive, copies the groups of the order given in
		// sourceColumn1. Any other value inserts inherited groups using the owner code and
		// definition revision.
		if (StringUtils.equalsIgnoreCase(calledFrom, "COPY")) {
			inspectionOrderDao.copySecurityGroupFromInspOrder(inspectionOrderId, sourceColumn1);

		} else {
			inspectionOrderDao.insertInheritedInspOrderSecurityGroup(sourceColumn1, inspectionOrderId, ownerCode, inspDefRev);
		}

	}

	/**
	 * Assign an inspection order to a user.
	 * 
	 * @param inspectionOrderId
	 *            inspectionOrderId, e.g. 'I/Id1001'
	 * @param respUserId
	 *            representing resp_user_id
	 */
	public void assignResponsibleUser(String inspectionOrderId, String respUserId) {
		String orderCategory = inspDataCollectionDao.selectInspectionOrderCategory(inspectionOrderId);
		// Audit orders need AUDIT_ORDER_CREATE and a responsible user id. Other orders only need
		// the assign-inspector privilege, and respUserId may be empty.
		if (StringUtils.equalsIgnoreCase(orderCategory, "Audit Order")) {
			// check current user has AUDIT_ORDER_CREATE privilege
			validator.checkUserPrivilege("AUDIT_ORDER_CREATE");
			validator.checkMandatoryField("Responsible User ID", respUserId);
		} else {
			// check current user has INSP_ORDER_ASSIGN_INSPECTOR privilege
			validator.checkUserPrivilege("INSP_ORDER_ASSIGN_INSPECTOR");
		}

		String userName = ContextUtil.getUsername();

		// The current user is recorded as the updater next to the new responsible user.
		inspectionOrderDao.updateResponsibleUserId(userName, respUserId, inspectionOrderId);
		event.refreshTool();
	}

	/** Updates the schedule information without user-defined fields. */
	public void updateScheduleInformation(String inspectionOrderId, String auditorUserId, Date scheduledStartDate, Date scheduledEndDate, String scheduledPriority, Date revisedStartDate, Date revisedEndDate) {
		// All user-defined fields are passed as null, so the full overload writes null to every
		// one of them.
		updateScheduleInformation(inspectionOrderId, auditorUserId, scheduledStartDate, scheduledEndDate, scheduledPriority, revisedStartDate, revisedEndDate, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Updates the schedule information and user-defined fields; for a pending
	 * order the release audit view is shown afterwards.
	 */
	public void updateScheduleInformation(String inspectionOrderId, String auditorUserId, Date scheduledStartDate, Date scheduledEndDate, String scheduledPriority, Date revisedStartDate, Date revisedEndDate, String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5, String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12, String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002) {

		validator.checkUserPrivilege("AUDIT_UPDATE_SCHEDULE");
		Map inspOrderInfoMap = inspectionOrderDao.selectInspectionOrderInfo(inspectionOrderId);
		String auditStatus = (String) inspOrderInfoMap.get("STATUS");
		String auditCoordinator = (String) inspOrderInfoMap.get("AUDIT_COORDINATOR_USERID");
		String auditor = (String) inspOrderInfoMap.get("RESP_USERID");
		boolean allowUpdate = false;
		// Who may update depends on status: the audit coordinator while PENDING, and the
		// responsible user while IN QUEUE or ACTIVE. Everyone else falls through to the privilege
		// check below.
		if (StringUtils.equalsIgnoreCase(auditStatus, "PENDING")) {
			if (StringUtils.equalsIgnoreCase(auditCoordinator, ContextUtil.getUsername())) {
				allowUpdate = true;
			}
		} else if (StringUtils.equalsIgnoreCase(auditStatus, "IN QUEUE") || StringUtils.equalsIgnoreCase(auditStatus, "ACTIVE")) {
			if (StringUtils.equalsIgnoreCase(auditor, ContextUtil.getUsername())) {
				allowUpdate = true;
			}
		}
		if (!allowUpdate) {
			validator.checkUserPrivilege("AUDIT_UPDATE_SCHEDULE");
		}

		// An end before the start is rejected only when the two fall on different days. A start of
		// 10:00 and an end of 09:00 on the same day is accepted.
		if (scheduledStartDate != null && scheduledEndDate != null && scheduledStartDate.after(scheduledEndDate) && !DateUtils.isSameDay(scheduledStartDate, scheduledEndDate)) {
			message.raiseError("MFI_50861");
		}

		// The revised dates follow the same rule as the scheduled dates: a same-day inversion
		// passes, and a missing date skips the check.
		if (revisedStartDate != null && revisedEndDate != null && revisedStartDate.after(revisedEndDate) && !DateUtils.isSameDay(revisedStartDate, revisedEndDate)) {
			message.raiseError("MFI_52681");
		}

		inspectionOrderDao.updateScheduleInformation(inspectionOrderId, auditorUserId, scheduledStartDate, scheduledEndDate, scheduledPriority, revisedStartDate, revisedEndDate, ContextUtil.getUsername(), ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5, ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10, ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15, ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5, ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5, ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5, ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001, ucfInspOrderVch40002);

		// Uses the status read before the update, so a PENDING order opens the release view even
		// if the update changed its data.
		if (StringUtils.equalsIgnoreCase(auditStatus, "PENDING")) {
			String params = "INSP_ORDER_ID=" + inspectionOrderId;
			event.showUdv("MFI_199D4AD96FC24F3684B7D4DB6F40942C", "Insert", LanguageUtils.getMessage("release.audit"), null, params);

		}

	}

	/** {@inheritDoc} */
	@Override
	public void releaseInspectionOrder(String inspectionOrderId) {
		Map inspectionOrderDetail = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		String inspectionType = (String) inspectionOrderDetail.get("INSPECTION_TYPE");
		String orderStatus = (String) inspectionOrderDetail.get("STATUS");

		List inspOrderFirstApplicableSteps = inspectionOrderDao.selectInspectionOrderFirstApplicableSteps(inspectionOrderId);
		Iterator inspOrderFirstApplicableStepsIterator = inspOrderFirstApplicableSteps.iterator();
		List inspectionStepList = new ArrayList();
		while (inspOrderFirstApplicableStepsIterator.hasNext()) {
			Map row = (Map) inspOrderFirstApplicableStepsIterator.next();
			String inspStepId = (String) row.get("INSP_STEP_ID");

			// Each first applicable step is activated before the hold checks, and its id is
			// collected so the checks run on the same steps.
			inspectionOrderStep.activateInspectionOrderStep(inspectionOrderId, inspStepId);
			inspectionStepList.add(inspStepId);

		}

		if (inspectionStepList.size() > 0) {
			// The ids are joined with commas into one string for the follow-up query.
			String inspectionStepIdListString = SoluminaUtils.listToString(inspectionStepList, true, ",");

			// Get samples for Sample Identification HOLD
			List inspectionStepInfoList = inspectionOrderDao.selectFirstInspectionStepsWithSameOrderInfo(inspectionOrderId, inspectionStepIdListString);

			// The list is assumed to hold at least one row because activated steps exist. Only the
			// first row's NUMBER_UNITS is used as the sample size for all steps.
			Map map = (Map) inspectionStepInfoList.get(0);
			Number maxSampleSize = (Number) map.get("NUMBER_UNITS");
			String itemId = inspectionOrderStepDao.selectItemId(inspectionOrderId);
			Number sampledQuantity = inspectionOrderStepDao.totalInspectionOrderSampleUnits(inspectionOrderId, itemId, null);

			// Both values are compared after intValue(), so fractional quantities are truncated.
			// For example, 5.7 and 5 count as equal. Holds are placed only when the sampled total
			// exactly matches the sample size.
			if (maxSampleSize.intValue() == sampledQuantity.intValue()) {
				String userName = ContextUtil.getUsername();
				String inspStepId = null;

				Iterator itr = inspectionStepList.iterator();

				while (itr.hasNext()) {
					inspStepId = (String) itr.next();

					// A step with a component item gets the OPEN hold only when no component
					// samples are left to identify. A step without one always gets the hold.
					boolean compItemExists = inspectionOrderStepDao.selectComponentItemExists(inspectionOrderId, inspStepId);
					if (compItemExists) {
						// check for Component samples to Identify.
						boolean compSamplesToIdentify = inspectionOrderStep.selectCompSamplesToIdentify(inspectionOrderId, inspStepId, itemId);
						if (!compSamplesToIdentify) {
							// HOLD for 'Sample Identification'
							// reason code with status OPEN
							inspectionOrderStepDao.updateInspectionOrderHoldClose(inspectionOrderId, inspStepId, "Sample Identification", "OPEN", userName);
						}
					} else {
						// Without a component item, HOLD for
						// 'Sample Identification' reason code
						// with status OPEN.
						inspectionOrderStepDao.updateInspectionOrderHoldClose(inspectionOrderId, inspStepId, "Sample Identification", "OPEN", userName);
					}
				}

			}
		}

		// The order moves from PENDING to IN QUEUE here only when no first applicable step was
		// found. Otherwise only the steps were activated above.
		if (inspOrderFirstApplicableSteps.isEmpty()) {
			inspectionOrderStepDao.updateInspectionOrderDescriptionWithStatus("IN QUEUE", inspectionOrderId, "PENDING");

		}

		// Update Unit Status
		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing") && StringUtils.equalsIgnoreCase(orderStatus, "PENDING")) {
			inspectionOrderUnitDao.updateInspectionOrderUnitStatus("IN QUEUE", ContextUtil.getUsername(), inspectionOrderId);
		}
	}

	private String getMessageIdFromInspOrderType(String inspOrderType) {
		if ("Audit".equals(inspOrderType)) {
			return "MFI_C6234D05D93641E19BD8D018E731C7AF";
		} else if ("Inspection Order".equals(inspOrderType)) {
			return "MFI_90A514B78D9D4256AEA537477D5A4779";
		}
		// An unknown type gives an empty message id. insertNote only passes the two known types.
		return "";
	}

	/**
	 * Insert an Inspection Order Note/ Audit Order Note.
	 * 
	 * @param inspectionOrderId
	 *            inspectionOrderId
	 * @param inspectionStepId
	 *            inspectionStepId
	 * @param noteType
	 *            noteType
	 * @param noteTitle
	 *            The note title
	 * @param noteText
	 *            The note text
	 * @param calledFrom
	 *            the caller; containing "Audit" marks an Audit Order
	 */
	@Override
	public void insertNote(String inspectionOrderId, String inspectionStepId, String noteType, String noteTitle, String noteText, String ucfInspOrderNoteVch1, String ucfInspOrderNoteVch2, String ucfInspOrderNoteVch3, String ucfInspOrderNoteVch4, String ucfInspOrderNoteVch5, String ucfInspOrderNoteFlag1, String ucfInspOrderNoteFlag2, String ucfInspOrderNoteFlag3, Number ucfInspOrderNoteNumber1, Number ucfInspOrderNoteNumber2, Number ucfInspOrderNoteNumber3, Date ucfInspOrderNoteDate1, Date ucfInspOrderNoteDate2, String ucfInspOrderNoteVch2551, String ucfInspOrderNoteVch2552, String calledFrom, String fileName, byte[] fileData) {
		validator.checkUserPrivilege("INSP_ORDER_NOTE_CREATE");

		Map inspectionOrderInfo = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		String inspectionOrderNumber = "";
		String inspectionOrderStatus = null;
		String inspectionOrderType = null;

		// Any calledFrom containing "Audit", case-sensitive, selects audit wording for every error
		// message raised below.
		if (StringUtils.contains(calledFrom, "Audit")) {
			inspectionOrderType = "Audit";
		} else {
			inspectionOrderType = "Inspection Order";
		}
		// An unknown order id yields an empty map, which raises the not-found message for the
		// order type before any field is read.
		if (MapUtils.isEmpty(inspectionOrderInfo)) {
			message.raiseError(getMessageIdFromInspOrderType(inspectionOrderType));
		}

		inspectionOrderNumber = (String) inspectionOrderInfo.get("INSP_ORDER_NO");
		inspectionOrderStatus = (String) inspectionOrderInfo.get("STATUS");

		ArrayList noteTypeCollection = new ArrayList();
		noteTypeCollection.add(StringUtils.upperCase("Inspection Order Create"));
		noteTypeCollection.add(StringUtils.upperCase("Audit Create"));
		noteTypeCollection.add(StringUtils.upperCase("Split"));

		String tempNoteType = StringUtils.upperCase(noteType);

		// Both the note type and calledFrom are upper-cased, so the match is case-insensitive.
		// Create and split notes are refused only when calledFrom contains TAB.
		if ((noteTypeCollection.contains(tempNoteType)) && (StringUtils.contains(StringUtils.upperCase(calledFrom), "TAB"))) {
			// these note types cannot be assigned from a tab
			message.raiseError("MFI_4CA06659D43D485DA3A4B68A29C220AC", inspectionOrderType, noteType);
		}
		// call this dao method to check whether NOTE_TYPE exists.

		boolean noteTypeExists = inspectionOrderDao.selectNoteTypeExists(tempNoteType);

		if (!noteTypeExists) {
			message.raiseError("MFI_81273", noteType);
		}

		// A CLOSE order rejects new notes unless calledFrom equals Split, case-insensitive.
		if (StringUtils.equalsIgnoreCase(inspectionOrderStatus, "CLOSE") && !StringUtils.equalsIgnoreCase(calledFrom, "Split")) {
			// a closed order takes no further notes, except on split
			message.raiseError("MFI_514116EC50724C04AB9BC8148FCFE71C", inspectionOrderType);
		}
		String noteId = inspectionOrderDao.selectNextNoteSequence();
		String userName = ContextUtil.getUsername();
		String noteStatus = null;

		// Create and split note types are stored already CLOSED. Every other type starts OPEN.
		if (noteTypeCollection.contains(tempNoteType)) {
			noteStatus = "CLOSED";
		} else {
			noteStatus = "OPEN";
		}
		String objectId = null;
		// The attachment is stored first because its object id goes into the note row. Without a
		// file name, objectId and the file stay null.
		if (StringUtils.isNotEmpty(fileName)) {
			objectId = fileDataCollection.insertAttachedFileInMMObject(fileName, fileData, null, null);
		}
		// A data integrity violation on insert is reported as a duplicate note, naming the order
		// type and number.
		try {
			inspectionOrderDao.insertInspectionOrderNote(inspectionOrderId, inspectionStepId, noteId, noteType, noteTitle, noteText, noteStatus, objectId, fileName, ucfInspOrderNoteVch1, ucfInspOrderNoteVch2, ucfInspOrderNoteVch3, ucfInspOrderNoteVch4, ucfInspOrderNoteVch5, ucfInspOrderNoteFlag1, ucfInspOrderNoteFlag2, ucfInspOrderNoteFlag3, ucfInspOrderNoteNumber1, ucfInspOrderNoteNumber2, ucfInspOrderNoteNumber3, ucfInspOrderNoteDate1, ucfInspOrderNoteDate2, ucfInspOrderNoteVch2551, ucfInspOrderNoteVch2552, userName);
		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			// the note already exists for this order
			message.raiseError("MFI_335C9FEFCA8249C29F1DC785B3B5B94E", inspectionOrderType, inspectionOrderType, inspectionOrderNumber);
		}
	}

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

  protected void createInheritedInspectionOrderLiens(String itemId, String newSerialId, String newLotId) {
    // Liens already on the unit for this serial or lot are inherited with their order holds under
    // the new ids.
    List inspOrderLiensOnUnitToInherit = lienDao.selectLienIdsInspOrderLiensOnUnit(itemId, newSerialId, newLotId);
    lien.createInheritedInspOrderLienAndOrderHolds(null, itemId, null, null, null, null, newSerialId, newLotId, null,
        inspOrderLiensOnUnitToInherit, "Part Data Collection");
  }

  protected void updateSerialInStandaloneAndSQADI(String partNo, String oldSerialNo, String oldLotNo, String newSerialNo,
      String newSerialId, String newLotId) {
    List serialNumberDiscrepanciesList = inspectionOrderDao.selectSerialNumberDiscrepancies(oldLotNo, oldSerialNo, newSerialNo,
        partNo);
    Iterator serialNumberDiscrepanciesIterator = serialNumberDiscrepanciesList.iterator();
    while (serialNumberDiscrepanciesIterator.hasNext()) {
      // Each item in the list is a Map, so cast it.
      Map serialNumberDiscrepanciesMap = (Map) serialNumberDiscrepanciesIterator.next();
      String discrepancyId = (String) serialNumberDiscrepanciesMap.get("DISC_ID");
      Number discrepancyLineNumber = (Number) serialNumberDiscrepanciesMap.get("DISC_LINE_NO");
      String discrepancyOrderId = (String) serialNumberDiscrepanciesMap.get("ORDER_ID");
      String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
      // Only discrepancies whose instruction type is "WO" and that carry an order id are skipped;
      // all others get the new serial and lot written onto their line.
      if ((StringUtils.equalsIgnoreCase(instructionType, "WO") && (!StringUtils.equalsIgnoreCase(instructionType, "WO")
          || (!StringUtils.isEmpty(discrepancyOrderId))))) {
        continue;
      } else {
        inspectionOrderDao.updateSerialNoDiscIdLineNo(newSerialNo, newSerialId, newLotId, oldSerialNo, oldLotNo, partNo,
            discrepancyId, discrepancyLineNumber);
      }
    }

  }

  protected void updateSerialInWorkOrder(String orderId, String oldSerialNo, String serialId, String newSerialNo) {

    // A missing serial id is looked up again by order and old serial number; if nothing is found,
    // it stays empty and is still passed to updateSerial.
    if (StringUtils.isEmpty(serialId)) {
      Map serialMap = null;
      // Identify the serial id once again
      List serialInfo = orderDao.selectSerialInformation(orderId, oldSerialNo);
      if (serialInfo.size() > 0) {
        serialMap = (Map) serialInfo.get(0);
        serialId = (String) serialMap.get("SERIAL_ID");
      }
    }

    serial.updateSerial(orderId, serialId, newSerialNo, null, null, null, null, "Inspection Order", "Y");
  }

  protected void insertOrUpdateAsWorkedItem(Map inspectionOrderDescMap, String itemId, String partNo, String oldLotNo,
      String oldSerialNo, String newSerialNo) {
    Map itemInformation = null; // To contain the list of item information (Part Chg, Security
    // Groups) for a given item
    try {
      // Tries to rename the old as-worked serial in place with a null lot; on any exception it
      // falls back to inserting a new as-worked serial, using the item's part change and security
      // group.
      inspectionOrderDao.updateSerialLotNoAsWorkedItem(partNo, oldSerialNo, oldLotNo, newSerialNo, null);
    } catch (Exception e) {
      logger.debug(e.getMessage(), e);
      // The serial and lot flags come from the inspection order description, not from the item.
      String serialFlag = (String) inspectionOrderDescMap.get("SERIAL_FLAG"); // get Serialize
      // flag
      String lotFlag = (String) inspectionOrderDescMap.get("LOT_FLAG");
      itemInformation = itemDao.selectPartInformation(itemId);
      String partChg = (String) itemInformation.get("PART_CHG");
      String securityGroup = (String) itemInformation.get("SECURITY_GROUP");
      // The old lot number is passed as the lot here, so the inserted record keeps the unit's
      // existing lot.
      insertAsWorkedItemSerials(partNo, partChg, newSerialNo, oldLotNo, serialFlag, lotFlag, itemId, securityGroup);
    }
  }

  /**
   * Null or empty input inserts nothing. Each lien is re-inserted with all its stored fields
   * except the serial number, which is replaced.
   */
  protected void reInsertInspectionOrderLiensWithNewSerialNo(List inspectionLiens, String newSerialNo) {
    if (inspectionLiens != null && inspectionLiens.size() > 0) {
      for (int i = 0; i < inspectionLiens.size(); i++) {
        // The order of list remains the same
        Map lienInfo = (Map) inspectionLiens.get(i);
        String lienId = (String) lienInfo.get("LIEN_ID");
        String lienInspOrderId = (String) lienInfo.get("INSP_ORDER_ID");
        String lienPartNo = (String) lienInfo.get("PART_NO");
        String lienLotNo = (String) lienInfo.get("LOT_NO");
        String lienSerialNo = (String) lienInfo.get("SERIAL_NO");
        String lienStatus = (String) lienInfo.get("LIEN_STATUS");
        Date lienStartDate = (Date) lienInfo.get("LIEN_START_DATE");
        Date lienEndDate = (Date) lienInfo.get("LIEN_END_DATE");
        String lienAuthFlag = (String) lienInfo.get("LIEN_WO_PERSIST_AUTH_FLAG");
        String lienAuthNotes = (String) lienInfo.get("AUTHORIZATION_NOTES");
        String lienPersistItemId = (String) lienInfo.get("LIEN_PERSIST_UPTO_ITEM_ID");
        inspectionOrderLienDao.insertInspectionOrderLienInformation(lienId, lienInspOrderId, lienPartNo, lienLotNo, newSerialNo,
            lienStatus, lienStartDate, lienEndDate, lienAuthFlag, lienAuthNotes, lienPersistItemId);
      }
    }
  }

  /**
   * Builds the comma-separated parameter string for the confirmation screen. String values are
   * passed through wrapValue, while ids are appended as they are. REUSE_MSG_CONFIRMED is always
   * "Y", so the confirmed re-call can tell that the reuse prompt was already shown.
   */
  protected void displayReuseHoldMessage(String inspectionOrderId, String unitId, String partNo, String itemId, String oldSerialNo,
      String newSerialNo, String serialId, String lotId, String calledFrom, String reuseSerialMsg) {
    StringBuilder params = new StringBuilder();
    params.append("INSP_ORDER_ID=");
    params.append(inspectionOrderId);
    params.append(",UNIT_ID=");
    params.append(unitId);
    params.append(",PART_NO=");
    params.append(wrapUtils.wrapValue(partNo));
    params.append(",ITEM_ID=");
    params.append(itemId);
    params.append(",SERIAL_NO=");
    params.append(wrapUtils.wrapValue(oldSerialNo));
    params.append(",NEW_SERIAL_NO=");
    params.append(wrapUtils.wrapValue(newSerialNo));
    params.append(",SERIAL_ID=");
    params.append(wrapUtils.wrapValue(serialId));
    params.append(",LOT_ID=");
    params.append(wrapUtils.wrapValue(lotId));
    params.append(",CALLED_FROM=");
    params.append(wrapUtils.wrapValue(calledFrom));
    params.append(",SHOW_MESSAGE=");
    params.append(wrapUtils.wrapValue(reuseSerialMsg));
    params.append(",REUSE_MSG_CONFIRMED=");
    params.append("Y");
    event.showUdv("MFI_AFF8C9287F9346BDB0FACCF36A34E263", "Insert", LanguageUtils.getMessage("confirm.message"), "",
        params.toString());
  }

  /*
   * Id work order Id related to the selected inspection Order.
   */
  protected String selectRelatedWorkOrderId(String inspectionOrderId) {
    // select the work order related to the selected orders inspection
    String orderId = "";
    // The directly related work order is preferred; the linked work order is used only when that
    // yields an empty ORDER_ID.
    Map orderInfo = inspectionOrderDao.selectWorkOrderFromInspection(inspectionOrderId);
    orderId = (String) orderInfo.get("ORDER_ID");
    if (StringUtils.isEmpty(orderId)) {
      orderInfo = inspectionOrderDao.selectLinkedWorkOrder(inspectionOrderId);
      orderId = (String) orderInfo.get("ORDER_ID");
    }
    return orderId;
  }

  protected List selectAndDeleteInspOrderLiensOnOldSerial(String partNo, String oldSerialNo, String oldLotNo, String calledFrom) {
    List inspectionLiens = new ArrayList(); // to collect all the InspectionLiens
                                            // related to old serial number
    if (!StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")) {
      inspectionLiens = inspectionOrderLienDao.selectInspectionOrderLienInformation(partNo, oldSerialNo, oldLotNo);
      inspectionOrderLienDao.deleteInspectionOrderLien(partNo, oldSerialNo, oldLotNo);
    }
    return inspectionLiens;
  }

  protected void validateInspectionOrderAndSerialUnit(String inspectionOrderId, String inspOrderType, String itemId, String partNo,
      String unitId, String newSerialNo, String calledFrom) {
    // Resubmit orders are rejected for every caller; the order state, reserved serial and unit
    // status checks apply only to calls not from a work order.
    raiseErrorIfResubmitInspectionOrder(inspOrderType);
    if (!StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")) {
      raiseErrorIfInspectionOrderInFinalState(inspectionOrderId);
      raiseErrorIfSerialNoIsReserved(newSerialNo);
      raiseErrorIfInspectionUnitInFinalStatus(inspectionOrderId, itemId, unitId);
    }
    // Duplicate serial use is checked for work order callers too.
    raiseErrorIfSerialAlreadyUsed(partNo, newSerialNo);

  }

  protected void raiseErrorIfInspectionUnitInFinalStatus(String inspectionOrderId, String itemId, String unitId) {
    boolean unitInFinalStatus = inspectionOrderDao.selectInspOrderFinalUnitExists(inspectionOrderId, itemId, unitId);
    if (unitInFinalStatus) {
      message.raiseError("MFI_D3638DF59580442AADA07C47D7629B2B");
    }
  }

  protected void raiseErrorIfSerialAlreadyUsed(String partNo, String newSerialNo) {
    String orderNumber = null;
    List OrderList = inspectionOrderDao.selectInspOrderExists(partNo, newSerialNo);
    if (OrderList.size() > 0) {
      Map row = null;
      Iterator iterator = OrderList.iterator();
      // Only the first inspection order returned is checked for the new serial; with no rows no
      // error is raised.
      if (iterator.hasNext()) {
        row = (Map) iterator.next();
        orderNumber = (String) row.get("INSP_ORDER_ID");
      }
      boolean serialNumberExists = inspectionOrderDao.selectSerialExists(orderNumber, newSerialNo);
      if (serialNumberExists) {
        message.raiseError("MFI_7AFC935FD59C4928E04400144FA7B7D2", newSerialNo);
      }
    }
  }

  protected void raiseErrorIfInspectionOrderInFinalState(String inspectionOrderId) {
    String inspectionOrderStatus = inspDataCollectionDao.selectStatus(inspectionOrderId);
    ArrayList statusList = new ArrayList();
    statusList.add("IN QUEUE");
    statusList.add("ACTIVE");
    statusList.add("PENDING");
    // An empty status passes; any status other than IN QUEUE, ACTIVE or PENDING counts as final
    // and is rejected. The match is case-sensitive.
    if (StringUtils.isNotEmpty(inspectionOrderStatus) && !statusList.contains(inspectionOrderStatus)) {
      message.raiseError("MFI_7AE86D0937862C98E04400144FA7B7D2", inspectionOrderStatus);
    }
  }

  @Override
  public void raiseErrorIfSerialNoIsReserved(String newSerialNo) {
    // "N/A" is reserved because it stands for no serial number in this class; the comparison
    // ignores case.
    if (StringUtils.equalsIgnoreCase(newSerialNo, "N/A")) {
      message.raiseError("MFI_55924");
    }
  }

  protected void raiseErrorIfResubmitInspectionOrder(String inspOrderType) {
    if (StringUtils.equalsIgnoreCase(inspOrderType, "Resubmit")) {
      message.raiseError("MFI_84C2EAE59F024FA7A6758804A28EAC81");
    }
  }

  public void updateComponentLotSerialNo(String inspectionOrderId, String itemId, String unitId, String componentItemId,
      String componentUnitId, String oldLotNo, String newLotNo, String oldSerialNo, String newSerialNo, Number sampleNo,
      Number componentSampleNo) {
    validator.checkUserPrivilege("SERIAL_LOT_UPDATE");
    /*
     * -------------------------------------------------------
     * REUSE SERIAL/LOT#
     * -------------------------------------------------------
     * Are we reusing a lot/serial number?
     * -------------------------------------------------------
     */

    newSerialNo = StringUtils.defaultIfEmpty(newSerialNo, "N/A");
    newLotNo = StringUtils.defaultIfEmpty(newLotNo, "N/A");
    Map bomComponentDetails = inspectionOrderStepDao.selectBomComponentDetails(inspectionOrderId, componentItemId);
    String compSerialFlag = (String) bomComponentDetails.get("SERIAL_FLAG");
    String compLotFlag = (String) bomComponentDetails.get("LOT_FLAG");
    String userName = ContextUtil.getUsername();
    if (StringUtils.equalsIgnoreCase(compSerialFlag, "Y") && StringUtils.equalsIgnoreCase(newSerialNo, "N/A")) {
      message.raiseError("MFI_3AFBD041A7B746FA861F9B4A9AFB738E");
    }
    if (StringUtils.equalsIgnoreCase(compLotFlag, "Y") && StringUtils.equalsIgnoreCase(newLotNo, "N/A")) {
      message.raiseError("MFI_D08FB9D4266F48109E6A7552F01065C3");
    }
    // Called after the privilege and flag checks and before any write, so a closed order leaves
    // component units untouched.
    raiseErrorIfInspectionOrderInFinalState(inspectionOrderId);

    Map<String, String> componentpartNoChgMap = inspectionOrderDao.selectItemDescriptionMaster(componentItemId);
    String componentPartNo = componentpartNoChgMap.get("PART_NO");
    String componentPartChg = componentpartNoChgMap.get("PART_CHG");
    String securityGroup = componentpartNoChgMap.get("SECURITY_GROUP");

    // Checking that the serial number is not duplicated in the same part
    // number.
    if (!StringUtils.equalsIgnoreCase(newSerialNo, "N/A") && !StringUtils.equalsIgnoreCase(oldSerialNo, newSerialNo)) {
      boolean serialNumberExists = inspectionOrderDao.selectComponentSerialNumberExists(componentPartNo, newSerialNo);
      if (serialNumberExists) {
        message.raiseError("MFI_28105EDE062D48C1BC48BC83B5D86972", newSerialNo);
      }
    }
    inspectionOrderStepDao.updateInspectionOrderCompUnits(userName, inspectionOrderId, itemId, unitId, componentItemId,
        componentUnitId, newSerialNo, newLotNo);
    // Discrepancy lines and as-worked records are carried over only when at least one new value is
    // real (not both "N/A") and the unit already had a serial or lot number to move from.
    if (!(StringUtils.equalsIgnoreCase(newSerialNo, "N/A") && StringUtils.equalsIgnoreCase(newLotNo, "N/A"))
        && (StringUtils.isNotEmpty(oldSerialNo) || StringUtils.isNotEmpty(oldLotNo))
    ) {
      inspectionOrderDao.updateComponentSerialLotNoDiscIdLineNo(unitId, componentItemId, componentUnitId, newSerialNo, newLotNo,
          oldSerialNo, oldLotNo);
      // When the old component unit is still referenced by the inspection order, its as-worked
      // record is kept and a new one is inserted for the new numbers rather than renamed.
      boolean inspOrderCompUnitExists = inspectionOrderDao.selectInspOrderCompUnitExists(componentItemId, oldLotNo, oldSerialNo, componentUnitId);
      if (!inspOrderCompUnitExists) {
        try {
          // An update of the existing as-worked record is tried first; any exception is treated as
          // no such record, logged at debug level only, and a fresh as-worked serial is inserted
          // instead.
          inspectionOrderDao.updateSerialLotNoAsWorkedItem(componentPartNo, oldSerialNo, oldLotNo, newSerialNo, newLotNo);
        } catch (Exception e) {
          logger.debug(e.getMessage(), e);
          insertAsWorkedItemSerials(componentPartNo, componentPartChg, newSerialNo, newLotNo, compSerialFlag, compLotFlag, itemId,
              securityGroup);
        }
      } else {
        insertAsWorkedItemSerials(componentPartNo, componentPartChg, newSerialNo, newLotNo, compSerialFlag, compLotFlag, itemId,
            securityGroup);
      }

    }
    /*
     * -------------------------------------------------------
     * CREATE SERIAL/LOT#
     * -------------------------------------------------------
     * Does the selected part not yet have a serial number or
     * a lot no? Then, for every step of the inspection order,
     * link the component unit and open the 'Sample
     * Identification' hold where data collection units are
     * still missing.
     * -------------------------------------------------------
     */
    if (StringUtils.isEmpty(oldSerialNo) || StringUtils.isEmpty(oldLotNo)) {
      List inspectionStepInfoList = inspectionOrderStepDao.selectInspectionStepInfo(inspectionOrderId);
      ListIterator inspectionStepInfoIterator = inspectionStepInfoList.listIterator();
      while (inspectionStepInfoIterator.hasNext()) {
        Map inspectionStepInfoMap = (Map) inspectionStepInfoIterator.next();
        String tempInspectionStepId = (String) inspectionStepInfoMap.get("INSP_STEP_ID");
        inspectionOrderStepDao.updateInspectionItemDatColCompUnits(componentUnitId, ContextUtil.getUsername(), inspectionOrderId,
            tempInspectionStepId, itemId, sampleNo, unitId, componentSampleNo, componentItemId);
        boolean allDataCollectionUnitsExist = inspectionOrderStepDao.selectAllDataColUnitsExist(inspectionOrderId,
            tempInspectionStepId);
        boolean compItemExists = inspectionOrderStepDao.selectComponentItemExists(inspectionOrderId, tempInspectionStepId);
        // A step with missing data collection units but component samples still to identify counts
        // as complete here, so the Sample Identification hold is not opened for it.
        if (!allDataCollectionUnitsExist && compItemExists) {
          boolean compSamplesToIdentify = inspectionOrderStep.selectCompSamplesToIdentify(inspectionOrderId, tempInspectionStepId,
              itemId);
          if (compSamplesToIdentify) {
            allDataCollectionUnitsExist = true;
          }
        }
        // The hold is opened per step, and the order-level hold status and tool are refreshed
        // after each one, not once at the end.
        if (!allDataCollectionUnitsExist) {
          inspectionOrderStepDao.updateInspectionOrderHoldClose(inspectionOrderId, tempInspectionStepId, "Sample Identification",
              "OPEN", userName);
          inspectionOrderStep.updateHoldStatus(inspectionOrderId);
          event.refreshTool();
        }
      }
      // Inserted with the defaulted values, so an absent serial or lot is stored as "N/A", not
      // empty.
      insertAsWorkedItemSerials(componentPartNo, componentPartChg, newSerialNo, newLotNo, compSerialFlag, compLotFlag, itemId,
          securityGroup);
    }
  }

  public void updateLotNo(String inspectionOrderId, String partNo, String partChg, String itemId, String oldLotNo, String newLotNo) {
    // Delegates with the last two arguments null.
    updateLotNo(inspectionOrderId, partNo, partChg, itemId, oldLotNo, newLotNo, null, null);
  }

    @Override
    public void updateLotNo(final String inspectionOrderId, final String partNo, final String partChg, final String itemId,
            final String oldLotNo, final String newLotNo, final String lotId, final String calledFrom) {
        // The privilege check comes before everything else, so a user without SERIAL_LOT_UPDATE
        // gets the error even when the lot number is unchanged.
        validator.checkUserPrivilege("SERIAL_LOT_UPDATE");

        // The final-state check is skipped when the work order drives the change, so a work-order
        // lot change can still reach an inspection order in final state.
        if (!StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")) {
            // validating whether or not Inspection Order is in Final state
            raiseErrorIfInspectionOrderInFinalState(inspectionOrderId);
        }

        // An unchanged lot number ends the call after the privilege and final-state checks but
        // before any validation or write, so nothing is touched. Two nulls also count as equal
        // here.
        if (SoluminaUtils.stringEquals(oldLotNo, newLotNo)) {
            return;
        }

        final Map inspectionOrderDescMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
        final String inspOrderType = (String) inspectionOrderDescMap.get("INSP_ORDER_TYPE");
        final String resumeFlag = (String) inspectionOrderDescMap.get("RESUME_FLAG");
        final String serialFlag = (String) inspectionOrderDescMap.get("SERIAL_FLAG");
        final String lotFlag = (String) inspectionOrderDescMap.get("LOT_FLAG");
        final String inspectionType = (String) inspectionOrderDescMap.get("INSPECTION_TYPE");
        // Lot control means SERIAL_FLAG N with LOT_FLAG Y. Serial-lot control means both flags are
        // Y. A serial-only order, with SERIAL_FLAG Y and LOT_FLAG N, is neither.
        final boolean isLotControlOrder = StringUtils.equalsIgnoreCase(serialFlag, "N")
                && StringUtils.equalsIgnoreCase(lotFlag, "Y");
        final boolean isSerialLotControlOrder = StringUtils.equalsIgnoreCase(serialFlag, "Y")
                && StringUtils.equalsIgnoreCase(lotFlag, "Y");

        // Validating whether or not Lot Number is reserved
        raiseErrorIfLotNoIsReserved(newLotNo);

        // Validation which makes sure the same lot does not exist in any other manufacturing inspection order
        raiseErrorIfSameLotNoExistInOtherMfgIo(inspectionOrderId, newLotNo, inspectionType, itemId);

        // validating whether the lot may be updated for a resubmitted or resumed inspection order
        raiseErrorIfLotUpdatedFromResubmitOrResumeIO(inspOrderType, resumeFlag, serialFlag, inspectionType);

        // Check if there is any stand alone linked DI exists for the serial or lotNumber
        raiseErrorIfStandAloneDIExistsOnLotNumber(itemId, newLotNo, inspectionType, isLotControlOrder);

        // Getting the list of serial associated to old Lot number.
        final List<Map<String, String>> serialNoList = getSerialNoAssociatedWithLotNumber(itemId, oldLotNo, lotId,
                inspectionType);

        // Converting the list of serial associated to old lot Id into a string as it was required for further flow.
        final String serialNosString = convertListToCommaSeparatedQuotedString(serialNoList, "SERIAL_NO");

        // converting releated Inspection Order String List to convert into a Comma Seperared String
        final String relatedInspOrders = getRelatedInspectionOrderIds(inspectionOrderId);

        // update lot no in inspection order and related DI
        updateLotNoInInspectionOrdersAndRelatedDI(inspectionOrderId, itemId, oldLotNo, newLotNo, calledFrom,
                isLotControlOrder, isSerialLotControlOrder, inspectionType, serialNosString, relatedInspOrders);

        // Find if the same lot number already exists in other inspection order for a lot controlled item.
        final boolean sameLotExistsinOtherIO = isDuplicateLotExistInInspOrderForLotControlOrder(inspectionOrderId,
                itemId, oldLotNo, isLotControlOrder, relatedInspOrders);

        // The liens stay null when the call comes from the work order.
        // processInspectionOrderLienInsertion then inserts nothing, and the inherited-lien step
        // receives null.
        List<Map<String, Object>> inspectionOrderLiens = null;
        // Retrieving the liens for the old lot number before deleting.
        if (!StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")) {
            // The liens must be read before deleteInspectionOrderLiens runs, because that call
            // removes the same rows. Re-insertion later copies them under the new lot number.
            inspectionOrderLiens = selectInspectionOrderLiens(inspectionOrderId, partNo, isLotControlOrder, oldLotNo);

        }

        // Deleting the inspection liens for the old Lot number.
        deleteInspectionOrderLiens(inspectionOrderId, partNo, oldLotNo, calledFrom, isLotControlOrder);

        // Updating Lot number in work order and handling as worked items if old lot number as worked item exists.
        updateLotNoInRelatedWorkOrder(inspectionOrderId, partNo, partChg, itemId, oldLotNo, newLotNo, serialNosString,
                calledFrom, serialFlag, lotFlag, sameLotExistsinOtherIO, isSerialLotControlOrder, serialNoList);

        // re- inserting inspection liens in processInspectionOrderLienInsertion method and also for inherited
        // lien in processInheritedInspectionOrderLien method.
        reInsertInspectionOrderLien(itemId, partNo, oldLotNo, newLotNo, sameLotExistsinOtherIO, serialNoList,
                inspectionOrderLiens);
    }

    /**
     * Checks if the lot number already exists in another Inspection Order of "Manufacturing" type.
     *
     * @param inspectionOrderId
     * @param newLotNo
     * @param inspectionType
     * @param itemId
     */
    protected void raiseErrorIfSameLotNoExistInOtherMfgIo(String inspectionOrderId, String newLotNo, String inspectionType,
            String itemId) {
        // If flow comes for Manufacturing type, only check if same lot exists in other inspection order of same or
        // different work order
        if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
            List orderDetailOfSameItemAndLotNo = inspectionOrderDao.selectExistingManufacturingOrderWithSameLot(inspectionOrderId,
                    newLotNo, itemId);
            if (!orderDetailOfSameItemAndLotNo.isEmpty()) {

                message.raiseError("MFI_57899", newLotNo);
            }
        }
    }

    /**
     * Re-inserts the inspection order liens for the new lot number and inspection liens inherited down in the hierarchy.
     *
     * @param itemId
     * @param partNo
     * @param oldLotNo
     * @param newLotNo
     * @param sameLotExistsinOtherIO
     * @param serialNoList
     * @param inspectionOrderLiens
     */
    protected void reInsertInspectionOrderLien(final String itemId, final String partNo, final String oldLotNo,
            final String newLotNo, final boolean sameLotExistsinOtherIO, final List<Map<String, String>> serialNoList,
            final List<Map<String, Object>> inspectionOrderLiens) {
        // Re-Insert the Inspection Order Liens for New Lot Number
        processInspectionOrderLienInsertion(newLotNo, inspectionOrderLiens);

        // Re-inserting inherited liens for new lot number if they were there for old lot number. If same lot is present
        // for other IO also and we are
        // changing lot no. of only 1 IO, we need to remove left out items liens from old lot number
        processInheritedInspectionOrderLien(partNo, itemId, oldLotNo, newLotNo, sameLotExistsinOtherIO, serialNoList,
                inspectionOrderLiens);
    }

    /**
     * Updating Lot Number in releated Work Order and handling as worked items.
     *
     * @param inspectionOrderId
     * @param partNumber
     * @param partChg
     * @param itemId
     * @param oldLotNumber
     * @param newLotNumber
     * @param serialNos
     * @param calledFrom
     * @param serialFlag
     * @param lotFlag
     * @param sameLotExistsinOtherIO
     * @param isSerialLotControlOrder
     * @param serialNoList
     */
    protected void updateLotNoInRelatedWorkOrder(final String inspectionOrderId, final String partNumber, final String partChg,
            final String itemId, final String oldLotNumber, final String newLotNumber, final String serialNos,
            final String calledFrom, final String serialFlag, final String lotFlag, final boolean sameLotExistsinOtherIO,
            final boolean isSerialLotControlOrder, final List<Map<String, String>> serialNoList) {
        // Getting the workOrder to which inspection order is associated
        String orderId = selectRelatedWorkOrderId(inspectionOrderId);
        // The list stays empty whenever a related work order id exists. It is filled only by
        // looking up the unit's serial and order details under the old lot.
        List workOrderList = new ArrayList();
        if (StringUtils.isEmpty(orderId)) {
            workOrderList = inspectionOrderDao.selectSerialAndOrderDetailsForUnit(itemId, oldLotNumber);
        }
        // The flag is computed before orderId may be replaced from workOrderList, so it sees only
        // the directly related work order id.
        boolean updateWorkOrderLot = getUpdateWorkOrderLotFlag(partNumber, itemId, oldLotNumber, newLotNumber, calledFrom,
                orderId, workOrderList);
        // If a Work Order was found for the unit, use its id
        if (workOrderList.size() > 0) {
            Map row = (Map) workOrderList.get(0);
            orderId = (String) row.get("ORDER_ID");
        }

        // From the work order, neither the work-order lot nor the as worked items are changed
        // here, because the caller owns that update.
        if (!StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")) {
            // The work-order lot is rewritten only when the new lot is not shared with another
            // inspection order. Otherwise the as worked items are moved one by one instead.
            if (StringUtils.isNotEmpty(orderId) && updateWorkOrderLot && !sameLotExistsinOtherIO) {
                updateLotNoInWorkOrder(newLotNumber, orderId);
            } else {
                // update the as worked item(s).
                updateAsWorkedItemInfo(partNumber, partChg, itemId, oldLotNumber, newLotNumber, serialFlag, lotFlag,
                        sameLotExistsinOtherIO, serialNoList);
            }
        }

        // Inspection unit lot and serial ids are also changed once the lot no is updated
        inspectionOrderUnitDao.updateLotIdSerialIdForInspectionUnit(itemId, newLotNumber, serialNos, isSerialLotControlOrder);
    }

    /**
     * Updates Lot Number in Work Order.
     *
     * @param newLotNumber
     * @param orderId
     */
    protected void updateLotNoInWorkOrder(final String newLotNumber, final String orderId) {
        String woLotId = null;
        String woLotNo = null;
        // With no lot row for the order, woLotId stays null, and the quantity lookup and
        // insertUpdateLot receive a null lot id.
        Map lotMap = orderDao.selectLotInformation(orderId);
        if (lotMap != null && !lotMap.isEmpty()) {
            woLotId = (String) lotMap.get("LOT_ID");
            woLotNo = (String) lotMap.get("LOT_NO");
        }
        final Number lotQuantity = lotDao.selectLotQuantity(orderId, woLotId);
        lot.insertUpdateLot(orderId, woLotId, newLotNumber, lotQuantity, "Inspection Order");
    }

    /**
     * Re-inserts inheriting inspection order liens for the new lot number.
     *
     * @param partNo
     * @param itemId
     * @param oldLotNo
     * @param newLotNo
     * @param sameLotExistsinOtherIO
     * @param serialNoList
     * @param inspectionLiens
     */
    protected void processInheritedInspectionOrderLien(final String partNo, final String itemId, final String oldLotNo,
            final String newLotNo, final boolean sameLotExistsinOtherIO, final List<Map<String, String>> serialNoList,
            final List<Map<String, Object>> inspectionLiens) {
        // Re-inserting inherited liens for new lot number if they were there for old lot number. If same lot is present
        // for other IO also and we are
        // changing lot no. of only 1 IO, we need to remove left out items liens from old lot number

        String tempSerialNo;
        // For each serial, inherited liens are created on the new lot's as worked item. When the
        // old lot is still used by another inspection order, the inherited liens on the old item
        // are removed as well.
        Map<String, String> asWorkedItem, oldAsWorkedItem;
        for (Map<String, String> serial : serialNoList) {
            tempSerialNo = serial.get("SERIAL_NO");
            // selectAsWorkedItem is expected to return a map here. The as worked item for the new
            // lot must already exist by this point, which updateLotNoInRelatedWorkOrder ensures by
            // running earlier.
            asWorkedItem = discrepancyDao.selectAsWorkedItem(partNo, tempSerialNo, newLotNo);
            createInheritedInspectionOrderLiens(itemId, asWorkedItem.get("SERIAL_ID"), asWorkedItem.get("LOT_ID"));
            if (sameLotExistsinOtherIO) {
                oldAsWorkedItem = discrepancyDao.selectAsWorkedItem(partNo, tempSerialNo, oldLotNo);
                lien.removeInheritedOrderLien(itemId, oldAsWorkedItem.get("SERIAL_ID"), oldAsWorkedItem.get("LOT_ID"),
                        inspectionLiens, "Part Data Collection");
            }
        }
    }

    /**
     * Reenters the copy of inserting inspection order liens for the new lot number after deleting the liens related to old lot number.
     *
     * @param newLotNo
     * @param inspectionLiens
     */
    protected void processInspectionOrderLienInsertion(final String newLotNo, final List<Map<String, Object>> inspectionLiens) {
        // A null or empty lien list inserts nothing. That is the normal result when the call comes
        // from the work order.
        if (inspectionLiens != null && inspectionLiens.size() > 0) {
            String lienId, lienOrderId, lienPartNo, lienLotNo, lienSerialNo, lienStatus, lienAuthFlag, lienAuthNotes,
                    lienPersistItemId;
            Date lienStartDate, lienEndDate;
            Map<String, Object> lienInfo;
            for (int i = 0; i < inspectionLiens.size(); i++) {
                lienInfo = inspectionLiens.get(i);
                lienId = (String) lienInfo.get("LIEN_ID");
                lienOrderId = (String) lienInfo.get("INSP_ORDER_ID");
                lienPartNo = (String) lienInfo.get("PART_NO");
                lienLotNo = (String) lienInfo.get("LOT_NO");
                lienSerialNo = (String) lienInfo.get("SERIAL_NO");
                lienStatus = (String) lienInfo.get("LIEN_STATUS");
                lienStartDate = (Date) lienInfo.get("LIEN_START_DATE");
                lienEndDate = (Date) lienInfo.get("LIEN_END_DATE");
                lienAuthFlag = (String) lienInfo.get("LIEN_WO_PERSIST_AUTH_FLAG");
                lienAuthNotes = (String) lienInfo.get("AUTHORIZATION_NOTES");
                lienPersistItemId = (String) lienInfo.get("LIEN_PERSIST_UPTO_ITEM_ID");
                // ORDER_ID is copied into the same map that is later passed to
                // removeInheritedOrderLien, so the liens carry the order id under that key.
                lienInfo.put("ORDER_ID", lienOrderId);

                // Liens are inserted using the new Lot Number
                inspectionOrderLienDao.insertInspectionOrderLienInformation(lienId, lienOrderId, lienPartNo, newLotNo,
                        lienSerialNo, lienStatus, lienStartDate, lienEndDate, lienAuthFlag, lienAuthNotes, lienPersistItemId);
            }
        }

    }

    /**
     * Update the as worked item info.
     *
     * @param partNo
     * @param partChg
     * @param itemId
     * @param oldLotNo
     * @param newLotNo
     */
    protected void updateAsWorkedItemInfo(final String partNo, final String partChg, final String itemId,
            final String oldLotNo, final String newLotNo, final String serialFlag, final String lotFlag,
            final boolean sameLotExistsinOtherIO, final List<Map<String, String>> serialNoList) {

        // The as worked item is read under the old lot before the update, because its serial and
        // lot ids are needed afterwards to repoint the BOM.
        for (Map<String, String> serial : serialNoList) {
            String oldSerialNo = serial.get("SERIAL_NO");
            Map<String, String> asWorkedItem = discrepancyDao.selectAsWorkedItem(partNo, oldSerialNo, oldLotNo);
            String tempSerialId = asWorkedItem.get("SERIAL_ID");
            String tempLotId = asWorkedItem.get("LOT_ID");
            String securityGroup = asWorkedItem.get("SECURITY_GROUP");
            String newSerialId = "";
            String newLotId = "";

            // Changing the Lot number of as worked item.
            try {

                // Any exception from the in-place update falls back to inserting an as worked item
                // for the new lot. The exception is logged only at debug level.
                inspectionOrderDao.updateSerialLotNoAsWorkedItem(partNo, oldSerialNo, oldLotNo, null, newLotNo);
            } catch (Exception e) {
                logger.debug(e.getMessage(), e);

                // If the as worked item could not be updated, insert it for the new lot number.
                insertAsWorkedItemSerials(partNo, partChg, oldSerialNo, newLotNo, serialFlag, lotFlag, itemId, securityGroup);
            }

            // updating BOM in case same is not present in other IO.
            updateAsworkedBomIfSameLotDoesNotExistsInOtherIO(partNo, itemId, newLotNo, sameLotExistsinOtherIO, oldSerialNo,
                    tempSerialId, tempLotId, newSerialId, newLotId);
        }
    }

    /**
     * Updates the as worked BOM to the new lot's as worked item, unless the same lot exists in another inspection order.
     *
     * @param partNo
     * @param itemId
     * @param newLotNo
     * @param sameLotExistsinOtherIO
     * @param oldSerialNo
     * @param tempSerialId
     * @param tempLotId
     * @param newSerialId
     * @param newLotId
     */
    protected void updateAsworkedBomIfSameLotDoesNotExistsInOtherIO(final String partNo, final String itemId,
            final String newLotNo, final boolean sameLotExistsinOtherIO, final String oldSerialNo, final String tempSerialId,
            final String tempLotId, String newSerialId, String newLotId) {
        // The BOM is repointed only when no other inspection order keeps the old lot. Otherwise
        // the old item still has users and keeps its BOM.
        if (!sameLotExistsinOtherIO) {
            try {
                Map<String, String> newAsWorkedItem = discrepancyDao.selectAsWorkedItem(partNo, oldSerialNo, newLotNo);
                newSerialId = newAsWorkedItem.get("SERIAL_ID");
                newLotId = newAsWorkedItem.get("LOT_ID");
            } catch (IncorrectResultSizeDataAccessException e) {
                logger.debug(e.getMessage(), e);

            }

            inspectionOrderDao.updateAsWorkedBom(null, newLotNo, itemId, tempSerialId, tempLotId, newSerialId, newLotId);
        }
    }

    /**
     * Decides whether the lot of the related work order is to be updated.
     *
     * @param partNo
     * @param itemId
     * @param oldLotNo
     * @param newLotNo
     * @param calledFrom
     * @param orderId
     * @param workOrderList
     * @return
     */
    protected boolean getUpdateWorkOrderLotFlag(final String partNo, final String itemId, final String oldLotNo,
            final String newLotNo, final String calledFrom, final String orderId, final List workOrderList) {
        boolean updateWorkOrderLot = false;
        // A directly related work order always permits the update. With none, only a Manufacturing
        // or MFG order found through the unit qualifies, and then only when the new lot is not
        // empty, the call is not from WORK_ORDER, and no other order already uses the new lot
        // number.
        if (StringUtils.isNotEmpty(orderId)) {
            updateWorkOrderLot = true;
        } else if (StringUtils.isEmpty(orderId) && workOrderList.size() > 0) {
            Map row = (Map) workOrderList.get(0);
            String orderType = (String) row.get("ORDER_TYPE");
            if ((StringUtils.equalsIgnoreCase(orderType, "Manufacturing")
                    || StringUtils.equalsIgnoreCase(orderType, "MFG")) && StringUtils.isNotEmpty(newLotNo)
                    && !StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")) {
                boolean otherOrderExists = inspectionOrderDao.selectOrderDescriptionExistsForLotNumber(partNo, newLotNo);
                if (!otherOrderExists) {
                    updateWorkOrderLot = true;
                }
            }
        }
        return updateWorkOrderLot;
    }

    /**
     * Deletes the inspection order liens for the old lot number.
     *
     * @param inspectionOrderId
     * @param partNo
     * @param oldLotNo
     * @param calledFrom
     * @param isLotControlOrder
     */
    protected void deleteInspectionOrderLiens(final String inspectionOrderId, final String partNo, final String oldLotNo,
            final String calledFrom, final boolean isLotControlOrder) {
        if (!StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")) {
            // Deleting all the inspection order liens for the old Lot Number
            if (isLotControlOrder) {
                // A lot-controlled order deletes its liens by part and inspection order. Other
                // orders delete by part and old lot number across orders. This must match the
                // select in selectInspectionOrderLiens, so that what was read is what gets
                // deleted.
                inspectionOrderLienDao.deleteInspectionOrderLien(partNo, inspectionOrderId);

            } else {
                inspectionOrderLienDao.deleteInspectionOrderLien(partNo, null, oldLotNo);
            }
        }
    }

    /**
     * Returns the list of inspection order liens for the old lot number.
     *
     * @param inspectionOrderId
     * @param partNo
     * @param isLotControlOrder
     * @param oldLotNo
     * @return
     */
    protected List<Map<String, Object>> selectInspectionOrderLiens(final String inspectionOrderId, final String partNo,
            final boolean isLotControlOrder, final String oldLotNo) {
        List<Map<String, Object>> inspectionOrderLiens;
        // The two branches choose the same keys as deleteInspectionOrderLiens.
        if (isLotControlOrder) {
            inspectionOrderLiens = inspectionOrderLienDao.selectInspectionOrderLienInformation(partNo, inspectionOrderId);

        } else {
            inspectionOrderLiens = inspectionOrderLienDao.selectInspectionOrderLienInformation(partNo, null, oldLotNo);
        }
        return inspectionOrderLiens;

    }

    /**
     * Checks if the lot already exists in various inspection order of inspection hierarchy.
     *
     * @param inspectionOrderId
     * @param itemId
     * @param oldLotNo
     * @param isLotControlOrder
     * @param inspOrdersInHierarchyString
     * @return
     */
    protected boolean isDuplicateLotExistInInspOrderForLotControlOrder(final String inspectionOrderId, final String itemId,
            final String oldLotNo, final boolean isLotControlOrder, final String inspOrdersInHierarchyString) {
        boolean isDuplicateLotExistsinOtherInspOrder = false;
        // For orders that are not lot controlled, the result is always false, which means the as
        // worked BOM is always updated and old inherited liens are never removed.
        if (isLotControlOrder) {
            // Check the old lot against the inspection orders of our hierarchy, or only our inspection order when
            // there is no hierarchy.
            String orderString = StringUtils.isEmpty(inspOrdersInHierarchyString) ? "'" + inspectionOrderId + "'"
                    : inspOrdersInHierarchyString;
            isDuplicateLotExistsinOtherInspOrder = inspectionOrderDao.selectInspOrderExistsForSerialLotNumber(orderString,
                    itemId, oldLotNo, "N/A");
        }
        return isDuplicateLotExistsinOtherInspOrder;
    }

    /**
     * Update the lot number in the Inspection Order(s) and releated Discepancy(s)
     *
     * @param inspectionOrderId
     * @param itemId
     * @param oldLotNo
     * @param newLotNo
     * @param calledFrom
     * @param isLotControlOrder
     * @param isSerialLotControlOrder
     * @param inspectionType
     * @param serialNosString
     * @param inspOrdersInHierarchyString
     */
    protected void updateLotNoInInspectionOrdersAndRelatedDI(final String inspectionOrderId, final String itemId,
            final String oldLotNo, final String newLotNo, final String calledFrom, final boolean isLotControlOrder,
            final boolean isSerialLotControlOrder, final String inspectionType, final String serialNosString,
            final String inspOrdersInHierarchyString) {

        List<Map<String, String>> inspOrderList;
        // Only the first branch reads the hierarchy string: it updates every inspection order in
        // the hierarchy at once. The else branch instead narrows the update by serial numbers when
        // the order is serial-lot controlled.
        if (!StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")
                && (StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")
                        || isLotControlOrder && !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing"))) {
            // Find the inspection orders being edited before updating their lot no, so they can be set in the
            // session parameter
            inspOrderList = inspectionOrderDao.selectInspOrderListToUpdate(itemId, oldLotNo, inspectionOrderId,
                    inspOrdersInHierarchyString);
            // This overload scopes the update to the hierarchy string, not to serial numbers.
            inspectionOrderDao.updateLotNo(itemId, oldLotNo, newLotNo, inspOrdersInHierarchyString);
            // Updating the discrepancies linked to the changed inspection orders.
            processLotNoUpdationForExistDiscrepancyOnLotControlOrder(oldLotNo, newLotNo, inspOrdersInHierarchyString);
        } else {
            inspOrderList = inspectionOrderDao.selectInspectionOrdersFromIo(itemId, oldLotNo, inspectionOrderId,
                    isSerialLotControlOrder, serialNosString);
            // The inspection orders linked to the same lot are going to be modified.
            // update lot no in inspection order and Inspection Order Unit for serial-lot control order
            inspectionOrderDao.updateLotNo(itemId, oldLotNo, newLotNo, serialNosString, isSerialLotControlOrder);
            // Updating the discrepancies linked to the changed inspection orders.
            processLotNoUpdationForAllExistDiscrepancyOnItemWithLotNo(itemId, oldLotNo, newLotNo);
        }

        // Setting the updated inspection orders in the session parameter.
        setInspectionOrdersInSessionParameter(inspOrderList);
    }

    /**
     * Stores the distinct inspection order numbers, separated by "; ", in the user session parameter.
     *
     * @param inspOrderList
     */
    protected void setInspectionOrdersInSessionParameter(final List<Map<String, String>> inspOrderList) {
        // An empty list still writes the parameter, as an empty string, so a value from an earlier
        // call does not survive.
        String inspOrderString = "";
        if (!inspOrderList.isEmpty()) {
            // Duplicate numbers are dropped and the first-seen order is kept. For example, IO1,
            // IO2, IO1 becomes "IO1; IO2".
            inspOrderString = inspOrderList.stream().map(inspOrder -> inspOrder.get("INSP_ORDER_NO")).distinct()
                    .collect(Collectors.joining("; "));
        }
        // INSP_ORDER_NO_LIST is read back from the user session, so its key and its "; " separator
        // form a contract.
        SoluminaContextHolder.getUserContext().setUserSessionParameter("INSP_ORDER_NO_LIST", inspOrderString);
    }

    /**
     * Updates all discrepancies on the item with the old lot number by replacing it with the new lot number.
     *
     * @param itemId
     * @param oldLotNo
     * @param newLotNo
     */
    protected void processLotNoUpdationForAllExistDiscrepancyOnItemWithLotNo(final String itemId, final String oldLotNo,
            final String newLotNo) {
        // Every discrepancy on the item that has the old lot is updated, whatever inspection order
        // it belongs to.
        final List discIdLineNo = inspectionOrderDao.selectDiscIdLineNoOnLot(itemId, oldLotNo);
        final Iterator discIdLineNoItr = discIdLineNo.iterator();
        String discrepancyId;
        Number discrepancyLineNo;

        while (discIdLineNoItr.hasNext()) {
            Map discIdLineNoMap = (Map) discIdLineNoItr.next();
            discrepancyId = (String) discIdLineNoMap.get("DISC_ID");
            discrepancyLineNo = (Number) discIdLineNoMap.get("DISC_LINE_NO");
            inspectionOrderDao.updateLotNoDiscIdLineNo(discrepancyId, discrepancyLineNo, oldLotNo, newLotNo);
        }
    }

    /**
     * Updates the discrepencies associated to lot controlled inspection orders by replacing old lot number with new lot number.
     *
     * @param oldLotNo
     * @param newLotNo
     * @param inspOrdersInHierarchyString
     */
    protected void processLotNoUpdationForExistDiscrepancyOnLotControlOrder(final String oldLotNo, final String newLotNo,
            final String inspOrdersInHierarchyString) {
        // Only discrepancies of the orders in the hierarchy string are updated. An empty hierarchy
        // string reaches the DAO unchanged.
        final List inspectionOrderDiscrepancyList = inspectionOrderDao
                .selectInspectionOrderDiscrepancy(inspOrdersInHierarchyString);
        final Iterator inspectionOrderDiscrepancyIterator = inspectionOrderDiscrepancyList.iterator();
        String discrepancyId;
        Number discrepancyLineNo;

        while (inspectionOrderDiscrepancyIterator.hasNext()) {
            final Map inspectionOrderDiscrepancyMap = (Map) inspectionOrderDiscrepancyIterator.next();
            discrepancyId = (String) inspectionOrderDiscrepancyMap.get("DISC_ID");
            discrepancyLineNo = (Number) inspectionOrderDiscrepancyMap.get("DISC_LINE_NO");
            inspectionOrderDao.updateLotNoDiscIdLineNo(discrepancyId, discrepancyLineNo, oldLotNo, newLotNo);
        }
    }

    /**
     * get theInspection Order String
     *
     * @param inspectionOrderId
     * @return inspectionOrderIdList
     */
    protected String getRelatedInspectionOrderIds(final String inspectionOrderId) {

        // converting the related Inspection Orders List to Comma Seperated Quoted String
        final List<Map<String, String>> relatedInspOrderList = inspectionOrderDao
                .selectInspectionOrdersInHierarchy(inspectionOrderId);
        // The quoted comma list is used directly by the DAO queries as the set of orders in the
        // hierarchy.
        final String inspOrdersInHierarchyString = convertListToCommaSeparatedQuotedString(relatedInspOrderList,
                "INSP_ORDER_ID");

        // Upading last Activity Time Stamp
        for (Map<String, String> inspOrder : relatedInspOrderList) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrder.get("INSP_ORDER_ID"));
        }

        return inspOrdersInHierarchyString;
    }

	protected String convertListToCommaSeparatedQuotedString(
			List<Map<String, String>> list, String key) {
		// Returns the values stored under the key in each map, quoted and comma separated
		StringBuilder formattedString = new StringBuilder();
		for (Map<String, String> record : list) {
			// Values are wrapped in single quotes without escaping, and a missing key yields
			// 'null'. For example, values A and B give 'A','B'.
			formattedString.append(("'" + record.get(key) + "'") + ",");
		}
		// This removes the trailing comma. An empty list gives an empty string.
		if (formattedString.length() != 0) {
			formattedString.deleteCharAt(formattedString.length() - 1);
		}
		return formattedString.toString();
	}

	protected List<Map<String, String>> getSerialNoAssociatedWithLotNumber(
			String itemId, String oldLotNo, String lotId, String inspectionType) {
		List<Map<String, String>> serialNoList = new ArrayList<Map<String, String>>();
		// For Manufacturing inspection orders with a TEMP lot, the serials are also looked up by the lot id
		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")
				&& StringUtils.equalsIgnoreCase(oldLotNo, "TEMP")) {
			serialNoList = inspectionOrderDao.selectInspectionOrderSerialNo(
					itemId, oldLotNo, lotId);
		} else {
			// This method returns a list of serial numbers which are associated to lot number
			serialNoList = inspectionOrderDao.selectInspectionOrderSerialNo(
					itemId, oldLotNo);
		}
		return serialNoList;
	}

	protected void raiseErrorIfStandAloneDIExistsOnLotNumber(String itemId,
			String newLotNo, String inspectionType, boolean isLotControlOrder) {
		// The below method will return list of all the serial numbers with associated to lot number and having stand alone Discrepant Items
		// If the inspectionType is <Manufacturing> and the updated newLotNo has stand alone DI's attached to it then will raise an exception
		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
			List standAloneSqaDiscItemSerialsList = inspectionOrderDao
					.selectStandAloneSqaDiscItemLotSerials(itemId, null,
							isLotControlOrder, newLotNo);
			if (standAloneSqaDiscItemSerialsList.size() > 0) {
				message.raiseError("MFI_3EAA65D776DB4B40B6BC1696599871EA",
						newLotNo);
			}
		}
	}

	protected void raiseErrorIfLotUpdatedFromResubmitOrResumeIO(
			String inspOrderType, String resumeFlag, String serialFlag,
			String inspectionType) {
		// Because && binds tighter than ||, a Resubmit order always raises the error; otherwise
		// all three must hold together: resume flag Y, serial flag Y and a type other than
		// Manufacturing.
		if (StringUtils.equalsIgnoreCase(inspOrderType, "Resubmit")
				|| StringUtils.equalsIgnoreCase(resumeFlag, "Y")
				&& StringUtils.equalsIgnoreCase(serialFlag, "Y")
				&& !StringUtils.equalsIgnoreCase(inspectionType,
						"Manufacturing")) {
			message.raiseError("MFI_84C2EAE59F024FA7A6758804A28EAC81");
		}
	}

	protected void createInspectionOrderComponentInspectionItems(
			String inspectionOrderId,
			String inspectionOrderType,
			String itemId,
			String faiFlag,
			Number inspectionOrderQuantity,
			boolean isTestInspectionOrder,
			String bomNo,
			String mfgBomChange,
			String inspectionPlanId,
			Number inspectionPlanRevision,
			boolean fullInspection
	) {
		List componentPartsList = this.bomDao.selectMBomInfoForInspOrder(
				bomNo, mfgBomChange);
		Iterator componentPartsIterator = componentPartsList.listIterator();
		Map componentPartsMap = null;
		String componentItemId = null;
		String bomComponentId = null;
		String bomId = null;
		Number tempInspDefRevision = null;
		List partInspectionItems = null;
		Map inspOrderDetails = this.inspectionOrderDao
				.selectInspectionOrderDescription(inspectionOrderId);
		String inspOrderItemId = (String) inspOrderDetails.get("ITEM_ID");
		boolean udpateActivity = false;
		boolean inspOrderInspItemInserted = false;
		while (componentPartsIterator.hasNext()) {
			componentPartsMap = (Map) componentPartsIterator.next();
			componentItemId = (String) componentPartsMap.get("ITEM_ID");
			bomComponentId = (String) componentPartsMap.get("BOM_COMP_ID");
			bomId = (String) componentPartsMap.get("BOM_ID");
			tempInspDefRevision = this.inspectionOrderDao
					.selectLatestInspDefinitionRevision(componentItemId,
							"PART", null, null, null);
			partInspectionItems = this.inspectionOrderDao
					.selectItemOwnerInspectionItems(inspectionOrderId,
							inspectionOrderType, componentItemId, "PART",
							tempInspDefRevision, faiFlag, null, null);
			inspOrderInspItemInserted = this.inspOrderInspItem
					.insertInspectionOrderInspectionItem(inspectionOrderId,
							inspectionOrderQuantity, partInspectionItems,
							(isTestInspectionOrder ? "PART" : null),
							componentItemId, bomComponentId, inspectionPlanId,
							inspectionPlanRevision,
							fullInspection, bomId, inspOrderItemId, "N");
			// The inspection definition is linked only when a part definition revision exists,
			// meaning the revision is greater than 0.
			if (tempInspDefRevision.intValue() > 0) {
				this.inspectionOrderDao.insertInspOrderInspDefLink(
						componentItemId, "PART", tempInspDefRevision,
						inspectionOrderId);
			}
			// The activity timestamp is touched once after the loop, and only if at least one
			// component inserted inspection items.
			if ((!udpateActivity) && inspOrderInspItemInserted) {
				udpateActivity = true;
			}

			System.gc();
		}
		if (udpateActivity) {
			this.lastActivityTimeStampDao
					.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		System.gc();
	}

	public void closeCompSampleIdentificationHold(String inspectionOrderId,
			String inspectionStepId, String itemId, String unitId,
			String compItemId, String compUnitId, String compSerialNo,
			String compLotNo, Number sampleNo, Number componentSampleNo,
			String compSerialFlag, String compLotFlag) {
		String userName = ContextUtil.getUsername();
		// Empty component serial and lot numbers are stored as N/A, and N/A is then rejected for
		// serial- or lot-controlled components.
		compSerialNo = StringUtils.defaultIfEmpty(compSerialNo, "N/A");
		compLotNo = StringUtils.defaultIfEmpty(compLotNo, "N/A");
		raiseErrorIfControlledAndCompNa(compSerialNo, compSerialFlag,
				"Component Serial No");
		raiseErrorIfControlledAndCompNa(compLotNo, compLotFlag,
				"Component Lot No");
		boolean sampleCompSerialExists = false;
		// An actual component serial must not already be present as an as-worked item for this
		// part number. The lookup throws when no single row matches, and that is taken to mean the
		// serial is free.
		if (!StringUtils.equalsIgnoreCase(compSerialNo, "N/A")) {
			Map<String, String> componentpartNoChgMap = this.inspectionOrderDao
					.selectItemDescriptionMaster(compItemId);
			String componentPartNo = componentpartNoChgMap.get("PART_NO");
			try {
				this.serialDao.selectAsWorkedItemDetails(componentPartNo,
						compSerialNo);
				sampleCompSerialExists = true;
			} catch (IncorrectResultSizeDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
			}

		}
		if (sampleCompSerialExists) {
			this.message.raiseError("MFI_28105EDE062D48C1BC48BC83B5D86972",
					compSerialNo);
		}
		this.inspectionOrderStepDao.updateInspectionOrderCompUnits(userName,
				inspectionOrderId, itemId, unitId, compItemId, compUnitId,
				compSerialNo, compLotNo);
		List<Map<String, Object>> inspectionStepInfoList = this.inspectionOrderStepDao
				.selectInspectionStepInfo(inspectionOrderId);
		for (Map<String, Object> inspectionStepInfoMap : inspectionStepInfoList) {
			String tempInspectionStepId = (String) inspectionStepInfoMap
					.get("INSP_STEP_ID");
			this.inspectionOrderStepDao.updateInspectionItemDatColCompUnits(
					compUnitId, ContextUtil.getUsername(), inspectionOrderId,
					tempInspectionStepId, itemId, sampleNo, unitId,
					componentSampleNo, compItemId);
			boolean allDataCollectionUnitsExist = inspectionOrderStepDao
					.selectAllDataColUnitsExist(inspectionOrderId,
							tempInspectionStepId);
			boolean compItemExists = inspectionOrderStepDao
					.selectComponentItemExists(inspectionOrderId,
							tempInspectionStepId);
			// When some data collection units are still missing but a component item exists and
			// component samples remain to identify, the step is treated as complete for closing
			// the hold.
			if (!allDataCollectionUnitsExist && compItemExists) {
				boolean compSamplesToIdentify = this.inspectionOrderStep
						.selectCompSamplesToIdentify(inspectionOrderId,
								tempInspectionStepId, itemId);
				if (compSamplesToIdentify) {
					allDataCollectionUnitsExist = true;
				}
			}
			// The Sample Identification hold on a step is closed only when its data collection
			// units are complete, or are treated as complete above. The order's hold status and
			// the tool are then refreshed.
			if (!allDataCollectionUnitsExist) {
				this.inspectionOrderStepDao.updateInspectionOrderHoldClose(
						inspectionOrderId, tempInspectionStepId,
						"Sample Identification", "OPEN", userName);
				this.inspectionOrderStep.updateHoldStatus(inspectionOrderId);
				this.event.refreshTool();
			}
		}
		Map bomComponentDetails = this.inspectionOrderStepDao
				.selectBomComponentDetails(inspectionOrderId, compItemId);
		String serialFlag = (String) bomComponentDetails.get("SERIAL_FLAG");
		String lotFlag = (String) bomComponentDetails.get("LOT_FLAG");
		Map itemInformation = this.itemDao.selectPartInformation(compItemId);
		String partNumber = (String) itemInformation.get("PART_NO");
		String partChg = (String) itemInformation.get("PART_CHG");
		String securityGroup = (String) itemInformation.get("SECURITY_GROUP");
		// As-worked records are written with the flags from the BOM component and the part data
		// from the item master. This runs after the per-step hold updates.
		this.insertAsWorkedItemSerials(partNumber, partChg, compSerialNo,
				compLotNo, serialFlag, lotFlag, itemId, securityGroup);
	}

	protected void raiseErrorIfControlledAndCompNa(String controlNo,
			String controlFlag, String component) {
		if (StringUtils.equalsIgnoreCase(controlFlag, "Y")
				&& StringUtils.equalsIgnoreCase(controlNo, "N/A")) {
			// The error text depends on which label the caller passed. Any label other than
			// Component Serial No gets the lot message.
			if (StringUtils.equalsIgnoreCase(component, "Component Serial No")) {
				this.message.raiseError("MFI_9F7B92B16615450FA882FC948353AE3D");
			} else {
				this.message.raiseError("MFI_865FAE295F154DBEA1DFB08C0AC43AA1");
			}
		}
	}

	public void updateInspOrderDeliveryNo(
			String deliveryNo, String inspOrderId, Date actualReceiptDate,
			String inspOrderReceiptNo, Number actualQty,
			String inspOrderReceivedLocation, String inspOrderReceivingUom
	) {
		this.validator.checkUserPrivilege("SFSQA_PO_UPD_DELIVERY_SCHED");
		// The step status is read before the delivery number is updated, and the delivery number
		// is saved whether or not receipt data is required.
		boolean atsStepCompleted = this.inspDataCollectionDao
				.selectInspStepWithStatusExists(inspOrderId,
						"AUTHORIZATION_TO_SHIP", "CLOSE");
		this.inspectionOrderDao.updateInspOrderDeliveryNo(deliveryNo,
				inspOrderId);
		// Once the authorization to ship step is closed, the receipt information is required
		if (atsStepCompleted) {
			// The receipt date, receipt number and actual quantity are all required. Location and
			// unit of measure may be empty.
			if (actualReceiptDate == null
					|| StringUtils.isEmpty(inspOrderReceiptNo)
					|| actualQty == null) {
				this.message.raiseError("MFI_A6C3A93450CD4DB68CB80B8B8A13EAA8");
			}
			this.inspectionOrderDao.updateInspectionOrderReceiptInformation(
					inspOrderId, actualQty, ContextUtil.getUsername(),
					actualReceiptDate, inspOrderReceiptNo,
					inspOrderReceivedLocation, inspOrderReceivingUom);
			this.insertInspOrderDeliveryInformation(inspOrderId);
		}
	}

	public String selectPOLineShiptoAddress(String purchaseOrderId,
			String purchaseOrderLineItem, String deliveryNo) {
		String shipToAddress = "";
		// Without a delivery number no schedule is looked up, and an empty string is returned.
		if (StringUtils.isNotEmpty(deliveryNo)) {
			Map poLineDeliveryScheduleInfo = this.purchaseOrderDao
					.selectPOLineDeliveryScheduleInfo(purchaseOrderId,
							purchaseOrderLineItem, deliveryNo);
			shipToAddress = (String) poLineDeliveryScheduleInfo
					.get("SHIP_TO_ADDRESS");
		}
		return shipToAddress;
	}

	public void alertOverduePpvHold() {
		Calendar calendar = Calendar.getInstance();
		int months = NumberUtils
				.toInt(toolDao.selectParameterValue(StringUtils
						.upperCase("FOUNDATION"),
						"TRIGGER_PPV_CHECKLIST_IN_MONTHS"));
		// The parameter holds a month count. A missing or non-numeric value becomes 0 through
		// toInt, so the cutoff becomes today.
		calendar.add(Calendar.MONTH, -months);
		// The time of day is dropped, so the cutoff is midnight of the date that many months back.
		// With 24, a run at any hour on a given day uses the same cutoff date.
		Date previousDate = DateUtils.truncate(calendar.getTime(),
				Calendar.DAY_OF_MONTH);
		List overdueItemsSupplierList = this.inspectionOrderDao
				.selectAllItemSuppliersWithOverduePpvCompleteDate(previousDate);
		if (!overdueItemsSupplierList.isEmpty()) {
			Iterator overdueItemsSupplierIterator = overdueItemsSupplierList
					.iterator();
			while (overdueItemsSupplierIterator.hasNext()) {
				Map itemSupplierMap = (Map) overdueItemsSupplierIterator.next();
				String itemId = (String) itemSupplierMap.get("ITEM_ID");
				String supplierId = (String) itemSupplierMap
						.get("RESP_LOCATION_ID");
				// Create hold for these overdue items
				this.createItemSupplierReatedMfgInpectionOrdersHold(itemId,
						supplierId, null);
			}
		}
	}

	public void createItemSupplierReatedMfgInpectionOrdersHold(String itemId,
			String supplierId, String currentInspectionOrderId) {
		List overdueInspectionOrdersList = this.inspectionOrderDao
				.selectAllItemSuppliersInspectionOrders(itemId, supplierId);
		// The current order is added to the DAO result even if that query did not return it. Its
		// map has only INSP_ORDER_ID, so its type reads as null and it always passes the
		// Manufacturing filter below.
		if (StringUtils.isNotEmpty(currentInspectionOrderId)) {
			Map currentInspectionOrderMap = new HashMap();
			currentInspectionOrderMap.put("INSP_ORDER_ID",
					currentInspectionOrderId);
			overdueInspectionOrdersList.add(currentInspectionOrderMap);
		}
		if (!overdueInspectionOrdersList.isEmpty()) {
			Iterator overdueInspectionOrdersIterator = overdueInspectionOrdersList
					.iterator();
			while (overdueInspectionOrdersIterator.hasNext()) {
				Map inspectionOrderMap = (Map) overdueInspectionOrdersIterator
						.next();
				String inspectionOrderId = (String) inspectionOrderMap
						.get("INSP_ORDER_ID");
				String inspectionType = (String) inspectionOrderMap
						.get("INSPECTION_TYPE");
				// Manufacturing orders are skipped. Every other order gets an ORDER STOP hold on
				// each step that is next available to start.
				if (!StringUtils
						.equalsIgnoreCase(inspectionType, "Manufacturing")) {
					List nextStepToStartList = this.inspDataCollectionDao
							.selectNextAvailableStepToStart(inspectionOrderId);
					Map inspectionOrderInfo = this.inspDataCollectionDao
							.selectInspectionOrderInfo(inspectionOrderId);
					String supplierCode = (String) inspectionOrderInfo
							.get("SUPPLIER_CODE");
					Iterator nextStepToStartIterator = nextStepToStartList
							.iterator();
					while (nextStepToStartIterator.hasNext()) {
						Map map = (Map) nextStepToStartIterator.next();
						String inspectionStepId = (String) map
								.get("INSP_STEP_ID");
						String holdNotes = "It has been more than 24 months since this part was last built.  "
								+ "An PPV Requirement must be created before continuing.";
						this.inspectionOrderHold.createInspectionOrderHold(
								inspectionOrderId, inspectionStepId, null,
								itemId, "Overdue PPV", "ORDER STOP", null,
								holdNotes, null, null, null, supplierCode);
					}
				}
			}
		}
	}

	public void updatePpvInfo(String itemId, String ownerCode,
			String locationId, Number inspectionOrderQuantity,
			String partDrawingNo, String partDrawingChg, String calledFrom) {
		List ppvInfo = this.inspectionOrderDao.selectPPVInfo(itemId, ownerCode,
				locationId, partDrawingNo, partDrawingChg, null);
		if (ppvInfo.size() > 0) {
			Iterator iterator = ppvInfo.iterator();
			while (iterator.hasNext()) {
				Map row = (Map) iterator.next();
				String ppvRequiredFlag = (String) row.get("PPV_REQ_FLAG");
				String ppvType = (String) row.get("PPV_TYPE");
				Number ppvPendingQty = (Number) row.get("PPV_PENDING_QTY");
				Number ppvInProcessQty = (Number) row.get("PPV_INPROCESS_QTY");
				Number ppvCompleteQty = (Number) row.get("PPV_COMPLETE_QTY");
				Number inspDefRev = (Number) row.get("INSP_DEF_REV");
				if (!StringUtils.equalsIgnoreCase(calledFrom, "DELETE")) {
					// Creating an order moves its quantity from pending to in process; DELETE
					// moves it back. For example, pending 10, in process 0 and quantity 4 give 6
					// and 4, and a delete then restores 10 and 0.
					ppvPendingQty = ppvPendingQty.intValue()
							- inspectionOrderQuantity.intValue();
					ppvInProcessQty = ppvInProcessQty.intValue()
							+ inspectionOrderQuantity.intValue();
				} else {
					ppvPendingQty = ppvPendingQty.intValue()
							+ inspectionOrderQuantity.intValue();
					ppvInProcessQty = ppvInProcessQty.intValue()
							- inspectionOrderQuantity.intValue();
				}
				// Both counts are clamped at zero, so a quantity larger than what is pending or in
				// process never drives a stored count negative.
				if (ppvPendingQty.intValue() < 0) {
					ppvPendingQty = 0;
				}
				if (ppvInProcessQty.intValue() < 0) {
					ppvInProcessQty = 0;
				}
				// Once nothing is pending, the PPV requirement flag is cleared. The complete
				// quantity is written back unchanged.
				if (ppvPendingQty.intValue() == 0) {
					ppvRequiredFlag = "N";
				}
				this.inspectionOrderDao.updatePPVInfo(itemId, ownerCode,
						locationId, inspDefRev, ppvRequiredFlag,
						ppvPendingQty, ppvInProcessQty, ppvCompleteQty);
			}
		}
	}

	public Map selectSampleNumber(String inspectionOrderId, String itemId,
			String serialNumber, String lotNumber) {
		String sampleNumbers = null;
		List sampleNumberList = this.inspectionOrderDao.selectSampleNo(
				inspectionOrderId, itemId, serialNumber, lotNumber);
		Iterator sampleNumberIterator = sampleNumberList.iterator();
		while (sampleNumberIterator.hasNext()) {
			Map row = (Map) sampleNumberIterator.next();
			Number sampleNo = (Number) row.get("SAMPLE_NO");
			if (sampleNo != null) {
				// Non-null sample numbers are joined with semicolons, for example "1;3". When
				// there are none the map holds null.
				if (StringUtils.isEmpty(sampleNumbers)) {
					sampleNumbers = sampleNo.toString();
				} else {
					sampleNumbers += ";" + sampleNo.toString();
				}
			}
		}
		Map returnMap = new HashMap();
		returnMap.put("SAMPLE_NO", sampleNumbers);
		// The security group is always returned as null.
		returnMap.put("SECURITY_GROUP", null);
		return returnMap;
	}

	/**
	 * Returns the header row for an inspection order with two extra flags, READ_ONLY_ACTUAL_QTY
	 * and IS_RECEIPT_NO_DATE_REQUIRED, each "Y" or "N". When no row exists, every header key is
	 * still present with a null value, so callers always see the same key set.
	 */
	public Map selectInspectionOrderHeaderTabInfo(String inspectionOrderId) {
		// If the lookup throws, this empty ordered map is what the catch block fills, so the keys
		// come back in the order they are put.
		Map row = new ListOrderedMap();
		try {
			row = inspectionOrderUnitDao.selectInspectionOrderHeaderTabInfo(inspectionOrderId);

			final String VALUE_N = "N";
			String readOnlyActualQty = VALUE_N;
			String isReceiptNoDateRequired = VALUE_N;
			String inspectionOrderType = (String) row.get("INSPECTION_CATEGORY");
			String inspectionType = (String) row.get("INSPECTION_TYPE");

			// The flags and ACTUAL_QTY_TEMP are worked out only for categories other than Resubmit
			// and TEST and for types other than Manufacturing. In those other cases both flags
			// stay "N" and ACTUAL_QTY_TEMP is not set.
			if (!(StringUtils.equalsIgnoreCase(inspectionOrderType, "Resubmit")
					|| StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")
					|| StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing"))) {

				boolean isAuthorizationToShipExists = inspectionOrderStepDao.selectAtsStepExists(
						inspectionOrderId, "AUTHORIZATION_TO_SHIP");
				if (isAuthorizationToShipExists) {
					List<Map<String, String>> receiptInfoHold = this.inspectionOrderDao
							.selectReceiptHoldInformation(inspectionOrderId);
					// With an authorization-to-ship step and no receipt hold, the actual quantity
					// is read-only. If the first hold row is a STEP STOP, the receipt number and
					// date are required instead.
					if (receiptInfoHold.size() == 0)
						readOnlyActualQty = "Y";
					else if ((receiptInfoHold.size() > 0)
							&& SoluminaUtils.stringEquals(
									receiptInfoHold.get(0).get("STOP_TYPE"), "STEP STOP")) {
						isReceiptNoDateRequired = "Y";
					}
				}
				else if (StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING")) {
					readOnlyActualQty = "Y";
				}

				// temporary set it to the in Process Quantity
				Number inspOrderInProcessQty = (Number) row.get("IN_PROCESS_QTY");
				Number inspOrderActualQty = (Number) row.get("ACTUAL_QTY");

				// Falls back to the in-process quantity only when the actual quantity is null and
				// still editable. Otherwise the stored actual quantity, possibly null, is used.
				if (inspOrderActualQty == null && StringUtils.equalsIgnoreCase(readOnlyActualQty, VALUE_N)) {
					row.put("ACTUAL_QTY_TEMP", inspOrderInProcessQty);

				}
				else {
					row.put("ACTUAL_QTY_TEMP", inspOrderActualQty);
				}

			}
			row.put("IS_RECEIPT_NO_DATE_REQUIRED", isReceiptNoDateRequired);
			row.put("READ_ONLY_ACTUAL_QTY", readOnlyActualQty);
		}
		catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			row.put("INSP_ORDER_ID", null);
			row.put("ORDER_NO", null);
			row.put("INSP_ORDER_QTY", null);
			row.put("STOCK_UOM", null);
			row.put("INSPECTION_CATEGORY", null);
			row.put("SUPPLIER_CODE", null);
			row.put("SUPPLIER_NAME", null);
			row.put("SUPP_PART_NO", null);
			row.put("SUPP_PART_CHG", null);
			row.put("INSP_PLAN_NO", null);
			row.put("INSP_PLAN_REV", null);
			row.put("PART_NO", null);
			row.put("PART_CHG", null);
			row.put("PLAN_NO", null);
			row.put("INSP_PLAN_TITLE", null);
			row.put("INSPECTION_TYPE", null);
			row.put("RESP_USERID", null);
			row.put("FULL_NAME", null);
			row.put("PO_NUMBER", null);
			row.put("PO_RELEASE", null);
			row.put("PO_LINE_ITEM", null);
			row.put("SERIAL_PREFIX", null);
			row.put("SERIAL_SUFFIX", null);
			row.put("LOT_FLAG", null);
			row.put("SERIAL_FLAG", null);
			row.put("SPLIT_FLAG", null);
			row.put("IN_PROCESS_QTY", null);
			row.put("COMPLETE_QTY", null);
			row.put("STOP_QTY", null);
			row.put("SCRAP_QTY", null);
			row.put("REPLACE_QTY", null);
			row.put("SCHED_PRIORITY", null);
			row.put("SCHED_START_DATE", null);
			row.put("SCHED_END_DATE", null);
			row.put("DATE_STARTED", null);
			row.put("DATE_COMPLETE", null);
			row.put("RECEIPT_NO", null);
			row.put("RECEIPT_DATE", null);
			row.put("RECEIVED_LOCATION", null);
			row.put("RECEIVING_UOM", null);
			row.put("PRIORITY_DATE", null);
			row.put("SHIP_TO_ADDRESS", null);
			row.put("SCHED_RECEIPT_DATE", null);
			row.put("SCHED_QTY", null);
			row.put("DELIVERY_NO", null);
			row.put("ACTUAL_QTY_TEMP", null);
			row.put("ACTUAL_QTY", null);
			row.put("SECURITY_GROUP", null);
			row.put("UCF_INSP_ORDER_VCH1", null);
			row.put("UCF_INSP_ORDER_VCH2", null);
			row.put("UCF_INSP_ORDER_VCH3", null);
			row.put("UCF_INSP_ORDER_VCH4", null);
			row.put("UCF_INSP_ORDER_VCH5", null);
			row.put("UCF_INSP_ORDER_VCH6", null);
			row.put("UCF_INSP_ORDER_VCH7", null);
			row.put("UCF_INSP_ORDER_VCH8", null);
			row.put("UCF_INSP_ORDER_VCH9", null);
			row.put("UCF_INSP_ORDER_VCH10", null);
			row.put("UCF_INSP_ORDER_VCH11", null);
			row.put("UCF_INSP_ORDER_VCH12", null);
			row.put("UCF_INSP_ORDER_VCH13", null);
			row.put("UCF_INSP_ORDER_VCH14", null);
			row.put("UCF_INSP_ORDER_VCH15", null);
			row.put("UCF_INSP_ORDER_NUM1", null);
			row.put("UCF_INSP_ORDER_NUM2", null);
			row.put("UCF_INSP_ORDER_NUM3", null);
			row.put("UCF_INSP_ORDER_NUM4", null);
			row.put("UCF_INSP_ORDER_NUM5", null);
			row.put("UCF_INSP_ORDER_DATE1", null);
			row.put("UCF_INSP_ORDER_DATE2", null);
			row.put("UCF_INSP_ORDER_DATE3", null);
			row.put("UCF_INSP_ORDER_DATE4", null);
			row.put("UCF_INSP_ORDER_DATE5", null);
			row.put("UCF_INSP_ORDER_FLAG1", null);
			row.put("UCF_INSP_ORDER_FLAG2", null);
			row.put("UCF_INSP_ORDER_FLAG3", null);
			row.put("UCF_INSP_ORDER_FLAG4", null);
			row.put("UCF_INSP_ORDER_FLAG5", null);
			row.put("UCF_INSP_ORDER_VCH255_1", null);
			row.put("UCF_INSP_ORDER_VCH255_2", null);
			row.put("UCF_INSP_ORDER_VCH255_3", null);
			row.put("UCF_INSP_ORDER_VCH4000_1", null);
			row.put("UCF_INSP_ORDER_VCH4000_2", null);
			row.put("DRAWING_NO", null);
			row.put("DRAWING_CHG", null);
			row.put("COMMODITY_JURISDICTION", null);
			row.put("COMMODITY_CLASSIFICATION", null);
			row.put("READ_ONLY_ACTUAL_QTY", null);
			row.put("IS_RECEIPT_NO_DATE_REQUIRED", null);
		}
		return row;
	}

	/**
	 * True only when at least one receipt hold exists and the first row is a STEP STOP. An empty
	 * list gives false.
	 */
	protected boolean isStepStopReceiptInfoRequiredHoldExist(String inspOrderId) {
		List<Map<String, String>> receiptInfo = this.inspectionOrderDao
				.selectReceiptHoldInformation(inspOrderId);
		return ((receiptInfo.size() > 0) && SoluminaUtils.stringEquals(receiptInfo.get(0).get(
				"STOP_TYPE"), "STEP STOP"));
	}

	/*
	 * Resumes the original inspection order: reactivates its stopped (or else
	 * cancelled) units, adjusts the purchase order shipped quantity and
	 * updates the PO line information, then resumes the related inspection
	 * orders.
	 */
	public void resumeOriginalInspectionOrder(String inspectionOrderId, String itemId,
			String purchaseOrderId, String purchaseOrderLineItem, Number resumeQty) {
		// Delegates with a null delivery number and ship-to address. The PO comparison below then
		// treats a stored delivery number as differing from null.
		this.resumeOriginalInspectionOrder(inspectionOrderId, itemId, purchaseOrderId,
				purchaseOrderLineItem, resumeQty, null, null);
	}

	public void resumeOriginalInspectionOrder(String inspectionOrderId, String itemId,
			String purchaseOrderId, String purchaseOrderLineItem, Number resumeQty,
			String deliveryNo, String shipToAddress) {
		// The user name is read once and reused for the PO line update.
		final String userName = ContextUtil.getUsername();
		String unitStatus = "";
		List unitInfoList = null;

		/* check if any stopped units exist, otherwise take the cancelled ones */
		unitInfoList = inspectionOrderDao.selectStoppedUnits(inspectionOrderId, itemId, "N/A");
		// Stopped units take precedence. Cancelled units are used only when no stopped unit
		// exists. unitStatus then decides whether STOP_QTY or CANCEL_QTY is read later.
		if ((unitInfoList != null) && (unitInfoList.size() > 0)) {
			unitStatus = "STOP";
		}
		else {
			unitInfoList = inspectionOrderDao.selectCancelledUnits(inspectionOrderId, itemId,
					"N/A");
			unitStatus = "CANCEL";
		}

		/* build a quoted, comma separated list of the unit ids */
		Iterator unitInfoIterator = unitInfoList.iterator();
		// Stays null when no units are found. In that case the order lookup below is skipped and
		// null is passed to the status update.
		String unitIdList = null;
		while (unitInfoIterator.hasNext()) {
			Map row = (Map) unitInfoIterator.next();
			String unitId = (String) row.get("UNIT_ID");
			// Each id is wrapped in single quotes with embedded quotes doubled, for example O'K
			// becomes 'O''K'.
			String quotedUnitId = quoteSqlLiteral(unitId);
			if (StringUtils.isEmpty(unitIdList)) {
				unitIdList = quotedUnitId;
			}
			else {
				unitIdList = unitIdList + ", " + quotedUnitId;
			}
		}

		/* find the inspection orders that hold these units */
		List resumeInspOrderList = new ArrayList();
		if (StringUtils.isNotEmpty(unitIdList)) {
			resumeInspOrderList = inspectionOrderUnitDao.selectUnitSpecificInspectionOrders(itemId,
					unitIdList, unitStatus);
		}

		/* set the unit status back to ACTIVE */
		dispositionDao.updateInspOrderUnitListStatus("ACTIVE", ContextUtil.getUsername(), itemId,
				unitIdList, unitStatus);

		String inspOrderType = "";
		String inspectionType = "";
		// Type and inspection type come from the original order and decide the ship-quantity
		// handling for every related order below.
		Map inspOrderInfoMap = inspectionOrderDao.selectInspectionOrderInfo(inspectionOrderId);
		inspOrderType = (String) inspOrderInfoMap.get("INSP_ORDER_TYPE");
		inspectionType = (String) inspOrderInfoMap.get("INSPECTION_TYPE");

		if (resumeInspOrderList.size() > 0) {

			// calling the resample for every child inspection order id
			Iterator resumeInspOrderIterator = resumeInspOrderList.iterator();
			while (resumeInspOrderIterator.hasNext()) {
				Map resumeInspOrderMap = (Map) resumeInspOrderIterator.next();
				String resumeInspOrderId = (String) resumeInspOrderMap.get("INSP_ORDER_ID");
				Number resampleInspOrderQty = (Number) resumeInspOrderMap.get("INSP_ORDER_QTY");
				String resampleInspOrderUnits = (String) resumeInspOrderMap.get("UNIT_ID_LIST");
				// The unit list is parsed while it is still raw, before the quoting below changes
				// it.
				List resampleInspOrderUnitList = parse.parseFcn(resampleInspOrderUnits, ",",
						"UNIT_ID");
				// Quotes must be doubled before the commas are expanded and the outer quotes
				// added. Otherwise the added quotes would be doubled too. For example, A,B'C
				// becomes 'A','B''C'.
				resampleInspOrderUnits = StringUtils.replace(resampleInspOrderUnits, "'", "''");
				resampleInspOrderUnits = StringUtils.replace(resampleInspOrderUnits, ",", "','");
				resampleInspOrderUnits = "'" + resampleInspOrderUnits + "'";

				Map inspectionOrderDescription = inspectionOrderDao
						.selectInspectionOrderDescription(resumeInspOrderId);

				if (StringUtils.equalsIgnoreCase(unitStatus, "CANCEL")) {
					// The caller's resumeQty is replaced here by each related order's own
					// cancelled or stopped quantity. The passed value is used only when no related
					// order exists.
					resumeQty = (Number) inspectionOrderDescription.get("CANCEL_QTY");
				}
				else {
					resumeQty = (Number) inspectionOrderDescription.get("STOP_QTY");
				}

				String oldPurchaseOrderId = (String) inspectionOrderDescription.get("PO_ID");
				String oldPurchaseOrderLineItem = (String) inspectionOrderDescription
						.get("PO_LINE_ITEM");
				String oldDeliveryNo = (String) inspectionOrderDescription.get("DELIVERY_NO");

				/* decrease obsolete quantity */
				dispositionDao.decreaseInspOrderObsoleteQuantity(resumeQty, unitStatus,
						ContextUtil.getUsername(), itemId, resumeInspOrderId);

				// PO details are rewritten only when a new PO and line item are given and the PO,
				// line item or delivery number differs, compared without regard to case.
				if (StringUtils.isNotEmpty(purchaseOrderId)
						&& StringUtils.isNotEmpty(purchaseOrderLineItem)
						&& (!StringUtils.equalsIgnoreCase(oldPurchaseOrderId, purchaseOrderId)
								|| !StringUtils.equalsIgnoreCase(oldPurchaseOrderLineItem,
										purchaseOrderLineItem) || !StringUtils.equalsIgnoreCase(
								oldDeliveryNo, deliveryNo))) {
					inspectionOrderHoldDao.updateInspectionOrderPOLineDetails(purchaseOrderId,
							purchaseOrderLineItem, userName, resumeInspOrderId, deliveryNo,
							shipToAddress);
				}

				// add qty to ship only if the step is still open

				if (!StringUtils.equalsIgnoreCase(inspOrderType, StringUtils.upperCase("Resubmit"))
						&& !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
					// The authorization-to-ship step is read from the original order, not from the
					// related order being resumed.
					Map atsStepInfoMap = inspectionOrderStepDao.selectAtsStepInformation(
							inspectionOrderId, "AUTHORIZATION_TO_SHIP");
					String atsStepId = (String) atsStepInfoMap.get("INSP_STEP_ID");
					String atsStatus = (String) atsStepInfoMap.get("STATUS");

					// Quantity is added back to the PO shipped amount only when the step exists
					// and is not CLOSE.
					if (StringUtils.equalsIgnoreCase(atsStepId, "AUTHORIZATION_TO_SHIP")
							&& !StringUtils.equalsIgnoreCase(atsStatus, "CLOSE")) {
						inspectionOrderUnit.adjustPOShippedQty(resumeInspOrderId, resumeQty, "Add");
					}
				}

				/* resume the inspection orders related to these units */
				resumeRelatedInspectionOrder(resumeInspOrderId, itemId, resampleInspOrderUnits,
						unitStatus);

				/* call resample inspection order for each unit here */
				inspectionOrderUnit.resampleInspectionOrder(resumeInspOrderId, itemId,
						resampleInspOrderUnitList, "N", resampleInspOrderQty, unitStatus);

			}
		}
		else {
			/* decrease obsolete quantity */
			dispositionDao.decreaseInspOrderObsoleteQuantity(resumeQty, unitStatus, ContextUtil
					.getUsername(), itemId, inspectionOrderId);

			// Without related orders, the original order's PO line and item are written directly,
			// and delivery and ship-to are cleared with null.
			inspectionOrderHoldDao.updateInspectionOrderDescription(purchaseOrderId,
					purchaseOrderLineItem, userName, inspectionOrderId, null, null);
			if (!StringUtils.equalsIgnoreCase(inspOrderType, "Resubmit")
					&& !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
				Map atsStepInfoMap = inspectionOrderStepDao.selectAtsStepInformation(
						inspectionOrderId, "AUTHORIZATION_TO_SHIP");
				String atsStepId = (String) atsStepInfoMap.get("INSP_STEP_ID");
				String atsStatus = (String) atsStepInfoMap.get("STATUS");

				if (StringUtils.equalsIgnoreCase(atsStepId, "AUTHORIZATION_TO_SHIP")
						&& !StringUtils.equalsIgnoreCase(atsStatus, "CLOSE")) {
					inspectionOrderUnit.adjustPOShippedQty(inspectionOrderId, resumeQty, "Add");
				}
			}

			/* resume the inspection orders related to these units */
			resumeRelatedInspectionOrder(inspectionOrderId, itemId, unitIdList, unitStatus);
		}

		// A null or empty order id becomes an empty string inside the tool command.
		String command = new StringBuilder().append("Extinvoke(InspOrderInstructions(INSP_ORDER_ID=")
				.append(StringUtils.defaultIfEmpty(inspectionOrderId, "")).append("))").append(",@InvokeToolmode=")
				.append("ViewModes.VIEW").append("))").toString();
		event.launchSqaTool(command, "EVENT13");
	}

	/*
	 * Resumes the related inspection orders, treating the obsolete units as
	 * stopped.
	 */
	public void resumeRelatedInspectionOrder(String inspectionOrderId, String itemId,
			String unitIdList) {
		// Defaults the obsolete unit status to STOP.
		this.resumeRelatedInspectionOrder(inspectionOrderId, itemId, unitIdList, "STOP");

	}

	public void resumeRelatedInspectionOrder(String inspectionOrderId, String itemId,
			String unitIdList, String obsoleteUnitStatus) {
		// Passes null as the extra argument.
		this.resumeRelatedInspectionOrder(inspectionOrderId, itemId, unitIdList,
				obsoleteUnitStatus, null);
	}

	/**
	 * Builds a SQL string literal by doubling embedded single quotes and wrapping the value in
	 * single quotes.
	 */
	private static String quoteSqlLiteral(String value) {
		return "'" + StringUtils.replace(value, "'", "''") + "'";
	}

	/**
	 * This method resumes a cancelled inspection order and revises its steps.
	 * Unless resuming is called from Manufacturing, the resume flag of the inspection order is set to Y.
	 * <p>For each cancelled step, if data collection exists for the step,
	 * set the step status to ACTIVE. If the step comes after the first cancelled step to be performed,
	 * set the step status to PENDING. For any other steps, set their status to REPEAT or 
	 * IN QUEUE. Additionally, set the inspection item status of every step that is not set to PENDING
	 * to IN QUEUE. Finally, generate the data collection slots for each of those steps
	 * so data collection may be processed.</p>
	 * 
	 * @param inspectionOrderId identifies the inspection order being resumed, indicated in DEFAULTS as INSP_ORDER_ID
	 * @param itemId identifies the item number which is associated with the inspection order
	 * @param unitIdList identifies the unit id list to be resumed
	 * @param obsoleteUnitStatus identifies updating inspection item units status for selected unit IDs except OBSOLETE unit status
	 * @param calledFrom defines where this method is executed from (e.g., Manufacturing), used to determine if the resume flag
	 *						is set on the inspection order
	 * @return void
	 */		
	@Override
	public void resumeRelatedInspectionOrder(
			String inspectionOrderId,
			String itemId,
			String unitIdList,
			String obsoleteUnitStatus,
			String calledFrom) {
		String userName = ContextUtil.getUsername();
		// The order is reopened before any step is read or changed, so the step and item updates
		// below run against a reopened order.
		inspectionOrderDataCollection.reopenInspectionOrder(inspectionOrderId);
		setResumeFlagForInspectionOrder(inspectionOrderId,calledFrom,userName);
		// Only steps in CANCEL status are revised. Steps in any other status keep their current
		// status.
		List cancelledStepsList = inspectionOrderDao.selectInspectionOrderSteps(inspectionOrderId,"CANCEL");  
		// Computed once before the loop so each cancelled step is compared against the same
		// threshold. With execution orders 20, 30 and 40 cancelled, the threshold is 20, so only
		// the step at 20 lands in the first branch.
		Double minCancelledInspStepExeNumber = selectMinimumCancelStepExecutionOrder(inspectionOrderId,cancelledStepsList); 
		String updateToActiveInspectionStepIds  = null;
		String updateToPendingInspectionStepIds = null;
		String updateToInQueueInspectionStepIds = null;
		String updateToRepeatInspectionStepIds  = null;
		Map	cancelledInspStepInfo = new HashMap();
		Double cancelledInspStepExeNumber = null;
		boolean dcExists = false;
		String enforceItemSeqFlag = null;
		String cancelledInspStepId = null;
		Number cancelledInspStepMaxInspItemCount = null;
		ArrayList datColSlotsApplicableStepIds = new ArrayList();
		Map cancelStepMap;

		Iterator cancelledStepsIterator = cancelledStepsList.iterator();
		while(cancelledStepsIterator.hasNext()) {
			cancelStepMap = (Map) cancelledStepsIterator.next();
			cancelledInspStepId = (String) cancelStepMap.get("INSP_STEP_ID");
			enforceItemSeqFlag = (String) cancelStepMap.get("ENFORCE_INSP_ITEM_SEQENCE_FLAG");
			
			cancelledInspStepInfo = inspectionOrderStepDao.selectInspectionStepInformation(inspectionOrderId,cancelledInspStepId); 
			// EXE_ORDER may come back as any Number type, so it is widened to double to compare it
			// with the minimum. A missing EXE_ORDER throws a NullPointerException here.
			cancelledInspStepExeNumber = (Double)(((Number) cancelledInspStepInfo.get("EXE_ORDER")).doubleValue());
			
			dcExists = inspectionOrderStepDao.selectDataCollectionExists(inspectionOrderId,cancelledInspStepId);
			//A checklist step always enforces the inspection item sequence
			
			enforceItemSeqFlag = setEnforceItemSeqFlag(cancelledInspStepInfo,enforceItemSeqFlag);
			
			// Steps whose execution order is at or before the lowest cancelled execution order are
			// reopened as work: a step with data collection goes to ACTIVE, otherwise to REPEAT or
			// IN QUEUE. Later steps without data collection only go to PENDING. When no cancelled
			// step exists the minimum is Double.MAX_VALUE, so every step would take this first
			// branch.
			if(NumberUtils.compare(minCancelledInspStepExeNumber, cancelledInspStepExeNumber) >= NumberUtils.INTEGER_ZERO) { 
				if(dcExists) {
					updateToActiveInspectionStepIds = selectInspectionStepIdsToUpdate(updateToActiveInspectionStepIds,cancelledInspStepId);
				}else {
					cancelledInspStepMaxInspItemCount = (Number) cancelledInspStepInfo.get("MAX_INSP_ITEM_COUNT");
					// A null or missing MAX_INSP_ITEM_COUNT counts as a single item, so the step
					// goes to IN QUEUE rather than REPEAT.
					if(cancelledInspStepMaxInspItemCount != null && cancelledInspStepMaxInspItemCount.intValue() > 1) {
						updateToRepeatInspectionStepIds = selectInspectionStepIdsToUpdate(updateToRepeatInspectionStepIds,cancelledInspStepId);
					}else {
						updateToInQueueInspectionStepIds = selectInspectionStepIdsToUpdate(updateToInQueueInspectionStepIds,cancelledInspStepId);
					}
				}
				
				// Every step not left PENDING gets its inspection items reset to IN QUEUE and is
				// queued for data collection slot generation. PENDING steps are skipped here and
				// are only covered by the order-wide item update that runs after the loop.
				inspectionOrderStepDao.updateInspItemStatus(inspectionOrderId,cancelledInspStepId,obsoleteUnitStatus,"IN QUEUE",enforceItemSeqFlag);
				datColSlotsApplicableStepIds.add(cancelledInspStepId);
			}else {
				// A later step that already has data collection is still reactivated, because its
				// collected data must stay reachable even though an earlier step is pending.
				if(dcExists) {
					updateToActiveInspectionStepIds = selectInspectionStepIdsToUpdate(updateToActiveInspectionStepIds,cancelledInspStepId);
					inspectionOrderStepDao.updateInspItemStatus(inspectionOrderId,cancelledInspStepId,obsoleteUnitStatus,"IN QUEUE",enforceItemSeqFlag);
					datColSlotsApplicableStepIds.add(cancelledInspStepId);
				}else {
					updateToPendingInspectionStepIds = selectInspectionStepIdsToUpdate(updateToPendingInspectionStepIds,cancelledInspStepId);
				}
			}
			
		}
		// Status updates are batched per target status, and slots are generated only after all
		// step statuses are written.
		updateInspectionStepStatusAndGenerateDcSlots( inspectionOrderId,  obsoleteUnitStatus, datColSlotsApplicableStepIds
				,  updateToActiveInspectionStepIds,  updateToPendingInspectionStepIds
				,  updateToInQueueInspectionStepIds,  updateToRepeatInspectionStepIds);

	}

	/**
	 * Returns "Y" when the step is a checklist (case-insensitive), and otherwise returns the flag
	 * the caller passed in, which may be null.
	 */
	protected String setEnforceItemSeqFlag(Map cancelledInspStepInfo, String enforceItemSeqFlag) {
		String checkListFlag = (String) cancelledInspStepInfo.get("CHECKLIST_FLAG");
		
		if(StringUtils.equalsIgnoreCase(checkListFlag, "Y"))
			return "Y";
		
		return enforceItemSeqFlag;
	}

	/**
	 * The resume flag is set for every caller except "Manufacturing", compared case-insensitively.
	 * A null calledFrom therefore sets the flag.
	 */
	protected void setResumeFlagForInspectionOrder(String inspectionOrderId,String calledFrom,String userName) {
		if(!StringUtils.equalsIgnoreCase(calledFrom,"Manufacturing")) {
			inspectionOrderDao.updateInspectionOrderResumeFlag(inspectionOrderId,"Y",userName);
		}
		
	}

	/**
	 * Returns Double.MAX_VALUE when the list is empty or the DAO finds no minimum. The DAO is
	 * queried only when there is at least one cancelled step.
	 */
	protected Double selectMinimumCancelStepExecutionOrder(String inspectionOrderId, List cancelledStepsList) {
		if (!cancelledStepsList.isEmpty()){
			Number minCancelledInspStepExeNo = inspectionOrderDao.selectMinCancelledExeOrder(inspectionOrderId);
			if(minCancelledInspStepExeNo!=null)
				return (Double) minCancelledInspStepExeNo.doubleValue();
		}
		 return Double.MAX_VALUE;
	}

	/**
	 * Builds a comma-separated list of single-quoted ids that is later passed to the DAO as one
	 * string. For example, starting from null, adding A and then B gives 'A','B'. A null or empty
	 * accumulator starts a new list.
	 */
	protected String selectInspectionStepIdsToUpdate(String updateToActiveInspectionStepIds, String cancelledInspStepId) {
		if (StringUtils.isEmpty(updateToActiveInspectionStepIds)) {
			updateToActiveInspectionStepIds = "'" + cancelledInspStepId + "'";
		}else {
			updateToActiveInspectionStepIds = updateToActiveInspectionStepIds + ",'" + cancelledInspStepId + "'";
		}
		return updateToActiveInspectionStepIds;
	}

	protected void updateInspectionStepStatusAndGenerateDcSlots(String inspectionOrderId,
			String obsoleteUnitStatus,
			ArrayList datColSlotsApplicableStepIds,
			String updateToActiveInspectionStepIds, 
			String updateToPendingInspectionStepIds,
			String updateToInQueueInspectionStepIds, 
			String updateToRepeatInspectionStepIds) {
		
		// A null list means no step of the order goes to that status, so that update is skipped
		// entirely.
		if(updateToActiveInspectionStepIds != null) {
			inspectionOrderDao.updateInspOrderStepStatus(inspectionOrderId,updateToActiveInspectionStepIds,"ACTIVE");
		}	
		if(updateToPendingInspectionStepIds != null) {
			inspectionOrderDao.updateInspOrderStepStatus(inspectionOrderId,updateToPendingInspectionStepIds,"PENDING");	
		}
		if(updateToInQueueInspectionStepIds != null) {
			inspectionOrderDao.updateInspOrderStepStatus(inspectionOrderId,updateToInQueueInspectionStepIds,"IN QUEUE");
		}			
		if(updateToRepeatInspectionStepIds != null) {
			inspectionOrderDao.updateInspOrderStepStatus(inspectionOrderId,updateToRepeatInspectionStepIds,"REPEAT");
		}
		// This runs even when no step ids were collected, so it is applied to the whole order on
		// every resume.
		inspOrderInspItemDao.updateInspectionItemStatus(inspectionOrderId, "PENDING", obsoleteUnitStatus);
		// Each slot generation call passes true as its last argument, and is made once per step id
		// collected in the loop.
		for (int i = 0; i < datColSlotsApplicableStepIds.size(); i++) {
			inspectionOrderStep.generateInspectionItemDataColSlots(inspectionOrderId , datColSlotsApplicableStepIds.get(i).toString(), true);
		}
	}

	/**
	 * <p>This method changes the authorized/persisted authorization flag of a lien.
	 * The user needs the SFSQA_REQUEST_LIEN_AUTH privilege.</p>
	 * 
	 * @param lienId identifies the lien that is associated to the selected record
	 * @param persistAuthFlag identifies the authorized persist flag of LIEN
	 * @param authorizedNotes identifies the change authorization note associated to the selected record and may be null
	 * @param persistUptoItemNo identifies the part number of the product for which the authorization is to be persisted 
	 * 								and may be a null value
	 * @param persistUptoItemRev identifies the part number revision of the product
	 * @return void
	 */
	public void changeAuthorization(
			String lienId,
			String persistAuthFlag,
			String authorizedNotes,
			String persistUptoItemNo,
			String persistUptoItemRev) {
		// Remains null unless the "hold after installation" option is chosen, so the other options
		// clear any persisted item.
		String persistUptoItemId = null;
		// The privilege check runs first, so a user without it is stopped before any flag is
		// changed.
		validator.checkUserPrivilege("SFSQA_REQUEST_LIEN_AUTH");
		
		// The option text is matched case-insensitively. Any value that matches none of the three
		// branches changes nothing.
		if(StringUtils.equalsIgnoreCase(persistAuthFlag,"Do Not Authorize")) {
			String persistAuthorizationFlag = "N";
			// Neither plain option accepts a target item, so giving either a number or a revision
			// raises an error.
			if(StringUtils.isNotEmpty(persistUptoItemNo) || StringUtils.isNotEmpty(persistUptoItemRev)) {
				message.raiseError("MFI_3B6CFCA39F3A49B3A904CE9B9A7DEAF2");
			}
			inspectionOrderLienDao.changeAuthorization(lienId,persistAuthorizationFlag,authorizedNotes,persistUptoItemId);
		}else if(StringUtils.equalsIgnoreCase(persistAuthFlag,"Authorize")) {
			String persistAuthorizationFlag = "Y";
			if(StringUtils.isNotEmpty(persistUptoItemNo) || StringUtils.isNotEmpty(persistUptoItemRev)) {
				message.raiseError("MFI_AAD79036C268425981D376EA804AA5F1");
			}
			inspectionOrderLienDao.changeAuthorization(lienId,persistAuthorizationFlag,authorizedNotes,persistUptoItemId); 
		}else if(StringUtils.equalsIgnoreCase(persistAuthFlag,"Authorize but Hold After Installation on")) {
			String persistAuthorizationFlag = "Y";
			// This option needs both the item number and its revision to resolve the item id that
			// the authorization is held until.
			if(StringUtils.isEmpty(persistUptoItemNo) || StringUtils.isEmpty(persistUptoItemRev)) {
				message.raiseError("MFI_02566D9EF98C4B9D96EF9B589549CF5B");
			}
			persistUptoItemId = orderDao.selectItemId(persistUptoItemNo, persistUptoItemRev);
			inspectionOrderLienDao.changeAuthorization(lienId,persistAuthorizationFlag,authorizedNotes,persistUptoItemId);
		}
	}

	/**
	 * This method updates the inspection order header and checks the actual quantity
	 * against the in process quantity, without receipt information.
	 * 
	 * @param inspectionOrderId identifies the inspection order
	 * @param respUserId identifies the person who is responsible for completing the inspection
	 * @param scheduledPriority identifies the scheduled priority associated with the inspection
	 * @param scheduledStartDate identifies the scheduled start of the inspection
	 * @param scheduledEndDate identifies the scheduled end of the inspection
	 * @param priorityDate identifies the priority date of the inspection order
	 * @param ucfInspOrderVch1 user configurable field of the inspection order
	 * @param ucfInspOrderVch2 user configurable field of the inspection order
	 * @param ucfInspOrderVch3 user configurable field of the inspection order
	 * @param ucfInspOrderVch4 user configurable field of the inspection order
	 * @param ucfInspOrderVch5 user configurable field of the inspection order
	 * @param ucfInspOrderVch6 user configurable field of the inspection order
	 * @param ucfInspOrderVch7 user configurable field of the inspection order
	 * @param ucfInspOrderVch8 user configurable field of the inspection order
	 * @param ucfInspOrderVch9 user configurable field of the inspection order
	 * @param ucfInspOrderVch10 user configurable field of the inspection order
	 * @param ucfInspOrderVch11 user configurable field of the inspection order
	 * @param ucfInspOrderVch12 user configurable field of the inspection order
	 * @param ucfInspOrderVch13 user configurable field of the inspection order
	 * @param ucfInspOrderVch14 user configurable field of the inspection order
	 * @param ucfInspOrderVch15 user configurable field of the inspection order
	 * @param ucfInspOrderNum1 user configurable field of the inspection order
	 * @param ucfInspOrderNum2 user configurable field of the inspection order
	 * @param ucfInspOrderNum3 user configurable field of the inspection order
	 * @param ucfInspOrderNum4 user configurable field of the inspection order
	 * @param ucfInspOrderNum5 user configurable field of the inspection order
	 * @param ucfInspOrderDate1 user configurable field of the inspection order
	 * @param ucfInspOrderDate2 user configurable field of the inspection order
	 * @param ucfInspOrderDate3 user configurable field of the inspection order
	 * @param ucfInspOrderDate4 user configurable field of the inspection order
	 * @param ucfInspOrderDate5 user configurable field of the inspection order
	 * @param ucfInspOrderFlag1 user configurable field of the inspection order
	 * @param ucfInspOrderFlag2 user configurable field of the inspection order
	 * @param ucfInspOrderFlag3 user configurable field of the inspection order
	 * @param ucfInspOrderFlag4 user configurable field of the inspection order
	 * @param ucfInspOrderFlag5 user configurable field of the inspection order
	 * @param ucfInspOrderVch2551 user configurable field of the inspection order
	 * @param ucfInspOrderVch2552 user configurable field of the inspection order
	 * @param ucfInspOrderVch2553 user configurable field of the inspection order
	 * @param ucfInspOrderVch40001 user configurable field of the inspection order
	 * @param ucfInspOrderVch40002 user configurable field of the inspection order
	 * @param actualReceiptDate identifies the actual date that an item was received
	 * @param actualQty identifies the actual quantity to inspect 
	 * @param partDrawingNo identifies the drawing number of the item
	 * @param partDrawingChg identifies the drawing revision of the item
	 * @param commodityJurisdiction identifies the commodity jurisdiction of the inspection order
	 * @param commodityClassification identifies the classification of the commodity of the inspection order
	 * 
	 * @return void
	 */
	public void updateInspectionOrderActualQty(String inspectionOrderId, String respUserId, String scheduledPriority, String scheduledStartDate, String scheduledEndDate,
			String priorityDate, String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5,
			String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11,
			String ucfInspOrderVch12, String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1, Number ucfInspOrderNum2,
			Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3,
			Date ucfInspOrderDate4, Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4,
			String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, String ucfInspOrderVch40001,
			String ucfInspOrderVch40002,Date actualReceiptDate, Number actualQty, String partDrawingNo, String partDrawingChg, String commodityJurisdiction, String commodityClassification) {
		// Passes null receipt location, UOM and receipt number to the full overload below.
		updateInspectionOrderActualQty(inspectionOrderId, respUserId, scheduledPriority, scheduledStartDate, scheduledEndDate,
				priorityDate, ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5,
				ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10, ucfInspOrderVch11,
				ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15, ucfInspOrderNum1, ucfInspOrderNum2,
				ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5, ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3,
				ucfInspOrderDate4, ucfInspOrderDate5, ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4,
				ucfInspOrderFlag5, ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001,
				ucfInspOrderVch40002,actualReceiptDate, actualQty,  partDrawingNo, partDrawingChg, commodityJurisdiction, commodityClassification ,
				null , null , null);
	}

	/**
	 * This method updates the inspection order header and checks the actual quantity
	 * against the in process quantity.
	 * 
	 * @param inspectionOrderId identifies the inspection order
	 * @param respUserId identifies the person who is responsible for completing the inspection
	 * @param scheduledPriority identifies the scheduled priority associated with the inspection
	 * @param scheduledStartDate identifies the scheduled start of the inspection
	 * @param scheduledEndDate identifies the scheduled end of the inspection
	 * @param priorityDate identifies the priority date of the inspection order
	 * @param ucfInspOrderVch1 user configurable field of the inspection order
	 * @param ucfInspOrderVch2 user configurable field of the inspection order
	 * @param ucfInspOrderVch3 user configurable field of the inspection order
	 * @param ucfInspOrderVch4 user configurable field of the inspection order
	 * @param ucfInspOrderVch5 user configurable field of the inspection order
	 * @param ucfInspOrderVch6 user configurable field of the inspection order
	 * @param ucfInspOrderVch7 user configurable field of the inspection order
	 * @param ucfInspOrderVch8 user configurable field of the inspection order
	 * @param ucfInspOrderVch9 user configurable field of the inspection order
	 * @param ucfInspOrderVch10 user configurable field of the inspection order
	 * @param ucfInspOrderVch11 user configurable field of the inspection order
	 * @param ucfInspOrderVch12 user configurable field of the inspection order
	 * @param ucfInspOrderVch13 user configurable field of the inspection order
	 * @param ucfInspOrderVch14 user configurable field of the inspection order
	 * @param ucfInspOrderVch15 user configurable field of the inspection order
	 * @param ucfInspOrderNum1 user configurable field of the inspection order
	 * @param ucfInspOrderNum2 user configurable field of the inspection order
	 * @param ucfInspOrderNum3 user configurable field of the inspection order
	 * @param ucfInspOrderNum4 user configurable field of the inspection order
	 * @param ucfInspOrderNum5 user configurable field of the inspection order
	 * @param ucfInspOrderDate1 user configurable field of the inspection order
	 * @param ucfInspOrderDate2 user configurable field of the inspection order
	 * @param ucfInspOrderDate3 user configurable field of the inspection order
	 * @param ucfInspOrderDate4 user configurable field of the inspection order
	 * @param ucfInspOrderDate5 user configurable field of the inspection order
	 * @param ucfInspOrderFlag1 user configurable field of the inspection order
	 * @param ucfInspOrderFlag2 user configurable field of the inspection order
	 * @param ucfInspOrderFlag3 user configurable field of the inspection order
	 * @param ucfInspOrderFlag4 user configurable field of the inspection order
	 * @param ucfInspOrderFlag5 user configurable field of the inspection order
	 * @param ucfInspOrderVch2551 user configurable field of the inspection order
	 * @param ucfInspOrderVch2552 user configurable field of the inspection order
	 * @param ucfInspOrderVch2553 user configurable field of the inspection order
	 * @param ucfInspOrderVch40001 user configurable field of the inspection order
	 * @param ucfInspOrderVch40002 user configurable field of the inspection order
	 * @param actualReceiptDate identifies the actual date that an item was received
	 * @param actualQty identifies the actual quantity to inspect 
	 * @param partDrawingNo identifies the drawing number of the item
	 * @param partDrawingChg identifies the drawing revision of the item
	 * @param commodityJurisdiction identifies the commodity jurisdiction of the inspection order
	 * @param commodityClassification identifies the classification of the commodity of the inspection order
	 * @param receivedlocation identifies the current location of the received part
	 * @param receiveingUom identifies the item UOM of the receipt
	 * @param receiptNo identifies the receipt number 
	 * 
	 * @return void
	 */
	
	public void updateInspectionOrderActualQty(String inspectionOrderId, String respUserId, String scheduledPriority, String scheduledStartDate, String scheduledEndDate,
			String priorityDate, String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5,
			String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11,
			String ucfInspOrderVch12, String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1, Number ucfInspOrderNum2,
			Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3,
			Date ucfInspOrderDate4, Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4,
			String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553, String ucfInspOrderVch40001,
			String ucfInspOrderVch40002,Date actualReceiptDate, Number actualQty, String partDrawingNo, String partDrawingChg, String commodityJurisdiction,
			String commodityClassification ,String receivedlocation , String receiveingUom , String receiptNo) {
		updateInspectionOrderHeader( inspectionOrderId,  respUserId,  scheduledPriority,  scheduledStartDate,  scheduledEndDate,
				 priorityDate,  ucfInspOrderVch1,  ucfInspOrderVch2,  ucfInspOrderVch3,  ucfInspOrderVch4,  ucfInspOrderVch5,
				 ucfInspOrderVch6,  ucfInspOrderVch7,  ucfInspOrderVch8,  ucfInspOrderVch9,  ucfInspOrderVch10,  ucfInspOrderVch11,
				 ucfInspOrderVch12,  ucfInspOrderVch13,  ucfInspOrderVch14,  ucfInspOrderVch15,  ucfInspOrderNum1,  ucfInspOrderNum2,
				 ucfInspOrderNum3,  ucfInspOrderNum4,  ucfInspOrderNum5,  ucfInspOrderDate1,  ucfInspOrderDate2,  ucfInspOrderDate3,
				 ucfInspOrderDate4,  ucfInspOrderDate5,  ucfInspOrderFlag1,  ucfInspOrderFlag2,  ucfInspOrderFlag3,  ucfInspOrderFlag4,
				 ucfInspOrderFlag5,  ucfInspOrderVch2551,  ucfInspOrderVch2552,  ucfInspOrderVch2553,  ucfInspOrderVch40001,
				 ucfInspOrderVch40002, actualReceiptDate,  actualQty,  partDrawingNo,  partDrawingChg, commodityJurisdiction, 
				 commodityClassification, receivedlocation,  receiveingUom,  receiptNo);
		
		// The header is saved before the quantity check, so the check reads the newly stored
		// values and may then ask to split the order or create a new one.
		inspectionOrderActualQtyCheck( inspectionOrderId, actualQty);
	}

	@Override
	public String inspectionOrderActualQtyCheck(String inspectionOrderId , Number actualQty) {
		String confirmationMessage;
		String returnValue = "OK";
		Map inspectionOrderMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		Number inspectionOrderQuantity = (Number) inspectionOrderMap.get("INSP_ORDER_QTY");
		Number oldActualQty = (Number) inspectionOrderMap.get("ACTUAL_QTY");
		Number inspOrderCompleteQty = (Number) inspectionOrderMap.get("COMPLETE_QTY");
		Number inspOrderStopQty = (Number) inspectionOrderMap.get("STOP_QTY");
		Number inspOrderCancelQty = (Number) inspectionOrderMap.get("CANCEL_QTY");
		Number inspOrderScrapQty = (Number) inspectionOrderMap.get("SCRAP_QTY");
		Number inspOrderReturnQty = (Number) inspectionOrderMap.get("RETURN_QTY");
		Number inspOrderReplaceQty = (Number) inspectionOrderMap.get("REPLACE_QTY");
		Number inspOrderSplitQty = (Number) inspectionOrderMap.get("SPLIT_QTY");
		// In-process quantity is the order quantity minus every disposed quantity. For example, 10
		// ordered with 3 complete and 1 scrapped leaves 6. Values are truncated to int, and any
		// null column throws a NullPointerException.
		Number inProcessQty = inspectionOrderQuantity.intValue() - (inspOrderCompleteQty.intValue() + inspOrderStopQty.intValue()+ inspOrderCancelQty.intValue() + inspOrderScrapQty.intValue() 
				+ inspOrderReturnQty.intValue() + inspOrderReplaceQty.intValue() + inspOrderSplitQty.intValue());
		
		Number splitQty = null;
		// When the actual quantity is below the in-process quantity, the difference is offered as
		// a split if splitting is allowed, and otherwise an error is raised. For example, actual 4
		// against in-process 6 proposes a split of 2.
		if(actualQty.intValue() < inProcessQty.intValue()) {
			splitQty = inProcessQty.intValue() - actualQty.intValue();
			boolean allowedToSplit =  splitInspectionOrderActualQtyCheck(  inspectionOrderId);
			if(allowedToSplit) {
				confirmationMessage = "The Actual Qty, " + actualQty.intValue() +" is less than the In Process Qty, " + inProcessQty.intValue() +". The excess In Process Qty shall be split to a new Inspection Order. ";
				confirmationMessage = confirmationMessage + "\n Would you like to continue?";
				StringBuffer parameters = new StringBuffer()
										  .append("INSP_ORDER_ID=").append(wrapUtils.wrapValue(inspectionOrderId)).append(",")
										  .append("SPLIT_QTY=").append(wrapUtils.wrapValue(splitQty)).append(",")
										  .append("CONFIRMATION_MSG=").append(wrapUtils.wrapValue(confirmationMessage));
				
				event.showUdv("MFI_096A42F2E703468584F3DF0134BEB5D9", StringUtils.upperCase("Insert"),
						LanguageUtils.getMessage("split.inspection.order.confirm"), null, parameters.toString());
				
				// Returns "SPLIT" after the split confirmation is shown. The split happens only if
				// the user continues in that dialog.
				returnValue="Split".toUpperCase();
			}else {
				message.raiseError("MFI_28B54832281149B0BD10B14634A426CA" , actualQty.toString() , inProcessQty.toString());
			}
		}else if(actualQty.intValue() > inProcessQty.intValue()) {
			confirmationMessage = "The Actual Qty, " + actualQty.intValue() +" is greater than the In Process Qty, " + inProcessQty.intValue() +". A new Inspection Order must be created for the excess quantity. ";
			confirmationMessage = confirmationMessage + "\n Would you like to continue?";
			StringBuffer parameters = new StringBuffer()
									  .append("INSP_ORDER_ID=").append(wrapUtils.wrapValue(inspectionOrderId)).append(",")
									  .append("INCREASE_QTY=").append(wrapUtils.wrapValue(Integer.valueOf(actualQty.intValue() - inProcessQty.intValue()))).append(",")
									  .append("CONFIRMATION_MSG=").append(wrapUtils.wrapValue(confirmationMessage));
			
			event.showUdv("MFI_379BEDB143024B32ABECC9FCAA8EEF32", StringUtils.upperCase("Insert"),
					LanguageUtils.getMessage("increase.inspection.order.qty.confirm"), null, parameters.toString());
			
			// Returns "ORDER CREATE". An equal quantity returns "OK" and shows no dialog.
			returnValue = "Order Create".toUpperCase();
		}
		return returnValue;
	}

    @Override
    public boolean splitInspectionOrderActualQtyCheck(String inspectionOrderId) {
        boolean allowedToSplit = false;

        Map inspOrderDetailsMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);

        String inspOrderStatus = (String) inspOrderDetailsMap.get("STATUS");
        String inspOrderNumber = (String) inspOrderDetailsMap.get("INSP_ORDER_NO");
        String itemId = (String) inspOrderDetailsMap.get("ITEM_ID");
        String serialFlag = (String) inspOrderDetailsMap.get("SERIAL_FLAG");
        String lotFlag = (String) inspOrderDetailsMap.get("LOT_FLAG");
        String inspOrderType = (String) inspOrderDetailsMap.get("INSP_ORDER_TYPE");
        String inspectionType = (String) inspOrderDetailsMap.get("INSPECTION_TYPE");

        // Only an ACTIVE order that is not a Resubmit has its steps checked. A Resubmit order goes
        // to the else branch even when its status is ACTIVE.
        if (StringUtils.equalsIgnoreCase(inspOrderStatus, "ACTIVE")
                && !(StringUtils.equalsIgnoreCase(inspOrderType, "Resubmit"))) {

            String inspectionStepId = "AUTHORIZATION_TO_SHIP";

            boolean authorizationToShipExists = inspectionOrderStepDao.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_SHIP");

            // The inspection order is checked at the Authorization To Ship step when it has one,
            // and at the Authorization To Stock step otherwise.
            if (authorizationToShipExists == true) {
                inspectionStepId = "AUTHORIZATION_TO_SHIP";
            } else {
                inspectionStepId = "AUTHORIZATION_TO_STOCK";
            }

            // check for inspection step - ATS or ATST
            // check if the step is Active
            Map atsStepInfoMap = inspectionOrderStepDao.selectInspectionStepInformation(inspectionOrderId,
                    inspectionStepId);
            String atsStepStatus = (String) atsStepInfoMap.get("STATUS");

            // IF ATS or ATST Step exists and status is 'Active' or 'In Queue'
            if (StringUtils.equalsIgnoreCase(atsStepStatus, "ACTIVE") || StringUtils.equalsIgnoreCase(atsStepStatus, "IN QUEUE")) {

                allowedToSplit = inspectionOrderDao.selectInspStepPriorToAtsExists(inspectionOrderId, inspectionStepId);
                if (allowedToSplit == false) {
                    return allowedToSplit;
                }
            }

            // Once the ship/stock step is closed, splitting needs an inspection step after it.
            if (StringUtils.equalsIgnoreCase(atsStepStatus, "CLOSE")) {

                allowedToSplit = inspectionOrderDao.selectInspStepPostAtsExists(inspectionOrderId, inspectionStepId);

                if (allowedToSplit == false) {
                    return allowedToSplit;
                }
            }

        } else if (StringUtils.equalsIgnoreCase(inspOrderStatus, "IN QUEUE")
                || StringUtils.equalsIgnoreCase(inspOrderStatus, "PENDING")
                || StringUtils.equalsIgnoreCase(inspOrderType, "Resubmit")) {
            allowedToSplit = true;
        }

        // Splitting needs an in-process quantity greater than one
        Number inspOrdeInProcessQty = discrepancyItemDao.selectInspOrderInProcessQuantity(inspectionOrderId);

        // intValue() truncates, so a quantity such as 1.5 counts as 1 and blocks the split. This
        // check comes after the status checks and can only turn a yes into a no.
        if (inspOrdeInProcessQty.intValue() <= 1) {
            allowedToSplit = false;

            return allowedToSplit;
        }

        // *** Check inspection type 'Source' or 'RECEIVING' ****//
        if (StringUtils.equalsIgnoreCase(inspectionType, "Source")
                || StringUtils.equalsIgnoreCase(inspectionType, "RECEIVING")) {

            // check open SQA discrepancy item exist
            boolean isOpenDIExists = discrepancyItemDao.selectIncompleteSQADiscrepancyItemExist(inspectionOrderId);

            if (isOpenDIExists == true) {
                allowedToSplit = false;

                if (allowedToSplit == false) {
                    return allowedToSplit;
                }
            }
        }

        return allowedToSplit;
    }

    @Override
    public void createNewInspOrderForExcessActualQtyPre(String inspectionOrderId, Number newInspOrderQty) {
        // *** Get details of the inspection order ***//
        Map inspOrderDetailsMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);

        // values required for PO Header and Pol
        String poId = (String) inspOrderDetailsMap.get("PO_ID");
        String poLineItem = (String) inspOrderDetailsMap.get("PO_LINE_ITEM");
        String itemId = (String) inspOrderDetailsMap.get("ITEM_ID");
        String serialFlag = (String) inspOrderDetailsMap.get("SERIAL_FLAG");
        String lotFlag = (String) inspOrderDetailsMap.get("LOT_FLAG");
        String deliveryNo = (String) inspOrderDetailsMap.get("DELIVERY_NO");
        String supplierCode = (String) inspOrderDetailsMap.get("SUPPLIER_CODE");
        String supplierId = (String) inspOrderDetailsMap.get("SUPPLIER_ID");
        String inspectionType = (String) inspOrderDetailsMap.get("INSPECTION_TYPE");

        String drawingNo = null;
        String drawingChg = null;
        String partNo = null;
        String partChg = null;
        String poNumber = null;

        // A PO line that is missing or not unique does not stop the split. The PO number, drawing
        // and part fields stay null, and the new order is created with DRG_EXISTS=N.
        try {
            // get PO line details
            Map poLineDetails = purchaseOrderDao.selectPurchaseOrderLineDetails(poId, poLineItem);

            poNumber = (String) poLineDetails.get("PO_NUMBER");
            drawingNo = (String) poLineDetails.get("DRAWING_NO");
            drawingChg = (String) poLineDetails.get("DRAWING_CHG");
            partNo = (String) poLineDetails.get("PART_NO");
            partChg = (String) poLineDetails.get("PART_CHG");
        } catch (IncorrectResultSizeDataAccessException e) {
            logger.debug(e.getMessage(), e);
        }

        // DRG_EXISTS is derived only from the drawing number. For example, drawing "D-100" gives
        // "Y", and an empty or null drawing gives "N".
        String drgExists = "N";
        if (StringUtils.isNotEmpty(drawingNo)) {
            drgExists = "Y";
        }

        // update original inspection order actual qty
        inspectionOrderDao.updateOriginalInspectionOrderActualQty(inspectionOrderId, newInspOrderQty,
                ContextUtil.getUsername());

        // Create new inspection order with excess created actual qty
        StringBuffer parameters = new StringBuffer();
        parameters.append("PO_ID=").append(wrapUtils.wrapValue(poId)).append(",").append("PO_LINE_ITEM=")
                .append(wrapUtils.wrapValue(poLineItem)).append(",").append("PO_NUMBER=")
                .append(wrapUtils.wrapValue(poNumber)).append(",").append("ITEM_ID=")
                .append(wrapUtils.wrapValue(itemId)).append(",").append("INSPECTION_TYPE=")
                .append(wrapUtils.wrapValue(inspectionType)).append(",").append("SUPPLIER_CODE=")
                .append(wrapUtils.wrapValue(supplierCode)).append(",").append("SUPPLIER_ID=")
                .append(wrapUtils.wrapValue(supplierId)).append(",").append("INSP_ORDER_QTY=")
                .append(wrapUtils.wrapValue(newInspOrderQty)).append(",").append("SERIAL_FLAG=")
                .append(wrapUtils.wrapValue(serialFlag)).append(",").append("LOT_FLAG=")
                .append(wrapUtils.wrapValue(lotFlag)).append(",").append("DRG_EXISTS=")
                .append(wrapUtils.wrapValue(drgExists)).append(",").append("DRAWING_NO=")
                .append(wrapUtils.wrapValue(drawingNo)).append(",").append("DRAWING_CHG=")
                .append(wrapUtils.wrapValue(drawingChg)).append(",").append("PART_NO=")
                .append(wrapUtils.wrapValue(partNo)).append(",").append("PART_CHG=")
                .append(wrapUtils.wrapValue(partChg)).append(",").append("@Tag=")
                .append(wrapUtils.wrapValue("NORMAL")).append(",").append("DELIVERY_NO=")
                .append(wrapUtils.wrapValue(deliveryNo)).append(",").append("ORIG_INSP_ORDER_ID=")
                .append(wrapUtils.wrapValue(inspectionOrderId)).append(",").append("EXCESS_QTY=")
                .append(wrapUtils.wrapValue(newInspOrderQty));

        // The mode is passed upper-cased as "INSERT".
        event.showUdv("MFI_171C75A4F4EF4FC1A284C526628DCEE7", StringUtils.upperCase("Insert"),
                LanguageUtils.getMessage("create.inspection.order"), null, parameters.toString());

    }

    @Override
    public List selectComponentParts(String inspectionOrderId, String unitId) {

        List<Map<String, String>> componentParts = inspectionOrderDao.selectComponentParts(inspectionOrderId, unitId);

        if (componentParts == null || componentParts.isEmpty()) {

            // The placeholder must supply every column the caller reads, including SECURITY_GROUP,
            // so a new column added to the query also needs an entry here.
            componentParts = new ArrayList<>();
            Map<String, String> dummyRecord = new HashMap<>();

            dummyRecord.put("COMP_PART_NO", "N/A");
            dummyRecord.put("COMP_PART_TITLE", "N/A");
            dummyRecord.put("COMP_SERIAL_NO", "N/A");
            dummyRecord.put("COMP_INSP_ORDER_NO", "N/A");
            dummyRecord.put("SECURITY_GROUP", "N/A");

            componentParts.add(dummyRecord);
        }

        return componentParts;
    }

    @Override
    public void createInspectionOrderCancelUDV(String inspOrderId, Number excessQty) {

        inspectionOrderDao.updateInspectionOrderActualQtyForCancelUDV(inspOrderId, excessQty);
    }

    //----- setters ---

    public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao) {
        this.inspectionOrderDao = inspectionOrderDao;
    }

    public void setPurchaseOrderDao(IPurchaseOrderDao purchaseOrderDao) {
        this.purchaseOrderDao = purchaseOrderDao;
    }

    public void setInspOrderInspItem(IInspectionOrderInspectionItem inspOrderInspItem) {
        this.inspOrderInspItem = inspOrderInspItem;
    }

    public void setInspOrderInspItemDao(IInspectionOrderInspectionItemDao inspOrderInspItemDao) {
        this.inspOrderInspItemDao = inspOrderInspItemDao;
    }

    public void setParse(IParse parse) {
        this.parse = parse;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setDateUtils(IDateUtils dateUtils) {
        this.dateUtils = dateUtils;
    }

    public void setGet(IGet get) {
        this.get = get;
    }

    public void setInspectionOrderStep(IInspectionOrderStep inspectionOrderStep) {
        this.inspectionOrderStep = inspectionOrderStep;
    }

    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    public void setEvent(IEvent event) {
        this.event = event;
    }

    public void setInspDataCollectionDao(IInspectionOrderDataCollectionDao inspDataCollectionDao) {
        this.inspDataCollectionDao = inspDataCollectionDao;
    }

    public void setInspectionOrderUnitDao(IInspectionOrderUnitDao inspectionOrderUnitDao) {
        this.inspectionOrderUnitDao = inspectionOrderUnitDao;
    }

    public void setInspectionOrderHold(IInspectionOrderHold inspectionOrderHold) {
        this.inspectionOrderHold = inspectionOrderHold;
    }

    public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao) {
        this.discrepancyItemDao = discrepancyItemDao;
    }

    public void setDispositionDao(IDispositionDao dispositionDao) {
        this.dispositionDao = dispositionDao;
    }

    public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
        this.discrepancyDao = discrepancyDao;
    }

    public void setToolDao(IToolDao toolDao) {
        this.toolDao = toolDao;
    }

    public void setSupplierDao(ISupplierDao supplierDao) {
        this.supplierDao = supplierDao;
    }

    public void setInspectionOrderStepDao(IInspectionOrderStepDao inspectionOrderStepDao) {
        this.inspectionOrderStepDao = inspectionOrderStepDao;
    }

    public void setSerialDao(ISerialDao serialDao) {
        this.serialDao = serialDao;
    }

    public void setLotDao(ILotDao lotDao) {
        this.lotDao = lotDao;
    }

    public void setInspectionPlanDao(IInspectionPlanDao inspectionPlanDao) {
        this.inspectionPlanDao = inspectionPlanDao;
    }

    public void setMultiMediaObject(IMultiMediaObject multiMediaObject) {
        this.multiMediaObject = multiMediaObject;
    }

    public void setMultiMediaObjectDao(IMultiMediaObjectDao multiMediaObjectDao) {
        this.multiMediaObjectDao = multiMediaObjectDao;
    }

    public void setParameters(IParameters parameters) {
        this.parameters = parameters;
    }

    public void setWrapUtils(IWrapUtils wrapUtils) {
        this.wrapUtils = wrapUtils;
    }

    public void setBomDao(IBomDao bomDao) {
        this.bomDao = bomDao;
    }

    public void setItemOwnerDao(IItemOwnerDao itemOwnerDao) {
        this.itemOwnerDao = itemOwnerDao;
    }

    public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
        this.releasePackageDao = releasePackageDao;
    }

    public void setInspectionOrderHoldDao(IInspectionOrderHoldDao inspectionOrderHoldDao) {
        this.inspectionOrderHoldDao = inspectionOrderHoldDao;
    }

    public void setOrderDao(IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

    public IItemDao getItemDao() {
        return itemDao;
    }

    public void setItemDao(IItemDao itemDao) {
        this.itemDao = itemDao;
    }

    public void setLastActivityTimeStampDao(ILastActivityTimeStampDao lastActivityTimeStampDao) {
        this.lastActivityTimeStampDao = lastActivityTimeStampDao;
    }

    public void setInspectionOrderUnit(IInspectionOrderUnit inspectionOrderUnit) {
        this.inspectionOrderUnit = inspectionOrderUnit;
    }

    public void setInspectionOrderDataCollection(IInspectionOrderDataCollection inspectionOrderDataCollection) {
        this.inspectionOrderDataCollection = inspectionOrderDataCollection;
    }

    public void setInspectionOrderLienDao(IInspectionOrderLienDao inspectionOrderLienDao) {
        this.inspectionOrderLienDao = inspectionOrderLienDao;
    }

    public void setAutoNumberGenerator(IAutoNumberGenerator autoNumberGenerator) {
        this.autoNumberGenerator = autoNumberGenerator;
    }

    public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
        this.soluminaSequence = soluminaSequence;
    }

    public void setInspectionOrderLien(IInspectionOrderLien inspectionOrderLien) {
        this.inspectionOrderLien = inspectionOrderLien;
    }

    public void setHold(IHold hold) {
        this.hold = hold;
    }

    public void setLien(ILien lien) {
        this.lien = lien;
    }

    public void setLienDao(ILienDao lienDao) {
        this.lienDao = lienDao;
    }

    public void setSerial(ISerial serial) {
        this.serial = serial;
    }

    public void setLot(ILot lot) {
        this.lot = lot;
    }

    public void setPaiInspectionItems(IPAIInspectionItems paiInspectionItems) {
        this.paiInspectionItems = paiInspectionItems;
    }

    public void setPrivilege(IUser privilege) {
        this.privilege = privilege;
    }

}
