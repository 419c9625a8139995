package com.alvotor.common.dao;

import com.alvotor.common.sql.ParameterHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * An extended data event that is based on the JDBC SQL API.  
 * Raised events here are specific to a SQL query.
 */
public class SQLEvent extends DataEvent {
    // this is the db query that was queried.
    private String query;

    // these params are set per bind variable
    private List<ParameterHolder> parameters;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public List<ParameterHolder> getParameters() {
        return parameters;
    }

    /**
     * A null holder leaves any previously set list unchanged rather than clearing it. A non-null
     * holder replaces that list with a one-element list.
     */
    public void setParameters(ParameterHolder pholder) {
        if (pholder != null) {
            this.parameters = new ArrayList(1);
            this.parameters.add(pholder);
        }
    }

    public void setParameters(List<ParameterHolder> parameters) {
        this.parameters = parameters;
    }

    public String toString() {
        // With no parameters, only the query is returned, which may be null.
        if (parameters == null || parameters.size() == 0) {
            return query;
        }

        StringBuffer sb = new StringBuffer();
        // For example, the query "select x from t where id = ?" with one holder renders as that
        // query, a space, then the list in brackets, with each holder printed by its own toString.
        sb.append(query).append(' ').append(parameters);
        return sb.toString();
    }

}
