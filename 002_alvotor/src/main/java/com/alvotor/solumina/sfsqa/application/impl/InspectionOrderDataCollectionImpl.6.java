package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.ICertification;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfsqa.application.IDiscrepancyComplete;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderLien;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderNextTaskDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionStepDao;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * This class implements IInspectionOrderDataCollection
 * 
 */
public class InspectionOrderDataCollectionImpl implements IInspectionOrderDataCollection {

    private IMessage message = null;
    private IEvent event = null;
    private IDateUtils dateUtils = null;
    private IValidator validator = null;
    private IAutoNumberGenerator autoNumberGenerator = null;
    private ICertification certification = null;
    private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
    private IInspectionOrderStep inspectionOrderStep = null;
    private IInspectionOrderUnitDao inspectionOrderUnitDao = null;
    private IDispositionDao dispositionDao = null;
    private IInspectionOrderHold inspectionOrderHold = null;
    private IInspectionOrderStepDao inspectionOrderStepDao = null;
    private IInspectionOrderNextTaskDao inspectionOrderNextTaskDao;
    private IInspectionOrderHoldDao inspectionOrderHoldDao = null;
    private IDiscrepancyComplete discrepancyComplete = null;
    private IInspectionPlan inspectionPlan = null;
    private IGlobalConfigurationDao globalConfigurationsDao = null;
    private IInspectionOrder inspectionOrder = null;
    private IInspectionOrderUnit inspectionOrderUnit = null;
    private IInspectionStepDao inspectionStepDao;
    private IInspectionOrderLien inspectionOrderLien;

