/*
 * Declares one lookup from a sample plan, a flag and four Number inputs to a raw Map.
 */
package com.alvotor.solumina.sfsqa.dao;

import java.util.Map;

public interface IGetDao
{
	Map selectSampleDetailValues( String samplePlan, String icFlag, Number IDPQuantity,
			Number frequency, Number AQL, Number componentQuantity );
}
