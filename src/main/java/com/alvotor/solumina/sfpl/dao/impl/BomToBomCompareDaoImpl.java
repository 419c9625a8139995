/*
 * Keeps a per-user list of target BOMs in SFPL_MFG_TARGET_BOMS and compares the component lines of
 * two BOMs for one item. Each target row records the user and the caller's connection id. Rows can
 * be listed per user with an optional extra filter. They can be removed by target id, by BOM id,
 * or because their connection id differs from the current one, which lets rows left from an
 * earlier connection be found and purged. The line-wise comparison labels each row with
 * message-text statuses and icon keys, so the message field must be set before it runs. The class
 * is abstract; the multi-BOM compareBomComponentWise comes from the MSSQL subclass.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.dao.IBomToBomCompareDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Generic DAO implementation class to compare BOM to multiple BOMs.<br>
 * All implementing DAO classes must extend this class and must provide implementation for
 * specific methods of this class.
 *
 */
public abstract class BomToBomCompareDaoImpl extends JdbcDaoSupport implements IBomToBomCompareDao {
	@Reference
	protected IMessage message = null;

    /**
     * @see IBomToBomCompareDao#isCurrentBomExistAsCurrentUsersTargetBom(String, String)
     */
    @Override
    public boolean isCurrentBomExistAsCurrentUsersTargetBom(String targetBomId,
           String userId) {
       // The targetBomId argument is matched against the BOM_ID column, not TARGET_BOM_ID. The
       // check therefore asks whether this BOM is already in the user's target list, whichever
       // target row holds it.
       boolean isCurrentBomExistAsTarget = false;
       String selectSql = "SELECT 'X' "
                       + "  FROM SFPL_MFG_TARGET_BOMS "
                       + " WHERE BOM_ID = ? "
                       + "  AND " + " UPDT_USERID = ? ";

       ParameterHolder parameters = new ParameterHolder();
       parameters.addParameter(targetBomId);
       parameters.addParameter(userId);

       List itemIdList = queryForList(selectSql.toString(), parameters);

       // Any number of matching rows counts as true, so duplicate target rows for the same BOM and
       // user change nothing.
       if (itemIdList.size() > 0) {
    	  isCurrentBomExistAsTarget = true;
       }
       return isCurrentBomExistAsTarget;
    }

    /**
     * @see IBomToBomCompareDao#insertTargetBom(String, String, String, String)
     */
    @Override
    public void insertTargetBom(String targetBomId, String bomId, String userId, String connectionId) {
        // TIME_STAMP takes the SQL text returned by getTimestampFunction() inline, with no
        // placeholder, so only five values are bound. They are bound in column order:
        // TARGET_BOM_ID, BOM_ID, CONNECTION_ID, UPDT_USERID, LAST_ACTION.
        String insertSql = new StringBuilder()
        		.append(" INSERT INTO ")
        		.append("       SFPL_MFG_TARGET_BOMS (TARGET_BOM_ID, ")
        		.append(" BOM_ID, ")
        		.append(" CONNECTION_ID, ")
        		.append(" UPDT_USERID, ")
        		.append(" TIME_STAMP, ")
        		.append(" LAST_ACTION ")
        		.append(" ) ")
        		.append(" VALUES( ")
        		.append(" ?, ")
        		.append(" ?, ")
        		.append(" ?, ")
        		.append(" ?, ")
        		.append(getTimestampFunction())
        		.append(", ")
        		.append(" ?) ")
        		.toString();

        ParameterHolder params = new ParameterHolder();
        params.addParameter(targetBomId);
        params.addParameter(bomId);
        // connectionId is bound before userId to follow the column list, although the method
        // signature takes userId first; swapping these two calls would store each value in the
        // other's column.
        params.addParameter(connectionId);
        params.addParameter(userId);
        params.addParameter("INSERTED");

        insert(insertSql.toString(), params);
    }

    /**
     * @see IBomToBomCompareDao#deleteTargetBom(String)
     * {@inheritDoc}
     */
    @Override
    public int deleteTargetBom(String targetBomId) {
    	// Removes only the row with this exact TARGET_BOM_ID and returns the count reported by
    	// delete.
    	String deleteSql = "DELETE FROM "
    			+ "    SFPL_MFG_TARGET_BOMS "
    			+ "WHERE  "
    			+ "    TARGET_BOM_ID = ?";

    	ParameterHolder parameters = new ParameterHolder();
    	parameters.addParameter(targetBomId);
    	
    	return delete(deleteSql.toString(), parameters);
    }
	
