package com.alvotor.solumina.sfwid.application;

import com.alvotor.common.OutputParameter;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Contract for data collection operations. Many results are raw List or Map types, so callers must
 * cast entries themselves and the compiler checks none of those element types.
 */
public interface IDataCollection {

    /**
     * Operation and sequence numbers are taken as Number here but as String in several other
     * methods, so callers may need to convert between the two.
     */
    String getPartDataCollectionStatus( String orderNo, Number operationNo, Number sequenceNo, String partNo );

    void dataCollectionTypeSpcPre( String dataCollectionName );

    /**
     * Same as the one-argument overload, but also takes a format.
     */
    void dataCollectionTypeSpcPre( String dataCollectionName, String format );

    void dataCollectionTypeSpc( String dataCollectionName, String objectNo, Number operationNo, Number sequenceNo,
            Double specLimit, String unitOfMeasure, String userId, String description, String lowerLimit,
            String upperLimit, String target, String dataType );

    /**
     * The second parameter is a table name here, where the other overload takes an object number,
     * and this overload adds an operation argument.
     */
    void dataCollectionTypeSpc( String dataCollectionName, String tableName, Number operationNo, Number sequenceNo,
            Double specLimit, String unitOfMeasure, String userId, String description, String lowerLimit,
            String upperLimit, String target, String dataType, String operation );

    void insertDatColTypeDef( String dataCollectionName, String description, String unitOfMeasure, String format,
            String userId, String alias1, String alias2 );

    void insertDatColTypeDef( String dataCollectionName, String description, String unitOfMeasure, String format,
            String userId, String alias1, String alias2, String defaultValue );

    /**
     * The most complete definition insert: numeric range and coefficient fields are Double, dates
     * are Date, and the object store is raw bytes.
     */
    void insertDatColTypeDef( String dataCollectionName, String description, String unitOfMeasure, String format,
            String userId, String displayName, String title, String targetValue, String lowerLimit, String upperLimit,
            String calculatedUpperLimit, String calculatedLowerLimit, String decimalPositions, String defaultValue,
            String inputMethod, String attribute1, String attribute2, String attribute3, String attribute4,
            String attribute5, String displayFormat, Double rangeLower, Double rangeUpper, Double laxCoefficient,
            Double userField1, Double userField2, Date dataCollectionCreationDate, Date dataCollectionEditedDate,
            Date effectiveDate, Date expirationDate, Date lastSigCoordinationDate, String dependentDataCollection1,
            String dependentDataCollection2, String dependentDataCollection3, String dependentDataCollection4,
            String dependentDataCollection5, String correctDateFormat, String attribute6, String attribute7,
            String groupNumber, String smallFieldType, String notes, String dataCollectionSubject,
            String dataCollectionType, Double textMaxLength, String attribute8, String attribute9, String attribute10,
            String excludeFromIntegration, byte[] objectStore );

    /**
     * The operation number is a String here, unlike most order-operation methods in this
     * interface, which take Number.
     */
    void insertDataCollectionTool( String orderNo, String operationNo, String toolNo, String dataCollectionName,
            String userId, Number unitNo, String actualRevision );

    boolean isFormatNumericType( String format );

    /**
     * Parameter names start with a capital letter, but they are ordinary parameters.
     */
    String rightPadZeroAsPerUOMPrecision(String DataCollectionValue, Number Precision );

    void updateDataCollectionTool( String orderNo, String operationNo, String toolNo, String dataCollectionName,
            String userId, Number quantityCompleted, String comments );

    void deleteDataCollectionTool( String orderNo, String operationNo, String toolNo );

    void updateDatColTypeDef( String dataCollectionName, String description, String unitOfMeasure, String format,
            String userId, String major, String minor, String formatString );

    void updateDatColTypeDef( String dataCollectionName, String description, String unitOfMeasure, String format,
            String userId, String major, String minor, String formatString, String defaultValue );

