/*
 * Groups deletes and updates that remove alteration tasks, operation subjects, description
 * history, split references and grouped units, or reset as-worked and item statuses. Alongside
 * them are lookups of order references, unused parts, upgrade and alias data, group job numbers
 * and lot numbers.
 */
package com.alvotor.solumina.sfor.dao;

import java.util.List;
import java.util.Map;

/**
 The data access interface for undoing order changes. 
 */
public interface ISfwidUndoDao 
{
	int deleteAlterationTask(String orderNumber, String alterationId);
	
	int deleteOperationSubject(String orderId, Number operationKey);

	int deleteOperationDescriptionHistory(String orderNumber,Number plantId, Number wipEntityId, String organizationCode);

	int updateAsWorkedItem(String partNumber, String lotId, String serialId, String status, String orderType, String orderId);
	
	int removeSplitOrderReference(String orderId);
	
	List selectOrderNumberReference(String orderNumber);
	
	/**
	 * plantId is a String here, while deleteOperationDescriptionHistory takes it as a Number.
	 */
	List selectNotUsedParts(String orderNumber,String supplyWorkCenter,String organizationCode,String plantId,String createdBy);
	
	int updateItemDatColStatus(String orderNumber,String partNumber,String organizationCode,String supplyWorkCenter,String createdBy,String updatedBy,String plantId,String lotNumber);
	
	Number selectMinOrderOperationCompleteQty(String orderId);
	
	boolean selectAliasExists(String aliasItemId,String aliasSerialId,String aliasLotId,String upgradeItemId);
	
	List selectLatestUpgradeItemInfo(String partNumber, String serialNumber, String lotNumber);
	
	/**
	 * selfUpgraded is the only boolean parameter in this interface.
	 */
	Number selectUpgradedLotQty(String aliasItemId, String aliasSerialId, String aliasLotId, boolean selfUpgraded);
	
	List selectGroupJobNoAndQty(String orderNumber, String organizationCode);

	int deleteGroupedUnits(String organizationCode, String orderNumber ,String jobNumber);

	List selectGroupJobNoAndSerialNo(String orderNumber, String organizationCode);

	/**
	 * Same arguments as selectGroupJobNoAndSerialNo, but returns typed String-to-String maps
	 * instead of a raw List.
	 */
	List<Map<String,String>> selectAllGroupJobNoAndSerialNo(String orderNumber, String organizationCode);

	List selectRelatedOrder(String orderId);

	String selectlotNumberFromOrder(String orderId);
	
}
