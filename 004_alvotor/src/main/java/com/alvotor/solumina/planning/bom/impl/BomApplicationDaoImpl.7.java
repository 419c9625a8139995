package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.domain.MfgBomComp;
import com.alvotor.solumina.sfpl.domain.MfgBomCompId;
import com.alvotor.solumina.sfpl.domain.MfgBomCompOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomTool;
import com.alvotor.solumina.sfpl.domain.MfgBomToolId;
import com.alvotor.solumina.sfpl.domain.MfgBomToolOrig;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public abstract class BomApplicationDaoImpl extends JdbcDaoSupport implements BomApplicationDao
{
  private IBomDao                bomDao;

  private DAO                     dao;

  @Override
  public void copyMfgBomToolOrig (BomId newBomId, final MfgBomToolOrig oldMbomToolOrig) {
    final MfgBomToolOrig convertedMbomToolOrig = new MfgBomToolOrig();

    // set the bom id
    final MfgBomToolId mfgBomToolId = new MfgBomToolId(newBomId.getBomId(), oldMbomToolOrig.getId().getBomCompToolId());
    convertedMbomToolOrig.setId(mfgBomToolId);

    Map                                bomLineInfoMap = null;
    String                             bomLineId = null;

    try
    {
      bomLineInfoMap = bomDao.selectBomLineId (oldMbomToolOrig.getMfgBomRevLineNo().getLineNo(), newBomId.getBomId());
      bomLineId = (String)bomLineInfoMap.get ("BOM_LINE_ID");
    }
    catch (final Exception e)
    {
      // fall back to the original bom line id
    }

    convertedMbomToolOrig.setBomLineId (StringUtils.isEmpty (bomLineId) ? oldMbomToolOrig.getBomLineId() : bomLineId);

    convertedMbomToolOrig.setDatasource (oldMbomToolOrig.getDatasource());
    convertedMbomToolOrig.setEffFrom (oldMbomToolOrig.getEffFrom());
    convertedMbomToolOrig.setEffFromDate (oldMbomToolOrig.getEffFromDate());
    convertedMbomToolOrig.setEffThru (oldMbomToolOrig.getEffThru());
    convertedMbomToolOrig.setEffThruDate (oldMbomToolOrig.getEffThruDate());
    convertedMbomToolOrig.setExpFlag (oldMbomToolOrig.getExpFlag());
    convertedMbomToolOrig.setExternalPlmNo (oldMbomToolOrig.getExternalPlmNo());
    convertedMbomToolOrig.setItem (oldMbomToolOrig.getItem());
    convertedMbomToolOrig.setItemNotes (oldMbomToolOrig.getItemNotes());
    convertedMbomToolOrig.setObsoleteRecordFlag (oldMbomToolOrig.getObsoleteRecordFlag());
    convertedMbomToolOrig.setProgramDef (oldMbomToolOrig.getProgramDef());
    convertedMbomToolOrig.setProjectDef (oldMbomToolOrig.getProjectDef());
    convertedMbomToolOrig.setQty (oldMbomToolOrig.getQty());
    convertedMbomToolOrig.setSerialFlag (oldMbomToolOrig.getSerialFlag());
    convertedMbomToolOrig.setUnitTypeDef (oldMbomToolOrig.getUnitTypeDef());
    convertedMbomToolOrig.setWorkLocDef (oldMbomToolOrig.getWorkLocDef());

    convertedMbomToolOrig.setUcfMbomVch1 (oldMbomToolOrig.getUcfMbomVch1());
    convertedMbomToolOrig.setUcfMbomVch2 (oldMbomToolOrig.getUcfMbomVch2());
    convertedMbomToolOrig.setUcfMbomVch3 (oldMbomToolOrig.getUcfMbomVch3());
    convertedMbomToolOrig.setUcfMbomVch4 (oldMbomToolOrig.getUcfMbomVch4());
    convertedMbomToolOrig.setUcfMbomVch5 (oldMbomToolOrig.getUcfMbomVch5());
    convertedMbomToolOrig.setUcfMbomVch6 (oldMbomToolOrig.getUcfMbomVch6());
    convertedMbomToolOrig.setUcfMbomVch7 (oldMbomToolOrig.getUcfMbomVch7());
    convertedMbomToolOrig.setUcfMbomVch8 (oldMbomToolOrig.getUcfMbomVch8());
    convertedMbomToolOrig.setUcfMbomVch9 (oldMbomToolOrig.getUcfMbomVch9());
    convertedMbomToolOrig.setUcfMbomVch10 (oldMbomToolOrig.getUcfMbomVch10());
    convertedMbomToolOrig.setUcfMbomVch11 (oldMbomToolOrig.getUcfMbomVch11());
    convertedMbomToolOrig.setUcfMbomVch12 (oldMbomToolOrig.getUcfMbomVch12());
    convertedMbomToolOrig.setUcfMbomVch13 (oldMbomToolOrig.getUcfMbomVch13());
    convertedMbomToolOrig.setUcfMbomVch14 (oldMbomToolOrig.getUcfMbomVch14());
    convertedMbomToolOrig.setUcfMbomVch15 (oldMbomToolOrig.getUcfMbomVch15());
    convertedMbomToolOrig.setUcfMbomVch2551 (oldMbomToolOrig.getUcfMbomVch2551());
    convertedMbomToolOrig.setUcfMbomVch2552 (oldMbomToolOrig.getUcfMbomVch2552());
    convertedMbomToolOrig.setUcfMbomVch2553 (oldMbomToolOrig.getUcfMbomVch2553());
    convertedMbomToolOrig.setUcfMbomVch40001 (oldMbomToolOrig.getUcfMbomVch40001());
    convertedMbomToolOrig.setUcfMbomVch40002 (oldMbomToolOrig.getUcfMbomVch40002());

    convertedMbomToolOrig.setUcfMbomFlag1 (oldMbomToolOrig.getUcfMbomFlag1());
    convertedMbomToolOrig.setUcfMbomFlag2 (oldMbomToolOrig.getUcfMbomFlag2());
    convertedMbomToolOrig.setUcfMbomFlag3 (oldMbomToolOrig.getUcfMbomFlag3());
    convertedMbomToolOrig.setUcfMbomFlag4 (oldMbomToolOrig.getUcfMbomFlag4());
    convertedMbomToolOrig.setUcfMbomFlag5 (oldMbomToolOrig.getUcfMbomFlag5());

    convertedMbomToolOrig.setUcfMbomNum1 (oldMbomToolOrig.getUcfMbomNum1());
    convertedMbomToolOrig.setUcfMbomNum2 (oldMbomToolOrig.getUcfMbomNum2());
    convertedMbomToolOrig.setUcfMbomNum3 (oldMbomToolOrig.getUcfMbomNum3());
    convertedMbomToolOrig.setUcfMbomNum4 (oldMbomToolOrig.getUcfMbomNum4());
    convertedMbomToolOrig.setUcfMbomNum5 (oldMbomToolOrig.getUcfMbomNum5());

    convertedMbomToolOrig.setUcfMbomDate1 (oldMbomToolOrig.getUcfMbomDate1());
    convertedMbomToolOrig.setUcfMbomDate2 (oldMbomToolOrig.getUcfMbomDate2());
    convertedMbomToolOrig.setUcfMbomDate3 (oldMbomToolOrig.getUcfMbomDate3());
    convertedMbomToolOrig.setUcfMbomDate4 (oldMbomToolOrig.getUcfMbomDate4());
    convertedMbomToolOrig.setUcfMbomDate5 (oldMbomToolOrig.getUcfMbomDate5());

    dao.insert (convertedMbomToolOrig);
  }

  @Override
  public void copyMfgBomComp (BomId newBomId, final MfgBomCompOrig oldMfgBomCompOrig)
  {
    // don't continue if the new record already exists
    MfgBomComp mfgBomComp = (MfgBomComp) dao.get (MfgBomComp.class, new MfgBomCompId (oldMfgBomCompOrig.getId().getBomId(), oldMfgBomCompOrig.getId().getBomCompId()));

    if (mfgBomComp != null)
    {
      return;
    }

    mfgBomComp = new MfgBomComp();

    // set the bom id
    final MfgBomCompId mfgBomCompId = new MfgBomCompId (oldMfgBomCompOrig.getId().getBomId(), oldMfgBomCompOrig.getId().getBomCompId());
    mfgBomComp.setId (mfgBomCompId);

    Map                                bomLineInfoMap = null;
    String                             bomLineId = null;

    try
    {
      bomLineInfoMap = bomDao.selectBomLineId (oldMfgBomCompOrig.getBomLineNo(), oldMfgBomCompOrig.getId().getBomId());
      bomLineId = (String)bomLineInfoMap.get ("BOM_LINE_ID");
    }
    catch (final Exception e)
    {
      // fall back to the original bom line id
    }

    mfgBomComp.setBomLineId (StringUtils.isEmpty (bomLineId) ? oldMfgBomCompOrig.getBomLineId() : bomLineId);

    mfgBomComp.setDatasource (oldMfgBomCompOrig.getDatasource());
    mfgBomComp.setEffFrom (oldMfgBomCompOrig.getEffFrom());
    mfgBomComp.setEffFromDate (oldMfgBomCompOrig.getEffFromDate());
    mfgBomComp.setEffThru (oldMfgBomCompOrig.getEffThru());
    mfgBomComp.setEffThruDate (oldMfgBomCompOrig.getEffThruDate());
    mfgBomComp.setExpFlag (oldMfgBomCompOrig.getExpFlag());
    mfgBomComp.setExternalPlmNo (oldMfgBomCompOrig.getExternalPlmNo());
    mfgBomComp.setFindNo (oldMfgBomCompOrig.getFindNo());
    mfgBomComp.setItem (oldMfgBomCompOrig.getItem());
    mfgBomComp.setBomItemAlternateGroup (oldMfgBomCompOrig.getBomItemAlternateGroup());
    mfgBomComp.setUomDef (oldMfgBomCompOrig.getUomDef());
    mfgBomComp.setItemNotes (oldMfgBomCompOrig.getItemNotes());
    mfgBomComp.setLatestCompBomId (oldMfgBomCompOrig.getLatestCompBomId());
    mfgBomComp.setLotFlag (oldMfgBomCompOrig.getLotFlag());
    mfgBomComp.setObsoleteRecordFlag (oldMfgBomCompOrig.getObsoleteRecordFlag());
    mfgBomComp.setOptDc1Flag (oldMfgBomCompOrig.getOptDc1Flag());
    mfgBomComp.setOptDc2Flag (oldMfgBomCompOrig.getOptDc2Flag());
    mfgBomComp.setOptDc3Flag (oldMfgBomCompOrig.getOptDc3Flag());
    mfgBomComp.setOptDc4Flag (oldMfgBomCompOrig.getOptDc4Flag());
    mfgBomComp.setParentItemId (oldMfgBomCompOrig.getBomItemId());
    mfgBomComp.setPhantomKitFlag (oldMfgBomCompOrig.getPhantomKitFlag());
    mfgBomComp.setProgramDef (oldMfgBomCompOrig.getProgramDef());
    mfgBomComp.setProjectDef (oldMfgBomCompOrig.getProjectDef());
    mfgBomComp.setQty (oldMfgBomCompOrig.getQty());
    mfgBomComp.setSerialFlag (oldMfgBomCompOrig.getSerialFlag());
    mfgBomComp.setSpoolFlag (oldMfgBomCompOrig.getSpoolFlag());
    mfgBomComp.setUnitTypeDef (oldMfgBomCompOrig.getUnitTypeDef());

    if (mfgBomComp.getUnitTypeDef() != null)
    {
      mfgBomComp.getUnitTypeDef().setObsoleteRecordFlag (false);
    }

    mfgBomComp.setVisualFileLink (oldMfgBomCompOrig.getVisualFileLink());
    mfgBomComp.setWorkLocDef (oldMfgBomCompOrig.getWorkLocDef());

    mfgBomComp.setQtyUomOverrideFlag (false);

    //Copy UCF fields
    copyMfgBomCompUcfs (oldMfgBomCompOrig, mfgBomComp);

    dao.insert (mfgBomComp);
  }

  protected void copyMfgBomCompUcfs (final MfgBomCompOrig oldMfgBomCompOrig, final MfgBomComp mfgBomComp)
  {
    mfgBomComp.setUcfMbomVch1 (oldMfgBomCompOrig.getUcfMbomVch1());
    mfgBomComp.setUcfMbomVch2 (oldMfgBomCompOrig.getUcfMbomVch2());
    mfgBomComp.setUcfMbomVch3 (oldMfgBomCompOrig.getUcfMbomVch3());
    mfgBomComp.setUcfMbomVch4 (oldMfgBomCompOrig.getUcfMbomVch4());
    mfgBomComp.setUcfMbomVch5 (oldMfgBomCompOrig.getUcfMbomVch5());
    mfgBomComp.setUcfMbomVch6 (oldMfgBomCompOrig.getUcfMbomVch6());
    mfgBomComp.setUcfMbomVch7 (oldMfgBomCompOrig.getUcfMbomVch7());
    mfgBomComp.setUcfMbomVch8 (oldMfgBomCompOrig.getUcfMbomVch8());
    mfgBomComp.setUcfMbomVch9 (oldMfgBomCompOrig.getUcfMbomVch9());
    mfgBomComp.setUcfMbomVch10 (oldMfgBomCompOrig.getUcfMbomVch10());
    mfgBomComp.setUcfMbomVch11 (oldMfgBomCompOrig.getUcfMbomVch11());
    mfgBomComp.setUcfMbomVch12 (oldMfgBomCompOrig.getUcfMbomVch12());
    mfgBomComp.setUcfMbomVch13 (oldMfgBomCompOrig.getUcfMbomVch13());
    mfgBomComp.setUcfMbomVch14 (oldMfgBomCompOrig.getUcfMbomVch14());
    mfgBomComp.setUcfMbomVch15 (oldMfgBomCompOrig.getUcfMbomVch15());
    mfgBomComp.setUcfMbomVch2551 (oldMfgBomCompOrig.getUcfMbomVch2551());
    mfgBomComp.setUcfMbomVch2552 (oldMfgBomCompOrig.getUcfMbomVch2552());
    mfgBomComp.setUcfMbomVch2553 (oldMfgBomCompOrig.getUcfMbomVch2553());
    mfgBomComp.setUcfMbomVch40001 (oldMfgBomCompOrig.getUcfMbomVch40001());
    mfgBomComp.setUcfMbomVch40002 (oldMfgBomCompOrig.getUcfMbomVch40002());

    mfgBomComp.setUcfMbomFlag1 (oldMfgBomCompOrig.getUcfMbomFlag1());
    mfgBomComp.setUcfMbomFlag2 (oldMfgBomCompOrig.getUcfMbomFlag2());
    mfgBomComp.setUcfMbomFlag3 (oldMfgBomCompOrig.getUcfMbomFlag3());
    mfgBomComp.setUcfMbomFlag4 (oldMfgBomCompOrig.getUcfMbomFlag4());
    mfgBomComp.setUcfMbomFlag5 (oldMfgBomCompOrig.getUcfMbomFlag5());

    mfgBomComp.setUcfMbomNum1 (oldMfgBomCompOrig.getUcfMbomNum1());
    mfgBomComp.setUcfMbomNum2 (oldMfgBomCompOrig.getUcfMbomNum2());
    mfgBomComp.setUcfMbomNum3 (oldMfgBomCompOrig.getUcfMbomNum3());
    mfgBomComp.setUcfMbomNum4 (oldMfgBomCompOrig.getUcfMbomNum4());
    mfgBomComp.setUcfMbomNum5 (oldMfgBomCompOrig.getUcfMbomNum5());

    mfgBomComp.setUcfMbomDate1 (oldMfgBomCompOrig.getUcfMbomDate1());
    mfgBomComp.setUcfMbomDate2 (oldMfgBomCompOrig.getUcfMbomDate2());
    mfgBomComp.setUcfMbomDate3 (oldMfgBomCompOrig.getUcfMbomDate3());
    mfgBomComp.setUcfMbomDate4 (oldMfgBomCompOrig.getUcfMbomDate4());
    mfgBomComp.setUcfMbomDate5 (oldMfgBomCompOrig.getUcfMbomDate5());
  }

  @Override
  public void copyMfgBomTool (final BomId newBomId, final MfgBomToolOrig oldMbomToolOrig) {

    // if the same copied over tool is already there, don't do anything.
    MfgBomTool mfgBomTool = (MfgBomTool) dao.get (MfgBomTool.class, new MfgBomToolId (oldMbomToolOrig.getId().getBomId(), oldMbomToolOrig.getId().getBomCompToolId()));

    if (mfgBomTool != null)
    {
      return;
    }

    mfgBomTool = new MfgBomTool();

    MfgBomToolId mfgBomToolId = new MfgBomToolId (oldMbomToolOrig.getId().getBomId(), oldMbomToolOrig.getId().getBomCompToolId());
    mfgBomTool.setId (mfgBomToolId);

    Map bomLineInfoMap = null;
    String bomLineId = null;

    try
    {
      bomLineInfoMap = bomDao.selectBomLineId (oldMbomToolOrig.getBomLineNo(), oldMbomToolOrig.getId().getBomId());
      bomLineId = (String)bomLineInfoMap.get ("BOM_LINE_ID");
    }
    catch (final Exception e)
    {
      // fall back to the original bom line id
    }

    mfgBomTool.setBomLineId (StringUtils.isEmpty (bomLineId) ? oldMbomToolOrig.getBomLineId() : bomLineId);

    mfgBomTool.setDatasource (oldMbomToolOrig.getDatasource());
    mfgBomTool.setEffFrom (oldMbomToolOrig.getEffFrom());
    mfgBomTool.setEffFromDate (oldMbomToolOrig.getEffFromDate());
    mfgBomTool.setEffThru (oldMbomToolOrig.getEffThru());
    mfgBomTool.setEffThruDate (oldMbomToolOrig.getEffThruDate());
    mfgBomTool.setExpFlag (oldMbomToolOrig.getExpFlag());
    mfgBomTool.setExternalPlmNo (oldMbomToolOrig.getExternalPlmNo());
    mfgBomTool.setItem (oldMbomToolOrig.getItem());
    mfgBomTool.setItemNotes (oldMbomToolOrig.getItemNotes());
    mfgBomTool.setObsoleteRecordFlag (oldMbomToolOrig.getObsoleteRecordFlag());
    mfgBomTool.setProgramDef (oldMbomToolOrig.getProgramDef());
    mfgBomTool.setProjectDef (oldMbomToolOrig.getProjectDef());
    mfgBomTool.setQty (oldMbomToolOrig.getQty());
    mfgBomTool.setSerialFlag (oldMbomToolOrig.getSerialFlag());
    mfgBomTool.setUnitTypeDef (oldMbomToolOrig.getUnitTypeDef());
    mfgBomTool.setWorkLocDef (oldMbomToolOrig.getWorkLocDef());

    copyMfgBomToolUcfs (oldMbomToolOrig, mfgBomTool);
    dao.insert (mfgBomTool);
  }

  private void copyMfgBomToolUcfs (MfgBomToolOrig oldMbomToolOrig, MfgBomTool mfgBomTool)
  {
    mfgBomTool.setUcfMbomVch1 (oldMbomToolOrig.getUcfMbomVch1());
    mfgBomTool.setUcfMbomVch2 (oldMbomToolOrig.getUcfMbomVch2());
    mfgBomTool.setUcfMbomVch3 (oldMbomToolOrig.getUcfMbomVch3());
    mfgBomTool.setUcfMbomVch4 (oldMbomToolOrig.getUcfMbomVch4());
    mfgBomTool.setUcfMbomVch5 (oldMbomToolOrig.getUcfMbomVch5());
    mfgBomTool.setUcfMbomVch6 (oldMbomToolOrig.getUcfMbomVch6());
    mfgBomTool.setUcfMbomVch7 (oldMbomToolOrig.getUcfMbomVch7());
    mfgBomTool.setUcfMbomVch8 (oldMbomToolOrig.getUcfMbomVch8());
    mfgBomTool.setUcfMbomVch9 (oldMbomToolOrig.getUcfMbomVch9());
    mfgBomTool.setUcfMbomVch10 (oldMbomToolOrig.getUcfMbomVch10());
    mfgBomTool.setUcfMbomVch11 (oldMbomToolOrig.getUcfMbomVch11());
    mfgBomTool.setUcfMbomVch12 (oldMbomToolOrig.getUcfMbomVch12());
    mfgBomTool.setUcfMbomVch13 (oldMbomToolOrig.getUcfMbomVch13());
    mfgBomTool.setUcfMbomVch14 (oldMbomToolOrig.getUcfMbomVch14());
    mfgBomTool.setUcfMbomVch15 (oldMbomToolOrig.getUcfMbomVch15());
    mfgBomTool.setUcfMbomVch2551 (oldMbomToolOrig.getUcfMbomVch2551());
    mfgBomTool.setUcfMbomVch2552 (oldMbomToolOrig.getUcfMbomVch2552());
    mfgBomTool.setUcfMbomVch2553 (oldMbomToolOrig.getUcfMbomVch2553());
    mfgBomTool.setUcfMbomVch40001 (oldMbomToolOrig.getUcfMbomVch40001());
    mfgBomTool.setUcfMbomVch40002 (oldMbomToolOrig.getUcfMbomVch40002());

    mfgBomTool.setUcfMbomFlag1 (oldMbomToolOrig.getUcfMbomFlag1());
    mfgBomTool.setUcfMbomFlag2 (oldMbomToolOrig.getUcfMbomFlag2());
    mfgBomTool.setUcfMbomFlag3 (oldMbomToolOrig.getUcfMbomFlag3());
    mfgBomTool.setUcfMbomFlag4 (oldMbomToolOrig.getUcfMbomFlag4());
    mfgBomTool.setUcfMbomFlag5 (oldMbomToolOrig.getUcfMbomFlag5());

    mfgBomTool.setUcfMbomNum1 (oldMbomToolOrig.getUcfMbomNum1());
    mfgBomTool.setUcfMbomNum2 (oldMbomToolOrig.getUcfMbomNum2());
    mfgBomTool.setUcfMbomNum3 (oldMbomToolOrig.getUcfMbomNum3());
    mfgBomTool.setUcfMbomNum4 (oldMbomToolOrig.getUcfMbomNum4());
    mfgBomTool.setUcfMbomNum5 (oldMbomToolOrig.getUcfMbomNum5());

    mfgBomTool.setUcfMbomDate1 (oldMbomToolOrig.getUcfMbomDate1());
    mfgBomTool.setUcfMbomDate2 (oldMbomToolOrig.getUcfMbomDate2());
    mfgBomTool.setUcfMbomDate3 (oldMbomToolOrig.getUcfMbomDate3());
    mfgBomTool.setUcfMbomDate4 (oldMbomToolOrig.getUcfMbomDate4());
    mfgBomTool.setUcfMbomDate5 (oldMbomToolOrig.getUcfMbomDate5());
  }
}
