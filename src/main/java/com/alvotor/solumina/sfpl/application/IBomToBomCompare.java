package com.alvotor.solumina.sfpl.application;

import java.util.List;
import java.util.Map;

/**
 * To compare BOM to BOM,
 * 1. Select source BOM in the source side BOM to BOM compare liquid
 * 2. Select the target plan in target side BOM to BOM compare liquid
 * 3. System will display the target BOM as per plan by using PLP and cache it in temp table
 * 4. Display common components in top section and in bottom display source specific and target specific components,
 * description of the component,type-supply mode,revision,vendor
 * 5. type is included to indicate whether the comp is material, customer item, etc.
 * 6. If clicked on any component show the usage or where used data in the middle section
 */

public interface IBomToBomCompare {
	/**
	 * To bulk insert BOM cached temp tables
	 * @param bomIds
	 */
	public void insertTargetBoms(String bomIds);
	/**
	 * Solumina Method to insert cache, insert to temp tab
	 * @param bomId
	 * @param userId
	 * @param connectionId
	 */
	public void insertTargetBom(String bomId, String userId, String connectionId);
	/**
	 * Solumina Method to delete temp tab records
	 * @param targetBomId
	 */
	public int deleteTargetBom(String targetBomId);
	/** Solumina method to select target BOMs from cache
	 * @param whereClause
	 */
	public List<Map<String,Object>>selectTargetBoms(String whereClause);
	/**
	 * To clear cache if there are any prior temp table records
	 */
	public void deleteUserWiseOldConnectionForTargetBoms(String userId, String currentConnectionId);

	/** To Compare BOM components for the source
	 * @param bomId
	 * @param allTargetBomIds
	 * @param whereClause
	 */

	public List<Map<String,Object>> compareBomComponents(String bomId,String allTargetBomIds, String whereClause);

	/** To Compare BOM components per BOM lines
	 * @param sourceBomId
	 * @param targetBomId
	 * @param itemId
	 * @param whereClause
	 */
	public List<Map<String,Object>> compareBomLineWiseComponents(String sourceBomId,String targetBomId, String itemId, String whereClause);
}
