package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAlphaNumeric;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.dao.IInspectionChecklistDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionStepDao;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Inspection plan application service. Among other things it validates and
 * maintains inspection plan steps, their execution order, and their random
 * inclusion controls, delegating persistence to the DAO collaborators.
 */
public class InspectionPlanImpl implements IInspectionPlan {

	/**
	 * Reference to the Logger Component
	 */
	private Log logger = LogFactory.getLog(getClass());

	/**
	 * Reference to the Message Component
	 */
	private IMessage message = null;

	/**
	 * Reference to InspectionPlanDao interface
	 */
	private IInspectionPlanDao inspectionPlanDao = null;

	/**
	 * Reference to Validator Component
	 */
	private IValidator validator = null;

	/** Reference to the Inspection Checklist interface */
	private IInspectionChecklistDao inspectionChecklistDao = null;

	/**
	 * Reference to InspectionStepDao interface
	 */
	private IInspectionStepDao inspectionStepDao = null;

	/** Reference to the GlobalConfiguration interface */

	protected IGlobalConfigurationDao globalConfigurationDao = null;

	/**
	 * Reference to File Component
	 */
	@Reference
	private IFile file = null;

	/**
	 * Reference to the AlphaNumeric component
	 */
	@Reference
	private IAlphaNumeric alphaNumeric = null;

