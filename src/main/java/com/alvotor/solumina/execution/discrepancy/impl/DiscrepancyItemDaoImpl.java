/*
 * Builds one discrepancy line item from several JDBC queries run through the inherited
 * queryForList. selectDiscrepancyItem hands off to loadDiscrepancyItemDesc, which reads the item
 * row, replaces the supplier code from a supplier lookup and sets the serial and lot flags. It
 * then calls loadDiscItemUnits, which reads the line's serial and lot rows and attaches
 * issued-material records for each. Each query method binds its values positionally through a
 * ParameterHolder, so the order of addParameter calls must follow the order of the ? placeholders
 * in its SQL.
 */
package com.alvotor.solumina.execution.discrepancy.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.execution.discrepancy.DiscrepancyItemDao;
import com.alvotor.solumina.execution.order.IssuedMaterial;
import com.alvotor.solumina.execution.order.impl.IssuedMaterialImpl;
import com.alvotor.solumina.execution.qa.DiscItemID;
import com.alvotor.solumina.execution.qa.DiscrepancyItem;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

public class DiscrepancyItemDaoImpl extends JdbcDaoSupport implements DiscrepancyItemDao{
	
	@Override
	public DiscrepancyItem selectDiscrepancyItem(DiscItemID discItemId){
		// Returns null when no matching item row exists, because loadDiscrepancyItemDesc only
		// builds an object when a row was found.
		return loadDiscrepancyItemDesc(discItemId);
	}	
	

	/**
	 * Returns null if the item query gives null or an empty map; otherwise the item id and flags
	 * are set before loadDiscItemUnits runs, because that method reads them.
	 */
	protected DiscrepancyItemImpl loadDiscrepancyItemDesc( DiscItemID discItemId ){
		DiscrepancyItemImpl discrepancyItemImpl = null;
		
        Map discItemInfoMap = selectDiscrepancyItemInformation( discItemId.getDiscId(),discItemId.getDiscLineNo() );
		if(discItemInfoMap != null && !discItemInfoMap.isEmpty()){
			discrepancyItemImpl = new DiscrepancyItemImpl(discItemId);
			
			discrepancyItemImpl.setItemId((String)discItemInfoMap.get("ITEM_ID"));
			discrepancyItemImpl.setPartNumber((String)discItemInfoMap.get("PART_NO"));
			discrepancyItemImpl.setPartChange((String)discItemInfoMap.get("PART_CHG"));
			discrepancyItemImpl.setPartTitle((String)discItemInfoMap.get("PART_TITLE"));
			discrepancyItemImpl.setPoNumber((String)discItemInfoMap.get("PO_NO"));
			discrepancyItemImpl.setPoRelease((String)discItemInfoMap.get("PO_RELEASE"));
			discrepancyItemImpl.setPoLineItem((String)discItemInfoMap.get("PO_LINE_ITEM"));
			discrepancyItemImpl.setRejectWorkLocation((String)discItemInfoMap.get("REJECT_WORK_LOC"));
			discrepancyItemImpl.setRejectWorkDept((String)discItemInfoMap.get("REJECT_WORK_DEPT"));
			discrepancyItemImpl.setRejectWorkCenter((String)discItemInfoMap.get("REJECT_WORK_CENTER"));
			discrepancyItemImpl.setRespSupplierCode((String)discItemInfoMap.get("RESP_LOCATION_ID"));
			// CHARGE_CODE arrives as a number and is stored as its string form; a null column
			// leaves the charge code unset.
			Number chargeCode = (Number)discItemInfoMap.get("CHARGE_CODE");
			if(chargeCode != null){
				discrepancyItemImpl.setChargeCode(chargeCode.toString());
			}
			// This quantity may be replaced below: a serial-tracked item always ends with a
			// quantity of one.
			discrepancyItemImpl.setDiscQuantity(ConversionUtils.toBigDecimal((Number)discItemInfoMap.get("AFFECTED_QTY")));
			discrepancyItemImpl.setDiscStatus((String)discItemInfoMap.get("DISC_LINE_STATUS"));
			
			// RESP_LOCATION_ID is used as the supplier id for the lookup. If no supplier row
			// exists, selectSupplierInformation returns null and the location id stays as the
			// supplier code.
			if (discrepancyItemImpl.getRespSupplierCode()!= null){
				try{
            		Map supplierInfo = selectSupplierInformation((discrepancyItemImpl.getRespSupplierCode()));
            		if(MapUtils.isNotEmpty(supplierInfo)){
            			discrepancyItemImpl.setSupplierName((String)supplierInfo.get("SUPPLIER_NAME"));
            			//Obtaining the SUPPLIER_CODE value from the SFSQA_SUPPLIER view.
            			discrepancyItemImpl.setRespSupplierCode((String)supplierInfo.get("SUPPLIER_CODE"));
            		}
            	}catch(EmptyResultDataAccessException e){
            		// don't give any information, a supplier name was asked for, but not found
            	}
			}
			
			
			String serialFlag = (String)discItemInfoMap.get("SERIAL_FLAG");
			String lotFlag = (String)discItemInfoMap.get("LOT_FLAG");
			
			// Only an exact "Y" sets a flag; null, "N" or lowercase "y" all give false. For
			// example, SERIAL_FLAG "Y" with AFFECTED_QTY 5 ends with serialFlag true and quantity
			// 1.
			if (StringUtils.equals(serialFlag, "Y")) {
				discrepancyItemImpl.setSerialFlag(true);
				discrepancyItemImpl.setDiscQuantity(BigDecimal.ONE);
			}else{
				discrepancyItemImpl.setSerialFlag(false);
			}
			if (StringUtils.equals(lotFlag, "Y")) {
				discrepancyItemImpl.setLotFlag(true);
			} else {
				discrepancyItemImpl.setLotFlag(false);
			}
			
			
			// These three columns are never null here, because the item query replaces a null with
			// 'N'.
			discrepancyItemImpl.setScrapFlag((String)discItemInfoMap.get("SCRAP_FLAG"));
			discrepancyItemImpl.setReturnToVendorFlag((String)discItemInfoMap.get("RETURN_TO_VENDOR"));
			discrepancyItemImpl.setReturnToInventoryFlag((String)discItemInfoMap.get("RETURN_TO_INVENTORY_FLAG"));
			
			
			loadDiscItemUnits(discrepancyItemImpl);
		}
		return discrepancyItemImpl;
	}

