/*
 * Declares lookups used during order execution: location, department and center ids resolved in a
 * chain where each call takes the id the previous one returns, an archived-or-purged check that
 * returns rows rather than a boolean, and part, item, BOM, user labor-type and info-button
 * details.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

public interface IOrderExecutionHelperDao {

	String selectLocationId(String newFacilityId);

	String selectDepartmentId(
			String locationId, String lanModule);

	public String selectCenterId(String newDepartmentId,
			String newCenterId, String newModule);

	List<Map<String, String>> isOrderArchivedOrPurged(String heraloordernumber);

	String selectInspectionOrderType(String orderNumber);

	List selectMBOMConfig(String orderNumber, String nodeId);

	Map<String, Object> getMatchingBomDetail(
			String orderNumber, String nodeId, String userId,
			String operationNumber, boolean exactMatch, String sfcStatus, String heralErrorText, String partNumber, String category);

	public Map selectPartInformation(String itemId);

	public Map<String, Object> selectItemDescription(
			String partId, String revision);

	public String selectUserLaborTypeUserId(String securityUserId);

	public Map selectForInfoButtons(String orderNumber,
			Number orderQty);

}
