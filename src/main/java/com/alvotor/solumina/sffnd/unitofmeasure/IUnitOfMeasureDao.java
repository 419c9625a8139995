package com.alvotor.solumina.sffnd.unitofmeasure;

import java.util.List;

/**
 * Data object interface for accessing UOM data.
 */
public interface IUnitOfMeasureDao {

	public abstract void save(UnitOfMeasure record);

	public abstract UnitOfMeasure select(String uomId);

	public abstract List selectInsensitive(String uomId);
	
	public abstract void delete(UnitOfMeasure key);
	
	/** 
	 * Find reference usages of the 
	 * format(if it's 'Integer') in all tables for given UOM.
	 * @param key the UOM in use.
	 */ 
	public abstract Double updateReferenceChk(String key);
	
	/** 
	 * Find reference usages of the 
	 * decimalPlaces(if it's 'Numeric') in all tables for given UOM.
	 * @param key the UOM in use.
	 */ 
	public abstract Double updateSelectableReferenceChk(String key);

}
