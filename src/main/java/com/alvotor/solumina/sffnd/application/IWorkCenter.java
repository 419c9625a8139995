/*
 * Declares the insert, update and delete operations for work center records. Insert comes in
 * seven-, twenty-one- and twenty-two-argument forms, each extending the previous one at the end.
 * Update comes in eight-, twenty-two-, twenty-three- and twenty-four-argument forms, each matching
 * an insert list with obsoleteFlag placed fifth after centerTitle and, in the two widest forms,
 * centerId added. Numeric fields are typed as the general Number and the ucf dates as
 * java.util.Date, so those positions are the only type checks among runs of Strings. Delete takes
 * a location, a department and a center id, and every method is void.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Date;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IWorkCenter
 */
public interface IWorkCenter {

    /**
     * This is the shortest insert form: location, department, work center, title and the first ucf
     * string, number and flag.
     */
    void insertWorkCenter(
            String workLocation,
            String workDepartment,
            String workCenter,
            String centerTitle,
            String ucfWorkCenterVch1,
            Number ucfWorkCenterNum1,
            String ucfWorkCenterFlag1);

    /**
     * Adds burdenedRate, workCenterType and further ucf strings, numbers, dates and flags.
     */
    void insertWorkCenter(
            String locationId,
            String departmentId,
            String workCenter,
            String centerTitle,
            String ucfWorkCenterVch1,
            Number ucfWorkCenterNum1,
            String ucfWorkCenterFlag1,
            Number burdenedRate,
            String workCenterType,
            String ucfWorkCenterVch2,
            String ucfWorkCenterVch3,
            String ucfWorkCenterVch4,
            String ucfWorkCenterVch5,
            Number ucfWorkCenterNum2,
            Number ucfWorkCenterNum3,
            Date ucfWorkCenterDate1,
            Date ucfWorkCenterDate2,
            String ucfWorkCenterFlag2,
            String ucfWorkCenterFlag3,
            String ucfWorkCenterVch2551,
            String ucfWorkCenterVch2552);

    /**
     * The same as the previous overload, with avgLaborRatePerHour added as the final Number.
     */
    void insertWorkCenter(
            String locationId,
            String departmentId,
            String workCenter,
            String centerTitle,
            String ucfWorkCenterVch1,
            Number ucfWorkCenterNum1,
            String ucfWorkCenterFlag1,
            Number burdenedRate,
            String workCenterType,
            String ucfWorkCenterVch2,
            String ucfWorkCenterVch3,
            String ucfWorkCenterVch4,
            String ucfWorkCenterVch5,
            Number ucfWorkCenterNum2,
            Number ucfWorkCenterNum3,
            Date ucfWorkCenterDate1,
            Date ucfWorkCenterDate2,
            String ucfWorkCenterFlag2,
            String ucfWorkCenterFlag3,
            String ucfWorkCenterVch2551,
            String ucfWorkCenterVch2552,
            Number avgLaborRatePerHour);

    /**
     * obsoleteFlag comes fifth, so update calls cannot reuse insert argument lists unchanged.
     */
    void updateWorkCenter(
            String workLocation,
            String workDepartment,
            String workCenter,
            String centerTitle,
            String obsoleteFlag,
            String ucfWorkCenterVch1,
            Number ucfWorkCenterNum1,
            String ucfWorkCenterFlag1);

    /**
     * Update twin of the twenty-one-argument insertWorkCenter. It keeps the same fields in the
     * same order but places obsoleteFlag fifth, after centerTitle, so every later argument moves
     * one place right. For example, burdenedRate is eighth in the insert and ninth here, and
     * ucfWorkCenterDate1 moves from sixteenth to seventeenth. Since obsoleteFlag and
     * ucfWorkCenterVch1 are both Strings, a shifted list is only caught by the compiler when a
     * Number or Date position receives a String.
     */
    void updateWorkCenter(
            String workLocation,
            String workDepartment,
            String workCenter,
            String centerTitle,
            String obsoleteFlag,
            String ucfWorkCenterVch1,
            Number ucfWorkCenterNum1,
            String ucfWorkCenterFlag1,
            Number burdenedRate,
            String workCenterType,
            String ucfWorkCenterVch2,
            String ucfWorkCenterVch3,
            String ucfWorkCenterVch4,
            String ucfWorkCenterVch5,
            Number ucfWorkCenterNum2,
            Number ucfWorkCenterNum3,
            Date ucfWorkCenterDate1,
            Date ucfWorkCenterDate2,
            String ucfWorkCenterFlag2,
            String ucfWorkCenterFlag3,
            String ucfWorkCenterVch2551,
            String ucfWorkCenterVch2552);

    /**
     * Adds centerId after ucfWorkCenterVch2552. There is no matching insert parameter.
     */
    void updateWorkCenter(
            String locationId,
            String departmentId,
            String workCenter,
            String centerTitle,
            String obsoleteFlag,
            String ucfWorkCenterVch1,
            Number ucfWorkCenterNum1,
            String ucfWorkCenterFlag1,
            Number burdenedRate,
            String workCenterType,
            String ucfWorkCenterVch2,
            String ucfWorkCenterVch3,
            String ucfWorkCenterVch4,
            String ucfWorkCenterVch5,
            Number ucfWorkCenterNum2,
            Number ucfWorkCenterNum3,
            Date ucfWorkCenterDate1,
            Date ucfWorkCenterDate2,
            String ucfWorkCenterFlag2,
            String ucfWorkCenterFlag3,
            String ucfWorkCenterVch2551,
            String ucfWorkCenterVch2552,
            String centerId);

    /**
     * avgLaborRatePerHour follows centerId, which differs from its position in the insert.
     */
    void updateWorkCenter(
            String locationId,
            String departmentId,
            String workCenter,
            String centerTitle,
            String obsoleteFlag,
            String ucfWorkCenterVch1,
            Number ucfWorkCenterNum1,
            String ucfWorkCenterFlag1,
            Number burdenedRate,
            String workCenterType,
            String ucfWorkCenterVch2,
            String ucfWorkCenterVch3,
            String ucfWorkCenterVch4,
            String ucfWorkCenterVch5,
            Number ucfWorkCenterNum2,
            Number ucfWorkCenterNum3,
            Date ucfWorkCenterDate1,
            Date ucfWorkCenterDate2,
            String ucfWorkCenterFlag2,
            String ucfWorkCenterFlag3,
            String ucfWorkCenterVch2551,
            String ucfWorkCenterVch2552,
            String centerId,
            Number avgLaborRatePerHour);


    /**
     * Needs a departmentId, unlike deleteWorkCenterType.
     */
    void deleteWorkCenter(
            String locationId,
            String departmentId,
            String centerId);
}
