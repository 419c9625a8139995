/*
 * Loads and checks purchase-order data through two paths: object queries sent through the injected
 * dao, and hand-written SQL run through the JdbcDaoSupport helpers with positional parameters.
 * Single-record lookups mostly return null unless exactly one row matches, and existence checks
 * return true when one or more rows match. The few write operations use the JDBC path directly.
 * setDao must be called before any object-query method runs.
 */
package com.alvotor.solumina.execution.po.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.execution.po.PO;
import com.alvotor.solumina.execution.po.POApplicationDao;
import com.alvotor.solumina.execution.po.POId;
import com.alvotor.solumina.sffnd.domain.GlobalConfiguration;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfpl.domain.ItemDescAll;
import com.alvotor.solumina.sfsqa.domain.InspOrderDesc;
import com.alvotor.solumina.sfsqa.domain.InspOrderInspTypeDef;
import com.alvotor.solumina.sfsqa.domain.ItemOwner;
import com.alvotor.solumina.sfsqa.domain.Owner;
import com.alvotor.solumina.sfsqa.domain.PoHdr;
import com.alvotor.solumina.sfsqa.domain.PoLine;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * the application DAO impl for PO
 *
 */
public class POApplicationDaoImpl extends JdbcDaoSupport implements
		POApplicationDao {

	/**
	 * Domain access
	 */
	protected DAO dao;
	
	/**
     * {@inheritDoc}
     */
	@Override
	public PO loadPOInfo(POId poId) {
		// Wraps the header in POImpl only when one is found; when none or several headers match,
		// null is returned.
		POImpl poImpl = null;
		PoHdr domainPO = this.loadPOHdrInfo(poId);			
		if (domainPO != null) {
			poImpl = new POImpl(domainPO);			 
		}		
		return poImpl;		
	}
	
	/**
	 * get the set PO information
	 * @param poId the PO id
	 * @return Domain class structure
	 */
	public PoHdr loadPOHdrInfo(POId poId) {
		PoHdr poHdr = null;		
		// A PO header is identified by its number and release together, and both conditions must
		// match.
		ObjectQuery oq = new ObjectQuery(PoHdr.class);		
		oq.add(oq.eq("poNumber", poId.getPoNumber()));
		oq.add(oq.eq("poRelease", poId.getPoRelease()));		
		List<PoHdr> result = (List<PoHdr>)dao.select(oq);
		// Exactly one row is needed; two headers with the same number and release give null, the
		// same as no header at all.
		if (result.size() == 1) {			
			poHdr = result.get(0);			
		}
		return poHdr;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public boolean isExistingPO(POId poId) {
		
		ObjectQuery oq = new ObjectQuery(PoHdr.class);		
		oq.add(oq.eq("poNumber", poId.getPoNumber()));
		oq.add(oq.eq("poRelease", poId.getPoRelease()));
		List<PoHdr> result = (List<PoHdr>)dao.select(oq);
		
		// Unlike loadPOHdrInfo, any number of matches above zero counts as existing.
		if (result.size() >= 1) {
			return true;
		} else {
			return false;
		}
		
	}
	
	@Override
	public boolean isExistingSupplier(String supplierCode) 
	{
		// A supplier code is looked up as a non-obsolete work location whose location type is
		// SUPPLIER, not in a separate supplier table.
		ObjectQuery oq = new ObjectQuery(WorkLocDef.class);
		oq.add(oq.eq("workLoc", supplierCode));
		oq.add(oq.eq("obsoleteRecordFlag", new Boolean(false)));
		oq.add(oq.eq("locationType", "Supplier".toUpperCase()));
		// Only the size of the list is read, so the element type named in the cast has no effect.
		List<Owner> result = (List<Owner>)dao.select(oq);
		
		if (result.size() >= 1) {
			return true;
		} else {
			return false;
		}
		
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isExistingPart(String partNo, String partChg) {

		// The part must be a non-obsolete item of type PART with the same part number and change.
		ObjectQuery oq = new ObjectQuery(ItemDescAll.class);
		oq.add(oq.eq("partNo", partNo));
		oq.add(oq.eq("obsoleteRecordFlag", new Boolean(false)));
		oq.add(oq.eq("partChg", partChg));
		oq.add(oq.eq("itemType", "PART"));
		List<Owner> result = (List<Owner>)dao.select(oq);
		
		if (result.size() >= 1) {
			return true;
		} else {
			return false;
		}
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UomDef getUomDef(String uom) {
		ObjectQuery oq = new ObjectQuery(UomDef.class);		
		oq.add(oq.eq("uom", uom));
		oq.add(oq.eq("obsoleteRecordFlag", new Boolean(false)));
		UomDef uomDef = null;
		List<UomDef> result = (List<UomDef>)dao.select(oq);
		// An obsolete unit of measure, or one defined more than once, gives null.
		if (result.size() == 1) {
			uomDef = result.get(0);
		}
		return uomDef;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isDrawingValidForPOLine(String partNo, String partChg,
			String drawingNo, String drawingChg) {
		
		
		// A drawing is valid for a part when a COMPLETE inspection definition revision owned by
		// PART links that part's item to the drawing number and change. Rows with no drawing
		// number are excluded.
		StringBuffer select = new StringBuffer()
		  .append(" SELECT 'X'  ")
		  .append(" FROM SFSQA_INSP_DEFINITION_REV A, ")
		  .append("      SFPL_ITEM_DESC C ")
		  .append(" WHERE A.ITEM_ID = C.ITEM_ID ")
		  .append("   AND A.STATUS = 'COMPLETE' ")
		  .append("   AND A.DRAWING_NO IS NOT NULL ")
		  .append("   AND C.PART_NO = ? ")
		  .append("   AND C.PART_CHG = ?")
		  .append("   AND A.DRAWING_NO = ? ")
		  .append("   AND A.DRAWING_CHG = ?")
		  .append("   AND A.OWNER_CODE = 'PART' ");
		
		
		// Parameters are bound in the order they are added, so this sequence must follow the
		// placeholders: part number, part change, drawing number, drawing change.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(partNo);
		params.addParameter(partChg);
		params.addParameter(drawingNo);
		params.addParameter(drawingChg);
		List result = queryForList(select.toString(), params);
		if(result.size()>0)
		{
			return true;
		}
		else
		{
			return false;
		}
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ItemDescAll getItemDescAll(String partNo, String partChg,
			String program, String location) {
		// All four values must match. A missing match, or more than one, gives null.
		ObjectQuery oq = new ObjectQuery(ItemDescAll.class);
		oq.add(oq.eq("partNo", partNo));
		oq.add(oq.eq("partChg", partChg));
		oq.add(oq.eq("program", program));
		oq.add(oq.eq("workLoc", location));
		ItemDescAll item = null;
		List<ItemDescAll> result = (List<ItemDescAll>)dao.select(oq);
		if (result.size() == 1) {
			item = result.get(0);
		}
		return item;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public ItemDescAll getItemDescAll(String partNo, String partChg) {
		ObjectQuery oq = new ObjectQuery(ItemDescAll.class);
		// This overload uses ieq rather than eq, and it has no program or location filter.
		oq.add(oq.ieq("partNo", partNo));
		oq.add(oq.ieq("partChg", partChg));
		ItemDescAll item = null;
		List<ItemDescAll> result = (List<ItemDescAll>)dao.select(oq);
		// Takes the first of any number of matches, and the query sets no order, so which row
		// comes back when several match depends on the dao.
		if (result.size() > 0 ) {
			item = result.get(0);
		}
		return item;
	}

	@Override
	public boolean isInspectionOrderExists(PoLine poLine) 
	{
		ObjectQuery oq = new ObjectQuery(InspOrderDesc.class);
		// Matches inspection orders by the PO line object itself rather than by its key columns.
		oq.add(oq.eq("poLine", poLine));
		List result = dao.select(oq);
		if (result.size() >= 1) {
			return true;
		} else {
			return false;
		}
		
	}

	public boolean isOrderInspectionTypeExists(String inspectionType) 
	{
		ObjectQuery oq = new ObjectQuery(InspOrderInspTypeDef.class);		
		oq.add(oq.eq("inspectionType", inspectionType));
		List result = dao.select(oq);
		if (result.size() >= 1) {			
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isItemOwnerExists(String itemId, String ownerCode) 
	{
		ObjectQuery oq = new ObjectQuery(ItemOwner.class);		
		// Both parts of the composite key are matched through the id path.
		oq.add(oq.eq("id.itemId", itemId));
		oq.add(oq.eq("id.ownerCode", ownerCode));
		List<Owner> result = (List<Owner>)dao.select(oq);
		if (result.size() >= 1) {
			return true;
		} else {
			return false;
		}
	}
	

    /**
     * {@inheritDoc}
     */
	@Override
	public GlobalConfiguration selectSupplierPartERPFlag(String configModuleName,String parameterName)
	{		
		// The configuration row is found by module name and parameter name, its composite key.
		// Null is returned unless exactly one row matches.
		ObjectQuery oq = new ObjectQuery(GlobalConfiguration.class);
		oq.add(oq.eq("id.configModuleName", configModuleName));
		oq.add(oq.eq("id.parameterName", parameterName));		
		GlobalConfiguration globalConfiguration = null;
		List<GlobalConfiguration> result = (List<GlobalConfiguration>)dao.select(oq);
		if (result.size() == 1) {
			globalConfiguration = result.get(0);
		}		
		return globalConfiguration;

	}
	
	/**
     * set DAO structure
     * @param dao the domain DAO
     */
	public void setDao(DAO dao) {
		// Must be called before any object-query method, since they all use dao without a null
		// check.
		this.dao = dao;
	}

	/**
	 * Select location id if work location supplied. Selecting 
	 * from SFFND_WORK_LOC_DEF
	 * @param workLocation the work location
	 * @return String of the location id
	 */
	@Override
	public String selectLocationId(String workLocation) {
		String locationId = null;

		// A null or empty location returns null without running the query.
		if (StringUtils.isNotEmpty(workLocation)) {
			StringBuffer selectSQL = new StringBuffer()
			  .append(" SELECT ")
			  .append("     LOCATION_ID ")
			  .append(" FROM ")
			  .append("     SFFND_WORK_LOC_DEF ")
			  .append(" WHERE ")
		      .append("    UPPER(WORK_LOC) = ? ");

			ParameterHolder params = new ParameterHolder();
			// Both the column and the argument are upper-cased, so the lookup ignores case.
			params.addParameter(workLocation.toUpperCase());
			locationId = queryForString(selectSQL.toString(), params);
		}

		return locationId;  
	}

	/**
	 * Select work location  if location id supplied. Selecting 
	 * from SFFND_WORK_LOC_DEF
	 * @param locationId the location id
	 * @return String of the work location
	 */
	@Override
	public String selectWorkLocation(String locationId) {
		String workLocation = null;

		// A null or empty id returns null without a query. Unlike selectLocationId, the comparison
		// here is exact.
		if (StringUtils.isNotEmpty(locationId)) {
			StringBuffer selectSQL = new StringBuffer()
			  .append(" SELECT ")
			  .append("     WORK_LOC ")
			  .append(" FROM ")
			  .append("     SFFND_WORK_LOC_DEF ")
			  .append(" WHERE ")
		      .append("     LOCATION_ID = ? ");

			ParameterHolder params = new ParameterHolder();
			params.addParameter(locationId);
			workLocation = queryForString(selectSQL.toString(), params);
		}

		return workLocation;
    }
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isInsepectionOrderExists(String poId) {
		// COUNT always returns one row, so queryForInt always has a value to read here, even when
		// no orders exist.
		StringBuffer selectSql = new StringBuffer()
		  .append("SELECT ")
		  .append("    COUNT(1) ")
		  .append("FROM ")
		  .append("\tSFSQA_INSP_ORDER_DESC ")
		  .append("WHERE ")
		  .append("    PO_ID = ? ");
		  
		ParameterHolder params = new ParameterHolder();
		params.addParameter(poId);	
		if (queryForInt(selectSql.toString(), params) > 0){
			return true; 
		} else {
		  return false;	
		}
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public List selectItemId(String poId) {
		// Returns one row per line of the PO, so the same item id can appear more than once if
		// several lines share it.
		StringBuffer selectSql = new StringBuffer()
		  .append("SELECT ")
		  .append("\tITEM_ID ")
		  .append("FROM ")
		  .append("\tSFSQA_PO_LINE ")
		  .append("WHERE ")
		  .append("    PO_ID = ? ");
		  	
		ParameterHolder params = new ParameterHolder();
		params.addParameter(poId);	
		return queryForList(selectSql.toString(), params);
	}

  /**
   * {@inheritDoc}
   */
  @Override
  public Integer selectNewDeliveryNo(String poId, String poLineItem) {
    // Takes the largest delivery number that the database function SFCORE_ISNUMBER marks with 'Y'
    // and adds one. Numbers 1, 2 and A give 3. When no rows match, or none are numeric, MAX is
    // null, so null plus one is null, and the outer CASE turns that into 1.
    StringBuffer selectSql = new StringBuffer()
        .append(" SELECT CASE WHEN A.DELIVERY_NO IS NULL THEN 1 ")
        .append("   ELSE A.DELIVERY_NO END AS NEW_DELIVERY_NO ")
        .append("  FROM(  ")
        .append("     SELECT MAX(CASE WHEN SFMFG.SFCORE_ISNUMBER(DELIVERY_NO) = 'Y' ")
        .append("        THEN DELIVERY_NO ELSE NULL END) + 1 AS DELIVERY_NO   ")
        .append("     FROM SFSQA_PO_DELIVERY_SCHED  ")
        .append("       WHERE PO_ID = ?  ")
        .append("         AND PO_LINE_ITEM = ?  ) A ");
    ParameterHolder params = new ParameterHolder();
    params.addParameter(poId);
    params.addParameter(poLineItem);   
    return queryForInt(selectSql.toString(), params);
  }
  
  /**
   * Update the due date of a PO line
   * @param poId the PO id
   * @param poLineItem the PO line item
   * @param dueDate the new due date
   */
  public void updateDueDate(String poId, String poLineItem, Date dueDate) {
    StringBuffer updateSql = new StringBuffer()
        .append("UPDATE ")
        .append("  SFSQA_PO_LINE ")
        .append(" SET ")
        .append(" \tDUE_DATE = ? ")
        .append("WHERE ")
        .append("    PO_ID = ? AND ")
        .append("    PO_LINE_ITEM = ? ");      
    ParameterHolder params = new ParameterHolder();
    // The SET placeholder comes first in the statement, so the due date is bound before the two
    // key values of the WHERE clause.
    params.addParameter(dueDate);
    params.addParameter(poId);
    params.addParameter(poLineItem);
    update(updateSql.toString(), params);
  }
  
}