    /**
     * Carries more fields than the matching insert, including formula, negative-value and
     * multi-entry flags, so the two parameter lists cannot be swapped.
     */
    void updateDatColTypeDef( String dataCollectionName, String description, String unitOfMeasure, String format,
            String userId, String displayName, String subject, String targetValue, String lowerLimit, String upperLimit,
            String calculatedUpperLimit, String calculatedLowerLimit, String decimalPositions, String defaultValue,
            String inputMethod, String manualCalculations, String formula, String repopulate, String allowNegative,
            String dataCollectionRule, String displayFormat, String allowForMultiEntry, Double rangeLower,
            Double rangeUpper, Double laxCoefficient, Double userField1, Double userField2,
            Date dataCollectionCreationDate, Date dataCollectionEditedDate, Date effectiveDate, Date expirationDate,
            Date lastSigCoordinationDate, String dependentDataCollection1, String dependentDataCollection2,
            String dependentDataCollection3, String dependentDataCollection4, String dependentDataCollection5,
            String deriveCalculationFormula, String groupNumber, String smallFieldType, String hasTemplate,
            String notes, String dataCollectionSubjectRv, String dataCollectionTypeRv, String excludeInAllIntegration,
            String correctDateFormat, Double textMaxLength, String attribute7, String attribute8, String attribute9,
            String attribute10, byte[] objectStore );

    void deleteDatColTypeDef( String dataCollectionName );

    /**
     * Same as the one-argument delete, but also records the acting user.
     */
    void deleteDatColTypeDef( String dataCollectionName, String userId );

    void executeDataCollectionMatrixPre( String orderNo, String operationNo, Number sequenceNo, Number releaseNo,
            String partNo );
    /**
     * Takes Number operation and sequence numbers, while the executeDataCollectionMatrixPre
     * overloads around it take a String operation number.
     */
    List validateDatColCert(String orderNo, Number oprNo, Number seqNo, String partNo);

    void executeDataCollectionMatrixPre( String orderNo, String operationNo, Number sequenceNo, Number releaseNo,
            String partNo, String factoryCode );

    void executeDataCollectionMatrixPre( String orderNo, String operationNo, Number sequenceNo, Number releaseNo,
            String partNo, String factoryCode, String userId );

    /**
     * Each overload adds trailing filter arguments; earlier overloads omit them.
     */
    void executeDataCollectionMatrixPre( String orderNo, String operationNo, Number sequenceNo, Number releaseNo,
            String partNo, String factoryCode, String userId, String status, String category, String group,
            String source );

    /**
     * Returns a String, not a boolean, so callers must compare against the returned value rather
     * than test it.
     */
    String isDataCollectionOutsideLimits( String orderNo, Number operationNo, Number sequenceNo, String partNo,
            String dataCollection, String value );

    void preCopy( String orderNo, String operationNo, Number sequenceNo, Number releaseNo, String partNo );

    Map getList( String orderNo, String operationNo, Number sequenceNo, Number releaseNo, String partNo,
            String factoryCode );

    Map getList( String orderNo, String operationNo, Number sequenceNo, Number releaseNo, String partNo,
            String factoryCode, String userId );

    Map getList( String orderNo, String operationNo, Number sequenceNo, Number releaseNo, String partNo,
            String factoryCode, String userId, String status );

    Map getList( String orderNo, String operationNo, Number sequenceNo, Number releaseNo, String partNo,
            String factoryCode, String userId, String status, String category );

    /**
     * The return type is Number; a null result cannot be ruled out from this signature.
     */
    Number dataCentricValueCheck( String orderNo, String operationNo, Number sequenceNo, Number releaseNo,
            String partNo, String factoryCode, String userId, String status, String category, String group, String source,
            String owner );

    Number dataCentricValueCheck( String orderNo, String operationNo, Number sequenceNo, Number releaseNo,
            String partNo, String factoryCode, String userId, String status, String category, String group, String source );

