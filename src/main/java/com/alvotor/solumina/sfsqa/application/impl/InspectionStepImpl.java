/*
 * Maintains inspection step definitions and the verification items inside inspection plan steps:
 * it creates, renames and deletes steps, copies a step from one plan revision to another, and
 * inserts or updates verification items. It also builds the markup text that displays an item. The
 * item methods share one validation pipeline. Limits are first converted for the item's format,
 * then checked, then date values are normalised, and only after that is the row written through
 * the DAOs. Grouping, subordinate ordering and attachments are follow-up updates on rows that
 * already exist. Every public mutator first checks a user privilege through the validator before
 * it reads or writes anything.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.IOperationDataCollection;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfsqa.application.IInspectionItem;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.application.IInspectionStep;
import com.alvotor.solumina.sfsqa.dao.IInspectionChecklistDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionStepDao;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Fields are assigned only in the setters below, and the methods keep all working values in
 * locals. Calls therefore share nothing through this object except the injected collaborators.
 */
public class InspectionStepImpl
	implements IInspectionStep
{
	// Instance variables
	// ------------------------------------------------------------------------
	private Log logger = LogFactory.getLog(getClass());
	/**
	 * Used only by copyInspectionPlanStep to copy a step's details after the plan step row has
	 * been copied.
	 */
	private IInspectionPlan inspectionPlan = null;
	private IInspectionStepDao inspectionStepDao = null;
	private IMessage message = null;
	private IEvent event = null;
	private IValidator validator = null;
	private IInspectionChecklistDao inspectionChecklistDao = null;
	private IInspectionItemDao inspectionItemDao = null;
	private IInspectionItem inspectionItem = null;
	/**
	 * Newline placed between the markup fragments that verificationItemAssembleText concatenates.
	 */
	private final static String lf = "\n";
	/**
	 * Supplies the decimal places for a UOM, the selectable flag of a data collection type and the
	 * template information of a data collection type.
	 */
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
	private IParameters parameters = null;
	private IDateUtils dateUtils = null;
	/**
	 * Used only by getAndValidateResultId, to check a result id against the item format and the
	 * UOM decimal places.
	 */
	private IStep planStep = null;
	/**
	 * Checks each numeric limit against the UOM's decimal places in validateLimitInDecimalFormat.
	 */
	@Reference
	private IOperationDataCollection operationDataCollection = null;
	/**
	 * Used only when an attachment is removed, to delete the object references of the removed
	 * slide.
	 */
	@Reference
	private IFile file = null;
	/**
	 * Decides which formats count as numeric and pads numeric limits to the UOM precision.
	 */
	@Reference
	private IDataCollection dataCollection = null;
	/**
	 * Resolves the stored template file id when a template file is uploaded with an item.
	 */
	@Reference
	private IFileDataCollection fileDataCollection;

	// Public methods
	// ------------------------------------------------------------------------
	public void insertInspectionStep(String inspectionStepName, String inspectionStepDescription, String certification)
	{
		// The privilege check comes before the existence query, so a user without SYSADMIN_EDIT
		// causes no database reads.
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		String userName = ContextUtil.getUsername();
		// A null id means the name is checked against every step, because no step is being edited
		// and none has to be excluded.
		boolean inspectionStepExists = inspectionStepDao.selectInspectionStepExists(inspectionStepName, null);

		if (!inspectionStepExists)
		{
			// The DAO hands out the new id only after the name has been found free, so a duplicate
			// name uses up no id.
			String inspectionStepId = inspectionStepDao.getNextInspectionStepId();
			// New steps are always written with type "Inspection" and obsolete flag "N". Only
			// updateInspectionStep can change the flag later.
			inspectionStepDao.insertInspectionStep(inspectionStepId, inspectionStepName, inspectionStepDescription,
					certification, "Inspection", userName, "N");
		}
		else
		{
			// Reached when another step already has this name. Nothing is inserted.
			message.raiseError("MFI_20380");
		}
	}

	public void updateInspectionStep(String inspectionStepId, String inspectionStepName, String inspectionStepDescription,
			String certification, String obsoleteRecordFlag)
	{
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		String userName = ContextUtil.getUsername();
		// Passing the step's own id excludes it from the check. Saving step S1 with its current
		// name is therefore not a duplicate, but taking a name held by S2 is.
		boolean inspectionStepExists = inspectionStepDao.selectInspectionStepExists(inspectionStepName, inspectionStepId);

		if (!inspectionStepExists)
		{
			// The obsolete flag from the caller is written as given, so this method can also
			// revive or retire a step.
			inspectionStepDao.updateInspectionStep(inspectionStepId, inspectionStepName, inspectionStepDescription,
					certification, "Inspection", userName, obsoleteRecordFlag);
		}
		else
		{
			message.raiseError("MFI_20380");
		}
	}

	public void deleteInspectionStep(String inspectionStepId, String inspectionStepName)
	{
		validator.checkUserPrivilege("SYSADMIN_EDIT");

		// Both protected ids are matched ignoring case, so "authorization_to_ship" is refused as
		// well. The step name is only used as the message argument.
		if (StringUtils.isNotEmpty(inspectionStepId)
				&& StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_SHIP"))
		{
			message.raiseError("MFI_6FD82B60B40A1BD1E04400144FA7B7D2", inspectionStepName);
		}

		if (StringUtils.isNotEmpty(inspectionStepId)
				&& StringUtils.equalsIgnoreCase(inspectionStepId, "AUTHORIZATION_TO_STOCK"))
		{
			message.raiseError("MFI_6FD82B60B40A1BD1E04400144FA7B7D2", inspectionStepName);
		}
		// The user name is needed only by the fallback below, which marks the step obsolete when
		// the delete is refused.
		String userName = ContextUtil.getUsername();

		try
		{
			// A delete refused by a data integrity violation is not reported as an error. The row
			// is kept instead and flagged obsolete by the three-argument update overload.
			inspectionStepDao.deleteInspectionStep(inspectionStepId);
		}
		catch (DataIntegrityViolationException exception)
		{
			// Still referenced, so mark the step obsolete instead
			inspectionStepDao.updateInspectionStep(userName, inspectionStepId, "Y");
			// Shown after the obsolete flag is set, so the user learns the step was retired rather
			// than deleted.
			message.showMessage("MFI_53688");
		}
	}

	public void copyInspectionPlanStep(String inspectionPlanIdTo, Number inspectionPlanRevisionTo,
			String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom, String inspectionStepFrom,
			String inspectionStepIdFrom, String stepNumber, Number stepExecutionOrder)
	{
		// Copying needs the plan-creation privilege, not SYSADMIN_EDIT as the step definition
		// methods do.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
		String userName = ContextUtil.getUsername();

		try
		{
			boolean stepExist = false;
			// Step numbers must be unique within the target plan revision. The check covers only
			// the target, never the source.
			stepExist = inspectionStepDao
					.inspectionPlanStepNoExists(inspectionPlanIdTo, inspectionPlanRevisionTo, stepNumber);

			if (stepExist)
			{
				message.raiseError("DUPLICATE_ENTRY", stepNumber);
			}

			try
			{
				// The requested order must not equal the order of the target plan's ship step.
				// Values are compared as doubles, so 5 and 5.0 collide, while a null on either
				// side skips the check.
				Number atsExecutionOrder = inspectionStepDao.selectInspectionStepExecutionOrder(inspectionPlanIdTo,
						inspectionPlanRevisionTo, "AUTHORIZATION_TO_SHIP");

				if (atsExecutionOrder != null && stepExecutionOrder != null
						&& atsExecutionOrder.doubleValue() == stepExecutionOrder.doubleValue())
				{
					String atsStepName = inspectionStepDao.selectInspectionStepName("AUTHORIZATION_TO_SHIP");
					message.raiseError("MFI_95B17707BC97463D82E02616474481B2", stepExecutionOrder.toString(),
							atsStepName);
				}
			}
			catch (EmptyResultDataAccessException exception)
			{
				logger.debug(exception.getMessage(), exception);
			}

			try
			{
				// Same rule as above, applied to the stock authorization step of the target plan.
				Number atsExecutionOrder = inspectionStepDao.selectInspectionStepExecutionOrder(inspectionPlanIdTo,
						inspectionPlanRevisionTo, "AUTHORIZATION_TO_STOCK");

				if (atsExecutionOrder != null && stepExecutionOrder != null
						&& atsExecutionOrder.doubleValue() == stepExecutionOrder.doubleValue())
				{
					String atsStepName = inspectionStepDao.selectInspectionStepName("AUTHORIZATION_TO_STOCK");
					message.raiseError("MFI_95B17707BC97463D82E02616474481B2", stepExecutionOrder.toString(),
							atsStepName);
				}
			}
			catch (EmptyResultDataAccessException exception)
			{
				logger.debug(exception.getMessage(), exception);
			}

			// When the copied step is the ship step itself, any step of the target revision that
			// already uses the requested order is reported. The match is on inspectionStepFrom,
			// ignoring case.
			if (StringUtils.equalsIgnoreCase(inspectionStepFrom, "AUTHORIZATION_TO_SHIP"))
			{
				try
				{
					boolean exeOrderExists = inspectionStepDao.selectStepExecutionOrderExists(inspectionPlanIdTo,
							inspectionPlanRevisionTo, stepExecutionOrder);

					if (exeOrderExists)
					{
						String atsStepName = inspectionStepDao.selectInspectionStepName("AUTHORIZATION_TO_SHIP");
						message.raiseError("MFI_C99F665B9112433CABF652FAF24E6DE7", atsStepName);
					}
				}
				catch (EmptyResultDataAccessException exception)
				{
					logger.debug(exception.getMessage(), exception);
				}
			}

			// The source step's type decides whether the copy gets its own step definition or
			// reuses the source one.
			String stepType = inspectionStepDao.selectStepType(inspectionStepIdFrom);
			String newInspectionStepId = null;

			// Only Checklist and Audit steps, matched ignoring case, get a new id and a copied
			// definition. For every other type newInspectionStepId stays null and is passed as
			// null to the three copy calls below.
			if (StringUtils.equalsIgnoreCase(stepType, "Checklist")
					|| StringUtils.equalsIgnoreCase(stepType, "Audit"))
			{
				newInspectionStepId = inspectionChecklistDao.getNextSequence(); // Unique step id for the copy
				inspectionStepDao.copyInspectionStepId(newInspectionStepId, inspectionStepIdFrom); // Copy Inspection Step Id
			}

			// Copies run in a fixed order: plan step row, then inclusion control, then step
			// details. All three receive the same new id, so they stay tied to one definition.
			inspectionStepDao.insertInspectionStep(inspectionPlanIdTo, inspectionPlanRevisionTo, stepNumber,
					stepExecutionOrder, userName, inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepIdFrom,
					newInspectionStepId, stepType); // Copy plan step
			inspectionStepDao.insertStepInclusionControl(inspectionPlanIdTo, inspectionPlanRevisionTo,
					inspectionStepIdFrom, userName, inspectionPlanIdFrom, inspectionPlanRevisionFrom, newInspectionStepId,
					stepType); // Copy step inclusion control
			inspectionPlan.copyStepDetails(inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepIdFrom,
					inspectionPlanIdTo, inspectionPlanRevisionTo, null, newInspectionStepId);
		}
		catch (DataIntegrityViolationException exception)
		{
			logger.debug(exception.getMessage(), exception);
			// A constraint violation in any copy call is turned into one error that names the
			// source step. It is logged at debug level first so the DAO's cause is kept.
			message.raiseError("MFI_50056", inspectionStepFrom);
		}

		// The refreshes sit outside the try block, so they also follow a copy that ended in the
		// handled integrity error.
		event.refresh_alias("InspStepsAndRandomization");
		event.refreshTool();
	}

	/**
	 * Wraps the assembled text in a single-row list keyed by plan, revision, step and item, with
	 * the text stored under ALL_TEXT.
	 */
	public List runVerificationItemAssembleText(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionItemId, String calledFrom)
	{
		String inspectionItemAssembleText = verificationItemAssembleText(inspectionPlanId, inspectionPlanRevision,
				inspectionStepId, inspectionItemId, calledFrom);
		Map result = new HashMap();
		result.put("INSP_PLAN_ID", inspectionPlanId);
		result.put("INSP_PLAN_REV", inspectionPlanRevision);
		result.put("INSP_STEP_ID", inspectionStepId);
		result.put("INSP_ITEM_ID", inspectionItemId);
		result.put("ALL_TEXT", inspectionItemAssembleText);
		List returnList = new ArrayList();
		returnList.add(result);
		return returnList;
	}

	/**
	 * Builds display markup for one item in this order: a scope header, the title label, an
	 * information UDV image, a specification header and a format-dependent UDV image. Every scope
	 * and image carries the same key=value parameter list.
	 */
	private String verificationItemAssembleText(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String inspectionItemId, String calledFrom)
	{
		StringBuffer inspectionItemAssembleText = new StringBuffer();

		// An empty or null item id reads nothing from the database and returns the literal
		// placeholder text.
		if (StringUtils.isEmpty(inspectionItemId))
		{
			inspectionItemAssembleText.append("null at beginning");
		}
		else
		{
			String udvParamValues = "";
			String format = "";
			String dataCollectionType = "";
			String skillCategory = "";

			try
			{
				// All DAO reads come before the first append. A missing item therefore lands in
				// the catch below, and the method returns an empty string instead of partial
				// markup.
				Map verificationItemInfo = inspectionStepDao.selectVerificationItemDetails(inspectionPlanId,
						inspectionPlanRevision, inspectionStepId, inspectionItemId);
				format = (String) verificationItemInfo.get("FORMAT");
				dataCollectionType = (String) verificationItemInfo.get("DAT_COL_TYPE");
				skillCategory = (String) verificationItemInfo.get("SKILL_CATEGORY");
				String selectFlag = "N";

				// SELECT_FLAG stays "N" unless the data collection type names a standard data
				// collection, in which case the flag is read from the DAO.
				if (!StringUtils.isEmpty(dataCollectionType))
				{
					boolean stdDatacollectionExists = inspectionItemDao
							.selectStandardDataCollectionExists(dataCollectionType);

					if (stdDatacollectionExists)
					{
						selectFlag = inspDataCollectionDao.selectSelectableFlag(dataCollectionType);
					}
				}

				// Example: plan P1, revision 2, step S1, item I1 with a Numeric format and a null
				// type gives
				// "INSP_PLAN_ID=P1,INSP_PLAN_REV=2,INSP_STEP_ID=S1,INSP_ITEM_ID=I1,FORMAT=Numeric,DAT_COL_TYPE=null,...".
				// StringBuilder renders nulls as the text "null".
				udvParamValues = new StringBuilder().append("INSP_PLAN_ID=").append(inspectionPlanId).append(",")
						.append("INSP_PLAN_REV=").append(inspectionPlanRevision).append(",").append("INSP_STEP_ID=")
						.append(inspectionStepId).append(",").append("INSP_ITEM_ID=").append(inspectionItemId)
						.append(",").append("FORMAT=").append(format).append(",").append("DAT_COL_TYPE=")
						.append(dataCollectionType).append(",").append("SELECT_FLAG=").append(selectFlag).append(",")
						.append("SKILL_CATEGORY=").append(skillCategory).toString();
				// <S=@REGULARTEXT> <M=ScopeQueryValues(params)>
				String scopeQueryValues = udvParamValues;
				// Title block: a label image and a glyph image, closed by the end-of-scope tag on
				// its own line.
				StringBuffer text = new StringBuffer();
				text.append("<S=@PLANTITLETEXT>").append("<IMG \"LabelVerificationItemInformation,@Transparent=False \">")
						.append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append(lf + "</S>" + lf);
				// Opens a regular-text scope that carries the parameter list, then appends the
				// title block inside it.
				inspectionItemAssembleText.append(
						"<S=@REGULARTEXT>" + lf + "<M=ScopeQueryValues(" + scopeQueryValues + ")>" + lf).append(text)
						.append(lf);
				/*
				<IMG "MFI_7543D5EF79BD6BA1E04400144FA7B7D2(params).@UDV">
				 */
				inspectionItemAssembleText.append(
						"<IMG \"MFI_7543D5EF79BD6BA1E04400144FA7B7D2(" + udvParamValues);
				// Closes the image tag opened by the previous append. The two appends must stay
				// together or the markup is left unterminated.
				inspectionItemAssembleText.append(").@UDV\">");
				/*
				<S=@REGULARTEXT> <M=ScopeQueryValues(params)>
				<IMG "LabelSpecification,@Transparent=False"><IMG "@GlyphName=TestRight,Transparent=False"></S>
				 */
				StringBuffer text2 = new StringBuffer();
				// The second label block has no leading newline before its closing tag, unlike the
				// title block.
				text2.append("<IMG \"LabelSpecification,@Transparent=False \">")
						.append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("</S>" + lf);
				inspectionItemAssembleText.append(
						"<S=@REGULARTEXT>" + lf + "<M=ScopeQueryValues(" + scopeQueryValues + ")>" + lf).append(text2)
						.append(lf);

				/*
				<IMG "MFI_739C07D503634733E04400144FA7B7D2(params).@UDV">
				for Numeric, Date, DateTime, Day, Integer and Month

				<IMG "MFI_7399312827812DA3E04400144FA7B7D2(params).@UDV">
				for all other formats
				 */
				if (StringUtils.equalsIgnoreCase(format, "Numeric")
						|| StringUtils.equalsIgnoreCase(format, "Date")
						|| StringUtils.equalsIgnoreCase(format, "DateTime")
						|| StringUtils.equalsIgnoreCase(format, "Day")
						|| StringUtils.equalsIgnoreCase(format, "Integer")
						|| StringUtils.equalsIgnoreCase(format, "Month"))
				{
					// The six number-like and date-like formats, matched ignoring case, get the
					// first UDV image. A null or any other format falls to the else branch.
					inspectionItemAssembleText
							.append("<IMG \"MFI_739C07D503634733E04400144FA7B7D2(" + udvParamValues);
				}
				else
				{
					// Covers every format outside the six above, including a null format.
					inspectionItemAssembleText
							.append("<IMG \"MFI_7399312827812DA3E04400144FA7B7D2(" + udvParamValues);
				}

				// Shared closing tag for whichever UDV image the branch opened.
				inspectionItemAssembleText.append(").@UDV\">");
			}
			catch (EmptyResultDataAccessException exception)
			{
				// A missing item is only logged. The empty buffer is returned as an empty string.
				logger.debug(exception.getMessage(), exception);
			}
		}

		// Either the placeholder, an empty string or the full markup.
		return inspectionItemAssembleText.toString();
	}

	public Map insertVerificationItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemName, String inspectionItemType, String inspectionItemDescription, Number executionOrder,
			String cdcRequiredFlag, String expectedResultType, String inspectionMethod, String uom,
			String masterSubordinateFlag, String validResultType, String certification, String trueSkipToInspectionItemId,
			String falseSkipToInspectionItemId, String skipToInspectionItemId, Number targetValue, Number lcl, Number ucl,
			Number lsl, Number usl, Date obsoleteDate, Number obsoleteCount, Number inspectionItemGrouping,
			String masterInspectionItemId)
	{
		Map row = new ListOrderedMap();
		// Short form: forwards to the overload with Number limits and passes null for all 32
		// checklist user fields.
		row = insertVerificationItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemName,
				inspectionItemType, inspectionItemDescription, executionOrder, cdcRequiredFlag, expectedResultType,
				inspectionMethod, uom, masterSubordinateFlag, validResultType, certification, trueSkipToInspectionItemId,
				falseSkipToInspectionItemId, skipToInspectionItemId, targetValue, lcl, ucl, lsl, usl, obsoleteDate,
				obsoleteCount, inspectionItemGrouping, masterInspectionItemId, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null);
		return row;
	}

	public Map insertVerificationItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemName, String inspectionItemType, String inspectionItemDescription, Number executionOrder,
			String cdcRequiredFlag, String expectedResultType, String inspectionMethod, String uom,
			String masterSubordinateFlag, String validResultType, String certification, String trueSkipToInspectionItemId,
			String falseSkipToInspectionItemId, String skipToInspectionItemId, Number targetValue, Number lcl, Number ucl,
			Number lsl, Number usl, Date obsoleteDate, Number obsoleteCount, Number inspectionItemGrouping,
			String masterInspectionItemId, String ucfCheckListIIVch1, String ucfCheckListIIVch2, String ucfCheckListIIVch3,
			String ucfCheckListIIVch4, String ucfCheckListIIVch5, String ucfCheckListIIVch6, String ucfCheckListIIVch7,
			String ucfCheckListIIVch8, String ucfCheckListIIVch9, String ucfCheckListIIVch10, String ucfCheckListIIVch11,
			String ucfCheckListIIVch12, String ucfCheckListIIVch13, String ucfCheckListIIVch14, String ucfCheckListIIVch15,
			Date ucfCheckListIIDate1, Date ucfCheckListIIDate2, Date ucfCheckListIIDate3, Date ucfCheckListIIDate4,
			Date ucfCheckListIIDate5, String ucfCheckListIIFlag1, String ucfCheckListIIFlag2, String ucfCheckListIIFlag3,
			String ucfCheckListIIFlag4, String ucfCheckListIIFlag5, Number ucfCheckListIINum1, Number ucfCheckListIINum2,
			Number ucfCheckListIINum3, Number ucfCheckListIINum4, Number ucfCheckListIINum5, String ucfCheckListIIVch255_1,
			String ucfCheckListIIVch255_2, String ucfCheckListIIVch255_3, String ucfCheckListIIVch4000_1,
			String ucfCheckListIIVch4000_2)
	{
		// Converts the Number values with toString, so a Double 2.5 becomes "2.5". Only
		// targetValue, lsl and usl are forwarded, as target, lower limit and upper limit.
		return insertVerificationItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemName,
				inspectionItemType, inspectionItemDescription, executionOrder, cdcRequiredFlag, expectedResultType,
				inspectionMethod, uom, masterSubordinateFlag, validResultType, certification, trueSkipToInspectionItemId,
				falseSkipToInspectionItemId, skipToInspectionItemId, targetValue == null ? null : targetValue.toString(),
				lsl == null ? null : lsl.toString(), usl == null ? null : usl.toString(),
				obsoleteDate, obsoleteCount, inspectionItemGrouping, masterInspectionItemId, ucfCheckListIIVch1,
				ucfCheckListIIVch2, ucfCheckListIIVch3, ucfCheckListIIVch4, ucfCheckListIIVch5, ucfCheckListIIVch6,
				ucfCheckListIIVch7, ucfCheckListIIVch8, ucfCheckListIIVch9, ucfCheckListIIVch10, ucfCheckListIIVch11,
				ucfCheckListIIVch12, ucfCheckListIIVch13, ucfCheckListIIVch14, ucfCheckListIIVch15, ucfCheckListIIDate1,
				ucfCheckListIIDate2, ucfCheckListIIDate3, ucfCheckListIIDate4, ucfCheckListIIDate5, ucfCheckListIIFlag1,
				ucfCheckListIIFlag2, ucfCheckListIIFlag3, ucfCheckListIIFlag4, ucfCheckListIIFlag5, ucfCheckListIINum1,
				ucfCheckListIINum2, ucfCheckListIINum3, ucfCheckListIINum4, ucfCheckListIINum5, ucfCheckListIIVch255_1,
				ucfCheckListIIVch255_2, ucfCheckListIIVch255_3, ucfCheckListIIVch4000_1, ucfCheckListIIVch4000_2);
	}

	public Map insertVerificationItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemName, String inspectionItemType, String inspectionItemDescription, Number executionOrder,
			String cdcRequiredFlag, String expectedResultType, String inspectionMethod, String uom,
			String masterSubordinateFlag, String validResultType, String certification, String trueSkipToInspectionItemId,
			String falseSkipToInspectionItemId, String skipToInspectionItemId, String targetValue, String lowerLimit,
			String upperLimit, Date obsoleteDate, Number obsoleteCount, Number inspectionItemGrouping,
			String masterInspectionItemId, String ucfCheckListIIVch1, String ucfCheckListIIVch2, String ucfCheckListIIVch3,
			String ucfCheckListIIVch4, String ucfCheckListIIVch5, String ucfCheckListIIVch6, String ucfCheckListIIVch7,
			String ucfCheckListIIVch8, String ucfCheckListIIVch9, String ucfCheckListIIVch10, String ucfCheckListIIVch11,
			String ucfCheckListIIVch12, String ucfCheckListIIVch13, String ucfCheckListIIVch14, String ucfCheckListIIVch15,
			Date ucfCheckListIIDate1, Date ucfCheckListIIDate2, Date ucfCheckListIIDate3, Date ucfCheckListIIDate4,
			Date ucfCheckListIIDate5, String ucfCheckListIIFlag1, String ucfCheckListIIFlag2, String ucfCheckListIIFlag3,
			String ucfCheckListIIFlag4, String ucfCheckListIIFlag5, Number ucfCheckListIINum1, Number ucfCheckListIINum2,
			Number ucfCheckListIINum3, Number ucfCheckListIINum4, Number ucfCheckListIINum5, String ucfCheckListIIVch255_1,
			String ucfCheckListIIVch255_2, String ucfCheckListIIVch255_3, String ucfCheckListIIVch4000_1,
			String ucfCheckListIIVch4000_2)
	{
		// The argument named expectedResultType lands in the format parameter of the full
		// overload. Data collection type, file name, file data and skill category are passed as
		// null.
		return insertVerificationItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemName,
				inspectionItemType, inspectionItemDescription, executionOrder, cdcRequiredFlag, expectedResultType,
				inspectionMethod, uom, masterSubordinateFlag, validResultType, certification, trueSkipToInspectionItemId,
				falseSkipToInspectionItemId, skipToInspectionItemId, targetValue, lowerLimit, upperLimit, obsoleteDate,
				obsoleteCount, inspectionItemGrouping, masterInspectionItemId, ucfCheckListIIVch1, ucfCheckListIIVch2,
				ucfCheckListIIVch3, ucfCheckListIIVch4, ucfCheckListIIVch5, ucfCheckListIIVch6, ucfCheckListIIVch7,
				ucfCheckListIIVch8, ucfCheckListIIVch9, ucfCheckListIIVch10, ucfCheckListIIVch11, ucfCheckListIIVch12,
				ucfCheckListIIVch13, ucfCheckListIIVch14, ucfCheckListIIVch15, ucfCheckListIIDate1, ucfCheckListIIDate2,
				ucfCheckListIIDate3, ucfCheckListIIDate4, ucfCheckListIIDate5, ucfCheckListIIFlag1, ucfCheckListIIFlag2,
				ucfCheckListIIFlag3, ucfCheckListIIFlag4, ucfCheckListIIFlag5, ucfCheckListIINum1, ucfCheckListIINum2,
				ucfCheckListIINum3, ucfCheckListIINum4, ucfCheckListIINum5, ucfCheckListIIVch255_1, ucfCheckListIIVch255_2,
				ucfCheckListIIVch255_3, ucfCheckListIIVch4000_1, ucfCheckListIIVch4000_2, null, null, null, null);
	}

	/***
	 * Insert verification item name and description for the inspection plan & inspection step.
	 */
	public Map insertVerificationItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemName, String inspectionItemType, String inspectionItemDescription, Number executionOrder,
			String cdcRequiredFlag, String format, String inspectionMethod, String uom,
			String masterSubordinateFlag, String validResultType, String certification, String trueSkipToInspectionItemId,
			String falseSkipToInspectionItemId, String skipToInspectionItemId, String targetValue, String lowerLimit,
			String upperLimit, Date obsoleteDate, Number obsoleteCount, Number inspectionItemGrouping,
			String masterInspectionItemId, String ucfCheckListIIVch1, String ucfCheckListIIVch2, String ucfCheckListIIVch3,
			String ucfCheckListIIVch4, String ucfCheckListIIVch5, String ucfCheckListIIVch6, String ucfCheckListIIVch7,
			String ucfCheckListIIVch8, String ucfCheckListIIVch9, String ucfCheckListIIVch10, String ucfCheckListIIVch11,
			String ucfCheckListIIVch12, String ucfCheckListIIVch13, String ucfCheckListIIVch14, String ucfCheckListIIVch15,
			Date ucfCheckListIIDate1, Date ucfCheckListIIDate2, Date ucfCheckListIIDate3, Date ucfCheckListIIDate4,
			Date ucfCheckListIIDate5, String ucfCheckListIIFlag1, String ucfCheckListIIFlag2, String ucfCheckListIIFlag3,
			String ucfCheckListIIFlag4, String ucfCheckListIIFlag5, Number ucfCheckListIINum1, Number ucfCheckListIINum2,
			Number ucfCheckListIINum3, Number ucfCheckListIINum4, Number ucfCheckListIINum5, String ucfCheckListIIVch255_1,
			String ucfCheckListIIVch255_2, String ucfCheckListIIVch255_3, String ucfCheckListIIVch4000_1,
			String ucfCheckListIIVch4000_2,
			String dataCollectionType, String fileName, byte[] fileData, String skillCategory)
	{
		// Privilege and mandatory-field checks run before any value is converted or looked up.
		validator.checkUserPrivilege("INSP_ITEM_CREATE");
		// Check for dataCollectionType
		validator.checkMandatoryField("Data Collection Type", dataCollectionType);
		String userName = ContextUtil.getUsername();
		// An empty or null master/subordinate flag is stored as "M", so a new item starts as a
		// master.
		masterSubordinateFlag = StringUtils.defaultIfEmpty(masterSubordinateFlag, "M");
		validateGroupNoAndExecutionOrder(inspectionItemGrouping);
		// Rejects orders below 1. A null order becomes 0.
		executionOrder = validateExecutionOrder(executionOrder);
		// Limits have to be converted to general number form before checkInspectionItem and the
		// decimal checks read them. For formats without a range this step also nulls the limits,
		// and for some formats it nulls the result type too.
		Map limitsTargetvaluesResultType = formatUOMSpecificationParameters(format, upperLimit, lowerLimit,
				targetValue, validResultType, uom);
		lowerLimit = (String) limitsTargetvaluesResultType.get("LOWER_LIMIT");
		upperLimit = (String) limitsTargetvaluesResultType.get("UPPER_LIMIT");
		targetValue = (String) limitsTargetvaluesResultType.get("TARGET_VALUE");
		validResultType = (String) limitsTargetvaluesResultType.get("VALIDATE_RESULT_TYPE");
		// Prevent incorrect data to be entered from user interface.
		if (!StringUtils.equalsIgnoreCase(format, "Template File") && StringUtils.isNotEmpty(fileName))
		{
			// On insert, a file name with any format other than Template File is reported as an
			// error. The update path silently drops the name instead.
			message.raiseError("MFI_5DFEA19D98A04708803B9D7F01769E79");
		}
		inspectionItem.checkInspectionItem(format, lowerLimit, upperLimit, targetValue, validResultType);//Check if set of parameters for INSPECTION ITEM are valid
		if (StringUtils.equalsIgnoreCase(format, "Numeric"))
		{
			// Numeric limits are checked against the UOM's decimal places after conversion,
			// because conversion may already have padded them.
			Number decimalPlaces = inspDataCollectionDao.selectDecimalPlaces(uom);//Get decimalPlaces for provided UOM
			validateLimitInDecimalFormat(format, upperLimit, decimalPlaces);
			validateLimitInDecimalFormat(format, lowerLimit, decimalPlaces);
			validateLimitInDecimalFormat(format, targetValue, decimalPlaces);
		}
		// Date and DateTime values are rewritten into a fixed month/day/year pattern after all
		// checks, so the checks see the values as the client typed them.
		Map limitsTargetValuesDateFormat = validateRangeForDateOrDateTimeUOM(upperLimit, lowerLimit, targetValue, format);
		lowerLimit = (String) limitsTargetValuesDateFormat.get("LOWER_LIMIT");
		upperLimit = (String) limitsTargetValuesDateFormat.get("UPPER_LIMIT");
		targetValue = (String) limitsTargetValuesDateFormat.get("TARGET_VALUE");
		raiseErrorIfTodayDateIsObsolete(obsoleteDate);
		// The stored item type is derived from the plan's document type.
		String inspectionItemTypeTemp = defineInspectionItemType(inspectionPlanId, inspectionPlanRevision);
		String resultId = null;

		// A result id is looked up only if a result type survived formatting. For File,
		// Accept/Reject and Template File the type was nulled above, so resultId stays null.
		if (!StringUtils.isEmpty(validResultType))
		{
			resultId = getAndValidateResultId(format, uom, validResultType);
		}
		String templateFileId = null;
		if (StringUtils.equalsIgnoreCase(format, "Template File"))
		{
			// Resolved before the item id is drawn, so a missing template ends the insert before a
			// sequence value is used.
			templateFileId = getTemplateFileIdForTemplateFiles(dataCollectionType, fileName, fileData, templateFileId);
		}

		String verificationItemId = inspectionItemDao.getNextSequence();
		String status = "AUTHORING";
		// A new item always starts with an obsolete count of 0, whatever the caller passed.
		obsoleteCount = NumberUtils.INTEGER_ZERO;
		// Read before the insert, so it tells whether the step had any item before this one.
		boolean verificationItemExists = inspectionChecklistDao
				.selectAnyCheckListItemExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId);

		try
		{
			inspectionStepDao.insertVerificationItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
					verificationItemId, inspectionItemName, inspectionItemTypeTemp, inspectionItemDescription,
					executionOrder, status, cdcRequiredFlag, userName, StringUtils.defaultIfEmpty(inspectionMethod, "N/A"),
					uom, masterSubordinateFlag, resultId, certification, trueSkipToInspectionItemId,
					falseSkipToInspectionItemId, skipToInspectionItemId, targetValue, lowerLimit, upperLimit, obsoleteDate,
					obsoleteCount, inspectionItemGrouping, masterInspectionItemId, ucfCheckListIIVch1, ucfCheckListIIVch2,
					ucfCheckListIIVch3, ucfCheckListIIVch4, ucfCheckListIIVch5, ucfCheckListIIVch6, ucfCheckListIIVch7,
					ucfCheckListIIVch8, ucfCheckListIIVch9, ucfCheckListIIVch10, ucfCheckListIIVch11, ucfCheckListIIVch12,
					ucfCheckListIIVch13, ucfCheckListIIVch14, ucfCheckListIIVch15, ucfCheckListIIDate1, ucfCheckListIIDate2,
					ucfCheckListIIDate3, ucfCheckListIIDate4, ucfCheckListIIDate5, ucfCheckListIIFlag1, ucfCheckListIIFlag2,
					ucfCheckListIIFlag3, ucfCheckListIIFlag4, ucfCheckListIIFlag5, ucfCheckListIINum1, ucfCheckListIINum2,
					ucfCheckListIINum3, ucfCheckListIINum4, ucfCheckListIINum5, ucfCheckListIIVch255_1, ucfCheckListIIVch255_2,
					ucfCheckListIIVch255_3, ucfCheckListIIVch4000_1, ucfCheckListIIVch4000_2, dataCollectionType,
					templateFileId, skillCategory);
		}
		catch (DataIntegrityViolationException exception)
		{
			// The constraint violation is rethrown as a SoluminaException that keeps only the
			// message text.
			throw new SoluminaException(exception.getMessage());
		}

		if (inspectionItemGrouping != null)
		{
			// Runs after the insert because it updates existing rows. It checks the privilege
			// again and refreshes the tool itself.
			assignVerificationItemGroup(inspectionPlanId, inspectionPlanRevision, inspectionStepId, verificationItemId,
					inspectionItemGrouping);
		}
		// Refresh the tool when this is the first verification item of the step
		if (!verificationItemExists)
		{
			// Refreshes only when the step had no items before, so adding the first item shows up
			// in the tool.
			event.refreshTool();
		}
		// Returns the generated id, with SECURITY_GROUP present as a null entry.
		Map row = new ListOrderedMap();
		row.put("INSP_ITEM_ID", verificationItemId);
		row.put("SECURITY_GROUP", null);
		return row;
	}

	/**
	 * Checks only the lower bound. For example, 0 and 0.5 are reported as errors, while 1 and 250
	 * pass unchanged.
	 */
	protected Number validateExecutionOrder(Number executionOrder)
	{
		if (executionOrder != null && executionOrder.doubleValue() < 1)
		{
			message.raiseError("MFI_B9A2E8B95D5340B5BA3F51EB5C28B698");//Execution order cannot be less than 1.
		}
		if (executionOrder == null)
			executionOrder = 0;
		return executionOrder;
	}

	@Override
	public Map validateRangeForDateOrDateTimeUOM(String upperLimit, String lowerLimit, String targetValue, String format)
	{
		Map limitsTargetvaluesResultTypeMap = new HashMap();
		String formatTypeOfClient = null;
		SimpleDateFormat sdf = null;
		// Only Date and DateTime are rewritten. Each is paired with its client session mask
		// parameter and a fixed server-side pattern.
		if (StringUtils.equalsIgnoreCase(format, "Date"))
		{
			formatTypeOfClient = parameters.getClientSessionParameter("@ShortDateFormat");
			sdf = new SimpleDateFormat("MM/dd/yyyy");
		}
		else if (StringUtils.equalsIgnoreCase(format, "DateTime"))
		{
			formatTypeOfClient = parameters.getClientSessionParameter("@DATE_MASK");
			sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		}

		// With another format, or with an empty session mask, the three values are put back into
		// the map unchanged.
		if (sdf != null && StringUtils.isNotEmpty(formatTypeOfClient))
		{
			String errorValue = null;
			try
			{
				// errorValue is set before each parse, so the message names the value that failed.
				// Values parse in the order target, upper, lower, and empty ones are skipped.
				if (StringUtils.isNotEmpty(targetValue))
				{
					errorValue = targetValue;
					Date target = SoluminaUtils.parseClientDate(targetValue);
					targetValue = sdf.format(target);
				}
				if (StringUtils.isNotEmpty(upperLimit))
				{
					errorValue = upperLimit;
					Date upper = SoluminaUtils.parseClientDate(upperLimit);
					upperLimit = sdf.format(upper);
				}
				if (StringUtils.isNotEmpty(lowerLimit))
				{
					errorValue = lowerLimit;
					Date lower = SoluminaUtils.parseClientDate(lowerLimit);
					lowerLimit = sdf.format(lower);
				}
			}
			catch (ParseException e)
			{
				logger.debug(e.getMessage(), e);
				// A Date error shows the short date format. A DateTime error shows the date mask
				// converted to user input form.
				if (StringUtils.equalsIgnoreCase(format, "Date"))
				{
					message.raiseError("MFI_64BF62EE74AD405291518151837689B8", errorValue, format,
							parameters.getClientSessionParameter("@ShortDateFormat"));
				}
				else
				{
					String result = parameters.getClientSessionParameter("@DATE_MASK");
					message.raiseError("MFI_64BF62EE74AD405291518151837689B8", errorValue, format,
							SoluminaUtils.formatDateTimePatternAsUserInput(result));
				}
			}
		}
		// The map always holds all three keys, with null values where the inputs were null.
		limitsTargetvaluesResultTypeMap.put("LOWER_LIMIT", lowerLimit);
		limitsTargetvaluesResultTypeMap.put("UPPER_LIMIT", upperLimit);
		limitsTargetvaluesResultTypeMap.put("TARGET_VALUE", targetValue);
		return limitsTargetvaluesResultTypeMap;
	}

	protected void raiseErrorIfTodayDateIsObsolete(Date obsoleteDate)
	{
		// Builds the end of today in the client's time zone, then shifts it back to server time to
		// compare with the given date.
		Date todayDate = dateUtils.tzShiftToServer(
				dateUtils.appendEndTime(dateUtils.tzShiftToClient(dateUtils.selectDBSystemDate())));
		// Server datetime
		if (obsoleteDate != null && obsoleteDate.before(todayDate))
		{
			// Example: an obsolete date earlier today is before the end of the day but on the same
			// day, so it passes. Yesterday fails, and any later day is not before the end of
			// today.
			if (!DateUtils.isSameDay(todayDate, obsoleteDate))
				message.raiseError("MFI_72810C237EE02A49E04400144FA7B7D2");//OBSOLETE_DATE must be today or a date in the future.
		}
	}

	@Override
	public String getAndValidateResultId(String format, String uom, String validResultType)
	{
		// Result type and UOM are each resolved separately before the combination is validated.
		String resultId = inspectionItemDao.selectResultId(validResultType); //Get resultId for provided ValidResultType
		Number decimalPlaces = inspDataCollectionDao.selectDecimalPlaces(uom); //Get decimalPlaces for provided UOM
		// Returns the id only after planStep has checked it against the format and the decimal
		// places.
		planStep.checkValidationResultType(resultId, format, decimalPlaces);//Check for valid resultId
		return resultId;
	}

	@Override
	public String getTemplateFileIdForTemplateFiles(String dataCollectionType, String fileName, byte[] fileData,
			String templateFileId)
	{
		String stdDatColTemplateFileId = null;
		// A null map means the data collection type has no standard template, and
		// stdDatColTemplateFileId stays null.
		Map datColTypeInformation = inspDataCollectionDao.selectDatColTypeInformation(dataCollectionType);

		if (datColTypeInformation != null)
			stdDatColTemplateFileId = (String) datColTypeInformation.get("TEMPLATE_FILE_ID");

		if (StringUtils.isNotEmpty(fileName))
		{
			// An uploaded file takes priority. No old template id exists on insert, so null is
			// passed with the standard template id.
			templateFileId = fileDataCollection.getTemplateFileId(null, stdDatColTemplateFileId, fileName, fileData);

		}
		else if (StringUtils.isNotEmpty(stdDatColTemplateFileId))
		{
			// Without an upload, the standard template of the data collection type is used.
			templateFileId = stdDatColTemplateFileId;
		}

		// An empty id at this point, from no upload and no standard template, is reported as an
		// error.
		if (StringUtils.isEmpty(templateFileId))
		{
			message.raiseError("MFI_2880C069BA754D449873FB9CD9983315");
		}
		return templateFileId;
	}

	/**
	 * Used by the insert path. It returns converted limits and the possibly nulled result type
	 * under four fixed keys.
	 */
	protected Map formatUOMSpecificationParameters(String format, String upperLimit, String lowerLimit, String targetValue,
			String validResultType, String uom)
	{
		Map limitsTargetvaluesResultTypeMap = new HashMap();
		try
		{
			// The dataCollection helper decides which formats are numeric. Only those get locale
			// parsing and padding.
			if (dataCollection.isFormatNumericType(format))
			{
				try
				{
					// Each limit goes from the client's locale form to general form. A parse
					// failure is reported with the format name, given twice as message arguments.
					upperLimit = SoluminaUtils.parseNumberLocaleSpecificToGeneral(upperLimit);
					lowerLimit = SoluminaUtils.parseNumberLocaleSpecificToGeneral(lowerLimit);
					targetValue = SoluminaUtils.parseNumberLocaleSpecificToGeneral(targetValue);
				}
				catch (SoluminaException se)
				{
					logger.debug(se.getMessage(), se);
					message.raiseError("MFI_BA419D17844942A1936EC30AF3703E91", format, format);
				}
				if (StringUtils.equalsIgnoreCase(format, "Numeric"))
				{
					Number decimalPlaces = inspDataCollectionDao.selectDecimalPlaces(uom); // Get decimalPlaces for provided UOM
					// Padding is skipped when the UOM has zero decimal places, so values stay as
					// parsed.
					if (decimalPlaces.intValue() != 0)
					{
						// Pad zero accordingly
						upperLimit = dataCollection.rightPadZeroAsPerUOMPrecision(upperLimit, decimalPlaces);
						lowerLimit = dataCollection.rightPadZeroAsPerUOMPrecision(lowerLimit, decimalPlaces);
						targetValue = dataCollection.rightPadZeroAsPerUOMPrecision(targetValue, decimalPlaces);
					}
				}
			}
		}
		catch (SoluminaException exc)
		{
			// Any SoluminaException escaping the numeric block is re-raised under a generic
			// message that carries the original text.
			logger.debug(exc.getMessage(), exc);
			message.raiseError("MFI_20", exc.getMessage());
		}
		// Formats outside the six range formats lose all three limits, whatever the caller sent.
		if (!StringUtils.equalsIgnoreCase(format, "Numeric") && !StringUtils.equalsIgnoreCase(format, "Day")
				&& !StringUtils.equalsIgnoreCase(format, "Integer")
				&& !StringUtils.equalsIgnoreCase(format, "Month")
				&& !StringUtils.equalsIgnoreCase(format, "DateTime")
				&& !StringUtils.equalsIgnoreCase(format, "Date"))
		{
			lowerLimit = null;
			upperLimit = null;
			targetValue = null;

			// File, Accept/Reject and Template File also lose the result type, so no result id is
			// looked up for them later.
			if (StringUtils.equalsIgnoreCase(format, "File") || StringUtils.equalsIgnoreCase(format, "Accept/Reject")
					|| StringUtils.equalsIgnoreCase(format, "Template File"))
				validResultType = null;
		}
		limitsTargetvaluesResultTypeMap.put("LOWER_LIMIT", lowerLimit);
		limitsTargetvaluesResultTypeMap.put("UPPER_LIMIT", upperLimit);
		limitsTargetvaluesResultTypeMap.put("TARGET_VALUE", targetValue);
		limitsTargetvaluesResultTypeMap.put("VALIDATE_RESULT_TYPE", validResultType);
		return limitsTargetvaluesResultTypeMap;
	}

	protected void validateGroupNoAndExecutionOrder(Number inspectionItemGrouping)
	{
		if (inspectionItemGrouping != null)
		{
			// The group is compared as an int, so 0.5 truncates to 0 and is rejected, like 0 and
			// -3. A null group passes.
			if (inspectionItemGrouping.intValue() <= 0)
			{
				message.raiseError("MFI_A77FF38299D8477FB66FD2B2CCACDC95");//Group number must be a non-zero positive integer.
			}
		}
	}

	protected void validateLimitInDecimalFormat(String format, String value, Number decimalPlaces)
	{
		if (value != "Null")
		{
			// Delegates the check of one limit against the UOM's decimal places and the format.
			operationDataCollection.validateDCNumberDecimalFormat(decimalPlaces, format, value);
		}
	}

	public void updateVerificationItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId, String inspectionItemName, String inspectionItemType,
			String inspectionItemDescription, Number executionOrder, String cdcRequiredFlag, String expectedResultType,
			String inspectionMethod, String uom, String masterSubordinateFlag, String validResultType, String certification,
			String trueSkipToInspectionItemId, String falseSkipToInspectionItemId, String skipToInspectionItemId,
			Number targetValue, Number lcl, Number ucl, Number lsl, Number usl, Date obsoleteDate, Number obsoleteCount,
			Number inspectionItemGrouping)
	{
		// Short update form: forwards Number limits and nulls for all 32 checklist user fields.
		updateVerificationItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId,
				inspectionItemName, inspectionItemType, inspectionItemDescription, executionOrder, cdcRequiredFlag,
				expectedResultType, inspectionMethod, uom, masterSubordinateFlag, validResultType, certification,
				trueSkipToInspectionItemId, falseSkipToInspectionItemId, skipToInspectionItemId, targetValue, lcl, ucl, lsl,
				usl, obsoleteDate, obsoleteCount, inspectionItemGrouping, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null);
	}

	public void updateVerificationItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId, String inspectionItemName, String inspectionItemType,
			String inspectionItemDescription, Number executionOrder, String cdcRequiredFlag, String expectedResultType,
			String inspectionMethod, String uom, String masterSubordinateFlag, String validResultType, String certification,
			String trueSkipToInspectionItemId, String falseSkipToInspectionItemId, String skipToInspectionItemId,
			Number targetValue, Number lcl, Number ucl, Number lsl, Number usl, Date obsoleteDate, Number obsoleteCount,
			Number inspectionItemGrouping, String ucfCheckListIIVch1, String ucfCheckListIIVch2, String ucfCheckListIIVch3,
			String ucfCheckListIIVch4, String ucfCheckListIIVch5, String ucfCheckListIIVch6, String ucfCheckListIIVch7,
			String ucfCheckListIIVch8, String ucfCheckListIIVch9, String ucfCheckListIIVch10, String ucfCheckListIIVch11,
			String ucfCheckListIIVch12, String ucfCheckListIIVch13, String ucfCheckListIIVch14, String ucfCheckListIIVch15,
			Date ucfCheckListIIDate1, Date ucfCheckListIIDate2, Date ucfCheckListIIDate3, Date ucfCheckListIIDate4,
			Date ucfCheckListIIDate5, String ucfCheckListIIFlag1, String ucfCheckListIIFlag2, String ucfCheckListIIFlag3,
			String ucfCheckListIIFlag4, String ucfCheckListIIFlag5, Number ucfCheckListIINum1, Number ucfCheckListIINum2,
			Number ucfCheckListIINum3, Number ucfCheckListIINum4, Number ucfCheckListIINum5, String ucfCheckListIIVch255_1,
			String ucfCheckListIIVch255_2, String ucfCheckListIIVch255_3, String ucfCheckListIIVch4000_1,
			String ucfCheckListIIVch4000_2)
	{
		// Converts target, lsl and usl with toString and forwards them as target, lower and upper
		// limit.
		updateVerificationItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId,
				inspectionItemName, inspectionItemType, inspectionItemDescription, executionOrder, cdcRequiredFlag,
				expectedResultType, inspectionMethod, uom, masterSubordinateFlag, validResultType, certification,
				trueSkipToInspectionItemId, falseSkipToInspectionItemId, skipToInspectionItemId,
				targetValue == null ? null : targetValue.toString(), lsl == null ? null : lsl.toString(),
				usl == null ? null : usl.toString(), obsoleteDate, obsoleteCount, inspectionItemGrouping, ucfCheckListIIVch1,
				ucfCheckListIIVch2, ucfCheckListIIVch3, ucfCheckListIIVch4, ucfCheckListIIVch5, ucfCheckListIIVch6,
				ucfCheckListIIVch7, ucfCheckListIIVch8, ucfCheckListIIVch9, ucfCheckListIIVch10, ucfCheckListIIVch11,
				ucfCheckListIIVch12, ucfCheckListIIVch13, ucfCheckListIIVch14, ucfCheckListIIVch15, ucfCheckListIIDate1,
				ucfCheckListIIDate2, ucfCheckListIIDate3, ucfCheckListIIDate4, ucfCheckListIIDate5, ucfCheckListIIFlag1,
				ucfCheckListIIFlag2, ucfCheckListIIFlag3, ucfCheckListIIFlag4, ucfCheckListIIFlag5, ucfCheckListIINum1,
				ucfCheckListIINum2, ucfCheckListIINum3, ucfCheckListIINum4, ucfCheckListIINum5, ucfCheckListIIVch255_1,
				ucfCheckListIIVch255_2, ucfCheckListIIVch255_3, ucfCheckListIIVch4000_1, ucfCheckListIIVch4000_2);
	}

	public void updateVerificationItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId, String inspectionItemName, String inspectionItemType,
			String inspectionItemDescription, Number executionOrder, String cdcRequiredFlag, String expectedResultType,
			String inspectionMethod, String uom, String masterSubordinateFlag, String validResultType, String certification,
			String trueSkipToInspectionItemId, String falseSkipToInspectionItemId, String skipToInspectionItemId,
			String targetValue, String lowerLimit, String upperLimit, Date obsoleteDate, Number obsoleteCount,
			Number inspectionItemGrouping, String ucfCheckListIIVch1, String ucfCheckListIIVch2, String ucfCheckListIIVch3,
			String ucfCheckListIIVch4, String ucfCheckListIIVch5, String ucfCheckListIIVch6, String ucfCheckListIIVch7,
			String ucfCheckListIIVch8, String ucfCheckListIIVch9, String ucfCheckListIIVch10, String ucfCheckListIIVch11,
			String ucfCheckListIIVch12, String ucfCheckListIIVch13, String ucfCheckListIIVch14, String ucfCheckListIIVch15,
			Date ucfCheckListIIDate1, Date ucfCheckListIIDate2, Date ucfCheckListIIDate3, Date ucfCheckListIIDate4,
			Date ucfCheckListIIDate5, String ucfCheckListIIFlag1, String ucfCheckListIIFlag2, String ucfCheckListIIFlag3,
			String ucfCheckListIIFlag4, String ucfCheckListIIFlag5, Number ucfCheckListIINum1, Number ucfCheckListIINum2,
			Number ucfCheckListIINum3, Number ucfCheckListIINum4, Number ucfCheckListIINum5, String ucfCheckListIIVch255_1,
			String ucfCheckListIIVch255_2, String ucfCheckListIIVch255_3, String ucfCheckListIIVch4000_1,
			String ucfCheckListIIVch4000_2)
	{
		// The expectedResultType argument becomes format in the full overload. Data collection
		// type, file name, file data and skill category are passed as null.
		updateVerificationItem(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId,
				inspectionItemName, inspectionItemType, inspectionItemDescription, executionOrder, cdcRequiredFlag,
				expectedResultType, inspectionMethod, uom, masterSubordinateFlag, validResultType, certification,
				trueSkipToInspectionItemId, falseSkipToInspectionItemId, skipToInspectionItemId, targetValue, lowerLimit,
				upperLimit, obsoleteDate, obsoleteCount, inspectionItemGrouping, ucfCheckListIIVch1, ucfCheckListIIVch2,
				ucfCheckListIIVch3, ucfCheckListIIVch4, ucfCheckListIIVch5, ucfCheckListIIVch6, ucfCheckListIIVch7,
				ucfCheckListIIVch8, ucfCheckListIIVch9, ucfCheckListIIVch10, ucfCheckListIIVch11, ucfCheckListIIVch12,
				ucfCheckListIIVch13, ucfCheckListIIVch14, ucfCheckListIIVch15, ucfCheckListIIDate1, ucfCheckListIIDate2,
				ucfCheckListIIDate3, ucfCheckListIIDate4, ucfCheckListIIDate5, ucfCheckListIIFlag1, ucfCheckListIIFlag2,
				ucfCheckListIIFlag3, ucfCheckListIIFlag4, ucfCheckListIIFlag5, ucfCheckListIINum1, ucfCheckListIINum2,
				ucfCheckListIINum3, ucfCheckListIINum4, ucfCheckListIINum5, ucfCheckListIIVch255_1, ucfCheckListIIVch255_2,
				ucfCheckListIIVch255_3, ucfCheckListIIVch4000_1, ucfCheckListIIVch4000_2, null, null, null, null);
	}

	public void updateVerificationItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId, String inspectionItemName, String inspectionItemType,
			String inspectionItemDescription, Number executionOrder, String cdcRequiredFlag, String format,
			String inspectionMethod, String uom, String masterSubordinateFlag, String validResultType, String certification,
			String trueSkipToInspectionItemId, String falseSkipToInspectionItemId, String skipToInspectionItemId,
			String targetValue, String lowerLimit, String upperLimit, Date obsoleteDate, Number obsoleteCount,
			Number inspectionItemGrouping, String ucfCheckListIIVch1, String ucfCheckListIIVch2, String ucfCheckListIIVch3,
			String ucfCheckListIIVch4, String ucfCheckListIIVch5, String ucfCheckListIIVch6, String ucfCheckListIIVch7,
			String ucfCheckListIIVch8, String ucfCheckListIIVch9, String ucfCheckListIIVch10, String ucfCheckListIIVch11,
			String ucfCheckListIIVch12, String ucfCheckListIIVch13, String ucfCheckListIIVch14, String ucfCheckListIIVch15,
			Date ucfCheckListIIDate1, Date ucfCheckListIIDate2, Date ucfCheckListIIDate3, Date ucfCheckListIIDate4,
			Date ucfCheckListIIDate5, String ucfCheckListIIFlag1, String ucfCheckListIIFlag2, String ucfCheckListIIFlag3,
			String ucfCheckListIIFlag4, String ucfCheckListIIFlag5, Number ucfCheckListIINum1, Number ucfCheckListIINum2,
			Number ucfCheckListIINum3, Number ucfCheckListIINum4, Number ucfCheckListIINum5, String ucfCheckListIIVch255_1,
			String ucfCheckListIIVch255_2, String ucfCheckListIIVch255_3, String ucfCheckListIIVch4000_1,
			String ucfCheckListIIVch4000_2,
			String dataCollectionType, String fileName, byte[] fileData, String skillCategory)
	{
		// Uses the same privilege as insert. No separate update privilege is checked.
		validator.checkUserPrivilege("INSP_ITEM_CREATE");
		validator.checkMandatoryField("Data Collection Type", dataCollectionType);

		String userName = ContextUtil.getUsername();
		validateGroupNoAndExecutionOrder(inspectionItemGrouping);
		executionOrder = validateExecutionOrder(executionOrder);
		// Applies the same conversion and nulling rules as the insert path, through the
		// update-side copy of that helper.
		Map limitsTargetvaluesFormats = getUpperLowerLimitTagetValuesForVariousFormats(format, upperLimit, lowerLimit,
				targetValue, validResultType, uom);
		lowerLimit = (String) limitsTargetvaluesFormats.get("LOWER_LIMIT");
		upperLimit = (String) limitsTargetvaluesFormats.get("UPPER_LIMIT");
		targetValue = (String) limitsTargetvaluesFormats.get("TARGET_VALUE");
		validResultType = (String) limitsTargetvaluesFormats.get("VALIDATE_RESULT_TYPE");
		// Prevent incorrect data to be entered from user interface.
		if (!StringUtils.equalsIgnoreCase(format, "Template File") && StringUtils.isNotEmpty(fileName))
		{
			// Unlike insert, a stray file name is dropped here and no error is raised.
			fileName = null;// The file name is only stored for the Template File format.
		}

		inspectionItem.checkInspectionItem(format, lowerLimit, upperLimit, targetValue, validResultType);//Check if set of parameters for INSPECTION ITEM are valid
		if (StringUtils.equalsIgnoreCase(format, "Numeric"))
		{
			Number decimalPlaces = inspDataCollectionDao.selectDecimalPlaces(uom);//Get decimalPlaces for provided UOM
			validateLimitInDecimalFormat(format, upperLimit, decimalPlaces);
			validateLimitInDecimalFormat(format, lowerLimit, decimalPlaces);
			validateLimitInDecimalFormat(format, targetValue, decimalPlaces);
		}
		Map limitsTargetValuesDateFormat = validateRangeForDateOrDateTimeUOM(upperLimit, lowerLimit, targetValue, format);
		lowerLimit = (String) limitsTargetValuesDateFormat.get("LOWER_LIMIT");
		upperLimit = (String) limitsTargetValuesDateFormat.get("UPPER_LIMIT");
		targetValue = (String) limitsTargetValuesDateFormat.get("TARGET_VALUE");
		raiseErrorIfTodayDateIsObsolete(obsoleteDate);
		// The stored row is read after validation. It supplies the old values used for change
		// detection, group and order logic, and template resolution.
		Map inspectionItemDetails = inspectionStepDao.selectVerificationItemDetails(inspectionPlanId,
				inspectionPlanRevision, inspectionStepId, inspectionItemId);

		Date obsDate = (Date) inspectionItemDetails.get("OBS_DATE");
		Number oldGroupNumber = (Number) inspectionItemDetails.get("INSP_ITEM_GROUPING");
		Number oldExeOrder = (Number) inspectionItemDetails.get("EXE_ORDER");
		String oldMasterSubFlag = (String) inspectionItemDetails.get("MASTER_SUB_FLAG");

		// OBS_DATE is removed from the stored map before the text comparison. Obsolete dates are
		// compared by calendar day in getObsoleteDate instead.
		inspectionItemDetails.remove("OBS_DATE");
		String templateFileId = "";
		String oldDataCollectionType = (String) inspectionItemDetails.get("DAT_COL_TYPE");
		// Starts as an empty string, which comes back unchanged for any format other than Template
		// File.
		templateFileId = getTemplateFileIdForTemplateFilesUpdate(format, dataCollectionType, fileName, fileData,
				inspectionItemDetails, templateFileId, oldDataCollectionType);

		// Built from the converted and normalised values, so a value the client typed differently
		// but that converts the same is not treated as a change.
		Map newInspectionItemDetails = createVerificationItemMap(inspectionPlanId, inspectionPlanRevision,
				inspectionStepId, inspectionItemId, inspectionItemName, inspectionItemType, inspectionItemDescription,
				executionOrder, cdcRequiredFlag, format, inspectionMethod, uom, masterSubordinateFlag, validResultType,
				certification, trueSkipToInspectionItemId, falseSkipToInspectionItemId, skipToInspectionItemId, targetValue,
				lowerLimit, upperLimit, obsoleteDate, obsoleteCount, inspectionItemGrouping, dataCollectionType,
				templateFileId, skillCategory);

		// The maps are compared as text, ignoring case. Any difference in key order or value
		// rendering counts as a change, while a case-only edit does not.
		boolean mapSame = StringUtils.equalsIgnoreCase(inspectionItemDetails.toString(),
				newInspectionItemDetails.toString());
		boolean obsDateSame = getObsoleteDate(obsoleteDate, obsDate);

		// Only when both the text and the obsolete day match is nothing written. The message is
		// shown instead.
		if (mapSame && obsDateSame)
		{
			message.showMessage("MFI_72F6AEC547FB131FE04400144FA7B7D2");//No changes to save.
		}
		else
		{
			// Worked out before the update, while the old group number is still known.
			boolean isGroupNumberChg = getIsGroupNumberChg(inspectionItemGrouping, oldGroupNumber);
			String inspectionItemTypeTemp = defineInspectionItemType(inspectionPlanId, inspectionPlanRevision);
			// As on insert, a result id is looked up only when a result type survived formatting.
			String resultId = (!StringUtils.isEmpty(validResultType)) ? getAndValidateResultId(format, uom, validResultType)
					: null;

			try
			{
				// Every saved change puts the item back into AUTHORING status, whatever its status
				// was before.
				inspectionChecklistDao.updateChecklistItem(inspectionItemName, inspectionItemTypeTemp, executionOrder,
						"AUTHORING", cdcRequiredFlag, userName, StringUtils.defaultIfEmpty(inspectionMethod, "N/A"), uom,
						resultId, certification, trueSkipToInspectionItemId, falseSkipToInspectionItemId,
						skipToInspectionItemId, targetValue, lowerLimit, upperLimit, obsoleteDate, obsoleteCount,
						inspectionItemGrouping, inspectionItemDescription, inspectionPlanId, inspectionPlanRevision,
						inspectionStepId, inspectionItemId, ucfCheckListIIVch1, ucfCheckListIIVch2, ucfCheckListIIVch3,
						ucfCheckListIIVch4, ucfCheckListIIVch5, ucfCheckListIIVch6, ucfCheckListIIVch7, ucfCheckListIIVch8,
						ucfCheckListIIVch9, ucfCheckListIIVch10, ucfCheckListIIVch11, ucfCheckListIIVch12, ucfCheckListIIVch13,
						ucfCheckListIIVch14, ucfCheckListIIVch15, ucfCheckListIIDate1, ucfCheckListIIDate2, ucfCheckListIIDate3,
						ucfCheckListIIDate4, ucfCheckListIIDate5, ucfCheckListIIFlag1, ucfCheckListIIFlag2, ucfCheckListIIFlag3,
						ucfCheckListIIFlag4, ucfCheckListIIFlag5, ucfCheckListIINum1, ucfCheckListIINum2, ucfCheckListIINum3,
						ucfCheckListIINum4, ucfCheckListIINum5, ucfCheckListIIVch255_1, ucfCheckListIIVch255_2,
						ucfCheckListIIVch255_3, ucfCheckListIIVch4000_1, ucfCheckListIIVch4000_2, dataCollectionType,
						templateFileId, skillCategory);
			}
			catch (Exception exception)
			{
				logger.debug(exception.getMessage(), exception);
				// Any failure from the update is logged and rethrown as a SoluminaException with
				// the same message.
				throw new SoluminaException(exception.getMessage());
			}

			//If the item is Master, and the exeorder is changed, then exeorder of Subordinate also to be changed.
			if (StringUtils.equalsIgnoreCase(oldMasterSubFlag, "M") && (oldExeOrder.intValue() != executionOrder.intValue()))
			{
				// Subordinates follow their master's order. Orders are compared as ints, so going
				// from 3 to 3.0 is no change, while going from 3 to 4 moves the subordinates.
				inspectionStepDao.updateSubordinateExeOrder(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
						inspectionItemId, executionOrder);
			}
			// Re-assign verification item group, if changed
			if (inspectionItemGrouping != null && isGroupNumberChg)
			{
				// A group is reassigned only if it changed and the new one is not null. Clearing
				// the group counts as a change but triggers no reassignment.
				assignVerificationItemGroup(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionItemId,
						inspectionItemGrouping);// Assign the inspection item group.
			}
		}
	}

	/**
	 * Update-side twin of formatUOMSpecificationParameters. Its rules match, except the order in
	 * which the result-type-clearing formats are checked.
	 */
	protected Map<String, String> getUpperLowerLimitTagetValuesForVariousFormats(String format, String upperLimit,
			String lowerLimit, String targetValue, String validResultType, String uom)
	{
		Map<String, String> limitsTargetvaluesResultTypeMap = new HashMap<>();
		try
		{
			if (dataCollection.isFormatNumericType(format))
			{
				try
				{
					upperLimit = SoluminaUtils.parseNumberLocaleSpecificToGeneral(upperLimit);
					lowerLimit = SoluminaUtils.parseNumberLocaleSpecificToGeneral(lowerLimit);
					targetValue = SoluminaUtils.parseNumberLocaleSpecificToGeneral(targetValue);
				}
				catch (SoluminaException se)
				{
					logger.debug(se.getMessage(), se);
					message.raiseError("MFI_BA419D17844942A1936EC30AF3703E91", format, format);
				}
				if (StringUtils.equalsIgnoreCase(format, "Numeric"))
				{
					Number decimalPlaces = inspDataCollectionDao.selectDecimalPlaces(uom); // Get decimalPlaces for provided UOM
					if (decimalPlaces.intValue() != 0)
					{
						// Pad zero accordingly
						upperLimit = dataCollection.rightPadZeroAsPerUOMPrecision(upperLimit, decimalPlaces);
						lowerLimit = dataCollection.rightPadZeroAsPerUOMPrecision(lowerLimit, decimalPlaces);
						targetValue = dataCollection.rightPadZeroAsPerUOMPrecision(targetValue, decimalPlaces);
					}
				}
			}
		}
		catch (SoluminaException exc)
		{
			logger.debug(exc.getMessage(), exc);
			message.raiseError("MFI_20", exc.getMessage());
		}

		if (!StringUtils.equalsIgnoreCase(format, "Numeric") && !StringUtils.equalsIgnoreCase(format, "Day")
				&& !StringUtils.equalsIgnoreCase(format, "Integer")
				&& !StringUtils.equalsIgnoreCase(format, "Month")
				&& !StringUtils.equalsIgnoreCase(format, "DateTime")
				&& !StringUtils.equalsIgnoreCase(format, "Date"))
		{
			lowerLimit = null;
			upperLimit = null;
			targetValue = null;

			if (StringUtils.equalsIgnoreCase(format, "File") || StringUtils.equalsIgnoreCase(format, "Template File")
					|| StringUtils.equalsIgnoreCase(format, "Accept/Reject"))
				validResultType = null;
		}

		limitsTargetvaluesResultTypeMap.put("LOWER_LIMIT", lowerLimit);
		limitsTargetvaluesResultTypeMap.put("UPPER_LIMIT", upperLimit);
		limitsTargetvaluesResultTypeMap.put("TARGET_VALUE", targetValue);
		limitsTargetvaluesResultTypeMap.put("VALIDATE_RESULT_TYPE", validResultType);
		return limitsTargetvaluesResultTypeMap;
	}

	/**
	 * Only Template File resolves an id. Every other format returns the passed templateFileId
	 * unchanged.
	 */
	protected String getTemplateFileIdForTemplateFilesUpdate(String format, String dataCollectionType, String fileName,
			byte[] fileData, Map inspectionItemDetails, String templateFileId, String oldDataCollectionType)
	{
		String oldTemplateFileId = "";
		if (StringUtils.equalsIgnoreCase(format, "Template File"))
		{
			// The item's current template id is passed along so an upload can be resolved against
			// it.
			oldTemplateFileId = (String) inspectionItemDetails.get("TEMPLATE_FILE_ID");
			String stdDatColTemplateFileId = null;
			Map datColTypeInformation = inspDataCollectionDao.selectDatColTypeInformation(dataCollectionType);
			if (datColTypeInformation != null)
			{
				stdDatColTemplateFileId = (String) datColTypeInformation.get("TEMPLATE_FILE_ID");
			}
			if (StringUtils.isNotEmpty(fileName))
			{
				// An upload wins, and both the old id and the standard template id are passed to
				// the resolver.
				templateFileId = fileDataCollection.getTemplateFileId(oldTemplateFileId, stdDatColTemplateFileId, fileName,
						fileData);
			}
			else if (StringUtils.equalsIgnoreCase(oldDataCollectionType, dataCollectionType))
			{
				// Without an upload, an unchanged data collection type, matched ignoring case,
				// keeps the item's own template.
				templateFileId = oldTemplateFileId;
			}
			else
			{
				// A changed data collection type without an upload falls back to the new type's
				// standard template, which may be null.
				templateFileId = stdDatColTemplateFileId;
			}
			if (StringUtils.isEmpty(templateFileId))
			{
				message.raiseError("MFI_2880C069BA754D449873FB9CD9983315");
			}
		}
		return templateFileId;
	}

	/**
	 * True when both dates are null, or both are set and fall on the same day. One null and one
	 * set gives false, and so does two different days.
	 */
	protected boolean getObsoleteDate(Date obsoleteDate, Date obsDate)
	{
		boolean obsDateSame = false;
		if (obsoleteDate != null && obsDate != null)
			obsDateSame = DateUtils.isSameDay(obsDate, obsoleteDate);
		else if (obsoleteDate == null && obsDate == null)
			obsDateSame = true;
		return obsDateSame;
	}

	/**
	 * Examples: new 2 and old 3 gives true, new 2 and old null gives true, new null and old 3
	 * gives true, both null gives false, 2 and 2 gives false. The int comparison makes 2.5 and 2
	 * equal.
	 */
	protected boolean getIsGroupNumberChg(Number inspectionItemGrouping, Number oldGroupNumber)
	{
		boolean isGroupNumberChg = false;
		//True only when one is null and another is not null or the values are diff
		if (inspectionItemGrouping != null && oldGroupNumber != null
				&& oldGroupNumber.intValue() != inspectionItemGrouping.intValue())
			isGroupNumberChg = true;
		else if ((inspectionItemGrouping != null && oldGroupNumber == null)
				|| (oldGroupNumber != null && inspectionItemGrouping == null))
			isGroupNumberChg = true;
		return isGroupNumberChg;
	}

	protected String defineInspectionItemType(String inspectionPlanId, Number inspectionPlanRevision)
	{
		// "Audit Plan" maps to AUDITITEM and "CA Investigation Plan" to CAITEM, both ignoring
		// case. Every other value, null included, maps to CHECKLISTITEM.
		String documentType = inspectionStepDao.selectDocumentType(inspectionPlanId, inspectionPlanRevision);
		return StringUtils.equalsIgnoreCase(documentType, "Audit Plan") ? "AUDITITEM"
				: (StringUtils.equalsIgnoreCase(documentType, "CA Investigation Plan") ? "CAITEM" : "CHECKLISTITEM");
	}

	public void assignVerificationSubOrdinate(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String masterVerificationItemId, String subVerificationItemId)
	{
		validator.checkUserPrivilege("INSP_ITEM_CREATE");
		// An item that already exists as a subordinate is reported and cannot be assigned again.
		boolean isSubVerificationItemExist = inspectionStepDao.selectSubVerificationItemExist(inspectionPlanId,
				inspectionPlanRevision, inspectionStepId, subVerificationItemId);

		if (isSubVerificationItemExist)
		{
			message.raiseError("MFI_ABFCA130A3664700B98522FF9F37E21B");
		}

		// The subordinate takes the master's group number and execution order, so both are read
		// from the master row first.
		Number groupNumber = inspectionStepDao.selectGroupNumber(inspectionPlanId, inspectionPlanRevision,
				inspectionStepId, masterVerificationItemId);

		//Get Master Executionorder
		Map masterItemDetails = inspectionStepDao.selectVerificationItemDetails(inspectionPlanId, inspectionPlanRevision,
				inspectionStepId, masterVerificationItemId);
		Number masterExeOrder = (Number) masterItemDetails.get("EXE_ORDER");

		// Marks the item "S" and links it to the master, copying the master's group and order in
		// one update.
		inspectionStepDao.updateMasterSubItems(masterVerificationItemId, "S", groupNumber, ContextUtil.getUsername(),
				inspectionPlanId, inspectionPlanRevision, inspectionStepId, subVerificationItemId, masterExeOrder);
	}

	public void removeVerificationSubOrdinate(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String verificationItemId)
	{
		validator.checkUserPrivilege("INSP_ITEM_CREATE");
		// Reverses the assignment: flag "M", with master link, group and order passed as null.
		inspectionStepDao.updateMasterSubItems(null, "M", null, ContextUtil.getUsername(), inspectionPlanId,
				inspectionPlanRevision, inspectionStepId, verificationItemId, null);
		// Only removal refreshes the tool. Assignment does not.
		event.refreshTool();
	}

	/**
	 * Keys and insertion order mirror the stored item details, so the result can be compared as
	 * text against the DAO map.
	 */
	private Map createVerificationItemMap(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
			String inspectionItemId, String inspectionItemName, String inspectionItemType,
			String inspectionItemDescription, Number executionOrder, String cdcRequiredFlag, String format,
			String inspectionMethod, String uom, String masterSubordinateFlag, String validResultType, String certification,
			String trueSkipToInspectionItemId, String falseSkipToInspectionItemId, String skipToInspectionItemId,
			String targetValue, String lowerLimit, String upperLimit, Date obsoleteDate, Number obsoleteCount,
			Number inspectionItemGrouping, String dataCollectionType, String templateFileId, String skillCategory)
	{
		// ListOrderedMap keeps insertion order, which fixes the order of entries in toString.
		Map row = new ListOrderedMap();
		row.put("INSP_PLAN_ID", inspectionPlanId);
		row.put("INSP_PLAN_REV", inspectionPlanRevision);
		row.put("INSP_STEP_ID", inspectionStepId);
		row.put("INSP_ITEM_ID", inspectionItemId);
		row.put("INSP_ITEM_NAME", inspectionItemName);
		row.put("INSP_ITEM_TYPE", inspectionItemType);
		row.put("INSP_ITEM_DESC", inspectionItemDescription);
		row.put("EXE_ORDER", executionOrder);
		row.put("CDC_REQUIRED_FLAG", cdcRequiredFlag);
		row.put("FORMAT", format);
		row.put("INSPECTION_METHOD", inspectionMethod);
		row.put("UOM", uom);
		row.put("MASTER_SUB_FLAG", masterSubordinateFlag);
		row.put("VALID_RESULT_TYPE", validResultType);
		row.put("CERT", certification);
		row.put("TRUE_SKIP_TO_INSP_ITEM_ID", trueSkipToInspectionItemId);
		row.put("FALSE_SKIP_TO_INSP_ITEM_ID", falseSkipToInspectionItemId);
		row.put("SKIP_TO_INSP_ITEM_ID", skipToInspectionItemId);
		row.put("TARGET_VALUE", targetValue);
		row.put("LOWER_LIMIT", lowerLimit);
		row.put("UPPER_LIMIT", upperLimit);
		row.put("OBS_DATE", obsoleteDate);
		row.put("OBSOLETE_COUNT", obsoleteCount);
		row.put("INSP_ITEM_GROUPING", inspectionItemGrouping);
		row.put("DAT_COL_TYPE", dataCollectionType);
		row.put("TEMPLATE_FILE_ID", templateFileId);
		row.put("SKILL_CATEGORY", skillCategory);

		return row;
	}

	public void assignVerificationItemGroup(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String verificationItemId, Number groupNumber)
	{
		validator.checkUserPrivilege("INSP_ITEM_CREATE");
		// A null group is reported. A group whose int value is 0 or below is reported as well.
		if (groupNumber == null)
		{
			message.raiseError("MFI_207CFAE669682B8EE0440003BA041A64");//Group number cannot be null or empty.
		}
		if (groupNumber != null)
		{
			if (groupNumber.intValue() <= 0)
			{
				message.raiseError("MFI_A77FF38299D8477FB66FD2B2CCACDC95");
			}
		}

		// Each subordinate gets the new group first, and the item itself is updated last, so a
		// master and its subordinates end up in the same group.
		List subInspectionItemList = inspectionStepDao.selectSubordinateInspectionItems(inspectionPlanId,
				inspectionPlanRevision, inspectionStepId, verificationItemId);
		Iterator subInspectionItemIterator = subInspectionItemList.listIterator();
		while (subInspectionItemIterator.hasNext())
		{
			Map subInspectionItemMap = (Map) subInspectionItemIterator.next();
			String subVerificationItemId = (String) subInspectionItemMap.get("INSP_ITEM_ID");
			inspectionStepDao.updateVerificationItemGroup(groupNumber, inspectionPlanId, inspectionPlanRevision,
					inspectionStepId, subVerificationItemId, ContextUtil.getUsername());
		}
		inspectionStepDao.updateVerificationItemGroup(groupNumber, inspectionPlanId, inspectionPlanRevision,
				inspectionStepId, verificationItemId, ContextUtil.getUsername());
		// Refreshes the tool after each assignment, including those made from insert and update.
		event.refreshTool();
	}

	public void insertVerificationItemAttachment(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String verificationItemId, String slideId)
	{
		validator.checkUserPrivilege("INSP_ITEM_CREATE");
		String status = inspectionStepDao.selectVerificationItemStatus(inspectionPlanId, inspectionPlanRevision,
				inspectionStepId, verificationItemId);
		// A COMPLETE item goes back to AUTHORING before its attachment changes. Items in any other
		// status keep it.
		if (StringUtils.equalsIgnoreCase(status, "COMPLETE"))
		{
			inspectionStepDao.updateVerificationItemStatus("AUTHORING", ContextUtil.getUsername(), inspectionPlanId,
					inspectionPlanRevision, inspectionStepId, verificationItemId);
		}
		// Stores the slide id on the item, replacing any earlier attachment.
		inspectionStepDao.updateVerificationItemAttachment(slideId, ContextUtil.getUsername(), inspectionPlanId,
				inspectionPlanRevision, inspectionStepId, verificationItemId);
	}

	public void removeVerificationItemAttachment(String inspectionPlanId, Number inspectionPlanRevision,
			String inspectionStepId, String verificationItemId, String slideId)
	{
		validator.checkUserPrivilege("INSP_ITEM_CREATE");
		String status = inspectionStepDao.selectVerificationItemStatus(inspectionPlanId, inspectionPlanRevision,
				inspectionStepId, verificationItemId);
		if (StringUtils.equalsIgnoreCase(status, "COMPLETE"))
		{
			inspectionStepDao.updateVerificationItemStatus("AUTHORING", ContextUtil.getUsername(), inspectionPlanId,
					inspectionPlanRevision, inspectionStepId, verificationItemId);
		}
		// Clears the attachment column by writing null.
		inspectionStepDao.updateVerificationItemAttachment(null, ContextUtil.getUsername(), inspectionPlanId,
				inspectionPlanRevision, inspectionStepId, verificationItemId);
		try
		{
			// Wraps the slide id in a one-row list, which is the shape
			// deleteAllMMHtrefObjetReference accepts.
			Map m = new HashMap();
			m.put("OBJECT_ID", slideId);
			List objectIdList = new ArrayList();
			objectIdList.add(m);
			file.deleteAllMMHtrefObjetReference(objectIdList, null);
			
		}
		catch (Exception e)
		{
			// A failure to delete the references is only logged. The attachment stays cleared and
			// no error reaches the caller.
			logger.debug(e.getMessage(), e);
		}
	}

	// Getter and Setter Methods
	// ------------------------------------------------------------------------
	public void setInspectionStepDao(IInspectionStepDao inspectionStepDao)
	{
		this.inspectionStepDao = inspectionStepDao;
	}

	public void setMessage(IMessage message)
	{
		this.message = message;
	}

	public void setEvent(IEvent event)
	{
		this.event = event;
	}

	public void setValidator(IValidator validator)
	{
		this.validator = validator;
	}

	public void setInspectionChecklistDao(IInspectionChecklistDao inspectionChecklistDao)
	{
		this.inspectionChecklistDao = inspectionChecklistDao;
	}

	public void setInspectionItemDao(IInspectionItemDao inspectionItemDao)
	{
		this.inspectionItemDao = inspectionItemDao;
	}

	public void setInspectionItem(IInspectionItem inspectionItem)
	{
		this.inspectionItem = inspectionItem;
	}

	public void setInspectionPlan(IInspectionPlan inspectionPlan)
	{
		this.inspectionPlan = inspectionPlan;
	}

	public void setInspDataCollectionDao(IInspectionOrderDataCollectionDao inspDataCollectionDao)
	{
		this.inspDataCollectionDao = inspDataCollectionDao;
	}

	public void setParameters(IParameters parameters)
	{
		this.parameters = parameters;
	}

	public void setDateUtils(IDateUtils dateUtils)
	{
		this.dateUtils = dateUtils;
	}

	public void setPlanStep(IStep planStep)
	{
		// This dependency is read only by getAndValidateResultId.
		this.planStep = planStep;
	}

	public void setOperationDataCollection(IOperationDataCollection operationDataCollection)
	{
		this.operationDataCollection = operationDataCollection;
	}
}
