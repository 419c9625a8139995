/*
 * Declares the data access operations for manufacturing BOMs: BOM revisions, component and tool
 * lines, reference designators, configurations, security groups, attached objects and tasks. Many
 * operations come in pairs, one on the Orig-typed records (MfgBomRevOrig, MfgBomCompOrig and the
 * like) and one on the records without that suffix, and the copy methods pair a source record with
 * a BomId to build another BOM's rows from it. Depending on the operation, callers pass a whole
 * Bom, a BomId, a BomItemId or a bare bom id string.
 */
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

public interface BomApplicationDao {

    /**
     * Returns true when the part is the parent item of a manufacturing BOM component.
     */
    boolean IsPartMBom(Item part);

    /**
     * Takes an ItemId, while IsPartMBom above takes the whole Item.
     */
    boolean selectNonIntegerMBomComponentExists(ItemId partId);

    /**
     * Returns true when a manufacturing BOM component other than parentItemId has the part number; when
     * includeQuantity is true, its quantity must contain a decimal point.
     */
    boolean selectMBomExists(String partNumber, String parentItemId, boolean includeQuantity);

    /**
     * The four bulk deletes starting here take a whole Bom and return nothing, while the
     * BomId-based deletes that follow return an int.
     */
    void deleteAllMBomItemsOrig(Bom bom);

    void deleteAllMBomTooltemsOrig(Bom bom);

    void deleteAllMBomItems(Bom bom);

    void deleteAllMBomToolItems(Bom bom);

    /**
     * Unlike the Bom-based deletes above, this and the following BomId-based deletes return an
     * int.
     */
    int deleteAllMBomLinesOrig(BomId bomId);

    void deleteAllMBomTransformations(BomId bomId);

    int deleteAllMBomCompConfig(BomId bomId);

    int deleteAllMBomToolConfig(BomId bomId);

    int deleteAllMBomLines(BomId bomId);

    /**
     * Returns a raw List, so the element type is not checked by the compiler and callers must cast
     * each element.
     */
    List selectBomTasks(String bomId);

    int deleteMBomItem(BomItemId bomItemId);

    int deleteAllBomToolItems(String bomId);

    int deleteMBomToolItem(BomItemId bomItemId);

    int deleteAllMbomItemRefDes(BomItemId bomItemId);

    int deleteAllItemRefDesOrig(String bomId);

    int deleteAllItemRefDes(String bomId);

    int deleteAllMbomItemAltXrefOrig(String bomId);

    int deleteAllMbomItemAltXref(String bomId);

    void deleteMBomRevisionOrig(Bom bom);

    void deleteMBomRevision(Bom bom);

    void insertMBomRevision(Bom bom);

    void saveMBomSecurityGroup(BomSecurityGroup secGrp);

    void saveMBomLine(BomLine bomLine);

    /**
     * Declares the checked SoluminaApplicationException, as do insertMBomToolItem and
     * insertReferenceDesignator, so callers must catch or rethrow it; saveMBomLine declares no
     * such exception.
     */
    void insertMBomItem(BomItem bomItem) throws SoluminaApplicationException;

    void insertMBomToolItem(BomItem bomItem) throws SoluminaApplicationException;

    /**
     * Takes the owning BomItem together with the designator, whereas
     * updateBomItemReferenceDesignator receives only the designator.
     */
    void insertReferenceDesignator(BomItem bomItem, BomItemReferenceDesignator bomItemRefDes)
        throws SoluminaApplicationException;

    /**
     * Returns only the id for the part number and change pair; selectItemIdFromItemDescMasterAll
     * takes the same pair and returns an ItemDescMasterAll.
     */
    String selectItemId(String partNumber, String partChange);

    ItemDescMasterAll selectItemIdFromItemDescMasterAll(String partNumber, String partChange);

    /**
     * Works on arrays of ids and BOMs, and declares plain Exception, so every caller has to handle
     * the broadest checked exception.
     */
    Bom[] loadMBoms(BomId[] bomIds) throws Exception;