	/**
	 * Adds issued-material entries to the item for each serial/lot row of the discrepancy line.
	 * Each issued row found adds one entry, and a unit with no issued rows still adds one entry
	 * holding only its serial and lot numbers.
	 */
	protected void loadDiscItemUnits(DiscrepancyItemImpl discrepancyItemImpl){
		
		String itemId = discrepancyItemImpl.getItemId();

		List serialList = selectDiscrepancyItemSerialInformation(discrepancyItemImpl.getDiscItemId().getDiscId(),
				                                                         discrepancyItemImpl.getDiscItemId().getDiscLineNo());
		if ( serialList != null ){
			Iterator iter = serialList.listIterator();
			while ( iter.hasNext() ){
				Map map = (Map) iter.next();
				
				String lotNo = (String)map.get("LOT_NO");
				String serialNo = (String)map.get("SERIAL_NO");
				
				// Chooses the lot value for the issued-material query. Lot-tracked items use the
				// row's lot number. Serial-only items use null, which drops the lot condition.
				// Items with neither flag use "N/A". For example, serialFlag true and lotFlag
				// false give null, so only the item id and serial number filter the issued rows.
				String lotNoToChk = lotNo;
				if ((discrepancyItemImpl.getLotFlag() == true) || (discrepancyItemImpl.getSerialFlag() == true)) {
					if (discrepancyItemImpl.getLotFlag() == false) {
					   lotNoToChk = null;
					} else {
						lotNoToChk = lotNo;
					}
				} else {
					lotNoToChk = "N/A";
				}
				
				// A null or empty lotNoToChk leaves out the lot condition. This includes a
				// lot-tracked row whose LOT_NO is null.
				List issuedMaterialList = selectIssuedMaterialInformation(itemId, serialNo, lotNoToChk);
				
				// for each issued row found for this serialNo / lotNo,
				// create an IssuedMaterialImpl and add it to the discrepancy item
				Iterator issuedMat = issuedMaterialList.listIterator();
				while ( issuedMat.hasNext() ){
					Map row = (Map) issuedMat.next();
					IssuedMaterial issuedMaterial = new IssuedMaterialImpl();
					issuedMaterial.changeIssuedSerialNo(serialNo);
				    // The row's own lotNo is stored, not lotNoToChk, so the "N/A" used for
				    // matching never reaches the issued material.
				    issuedMaterial.changeIssuedLotNo(lotNo);
					issuedMaterial.changeExternalERPNo((String)row.get("ISSUED_EXTERNAL_ERP_NO"));
					// ORDER_NO and OPER_NO come from outer joins, so they may be null when the
					// issued row has no matching order or operation.
					issuedMaterial.setUserField("ORDER_NO",(String)row.get("ORDER_NO"));
					issuedMaterial.setUserField("OPER_NO", (String)row.get("OPER_NO"));
					discrepancyItemImpl.addIssuedMaterial(issuedMaterial);
				}
				/*
				 * if here and no issued materials found make a new IssuedMaterialImpl and set the ids to it
				 */
				if(issuedMaterialList.size() == 0)
				{
					IssuedMaterial issuedMaterial = new IssuedMaterialImpl();
					issuedMaterial.changeIssuedSerialNo(serialNo);
				    issuedMaterial.changeIssuedLotNo(lotNo);
					discrepancyItemImpl.addIssuedMaterial(issuedMaterial);
				}
			}			
		}

	}//end loadDiscItemUnits
	
