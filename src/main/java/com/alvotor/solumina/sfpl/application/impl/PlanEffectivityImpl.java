/*
 * Validates, stores and reshapes plan effectivity ranges, and builds the parameter strings that
 * open UDV screens for order creation, work order requests and effectivity entry. Ranges are unit
 * ranges (numeric or text) or DATE ranges, keyed by plan id, version, revision and alterations. A
 * new range trims, splits or deletes the existing rows it overlaps, or shows an overlap UDV that
 * lists the conflicts. Every insert or delete entry point first stores a fresh list in the user
 * context under PlanKeyInfoList and adds each touched plan key to it once.
 * generateRoutingOutboundXml then reads that list, publishes one PlanCompleteEvent per key when a
 * listener is registered, and clears the list; BOM line components are reset afterwards.
 * Order-creation parameters accumulate in one comma-separated StringBuilder through a chain of
 * append helpers, so the order of the calls decides the order of the KEY=value pairs.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanKey;
import com.alvotor.solumina.planning.plan.event.PlanCompleteEvent;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IBomLevelEffectivity;
import com.alvotor.solumina.sfpl.application.IPlanEffectivity;
import com.alvotor.solumina.sfpl.application.IReleasePackage;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IPlanEffectivityDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Holds no per-call state in its fields. Per-call data travels in parameters, in the params
 * StringBuilder and udvInfoMap, or in the user context under PlanKeyInfoList and
 * EFFECTIVTY_CALLED, which several methods here set, read and clear.
 */
public class PlanEffectivityImpl implements IPlanEffectivity {
	/**
	 * Raises every validation error here by message id, and also supplies the raw message text,
	 * with its %V placeholders, that the overlap message builders fill in.
	 */
	private IMessage message = null;

	/**
	 * Main store for the effectivity rows this class reads, inserts, updates and deletes. It also
	 * answers the plan lookups: existence, serial and lot flags, part number and latest revision.
	 */
	private IPlanEffectivityDao planEffectivityDao = null;

	private IEvent event = null;

	private IValidator validator = null;

	private IWrapUtils wrapUtils = null;

	private IDateUtils dateUtils = null;

	private IPlanObjectDao planObjectDao = null;

	/**
	 * Called in appendOrderNumber with the plan type to produce the ORDER_NO offered on the
	 * order-creation UDV.
	 */
	private IAutoNumberGenerator orderNumberGenerator = null;

	private IItemDao itemDao = null;

	private IDiscrepancyDao discrepancyDao = null;

	private IParameters parameters = null;

	private IDocumentTypeDao documentTypeDao = null;

	protected final Log logger = LogFactory.getLog(PlanEffectivityImpl.class);

	private SoluminaEventPublisher publisher = null;

	/**
	 * Loads the Plan object that generateRoutingOutboundXml attaches to each PlanCompleteEvent.
	 * This is a different DAO from planDao, which is used here only for the instruction type and
	 * the operation location check.
	 */
	private PlanDao planApplicationDao = null;

	@Reference
	private IReleasePackage releasePackage = null;

	private IChangeRequestDao changeRequestDao = null;

	private IReleasePackageDao releasePackageDao = null;

	/**
	 * Reads order details, order descriptions and the serial and lot rows of impacted or
	 * discrepancy orders while order-creation parameters are built.
	 */
	private IOrderDao orderDao = null;

	private IPlanDao planDao = null;

	private IBomDao bomDao = null;

	/**
	 * Resets the BOM line components of a plan after an effectivity is inserted or deleted, as the
	 * last step of those flows.
	 */
	private IBom bom = null;

	@Reference
	private IBomLevelEffectivity bomEff = null;

	@Reference
	private ILocDeptCentrDao locDeptCentrDao;

	/**
	 * A different IOrderDao from the orderDao field. Here it only loads the plan row whose MRO
	 * work location and end unit type are carried into planned MRO orders.
	 */
	@Reference
	private com.alvotor.solumina.sfpl.dao.IOrderDao sfplOrderDao = null;

	/**
	 * Method to validate unit and check overlap of effectivity
	 * 
	 * @param planId
	 *            Plan Id
	 * @param effectivityType
	 *            Effectivity type
	 * @param effectivityFrom
	 *            Effectivity From
	 * @param effectivityThru
	 *            Effectivity Thru
	 */
	public void validateUnit(String planId, String effectivityType,
			String effectivityFrom, String effectivityThru) {
		String effectivityFromOpenEnd = null;
		String localEffectivityFrom = null;
		String localEffectivityThru = null;
		boolean isNumber = false;

		// Numeric comparison is used only when both ends are numbers. A single non-numeric end
		// switches the whole check to padded string order.
		boolean numEffectivityFrom = SoluminaUtils.isNumber(effectivityFrom);
		boolean numEffectivityThru = SoluminaUtils.isNumber(effectivityThru);

		if (numEffectivityFrom && numEffectivityThru) {
			localEffectivityFrom = effectivityFrom;
			localEffectivityThru = effectivityThru;
			isNumber = true;
		} else {
			// Left-padding both ends to 30 characters with spaces makes shorter values sort first.
			// For example, "9" padded sorts before "10" padded, because a space sorts below '1'.
			// leftPad turns "" into 30 spaces, so only a null value is still empty after this
			// step.
			localEffectivityFrom = StringUtils.leftPad(effectivityFrom, 30, " ");
			localEffectivityThru = StringUtils.leftPad(effectivityThru, 30, " ");
			isNumber = false;
		}

		// NumberUtils.toInt returns 0 for text that is not an int. These two values are therefore
		// meaningful only on the numeric path, where they are the only ones compared.
		int numLocalEffectivityThrough = NumberUtils
				.toInt(localEffectivityThru);
		int numLocalEffectivityFrom = NumberUtils.toInt(localEffectivityFrom);

		if (isNumber) {
			// Example: from 20 and thru 10 raises MFI_51621 with both values. From 10 and thru 10
			// passes, because equal bounds are allowed.
			if (numLocalEffectivityFrom > numLocalEffectivityThrough) {
				message.raiseError("MFI_51621", localEffectivityFrom,
						localEffectivityThru);
			}
		} else if (StringUtils.isEmpty(localEffectivityFrom)
				|| (StringUtils.isNotEmpty(effectivityThru) && localEffectivityFrom
						.compareTo(localEffectivityThru) > 0)) {
			// On the text path, a null from, or a non-empty thru that sorts before the padded
			// from, raises MFI_51621. An empty thru skips the order check.
			message.raiseError("MFI_51621", localEffectivityFrom,
					localEffectivityThru);
		}

		// Reads the existing open-ended row for this plan and type. Only the first row's EFF_FROM
		// is used as the start of that open range.
		List list = planEffectivityDao.selectEffectivityFromOpenEnd(planId,
				effectivityType);
		if (!list.isEmpty()) {
			ListIterator it = list.listIterator();
			Map map = (Map) it.next();
			effectivityFromOpenEnd = (String) map.get("EFF_FROM");
			if (isNumber) {
				int numEffectivityFromOpenEnd = NumberUtils
						.toInt(effectivityFromOpenEnd);
				// A new numeric thru at or past the open range's start collides with it. Example:
				// open range from 100 and new thru 100 raises MFI_51622, while new thru 99 passes
				// this check.
				if (numLocalEffectivityThrough >= numEffectivityFromOpenEnd) {
					message.raiseError("MFI_51622");
				}
			} else {
				// Here the padded new thru is compared with EFF_FROM as stored, unpadded. A null
				// thru, a missing stored start, or a thru that sorts at or after that start raises
				// MFI_51622.
				if (StringUtils.isEmpty(localEffectivityThru)
						|| StringUtils.isEmpty(effectivityFromOpenEnd)
						|| localEffectivityThru.compareTo(effectivityFromOpenEnd) >= 0) {
					message.raiseError("MFI_51622");
				}
			}
		}

		// The overlap query gets padded values on the text path and raw values on the numeric
		// path, so it sees the same strings the checks above compared.
		if (planEffectivityDao.selectDoesOverlapExist(planId, effectivityType,
				localEffectivityFrom, localEffectivityThru)) {
			message.raiseError("MFI_51622");
		}
	}

	/**
	 * Method updateUnit
	 * 
	 * @param planId
	 *            Plan Id
	 * @param planVersion
	 *            Plan Version
	 * @param planRevision
	 *            Plan Revision
	 * @param planAlterations
	 *            Plan Alterations
	 * @param effectivityType
	 *            Effectivity type
	 * @param effectivityFrom
	 *            Effectivity From
	 * @param effectivityThru
	 *            Effectivity Thru
	 * @param notes
	 *            Notes
	 */
	public void updateUnit(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String effectivityType,
			String effectivityFrom, String effectivityThru, String notes) {
		// Replaces the row for this plan key, type and from value in three steps: validate the
		// range, delete the old row, insert the new one. The insert is stamped with the current
		// user name from ContextUtil.
		this.validateUnit(planId, effectivityType, effectivityFrom,
				effectivityThru);

		// The delete is keyed by the from value passed in, so the row removed is the one whose
		// start matches the new start.
		this.planEffectivityDao.deleteToUpdateUnit(planId, planVersion,
				planRevision, planAlterations, effectivityType, effectivityFrom);
		this.planEffectivityDao.insertToUpdateUnit(planId, planVersion,
				planRevision, planAlterations, effectivityType, effectivityFrom,
				effectivityThru, notes, ContextUtil.getUsername());
	}

	/**
	 * Method deletePlanEffectivities.
	 * 
	 * @param planId
	 *            Plan Id
	 * @param planVersion
	 *            Plan Version
	 * @param planRevision
	 *            Plan Revision
	 * @param planAlterations
	 *            Plan Alterations
	 * @param effType
	 *            Effectivity type
	 * @param effFrom
	 *            Effectivity From
	 */
	public void deletePlanEffectivities(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String effType,
			String effFrom) {
		Date effectiveFromDate = null;
		String serverEffectiveFrom = null;
		// The list is stored in the user context before any work, because
		// generateRoutingOutboundXml reads it from there and not from a parameter. Each plan key
		// touched later is added to this same list.
		List effectivityChangePlanList = new ArrayList();
		Map effMap = null;
		ContextUtil.getUser().getContext()
				.set("PlanKeyInfoList", effectivityChangePlanList);

		// Deleting effectivity requires the ORDER_CREATE privilege, the same privilege the insert
		// paths check.
		this.validator.checkUserPrivilege("ORDER_CREATE");

		try {
			// If the plan lookup throws EmptyResultDataAccessException, the exception is only
			// logged at debug level, and the delete continues without the MRO instruction-type
			// check.
			Map planInfoMap = this.planObjectDao.selectPlan(planId, planVersion,
					planRevision, planAlterations);

			// Plans whose instruction type is MRO-Part or MRO-Upgrade raise this error. The same
			// rule is applied in validatePlanEffectivityPre before an insert.
			if (SoluminaUtils.stringEquals(planInfoMap.get("INSTRUCTIONS_TYPE")
					.toString(), "MRO-Part")
					|| SoluminaUtils.stringEquals(
							planInfoMap.get("INSTRUCTIONS_TYPE").toString(),
							"MRO-Upgrade")) {
				this.message.raiseError("MFI_79211AF0EC4D2DA1E04400144FA7B7D2");
			}
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}

		// For DATE, the client value is parsed, shifted to server time and formatted as MM/dd/yyyy
		// HH:mm:ss. This is the fixed pattern used when date rows are written in typeInsert and
		// typeCheckInsert. Other types pass effFrom through unchanged.
		if (SoluminaUtils.stringEquals(effType, "DATE")) {
			SimpleDateFormat dateFormatter = new SimpleDateFormat(
					"MM/dd/yyyy HH:mm:ss");
			try {
				effectiveFromDate = SoluminaUtils.parseDate(effFrom);
			} catch (ParseException pe) {
				logger.debug(pe.getMessage(), pe);
				this.message
						.raiseError(
								"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
								this.parameters
										.getClientSessionParameter("@ShortDateFormat"));
			}
			serverEffectiveFrom = dateFormatter.format(this.dateUtils
					.tzShiftToServer(effectiveFromDate));
		} else {
			serverEffectiveFrom = effFrom;
		}

		// The row is identified by the plan key, the type and the server-side from string built
		// above.
		this.planEffectivityDao.deleteEffectivity(planId, planVersion,
				planRevision, planAlterations, effType, serverEffectiveFrom);

		// Queues the edited plan key so that the event publishing right after covers it.
		addPlanToEffectivityChangeList(planId, planVersion, planRevision,
				planAlterations, effectivityChangePlanList);

		generateRoutingOutboundXml();

		// BOM line components are reset only after the events for the change have been published.
		this.bom.resetBomLineCompsForNewEffectivity(planId, planVersion,
				planRevision, planAlterations);
	}

	/**
	 * @param effectiveType
	 *            (EffectivityType)
	 * @param effectiveFrom
	 *            (effectivityFrom)
	 * @param effectiveThru
	 *            (effectivityThru)
	 * @param effectiveVariable
	 *            (effectivityCheck)
	 * @return Y or N
	 *
	 */
	public String effectivityRangeCheck(String effectiveType,
			String effectiveFrom, String effectiveThru, String effectiveVariable) {
		String localEffectiveThru = null;
		Date effectiveThruDate = null;
		Date effectiveFromDate = null;
		Date scheduledStartDate = null;

		// Picks one of three comparisons: padded text order when the type is not DATE and from is
		// not numeric, date order for DATE, and the numeric branch otherwise.
		if (!SoluminaUtils.stringEquals(effectiveType, "DATE")
				&& !SoluminaUtils.isNumeric(effectiveFrom)) {
			if (!StringUtils.isEmpty(effectiveThru)) {
				localEffectiveThru = effectiveThru;
			} else if (StringUtils.leftPad(effectiveFrom, 30, " ").compareTo(
					StringUtils.leftPad(effectiveVariable, 30, " ")) > 0) {
				// Open-ended text range whose padded start sorts after the variable: returns N at
				// once.
				return "N";
			} else {
				// With no thru, the variable becomes its own upper bound. The strict between test
				// below is then false, so the result is Y.
				localEffectiveThru = effectiveVariable;
			}

			// Example: from A10, thru A20, variable A15. All three are padded to 30 characters;
			// A15 sorts above A10 and below A20, so the test is true and N is returned. Variable
			// A20 returns Y, because both bounds are exclusive.
			boolean alphaNumericRange = isRangeAlphaNumeric(effectiveVariable,
					effectiveFrom, localEffectiveThru);

			if (alphaNumericRange) {
				return "N";
			}
			return "Y";
		} else if (SoluminaUtils.stringEquals(effectiveType, "DATE")) {
			try {
				// The from date and the variable date are parsed first. A ParseException is logged
				// and raises the parse error with the client's @ShortDateFormat as its argument.
				effectiveFromDate = SoluminaUtils.parseDate(effectiveFrom);
				scheduledStartDate = SoluminaUtils
						.parseDate(effectiveVariable);
			} catch (ParseException pe) {
				logger.debug(pe.getMessage(), pe);
				this.message
						.raiseError(
								"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
								this.parameters
										.getClientSessionParameter("@ShortDateFormat"));
			}
			if (!StringUtils.isEmpty(effectiveThru)) {
				try {
					effectiveThruDate = SoluminaUtils.parseDate(effectiveThru);
				} catch (ParseException e) {
					logger.debug(e.getMessage(), e);
					this.message
							.raiseError(
									"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
									this.parameters
											.getClientSessionParameter("@ShortDateFormat"));
				}
			} else if (effectiveFromDate.compareTo(scheduledStartDate) > 0) {
				// Open-ended date range that starts after the variable date returns N.
				return "N";
			} else {
				try {
					// Otherwise the variable date becomes the end date, which makes the strict
					// test false, so the result is Y.
					effectiveThruDate = SoluminaUtils
							.parseDate(effectiveVariable);
				} catch (ParseException e) {
					logger.debug(e.getMessage(), e);
					this.message
							.raiseError(
									"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
									this.parameters
											.getClientSessionParameter("@ShortDateFormat"));
				}
			}

			// isRangeDate is strict at both ends, so a variable date equal to either bound gives
			// Y.
			boolean dateRange = isRangeDate(scheduledStartDate,
					effectiveFromDate, effectiveThruDate);

			if (dateRange) {
				return "N";
			}
			return "Y";
		} else {
			// Numeric branch: an explicit thru is used as given. With no thru, a from greater than
			// the variable (compared through toInt) returns N, and otherwise the variable becomes
			// the upper bound.
			if (!StringUtils.isEmpty(effectiveThru)) {
				localEffectiveThru = effectiveThru;
			} else if (NumberUtils.toInt(effectiveFrom) > NumberUtils
					.toInt(effectiveVariable)) {
				return "N";
			} else {
				localEffectiveThru = effectiveVariable;
			}

			// isRangeNumeric compares padded strings, not parsed numbers. Padding to 30 keeps
			// plain digit strings in numeric order; for example, 9 sorts below 10.
			boolean numericRange = isRangeNumeric(effectiveVariable,
					effectiveFrom, localEffectiveThru);

			if (numericRange) {
				return "N";
			}
			return "Y";
		}
	}

	/**
	 * @param effectiveVariable
	 * @param effectiveFrom
	 * @param localEffectiveThru
	 * @return
	 */
	private boolean isRangeAlphaNumeric(String effectiveVariable,
			String effectiveFrom, String localEffectiveThru) {
		// Pads all three values to 30 characters so that shorter strings sort lower. Returns true
		// only when middle lies strictly between bottom and top.
		String middle = StringUtils.leftPad(effectiveVariable, 30, " ");
		String bottom = StringUtils.leftPad(effectiveFrom, 30, " ");
		String top = StringUtils.leftPad(localEffectiveThru, 30, " ");

		if (middle.compareTo(bottom) > 0 && middle.compareTo(top) < 0) {
			return true;
		}
		return false;
	}

	/**
	 * @param scheduleStartDate
	 * @param effectiveFromDate
	 * @param effectiveThruDate
	 * @return
	 */
	private boolean isRangeDate(Date scheduleStartDate, Date effectiveFromDate,
			Date effectiveThruDate) {
		// Strict at both ends: a date equal to the from date or the thru date returns false.
		if (scheduleStartDate.compareTo(effectiveFromDate) > 0
				&& scheduleStartDate.compareTo(effectiveThruDate) < 0) {
			return true;
		}
		return false;
	}

	/**
	 * @param effectiveVariable
	 * @param effectiveFrom
	 * @param localEffectiveThru
	 * @return
	 */
	private boolean isRangeNumeric(String effectiveVariable,
			String effectiveFrom, String localEffectiveThru) {
		// Uses the same padded string comparison as isRangeAlphaNumeric. The values are never
		// parsed, so the order is numeric only for unsigned digit strings of up to 30 characters.
		String middle = StringUtils.leftPad(effectiveVariable, 30, " ");
		String bottom = StringUtils.leftPad(effectiveFrom, 30, " ");
		String top = StringUtils.leftPad(localEffectiveThru, 30, " ");

		if (middle.compareTo(bottom) > 0 && middle.compareTo(top) < 0) {
			return true;
		}
		return false;
	}

	/**
	 * Empty implementation.
	 */
	public void effectiveUdvSelect(String planId) {
	}