	/**
	 * Validates an inspection step update before it is written. The execution order must be zero
	 * or more, the lead time above zero, the step number unique within the plan revision, and the
	 * order not already taken by a reserved authorization step. Any failure raises an error
	 * through the message component.
	 */
	void validateInspectionStepParamsBeforeUpdate(String inspectionPlanId, Number inspectionPlanRevision,
		String inspectionStepId, String inspectionStepName, String stepNumber, Number executionOrder, Number leadTime,
		String priority) {

		if ( executionOrder != null ) {
			validator.checkIsValueLessThanZero("MFI_C5260967B928452A8B511A824A949664", executionOrder);
		}

		// Lead time is checked through intValue, so a fraction such as 0.5 truncates to 0 and is
		// rejected.
		if ( (leadTime != null) && (leadTime.intValue() <= 0) ) {
			message.raiseError("MFI_2D76C046C24543BD859E4705BD8950D7");

		}

		boolean executionOrderExists = false;

		// For the Authorization to Ship step itself, the new order must not be held by any other
		// step of this plan revision.
		if ( SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP") ) {
			executionOrderExists = inspectionPlanDao.selectExecutionOrderExists(inspectionPlanId, inspectionPlanRevision,
				"AUTHORIZATION_TO_SHIP", executionOrder);
			if ( executionOrderExists ) {
				message.raiseError("MFI_C99F665B9112433CABF652FAF24E6DE7", inspectionStepName);
			}
		}

		if ( SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK") ) {
			executionOrderExists = inspectionPlanDao.selectExecutionOrderExists(inspectionPlanId, inspectionPlanRevision,
				"AUTHORIZATION_TO_STOCK", executionOrder);
			if ( executionOrderExists ) {
				message.raiseError("MFI_C99F665B9112433CABF652FAF24E6DE7", inspectionStepName);
			}
		}

		Map oldInsStepInfo = null;
		String oldInsStepNo = null;
		Number oldExecutionOrder = 0;

		// A missing row is tolerated. The step number stays null, which skips the duplicate check
		// below, and the old order stays 0 rather than null.
		try {
			oldInsStepInfo = inspectionPlanDao.selectInspectionStepNo(inspectionPlanId, inspectionPlanRevision,
				inspectionStepId);
			oldInsStepNo = (String) oldInsStepInfo.get("STEP_NO");
			oldExecutionOrder = (Number) oldInsStepInfo.get("EXE_ORDER");
		}
		catch ( EmptyResultDataAccessException exception ) {
			logger.debug(exception.getMessage(), exception);
		}
		// The duplicate step number check runs only when the number changes. The comparison
		// ignores case, so "a1" to "A1" is not treated as a change and does not hit its own row.
		if ( ((stepNumber != null) && (oldInsStepNo != null)) ) {
			if ( !(StringUtils.equalsIgnoreCase(stepNumber, oldInsStepNo)) ) {
				boolean stepExist = inspectionPlanDao.inspectionPlanStepNoExists(inspectionPlanId, inspectionPlanRevision,
					stepNumber);
				if ( stepExist ) {
					message.raiseError("MFI_7BEF590D7365463699AAAD99574EA15D");
				}
			}
		}
		// Treats "changed" as: one side null and the other not, or both set with different numeric
		// values. Values are compared as doubles, so 3 and 3.0 count as equal. A step with no
		// stored row keeps the initial 0, so 0 passed in reads as unchanged.
		boolean isOldAndNewExecutionOrderDifferent = ((oldExecutionOrder == null) && (executionOrder != null))
			|| ((executionOrder == null) && (oldExecutionOrder != null))
			|| ((oldExecutionOrder != null) && (executionOrder != null)
				&& (oldExecutionOrder.doubleValue() != executionOrder.doubleValue()));

		// Authorize to Ship
		try {
			Number atsExecutionOrder = inspectionPlanDao.selectInspectionStepExecutionOrder(inspectionPlanId,
				inspectionPlanRevision, "AUTHORIZATION_TO_SHIP");
			// The reserved-order clash is raised only when the order actually changes. Re-saving a
			// step that already holds the Authorization to Ship order passes, but moving another
			// step onto that order fails.
			if ( (atsExecutionOrder != null) && (executionOrder != null)
				&& (atsExecutionOrder.doubleValue() == executionOrder.doubleValue()) && isOldAndNewExecutionOrderDifferent ) {
				String atsStepName = inspectionPlanDao.selectInspectionStepName("AUTHORIZATION_TO_SHIP");
				message.raiseError("MFI_95B17707BC97463D82E02616474481B2", executionOrder.toString(), atsStepName);
			}
		}
		catch ( EmptyResultDataAccessException exception ) {
			logger.debug(exception.getMessage(), exception);
		}
		// Authorize to Stock
		try {
			Number atsExecutionOrder = inspectionPlanDao.selectInspectionStepExecutionOrder(inspectionPlanId,
				inspectionPlanRevision, "AUTHORIZATION_TO_STOCK");
			// Same rule for the Authorization to Stock order. The local name is reused from the
			// block above but holds the stock step's order here.
			if ( (atsExecutionOrder != null) && (executionOrder != null)
				&& (atsExecutionOrder.doubleValue() == executionOrder.doubleValue()) && isOldAndNewExecutionOrderDifferent ) {
				String atsStepName = inspectionPlanDao.selectInspectionStepName("AUTHORIZATION_TO_STOCK");
				message.raiseError("MFI_95B17707BC97463D82E02616474481B2", executionOrder.toString(), atsStepName);
			}
		}
		catch ( EmptyResultDataAccessException exception ) {
			logger.debug(exception.getMessage(), exception);
		}

		// use for checking special character
		String specialCharacterArray = "!@#$%^&*()+-=<>?\"'.,{}|\\][`?/";
		// The priority is rejected when the alpha-numeric component reports any of the listed
		// characters by returning "Y".
		String hasSpecialCharacter = alphaNumeric.hasSpecialCharacter(priority, specialCharacterArray);
		if ( SoluminaUtils.stringEquals(hasSpecialCharacter, "Y") ) {
			message.raiseError("MFI_87900");

		}

	}

