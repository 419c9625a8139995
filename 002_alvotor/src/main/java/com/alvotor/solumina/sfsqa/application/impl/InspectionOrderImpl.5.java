package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;
import com.alvotor.solumina.sfsqa.dao.IPurchaseOrderDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * This class builds inspection order data from drawing, item and supplier lookups. Its message and
 * DAO fields start null and must be set before any method runs, or the first call fails with a
 * NullPointerException.
 */
public class InspectionOrderImpl implements IInspectionOrder {
	private Log logger = LogFactory.getLog(getClass());

	private IMessage message = null;

	private IPurchaseOrderDao purchaseOrderDao = null;

	private IInspectionOrderDao inspectionOrderDao = null;

	private IItemOwnerDao itemOwnerDao = null;
	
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

}
