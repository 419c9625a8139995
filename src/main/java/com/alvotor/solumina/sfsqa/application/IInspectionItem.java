package com.alvotor.solumina.sfsqa.application;

/**
 * Service for the inspection items of an inspection plan step.
 */
public interface IInspectionItem {

	/**
	 * Lower and upper limits and the target all arrive as strings next to the format, so one
	 * signature serves every format. Being void, it can report a failed check only by throwing or
	 * by a side effect.
	 */
	void checkInspectionItem(String format, String lowerSpecificationLimits, String upperSpecificationLimits,
			String targetValue, String validResultType);

}
