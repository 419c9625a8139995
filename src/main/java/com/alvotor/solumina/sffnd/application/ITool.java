package com.alvotor.solumina.sffnd.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: ITool
 */
public interface ITool {

    /**
     * Adds ucfToolVch1, ucfToolVch2, ucfToolVch3, ucfToolFlag1, ucfToolNum1 and ucfToolDate1 to the
     * short insertTool form.
     */
    void insertTool(String toolNo,
                    String toolChg,
                    String toolType,
                    String toolTitle,
                    String ucfToolVch1,
                    String ucfToolVch2,
                    String ucfToolVch3,
                    String ucfToolFlag1,
                    Double ucfToolNum1,
                    Date ucfToolDate1,
                    String toolCalibrateDays,
                    String toolCalibrateHours,
                    String toolCalibrateUses,
                    Integer toolCalibrationDaysFreq,
                    Integer toolCalibrationHoursFreq,
                    Integer toolCalibrationUsesFreq);

    /**
     * The same as the previous overload, with a trailing securityGroup.
     */
    void insertTool(String toolNo,
                    String toolChg,
                    String toolType,
                    String toolTitle,
                    String ucfToolVch1,
                    String ucfToolVch2,
                    String ucfToolVch3,
                    String ucfToolFlag1,
                    Double ucfToolNum1,
                    Date ucfToolDate1,
                    String toolCalibrateDays,
                    String toolCalibrateHours,
                    String toolCalibrateUses,
                    Integer toolCalibrationDaysFreq,
                    Integer toolCalibrationHoursFreq,
                    Integer toolCalibrationUsesFreq,
                    String securityGroup);

    /**
     * This is the shortest upsert form: it takes no calibration arguments, and calibration is
     * turned off for days, hours and uses.
     */
    void insertOrUpdateToolItem(String toolNo,
                                String toolChg,
                                String toolType,
                                String toolTitle);

    /**
     * The calibration frequencies are Integer, so each one may be passed as null.
     */
    void insertOrUpdateToolItem(String toolNo,
                                String toolChg,
                                String toolType,
                                String toolTitle,
                                String toolCalibrateDays,
                                String toolCalibrateHours,
                                String toolCalibrateUses,
                                Integer toolCalibrationDaysFreq,
                                Integer toolCalibrationHoursFreq,
                                Integer toolCalibrationUsesFreq);

    /**
     * The same as the previous overload, with itemType inserted third. The arguments around it are
     * Strings too, so an argument shifted by one position still compiles.
     */
    void insertOrUpdateToolItem(String itemNo,
                                String itemChg,
                                String itemType,
                                String itemSubtype,
                                String itemTitle,
                                String toolCalibrateDays,
                                String toolCalibrateHours,
                                String toolCalibrateUses,
                                Integer toolCalibrationDaysFreq,
                                Integer toolCalibrationHoursFreq,
                                Integer toolCalibrationUsesFreq);

    /**
     * Declared void, so an outcome of the validation can only reach the caller as an exception.
     */
    void validateTool(
            String toolCalibrateDays,
            String toolCalibrateHours,
            String toolCalibrateUses,
            Integer toolCalibrationDaysFreq,
            Integer toolCalibrationHoursFreq,
            Integer toolCalibrationUsesFreq);

    /**
     * Has no ucf arguments; only the calibration frequencies follow toolCalibrateUses.
     */
    void insertTool(String toolNo,
                    String toolChg,
                    String toolItemSubtype,
                    String toolTitle,
                    String toolCalibrateDays,
                    String toolCalibrateHours,
                    String toolCalibrateUses,
                    Integer toolCalibrationDaysFreq,
                    Integer toolCalibrationHoursFreq,
                    Integer toolCalibrationUsesFreq);

    /**
     * The same as the previous overload, with securityGroup appended last.
     */
    void insertTool(String toolNo,
                    String toolChg,
                    String toolItemSubtype,
                    String toolTitle,
                    String toolCalibrateDays,
                    String toolCalibrateHours,
                    String toolCalibrateUses,
                    Integer toolCalibrationDaysFreq,
                    Integer toolCalibrationHoursFreq,
                    Integer toolCalibrationUsesFreq,
                    String securityGroup);

