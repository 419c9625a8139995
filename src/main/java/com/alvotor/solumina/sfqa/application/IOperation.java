/*
 * Declares one call that enters a data collection against an operation for a discrepancy line,
 * together with its limits, display settings, user-defined columns and an optional file.
 */
package com.alvotor.solumina.sfqa.application;

import java.util.Date;

/**
 * Quality-side operation service: data collections entered against an operation while a
 * discrepancy is dispositioned.
 */
public interface IOperation {

	/**
	 * One flat call carries everything: the collection's definition (reference, standard id,
	 * certification, title, target, unit, limits, decimal digits), its discrepancy line and
	 * display numbers, orientation, cross-order, calculated, visibility and optional flags, the
	 * variable name, every user-defined column in its Vch, Num, Date, Flag, Vch255 and Vch4000
	 * groups, an audit flag, a result id, a file as name plus bytes and a drop display line
	 * number.
	 */
	void inputDataCollectionType(String oldDataCollectionId, String referenceId, String stdDataCollectionId,
			String dataCollectionCertification, String dataCollectionTitle, String targetValue,
			String dataCollectionUom, String upperLimit, String lowerLimit, String discrepancyId,
			Number discrepancyLineNumber, Number displayLineNumber, String orientationFlag, String crossOrderFlag,
			Number numberDecimalDigits, String calculatedFlag, String variableName, String visibility,
			String optionalFlag, String ucfOperDcVch1, String ucfOperDcVch2, String ucfOperDcVch3,
			String ucfOperDcVch4, String ucfOperDcVch5, String ucfOperDcVch6, String ucfOperDcVch7,
			String ucfOperDcVch8, String ucfOperDcVch9, String ucfOperDcVch10, String ucfOperDcVch11,
			String ucfOperDcVch12, String ucfOperDcVch13, String ucfOperDcVch14, String ucfOperDcVch15,
			Number ucfOperDcNum1, Number ucfOperDcNum2, Number ucfOperDcNum3, Number ucfOperDcNum4,
			Number ucfOperDcNum5, Date ucfOperDcDate1, Date ucfOperDcDate2, Date ucfOperDcDate3, Date ucfOperDcDate4,
			Date ucfOperDcDate5, String ucfOperDcFlag1, String ucfOperDcFlag2, String ucfOperDcFlag3,
			String ucfOperDcFlag4, String ucfOperDcFlag5, String ucfOperDcVch2551, String ucfOperDcVch2552,
			String ucfOperDcVch2553, String ucfOperDcVch40001, String ucfOperDcVch40002, String auditFlag,
			String resultId, String fileName, byte[] fileData, Number dropDisplayLineNo);

}
