package com.alvotor.solumina.sfqa.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Contract for disposition work on discrepancy items: starting instruction dispositions, moving
 * placements, maintaining document and disposition types, validating screen blocks from a map of
 * records, and the pre-table session steps that insert and update serials and items. Overloads
 * that omit a user id or other trailing values exist side by side with full versions, and several
 * defaults forward to those full versions with fixed values.
 */
public interface IDisposition 
{
    
    /**
     * Start instruction disposition
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param discrepancyType
     * @param textObject
     * @param languageCode
     */
    void startInstrDisposition( String discrepancyId, Number discrepancyLineNumber, String discrepancyType, String textObject, String languageCode);
    
    /**
     * Start instruction disposition PreIU without instruction text.
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param discrepancyType
     */
    default void startInstrDispositionPre( String discrepancyId, Number discrepancyLineNumber, String discrepancyType)
    {
        // The three-argument form passes no instruction text, as null, to the four-argument
        // startInstrDispositionPre; an implementation must accept null there.
        startInstrDispositionPre(discrepancyId, discrepancyLineNumber, discrepancyType, null);
    }
    
    /**
     * Start instruction disposition PreIU
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param discrepancyType
     * @param instructionText
     */
    void startInstrDispositionPre( String discrepancyId, Number discrepancyLineNumber, String discrepancyType, String instructionText);
    
    /**
     * Update article position
     * @param orderId
     * @param lineNumber
     * @param quantity
     * @param sequenceNumber
     * @param locationId
     * @param binId
     * @param userId
     */
    void updatePlacement( String orderId, Number lineNumber, Number quantity, Number sequenceNumber, String locationId, String binId, String userId);

    /**
     * Update article position
     * @param orderId
     * @param lineNumber
     * @param quantity
     * @param sequenceNumber
     * @param locationId
     * @param binId
     */
    void updatePlacement( String orderId, Number lineNumber, Number quantity, Number sequenceNumber, String locationId, String binId);

    /**
     * Update article position
     * @param dispositionParameter
     */
    void updatePlacement( DispositionParameter dispositionParameter);

    /**
     * Update article position
     * @param dispositionParameter
     * @param userId
     */
    void updatePlacement( DispositionParameter dispositionParameter, String userId);

    /**
     * Update article position
     * @param discrepancyId
     * @param lineNumber
     * @param partNumber
     * @param serialNumber
     * @param locationId
     */
    void updatePlacement( String discrepancyId, Number lineNumber, String partNumber, String serialNumber, String locationId);

    /**
     * Update article position
     * @param discrepancyId
     * @param lineNumber
     * @param partNumber
     * @param serialNumber
     * @param locationId
     * @param userId
     */
    void updatePlacement( String discrepancyId, Number lineNumber, String partNumber, String serialNumber, String locationId, String userId);

    /**
     * Generate a task.
     * @param discrepancyId
     * @param orderId
     * @param userId
     */
    void generateTask(String discrepancyId, String orderId, String userId);
    
    /**
     * @param id
     */
    void deleteDocumentType(String id);

