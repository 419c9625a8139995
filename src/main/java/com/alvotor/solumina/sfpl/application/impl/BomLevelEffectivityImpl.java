/*
 * Maintains the effectivity ranges of bills of material. A range is a DATE range, a numeric range,
 * or an alphanumeric range that is compared as left-padded strings. insertBomEffectivity is the
 * main entry: it validates the input and sends alphanumeric ranges to a path that rejects any
 * overlap. Date and numeric ranges instead go through an overlap scan that builds a warning text
 * from the stored rows of the same BOM number and unit type. An overlap then either opens a UDV
 * carrying that text or, for external callers, is applied at once by trimming, splitting or
 * deleting stored rows before the new row is inserted. The prior-revision methods run the same
 * machinery between a new BOM and its predecessor, and open ends are
 * SoluminaConstants.MAXIMUM_DATE for dates and Integer.MAX_VALUE or 2147483648f for numbers.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IUnitTypeDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IBomLevelEffectivity;
import com.alvotor.solumina.sfpl.dao.IBomDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Stateless apart from the collaborators below. Every SimpleDateFormat is created inside the
 * method that uses it, which matters because SimpleDateFormat is not thread-safe.
 */
public class BomLevelEffectivityImpl implements IBomLevelEffectivity {

	/**
	 * Collaborators start as null and are filled in through the setters at the end of the class. A
	 * method that touches one before injection fails with a NullPointerException.
	 */
	private IBomDao bomDao = null;;
	private IMessage message = null;
	private IValidator validator = null;
	private IUnitTypeDao unitTypeDao = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;
	private IDateUtils dateUtils = null;
	private IParameters parameters = null;
	/**
	 * bom is used only by overlapBomEffectivity, to cancel and to link the prior BOM revision.
	 */
	@Reference
	private IBom bom = null;
	/**
	 * bomApplicationDao is used only by insertEffectivityIfNotExists, to add a unit type that does
	 * not exist yet.
	 */
	@Reference
	private BomApplicationDao bomApplicationDao = null;

	/**
	 * @param bomId
	 * @param effType
	 * @param effFrom
	 */
	public void deleteBomEffectivities(String bomId, String effType,
	        String effFrom) {
		// Removes the row identified by BOM id, unit type and from value, with no validation and
		// no overlap handling.
		bomDao.deleteEffectivity(bomId, effType, effFrom);
	}

	/**
	 * @param bomId
	 * @param bomNumber
	 * @param manufacturingBomChange
	 * @param effectivityType
	 */
	public void insertBomEffectivityPre(String bomId, String bomNumber,
	        String manufacturingBomChange, String effectivityType) {

		// hide stays null, so null is what showBomEffectivityInput passes as the hide argument of
		// showUdv.
		String hide = null;
		// Validation runs first, so its errors are raised before the input UDV is requested.
		validateEffectivityPre(bomId, bomNumber, manufacturingBomChange, effectivityType);

		// Builds the comma-separated KEY=value string for the UDV. Only the BOM change goes
		// through wrapValue; the id, number and unit type are concatenated as they are. Example:
		// id B1, number N1, type SERIAL give "BOM_ID=B1,BOM_NO=N1,MFG_BOM_CHG=<wrapped
		// change>,UNIT_TYPE=SERIAL".
		String parameters = "BOM_ID=" + bomId + ",BOM_NO=" + bomNumber + ",MFG_BOM_CHG="
		        + wrapUtils.wrapValue(manufacturingBomChange) + ",UNIT_TYPE=" + effectivityType;
		showBomEffectivityInput(effectivityType, parameters, hide);
	}

	protected void showBomEffectivityInput(String effectivityType, String parameters, String hide) {

		// A null type falls back to UNIT, which also keeps the equals call below from failing on
		// null.
		if (effectivityType == null) {
			effectivityType = "UNIT";
		}

		// Every non-DATE type (UNIT, SERIAL, LOT or any other) shares one input UDV, and DATE gets
		// its own. Both open in INSERT mode, because upperCase turns "Insert" into "INSERT".
		if (!effectivityType.equals("DATE")) {
			event.showUdv("MFI_CEC54CE7B6324FC3A640470864F2EF39",
			        StringUtils.upperCase("Insert"), null, hide, parameters);
		} else {
			event.showUdv("MFI_7BB2615FD4234059BDC8F2E6E003D7B0",
			        StringUtils.upperCase("Insert"), null, hide, parameters);
		}
	}

	/**
	 * @param bomId
	 * @param bomNumber
	 * @param manufacturingBomChange
	 * @param effectivityType
	 */
	public void validateEffectivityPre(String bomId, String bomNumber, String manufacturingBomChange,
	        String effectivityType) {

		// Both the BOM change and the unit type must be present before any DAO call. Each check
		// receives a display label and the value.
		validator.checkMandatoryField("BOM Rev", manufacturingBomChange);
        validator.checkMandatoryField("Effectivity Type", effectivityType);

		// Raises the type error when the DAO answers false for this BOM number and unit type.
		if (!bomDao.hasExistingEffectivityWithThisEffectivityType(bomNumber, effectivityType)) {
			message.raiseError("MFI_47BAFA4D7F2E47CE9FB2AB7B51BBBDC6");
		}

		Map<String, Object> bomSerialLotInfoMap = null;
		// Reads the serial and lot flags and the BOM type. When the first query finds no row,
		// Spring's EmptyResultDataAccessException switches to the WithoutProgramLocation query. If
		// that query finds nothing either, its exception propagates to the caller.
		try {
			bomSerialLotInfoMap = bomDao.selectMBomSerialLotInformation(bomId);
		} catch (EmptyResultDataAccessException e) {
			bomSerialLotInfoMap = bomDao.selectMBomSerialLotInformationWithoutProgramLocation(bomId);
		}

		// The flags are read as strings, and only the literal "N" blocks a type. Null or any other
		// value lets SERIAL and LOT through.
		String serialFlag = (String) bomSerialLotInfoMap.get("WO_SERIAL_FLAG");
		String lotFlag = (String) bomSerialLotInfoMap.get("WO_LOT_FLAG");
		String bomType = ((String) bomSerialLotInfoMap.get("BOM_TYPE"));

		// A BOM whose type is PLIST, compared without case, is rejected for every unit type. The
		// BOM type is the message argument.
		if (StringUtils.equalsIgnoreCase(bomType, "PLIST")) {
			message.raiseError("MFI_84A44C6C816141F49382CCE76763D171", bomType);
		}

		// Only SERIAL and LOT depend on the work-order flags. For example, type SERIAL with
		// WO_SERIAL_FLAG "N" raises the serial error with the BOM number and change, while UNIT or
		// DATE skip both checks.
		if (StringUtils.equals(effectivityType, "SERIAL")) {
			if (StringUtils.equals(serialFlag, "N")) {
				message.raiseError("MFI_204FDA08D0D54C7CAC13FC53C2775D23", bomNumber, manufacturingBomChange);
			}

		} else if (StringUtils.equals(effectivityType, "LOT")) {
			if (StringUtils.equals(lotFlag, "N")) {
				message.raiseError("MFI_8B031C2253224C028F36CAA0D76509A4", bomNumber, manufacturingBomChange);
			}
		}
	}

	/**
	 * @param bomId
	 * @param bomNumber
	 * @param manufacturingBomChange
	 * @param effectivityType
	 * @param effectivityFrom
	 * @param effectivityThru
	 * @param effectivityFromDateString
	 * @param effectivityThruDateString
	 */
	public void insertBomEffectivity(String bomId, String bomNumber,
            String manufacturingBomChange, String effectivityType,
            String effectivityFrom, String effectivityThru,
            String effectivityFromDateString, String effectivityThruDateString,
            boolean isCalledFromExternalSystem) {

		// Every later branch depends on the unit type, so it is checked first.
		validator.checkMandatoryField("Effectivity Type", effectivityType);

		// Both flags stay false for DATE. DATE reaches the date/numeric branch through the first
		// half of the condition below, not through these flags.
		boolean isEffectivityThruNumber = false;
		boolean isEffectivityFromNumber = false;

		// Non-date types need a from value. An empty thru counts as numeric because it is the open
		// end: from "10" with thru "" sets both flags true.
		if (!StringUtils.equals(effectivityType, "DATE")) {
			validator.checkMandatoryField("Effectivity From", effectivityFrom);
			isEffectivityFromNumber = SoluminaUtils.isNumeric(effectivityFrom);
			isEffectivityThruNumber = StringUtils.isEmpty(effectivityThru)
			        || SoluminaUtils.isNumeric(effectivityThru);

		} else {
			// For DATE only the from-date string goes through checkIsEmpty with the given message
			// id. An empty thru date is allowed and later becomes the open end.
			validator.checkIsEmpty(effectivityFromDateString, "MFI_53568");
		}

		// A non-date range with any non-numeric bound goes the alphanumeric way: "A10" to "A20",
		// or "10" to "X", is alphanumeric. "10" to "20" and every DATE range take the
		// overlap-aware path.
		if (!StringUtils.equals(effectivityType, "DATE")
		        && !(isEffectivityFromNumber && isEffectivityThruNumber)) {
			processAlphaNumericEffectivity(bomId, bomNumber, manufacturingBomChange,
			        effectivityType, effectivityFrom, effectivityThru);
		} else {
			processDateOrNumericEffectivity(bomId, bomNumber, manufacturingBomChange,
			        effectivityType, effectivityFrom, effectivityThru, effectivityFromDateString,
			        effectivityThruDateString, isCalledFromExternalSystem);
		}
	}

	/**
	 * Parses the bounds into Dates or Numbers and passes both the raw strings and the parsed
	 * values on. The overlap step compares the parsed values but puts the raw strings into
	 * messages, UDV parameters and inserts.
	 */
	protected void processDateOrNumericEffectivity(String bomId, String bomNumber,
            String manufacturingBomChange, String effectivityType,
            String effectivityFrom, String effectivityThru,
            String effectivityFromDateString, String effectivityThruDateString,
            boolean isCalledFromExternalSystem) {

		Map<String, Object> validatedEffectivityInfoMap = validateAndAssignDateOrNumericEffectivity(
		        effectivityType, effectivityFrom, effectivityThru, effectivityFromDateString,
		        effectivityThruDateString);

		// Only the parsed keys are read back. For DATE the numbers stay Integer 0, and for numeric
		// types the dates stay null.
		Date inputEffectivityFromDate = (Date) validatedEffectivityInfoMap.get("EFF_FROM_DATE");
		Date inputEffectivityThruDate = (Date) validatedEffectivityInfoMap.get("EFF_THRU_DATE");
		Number inputEffectivityFrom = (Number) validatedEffectivityInfoMap.get("EFF_FROM_NUM");
		Number inputEffectivityThru = (Number) validatedEffectivityInfoMap.get("EFF_THRU_NUM");

		insertOrOverlapDateOrNumericEffectivity(bomId, bomNumber, manufacturingBomChange,
		        effectivityType, effectivityFrom, effectivityThru, effectivityFromDateString,
		        effectivityThruDateString, inputEffectivityFromDate, inputEffectivityThruDate,
		        inputEffectivityFrom, inputEffectivityThru, isCalledFromExternalSystem);
	}

	/**
	 * @param effectivityType
	 * @param effectivityFrom
	 * @param effectivityThru
	 * @param effectivityFromDateString
	 * @param effectivityThruDateString
	 * @return
	 */
	protected Map<String, Object> validateAndAssignDateOrNumericEffectivity(String effectivityType,
	        String effectivityFrom, String effectivityThru, String effectivityFromDateString,
			String effectivityThruDateString) {

		// These defaults make the unused pair well defined in the returned map: null dates for
		// numeric input, Integer 0 for dates.
		Date inputEffectivityFromDate = null;
		Date inputEffectivityThruDate = null;
		Number inputEffectivityFrom = new Integer(0);
		Number inputEffectivityThru = new Integer(0);

		boolean isFromEffectivityGreaterThanThruEffectivity = false;
		Map<String, Object> validatedEffectivityInfoMap = new HashMap<String, Object>();

		if (StringUtils.equals(effectivityType, "DATE")) {
			// The thru date is parsed first. An empty or blank-mask thru becomes MAXIMUM_DATE, so
			// an open end compares later than ordinary from dates.
			inputEffectivityThruDate = validateEffectivityThruDate(effectivityThruDateString);
			inputEffectivityFromDate = validateEffectivityFromDate(effectivityFromDateString);

			// compareTo above zero means the from date is later. Equal dates pass, so a range of a
			// single instant is accepted.
			isFromEffectivityGreaterThanThruEffectivity = (inputEffectivityFromDate
			        .compareTo(inputEffectivityThruDate) > 0);
			raiseErrorIfFromEffectivityIsGreaterThanThruEffectivity(effectivityFromDateString,
					effectivityThruDateString, isFromEffectivityGreaterThanThruEffectivity);
		} else {
			// Numeric bounds become Floats, and an empty thru becomes Integer.MAX_VALUE. Comparing
			// floatValue puts both kinds on one scale: from "20" with thru "10" gives 20.0 > 10.0
			// and raises the order error with "20" and "10".
			inputEffectivityFrom = validateEffectivityFromNumeric(effectivityFrom);
			inputEffectivityThru = validateEffectivityThruNumeric(effectivityThru);

			isFromEffectivityGreaterThanThruEffectivity = inputEffectivityFrom.floatValue() > inputEffectivityThru
			        .floatValue();
			raiseErrorIfFromEffectivityIsGreaterThanThruEffectivity(effectivityFrom,
					effectivityThru, isFromEffectivityGreaterThanThruEffectivity);

		}

		// The map carries both the raw strings (EFF_FROM, EFF_THRU) and the parsed values. The
		// only caller in this class reads just the parsed keys.
		validatedEffectivityInfoMap.put("EFF_FROM_DATE", inputEffectivityFromDate);
		validatedEffectivityInfoMap.put("EFF_THRU_DATE", inputEffectivityThruDate);
		validatedEffectivityInfoMap.put("EFF_FROM", effectivityFrom);
		validatedEffectivityInfoMap.put("EFF_THRU", effectivityThru);
		validatedEffectivityInfoMap.put("EFF_FROM_NUM", inputEffectivityFrom);
		validatedEffectivityInfoMap.put("EFF_THRU_NUM", inputEffectivityThru);

		return validatedEffectivityInfoMap;
	}

