/*
 * List editor whose choices are the rows of a named DAO query run with no arguments. The list is
 * fetched again on every getChoices call, and setChoices has no effect.
 */
package com.alvotor.solumina.reporting.dashboard.components.edit;

import com.alvotor.solumina.domain.dao.DAO;

import java.util.List;

public class DataListEditor extends ListEditor {
    private String queryName;
    private DAO dao;
    
    public String getQueryName() { return queryName; }
    public void setQueryName(String queryName) { this.queryName = queryName; }
    
    public DAO getDao() { return dao; }
    public void setDao(DAO dao) { this.dao = dao; }
    
    public List getChoices() { return executeQuery(); }
    public void setChoices(List choices) { }
    
    /**
     * dao and queryName must be set before this is called.
     */
    public List executeQuery() { return dao.findByNamedQuery(queryName, new Object[0]); }
}
