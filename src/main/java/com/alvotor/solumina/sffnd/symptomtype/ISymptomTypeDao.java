/*
 * Declares save, single-row and case-insensitive lookup, and delete operations for symptom types,
 * each taking a SymptomType object.
 */
package com.alvotor.solumina.sffnd.symptomtype;

import java.util.List;

public interface ISymptomTypeDao {
	public void save(SymptomType symptomType);
	public SymptomType select(SymptomType symptomTypeId);
	@SuppressWarnings("unchecked")
	public List selectInsensitive(SymptomType symptomTypeId) ;
	public void delete(SymptomType symptomType);
}