	/**
	 * @param bomId
	 * @param bomNumber
	 * @param manufacturingBomChange
	 * @param effectivityType
	 * @param effectivityFrom
	 * @param effectivityThru
	 * @param effectivityFromDateString
	 * @param effectivityThruDateString
	 * @param inputEffectivityFromDate
	 * @param inputEffectivityThruDate
	 * @param inputEffectivityFrom
	 * @param inputEffectivityThru
	 */
	protected void insertOrOverlapDateOrNumericEffectivity(String bomId, String bomNumber,
            String manufacturingBomChange, String effectivityType,
            String effectivityFrom, String effectivityThru,
            String effectivityFromDateString, String effectivityThruDateString,
            Date inputEffectivityFromDate, Date inputEffectivityThruDate,
            Number inputEffectivityFrom, Number inputEffectivityThru,
			boolean isCalledFromExternalSystem) {

		// Compares the new range with each stored row of this BOM number and type. The result is
		// one combined warning text plus a Y flag if any row overlaps.
		Map<String, Object> messageInfoMap = buildMessageForOverlapEffectivity(bomNumber,
		        effectivityType, inputEffectivityFromDate, inputEffectivityThruDate,
		        inputEffectivityFrom, inputEffectivityThru);

		String messageText = (String) messageInfoMap.get("MESSAGE");
		String effectivityOverlapFlag = (String) messageInfoMap.get("EFFECTIVITY_OVERLAP_FLAG");

		// Any overlap goes to the confirm-or-apply path. With no overlap, numeric types update or
		// insert by from value, and DATE inserts directly.
		if (StringUtils.equals(effectivityOverlapFlag, "Y")) {
			overlapDateOrNumericEffectivityPre(bomId, bomNumber, manufacturingBomChange,
			        effectivityType, effectivityFrom, effectivityThru, effectivityFromDateString,
			        effectivityThruDateString, messageText, isCalledFromExternalSystem);
		} else if (!StringUtils.equals(effectivityType, "DATE")) {
			insertOrUpdateNumericEffectivity(bomId, effectivityType, effectivityFrom, effectivityThru);
		} else {
			insertDateEffectivity(bomId, effectivityType, effectivityThruDateString,
			        inputEffectivityFromDate, inputEffectivityThruDate);
		}
	}

	/**
	 * @param bomNumber
	 * @param effectivityType
	 * @param inputEffectivityFromDate
	 * @param inputEffectivityThruDate
	 * @param inputEffectivityFrom
	 * @param inputEffectivityThru
	 * @return
	 */
	public Map<String, Object> buildMessageForOverlapEffectivity(String bomNumber, String effectivityType,
	        Date inputEffectivityFromDate, Date inputEffectivityThruDate, Number inputEffectivityFrom,
	        Number inputEffectivityThru) {

		String localEffectivityFrom;
		String localEffectivityThru;
		Date effectivityFromDate;
		Date effectivityThruDate;
		String mfgBomChg;
		Map<String, Object> messageInfoMap = new HashMap<String, Object>();

		// The lookup is by BOM number and unit type, not by BOM id. Rows are therefore matched
		// regardless of which BOM_ID they carry.
		List mbomInfo = bomDao.selectMBomEffectivityInformation(bomNumber, effectivityType);

		// One map is threaded through the loop. Each builder appends to MESSAGE and may set
		// EFFECTIVITY_OVERLAP_FLAG to Y, and nothing resets it, so one overlapping row is enough
		// for a final Y. With no rows the map comes back empty, and callers read both keys as
		// null, meaning no overlap.
		for (ListIterator mbomInfoIt = mbomInfo.listIterator(); mbomInfoIt.hasNext();) {
			Map row = (Map) mbomInfoIt.next();
			localEffectivityFrom = (String) row.get("EFF_FROM");
			localEffectivityThru = (String) row.get("EFF_THRU");
			effectivityFromDate = (Date) row.get("EFF_FROM_DATE");
			effectivityThruDate = (Date) row.get("EFF_THRU_DATE");
			mfgBomChg = (String) row.get("MFG_BOM_CHG");

			// DATE rows are compared as Dates. All other types are compared as numbers parsed from
			// the stored strings.
			if (!StringUtils.equals(effectivityType, "DATE")) {
				messageInfoMap = buildMessagForInsertOrOverlapNumericEffectivity(mfgBomChg, effectivityType,
				        localEffectivityFrom, localEffectivityThru, inputEffectivityFrom,
				        inputEffectivityThru, messageInfoMap);
			} else {
				messageInfoMap = buildMessagForInsertOrOverlapDateEffectivity(mfgBomChg, effectivityType,
                        effectivityFromDate, effectivityThruDate, inputEffectivityFromDate,
                        inputEffectivityThruDate, messageInfoMap);
			}
		}
		return messageInfoMap;
	}

	/**
	 * @param mfgBomChg
	 * @param effectivityType
	 * @param localEffectivityFrom
	 * @param localEffectivityThru
	 * @param inputEffectivityFrom
	 * @param inputEffectivityThru
	 * @param messageInfoMap
	 * @return
	 */
	protected Map<String, Object> buildMessagForInsertOrOverlapNumericEffectivity(String mfgBomChg,
	        String effectivityType, String localEffectivityFrom, String localEffectivityThru,
	        Number inputEffectivityFrom, Number inputEffectivityThru, Map<String, Object> messageInfoMap) {

		boolean isBetween;
		// Reads the totals so far. A null or empty MESSAGE becomes "" so that concatenation does
		// not produce the text "null".
		String effectivityOverlapFlag = (String) messageInfoMap.get("EFFECTIVITY_OVERLAP_FLAG");
		String messageText = (String) messageInfoMap.get("MESSAGE");

		messageText = StringUtils.isEmpty(messageText) ? "" : messageText;
		Number maxLimit = new Integer(Integer.MAX_VALUE); // Largest integer
		// value to be used
		// as default range
		// end

		if (!NumberUtils.isNumber(localEffectivityFrom)) {
			// A stored from that NumberUtils.isNumber rejects means numeric and alphanumeric
			// ranges would be mixed under this BOM number and type, so the mixing error is raised.
			raiseErrorIfNumericAndAlphanumericRangesUsed();
		}

		// An empty stored thru is the open end and is accepted. A non-empty, non-numeric thru
		// raises the same mixing error.
		if (StringUtils.isNotEmpty(localEffectivityThru)
		        && !NumberUtils.isNumber(localEffectivityThru)) {
			raiseErrorIfNumericAndAlphanumericRangesUsed();
		}

		// Stored bounds are parsed as Float. A null stored thru becomes Integer.MAX_VALUE, which
		// buildMessage later shows as "<UP>".
		Number numberEffectivityFrom = NumberUtils.createFloat(localEffectivityFrom);
		Number numberEffectivityThru;

		if (localEffectivityThru != null) {
			numberEffectivityThru = NumberUtils.createFloat(localEffectivityThru);
		} else {
			numberEffectivityThru = maxLimit;
		}

		// The argument order is input from, stored from, stored thru, input thru. For example,
		// stored 10 to 20 and input 15 to 30 overlap because 15 lies between 10 and 20.
		isBetween = areNumericRangesOverlapping(inputEffectivityFrom, numberEffectivityFrom,
		        numberEffectivityThru, inputEffectivityThru);

		// On overlap, this row's description is appended and the flag becomes Y. If the generated
		// text contains VALUE_ERROR, the mixing error is raised.
		if (isBetween) {
			messageText = messageText
			        + buildMessage(mfgBomChg, effectivityType, inputEffectivityFrom,
			                inputEffectivityThru, numberEffectivityFrom, numberEffectivityThru);
			effectivityOverlapFlag = "Y";
			if (StringUtils.contains(messageText, "VALUE_ERROR")) {
				raiseErrorIfNumericAndAlphanumericRangesUsed();
			}
		}

		messageInfoMap.put("MESSAGE", messageText);
		messageInfoMap.put("EFFECTIVITY_OVERLAP_FLAG", effectivityOverlapFlag);
		return messageInfoMap;
	}

	/**
	 * @param mfgBomChg
	 * @param effectivityType
	 * @param effectivityFromDate
	 * @param effectivityThruDate
	 * @param inputEffectivityFromDate
	 * @param inputEffectivityThruDate
	 * @param messageInfoMap
	 * @return
	 */
	protected Map<String, Object> buildMessagForInsertOrOverlapDateEffectivity(String mfgBomChg,
	        String effectivityType, Date effectivityFromDate, Date effectivityThruDate,
	        Date inputEffectivityFromDate, Date inputEffectivityThruDate,
            Map<String, Object> messageInfoMap) {

		boolean isBetween;
		// Same accumulation as the numeric builder. A null MESSAGE is turned into "" before
		// anything is appended.
		String effectivityOverlapFlag = (String) messageInfoMap.get("EFFECTIVITY_OVERLAP_FLAG");
		String messageText = (String) messageInfoMap.get("MESSAGE");

		messageText = StringUtils.isEmpty(messageText) ? "" : messageText;

		// A null stored thru is open-ended. It is replaced by MAXIMUM_DATE so the range test gets
		// four real dates.
		if (effectivityThruDate == null) {
			effectivityThruDate = SoluminaConstants.MAXIMUM_DATE;
		}

		// The argument order matches areDateRangesOverlapping: new from, old from, old thru, new
		// thru.
		isBetween = areDateRangesOverlapping(inputEffectivityFromDate, effectivityFromDate,
		        effectivityThruDate, inputEffectivityThruDate);

		// buildMessageDate raises its own error when none of its cases matches. Otherwise its text
		// is appended and the flag becomes Y.
		if (isBetween) {
			messageText = messageText
			        + buildMessageDate(mfgBomChg, effectivityType, inputEffectivityFromDate,
			                inputEffectivityThruDate, effectivityFromDate, effectivityThruDate);
			effectivityOverlapFlag = "Y";
		}

		messageInfoMap.put("MESSAGE", messageText);
		messageInfoMap.put("EFFECTIVITY_OVERLAP_FLAG", effectivityOverlapFlag);
		return messageInfoMap;
	}

	/**
	 * @param bomId
	 * @param effectivityType
	 * @param effectivityThruDateString
	 * @param inputEffectivityFromDate
	 * @param inputEffectivityThruDate
	 */
	protected void insertDateEffectivity(String bomId, String effectivityType,
            String effectivityThruDateString, Date inputEffectivityFromDate,
			Date inputEffectivityThruDate) {
		String localEffectivityThru;
		SimpleDateFormat formatter;
		String localInputEffectivityThruDate;

		// An empty thru, or one containing "/  /" (a mask with empty parts), is treated as
		// open-ended.
		if (StringUtils.isEmpty(effectivityThruDateString)
		        || effectivityThruDateString.indexOf("/  /") > -1 ) {
			localEffectivityThru = null;
		} else {
			localEffectivityThru = effectivityThruDateString;
		}

		// For an open end, the parsed thru (MAXIMUM_DATE from validateEffectivityThruDate) is
		// discarded, so the row is stored with a null thru.
		if( StringUtils.isEmpty(localEffectivityThru) ){
		    inputEffectivityThruDate = null;
		}

		// The DAO receives each bound both as a Date and as "MM/dd/yyyy HH:mm:ss" text. The thru
		// text is null when the range is open.
		formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		try{
		    localInputEffectivityThruDate = inputEffectivityThruDate != null ?  formatter.format(inputEffectivityThruDate) : null;
		    bomDao.insertTypeCheckWithDates(bomId,
	                effectivityType, formatter.format(inputEffectivityFromDate) ,
	                localInputEffectivityThruDate, inputEffectivityFromDate, inputEffectivityThruDate);
		}catch(DataIntegrityViolationException e){
		    // A DataIntegrityViolationException from the insert becomes a user error whose
		    // argument is the formatted from date.
		    message.raiseError("MFI_1BB6A6FF74C54C0EBB83AC4874BC9735", formatter.format(inputEffectivityFromDate));
		}
	}

	/**
	 * @param bomId
	 * @param effectivityType
	 * @param effectivityFrom
	 * @param effectivityThru
	 */
	protected void insertOrUpdateNumericEffectivity(String bomId, String effectivityType,
            String effectivityFrom, String effectivityThru) {
		// Numeric rows are identified by BOM id, type and from value. An existing from only gets
		// its thru replaced, otherwise a new row is inserted; re-entering from "10" with thru "50"
		// updates the existing 10 row instead of adding a second one.
		boolean effectivityExists = bomDao.doesEffectivityExist(bomId, effectivityType,
		        effectivityFrom);
		if (effectivityExists) {
			bomDao.updateExistingEffectivity(effectivityThru, bomId, effectivityType, effectivityFrom);

		} else {
			bomDao.insertToReplaceMissingEffectivity(bomId, effectivityType, effectivityFrom,
			        effectivityThru);
		}
	}

	/**
	 * @param bomId
	 * @param bomNumber
	 * @param manufacturingBomChange
	 * @param effectivityType
	 * @param effectivityFrom
	 * @param effectivityThru
	 */
	protected void processAlphaNumericEffectivity(String bomId, String bomNumber,
            String manufacturingBomChange, String effectivityType, String effectivityFrom,
			String effectivityThru) {
		// Validation raises on mixed types, reversed bounds or any overlap before anything is
		// written.
		validateAlphaNumericEffectivity(bomNumber, effectivityFrom, effectivityThru, effectivityType);
		// Any row with the same from value is deleted first, so re-entering a from value replaces
		// its row instead of colliding with it.
		deleteOverlappingEffectivities(bomId, effectivityType, effectivityFrom);
		// The insert records the current user name from ContextUtil.
		bomDao
		        .insertAlphaNumericEffectivity(bomId, effectivityType, effectivityFrom,
		                effectivityThru, ContextUtil.getUsername());
	}

	/**
	 * @param effectivityFromDateString
	 * @return
	 */
	protected Date validateEffectivityFromDate(String effectivityFromDateString) {
		// Two checks apply. dateUtils.validateDate returning "N" raises the format error, and so
		// does a ParseException from SoluminaUtils.parseDate; the message shows the session's
		// @ShortDateFormat.
		Date inputEffectivityFromDate = null;
		if (StringUtils.equals(dateUtils.validateDate(effectivityFromDateString), "N")) {
			raiseErrorIfInvalidDateFormat();
		}
		try {
			inputEffectivityFromDate = SoluminaUtils.parseDate(effectivityFromDateString);
		} catch (ParseException e) {
			raiseErrorIfInvalidDateFormat();
		}
		return inputEffectivityFromDate;
	}

	/**
	 * @param effectivityThruDateString
	 * @return
	 */
	protected Date validateEffectivityThruDate(String effectivityThruDateString) {
		// A blank or blank-mask thru means open-ended and becomes MAXIMUM_DATE. Any other thru
		// goes through the same two checks as the from date.
		Date inputEffectivityThruDate = null;
		if (StringUtils.isEmpty(effectivityThruDateString)
		        || effectivityThruDateString.indexOf("/  /") > -1) {
			inputEffectivityThruDate = SoluminaConstants.MAXIMUM_DATE;
		} else {

			if (StringUtils.equals(dateUtils.validateDate(effectivityThruDateString), "N")) {
				raiseErrorIfInvalidDateFormat();
			} else {
				try {
					inputEffectivityThruDate = SoluminaUtils.parseDate(effectivityThruDateString);
				} catch (ParseException e) {
					raiseErrorIfInvalidDateFormat();
				}
			}
		}
		return inputEffectivityThruDate;
	}

