package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * Oracle-specific overrides of the step DAO. Revisions are stored as text and converted with
 * TO_NUMBER for arithmetic.
 */
public class OracleStepDaoImpl extends StepDaoImpl {

    /**
     * Obtains the object id of the object with the supplied object tag whose revision
     *  is one less than the revision of the object with the supplied object id
     *  
     * @param objectId object id of object to search on 
     * @param objectTag object tag of object to search on
     * 
     * @return String representing the object_id of the previous revision that matches 
     *          the object id and object_tag of the object being searched for 
     * 
     */
    public String selectLatestCompleteRevisionObjectId(String objectId, String objectTag) {

        // The subquery looks up the revision of objectId and subtracts one. For example, a
        // revision of "3" finds the same-tag object at revision 2. A non-numeric OBJECT_REV makes
        // TO_NUMBER fail, and revision 1 looks for revision 0.
        StringBuffer select = new StringBuffer()
            .append("SELECT ").append("    A.OBJECT_ID ")
            .append("FROM ").append("    SFCORE_MM_OBJECT A ")
            .append("WHERE ")
            .append("    A.OBJECT_TAG = ? AND ")
            .append("    A.OBJECT_REV = ( ") 
            .append("        SELECT TO_NUMBER(X.OBJECT_REV)-1 FROM SFCORE_MM_OBJECT X WHERE X.OBJECT_ID = ? ) ");
        
        // Bind order is the tag first, then the object id used inside the subquery.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(objectTag);
        params.addParameter(objectId);
        
        return queryForString(select.toString(), params);
    }

    
    /**
     * Selects the previous revision of the given object when the given object is not COMPLETE
     * @param objectId 
     * @return list of hash maps containing NEW_OBJECT_ID (previous revision) and OLD_OBJECT_ID (given object)
     */
    public List getLatestAuthoredObject(String objectId){
      // This self-join pairs the given object B with A of the same tag and exactly one lower
      // numeric revision. No row is returned when B is already COMPLETE or has no predecessor.
      StringBuffer selectSql = new StringBuffer()
      .append(" SELECT A.OBJECT_ID AS NEW_OBJECT_ID, ")
      .append("        B.OBJECT_ID AS OLD_OBJECT_ID ")
      .append("   FROM SFCORE_MM_OBJECT A, SFCORE_MM_OBJECT B ")
      .append("  WHERE B.OBJECT_ID = ? ")
      .append("    AND B.STATUS != ? ")
      .append("    AND A.OBJECT_TAG = B.OBJECT_TAG ")
      .append("    AND TO_NUMBER(A.OBJECT_REV) + 1 = TO_NUMBER(B.OBJECT_REV) ");
      
      ParameterHolder parameters = new ParameterHolder();
      parameters.addParameter(objectId);
      parameters.addParameter("COMPLETE");    
      
        return queryForList(selectSql.toString(), parameters); 
    }
    
}
