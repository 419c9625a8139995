/*
 * Declares obsolete-flag lookup, listing, insert, update, obsolete marking and delete for work
 * centers keyed by location, department and center.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.List;

public interface IWorkCenterDao {

    String selectObsoleteFlag(String workLocation, String workDepartment, String workCenter);

    List selectAllWorkCenters(String workLocation, String workDepartment);

    /**
     * The insert and updateWorkCenter take an identical eight-argument list, so only the method
     * name tells them apart.
     */
    void insertWorkCenter(String workLocation, String workDepartment, String workCenter, String centerTitle, String ucfWorkCenterVch1, Number ucfWorkCenterNum1, String ucfWorkCenterFlag1, String userName);

    void updateWorkCenter(String workLocation, String workDepartment, String workCenter, String centerTitle, String ucfWorkCenterVch1, Number ucfWorkCenterNum1, String ucfWorkCenterFlag1, String userName);

    void updateWorkCenterAsObsolete(String workLocation, String workDepartment, String workCenter, String userName);

    void deleteWorkCenter(String workLocation, String workDepartment, String workCenter);

}