	/**
	 * @param effectivityThru
	 * @return
	 */
	protected Number validateEffectivityThruNumeric(String effectivityThru) {

		Number inputEffectivityThru;
		Number maxLimit = new Integer(Integer.MAX_VALUE); // Largest integer
		// value to be used
		// as default range
		// end

		if (!StringUtils.isEmpty(effectivityThru)) {
			// A non-empty thru is parsed as Float, so "25" gives 25.0. An empty or null thru gives
			// Integer.MAX_VALUE, the numeric open end.
			inputEffectivityThru = NumberUtils.createFloat(effectivityThru);
		} else {
			inputEffectivityThru = maxLimit;
		}
		return inputEffectivityThru;
	}

	/**
	 * @param effectivityFrom
	 * @return
	 */
	protected Number validateEffectivityFromNumeric(String effectivityFrom) {
		// No check for non-numeric text happens here. The only path to this method passes through
		// insertBomEffectivity, where SoluminaUtils.isNumeric already accepted the from value;
		// otherwise createFloat would throw NumberFormatException.
		return NumberUtils.createFloat(effectivityFrom);
	}

	/**
	 * @param inputEffectivityFrom
	 * @param inputEffectivityThru
	 * @param isFromEffectivityGreaterThanThruEffectivity
	 */
	protected void raiseErrorIfFromEffectivityIsGreaterThanThruEffectivity(String inputEffectivityFrom, String inputEffectivityThru, boolean isFromEffectivityGreaterThanThruEffectivity) {
        // The raw strings, not the parsed values, go into the message, so the user sees exactly
        // what was entered.
        if (isFromEffectivityGreaterThanThruEffectivity) {
            message.raiseError("MFI_51621", inputEffectivityFrom, inputEffectivityThru);

        }
    }

	/**
	 * @param bomId
	 * @param bomNumber
	 * @param manufacturingBomChange
	 * @param effectivityType
	 * @param effectivityFrom
	 * @param effectivityThru
	 * @param effectivityFromDateString
	 * @param effectivityThruDateString
	 * @param messageText
	 */
	protected void overlapDateOrNumericEffectivityPre(String bomId, String bomNumber,
            String manufacturingBomChange, String effectivityType,
            String effectivityFrom, String effectivityThru,
            String effectivityFromDateString, String effectivityThruDateString,
            String messageText, boolean isCalledFromExternalSystem) {
		SimpleDateFormat clientformatter;
		String vpEffectivityFrom = null;
		String vpEffectivityThru = null;

		// Date bounds are parsed, passed through tzShiftToClient and re-rendered in the session's
		// @DATE_MASK. The UDV or the direct overlap therefore gets strings in that mask, and an
		// empty thru becomes "".
		if (StringUtils.equals(effectivityType, "DATE")) {

			try {
				clientformatter = new SimpleDateFormat(parameters
				        .getClientSessionParameter("@DATE_MASK"));
				vpEffectivityFrom = clientformatter.format(dateUtils
				        .tzShiftToClient(SoluminaUtils.parseDate(effectivityFromDateString)));
				if (!StringUtils.isEmpty(effectivityThruDateString)) {
					vpEffectivityThru = clientformatter.format(dateUtils
					        .tzShiftToClient(SoluminaUtils.parseDate(effectivityThruDateString)));
				} else {
					vpEffectivityThru = "";
				}
			} catch (ParseException e) {
				// A from or thru that SoluminaUtils.parseDate rejects raises the format error.
				raiseErrorIfInvalidDateFormat();
			}
		} else {
			// Numeric and alphanumeric bounds pass through unchanged, with a null or empty thru
			// becoming "".
			vpEffectivityFrom = effectivityFrom;
			vpEffectivityThru = StringUtils.defaultIfEmpty(effectivityThru, "");
		}

		// External callers get no UDV: the overlap is applied at once with the re-rendered bounds.
		// Interactive callers get a UDV whose parameters carry the bounds and the accumulated
		// warning text under "messages".
		if (isCalledFromExternalSystem) {
			insertBomEffectivityOverlap(bomId, bomNumber, manufacturingBomChange, effectivityType, vpEffectivityFrom, vpEffectivityThru);
        } else {
			event.showUdv("MFI_8953F0C0B86742C689CA98478FF8EC0C",
			        StringUtils.upperCase("Insert"), null, null, "BOM_ID=" + bomId + ",BOM_NO="
			                + bomNumber + ",MFG_BOM_CHG=" + wrapUtils.wrapValue(manufacturingBomChange)
			                + ",UNIT_TYPE=" + effectivityType + ",EFF_FROM=" + vpEffectivityFrom
			                + ",EFF_THRU=" + vpEffectivityThru + ",messages=" + messageText);
		}

	}

	protected void raiseErrorIfInvalidDateFormat() {
		message.raiseError("MFI_F7713D3EF37F4D8D8D8E96B8EB45A655",
		        parameters.getClientSessionParameter("@ShortDateFormat"));
	}

	/**
	 * @param bomNumber
	 * @param effectivityFrom
	 * @param effectivityThru
	 * @param effectivityType
	 */
	protected void validateAlphaNumericEffectivity(String bomNumber,
            String effectivityFrom, String effectivityThru, String effectivityType) {
		List list;
		String effectivityFromOpenEnd = null;

		String localEffectivityFrom = null;
		String localEffectivityThru = null;

		// Left-padding to 30 characters lets String.compareTo order shorter values first when they
		// are built from characters above the space. Unpadded, "B" sorts after "AA"; padded, it
		// sorts before, because a space is lower than any letter. A null bound stays null.
		localEffectivityFrom = StringUtils.leftPad(effectivityFrom, 30, " ");
		localEffectivityThru = StringUtils.leftPad(effectivityThru, 30, " ");

		// Rejects the new alphanumeric range if any stored row of this BOM number and type is
		// numeric.
		raiseErrorIfFromThruEffectivityIsNumeric( bomNumber,
         effectivityType);

		// A null from raises the order error, and so does a non-empty padded thru that sorts
		// before the padded from. A null thru is the open end and passes.
		boolean isLocalFromEffectivityGreaterThanThruEffectivity =
                (StringUtils.isEmpty(localEffectivityFrom))
                || (StringUtils.isNotEmpty(localEffectivityThru) && localEffectivityFrom
                        .compareTo(localEffectivityThru) > 0);
        raiseErrorIfFromEffectivityIsGreaterThanThruEffectivity(effectivityFrom, effectivityThru, isLocalFromEffectivityGreaterThanThruEffectivity);

		// Compares against the first row from selectEffectivityFromOpenEnd, if there is one. The
		// new range must end before that row's from, so a new open-ended thru, or an empty from on
		// that row, raises the overlap error.
		list = bomDao.selectEffectivityFromOpenEnd(bomNumber, effectivityType);

		if (!list.isEmpty()) {
			ListIterator it = list.listIterator();
			Map map = (Map) it.next();
			effectivityFromOpenEnd = (String) map.get("EFF_FROM");
			if (StringUtils.isEmpty(localEffectivityThru)
			        || StringUtils.isEmpty(effectivityFromOpenEnd)
			        || (localEffectivityThru.compareTo(effectivityFromOpenEnd) >= 0)) {
				raiseErrorForOverlappingEffectivityRanges();
			}

		}
		// The DAO receives the padded bounds, not the raw ones, when asked whether a stored range
		// overlaps.
		if (bomDao.selectDoesOverlapExist(bomNumber, effectivityType, localEffectivityFrom,
                localEffectivityThru)) {
            raiseErrorForOverlappingEffectivityRanges();

        }

	}

	/**
	 * @param bomNumber
	 * @param effectivityType
	 */
	protected void raiseErrorIfFromThruEffectivityIsNumeric(String bomNumber, String effectivityType) {
		List mbomInfo;
		Map row;
		String existingEffectivityFrom;
		String existingEffectivityThru;
		// Scans every stored range of this BOM number and type. A numeric from, or a non-empty
		// numeric thru, in any row raises the mixing error.
		mbomInfo = bomDao.selectMBomEffectivityInformation(bomNumber, effectivityType);

		for (ListIterator mbomInfoIt = mbomInfo.listIterator(); mbomInfoIt.hasNext();) {
			row = (Map) mbomInfoIt.next();
			existingEffectivityFrom = (String) row.get("EFF_FROM");
			existingEffectivityThru = (String) row.get("EFF_THRU");

			if (NumberUtils.isNumber(existingEffectivityFrom)) {
				raiseErrorIfNumericAndAlphanumericRangesUsed();
			}

			if (StringUtils.isNotEmpty(existingEffectivityThru)
			        && NumberUtils.isNumber(existingEffectivityThru)) {
				raiseErrorIfNumericAndAlphanumericRangesUsed();
			}
		}
	}

	/**
	 * Used wherever numeric and alphanumeric ranges would meet under one BOM number and unit type.
	 */
	public void raiseErrorIfNumericAndAlphanumericRangesUsed() {
		message.raiseError("MFI_8B8BE5D5A185422785B68FF049DCE963");
	}

	/**
	 * Applies an overlap without asking: it adjusts the stored ranges around the new one, then
	 * inserts the new range for bomId.
	 */
	public void insertBomEffectivityOverlap(String bomId, String bomNumber, String manufacturingBomChange, String effectivityType, String effectivityFrom, String effectivityThru) {

		// Only null is rejected for the BOM change, while the number, type and from must be
		// non-empty. The literal text is passed to raiseError in the message-id position.
		if (StringUtils.isEmpty(bomNumber) || manufacturingBomChange == null
				|| StringUtils.isEmpty(effectivityType) || StringUtils.isEmpty(effectivityFrom)) {

			message.raiseError("null values found");
		}

		// Any type other than DATE goes to the numeric overlap path.
		if (!"DATE".equals(effectivityType)) {
			overlapNumericEffectivityPre(bomId, bomNumber, effectivityType, effectivityFrom, effectivityThru);
		}
		else {
			overlapDateEffectivityPre(bomId, bomNumber, effectivityType, effectivityFrom, effectivityThru);
		}
	}

	protected void overlapDateEffectivityPre(String bomId, String bomNumber,
            String effectivityType, String effectivityFrom, String effectivityThru) {

		List mbomEffectivity;
		String localBomId;
		String localEffectivityFrom;
		Date effectivityFromDate;
		Date effectivityThruDate;
		Calendar effectivityFromCalendar;
		Calendar effectivityThruCalendar;
		Calendar inputEffectivityFromCalendar;
		Calendar inputEffectivityThruCalendar;
		Date inputEffectivityFromDate;
		Date inputEffectivityThruDate;

		// The from string goes through parseDateOrRaiseError, which ends with tzShiftToServer. An
		// empty thru becomes the MAXIMUM_DATE open end; any other thru is parsed with the
		// session's @DATE_MASK and passed through tzShiftToServer as well.
		inputEffectivityFromDate = parseDateOrRaiseError(effectivityFrom);
		if (StringUtils.isEmpty(effectivityThru)) {
			inputEffectivityThruDate = SoluminaConstants.MAXIMUM_DATE;

		} else {

			inputEffectivityThruDate = dateUtils
			        .tzShiftToServer(validateAndParseDate(effectivityThru));
		}

		// Each stored row is adjusted under its own BOM_ID, so a row whose BOM_ID differs from
		// bomId is changed under that id.
		mbomEffectivity = bomDao.selectBomEffectivityWithDate(bomNumber, effectivityType);

		for (ListIterator mbomEffectivityIt = mbomEffectivity.listIterator(); mbomEffectivityIt.hasNext();) {
			Map row = (Map) mbomEffectivityIt.next();
			localBomId = (String) row.get("BOM_ID");
			localEffectivityFrom = (String) row.get("EFF_FROM");
			effectivityFromDate = (Date) row.get("EFF_FROM_DATE");
			effectivityThruDate = (Date) row.get("EFF_THRU_DATE");
			// Fresh Calendars are built per row because overlapDateEffectivity compares with
			// Calendar.after, before and equals. A null stored thru is first replaced by
			// MAXIMUM_DATE.
			effectivityFromCalendar = Calendar.getInstance();
			effectivityThruCalendar = Calendar.getInstance();
			inputEffectivityFromCalendar = Calendar.getInstance();
			inputEffectivityThruCalendar = Calendar.getInstance();

			if (effectivityThruDate == null) {
				effectivityThruDate = SoluminaConstants.MAXIMUM_DATE;
			}

			effectivityFromCalendar.setTime(effectivityFromDate);
			effectivityThruCalendar.setTime(effectivityThruDate);
			inputEffectivityFromCalendar.setTime(inputEffectivityFromDate);
			inputEffectivityThruCalendar.setTime(inputEffectivityThruDate);

			overlapDateEffectivity(localBomId, effectivityType, localEffectivityFrom,
					effectivityThruDate, inputEffectivityFromDate,
			        inputEffectivityThruDate, effectivityFromCalendar,
			        effectivityThruCalendar, inputEffectivityFromCalendar, inputEffectivityThruCalendar);
		}
		// The new range is inserted for bomId only after every stored row has been adjusted.
		insertBomEffectivityWithDatePre(bomId, effectivityType, inputEffectivityFromDate,
		        inputEffectivityThruDate);
	}

	protected void overlapNumericEffectivityPre(String bomId, String bomNumber,
            String effectivityType, String effectivityFrom, String effectivityThru) {

		// overlapNumericEffectivity trims, splits or deletes each stored range of the BOM number
		// and type under that row's BOM_ID. The new range is then inserted for bomId with the
		// current user name.
		bomDao.selectBomInformationForDate(bomNumber, effectivityType)
                .forEach(row -> overlapNumericEffectivity((String) row.get("BOM_ID"),
                        effectivityType, (String) row.get("EFF_FROM"), (String) row.get("EFF_THRU"),
                        effectivityFrom, effectivityThru));

		bomDao.insertAlphaNumericEffectivity(bomId, effectivityType, effectivityFrom,
                effectivityThru, ContextUtil.getUsername());
	}

