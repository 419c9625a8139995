/*
 * Builds the marked-up text that the inspection-order instruction pane and its side notes display,
 * and opens the tools used to close order holds. getInspectionOrderAssembledText reads the order
 * row and writes an order-stop hold image. It then writes one block per step, each built in its
 * own PackageLocalParams buffer, and ends with an order-completion hold image. The side-note
 * methods each read one or two DAO rows and format label and value lines, with dates shifted to
 * the client zone and formatted with the session date mask. holdStop picks a UDV by hold type, and
 * closeInspectionOrderHold writes the close. Every collaborator comes in through a setter or an
 * @Reference field and must be set before any public method runs.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.enums.FrameworkEnums;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderAssembleText;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderAssembleTextDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfwid.application.IAssemble;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

public class InspectionOrderAssembleTextImpl implements IInspectionOrderAssembleText {

	/**
	 * Line feed used between every markup element built here. Blocks join with this literal "\n"
	 * and never with the platform separator, so the output is the same on every host.
	 */
	private static final String			lf						= "\n";

	/**
	 * Connection-type value compared case-insensitively against clientType. A match selects the
	 * side-panel (web) markup; anything else, null included, selects the collapsible-section
	 * markup.
	 */
	private static final String			WEB						= FrameworkEnums.ConnectionType.WEB.value();

	/**
	 * Used to build hyperlink and side-note markup, to show UDV tools, to launch the order tool
	 * and to refresh the current tool.
	 */
	private IEvent						event					= null;
	/**
	 * Main data source for this class: order, step and hold rows, hold-existence checks and the
	 * hold close.
	 */
	private IInspectionOrderAssembleTextDao	assembleTextDao			= null;
	private IInspectionPlanDao				inspectionPlanDao		= null;
	private IDateUtils						dateUtils				= null;
	private IInspectionOrderUnitDao			inspectionOrderUnitDao	= null;
	private IGlobalConfigurationDao	globalConfigurationsDao	= null;
	private IParameters					parameters				= null;
	private IInspectionOrderDao				inspectionOrderDao		= null;
	private IInspectionOrderStepDao			inspectionOrderStepDao		= null;
	private IInspectionOrderStep			inspectionOrderStep			= null;
	private IWrapUtils					wrapUtils					= null;
	private IValidator					validator					= null;
	private IInspectionOrderDataCollectionDao inspDataCollectionDao	= null;

	/**
	 * Raises the message-keyed errors for a missing order and for failed receipt-hold checks.
	 */
	@Reference
	private IMessage					message					= null;
	@Reference
	private IDiscrepancyDao					discrepancyDao			= null;
	@Reference
	private IAssemble							assemble			= null;
	@Reference
	private IUser								privilege			= null;
	/**
	 * Opens a discrepancy item from displayDiscrepancy.
	 */
	@Reference
	private IDiscrepancy								discrepancy			= null;
	
	/**
	 * Passes a null clientType, which never equals WEB, so every step is rendered with the non-web
	 * collapsible sections.
	 */
	@Override
	public Map getInspectionOrderAssembledText(String inspectionOrderId, String editMode) {
		return getInspectionOrderAssembledText(inspectionOrderId, editMode, null);
	}

	/**
	 * Returns a map with INSP_ORDER_ID, SECURITY_GROUP and ALL_TEXT. When no order row is found,
	 * the map holds the id and nulls for the other two.
	 */
	public Map getInspectionOrderAssembledText(String inspectionOrderId, String editMode, String clientType) {
		Map inspOrderMap = null;

		String assembledText = "";
		// editMode must not be null. Each step's PackageLocalParams writes the upper-cased value
		// into the user context.
		editMode = editMode.toUpperCase();
		/*
		 * Check that an inspection order exists for the supplied inspection order id
		 */
		boolean errorRaised = false;
		// The DAO signals a missing order with EmptyResultDataAccessException. The handler records
		// the error and raises the message, and the finally block then returns the default map. A
		// return inside finally discards any exception still pending, including one thrown by
		// raiseError, so the caller receives the default map rather than an exception.
		try {
			inspOrderMap = assembleTextDao.selectInspectionOrderDetail(inspectionOrderId);
		} catch (EmptyResultDataAccessException e) {
			errorRaised = true;
			message.raiseError("MFI_90A514B78D9D4256AEA537477D5A4779");
		} finally{
			if(errorRaised){
				// Default values will be returned in below method.
				return selectResultAssembleTextMap(inspectionOrderId, null, null);
			}
		}
		// The security group is read before the text is built and copied unchanged into the result
		// map.
		String securityGroup = (String) inspOrderMap.get("SECURITY_GROUP");

		assembledText = generateInspOrderAssembeText(inspectionOrderId, editMode, clientType, inspOrderMap);
		return selectResultAssembleTextMap(inspectionOrderId, assembledText, securityGroup);
	}

	/**
	 * Shared result shape for the instruction text. Both the normal path and the missing-order
	 * path use it, so callers always receive the same three keys.
	 */
	protected Map selectResultAssembleTextMap(String inspectionOrderId, String assembledText, String securityGroup) {
		Map result = new HashMap();
		result.put("INSP_ORDER_ID", inspectionOrderId);
		result.put("SECURITY_GROUP", securityGroup);
		result.put("ALL_TEXT", assembledText);

		return result;
	}

	/**
	 * The order of the steps matters. The order-stop hold image goes first because the step loop
	 * searches this prefix for the hold UDV id to decide whether a supplier hold exists. Step
	 * blocks follow, and the completion hold image is appended last.
	 */
	protected String generateInspOrderAssembeText(String inspectionOrderId, String editMode, String clientType, Map inspOrderMap) {
		String assembledText="";
		// Only a hold of type "Supplier Hold" with stop type "ORDER STOP" produces this header
		// image. With no such hold the header is an empty string.
		assembledText = getInspectionOrderHoldAssembledText(inspectionOrderId, "Supplier Hold", "ORDER STOP");
		// The header text is passed in both as the start of the accumulated text and as the input
		// for supplier-hold detection.
		assembledText = getInspectionOrderStepsAssembleText(inspectionOrderId, editMode, clientType, assembledText, inspOrderMap);
		
		// The hold type is null here, so the DAO is queried by the "ORDER COMPLETION" stop type
		// alone.
		assembledText += getInspectionOrderHoldAssembledText(inspectionOrderId, null, "ORDER COMPLETION");
		return assembledText;
	}

	/**
	 * Reads the order-level fields once and copies them into a new PackageLocalParams for each
	 * step. Each step's block is rendered by assembleInspectionStep and appended in the order the
	 * DAO returns the steps.
	 */
	protected String getInspectionOrderStepsAssembleText(String inspectionOrderId, String editMode, String clientType, String assembledText, Map inspOrderMap) {
		String inspType = (String) inspOrderMap.get("INSPECTION_TYPE");
		String inspOrderNo = (String) inspOrderMap.get("ORDER_NO");
		Number inspOrderQty = (Number) inspOrderMap.get("INSP_ORDER_QTY");
		String poNo = (String) inspOrderMap.get("PO_NUMBER");
		String poLineItem = (String) inspOrderMap.get("PO_LINE_ITEM");
		String partNo = (String) inspOrderMap.get("PART_NO");
		String partChg = (String) inspOrderMap.get("PART_CHG");
		String itemType = (String) inspOrderMap.get("ITEM_TYPE");
		String itemSubType = (String) inspOrderMap.get("ITEM_SUBTYPE");
		String supplierCode = (String) inspOrderMap.get("SUPPLIER_CODE");

		// The category is read once per order and shared by every step. It decides verification
		// versus inspection labels and whether tool UDVs appear.
		String inspOrderCategory = assembleTextDao.selectInspOrderCategory(inspectionOrderId);

		// A supplier hold is detected by finding the hold UDV identifier in the text produced by
		// getInspectionOrderHoldAssembledText. The two literals must stay identical. If a match is
		// found, every step's ORDER_STOP value becomes Y.
		boolean isSupplierHoldExist = StringUtils.contains(assembledText, "MFI_615884EBCDE145609109DBFBD009724D");
		
		boolean isEligibleForRandomization = isSupplierEligibleForRandomization(inspOrderMap);
		
		// An empty step id asks for the order's full step list. The randomization flag is passed
		// so the DAO can shape that list.
		List stepList = assembleTextDao.selectInspectionOrderSteps(inspectionOrderId, "", isEligibleForRandomization);
		Map stepMap;
		for(Iterator stepIterator =stepList.iterator(); stepIterator.hasNext();) {
			stepMap = (Map) stepIterator.next();
			
			// A fresh object per step gives each step its own empty output buffer. Its constructor
			// also stores editMode in the current user context on every iteration.
			PackageLocalParams params = 
					new PackageLocalParams(inspectionOrderId, inspType, 
							(String)stepMap.get("INSP_STEP_ID"), 
							editMode, inspOrderNo,
							inspOrderQty, poNo, poLineItem, 
							partNo, partChg, itemType, itemSubType, 
							supplierCode, inspOrderCategory,isSupplierHoldExist);
			
			assembleInspectionStep(params, clientType);
			// defaultIfEmpty turns a null accumulator into "" before the step text is appended.
			assembledText = StringUtils.defaultIfEmpty(assembledText, "") + params.getOutText();
		}
		return assembledText;
	}

	/**
	 * Returns true only when the order type is NORMAL or REPLACEMENT and the item-owner status is
	 * APPROVED, QUALIFIED or RECERTIFIED, all compared case-insensitively. Example: type
	 * REPLACEMENT with status QUALIFIED gives true. Type AUDIT gives false without querying the
	 * item owner.
	 */
	protected boolean isSupplierEligibleForRandomization(Map inspOrderMap) {
		String inspectionOrderType = (String) inspOrderMap.get("INSP_ORDER_TYPE");
		boolean isEligibleForRandomization = false;
		if(StringUtils.equalsIgnoreCase(inspectionOrderType, "NORMAL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "REPLACEMENT")) {
			String supplierId = (String) inspOrderMap.get("SUPPLIER_ID");
			String itemId = (String) inspOrderMap.get("ITEM_ID");
			
			// An empty or null supplier id is replaced by "N/A" before the item-owner lookup. The
			// returned map must not be null, because ITEM_OWNER_STATUS is read from it directly.
			String itemOwnerStatus = (String) inspectionOrderDao.selectItemOwner(itemId, StringUtils.defaultIfEmpty(supplierId, "N/A")).get("ITEM_OWNER_STATUS");
			if(StringUtils.equalsIgnoreCase(itemOwnerStatus, "APPROVED") || StringUtils.equalsIgnoreCase(itemOwnerStatus, "QUALIFIED")  || StringUtils.equalsIgnoreCase(itemOwnerStatus, "RECERTIFIED")) {
				isEligibleForRandomization = true;
			}
		}
		return isEligibleForRandomization;
	}

	@Override
	public Map runAssembleInspectionOrderText(String currentNavLevelFieldName, String inspectionOrderId,
			String editMode) {
		return null;
	}

	@Override
	public List runAssembleStepText(String currentNavLevelFieldName, String inspectionOrderId, String inspectionStepId,
			String editMode) {
		return null;
	}

	/**
	 * Renders one step block into params. It re-reads the step row, then appends the title style,
	 * the scope values and a header chosen by checklist flag and client type. It closes the style,
	 * adds authorization-to-ship text, the step hold image and the item or checklist UDVs, and
	 * ends with a line feed.
	 */
	private void assembleInspectionStep(PackageLocalParams params, String clientType) {
		String blank = " ";
		// The step is re-read by its id with randomization off. The query must return at least one
		// row, since get(0) is taken without a size check.
		Map stepRec = (Map) assembleTextDao.selectInspectionOrderSteps(params.getInspectionOrderId(), params.getInspectionStepId(), false).get(0);

		String checklistFlag = (String) stepRec.get("CHECKLIST_FLAG");
		String inspectionStepId = (String) stepRec.get("INSP_STEP_ID");

		// An empty row map skips the whole block, so this step adds no text.
		if ( !stepRec.isEmpty() ) {
			params.appendOutText("<S=@PLANTITLETEXT>"); // reset the text style
			params.appendOutText(lf);

			addScopeQueryParams(params);

			String inspectionStepNo = (String) stepRec.get("STEP_NO");
			String inspectionStepName = (String) stepRec.get("INSP_STEP_NAME");
			String status = (String) stepRec.get("STATUS");
			// Non-web band label, appended to the collapsible section id. STEP_NO goes through
			// wrapValue. The name gets a " - " prefix and is wrapped only when present, otherwise
			// it is left empty. STATUS is raw. Example: step "10" with a null name and status
			// ACTIVE gives ",STEP_NO=" + wrapValue("10") + ",INSP_STEP_NAME=,STATUS=ACTIVE".
			String bandLabel = ",STEP_NO=" + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(inspectionStepNo), "") +
			",INSP_STEP_NAME=" +	(inspectionStepName == null ? "" : wrapUtils.wrapValue( " - "+ inspectionStepName)) +
			",STATUS=" + StringUtils.defaultIfEmpty(status, "");

			// Regular (non-checklist) steps. AUTHORIZATION_TO_SHIP and AUTHORIZATION_TO_STOCK have
			// their own headers, and every other step id uses the generic step header. Web clients
			// receive a side-panel header whose label is built as plain text.
			if (StringUtils.equalsIgnoreCase(checklistFlag, "N")) {
				if ( !StringUtils.equalsIgnoreCase(clientType, WEB) ) {
					if (StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_SHIP")) {
						appendParamsForAuthToShip(params, bandLabel);
					} else if (StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
						appendParamsForAuthToStock(params, bandLabel);
					} else {
						appendParamsForOtherSteps(params, inspectionStepId, bandLabel);
					}
				} else {
					if (StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_SHIP")) {
						bandLabel = appendParamsForAuthToShipWeb(params, inspectionStepNo, inspectionStepName, status);
					} else if (StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
						bandLabel = appendParamsForAuthToStockWeb(params, inspectionStepNo, inspectionStepName, status);
					} else {
						bandLabel = appendParamsForOtherStepsWeb(params, inspectionStepNo, inspectionStepName, status);
					}
				}
			}

			// Checklist steps get a checklist header. A flag that is neither Y nor N gets no
			// header, but the block is still closed and its UDVs still written.
			if (StringUtils.equalsIgnoreCase(checklistFlag, StringUtils.upperCase("y"))) {
				if ( !StringUtils.equalsIgnoreCase(clientType, WEB) ) {
					appendParamsForChecklistStep(params, inspectionStepId, bandLabel);
				} else {
					appendParamsForChecklistStepWeb(params, inspectionStepNo, inspectionStepName, status);
				}
			}

			// Closes the title style opened at the start of the block, after the header markup.
			params.appendOutText("</S>\n");

			// Must come before scopeQueryValueParams so the authorization-to-ship number and the
			// blank lines precede the hold image.
			inspectionStepParams(params, inspectionStepId);

			// Side effect: besides returning the scope string, this appends the step's hold image
			// to params. It therefore has to run before the UDV images are written.
			String scopeQueryValues = scopeQueryValueParams(params, status);
			String checkListFlag = (String) stepRec.get("CHECKLIST_FLAG");
			// Checklist steps get one checklist UDV. All other steps get one UDV per inspection
			// item, with tool UDVs where they apply.
			if ( StringUtils.equalsIgnoreCase(checkListFlag, "Y") )
				appendChecklistStepUdv(params, clientType, scopeQueryValues);
			else
				appendInspectionStepUdv(params, clientType, scopeQueryValues);

			params.appendOutText(lf);
		}
	}

	/**
	 * Writes the ScopeQueryValues macro with the order's identifying fields. Only PART_NO and
	 * PART_CHG go through wrapValue; the other values are written raw. The order quantity is
	 * formatted by SoluminaUtils before it is written.
	 */
	private void addScopeQueryParams(PackageLocalParams params) {
		params.appendOutText("<M=ScopeQueryValues(");
		params.appendOutText("INSP_ORDER_NO=" + params.getInspOrderNumber());
		params.appendOutText(",INSP_ORDER_ID=" + params.getInspectionOrderId());
		params.appendOutText(",PART_NO=" + wrapUtils.wrapValue(params.getPartNo()));
		params.appendOutText(",PART_CHG=" + wrapUtils.wrapValue(params.getPartChg()));
		params.appendOutText(",ITEM_TYPE=" + params.getItemType());
		params.appendOutText(",ITEM_SUBTYPE=" + params.getItemSubtype());
		params.appendOutText(",SUPPLIER_CODE=" + params.getSupplierCode());
		params.appendOutText(",INSPECTION_TYPE=" + params.getInspectionType());
		params.appendOutText(",INSP_ORDER_QTY=" + SoluminaUtils.roundingNumberToIntegerIfPrecisionHavingValueZero(params.getInspOrderQty()));
		params.appendOutText(",PO_NUMBER=" + params.getPoNumber());
		params.appendOutText(",PO_LINE_ITEM=" + params.getPoLineItem());
		params.appendOutText(")>");
		params.appendOutText(lf); // add a hard CR since content follows
	}

	/**
	 * Returns the comma-separated scope used inside every UDV image of the step. Example: id 123,
	 * order A1, category INSPECTION ORDER, step S1 and stop N give
	 * "INSP_ORDER_ID=123,ORDER_NO=A1,INSP_ORDER_CATEGORY=INSPECTION
	 * ORDER,INSP_STEP_ID=S1,ORDER_STOP=N".
	 */
	protected String scopeQueryValueParams(PackageLocalParams params, String status) {
		String holdBlockText = imbedInspectionHold(params.getInspectionOrderId(), params.getInspectionStepId(), status);
		String orderStopParameter = selectOrderStopParameter(params, holdBlockText);

		return new StringBuilder().append("INSP_ORDER_ID=")
			.append(params.getInspectionOrderId()).append(",")
			.append("ORDER_NO=").append(params.getInspOrderNumber()).append(",")
			.append("INSP_ORDER_CATEGORY=").append(params.getInspOrderCategory()).append(",")
			.append("INSP_STEP_ID=").append(params.getInspectionStepId()).append(",")
			.append("ORDER_STOP=").append(orderStopParameter).toString();
	}

	/**
	 * Writes the hold image, if any, into params and returns Y or N. With no hold text the result
	 * is N. With hold text and an existing Checklist Hold the result is N; with hold text and no
	 * Checklist Hold it is Y. A supplier hold on the order forces Y in every case.
	 */
	protected String selectOrderStopParameter(PackageLocalParams params, String holdBlockText) {
		String holdExists = "N";
		if ( StringUtils.isNotEmpty(holdBlockText) ) {
			params.appendOutText(holdBlockText);
			// The ternary is inverted on purpose: a Checklist Hold on the step gives "N", and only
			// other kinds of step hold give "Y".
			holdExists = ( assembleTextDao.selectInspectionHoldExists(params.getInspectionOrderId(), params.getInspectionStepId(), "Checklist Hold") ? "N" : "Y" );
		}
		// Set the order stop flag if a supplier hold exists
		if(params.getSupplierHoldExist() && !StringUtils.equalsIgnoreCase(holdExists,"Y")){
			holdExists = "Y";
		}
		return holdExists;
	}

	/**
	 * For each inspection item sequence number from the DAO, writes the optional tool UDV and then
	 * the item UDV. Both carry the step scope plus INSP_ITEM_SEQ_NO. intValue drops any fraction,
	 * so a sequence number of 3.0 is written as 3.
	 */
	protected void appendInspectionStepUdv(PackageLocalParams params, String clientType, String scopeQueryValues) {
		List<Map<String, Number>> inspectionItemSequenceNumberList = assembleTextDao.selectInspOrderInspectionItemsForSequenceNumber(params.getInspectionOrderId(), params
				.getInspectionStepId());
		// An empty item list writes no images, but the closing text below is still appended.
		for (Map<String, Number> inspectionItemSequenceNumberMap : inspectionItemSequenceNumberList) {
			Number sequenceNumber = inspectionItemSequenceNumberMap.get("INSP_ITEM_SEQ_NO");

			appendToolDataCollectionUdv(params, scopeQueryValues, sequenceNumber);

			params.appendOutText(new StringBuilder().append("<IMG \"")
					.append("MFI_7A59B63DB6B533D5E04400144FA7B7D2").append("(")
					.append(scopeQueryValues).append(",").append("INSP_ITEM_SEQ_NO=")
					.append(sequenceNumber.intValue()).append(")").append(".@UDV")
					.append("\">").append(lf).toString());
		}

		// close parent section if client is not WEB
		params.appendOutText(lf + (StringUtils.equalsIgnoreCase(clientType, WEB) ? lf : "</SECTION>"));
	}

	/**
	 * Adds a tool data-collection UDV ahead of an item's own UDV. It is skipped whenever the
	 * category equals "Audit Order", ignoring case.
	 */
	protected void appendToolDataCollectionUdv(PackageLocalParams params, String scopeQueryValues, Number sequenceNumber) {
		if ( !StringUtils.equalsIgnoreCase(params.getInspOrderCategory(), "Audit Order") ) {
			// Tool data collection UDV if tool exist, will display data collection UDV on click
			Map toolExist = assembleTextDao.toolCollectionExists(params.getInspectionOrderId(), params.getInspectionStepId(), sequenceNumber);
			// toolCollectionExists must return a map, never null. Any entry in it counts as an
			// existing tool for this step and sequence.
			if ( toolExist.size() > 0 ) {
				params.appendOutText(new StringBuilder().append("<IMG \"").append("MFI_7A21F93BC6F91C0BE04400144FA7B7D2")
					.append("(").append(scopeQueryValues).append(",")
					.append("INSP_ITEM_SEQ_NO=").append(sequenceNumber.intValue())
					.append(")").append(".@UDV").append("\">").append(lf).toString());
			}
		}
	}

	/**
	 * Checklist steps get one UDV carrying the step scope without a sequence number. Non-web
	 * clients then close the hidden SECTION opened by appendParamsForChecklistStep; web clients
	 * get two extra line feeds instead.
	 */
	protected void appendChecklistStepUdv(PackageLocalParams params, String clientType, String scopeQueryValues) {
		params.appendOutText(new StringBuilder().append("<IMG \"")
			.append("MFI_7A5AD41EF8454C16E04400144FA7B7D2").append("(")
			.append(scopeQueryValues).append(")")
			.append(".@UDV").append("\">").append(lf).append(lf).toString());

		if ( !StringUtils.equalsIgnoreCase(clientType, WEB) ) {
			params.appendOutText(lf + "</SECTION>");
		} else {
			params.appendOutText(lf + lf);
		}
	}

	/**
	 * For AUTHORIZATION_TO_SHIP with a non-empty ATS number, writes a titled line before the usual
	 * blank lines. Example: configured label "ATS" and number 77 give "ATS No: 77" inside the
	 * title style. Every step ends here with two line feeds.
	 */
	protected void inspectionStepParams(PackageLocalParams params, String inspectionStepId) {
		// Insert Authorization to ship step information
		if (StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_SHIP")) {
			String atsNumber = assembleTextDao.selectInspectionOrderATSNumber(params.getInspectionOrderId());
			if ( StringUtils.isNotEmpty(atsNumber) ) {
				// The label comes from the FOUNDATION parameter ATS_LABEL. A missing value is
				// concatenated as "null".
				String atsLabel = globalConfigurationsDao.selectParameterValue("FOUNDATION".toUpperCase(), "ATS_LABEL");
				params.appendOutText(lf);
				params.appendOutText("<S=@PLANTITLETEXT>");
				params.appendOutText(atsLabel + " No: " + atsNumber + "</S>");
			}
			params.appendOutText(lf + lf);
		} else {
			params.appendOutText(lf + lf);
		}
	}

	/**
	 * Web checklist header. Example: step "20", name "Docs", status ACTIVE give "Checklist Step :
	 * 20 - Docs ACTIVE". The label is handed to the side-panel assembler, with the step id passed
	 * both as step and as reference.
	 */
	protected void appendParamsForChecklistStepWeb(PackageLocalParams params, String inspectionStepNo, String inspectionStepName, String status) {
		String bandLabel = new StringBuilder().append("Checklist Step : ").append(StringUtils.defaultIfEmpty(inspectionStepNo, "")).append(" ")
			.append("- ").append(StringUtils.defaultIfEmpty(inspectionStepName, "")).append(" ")
			.append(StringUtils.defaultIfEmpty(status, "")).toString();

		params.appendOutText(assemble.assambleInspOrderWithSidePanelForSWEP(params.getInspectionOrderId(), params.getInspectionStepId(), bandLabel, params.getInspectionStepId(),
				"MFI_F5F82196E28647C6B399894D4BBD5002"));
	}

	/**
	 * Non-web checklist header: a collapse control whose section id joins ChecklistStepLinkId, the
	 * step id and bandLabel. Then come a side-note link to the step information, an icon, and the
	 * opening of a hidden SECTION that appendChecklistStepUdv closes.
	 */
	protected void appendParamsForChecklistStep(PackageLocalParams params, String inspectionStepId, String bandLabel) {
		params.appendOutText("<UT=\"Collapse(Section(@Id=ChecklistStepLinkId" + inspectionStepId + bandLabel + ",@GlyphName=LabelChecklistStepLink,@Transparent=False))\">");
		params.appendOutText("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspOrderStepInfoSel(INSP_ORDER_ID=" + params.getInspectionOrderId() + ",INSP_STEP_ID=" + params.getInspectionStepId());
		params.appendOutText("),REF_ID=" + params.getInspectionStepId() + ",@GlyphName=RightLink,@Transparent=True))\">");
		params.appendOutText("<IMG \"@GlyphName=TestRight,Transparent=False\">");
		params.appendOutText(new StringBuilder().append(lf).append("<SECTION=ChecklistStepLinkId").append(inspectionStepId).append("(@Visible=False)>").append(lf).toString());
	}

	/**
	 * Web header for ordinary steps, returning its label. The "Verification Step : " prefix is
	 * used when the category equals AUDIT ORDER and "Inspection Step : " otherwise. Example: step
	 * "30", name "Visual", status ACTIVE in an inspection order give "Inspection Step : 30 -
	 * Visual ACTIVE".
	 */
	protected String appendParamsForOtherStepsWeb(PackageLocalParams params, String inspectionStepNo, String inspectionStepName, String status) {
		String bandLabel;
		String stepLinkLabel = StringUtils.equalsIgnoreCase(params.getInspOrderCategory(), "Audit Order".toUpperCase()) ? "Verification Step : " : "Inspection Step : ";
		bandLabel = new StringBuilder().append(stepLinkLabel).append(StringUtils.defaultIfEmpty(inspectionStepNo, "")).append(" ")
		.append("- ").append(StringUtils.defaultIfEmpty(inspectionStepName, "")).append(" ")
		.append(StringUtils.defaultIfEmpty(status, "")).toString();

		params.appendOutText(assemble.assambleInspOrderWithSidePanelForSWEP(params.getInspectionOrderId(), params.getInspectionStepId(), bandLabel, params.getInspectionStepId(),
				"MFI_F5F82196E28647C6B399894D4BBD5002"));
		return bandLabel;
	}

	/**
	 * Web header for AUTHORIZATION_TO_STOCK. It follows the same layout and side-panel call as the
	 * other web headers and differs only in the "Authorization to Stock : " prefix.
	 */
	protected String appendParamsForAuthToStockWeb(PackageLocalParams params, String inspectionStepNo, String inspectionStepName, String status) {
		String bandLabel = new StringBuilder().append("Authorization to Stock : ").append(StringUtils.defaultIfEmpty(inspectionStepNo, "")).append(" ")
		.append("- ").append(StringUtils.defaultIfEmpty(inspectionStepName, "")).append(" ")
		.append(StringUtils.defaultIfEmpty(status, "")).toString();

		params.appendOutText(assemble.assambleInspOrderWithSidePanelForSWEP(params.getInspectionOrderId(), params.getInspectionStepId(), bandLabel, params.getInspectionStepId(),
				"MFI_F5F82196E28647C6B399894D4BBD5002"));
		return bandLabel;
	}

	/**
	 * Web header for AUTHORIZATION_TO_SHIP, using the "Authorization to Ship : " prefix. Empty
	 * number, name or status collapse to "", so an all-null row gives "Authorization to Ship :  -
	 * ".
	 */
	protected String appendParamsForAuthToShipWeb(PackageLocalParams params, String inspectionStepNo, String inspectionStepName, String status) {
		String bandLabel = new StringBuilder().append("Authorization to Ship : ").append(StringUtils.defaultIfEmpty(inspectionStepNo, "")).append(" ")
				.append("- ").append(StringUtils.defaultIfEmpty(inspectionStepName, "")).append(" ")
				.append(StringUtils.defaultIfEmpty(status, "")).toString();

		params.appendOutText(assemble.assambleInspOrderWithSidePanelForSWEP(params.getInspectionOrderId(), params.getInspectionStepId(), bandLabel, params.getInspectionStepId(),
				"MFI_F5F82196E28647C6B399894D4BBD5002"));
		return bandLabel;
	}

	/**
	 * Non-web header for ordinary steps. The section id joins StepLinkId and the step id, so each
	 * step collapses independently. The glyph switches to the verification link for AUDIT ORDER
	 * categories. appendInspectionStepUdv closes the hidden section.
	 */
	protected void appendParamsForOtherSteps(PackageLocalParams params, String inspectionStepId, String bandLabel) {
		String stepLinkLabel;
		stepLinkLabel = StringUtils.equalsIgnoreCase(params.getInspOrderCategory(), "Audit Order".toUpperCase()) ? "LabelVerificationStepLink" : "LabelInspectionStepLink";

		params.appendOutText("<UT=\"Collapse(Section(@Id=StepLinkId" + inspectionStepId + bandLabel + ",@GlyphName=" + stepLinkLabel + ",@Transparent=False))\">");
		params.appendOutText("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspOrderStepInfoSel(INSP_ORDER_ID=" + params.getInspectionOrderId() + ",INSP_STEP_ID=" + params.getInspectionStepId());
		params.appendOutText("),REF_ID=" + params.getInspectionStepId() + ",@GlyphName=RightLink,@Transparent=True))\">");
		params.appendOutText("<IMG \"@GlyphName=TestRight,Transparent=False\">");
		params.appendOutText(new StringBuilder().append(lf).append("<SECTION=StepLinkId").append(inspectionStepId).append("(@Visible=False)>").append(lf).toString());
	}

	/**
	 * Non-web header for AUTHORIZATION_TO_STOCK. Its hidden section uses the fixed id
	 * AuthorizationToStockId, without a step id, and the band label is appended only to the
	 * collapse control's id.
	 */
	protected void appendParamsForAuthToStock(PackageLocalParams params, String bandLabel) {
		params.appendOutText("<UT=\"Collapse(Section(@Id=AuthorizationToStockId" + bandLabel + ",@GlyphName=LabelAuthorizationToStock,@Transparent=False))\">");
		params.appendOutText("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspOrderStepInfoSel(INSP_ORDER_ID=" + params.getInspectionOrderId() + ",INSP_STEP_ID=" + params.getInspectionStepId());
		params.appendOutText("),REF_ID=" + params.getInspectionStepId() + ",@GlyphName=RightLink,@Transparent=True))\">");
		params.appendOutText("<IMG \"@GlyphName=TestRight,Transparent=False\">");
		params.appendOutText(lf + "<SECTION=AuthorizationToStockId(@Visible=False)>" + lf);
	}

	/**
	 * Non-web header for AUTHORIZATION_TO_SHIP, built like the stock header but with the fixed
	 * section id AuthorizationToShipId and the ship glyph.
	 */
	protected void appendParamsForAuthToShip(PackageLocalParams params, String bandLabel) {
		params.appendOutText("<UT=\"Collapse(Section(@Id=AuthorizationToShipId" + bandLabel + ",@GlyphName=LabelAuthorizationToShip,@Transparent=False))\">");
		params.appendOutText("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspOrderStepInfoSel(INSP_ORDER_ID=" + params.getInspectionOrderId() + ",INSP_STEP_ID=" + params.getInspectionStepId());
		params.appendOutText("),REF_ID=" + params.getInspectionStepId() + ",@GlyphName=RightLink,@Transparent=True))\">");
		params.appendOutText("<IMG \"@GlyphName=TestRight,Transparent=False\">");
		params.appendOutText(lf + "<SECTION=AuthorizationToShipId(@Visible=False)>" + lf);
	}

	/**
	 * Builds the order information side note as label and value lines, with labels and fields that
	 * change for audit orders. Returns SIDE_NOTE and SECURITY_GROUP.
	 */
	@Override
	public Map getInspectionOrderSideNoteInformation(String inspectionOrderId) {
		String asmText = "";
		// There is no EmptyResultDataAccessException handler here, so a failed lookup propagates
		// to the caller.
		Map inspOrderTextRec = assembleTextDao.selectInspectionOrderDetail(inspectionOrderId);
		String orderNo = (String) inspOrderTextRec.get("ORDER_NO");
		String orderTitle = (String) inspOrderTextRec.get("INSP_PLAN_TITLE");
		String inspectionOrderType = (String) inspOrderTextRec.get("INSP_ORDER_TYPE");
		String inspectionType = (String)inspOrderTextRec.get("INSPECTION_TYPE");
		String partNumber = (String) inspOrderTextRec.get("PART_NO");
		String partChange = (String) inspOrderTextRec.get("PART_CHG");
		String supplierName = (String) inspOrderTextRec.get("SUPPLIER_NAME");
		String respLocation = (String) inspOrderTextRec.get("RESP_LOC");
		String respDepartment = (String) inspOrderTextRec.get("RESP_DEPT");
		String respCenter = (String) inspOrderTextRec.get("RESP_CENTER");
		String respUserId = (String) inspOrderTextRec.get("RESP_USERID");
		String inspFullName = (String) inspOrderTextRec.get("FULL_NAME");
		Number orderQuantity = (Number) inspOrderTextRec.get("INSP_ORDER_QTY");
		Number splitQuantity = (Number) inspOrderTextRec.get("SPLIT_QTY");
		String poNumber = (String) inspOrderTextRec.get("PO_NUMBER");
		String poRelease = (String) inspOrderTextRec.get("PO_RELEASE");
		String poLineItem = (String) inspOrderTextRec.get("PO_LINE_ITEM");
		String serialPrefix = (String) inspOrderTextRec.get("SERIAL_PREFIX");
		String serialSuffix = (String) inspOrderTextRec.get("SERIAL_SUFFIX");
		Date scheduledStartDatep = (Date) inspOrderTextRec.get("SCHED_START_DATE");
		Date scheduledEndDatep = (Date) inspOrderTextRec.get("SCHED_END_DATE");
		String notes = (String) inspOrderTextRec.get("NOTES");
		String planNo = (String) inspOrderTextRec.get("PLAN_NO");
		Number planRevision = (Number) inspOrderTextRec.get("INSP_PLAN_REV");
		String securityGroup = (String) inspOrderTextRec.get("SECURITY_GROUP");
		String supplierPartNumber = (String) inspOrderTextRec.get("SUPP_PART_NO");
		String supplierPartRevision = (String) inspOrderTextRec.get("SUPP_PART_CHG");
		String receiptNo = (String) inspOrderTextRec.get("RECEIPT_NO");
		Date receiptDatep = (Date) inspOrderTextRec.get("RECEIPT_DATE");
		String receivedLocation = (String) inspOrderTextRec.get("RECEIVED_LOCATION");
		String partDrawingNoRev = (String) inspOrderTextRec.get("PART_DRAWING_NO_CHG");
		String supplierDrawingNoRev = (String) inspOrderTextRec.get("SUPP_PART_DRAWING_NO_CHG");
		String mandateDrawingNoRev = (String) inspOrderTextRec.get("REQ_GROUP_DRAWING_NO_CHG");
		String shipToAddress = (String) inspOrderTextRec.get("SHIP_TO_ADDRESS");

		// Convert date values to date format
		String scheduledEndDate = null;
		String scheduledStartDate = null;
		String receiptDate = null;

		// One formatter built from the session @DATE_MASK serves all three dates. formatDate
		// shifts each non-null date to the client zone, and null dates stay null.
		String formatType = parameters.getClientSessionParameter("@DATE_MASK");
		SimpleDateFormat formatter = new SimpleDateFormat(formatType);
		scheduledStartDate = formatDate(scheduledStartDatep, scheduledStartDate, formatter);
		scheduledEndDate = formatDate(scheduledEndDatep, scheduledEndDate, formatter);
		receiptDate = formatDate(receiptDatep, receiptDate, formatter);

		StringBuffer titleText = new StringBuffer().append("<S=@PLANTITLETEXT>").append("<IMG \"@GlyphName=LabelOrderInfo,@Transparent=True\">").append("</S>\n").append("<SHAPE=divider(color=$997050,height=2,width=1000)>");
		String newline = "\n";
		// formatting to keyword value pairs
		String c20 = "<C=30>";

		// An order type equal to AUDIT, ignoring case, switches the item labels to process
		// wording; every other type gets part wording.
		String itemNoLable = StringUtils.equalsIgnoreCase(inspectionOrderType, "Audit".toUpperCase()) ? "Audit Process:" : "Part No:"; 
		String itemRevLable = StringUtils.equalsIgnoreCase(inspectionOrderType, "Audit".toUpperCase()) ? "Process Rev:" : "Part Rev:"; 
		String supplierItemNoLable = StringUtils.equalsIgnoreCase(inspectionOrderType, "Audit".toUpperCase()) ? "Supplier Audit Process:" : "Supplier/Location Part No:"; 
		String supplierItemRevLable = StringUtils.equalsIgnoreCase(inspectionOrderType, "Audit".toUpperCase()) ? "Supplier Process Rev:" : "Supplier/Location Part Rev:"; 

		asmText = titleText.toString() + newline + newline + "Order No:" + c20 + StringUtils.defaultIfEmpty(orderNo, "") + // Order No
				newline + "Order Title:" + c20 + StringUtils.defaultIfEmpty(orderTitle, "") + // Order Title
				newline + "Inspection Category:" + c20 + StringUtils.defaultIfEmpty(inspectionOrderType, "") + newline;
		// Audit orders omit both the inspection type line and the inspector lines.
		if(!StringUtils.equalsIgnoreCase(inspectionOrderType, StringUtils.upperCase("Audit"))) {
			asmText += "Inspection Type:" + c20 + StringUtils.defaultIfEmpty(inspectionType, "") + newline;
		}
		// Do not display inspector if order type is audit order.
		if(!StringUtils.equalsIgnoreCase(inspectionOrderType, StringUtils.upperCase("Audit"))) {
			asmText += "Inspector UserId:" + c20 + StringUtils.defaultIfEmpty(respUserId, "") + newline +
				 "Inspector Full Name:" + c20 + StringUtils.defaultIfEmpty(inspFullName, "") + newline;
		}
		// A location of "N/A" blanks both the location and the supplier name, so both lines print
		// empty values.
		if(StringUtils.equalsIgnoreCase(respLocation, "N/A")) {
			respLocation = null;
			supplierName = null;
		}
		asmText += itemNoLable + c20 + StringUtils.defaultIfEmpty(partNumber, "") + newline + // Part No
				itemRevLable + c20 + StringUtils.defaultIfEmpty(partChange, "") + newline + // Part Rev
				supplierItemNoLable + c20 + StringUtils.defaultIfEmpty(supplierPartNumber, "") + newline + // Supplier/Location Part No
				supplierItemRevLable + c20 + StringUtils.defaultIfEmpty(supplierPartRevision, "") + newline + // Supplier/Location Part Rev
				"Supplier/Location:" + c20 + StringUtils.defaultIfEmpty(respLocation, "") + newline + // supplier code
				"Supplier/Location Name:" + c20 + StringUtils.defaultIfEmpty(supplierName, "") + newline;
		
		// Adds either the responsible department, center and user (audit) or the quantity, PO and
		// serial lines (all other types), ahead of the dates.
		asmText = getAssembleTextByInspectionOrderType(inspectionOrderType,	respDepartment, respCenter, respUserId, orderQuantity, splitQuantity, poNumber, poRelease, poLineItem, serialPrefix, serialSuffix, newline, c20, asmText);
		// Each formatted date is cut at the first run of whitespace, so only the part before the
		// first space is shown. Null or empty dates print as "". Notes and the ship-to address
		// repeat c20 after each line feed so continuation lines keep the same column.
		asmText += "Sched Start Date:" + c20 + 
				ObjectUtils.toString(StringUtils.isNotEmpty(scheduledStartDate) ? scheduledStartDate.split("\\s+")[0] : scheduledStartDate, "") + newline + // Sched Start Date
				"Sched End Date:" + c20 + 
				ObjectUtils.toString(StringUtils.isNotEmpty(scheduledEndDate) ? scheduledEndDate.split("\\s+")[0] : scheduledEndDate, "") + newline +// Sched End Date
				"Notes:" + c20 + generateNotesWithC20IfItContainsNewLine(notes, newline, c20) + newline + // Notes
				"Plan No:" + c20 + StringUtils.defaultIfEmpty(planNo, "") + newline + // Plan No
				"Plan Rev:" + c20 + ObjectUtils.toString(planRevision, "") + newline + // Plan Revision
				"Receipt No:" + c20 + StringUtils.defaultIfEmpty(receiptNo, "") + newline + // Receipt No
				"Actual Receipt Date:" + c20 + ObjectUtils.toString(StringUtils.isNotEmpty(receiptDate) ? receiptDate.split("\\s+")[0] : receiptDate, "") + newline + // Receipt Date
				"Received Location:" + c20 + StringUtils.defaultIfEmpty(receivedLocation, "") + newline + // Received Location
				"Part Drawing No/Rev:" + c20 + StringUtils.defaultIfEmpty(partDrawingNoRev, "") + newline + // Part Drawing No/ revision
				"Supplier/Location Part Drawing No/Rev:" + c20 + StringUtils.defaultIfEmpty(supplierDrawingNoRev, "") + newline + // Supplier Part Drawing No/ revision
				"Requirement group Drawing No/Rev:" + c20 + StringUtils.defaultIfEmpty(mandateDrawingNoRev, " ") + newline + // Mandate Source drawing No/ revision
                "Ship To Address:" + c20 + StringUtils.replace(StringUtils.defaultIfEmpty(shipToAddress, " "), newline, newline + c20) + newline;

		Map<String,String> orderDetails = new HashMap<String, String>();
		orderDetails.put("SIDE_NOTE", asmText);
		orderDetails.put("SECURITY_GROUP", securityGroup);			
		return orderDetails;
	}

	/**
	 * Prefixes every continuation line with c20. Example: notes "a\nb" with newline "\n" become
	 * "a\n" + c20 + "b". Null notes give "".
	 */
	protected String generateNotesWithC20IfItContainsNewLine(String notes, String newline, String c20) {
		return StringUtils.replace(StringUtils.defaultIfEmpty(notes, ""), newline, newline + c20);
	}

	/**
	 * Appends to and returns asmText. For non-audit types the displayed quantity is the integer
	 * order quantity minus the integer split quantity; example: 10 and 3 show "7". Both quantities
	 * must be non-null there.
	 */
	protected String getAssembleTextByInspectionOrderType(String inspectionOrderType, String respDepartment, String respCenter, String respUserId, Number orderQuantity,
														  Number splitQuantity, String poNumber, String poRelease, String poLineItem, String serialPrefix, String serialSuffix, String newline, String c20, String asmText) {
		if(StringUtils.equalsIgnoreCase(inspectionOrderType, StringUtils.upperCase("Audit"))) {
			asmText += "Responsible Department:" + c20  + StringUtils.defaultIfEmpty(respDepartment, "") + newline + // Responsible Department
					"Responsible Center:" + c20 + StringUtils.defaultIfEmpty(respCenter, "") + newline + // Responsible Center
					"Responsible User:" + c20 + StringUtils.defaultIfEmpty(respUserId, "") + newline;
		} else {
			asmText += 	"Order Qty:" + c20 + ObjectUtils.toString(Integer.valueOf(orderQuantity.intValue() - splitQuantity.intValue()), "") + newline +  // Order Qty
				"Po No:" + c20 + StringUtils.defaultIfEmpty(poNumber, "") + newline + // Po No
				"Po Release:" + c20 + StringUtils.defaultIfEmpty(poRelease, "") + newline + // Po Release
				"PO Line Item:" + c20 + ObjectUtils.toString(poLineItem, "") + newline + // PO Line Item
				"Serial Prefix:" + c20 + StringUtils.defaultIfEmpty(serialPrefix, "") + newline + // Serial Prefix
				"Serial Suffix:" + c20 + StringUtils.defaultIfEmpty(serialSuffix, "") + newline;
		}
		return asmText;
	}

	/**
	 * Returns the fallback string when the date is null. Every caller passes a null fallback, so a
	 * null date gives null, which callers then turn into "".
	 */
	protected String formatDate(Date inspOrderDate, String date, SimpleDateFormat formatter) {
		return   inspOrderDate != null ? formatter.format(dateUtils.tzShiftToClient(inspOrderDate)) : date;
	}

	/********************
	 * Imbed an inspection hold text into another messages
	 * 
	 * @param inspectionOrderId -
	 *            Inspection order uniquely identifying the inspection to be checked for holds
	 * 
	 * @param inspectionStepId -
	 *            Inspection step to be checked for holds
	 * 
	 * @param status -
	 *            Status of the inspection step
	 */
	public String imbedInspectionHold(String inspectionOrderId, String inspectionStepId, String status) {
		StringBuffer retVal = new StringBuffer();
		// A null hold type checks for any hold on the order or step.
		boolean holdExist = assembleTextDao.selectInspectionHoldExists(inspectionOrderId, inspectionStepId, null);
		if (holdExist) {
			String paramValues = "INSP_ORD_ID=" + inspectionOrderId;
			// Step-level holds add the step id and a HOLD_CLOSE_PRIV value. Order-level calls with
			// an empty step id carry only INSP_ORD_ID.
			if ( StringUtils.isNotEmpty(inspectionStepId) ) {
				// append the step ID
				String holdClosePriv = null;
				// CLOSE is granted when the step is IN QUEUE, ACTIVE or REPEAT, or when the step
				// is one of the two authorization steps. Example: a COMPLETE status on an ordinary
				// step passes wrapValue(null).
				if ( StringUtils.equalsIgnoreCase(status, "IN QUEUE") || StringUtils.equalsIgnoreCase(status, "ACTIVE") || StringUtils.equalsIgnoreCase(status, "REPEAT")
						|| StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_SHIP")
						|| StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_STOCK") ) {
					holdClosePriv = "CLOSE";
				}
				paramValues = new StringBuilder().append(paramValues).append(",").append("INSP_STEP_ID=").append(inspectionStepId).append(",HOLD_CLOSE_PRIV=").append(wrapUtils.wrapValue(holdClosePriv)).toString();
			}
			retVal.append("<IMG \"" + "MFI_5708CC5584A846BC85032C19313F35B2" + "(" + paramValues + ").@UDV\">").append(lf);
		}

		return retVal.toString();
	}

	/**
	 * Returns at most one hold UDV image, or "" when the DAO reports no hold for this type and
	 * stop. Its identifier is searched for by getInspectionOrderStepsAssembleText, so changing it
	 * changes supplier-hold detection.
	 */
	private String getInspectionOrderHoldAssembledText(String inspectionOrderId, String holdType, String stopType) {
		StringBuffer retVal = new StringBuffer();
		boolean holdExists = assembleTextDao.selectInspectionOrderHoldExists(inspectionOrderId, holdType, stopType);
		if ( holdExists ) {
			String paramValues = "INSP_ORD_ID=" + inspectionOrderId + ",HOLD_TYPE=" + wrapUtils.wrapValue(holdType);
			retVal.append("<IMG \"" + "MFI_615884EBCDE145609109DBFBD009724D" + "(" + paramValues + ").@UDV\">").append(lf);
		}
		return retVal.toString();
	}

	@Override
	public List getInspectionOrderHolds(String inspectionOrderId, String inspectionStepId) {
		return getInspectionOrderHolds(inspectionOrderId, inspectionStepId, null);
	}

	/**
	 * Returns hold rows ready for the hold grid. Each row gets a hold icon, defaulted type and
	 * status, a side-note link on the stop type and a reference cell built by hold type. Rows are
	 * modified in place.
	 */
	public List getInspectionOrderHolds(String inspectionOrderId, String inspectionStepId, String calledFrom) {
		String userName = ContextUtil.getUsername();
		
		// Both lists are always queried, even though only one is iterated.
		List<Map<Object, String>> getReceiptInfo = assembleTextDao.selectReceiptHoldInformationForInspStep(inspectionOrderId, inspectionStepId);
		List<Map<Object, String>> orderHoldList = assembleTextDao.selectInspectionOrderHolds(inspectionOrderId, inspectionStepId, calledFrom);
		
		List<Map<String, Object>> returnList = new ArrayList<Map<String, Object>>();
		
		// Receipt-hold rows are used when any exist and the step is not AUTHORIZATION_TO_STOCK;
		// otherwise the order holds are used.
		for (Map orderHoldMap : (!StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_STOCK") && getReceiptInfo.size()>0) ? getReceiptInfo : orderHoldList) {
			String holdType = (String) orderHoldMap.get("HOLD_TYPE");
			String holdId = (String) orderHoldMap.get("HOLD_ID");

			String stopType = (String) orderHoldMap.get("STOP_TYPE");
			String status = (String) orderHoldMap.get("HOLD_STATUS");
			String discId = (String) orderHoldMap.get("DISC_ID");
			Number discLineNo = (Number) orderHoldMap.get("DISC_LINE_NO");
			String relatedInspOrderId = (String) orderHoldMap.get("RELATED_INSP_ORDER_ID");
			String caId = (String) orderHoldMap.get("CA_ID");
			String requestLienReason = (String) orderHoldMap.get("REQUEST_LIEN_REASON");
			String notes = (String) orderHoldMap.get("NOTES");
			String itemId = (String) orderHoldMap.get("ITEM_ID");
			String inspItemId = (String) orderHoldMap.get("INSP_ITEM_ID");

			// Variable for input parameter to UDV
			orderHoldMap.put("REFERENCE", "");

			// Open holds show StopIcon; a CLOSED status, ignoring case, shows no icon.
			String holdIcon = StringUtils.equalsIgnoreCase(status, "CLOSED") ? "" : "StopIcon";
			orderHoldMap.put("HOLD_ICON", holdIcon);
			orderHoldMap.put("HOLD_TYPE", StringUtils.defaultIfEmpty(holdType, ""));
			orderHoldMap.put("HOLD_STATUS", StringUtils.defaultIfEmpty(status, ""));

			// Create the UDV plumbing for side notes on hold type
			String sideNoteLink = event.linkSidenote("MFI_SQA_Hold_Details_SideNote", stopType, "HYPERTEXT", "PALEYELLOW", "BLACK", "INSP_ORDER_ID=" + inspectionOrderId + ",HOLD_ID=" + holdId);

			// The raw stop type is replaced by the side-note link text that the event built from
			// it.
			orderHoldMap.put("STOP_TYPE", StringUtils.defaultIfEmpty(sideNoteLink, ""));

			// Create the UDV plumbing for side notes on reference
			String referenceLink = getReferenceLinkForHold(inspectionOrderId, inspectionStepId, userName, holdId, holdType, discId, discLineNo, relatedInspOrderId, caId, requestLienReason,
					notes, itemId, inspItemId);

			// Overwrites the placeholder set above with the reference built for this hold type.
			orderHoldMap.put("REFERENCE", referenceLink);
			orderHoldMap.put("SECURITY_GROUP", "");
			returnList.add(orderHoldMap);
		}

		// Only orderHoldList is tested, so when it is empty the single blank row is returned in
		// place of whatever rows were built above.
		if (orderHoldList.size() <= 0) { // this is to display all HOLD columns blank instead of column names in UI when no holds are defined
			returnList = getEmptyOrderHoldList();
		}

		return returnList;
	}

	/**
	 * Chooses the reference cell by hold type, ignoring case. Some types return a link built by
	 * event, some plain text, and some a raw column value. Supplier Hold gives "". A hold type not
	 * listed returns null.
	 */
	protected String getReferenceLinkForHold(String inspectionOrderId, String inspectionStepId, String userName, String holdId, String holdType, String discId, Number discLineNo,
			String relatedInspOrderId, String caId, String requestLienReason, String notes, String itemId, String inspItemId) {
		String reference = null;
		if ( StringUtils.equalsIgnoreCase(holdType, "Receipt Information Required") ) {
			reference = getReferenceForReceiptInfoHold(inspectionOrderId);
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Sample Identification") ) {
			reference = getLinkForSampleIdentificationHold(inspectionOrderId, inspectionStepId, holdId);
		} else if ( StringUtils.equalsIgnoreCase(holdType, "DISCREPANCY") || StringUtils.equalsIgnoreCase(holdType, "Defect Containment")) {
			reference = getLinkForDiOrDefectContainment(userName, discId, discLineNo);
		} else if ( StringUtils.equalsIgnoreCase(holdType, "PPV") ) {
			// PPV and Resubmit Order holds both link to the related order.
			reference = getLinkForPpvHoldOrResubmitOrder(relatedInspOrderId);
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Overdue PPV") ) {
			reference = getLinkForOverduePpvHold(inspectionOrderId);
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Overdue CA") ) {
			reference = getLinkForOverdueCaHold(caId);
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Request Lien Authorization") ) {
			reference = requestLienReason;
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Supplier Ship") ) {
			reference = notes;
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Checklist Hold") ) {
			reference = getLinkForChecklistHold(inspectionOrderId, inspectionStepId, itemId, inspItemId);
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Supplier Hold") ) {
			// Supplier hold is displayed in the instruction pane master category
			reference = "";
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Alternate Inspection Item") ) {
			reference = getLinkForAltInspItemHold(inspectionOrderId, inspectionStepId, inspItemId);
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Resubmit Order") ) {
			reference = getLinkForPpvHoldOrResubmitOrder(relatedInspOrderId);
		}

		return reference;
	}

	/**
	 * A single row with the six grid keys set to "".
	 */
	protected List<Map<String, Object>> getEmptyOrderHoldList() {
		List<Map<String, Object>> returnList;
		returnList = new ArrayList<Map<String, Object>>();
		Map<String, Object> orderHoldMap = new HashMap<String, Object>();
		orderHoldMap.put("HOLD_ICON", "");
		orderHoldMap.put("HOLD_TYPE", "");
		orderHoldMap.put("HOLD_STATUS", "");
		orderHoldMap.put("STOP_TYPE", "");
		orderHoldMap.put("REFERENCE", "");
		orderHoldMap.put("SECURITY_GROUP", "");
		returnList.add(orderHoldMap);
		return returnList;
	}

	/**
	 * Returns the name from the first row of the alternate-item query, which must contain at least
	 * one row.
	 */
	protected String getLinkForAltInspItemHold(String inspectionOrderId, String inspectionStepId, String inspItemId) {
		return (String) ((Map) inspectionOrderStepDao.selectAlternateInspectionItemExists(inspectionOrderId, inspectionStepId, inspItemId).get(0)).get("INSP_ITEM_NAME");
	}

	/**
	 * Example: step "Visual" with a question "Q1" gives "Step Name,Question: Visual,Q1". Without
	 * an item id the question part is left off.
	 */
	protected String getLinkForChecklistHold(String inspectionOrderId, String inspectionStepId, String itemId, String inspItemId) {
		Map<String, String> stepDetailsMap = inspectionPlanDao.selectStepDetails(inspectionStepId);
		String inspectionStepName = stepDetailsMap.get("INSP_STEP_NAME");
		String reference = "Step Name,Question: " + inspectionStepName;
		String questionName = "";
		if ( StringUtils.isNotEmpty(inspItemId) ) {
			questionName = assembleTextDao.selectInspectionItemName(inspectionOrderId, inspectionStepId, itemId, inspItemId);
			reference = reference + "," + questionName;
		}
		return reference;
	}

	/**
	 * Example: CA id 55 shows the link text "CA ID: 55" and passes CA_ID=55 to the UPDATE-mode UDV
	 * link.
	 */
	protected String getLinkForOverdueCaHold(String caId) {
		String reference;
		// Show CA Information UDV
		reference = "CA ID: " + caId;
		String params = "CA_ID=" + caId;
		reference = event.linkUdv("MFI_66D33B7F751A448284C4CBB4B1640777", StringUtils.upperCase("Update"), reference, "HYPERTEXT", "PALEYELLOW", "BLACK", params);
		return reference;
	}

	/**
	 * Manufacturing orders report part, revision and the plan number from the manufacturing
	 * description. All other types report supplier code, part and revision. Null values print as
	 * "null".
	 */
	protected String getLinkForOverduePpvHold(String inspectionOrderId) {
		String reference;
		Map<String, String> inspOrderRec = assembleTextDao.selectInspectionOrderDetail(inspectionOrderId);
		String inspectionType = inspOrderRec.get("INSPECTION_TYPE");
		String partNo = inspOrderRec.get("PART_NO");
		String partRev = inspOrderRec.get("PART_CHG");
		String supplierCode = inspOrderRec.get("SUPPLIER_CODE");

		reference = "";
		if ( StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing".toUpperCase()) ) {
			Map orderInfo = assembleTextDao.selectMfgInspectionOrderDesc(inspectionOrderId);
			String planNo = (String) orderInfo.get("PLAN_NO");
			reference = "Part No: " + partNo + ", Part Rev: " + partRev + ", Plan No: " + planNo;
		} else {
			reference = "Supplier/Location:" + supplierCode + ", Part No: " + partNo + ", Part Rev: " + partRev;
		}
		return reference;
	}

	/**
	 * Example: a related order numbered 900 shows "Order No: 900", linked with INSP_ORDER_ID set
	 * to the related order id.
	 */
	protected String getLinkForPpvHoldOrResubmitOrder(String relatedInspOrderId) {
		Map<String, String> rec = assembleTextDao.selectInspectionOrderDesc(relatedInspOrderId);
		String relatedInspOrderNo = rec.get("INSP_ORDER_NO");
		String reference = "Order No: " + relatedInspOrderNo;
		String params = "INSP_ORDER_ID=" + relatedInspOrderId;
		reference = event.linkUdv("MFI_A697E43FA86B44BBACB7DA3F1A515B28", StringUtils.upperCase("Update"), reference, "HYPERTEXT", "PALEYELLOW", "BLACK", params);
		return reference;
	}

	/**
	 * Returns a UDV link only when the supplier-user check passes and the user holds the
	 * discrepancy's security group. Otherwise it returns the plain "Disc ID,Line No: id, line"
	 * text. A discrepancy with no security group skips the group check.
	 */
	protected String getLinkForDiOrDefectContainment(String userName, String discId, Number discLineNo) {
		String diSecurityGroup = (String)discrepancyDao.selectDiscrepancyItem(discId, discLineNo).get("SECURITY_GROUP");
		String reference = "Disc ID,Line No: " + discId + ", " + discLineNo;
		boolean userAllowed = discrepancyDao.checkIfSupplierUser(discId, discLineNo);

		boolean userHasSecurityGroup = true;
		if ( StringUtils.isNotEmpty(diSecurityGroup) ) {
			userHasSecurityGroup = discrepancyDao.checkIfUserHasSecurityGroup(discId, discLineNo, userName);
		}
		if ( userAllowed && userHasSecurityGroup ) {
			String params = "DISC_ID=" + discId + ",DISC_LINE_NO=" + discLineNo;

			reference = event.linkUdv("MFI_7E243C3F271702CEE04400144FA7B7D2", StringUtils.upperCase("Update"), reference, "HYPERTEXT", "PALEYELLOW", "BLACK", params);
		}
		return reference;
	}

	protected String getLinkForSampleIdentificationHold(String inspectionOrderId, String inspectionStepId, String holdId) {
		String params;
		params = "INSP_ORDER_ID=" + inspectionOrderId + ",INSP_STEP_ID=" + inspectionStepId + ",HOLD_ID=" + holdId;
		// The sampling side-note link carries the order, step and hold ids.
		return event.linkSidenote("MFI_SQA_SamplingSideNote", "Sample Identification", "HYPERTEXT", "PALEYELLOW", "BLACK", params);
	}

	/**
	 * Builds the hold side note: the reference by hold type, then stop type, status, type, dates,
	 * notes, updater and timestamp. The text is stored under a key equal to itself, with
	 * SECURITY_GROUP "".
	 */
	@Override
	public Map getHoldSideNoteInformation(String inspectionOrderId, String holdId) {
		Map holdDetailsMap = assembleTextDao.selectHoldDetails(inspectionOrderId, holdId);
		// Query to get the hold information
		String stopType = (String) holdDetailsMap.get("STOP_TYPE");
		String holdStatus = (String) holdDetailsMap.get("HOLD_STATUS");
		String holdType = (String) holdDetailsMap.get("HOLD_TYPE");
		Date scheduledStartDate = (Date) holdDetailsMap.get("ACTUAL_END_DATE"); // shift this to local time later
		Date scheduledEndDate = (Date) holdDetailsMap.get("SCHED_END_DATE");
		String notes = StringUtils.defaultIfEmpty((String) holdDetailsMap.get("NOTES"), "");
		String updateUserID = (String) holdDetailsMap.get("UPDT_USERID");
		Date timeStamp = (Date) holdDetailsMap.get("TIME_STAMP");
		String relatedInspOrderId = (String) holdDetailsMap.get("RELATED_INSP_ORDER_ID");
		String requestLienAuthorization = (String) holdDetailsMap.get("REQUEST_LIEN_REASON");
		String caId = (String) holdDetailsMap.get("CA_ID");
		String supplierId = (String) holdDetailsMap.get("SUPPLIER_CODE");
		String supplierHoldId = (String) holdDetailsMap.get("HOLD_REF1");

		String reference = "";
		// The references mirror getReferenceLinkForHold but are plain text with no links. Types
		// not listed keep "".
		if ( StringUtils.equalsIgnoreCase(holdType, "Receipt Information Required") ) {
			reference = getReferenceForReceiptInfoHold(inspectionOrderId);
		} else if ( StringUtils.equalsIgnoreCase(holdType, StringUtils.upperCase("PPV")) ) {
			Map rec = assembleTextDao.selectInspectionOrderDesc(relatedInspOrderId);
			String relatedInspOrderNo = (String) rec.get("INSP_ORDER_NO");
			reference = "Order No: " + relatedInspOrderNo;
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Overdue PPV") ) {
			Map inspOrderRec = assembleTextDao.selectInspectionOrderDetail(inspectionOrderId);
			String partNo = (String) inspOrderRec.get("PART_NO");
			String partRev = (String) inspOrderRec.get("PART_CHG");
			String supplierCode = (String) inspOrderRec.get("SUPPLIER_CODE");
			String inspectionType = (String) inspOrderRec.get("INSPECTION_TYPE");
			if ( StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing".toUpperCase()) ) {
				Map orderInfo = assembleTextDao.selectMfgInspectionOrderDesc(inspectionOrderId);
				String planNo = (String) orderInfo.get("PLAN_NO");
				reference = "Part No: " + partNo + ", Part Rev: " + partRev + ", Plan No: " + planNo;
			} else {
				reference = "Supplier/Location:" + supplierCode + ", Part No: " + partNo + ", Part Rev: " + partRev;
			}

		} else if ( StringUtils.equalsIgnoreCase(holdType, "DISCREPANCY") || StringUtils.equalsIgnoreCase(holdType, StringUtils.upperCase("Defect Containment")) ) {
			// This is discrepancy hold or Defect containment
			String discId = (String) holdDetailsMap.get("DISC_ID");
			Number discLineNo = (Number) holdDetailsMap.get("DISC_LINE_NO");
			reference = "Disc ID,Line No: " + discId + ", " + discLineNo;
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Supplier Ship") ) {
			// For Supplier Ship holds the start date shown is replaced by the date from
			// selectSupplierCodeDesc, and the notes become the reference.
			scheduledStartDate = assembleTextDao.selectSupplierCodeDesc(supplierHoldId, supplierId);
			reference = notes;
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Request Lien Authorization") ) {
			reference = requestLienAuthorization;
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Overdue CA") ) {
			reference = "CA ID: " + caId;
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Resubmit Order") ) {
			Map rec = assembleTextDao.selectInspectionOrderDesc(relatedInspOrderId);
			String relatedInspOrderNo = (String) rec.get("INSP_ORDER_NO");
			reference = "Order No: " + relatedInspOrderNo;
		}

		String newline = "\n";
		// formatting to keyword value pairs
		String c20 = "<C=20>";
		StringBuffer text = new StringBuffer().append(lf).append("<IMG \"@GlyphName=HoldInformation,@Transparent=False\">").append(lf).append("<SHAPE=divider(color=$997050,height=2,width=1000)>");
		String asmText;
		SimpleDateFormat formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK"));
		String schStartDateString = "";
		String schEndDateString = "";
		String timeStampString = "";
		// The start and end dates are shifted and formatted only when present. Missing ones print
		// as "".
		if ( scheduledStartDate != null ) {
			scheduledStartDate = dateUtils.tzShiftToClient(scheduledStartDate);
			schStartDateString = formatter.format(scheduledStartDate);
		}

		if ( scheduledEndDate != null ) {
			scheduledEndDate = dateUtils.tzShiftToClient(scheduledEndDate);
			schEndDateString = formatter.format(scheduledEndDate);
		}
		// TIME_STAMP is shifted and formatted without a null check, so the hold row must carry a
		// timestamp.
		timeStamp = dateUtils.tzShiftToClient(timeStamp);
		timeStampString = formatter.format(timeStamp);
		asmText = text.toString() + newline + newline + "Stop Type:" + c20 + stopType + newline + "Hold Status:" + c20 + holdStatus + newline + "Hold Type:" + c20 + holdType + newline + // Hold Type
				"Reference:" + c20 + reference + newline + "Sched Start Date:" + c20 + StringUtils.defaultIfEmpty(schStartDateString, "") + newline + "Sched End Date:" + c20
				+ StringUtils.defaultIfEmpty(schEndDateString, "") + newline + "Notes:" + c20 + StringUtils.defaultIfEmpty(notes, "") + newline + "Update User ID:" // Notes
				+ c20 + updateUserID + newline + "Update Time Stamp:" + c20 + timeStampString + newline + newline + newline + "<S=@SIDENOTESTEXT> "; // display non-hyperlinks
																																							// with sidenote text format

		Map holdDetails = new HashMap();		
		// The assembled text is both key and value; the only other entry is SECURITY_GROUP.
		holdDetails.put(asmText, asmText);
		holdDetails.put("SECURITY_GROUP","");
		
		return holdDetails;
	}

	/**
	 * Builds a one-line receipt summary from the order. The date is formatted as MM/dd/yyyy and
	 * then converted to the locale form, the quantity is converted to the locale number form, and
	 * missing values print as "".
	 */
	protected String getReferenceForReceiptInfoHold(String inspectionOrderId) {
		Map<String, Object> inspOrderInfo = inspectionOrderDao.selectInspectionOrderInfo(inspectionOrderId);
		Number actualQty = (Number) inspOrderInfo.get("ACTUAL_QTY");
		String actualQtyDisp = "";
		if ( actualQty != null ) {
			actualQtyDisp = actualQty.toString();
		}
		Date receiptDate = (Date) inspOrderInfo.get("RECEIPT_DATE");
		String receiptDateDisp = "";
		if ( receiptDate != null ) {
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			receiptDateDisp = sdf.format(receiptDate);
			receiptDateDisp = SoluminaUtils.parseDateGeneralToLocaleSpecific("Date", receiptDateDisp.toString());
		}

		return "Receipt No: " + StringUtils.defaultIfEmpty((String) inspOrderInfo.get("RECEIPT_NO"), "") + "," + " Actual Receipt Date: " + receiptDateDisp + "," + " Actual Qty: "
				+ SoluminaUtils.parseNumberGeneralToLocaleSpecific(actualQtyDisp) + "," + " Received Location: " + StringUtils.defaultIfEmpty((String) inspOrderInfo.get("RECEIVED_LOCATION"), "") + ","
				+ " Receiving UOM: " + StringUtils.defaultIfEmpty((String) inspOrderInfo.get("RECEIVING_UOM"), "");
	}
	
	@Override
	public void holdStop(String inspectionOrderId, String holdId, String holdType, String inspectionStepId, String discId, Number discLineNo, String caId) {
		// This check sits outside the else-if chain. A receipt hold is validated and its UDV shown
		// here, and none of the branches below match that type.
		if (StringUtils.equalsIgnoreCase(holdType, "Receipt Information Required")) {
			showUdvForReceiptInformationRequired(inspectionOrderId, "Y");
		}
		if ( StringUtils.equalsIgnoreCase(holdType, "Sample Identification") ) {
			processSampleIdentificationHold(inspectionOrderId, inspectionStepId);
		} else if ( StringUtils.equalsIgnoreCase(holdType, "PO Identification") ) {
			processPOIdentificationHold(inspectionOrderId);
		} else if ( StringUtils.equalsIgnoreCase(holdType, StringUtils.upperCase("DISCREPANCY")) ) {
			// discLineNo must be non-null here because toString is called on it.
			String params = "DISC_ID=" + discId + ",DISC_LINE_NO=" + discLineNo.toString();
			event.showUdv("MFI_191D02365D20483ABCCC347414A9325D", "", LanguageUtils.getMessage("discrepancy.hold"), null, params);
		} else if ( StringUtils.equalsIgnoreCase(holdType, StringUtils.upperCase("Defect Containment")) ) {
			String params = "INSP_ORDER_ID=" + inspectionOrderId + ",HOLD_ID=" + holdId;
			event.showUdv("MFI_E1AB4691DBCA4DA2A75D973D1A8CEEB0", "Insert", LanguageUtils.getMessage("change.hold.status.to.closed"), null, params);
		} else if ( StringUtils.equalsIgnoreCase(holdType, StringUtils.upperCase("INSPECTION ORDER EXECUTE-SHIP"))
				|| StringUtils.equalsIgnoreCase(holdType, StringUtils.upperCase("INSPECTION ORDER EXECUTE-STOCK")) ) {
			String params = "INSP_ORDER_ID=" + inspectionOrderId + ",HOLD_ID=" + holdId;
			event.showUdv("MFI_3FE664854BC24218BC6786E28E0C1983", "Update", LanguageUtils.getMessage("change.hold.status.to.closed"), null, params);
		} else if ( StringUtils.equalsIgnoreCase(holdType, StringUtils.upperCase("PPV")) ) {
			// Pass the parent order, which was given the PPV hold, as the related order.
			// Also populate the notes attribute with the override message
			Map inspOrderMap = assembleTextDao.selectInspectionOrderDesc(inspectionOrderId);
			String inspOrderNumber = (String) inspOrderMap.get("INSP_ORDER_NO");
			String notes = "By closing this hold, I am overriding the open Production Process Verification Requirements in Order No "+inspOrderNumber;

			// Opens the PPV close tool with the related order number, the override notes through
			// wrapValue, the hold id and HOLD_STATUS already set to CLOSED.
			String params = new StringBuilder().append("RELATED_INSP_ORDER_NO=").append(inspOrderNumber).append(
					",NOTES=").append(wrapUtils.wrapValue(notes)).append(",HOLD_ID=").append(holdId).append(",HOLD_STATUS=").append(
							"CLOSED").toString();

			event.showUdv("MFI_989CF15354E644A9AE068A98C5F06893", "Update", LanguageUtils.getMessage("change.hold.status.to.closed"), null, params);
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Overdue PPV") ) {
			processOverDuePPVHold(inspectionOrderId, holdId);
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Overdue CA") ) { 
			// Show Update CA Status tool.
			if(StringUtils.isEmpty(caId)) {
				// The CA id is read from the hold row only when the caller passed none. If the row
				// has none, "CA_ID=null" is sent.
				Map inspOrderHoldMap = assembleTextDao.selectHoldDetails(inspectionOrderId, holdId);
				caId = (String) inspOrderHoldMap.get("CA_ID");
			}
           String params ="CA_ID=" + caId; 
 
           event.showUdv("MFI_0799A3D6EE57472BA837C422FDAFE0DB", "", LanguageUtils.getMessage("overdue.ca"), null, params); 
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Request Lien Authorization") ) {
			Map inspOrderHoldMap = assembleTextDao.selectHoldDetails(inspectionOrderId, holdId);
			String requestLienReason = (String) inspOrderHoldMap.get("REQUEST_LIEN_REASON");
			// The lien reason is passed unwrapped, after being read from the hold row.
			String params = "INSP_ORDER_ID=" + inspectionOrderId + ",HOLD_ID=" + holdId + ",REQUEST_LIEN_REASON=" + requestLienReason;

			event.showUdv("MFI_642EFC4E0049434581A54BB64EA403AD", "Update", LanguageUtils.getMessage("approve.reject.request.for.lien.authorization"), null, params);
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Supplier Ship") ) {
			// Supplier Ship, Resubmit Order and Checklist Hold share one message UDV. Each passes
			// only a MESSAGE explaining how the hold gets closed.
			String params = "MESSAGE=The " + holdType + " Hold will be closed when it is updated through the Suppliers menu option";
			event.showUdv("MFI_E41914E9F28C414F93B6A35DA9DFFB84", "", LanguageUtils.getMessage("close.hold"), null, params);
		} else if ( StringUtils.equalsIgnoreCase(holdType, StringUtils.upperCase("Alternate Inspection Item")) ) {
			Map inspOrderHoldMap = assembleTextDao.selectHoldDetails(inspectionOrderId, holdId);
			String inspItemId = (String) inspOrderHoldMap.get("INSP_ITEM_ID");
			String inspectionItemName = inspectionOrderStepDao.selectInspectionItemName(inspectionOrderId, inspectionStepId, inspItemId);
			// The ALT_INSP_ITEM_ID and ALT_INSP_ITEM_NAME values are set to the same item id and
			// name as the current item.
			String params = "INSP_ORDER_ID=" + inspectionOrderId + ",HOLD_ID=" + holdId + ",INSP_STEP_ID=" + inspectionStepId+ ",INSP_ITEM_ID=" + inspItemId + ",INSP_ITEM_NAME=" + inspectionItemName
					+ ",ALT_INSP_ITEM_ID=" + inspItemId + ",ALT_INSP_ITEM_NAME=" + inspectionItemName + "";

			event.showUdv("MFI_217056FF4EFD4A5990CB84BCDA69BCA5", "Update", LanguageUtils.getMessage("change.hold.status.to.closed"), null, params);
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Resubmit Order") ) {
			String params = "MESSAGE=The " + holdType + " hold will be closed automatically once associated resubmit order will be closed";
			event.showUdv("MFI_E41914E9F28C414F93B6A35DA9DFFB84", "", LanguageUtils.getMessage("close.hold"), null, params);
		} else if ( StringUtils.equalsIgnoreCase(holdType, "Checklist Hold") ) {
			String params = "MESSAGE=The " + holdType + " will be closed when the Checklist Question is answered appropriately.";
			event.showUdv("MFI_E41914E9F28C414F93B6A35DA9DFFB84", "", LanguageUtils.getMessage("close.hold"), null, params);
		}
	}
	
	/*
	 * Show the UDV for receipt information required hold
	 */
	protected void showUdvForReceiptInformationRequired(String inspectionOrderId, String executeFurther) {
		// Retrieve information from the inspection order
		Map<String, Object> inspectionOrderInfo = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
		// The privilege check runs after the order info is read but before any quantity or receipt
		// checks.
		validator.checkUserPrivilege("SFSQA_RECEIPT_INFO_HOLD_CLOSE");

		Date inspOrderActualReceiptDate = (Date) inspectionOrderInfo.get("RECEIPT_DATE");
		Number inspOrderActualQty = (Number) inspectionOrderInfo.get("ACTUAL_QTY");
		Number inProcessQty = getInspectionOrderInProcessQty(inspectionOrderInfo);
		String receiptNo = (String) inspectionOrderInfo.get("RECEIPT_NO");
		
		List<Map<String, String>> receiptHoldInfo = inspectionOrderDao.selectReceiptHoldInformation(inspectionOrderId);
		// Uses STOP_TYPE from the first receipt-hold row, so at least one row must exist.
		String stopType = receiptHoldInfo.get(0).get("STOP_TYPE");

		// && binds tighter than ||. The error is raised when the actual quantity is null, or when
		// the stop type is STEP STOP and the receipt date or number is missing. Example: ORDER
		// STOP with an empty receipt number but a quantity present passes on to the quantity
		// comparison.
		if ((inspOrderActualQty == null) || SoluminaUtils.stringEquals(stopType, "STEP STOP") && ((inspOrderActualReceiptDate == null) || (StringUtils.isEmpty(receiptNo)))) {
			message.raiseError("MFI_7BB30DE4932F4CB5B794C2CFEE90466F");
		} else {
			// The actual quantity must equal the in-process quantity. Example: actual 8 against
			// in-process 10 raises the first error, 12 against 10 the second, and 10 against 10
			// opens the close UDV.
			if (inspOrderActualQty.intValue() < inProcessQty.intValue()) {
				message.raiseError("MFI_04936D92F9E743CB85DFAB44E7F3DCCE");
			} else if (inspOrderActualQty.intValue() > inProcessQty.intValue()) {
				message.raiseError("MFI_A05FC74DDC7147D98099C532762493FD");
			} else {
				showReceiptInformationHoldCloseUdv(inspectionOrderId, inspectionOrderInfo, stopType);
			}
		}
	}

	/**
	 * In-process quantity is the order quantity minus the complete, stop, cancel, scrap, return,
	 * replace and split quantities, all truncated to int and all required non-null. Example: 100 -
	 * (60+0+5+0+0+0+10) = 25.
	 */
	protected int getInspectionOrderInProcessQty(Map<String, Object> inspectionOrderInfo) {
		Number inspOrderQty = (Number) inspectionOrderInfo.get("INSP_ORDER_QTY");
		Number inspOrderCompleteQty = (Number) inspectionOrderInfo.get("COMPLETE_QTY");
		Number inspOrderStopQty = (Number) inspectionOrderInfo.get("STOP_QTY");
		Number inspOrderCancelQty = (Number) inspectionOrderInfo.get("CANCEL_QTY");
		Number inspOrderScrapQty = (Number) inspectionOrderInfo.get("SCRAP_QTY");
		Number inspOrderReturnQty = (Number) inspectionOrderInfo.get("RETURN_QTY");
		Number inspOrderReplaceQty = (Number) inspectionOrderInfo.get("REPLACE_QTY");
		Number inspOrderSplitQty = (Number) inspectionOrderInfo.get("SPLIT_QTY");

		return inspOrderQty.intValue() - (inspOrderCompleteQty.intValue() + inspOrderStopQty.intValue() + inspOrderCancelQty.intValue() + inspOrderScrapQty.intValue() + inspOrderReturnQty.intValue()
				+ inspOrderReplaceQty.intValue() + inspOrderSplitQty.intValue());
	}
	
	/**
	 * Every parameter goes through wrapValue. INSP_ORDER_NO must be present in the info map
	 * because toString is called on it.
	 */
	protected void showReceiptInformationHoldCloseUdv(String inspectionOrderId, Map<String, Object> inspectionOrderInfo, String stopType) {
		String params = "INSP_ORDER_ID=" + wrapUtils.wrapValue(inspectionOrderId) + ",HOLD_TYPE=" + wrapUtils.wrapValue("Receipt Information Required") + ",STOP_TYPE="
				+ wrapUtils.wrapValue(stopType) + ",INSP_ORDER_NO=" + wrapUtils.wrapValue(inspectionOrderInfo.get("INSP_ORDER_NO").toString());
		event.showUdv("MFI_DFEE9731B20F4B32B2E9173F39EDA36F", "Insert", LanguageUtils.getMessage("change.hold.status.to.closed"), null, params);
	}
	
	/**
	 * Manufacturing orders open the certification UDV. Its note includes the month count from the
	 * FOUNDATION parameter TRIGGER_PPV_CHECKLIST_IN_MONTHS. Other inspection types open a simpler
	 * close UDV that takes only the order id.
	 */
	protected void processOverDuePPVHold(String inspectionOrderId, String holdId) {
		Map inspOrderMap = assembleTextDao.selectInspectionOrderDetail(inspectionOrderId);
		String inspectionType = (String) inspOrderMap.get("INSPECTION_TYPE");

		String params = "";
		if ( StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing".toUpperCase()) ) {
			String months = globalConfigurationsDao.selectParameterValue(StringUtils.upperCase("FOUNDATION"), "TRIGGER_PPV_CHECKLIST_IN_MONTHS");
			String notes = "By closing this Overdue PPV Hold, I am certifying that this lot is defect free and can be completed even though it has been more than " + months
					+ " months since last Work Order was completed";

			params = "INSP_ORDER_ID=" + inspectionOrderId + ",HOLD_ID=" + holdId + ",NOTES=" + wrapUtils.wrapValue(notes);

			event.showUdv("MFI_9F93F9BA757D41FEBB535E42B2AD4D64", "Update", LanguageUtils.getMessage("change.hold.status.to.closed"), null, params);
		} else {
			params = "INSP_ORDER_ID=" + inspectionOrderId;

			event.showUdv("MFI_257AC549F7BD436A8BD39213459EA087", "Update", LanguageUtils.getMessage("close.hold"), null, params);
		}
	}
	
	/**
	 * Opens the Assign PO Line Item tool with the order's fields. The part number is looked up
	 * only when ITEM_ID is non-empty and is "" otherwise. Only SUPPLIER_CODE is wrapped; the other
	 * values are raw, so nulls appear as "null".
	 */
	protected void processPOIdentificationHold(String inspectionOrderId) {
		// Get Inspection Order Information and call Assign PO
		// Line Item UDV
		Map rec = assembleTextDao.selectInspectionOrderDesc(inspectionOrderId);
		String inspectionOrderNumber = (String) rec.get("INSP_ORDER_NO");
		String itemId = (String) rec.get("ITEM_ID");
		String supplierCode = (String) rec.get("SUPPLIER_CODE");
		String inspectionType = (String) rec.get("INSPECTION_TYPE");
		Number inspectionOrderQuantity = (Number) rec.get("INSP_ORDER_QTY");
		String serialFlag = (String) rec.get("SERIAL_FLAG");
		String lotFlag = (String) rec.get("LOT_FLAG");
		String inspectionOrderType = (String) rec.get("INSP_ORDER_TYPE");

		String partNumber = "";
		if ( !StringUtils.isEmpty(itemId) ) {
			Map row = inspectionOrderUnitDao.selectPartInformation(itemId);
			partNumber = (String) row.get("PART_NO");
		}
		// Get Assign PO Line Item UDV
		String params = "INSP_ORDER_ID=" + inspectionOrderId + ",INSP_ORDER_NO=" + inspectionOrderNumber + ",SUPPLIER_CODE=" + wrapUtils.wrapValue(supplierCode) + ",PART_NO=" + partNumber
				+ ",ITEM_ID=" + itemId + ",INSPECTION_TYPE=" + inspectionType + ",SERIAL_FLAG=" + serialFlag + ",LOT_FLAG=" + lotFlag + ",INSP_ORDER_TYPE=" + inspectionOrderType
				+ ",INSP_ORDER_QTY=" + inspectionOrderQuantity;
		event.showUdv("MFI_7C935AAE1DC71358E04400144FA7B7D2", "Insert", LanguageUtils.getMessage("assign.po.line.item"), null, params);
	}

	/**
	 * With component items present and data-collection units incomplete, the component UDV is
	 * shown only if component samples remain to identify; otherwise nothing is shown. Every other
	 * combination, such as all units already existing, shows the standard sampling UDV.
	 */
	protected void processSampleIdentificationHold(String inspectionOrderId, String inspectionStepId) {
		// Show Sampling Information UDVs if any components are required to be indicated
		boolean compItemExists = inspectionOrderStepDao.selectComponentItemExists(inspectionOrderId, inspectionStepId);
		boolean allDataCollectionUnitsExist = inspectionOrderStepDao.selectAllDataColUnitsExist(inspectionOrderId, inspectionStepId);
		if ( compItemExists && !allDataCollectionUnitsExist ) {
			// Show Component Sampling Info UDV
			String itemId = inspectionOrderStepDao.selectItemId(inspectionOrderId);
			boolean compSamplesToIdentifyExists = inspectionOrderStep.selectCompSamplesToIdentify(inspectionOrderId, inspectionStepId, itemId);
			if ( compSamplesToIdentifyExists ) {
				// Get Selected Component Sampling Info UDV
				String params = "INSP_ORDER_ID=" + inspectionOrderId + ",INSP_STEP_ID=" + inspectionStepId;
				event.showUdv("MFI_B71BCFC52FC14230BDA0D49AB772136C", "InputMatrix", LanguageUtils.getMessage("identify.component"), null, params);
			}
		} else {
			// Show Sampling Info UDV
			String params = "INSP_ORDER_ID=" + inspectionOrderId + ",INSP_STEP_ID=" + inspectionStepId;
			event.showUdv("MFI_50F2CDDA6F864F7E98DFBC2D1241B3B3", "InputMatrix", LanguageUtils.getMessage("identify.sample"), null, params);
		}
	}

	@Override
	public Map getSamplingSideNoteInformation(String inspectionOrderId) {
		return null;
	}

	/**
	 * Builds the sampling side note: a title, a general UDV, a lot UDV when LOT_FLAG is Y and a
	 * serial UDV when SERIAL_FLAG is Y. The text is stored under a key equal to itself, next to
	 * the order's SECURITY_GROUP.
	 */
	@Override
	public Map getSamplingSideNoteInformation(String inspectionOrderId, String inspectionStepId) {
		String asmText = "";
		Map inspectionOrderDesc = assembleTextDao.selectInspectionOrderDesc(inspectionOrderId);
		String serialFlag = (String) inspectionOrderDesc.get("SERIAL_FLAG");
		String lotFlag = (String) inspectionOrderDesc.get("LOT_FLAG");
		String securityGroup = (String) inspectionOrderDesc.get("SECURITY_GROUP");
		StringBuffer text = new StringBuffer().append("<S=@PLANTITLETEXT>").append("<IMG \"@P2SM\\Label_SampleIdentification.bmp,").append("@GlyphName=SampleInformation,@Transparent=True\">").append("</S>\n").append(
				"<SHAPE=divider(color=$997050,height=2,width=1000)>").append(lf).append(lf);

		String scopeQueryValues = "INSP_ORDER_ID=" + inspectionOrderId;
		text.append(new StringBuilder().append("<IMG \"").append("MFI_C4608AC9A9E74E348CC32893174BF58A").append("(").append(scopeQueryValues).append(")").append(".@UDV").append(
				"\">").append(lf).toString());
		if ( StringUtils.equalsIgnoreCase(lotFlag, "Y") ) {
			text.append(new StringBuilder().append("<IMG \"").append("MFI_FBD2FA93F0C74703A6CD8E9292E0085F").append("(").append(scopeQueryValues).append(")").append(".@UDV").append(
					"\">").append(lf).toString());
		}
		if ( StringUtils.equalsIgnoreCase(serialFlag, "Y") ) {
			// The step id is added to the scope only after the lot UDV has been written, so only
			// the serial UDV receives it.
			scopeQueryValues = scopeQueryValues + "," + "INSP_STEP_ID" + "=" + inspectionStepId;
			text.append(new StringBuilder().append("<IMG \"").append("MFI_F19CC5F25EBE45C1A6838D673E857892").append("(").append(scopeQueryValues).append(")").append(".@UDV").append(
					"\">").append(lf).toString());
		}
		asmText = text.toString();

		Map samplingDetails = new HashMap();		
		Map map1 = new HashMap();		
		map1.put(asmText, asmText);
		map1.put("SECURITY_GROUP",securityGroup);
		samplingDetails = map1;
		return samplingDetails;
	}

	/**
	 * Builds a checklist item side note with a title. The item UDV is added only when calledFrom
	 * equals "CHECKLISTITEM GRID", ignoring case. A null executionOrder is written as "null" in
	 * the scope. The text is both key and value of the map.
	 */
	@Override
	public Map getCheckListItemSideNoteInformation(String inspectionOrderId, String inspectionStepId, Number executionOrder, String calledFrom) {
		Map toolDetails = new HashMap();
		String asmText = "";
		String newline = lf;
		String c20 = "<C=20>";
		StringBuffer text = new StringBuffer();
		String scopeQueryValues = new StringBuilder().append("INSP_ORDER_ID=").append(inspectionOrderId).append(",")
				.append("INSP_STEP_ID=").append(inspectionStepId).append(",")
				.append("INSP_ITEM_SEQ_NO=").append(executionOrder).toString();
		text.append("<S=@PLANTITLETEXT>").append("<IMG \"@GlyphName=LabelChecklistStepInformation,@Transparent=True\">").append("</S>\n").append(
				"<SHAPE=divider(color=$997050,height=2,width=1000)>").append(newline).append(newline);

		if ( StringUtils.equalsIgnoreCase(calledFrom, "CHECKLISTITEM GRID") ) {
			text.append(new StringBuilder().append("<IMG \"").append("MFI_7AC27BA342691DEEE04400144FA7B7D2").append("(").append(scopeQueryValues).append(")").append(
							".@UDV").append("\">")
					.append(newline).toString());
		}
		asmText = asmText + text.toString();

		Map map1 = new HashMap();		
		map1.put(asmText, asmText);
		toolDetails = map1;
		return toolDetails;
	}

	/**
	 * Example: type Audit, status ACTIVE, hold status HOLD give "Audit Status=ACTIVE, Audit Hold
	 * Status=HOLD". A missing order row is caught and the method returns "".
	 */
	public String getTitleString(String inspectionOrderId) {
		String title = "";

		try {
			Map inspectionOrderMap = assembleTextDao.selectInspectionOrderDesc(inspectionOrderId);

			String inspectionOrderStatus = (String) inspectionOrderMap.get("STATUS");
			String orderHoldStatus = (String) inspectionOrderMap.get("ORDER_HOLD_STATUS");

			// STATUS must be non-null because equalsIgnoreCase is called on it. CLOSE and CANCEL
			// orders never show a hold status.
			if ( inspectionOrderStatus.equalsIgnoreCase("CLOSE") || inspectionOrderStatus.equalsIgnoreCase("CANCEL") ) {
				orderHoldStatus = null;
			}
			// Set the order caption for status and hold status
			String orderType = (String) inspectionOrderMap.get("INSP_ORDER_TYPE");
			String orderCaption = StringUtils.equalsIgnoreCase(orderType, "Audit") ? "Audit" : "Order";

			title += orderCaption + " Status=" + inspectionOrderStatus;

			if ( !StringUtils.isEmpty(orderHoldStatus) )
				title += ", " + orderCaption + " Hold Status=" + orderHoldStatus;

		} catch (EmptyResultDataAccessException e) {
		}

		return title;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map getInspectionOrderSideNotesInformation(String inspectionOrderId, String inspectionStepId) {
		StringBuffer titleText = new StringBuffer();
		String c20 = "<C=20>";
		String titleLable = "";

		String orderCategory = assembleTextDao.selectInspOrderCategory(inspectionOrderId);

		Map inspectionOrderStepDetails = assembleTextDao.selectInspectionOrderStepDetails(inspectionOrderId, inspectionStepId);
		// The label stays "" when the step row is empty; the side note is then empty and no skill
		// section is added.
		titleLable = appendInspStepInfoInAssembleText(inspectionStepId, titleText, c20, titleLable, orderCategory, inspectionOrderStepDetails);

		if (StringUtils.equalsIgnoreCase(titleLable, "LabelInspectionStepInfoTitle")
				|| StringUtils.equalsIgnoreCase(titleLable, "LabelVerificationStepInfo")) {
			titleText.append(getStepSkillRequirementUdvInfo(inspectionOrderId, inspectionStepId, orderCategory));
		}
		
		Map inspOrderStepDetails = new HashMap();		
		inspOrderStepDetails.put("SIDE_NOTE", titleText.toString());
		inspOrderStepDetails.put("SECURITY_GROUP", null);
		return inspOrderStepDetails;
	}

	/**
	 * Appends the step sections in a fixed order: data, flags, user and certificate, supplier info
	 * (only for non-checklist steps of INSPECTION ORDER category) and schedule. Returns the title
	 * label chosen for the step.
	 */
	protected String appendInspStepInfoInAssembleText(String inspectionStepId, StringBuffer titleText, String c20, String titleLable, String orderCategory,
			Map inspectionOrderStepDetails) {
		if ( !inspectionOrderStepDetails.isEmpty() ) {
			String stepNo = (String) inspectionOrderStepDetails.get("STEP_NO");
			Number executionOrder = (Number) inspectionOrderStepDetails.get("EXE_ORDER");
			String enforceInspItemSeqFlag = (String) inspectionOrderStepDetails.get("ENFORCE_INSP_ITEM_SEQENCE_FLAG");
			String subcomponentPartflag = (String) inspectionOrderStepDetails.get("SUBCOMP_PART_FLAG");
			String applySeverityRuleFlag = (String) inspectionOrderStepDetails.get("APPLY_SEVERITY_RULE_FLAG");
			String checklistFlag = (String) inspectionOrderStepDetails.get("CHECKLIST_FLAG");
			String faiOnlyStateFlag = (String) inspectionOrderStepDetails.get("FAI_ONLY_STATE_FLAG");
			String failureFlag = (String) inspectionOrderStepDetails.get("FAILURE_FLAG");
			String optionalFlag = (String) inspectionOrderStepDetails.get("OPTIONAL_FLAG");
			String applyRandomFlag = (String) inspectionOrderStepDetails.get("APPLY_RANDOM_FLAG");
			String allowOverrideFlag = (String) inspectionOrderStepDetails.get("ALLOW_OVERRIDE_FLAG");
			String userName = (String) inspectionOrderStepDetails.get("UPDT_USERID");
			String comments = (String) inspectionOrderStepDetails.get("COMMENTS");
			String priority = (String) inspectionOrderStepDetails.get("PRIORITY");
			String certificate = (String) inspectionOrderStepDetails.get("CERT");
			String assignedUserId = (String) inspectionOrderStepDetails.get("ASSIGNED_USER_ID");
			Date scheduledStartDatep = (Date) inspectionOrderStepDetails.get("SCHED_START_DATE");
			Date scheduledEndDatep = (Date) inspectionOrderStepDetails.get("SCHED_END_DATE");
			Date actualStartDatep = (Date) inspectionOrderStepDetails.get("DATE_STARTED");
			Date actualEndDatep = (Date) inspectionOrderStepDetails.get("DATE_COMPLETED");
			String workLocation = (String) inspectionOrderStepDetails.get("WORK_LOC");
			String workDepartment = (String) inspectionOrderStepDetails.get("WORK_DEPT");
			String workCenter = (String) inspectionOrderStepDetails.get("WORK_CENTER");
			Date timeStampp = (Date) inspectionOrderStepDetails.get("TIME_STAMP");

			// The step name and description come from the plan definition, not from the order step
			// row.
			Map stepDetailsMap = inspectionPlanDao.selectStepDetails(inspectionStepId);
			String inspectionStepName = (String) stepDetailsMap.get("INSP_STEP_NAME");
			String inspectionStepDescription = (String) stepDetailsMap.get("INSP_STEP_DESC");

			titleLable = getStepLabel(inspectionStepId, orderCategory, checklistFlag);
			titleText.append(getOrderStepDataInfo(c20, titleLable, stepNo, executionOrder, inspectionStepName, inspectionStepDescription));

			titleText.append(getOrderStepFlagInfo(inspectionStepId, c20, orderCategory, enforceInspItemSeqFlag, applySeverityRuleFlag, checklistFlag, faiOnlyStateFlag, failureFlag, optionalFlag,
					applyRandomFlag, allowOverrideFlag));

			titleText.append(getOrderAssignedUserAndCertificateInfo(c20, certificate, assignedUserId));

			if ( StringUtils.equalsIgnoreCase(checklistFlag, "N") && StringUtils.equalsIgnoreCase(orderCategory, "Inspection Order".toUpperCase()) ) {
				titleText.append(getSupplierInfo(c20, workLocation, workDepartment, workCenter));
			}

			titleText.append(getScheduleAndUserInfo(c20, userName, comments, priority, actualStartDatep, actualEndDatep, timeStampp, scheduledStartDatep, scheduledEndDatep));
		}
		return titleLable;
	}
	
	protected String getStepSkillRequirementUdvInfo(String inspectionOrderId, String inspectionStepId, String orderCategory){
		StringBuffer stepSkillRequirementUdvInfoText = new StringBuffer();
		stepSkillRequirementUdvInfoText.append("\n").append("<IMG \"" + "LabelSkillsRequirements" + ",@Transparent=False\">").append("\n")
				.append("<SHAPE=divider(color=$997050,height=2,width=1000)>").append("\n\n")
				.append("<IMG \"" + "MFI_6FCBC165DC9E4D128EBE8A5AE9A761CB" + "(" + "INSP_ORDER_ID" + "=" + inspectionOrderId).append("," + "INSP_STEP_ID" + "=" + inspectionStepId)
				.append("," + "INSP_ORDER_CATEGORY" + "=" + orderCategory).append(",@READONLY=1).@UDV\">").append("\n");
		return stepSkillRequirementUdvInfoText.toString();
	}
	
	/**
	 * executionOrder must be non-null because toString is called on it before the locale
	 * conversion.
	 */
	protected String getOrderStepDataInfo(String c20, String titleLable, String stepNo, Number executionOrder, String inspectionStepName, String inspectionStepDescription) {
		String orderStepDataInfoText = new StringBuilder().append("<IMG \"").append(titleLable).append(",@Transparent=False\">").append("\n")
				.append("<SHAPE=divider(color=$997050,height=2,width=1000)>").append("\n")
				.append("\n")
				.append("Step No:") .append(c20) .append(StringUtils.defaultIfEmpty(stepNo, "")).append("\n")
				.append("Step Name:") .append(c20) .append(StringUtils.defaultIfEmpty(inspectionStepName, "")).append("\n")
				.append("Description:") .append(c20) .append(StringUtils.defaultIfEmpty(inspectionStepDescription, "")).append("\n")
				.append("Exe Order:") .append(c20) .append(StringUtils.defaultIfEmpty(SoluminaUtils.parseNumberGeneralToLocaleSpecific(executionOrder.toString()), "")).append("\n")
				.toString();
		return orderStepDataInfoText.toString();
	}
	
	protected String getOrderAssignedUserAndCertificateInfo(String c20, String certificate, String assignedUserId) {
		StringBuffer orderAssignedUserAndCertificateInfoText = new StringBuffer();
		orderAssignedUserAndCertificateInfoText.append("Assigned Cert:").append(c20).append(StringUtils.defaultIfEmpty(certificate, "")).append("\n")
				.append("Assigned to User ID:").append(c20).append(StringUtils.defaultIfEmpty(assignedUserId, "")).append("\n");
		return orderAssignedUserAndCertificateInfoText.toString();
	}

	/**
	 * Formats the five dates with the session date mask after shifting them to the client zone.
	 * Missing dates and a null priority print as "".
	 */
	protected String getScheduleAndUserInfo(String c20, String userName, String comments, String priority, Date actualStartDatep, Date actualEndDatep, Date timeStampp, Date scheduledStartDatep, Date scheduledEndDatep) {
		StringBuffer scheduleAndUserInfoAssembleText = new StringBuffer();
		String formatType1 = parameters.getClientSessionParameter("@DATE_MASK");
		SimpleDateFormat formatter1 = new SimpleDateFormat(formatType1);
		String actualStartDate = null;
		String actualEndDate = null;
		String timeStamp = null;
		String scheduledStartDate = null;
		String scheduledEndDate = null;
		scheduledStartDate = formatDate(scheduledStartDatep, scheduledStartDate, formatter1);
		scheduledEndDate = formatDate(scheduledEndDatep, scheduledEndDate, formatter1);
		actualStartDate = formatDate(actualStartDatep, actualStartDate, formatter1);
		actualEndDate = formatDate(actualEndDatep, actualEndDate, formatter1);
		timeStamp = formatDate(timeStampp, timeStamp, formatter1);
		scheduleAndUserInfoAssembleText.append("Sched Start Date:").append(c20).append(StringUtils.defaultIfEmpty(scheduledStartDate, "")).append("\n")
				.append("Sched End Date:").append(c20).append(StringUtils.defaultIfEmpty(scheduledEndDate, "")).append("\n")
				.append("Actual Start Date:").append(c20).append(StringUtils.defaultIfEmpty(actualStartDate, "")).append("\n")
				.append("Actual End Date:").append(c20).append(StringUtils.defaultIfEmpty(actualEndDate, "")).append("\n")
				.append("Priority:").append(c20).append(ObjectUtils.toString(priority, "")).append("\n")
				.append("Comments:").append(c20).append(StringUtils.defaultIfEmpty(comments, "")).append("\n").append("Update User ID:").append(c20)
				.append(StringUtils.defaultIfEmpty(userName, "")).append("\n").append("Update Time Stamp:").append(c20).append(StringUtils.defaultIfEmpty(timeStamp, "")).append("\n");
		return scheduleAndUserInfoAssembleText.toString();
	}
	
	protected String getSupplierInfo(String c20, String workLocation, String workDepartment, String workCenter) { 
		StringBuffer supplierInfoAssembleText = new StringBuffer();
		supplierInfoAssembleText.append("Supplier/Location:").append(c20).append(StringUtils.defaultIfEmpty(workLocation, "")).append("\n")
				.append("Work Department:").append(c20).append(StringUtils.defaultIfEmpty(workDepartment, "")).append("\n").append("Work Center:").append(c20).append(StringUtils.defaultIfEmpty(workCenter, ""))
				.append("\n");
		return supplierInfoAssembleText.toString();
	}
	
	/**
	 * Authorization steps get no flag lines at all. Example: an INSPECTION ORDER step with
	 * checklist N gets Optional, Allow Randomization, Enforce Seq, Failure, PPV Only and Apply
	 * Severity. An AUDIT ORDER step with checklist N gets Optional, Allow Override and Enforce
	 * Seq.
	 */
	protected String getOrderStepFlagInfo(String inspectionStepId, String c20, String orderCategory, String enforceInspItemSeqFlag, String applySeverityRuleFlag, String checklistFlag, String faiOnlyStateFlag, String failureFlag, String optionalFlag, String applyRandomFlag, String allowOverrideFlag) {
		StringBuffer stepFlagInfoAssembleText = new StringBuffer();
		if ( !StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_SHIP")
				&& !StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_STOCK") ) {
			stepFlagInfoAssembleText.append("Optional?:").append(c20).append(ObjectUtils.toString(optionalFlag, "")).append("\n");
			if ( StringUtils.equalsIgnoreCase(orderCategory, "Inspection Order".toUpperCase()) ) {
				stepFlagInfoAssembleText.append("Allow Randomization?:").append(c20).append(ObjectUtils.toString(applyRandomFlag, "")).append("\n");
			}
			if ( StringUtils.equalsIgnoreCase(checklistFlag, "N") ) {
				if ( StringUtils.equalsIgnoreCase(orderCategory, "Audit Order".toUpperCase()) ) {
					stepFlagInfoAssembleText.append("Allow Override?:").append(c20).append(ObjectUtils.toString(allowOverrideFlag, "")).append("\n");
				}
				stepFlagInfoAssembleText.append("Enforce Insp Item Seq?:").append(c20).append(ObjectUtils.toString(enforceInspItemSeqFlag, "")).append("\n");
				if ( StringUtils.equalsIgnoreCase(orderCategory, "Inspection Order".toUpperCase()) ) {
					stepFlagInfoAssembleText.append("Failure Counted As:").append(c20).append(StringUtils.defaultIfEmpty(failureFlag, "")).append("\n")
							.append("PPV Only?:").append(c20).append(ObjectUtils.toString(faiOnlyStateFlag, "")).append("\n")
							.append("Apply Severity Rule?:").append(c20).append(ObjectUtils.toString(applySeverityRuleFlag, "")).append("\n");
				}
			}
		}
		return stepFlagInfoAssembleText.toString();
	}
	
	/**
	 * A checklist flag Y wins over category. Otherwise INSPECTION ORDER steps get the ship, stock
	 * or generic inspection label, and every other category gets the verification label.
	 */
	protected String getStepLabel(String inspectionStepId, String orderCategory, String checklistFlag) {
		String titleLable;
		if ( StringUtils.equalsIgnoreCase(checklistFlag, "Y") ) {
			titleLable = "LabelInspChecklistStepInfo";
		} else if ( StringUtils.equalsIgnoreCase(orderCategory, "Inspection Order".toUpperCase()) ) {
			if ( StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_SHIP") ) {
				titleLable = "LabelAuthorizationToShipStepInformation";
			} else if ( StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_STOCK") ) {
				titleLable = "LabelAuthorizationToStockStepInformation";
			} else {
				titleLable = "LabelInspectionStepInfoTitle";
			}
		} else {
			titleLable = "LabelVerificationStepInfo";
		}
		return titleLable;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderAssembleText#displayDiscrepancy(java.lang.String, java.lang.Number)
	 */
	@Override
	public void displayDiscrepancy(String discId, Number discLineNo) {
		displayDiscrepancy(discId, discLineNo, null);
	}
	
	/**
	 * The line number is passed as a string, so it must be non-null. calledFrom is not forwarded.
	 */
	public void displayDiscrepancy(String discId, Number discLineNo,String calledFrom) {
		
		discrepancy.openDiscrepancyItemInspectionOrWorkOrder(discId, discLineNo.toString(), null);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderAssembleText#displayInspectionOrder(java.lang.String)
	 */
	@Override
	public void displayInspectionOrder(String inspectionOrderId) {
		
		// AUDIT ORDER categories open AuditOrderInstructions; every other category opens
		// InspOrderInstructions. Example: id 42 gives
		// "Extinvoke(InspOrderInstructions(INSP_ORDER_ID=42)),@InvokeToolmode=ViewModes.VIEW))",
		// launched with "EVENT13".
		String inspOrderCategory = assembleTextDao.selectInspOrderCategory(inspectionOrderId);	
		String command = null;
		if (!StringUtils.equalsIgnoreCase(inspOrderCategory, StringUtils.upperCase("Audit Order"))) {
			command = new StringBuilder().append("Extinvoke(InspOrderInstructions(")
					.append("INSP_ORDER_ID")
					.append("=").append(StringUtils.defaultIfEmpty(inspectionOrderId,""))
					.append("))")
					.append(",@InvokeToolmode=")
        	.append("ViewModes.VIEW")
        	.append("))").toString();
		}else {
			command = new StringBuilder().append("Extinvoke(AuditOrderInstructions(")
					.append("INSP_ORDER_ID")
					.append("=").append(StringUtils.defaultIfEmpty(inspectionOrderId,""))
					.append("))")
					.append(",@InvokeToolmode=")
        	.append("ViewModes.VIEW")
        	.append("))").toString();
		}
		event.launchSqaTool(command, "EVENT13");	
		
	}

	/**
	 * Per-step carrier of the order fields and the output buffer that the step methods write into.
	 * One instance serves one step and is discarded after its text is read.
	 */
	public class PackageLocalParams {

		/**
		 * The current user's context is captured when the object is created, so a user must be in
		 * the security context.
		 */
		UserContext userContext = ContextUtil.getUser().getContext();

		/**
		 * Accumulates the step markup. getOutText returns null, not "", when nothing was appended.
		 */
		StringBuffer outText = new StringBuffer();
		String inspectionOrderId = null;
		String inspOrderNumber = null;
		String inspectionType = null;
		String inspectionStepId = null;
		Number inspOrderQty = null;
		String poNumber;
		String poLineItem;
		String partNo;
		String partChg;
		String itemType;
		String itemSubtype;
		String supplierCode;
		String inspOrderCategory = null;
		/**
		 * Set from the order-level supplier-hold check. When true, the step's ORDER_STOP value is
		 * forced to Y.
		 */
		boolean supplierHoldExist = false;

		public PackageLocalParams(String inspectionOrderId, String inspectionType, String inspectionStepId, String editMode, String inspOrderNumber,
				Number inspOrderQty, String poNumber, String poLineItem, String partNo, String partChg, String itemType,
				String itemSubtype, String supplierCode, String inspOrderCategory, boolean isSupplierHoldExist) {
			this.inspectionOrderId = inspectionOrderId;
			this.inspOrderNumber = inspOrderNumber;
			this.inspectionType = inspectionType;
			this.inspectionStepId = inspectionStepId;
			this.inspOrderQty = inspOrderQty;
			this.poNumber = poNumber;
			this.poLineItem = poLineItem;
			this.partNo = partNo;
			this.partChg = partChg;
			this.itemType = itemType;
			this.itemSubtype = itemSubtype;
			this.supplierCode = supplierCode;
			// Writes the edit mode into the shared user context, so the setting lasts beyond this
			// object.
			userContext.setEditMode(editMode);
			this.inspOrderCategory = inspOrderCategory;
			this.supplierHoldExist = isSupplierHoldExist;

		}

		public String getOutText() {
			return StringUtils.defaultIfEmpty(outText.toString(), null);
		}

		public void appendOutText(String text) {
			outText.append(text);
		}

		public String getInspectionOrderId() {
			return inspectionOrderId;
		}

		public void setInspectionOrderId(String inspectionOrderId) {
			this.inspectionOrderId = inspectionOrderId;
		}

		public String getInspOrderNumber() {
			return inspOrderNumber;
		}

		public void setInspOrderNumber(String inspOrderNumber) {
			this.inspOrderNumber = inspOrderNumber;
		}

		public String getInspectionType() {
			return inspectionType;
		}

		public void setInspectionType(String inspectionType) {
			this.inspectionType = inspectionType;
		}

		public String getInspectionStepId() {
			return inspectionStepId;
		}

		public void setInspectionStepId(String inspectionStepId) {
			this.inspectionStepId = inspectionStepId;
		}

		public Number getInspOrderQty() {
			return inspOrderQty;
		}

		public String getPoNumber() {
			return poNumber;
		}

		public String getPoLineItem() {
			return poLineItem;
		}

		public String getPartNo() {
			return partNo;
		}

		public String getPartChg() {
			return partChg;
		}

		public String getSupplierCode() {
			return supplierCode;
		}

		public String getItemType() {
			return itemType;
		}

		public String getItemSubtype() {
			return itemSubtype;
		}

		public String getInspOrderCategory() {
			return inspOrderCategory;
		}

		public boolean getSupplierHoldExist() {
			return supplierHoldExist;
		}

		public void setSupplierHoldExist(boolean supplierHoldExist) {
			this.supplierHoldExist = supplierHoldExist;
		}

	}
	
	@Override
	public void closeInspectionOrderHold(String holdId, String inspectionOrderId, String holdStatus) {
    	// The privilege is checked before the status test, so an unprivileged caller fails even
    	// when nothing would be closed.
    	validator.checkUserPrivilege("PPV_HOLD_CLOSE");
        if (StringUtils.equalsIgnoreCase(holdStatus, "CLOSED")) {
        	// The hold row is closed and the order and step hold flags are recomputed only for a
        	// CLOSED status; the tool is refreshed in either case.
        	assembleTextDao.closeInspectionOrderHold(holdId, inspectionOrderId, holdStatus);
        	inspectionOrderStep.updateHoldStatus(inspectionOrderId); // Update order/step hold status flag
        }
        event.refreshTool();
	}

	/**
	 * Setters through which the container injects the collaborators; each one must be set before
	 * the class is used.
	 */
	public void setAssembleTextDao(IInspectionOrderAssembleTextDao assembleTextDao) {
		this.assembleTextDao = assembleTextDao;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setInspectionPlanDao(IInspectionPlanDao inspectionPlanDao) {
		this.inspectionPlanDao = inspectionPlanDao;
	}

	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	public void setInspectionOrderUnitDao(IInspectionOrderUnitDao inspectionOrderUnitDao) {
		this.inspectionOrderUnitDao = inspectionOrderUnitDao;
	}

	public void setGlobalConfigurationsDao(IGlobalConfigurationDao globalConfigurationsDao) {
		this.globalConfigurationsDao = globalConfigurationsDao;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setInspectionOrderStepDao(IInspectionOrderStepDao inspectionOrderStepDao) {
		this.inspectionOrderStepDao = inspectionOrderStepDao;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	public void setInspectionOrderStep(IInspectionOrderStep inspectionOrderStep) {
		this.inspectionOrderStep = inspectionOrderStep;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}
	
	public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao) {
		this.inspectionOrderDao = inspectionOrderDao;
	}
	
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setAssemble(IAssemble assemble) {
		this.assemble = assemble;
	}

	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
		this.discrepancyDao = discrepancyDao;
	}

	public void setPrivilege(IUser privilege) {
		this.privilege = privilege;
	}

	/**
	 * @return the discrepancy
	 */
	public IDiscrepancy getDiscrepancy() {
		return discrepancy;
	}

	/**
	 * @param discrepancy the discrepancy to set
	 */
	public void setDiscrepancy(IDiscrepancy discrepancy) {
		this.discrepancy = discrepancy;
	}

	public void setInspDataCollectionDao(IInspectionOrderDataCollectionDao inspDataCollectionDao) {
		this.inspDataCollectionDao = inspDataCollectionDao;
	}

}
