package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

/**
 * Data access for the classification of direct numeric control objects.
 */
public interface IDirectNumericControlDao {
	public Map selectObjectClassificationInfo(String objectId, String classification);
	/**
	 * Returns the number of rows updated. Zero means no row matched objectId.
	 */
	public int updateDirectNumericControlObjects(String machineNumber, String machineChg, String objectId);
}