	protected Date parseDateOrRaiseError(String effectivityFrom) {
		Date dateFromParsed = null;
		try {
			dateFromParsed = SoluminaUtils.parseDate(dateConvert(
					effectivityFrom, parameters
					.getClientSessionParameter("@ShortDateFormat"),
					parameters.getClientSessionParameter("@DATE_MASK")));
		} catch (ParseException e) {
			// Fall back to the default Date.toString() format
			try {
				dateFromParsed = SoluminaUtils.parseDate(dateConvert(
					effectivityFrom, "EEE MMM dd HH:mm:ss zzz yyyy",
					parameters.getClientSessionParameter("@DATE_MASK")));
			} catch (ParseException ex) {
				raiseErrorIfDateCannotBeParsed();
			}
		}
		return dateUtils.tzShiftToServer(dateFromParsed);
	}

    /**
     * @param bomId
     * @param effectivityType
     * @param inputEffectivityFromDate
     * @param inputEffectivityThruDate
     */
    protected void insertBomEffectivityWithDatePre(String bomId,
            String effectivityType, Date inputEffectivityFromDate,
            Date inputEffectivityThruDate) {
        Date localEffectivityFromDate;
        Date localEffectivityThruDate ;
        String localEffectivityFromDateString = null;
        String localEffectivityThruDateString = null;
        SimpleDateFormat dateFormatter = new SimpleDateFormat(
                "MM/dd/yyyy HH:mm:ss");

        Date maxDateParsed = SoluminaConstants.MAXIMUM_DATE;

        // A thru equal to MAXIMUM_DATE is stored as a null Date with no text, which keeps the
        // range open. Any other thru goes through shiftToclientAppendEndTimeShiftToServer and is
        // formatted as "MM/dd/yyyy HH:mm:ss".
        if (maxDateParsed.compareTo(inputEffectivityThruDate) == 0) {
            localEffectivityThruDate = null;
        } else {

            localEffectivityThruDate = shiftToclientAppendEndTimeShiftToServer(
                    inputEffectivityThruDate);

            localEffectivityThruDateString = dateFormatter
                    .format(localEffectivityThruDate);
        }

        // The from date makes the same round trip without the end-time change. Its text is
        // formatted only when the result is not null.
        localEffectivityFromDate = shiftToclientShiftToServer(
                inputEffectivityFromDate);

        if (localEffectivityFromDate != null) {
            localEffectivityFromDateString = dateFormatter
                    .format(localEffectivityFromDate);
        }

        bomDao.insertBomEffectivityWithDate(bomId, effectivityType,
                localEffectivityFromDate, localEffectivityFromDateString,
                localEffectivityThruDate, localEffectivityThruDateString);
    }

    /**
     * @param bomId
     * @param effectivityType
     * @param localEffectivityFrom
     * @param effectivityThruDate
     * @param inputEffectivityFromDate
     * @param inputEffectivityThruDate
     * @param effectivityFromCalendar
     * @param effectivityThruCalendar
     * @param inputEffectivityFromCalendar
     * @param inputEffectivityThruCalendar
     */
    protected void overlapDateEffectivity(String bomId, String effectivityType,
            String localEffectivityFrom, Date effectivityThruDate,
            Date inputEffectivityFromDate, Date inputEffectivityThruDate,
            Calendar effectivityFromCalendar, Calendar effectivityThruCalendar,
            Calendar inputEffectivityFromCalendar,
            Calendar inputEffectivityThruCalendar) {

        // Right overlap: the new range starts strictly inside the stored one and ends at or after
        // its end. The stored row keeps its from but now ends the day before the new from; stored
        // day 1 to day 20 with new day 10 to day 30 leaves the stored row ending on day 9.
        if (inputEffectivityFromCalendar.after(effectivityFromCalendar)
                && inputEffectivityFromCalendar
                        .before(effectivityThruCalendar)
                && !inputEffectivityThruCalendar
                        .before(effectivityThruCalendar)) {
            updateEffectivitiesForRightRangeOverlap( bomId,  effectivityType,
                     localEffectivityFrom,  inputEffectivityFromDate);
        } else if (inputEffectivityThruCalendar.after(effectivityFromCalendar)
                && inputEffectivityThruCalendar
                        .before(effectivityThruCalendar)
                && !inputEffectivityFromCalendar.after(effectivityFromCalendar)) {
            // Left overlap: the new range ends strictly inside the stored one and starts at or
            // before its start. The stored row is deleted and re-inserted from one second after
            // the new thru up to the stored thru; for example, stored day 10 to day 30 with new
            // day 1 to day 15.
            deleteAndInsertEffectivitiesForLeftRangeOverlap( bomId,  effectivityType,
                     localEffectivityFrom,  effectivityThruDate,  inputEffectivityThruDate);
        } else if (((effectivityFromCalendar
                .after(inputEffectivityFromCalendar) && effectivityFromCalendar
                .before(inputEffectivityThruCalendar))
                || effectivityFromCalendar
                        .equals(inputEffectivityFromCalendar))
                && ((effectivityThruCalendar
                        .after(inputEffectivityFromCalendar) && effectivityThruCalendar
                        .before(inputEffectivityThruCalendar)) || effectivityThruCalendar
                        .equals(inputEffectivityThruCalendar))) {
            // Covered: the stored from is strictly inside the new range or equal to its from, and
            // the stored thru is strictly inside it or equal to its thru. The stored row is
            // deleted outright, as stored day 5 to day 10 inside new day 1 to day 20 would be.
            deleteOverlappingEffectivities( bomId,  effectivityType,
                     localEffectivityFrom);
        } else if (inputEffectivityFromCalendar
                .after(effectivityFromCalendar)
                && inputEffectivityFromCalendar.before(effectivityThruCalendar)
                && inputEffectivityThruCalendar
                        .after(effectivityFromCalendar)
                && inputEffectivityThruCalendar
                        .before(effectivityThruCalendar)) {
            // Inside: the new range lies strictly within the stored one, which is split. Stored
            // day 1 to day 30 with new day 10 to day 20 becomes day 1 to day 9 plus a tail
            // starting one second after the new thru. Ranges that match none of the four tests are
            // left unchanged.
            updateAndInsertEffectivitiesForInBetweenRangeOverlap( bomId,  effectivityType,
                     localEffectivityFrom,  effectivityThruDate,  inputEffectivityFromDate,
                     inputEffectivityThruDate);

        }

    }

    /**
     * @param bomId
     * @param effectivityType
     * @param localEffectivityFrom
     */
    protected void deleteOverlappingEffectivities(String bomId,
            String effectivityType, String localEffectivityFrom) {
        // Deletes the stored row identified by BOM id, type and from value. Used for both date and
        // non-date rows.
        bomDao.deleteBomEffectivityByEfftype(bomId, effectivityType,
                localEffectivityFrom);
    }

    /**
     * @param bomId
     * @param effectivityType
     * @param effectivityFrom
     * @param effectivityThruDate
     * @param inputEffectivityFromDate
     * @param inputEffectivityThruDate
     */
    protected void updateAndInsertEffectivitiesForInBetweenRangeOverlap(
            String bomId, String effectivityType, String effectivityFrom,
            Date effectivityThruDate, Date inputEffectivityFromDate,
            Date inputEffectivityThruDate) {
        Date localEffectivityFromDate = null;
        Date localEffectivityThruDate = null;
        String localEffectivityFromDateString = null;
        String localEffectivityThruDateString = null;
        SimpleDateFormat dateFormatter = new SimpleDateFormat(
                "MM/dd/yyyy HH:mm:ss");
        Date maxDateParsed = SoluminaConstants.MAXIMUM_DATE;
        // The stored row is cut to end the day before the new from: 86,400,000 ms are subtracted,
        // then appendEndTime is applied between the two time-zone shifts.
        localEffectivityThruDate = shiftToclientAppendEndTimeShiftToServer(subtractOneDayFromDate(inputEffectivityFromDate));

        bomDao.updateBomEffectivityWithDate(dateFormatter
                .format(localEffectivityThruDate), localEffectivityThruDate,
                bomId, effectivityType, effectivityFrom);

        // When the new range ends at MAXIMUM_DATE there is no tail start, and the tail's from
        // stays null.
        if (!inputEffectivityThruDate.equals(SoluminaConstants.MAXIMUM_DATE)) {
            localEffectivityFromDate = shiftToclientShiftToServer(addOneSecondToDate(inputEffectivityThruDate));
        }

        // A stored open end stays open in the tail row, which gets a null thru and no thru text.
        if (effectivityThruDate.compareTo(maxDateParsed) == 0) {
            localEffectivityThruDate = null;
        } else {
            localEffectivityThruDate = shiftToclientAppendEndTimeShiftToServer(effectivityThruDate);
        }

        if (localEffectivityFromDate != null) {
            localEffectivityFromDateString = dateFormatter
                    .format(localEffectivityFromDate);
        }

        if (localEffectivityThruDate != null) {
            localEffectivityThruDateString = dateFormatter
                    .format(localEffectivityThruDate);
        }

        bomDao.insertBomEffectivityWithDate(bomId, effectivityType,
                localEffectivityFromDate, localEffectivityFromDateString,
                localEffectivityThruDate, localEffectivityThruDateString);
    }

    /**
     * @param inputThruDateEffectivity
     * @return
     */
    protected Date shiftToclientAppendEndTimeShiftToServer(Date inputThruDateEffectivity) {
        // The order matters: appendEndTime works on the value produced by tzShiftToClient, and the
        // result goes back through tzShiftToServer for storage.
        return dateUtils.tzShiftToServer(dateUtils.appendEndTime(dateUtils
                .tzShiftToClient(inputThruDateEffectivity)));
    }

    /**
     * @param inputFromDateEffectivity
     * @return
     */
    protected Date shiftToclientShiftToServer(Date inputFromDateEffectivity) {
        // A round trip through tzShiftToClient and tzShiftToServer with nothing in between. It
        // lets from dates pass through the same conversions as thru dates.
        return dateUtils.tzShiftToServer(dateUtils
                .tzShiftToClient(inputFromDateEffectivity));
    }

    /**
     * @param inputDateEffectivity
     * @return
     */
    protected Date addOneDayToDate(Date inputDateEffectivity) {
        // Adds a fixed 86,400,000 ms, not a calendar day, so the wall-clock time can move by an
        // hour across a daylight-saving change.
        return new Date(inputDateEffectivity.getTime()
                + (24 * 60 * 60 * 1000L));
    }

    /**
     * @param inputDateEffectivity
     * @return
     */
    protected Date addOneSecondToDate(Date inputDateEffectivity) {
        // Adds 1,000 ms. Used to start a remainder range right after the new thru.
        return new Date(inputDateEffectivity.getTime() + 1 * 1000L);
    }

    /**
     * @param bomId
     * @param effectivityType
     * @param effectivityFrom
     * @param effectivityThruDate
     * @param inputEffectivityThruDate
     */
    protected void deleteAndInsertEffectivitiesForLeftRangeOverlap(
            String bomId, String effectivityType, String effectivityFrom,
            Date effectivityThruDate, Date inputEffectivityThruDate) {
        Date localEffectivityFromDate;
        Date localEffectivityThruDate;
        String localEffectivityFromDateString = null;
        String localEffectivityThruDateString = null;

        SimpleDateFormat dateFormatter = new SimpleDateFormat(
                "MM/dd/yyyy HH:mm:ss");

        Date maxDateParsed = SoluminaConstants.MAXIMUM_DATE;

        // The stored row is deleted and replaced by the remainder, because its from value changes
        // and rows are identified by their from value.
        deleteOverlappingEffectivities(bomId, effectivityType, effectivityFrom);
        // The remainder starts one second after the new thru, despite the variable's name. A new
        // thru of 23:59:59 puts the remainder start at 00:00:00 on the next day.
        Date inputEffectivityThruDatePlusDay = addOneSecondToDate(inputEffectivityThruDate);

        localEffectivityFromDate = shiftToclientShiftToServer(inputEffectivityThruDatePlusDay);

        // A stored open end (MAXIMUM_DATE) stays open: the remainder gets a null thru and no thru
        // text.
        if (effectivityThruDate.compareTo(maxDateParsed) == 0) {
            localEffectivityThruDate = null;
        } else {
            localEffectivityThruDate = shiftToclientAppendEndTimeShiftToServer(effectivityThruDate);
        }

        if (localEffectivityFromDate != null) {
            localEffectivityFromDateString = dateFormatter
                    .format(localEffectivityFromDate);
        }

        if (localEffectivityThruDate != null) {
            localEffectivityThruDateString = dateFormatter
                    .format(localEffectivityThruDate);
        }

        bomDao.insertBomEffectivityWithDate(bomId, effectivityType,
                localEffectivityFromDate, localEffectivityFromDateString,
                localEffectivityThruDate, localEffectivityThruDateString);
    }

    /**
     * @param bomId
     * @param effectivityType
     * @param localEffectivityFrom
     * @param inputEffectivityFromDate
     */
    protected void updateEffectivitiesForRightRangeOverlap(String bomId,
            String effectivityType, String localEffectivityFrom,
            Date inputEffectivityFromDate) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(
                "MM/dd/yyyy HH:mm:ss");
        // The stored row keeps its from and gets a new thru: the new from minus 86,400,000 ms,
        // with appendEndTime applied in client form. The thru is written both as text and as a
        // Date.
        Date inputEffectivityFromDateMinusDay = subtractOneDayFromDate(inputEffectivityFromDate);
        Date effectivityThru = shiftToclientAppendEndTimeShiftToServer(inputEffectivityFromDateMinusDay);

