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
     * Adds serialFlag, alertPercentage, expirationDate, toolUom, vendorId and transactionId to the
     * short insertTool form.
     */
    void insertTool(String siteId,
                    String toolId,
                    String toolTypeCode,
                    String description,
                    String location,
                    String userId,
                    String trackFlag,
                    String serialFlag,
                    Double alertPercentage,
                    Date expirationDate,
                    String toolUom,
                    String vendorId,
                    String transactionId,
                    Integer lifeCycles,
                    Integer lifeShifts,
                    Integer lifeHours);

    /**
     * The same as the previous overload, with a trailing status.
     */
    void insertTool(String siteId,
                    String toolId,
                    String toolTypeCode,
                    String description,
                    String location,
                    String userId,
                    String trackFlag,
                    String serialFlag,
                    Double alertPercentage,
                    Date expirationDate,
                    String toolUom,
                    String vendorId,
                    String transactionId,
                    Integer lifeCycles,
                    Integer lifeShifts,
                    Integer lifeHours,
                    String status);

    /**
     * This is the shortest upsert form: it has no description, counts or transaction id.
     */
    void insertOrUpdateToolItem(String siteId,
                                String toolId,
                                String itemNo,
                                String userId);

    /**
     * The counts are Integer, so each one may be passed as null.
     */
    void insertOrUpdateToolItem(String siteId,
                                String toolId,
                                String itemNo,
                                String description,
                                String toolType,
                                String location,
                                String userId,
                                Integer useCount,
                                Integer shiftCount,
                                Integer hourCount);

    /**
     * The same as the previous overload, with transactionId inserted second. Both are Strings, so
     * an argument shifted by one position still compiles.
     */
    void insertOrUpdateToolItem(String siteId,
                                String transactionId,
                                String toolId,
                                String itemNo,
                                String description,
                                String toolType,
                                String location,
                                String userId,
                                Integer useCount,
                                Integer shiftCount,
                                Integer hourCount);

    /**
     * Declared void, so an outcome of the validation can only reach the caller as an exception.
     */
    void validateTool(
            String siteId,
            String toolId,
            String userId,
            Integer useCount,
            Integer shiftCount,
            Integer hourCount);

    /**
     * Has no serial, alert, expiry, unit, vendor or transaction arguments; only the life counts
     * follow trackFlag.
     */
    void insertTool(String siteId,
                    String toolId,
                    String toolTypeCode,
                    String description,
                    String location,
                    String userId,
                    String trackFlag,
                    Integer lifeCycles,
                    Integer lifeShifts,
                    Integer lifeHours);

    /**
     * The same as the previous overload, with status appended last.
     */
    void insertTool(String siteId,
                    String toolId,
                    String toolTypeCode,
                    String description,
                    String location,
                    String userId,
                    String trackFlag,
                    Integer lifeCycles,
                    Integer lifeShifts,
                    Integer lifeHours,
                    String status);

    /**
     * Unlike insertOrUpdateToolItem, this takes a status argument at the end.
     */
    void insertToolItem(String siteId,
                        String transactionId,
                        String toolId,
                        String itemNo,
                        String description,
                        String toolType,
                        String location,
                        String userId,
                        Integer useCount,
                        Integer shiftCount,
                        Integer hourCount,
                        String status);

    /**
     * This is the widest insertTool form, with thirteen text fields, four numeric fields, four
     * dates and three flags. Its numeric fields are Double, while insertSerial uses Number.
     */
    void insertTool(String siteId,
                    String toolId,
                    String toolTypeCode,
                    String description,
                    String location,
                    String userId,
                    String trackFlag,
                    String serialFlag,
                    Double alertPercentage,
                    Date expirationDate,
                    String toolUom,
                    String vendorId,
                    String transactionId,
                    String field1,
                    String field2,
                    String field3,
                    String field4,
                    String field5,
                    String field6,
                    String field7,
                    String field8,
                    String field9,
                    String field10,
                    String field11,
                    String field12,
                    String field13,
                    Double numberField1,
                    Double numberField2,
                    Double numberField3,
                    Double numberField4,
                    Date dateField1,
                    Date dateField2,
                    Date dateField3,
                    Date dateField4,
                    String flag1,
                    String flag2,
                    String flag3,
                    Integer lifeCycles,
                    Integer lifeShifts,
                    Integer lifeHours);

    /**
     * transactionId comes second here, but in insertTool it comes after vendorId.
     */
    void updateTool(String siteId,
                    String transactionId,
                    String toolId,
                    String toolTypeCode,
                    String description,
                    String location,
                    String userId,
                    String trackFlag,
                    String serialFlag,
                    Double alertPercentage,
                    Date expirationDate,
                    String toolUom,
                    String vendorId,
                    String status,
                    Integer lifeCycles,
                    Integer lifeShifts,
                    Integer lifeHours);

    /**
     * The same field set as the wide insertTool. Status sits before the generic fields.
     */
    void updateTool(String siteId,
                    String transactionId,
                    String toolId,
                    String toolTypeCode,
                    String description,
                    String location,
                    String userId,
                    String trackFlag,
                    String serialFlag,
                    Double alertPercentage,
                    Date expirationDate,
                    String toolUom,
                    String vendorId,
                    String status,
                    String field1,
                    String field2,
                    String field3,
                    String field4,
                    String field5,
                    String field6,
                    String field7,
                    String field8,
                    String field9,
                    String field10,
                    String field11,
                    String field12,
                    String field13,
                    Double numberField1,
                    Double numberField2,
                    Double numberField3,
                    Double numberField4,
                    Date dateField1,
                    Date dateField2,
                    Date dateField3,
                    Date dateField4,
                    String flag1,
                    String flag2,
                    String flag3,
                    Integer lifeCycles,
                    Integer lifeShifts,
                    Integer lifeHours);

    /**
     * This is the short update form. It has no status argument, unlike the longer updateTool
     * overloads.
     */
    void updateTool(String siteId,
                    String transactionId,
                    String toolId,
                    String toolTypeCode,
                    String description,
                    String location,
                    String userId,
                    String trackFlag,
                    Integer lifeCycles,
                    Integer lifeShifts,
                    Integer lifeHours);

    /**
     * Takes only the location among the item attributes.
     */
    void updateToolItem(String siteId,
                        String toolId,
                        String itemNo,
                        String location,
                        String userId);

    void updateToolItem(String siteId,
                        String transactionId,
                        String toolId,
                        String itemNo,
                        String description,
                        String toolType,
                        String location,
                        String userId,
                        Integer useCount,
                        Integer shiftCount,
                        Integer hourCount);

    /**
     * Adds newItemNo right after itemNo, so an item can be given a new number during the update.
     */
    void updateToolItem(String siteId,
                        String transactionId,
                        String toolId,
                        String itemNo,
                        String newItemNo,
                        String description,
                        String toolType,
                        String location,
                        String userId,
                        Integer useCount,
                        Integer shiftCount,
                        Integer hourCount);

    /**
     * Keyed by site and tool, whereas deleteToolTypeDef takes only a type code.
     */
    void deleteTool(String siteId,
                    String toolId);

    void insertToolTypeDef(String toolTypeCode,
                           String description);

    void deleteToolTypeDef(String toolTypeCode);

    void updateToolTypeDef(String toolTypeCode,
                           String description,
                           String trackFlag);

    /**
     * The calibration limits come as uses, hours and days, each an Integer that may be null.
     */
    void updateCalibration(String siteId,
                           String transactionId,
                           String calReference,
                           String calId,
                           String description,
                           Integer calibrationUses,
                           Integer calibrationHours,
                           Integer calibrationDays,
                           String calibrationBy);

    /**
     * calRemain and calExtension are a general Number, and unitType is passed with them.
     */
    void extendSerialCalibration(String siteId,
                                 String toolId,
                                 String serialId,
                                 Date nextCalDate,
                                 Number calRemain,
                                 Number calExtension,
                                 String unitType,
                                 String transactionId,
                                 String extensionReason,
                                 String userId);

    /**
     * The uses and shifts are Number, but no hours value is taken.
     */
    void checkSerialHours(
            String siteId,
            String serialId,
            String tagNumber,
            String itemNo,
            String currentLocation,
            String orderNo,
            Number useCount,
            Number shiftCount,
            String transactionId);

    /**
     * Declared void; managerCharges is the only numeric input.
     */
    void updateSerialHours(
            String siteId,
            String toolId,
            String serialId,
            Number managerCharges,
            String transactionId);

    /**
     * Returns a String rather than a boolean, so callers compare the returned text.
     */
    String hasSerialExpired(
            String siteId,
            String toolId,
            String serialId);

    /**
     * Identifies the serial without a toolId, unlike hasSerialExpired.
     */
    void deleteSerial(
            String siteId,
            String transactionId,
            String serialId);

    /**
     * This mirrors updateCalibration, but keys on toolId and serialId.
     */
    void updateSerialCalibration(String siteId,
                                 String transactionId,
                                 String toolId,
                                 String serialId,
                                 String calId,
                                 String description,
                                 Integer calibrationUses,
                                 Integer calibrationHours,
                                 Integer calibrationDays,
                                 String calibrationBy);

    /**
     * Note the order here: manufactureDate comes after comment. In updateSerial it comes before
     * ownerId.
     */
    void insertSerial(String siteId,
                      String transactionId,
                      String toolId,
                      String serialId,
                      Date expirationDate,
                      String status,
                      String location,
                      String userId,
                      Integer useCount,
                      Integer shiftCount,
                      Integer hourCount,
                      String tagNumber,
                      String currentLocation,
                      String orderNo,
                      String itemNo,
                      String billingStatus,
                      String itemInvoiced,
                      String invoiceNo,
                      String unitType,
                      String ownerId,
                      String accountId,
                      String comment,
                      Date manufactureDate,
                      String vendorId,
                      String countryId);

    /**
     * The same as the previous overload, without the trailing countryId.
     */
    void insertSerial(String siteId,
                      String transactionId,
                      String toolId,
                      String serialId,
                      Date expirationDate,
                      String status,
                      String location,
                      String userId,
                      Integer useCount,
                      Integer shiftCount,
                      Integer hourCount,
                      String tagNumber,
                      String currentLocation,
                      String orderNo,
                      String itemNo,
                      String billingStatus,
                      String itemInvoiced,
                      String invoiceNo,
                      String unitType,
                      String ownerId,
                      String accountId,
                      String comment,
                      Date manufactureDate,
                      String vendorId);

    /**
     * Adds fifteen text fields, five numeric fields, five dates and five flags after countryId.
     */
    void insertSerial(String siteId,
                      String transactionId,
                      String toolId,
                      String serialId,
                      Date expirationDate,
                      String status,
                      String location,
                      String userId,
                      Integer useCount,
                      Integer shiftCount,
                      Integer hourCount,
                      String tagNumber,
                      String currentLocation,
                      String orderNo,
                      String itemNo,
                      String billingStatus,
                      String itemInvoiced,
                      String invoiceNo,
                      String unitType,
                      String ownerId,
                      String accountId,
                      String comment,
                      Date manufactureDate,
                      String vendorId,
                      String countryId,
                      String field1,
                      String field2,
                      String field3,
                      String field4,
                      String field5,
                      String field6,
                      String field7,
                      String field8,
                      String field9,
                      String field10,
                      String field11,
                      String field12,
                      String field13,
                      String field14,
                      String field15,
                      Number numberField1,
                      Number numberField2,
                      Number numberField3,
                      Number numberField4,
                      Number numberField5,
                      Date dateField1,
                      Date dateField2,
                      Date dateField3,
                      Date dateField4,
                      Date dateField5,
                      String flag1,
                      String flag2,
                      String flag3,
                      String flag4,
                      String flag5);

    /**
     * The same as the previous overload, with Boolean returnValue added. This overload returns a
     * Map instead of void.
     */
    Map insertSerial(String siteId,
                     String transactionId,
                     String toolId,
                     String serialId,
                     Date expirationDate,
                     String status,
                     String location,
                     String userId,
                     Integer useCount,
                     Integer shiftCount,
                     Integer hourCount,
                     String tagNumber,
                     String currentLocation,
                     String orderNo,
                     String itemNo,
                     String billingStatus,
                     String itemInvoiced,
                     String invoiceNo,
                     String unitType,
                     String ownerId,
                     String accountId,
                     String comment,
                     Date manufactureDate,
                     String vendorId,
                     String countryId,
                     String field1,
                     String field2,
                     String field3,
                     String field4,
                     String field5,
                     String field6,
                     String field7,
                     String field8,
                     String field9,
                     String field10,
                     String field11,
                     String field12,
                     String field13,
                     String field14,
                     String field15,
                     Number numberField1,
                     Number numberField2,
                     Number numberField3,
                     Number numberField4,
                     Number numberField5,
                     Date dateField1,
                     Date dateField2,
                     Date dateField3,
                     Date dateField4,
                     Date dateField5,
                     String flag1,
                     String flag2,
                     String flag3,
                     String flag4,
                     String flag5,
                     Boolean returnValue);

    /**
     * Adds field16 to field21 after returnValue, not after field15, so those fields follow the
     * flags.
     */
    Map insertSerial(String siteId,
                     String transactionId,
                     String toolId,
                     String serialId,
                     Date expirationDate,
                     String status,
                     String location,
                     String userId,
                     Integer useCount,
                     Integer shiftCount,
                     Integer hourCount,
                     String tagNumber,
                     String currentLocation,
                     String orderNo,
                     String itemNo,
                     String billingStatus,
                     String itemInvoiced,
                     String invoiceNo,
                     String unitType,
                     String ownerId,
                     String accountId,
                     String comment,
                     Date manufactureDate,
                     String vendorId,
                     String countryId,
                     String field1,
                     String field2,
                     String field3,
                     String field4,
                     String field5,
                     String field6,
                     String field7,
                     String field8,
                     String field9,
                     String field10,
                     String field11,
                     String field12,
                     String field13,
                     String field14,
                     String field15,
                     Number numberField1,
                     Number numberField2,
                     Number numberField3,
                     Number numberField4,
                     Number numberField5,
                     Date dateField1,
                     Date dateField2,
                     Date dateField3,
                     Date dateField4,
                     Date dateField5,
                     String flag1,
                     String flag2,
                     String flag3,
                     String flag4,
                     String flag5,
                     Boolean returnValue,
                     String field16,
                     String field17,
                     String field18,
                     String field19,
                     String field20,
                     String field21);

    /**
     * manufactureDate comes before ownerId here, unlike in insertSerial. Passing arguments in
     * insertSerial's order will still compile.
     */
    void updateSerial(String siteId,
                      String transactionId,
                      String toolId,
                      String serialId,
                      Date expirationDate,
                      String status,
                      String location,
                      String userId,
                      Integer useCount,
                      Integer shiftCount,
                      Integer hourCount,
                      String tagNumber,
                      String currentLocation,
                      String orderNo,
                      String itemNo,
                      String billingStatus,
                      String itemInvoiced,
                      String invoiceNo,
                      String unitType,
                      Date manufactureDate,
                      String ownerId,
                      String accountId,
                      String comment,
                      String vendorId,
                      String countryId);

    void updateSerial(String siteId,
                      String transactionId,
                      String toolId,
                      String serialId,
                      Date expirationDate,
                      String status,
                      String location,
                      String userId,
                      Integer useCount,
                      Integer shiftCount,
                      Integer hourCount,
                      String tagNumber,
                      String currentLocation,
                      String orderNo,
                      String itemNo,
                      String billingStatus,
                      String itemInvoiced,
                      String invoiceNo,
                      String unitType,
                      Date manufactureDate,
                      String ownerId,
                      String accountId,
                      String comment,
                      String vendorId,
                      String countryId,
                      String field1,
                      String field2,
                      String field3,
                      String field4,
                      String field5,
                      String field6,
                      String field7,
                      String field8,
                      String field9,
                      String field10,
                      String field11,
                      String field12,
                      String field13,
                      String field14,
                      String field15,
                      Number numberField1,
                      Number numberField2,
                      Number numberField3,
                      Number numberField4,
                      Number numberField5,
                      Date dateField1,
                      Date dateField2,
                      Date dateField3,
                      Date dateField4,
                      Date dateField5,
                      String flag1,
                      String flag2,
                      String flag3,
                      String flag4,
                      String flag5);

    /**
     * Adds receiver after flag5.
     */
    void updateSerial(String siteId,
                      String transactionId,
                      String toolId,
                      String serialId,
                      Date expirationDate,
                      String status,
                      String location,
                      String userId,
                      Integer useCount,
                      Integer shiftCount,
                      Integer hourCount,
                      String tagNumber,
                      String currentLocation,
                      String orderNo,
                      String itemNo,
                      String billingStatus,
                      String itemInvoiced,
                      String invoiceNo,
                      String unitType,
                      Date manufactureDate,
                      String ownerId,
                      String accountId,
                      String comment,
                      String vendorId,
                      String countryId,
                      String field1,
                      String field2,
                      String field3,
                      String field4,
                      String field5,
                      String field6,
                      String field7,
                      String field8,
                      String field9,
                      String field10,
                      String field11,
                      String field12,
                      String field13,
                      String field14,
                      String field15,
                      Number numberField1,
                      Number numberField2,
                      Number numberField3,
                      Number numberField4,
                      Number numberField5,
                      Date dateField1,
                      Date dateField2,
                      Date dateField3,
                      Date dateField4,
                      Date dateField5,
                      String flag1,
                      String flag2,
                      String flag3,
                      String flag4,
                      String flag5,
                      String receiver);

    /**
     * field16 to field21 follow receiver, at the end.
     */
    void updateSerial(String siteId,
                      String transactionId,
                      String toolId,
                      String serialId,
                      Date expirationDate,
                      String status,
                      String location,
                      String userId,
                      Integer useCount,
                      Integer shiftCount,
                      Integer hourCount,
                      String tagNumber,
                      String currentLocation,
                      String orderNo,
                      String itemNo,
                      String billingStatus,
                      String itemInvoiced,
                      String invoiceNo,
                      String unitType,
                      Date manufactureDate,
                      String ownerId,
                      String accountId,
                      String comment,
                      String vendorId,
                      String countryId,
                      String field1,
                      String field2,
                      String field3,
                      String field4,
                      String field5,
                      String field6,
                      String field7,
                      String field8,
                      String field9,
                      String field10,
                      String field11,
                      String field12,
                      String field13,
                      String field14,
                      String field15,
                      Number numberField1,
                      Number numberField2,
                      Number numberField3,
                      Number numberField4,
                      Number numberField5,
                      Date dateField1,
                      Date dateField2,
                      Date dateField3,
                      Date dateField4,
                      Date dateField5,
                      String flag1,
                      String flag2,
                      String flag3,
                      String flag4,
                      String flag5,
                      String receiver,
                      String field16,
                      String field17,
                      String field18,
                      String field19,
                      String field20,
                      String field21);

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
           String operationNo,
           String stepNo,
           String userId,
           String transactionId,
           Number operationKey,
           Number stepKey,
           Number orderUnitId
);