    /**
     * Unlike insertOrUpdateToolItem, this takes a securityGroup argument at the end.
     */
    void insertToolItem(String itemNo,
                        String itemRev,
                        String itemType,
                        String itemSubtype,
                        String itemTitle,
                        String toolCalibrateDays,
                        String toolCalibrateHours,
                        String toolCalibrateUses,
                        Integer toolCalibrationDaysFreq,
                        Integer toolCalibrationHoursFreq,
                        Integer toolCalibrationUsesFreq,
                        String securityGroup);

    /**
     * This is the widest insertTool form, with fifteen text fields, five numeric fields, five
     * dates and five flags. Its numeric fields are Double, while insertSerial uses Number.
     */
    void insertTool(String toolNo,
                    String toolChg,
                    String toolType,
                    String toolTitle,
                    String ucfToolVch1,
                    String ucfToolVch2,
                    String ucfToolVch3,
                    String ucfToolFlag1,
                    Double ucfToolNum1,
                    Date ucfToolDate1,
                    String ucfToolVch4,
                    String ucfToolVch5,
                    String ucfToolVch6,
                    String ucfToolVch7,
                    String ucfToolVch8,
                    String ucfToolVch9,
                    String ucfToolVch10,
                    String ucfToolVch11,
                    String ucfToolVch12,
                    String ucfToolVch13,
                    String ucfToolVch14,
                    String ucfToolVch15,
                    String ucfToolFlag2,
                    String ucfToolFlag3,
                    String ucfToolFlag4,
                    String ucfToolFlag5,
                    Double ucfToolNum2,
                    Double ucfToolNum3,
                    Double ucfToolNum4,
                    Double ucfToolNum5,
                    Date ucfToolDate2,
                    Date ucfToolDate3,
                    Date ucfToolDate4,
                    Date ucfToolDate5,
                    String toolCalibrateDays,
                    String toolCalibrateHours,
                    String toolCalibrateUses,
                    Integer toolCalibrationDaysFreq,
                    Integer toolCalibrationHoursFreq,
                    Integer toolCalibrationUsesFreq);

    /**
     * Update counterpart of the sixteen-argument insertTool, with obsoleteRecordFlag inserted
     * fifth, straight after toolTitle, rather than appended. Every later argument moves one place
     * right: ucfToolVch1 is fifth in the insert and sixth here, and ucfToolNum1 moves from ninth
     * to tenth. An insert argument list therefore cannot be reused by just adding the flag at the
     * end. The typed positions still act as a check: ucfToolNum1 stays a Double and ucfToolDate1 a
     * Date, so a list shifted by one fails to compile once it reaches them, whereas a shift among
     * the leading Strings alone would not be caught.
     */
    void updateTool(String toolNo,
                    String toolChg,
                    String toolType,
                    String toolTitle,
                    String obsoleteRecordFlag,
                    String ucfToolVch1,
                    String ucfToolVch2,
                    String ucfToolVch3,
                    String ucfToolFlag1,
                    Double ucfToolNum1,
                    Date ucfToolDate1,
                    String toolCalibrateDays,
                    String toolCalibrateHours,
                    String toolCalibrateUses,
                    Integer toolCalibrationDaysFreq,
                    Integer toolCalibrationHoursFreq,
                    Integer toolCalibrationUsesFreq);

    /**
     * The same fields as the widest insertTool, with obsoleteRecordFlag before the ucf fields.
     */
    void updateTool(String toolNo,
                    String toolChg,
                    String toolType,
                    String toolTitle,
                    String obsoleteRecordFlag,
                    String ucfToolVch1,
                    String ucfToolVch2,
                    String ucfToolVch3,
                    String ucfToolFlag1,
                    Double ucfToolNum1,
                    Date ucfToolDate1,
                    String ucfToolVch4,
                    String ucfToolVch5,
                    String ucfToolVch6,
                    String ucfToolVch7,
                    String ucfToolVch8,
                    String ucfToolVch9,
                    String ucfToolVch10,
                    String ucfToolVch11,
                    String ucfToolVch12,
                    String ucfToolVch13,
                    String ucfToolVch14,
                    String ucfToolVch15,
                    String ucfToolFlag2,
                    String ucfToolFlag3,
                    String ucfToolFlag4,
                    String ucfToolFlag5,
                    Double ucfToolNum2,
                    Double ucfToolNum3,
                    Double ucfToolNum4,
                    Double ucfToolNum5,
                    Date ucfToolDate2,
                    Date ucfToolDate3,
                    Date ucfToolDate4,
                    Date ucfToolDate5,
                    String toolCalibrateDays,
                    String toolCalibrateHours,
                    String toolCalibrateUses,
                    Integer toolCalibrationDaysFreq,
                    Integer toolCalibrationHoursFreq,
                    Integer toolCalibrationUsesFreq);

