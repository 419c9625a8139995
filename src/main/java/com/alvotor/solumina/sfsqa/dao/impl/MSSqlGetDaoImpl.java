/*
 * Reads sample plan detail values through a SQL Server table-valued function and returns its row
 * as a map.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.Map;

public class MSSqlGetDaoImpl extends GetDaoImpl {

    @SuppressWarnings("rawtypes")
	@Override
    public Map selectSampleDetailValues(String samplePlanId, String icFlag, Number orderQuantity,
            Number frequency, Number aql, Number componentQuantity) {

        // The schema prefix is put before the function name, and the function's six arguments are
        // bound positionally in the order the parameters are added below.
        String selectSql = " SELECT * FROM " + this.getSchemaPrefix() + "SFSQA_GET_SAMPLE_DETAIL_VALUS(?, ?, ?, ?, ?, ?) ";

        ParameterHolder params = new ParameterHolder();
        params.addParameter(samplePlanId);
        params.addParameter(icFlag);
        params.addParameter(orderQuantity);
        params.addParameter(frequency);
        params.addParameter(aql);
        params.addParameter(componentQuantity);
        return this.queryForMap(selectSql, params);
    }

}