	/**
	 * Reads one item row for the discrepancy id and line number, or returns null if none matches.
	 * The comma joins require a header row in SFQA_DISC_DESC and an item master row in
	 * SFPL_ITEM_DESC_MASTER_ALL, or no row comes back. The reject location, department and center
	 * names come from subqueries that give NULL when the matching id is NULL.
	 */
	protected Map selectDiscrepancyItemInformation(String discrepancyId, Number discrepancyLineNumber){
		
		Map discItemMap = null;
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    A.DISP_TYPE, ")
		.append("    A.DISC_TYPE, ")
		.append("    ROUTE_TYPE, ")
		.append("    ORDER_ID, ")
		.append("    REJECT_COMPONENT_FLAG, ")
		.append("    DISP_ORDER_ID, ")
		.append("    A.ITEM_ID, ")
		.append("    AFFECTED_QTY, ")
		.append("    SERIAL_FLAG, ")
		.append("    LOT_FLAG, ")
		.append("    DISP_INSTR_TYPE, ")
		.append("    DISC_LINE_STATUS, ")
		.append("    OPER_NO, ")
		.append("    A.PART_NO, ")
		.append("    A.PART_CHG, ")
		.append("    C.PART_TITLE, ")
		.append("    INSPECTED_QTY, ")
		.append("    RESP_LOCATION_ID, ")
		.append("    CHARGE_CODE, ")
		.append("    PO_NO, ")
		.append("    PO_RELEASE, ")
		.append("    PO_LINE_ITEM, ")
		.append("    CASE WHEN REJECT_LOCATION_ID IS NULL THEN NULL ELSE ( SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF S WHERE S.LOCATION_ID = REJECT_LOCATION_ID ) END AS REJECT_WORK_LOC, ")
	    .append("    REJECT_LOCATION_ID, ")
		.append("    CASE WHEN REJECT_DEPARTMENT_ID IS NULL THEN NULL ELSE ( SELECT WORK_DEPT FROM SFFND_WORK_DEPT_DEF S WHERE S.LOCATION_ID = REJECT_LOCATION_ID AND S.DEPARTMENT_ID = REJECT_DEPARTMENT_ID ) END AS REJECT_WORK_DEPT, ")
		.append("    REJECT_DEPARTMENT_ID, ")
		.append("    CASE WHEN REJECT_CENTER_ID IS NULL THEN NULL ELSE ( SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF S WHERE S.LOCATION_ID = REJECT_LOCATION_ID ")
		.append("                   AND S.DEPARTMENT_ID = REJECT_DEPARTMENT_ID  ")
		.append("                   AND S.CENTER_ID = REJECT_CENTER_ID ) END AS REJECT_WORK_CENTER, ")
	    .append("    REJECT_CENTER_ID, ")
		.append("    CASE WHEN SCRAP_FLAG IS NULL THEN 'N' ELSE SCRAP_FLAG END AS SCRAP_FLAG, ")
		.append("    CASE WHEN RETURN_TO_VENDOR IS NULL THEN 'N' ELSE RETURN_TO_VENDOR END AS RETURN_TO_VENDOR, ")
		.append("    CASE WHEN RETURN_TO_INVENTORY_FLAG IS NULL THEN 'N' ELSE RETURN_TO_INVENTORY_FLAG END AS RETURN_TO_INVENTORY_FLAG ")
		.append("FROM ")
		.append("    SFQA_DISC_ITEM A LEFT OUTER JOIN  ")
		.append(" \t\tSFQA_DISP_TYPE_DEF D ")
		.append(" \tON ")
		.append(" \t\tA.DISC_TYPE = D.DISC_TYPE AND ")
		.append(" \t\tA.DISP_TYPE = D.DISP_TYPE,").append("    SFQA_DISC_DESC B, ")
		.append("    SFPL_ITEM_DESC_MASTER_ALL C ")
		.append("WHERE ")
		.append("    A.DISC_ID = ? AND ")
		.append("    A.DISC_LINE_NO = ? AND ")
		.append("    A.DISC_ID = B.DISC_ID AND ")
		.append("    A.ITEM_ID = C.ITEM_ID ");
		
		// Parameter order follows the placeholders: first the discrepancy id, then the line
		// number.
		ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        
		List list = queryForList(selectSql.toString(), parameters);
		
		// Only the first row is used, and an empty result gives null rather than an exception.
		if (list.size() > 0) {
			discItemMap = (Map)list.get(0);
		}
		
		return discItemMap;
	}
	