    /**
     * This is the short update form, without the ucf arguments of the longer updateTool
     * overloads.
     */
    void updateTool(String toolNo,
                    String toolChg,
                    String toolItemSubtype,
                    String toolTitle,
                    String obsoleteRecordFlag,
                    String toolCalibrateDays,
                    String toolCalibrateHours,
                    String toolCalibrateUses,
                    Integer toolCalibrationDaysFreq,
                    Integer toolCalibrationHoursFreq,
                    Integer toolCalibrationUsesFreq);

    /**
     * Takes no calibration arguments; every calibration type is set to "N".
     */
    void updateToolItem(String toolNo,
                        String toolChg,
                        String tooltype,
                        String toolTitle,
                        String obsoleteFlag);

    /**
     * Middle form of the three updateToolItem overloads, with eleven arguments: five Strings
     * ending in obsoleteFlag, then the calibration switches and the three Integer frequencies.
     * Apart from obsoleteFlag in fifth place, its list is the same as the ten-argument
     * insertOrUpdateToolItem. The twelve-argument overload differs only in taking one more String
     * third. Because the overloads differ in argument count, the compiler picks one by count
     * alone. A value meant as the fourth argument of the wider form and passed third here still
     * compiles, since every position up to the switches is a String.
     */
    void updateToolItem(String toolNo,
                        String toolChg,
                        String toolType,
                        String toolTitle,
                        String obsoleteFlag,
                        String toolCalibrateDays,
                        String toolCalibrateHours,
                        String toolCalibrateUses,
                        Integer toolCalibrationDaysFreq,
                        Integer toolCalibrationHoursFreq,
                        Integer toolCalibrationUsesFreq);

    /**
     * Adds itemType; the previous overload sets it to TOOL.
     */
    void updateToolItem(String itemNo,
                        String itemRev,
                        String itemType,
                        String itemSubtype,
                        String itemTitle,
                        String obsoleteFlag,
                        String toolCalibrateDays,
                        String toolCalibrateHours,
                        String toolCalibrateUses,
                        Integer toolCalibrationDaysFreq,
                        Integer toolCalibrationHoursFreq,
                        Integer toolCalibrationUsesFreq);

    /**
     * Keyed by toolNo and toolChg, whereas deleteToolTypeDef takes only toolTypeString.
     */
    void deleteTool(String toolNo,
                    String toolChg);

    /**
     * Insert for a tool type definition, taking the type string and a description. The type string
     * is the only argument shared with updateToolTypeDef and deleteToolTypeDef, and it is the only
     * argument deleteToolTypeDef takes. A record created here is therefore later addressed by that
     * string alone.
     */
    void insertToolTypeDef(String toolTypeString,
                           String toolTypeDesc);

    /**
     * Takes the tool type string alone, the same first argument that insertToolTypeDef and
     * updateToolTypeDef take. No description or flag is needed to address the record.
     */
    void deleteToolTypeDef(String toolTypeString);

    /**
     * Has the same two leading arguments as insertToolTypeDef, with obsoleteRecordFlag appended
     * third. All three are Strings, so a call that swaps the description and the flag still
     * compiles.
     */
    void updateToolTypeDef(String toolTypeString,
                           String toolTypeDesc,
                           String obsoleteRecordFlag);

    /**
     * The calibration frequencies come as days, hours and uses, each an Integer that may be null
     * for a cycle that is off.
     */
    void updateCalibration(String toolNumber,
                           String toolChange,
                           String toolCalibrateDays,
                           String toolCalibrateHours,
                           String toolCalibrateUses,
                           Integer toolCalibrationDaysFreq,
                           Integer toolCalibrationHoursFreq,
                           Integer toolCalibrationUsesFreq,
                           String comments);

    /**
     * extendedNumberOfUses and extendedNumberOfHours are a general Number, and comments is passed with them.
     */
    void extendSerialCalibration(String toolNumber,
                                 String toolChange,
                                 String toolSerialNumber,
                                 Date extendedExpirationDate,
                                 Number extendedNumberOfUses,
                                 Number extendedNumberOfHours,
                                 String comments,
                                 String toolSerialCalibrateDays,
                                 String toolSerialCalibrateHours,
                                 String toolSerialCalibrateUses);