	/**
	 * @see IBomToBomCompareDao#selectTargetBoms(String, String)
	 * {@inheritDoc}
	 */
	@Override
	public List<Map<String, Object>> selectTargetBoms(String userId, String whereClause) {
		
		// The inner query keeps only the given user's rows. The LEFT JOINs keep a target row even
		// when its BOM revision or item descriptor has no match; BOM columns then come back null,
		// while PART_NO and PART_CHG fall back to an empty string. BOM_ID is exposed as
		// BOM_ID_GRID.
		String selectSql = " SELECT * FROM ("
			+ "    SELECT  O.TARGET_BOM_ID,"
			+ "            R.BOM_ID AS BOM_ID_GRID, "
			+ "            R.BOM_NO, "
			+ "            R.BOM_TYPE, "
			+ "            R.BOM_SUBTYPE, "
			+ "            COALESCE(I.PART_NO, '') AS PART_NO, "
			+ "            COALESCE(I.PART_CHG, '') AS PART_CHG, "
			+ "            R.MFG_BOM_CHG, "
			+ "            R.MBOM_REV_DATE, "
			+ "            R.SECURITY_GROUP "
			+ "       FROM SFPL_MFG_TARGET_BOMS O "
			+ "       LEFT JOIN SFPL_MFG_BOM_REV R ON O.BOM_ID = R.BOM_ID "
			+ "       LEFT JOIN SFFND_WORK_LOC_DEF L ON R.LOCATION_ID = L.LOCATION_ID "
			+ "       LEFT JOIN SFPL_ITEM_DESC_MASTER_ALL I ON R.ITEM_ID = I.ITEM_ID "
			+ "     WHERE O.UPDT_USERID = ? "
			+ " ) Z ";
			
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql += " WHERE " + whereClause;
		}
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(userId);
		
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * @see IBomToBomCompareDao#selectUserWiseTargetBomsWithOldConnection(String, String)
	 * {@inheritDoc}
	 */
	@Override
	public List<Map<String, Object>> selectUserWiseTargetBomsWithOldConnection(String userId, String currentConnectionId) {
		
		// Returns the user's rows whose CONNECTION_ID differs from the current one. Rows with a
		// null CONNECTION_ID are not returned, because a comparison with NULL is never true in
		// SQL.
		String selectSql = " SELECT "
			+ "       TARGET_BOM_ID, BOM_ID, CONNECTION_ID, UPDT_USERID "
			+ "   FROM SFPL_MFG_TARGET_BOMS "
			+ " WHERE UPDT_USERID = ?  "
			+ "  AND "
			+ "  CONNECTION_ID <> ? ";
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(userId);
		parameters.addParameter(currentConnectionId);
		
		return queryForList(selectSql, parameters);
	}