    /**
	 * The method is used to validate InspOrderInfo On CloseInspectionStep
	 * 
	 * @param strInspOrderId
	 *            Inspection Order Id
	 * @param strInspStepId
	 *            Inspection Step Id
	 * @param inspectionOrderType
	 *            Inspection order type
	 * @return
	 * 		   userName
	 */
    String validateInspOrderInfoOnCloseInspectionStep(String strInspOrderId,
			String strInspStepId, String inspectionOrderType) {
		validator.checkUserPrivilege("INSPSTEP_COMPLETE");
		String userName = ContextUtil.getUsername();
		// Get certification for the inspection step
		String strInspStepCert = inspDataCollectionDao
				.selectInspStepCertification(strInspOrderId, strInspStepId);
		// Step ids are compared ignoring case, so any casing of the two authorization step ids
		// takes these branches.
		if (StringUtils.equalsIgnoreCase(strInspStepId,
				"AUTHORIZATION_TO_SHIP")) {
			/** verify if the Authorization to Ship(ATS) step */
			// verify user security task
			validator.checkUserPrivilege("SFSQA_ATS_COMPLETE");
			// check lot number is null and raise error.
			validateInspectionOrderLotNumberForMFGIO(strInspOrderId);
			// verify for certification if certification exists
			if (StringUtils.isNotEmpty(strInspStepCert))
				certification.hasCertification(userName, strInspStepCert,
						null, "AUTHORIZATION_TO_SHIP");

			// checks if inspection order holds exist with status as OPEN
			boolean inspectionOrderHoldsExists = inspDataCollectionDao
					.selectInspectionOrderHolds(strInspOrderId, 
							"OPEN", strInspStepId);

			// Check for Approved request Lien
			boolean apprvedLienExists = inspectionOrderNextTaskDao
					.selectApprovedRequestLienExists(strInspOrderId);
			// An approved request lien lets Authorization to Ship complete despite open holds;
			// without one, any open hold on this step blocks completion.
			if (inspectionOrderHoldsExists && !apprvedLienExists) {
				/*
				 * Error: MFI_7E60B3DF2589047BE04400144FA7B7D2 getting invoked
				 * if there exist open holds without an approved request lien
				 */
				message.raiseError(
						"MFI_7E60B3DF2589047BE04400144FA7B7D2",
						StringUtils.upperCase("AUTHORIZATION_TO_SHIP"));
			}
			// Get the inspection order info
			Map mapInspInfo = inspDataCollectionDao
					.selectInspectionOrderInfo(strInspOrderId);
			String strPOID = (String) mapInspInfo.get("PO_ID");
			String strPOLineItem = (String) mapInspInfo.get("PO_LINE_ITEM");
			String strInspType = (String) mapInspInfo.get("INSPECTION_TYPE");
			// raise error if the delivery number is empty
			raiseErrorIfDeliveryNumberIsEmpty(mapInspInfo,
                           strInspType);
			// The ATS number generator must be configured before a number can be drawn; otherwise
			// the error names the ATS label taken from the FOUNDATION configuration.
			boolean bNumGenExist = inspDataCollectionDao
					.selectNumberGeneratorExist("ATS_NO_GEN");

			if (!bNumGenExist) {
				// label name in foundationConfigurations
                String ATS_LABEL = globalConfigurationsDao
						.selectParameterValue("FOUNDATION".toUpperCase(), "ATS_LABEL");
				// The same label fills both message placeholders.
				Object[] objDetails = new String[2];
				objDetails[0] = ATS_LABEL;
				objDetails[1] = ATS_LABEL;
				message.raiseError("MFI_7E87902DEBE16FD5E04400144FA7B7D2",
						objDetails);
			} else {
				String strATSNo = autoNumberGenerator
						.generateNumberUsingAutoNumber(
								"ATS_NO_GEN");
				// An empty generated number is treated as an unconfigured generator and raises the
				// same message without arguments.
				if (StringUtils.isNotEmpty(strATSNo)) {
					boolean isATSReferedInInspOrder = inspDataCollectionDao
							.isATSNumberReferedInInspOrder(strATSNo);
					// A freshly generated ATS number that another inspection order already uses
					// stops the close, so no two orders share one ATS number.
					if (isATSReferedInInspOrder) {
						message.raiseError(
								"MFI_9BC67126E18C45EDB61CA380EDE2A58D",
								new Object[] { strATSNo });
					} else {
						// The packing slip number comes from a separate sequence, so it is
						// independent of the ATS number.
						String strPackingSlipNbr = inspDataCollectionDao
								.selectNextSoluminaSequence();
						// update Insp Order Desc with Authorization to Ship
						// Number and Packing Slip
						inspDataCollectionDao
								.updateAuthorizationToShipNumberAndPackingSlip(
										strATSNo, strPackingSlipNbr, userName,
										strInspOrderId, "CLOSE");
						// Determine the In Process Quantity
						Number objInspOrderQty = (Number) mapInspInfo
								.get("INSP_ORDER_QTY");
						Number objCompleteQty = (Number) mapInspInfo
								.get("COMPLETE_QTY");
						Number objStopQty = (Number) mapInspInfo
								.get("STOP_QTY");
						Number objCancelQty = (Number) mapInspInfo
								.get("CANCEL_QTY");
						Number objScrapQty = (Number) mapInspInfo
								.get("SCRAP_QTY");
						Number objReturnQty = (Number) mapInspInfo
								.get("RETURN_QTY");
						Number objReplaceQty = (Number) mapInspInfo
								.get("REPLACE_QTY");
						Number objSplitQty = (Number) mapInspInfo
								.get("SPLIT_QTY");
						String strResFlag = (String) mapInspInfo
								.get("RESUME_FLAG");
						// In-process quantity is the order quantity minus every quantity already
						// accounted for. Example: order 100, complete 60, scrap 5, return 10,
						// others 0 gives 40. The intValue calls throw NullPointerException if any
						// of these columns comes back null.
						Number objInProcessQty = objInspOrderQty
								.intValue()
								- (objCompleteQty.intValue()
										+ objStopQty.intValue()
										+ objCancelQty.intValue()
										+ objScrapQty.intValue()
										+ objReturnQty.intValue()
										+ objReplaceQty.intValue() + objSplitQty
											.intValue());
						// Shipped quantity is updated only for Source or Receiving orders of type
						// NORMAL, PPV-FULL, PPV-PARTIAL or REPLACEMENT that are not resumed
						// (RESUME_FLAG equals N, ignoring case); every other combination leaves
						// the PO line unchanged.
						if ((StringUtils
								.equalsIgnoreCase(strInspType, "Source") || StringUtils
								.equalsIgnoreCase(strInspType, "RECEIVING"))
								&& (StringUtils
										.equalsIgnoreCase(inspectionOrderType,
												"NORMAL")
										|| StringUtils
												.equalsIgnoreCase(
														inspectionOrderType,
														"PPV-FULL")
										|| StringUtils
												.equalsIgnoreCase(
														inspectionOrderType,
														"PPV-PARTIAL") || StringUtils
											.equalsIgnoreCase(
													inspectionOrderType,
													"REPLACEMENT"))
								&& StringUtils.equalsIgnoreCase(strResFlag,
										"N"))
							// update Shipped Qty
							inspectionOrderUnitDao.updateShippedQty(
									objInProcessQty, strPOID, strPOLineItem);
					}
				} else {
					message.raiseError("MFI_7E87902DEBE16FD5E04400144FA7B7D2");
				}
			}
		} else if (StringUtils.equalsIgnoreCase(strInspStepId,
				"AUTHORIZATION_TO_STOCK")) {
			/** verify if the Authorization to Stock step */
			// verify user security task
			validator.checkUserPrivilege("SFSQA_AUTH_TO_STOCK_COMPLETE");
			// check lot number is null and raise error.
			validateInspectionOrderLotNumberForMFGIO(strInspOrderId);
			// verify for certification if certification exists
			if (StringUtils.isNotEmpty(strInspStepCert))
				certification.hasCertification(userName, strInspStepCert,
						null, "AUTHORIZATION_TO_STOCK");
			// Check if the order has an Authorization to Ship step
			boolean authorizationToShip = inspectionOrderStepDao
					.selectAtsStepExists(strInspOrderId,
							"AUTHORIZATION_TO_SHIP");
			// Authorization to Stock checks holds only when the order has no Authorization to Ship
			// step; when that step exists, its own hold check applies instead.
			if (!authorizationToShip) {
				// checks if inspection order holds exist with status as OPEN
				boolean inspectionOrderHoldsExists = inspDataCollectionDao
						.selectInspectionOrderHolds(strInspOrderId,
								"OPEN", strInspStepId);
				if (inspectionOrderHoldsExists) {
					message.raiseError(
							"MFI_7E60B3DF2589047BE04400144FA7B7D2",
							StringUtils.upperCase("AUTHORIZATION_TO_STOCK"));
				}
			}
		} else if (StringUtils.isNotEmpty(strInspStepCert)) {
			// For other steps, the step type picks the context passed to the certification check;
			// selectStepType must return a non-null value here or equalsIgnoreCase throws.
			String stepType = inspectionStepDao
					.selectStepType(strInspStepId);
			String calledFrom = "";
			if (stepType.equalsIgnoreCase("Audit")
					|| stepType
							.equalsIgnoreCase("CA Investigation"))
				calledFrom = "Verification Step";
			else if (stepType.equalsIgnoreCase("Checklist"))
				calledFrom = "Checklist Step";
			else
				calledFrom = "Inspection Step";
			certification.hasCertification(userName, strInspStepCert, null,
					calledFrom);
		}
		// The returned name is the user who passed every privilege and certification check above.
		return userName;
	}
    
