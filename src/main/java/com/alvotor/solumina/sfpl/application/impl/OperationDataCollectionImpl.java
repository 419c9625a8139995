/*
 * Checks the values of data collections on operations and steps, and raises an error through the
 * injected message service when a rule is broken. Every other IOperationDataCollection method
 * throws UnsupportedOperationException. The working checks are independent: each reads only its
 * arguments and the message service, keeps no state between calls, and can run in any order. The
 * message service must be set through setMessage before any check that can fail, since every
 * failing check calls it. setDefaultValueForVisibility is the only working method that returns a
 * value instead of raising.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IOperationDataCollection;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Validations of the data collections that process planning, quality and BOM authoring put on
 * operations and steps: the default visibility of a data collection variable, display line
 * numbers, the calculated and SPC flags against the standard data collection type, and the number
 * of decimal places of numeric values.
 */
public class OperationDataCollectionImpl implements IOperationDataCollection {

	/** Visibility given to a data collection variable that was named without one. */
	static final String DEFAULT_VISIBILITY = "PACKAGE";

	/** The display line number must be greater than zero. */
	static final String DISPLAY_LINE_NUMBER_ERROR = "MFI_CA6EB339FC5D42EB93D5B9568BC1E529";

	/** SPC applies only to the Numeric and Integer formats. */
	static final String SPC_FORMAT_ERROR = "MFI_3A7CEEC820E32EF9E0440003BA041A64";

	/** A value has more decimal places than allowed (arguments: the value, the places). */
	static final String DECIMAL_PLACES_ERROR = "MFI_1093C4AB7B0047C19C12052C934B8F22";

	/**
	 * A calculated data collection cannot use a selectable data collection type. No message of the
	 * message table says this; the id names the rule.
	 */
	static final String CALCULATED_SELECTABLE_ERROR = "MFI_SFPL_CALCULATED_DC_SELECTABLE_TYPE";

	protected Log logger = LogFactory.getLog(OperationDataCollectionImpl.class);

	/**
	 * Every rule violation is reported through this service. It stays null until setMessage is
	 * called, so a failing check made before that ends in a NullPointerException rather than the
	 * rule's message.
	 */
	private IMessage message = null;

	/**
	 * The visibility of a data collection variable: the given one, or PACKAGE when a variable is
	 * named without one. Without a variable name the given visibility is returned as it is.
	 */
	public String setDefaultValueForVisibility(String variableName, String visibility) {
		// isNotEmpty and isEmpty treat null and "" alike, but a visibility made only of blanks is
		// not empty and is kept. Examples: ("VAR1", null) gives PACKAGE, ("VAR1", "PUBLIC") gives
		// PUBLIC, and ("VAR1", " ") gives " ".
		if (StringUtils.isNotEmpty(variableName) && StringUtils.isEmpty(visibility)) {
			return DEFAULT_VISIBILITY;
		}
		// Without a variable name the visibility passes through unchanged, null included, so
		// (null, null) returns null and ("", "") returns "".
		return visibility;
	}

	/**
	 * Raises an error when the data collection is calculated (Y) and its standard data collection
	 * type is selectable (Y): a calculated value cannot be picked from a list.
	 */
	public void raiseErrorIfCalculatedFlagTrueForDataCollectionTypeSelectable(String calculatedFlag,
			String selectableFlag) {
		// Both flags must equal Y for the error. A calculated data collection whose type is not
		// selectable passes, and so does a selectable type that is not calculated.
		if (SoluminaUtils.stringEquals(calculatedFlag, "Y") && SoluminaUtils.stringEquals(selectableFlag, "Y")) {
			// The error is raised with the message id alone, with no arguments to fill into the
			// message text.
			message.raiseError(CALCULATED_SELECTABLE_ERROR);
		}
	}