        bomDao.updateBomEffectivityWithDate(dateFormatter
                .format(effectivityThru), effectivityThru, bomId,
                effectivityType, localEffectivityFrom);
    }

    /**
     * @param inputEffectivityFromDate
     * @return
     */
    protected Date subtractOneDayFromDate(Date inputEffectivityFromDate) {
        // Subtracts a fixed 86,400,000 ms, with the same daylight-saving effect as
        // addOneDayToDate.
        return new Date(inputEffectivityFromDate.getTime()
                - (24 * 60 * 60 * 1000L));
    }

	/**
	 * Numeric counterpart of overlapDateEffectivity. It compares float values of the input and of
	 * one stored row and applies the same four cases through the DAO.
	 */
	protected void overlapNumericEffectivity(String bomId,
            String effectivityType, String localEffectivityFrom,
            String localEffectivityThru, String effectivityFrom,
			String effectivityThru) {
		float numberEffectivityThru;
		int lengthFrom;
		int lengthThru;

		// lengthFrom is the character length of the raw from string, so "15" gives 2. It goes to
		// the DAO together with the from value.
		lengthFrom = new Integer(effectivityFrom.length());
		float inputEffectivityFrom = NumberUtils.createFloat(effectivityFrom);
        Float inputEffectivityThru;

        if (StringUtils.isNotEmpty(effectivityThru)) {
            // lengthThru is the length of the thru plus one. A whole number is incremented as an
            // int ("99" gives "100" and 3), while a fractional value is incremented as a float
            // ("2.5" gives "3.5" and 3).
            Float effectivityThruFloatVal = Float.valueOf(effectivityThru);
            lengthThru = effectivityThruFloatVal == Math
                    .ceil(effectivityThruFloatVal) ? String
                    .valueOf(Integer.valueOf(effectivityThru) + 1).length()
                    : String
                            .valueOf(effectivityThruFloatVal.floatValue() + 1f)
                            .length();

            inputEffectivityThru = NumberUtils.createFloat(effectivityThru);
        } else {
            // An empty thru becomes 2147483648f, which is 2 to the 31st. Integer.MAX_VALUE
            // converted to float rounds to this same value, so both open-end markers compare equal
            // as floats.
            inputEffectivityThru = 2147483648f;
            lengthThru = new Integer(inputEffectivityThru.toString().length());

        }

        float numberEffectivityFrom = NumberUtils.createFloat(localEffectivityFrom);

        // An empty stored thru gets the same 2147483648f open end.
        if (StringUtils.isNotEmpty(localEffectivityThru)) {
            numberEffectivityThru = NumberUtils.createFloat(localEffectivityThru).floatValue();
		} else {
            numberEffectivityThru = 2147483648f;
		}

		// Right overlap: the input starts after the stored from, no later than the stored thru,
		// and reaches at least the stored thru, as with stored 10 to 20 and input 15 to 30. The
		// stored row, found by its from, is updated with the input from and its length.
		if ((inputEffectivityFrom > numberEffectivityFrom)
                && (inputEffectivityFrom <= numberEffectivityThru)
                && (inputEffectivityThru >= numberEffectivityThru)) {
			bomDao.updateBomEffectivity(inputEffectivityFrom, lengthFrom, bomId, effectivityType, localEffectivityFrom);
		}
		else if ((inputEffectivityThru >= numberEffectivityFrom)
                && (inputEffectivityThru < numberEffectivityThru)
                && (inputEffectivityFrom <= numberEffectivityFrom)) {
			// Left overlap: the input starts at or before the stored from and ends before the
			// stored thru, as with stored 10 to 20 and input 5 to 15. The stored row is deleted
			// and a row is inserted with the input thru, its plus-one length and the stored thru.
			deleteOverlappingEffectivities(bomId, effectivityType, localEffectivityFrom);
			bomDao.insertBomEffectivity(bomId, effectivityType, inputEffectivityThru, lengthThru, localEffectivityThru);
		}
		else if ((numberEffectivityFrom >= inputEffectivityFrom)
                && (numberEffectivityFrom <= inputEffectivityThru)
                && (numberEffectivityThru >= inputEffectivityFrom)
                && (numberEffectivityThru <= inputEffectivityThru)) {
		    // Covered: the stored range lies within the input, bounds included, as with stored 10
		    // to 20 and input 5 to 30. The stored row is deleted.
		    deleteOverlappingEffectivities(bomId, effectivityType, localEffectivityFrom);
		}
		else if ((inputEffectivityFrom >= numberEffectivityFrom)
                && (inputEffectivityFrom <= numberEffectivityThru)
                && (inputEffectivityThru >= numberEffectivityFrom)
                && (inputEffectivityThru <= numberEffectivityThru)) {
			// Inside: the input lies within the stored range, as with stored 10 to 50 and input 20
			// to 30. The stored row is updated and a second row is inserted from the input thru to
			// the stored thru. Equal bounds are taken earlier: stored 10 to 20 with input 10 to 20
			// is deleted by the covered case.
			bomDao.updateBomEffectivity(inputEffectivityFrom, lengthFrom, bomId, effectivityType, localEffectivityFrom);
			bomDao.insertBomEffectivity(bomId, effectivityType, inputEffectivityThru, lengthThru, localEffectivityThru);
		}
	}

	protected Date validateAndParseDate(String effectivity) {
		Date dateParsed = null;
		try {
			dateParsed = SoluminaUtils.parseDate(dateConvert(effectivity,
					parameters.getClientSessionParameter("@DATE_MASK"), parameters.getClientSessionParameter("@DATE_MASK")));
		} catch (ParseException e) {
			raiseErrorIfDateCannotBeParsed();
		}
		return dateParsed;
	}

	/**
	 * Function to convert date from/to various formats
	 * 
	 * @param dateIn
	 * @param formatIn
	 * @param formatOut
	 * @return
	 * @throws ParseException
	 */
	public String dateConvert(String dateIn, String formatIn, String formatOut)
			throws ParseException {
		// SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
		// failing: month 13 under MM becomes January of the next year. parse may also leave
		// trailing text after the pattern unused.
		SimpleDateFormat sdf = new SimpleDateFormat(formatIn);
		SimpleDateFormat st = new SimpleDateFormat(formatOut);
		Date d = sdf.parse(dateIn);
		return st.format(d);
	}

	/**
	 * Unlike insertEffectivityIfNotExists, this reports an unknown unit type through raiseBISError
	 * instead of creating it.
	 */
	@Override
	public void raiseErrorIfEffectivityTypeDoesNotExist(String effectivityType) {
		boolean unitTypeFlag = unitTypeDao
				.selectUnitTypeExists(effectivityType);
		if (!unitTypeFlag) {
			message.raiseBISError("MFI_36FAFFD142204B3FA8890281559007EC",
					effectivityType);
		}
	}

	/**
	 * Copies each effectivity row of the source BOM id to the target through the full
	 * validate-and-insert path, so copies get the same checks and overlap handling as entered
	 * ranges. The date strings start null and are rebuilt from the row's Date values.
	 */
	@Override
	public void copyEfffectivityToMbomFromEbom(String toMbomId, String toMbomNumber, String toMbomChange,
	        String fromEbomId, boolean isCalledFromExternalSystem) {

		List<Map<String, Object>> effectivityList = bomDao.selectBomEffectivityInfoByBomId(fromEbomId);

		for (Map<String, Object> map : effectivityList) {

		    String effectivityType = (String) map.get("UNIT_TYPE");
            String effFrom = (String) map.get("EFF_FROM");
            String effThru = (String) map.get("EFF_THRU");
            Date effFromDate = (Date) map.get("EFF_FROM_DATE");
            Date effThruDate =(Date) map.get("EFF_THRU_DATE");
            String effFromDateString = null;
            String effThruDateString = null;
            validateAndInsertBomEffectivities(isCalledFromExternalSystem,
                    toMbomId, toMbomNumber, toMbomChange, effectivityType,
                    effFrom, effThru, effFromDate, effThruDate,
                    effFromDateString, effThruDateString);
		}
	}

    /**
     * @param isCalledFromExternalSystem
     * @param bomId
     * @param bomNumber
     * @param bomChange
     * @param effectivityType
     * @param effFrom
     * @param effThru
     * @param effFromDate
     * @param effThruDate
     * @param effFromDateString
     * @param effThruDateString
     */
    public void validateAndInsertBomEffectivities(
            boolean isCalledFromExternalSystem, String bomId, String bomNumber,
            String bomChange, String effectivityType, String effFrom,
            String effThru, Date effFromDate, Date effThruDate,
            String effFromDateString, String effThruDateString) {
        // The session's @DATE_MASK formats the adjusted dates into the strings that
        // insertBomEffectivity expects.
        String dateTimeFormat = parameters.getClientSessionParameter("@DATE_MASK");
        SimpleDateFormat formatter = new SimpleDateFormat(dateTimeFormat);

        // A missing unit type is created before validation, so an unknown type from the source row
        // is added rather than rejected.
        insertEffectivityIfNotExists(effectivityType);
        validateEffectivityPre(bomId, bomNumber, bomChange, effectivityType);

        // The from date gets appendStartTime and the thru date gets appendEndTime before
        // formatting. A null date leaves its string null, which insertBomEffectivity treats as an
        // empty from or an open thru.
        if (effFromDate != null) {
            effFromDate = dateUtils.appendStartTime(effFromDate);
            effFromDateString = formatter.format(effFromDate);
        }

        if (effThruDate != null) {
            effThruDate = dateUtils.appendEndTime(effThruDate);
            effThruDateString = formatter.format(effThruDate);
        }

        insertBomEffectivity(bomId, bomNumber, bomChange, effectivityType, effFrom,
        		effThru, effFromDateString, effThruDateString, isCalledFromExternalSystem);
    }

	/**
	 * @param effectivityType
	 * 
	 */
	protected void insertEffectivityIfNotExists(String effectivityType) {

		// A null or empty type is ignored, and an existing type is left untouched.
		if (StringUtils.isNotEmpty(effectivityType)) {
			boolean unitTypeFlag = unitTypeDao
					.selectUnitTypeExists(effectivityType);
			if (!unitTypeFlag) {
				// Call insert unitType using dao layer
				bomApplicationDao.insertNewUnitType(effectivityType);
			}
		}
	}

	/**
	 * @param bomNumber
	 * @param manufacturingBomChange
	 * @param whereClause
	 * @return
	 */
	public List getBomEffectivity(String bomNumber, String manufacturingBomChange, String whereClause){
	    List<Map<String, Object>> retVal = bomDao.selectBomEffectivityInfo(bomNumber, whereClause);

	    // DATE rows have their dates converted with getAssembleTimezoneDate before return. A null
	    // thru (the open end) is left null, while the from is converted without a null check.
	    retVal.stream()
	    .filter(m ->SoluminaUtils.stringEquals(m.get("UNIT_TYPE"), "DATE"))
	    .forEach(m ->{
	        Date effThruDate = (Date) m.get("EFF_THRU_DATE");

	        if (effThruDate != null) {
	        	m.put("EFF_THRU_DATE", SoluminaUtils.getAssembleTimezoneDate(effThruDate));
	        }
	        m.put("EFF_FROM_DATE", SoluminaUtils.getAssembleTimezoneDate(m.get("EFF_FROM_DATE")));
	    });


	    // An empty result is replaced by one row in which every expected column key is present and
	    // null, so the caller receives at least one row with the full key set.
	    if(retVal.isEmpty()){
	      Map<String, Object> map = new HashMap<String, Object>();
	      map.put("BOM_ID", null);
	      map.put("BOM_NO", null);
	      map.put("MFG_BOM_CHG", null);
	      map.put("UNIT_TYPE", null);
	      map.put("EFF_FROM", null);
	      map.put("EFF_THRU", null);
	      map.put("EFF_FROM_DISP", null);
	      map.put("EFF_THRU_DISP", null);
	      map.put("EFF_FROM_DATE", null);
	      map.put("EFF_THRU_DATE", null);
	      map.put("UPDT_USERID", null);
	      map.put("TIME_STAMP", null);
	      map.put("LAST_ACTION", null);
	      map.put("SECURITY_GROUP", null);

	      retVal.add(map);

	    }

	    return retVal;
	}

	/**
	 * @param A
	 * @param B
	 * @param C
	 * @param D
	 * @return
	 */
	protected boolean areNumericRangesOverlapping(Number A, Number B, Number C, Number D) {

	    // A is tested between B and C, D between B and C, and B between A and D. At the call site
	    // that means input from inside the stored range, input thru inside it, or stored from
	    // inside the input; the last test catches a stored range lying wholly within the input.
	    return validator.isBetweenNumber(A, B, C, A.getClass())
				|| validator.isBetweenNumber(D, B, C, D.getClass())
				|| validator.isBetweenNumber(B, A, D, B.getClass());
	}

	/**
	 * The same three tests on millisecond values, with strict comparisons plus explicit equality
	 * at the endpoints, so ranges that merely touch count as overlapping. For old day 1 to day 20
	 * and new day 20 to day 30, the new from equals the old thru and the first test returns true.
	 */
	protected boolean areDateRangesOverlapping(Date newEffectivityFromDate, Date oldEffectivityFromDate, Date oldEffectivityThruDate, Date newEffectivityThruDate) {

		long newEffectivityFrom = newEffectivityFromDate.getTime();
		long oldEffectivityFrom = oldEffectivityFromDate.getTime();
		long oldEffectivityThru = oldEffectivityThruDate.getTime();
		long newEffectivityThru = newEffectivityThruDate.getTime();

		if ((newEffectivityFrom > oldEffectivityFrom && newEffectivityFrom < oldEffectivityThru)
				|| newEffectivityFromDate.equals(oldEffectivityFromDate)
				|| newEffectivityFromDate.equals(oldEffectivityThruDate)) {
			return true;
		}
		if ((newEffectivityThru > oldEffectivityFrom && newEffectivityThru < oldEffectivityThru)
				|| newEffectivityThruDate.equals(oldEffectivityFromDate)
				|| newEffectivityThruDate.equals(oldEffectivityThruDate)) {
			return true;

		}
		if ((oldEffectivityFrom > newEffectivityFrom && oldEffectivityFrom < newEffectivityThru )
				|| oldEffectivityFromDate.equals(newEffectivityFromDate)
				|| oldEffectivityFromDate.equals(newEffectivityThruDate) ) {
			return true;
		}

		return false;
	}

	/**
	 * Picks one of four templates by how the new range relates to the old one and fills in its
	 * placeholders. If no case matches, "" is returned and nothing is appended.
	 */
	public String buildMessage(String mfgBomChg, String unitType,
			Number newRangeStart, Number newRangeEnd, Number oldRangeStart,
			Number oldRangeEnd) {
		String errorMessage;
		String rangeEnd = "";
		errorMessage = "";
		// The open end is recognised through intValue. Both Integer.MAX_VALUE and 2147483648f
		// convert to Integer.MAX_VALUE, so either marker shows as "<UP>".
		if (oldRangeEnd.intValue() == Integer.MAX_VALUE) {
			rangeEnd = "<UP>";
		} else {
			rangeEnd = SoluminaUtils.convertToString(oldRangeEnd);
		}
		// Four overlap cases: new range overlaps the end of the old range,
		// new range overlaps the start of the old range, old range lies inside
		// the new range, new range lies inside the old range
		if ((newRangeStart.floatValue() > oldRangeStart.floatValue())
				&& (newRangeStart.floatValue() <= oldRangeEnd.floatValue())
				&& (newRangeEnd.floatValue() >= oldRangeEnd.floatValue())) {

			// For old 10 to 20 and new 15 to 30, the right-overlap text shows the old range and 14
			// as the value before the new start.
			errorMessage = generateMessageForRightRangeOverlap(mfgBomChg, newRangeStart, oldRangeStart, rangeEnd);
		} else if ((newRangeEnd.floatValue() >= oldRangeStart.floatValue())
				&& (newRangeEnd.floatValue() < oldRangeEnd.floatValue())
				&& (newRangeStart.floatValue() <= oldRangeStart.floatValue())) {

			// For old 10 to 20 and new 5 to 15, the left-overlap text shows 16, the value after
			// the new end.
			errorMessage = generateMessageForLeftRangeOverlap(mfgBomChg,
					newRangeEnd, oldRangeStart, rangeEnd);
		} else if ((oldRangeStart.floatValue() >= newRangeStart.floatValue())
				&& (oldRangeStart.floatValue() <= newRangeEnd.floatValue())
				&& (oldRangeEnd.floatValue() >= newRangeStart.floatValue())
				&& (oldRangeEnd.floatValue() <= newRangeEnd.floatValue())) {

			// For old 10 to 20 within new 5 to 30, only the old bounds and the BOM change are
			// filled in.
			errorMessage = generateMessageForTotalRangeOverlap(mfgBomChg,
					oldRangeStart, rangeEnd);
		} else if ((newRangeStart.floatValue() >= oldRangeStart.floatValue())
				&& (newRangeStart.floatValue() <= oldRangeEnd.floatValue())
				&& (newRangeEnd.floatValue() >= oldRangeStart.floatValue())
				&& (newRangeEnd.floatValue() <= oldRangeEnd.floatValue())) {

			// For old 10 to 50 and new 20 to 30, the in-between text gets 19 and 31 next to the
			// old bounds.
			errorMessage = generateMessageForRangeInBetween(mfgBomChg,
					newRangeStart, newRangeEnd, oldRangeStart, rangeEnd);
		}
		return errorMessage;
	}

    /**
     * @param mfgBomChg
     * @param newRangeStart
     * @param newRangeEnd
     * @param oldRangeStart
     * @param rangeEnd
     * @return
     */
    protected String generateMessageForRangeInBetween(String mfgBomChg,
            Number newRangeStart, Number newRangeEnd, Number oldRangeStart,
            String rangeEnd) {
        String messageText = "";
        try {
            // message.buildMessage returns the template, and %V1 to %V7 are replaced one by one.
            // An IncorrectResultSizeDataAccessException from the lookup raises MFI_54249 with the
            // template id, and the text stays "".
            String mesasgeTextDB = message.buildMessage("", "MFI_5201BCE21DF747A1AEABC0C7BE75A186");
            messageText = StringUtils.replace(mesasgeTextDB, "%V1", SoluminaUtils.convertToString(oldRangeStart));
            messageText = StringUtils.replace(messageText, "%V2", rangeEnd.toString());
            messageText = StringUtils.replace(messageText, "%V3", SoluminaUtils.convertToString(oldRangeStart));
            // %V4 and %V5 are the new start minus one and the new end plus one, computed in float;
            // new 20 to 30 gives 19 and 31.
            messageText = StringUtils.replace(messageText, "%V4", SoluminaUtils.convertToString(newRangeStart.floatValue() - 1.0f));
            messageText = StringUtils.replace(messageText, "%V5", SoluminaUtils.convertToString(newRangeEnd.floatValue() + 1.0f));
            messageText = StringUtils.replace(messageText, "%V6", rangeEnd.toString());
            messageText = StringUtils.replace(messageText, "%V7", mfgBomChg);
            // The newline separates this text from the next row's when the overlap builder
            // concatenates them.
            messageText = messageText + "\n";
        } catch(IncorrectResultSizeDataAccessException e){
            message.raiseError("MFI_54249", "MFI_5201BCE21DF747A1AEABC0C7BE75A186");
        }
        return messageText;
    }

    /**
     * @param mfgBomChg
     * @param oldRangeStart
     * @param rangeEnd
     * @return
     */
    protected String generateMessageForTotalRangeOverlap(String mfgBomChg, Number oldRangeStart, String rangeEnd) {
       String messageText = "";
        try {
            // Only the old bounds and the BOM change are substituted. A lookup failure is reported
            // the same way as in the other generators.
            String mesasgeTextDB = message.buildMessage("", "MFI_9C629BCE9C9446C49104A00944D5A744");
            messageText = StringUtils.replace(mesasgeTextDB, "%V1", SoluminaUtils.convertToString(oldRangeStart));
            messageText = StringUtils.replace(messageText, "%V2", rangeEnd);
            messageText = StringUtils.replace(messageText, "%V3", mfgBomChg);
            messageText = messageText + "\n";
        } catch(IncorrectResultSizeDataAccessException e){
            message.raiseError("MFI_54249", "MFI_9C629BCE9C9446C49104A00944D5A744");
        }
        return messageText;
    }

    /**
     * @param mfgBomChg
     * @param newRangeEnd
     * @param oldRangeStart
     * @param rangeEnd
     * @return
     */
    protected String generateMessageForLeftRangeOverlap(String mfgBomChg,
            Number newRangeEnd, Number oldRangeStart, String rangeEnd) {
        String messageText = "";
        try {
            // %V3 is the new end plus one, so a new end of 15 gives 16. The old range end appears
            // in both %V2 and %V4.
            String mesasgeTextDB = message.buildMessage("", "MFI_E36CB0CA2F62402FB6DDDDE35EA73F6C");
            messageText = StringUtils.replace(mesasgeTextDB, "%V1", SoluminaUtils.convertToString(oldRangeStart));
            messageText = StringUtils.replace(messageText, "%V2", rangeEnd);
            messageText = StringUtils.replace(messageText, "%V3", SoluminaUtils.convertToString(newRangeEnd.floatValue() + 1.0f));
            messageText = StringUtils.replace(messageText, "%V4", rangeEnd);
            messageText = StringUtils.replace(messageText, "%V5", mfgBomChg);
            messageText = messageText + "\n";
        } catch(IncorrectResultSizeDataAccessException e){
            message.raiseError("MFI_54249", "MFI_E36CB0CA2F62402FB6DDDDE35EA73F6C");
        }
        return messageText;
    }

    /**
     * @param mfgBomChg
     * @param newRangeStart
     * @param oldRangeStart
     * @param rangeEnd
     * @return
     */
    protected String generateMessageForRightRangeOverlap(String mfgBomChg,
            Number newRangeStart, Number oldRangeStart, String rangeEnd) {
        String messageText = "";
        try {
            // Uses the same template as the left-overlap case but puts the old start in %V3, the
            // new start minus one in %V4 (14 for a new start of 15) and the BOM change in %V5.
            String mesasgeTextDB = message.buildMessage("", "MFI_E36CB0CA2F62402FB6DDDDE35EA73F6C");
            messageText = StringUtils.replace(mesasgeTextDB, "%V1", SoluminaUtils.convertToString(oldRangeStart));
            messageText = StringUtils.replace(messageText, "%V2", rangeEnd);
            messageText = StringUtils.replace(messageText, "%V3", SoluminaUtils.convertToString(oldRangeStart));
            messageText = StringUtils.replace(messageText, "%V4", SoluminaUtils.convertToString(newRangeStart.floatValue() - 1.0f));
            messageText = StringUtils.replace(messageText, "%V5", mfgBomChg);
            messageText = messageText + "\n";
        } catch(IncorrectResultSizeDataAccessException e){
            message.raiseError("MFI_54249", "MFI_E36CB0CA2F62402FB6DDDDE35EA73F6C");
        }
        return messageText;
    }

	/**
	 * Date counterpart of buildMessage. All four dates must be non-null; otherwise the null-values
	 * error is raised and "" is returned.
	 */
	public String buildMessageDate(String mfgBomChg, String unitType, Date newRangeStart,
        Date newRangeEnd, Date oldRangeStart, Date oldRangeEnd) {

		if (newRangeStart != null && newRangeEnd != null && oldRangeStart != null
		        && oldRangeEnd != null) {
			String errorMessage;
			String results = null;
			errorMessage = "";

			Date localNewRangeStart = null;
			Date localOldRangeStart = null;
			Date localOldRangeEnd = null;
			Date maxDateParsed = null;

			// The session's @DATE_MASK controls how every date appears in the text.
			SimpleDateFormat dateFormatter = new SimpleDateFormat(
			        parameters.getClientSessionParameter("@DATE_MASK"));

			// Get dates in Client Format
			localNewRangeStart = dateUtils.tzShiftToClient(newRangeStart);
			localOldRangeStart = dateUtils.tzShiftToClient(oldRangeStart);
			localOldRangeEnd = dateUtils.tzShiftToClient(oldRangeEnd);

			String messageId = null;
			Date oldRangeEndParsed = null;
			Date oldRangeStartParsed = null;
			String oldRangeEndParsedString = null;
			String oldRangeStartParsedString = null;
			try {

			    // The old bounds are shifted with tzShiftToClient, formatted, parsed back with
			    // SoluminaUtils.parseDate and formatted again. A ParseException raises the
			    // cannot-parse error.
			    oldRangeEndParsed = SoluminaUtils.parseDate(dateFormatter.format(localOldRangeEnd).toString());
			    oldRangeEndParsedString = dateFormatter.format(oldRangeEndParsed);
				maxDateParsed = SoluminaConstants.MAXIMUM_DATE;

				oldRangeStartParsed = SoluminaUtils.parseDate(dateFormatter.format(localOldRangeStart).toString());
				oldRangeStartParsedString = dateFormatter.format(oldRangeStartParsed);


			} catch (ParseException e) {
			    raiseErrorIfDateCannotBeParsed();
			}

			// An open-ended old range is displayed as <UP>
			if (oldRangeEnd.equals(maxDateParsed)) {
				oldRangeEndParsedString = "<UP>";
			}

			// The case tests use the dates as received, not the client strings. The order is
			// right, left, covered and inside, and a final test on equal starts comes last.
			if ((newRangeStart.compareTo(oldRangeStart) > 0) && (newRangeStart.compareTo(oldRangeEnd) <= 0)
					&& (newRangeEnd.compareTo(oldRangeEnd) >= 0)) {

				results = generateMessageForRightDateRangeOverlap(mfgBomChg, oldRangeEndParsedString,
						localNewRangeStart, oldRangeStartParsedString);
				// messageId records which template was chosen, so a blank result can be reported
				// against it.
				messageId = "MFI_E36CB0CA2F62402FB6DDDDE35EA73F6C";
			} else if ((newRangeEnd.compareTo(oldRangeStart) >= 0) && (newRangeEnd.compareTo(oldRangeEnd) < 0)
					&& (newRangeStart.compareTo(oldRangeStart) <= 0)) {

				results = generateMessageForLeftDateRangeOverlap(mfgBomChg,
						newRangeEnd, oldRangeEndParsedString, oldRangeStartParsedString);
				messageId = "MFI_E36CB0CA2F62402FB6DDDDE35EA73F6C";
			} else if ((oldRangeStart.compareTo(newRangeStart) >= 0) && (oldRangeStart.compareTo(newRangeEnd) <= 0)
					&& (oldRangeEnd.compareTo(newRangeStart) >= 0) && (oldRangeEnd.compareTo(newRangeEnd) <= 0)) {

				results = generateMessageForTotalDateRangeOverlap(mfgBomChg, oldRangeEndParsedString,
						oldRangeStartParsedString);
				messageId = "MFI_9C629BCE9C9446C49104A00944D5A744";
			} else if ((newRangeStart.compareTo(oldRangeStart) >= 0) && (newRangeStart.compareTo(oldRangeEnd) <= 0)
					&& (newRangeEnd.compareTo(oldRangeStart) >= 0) && (newRangeEnd.compareTo(oldRangeEnd) <= 0)) {

				results = generateMessageForInBetweenDateRangeOverlap(mfgBomChg, newRangeStart, newRangeEnd,
						oldRangeEndParsedString, oldRangeStartParsedString);
				messageId = "MFI_5201BCE21DF747A1AEABC0C7BE75A186";
			} else if (newRangeStart.compareTo(oldRangeStart) == 0) {
				results = generateMessageForTotalDateRangeOverlap(mfgBomChg, oldRangeEndParsedString,
						oldRangeStartParsedString);
				messageId = "MFI_9C629BCE9C9446C49104A00944D5A744";
			}

			// Each generator already ends its text with a newline, and another one is added here.
			errorMessage = errorMessage + results + "\n";

			if (StringUtils.isEmpty(results) ) {
				message.raiseError("MFI_54249", messageId);
			}
			return errorMessage;
		}
		message.raiseError("null values found");
		return "";
	}

    /**
     * @param mfgBomChg
     * @param newRangeStart
     * @param newRangeEnd
     * @param oldRangeEndParsedString
     * @param oldRangeStartParsedString
     * @return
     */
    protected String generateMessageForInBetweenDateRangeOverlap(
            String mfgBomChg, Date newRangeStart, Date newRangeEnd,
            String oldRangeEndParsedString, String oldRangeStartParsedString) {
        String messageText;
        String results;
        // %V4 is the day before the new start with appendEndTime, and %V5 is the day after the new
        // end with appendStartTime. Both are taken after tzShiftToClient and normalised through
        // parse and format with @DATE_MASK.
        messageText = message.buildMessage("", "MFI_5201BCE21DF747A1AEABC0C7BE75A186");
        SimpleDateFormat dateFormatter = new SimpleDateFormat(
                parameters.getClientSessionParameter("@DATE_MASK"));
        Date newRangeStartAppended = dateUtils.appendEndTime(dateUtils
                .tzShiftToClient(subtractOneDayFromDate(newRangeStart)));

        Date newRangeEndAppended = dateUtils.appendStartTime(dateUtils
                .tzShiftToClient(addOneDayToDate(newRangeEnd)));
        Date newRangeStartAppendedParsed = null;
        Date newRangeEndAppendedParsed = null;
        try {
            newRangeStartAppendedParsed = SoluminaUtils.parseDate(dateFormatter
                    .format(newRangeStartAppended).toString());
            newRangeEndAppendedParsed = SoluminaUtils.parseDate(dateFormatter
                    .format(newRangeEndAppended).toString());
        } catch (ParseException e) {
            raiseErrorIfInvalidDateFormat();
        }

        results = StringUtils.replace(messageText, "%V1", oldRangeStartParsedString);
        results = StringUtils.replace(results, "%V2", oldRangeEndParsedString);
        results = StringUtils.replace(results, "%V3", oldRangeStartParsedString);
        results = StringUtils.replace(results, "%V4", dateFormatter
                .format(newRangeStartAppendedParsed));
        results = StringUtils.replace(results, "%V5", dateFormatter
                .format(newRangeEndAppendedParsed));
        results = StringUtils.replace(results, "%V6", oldRangeEndParsedString);
        results = StringUtils.replace(results, "%V7", mfgBomChg);
        results = results + "\n";
        return results;
    }

    /**
     * @param mfgBomChg
     * @param oldRangeEndParsedString
     * @param oldRangeStartParsedString
     * @return
     */
    protected String generateMessageForTotalDateRangeOverlap(String mfgBomChg,
            String oldRangeEndParsedString, String oldRangeStartParsedString) {
        String messageText;
        String results;
        // Only the old start, the old end (or "<UP>") and the BOM change go into the template.
        messageText = message.buildMessage("", "MFI_9C629BCE9C9446C49104A00944D5A744");
        results = StringUtils.replace(messageText, "%V1", oldRangeStartParsedString);
        results = StringUtils.replace(results, "%V2", oldRangeEndParsedString);
        results = StringUtils.replace(results, "%V3", mfgBomChg);
        results = results + "\n";
        return results;
    }

    /**
     * @param mfgBomChg
     * @param newRangeEnd
     * @param oldRangeEndParsedString
     * @param oldRangeStartParsedString
     * @return
     */
    protected String generateMessageForLeftDateRangeOverlap(String mfgBomChg,
            Date newRangeEnd, String oldRangeEndParsedString,
            String oldRangeStartParsedString) {
        String messageText;
        String results;
        // %V3 is the day after the new end, passed through tzShiftToClient and appendStartTime and
        // normalised with @DATE_MASK.
        messageText = message.buildMessage("", "MFI_E36CB0CA2F62402FB6DDDDE35EA73F6C");
        SimpleDateFormat dateFormatter = new SimpleDateFormat(
                parameters.getClientSessionParameter("@DATE_MASK"));

        Date newRangeEndAppended = dateUtils.appendStartTime(dateUtils
                .tzShiftToClient(addOneDayToDate(newRangeEnd)));
        Date newRangeEndParsed = null;
        try {
            newRangeEndParsed = SoluminaUtils.parseDate(dateFormatter.format(
                    newRangeEndAppended).toString());
        } catch (ParseException e) {
            raiseErrorIfInvalidDateFormat();
        }
        results = StringUtils.replace(messageText, "%V1", oldRangeStartParsedString);
        results = StringUtils.replace(results, "%V2", oldRangeEndParsedString);
        results = StringUtils.replace(results, "%V3", dateFormatter
                .format(newRangeEndParsed));
        results = StringUtils.replace(results, "%V4", oldRangeEndParsedString);
        results = StringUtils.replace(results, "%V5", mfgBomChg);
        results = results + "\n";
        return results;
    }

    /**
     * @param mfgBomChg
     * @param oldRangeEndParsedString
     * @param localNewRangeStart
     * @param oldRangeStartParsedString
     * @return
     */
    protected String generateMessageForRightDateRangeOverlap(String mfgBomChg,
            String oldRangeEndParsedString, Date localNewRangeStart,
            String oldRangeStartParsedString) {
        String messageText;
        String results;
        // %V4 is the day before the received start with appendEndTime. %V1 and %V3 both carry the
        // old start, and %V5 carries the BOM change.
        messageText = message.buildMessage("", "MFI_E36CB0CA2F62402FB6DDDDE35EA73F6C");
        SimpleDateFormat dateFormatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK"));

        Date localNewRangeStartAppended = dateUtils.appendEndTime(dateUtils
                .tzShiftToClient(subtractOneDayFromDate(localNewRangeStart)));
        Date localNewRangeStartAppendedParsed = null;
        try {
            localNewRangeStartAppendedParsed = SoluminaUtils.parseDate(dateFormatter
                    .format(localNewRangeStartAppended).toString());
        } catch (ParseException e) {

            raiseErrorIfInvalidDateFormat();
        }
        results = StringUtils.replace(messageText, "%V1", oldRangeStartParsedString);
        results = StringUtils.replace(results, "%V2", oldRangeEndParsedString);
        results = StringUtils.replace(results, "%V3", oldRangeStartParsedString);
        results = StringUtils.replace(results, "%V4", dateFormatter
                .format(localNewRangeStartAppendedParsed));
        results = StringUtils.replace(results, "%V5", mfgBomChg);
        results = results + "\n";
        return results;
    }

    /**
     * @param bomId
     * @param priorBomId
     * @param changeRequestId
     * @param affectedObjectId
     * @param resultingObjectId
     * @param isCalledFromExternalSystem
     * @param userName
     * @param partNumber
     * @param itemId
     * @param bomNumber
     * @param priorPartNumber
     * @param priorBomNumber
     * @param priorBOMStatus
     * @param priorItemId
     * @param priorBOMType
     * @param priorBOMSubtype
     * @param priorLocationId
     * @param priorObsoleteRecordFlag
     * @param priorMbomEBomId
     * @param bomChange
     * @param priorBomChange
     * @return
     */
    public boolean checkOverlapBomEffectivityIfExist(String bomId,
            String priorBomId, String changeRequestId,
            String affectedObjectId, String resultingObjectId,
            boolean isCalledFromExternalSystem, String userName,
            String partNumber, String itemId, String bomNumber,
            String priorPartNumber, String priorBomNumber,
            String priorBOMStatus, String priorItemId, String priorBOMType,
            String priorBOMSubtype, String priorLocationId,
            String priorObsoleteRecordFlag, String priorMbomEBomId,
            String bomChange, String priorBomChange) {
        // Delegates with a null priorProgram.
        return checkOverlapBomEffectivityIfExist(bomId, priorBomId,
                changeRequestId, affectedObjectId, resultingObjectId,
                isCalledFromExternalSystem, userName, partNumber, itemId,
                bomNumber, priorPartNumber, priorBomNumber, priorBOMStatus,
                priorItemId, priorBOMType, priorBOMSubtype, priorLocationId,
                priorObsoleteRecordFlag, priorMbomEBomId, bomChange,
                priorBomChange, null);
    }

    /**
     * @param bomId
     * @param priorBomId
     * @param changeRequestId
     * @param affectedObjectId
     * @param resultingObjectId
     * @param isCalledFromExternalSystem
     * @param userName
     * @param partNumber
     * @param itemId
     * @param bomNumber
     * @param priorPartNumber
     * @param priorBomNumber
     * @param priorBOMStatus
     * @param priorItemId
     * @param priorBOMType
     * @param priorBOMSubtype
     * @param priorLocationId
     * @param priorObsoleteRecordFlag
     * @param priorMbomEBomId
     * @param bomChange
     * @param priorBomChange
     * @param priorProgram
     * @return
     */
    @Override
    public boolean checkOverlapBomEffectivityIfExist(String bomId,
            String priorBomId, String changeRequestId,
            String affectedObjectId, String resultingObjectId,
            boolean isCalledFromExternalSystem, String userName,
            String partNumber, String itemId, String bomNumber,
            String priorPartNumber, String priorBomNumber,
            String priorBOMStatus, String priorItemId, String priorBOMType,
            String priorBOMSubtype, String priorLocationId,
            String priorObsoleteRecordFlag, String priorMbomEBomId,
            String bomChange, String priorBomChange, String priorProgram) {


        Map<String, Object> messageInfoMap;
        Number numberEffectivityThru;
        Number numberEffectivityFrom;
        boolean displayOverlapUDV = false;

        // Nothing is checked unless both the prior BOM number and the new BOM id have effectivity
        // rows. The unit type comes from the new BOM's first row and is used for every row.
        List<Map<String, Object>> priorBomEffectivity = bomDao.selectBomEffectivityInfo(priorBomNumber, null);
        if (!priorBomEffectivity.isEmpty()) {
            List<Map<String, Object>> bomEffectivity = bomDao.selectBomEffectivityInfoByBomId(bomId);
            if (!bomEffectivity.isEmpty()) {
                Map<String, Object> effectivityMap = bomEffectivity.get(0);
                String effectivityType = (String) effectivityMap.get("UNIT_TYPE");

                for (Map<String, Object> bomEffectivityMap : bomEffectivity) {
                    String effectivityFrom = (String) bomEffectivityMap.get("EFF_FROM");
                    String effectivityThru = (String) bomEffectivityMap.get("EFF_THRU");
                    messageInfoMap = new HashMap<String, Object>();
                    boolean isEffectivityFromNumber;
                    numberEffectivityFrom = null;
                    numberEffectivityThru = null;
                    Date effectivityFromDate = null;
                    Date effectivityThruDate = null;
                    // DATE rows get appendStartTime and appendEndTime. A null thru becomes
                    // MAXIMUM_DATE, so the overlap builder sees a closed range.
                    if (StringUtils.equalsIgnoreCase(effectivityType, "DATE")) {
                        effectivityFromDate = (Date) bomEffectivityMap.get("EFF_FROM_DATE");
                        effectivityFromDate = effectivityFromDate != null ? dateUtils.appendStartTime(effectivityFromDate) : effectivityFromDate;
                        effectivityThruDate = (Date) bomEffectivityMap.get("EFF_THRU_DATE");
                        effectivityThruDate = effectivityThruDate != null ? dateUtils.appendEndTime(effectivityThruDate) : SoluminaConstants.MAXIMUM_DATE;
                    } else {
                        // A non-numeric from returns false at once: remaining rows go unchecked,
                        // no UDV is shown, and alphanumeric ranges are never compared here. A null
                        // thru becomes 2147483648f, which buildMessage shows as "<UP>".
                        isEffectivityFromNumber = SoluminaUtils.isNumeric(effectivityFrom);
                        if (isEffectivityFromNumber) {
                            numberEffectivityFrom = NumberUtils.createFloat(effectivityFrom);
                            numberEffectivityThru = effectivityThru != null ? NumberUtils.createFloat(effectivityThru) : 2147483648f;
                        } else {
                            return false;
                        }
                    }

                    // Compares this row of the new BOM with all rows of the prior BOM number.
                    messageInfoMap = buildMessageForOverlapEffectivity(priorBomNumber, effectivityType, effectivityFromDate,
                            effectivityThruDate, numberEffectivityFrom, numberEffectivityThru);
                    String effectivityOverlapFlag = (String) messageInfoMap.get("EFFECTIVITY_OVERLAP_FLAG");
                    // External callers apply each overlap immediately. The eight-argument
                    // insertBomEffectivityOverlap turns the bounds back into client strings first.
                    if (StringUtils.equalsIgnoreCase(effectivityOverlapFlag, "Y") && isCalledFromExternalSystem) {
                        insertBomEffectivityOverlap(bomId, priorBomNumber, priorBomChange, effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate);
                    }
                    // For interactive callers, the flag turns true on the first overlapping row
                    // and then stays true. For external callers it stays false, so they always get
                    // false back.
                    displayOverlapUDV = !displayOverlapUDV && !isCalledFromExternalSystem && StringUtils.equalsIgnoreCase(effectivityOverlapFlag, "Y") ? true : displayOverlapUDV;
                }
                // After the loop, one UDV is shown no matter how many rows overlapped. Its
                // parameter string is ",messages=", then the template with %V1 set to the prior
                // BOM number, then the comma-led list from
                // getParametersForEffectivityOverlapWarningUDV.
                if (displayOverlapUDV) {
                    String parameters = getParametersForEffectivityOverlapWarningUDV(bomId, priorBomId, changeRequestId, affectedObjectId, resultingObjectId, isCalledFromExternalSystem,
                            userName, partNumber, itemId, bomNumber, priorPartNumber, priorBomNumber, priorBOMStatus, priorItemId, priorBOMType, priorBOMSubtype, priorLocationId,
                            priorObsoleteRecordFlag, priorMbomEBomId, bomChange, priorBomChange, priorProgram);
                    String messageText = message.buildMessage("", "MFI_CEF12D36E4EA49E7AD731567A20EB7E2");
                    messageText = StringUtils.replace(messageText, "%V1", priorBomNumber);
                    event.showUdv("MFI_3360A6D0F7094EC99BC7C553EE73F055", StringUtils.upperCase("Insert"), null, null, ",messages=" + messageText + parameters);
                }
            }

        }

        // True only when the interactive warning UDV was requested.
        return displayOverlapUDV;

    }

    /**
     * @param bomId
     * @param priorBomId
     * @param changeRequestId
     * @param affectedObjectId
     * @param resultingObjectId
     * @param isCalledFromExternalSystem
     * @param userName
     * @param partNumber
     * @param itemId
     * @param bomNumber
     * @param priorPartNumber
     * @param priorBomNumber
     * @param priorBOMStatus
     * @param priorItemId
     * @param priorBOMType
     * @param priorBOMSubtype
     * @param priorLocationId
     * @param priorObsoleteRecordFlag
     * @param priorMbomEBomId
     * @param bomChange
     * @param priorBomChange
     * @param priorProgram
     */
    protected String getParametersForEffectivityOverlapWarningUDV(
            String bomId, String priorBomId, String changeRequestId,
            String affectedObjectId, String resultingObjectId,
            boolean isCalledFromExternalSystem, String userName,
            String partNumber, String itemId, String bomNumber,
            String priorPartNumber, String priorBomNumber,
            String priorBOMStatus, String priorItemId, String priorBOMType,
            String priorBOMSubtype, String priorLocationId,
            String priorObsoleteRecordFlag, String priorMbomEBomId,
            String bomChange, String priorBomChange, String priorProgram) {
        // Builds a comma-led KEY=value list such as
        // ",PRIOR_BOM_ID=<wrapped>,PRIOR_BOM_NO=<wrapped>,...". Every value goes through wrapValue
        // except the external-system flag, which is appended as true or false. The leading comma
        // lets the list follow the messages entry directly.
        return new StringBuilder()
                 .append(",PRIOR_BOM_ID=")
                 .append(wrapUtils.wrapValue(priorBomId))
                 .append(",")
                 .append("PRIOR_BOM_NO=")
                 .append(wrapUtils.wrapValue(priorBomNumber))
                 .append(",")
                 .append("PRIOR_BOM_CHG=")
                 .append(wrapUtils.wrapValue(priorBomChange))
                 .append(",")
                 .append("CHANGE_REQUEST_ID")
                 .append("=")
                 .append(wrapUtils.wrapValue(changeRequestId))
                 .append(",")
                 .append("AFFECTED_OBJECT_ID")
                 .append("=")
                 .append(wrapUtils.wrapValue(affectedObjectId))
                 .append(",")
                 .append("RESULTING_OBJECT_ID")
                 .append("=")
                 .append(wrapUtils.wrapValue(resultingObjectId))
                 .append(",")
                 .append("IS_CALLED_FROM_EXTERNAL_SYSTEM=")
                 .append(isCalledFromExternalSystem).append(",")
                 .append("USER_NAME=")
                 .append(wrapUtils.wrapValue(userName)).append(",")
                 .append("PART_NO").append("=")
                 .append(wrapUtils.wrapValue(partNumber)).append(",")
                 .append("ITEM_ID").append("=")
                 .append(wrapUtils.wrapValue(itemId)).append(",")
                 .append("PRIOR_PART_NO=")
                 .append(wrapUtils.wrapValue(priorPartNumber)).append(",")
                 .append("PRIOR_BOM_STATUS=")
                 .append(wrapUtils.wrapValue(priorBOMStatus)).append(",")
                 .append("PRIOR_ITEM_ID=")
                 .append(wrapUtils.wrapValue(priorItemId)).append(",")
                 .append("PRIOR_BOM_TYPE=")
                 .append(wrapUtils.wrapValue(priorBOMType)).append(",")
                 .append("PRIOR_BOM_SUB_TYPE=")
                 .append(wrapUtils.wrapValue(priorBOMSubtype)).append(",")
                 .append("PRIOR_LOCATION_ID=")
                 .append(wrapUtils.wrapValue(priorLocationId)).append(",")
                 .append("PRIOR_OBSOLETE_RECORD_FLAG=")
                 .append(wrapUtils.wrapValue(priorObsoleteRecordFlag))
                 .append(",").append("PRIOR_MBOM_EBOM_ID=")
                 .append(wrapUtils.wrapValue(priorMbomEBomId)).append(",")
                 .append("BOM_ID").append("=")
                 .append(wrapUtils.wrapValue(bomId)).append(",")
                 .append("BOM_NO").append("=")
                 .append(wrapUtils.wrapValue(bomNumber)).append(",")
                 .append("MFG_BOM_CHG").append("=")
                 .append(wrapUtils.wrapValue(bomChange)).append(",")
                 .append("PRIOR_PROGRAM=")
                 .append(wrapUtils.wrapValue(priorProgram))
                 .toString();
    }

    /**
     * @param bomId
     * @param priorBomNumber
     * @param priorBomChange
     * @param effectivityType
     * @param effectivityFrom
     * @param effectivityThru
     * @param effectivityFromDate
     * @param effectivityThruDate
     */
    protected void insertBomEffectivityOverlap(String bomId,
            String priorBomNumber, String priorBomChange,
            String effectivityType, String effectivityFrom,
            String effectivityThru, Date effectivityFromDate,
            Date effectivityThruDate) {
        // DATE bounds are passed through tzShiftToClient and rendered in the session's @DATE_MASK,
        // with a null thru becoming "". Other types pass their strings through, with a null or
        // empty thru becoming "". The six-argument overload then parses these strings again.
        String vpEffectivityFrom = null;
        String vpEffectivityThru = null;
        if (StringUtils.equalsIgnoreCase(effectivityType, "DATE")) {
            SimpleDateFormat clientformatter = new SimpleDateFormat(
                    parameters
                            .getClientSessionParameter("@DATE_MASK"));
            vpEffectivityFrom = clientformatter.format(dateUtils
                    .tzShiftToClient(effectivityFromDate));
            if (effectivityThruDate != null) {
                vpEffectivityThru = clientformatter.format(dateUtils
                        .tzShiftToClient(effectivityThruDate));
            } else {
                vpEffectivityThru = "";
            }
        } else {
            vpEffectivityFrom = effectivityFrom;
            vpEffectivityThru = StringUtils.defaultIfEmpty(effectivityThru, "");
        }
        insertBomEffectivityOverlap(bomId, priorBomNumber, priorBomChange, effectivityType, vpEffectivityFrom, vpEffectivityThru);
    }

    /**
     * @param bomId
     * @param bomNumber
     * @param manufacturingBomChange
     * @param priorBomId
     * @param priorBomNumber
     * @param priorBomChange
     * @param changeRequestId
     * @param affectedObjectId
     * @param resultingObjectId
     * @param isCalledFromBisSystem
     * @param userName
     * @param partNumber
     * @param itemId
     * @param priorPartNumber
     * @param priorBOMStatus
     * @param priorItemId
     * @param priorBOMType
     * @param priorBOMSubtype
     * @param priorLocationId
     * @param priorObsoleteRecordFlag
     * @param priorMbomEBomId
     */
    public void overlapBomEffectivity(String bomId, String bomNumber,
            String manufacturingBomChange, String priorBomId,
            String priorBomNumber, String priorBomChange,
            String changeRequestId, String affectedObjectId,
            String resultingObjectId, boolean isCalledFromBisSystem,
            String userName, String partNumber, String itemId,
            String priorPartNumber, String priorBOMStatus, String priorItemId,
            String priorBOMType, String priorBOMSubtype,
            String priorLocationId, String priorObsoleteRecordFlag,
            String priorMbomEBomId) {
        // Delegates with a null priorProgram.
        overlapBomEffectivity(bomId, bomNumber, manufacturingBomChange, priorBomId, priorBomNumber, priorBomChange, changeRequestId, affectedObjectId, resultingObjectId, isCalledFromBisSystem,
                userName, partNumber, itemId, priorPartNumber, priorBOMStatus, priorItemId, priorBOMType, priorBOMSubtype,
                priorLocationId, priorObsoleteRecordFlag, priorMbomEBomId, null);
    }

    /**
     * @param bomId
     * @param bomNumber
     * @param manufacturingBomChange
     * @param priorBomId
     * @param priorBomNumber
     * @param priorBomChange
     * @param changeRequestId
     * @param affectedObjectId
     * @param resultingObjectId
     * @param isCalledFromBisSystem
     * @param userName
     * @param partNumber
     * @param itemId
     * @param priorPartNumber
     * @param priorBOMStatus
     * @param priorItemId
     * @param priorBOMType
     * @param priorBOMSubtype
     * @param priorLocationId
     * @param priorObsoleteRecordFlag
     * @param priorMbomEBomId
     * @param priorProgram
     */
    public void overlapBomEffectivity(String bomId, String bomNumber,
            String manufacturingBomChange, String priorBomId,
            String priorBomNumber, String priorBomChange,
            String changeRequestId, String affectedObjectId,
            String resultingObjectId, boolean isCalledFromBisSystem,
            String userName, String partNumber, String itemId,
            String priorPartNumber, String priorBOMStatus, String priorItemId,
            String priorBOMType, String priorBOMSubtype,
            String priorLocationId, String priorObsoleteRecordFlag,
            String priorMbomEBomId, String priorProgram) {

        // The prior BOM is cancelled unless its status is Complete or CANCEL, compared without
        // case.
        if (!StringUtils.equalsIgnoreCase(priorBOMStatus, "Complete")
                && !StringUtils.equalsIgnoreCase(priorBOMStatus, "CANCEL")) {
            bom.cancelPriorBOM(priorBomId, priorItemId, priorBOMType, priorBOMSubtype, priorLocationId, itemId, priorProgram);
        }
        // The new BOM is linked to its prior revision before any effectivity work.
        bomDao.updateBOMToLinkPriorRevision(bomId, priorBomId, priorBomNumber);

        // If both BOMs have effectivity rows, each row of the new BOM is applied against the prior
        // BOM number through the overlap path, using the unit type from the first row. DATE bounds
        // get appendStartTime and appendEndTime, while a null thru stays null and ends up as the
        // open end.
        List<Map<String, Object>> priorBomEffectivity = bomDao.selectBomEffectivityInfo(priorBomNumber, null);
        if (!priorBomEffectivity.isEmpty()) {
            List<Map<String, Object>> bomEffectivity = bomDao.selectBomEffectivityInfoByBomId(bomId);

            if (!bomEffectivity.isEmpty()) {
                Map<String, Object> effectivityMap = bomEffectivity.get(0);
                String effectivityType = (String) effectivityMap.get("UNIT_TYPE");
                bomEffectivity.forEach(bomEffectivityMap -> {
                    String effectivityFrom = (String) bomEffectivityMap.get("EFF_FROM");
                    String effectivityThru = (String) bomEffectivityMap.get("EFF_THRU");
                    Date effectivityFromDate =(Date) bomEffectivityMap.get("EFF_FROM_DATE");
                    Date effectivityThruDate =(Date) bomEffectivityMap.get("EFF_THRU_DATE");
                    if (StringUtils.equalsIgnoreCase(effectivityType, "DATE")) {
                        effectivityFromDate = effectivityFromDate != null ? dateUtils.appendStartTime(effectivityFromDate) : effectivityFromDate;
                        effectivityThruDate = effectivityThruDate != null ? dateUtils.appendEndTime(effectivityThruDate) : effectivityThruDate;
                    }
                    insertBomEffectivityOverlap(bomId, priorBomNumber, priorBomChange, effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate);
                });
            }
        }
        // bom.linkPriorBOMRevision3 is called last, with the change-request and prior-BOM details.
        bom.linkPriorBOMRevision3(bomId, priorBomId, changeRequestId, affectedObjectId, resultingObjectId, isCalledFromBisSystem, userName,
        partNumber, itemId, bomNumber, priorPartNumber, priorBomNumber, priorItemId, priorBOMType, priorObsoleteRecordFlag, priorMbomEBomId);
    }

	@Override
	public void validateBomEffectivity(Map<String, Object> bomInfo, Map<String, Object> priorBomInfo) {
	    String bomId = (String)bomInfo.get("BOM_ID");
	    String priorBomNumber = (String)priorBomInfo.get("BOM_NO");
        boolean isEffectivityThruNumber;
        boolean isEffectivityFromNumber;
        // Checks run only when both the prior BOM number and the new BOM id have effectivity rows.
        List<Map<String, Object>> priorBomEffectivity = bomDao.selectBomEffectivityInfo(priorBomNumber, null);
        if (!priorBomEffectivity.isEmpty()) {
            List<Map<String, Object>> bomEffectivity = bomDao.selectBomEffectivityInfoByBomId(bomId);

            if (!bomEffectivity.isEmpty()) {
                // The first row of each side stands for its whole list. Differing unit types raise
                // the type error, and the prior side's mixing tests below read only its first row.
                Map<String, Object> priorEffectivityMap = priorBomEffectivity.get(0);
                Map<String, Object> effectivityMap = bomEffectivity.get(0);
                String effectivityType = (String) effectivityMap.get("UNIT_TYPE");
                String priorEffectivityType = (String) priorEffectivityMap.get("UNIT_TYPE");
                if (!StringUtils.equalsIgnoreCase(effectivityType, priorEffectivityType)) {
                	message.raiseError("MFI_47BAFA4D7F2E47CE9FB2AB7B51BBBDC6");
                }

                for (Map<String, Object> bomEffectivityMap : bomEffectivity) {
                    String effectivityFrom = (String) bomEffectivityMap.get("EFF_FROM");
                    String effectivityThru = (String) bomEffectivityMap.get("EFF_THRU");
                    isEffectivityThruNumber = false;
                    isEffectivityFromNumber = false;
                    // DATE ranges skip every further check in this method.
                    if (!StringUtils.equalsIgnoreCase(effectivityType, "DATE")) {

                        isEffectivityFromNumber = SoluminaUtils.isNumeric(effectivityFrom);
                        isEffectivityThruNumber = StringUtils.isEmpty(effectivityThru)
                                || SoluminaUtils.isNumeric(effectivityThru);

                        // A numeric new range requires the prior first row to be numeric as well.
                        // An empty prior thru is accepted.
                        if (isEffectivityFromNumber && isEffectivityThruNumber) {
                            String priorEffectivityFrom = (String) priorEffectivityMap.get("EFF_FROM");
                            String priorEffectivityThru = (String) priorEffectivityMap.get("EFF_THRU");
                            if (!SoluminaUtils.isNumeric(priorEffectivityFrom)) {
                                raiseErrorIfNumericAndAlphanumericRangesUsed();
                            }
                            if (StringUtils.isNotEmpty(priorEffectivityThru)
                                    && !SoluminaUtils.isNumeric(priorEffectivityThru)) {
                                raiseErrorIfNumericAndAlphanumericRangesUsed();
                            }
                        } else {

                            // An alphanumeric new range requires a non-numeric prior first row. It
                            // then repeats validateAlphaNumericEffectivity's open-end and overlap
                            // checks against the prior BOM number, with the same 30-character left
                            // padding.
                            String priorEffectivityFrom = (String) priorEffectivityMap.get("EFF_FROM");
                            String priorEffectivityThru = (String) priorEffectivityMap.get("EFF_THRU");
                            if (SoluminaUtils.isNumeric(priorEffectivityFrom)) {
                                raiseErrorIfNumericAndAlphanumericRangesUsed();
                            }
                            if (StringUtils.isNotEmpty(priorEffectivityThru)
                                    && SoluminaUtils.isNumeric(priorEffectivityThru)) {
                                raiseErrorIfNumericAndAlphanumericRangesUsed();
                            }
                            String effectivityFromOpenEnd = null;

                            String localEffectivityFrom = null;
                            String localEffectivityThru = null;

                            localEffectivityFrom = StringUtils.leftPad(effectivityFrom, 30, " ");
                            localEffectivityThru = StringUtils.leftPad(effectivityThru, 30, " ");

                            List<Map<String, Object>> list = bomDao.selectEffectivityFromOpenEnd(priorBomNumber,
                                    effectivityType);

                            if (!list.isEmpty()) {
                                ListIterator<Map<String, Object>> it = list.listIterator();
                                Map<String, Object> map = it.next();
                                effectivityFromOpenEnd = (String) map.get("EFF_FROM");
                                if (StringUtils.isEmpty(localEffectivityThru)
                                        || StringUtils.isEmpty(effectivityFromOpenEnd)
                                        || (localEffectivityThru.compareTo(effectivityFromOpenEnd) >= 0)) {
                                	raiseErrorForOverlappingEffectivityRanges();
                                }

                            }
                            if (bomDao.selectDoesOverlapExist(priorBomNumber, effectivityType, localEffectivityFrom,
                                    localEffectivityThru)) {
                            	raiseErrorForOverlappingEffectivityRanges();

                            }
                        }
                    }
                }
            }
        }
	}

    protected void raiseErrorIfDateCannotBeParsed() {
        message.raiseError("MFI_50848", parameters.getClientSessionParameter("@ShortDateFormat"));
    }

    /**
     * Raised by the alphanumeric checks when a new range would meet an open-ended or stored range.
     */
    public void raiseErrorForOverlappingEffectivityRanges() {
        message.raiseError("MFI_51622");
    }

	/**
	 * @param msg
	 *            the msg to set
	 */
	public void setMessage(IMessage msg) {
		this.message = msg;
	}

	/**
	 * @param validator
	 *            the validator to set
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	/**
	 * @param mBomDao
	 *            the mBomDao to set
	 */
	public void setBomDao(IBomDao mBomDao) {
		this.bomDao = mBomDao;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	/**
	 * @param unitTypeDao the unitTypeDao to set
	 */
	public void setUnitTypeDao(IUnitTypeDao unitTypeDao) {
		this.unitTypeDao = unitTypeDao;
	}

	public void setDateUtils(IDateUtils dateUtils) {
        this.dateUtils = dateUtils;
    }

	/**
	 * @param parameters the parameters to set
	 */
	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setBom(IBom bom) {
	    this.bom = bom;
	}

    public void setBomApplicationDao(BomApplicationDao bomApplicationDao) {
        this.bomApplicationDao = bomApplicationDao;
    }


}
