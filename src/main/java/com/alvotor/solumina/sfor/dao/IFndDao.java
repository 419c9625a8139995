/*
 * Declares order operation description reads, two boolean existence checks and an alteration task
 * lookup that returns a Map.
 */
package com.alvotor.solumina.sfor.dao;

import java.util.List;
import java.util.Map;

public interface IFndDao {
	List selectOperationDescription(String orderId, Number orderRevision, Number stepKey, String alterationId, String includedFlag);

	boolean selectOperationDescriptionExists(String orderId, String includedFlag);

	/**
	 * The key order here is orderId, operationKey, alterationId, stepKey, then
	 * excludedHistoryAlterationId.
	 */
	boolean selectOperationDescriptionHistoryExists(String orderId, Number operationKey, String alterationId, Number stepKey, String excludedHistoryAlterationId);

	Map selectAlterationTask(String orderId, String alterationId);


}