    /**
     * toolSerialCalibrationFrequency and cumulativeHoursControl, the hours used, are Number.
     */
    void checkSerialHours(
            String toolNumber,
            String toolChange,
            String toolSerialNumber,
            String toolSerialCycleType,
            String toolTitle,
            String status,
            Number toolSerialCalibrationFrequency,
            Number cumulativeHoursControl,
            String comments);

    /**
     * Declared void; additionalHours is the only numeric input.
     */
    void updateSerialHours(
            String toolNumber,
            String toolChange,
            String toolSerialNumber,
            Number additionalHours,
            String comments);

    /**
     * Returns a String rather than a boolean, so callers compare the returned text.
     */
    String hasSerialExpired(
            String toolNumber,
            String toolChange,
            String toolSerialNumber);

    /**
     * Identifies the serial by toolNumber, toolChange and toolSerialNumber, as hasSerialExpired
     * does.
     */
    void deleteSerial(
            String toolNumber,
            String toolChange,
            String toolSerialNumber);

    /**
     * This mirrors updateCalibration, for the serial toolSerialNumber.
     */
    void updateSerialCalibration(String toolNumber,
                                 String toolChange,
                                 String toolSerialNumber,
                                 String toolSerialCalibrateDays,
                                 String toolSerialCalibrateHours,
                                 String toolSerialCalibrateUses,
                                 Integer toolSerialCalibDaysFreq,
                                 Integer toolSerialCalibHoursFreq,
                                 Integer toolSerialCalibUsesFreq,
                                 String comments);

    /**
     * Note the order here: estimatedInserviceDate comes after homeControl. In updateSerial it comes
     * before homeLocation.
     */
    void insertSerial(String toolNumber,
                      String toolChange,
                      String toolSerialNumber,
                      String manufacturerCode,
                      Date lastCalibrationDate,
                      String toolSerialCalibrateDays,
                      String toolSerialCalibrateHours,
                      String toolSerialCalibrateUses,
                      Integer toolSerialCalibDaysFreq,
                      Integer toolSerialCalibHoursFreq,
                      Integer toolSerialCalibUsesFreq,
                      String calibrationProcedure,
                      String calibrationLocation,
                      String calibrationDepartment,
                      String calibrationCenter,
                      String issueLocation,
                      String issueDepartment,
                      String issueCenter,
                      String certificate,
                      String homeLocation,
                      String homeDepartment,
                      String homeControl,
                      Date estimatedInserviceDate,
                      String comments,
                      String calledFrom);

    /**
     * The same as the previous overload, without the trailing calledFrom.
     */
    void insertSerial(String toolNumber,
                      String toolChange,
                      String toolSerialNumber,
                      String manufacturerCode,
                      Date lastCalibrationDate,
                      String toolSerialCalibrateDays,
                      String toolSerialCalibrateHours,
                      String toolSerialCalibrateUses,
                      Integer toolSerialCalibDaysFreq,
                      Integer toolSerialCalibHoursFreq,
                      Integer toolSerialCalibUsesFreq,
                      String calibrationProcedure,
                      String calibrationLocation,
                      String calibrationDepartment,
                      String calibrationCenter,
                      String issueLocation,
                      String issueDepartment,
                      String issueCenter,
                      String certificate,
                      String homeLocation,
                      String homeDepartment,
                      String homeControl,
                      Date estimatedInserviceDate,
                      String comments);

