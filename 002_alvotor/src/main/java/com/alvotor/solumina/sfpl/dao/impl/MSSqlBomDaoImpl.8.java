package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang.StringUtils;

/**
 * SQL Server specific BOM queries, built as SQL text and run with the shared query helper.
 */
public class MSSqlBomDaoImpl extends BomDaoImpl {
  /**
   * Selects the documents attached to an imported BOM.
   *
   * @param bomId the BOM id
   * @param whereClause optional extra filter appended to the query
   */
  @Override
  public List selectAllImportedBomDocument(String bomId,String whereClause){
    //	  Sanitization : Use Prepared Statement
    ParameterHolder params = null;
    StringBuilder selectSql = new StringBuilder();
 
    selectSql.append("\tSELECT * FROM ( ")
    .append("\tSELECT\t")
    .append("\t      A.FILE_NAME,\t")
    .append("\t      A.OBJECT_ID,\t")
    .append("\t      A.OBJECT_ID AS OBJECT_ID_DISP ,\t")
    .append("\t      A.OBJECT_TAG,\t")
    .append("\t      (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO_ORIG L WHERE L.BOM_LINE_ID = B.BOM_LINE_ID AND L.BOM_ID = B.BOM_ID) AS LINE_NO,\t")
    .append("\t      ( STUFF((SELECT ',' + D.CONFIG_NAME\t")
    .append("\t                 FROM SFPL_MFG_BOM_MM_OBJECT_CONFIG T, SFFND_CONFIG_DEF D\t")
    .append("\t     \t\t\tWHERE T.OBJECT_ID = B.OBJECT_ID\t")
    .append("\t       \t\t\t  AND T.BOM_ID = B.BOM_ID\t")
    .append("\t       \t\t\t  AND D.CONFIG_ID = T.CONFIG_ID\t")
    .append("\t       \t\tFOR XML PATH('')),1,1,'')) AS CONFIG_NAME,\t")
    .append("\t      A.OBJECT_REV,\t")
    .append("\t      A.OBJECT_DESC,\t")
    .append("\t      A.PWP_ID,\t")
    .append("\t      A.GENERATING_SYSTEM,\t")
    .append("\t      A.ORIGINAL_FILE_LOCATION,\t")
    .append("\t      A.FILE_SIZE,\t")
    .append("\t      A.FILE_TYPE,\t")
    .append("\t      CASE WHEN EXTERNALLY_REFERENCED = 'Y' THEN 'N' ELSE 'Y' END AS STORE_IN_DATABASE,\t")
    .append("\t      A.OBSOLETE_RECORD_FLAG,\t")
    .append("\t      B.UPDT_USERID,\t")
    .append("\t      B.TIME_STAMP,\t")
    .append("\t      A.SECURITY_GROUP,\t")
    .append("\t   A.CLASSIFICATION\t")
    .append("\tFROM\t")
    .append("\t      SFFND_FILE_MGMT_V A,\t")
    .append("\t      SFPL_MFG_BOM_MM_OBJECT_ORIG B\t")
    .append("\tWHERE\t")
    .append("\t      A.OBJECT_ID = B.OBJECT_ID\t")
    .append("\tAND   B.BOM_ID = ? ) X ")
    .append("  WHERE 1=1 /*+ @Filter */ ");

    //if whereClause Key is present - Append to sql
    if(StringUtils.isNotEmpty(whereClause)){
      selectSql.append(" AND " + whereClause);
    }	

    selectSql.append("     ORDER BY RIGHT(REPLICATE(0,40)+ LINE_NO,40) ");

    params = new ParameterHolder();
    params.addParameter(bomId);
    List list = queryForList(selectSql.toString(), params);
    return list;
  }
  /**
   * selectUnusedAlternatesTransformations
   */  
  @Override
  public List selectUnusedAlternatesTransformations(String	bomId,String	importCompId,String transCompId,
						    String	altItemId,String transCompIdPass){

		StringBuffer selectSql = new StringBuffer();
		
		//	Sanitization : Use Prepared Statement
		ParameterHolder params = null;
	  
		// Transformations matching either component, minus those matching both
		selectSql
				.append("     SELECT ALT_ITEM_ID,                                                           ")
				.append("              IMPORTED_BOM_COMP_ID,                                                ")
				.append("              TRANSFORMED_BOM_COMP_ID                                              ")
				.append("         FROM SFPL_MFG_BOM_ALT_TRANSFORM                                           ")
				.append("        WHERE BOM_ID = ?                                                           ")
				.append("          AND ALT_ITEM_ID = ?                                                      ")
				.append("          AND (COALESCE(IMPORTED_BOM_COMP_ID,'X') = COALESCE(?,'X') OR             ")
				.append("              COALESCE(TRANSFORMED_BOM_COMP_ID,'X') = COALESCE(?,'X'))             ")
				.append("       EXCEPT                                                                      ")
				.append("  SELECT ALT_ITEM_ID,                                                              ")
				.append("              IMPORTED_BOM_COMP_ID,                                                ")
				.append("              TRANSFORMED_BOM_COMP_ID                                              ")
				.append("     FROM SFPL_MFG_BOM_ALT_TRANSFORM                                               ")
				.append("    WHERE BOM_ID = ?                                                               ")
				.append("      AND ALT_ITEM_ID = ?                                                          ")
				.append("      AND COALESCE(IMPORTED_BOM_COMP_ID,'X') = COALESCE(?,'X')                     ")
				.append("      AND COALESCE(TRANSFORMED_BOM_COMP_ID,'X') = COALESCE(?,'X')                  ");

		params = new ParameterHolder();
		params.addParameter(bomId);
		params.addParameter(altItemId);
		params.addParameter(importCompId);
		params.addParameter(transCompIdPass);
		params.addParameter(bomId);
		params.addParameter(altItemId);
		params.addParameter(importCompId);
		params.addParameter(transCompId);

		return queryForList(selectSql.toString(), params);
  }

