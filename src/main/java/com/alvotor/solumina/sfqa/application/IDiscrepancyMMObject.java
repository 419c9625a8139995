package com.alvotor.solumina.sfqa.application;

/**
 * Contract for MM objects held in a temp table per discrepancy item. Update identifies the object
 * by the same discrepancy, line, order, part, object type and id as insert, and also records
 * status, user, comment and quantity.
 */
public interface IDiscrepancyMMObject
{
    /**
     * Insert MM object into the temp table.
     *
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param refId
     * @param objectId
     * @param textType
     * @param blockId
     * @param dragDisplayLineNo
     * @param dropDisplayLineNo
     *
     * @throws ODataBaseException An error occurred.
     */
    void insertDiscrepancyMMObjects(
                    String discrepancyId, Number discrepancyLineNumber, String refId,
                    String objectId, String textType, String blockId,
                    Number dragDisplayLineNo, Number dropDisplayLineNo);

    /**
     * Moves an MM object on drag and drop by updating its display line number.
     *
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param objectId
     * @param textType
     * @param blockId
     * @param dragObjectDataColId
     * @param dropObjectDataColId 
     * @param dragRefId 
     * @param dropRefId 
     * @param dragDisplayLineNo 
     * @param dropDisplayLineNo
     *
     * @throws ODataBaseException An error occurred.
     */
    void updateDiscrepancyMMObjects(
                    String discrepancyId, Number discrepancyLineNumber, String objectId,
                    String textType, String blockId, String dragObjectDataColId, 
                    String dropObjectDataColId, String dragRefId, String dropRefId,
                    Number dragDisplayLineNo, Number dropDisplayLineNo);
}
