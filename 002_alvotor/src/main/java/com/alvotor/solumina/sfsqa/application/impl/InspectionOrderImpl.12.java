package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class InspectionOrderImpl implements IInspectionOrder {

	private Log logger = LogFactory
			.getLog(getClass());

	private IDateUtils dateUtils = null;

	private IInspectionOrderDao inspectionOrderDao = null;

	private IInspectionPlanDao inspectionPlanDao = null;

	private IBomDao bomDao= null;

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
}
