package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

public interface IBomToBomCompareDao {
	
	/**
	 * Checks, per session user, whether the order's BOM is already recorded as that user's target.
	 */
	boolean isCurrentBomExistAsCurrentUsersTargetBom(String targetBomId, String userId);
	
	/**
	 * The insert statements for the TARGET_BOM table.
	 * @param targetBomId
	 * @param bomId
	 * @param userId
	 * @param connectionId
	 */
	void insertTargetBom(String targetBomId, String bomId, String userId, String connectionId);

	/**
	 * The delete statements for the TARGET_BOM table.
	 * @param targetBomId
	 */
	int deleteTargetBom(String targetBomId);
	
	/**
	 * Note the second argument is a session id, while neighbouring methods take a session user id.
	 */
	List<Map<String, Object>> selectTargetBoms(String userId, String whereClause);
	
	List<Map<String, Object>> selectUserWiseTargetBomsWithOldConnection(String userId, String currentConnectionId);
	
	int deleteUserWiseTargetBomsWithOldConnection(String userId, String currentConnectionId);
	
	int deleteOriginAndTargetBomsByBomId(String bomId, String source);
	
	List<Map<String, Object>> compareBomLineComponentsWise(String sourceBomId, String targetBomId, String itemId, String whereClause);
	
	List<Map<String, Object>> compareBomComponentWise(String sourceBomId, String userId, String bomIdsForQuery, String filterExpression);
	
}
