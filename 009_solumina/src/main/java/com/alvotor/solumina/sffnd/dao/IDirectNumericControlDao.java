package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

/**
 * Data access for the classification of direct numeric control objects.
 */
public interface IDirectNumericControlDao {
	public Map selectObjectClassificationInfo(String objectId, String siteId);
	/**
	 * Returns the number of rows updated. Zero means no object matched both objectId and siteId.
	 */
	public int updateDirectNumericControlObjects(String objectId, String siteId, String classification);
}