    List getMatrixCopyInformation( String orderNo, String operationNo, Number sequenceNo, Number releaseNo,
            String partNo, String factoryCode, String userId, String status, String category, String group );

    List getMatrixCopyInformation( String orderNo, String operationNo, Number sequenceNo, Number releaseNo,
            String partNo, String factoryCode, String userId, String status );

    /**
     * Returns void; the count comes back through the OutputParameter argument, so callers must
     * read it after the call.
     */
    void dataCentricValueCheck2( String orderNo, String operationNo, Number sequenceNo, Number releaseNo, String partNo,
            String factoryCode, String userId, String status, String category, String group, String source, String owner,
            OutputParameter Count );

    /**
     * Same as the other dataCentricValueCheck2 overload without the owner argument; the count
     * still comes back through the OutputParameter.
     */
    void dataCentricValueCheck2( String orderNo, String operationNo, Number sequenceNo, Number releaseNo, String partNo,
            String factoryCode, String userId, String status, String category, String group, String source,
            OutputParameter Count );

    Number dataCentricValueProcedure( String orderNo, String operationNo, Number sequenceNo, Number releaseNo,
            String partNo, String factoryCode, String userId, String status, String category, String group, String source,
            String owner );

    List dataCentricValueCheckForValueCnt( String orderNo, String operationNo, Number sequenceNo, Number releaseNo,
            String partNo, String factoryCode, String userId, String status, String category, String group, String source,
            String owner );

    /**
     * Adds data collection, value and buyoff number filters to the twelve-argument form.
     */
    List dataCentricValueCheckForValueCnt( String orderNo, String operationNo, Number sequenceNo, Number releaseNo,
            String partNo, String factoryCode, String userId, String status, String category, String group, String source,
            String owner, String dataCollection, String value, String buyoffNo );

    Map selectCompletedToolDataCollectionCount( String orderNo, String operationNo, Number sequenceNo, Number releaseNo,
            String partNo, String factoryCode, String userId, String status, String category, String group );

    List getDataCollectionCert( String orderNo, Number oprNo, Number seqNo, String partNo );

    List getDataCollectionFormatIsDate( String orderNo, Number oprNo, Number seqNo, String partNo );

    List getDataCollectionFormatIsDate( String orderNo, Number oprNo, Number seqNo, String partNo, String value,
            String buyoffNo, String series, String batches, String assembly );

    List skipMultiUnitsSelectionInDC( String orderNo, Number oprNo, Number seqNo, String partNo, String value,
            String buyoffNo, String series );

    List skipMultiUnitsSelectionInPart( String orderNo, Number oprNo, Number seqNo, String partNo, String value,
            String buyoffNo, String series );

    List skipMultiUnitsSelectionInPart( String orderNo, Number oprNo, Number seqNo, String partNo, String value,
            String buyoffNo, String series, String batches );

    List skipMultiUnitsSelectionInTool( String orderNo, Number oprNo, Number seqNo, String partNo, String value,
            String buyoffNo, String series );

    List skipMultiUnitsSelectionInTool( String orderNo, Number oprNo, Number seqNo, String partNo, String value,
            String buyoffNo, String series, String batches );

    List skipMultiUnitsSelectionInBuyoff( String orderNo, Number oprNo, Number seqNo, String partNo, String value,
            String buyoffNo, String series );

    void insertDatColTypeSelect( String dataCollectionName, Double displayOrder, String value, String description,
            String lookupField1, String attribute1 );

    void updateDatColTypeSelect( String dataCollectionName, Double displayOrder, String value, String description,
            String lookupField1, String attribute1, String category, String userDefined01, Double querySequence );

    void deleteDatColTypeSelect( String dataCollectionName, String value );

    void deleteDatColTypeSelect( String dataCollectionName, String value, String description );

