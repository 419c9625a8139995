package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.CrewAssignmentModel;
import com.alvotor.solumina.api.model.CrewSearchModel;

import java.util.List;

/**
 * Crew Services.
 */
public interface ICrewService {
	/**
	 * Searches the passed crew term against the crews at passed workLocationId.
	 * 
	 * @param term
	 *            for crew search
	 * @param workLocationId
	 *            for crew search
	 * @return List of crew search results
	 */
	List<CrewSearchModel> searchCrew(String term, String workLocationId);

	/**
	 * Search crew assignment detail.
	 * 
	 * @param userId
	 * @return List<CrewAssignmentModel>
	 */
	List<CrewAssignmentModel> selectCrewAssignmentDetail(String userId);

	/**
	 * Retrieves default crew list based on passed crew term against the crews
	 * at passed workLocationId , workDeptID and workCenterID.
	 * 
	 * @param workLocationId
	 * @param workDeptID
	 * @param workCenterID
	 * @return List of crew search results
	 */
	List<CrewSearchModel> getInitialCrewList(String workLocationId, String workDeptID, String workCenterID);
}
