/*
 * Looks up crew members through the crew DAO and turns each result row into a CrewSearchModel that
 * carries the member's skills and assigned hours. searchCrew checks and escapes a free-text term
 * before querying, and getInitialCrewList queries by location, department and center. Both share
 * prepareCrewSearchList, which caches each user's skill and hour lookups within a single call.
 * Assignment details pass straight through from the DAO, and every public method runs in a Spring
 * transaction on the named manager.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.solumina.api.dao.ICrewDao;
import com.alvotor.solumina.api.model.CrewAssignmentModel;
import com.alvotor.solumina.api.model.CrewSearchModel;
import com.alvotor.solumina.api.service.ICrewService;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Crew Service implementation.
 */
@Service
@Transactional(transactionManager = "transactionManager")
public class CrewServiceImpl implements ICrewService {
    @Autowired
    private ICrewDao crewDao;

    @Autowired
    private IMessage message;

    @Override
    public List<CrewSearchModel> searchCrew(String term, String workLocationId) {
        // A null or empty term, or one under 3 characters such as "ab", is sent to raiseError with
        // the message key.
        if (StringUtils.isEmpty(term) || term.length() < 3) {
            message.raiseError("MFI_9939AC495D6F430ABF11D395D548BFA3");
        }
        List<CrewSearchModel> crewSearchResult = new ArrayList<>();
        // An empty location id becomes null, so the DAO receives a single form for "no location
        // filter".
        workLocationId = StringUtils.isEmpty(workLocationId) ? null : workLocationId;
        // Puts a backslash before each underscore and percent sign, then lowercases the term; for
        // example "A_B%" becomes "a\_b\%".
        term = term.replaceAll("_", "\\\\_").replaceAll("%", "\\\\%").toLowerCase();
        List<Map<String, Object>> crewList = crewDao.selectCrewSearchList(workLocationId, term);
        prepareCrewSearchList(crewSearchResult, crewList);
        return crewSearchResult;
    }

    /**
     * Returns the user's cached hours and queries the DAO only on a miss. A null DAO result is
     * stored as null, so that user is queried again the next time it appears.
     */
    private BigDecimal getCrewAssignedHours(Map<String, BigDecimal> crewAssignedHours, String userId) {
        BigDecimal assignedHours = crewAssignedHours.get(userId) == null ? crewDao.selectCrewAssignedHours(userId)
                : crewAssignedHours.get(userId);
        crewAssignedHours.put(userId, assignedHours);
        return assignedHours;
    }

    /**
     * Uses the same cache-on-miss scheme as the hours lookup; a null skills list is re-queried for
     * each row of that user.
     */
    private List<String> getCrewSkills(Map<String, List<String>> crewSkill, String userId) {
        List<String> skills = crewSkill.get(userId) == null ? crewDao.selectCrewSkills(userId) : crewSkill.get(userId);
        crewSkill.put(userId, skills);
        return skills;
    }

    @Override
    public List<CrewAssignmentModel> selectCrewAssignmentDetail(String userId) {
        return crewDao.selectCrewAssignmentDetails(userId);
    }

    @Override
    public List<CrewSearchModel> getInitialCrewList(String workLocationId, String workDeptID, String workCenterID) {
        List<CrewSearchModel> crewSearchResult = new ArrayList<>();
        // Without a location id no query runs and an empty list is returned; an empty department
        // or center id becomes null before the DAO call.
        if (StringUtils.isNotEmpty(workLocationId)) {
            List<Map<String, Object>> crewList = crewDao.selectInitialCrewList(
                    StringUtils.isEmpty(workLocationId) ? null : workLocationId,
                    StringUtils.isEmpty(workDeptID) ? null : workDeptID,
                    StringUtils.isEmpty(workCenterID) ? null : workCenterID);
            prepareCrewSearchList(crewSearchResult, crewList);
        }
        return crewSearchResult;
    }

    /**
     * Appends one model per row, in crewList order. Rows that share a USERID reuse that user's
     * skills and hours from the local maps, so each user with non-null results costs at most one
     * skills query and one hours query per call.
     */
    private void prepareCrewSearchList(List<CrewSearchModel> crewSearchResult, List<Map<String, Object>> crewList) {
        Map<String, List<String>> crewSkill = new HashMap<>();
        Map<String, BigDecimal> crewAssignedHours = new HashMap<>();
        for (Iterator<Map<String, Object>> crewItr = crewList.iterator(); crewItr.hasNext();) {
            Map<String, Object> crewMap = crewItr.next();
            String userId = (String) crewMap.get("USERID");
            List<String> skills = getCrewSkills(crewSkill, userId);
            BigDecimal assignedHours = getCrewAssignedHours(crewAssignedHours, userId);
            CrewSearchModel crewSearchBuilder = new CrewSearchModel.Builder()
                    .setCrewName((String) crewMap.get("CREW_NAME")).setUserId((String) crewMap.get("USERID"))
                    .setAsgndCenterId((String) crewMap.get("ASGND_CENTER_ID"))
                    .setWorkCenter((String) crewMap.get("WORK_CENTER")).setAsgndHours(assignedHours).setSkill(skills)
                    .build();
            crewSearchResult.add(crewSearchBuilder);
        }
    }
}
