package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.domain.MfgBomCompId;
import com.alvotor.solumina.sfpl.domain.MfgBomCompOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomMmObjectId;
import com.alvotor.solumina.sfpl.domain.MfgBomMmObjectOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNo;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoId;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoOrig;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

// Copies original MFG BOM line, component and object records into the BOM tables.
public abstract class BomApplicationDaoImpl extends JdbcDaoSupport implements BomApplicationDao {

	private IBomDao bomDao;

	private DAO dao;

	@Override
	public void copyMfgBomRevLineNo(BomId bomId, MfgBomRevLineNoOrig mfgBomRevLineNoDb) {
		Map<String, Object> bomLineInfoMap = null;
		String bomLineId = null;
		try {
			bomLineInfoMap = bomDao.selectBomLineId(mfgBomRevLineNoDb.getLineNo(), mfgBomRevLineNoDb.getId().getBomId());
			bomLineId = (String)bomLineInfoMap.get("BOM_LINE_ID");
		} catch (Exception e) {
			// ignore
		}

		if (StringUtils.isNotEmpty(bomLineId)) {
			MfgBomRevLineNoId id = new MfgBomRevLineNoId(mfgBomRevLineNoDb.getId().getBomId(), bomLineId);
			MfgBomRevLineNo mfgBomLine = (MfgBomRevLineNo) dao.get(MfgBomRevLineNo.class, id);
			
			mfgBomLine.setLineDesc(mfgBomRevLineNoDb.getLineDesc());
			dao.save(mfgBomLine);

		} else {

			MfgBomRevLineNo mfgBomRevLineNo = new MfgBomRevLineNo();
			mfgBomRevLineNo.setId(new MfgBomRevLineNoId(mfgBomRevLineNoDb.getId().getBomId(), mfgBomRevLineNoDb.getId().getBomLineId()));
			mfgBomRevLineNo.setItem(mfgBomRevLineNoDb.getItem());
			mfgBomRevLineNo.setLineDesc(mfgBomRevLineNoDb.getLineDesc());
			mfgBomRevLineNo.setLineNo(mfgBomRevLineNoDb.getLineNo());
			mfgBomRevLineNo.setUcfBomLineNoVch1(mfgBomRevLineNoDb.getUcfBomLineNoOrigVch1());
			mfgBomRevLineNo.setUcfBomLineNoVch2(mfgBomRevLineNoDb.getUcfBomLineNoOrigVch2());
			mfgBomRevLineNo.setUcfBomLineNoVch3(mfgBomRevLineNoDb.getUcfBomLineNoOrigVch3());
			mfgBomRevLineNo.setUcfBomLineNoVch4(mfgBomRevLineNoDb.getUcfBomLineNoOrigVch4());
			mfgBomRevLineNo.setUcfBomLineNoVch5(mfgBomRevLineNoDb.getUcfBomLineNoOrigVch5());
			mfgBomRevLineNo.setUcfBomLineNoVch6(mfgBomRevLineNoDb.getUcfBomLineNoOrigVch6());
			mfgBomRevLineNo.setUcfBomLineNoVch7(mfgBomRevLineNoDb.getUcfBomLineNoOrigVch7());
			mfgBomRevLineNo.setUcfBomLineNoVch8(mfgBomRevLineNoDb.getUcfBomLineNoOrigVch8());
			mfgBomRevLineNo.setUcfBomLineNoVch9(mfgBomRevLineNoDb.getUcfBomLineNoOrigVch9());
			mfgBomRevLineNo.setUcfBomLineNoVch10(mfgBomRevLineNoDb.getUcfBomLineNoOrigVch10());
			mfgBomRevLineNo.setUcfBomLineNoVch11(mfgBomRevLineNoDb.getUcfBomLineNoOrigVch11());
			mfgBomRevLineNo.setUcfBomLineNoVch12(mfgBomRevLineNoDb.getUcfBomLineNoOrigVch12());
			mfgBomRevLineNo.setUcfBomLineNoVch13(mfgBomRevLineNoDb.getUcfBomLineNoOrigVch13());
			mfgBomRevLineNo.setUcfBomLineNoVch14(mfgBomRevLineNoDb.getUcfBomLineNoOrigVch14());
			mfgBomRevLineNo.setUcfBomLineNoVch15(mfgBomRevLineNoDb.getUcfBomLineNoOrigVch15());
			mfgBomRevLineNo.setUcfBomLineNoNum1(mfgBomRevLineNoDb.getUcfBomLineNoOrigNum1());
			mfgBomRevLineNo.setUcfBomLineNoNum2(mfgBomRevLineNoDb.getUcfBomLineNoOrigNum2());
			mfgBomRevLineNo.setUcfBomLineNoNum3(mfgBomRevLineNoDb.getUcfBomLineNoOrigNum3());
			mfgBomRevLineNo.setUcfBomLineNoNum4(mfgBomRevLineNoDb.getUcfBomLineNoOrigNum4());
			mfgBomRevLineNo.setUcfBomLineNoNum5(mfgBomRevLineNoDb.getUcfBomLineNoOrigNum5());
			mfgBomRevLineNo.setUcfBomLineNoDate1(mfgBomRevLineNoDb.getUcfBomLineNoOrigDate1());
			mfgBomRevLineNo.setUcfBomLineNoDate2(mfgBomRevLineNoDb.getUcfBomLineNoOrigDate2());
			mfgBomRevLineNo.setUcfBomLineNoDate3(mfgBomRevLineNoDb.getUcfBomLineNoOrigDate3());
			mfgBomRevLineNo.setUcfBomLineNoDate4(mfgBomRevLineNoDb.getUcfBomLineNoOrigDate4());
			mfgBomRevLineNo.setUcfBomLineNoDate5(mfgBomRevLineNoDb.getUcfBomLineNoOrigDate5());
			mfgBomRevLineNo.setUcfBomLineNoFlag1(mfgBomRevLineNoDb.getUcfBomLineNoOrigFlag1());
			mfgBomRevLineNo.setUcfBomLineNoFlag2(mfgBomRevLineNoDb.getUcfBomLineNoOrigFlag2());
			mfgBomRevLineNo.setUcfBomLineNoFlag3(mfgBomRevLineNoDb.getUcfBomLineNoOrigFlag3());
			mfgBomRevLineNo.setUcfBomLineNoFlag4(mfgBomRevLineNoDb.getUcfBomLineNoOrigFlag4());
			mfgBomRevLineNo.setUcfBomLineNoFlag5(mfgBomRevLineNoDb.getUcfBomLineNoOrigFlag5());
			dao.insert(mfgBomRevLineNo);
		}
	}