	/**
	 * Raises an error when the standard data collection type is flagged for SPC (Y) and the format
	 * of the data collection is neither Numeric nor Integer.
	 */
	public void raiseErrorIfSpcFlagTrueForDataCollectionTypeOtherThanNumbericAndInteger(String format, String spcFlag) {
		// The format test ignores case, so "NUMERIC" and "integer" pass. Any SPC flag other than Y
		// skips the format test entirely. Examples: flag Y with format Date raises, flag N with
		// format Date passes, and flag Y with a null format raises, because null is neither
		// Numeric nor Integer.
		if (SoluminaUtils.stringEquals(spcFlag, "Y")
				&& !(StringUtils.equalsIgnoreCase(format, "Numeric") || StringUtils.equalsIgnoreCase(format, "Integer"))) {
			message.raiseError(SPC_FORMAT_ERROR);
		}
	}

	/**
	 * Raises an error when a display line number is given and is zero or less.
	 */
	public void raiseErrorIfDisplayLineNmberIsLessThanOrEqualToZero(Number displayLineNumber) {
		// A null number means no display line was given, and it passes. doubleValue lets any
		// Number type be tested: 0.5 and 1 pass, while 0, -1 and a BigDecimal 0.00 raise.
		if (displayLineNumber != null && displayLineNumber.doubleValue() <= 0) {
			message.raiseError(DISPLAY_LINE_NUMBER_ERROR);
		}
	}

	/**
	 * Raises an error when a Numeric value has more decimal places than the given number. Whole
	 * numbers, values of other formats and a missing or zero number of places pass.
	 */
	public void validateDCNumberDecimalFormat(Number decimalDigits, String format, String value) {
		// The check runs only when all of these hold: the format is Numeric ignoring case (Integer
		// values are never checked here), NumberUtils.isNumber accepts the value, the value
		// contains a '.', and a nonzero place count is given. isNumber is false for null, so the
		// indexOf after it never sees a null value. intValue truncates, so a count of 2.9 allows
		// two places.
		if (StringUtils.equalsIgnoreCase(format, "Numeric") && NumberUtils.isNumber(value) && value.indexOf('.') != -1
				&& decimalDigits != null && decimalDigits.intValue() != 0) {
			// The dot is escaped because String.split takes a regular expression, where an
			// unescaped '.' would match every character.
			String[] parts = value.split("\\.");
			// A trailing dot, as in "12.", leaves no second part because split drops trailing
			// empty strings, so it counts zero places and passes. ".5" splits into "" and "5" and
			// counts one place.
			int decimalPlaces = parts.length > 1 ? parts[1].length() : 0;
			// Example: "3.14159" with 2 places gives a second part of "14159"; 5 > 2, so the error
			// is raised. "3.10" with 2 places passes, and its trailing zero counts as a place.
			if (decimalPlaces > decimalDigits.intValue()) {
				// The measured value string and the allowed place count are turned into
				// locale-specific text by SoluminaUtils before they fill the message; the check
				// itself used the raw string.
				message.raiseError(DECIMAL_PLACES_ERROR, SoluminaUtils.parseNumberGeneralToLocaleSpecific(value),
						SoluminaUtils.getNumberValueToLocaleSpecific(decimalDigits));
			}
		}
	}

	/**
	 * Setter injection of the message service. All four raise checks depend on it, and
	 * setDefaultValueForVisibility is the only method that works without it.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	// ------------------------------------------------------------------ no callers in the tree

	@Override
	public void insertOperationDatCol(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $dataCollectionType, String $mandatory, String $publish, String $variableName, String $characteristics, String $dataCollectionTitle, String $walkaround, Number $frequency, Number $expectedResult, Number $inspection) {
		// The shortest insertOperationDatCol overload. Like every override from here to the end,
		// it reads none of its arguments and throws an unchecked UnsupportedOperationException
		// that names the interface method.
		throw new UnsupportedOperationException("IOperationDataCollection.insertOperationDatCol has no caller");
	}

	@Override
	public void insertOperationDatCol(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $dataCollectionType, String $mandatory, String $publish, String $variableName, String $characteristics, String $dataCollectionTitle, String $walkaround, Number $frequency, Number $expectedResult, Number $inspection, String $targetValue, String $upperLimit, String $lowerLimit, Number $decimalDigits, String $spcFlag, String $standardDataCollectionFlag, String $srcProjectItemId, String $srcPlanId) {
		throw new UnsupportedOperationException("IOperationDataCollection.insertOperationDatCol has no caller");
	}

	/**
	 * All three insertOperationDatCol overloads throw with the same message, so the message alone
	 * does not tell which of them was called.
	 */
	@Override
	public void insertOperationDatCol(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $dataCollectionType, String $mandatory, String $publish, String $variableName, String $characteristics, String $dataCollectionTitle, String $walkaround, Number $frequency, Number $expectedResult, Number $inspection, String $targetValue, String $upperLimit, String $lowerLimit, Number $decimalDigits, String $spcFlag, String $standardDataCollectionFlag, String $srcProjectItemId, String $srcPlanId, String $srcPlanPartId, String $lastAction, String $nodeSequence, String $variableBase, String $modifiedVariableName, String $allowInInch, String $sfc, String $opstepRevId, String $opstepNum, String $opstepSeq, String $opNum, String $opId, String $nodeTxn, String $place, String $fileName, Number $indexNum, Number $ovrPos, Number $lotValue, Number $oplots, Number $ovrProd, Date $milestoneTime, Date $targetCompletionTime, Date $completedOnTime, Date $startedOnTime, Date $composerTime, String $ovrField01, String $ovrField02, String $ovrField03, String $ovrField04, String $ovrField05, String $ovrField06, String $ovrField07, String $ovrField08, String $ovrField09, String $ovrField10, String $ovrField11) {
		throw new UnsupportedOperationException("IOperationDataCollection.insertOperationDatCol has no caller");
	}