    /**This method raises an error when given delivery number is empty
    *
    * @param mapInspInfo
    * @param strInspType
    */
   protected void raiseErrorIfDeliveryNumberIsEmpty(Map mapInspInfo,
		   String strInspType) {
	   // Manufacturing orders need no delivery number; every other inspection type, including a
	   // null type, must have one.
	   if(!StringUtils.equalsIgnoreCase(strInspType, "Manufacturing") && 
			   StringUtils.isEmpty((String)mapInspInfo.get("DELIVERY_NO")))
		message.raiseError("MFI_2A1B785253E84AA2B3CAA3792F981A6E");
}
    
    /**
	 * Validates the locality of the ATS step, checks for ATS privilege, status
	 * of the order, ATS comp. Performs validations
	 * 
	 * @param strInspectionOrderId
	 *            Inspection Order Id
	 */
	private void checkATSInformation(String strInspectionOrderId) {
		// verify user security task
		validator.checkUserPrivilege("SFSQA_ATS_PRINT");

		// Check if the inspection order status is already closed
		String strInspOrderStatus = inspDataCollectionDao
				.selectInspectionOrderStatus(strInspectionOrderId);

		// A closed order skips the step checks, so its ATS can always be printed once the
		// privilege check passes.
		if (!StringUtils.equalsIgnoreCase(strInspOrderStatus, "CLOSE")) {
			// Check if the Authorization to Ship Step is completed
			boolean bAtsStepCompleted = inspDataCollectionDao
					.selectInspStepWithStatusExists(strInspectionOrderId,
							"AUTHORIZATION_TO_SHIP", "CLOSE");
			// The ATS step must already be closed before its label can be printed.
			if (!bAtsStepCompleted) {
				message.raiseError("MFI_F55C8FD6EBD84AE3B6C8C9CB4232F76F");
			}

			// Determine the Exe-Order - No of the ATS Step
			Number nStepExeOrderNo = inspDataCollectionDao.selectStepExeOrderNo(
					strInspectionOrderId, "AUTHORIZATION_TO_SHIP");

			// Check if a step after the ATS step in the order is
			// In-queue, active or repeat
			List liNextStepToATSList = inspDataCollectionDao
					.selectNextStepAfterExeOrder(strInspectionOrderId,
							nStepExeOrderNo);
			// When no step follows the ATS step, printing is allowed; when steps follow, at least
			// one of them must be in queue, active or repeat.
			if (!liNextStepToATSList.isEmpty()) {
				Iterator iteNextStepToAtsIter = liNextStepToATSList.iterator();
				boolean bContinuingAfterAtsStep = false;
				// The loop stops at the first continuing step; statuses are compared ignoring
				// case.
				while (iteNextStepToAtsIter.hasNext()
						&& bContinuingAfterAtsStep == false) {
					Map mapkeyFactor = (Map) iteNextStepToAtsIter.next();
					String strStatus = (String) mapkeyFactor.get("STATUS");
					if (StringUtils.equalsIgnoreCase(strStatus,
							"IN QUEUE")
							|| StringUtils.equalsIgnoreCase(strStatus,
									"ACTIVE")
							|| StringUtils.equalsIgnoreCase(strStatus,
									"REPEAT")) {
						bContinuingAfterAtsStep = true;
					}
				}
				// Every following step is in some other status, so the ATS label cannot be
				// printed.
				if (!bContinuingAfterAtsStep) {
					// Raise error message
					String strAtsStepName = inspDataCollectionDao
							.selectInspectionStepName("AUTHORIZATION_TO_SHIP");
					message.raiseError(
							"MFI_835A7B73702447CEBA17572FBBDFD66E",
							new Object[] { strAtsStepName });
				}
			}
		}

	}

