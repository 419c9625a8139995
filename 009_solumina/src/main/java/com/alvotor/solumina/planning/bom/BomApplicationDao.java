package com.alvotor.solumina.planning.bom;

import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sffnd.domain.ConfigDef;
import com.alvotor.solumina.sffnd.domain.ObjectClassification;
import com.alvotor.solumina.sffnd.domain.UnitTypeDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.MfgBomComp;
import com.alvotor.solumina.sfpl.domain.MfgBomCompAltXrfOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfigOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDesOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomMmObjectOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRevOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomToolConfig;
import com.alvotor.solumina.sfpl.domain.MfgBomToolOrig;

import java.util.List;

/**
 * Data access for manufacturing BOMs. Methods ending in Orig work on the Orig copy of the BOM
 * tables, and the copy methods write Orig rows into a destination BOM id.
 */
public interface BomApplicationDao {

    /**
     * Returns true when the item's part has a manufacturing BOM.
     */
    boolean IsPartMBom(Item item);

    /**
     * Returns true when the item's manufacturing BOM has a component with a non-integer value.
     */
    boolean selectNonIntegerMBomComponentExists(ItemId itemId);

    /**
     * Returns true when the BOM number and revision exist, checking the Orig tables when isOrig is
     * true.
     */
    boolean selectMBomExists(String bomNo, String bomRev, boolean isOrig);

    void deleteAllMBomItemsOrig(Bom origBom);

    void deleteAllMBomTooltemsOrig(Bom origBom);

    void deleteAllMBomItems(Bom bom);

    void deleteAllMBomToolItems(Bom bom);

    /**
     * Deletes all Orig lines of the given BOM and returns the count removed.
     */
    int deleteAllMBomLinesOrig(BomId mbomNo);

    void deleteAllMBomTransformations(BomId bomId);

    int deleteAllMBomCompConfig(BomId bomId);

    int deleteAllMBomToolConfig(BomId bomId);

    int deleteAllMBomLines(BomId bomId);

    /**
     * Returns the BOM tasks for the given task id as a raw list.
     */
    List selectBomTasks(String taskId);

    int deleteMBomItem(BomItemId bomItemId);

    int deleteAllBomToolItems(String taskId);

    int deleteMBomToolItem(BomItemId bomToolItemId);

    int deleteAllMbomItemRefDes(BomItemId bomItemRefDesId);

    int deleteAllItemRefDesOrig(String bomItemId);

    int deleteAllItemRefDes(String bomItemId);

    int deleteAllMbomItemAltXrefOrig(String bomToolItemId);

    int deleteAllMbomItemAltXref(String bomToolItemId);

    void deleteMBomRevisionOrig(Bom origBom);

    void deleteMBomRevision(Bom bom);

    void insertMBomRevision(Bom bom);

    void saveMBomSecurityGroup(BomSecurityGroup bomSecurityGroup);

    void saveMBomLine(BomLine bomLine);

    /**
     * Throws SoluminaApplicationException when the component cannot be inserted.
     */
    void insertMBomItem(BomItem bomItem) throws SoluminaApplicationException;

    void insertMBomToolItem(BomItem bomItem) throws SoluminaApplicationException;

    /**
     * Inserts a reference designator for the given BOM item and throws
     * SoluminaApplicationException on failure.
     */
    void insertReferenceDesignator(BomItem bomItem, BomItemReferenceDesignator bomItemRefDesignator)
        throws SoluminaApplicationException;

    String selectItemId(String partNo, String revision);

    ItemDescMasterAll selectItemIdFromItemDescMasterAll(String partNo, String revision);

    /**
     * Loads the BOMs for the given ids and may throw any exception raised while loading.
     */
    Bom[] loadMBoms(BomId[] bomIds) throws Exception;

    boolean selectMBomRevisionExists(Bom bom);

    /**
     * Updates the BOM revision using values from the given Orig revision.
     */
    void updateMBomRevision(Bom bom, MfgBomRevOrig origBom);

    /**
     * Inserts a new unit type and returns its definition.
     */
    UnitTypeDef insertNewUnitType(String unitType);

    void updateUnitTypeAsUnobsolete(String unitType);

    MfgBomRevLineNoOrig insertNewMfgBomRevLineNo(MfgBomRevLineNoOrig mfgBomRevLineNoOrig);

    String selectMBomStatus(Bom bom);

    String selectMaxMbomChangeForParentPart(ItemId itemId);

    void updateMBomItem(BomItem bomItem);

    void updateMBomToolItem(BomItem bomItem);

    int updateBomItemReferenceDesignator(BomItemReferenceDesignator bomItemRefDesignator);

    /**
     * Sums reference designator quantities for a BOM item; the second argument selects a reference
     * designator id.
     */
    Number selectReferenceDesignatorQuantitySum(String bomItemId, String ItemReferenceDesignatorId);

    MfgBomRev[] selectMBomByPartId(BomId bomItemId);

    /**
     * Selects the BOM revision for the id; isEquivalent is passed through as a string flag.
     */
    MfgBomRev selectMBomByBomId(BomId bomItemId, String isEquivalent);

    MfgBomRev[] selectMBomByBomRevOrBomRevDateOrBoth(BomId bomItemId);

    MfgBomRev selectMBomRevision(BomId bomItemId, String isOrig);