	/**
	 * Returns every serial/lot row of the discrepancy line, with AFFECTED_QTY set to 1 when null.
	 * loadDiscItemUnits reads only LOT_NO and SERIAL_NO from these rows.
	 */
	protected List selectDiscrepancyItemSerialInformation(String discrepancyId, Number discrepancyLineNumber){
	
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    SERIAL_ID, ")
		.append("    LOT_ID, ")
		.append("    ( CASE WHEN AFFECTED_QTY IS NULL THEN 1 ELSE AFFECTED_QTY END ) AS AFFECTED_QTY, ")
		.append("    SERIAL_NO, ")
		.append("    LOT_NO ")
		.append("FROM ")
		.append("    SFQA_DISC_ITEM_SERIAL ")
		.append("WHERE ")
		.append("    DISC_ID = ? AND ")
		.append("    DISC_LINE_NO = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
		
		return queryForList(selectSql.toString(), parameters);
	}
	/**
	 * Looks up the supplier name and code by supplier id, returning the first row found or null
	 * when there is none.
	 */
	private Map selectSupplierInformation( String supplierId ){
		
		Map supplierMap = null;
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    SUPPLIER_NAME, ")
		.append("    SUPPLIER_CODE ")
		.append("FROM ")
		.append("    SFSQA_SUPPLIER ")
		.append("WHERE ")
		.append("    SUPPLIER_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(supplierId);
        
		List list = queryForList(selectSql.toString(), parameters);
		
		if (list.size() > 0) {
			supplierMap = (Map)list.get(0);
		}

		return supplierMap;
	}
	
	/**
	 * Finds issued-material rows for an item and serial number, and for a lot number when one is
	 * given. The serial and lot columns are wrapped in the schema-prefixed SFDB_NVL_VARCHAR
	 * function with 'N/A' as its second argument. The outer joins keep issued rows that lack a
	 * matching operation or order, leaving their OPER_NO or ORDER_NO null.
	 */
	protected List selectIssuedMaterialInformation(String itemId, String serialNumber, String lotNumber){
		StringBuffer selectSql = new StringBuffer()
		                     .append(" SELECT ")
		                     .append("\tC.ORDER_TYPE, ")
		                     .append("\tC.ORDER_NO, ")
		                     .append("\tC.ORDER_ID, ")
		                     .append("    B.OPER_NO, ")
		                     .append("    ISSUED_QTY, ")
		                     .append("    ISSUED_WORK_LOC, ")
		                     .append("    ISSUED_WORK_DEPT, ")
		                     .append("    ISSUED_WORK_CENTER, ")
		                     .append("    ISSUED_EXTERNAL_ERP_NO, ")
		                     .append("    '' AS SECURITY_GROUP ")
		                     .append("FROM ")
		                     .append("\tSFWID_ORDER_ITEM_ISSUED A ")
		                     .append("    LEFT OUTER JOIN ")
		                     .append("    SFWID_OPER_DESC B ") 
		                     .append("    ON (A.ORDER_ID = B.ORDER_ID ")
		                     .append("    \t AND A.OPER_KEY = B.OPER_KEY ")
		                     .append("    \t AND A.STEP_KEY = B.STEP_KEY) ")	 
		                     .append("    LEFT OUTER JOIN ")
		                     .append("    SFWID_ORDER_DESC C ")
		                     .append("    ON (A.ORDER_ID = C.ORDER_ID) ")
		                     .append(" WHERE ISSUED_ITEM_ID = ? AND ")
		                     .append("    "+getSchemaPrefix()+"SFDB_NVL_VARCHAR(ISSUED_SERIAL_NO,'N/A') = ?  ");
		                    
		                    // The lot clause and its parameter use the same isNotEmpty test, so
		                    // the number of placeholders always equals the number of bound values;
		                    // null or "" skips lot filtering.
		                    if (StringUtils.isNotEmpty(lotNumber)) {
		                    	selectSql.append(" AND   ")
		                    	        .append(""+getSchemaPrefix()+"SFDB_NVL_VARCHAR(ISSUED_LOT_NO,'N/A') = ? ");
		                    }
		     
		           ParameterHolder parameters = new ParameterHolder();
		           parameters.addParameter(itemId);
		           parameters.addParameter(serialNumber);
		           if (StringUtils.isNotEmpty(lotNumber)) {
		        	   parameters.addParameter(lotNumber);
		           }
		           return queryForList(selectSql.toString(), parameters);
	}
	
}