	/**
	 * Each shorter overload fills its missing arguments with null and delegates, until the
	 * 22-argument version does the work.
	 */
	public void effectiveUdvSelect(String itemType, String itemNumber,
			String itemRev, String planType, String planNumber, String planId) {
		// Delegates to the 14-argument form with the replacement, BOM, order, serial, lot, caller
		// and discrepancy arguments all null.
		this.effectiveUdvSelect(itemType, itemNumber, itemRev, planType,
				planNumber, planId, null, null, null, null, null, null, null,
				null);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void effectiveUdvSelect(String itemType, String itemNumber,
			String itemRev, String planType, String planNumber, String planId,
			String replacementAction, String asWorkedBomId,
			String relatedOrderId, String serialNumber, String lotNumber,
			String calledFrom, String discrepancyId, Number discrepancyLineNumber) {
		// The 14-argument form has no subtype. The literal PART goes into the item type slot, and
		// the caller's itemType moves into the itemSubtype slot.
		this.effectiveUdvSelect("PART", itemType, itemNumber, itemRev,
				planType, planNumber, planId, replacementAction, asWorkedBomId,
				relatedOrderId, serialNumber, lotNumber, calledFrom,
				discrepancyId, discrepancyLineNumber);
	}

	public void effectiveUdvSelect(String itemType, String itemSubtype,
			String itemNumber, String itemRev, String planType,
			String planNumber, String planId, String replacementAction,
			String asWorkedBomId, String relatedOrderId, String serialNumber,
			String lotNumber, String calledFrom, String discrepancyId,
			Number discrepancyLineNumber) {
		// Adds a null instructionsType. appendParamsForItemAndInstructionsType writes that null as
		// the text null.
		this.effectiveUdvSelect(itemType, itemSubtype, itemNumber, itemRev,
				planType, planNumber, planId, replacementAction, asWorkedBomId,
				relatedOrderId, serialNumber, lotNumber, calledFrom,
				discrepancyId, discrepancyLineNumber, null);
	}

	public void effectiveUdvSelect(String itemType, String itemSubtype,
			String itemNumber, String itemRev, String planType,
			String planNumber, String planId, String replacementAction,
			String asWorkedBomId, String relatedOrderId, String serialNumber,
			String lotNumber, String calledFrom, String discrepancyId,
			Number discrepancyLineNumber, String instructionsType) {
		// Adds null change request, planned action and release package ids, so appendChangeInfo
		// writes all three keys empty.
		this.effectiveUdvSelect(itemType, itemSubtype, itemNumber, itemRev,
				planType, planNumber, planId, replacementAction, asWorkedBomId,
				relatedOrderId, serialNumber, lotNumber, calledFrom,
				discrepancyId, discrepancyLineNumber, instructionsType, null,
				null, null);
	}

	/**
	 * Additional methods for the new change pieces.
	 */
	public void effectiveUdvSelect(String itemType, String itemSubtype,
			String itemNumber, String itemRev, String planType,
			String planNumber, String planId, String replacementAction,
			String asWorkedBomId, String relatedOrderId, String serialNumber,
			String lotNumber, String calledFrom, String discrepancyId,
			Number discrepancyLineNumber, String instructionsType,
			String changeRequestId, String plannedActionId, String releasePackageId) {
		// Adds null plan version, revision and alterations. The effectivity type query and the
		// PLAN_VERSION, PLAN_REVISION and PLAN_ALTERATIONS params then receive those nulls.
		this.effectiveUdvSelect(itemType, itemSubtype, itemNumber, itemRev,
				planType, planNumber, planId, replacementAction, asWorkedBomId,
				relatedOrderId, serialNumber, lotNumber, calledFrom,
				discrepancyId, discrepancyLineNumber, instructionsType,
				changeRequestId, plannedActionId, releasePackageId, null, null,
				null);
	}

	public void effectiveUdvSelect(String itemType, String itemSubtype,
			String itemNumber, String itemRev, String planType,
			String planNumber, String planId, String replacementAction,
			String asWorkedBomId, String relatedOrderId, String serialNumber,
			String lotNumber, String calledFrom, String discrepancyId,
			Number discrepancyLineNumber, String instructionsType,
			String changeRequestId, String plannedActionId,
			String releasePackageId, Number planVersion, Number planRevision,
			Number planAlterations) {
		// udvInfoMap receives UDV_ID, HIDE_COLUMNS and CAPTION_HEAD from the planned or standalone
		// helper. params collects the KEY=value string that is handed to the UDV.
		Map<String, String> udvInfoMap = new HashMap<String, String>();
		StringBuilder params = new StringBuilder();

		generateParamsToCreateOrder(itemType, itemSubtype, itemNumber, itemRev,
				planType, planNumber, planId, replacementAction, asWorkedBomId,
				relatedOrderId, serialNumber, lotNumber, calledFrom,
				discrepancyId, discrepancyLineNumber, instructionsType,
				changeRequestId, plannedActionId, releasePackageId, planVersion,
				planRevision, planAlterations, udvInfoMap, params);
		// The UDV opens only after every parameter has been appended and udvInfoMap has been
		// filled.
		showOrderCreateUdv(udvInfoMap, params);
	}

	protected void generateParamsToCreateOrder(String itemType,
			String itemSubtype, String itemNumber, String itemRev,
			String planType, String planNumber, String planId,
			String replacementAction, String asWorkedBomId,
			String relatedOrderId, String serialNumber, String lotNumber,
			String calledFrom, String discrepancyId,
			Number discrepancyLineNumber, String instructionsType,
			String changeRequestId, String plannedActionId,
			String releasePackageId, Number planVersion, Number planRevision,
			Number planAlterations, Map<String, String> udvInfoMap,
			StringBuilder params) {
		List<Map<String, Object>> uniqueEffectiveType = new ArrayList<Map<String, Object>>();
		String effectiveType = "";

		// The plan number "No Plan" clears planId, so the rest of the method treats the request as
		// a standalone order.
		planId = SoluminaUtils.stringEquals(planNumber, "No Plan") ? null
				: planId;

		// Computed after planId may have been cleared. The result reaches params as
		// CHANGE_CALLED_FROM on the standalone path only.
		String calledFromNoPlan = getCalledFromForNoPlan(planId, calledFrom,
				changeRequestId);

		// Must be the first append: it writes ITEM_NO without a leading comma, and every later
		// helper appends ",KEY=value" after it.
		appendParamsForItemAndInstructionsType(itemType, itemSubtype,
				itemNumber, itemRev, instructionsType, params);

		// Exactly one of these blocks runs. Removal dispositions get the related order, quantity 1
		// and blank disc fields. Menu-created orders drop any discrepancy and get blank disc
		// fields. All other callers get the replacement action and as-worked BOM id.
		if (SoluminaUtils.stringEquals(calledFrom, "Removal Disposition")) {
			appendParamsForRemovalDisposition(relatedOrderId, params);
		} else if (SoluminaUtils.stringEquals(calledFrom,
				"CREATE_WO_FROM_MENU")) {
			// Clearing these here also keeps appendDiscAndChangeParams below from reading a
			// discrepancy for menu-created orders.
			discrepancyId = null;
			discrepancyLineNumber = null;
			appendParamsHavingDiscDetails(params);
		} else {
			appendParamsHavingReplacementActionAndAsWorkedBomId(
					replacementAction, asWorkedBomId, params);
		}

		if (StringUtils.isNotEmpty(planId)) {
			// Passes the plan key and false. The first row's EFF_TYPE becomes the plan's
			// effectivity type. The whole list is passed on, so planned orders can reject zero or
			// several types.
			uniqueEffectiveType = planEffectivityDao
					.selectUniqueEffectivityType(planId, planVersion,
							planRevision, planAlterations, false);

			effectiveType = !uniqueEffectiveType.isEmpty() ? (String) uniqueEffectiveType
					.get(0).get("EFF_TYPE") : effectiveType;
		}

		// NOTE: its at this point that the serialNumber or the lot ends up
		// getting appended (if needed).
		Map<String, String> serialLotOrderInfoMap = new HashMap<String, String>();
		// Fills serialLotOrderInfoMap only when a discrepancy or change request is present.
		// Otherwise the five values read just below are all null.
		appendDiscAndChangeParams(itemNumber, itemRev, planId, discrepancyId,
				discrepancyLineNumber, changeRequestId, plannedActionId,
				effectiveType, params, serialLotOrderInfoMap);
		String serialFlag = serialLotOrderInfoMap.get("SERIAL_FLAG");
		String lotFlag = serialLotOrderInfoMap.get("LOT_FLAG");
		String workLocation = serialLotOrderInfoMap.get("REJECT_WORK_LOC");
		String program = serialLotOrderInfoMap.get("PROGRAM");
		String impactedOrderId = serialLotOrderInfoMap.get("ORDER_ID");

		// Appended before the planned/standalone split, so both kinds of order can carry
		// SelectRemComp.
		appendSqlSourceNameToParams(asWorkedBomId, calledFrom, params);

		// FOR CREATION OF STANDALONE WORK ORDERS
		if (StringUtils.isEmpty(planId)) {
			// A standalone order uses the item record, the discrepancy or change request data, and
			// UDV MFI_7271.
			appendParamsAndGetUdvInfoForStandAloneWO(itemNumber, itemRev,
					asWorkedBomId, serialNumber, lotNumber, calledFrom,
					discrepancyId, changeRequestId, calledFromNoPlan, params,
					serialFlag, lotFlag, workLocation, program,
					impactedOrderId, udvInfoMap);
		} else {
			// IF PLANNED WORK ORDER
			appendParamsAndGetUdvInfoForPlannedWO(itemNumber, itemRev,
					planType, planNumber, planId, serialNumber, lotNumber,
					calledFrom, changeRequestId, planVersion, planRevision,
					planAlterations, effectiveType, params, impactedOrderId,
					udvInfoMap, uniqueEffectiveType, instructionsType);
		}

		// These trailing steps run for both paths. appendPlanTypeAndCustomerId looks for
		// PLAN_TYPE= in params, so it must run after the planned path has appended it.
		appendPlanTypeAndCustomerId(planId, params);
		appendPlanTypeOrderTypeAndWorkFlow(planType, discrepancyId,
				changeRequestId, params);
		// The order number is generated from planType on both paths. Removal dispositions still
		// get an empty ORDER_NO when no number comes back.
		appendOrderNumber(params, planType, calledFrom);
		appendChangeInfo(changeRequestId, plannedActionId, releasePackageId,
				params);
	}

	/**
	 * @param planId
	 * @param calledFrom
	 * @param changeRequestId
	 * @return
	 */
	protected String getCalledFromForNoPlan(String planId, String calledFrom,
			String changeRequestId) {
		// Returns "No Plan" only for a standalone order tied to a change request or a removal
		// disposition, and null otherwise. Example: empty planId with change request CR1 gives No
		// Plan; planId P1 gives null.
		return StringUtils.isEmpty(planId)
				&& (StringUtils.isNotEmpty(changeRequestId) || SoluminaUtils
						.stringEquals(calledFrom, "Removal Disposition")) ? "No Plan"
				: null;
	}

	/**
	 * @param udvInfoMap
	 * @param params
	 */
	protected void showOrderCreateUdv(Map<String, String> udvInfoMap,
			StringBuilder params) {
		String udvId = udvInfoMap.get("UDV_ID");
		String hideColumns = udvInfoMap.get("HIDE_COLUMNS");
		String captionHead = udvInfoMap.get("CAPTION_HEAD");
		String sqlTrans = "Insert";
		String udvCaption;

		// CAPTION_HEAD is matched by substring. "Rework " comes from change-request orders,
		// "Unplanned " from other standalone orders, and an empty or null value from planned
		// non-change orders selects the generic caption. Any other value gives a one-space
		// caption.
		if (StringUtils.contains(captionHead, "Rework")) {
			udvCaption = LanguageUtils.getMessage("rework.order.create");
		} else if (StringUtils.contains(captionHead, "Unplanned")) {
			udvCaption = LanguageUtils.getMessage("unplanned.order.create");
		} else if (StringUtils.isEmpty(captionHead)) {
			udvCaption = LanguageUtils.getMessage("order.create");
		} else {
			udvCaption = " ";
		}

		// The transaction is always Insert, and params.toString() is the whole comma-separated
		// string built so far.
		event.showUdv(udvId, sqlTrans, udvCaption, hideColumns,
				params.toString());
	}

	/**
	 * @param params
	 * @param planType
	 * @param calledFrom
	 */
	protected void appendOrderNumber(StringBuilder params, String planType,
			String calledFrom) {
		// An empty generated number adds nothing, except for removal dispositions, which get an
		// explicit empty ORDER_NO key.
		String orderNumber = this.orderNumberGenerator
				.getNextOrderNumberFromOrderType(planType);
		if (StringUtils.isNotEmpty(orderNumber)) {
			params.append(",ORDER_NO=" + orderNumber);
		} else if (SoluminaUtils.stringEquals(calledFrom,
				"Removal Disposition")) {
			// pass an empty order number for removal dispositions
			params.append(",ORDER_NO=");
		}
	}

	/**
	 * @param changeRequestId
	 * @param plannedActionId
	 * @param releasePackageId
	 * @param params
	 */
	protected void appendChangeInfo(String changeRequestId,
			String plannedActionId, String releasePackageId, StringBuilder params) {
		// All three keys are written in both branches and are left empty when there is no change
		// request.
		if (StringUtils.isNotEmpty(changeRequestId)) {
			params.append(",CHANGE_REQUEST_ID=" + changeRequestId);
			params.append(",PLANNED_ACTION_ID=" + plannedActionId);
			// The release package id is wrapped by wrapUtils when present. plannedActionId is
			// appended as it is, so a null value shows as the text null.
			params.append(",PWP_ID="
					+ (StringUtils.isNotEmpty(releasePackageId) ? this.wrapUtils
							.wrapValue(releasePackageId) : ""));
		} else {
			params.append(",CHANGE_REQUEST_ID=");
			params.append(",PLANNED_ACTION_ID=");
			params.append(",PWP_ID=");
		}
	}

	/**
	 * @param planType
	 * @param discrepancyId
	 * @param changeRequestId
	 * @param params
	 */
	protected void appendPlanTypeOrderTypeAndWorkFlow(String planType,
			String discrepancyId, String changeRequestId, StringBuilder params) {
		// Uses "Rework" when a Process Order subtype with exactly that name exists, and "REWORK"
		// otherwise. The chosen value is the ORDER_TYPE and the work-flow key for discrepancy and
		// change orders.
		String reworkOrderType = "Rework";
		if (!this.documentTypeDao.selectDocumentSubTypeExists(
				"Process Order", reworkOrderType)) {
			reworkOrderType = StringUtils.upperCase(reworkOrderType);
		}

		String defaultWorkFlow = "";
		// The double negation means this branch runs when both discrepancyId and changeRequestId
		// are empty. An ordinary order takes the plan type as its ORDER_TYPE.
		if (!StringUtils.isNotEmpty(discrepancyId)
				&& !StringUtils.isNotEmpty(changeRequestId)) {
			params.append(",ORDER_TYPE="
					+ StringUtils.defaultIfEmpty(planType, ""));
			// A missing default work flow shows up as EmptyResultDataAccessException and becomes
			// an empty WORK_FLOW.
			try {
				defaultWorkFlow = this.documentTypeDao.selectDefaultWorkFlow(
						"Process Order", planType);
			} catch (EmptyResultDataAccessException e) {
				defaultWorkFlow = "";
			}
			params.append(",WORK_FLOW="
					+ StringUtils.defaultIfEmpty(defaultWorkFlow, ""));
		} else {
			// Discrepancy and change orders keep the plan type under PLAN_TYPE, are typed with the
			// rework order type, and get that type's default work flow.
			params.append(",PLAN_TYPE="
					+ StringUtils.defaultIfEmpty(planType, ""));
			params.append(",ORDER_TYPE="
					+ StringUtils.defaultIfEmpty(reworkOrderType, ""));

			try {
				defaultWorkFlow = this.documentTypeDao.selectDefaultWorkFlow(
						"Process Order", reworkOrderType);
			} catch (EmptyResultDataAccessException e) {
				defaultWorkFlow = "";
			}
			params.append(",WORK_FLOW="
					+ StringUtils.defaultIfEmpty(defaultWorkFlow, ""));
		}
	}

	/**
	 * @param planId
	 * @param params
	 */
	protected void appendPlanTypeAndCustomerId(String planId,
			StringBuilder params) {
		String customerId = "";
		// Adds an empty PLAN_TYPE only when no earlier step wrote one, so the key is present in
		// every string. The check is a substring test on the whole params string.
		if (!StringUtils.contains(params.toString(), "PLAN_TYPE=")) {
			params.append(",PLAN_TYPE=");
		}

		if (StringUtils.isNotEmpty(planId)) {
			// Customer comes from PLND_CUST_ID in the first row of the latest revision lookup and
			// is wrapped when present. Customer= is written only when a planId exists.
			List<Map<String, Object>> latestPlanRevisionInfoList = this.planEffectivityDao
					.selectLatestPlanRevisionInfo(planId);

			customerId = !latestPlanRevisionInfoList.isEmpty() ? (String) latestPlanRevisionInfoList
					.get(0).get("PLND_CUST_ID") : customerId;
			params.append(",Customer="
					+ (StringUtils.isNotEmpty(customerId) ? this.wrapUtils
							.wrapValue(customerId) : ""));
		}
	}

	/**
	 * @param itemNumber
	 * @param itemRev
	 * @param planType
	 * @param planNumber
	 * @param planId
	 * @param serialNumber
	 * @param lotNumber
	 * @param calledFrom
	 * @param changeRequestId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param effectiveType
	 * @param params
	 * @param impactedOrderId
	 * @param udvInfoMap
	 * @param uniqueEffectiveType
	 * @param instructionsType
	 */
	protected void appendParamsAndGetUdvInfoForPlannedWO(String itemNumber,
			String itemRev, String planType, String planNumber, String planId,
			String serialNumber, String lotNumber, String calledFrom,
			String changeRequestId, Number planVersion, Number planRevision,
			Number planAlterations, String effectiveType, StringBuilder params,
			String impactedOrderId, Map<String, String> udvInfoMap,
			List<Map<String, Object>> uniqueEffectiveType, String instructionsType) {
		String hideColumns = "";
		// A planned order needs exactly one effectivity type on its plan: more than one raises
		// MFI_51561, and none raises MFI_51562.
		verifyEffectivityExistance(uniqueEffectiveType);

		// Picks the UDV id by effectivity type and, for LOT and SERIAL, appends the order-derived
		// lot or serial values first.
		String udvId = getUdvIdToCreatePlannedWOAndAppendParams(itemNumber,
				itemRev, serialNumber, lotNumber, calledFrom, changeRequestId,
				effectiveType, impactedOrderId, params);

		params.append(",EFF_TYPE=" + StringUtils.defaultIfEmpty(effectiveType, ""));
		params.append(",PLAN_TYPE=" + StringUtils.defaultIfEmpty(planType, ""));
		params.append(",PLAN_NO=" + StringUtils.defaultIfEmpty(planNumber, ""));
		params.append(",PLAN_ID=" + StringUtils.defaultIfEmpty(planId, ""));
		// The plan key numbers are appended unformatted. Nulls passed down from the shorter
		// overloads appear as the text null.
		params.append(",PLAN_VERSION=" + planVersion);
		params.append(",PLAN_REVISION=" + planRevision);
		params.append(",PLAN_ALTERATIONS=" + planAlterations);

		// Carry over the MRO location and end unit information of the plan
		hideColumns = selectMroPlanLocAndEndUnitInformation(planId,
				planVersion, planRevision, planAlterations, params,
				instructionsType, hideColumns, itemNumber, itemRev);

		// The trailing space in "Rework " is part of the value. showOrderCreateUdv matches it by
		// substring.
		String captionHead = (StringUtils.isNotEmpty(changeRequestId)) ? "Rework "
				: "";

		udvInfoMap.put("UDV_ID", udvId);
		udvInfoMap.put("HIDE_COLUMNS", hideColumns);
		udvInfoMap.put("CAPTION_HEAD", captionHead);
	}

	/**
	 * Carry over the 'mro' information from the plan of the specified Id +
	 * Version + Revision + Alterations
	 * 
	 * @param planId
	 *            - not null plan id field
	 * @param planVersion
	 *            - not null plan version field
	 * @param planRevision
	 *            - not null plan revision field
	 * @param planAlterations
	 *            - not null plan alterations field
	 * @param params
	 *            - not null stringbuilder categorizing column name and values
	 * @param instructionsType
	 *            - plan instruction type field
	 * @param hideColumns
	 *            - not null string of column names
	 * @param itemNumber
	 * @param itemRev
	 * @return hideColumns - a possibily altered string of column names
	 *         representing hidden columns
	 */
	protected String selectMroPlanLocAndEndUnitInformation(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			StringBuilder params, String instructionsType, String hideColumns,
			String itemNumber, String itemRev) {
		// A null or empty instructionsType becomes X, so only values starting with MRO take the
		// MRO path.
		if (StringUtils.defaultIfEmpty(instructionsType, "X").startsWith("MRO")) {
			Map planMap = this.sfplOrderDao.selectPlan(planId, planVersion,
					planRevision, planAlterations);

			boolean showBevel = false;
			// If no plan row is found, IS_MRO is not written at all and the bevel stays hidden.
			if (planMap != null) {
				String workOrderSerialFlag = (String) planMap.get("SERIAL_FLAG");
				String workOrderLotFlag = (String) planMap.get("LOT_FLAG");
				Number planUpdateNo = (Number) planMap.get("PLAN_UPDT_NO");

				hideColumns = getHideColumnsForMroOrderCreate(hideColumns,
						workOrderSerialFlag, workOrderLotFlag);

				String planWorkLoc = (String) planMap.get("PLND_WORK_LOC");
				String planWorkLocId = (String) planMap.get("PLND_LOCATION_ID");
				String planUnitType = (String) planMap.get("UNIT_TYPE");

				// The work location and the unit type are wrapped, while the location id is
				// appended unwrapped.
				params.append(",PLND_WORK_LOC="
						+ StringUtils.defaultIfEmpty(this.wrapUtils
								.wrapValue(planWorkLoc), ""));
				params.append(",PLND_LOCATION_ID="
						+ StringUtils.defaultIfEmpty(planWorkLocId, ""));
				params.append(",END_UNIT_TYPE="
						+ StringUtils.defaultIfEmpty(this.wrapUtils
								.wrapValue(planUnitType), ""));
				params.append(",IS_MRO=Y");
				// The bevel is shown only when the plan has an operation location for this item
				// and revision. The plan's update number is passed to that check.
				showBevel = this.planDao.selectPlanOperLocationExists(planId,
						planVersion, planRevision, planAlterations,
						planUpdateNo, itemNumber, itemRev);
			}

			if (showBevel) {
				params.append(",IS_HIDE_BEVEL=N");
			} else {
				params.append(",IS_HIDE_BEVEL=Y");
			}

		} else {
			params.append(",IS_MRO=N");
			params.append(",IS_HIDE_BEVEL=Y");
		}
		return hideColumns;
	}

	/**
	 * @param hideColumns
	 * @param workOrderSerialFlag
	 * @param workOrderLotFlag
	 * @return
	 */
	protected String getHideColumnsForMroOrderCreate(String hideColumns,
			String workOrderSerialFlag, String workOrderLotFlag) {
		// Hides SERIAL_NO, LOT_NO or both when the matching plan flag is N. If neither flag is N,
		// the incoming hideColumns is returned unchanged. Example: serial N and lot Y gives
		// SERIAL_NO.
		if (SoluminaUtils.stringEquals(workOrderSerialFlag, "N")
				&& SoluminaUtils.stringEquals(workOrderLotFlag, "N")) {
			hideColumns = "SERIAL_NO,LOT_NO";
		} else if (SoluminaUtils.stringEquals(workOrderSerialFlag, "N")) {
			hideColumns = "SERIAL_NO";
		} else if (SoluminaUtils.stringEquals(workOrderLotFlag, "N")) {
			hideColumns = "LOT_NO";
		}
		return hideColumns;
	}

	/**
	 * @param itemNumber
	 * @param itemRev
	 * @param serialNumber
	 * @param lotNumber
	 * @param calledFrom
	 * @param changeRequestId
	 * @param effectiveType
	 * @param impactedOrderId
	 * @param params
	 * @return
	 */
	protected String getUdvIdToCreatePlannedWOAndAppendParams(
			String itemNumber, String itemRev, String serialNumber,
			String lotNumber, String calledFrom, String changeRequestId,
			String effectiveType, String impactedOrderId, StringBuilder params) {
		String udvId = "";

		// LOT and SERIAL also append values taken from the order. DATE, and any other or empty
		// type, only choose a UDV id.
		if (SoluminaUtils.stringEquals(effectiveType, "LOT")) {
			udvId = "MFI_1009107";
			appendLotNoForLotEffectivityInPlannedWO(changeRequestId, params,
					impactedOrderId);
		} else if (SoluminaUtils.stringEquals(effectiveType, "SERIAL")) {
			udvId = "MFI_1009106";
			appendSerialLotItemDetailsForSerialEffectivityInPlannedWO(
					itemNumber, itemRev, serialNumber, lotNumber, calledFrom,
					changeRequestId, params, impactedOrderId);
		} else if (SoluminaUtils.stringEquals(effectiveType, "DATE")) {
			udvId = "MFI_1009067";
		} else {
			udvId = "MFI_1009105";
		}
		return udvId;
	}

	/**
	 * @param itemNumber
	 * @param itemRev
	 * @param serialNumber
	 * @param lotNumber
	 * @param calledFrom
	 * @param changeRequestId
	 * @param params
	 * @param impactedOrderId
	 */
	protected void appendSerialLotItemDetailsForSerialEffectivityInPlannedWO(
			String itemNumber, String itemRev, String serialNumber,
			String lotNumber, String calledFrom, String changeRequestId,
			StringBuilder params, String impactedOrderId) {
		// Part_No is wrapped, but PART_CHG is appended raw with an empty default.
		params.append(",Part_No="
				+ (StringUtils.isNotEmpty(itemNumber) ? this.wrapUtils
						.wrapValue(itemNumber) : ""));
		params.append(",PART_CHG=" + StringUtils.defaultIfEmpty(itemRev, ""));

		// Removal dispositions pass the caller's serial and lot straight through.
		if (SoluminaUtils.stringEquals(calledFrom, "Removal Disposition")) {
			params.append(",SERIAL_NO_STR="
					+ StringUtils.defaultIfEmpty(serialNumber, ""));
			params.append(",LOT_NO="
					+ (StringUtils.isNotEmpty(lotNumber) ? this.wrapUtils
							.wrapValue(lotNumber) : ""));
		}

		// appending serial numbers for selected order in a semicolon seperated
		// string
		if (StringUtils.isNotEmpty(changeRequestId)) {
			// For a change request, every SERIAL_NO row of the impacted order is joined with
			// semicolons and then wrapped. Example: rows S1, S2 and S3 give S1;S2;S3.
			String discSerialNumber = null;

			List<Map<String, Object>> serialLotList = this.orderDao
					.selectSerialLotInformation(impactedOrderId);

			for (Map<String, Object> discrepancyItemSerialMap : serialLotList) {
				// An empty accumulator is replaced by the next row's value, so empty serials at
				// the start of the list are dropped.
				if (StringUtils.isEmpty(discSerialNumber)) {
					discSerialNumber = (String) discrepancyItemSerialMap
							.get("SERIAL_NO");
				} else {
					discSerialNumber = discSerialNumber
							+ (";" + (String) discrepancyItemSerialMap
									.get("SERIAL_NO"));
				}
			}
			discSerialNumber = StringUtils.isEmpty(discSerialNumber) ? ""
					: discSerialNumber;

			params.append(",SERIAL_NO_STR="
					+ (StringUtils.isNotEmpty(discSerialNumber) ? this.wrapUtils
							.wrapValue(discSerialNumber) : ""));
		}
	}

	/**
	 * @param changeRequestId
	 * @param params
	 * @param impactedOrderId
	 */
	protected void appendLotNoForLotEffectivityInPlannedWO(
			String changeRequestId, StringBuilder params,
			String impactedOrderId) {
		// Only for change requests. Uses LOT_NO from the first serial/lot row of the impacted
		// order; with no rows or an empty lot, LOT_NO is written empty.
		if (StringUtils.isNotEmpty(changeRequestId)) {

			String discLotNumber = null;
			List<Map<String, Object>> serialLotList = this.orderDao
					.selectSerialLotInformation(impactedOrderId);
			if (serialLotList.size() > 0) {
				// take the first serialLotList
				discLotNumber = (String) serialLotList.get(0).get("LOT_NO");
			}

			discLotNumber = StringUtils.isEmpty(discLotNumber) ? null
					: discLotNumber;

			params.append(",LOT_NO="
					+ (StringUtils.isNotEmpty(discLotNumber) ? this.wrapUtils
							.wrapValue(discLotNumber) : ""));
		}
	}

	/**
	 * @param uniqueEffectiveType
	 */
	protected void verifyEffectivityExistance(
			List<Map<String, Object>> uniqueEffectiveType) {
		// Both checks run on the same list: more than one row raises MFI_51561, and an empty list
		// raises MFI_51562.
		if (uniqueEffectiveType.size() > 1) {
			this.message.raiseError("MFI_51561");
		}

		if (uniqueEffectiveType.isEmpty()) {
			this.message.raiseError("MFI_51562");
		}
	}

	/**
	 * For creation of standalone work orders
	 * 
	 * @param itemNumber
	 * @param itemRev
	 * @param asWorkedBomId
	 * @param serialNumber
	 * @param lotNumber
	 * @param calledFrom
	 * @param discrepancyId
	 * @param changeRequestId
	 * @param changeCalledFrom
	 * @param params
	 * @param serialFlag
	 * @param lotFlag
	 * @param workLocation
	 * @param program
	 * @param impactedOrderId
	 * @param udvInfoMap
	 */
	protected void appendParamsAndGetUdvInfoForStandAloneWO(String itemNumber,
			String itemRev, String asWorkedBomId, String serialNumber,
			String lotNumber, String calledFrom, String discrepancyId,
			String changeRequestId, String changeCalledFrom,
			StringBuilder params, String serialFlag, String lotFlag,
			String workLocation, String program, String impactedOrderId,
			Map<String, String> udvInfoMap) {
		String udvId = null;
		String captionHead = "";
		String hideColumns = "";

		// Defaults: the serial and lot flags come from the item description, and the work location
		// and program may also come from it below.
		Map<String, Object> itemDesc = this.itemDao.selectItemDescription(
				itemNumber, itemRev);
		String workOrderSerialFlag = (String) itemDesc.get("WO_SERIAL_FLAG");
		String workOrderLotFlag = (String) itemDesc.get("WO_LOT_FLAG");

		// Flag priority is: removal disposition (as-worked BOM flags), then discrepancy item
		// flags, then item flags. Work location and program come from the discrepancy when there
		// is one, and from the item otherwise.
		if (StringUtils.isNotEmpty(discrepancyId)) {
			// use the serial and lot flags of the discrepancy item
			workOrderLotFlag = lotFlag;
			workOrderSerialFlag = serialFlag;
		} else {
			workLocation = (String) itemDesc.get("WORK_LOC");
			program = (String) itemDesc.get("PROGRAM");
		}

		if (SoluminaUtils.stringEquals(calledFrom, "Removal Disposition")) {
			Map itemFlags = this.planEffectivityDao
					.selectSerialLotFlagOfItem(asWorkedBomId);
			workOrderSerialFlag = (String) itemFlags.get("SERIAL_FLAG");
			workOrderLotFlag = (String) itemFlags.get("LOT_FLAG");
		}

		// For change requests, the impacted order's lot number, serial numbers or both go into
		// WO_LOT_NO and WO_SERIAL_NO. The choice depends on which flags are Y.
		if (StringUtils.isNotEmpty(changeRequestId)) {
			// here we want to see which key is S and which key is L and call a
			// corresponding method
			appendDiscSerialOrLotNumberToParams(params, impactedOrderId,
					workOrderSerialFlag, workOrderLotFlag);
		}
		// Appends the item identity, flags, work location, resolved location id, program and
		// CHANGE_CALLED_FROM.
		appendParamsForStandAloneWO(itemNumber, itemRev, changeCalledFrom,
				workLocation, program, workOrderSerialFlag, workOrderLotFlag,
				params, itemDesc);

		// Example: serial N and lot Y hides WO_SERIAL_NO and CHG_WO_SERIAL_NO; lot N alone hides
		// WO_LOT_NO.
		if (SoluminaUtils.stringEquals(workOrderSerialFlag, "N")
				&& SoluminaUtils.stringEquals(workOrderLotFlag, "N")) {
			hideColumns = "WO_SERIAL_NO,WO_LOT_NO,CHG_WO_SERIAL_NO";
		} else if (SoluminaUtils.stringEquals(workOrderSerialFlag, "N")) {
			hideColumns = "WO_SERIAL_NO,CHG_WO_SERIAL_NO";
		} else if (SoluminaUtils.stringEquals(workOrderLotFlag, "N")) {
			hideColumns = "WO_LOT_NO";
		}

		// Removal dispositions write the caller's lot and serial, then reset hideColumns to
		// WO_LOT_NO, whatever the flags chose above.
		if (SoluminaUtils.stringEquals(calledFrom, "Removal Disposition")) {
			params.append(",WO_LOT_NO="
					+ (StringUtils.isNotEmpty(lotNumber) ? this.wrapUtils
							.wrapValue(lotNumber) : ""));
			params.append(",WO_SERIAL_NO="
					+ (StringUtils.isNotEmpty(serialNumber) ? this.wrapUtils
							.wrapValue(serialNumber) : ""));
			hideColumns = "WO_LOT_NO";
		}

		// Every standalone order uses this UDV. Only the caption and the hidden columns vary.
		udvId = "MFI_7271";

		if (StringUtils.isNotEmpty(changeRequestId)) {
			captionHead = "Rework ";
		} else {
			captionHead = "Unplanned ";
		}

		udvInfoMap.put("UDV_ID", udvId);
		udvInfoMap.put("HIDE_COLUMNS", hideColumns);
		udvInfoMap.put("CAPTION_HEAD", captionHead);
	}

	/**
	 * @param itemNumber
	 * @param itemRev
	 * @param planId
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param changeRequestId
	 * @param plannedActionId
	 * @param effectiveType
	 * @param params
	 * @param serialLotInfoMap
	 */
	protected void appendDiscAndChangeParams(String itemNumber, String itemRev,
			String planId, String discrepancyId,
			Number discrepancyLineNumber, String changeRequestId,
			String plannedActionId, String effectiveType, StringBuilder params,
			Map<String, String> serialLotInfoMap) {
		String serialFlag = null;
		String lotFlag = null;
		String workLocation = null;
		String program = null;
		String orderUom = "";
		Number itemAffectedQuantity = null;
		String impactedOrderId = null;
		String orderId = null;

		// Does nothing, and leaves serialLotInfoMap empty, unless a discrepancy or change request
		// is present. A discrepancy takes precedence when both are set.
		if (StringUtils.isNotEmpty(discrepancyId)
				|| StringUtils.isNotEmpty(changeRequestId)) {
			if (StringUtils.isNotEmpty(discrepancyId)) { // pull from
															// discrepancyItem
				// flags are discItem specific

				Map<String, Object> discrepancyItem = this.discrepancyDao
						.selectDiscrepancyComponentsItem(discrepancyId,
								discrepancyLineNumber);

				// The flags, affected quantity, reject work location, program, UOM and order id
				// all come from the discrepancy line.
				serialFlag = (String) discrepancyItem.get("SERIAL_FLAG");
				lotFlag = (String) discrepancyItem.get("LOT_FLAG");

				itemAffectedQuantity = (Number) discrepancyItem
						.get("AFFECTED_QTY");
				workLocation = (String) discrepancyItem.get("REJECT_WORK_LOC");
				program = (String) discrepancyItem.get("PROGRAM");
				orderUom = (String) discrepancyItem.get("UOM");
				orderId = (String) discrepancyItem.get("ORDER_ID");
			} else if (StringUtils.isNotEmpty(changeRequestId)) {
				// Change request path: planned action, then impacted object, then its ORDER_ID,
				// then that order's ORDER_QTY. The serial and lot flags stay null here, so the
				// flag checks below see null.
				Map<String, Object> plannedActionMap = this.changeRequestDao
						.selectActionPlanInfo(changeRequestId, plannedActionId);
				String impactedObjectId = (String) plannedActionMap
						.get("IMPACTED_OBJECT_ID");

				Map<String, Object> impactedObjectMap = this.releasePackageDao
						.selectImpactedObjectInfo(impactedObjectId,
								changeRequestId);

				impactedOrderId = (String) impactedObjectMap.get("ORDER_ID");

				Map<String, Object> orderDetails = this.orderDao
						.selectOrderDetails(impactedOrderId);

				itemAffectedQuantity = (Number) orderDetails.get("ORDER_QTY");
			}

			// The following code will verify that a Plan has correct effective
			// type
			verifyPlanEffectivityForDiscrepancy(planId, effectiveType,
					serialFlag, lotFlag);

			// Appended in this order: disc ids, quantity and UOM first, then serial and lot
			// numbers, then end unit type and number.
			appendDiscRelatedOrderIdAndUom(itemNumber, itemRev, planId,
					discrepancyId, discrepancyLineNumber, changeRequestId,
					orderUom, itemAffectedQuantity, params);
			appendDiscSerialLotNumbers(planId, discrepancyId,
					discrepancyLineNumber, changeRequestId, params, serialFlag,
					lotFlag, impactedOrderId);
			// orderId is set only on the discrepancy path, so end unit fields come only from a
			// discrepancy's order.
			appendEndUnitTypeEndUnitNumber(orderId, params);

			// ORDER_ID in this map is the change request's impacted order, not the discrepancy's
			// order id.
			serialLotInfoMap.put("SERIAL_FLAG", serialFlag);
			serialLotInfoMap.put("LOT_FLAG", lotFlag);
			serialLotInfoMap.put("REJECT_WORK_LOC", workLocation);
			serialLotInfoMap.put("PROGRAM", program);
			serialLotInfoMap.put("ORDER_ID", impactedOrderId);
		}
	}

	/**
	 * @param orderId
	 * @param params
	 */
	protected void appendEndUnitTypeEndUnitNumber(String orderId,
			StringBuilder params) {

		if (StringUtils.isNotEmpty(orderId)) {
			Map<String, Object> orderInformationMap = orderDao
					.selectOrderDescription(orderId);
			String unitType = (String) orderInformationMap.get("UNIT_TYPE");
			String unitNumber = (String) orderInformationMap.get("UNIT_NO");

			// Unit type and unit number are appended unwrapped, and only when non-empty.
			if (StringUtils.isNotEmpty(unitType)) {
				params.append(",UNIT_TYPE=" + unitType);
			}
			if (StringUtils.isNotEmpty(unitNumber)) {
				params.append(",UNIT_NO=" + unitNumber);
			}
		}
	}

	/**
	 * @param itemNumber
	 * @param itemRev
	 * @param planId
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param changeRequestId
	 * @param orderUom
	 * @param itemAffectedQuantity
	 * @param params
	 */
	protected void appendDiscRelatedOrderIdAndUom(String itemNumber,
			String itemRev, String planId, String discrepancyId,
			Number discrepancyLineNumber, String changeRequestId,
			String orderUom, Number itemAffectedQuantity, StringBuilder params) {
		// Standalone change-request orders take the item's stock UOM instead of the discrepancy
		// UOM, which is empty on that path.
		if (StringUtils.isEmpty(planId)
				&& StringUtils.isNotEmpty(changeRequestId)) {
			Map<String, Object> itemDesc = this.itemDao.selectItemDescription(
					itemNumber, itemRev);
			orderUom = (String) itemDesc.get("STOCK_UOM");
		}

		params.append(",DISC_ID=" + StringUtils.defaultIfEmpty(discrepancyId, ""));
		// A null line number is written as the text null, which happens on change-request orders.
		params.append(",DISC_LINE_NO=" + discrepancyLineNumber);
		// The quantity is truncated to an int, so 2.7 becomes 2; a null quantity gives an empty
		// value.
		params.append(",ORDER_QTY="
				+ (itemAffectedQuantity == null ? "" : itemAffectedQuantity
						.intValue()));
		// RELATED_ORDER_ID is always blank here. Removal dispositions appended their own value
		// earlier in the string.
		params.append(",RELATED_ORDER_ID=");
		params.append(",STOCK_UOM=" + StringUtils.defaultIfEmpty(orderUom, ""));
	}

	/**
	 * Appends the serial and lot numbers of the discrepancy item or of the
	 * impacted order.
	 * 
	 * @param planId
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param changeRequestId
	 * @param params
	 * @param serialFlag
	 * @param lotFlag
	 * @param impactedOrderId
	 */
	protected void appendDiscSerialLotNumbers(String planId,
			String discrepancyId, Number discrepancyLineNumber,
			String changeRequestId, StringBuilder params, String serialFlag,
			String lotFlag, String impactedOrderId) {
		String discSerialNumber = null;
		String discLotNumber = null;

		// Without a change request, the discrepancy line's serial rows are joined with semicolons.
		// LOT_NO is overwritten on each row, so the last row's lot wins.
		if (StringUtils.isEmpty(changeRequestId)) {
			List<Map<String, Object>> discrepancyItemSerial = this.discrepancyDao.selectDiscrepancyItemSerialInformation(discrepancyId, discrepancyLineNumber);
			Iterator<Map<String, Object>> discrepancyItemSerialIterator = discrepancyItemSerial.listIterator();
			while (discrepancyItemSerialIterator.hasNext()) {
				Map<String, Object> discrepancyItemSerialMap = discrepancyItemSerialIterator.next();

				if (StringUtils.isEmpty(discSerialNumber)) {
					discSerialNumber = (String) discrepancyItemSerialMap.get("SERIAL_NO");
				} else {
					discSerialNumber = discSerialNumber
							+ (";" + (String) discrepancyItemSerialMap.get("SERIAL_NO"));
				}

				discLotNumber = (String) discrepancyItemSerialMap.get("LOT_NO");

			}

		} else if (StringUtils.isNotEmpty(changeRequestId)
				&& SoluminaUtils.stringEquals(lotFlag, "Y")) {
			// With a change request and lot flag Y, the lot comes from the first serial/lot row of
			// the impacted order.
			List<Map<String, Object>> serialLotList = this.orderDao
					.selectSerialLotInformation(impactedOrderId);

			if (serialLotList.size() > 0) {
				// take the first serialLotList
				discLotNumber = (String) serialLotList.get(0).get("LOT_NO");
			}

			// defaultIfEmpty turns null and empty into N/A, so this one comparison clears N/A,
			// empty and null alike.
			if (SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(
					discLotNumber, "N/A"), "N/A")) {
				discLotNumber = null;
			}
		}

		// Values are written only for flags exactly equal to Y; null or N flags write nothing.
		if (SoluminaUtils.stringEquals(serialFlag, "Y")) {
			appendDiscSerialNumber(planId, params, discSerialNumber);
		}
		if (SoluminaUtils.stringEquals(lotFlag, "Y")) {
			appendDiscLotNumber(planId, params, discLotNumber);
		}
	}

