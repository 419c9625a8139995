/*
 * Turns a picklist selection into a list of string values. An explicit value string is split on a
 * delimiter. The marker "***all***" expands, for a recognised information type, into every value
 * the DAO returns for that type, plus fixed extras for some types. The marker "***none***", an
 * empty or null value string, an empty delimiter or an unrecognised type each yield an empty list.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.solumina.sffnd.application.IParsePicklist;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sffnd.dao.IParsePicklistDao;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ParsePicklistImpl implements IParsePicklist{

    private IParsePicklistDao parsePicklistDao = null;
    /**
     * Used only to turn the work location into a location id for the work center lookup.
     */
    private ILocDeptCentrDao locDeptCentrDao;

    /**
     * A new LinkedList is built on each call and returned, never null. Its order follows the split
     * order or the DAO row order, with any fixed extras appended last.
     */
    @Override
    public List parsePickList(String informationType, String valueList, String delimiter, String workLocation) {

        List parsePickList = new LinkedList();

        // Explicit values are split only when the string is neither marker; "***none***" falls
        // past both branches and returns the empty list.
        if (StringUtils.isNotEmpty(valueList) && !StringUtils.equals(valueList, "***all***") && !StringUtils.equals(valueList, "***none***")) {
            if (StringUtils.isNotEmpty(delimiter)) {
                // String.split treats the delimiter as a regular expression, so a delimiter such
                // as "." or "|" must be escaped. Example: "A,B,,C" split on "," gives A, B, "", C,
                // while "A,B,," gives only A, B, because trailing empty strings are dropped.
                String[] values = valueList.split(delimiter);
                for (int i = 0; i < values.length; i++) {
                    parsePickList.add(values[i]);

                }
            }

        } else if (StringUtils.equals(valueList, "***all***")) {
            // Type names are compared case-sensitively with upper-case constants; for example,
            // upperCase("Model") yields "MODEL", so a type of "Model" matches no branch and
            // returns an empty list.
            if (StringUtils.equals(informationType, "PROJECT")) {
                // The same "N" argument is passed to the project, program, model, work center and
                // defect type lookups; the part number and operation number lookups take none.
                List projectList = parsePicklistDao.selectProject("N");

                if (!projectList.isEmpty()) {
                    Iterator projectIterator = projectList.listIterator();
                    while (projectIterator.hasNext()) {

                        Map projectMap = (Map) projectIterator.next();
                        // Each row is a map keyed by upper-case column name, and its value is cast
                        // to String.
                        String project = (String) projectMap.get("PROJECT");
                        parsePickList.add(project);
                    }
                }
                // "N/A" is appended even when no rows come back; for example, projects P1 and P2
                // give [P1, P2, N/A], and no projects give [N/A].
                parsePickList.add("N/A");

            } else if (StringUtils.equals(informationType, "PROGRAM")) {
                List programList = parsePicklistDao.selectProgram("N");
                if (!programList.isEmpty()) {
                    Iterator programIterator = programList.listIterator();
                    while (programIterator.hasNext()) {

                        Map programMap = (Map) programIterator.next();
                        String program = (String) programMap.get("PROGRAM");
                        parsePickList.add(program);
                    }
                }
                parsePickList.add("N/A");
                // Programs get two extras, in this order: "N/A" and then "ANY".
                parsePickList.add("ANY");

            } else if (StringUtils.equals(informationType, StringUtils.upperCase("Model"))) {
                List modelList = parsePicklistDao.selectModel("N");
                if (!modelList.isEmpty()) {
                    Iterator modelIterator = modelList.listIterator();
                    while (modelIterator.hasNext()) {

                        Map modelMap = (Map) modelIterator.next();
                        String model = (String) modelMap.get("MODEL");
                        parsePickList.add(model);
                    }
                }
                parsePickList.add("N/A");

            }

            else if (StringUtils.equals(informationType, StringUtils.upperCase("Work_Center"))) {
                // The work location is first resolved to a location id, which is then passed with
                // "%" and "N" to the work center query.
                String locationId = locDeptCentrDao.selectLocationId(workLocation);
                List workCenterList = parsePicklistDao.selectWorkCenter(locationId, "%", "N");
                if (!workCenterList.isEmpty()) {
                    Iterator workCenterIterator = workCenterList.listIterator();
                    while (workCenterIterator.hasNext()) {

                        Map workCenterMap = (Map) workCenterIterator.next();
                        String workCenter = (String) workCenterMap.get("WORK_CENTER");
                        parsePickList.add(workCenter);
                    }
                }
                parsePickList.add("N/A");
            }

            else if (StringUtils.equals(informationType, StringUtils.upperCase("Part_No"))) {
                // Part numbers, operation numbers and defect types get no extras, so an empty DAO
                // result leaves the list empty.
                List partNumberList = parsePicklistDao.selectPartNumber();
                if (!partNumberList.isEmpty()) {
                    Iterator partNumberIterator = partNumberList.listIterator();
                    while (partNumberIterator.hasNext()) {

                        Map partNumberMap = (Map) partNumberIterator.next();
                        String partNumber = (String) partNumberMap.get("PART_NO");
                        parsePickList.add(partNumber);
                    }
                }

            }
            else if (StringUtils.equals(informationType, StringUtils.upperCase("Oper_No"))) {
                List operationNumberList = parsePicklistDao.selectOperationNumber();
                if (!operationNumberList.isEmpty()) {
                    Iterator operationNumberIterator = operationNumberList.listIterator();
                    while (operationNumberIterator.hasNext()) {

                        Map operationNumberMap = (Map) operationNumberIterator.next();
                        String operationNumber = (String) operationNumberMap.get("OPER_NO");
                        parsePickList.add(operationNumber);
                    }
                }
            }
            else if (StringUtils.equals(informationType, StringUtils.upperCase("Defect_Type"))) {
                List defectTypeList = parsePicklistDao.selectDefectType("N");
                if (!defectTypeList.isEmpty()) {
                    Iterator defectTypeIterator = defectTypeList.listIterator();
                    while (defectTypeIterator.hasNext()) {

                        Map defectTypeMap = (Map) defectTypeIterator.next();
                        String defectType = (String) defectTypeMap.get("DEFECT_TYPE");
                        parsePickList.add(defectType);
                    }
                }
            }

        }
        return parsePickList;
    }

    /**
     * setter method to set the parse picklist dao.
     *
     * @param parsePicklistDao
     */
    public void
            setParsePicklistDao(IParsePicklistDao parsePicklistDao) {
        // Needed whenever the "***all***" marker is used; the explicit split path uses neither
        // DAO.
        this.parsePicklistDao = parsePicklistDao;
    }

    /**
     * @param locDeptCentrDao
     *            the locDeptCentrDao to set
     */
    public void setLocDeptCentrDao(ILocDeptCentrDao locDeptCentrDao) {
        this.locDeptCentrDao = locDeptCentrDao;
    }

}