/**
 * This has the same shape as displayPlanInstruction, for a standard operation.
 */
void displayStandardOperationInstruction(String standardOperationId,
            Number standardOperationVersion,
            Number standardOperationRevision,
            Number standardOperationAlterations,
            String operationNo,
            String stepNo,
            String userId,
            String transactionId,
            Number operationKey,
            Number stepKey,
            Number orderUnitId);

    void displayOrderInstruction(String orderNo, String operationNo,
                                 String itemNo, String serialId, String transactionId,
                                 Number operationKey, Number stepKey);

    /**
     * The same as the seven-argument form, with activityId appended.
     */
    void displayOrderInstruction(String orderNo, String operationNo,
                                 String itemNo, String serialId, String transactionId,
                                 Number operationKey, Number stepKey, String activityId);

    /**
     * seq is a String even though it is a sequence.
     */
    Map selectToolDescription(String siteId,
                              String seq);

    /**
     * The source comes before the destination; both are Strings.
     */
    void copyTool(
            String siteId,
            String sourceTool,
            String destinationTool,
            String transactionId);

    void selectAlternateItemPre (
            String      siteId,
            String      itemNo
    );

    /**
     * operationNo and sequenceNo are Number here.
     */
    void overrideTotalHoursAndUses(
            String siteId,
            String workCenter,
            String orderNo,
            Number operationNo,
            Number sequenceNo);

    /**
     * Takes no arguments, so any site or tag selection happens inside the implementation.
     */
    void updateToolSerialStatusToCalibrateForDaysFromJob();

    void updateToolSerialStatusToCalibrateForDays(String siteId,
                                                  String tagId,
                                                  String transactionId);
    /**
     * Has the same parameters as updateToolSerialStatusToCalibrateForDays.
     */
    void updateToolSerialStatusToCalibrateForDaysFromUdv(String siteId,
                                                         String tagId,
                                                         String transactionId);
}