    boolean selectMBomRevisionExists(Bom bom);

    /**
     * Takes both the Bom and an MfgBomRevOrig record.
     */
    void updateMBomRevision(Bom bom, MfgBomRevOrig mfgBomRev);

    UnitTypeDef insertNewUnitType(String unitType);

    void updateUnitTypeAsUnobsolete(String unitType);

    MfgBomRevLineNoOrig insertNewMfgBomRevLineNo(MfgBomRevLineNoOrig bomRevLine);

    String selectMBomStatus(Bom bom);

    String selectMaxMbomChangeForParentPart(ItemId partId);

    void updateMBomItem(BomItem bomItem);

    void updateMBomToolItem(BomItem bomItem);

    int updateBomItemReferenceDesignator(BomItemReferenceDesignator bomItemRefDes);

    /**
     * Sums the reference designator quantities of the BOM component bomCompId in the BOM bomId.
     */
    Number selectReferenceDesignatorQuantitySum(String bomId, String bomCompId);

    MfgBomRev[] selectMBomByPartId(BomId bomId);

    /**
     * Selects the BOM revision for the id; when locationMBomLink is "Y", the revision must also match
     * the work location of the id.
     */
    MfgBomRev selectMBomByBomId(BomId bomId, String locationMBomLink);

    MfgBomRev[] selectMBomByBomRevOrBomRevDateOrBoth(BomId bomId);

    /**
     * Overload of selectMBomRevision: this one takes a BomId plus the locationMBomLink flag, the
     * other only a bom id string.
     */
    MfgBomRev selectMBomRevision(BomId bomId, String locationMBomLink);

    ItemDescMasterAll selectItemDetail(String itemId);

    ObjectClassification selectMMObjectClassificationDetails(String objectId);

    MfgBomRevOrig selectMBomRevOrigByBomId(BomId bomId);

    MfgBomRev selectMBomRevision(String bomId);

    MfgBomRev selectMBomByBomNo(BomId bomId);

    /**
     * Combines a BomId with allowLocationChange and locationMBomLink.
     */
    MfgBomRev checkBomItemChanged(BomId bomId, boolean allowLocationChange, String locationMBomLink);

    /**
     * Security groups arrive as a single String rather than a list; updateMBomSecurityGroupsOrig
     * takes the same arguments for the Orig records.
     */
    int updateMBomSecurityGroups(Bom bom, String bomSecurityGroups);

    int updateMBomSecurityGroupsOrig(Bom bom, String bomSecurityGroups);

    String selectPartSecurityGroup(ItemId bomId);

    int deleteAllMBomSecurityGroupsForBomId(String bomId);

    void insertMBomRevisionOrig(Bom bom, MfgBomRevOrig mfgBomRevOrig);

    Item queryItemMasterInfo(String partNumber, String partChange);

    /**
     * Returns the flag columns of the item with the given number and revision.
     */
    List selectFlag(String itemNo, String itemRev);

    List  getPhantomKitFlagForOtherRevision(String bomNo);

    List getBomAttachedDocumentsList(String bomId);

    MfgBomCompOrig[] selectMBomCompOrig(Bom bom);

    MfgBomToolOrig[] selectMBomToolOrig(Bom bom);

    MfgBomMmObjectOrig[] selectMBomMmObjectOrig(Bom bom);

    MfgBomComp[] selectMBomComp(Bom bom);

    MfgBomRevLineNoOrig[] selectMBomRevLineNoOrig(Bom bom);

    MfgBomCompRefDesOrig[] selectMBomCompRefDesOrig(Bom bom);

    void copyMfgBomRevOrig(BomId bomId, MfgBomRevOrig mfgBomRevOrig);

    void copyMfgBomRevLineNo(BomId bomId, MfgBomRevLineNoOrig mfgBomRevLineNoDb);

    void copyMfgBomCompOrig(BomId bomId, MfgBomCompOrig mfgBomCompOrig);

    /**
     * Takes two MfgBomCompOrig records, the source and a converted one.
     */
    void copyMbomCompUcfs(MfgBomCompOrig mfgBomCompOrig, MfgBomCompOrig convertedMbomComp);