	/**
	 * deleteInspectionPlanInspectionStep used to delete inspection plan inspection
	 * steps.
	 * 
	 * @param inspectionPlanId
	 *          is a String value,represents the inspectionPlanId of the
	 *          InspectionPlan.
	 * 
	 * @param inspectionPlanRevision
	 *          is a Number value,represents the revisionNumber of the
	 *          InspectionPlan.
	 * 
	 * @param inspectionStepId
	 *          is a String value,represents the step identifier.
	 * @param calledFrom
	 *          is a String value
	 */
	@Override
	public void deleteInspectionPlanInspectionStep(String inspectionPlanId, Number inspectionPlanRevision,
		String inspectionStepId, String calledFrom) {
		// Deleting a step needs the same create privilege as adding one.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		String inspectionStepName;
		inspectionStepName = inspectionPlanDao.selectInspectionStepName(inspectionStepId);

		// Authorization steps are protected while the plan is linked to parts of a given type.
		// Only a call with calledFrom "PLAN" may remove them then.
		if ( SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP") ) {
			boolean sourceInspectionPlanExists = inspectionPlanDao.selectInspectionPlanToPartExists(inspectionPlanId,
				"Source".toUpperCase());
			if ( sourceInspectionPlanExists ) {
				if ( !SoluminaUtils.stringEquals(calledFrom, "PLAN") ) {
					message.raiseError("MFI_590C1E2D4E264052AD62A3E5E0FFA61A", inspectionStepName);
				}
			}
		}
		else if ( SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK") ) {
			// Both link types are looked up before either is checked. If both exist, the receiving
			// error is raised first.
			boolean destinationInspectionPlanExists = inspectionPlanDao.selectInspectionPlanToPartExists(inspectionPlanId,
				"RECEIVING".toUpperCase());
			boolean manufacturingInspectionPlanExists = inspectionPlanDao.selectInspectionPlanToPartExists(inspectionPlanId,
				"Manufacturing".toUpperCase());
			if ( destinationInspectionPlanExists ) {
				if ( !SoluminaUtils.stringEquals(calledFrom, "PLAN") ) {
					message.raiseError("MFI_DC8A459667724E41870C7FA4899130A8", inspectionStepName);
				}
			}

			if ( manufacturingInspectionPlanExists ) {
				if ( !SoluminaUtils.stringEquals(calledFrom, "PLAN") ) {
					message.raiseError("MFI_3B069705DA3045E1901BD69AC6CD31DF", inspectionStepName);
				}

			}
		}

		// Randomization rules that reference the step are removed before the step row itself.
		boolean stepWithRandomExists = inspectionPlanDao.selectStepWithRandomizationRuleExists(inspectionPlanId,
			inspectionPlanRevision, inspectionStepId);

		if ( stepWithRandomExists ) {
			inspectionPlanDao.deleteInspectionStepRandomizationRules(inspectionPlanId, inspectionPlanRevision,
				inspectionStepId);
		}

		// Child rows are cleared before the plan step row is deleted. For Audit and CA
		// Investigation, sub items ("S") go before master items ("M"), and attached object
		// references are removed last.
		String stepType = inspectionStepDao.selectStepType(inspectionStepId);
		if ( StringUtils.isNotEmpty(stepType) ) {
			if ( SoluminaUtils.stringEquals(stepType, "Checklist") ) {

				boolean anyChecklistItemInserted = inspectionChecklistDao.selectAnyCheckListItemExists(inspectionPlanId,
					inspectionPlanRevision, inspectionStepId);

				if ( anyChecklistItemInserted ) {
					inspectionChecklistDao.deleteChecklistExecuteRule(inspectionPlanId, inspectionPlanRevision,
						inspectionStepId);
					inspectionChecklistDao.deleteChecklistItems(inspectionPlanId, inspectionPlanRevision, inspectionStepId);
				}
			}
			else if ( (SoluminaUtils.stringEquals(stepType, "Audit"))
				|| (SoluminaUtils.stringEquals(stepType, "CA Investigation")) ) {

				boolean verificationItemExists = inspectionChecklistDao.selectAnyCheckListItemExists(inspectionPlanId,
					inspectionPlanRevision, inspectionStepId);

				if ( verificationItemExists ) {
					List masterVerificationItemsList = inspectionPlanDao.selectVerificationItems(inspectionPlanId,
						inspectionPlanRevision, inspectionStepId, "M");
					List subVerificationItemsList = inspectionPlanDao.selectVerificationItems(inspectionPlanId,
						inspectionPlanRevision, inspectionStepId, "S");

					for ( Iterator subVerificationItemsItr = subVerificationItemsList.iterator(); subVerificationItemsItr
						.hasNext(); ) {
						Map subVerificationItemsMap = (Map) subVerificationItemsItr.next();
						String verificationItemId = (String) subVerificationItemsMap.get("INSP_ITEM_ID");

						inspectionChecklistDao.deleteChecklistItem(inspectionPlanId, inspectionPlanRevision,
							inspectionStepId, verificationItemId);
					}
					for ( Iterator allVerificationItemsItr = masterVerificationItemsList.iterator(); allVerificationItemsItr
						.hasNext(); ) {
						Map allVerificationItemsMap = (Map) allVerificationItemsItr.next();
						String verificationItemId = (String) allVerificationItemsMap.get("INSP_ITEM_ID");

						inspectionChecklistDao.deleteChecklistItem(inspectionPlanId, inspectionPlanRevision,
							inspectionStepId, verificationItemId);
					}
					// A null second argument is passed through as is for both lists.
					file.deleteAllMMHtrefObjetReference(subVerificationItemsList, null);
					file.deleteAllMMHtrefObjetReference(masterVerificationItemsList, null);
				}
			}
		}

		inspectionPlanDao.deleteInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId);

