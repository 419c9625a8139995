/*
 * Declares operations in three groups. The first maintains data collection type definitions, their
 * selectable values and their tools, addressed by datColType or stdDatColId. The second works data
 * collections on an order operation or step, addressed by orderId, operationKey and stepKey,
 * through matrix, copy, value-count and unit-skip calls. The third covers mobile and template-file
 * capture. Overloads of one name mostly append parameters at the end, but getList inserts one
 * mid-list and dataCentricValueCheck drops one, so reusing an argument list across overloads can
 * compile yet bind values to the wrong parameter. dataCentricValueCheck2 is the only method taking
 * an OutputParameter.
 */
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
    String getPartDataCollectionStatus( String orderId, Number operationKey, Number stepKey, String partDataCollectionId );

    /**
     * Takes only dataCollectionType and returns void.
     */
    void dataCollectionTypeSpcPre( String dataCollectionType );

    /**
     * Same as the one-argument overload, but also takes the stdDatColId the definition is looked
     * up by.
     */
    void dataCollectionTypeSpcPre( String dataCollectionType, String stdDatColId );

    /**
     * The spec limits are Number, but subGroupDataPointCount is Double and dataCollectionStartDate
     * is a String, so a caller holding a Date formats it first. The seven values from
     * westernElectricRules on are all Strings and type-check in any order.
     */
    void dataCollectionTypeSpc( String dataCollectionType, String dataCollectionTypeDescription, Number upperSpecLimit, Number lowerSpecLimit,
            Double subGroupDataPointCount, String westernElectricRules, String dataCollectionStartDate, String initializeFlag, String orderStopFlag,
            String transType, String format, String spcFlag );

    /**
     * Same as the other overload with stdDatColId added at the end; the other overload passes null
     * for it.
     */
    void dataCollectionTypeSpc( String dataCollectionType, String dataCollectionTypeDescription, Number upperSpecLimit, Number lowerSpecLimit,
            Double subGroupDataPointCount, String westernElectricRules, String dataCollectionStartDate, String initializeFlag, String orderStopFlag,
            String transType, String format, String spcFlag, String stdDatColId );

    /**
     * Takes seven String parameters ending in ucfDatColFlag1. Since all are Strings, the compiler
     * does not check their order.
     */
    void insertDatColTypeDef( String datColType, String datColTypeDesc, String format, String spcFlag,
            String ucfDatColVch1, String ucfDatColVch2, String ucfDatColFlag1 );

    /**
     * Keeps the seven leading positions and adds selectableDcFlag eighth; the widest insert starts
     * with this same eight-value prefix.
     */
    void insertDatColTypeDef( String datColType, String datColTypeDesc, String format, String spcFlag,
            String ucfDatColVch1, String ucfDatColVch2, String ucfDatColFlag1, String selectableDcFlag );

    /**
     * The most complete definition insert: numeric range and coefficient fields are Double, dates
     * are Date, and the object store is raw bytes.
     */
    void insertDatColTypeDef( String datColType, String datColTypeDesc, String format, String spcFlag,
            String ucfDatColVch1, String ucfDatColVch2, String ucfDatColFlag1, String selectableDcFlag, String ucfDatColVch3, String ucfDatColVch4,
            String ucfDatColVch5, String ucfDatColVch6, String ucfDatColVch7, String ucfDatColVch8,
            String ucfDatColVch9, String ucfDatColVch10, String ucfDatColVch11, String ucfDatColVch12, String ucfDatColVch13,
            String ucfDatColVch14, String ucfDatColVch15, Double ucfDatColNum1, Double ucfDatColNum2, Double ucfDatColNum3,
            Double ucfDatColNum4, Double ucfDatColNum5, Date ucfDatColDate1, Date ucfDatColDate2,
            Date ucfDatColDate3, Date ucfDatColDate4, Date ucfDatColDate5, String ucfDatColFlag2,
            String ucfDatColFlag3, String ucfDatColFlag4, String ucfDatColFlag5,
            String ucfDatColVch2551, String ucfDatColVch2552, String ucfDatColVch2553, String ucfDatColVch40001,
            String ucfDatColVch40002, String uom, String certificate, String inspectionMethod,
            String toolingFlag, Double frequency, String identicalFlag, String controlPlanId, String resultId,
            String fileName, byte[] fileData );

    /**
     * Leads with stdDatColId, toolNo and toolChange, the same three values that
     * deleteDataCollectionTool takes. toolQty is the only Number.
     */
    void insertDataCollectionTool( String stdDatColId, String toolNo, String toolChange, String serialFlag,
            String expFlag, Number toolQty, String toolNotes );

    /**
     * Returns a boolean from the format code alone; isConstantValueProper takes the same kind of
     * format String alongside the value.
     */
    boolean isFormatNumericType( String format );

    /**
     * Parameter names start with a capital letter, but they are ordinary parameters.
     */
    String rightPadZeroAsPerUOMPrecision(String datColValue, Number decimalDigits );

    /**
     * Its seven parameters match insertDataCollectionTool in order and type, so only the method
     * name selects insert or update.
     */
    void updateDataCollectionTool( String stdDatColId, String toolNo, String toolChange, String serialFlag,
            String expFlag, Number toolQty, String toolNotes );

    /**
     * Takes exactly the first three parameters of the tool insert and update.
     */
    void deleteDataCollectionTool( String stdDatColId, String toolNo, String toolChange );

    /**
     * Adds obsoleteRecordFlag fifth, which moves ucfDatColVch1 from position five to six compared
     * with insertDatColTypeDef. Reusing the eight-argument insert's argument list here compiles,
     * since all are Strings, but puts ucfDatColVch1's value into obsoleteRecordFlag.
     */
    void updateDatColTypeDef( String datColType, String datColTypeDesc, String format, String spcFlag,
            String obsoleteRecordFlag, String ucfDatColVch1, String ucfDatColVch2, String ucfDatColFlag1 );

    /**
     * Appends selectableDcFlag ninth. These nine parameters are the same, in order and type, as
     * those of the narrower deleteDatColTypeSelect overload.
     */
    void updateDatColTypeDef( String datColType, String datColTypeDesc, String format, String spcFlag,
            String obsoleteRecordFlag, String ucfDatColVch1, String ucfDatColVch2, String ucfDatColFlag1, String selectableDcFlag );

    /**
     * Carries obsoleteRecordFlag and stdDatColId besides the fields of the matching insert, so the
     * two parameter lists cannot be swapped.
     */
    void updateDatColTypeDef( String datColType, String datColTypeDesc, String format, String spcFlag,
            String obsoleteRecordFlag, String ucfDatColVch1, String ucfDatColVch2, String ucfDatColFlag1, String selectableDcFlag, String ucfDatColVch3,
            String ucfDatColVch4, String ucfDatColVch5, String ucfDatColVch6, String ucfDatColVch7,
            String ucfDatColVch8, String ucfDatColVch9, String ucfDatColVch10, String ucfDatColVch11, String ucfDatColVch12,
            String ucfDatColVch13, String ucfDatColVch14, String ucfDatColVch15, Double ucfDatColNum1,
            Double ucfDatColNum2, Double ucfDatColNum3, Double ucfDatColNum4, Double ucfDatColNum5,
            Date ucfDatColDate1, Date ucfDatColDate2, Date ucfDatColDate3, Date ucfDatColDate4,
            Date ucfDatColDate5, String ucfDatColFlag2, String ucfDatColFlag3,
            String ucfDatColFlag4, String ucfDatColFlag5, String ucfDatColVch2551,
            String ucfDatColVch2552, String ucfDatColVch2553, String ucfDatColVch40001, String ucfDatColVch40002,
            String stdDatColId, String uom, String certificate, String inspectionMethod,
            String toolingFlag, Double frequency, String identicalFlag, String controlPlanId, String resultId,
            String fileName, byte[] fileData );

    /**
     * This form takes stdDatColId, while the two-argument overload takes datColType and desc
     * instead, so the two are called with different values.
     */
    void deleteDatColTypeDef( String stdDatColId );

    /**
     * Same as the one-argument delete, but also records the acting user.
     */
    void deleteDatColTypeDef( String datColType, String desc );

    /**
     * dataCollectionType comes first, ahead of the order, operation and step keys. Each longer
     * overload keeps these five positions and appends fromSidePanelFlag, then calledFrom, then
     * four more values.
     */
    void executeDataCollectionMatrixPre( String dataCollectionType, String orderId, Number operationKey, Number stepKey,
            String dataCollectionList );
    /**
     * Takes one String of data collection ids, whereas getDataCollectionCert takes a single
     * dataCollectionId. The raw List result is unchecked.
     */
    List validateDatColCert(String orderId, Number operationKey, Number stepKey, String dataCollectionIdList);

    /**
     * Appends fromSidePanelFlag as a sixth String.
     */
    void executeDataCollectionMatrixPre( String dataCollectionType, String orderId, Number operationKey, Number stepKey,
            String dataCollectionList, String fromSidePanelFlag );

    /**
     * Appends calledFrom seventh; the eleven-argument form keeps all seven of these positions.
     */
    void executeDataCollectionMatrixPre( String dataCollectionType, String orderId, Number operationKey, Number stepKey,
            String dataCollectionList, String fromSidePanelFlag, String calledFrom );

    /**
     * Each overload adds trailing filter arguments; earlier overloads omit them.
     */
    void executeDataCollectionMatrixPre( String dataCollectionType, String orderId, Number operationKey, Number stepKey,
            String dataCollectionList, String fromSidePanelFlag, String calledFrom, String operationStatus, String orderControlType, String mustIssuePartsFlag,
            String groupJobNo );

    /**
     * Returns a String, not a boolean, so callers must compare against the returned value rather
     * than test it.
     */
    String isDataCollectionOutsideLimits( String orderId, Number operationKey, Number stepKey, String lotId,
            String serialId, String dataCollectionId );

    /**
     * Takes the same five parameters, in the same order and types, as the five-argument
     * executeDataCollectionMatrixPre; preCopyTemplateFile extends this list with unit lists.
     */
    void preCopy( String dataCollectionType, String orderId, Number operationKey, Number stepKey, String dataCollectionList );

    /**
     * multiSelect is sixth here; the seven-argument form inserts referenceId before it, moving
     * multiSelect to seventh.
     */
    Map getList( String dataCollectionType, String orderId, Number operationKey, Number stepKey, String dataCollectionList,
            String multiSelect );

    /**
     * Extending a six-argument call by appending a value would still compile, since all are
     * Strings, but would bind the multiSelect value to referenceId. referenceId has to go sixth.
     */
    Map getList( String dataCollectionType, String orderId, Number operationKey, Number stepKey, String dataCollectionList,
            String referenceId, String multiSelect );

    /**
     * Appends userId after multiSelect.
     */
    Map getList( String dataCollectionType, String orderId, Number operationKey, Number stepKey, String dataCollectionList,
            String referenceId, String multiSelect, String userId );

    /**
     * Appends groupJobNo after userId. Every getList form returns a raw Map.
     */
    Map getList( String dataCollectionType, String orderId, Number operationKey, Number stepKey, String dataCollectionList,
            String referenceId, String multiSelect, String userId, String groupJobNo );

    /**
     * The return type is Number; a null result cannot be ruled out from this signature.
     */
    Number dataCentricValueCheck( String matrixType, String orderId, Number operationKey, Number stepKey,
            String dataCollectionList, String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String columnDelimiter,
            String orderControlType );

    /**
     * Drops columnDelimiter, so orderControlType moves from twelfth to eleventh. An
     * eleven-argument call binds here and a twelve-argument call binds to the other form, with no
     * type check to tell the two apart.
     */
    Number dataCentricValueCheck( String matrixType, String orderId, Number operationKey, Number stepKey,
            String dataCollectionList, String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String orderControlType );

    /**
     * Takes a single fromNumber and a toNumberList, with orderControlType before
     * dataCollectionList. In dataCentricValueCheck, by contrast, dataCollectionList is fifth.
     */
    List getMatrixCopyInformation( String matrixType, String orderId, Number operationKey, Number stepKey,
            String fromNumber, String toNumberList, String orderControlType, String dataCollectionList, String recordDelimiter, String columnDelimiter );

    /**
     * Takes the same first eight values, without recordDelimiter and columnDelimiter.
     */
    List getMatrixCopyInformation( String matrixType, String orderId, Number operationKey, Number stepKey,
            String fromNumber, String toNumberList, String orderControlType, String dataCollectionList );

    /**
     * Returns void; the count comes back through the OutputParameter argument, so callers must
     * read it after the call.
     */
    void dataCentricValueCheck2( String matrixType, String orderId, Number operationKey, Number stepKey, String dataCollectionList,
            String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String columnDelimiter, String orderControlType,
            OutputParameter valueCount );

    /**
     * Same as the other dataCentricValueCheck2 overload without columnDelimiter; the count
     * still comes back through the OutputParameter.
     */
    void dataCentricValueCheck2( String matrixType, String orderId, Number operationKey, Number stepKey, String dataCollectionList,
            String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String orderControlType,
            OutputParameter valueCount );

    /**
     * Its twelve parameters and Number return match the twelve-argument dataCentricValueCheck, so
     * the two differ by name alone.
     */
    Number dataCentricValueProcedure( String matrixType, String orderId, Number operationKey, Number stepKey,
            String dataCollectionList, String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String columnDelimiter,
            String orderControlType );

    /**
     * Takes the same twelve parameters as the twelve-argument dataCentricValueCheck, but returns a
     * raw List rather than a Number.
     */
    List dataCentricValueCheckForValueCnt( String matrixType, String orderId, Number operationKey, Number stepKey,
            String dataCollectionList, String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String columnDelimiter,
            String orderControlType );

    /**
     * Adds orientationFlag, groupJobNo and groupJobUnits to the twelve-argument form.
     */
    List dataCentricValueCheckForValueCnt( String matrixType, String orderId, Number operationKey, Number stepKey,
            String dataCollectionList, String serialNumber, String lotNumber, String orderNumber, String crossWorkOrderFlag, String recordDelimiter, String columnDelimiter,
            String orderControlType, String orientationFlag, String groupJobNo, String groupJobUnits );

    /**
     * Takes serialNumberList and lotNumber but no orderNumber, crossWorkOrderFlag or
     * orderControlType, and ends with orientationFlag. The raw Map result is unchecked.
     */
    Map selectCompletedToolDataCollectionCount( String matrixType, String orderId, Number operationKey, Number stepKey,
            String dataCollectionList, String serialNumberList, String lotNumber, String recordDelimiter, String columnDelimiter, String orientationFlag );

    /**
     * Takes a single dataCollectionId, whereas validateDatColCert takes a list of them.
     */
    List getDataCollectionCert( String orderId, Number operationKey, Number stepKey, String dataCollectionId );

    /**
     * The four-key form; the nine-argument overload adds unit lists, order control and a
     * cross-order flag.
     */
    List getDataCollectionFormatIsDate( String orderId, Number operationKey, Number stepKey, String dataCollectionId );

    /**
     * The unit lists come serial, then lot, then order, each as one String, followed by
     * orderControl and crossOrderFlag.
     */
    List getDataCollectionFormatIsDate( String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialNoList,
            String lotNoList, String orderNoList, String orderControl, String crossOrderFlag );

    /**
     * crossWorkOrderFlag comes fourth, ahead of dataCollectionId, unlike most methods here, which
     * put the id fourth. The part, tool and buyoff skip methods share this layout.
     */
    List skipMultiUnitsSelectionInDC( String orderId, Number operationKey, Number stepKey, String crossWorkOrderFlag, String dataCollectionId,
            String skipFlag, String orderControlType );

    /**
     * Has the same layout as the data collection form, with partDataCollectionId in fifth place.
     */
    List skipMultiUnitsSelectionInPart( String orderId, Number operationKey, Number stepKey, String crossWorkOrderFlag, String partDataCollectionId,
            String skipFlag, String orderControlType );

    /**
     * Appends serialNo as an eighth String.
     */
    List skipMultiUnitsSelectionInPart( String orderId, Number operationKey, Number stepKey, String crossWorkOrderFlag, String partDataCollectionId,
            String skipFlag, String orderControlType, String serialNo );

    /**
     * toolIdList takes the fifth place, so here the id slot holds a list rather than a single id.
     */
    List skipMultiUnitsSelectionInTool( String orderId, Number operationKey, Number stepKey, String crossWorkOrderFlag, String toolIdList,
            String skipFlag, String orderControlType );

    /**
     * Appends serialNumber as an eighth String.
     */
    List skipMultiUnitsSelectionInTool( String orderId, Number operationKey, Number stepKey, String crossWorkOrderFlag, String toolIdList,
            String skipFlag, String orderControlType, String serialNumber );

    /**
     * buyoffId and status fill the fifth and sixth places, which the other skip methods use for an
     * id and skipFlag. No serial-number overload is declared.
     */
    List skipMultiUnitsSelectionInBuyoff( String orderId, Number operationKey, Number stepKey, String crossWorkOrderFlag, String buyoffId,
            String status, String orderControlType );

    /**
     * dispLineNumber is a Double, not a Number. Java will not box an int or Integer into Double,
     * so such an argument must be converted before the call.
     */
    void insertDatColTypeSelect( String stdDatColId, Double dispLineNumber, String format, String validResultFlag,
            String datColValue, String datColValueDesc );

    /**
     * Inserts obsoleteRecordFlag before validResultFlag and appends oldDatColValue and
     * oldDispLineNumber, whose types match the new datColValue and dispLineNumber.
     */
    void updateDatColTypeSelect( String stdDatColId, Double dispLineNumber, String format, String obsoleteRecordFlag,
            String validResultFlag, String datColValue, String datColValueDesc, String oldDatColValue, Double oldDispLineNumber );

    /**
     * This form takes datColType; the three-argument form takes stdDatColId and format instead.
     */
    void deleteDatColTypeSelect( String datColType, String datColValue );

    /**
     * Unlike the select-value insert and update, this form takes no dispLineNumber.
     */
    void deleteDatColTypeSelect( String stdDatColId, String datColValue, String format );

    /**
     * The only overload without an order number parameter.
     */
    List selectOrderOperCrossDCUnitMatrix( Number operationKey, Number stepKey, String dataCollectionId, String orderControlType, String lotNumbers,
            String orderNumbers, String serialNumbers );

    /**
     * The unit lists come lot, then order, then serial here, unlike most methods, which put serial
     * first. All are Strings, so a reordered call still compiles.
     */
    List selectOrderOperCrossDCUnitMatrix( String orderId, Number operationKey, Number stepKey, String dataCollectionId, String orderControlType,
            String lotNumbers, String orderNumbers, String serialNumbers );

    /**
     * Appends calledFrom, lastFlag and groupJobNo; selectOrderOperCrossDCUnitMatrixPre takes this
     * same list without lastFlag.
     */
    List selectOrderOperCrossDCUnitMatrix( String orderId, Number operationKey, Number stepKey, String dataCollectionId, String orderControlType,
            String lotNumbers, String orderNumbers, String serialNumbers, String calledFrom, String lastFlag, String groupJobNo );

    /**
     * constantValue is checked against format, a Numeric value also against decimalDigits; the
     * error message is returned in msg.
     */
    boolean isConstantValueProper( String constantValue, String format, String[] msg, Number decimalDigits );

    /**
     * The five-value form; the seven-argument overload adds lotNumber and groupJobNo.
     */
    void viewFileDataCollection( String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialNumber );

    /**
     * Adds lotNumber and groupJobNo after serialNumber.
     */
    void viewFileDataCollection( String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialNumber, String lotNumber,
            String groupJobNo );

    /**
     * Despite the delete name, these overloads take many definition fields; the wider one repeats
     * most of the definition columns.
     */
    void deleteDatColTypeSelect( String datColType, String datColTypeDesc, String format, String spcFlag,
            String obsoleteRecordFlag, String ucfDatColVch1, String ucfDatColVch2, String ucfDatColFlag1, String selectableDcFlag );

    /**
     * Its parameters match the widest updateDatColTypeDef in order and type up to resultId,
     * without fileName and fileData.
     */
    void deleteDatColTypeSelect( String datColType, String datColTypeDesc, String format, String spcFlag,
            String obsoleteRecordFlag, String ucfDatColVch1, String ucfDatColVch2, String ucfDatColFlag1, String selectableDcFlag,
            String ucfDatColVch3, String ucfDatColVch4, String ucfDatColVch5, String ucfDatColVch6, String ucfDatColVch7, String ucfDatColVch8,
            String ucfDatColVch9, String ucfDatColVch10, String ucfDatColVch11, String ucfDatColVch12,
            String ucfDatColVch13, String ucfDatColVch14, String ucfDatColVch15,
            Double ucfDatColNum1, Double ucfDatColNum2, Double ucfDatColNum3, Double ucfDatColNum4, Double ucfDatColNum5,
            Date ucfDatColDate1, Date ucfDatColDate2, Date ucfDatColDate3, Date ucfDatColDate4,
            Date ucfDatColDate5, String ucfDatColFlag2, String ucfDatColFlag3,
            String ucfDatColFlag4, String ucfDatColFlag5, String ucfDatColVch2551, String ucfDatColVch2552,
            String ucfDatColVch2553, String ucfDatColVch40001, String ucfDatColVch40002, String stdDatColId, String uom,
            String certificate, String inspectionMethod, String toolingFlag, Double frequency, String identicalFlag,
            String controlPlanId, String resultId );

    /**
     * The source unit comes as a single serialNumber, lotNumber and orderNumber, and the targets
     * as to-prefixed lists. dataCollectionId comes last rather than fourth.
     */
    List selectOrderOperationDataCollectionCopy( String orderId, Number operationKey, Number stepKey, String orderControl,
            String serialNumber, String lotNumber, String orderNumber, String toSerialNumberList, String toLotNumberList, String toOrderNumberList,
            String dataCollectionId );

    /**
     * operationKey leads and orderId comes fourth, after dataCollectionId. The unit lists run
     * serial, then order, then lot.
     */
    List selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix( Number operationKey, Number stepKey, String dataCollectionId,
            String orderId, String orderControl, String serialNumberList, String orderNumberList, String lotNumberList );

    /**
     * Appends calledFrom.
     */
    List selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix( Number operationKey, Number stepKey, String dataCollectionId,
            String orderId, String orderControl, String serialNumberList, String orderNumberList, String lotNumberList, String calledFrom );

    /**
     * Appends crossOrderFlag after calledFrom.
     */
    List selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix( Number operationKey, Number stepKey, String dataCollectionId,
            String orderId, String orderControl, String serialNumberList, String orderNumberList, String lotNumberList, String calledFrom,
            String crossOrderFlag );

    /**
     * The MOBILE overloads take date and time stamp values as Strings; the longer form adds a Date
     * for the modified time.
     */
    void insertMOBILEDataCollections( String orderNumberList, String orderId, String serialNumberList,
            String serialId, String lotNumberList, String lotId, Number operationKey,
            Number stepKey, String tagType, String relatedKey1, String relatedKey2,
            String firstInfo, String secondInfo, Number quantity, String value, String status,
            String comments, String componentSerialNumber, String componentLotNumber,
            String spoolNumber, String expirationDate, String calledFrom );

    /**
     * Extends the twenty-two-argument form with three String values and a Date. The expirationDate
     * before them stays a String.
     */
    void insertMOBILEDataCollections( String orderNumberList, String orderId, String serialNumberList,
            String serialId, String lotNumberList, String lotId, Number operationKey,
            Number stepKey, String tagType, String relatedKey1, String relatedKey2,
            String firstInfo, String secondInfo, Number quantity, String value, String status,
            String comments, String componentSerialNumber, String componentLotNumber, String spoolNumber,
            String expirationDate, String calledFrom, String optionalDataCollection1Value, String optionalDataCollection2Value,
            String optionalDataCollection3Value, Date optionalDataCollection4Value );

    /**
     * Takes a single serialNumber besides the three order keys.
     */
    List getMobileAvailableDataCollections( String orderId, Number operationKey, Number stepKey, String serialNumber );

    /**
     * The two-argument form; the four-argument overload adds userId and assignedWorkCenter.
     */
    List getMobileUserWorkOrderControls( String orderId, String serialNumber );

    /**
     * Appends userId and assignedWorkCenter.
     */
    List getMobileUserWorkOrderControls( String orderId, String serialNumber, String userId, String assignedWorkCenter );

    /**
     * Returns a raw List, not a Number.
     */
    List getMobileUserWorkOrderControlsCount( String orderId, String serialNumber );

    /**
     * Appends userId and assignedWorkCenter, as the non-count overload does.
     */
    List getMobileUserWorkOrderControlsCount( String orderId, String serialNumber, String userId,
            String assignedWorkCenter );

    /**
     * Takes a whereClause String, as selectOrderDCSummary, getExternalDataCollection and the
     * component-part lookups also do.
     */
    List selectDatColSelectableValue( String stdDatColId, String format, String whereClause );

    /**
     * AuditCodeSet is a raw Map here, while other methods take it as a String.
     */
    String parseDcValueToClientFormatForDateAndNumeric( Map map, String dcValue, String dcFormat,
            String dcValueKey );

    /**
     * Returns a raw Map, whereas ICDCVariable.sideNote returns a String for the same four leading
     * keys.
     */
    Map getDCSideNote( String orderId, Number operationKey, Number stepKey, String dataCollectionId );

    /**
     * The one-argument form; the three-argument overload adds datColUom and resultId.
     */
    List selectOrderDCSelectableValue( String datColType );

    /**
     * Appends datColUom and resultId after datColType.
     */
    List selectOrderDCSelectableValue( String datColType, String datColUom, String resultId );

    /**
     * Takes only orderId and a whereClause, with no operation or step key.
     */
    List selectOrderDCSummary( String orderId, String whereClause );

    /**
     * Takes calledFrom first, then a whereClause, and no order keys.
     */
    List getExternalDataCollection( String calledFrom, String whereClause );

    /**
     * Takes stepKey but neither orderId nor operationKey, and takes a dataCollectionIds String
     * rather than a single id.
     */
    Map selectAvailableUnitsForGroupJob( Number stepKey, String tagType, String dataCollectionIds, String groupJobNo );

    /**
     * Takes the same first nine parameters as the eleven-argument
     * selectOrderOperCrossDCUnitMatrix, then groupJobNo directly, without lastFlag.
     */
    List selectOrderOperCrossDCUnitMatrixPre( String orderId, Number operationKey, Number stepKey, String dataCollectionId, String orderControlType,
            String lotNumbers, String orderNumbers, String serialNumbers, String calledFrom, String groupJobNo );

    /**
     * Takes sixteen parameters ending in templateFileId; the seventeen-argument overload appends
     * calledFromButton.
     */
    void viewTemplateFileDataCollection( String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialNumber,
            String lotNumber, String orderNumber, String orderControl, String DatColCertification, String crossOrderFlag, String orientationFlag,
            String operationStatus, String grpJobNumber, String calledFrom, String comments, String templateFileId );

    /**
     * Takes the same sixteen positions and types as the other form, then calledFromButton.
     */
    void viewTemplateFileDataCollection( String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialNumber,
            String lotNumber, String orderNumber, String orderControl, String datColCertification, String crossOrderFlag, String orientationFlag,
            String operationStatus, String grpJobNumber, String calledFrom, String comments, String templateFileId, String calledFromButton );

    /**
     * Takes the ids as one String and returns a raw List.
     */
    List getFileNameLookup( String templateFileIds );

    /**
     * Starts with the five parameters of preCopy, then takes serial, lot and order lists.
     */
    void preCopyTemplateFile( String dataCollectionType, String orderId, Number operationKey, Number stepKey, String dataCollectionList,
            String serialNumberList, String lotNumberList, String orderNumberList );

    /**
     * SampleGroup is an array here, where isConstantValueProper takes it as a single String.
     */
    boolean isConstantProperForNumericFormat( String constantValue, String[] msg, Number decimalDigits, boolean isConstantOk );

    /**
     * Sequence and operation numbers are Strings here; rows are returned as name-to-value maps.
     */
    List<Map<String, Object>> getOrderCompPartDataCollectionSerialNumbers( String assignItemId, String orderId,
            String compRefDes, String plannedItemId, String partAction, String operkey,
            String compPartNo, String compPartRev, String mustIssuePartFlag, String serialNo, String asWorkedBomId,
            String serialFlag, String whereClause
    );

    /**
     * Same as the serial-number lookup, but adds a group job number.
     */
    List<Map<String, Object>> getOrderCompPartDataCollectionLotNumbers( String assignItemId, String orderId,
            String compRefDes, String plannedItemId, String partAction, String operkey,
            String compPartNo, String compPartRev, String mustIssuePartFlag, String serialNo, String asWorkedBomId,
            String lotFlag, String compSerialNo, String whereClause
    );

}
