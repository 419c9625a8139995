package com.alvotor.solumina.sfsqa.application;

import java.util.List;

public interface IInspectionOrderLien {

	/**
	 * Overloaded with a version that also takes serialNoList and lotNo.
	 */
	public void closeInspectionOrderLien(
			String inspectionOrderId);

	public void closeInspectionOrderLien(
			String inspectionOrderId,
			String serialNoList,
			String lotNo);

	public void reopenInspectionOrderLien(
			String inspectionOrderId);

	/**
	 * Takes a raw List of lien ids, where the other methods here take a single id.
	 */
	public void reopenInheritedInspOrderLienAndHolds(
			List lienList);

}
