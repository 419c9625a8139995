package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.sffnd.domain.UnitTypeDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetail;
import com.alvotor.solumina.sfpl.domain.MfgBomCompAltXrfOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoId;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomToolOrig;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public abstract class BomApplicationDaoImpl extends JdbcDaoSupport implements BomApplicationDao {

  private IBomDao bomDao;
  private DAO dao;
  private DataFieldMaxValueIncrementer soluminaSequence = null;

  private void copyMBomItemProperties(BomItem bomItem, MfgBomCompOrig mfgBomCompOrig) {
    mfgBomCompOrig.setBomItemId(bomItem.getParentItemId());
    mfgBomCompOrig.setFindNo(bomItem.getFindNumber());
    mfgBomCompOrig.setBomLineNo(bomItem.getBomLineNumber());
    mfgBomCompOrig.setQty(bomItem.getQuantity());
    mfgBomCompOrig.setItemNotes(bomItem.getItemNotes());
    mfgBomCompOrig.setExternalPlmNo(bomItem.getItemExternalPLMNo());
    mfgBomCompOrig.setVisualFileLink(bomItem.getItemVisualFileLink());

    if (StringUtils.isNotEmpty(bomItem.getUnitType())) {
      String unitType = bomItem.getUnitType();
      UnitTypeDef unitTypeDef = (UnitTypeDef) dao.get(UnitTypeDef.class, unitType);
      if (unitTypeDef == null) {
        unitTypeDef = insertNewUnitType(unitType);
      }
      mfgBomCompOrig.setUnitTypeDef(unitTypeDef);
    }

    if (StringUtils.isNotEmpty(bomItem.getItemUom())) {
      String bomItemUom = bomItem.getItemUom();
      UomDef uomDef = (UomDef) dao.get(UomDef.class, bomItemUom);
      mfgBomCompOrig.setUomDef(uomDef);
    }


    bomItem.changeBomLineNumber(StringUtils.defaultIfEmpty(bomItem.getBomLineNumber(), "N/A"));
    String bomLineId = "";
    try {
      Map bomLineInfoMap =
        bomDao.selectExternalBomLineId(bomItem.getBomLineNumber(), bomItem.getBomItemId()
          .getParentBomId().getBomId());
      bomLineId = (String) bomLineInfoMap.get("BOM_LINE_ID");
    } catch (Exception e) {
    }

    MfgBomRevLineNoOrig mfgBomRevLineNo = null;
    if (StringUtils.isEmpty(bomLineId)) {
      mfgBomRevLineNo = new MfgBomRevLineNoOrig();
      mfgBomRevLineNo.setId(new MfgBomRevLineNoId( // creates a new surrogate id and the new
                                                   // surrogate bom_line_id
        bomItem.getBomItemId().getParentBomId().getBomId(), soluminaSequence.nextStringValue()));
      mfgBomRevLineNo.setLineNo(bomItem.getBomLineNumber());
      mfgBomRevLineNo = insertNewMfgBomRevLineNo(mfgBomRevLineNo);
    } else {
      mfgBomRevLineNo =
        (MfgBomRevLineNoOrig) dao.get(MfgBomRevLineNoOrig.class, new MfgBomRevLineNoId(bomItem
          .getBomItemId().getParentBomId().getBomId(), bomLineId));
    }

    mfgBomCompOrig.setMfgBomRevLineNo(mfgBomRevLineNo);
    mfgBomCompOrig.setBomLineId(mfgBomRevLineNo.getId().getBomLineId());
    mfgBomCompOrig.setObsoleteRecordFlag(false);
    mfgBomCompOrig.setLatestCompBomId(bomItem.getLatestComponentBomId());
    mfgBomCompOrig.setPhantomKitFlag(bomItem.getPhantomKitFlag());
    mfgBomCompOrig.setBomItemAlternateGroup(bomItem.getBomItemAlternateGroup());
    mfgBomCompOrig.setEffFrom(bomItem.getEffFrom());
    mfgBomCompOrig.setEffThru(bomItem.getEffThru());
    mfgBomCompOrig.setEffFromDate(bomItem.getEffFromDate());
    mfgBomCompOrig.setEffThruDate(bomItem.getEffThruDate());
    mfgBomCompOrig.setSerialFlag(StringUtils.equalsIgnoreCase(
      ConversionUtils.toString(bomItem.getSerialFlag()), "Y"));
    mfgBomCompOrig.setLotFlag(StringUtils.equalsIgnoreCase(
      ConversionUtils.toString(bomItem.getLotFlag()), "Y"));
    mfgBomCompOrig.setSpoolFlag(StringUtils.equalsIgnoreCase(
      ConversionUtils.toString(bomItem.getSpoolFlag()), "Y"));
    mfgBomCompOrig.setExpFlag(StringUtils.equalsIgnoreCase(
      ConversionUtils.toString(bomItem.getExpFlag()), "Y"));
    mfgBomCompOrig.setOptDc1Flag(StringUtils.equalsIgnoreCase(
      ConversionUtils.toString(bomItem.getOptDc1Flag()), "Y"));
    mfgBomCompOrig.setOptDc2Flag(StringUtils.equalsIgnoreCase(
      ConversionUtils.toString(bomItem.getOptDc2Flag()), "Y"));
    mfgBomCompOrig.setOptDc3Flag(StringUtils.equalsIgnoreCase(
      ConversionUtils.toString(bomItem.getOptDc3Flag()), "Y"));
    mfgBomCompOrig.setOptDc4Flag(StringUtils.equalsIgnoreCase(
      ConversionUtils.toString(bomItem.getOptDc4Flag()), "Y"));

    // copy bom item UCF values to bom component UCF values
    copyMbomCompOrigUcfs(bomItem, mfgBomCompOrig);

    // copy the alternates
    for (Iterator it = bomItem.getBomItemAlternates().iterator(); it.hasNext();) {

      MfgBomCompAltXrfOrig mfgBomCompAltXrefOrig = (MfgBomCompAltXrfOrig) it.next();

      String mfgBomCompAltItemId =
        selectItemId(mfgBomCompAltXrefOrig.getAlternateItem().getItemID().getItemNumber(),
          mfgBomCompAltXrefOrig.getAlternateItem().getItemID().getItemRevision());
      mfgBomCompAltXrefOrig.getId().setBomId(mfgBomCompOrig.getId().getBomId());
      mfgBomCompAltXrefOrig.getId().setBomCompId(mfgBomCompOrig.getId().getBomCompId());
      mfgBomCompAltXrefOrig.getId().setAltItemId(mfgBomCompAltItemId);

      mfgBomCompOrig.getMfgBomCompAltXrefOrigs().add(mfgBomCompAltXrefOrig);
    }
  }

  protected void copyMbomCompOrigUcfs(BomItem bomItem, MfgBomCompOrig mfgBomCompOrig) {
    mfgBomCompOrig.setUcfMbomVch1(bomItem.getMbomVarChar1());
    mfgBomCompOrig.setUcfMbomVch2(bomItem.getMbomVarChar2());
    mfgBomCompOrig.setUcfMbomVch3(bomItem.getMbomVarChar3());
    mfgBomCompOrig.setUcfMbomVch4(bomItem.getMbomVarChar4());
    mfgBomCompOrig.setUcfMbomVch5(bomItem.getMbomVarChar5());
    mfgBomCompOrig.setUcfMbomVch6(bomItem.getMbomVarChar6());
    mfgBomCompOrig.setUcfMbomVch7(bomItem.getMbomVarChar7());
    mfgBomCompOrig.setUcfMbomVch8(bomItem.getMbomVarChar8());
    mfgBomCompOrig.setUcfMbomVch9(bomItem.getMbomVarChar9());
    mfgBomCompOrig.setUcfMbomVch10(bomItem.getMbomVarChar10());
    mfgBomCompOrig.setUcfMbomVch11(bomItem.getMbomVarChar11());
    mfgBomCompOrig.setUcfMbomVch12(bomItem.getMbomVarChar12());
    mfgBomCompOrig.setUcfMbomVch13(bomItem.getMbomVarChar13());
    mfgBomCompOrig.setUcfMbomVch14(bomItem.getMbomVarChar14());
    mfgBomCompOrig.setUcfMbomVch15(bomItem.getMbomVarChar15());
    mfgBomCompOrig.setUcfMbomVch2551(bomItem.getMbomText1());
    mfgBomCompOrig.setUcfMbomVch2552(bomItem.getMbomText2());
    mfgBomCompOrig.setUcfMbomVch2553(bomItem.getMbomText3());
    mfgBomCompOrig.setUcfMbomVch40001(bomItem.getMbomText4());
    mfgBomCompOrig.setUcfMbomVch40002(bomItem.getMbomText5());
    mfgBomCompOrig.setUcfMbomFlag1(bomItem.getMbomFlag1());
    mfgBomCompOrig.setUcfMbomFlag2(bomItem.getMbomFlag2());
    mfgBomCompOrig.setUcfMbomFlag3(bomItem.getMbomFlag3());
    mfgBomCompOrig.setUcfMbomFlag4(bomItem.getMbomFlag4());
    mfgBomCompOrig.setUcfMbomFlag5(bomItem.getMbomFlag5());
    mfgBomCompOrig.setUcfMbomNum1(bomItem.getMbomNumber1());
    mfgBomCompOrig.setUcfMbomNum2(bomItem.getMbomNumber2());
    mfgBomCompOrig.setUcfMbomNum3(bomItem.getMbomNumber3());
    mfgBomCompOrig.setUcfMbomNum4(bomItem.getMbomNumber4());
    mfgBomCompOrig.setUcfMbomNum5(bomItem.getMbomNumber5());
    mfgBomCompOrig.setUcfMbomDate1(bomItem.getMbomDate1());
    mfgBomCompOrig.setUcfMbomDate2(bomItem.getMbomDate2());
    mfgBomCompOrig.setUcfMbomDate3(bomItem.getMbomDate3());
    mfgBomCompOrig.setUcfMbomDate4(bomItem.getMbomDate4());
    mfgBomCompOrig.setUcfMbomDate5(bomItem.getMbomDate5());
  }

  private void copyMBomToolItemProperties(BomItem bomItem, MfgBomToolOrig mfgBomToolOrig) {
    mfgBomToolOrig.setQty(bomItem.getQuantity());
    mfgBomToolOrig.setItemNotes(bomItem.getItemNotes());
    mfgBomToolOrig.setExternalPlmNo(bomItem.getItemExternalPLMNo());

    if (StringUtils.isNotEmpty(bomItem.getUnitType())) {
      String unitType = bomItem.getUnitType();
      UnitTypeDef unitTypeDef = (UnitTypeDef) dao.get(UnitTypeDef.class, unitType);
      if (unitTypeDef == null) {
        unitTypeDef = insertNewUnitType(unitType);
      }
      mfgBomToolOrig.setUnitTypeDef(unitTypeDef);
    }

    bomItem.changeBomLineNumber(StringUtils.defaultIfEmpty(bomItem.getBomLineNumber(), "N/A"));
    String bomLineId = "";
    try {
      Map bomLineInfoMap =
        bomDao.selectExternalBomLineId(bomItem.getBomLineNumber(), bomItem.getBomItemId()
          .getParentBomId().getBomId());
      bomLineId = (String) bomLineInfoMap.get("BOM_LINE_ID");
    } catch (Exception e) {
    }

    MfgBomRevLineNoOrig mfgBomRevLineNo = null;
    if (StringUtils.isEmpty(bomLineId)) {
      mfgBomRevLineNo = new MfgBomRevLineNoOrig();
      mfgBomRevLineNo.setId(new MfgBomRevLineNoId( // creates a new surrogate id and the new
                                                   // surrogate bom_line_id
        bomItem.getBomItemId().getParentBomId().getBomId(), soluminaSequence.nextStringValue()));
      mfgBomRevLineNo.setLineNo(bomItem.getBomLineNumber());
      mfgBomRevLineNo = insertNewMfgBomRevLineNo(mfgBomRevLineNo);
    } else {
      mfgBomRevLineNo =
        (MfgBomRevLineNoOrig) dao.get(MfgBomRevLineNoOrig.class, new MfgBomRevLineNoId(bomItem
          .getBomItemId().getParentBomId().getBomId(), bomLineId));
    }

    mfgBomToolOrig.setMfgBomRevLineNo(mfgBomRevLineNo);
    mfgBomToolOrig.setBomLineId(mfgBomRevLineNo.getId().getBomLineId());
    mfgBomToolOrig.setObsoleteRecordFlag(false);
    mfgBomToolOrig.setEffFrom(bomItem.getEffFrom());
    mfgBomToolOrig.setEffThru(bomItem.getEffThru());
    mfgBomToolOrig.setEffFromDate(bomItem.getEffFromDate());
    mfgBomToolOrig.setEffThruDate(bomItem.getEffThruDate());
    ItemDescMasterAll item = mfgBomToolOrig.getItem();
    ItemProgramDetail itemDetail = item.getItemProgramDetail("ANY", "ANY");
    mfgBomToolOrig.setSerialFlag(itemDetail.getComponentSerialFlag());
    mfgBomToolOrig.setExpFlag(itemDetail.getExpFlag());

    mfgBomToolOrig.setUcfMbomVch1(bomItem.getMbomVarChar1());
    mfgBomToolOrig.setUcfMbomVch2(bomItem.getMbomVarChar2());
    mfgBomToolOrig.setUcfMbomVch3(bomItem.getMbomVarChar3());
    mfgBomToolOrig.setUcfMbomVch4(bomItem.getMbomVarChar4());
    mfgBomToolOrig.setUcfMbomVch5(bomItem.getMbomVarChar5());
    mfgBomToolOrig.setUcfMbomVch6(bomItem.getMbomVarChar6());
    mfgBomToolOrig.setUcfMbomVch7(bomItem.getMbomVarChar7());
    mfgBomToolOrig.setUcfMbomVch8(bomItem.getMbomVarChar8());
    mfgBomToolOrig.setUcfMbomVch9(bomItem.getMbomVarChar9());
    mfgBomToolOrig.setUcfMbomVch10(bomItem.getMbomVarChar10());
    mfgBomToolOrig.setUcfMbomVch11(bomItem.getMbomVarChar11());
    mfgBomToolOrig.setUcfMbomVch12(bomItem.getMbomVarChar12());
    mfgBomToolOrig.setUcfMbomVch13(bomItem.getMbomVarChar13());
    mfgBomToolOrig.setUcfMbomVch14(bomItem.getMbomVarChar14());
    mfgBomToolOrig.setUcfMbomVch15(bomItem.getMbomVarChar15());
    mfgBomToolOrig.setUcfMbomVch2551(bomItem.getMbomText1());
    mfgBomToolOrig.setUcfMbomVch2552(bomItem.getMbomText2());
    mfgBomToolOrig.setUcfMbomVch2553(bomItem.getMbomText3());
    mfgBomToolOrig.setUcfMbomVch40001(bomItem.getMbomText4());
    mfgBomToolOrig.setUcfMbomVch40002(bomItem.getMbomText5());
    mfgBomToolOrig.setUcfMbomFlag1(bomItem.getMbomFlag1());
    mfgBomToolOrig.setUcfMbomFlag2(bomItem.getMbomFlag2());
    mfgBomToolOrig.setUcfMbomFlag3(bomItem.getMbomFlag3());
    mfgBomToolOrig.setUcfMbomFlag4(bomItem.getMbomFlag4());
    mfgBomToolOrig.setUcfMbomFlag5(bomItem.getMbomFlag5());
    mfgBomToolOrig.setUcfMbomNum1(bomItem.getMbomNumber1());
    mfgBomToolOrig.setUcfMbomNum2(bomItem.getMbomNumber2());
    mfgBomToolOrig.setUcfMbomNum3(bomItem.getMbomNumber3());
    mfgBomToolOrig.setUcfMbomNum4(bomItem.getMbomNumber4());
    mfgBomToolOrig.setUcfMbomNum5(bomItem.getMbomNumber5());
    mfgBomToolOrig.setUcfMbomDate1(bomItem.getMbomDate1());
    mfgBomToolOrig.setUcfMbomDate2(bomItem.getMbomDate2());
    mfgBomToolOrig.setUcfMbomDate3(bomItem.getMbomDate3());
    mfgBomToolOrig.setUcfMbomDate4(bomItem.getMbomDate4());
    mfgBomToolOrig.setUcfMbomDate5(bomItem.getMbomDate5());
  }

}
