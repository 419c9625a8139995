package com.alvotor.solumina.sfsqa.application;

import java.util.List;

public interface IInspectionOrderLien {

	/**
	 * Overloaded with a version that also takes closedBy and closedRemarks.
	 */
	public void closeInspectionOrderLien(
			String lienId);

	public void closeInspectionOrderLien(
			String lienId,
			String closedBy,
			String closedRemarks);

	public void reopenInspectionOrderLien(
			String lienId);

	/**
	 * Takes a raw List of lien ids, where the other methods here take a single id.
	 */
	public void reopenInheritedInspOrderLienAndHolds(
			List lienId);

}
