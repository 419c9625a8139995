/*
 * Declares insert, update and delete for work department records. The insert comes in four- and
 * eighteen-argument forms, and the update comes in five-, nineteen- and twenty-argument forms.
 * Each update places obsoleteFlag fifth, after ucfWorkDepartmentVch1 rather than after the title,
 * and the widest update appends departmentId. Delete takes only a location and a department, and
 * every method is void.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Date;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IWorkDepartment
 */
public interface IWorkDepartment {

    /**
     * This is the short form: the key, title and first user field.
     */
    void insertWorkDepartment(
            String workLocation,
            String workDepartment,
            String departmentTitle,
            String ucfWorkDepartmentVch1);

    /**
     * Keeps the four arguments of the short form and appends the remaining user fields: four
     * Strings, three Numbers, two Dates, three flag Strings and two more Strings, eighteen
     * arguments in all.
     */
    void insertWorkDepartment(
            String workLocation,
            String workDepartment,
            String departmentTitle,
            String ucfWorkDepartmentVch1,
            String ucfWorkDepartmentVch2,
            String ucfWorkDepartmentVch3,
            String ucfWorkDepartmentVch4,
            String ucfWorkDepartmentVch5,
            Number ucfWorkDepartmentNumber1,
            Number ucfWorkDepartmentNumber2,
            Number ucfWorkDepartmentNumber3,
            Date ucfWorkDepartmentDate1,
            Date ucfWorkDepartmentDate2,
            String ucfWorkDepartmentFlag1,
            String ucfWorkDepartmentFlag2,
            String ucfWorkDepartmentFlag3,
            String ucfWorkDepartmentVch2551,
            String ucfWorkDepartmentVch2552);

    /**
     * Is the short insert with obsoleteFlag appended fifth, so a short insert call becomes an
     * update by adding one String at the end.
     */
    void updateWorkDepartment(
            String workLocation,
            String workDepartment,
            String departmentTitle,
            String ucfWorkDepartmentVch1,
            String obsoleteFlag);

    /**
     * Keeps obsoleteFlag fifth, so from that point on every argument of the eighteen-argument
     * insert moves one place right. For example, ucfWorkDepartmentVch2 is fifth in the insert and
     * sixth here, and ucfWorkDepartmentNumber1 moves from ninth to tenth. Both neighbours of the
     * flag are Strings, so a shifted list compiles until a Number position receives a String.
     */
    void updateWorkDepartment(
            String workLocation,
            String workDepartment,
            String departmentTitle,
            String ucfWorkDepartmentVch1,
            String obsoleteFlag,
            String ucfWorkDepartmentVch2,
            String ucfWorkDepartmentVch3,
            String ucfWorkDepartmentVch4,
            String ucfWorkDepartmentVch5,
            Number ucfWorkDepartmentNumber1,
            Number ucfWorkDepartmentNumber2,
            Number ucfWorkDepartmentNumber3,
            Date ucfWorkDepartmentDate1,
            Date ucfWorkDepartmentDate2,
            String ucfWorkDepartmentFlag1,
            String ucfWorkDepartmentFlag2,
            String ucfWorkDepartmentFlag3,
            String ucfWorkDepartmentVch2551,
            String ucfWorkDepartmentVch2552);

    /**
     * Adds departmentId, which has no insert counterpart.
     */
    void updateWorkDepartment(
            String workLocation,
            String workDepartment,
            String departmentTitle,
            String ucfWorkDepartmentVch1,
            String obsoleteFlag,
            String ucfWorkDepartmentVch2,
            String ucfWorkDepartmentVch3,
            String ucfWorkDepartmentVch4,
            String ucfWorkDepartmentVch5,
            Number ucfWorkDepartmentNumber1,
            Number ucfWorkDepartmentNumber2,
            Number ucfWorkDepartmentNumber3,
            Date ucfWorkDepartmentDate1,
            Date ucfWorkDepartmentDate2,
            String ucfWorkDepartmentFlag1,
            String ucfWorkDepartmentFlag2,
            String ucfWorkDepartmentFlag3,
            String ucfWorkDepartmentVch2551,
            String ucfWorkDepartmentVch2552,
            String departmentId);

    /**
     * Takes only locationId and departmentId, two Strings, so swapped arguments still compile.
     */
    void deleteWorkDepartment(
            String locationId,
            String departmentId);
}
