/*
 * Implements IDataCollectionTypeDao over Spring's SqlMapClientTemplate. Each method runs one named
 * mapped statement from the DataCollectionType or DataCollectionTypeSelect namespace and casts the
 * result where needed. The class is abstract because the two reference-check queries are
 * database-specific; the Oracle and SQL Server subclasses provide them. Both save methods pick
 * update or insert from the record's updateTimestamp.
 */
package com.alvotor.solumina.sffnd.datacollectiontype;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;
import java.util.Map;

public abstract class SqlMapDataCollectionTypeDaoImpl extends BaseSqlMapClientDaoSupport implements IDataCollectionTypeDao {

	@Override
	public void save(DataCollectionType record) {
		// A non-null timestamp marks a row that was already loaded, so it is updated. A new record
		// with a null timestamp is inserted, so callers must keep the timestamp from the loaded
		// row.
		if (record.getUpdateTimestamp() != null) {				
			getSqlMapClientTemplate().update("DataCollectionType.update", record);
		}
		else {
			getSqlMapClientTemplate().insert("DataCollectionType.insert", record);
		}
	}

	@Override
	public DataCollectionType select(String dataCollectionTypeId) {
		// Returns null when no row matches the id.
		return (DataCollectionType)getSqlMapClientTemplate().queryForObject("DataCollectionType.select", dataCollectionTypeId);
	}

	@Override
	public List selectInsensitive(String dataCollectionType) {
		return getSqlMapClientTemplate().queryForList("DataCollectionType.selectInsensitive", dataCollectionType);
	}

	@Override
	public Double selectDataPointCount(DataCollectionType dataColType) {
		// The cast requires the mapped statement to return a Double.
		return (Double)getSqlMapClientTemplate().queryForObject("DataCollectionType.selectDataPointCount", dataColType);
	}

	@Override
	public Double selectLowerData(Number dpSubgroupSize) {
		// Runs the selectConstantControlLimit statement, keyed by the subgroup size.
		return (Double)getSqlMapClientTemplate().queryForObject("DataCollectionType.selectConstantControlLimit", dpSubgroupSize);
	}
	
	@Override
	public void delete(DataCollectionType key) {
		getSqlMapClientTemplate().delete("DataCollectionType.delete", key);
	}
	
	@Override
	public void update(String key) {
		// Runs the updateSerialOperationDataCollection statement with the key through the
		// template's insert call.
		getSqlMapClientTemplate().insert("DataCollectionType.updateSerialOperationDataCollection", key);
	}
	
	/**
	 * Left abstract so each database subclass supplies its own mapped statement.
	 */
	@Override
	public abstract Double updateReferenceChk(String key);
		
	@Override
	public abstract Double updateSqaReferenceChk(String key);
	
	@Override
	public void saveDataCollectionTypeSelect(DataCollectionTypeSelect dataCollectionTypeSelect) {
		// Same timestamp rule as save: a loaded row is updated, and a new row is inserted.
		if (dataCollectionTypeSelect.getUpdateTimestamp() != null) {				
			getSqlMapClientTemplate().insert("DataCollectionTypeSelect.update", dataCollectionTypeSelect);
		}
		else {
			getSqlMapClientTemplate().insert("DataCollectionTypeSelect.insert", dataCollectionTypeSelect);
		}
	}
	
	@Override
	public DataCollectionTypeSelect selectDataCollectionTypeSelect(DataCollectionTypeSelect dataCollectionTypeSelect) {
		return (DataCollectionTypeSelect)getSqlMapClientTemplate().queryForObject("DataCollectionTypeSelect.select", dataCollectionTypeSelect);
	}

	@Override
	public List selectDataCollectionTypeSelectInsensitive(DataCollectionTypeSelect dataCollectionTypeSelect) {
		return getSqlMapClientTemplate().queryForList("DataCollectionTypeSelect.selectInsensitive", dataCollectionTypeSelect);
	}

	@Override
	public void deleteDataCollectionTypeSelect(DataCollectionTypeSelect dataCollectionTypeSelect) {
		getSqlMapClientTemplate().delete("DataCollectionTypeSelect.delete", dataCollectionTypeSelect);
	}

	@Override
	public void saveDataCollectionTypeSelect(Map dataCollectionTypeSelect) {
		// Unlike the object overload there is no timestamp check; the update statement always runs
		// with the map's entries.
		getSqlMapClientTemplate().insert("DataCollectionTypeSelect.update", dataCollectionTypeSelect);
	}

	@Override
	public Double dcSelectableValueExist(String dataCollectionType) {
		// Returns the count of selectable values stored for the type name.
		return (Double)getSqlMapClientTemplate().queryForObject("DataCollectionTypeSelect.selectSelectableValueCount", dataCollectionType);
	}

	@Override
	public void deleteSelectableValue(String dataCollectionType) {
		// Removes the selectable values matched by the type name in a single statement.
		getSqlMapClientTemplate().delete("DataCollectionTypeSelect.deleteSelectableValue", dataCollectionType);
	}

	@Override
	public Double isLastDCSelectableValue(DataCollectionTypeSelect dataCollectionTypeSelect) {
		// Returns a count from the selectDCSelectableValueCount statement for the given value,
		// cast to Double.
		return (Double)getSqlMapClientTemplate().queryForObject("DataCollectionTypeSelect.selectDCSelectableValueCount", dataCollectionTypeSelect);
	}
	
	@Override
	public Double selectDCSelectableValueReferenceCount(Map parameterMap) {
		// The map supplies the statement's parameters; the reference count comes back as a Double.
		return (Double)getSqlMapClientTemplate().queryForObject("DataCollectionTypeSelect.selectDCSelectableValueRefCount", parameterMap);	
	}

	@Override
	public List selectDataCollectionTypeSelectInsensitiveLineNo(DataCollectionTypeSelect dataCollectionTypeSelect) {
		return getSqlMapClientTemplate().queryForList("DataCollectionTypeSelect.selectInsensitiveLineNo", dataCollectionTypeSelect);
	}

}