    /**
     * The only overload without an order number parameter.
     */
    List selectOrderOperCrossDCUnitMatrix( Number oprNo, Number seqNo, String partNo, String value, String buyoffNo,
            String series, String batches );

    List selectOrderOperCrossDCUnitMatrix( String orderNo, Number oprNo, Number seqNo, String partNo, String value,
            String buyoffNo, String series, String batches );

    /**
     * Here releaseNo is a String, while other methods take it as Number.
     */
    List selectOrderOperCrossDCUnitMatrix( String orderNo, Number oprNo, Number seqNo, String partNo, String value,
            String buyoffNo, String series, String batches, String assembly, String releaseNo, String instructionCode );

    /**
     * Value is an array of strings, checked against a numeric limit.
     */
    boolean isConstantValueProper( String doc, String sampleGroup, String[] value, Number limit );

    void viewFileDataCollection( String orderNo, Number oprNo, Number seqNo, String partNo, String value );

    void viewFileDataCollection( String orderNo, Number oprNo, Number seqNo, String partNo, String value, String buyoffNo,
            String series );

    /**
     * Despite the delete name, these overloads take many definition fields; the wider one repeats
     * most of the definition columns.
     */
    void deleteDatColTypeSelect( String dataCollectionName, String value, String description, String lookupField1,
            String attribute1, String category, String userDefined01, String userDefined02, String userDefined03 );

    void deleteDatColTypeSelect( String dataCollectionName, String value, String description, String lookupField1,
            String attribute1, String category, String userDefined01, String userDefined02, String userDefined03,
            String status, String title, String subject, String targetValue, String lowerLimit, String upperLimit,
            String calculatedUpperLimit, String calculatedLowerLimit, String decimalPositions, String defaultValue,
            String inputMethod, String dependentDataCollection3, String dependentDataCollection4,
            Double laxCoefficient, Double userField1, Double userField2, Double userField3, Double userField4,
            Date dataCollectionCreationDate, Date dataCollectionEditedDate, Date effectiveDate, Date expirationDate,
            Date lastSigCoordinationDate, String dependentDataCollection5, String correctDateFormat,
            String dependentDataCollection1, String dependentDataCollection2, String attribute10, String attribute11,
            String attribute12, String userDefined04, String attribute13, String attribute14, String attribute15,
            String attribute16, String attribute17, String attribute18, Double textMaxLength, String userDefined05,
            String userDefined06, String userDefined07 );

    List selectOrderOperationDataCollectionCopy( String orderNo, Number oprNo, Number seqNo, String partNo,
            String value, String buyoffNo, String series, String batches, String assembly, String releaseNo,
            String instructionCode );

    List selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix( Number oprNo, Number seqNo, String partNo,
            String value, String buyoffNo, String series, String batches, String assembly );

    List selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix( Number oprNo, Number seqNo, String partNo,
            String value, String buyoffNo, String series, String batches, String assembly, String releaseNo );

    List selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix( Number oprNo, Number seqNo, String partNo,
            String value, String buyoffNo, String series, String batches, String assembly, String releaseNo,
            String instructionCode );

    /**
     * The MOBILE overloads take date and time stamp values as Strings; the longer form adds a Date
     * for the modified time.
     */
    void insertMOBILEDataCollections( String auditPageCode, String auditCodeSet, String pickListSpecCode,
            String componentFactoryCode, String componentPlantCode, String plantSpecCode, Number rolledOverQuantity,
            Number scrapQuantity, String clientDatumSpecCode, String clientDatumSpecRevision, String clientSpecName,
            String attribute21, String scheduledStartDate, Number componentNo, String userName, String attribute8,
            String dataCollectionValues, String attribute10, String dataCollectionTimeStamp,
            String componentPartSpecCode, String clientName, String executionStatusCode );

