/*
 * Reads and writes the FCF_OBJCLASS_VCH1 and FCF_OBJCLASS_VCH2 values of an object's
 * SFFND_OBJECT_CLASSIFICATION row; the update sets the same two columns that the select returns.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IDirectNumericControlDao;

import java.util.Map;

public class DirectNumericControlDaoImpl extends JdbcDaoSupport implements IDirectNumericControlDao {

    @Override
    public Map selectObjectClassificationInfo(String objectId, String classification) {
        // The join to SFCORE_MM_OBJECT limits results to objects whose classification equals the
        // given value. Parameters are bound classification first and objectId second, reversing
        // the method signature to match placeholder order.
        StringBuffer selectSql = new StringBuffer().append("SELECT ")
        .append("    C.FCF_OBJCLASS_VCH1, ")
        .append("    C.FCF_OBJCLASS_VCH2, ")
        .append("    C.SECURITY_GROUP ")
        .append("FROM  ")
        .append("   SFFND_OBJECT_CLASSIFICATION C,SFCORE_MM_OBJECT M ")
        .append("WHERE ")
        .append("    C.OBJECT_ID = M.OBJECT_ID AND ")
        .append("    M.CLASSIFICATION= ? AND ")
        .append("    C.OBJECT_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(classification);
        parameters.addParameter(objectId);
        return queryForMap(selectSql.toString(), parameters);
      
    }

    @Override
    public int updateDirectNumericControlObjects(String machineNumber, String machineChg, String objectId) {
        
        // Stores the machine number in VCH1 and the machine change in VCH2 for the object. Unlike
        // the select, there is no classification filter here. It returns the int from the
        // inherited update helper.
        StringBuffer updateSql = new StringBuffer()
        .append("UPDATE ")
        .append("    SFFND_OBJECT_CLASSIFICATION ")
        .append("SET  ")
        .append("    FCF_OBJCLASS_VCH1 = ?, ")
        .append("    FCF_OBJCLASS_VCH2 = ? ")
        .append("WHERE ")
        .append("    OBJECT_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(machineNumber);
        parameters.addParameter(machineChg);
        parameters.addParameter(objectId);
        return update(updateSql.toString(), parameters);
    }

}