	/**
	 * Displays the ATS Information in the client.
	 * 
	 * @param strInspectionOrderId
	 *            Inspection Order Id
	 */
	public void displayATSInformation(String strInspectionOrderId) {

		// Verify user has proper privileges to print an ATS
		// Check if the Authorization to Ship Step is completed
		checkATSInformation(strInspectionOrderId);
		// The ATS Report
		String keyValues = "INSP_ORDER_ID=" + strInspectionOrderId;
		// The report receives the order id as a key-value pair in NAME=value form.
		event.launchReport(
				"MFI_38FE38501DB64472954610CB8F77965F",
				"Print Ship Label Report", keyValues);
	}

    /*
     * The displayATSInformation method shows the Authorization To Ship information. For a "Standard" client
     * it launches the report; otherwise it launches the Ship Label URL derived from the DB Alias.
     * This method also validates the inspection order status and the Authorization To Ship step details.
     * 
     * The parameter <strInspectionOrderId> is the current inspection order being processed for ATS completion
     * The parameter <strDbAlias> is the DB Alias pointing to the specified path to be launched
     */
    public void displayATSInformation(String strInspectionOrderId, String clientType, String strDbAlias) {
        //@DbAlias - the path of the URL page to be launched.Validate mandatory fields
        validator.checkMandatoryField("Inspection Order Id", strInspectionOrderId);
        // Only the Standard client (ignoring case) uses the report; any other client type,
        // including null, needs a DbAlias and gets a URL.
        if ("Standard".equalsIgnoreCase(clientType)) {
            displayATSInformation(strInspectionOrderId);
        } else {
            validator.checkMandatoryField("@DbAlias", strDbAlias);
            // Verify user has proper privileges to print an ATS
            // Check if the Authorization to Ship Step is completed
            checkATSInformation(strInspectionOrderId);
            // Build the Ship Label URL, cut at the first blank
            strDbAlias = StringUtils.replace(strDbAlias, "gateway", "sqa/ShipLabel");
            int nBlankIndex = strDbAlias.indexOf(" ");
            if (nBlankIndex != -1) {
                strDbAlias = StringUtils.substring(strDbAlias, 0, nBlankIndex);
            }

            // The order id is appended unencoded as the only query parameter.
            strDbAlias = strDbAlias + "?INSP_ORDER_ID=" + strInspectionOrderId;
            event.launchURL(strDbAlias);
        }
    }
    