	@Override
	public void copyMfgBomCompOrig(BomId bomId, MfgBomCompOrig mfgBomCompOrig) {
		MfgBomCompOrig convertedMBomComp = new MfgBomCompOrig();
		MfgBomCompId mfgBomCompId = new MfgBomCompId(bomId.getBomId(), mfgBomCompOrig.getId().getBomCompId());
		convertedMBomComp.setId(mfgBomCompId);
		Map<String, Object> bomLineInfoMap = null;
		String bomLineId = null;
		try {
			bomLineInfoMap = bomDao.selectBomLineId(mfgBomCompOrig.getMfgBomRevLineNo().getLineNo(), bomId.getBomId());
			bomLineId = (String)bomLineInfoMap.get("BOM_LINE_ID");
		} catch (Exception e) {
			// ignore
		}
				
		convertedMBomComp.setBomLineId(StringUtils.isEmpty(bomLineId) ? mfgBomCompOrig.getBomLineId() : bomLineId);
		convertedMBomComp.setDatasource(mfgBomCompOrig.getDatasource());
		convertedMBomComp.setEffFrom(mfgBomCompOrig.getEffFrom());
		convertedMBomComp.setEffFromDate(mfgBomCompOrig.getEffFromDate());
		convertedMBomComp.setEffThru(mfgBomCompOrig.getEffThru());
		convertedMBomComp.setEffThruDate(mfgBomCompOrig.getEffThruDate());
		convertedMBomComp.setExpFlag(mfgBomCompOrig.getExpFlag());
		convertedMBomComp.setExternalPlmNo(mfgBomCompOrig.getExternalPlmNo());
		convertedMBomComp.setFindNo(mfgBomCompOrig.getFindNo());
		convertedMBomComp.setItem(mfgBomCompOrig.getItem());
		convertedMBomComp.setBomItemAlternateGroup(mfgBomCompOrig.getBomItemAlternateGroup());
		convertedMBomComp.setUomDef(mfgBomCompOrig.getUomDef());
		convertedMBomComp.setItemNotes(mfgBomCompOrig.getItemNotes());
		convertedMBomComp.setLatestCompBomId(mfgBomCompOrig.getLatestCompBomId());
		convertedMBomComp.setLotFlag(mfgBomCompOrig.getLotFlag());
		convertedMBomComp.setObsoleteRecordFlag(mfgBomCompOrig.getObsoleteRecordFlag());
		convertedMBomComp.setOptDc1Flag(mfgBomCompOrig.getOptDc1Flag());
		convertedMBomComp.setOptDc2Flag(mfgBomCompOrig.getOptDc2Flag());
		convertedMBomComp.setOptDc3Flag(mfgBomCompOrig.getOptDc3Flag());
		convertedMBomComp.setOptDc4Flag(mfgBomCompOrig.getOptDc4Flag());
		convertedMBomComp.setBomItemId(mfgBomCompOrig.getBomItemId());
		convertedMBomComp.setPhantomKitFlag(mfgBomCompOrig.getPhantomKitFlag());
		convertedMBomComp.setProgramDef(mfgBomCompOrig.getProgramDef());
		convertedMBomComp.setProjectDef(mfgBomCompOrig.getProjectDef());
		convertedMBomComp.setQty(mfgBomCompOrig.getQty());
		convertedMBomComp.setSerialFlag(mfgBomCompOrig.getSerialFlag());
		convertedMBomComp.setSpoolFlag(mfgBomCompOrig.getSpoolFlag());
		convertedMBomComp.setUnitTypeDef(mfgBomCompOrig.getUnitTypeDef());
		convertedMBomComp.setVisualFileLink(mfgBomCompOrig.getVisualFileLink());
		convertedMBomComp.setWorkLocDef(mfgBomCompOrig.getWorkLocDef());
	
		copyMbomCompUcfs(mfgBomCompOrig, convertedMBomComp);
		dao.insert(convertedMBomComp);
	}
			