    /**
     * Adds fifteen text fields, five numeric fields, five dates and five flags after calledFrom.
     */
    void insertSerial(String toolNumber,
                      String toolChange,
                      String toolSerialNumber,
                      String manufacturerCode,
                      Date lastCalibrationDate,
                      String toolSerialCalibrateDays,
                      String toolSerialCalibrateHours,
                      String toolSerialCalibrateUses,
                      Integer toolSerialCalibDaysFreq,
                      Integer toolSerialCalibHoursFreq,
                      Integer toolSerialCalibUsesFreq,
                      String calibrationProcedure,
                      String calibrationLocation,
                      String calibrationDepartment,
                      String calibrationCenter,
                      String issueLocation,
                      String issueDepartment,
                      String issueCenter,
                      String certificate,
                      String homeLocation,
                      String homeDepartment,
                      String homeControl,
                      Date estimatedInserviceDate,
                      String comments,
                      String calledFrom,
                      String ucfToolSerialVch1,
                      String ucfToolSerialVch2,
                      String ucfToolSerialVch3,
                      String ucfToolSerialVch4,
                      String ucfToolSerialVch5,
                      String ucfToolSerialVch6,
                      String ucfToolSerialVch7,
                      String ucfToolSerialVch8,
                      String ucfToolSerialVch9,
                      String ucfToolSerialVch10,
                      String ucfToolSerialVch11,
                      String ucfToolSerialVch12,
                      String ucfToolSerialVch13,
                      String ucfToolSerialVch14,
                      String ucfToolSerialVch15,
                      Number ucfToolSerialNum1,
                      Number ucfToolSerialNum2,
                      Number ucfToolSerialNum3,
                      Number ucfToolSerialNum4,
                      Number ucfToolSerialNum5,
                      Date ucfToolSerialDate1,
                      Date ucfToolSerialDate2,
                      Date ucfToolSerialDate3,
                      Date ucfToolSerialDate4,
                      Date ucfToolSerialDate5,
                      String ucfToolSerialFlag1,
                      String ucfToolSerialFlag2,
                      String ucfToolSerialFlag3,
                      String ucfToolSerialFlag4,
                      String ucfToolSerialFlag5);

    /**
     * The same as the previous overload, with Boolean checkToolSerialDefExist added. This overload returns a
     * Map instead of void.
     */
    Map insertSerial(String toolNumber,
                     String toolChange,
                     String toolSerialNumber,
                     String manufacturerCode,
                     Date lastCalibrationDate,
                     String toolSerialCalibrateDays,
                     String toolSerialCalibrateHours,
                     String toolSerialCalibrateUses,
                     Integer toolSerialCalibDaysFreq,
                     Integer toolSerialCalibHoursFreq,
                     Integer toolSerialCalibUsesFreq,
                     String calibrationProcedure,
                     String calibrationLocation,
                     String calibrationDepartment,
                     String calibrationCenter,
                     String issueLocation,
                     String issueDepartment,
                     String issueCenter,
                     String certificate,
                     String homeLocation,
                     String homeDepartment,
                     String homeControl,
                     Date estimatedInserviceDate,
                     String comments,
                     String calledFrom,
                     String ucfToolSerialVch1,
                     String ucfToolSerialVch2,
                     String ucfToolSerialVch3,
                     String ucfToolSerialVch4,
                     String ucfToolSerialVch5,
                     String ucfToolSerialVch6,
                     String ucfToolSerialVch7,
                     String ucfToolSerialVch8,
                     String ucfToolSerialVch9,
                     String ucfToolSerialVch10,
                     String ucfToolSerialVch11,
                     String ucfToolSerialVch12,
                     String ucfToolSerialVch13,
                     String ucfToolSerialVch14,
                     String ucfToolSerialVch15,
                     Number ucfToolSerialNum1,
                     Number ucfToolSerialNum2,
                     Number ucfToolSerialNum3,
                     Number ucfToolSerialNum4,
                     Number ucfToolSerialNum5,
                     Date ucfToolSerialDate1,
                     Date ucfToolSerialDate2,
                     Date ucfToolSerialDate3,
                     Date ucfToolSerialDate4,
                     Date ucfToolSerialDate5,
                     String ucfToolSerialFlag1,
                     String ucfToolSerialFlag2,
                     String ucfToolSerialFlag3,
                     String ucfToolSerialFlag4,
                     String ucfToolSerialFlag5,
                     Boolean checkToolSerialDefExist);

