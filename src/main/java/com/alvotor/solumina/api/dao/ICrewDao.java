/*
 * Declares the crew lookups: a search by location and term, a user's skills, assigned hours and
 * assignment details, and an initial crew list narrowed by location, department and center.
 */
package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.api.model.CrewAssignmentModel;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface ICrewDao {

    List<Map<String, Object>> selectCrewSearchList(String userLocation, String searchTerm);

    List<String> selectCrewSkills(String userid);

    BigDecimal selectCrewAssignedHours(String userid);

    List<CrewAssignmentModel> selectCrewAssignmentDetails(String userid);

    List<Map<String, Object>> selectInitialCrewList(String userLocation, String departmentId, String centerID);

}