    /**
     * This API inserts into documentType table.
     * @param type
     * @param description
     */
    void insertDocumentType(String type, String description);
    /**
     * @param documentTypeId
     * @param documentDescription
     * @param userId
     */
    void updateDocumentType(String documentTypeId, String documentDescription, String userId);
    /**
     * @param dispositionType
     * @param dispositionDescription
     * @param scrapFlag
     * @param rejectFlag
     * @param dispositionInstrFlag
     */
    void insertDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, String dispositionInstrFlag );
    
    /**
     * @param dispositionType
     * @param dispositionDescription
     * @param scrapFlag
     * @param rejectFlag
     * @param dispositionInstrFlag
     * @param obsoleteFlag
     * @param sqaDisposition
     * @param disVisibleFlag
     */
    void insertDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, String dispositionInstrFlag, String obsoleteFlag, String sqaDisposition, String disVisibleFlag);

    /**
     * Inserts a disposition type without UDV type and with pseudo disposition set to "N".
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
        // Fills the last two arguments with null for udvType and "N" for pseudoDisposition, so
        // every type inserted through this overload is stored as not pseudo.
        insertDispositionType(dispositionType, dispositionDescription, scrapFlag, rejectFlag, dispositionInstrFlag, obsoleteFlag, sqaDisposition, disVisibleFlag, disImpactSS, reworkFlag, null, "N");
    }

    /**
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
     * @param udvType
     * @param pseudoDisposition
     */
    void insertDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, String dispositionInstrFlag, String obsoleteFlag, String sqaDisposition, String disVisibleFlag, String disImpactSS, String reworkFlag, String udvType, String pseudoDisposition);


    /**
     * @param dispositionType
     * @param dispositionDescription
     * @param scrapFlag
     * @param rejectFlag
     * @param dispositionInstrFlag
     * @param obsoleteFlag
     */
    void updateDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, String dispositionInstrFlag , String obsoleteFlag);
    
    /**
     * @param dispositionType
     * @param dispositionDescription
     * @param scrapFlag
     * @param rejectFlag
     * @param dispositionInstrFlag
     * @param obsoleteFlag
     * @param udvCategory
     * @param disImpactSS
     */
    void updateDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, String dispositionInstrFlag , String obsoleteFlag,String udvCategory,String disImpactSS);

    /**
     * Updating disposition type values without UDV type and with pseudo disposition set to "N".
     * 
     * @param dispositionType                       type
     * @param dispositionDescription                desc
     * @param scrapFlag                             scrap flag
     * @param rejectFlag                            reject flag
     * @param dispositionInstrFlag                  disposition flag
     * @param obsoleteFlag                          obsolete flag
     * @param sqaDisposition                        sqa disposition
     * @param disVisibleFlag                        disposition visible
     * @param disImpactSS                           snapshot impact
     * @param reworkFlag                            Rework Flag
     */
    default void updateDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, 
                               String dispositionInstrFlag,String obsoleteFlag,String sqaDisposition,String disVisibleFlag, 
                               String disImpactSS,String reworkFlag)
    {
        // Same defaults as the ten-argument insert: udvType is null and pseudoDisposition is "N".
        // Calling this on an existing pseudo disposition therefore resets it to "N".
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
     * @param dispositionInstrFlag                  disposition flag
     * @param obsoleteFlag                          obsolete flag
     * @param sqaDisposition                        sqa disposition
     * @param disVisibleFlag                        disposition visible
     * @param disImpactSS                           snapshot impact
     * @param reworkFlag                            Rework Flag
     * @param udvType                               UDV type
     * @param pseudoDisposition                     pseudo disposition
     */
    void updateDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, 
                               String dispositionInstrFlag,String obsoleteFlag,String sqaDisposition,String disVisibleFlag, 
                               String disImpactSS,String reworkFlag,String udvType,String pseudoDisposition); 
    
    
    /**
     * Checking the date on mandatory field according to disposition type.
     * 
     * @param map                                   map of records
     * @throws ODataBaseException
     */
    void validateDiscrepancyDescriptionBlock(Map map);
    
    
    /**
     * Checking the serial lot block.
     * 
     * @param map                                   map of records
     * @throws ODataBaseException
     */
    void validateItemLotSerialsBlock(Map map);
    
    
    /**
     * Checking the component lot block.
     * 
     * @param map                                   map of records
     * @throws ODataBaseException
     */
    void validateComponentLotSerialsBlock(Map map);
    
    
    /**
     * Checking the without disposition component lot block.
     * 
     * @param map                                   map of records
     * @throws ODataBaseException
     */
    void validateComponentLotSerialsWithoutDispBlock(Map map);
    
    
    /**
     * Checking the pre-instruction text block
     * 
     * @param map                                   map of records
     * @throws ODataBaseException
     */
    void validateDispositionActionBlock(Map map);

    
    /**
     * Checking the full-disposition instruction text block
     * 
     * @param map                                   map of records
     * @throws ODataBaseException
     */
    void validateFinalDispositionActionBlock(Map map);
    
    
    /**
     * Checking the full-disposition instruction text block based on disposition type.
     * 
     * @param map                                   map of records
     * @throws ODataBaseException
     */
    void validateDispositionWorkInstructionBlock(Map map);
    
    /**
     * Check disposition type of dirty data.
     * 
     * @param map                                   map of records
     * @throws ODataBaseException
     */
    void validateCauseAnalysisBlock(Map map);
    
    
    /**
     * Checking the date of Defection Classification block.
     * 
     * @param map                                   map of records
     * @throws ODataBaseException
     */
    void validateDefectClassificationCauseDescBlock(Map map);
    
    /**
     * Checking the date of Discrepancy Description block Actual Condition.
     * 
     * @param map                                   map of records
     * @throws ODataBaseException
     */
    void validateDiscrepancyDescActualConditionBlock(Map map);
    
    /**
     * Checking the date of Discrepancy Description block Actual Condition at engineering disposition screen.
     * 
     * @param map                                   map of records
     * @throws ODataBaseException
     */
    void validateDispositionActionEngDispBlock(Map map);
    
    /**
     * Checking the date of Corrective Action Tab.
     * 
     * @param map                                   map of records
     * @throws ODataBaseException
     */
    void validateCorrectiveActionTabBlock(Map map);
    
    /**
     * Checking the date of Disposition Instruction Tab.
     * 
     * @param map                                   map of records
     * @throws ODataBaseException
     */
    void validateDispositionInstructionsBlock(Map map);
    /**
     * @param id
     * @param activityId
     * @param languageCode
     * @param domain
     * @param access
     */
    void deleteDispositionType(String id, String activityId, String languageCode, String domain, String access);
    /**
     * @param id
     * @param activityId
     */
    void deleteDispositionType(String id, String activityId);

    /**
     * @param id
     */
    void deleteDispositionType(String id);
    
    
    /**
     * Update block-status to pending for given disposition type.
     * 
     * @param discrepancyId                         discrepancy id
     * @param lineNumber                            line no
     * @param createdByType                         created by
     * @param disposition                           disposition
     * @throws ODataBaseException
     */
    void updateDiscItemBlockStatusToPending(String discrepancyId, Number lineNumber, String createdByType, String disposition);
    
    
    /**
     * Insert object.
     * 
     * @param discrepancyId                         discrepancy id
     * @param lineNumber                            line no
     * @param orderId                               order id
     * @throws ODataBaseException
     */
    void startDiscItemBlocks(String discrepancyId, Number lineNumber, String orderId);
    
    
    /**
     * Save the object UDV value.
     * 
     * @param discrepancyId                         discrepancy id
     * @param lineNumber                            line no
     * @param udvType                               UDV type
     * @param objectType                            object type
     * @param objectId                              object id
     * @param userId                                user id
     * @throws ODataBaseException
     */
    void showNextUDVForComponentBlock(String discrepancyId, Number lineNumber, StringBuffer udvType, String objectType, String objectId, String userId);
    
    /**
     * Get the list of records from serial pre view.
     * 
     * @throws ODataBaseException
     */
    void getSerialPreIu(String discrepancyId, Number lineNumber,
                              String orderId, String instructionId, String discrepancyType, String serialNumber,
                              String operationId, String languageCode, String arc, String partNumber, String lotNumber, Number quantity, String instructionType,
                              String textObject,String instructionText,String causeAnalysisText,String executionPlanText,String impactAssessmentText,
                              Date dateCreated, Number successFlag, String updateCounter, String userId,
                              String sampleId, String locationId, String binId, String disposition, String status,
                              String position, String workCenterId, String comments,
                              Number lotQuantity, Number sampleQuantity, Number totalQuantity, Number sequenceNumber,
                              Date startDate, Date endDate, Date dueDate, Date expirationDate,
                              String nextOperation, String nextOperationWorkCenter, String materialType, String materialId,
                              String orderType, String documentType, String revision, String reworkFlag,
                              String areaOfConcern, String typeOfError, String defectDescription, String sessionId
                              );
    
    
    /**
     * Insert serial number.
     * 
     * @throws ODataBaseException
     */
    void insertSerial(  String discrepancyId, Number lineNumber, String affectedObjectId, String affectedObjectType, String partNumber,
                        String serialNumber, String lotNumber, String sampleId, Number quantity, String position, String status,
                        String disposition, String nextOperation, String nextOperationWorkArea, String binId, String nextMaterialId,
                        String sessionId, String areaOfConcern, String locationId, String typeOfError, Date sessionDate,
                        Number sequenceNumber, String defectDescription, String materialType, String materialId,
                        String defectiveMaterialType, String defectiveMaterialId, String defectiveMaterialMeasure,
                        String defectiveMaterialNumber, String reportedOrigin, String orderId, String orderType,
                        Number lotQuantity, Number sampleQuantity, Number totalQuantity, Number successFlag,
                        Date startDate, Date endDate, Date dueDate, Date expirationDate,
                        String userId, String comments, String documentType, String revision, String reworkFlag,
                        String mmoType, String materialLotNumber, String workCenterId, String languageCode,
                        String textType, String reason );
    
    
    /**
     * Update serial number.
     * 
     * @throws ODataBaseException
     */
    void updateSerial(  String discrepancyId, Number lineNumber, String affectedObjectType, String affectedObjectId, String orderId, 
                        Number quantity, String status, String discrepancyType, String userId , String locationId, String dispositionId,
                        String comments, String reason, String partNumber, String serialNumber, Date sessionDate,
                        Number sequenceNumber, String textType, String sessionId, String documentId,
                        String revision, String orderType, String materialType, String materialId, String interArcId, 
                        String arcType, String workCenter, Number lotQuantity, Number sampleQuantity, Number totalQuantity,
                        Number successFlag, Date startDate, Date endDate, Date dueDate, Date expirationDate,
                        String lotNumber, String sampleId, String binId, String position, String nextOperation,
                        String nextOperationWorkArea, String reworkFlag, String areaOfConcern, String typeOfError,
                        String defectDescription, String languageCode);
    
    
    /**
     * Get the plain text for discrepancy Id.
     * 
     * @param discrepancyId                         discrepancy id
     * @param lineNumber                            line no
     * @throws ODataBaseException
     */
    List getDispositionInstructionPlainText( String discrepancyId, Number lineNumber );
    
    /**
     * Update discrepancy.
     * 
     * @param discrepancyId                         discrepancy id
     * @param lineNumber                            line no
     * @param text                                  texts
     * @param status                                status
     * @param quantity                              quantity
     * @throws ODataBaseException
     */
    void updateDisccrepancy(String discrepancyId, Number lineNumber, String text, String status,
                            String orderId, String partNumber, String serialNumber, String lotNumber, String sampleId,
                            Number quantity, String userQueueType, String disposition, String locationId, String binId,
                            String position, String areaOfConcern, String typeOfError, String defectDescription,
                            String discrepancyType, String languageCode, String userId, Number sequenceNumber,
                            String textType, String comments, String reason, String orderType, String workCenterId,
                            String operationId, String reworkFlag, String documentType, String revision );
    
    /**
     * @param discrepancyId          serial no
     * @param lineNumber             line no
     * @param text                   text
     * @return                       string
     */
    String dispositionActionSN( String discrepancyId, Number lineNumber, String text);
    
    /**
     * @param discrepancyId          serial no
     * @param lineNumber             line no
     * @param text                   text
     * @return                       string
     */
    String discDescAndSupportDataSN( String discrepancyId, Number lineNumber, String text);
    
    /**
     * @param discrepancyId          serial no
     * @param lineNumber             line no
     * @param orderId                order id
     * @param partDescription        part description
     * @param instructionId          instruction id
     * @param instructionText        instruction text
     */
    void updateDefectClassification( String discrepancyId, Number lineNumber, String orderId, String partDescription, 
                    String instructionId, String instructionText);
    
    /**
     * @param discrepancyId                         discrepancy id
     * @param lineNumber                            line no
     * @param text                                  text
     * @param partDescription                       part description
     * @param serialNumber                          serial no
     * @param sessionIdentifier                     session id
     * @throws ODataBaseException
     */
    void updateComponentDisposition(String discrepancyId, Number lineNumber, String text, String partDescription,
                    String serialNumber, String sessionIdentifier);
    
    
    /**
     * Update item disposition by discrepancy id and line no.
     * 
     * @throws ODataBaseException
     */
    void updateItemDispositionPre(String discrepancyId, Number lineNumber, String text, 
                                  String partDescription, String disposition,
                                  String orderId, String serialNumber, String sampleId, String status,
                                  String causePartNumber, String userId, String locationId, String nextOperation,
                                  String nextOperationWC, String errorDescription, String partNumber, String lotNumber,
                                  String binId, String position, String areaOfConcern, String typeOfError,
                                  String comments, String reworkFlag, String materialType, String materialId,
                                  String orderType, Number totalQuantity, Number lotQuantity, Number quantity,
                                  Number sampleQuantity, Number sequenceNumber, String documentType, String revision,
                                  String workCenterId, String operationId, String sessionId, Date sessionDate,
                                  Date startDate, Date endDate, Date dueDate, Date expirationDate, String textType,
                                  String languageCode, String discrepancyType, String causeSerialNumber,
                                  String causeLotNumber, String causeSampleNumber, String discrepancyClass,
                                  String reason);

    /**
     * Insert item into pre-table.
     * @throws ODataBaseException
     */
    void insertItemPre(String discrepancyId, String lineNumber, String partNo,
                       String serialNo, String lotNo, String sampleNo, String disposition, String status,
                       String locationId, String orderId, String errorDescription, String causePartNumber,
                       String causeSerialNumber, String causeLotNumber, String causeSampleNumber, String position,
                       String comments, String typeOfError, String areaOfConcern, String discrepancyClass,
                       String binId, String userId, String languageCode, Number quantity, Number lotQuantity,
                       Number sampleQuantity, Number totalQuantity, Number sequenceNumber, String nextOperation,
                       String nextOperationWorkCenter, String materialType, String materialId, String orderType,
                       Date sessionDate, Date startDate, Date endDate, Date dueDate, Date expirationDate,
                       String documentType, String revision, String reworkFlag, String textType, String sessionId,
                       String reason);
    
    /**
     * Update disposition status and location on the disposition.
     * 
     * @throws ODataBaseException
     */

    void updateDCOnDragAndDropInDi(String discrepancyId, Number lineNumber,
                                   String partNo, Number currentDiscrepancyQuantity, Number totalQuantity,
                                   Number lotQuantity, Number sampleQuantity, String enteredText, String serialNo,
                                   Number quantity, Number sequenceNumber, String disposition, String lotNo,
                                   String sampleNo, String status, String updatedBy, String errorDescription,
                                   String dbLocation, String selectedCommand);

    /**
     * Update disposition status and location on the disposition.
     * 
     * @param discrepancyId                     discrepancy id (pk)
     * @param lineNumber                        line no (pk)
     * @param enteredText                       entered text
     * @param currentQuantity                   current qty
     * @param discrepancyQuantity               qty
     * @param totalQuantity                     total qty
     * @param sequenceNumber                    sequence no
     * @param serialNumber                      sno
     * @param lotNumber                         lot no
     * @param sampleNo                          sample id
     * @param status                            status
     * @param nextBuyoffLocation                next buyoff location
     * @param errorDescription                  error description
     * @param currentLocation
     * @throws ODataBaseException
     */
    void updateBuyoffOnDragAndDropInDi(String discrepancyId, Number lineNumber,
                                       String enteredText, Number currentQuantity, Number discrepancyQuantity,
                                       Number totalQuantity, Number sequenceNumber, String serialNumber, String lotNumber, String sampleNo,
                                       String status, String nextBuyoffLocation, String errorDescription, String currentLocation);
    
    /**
     * Update tool location status and location on the dislposition.
     * 
     * @throws ODataBaseException
     */
    void updateToolOnDragAndDropInDi(String enteredText, Number lineNumber,
                                     String partNumber, Number totalQuantity, Number currentQuantity,
                                     Number discrepancyQuantity, Number sequenceNumber, String serialNumber, String sampleNo,
                                     Number lotQuantity, Number sampleQuantity, String dispositionLocation, String location,
                                     String binLocation, String status, String updatedBy, String errorDescription,
                                     String locationId, String secondPartNumber, String instructionType,
                                     String notes, String userId);
    
    /**
     * Update the position on the Discrepancy Item.
     * 
     * @throws ODataBaseException
     */
    void updatePartOnDragAndDropInDi(String enteredText, Number lineNumber,
                                     String currentLocation, Number currentQuantity, Number discrepancyQuantity,
                                     Number totalQuantity, Number sequenceNumber, String partNumber, String serialNumber,
                                     Number lotQuantity, Number sampleQuantity, String disposition, String locationId, String updatedBy,
                                     String errorDescription, String secondPartNumber, String interArcRev,
                                     String classification);
    
    /**
     * Insert process type for a discrepancy item.
     * 
     * @param discrepancyId                     discrepancy id
     * @param lineNumber                        line no
     * @param processType                       process type
     * @param constraintDescription             constraint
     * @param processCategory                   process category
     * @param processCode                       process code
     * @param languageCode                      lang code
     * @param sequenceNumber                    sequence no
     * @param userId                            user id
     */
    void insertProcessType(String discrepancyId, Number lineNumber, String processType, String constraintDescription,
                           String processCategory, String processCode, String languageCode, Number sequenceNumber,
                           String userId);
    
    /**
     * Insert part in discrepancy without any disposition.
     * 
     * @throws ODataBaseException
     */
    void insertItemPre(String discrepancyId, String lineNumber, String partNo,
                       String serialNo, String lotNo, String sampleNo, String disposition, String status,
                       String locationId, String orderId, String errorDescription, String causePartNumber,
                       String causeSerialNumber, String causeLotNumber, String causeSampleNumber, String position,
                       String comments, String typeOfError, String areaOfConcern, String discrepancyClass,
                       String binId, String userId, String languageCode, Number quantity, Number lotQuantity,
                       Number sampleQuantity, Number totalQuantity, Number sequenceNumber, String nextOperation,
                       String nextOperationWorkCenter, String materialType, String materialId, String orderType,
                       Date sessionDate, Date startDate, Date endDate, Date dueDate, Date expirationDate,
                       String documentType, String revision, String reworkFlag, String textType, String sessionId,
                       String reason, String createAs);
 

	/**
     * Retuns success number.
     * @return                  success number
     * @throws ODataBaseException
     */
    String insertItemPre(String discrepancyId, String lineNumber, String partNo,
                       String serialNo, String lotNo, String sampleNo, String disposition, String status,
                       String locationId, String orderId, String errorDescription, String causePartNumber,
                       String causeSerialNumber, String causeLotNumber, String causeSampleNumber, String position,
                       String comments, String typeOfError, String areaOfConcern, String discrepancyClass,
                       String binId, String userId, String languageCode, Number quantity, Number lotQuantity,
                       Number sampleQuantity, Number totalQuantity, Number sequenceNumber, String nextOperation,
                       String nextOperationWorkCenter, String materialType, String materialId, String orderType,
                       Date sessionDate, Date startDate, Date endDate, Date dueDate, Date expirationDate,
                       String documentType, String revision, String reworkFlag, String textType, String sessionId,
                       String reason, String createAs, String reworkCaseId);

    /**
     * Shows the UDV for the Complete tab of the given discrepancy item in the given language.
     */
    void showCompleteTabUDV(String discrepancyId, Number lineNumber, String userId, String languageCode);
}