    /**
     * Adds ipAddress to ucfToolSerialVch40002 after checkToolSerialDefExist, not after ucfToolSerialVch15, so those fields follow the
     * flags.
     */
    Map insertSerial(String toolNumber,
                     String toolChange,
                     String toolSerialNumber,
                     String manufacturerCode,
                     Date lastCalibrationDate,
                     String toolSerialCalibrateDays,
                     String toolSerialCalibrateHours,
                     String toolSerialCalibrateUses,
                     Integer toolSerialCalibDaysFreq,
                     Integer toolSerialCalibHoursFreq,
                     Integer toolSerialCalibUsesFreq,
                     String calibrationProcedure,
                     String calibrationLocation,
                     String calibrationDepartment,
                     String calibrationCenter,
                     String issueLocation,
                     String issueDepartment,
                     String issueCenter,
                     String certificate,
                     String homeLocation,
                     String homeDepartment,
                     String homeControl,
                     Date estimatedInserviceDate,
                     String comments,
                     String calledFrom,
                     String ucfToolSerialVch1,
                     String ucfToolSerialVch2,
                     String ucfToolSerialVch3,
                     String ucfToolSerialVch4,
                     String ucfToolSerialVch5,
                     String ucfToolSerialVch6,
                     String ucfToolSerialVch7,
                     String ucfToolSerialVch8,
                     String ucfToolSerialVch9,
                     String ucfToolSerialVch10,
                     String ucfToolSerialVch11,
                     String ucfToolSerialVch12,
                     String ucfToolSerialVch13,
                     String ucfToolSerialVch14,
                     String ucfToolSerialVch15,
                     Number ucfToolSerialNum1,
                     Number ucfToolSerialNum2,
                     Number ucfToolSerialNum3,
                     Number ucfToolSerialNum4,
                     Number ucfToolSerialNum5,
                     Date ucfToolSerialDate1,
                     Date ucfToolSerialDate2,
                     Date ucfToolSerialDate3,
                     Date ucfToolSerialDate4,
                     Date ucfToolSerialDate5,
                     String ucfToolSerialFlag1,
                     String ucfToolSerialFlag2,
                     String ucfToolSerialFlag3,
                     String ucfToolSerialFlag4,
                     String ucfToolSerialFlag5,
                     Boolean checkToolSerialDefExist,
                     String ipAddress,
                     String ucfToolSerialVch2551,
                     String ucfToolSerialVch2552,
                     String ucfToolSerialVch2553,
                     String ucfToolSerialVch40001,
                     String ucfToolSerialVch40002);

    /**
     * estimatedInserviceDate comes before status here; in insertSerial it comes after homeControl.
     */
    void updateSerial(String toolNumber,
                      String toolChange,
                      String toolSerialNumber,
                      String manufacturerCode,
                      Date lastCalibrationDate,
                      String toolSerialCalibrateDays,
                      String toolSerialCalibrateHours,
                      String toolSerialCalibrateUses,
                      Integer toolSerialCalibDaysFreq,
                      Integer toolSerialCalibHoursFreq,
                      Integer toolSerialCalibUsesFreq,
                      String calibrationProcedure,
                      String calibrationLocation,
                      String calibrationDepartment,
                      String calibrationCenter,
                      String certificate,
                      String issueLocation,
                      String issueDepartment,
                      String issueCenter,
                      Date estimatedInserviceDate,
                      String status,
                      String comments,
                      String homeLocation,
                      String homeDepartment,
                      String homeCenter);

    void updateSerial(String toolNumber,
                      String toolChange,
                      String toolSerialNumber,
                      String manufacturerCode,
                      Date lastCalibrationDate,
                      String toolSerialCalibrateDays,
                      String toolSerialCalibrateHours,
                      String toolSerialCalibrateUses,
                      Integer toolSerialCalibDaysFreq,
                      Integer toolSerialCalibHoursFreq,
                      Integer toolSerialCalibUsesFreq,
                      String calibrationProcedure,
                      String calibrationLocation,
                      String calibrationDepartment,
                      String calibrationCenter,
                      String certificate,
                      String issueLocation,
                      String issueDepartment,
                      String issueCenter,
                      Date estimatedInserviceDate,
                      String status,
                      String comments,
                      String homeLocation,
                      String homeDepartment,
                      String homeCenter,
                      String ucfToolSerialVch1,
                      String ucfToolSerialVch2,
                      String ucfToolSerialVch3,
                      String ucfToolSerialVch4,
                      String ucfToolSerialVch5,
                      String ucfToolSerialVch6,
                      String ucfToolSerialVch7,
                      String ucfToolSerialVch8,
                      String ucfToolSerialVch9,
                      String ucfToolSerialVch10,
                      String ucfToolSerialVch11,
                      String ucfToolSerialVch12,
                      String ucfToolSerialVch13,
                      String ucfToolSerialVch14,
                      String ucfToolSerialVch15,
                      Number ucfToolSerialNum1,
                      Number ucfToolSerialNum2,
                      Number ucfToolSerialNum3,
                      Number ucfToolSerialNum4,
                      Number ucfToolSerialNum5,
                      Date ucfToolSerialDate1,
                      Date ucfToolSerialDate2,
                      Date ucfToolSerialDate3,
                      Date ucfToolSerialDate4,
                      Date ucfToolSerialDate5,
                      String ucfToolSerialFlag1,
                      String ucfToolSerialFlag2,
                      String ucfToolSerialFlag3,
                      String ucfToolSerialFlag4,
                      String ucfToolSerialFlag5);

