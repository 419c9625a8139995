/*
 * Declares one lookup filtered by work location, department, work center and a from/to date range.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;

public interface IMiShiftRating {

    List selectShiftRating(String workLocation, String workDepartment, String workCenter, Date fromDate, Date toDate);

}
