/*
 * Declares the part-level counterpart of the item persistence operations, keyed by PartId and
 * taking Part arrays for batch writes. It covers part inserts, updates, revisions and obsoleting,
 * type and subtype checks, and usage checks across plans, work orders, BOMs and discrepancies. It
 * also holds stock-UOM changes, item type definitions and security-group deletion. It declares no
 * tool writes and no phantom-kit or attachment methods.
 */
package com.alvotor.solumina.planning.item;

import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.domain.ItemDescAll;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetail;
import com.alvotor.solumina.sfpl.domain.ItemTypeDef;

import java.util.List;

public interface PartApplicationDao {
    String getNextStringValue();

    Part selectPartInfo(PartId partId);

    Part selectDefaultInfoFromMaxRevision(PartId partId);

    /**
     * insertParts returns void, while updateParts returns a ProcessingMessage list.
     */
    void insertParts(Part[] parts);

    List<ProcessingMessage> updateParts(Part[] parts);

    void insertRevisions(Part[] parts);

    void obsoleteParts(Part[] parts);

    /**
     * Returns a boxed Boolean, so a null result is possible besides true and false.
     */
    Boolean selectUomIntegerFlagForPart(PartId partId);

    boolean selectDiscrepancyComponentExists(PartId partId);

    boolean selectEBomExists(PartId partId);

    boolean selectPartTypeExists(String partTypeElementValue);

    boolean selectItemSubtypeExists(String partType, String partSubtypeElementValue);

    boolean selectLocationExists(String partLocElementValue);

    boolean selectProgramExists(String partProgElementValue);

    boolean selectWorkOrderDataCollectionExists(PartId partId);

    boolean isSerailPlanMakePart(Part partInfo);

    boolean isNonIntegerPlanComponent(Part partInfo);

    boolean isSerialOrderComponent(PartId partId);

    boolean isNonIntegerOrderComponent(PartId partId);

    boolean isSerialPlanComponent(Part part);

    boolean isSerialPartRevision(PartId partId);

    boolean isNewStockUom(Part item);

    /**
     * The third argument is a user locale, not the program and work location of the item-level
     * findItemDescAll.
     */
    public abstract ItemDescAll findItemDescAll(String elementValue, String elementRev, String elementUserlocale);

    int updateOtherPart(Part item);

    UomDef getUomDef(String uomCode);

    boolean selectStockUomExists(String elementValue, String uomCode);

    boolean isPartAssignedAsAlternatePart(String elementValue);

    boolean selectPlanMakePartExists(String elementValue, Boolean isSerial);

    boolean selectWorkOrderMakePartExists(String elementValue);

    boolean selectDiscrepancyExists(String elementValue);

    boolean isPartMBomOrComponentInMBom(Part pDef);

    /**
     * Both flags are boxed Booleans, and the result is an int count or code rather than a boolean.
     */
    int selectIsSerialItem(String elementValue, Boolean planSerialFlag, Boolean orderSerialFlag);

    /**
     * Takes a primitive ignoreRelaxedUom flag beside the boxed isSerial flag.
     */
    boolean selectPlanComponentExists(String elementValue, Boolean isSerial, boolean ignoreRelaxedUom);

    boolean selectWorkOrderComponentExists(String elementValue, Boolean isSerial);

    boolean selectWorkOrderComponentQuantityExists(String itemNo);

    int updateStockUomByPartNo(ItemProgramDetail progDetail, String itemNo);

    /**
     * Returns an array of every revision record found for the given part's number.
     */
    Part[] selectPartRevisionsForPartNumber(Part part);

    boolean selectPartExternalPlmNumberExists(PartId tempId);

    String selectItemId(PartId tempId);

    boolean selectToolExists(PartId item);

    ItemTypeDef selectItemTypeInfo(String type,String subType);

    void insertItemType(ItemTypeDef itemTypeDef);

    void updateItemTypeInfo(ItemTypeDef itemTypeDef);

    /**
     * Returns an int rather than void.
     */
    int deletePartSecurityGroup(Part partInfo);
    
}