	/**
	 * @param planId
	 * @param params
	 * @param discLotNumber
	 */
	protected void appendDiscLotNumber(String planId, StringBuilder params,
			String discLotNumber) {
		// Planned orders use LOT_NO, and standalone orders use WO_LOT_NO, the same WO_ columns
		// that the standalone path hides.
		if (StringUtils.isNotEmpty(planId)) {
			params.append(",LOT_NO="
					+ (StringUtils.isNotEmpty(discLotNumber) ? this.wrapUtils
							.wrapValue(discLotNumber) : ""));
		} else {
			params.append(",WO_LOT_NO="
					+ (StringUtils.isNotEmpty(discLotNumber) ? this.wrapUtils
							.wrapValue(discLotNumber) : ""));
		}
	}

	/**
	 * @param planId
	 * @param params
	 * @param discSerialNumber
	 */
	protected void appendDiscSerialNumber(String planId, StringBuilder params,
			String discSerialNumber) {
		// A planned order gets the serial twice, under SERIAL_NO and SERIAL_NO_STR. A standalone
		// order gets WO_SERIAL_NO.
		if (StringUtils.isNotEmpty(planId)) {
			params.append(",SERIAL_NO="
					+ (StringUtils.isNotEmpty(discSerialNumber) ? this.wrapUtils
							.wrapValue(discSerialNumber) : ""));
			params.append(",SERIAL_NO_STR="
					+ (StringUtils.isNotEmpty(discSerialNumber) ? this.wrapUtils
							.wrapValue(discSerialNumber) : ""));
		} else {
			params.append(",WO_SERIAL_NO="
					+ (StringUtils.isNotEmpty(discSerialNumber) ? this.wrapUtils
							.wrapValue(discSerialNumber) : ""));
		}
	}

