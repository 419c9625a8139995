/*
 * Declares two operation-start calls, one keyed by orderId and operationKey, the other by site,
 * work order and operation numbers. Both take the same three check booleans.
 */
package com.alvotor.solumina.sfwid.application;

public interface ISerialOperStart {

	void startOperation(String orderId, Number operationKey, String lotId, String serialId,
			String autoStart, boolean checkSkill, boolean checkAllPartsAvailable, boolean checkAllOptionalParts,
			String signOnUnit, String userId);

    void checkOperationDataCollectionExecution(String partSiteId, Number workOrderNumber, Number operationNumber,
            String serialNumber, String status, String lotNumber, String userId, String location,
            boolean checkSkill, boolean checkAllPartsAvailable, boolean checkAllOptionalParts,
            String ownerId, String bcOpt, String warehouse);

}