    ItemDescMasterAll selectItemDetail(String bomId);

    ObjectClassification selectMMObjectClassificationDetails(String objectId);

    MfgBomRevOrig selectMBomRevOrigByBomId(BomId mbomNo);

    MfgBomRev selectMBomRevision(String bomId);

    MfgBomRev selectMBomByBomNo(BomId mbomNo);

    /**
     * Checks whether the BOM item changed, using the given flag and transaction value.
     */
    MfgBomRev checkBomItemChanged(BomId bomItemId, boolean baColum, String transValue);

    /**
     * Updates the BOM security groups with the given internal flag and returns the row count.
     */
    int updateMBomSecurityGroups(Bom origBom, String internalFlag);

    int updateMBomSecurityGroupsOrig(Bom origBom, String internalFlag);

    String selectPartSecurityGroup(ItemId itemId);

    int deleteAllMBomSecurityGroupsForBomId(String id);

    void insertMBomRevisionOrig(Bom origBom, MfgBomRevOrig origRev);

    Item queryItemMasterInfo(String partNo, String revision);

    /**
     * Returns flag columns named by itemCols for the part number.
     */
    List selectFlag(String partNo, String itemCols);

    List  getPhantomKitFlagForOtherRevision(String partNo);

    List getBomAttachedDocumentsList(String id);

    MfgBomCompOrig[] selectMBomCompOrig(Bom bom);

    MfgBomToolOrig[] selectMBomToolOrig(Bom bom);

    MfgBomMmObjectOrig[] selectMBomMmObjectOrig(Bom bom);

    MfgBomComp[] selectMBomComp(Bom bom);

    MfgBomRevLineNoOrig[] selectMBomRevLineNoOrig(Bom bom);

    MfgBomCompRefDesOrig[] selectMBomCompRefDesOrig(Bom bom);

    /**
     * Copies an Orig BOM revision into the destination BOM id.
     */
    void copyMfgBomRevOrig(BomId destId, MfgBomRevOrig origBom);

    void copyMfgBomRevLineNo(BomId destId, MfgBomRevLineNoOrig level);

    void copyMfgBomCompOrig(BomId destId, MfgBomCompOrig copyFromComp);

    /**
     * Copies user-defined component fields from source to destination Orig component.
     */
    void copyMbomCompUcfs(MfgBomCompOrig src, MfgBomCompOrig dest);

    void copyMfgBomMmObjectOrig(BomId destId, MfgBomMmObjectOrig origComp);

    void copyMfgBomToolOrig(BomId destId, MfgBomToolOrig origComp);

    void copyMfgBomCompRefDesOrig(BomId destId, MfgBomCompRefDesOrig origRefDes);

    void copyMfgBomCompAltXrefOrig(MfgBomCompAltXrfOrig origXref, BomId destBomId);

    void copyMfgBomComp(BomId destId, MfgBomCompOrig copyFromComp);

    void copyMfgBomTool(BomId destId, MfgBomToolOrig copyFromComp);

    void copyMfgBomMmObject(BomId destId, MfgBomMmObjectOrig mmObject);

    void copyMfgBomCompRefDes(BomId destId, MfgBomCompRefDesOrig refDes);

    String selectTaskId(String id);

    /**
     * Updates the task linked to a BOM item with the given status and returns the row count.
     */
    int updateMBomTask(String id, String taskId, String bomItemMbomId, String status);

    void updateMfgBomComp(MfgBomComp newMfgBomComp);

    List validatePlmBomTypeSubTypewithSoluminaBomTypeSubType(BomId bomId);

    /**
     * Inserts a new unit of measure with the given flag and returns its definition.
     */
    UomDef insertNewUom(String uom, Boolean flag);

    public void copyMfgBomRevLineNoOrig(BomId mbomNo, MfgBomRevLineNoOrig mfgBomRevLineNoOrigCurrent);

    void copyMfgBomCompAltXrefOrig(MfgBomCompAltXrfOrig mfgBomCompAltXrfOrigCurrent);

    MfgBomCompOrig[] selectMBomCompOrig(String id);

    MfgBomToolOrig[] selectMBomToolOrig(String id);

    void insertBomComponentPartConfiguration(BomItem bomItem, MfgBomCompConfig mfgBomCompConfig);

    /**
     * Returns the configuration definition, inserting it first when it does not exist.
     */
    ConfigDef checkAndInsertConfiguration(String configName, String configType);

    ConfigDef insertConfigurationDefination(String configName, String configType, String configDesc);

    void insertBomComponentToolConfiguration(BomItem itemFrom, MfgBomToolConfig mfgBomToolConfig);

    void deleteMBomCompAllConfig(BomItemId bomItemId);

    void deleteMBomToolAllConfig(BomItemId bomItemId);

    void copyMfgBomCompConfigurations(BomId destBomId, MfgBomCompConfigOrig copyFromConfiguration);

    void copyMfgBomCompConfigOrig(BomId destBomId, MfgBomCompConfigOrig copyFromConfiguration);

    MfgBomCompConfigOrig[] selectMBomCompConfigOrig(Bom bom);

    /**
     * Sets the external PLM number for the id and returns the row count.
     */
    int updateExternalPlmNumberFromEbom(String id, String externalNumber);

}
