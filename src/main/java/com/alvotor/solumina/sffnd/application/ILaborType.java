package com.alvotor.solumina.sffnd.application;

public interface ILaborType
{
	/**
	 * Labor type is keyed by laborTypeString; the other values describe it.
	 */
	public void insertLaborType(String laborTypeString, String laborTypeDesc, String ltaSend, String requireClock,
			String thresholdAutoClock, String userActivityThreshold);

	/**
	 * laborTypeString selects the existing row; the other values replace its editable fields.
	 */
	public void updateLaborType(String laborTypeString, String laborTypeDesc, String ltaSend,
			String requireClock, String thresholdAutoClock, String userActivityThreshold, String obsoleteRecord);

	public void deleteLaborType(String laborTypeString);
}
