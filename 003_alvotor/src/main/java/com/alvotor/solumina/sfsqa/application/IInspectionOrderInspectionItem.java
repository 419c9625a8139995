package com.alvotor.solumina.sfsqa.application;

import java.util.List;

public interface IInspectionOrderInspectionItem {

	public void insertPOClauseMandateInspectionItems(
			String poNumber,
			String poLine,
			String clauseNumber,
			String mandateId,
			String mandateTypeId,
			String name,
			Number quantity);

	/**
	 * stepId is a raw List, so the element type is not checked when the code compiles.
	 */
	public void insertInspectionOrderInspectionItem(
			String inspectionOrderId,
			Number quantity,
			List stepId,
			String copyItemFromStepId,
			boolean copyDataCollections);

	public void insertInspectionOrderInspectionItem(
			String inspectionOrderId,
			Number quantityUsed,
			List stepId,
			String copyItemFromStepId,
			String groupStepId,
			String timeGroupStepId,
			String itemId,
			Number userId,
			boolean copyDataCollections,
			String imageId);

	/**
	 * Unlike the other two overloads, this one returns a boolean.
	 */
	public boolean insertInspectionOrderInspectionItem(
			String inspectionOrderId,
			Number quantityUsed,
			List stepId,
			String copyItemFromStepId,
			String groupStepId,
			String timeGroupStepId,
			String itemId,
			Number userId,
			boolean copyDataCollections,
			String imageId,
			String partDesignId,
			String pIdseInforRecordId);

}