	/**
	 * @param itemNumber
	 * @param itemRev
	 * @param changeCalledFrom
	 * @param workLocation
	 * @param program
	 * @param workOrderSerialFlag
	 * @param workOrderLotFlag
	 * @param params
	 * @param itemDesc
	 */
	protected void appendParamsForStandAloneWO(String itemNumber,
			String itemRev, String changeCalledFrom, String workLocation,
			String program, String workOrderSerialFlag,
			String workOrderLotFlag, StringBuilder params,
			Map<String, Object> itemDesc) {
		// The location id is resolved from the work location before any append, so ANY or an empty
		// location gives an empty LOCATION_ID.
		String locationId = getLocationId(workLocation);

		// ITEM_ID, ITEM_TYPE and ITEM_SUBTYPE come from the item record here, so ITEM_TYPE and
		// ITEM_SUBTYPE appear a second time after the caller's values at the start of params.
		params.append(",ITEM_ID=" + StringUtils.defaultIfEmpty((String) itemDesc.get("ITEM_ID"), ""));
		params.append(",Part_No="
				+ (StringUtils.isNotEmpty(itemNumber) ? this.wrapUtils
						.wrapValue(itemNumber) : ""));
		params.append(",PART_CHG="
				+ (StringUtils.isNotEmpty(itemRev) ? this.wrapUtils
						.wrapValue(itemRev) : ""));
		params.append(",ITEM_TYPE=" + StringUtils.defaultIfEmpty((String) itemDesc.get("ITEM_TYPE"), ""));
		params.append(",ITEM_SUBTYPE="
				+ (StringUtils.isNotEmpty((String) itemDesc.get("ITEM_SUBTYPE")) ? this.wrapUtils
						.wrapValue((String) itemDesc.get("ITEM_SUBTYPE")) : ""));
		params.append(",WO_SERIAL_FLAG=" + StringUtils.defaultIfEmpty(workOrderSerialFlag, ""));
		params.append(",WO_LOT_FLAG=" + StringUtils.defaultIfEmpty(workOrderLotFlag, ""));
		params.append(",WORK_LOC="
				+ (StringUtils.isNotEmpty(workLocation) ? this.wrapUtils
						.wrapValue(workLocation) : ""));
		params.append(",LOCATION_ID=" + StringUtils.defaultIfEmpty(locationId, ""));
		params.append(",PROGRAM="
				+ (StringUtils.isNotEmpty(program) ? this.wrapUtils
						.wrapValue(program) : ""));
		params.append(",CHANGE_CALLED_FROM=" + StringUtils.defaultIfEmpty(changeCalledFrom, ""));
	}

	/**
	 * @param workLocation
	 * @return
	 */
	protected String getLocationId(String workLocation) {
		String locationId = "";
		// The value ANY and empty locations skip the lookup and return an empty id.
		if (StringUtils.isNotEmpty(workLocation)
				&& !SoluminaUtils.stringEquals(workLocation, "ANY")) {
			locationId = this.locDeptCentrDao.selectLocationId(workLocation);
		}
		return locationId;
	}

	/**
	 * @param params
	 * @param impactedOrderId
	 * @param workOrderSerialFlag
	 * @param workOrderLotFlag
	 */
	protected void appendDiscSerialOrLotNumberToParams(StringBuilder params,
			String impactedOrderId, String workOrderSerialFlag,
			String workOrderLotFlag) {
		// Lot comes from the first row of the impacted order. N/A, empty or no rows gives an empty
		// WO_LOT_NO.
		if (SoluminaUtils.stringEquals(workOrderLotFlag, "Y")) {
			String discLotNumber = null;
			List<Map<String, Object>> serialLotList = this.orderDao.selectSerialLotInformation(impactedOrderId);
			if (serialLotList.size() > 0) {
				// take the first serialLotList
				discLotNumber = (String) serialLotList.get(0).get("LOT_NO");
			}

			if (SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(
					discLotNumber, "N/A"), "N/A")) {
				discLotNumber = null;
			}
			params.append(",WO_LOT_NO="
					+ (StringUtils.isNotEmpty(discLotNumber) ? this.wrapUtils
							.wrapValue(discLotNumber) : ""));
		}

		// Serial numbers are all rows joined with semicolons, e.g. S1;S2. The same order rows are
		// read a second time for this flag.
		if (SoluminaUtils.stringEquals(workOrderSerialFlag, "Y")) {
			String discSerialNumber = null;
			List<Map<String, Object>> serialLotList = this.orderDao
					.selectSerialLotInformation(impactedOrderId);
			for (Map<String, Object> discrepancyItemSerialMap : serialLotList) {
				if (StringUtils.isEmpty(discSerialNumber)) {
					discSerialNumber = (String) discrepancyItemSerialMap
							.get("SERIAL_NO");
				} else {
					discSerialNumber = discSerialNumber
							+ (";" + (String) discrepancyItemSerialMap
									.get("SERIAL_NO"));
				}
			}

			if (SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(
					discSerialNumber, "N/A"), "N/A")) {
				discSerialNumber = null;
			}