    void copyMfgBomMmObjectOrig(BomId bomId, MfgBomMmObjectOrig mfgBomMmObjectOrig);

    void copyMfgBomToolOrig(BomId newBomId, MfgBomToolOrig oldMbomToolOrig);

    void copyMfgBomCompRefDesOrig(BomId bomId, MfgBomCompRefDesOrig mfgBomCompRefDesOrig);

    /**
     * Overload taking the destination BomId; the one-argument copyMfgBomCompAltXrefOrig further
     * down receives no destination id.
     */
    void copyMfgBomCompAltXrefOrig(MfgBomCompAltXrfOrig mfgBomCompAltXrfOrig, BomId destBomId);

    /**
     * Reads from an Orig record but, unlike copyMfgBomCompOrig, is named for the non-Orig
     * component rows; copyMfgBomTool, copyMfgBomMmObject and copyMfgBomCompRefDes follow the same
     * pattern.
     */
    void copyMfgBomComp(BomId newBomId, MfgBomCompOrig oldMfgBomCompOrig);

    void copyMfgBomTool(BomId newBomId, MfgBomToolOrig oldMbomToolOrig);

    void copyMfgBomMmObject(BomId bomId, MfgBomMmObjectOrig mfgBomMmObjectOrig);

    void copyMfgBomCompRefDes(BomId bomId, MfgBomCompRefDesOrig mfgBomCompRefDesOrig);

    String selectTaskId(String bomId);

    /**
     * Updates the status and queue type of the given task and returns the row count.
     */
    int updateMBomTask(String taskId, String status, String updateUserId, String queueType);

    void updateMfgBomComp(MfgBomComp mfgBomComp);

    List validatePlmBomTypeSubTypewithSoluminaBomTypeSubType(BomId bomId);

    /**
     * Inserts a new unit of measure, in Integer format when integerFlag is true, and returns its definition.
     */
    UomDef insertNewUom(String uom, Boolean integerFlag);

    public void copyMfgBomRevLineNoOrig(BomId bomId, MfgBomRevLineNoOrig mfgBomRevLineNoOrig);

    void copyMfgBomCompAltXrefOrig(MfgBomCompAltXrfOrig mfgBomCompAltXrfOrig);

    /**
     * String-keyed overload of selectMBomCompOrig, usable when only the bom id is at hand rather
     * than a Bom.
     */
    MfgBomCompOrig[] selectMBomCompOrig(String bomId);

    MfgBomToolOrig[] selectMBomToolOrig(String bomId);

    void insertBomComponentPartConfiguration(BomItem bomItem, MfgBomCompConfig bomItemConfiguration);

    /**
     * Takes only a name and description, while insertConfigurationDefination takes an explicit
     * configurationId as well; both return a ConfigDef.
     */
    ConfigDef checkAndInsertConfiguration(String configurationName, String configurationDesc);

    ConfigDef insertConfigurationDefination(String configurationId, String configurationName, String configurationDesc);

    void insertBomComponentToolConfiguration(BomItem bomItem, MfgBomToolConfig bomToolConfiguration);

    void deleteMBomCompAllConfig(BomItemId bomItemId);

    void deleteMBomToolAllConfig(BomItemId bomItemId);

    /**
     * Pairs with copyMfgBomCompConfigOrig below; both take the destination BomId and a source
     * MfgBomCompConfigOrig.
     */
    void copyMfgBomCompConfigurations(BomId destBomId, MfgBomCompConfigOrig mfgBomCompConfigOrig);

    void copyMfgBomCompConfigOrig(BomId destBomId, MfgBomCompConfigOrig mfgBomCompConfigOrig);

    MfgBomCompConfigOrig[] selectMBomCompConfigOrig(Bom bom);

    /**
     * Copies the external PLM numbers of BOM fromBomId to BOM toBomId and returns the row count.
     */
    int updateExternalPlmNumberFromEbom(String fromBomId, String toBomId);

}
