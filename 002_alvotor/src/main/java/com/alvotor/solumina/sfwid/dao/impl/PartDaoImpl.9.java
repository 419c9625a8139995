package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PartDaoImpl extends JdbcDaoSupport implements IPartDao {
    
	@Override
	public List selectEndUnitComponents(String endUnitNo,String endUnitType, String whereClause){
    	StringBuffer selectSql = new StringBuffer()
		.append(" SELECT PART_NO,                                                               ")
		.append("        PART_CHG,                                                              ")
		.append("        REMOVEQTY,                                           ")
		.append("        INSTALLQTY,                                         ")
		.append("        REPLACEQTY,                                         ")
		.append("        RESULT,                                                         ")
		.append("        UNIT_TO,                                                   ")
		.append("        UNIT_TYPE,                                               ")
		.append("        '' AS SECURITY_GROUP                                                   ")
		.append("        FROM                                                                   ")
		.append(" (                                                                             ")
		.append(" SELECT PART_NO,                                                               ")
		.append("        PART_CHG,                                                              ")
		.append("        SUM(REMOVEQTY) AS REMOVEQTY,                                           ")
		.append("        SUM(INSTALLQTY) AS INSTALLQTY,                                         ")
		.append("        SUM(REPLACEQTY) AS REPLACEQTY,                                         ")
		.append("        CASE WHEN SUM(REMOVEQTY) > (SUM(INSTALLQTY) + SUM(REPLACEQTY)) THEN 1  ")
		.append("             WHEN SUM(REMOVEQTY) < (SUM(INSTALLQTY) + SUM(REPLACEQTY)) THEN 2  ")
		.append("             ELSE 3                                                            ")
		.append("        END AS RESULT,                                                         ")
		.append("        ? AS UNIT_TO,                                                   ")
		.append("        ? AS UNIT_TYPE                                               ")
		.append("        FROM                                                                   ")
		.append(" (                                                                             ")
		.append(" SELECT A.PART_NO,                                                             ")
		.append("        A.PART_CHG,                                                            ")
		.append("        SUM(A.PLND_ITEM_QTY) AS REMOVEQTY,                                     ")
		.append("        0 AS INSTALLQTY,                                                       ")
		.append("        0 AS REPLACEQTY                                                        ")
		.append(" FROM SFWID_OPER_ITEMS A, SFWID_ORDER_DESC C                                   ")
		.append(" WHERE C.ORDER_ID = A.ORDER_ID                                                 ")
		.append(" AND C.UNIT_NO = ?                                                      ") ; 
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(endUnitNo);
		params.addParameter(endUnitType);
		params.addParameter(endUnitNo);
	
		if(endUnitType != null){
			selectSql = selectSql 
			.append(" AND C.UNIT_TYPE = ?                                                  ") ;
			params.addParameter(endUnitType);
		}else{
			selectSql = selectSql 
			.append(" AND C.UNIT_TYPE IS NULL                                                  ") ;
		}
		
		selectSql = selectSql
		.append(" AND UPPER(A.PART_ACTION) = 'REMOVE'                                           ")
		.append(" GROUP  BY A.PART_NO, A.PART_CHG                                               ")
		.append("                                                                               ")
		.append(" UNION ALL                                                                     ")
		.append("                                                                               ")
		.append(" SELECT A.PART_NO,                                                             ")
		.append("        A.PART_CHG,                                                            ")
		.append("        0 AS REMOVEQTY,                                                        ")
		.append("        SUM(A.PLND_ITEM_QTY) AS INSTALLQTY,                                    ")
		.append("        0 AS REPLACEQTY                                                        ")
		.append(" FROM SFWID_OPER_ITEMS A, SFWID_ORDER_DESC C                                   ")
		.append(" WHERE C.ORDER_ID = A.ORDER_ID                                                 ")
		.append(" AND C.UNIT_NO = ?                                                      ") ;
		params.addParameter(endUnitNo);
	
		if(endUnitType != null){
			selectSql = selectSql 
			.append(" AND C.UNIT_TYPE = ?                                                  ") ;
			params.addParameter(endUnitType);
		}else{
			selectSql = selectSql 
			.append(" AND C.UNIT_TYPE IS NULL                                                  ") ;
		}
		
		selectSql = selectSql
		.append(" AND UPPER(A.PART_ACTION) = 'USE'                                              ")
		.append(" GROUP  BY A.PART_NO, A.PART_CHG                                               ")
		.append("                                                                               ")
		.append(" UNION ALL                                                                     ")
		.append("                                                                               ")
		.append(" SELECT A.PART_NO,                                                             ")
		.append("        A.PART_CHG,                                                            ")
		.append("        0 AS REMOVEQTY,                                                        ")
		.append("        0 AS INSTALLQTY,                                                       ")
		.append("        SUM(A.PLND_ITEM_QTY) AS REPLACEQTY                                     ")
		.append(" FROM SFWID_OPER_ITEMS A, SFWID_ORDER_DESC C , SFQA_COMP_DISP_TYPE_DEF D       ")
		.append(" WHERE C.ORDER_ID = A.ORDER_ID                                                 ")
		.append(" AND C.UNIT_NO = ?                                                      ") ;
		params.addParameter(endUnitNo);
	
		if(endUnitType != null){
		selectSql = selectSql 
		.append(" AND C.UNIT_TYPE = ?                                                  ") ;
			params.addParameter(endUnitType);
		}else{
			selectSql = selectSql 
			.append(" AND C.UNIT_TYPE IS NULL                                                  ") ;
		}
		
		
		selectSql = selectSql
		.append(" AND UPPER(A.PART_ACTION) = 'REMOVE'                                           ")
		.append(" AND A.REMOVE_ACTION = D.COMP_DISP_TYPE                                        ")
		.append(" AND UPPER(D.REPLACE_WITH_DIFF_PART_FLAG) = 'Y'                                ")
		.append(" GROUP  BY A.PART_NO, A.PART_CHG                                               ")
		.append(" ) AA                                                                          ");
		selectSql.append(" GROUP BY AA.PART_NO, AA.PART_CHG                                              ")
		
		.append(" ) BB                                                                          ");
		
		if(StringUtils.isNotEmpty(whereClause))
			selectSql.append(" WHERE " + whereClause);
		
		selectSql.append(" ORDER BY BB.PART_NO, BB.PART_CHG                                              ");
			
		return queryForList(selectSql.toString(), params);
		
	}

	@Override
	public List selectGroupJobOrderInfo(String groupJobNo) {
	
		String selectSql 
		= " SELECT distinct C.ORDER_ID,                  "
		+ "C.OPER_KEY,                  "
		+ "C.STEP_KEY,                  "
		+ "D.ORDER_NO    "
		+ "FROM SFWID_GROUP_JOB_SERIAL C,         "
		+ "SFWID_ORDER_DESC       D   "
		+ "WHERE C.ORDER_ID = D.ORDER_ID     "
		+ "AND C.GROUP_JOB_NO = ?";
			
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(groupJobNo);
		
		return queryForList(selectSql,parameters);
	}
	
	@Override
	public List selectGroupJobSerialInfo(String groupJobNo, String orderId) {
		
		
		StringBuffer selectSql = new StringBuffer()
				.append(" SELECT  ")
				.append("    C.ORDER_ID, ")
				.append("    A.SERIAL_NO, ")
				.append("    B.LOT_NO, ")
				.append("    D.ORDER_NO ")
				.append("   FROM SFWID_SERIAL_DESC A, SFWID_LOT_DESC B, SFWID_GROUP_JOB_SERIAL C,SFWID_ORDER_DESC D ")
				.append("  WHERE A.ORDER_ID = B.ORDER_ID ")
				.append("    AND A.LOT_ID = B.LOT_ID ")
				.append("    AND A.ORDER_ID = C.ORDER_ID ")
				.append("    AND A.LOT_ID = C.LOT_ID ")
				.append("    AND A.SERIAL_ID = C.SERIAL_ID ")
				.append("    AND B.ORDER_ID = C.ORDER_ID ")
				.append("    AND B.LOT_ID = C.LOT_ID ")
				.append("    AND C.ORDER_ID = D.ORDER_ID ")
				.append("    AND C.GROUP_JOB_NO = ? ")
				.append("    AND D.ORDER_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(groupJobNo);
		parameters.addParameter(orderId);
		
		return queryForList(selectSql.toString(),parameters);
	}

	@Override
	public Map selectDefaultThumbnail(String itemId) {
		StringBuffer selectSql = new StringBuffer()	
			.append("\tSELECT MM.THUMBNAIL,\t")	
			.append("\t       MM.OBJECT_TAG,\t")
			.append("\t       MM.OBJECT_ID,\t")
			.append("\t       MM.OBJECT_REV,\t")
			.append("\t       MM.STATUS,\t")
			.append("\t       X.DEFAULT_FLAG,\t")
			.append("\t       MM.SECURITY_GROUP\t")
			.append("\t  FROM SFPL_ITEM_MM_OBJECT_XREF X, SFCORE_MM_OBJECT MM\t")
			.append("\t WHERE X.OBJECT_ID = MM.OBJECT_ID\t")
			.append("\t   AND X.ITEM_ID = ?\t")
			.append("\t   AND MM.EXTERNAL_INCOMPLETE_FLAG = 'N' ")
			.append("\t ORDER BY COALESCE(DEFAULT_FLAG, 'N') DESC\t");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		
		List recordList = queryForList(selectSql.toString(),parameters);
		Map returnMap = new HashMap();
		if(recordList.size() > 0){
			returnMap = (Map) recordList.get(0);
			return returnMap;
		}
		
		return returnMap;
	}
	
	@Override
	public List selectGroupJobSerialToSkipInfo(String groupJobNo, String partDataCollectionId) {
		
		
		StringBuffer selectSql = new StringBuffer()
				.append(" SELECT  ")
				.append("    C.ORDER_ID, ")
				.append("    C.OPER_KEY, ")
				.append("    E.STEP_KEY, ")
				.append("    A.SERIAL_NO, ")
				.append("    B.LOT_NO, ")
				.append("    D.ORDER_NO, ")
				.append("    D.SERIAL_FLAG, ")
				.append("    C.SERIAL_ID, ")
				.append("    C.LOT_ID ")
				.append("   FROM SFWID_SERIAL_DESC A, SFWID_LOT_DESC B, SFWID_GROUP_JOB_SERIAL C,SFWID_ORDER_DESC D, SFWID_SERIAL_OPER_ITEMS E ")
				.append("  WHERE A.ORDER_ID = B.ORDER_ID ")
				.append("    AND A.LOT_ID = B.LOT_ID ")
				.append("    AND A.ORDER_ID = C.ORDER_ID ")
				.append("    AND A.LOT_ID = C.LOT_ID ")
				.append("    AND A.SERIAL_ID = C.SERIAL_ID ")
				.append("    AND B.ORDER_ID = C.ORDER_ID ")
				.append("    AND B.LOT_ID = C.LOT_ID ")
				.append("    AND C.ORDER_ID = D.ORDER_ID ")
				.append(" \tAND E.ORDER_ID = C.ORDER_ID ")
				.append(" \tAND E.OPER_KEY = C.OPER_KEY ")
				.append(" \tAND E.SERIAL_ID = C.SERIAL_ID ")
				.append(" \tAND E.LOT_ID = C.LOT_ID ")
				.append("    AND C.GROUP_JOB_NO = ? ")
				.append(" \tAND E.PART_DAT_COL_ID = ? ")
				.append(" \tAND E.ITEM_DAT_COL_STATUS <> ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(groupJobNo);
		parameters.addParameter(partDataCollectionId);
		parameters.addParameter("SKIP");
		
		return queryForList(selectSql.toString(),parameters);
	}
	
	@Override
	public boolean checkForAssignedPlannedPart(String orderId, Number operationKey, Number stepKey, String plannedItemId) {
		
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT ");
		sb.append("   A.ASSIGNED_ITEM_FLAG ");
		sb.append(" FROM SFWID_ORDER_ITEM_ALT_XREF A ");
		sb.append("  WHERE A.ORDER_ID = ? ");
		sb.append("    AND A.OPER_KEY = ? ");
		sb.append("    AND A.STEP_KEY = ? ");
		sb.append("    AND A.PLND_ITEM_ID = ? ");
		sb.append("    AND A.ASGND_ITEM_ID = ? ");
		sb.append("    AND A.ASSIGNED_ITEM_FLAG = ? ");
		
		ParameterHolder parameter = new ParameterHolder();
		parameter.addParameter(orderId);
		parameter.addParameter(operationKey);
		parameter.addParameter(stepKey);
		parameter.addParameter(plannedItemId);
		parameter.addParameter(plannedItemId);
		parameter.addParameter("Y");
		
		List resultList = queryForList(sb.toString(), parameter);
		return (resultList != null) && (resultList.size() > 0);
	}

	@Override
	public String selectPartDataCollectionStatus(String orderId, Number operationKey, Number stepKey, String plannedItemId, 
			String referenceDesignator, String partDataCollectionId, String userName, String groupJobNo) {
		
		StringBuffer select = new StringBuffer()
								.append(" SELECT ")
		                        .append(getSchemaPrefix())
		                        .append("   SFWID_OPER_PART_DC_STATUS(?, ")
		                        .append("                             ?, ")
		                        .append("                             ?, ")
		                        .append("                             ?, ")
		                        .append("                             ?, ")
		                        .append("                             ?, ")
		                        .append("                             ?, ")
		                        .append("                             ?) ")
		                        .append("       AS PART_DC_STATUS ")
		                        .append(getDualTable());
	    
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(plannedItemId);
		parameters.addParameter(referenceDesignator);
		parameters.addParameter(partDataCollectionId);
		parameters.addParameter(userName);
		parameters.addParameter(groupJobNo);
		
		return queryForString(select.toString(), parameters);
	}
	
	 @Override
	 public Map<String, List<Map<String, Object>>> selectInstalledPartsUnitsHold(String orderId, Number operationKey, Number stepKey, String partDatColId) {
	    	
	    	StringBuilder selectSql = new StringBuilder()
	    							.append(" SELECT A.PART_DAT_COL_ID, ")
	    							.append("        H.STOP_TYPE ")
	    							.append("   FROM SFWID_AS_WORKED_BOM A, ")
	    							.append("        SFWID_SERIAL_HOLDS SH, SFWID_HOLDS H ")
	    							.append("  WHERE ")
	    							.append("    A.ORDER_ID = ? ")
	    							.append("    AND A.OPER_KEY = ? ")
	    							.append("    AND A.STEP_KEY = ? ")
	    							.append("    AND " + SoluminaUtils.dynamicInWhereClause(partDatColId, "PART_DAT_COL_ID", "A"))
	    							.append("    AND A.SERIAL_ID = SH.SERIAL_ID ")
									.append("    AND A.LOT_ID = SH.LOT_ID ")
									.append("    AND SH.HOLD_ID = H.HOLD_ID ")
									.append("    AND SH.ORDER_ID = H.ORDER_ID ")
									.append("    AND H.HOLD_STATUS IN ( ?, ?) ");
	    							
	    	ParameterHolder parameters = new ParameterHolder();
	    	parameters.addParameter(orderId);
	    	parameters.addParameter(operationKey);
	    	parameters.addParameter(stepKey);
	    	parameters.addParameter("OPEN");
	    	parameters.addParameter("IN WORK");
	    	List<Map<String, Object>> resultList = queryForList(selectSql.toString(), parameters);
	    	Map<String, List<Map<String, Object>>> allPartUnitHoldMap = new HashMap<String, List<Map<String, Object>>>();
	    	
	    	if(!resultList.isEmpty()){
	    		String prevPartDataCollectionId = "";
	    		List<Map<String, Object>> partSpecificUnitHoldList = null;
		    	for(Map<String, Object> row : resultList){
		    		String partDataCollectionId = (String)row.get("PART_DAT_COL_ID");
		    		if(!SoluminaUtils.stringEquals(prevPartDataCollectionId, partDataCollectionId)){//new part collection id
		    			partSpecificUnitHoldList = new ArrayList<Map<String,Object>>();
		    			partSpecificUnitHoldList.add(row);
		    			allPartUnitHoldMap.put(partDataCollectionId, partSpecificUnitHoldList);
		    		}else{//add the row to the list of the same part collection id
		    			partSpecificUnitHoldList = allPartUnitHoldMap.get(partDataCollectionId);
		    			partSpecificUnitHoldList.add(row);
		    		}
		    		
		    		prevPartDataCollectionId = partDataCollectionId;
		    	}
		    	
	    	}
	    	
	    	return allPartUnitHoldMap;
	    }

	public List selectNotUsedComponentParts(String orderId, Number operKey, Number stepKey,
			String parentSerialId, String parentLotId, String partDataCollectionId, String referenceDesignator) {
		
		String selectQuery ; 
		selectQuery = " SELECT DISTINCT B.SERIAL_NO, " + 
						"        B.SERIAL_ID, " + 
						"        B.LOT_NO, " + 
						"        B.LOT_ID, " + 
						"        B.PART_NO, " + 
						"        B.ASGND_ITEM_ID, " + 
						"        A.SERIAL_FLAG, " + 
						"        A.LOT_FLAG " + 
						"   FROM SFWID_SERIAL_OPER_ITEMS I, " + 
						"        SFWID_SERIAL_OPER_ITEMS J, " + 
						"        SFWID_OPER_ITEMS        A, " + 
						"        SFWID_AS_WORKED_BOM     B " + 
						"  WHERE I.ORDER_ID = J.ORDER_ID " + 
						"    AND I.SERIAL_ID = J.SERIAL_ID " + 
						"    AND I.LOT_ID = J.LOT_ID " + 
						"    AND I.PLND_ITEM_ID = J.PLND_ITEM_ID " + 
						"    AND I.REF_DES = J.REF_DES " + 
						"    AND I.PART_DAT_COL_ID != J.PART_DAT_COL_ID " + 
						"    AND J.ORDER_ID = B.ORDER_ID " + 
						"    AND J.OPER_KEY = B.OPER_KEY " + 
						"    AND J.STEP_KEY = B.STEP_KEY " + 
						"    AND J.SERIAL_ID = B.PARENT_SERIAL_ID " + 
						"    AND J.LOT_ID = B.PARENT_LOT_ID " + 
						"    AND J.PART_DAT_COL_ID = B.PART_DAT_COL_ID " + 
						"    AND J.PLND_ITEM_ID = B.ASGND_ITEM_ID " + 
						"    AND J.ORDER_ID = A.ORDER_ID " + 
						"    AND J.OPER_KEY = A.OPER_KEY " + 
						"    AND J.STEP_KEY = A.STEP_KEY " + 
						"    AND J.PART_DAT_COL_ID = A.PART_DAT_COL_ID " + 
						"    AND I.ORDER_ID = ? " + 
						"    AND I.OPER_KEY = ? " +
						"    AND I.STEP_KEY = ? " +
						"    AND I.SERIAL_ID = ? " + 
						"    AND I.LOT_ID = ? " + 
						"    AND I.PART_DAT_COL_ID = ? " + 
						"    AND I.REF_DES = ? " + 
						"    AND J.ITEM_DAT_COL_STATUS = ? " ;
							
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(parentSerialId);
		parameters.addParameter(parentLotId);
		parameters.addParameter(partDataCollectionId);
		parameters.addParameter(referenceDesignator);
		parameters.addParameter("NOT USED");
		
		return queryForList(selectQuery, parameters);
		
	}
	
	@Override
	public Map selectUomDecimalDigits(String orderId, String partDataCollectionId, Number operationKey, Number stepKey){
		StringBuffer select = new StringBuffer()
								.append("SELECT ")
								.append("    U.DECIMAL_PLACES, ")
								.append("    U.FORMAT ")
								.append("FROM ")
								.append("    SFWID_OPER_ITEMS O,")
								.append("    SFFND_UOM_DEF U ")
								.append("WHERE ")
								.append("    O.ORDER_ID = ? AND ")
								.append("    O.PART_DAT_COL_ID = ? AND")
								.append("    O.OPER_KEY = ? AND ")
								.append("    O.STEP_KEY = ? AND ")
								.append("    O.UOM = U.UOM ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(partDataCollectionId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		
		return queryForMap(select.toString(), params);
	}
}
