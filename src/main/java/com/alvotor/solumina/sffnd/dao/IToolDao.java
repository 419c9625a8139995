/*
 * Declares the data-access contract for tools, tool serials, machines and related checks. It
 * covers existence tests, detail lookups, serial inserts and updates, calibration and usage
 * counters, links between users and machines, and discrepancy checks. The tool key is passed as a
 * String tool number and a String tool change, with a String serial number added for serial rows.
 * Calibration frequencies are typed Integer, while maximums, totals and counters are Number. It
 * keeps no state, and the very long positional signatures leave the argument order as the only
 * thing tying each value to its column.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IToolDao {

    boolean selectToolExists(String toolNumber, String toolChange, String obsoleteRecordFlag);

    /**
     * The three calibrate-by values are Strings and their frequencies are Integers. The key,
     * toolNumber then toolChange, comes last after comments and userName.
     */
    int updateTool(String toolCalibrateDays, String toolCalibrateHours, String toolCalibrateUses, Integer toolCalibrationDaysFreq, Integer toolCalibrationHoursFreq, Integer toolCalibrationUsesFreq, String comments, String userName, String toolNumber, String toolChange);

    boolean selectToolSerialExists(String objectId, String lastRevisionId);

    /**
     * Takes two String ids with the same role name.
     */
    Map selectToolTitleCycleType(String objectId, String objectId2);

    /**
     * Each maximum is set only when its flag (toolSerialCalibrateDays, toolSerialCalibrateHours,
     * toolSerialCalibrateUses) is Y; expirationDate goes with toolSerialCalibrateDays.
     */
    int updateToolSerialAllInformation(String status, Date expirationDate, Number maximumDays, Number maximumHours, Number maximumUses, String comments, String userName, String toolNumber, String toolChange, String toolSerialNumber, String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses);

    /**
     * Returns a raw Map and passes the obsolete flag last, after the three-part serial key.
     */
    Map selectToolSerial(String toolNumber, String toolChange, String toolSerialNumber, String obsoleteRecordFlag);

    /**
     * Takes two Number hour values first, then the expired flag and text fields, with the serial
     * key at the end.
     */
    int updateToolSerial(Number cumulativeHours, Number totalHours, String toolExpired, String comments, String userName, String toolNumber, String toolChange, String toolSerialNumber);

    Map selectToolSerialDetail(String toolNumber, String toolChange, String toolSerialNumber);

    /**
     * Takes the columns to return as a List of Strings and yields one raw Map per row.
     */
    List<Map> selectToolSerialDetailInformation(String toolId, String toolSerial, List<String> toolColumns);

    boolean selectSerialOperationToolDataCollectionExists(String toolNumber, String toolChange, String toolSerialNumber);

    boolean selectSerialToolOrderExists(String toolNumber, String toolChange, String toolSerialNumber);

    boolean selectSerialToolDiscrepancyExists(String toolNumber, String toolChange, String toolSerialNumber);

    /**
     * The flag value comes first and the three-part serial key last.
     */
    int updateToolSerialInformation(String obsoleteRecordFlag, String userName, String toolNumber, String toolChange, String toolSerialNumber);

    int updateToolSerialCurrentUses(Number price_per_item, String oldToolId, String lastRevisionId, String objectId3, String objectId4);

    int updateToolSerialStatus(String status, String userName, String toolNumber, String toolChange, String toolSerialNumbers);

    /**
     * Returns the int row count reported for the delete of one serial key.
     */
    int deleteToolSerial(String toolNumber, String toolChange, String toolSerialNumber);

    /**
     * Uses Integer for the calibration frequencies and Number for the current, maximum and total
     * uses and hours.
     */
    int updateToolSerialDetail(String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses, Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq, Integer toolSerialCalibUsesFreq, Date expirationDate, Number currentUses, Number currentHours, Number maximumUses, Number maximumHours, String toolExpired, String comments, String userName, String toolNumber, String toolChange, String toolSerialNumber, Number totalHours, Number totalUses);

    /**
     * Overloaded by argument count: this version takes three Strings and the one below takes two,
     * the tool number and serial number.
     */
    boolean selectToolSeriaInformationlExists(String objectId, String lastRevisionId, String objectId3);

    boolean selectToolSeriaInformationlExists(String toolNumber, String toolSerialNumber);

    /**
     * Seventy positional arguments. The home location, department and center come before the issue
     * ones here, while updateToolSerialDescription passes issue before home. Values copied between
     * the two calls must be reordered.
     */
    void insertToolSerial(String toolNumber, String toolChange, String toolSerialNumber, String manufacturerCode, String userName, Date lastCalibrationDate, String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses, Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq, Integer toolSerialCalibUsesFreq, String calibrationProcedure, String calibrationLocationId, String calibrationDepartmentId, String calibrationCenterId, String certificate, String homeLocationId, String homeDepartmentId, String homeCenterId, String issueLocationId, String issueDepartmentId, String issueCenterId, Date estimatedInserviceDate, String comments, String obsoleteRecordFlag, String status, Date expirationDate, Number maximumUses, Number maximumHours, Number cumulativeUseControl, Number cumulativeHourControl, Number maximumDays, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1, Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5, Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5, Number totalHours, Number totalUses, String ipAddress, String ucfVch2551, String ucfVch2552, String ucfVch2553, String ucfVch40001, String ucfVch40002);

    /**
     * The tool key (userName, toolNumber, toolChange, toolSerialNumber) sits in the middle of the
     * list rather than at the end. The out-of-service, missing and to-repair Dates are present
     * only here, not in the insert.
     */
    int updateToolSerialDescription(String status, String manufacturerCode, Date lastCalibrationDate, String toolSerialCalibrateDays, String toolSerialCalibrateHours, String toolSerialCalibrateUses, Integer toolSerialCalibDaysFreq, Integer toolSerialCalibHoursFreq, Integer toolSerialCalibUsesFreq, String calibrationProcedure, String calibrationLocationId, String calibrationDepartmentId, String calibrationCenterId, String certificate, String issueLocationId, String issueDepartmentId, String issueCenterId, String homeLocationId, String homeDepartmentId, String homeCenterId, Date expirationDate, Date estimatedInserviceDate, String comments, Number maximumUses, Number maximumHours, Number maximumDays, Number cumulativeUseControl, Number cumulativeHoursControl, Date outOfServiceDate, Date missingDate, Date toRepairDate, String userName, String toolNumber, String toolChange, String toolSerialNumber, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1, Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5, Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5, String obsoleteRecordFlag, Number totalHours, Number totalUses,
                                        String ipAddress, String ucfVch2551, String ucfVch2552, String ucfVch2553, String ucfVch40001, String ucfVch40002 );

    List selectToolNumberLookup();

    /**
     * The six-argument overload keys by plan, with Number operation, step and step-update keys
     * plus the tool number and change.
     */
    String selectRefIdForTool(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String toolNumber, String toolChange);

    /**
     * The four-argument overload keys by order, with a single toolId String in place of tool
     * number and change.
     */
    String selectRefIdForTool(String orderId, Number operationKey, Number stepKey, String toolId);

    List selectToolInformationForToolSerialNo(String objectId, String otherId);

    String selectToolType(String toolNumber, String toolChange);

    String selectRefIdforDataCollection(String orderId, Number operationKey, Number stepKey, String toolNumber);

    /**
     * Totals come first as Numbers and the three String machine keys last.
     */
    int updateMachineId(Number totalHours, Number totalUses, String userName, String machineNumber, String machineRevision, String machineId);

    /**
     * ipAddress comes first here but last in existsMachineWithIPAddress.
     */
    boolean existsMachine(String ipAddress, String machineId);

    boolean existsMachineWithIPAddress(String machineNumber, String machineId, String ipAddress);

    int deLinkUserFromMachineID(String changeUserId, String diffUserId, String status, String idx, String scope);

    int linkUserToMachineID(String objectId, String lastRevisionId, String objectId3, String objectId4, String objectId5);

    Map selectToolSerialDetailsFromUserID(String userId);

    List selectDiscrepancyItemSerial(String toolId, String newToolId, String lastRevisionId);

    /**
     * Returns a boolean for a new tool id and serial pair.
     */
    boolean checkDiscrepancyExistsOnToolNumberChange(String newToolId, String newToolSerial);

    /**
     * Returns nothing and takes only the three-part serial key.
     */
    void updateToolSerialStatusToCalibrateForDays(String toolNumber, String toolChange, String toolSerialNumber);

}
