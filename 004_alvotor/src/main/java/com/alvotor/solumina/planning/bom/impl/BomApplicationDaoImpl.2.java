package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemId;
import com.alvotor.solumina.planning.bom.BomItemRefDesId;
import com.alvotor.solumina.planning.bom.BomItemReferenceDesignator;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.domain.UnitTypeDef;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRevOrig;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public abstract class BomApplicationDaoImpl extends JdbcDaoSupport implements BomApplicationDao {

    private DAO dao;

    @Override
    public int deleteMBomItem(BomItemId bomItemId) {
        deleteAllMbomItemRefDes(bomItemId);

        StringBuffer deleteSql = new StringBuffer()
                                     .append("DELETE FROM ")
                                     .append("    SFMFG.SFPL_MFG_BOM_COMP_ORIG  ")
                                     .append("WHERE ")
                                     .append("    BOM_COMP_ID = ? ")
                                     .append("AND BOM_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomItemId.getBomCompId());
        parameters.addParameter(bomItemId.getParentBomId().getBomId());

        return delete(deleteSql.toString(), parameters);
    }

    @Override
    public int deleteMBomToolItem(BomItemId bomItemId) {
        StringBuffer deleteSql = new StringBuffer()
                                     .append("DELETE FROM ")
                                     .append("    SFMFG.SFPL_MFG_BOM_TOOL  ")
                                     .append("WHERE ")
                                     .append("    BOM_COMP_TOOL_ID = ? ")
                                     .append("AND BOM_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomItemId.getBomCompId());
        parameters.addParameter(bomItemId.getParentBomId().getBomId());

        return delete(deleteSql.toString(), parameters);
    }

    @Override
    public int deleteAllMbomItemRefDes(BomItemId bomItemId) {
        //@formatter:off
        StringBuffer deleteSql = new StringBuffer()
                                     .append("DELETE FROM SFMFG.SFPL_MFG_BOM_COMP_REF_DES_ORIG ")
                                     .append(" WHERE BOM_COMP_ID = ? ")
                                     .append("   AND BOM_ID = ? ");
        //@formatter on
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomItemId.getBomCompId());
        parameters.addParameter(bomItemId.getParentBomId().getBomId());
        return delete(deleteSql.toString(), parameters);
    }

    public int deleteAllItemRefDesOrig(String bomId) {
        //@formatter:off
        StringBuffer deleteSql = new StringBuffer()
                                     .append("DELETE FROM SFMFG.SFPL_MFG_BOM_COMP_REF_DES_ORIG ")
                                     .append(" WHERE BOM_ID = ? ");
        //@formatter on
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId);
        return delete(deleteSql.toString(), parameters);
    }

    public int deleteAllItemRefDes(String bomId) {
        //@formatter:off
        StringBuffer deleteSql = new StringBuffer()
                                     .append("DELETE FROM SFMFG.SFPL_MFG_BOM_COMP_REF_DES ")
                                     .append(" WHERE BOM_ID = ? ");
        //@formatter on
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId);
        return delete(deleteSql.toString(), parameters);
    }

    public int deleteAllMbomItemAltXrefOrig(String bomId) {
        //@formatter:off
        StringBuffer deleteSql = new StringBuffer()
                                     .append("DELETE FROM SFMFG.SFPL_MFG_BOM_COMP_ALT_XRF_ORIG ")
                                     .append(" WHERE BOM_ID = ? ");
        //@formatter on

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId);
        return delete(deleteSql.toString(), parameters);
    }

    public int deleteAllMbomItemAltXref(String bomId) {
        //@formatter:off
        StringBuffer deleteSql = new StringBuffer()
                                     .append("DELETE FROM SFMFG.SFPL_MFG_BOM_COMP_ALT_XREF ")
                                     .append(" WHERE BOM_ID = ? ");
        //@formatter on
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId);
        return delete(deleteSql.toString(), parameters);
    }

    @Override
    public void deleteMBomRevisionOrig(Bom bom) {
        MfgBomRevOrig record = (MfgBomRevOrig) dao.get(MfgBomRevOrig.class, bom.getBomId().getBomId());
        if (record != null) {
            try {
                dao.delete(record);
            } catch (Exception e) {
                record.setObsoleteRecordFlag(true);
                dao.save(record);
            }
        }
    }

    @Override
    public void deleteMBomRevision(Bom bom) {
        MfgBomRev record = (MfgBomRev) dao.get(MfgBomRev.class, bom.getBomId().getBomId());
        if (record != null) {
            try {
                dao.delete(record);
            } catch (Exception e) {
                record.setObsoleteRecordFlag(true);
                dao.save(record);
            }
        }
    }

    /**
     * Insert a new record to SFPL_MFG_BOM_REV_ORIG table, given a bom object
     */
    public void insertMBomRevision(Bom bom) {
        MfgBomRevOrig mfgBomRev = new MfgBomRevOrig();
        ItemDescMasterAll item = (ItemDescMasterAll) dao.get(ItemDescMasterAll.class, bom.getItemId());
        if (item != null)
            mfgBomRev.setItemDescMasterAll(item);

        copyMBomRevProperties(bom, mfgBomRev);

        dao.insert(mfgBomRev);
    }

    @Override
    public void insertMBomRevisionOrig(Bom bom, MfgBomRevOrig mfgBomRevOrig) {
        copyMBomRevProperties(bom, mfgBomRevOrig);

        dao.insert(mfgBomRevOrig);
    }

    public Map selectPartInformation(String itemId) {
        StringBuffer select = new StringBuffer()
                                  .append("SELECT ")
                                  .append("    PART_NO, ")
                                  .append("    PART_CHG ")
                                  .append("FROM ")
                                  .append("    SFPL_ITEM_DESC_MASTER ")
                                  .append("WHERE ")
                                  .append("    ITEM_ID = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(itemId);

        return queryForMap(select.toString(), params);
    }

    @Override
    public String selectItemId(String partNumber, String partChange) {
        String itemId = null;

        //@formatter:off
        StringBuffer selectSql = new StringBuffer()
                                     .append("SELECT ")
                                     .append("    ITEM_ID ")
                                     .append("FROM ")
                                     .append("    SFPL_ITEM_DESC_MASTER ")
                                     .append("WHERE ")
                                     .append("   PART_NO = ? AND ")
                                     .append("   PART_CHG = ? ");
        //@formatter:on
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partNumber);
        parameters.addParameter(partChange);

        List itemIdList = queryForList(selectSql.toString(), parameters);
        if (itemIdList != null && itemIdList.size() == 1) {
            Map itemIdMap = (Map) itemIdList.get(0);
            itemId = (String) itemIdMap.get("ITEM_ID");
        }
        return itemId;
    }

    @Override
    public ItemDescMasterAll selectItemIdFromItemDescMasterAll(String partNumber, String partChange) {
        ObjectQuery q = new ObjectQuery(ItemDescMasterAll.class);
        q.and(q.eq("partNo", partNumber));
        q.and(q.eq("partChg", partChange));

        List itemList = dao.select(q);
        if (itemList.size() > 0) {
            return (ItemDescMasterAll) itemList.get(0);
        }
        return null;
    }

    /**
     * Loads the header information of each of the given BOM ids into Bom objects.
     * No BOM components are loaded.
     *
     * @param bomIds
     *            - list of bom ids to load
     * @return
     *         - the loaded BOMs, or null if none were loaded
     * @throws Exception
     *             if loading the header information of any of the BOMs fails
     */
    @Override
    public Bom[] loadMBoms(BomId[] bomIds) throws Exception {
        List boms = new ArrayList();

        List bomIdsList = new ArrayList();
        for (int j = 0; j < bomIds.length; j++) {
            BomImpl bom = (BomImpl) findMBomHeaderInfo(bomIds[j]);

            boms.add(bom);
        }

        if (boms.size() > 0) {
            return (Bom[]) boms.toArray(new Bom[boms.size()]);
        }

        return null;
    }

    private void buildBom(BomRow[] bomRows, Bom bom) {
        BomId bomId = null;
        BomItem currentItem = null; // The current bom item being processed in the loop below

        for (int i = 0; i < bomRows.length; i++) {
            if (bom == null) {
                bom = new BomImpl(bomRows[i].getBomId());
                bom.setUpdateTimestamp(bomRows[i].getUpdateTimestamp());
                bomId = bom.getBomId();
            }

            bom.changeMfgBomChange(bomRows[i].getMfgBomChg());
            bom.changeComments(bomRows[i].getComments());
            bom.changeManufacturingBomStatus(bomRows[i].getMfgBomStatus());
            if (!(bomRows[i].getCompPartNo() == null || bomRows[i].getCompPartNo().equals("N/A"))) {
                BomItemId rowItemId = new BomItemId(new ItemId(bomRows[i].getCompPartNo(), bomRows[i].getCompPartChg()), bomId,
                        bomRows[i].getCompMfgBomChg());
                // A new bom item starts whenever the row belongs to a different item than the previous one
                if (currentItem == null || !currentItem.getBomItemId().equals(rowItemId)) {

                    currentItem = new BomItemImpl(rowItemId);
                    currentItem.changeFindNumber(bomRows[i].getFindNo());
                    currentItem.changeItemNotes(bomRows[i].getItemNotes());
                    currentItem.changePartAction(bomRows[i].getPartAction());
                    currentItem.changeQuantity(bomRows[i].getCompQty());

                    // Populate all MBOM_VAR_CHAR fields
                    currentItem.changeMbomVarChar1(bomRows[i].getMbomVarChar1());
                    currentItem.changeMbomVarChar2(bomRows[i].getMbomVarChar2());
                    currentItem.changeMbomVarChar3(bomRows[i].getMbomVarChar3());
                    currentItem.changeMbomVarChar4(bomRows[i].getMbomVarChar4());
                    currentItem.changeMbomVarChar5(bomRows[i].getMbomVarChar5());
                    currentItem.changeMbomVarChar6(bomRows[i].getMbomVarChar6());
                    currentItem.changeMbomVarChar7(bomRows[i].getMbomVarChar7());
                    currentItem.changeMbomVarChar8(bomRows[i].getMbomVarChar8());
                    currentItem.changeMbomVarChar9(bomRows[i].getMbomVarChar9());
                    currentItem.changeMbomVarChar10(bomRows[i].getMbomVarChar10());
                    currentItem.changeMbomVarChar11(bomRows[i].getMbomVarChar11());
                    currentItem.changeMbomVarChar12(bomRows[i].getMbomVarChar12());
                    currentItem.changeMbomVarChar13(bomRows[i].getMbomVarChar13());
                    currentItem.changeMbomVarChar14(bomRows[i].getMbomVarChar14());
                    currentItem.changeMbomVarChar15(bomRows[i].getMbomVarChar15());

                    // Populate all MBOM_FLAG_ fields
                    currentItem.changeMbomFlag1(bomRows[i].getMbomFlag1());
                    currentItem.changeMbomFlag2(bomRows[i].getMbomFlag2());
                    currentItem.changeMbomFlag3(bomRows[i].getMbomFlag3());
                    currentItem.changeMbomFlag4(bomRows[i].getMbomFlag4());
                    currentItem.changeMbomFlag5(bomRows[i].getMbomFlag5());

                    // Populate all MBOM_NUMBER_ fields
                    currentItem.changeMbomNumber1(bomRows[i].getMbomNumber1());
                    currentItem.changeMbomNumber2(bomRows[i].getMbomNumber2());
                    currentItem.changeMbomNumber3(bomRows[i].getMbomNumber3());
                    currentItem.changeMbomNumber4(bomRows[i].getMbomNumber4());
                    currentItem.changeMbomNumber5(bomRows[i].getMbomNumber5());

                    // Populate all MBOM_DATE_ fields
                    currentItem.changeMbomDate1(bomRows[i].getMbomDate1());
                    currentItem.changeMbomDate2(bomRows[i].getMbomDate2());
                    currentItem.changeMbomDate3(bomRows[i].getMbomDate3());
                    currentItem.changeMbomDate4(bomRows[i].getMbomDate4());
                    currentItem.changeMbomDate5(bomRows[i].getMbomDate5());

                    bom.addBomItemsToBom(currentItem);
                }
                if (bomRows[i].getRefDes() != null) {
                    BomItemRefDesId refDesId = new BomItemRefDesId(bomRows[i].getRefDes(), currentItem.getBomItemId());
                    BomItemReferenceDesignator refDes = new BomItemReferenceDesignatorImpl(refDesId);
                    refDes.changeReferenceDesignatorPreferedRank(bomRows[i].getRefDesPrefRank());
                    refDes.changeReferenceDesignatorQuantity(bomRows[i].getRefDesQty());
                    refDes.setUpdateTimestamp(bomRows[i].getUpdateTimestamp());
                    currentItem.addBomItemRefDesToBomItem(refDes);

                }
            }
        }
    }

    @Reference
    private IGlobalConfiguration globalConfiguration = null;

    /**
     * Checks to determine if an entry in the database exists for the provided BOM
     * <p>
     * If the BOM carries a release id other than "9_1", the BOM is looked up by its id; otherwise an exists query
     * is performed in the SFPL_MFG_BOM_REV_ORIG table for its part number, part change and manufacturing BOM change.
     *
     * @param bom
     *            - object for which the method will try to match information in the database
     * @return a boolean that indicates whether the provided bom already exists in the database or not.
     */
    @Override
    public boolean selectMBomRevisionExists(Bom bom) {
        boolean bomExists = false;

        selectMBomHeaderInfo(bom.getBomId());
        String releaseID = (String) bom.getUserField(bom.getBomId().getPartId().getItemNumber() + bom.getBomId().getPartId().getItemRevision());

        if ((releaseID != null) && (!releaseID.equals("9_1"))) {
            MfgBomRev mfgBomRev = this.selectMBomByBomId(bom.getBomId(), this.globalConfiguration.getLocationMBomLinkParamValue());
            if (mfgBomRev != null) {
                bomExists = true;
            }
        } else {
            bomExists = selectMBomRevisionExists(bom.getBomId().getPartId().getItemNumber(),
                    bom.getBomId().getPartId().getItemRevision(), bom.getBomId().getMfgBomChg());
        }

        return bomExists;
    }

    /**
     * Checks whether an mbom revision exists for the given part no., part chg. and mbom change
     *
     * @param partNo
     * @param partChg
     * @param mfgBomChg
     */
    private boolean selectMBomRevisionExists(String partNo, String partChg, String mfgBomChg) {
        boolean mBomRevisionExists = false;
        //@formatter:off
        StringBuffer selectSql = new StringBuffer()
                                     .append("SELECT ? ")
                                     .append(getDualTable())
                                     .append("WHERE EXISTS ( ")
                                     .append("SELECT ")
                                     .append("    ?  ")
                                     .append("FROM ")
                                     .append("    SFPL_MFG_BOM_REV_ORIG ")
                                     .append("WHERE ")
                                     .append("    ITEM_ID = ")
                                     .append(" (SELECT ITEM_ID ")
                                     .append("  FROM SFPL_ITEM_DESC_MASTER_ALL ")
                                     .append("  WHERE PART_NO = ? ")
                                     .append("  AND PART_CHG = ?) ")
                                     .append("    AND MFG_BOM_CHG = ? ");
        //@formatter:on
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNo);
        parameters.addParameter(partChg);
        parameters.addParameter(mfgBomChg);

        selectSql.append(" ) ");
        List mBomRevList = queryForList(selectSql.toString(), parameters);
        if (mBomRevList.size() > 0) {
            mBomRevisionExists = true;
        }
        return mBomRevisionExists;

    }

    /**
     * Retrieve the manufacturing status for the provided bom or null if one is not found
     *
     * @param bom
     *            Bom object for which the method will look up the manufacturing bom status in the database
     * @return manufacturing status of this BOM object
     */
    @Override
    public String selectMBomStatus(Bom bom) {
        String mfgBomStatus = null;

        ItemDescMasterAll itemDescMasterAll = findItemDescription(bom.getBomId().getPartId().getItemNumber(),
                bom.getBomId().getPartId().getItemRevision());

        if (itemDescMasterAll != null) {

            BomId bomId = bom.getBomId();

            MfgBomRev mfgBomRevBomNo = selectMBomByBomNo(bomId);

            // Match on bom type, subtype, work location and mbom rev date of the record found by bom number
            if (mfgBomRevBomNo != null
                    && StringUtils.equalsIgnoreCase(mfgBomRevBomNo.getBomType(), bomId.getBomType())
                    && StringUtils.equalsIgnoreCase(mfgBomRevBomNo.getBomSubtype(), bomId.getBomSubtype())
                    && !StringUtils.equalsIgnoreCase((mfgBomRevBomNo.getWorkLocDef() != null ? mfgBomRevBomNo.getWorkLocDef().getWorkLoc() : ""), bomId.getWorkLoc())
                    && mfgBomRevBomNo.getMbomRevDate().compareTo(bomId.getMbomRevDate()) == 0) {
                // then return this mfg bom status
                mfgBomStatus = mfgBomRevBomNo.getMfgBomStatus();
            } else { // otherwise, look the bom up by its id
                MfgBomRev mfgBomRev = this.selectMBomByBomId(bom.getBomId(), this.globalConfiguration.getLocationMBomLinkParamValue());
                if (mfgBomRev == null) {
                    mfgBomStatus = null;
                } else {
                    mfgBomStatus = mfgBomRev.getMfgBomStatus();
                }
            }

        }
        return mfgBomStatus;
    }

    @Override
    public void updateMBomRevision(Bom bom, MfgBomRevOrig mfgBomRev) {
        copyMBomRevProperties(bom, mfgBomRev);
        dao.clear();
        dao.merge(mfgBomRev);
    }

    public UnitTypeDef insertNewUnitType(String unitType) {
        UnitTypeDef newUnitType = new UnitTypeDef();
        newUnitType.setUnitType(unitType);
        newUnitType.setComparisonRule('L');
        newUnitType.setObsoleteRecordFlag(false);
        dao.insert(newUnitType);
        return newUnitType;
    }

    @Override
    public void updateUnitTypeAsUnobsolete(String unitType) {
        final StringBuilder updateSql = new StringBuilder()
                                            .append("UPDATE ")
                                            .append("    SFFND_UNIT_TYPE_DEF ")
                                            .append("SET ")
                                            .append("    OBSOLETE_RECORD_FLAG = ?, ")
                                            .append("    LAST_ACTION = ?, ")
                                            .append("    UPDT_USERID = ?, ")
                                            .append("    TIME_STAMP = ")
                                            .append(getTimestampFunction() + " ")
                                            .append("WHERE  UNIT_TYPE = ? ")
                                            .append("AND OBSOLETE_RECORD_FLAG = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("N");
        parameters.addParameter("Update");
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter(unitType);
        parameters.addParameter("Y");

        update(updateSql.toString(), parameters);
    }

    @Override
    public MfgBomRevLineNoOrig insertNewMfgBomRevLineNo(MfgBomRevLineNoOrig bomRevLine) {
        dao.insert(bomRevLine);
        return bomRevLine;
    }
}
