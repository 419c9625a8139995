/*
 * Stores and reads symptom types through named SQL map statements, inserting when the update
 * timestamp is null and updating otherwise. Delete first runs a count query for referencing
 * discrepancy symptoms and throws before deleting if any exist.
 */
package com.alvotor.solumina.sffnd.symptomtype;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

import org.springframework.dao.DataIntegrityViolationException;

public class SqlMapSymptomTypeDaoImpl extends BaseSqlMapClientDaoSupport implements ISymptomTypeDao {

	public void save(SymptomType symptomType) {
		if (symptomType.getUpdateTimestamp() == null){
			getSqlMapClientTemplate().insert("SymptomType.insert", symptomType);
		}else{
			getSqlMapClientTemplate().update("SymptomType.update", symptomType);
		}
	}
	
	public SymptomType select(SymptomType symptomTypeId) {
		return (SymptomType)
		getSqlMapClientTemplate().queryForObject("SymptomType.select", symptomTypeId);
	}
	@SuppressWarnings("unchecked")
	public List selectInsensitive(SymptomType symptomTypeId) {
		return getSqlMapClientTemplate().queryForList("SymptomType.selectInsensitive", symptomTypeId);
	}

	
	public void delete(SymptomType symptomType) {
        // Runs before the delete, so a referenced symptom type raises
        // DataIntegrityViolationException and no delete statement is issued.
        checkSymptomTypeConstraints(symptomType);				
		getSqlMapClientTemplate().delete("SymptomType.delete", symptomType);		
	}
	
    protected void checkSymptomTypeConstraints(SymptomType symptomType) throws DataIntegrityViolationException {
            
            checkSymptomTypeIntegrity(symptomType,"SymptomType.selectDiscrepancySymptom");          
    }

    protected void checkSymptomTypeIntegrity(SymptomType symptomType, String queryId) throws DataIntegrityViolationException {
            // The count comes back as a Double, so the statement's result must map to Double; for
            // a count of 2.0, intValue gives 2 and the check throws.
            Double hasRecord = (Double)getSqlMapClientTemplate().queryForObject(queryId, symptomType);
            if(hasRecord.intValue() > 0){
                    throw new DataIntegrityViolationException("Foreign key violation");
            }
    }	


}
