/*
 * Implements the crew lookups by running named queries through the shared hibernateDAO bean. Each
 * method names a query, binds its arguments, and returns rows as column maps, plain values or
 * CrewAssignmentModel instances.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.ICrewDao;
import com.alvotor.solumina.api.model.CrewAssignmentModel;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class CrewDaoImpl implements ICrewDao {

    @Autowired
    @Qualifier("hibernateDAO")
    private DAO dao;

    @Override
    public List<Map<String, Object>> selectCrewSearchList(String userLocation, String searchTerm) {
        NamedQuery query = new NamedQuery("Crew.selectCrewSearchList");
        query.setParameterNames("LOCATION_ID", "TERM");
        // Wraps the term in % on both sides, so "bolt" is bound as "%bolt%". Through string
        // concatenation, a null term becomes the text "%null%".
        query.setParameterValues(userLocation, "%" + searchTerm + "%");
        return dao.findByNamedQuery(query, true);
    }

    @Override
    public List<String> selectCrewSkills(String userid) {
        // This overload passes userid positionally instead of through a parameter name.
        return dao.findByNamedQuery("Crew.selectCrewSkills", userid);
    }

    @Override
    public BigDecimal selectCrewAssignedHours(String userid) {
        // Takes only the first row. An empty result gives BigDecimal.ZERO, and the cast expects
        // the query to yield a BigDecimal.
        return (BigDecimal) dao.findByNamedQuery("Crew.selectCrewAssignedHours", userid).stream().findFirst().orElse(BigDecimal.ZERO);
    }

    @Override
    public List<CrewAssignmentModel> selectCrewAssignmentDetails(String userid) {
        NamedQuery query = new NamedQuery("Crew.selectCrewAssignmentDetails");
        query.setParameterNames("USERID");
        query.setParameterValues(userid);
        return dao.findByNamedQuery(query, CrewAssignmentModel.class);
    }

    @Override
    public List<Map<String, Object>> selectInitialCrewList(String userLocation, String departmentId, String centerID) {
        NamedQuery query = new NamedQuery("Crew.selectInitialCrewList");
        // Names and values pair in the same order: LOCATION_ID takes userLocation, DEPARTMENT_ID
        // takes departmentId, and CENTER_ID takes centerID.
        query.setParameterNames("LOCATION_ID", "DEPARTMENT_ID", "CENTER_ID");
        query.setParameterValues(userLocation, departmentId, centerID);
        return dao.findByNamedQuery(query, true);
    }

}
