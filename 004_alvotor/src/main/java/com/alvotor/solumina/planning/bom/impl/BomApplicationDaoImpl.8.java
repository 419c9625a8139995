package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ExampleQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.sffnd.domain.ConfigDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.MfgBomComp;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoId;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRevOrig;
import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroupDao;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public abstract class BomApplicationDaoImpl extends JdbcDaoSupport implements BomApplicationDao {

    private IBomDao fndBomDao;
	private IBomDao bomDao;
    private DAO dao;
    private SecurityGroupDao securityGroupDao;   
    private DataFieldMaxValueIncrementer soluminaSequence = null;

	@Override
	public void updateMfgBomComp(MfgBomComp mfgBomComp) {
		dao.update(mfgBomComp);	    
	}
	
	@Override
	public String selectTaskId(String bomId) {

		StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
        		 .append("    A.TASK_ID ")
        		 .append("FROM ")
        		 .append("    SFFND_BOM_TASK A, ")
        		 .append("    SFFND_TASK B ")
        		 .append("WHERE ")
        		 .append("    A.BOM_ID = ? AND ")
        		 .append("    A.TASK_ID = B.TASK_ID AND ")
        		 .append("    B.STATUS IN (?, ?, ?, ?) ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId);
        parameters.addParameter(StringUtils.upperCase("IN QUEUE"));
		parameters.addParameter(StringUtils.upperCase("ACTIVE"));
		parameters.addParameter(StringUtils.upperCase("REJECT"));
		parameters.addParameter(StringUtils.upperCase("ACCEPT"));
        return queryForString(selectSql.toString(), parameters);
	}

	@Override
	public int updateMBomTask(String taskId, String status, String updateUserId, String queueType) {
		StringBuffer UPDATE_TASK = new StringBuffer();
		UPDATE_TASK.append(" UPDATE ")
		    .append("    SFFND_TASK ")
		    .append("SET ")
		    .append("    STATUS = ?, ")
		    .append("    QUEUE_TYPE = ?, ")
		    .append("\t LAST_ACTION = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction())
			.append("WHERE ")
			.append("    TASK_ID = ? ");		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(status);
		params.addParameter(queueType);
		params.addParameter("UPDATED");
		params.addParameter(updateUserId);
		params.addParameter(taskId);
		return update(UPDATE_TASK.toString(), params);
	}

	public IBomDao getFndBomDao() {
		return fndBomDao;
	}

	public void setFndBomDao(IBomDao fndBomDao) {
		this.fndBomDao = fndBomDao;
	}

	public IBomDao getBomDao() {
		return bomDao;
	}

	public void setBomDao(IBomDao bomDao) {
		this.bomDao = bomDao;
	}

	public DAO getDao() {
		return dao;
	}

	public void setDao(DAO dao) {
		this.dao = dao;
	}

	public SecurityGroupDao getSecurityGroupDao() {
		return securityGroupDao;
	}

	public void setSecurityGroupDao(SecurityGroupDao securityGroupDao) {
		this.securityGroupDao = securityGroupDao;
	}	  
  
    @Override
    public int updateMBomSecurityGroups(Bom bom, String bomSecurityGroups) {
		UpdateQuery q = new UpdateQuery(MfgBomRev.class);
		q.set("securityGroup", bomSecurityGroups).where(q.eq("id.bomId", bom.getBomId().getBomId()));
    	return dao.executeUpdate(q);
    }  
    
    @Override
    public int updateMBomSecurityGroupsOrig(Bom bom, String bomSecurityGroups) {
		UpdateQuery q = new UpdateQuery(MfgBomRevOrig.class);
		q.set("securityGroup", bomSecurityGroups).where(q.eq("id.bomId", bom.getBomId().getBomId()));
    	return dao.executeUpdate(q);    	
    }

	@Override
	public Item queryItemMasterInfo(String partNumber, String partChange){
	    ItemDescMasterAll item = new ItemDescMasterAll();
	    item.setPartNo(partNumber);
	    item.setPartChg(partChange);
	    List list = dao.select(new ExampleQuery(item));
	    if(list.size()>0){
	      return (Item) list.get(0);
	    }else{
	      return null;
	    }
	}

	 @Override
	 public List selectFlag(String itemNo, String itemRev){
		 StringBuffer select = new StringBuffer();
		 select.append("SELECT ")
		   .append("    WORK_LOC, ")
		   .append("    PROGRAM, ")
		   .append("    COMP_SERIAL_FLAG, ")
		   .append("    COMP_LOT_FLAG, ")
		   .append("    EXP_FLAG, ")
		   .append("    SPOOL_FLAG, ")
		   .append("    STOCK_UOM, ")
		   .append("    OPT_DC1_FLAG, ")
		   .append("    OPT_DC2_FLAG, ")
		   .append("    OPT_DC3_FLAG, ")
		   .append("    OPT_DC4_FLAG, ")
		   .append("    PHANTOM_KIT_FLAG ")
		   .append("FROM ")
		   .append("    SFPL_ITEM_DESC ")
		   .append("WHERE ")
		   .append("    PART_NO = ? ")
		   .append("AND ")
		   .append("    PART_CHG = ? ");
		 ParameterHolder params = new ParameterHolder();
		 params.addParameter(itemNo);
		 params.addParameter(itemRev);
		    
		 List list = queryForList(select.toString(), params);
		 return list;
	}
	 
	 @Override
	 public List getPhantomKitFlagForOtherRevision(String bomNo){
		 StringBuffer selectSql = new StringBuffer();
	        selectSql.append("SELECT ")
	        		 .append(" DISTINCT ")
	        		 .append(" PHANTOM_KIT_FLAG ")
	        		 .append(" FROM ")
	        		 .append("  SFPL_MFG_BOM_REV ")
	        		 .append(" WHERE ")
	        		 .append("  BOM_NO = ? ");
	        
	       ParameterHolder parameters = new ParameterHolder();
	       parameters.addParameter(bomNo);
	       
	       return queryForList(selectSql.toString(), parameters);
	 }
	 
	 @Override
	 public List getBomAttachedDocumentsList(String bomId){
		 StringBuffer selectSql = new StringBuffer();
	        selectSql.append("SELECT ")
	        		 .append(" OBJECT_ID ")
	        		 .append(" FROM ")
	        		 .append("  SFPL_MFG_BOM_MM_OBJECT ")
	        		 .append(" WHERE ")
	        		 .append("  BOM_ID = ? ");
	        
	       ParameterHolder parameters = new ParameterHolder();
	       parameters.addParameter(bomId);
	       
	       return queryForList(selectSql.toString(), parameters);
	 }
	 
	 @Override
	 public List validatePlmBomTypeSubTypewithSoluminaBomTypeSubType(BomId bomId){
		 StringBuffer selectSql = new StringBuffer();
	        selectSql.append("SELECT ")
	        		 .append(" SOLUMINA_BOM_TYPE, ")
	        		 .append(" SOLUMINA_BOM_SUBTYPE ")
	        		 .append(" FROM ")
	        		 .append("  SFBIS_PLM_BOM_TYPE_DEF ")
	        		 .append(" WHERE ")
	        		 .append("  PLM_BOM_TYPE = ? ")
	        		 .append("  AND PLM_BOM_SUBTYPE = ? ");
	        
	       ParameterHolder parameters = new ParameterHolder();
	       parameters.addParameter(bomId.getBomType());
	       parameters.addParameter(bomId.getBomSubtype());
	       
	       return queryForList(selectSql.toString(), parameters);
	 }
	 
	 @Override
	 public UomDef insertNewUom(String uom, Boolean integerFlag){
		 String format = null;
		 if(integerFlag){
			 format = "Integer";
		 }
		 UomDef newUomDef = new UomDef();
		 newUomDef.setUom(uom);
		 newUomDef.setFormat(format);
		 newUomDef.setObsoleteRecordFlag(false);		 
		 dao.insert(newUomDef);		 
		 return newUomDef;
	 }
	
	@Override
	public void copyMfgBomRevOrig(BomId bomId, MfgBomRevOrig mfgBomRevOrig) {
		MfgBomRevOrig convertedMbomRevOrig = new MfgBomRevOrig();
		convertedMbomRevOrig.setBomId(bomId.getBomId());
		convertedMbomRevOrig.setBomNo(bomId.getBomNo());
		convertedMbomRevOrig.setBomSubtype(bomId.getBomSubtype());
		convertedMbomRevOrig.setBomType(bomId.getBomType());
		convertedMbomRevOrig.setItemDescMasterAll(mfgBomRevOrig.getItemDescMasterAll());
		convertedMbomRevOrig.setWorkLocDef(mfgBomRevOrig.getWorkLocDef());
		convertedMbomRevOrig.setMbomRevDate(bomId.getMbomRevDate());
		convertedMbomRevOrig.setMfgBomChg(bomId.getMfgBomChg());
		convertedMbomRevOrig.setComments(mfgBomRevOrig.getComments());
		convertedMbomRevOrig.setEngGroupDef(mfgBomRevOrig.getEngGroupDef());
		convertedMbomRevOrig.setExternalPlmNo(mfgBomRevOrig.getExternalPlmNo());
		convertedMbomRevOrig.setItemId(mfgBomRevOrig.getItemId());
		convertedMbomRevOrig.setPlgGroupDef(mfgBomRevOrig.getPlgGroupDef());
		convertedMbomRevOrig.setProjectDef(mfgBomRevOrig.getProjectDef());
		convertedMbomRevOrig.setProgramDef(mfgBomRevOrig.getProgramDef());
		convertedMbomRevOrig.setPositionFlag(mfgBomRevOrig.getPositionFlag());
		convertedMbomRevOrig.setUcfMbomRevVch1(mfgBomRevOrig.getUcfMbomRevVch1());
		convertedMbomRevOrig.setUcfMbomRevVch2(mfgBomRevOrig.getUcfMbomRevVch2());
		convertedMbomRevOrig.setUcfMbomRevVch3(mfgBomRevOrig.getUcfMbomRevVch3());
		convertedMbomRevOrig.setUcfMbomRevVch4(mfgBomRevOrig.getUcfMbomRevVch4());
		convertedMbomRevOrig.setUcfMbomRevVch5(mfgBomRevOrig.getUcfMbomRevVch5());
		convertedMbomRevOrig.setUcfMbomRevVch6(mfgBomRevOrig.getUcfMbomRevVch6());
		convertedMbomRevOrig.setUcfMbomRevVch7(mfgBomRevOrig.getUcfMbomRevVch7());
		convertedMbomRevOrig.setUcfMbomRevVch8(mfgBomRevOrig.getUcfMbomRevVch8());
		convertedMbomRevOrig.setUcfMbomRevVch9(mfgBomRevOrig.getUcfMbomRevVch9());
		convertedMbomRevOrig.setUcfMbomRevVch10(mfgBomRevOrig.getUcfMbomRevVch10());
		convertedMbomRevOrig.setUcfMbomRevVch11(mfgBomRevOrig.getUcfMbomRevVch11());
		convertedMbomRevOrig.setUcfMbomRevVch12(mfgBomRevOrig.getUcfMbomRevVch12());
		convertedMbomRevOrig.setUcfMbomRevVch13(mfgBomRevOrig.getUcfMbomRevVch13());
		convertedMbomRevOrig.setUcfMbomRevVch14(mfgBomRevOrig.getUcfMbomRevVch14());
		convertedMbomRevOrig.setUcfMbomRevVch15(mfgBomRevOrig.getUcfMbomRevVch15());
		convertedMbomRevOrig.setUcfMbomRevVch2551(mfgBomRevOrig.getUcfMbomRevVch2551());
		convertedMbomRevOrig.setUcfMbomRevVch2552(mfgBomRevOrig.getUcfMbomRevVch2552());
		convertedMbomRevOrig.setUcfMbomRevVch2553(mfgBomRevOrig.getUcfMbomRevVch2553());
		convertedMbomRevOrig.setUcfMbomRevVch40001(mfgBomRevOrig.getUcfMbomRevVch40001());
		convertedMbomRevOrig.setUcfMbomRevVch40002(mfgBomRevOrig.getUcfMbomRevVch40002());
		convertedMbomRevOrig.setUcfMbomRevNum1(mfgBomRevOrig.getUcfMbomRevNum1());
		convertedMbomRevOrig.setUcfMbomRevNum2(mfgBomRevOrig.getUcfMbomRevNum2());
		convertedMbomRevOrig.setUcfMbomRevNum3(mfgBomRevOrig.getUcfMbomRevNum3());
		convertedMbomRevOrig.setUcfMbomRevNum4(mfgBomRevOrig.getUcfMbomRevNum4());
		convertedMbomRevOrig.setUcfMbomRevNum5(mfgBomRevOrig.getUcfMbomRevNum5());
		convertedMbomRevOrig.setUcfMbomRevDate1(mfgBomRevOrig.getUcfMbomRevDate1());
		convertedMbomRevOrig.setUcfMbomRevDate2(mfgBomRevOrig.getUcfMbomRevDate2());
		convertedMbomRevOrig.setUcfMbomRevDate3(mfgBomRevOrig.getUcfMbomRevDate3());
		convertedMbomRevOrig.setUcfMbomRevDate4(mfgBomRevOrig.getUcfMbomRevDate4());
		convertedMbomRevOrig.setUcfMbomRevDate5(mfgBomRevOrig.getUcfMbomRevDate5());
		convertedMbomRevOrig.setUcfMbomRevFlag1(mfgBomRevOrig.getUcfMbomRevFlag1());
		convertedMbomRevOrig.setUcfMbomRevFlag2(mfgBomRevOrig.getUcfMbomRevFlag2());
		convertedMbomRevOrig.setUcfMbomRevFlag3(mfgBomRevOrig.getUcfMbomRevFlag3());
		convertedMbomRevOrig.setUcfMbomRevFlag4(mfgBomRevOrig.getUcfMbomRevFlag4());
		convertedMbomRevOrig.setUcfMbomRevFlag5(mfgBomRevOrig.getUcfMbomRevFlag5());		
		convertedMbomRevOrig.setSecurityGroup(mfgBomRevOrig.getSecurityGroup());	
		convertedMbomRevOrig.setPhantomKitFlag(mfgBomRevOrig.getPhantomKitFlag());
		convertedMbomRevOrig.setObsoleteRecordFlag(mfgBomRevOrig.getObsoleteRecordFlag());
		dao.insert(convertedMbomRevOrig);
	}	
	
	@Override
	public void copyMfgBomRevLineNoOrig(BomId bomId, MfgBomRevLineNoOrig mfgBomRevLineNoOrig) {
		Map bomLineInfoMap = null;
		String bomLineId = null;
		try{
			bomLineInfoMap = bomDao.selectBomLineId(mfgBomRevLineNoOrig.getLineNo(), bomId.getBomId());
			bomLineId = (String)bomLineInfoMap.get("BOM_LINE_ID");
		}catch(Exception e){
			//No matching BOM line; the original line id is used below
		}
		MfgBomRevLineNoOrig convertedMbomRevLineNoOrig = new MfgBomRevLineNoOrig();
		convertedMbomRevLineNoOrig.setId(new MfgBomRevLineNoId(bomId.getBomId(), StringUtils.isEmpty(bomLineId) ? mfgBomRevLineNoOrig.getId().getBomLineId() : bomLineId));
		convertedMbomRevLineNoOrig.setItem(mfgBomRevLineNoOrig.getItem());
		convertedMbomRevLineNoOrig.setLineDesc(mfgBomRevLineNoOrig.getLineDesc());
		convertedMbomRevLineNoOrig.setLineNo(mfgBomRevLineNoOrig.getLineNo());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigVch1(mfgBomRevLineNoOrig.getUcfBomLineNoOrigVch1());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigVch2(mfgBomRevLineNoOrig.getUcfBomLineNoOrigVch2());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigVch3(mfgBomRevLineNoOrig.getUcfBomLineNoOrigVch3());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigVch4(mfgBomRevLineNoOrig.getUcfBomLineNoOrigVch4());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigVch5(mfgBomRevLineNoOrig.getUcfBomLineNoOrigVch5());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigVch6(mfgBomRevLineNoOrig.getUcfBomLineNoOrigVch6());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigVch7(mfgBomRevLineNoOrig.getUcfBomLineNoOrigVch7());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigVch8(mfgBomRevLineNoOrig.getUcfBomLineNoOrigVch8());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigVch9(mfgBomRevLineNoOrig.getUcfBomLineNoOrigVch9());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigVch10(mfgBomRevLineNoOrig.getUcfBomLineNoOrigVch10());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigVch11(mfgBomRevLineNoOrig.getUcfBomLineNoOrigVch11());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigVch12(mfgBomRevLineNoOrig.getUcfBomLineNoOrigVch12());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigVch13(mfgBomRevLineNoOrig.getUcfBomLineNoOrigVch13());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigVch14(mfgBomRevLineNoOrig.getUcfBomLineNoOrigVch14());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigVch15(mfgBomRevLineNoOrig.getUcfBomLineNoOrigVch15());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigNum1(mfgBomRevLineNoOrig.getUcfBomLineNoOrigNum1());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigNum2(mfgBomRevLineNoOrig.getUcfBomLineNoOrigNum2());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigNum3(mfgBomRevLineNoOrig.getUcfBomLineNoOrigNum3());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigNum4(mfgBomRevLineNoOrig.getUcfBomLineNoOrigNum4());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigNum5(mfgBomRevLineNoOrig.getUcfBomLineNoOrigNum5());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigDate1(mfgBomRevLineNoOrig.getUcfBomLineNoOrigDate1());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigDate2(mfgBomRevLineNoOrig.getUcfBomLineNoOrigDate2());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigDate3(mfgBomRevLineNoOrig.getUcfBomLineNoOrigDate3());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigDate4(mfgBomRevLineNoOrig.getUcfBomLineNoOrigDate4());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigDate5(mfgBomRevLineNoOrig.getUcfBomLineNoOrigDate5());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigFlag1(mfgBomRevLineNoOrig.getUcfBomLineNoOrigFlag1());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigFlag2(mfgBomRevLineNoOrig.getUcfBomLineNoOrigFlag2());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigFlag3(mfgBomRevLineNoOrig.getUcfBomLineNoOrigFlag3());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigFlag4(mfgBomRevLineNoOrig.getUcfBomLineNoOrigFlag4());
		convertedMbomRevLineNoOrig.setUcfBomLineNoOrigFlag5(mfgBomRevLineNoOrig.getUcfBomLineNoOrigFlag5());
		dao.insert(convertedMbomRevLineNoOrig);
	}
   
    public ConfigDef checkAndInsertConfiguration(String configurationName, String configurationDesc){
    	ConfigDef configurationDef = null;
    	configurationDef = this.getConfiguration(configurationName);
    	if(configurationDef == null){
    		configurationDef = insertConfigurationDefination(soluminaSequence.nextStringValue(), configurationName, configurationDesc);
    	}else{
    		if(configurationDef.getObsoleteRecordFlag()){
    			configurationDef.setObsoleteRecordFlag(false);
    		}
    		configurationDef.setConfigDesc(configurationDesc);
    		dao.update(configurationDef);
    	}
    	return configurationDef;
    }
    
	protected ConfigDef getConfiguration(String configurationName){
		ObjectQuery q = new ObjectQuery(ConfigDef.class);
		q.and(q.ieq("configName", configurationName));
	    List list = dao.select(q);
	    if(list.size()>0){
	      return (ConfigDef) list.get(0);
	    }else{
	      return null;
	    }
	}
    
}