	/**
	 * insertOperationDataCollection takes frequency, expected result and inspection as strings
	 * rather than numbers, unlike the insertOperationDatCol overloads. It throws in the same way,
	 * naming its own method.
	 */
	@Override
	public void insertOperationDataCollection(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $dataCollectionType, String $mandatory, String $publish, String $variableName, String $characteristics, String $dataCollectionTitle, String $walkaround, String $frequency, String $expectedResult, String $inspection, String $targetValue, String $upperLimit, String $lowerLimit, Number $decimalDigits, String $spcFlag, String $standardDataCollectionFlag, String $srcProjectItemId, String $srcPlanId, String $srcPlanPartId, String $lastAction, String $nodeSequence, String $variableBase, String $modifiedVariableName, String $allowInInch, String $sfc, String $opstepRevId, String $opstepNum, String $opstepSeq, String $opNum, String $opId, String $nodeTxn, String $place, String $fileName, Number $indexNum, Number $ovrPos, Number $lotValue, Number $oplots, Number $ovrProd, Date $milestoneTime, Date $targetCompletionTime, Date $completedOnTime, Date $startedOnTime, Date $composerTime, String $ovrField01, String $ovrField02, String $ovrField03, String $ovrField04, String $ovrField05, String $ovrField06, String $ovrField07, String $ovrField08, String $ovrField09, String $ovrField10, String $ovrField11) {
		throw new UnsupportedOperationException("IOperationDataCollection.insertOperationDataCollection has no caller");
	}

	/**
	 * Both updateOperationDatCol overloads share one message. updateOperationDataCollection below,
	 * which takes target and limits as strings, fails with a message of its own.
	 */
	@Override
	public void updateOperationDatCol(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $dataCollectionType, String $mandatory, String $publish, String $variableName, String $characteristics, String $dataCollectionTitle, Number $dataCollectionWalkaround, Number $frequency, Number $expectedResult, String $spcFlag, String $uiDatType, Number $targetValue, Number $uiLowerLimit, Number $uiUpperLimit, Number $decimalDigits, String $modifiedDatTyp, String $modifiedSpcFlag, String $oldVariable, String $modifiedVariable, Number $instructionsPresent, String $equipmentType, String $viewerId, String $isDownloadable, String $lastAction) {
		throw new UnsupportedOperationException("IOperationDataCollection.updateOperationDatCol has no caller");
	}

