package com.alvotor.solumina.planning.bom.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.Criterion;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ExampleQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.MfgBomComp;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import com.alvotor.solumina.sfpl.domain.MfgBomRevOrig;
import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroupDao;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * BOM application data-access operations: looking up and selecting
 * manufacturing BOM revisions, headers and items, and deleting BOM item
 * rows for a BOM.
 */
public abstract class BomApplicationDaoImpl extends JdbcDaoSupport implements
    BomApplicationDao {

    private IBomDao fndBomDao;
    private IBomDao bomDao;
    private DAO dao;
    private IItemDao itemDao = null;
    private IPlanDao planDao = null;
    private IQueue queue= null;
    private SecurityGroupDao securityGroupDao;
    private DataFieldMaxValueIncrementer soluminaSequence = null;
    
    @Reference
    private IGlobalConfiguration globalConfiguration = null;
    
    private IMessage message = null;

    @SuppressWarnings("unchecked")
    public boolean IsPartMBom(Item part ) {
        ObjectQuery q = new ObjectQuery(MfgBomComp.class);
        q.add(q.eq("parentItemId", part.getDatabaseItemId()));
        return dao.selectCount(q) > 0;
    }

    public boolean selectNonIntegerMBomComponentExists(ItemId partId) {
        MfgBomComp mbom = new MfgBomComp();
        mbom.setItem(new ItemDescMasterAll());
        mbom.getItem().setPartNo(partId.getItemNumber());

        ExampleQuery q = new ExampleQuery(mbom);
        q.add(q.ne("parentItemId", "N/A"));
        q.add(q.like("qty", "%.%"));

        return dao.selectCount(q) > 0;
    }
    protected Bom findMBomHeaderInfo(final BomId bomId) throws SoluminaApplicationException {
        BomImpl bom = new BomImpl(bomId);
        MfgBomRev mfgBomRev = null;
        mfgBomRev = selectMfgBomRev(bomId, bom, mfgBomRev);
        if (mfgBomRev != null) {
            try {
                Map planTypeInformation =
                    planDao.selectPlanTypeInformation(mfgBomRev.getBomType(), mfgBomRev.getBomSubtype(),
                                                      mfgBomRev.getWorkFlow());
                String taskType = (String)planTypeInformation.get("TASK_TYPE");
                queue.selectQueueType(taskType, taskType); 

            }
            catch (EmptyResultDataAccessException ex) {                           
                logger.error("Error message", ex);
            }

            bom = selectBomWithUserField(bomId, mfgBomRev);
            updateBomInfoFromMfgBomRev(bom, mfgBomRev);
        }
        
        return bom;
    }
    
    protected MfgBomRev selectMfgBomRev(final BomId bomId, BomImpl bom, MfgBomRev mfgBomRev) {
        if (StringUtils.isNotEmpty(bomId.getBomNo())){
            final MfgBomRev mfgBomRevBomNo = selectMBomByBomNo(bomId);
            if(mfgBomRevBomNo != null &&
               StringUtils.equalsIgnoreCase(mfgBomRevBomNo.getBomType(), bomId.getBomType()) &&
               StringUtils.equalsIgnoreCase(mfgBomRevBomNo.getBomSubtype(), bomId.getBomSubtype()) &&
                !StringUtils.equalsIgnoreCase((mfgBomRevBomNo.getWorkLocDef()!=null)?mfgBomRevBomNo.getWorkLocDef().getWorkLoc():"", bomId.getWorkLoc())&&
               mfgBomRevBomNo.getMbomRevDate().compareTo(bomId.getMbomRevDate()) == 0){                
                mfgBomRev = mfgBomRevBomNo;
            }else{
                mfgBomRev = selectMBomByBomId(bomId, globalConfiguration.getLocationMBomLinkParamValue());
            }

        }
        else {
            final MfgBomRev bomRevs[] = selectMBomByPartId(bom.getBomId());
            if (bomRevs.length <= 1) {
                if (bomRevs.length == 1) {
                    mfgBomRev = bomRevs[0];
                }
            }
        }
        return mfgBomRev;
    }

    protected BomImpl selectBomWithUserField(BomId bomId, MfgBomRev mfgBomRev) {
        BomImpl bom = new BomImpl(new BomId(StringUtils.isEmpty(bomId.getBomNo())?bomId.getBomNo():mfgBomRev.getBomNo(),
            bomId.getMfgBomChg(),
            bomId.getPartId().getItemNumber(), bomId.getPartId().getItemRevision(),
            bomId.getBomType(),
            bomId.getBomSubtype(),
            bomId.getWorkLoc(), mfgBomRev.getBomId(),
                mfgBomRev.getMbomRevDate(),
                bomId.getProgram()));
        if(StringUtils.isEmpty(bomId.getBomNo())){
            bom.setUserField("BOM_NO",mfgBomRev.getBomNo());
        }
        if(StringUtils.isNotEmpty(mfgBomRev.getMfgBomChg())){
            bom.setUserField("MFG_BOM_CHG",mfgBomRev.getMfgBomChg());
            
        } 
        return bom;
    }
    protected void updateBomInfoFromMfgBomRev(BomImpl bom, MfgBomRev mfgBomRev) {
        bom.setComponentExists(selectMBomCompOrig(bom).length > 0);
        bom.changeItemId(mfgBomRev.getItemDescMasterAll().getDatabaseItemId());
        if (mfgBomRev.getComments() != null) {
            bom.changeComments(mfgBomRev.getComments());
        }
        bom.setSource(mfgBomRev.getSource());
        bom.changeCreatedFromBomId(mfgBomRev.getCreatedFromBomId());
        bom.changeManufacturingBomStatus(mfgBomRev.getMfgBomStatus());
        bom.setUpdateTimestamp(mfgBomRev.getTimeStamp());
    }
    
    public MfgBomRev[] selectMBomByPartId(final BomId bomId) {
        ObjectQuery q = new ObjectQuery(MfgBomRev.class);
         
        q.and(q.eq("itemDescMasterAll.partNo", bomId.getPartId().getItemNumber()));
        q.and(q.eq("itemDescMasterAll.partChg", bomId.getPartId().getItemRevision()));
        q.and(q.ieq("bomType", bomId.getBomType()));
        q.and(q.ieq("bomSubtype", bomId.getBomSubtype()));
        q.and(q.eq("mbomRevDate", bomId.getMbomRevDate()));



        List bomList = dao.select(q);
        return (MfgBomRev[]) (MfgBomRev[])bomList.toArray(new MfgBomRev[bomList.size()]);
    }
    
    public MfgBomRev selectMBomByBomId(final BomId bomId, String locationMBomLink) {
        ObjectQuery q = new ObjectQuery(MfgBomRev.class);
        q.and(q.ieq("itemDescMasterAll.partNo", bomId.getPartId().getItemNumber()));
        q.and(q.ieq("itemDescMasterAll.partChg", bomId.getPartId().getItemRevision()));
        q.and(q.ieq("bomNo", bomId.getBomNo()));
        q.and(q.ieq("bomType", bomId.getBomType()));
        q.and(q.ieq("bomSubtype", bomId.getBomSubtype()));

        if(SoluminaUtils.stringEquals(locationMBomLink, "Y") && StringUtils.isNotEmpty(bomId.getWorkLoc())){    
            q.and(q.ieq("workLocDef.workLoc",bomId.getWorkLoc()));
        }else if(SoluminaUtils.stringEquals(locationMBomLink, "Y")){
            q.and(q.isNull("workLocDef"));
        }

        /*
        * For a REPLACE action whose BOM rev date is the CURRENT_DATE user field, the rev date cannot identify the
        * current BOM rev record, so search by BOM revision instead, newest rev date first.
        */
        if (StringUtils.equalsIgnoreCase(bomId.getUserField("ACTION_CODE").toString(), "REPLACE") && 
            bomId.getUserField("CURRENT_DATE") != null && 
            bomId.getMbomRevDate() == bomId.getUserField("CURRENT_DATE"))
        {

            q.and(q.eq("mfgBomChg", bomId.getMfgBomChg()));
            q.addDescendingOrder("mbomRevDate");
        }else{
            q.and(q.eq("mbomRevDate", bomId.getMbomRevDate()));
        }

        List bomList = dao.select(q);
        if(bomList.size() > 0) {
            return (MfgBomRev) bomList.get(0);
        }
        
        return null;
    }

    @Override
    public MfgBomRev[] selectMBomByBomRevOrBomRevDateOrBoth(final BomId bomId) {

        List bomList = selectMBomListByBomRevOrBomRevDate(bomId, globalConfiguration.getLocationMBomLinkParamValue());
        /*
        * If more than one BOM matches and both attributes (mfgBomChg and mbomRevDate) were provided, narrow the
        * results by querying with both attributes.
        */
        if (bomList.size() > 1 && StringUtils.isNotEmpty(bomId.getMfgBomChg()) && bomId.getMbomRevDate() != null) {
            bomList = selectMBomListByBomRevAndBomRevDate(bomId, globalConfiguration.getLocationMBomLinkParamValue());
        }

        return (MfgBomRev[]) bomList.toArray(new MfgBomRev[bomList.size()]);
    }

    @SuppressWarnings("unchecked")
    protected List selectMBomListByBomRevOrBomRevDate(final BomId bomId, String locationMBomLink) {
        ObjectQuery q = new ObjectQuery(MfgBomRev.class);
        q.and(q.ieq("itemDescMasterAll.partNo", bomId.getPartId().getItemNumber()));
        q.and(q.ieq("itemDescMasterAll.partChg",bomId.getPartId().getItemRevision()));
        q.and(q.ieq("bomType", bomId.getBomType()));
        q.and(q.ieq("bomSubtype", bomId.getBomSubtype()));

        if (StringUtils.isNotEmpty(bomId.getMfgBomChg())) {
            q.and(q.ieq("mfgBomChg", bomId.getMfgBomChg()));
        }
        else if (bomId.getMbomRevDate() != null) {
            q.and(q.eq("mbomRevDate", bomId.getMbomRevDate()));
        }

        if(SoluminaUtils.stringEquals(locationMBomLink, "Y") && StringUtils.isNotEmpty(bomId.getWorkLoc())){    
            q.and(q.ieq("workLocDef.workLoc",bomId.getWorkLoc()));
        }else if(SoluminaUtils.stringEquals(locationMBomLink, "Y")){
            q.and(q.isNull("workLocDef"));
        }

        List bomList = dao.select(q);

        return bomList;
    }

    @SuppressWarnings("unchecked")
    protected List selectMBomListByBomRevAndBomRevDate(final BomId bomId, String locationMBomLink){
        ObjectQuery q = new ObjectQuery(MfgBomRev.class);
        q.and(q.ieq("itemDescMasterAll.partNo", bomId.getPartId().getItemNumber()));
        q.and(q.ieq("itemDescMasterAll.partChg", bomId.getPartId().getItemRevision()));
        q.and(q.ieq("bomType", bomId.getBomType()));
        q.and(q.ieq("bomSubtype", bomId.getBomSubtype()));
        q.and(q.ieq("mfgBomChg", bomId.getMfgBomChg()));
        q.and(q.eq("mbomRevDate", bomId.getMbomRevDate()));

        if(SoluminaUtils.stringEquals(locationMBomLink, "Y") && StringUtils.isNotEmpty(bomId.getWorkLoc())){    
            q.and(q.ieq("workLocDef.workLoc",bomId.getWorkLoc()));
        }else if(SoluminaUtils.stringEquals(locationMBomLink, "Y")){
            q.and(q.isNull("workLocDef"));
        }

        List bomList = dao.select(q);
        return bomList;
    }

    @Override
    public MfgBomRev selectMBomByBomNo(final BomId bomId) {
        ObjectQuery q = new ObjectQuery(MfgBomRev.class);
        q.and(q.ieq("bomNo", bomId.getBomNo()));
        q.and(q.isNull("createdFromBomId"));
        List bomList = dao.select(q);
        if(bomList.size() > 0) {
            return (MfgBomRev) bomList.get(0);
        }
        
        return null;
    }

    @Override
    public MfgBomRev checkBomItemChanged(final BomId bomId,boolean allowLocationChange, String locationMBomLink) {
        ObjectQuery q = new ObjectQuery(MfgBomRev.class);
        Criterion criterionPartNo = q.ne("itemDescMasterAll.partNo", bomId.getPartId().getItemNumber());
        Criterion criterionPartChange = q.ne("itemDescMasterAll.partChg", bomId.getPartId().getItemRevision());
        q.add(q.or(criterionPartNo,criterionPartChange));
        q.and(q.ieq("bomNo", bomId.getBomNo())); 
        q.and(q.ieq("bomType", bomId.getBomType()));
        q.and(q.ieq("bomSubtype", bomId.getBomSubtype()));
        if(!allowLocationChange){
            if(SoluminaUtils.stringEquals(locationMBomLink, "Y") && StringUtils.isNotEmpty(bomId.getWorkLoc())){    
                    q.and(q.ieq("workLocDef.workLoc",bomId.getWorkLoc()));
            }else if(SoluminaUtils.stringEquals(locationMBomLink, "Y")){
                    q.and(q.isNull("workLocDef"));
            }
        }

         if (StringUtils.equalsIgnoreCase(bomId.getUserField("ACTION_CODE").toString(), "REPLACE") && 
               bomId.getUserField("CURRENT_DATE") != null && 
               bomId.getMbomRevDate() == bomId.getUserField("CURRENT_DATE")) {

           q.and(q.eq("mfgBomChg", bomId.getMfgBomChg()));
           q.addDescendingOrder("mbomRevDate");
       }
       else {
           q.and(q.eq("mbomRevDate", bomId.getMbomRevDate()));
       }


        List bomList = dao.select(q);
        if(bomList.size() > 0) {
            return (MfgBomRev) bomList.get(0);
        }        
        return null;
    }
    
    @Override
    public MfgBomRev selectMBomRevision(final BomId bomId, String locationMBomLink) {
        ObjectQuery q = new ObjectQuery(MfgBomRev.class);
        q.and(q.ieq("bomNo", bomId.getBomNo()));
        q.and(q.ne("mbomRevDate", bomId.getMbomRevDate()));
        q.and(q.ieq("bomType", bomId.getBomType()));
        q.and(q.ieq("bomSubtype", bomId.getBomSubtype()));

        if(SoluminaUtils.stringEquals(locationMBomLink, "Y") && StringUtils.isNotEmpty(bomId.getWorkLoc())){    
            q.and(q.ieq("workLocDef.workLoc",bomId.getWorkLoc()));
        }else if(SoluminaUtils.stringEquals(locationMBomLink, "Y")){
            q.and(q.isNull("workLocDef"));
        }
        
        List bomList = dao.select(q);
        if(bomList.size() > 0) {
            return (MfgBomRev) bomList.get(0);
        }
        
        return null;
    }
    
    public ItemDescMasterAll selectItemDetail(final String itemId){
        ObjectQuery q = new ObjectQuery(ItemDescMasterAll.class);
        q.and(q.eq("itemId", itemId));
        List itemList = dao.select(q);
        if(itemList.size() > 0) {
            return (ItemDescMasterAll) itemList.get(0);
        }
        return null;

    }

    @Override
    public MfgBomRevOrig selectMBomRevOrigByBomId(final BomId bomId) {
        ObjectQuery q = new ObjectQuery(MfgBomRevOrig.class);
        q.and(q.ieq("bomId", bomId.getBomId()));

        List bomList = dao.select(q);

        if(bomList.size() > 0) {
            return (MfgBomRevOrig) bomList.get(0);
        }

        return null;
    }
    
    @Override
    public MfgBomRev selectMBomRevision(final String bomId) {
        ObjectQuery q = new ObjectQuery(MfgBomRev.class);
        q.and(q.eq("bomId", bomId));

        List bomList = dao.select(q);
        if(bomList.size() > 0) {
            return (MfgBomRev) bomList.get(0);
        }
        
        return null;
    }

    protected ItemDescMasterAll findItemDescription(String partNumber, String partChange) {
        ItemDescMasterAll item = new ItemDescMasterAll();
        item.setPartNo(partNumber);
        item.setPartChg(partChange);

        ExampleQuery query = new ExampleQuery(item);
        query.setMaxResults(1);
        
        @SuppressWarnings("unchecked")
        List<ItemDescMasterAll> res = dao.select(query);
        if (res.size() > 0){
            return res.get(0);
        }

        return null;
    }

    @Override
    public boolean selectMBomExists(String partNumber, String parentItemId,
                                    boolean includeQuantity) {
        @SuppressWarnings("unchecked")
        ObjectQuery q = new ObjectQuery(MfgBomComp.class);
        q.add(q.ne("id.bomCompId", parentItemId));
        q.and(q.eq("item.partNo", partNumber));
        if (includeQuantity) {
            q.and(q.like("qty", "%.%"));
        }

        return dao.selectCount(q) > 0;
    }
    
    /**
     * 
     * This method finds an MBOM Header in the table SFPL_MFG_BOM_REV_ORIG. 
     */

    public Bom selectMBomHeaderInfo(BomId bomId) {

        BomImpl bom = new BomImpl(bomId);

        StringBuffer selectSql = new StringBuffer().append("SELECT  B.TIME_STAMP ")
            .append(" ,B.LAST_ACTION ").append(" ,B.UPDT_USERID ")
            .append("FROM SFMFG.SFPL_MFG_BOM_REV_ORIG B ").append("WHERE B.ITEM_ID = ")
            .append("      (SELECT ITEM_ID ").append("      FROM SFMFG.SFPL_ITEM_DESC_MASTER_ALL ")
            .append("      WHERE PART_NO = ? ").append("      AND PART_CHG = ?) ")
            .append("AND MFG_BOM_CHG = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId.getPartId().getItemNumber());
        parameters.addParameter(bomId.getPartId().getItemRevision());
        parameters.addParameter(bomId.getMfgBomChg());

        List rows = queryForList(selectSql.toString(), parameters);
        Iterator iter = rows.listIterator();
        if (iter.hasNext()) {
            Map rowMap = (Map) iter.next();
            bom.setUpdateTimestamp((Date)rowMap.get("TIME_STAMP"));
            bom.setLastAction((String)rowMap.get("LAST_ACTION"));
            bom.setUpdateUserId((String)rowMap.get("UPDT_USERID"));
            }
        
        return bom;
    }

    @Override
    public void deleteAllMBomItemsOrig(Bom bom) {
        deleteAllMbomItemAltXrefOrig(bom.getBomId().getBomId());
        deleteAllItemRefDesOrig(bom.getBomId().getBomId());
        deleteAllBomItemsConfigOrig(bom.getBomId().getBomId());
        deleteAllBomItemsOrig(bom.getBomId().getBomId());
    }

	protected void deleteAllBomItemsConfigOrig(String bomId) {
        
        String deleteSql = 
            "DELETE FROM SFMFG.SFPL_MFG_BOM_COMP_CONFIG_ORIG " +
             " WHERE BOM_ID = ? ";
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId);
        
        delete(deleteSql, parameters);
    }

    @Override
    public void deleteAllMBomTooltemsOrig(Bom bom) {
        deleteAllBomToolItemsOrig(bom.getBomId().getBomId());
    }

    @Override
    public void deleteAllMBomItems(Bom bom) {
        deleteAllMbomItemAltXref(bom.getBomId().getBomId());
        deleteAllMBomCompConfig(bom.getBomId());
        deleteAllItemRefDes(bom.getBomId().getBomId());
        deleteAllBomItems(bom.getBomId().getBomId());
    }

    protected int deleteAllBomItemsOrig(String bomId) {
        
        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFMFG.SFPL_MFG_BOM_COMP_ORIG  ")
            .append("WHERE BOM_ID = ? ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId);
        
        return delete(deleteSql.toString(), parameters);
    }

    private int deleteAllBomToolItemsOrig(String bomId) {
        
        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFMFG.SFPL_MFG_BOM_TOOL_ORIG  ")
            .append("WHERE BOM_ID = ? ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId);
        
        return delete(deleteSql.toString(), parameters);
    }
    
    @Override
    public void deleteAllMBomToolItems(final Bom bom){
        deleteAllMBomToolConfig(bom.getBomId());
        deleteAllBomToolItems(bom.getBomId().getBomId());
        
    }
    
    public int deleteAllBomToolItems(String bomId) {
        
        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFMFG.SFPL_MFG_BOM_TOOL  ")
            .append("WHERE BOM_ID = ? ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId);
        
        return delete(deleteSql.toString(), parameters);
    }

    private int deleteAllBomItems(String bomId) {
        
        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFMFG.SFPL_MFG_BOM_COMP ")
            .append("WHERE BOM_ID = ? ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId);
        
        return delete(deleteSql.toString(), parameters);
    }

}