    /**
     * Adds obsoleteRecordFlag after ucfToolSerialFlag5.
     */
    void updateSerial(String toolNumber,
                      String toolChange,
                      String toolSerialNumber,
                      String manufacturerCode,
                      Date lastCalibrationDate,
                      String toolSerialCalibrateDays,
                      String toolSerialCalibrateHours,
                      String toolSerialCalibrateUses,
                      Integer toolSerialCalibDaysFreq,
                      Integer toolSerialCalibHoursFreq,
                      Integer toolSerialCalibUsesFreq,
                      String calibrationProcedure,
                      String calibrationLocation,
                      String calibrationDepartment,
                      String calibrationCenter,
                      String certificate,
                      String issueLocation,
                      String issueDepartment,
                      String issueCenter,
                      Date estimatedInserviceDate,
                      String status,
                      String comments,
                      String homeLocation,
                      String homeDepartment,
                      String homeCenter,
                      String ucfToolSerialVch1,
                      String ucfToolSerialVch2,
                      String ucfToolSerialVch3,
                      String ucfToolSerialVch4,
                      String ucfToolSerialVch5,
                      String ucfToolSerialVch6,
                      String ucfToolSerialVch7,
                      String ucfToolSerialVch8,
                      String ucfToolSerialVch9,
                      String ucfToolSerialVch10,
                      String ucfToolSerialVch11,
                      String ucfToolSerialVch12,
                      String ucfToolSerialVch13,
                      String ucfToolSerialVch14,
                      String ucfToolSerialVch15,
                      Number ucfToolSerialNum1,
                      Number ucfToolSerialNum2,
                      Number ucfToolSerialNum3,
                      Number ucfToolSerialNum4,
                      Number ucfToolSerialNum5,
                      Date ucfToolSerialDate1,
                      Date ucfToolSerialDate2,
                      Date ucfToolSerialDate3,
                      Date ucfToolSerialDate4,
                      Date ucfToolSerialDate5,
                      String ucfToolSerialFlag1,
                      String ucfToolSerialFlag2,
                      String ucfToolSerialFlag3,
                      String ucfToolSerialFlag4,
                      String ucfToolSerialFlag5,
                      String obsoleteRecordFlag);

    /**
     * ipAddress to ucfToolSerialVch40002 follow obsoleteRecordFlag, at the end.
     */
    void updateSerial(String toolNumber,
                      String toolChange,
                      String toolSerialNumber,
                      String manufacturerCode,
                      Date lastCalibrationDate,
                      String toolSerialCalibrateDays,
                      String toolSerialCalibrateHours,
                      String toolSerialCalibrateUses,
                      Integer toolSerialCalibDaysFreq,
                      Integer toolSerialCalibHoursFreq,
                      Integer toolSerialCalibUsesFreq,
                      String calibrationProcedure,
                      String calibrationLocation,
                      String calibrationDepartment,
                      String calibrationCenter,
                      String certificate,
                      String issueLocation,
                      String issueDepartment,
                      String issueCenter,
                      Date estimatedInserviceDate,
                      String status,
                      String comments,
                      String homeLocation,
                      String homeDepartment,
                      String homeCenter,
                      String ucfToolSerialVch1,
                      String ucfToolSerialVch2,
                      String ucfToolSerialVch3,
                      String ucfToolSerialVch4,
                      String ucfToolSerialVch5,
                      String ucfToolSerialVch6,
                      String ucfToolSerialVch7,
                      String ucfToolSerialVch8,
                      String ucfToolSerialVch9,
                      String ucfToolSerialVch10,
                      String ucfToolSerialVch11,
                      String ucfToolSerialVch12,
                      String ucfToolSerialVch13,
                      String ucfToolSerialVch14,
                      String ucfToolSerialVch15,
                      Number ucfToolSerialNum1,
                      Number ucfToolSerialNum2,
                      Number ucfToolSerialNum3,
                      Number ucfToolSerialNum4,
                      Number ucfToolSerialNum5,
                      Date ucfToolSerialDate1,
                      Date ucfToolSerialDate2,
                      Date ucfToolSerialDate3,
                      Date ucfToolSerialDate4,
                      Date ucfToolSerialDate5,
                      String ucfToolSerialFlag1,
                      String ucfToolSerialFlag2,
                      String ucfToolSerialFlag3,
                      String ucfToolSerialFlag4,
                      String ucfToolSerialFlag5,
                      String obsoleteRecordFlag,
                      String ipAddress,
                      String ucfToolSerialVch2551,
                      String ucfToolSerialVch2552,
                      String ucfToolSerialVch2553,
                      String ucfToolSerialVch40001,
                      String ucfToolSerialVch40002);

/**
 * Takes no arguments and returns a raw List.
 */
public List getToolNumberLookup();

/**
 * The plan is identified by id, version, revision and alterations, with the operation and step
 * addressed both by number and by key.
 */
void displayPlanInstruction(
           String planId,
           Number planVersion,
           Number planRevision,
           Number planAlterations,
           String operationNumber,
           String stepNumber,
           String toolNumber,
           String toolChange,
           Number operationKey,
           Number stepKey,
           Number stepUpdateNumber
);

/**
 * This has the same shape as displayPlanInstruction, for a standard operation.
 */
void displayStandardOperationInstruction(String planId,
            Number planVersion,
            Number planRevision,
            Number planAlterations,
            String operationNumber,
            String stepNumber,
            String toolNumber,
            String toolChange,
            Number operationKey,
            Number stepKey,
            Number stepUpdateNumber);

