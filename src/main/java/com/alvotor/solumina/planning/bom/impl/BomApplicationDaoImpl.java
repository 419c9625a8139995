/*
 * Reads and writes manufacturing BOM data: revision headers, components, tool lines, reference
 * designators, alternates, configurations and BOM line numbers, each held in an orig table and a
 * working table. Lookups combine entity queries through the dao field with hand-written SQL run
 * through the inherited query, update and delete helpers. Write paths take Bom and BomItem
 * objects, copy their values onto orig entities, and resolve or create line, unit type and group
 * rows on the way. Copy methods then move orig rows into working tables or re-key them to another
 * BOM id. Many paths share the bomDao line-id lookup, and the global location link setting decides
 * whether work location takes part in revision lookups. The collaborators are set through setters
 * and must be in place before the methods that use them run.
 */
package com.alvotor.solumina.planning.bom.impl;
import com.alvotor.common.ConversionUtils;
import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.Criterion;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.DeleteQuery;
import com.alvotor.solumina.domain.dao.ExampleQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemId;
import com.alvotor.solumina.planning.bom.BomItemRefDesId;
import com.alvotor.solumina.planning.bom.BomItemReferenceDesignator;
import com.alvotor.solumina.planning.bom.BomLine;
import com.alvotor.solumina.planning.bom.BomSecurityGroup;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.domain.ConfigDef;
import com.alvotor.solumina.sffnd.domain.EngGroupDef;
import com.alvotor.solumina.sffnd.domain.PlgGroupDef;
import com.alvotor.solumina.sffnd.domain.UnitTypeDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetail;
import com.alvotor.solumina.sfpl.domain.MfgBomComp;
import com.alvotor.solumina.sfpl.domain.MfgBomCompAltXref;
import com.alvotor.solumina.sfpl.domain.MfgBomCompAltXrefId;
import com.alvotor.solumina.sfpl.domain.MfgBomCompAltXrfOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompAltXrfOrigId;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfigId;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfigOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfigOrigId;
import com.alvotor.solumina.sfpl.domain.MfgBomCompId;
import com.alvotor.solumina.sfpl.domain.MfgBomCompOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDes;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDesId;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDesOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomMmObject;
import com.alvotor.solumina.sfpl.domain.MfgBomMmObjectId;
import com.alvotor.solumina.sfpl.domain.MfgBomMmObjectOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNo;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoId;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRevOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRevSecGrp;
import com.alvotor.solumina.sfpl.domain.MfgBomRevSecGrpId;
import com.alvotor.solumina.sfpl.domain.MfgBomTool;
import com.alvotor.solumina.sfpl.domain.MfgBomToolConfig;
import com.alvotor.solumina.sfpl.domain.MfgBomToolConfigId;
import com.alvotor.solumina.sfpl.domain.MfgBomToolId;
import com.alvotor.solumina.sfpl.domain.MfgBomToolOrig;
import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroupDao;
import java.math.BigDecimal;
import java.util.ArrayList;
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
    /**
     * Resolves BOM line ids from a line number and a BOM id, and checks for cyclic parent-child
     * relations when a component is inserted. Every caller here catches a failing line lookup and
     * falls back to another id: a new sequence value, or the line id stored on the source row.
     */
    private IBomDao bomDao;
    /**
     * Entity access used by most methods for get, select, insert, update, merge and query-based
     * deletes. The hand-written SQL goes through the inherited JdbcDaoSupport helpers instead, so
     * both paths write to the same tables.
     */
    private DAO dao;
    private IItemDao itemDao = null;
    /**
     * Read during a header load, to fetch the plan type information whose TASK_TYPE value feeds
     * the queue lookup.
     */
    private IPlanDao planDao = null;
    /**
     * Used during a header load to look up the queue type for the plan's task type.
     */
    private IQueue queue= null;
    private SecurityGroupDao securityGroupDao;
    /**
     * Hands out new string ids. Each nextStringValue call consumes one value, either for a new BOM
     * line row or for a new configuration definition.
     */
    private DataFieldMaxValueIncrementer soluminaSequence = null;
    
    @Reference
    private IGlobalConfiguration globalConfiguration = null;
    
    /**
     * Raises the BIS errors for quantities that are not whole or are too long, for fractional
     * reference designator quantities and for cyclic component relations.
     */
    private IMessage message = null;

    /**
     * Counts component rows whose parent item id equals the part's database item id. One such row
     * is enough for true; a part that never appears as a parent gives false.
     */
    @SuppressWarnings("unchecked")
    public boolean IsPartMBom(Item part ) {
        ObjectQuery q = new ObjectQuery(MfgBomComp.class);
        q.add(q.eq("parentItemId", part.getDatabaseItemId()));
        return dao.selectCount(q) > 0;
    }

    /**
     * Queries by example. The sample component carries a nested item holding only the part number,
     * and the added criteria narrow the matching component rows; the result is true as soon as one
     * row passes.
     */
    public boolean selectNonIntegerMBomComponentExists(ItemId partId) {
        MfgBomComp mbom = new MfgBomComp();
        mbom.setItem(new ItemDescMasterAll());
        mbom.getItem().setPartNo(partId.getItemNumber());

        ExampleQuery q = new ExampleQuery(mbom);
        // Rows whose parent item id is the literal N/A are left out. The LIKE on the quantity text
        // keeps values holding a decimal point, so a stored 2.5 counts while 3 does not.
        q.add(q.ne("parentItemId", "N/A"));
        q.add(q.like("qty", "%.%"));

        return dao.selectCount(q) > 0;
    }
    /**
     * Builds the Bom for one id. The revision is resolved first; when none is found, the returned
     * BomImpl carries only the given id. Otherwise the Bom is rebuilt from the request and the
     * stored revision, then filled with header values from that revision.
     */
    protected Bom findMBomHeaderInfo(final BomId bomId) throws SoluminaApplicationException {
        BomImpl bom = new BomImpl(bomId);
        MfgBomRev mfgBomRev = null;
        // The null starting value is what comes back when no branch of the lookup picks a
        // revision, so a null result means no matching header.
        mfgBomRev = selectMfgBomRev(bomId, bom, mfgBomRev);
        if (mfgBomRev != null) {
            try {
                // The plan type and queue lookups run against the revision's type, subtype and
                // work flow. An EmptyResultDataAccessException from either is logged below and the
                // load goes on; any other exception propagates to the caller.
                Map planTypeInformation =
                    planDao.selectPlanTypeInformation(mfgBomRev.getBomType(), mfgBomRev.getBomSubtype(),
                                                      mfgBomRev.getWorkFlow());
                String taskType = (String)planTypeInformation.get("TASK_TYPE");
                queue.selectQueueType(taskType, taskType); 

            }
            catch (EmptyResultDataAccessException ex) {                           
                logger.error("Error message", ex);
            }

            // Replacing the Bom here drops the first BomImpl. The copy step that follows fills the
            // new instance, and that instance is what gets returned.
            bom = selectBomWithUserField(bomId, mfgBomRev);
            updateBomInfoFromMfgBomRev(bom, mfgBomRev);
        }
        
        return bom;
    }
    
    /**
     * Returns the chosen revision, or the passed-in value when no branch chooses one. With a bom
     * number, the record found by that number is kept only when type and subtype match
     * case-insensitively, the work location test holds and the revision dates compare equal.
     * Otherwise the lookup by full BOM id and location link is used. Without a bom number, the
     * part-based lookup decides.
     */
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
            // The part-based query may return several revisions. A result is taken only when
            // exactly one comes back; zero, two or more leave the passed-in value unchanged.
            final MfgBomRev bomRevs[] = selectMBomByPartId(bom.getBomId());
            if (bomRevs.length <= 1) {
                if (bomRevs.length == 1) {
                    mfgBomRev = bomRevs[0];
                }
            }
        }
        return mfgBomRev;
    }

    /**
     * Builds a new BomImpl whose id mixes the request (change, part, type, subtype, work location,
     * program) with the stored revision (its bom id and revision date), then records up to two
     * user fields.
     */
    protected BomImpl selectBomWithUserField(BomId bomId, MfgBomRev mfgBomRev) {
        BomImpl bom = new BomImpl(new BomId(StringUtils.isEmpty(bomId.getBomNo())?bomId.getBomNo():mfgBomRev.getBomNo(),
            bomId.getMfgBomChg(),
            bomId.getPartId().getItemNumber(), bomId.getPartId().getItemRevision(),
            bomId.getBomType(),
            bomId.getBomSubtype(),
            bomId.getWorkLoc(), mfgBomRev.getBomId(),
                mfgBomRev.getMbomRevDate(),
                bomId.getProgram()));
        // When the request had no bom number, the stored number is exposed through the BOM_NO user
        // field.
        if(StringUtils.isEmpty(bomId.getBomNo())){
            bom.setUserField("BOM_NO",mfgBomRev.getBomNo());
        }
        // The MFG_BOM_CHG user field is set only when the stored revision has a non-empty change.
        if(StringUtils.isNotEmpty(mfgBomRev.getMfgBomChg())){
            bom.setUserField("MFG_BOM_CHG",mfgBomRev.getMfgBomChg());
            
        } 
        return bom;
    }
    /**
     * Copies header state from the stored revision onto the Bom: whether orig component rows
     * exist, the item id, comments, source, created-from id, manufacturing status and the update
     * timestamp.
     */
    protected void updateBomInfoFromMfgBomRev(BomImpl bom, MfgBomRev mfgBomRev) {
        // selectMBomCompOrig queries by the Bom's bom id, so the flag is true when at least one
        // orig component row exists for it.
        bom.setComponentExists(selectMBomCompOrig(bom).length > 0);
        bom.changeItemId(mfgBomRev.getItemDescMasterAll().getDatabaseItemId());
        // A null stored comment leaves in place whatever comment the Bom already holds.
        if (mfgBomRev.getComments() != null) {
            bom.changeComments(mfgBomRev.getComments());
        }
        bom.setSource(mfgBomRev.getSource());
        bom.changeCreatedFromBomId(mfgBomRev.getCreatedFromBomId());
        bom.changeManufacturingBomStatus(mfgBomRev.getMfgBomStatus());
        bom.setUpdateTimestamp(mfgBomRev.getTimeStamp());
    }
    
    /**
     * Matches part number and change exactly, type and subtype case-insensitively, and the
     * revision date exactly. All criteria are ANDed, and every match is returned in the order the
     * DAO yields it; the array is empty when nothing matches.
     */
    public MfgBomRev[] selectMBomByPartId(final BomId bomId) {
        ObjectQuery q = new ObjectQuery(MfgBomRev.class);
         
        q.and(q.eq("itemDescMasterAll.partNo", bomId.getPartId().getItemNumber()));
        q.and(q.eq("itemDescMasterAll.partChg", bomId.getPartId().getItemRevision()));
        q.and(q.ieq("bomType", bomId.getBomType()));
        q.and(q.ieq("bomSubtype", bomId.getBomSubtype()));
        q.and(q.eq("mbomRevDate", bomId.getMbomRevDate()));



        List bomList = dao.select(q);
        return (MfgBomRev[])bomList.toArray(new MfgBomRev[bomList.size()]);
    }
    
    /**
     * Returns the first revision matching part number, part change, bom number, type and subtype,
     * all compared case-insensitively. Results are then narrowed by location and by either change
     * or revision date; null is returned when nothing matches.
     */
    public MfgBomRev selectMBomByBomId(final BomId bomId, String locationMBomLink) {
        ObjectQuery q = new ObjectQuery(MfgBomRev.class);
        q.and(q.ieq("itemDescMasterAll.partNo", bomId.getPartId().getItemNumber()));
        q.and(q.ieq("itemDescMasterAll.partChg", bomId.getPartId().getItemRevision()));
        q.and(q.ieq("bomNo", bomId.getBomNo()));
        q.and(q.ieq("bomType", bomId.getBomType()));
        q.and(q.ieq("bomSubtype", bomId.getBomSubtype()));

        // With the link value Y and a work location, only that location matches. With Y and no
        // location, only revisions without a work location match. Any other link value adds no
        // location filter. For example, Y with work location WL1 keeps WL1 rows only.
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

            // In this branch the change replaces the date as the filter, and rows come newest
            // revision date first. The first row returned is therefore the latest revision
            // carrying that change.
            q.and(q.eq("mfgBomChg", bomId.getMfgBomChg()));
            q.addDescendingOrder("mbomRevDate");
        }else{
            // Outside that branch the revision date must match exactly.
            q.and(q.eq("mbomRevDate", bomId.getMbomRevDate()));
        }

        // Only the first row is used. When several rows match outside the ordered branch, which
        // one comes first is left to the DAO.
        List bomList = dao.select(q);
        if(bomList.size() > 0) {
            return (MfgBomRev) bomList.get(0);
        }
        
        return null;
    }

    /**
     * Looks up revisions by change or date first. When more than one comes back and both a change
     * and a revision date were given, the search is repeated with both. Example: change B matching
     * revisions dated on two different days gives two rows, and adding one of those dates narrows
     * the result to one.
     */
    @Override
    public MfgBomRev[] selectMBomByBomRevOrBomRevDateOrBoth(final BomId bomId) {

        List bomList = selectMBomListByBomRevOrBomRevDate(bomId, globalConfiguration.getLocationMBomLinkParamValue());
        /*
        * If more than one BOM matches and both attributes (mfgBomChg and mbomRevDate) were provided, narrow the
        * results by querying with both attributes.
        */
        if (bomList.size() > 1 && StringUtils.isNotEmpty(bomId.getMfgBomChg()) && bomId.getMbomRevDate() != null) {
            // The narrowed list replaces the first one, even if it turns out empty.
            bomList = selectMBomListByBomRevAndBomRevDate(bomId, globalConfiguration.getLocationMBomLinkParamValue());
        }

        return (MfgBomRev[]) bomList.toArray(new MfgBomRev[bomList.size()]);
    }

    /**
     * Part number, part change, type and subtype always filter. The change is then used when
     * present, else the revision date, else neither. A request with neither therefore returns
     * every revision of that part, type and subtype, subject to the location filter.
     */
    @SuppressWarnings("unchecked")
    protected List selectMBomListByBomRevOrBomRevDate(final BomId bomId, String locationMBomLink) {
        ObjectQuery q = new ObjectQuery(MfgBomRev.class);
        q.and(q.ieq("itemDescMasterAll.partNo", bomId.getPartId().getItemNumber()));
        q.and(q.ieq("itemDescMasterAll.partChg",bomId.getPartId().getItemRevision()));
        q.and(q.ieq("bomType", bomId.getBomType()));
        q.and(q.ieq("bomSubtype", bomId.getBomSubtype()));

        // The change takes precedence: when both a change and a date are given, the date is
        // ignored here, which is why the caller may re-query with both.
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

        return dao.select(q);
    }

    /**
     * Applies the same filters as the either-or query, but the change (case-insensitive) and the
     * revision date (exact) are both required, together with the same location rule.
     */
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

        return dao.select(q);
    }

    /**
     * Finds a revision by bom number alone, compared case-insensitively, and only among records
     * with no created-from BOM id. The first match is returned, or null when there is none.
     */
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

    /**
     * Looks for a revision that shares the bom number, type and subtype but belongs to another
     * item, one whose part number or part change differs from the request. A non-null result means
     * the bom number is already in use for a different part or revision.
     */
    @Override
    public MfgBomRev checkBomItemChanged(final BomId bomId,boolean allowLocationChange, String locationMBomLink) {
        ObjectQuery q = new ObjectQuery(MfgBomRev.class);
        // The two not-equal criteria are ORed, so a row counts when either the part number or the
        // part change differs. Part A revision 1 checked against a stored row for part A revision
        // 2 matches.
        Criterion criterionPartNo = q.ne("itemDescMasterAll.partNo", bomId.getPartId().getItemNumber());
        Criterion criterionPartChange = q.ne("itemDescMasterAll.partChg", bomId.getPartId().getItemRevision());
        q.add(q.or(criterionPartNo,criterionPartChange));
        q.and(q.ieq("bomNo", bomId.getBomNo())); 
        q.and(q.ieq("bomType", bomId.getBomType()));
        q.and(q.ieq("bomSubtype", bomId.getBomSubtype()));
        // When a location change is allowed, the work location filter is skipped entirely, so rows
        // at any location are considered.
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

           // In this branch the change filters instead of the date, and the newest revision date
           // comes first. Otherwise the date must equal the request's.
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
    
    /**
     * Finds another revision of the same bom number, type and subtype: one whose revision date
     * differs from the request's. The location filter applies as in selectMBomByBomId. Returns the
     * first match or null.
     */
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
    
    /**
     * Looks up an item description by its item id and returns the first match, or null.
     */
    public ItemDescMasterAll selectItemDetail(final String itemId){
        ObjectQuery q = new ObjectQuery(ItemDescMasterAll.class);
        q.and(q.eq("itemId", itemId));
        List itemList = dao.select(q);
        if(itemList.size() > 0) {
            return (ItemDescMasterAll) itemList.get(0);
        }
        return null;

    }

    /**
     * The bom id is compared case-insensitively here, unlike selectMBomRevision(String), which
     * compares it exactly. Returns the first orig revision found, or null.
     */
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
    
    /**
     * Returns the working revision with exactly this bom id, or null.
     */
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

    /**
     * Queries by example with part number and change set on the sample item, requesting at most
     * one row. Returns null when no item matches.
     */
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

    /**
     * Counts component rows for the part number whose component id differs from the given id. With
     * includeQuantity true, only quantities whose text holds a decimal point count. The result is
     * true when at least one row qualifies.
     */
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

        // Reads the timestamp, last action and update user of the orig revision found by part
        // number, part change and manufacturing BOM change. The returned Bom carries the given id
        // plus those three values.
        BomImpl bom = new BomImpl(bomId);

        // The item id comes from a subquery on part number and change. The three parameters bind
        // in placeholder order: part number, part change, then BOM change.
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
        // Only the first row is read. With no row, the Bom keeps just its id.
        if (iter.hasNext()) {
            Map rowMap = (Map) iter.next();
            bom.setUpdateTimestamp((Date)rowMap.get("TIME_STAMP"));
            bom.setLastAction((String)rowMap.get("LAST_ACTION"));
            bom.setUpdateUserId((String)rowMap.get("UPDT_USERID"));
            }
        
        return bom;
    }

    /**
     * Removes every orig child row of the BOM. Alternates, reference designators and
     * configurations go first, then the component rows themselves, all keyed by the BOM's bom id.
     */
    @Override
    public void deleteAllMBomItemsOrig(Bom bom) {
        deleteAllMbomItemAltXrefOrig(bom.getBomId().getBomId());
        deleteAllItemRefDesOrig(bom.getBomId().getBomId());
        deleteAllBomItemsConfigOrig(bom.getBomId().getBomId());
        deleteAllBomItemsOrig(bom.getBomId().getBomId());
    }

	/**
	 * Deletes all orig component configuration rows for the bom id; no row count is returned.
	 */
	protected void deleteAllBomItemsConfigOrig(String bomId) {
        
        String deleteSql = 
            "DELETE FROM SFMFG.SFPL_MFG_BOM_COMP_CONFIG_ORIG " +
             " WHERE BOM_ID = ? ";
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId);
        
        delete(deleteSql, parameters);
    }

    /**
     * Delegates to the orig tool-line delete for this BOM's bom id.
     */
    @Override
    public void deleteAllMBomTooltemsOrig(Bom bom) {
        deleteAllBomToolItemsOrig(bom.getBomId().getBomId());
    }

    /**
     * Clears the working tables for the BOM: alternates, component configuration and reference
     * designators first, then the component rows last.
     */
    @Override
    public void deleteAllMBomItems(Bom bom) {
        deleteAllMbomItemAltXref(bom.getBomId().getBomId());
        deleteAllMBomCompConfig(bom.getBomId());
        deleteAllItemRefDes(bom.getBomId().getBomId());
        deleteAllBomItems(bom.getBomId().getBomId());
    }

    /**
     * Returns the number of orig component rows deleted, zero when none matched.
     */
    protected int deleteAllBomItemsOrig(String bomId) {
        
        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFMFG.SFPL_MFG_BOM_COMP_ORIG  ")
            .append("WHERE BOM_ID = ? ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId);
        
        return delete(deleteSql.toString(), parameters);
    }

    /**
     * Deletes the orig tool lines for the bom id and returns the number of rows removed.
     */
    private int deleteAllBomToolItemsOrig(String bomId) {
        
        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFMFG.SFPL_MFG_BOM_TOOL_ORIG  ")
            .append("WHERE BOM_ID = ? ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId);
        
        return delete(deleteSql.toString(), parameters);
    }
    
    /**
     * The BOM's tool configurations are deleted first, then its working tool lines.
     */
    @Override
    public void deleteAllMBomToolItems(final Bom bom){
        deleteAllMBomToolConfig(bom.getBomId());
        deleteAllBomToolItems(bom.getBomId().getBomId());
        
    }
    
    /**
     * Returns the number of working tool lines deleted for the bom id.
     */
    public int deleteAllBomToolItems(String bomId) {
        
        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFMFG.SFPL_MFG_BOM_TOOL  ")
            .append("WHERE BOM_ID = ? ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId);
        
        return delete(deleteSql.toString(), parameters);
    }

    /**
     * Returns the number of working component rows deleted for the bom id.
     */
    private int deleteAllBomItems(String bomId) {
        
        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFMFG.SFPL_MFG_BOM_COMP ")
            .append("WHERE BOM_ID = ? ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomId);
        
        return delete(deleteSql.toString(), parameters);
    }

    /**
     * Deletes one orig component. Its orig reference designators go first, then the component row
     * matched on component id and bom id. The returned count covers the component row only.
     */
    @Override
    public int deleteMBomItem(BomItemId bomItemId) {
        deleteAllMbomItemRefDes(bomItemId);

        StringBuffer deleteSql = new StringBuffer()
                                     .append("DELETE FROM ")
                                     .append("    SFMFG.SFPL_MFG_BOM_COMP_ORIG  ")
                                     .append("WHERE ")
                                     .append("    BOM_COMP_ID = ? ")
                                     .append("AND BOM_ID = ? ");
        // Parameters bind in placeholder order: the component id, then the parent BOM's bom id.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(bomItemId.getBomCompId());
        parameters.addParameter(bomItemId.getParentBomId().getBomId());

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * Removes one working tool line. The item's component id is bound to the tool id column, and
     * the parent bom id is the second key.
     */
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

    /**
     * Deletes the orig reference designators of one component and returns the number removed.
     */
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

    /**
     * Deletes every orig reference designator of the bom, across all of its components.
     */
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

    /**
     * Does the same as the orig variant, against the working reference designator table.
     */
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

    /**
     * Deletes every orig alternate cross reference of the bom and returns the count.
     */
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

    /**
     * Deletes every working alternate cross reference of the bom and returns the count.
     */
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

    /**
     * Loads the orig revision by bom id and deletes it. If the delete throws, the record is
     * flagged obsolete and saved instead, so the row stays but is marked. When no record exists,
     * nothing happens.
     */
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

    /**
     * Uses the same fallback as the orig variant: a failed delete turns into an obsolete flag on
     * the working revision.
     */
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
        // The item row is looked up by the Bom's item id. When it is absent, the entity has no
        // item attached, while copyMBomRevProperties still sets the plain item id.
        ItemDescMasterAll item = (ItemDescMasterAll) dao.get(ItemDescMasterAll.class, bom.getItemId());
        if (item != null)
            mfgBomRev.setItemDescMasterAll(item);

        copyMBomRevProperties(bom, mfgBomRev);

        dao.insert(mfgBomRev);
    }

    /**
     * Unlike insertMBomRevision, the caller supplies the orig entity, so anything it already
     * carries besides the copied fields is inserted too.
     */
    @Override
    public void insertMBomRevisionOrig(Bom bom, MfgBomRevOrig mfgBomRevOrig) {
        copyMBomRevProperties(bom, mfgBomRevOrig);

        dao.insert(mfgBomRevOrig);
    }

    /**
     * Returns the part number and part change of an item id as one column map, read from
     * SFPL_ITEM_DESC_MASTER.
     */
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

    /**
     * Resolves the item id of a part number and change. The id is returned only when exactly one
     * row matches; zero or several matches both give null.
     */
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

    /**
     * Performs the same lookup through the entity DAO, returning the first matching item
     * description rather than only its id, or null.
     */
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
        // Each id is loaded independently. An exception from any header load stops the loop and
        // propagates. With an empty array the list stays empty, and null is returned rather than
        // an empty array.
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
        // The release id is a user field keyed by part number and revision joined with no
        // separator; part P100 revision B gives the key P100B.
        String releaseID = (String) bom.getUserField(bom.getBomId().getPartId().getItemNumber() + bom.getBomId().getPartId().getItemRevision());

        // When a release id is present and is not 9_1, the working revision is checked by full BOM
        // id. When it is missing or equals 9_1, the SQL existence check against the orig revision
        // table is used instead.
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
        // Runs a select with an EXISTS subquery. The result has one row when a matching orig
        // revision exists, and none otherwise.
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
        // The two X values fill the select-list placeholders of the outer and inner selects. Part
        // number, change and BOM change follow, in the order their placeholders appear.
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(partNo);
        parameters.addParameter(partChg);
        parameters.addParameter(mfgBomChg);

        // The closing parenthesis of the EXISTS subquery is appended here, after the parameters
        // are bound and before the query runs.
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
        // Returns null when the part has no item description. Otherwise the status comes from the
        // record found by bom number, if it passes the same match as in selectMfgBomRev. If it
        // does not, the status comes from the lookup by full BOM id, or is null when that finds
        // nothing.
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

    /**
     * Copies the Bom's header values onto the given orig entity, clears the DAO, then merges the
     * entity.
     */
    @Override
    public void updateMBomRevision(Bom bom, MfgBomRevOrig mfgBomRev) {
        copyMBomRevProperties(bom, mfgBomRev);
        dao.clear();
        dao.merge(mfgBomRev);
    }

    /**
     * Creates and inserts an active unit type with comparison rule L. The new entity is returned
     * so the caller can attach it.
     */
    public UnitTypeDef insertNewUnitType(String unitType) {
        UnitTypeDef newUnitType = new UnitTypeDef();
        newUnitType.setUnitType(unitType);
        newUnitType.setComparisonRule('L');
        newUnitType.setObsoleteRecordFlag(false);
        dao.insert(newUnitType);
        return newUnitType;
    }

    /**
     * Reactivates a unit type. Only a row currently flagged Y changes; it gets flag N, last action
     * Update, the current user and the database timestamp.
     */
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
        // Values bind in placeholder order: the new flag, last action, user, unit type, then the
        // flag the row must currently have.
        parameters.addParameter("N");
        parameters.addParameter("Update");
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter(unitType);
        parameters.addParameter("Y");

        update(updateSql.toString(), parameters);
    }

    /**
     * Inserts the given line entity and returns the same instance.
     */
    @Override
    public MfgBomRevLineNoOrig insertNewMfgBomRevLineNo(MfgBomRevLineNoOrig bomRevLine) {
        dao.insert(bomRevLine);
        return bomRevLine;
    }

  /**
   * Fills an orig component from a BomItem: plain fields, unit type (created if unknown), unit of
   * measure, BOM line, Y/N flags, user-defined fields and alternates. It also changes the BomItem
   * itself, since an empty line number is replaced by N/A.
   */
  private void copyMBomItemProperties(BomItem bomItem, MfgBomCompOrig mfgBomCompOrig) {
    mfgBomCompOrig.setBomItemId(bomItem.getParentItemId());
    mfgBomCompOrig.setFindNo(bomItem.getFindNumber());
    mfgBomCompOrig.setBomLineNo(bomItem.getBomLineNumber());
    mfgBomCompOrig.setQty(bomItem.getQuantity());
    mfgBomCompOrig.setItemNotes(bomItem.getItemNotes());
    mfgBomCompOrig.setExternalPlmNo(bomItem.getItemExternalPLMNo());
    mfgBomCompOrig.setVisualFileLink(bomItem.getItemVisualFileLink());

    // An unknown unit type is inserted first, so the component can reference it.
    if (StringUtils.isNotEmpty(bomItem.getUnitType())) {
      String unitType = bomItem.getUnitType();
      UnitTypeDef unitTypeDef = (UnitTypeDef) dao.get(UnitTypeDef.class, unitType);
      if (unitTypeDef == null) {
        unitTypeDef = insertNewUnitType(unitType);
      }
      mfgBomCompOrig.setUnitTypeDef(unitTypeDef);
    }

    // A missing unit of measure is not created. The lookup result, possibly null, is attached as
    // it is.
    if (StringUtils.isNotEmpty(bomItem.getItemUom())) {
      String bomItemUom = bomItem.getItemUom();
      UomDef uomDef = (UomDef) dao.get(UomDef.class, bomItemUom);
      mfgBomCompOrig.setUomDef(uomDef);
    }


    // Because the N/A default is applied before the lookup, items with no line number resolve to
    // the line row numbered N/A.
    bomItem.changeBomLineNumber(StringUtils.defaultIfEmpty(bomItem.getBomLineNumber(), "N/A"));
    String bomLineId = "";
    // Any exception from the lookup is swallowed and leaves bomLineId empty, which sends the code
    // down the branch that creates a new line.
    try {
      Map bomLineInfoMap =
        bomDao.selectExternalBomLineId(bomItem.getBomLineNumber(), bomItem.getBomItemId()
          .getParentBomId().getBomId());
      bomLineId = (String) bomLineInfoMap.get("BOM_LINE_ID");
    } catch (Exception e) {
    }

    MfgBomRevLineNoOrig mfgBomRevLineNo = null;
    // When no line exists, a new orig line row is keyed by the parent bom id and a fresh sequence
    // value and inserted at once. Otherwise the existing orig line is loaded by bom id and the
    // found line id.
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
    // The component's line id is read back from the line row. It equals the new sequence value for
    // a new line, or the looked-up id for an existing one.
    mfgBomCompOrig.setBomLineId(mfgBomRevLineNo.getId().getBomLineId());
    mfgBomCompOrig.setObsoleteRecordFlag(false);
    mfgBomCompOrig.setLatestCompBomId(bomItem.getLatestComponentBomId());
    mfgBomCompOrig.setPhantomKitFlag(bomItem.getPhantomKitFlag());
    mfgBomCompOrig.setBomItemAlternateGroup(bomItem.getBomItemAlternateGroup());
    mfgBomCompOrig.setEffFrom(bomItem.getEffFrom());
    mfgBomCompOrig.setEffThru(bomItem.getEffThru());
    mfgBomCompOrig.setEffFromDate(bomItem.getEffFromDate());
    mfgBomCompOrig.setEffThruDate(bomItem.getEffThruDate());
    // Each flag becomes true only when its text is Y, in any case. N, blank or any other value
    // gives false.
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

      // Each alternate is cast to the orig alternate entity and re-keyed to this component. Its
      // bom id and component id come from the component, and its alternate item id is resolved
      // from the alternate's part number and revision; that id is null unless exactly one item
      // matches.
      MfgBomCompAltXrfOrig mfgBomCompAltXrefOrig = (MfgBomCompAltXrfOrig) it.next();

      String mfgBomCompAltItemId =
        selectItemId(mfgBomCompAltXrefOrig.getAlternateItem().getItemID().getItemNumber(),
          mfgBomCompAltXrefOrig.getAlternateItem().getItemID().getItemRevision());
      mfgBomCompAltXrefOrig.getId().setBomId(mfgBomCompOrig.getId().getBomId());
      mfgBomCompAltXrefOrig.getId().setBomCompId(mfgBomCompOrig.getId().getBomCompId());
      mfgBomCompAltXrefOrig.getId().setAltItemId(mfgBomCompAltItemId);

      // The re-keyed alternate is added to the component's alternate collection.
      mfgBomCompOrig.getMfgBomCompAltXrefOrigs().add(mfgBomCompAltXrefOrig);
    }
  }

  /**
   * Copies the item's user-defined fields onto the orig component one to one. The five text values
   * go, in order, to the Vch2551, Vch2552, Vch2553, Vch40001 and Vch40002 setters.
   */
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

  /**
   * Fills an orig tool line much like the component variant, but with no unit of measure, no
   * alternates and no Y/N conversion. The serial and expiry flags come from the attached item's
   * program detail.
   */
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

    // Handles the line the same way as for components. An empty line number becomes N/A on the
    // item, and a failed or empty lookup leads to a new orig line row keyed by a sequence value.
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
    // The item must already be attached to the tool line, as insertMBomToolItem does when the part
    // resolves. The program detail is read for the ANY, ANY key.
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

    /**
     * Copies header values onto an orig revision. A named planning or engineering group that is
     * unknown is inserted first, then linked. A blank group name leaves the link untouched.
     */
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
        // The source, flags, comments, revision date, type, external number and the user-defined
        // header fields follow one to one.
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

    /**
     * For integer-unit items, a quantity that is a whole number is replaced by a plain integer
     * BigDecimal. For example, 5.000 gives doubleValue 5.0, equal to intValue 5, and becomes 5,
     * while 5.5 stays as it is. Null quantities and non-integer units are left untouched.
     */
    protected void stripTrailingZeroFromQuantity(BomItem bomItem) {
        BigDecimal quantity = bomItem.getQuantity();
        if (quantity != null && bomItem.getItemUomIntegerFlag() && ((quantity.doubleValue() == quantity.intValue())
                && (quantity instanceof BigDecimal))) {
            bomItem.changeQuantity(new BigDecimal(quantity.stripTrailingZeros().longValue()));
        }
    }

    /**
     * Validates and inserts one orig component. Part, change and BOM change of the item and of its
     * parent are gathered for the error texts, and a null quantity is checked as 0.
     */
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
        
        // The quantity is validated before the cyclic check and before anything is inserted.
        checkAndRaiseErrorIfQtyIsNotInt(bomItem, partNumber, partChange, manufacturingBomChange, parentManufacturingBomChange, parentPartNumber, parentPartChange, quantity);

        // The cyclic check compares the component's item id with the parent's. When bomDao reports
        // a cycle, the error names both part/revision pairs and both BOM changes.
        boolean cyclicalRelationExists = bomDao.checkCyclicRelationship(itemId, parentItemId);
        if (cyclicalRelationExists) {
            message.raiseBISError("MFI_9E396076E157475D87C9C837E97CDD4E", partNumber + "/" + partChange, manufacturingBomChange, parentPartNumber + "/" + parentPartChange, parentManufacturingBomChange);
        }
        manufacturingBomChange = StringUtils.defaultIfEmpty(manufacturingBomChange, "N/A");
        insertMBomItemRecord(bomItem);
    }

    /**
     * Validates the quantity as insertMBomItem does, then builds an orig tool line keyed by the
     * parent bom id and component id. It attaches the item when the part resolves, copies the
     * item's values and inserts the line. No cyclic check is made for tools.
     */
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
        // The item id is resolved by part number and revision. A null id or a missing row leaves
        // the tool line without an item.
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

    /**
     * Normalizes the item's quantity, then raises an error when an integer-unit quantity is too
     * long or not whole. The quantity argument is the caller's value with null already replaced by
     * 0; the item's own quantity, once stripped, overrides it.
     */
    protected void checkAndRaiseErrorIfQtyIsNotInt(BomItem bomItem, String partNumber, String partChange, String manufacturingBomChange, String parentManufacturingBomChange, String parentPartNumber, String parentPartChange, Number quantity) {
        stripTrailingZeroFromQuantity(bomItem);
        // keep the caller's default when the item has no quantity
        if (bomItem.getQuantity() != null) {
            quantity = bomItem.getQuantity();
        }
        // Length is measured on the quantity's decimal text; for example, 123456 is six characters
        // and is compared against TRANS_QTY_LENGTH.
        if (bomItem.getItemUomIntegerFlag() && quantity.toString().length() > SoluminaConstants.TRANS_QTY_LENGTH.intValue()) {
            message.raiseBISError("MFI_BAD8577DF604436691900B93E3370C8E",
                    partNumber + "/" + partChange, bomItem.getItemUom(), manufacturingBomChange, parentPartNumber + "/" + parentPartChange, parentManufacturingBomChange);
        }
        // A quantity is rejected when it exceeds its integer part or its text still holds a point.
        // 2.5 fails the first test; -2.5 is not above -2 but fails the second. A whole 5.000 was
        // stripped to 5 above and passes.
        if (bomItem.getItemUomIntegerFlag() && (quantity.doubleValue() > quantity.intValue() || quantity.toString().contains("."))) {
            message.raiseBISError("MFI_09EA0FDB500F46828FFD031B525581E8", partNumber + "/" + partChange, bomItem.getItemUom(), manufacturingBomChange, parentPartNumber + "/" + parentPartChange, parentManufacturingBomChange);
        }
    }

    /**
     * Builds the orig component keyed by parent bom id and component id, attaches the item when
     * its part resolves, fills it through copyMBomItemProperties and inserts it.
     */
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

    /**
     * Updates an existing orig component from the item. When no row has the key, nothing is
     * written.
     */
    @Override
    public void updateMBomItem(BomItem bomItem) {
        MfgBomCompOrig mfgBom = (MfgBomCompOrig) dao.get(MfgBomCompOrig.class, new MfgBomCompId(bomItem.getBomItemId().getParentBomId()
                .getBomId(), bomItem.getBomItemId().getBomCompId()));
        if (mfgBom != null) {
            copyMBomItemProperties(bomItem, mfgBom);
            dao.update(mfgBom);
        }
    }

    /**
     * Does the same for an orig tool line; a missing row is skipped without error.
     */
    @Override
    public void updateMBomToolItem(BomItem bomItem) {
        MfgBomToolOrig mfgBomTool = (MfgBomToolOrig) dao.get(MfgBomToolOrig.class, new MfgBomToolId(bomItem.getBomItemId()
                .getParentBomId().getBomId(), bomItem.getBomItemId().getBomCompId()));
        if (mfgBomTool != null) {
            copyMBomToolItemProperties(bomItem, mfgBomTool);
            dao.update(mfgBomTool);
        }
    }

    /**
     * Inserts one orig reference designator, then keeps the component quantity at least as large
     * as the sum of its designator quantities.
     */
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

        // An integer-unit item rejects a fractional designator quantity; for example, 1.5 is above
        // intValue 1.
        if (referenceDesignatorQuantity.doubleValue() > referenceDesignatorQuantity.intValue() && bomItem.getItemUomIntegerFlag()) {
            message.raiseBISError("MFI_6EDC50BED4CC44D3991921AE9D540093", partNumber + "/" + partChange, manufacturingBomChange, bomItemRefDes.getBomItemRefDesId().getRefDes(), parentPartNo + "/" + parentPartChg, parentManufacturingBomChange);
        }

        insertMBomReferenceDesignatorRecord(bomItem, bomItemRefDes);

        // The sum is read after the insert, so it already includes the new designator.
        Number referenceDesignatorQuantitySum = selectReferenceDesignatorQuantitySum(
                bomItem.getBomItemId().getParentBomId().getBomId(), bomCompId);

        // Example: a component quantity of 2 with designators of 1, 1 and 1 gives a sum of 3, and
        // the orig component quantity is raised to 3. A sum of 2 or less changes nothing.
        if (null != referenceDesignatorQuantitySum
                && referenceDesignatorQuantitySum.doubleValue() > bomItem.getQuantity().doubleValue()) {
            updateMBomItemQty(bomItem.getBomItemId(), referenceDesignatorQuantitySum);
        }
    }

    /**
     * Sums REF_DES_QTY over the component's orig designators. An aggregate without GROUP BY yields
     * one row even when no designator exists, with a null sum, so null means none.
     */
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

    /**
     * Updates the rank and quantity of one orig designator matched by bom id, component id and
     * designator, stamping user, database time and last action UPDATED. Returns the number of rows
     * changed, 0 when none matched.
     */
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

    /**
     * Returns the highest manufacturing BOM change among the part's working revisions, or null
     * when it has none. MAX compares the change text, so B beats A and 9 beats 10.
     */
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

    /**
     * Sets QTY on one orig component matched by component id and bom id, binding in that order,
     * and returns the number of rows changed.
     */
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

    /**
     * Builds the orig designator under the item's parent bom id and component id and inserts it
     * with the given quantity.
     */
    protected void insertMBomReferenceDesignatorRecord(BomItem bomItem,
                                                       BomItemReferenceDesignator refDes) {
        MfgBomCompRefDesId mfgBomRefDesId = new MfgBomCompRefDesId(bomItem.getBomItemId().getParentBomId().getBomId(), bomItem.getBomItemId().getBomCompId(), refDes.getBomItemRefDesId().getRefDes());
        MfgBomCompRefDesOrig mfgBomRefDes = (MfgBomCompRefDesOrig) dao.get(MfgBomCompRefDesOrig.class, mfgBomRefDesId);
        if (mfgBomRefDes == null) {
            mfgBomRefDes = new MfgBomCompRefDesOrig();
            mfgBomRefDes.setId(mfgBomRefDesId);
        }
        // The rank is copied only when set, converted to a short, so a rank of 3 is stored as 3.
        if (refDes.getReferenceDesignatorPreferedRank() != null) {
            mfgBomRefDes.setRefDesPrefRank(refDes.getReferenceDesignatorPreferedRank().shortValue());
        }
        mfgBomRefDes.setRefDesQty(refDes.getReferenceDesignatorQuantity());
        dao.insert(mfgBomRefDes);
    }

  /**
   * Save a single MfgBomRevSecGrp.
   *
   * @param secGrp The BomSecurityGroup to save
   */
  @Override
  public void saveMBomSecurityGroup(BomSecurityGroup secGrp) {
    // The key pairs the bom id with the security group text.
    MfgBomRevSecGrpId id = new MfgBomRevSecGrpId(secGrp.getBomId(), secGrp.getSecurityGroupString());
    id.setBomId(secGrp.getBomId());
    MfgBomRevSecGrp mfgBomRevSecGrp = (MfgBomRevSecGrp) dao.get(MfgBomRevSecGrp.class, id);

    // An existing row is reactivated and saved with last action UPDATED; a new row is inserted as
    // active.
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
    // Does nothing unless the line id, its line number and its bom id are all present. A line
    // found by its number gets only its description updated. Otherwise a new orig line is inserted
    // with a sequence id, the number and all user-defined fields.
    MfgBomRevLineNoOrig mfgBomLineNo = new MfgBomRevLineNoOrig();
    if (bomLine.getBomLineId() != null
        && StringUtils.isNotEmpty(bomLine.getBomLineId().getLineNo())
        && StringUtils.isNotEmpty(bomLine.getBomLineId().getBomId())) {
      Map bomLineInfoMap = null;
      String bomLineId = null;
      // A failed lookup is swallowed, which routes the call to the insert branch.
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
        mfgBomLine.setLineDesc(bomLine.getLineDescription());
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
    // Deletes every orig line row of the bom and returns the count.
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
    // Returns the number of working component configuration rows deleted for the bom.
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
    // Returns the number of working tool configuration rows deleted for the bom.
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
    // Deletes every working line row of the bom and returns the count.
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
    // Clears the four transformation tables for the bom in turn: main, alternate, reference
    // designator and configuration. The row counts are discarded.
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
    // Returns the number of configuration transformation rows deleted for the bom.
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
    // Returns the number of reference designator transformation rows deleted for the bom.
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
    // Returns the number of main transformation rows deleted for the bom.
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
    // Returns the number of alternate transformation rows deleted for the bom.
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
    // Returns one map per task linked to the bom, each holding TASK_ID.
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
    // Reads the security group column of the part's item row, matched by part number and change.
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
    // Deletes all security group rows of the bom through a query delete and returns the DAO's
    // count.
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
    // Returns all orig components of the bom, or an empty array when there are none.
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
    // Does the same lookup by a raw bom id rather than a Bom.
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
    // Returns the bom's orig tool lines, or an empty array when there are none.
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
    // Does the same lookup using the Bom's bom id.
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
    // Returns the bom's orig multimedia object rows, or an empty array.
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
    // Returns the bom's working component rows, or an empty array.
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
    // Returns the bom's orig line rows, or an empty array.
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
    // Returns the bom's orig reference designators across all components, or an empty array.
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
    // Returns the bom's orig component configurations, or an empty array.
    ObjectQuery query = new ObjectQuery(MfgBomCompConfigOrig.class);
    query.add(query.eq("id.bomId", bom.getBomId().getBomId()));

    List list = dao.select(query);

    return (MfgBomCompConfigOrig[]) list.toArray(new MfgBomCompConfigOrig[list.size()]);
  }

	/**
	 * Moves an orig line into the working line table. If a working line with that number already
	 * exists for the orig's bom, only its description is updated. Otherwise a new working line is
	 * inserted with the orig's bom id, line id and user-defined fields. The bomId argument does
	 * not enter the keys.
	 */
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

	/**
	 * Copies an orig component under another BOM: same component id, the target bom id, and a
	 * resolved line id. The copy is inserted as a new orig component.
	 */
	@Override
	public void copyMfgBomCompOrig(BomId bomId, MfgBomCompOrig mfgBomCompOrig) {
		MfgBomCompOrig convertedMBomComp = new MfgBomCompOrig();
		MfgBomCompId mfgBomCompId = new MfgBomCompId(bomId.getBomId(), mfgBomCompOrig.getId().getBomCompId());
		convertedMBomComp.setId(mfgBomCompId);
		Map<String, Object> bomLineInfoMap = null;
		String bomLineId = null;
		try {
			// The line number is read from the orig's line row, so the orig must have one
			// attached.
			bomLineInfoMap = bomDao.selectBomLineId(mfgBomCompOrig.getMfgBomRevLineNo().getLineNo(), bomId.getBomId());
			bomLineId = (String)bomLineInfoMap.get("BOM_LINE_ID");
		} catch (Exception e) {
			// ignore
		}
				
		// The target's line id for the same line number wins; an empty or failed lookup falls back
		// to the orig's own line id.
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

	/**
	 * Copies every user-defined field one to one between two orig components.
	 */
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

	/**
	 * Copies an orig multimedia object under the target bom id and resolves its line the same way.
	 * Only the line id and the obsolete flag are carried over.
	 */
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

  /**
   * Copies an orig tool line under the new bom id with the same tool id. The line id is the new
   * BOM's id for the same line number when found, else the old id.
   */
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

  /**
   * Promotes an orig component to the working table under the same bom id and component id. When a
   * working row with that key already exists, the call returns without change, so repeated calls
   * insert only once.
   */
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
      // The line is looked up by the orig's own line number and bom id. A failure falls back to
      // the orig's stored line id.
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
    // The orig's bom item id becomes the working row's parent item id.
    mfgBomComp.setParentItemId (oldMfgBomCompOrig.getBomItemId());
    mfgBomComp.setPhantomKitFlag (oldMfgBomCompOrig.getPhantomKitFlag());
    mfgBomComp.setProgramDef (oldMfgBomCompOrig.getProgramDef());
    mfgBomComp.setProjectDef (oldMfgBomCompOrig.getProjectDef());
    mfgBomComp.setQty (oldMfgBomCompOrig.getQty());
    mfgBomComp.setSerialFlag (oldMfgBomCompOrig.getSerialFlag());
    mfgBomComp.setSpoolFlag (oldMfgBomCompOrig.getSpoolFlag());
    mfgBomComp.setUnitTypeDef (oldMfgBomCompOrig.getUnitTypeDef());

    // The unit type is marked active again. This changes the unit type entity itself, not just
    // this component.
    if (mfgBomComp.getUnitTypeDef() != null)
    {
      mfgBomComp.getUnitTypeDef().setObsoleteRecordFlag (false);
    }

    mfgBomComp.setVisualFileLink (oldMfgBomCompOrig.getVisualFileLink());
    mfgBomComp.setWorkLocDef (oldMfgBomCompOrig.getWorkLocDef());

    // The quantity UoM override flag starts as false on each promoted component.
    mfgBomComp.setQtyUomOverrideFlag (false);

    //Copy UCF fields
    copyMfgBomCompUcfs (oldMfgBomCompOrig, mfgBomComp);

    dao.insert (mfgBomComp);
  }

  /**
   * Copies the user-defined fields from orig to working component one to one.
   */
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

  /**
   * Promotes an orig tool line to the working table under its own key. An existing working row
   * makes the call return at once.
   */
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
      // The line is looked up by the orig's line number and bom id; a failure keeps the orig's
      // stored line id.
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

  /**
   * Copies the user-defined fields from orig to working tool line one to one.
   */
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

	/**
	 * Writes the given working component back through the DAO.
	 */
	@Override
	public void updateMfgBomComp(MfgBomComp mfgBomComp) {
		dao.update(mfgBomComp);	    
	}

	/**
	 * Returns the task id of the bom whose task status is IN QUEUE, ACTIVE, REJECT or ACCEPT. The
	 * status literals are upper-cased before binding.
	 */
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

	/**
	 * Sets status, queue type, last action UPDATED, user and database timestamp on one task, and
	 * returns the number of rows changed.
	 */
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

    /**
     * Sets the security group text on the working revision with this bom id, and returns the
     * number of rows changed.
     */
    @Override
    public int updateMBomSecurityGroups(Bom bom, String bomSecurityGroups) {
		UpdateQuery q = new UpdateQuery(MfgBomRev.class);
		q.set("securityGroup", bomSecurityGroups).where(q.eq("id.bomId", bom.getBomId().getBomId()));
    	return dao.executeUpdate(q);
    }  

    /**
     * Does the same on the orig revision with this bom id.
     */
    @Override
    public int updateMBomSecurityGroupsOrig(Bom bom, String bomSecurityGroups) {
		UpdateQuery q = new UpdateQuery(MfgBomRevOrig.class);
		q.set("securityGroup", bomSecurityGroups).where(q.eq("id.bomId", bom.getBomId().getBomId()));
    	return dao.executeUpdate(q);    	
    }

	/**
	 * Queries by example with part number and change. The first match is cast to Item, so the
	 * mapped entity must implement Item; null is returned when nothing matches.
	 */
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

	 /**
	  * Returns, for each SFPL_ITEM_DESC row of the part, its work location, program, the component
	  * tracking and optional data flags, stock unit and phantom kit flag.
	  */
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
		    
		 return queryForList(select.toString(), params);
	}

	 /**
	  * Returns the distinct phantom kit flag values across all working revisions that share the
	  * bom number. More than one row means those revisions do not agree.
	  */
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

	 /**
	  * Returns one map per multimedia object linked to the working bom.
	  */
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

	 /**
	  * Maps the id's type and subtype, read as PLM values, to the configured Solumina type and
	  * subtype. An empty list means no mapping exists.
	  */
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

	 /**
	  * Inserts an active unit of measure whose format is Integer when the flag is true and null
	  * otherwise, and returns the new entity.
	  */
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

	/**
	 * Copies an orig revision under a new id. Bom id, number, type, subtype, revision date and
	 * change come from bomId; everything else comes from the source record. The result is inserted
	 * as a new orig revision.
	 */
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

	/**
	 * Copies an orig line under the target bom id. When the target already has a line with that
	 * number, its line id is reused; otherwise the source line id is kept.
	 */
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

	/**
	 * Copies an orig designator under the target bom id, keeping the component id, designator,
	 * quantity and rank.
	 */
	@Override
	public void copyMfgBomCompRefDesOrig(BomId bomId, MfgBomCompRefDesOrig mfgBomCompRefDesOrig) {
		MfgBomCompRefDesOrig convertedMbomRefDesOrig = new MfgBomCompRefDesOrig();
		convertedMbomRefDesOrig.setId(new MfgBomCompRefDesId(bomId.getBomId(), mfgBomCompRefDesOrig.getId().getBomCompId(),
				mfgBomCompRefDesOrig.getId().getRefDes()));
		convertedMbomRefDesOrig.setRefDesQty(mfgBomCompRefDesOrig.getRefDesQty());
		convertedMbomRefDesOrig.setRefDesPrefRank(mfgBomCompRefDesOrig.getRefDesPrefRank());
		dao.insert(convertedMbomRefDesOrig);
	}

	/**
	 * Copies the reference designator of the original data into the working BOM, unless it is
	 * there already.
	 */
	@Override
	public void copyMfgBomCompRefDes(BomId bomId, MfgBomCompRefDesOrig mfgBomCompRefDesOrig) {
		// The key is taken whole from the orig record, so the bomId argument is not part of it.
		MfgBomCompRefDesId id = new MfgBomCompRefDesId(mfgBomCompRefDesOrig.getId().getBomId(),
				mfgBomCompRefDesOrig.getId().getBomCompId(), mfgBomCompRefDesOrig.getId().getRefDes());
		if (dao.get(MfgBomCompRefDes.class, id) != null) {
			return;
		}
		MfgBomCompRefDes mfgBomCompRefDes = new MfgBomCompRefDes();
		mfgBomCompRefDes.setId(id);
		mfgBomCompRefDes.setRefDesQty(mfgBomCompRefDesOrig.getRefDesQty());
		mfgBomCompRefDes.setRefDesPrefRank(mfgBomCompRefDesOrig.getRefDesPrefRank());
		dao.insert(mfgBomCompRefDes);
	}

	/**
	 * Copies an orig component configuration under the destination bom id, with the same component
	 * and configuration ids.
	 */
	@Override
	public void copyMfgBomCompConfigOrig(BomId destBomId, MfgBomCompConfigOrig mfgBomCompConfigOrig) {
		MfgBomCompConfigOrig convertedMbomCompConfigOrig = new MfgBomCompConfigOrig();
		convertedMbomCompConfigOrig.setId(new MfgBomCompConfigOrigId(destBomId.getBomId(),
				mfgBomCompConfigOrig.getId().getBomCompId(), mfgBomCompConfigOrig.getId().getConfigId()));
		convertedMbomCompConfigOrig.setConfigDef(mfgBomCompConfigOrig.getConfigDef());
		dao.insert(convertedMbomCompConfigOrig);
	}

	/**
	 * Copies the component configuration of the original data into the working BOM, unless it is
	 * there already.
	 */
	@Override
	public void copyMfgBomCompConfigurations(BomId destBomId, MfgBomCompConfigOrig mfgBomCompConfigOrig) {
		// As with the designator copy, the key comes whole from the orig record.
		MfgBomCompConfigId id = new MfgBomCompConfigId(mfgBomCompConfigOrig.getId().getBomId(),
				mfgBomCompConfigOrig.getId().getBomCompId(), mfgBomCompConfigOrig.getId().getConfigId());
		if (dao.get(MfgBomCompConfig.class, id) != null) {
			return;
		}
		MfgBomCompConfig mfgBomCompConfig = new MfgBomCompConfig();
		mfgBomCompConfig.setId(id);
		mfgBomCompConfig.setConfigDef(mfgBomCompConfigOrig.getConfigDef());
		dao.insert(mfgBomCompConfig);
	}

	/**
	 * Copies the multimedia object of the original data into the working BOM, unless it is there
	 * already; the BOM line is found again by its line number.
	 */
	@Override
	public void copyMfgBomMmObject(BomId bomId, MfgBomMmObjectOrig mfgBomMmObjectOrig) {
		// The key comes from the orig record, and the line lookup uses the orig's line number and
		// bom id.
		MfgBomMmObjectId id = new MfgBomMmObjectId(mfgBomMmObjectOrig.getId().getBomId(), mfgBomMmObjectOrig.getId().getObjectId());
		if (dao.get(MfgBomMmObject.class, id) != null) {
			return;
		}
		String bomLineId = null;
		try {
			Map bomLineInfoMap = bomDao.selectBomLineId(mfgBomMmObjectOrig.getBomLineNumber(), id.getBomId());
			bomLineId = (String) bomLineInfoMap.get("BOM_LINE_ID");
		} catch (Exception e) {
			// fall back to the original bom line id
		}
		MfgBomMmObject mfgBomMmObject = new MfgBomMmObject();
		mfgBomMmObject.setId(id);
		mfgBomMmObject.setBomLineId(StringUtils.isEmpty(bomLineId) ? mfgBomMmObjectOrig.getBomLineId() : bomLineId);
		mfgBomMmObject.setObsoleteRecordFlag(mfgBomMmObjectOrig.getObsoleteRecordFlag());
		dao.insert(mfgBomMmObject);
	}

	/**
	 * Copies an orig alternate under the destination bom id with the same component and alternate
	 * item ids, carrying over item, priority, unit type, effectivity and user-defined fields.
	 */
	@Override
	public void copyMfgBomCompAltXrefOrig(MfgBomCompAltXrfOrig mfgBomCompAltXrfOrig, BomId destBomId) {
		MfgBomCompAltXrfOrig convertedAltXrfOrig = new MfgBomCompAltXrfOrig();
		convertedAltXrfOrig.setId(new MfgBomCompAltXrfOrigId(destBomId.getBomId(), mfgBomCompAltXrfOrig.getId().getBomCompId(),
				mfgBomCompAltXrfOrig.getId().getAltItemId()));
		convertedAltXrfOrig.setAlternateItem(mfgBomCompAltXrfOrig.getAlternateItem());
		convertedAltXrfOrig.setPriority(mfgBomCompAltXrfOrig.getPriority());
		convertedAltXrfOrig.setUnitType(mfgBomCompAltXrfOrig.getUnitType());
		convertedAltXrfOrig.setEffFrom(mfgBomCompAltXrfOrig.getEffFrom());
		convertedAltXrfOrig.setEffThru(mfgBomCompAltXrfOrig.getEffThru());
		convertedAltXrfOrig.setEffFromDate(mfgBomCompAltXrfOrig.getEffFromDate());
		convertedAltXrfOrig.setEffThruDate(mfgBomCompAltXrfOrig.getEffThruDate());
		convertedAltXrfOrig.setUcfMbomCompAltVch1(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch1());
		convertedAltXrfOrig.setUcfMbomCompAltVch2(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch2());
		convertedAltXrfOrig.setUcfMbomCompAltVch3(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch3());
		convertedAltXrfOrig.setUcfMbomCompAltVch4(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch4());
		convertedAltXrfOrig.setUcfMbomCompAltVch5(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch5());
		convertedAltXrfOrig.setUcfMbomCompAltVch6(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch6());
		convertedAltXrfOrig.setUcfMbomCompAltVch7(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch7());
		convertedAltXrfOrig.setUcfMbomCompAltVch8(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch8());
		convertedAltXrfOrig.setUcfMbomCompAltVch9(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch9());
		convertedAltXrfOrig.setUcfMbomCompAltVch10(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch10());
		convertedAltXrfOrig.setUcfMbomCompAltVch11(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch11());
		convertedAltXrfOrig.setUcfMbomCompAltVch12(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch12());
		convertedAltXrfOrig.setUcfMbomCompAltVch13(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch13());
		convertedAltXrfOrig.setUcfMbomCompAltVch14(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch14());
		convertedAltXrfOrig.setUcfMbomCompAltVch15(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch15());
		convertedAltXrfOrig.setUcfMbomCompAltNum1(mfgBomCompAltXrfOrig.getUcfMbomCompAltNum1());
		convertedAltXrfOrig.setUcfMbomCompAltNum2(mfgBomCompAltXrfOrig.getUcfMbomCompAltNum2());
		convertedAltXrfOrig.setUcfMbomCompAltNum3(mfgBomCompAltXrfOrig.getUcfMbomCompAltNum3());
		convertedAltXrfOrig.setUcfMbomCompAltNum4(mfgBomCompAltXrfOrig.getUcfMbomCompAltNum4());
		convertedAltXrfOrig.setUcfMbomCompAltNum5(mfgBomCompAltXrfOrig.getUcfMbomCompAltNum5());
		convertedAltXrfOrig.setUcfMbomCompAltDate1(mfgBomCompAltXrfOrig.getUcfMbomCompAltDate1());
		convertedAltXrfOrig.setUcfMbomCompAltDate2(mfgBomCompAltXrfOrig.getUcfMbomCompAltDate2());
		convertedAltXrfOrig.setUcfMbomCompAltDate3(mfgBomCompAltXrfOrig.getUcfMbomCompAltDate3());
		convertedAltXrfOrig.setUcfMbomCompAltDate4(mfgBomCompAltXrfOrig.getUcfMbomCompAltDate4());
		convertedAltXrfOrig.setUcfMbomCompAltDate5(mfgBomCompAltXrfOrig.getUcfMbomCompAltDate5());
		convertedAltXrfOrig.setUcfMbomCompAltFlag1(mfgBomCompAltXrfOrig.getUcfMbomCompAltFlag1());
		convertedAltXrfOrig.setUcfMbomCompAltFlag2(mfgBomCompAltXrfOrig.getUcfMbomCompAltFlag2());
		convertedAltXrfOrig.setUcfMbomCompAltFlag3(mfgBomCompAltXrfOrig.getUcfMbomCompAltFlag3());
		convertedAltXrfOrig.setUcfMbomCompAltFlag4(mfgBomCompAltXrfOrig.getUcfMbomCompAltFlag4());
		convertedAltXrfOrig.setUcfMbomCompAltFlag5(mfgBomCompAltXrfOrig.getUcfMbomCompAltFlag5());
		convertedAltXrfOrig.setUcfMbomCompAltVch2551(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch2551());
		convertedAltXrfOrig.setUcfMbomCompAltVch2552(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch2552());
		convertedAltXrfOrig.setUcfMbomCompAltVch2553(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch2553());
		convertedAltXrfOrig.setUcfMbomCompAltVch40001(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch40001());
		convertedAltXrfOrig.setUcfMbomCompAltVch40002(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch40002());
		dao.insert(convertedAltXrfOrig);
	}

	/**
	 * Copies the alternate of the original data into the working BOM, unless it is there already.
	 */
	@Override
	public void copyMfgBomCompAltXrefOrig(MfgBomCompAltXrfOrig mfgBomCompAltXrfOrig) {
		// The key is taken from the orig record; a working alternate that already exists stops the
		// copy.
		MfgBomCompAltXrefId id = new MfgBomCompAltXrefId(mfgBomCompAltXrfOrig.getId().getBomId(),
				mfgBomCompAltXrfOrig.getId().getBomCompId(), mfgBomCompAltXrfOrig.getId().getAltItemId());
		if (dao.get(MfgBomCompAltXref.class, id) != null) {
			return;
		}
		MfgBomCompAltXref mfgBomCompAltXref = new MfgBomCompAltXref();
		mfgBomCompAltXref.setId(id);
		mfgBomCompAltXref.setPriority(mfgBomCompAltXrfOrig.getPriority());
		mfgBomCompAltXref.setUnitType(mfgBomCompAltXrfOrig.getUnitType());
		mfgBomCompAltXref.setEffFrom(mfgBomCompAltXrfOrig.getEffFrom());
		mfgBomCompAltXref.setEffThru(mfgBomCompAltXrfOrig.getEffThru());
		mfgBomCompAltXref.setEffFromDate(mfgBomCompAltXrfOrig.getEffFromDate());
		mfgBomCompAltXref.setEffThruDate(mfgBomCompAltXrfOrig.getEffThruDate());
		mfgBomCompAltXref.setUcfMbomCompAltVch1(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch1());
		mfgBomCompAltXref.setUcfMbomCompAltVch2(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch2());
		mfgBomCompAltXref.setUcfMbomCompAltVch3(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch3());
		mfgBomCompAltXref.setUcfMbomCompAltVch4(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch4());
		mfgBomCompAltXref.setUcfMbomCompAltVch5(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch5());
		mfgBomCompAltXref.setUcfMbomCompAltVch6(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch6());
		mfgBomCompAltXref.setUcfMbomCompAltVch7(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch7());
		mfgBomCompAltXref.setUcfMbomCompAltVch8(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch8());
		mfgBomCompAltXref.setUcfMbomCompAltVch9(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch9());
		mfgBomCompAltXref.setUcfMbomCompAltVch10(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch10());
		mfgBomCompAltXref.setUcfMbomCompAltVch11(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch11());
		mfgBomCompAltXref.setUcfMbomCompAltVch12(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch12());
		mfgBomCompAltXref.setUcfMbomCompAltVch13(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch13());
		mfgBomCompAltXref.setUcfMbomCompAltVch14(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch14());
		mfgBomCompAltXref.setUcfMbomCompAltVch15(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch15());
		mfgBomCompAltXref.setUcfMbomCompAltNum1(mfgBomCompAltXrfOrig.getUcfMbomCompAltNum1());
		mfgBomCompAltXref.setUcfMbomCompAltNum2(mfgBomCompAltXrfOrig.getUcfMbomCompAltNum2());
		mfgBomCompAltXref.setUcfMbomCompAltNum3(mfgBomCompAltXrfOrig.getUcfMbomCompAltNum3());
		mfgBomCompAltXref.setUcfMbomCompAltNum4(mfgBomCompAltXrfOrig.getUcfMbomCompAltNum4());
		mfgBomCompAltXref.setUcfMbomCompAltNum5(mfgBomCompAltXrfOrig.getUcfMbomCompAltNum5());
		mfgBomCompAltXref.setUcfMbomCompAltDate1(mfgBomCompAltXrfOrig.getUcfMbomCompAltDate1());
		mfgBomCompAltXref.setUcfMbomCompAltDate2(mfgBomCompAltXrfOrig.getUcfMbomCompAltDate2());
		mfgBomCompAltXref.setUcfMbomCompAltDate3(mfgBomCompAltXrfOrig.getUcfMbomCompAltDate3());
		mfgBomCompAltXref.setUcfMbomCompAltDate4(mfgBomCompAltXrfOrig.getUcfMbomCompAltDate4());
		mfgBomCompAltXref.setUcfMbomCompAltDate5(mfgBomCompAltXrfOrig.getUcfMbomCompAltDate5());
		mfgBomCompAltXref.setUcfMbomCompAltFlag1(mfgBomCompAltXrfOrig.getUcfMbomCompAltFlag1());
		mfgBomCompAltXref.setUcfMbomCompAltFlag2(mfgBomCompAltXrfOrig.getUcfMbomCompAltFlag2());
		mfgBomCompAltXref.setUcfMbomCompAltFlag3(mfgBomCompAltXrfOrig.getUcfMbomCompAltFlag3());
		mfgBomCompAltXref.setUcfMbomCompAltFlag4(mfgBomCompAltXrfOrig.getUcfMbomCompAltFlag4());
		mfgBomCompAltXref.setUcfMbomCompAltFlag5(mfgBomCompAltXrfOrig.getUcfMbomCompAltFlag5());
		mfgBomCompAltXref.setUcfMbomCompAltVch2551(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch2551());
		mfgBomCompAltXref.setUcfMbomCompAltVch2552(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch2552());
		mfgBomCompAltXref.setUcfMbomCompAltVch2553(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch2553());
		mfgBomCompAltXref.setUcfMbomCompAltVch40001(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch40001());
		mfgBomCompAltXref.setUcfMbomCompAltVch40002(mfgBomCompAltXrfOrig.getUcfMbomCompAltVch40002());
		dao.insert(mfgBomCompAltXref);
	}

    /**
     * Finds a configuration by name, ignoring case. An unknown name is inserted with a new
     * sequence id and the description. A known one is reactivated if obsolete and given the new
     * description. The stored entity is returned.
     */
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

	/**
	 * Returns the first configuration whose name matches regardless of case, or null.
	 */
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

	/**
	 * Returns the working component for the item's parent bom id and component id. When it is
	 * missing, it is created with basic details, item, unit type, unit of measure and BOM line,
	 * then inserted.
	 */
	protected MfgBomComp copyMBomItemProperties(BomItem bomItem) {
		MfgBomComp mfgBomComp=(MfgBomComp) dao.get(MfgBomComp.class, new MfgBomCompId(bomItem.getBomItemId().getParentBomId().getBomId(),bomItem.getBomItemId().getBomCompId()));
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

	/**
	 * Resolves or creates the working line for the item, then links the component to that line and
	 * its line id.
	 */
	protected void setBomLineIdToMfgBomComponent(BomItem bomItem, MfgBomComp mfgBomComp) {
		MfgBomRevLineNo mfgBomRevLineNo=checkAndInsertBomRevLineNo(bomItem);
		mfgBomComp.setMfgBomRevLineNo(mfgBomRevLineNo);
		mfgBomComp.setBomLineId(mfgBomRevLineNo.getId().getBomLineId());
	}

	/**
	 * Sets the key, the audit values (INSERTED, current user, current time) and the item's plain
	 * values. The override flag starts false and the row starts active.
	 */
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

	/**
	 * Attaches the unit of measure found by its code. An unknown code attaches null; an empty code
	 * leaves it unset.
	 */
	protected void setUomToMfgBomComponent(BomItem bomItem, MfgBomComp mfgBomComp) {
		if(StringUtils.isNotEmpty(bomItem.getItemUom())) {
			String bomItemUom=bomItem.getItemUom();
			UomDef uomDef=(UomDef) dao.get(UomDef.class, bomItemUom);
			mfgBomComp.setUomDef(uomDef);
		}
	}

	/**
	 * Attaches the unit type, inserting it first when it is unknown. An empty type leaves it
	 * unset.
	 */
	protected void setUnitTypeToMfgBomComponent(BomItem bomItem, MfgBomComp mfgBomComp) {
		if(StringUtils.isNotEmpty(bomItem.getUnitType())) {
			String unitType=bomItem.getUnitType();
			UnitTypeDef unitTypeDef=(UnitTypeDef) dao.get(UnitTypeDef.class, unitType);
			if(unitTypeDef==null) {
				unitTypeDef=insertNewUnitType(unitType);
			}
			mfgBomComp.setUnitTypeDef(unitTypeDef);
		}
	}

	/**
	 * Attaches the item description found by part number and change. When none exists, the
	 * placeholder takes the component id as its item id, along with the part number and change.
	 */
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

	/**
	 * Resolves the configuration by name, then inserts an orig component configuration for the
	 * parent bom id, component id and configuration id, unless one already exists. The passed
	 * working configuration object is given the resolved configuration and the same key.
	 */
	@Override
	public void insertBomComponentPartConfiguration(BomItem bomItem, MfgBomCompConfig bomItemConfiguration) throws SoluminaApplicationException {
		ConfigDef configurationDef=checkAndInsertConfiguration(bomItemConfiguration.getConfigDef().getConfigName(),bomItemConfiguration.getConfigDef().getConfigDesc());
		MfgBomCompConfigOrig bomItemConfigurationExist=(MfgBomCompConfigOrig) dao.get(MfgBomCompConfigOrig.class, new MfgBomCompConfigOrigId(bomItem.getBomItemId().getParentBomId().getBomId(),bomItem.getBomItemId().getBomCompId(),configurationDef.getConfigId()));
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

	/**
	 * Points the working configuration at the definition and keys it by parent bom id, component
	 * id and configuration id.
	 */
	protected void setMfgBomCompConfigForNewConfiguration(BomItem bomItem, MfgBomCompConfig bomItemConfiguration, ConfigDef configurationDef) {
		bomItemConfiguration.setConfigDef(configurationDef);
		bomItemConfiguration.setId(new MfgBomCompConfigId(bomItem.getBomItemId().getParentBomId().getBomId(),bomItem.getBomItemId().getBomCompId(),configurationDef.getConfigId()));
	}	

	/**
	 * Inserts an active configuration definition with the given id, name and description, stamped
	 * INSERTED with user and time, and returns it.
	 */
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

	/**
	 * Resolves the configuration. Unless the working tool configuration already exists, it keys
	 * the configuration, makes sure the working tool line exists, and inserts the configuration
	 * linked to that line.
	 */
	@Override
	public void insertBomComponentToolConfiguration(BomItem bomItem, MfgBomToolConfig bomToolConfiguration) throws SoluminaApplicationException {
		ConfigDef configurationDef=checkAndInsertConfiguration(bomToolConfiguration.getConfigDef().getConfigName(),bomToolConfiguration.getConfigDef().getConfigDesc());
		MfgBomToolConfig bomItemToolConfigurationExist=(MfgBomToolConfig) dao.get(MfgBomToolConfig.class,  new MfgBomToolConfigId(bomItem.getBomItemId().getParentBomId().getBomId(),bomItem.getBomItemId().getBomCompId(),configurationDef.getConfigId()));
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

	/**
	 * Returns the working tool line for the item, or creates and inserts one. A new line gets the
	 * item's values, a resolved BOM line, serial and expiry flags set to false, and the item
	 * description found or a placeholder keyed by the component id.
	 */
	protected MfgBomTool copyMBomToolItemProperties(BomItem bomItem) {
		MfgBomTool mfgBomTool=(MfgBomTool) dao.get(MfgBomTool.class, new MfgBomToolId(bomItem.getBomItemId().getParentBomId().getBomId(),bomItem.getBomItemId().getBomCompId()));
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
				UnitTypeDef unitTypeDef=(UnitTypeDef) dao.get(UnitTypeDef.class, unitType);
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

	/**
	 * Resolves the working line for the item's line number and parent bom id. A failed or empty
	 * lookup inserts a new working line keyed by a sequence value and numbered with the item's
	 * line number.
	 */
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
			mfgBomRevLineNo = (MfgBomRevLineNo) dao.get(MfgBomRevLineNo.class, new MfgBomRevLineNoId(bomItem.getBomItemId().getParentBomId().getBomId(),bomLineId));
		}
		return mfgBomRevLineNo;
	}

	/**
	 * Deletes all working configurations of one component, matched by bom id and component id.
	 */
	@Override
	public void deleteMBomCompAllConfig(BomItemId bomItemId) {
		DeleteQuery q = new DeleteQuery(MfgBomCompConfig.class);
		q.add(q.eq("id.bomId", bomItemId.getParentBomId().getBomId()));
		q.add(q.eq("id.bomCompId", bomItemId.getBomCompId()));
        dao.executeDelete(q);
	}

	/**
	 * Does the same for a tool line, matching the tool id column against the item's component id.
	 */
	@Override
	public void deleteMBomToolAllConfig(BomItemId bomItemId) {
		DeleteQuery q = new DeleteQuery(MfgBomToolConfig.class);
		q.add(q.eq("id.bomId", bomItemId.getParentBomId().getBomId()));
		q.add(q.eq("id.bomComponentToolId", bomItemId.getBomCompId()));
        dao.executeDelete(q);
	}

	/**
	 * Must be set before any path that creates a line or configuration, since those call
	 * nextStringValue.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * Must be set before the insert paths that validate quantities or cycles, since they raise
	 * their errors through it.
	 */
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

	/**
	 * Required by the header load in findMBomHeaderInfo.
	 */
	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	/**
	 * Required by the header load in findMBomHeaderInfo.
	 */
	public void setQueue(IQueue queue) {
		this.queue = queue;
	}

}
