package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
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
import java.util.Date;
import java.util.Map;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class InspectionOrderImpl implements IInspectionOrder {

	/**
	 * Named after the runtime class, so a subclass logs under its own name.
	 */
	private Log logger = LogFactory.getLog(getClass());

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

}
