package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.DeleteQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.BomLine;
import com.alvotor.solumina.planning.bom.BomSecurityGroup;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.domain.MfgBomComp;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfigOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDesOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomMmObjectOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoId;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRevSecGrp;
import com.alvotor.solumina.sfpl.domain.MfgBomRevSecGrpId;
import com.alvotor.solumina.sfpl.domain.MfgBomToolOrig;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public abstract class BomApplicationDaoImpl extends JdbcDaoSupport implements BomApplicationDao {

  private IBomDao bomDao;
  private DAO dao;
  private DataFieldMaxValueIncrementer soluminaSequence = null;

  /**
   * Save a single MfgBomRevSecGrp.
   *
   * @param secGrp The BomSecurityGroup to save
   */
  @Override
  public void saveMBomSecurityGroup(BomSecurityGroup secGrp) {
    MfgBomRevSecGrpId id = new MfgBomRevSecGrpId(secGrp.getBomId(), secGrp.getSecurityGroupString());
    id.setBomId(secGrp.getBomId());
    MfgBomRevSecGrp mfgBomRevSecGrp = (MfgBomRevSecGrp) dao.get(MfgBomRevSecGrp.class, id);

    if (mfgBomRevSecGrp != null) {
      mfgBomRevSecGrp.setLastAction("UPDATED");
      mfgBomRevSecGrp.setObsoleteRecordFlag(false);
      dao.save(mfgBomRevSecGrp);
    } else {
      mfgBomRevSecGrp = new MfgBomRevSecGrp();
      mfgBomRevSecGrp.setId(id);
      mfgBomRevSecGrp.setObsoleteRecordFlag(false);
      dao.insert(mfgBomRevSecGrp);
    }
  }

  /**
   * Save a single MfgBomRevLineNoOrig.
   *
   * @param bomLine The BomLine to save
   */
  @Override
  public void saveMBomLine(BomLine bomLine) {
    MfgBomRevLineNoOrig mfgBomLineNo = new MfgBomRevLineNoOrig();
    if (bomLine.getBomLineId() != null
        && StringUtils.isNotEmpty(bomLine.getBomLineId().getLineNo())
        && StringUtils.isNotEmpty(bomLine.getBomLineId().getBomId())) {
      Map bomLineInfoMap = null;
      String bomLineId = null;
      try {
        bomLineInfoMap =
            bomDao.selectExternalBomLineId(
                bomLine.getBomLineId().getLineNo(), bomLine.getBomLineId().getBomId());
        bomLineId = (String) bomLineInfoMap.get("BOM_LINE_ID");
      } catch (Exception sqe) {
        // Do nothing
      }
      mfgBomLineNo.setLineDesc(bomLine.getLineDescription());
      if (StringUtils.isNotEmpty(bomLineId)) {
        MfgBomRevLineNoId id =
            new MfgBomRevLineNoId(bomLine.getBomLineId().getBomId(), bomLineId);
        MfgBomRevLineNoOrig mfgBomLine =
            (MfgBomRevLineNoOrig) dao.get(MfgBomRevLineNoOrig.class, id);
        dao.save(mfgBomLine);
      } else {
        mfgBomLineNo.setLineNo(bomLine.getBomLineId().getLineNo());
        bomLineId = soluminaSequence.nextStringValue();
        mfgBomLineNo.setId(
            new MfgBomRevLineNoId(bomLine.getBomLineId().getBomId(), bomLineId));

        mfgBomLineNo.setUcfBomLineNoOrigVch1(bomLine.getUcfBomLineNoOrigVch1());
        mfgBomLineNo.setUcfBomLineNoOrigVch2(bomLine.getUcfBomLineNoOrigVch2());
        mfgBomLineNo.setUcfBomLineNoOrigVch3(bomLine.getUcfBomLineNoOrigVch3());
        mfgBomLineNo.setUcfBomLineNoOrigVch4(bomLine.getUcfBomLineNoOrigVch4());
        mfgBomLineNo.setUcfBomLineNoOrigVch5(bomLine.getUcfBomLineNoOrigVch5());
        mfgBomLineNo.setUcfBomLineNoOrigVch6(bomLine.getUcfBomLineNoOrigVch6());
        mfgBomLineNo.setUcfBomLineNoOrigVch7(bomLine.getUcfBomLineNoOrigVch7());
        mfgBomLineNo.setUcfBomLineNoOrigVch8(bomLine.getUcfBomLineNoOrigVch8());
        mfgBomLineNo.setUcfBomLineNoOrigVch9(bomLine.getUcfBomLineNoOrigVch9());
        mfgBomLineNo.setUcfBomLineNoOrigVch10(bomLine.getUcfBomLineNoOrigVch10());
        mfgBomLineNo.setUcfBomLineNoOrigVch11(bomLine.getUcfBomLineNoOrigVch11());
        mfgBomLineNo.setUcfBomLineNoOrigVch12(bomLine.getUcfBomLineNoOrigVch12());
        mfgBomLineNo.setUcfBomLineNoOrigVch13(bomLine.getUcfBomLineNoOrigVch13());
        mfgBomLineNo.setUcfBomLineNoOrigVch14(bomLine.getUcfBomLineNoOrigVch14());
        mfgBomLineNo.setUcfBomLineNoOrigVch15(bomLine.getUcfBomLineNoOrigVch15());

        mfgBomLineNo.setUcfBomLineNoOrigNum1(bomLine.getUcfBomLineNoOrigNum1());
        mfgBomLineNo.setUcfBomLineNoOrigNum2(bomLine.getUcfBomLineNoOrigNum2());
        mfgBomLineNo.setUcfBomLineNoOrigNum3(bomLine.getUcfBomLineNoOrigNum3());
        mfgBomLineNo.setUcfBomLineNoOrigNum4(bomLine.getUcfBomLineNoOrigNum4());
        mfgBomLineNo.setUcfBomLineNoOrigNum5(bomLine.getUcfBomLineNoOrigNum5());

        mfgBomLineNo.setUcfBomLineNoOrigDate1(bomLine.getUcfBomLineNoOrigDate1());
        mfgBomLineNo.setUcfBomLineNoOrigDate2(bomLine.getUcfBomLineNoOrigDate2());
        mfgBomLineNo.setUcfBomLineNoOrigDate3(bomLine.getUcfBomLineNoOrigDate3());
        mfgBomLineNo.setUcfBomLineNoOrigDate4(bomLine.getUcfBomLineNoOrigDate4());
        mfgBomLineNo.setUcfBomLineNoOrigDate5(bomLine.getUcfBomLineNoOrigDate5());

        mfgBomLineNo.setUcfBomLineNoOrigFlag1(bomLine.getUcfBomLineNoOrigFlag1());
        mfgBomLineNo.setUcfBomLineNoOrigFlag2(bomLine.getUcfBomLineNoOrigFlag2());
        mfgBomLineNo.setUcfBomLineNoOrigFlag3(bomLine.getUcfBomLineNoOrigFlag3());
        mfgBomLineNo.setUcfBomLineNoOrigFlag4(bomLine.getUcfBomLineNoOrigFlag4());
        mfgBomLineNo.setUcfBomLineNoOrigFlag5(bomLine.getUcfBomLineNoOrigFlag5());

        dao.insert(mfgBomLineNo);
      }
    }
  }

  /**
   * Delete all original lines for the BOM
   *
   * @param bomId The BOM to delete lines for
   */
  @Override
  public int deleteAllMBomLinesOrig(BomId bomId) {
    StringBuffer deleteSql =
        new StringBuffer()
            .append("DELETE FROM SFMFG.SFPL_MFG_BOM_REV_LINE_NO_ORIG ")
            .append(" WHERE BOM_ID  = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(bomId.getBomId());

    return delete(deleteSql.toString(), parameters);
  }

  /**
   * Delete all component config rows for the BOM
   *
   * @param bomId The BOM to delete component config for
   */
  public int deleteAllMBomCompConfig(BomId bomId) {
    StringBuffer deleteSql = new StringBuffer()
        .append("DELETE FROM SFMFG.SFPL_MFG_BOM_COMP_CONFIG ")
        .append(" WHERE BOM_ID  = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(bomId.getBomId());

    return delete(deleteSql.toString(), parameters);
  }

  /**
   * Delete all tool config rows for the BOM
   *
   * @param bomId The BOM to delete tool config for
   */
  public int deleteAllMBomToolConfig(BomId bomId) {
    StringBuffer deleteSql = new StringBuffer()
        .append("DELETE FROM SFMFG.SFPL_MFG_BOM_TOOL_CONFIG ")
        .append(" WHERE BOM_ID  = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(bomId.getBomId());

    return delete(deleteSql.toString(), parameters);
  }


  /**
   * Delete all lines for the BOM
   *
   * @param bomId The BOM to delete lines for
   */
  @Override
  public int deleteAllMBomLines(BomId bomId) {
    StringBuffer deleteSql =
        new StringBuffer()
            .append("DELETE FROM SFMFG.SFPL_MFG_BOM_REV_LINE_NO")
            .append(" WHERE BOM_ID  = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(bomId.getBomId());

    return delete(deleteSql.toString(), parameters);
  }

  /**
   * Delete transformations for the BOM
   *
   * @param bomId The BOM to delete transformations for
   */
  @Override
  public void deleteAllMBomTransformations(BomId bomId) {
    deleteMBomTransformations(bomId);
    deleteAltMBomTransformations(bomId);
    deleteMBOMRefDesTransformations(bomId);
    deleteConfigTransformations(bomId);
  }

  /**
   * Delete Config Transformations
   *
   * @param bomId The BOM to delete transformations for
   */
  protected int deleteConfigTransformations(BomId bomId) {
    StringBuilder deleteSql =
        new StringBuilder()
            .append("DELETE FROM SFMFG.SFPL_MFG_BOM_CONFIG_TRANSFORM")
            .append(" WHERE BOM_ID  = ? ");
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(bomId.getBomId());
    return delete(deleteSql.toString(), parameters);
  }

  /**
   * Delete Ref Des Transformations
   *
   * @param bomId The BOM to delete transformations for
   */
  public int deleteMBOMRefDesTransformations(BomId bomId) {
    StringBuilder deleteSql =
        new StringBuilder()
            .append("DELETE FROM SFMFG.SFPL_MFG_BOM_REF_DES_TRANSFORM")
            .append(" WHERE BOM_ID  = ? ");
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(bomId.getBomId());
    return delete(deleteSql.toString(), parameters);
  }

  /**
   * Delete all transformations for the BOM
   *
   * @param bomId The BOM to delete transformations for
   */
  public int deleteMBomTransformations(BomId bomId) {
    StringBuffer deleteSql =
        new StringBuffer()
            .append("DELETE FROM SFMFG.SFPL_MFG_BOM_TRANSFORMATION")
            .append(" WHERE BOM_ID  = ? ");
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(bomId.getBomId());
    return delete(deleteSql.toString(), parameters);
  }

  /**
   * Delete all Alternate transformations for the BOM
   *
   * @param bomId The BOM to delete Alternate transformations for
   */
  public int deleteAltMBomTransformations(BomId bomId) {
    StringBuffer deleteAlternateTransSql =
        new StringBuffer()
            .append("DELETE FROM SFMFG.SFPL_MFG_BOM_ALT_TRANSFORM")
            .append(" WHERE BOM_ID  = ? ");
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(bomId.getBomId());
    return delete(deleteAlternateTransSql.toString(), parameters);
  }

  /**
   * Get a list of task ids for the bom.
   *
   * @param bomId The BomId to select tasks for
   * @return The list of task records for the BOM
   */
  @Override
  public List selectBomTasks(String bomId) {
    StringBuilder selectSql =
        new StringBuilder()
            .append("SELECT ")
            .append("   TASK_ID ")
            .append("FROM ")
            .append("   SFFND_BOM_TASK ")
            .append("WHERE ")
            .append("   BOM_ID = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(bomId);

    return queryForList(selectSql.toString(), parameters);
  }

  /**
   * Get the security group of the given part.
   *
   * @param bomId The part number and revision to look up
   * @return The security group of the part
   */
  @Override
  public String selectPartSecurityGroup(ItemId bomId) {
    StringBuilder selectSql =
        new StringBuilder()
            .append("SELECT SECURITY_GROUP")
            .append("  FROM SFPL_ITEM_DESC_MASTER_ALL")
            .append(" WHERE PART_NO = ?")
            .append("   AND PART_CHG = ?");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(bomId.getItemNumber());
    parameters.addParameter(bomId.getItemRevision());

    return queryForString(selectSql.toString(), parameters);
  }

  /**
   * Delete all security groups for the BOM
   *
   * @param bomId The BOM to delete security groups for
   */
  @Override
  public int deleteAllMBomSecurityGroupsForBomId(String bomId) {
    DeleteQuery dq = new DeleteQuery(MfgBomRevSecGrp.class);
    dq.add(dq.eq("id.bomId", bomId));

    return dao.executeDelete(dq);
  }


  /**
   * Select the component orig records for the given MBom
   *
   * @param bom The BOM
   * @return MfgBomCompOrig[]
   */
  @Override
  public MfgBomCompOrig[] selectMBomCompOrig(Bom bom) {
    ObjectQuery q = new ObjectQuery(MfgBomCompOrig.class);
    q.add(q.eq("id.bomId", bom.getBomId().getBomId()));
    List list = dao.select(q);

    return (MfgBomCompOrig[]) list.toArray(new MfgBomCompOrig[list.size()]);
  }

  /**
   * Select the component orig records for the given Mbom
   *
   * @param bomId The bom_id of the BOM
   * @return MfgBomCompOrig[]
   */
  @Override
  public MfgBomCompOrig[] selectMBomCompOrig(String bomId) {
    ObjectQuery q = new ObjectQuery(MfgBomCompOrig.class);
    q.add(q.eq("id.bomId", bomId));
    List list = dao.select(q);

    return (MfgBomCompOrig[]) list.toArray(new MfgBomCompOrig[list.size()]);
  }

  /**
   * Select the tool lines for the given bomId.
   *
   * @param bomId The bom_id of the BOM
   * @return MfgBomToolOrig[]
   */
  @Override
  public MfgBomToolOrig[] selectMBomToolOrig(String bomId) {
    ObjectQuery q = new ObjectQuery(MfgBomToolOrig.class);
    q.add(q.eq("id.bomId", bomId));
    List list = dao.select(q);

    return (MfgBomToolOrig[]) list.toArray(new MfgBomToolOrig[list.size()]);
  }

  /**
   * Select the tool lines for the given BomId.
   *
   * @param bom The BOM
   * @return MfgBomToolOrig[]
   */
  @Override
  public MfgBomToolOrig[] selectMBomToolOrig(Bom bom) {
    ObjectQuery q = new ObjectQuery(MfgBomToolOrig.class);
    q.add(q.eq("id.bomId", bom.getBomId().getBomId()));
    List list = dao.select(q);

    return (MfgBomToolOrig[]) list.toArray(new MfgBomToolOrig[list.size()]);
  }

  /**
   * Select the object lines for the given BomId.
   *
   * @param bom The BOM
   * @return MfgBomMmObjectOrig[]
   */
  @Override
  public MfgBomMmObjectOrig[] selectMBomMmObjectOrig(Bom bom) {
    ObjectQuery q = new ObjectQuery(MfgBomMmObjectOrig.class);
    q.add(q.eq("id.bomId", bom.getBomId().getBomId()));
    List list = dao.select(q);

    return (MfgBomMmObjectOrig[]) list.toArray(new MfgBomMmObjectOrig[list.size()]);
  }

  /**
   * Select the component records for the given MBom
   *
   * @param bom The BOM
   * @return MfgBomComp[]
   */
  @Override
  public MfgBomComp[] selectMBomComp(Bom bom) {
    ObjectQuery q = new ObjectQuery(MfgBomComp.class);
    q.add(q.eq("id.bomId", bom.getBomId().getBomId()));

    List list = dao.select(q);

    return (MfgBomComp[]) list.toArray(new MfgBomComp[list.size()]);
  }

  /**
   * Select the line records for the given MBom
   *
   * @param bom The BOM
   * @return MfgBomRevLineNoOrig[]
   */
  @Override
  public MfgBomRevLineNoOrig[] selectMBomRevLineNoOrig(Bom bom) {
    ObjectQuery q = new ObjectQuery(MfgBomRevLineNoOrig.class);
    q.add(q.eq("id.bomId", bom.getBomId().getBomId()));

    List list = dao.select(q);

    return (MfgBomRevLineNoOrig[]) list.toArray(new MfgBomRevLineNoOrig[list.size()]);
  }

  /**
   * Select the component ref des original records for the given MfgBom
   *
   * @param bom The BOM
   * @return MfgBomCompRefDesOrig[]
   */
  @Override
  public MfgBomCompRefDesOrig[] selectMBomCompRefDesOrig(Bom bom) {
    ObjectQuery q = new ObjectQuery(MfgBomCompRefDesOrig.class);
    q.add(q.eq("id.bomId", bom.getBomId().getBomId()));

    List list = dao.select(q);

    return (MfgBomCompRefDesOrig[]) list.toArray(new MfgBomCompRefDesOrig[list.size()]);
  }

  /**
   * Select the component config original records for the given MBom
   *
   * @param bom The BOM
   * @return MfgBomCompConfigOrig[]
   */
  @Override
  public MfgBomCompConfigOrig[] selectMBomCompConfigOrig(Bom bom) {
    ObjectQuery query = new ObjectQuery(MfgBomCompConfigOrig.class);
    query.add(query.eq("id.bomId", bom.getBomId().getBomId()));

    List list = dao.select(query);

    return (MfgBomCompConfigOrig[]) list.toArray(new MfgBomCompConfigOrig[list.size()]);
  }

}
