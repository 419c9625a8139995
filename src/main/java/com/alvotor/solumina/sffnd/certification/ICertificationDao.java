package com.alvotor.solumina.sffnd.certification;

import java.util.List;

/**
 * Persistence operations for certifications and their alternates.
 */
public interface ICertificationDao {
	public Certification select(String key);
	
	/**
	 * Returns all certifications whose key matches ignoring case; used to reject near-duplicate
	 * keys.
	 */
	public List selectInsensitive(String key);
	
	public void insert(Certification certification);
	
	public void update(Certification certification);
	
	public int delete(Certification certification);
	
	/**
	 * An update to the certification itself, plus inserts or deletes to 
	 * the alternates table
	 * @param certification
	 */
	public void addOrRemoveAlternates(Certification certification);
}