	public void copyMbomCompUcfs(MfgBomCompOrig mfgBomCompOrig, MfgBomCompOrig convertedMbomComp) {
		convertedMbomComp.setUcfMbomVch1(mfgBomCompOrig.getUcfMbomVch1());
		convertedMbomComp.setUcfMbomVch2(mfgBomCompOrig.getUcfMbomVch2());
		convertedMbomComp.setUcfMbomVch3(mfgBomCompOrig.getUcfMbomVch3());
		convertedMbomComp.setUcfMbomVch4(mfgBomCompOrig.getUcfMbomVch4());
		convertedMbomComp.setUcfMbomVch5(mfgBomCompOrig.getUcfMbomVch5());
		convertedMbomComp.setUcfMbomVch6(mfgBomCompOrig.getUcfMbomVch6());
		convertedMbomComp.setUcfMbomVch7(mfgBomCompOrig.getUcfMbomVch7());
		convertedMbomComp.setUcfMbomVch8(mfgBomCompOrig.getUcfMbomVch8());
		convertedMbomComp.setUcfMbomVch9(mfgBomCompOrig.getUcfMbomVch9());
		convertedMbomComp.setUcfMbomVch10(mfgBomCompOrig.getUcfMbomVch10());
		convertedMbomComp.setUcfMbomVch11(mfgBomCompOrig.getUcfMbomVch11());
		convertedMbomComp.setUcfMbomVch12(mfgBomCompOrig.getUcfMbomVch12());
		convertedMbomComp.setUcfMbomVch13(mfgBomCompOrig.getUcfMbomVch13());
		convertedMbomComp.setUcfMbomVch14(mfgBomCompOrig.getUcfMbomVch14());
		convertedMbomComp.setUcfMbomVch15(mfgBomCompOrig.getUcfMbomVch15());
		convertedMbomComp.setUcfMbomVch2551(mfgBomCompOrig.getUcfMbomVch2551());
		convertedMbomComp.setUcfMbomVch2552(mfgBomCompOrig.getUcfMbomVch2552());
		convertedMbomComp.setUcfMbomVch2553(mfgBomCompOrig.getUcfMbomVch2553());
		convertedMbomComp.setUcfMbomVch40001(mfgBomCompOrig.getUcfMbomVch40001());
		convertedMbomComp.setUcfMbomVch40002(mfgBomCompOrig.getUcfMbomVch40002());
		convertedMbomComp.setUcfMbomFlag1(mfgBomCompOrig.getUcfMbomFlag1());
		convertedMbomComp.setUcfMbomFlag2(mfgBomCompOrig.getUcfMbomFlag2());
		convertedMbomComp.setUcfMbomFlag3(mfgBomCompOrig.getUcfMbomFlag3());
		convertedMbomComp.setUcfMbomFlag4(mfgBomCompOrig.getUcfMbomFlag4());
		convertedMbomComp.setUcfMbomFlag5(mfgBomCompOrig.getUcfMbomFlag5());
		convertedMbomComp.setUcfMbomNum1(mfgBomCompOrig.getUcfMbomNum1());
		convertedMbomComp.setUcfMbomNum2(mfgBomCompOrig.getUcfMbomNum2());
		convertedMbomComp.setUcfMbomNum3(mfgBomCompOrig.getUcfMbomNum3());
		convertedMbomComp.setUcfMbomNum4(mfgBomCompOrig.getUcfMbomNum4());
		convertedMbomComp.setUcfMbomNum5(mfgBomCompOrig.getUcfMbomNum5());
		convertedMbomComp.setUcfMbomDate1(mfgBomCompOrig.getUcfMbomDate1());
		convertedMbomComp.setUcfMbomDate2(mfgBomCompOrig.getUcfMbomDate2());
		convertedMbomComp.setUcfMbomDate3(mfgBomCompOrig.getUcfMbomDate3());
		convertedMbomComp.setUcfMbomDate4(mfgBomCompOrig.getUcfMbomDate4());
		convertedMbomComp.setUcfMbomDate5(mfgBomCompOrig.getUcfMbomDate5());
	}
	
