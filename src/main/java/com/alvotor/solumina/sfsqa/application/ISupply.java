package com.alvotor.solumina.sfsqa.application;

public interface ISupply {

	public void deleteRatingItem(
			String itemId,
			String supplierCode);

	public void updateCotsiQualified(
			String supplierCode,
			String supplierName,
			String cotsi,
			String pa,
			String divr);

	public void updateCotsiQualified(
			String supplierCode,
			String cotsi,
			String pa,
			String divr);

	/**
	 * The longer overload adds partNumber, drawingChange and supplierName.
	 */
	public void updatePartDesign(
			String supplierCode,
			String itemId,
			String partNumber,
			String drawingChange,
			String supplierName,
			String cotsi,
			String paFlag,
			String cotsiInspection);

	public void updatePartDesign(
			String supplierCode,
			String itemId,
			String cotsi,
			String paFlag,
			String cotsiInspection);

	/**
	 * timeAveragePeriod is a Number, so it can hold a fractional value.
	 */
	public void updateTimeAverage(
			String supplierCode,
			Number timeAveragePeriod);

}
