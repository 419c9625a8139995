/*
 * Works out and shows the next screen (UDV) a user must complete for an inspection order, and
 * records inspection-item and tool data collection. nextInspectionOrderTask reads the order once
 * and stops early if the lot number is still TEMP. Otherwise it collapses every step label, checks
 * actual quantity against receipt holds, and lets checkHoldType look at the first open hold. If
 * that does not block, it picks a screen based on the current step: finish the step, log
 * discrepancies, collect checklist or tool data, complete the order, or start the first applicable
 * steps. Each hold helper returns "N" once it has shown a screen, which stops further work. The
 * insertInspItemAndToolDC overloads pass their arguments down to the widest one, which checks the
 * inspection method, writes tool data when a tool is given, and then writes item data.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderNextTask;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderAssembleTextDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderNextTaskDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Holds only collaborators injected through the setters at the end of the class; every field
 * starts null, so each collaborator a call path touches must be set before that path runs, and no
 * per-call state is kept between calls.
 */
public class InspectionOrderNextTaskImpl implements IInspectionOrderNextTask {
	/**
	 * Target of every screen launch (showUdv) and every label expand or collapse call in this
	 * class.
	 */
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;
	private IMessage message = null;
	private IInspectionOrderAssembleTextDao inspectionOrderAssembleTextDao = null;
	private IInspectionOrderDataCollection inspectionOrderDataCollection = null;
	private IInspectionOrderNextTaskDao inspectionOrderNextTaskDao = null;
	/**
	 * Used for hold checks, step-existence checks, step names and order category, which are
	 * separate from the order-info and discrepancy queries that go through inspDataCollectionDao.
	 */
	private IInspectionOrderDataCollectionDao inspectionOrderDataCollectionDao = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	private IInspectionOrderUnitDao inspectionOrderUnitDao = null;
	/**
	 * Same interface type as inspectionOrderDataCollectionDao but filled by its own setter, so the
	 * two fields may be wired to different instances; order info, rejected items and discrepancy
	 * lookups go through this one.
	 */
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
	private IInspectionOrderStepDao inspectionOrderStepDao = null;
	private IInspectionOrderStep inspectionOrderStep = null;
	private IInspectionOrder inspectionOrder = null;
	private IParameters parameter = null;
	private IValidator validator = null;
	/**
	 * Source of the FOUNDATION parameter TRIGGER_PPV_CHECKLIST_IN_MONTHS, which is quoted in the
	 * Overdue PPV closing note.
	 */
	private IGlobalConfigurationDao globalConfigurationsDao = null;

