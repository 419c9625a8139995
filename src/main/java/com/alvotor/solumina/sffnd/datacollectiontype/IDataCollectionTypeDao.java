/*
 * Persistence contract for data collection types and their selectable values
 * (DataCollectionTypeSelect rows). Counts and checks come back as Double rather than a boolean.
 * SqlMapDataCollectionTypeDaoImpl implements it, and database-specific subclasses supply the two
 * reference checks.
 */
package com.alvotor.solumina.sffnd.datacollectiontype;

import java.util.List;
import java.util.Map;

public interface IDataCollectionTypeDao {
	
	void save(DataCollectionType record);
	 
	DataCollectionType select(String dataCollectionTypeId);
	
	List selectInsensitive(String dataCollectionType);
	
	/**
	 * DataCollectionTypeSpcValidator compares this count against 100 when the initialize flag is
	 * "Y".
	 */
	Double selectDataPointCount(DataCollectionType dataColType);
	
	Double selectLowerData(Number dpSubgroupSize);
	
	void delete(DataCollectionType key);
	
	void update(String key);
	
	/**
	 * Both reference checks are database-specific and are implemented separately for Oracle and
	 * SQL Server.
	 */
	Double updateReferenceChk(String key);
	
	Double updateSqaReferenceChk(String key);
	
	void saveDataCollectionTypeSelect(DataCollectionTypeSelect dataCollectionTypeSelect);
	
	DataCollectionTypeSelect selectDataCollectionTypeSelect(DataCollectionTypeSelect dataCollectionTypeSelect);
	
	List selectDataCollectionTypeSelectInsensitive(DataCollectionTypeSelect dataCollectionTypeSelect);
	
	void deleteDataCollectionTypeSelect(DataCollectionTypeSelect dataCollectionTypeSelect);
	
	/**
	 * Map overload; the implementation always runs the update statement with it.
	 */
	void saveDataCollectionTypeSelect(Map dataCollectionTypeSelect);
	
	Double dcSelectableValueExist(String dataCollectionType);
	
	void deleteSelectableValue(String dataCollectionType);
	
	Double isLastDCSelectableValue(DataCollectionTypeSelect dataCollectionTypeSelect);
	
	Double selectDCSelectableValueReferenceCount(Map parameterMap);
	
	List selectDataCollectionTypeSelectInsensitiveLineNo(DataCollectionTypeSelect dataCollectionTypeSelect);

	
	
}
