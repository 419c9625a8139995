package com.alvotor.solumina.planning.bom.impl;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemId;
import com.alvotor.solumina.planning.bom.BomItemReferenceDesignator;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.EngGroupDef;
import com.alvotor.solumina.sffnd.domain.PlgGroupDef;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.MfgBomCompId;
import com.alvotor.solumina.sfpl.domain.MfgBomCompOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDesId;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDesOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRevOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomToolId;
import com.alvotor.solumina.sfpl.domain.MfgBomToolOrig;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public abstract class BomApplicationDaoImpl extends JdbcDaoSupport implements BomApplicationDao {

    private IBomDao bomDao;

    private DAO dao;

    private IMessage message = null;

    private void copyMBomRevProperties(Bom bom, MfgBomRevOrig mfgBomRev) {
        mfgBomRev.setItemId(bom.getItemId());
        if (bom.getPlgGroup() != null && StringUtils.isNotBlank(bom.getPlgGroup())) {
            PlgGroupDef plgGroup = (PlgGroupDef) dao.get(PlgGroupDef.class, bom.getPlgGroup());
            if (plgGroup == null) {
                plgGroup = new PlgGroupDef();
                plgGroup.setPlgGroup(bom.getPlgGroup());
                dao.insert(plgGroup);
            }
            mfgBomRev.setPlgGroupDef(plgGroup);
        }
        if (bom.getEngGroup() != null && StringUtils.isNotBlank(bom.getEngGroup())) {
            EngGroupDef engGroup = (EngGroupDef) dao.get(EngGroupDef.class, bom.getEngGroup());
            if (engGroup == null) {
                engGroup = new EngGroupDef();
                engGroup.setEngGroup(bom.getEngGroup());
                dao.insert(engGroup);
            }
            mfgBomRev.setEngGroupDef(engGroup);
        }
        mfgBomRev.setSource(bom.getSource());
        mfgBomRev.setObsoleteRecordFlag(bom.getObsoleteRecordFlag());
        mfgBomRev.setPositionFlag(bom.getPositionFlag());
        mfgBomRev.setComments(bom.getComments());
        mfgBomRev.setMbomRevDate(bom.getMbomRevDate());
        mfgBomRev.setBomType(bom.getBomType());
        mfgBomRev.setExternalPlmNo(bom.getExternalPlmNo());
        mfgBomRev.setUcfMbomRevDate1((Date) bom.getUserField(""));
        mfgBomRev.setPhantomKitFlag(bom.getPhantomKitFlag());
        mfgBomRev.setUcfMbomRevVch1(bom.getUcfMbomRevVch1());
        mfgBomRev.setUcfMbomRevVch2(bom.getUcfMbomRevVch2());
        mfgBomRev.setUcfMbomRevVch3(bom.getUcfMbomRevVch3());
        mfgBomRev.setUcfMbomRevVch4(bom.getUcfMbomRevVch4());
        mfgBomRev.setUcfMbomRevVch5(bom.getUcfMbomRevVch5());
        mfgBomRev.setUcfMbomRevVch6(bom.getUcfMbomRevVch6());
        mfgBomRev.setUcfMbomRevVch7(bom.getUcfMbomRevVch7());
        mfgBomRev.setUcfMbomRevVch8(bom.getUcfMbomRevVch8());
        mfgBomRev.setUcfMbomRevVch9(bom.getUcfMbomRevVch9());
        mfgBomRev.setUcfMbomRevVch10(bom.getUcfMbomRevVch10());
        mfgBomRev.setUcfMbomRevVch11(bom.getUcfMbomRevVch11());
        mfgBomRev.setUcfMbomRevVch12(bom.getUcfMbomRevVch12());
        mfgBomRev.setUcfMbomRevVch13(bom.getUcfMbomRevVch13());
        mfgBomRev.setUcfMbomRevVch14(bom.getUcfMbomRevVch14());
        mfgBomRev.setUcfMbomRevVch15(bom.getUcfMbomRevVch15());
        mfgBomRev.setUcfMbomRevVch2551(bom.getUcfMbomRevVch2551());
        mfgBomRev.setUcfMbomRevVch2552(bom.getUcfMbomRevVch2552());
        mfgBomRev.setUcfMbomRevVch2553(bom.getUcfMbomRevVch2553());
        mfgBomRev.setUcfMbomRevVch40001(bom.getUcfMbomRevVch40001());
        mfgBomRev.setUcfMbomRevVch40002(bom.getUcfMbomRevVch40002());
        mfgBomRev.setUcfMbomRevDate1(bom.getUcfMbomRevDate1());
        mfgBomRev.setUcfMbomRevDate2(bom.getUcfMbomRevDate2());
        mfgBomRev.setUcfMbomRevDate3(bom.getUcfMbomRevDate3());
        mfgBomRev.setUcfMbomRevDate4(bom.getUcfMbomRevDate4());
        mfgBomRev.setUcfMbomRevDate5(bom.getUcfMbomRevDate5());
        mfgBomRev.setUcfMbomRevFlag1(bom.getUcfMbomRevFlag1());
        mfgBomRev.setUcfMbomRevFlag2(bom.getUcfMbomRevFlag2());
        mfgBomRev.setUcfMbomRevFlag3(bom.getUcfMbomRevFlag3());
        mfgBomRev.setUcfMbomRevFlag4(bom.getUcfMbomRevFlag4());
        mfgBomRev.setUcfMbomRevFlag5(bom.getUcfMbomRevFlag5());
        mfgBomRev.setUcfMbomRevNum1(bom.getUcfMbomRevNum1());
        mfgBomRev.setUcfMbomRevNum2(bom.getUcfMbomRevNum2());
        mfgBomRev.setUcfMbomRevNum3(bom.getUcfMbomRevNum3());
        mfgBomRev.setUcfMbomRevNum4(bom.getUcfMbomRevNum4());
        mfgBomRev.setUcfMbomRevNum5(bom.getUcfMbomRevNum5());
    }

    protected void stripTrailingZeroFromQuantity(BomItem bomItem) {
        BigDecimal quantity = bomItem.getQuantity();
        if (quantity != null && bomItem.getItemUomIntegerFlag() && ((quantity.doubleValue() == quantity.intValue())
                && (quantity instanceof BigDecimal))) {
            bomItem.changeQuantity(new BigDecimal(quantity.stripTrailingZeros().longValue()));
        }
    }

    @Override
    public void insertMBomItem(BomItem bomItem) throws SoluminaApplicationException {
        String partNumber = bomItem.getBomItemId().getPartId().getItemNumber();
        String partChange = bomItem.getBomItemId().getPartId().getItemRevision();
        String manufacturingBomChange = bomItem.getBomItemId().getItemMfgBomChg();
        String itemId = selectItemId(partNumber, partChange);
        String parentManufacturingBomChange = bomItem.getBomItemId().getParentBomId().getMfgBomChg();
        String parentItemId = selectItemId(bomItem.getBomItemId().getParentBomId().getPartId().getItemNumber(),
                bomItem.getBomItemId().getParentBomId().getPartId().getItemRevision());
        String parentPartNumber = bomItem.getBomItemId().getParentBomId().getPartId().getItemNumber();
        String parentPartChange = bomItem.getBomItemId().getParentBomId().getPartId().getItemRevision();
        Number quantity = bomItem.getQuantity();
        if (quantity == null) {
            quantity = BigDecimal.valueOf(0l);
        }
        
        checkAndRaiseErrorIfQtyIsNotInt(bomItem, partNumber, partChange, manufacturingBomChange, parentManufacturingBomChange, parentPartNumber, parentPartChange, quantity);

        boolean cyclicalRelationExists = bomDao.checkCyclicRelationship(itemId, parentItemId);
        if (cyclicalRelationExists) {
            message.raiseBISError("MFI_9E396076E157475D87C9C837E97CDD4E", partNumber + "/" + partChange, manufacturingBomChange, parentPartNumber + "/" + parentPartChange, parentManufacturingBomChange);
        }
        manufacturingBomChange = StringUtils.defaultIfEmpty(manufacturingBomChange, "N/A");
        insertMBomItemRecord(bomItem);
    }

    @Override
    public void insertMBomToolItem(BomItem bomItem) throws SoluminaApplicationException {
        String partNumber = bomItem.getBomItemId().getPartId().getItemNumber();
        String partChange = bomItem.getBomItemId().getPartId().getItemRevision();
        String manufacturingBomChange = bomItem.getBomItemId().getItemMfgBomChg();
        bomItem.getBomItemId().getParentBomId().getBomNo();
        String parentManufacturingBomChange = bomItem.getBomItemId().getParentBomId().getMfgBomChg();
        selectItemId(bomItem.getBomItemId().getParentBomId().getPartId().getItemNumber(),
                bomItem.getBomItemId().getParentBomId().getPartId().getItemRevision());
        String parentPartNumber = bomItem.getBomItemId().getParentBomId().getPartId().getItemNumber();
        String parentPartChange = bomItem.getBomItemId().getParentBomId().getPartId().getItemRevision();
        
        Number quantity = bomItem.getQuantity();
        if (quantity == null) {
            quantity = BigDecimal.valueOf(0l);
        }

        checkAndRaiseErrorIfQtyIsNotInt(bomItem, partNumber, partChange, manufacturingBomChange, parentManufacturingBomChange, parentPartNumber, parentPartChange, quantity);

        MfgBomToolOrig mfgBomTool = new MfgBomToolOrig();
        mfgBomTool.setId(new MfgBomToolId(bomItem.getBomItemId().getParentBomId().getBomId(), bomItem.getBomItemId()
                .getBomCompId()));
        String bomItemItemId = selectItemId(bomItem.getBomItemId().getPartId().getItemNumber(), bomItem.getBomItemId()
                .getPartId().getItemRevision());
        if (bomItemItemId != null) {
            ItemDescMasterAll item = (ItemDescMasterAll) dao.get(ItemDescMasterAll.class, bomItemItemId);
            if (item != null) {
                mfgBomTool.setItem(item);
            }
        }
        copyMBomToolItemProperties(bomItem, mfgBomTool);
        dao.insert(mfgBomTool);
    }

    protected void checkAndRaiseErrorIfQtyIsNotInt(BomItem bomItem, String partNumber, String partChange, String manufacturingBomChange, String parentManufacturingBomChange, String parentPartNumber, String parentPartChange, Number quantity) {
        stripTrailingZeroFromQuantity(bomItem);
        // keep the caller's default when the item has no quantity
        if (bomItem.getQuantity() != null) {
            quantity = bomItem.getQuantity();
        }
        if (bomItem.getItemUomIntegerFlag() && quantity.toString().length() > SoluminaConstants.TRANS_QTY_LENGTH.intValue()) {
            message.raiseBISError("MFI_BAD8577DF604436691900B93E3370C8E",
                    partNumber + "/" + partChange, bomItem.getItemUom(), manufacturingBomChange, parentPartNumber + "/" + parentPartChange, parentManufacturingBomChange);
        }
        if (bomItem.getItemUomIntegerFlag() && (quantity.doubleValue() > quantity.intValue() || quantity.toString().contains("."))) {
            message.raiseBISError("MFI_09EA0FDB500F46828FFD031B525581E8", partNumber + "/" + partChange, bomItem.getItemUom(), manufacturingBomChange, parentPartNumber + "/" + parentPartChange, parentManufacturingBomChange);
        }
    }

    private void insertMBomItemRecord(BomItem bomItem) {
        MfgBomCompOrig mfgBom = new MfgBomCompOrig();
        mfgBom.setId(new MfgBomCompId(bomItem.getBomItemId().getParentBomId().getBomId(), bomItem.getBomItemId()
                .getBomCompId()));
        String bomItemItemId = selectItemId(bomItem.getBomItemId().getPartId().getItemNumber(), bomItem.getBomItemId()
                .getPartId().getItemRevision());
        if (bomItemItemId != null) {
            ItemDescMasterAll item = (ItemDescMasterAll) dao.get(ItemDescMasterAll.class, bomItemItemId);
            if (item != null) {
                mfgBom.setItem(item);
            }
        }
        copyMBomItemProperties(bomItem, mfgBom);
        dao.insert(mfgBom);
    }

    @Override
    public void updateMBomItem(BomItem bomItem) {
        MfgBomCompOrig mfgBom = (MfgBomCompOrig) dao.get(MfgBomCompOrig.class, new MfgBomCompId(bomItem.getBomItemId().getParentBomId()
                .getBomId(), bomItem.getBomItemId().getBomCompId()));
        if (mfgBom != null) {
            copyMBomItemProperties(bomItem, mfgBom);
            dao.update(mfgBom);
        }
    }

    @Override
    public void updateMBomToolItem(BomItem bomItem) {
        MfgBomToolOrig mfgBomTool = (MfgBomToolOrig) dao.get(MfgBomToolOrig.class, new MfgBomToolId(bomItem.getBomItemId()
                .getParentBomId().getBomId(), bomItem.getBomItemId().getBomCompId()));
        if (mfgBomTool != null) {
            copyMBomToolItemProperties(bomItem, mfgBomTool);
            dao.update(mfgBomTool);
        }
    }

    @Override
    public void insertReferenceDesignator(BomItem bomItem, BomItemReferenceDesignator bomItemRefDes) throws SoluminaApplicationException {

        Number referenceDesignatorQuantity = bomItemRefDes.getReferenceDesignatorQuantity();

        String bomCompId = bomItem.getBomItemId().getBomCompId();

        String partNumber;
        String partChange;
        String manufacturingBomChange;
        String parentManufacturingBomChange;
        String parentPartNo;
        String parentPartChg;

        manufacturingBomChange = bomItemRefDes.getBomItemRefDesId().getParentBomItemId().getItemMfgBomChg();
        parentPartNo = bomItemRefDes.getBomItemRefDesId().getParentBomItemId().getParentBomId().getPartId().getItemNumber();
        parentPartChg = bomItemRefDes.getBomItemRefDesId().getParentBomItemId().getParentBomId().getPartId().getItemRevision();
        parentManufacturingBomChange = bomItemRefDes.getBomItemRefDesId().getParentBomItemId().getParentBomId().getMfgBomChg();
        selectItemId(parentPartNo, parentPartChg);
        partNumber = bomItemRefDes.getBomItemRefDesId().getParentBomItemId().getPartId().getItemNumber();
        partChange = bomItemRefDes.getBomItemRefDesId().getParentBomItemId().getPartId().getItemRevision();

        if (referenceDesignatorQuantity.doubleValue() > referenceDesignatorQuantity.intValue() && bomItem.getItemUomIntegerFlag()) {
            message.raiseBISError("MFI_6EDC50BED4CC44D3991921AE9D540093", partNumber + "/" + partChange, manufacturingBomChange, bomItemRefDes.getBomItemRefDesId().getRefDes(), parentPartNo + "/" + parentPartChg, parentManufacturingBomChange);
        }

        insertMBomReferenceDesignatorRecord(bomItem, bomItemRefDes);

        Number referenceDesignatorQuantitySum = selectReferenceDesignatorQuantitySum(
                bomItem.getBomItemId().getParentBomId().getBomId(), bomCompId);

        if (null != referenceDesignatorQuantitySum
                && referenceDesignatorQuantitySum.doubleValue() > bomItem.getQuantity().doubleValue()) {
            updateMBomItemQty(bomItem.getBomItemId(), referenceDesignatorQuantitySum);
        }
    }

    @Override
    public Number selectReferenceDesignatorQuantitySum(String bomId, String bomCompId) {
        Number referenceDesignatorQuantitySum = null;
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ");
        selectSql.append("    SUM(REF_DES_QTY)  ");
        selectSql.append("    AS SUM_REF_DES_QTY ");
        selectSql.append("FROM ");
        selectSql.append("    SFPL_MFG_BOM_COMP_REF_DES_ORIG ");
        selectSql.append("WHERE ");
        selectSql.append("    BOM_ID = ? ");
        selectSql.append("AND BOM_COMP_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId);
        parameters.addParameter(bomCompId);
        List referenceDesignatorQuantitySumList = this.queryForList(selectSql.toString(), parameters);
        Iterator referenceDesignatorQuantitySumIterator = referenceDesignatorQuantitySumList.listIterator();

        if (referenceDesignatorQuantitySumIterator.hasNext()) {
            Map row = (Map) referenceDesignatorQuantitySumIterator.next();

            referenceDesignatorQuantitySum = (Number) row.get("SUM_REF_DES_QTY");

        }

        return referenceDesignatorQuantitySum;
    }

    @Override
    public int updateBomItemReferenceDesignator(BomItemReferenceDesignator bomItemRefDes) {
        StringBuffer updateSql = new StringBuffer();
        int rowsAffected;

        updateSql.append("UPDATE SFMFG.SFPL_MFG_BOM_COMP_REF_DES_ORIG ");
        updateSql.append("  SET REF_DES_PREF_RANK = ?, ");
        updateSql.append("  REF_DES_QTY = ?, ");
        updateSql.append("  UPDT_USERID = ?, ");
        updateSql.append("  TIME_STAMP = " + getTimestampFunction() + ", ");
        updateSql.append("  LAST_ACTION = ? ");
        updateSql.append("WHERE BOM_ID = ? ");
        updateSql.append("  AND BOM_COMP_ID = ? ");
        updateSql.append("  AND REF_DES = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomItemRefDes.getReferenceDesignatorPreferedRank());
        parameters.addParameter(bomItemRefDes.getReferenceDesignatorQuantity());
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("UPDATED");
        parameters.addParameter(bomItemRefDes.getBomItemRefDesId().getParentBomItemId().getParentBomId().getBomId());
        parameters.addParameter(bomItemRefDes.getBomItemRefDesId().getParentBomItemId().getBomCompId());
        parameters.addParameter(bomItemRefDes.getBomItemRefDesId().getRefDes());

        rowsAffected = update(updateSql.toString(), parameters);

        return rowsAffected;

    }

    public String selectMaxMbomChangeForParentPart(ItemId partId) {
        String maxMbomChange = null;

        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT MAX(R.MFG_BOM_CHG) MAX_MBOM_CHG ");
        selectSql.append("FROM SFMFG.SFPL_MFG_BOM_REV R, SFMFG.SFPL_ITEM_DESC_MASTER_ALL I ");
        selectSql.append("WHERE I.PART_NO = ? ");
        selectSql.append("AND I.PART_CHG = ? ");
        selectSql.append("AND I.ITEM_ID = R.ITEM_ID ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partId.getItemNumber());
        parameters.addParameter(partId.getItemRevision());

        List l = this.queryForList(selectSql.toString(), parameters);
        if (l.size() > 0) {
            Map m = (Map) l.get(0);
            maxMbomChange = (String) m.get("MAX_MBOM_CHG");
        }

        return maxMbomChange;
    }

    protected int updateMBomItemQty(BomItemId bomItemId, Number qty) {
        StringBuffer updateSql = new StringBuffer();
        updateSql.append("UPDATE ");
        updateSql.append("    SFPL_MFG_BOM_COMP_ORIG ");
        updateSql.append("SET ");
        updateSql.append("    QTY = ? ");
        updateSql.append("WHERE ");
        updateSql.append("    BOM_COMP_ID = ? ");
        updateSql.append("    AND BOM_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(qty);
        parameters.addParameter(bomItemId.getBomCompId());
        parameters.addParameter(bomItemId.getParentBomId().getBomId());
        return update(updateSql.toString(), parameters);
    }

    protected void insertMBomReferenceDesignatorRecord(BomItem bomItem,
                                                       BomItemReferenceDesignator refDes) {
        MfgBomCompRefDesId mfgBomRefDesId = new MfgBomCompRefDesId(bomItem.getBomItemId().getParentBomId().getBomId(), bomItem.getBomItemId().getBomCompId(), refDes.getBomItemRefDesId().getRefDes());
        MfgBomCompRefDesOrig mfgBomRefDes = (MfgBomCompRefDesOrig) dao.get(MfgBomCompRefDesOrig.class, mfgBomRefDesId);
        if (mfgBomRefDes == null) {
            mfgBomRefDes = new MfgBomCompRefDesOrig();
            mfgBomRefDes.setId(mfgBomRefDesId);
        }
        if (refDes.getReferenceDesignatorPreferedRank() != null) {
            mfgBomRefDes.setRefDesPrefRank(refDes.getReferenceDesignatorPreferedRank().shortValue());
        }
        mfgBomRefDes.setRefDesQty(refDes.getReferenceDesignatorQuantity());
        dao.insert(mfgBomRefDes);
    }

}