	/*
	 * This completeInspectionOrder method shows the completion UDV for
	 * the inspection order when it has no pending inspection steps and
	 * no open holds.
	 */
	public void completeInspectionOrder(String inspectionOrderId) {

		// Check whether there are Inspection Steps in the QUEUE/PASSED/FAILED/HELD
		// if so then stop user from completing.
		boolean inspectionStepExists = inspDataCollectionDao
		.selectInspectionStepExists(inspectionOrderId);
		
		String keyValues = "INSP_ORDER_ID=" + inspectionOrderId;

		// The completion screen appears only when no step is pending and no open hold exists;
		// otherwise the method returns without any message.
		if(!inspectionStepExists) {
			boolean inspectionOrderHoldExists = inspDataCollectionDao
			.selectInspectionOrderHoldsExists(inspectionOrderId, "OPEN");

			if(!inspectionOrderHoldExists) {
				Map inspOrderInfo = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
				String orderType = (String)inspOrderInfo.get("INSP_ORDER_TYPE");

				String captionUdv = "";
				// Audit orders get their own caption; every other order type, including null, uses
				// the inspection order caption.
				if (StringUtils.equalsIgnoreCase(orderType, "Audit")) {
					captionUdv = LanguageUtils.getMessage("complete.audit.order");
				} else {
					captionUdv = LanguageUtils.getMessage("complete.inspection.order");
				}

				// Show the completion UDV
				event.showUdv("MFI_7AD7BD4EC2F6514AE04400144FA7B7D2", "Insert",
						captionUdv, null, keyValues);
			}
		}

	}
	   