	@Override
	public void updateOperationDatCol(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $dataCollectionType, String $mandatory, String $publish, String $variableName, String $characteristics, String $dataCollectionTitle, Number $dataCollectionWalkaround, Number $frequency, Number $expectedResult, String $spcFlag, String $uiDatType, Number $targetValue, Number $uiLowerLimit, Number $uiUpperLimit, Number $decimalDigits, String $modifiedDatTyp, String $modifiedSpcFlag, String $oldVariable, String $modifiedVariable, Number $instructionsPresent, String $equipmentType, String $viewerId, String $isDownloadable, String $lastAction, String $standardOpDcId, String $standardOpDcTypeId, String $standardOperationId, String $sStdPlanId, String $sStdPlanPartId, String $sExtPartitemId, String $sExtPartRev, String $sExtDocId, String $sExtDocRev, String $sidsVariableType, String $sidsVariableFormat, String $sLastModifiedBy, String $sCreatedBy, String $itemRef, String $itemrefite, Number $sExtVarId, Number $sExtVarNum, Number $sVarDecDigits, Number $sVarTargetVal, Number $sVarUpperLimit, Date $sLastModifiedDate, Date $sCreationDate, Date $sReleaseDate, Date $sObjectDate, Date $sSuperseededDate, String $txnNumber, String $seq, String $editedValue, String $macName, String $sfc, String $opstepRevId, String $opstepNodeId, String $opstepSeq, String $opId, String $opNodeId, String $placeSeq) {
		throw new UnsupportedOperationException("IOperationDataCollection.updateOperationDatCol has no caller");
	}

	@Override
	public void updateOperationDataCollection(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $dataCollectionType, String $mandatory, String $publish, String $variableName, String $characteristics, String $dataCollectionTitle, Number $dataCollectionWalkaround, Number $frequency, Number $expectedResult, String $spcFlag, String $uiDatType, String $targetValue, String $uiLowerLimit, String $uiUpperLimit, Number $decimalDigits, String $modifiedDatTyp, String $modifiedSpcFlag, String $oldVariable, String $modifiedVariable, Number $instructionsPresent, String $equipmentType, String $viewerId, String $isDownloadable, String $standardOpDcId, String $standardOpDcTypeId, String $standardOperationId, String $sStdPlanId, String $sStdPlanPartId, String $sExtPartitemId, String $sExtPartRev, String $sExtDocId, String $sExtDocRev, String $sidsVariableType, String $sidsVariableFormat, String $sLastModifiedBy, String $sCreatedBy, String $itemRef, String $itemrefite, String $txnNumber, Number $sExtVarId, Number $sExtVarNum, Number $sVarDecDigits, Number $sVarTargetVal, Number $sVarUpperLimit, Date $sLastModifiedDate, Date $sCreationDate, Date $sReleaseDate, Date $sObjectDate, Date $sSuperseededDate, String $seq, String $editedValue, String $macName, String $sfc, String $opstepRevId, String $opstepNodeId, String $opstepSeq, String $opId, String $opNodeId, String $placeSeq, String $filePattern) {
		throw new UnsupportedOperationException("IOperationDataCollection.updateOperationDataCollection has no caller");
	}

	@Override
	public void existVariableInPlan(String $projectId, Number $itemRevisionId, Number $planId, Number $planPartId, String $isExist) {
		throw new UnsupportedOperationException("IOperationDataCollection.existVariableInPlan has no caller");
	}

	/**
	 * getNumberDecimalDigit yields no count. Decimal places are checked only by
	 * validateDCNumberDecimalFormat above, which measures the digits after the dot itself.
	 */
	@Override
	public Number getNumberDecimalDigit(String $targetValue, Number $numDecimal) {
		throw new UnsupportedOperationException("IOperationDataCollection.getNumberDecimalDigit has no caller");
	}

	/**
	 * targetAndLimitsValueCheck throws for every input, valid or not. A caller that chains it
	 * after the working checks above stops here instead of passing.
	 */
	@Override
	public void targetAndLimitsValueCheck(String $targetValue, String $lowerLimit, String $upperLimit, String $message) {
		throw new UnsupportedOperationException("IOperationDataCollection.targetAndLimitsValueCheck has no caller");
	}

	@Override
	public void checkDifferentOrientation(String $projectId, Number $itemRevisionId, Number $planId, String $resultType, String $status, String $viewName, String $orientation, String $editMode) {
		throw new UnsupportedOperationException("IOperationDataCollection.checkDifferentOrientation has no caller");
	}

	@Override
	public List getOrderOperationDC(String $projectId, Number $itemRevisionId, Number $malterOperationNodeId, String $orgId, String $user) {
		throw new UnsupportedOperationException("IOperationDataCollection.getOrderOperationDC has no caller");
	}

