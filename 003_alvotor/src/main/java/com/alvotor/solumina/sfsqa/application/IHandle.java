package com.alvotor.solumina.sfsqa.application;

import java.util.List;
import java.util.Map;

/**
 * IHandle. Handle Interface.
 */

public interface IHandle {

    /**
     * The where clause is passed in as a String alongside the table and column names.
     */
    public Map handleSwitchingLogic(final String tableName, final String columnName, final String functionName, final Number transactionRevisionNumber,
            final String transactionRevisionField, final String whereClause);

    /**
     * Differs from the first overload by naming separate identifier and name fields plus an
     * identifier value.
     */
    public Map handleSwitchingLogic(final String tableName, final String identifierField, final String nameField, final String identifierValue, final Number transactionRevisionNumber,
            final String transactionRevisionField, final String whereClause);

    /**
     * This form works from a UI component and a typed List of Maps of child names and values, not
     * from table names.
     */
    public Map handleSwitchingLogic(final String uiComponentIdentifier, final List<Map> uiChildPnamesAndValues, final String formDataServiceRule);

}