  /**
   * selectFilteredMbomParts
   */
  @Override
  public List selectFilteredMbomParts(String planId,Number planUpdtNumber,Number planVersion,
				      Number planRevision,Number planAlteration,String operationNumber,
				      String itemId,String bomChange,String bomNumber,String whereClause,
				      String bomId,String operKey,String operUpdtNo,String callFrom,
				      String bomLineId,String parentLineId,String parentLineNo,String bomCompId,Number itemQty){

    //	  Sanitization : Use Prepared Statement
    ParameterHolder params = null;
    StringBuffer selectSql = new StringBuffer();

    selectSql.append("    SELECT MBOM_PART_NO, ")
    .append("           MBOM_PART_CHG, ")
    .append("           REF_DES, ")
    .append("           FIND_NO, ")
    .append("           BOM_LINE_NO, ")
    .append("           BOM_LINE_ID, ")
    .append("           ITEM_QTY, ")
    .append("           QTY_AUTHOR_ICON,    ")    
    .append("           MBOM_ITEM_TYPE, ")
    .append("           MBOM_ITEM_SUBTYPE, ")
    .append("           MBOM_PROGRAM, ")
    .append("           MBOM_PLAN_ID, ")
    .append("           MBOM_ITEM_ID, ")
    .append("           REF_DES_PREF_RANK, ")
    .append("           STOCK_UOM, ")
    .append("           ITEM_NOTES, ")
    .append("           OPER_NO, ")
    .append("           PART_ACTION, ")
    .append("           PART_NO, PART_CHG, PART_TITLE, ")
    .append("           SERIAL_FLAG, ")
    .append("           LOT_FLAG, ")
    .append("           EXP_FLAG, ")
    .append("           SPOOL_FLAG, ")
    .append("           PHANTOM_KIT_FLAG, ")
    .append("           OVER_CONSUMPTION_FLAG, ")
    .append("           ORIENTATION_FLAG, ")
    .append("           CROSS_ORDER_FLAG, ")
    .append("           OPTIONAL_FLAG, ")
    .append("           TOTAL_QTY, ")
    .append("           USE_QTY, ")
    .append("           REMOVE_QTY, ")
    .append("           AVAILABLE_QTY, ")
    .append("           SECURITY_GROUP, ")
    .append("           MBOM_PHANTOM_KIT_FLAG,  ")
    .append("           LATEST_COMP_BOM_ID, ")
    .append("           UCF_MBOM_NUM5, ")
    .append("           STANDARD_PART_FLAG, ")
    .append("\t\t\t UNIT_TYPE, ")
    .append("\t\t\t EFF_FROM, ")
    .append("\t\t\t EFF_THRU, ")
    .append("\t\t\t EFF_FROM_DATE, ")
    .append("\t\t\t EFF_THRU_DATE, ")
    .append(" \t\t\t BOM_COMP_ID, ")
    .append("  \t\t WARNING_MESSAGE, ")
    .append("\t\t\t EXPLOR_FIELD,")
    .append("\t\t\t STD_PART_NO,")
    .append("           UCF_PLAN_ITEM_VCH14,  ")
    .append("           ALT_GROUP, ")
    .append("           LVL, ")
    .append("           PHANTOM_KIT_PART_NO ")
    .append("\t\tFROM  ")
    .append(" " + getSchemaPrefix() + "SFPL_BOM_PART_INFO_GET( ? , ") 
    .append("\t\t\t\t\t\t  \t\t\t\t    \t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? )X")
    .append("     WHERE 1 = 1 /*+ @Filter */ ");

    //if whereClause Key is present - Append to sql
    if(StringUtils.isNotEmpty(whereClause)){
      selectSql.append(" AND " + whereClause);
    }	

    selectSql.append("     ORDER BY RIGHT(REPLICATE(0,40)+X.BOM_LINE_NO,40), X.EXPLOR_FIELD ");

    params = new ParameterHolder();
    params.addParameter(planId);
    params.addParameter(planUpdtNumber);
    params.addParameter(planVersion);
    params.addParameter(planRevision);
    params.addParameter(planAlteration);
    params.addParameter(operationNumber);
    params.addParameter(itemId);
    params.addParameter(bomChange);
    params.addParameter(bomNumber);		
    params.addParameter(bomId);					 
    params.addParameter(operKey);
    params.addParameter(operUpdtNo);
    params.addParameter(callFrom);
    params.addParameter(bomLineId);
    params.addParameter(parentLineId);
    params.addParameter(parentLineNo);
    params.addParameter(bomCompId);
    params.addParameter(itemQty);

    return queryForList(selectSql.toString(), params);
  }
  /**
   * selectBomCompareDetail
   * Gets the BOM component details for the BOM compare screen.
   */
  @Override
  public List<Map<String, Object>> selectBomCompareDetail(String bomId,String bomCompId,String bomLineId,String refDes) {

    String selectSql = 
      "SELECT " +
      "TOP 1 L.LINE_NO," +
      "I.PART_NO," +
      "D.REF_DES," +
      "C.FIND_NO," +
      "C.QTY," +
      "C.SERIAL_FLAG," +
      "C.SPOOL_FLAG," +
      "C.UNIT_TYPE AS EFFECTIVITY_TYPE," +
      "         COALESCE(C.EFF_FROM,'') AS EFF_FROM, " +
      "         CASE COALESCE(C.EFF_FROM_DATE,'') WHEN SFMFG.SFDB_VARCHAR_TO_DATE('1900-01-01','YYYY-MM-DD') THEN NULL ELSE COALESCE(C.EFF_FROM_DATE,'') END AS EFF_FROM_DATE, " +   
      "        COALESCE(C.EFF_THRU,'') AS EFF_THRU, " +   
      "          CASE COALESCE(C.EFF_THRU_DATE,'') WHEN SFMFG.SFDB_VARCHAR_TO_DATE('1900-01-01','YYYY-MM-DD') THEN NULL ELSE COALESCE(C.EFF_THRU_DATE,'') END AS EFF_THRU_DATE, " +
      "        C.PHANTOM_KIT_FLAG," +
      "C.LOT_FLAG," +
      "C.ITEM_NOTES," +
      "D.REF_DES_PREF_RANK," +
      "           C.UOM," +
      "R.SECURITY_GROUP," +
      "          ( SELECT CONFIG_NAME = " +
      "            Stuff((SELECT ', ' + CONFIG_NAME AS [text()] " + 
      "             FROM " +
      "           (SELECT DISTINCT CD.CONFIG_NAME FROM SFPL_MFG_BOM_COMP_CONFIG BC LEFT OUTER JOIN SFFND_CONFIG_DEF CD " +
      "             ON  BC.CONFIG_ID = CD.CONFIG_ID " +
      "            WHERE  BC.BOM_ID = ? " +
      "             AND   BC.BOM_COMP_ID = ? " +
      "            ) x " +
      "            For XML PATH ('')),1,1,'') " +
      "          ) AS CONFIG_NAME " +
      "   FROM SFPL_MFG_BOM_REV R LEFT OUTER JOIN SFPL_MFG_BOM_REV_LINE_NO L ON R.BOM_ID = L.BOM_ID " +  
      "   LEFT OUTER JOIN SFPL_MFG_BOM_COMP C ON " +  
      " L.BOM_ID = C.BOM_ID " +
      " AND  L.BOM_LINE_ID = C.BOM_LINE_ID " +  
      "  LEFT OUTER JOIN  SFPL_MFG_BOM_COMP_REF_DES D ON C.BOM_ID = D.BOM_ID AND  C.BOM_COMP_ID = D.BOM_COMP_ID " +  
      "   LEFT OUTER JOIN  SFPL_ITEM_DESC_MASTER_ALL I ON I.ITEM_ID =C.ITEM_ID " +    
      "     LEFT OUTER JOIN  SFPL_ITEM_PROGRAM_DETAILS P ON P.ITEM_ID = I.ITEM_ID " +    
      "    WHERE R.BOM_ID = ? " +  
      "   AND   L.BOM_LINE_ID  = ? " + 
      "   AND   C.BOM_COMP_ID = ? " + 
      "    AND   P.PROGRAM ='ANY' " +
      "     AND   P.LOCATION_ID ='ANY' " +
      " AND   COALESCE(D.REF_DES,' ') = COALESCE(?,' ') "+ 
      "   AND   0 <> ? " +
      "   ORDER  BY C.UNIT_TYPE,C.EFF_FROM,C.EFF_THRU";

    ParameterHolder params = new ParameterHolder();
    params.addParameter(bomId);	
    params.addParameter(bomCompId);	
    params.addParameter(bomId);
    params.addParameter(bomLineId);
    params.addParameter(bomCompId);
    params.addParameter(refDes);
    params.addParameter(SoluminaUtils.getRandomValue(1, 1000, new Random()));


    return queryForList(selectSql, params);
  }

}