    void insertMOBILEDataCollections( String auditPageCode, String auditCodeSet, String pickListSpecCode,
            String componentFactoryCode, String componentPlantCode, String plantSpecCode, Number rolledOverQuantity,
            Number scrapQuantity, String clientDatumSpecCode, String clientDatumSpecRevision, String clientSpecName,
            String attribute21, String scheduledStartDate, Number componentNo, String updateLocation, String userName,
            String attribute8, String dataCollectionValues, String attribute10, String dataCollectionTimeStamp,
            String componentPartSpecCode, String clientName, String executionStatusCode, String cycleStatusCode,
            String operationDescription, Date dataCollectionModifiedDate );

    List getMobileAvailableDataCollections( String orderNo, Number oprNo, Number seqNo, String partNo );

    List getMobileUserWorkOrderControls( String userName, String groupNumber );

    List getMobileUserWorkOrderControls( String userName, String groupNumber, String auditPageCode, String components );

    List getMobileUserWorkOrderControlsCount( String userName, String groupNumber );

    List getMobileUserWorkOrderControlsCount( String userName, String groupNumber, String auditPageCode,
            String components );

    List selectDatColSelectableValue( String dataCollectionName, String dataCollectionEditType, String userId );

    /**
     * AuditCodeSet is a raw Map here, while other methods take it as a String.
     */
    String parseDcValueToClientFormatForDateAndNumeric( Map auditCodeSet, String auditPageCode, String value,
            String attributeInterfaceCode );

    Map getDCSideNote( String orderNo, Number oprNo, Number seqNo, String partNo );

    List selectOrderDCSelectableValue( String orderNo );

    List selectOrderDCSelectableValue( String orderNo, String dataCollection, String value );

    List selectOrderDCSummary( String orderNo, String dataCollection );

    List getExternalDataCollection( String orderNo, String operationNo );

    Map selectAvailableUnitsForGroupJob( Number oprNo, String buyoffNo, String series, String batches );

    List selectOrderOperCrossDCUnitMatrixPre( String orderNo, Number oprNo, Number seqNo, String partNo, String value,
            String buyoffNo, String series, String batches, String assembly, String releaseNo );

    void viewTemplateFileDataCollection( String orderNo, Number oprNo, Number seqNo, String partNo, String value,
            String buyoffNo, String series, String batches, String assembly, String releaseNo, String instructionCode,
            String partName, String factoryCode, String partRevision, String mimeType, String fileName );

    void viewTemplateFileDataCollection( String orderNo, Number oprNo, Number seqNo, String partNo, String value,
            String buyoffNo, String series, String batches, String assembly, String releaseNo, String instructionCode,
            String partName, String factoryCode, String partRevision, String mimeType, String fileName, String userId );

    List getFileNameLookup( String dataCollection );

    void preCopyTemplateFile( String orderNo, String operationNo, Number sequenceNo, Number releaseNo, String partNo,
            String factoryCode, String insDescription, String recursive );

    /**
     * SampleGroup is an array here, where isConstantValueProper takes it as a single String.
     */
    boolean isConstantProperForNumericFormat( String doc, String[] sampleGroup, Number limit, boolean value );

    /**
     * Sequence and operation numbers are Strings here; rows are returned as name-to-value maps.
     */
    List<Map<String, Object>> getOrderCompPartDataCollectionSerialNumbers( String orderNo, String operationNo,
            String sequenceNo, String componentPartNumber, String componentFactory, String componentPlant,
            String batchNo, String assemblyName, String useCaseCode, String predicateCode, String itemGroupPo,
            String itemFamily, String partName
    );

    /**
     * Same as the serial-number lookup, but adds a group job number.
     */
    List<Map<String, Object>> getOrderCompPartDataCollectionLotNumbers( String orderNo, String operationNo,
            String sequenceNo, String componentPartNumber, String componentFactory, String componentPlant,
            String batchNo, String assemblyName, String useCaseCode, String predicateCode, String itemGroupPo,
            String itemFamily, String partName, String groupJobNo
    );

}
