/*
 * Builds the supervisor dashboard data for the signed-in user. It produces summary cards with
 * operation, department and work-center counts at location, department and center level, paged
 * operation lists at each of those levels, and the detail of a single operation. Each summary
 * starts from the user's assignment rows, read through IUserLocDeptCentDao, where a row carries
 * LOCATION_ID and, when it is narrower, DEPARTMENT_ID and CENTER_ID. A getUnique method drops rows
 * already covered by a broader one, a getCount method runs one named summary query per remaining
 * row, and the partial results are then merged per location or department. The list methods look
 * up the location, department or center definition, check it for null, map the OPEN/CLOSE filter
 * to status values, and turn each result row into a SupervisorOperationInfoModel.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.api.dao.IUserLocDeptCentDao;
import com.alvotor.solumina.api.model.SupervisorOperationInfoModel;
import com.alvotor.solumina.api.model.UserLocDeptCentOperSummaryInfoModel;
import com.alvotor.solumina.api.model.UserLocDeptOperSummaryInfoModel;
import com.alvotor.solumina.api.model.UserLocOperSummaryInfoModel;
import com.alvotor.solumina.api.service.IUserLocDeptCentService;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs in a Spring transaction from the bean named transactionManager when it
 * is called through the Spring proxy. Calls between methods of this class go straight to the
 * object and run inside whatever transaction the caller already has.
 */
@Service
@Transactional(transactionManager = "transactionManager")
public class UserLocDeptCentServiceImpl implements IUserLocDeptCentService {

    /**
     * Source of every query here: assignment rows, named summary queries, definitions of
     * locations, departments and centers, paged operation lists and crew data.
     */
    @Autowired
    private IUserLocDeptCentDao userLocDeptCentDao;

    /**
     * Used only to raise error MFI_53265 when a looked-up operation, location, department or
     * center is absent.
     */
    @Autowired
    private IMessage message;

    /**
     * Location cards for the current user. It reads the assignment rows, prunes them, runs one
     * summary query per kept row, and then merges the partial rows so there is one card per
     * location.
     */
    @Override
    public List<UserLocOperSummaryInfoModel> getUserLocationOperSummaryCount() {

        // The user name from ContextUtil serves as the user id for every DAO call below.
        String userId = ContextUtil.getUsername();
        // Pruning before counting means a location is not queried both as a whole and again
        // through one of its departments or centers.
        List<Map<String, String>> locationList = getUniqueLocationList(userLocDeptCentDao.getUserLocations(userId));
        // This can return several partial models for one location, for example one per kept
        // department or center row.
        List<UserLocOperSummaryInfoModel> initalList = getCountOfLocationList(userId, locationList);
        // The merge step is required because the partial list can hold a location more than once.
        return syncCountsWithLocations(initalList);
    }

    /**
     * Groups the partial rows by location. For each distinct WorkLocationId it collects the set of
     * DepartmentIds seen there, which can include null or empty when a row came from the
     * location-wide query. For rows (L1,D1), (L1,D2), (L2,null) the map is L1→{D1,D2}, L2→{null}.
     */
    private List<UserLocOperSummaryInfoModel> syncCountsWithLocations(List<UserLocOperSummaryInfoModel> initialList) {
        Set<String> locationSet = new HashSet<>();
        Map<String, Set<String>> locationDept = new HashMap<>();
        for (UserLocOperSummaryInfoModel obj : initialList) {
            locationSet.add(obj.getWorkLocationId());
        }
        for (String locationId : locationSet) {
            Set<String> departmentSet = new HashSet<>();
            for (UserLocOperSummaryInfoModel modelObj : initialList) {
                if (modelObj.getWorkLocationId().equals(locationId)) {
                    departmentSet.add(modelObj.getDepartmentId());
                }
            }
            locationDept.put(locationId, departmentSet);
        }
        // Each set holds at least one entry, because it is built from rows of that location.
        return removeDuplicateLocations(initialList, locationDept);

    }

