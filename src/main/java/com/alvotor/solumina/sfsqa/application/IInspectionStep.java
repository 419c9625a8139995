package com.alvotor.solumina.sfsqa.application;

import java.util.Map;

/**
 * Service for the steps of an inspection plan, and the checks its items share (result ids, date
 * ranges, template files).
 */
public interface IInspectionStep {

	/**
	 * Takes upperLimit before lowerLimit, the reverse of checkInspectionItem. All are Strings, so
	 * a swapped call compiles. The result is a raw Map with unchecked keys.
	 */
	Map validateRangeForDateOrDateTimeUOM(String upperLimit, String lowerLimit, String targetValue,
			String format);

	/**
	 * Returns the result id as a String, derived from format, uom and validResultType together.
	 */
	String getAndValidateResultId(String format, String uom, String validResultType);

	/**
	 * Takes an existing templateFileId along with the file name and bytes, and returns a file id
	 * as a String. Callers should use the returned id rather than the one they passed in.
	 */
	String getTemplateFileIdForTemplateFiles(String dataCollectionType, String fileName, byte[] fileData,
			String templateFileId);

}
