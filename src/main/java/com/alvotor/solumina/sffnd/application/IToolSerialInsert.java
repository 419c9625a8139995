/*
 * Declares serial creation and a standalone calibration check. insertSerial takes the tool, the
 * serial's calibration settings, its locations and ucf fields, and returns a raw Map. validateTool
 * takes the same kind of calibration values on their own: three calibrate strings and three
 * Integer frequencies.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Date;
import java.util.Map;

/**
 * Creation of tool serials, after checking the tool's calibration settings.
 */
public interface IToolSerialInsert {

	/**
	 * Calibration is given as three string settings for days, hours and uses, then three Integer
	 * frequencies in the same order. checkToolSerialDefExist is a Boolean object, the ucf numbers
	 * are Number, and the raw Map result is read by key with casts.
	 */
	Map insertSerial(String toolNumber, String toolChange, String toolSerialNumber, String manufacturerCode,
			Date lastCalibrationDate, String toolSerialCalibrateDays, String toolSerialCalibrateHours,
			String toolSerialCalibrateUses, Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq,
			Integer toolSerialCalibUsesFreq, String calibrationProcedure, String calibrationLocation,
			String calibrationDepartment, String calibrationCenter, String issueLocation, String issueDepartment,
			String issueCenter, String certificate, String homeLocation, String homeDepartment, String homeControl,
			Date estimatedInserviceDate, String comments, String calledFrom, String ucfToolSerialVch1,
			String ucfToolSerialVch2, String ucfToolSerialVch3, String ucfToolSerialVch4, String ucfToolSerialVch5,
			String ucfToolSerialVch6, String ucfToolSerialVch7, String ucfToolSerialVch8, String ucfToolSerialVch9,
			String ucfToolSerialVch10, String ucfToolSerialVch11, String ucfToolSerialVch12,
			String ucfToolSerialVch13, String ucfToolSerialVch14, String ucfToolSerialVch15,
			Number ucfToolSerialNum1, Number ucfToolSerialNum2, Number ucfToolSerialNum3, Number ucfToolSerialNum4,
			Number ucfToolSerialNum5, Date ucfToolSerialDate1, Date ucfToolSerialDate2, Date ucfToolSerialDate3,
			Date ucfToolSerialDate4, Date ucfToolSerialDate5, String ucfToolSerialFlag1, String ucfToolSerialFlag2,
			String ucfToolSerialFlag3, String ucfToolSerialFlag4, String ucfToolSerialFlag5,
			Boolean checkToolSerialDefExist, String ipAddress, String ucfToolSerialVch2551,
			String ucfToolSerialVch2552, String ucfToolSerialVch2553, String ucfToolSerialVch40001,
			String ucfToolSerialVch40002);

	/**
	 * Takes only the calibration values and returns nothing, so a failed check can reach a caller
	 * only as an exception.
	 */
	void validateTool(String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses,
			Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq);

}
