/*
 * Stores, finds and deletes defect types; selectInsensitive may return several rows whose ids
 * differ only by case.
 */
package com.alvotor.solumina.sffnd.defecttype;

import java.util.List;

public interface IDefectTypeDao {
	
	public void save(DefectType defectType);
	
	public DefectType select(String processType, String defectTypeId);

	public List selectInsensitive(DefectType defectType);
	
	public void delete(DefectType defectType);		

}