		// Shared step definitions of these types are dropped only once no plan still uses the
		// step. The step type is read before the plan row is deleted so this check can still run.
		if ( (SoluminaUtils.stringEquals(stepType, "Audit"))
			|| (SoluminaUtils.stringEquals(stepType, "CA Investigation"))
			|| (SoluminaUtils.stringEquals(stepType, "Checklist")) ) {

			boolean stepExists = inspectionStepDao.selectInspPlanInspStepsExists(inspectionStepId);
			if ( !stepExists ) {
				inspectionStepDao.deleteInspectionStep(inspectionStepId);
			}
		}
	}

	/**
	 * insertInspPlanInspStepInclusionControl used to create the Inclusion control
	 * for Random Inspection Plans.
	 * 
	 * @param inspectionPlanId
	 *          is a String value,represents the inspectionPlanId of the
	 *          InspectionPlan.
	 * 
	 * @param inspectionPlanRevision
	 *          is a Number value,represents the inspectionPlanRevision of the
	 *          InspectionPlan.
	 * 
	 * @param inspectionStepId
	 *          is a String value,represents the stepId of the inspection step.
	 * 
	 * @param dppmFrom
	 *          is a Number value,represents the dppmFrom.
	 * 
	 * @param dppmTo
	 *          is a Number value,represents the dppmTo.
	 * 
	 * @param frequency
	 *          is a Number value,represents the frequency.
	 * 
	 * @param randomPercent
	 *          is a Number value,represents the randomPercent.
	 * 
	 * @param maximumDaysToNextInclusion
	 *          is a Number value,represents the maximum number of days to the
	 *          next inclusion.
	 */
	public void insertInspPlanInspStepInclusionControl(String inspectionPlanId, Number inspectionPlanRevision,
		String inspectionStepId, Number dppmFrom, Number dppmTo, Number frequency, Number randomPercent,
		Number maximumDaysToNextInclusion) {

		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		String randomFlag = inspectionPlanDao.selectInspPlanInspStepRandomFlag(inspectionPlanId, inspectionPlanRevision,
			inspectionStepId);
		// Inclusion controls are only allowed on steps whose random flag is exactly "Y". A null or
		// empty flag is rejected too.
		if ( !SoluminaUtils.stringEquals(randomFlag, "Y") || (StringUtils.isEmpty(randomFlag)) ) {
			message.raiseError("MFI_6FB021C041913A94E04400144FA7B7D2");
		}

		// Frequency is checked through intValue, so 0.9 truncates to 0 and is rejected.
		if ( (frequency != null) && (frequency.intValue() <= 0) ) {
			message.raiseError("MFI_A20F75665B9E48D3938D9BE7E593425D");
		}

		if ( (randomPercent != null) && ((randomPercent.doubleValue() > 100) || (randomPercent.doubleValue() < 0.00)) ) {
			message.raiseError("MFI_4E54DBE134C435B3E0440003BA041A64");
		}

		// The upper day limit comes from global configuration. A non-numeric value becomes a
		// SoluminaException.
		String maximumDay = globalConfigurationDao.selectParameterValue(StringUtils.upperCase("FOUNDATION"),
			"RANDOM_MAX_INCLUSION_DAYS");
		Integer maximumDays = null;

		try {
			maximumDays = NumberUtils.createInteger(maximumDay);
		}
		catch ( NumberFormatException createIntegerException ) {
			throw new SoluminaException(createIntegerException.getMessage());
		}

		// Days to next inclusion must fall within 1 up to the configured maximum inclusive. For
		// example, with a maximum of 30, 0 and 31 fail while 1 and 30 pass.
		if ( (maximumDaysToNextInclusion != null)
			&& ((maximumDaysToNextInclusion.doubleValue() < 1.0) || (maximumDaysToNextInclusion.doubleValue() > maximumDays
				.intValue())) ) {
			message.raiseError("MFI_4E6584729D0C0915E0440003BA041A64", maximumDay);
		}

		if ( ((dppmFrom != null) && (dppmFrom.doubleValue() < 0.0)) ) {
			message.raiseError("MFI_4E6584729D0D0915E0440003BA041A64");
		}

		if ( ((dppmTo != null) && (dppmTo.doubleValue() < 0.0)) ) {
			message.raiseError("MFI_4E6584729D0E0915E0440003BA041A64");
		}
		// The range is half-open in its checks: From must be strictly below To, so 5 to 5 is
		// rejected.
		if ( (dppmFrom != null) && (dppmTo != null) && (dppmFrom.doubleValue() >= dppmTo.doubleValue()) ) {
			message.raiseError("MFI_7904C62EBE126228E04400144FA7B7D2");
		}
		else {

			// Each probe looks for an existing range. If the probe returns a row, the overlap
			// error is raised. No row arrives as EmptyResultDataAccessException and lets the
			// insert proceed. Any other failure, including the raised error if it is not of that
			// type, is rewrapped as a SoluminaException carrying only the message.
			try {
				inspectionPlanDao.selectInspPlanInspStepInclusionRange(inspectionPlanId, inspectionPlanRevision,
					inspectionStepId, dppmFrom);
				message.raiseError("MFI_49716715FE7D51F7E0440003BA041A64");
			}
			catch ( EmptyResultDataAccessException exception ) {
				logger.debug(exception.getMessage(), exception);
			}
			catch ( Exception exception ) {
				throw new SoluminaException(exception.getMessage());
			}
			// Same probe for the To bound.
			try {
				inspectionPlanDao.selectInspPlanInspStepInclusionRange(inspectionPlanId, inspectionPlanRevision,
					inspectionStepId, dppmTo);
				message.raiseError("MFI_50A09539B6FB477E94644EE4121E7814");
			}
			catch ( EmptyResultDataAccessException exception ) {
				logger.debug(exception.getMessage(), exception);
			}
			catch ( Exception exception ) {
				throw new SoluminaException(exception.getMessage());
			}
			// The two-bound probe catches an existing range lying wholly inside the new From..To,
			// which neither single-bound probe finds.
			try {
				inspectionPlanDao.selectInspPlanInspStepInclusionRange(inspectionPlanId, inspectionPlanRevision,
					inspectionStepId, dppmFrom, dppmTo);
				message.raiseError("MFI_50A09539B6FB477E94644EE4121E7814");
			}

			catch ( EmptyResultDataAccessException exception ) {
				logger.debug(exception.getMessage(), exception);
			}
			catch ( Exception exception ) {
				throw new SoluminaException(exception.getMessage());
			}
		}

		if ( (randomPercent != null) && (randomPercent.doubleValue() > 100) ) {
			message.raiseError("MFI_4E54DBE134C435B3E0440003BA041A64");
		}
		String userName = ContextUtil.getUsername();
		inspectionPlanDao.insertInspPlanInspStepInclusionControl(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
			dppmFrom, dppmTo, frequency, randomPercent, maximumDaysToNextInclusion, userName);
	}

	/**
	 * updateInspPlanInspStepInclusionControl used to update the Inclusion control
	 * for Random Inspection Plans.
	 * 
	 * @param inspectionPlanId
	 *          is a String value,represents the inspectionPlanId of the
	 *          InspectionPlan.
	 * 
	 * @param inspectionPlanRevision
	 *          is a Number value,represents the inspectionPlanRevision of the
	 *          InspectionPlan.
	 * 
	 * @param inspectionStepId
	 *          is a String value,represents the stepId of the inspection step.
	 * 
	 * @param dppmFrom
	 *          is a Number value,represents the dppmFrom.
	 * 
	 * @param dppmTo
	 *          is a Number value,represents the dppmTo.
	 * 
	 * @param frequency
	 *          is a Number value,represents the frequency.
	 * 
	 * @param randomPercent
	 *          is a Number value,represents the randomPercent.
	 * 
	 * @param maximumDaysToNextInclusion
	 *          is a Number value,represents the maximum number of days to the
	 *          next inclusion.
	 */
	public void updateInspPlanInspStepInclusionControl(String inspectionPlanId, Number inspectionPlanRevision,
		String inspectionStepId, Number dppmFrom, Number dppmTo, Number frequency, Number randomPercent,
		Number maximumDaysToNextInclusion) {

		// The update path does not check the random flag and does not probe for overlapping
		// ranges. Only the field limits are enforced here.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		if ( (frequency != null) && (frequency.intValue() <= 0) ) {
			message.raiseError("MFI_A20F75665B9E48D3938D9BE7E593425D");
		}

		if ( ((dppmFrom != null) && (dppmFrom.doubleValue() < 0.0)) ) {
			message.raiseError("MFI_4E6584729D0D0915E0440003BA041A64");
		}

		if ( ((dppmTo != null) && (dppmTo.doubleValue() < 0.0)) ) {
			message.raiseError("MFI_4E6584729D0E0915E0440003BA041A64");
		}
		// Same From-below-To rule as on insert, but reported with the overlap message key used
		// there.
		if ( (dppmFrom != null) && (dppmTo != null) && (dppmFrom.doubleValue() >= dppmTo.doubleValue()) ) {
			message.raiseError("MFI_50A09539B6FB477E94644EE4121E7814");
		}

		if ( (randomPercent != null) && ((randomPercent.doubleValue() > 100) || (randomPercent.doubleValue() < 0.00)) ) {
			message.raiseError("MFI_4E54DBE134C435B3E0440003BA041A64");
		}

		String maximumDay = globalConfigurationDao.selectParameterValue(StringUtils.upperCase("FOUNDATION"),
			"RANDOM_MAX_INCLUSION_DAYS");

		Integer maximumDays = null;

		try {
			maximumDays = NumberUtils.createInteger(maximumDay);
		}
		catch ( NumberFormatException createIntegerException ) {
			throw new SoluminaException(createIntegerException.getMessage());
		}

		if ( (maximumDaysToNextInclusion != null)
			&& ((maximumDaysToNextInclusion.doubleValue() < 1.0) || (maximumDaysToNextInclusion.doubleValue() > maximumDays
				.intValue())) ) {
			message.raiseError("MFI_4E6584729D0C0915E0440003BA041A64", maximumDay);
		}

		String userName = ContextUtil.getUsername();
		inspectionPlanDao.updateInspPlanInspStepInclusionControl(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
			dppmFrom, dppmTo, frequency, randomPercent, maximumDaysToNextInclusion, userName);
	}

	/**
	 * deleteInspPlanInspStepInclusionControl used to delete the Inclusion control
	 * for Random Inspection Plans.
	 * 
	 * @param inspectionPlanId
	 *          is a String value,represents the inspectionPlanId of the
	 *          InspectionPlan.
	 * 
	 * @param inspectionPlanRevision
	 *          is a Number value,represents the inspectionPlanRevision of the
	 *          InspectionPlan.
	 * 
	 * @param inspectionStepId
	 *          is a String value,represents the stepId of the inspection step.
	 * 
	 * @param dppmFrom
	 *          is a Number value,represents the dppmFrom.
	 * 
	 * @param dppmTo
	 *          is a Number value,represents the dppmTo.
	 */
	public void deleteInspPlanInspStepInclusionControl(String inspectionPlanId, Number inspectionPlanRevision,
		String inspectionStepId, Number dppmFrom, Number dppmTo) {
		// Rows are matched by the DPPM bounds together with the plan and step keys.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
		inspectionPlanDao.deleteInspPlanInspStepInclusionControl(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
			dppmFrom, dppmTo);
	}

	/**
	 * deleteInspectionPlanInspectionStepLdc used to delete a location of an
	 * inspection plan inspection step.
	 * 
	 * @param inspectionPlanId
	 *          is a String value,represents the inspectionPlanId identifier.
	 * 
	 * @param inspectionPlanRevision
	 *          is a Number value,represents the inspection plan revision.
	 * @param inspectionStepId
	 *          is a String value,represents the step identifier.
	 * 
	 * @param locationId
	 *          is a String value,represents the location identifier.
	 * 
	 * @param departmentId
	 *          is a String value,represents the department identifier.
	 * 
	 * @param centerId
	 *          is a String value,represents the work center identifier.
	 */
	@Override
	public void deleteInspectionPlanInspectionStepLdc(String inspectionPlanId, Number inspectionPlanRevision,
		String inspectionStepId, String locationId, String departmentId, String centerId) {
		// Only the location is passed to the DAO. The department and center arguments do not
		// narrow the delete.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
		inspectionPlanDao.deleteInspectionPlanInspectionStepLdc(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
			locationId);
	}

	/**
	 * updateInspectionPlanStep is used to update inspection plan step.
	 * 
	 * @param inspectionPlanId
	 *          is a String value,represents the inspectionPlanId identifier.
	 * 
	 * @param inspectionPlanRevision
	 *          is a Number value,represents the inspection plan revision.
	 * @param inspectionStepId
	 *          is a String value,represents the step identifier.
	 * 
	 * @param stepNumber
	 *          is a String value,represents the step number.
	 * 
	 * @param executionOrder
	 *          is a Number value,represents the execution order.
	 */
	@Override
	public void updateInspectionPlanStep(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
		String stepNumber, Number executionOrder) {

		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
		if ( executionOrder != null ) {
			validator.checkIsValueLessThanZero("MFI_C5260967B928452A8B511A824A949664", executionOrder);
		}
		Map oldStepInfo = null;
		String oldStepNo = null;
		Number oldExecutionOrder = 0;

		try {
			oldStepInfo = inspectionPlanDao.selectInspectionStepNo(inspectionPlanId, inspectionPlanRevision,
				inspectionStepId);
			oldStepNo = (String) oldStepInfo.get("STEP_NO");
			oldExecutionOrder = (Number) oldStepInfo.get("EXE_ORDER");
		}
		catch ( EmptyResultDataAccessException exception ) {
			logger.debug(exception.getMessage(), exception);
		}
		if ( ((stepNumber != null) && (oldStepNo != null)) ) {
			if ( !(StringUtils.equalsIgnoreCase(stepNumber, oldStepNo)) ) {
				boolean stepExist = inspectionPlanDao.inspectionPlanStepNoExists(inspectionPlanId, inspectionPlanRevision,
					stepNumber);
				if ( stepExist ) {
					message.raiseError("MFI_7BEF590D7365463699AAAD99574EA15D");
				}
			}
		}

		// Unlike the pre-update validation, this clash check applies even when the order is
		// unchanged. A step other than Authorization to Ship may never hold that step's order, and
		// Authorization to Ship may not take an order already used in the plan revision.
		// Authorization to Stock is not checked here.
		try {
			if ( !(SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP")) ) {
				Number atsExecutionOrder = inspectionPlanDao.selectInspectionStepExecutionOrder(inspectionPlanId,
					inspectionPlanRevision, "AUTHORIZATION_TO_SHIP");
				if ( (atsExecutionOrder != null) && (executionOrder != null)
					&& (atsExecutionOrder.doubleValue() == executionOrder.doubleValue()) ) {
					String atsStepName = inspectionPlanDao.selectInspectionStepName("AUTHORIZATION_TO_SHIP");
					message.raiseError("MFI_95B17707BC97463D82E02616474481B2", executionOrder.toString(), atsStepName);
				}
			}
			else {
				boolean executionOrderExists = inspectionPlanDao.selectExecutionOrderExists(inspectionPlanId,
					inspectionPlanRevision, "AUTHORIZATION_TO_SHIP", executionOrder);
				if ( executionOrderExists ) {
					String inspectionStepName = inspectionPlanDao.selectInspectionStepName(inspectionStepId);
					message.raiseError("MFI_C99F665B9112433CABF652FAF24E6DE7", inspectionStepName);
				}
			}

		}
		catch ( EmptyResultDataAccessException exception ) {
			logger.debug(exception.getMessage(), exception);
		}

		// Arguments go to the DAO in a different order from this method: new values first, then
		// the user, then the keys.
		inspectionPlanDao.updateInspectionPlanStep(stepNumber, executionOrder, ContextUtil.getUsername(),
			inspectionPlanId, inspectionPlanRevision, inspectionStepId);

	}

}