	@Override
	public List getOrderOperationDCAltLog(String $projectId, Number $itemRevisionId, Number $operationNodeId, String $station, String $terminal, String $org) {
		throw new UnsupportedOperationException("IOperationDataCollection.getOrderOperationDCAltLog has no caller");
	}

	@Override
	public List selectDCAlterationHistory(String $projectId, String $dataCollectionNumber) {
		throw new UnsupportedOperationException("IOperationDataCollection.selectDCAlterationHistory has no caller");
	}

	/**
	 * selectDChistory and selectDCHistory differ only in the case of one letter, yet they are
	 * separate interface methods; each message carries its own spelling, which tells the two
	 * apart. The same holds for the ForGroupJob pair.
	 */
	@Override
	public List selectDChistory(String $projectId, String $dataCollectionNumber, String $txnId) {
		throw new UnsupportedOperationException("IOperationDataCollection.selectDChistory has no caller");
	}

	@Override
	public List selectDCHistory(String $projectId, String $dataCollectionNumber, String $txnId) {
		throw new UnsupportedOperationException("IOperationDataCollection.selectDCHistory has no caller");
	}

	@Override
	public List selectDChistoryForGroupJob(String $variableReferenceId, String $documentPartitemNumber, String $dataCollectionNumber) {
		throw new UnsupportedOperationException("IOperationDataCollection.selectDChistoryForGroupJob has no caller");
	}

	@Override
	public List selectDCHistoryForGroupJob(String $variableReferenceId, String $documentPartitemNumber, String $dataCollectionNumber) {
		throw new UnsupportedOperationException("IOperationDataCollection.selectDCHistoryForGroupJob has no caller");
	}

	@Override
	public List orderCDCInfoSelect(String $projectId, String $itemRevisionId, String $operationNodeId, String $reportTypeId) {
		throw new UnsupportedOperationException("IOperationDataCollection.orderCDCInfoSelect has no caller");
	}

	@Override
	public void validateLowerLimitUpperLimitTargetValueAsPerNumberDecimal(String $targetValue, String $lowerLimit, String $upperLimit, Number $numberDecimal, String $dataCollectionType) {
		throw new UnsupportedOperationException("IOperationDataCollection.validateLowerLimitUpperLimitTargetValueAsPerNumberDecimal has no caller");
	}

	@Override
	public String validateAndInsertVariableAndVisibility(String $componentCode, String $itemName, Number $decimalDigit) {
		throw new UnsupportedOperationException("IOperationDataCollection.validateAndInsertVariableAndVisibility has no caller");
	}

	/**
	 * setOrientationFlag throws, as do the orientation consistency checks for order and plan, so
	 * no orientation value is worked out anywhere in this class.
	 */
	@Override
	public String setOrientationFlag(String $dataCollectionType) {
		throw new UnsupportedOperationException("IOperationDataCollection.setOrientationFlag has no caller");
	}

	/**
	 * raiseErrorIfDisplayLineNmberIsLessThanOrEqualToZero above tests its Number, but this decimal
	 * check never looks at its argument: 2 and -1 both end in the exception.
	 */
	@Override
	public void raiseErrorIfDecimalDigitIsLessThanOrEqualToZero(Number $numberDecimal) {
		throw new UnsupportedOperationException("IOperationDataCollection.raiseErrorIfDecimalDigitIsLessThanOrEqualToZero has no caller");
	}

	/**
	 * No null or blank check on the data collection type or title
	 * (raiseErrorIfDataCollectionTitleIsBlank below) returns normally here; both methods throw
	 * whatever they are given.
	 */
	@Override
	public void raiseErrorIfDataCollectionTypeIsNull(String $cdcType) {
		throw new UnsupportedOperationException("IOperationDataCollection.raiseErrorIfDataCollectionTypeIsNull has no caller");
	}

	@Override
	public void raiseErrorIfFileAddedForFormatOtherThanTemplateFile(String $templateType, String $templateFile) {
		throw new UnsupportedOperationException("IOperationDataCollection.raiseErrorIfFileAddedForFormatOtherThanTemplateFile has no caller");
	}