	/**
	 * Entry point for advancing an order. It shows at most one UDV per branch and never returns a
	 * value, so the screen chosen here is the only outcome the caller sees; calledFrom is accepted
	 * but not read in this method.
	 */
	@Override
	public void nextInspectionOrderTask(final String inspectionOrderId, final String calledFrom) {
		// Every UDV opened from this method gets INSP_ORDER_ID as its first key. Later branches
		// add ", KEY=value" pairs to this same string, so the keys present depend on which branch
		// runs, for example "INSP_ORDER_ID=42, INSP_STEP_ID=S10, ITEM_ID=7".
		String parameters = "INSP_ORDER_ID=" + inspectionOrderId;
		boolean orderHasTempLotNo = false;
		// The order row is read once and reused for inspection type, item, lot flag, order type
		// and actual quantity; later helpers such as showUdvForReceiptInformationRequired read it
		// again themselves.
		Map inspectionOrderInfo = this.inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
		String inspectionType = (String) inspectionOrderInfo.get("INSPECTION_TYPE");
		String inspectionOrderItemId = (String) inspectionOrderInfo.get("ITEM_ID");
		String lotFlag = (String) inspectionOrderInfo.get("LOT_FLAG");
		/**
		 * Check in case of manufacturing inspection order if the inspection
		 * order is associated with a lot AND the inspection order item is lot
		 * controlled AND lot number is TEMP. If yes then
		 * -prompt a user screen for updating/providing lot number
		 * -do not proceed further with further processing until that lot number
		 * is provided by the user
		 */
		orderHasTempLotNo = hasOrderTempLotNo(inspectionOrderId, orderHasTempLotNo, inspectionType,
				inspectionOrderItemId, lotFlag);

		// If the TEMP lot screen was shown, nothing else runs: no label collapse, no hold check
		// and no step screen, so the user must supply the lot number before the next call can move
		// on.
		if (!orderHasTempLotNo) {
			boolean inspectionOrderHoldsExists = false;
			String executeFurther = "Y";
			// Open holds are looked up before the labels are collapsed, but they are only acted on
			// after the actual quantity check passes.
			inspectionOrderHoldsExists = this.inspectionOrderDataCollectionDao
					.selectInspectionOrderHoldsExists(inspectionOrderId, "OPEN");
			// Collapse all LL before next task(NT) execution will start
			this.collapseAllBlock(inspectionOrderId, "Collapse");

			// The order type matters here because TEST orders skip the quantity check and later
			// the discrepancy screen for rejected items.
			String inspectionOrderType = (String) inspectionOrderInfo.get("INSP_ORDER_TYPE");
			/* Check order actual quantity when receipt hold information exists */
			Number inspOrderActualQty = (Number) inspectionOrderInfo.get("ACTUAL_QTY");
			// Defaults to "OK", so manufacturing orders, TEST orders, orders with no actual
			// quantity and orders with no receipt-hold rows always pass. Otherwise
			// inspectionOrderActualQtyCheck decides, and any result other than "OK" ends this
			// method without opening a screen.
			String inspOrderActualQtyCheck = "OK";
			if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")
					&& !StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")) {
				if (inspOrderActualQty != null) {
					List receiptInformation = this.inspectionOrderDao
							.selectReceiptHoldInformation(inspectionOrderId);
					if (receiptInformation.size() > 0) {
						inspOrderActualQtyCheck = this.inspectionOrder
								.inspectionOrderActualQtyCheck(inspectionOrderId, inspOrderActualQty);
					}
				}
			}
			if (StringUtils.equals(inspOrderActualQtyCheck, "OK")) {

				// checkHoldType returns "N" when it has shown a hold screen, which suppresses the
				// step screens below. Any hold it does not handle leaves "Y" and lets processing
				// go on.
				if (inspectionOrderHoldsExists) {
					executeFurther = this.checkHoldType(inspectionOrderId);
				}
				// Because executeFurther starts as "Y" and changes only when holds exist, this
				// reads as: go on unless checkHoldType returned something other than "Y".
				if (!inspectionOrderHoldsExists
						|| (inspectionOrderHoldsExists && StringUtils.equals(executeFurther, "Y"))) {
					// The step check passes a single space as its second argument. When it reports
					// a step, the current step comes from selectInspectionOrderStep, and its items
					// and checklist flag steer the rest of the method.
					boolean stepExist = this.inspectionOrderNextTaskDao.selectInspectionStepExists(inspectionOrderId,
							" ");
					if (stepExist) {
						// Together with the item list and checklist flag read next, this step id
						// picks both the label to expand and the screen to show.
						String inspectionStepId = (String) this.inspectionOrderNextTaskDao
								.selectInspectionOrderStep(inspectionOrderId).get("INSP_STEP_ID");
						List inspectionItemList = this.inspectionOrderNextTaskDao
								.selectInspOrderInspStepInspItems(inspectionOrderId, inspectionStepId);
						String checkListFlag = this.inspectionOrderStepDao
								.selectInspectionOrderStepChecklistFlag(inspectionOrderId, inspectionStepId);
						// Uses the same label-id scheme as collapseAllBlock and getLabelName. The
						// two authorization steps have fixed ids, checklist steps use
						// "ChecklistStepLinkId" plus the step id, and other steps use "StepLinkId"
						// plus the step id; for example, non-checklist step S10 expands
						// "StepLinkIdS10".
						if (StringUtils.equals(inspectionStepId, "AUTHORIZATION_TO_SHIP")) {
							this.event.expandCollapseLabel("AuthorizationToShipId", "Expand");
						} else if (StringUtils.equals(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
							this.event.expandCollapseLabel("AuthorizationToStockId", "Expand");
						} else if (StringUtils.equals(checkListFlag, "Y")) {
							this.event.expandCollapseLabel("ChecklistStepLinkId" + inspectionStepId, "Expand");
						} else {
							this.event.expandCollapseLabel("StepLinkId" + inspectionStepId, "Expand");
						}
						// An empty item list means no items remain to collect for this step, so
						// the user is asked to finish the step, or first to raise a discrepancy if
						// a rejected item has none.
						if (inspectionItemList.size() <= 0) {
							parameters += ", INSP_STEP_ID=" + inspectionStepId;
							// The two authorization steps go straight to the completion screen.
							// Its caption is built from the stored step name, for example
							// "Complete Authorization To Ship Step", and not from a language key.
							if (StringUtils.equals(inspectionStepId, "AUTHORIZATION_TO_SHIP")
									|| StringUtils.equals(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
								String atsStepName = this.inspectionOrderDataCollectionDao
										.selectInspectionStepName(inspectionStepId);
								this.event.showUdv("MFI_7C8E3CD4DD332595E04400144FA7B7D2",
										"Insert", "Complete " + atsStepName + " Step", null, parameters);

							} else {
								// Rejected items and discrepancies are matched against the order's
								// own item id, not an id taken from a step row.
								String itemId = inspectionOrderItemId;
								List rejectedItems = null;
								// Checklist steps look for checklist questions with invalid
								// results; other steps look for inspection items with invalid
								// results.
								if (StringUtils.equals(checkListFlag, "Y")) {
									rejectedItems = this.inspDataCollectionDao
											.selectCheckListQuestionWithInvalidResult(inspectionOrderId,
													inspectionStepId, itemId);
								} else {
									rejectedItems = this.inspDataCollectionDao
											.selectInspectionItemWithInvalidResult(inspectionOrderId,
													inspectionStepId, itemId);
								}
								// The loop ends at the first rejected item that has no
								// discrepancy, so later rows are not checked once one is found.
								boolean isRejectedItem = false;
								Iterator rejectedItemsIterator = rejectedItems.iterator();
								// Worked case: with two rejected rows, where the first already has
								// a discrepancy on the order and the second has none on the order
								// or on a linked work order, the first row is skipped and the
								// second sets isRejectedItem, ending the loop.
								while (rejectedItemsIterator.hasNext() && isRejectedItem == false) {
									Map rejectedItemMap = (Map) rejectedItemsIterator.next();
									String inspItemId = (String) rejectedItemMap.get("INSP_ITEM_ID");
									Number inspItemCount = (Number) rejectedItemMap.get("INSP_ITEM_COUNT");
									boolean isdiscrepancyItemExists = false;
									// The discrepancy is matched by order, step, item, inspection
									// item and item count, so each occurrence (count) of the same
									// inspection item is checked on its own.
									isdiscrepancyItemExists = this.inspDataCollectionDao
											.selectDiscrepancyExists(inspectionOrderId, inspectionStepId, itemId,
													inspItemId, inspItemCount);
									// Starts as "N" so that when the order already has a
									// discrepancy, the work-order lookup is skipped and the row
									// does not count as rejected.
									String isdiscrepancyItemExistsonLinkedWO = "N";
									if (StringUtils.isNotEmpty(inspectionOrderId)
											&& isdiscrepancyItemExists == false) {
										String linkedWorkOrder = "";
										// First tries the work order tied directly to this
										// inspection order; only an empty ORDER_ID triggers the
										// linked-work-order query below.
										Map orderInfo = this.inspectionOrderDao
												.selectWorkOrderFromInspection(inspectionOrderId);

										linkedWorkOrder = (String) orderInfo.get("ORDER_ID");
										if (StringUtils.isEmpty(linkedWorkOrder)) {
											orderInfo = this.inspectionOrderDao.selectLinkedWorkOrder(inspectionOrderId);
											linkedWorkOrder = (String) orderInfo.get("ORDER_ID");
										}
										// When neither lookup gives a work order, the flag stays
										// "N", so the row is judged only by discrepancies on the
										// inspection order.
										if (StringUtils.isNotEmpty(linkedWorkOrder)) {
											isdiscrepancyItemExistsonLinkedWO = this.inspDataCollectionDao
													.selectDiscrepancyExistsOnWorkOrder(linkedWorkOrder, itemId,
															inspItemId, inspectionStepId, inspItemCount);

										}
									}

									// A row counts as a candidate defect only when it has no
									// discrepancy on the order and none on a linked work order.
									if (isdiscrepancyItemExists == false
											&& StringUtils.equals(isdiscrepancyItemExistsonLinkedWO, "N")) {
										isRejectedItem = true;
									}
								}
								// TEST orders never get the discrepancy screen. Even with
								// candidate defects they fall through to the normal
								// step-completion screen below.
								if (isRejectedItem == true
										&& !StringUtils.equals(inspectionOrderType, "TEST")) {
									// The discrepancy screen gets the item id on top of the order
									// and step ids added earlier in this branch.
									parameters += ", ITEM_ID=" + itemId;
									/*
									 * Showing the udv to log discrepancy for the
									 * candidate defects
									 */
									this.event.showUdv("MFI_BDF10DEA47BD4A138BB53F69942E4435", "InputMatrix",
											LanguageUtils.getMessage("initiate.discrepancy.for.candidate.defects"),
											null, parameters);
								} else {
									// Stays empty when the order category is neither of the two
									// compared values. Because the comparison is against the
									// upper-cased literals, the stored category must be exactly
									// "INSPECTION ORDER" or "AUDIT ORDER" for a caption to be set.
									String udvCaption = "";
									if (StringUtils.equals(checkListFlag, "Y")) {
										udvCaption = LanguageUtils.getMessage("complete.checklist.step");
									} else {
										/* Caption depends on the order category */
										String orderCategory = this.inspectionOrderDataCollectionDao
												.selectInspectionOrderCategory(inspectionOrderId);
										if (StringUtils.equals(orderCategory,
												"Inspection Order".toUpperCase())) {
											udvCaption = LanguageUtils.getMessage("complete.inspection.step");
										} else {
											if (StringUtils.equals(orderCategory,
													"Audit Order".toUpperCase())) {
												udvCaption = LanguageUtils.getMessage("complete.verification.step");
											}
										}

									}

									// The same completion UDV is used for checklist and ordinary
									// steps; only the caption differs.
									this.event.showUdv("MFI_7AFBEC911BB43CC5E04400144FA7B7D2",
											"Insert", udvCaption, null, parameters);
								}
							}
						} else {
							// Items remain for the step. The step's own CHECKLIST_FLAG, read from
							// the first row this query returns, decides between checklist entry
							// and item/tool data collection.
							List inspectionStepList = this.inspectionOrderAssembleTextDao
									.selectInspectionOrderSteps(inspectionOrderId, inspectionStepId, false);
							Map inspectionStepMap = (Map) inspectionStepList.get(0);
							String checkList = (String) inspectionStepMap.get("CHECKLIST_FLAG");
							if (StringUtils.equals(checkList, "Y")) {
								// Loads the next checklist question for the step, including its
								// current value, comments, status and all user-defined (UCF)
								// columns, so the entry screen opens already filled in.
								Map checkListItemMap = this.inspectionOrderNextTaskDao.selectChecklistItem(inspectionOrderId,
										inspectionStepId);
								String itemId = (String) checkListItemMap.get("ITEM_ID");
								String inspectionItemId = (String) checkListItemMap.get("INSP_ITEM_ID");
								Number inspectionItemCount = (Number) checkListItemMap.get("INSP_ITEM_COUNT");
								String inspectionItem = (String) checkListItemMap.get("INSP_ITEM_NAME");
								String value = (String) checkListItemMap.get("VALUE");
								String comments = (String) checkListItemMap.get("COMMENTS");
								String status = (String) checkListItemMap.get("INSP_ITEM_STATUS");
								String certification = (String) checkListItemMap.get("CERT");
								String inspItemDescription = (String) checkListItemMap.get("INSP_ITEM_DESC");
								// The UCF text, number, flag, date and long-text columns are
								// copied one by one so each can be written into the parameter
								// string under its own column name.
								String ucfInspOrderInspItemDCVch1 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH1");
								String ucfInspOrderInspItemDCVch2 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH2");
								String ucfInspOrderInspItemDCVch3 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH3");
								String ucfInspOrderInspItemDCVch4 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH4");
								String ucfInspOrderInspItemDCVch5 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH5");
								String ucfInspOrderInspItemDCVch6 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH6");
								String ucfInspOrderInspItemDCVch7 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH7");
								String ucfInspOrderInspItemDCVch8 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH8");
								String ucfInspOrderInspItemDCVch9 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH9");
								String ucfInspOrderInspItemDCVch10 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH10");
								String ucfInspOrderInspItemDCVch11 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH11");
								String ucfInspOrderInspItemDCVch12 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH12");
								String ucfInspOrderInspItemDCVch13 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH13");
								String ucfInspOrderInspItemDCVch14 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH14");
								String ucfInspOrderInspItemDCVch15 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH15");
								Number ucfInspOrderInspItemDCNumber1 = (Number) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_NUM1");
								Number ucfInspOrderInspItemDCNumber2 = (Number) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_NUM2");
								Number ucfInspOrderInspItemDCNumber3 = (Number) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_NUM3");
								Number ucfInspOrderInspItemDCNumber4 = (Number) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_NUM4");
								Number ucfInspOrderInspItemDCNumber5 = (Number) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_NUM5");
								String ucfInspOrderInspItemDCFlag1 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_FLAG1");
								String ucfInspOrderInspItemDCFlag2 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_FLAG2");
								String ucfInspOrderInspItemDCFlag3 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_FLAG3");
								String ucfInspOrderInspItemDCFlag4 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_FLAG4");
								String ucfInspOrderInspItemDCFlag5 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_FLAG5");
								Date ucfInspOrderInspItemDCDate1 = (Date) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_DATE1");
								Date ucfInspOrderInspItemDCDate2 = (Date) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_DATE2");
								Date ucfInspOrderInspItemDCDate3 = (Date) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_DATE3");
								Date ucfInspOrderInspItemDCDate4 = (Date) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_DATE4");
								Date ucfInspOrderInspItemDCDate5 = (Date) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_DATE5");
								String ucfInspOrderInspItemDCVch2551 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH255_1");
								String ucfInspOrderInspItemDCVch2552 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH255_2");
								String ucfInspOrderInspItemDCVch2553 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH255_3");
								String ucfInspOrderInspItemDCVch40001 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH4000_1");
								String ucfInspOrderInspItemDCVch40002 = (String) checkListItemMap
										.get("UCF_INSP_ORDERIIIDC_VCH4000_2");
								// Together with FORMAT, the CDC_REQUIRED_FLAG decides which
								// checklist entry screen is used.
								String cdcRequireFlag = (String) checkListItemMap.get("CDC_REQUIRED_FLAG");

								String format = (String) checkListItemMap.get("FORMAT");
								// The checks run in order and later ones win. Start with the
								// default screen, switch when CDC_REQUIRED_FLAG is "N", and switch
								// again when FORMAT is "File". For example, a question with flag
								// "N" and format "File" opens the file screen.
								String udvId = "MFI_7B001E2D915113A6E04400144FA7B7D2";
								if (StringUtils.equals(cdcRequireFlag, "N")) {
									udvId = "MFI_7AB18E7DD4D031AEE04400144FA7B7D2";
								}
								if(StringUtils.equals(format, "File")){
									udvId = "MFI_D6FA47BFD26B4F14952A5FAA88F813DF";
								}
								// Null or empty text values become "" through defaultIfEmpty, so
								// every key is always present. Only the item name and description
								// go through wrapValue; ids, status, format and certification are
								// inserted as they are, so a null one shows as the text "null".
								parameters += ", INSP_STEP_ID=" + inspectionStepId + ", ITEM_ID=" + itemId
										+ ", INSP_ITEM_ID=" + inspectionItemId + ", FORMAT=" + format + ", INSP_ITEM_COUNT="
										+ inspectionItemCount + ", INSP_ITEM_NAME="
										+ this.wrapUtils.wrapValue(inspectionItem) + ", VALUE="
										+ StringUtils.defaultIfEmpty(value, "") + ", COMMENTS="
										+ StringUtils.defaultIfEmpty(comments, "") + ", INSP_ITEM_STATUS=" + status
										+ ", INSP_ITEM_DESC="
										+ this.wrapUtils
												.wrapValue(StringUtils.defaultIfEmpty(inspItemDescription, ""))
										+ ", CERT=" + certification + "," + "UCF_INSP_ORDERIIIDC_VCH1="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch1, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH2="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch2, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH3="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch3, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH4="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch4, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH5="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch5, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH6="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch6, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH7="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch7, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH8="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch8, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH9="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch9, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH10="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch10, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH11="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch11, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH12="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch12, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH13="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch13, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH14="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch14, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH15="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch15, "") + ","
										+ "UCF_INSP_ORDERIIIDC_NUM1=";
								// Null numbers leave the key with an empty value, for example
								// "UCF_INSP_ORDERIIIDC_NUM1=,UCF_INSP_ORDERIIIDC_NUM2=5". This
								// keeps all five numeric keys in the string in a fixed order.
								if (ucfInspOrderInspItemDCNumber1 != null) {
									parameters += ucfInspOrderInspItemDCNumber1;
								}

								parameters += ",UCF_INSP_ORDERIIIDC_NUM2=";
								if (ucfInspOrderInspItemDCNumber2 != null) {
									parameters += ucfInspOrderInspItemDCNumber2;
								}

								parameters += ",UCF_INSP_ORDERIIIDC_NUM3=";
								if (ucfInspOrderInspItemDCNumber3 != null) {
									parameters += ucfInspOrderInspItemDCNumber3;
								}

								parameters += ",UCF_INSP_ORDERIIIDC_NUM4=";
								if (ucfInspOrderInspItemDCNumber4 != null) {
									parameters += ucfInspOrderInspItemDCNumber4;
								}

								parameters += ",UCF_INSP_ORDERIIIDC_NUM5=";
								if (ucfInspOrderInspItemDCNumber5 != null) {
									parameters += ucfInspOrderInspItemDCNumber5;
								}

								/* Date usage */
								final SimpleDateFormat formatter = new SimpleDateFormat(
										this.parameter.getClientSessionParameter("@DATE_MASK"));
								// Dates are turned into text with the session's "@DATE_MASK"
								// pattern, so the screen gets values in the user's own date
								// format. A null date leaves an empty value after its key.
								String tempUcfInspOrderInspItemDCDate1 = null;
								String tempUcfInspOrderInspItemDCDate2 = null;
								String tempUcfInspOrderInspItemDCDate3 = null;
								String tempUcfInspOrderInspItemDCDate4 = null;
								String tempUcfInspOrderInspItemDCDate5 = null;
								// The same pattern as the numeric fields: the key is always
								// written, and the formatted date follows only when the column is
								// non-null.
								parameters += ",UCF_INSP_ORDERIIIDC_DATE1=";
								if (ucfInspOrderInspItemDCDate1 != null) {
									tempUcfInspOrderInspItemDCDate1 = formatter.format(ucfInspOrderInspItemDCDate1);
									parameters += tempUcfInspOrderInspItemDCDate1;
								}

								parameters += ",UCF_INSP_ORDERIIIDC_DATE2=";
								if (ucfInspOrderInspItemDCDate2 != null) {
									tempUcfInspOrderInspItemDCDate2 = formatter.format(ucfInspOrderInspItemDCDate2);

									parameters += tempUcfInspOrderInspItemDCDate2;
								}

								parameters += ",UCF_INSP_ORDERIIIDC_DATE3=";
								if (ucfInspOrderInspItemDCDate3 != null) {
									tempUcfInspOrderInspItemDCDate3 = formatter.format(ucfInspOrderInspItemDCDate3);

									parameters += tempUcfInspOrderInspItemDCDate3;
								}
								parameters += ",UCF_INSP_ORDERIIIDC_DATE4=";
								if (ucfInspOrderInspItemDCDate4 != null) {
									tempUcfInspOrderInspItemDCDate4 = formatter.format(ucfInspOrderInspItemDCDate4);

									parameters += tempUcfInspOrderInspItemDCDate4;
								}

								parameters += ",UCF_INSP_ORDERIIIDC_DATE5=";
								if (ucfInspOrderInspItemDCDate5 != null) {
									tempUcfInspOrderInspItemDCDate5 = formatter.format(ucfInspOrderInspItemDCDate5);

									parameters += tempUcfInspOrderInspItemDCDate5;
								}

								/* Flag and long text usage */
								parameters += ",UCF_INSP_ORDERIIIDC_FLAG1="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCFlag1, "") + ","
										+ "UCF_INSP_ORDERIIIDC_FLAG2="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCFlag2, "") + ","
										+ "UCF_INSP_ORDERIIIDC_FLAG3="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCFlag3, "") + ","
										+ "UCF_INSP_ORDERIIIDC_FLAG4="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCFlag4, "") + ","
										+ "UCF_INSP_ORDERIIIDC_FLAG5="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCFlag5, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH255_1="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch2551, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH255_2="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch2552, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH255_3="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch2553, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH4000_1="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch40001, "") + ","
										+ "UCF_INSP_ORDERIIIDC_VCH4000_2="
										+ StringUtils.defaultIfEmpty(ucfInspOrderInspItemDCVch40002, "");

								// The checklist screen opens in "Update" mode with the question's
								// current values already in the parameters.
								this.event.showUdv(udvId, "Update",
										LanguageUtils.getMessage("checklist.question.data.collection"), null,
										parameters);
							} else {
								// For non-checklist steps only the first remaining item's sequence
								// number is used; tool collection for that item is settled before
								// item data collection starts.
								Map inspectionItemMap = (Map) inspectionItemList.get(0);
								Number inspectionItemSequenceNo = (Number) inspectionItemMap.get("INSP_ITEM_SEQ_NO");
								this.executeInspectionItemAndToolDCPre(inspectionOrderId, inspectionStepId,
										inspectionItemSequenceNo);
							}
						}
					} else {
						// No current step was reported, so the order is checked for any inspection
						// step at all to choose between completing the order and starting steps.
						boolean inspOrderInspStepExists = false;
						inspOrderInspStepExists = this.inspectionOrderDataCollectionDao
								.selectInspectionStepExists(inspectionOrderId);
						// An order with no steps left goes straight to the order-completion
						// screen, captioned by category the same way as the step-completion
						// caption.
						if (!inspOrderInspStepExists) {
							/* Caption depends on the order category */
							String orderCategory = this.inspectionOrderDataCollectionDao
									.selectInspectionOrderCategory(inspectionOrderId);
							String udvCaption = "";
							if (StringUtils.equals(orderCategory,
									"Inspection Order".toUpperCase())) {
								udvCaption = LanguageUtils.getMessage("complete.inspection.order");
							} else if (StringUtils.equals(orderCategory,
									"Audit Order".toUpperCase())) {
								udvCaption = LanguageUtils.getMessage("complete.audit.order");
							}
							this.event.showUdv("MFI_7AD7BD4EC2F6514AE04400144FA7B7D2",
									"Insert", udvCaption, null, parameters);
						} else {
							// Every first applicable step is offered at once. Rows are joined with
							// ";" in query order, for example rows (S1, "10") and (S2, "20") give
							// INSP_STEP_ID=S1;S2 and STEP_NO=10;20.
							List inspectionOrderFirstApplicableSteps = this.inspectionOrderDao
									.selectInspectionOrderFirstApplicableSteps(inspectionOrderId);
							Iterator inspectionOrderFirstApplicableStepsIterator = inspectionOrderFirstApplicableSteps
									.iterator();
							String stepNo = "";
							String inspectionStepId = "";
							int count = 0;
							while (inspectionOrderFirstApplicableStepsIterator.hasNext()) {
								Map row = (Map) inspectionOrderFirstApplicableStepsIterator.next();
								// The first row sets both strings and later rows append with a
								// leading ";", so there is no leading or trailing separator. An
								// empty result leaves both values empty.
								if (count == 0) {
									inspectionStepId = (String) row.get("INSP_STEP_ID");
									stepNo = (String) row.get("STEP_NO");
								} else {
									inspectionStepId += ";" + (String) row.get("INSP_STEP_ID");
									stepNo += ";" + (String) row.get("STEP_NO");
								}
								count++;
							}
							// These keys are added with "," and no space, unlike the ", " used in
							// other branches of this method.
							parameters = parameters + ",STEP_NO=" + stepNo + ",INSP_STEP_ID=" + inspectionStepId;
							this.event.showUdv("MFI_7AFBE5C1FE4C3CA5E04400144FA7B7D2",
									"Insert", LanguageUtils.getMessage("start.inspection.step"), null, parameters);
						}
					}
				}
			}
		}
	}

	/***
	 * Check in case of manufacturing inspection order if the inspection order
	 * is associated with a lot AND the inspection order item is lot controlled
	 * AND lot number is TEMP. If yes then show a user screen to update the lot
	 * number; further processing waits until that lot number is provided by
	 * the user
	 * 
	 * @param inspectionOrderId
	 * @param orderHasTempLotNo
	 * @param inspectionType
	 * @param inspectionOrderItemId
	 * @param lotFlag
	 * @return true if the lot number is TEMP
	 */
	protected boolean hasOrderTempLotNo(final String inspectionOrderId, boolean orderHasTempLotNo,
			final String inspectionType, final String inspectionOrderItemId, final String lotFlag) {
		// Only manufacturing orders whose item is lot-controlled (LOT_FLAG "Y") are checked, and
		// both tests ignore case. Otherwise the incoming flag is returned unchanged; the one
		// caller shown passes false.
		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")
				&& StringUtils.equalsIgnoreCase(lotFlag, "Y")) {

			Map lotInformation = this.inspectionOrderUnitDao
					.selectInspectionOrderLotInformation(inspectionOrderId, inspectionOrderItemId);
			String lotNo = (String) lotInformation.get("LOT_NO");
			String lotId = (String) lotInformation.get("LOT_ID");
			// The lot number is compared to "TEMP" ignoring case. The update screen is shown
			// before the flag is set, so returning true always means that screen has already been
			// opened.
			if (StringUtils.equalsIgnoreCase(lotNo, "TEMP")) {
				this.showUpdateLotNumberUDV(inspectionOrderId, inspectionOrderItemId, lotNo, lotId);
				orderHasTempLotNo = true;
			}
		}
		return orderHasTempLotNo;
	}

	/**
	 * Builds the lot-number update screen. Part number and part change come from the item master,
	 * so the screen shows which part the TEMP lot belongs to.
	 */
	protected void showUpdateLotNumberUDV(final String inspectionOrderId, final String itemId, final String lotNo,
			final String lotId) {

		Map partInformation = this.inspectionOrderDao.selectItemDescriptionMaster(itemId);
		final String partNo = (String) partInformation.get("PART_NO");
		final String partChg = (String) partInformation.get("PART_CHG");

		// Keys are joined with "," and no spaces. Lot number, part number and part change go
		// through wrapValue, while the order, item and lot ids are added as they are.
		final StringBuilder parameters = new StringBuilder();
		parameters.append("INSP_ORDER_ID=");
		parameters.append(inspectionOrderId);
		parameters.append(",ITEM_ID=");
		parameters.append(itemId);
		parameters.append(",LOT_NO=");
		parameters.append(this.wrapUtils.wrapValue(lotNo));
		parameters.append(",LOT_ID=");
		parameters.append(lotId);
		parameters.append(",PART_NO=");
		parameters.append(this.wrapUtils.wrapValue(partNo));
		parameters.append(",PART_CHG=");
		parameters.append(this.wrapUtils.wrapValue(partChg));

		this.event.showUdv("MFI_1F29A11CE3EE41E897A6E50700F16D49", "Update",
				LanguageUtils.getMessage("update.lot.no"), null, parameters.toString());
	}

	/**
	 * Collapse all LL while going into next task.
	 */
	@Override
	public void collapseAllBlock(final String inspectionOrderId, final String expandCollapseAction) {
		// All label ids are gathered first and then sent to expandCollapseLabel in DAO row order.
		// The action string is passed through unchanged, so the same method can expand every label
		// as well as collapse it.
		List<String> blockIdstoCollapse = new ArrayList<String>();
		List inspectionSteps = this.inspectionOrderNextTaskDao.selectInspectionOrderSteps(inspectionOrderId);
		Iterator inspectionStepIt = inspectionSteps.listIterator();

		while (inspectionStepIt.hasNext()) {
			Map inspStepMap = (Map) inspectionStepIt.next();
			String inspStepId = (String) inspStepMap.get("INSP_STEP_ID");
			String checkListFlag = (String) inspStepMap.get("CHECKLIST_FLAG");
			// The authorization steps take fixed label ids and skip the checklist test, so an
			// authorization step with CHECKLIST_FLAG "Y" still maps to its fixed id.
			if (StringUtils.equals(inspStepId, "AUTHORIZATION_TO_STOCK")) {
				blockIdstoCollapse.add("AuthorizationToStockId");
				continue;
			}

			if (StringUtils.equals(inspStepId, "AUTHORIZATION_TO_SHIP")) {
				blockIdstoCollapse.add("AuthorizationToShipId");
				continue;
			}

			// The naming matches getLabelName and the expand call in nextInspectionOrderTask;
			// changing one scheme without the others would leave labels that never collapse or
			// never expand.
			if (StringUtils.equals(checkListFlag, "Y")) {
				blockIdstoCollapse.add("ChecklistStepLinkId" + inspStepId);
				continue;
			}
			blockIdstoCollapse.add("StepLinkId" + inspStepId);
		}
		for (String block : blockIdstoCollapse) {

			this.event.expandCollapseLabel(block, expandCollapseAction);
		}
	}

	/**
	 * pre-processing method for inspection item data collection before calling
	 * next inspection item or moving to next step/completion
	 * 
	 * @param inspectionOrderId
	 * @param inspectionStepId
	 * @param inspectionItemSequenceNo
	 */
	private void executeInspectionItemAndToolDCPre(final String inspectionOrderId, final String inspectionStepId,
			final Number inspectionItemSequenceNo) {

		// intValue() drops any fraction, so a sequence number of 3.0 is written as
		// "INSP_ITEM_SEQ_NO=3". The caller must pass a non-null sequence number, because
		// intValue() is called on it.
		final String parameters = "INSP_ORDER_ID=" + inspectionOrderId + ", INSP_STEP_ID=" + inspectionStepId
				+ ", INSP_ITEM_SEQ_NO=" + inspectionItemSequenceNo.intValue();
		// Gets the total number of tool data collections for this item, passing
		// NumberUtils.INTEGER_ONE as the last argument; this total decides between the single-tool
		// and all-tools screens.
		Number NumberOfTools = this.inspectionOrderNextTaskDao.selectInspOrderInspItemToolTotal(inspectionOrderId,
				inspectionStepId, inspectionItemSequenceNo, NumberUtils.INTEGER_ONE);
		// With zero tools, item data collection starts at once. Otherwise
		// executeToolDataCollection decides, and it returns false whenever it has opened a tool
		// screen.
		boolean goForInspectionItemDC = NumberOfTools.intValue() == 0 ? true : executeToolDataCollection(inspectionOrderId, inspectionStepId,
				inspectionItemSequenceNo, parameters, NumberOfTools);

		if (goForInspectionItemDC) {
			// Called with a null fourth argument and "NEXT" as the action; this runs only when no
			// tool screen was opened in this call.
			this.inspectionOrderDataCollection.executeNextInspectionItemDCPre(inspectionOrderId, inspectionStepId,
					inspectionItemSequenceNo, null, "NEXT");
		}
	}

	/**
	 * Tool data collection aspect is getting handled
	 * 
	 * @param inspectionOrderId
	 * @param inspectionStepId
	 * @param inspectionItemSequenceNo
	 * @param parameters
	 * @param NumberOfTools
	 * @return
	 */
	protected boolean executeToolDataCollection(final String inspectionOrderId, final String inspectionStepId,
			final Number inspectionItemSequenceNo, String parameters, Number NumberOfTools) {
		// Starts false, so item data collection is withheld unless no tool work is pending or the
		// single-tool rule allows it.
		boolean goForInspectionItemDC = false;
		List unfinishedToolDCList = this.inspectionOrderNextTaskDao.selectInspOrderInspItemTools(inspectionOrderId,
				inspectionStepId, inspectionItemSequenceNo);
		// An empty list of unfinished tool collections means all tool data is in, so item data
		// collection may go ahead.
		if (unfinishedToolDCList.size() == 0) {
			goForInspectionItemDC = true;
		} else {
			Iterator unfinishedToolDCIterator = unfinishedToolDCList.iterator();
			// Only the first unfinished tool row is used; its fields feed either the single-tool
			// or the all-tools screen.
			Map unfinishedToolDCMap = (Map) unfinishedToolDCIterator.next();

			String itemId = (String) unfinishedToolDCMap.get("ITEM_ID");
			Number inspectionItemCount = (Number) unfinishedToolDCMap.get("INSP_ITEM_COUNT");
			String toolNumber = (String) unfinishedToolDCMap.get("TOOL_NO");
			String toolChange = (String) unfinishedToolDCMap.get("TOOL_CHG");
			Number toolQuantity = (Number) unfinishedToolDCMap.get("TOOL_QTY");
			String inspectionItemId = (String) unfinishedToolDCMap.get("INSP_ITEM_ID");
			goForInspectionItemDC = showUdvForSingleOrMultipleTool(parameters, NumberOfTools, itemId, inspectionItemCount,
					toolNumber, toolChange, toolQuantity, inspectionItemId);
		}
		return goForInspectionItemDC;
	}

	/**
	 * launch either Individual tool data collection program or show tool data
	 * collection pop up to handle multiple tool data collections
	 * 
	 * @param parameters
	 *            Required UDV params
	 * @param NumberOfTools
	 *            Total number of tools data collections
	 * @param itemId
	 *            Item id for ALL tool udv
	 * @param inspectionItemCount
	 *            Inspection item count for ALL tool udv
	 * @param toolNumber
	 *            Tool number for single tool udv
	 * @param toolChange
	 *            Tool change for single tool udv
	 * @param toolQuantity
	 *            Tool quantity for single tool udv
	 * @param inspectionItemId
	 *            Inspection Item id for single tool udv
	 * @return
	 */
	protected boolean showUdvForSingleOrMultipleTool(String parameters, Number NumberOfTools, final String itemId,
			final Number inspectionItemCount, final String toolNumber, final String toolChange,
			final Number toolQuantity, final String inspectionItemId) {
		// Three cases. One tool with quantity 1 returns true and shows nothing. One tool with any
		// other quantity (for example 3) opens the single-tool screen for that tool number and
		// change. Two or more tools open the all-tools screen with only the item id and count.
		// Both screen cases return false.
		boolean goForInspectionItemDC = false;
		if (NumberOfTools.intValue() == 1) {
			// The caller must provide a non-null tool quantity here, because intValue() is called
			// on it when exactly one tool is counted.
			if (toolQuantity.intValue() == 1) {
				goForInspectionItemDC = true;
			} else {
				parameters += ", ITEM_ID=" + itemId + ", INSP_ITEM_ID=" + inspectionItemId + ", INSP_ITEM_COUNT="
						+ inspectionItemCount + ", TOOL_NO=" + toolNumber + ", TOOL_CHG=" + toolChange;
				this.event.showUdv("MFI_7AE6CD2A32E00EADE04400144FA7B7D2",
						"InputMatrix", LanguageUtils.getMessage("tooling.data.collection"), null, parameters);
			}
		} else {
			parameters += ", ITEM_ID=" + itemId + ", INSP_ITEM_COUNT=" + inspectionItemCount;
			this.event.showUdv("MFI_7A4A82B11B907343E04400144FA7B7D2",
					"InputMatrix", LanguageUtils.getMessage("tooling.data.collection"), null, parameters);
		}
		return goForInspectionItemDC;
	}

	@Override
	public String checkHoldType(final String inspectionOrderId) {
		// Only the first open hold row is looked at on each call, so several open holds are dealt
		// with one per call. The order of that first row depends on the DAO query.
		String executeFurther = "Y";
		final List orderHoldList = this.inspectionOrderNextTaskDao.selectInspectionOrderHolds(inspectionOrderId,
				"OPEN");
		Map orderHoldMap = (Map) orderHoldList.get(0);
		final String holdId = (String) orderHoldMap.get("HOLD_ID");
		final String inspStepId = (String) orderHoldMap.get("INSP_STEP_ID");
		final String inspItemId = (String) orderHoldMap.get("INSP_ITEM_ID");
		String stopType = (String) orderHoldMap.get("STOP_TYPE");
		String holdType = (String) orderHoldMap.get("HOLD_TYPE");
		String discId = (String) orderHoldMap.get("DISC_ID");
		Number discLineNo = (Number) orderHoldMap.get("DISC_LINE_NO");
		Number holdStepExeOrder = (Number) orderHoldMap.get("EXE_ORDER");

		// Step existence is read here through inspDataCollectionDao, separately from the step
		// query used in nextInspectionOrderTask.
		boolean inspectionStepExists = this.inspDataCollectionDao.selectInspectionStepExist(inspectionOrderId);
		boolean authorizationToShipExists = this.inspectionOrderStepDao
				.selectAtsStepExists(inspectionOrderId, "AUTHORIZATION_TO_SHIP");

		// Defaults for orders with no current step: no active step id, checklist flag "N" and
		// execution order 0. The zero matters for the Resubmit Order test below.
		String activeInspectionStepId = null;
		String checkListFlag = "N";
		Number activateStepExeOrder = 0;
		if (inspectionStepExists) {
			final Map row = this.inspectionOrderNextTaskDao.selectInspectionOrderStep(inspectionOrderId);
			activeInspectionStepId = (String) row.get("INSP_STEP_ID");
			checkListFlag = (String) row.get("CHECKLIST_FLAG");
			activateStepExeOrder = (Number) row.get("EXE_ORDER");
		}

		// A block id is set only when the hold names a step and that step is the current one. The
		// helpers expand a label only when this is non-empty.
		String blockId = null;
		if (StringUtils.isNotEmpty(inspStepId) && StringUtils.equals(activeInspectionStepId, inspStepId)) {
			blockId = this.getLabelName(activeInspectionStepId, checkListFlag);
		}
		
		// STEP STOP and ORDER COMPLETION holds share one set of handlers. ORDER STOP has its own
		// branch, and any other stop type leaves "Y".
		if (StringUtils.equals(stopType, "STEP STOP")
				|| StringUtils.equals(stopType, "ORDER COMPLETION")) {

			// Several hold types are compared to mixed-case literals and others to upper-cased
			// ones, so the stored HOLD_TYPE must match that exact case. A hold type with no
			// matching branch leaves "Y" and does not block the next task.
			if (StringUtils.equals(holdType, "Receipt Information Required")) {
				executeFurther = this.showUdvForReceiptInformationRequired(inspectionOrderId, executeFurther,
						inspStepId, stopType);
			} else if (StringUtils.equals(holdType, "Sample Identification")
					&& StringUtils.equals(activeInspectionStepId, inspStepId)) {

				executeFurther = this.showUdvForBuildOrComponentSampleIdentification(inspectionOrderId,
						executeFurther, inspStepId, activeInspectionStepId, blockId);

			} else if (StringUtils.equals(holdType, "PO Identification")) {
				executeFurther = this.showUdvForPoIdentificationHold(inspectionOrderId, executeFurther,
						inspStepId, stopType, inspectionStepExists, activeInspectionStepId, blockId);
			} else if (StringUtils.equals(holdType, StringUtils.upperCase("Defect Containment"))) {
				executeFurther = this.showUdvForDefectContainmentHold(inspectionOrderId, holdId, inspStepId,
						stopType, inspectionStepExists, authorizationToShipExists, activeInspectionStepId,
						blockId, executeFurther);
			} else if (StringUtils.equals(holdType, StringUtils.upperCase("INSPECTION ORDER EXECUTE-SHIP"))
					|| StringUtils.equals(holdType, StringUtils.upperCase("INSPECTION ORDER EXECUTE-STOCK"))) {
				executeFurther = this.showUdvForIoExecuteShipStockHold(inspectionOrderId, executeFurther, holdId,
						inspStepId, stopType, inspectionStepExists, activeInspectionStepId, blockId);
			} else if (StringUtils.equals(holdType, StringUtils.upperCase("PPV"))) {
				executeFurther = this.showUdvForPpvHold(inspectionOrderId, executeFurther, holdId, inspStepId,
						stopType, inspectionStepExists, authorizationToShipExists, activeInspectionStepId, blockId);
			} else if (StringUtils.equals(holdType, "Overdue CA")) {
				executeFurther = this.showUdvForOverdueCaHold(inspectionOrderId, executeFurther, holdId,
						inspStepId, stopType, inspectionStepExists, authorizationToShipExists,
						activeInspectionStepId, blockId);
			} else if (StringUtils.equals(holdType, "Supplier Ship")) {
				executeFurther = this.showUdvForSupplierShipHold(executeFurther, inspStepId, stopType, holdType,
						inspectionStepExists, authorizationToShipExists, activeInspectionStepId, blockId);
			} else if (StringUtils.equals(holdType, "Request Lien Authorization")
					&& StringUtils.equals(activeInspectionStepId, "AUTHORIZATION_TO_SHIP")
					&& StringUtils.equals(stopType, "STEP STOP")) {
				executeFurther = this.showUdvForRequestLienHoldAtAuthToShipStep(inspectionOrderId, holdId, blockId,
						executeFurther);
			} else if (StringUtils.equals(holdType, "Overdue PPV") && !inspectionStepExists) {
				executeFurther = this.showUdvForOverduePpvHold(inspectionOrderId, holdId, executeFurther);
			} else if (StringUtils.equals(holdType, StringUtils.upperCase("Alternate Inspection Item"))) {
				executeFurther = this.showUdvForAlternateInspItemHold(inspectionOrderId, executeFurther, holdId,
						inspStepId, inspItemId, stopType, activeInspectionStepId, blockId);
			} else if (StringUtils.equals(holdType, "Resubmit Order")
					&& activateStepExeOrder.intValue() >= holdStepExeOrder.intValue()) {
				executeFurther = this.showUdvForResubmitOrderHold(holdType, blockId, executeFurther);
			}
		} else if (StringUtils.equals(stopType, "ORDER STOP")) {
			// DISCREPANCY holds go to their own handler, which may still let work go on at the
			// authorization-to-ship step.
			if (StringUtils.equals(holdType, "DISCREPANCY")) {
				executeFurther = this.showUdvForDiscrepancyHold(inspectionOrderId, executeFurther, discId, discLineNo,
						activeInspectionStepId);
			} else {
				if (StringUtils.equals(holdType, "Overdue PPV")) {
					executeFurther = this.showUdvForOverduePpvHold(inspectionOrderId, holdId, executeFurther);
				}
			}
		}
		return executeFurther;
	}

	protected String showUdvForReceiptInformationRequired(final String inspectionOrderId, String executeFurther,
			final String inspStepId, final String stopType) {
		// Reads the order row again, so the date, quantity and receipt number checks use current
		// values instead of a copy from nextInspectionOrderTask.
		final Map<String, Object> inspectionOrderInfo = this.inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
		String parameters = "INSP_ORDER_ID=" + inspectionOrderId + ", INSP_STEP_ID=" + inspStepId;
		// Receipt hold check is done only for non-manufacturing, non-test orders
		final String inspectionOrderType = (String) inspectionOrderInfo.get("INSP_ORDER_TYPE");
		final String inspectionOrderNo = (String) inspectionOrderInfo.get("INSP_ORDER_NO");
		final String inspectionType = (String) inspectionOrderInfo.get("INSPECTION_TYPE");
		final Date inspOrderActualReceiptDate = (Date) inspectionOrderInfo.get("RECEIPT_DATE");
		final Number inspOrderActualQty = (Number) inspectionOrderInfo.get("ACTUAL_QTY");
		final String receiptNo = (String) inspectionOrderInfo.get("RECEIPT_NO");

		// Manufacturing and TEST orders skip receipt checks here, so this handler returns the
		// incoming flag unchanged for them.
		if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")
				&& !StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")) {
			// When the receipt data is complete, the user is asked to close the hold, but only
			// after checkUserPrivilege for SFSQA_RECEIPT_INFO_HOLD_CLOSE is called.
			if (isReceiptInfoRequiredHoldUdvToBeShown(stopType, inspOrderActualReceiptDate, inspOrderActualQty,
													receiptNo, inspectionOrderId)) {
				// receipt information is available, so prompt the user to close the hold
				this.validator.checkUserPrivilege("SFSQA_RECEIPT_INFO_HOLD_CLOSE");
				// Unlike most hold screens, every value here goes through wrapValue, including the
				// literal hold type.
				final String params = "INSP_ORDER_ID=" + this.wrapUtils.wrapValue(inspectionOrderId) + ",HOLD_TYPE="
						+ this.wrapUtils.wrapValue("Receipt Information Required") + ",STOP_TYPE="
						+ this.wrapUtils.wrapValue(stopType) + ",INSP_ORDER_NO=" + this.wrapUtils.wrapValue(inspectionOrderNo);
				this.event.showUdv("MFI_DFEE9731B20F4B32B2E9173F39EDA36F", "Insert",
						LanguageUtils.getMessage("change.hold.status.to.closed"), null, params);
				executeFurther = "N";
			} else {
				// With receipt data missing, the header-update screen is shown only when no
				// incomplete step exists before the authorization step; otherwise the flag passed
				// in is returned and work may go on.
				boolean repeatStepExist = this.inspectionOrderStepDao.isAnyIncompleteStepExitsBeforeAtsStep(inspectionOrderId);
				if (!repeatStepExist) {
					this.event.showUdv(getInspOrderHeaderReceiptInfoUdv(stopType),
							"Update", LanguageUtils.getMessage("update.inspection.order"), null,
							parameters);
					executeFurther = "N";
				}
			}
		}
		return executeFurther;
	}

	protected String getInspOrderHeaderReceiptInfoUdv(String stopType) {
		// Picks the header screen by stop type: one id for STEP STOP, another for any other value,
		// including null.
		return SoluminaUtils.stringEquals(stopType, "STEP STOP") ?
				"MFI_E9D46E8D1214486296BD4670681F1D0E" :
				"MFI_8D3A22B3FF464B73B7B186413407F0C9";
	}
	protected boolean isReceiptInfoRequiredHoldUdvToBeShown(String stopType, Date inspOrderActualReceiptDate, Number inspOrderActualQty,
													String receiptNo, String inspectionOrderId) {
		// Example: a STEP STOP hold with a receipt date, actual quantity, non-empty receipt number
		// and at least one receipt-hold row returns true. An ORDER COMPLETION hold needs only a
		// non-null actual quantity. Any other stop type returns false.
		return (SoluminaUtils.stringEquals(stopType, "STEP STOP")
				&& inspOrderActualReceiptDate != null && inspOrderActualQty != null && StringUtils.isNotEmpty(receiptNo) 
				&& this.inspectionOrderDao.selectReceiptHoldInformation(inspectionOrderId).size() > 0)
				|| (SoluminaUtils.stringEquals(stopType, "ORDER COMPLETION") 
				&& inspOrderActualQty != null);
	}

	protected String showUdvForDiscrepancyHold(final String inspectionOrderId, String executeFurther,
			final String discId, final Number discLineNo, final String activeInspectionStepId) {
		boolean apprvedLienExists = this.inspectionOrderNextTaskDao.selectApprovedRequestLienExists(inspectionOrderId);
		// The discrepancy screen is skipped only when the current step is authorization-to-ship
		// and an approved lien request exists; in every other case it opens and returns "N".
		if ((!StringUtils.equals(activeInspectionStepId, "AUTHORIZATION_TO_SHIP")
				|| !apprvedLienExists)) {
			// DISC_ID and DISC_LINE_NO are inserted as they are, so a null line number shows as
			// "null".
			String params = "DISC_ID=" + discId + "," + "DISC_LINE_NO=" + discLineNo;
			this.event.showUdv(
					"MFI_191D02365D20483ABCCC347414A9325D",
					"Insert", LanguageUtils.getMessage("discrepancy.hold"), null, params);
			executeFurther = "N";
		}
		return executeFurther;
	}

	protected String showUdvToCompleteAuthToShipOrStockStep(final String inspectionOrderId, String executeFurther,
			final String activeInspectionStepId, final String blockId) {
		// The step name is read for the caption before the label is expanded, and the current step
		// is then read again to decide whether a quantity check is needed.
		final String atsStepName = this.inspectionOrderDataCollectionDao
				.selectInspectionStepName(activeInspectionStepId);
		final String params = "INSP_ORDER_ID=" + inspectionOrderId + "," + "INSP_STEP_ID=" + activeInspectionStepId;
		if (StringUtils.isNotEmpty(blockId)) {
			this.event.expandCollapseLabel(blockId, "Expand");
		}
		boolean launchHeaderUpdateUdv = false;
		String returnFlag = "OK";
		final String inspectionStepId = (String) this.inspectionOrderNextTaskDao
				.selectInspectionOrderStep(inspectionOrderId).get("INSP_STEP_ID");
		// Only authorization-to-ship on a non-manufacturing, non-TEST order triggers the receipt
		// checks. Authorization-to-stock keeps returnFlag "OK" and goes straight to the completion
		// screen.
		if (StringUtils.equals(inspectionStepId, "AUTHORIZATION_TO_SHIP")) {
			final Map inspectionOrderInfo = this.inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
			final String inspectionType = (String) inspectionOrderInfo.get("INSPECTION_TYPE");
			final String inspectionOrderType = (String) inspectionOrderInfo.get("INSP_ORDER_TYPE");
			final Date inspOrderActualReceiptDate = (Date) inspectionOrderInfo.get("RECEIPT_DATE");
			final Number inspOrderActualQty = (Number) inspectionOrderInfo.get("ACTUAL_QTY");
			if (!StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")
					&& !StringUtils.equalsIgnoreCase(inspectionOrderType, "TEST")) {
				// A missing receipt date or actual quantity opens the header-update screen instead
				// of the quantity check; otherwise the check's result decides.
				if ((inspOrderActualReceiptDate != null) && (inspOrderActualQty != null)) {
					returnFlag = this.inspectionOrder.inspectionOrderActualQtyCheck(inspectionOrderId, inspOrderActualQty);
				} else {
					launchHeaderUpdateUdv = true;
				}
			}
		}
		// A quantity check result other than "OK" shows nothing here and returns the flag as
		// passed in.
		if (launchHeaderUpdateUdv) {
			this.event.showUdv("MFI_8D3A22B3FF464B73B7B186413407F0C9",
					"Update", LanguageUtils.getMessage("update.inspection.order"), null, params);
			executeFurther = "N";
		} else {
			if (StringUtils.equals(returnFlag, "OK")) {
				this.event.showUdv("MFI_7C8E3CD4DD332595E04400144FA7B7D2",
						"Insert", "Complete " + atsStepName + " Step", null, params);
				executeFurther = "N";
			}
		}

		return executeFurther;
	}

	/**
	 * When sample identification hold exists
	 *
	 * @param inspectionOrderId
	 * @param executeFurther
	 * @param inspStepId
	 * @param activeInspectionStepId
	 * @param blockId
	 * @return
	 */
	protected String showUdvForBuildOrComponentSampleIdentification(final String inspectionOrderId,
			String executeFurther, final String inspStepId, final String activeInspectionStepId, final String blockId) {
		// Looks for component items on the hold's step and whether every data-collection unit
		// already exists for it.
		boolean compItemExists = this.inspectionOrderStepDao.selectComponentItemExists(inspectionOrderId, inspStepId);
		boolean allDataCollectionUnitsExist = this.inspectionOrderStepDao.selectAllDataColUnitsExist(inspectionOrderId, inspStepId);
		// With component items and incomplete units, component identification is offered only when
		// samples remain to identify. If none remain, nothing is shown and the flag passed in is
		// returned. Every other case opens the generic sample-identification screen.
		if (compItemExists == true && allDataCollectionUnitsExist == false) {
			String itemId = this.inspectionOrderStepDao.selectItemId(inspectionOrderId);
			boolean compSamplesToIdentifyExists = this.inspectionOrderStep.selectCompSamplesToIdentify(inspectionOrderId,
					inspStepId, itemId);
			if (compSamplesToIdentifyExists) {
				final String udvId = "MFI_B71BCFC52FC14230BDA0D49AB772136C";
				final String caption = "Identify Component";
				executeFurther = showUdvForSampleIdentification(inspectionOrderId, activeInspectionStepId, blockId,
						udvId, caption, executeFurther);
			}
		} else {
			final String udvId = "MFI_50F2CDDA6F864F7E98DFBC2D1241B3B3";
			final String caption = LanguageUtils.getMessage("identify.sample");
			executeFurther = showUdvForSampleIdentification(inspectionOrderId, activeInspectionStepId, blockId, udvId,
					caption, executeFurther);
		}
		return executeFurther;
	}

	protected String showUdvForSampleIdentification(final String inspectionOrderId, final String activeInspectionStepId,
			final String blockId, final String udvId, final String caption, String executeFurther) {
		// Always returns "N", because a screen is opened every time. The parameters carry the
		// current step, not the hold's step, though the caller has already required the two to
		// match.
		String params;
		params = "INSP_ORDER_ID=" + inspectionOrderId + "," + "INSP_STEP_ID=" + activeInspectionStepId;
		if (StringUtils.isNotEmpty(blockId)) {
			this.event.expandCollapseLabel(blockId, "Expand");
		}

		this.event.showUdv(udvId, "InputMatrix", caption, null, params);
		executeFurther = "N";
		return executeFurther;
	}

	protected String showUdvForPoIdentificationHold(final String inspectionOrderId, String executeFurther,
			final String inspStepId, final String stopType, final boolean inspectionStepExists,
			final String activeInspectionStepId, final String blockId) {
		String params;
		// The parameters are rebuilt from the order description below, and it is that later string
		// the screen receives.
		params = "INSP_ORDER_ID=" + inspectionOrderId + "," + "INSP_STEP_ID=" + activeInspectionStepId;
		final Map rec = this.inspectionOrderAssembleTextDao.selectInspectionOrderDesc(inspectionOrderId);
		final String inspectionOrderNumber = (String) rec.get("INSP_ORDER_NO");
		final String itemId = (String) rec.get("ITEM_ID");
		final String supplierCode = (String) rec.get("SUPPLIER_CODE");
		final String inspectionType = (String) rec.get("INSPECTION_TYPE");
		final Number inspectionOrderQuantity = (Number) rec.get("INSP_ORDER_QTY");

		final String serialFlag = (String) rec.get("SERIAL_FLAG");
		final String lotFlag = (String) rec.get("LOT_FLAG");
		final String inspectionOrderType = (String) rec.get("INSP_ORDER_TYPE");

		// The part number stays empty when the order has no item id, so PART_NO is sent with an
		// empty value.
		String partNumber = "";
		if (!StringUtils.isEmpty(itemId)) {
			final Map row = this.inspectionOrderUnitDao.selectPartInformation(itemId);
			partNumber = (String) row.get("PART_NO");
		}
		params = "INSP_ORDER_ID=" + inspectionOrderId + "," + "INSP_ORDER_NO=" + inspectionOrderNumber
				+ "," + "SUPPLIER_CODE=" + this.wrapUtils.wrapValue(supplierCode) + "," + "PART_NO=" + partNumber
				+ "," + "ITEM_ID=" + itemId + "," + "INSPECTION_TYPE=" + inspectionType
				+ "," + "SERIAL_FLAG=" + serialFlag + "," + "LOT_FLAG=" + lotFlag + "," + "INSP_ORDER_TYPE="
				+ inspectionOrderType + "," + "INSP_ORDER_QTY="
				+ inspectionOrderQuantity;

		// The PO screen opens when the hold is on the current step under STEP STOP, or when the
		// order has no current step and the hold names none.
		if ((StringUtils.equals(activeInspectionStepId, inspStepId)
				&& StringUtils.equals(stopType, "STEP STOP"))
				|| (!inspectionStepExists && StringUtils.isEmpty(inspStepId))) {
			// The label is expanded only for STEP STOP holds, even when a block id was found.
			if (StringUtils.isNotEmpty(blockId)) {
				if (StringUtils.equals(stopType, "STEP STOP")) {
					this.event.expandCollapseLabel(blockId, "Expand");
				}
			}
			this.event.showUdv("MFI_7C935AAE1DC71358E04400144FA7B7D2",
					"Insert", LanguageUtils.getMessage("assign.po.line.item"), null, params);
			executeFurther = "N";
		}
		return executeFurther;
	}

	protected String showUdvForResubmitOrderHold(final String holdType, final String blockId, String executeFurther) {
		String params;
		// The notice text includes the hold type, for example "MESSAGE=The Resubmit Order hold
		// will be closed automatically once associated resubmit order will be closed"; the screen
		// opens with an empty mode string.
		params = "MESSAGE=The " + holdType
				+ " hold will be closed automatically once associated resubmit order will be closed";
		if (StringUtils.isNotEmpty(blockId)) {
			this.event.expandCollapseLabel(blockId, "Expand");
		}
		this.event.showUdv("MFI_E41914E9F28C414F93B6A35DA9DFFB84", "", LanguageUtils.getMessage("close.hold"), null,
				params);
		executeFurther = "N";
		return executeFurther;
	}

	protected String showUdvForAlternateInspItemHold(final String inspectionOrderId, String executeFurther,
			final String holdId, final String inspStepId, final String inspItemId, final String stopType,
			final String activeInspectionStepId, final String blockId) {
		String params;
		// Handled only when the hold's step is the current step; otherwise the flag passed in is
		// returned.
		if (StringUtils.equals(activeInspectionStepId, inspStepId)) {
			final String inspectionItemName = this.inspectionOrderStepDao.selectInspectionItemName(inspectionOrderId,
					activeInspectionStepId, inspItemId);

			// The same item id and name fill both the original and the alternate item keys, so the
			// screen starts with the alternate equal to the original.
			params = "INSP_ORDER_ID=" + inspectionOrderId + "," + "HOLD_ID=" + holdId + "," + "INSP_STEP_ID="
					+ activeInspectionStepId + "," + "INSP_ITEM_ID=" + inspItemId + "," + "INSP_ITEM_NAME="
					+ inspectionItemName + "," + "ALT_INSP_ITEM_ID=" + inspItemId + "," + "ALT_INSP_ITEM_NAME="
					+ inspectionItemName + "";
			if (StringUtils.isNotEmpty(blockId)) {
				if (StringUtils.equals(stopType, "STEP STOP")) {
					this.event.expandCollapseLabel(blockId, "Expand");
				}
			}
			this.event.showUdv("MFI_217056FF4EFD4A5990CB84BCDA69BCA5", "Update",
					LanguageUtils.getMessage("change.hold.status.to.closed"), null, params);
			executeFurther = "N";
		}
		return executeFurther;
	}

	protected String showUdvForOverduePpvHold(final String inspectionOrderId, final String holdId, String executeFurther) {
		// Always returns "N", because one of two screens opens every time.
		String params = "";
		final Map rec = this.inspectionOrderAssembleTextDao.selectInspectionOrderDesc(inspectionOrderId);
		final String inspectionType = (String) rec.get("INSPECTION_TYPE");
		// Compared with the exact upper-case "MANUFACTURING", unlike the case-insensitive tests
		// elsewhere, so a stored "Manufacturing" takes the else branch.
		if (StringUtils.equals(inspectionType, "Manufacturing".toUpperCase())) {
			// The month count from global configuration is placed into the certification note as
			// text, for example "more than 6 months"; a missing value shows as "null".
			final String months = this.globalConfigurationsDao.selectParameterValue(
					StringUtils.upperCase("FOUNDATION"), "TRIGGER_PPV_CHECKLIST_IN_MONTHS");
			final String notes = "By closing this Overdue PPV Hold, I am certifying that this lot is defect free and "
					+ "can be completed even though it has been more than " + months
					+ " months since last Work Order was completed";
			params = "INSP_ORDER_ID=" + inspectionOrderId + "," + "HOLD_ID=" + holdId + "," + "NOTES="
					+ this.wrapUtils.wrapValue(notes);
			this.event.showUdv("MFI_9F93F9BA757D41FEBB535E42B2AD4D64", "Update",
					LanguageUtils.getMessage("change.hold.status.to.closed"), null, params);
		} else {
			params = "INSP_ORDER_ID=" + inspectionOrderId;
			this.event.showUdv("MFI_257AC549F7BD436A8BD39213459EA087", "Update",
					LanguageUtils.getMessage("close.hold"), null, params);
		}
		executeFurther = "N";
		return executeFurther;
	}

	protected String showUdvForRequestLienHoldAtAuthToShipStep(final String inspectionOrderId, final String holdId,
			final String blockId, String executeFurther) {
		// Reads the lien reason from the hold's details so the approve/reject screen can show why
		// the lien was requested.
		final Map inspOrderHoldMap = this.inspectionOrderAssembleTextDao.selectHoldDetails(inspectionOrderId, holdId);
		final String requestLienReason = (String) inspOrderHoldMap.get("REQUEST_LIEN_REASON");
		String params;
		params = "INSP_ORDER_ID=" + inspectionOrderId + "," + "HOLD_ID=" + holdId + ","
				+ "REQUEST_LIEN_REASON=" + requestLienReason;
		if (StringUtils.isNotEmpty(blockId)) {
			this.event.expandCollapseLabel(blockId, "Expand");
		}
		this.event.showUdv("MFI_642EFC4E0049434581A54BB64EA403AD", "Update",
				LanguageUtils.getMessage("approve.reject.request.for.lien.authorization"), null, params);
		executeFurther = "N";
		return executeFurther;
	}

	protected String showUdvForSupplierShipHold(String executeFurther, final String inspStepId, final String stopType,
			final String holdType, final boolean inspectionStepExists, final boolean authorizationToShipExists,
			final String activeInspectionStepId, final String blockId) {
		String params;
		// Because && binds tighter than ||, this reads as: (current step is authorization-to-ship,
		// or authorization-to-stock on an order with no authorization-to-ship step) under STEP
		// STOP, or (no current step and the hold names no step). For example, an
		// authorization-to-stock step on an order that also has an authorization-to-ship step does
		// not match.
		if (((StringUtils.equals(activeInspectionStepId, "AUTHORIZATION_TO_SHIP"))
				|| (StringUtils.equals(activeInspectionStepId, "AUTHORIZATION_TO_STOCK")
						&& !authorizationToShipExists))
				&& (StringUtils.equals(stopType, "STEP STOP"))
				|| (!inspectionStepExists && StringUtils.isEmpty(inspStepId))) {
			// The screen only shows a notice; closing happens through the suppliers menu, yet "N"
			// is still returned so the next task waits.
			params = "MESSAGE=The " + holdType + " Hold will be closed when it is updated through the Suppliers menu option";
			if (StringUtils.isNotEmpty(blockId)) {
				if (StringUtils.equals(stopType, "STEP STOP")) {
					this.event.expandCollapseLabel(blockId, "Expand");
				}
			}
			this.event.showUdv("MFI_E41914E9F28C414F93B6A35DA9DFFB84", "", LanguageUtils.getMessage("close.hold"), null,
					params);
			executeFurther = "N";
		}
		return executeFurther;
	}

	protected String showUdvForOverdueCaHold(final String inspectionOrderId, String executeFurther, final String holdId,
			final String inspStepId, final String stopType, final boolean inspectionStepExists,
			final boolean authorizationToShipExists, final String activeInspectionStepId, final String blockId) {
		String params;
		if (((StringUtils.equals(activeInspectionStepId, "AUTHORIZATION_TO_SHIP"))
				|| (StringUtils.equals(activeInspectionStepId, "AUTHORIZATION_TO_STOCK")
						&& !authorizationToShipExists))
				&& (StringUtils.equals(stopType, "STEP STOP"))
				|| (!inspectionStepExists && StringUtils.isEmpty(inspStepId))) {
			// Reads the corrective-action id tied to this hold; the overdue screen gets only
			// CA_ID.
			final Map row = this.inspectionOrderNextTaskDao.selectCAId(inspectionOrderId, holdId);
			final String caId = (String) row.get("CA_ID");
			params = "CA_ID=" + caId;

			if (StringUtils.isNotEmpty(blockId)) {
				if (StringUtils.equals(stopType, "STEP STOP")) {
					this.event.expandCollapseLabel(blockId, "Expand");
				}
			}
			this.event.showUdv("MFI_0799A3D6EE57472BA837C422FDAFE0DB", "Insert",
					LanguageUtils.getMessage("overdue.ca"), null, params);
			executeFurther = "N";
		}
		return executeFurther;
	}

	protected String showUdvForPpvHold(final String inspectionOrderId, String executeFurther, final String holdId,
			final String inspStepId, final String stopType, final boolean inspectionStepExists,
			final boolean authorizationToShipExists, final String activeInspectionStepId, final String blockId) {
		String params;
		// Same authorization-step test as the Supplier Ship and Overdue CA handlers, so a PPV hold
		// on a regular step does not block.
		if (((StringUtils.equals(activeInspectionStepId, "AUTHORIZATION_TO_SHIP"))
				|| (StringUtils.equals(activeInspectionStepId, "AUTHORIZATION_TO_STOCK")
						&& !authorizationToShipExists))
				&& (StringUtils.equals(stopType, "STEP STOP"))
				|| (!inspectionStepExists && StringUtils.isEmpty(inspStepId))) {
			final Map inspOrderMap = this.inspectionOrderAssembleTextDao.selectInspectionOrderDesc(inspectionOrderId);
			final String inspOrderNumber = (String) inspOrderMap.get("INSP_ORDER_NO");

			// The override note quotes the order number, for example "...Requirements in Order No
			// IO-1"; the parameters also ask for HOLD_STATUS CLOSED.
			final String notes = "By closing this hold, I am overriding the open Production Process Verification "
					+ "Requirements in Order No " + inspOrderNumber;
			params = "RELATED_INSP_ORDER_NO=" + inspOrderNumber + "," + "NOTES="
					+ this.wrapUtils.wrapValue(notes) + "," + "HOLD_ID=" + holdId + "," + "HOLD_STATUS="
					+ "CLOSED";
			if (StringUtils.isNotEmpty(blockId)) {
				if (StringUtils.equals(stopType, "STEP STOP")) {
					this.event.expandCollapseLabel(blockId, "Expand");
				}
			}
			this.event.showUdv("MFI_989CF15354E644A9AE068A98C5F06893",
					"Update", LanguageUtils.getMessage("change.hold.status.to.closed"), null, params);
			executeFurther = "N";
		}
		return executeFurther;
	}

	protected String showUdvForIoExecuteShipStockHold(final String inspectionOrderId, String executeFurther,
			final String holdId, final String inspStepId, final String stopType, final boolean inspectionStepExists,
			final String activeInspectionStepId, final String blockId) {
		String params;
		// Same test as the PO identification hold: the hold's step is the current step under STEP
		// STOP, or the order has no current step and the hold names none.
		if ((StringUtils.equals(activeInspectionStepId, inspStepId)
				&& StringUtils.equals(stopType, "STEP STOP"))
				|| (!inspectionStepExists && StringUtils.isEmpty(inspStepId))) {
			params = "INSP_ORDER_ID=" + inspectionOrderId + "," + "HOLD_ID=" + holdId;
			if (StringUtils.isNotEmpty(blockId)) {
				if (StringUtils.equals(stopType, "STEP STOP")) {
					this.event.expandCollapseLabel(blockId, "Expand");
				}
			}
			this.event.showUdv("MFI_3FE664854BC24218BC6786E28E0C1983",
					"Insert", LanguageUtils.getMessage("change.hold.status.to.closed"), null, params);
			executeFurther = "N";
		}
		return executeFurther;
	}

	protected String showUdvForDefectContainmentHold(final String inspectionOrderId, final String holdId,
			final String inspStepId, final String stopType, final boolean inspectionStepExists,
			final boolean authorizationToShipExists, final String activeInspectionStepId, final String blockId,
			String executeFurther) {
		// Same authorization-step test as the PPV handler; the label is expanded only for STEP
		// STOP before the close-hold screen opens.
		if (((StringUtils.equals(activeInspectionStepId, "AUTHORIZATION_TO_SHIP"))
				|| (StringUtils.equals(activeInspectionStepId, "AUTHORIZATION_TO_STOCK")
						&& !authorizationToShipExists))
				&& (StringUtils.equals(stopType, "STEP STOP"))
				|| (!inspectionStepExists && StringUtils.isEmpty(inspStepId))) {
			if (StringUtils.isNotEmpty(blockId)) {
				if (StringUtils.equals(stopType, "STEP STOP")) {
					this.event.expandCollapseLabel(blockId, "Expand");
				}
			}
			String params = "INSP_ORDER_ID=" + inspectionOrderId + "," + "HOLD_ID=" + holdId;
			this.event.showUdv("MFI_E1AB4691DBCA4DA2A75D973D1A8CEEB0", "Insert",
					LanguageUtils.getMessage("change.hold.status.to.closed"), null, params);
			executeFurther = "N";
		}
		return executeFurther;
	}

	/**
	 * Maps a step to its label id with the same scheme as collapseAllBlock. Returns null when the
	 * id is empty and not an authorization step, and callers check for empty before expanding.
	 */
	private String getLabelName(final String inspectionStepId, final String checkListFlag) {
		if (StringUtils.equals(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
			return "AuthorizationToStockId";
		} else {
			if (StringUtils.equals(inspectionStepId, "AUTHORIZATION_TO_SHIP")) {
				return "AuthorizationToShipId";
			} else {
				if (StringUtils.isNotEmpty(inspectionStepId) && StringUtils.equals(checkListFlag, "Y")) {
					return "ChecklistStepLinkId" + inspectionStepId;
				} else {
					if (StringUtils.isNotEmpty(inspectionStepId)) {
						return "StepLinkId" + inspectionStepId;

					}
				}
			}
		}
		return null;
	}

	/**
	 * Inspection item and tool information for the given step and item
	 * sequence; currently always an empty list.
	 * 
	 * @param inspectionOrderId
	 * @param inspectionStepId
	 * @param inspectionItemSeqNumber
	 * @return empty list
	 */
	public List inspectionItemAndToolInformation(final String inspectionOrderId, final String inspectionStepId,
			final Number inspectionItemSeqNumber) {
		return new ArrayList();

	}

	/**
	 * Insert inspection item data collection and optional tool data collection
	 * against the inspection order,step,item and occurrence/count.
	 * 
	 * @param uom
	 * @param lsl
	 * @param lcl
	 * @param targetValue
	 * @param ucl
	 * @param usl
	 * @param outsideLinks
	 * @param certification
	 * @param sampleRuleType
	 * @param preferredInspectionMethod
	 * @param expectedResultType
	 * @param criteria
	 * @param unitId
	 * @param slotId
	 * @param inspectionOrderId
	 * @param inspectionStepId
	 * @param itemId
	 * @param inspectionItemId
	 * @param inspectionItemCount
	 * @param inspItemSeqNumber
	 * @param status
	 * @param inspItemStatus
	 * @param fileData
	 * @param resultId
	 */
	public void insertInspItemAndToolDC(final Number sampleNumber, final String serialNumber,
			final Number occurrenceNumber, final String toolNumber, final String toolChange, final String toolTag,
			final Date toolCalibrationDate, final Number toolCount, final String inspItemValue,
			final String cdcTextValue, final String attachedFile, final String acceptRejectValue,
			final String actualInspectionMethod, final String notes, final String collectionType, final String uom,
			final Number lsl, final Number lcl, final Number targetValue, final Number ucl, final Number usl,
			final String outsideLinks, final String certification, final String sampleRuleType,
			final String preferredInspectionMethod, final String expectedResultType, final String criteria,
			final String unitId, final String slotId, final String inspectionOrderId, final String inspectionStepId,
			final String itemId, final String inspectionItemId, final Number inspectionItemCount,
			final Number inspItemSeqNumber, final String status, final String inspItemStatus, final byte[] fileData,
			final String resultId) {

		// Lowest-detail overload: passes every UCF argument as null and goes to the numeric-limit
		// overload, which in turn leads to the widest signature.
		insertInspItemAndToolDC(sampleNumber, serialNumber, occurrenceNumber, toolNumber, toolChange, toolTag,
				toolCalibrationDate, toolCount, inspItemValue, cdcTextValue, attachedFile, acceptRejectValue,
				actualInspectionMethod, notes, collectionType, uom, lsl, lcl, targetValue, ucl, usl, outsideLinks,
				certification, sampleRuleType, preferredInspectionMethod, expectedResultType, criteria, unitId, slotId,
				inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, inspItemSeqNumber,
				status, inspItemStatus, fileData, resultId, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null);

	}

	/**
	 * Insert inspection item data collection and optional tool data collection
	 * with numeric limits; the limits are converted to text and the lcl and ucl
	 * values are not used.
	 */
	public void insertInspItemAndToolDC(final Number sampleNumber, final String serialNumber,
			final Number occurrenceNumber, final String toolNumber, final String toolChange, final String toolTag,
			final Date toolCalibrationDate, final Number toolCount, final String inspItemValue,
			final String cdcTextValue, final String attachedFile, final String acceptRejectValue,
			final String actualInspectionMethod, final String notes, final String collectionType, final String uom,
			final Number lsl, final Number lcl, final Number targetValue, final Number ucl, final Number usl,
			final String outsideLimits, final String certification, final String sampleRuleType,
			final String preferredInspectionMethod, final String expectedResultType, final String criteria,
			final String unitId, final String slotId, final String inspectionOrderId, final String inspectionStepId,
			final String itemId, final String inspectionItemId, final Number inspectionItemCount,
			final Number inspItemSeqNumber, final String status, final String inspItemStatus, final byte[] fileData,
			final String resultId, final String ucfInspOrderIIIToolDCsVch1, final String ucfInspOrderIIIToolDCsVch2,
			final String ucfInspOrderIIIToolDCsVch3, final String ucfInspOrderIIIToolDCsVch4,
			final String ucfInspOrderIIIToolDCsVch5, final String ucfInspOrderIIIToolDCsVch6,
			final String ucfInspOrderIIIToolDCsVch7, final String ucfInspOrderIIIToolDCsVch8,
			final String ucfInspOrderIIIToolDCsVch9, final String ucfInspOrderIIIToolDCsVch10,
			final String ucfInspOrderIIIToolDCsVch11, final String ucfInspOrderIIIToolDCsVch12,
			final String ucfInspOrderIIIToolDCsVch13, final String ucfInspOrderIIIToolDCsVch14,
			final String ucfInspOrderIIIToolDCsVch15, final Number ucfInspOrderIIIToolDCsNum1,
			final Number ucfInspOrderIIIToolDCsNum2, final Number ucfInspOrderIIIToolDCsNum3,
			final Number ucfInspOrderIIIToolDCsNum4, final Number ucfInspOrderIIIToolDCsNum5,
			final Date ucfInspOrderIIIToolDCsDate1, final Date ucfInspOrderIIIToolDCsDate2,
			final Date ucfInspOrderIIIToolDCsDate3, final Date ucfInspOrderIIIToolDCsDate4,
			final Date ucfInspOrderIIIToolDCsDate5, final String ucfInspOrderIIIToolDCsFlag1,
			final String ucfInspOrderIIIToolDCsFlag2, final String ucfInspOrderIIIToolDCsFlag3,
			final String ucfInspOrderIIIToolDCsFlag4, final String ucfInspOrderIIIToolDCsFlag5,
			final String ucfInspOrderIIIToolDCsVch255_1, final String ucfInspOrderIIIToolDCsVch255_2,
			final String ucfInspOrderIIIToolDCsVch255_3, final String ucfInspOrderIIIToolDCsVch4000_1,
			final String ucfInspOrderIIIToolDCsVch4000_2, final String ucfInspOrderInspItemDCVch1,
			final String ucfInspOrderInspItemDCVch2, final String ucfInspOrderInspItemDCVch3,
			final String ucfInspOrderInspItemDCVch4, final String ucfInspOrderInspItemDCVch5,
			final String ucfInspOrderInspItemDCVch6, final String ucfInspOrderInspItemDCVch7,
			final String ucfInspOrderInspItemDCVch8, final String ucfInspOrderInspItemDCVch9,
			final String ucfInspOrderInspItemDCVch10, final String ucfInspOrderInspItemDCVch11,
			final String ucfInspOrderInspItemDCVch12, final String ucfInspOrderInspItemDCVch13,
			final String ucfInspOrderInspItemDCVch14, final String ucfInspOrderInspItemDCVch15,
			final Number ucfInspOrderInspItemDCNumber1, final Number ucfInspOrderInspItemDCNumber2,
			final Number ucfInspOrderInspItemDCNumber3, final Number ucfInspOrderInspItemDCNumber4,
			final Number ucfInspOrderInspItemDCNumber5, final Date ucfInspOrderInspItemDCDate1,
			final Date ucfInspOrderInspItemDCDate2, final Date ucfInspOrderInspItemDCDate3,
			final Date ucfInspOrderInspItemDCDate4, final Date ucfInspOrderInspItemDCDate5,
			final String ucfInspOrderInspItemDCFlag1, final String ucfInspOrderInspItemDCFlag2,
			final String ucfInspOrderInspItemDCFlag3, final String ucfInspOrderInspItemDCFlag4,
			final String ucfInspOrderInspItemDCFlag5, final String ucfInspOrderInspItemDCVch2551,
			final String ucfInspOrderInspItemDCVch2552, final String ucfInspOrderInspItemDCVch2553,
			final String ucfInspOrderInspItemDCVch40001, final String ucfInspOrderInspItemDCVch40002) {

		// Each numeric limit becomes its toString() text, for example 1.5 becomes "1.5", and null
		// stays null. expectedResultType is passed in the format position of the string-limit
		// overload.
		insertInspItemAndToolDC(sampleNumber, serialNumber, occurrenceNumber, toolNumber, toolChange, toolTag,
				toolCalibrationDate, toolCount, inspItemValue, cdcTextValue, attachedFile, acceptRejectValue,
				actualInspectionMethod, notes, collectionType, uom, lsl == null ? null : lsl.toString(),
				targetValue == null ? null : targetValue.toString(), usl == null ? null : usl.toString(),
				outsideLimits, certification, sampleRuleType, preferredInspectionMethod, expectedResultType, criteria,
				unitId, slotId, inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,
				inspItemSeqNumber, status, inspItemStatus, fileData, resultId, ucfInspOrderIIIToolDCsVch1,
				ucfInspOrderIIIToolDCsVch2, ucfInspOrderIIIToolDCsVch3, ucfInspOrderIIIToolDCsVch4,
				ucfInspOrderIIIToolDCsVch5, ucfInspOrderIIIToolDCsVch6, ucfInspOrderIIIToolDCsVch7,
				ucfInspOrderIIIToolDCsVch8, ucfInspOrderIIIToolDCsVch9, ucfInspOrderIIIToolDCsVch10,
				ucfInspOrderIIIToolDCsVch11, ucfInspOrderIIIToolDCsVch12, ucfInspOrderIIIToolDCsVch13,
				ucfInspOrderIIIToolDCsVch14, ucfInspOrderIIIToolDCsVch15, ucfInspOrderIIIToolDCsNum1,
				ucfInspOrderIIIToolDCsNum2, ucfInspOrderIIIToolDCsNum3, ucfInspOrderIIIToolDCsNum4,
				ucfInspOrderIIIToolDCsNum5, ucfInspOrderIIIToolDCsDate1, ucfInspOrderIIIToolDCsDate2,
				ucfInspOrderIIIToolDCsDate3, ucfInspOrderIIIToolDCsDate4, ucfInspOrderIIIToolDCsDate5,
				ucfInspOrderIIIToolDCsFlag1, ucfInspOrderIIIToolDCsFlag2, ucfInspOrderIIIToolDCsFlag3,
				ucfInspOrderIIIToolDCsFlag4, ucfInspOrderIIIToolDCsFlag5, ucfInspOrderIIIToolDCsVch255_1,
				ucfInspOrderIIIToolDCsVch255_2, ucfInspOrderIIIToolDCsVch255_3, ucfInspOrderIIIToolDCsVch4000_1,
				ucfInspOrderIIIToolDCsVch4000_2, ucfInspOrderInspItemDCVch1, ucfInspOrderInspItemDCVch2,
				ucfInspOrderInspItemDCVch3, ucfInspOrderInspItemDCVch4, ucfInspOrderInspItemDCVch5,
				ucfInspOrderInspItemDCVch6, ucfInspOrderInspItemDCVch7, ucfInspOrderInspItemDCVch8,
				ucfInspOrderInspItemDCVch9, ucfInspOrderInspItemDCVch10, ucfInspOrderInspItemDCVch11,
				ucfInspOrderInspItemDCVch12, ucfInspOrderInspItemDCVch13, ucfInspOrderInspItemDCVch14,
				ucfInspOrderInspItemDCVch15, ucfInspOrderInspItemDCNumber1, ucfInspOrderInspItemDCNumber2,
				ucfInspOrderInspItemDCNumber3, ucfInspOrderInspItemDCNumber4, ucfInspOrderInspItemDCNumber5,
				ucfInspOrderInspItemDCDate1, ucfInspOrderInspItemDCDate2, ucfInspOrderInspItemDCDate3,
				ucfInspOrderInspItemDCDate4, ucfInspOrderInspItemDCDate5, ucfInspOrderInspItemDCFlag1,
				ucfInspOrderInspItemDCFlag2, ucfInspOrderInspItemDCFlag3, ucfInspOrderInspItemDCFlag4,
				ucfInspOrderInspItemDCFlag5, ucfInspOrderInspItemDCVch2551, ucfInspOrderInspItemDCVch2552,
				ucfInspOrderInspItemDCVch2553, ucfInspOrderInspItemDCVch40001, ucfInspOrderInspItemDCVch40002);

	}

	/**
	 * Insert inspection item data collection and optional tool data collection
	 * against the inspection order,step,item and occurrence/count.
	 * 
	 * @param uom
	 *            Format- null/string
	 * @param lowerLimit
	 *            Format null/decimal
	 * @param targetValue
	 *            Format null/decimal
	 * @param upperLimit
	 *            Format null/decimal
	 * @param outsideLimits
	 *            Format null/string
	 * @param certification
	 *            Format- null/string
	 * @param sampleRuleType
	 *            Format- null/string
	 * @param preferredInspectionMethod
	 *            Format- null/string
	 * @param format
	 *            Format- null/string
	 * @param criteria
	 *            Format- null/string
	 * @param unitId
	 *            Format- null/string
	 * @param slotId
	 *            Format- null/string
	 * @param inspectionOrderId
	 *            Format- Mandatory/string
	 * @param inspectionStepId
	 *            Format- Mandatory/string
	 * @param itemId
	 *            Format- Mandatory/string
	 * @param inspectionItemId
	 *            Format- Mandatory/string
	 * @param inspectionItemCount
	 *            Format- Mandatory/decimal
	 * @param inspItemSeqNumber
	 *            Format- null/decimal
	 * @param status
	 *            Format- null/string
	 * @param inspItemStatus
	 *            Format- null/string
	 * @param fileData
	 *            Format- null/binary
	 * @param resultId
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch1
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch2
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch3
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch4
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch5
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch6
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch7
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch8
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch9
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch10
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch11
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch12
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch13
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch14
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch15
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsNum1
	 *            Format- null/decimal
	 * @param ucfInspOrderIIIToolDCsNum2
	 *            Format- null/decimal
	 * @param ucfInspOrderIIIToolDCsNum3
	 *            Format- null/decimal
	 * @param ucfInspOrderIIIToolDCsNum4
	 *            Format- null/decimal
	 * @param ucfInspOrderIIIToolDCsNum5
	 *            Format- null/decimal
	 * @param ucfInspOrderIIIToolDCsDate1
	 *            Format- Date
	 * @param ucfInspOrderIIIToolDCsDate2
	 *            Format- Date
	 * @param ucfInspOrderIIIToolDCsDate3
	 *            Format- Date
	 * @param ucfInspOrderIIIToolDCsDate4
	 *            Format- Date
	 * @param ucfInspOrderIIIToolDCsDate5
	 *            Format- Date
	 * @param ucfInspOrderIIIToolDCsFlag1
	 *            Format- null/binary
	 * @param ucfInspOrderIIIToolDCsFlag2
	 *            Format- null/binary
	 * @param ucfInspOrderIIIToolDCsFlag3
	 *            Format- null/binary
	 * @param ucfInspOrderIIIToolDCsFlag4
	 *            Format- null/binary
	 * @param ucfInspOrderIIIToolDCsFlag5
	 *            Format- null/binary
	 * @param ucfInspOrderIIIToolDCsVch255_1
	 *            Format-null/string
	 * @param ucfInspOrderIIIToolDCsVch255_2
	 *            Format-null/string
	 * @param ucfInspOrderIIIToolDCsVch255_3
	 *            Format-null/string
	 * @param ucfInspOrderIIIToolDCsVch4000_1
	 *            Format-null/string
	 * @param ucfInspOrderIIIToolDCsVch4000_2
	 *            Format-null/string
	 * @param ucfInspOrderInspItemDCVch1
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch2
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch3
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch4
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch5
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch6
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch7
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch8
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch9
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch10
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch11
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch12
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch13
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch14
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch15
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCNumber1
	 *            Format- null/decimal
	 * @param ucfInspOrderInspItemDCNumber2
	 *            Format- null/decimal
	 * @param ucfInspOrderInspItemDCNumber3
	 *            Format- null/decimal
	 * @param ucfInspOrderInspItemDCNumber4
	 *            Format- null/decimal
	 * @param ucfInspOrderInspItemDCNumber5
	 *            Format- null/decimal
	 * @param ucfInspOrderInspItemDCDate1
	 *            Format- Date
	 * @param ucfInspOrderInspItemDCDate2
	 *            Format- Date
	 * @param ucfInspOrderInspItemDCDate3
	 *            Format- Date
	 * @param ucfInspOrderInspItemDCDate4
	 *            Format- Date
	 * @param ucfInspOrderInspItemDCDate5
	 *            Format- Date
	 * @param ucfInspOrderInspItemDCFlag1
	 *            Format- null/binary
	 * @param ucfInspOrderInspItemDCFlag2
	 *            Format- null/binary
	 * @param ucfInspOrderInspItemDCFlag3
	 *            Format- null/binary
	 * @param ucfInspOrderInspItemDCFlag4
	 *            Format- null/binary
	 * @param ucfInspOrderInspItemDCFlag5
	 *            Format- null/binary
	 * @param ucfInspOrderInspItemDCVch2551
	 *            Format-null/string
	 * @param ucfInspOrderInspItemDCVch2552
	 *            Format-null/string
	 * @param ucfInspOrderInspItemDCVch2553
	 *            Format-null/string
	 * @param ucfInspOrderInspItemDCVch40001
	 *            Format-null/string
	 * @param ucfInspOrderInspItemDCVch40002
	 *            Format-null/string
	 */
	@Override
	public void insertInspItemAndToolDC(final Number sampleNumber, final String serialNumber,
			final Number occurrenceNumber, final String toolNumber, final String toolChange, final String toolTag,
			final Date toolCalibrationDate, final Number toolCount, final String inspItemValue,
			final String cdcTextValue, final String attachedFile, final String acceptRejectValue,
			final String actualInspectionMethod, final String notes, final String collectionType, final String uom,
			final String lowerLimit, final String targetValue, final String upperLimit, final String outsideLimits,
			final String certification, final String sampleRuleType, final String preferredInspectionMethod,
			final String format, final String criteria, final String unitId, final String slotId,
			final String inspectionOrderId, final String inspectionStepId, final String itemId,
			final String inspectionItemId, final Number inspectionItemCount, final Number inspItemSeqNumber,
			final String status, final String inspItemStatus, final byte[] fileData, final String resultId,
			final String ucfInspOrderIIIToolDCsVch1, final String ucfInspOrderIIIToolDCsVch2,
			final String ucfInspOrderIIIToolDCsVch3, final String ucfInspOrderIIIToolDCsVch4,
			final String ucfInspOrderIIIToolDCsVch5, final String ucfInspOrderIIIToolDCsVch6,
			final String ucfInspOrderIIIToolDCsVch7, final String ucfInspOrderIIIToolDCsVch8,
			final String ucfInspOrderIIIToolDCsVch9, final String ucfInspOrderIIIToolDCsVch10,
			final String ucfInspOrderIIIToolDCsVch11, final String ucfInspOrderIIIToolDCsVch12,
			final String ucfInspOrderIIIToolDCsVch13, final String ucfInspOrderIIIToolDCsVch14,
			final String ucfInspOrderIIIToolDCsVch15, final Number ucfInspOrderIIIToolDCsNum1,
			final Number ucfInspOrderIIIToolDCsNum2, final Number ucfInspOrderIIIToolDCsNum3,
			final Number ucfInspOrderIIIToolDCsNum4, final Number ucfInspOrderIIIToolDCsNum5,
			final Date ucfInspOrderIIIToolDCsDate1, final Date ucfInspOrderIIIToolDCsDate2,
			final Date ucfInspOrderIIIToolDCsDate3, final Date ucfInspOrderIIIToolDCsDate4,
			final Date ucfInspOrderIIIToolDCsDate5, final String ucfInspOrderIIIToolDCsFlag1,
			final String ucfInspOrderIIIToolDCsFlag2, final String ucfInspOrderIIIToolDCsFlag3,
			final String ucfInspOrderIIIToolDCsFlag4, final String ucfInspOrderIIIToolDCsFlag5,
			final String ucfInspOrderIIIToolDCsVch255_1, final String ucfInspOrderIIIToolDCsVch255_2,
			final String ucfInspOrderIIIToolDCsVch255_3, final String ucfInspOrderIIIToolDCsVch4000_1,
			final String ucfInspOrderIIIToolDCsVch4000_2, final String ucfInspOrderInspItemDCVch1,
			final String ucfInspOrderInspItemDCVch2, final String ucfInspOrderInspItemDCVch3,
			final String ucfInspOrderInspItemDCVch4, final String ucfInspOrderInspItemDCVch5,
			final String ucfInspOrderInspItemDCVch6, final String ucfInspOrderInspItemDCVch7,
			final String ucfInspOrderInspItemDCVch8, final String ucfInspOrderInspItemDCVch9,
			final String ucfInspOrderInspItemDCVch10, final String ucfInspOrderInspItemDCVch11,
			final String ucfInspOrderInspItemDCVch12, final String ucfInspOrderInspItemDCVch13,
			final String ucfInspOrderInspItemDCVch14, final String ucfInspOrderInspItemDCVch15,
			final Number ucfInspOrderInspItemDCNumber1, final Number ucfInspOrderInspItemDCNumber2,
			final Number ucfInspOrderInspItemDCNumber3, final Number ucfInspOrderInspItemDCNumber4,
			final Number ucfInspOrderInspItemDCNumber5, final Date ucfInspOrderInspItemDCDate1,
			final Date ucfInspOrderInspItemDCDate2, final Date ucfInspOrderInspItemDCDate3,
			final Date ucfInspOrderInspItemDCDate4, final Date ucfInspOrderInspItemDCDate5,
			final String ucfInspOrderInspItemDCFlag1, final String ucfInspOrderInspItemDCFlag2,
			final String ucfInspOrderInspItemDCFlag3, final String ucfInspOrderInspItemDCFlag4,
			final String ucfInspOrderInspItemDCFlag5, final String ucfInspOrderInspItemDCVch2551,
			final String ucfInspOrderInspItemDCVch2552, final String ucfInspOrderInspItemDCVch2553,
			final String ucfInspOrderInspItemDCVch40001, final String ucfInspOrderInspItemDCVch40002) {

		// Passes calledFrom as null, so item data collection through this path never receives a
		// caller tag.
		insertInspItemAndToolDC(sampleNumber, serialNumber, occurrenceNumber, toolNumber, toolChange, toolTag,
				toolCalibrationDate, toolCount, inspItemValue, cdcTextValue, attachedFile, acceptRejectValue,
				actualInspectionMethod, notes, collectionType, uom, lowerLimit, targetValue, upperLimit, outsideLimits,
				certification, sampleRuleType, preferredInspectionMethod, format, criteria, unitId, slotId,
				inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, inspItemSeqNumber,
				status, inspItemStatus, fileData, resultId, ucfInspOrderIIIToolDCsVch1, ucfInspOrderIIIToolDCsVch2,
				ucfInspOrderIIIToolDCsVch3, ucfInspOrderIIIToolDCsVch4, ucfInspOrderIIIToolDCsVch5,
				ucfInspOrderIIIToolDCsVch6, ucfInspOrderIIIToolDCsVch7, ucfInspOrderIIIToolDCsVch8,
				ucfInspOrderIIIToolDCsVch9, ucfInspOrderIIIToolDCsVch10, ucfInspOrderIIIToolDCsVch11,
				ucfInspOrderIIIToolDCsVch12, ucfInspOrderIIIToolDCsVch13, ucfInspOrderIIIToolDCsVch14,
				ucfInspOrderIIIToolDCsVch15, ucfInspOrderIIIToolDCsNum1, ucfInspOrderIIIToolDCsNum2,
				ucfInspOrderIIIToolDCsNum3, ucfInspOrderIIIToolDCsNum4, ucfInspOrderIIIToolDCsNum5,
				ucfInspOrderIIIToolDCsDate1, ucfInspOrderIIIToolDCsDate2, ucfInspOrderIIIToolDCsDate3,
				ucfInspOrderIIIToolDCsDate4, ucfInspOrderIIIToolDCsDate5, ucfInspOrderIIIToolDCsFlag1,
				ucfInspOrderIIIToolDCsFlag2, ucfInspOrderIIIToolDCsFlag3, ucfInspOrderIIIToolDCsFlag4,
				ucfInspOrderIIIToolDCsFlag5, ucfInspOrderIIIToolDCsVch255_1, ucfInspOrderIIIToolDCsVch255_2,
				ucfInspOrderIIIToolDCsVch255_3, ucfInspOrderIIIToolDCsVch4000_1, ucfInspOrderIIIToolDCsVch4000_2,
				ucfInspOrderInspItemDCVch1, ucfInspOrderInspItemDCVch2, ucfInspOrderInspItemDCVch3,
				ucfInspOrderInspItemDCVch4, ucfInspOrderInspItemDCVch5, ucfInspOrderInspItemDCVch6,
				ucfInspOrderInspItemDCVch7, ucfInspOrderInspItemDCVch8, ucfInspOrderInspItemDCVch9,
				ucfInspOrderInspItemDCVch10, ucfInspOrderInspItemDCVch11, ucfInspOrderInspItemDCVch12,
				ucfInspOrderInspItemDCVch13, ucfInspOrderInspItemDCVch14, ucfInspOrderInspItemDCVch15,
				ucfInspOrderInspItemDCNumber1, ucfInspOrderInspItemDCNumber2, ucfInspOrderInspItemDCNumber3,
				ucfInspOrderInspItemDCNumber4, ucfInspOrderInspItemDCNumber5, ucfInspOrderInspItemDCDate1,
				ucfInspOrderInspItemDCDate2, ucfInspOrderInspItemDCDate3, ucfInspOrderInspItemDCDate4,
				ucfInspOrderInspItemDCDate5, ucfInspOrderInspItemDCFlag1, ucfInspOrderInspItemDCFlag2,
				ucfInspOrderInspItemDCFlag3, ucfInspOrderInspItemDCFlag4, ucfInspOrderInspItemDCFlag5,
				ucfInspOrderInspItemDCVch2551, ucfInspOrderInspItemDCVch2552, ucfInspOrderInspItemDCVch2553,
				ucfInspOrderInspItemDCVch40001, ucfInspOrderInspItemDCVch40002, null);

	}

	/**
	 * Insert inspection item data collection and optional tool data collection
	 * against the inspection order,step,item and occurrence/count.
	 * 
	 * @param uom
	 *            Format- null/string
	 * @param lowerLimit
	 *            Format null/decimal
	 * @param targetValue
	 *            Format null/decimal
	 * @param upperLimit
	 *            Format null/decimal
	 * @param outsideLimits
	 *            Format null/string
	 * @param certification
	 *            Format- null/string
	 * @param sampleRuleType
	 *            Format- null/string
	 * @param preferredInspectionMethod
	 *            Format- null/string
	 * @param format
	 *            Format- null/string
	 * @param criteria
	 *            Format- null/string
	 * @param unitId
	 *            Format- null/string
	 * @param slotId
	 *            Format- null/string
	 * @param inspectionOrderId
	 *            Format- Mandatory/string
	 * @param inspectionStepId
	 *            Format- Mandatory/string
	 * @param itemId
	 *            Format- Mandatory/string
	 * @param inspectionItemId
	 *            Format- Mandatory/string
	 * @param inspectionItemCount
	 *            Format- Mandatory/decimal
	 * @param inspItemSeqNumber
	 *            Format- null/decimal
	 * @param status
	 *            Format- null/string
	 * @param inspItemStatus
	 *            Format- null/string
	 * @param fileData
	 *            Format- null/binary
	 * @param resultId
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch1
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch2
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch3
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch4
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch5
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch6
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch7
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch8
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch9
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch10
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch11
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch12
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch13
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch14
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsVch15
	 *            Format- null/string
	 * @param ucfInspOrderIIIToolDCsNum1
	 *            Format- null/decimal
	 * @param ucfInspOrderIIIToolDCsNum2
	 *            Format- null/decimal
	 * @param ucfInspOrderIIIToolDCsNum3
	 *            Format- null/decimal
	 * @param ucfInspOrderIIIToolDCsNum4
	 *            Format- null/decimal
	 * @param ucfInspOrderIIIToolDCsNum5
	 *            Format- null/decimal
	 * @param ucfInspOrderIIIToolDCsDate1
	 *            Format- Date
	 * @param ucfInspOrderIIIToolDCsDate2
	 *            Format- Date
	 * @param ucfInspOrderIIIToolDCsDate3
	 *            Format- Date
	 * @param ucfInspOrderIIIToolDCsDate4
	 *            Format- Date
	 * @param ucfInspOrderIIIToolDCsDate5
	 *            Format- Date
	 * @param ucfInspOrderIIIToolDCsFlag1
	 *            Format- null/binary
	 * @param ucfInspOrderIIIToolDCsFlag2
	 *            Format- null/binary
	 * @param ucfInspOrderIIIToolDCsFlag3
	 *            Format- null/binary
	 * @param ucfInspOrderIIIToolDCsFlag4
	 *            Format- null/binary
	 * @param ucfInspOrderIIIToolDCsFlag5
	 *            Format- null/binary
	 * @param ucfInspOrderIIIToolDCsVch255_1
	 *            Format-null/string
	 * @param ucfInspOrderIIIToolDCsVch255_2
	 *            Format-null/string
	 * @param ucfInspOrderIIIToolDCsVch255_3
	 *            Format-null/string
	 * @param ucfInspOrderIIIToolDCsVch4000_1
	 *            Format-null/string
	 * @param ucfInspOrderIIIToolDCsVch4000_2
	 *            Format-null/string
	 * @param ucfInspOrderInspItemDCVch1
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch2
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch3
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch4
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch5
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch6
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch7
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch8
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch9
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch10
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch11
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch12
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch13
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch14
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCVch15
	 *            Format- null/string
	 * @param ucfInspOrderInspItemDCNumber1
	 *            Format- null/decimal
	 * @param ucfInspOrderInspItemDCNumber2
	 *            Format- null/decimal
	 * @param ucfInspOrderInspItemDCNumber3
	 *            Format- null/decimal
	 * @param ucfInspOrderInspItemDCNumber4
	 *            Format- null/decimal
	 * @param ucfInspOrderInspItemDCNumber5
	 *            Format- null/decimal
	 * @param ucfInspOrderInspItemDCDate1
	 *            Format- Date
	 * @param ucfInspOrderInspItemDCDate2
	 *            Format- Date
	 * @param ucfInspOrderInspItemDCDate3
	 *            Format- Date
	 * @param ucfInspOrderInspItemDCDate4
	 *            Format- Date
	 * @param ucfInspOrderInspItemDCDate5
	 *            Format- Date
	 * @param ucfInspOrderInspItemDCFlag1
	 *            Format- null/binary
	 * @param ucfInspOrderInspItemDCFlag2
	 *            Format- null/binary
	 * @param ucfInspOrderInspItemDCFlag3
	 *            Format- null/binary
	 * @param ucfInspOrderInspItemDCFlag4
	 *            Format- null/binary
	 * @param ucfInspOrderInspItemDCFlag5
	 *            Format- null/binary
	 * @param ucfInspOrderInspItemDCVch2551
	 *            Format-null/string
	 * @param ucfInspOrderInspItemDCVch2552
	 *            Format-null/string
	 * @param ucfInspOrderInspItemDCVch2553
	 *            Format-null/string
	 * @param ucfInspOrderInspItemDCVch40001
	 *            Format-null/string
	 * @param ucfInspOrderInspItemDCVch40002
	 *            Format-null/string
	 * @param calledFrom
	 *            Format-null/string
	 */
	@Override
	public void insertInspItemAndToolDC(final Number sampleNumber, final String serialNumber,
			final Number occurrenceNumber, final String toolNumber, final String toolChange, final String toolTag,
			final Date toolCalibrationDate, Number toolCount, final String inspItemValue,
			final String cdcTextValue, final String attachedFile, final String acceptRejectValue,
			final String actualInspectionMethod, final String notes, final String collectionType, final String uom,
			final String lowerLimit, final String targetValue, final String upperLimit, final String outsideLimits,
			final String certification, final String sampleRuleType, final String preferredInspectionMethod,
			final String format, final String criteria, final String unitId, final String slotId,
			final String inspectionOrderId, final String inspectionStepId, final String itemId,
			final String inspectionItemId, final Number inspectionItemCount, final Number inspItemSeqNumber,
			final String status, final String inspItemStatus, final byte[] fileData, final String resultId,
			final String ucfInspOrderIIIToolDCsVch1, final String ucfInspOrderIIIToolDCsVch2,
			final String ucfInspOrderIIIToolDCsVch3, final String ucfInspOrderIIIToolDCsVch4,
			final String ucfInspOrderIIIToolDCsVch5, final String ucfInspOrderIIIToolDCsVch6,
			final String ucfInspOrderIIIToolDCsVch7, final String ucfInspOrderIIIToolDCsVch8,
			final String ucfInspOrderIIIToolDCsVch9, final String ucfInspOrderIIIToolDCsVch10,
			final String ucfInspOrderIIIToolDCsVch11, final String ucfInspOrderIIIToolDCsVch12,
			final String ucfInspOrderIIIToolDCsVch13, final String ucfInspOrderIIIToolDCsVch14,
			final String ucfInspOrderIIIToolDCsVch15, final Number ucfInspOrderIIIToolDCsNum1,
			final Number ucfInspOrderIIIToolDCsNum2, final Number ucfInspOrderIIIToolDCsNum3,
			final Number ucfInspOrderIIIToolDCsNum4, final Number ucfInspOrderIIIToolDCsNum5,
			final Date ucfInspOrderIIIToolDCsDate1, final Date ucfInspOrderIIIToolDCsDate2,
			final Date ucfInspOrderIIIToolDCsDate3, final Date ucfInspOrderIIIToolDCsDate4,
			final Date ucfInspOrderIIIToolDCsDate5, final String ucfInspOrderIIIToolDCsFlag1,
			final String ucfInspOrderIIIToolDCsFlag2, final String ucfInspOrderIIIToolDCsFlag3,
			final String ucfInspOrderIIIToolDCsFlag4, final String ucfInspOrderIIIToolDCsFlag5,
			final String ucfInspOrderIIIToolDCsVch255_1, final String ucfInspOrderIIIToolDCsVch255_2,
			final String ucfInspOrderIIIToolDCsVch255_3, final String ucfInspOrderIIIToolDCsVch4000_1,
			final String ucfInspOrderIIIToolDCsVch4000_2, final String ucfInspOrderInspItemDCVch1,
			final String ucfInspOrderInspItemDCVch2, final String ucfInspOrderInspItemDCVch3,
			final String ucfInspOrderInspItemDCVch4, final String ucfInspOrderInspItemDCVch5,
			final String ucfInspOrderInspItemDCVch6, final String ucfInspOrderInspItemDCVch7,
			final String ucfInspOrderInspItemDCVch8, final String ucfInspOrderInspItemDCVch9,
			final String ucfInspOrderInspItemDCVch10, final String ucfInspOrderInspItemDCVch11,
			final String ucfInspOrderInspItemDCVch12, final String ucfInspOrderInspItemDCVch13,
			final String ucfInspOrderInspItemDCVch14, final String ucfInspOrderInspItemDCVch15,
			final Number ucfInspOrderInspItemDCNumber1, final Number ucfInspOrderInspItemDCNumber2,
			final Number ucfInspOrderInspItemDCNumber3, final Number ucfInspOrderInspItemDCNumber4,
			final Number ucfInspOrderInspItemDCNumber5, final Date ucfInspOrderInspItemDCDate1,
			final Date ucfInspOrderInspItemDCDate2, final Date ucfInspOrderInspItemDCDate3,
			final Date ucfInspOrderInspItemDCDate4, final Date ucfInspOrderInspItemDCDate5,
			final String ucfInspOrderInspItemDCFlag1, final String ucfInspOrderInspItemDCFlag2,
			final String ucfInspOrderInspItemDCFlag3, final String ucfInspOrderInspItemDCFlag4,
			final String ucfInspOrderInspItemDCFlag5, final String ucfInspOrderInspItemDCVch2551,
			final String ucfInspOrderInspItemDCVch2552, final String ucfInspOrderInspItemDCVch2553,
			final String ucfInspOrderInspItemDCVch40001, final String ucfInspOrderInspItemDCVch40002,
			final String calledFrom) {

		// A null inspection method skips the check. A non-null method that the DAO does not know
		// triggers raiseError with that method as the argument, before any data is written.
		if ((actualInspectionMethod != null)
				&& !(this.inspectionOrderNextTaskDao.selectInspectionMethodExists(actualInspectionMethod))) {
			this.message.raiseError("MFI_E0429E75B58C4E0BBD00D16F552DB200", actualInspectionMethod);
		}

		// Tool data is written only when both tool number and change are non-empty. A null tool
		// count becomes 1, so a single tool collection is recorded by default.
		if (StringUtils.isNotEmpty(toolNumber) && StringUtils.isNotEmpty(toolChange)) {
			if (toolCount == null) {
				toolCount = NumberUtils.INTEGER_ONE;
			}

			// Tool data is written before the item's own data collection, with a null passed after
			// the calibration date.
			this.inspectionOrderDataCollection.executeInspOrderToolDatacollection(inspectionOrderId,
					inspectionStepId, itemId, inspectionItemId, toolNumber, toolChange, inspectionItemCount,
					toolCount, toolTag, toolCalibrationDate, null, ucfInspOrderIIIToolDCsVch1, ucfInspOrderIIIToolDCsVch2,
					ucfInspOrderIIIToolDCsVch3, ucfInspOrderIIIToolDCsVch4, ucfInspOrderIIIToolDCsVch5,
					ucfInspOrderIIIToolDCsVch6, ucfInspOrderIIIToolDCsVch7, ucfInspOrderIIIToolDCsVch8,
					ucfInspOrderIIIToolDCsVch9, ucfInspOrderIIIToolDCsVch10, ucfInspOrderIIIToolDCsVch11,
					ucfInspOrderIIIToolDCsVch12, ucfInspOrderIIIToolDCsVch13, ucfInspOrderIIIToolDCsVch14,
					ucfInspOrderIIIToolDCsVch15, ucfInspOrderIIIToolDCsNum1, ucfInspOrderIIIToolDCsNum2,
					ucfInspOrderIIIToolDCsNum3, ucfInspOrderIIIToolDCsNum4, ucfInspOrderIIIToolDCsNum5,
					ucfInspOrderIIIToolDCsDate1, ucfInspOrderIIIToolDCsDate2, ucfInspOrderIIIToolDCsDate3,
					ucfInspOrderIIIToolDCsDate4, ucfInspOrderIIIToolDCsDate5, ucfInspOrderIIIToolDCsFlag1,
					ucfInspOrderIIIToolDCsFlag2, ucfInspOrderIIIToolDCsFlag3, ucfInspOrderIIIToolDCsFlag4,
					ucfInspOrderIIIToolDCsFlag5, ucfInspOrderIIIToolDCsVch255_1, ucfInspOrderIIIToolDCsVch255_2,
					ucfInspOrderIIIToolDCsVch255_3, ucfInspOrderIIIToolDCsVch4000_1, ucfInspOrderIIIToolDCsVch4000_2);
		}

		// Item data collection always runs, whether or not tool data was written, and receives
		// calledFrom unchanged.
		this.inspectionOrderDataCollection.executeInspectionOrderItemDataCollection(inspectionOrderId,
				inspectionStepId, itemId, inspectionItemId, inspectionItemCount, slotId, unitId, serialNumber,
				sampleNumber, occurrenceNumber, actualInspectionMethod, inspItemValue, acceptRejectValue, cdcTextValue,
				notes, status, format, inspItemStatus, certification, inspItemSeqNumber, resultId, attachedFile,
				fileData, ucfInspOrderInspItemDCVch1, ucfInspOrderInspItemDCVch2, ucfInspOrderInspItemDCVch3,
				ucfInspOrderInspItemDCVch4, ucfInspOrderInspItemDCVch5, ucfInspOrderInspItemDCVch6,
				ucfInspOrderInspItemDCVch7, ucfInspOrderInspItemDCVch8, ucfInspOrderInspItemDCVch9,
				ucfInspOrderInspItemDCVch10, ucfInspOrderInspItemDCVch11, ucfInspOrderInspItemDCVch12,
				ucfInspOrderInspItemDCVch13, ucfInspOrderInspItemDCVch14, ucfInspOrderInspItemDCVch15,
				ucfInspOrderInspItemDCNumber1, ucfInspOrderInspItemDCNumber2, ucfInspOrderInspItemDCNumber3,
				ucfInspOrderInspItemDCNumber4, ucfInspOrderInspItemDCNumber5, ucfInspOrderInspItemDCDate1,
				ucfInspOrderInspItemDCDate2, ucfInspOrderInspItemDCDate3, ucfInspOrderInspItemDCDate4,
				ucfInspOrderInspItemDCDate5, ucfInspOrderInspItemDCFlag1, ucfInspOrderInspItemDCFlag2,
				ucfInspOrderInspItemDCFlag3, ucfInspOrderInspItemDCFlag4, ucfInspOrderInspItemDCFlag5,
				ucfInspOrderInspItemDCVch2551, ucfInspOrderInspItemDCVch2552, ucfInspOrderInspItemDCVch2553,
				ucfInspOrderInspItemDCVch40001, ucfInspOrderInspItemDCVch40002, calledFrom);
	}

	/**
	 * Each setter only stores its collaborator; none checks for null, so wiring a null only
	 * surfaces when the method that uses it runs.
	 */
	public void setInspectionOrderAssembleTextDao(
			final IInspectionOrderAssembleTextDao inspectionOrderAssembleTextDao) {
		this.inspectionOrderAssembleTextDao = inspectionOrderAssembleTextDao;
	}

	public void setInspectionOrderDataCollection(
			final IInspectionOrderDataCollection inspectionOrderDataCollection) {
		this.inspectionOrderDataCollection = inspectionOrderDataCollection;
	}

	public void setInspectionOrderNextTaskDao(final IInspectionOrderNextTaskDao inspectionOrderNextTaskDao) {
		this.inspectionOrderNextTaskDao = inspectionOrderNextTaskDao;
	}

	public void setInspectionOrderDataCollectionDao(
			final IInspectionOrderDataCollectionDao inspectionOrderDataCollectionDao) {
		// Fills the field used for hold, step and category queries, which is separate from
		// setInspDataCollectionDao even though both take the same type.
		this.inspectionOrderDataCollectionDao = inspectionOrderDataCollectionDao;
	}

	public void setEvent(final IEvent event) {
		this.event = event;
	}

	public void setInspectionOrderDao(final IInspectionOrderDao inspectionOrderDao) {
		this.inspectionOrderDao = inspectionOrderDao;
	}

	public void setInspectionOrderUnitDao(final IInspectionOrderUnitDao inspectionOrderUnitDao) {
		this.inspectionOrderUnitDao = inspectionOrderUnitDao;
	}

	public void setWrapUtils(final IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;

	}

	public void setInspDataCollectionDao(final IInspectionOrderDataCollectionDao inspDataCollectionDao) {
		// Fills the field used for order info, rejected items and discrepancy queries; it may
		// point to a different instance than inspectionOrderDataCollectionDao.
		this.inspDataCollectionDao = inspDataCollectionDao;
	}

	public void setInspectionOrderStepDao(final IInspectionOrderStepDao inspectionOrderStepDao) {
		this.inspectionOrderStepDao = inspectionOrderStepDao;
	}

	public void setParameters(final IParameters parameters) {
		// Stores into the field named parameter, which supplies the session date mask for
		// checklist dates.
		this.parameter = parameters;

	}

	public void setInspectionOrderStep(final IInspectionOrderStep inspectionOrderStep) {
		this.inspectionOrderStep = inspectionOrderStep;

	}

	public void setValidator(final IValidator validator) {
		this.validator = validator;

	}

	public void setGlobalConfigurationsDao(final IGlobalConfigurationDao globalConfigurationsDao) {
		this.globalConfigurationsDao = globalConfigurationsDao;

	}

	public void setInspectionOrder(final IInspectionOrder inspectionOrder) {
		// Needed for the actual quantity checks in nextInspectionOrderTask and in the
		// authorization-to-ship completion path.
		this.inspectionOrder = inspectionOrder;

	}

	public void setMessage(final IMessage message) {
		// Needed only when a given inspection method is unknown during data collection insert.
		this.message = message;
	}

}
