package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.DeleteQuery;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemId;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.domain.ConfigDef;
import com.alvotor.solumina.sffnd.domain.UnitTypeDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.MfgBomComp;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfigId;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfigOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfigOrigId;
import com.alvotor.solumina.sfpl.domain.MfgBomCompId;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNo;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoId;
import com.alvotor.solumina.sfpl.domain.MfgBomTool;
import com.alvotor.solumina.sfpl.domain.MfgBomToolConfig;
import com.alvotor.solumina.sfpl.domain.MfgBomToolConfigId;
import com.alvotor.solumina.sfpl.domain.MfgBomToolId;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public abstract class BomApplicationDaoImpl extends JdbcDaoSupport implements BomApplicationDao {

	private IBomDao bomDao;
	private DAO dao;
	private IItemDao itemDao= null;
	
	private IPlanDao planDao= null;
	
	private IQueue queue = null;
	

	private DataFieldMaxValueIncrementer soluminaSequence = null;
	@Reference
	private IGlobalConfiguration globalConfiguration = null;
	
	private IMessage message = null;

	
	
	protected MfgBomComp copyMBomItemProperties(BomItem bomItem) {
		MfgBomComp mfgBomComp=dao.get(MfgBomComp.class, new MfgBomCompId(bomItem.getBomItemId().getParentBomId().getBomId(),bomItem.getBomItemId().getBomCompId()));
		if(mfgBomComp==null) {
			mfgBomComp=new MfgBomComp();
			setMfgBomComponentBasicDetails(bomItem, mfgBomComp);
			setItemToMfgBomCompoment(bomItem, mfgBomComp);
			setUnitTypeToMfgBomComponent(bomItem, mfgBomComp);			
			setUomToMfgBomComponent(bomItem, mfgBomComp);			
			setBomLineIdToMfgBomComponent(bomItem, mfgBomComp);
			bomItem.changeBomLineNumber(StringUtils.defaultIfEmpty(bomItem.getBomLineNumber(),"N/A"));
			dao.insert(mfgBomComp);
		} 
		return mfgBomComp;
	}


	protected void setBomLineIdToMfgBomComponent(BomItem bomItem, MfgBomComp mfgBomComp) {
		MfgBomRevLineNo mfgBomRevLineNo=checkAndInsertBomRevLineNo(bomItem);
		mfgBomComp.setMfgBomRevLineNo(mfgBomRevLineNo);
		mfgBomComp.setBomLineId(mfgBomRevLineNo.getId().getBomLineId());
	}

	

	protected void setMfgBomComponentBasicDetails(BomItem bomItem, MfgBomComp mfgBomComp) {
		mfgBomComp.setId(new MfgBomCompId(bomItem.getBomItemId().getParentBomId().getBomId(),bomItem.getBomItemId().getBomCompId()));						
		mfgBomComp.setLastAction("INSERTED");
		mfgBomComp.setUpdtUserid(ContextUtil.getUsername());
		mfgBomComp.setTimeStamp(new Date());
		mfgBomComp.setQtyUomOverrideFlag(false);
		mfgBomComp.setParentItemId(bomItem.getParentItemId());						
		mfgBomComp.setFindNo(bomItem.getFindNumber());
		mfgBomComp.setQty(bomItem.getQuantity());
		mfgBomComp.setItemNotes(bomItem.getItemNotes());
		mfgBomComp.setExternalPlmNo(bomItem.getItemExternalPLMNo());
		mfgBomComp.setVisualFileLink(bomItem.getItemVisualFileLink());
		mfgBomComp.setEffFrom(bomItem.getEffFrom());
		mfgBomComp.setEffThru(bomItem.getEffThru());						
		mfgBomComp.setEffFromDate(bomItem.getEffFromDate());
		mfgBomComp.setEffThruDate(bomItem.getEffThruDate());						
		mfgBomComp.setObsoleteRecordFlag(false);
		mfgBomComp.setLatestCompBomId(bomItem.getLatestComponentBomId());						
		mfgBomComp.setPhantomKitFlag(bomItem.getPhantomKitFlag());
		mfgBomComp.setBomItemAlternateGroup(bomItem.getBomItemAlternateGroup());
	}

	protected void setUomToMfgBomComponent(BomItem bomItem, MfgBomComp mfgBomComp) {
		if(StringUtils.isNotEmpty(bomItem.getItemUom())) {
			String bomItemUom=bomItem.getItemUom();
			UomDef uomDef=dao.get(UomDef.class, bomItemUom);
			mfgBomComp.setUomDef(uomDef);
		}
	}

	protected void setUnitTypeToMfgBomComponent(BomItem bomItem, MfgBomComp mfgBomComp) {
		if(StringUtils.isNotEmpty(bomItem.getUnitType())) {
			String unitType=bomItem.getUnitType();
			UnitTypeDef unitTypeDef=dao.get(UnitTypeDef.class, unitType);
			if(unitTypeDef==null) {
				unitTypeDef=insertNewUnitType(unitType);
			}
			mfgBomComp.setUnitTypeDef(unitTypeDef);
		}
	}

	protected void setItemToMfgBomCompoment(BomItem bomItem, MfgBomComp mfgBomComp) {
		ItemDescMasterAll itemDescMaster=findItemDescription(bomItem.getBomItemId().getPartId().getItemNumber(), bomItem.getBomItemId().getPartId().getItemRevision());
		if(itemDescMaster==null) {//We may get the component details before we get the itemDescription
			itemDescMaster=new ItemDescMasterAll();
			itemDescMaster.setItemId(bomItem.getBomItemId().getBomCompId());
			itemDescMaster.setPartNo(bomItem.getBomItemId().getPartId().getItemNumber());
			itemDescMaster.setPartChg(bomItem.getBomItemId().getPartId().getItemRevision());
		} 
		mfgBomComp.setItem(itemDescMaster);
	}

	

	
	@Override
	public void insertBomComponentPartConfiguration(BomItem bomItem, MfgBomCompConfig bomItemConfiguration) throws SoluminaApplicationException {
		ConfigDef configurationDef=checkAndInsertConfiguration(bomItemConfiguration.getConfigDef().getConfigName(),bomItemConfiguration.getConfigDef().getConfigDesc());
		MfgBomCompConfigOrig bomItemConfigurationExist=dao.get(MfgBomCompConfigOrig.class, new MfgBomCompConfigOrigId(bomItem.getBomItemId().getParentBomId().getBomId(),bomItem.getBomItemId().getBomCompId(),configurationDef.getConfigId()));
		if(bomItemConfigurationExist==null) {
			MfgBomCompConfigOrig bomCompConfigOrig=new MfgBomCompConfigOrig();
			bomCompConfigOrig.setConfigDef(configurationDef);
			bomCompConfigOrig.setId(new MfgBomCompConfigOrigId(bomItem.getBomItemId().getParentBomId().getBomId(),bomItem.getBomItemId().getBomCompId(),configurationDef.getConfigId()));
			bomCompConfigOrig.setLastAction("INSERTED");
			bomCompConfigOrig.setUpdtUserid(ContextUtil.getUsername());
			bomCompConfigOrig.setTimeStamp(new Date());	
			setMfgBomCompConfigForNewConfiguration(bomItem, bomItemConfiguration, configurationDef);
			dao.insert(bomCompConfigOrig);
		}
	}


	protected void setMfgBomCompConfigForNewConfiguration(BomItem bomItem, MfgBomCompConfig bomItemConfiguration, ConfigDef configurationDef) {
		bomItemConfiguration.setConfigDef(configurationDef);
		bomItemConfiguration.setId(new MfgBomCompConfigId(bomItem.getBomItemId().getParentBomId().getBomId(),bomItem.getBomItemId().getBomCompId(),configurationDef.getConfigId()));
	}	
	
	public ConfigDef insertConfigurationDefination(String configurationId, String configurationName, String configurationDesc ) {
		ConfigDef configuration=new ConfigDef();
		configuration.setConfigId(configurationId);
		configuration.setConfigName(configurationName);
		configuration.setConfigDesc(configurationDesc);
		configuration.setObsoleteRecordFlag(false);
		configuration.setLastAction("INSERTED");
		configuration.setUpdtUserid(ContextUtil.getUsername());
		configuration.setTimeStamp(new Date());
		dao.insert(configuration);
		return configuration;
				
	}	


	@Override
	public void insertBomComponentToolConfiguration(BomItem bomItem, MfgBomToolConfig bomToolConfiguration) throws SoluminaApplicationException {
		ConfigDef configurationDef=checkAndInsertConfiguration(bomToolConfiguration.getConfigDef().getConfigName(),bomToolConfiguration.getConfigDef().getConfigDesc());
		MfgBomToolConfig bomItemToolConfigurationExist=dao.get(MfgBomToolConfig.class,  new MfgBomToolConfigId(bomItem.getBomItemId().getParentBomId().getBomId(),bomItem.getBomItemId().getBomCompId(),configurationDef.getConfigId()));
		if(bomItemToolConfigurationExist==null) {
			bomToolConfiguration.setConfigDef(configurationDef);
			bomToolConfiguration.setId(new MfgBomToolConfigId(bomItem.getBomItemId().getParentBomId().getBomId(), bomItem.getBomItemId().getBomCompId(), configurationDef.getConfigId()));
			MfgBomTool mfgBomTool=copyMBomToolItemProperties(bomItem);
			bomToolConfiguration.setMfgBomTool(mfgBomTool);
			bomToolConfiguration.setLastAction("INSERTED");
			bomToolConfiguration.setUpdtUserid(ContextUtil.getUsername());
			bomToolConfiguration.setTimeStamp(new Date());		
			dao.insert(bomToolConfiguration);
		} 
	}
	


	protected MfgBomTool copyMBomToolItemProperties(BomItem bomItem) {
		MfgBomTool mfgBomTool=dao.get(MfgBomTool.class, new MfgBomToolId(bomItem.getBomItemId().getParentBomId().getBomId(),bomItem.getBomItemId().getBomCompId()));
		if(mfgBomTool==null) {
			mfgBomTool=new MfgBomTool();
			mfgBomTool.setId(new MfgBomToolId(bomItem.getBomItemId().getParentBomId().getBomId(),bomItem.getBomItemId().getBomCompId()));
			mfgBomTool.setLastAction("INSERTED");
			mfgBomTool.setUpdtUserid(ContextUtil.getUsername());
			mfgBomTool.setTimeStamp(new Date());
			mfgBomTool.setQty(bomItem.getQuantity());
			mfgBomTool.setItemNotes(bomItem.getItemNotes());
			mfgBomTool.setExternalPlmNo(bomItem.getItemExternalPLMNo());
			if(StringUtils.isNotEmpty(bomItem.getUnitType())) {
				String unitType=bomItem.getUnitType();
				UnitTypeDef unitTypeDef=dao.get(UnitTypeDef.class, unitType);
				if(unitTypeDef==null) {
					unitTypeDef=insertNewUnitType(unitType);
				}
				mfgBomTool.setUnitTypeDef(unitTypeDef);
			}
			bomItem.changeBomLineNumber(StringUtils.defaultIfEmpty(bomItem.getBomLineNumber(),"N/A"));
			MfgBomRevLineNo mfgBomRevLineNo=checkAndInsertBomRevLineNo(bomItem);
			mfgBomTool.setMfgBomRevLineNo(mfgBomRevLineNo);
			mfgBomTool.setBomLineId(mfgBomRevLineNo.getId().getBomLineId());
			
			mfgBomTool.setObsoleteRecordFlag(false);
			mfgBomTool.setSerialFlag(false);
			mfgBomTool.setExpFlag(false);
			mfgBomTool.setEffFrom(bomItem.getEffFrom());
			mfgBomTool.setEffThru(bomItem.getEffThru());						
			mfgBomTool.setEffFromDate(bomItem.getEffFromDate());
			mfgBomTool.setEffThruDate(bomItem.getEffThruDate());
			
			ItemDescMasterAll itemDescMaster=findItemDescription(bomItem.getBomItemId().getPartId().getItemNumber(), bomItem.getBomItemId().getPartId().getItemRevision());
			if(itemDescMaster==null) {//We may get the component details before we get the itemDescription
				itemDescMaster=new ItemDescMasterAll();
				itemDescMaster.setItemId(bomItem.getBomItemId().getBomCompId());
				itemDescMaster.setPartNo(bomItem.getBomItemId().getPartId().getItemNumber());
				itemDescMaster.setPartChg(bomItem.getBomItemId().getPartId().getItemRevision());
			}
			mfgBomTool.setItem(itemDescMaster);
			dao.insert(mfgBomTool);
		}
		return mfgBomTool;
	}

	private MfgBomRevLineNo checkAndInsertBomRevLineNo(BomItem bomItem) {
		String bomLineId="";
		try {
			Map<String, Object> bomLineInfoMap=bomDao.selectBomLineId(bomItem.getBomLineNumber(),bomItem.getBomItemId().getParentBomId().getBomId());
			bomLineId=(String) bomLineInfoMap.get("BOM_LINE_ID");
		} catch (Exception e) {
			//bom line no not found, insert new line no for this revision
		}
		
		MfgBomRevLineNo mfgBomRevLineNo=null;
		if(StringUtils.isEmpty(bomLineId)) {
			mfgBomRevLineNo=new MfgBomRevLineNo();
			mfgBomRevLineNo.setId(new MfgBomRevLineNoId(bomItem.getBomItemId().getParentBomId().getBomId(),soluminaSequence.nextStringValue()));
			mfgBomRevLineNo.setLineNo(bomItem.getBomLineNumber());
			dao.insert(mfgBomRevLineNo);
		} else {
			mfgBomRevLineNo = dao.get(MfgBomRevLineNo.class, new MfgBomRevLineNoId(bomItem.getBomItemId().getParentBomId().getBomId(),bomLineId));
		}
		return mfgBomRevLineNo;
	}

	@Override
	public void deleteMBomCompAllConfig(BomItemId bomItemId) {
		DeleteQuery q = new DeleteQuery(MfgBomCompConfig.class);
		q.add(q.eq("id.bomId", bomItemId.getParentBomId().getBomId()));
		q.add(q.eq("id.bomCompId", bomItemId.getBomCompId()));
        dao.executeDelete(q);
	}

	@Override
	public void deleteMBomToolAllConfig(BomItemId bomItemId) {
		DeleteQuery q = new DeleteQuery(MfgBomToolConfig.class);
		q.add(q.eq("id.bomId", bomItemId.getParentBomId().getBomId()));
		q.add(q.eq("id.bomComponentToolId", bomItemId.getBomCompId()));
        dao.executeDelete(q);
	}


	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}


	public IItemDao getItemDao() {
		return itemDao;
	}


	public void setItemDao(IItemDao itemDao) {
		this.itemDao = itemDao;
	}


	/**
	 * @param globalConfiguration the globalConfiguration to set
	 */
	public void setGlobalConfiguration(IGlobalConfiguration globalConfiguration) {
		this.globalConfiguration = globalConfiguration;
	}
	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}
	
	public void setQueue(IQueue queue) {
		this.queue = queue;
	}
	
	
}