	@Override
	public void raiseErrorIfFileNotSelectedForDataCollectionTypeTemplateFile(String $templateType, String $fileName, String $templateFile) {
		throw new UnsupportedOperationException("IOperationDataCollection.raiseErrorIfFileNotSelectedForDataCollectionTypeTemplateFile has no caller");
	}

	@Override
	public void validateResultType(String $resultType, String $status, String $errorId, Number $number) {
		throw new UnsupportedOperationException("IOperationDataCollection.validateResultType has no caller");
	}

	@Override
	public Map formatLowerLimitUpperLimitTargetValueForTypeDateAndTime(String $dataCollectionType, String $targetValue, String $lowerLimit, String $upperLimit) {
		throw new UnsupportedOperationException("IOperationDataCollection.formatLowerLimitUpperLimitTargetValueForTypeDateAndTime has no caller");
	}

	@Override
	public String setActionAsPerHtReferenceOperationTextExists(String $projectId, Number $itemRevisionId, Number $operationNodeId, String $status, String $dataCollectionTypeId) {
		throw new UnsupportedOperationException("IOperationDataCollection.setActionAsPerHtReferenceOperationTextExists has no caller");
	}

	@Override
	public String getStepDatColLastAction(String $projectId, String $itemNumber, String $revision, Number[] $planIdAndPartId, Number[] $operationId, Number $ovrNodeId, String $msg, Number $doctypeId) {
		throw new UnsupportedOperationException("IOperationDataCollection.getStepDatColLastAction has no caller");
	}

	@Override
	public String validateTemplateFileAndGetTemplateFileId(String $templateFile, byte[] $fileId, String $type, String $fileExt) {
		throw new UnsupportedOperationException("IOperationDataCollection.validateTemplateFileAndGetTemplateFileId has no caller");
	}

	@Override
	public void raiseErrorIfAutoCompleteFlagIsTrueInOrder(String $projectId, Number $itemRevisionId, Number $operationNodeId, String $editMode) {
		throw new UnsupportedOperationException("IOperationDataCollection.raiseErrorIfAutoCompleteFlagIsTrueInOrder has no caller");
	}

	/**
	 * setDisplayLineNumber throws, so display line numbers are never assigned by this class; only
	 * their lower bound is checked, by the working method above.
	 */
	@Override
	public Number setDisplayLineNumber(String $projectId, Number $itemRevisionId, Number $displayLineNo, String $dataCollectionType, Number $sSeqYes, Number $soActionAdd) {
		throw new UnsupportedOperationException("IOperationDataCollection.setDisplayLineNumber has no caller");
	}

	@Override
	public String setOrientationFlagAndRaiseErrorIfNotConsistentWithOrder(String $projectId, Number $itemRevisionId, Number $operationNodeId, String $dataCollctionType, String $defOrientationFlag, String $warningMessage) {
		throw new UnsupportedOperationException("IOperationDataCollection.setOrientationFlagAndRaiseErrorIfNotConsistentWithOrder has no caller");
	}

	@Override
	public void raiseErrorIfOrientationFlagIsNotConsistentWithinGridForOrder(String $projectId, Number $itemRevisionId, Number $operationNodeId, String $orientaionFlag, String $dataCollectionType, String $errorId, String $warningMsg, String $warningMessage) {
		throw new UnsupportedOperationException("IOperationDataCollection.raiseErrorIfOrientationFlagIsNotConsistentWithinGridForOrder has no caller");
	}

	/**
	 * This overload and the one further down that takes a Number project id share a message. Both
	 * throw UnsupportedOperationException for any input, existing variable or not.
	 */
	@Override
	public void raiseErrorIfVariableAlreadyExistsForSelectedCDC(String $projectId, Number $itemRevisionId, Number $operationNodeId, String $variableNameWithOutSpace, String $isExist) {
		throw new UnsupportedOperationException("IOperationDataCollection.raiseErrorIfVariableAlreadyExistsForSelectedCDC has no caller");
	}

