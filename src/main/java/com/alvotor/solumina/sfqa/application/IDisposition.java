package com.alvotor.solumina.sfqa.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Contract for disposition work on discrepancy items: starting instruction dispositions, moving
 * placements, maintaining document and disposition types, validating screen blocks from a map of
 * records, and the pre-table session steps that insert and update serials and items. Overloads
 * that omit trailing values exist side by side with full versions, and several defaults forward to
 * those full versions with fixed values.
 */
public interface IDisposition 
{
    
    /**
     * Start instruction disposition
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param dispositionInstructionType
     * @param orderNumber
     * @param owpId
     */
    void startInstrDisposition( String discrepancyId, Number discrepancyLineNumber, String dispositionInstructionType, String orderNumber, String owpId);
    
    /**
     * Start instruction disposition PreIU with a null workFlow.
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param discrepancyType
     */
    default void startInstrDispositionPre( String discrepancyId, Number discrepancyLineNumber, String discrepancyType)
    {
        // The three-argument form passes null as workFlow to the four-argument
        // startInstrDispositionPre; an implementation must accept null there.
        startInstrDispositionPre(discrepancyId, discrepancyLineNumber, discrepancyType, null);
    }
    
    /**
     * Start instruction disposition PreIU
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param dispositionInstructionType
     * @param workFlow
     */
    void startInstrDispositionPre( String discrepancyId, Number discrepancyLineNumber, String dispositionInstructionType, String workFlow);
    
    /**
     * Update the placement of the discrepancy item.
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param operationKey
     * @param stepKey
     * @param orderNumber
     * @param operationNumber
     * @param stepNumber
     */
    void updatePlacement( String discrepancyId, Number discrepancyLineNumber, Number operationKey, Number stepKey, String orderNumber, String operationNumber, String stepNumber);

    /**
     * Update the placement of the discrepancy item.
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param operationKey
     * @param stepKey
     * @param operationNumber
     * @param stepNumber
     */
    void updatePlacement( String discrepancyId, Number discrepancyLineNumber, Number operationKey, Number stepKey, String operationNumber, String stepNumber);

    /**
     * Update the placement of the discrepancy item.
     * @param param
     */
    void updatePlacement( DispositionParameter param);

    /**
     * Update the placement of the discrepancy item.
     * @param param
     * @param calledFrom
     */
    void updatePlacement( DispositionParameter param, String calledFrom);

    /**
     * Update the placement of the discrepancy item.
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param orderNumber
     * @param operationNumber
     * @param stepNumber
     */
    void updatePlacement( String discrepancyId, Number discrepancyLineNumber, String orderNumber, String operationNumber, String stepNumber);

    /**
     * Update the placement of the discrepancy item.
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param orderNumber
     * @param operationNumber
     * @param stepNumber
     * @param calledFrom
     */
    void updatePlacement( String discrepancyId, Number discrepancyLineNumber, String orderNumber, String operationNumber, String stepNumber, String calledFrom);

    /**
     * Generate a task.
     * @param fromTaskId
     * @param toTaskId
     * @param queueType
     */
    void generateTask(String fromTaskId, String toTaskId, String queueType);
    
    /**
     * @param dispositionDocumentType
     */
    void deleteDocumentType(String dispositionDocumentType);