	/**
	 * @see IBomToBomCompareDao#deleteUserWiseTargetBomsWithOldConnection(String, String)
	 * {@inheritDoc}
	 */
	@Override
	public int deleteUserWiseTargetBomsWithOldConnection(String userId, String currentConnectionId) {
		
		// Deletes exactly the set that selectUserWiseTargetBomsWithOldConnection returns, picked
		// by TARGET_BOM_ID through the subquery.
		String deleteSql = " DELETE FROM SFPL_MFG_TARGET_BOMS "
			+ " WHERE TARGET_BOM_ID  IN "
			+ "     (SELECT TARGET_BOM_ID FROM SFPL_MFG_TARGET_BOMS "
			+ "         WHERE UPDT_USERID = ? "
			+ "          AND CONNECTION_ID <> ? ) ";
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(userId);
		parameters.addParameter(currentConnectionId);
		
		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * @see IBomToBomCompareDao#deleteOriginAndTargetBomsByBomId(String, String)
	 * {@inheritDoc}
	 */
	@Override
	public int deleteOriginAndTargetBomsByBomId(String bomId, String source) {
		// Matches on BOM_ID alone, with no user condition, so the BOM is removed from every user's
		// target list.
		String deleteSql = " DELETE FROM SFPL_MFG_TARGET_BOMS "
				+ " WHERE BOM_ID = ? ";
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(bomId);
		
		return delete(deleteSql.toString(), parameters);
	}
	
	/**
	 * @see IBomToBomCompareDao#compareBomLineComponentsWise(String, String, String, String)
	 * {@inheritDoc}
	 */
	@Override
	public List<Map<String, Object>> compareBomLineComponentsWise(String sourceBomId, String targetBomId, String itemId, String whereClause) {
		
		// The four texts are embedded as SQL string literals inside the CASE expressions rather
		// than bound. Doubling each single quote keeps a quote in a message from ending the
		// literal.
		String notInTargetBomLine = StringUtils.replace(
				message.buildMessage("", "MFI_BBA5771584424D93993802CFE95B8E95"),"'", "''");
		String notInOriginBomLine = StringUtils.replace(
				message.buildMessage("", "MFI_73997361AA4B4AC3B9A6C3801AB5890B"),"'", "''");
		String qtySameInTargetBomLine = StringUtils.replace(
				message.buildMessage("", "MFI_79DC4908B98A4426AA887E7C9B4402C3"),"'", "''");
		String qtyDiffInTargetBomLine = StringUtils.replace(
				message.buildMessage("", "MFI_BDF73BAA60A74E8DA9E9BEA6D79912C6"),"'", "''");

	    // TARGET and SOURCE each list one BOM's component lines for the given item, and the FULL
	    // OUTER JOIN on ITEM_ID keeps lines present on only one side. If an item sits on several
	    // lines per BOM, every target line pairs with every source line. A missing quantity counts
	    // as 0, and DELTA = target − source. For example, target 5 and source 3 give 2 with
	    // PENCIL_MARK, 4 and 4 give 0 with CHECK_MARK, and no target line with source 2 gives −2
	    // with MINUS_MARK. The zero-target test comes first, so zero on both sides yields
	    // MINUS_MARK. A null itemId compares against 'X'.
	    String selectSql = new StringBuilder()
		    	.append(" SELECT PART_NO, ")
		    	.append("       PART_CHG, ")
		    	.append("       TARGET_BOM_LINE_NO, ")
		    	.append("       TARGET_BOM_NO, ")
		    	.append("       TARGET_QTY,  ")
		    	.append("       SOURCE_BOM_LINE_NO, ")
		    	.append("       SOURCE_BOM_NO, ")
		    	.append("       SOURCE_QTY, ")
		    	.append("       DELTA, ")
		    	.append("       STATUS, ")
		    	.append("       ICON, ")
		    	.append(" SECURITY_GROUP ")
		    	.append(" FROM ")
		    	.append(" (SELECT P.PART_NO, ")
		    	.append("       P.PART_CHG, ")
		    	.append("       TARGET_BOM_LINE_NO, ")
		    	.append("       TARGET_BOM_NO, ")
		    	.append("       SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT( TARGET_QTY , 'Numeric' , ?) AS TARGET_QTY,  ")
		    	.append("       SOURCE_BOM_LINE_NO, ")
		    	.append("       SOURCE_BOM_NO, ")
		    	.append("       SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT( SOURCE_QTY , 'Numeric' , ?) AS SOURCE_QTY, ")
		    	.append("       SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT( DELTA , 'Numeric' , ?) AS DELTA, ")
		    	.append("       STATUS, ")
		    	.append("       ICON, ")
		    	.append("       P.SECURITY_GROUP ")
		    	.append(" FROM SFPL_ITEM_DESC_MASTER_ALL P, ")
		    	.append("      (SELECT TARGET.ITEM_ID AS TARGET_ITEM_ID, ")
		    	.append("               SOURCE.ITEM_ID AS SOURCE_ITEM_ID, ")
		    	.append("               TARGET.LINE_NO AS TARGET_BOM_LINE_NO, ")
		    	.append("               TARGET.BOM_NO AS TARGET_BOM_NO, ")
		    	.append("               COALESCE(TARGET.QTY, 0) AS TARGET_QTY, ")
		    	.append("               SOURCE.LINE_NO AS SOURCE_BOM_LINE_NO, ")
		    	.append("               SOURCE.BOM_NO AS SOURCE_BOM_NO, ")
		    	.append("               COALESCE(SOURCE.QTY, 0) AS SOURCE_QTY, ")
		    	.append("               COALESCE(COALESCE(TARGET.QTY, 0) - COALESCE(SOURCE.QTY, 0), 0) AS DELTA, ")
		    	.append("               CASE ")
		    	.append("                 WHEN COALESCE(TARGET.QTY, 0) = 0 THEN  ")
		    	.append("                  '").append(notInTargetBomLine).append("' ")
		    	.append("                 WHEN COALESCE(SOURCE.QTY, 0) = 0 THEN ") 
	    		.append("                  '").append(notInOriginBomLine).append("' ")
	    		.append("                 WHEN (COALESCE(TARGET.QTY, 0) = COALESCE(SOURCE.QTY, 0)) THEN   ") 
	    		.append("                  '").append(qtySameInTargetBomLine).append("' ")
		    	.append("                 ELSE ") 
		    	.append("                  '").append(qtyDiffInTargetBomLine).append("' ")
		    	.append("               END AS STATUS, ") 
		    	.append("               CASE ") 
		    	.append("                 WHEN COALESCE(TARGET.QTY, 0) = 0 THEN ") 
		    	.append("                   'MINUS_MARK' ") 
		    	.append("                 WHEN COALESCE(SOURCE.QTY, 0) = 0 THEN ")
	    		.append("                   'PLUS_MARK' ") 
	    		.append("                 WHEN (COALESCE(TARGET.QTY, 0) = COALESCE(SOURCE.QTY, 0)) THEN ") 
	    		.append("                   'CHECK_MARK' ")
		    	.append("                 ELSE ") 
		    	.append("                   'PENCIL_MARK' ")
		    	.append("               END AS ICON ")
		    	.append("          FROM (SELECT C.ITEM_ID, ") 
		    	.append("                       C.QTY, ") 
		    	.append("                       B.BOM_NO, ")
		    	.append("                       L.LINE_NO ") 
		    	.append("                  FROM SFPL_MFG_BOM_COMP C, SFPL_MFG_BOM_REV B, SFPL_MFG_BOM_REV_LINE_NO L ") 
		    	.append("                 WHERE B.BOM_ID = ?") 
		    	.append("                 AND C.BOM_ID = B.BOM_ID ") 
		    	.append("                 AND B.BOM_ID = L.BOM_ID ") 
		    	.append("                 AND C.BOM_LINE_ID = L.BOM_LINE_ID ") 
		    	.append("                 AND C.ITEM_ID = COALESCE( ? , 'X' ) ") 
		    	.append("              ) TARGET ")
		    	.append("          FULL OUTER JOIN (SELECT C.ITEM_ID, ")
		    	.append("                                  C.QTY, ") 
		    	.append("                                  B.BOM_NO, ") 
		    	.append("                                  L.LINE_NO ") 
		    	.append("                            FROM SFPL_MFG_BOM_COMP C, SFPL_MFG_BOM_REV B, SFPL_MFG_BOM_REV_LINE_NO L ") 
		    	.append("                           WHERE B.BOM_ID = ? ")
		        .append("                             AND B.BOM_ID = C.BOM_ID ")
		        .append("                             AND B.BOM_ID = L.BOM_ID ") 
		        .append("                             AND C.BOM_LINE_ID = L.BOM_LINE_ID")
		        .append("                             AND C.ITEM_ID = COALESCE( ? , 'X' ) ")
		        .append("                         ) SOURCE ")
		        .append("            ON TARGET.ITEM_ID = SOURCE.ITEM_ID) X  ")
		        .append(" WHERE P.ITEM_ID = COALESCE(SOURCE_ITEM_ID, TARGET_ITEM_ID) ) Z ")
		        .toString();
	    
	    // The filter is applied to the outer projection, so it must use Z's columns such as
	    // STATUS, ICON or DELTA.
	    if (StringUtils.isNotEmpty(whereClause)) {
	    	selectSql += " WHERE " + whereClause;
	    }

		// The connection id from the user context is the third argument to each of the three
		// SFFND_FORMAT_VALUE_TO_CLIENT calls that render TARGET_QTY, SOURCE_QTY and DELTA.
		String connectionId = SoluminaContextHolder.getUserContext().getConnectionId();
		
	    // Binding order must follow the order of the placeholders in the text. That order is three
	    // connection ids for the format calls, then the target BOM id and item id for TARGET, then
	    // the source BOM id and item id for SOURCE.
	    ParameterHolder params = new ParameterHolder();
	    params.addParameter(connectionId);
	    params.addParameter(connectionId);
	    params.addParameter(connectionId);
	    params.addParameter(targetBomId);
	    params.addParameter(itemId);
	    params.addParameter(sourceBomId);
	    params.addParameter(itemId);
	    return queryForList(selectSql, params);
	}

    public void setMessage(IMessage message) {
		this.message = message;
	}
}