	/**
	 * Both overloads of deleteCDCRelatedDataCollectionFormulaAndVariablesWhileUncheckingCDC throw
	 * before deleting anything, so no formula or variable is removed through them.
	 */
	@Override
	public void deleteCDCRelatedDataCollectionFormulaAndVariablesWhileUncheckingCDC(String $projectId, Number $itemRevisionId, Number $operationNodeId, String $mesToAgent, boolean $variableName) {
		throw new UnsupportedOperationException("IOperationDataCollection.deleteCDCRelatedDataCollectionFormulaAndVariablesWhileUncheckingCDC has no caller");
	}

	@Override
	public void raiseErrorIfOperationDataCollectionDoesNotExists(String $projectId, Number $itemRevissionId, Number $operationNodeId, String $id) {
		throw new UnsupportedOperationException("IOperationDataCollection.raiseErrorIfOperationDataCollectionDoesNotExists has no caller");
	}

	@Override
	public void insertOrderDataCollectionInformation(String $uiProjectId, Number $uiItemRevisionId, Number $uiOperationnodeId, String $objDriver, String $dataCollectionType, String $mandatory, String $publish, String $validateVariable, String $characteristics, String $dataCollectionTitle, String $uiWalkarounds, String $uiFrequency, String $uiExpectedResults, String $uiInspection, String $matchedRecord, String $uiTargetValue, String $uiUpperLimit, String $uiLowerLimit, String $uiDecimalDigit, String $spcFlag, String $stdDataCollection, String $stdProjectId, String $stdPlanId, String $stdPlanPartId, String $action, String $nodeSequence, String $originalVariableName, String $originalVarState, String $allowInInch, String $sfpTemplate, String $templateFileName, String $docInstruction, String $variableName, Number $docVar1, Number $docVar2, Number $docVar3, Number $docVar4, Number $docVar5, Date $docDate1, Date $docDate2, Date $docDate3, Date $docDate4, Date $docDate5, String $documentId, String $docFlag1, String $docFlag2, String $docFlag3, String $docFlag4, String $docFlag5, String $docFlag6, String $docFlag7, String $docFlag8, String $docFlag9, Number $docFlagNum1, String $docFlag10, String $docFlag11, String $docFlag12, Number $docFlagNum2, String $docFlag13, String $docFlag14, String $docFlag15, String $docFlag16, String $docFlag17, String $docFlag18) {
		throw new UnsupportedOperationException("IOperationDataCollection.insertOrderDataCollectionInformation has no caller");
	}

	@Override
	public void insertSerialOperationDataCollectionInformation(String $uiProjectId, Number $uiItemRevisionId, Number $uiOperationNodeId, String $dataCollectionType, String $mandatory, String $publish) {
		throw new UnsupportedOperationException("IOperationDataCollection.insertSerialOperationDataCollectionInformation has no caller");
	}

	@Override
	public void preDataCollectionValidations(String $dataCollectionType, String $targetValue, String $lowerLimit, String $upperLimit, String $spcFlag, Number $isEquAssociatedToOperation, String $equipmentType, Number $projectId, String $uiProjectId, String $uiESignJobName, String $uiItemRevisionId, String $uiPlanId, String $uiPlanPartNoId, String $uiOperationNodeId) {
		throw new UnsupportedOperationException("IOperationDataCollection.preDataCollectionValidations has no caller");
	}

	@Override
	public void raiseErrorIfOrientationFlagIsNotConsistentWithinGridForPlan(String $projectId, String $orientaionFlag, Number[] $itemrevisionId, Number[] $operationNodeId, Number $currentUserIvcAccessLevel, String $errorId, String $warningMsg) {
		throw new UnsupportedOperationException("IOperationDataCollection.raiseErrorIfOrientationFlagIsNotConsistentWithinGridForPlan has no caller");
	}

	@Override
	public void raiseErrorIfAutoCompleteFlagIsTrueInPlan(String $projectId, Number $ivcNumber, Number $planId, Number $planPartId, String $itemRevisionId, Number $operationNodeId) {
		throw new UnsupportedOperationException("IOperationDataCollection.raiseErrorIfAutoCompleteFlagIsTrueInPlan has no caller");
	}

	@Override
	public void raiseErrorIfDataCollectionTitleIsBlank(String $dataCollectionTitle) {
		throw new UnsupportedOperationException("IOperationDataCollection.raiseErrorIfDataCollectionTitleIsBlank has no caller");
	}

