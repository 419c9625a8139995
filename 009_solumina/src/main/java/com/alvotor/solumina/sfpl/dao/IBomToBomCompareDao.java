package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

public interface IBomToBomCompareDao {
	
	/**
	 * Checks, per session user, whether the order's BOM is already recorded as that user's target.
	 */
	boolean isCurrentBomExistAsCurrentUsersTargetBom(String orderId, String sessionUserId);
	
	/**
	 * The insert statements for the TARGET_BOM table.
	 * @param originBom
	 * @param targetBom
	 * @param sessionUserId
	 * @param organization
	 */
	void insertTargetBom(String originBom, String targetBom, String sessionUserId, String organization);

	/**
	 * The delete statements for the TARGET_BOM table.
	 * @param sessionUserId
	 */
	int deleteTargetBom(String sessionUserId);
	
	/**
	 * Note the second argument is a session id, while neighbouring methods take a session user id.
	 */
	List<Map<String, Object>> selectTargetBoms(String targetBom, String sessionId);
	
	List<Map<String, Object>> selectUserWiseTargetBomsWithOldConnection(String targetBom, String sesssionUserId);
	
	int deleteUserWiseTargetBomsWithOldConnection(String targetBom, String sesssionUserId);
	
	int deleteOriginAndTargetBomsByBomId(String originBom, String targetBom);
	
	/**
	 * The argument order differs from compareBomComponentWise below: the organization and session
	 * user id are swapped, so check the order when calling either method.
	 */
	List<Map<String, Object>> compareBomLineComponentsWise(String originBom, String targetBom, String sessionUserId, String organization);
	
	List<Map<String, Object>> compareBomComponentWise(String originBom, String targetBom, String organization, String sessionUserId);
	
}