    /**
     * Produces one summary model per location from the grouped map, summing operation and center
     * counts and setting the department count. Example: L2 rows (D2, ops 5, centers 2) and (D3,
     * ops 3, centers 1) give deptSet {D2,D3}, so departmentCount 2, centerCount 3 and
     * operationCount 8. The output order follows HashMap iteration, not the input order.
     */
    private List<UserLocOperSummaryInfoModel> removeDuplicateLocations(List<UserLocOperSummaryInfoModel> initalList, Map<String, Set<String>> locationDept) {
        List<UserLocOperSummaryInfoModel> finalList = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : locationDept.entrySet()) {
            String locationId = entry.getKey();
            Set<String> deptSet = entry.getValue();
            int oprationCount = 0;
            int centerCount = 0;
            int departmentCount = 0;
            String locationName = "";
            // A null or empty department id marks a location-wide row. For that entry, every row
            // of the location matches the sum test below, and the department count is taken from
            // the row's TotalWorkDepartment instead of the set size.
            for (String departmentId : deptSet) {
                // The default is the number of distinct department ids at this location; it is
                // overridden below when a location-wide row exists.
                departmentCount = deptSet.size();
                for (UserLocOperSummaryInfoModel obj : initalList) {
                    if (obj.getWorkLocationId().equals(locationId) && (StringUtils.isEmpty(departmentId) || departmentId.equals(obj.getDepartmentId()))) {
                        centerCount += obj.getTotalWorkCenter();
                        oprationCount += obj.getTotalOperation();
                        // If rows of one location carry different names, the last matching row
                        // wins.
                        locationName = obj.getWorkLocationName();
                    }
                    if (obj.getWorkLocationId().equals(locationId) && StringUtils.isEmpty(departmentId)) {
                        departmentCount = obj.getTotalWorkDepartment();
                    }
                }
            }
            // The department id is null because this card summarises a whole location.
            finalList.add(new UserLocOperSummaryInfoModel(locationId, locationName, null, oprationCount, departmentCount, centerCount));
        }
        return finalList;
    }

    /**
     * Runs one summary query per kept assignment row, choosing the query by how specific the row
     * is, and concatenates all the results. The parameter-name and parameter-value arrays are
     * paired by position, so both must keep the same length and order.
     */
    private List<UserLocOperSummaryInfoModel> getCountOfLocationList(String userId, List<Map<String, String>> locationList) {
        List<UserLocOperSummaryInfoModel> initialList = new ArrayList<>();
        for (Map<String, String> locations : locationList) {
            // A row with both department and center is counted for that center only.
            if (null != locations.get("DEPARTMENT_ID") && null != locations.get("CENTER_ID")) {
                initialList
                        .addAll(userLocDeptCentDao.getInitialListForLocationCard(
                                userId, "SupervisorView.getWorkLocationSummaryInfoWithDeptCent",
                                new String[] { "USERID", "LOCATION_ID", "DEPARTMENT_ID", "CENTER_ID" },
                                new Object[] { userId, locations.get("LOCATION_ID"), locations.get("DEPARTMENT_ID"),
                                        locations.get("CENTER_ID") }));
            } else if (null != locations.get("DEPARTMENT_ID")) {
                // A row with a department but no center is counted for the whole department.
                initialList
                        .addAll(userLocDeptCentDao.getInitialListForLocationCard(userId,
                                "SupervisorView.getWorkLocationSummaryInfoWithDept",
                                new String[] { "USERID", "LOCATION_ID", "DEPARTMENT_ID" },
                                new Object[] { userId, locations.get("LOCATION_ID"), locations.get("DEPARTMENT_ID") }));
            } else {
                // Only rows with neither id reach this branch, because getUniqueLocationList
                // already dropped rows that have a center but no department.
                initialList.addAll(userLocDeptCentDao.getInitialListForLocationCard(userId, "SupervisorView.getWorkLocationSummaryInfo",
                        new String[] { "USERID", "LOCATION_ID" }, new Object[] { userId, locations.get("LOCATION_ID") }));
            }
        }
        return initialList;
    }

    /**
     * Removes assignment rows already covered by a broader row at the same location. Kept rows
     * come out in the order location-level, then department-level, then center-level. Rows with
     * CENTER_ID but no DEPARTMENT_ID match none of the three filters and are discarded. Example:
     * (L1,-,-), (L1,D1,-), (L2,D2,-), (L2,D2,C1), (L2,D3,C2) yields (L1), (L2,D2), (L2,D3,C2).
     */
    private List<Map<String, String>> getUniqueLocationList(List<Map<String, String>> locationDataList) {
        List<Map<String, String>> locationLevelList = locationDataList.stream()
                .filter(locationData -> locationData.get("DEPARTMENT_ID") == null && locationData.get("CENTER_ID") == null)
                .collect(Collectors.toList());
        List<Map<String, String>> departmentLevelList = locationDataList.stream()
                .filter(departmentData -> departmentData.get("DEPARTMENT_ID") != null && departmentData.get("CENTER_ID") == null)
                .collect(Collectors.toList());
        List<Map<String, String>> centerLevelList = locationDataList.stream()
                .filter(centerData -> centerData.get("DEPARTMENT_ID") != null && centerData.get("CENTER_ID") != null).collect(Collectors.toList());

        List<Map<String, String>> finalLocationsList = new ArrayList<>();

        finalLocationsList.addAll(locationLevelList);
        // A department row survives only if its location has no location-level row.
        for (Map<String, String> locationWithDept : departmentLevelList) {
            if (locationLevelList.stream()
                    .noneMatch(locationWithoutDept -> locationWithDept.get("LOCATION_ID").equals(locationWithoutDept.get("LOCATION_ID")))) {
                finalLocationsList.add(locationWithDept);
            }
        }

        List<Map<String, String>> locationsFromCenterList = new ArrayList<>();
        // A center row survives unless a kept row at its location is location-wide or names the
        // same department. Survivors are collected in a separate list, so center rows are tested
        // only against location and department rows and never suppress one another.
        for (Map<String, String> locationWithDeptCent : centerLevelList) {
            if (finalLocationsList.stream().noneMatch(finalLocations -> locationWithDeptCent.get("LOCATION_ID").equals(finalLocations.get("LOCATION_ID"))
                    && (finalLocations.get("DEPARTMENT_ID") == null
                            || locationWithDeptCent.get("DEPARTMENT_ID").equals(finalLocations.get("DEPARTMENT_ID"))))) {

                locationsFromCenterList.add(locationWithDeptCent);
            }
        }
        finalLocationsList.addAll(locationsFromCenterList);
        return finalLocationsList;
    }

    /**
     * Work-center cards for one department of one location. The location and department ids and
     * names in the result come from the department definition.
     */
    @Override
    public Map<String, Object> getUserCenterOperSummaryCount(String locationId, String deptId) {
        String userId = ContextUtil.getUsername();
        WorkDeptDef workDept = userLocDeptCentDao.selectDepartmentInfo(locationId, deptId);
        // Validation comes before the result map is built, because that step dereferences workDept
        // and its WorkLocDef.
        validateDepartment(workDept);
        // These are the user's assignment rows for this department, reduced to a single level by
        // getUniqueCenterList.
        List<Map<String, String>> centerList = getUniqueCenterList(userLocDeptCentDao.getUserWorkcenters(userId, locationId, deptId));
        List<UserLocDeptCentOperSummaryInfoModel> centerOperSummaryCountList = getAlllCountsOfCenterList(
                userId, locationId, deptId, centerList);

        Map<String, Object> finalResult = new HashMap<>();
        finalResult.put("locationId", workDept.getId().getLocationId());
        finalResult.put("locationName", workDept.getWorkLocDef().getWorkLoc());
        finalResult.put("departmentId", workDept.getId().getDepartmentId());
        finalResult.put("departmentName", workDept.getWorkDept());
        finalResult.put("summaryCountList", centerOperSummaryCountList);
        return finalResult;
    }

    /**
     * Runs the work-center summary queries for a department. A row with CENTER_ID queries that one
     * center, a row without it queries the whole department, and all results are appended in row
     * order.
     */
    public List<UserLocDeptCentOperSummaryInfoModel> getAlllCountsOfCenterList(String userId, String locationId, String departmentId,
            List<Map<String, String>> centerList) {
        List<UserLocDeptCentOperSummaryInfoModel> finalList = new ArrayList<>();
        // An empty row list still produces one department-wide query rather than an empty result.
        if (centerList.size() > 0) {
            for (Map<String, String> center : centerList) {
                if (null != center.get("CENTER_ID")) {
                    // The named query and its four parameters are passed by position, matching the
                    // USERID, LOCATION_ID, DEPARTMENT_ID and CENTER_ID name array.
                    finalList.addAll(userLocDeptCentDao.getFinalListForWorkCenterCard(userId, "SupervisorView.getWorkCenterOperSummaryInfoWTCenter",
                            new String[] { "USERID", "LOCATION_ID", "DEPARTMENT_ID", "CENTER_ID" },
                            new Object[] { userId, locationId, departmentId, center.get("CENTER_ID") }));
                } else {
                    finalList.addAll(userLocDeptCentDao.getFinalListForWorkCenterCard(userId, "SupervisorView.getWorkCenterOperSummaryInfo",
                            new String[] { "USERID", "LOCATION_ID", "DEPARTMENT_ID" },
                            new Object[] { userId, locationId, departmentId }));
                }
            }
        } else {
            finalList.addAll(userLocDeptCentDao.getFinalListForWorkCenterCard(userId, "SupervisorView.getWorkCenterOperSummaryInfo",
                    new String[] { "USERID", "LOCATION_ID", "DEPARTMENT_ID" }, new Object[] { userId, locationId, departmentId }));
        }

        return finalList;
    }

    /**
     * Chooses a single level of the user's assignment rows. The first two filters already require
     * CENTER_ID to be null, so the anyMatch tests only check for a non-empty list: location-level
     * rows win, otherwise department-level rows, otherwise center-level rows. Example: rows (D1,-)
     * and (D1,C1) give [(D1,-)], leading to one department-wide query. Rows (D1,C1) and (D1,C2)
     * give both center rows.
     */
    private List<Map<String, String>> getUniqueCenterList(List<Map<String, String>> centerDataList) {
        List<Map<String, String>> locationLevelList = centerDataList.stream()
                .filter(locationData -> locationData.get("DEPARTMENT_ID") == null && locationData.get("CENTER_ID") == null)
                .collect(Collectors.toList());
        List<Map<String, String>> departmentLevelList = centerDataList.stream()
                .filter(departmentData -> departmentData.get("DEPARTMENT_ID") != null && departmentData.get("CENTER_ID") == null)
                .collect(Collectors.toList());
        List<Map<String, String>> centerLevelList = centerDataList.stream()
                .filter(centerData -> centerData.get("DEPARTMENT_ID") != null && centerData.get("CENTER_ID") != null).collect(Collectors.toList());

        List<Map<String, String>> centerList = new ArrayList<>();

        if (locationLevelList.stream().anyMatch(center -> center.get("CENTER_ID") == null)) {
            centerList.addAll(locationLevelList);
        } else if (departmentLevelList.stream().anyMatch(center -> center.get("CENTER_ID") == null)) {
            centerList.addAll(departmentLevelList);
        } else {
            centerList.addAll(centerLevelList);
        }

        return centerList;
    }

    /**
     * Department cards for one location. It validates the location, prunes the user's department
     * assignment rows, queries each kept row, and then sums the results per department.
     */
    @Override
    public Map<String, Object> getUserDepartmentOperSummaryCount(String locationId) {
        String userId = ContextUtil.getUsername();
        WorkLocDef workLoc = userLocDeptCentDao.selectLocationInfo(locationId);
        // Checked first, so an unknown location id is reported through MFI_53265 before any
        // counting; workLoc is read again for the result map.
        validateLocation(workLoc);
        List<Map<String, String>> departmentList = getUniqueDepartmentList(userLocDeptCentDao.getUserDepartments(userId, locationId));
        // Partial rows can appear several times per department when center-level rows were kept.
        List<UserLocDeptOperSummaryInfoModel> initialList = getCountOfDepartmentList(locationId, userId, departmentList);
        // Merges the partial rows into one row per department.
        List<UserLocDeptOperSummaryInfoModel> deptOperSummaryCountList = getCountdOfDepartmentList(initialList);

        Map<String, Object> finalResult = new HashMap<>();
        finalResult.put("locationId", workLoc.getLocationId());
        finalResult.put("locationName", workLoc.getWorkLoc());
        finalResult.put("summaryCountList", deptOperSummaryCountList);
        return finalResult;
    }

    /**
     * Groups partial department rows by DepartmentId, summing center and operation counts; the
     * name comes from the last matching row. Example: (D1, ops 4, centers 1) and (D1, ops 2,
     * centers 1) become (D1, ops 6, centers 2). The output order follows HashSet iteration.
     */
    private List<UserLocDeptOperSummaryInfoModel> getCountdOfDepartmentList(List<UserLocDeptOperSummaryInfoModel> initialList) {
        List<UserLocDeptOperSummaryInfoModel> finalList = new ArrayList<>();
        Set<String> objSet = new HashSet<>();
        for (UserLocDeptOperSummaryInfoModel obj : initialList) {
            objSet.add(obj.getDepartmentId());
        }
        for (String departmentId : objSet) {
            int totalOpr = 0;
            int totalCen = 0;
            String departmentName = "";
            for (UserLocDeptOperSummaryInfoModel obj : initialList) {
                if (obj.getDepartmentId().equals(departmentId)) {
                    totalCen += obj.getCenterCount();
                    totalOpr += obj.getOperationCount();
                    departmentName = obj.getDepartmentName();
                }
            }
            finalList.add(new UserLocDeptOperSummaryInfoModel(departmentName, departmentId, totalOpr, totalCen));
        }
        return finalList;
    }

    /**
     * Same pattern as getCountOfLocationList, with the location fixed by the caller: one named
     * query per kept row, chosen by whether DEPARTMENT_ID and CENTER_ID are set.
     */
    private List<UserLocDeptOperSummaryInfoModel> getCountOfDepartmentList(String locationId, String userId, List<Map<String, String>> departmentList) {
        List<UserLocDeptOperSummaryInfoModel> initialList = new ArrayList<>();
        for (Map<String, String> department : departmentList) {
            if (null != department.get("DEPARTMENT_ID") && null != department.get("CENTER_ID")) {
                initialList.addAll(userLocDeptCentDao.getInitialListForDepartmentCard(userId,
                        "SupervisorView.getWorkDepartmentSummaryInfoWithCenter",
                        new String[] { "USERID", "LOCATION_ID", "DEPARTMENT_ID", "CENTER_ID" },
                        new Object[] { userId, locationId, department.get("DEPARTMENT_ID"), department.get("CENTER_ID") }));
            } else if (null != department.get("DEPARTMENT_ID")) {
                initialList.addAll(userLocDeptCentDao.getInitialListForDepartmentCard(userId,
                        "SupervisorView.getWorkDepartmentSummaryInfoWithDepartement", new String[] { "USERID", "LOCATION_ID", "DEPARTMENT_ID" },
                        new Object[] { userId, locationId, department.get("DEPARTMENT_ID") }));
            } else {
                // A location-wide row gives one query covering every department of the location.
                initialList.addAll(userLocDeptCentDao.getInitialListForDepartmentCard(userId, "SupervisorView.getWorkDepartmentSummaryInfo",
                        new String[] { "USERID", "LOCATION_ID" }, new Object[] { userId, locationId }));
            }
        }

        return initialList;
    }

    /**
     * Prunes department assignment rows; LOCATION_ID is not compared, so the input is taken as
     * already limited to one location. Without a location-level row, every department row is kept.
     * A center row is then kept unless a kept row has its department or none, and its center or
     * none. Example: (D1,-), (D1,C1), (D2,C2) yields (D1,-), (D2,C2).
     */
    private List<Map<String, String>> getUniqueDepartmentList(List<Map<String, String>> allList) {

        List<Map<String, String>> locationLevelList = allList.stream()
                .filter(locationData -> locationData.get("DEPARTMENT_ID") == null && locationData.get("CENTER_ID") == null)
                .collect(Collectors.toList());
        List<Map<String, String>> departmentLevelList = allList.stream()
                .filter(departmentData -> departmentData.get("DEPARTMENT_ID") != null && departmentData.get("CENTER_ID") == null)
                .collect(Collectors.toList());
        List<Map<String, String>> centerLevelList = allList.stream()
                .filter(centerData -> centerData.get("DEPARTMENT_ID") != null && centerData.get("CENTER_ID") != null).collect(Collectors.toList());

        List<Map<String, String>> filteredList = new ArrayList<>();

        // Rows with neither id mean a location-wide assignment.
        filteredList.addAll(locationLevelList);

        // Location-level rows all have a null DEPARTMENT_ID, so this test keeps a department row
        // only when locationLevelList is empty. Any location-level row therefore suppresses every
        // department row.
        for (Map<String, String> departments : departmentLevelList) {
            if (locationLevelList.stream().noneMatch(
                    locationData -> locationData.get("DEPARTMENT_ID") == null || departments.get("DEPARTMENT_ID").equals(locationData.get("DEPARTMENT_ID")))) {
                filteredList.add(departments);
            }
        }
        // Survivors are added straight to filteredList. A later center row with the same
        // department and center as an earlier kept one is therefore dropped as a repeat.
        for (Map<String, String> centers : centerLevelList) {
            if (filteredList.stream().noneMatch(centerData -> (centerData.get("DEPARTMENT_ID") == null
                    || centers.get("DEPARTMENT_ID").equals(centerData.get("DEPARTMENT_ID")))
                    && (centerData.get("CENTER_ID") == null || centers.get("CENTER_ID").equals(centerData.get("CENTER_ID"))))) {
                filteredList.add(centers);
            }
        }

        return filteredList;
    }

    /**
     * Paged operation list filtered only by status; no user id or location is passed to the DAO.
     * Compared with the other list methods, its models also carry order type, customer order
     * number, model and project.
     */
    @Override
    public Map<String, Object> getSuperviorViewOperInfo(String operStatus, String sortBy, String sortType, int index, int limit) {
        List<String> operStatusValues = null;

        // OPEN maps to ACTIVE and IN QUEUE, CLOSE maps to CLOSE, EXCLUDE and CANCEL, and anything
        // else, null included, maps to all five. The commons-lang equalsIgnoreCase is null-safe
        // and ignores case, so "open" also matches.
        if (StringUtils.equalsIgnoreCase(operStatus, "OPEN")) {
            operStatusValues = Arrays.asList("ACTIVE", "IN QUEUE");
        } else if (StringUtils.equalsIgnoreCase(operStatus, "CLOSE")) {
            operStatusValues = Arrays.asList("CLOSE", "EXCLUDE", "CANCEL");
        } else {
            operStatusValues = Arrays.asList("ACTIVE", "IN QUEUE", "CLOSE", "EXCLUDE", "CANCEL");
        }

        // sortBy, sortType, index and limit go unchanged to the DAO, which applies the sorting and
        // paging.
        List<Map<String, Object>> list = userLocDeptCentDao.selectSupervisorViewOperationsInfo(operStatusValues, sortBy, sortType, index, limit);

        List<SupervisorOperationInfoModel> userOperInfoList = new ArrayList<>();
        // A null or empty result gives an empty operationList, not an error.
        if (CollectionUtils.isNotEmpty(list)) {
            Iterator<Map<String, Object>> itr = list.iterator();
            while (itr.hasNext()) {
                Map<String, Object> userLocDeptOperInfo = itr.next();
                // The casts require String values, and a Number for OPER_KEY; any other type in
                // the row throws ClassCastException.
                SupervisorOperationInfoModel operInfoBuilder = new SupervisorOperationInfoModel.Builder()
                        .setOrderNo((String) userLocDeptOperInfo.get("ORDER_NO"))
                        .setOrderId((String) userLocDeptOperInfo.get("ORDER_ID"))
                        .setOperNo((String) userLocDeptOperInfo.get("OPER_NO"))
                        .setOperKey((Number) userLocDeptOperInfo.get("OPER_KEY"))
                        .setOperTitle((String) userLocDeptOperInfo.get("TITLE"))
                        .setPartNo((String) userLocDeptOperInfo.get("PART_NO"))
                        .setPartChg((String) userLocDeptOperInfo.get("PART_CHG"))
                        .setPartTitle((String) userLocDeptOperInfo.get("PART_TITLE"))
                        .setOrderType((String) userLocDeptOperInfo.get("ORDER_TYPE"))
                        .setCustomerOrderNo((String) userLocDeptOperInfo.get("CUSTOMER_ORDER_NO"))
                        .setModel((String) userLocDeptOperInfo.get("MODEL"))
                        .setProject((String) userLocDeptOperInfo.get("PROJECT")).build();
                userOperInfoList.add(operInfoBuilder);
            }
        }
        Map<String, Object> finalResult = new HashMap<>();
        finalResult.put("operationList", userOperInfoList);

        return finalResult;
    }

    /**
     * Operation list limited to the current user's assignments at one validated location. The
     * location id and name are added to the result alongside the list.
     */
    @Override
    public Map<String, Object> getUserLocOperInfo(String locationId, String operStatus, String sortBy, String sortType, int index, int limit) {
        String userId = ContextUtil.getUsername();
        WorkLocDef workLoc = userLocDeptCentDao.selectLocationInfo(locationId);
        // Validation runs before the query, so an unknown location id is reported through
        // MFI_53265.
        validateLocation(workLoc);
        List<String> operStatusValues = null;
        // Same status mapping as getSuperviorViewOperInfo.
        if (StringUtils.equalsIgnoreCase(operStatus, "OPEN")) {
            operStatusValues = Arrays.asList("ACTIVE", "IN QUEUE");
        } else if (StringUtils.equalsIgnoreCase(operStatus, "CLOSE")) {
            operStatusValues = Arrays.asList("CLOSE", "EXCLUDE", "CANCEL");
        } else {
            operStatusValues = Arrays.asList("ACTIVE", "IN QUEUE", "CLOSE", "EXCLUDE", "CANCEL");
        }
        // Rows are mapped to the eight-field model, without order type, customer order, model or
        // project.
        List<Map<String, Object>> list = userLocDeptCentDao.selectOperationsInfoByAssignedLoc(userId, locationId, operStatusValues, sortBy, sortType, index,
                limit);

        List<SupervisorOperationInfoModel> userOperInfoList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            Iterator<Map<String, Object>> itr = list.iterator();
            while (itr.hasNext()) {
                Map<String, Object> userLocDeptOperInfo = itr.next();
                SupervisorOperationInfoModel operInfoBuilder = new SupervisorOperationInfoModel.Builder()
                        .setOrderNo((String) userLocDeptOperInfo.get("ORDER_NO"))
                        .setOrderId((String) userLocDeptOperInfo.get("ORDER_ID"))
                        .setOperNo((String) userLocDeptOperInfo.get("OPER_NO"))
                        .setOperKey((Number) userLocDeptOperInfo.get("OPER_KEY"))
                        .setOperTitle((String) userLocDeptOperInfo.get("TITLE"))
                        .setPartNo((String) userLocDeptOperInfo.get("PART_NO"))
                        .setPartChg((String) userLocDeptOperInfo.get("PART_CHG"))
                        .setPartTitle((String) userLocDeptOperInfo.get("PART_TITLE")).build();
                userOperInfoList.add(operInfoBuilder);
            }
        }
        Map<String, Object> finalResult = new HashMap<>();
        finalResult.put("locationId", workLoc.getLocationId());
        finalResult.put("locationName", workLoc.getWorkLoc());
        finalResult.put("operationList", userOperInfoList);
        return finalResult;
    }

    /**
     * Operation list for one department of a location. The department lookup both validates the
     * ids and supplies the names returned with the list.
     */
    @Override
    public Map<String, Object> getUserLocDeptOperInfo(String locationId, String deptId, String operStatus, String sortBy, String sortType, int index,
            int limit) {
        String userId = ContextUtil.getUsername();
        WorkDeptDef workDept = userLocDeptCentDao.selectDepartmentInfo(locationId, deptId);
        // The result map below reads workDept and its WorkLocDef, so this check comes first.
        validateDepartment(workDept);
        List<String> operStatusValues = null;
        if (StringUtils.equalsIgnoreCase(operStatus, "OPEN")) {
            operStatusValues = Arrays.asList("ACTIVE", "IN QUEUE");
        } else if (StringUtils.equalsIgnoreCase(operStatus, "CLOSE")) {
            operStatusValues = Arrays.asList("CLOSE", "EXCLUDE", "CANCEL");
        } else {
            operStatusValues = Arrays.asList("ACTIVE", "IN QUEUE", "CLOSE", "EXCLUDE", "CANCEL");
        }
        // The user id, location and department all restrict the query, in addition to the status
        // and paging arguments.
        List<Map<String, Object>> list = userLocDeptCentDao.selectOperationsInfoByAssignedLocDept(userId, locationId, deptId, operStatusValues, sortBy,
                sortType, index, limit);
        List<SupervisorOperationInfoModel> userOperInfoList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            Iterator<Map<String, Object>> itr = list.iterator();
            while (itr.hasNext()) {
                Map<String, Object> userLocDeptOperInfo = itr.next();
                SupervisorOperationInfoModel operInfoBuilder = new SupervisorOperationInfoModel.Builder()
                        .setOrderNo((String) userLocDeptOperInfo.get("ORDER_NO"))
                        .setOrderId((String) userLocDeptOperInfo.get("ORDER_ID"))
                        .setOperNo((String) userLocDeptOperInfo.get("OPER_NO"))
                        .setOperKey((Number) userLocDeptOperInfo.get("OPER_KEY"))
                        .setOperTitle((String) userLocDeptOperInfo.get("TITLE"))
                        .setPartNo((String) userLocDeptOperInfo.get("PART_NO"))
                        .setPartChg((String) userLocDeptOperInfo.get("PART_CHG"))
                        .setPartTitle((String) userLocDeptOperInfo.get("PART_TITLE")).build();
                userOperInfoList.add(operInfoBuilder);
            }
        }
        Map<String, Object> finalResult = new HashMap<>();
        finalResult.put("locationId", workDept.getId().getLocationId());
        finalResult.put("locationName", workDept.getWorkLocDef().getWorkLoc());
        finalResult.put("departmentId", workDept.getId().getDepartmentId());
        finalResult.put("departmentName", workDept.getWorkDept());
        finalResult.put("operationList", userOperInfoList);
        return finalResult;
    }

    /**
     * Operation list for one work center. The location and department names are reached through
     * the center's WorkDeptDef and that object's WorkLocDef.
     */
    @Override
    public Map<String, Object> getUserLocDeptCentOperInfo(String locationId, String departmentId, String centerId, String operStatus, String sortBy,
            String sortType, int index, int limit) {
        String userId = ContextUtil.getUsername();
        // The center is looked up by all three ids together, so a center id under the wrong
        // department is not found.
        WorkCenterDef workCent = userLocDeptCentDao.selectCenterInfo(locationId, departmentId, centerId);
        validateCenter(workCent);
        List<String> operStatusValues = null;
        if (StringUtils.equalsIgnoreCase(operStatus, "OPEN")) {
            operStatusValues = Arrays.asList("ACTIVE", "IN QUEUE");
        } else if (StringUtils.equalsIgnoreCase(operStatus, "CLOSE")) {
            operStatusValues = Arrays.asList("CLOSE", "EXCLUDE", "CANCEL");
        } else {
            operStatusValues = Arrays.asList("ACTIVE", "IN QUEUE", "CLOSE", "EXCLUDE", "CANCEL");
        }
        // This is the narrowest of the list queries: user, location, department and center, plus
        // status and paging.
        List<Map<String, Object>> list = userLocDeptCentDao.selectOperationsInfoByAssignedLocDeptCent(userId, locationId, departmentId, centerId,
                operStatusValues, sortBy, sortType, index, limit);
        List<SupervisorOperationInfoModel> userOperInfoList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            Iterator<Map<String, Object>> itr = list.iterator();
            while (itr.hasNext()) {
                Map<String, Object> userLocDeptOperInfo = itr.next();
                SupervisorOperationInfoModel operInfoBuilder = new SupervisorOperationInfoModel.Builder()
                        .setOrderNo((String) userLocDeptOperInfo.get("ORDER_NO"))
                        .setOrderId((String) userLocDeptOperInfo.get("ORDER_ID"))
                        .setOperNo((String) userLocDeptOperInfo.get("OPER_NO"))
                        .setOperKey((Number) userLocDeptOperInfo.get("OPER_KEY"))
                        .setOperTitle((String) userLocDeptOperInfo.get("TITLE"))
                        .setPartNo((String) userLocDeptOperInfo.get("PART_NO"))
                        .setPartChg((String) userLocDeptOperInfo.get("PART_CHG"))
                        .setPartTitle((String) userLocDeptOperInfo.get("PART_TITLE")).build();
                userOperInfoList.add(operInfoBuilder);
            }
        }
        Map<String, Object> finalResult = new HashMap<>();
        finalResult.put("locationId", workCent.getId().getLocationId());
        finalResult.put("locationName", workCent.getWorkDeptDef().getWorkLocDef().getWorkLoc());
        finalResult.put("departmentId", workCent.getId().getDepartmentId());
        finalResult.put("departmentName", workCent.getWorkDeptDef().getWorkDept());
        finalResult.put("centerId", workCent.getId().getCenterId());
        finalResult.put("centerName", workCent.getWorkCenter());
        finalResult.put("operationList", userOperInfoList);
        return finalResult;
    }

    /**
     * Detail of one operation, identified by order id and operation key. It checks existence
     * first, then maps the first row of the summary query to a model with quantities, dates, crew
     * status and the UCF columns.
     */
    @Override
    public SupervisorOperationInfoModel getOperSummaryCountInfo(String orderId, Number operKey) {
        // Fetching operation count info
        if (!userLocDeptCentDao.selectOperationExists(orderId, operKey)) {
            // Raised when the order and operation pair does not exist.
            message.raiseError("MFI_53265");
        }
        // Only the first row is used if the query returns several.
        List<Map<String, Object>> list = userLocDeptCentDao.selectOperSummaryCountInfo(orderId, operKey);
        if (CollectionUtils.isNotEmpty(list)) {
            Map<String, Object> userLocDeptOperInfo = list.get(0);
            // Quantity and count columns pass through convertToProperNumberValue, so whole values
            // come back as Integer (12.0 becomes 12) while fractional ones keep their type. Crew
            // status adds one or two more DAO queries. Flag columns that are not null are turned
            // into Strings with toString(), whatever type the row holds.
            return new SupervisorOperationInfoModel.Builder().setOrderId((String) userLocDeptOperInfo.get("ORDER_ID"))
                    .setOperKey((Number) userLocDeptOperInfo.get("OPER_KEY"))
                    .setOperStatus((String) userLocDeptOperInfo.get("OPER_STATUS"))
                    .setDueDate((Date) userLocDeptOperInfo.get("DUE_DATE"))
                    .setCompleteQty(convertToProperNumberValue((Number) userLocDeptOperInfo.get("COMPLETE_QTY")))
                    .setScrapQty(convertToProperNumberValue((Number) userLocDeptOperInfo.get("SCRAP_QTY")))
                    .setHoldCount(convertToProperNumberValue((Number) userLocDeptOperInfo.get("HOLD_COUNT")))
                    .setDiscrepancyCount(convertToProperNumberValue((Number) userLocDeptOperInfo.get("DISC_COUNT")))
                    .setTotalQty(convertToProperNumberValue((Number) userLocDeptOperInfo.get("TOTAL_QTY")))
                    .setCrewStatus(getOperationCrewStatus(orderId, operKey))
                    .setSchedStartDate((Date) userLocDeptOperInfo.get("SCHED_START_DATE"))
                    .setActualStartDate((Date) userLocDeptOperInfo.get("ACTUAL_START_DATE"))
                    .setSchedEndDate((Date) userLocDeptOperInfo.get("SCHED_END_DATE"))
                    .setUcfPlanOperVch1((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH1"))
                    .setUcfPlanOperVch2((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH2"))
                    .setUcfPlanOperVch3((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH3"))
                    .setUcfPlanOperVch4((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH4"))
                    .setUcfPlanOperVch5((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH5"))
                    .setUcfPlanOperVch6((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH6"))
                    .setUcfPlanOperVch7((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH7"))
                    .setUcfPlanOperVch8((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH8"))
                    .setUcfPlanOperVch9((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH9"))
                    .setUcfPlanOperVch10((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH10"))
                    .setUcfPlanOperVch11((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH11"))
                    .setUcfPlanOperVch12((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH12"))
                    .setUcfPlanOperVch13((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH13"))
                    .setUcfPlanOperVch14((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH14"))
                    .setUcfPlanOperVch15((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH15"))
                    .setUcfPlanOperNum1((BigDecimal) userLocDeptOperInfo.get("UCF_PLAN_OPER_NUM1"))
                    .setUcfPlanOperNum2((BigDecimal) userLocDeptOperInfo.get("UCF_PLAN_OPER_NUM2"))
                    .setUcfPlanOperNum3((BigDecimal) userLocDeptOperInfo.get("UCF_PLAN_OPER_NUM3"))
                    .setUcfPlanOperNum4((BigDecimal) userLocDeptOperInfo.get("UCF_PLAN_OPER_NUM4"))
                    .setUcfPlanOperNum5((BigDecimal) userLocDeptOperInfo.get("UCF_PLAN_OPER_NUM5"))
                    .setUcfPlanOperDate1((Date) userLocDeptOperInfo.get("UCF_PLAN_OPER_DATE1"))
                    .setUcfPlanOperDate2((Date) userLocDeptOperInfo.get("UCF_PLAN_OPER_DATE2"))
                    .setUcfPlanOperDate3((Date) userLocDeptOperInfo.get("UCF_PLAN_OPER_DATE3"))
                    .setUcfPlanOperDate4((Date) userLocDeptOperInfo.get("UCF_PLAN_OPER_DATE4"))
                    .setUcfPlanOperDate5((Date) userLocDeptOperInfo.get("UCF_PLAN_OPER_DATE5"))
                    .setUcfPlanOperFlag1(
                            userLocDeptOperInfo.get("UCF_PLAN_OPER_FLAG1") == null ? null : userLocDeptOperInfo.get("UCF_PLAN_OPER_FLAG1").toString())
                    .setUcfPlanOperFlag2(
                            userLocDeptOperInfo.get("UCF_PLAN_OPER_FLAG2") == null ? null : userLocDeptOperInfo.get("UCF_PLAN_OPER_FLAG2").toString())
                    .setUcfPlanOperFlag3(
                            userLocDeptOperInfo.get("UCF_PLAN_OPER_FLAG3") == null ? null : userLocDeptOperInfo.get("UCF_PLAN_OPER_FLAG3").toString())
                    .setUcfPlanOperFlag4(
                            userLocDeptOperInfo.get("UCF_PLAN_OPER_FLAG4") == null ? null : userLocDeptOperInfo.get("UCF_PLAN_OPER_FLAG4").toString())
                    .setUcfPlanOperFlag5(
                            userLocDeptOperInfo.get("UCF_PLAN_OPER_FLAG5") == null ? null : userLocDeptOperInfo.get("UCF_PLAN_OPER_FLAG5").toString())
                    .setUcfPlanOperVch2551((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH255_1"))
                    .setUcfPlanOperVch2552((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH255_2"))
                    .setUcfPlanOperVch2553((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH255_3"))
                    .setUcfPlanOperVch40001((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH4000_1"))
                    .setUcfPlanOperVch40002((String) userLocDeptOperInfo.get("UCF_PLAN_OPER_VCH4000_2"))
                    .setUcfOrderOperVch1((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH1"))
                    .setUcfOrderOperVch2((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH2"))
                    .setUcfOrderOperVch3((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH3"))
                    .setUcfOrderOperVch4((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH4"))
                    .setUcfOrderOperVch5((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH5"))
                    .setUcfOrderOperVch6((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH6"))
                    .setUcfOrderOperVch7((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH7"))
                    .setUcfOrderOperVch8((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH8"))
                    .setUcfOrderOperVch9((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH9"))
                    .setUcfOrderOperVch10((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH10"))
                    .setUcfOrderOperVch11((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH11"))
                    .setUcfOrderOperVch12((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH12"))
                    .setUcfOrderOperVch13((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH13"))
                    .setUcfOrderOperVch14((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH14"))
                    .setUcfOrderOperVch15((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH15"))
                    .setUcfOrderOperNum1((BigDecimal) userLocDeptOperInfo.get("UCF_ORDER_OPER_NUM1"))
                    .setUcfOrderOperNum2((BigDecimal) userLocDeptOperInfo.get("UCF_ORDER_OPER_NUM2"))
                    .setUcfOrderOperNum3((BigDecimal) userLocDeptOperInfo.get("UCF_ORDER_OPER_NUM3"))
                    .setUcfOrderOperNum4((BigDecimal) userLocDeptOperInfo.get("UCF_ORDER_OPER_NUM4"))
                    .setUcfOrderOperNum5((BigDecimal) userLocDeptOperInfo.get("UCF_ORDER_OPER_NUM5"))
                    .setUcfOrderOperDate1((Date) userLocDeptOperInfo.get("UCF_ORDER_OPER_DATE1"))
                    .setUcfOrderOperDate2((Date) userLocDeptOperInfo.get("UCF_ORDER_OPER_DATE2"))
                    .setUcfOrderOperDate3((Date) userLocDeptOperInfo.get("UCF_ORDER_OPER_DATE3"))
                    .setUcfOrderOperDate4((Date) userLocDeptOperInfo.get("UCF_ORDER_OPER_DATE4"))
                    .setUcfOrderOperDate5((Date) userLocDeptOperInfo.get("UCF_ORDER_OPER_DATE5"))
                    .setUcfOrderOperFlag1(userLocDeptOperInfo.get("UCF_ORDER_OPER_FLAG1") == null ? null
                            : userLocDeptOperInfo.get("UCF_ORDER_OPER_FLAG1").toString())
                    .setUcfOrderOperFlag2(userLocDeptOperInfo.get("UCF_ORDER_OPER_FLAG2") == null ? null
                            : userLocDeptOperInfo.get("UCF_ORDER_OPER_FLAG2").toString())
                    .setUcfOrderOperFlag3(userLocDeptOperInfo.get("UCF_ORDER_OPER_FLAG3") == null ? null
                            : userLocDeptOperInfo.get("UCF_ORDER_OPER_FLAG3").toString())
                    .setUcfOrderOperFlag4(userLocDeptOperInfo.get("UCF_ORDER_OPER_FLAG4") == null ? null
                            : userLocDeptOperInfo.get("UCF_ORDER_OPER_FLAG4").toString())
                    .setUcfOrderOperFlag5(userLocDeptOperInfo.get("UCF_ORDER_OPER_FLAG5") == null ? null
                            : userLocDeptOperInfo.get("UCF_ORDER_OPER_FLAG5").toString())
                    .setUcfOrderOperVch2551((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH255_1"))
                    .setUcfOrderOperVch2552((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH255_2"))
                    .setUcfOrderOperVch2553((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH255_3"))
                    .setUcfOrderOperVch40001((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH4000_1"))
                    .setUcfOrderOperVch40002((String) userLocDeptOperInfo.get("UCF_ORDER_OPER_VCH4000_2"))

                    .build();
        }
        // Reached only when the summary query returns no rows; a model with no fields set is
        // returned instead of null.
        return new SupervisorOperationInfoModel.Builder().build();
    }

    /**
     * Returns PENDING if any crew assignment row is pending. With no rows, it returns PENDING
     * unless hasOperationCrewAssigned reports a crew; otherwise ASSIGNED.
     */
    private String getOperationCrewStatus(String orderId, Number operKey) {
        List<Map<String, Object>> crewInfo = userLocDeptCentDao.selectOperationCrewAssignInfo(orderId, operKey);
        boolean statusPending = false;
        if (crewInfo.size() > 0) {
            // anyMatch stops at the first pending row.
            statusPending = crewInfo.stream().anyMatch(crewInfoMAp -> isCrewAssignmentPending(crewInfoMAp));
        } else {
            statusPending = !userLocDeptCentDao.hasOperationCrewAssigned(orderId, operKey);
        }

        return statusPending ? "PENDING" : "ASSIGNED";
    }

    /**
     * Decides one crew row. With both planned and assigned hours, it is pending when planned
     * exceeds assigned: 8 against 6 is pending, and 8 against 8 is not. With no planned hours, it
     * is pending only when ASGND_SKILL is empty. With planned hours but no assigned total, it is
     * pending.
     */
    private boolean isCrewAssignmentPending(Map<String, Object> crewInfoMap) {
        boolean statusPending = false;
        Number plannedHours = (Number) crewInfoMap.get("PLAN_HRS");
        Number totalAssignedHours = (Number) crewInfoMap.get("TOTAL_ASGN_HRS");

        if (plannedHours != null && totalAssignedHours != null) {
            // Both values go through double into BigDecimal, and compareTo ignores scale, so 7.5
            // and 7.50 count as equal.
            statusPending = BigDecimal.valueOf(plannedHours.doubleValue()).compareTo(BigDecimal.valueOf(totalAssignedHours.doubleValue())) > 0;
        } else if (plannedHours == null) {
            statusPending = StringUtils.isEmpty((String) crewInfoMap.get("ASGND_SKILL")); //skill number does not have pending status
        } else if (plannedHours != null) {
            statusPending = true;
        }
        return statusPending;
    }

    /**
     * Returns an Integer when the value has no fractional part, and otherwise the same object. 5.0
     * gives 5, since 5.0 - 5 = 0, while 5.5 stays 5.5, since 5.5 - 5 = 0.5. A whole value outside
     * int range, such as 3000000000, fails the test because intValue differs from it, so it is
     * returned unchanged. A null argument throws NullPointerException.
     */
    public static Number convertToProperNumberValue(Number number) {
        if ((number.doubleValue() - number.intValue()) == 0) {
            return number.intValue();
        }
        return number;
    }

    /**
     * Reports MFI_53265 through IMessage when the location lookup found nothing; callers read
     * workLoc right after this check.
     */
    private void validateLocation(WorkLocDef workLoc) {
        if (workLoc == null) {
            message.raiseError("MFI_53265");
        }
    }

    /**
     * Same check for a department definition; callers then read its id, name and WorkLocDef.
     */
    private void validateDepartment(WorkDeptDef workDept) {
        if (workDept == null) {
            message.raiseError("MFI_53265");
        }
    }

    /**
     * Same check for a work-center definition; its caller then reads the center's WorkDeptDef and
     * WorkLocDef.
     */
    private void validateCenter(WorkCenterDef workCenter) {
        if (workCenter == null) {
            message.raiseError("MFI_53265");
        }
    }

}
