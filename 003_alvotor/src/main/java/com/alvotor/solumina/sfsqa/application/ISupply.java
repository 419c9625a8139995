package com.alvotor.solumina.sfsqa.application;

public interface ISupply {

	public void deleteRatingItem(
			String supplierSupersedeId,
			String supersededSupplierId);

	public void updateCotsiQualified(
			String comments,
			String supplierId,
			String itemId,
			String programId,
			String effectiveDate);

	public void updateCotsiQualified(
			String comments,
			String supplierId,
			String itemId,
			String programId);

	/**
	 * The longer overload adds the FPR start date, plan name and status.
	 */
	public void updatePartDesign(
			String partDesignId,
			String supplierId,
			String itemId,
			String programId,
			String effectiveDate,
			String fprStartDate,
			String planName,
			String status);

	public void updatePartDesign(
			String partDesignId,
			String supplierId,
			String itemId,
			String programId,
			String effectiveDate);

	/**
	 * average is a Number, so it can hold a fractional value.
	 */
	public void updateTimeAverage(
			String supplierId,
			Number average);

}