    /**
     * Order-level counterpart of displayPlanInstruction. The plan's id and its three Number
     * version, revision and alterations arguments are replaced by a single orderId, and the
     * trailing stepUpdateNumber is dropped. Operation and step are still passed both as String
     * numbers and as Number keys, in the same order as the plan form: the numbers come before the
     * tool pair and the keys after it. The eight-argument overload below is this list with a
     * String toolId appended.
     */
    void displayOrderInstruction(String orderId, String operationNumber,
                                 String stepNumber, String toolNumber, String toolChange,
                                 Number operationKey, Number stepKey);

    /**
     * Adds toolId to the seven-argument form, which does nothing. Without a toolId the tool row
     * is found by toolNumber.
     */
    void displayOrderInstruction(String orderId, String operationNumber,
                                 String stepNumber, String toolNumber, String toolChange,
                                 Number operationKey, Number stepKey, String toolId);

    /**
     * Looks up by the same toolNumber and toolChg pair that deleteTool and copyTool use for the
     * source tool. It returns a raw Map, so the compiler checks neither key nor value types:
     * callers must know the keys and cast each value they read.
     */
    Map selectToolDescription(String toolNumber,
                              String toolChg);

    /**
     * The source comes before the destination; both are Strings.
     */
    void copyTool(
            String toolNumber,
            String toolChg,
            String newToolNumber,
            String newToolChange);

    /**
     * Takes an itemId and an itemType, not the number and change pair used by the tool and item
     * methods above. Both are Strings, so swapped arguments still compile. The method is void, so
     * it returns nothing to the caller.
     */
    void selectAlternateItemPre (
            String      itemId,
            String      itemType
    );

    /**
     * totalHours and totalUses are Number here.
     */
    void overrideTotalHoursAndUses(
            String machineNumber,
            String machineRevision,
            String machineId,
            Number totalHours,
            Number totalUses);

    /**
     * Takes no arguments: the update covers every tool serial.
     */
    void updateToolSerialStatusToCalibrateForDaysFromJob();

    /**
     * Addresses one serial by tool number, tool change and serial number, the same triple that
     * hasSerialExpired and deleteSerial take. The no-argument variant above has no such triple,
     * while the FromUdv variant below takes exactly these three Strings. All three positions are
     * Strings, so a call with the change and serial swapped still compiles.
     */
    void updateToolSerialStatusToCalibrateForDays(String toolNo,
                                                  String toolChange,
                                                  String toolSerialNo);
    /**
     * Has the same parameters as updateToolSerialStatusToCalibrateForDays.
     */
    void updateToolSerialStatusToCalibrateForDaysFromUdv(String toolNo,
                                                         String toolChange,
                                                         String toolSerialNo);
}