	@Override
	public void raiseErrorIfOverInspectionRequiredFlagAndBatchFlagIsTrue(String $inspection, String $geBatchDC, Number $msBatchId, Number $oviBatchId) {
		throw new UnsupportedOperationException("IOperationDataCollection.raiseErrorIfOverInspectionRequiredFlagAndBatchFlagIsTrue has no caller");
	}

	@Override
	public void raiseErrorIfVariableAlreadyExistsForSelectedCDC(String $variableNameWithoutSpace, String $exist, Number $projectId, Number $ivcNumber, Number $planId, String $userId) {
		throw new UnsupportedOperationException("IOperationDataCollection.raiseErrorIfVariableAlreadyExistsForSelectedCDC has no caller");
	}

	@Override
	public void deleteCDCRelatedDataCollectionFormulaAndVariablesWhileUncheckingCDC(String $projectId, String $itemRevisionId, boolean $variableName, Number[] $operationNodeId, Number[] $ivcNumber, Number $planId) {
		throw new UnsupportedOperationException("IOperationDataCollection.deleteCDCRelatedDataCollectionFormulaAndVariablesWhileUncheckingCDC has no caller");
	}

	@Override
	public Number getStepDatColDisplayLineNo(String $projectIdNm, String $itemRevision, Number $planId, Number $planPartId, Number[] $ncListSelGridDataSelIdx, Number[] $nodeId, Number $cNavtoAever) {
		throw new UnsupportedOperationException("IOperationDataCollection.getStepDatColDisplayLineNo has no caller");
	}

	/**
	 * The widest method of the interface. Its maps, byte array and flags are never read, and the
	 * call fails before any validation or update is made.
	 */
	@Override
	public void validateAndUpdateStepDataCollectionAndStepDataCollectionLimits(String $processType, Number $currentUserIvcAccessLevel, Number $control, Number $ivcEnforcePciForReportV, String $ifFrmgCode, String $sMode, String $projectId, String $draftModeInProgressBit, String $itemRevision, String $planId, String $planPartId, Number $ovrNodeSeq, Number $ovrNodeLevel, Number $ovrNodeCount, String $nodeType, String $nodeObjDriv, String $editSession, String $fromDsetUid, String $surveyFromPlan, Number $selectedRow, String $descenTdSplitterForSmMdiSplitter, String $leftClickDataSplit, String $pickDatSplit, String $decryptCdcType, String $lsbMsCdctypeUitextl, String $slbGroupTypeId, String $menuType, String $menuName, String $activeWindow, String $activeDraggedRow, String $ndnFlClsDcidYes, String $selectedJobIdCopy, String $esign, String $documentType, String $planParTypeId, String $selectedFormatType, String $variables, String $displayVal, String $anySpecialTypeCode, String $variableValue, String $selectedCdcId, String $targetValue, String $approxVal, Number $numberValue1, Number $numberValue2, Number $numberValue3, Number $numberValue4, Number $numberValue5, Date $dateValue1, Date $dateValue2, Date $dateValue3, Date $dateValue4, Date $dateValue5, String $maxValue, String $decimalDigit, String $spcFlag, String $sDs, String $previousAction, String $previousSequence, String $stdDCdc, String $stdPlan, String $stringValue1, String $stringValue2, String $stringValue3, String $stringValue4, String $stringValue5, byte[] $templateFile, String $templateFileName, Number $stdPlanId, Map $updateStepDataCollection, Map $updateStepDataCollectionLimits) {
		throw new UnsupportedOperationException("IOperationDataCollection.validateAndUpdateStepDataCollectionAndStepDataCollectionLimits has no caller");
	}

	/**
	 * The last override. Since the class is not abstract, any method added to
	 * IOperationDataCollection must also get a body here before the class compiles.
	 */
	@Override
	public Map setDCFieldsValuesToDefaultForDCTypeFileAcceptRejectOrTemplate(String $specialType, String $fromPlan, String $selectedCdc, String $plannumber, String $projectId, String $datCollecType, Number $projectPartNumber, String $variables, String $characteristics) {
		throw new UnsupportedOperationException("IOperationDataCollection.setDCFieldsValuesToDefaultForDCTypeFileAcceptRejectOrTemplate has no caller");
	}
}
