/*
 * Reads and updates 3D model object rows in SFFND_3DMODEL_OBJECTS_V, each statement keyed by
 * OBJECT_ID. Each method builds SQL with positional ? markers, fills a ParameterHolder in matching
 * order, and passes both to queryForMap or update from JdbcDaoSupport. The two update overloads
 * differ in scope: one sets ten columns, the other only part number, part change, item type and
 * subtype.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IThreeDModelsDao;

import java.util.Map;

public class ThreeDModelsDaoImpl extends JdbcDaoSupport implements IThreeDModelsDao {
    @Override
    @SuppressWarnings("PMD.AvoidUsingSql")
    // CHECKSTYLE IGNORE LineLength
    public Map selectThreeDModelObjects(String objectId) {
        // Selects ten columns for one OBJECT_ID, which is bound as the only parameter, and returns
        // the row as a Map from queryForMap.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    PART_NO, ").append("    PART_CHG, ")
                .append("    ENGINEERING_REV, ").append("    PROGRAM, ").append("    MODEL, ").append("    ITEM_TYPE, ")
                .append("    OPER_NO, ").append("    LOCATION, ").append("    CUSTOMER, ").append("    ITEM_SUBTYPE ")
                .append("FROM  ").append("    SFFND_3DMODEL_OBJECTS_V ").append("WHERE ").append("    OBJECT_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(objectId);

        return queryForMap(selectSql.toString(), parameters);
    }

    @Override
    @SuppressWarnings("PMD.AvoidUsingSql")
    // CHECKSTYLE IGNORE LineLength
    public int updateThreeDModelObjects(String itemNumber, String itemChange, String itemType, String itemSubtype,
            String engineeringRevision, String program, String model, String operationNumber, String location,
            String customer, String objectId) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFFND_3DMODEL_OBJECTS_V ")
                .append("SET  ").append("    PART_NO = ?, ").append("    PART_CHG = ?, ")
                .append("    ENGINEERING_REV = ?, ").append("    PROGRAM = ?, ").append("    MODEL = ?, ")
                .append("    ITEM_TYPE = ?, ").append("    OPER_NO = ?, ").append("    LOCATION = ?, ")
                .append("    CUSTOMER = ? , ").append("    ITEM_SUBTYPE = ? ").append("WHERE ")
                .append("    OBJECT_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();

        // Parameters bind by position to the SET clause, not in argument order: itemType is the
        // third argument but binds sixth for ITEM_TYPE, and itemSubtype binds tenth. Changing the
        // SQL or these calls without the other would write values into the wrong columns.
        parameters.addParameter(itemNumber);
        parameters.addParameter(itemChange);
        parameters.addParameter(engineeringRevision);
        parameters.addParameter(program);
        parameters.addParameter(model);
        parameters.addParameter(itemType);
        parameters.addParameter(operationNumber);
        parameters.addParameter(location);
        parameters.addParameter(customer);
        parameters.addParameter(itemSubtype);
        parameters.addParameter(objectId);

        return update(updateSql.toString(), parameters);
    }

    @Override
    @SuppressWarnings("PMD.AvoidUsingSql")
    // CHECKSTYLE IGNORE LineLength
    public int updateThreeDModelObjects(String itemNumber, String itemChange, String itemType, String itemSubtype,
            String objectId) {
        // Sets four columns and leaves engineering revision, program, model, operation, location
        // and customer unchanged.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFFND_3DMODEL_OBJECTS_V ")
                .append("SET  ").append("    PART_NO = ?, ").append("    PART_CHG = ?, ").append("    ITEM_TYPE = ?, ")
                .append("    ITEM_SUBTYPE = ? ").append("WHERE ").append("    OBJECT_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();

        // Here the argument order already matches the SET clause, with objectId last for the WHERE
        // clause.
        parameters.addParameter(itemNumber);
        parameters.addParameter(itemChange);
        parameters.addParameter(itemType);
        parameters.addParameter(itemSubtype);
        parameters.addParameter(objectId);

        return update(updateSql.toString(), parameters);
    }

}