	/*
	 * This closeInspectionOrder method closes the selected Inspection
	 * Order.
	 * 
	 * The parameter strInspectionOrderId is the current Inspection Order Id to
	 * be closed.
	 * The parameter calledFrom is not used
	 */
	public void closeInspectionOrder(String strInspectionOrderId, String calledFrom){
		// Check valid sub States of Inspection order before closing the order
		checkInspectionOrderState(strInspectionOrderId);
		// get Inspection Order info
		Map mapInspInfo = inspDataCollectionDao
				.selectInspectionOrderInfo(strInspectionOrderId);
		// get the relevant info
		String strInspOrderType = (String) mapInspInfo
				.get("INSP_ORDER_TYPE");
		String strInspType = (String) mapInspInfo
				.get("INSPECTION_TYPE");
		String strItemId = (String) mapInspInfo
				.get("ITEM_ID");
		String strSupplierId = (String) mapInspInfo
				.get("SUPPLIER_ID");
		String strSupplierCode = (String) mapInspInfo
				.get("SUPPLIER_CODE");
		String strInspectionPlanId = (String) mapInspInfo
				.get("INSP_PLAN_ID");
		Number nInspectionPlanRev = (Number) mapInspInfo
				.get("INSP_PLAN_REV");
		String strPOId = (String) mapInspInfo
				.get("PO_ID");
		String strPOLineItem = (String) mapInspInfo
				.get("PO_LINE_ITEM");

		// Audit orders need both audit privileges; every other type needs only INSP_COMPLETE.
		if (StringUtils.equalsIgnoreCase(strInspOrderType,
				"Audit")) {
			validator.checkUserPrivilege("DISPATCH_AUDIT");
			validator.checkUserPrivilege("AUDIT_COMPLETE");
		} else
			validator.checkUserPrivilege("INSP_COMPLETE");

		// check if there exist open Inspection Order holds
		boolean inspectionOrderHoldsExists = inspDataCollectionDao
				.selectInspectionOrderHoldsExists(strInspectionOrderId,
						"OPEN");

		if (inspectionOrderHoldsExists) {
			if (StringUtils.equalsIgnoreCase(strInspOrderType,
					"Audit"))
				message.raiseError("MFI_7AE857D1E0112AF9E04400144FA7B7D2");
			else {
				message.raiseError("MFI_E0D31A5597E946338A95CFE0DCD349DE");
			}
		}
		String strInspOrderCategory = inspDataCollectionDao
				.selectInspectionOrderCategory(strInspectionOrderId);
		// The delivery number is required only for the Inspection Order category with both a PO
		// and a line item, and never for Resubmit orders.
		if (StringUtils.equalsIgnoreCase(strInspOrderCategory,
				"Inspection Order")) {
				// Raise error if delivery_no is empty for an order
				// with a PO line item
				if (StringUtils.isNotEmpty(strPOId)
						&& StringUtils.isNotEmpty(strPOLineItem)) {
					if (StringUtils.isEmpty((String) mapInspInfo
							.get("DELIVERY_NO"))) {
						if (!StringUtils.equalsIgnoreCase(strInspOrderType,
								"Resubmit"))
							message.raiseError("MFI_FA88AC4655144373B6D2A146B1FF79E7");
					}
				}
		}
		// Set the User who does the operation and date on which operation is done
		String userName = ContextUtil.getUsername();
		// The database date is used, not the application server clock, so end dates match other
		// database timestamps.
		Date systemDate = dateUtils.selectDBSystemDate();

		// Update Actual End Date
		inspDataCollectionDao.updateActualEndDateForUnit(
				strInspectionOrderId, strItemId, null, systemDate, userName);

		// Close the Inspection Order
		int nModifiedDataCount = inspDataCollectionDao
				.updateInspectionOrderDescription("CLOSE", userName,
						strInspectionOrderId, "REJECT");
		
		// Close the Incomplete Inspection Order Hold(s) pertaining to the Incomplete Inspection Order
		inspectionOrderUnit.closeIncompleteInspOrderHold(strInspectionOrderId);

		// PPV information is updated only when the close actually changed at least one row.
		if ((StringUtils.equalsIgnoreCase(strInspOrderType,
							"PPV-FULL") || StringUtils
							.equalsIgnoreCase(strInspOrderType,
									"PPV-PARTIAL"))
				&& nModifiedDataCount > 0) {
			inspectionOrderStep.updatePPVInformation(strInspectionOrderId, strInspType);
		}

		// FAI holds are closed before the order list is read, and the list is read before the FAI
		// steps are removed; changing this order changes which orders are found and released.
		if (StringUtils.equalsIgnoreCase(strInspOrderType,
				"PPV-FULL")
				|| StringUtils.equalsIgnoreCase(strInspOrderType,
						"PPV-PARTIAL")) {

			// Release FAI On Hold Inspection Orders that are associated with the current Part
			inspectionOrderHold.closeFaiHolds(strInspectionOrderId);

			// Get list of Inspection Orders that have FAI Verification Step
			List liInspectionOrderList = inspectionOrderStepDao.selectInspectionOrderWithFAIVerificationStep(strSupplierId,
					strItemId);
			
			// Remove the FAI verification Step
			inspectionOrderStep.removeFAIVerificationSteps(strSupplierId, strItemId);

			Iterator inspectionOrderListIt = liInspectionOrderList
					.iterator();

			while (inspectionOrderListIt.hasNext()) {
				Map row = (Map) inspectionOrderListIt.next();
				String inspectionOrderIdWithFAIStep = (String) row
						.get("INSP_ORDER_ID");

				// Release the Inspection Order
				inspectionOrder.releaseInspectionOrder(inspectionOrderIdWithFAIStep);
			}
		}

		//Update the Units associated with the Inspection Order with the status "Complete"
		inspDataCollectionDao.updateUnits("COMPLETE", userName,
				strInspectionOrderId, strItemId);
		
		// Close any Liens on the Inspection Order
		inspectionOrderLien.closeInspectionOrderLien(strInspectionOrderId);

		// PPV quantities are updated for every order type, after the units are marked complete.
		inspectionOrderStep.updatePPVQuantities(strInspectionOrderId, "COMPLETE",
				null, null, null);

		// Delivered quantity is recorded for all types except Resubmit, Audit and TEST. The
		// quantities are read again because the updates above change them. Example: complete 8,
		// scrap 1, return 1, replace 0 gives 10 delivered.
		if (!StringUtils.equalsIgnoreCase(strInspOrderType,
				"Resubmit")
				&& !StringUtils.equalsIgnoreCase(strInspOrderType,
						"Audit") && !StringUtils.equalsIgnoreCase(strInspOrderType,
						"TEST")
						) {
			// Determine the Delivered Quantity Pertaining to the Inspection Order
			Number nRtnQty = NumberUtils.INTEGER_ZERO;//allocate zero value to nRtnQty

			// When the Inspection Order is closed then, the delivered quantity
			// = Complete + SCRAP + RETURN + REPLACE Quantites.

			// Get all the quantites of the current inspection order
			Map mapInspOrderUnitCount = inspDataCollectionDao
					.selectInspectionOrderInfo(strInspectionOrderId);
			// get particular quantities
			Number nCompleteQty = (Number) mapInspOrderUnitCount
					.get("COMPLETE_QTY");
			Number nScrapQty = (Number) mapInspOrderUnitCount
					.get("SCRAP_QTY");
			Number nReturnQty = (Number) mapInspOrderUnitCount
					.get("RETURN_QTY");
			Number nReplaceQty = (Number) mapInspOrderUnitCount
					.get("REPLACE_QTY");

			// intValue throws NullPointerException if any of these quantities is null.
			nRtnQty = nCompleteQty.intValue() + nScrapQty.intValue()
					+ nReturnQty.intValue() + nReplaceQty.intValue();

			dispositionDao.insertItemSupplierData(("Delivered").toUpperCase(),nRtnQty, userName, null, null,
					strInspectionOrderId);
			discrepancyComplete.supplierDPPMHold(strInspectionOrderId);
		}

		// Supplier part qualification is set only for NORMAL and REPLACEMENT orders.
		if (StringUtils.equalsIgnoreCase(strInspOrderType,
				"NORMAL")
				|| StringUtils.equalsIgnoreCase(strInspOrderType,
						"REPLACEMENT")) {
			// Set the Supplier Part Qualification
			inspectionOrderUnit.setSupplierPartQualification(
					strSupplierCode, strItemId, strInspectionPlanId,
					nInspectionPlanRev, null, null);
		}

		if (StringUtils.equalsIgnoreCase(strInspOrderType,
				"Audit")) {

			// Get the Inspection Order location details
			String strRespLocationId = strSupplierId;
			String strRespDeptId = (String) mapInspInfo
					.get("RESP_DEPARTMENT_ID");
			String strRespCenterId = (String) mapInspInfo
					.get("RESP_CENTER_ID");
			String strCategory = null;
			String strBomServRelId = null;
			// Update the Next Audit Range for the Supplier
			inspectionPlan.updateNextAuditRange(strItemId,
					strSupplierCode, strRespLocationId, strRespDeptId,
					strRespCenterId, strCategory, strBomServRelId);
		}
		//Close the open Resubmit Order holds of the affected Inspection Orders
		if (StringUtils.equalsIgnoreCase(strInspOrderType,
				"Resubmit")) {
			// Closing a Resubmit order releases the open Resubmit Order holds it placed on other
			// orders.
			List liAffectedInspectionOrderHolds = inspectionOrderHoldDao.selectAffectedInspectionOrderHolds(strInspectionOrderId, 
					"Resubmit Order", "OPEN");

			if(liAffectedInspectionOrderHolds.size()> 0) {

				// One database timestamp is shared by every hold closed in this loop.
				Date actualEndDate = dateUtils.selectDBSystemDate();
				String affectedInspectionOrderId = null;
				String affectedInspectionStepId = null;
				String inspectionHoldId = null;
				Iterator affectedInspectionOrderHoldsIterator = liAffectedInspectionOrderHolds.iterator();

				while(affectedInspectionOrderHoldsIterator.hasNext()) {
					Map affectedInspectionOrderHoldsMap = (Map)affectedInspectionOrderHoldsIterator.next();
					affectedInspectionOrderId = (String) affectedInspectionOrderHoldsMap
					.get("INSP_ORDER_ID");

					affectedInspectionStepId = (String) affectedInspectionOrderHoldsMap
					.get("INSP_STEP_ID");
					
					inspectionHoldId = (String) affectedInspectionOrderHoldsMap
					.get("HOLD_ID");

					inspectionOrderHoldDao.updateInspectionOrderFaiHold(
							"CLOSED",userName,actualEndDate,
							affectedInspectionOrderId,
							affectedInspectionStepId,
							"Resubmit Order", strInspectionOrderId);
					
					// Update Inspection order Hold status
					inspectionOrderHold.updateInspectionOrderHoldStatus(affectedInspectionOrderId);
				}
			}
		}

		// The refresh runs last so the client sees every change above.
		event.refreshTool();
	}  
}