			// Unlike the lot, the serial value is passed to wrapValue even when it is empty.
			params.append(",WO_SERIAL_NO="
					+ this.wrapUtils.wrapValue(StringUtils.defaultIfEmpty(
							discSerialNumber, "")));
		}
	}

	/**
	 * Verify that the plan has the correct effectivity type
	 * 
	 * @param planId
	 * @param effectiveType
	 * @param serialFlag
	 * @param lotFlag
	 */
	protected void verifyPlanEffectivityForDiscrepancy(String planId,
			String effectiveType, String serialFlag, String lotFlag) {
		// Raises the same error when a planned order's plan uses SERIAL effectivity but the item's
		// serial flag is N, whether the lot flag is N or Y. A null flag matches neither branch.
		if (StringUtils.isNotEmpty(planId)
				&& SoluminaUtils.stringEquals(serialFlag, "N")
				& SoluminaUtils.stringEquals(lotFlag, "N")
				&& SoluminaUtils.stringEquals(effectiveType, "SERIAL")) {
			if (StringUtils.isNotEmpty(planId)) {
				this.message.raiseError("MFI_9638B78573134BA797E45E976DC4B84D");
			}
		} else if (StringUtils.isNotEmpty(planId)
				&& SoluminaUtils.stringEquals(serialFlag, "N")
				&& SoluminaUtils.stringEquals(lotFlag, "Y")
				&& SoluminaUtils.stringEquals(effectiveType, "SERIAL")
				&& StringUtils.isNotEmpty(planId)) {
			this.message.raiseError("MFI_9638B78573134BA797E45E976DC4B84D");
		}
	}

	/**
	 * Set value of sqlSourceName parameter based on asWorkedBomId or
	 * calledFrom.
	 * 
	 * @param asWorkedBomId
	 * @param calledFrom
	 * @param params
	 */
	protected void appendSqlSourceNameToParams(String asWorkedBomId,
			String calledFrom, StringBuilder params) {
		// Either an as-worked BOM id or a removal disposition selects SelectRemComp.
		if (StringUtils.isNotEmpty(asWorkedBomId)
				|| SoluminaUtils.stringEquals(calledFrom, "Removal Disposition")) {
			// If we need to carryover the removed component.
			params.append(",@SqlSourceName=SelectRemComp");
		}
	}

	/**
	 * @param replacementAction
	 * @param asWorkedBomId
	 * @param params
	 */
	protected void appendParamsHavingReplacementActionAndAsWorkedBomId(
			String replacementAction, String asWorkedBomId, StringBuilder params) {
		params.append(",REPLACEMENT_ACTION=" + StringUtils.defaultIfEmpty(replacementAction, ""));
		params.append(",AS_WORKED_BOM_ID=" + StringUtils.defaultIfEmpty(asWorkedBomId, ""));
	}

	/**
	 * @param params
	 */
	protected void appendParamsHavingDiscDetails(StringBuilder params) {
		// Writes blank disc keys. A discrepancy processed later appends DISC_ID and DISC_LINE_NO
		// again after these.
		params.append(",DISC_ID=");
		params.append(",DISC_LINE_NO=");
	}

	/**
	 * @param itemType
	 * @param itemSubtype
	 * @param itemNumber
	 * @param itemRev
	 * @param instructionsType
	 * @param params
	 */
	protected void appendParamsForItemAndInstructionsType(String itemType,
			String itemSubtype, String itemNumber, String itemRev,
			String instructionsType, StringBuilder params) {
		// Opens the string with no leading comma, so this helper has to run first.
		params.append("ITEM_NO="
				+ (StringUtils.isNotEmpty(itemNumber) ? this.wrapUtils
						.wrapValue(itemNumber) : ""));
		params.append(",ITEM_REV="
				+ (StringUtils.isNotEmpty(itemRev) ? this.wrapUtils
						.wrapValue(itemRev) : ""));
		params.append(",ITEM_TYPE=" + StringUtils.defaultIfEmpty(itemType, ""));
		// The subtype is wrapped before the empty default is applied, so the default matters only
		// when wrapValue returns empty.
		params.append(",ITEM_SUBTYPE="
				+ StringUtils.defaultIfEmpty(this.wrapUtils
						.wrapValue(itemSubtype), ""));
		// instructionsType is not defaulted: a null value is written as the text null.
		params.append(",INSTRUCTIONS_TYPE=" + instructionsType);
	}

	/**
	 * IF related Order Id is present.
	 * 
	 * @param relatedOrderId
	 * @param params
	 */
	protected void appendParamsForRemovalDisposition(String relatedOrderId,
			StringBuilder params) {
		params.append(",RELATED_ORDER_ID=" + StringUtils.defaultIfEmpty(relatedOrderId, ""));
		// Removal disposition orders are always for quantity 1.
		params.append(",ORDER_QTY=" + NumberUtils.INTEGER_ONE);

		appendParamsHavingDiscDetails(params);
	}

	/**
	 * Method of create work order on pre event
	 * 
	 * @param itemType
	 * @param itemSubtype
	 * @param itemNumber
	 * @param itemRev
	 * @param planType
	 * @param planNumber
	 * @param planId
	 * @param instructionsType
	 */
	public void createWorkOrderRequestPre(String itemType, String itemSubtype,
			String itemNumber, String itemRev, String planType,
			String planNumber, String planId, String instructionsType) {
		// Delegates with no ERP order type, so no ERP_ORDER_TYPE key is written.
		this.createWorkOrderRequestPre(itemType, itemSubtype, itemNumber,
				itemRev, planType, planNumber, planId, instructionsType, null);
	}

	public void createWorkOrderRequestPre(String itemType, String itemSubtype,
			String itemNumber, String itemRev, String planType,
			String planNumber, String planId, String instructionsType,
			String erpOrderType) {
		String effectiveType = null;
		String udvId = null;
		String caption = LanguageUtils.getMessage("request.work.order");
		String hideColumns = "";
		StringBuilder params = new StringBuilder();

		// Unlike the order-creation path, item values here are appended unwrapped, and a null
		// value becomes the text null.
		params.append("ITEM_NO=" + itemNumber);
		params.append(",ITEM_REV=" + itemRev);
		params.append(",ITEM_TYPE=" + itemType);
		params.append(",ITEM_SUBTYPE="
				+ StringUtils.defaultIfEmpty(this.wrapUtils
						.wrapValue(itemSubtype), ""));
		params.append(",INSTRUCTIONS_TYPE=" + instructionsType);

		String workLocation = null;
		String program = null;

		// Unplanned request: empty flags default to N, and ITEM_ID, ITEM_TYPE and ITEM_SUBTYPE are
		// appended again from the item record.
		if (StringUtils.isEmpty(planId)) {
			// If unplanned work order.
			Map itemDesc = this.itemDao.selectItemDescription(itemNumber,
					itemRev);
			String workOrderSerialFlag = (String) itemDesc.get("WO_SERIAL_FLAG");
			String workOrderLotFlag = (String) itemDesc.get("WO_LOT_FLAG");
			workLocation = (String) itemDesc.get("WORK_LOC");
			program = (String) itemDesc.get("PROGRAM");

			params.append(",ITEM_ID=" + (String) itemDesc.get("ITEM_ID"));
			params.append(",ITEM_TYPE=" + (String) itemDesc.get("ITEM_TYPE"));
			params.append(",ITEM_SUBTYPE="
					+ StringUtils
							.defaultIfEmpty(this.wrapUtils
									.wrapValue((String) itemDesc.get("ITEM_SUBTYPE")),
									""));
			params.append(",WO_SERIAL_FLAG="
					+ StringUtils.defaultIfEmpty(workOrderSerialFlag, "N"));
			params.append(",WO_LOT_FLAG="
					+ StringUtils.defaultIfEmpty(workOrderLotFlag, "N"));
			params.append(",ASGND_WORK_LOC="
					+ StringUtils.defaultIfEmpty(workLocation, ""));
			params.append(",PROGRAM=" + StringUtils.defaultIfEmpty(program, ""));

			// Example: both flags N hides SERIAL_NO_LIST and LOT_NO; only lot N hides LOT_NO.
			if (SoluminaUtils.stringEquals(workOrderSerialFlag, "N")
					&& SoluminaUtils.stringEquals(workOrderLotFlag, "N")) {
				hideColumns = "SERIAL_NO_LIST,LOT_NO";
			} else if (SoluminaUtils.stringEquals(workOrderSerialFlag, "N")) {
				hideColumns = "SERIAL_NO_LIST";
			} else if (SoluminaUtils.stringEquals(workOrderLotFlag, "N")) {
				hideColumns = "LOT_NO";
			}

			udvId = "MFI_AFD79C22D88540BCA65D026E22FC8794";
			caption = LanguageUtils.getMessage("request.unplanned.work.order");
		} else {
			// The effectivity type is looked up by plan id alone, with null version, revision and
			// alterations. The first row's type is read before the MFI_51561 and MFI_51562 count
			// checks.
			List uniqueEffectiveType = this.planEffectivityDao
					.selectUniqueEffectivityType(planId, null, null, null, false);
			ListIterator iterator1 = uniqueEffectiveType.listIterator();

			if (iterator1.hasNext()) {
				Map row = (Map) iterator1.next();
				effectiveType = (String) row.get("EFF_TYPE");
			}

			if (uniqueEffectiveType.size() > 1) {
				this.message.raiseError("MFI_51561");
			}

			if (uniqueEffectiveType.isEmpty()) {
				this.message.raiseError("MFI_51562");
			}

			// Chooses the request UDV by effectivity type. Types other than LOT, SERIAL and DATE
			// use the same UDV as unplanned requests.
			if (SoluminaUtils.stringEquals(effectiveType, "LOT")) {
				udvId = "MFI_B1AA49B1FED148CC9669B99E6EF5F6F7";
			} else if (SoluminaUtils.stringEquals(effectiveType, "SERIAL")) {
				udvId = "MFI_1F6A9E03A3B94B3CA485993673CFBF9F";
			} else if (SoluminaUtils.stringEquals(effectiveType, "DATE")) {
				udvId = "MFI_0690DE1C2EB1463D9FE81DD4B15C2797";
			} else {
				udvId = "MFI_AFD79C22D88540BCA65D026E22FC8794";
			}

			params.append(",EFF_TYPE=" + effectiveType);
			params.append(",PLAN_NO=" + planNumber);
			params.append(",PLAN_ID=" + planId);
		}

		// PLAN_TYPE is written on both paths, and ERP_ORDER_TYPE only when one is given.
		params.append(",PLAN_TYPE=" + planType);
		if (StringUtils.isNotEmpty(erpOrderType)) {
			params.append(",ERP_ORDER_TYPE=" + erpOrderType);
		}

		this.event.showUdv(udvId, "Insert", caption,
				hideColumns, params.toString());
	}

	/**
	 * Method of insert on pre event
	 * 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param effectivityType
	 * @param notes
	 */
	public void preInsert(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String effectivityType, String notes) {
		// Runs every pre-insert check: privilege, mandatory type, plan existence, existing
		// effectivity, MRO type, unit type match, and serial or lot flags.
		this.validatePlanEffectivityPre(planId, planVersion, planRevision,
				planAlterations, effectivityType);

		String partNumber = selectPlanPartNumber(planId, planVersion,
				planRevision, planAlterations);

		// The string starts with a comma. Type, part number and notes use the two-argument
		// wrapValue with Y, and notes is wrapped even when it is empty.
		String parameters = ",PLAN_ID=" + planId + ",PLAN_VERSION="
				+ planVersion + ",PLAN_REVISION=" + planRevision
				+ ",PLAN_ALTERATIONS=" + planAlterations + ",EFF_TYPE=" +
				(StringUtils.isNotEmpty(effectivityType) ? this.wrapUtils.wrapValue(effectivityType, "Y") : "") + ",PART_NO=" +
				(StringUtils.isNotEmpty(partNumber) ? this.wrapUtils.wrapValue(partNumber, "Y") : "") + ",NOTES=" + this.wrapUtils.wrapValue(notes, "Y");

		// Opens the entry UDV that matches the type.
		showPlanEffectivityUDVByType(effectivityType, parameters);
	}

	@Override
	public void carryForwardBomEffectivityToPlan(String fromBomId,
			String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		// Each BOM effectivity row is validated and inserted into the plan one at a time. The
		// BOM's UNIT_TYPE column supplies the plan effectivity type.
		List<Map<String, Object>> effectivityList = this.bomDao
				.selectBomEffectivityInfoByBomId(fromBomId);

		for (Map<String, Object> map : effectivityList) {
			String effectivityType = (String) map.get("UNIT_TYPE");
			String effFrom = (String) map.get("EFF_FROM");
			String effThru = (String) map.get("EFF_THRU");
			Date effFromDate = (Date) map.get("EFF_FROM_DATE");
			Date effThruDate = (Date) map.get("EFF_THRU_DATE");

			// Both the string bounds and the date bounds are passed, so one call handles unit and
			// DATE rows.
			validateAndInsertBomEffectivitiesToPlan(fromBomId, planId,
					planVersion, planRevision, planAlterations, effectivityType,
					effFrom, effThru, effFromDate, effThruDate);

		}

	}

	public void validateAndInsertBomEffectivitiesToPlan(String fromBomId,
			String planId, Number planVersion, Number planRevision,
			Number planAlterations, String effectivityType, String effFrom,
			String effThru, Date effFromDate, Date effThruDate) {
		String effFromDateString = null;
		String effThruDateString = null;

		// Dates are formatted with the client @DATE_MASK, and typeCheckInsert parses the strings
		// it receives.
		String dateTimeFormat = this.parameters
				.getClientSessionParameter("@DATE_MASK");
		SimpleDateFormat formatter = new SimpleDateFormat(dateTimeFormat);

		// An effectivity type that does not exist is rejected before the plan-level checks run.
		this.bomEff
				.raiseErrorIfEffectivityTypeDoesNotExist(effectivityType);
		validatePlanEffectivityPre(planId, planVersion, planRevision,
				planAlterations, effectivityType);

		// From dates move to the start of the day and thru dates to the end of the day. A null
		// thru stays null, which typeCheckInsert treats as open ended.
		if (effFromDate != null) {
			effFromDate = this.dateUtils.appendStartTime(effFromDate);
			effFromDateString = formatter.format(effFromDate);
		}

		if (effThruDate != null) {
			effThruDate = this.dateUtils.appendEndTime(effThruDate);
			effThruDateString = formatter.format(effThruDate);
		}

		// Notes are passed as null; typeCheckInsert writes an empty notes value for the UDV.
		typeCheckInsert(planId, planVersion, planRevision, planAlterations,
				effectivityType, effFrom, effThru, effFromDateString,
				effThruDateString, null);
	}

	protected String selectPlanPartNumber(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		return this.planEffectivityDao.selectPartNumber(planId,
				planVersion, planRevision, planAlterations);
	}

	/**
	 * @param effectivityType
	 * @param parameters
	 */
	protected void showPlanEffectivityUDVByType(String effectivityType,
			String parameters) {
		String hide = null;
		// A null type is treated as UNIT, and only DATE gets the date entry UDV.
		if (effectivityType == null) {
			effectivityType = "UNIT";
		}

		if (!effectivityType.equals("DATE")) {
			this.event.showUdv("MFI_1005372", StringUtils
					.upperCase("Insert"), LanguageUtils
					.getMessage("plan.effectivity.unit.input"), hide, parameters);
		} else {
			this.event.showUdv("MFI_1005371", StringUtils
					.upperCase("Insert"), LanguageUtils
					.getMessage("plan.effectivity.date.input"), hide, parameters);
		}
	}

	/**
	 * Validate Plan Effectivity in Pre
	 * 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param effectivityType
	 */
	protected void validatePlanEffectivityPre(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String effectivityType) {
		String unitType = null;
		String instructionsType = null;

		// The insert requires the ORDER_CREATE privilege and a non-empty effectivity type.
		this.validator.checkUserPrivilege("ORDER_CREATE");
		this.validator.checkMandatoryField("Effectivity Type", effectivityType);

		if (!this.planEffectivityDao.doesPlanExist(planId, planVersion,
				planRevision, planAlterations)) {
			this.message.raiseError("MFI_51623");
		}

		// Raises MFI_51561 when hasExistingEffectivity returns false for this plan id and type.
		if (!this.planEffectivityDao.hasExistingEffectivity(planId,
				effectivityType)) {
			this.message.raiseError("MFI_51561");
		}

		// If the plan row is missing, the exception is only logged, and instructionsType and
		// unitType stay null, so the MRO and unit type checks below pass.
		try {
			Map planInfoMap = this.planObjectDao.selectPlan(planId, planVersion,
					planRevision, planAlterations);

			instructionsType = (String) planInfoMap.get("INSTRUCTIONS_TYPE");

			if (SoluminaUtils.stringEquals(instructionsType, "MRO-Part")
					|| SoluminaUtils.stringEquals(instructionsType,
							"MRO-Upgrade")) {
				this.message.raiseError("MFI_79211AF0EC4D2DA1E04400144FA7B7D2");
			}

			unitType = (String) planInfoMap.get("UNIT_TYPE");
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}

		// Types other than SERIAL, LOT and DATE must equal the plan's UNIT_TYPE when the plan has
		// one. Example: plan unit type TAIL with type TAIL passes; type HULL raises MFI_54733.
		if (!"SERIAL".equals(effectivityType) && !"LOT".equals(effectivityType)
				&& !"DATE".equals(effectivityType)
				&& StringUtils.isNotEmpty(unitType)
				&& !SoluminaUtils.stringEquals(unitType, effectivityType)) {
			this.message.raiseError("MFI_54733");
		}

		// IF serial or lot effectivity is requested,
		// check the serial or lot flag information of the plan.
		if (SoluminaUtils.stringEquals(effectivityType, "SERIAL")) {
			// Any row returned by the serial flag query raises MFI_1068 with the version and
			// revision. The LOT branch does the same with MFI_1069.
			List planInfo = this.planEffectivityDao
					.selectPlanSerialFlagInformation(planId, planVersion,
							planRevision, planAlterations);
			ListIterator planInfoIt = planInfo.listIterator();

			if (planInfoIt.hasNext()) {
				this.message.raiseError("MFI_1068", planVersion.toString(),
						planRevision.toString());
			}
		} else if (SoluminaUtils.stringEquals(effectivityType, "LOT")) {
			List planInfo = this.planEffectivityDao.selectPlanLotFlagInformation(
					planId, planVersion, planRevision, planAlterations);
			ListIterator planInfoIt = planInfo.listIterator();

			if (planInfoIt.hasNext()) {
				this.message.raiseError("MFI_1069", planVersion.toString(),
						planRevision.toString());
			}
		}
	}

	/**
	 * @param errorMessage
	 * @param planVersion
	 * @param planRevision
	 * @param effectivityType
	 * @param newRangeStart
	 * @param newRangeEnd
	 * @param oldRangeStart
	 * @param oldRangeEnd
	 * @return
	 */
	public String buildMessage(String errorMessage, String planVersion,
			String planRevision, String effectivityType, Date newRangeStart,
			Date newRangeEnd, Date oldRangeStart, Date oldRangeEnd) {
		// Raises when any argument is missing. errorMessage may be empty here, since it is the
		// running text each call appends to.
		if (StringUtils.isEmpty(planVersion)
				|| StringUtils.isEmpty(planRevision)
				|| StringUtils.isEmpty(effectivityType) || newRangeStart == null
				|| newRangeEnd == null || oldRangeStart == null
				|| oldRangeEnd == null) {
			this.message.raiseError("MFI_CB274FDBEF7447D5B0A262B41A092F9D");
		}

		String messageText = null;
		String results = null;
		String string = null;
		Date localNewRangeStart = null;
		Date localOldRangeStart = null;
		Date localOldRangeEnd = null;
		Date date1 = null;
		Date date2 = null;
		Date maxDateParsed = null;

		// Dates in the message are formatted with the client @DATE_MASK.
		SimpleDateFormat dateFormatter = new SimpleDateFormat(
				this.parameters.getClientSessionParameter("@DATE_MASK"));

		// shift the ranges to client time for display
		localNewRangeStart = this.dateUtils.tzShiftToClient(newRangeStart);
		localOldRangeStart = this.dateUtils.tzShiftToClient(oldRangeStart);
		localOldRangeEnd = this.dateUtils.tzShiftToClient(oldRangeEnd);
		String messageId = null;

		Date oldRangeEndParsed = null;
		Date oldRangeStartParsed = null;
		String oldRangeEndParsedString = null;
		String oldRangeStartParsedString = null;
		try {
			// Formatting and re-parsing trims each old bound to what the mask shows. This gives
			// the strings used for %V3, %V4 and %V5.
			oldRangeEndParsed = SoluminaUtils.parseDate(dateFormatter
					.format(localOldRangeEnd).toString());
			oldRangeEndParsedString = dateFormatter.format(oldRangeEndParsed);
			maxDateParsed = SoluminaConstants.MAXIMUM_DATE;
			oldRangeStartParsed = SoluminaUtils.parseDate(dateFormatter
					.format(localOldRangeStart).toString());
			oldRangeStartParsedString = dateFormatter
					.format(oldRangeStartParsed);
		} catch (ParseException e) {
			logger.debug(e.getMessage(), e);
			this.message.raiseError("MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
					this.parameters.getClientSessionParameter("@ShortDateFormat"));
		}

		// An old range that ends at MAXIMUM_DATE is shown as <UP> instead of a date.
		if (oldRangeEnd.equals(maxDateParsed)) {
			string = "<UP>";
		} else {
			string = oldRangeEndParsedString;
		}

		// Case 1: the new start is after the old start and at or before the old end, and the new
		// end is at or past the old end, so the old range is cut short. Example: old days 1 to 31,
		// new days 15 to 60 gives %V6 day 14, at end of day.
		if (newRangeStart.compareTo(oldRangeStart) > 0
				&& newRangeStart.compareTo(oldRangeEnd) <= 0
				&& newRangeEnd.compareTo(oldRangeEnd) >= 0) {
			messageText = this.message.buildMessage("", "MFI_53385");

			// getting the date and shifting to the client-time
			// will give me the date of the client
			date1 = this.dateUtils.appendEndTime(this.dateUtils
					.tzShiftToClient(new Date(
							localNewRangeStart.getTime() - 86400000L)));
			results = StringUtils.replace(messageText, "%V1", planVersion);
			results = StringUtils.replace(results, "%V2", planRevision);

			Date date1Parsed = null;
			try {
				date1Parsed = SoluminaUtils.parseDate(dateFormatter
						.format(date1).toString());
			} catch (ParseException e) {
				logger.debug(e.getMessage(), e);
				this.message
						.raiseError(
								"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
								this.parameters
										.getClientSessionParameter("@ShortDateFormat"));
			}

			results = StringUtils.replace(results, "%V3",
					oldRangeStartParsedString);
			results = StringUtils.replace(results, "%V4", string);
			results = StringUtils.replace(results, "%V5",
					oldRangeStartParsedString);
			results = StringUtils.replace(results, "%V6",
					dateFormatter.format(date1Parsed));

			messageId = "MFI_53385";
		} else if (newRangeEnd.compareTo(oldRangeStart) >= 0
				&& newRangeEnd.compareTo(oldRangeEnd) < 0
				&& newRangeStart.compareTo(oldRangeStart) <= 0) {
			// Case 2: the new end is inside the old range and the new start is at or before the
			// old start, so the old range starts later. Example: old days 10 to 31, new days 1 to
			// 15 gives %V5 day 16 and %V6 the old end.
			messageText = this.message.buildMessage("", "MFI_53385");

			// getting the date and shifting to the client-time
			// will give me the date of the client
			date2 = this.dateUtils.appendStartTime(this.dateUtils
					.tzShiftToClient(new Date(
							newRangeEnd.getTime() + 86400000L)));
			results = StringUtils.replace(messageText, "%V1", planVersion);
			results = StringUtils.replace(results, "%V2", planRevision);

			Date date2Parsed = null;
			try {
				date2Parsed = SoluminaUtils.parseDate(dateFormatter
						.format(date2).toString());
			} catch (ParseException e) {
				logger.debug(e.getMessage(), e);
				this.message
						.raiseError(
								"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
								this.parameters
										.getClientSessionParameter("@ShortDateFormat"));
			}

			results = StringUtils.replace(results, "%V3",
					oldRangeStartParsedString);
			results = StringUtils.replace(results, "%V4", string);
			results = StringUtils.replace(results, "%V5",
					dateFormatter.format(date2Parsed));
			results = StringUtils.replace(results, "%V6", string);

			messageId = "MFI_53385";
		} else if (oldRangeStart.compareTo(newRangeStart) >= 0
				&& oldRangeStart.compareTo(newRangeEnd) <= 0
				&& oldRangeEnd.compareTo(newRangeStart) >= 0
				&& oldRangeEnd.compareTo(newRangeEnd) <= 0) {
			// Case 3: the old range lies wholly within the new one and would be removed. Only %V1
			// to %V4 are filled.
			messageText = this.message.buildMessage("", "MFI_54230");
			results = StringUtils.replace(messageText, "%V1", planVersion);
			results = StringUtils.replace(results, "%V2", planRevision);
			results = StringUtils.replace(results, "%V3",
					oldRangeStartParsedString);
			results = StringUtils.replace(results, "%V4", string);

			messageId = "MFI_54230";
		} else if (newRangeStart.compareTo(oldRangeStart) >= 0
				&& newRangeStart.compareTo(oldRangeEnd) <= 0
				&& newRangeEnd.compareTo(oldRangeStart) >= 0
				&& newRangeEnd.compareTo(oldRangeEnd) <= 0) {
			// Case 4: the new range lies inside the old one, which would be split around it.
			// Example: old days 1 to 31, new days 10 to 20 gives %V6 day 9 and %V7 day 21.
			messageText = this.message.buildMessage("", "MFI_54229");
			date1 = this.dateUtils.appendEndTime(this.dateUtils
					.tzShiftToClient(new Date(
							newRangeStart.getTime() - 86400000L)));
			date2 = this.dateUtils.appendStartTime(this.dateUtils
					.tzShiftToClient(new Date(
							newRangeEnd.getTime() + 86400000L)));
			results = StringUtils.replace(messageText, "%V1", planVersion);
			results = StringUtils.replace(results, "%V2", planRevision);

			Date date1Parsed = null;
			Date date2Parsed = null;
			try {
				date1Parsed = SoluminaUtils.parseDate(dateFormatter
						.format(date1).toString());
				date2Parsed = SoluminaUtils.parseDate(dateFormatter
						.format(date2).toString());
			} catch (ParseException e) {
				logger.debug(e.getMessage(), e);
				this.message
						.raiseError(
								"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
								this.parameters
										.getClientSessionParameter("@ShortDateFormat"));
			}

			results = StringUtils.replace(results, "%V3",
					oldRangeStartParsedString);
			results = StringUtils.replace(results, "%V4", string);
			results = StringUtils.replace(results, "%V5",
					oldRangeStartParsedString);
			results = StringUtils.replace(results, "%V6",
					dateFormatter.format(date1Parsed));
			results = StringUtils.replace(results, "%V7",
					dateFormatter.format(date2Parsed));
			results = StringUtils.replace(results, "%V8", string);

			messageId = "MFI_54229";
		} else if (newRangeStart.compareTo(oldRangeStart) == 0) {
			// Equal starts not caught by the cases above reuse the MFI_54230 removal text.
			messageText = this.message.buildMessage("", "MFI_54230");
			results = StringUtils.replace(messageText, "%V1", planVersion);
			results = StringUtils.replace(results, "%V2", planRevision);
			results = StringUtils.replace(results, "%V3",
					oldRangeStartParsedString);
			results = StringUtils.replace(results, "%V4", string);

			messageId = "MFI_54230";
		}

		// One line per overlapping row is appended. If no case matched, results is null and the
		// text null is appended before the error below.
		errorMessage = errorMessage + results + "\n";

		// No case matched: MFI_54249 is raised with the messageId, which is still null.
		if (StringUtils.isEmpty(results)) {
			this.message.raiseError("MFI_54249", messageId);
		}

		return errorMessage;
	}

	/**
	 * @param errorMessage
	 * @param planVersion
	 * @param planRevision
	 * @param effectivityType
	 * @param newRangeStart
	 * @param newRangeEnd
	 * @param oldRangeStart
	 * @param oldRangeEnd
	 * @return
	 */
	public String buildPreparedMessage(String errorMessage,
			String planVersion, String planRevision, String effectivityType,
			Date newRangeStart, Date newRangeEnd, Date oldRangeStart,
			Date oldRangeEnd) {
		// Same checks as buildMessage, except that errorMessage must also be non-empty here.
		if (StringUtils.isEmpty(errorMessage)
				|| StringUtils.isEmpty(planVersion)
				|| StringUtils.isEmpty(planRevision)
				|| StringUtils.isEmpty(effectivityType) || newRangeStart == null
				|| newRangeEnd == null || oldRangeStart == null
				|| oldRangeEnd == null) {
			this.message.raiseError("MFI_CB274FDBEF7447D5B0A262B41A092F9D");
		}

		String messageText = null;
		String results = null;
		String string = null;
		Date date1 = null;
		Date date2 = null;
		String messageId3 = null;
		Date maxDateParsed = null;
		String oldRangeEndParsed = null;
		Date oldRangeStartParsed = null;

		SimpleDateFormat dateFormatter = new SimpleDateFormat(
				this.parameters.getClientSessionParameter("@DATE_MASK"));
		try {
			// oldRangeEndParsed holds the Date.toString() form of the re-parsed end, not the
			// masked form. No time zone shift is applied anywhere in this method.
			oldRangeEndParsed = SoluminaUtils.parseDate(
					dateFormatter.format(oldRangeEnd).toString()).toString();
			maxDateParsed = SoluminaConstants.MAXIMUM_DATE;
			oldRangeStartParsed = SoluminaUtils.parseDate(dateFormatter
					.format(oldRangeStart).toString());
		} catch (ParseException e) {
			logger.debug(e.getMessage(), e);
			this.message.raiseError("MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
					this.parameters.getClientSessionParameter("@ShortDateFormat"));
		}

		if (oldRangeEnd.equals(maxDateParsed)) {
			string = "<UP>";
		} else {
			string = oldRangeEndParsed;
		}

		// The cases mirror buildMessage with some bounds strict. Here case 1 needs the new start
		// to be strictly before the old end.
		if (newRangeStart.compareTo(oldRangeStart) > 0
				&& newRangeStart.compareTo(oldRangeEnd) < 0
				&& newRangeEnd.compareTo(oldRangeEnd) >= 0) {
			messageText = this.message.buildMessage("", "MFI_53385");
			// The day before the new start, unshifted. %V6 shows it through Date.toString().
			date1 = new Date(newRangeStart.getTime() - 86400000L);
			results = StringUtils.replace(messageText, "%V1", planVersion);
			results = StringUtils.replace(results, "%V2", planRevision);

			Date date1Parsed = null;
			try {
				date1Parsed = SoluminaUtils.parseDate(dateFormatter
						.format(date1).toString());
			} catch (ParseException e) {
				logger.debug(e.getMessage(), e);
				this.message
						.raiseError(
								"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
								this.parameters
										.getClientSessionParameter("@ShortDateFormat"));
			}

			results = StringUtils.replace(results, "%V3",
					oldRangeStartParsed.toString());
			results = StringUtils.replace(results, "%V4", string);
			results = StringUtils.replace(results, "%V5",
					oldRangeStartParsed.toString());
			results = StringUtils.replace(results, "%V6",
					date1Parsed.toString());

			errorMessage = errorMessage + results + "\n";
			messageId3 = "MFI_53385";
		} else if (newRangeEnd.compareTo(oldRangeStart) > 0
				&& newRangeEnd.compareTo(oldRangeEnd) < 0
				&& newRangeStart.compareTo(oldRangeStart) <= 0) {
			// Case 2 here requires the new end to be strictly after the old start, which
			// buildMessage does not.
			messageText = this.message.buildMessage("", "MFI_53385");
			date2 = new Date(newRangeEnd.getTime() + 86400000L);
			results = StringUtils.replace(messageText, "%V1", planVersion);
			results = StringUtils.replace(results, "%V2", planRevision);

			Date date2Parsed = null;
			try {
				date2Parsed = SoluminaUtils.parseDate(dateFormatter
						.format(date2).toString());
			} catch (ParseException e) {
				logger.debug(e.getMessage(), e);
				this.message
						.raiseError(
								"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
								this.parameters
										.getClientSessionParameter("@ShortDateFormat"));
			}

			results = StringUtils.replace(results, "%V3",
					oldRangeStartParsed.toString());
			results = StringUtils.replace(results, "%V4", string);
			results = StringUtils.replace(results, "%V5",
					date2Parsed.toString());
			results = StringUtils.replace(results, "%V6", string);

			errorMessage = errorMessage + results + "\n";
			messageId3 = "MFI_53385";
		} else if (oldRangeStart.compareTo(newRangeStart) > 0
				&& oldRangeStart.compareTo(newRangeEnd) < 0
				&& oldRangeEnd.compareTo(newRangeStart) > 0
				&& oldRangeEnd.compareTo(newRangeEnd) < 0) {
			// Case 3 is strict on all four bounds. An old range that shares a bound with the new
			// one matches no case and reaches MFI_54249.
			messageText = this.message.buildMessage("", "MFI_54230");
			results = StringUtils.replace(messageText, "%V1", planVersion);
			results = StringUtils.replace(results, "%V2", planRevision);
			results = StringUtils.replace(results, "%V3",
					oldRangeStartParsed.toString());
			results = StringUtils.replace(results, "%V4", string);

			errorMessage = errorMessage + results + "\n";
			messageId3 = "MFI_54230";
		} else if (newRangeStart.compareTo(oldRangeStart) > 0
				&& newRangeStart.compareTo(oldRangeEnd) < 0
				&& newRangeEnd.compareTo(oldRangeStart) > 0
				&& newRangeEnd.compareTo(oldRangeEnd) < 0) {
			// Case 4 with strict bounds: the new range sits strictly inside the old one, with one
			// day subtracted and one day added for %V6 and %V7.
			messageText = this.message.buildMessage("", "MFI_54229");
			date1 = new Date(newRangeStart.getTime() - 86400000L);
			date2 = new Date(newRangeEnd.getTime() + 86400000L);
			results = StringUtils.replace(messageText, "%V1", planVersion);
			results = StringUtils.replace(results, "%V2", planRevision);

			Date date1Parsed = null;
			Date date2Parsed = null;
			try {
				date1Parsed = SoluminaUtils.parseDate(dateFormatter
						.format(date1).toString());
				date2Parsed = SoluminaUtils.parseDate(dateFormatter
						.format(date2).toString());
			} catch (ParseException e) {
				logger.debug(e.getMessage(), e);
				this.message
						.raiseError(
								"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
								this.parameters
										.getClientSessionParameter("@ShortDateFormat"));
			}

			results = StringUtils.replace(results, "%V3",
					oldRangeStartParsed.toString());
			results = StringUtils.replace(results, "%V4", string);
			results = StringUtils.replace(results, "%V5",
					oldRangeStartParsed.toString());
			results = StringUtils.replace(results, "%V6",
					date1Parsed.toString());
			results = StringUtils.replace(results, "%V7",
					date2Parsed.toString());
			results = StringUtils.replace(results, "%V8", string);

			errorMessage = errorMessage + results + "\n";
			messageId3 = "MFI_54229";
		}

		// Unlike buildMessage, the text is appended to errorMessage only inside a matched case.
		if (StringUtils.isEmpty(results)) {
			this.message.raiseError("MFI_54249", messageId3);
		}

		return errorMessage;
	}

	/**
	 * Converts a date string from one format to another
	 * 
	 * @param dateIn
	 *            A date string in formatIn format
	 * @param formatIn
	 *            Format string of dateIn
	 * @param formatOut
	 *            Format string of the returned date
	 * @return dateIn in formatOut format
	 */
	public String dateConvert(String dateIn, String formatIn, String formatOut) {
		// parse with a ParsePosition returns null instead of throwing on bad input. Formatting
		// that null then throws, and the catch turns it into an empty string.
		try {
			return new SimpleDateFormat(formatOut)
					.format(new SimpleDateFormat(formatIn).parse(dateIn,
							new ParsePosition(0)));
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}
		return "";
	}

	/**
	 * Inserts a plan effectivity and adjusts the overlapping effectivities of
	 * the plan.
	 * 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param effectivityType
	 * @param effectivityFrom
	 * @param effectivityThru
	 * @param notes
	 */
	@Override
	public void typeInsert(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String effectivityType, String effectivityFrom,
			String effectivityThru, String notes) {
		// Required fields. effectivityThru may be empty, which means the range is open ended.
		if (StringUtils.isEmpty(planId) || planVersion == null
				|| planRevision == null || planAlterations == null
				|| StringUtils.isEmpty(effectivityType)
				|| StringUtils.isEmpty(effectivityFrom)) {
			this.message.raiseError("MFI_CB274FDBEF7447D5B0A262B41A092F9D");
		}
		// An empty thru is compared as Integer.MAX_VALUE, so an open numeric range reaches past
		// every finite value.
		Number maxLimit = new Integer(Integer.MAX_VALUE);
		Date maxDateParsed = null;

		SimpleDateFormat dateFormatter = new SimpleDateFormat(
				this.parameters.getClientSessionParameter("@DATE_MASK"));
		SimpleDateFormat fixDateFormatter = new SimpleDateFormat(
				"MM/dd/yyyy HH:mm:ss");

		maxDateParsed = SoluminaConstants.MAXIMUM_DATE;

		// The list is stored in the user context before processing, because
		// generateRoutingOutboundXml reads it from there.
		List effectivityChangePlanList = new ArrayList();
		Map effMap = null;
		ContextUtil.getUser().getContext()
				.set("PlanKeyInfoList", effectivityChangePlanList);
		// Every type other than DATE is handled as a unit range.
		if (!"DATE".equals(effectivityType)) {
			processNonDateEffectivity(planId, planVersion, planRevision,
					planAlterations, effectivityType, effectivityFrom,
					effectivityThru, notes, maxLimit, effectivityChangePlanList);
		} else {
			processDateEffectivity(planId, planVersion, planRevision,
					planAlterations, effectivityType, effectivityFrom,
					effectivityThru, notes, maxDateParsed, dateFormatter,
					fixDateFormatter, effectivityChangePlanList);
		}

		// Events are published for every plan key collected, and then the BOM line components of
		// the new effectivity's plan are reset.
		generateRoutingOutboundXml();

		this.bom.resetBomLineCompsForNewEffectivity(planId, planVersion,
				planRevision, planAlterations);
	}

	/**
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param effectivityType
	 * @param effectivityFrom
	 * @param effectivityThru
	 * @param notes
	 * @param maxDateParsed
	 * @param dateFormatter
	 * @param fixDateFormatter
	 * @param effectivityChangePlanList
	 */
	protected void processDateEffectivity(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String effectivityType, String effectivityFrom,
			String effectivityThru, String notes, Date maxDateParsed,
			SimpleDateFormat dateFormatter, SimpleDateFormat fixDateFormatter,
			List effectivityChangePlanList) {
		Date dateFromParsed = null;
		Date dateThruParsed = null;
		// The new from date is parsed and shifted to server time. The new thru is parsed and
		// shifted too, or is MAXIMUM_DATE when open.
		dateFromParsed = validateAndParseEffectivityFromDate(effectivityFrom,
				dateFromParsed);
		Date inputEffectivityFromDate = this.dateUtils
				.tzShiftToServer(dateFromParsed);
		Date inputEffectivityThruDate = validateAndParseEffectivityThruDate(
				effectivityThru, dateThruParsed);
		// Each existing date row of this type for the plan id is compared with the new range. The
		// row's own version, revision and alterations key its update, delete or insert.
		List planEffectivity = this.planEffectivityDao
				.selectPlanEffectivityWithDate(planId, effectivityType);
		ListIterator planEffectivityIt = planEffectivity.listIterator();

		while (planEffectivityIt.hasNext()) {
			// hold the keys that i will have from the query
			Map row = (Map) planEffectivityIt.next();
			Number localPlanVersion = (Number) row.get("PLAN_VERSION");
			Number localPlanRevision = (Number) row.get("PLAN_REVISION");
			Number localPlanAlterations = (Number) row.get("PLAN_ALTERATIONS");
			String localEffectivityFrom = (String) row.get("EFF_FROM");
			String localEffectivityThru = (String) row.get("EFF_THRU");

			// hold the dates that i will have from the query
			Date effectivityFromDate = (Date) row.get("EFF_FROM_DATE");
			Date effectivityThruDate = (Date) row.get("EFF_THRU_DATE");

			// normalize the plan key numbers to whole BigDecimals
			localPlanVersion = new BigDecimal(localPlanVersion.intValue());
			localPlanRevision = new BigDecimal(localPlanRevision.intValue());
			localPlanAlterations = new BigDecimal(localPlanAlterations
					.intValue());

			// instantiate the Calendars that will hold the retrieved dates
			Calendar effectivityFromCalendar = Calendar.getInstance();
			Calendar effectivityThruCalendar = Calendar.getInstance();
			Calendar inputEffectivityFromCalendar = Calendar.getInstance();
			Calendar inputEffectivityThruCalendar = Calendar.getInstance();

			// An open-ended existing row is compared as ending at MAXIMUM_DATE.
			if (effectivityThruDate == null) {
				effectivityThruDate = SoluminaConstants.MAXIMUM_DATE;
			}

			// set the calendar object to the specified date
			effectivityFromCalendar.setTime(effectivityFromDate);
			effectivityThruCalendar.setTime(effectivityThruDate);
			inputEffectivityFromCalendar.setTime(inputEffectivityFromDate);
			inputEffectivityThruCalendar.setTime(inputEffectivityThruDate);

			// Case 1: the new from is strictly inside the existing row and the new thru is at or
			// past its end, so the existing row is cut to end the day before the new from.
			// Example: existing days 1 to 31, new from day 15 with an open end leaves days 1 to
			// 14.
			if (inputEffectivityFromCalendar.after(effectivityFromCalendar)
					&& inputEffectivityFromCalendar
							.before(effectivityThruCalendar)
					&& (!inputEffectivityThruCalendar
							.before(effectivityThruCalendar))) {
				Date inputEffectivityFromDateMinusDay = null;
				try {
					inputEffectivityFromDateMinusDay = SoluminaUtils
							.parseDate(dateFormatter.format(
									new Date(inputEffectivityFromDate.getTime()
											- 86400000L)).toString());
				} catch (ParseException e) {
					logger.debug(e.getMessage(), e);
					this.message
							.raiseError(
									"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
									this.parameters
											.getClientSessionParameter("@ShortDateFormat"));
				}

				// The day-before value is shifted to client time, moved to end of day, and shifted
				// back, so the stored end is the client's end of day.
				Date date2 = this.dateUtils
						.tzShiftToServer(this.dateUtils.appendEndTime(this.dateUtils
								.tzShiftToClient(inputEffectivityFromDateMinusDay)));
				// The new end is stored both as a fixed-format string and as a Date.
				this.planEffectivityDao.updatePlanEffectivityWithDate(
						fixDateFormatter.format(date2),
						date2,
						planId,
						localPlanVersion,
						localPlanRevision,
						localPlanAlterations,
						effectivityType,
						localEffectivityFrom);

				addPlanToEffectivityChangeList(planId, localPlanVersion,
						localPlanRevision, localPlanAlterations,
						effectivityChangePlanList);
			} else if (inputEffectivityThruCalendar
					.after(effectivityFromCalendar)
					&& inputEffectivityThruCalendar
							.before(effectivityThruCalendar)
					&& (!inputEffectivityFromCalendar
							.after(effectivityFromCalendar))) {
				// Case 2: the new thru is strictly inside the existing row and the new from is at
				// or before its start. The existing row is deleted and re-inserted to start the
				// day after the new thru, keeping its old end. Example: existing days 10 to 31,
				// new days 1 to 15 gives days 16 to 31.
				Date inputEffectivityThruDatePlusDay = null;
				this.planEffectivityDao.deleteToUpdateUnit(planId,
						localPlanVersion, localPlanRevision,
						localPlanAlterations, effectivityType,
						localEffectivityFrom);

				try {
					inputEffectivityThruDatePlusDay = SoluminaUtils
							.parseDate(dateFormatter.format(
									new Date(inputEffectivityThruDate.getTime()
											+ 86400000L)).toString());
				} catch (ParseException e) {
					logger.debug(e.getMessage(), e);
					this.message
							.raiseError(
									"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
									this.parameters
											.getClientSessionParameter("@ShortDateFormat"));
				}

				Date date1 = this.dateUtils
						.tzShiftToServer(this.dateUtils.appendStartTime(this.dateUtils
								.tzShiftToClient(inputEffectivityThruDatePlusDay)));

				Date date2 = null;
				// An existing open end stays open: both its date and its string are written as
				// null.
				if (effectivityThruDate.compareTo(maxDateParsed) == 0) {
					date2 = null;
				} else {
					date2 = this.dateUtils
							.tzShiftToServer(this.dateUtils.appendEndTime(this.dateUtils
									.tzShiftToClient(effectivityThruDate)));
				}

				String stringDate1 = null;
				String stringDate2 = null;
				if (date1 != null) {
					stringDate1 = fixDateFormatter.format(date1);
				}
				if (date2 != null) {
					stringDate2 = fixDateFormatter.format(date2);
				}

				this.planEffectivityDao.insertPlanEffectivityWithDate(planId,
						localPlanVersion, localPlanRevision,
						localPlanAlterations, effectivityType, date1,
						stringDate1, date2, stringDate2);

				addPlanToEffectivityChangeList(planId, localPlanVersion,
						localPlanRevision, localPlanAlterations,
						effectivityChangePlanList);
			} else if ((effectivityFromCalendar
					.after(inputEffectivityFromCalendar)
					&& effectivityFromCalendar
							.before(inputEffectivityThruCalendar) || effectivityFromCalendar
					.equals(inputEffectivityFromCalendar))
					&& (effectivityThruCalendar
							.after(inputEffectivityFromCalendar)
							&& effectivityThruCalendar
									.before(inputEffectivityThruCalendar) || effectivityThruCalendar
							.equals(inputEffectivityThruCalendar))) {
				// Case 3: the existing row starts and ends within the new range, so it is only
				// deleted. && binds tighter than ||, so each side reads as strictly inside, or
				// equal to the matching new bound.
				this.planEffectivityDao.deleteToUpdateUnit(planId,
						localPlanVersion, localPlanRevision,
						localPlanAlterations, effectivityType,
						localEffectivityFrom);

				addPlanToEffectivityChangeList(planId, localPlanVersion,
						localPlanRevision, localPlanAlterations,
						effectivityChangePlanList);
			} else if (inputEffectivityFromCalendar
					.after(effectivityFromCalendar)
					&& inputEffectivityFromCalendar
							.before(effectivityThruCalendar)
					&& inputEffectivityThruCalendar
							.after(effectivityFromCalendar)
					&& inputEffectivityThruCalendar
							.before(effectivityThruCalendar)) {
				// Case 4: the new range is strictly inside the existing one. The existing row is
				// cut to end the day before the new from, and a second row runs from the day after
				// the new thru to the old end. Example: existing days 1 to 31, new days 10 to 20
				// gives days 1 to 9 and 21 to 31.
				Date inputEffectivityFromDateMinusDay = null;
				Date inputEffectivityThruDatePlusDay = null;
				try {
					inputEffectivityFromDateMinusDay = SoluminaUtils
							.parseDate(dateFormatter.format(
									new Date(inputEffectivityFromDate.getTime()
											- 86400000L)).toString());
					if (!inputEffectivityThruDate
							.equals(SoluminaConstants.MAXIMUM_DATE)) {
						inputEffectivityThruDatePlusDay = SoluminaUtils
								.parseDate(dateFormatter.format(
										new Date(inputEffectivityThruDate
												.getTime() + 86400000L))
										.toString());
					}
				} catch (ParseException e) {
					logger.debug(e.getMessage(), e);
					this.message
							.raiseError(
									"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
									this.parameters
											.getClientSessionParameter("@ShortDateFormat"));
				}

				Date date2 = this.dateUtils
						.tzShiftToServer(this.dateUtils.appendEndTime(this.dateUtils
								.tzShiftToClient(inputEffectivityFromDateMinusDay)));
				this.planEffectivityDao.updatePlanEffectivityWithDate(
						fixDateFormatter.format(date2),
						date2,
						planId,
						localPlanVersion,
						localPlanRevision,
						localPlanAlterations,
						effectivityType,
						localEffectivityFrom);

				Date date1 = this.dateUtils
						.tzShiftToServer(this.dateUtils.appendStartTime(this.dateUtils
								.tzShiftToClient(inputEffectivityThruDatePlusDay)));
				if (effectivityThruDate.compareTo(maxDateParsed) == 0) {
					date2 = null;
				} else {
					date2 = this.dateUtils
							.tzShiftToServer(this.dateUtils.appendEndTime(this.dateUtils
									.tzShiftToClient(effectivityThruDate)));
				}

				String stringDate1 = null;
				String stringDate2 = null;
				if (date1 != null) {
					stringDate1 = fixDateFormatter.format(date1);
				}
				if (date2 != null) {
					stringDate2 = fixDateFormatter.format(date2);
				}

				this.planEffectivityDao.insertPlanEffectivityWithDate(planId,
						localPlanVersion, localPlanRevision,
						localPlanAlterations, effectivityType, date1,
						stringDate1, date2, stringDate2);

				addPlanToEffectivityChangeList(planId, localPlanVersion,
						localPlanRevision, localPlanAlterations,
						effectivityChangePlanList);
			}
		}

		// insert the new date effectivity
		Date date2 = null;
		// An open new range is stored with a null thru date and string.
		if (maxDateParsed.compareTo(inputEffectivityThruDate) == 0) {
			date2 = null;
		} else {
			date2 = this.dateUtils
					.tzShiftToServer(this.dateUtils.appendEndTime(this.dateUtils
							.tzShiftToClient(inputEffectivityThruDate)));
		}
		// The new from is stored at the client's start of day, shifted back to server time.
		Date date1 = this.dateUtils
				.tzShiftToServer(this.dateUtils.appendStartTime(this.dateUtils
						.tzShiftToClient(inputEffectivityFromDate)));
		String stringDate1 = null;
		String stringDate2 = null;
		if (date1 != null) {
			stringDate1 = fixDateFormatter.format(date1);
		}
		if (date2 != null) {
			stringDate2 = fixDateFormatter.format(date2);
		}
		this.planEffectivityDao.insertPlanEffectivityWithDateWithNotes(planId,
				planVersion, planRevision, planAlterations, effectivityType,
				date1, stringDate1, date2, stringDate2, notes);
		// A Y in EFFECTIVTY_CALLED stops the current plan key from being added. The flag is read
		// and cleared together, so it affects only this one insert.
		String effectivityCalled = (String) SoluminaContextHolder
				.getUserContext().get("EFFECTIVTY_CALLED");
		SoluminaContextHolder.getUserContext().set("EFFECTIVTY_CALLED", null);

		if (!SoluminaUtils.stringEquals(effectivityCalled, "Y")) {
			addCurrentPlanVerRevEffectivityToList(planId, planVersion,
					planRevision, planAlterations, effectivityChangePlanList);
		}
	}

	/**
	 * @param effectivityThru
	 * @param dateThruParsed
	 * @return
	 */
	protected Date validateAndParseEffectivityThruDate(String effectivityThru,
			Date dateThruParsed) {
		Date inputEffectivityThruDate;
		// An empty value, or a masked blank containing "/ /", means the range is open ended and
		// ends at MAXIMUM_DATE.
		if (StringUtils.isEmpty(effectivityThru)
				|| effectivityThru.indexOf("/ /") > -1) {
			inputEffectivityThruDate = SoluminaConstants.MAXIMUM_DATE;
		} else {
			try {
				// Converting from @DATE_MASK to @DATE_MASK normalizes the text. Unparseable input
				// becomes an empty string before it reaches parseDate.
				dateThruParsed = SoluminaUtils.parseDate(
						dateConvert(
								effectivityThru,
								this.parameters
										.getClientSessionParameter("@DATE_MASK"),
								this.parameters
										.getClientSessionParameter("@DATE_MASK")));
			} catch (ParseException e) {
				logger.debug(e.getMessage(), e);
				this.message
						.raiseError(
								"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
								this.parameters
										.getClientSessionParameter("@ShortDateFormat"));
			}
			inputEffectivityThruDate = this.dateUtils
					.tzShiftToServer(dateThruParsed);
		}
		return inputEffectivityThruDate;
	}

	/**
	 * @param effectivityFrom
	 * @param dateFromParsed
	 * @return
	 */
	protected Date validateAndParseEffectivityFromDate(
			String effectivityFrom, Date dateFromParsed) {
		try {
			// A ParseException on the short-format attempt falls through to the second pattern.
			// Only a failure there raises the parse error.
			dateFromParsed = SoluminaUtils.parseDate(
					dateConvert(
							effectivityFrom,
							this.parameters
									.getClientSessionParameter("@ShortDateFormat"),
							this.parameters
									.getClientSessionParameter("@DATE_MASK")));
		} catch (ParseException e) {
			// retry with the Date.toString() format
			try {
				dateFromParsed = SoluminaUtils.parseDate(
						dateConvert(
								effectivityFrom,
								"EEE MMM dd HH:mm:ss zzz yyyy",
								this.parameters
										.getClientSessionParameter("@DATE_MASK")));
			} catch (ParseException ex) {
				logger.debug(ex.getMessage(), ex);
				this.message
						.raiseError(
								"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
								this.parameters
										.getClientSessionParameter("@ShortDateFormat"));
			}
		}
		// The dateFromParsed argument is only a starting value; the parsed result is what is
		// returned.
		return dateFromParsed;
	}

	/**
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param effectivityType
	 * @param effectivityFrom
	 * @param effectivityThru
	 * @param notes
	 * @param maxLimit
	 * @param effectivityChangePlanList
	 */
	protected void processNonDateEffectivity(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String effectivityType, String effectivityFrom,
			String effectivityThru, String notes, Number maxLimit,
			List effectivityChangePlanList) {
		// The lengths are character counts passed to the DAO together with the values. For an open
		// thru the length is that of 2147483647, which is 10.
		Number lengthFrom = new Integer(effectivityFrom.length());
		// Text that is not an int becomes 0 through toInt.
		Number inputEffectivityFrom = new Integer(NumberUtils
				.toInt(effectivityFrom));

		// an empty effectivityThru is open ended, so use the max limit
		Number lengthThru;
		Number inputEffectivityThru;
		if (!StringUtils.isEmpty(effectivityThru)) {
			lengthThru = new Integer(effectivityThru.length());
			inputEffectivityThru = new Integer(NumberUtils
					.toInt(effectivityThru));
		} else {
			inputEffectivityThru = maxLimit;
			lengthThru = new Integer(inputEffectivityThru.toString().length());
		}

		// Existing rows of this type for the plan id. Each row carries its own plan key, which is
		// used for its update or delete.
		List planInfo = this.planEffectivityDao.selectPlanInformationForDate(
				planId, effectivityType);
		ListIterator planInfoIt = planInfo.listIterator();

		while (planInfoIt.hasNext()) {
			Map row = (Map) planInfoIt.next();
			Number localPlanVersion = (Number) row.get("PLAN_VERSION");
			Number localPlanRevision = (Number) row.get("PLAN_REVISION");
			Number localPlanAlterations = (Number) row.get("PLAN_ALTERATIONS");
			String localEffectivityFrom = (String) row.get("EFF_FROM");
			String localEffectivityThru = (String) row.get("EFF_THRU");

			// normalize the plan key numbers to whole BigDecimals
			localPlanVersion = new BigDecimal(localPlanVersion.intValue());
			localPlanRevision = new BigDecimal(localPlanRevision.intValue());
			localPlanAlterations = new BigDecimal(localPlanAlterations
					.intValue());

			Number numberEffectivityFrom = new Integer(NumberUtils
					.toInt(localEffectivityFrom));
			Number numberEffectivityThru;

			// check the retrieved localEffectivityThru value
			if (!StringUtils.isEmpty(localEffectivityThru)) {
				numberEffectivityThru = new Integer(NumberUtils
						.toInt(localEffectivityThru));
			} else {
				numberEffectivityThru = maxLimit;
			}

			// Case 1: the new from is after the existing from and within its end, and the new thru
			// is at or past its end. The existing row is updated with the new from and its length.
			// Example: existing 1 to 100, new 50 to 200.
			if (inputEffectivityFrom.intValue() > numberEffectivityFrom
					.intValue()
					&& inputEffectivityFrom.intValue() <= numberEffectivityThru
							.intValue()
					&& inputEffectivityThru.intValue() >= numberEffectivityThru
							.intValue()) {
				this.planEffectivityDao.updatePlanEffectivityForDate(
						inputEffectivityFrom,
						lengthFrom,
						planId,
						localPlanVersion,
						localPlanRevision,
						localPlanAlterations,
						effectivityType,
						localEffectivityFrom);

				addPlanToEffectivityChangeList(planId, localPlanVersion,
						localPlanRevision, localPlanAlterations,
						effectivityChangePlanList);
			} else if (inputEffectivityThru.intValue() >= numberEffectivityFrom
					.intValue()
					&& inputEffectivityThru.intValue() < numberEffectivityThru
							.intValue()
					&& inputEffectivityFrom.intValue() <= numberEffectivityFrom
							.intValue()) {
				// delete
				this.planEffectivityDao.deleteToUpdateUnit(planId,
						localPlanVersion, localPlanRevision,
						localPlanAlterations, effectivityType,
						localEffectivityFrom);

				// insert
				this.planEffectivityDao.insertPlanEffectivity(planId,
						localPlanVersion, localPlanRevision,
						localPlanAlterations, effectivityType,
						inputEffectivityThru, lengthThru, localEffectivityThru);

				// Case 2: the new thru is inside the existing row and the new from is at or before
				// its start. The existing row was deleted and re-inserted with the new thru, its
				// length and the existing thru. Example: existing 50 to 200, new 1 to 100.
				addPlanToEffectivityChangeList(planId, localPlanVersion,
						localPlanRevision, localPlanAlterations,
						effectivityChangePlanList);
			} else if (
			numberEffectivityFrom.intValue() >= inputEffectivityFrom.intValue()
					&& numberEffectivityFrom.intValue() <= inputEffectivityThru
							.intValue()
					&& numberEffectivityThru.intValue() >= inputEffectivityFrom
							.intValue()
					&& numberEffectivityThru.intValue() <= inputEffectivityThru
							.intValue()) {
				// delete
				this.planEffectivityDao.deleteToUpdateUnit(planId,
						localPlanVersion, localPlanRevision,
						localPlanAlterations, effectivityType,
						localEffectivityFrom);

				// Case 3: the existing row lies wholly within the new range, so it is only
				// deleted. Example: existing 20 to 30, new 1 to 100.
				addPlanToEffectivityChangeList(planId, localPlanVersion,
						localPlanRevision, localPlanAlterations,
						effectivityChangePlanList);
			}
			else if (inputEffectivityFrom.intValue() >= numberEffectivityFrom
					.intValue()
					&& inputEffectivityFrom.intValue() <= numberEffectivityThru
							.intValue()
					&& inputEffectivityThru.intValue() >= numberEffectivityFrom
							.intValue()
					&& inputEffectivityThru.intValue() <= numberEffectivityThru
							.intValue()) {
				// update
				this.planEffectivityDao.updatePlanEffectivityForDate(
						inputEffectivityFrom,
						lengthFrom,
						planId,
						localPlanVersion,
						localPlanRevision,
						localPlanAlterations,
						effectivityType,
						localEffectivityFrom);

				// insert
				this.planEffectivityDao.insertPlanEffectivity(planId,
						localPlanVersion, localPlanRevision,
						localPlanAlterations, effectivityType,
						inputEffectivityThru, lengthThru, localEffectivityThru);

				// Case 4: the new range is inside the existing one, which is updated with the new
				// from and split by inserting a row with the new thru. Example: existing 1 to 100,
				// new 30 to 60 fails the earlier cases and lands here.
				addPlanToEffectivityChangeList(planId, localPlanVersion,
						localPlanRevision, localPlanAlterations,
						effectivityChangePlanList);
			}
		}

		// insert the new unit effectivity
		this.planEffectivityDao.insertToUpdateUnit(planId, planVersion,
				planRevision, planAlterations, effectivityType,
				effectivityFrom, effectivityThru, notes, ContextUtil
						.getUsername());

		// Same one-shot flag handling as in processDateEffectivity: a Y skips adding the current
		// plan key, and the flag is cleared either way.
		String effectivityCalled = (String) SoluminaContextHolder
				.getUserContext().get("EFFECTIVTY_CALLED");
		SoluminaContextHolder.getUserContext().set("EFFECTIVTY_CALLED", null);

		if (!SoluminaUtils.stringEquals(effectivityCalled, "Y")) {
			addCurrentPlanVerRevEffectivityToList(planId, planVersion,
					planRevision, planAlterations, effectivityChangePlanList);
		}

	}

	private void addCurrentPlanVerRevEffectivityToList(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			List effectivityChangePlanList) {
		// Adds the caller's own plan key through the same de-duplicating add.
		addPlanToEffectivityChangeList(planId, planVersion, planRevision,
				planAlterations, effectivityChangePlanList);
	}

	private void addPlanToEffectivityChangeList(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			List effectivityChangePlanList) {
		// The maps compare their four entries with equals. A duplicate key is therefore skipped,
		// but a BigDecimal 1 and an Integer 1 count as different values.
		Map effMap = preparePlanKeyMap(planId, planVersion, planRevision,
				planAlterations);
		if (!effectivityChangePlanList.contains(effMap)) {
			effectivityChangePlanList.add(effMap);
		}
	}

	public Map preparePlanKeyMap(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		Map effectivityChangeMap = new HashMap();
		effectivityChangeMap.put("PLAN_ID", planId);
		effectivityChangeMap.put("PLAN_VERSION", planVersion);
		effectivityChangeMap.put("PLAN_REVISION", planRevision);
		effectivityChangeMap.put("PLAN_ALTERATIONS", planAlterations);
		return effectivityChangeMap;
	}

	public void generateRoutingOutboundXml() {
		// Reads the list the calling method stored in the user context, so that list must be set
		// before this is called.
		List planKeyInfoList = (List) ContextUtil.getUser().getContext()
				.get("PlanKeyInfoList");
		Iterator planKeyItr = planKeyInfoList.iterator();
		while (planKeyItr.hasNext()) {
			Map planKeyMap = (Map) planKeyItr.next();
			String planId = planKeyMap.get("PLAN_ID").toString();
			Number planVersion = (Number) planKeyMap.get("PLAN_VERSION");
			Number planRevision = (Number) planKeyMap.get("PLAN_REVISION");
			Number planAlterations = (Number) planKeyMap
					.get("PLAN_ALTERATIONS");

			// The listener check is made per key. With no listener, no plan is loaded and nothing
			// is published, but the list is still cleared below.
			if (this.publisher.isListenerRegistered(PlanCompleteEvent.class)) {
				this.logger.debug("Publishing PlanCompleteEvent");
				Plan plan = this.planApplicationDao.selectPlan(new PlanKey(
						planId, planVersion, planRevision, planAlterations));
				String instructionType = this.planDao
						.selectPlanInstructionsType(planId, planVersion,
								planRevision, planAlterations);
				// Marks the loaded Plan as effectivity-changed and attaches its instruction type
				// before the event is published.
				plan.changeIsEffectivityChanged("Y");
				plan.changePlanInstructionType(instructionType);

				PlanCompleteEvent event = new PlanCompleteEvent(this);
				event.setPlan(plan);
				this.publisher.publishEvent(event);

			}
		}
		// Clearing the list ends this batch. The next entry point stores a fresh list.
		ContextUtil.getUser().getContext().set("PlanKeyInfoList", null);

	}

	/**
	 * Checks the new effectivity against the existing ones and inserts it, or
	 * shows the overlap UDV when it overlaps.
	 * 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param effectivityType
	 * @param effectivityFrom
	 * @param effectivityThru
	 * @param effectivityFromDateString
	 * @param effectivityThruDateString
	 * @param notes
	 * 
	 */
	public void typeCheckInsert(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String effectivityType, String effectivityFrom,
			String effectivityThru, String effectivityFromDateString,
			String effectivityThruDateString, String notes) {
		String localEffectivityFrom = null;
		String localEffectivityThru = null;
		Number localPlanVersion = null;
		Number localPlanRevision = null;
		java.util.Date effectivityFromDate = null;
		String vpEffectivityFrom = null;
		String vpEffectivityThru = null;
		java.util.Date effectivityThruDate = null;
		java.util.Date inputEffectivityFromDate = null;
		java.util.Date inputEffectivityThruDate = null;
		Number numberEffectivityFrom = new Integer(0);
		Number numberEffectivityThru = new Integer(0);

		Number inputEffectivityFrom = new Integer(0);
		Number inputEffectivityThru = new Integer(0);
		String memo = "N";
		String messageText = "";
		Number maxLimit = new Integer(Integer.MAX_VALUE);
		String isDistinctEffectivityFrom = null;
		String isDistinctEffectivityThru = null;
		String udvCaption = null;
		boolean isEffectivityThruString = false;
		boolean continueResetLineComps = true;

		// The list is stored in the user context up front, because every later publish step reads
		// it from there.
		List effectivityChangePlanList = new ArrayList();
		Map effMap = null;

		ContextUtil.getUser().getContext()
				.set("PlanKeyInfoList", effectivityChangePlanList);

		this.validator.checkUserPrivilege("ORDER_CREATE");
		this.validator.checkMandatoryField("Effectivity Type", effectivityType);

		// Non-date types: from is required. thru is parsed as a number only when both ends are
		// numbers; otherwise isEffectivityThruString sends the request to the text branch at the
		// end.
		if (!SoluminaUtils.stringEquals(effectivityType, "DATE")) {
			this.validator.checkMandatoryField("Effectivity From",
					effectivityFrom);

			inputEffectivityFrom = new Integer(NumberUtils
					.toInt(effectivityFrom));
			// an empty effectivityThru is open ended, so use the max limit
			if (!StringUtils.isEmpty(effectivityThru)) {
				if (!SoluminaUtils.isNumber(effectivityThru)
						|| !SoluminaUtils.isNumber(effectivityFrom)) {
					isEffectivityThruString = true;
				} else {
					inputEffectivityThru = new Integer(NumberUtils
							.toInt(effectivityThru));
					// Example: from 20 and thru 10 raises MFI_51621 with 20 and 10.
					if (inputEffectivityFrom.intValue() > inputEffectivityThru
							.intValue()) {
						this.message
								.raiseError(
										"MFI_51621",
										inputEffectivityFrom.toString(),
										inputEffectivityThru.toString());
					}
				}
			} else {
				// A numeric from with an empty thru runs to Integer.MAX_VALUE. A text from marks
				// the range as text.
				if (SoluminaUtils.isNumber(effectivityFrom)) {
					inputEffectivityThru = maxLimit;
				} else {
					isEffectivityThruString = true;
				}
			}
		} else {
			// DATE requires the from date string, which is checked with message MFI_53568.
			this.validator.checkIsEmpty(effectivityFromDateString,
					"MFI_53568");
		}

		// DATE ranges and all-numeric unit ranges go through the overlap scan. Text ranges use the
		// last branch of this method.
		if (SoluminaUtils.stringEquals(effectivityType, "DATE")
				|| (!isEffectivityThruString && SoluminaUtils
						.isNumber(effectivityFrom))) {
			List planInfo = null;
			ListIterator planInfoIt;
			Map row;
			// Each existing row for the plan id and type. Its version and revision appear in the
			// overlap messages.
			planInfo = this.planEffectivityDao.selectPlanInfo(planId,
					effectivityType);
			planInfoIt = planInfo.listIterator();

			while (planInfoIt.hasNext()) {
				row = (Map) planInfoIt.next();
				localPlanVersion = (Number) row.get("PLAN_VERSION");
				localPlanRevision = (Number) row.get("PLAN_REVISION");
				localEffectivityFrom = (String) row.get("EFF_FROM");
				localEffectivityThru = (String) row.get("EFF_THRU");
				effectivityFromDate = (Date) row.get("EFF_FROM_DATE");
				effectivityThruDate = (Date) row.get("EFF_THRU_DATE");

				if (!SoluminaUtils.stringEquals(effectivityType, "DATE")) {
					numberEffectivityFrom = new Integer(NumberUtils
							.toInt(localEffectivityFrom));
					// A null existing thru compares as Integer.MAX_VALUE.
					if (localEffectivityThru != null) {
						numberEffectivityThru = new Integer(NumberUtils
								.toInt(localEffectivityThru));
					} else {
						numberEffectivityThru = maxLimit;
					}

					// A numeric new from against a text existing from raises MFI_50187. The thru
					// check below does the same for a text existing thru.
					if (!SoluminaUtils.isNumber(localEffectivityFrom)
							&& SoluminaUtils.isNumber(effectivityFrom)) {
						this.message.raiseError("MFI_50187");
					}

					if (StringUtils.isNotEmpty(localEffectivityThru)
							&& !SoluminaUtils.isNumber(localEffectivityThru)
							&& SoluminaUtils.isNumber(effectivityThru)) {
						this.message.raiseError("MFI_50187");
					}

					// True when either new bound lies between the existing bounds, or the existing
					// start lies between the new bounds, as judged by validator.isBetweenNumber.
					boolean isBetween = selectBetween(inputEffectivityFrom,
							numberEffectivityFrom, numberEffectivityThru,
							inputEffectivityThru);

					// Any overlap sets memo to Y and appends one line per overlapping row to
					// messageText.
					if (isBetween) {
						messageText = buildNonDateMessage(messageText,
								localPlanVersion.toString(),
								localPlanRevision.toString(),
								effectivityType,
								inputEffectivityFrom,
								inputEffectivityThru,
								numberEffectivityFrom,
								numberEffectivityThru);

						memo = "Y";
						// messageText is checked for VALUE_ERROR after each addition.
						if (StringUtils.contains(messageText, "VALUE_ERROR")) {
							this.message.raiseError("MFI_50187");
						}
					}
				} else {
					// an open ended existing effectivity runs to the maximum
					// date
					if (effectivityThruDate == null) {
						effectivityThruDate = SoluminaConstants.MAXIMUM_DATE;
					}

					// The from string is validated again for every row of the scan.
					if (SoluminaUtils.stringEquals(
							dateUtils.validateDate(effectivityFromDateString),
							"N")) {
						this.message
								.raiseError(
										"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
										this.parameters
												.getClientSessionParameter("@ShortDateFormat"));
					}

					// if theres something in effectivityThruDate AND theres no
					// masking characters within string then parse it
					if (StringUtils.isEmpty(effectivityThruDateString)
							|| effectivityThruDateString.indexOf("/  /") > -1) {
						// Checks for "/  /" with two spaces, unlike the single-space check in
						// validateAndParseEffectivityThruDate.
						inputEffectivityThruDate = SoluminaConstants.MAXIMUM_DATE;
					} else {
						if (SoluminaUtils
								.stringEquals(
										dateUtils
												.validateDate(effectivityThruDateString),
										"N")) {
							this.message
									.raiseError(
											"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
											this.parameters
													.getClientSessionParameter("@ShortDateFormat"));
						} else {
							try {
								inputEffectivityThruDate = SoluminaUtils
										.parseDate(effectivityThruDateString);
							} catch (ParseException e) {
								logger.debug(e.getMessage(), e);
								this.message
										.raiseError(
												"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
												this.parameters
														.getClientSessionParameter("@ShortDateFormat"));
							}
						}
					}

					try {
						inputEffectivityFromDate = SoluminaUtils
								.parseDate(effectivityFromDateString);
					} catch (ParseException e) {
						logger.debug(e.getMessage(), e);
						this.message
								.raiseError(
										"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
										this.parameters
												.getClientSessionParameter("@ShortDateFormat"));
					}

					// A from date after the thru date raises MFI_51621, with both dates in the
					// client short format.
					if (!StringUtils.isEmpty(effectivityThruDateString)) {
						try {
							java.util.Date d1 = SoluminaUtils
									.parseDate(effectivityFromDateString);
							java.util.Date d2 = SoluminaUtils
									.parseDate(effectivityThruDateString);
							if (d1.compareTo(d2) > 0) {
								this.message
										.raiseError(
												"MFI_51621",
												new SimpleDateFormat(
														this.parameters
																.getClientSessionParameter("@ShortDateFormat"))
														.format(d1),
												new SimpleDateFormat(
														this.parameters
																.getClientSessionParameter("@ShortDateFormat"))
														.format(d2));
							}
						} catch (ParseException e) {
							logger.debug(e.getMessage(), e);
							this.message
									.raiseError(
											"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
											this.parameters
													.getClientSessionParameter("@ShortDateFormat"));
						}
					}

					// selectBetweenDate counts shared endpoints as overlap, so ranges that only
					// touch are still reported.
					boolean isBetween = selectBetweenDate(inputEffectivityFromDate,
							effectivityFromDate,
							effectivityThruDate,
							inputEffectivityThruDate);

					if (isBetween) {
						messageText = buildMessage(messageText,
								localPlanVersion.toString(),
								localPlanRevision.toString(),
								effectivityType,
								inputEffectivityFromDate,
								inputEffectivityThruDate,
								effectivityFromDate,
								effectivityThruDate);

						memo = "Y";
					}
				}
			}

			// When an overlap is found, nothing is written here. The overlap UDV is opened with
			// the proposed range and the collected messages.
			if (SoluminaUtils.stringEquals(memo, "Y")) {

				if (StringUtils.isNotEmpty(effectivityThruDateString)) {
					// checking for the masking characters
					if (effectivityThruDateString.indexOf("/  /") > -1) {
						localEffectivityThru = null;
					} else {
						localEffectivityThru = effectivityThruDateString;
					}
				}

				// DATE values are shown in client time with @DATE_MASK. Unit values are shown as
				// entered, with an empty thru when open.
				if (SoluminaUtils.stringEquals(effectivityType, "DATE")) {
					try {
						java.text.SimpleDateFormat clientFormat = new java.text.SimpleDateFormat(
								this.parameters
										.getClientSessionParameter("@DATE_MASK"));
						vpEffectivityFrom = clientFormat
								.format(this.dateUtils
										.tzShiftToClient(SoluminaUtils
												.parseDate(effectivityFromDateString)));

						if (!StringUtils
								.isEmpty(effectivityThruDateString)) {
							vpEffectivityThru = clientFormat
									.format(this.dateUtils
											.tzShiftToClient(SoluminaUtils
													.parseDate(effectivityThruDateString)));
						} else {
							vpEffectivityThru = "";
						}
					} catch (ParseException e) {
						logger.debug(e.getMessage(), e);
						this.message
								.raiseError(
										"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
										this.parameters
												.getClientSessionParameter("@ShortDateFormat"));
					}
					udvCaption = LanguageUtils
							.getMessage("plan.effectivity.date.input");
				} else {
					vpEffectivityFrom = effectivityFrom;
					vpEffectivityThru = StringUtils.defaultIfEmpty(
							effectivityThru, "");
					udvCaption = LanguageUtils
							.getMessage("plan.effectivity.unit.input");
				}

				if (StringUtils.isEmpty(notes)) {
					notes = "";
				}
				// Hook called just before the UDV opens.
				setShowUdvFlag();

				// messages carries the text built by buildNonDateMessage or buildMessage, one line
				// per overlapping row. Values are concatenated unwrapped.
				this.event.showUdv("MFI_1007443", StringUtils
						.upperCase("Insert"), udvCaption, null,
						"plan_id=" + planId + ",plan_version=" + planVersion +
								",plan_revision=" + planRevision +
								",plan_alterations=" + planAlterations +
								",eff_type=" + effectivityType +
								",eff_from=" + vpEffectivityFrom +
								",eff_thru=" + vpEffectivityThru + ",notes=" + notes +
								",messages=" + messageText);
				// the UDV continues the insert, so skip the BOM line reset
				continueResetLineComps = false;
			} else {
				// This is where memo equals 'N'
				// A final check of the type of effectivity
				if (!SoluminaUtils.stringEquals(effectivityType, "DATE")) {
					// No overlap, unit type: an existing row with the same from gets the new thru;
					// otherwise a row is inserted with the notes.
					boolean effectivityExists = this.planEffectivityDao
							.doesEffectivityExist(planId, planVersion,
									planRevision, planAlterations,
									effectivityType, effectivityFrom);

					if (effectivityExists) {
						this.planEffectivityDao.updateExistingEffectivity(
								effectivityThru, planId, planVersion,
								planRevision, planAlterations, effectivityType,
								effectivityFrom);
					} else {
						this.planEffectivityDao
								.insertToReplaceMissingEffectivity(planId,
										planVersion, planRevision,
										planAlterations, effectivityType,
										effectivityFrom, effectivityThru, notes);
					}

					addPlanToEffectivityChangeList(planId, planVersion,
							planRevision, planAlterations,
							effectivityChangePlanList);
					generateRoutingOutboundXml();
				} // for dates
				else {
					// No overlap, DATE: the strings are validated and parsed again, then inserted
					// with fixed-format date strings.
					if (dateUtils.validateDate(effectivityFromDateString)
							.equals("N")) {
						this.message
								.raiseError(
										"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
										this.parameters
												.getClientSessionParameter("@ShortDateFormat"));
					}

					// An empty thru, or one masked as "/  /", leaves localEffectivityThru null,
					// which later nulls the thru date so the row is stored open ended.
					if (!StringUtils.isEmpty(effectivityThruDateString)
							&& effectivityThruDateString.indexOf("/  /") <= -1) {
						if (SoluminaUtils
								.stringEquals(
										dateUtils
												.validateDate(effectivityThruDateString),
										"N")) {
							this.message
									.raiseError(
											"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
											this.parameters
													.getClientSessionParameter("@ShortDateFormat"));
						} else {
							try {
								inputEffectivityThruDate = SoluminaUtils
										.parseDate(effectivityThruDateString);
							} catch (ParseException e) {
								logger.debug(e.getMessage(), e);
								this.message
										.raiseError(
												"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
												this.parameters
														.getClientSessionParameter("@ShortDateFormat"));
							}
							localEffectivityThru = effectivityThruDateString;
						}
					} else {
						inputEffectivityThruDate = SoluminaConstants.MAXIMUM_DATE;
						localEffectivityThru = null;
					}

					try {
						inputEffectivityFromDate = SoluminaUtils
								.parseDate(effectivityFromDateString);
					} catch (ParseException e) {
						logger.debug(e.getMessage(), e);
						this.message
								.raiseError(
										"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
										this.parameters
												.getClientSessionParameter("@ShortDateFormat"));
					}

					if (!StringUtils.isEmpty(effectivityThruDateString)) {
						try {
							java.util.Date d1 = SoluminaUtils
									.parseDate(effectivityFromDateString);
							java.util.Date d2 = SoluminaUtils
									.parseDate(effectivityThruDateString);

							if (d1.compareTo(d2) > 0) {
								this.message
										.raiseError(
												"MFI_51621",
												new SimpleDateFormat(
														this.parameters
																.getClientSessionParameter("@ShortDateFormat"))
														.format(d1),
												new SimpleDateFormat(
														this.parameters
																.getClientSessionParameter("@ShortDateFormat"))
														.format(d2));
							}
						} catch (ParseException e) {
							logger.debug(e.getMessage(), e);
							this.message
									.raiseError(
											"MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
											this.parameters
													.getClientSessionParameter("@ShortDateFormat"));
						}
					}

					// MAXIMUM_DATE is replaced by null before the insert whenever no real thru
					// string was given.
					if (StringUtils.isEmpty(localEffectivityThru)) {
						inputEffectivityThruDate = null;
					}

					SimpleDateFormat formatter = new SimpleDateFormat(
							"MM/dd/yyyy HH:mm:ss");

					try {
						// A DataIntegrityViolationException from the insert raises MFI_87635 with
						// the from date, and the events are not published.
						this.planEffectivityDao.insertTypeCheckWithDates(planId,
								planVersion, planRevision, planAlterations,
								effectivityType, formatter
										.format(inputEffectivityFromDate),
								inputEffectivityThruDate != null ? formatter
										.format(inputEffectivityThruDate)
										: null, inputEffectivityFromDate,
								inputEffectivityThruDate, notes);

						addPlanToEffectivityChangeList(planId, planVersion,
								planRevision, planAlterations,
								effectivityChangePlanList);
						generateRoutingOutboundXml();

					} catch (DataIntegrityViolationException e) {
						logger.debug(e.getMessage(), e);
						this.message
								.raiseError("MFI_87635",
										inputEffectivityFromDate.toString());
					}
				}
			}
		} // non-numeric unit effectivity
		else {
			// Text unit ranges: the distinct query for the plan must return at most one row, and
			// that row must not have both EFF_FROM and EFF_THRU equal to Y.
			List list = this.planEffectivityDao
					.selectDistinctEffectivity(planId);
			ListIterator listIt = list.listIterator();

			if (list.size() > 1) {
				this.message.raiseError("MFI_50187");
			}

			if (listIt.hasNext()) {
				Map row = (Map) listIt.next();
				isDistinctEffectivityFrom = (String) row.get("EFF_FROM");
				isDistinctEffectivityThru = (String) row.get("EFF_THRU");
			}

			if (SoluminaUtils.stringEquals(isDistinctEffectivityFrom, "Y")
					&& SoluminaUtils.stringEquals(isDistinctEffectivityThru,
							"Y")) {
				this.message.raiseError("MFI_50187");
			}

			// When neither end is numeric, both are padded to 40 characters and compared, and an
			// empty end defaults to x. A null thru stays an unpadded x, which sorts after any from
			// shorter than 40 characters.
			if (!SoluminaUtils.isNumber(effectivityFrom)
					&& !SoluminaUtils.isNumber(effectivityThru)) {
				String tempEffectivityFrom = StringUtils.defaultIfEmpty(
						effectivityFrom, "x");
				String tempEffectivityThru = StringUtils.defaultIfEmpty(
						effectivityThru, "x");

				tempEffectivityFrom = StringUtils.leftPad(
						tempEffectivityFrom, 40, " ");
				if (effectivityThru != null) {
					tempEffectivityThru = StringUtils.leftPad(
							tempEffectivityThru, 40, " ");
				}

				if (tempEffectivityFrom.compareTo(tempEffectivityThru) > 0) {
					this.message.raiseError("MFI_51621", effectivityFrom,
							effectivityThru);
				}
			}

			// updateUnit runs validateUnit and then deletes and re-inserts the row.
			updateUnit(planId, planVersion, planRevision, planAlterations,
					effectivityType, effectivityFrom, effectivityThru, notes);

			addPlanToEffectivityChangeList(planId, planVersion, planRevision,
					planAlterations, effectivityChangePlanList);
			generateRoutingOutboundXml();
		}

		// Skipped when the overlap UDV was shown, because nothing was written in that case.
		if (continueResetLineComps) {
			this.bom.resetBomLineCompsForNewEffectivity(planId, planVersion,
					planRevision, planAlterations);
		}

	}

	/**
	 * Called before the overlap UDV is shown; empty by default.
	 */
	public void setShowUdvFlag() {
		// Does nothing in this class; a subclass can override it to act before the overlap UDV
		// opens.
		return;
	}

	/**
	 * Checks whether the new numeric range overlaps the existing one.
	 * 
	 * @param A
	 *            new range start
	 * @param B
	 *            existing range start
	 * @param C
	 *            existing range end
	 * @param D
	 *            new range end
	 * @return
	 */
	private boolean selectBetween(Number A, Number B, Number C, Number D) {
		// True if A or D lies between B and C, or B lies between A and D. Whether the bounds count
		// is left to isBetweenNumber. Example: new 50 to 200 against existing 1 to 100 matches
		// because A=50 lies within 1 to 100.
		if ((this.validator.isBetweenNumber(A, B, C, A.getClass()))
				|| (this.validator.isBetweenNumber(D, B, C, D.getClass()))
				|| (this.validator.isBetweenNumber(B, A, D, B.getClass()))) {
			return true;
		}
		return false;
	}

	/**
	 * Checks whether the new date range overlaps the existing one.
	 * 
	 * @param newEffectivityFromDate
	 * @param oldEffectivityFromDate
	 * @param oldEffectivityThruDate
	 * @param newEffectivityThruDate
	 * @return
	 */
	private boolean selectBetweenDate(Date newEffectivityFromDate,
			Date oldEffectivityFromDate, Date oldEffectivityThruDate,
			Date newEffectivityThruDate) {
		long newEffectivityFrom = newEffectivityFromDate.getTime();
		long oldEffectivityFrom = oldEffectivityFromDate.getTime();
		long oldEffectivityThru = oldEffectivityThruDate.getTime();
		long newEffectivityThru = newEffectivityThruDate.getTime();

		// Overlap if either new bound is strictly inside the old range or equal to an old bound,
		// or the old start is strictly inside the new range. Example: new days 1 to 10 and old
		// days 10 to 20 overlap because the new thru equals the old from.
		if ((newEffectivityFrom > oldEffectivityFrom && newEffectivityFrom < oldEffectivityThru)
				|| (newEffectivityFromDate.equals(oldEffectivityFromDate))
				|| (newEffectivityFromDate.equals(oldEffectivityThruDate))
				|| (newEffectivityThru > oldEffectivityFrom && newEffectivityThru < oldEffectivityThru)
				|| (newEffectivityThruDate.equals(oldEffectivityFromDate))
				|| (newEffectivityThruDate.equals(oldEffectivityThruDate))
				|| (oldEffectivityFrom > newEffectivityFrom && oldEffectivityFrom < newEffectivityThru)
				|| (oldEffectivityFromDate.equals(newEffectivityFromDate))
				|| (oldEffectivityFromDate.equals(newEffectivityThruDate))) {
			return true;
		}
		return false;
	}

	public List getPlanEffective(String planId) {
		// For DATE rows, EFF_FROM and EFF_THRU are replaced in the returned maps with
		// getAssembleTimezoneDate of the date columns. A null EFF_THRU_DATE leaves EFF_THRU as it
		// was read.
		List<Map<String, Object>> retVal = this.planEffectivityDao
				.selectPlanInfo(planId);

		retVal.stream()
				.filter(m -> SoluminaUtils.stringEquals(m.get("EFF_TYPE"),
						"DATE")).forEach(m -> {
							Date effThruDate = (Date) m.get("EFF_THRU_DATE");
							if (effThruDate != null) {
								m.put("EFF_THRU", SoluminaUtils.getAssembleTimezoneDate(m.get("EFF_THRU_DATE")));
							}

							m.put("EFF_FROM", SoluminaUtils.getAssembleTimezoneDate(m.get("EFF_FROM_DATE")));
						}

				);

		return retVal;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setPlanEffectivityDao(IPlanEffectivityDao planEffectivityDao) {
		this.planEffectivityDao = planEffectivityDao;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	/**
	 * @param oldRangeEnd
	 * @param messageId
	 * @return
	 */
	public Map selectMessageInformation(Number oldRangeEnd, String messageId) {
		// MSG_TEXT is the raw text with its %V placeholders. RANGE_END is the old end as shown to
		// the user.
		Map<String, String> m = new HashMap<String, String>();
		m.put("MSG_TEXT", this.message.buildMessage("", messageId));
		m.put("RANGE_END", getRangeEndStringValue(oldRangeEnd));

		return m;
	}

	/**
	 * @param oldRangeEnd
	 * @return
	 */
	public String getRangeEndStringValue(Number oldRangeEnd) {
		String x;
		// Integer.MAX_VALUE marks an open numeric end, as set in typeCheckInsert, and is shown as
		// <UP>. Example: 100 gives 100.
		if (oldRangeEnd.intValue() == Integer.MAX_VALUE) {
			x = new String("<UP>");
		} else {
			x = new String(oldRangeEnd.toString());
		}

		return x;
	}

	/**
	 * @param errorText
	 * @param localPlanVersion
	 * @param localPlanRevision
	 * @param effectivityType
	 * @param newRangeStart
	 * @param newRangeEnd
	 * @param oldRangeStart
	 * @param oldRangeEnd
	 * @return
	 */
	public String buildNonDateMessage(String errorText,
			String localPlanVersion, String localPlanRevision,
			String effectivityType, Number newRangeStart, Number newRangeEnd,
			Number oldRangeStart, Number oldRangeEnd) {
		String vgResult = "";
		String vgs = "";
		String messageText = "";

		// Case 1: the new start is after the old start and at or before the old end, and the new
		// end is at or past the old end. Example: old 1 to 100, new 50 to 200 gives %V3 1, %V4
		// 100, %V5 1, %V6 49.
		if (newRangeStart.intValue() > oldRangeStart.intValue()
				&& newRangeStart.intValue() <= oldRangeEnd.intValue()
				&& newRangeEnd.intValue() >= oldRangeEnd.intValue()) {

			try {
				Map messageMap = selectMessageInformation(oldRangeEnd,
						"MFI_53385");
				messageText = (String) messageMap.get("MSG_TEXT");
				vgs = (String) messageMap.get("RANGE_END");
				vgResult = StringUtils.replace(messageText, "%V1",
						localPlanVersion);
				vgResult = StringUtils
						.replace(vgResult, "%V2", localPlanRevision);
				vgResult = StringUtils.replace(vgResult, "%V3",
						oldRangeStart.toString());
				vgResult = StringUtils.replace(vgResult, "%V4", vgs);
				vgResult = StringUtils.replace(vgResult, "%V5",
						oldRangeStart.toString());
				vgResult = StringUtils.replace(vgResult, "%V6", new String(
						newRangeStart.intValue() - 1 + ""));

				errorText += vgResult + "\n";
			} catch (IncorrectResultSizeDataAccessException e) {
				logger.debug(e.getMessage(), e);
				// If building the text throws IncorrectResultSizeDataAccessException, MFI_54249 is
				// raised with the message id that was being built.
				this.message.raiseError("MFI_54249", "MFI_53385");
			}
		} else if (newRangeEnd.intValue() >= oldRangeStart.intValue()
				&& newRangeEnd.intValue() < oldRangeEnd.intValue()
				&& newRangeStart.intValue() <= oldRangeStart.intValue()) {

			// Case 2: the new range covers the old start and ends before the old end. Example: old
			// 50 to 200, new 1 to 100 gives %V5 101 and %V6 200.
			try {
				Map m = selectMessageInformation(oldRangeEnd, "MFI_53385");
				messageText = (String) m.get("MSG_TEXT");
				vgs = (String) m.get("RANGE_END");
				vgResult = StringUtils.replace(messageText, "%V1",
						localPlanVersion);
				vgResult = StringUtils
						.replace(vgResult, "%V2", localPlanRevision);
				vgResult = StringUtils.replace(vgResult, "%V3",
						oldRangeStart.toString());
				vgResult = StringUtils.replace(vgResult, "%V4", vgs);
				vgResult = StringUtils.replace(vgResult, "%V5", new String(
						newRangeEnd.intValue() + 1 + ""));
				vgResult = StringUtils.replace(vgResult, "%V6", vgs);

				errorText += vgResult + "\n";
			} catch (IncorrectResultSizeDataAccessException e) {
				logger.debug(e.getMessage(), e);
				this.message.raiseError("MFI_54249", "MFI_53385");
			}

		} else if (oldRangeStart.intValue() >= newRangeStart.intValue()
				&& oldRangeStart.intValue() <= newRangeEnd.intValue()
				&& oldRangeEnd.intValue() >= newRangeStart.intValue()
				&& oldRangeEnd.intValue() <= newRangeEnd.intValue()) {

			// Case 3: the old range lies wholly inside the new one. Example: old 20 to 30, new 1
			// to 100 fills %V3 20 and %V4 30.
			try {
				Map m = selectMessageInformation(oldRangeEnd, "MFI_54230");
				messageText = (String) m.get("MSG_TEXT");
				vgs = (String) m.get("RANGE_END");
				vgResult = StringUtils.replace(messageText, "%V1",
						localPlanVersion);
				vgResult = StringUtils
						.replace(vgResult, "%V2", localPlanRevision);
				vgResult = StringUtils.replace(vgResult, "%V3",
						oldRangeStart.toString());
				vgResult = StringUtils.replace(vgResult, "%V4", vgs);

				errorText += vgResult + "\n";
			} catch (IncorrectResultSizeDataAccessException e) {
				logger.debug(e.getMessage(), e);
				this.message.raiseError("MFI_54249", "MFI_54230");
			}

		} else if (newRangeStart.intValue() >= oldRangeStart.intValue()
				&& newRangeStart.intValue() <= oldRangeEnd.intValue()
				&& newRangeEnd.intValue() >= oldRangeStart.intValue()
				&& newRangeEnd.intValue() <= oldRangeEnd.intValue()) {

			// Case 4: the new range lies inside the old one. Example: old 1 to 100, new 30 to 60
			// gives %V5 1, %V6 29, %V7 61, %V8 100.
			try {
				Map m = selectMessageInformation(oldRangeEnd, "MFI_54229");
				messageText = (String) m.get("MSG_TEXT");
				vgs = (String) m.get("RANGE_END");
				vgResult = StringUtils.replace(messageText, "%V1",
						localPlanVersion);
				vgResult = StringUtils
						.replace(vgResult, "%V2", localPlanRevision);
				vgResult = StringUtils.replace(vgResult, "%V3",
						oldRangeStart.toString());
				vgResult = StringUtils.replace(vgResult, "%V4", vgs);
				vgResult = StringUtils.replace(vgResult, "%V5",
						oldRangeStart.toString());
				vgResult = StringUtils.replace(vgResult, "%V6", new String(
						newRangeStart.intValue() - 1 + ""));
				vgResult = StringUtils.replace(vgResult, "%V7", new String(
						newRangeEnd.intValue() + 1 + ""));
				vgResult = StringUtils.replace(vgResult, "%V8", vgs);

				errorText += vgResult + "\n";
			} catch (IncorrectResultSizeDataAccessException e) {
				logger.debug(e.getMessage(), e);
				this.message.raiseError("MFI_54249", "MFI_54229");
			}

		}

		// If no case matches, errorText is returned unchanged.
		return errorText;
	}

	public void setPlanObjectDao(IPlanObjectDao planObjectDao) {
		this.planObjectDao = planObjectDao;
	}

	public void setOrderNumberGenerator(
			IAutoNumberGenerator orderNumberGenerator) {
		this.orderNumberGenerator = orderNumberGenerator;
	}

	public void setItemDao(IItemDao itemDao) {
		this.itemDao = itemDao;
	}

	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
		this.discrepancyDao = discrepancyDao;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setDocumentTypeDao(IDocumentTypeDao documentTypeDao) {
		this.documentTypeDao = documentTypeDao;
	}

	public void setPublisher(SoluminaEventPublisher publisher) {
		this.publisher = publisher;
	}

	public void setPlanApplicationDao(PlanDao planApplicationDao) {
		this.planApplicationDao = planApplicationDao;
	}

	/**
	 * Takes the concrete ReleasePackageImpl, while the field is typed as the IReleasePackage
	 * interface.
	 */
	public void setReleasePackage(ReleasePackageImpl releasePackage) {
		this.releasePackage = releasePackage;
	}

	public void setChangeRequestDao(IChangeRequestDao changeRequestDao) {
		this.changeRequestDao = changeRequestDao;
	}

	public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
		this.releasePackageDao = releasePackageDao;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	public void setBomDao(IBomDao bomDao) {
		this.bomDao = bomDao;
	}

	public void setBom(IBom bom) {
		this.bom = bom;
	}

	public void setBomEff(IBomLevelEffectivity bomEff) {
		this.bomEff = bomEff;
	}
}
