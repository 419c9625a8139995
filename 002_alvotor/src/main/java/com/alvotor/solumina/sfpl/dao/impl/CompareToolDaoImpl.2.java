package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public abstract class CompareToolDaoImpl extends JdbcDaoSupport implements ICompareToolDao {

    @Override
    public List selectDistinctOperationNumbersAltLog(String fromOrderId, String toOrderId, Number stepKey, String fromAltId, String toAltId, Number compareOperKey) {

        StringBuilder selectSql = new StringBuilder();

        selectSql.append("SELECT ");
        selectSql.append("    DISTINCT OPER_NO ");
        selectSql.append("FROM ( ");
        selectSql.append("    SELECT ");
        selectSql.append("        OPER_NO ");
        selectSql.append("    FROM ");
        selectSql.append("        SFWID_OPER_DESC_ALT  A  ");
        selectSql.append("    WHERE ");
        selectSql.append("        ORDER_ID = ? AND ");
        selectSql.append("        OPER_KEY = ? AND ");
            selectSql.append("        STEP_KEY = ? AND ");
            selectSql.append("        COMPLETE_ALT_ID = ? ");
        selectSql.append("    UNION ALL ");
        selectSql.append("    SELECT ");
        selectSql.append("        OPER_NO  ");
        selectSql.append("    FROM ");
        selectSql.append("        SFWID_OPER_DESC_ALT  A  ");
        selectSql.append("    WHERE ");
        selectSql.append("        ORDER_ID = ? AND ");
        selectSql.append("        OPER_KEY = ? AND ");
            selectSql.append("        STEP_KEY = ? AND ");
            selectSql.append("        COMPLETE_ALT_ID = ? ");
        selectSql.append(") X ");
        selectSql.append("ORDER BY ");
        selectSql.append("    OPER_NO ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(fromOrderId);
        params.addParameter(compareOperKey);
        params.addParameter(stepKey);
        params.addParameter(fromAltId);
        params.addParameter(toOrderId);
        params.addParameter(compareOperKey);
        params.addParameter(stepKey);
        params.addParameter(toAltId);

        List list = queryForList(selectSql.toString(), params);
        return list;

    }

    @Override
    public List selectDistinctOperationNumbers(String orderId, Number stepKey, String planId, Number planVersion, Number planRevision, Number planAlterations) {

        StringBuilder selectSql = new StringBuilder();

        selectSql.append("SELECT ");
        selectSql.append("    DISTINCT OPER_NO ");
        selectSql.append("FROM ( ");
        selectSql.append("    SELECT ");
        selectSql.append("        OPER_NO ");
        selectSql.append("    FROM ");
        selectSql.append("        SFWID_OPER_DESC  A  ");
        selectSql.append("    WHERE ");
        selectSql.append("        ORDER_ID = ? AND ");
        selectSql.append("        STEP_KEY = ? ");
        selectSql.append("    UNION ALL ");
        selectSql.append("    SELECT ");
        selectSql.append("        A.OPER_NO ");
        selectSql.append("    FROM ");
        selectSql.append("        SFPL_OPERATION_REV  A,  ");
        selectSql.append("    \tSFPL_OPERATION_DESC B  ");
        selectSql.append("    WHERE ");
        selectSql.append("        A.PLAN_ID = ? AND ");
        selectSql.append("        A.PLAN_VERSION = ? AND ");
        selectSql.append("        A.PLAN_REVISION = ? AND ");
        selectSql.append("        A.PLAN_ALTERATIONS = ? AND ");
        selectSql.append("        A.PLAN_ID = B.PLAN_ID AND  ");
        selectSql.append("    \tA.OPER_KEY = B.OPER_KEY AND  ");
        selectSql.append("    \tA.OPER_UPDT_NO = B.OPER_UPDT_NO ");
        selectSql.append(") X ");
        selectSql.append("ORDER BY ");
        selectSql.append("    OPER_NO ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(stepKey);
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
       
        List list = queryForList(selectSql.toString(), params);
        return list;

    }

    @Override
    public Map selectOperationNumberExists(String operationNumber, String planId, Number planVersion, Number planRevision, Number planAlterations) {
        StringBuilder selectSql = new StringBuilder();

        selectSql.append(" SELECT  ");
        selectSql.append(" \t? AS DUMMY_COL, SECURITY_GROUP, B.OPER_KEY, B.OPER_UPDT_NO ");
        selectSql.append(" FROM  ");
        selectSql.append(" \tSFPL_OPERATION_REV A, ");
        selectSql.append(" \tSFPL_OPERATION_DESC B LEFT OUTER JOIN ");
        selectSql.append(" \tSFCORE_MM_OBJECT C ");
        selectSql.append("   ON B.STDOPER_OBJECT_ID = C.OBJECT_ID ");
        selectSql.append(" WHERE A.PLAN_ID          = ? ");
        selectSql.append("   AND A.PLAN_VERSION     = ? ");
        selectSql.append("   AND A.PLAN_REVISION    = ? ");
        selectSql.append("   AND A.PLAN_ALTERATIONS = ? ");
        selectSql.append("   AND B.OPER_NO = ? ");
        selectSql.append("   AND A.PLAN_ID = B.PLAN_ID ");
        selectSql.append("   AND A.OPER_KEY = B.OPER_KEY ");
        selectSql.append("   AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

        ParameterHolder params = new ParameterHolder();

        params.addParameter("X");

        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);

        params.addParameter(operationNumber);

        List list = queryForList(selectSql.toString(), params);
        
        if (CollectionUtils.isNotEmpty(list)) {
            return (Map)list.get(0);
        }
    
        return null;
    }

    @Override
    public Map selectOperationNumberExists(String operationNumber, String orderId, Number stepKey)  {
        StringBuilder selectSql = new StringBuilder();

        selectSql.append("SELECT ");
        selectSql.append("    ? AS DUMMY_COL, B.SECURITY_GROUP, A.OPER_KEY, A.STEP_KEY, A.OPER_UPDT_NO ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_DESC A ");
        selectSql.append("LEFT OUTER JOIN ");
        selectSql.append(" \tSFCORE_MM_OBJECT B ");
        selectSql.append(" ON A.STDOPER_OBJECT_ID = B.OBJECT_ID ");
        selectSql.append("WHERE ");
        selectSql.append("    OPER_NO = ? AND ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    STEP_KEY = ? ");

        ParameterHolder params = new ParameterHolder();

        params.addParameter("X");

        params.addParameter(operationNumber);
        params.addParameter(orderId);
        params.addParameter(stepKey);

        List list = queryForList(selectSql.toString(), params);
        
        if (CollectionUtils.isNotEmpty(list)) {
            return (Map)list.get(0);
        }
    
        return null;
    }

    @Override
    public boolean selectOperationNumberExistsAltLog(String operationNumber, String orderId, Number stepKey, String altId)  {
        StringBuilder selectSql = new StringBuilder();

        selectSql.append("SELECT ");
        selectSql.append("    ? ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_DESC_ALT ");
        selectSql.append("WHERE ");
        selectSql.append("    OPER_NO = ? AND ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    STEP_KEY = ? AND ");
        selectSql.append("    COMPLETE_ALT_ID = ? ");

        ParameterHolder params = new ParameterHolder();

        params.addParameter("X");

        params.addParameter(operationNumber);
        params.addParameter(orderId);
        params.addParameter(stepKey);
        params.addParameter(altId);

        // Only care if a record exists one way or the other, not about what the actual record is.
        List list = queryForList(selectSql.toString(), params);
        
        if (list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Map selectOperationNumberExistsAltLog2(String operationNumber, String orderId, Number stepKey, String altId)  {
        StringBuilder selectSql = new StringBuilder();

        selectSql.append("SELECT ");
        selectSql.append("    ? AS DUMMY_COL, C.SECURITY_GROUP, B.OPER_KEY, B.STEP_KEY, B.OPER_UPDT_NO ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_DESC_ALT B LEFT OUTER JOIN ");
        selectSql.append(" \tSFCORE_MM_OBJECT C ");
        selectSql.append("   ON B.STDOPER_OBJECT_ID = C.OBJECT_ID ");
        selectSql.append("WHERE ");
        selectSql.append("    OPER_NO = ? AND ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    STEP_KEY = ? AND ");
        selectSql.append("    COMPLETE_ALT_ID = ? ");

        ParameterHolder params = new ParameterHolder();

        params.addParameter("X");

        params.addParameter(operationNumber);
        params.addParameter(orderId);
        params.addParameter(stepKey);
        params.addParameter(altId);

        List list = queryForList(selectSql.toString(), params);
        
        if (CollectionUtils.isNotEmpty(list)) {
            return (Map)list.get(0);
        }
    
        return null;
    }

    @Override
    public Map selectOperationHeaderData(String operationNumber, String planId, Number planVersion, Number planRevision, Number planAlterations) {

        StringBuilder selectSql = new StringBuilder();

        selectSql.append("SELECT ");
        selectSql.append("    A.OPER_NO, ");
        selectSql.append("    A.OPER_UPDT_NO, ");
        selectSql.append("    A.OPER_STATE, ");
        selectSql.append("    A.OPER_TITLE, ");
        selectSql.append("    A.PLND_DEPARTMENT_ID, ");
        selectSql.append("    CASE WHEN A.PLND_DEPARTMENT_ID IS NULL THEN NULL ");
        selectSql.append("    ELSE (SELECT WORK_DEPT FROM SFFND_WORK_DEPT_DEF DEPT ");
        selectSql.append("          WHERE DEPT.LOCATION_ID = A.PLND_LOCATION_ID ");
        selectSql.append("            AND DEPT.DEPARTMENT_ID = A.PLND_DEPARTMENT_ID) END AS PLND_WORK_DEPT, ");
        selectSql.append("    A.PLND_CENTER_ID, ");
        selectSql.append("    CASE WHEN A.PLND_CENTER_ID IS NULL THEN NULL ");
        selectSql.append("    ELSE (SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF CEN ");
        selectSql.append("          WHERE CEN.LOCATION_ID = A.PLND_LOCATION_ID ");
        selectSql.append("            AND CEN.DEPARTMENT_ID = A.PLND_DEPARTMENT_ID  ");
        selectSql.append("            AND CEN.CENTER_ID = A.PLND_CENTER_ID) END AS PLND_WORK_CENTER, ");
        selectSql.append("    A.PLND_MACHINE_NO, ");
        selectSql.append("    A.OPER_TYPE, ");
        selectSql.append("    A.OPER_OPT_FLAG, ");
        selectSql.append("    A.OSP_FLAG, ");
        selectSql.append("    CASE WHEN A.SUPPLIER_CODE IS NULL THEN NULL ");
        selectSql.append("    ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = A.SUPPLIER_CODE) END AS SUPPLIER_CODE, ");
        selectSql.append("    A.AUTO_COMPLETE_FLAG, ");
        selectSql.append("    A.AUTO_START_FLAG, ");
        selectSql.append("    A.OCCUR_RATE, ");
        selectSql.append("    A.OSP_DAYS, ");
        selectSql.append("    A.OSP_COST_PER_UNIT, ");
        selectSql.append("    A.PLND_LOCATION_ID, ");
        selectSql.append("    CASE WHEN A.PLND_LOCATION_ID IS NULL THEN NULL ");
        selectSql.append("    ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = A.PLND_LOCATION_ID) END AS PLND_WORK_LOC, ");
        selectSql.append("    A.TEST_TYPE, ");
        selectSql.append("    B.EXTERNAL_PLM_NO, ");
        selectSql.append("    B.EXTERNAL_ERP_NO, ");
        selectSql.append("    A.SEQ_STEPS_FLAG, ");
        selectSql.append("    A.STDOPER_OBJECT_ID, ");
        selectSql.append("    E.STDOPER_PLAN_ID, ");
        selectSql.append("    E.STDOPER_PLAN_VER, ");
        selectSql.append("    E.STDOPER_PLAN_REV, ");
        selectSql.append("    E.STDOPER_PLAN_ALT, ");
        selectSql.append("    A.OBJECT_ID, ");
        selectSql.append("    A.OPER_CHANGE_LEVEL, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH1, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH2, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH3, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH4, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH5, ");
        selectSql.append("    A.UCF_PLAN_OPER_NUM1, ");
        selectSql.append("    A.UCF_PLAN_OPER_NUM2, ");
        selectSql.append("    A.UCF_PLAN_OPER_FLAG1, ");
        selectSql.append("    A.UCF_PLAN_OPER_FLAG2, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH6, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH7, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH8, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH9, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH10, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH11, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH12, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH13, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH14, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH15, ");
        selectSql.append("    A.UCF_PLAN_OPER_NUM3, ");
        selectSql.append("    A.UCF_PLAN_OPER_NUM4, ");
        selectSql.append("    A.UCF_PLAN_OPER_NUM5, ");
        selectSql.append("    A.UCF_PLAN_OPER_DATE1, ");
        selectSql.append("    A.UCF_PLAN_OPER_DATE2, ");
        selectSql.append("    A.UCF_PLAN_OPER_DATE3, ");
        selectSql.append("    A.UCF_PLAN_OPER_DATE4, ");
        selectSql.append("    A.UCF_PLAN_OPER_DATE5, ");
        selectSql.append("    A.UCF_PLAN_OPER_FLAG3, ");
        selectSql.append("    A.UCF_PLAN_OPER_FLAG4, ");
        selectSql.append("    A.UCF_PLAN_OPER_FLAG5, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH255_1, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH255_2, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH255_3, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH4000_1, ");
        selectSql.append("    A.UCF_PLAN_OPER_VCH4000_2, ");
        selectSql.append("    A.EXE_ORDER, ");
        selectSql.append("    A.UNIT_PROCESSING, ");
        selectSql.append("    A.UNITS_PER_CYCLE, ");
        selectSql.append("    A.AUTO_CYCLE_FLAG, ");
        selectSql.append("    A.PRINT_LABEL, ");
        selectSql.append("    A.NUMBER_OF_LABELS, ");
        selectSql.append("    A.REPORT_ID, ");
        selectSql.append("    A.RECONCILE_SCRAP, ");
        selectSql.append("    (CASE WHEN A.ORIENTATION_FLAG = ? THEN ? ELSE ? END) AS ORIENTATION_FLAG , ");
        selectSql.append("    A.CROSS_ORDER_FLAG, ");
        selectSql.append("    A.MUST_ISSUE_PARTS_FLAG ");
        selectSql.append("FROM ");
        selectSql.append("    SFPL_OPERATION_REV  B, ");
        selectSql.append("    SFPL_OPERATION_DESC A ");
        selectSql.append("    LEFT OUTER JOIN SFFND_STDOPER E ");
        selectSql.append("    ON E.STDOPER_OBJECT_ID = A.STDOPER_OBJECT_ID ");
        selectSql.append("WHERE ");
        selectSql.append("    B.PLAN_ID = ? AND ");
        selectSql.append("    B.PLAN_VERSION = ? AND ");
        selectSql.append("    B.PLAN_REVISION = ? AND ");
        selectSql.append("    B.PLAN_ALTERATIONS = ? AND ");
        selectSql.append("    B.OPER_NO = ? AND ");
        selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
        selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
        selectSql.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

        ParameterHolder params = new ParameterHolder();
        
        params.addParameter("U");
        params.addParameter("Unit Centric");
        params.addParameter("Data Collection Centric");

        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        
        params.addParameter(operationNumber);
       
        Map map = queryForMap(selectSql.toString(), params);
        return map;

    }

}