	@Override
	public void copyMfgBomMmObjectOrig(BomId bomId, MfgBomMmObjectOrig mfgBomMmObjectOrig) {
		MfgBomMmObjectOrig convertedMbomMmObjectOrig = new MfgBomMmObjectOrig();
		MfgBomMmObjectId mfgBomMmObjectId = new MfgBomMmObjectId(bomId.getBomId(), mfgBomMmObjectOrig.getId().getObjectId());
		convertedMbomMmObjectOrig.setId(mfgBomMmObjectId);
		Map<String, Object> bomLineInfoMap = null;
		String bomLineId = null;
		try {
			bomLineInfoMap = bomDao.selectBomLineId(mfgBomMmObjectOrig.getMfgBomRevLineNo().getLineNo(), bomId.getBomId());
			bomLineId = (String)bomLineInfoMap.get("BOM_LINE_ID");
		} catch (Exception e) {
			// ignore
		}
			
		convertedMbomMmObjectOrig.setBomLineId(StringUtils.isEmpty(bomLineId) ? mfgBomMmObjectOrig.getBomLineId() : bomLineId);
		convertedMbomMmObjectOrig.setObsoleteRecordFlag(mfgBomMmObjectOrig.getObsoleteRecordFlag());
		dao.insert(convertedMbomMmObjectOrig);
	}
	
}