    /**
     * This API inserts into the disposition document type table.
     * @param dispositionDocumentType
     * @param dispositionDocumentDescription
     */
    void insertDocumentType(String dispositionDocumentType, String dispositionDocumentDescription);
    /**
     * @param dispositionDocumentType
     * @param dispositionDocumentDescription
     * @param obsoleteRecordFlag
     */
    void updateDocumentType(String dispositionDocumentType, String dispositionDocumentDescription, String obsoleteRecordFlag);
    /**
     * @param dispositionType
     * @param dispositionDescription
     * @param scrapFlag
     * @param rejectFlag
     * @param dispositionInstructionFlag
     */
    void insertDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, String dispositionInstructionFlag );
    
    /**
     * @param dispositionType
     * @param dispositionDescription
     * @param scrapFlag
     * @param rejectFlag
     * @param dispositionInstructionFlag
     * @param obsoleteRecordFlag
     * @param discrepancyType
     * @param isVisible
     */
    void insertDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, String dispositionInstructionFlag, String obsoleteRecordFlag, String discrepancyType, String isVisible);

    /**
     * Inserts a disposition type with diWorkFlow null and enableVerifyReworkHold set to "N".
     * 
     * @param dispositionType
     * @param dispositionDescription
     * @param scrapFlag
     * @param rejectFlag
     * @param dispositionInstrFlag
     * @param obsoleteFlag
     * @param sqaDisposition
     * @param disVisibleFlag
     * @param disImpactSS
     * @param reworkFlag
     */
    default void insertDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, String dispositionInstrFlag, String obsoleteFlag, String sqaDisposition, String disVisibleFlag, String disImpactSS, String reworkFlag)
    {
        // Fills the last two arguments with null for diWorkFlow and "N" for enableVerifyReworkHold.
        insertDispositionType(dispositionType, dispositionDescription, scrapFlag, rejectFlag, dispositionInstrFlag, obsoleteFlag, sqaDisposition, disVisibleFlag, disImpactSS, reworkFlag, null, "N");
    }

    /**
     * @param dispositionType
     * @param dispositionDescription
     * @param scrapFlag
     * @param rejectFlag
     * @param dispositionInstructionFlag
     * @param obsoleteRecordFlag
     * @param discrepancyType
     * @param isVisible
     * @param returnToVendorFlag
     * @param rtInventoryFlag
     * @param diWorkFlow
     * @param enableVerifyReworkHold
     */
    void insertDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, String dispositionInstructionFlag, String obsoleteRecordFlag, String discrepancyType, String isVisible, String returnToVendorFlag, String rtInventoryFlag, String diWorkFlow, String enableVerifyReworkHold);


    /**
     * @param dispositionType
     * @param dispositionDescription
     * @param scrapFlag
     * @param rejectFlag
     * @param dispositionInstructionFlag
     * @param obsoleteRecordFlag
     */
    void updateDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, String dispositionInstructionFlag , String obsoleteRecordFlag);
    
    /**
     * @param dispositionType
     * @param dispositionDescription
     * @param scrapFlag
     * @param rejectFlag
     * @param dispositionInstructionFlag
     * @param obsoleteRecordFlag
     * @param discrepancyType
     * @param isVisible
     */
    void updateDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, String dispositionInstructionFlag , String obsoleteRecordFlag,String discrepancyType,String isVisible);

    /**
     * Updating disposition type values with diWorkFlow null and enableVerifyReworkHold set to "N".
     * 
     * @param dispositionType                       type
     * @param dispositionDescription                desc
     * @param scrapFlag                             scrap flag
     * @param rejectFlag                            reject flag
     * @param dispositionInstrFlag                  disposition flag
     * @param obsoleteFlag                          obsolete flag
     * @param sqaDisposition                        discrepancy type
     * @param disVisibleFlag                        disposition visible
     * @param disImpactSS                           return-to-vendor flag
     * @param reworkFlag                            return-to-inventory flag
     */
    default void updateDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, 
                               String dispositionInstrFlag,String obsoleteFlag,String sqaDisposition,String disVisibleFlag, 
                               String disImpactSS,String reworkFlag)
    {
        // Same defaults as the ten-argument insert: diWorkFlow is null and enableVerifyReworkHold
        // is "N".
        updateDispositionType(dispositionType, dispositionDescription, scrapFlag, rejectFlag, dispositionInstrFlag,
                              obsoleteFlag, sqaDisposition, disVisibleFlag, disImpactSS, reworkFlag, null, "N");
    }

    /**
     * Updating disposition type values.
     * 
     * @param dispositionType                       type
     * @param dispositionDescription                desc
     * @param scrapFlag                             scrap flag
     * @param rejectFlag                            reject flag
     * @param dispositionInstructionFlag                  disposition flag
     * @param obsoleteRecordFlag                          obsolete flag
     * @param discrepancyType                        discrepancy type
     * @param isVisible                        disposition visible
     * @param returnToVendorFlag                           return-to-vendor flag
     * @param rtInventoryFlag                            return-to-inventory flag
     * @param diWorkFlow                               DI workflow
     * @param enableVerifyReworkHold                     enable verify rework hold
     */
    void updateDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, 
                               String dispositionInstructionFlag,String obsoleteRecordFlag,String discrepancyType,String isVisible, 
                               String returnToVendorFlag,String rtInventoryFlag,String diWorkFlow,String enableVerifyReworkHold); 
    
    
    /**
     * Checking the date on mandatory field according to disposition type.
     * 
     * @param discrepancyItemMap                                   map of records
     * @throws ODataBaseException
     */
    void validateDiscrepancyDescriptionBlock(Map discrepancyItemMap);
    
    
    /**
     * Checking the serial lot block.
     * 
     * @param discrepancyItemMap                                   map of records
     * @throws ODataBaseException
     */
    void validateItemLotSerialsBlock(Map discrepancyItemMap);
    
    
    /**
     * Checking the component lot block.
     * 
     * @param discrepancyItemMap                                   map of records
     * @throws ODataBaseException
     */
    void validateComponentLotSerialsBlock(Map discrepancyItemMap);
    
    
    /**
     * Checking the without disposition component lot block.
     * 
     * @param discrepancyItemMap                                   map of records
     * @throws ODataBaseException
     */
    void validateComponentLotSerialsWithoutDispBlock(Map discrepancyItemMap);
    
    
    /**
     * Checking the pre-instruction text block
     * 
     * @param discrepancyItemMap                                   map of records
     * @throws ODataBaseException
     */
    void validateDispositionActionBlock(Map discrepancyItemMap);

    
    /**
     * Checking the full-disposition instruction text block
     * 
     * @param discrepancyItemMap                                   map of records
     * @throws ODataBaseException
     */
    void validateFinalDispositionActionBlock(Map discrepancyItemMap);
    
    
    /**
     * Checking the full-disposition instruction text block based on disposition type.
     * 
     * @param discrepancyItemMap                                   map of records
     * @throws ODataBaseException
     */
    void validateDispositionWorkInstructionBlock(Map discrepancyItemMap);
    
    /**
     * Requires a responsible supplier on SQA and Audit lines.
     * 
     * @param discrepancyItemMap                                   map of records
     * @throws ODataBaseException
     */
    void validateCauseAnalysisBlock(Map discrepancyItemMap);
    
    
    /**
     * Checking the date of Defection Classification block.
     * 
     * @param discrepancyItemMap                                   map of records
     * @throws ODataBaseException
     */
    void validateDefectClassificationCauseDescBlock(Map discrepancyItemMap);
    
    /**
     * Checking the date of Discrepancy Description block Actual Condition.
     * 
     * @param discrepancyItemMap                                   map of records
     * @throws ODataBaseException
     */
    void validateDiscrepancyDescActualConditionBlock(Map discrepancyItemMap);
    
    /**
     * Checking the date of Discrepancy Description block Actual Condition at engineering disposition screen.
     * 
     * @param discrepancyItemMap                                   map of records
     * @throws ODataBaseException
     */
    void validateDispositionActionEngDispBlock(Map discrepancyItemMap);
    
    /**
     * Checking the date of Corrective Action Tab.
     * 
     * @param discrepancyItemMap                                   map of records
     * @throws ODataBaseException
     */
    void validateCorrectiveActionTabBlock(Map discrepancyItemMap);
    
    /**
     * Checking the date of Disposition Instruction Tab.
     * 
     * @param discrepancyItemMap                                   map of records
     * @throws ODataBaseException
     */
    void validateDispositionInstructionsBlock(Map discrepancyItemMap);
    /**
     * @param dispositionType
     * @param dispositionDescription
     * @param scrapFlag
     * @param rejectFlag
     * @param dispositionInstrFlag
     */
    void deleteDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, String dispositionInstrFlag);
    /**
     * @param dispositionType
     * @param discrepancyType
     */
    void deleteDispositionType(String dispositionType, String discrepancyType);

    /**
     * @param dispositionType
     */
    void deleteDispositionType(String dispositionType);
    
    
    /**
     * Update block-status to pending for given block, unless fromNext is Y.
     * 
     * @param discrepancyId                         discrepancy id
     * @param discrepancyLineNumber                            line no
     * @param blockId                         block id
     * @param fromNext                           Y when coming from the Next button
     * @throws ODataBaseException
     */
    void updateDiscItemBlockStatusToPending(String discrepancyId, Number discrepancyLineNumber, String blockId, String fromNext);
    
    
    /**
     * @param discrepancyId                         discrepancy id
     * @param discrepancyLineNumber                            line no
     * @param blockId                               block id
     * @throws ODataBaseException
     */
    void startDiscItemBlocks(String discrepancyId, Number discrepancyLineNumber, String blockId);
    
    
    /**
     * Shows the next UDV for the component block.
     * 
     * @param discrepancyId                         discrepancy id
     * @param discrepancyLineNumber                            line no
     * @param parameters                               UDV parameters
     * @param newUdvId                            UDV id, overrides the default
     * @param discrepancyInstType                              discrepancy instruction type
     * @param blockId                                block id
     * @throws ODataBaseException
     */
    void showNextUDVForComponentBlock(String discrepancyId, Number discrepancyLineNumber, StringBuffer parameters, String newUdvId, String discrepancyInstType, String blockId);
    
    /**
     * Get the list of records from serial pre view.
     * 
     * @throws ODataBaseException
     */
    void getSerialPreIu(String discrepancyId, Number discrepancyLineNumber,
                              String partNumber, String partChange, String itemId, String referenceDesignator,
                              String sqlTransaction, String parentLotNumber, String parentSerialNumber, String serialNumber, String lotNumber, Number affectedQuantity, String ucfDiscrepancyComponentSerialVch1,
                              String ucfDiscrepancyComponentSerialVch2,String ucfDiscrepancyComponentSerialVch3,String ucfDiscrepancyComponentSerialVch4,String ucfDiscrepancyComponentSerialVch5,String ucfDiscrepancyComponentSerialFlag1,
                              Date ucfDiscrepancyComponentSerialDate1, Number ucfDiscrepancyComponentSerialNumber1, String ucfDiscrepancyComponentSrlVch6, String ucfDiscrepancyComponentSrlVch7,
                              String ucfDiscrepancyComponentSrlVch8, String ucfDiscrepancyComponentSrlVch9, String ucfDiscrepancyComponentSrlVch10, String ucfDiscrepancyComponentSrlVch11, String ucfDiscrepancyComponentSrlVch12,
                              String ucfDiscrepancyComponentSrlVch13, String ucfDiscrepancyComponentSrlVch14, String ucfDiscrepancyComponentSrlVch15,
                              Number ucfDiscrepancyComponentSrlNumber2, Number ucfDiscrepancyComponentSrlNumber3, Number ucfDiscrepancyComponentSrlNumber4, Number ucfDiscrepancyComponentSrlNumber5,
                              Date ucfDiscrepancyComponentSrlDate2, Date ucfDiscrepancyComponentSrlDate3, Date ucfDiscrepancyComponentSrlDate4, Date ucfDiscrepancyComponentSrlDate5,
                              String ucfDiscrepancyComponentSrlFlag2, String ucfDiscrepancyComponentSrlFlag3, String ucfDiscrepancyComponentSrlFlag4, String ucfDiscrepancyComponentSrlFlag5,
                              String ucfDiscrepancyComponentSrlVch2551, String ucfDiscrepancyComponentSrlVch2552, String ucfDiscrepancyComponentSrlVch2553, String ucfDiscrepancyComponentSrlVch40001,
                              String ucfDiscrepancyComponentSrlVch40002, String partDataCollectionId, String blockId, String tag
                              );
    
    
    /**
     * Insert serial number.
     * 
     * @throws ODataBaseException
     */
    void insertSerial(  String discrepancyId, Number discrepancyLineNumber, String itemId, String partNumber, String partChange,
                        String referenceDesignator, String serial, String lot, Number affectedQuantity, String serialFlag, String lotFlag,
                        String parentSerialNumber, String parentLotNumber, String installed, String ucfDiscrepancyComponentSrlVch1, String ucfDiscrepancyComponentSrlVch2,
                        String ucfDiscrepancyComponentSrlVch3, String ucfDiscrepancyComponentSrlVch4, String ucfDiscrepancyComponentSrlVch5, String ucfDiscrepancyComponentSrlFlag1, Date ucfDiscrepancyComponentSrlDate1,
                        Number ucfDiscrepancyComponentSrlNumber1, String ucfDiscrepancyComponentSrlVch6, String ucfDiscrepancyComponentSrlVch7, String ucfDiscrepancyComponentSrlVch8,
                        String ucfDiscrepancyComponentSrlVch9, String ucfDiscrepancyComponentSrlVch10, String ucfDiscrepancyComponentSrlVch11,
                        String ucfDiscrepancyComponentSrlVch12, String ucfDiscrepancyComponentSrlVch13, String ucfDiscrepancyComponentSrlVch14, String ucfDiscrepancyComponentSrlVch15,
                        Number ucfDiscrepancyComponentSrlNumber2, Number ucfDiscrepancyComponentSrlNumber3, Number ucfDiscrepancyComponentSrlNumber4, Number ucfDiscrepancyComponentSrlNumber5,
                        Date ucfDiscrepancyComponentSrlDate2, Date ucfDiscrepancyComponentSrlDate3, Date ucfDiscrepancyComponentSrlDate4, Date ucfDiscrepancyComponentSrlDate5,
                        String ucfDiscrepancyComponentSrlFlag2, String ucfDiscrepancyComponentSrlFlag3, String ucfDiscrepancyComponentSrlFlag4, String ucfDiscrepancyComponentSrlFlag5, String ucfDiscrepancyComponentSrlVch2551,
                        String ucfDiscrepancyComponentSrlVch2552, String ucfDiscrepancyComponentSrlVch2553, String ucfDiscrepancyComponentSrlVch40001, String ucfDiscrepancyComponentSrlVch40002,
                        String partDataCollectionId, String blockId );
    
    
    /**
     * Update serial number.
     * 
     * @throws ODataBaseException
     */
    void updateSerial(  String discrepancyId, Number discrepancyLineNumber, String itemId, String referenceDesignator, String lotNumber, 
                        Number affectedQuantity, String lotFlag, String parentSerialNumber, String parentLotNumber , String ucfDiscrepancyComponentSrlVch1, String ucfDiscrepancyComponentSrlVch2,
                        String ucfDiscrepancyComponentSrlVch3, String ucfDiscrepancyComponentSrlVch4, String ucfDiscrepancyComponentSrlVch5, String ucfDiscrepancyComponentSrlFlag1, Date ucfDiscrepancyComponentSrlDate1,
                        Number ucfDiscrepancyComponentSrlNumber1, String ucfDiscrepancyComponentSrlVch6, String ucfDiscrepancyComponentSrlVch7, String ucfDiscrepancyComponentSrlVch8,
                        String ucfDiscrepancyComponentSrlVch9, String ucfDiscrepancyComponentSrlVch10, String ucfDiscrepancyComponentSrlVch11, String ucfDiscrepancyComponentSrlVch12, String ucfDiscrepancyComponentSrlVch13, 
                        String ucfDiscrepancyComponentSrlVch14, String ucfDiscrepancyComponentSrlVch15, Number ucfDiscrepancyComponentSrlNumber2, Number ucfDiscrepancyComponentSrlNumber3, Number ucfDiscrepancyComponentSrlNumber4,
                        Number ucfDiscrepancyComponentSrlNumber5, Date ucfDiscrepancyComponentSrlDate2, Date ucfDiscrepancyComponentSrlDate3, Date ucfDiscrepancyComponentSrlDate4, Date ucfDiscrepancyComponentSrlDate5,
                        String ucfDiscrepancyComponentSrlFlag2, String ucfDiscrepancyComponentSrlFlag3, String ucfDiscrepancyComponentSrlFlag4, String ucfDiscrepancyComponentSrlFlag5, String ucfDiscrepancyComponentSrlVch2551,
                        String ucfDiscrepancyComponentSrlVch2552, String ucfDiscrepancyComponentSrlVch2553, String ucfDiscrepancyComponentSrlVch40001, String ucfDiscrepancyComponentSrlVch40002,
                        String partDataCollectionId, String blockId);
    
    
    /**
     * Get the plain text for discrepancy Id.
     * 
     * @param discrepancyId                         discrepancy id
     * @param discrepancyLineNumber                            line no
     * @throws ODataBaseException
     */
    List getDispositionInstructionPlainText( String discrepancyId, Number discrepancyLineNumber );
    
    /**
     * Update discrepancy.
     * 
     * @param discrepancyId                         discrepancy id
     * @param discrepancyLineNumber                            line no
     * @param partNumber                                  part number
     * @param partChange                                part change
     * @param affectedQuantity                              affected quantity
     * @throws ODataBaseException
     */
    void updateDisccrepancy(String discrepancyId, Number discrepancyLineNumber, String partNumber, String partChange,
                            String referenceDesignator, String orderNumber, String operationNumber, String serialFlag, String lotFlag,
                            Number affectedQuantity, String discrepancyLineTitle, String program, String routeType, String componentPartNumber,
                            String componentPartChange, String componentSerialFlag, String componentLotFlag, String serialNo,
                            String lotNo, String componentSerialNo, String componentLotNo, Number componentAffectedQuantity,
                            String notes, String symptomType, String causetype, String defectType, String processType,
                            String rejectComponentFlag, String componentPartDatColId, String componentItemId, String componentUOM );
    
    /**
     * @param discrepancyId          discrepancy id
     * @param discrepancyLineNumber             line no
     * @param invokedToolMode                   invoked tool mode
     * @return                       string
     */
    String dispositionActionSN( String discrepancyId, Number discrepancyLineNumber, String invokedToolMode);
    
    /**
     * @param discrepancyId          discrepancy id
     * @param discrepancyLineNumber             line no
     * @param invokedToolMode                   invoked tool mode
     * @return                       string
     */
    String discDescAndSupportDataSN( String discrepancyId, Number discrepancyLineNumber, String invokedToolMode);
    
    /**
     * @param discrepancyId          discrepancy id
     * @param discrepancyLineNumber             line no
     * @param processType                process type
     * @param defectType        defect type
     * @param symptomType          symptom type
     * @param causeType        cause type
     */
    void updateDefectClassification( String discrepancyId, Number discrepancyLineNumber, String processType, String defectType, 
                    String symptomType, String causeType);
    
    /**
     * @param discrepancyId                         discrepancy id
     * @param discrepancyLineNumber                            line no
     * @param componentDispositionType                                  component disposition type
     * @param dispositionOrderId                       disposition order id
     * @param operationNumber                          operation number
     * @param stepNumber                     step number
     * @throws ODataBaseException
     */
    void updateComponentDisposition(String discrepancyId, Number discrepancyLineNumber, String componentDispositionType, String dispositionOrderId,
                    String operationNumber, String stepNumber);
    
    
    /**
     * Update item disposition by discrepancy id and line no.
     * 
     * @throws ODataBaseException
     */
    void updateItemDispositionPre(String discrepancyId, Number discrepancyLineNumber, String partNumber, 
                                  String partChange, String orderNumber,
                                  String operationNumber, String dispositionType, String dispositionDocumentType, String dispositionDocumentNumber,
                                  String dispositionDocumentRevision, String customerNotificationFlag, String ucfDiscrepancyItemVch1, String ucfDiscrepancyItemVch2,
                                  String ucfDiscrepancyItemVch3, String ucfDiscrepancyItemVch4, String ucfDiscrepancyItemVch5, String ucfDiscrepancyItemVch6,
                                  String ucfDiscrepancyItemVch7, String ucfDiscrepancyItemVch8, String ucfDiscrepancyItemVch9, String ucfDiscrepancyItemVch10,
                                  String ucfDiscrepancyItemVch11, String ucfDiscrepancyItemVch12, String ucfDiscrepancyItemVch13, String ucfDiscrepancyItemVch14,
                                  String ucfDiscrepancyItemVch15, Number ucfDiscrepancyItemNumber1, Number ucfDiscrepancyItemNumber2, Number ucfDiscrepancyItemNumber3,
                                  Number ucfDiscrepancyItemNumber4, Number ucfDiscrepancyItemNumber5, String ucfDiscrepancyItemFlag1, String ucfDiscrepancyItemFlag2,
                                  String ucfDiscrepancyItemFlag3, String ucfDiscrepancyItemFlag4, String ucfDiscrepancyItemFlag5, Date ucfDiscrepancyItemDate1,
                                  Date ucfDiscrepancyItemDate2, Date ucfDiscrepancyItemDate3, Date ucfDiscrepancyItemDate4, Date ucfDiscrepancyItemDate5, String ucfDiscrepancyItemVch2551,
                                  String ucfDiscrepancyItemVch2552, String ucfDiscrepancyItemVch2553, String ucfDiscrepancyItemVch40001,
                                  String ucfDiscrepancyItemVch40002, String calledFrom, String dispositionInstructionType,
                                  String workFlow);

    /**
     * Insert item into pre-table.
     * @throws ODataBaseException
     */
    void insertItemPre(String discrepancyType, String routeType, String poNumber,
                       String discrepancyTitle, String partNumber, String partChange, String program, String rejectWorkLocation,
                       String ucfDiscrepancyVch1, String ucfDiscrepancyVch2, String ucfDiscrepancyVch3, String ucfDiscrepancyVch4,
                       String ucfDiscrepancyVch5, String ucfDiscrepancyVch6, String ucfDiscrepancyVch7, String ucfDiscrepancyVch8,
                       String ucfDiscrepancyVch9, String ucfDiscrepancyVch10, String ucfDiscrepancyVch11, String ucfDiscrepancyVch12,
                       String ucfDiscrepancyVch13, String ucfDiscrepancyVch14, String ucfDiscrepancyVch15, Number ucfDiscrepancyNumber1, Number ucfDiscrepancyNumber2,
                       Number ucfDiscrepancyNumber3, Number ucfDiscrepancyNumber4, Number ucfDiscrepancyNumber5, String ucfDiscrepancyItemFlag1,
                       String ucfDiscrepancyItemFlag2, String ucfDiscrepancyItemFlag3, String ucfDiscrepancyItemFlag4, String ucfDiscrepancyItemFlag5,
                       Date ucfDiscrepancyItemDate1, Date ucfDiscrepancyItemDate2, Date ucfDiscrepancyItemDate3, Date ucfDiscrepancyItemDate4, Date ucfDiscrepancyItemDate5,
                       String ucfDiscrepancyVch2551, String ucfDiscrepancyVch2552, String ucfDiscrepancyVch2553, String ucfDiscrepancyVch40001, String ucfDiscrepancyVch40002,
                       String responsibleSupplierCode);
    
    /**
     * Moves a dragged data collection: a drop within the same reference id reorders it, a drop
     * onto another reference id re-creates it under dropReferenceId.
     * 
     * @throws ODataBaseException
     */

    void updateDCOnDragAndDropInDi(String discrepancyId, Number lineNumber,
                                   String woId, Number dragOpStepKey, Number dropOpStepKey,
                                   Number dragStepKey, Number dropStepKey, String dragDatColId, String dropDatColId,
                                   Number dargDisplayLineNo, Number dropDisplayLineNo, String dragReferenceId, String dropReferenceId,
                                   String blockId, String fileName, String dragTextType, String dropTextType,
                                   String isBlockEdit, String dragAtLast);

    /**
     * Moves a dragged buyoff onto dropReferenceId; a drop within the same reference id does nothing.
     * 
     * @param discrepancyId                     discrepancy id (pk)
     * @param discrepancyLineNumber                        line no (pk)
     * @param dispOrderId                       disposition order id
     * @param dragOperationKey                   operation key of the dragged buyoff
     * @param dropOperationKey               operation key of the drop
     * @param dragStepKey                     step key of the dragged buyoff
     * @param dropStepKey                    step key of the drop
     * @param dragBuyoffId                      dragged buyoff id
     * @param dropBuyoffId                         buyoff id at the drop
     * @param dragReferenceId                          reference id of the dragged buyoff
     * @param dropReferenceId                            reference id of the drop
     * @param toolState                tool state
     * @param blockId                  block id
     * @param dragAtLast
     * @throws ODataBaseException
     */
    void updateBuyoffOnDragAndDropInDi(String discrepancyId, Number discrepancyLineNumber,
                                       String dispOrderId, Number dragOperationKey, Number dropOperationKey,
                                       Number dragStepKey, Number dropStepKey, String dragBuyoffId, String dropBuyoffId, String dragReferenceId,
                                       String dropReferenceId, String toolState, String blockId, String dragAtLast);
    
    /**
     * Moves a dragged tool: a drop within the same reference id reorders it, a drop onto another
     * reference id re-creates it under dropReferenceId.
     * 
     * @throws ODataBaseException
     */
    void updateToolOnDragAndDropInDi(String discrepancyId, Number discrepancyLineNumber,
                                     String dispOrderId, Number dragOperationKey, Number dropOperationKey,
                                     Number dragStepKey, Number dropStepKey, String dragToolId, String dropToolId,
                                     Number dargDisplayLineNo, Number dropDisplayLineNo, String dragReferenceId, String dropReferenceId,
                                     String blockId, String dragToolNo, String dropToolNo, String dragToolChg,
                                     String dropToolChg, String dragTextType, String dropTextType,
                                     String isBlockEdit, String dragAtLast);
    
    /**
     * Update the position on the Discrepancy Item.
     * 
     * @throws ODataBaseException
     */
    void updatePartOnDragAndDropInDi(String discrepancyId, Number lineNumber,
                                     String woId, Number dragOpStepKey, Number dropOpStepKey,
                                     Number dragStepKey, Number dropStepKey, String dragPartDatColId, String dropPartDatColId,
                                     Number dargDisplayLineNo, Number dropDisplayLineNo, String dragReferenceId, String dropReferenceId, String blockId,
                                     String dragTextType, String dropTextType, String isBlockEdit,
                                     String dragAtLast);
    
    /**
     * Insert process type for a discrepancy item.
     * 
     * @param discrepancyId                     discrepancy id
     * @param discrepancyLineNumber                        line no
     * @param processType                       process type
     * @param responseWorkLocation             responsible work location
     * @param responseWorkDepartment                   responsible department
     * @param responseWorkCenter                       responsible work center
     * @param defectType                      defect type
     * @param defectCount                    defect count
     * @param currentBlock                            block set to PENDING, Cause Analysis when empty
     */
    void insertProcessType(String discrepancyId, Number discrepancyLineNumber, String processType, String responseWorkLocation,
                           String responseWorkDepartment, String responseWorkCenter, String defectType, Number defectCount,
                           String currentBlock);
    
    /**
     * Insert part in discrepancy without any disposition.
     * 
     * @throws ODataBaseException
     */
    void insertItemPre(String discrepancyType, String routeType, String poNumber,
                       String discrepancyTitle, String partNumber, String partChange, String program, String rejectWorkLocation,
                       String ucfDiscrepancyVch1, String ucfDiscrepancyVch2, String ucfDiscrepancyVch3, String ucfDiscrepancyVch4,
                       String ucfDiscrepancyVarchar5, String ucfDiscrepancyVch6, String ucfDiscrepancyVch7, String ucfDiscrepancyVch8,
                       String ucfDiscrepancyVch9, String ucfDiscrepancyVch10, String ucfDiscrepancyVch11, String ucfDiscrepancyVch12,
                       String ucfDiscrepancyVch13, String ucfDiscrepancyVch14, String ucfDiscrepancyVch15, Number ucfDiscrepancyNumber1, Number ucfDiscrepancyNumber2,
                       Number ucfDiscrepancyNumber3, Number ucfDiscrepancyNumber4, Number ucfDiscrepancyNumber5, String ucfDiscrepancyItemFlag1,
                       String ucfDiscrepancyItemFlag2, String ucfDiscrepancyItemFlag3, String ucfDiscrepancyItemFlag4, String ucfDiscrepancyItemFlag5,
                       Date ucfDiscrepancyItemDate1, Date ucfDiscrepancyItemDate2, Date ucfDiscrepancyItemDate3, Date ucfDiscrepancyItemDate4, Date ucfDiscrepancyItemDate5,
                       String ucfDiscrepancyVchar2551, String ucfDiscrepancyVchar2552, String ucfDiscrepancyVchar2553, String ucfDiscrepancyVchar40001, String ucfDiscrepancyVchar40002,
                       String responsibleSupplierCode, String discInstructionsType);
 

	/**
     * Retuns success number.
     * @return                  success number
     * @throws ODataBaseException
     */
    String insertItemPre(String discrepancyType, String routeType, String poNumber,
                       String discrepancyTitle, String partNumber, String partChange, String program, String rejectWorkLocation,
                       String ucfDiscrepancyVch1, String ucfDiscrepancyVch2, String ucfDiscrepancyVch3, String ucfDiscrepancyVch4,
                       String ucfDiscrepancyVarchar5, String ucfDiscrepancyVch6, String ucfDiscrepancyVch7, String ucfDiscrepancyVch8,
                       String ucfDiscrepancyVch9, String ucfDiscrepancyVch10, String ucfDiscrepancyVch11, String ucfDiscrepancyVch12,
                       String ucfDiscrepancyVch13, String ucfDiscrepancyVch14, String ucfDiscrepancyVch15, Number ucfDiscrepancyNumber1, Number ucfDiscrepancyNumber2,
                       Number ucfDiscrepancyNumber3, Number ucfDiscrepancyNumber4, Number ucfDiscrepancyNumber5, String ucfDiscrepancyItemFlag1,
                       String ucfDiscrepancyItemFlag2, String ucfDiscrepancyItemFlag3, String ucfDiscrepancyItemFlag4, String ucfDiscrepancyItemFlag5,
                       Date ucfDiscrepancyItemDate1, Date ucfDiscrepancyItemDate2, Date ucfDiscrepancyItemDate3, Date ucfDiscrepancyItemDate4, Date ucfDiscrepancyItemDate5,
                       String ucfDiscrepancyVchar2551, String ucfDiscrepancyVchar2552, String ucfDiscrepancyVchar2553, String ucfDiscrepancyVchar40001, String ucfDiscrepancyVchar40002,
                       String responsibleSupplierCode, String discInstructionsType, String assignWorkflowHighestQueue);

    /**
     * Completes the given block of the discrepancy item if it is PENDING: at once when calledFrom
     * is given, otherwise it may first show a confirmation UDV.
     */
    void showCompleteTabUDV(String discrepancyId, Number discrepancyLineNumber, String block, String calledFrom);
}
