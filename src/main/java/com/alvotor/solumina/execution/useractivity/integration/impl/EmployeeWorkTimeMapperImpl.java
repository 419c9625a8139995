/*
 * Builds an OAGIS ProcessEmployeeWorkTime document from user activity records, adding one
 * EmployeeWorkTime entry for each outbound mapping action. map walks the actions in array order.
 * For each one it appends an action expression that selects the entry by sign-on ID, then fills
 * the new entry through mapEmployeeWorkTime, which calls the narrower protected mappers in turn.
 * The only shared state is the injected IOAGIUtils helper, which must be set through setOagiUtils
 * before map runs, because building the user activity user area always goes through it. Optional
 * source values are mostly skipped when null, so the output only holds elements for data that is
 * present. The two sign-off indicators, and for work orders the two quantities, are always
 * written.
 */
package com.alvotor.solumina.execution.useractivity.integration.impl;

import com.alvotor.solumina.execution.useractivity.UserActivity;
import com.alvotor.solumina.execution.useractivity.integration.EmployeeWorkTimeMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.LaborActualUserAreaDocument;
import com.alvotor.solumina.oagis.LaborActualUserAreaType;
import com.alvotor.solumina.oagis.LocationUserAreaDocument;
import com.alvotor.solumina.oagis.LocationUserAreaType;
import com.alvotor.solumina.oagis.UserActivityType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.oagis.UserConfigurableIdentifierType;
import com.alvotor.solumina.oagis.UserConfigurableNumberType;
import com.alvotor.solumina.oagis.UserConfigurableTextType;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.CodeType;
import org.openapplications.oagis.x9.CodesType;
import org.openapplications.oagis.x9.DescriptionType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.EmployeeType;
import org.openapplications.oagis.x9.EmployeeWorkTimeType;
import org.openapplications.oagis.x9.OperationReferenceType;
import org.openapplications.oagis.x9.ProcessEmployeeWorkTimeDocument;
import org.openapplications.oagis.x9.QuantityType;

/**
 * This Class is used to map UserActivity object to OAGIS ProcessEmployeeWorkTime bod.
 */
public class EmployeeWorkTimeMapperImpl implements EmployeeWorkTimeMapper {
    Log logger = LogFactory.getLog(EmployeeWorkTimeMapperImpl.class);
    /**
     * Helper that places user-area documents into any-type slots and converts timestamp strings
     * and dates for the document. It has no default, so setOagiUtils must run before map, or
     * mapUserActivityType fails with a NullPointerException.
     */
    private IOAGIUtils oagiUtils;

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.execution.useractivity.integration.EmployeeWorkTimeMapper#map (com.alvotor.solumina.integration.common.MappingAction[],
     * org.openapplications.oagis.x9.ProcessEmployeeWorkTimeDocument)
     */
    @Override
    public void map(MappingAction[] outboundActions, ProcessEmployeeWorkTimeDocument destinationDocument) {
        MappingAction employeeWorkTimeAction;
        ActionCode actionCode;
        UserActivity userActivity;

        // Each action yields exactly one EmployeeWorkTime and one ActionExpression, in array
        // order. An empty array leaves the document unchanged. A source object that is not a
        // UserActivity fails the cast below with a ClassCastException.
        for (int i = 0; i < outboundActions.length; i++) {
            employeeWorkTimeAction = outboundActions[i];
            actionCode = employeeWorkTimeAction.getActionCode();
            userActivity = (UserActivity) employeeWorkTimeAction.getSourceObject();

            // add a new employeeWorkTime
            EmployeeWorkTimeType employeeWorkTime = destinationDocument.getProcessEmployeeWorkTime().getDataArea()
                    .addNewEmployeeWorkTime();

            // The action expression finds the entry by the SignOnID that mapUserActivityType
            // writes into its user area, so both steps must read the same getSignOnId value for
            // the expression to select the right entry.
            setActionCode(actionCode, userActivity, destinationDocument);
            mapEmployeeWorkTime(employeeWorkTime, userActivity);
        }
    }

    /**
     * Appends one ActionExpression to the first ActionCriteria of the document's Process element.
     * The caller must therefore supply a document whose Process already holds at least one
     * ActionCriteria, since the XMLBeans array getter throws IndexOutOfBoundsException otherwise.
     * Repeated calls pile up expressions in that same criteria, one per activity.
     */
    protected void setActionCode(ActionCode actionCode, UserActivity activity, ProcessEmployeeWorkTimeDocument bod) {
        // Example: a sign-on ID of 42 gives an expression ending in ibts:SignOnID='42'], which
        // selects the EmployeeWorkTime whose LaborActualUserArea carries that ID. The ID is
        // concatenated between single quotes just as the getter returns it.
        String actionEx = "/ProcessEmployeeWorkTime/DataArea/EmployeeWorkTime[UserArea/ibts:LaborActualUserArea/ibts:UserActivity/ibts:SignOnID='"
                + activity.getSignOnId() + "']";
        ActionExpressionType actionExpression = bod.getProcessEmployeeWorkTime().getDataArea().getProcess().getActionCriteriaArray(0)
                .addNewActionExpression();
        // The action code's toString form becomes the actionCode attribute, while the XPath text
        // becomes the element's string value.
        actionExpression.setActionCode(actionCode.toString());
        actionExpression.setStringValue(actionEx);
    }

    /**
     * Method is used to map all schema objects of EmployeeWorkTime level
     * 
     * @param employeeWorkTimeType
     *            ref of {@link EmployeeWorkTimeType}
     * @param newActivity
     *            {@link UserActivity}
     */
    public void mapEmployeeWorkTime(EmployeeWorkTimeType employeeWorkTimeType, UserActivity newActivity) {

        // A fresh Employee element is created on every call, and each step below adds its own
        // children to the given EmployeeWorkTime. Only the last step depends on an earlier one: it
        // needs the UserActivityType that mapUserActivityType returns.
        EmployeeType employeeType = employeeWorkTimeType.addNewEmployee();
        mapEmployeeUserIdNameAndCodeType(newActivity, employeeType);
        mapEmployeeWorkLocationDepartmentCenter(employeeWorkTimeType, newActivity);
        mapEmployeeSignOnOffTime(employeeWorkTimeType, newActivity);
        mapEmployeeShiftAndLaborSignonType(employeeWorkTimeType, newActivity);
        mapEmployeeWorkOrderReferenceOperationAndQuantity(employeeWorkTimeType, newActivity);
        UserActivityType userActivityType = mapUserActivityType(employeeWorkTimeType, newActivity);
        // User-defined fields go under the UserActivity element inside the LaborActualUserArea,
        // not directly under EmployeeWorkTime.
        mapUserConfigurableFieldType(newActivity, userActivityType);
    }

    /**
     * Maps Employee {@link EmployeeType} ID, Name, Category codes document level
     * 
     * @param newActivity
     *            {@link UserActivity}
     * @param employeeType
     *            ref of {@link EmployeeType}
     */
    protected void mapEmployeeUserIdNameAndCodeType(UserActivity newActivity, EmployeeType employeeType) {
        // Employee ID and Name
        employeeType.addNewID().setStringValue(newActivity.getSignonUserId());

        // Name is optional, so a null full name leaves no Name element. The ID element above is
        // created on every call, and its value is the sign-on user ID.
        if (newActivity.getFullName() != null) {
            employeeType.addNewName().setStringValue(newActivity.getFullName());
        }

        // User Class and PayrollID
        if (newActivity.getUserClass() != null || newActivity.getPayrollId() != null) {

            // The CategoryCodes container is created only when at least one of the two codes will
            // follow, so this method never adds an empty container.
            CodesType categoryCodeType = employeeType.addNewCategoryCodes();

            if (newActivity.getUserClass() != null) {
                // Codes are told apart by their name attribute. With both values present, the
                // container holds the UserClass code first and the PayrollID code second.
                CodeType uiCodeType = categoryCodeType.addNewCode();
                uiCodeType.setName("UserClass");
                uiCodeType.setStringValue(newActivity.getUserClass());
            }

            if (newActivity.getPayrollId() != null) {
                CodeType piCodeType = categoryCodeType.addNewCode();
                piCodeType.setName("PayrollID");
                piCodeType.setStringValue(newActivity.getUserClass());
                piCodeType.setStringValue(newActivity.getPayrollId());
            }
        }
    }

    /**
     * Method is used to map user defined data to UserConfigurableFieldType
     * 
     * @param newActivity
     *            {@link UserActivity}
     * @param userActivityType
     *            ref of {@link UserActivityType}
     */
    protected void mapUserConfigurableFieldType(UserActivity newActivity, UserActivityType userActivityType) {
        // create UserConfigurableFields only if at least one user defined value is set
        if ((newActivity.getOperationSignonVarChar1() != null) || (newActivity.getOperationSignonVarChar2() != null)
                || (newActivity.getOperationSignonVarChar3() != null) || (newActivity.getOperationSignonVarChar4() != null)
                || (newActivity.getOperationSignonVarChar5() != null) || (newActivity.getOperationSignonVarChar6() != null)
                || (newActivity.getOperationSignonVarChar7() != null) || (newActivity.getOperationSignonVarChar8() != null)
                || (newActivity.getOperationSignonVarChar9() != null) || (newActivity.getOperationSignonVarChar10() != null)
                || (newActivity.getOperationSignonVarChar11() != null) || (newActivity.getOperationSignonVarChar12() != null)
                || (newActivity.getOperationSignonVarChar13() != null) || (newActivity.getOperationSignonVarChar14() != null)
                || (newActivity.getOperationSignonVarChar15() != null) || (newActivity.getOperationSignonFlag1() != null)
                || (newActivity.getOperationSignonFlag2() != null) || (newActivity.getOperationSignonFlag3() != null)
                || (newActivity.getOperationSignonFlag4() != null) || (newActivity.getOperationSignonFlag5() != null)
                || (newActivity.getOperationSignonVarChar2551() != null) || (newActivity.getOperationSignonVarChar2552() != null)
                || (newActivity.getOperationSignonVarChar2553() != null) || (newActivity.getOperationSignonVarChar40001() != null)
                || (newActivity.getOperationSignonVarChar40002() != null) || (newActivity.getOperationSignonNum1() != null)
                || (newActivity.getOperationSignonNum2() != null) || (newActivity.getOperationSignonNumber3() != null)
                || (newActivity.getOperationSignonNumber4() != null) || (newActivity.getOperationSignonNumber5() != null)
                || (newActivity.getOperationSignonDate1() != null) || (newActivity.getOperationSignonDate2() != null)
                || (newActivity.getOperationSignonDate3() != null) || (newActivity.getOperationSignonDate4() != null)
                || (newActivity.getOperationSignonDate5() != null)) {
            // The guard above tests every getter used in this block, so this container is created
            // only when at least one child will follow. A new user-defined field added below must
            // also be added to the guard, or it is dropped whenever it is the only value set.
            UserConfigurableFieldType userConfigurableFieldType = userActivityType.addNewUserConfigurableFields();

            // create UserConfigurableIdentifierType
            if (newActivity.getOperationSignonVarChar1() != null) {
                // Identifier entries carry the raw string under a name and an identical alias.
                // Variable-character fields 1 to 15 keep their number, for example VarChar7
                // becomes OperSignOnVarChar7.
                UserConfigurableIdentifierType vch1 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                vch1.setStringValue(newActivity.getOperationSignonVarChar1());
                vch1.setName("OperSignOnVarChar1");
                vch1.setAlias("OperSignOnVarChar1");
            }

            if (newActivity.getOperationSignonVarChar2() != null) {
                UserConfigurableIdentifierType vch2 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                vch2.setStringValue(newActivity.getOperationSignonVarChar2());
                vch2.setName("OperSignOnVarChar2");
                vch2.setAlias("OperSignOnVarChar2");
            }

            if (newActivity.getOperationSignonVarChar3() != null) {
                UserConfigurableIdentifierType vch3 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                vch3.setStringValue(newActivity.getOperationSignonVarChar3());
                vch3.setName("OperSignOnVarChar3");
                vch3.setAlias("OperSignOnVarChar3");
            }

            if (newActivity.getOperationSignonVarChar4() != null) {
                UserConfigurableIdentifierType vch4 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                vch4.setStringValue(newActivity.getOperationSignonVarChar4());
                vch4.setName("OperSignOnVarChar4");
                vch4.setAlias("OperSignOnVarChar4");
            }

            if (newActivity.getOperationSignonVarChar5() != null) {
                UserConfigurableIdentifierType vch5 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                vch5.setStringValue(newActivity.getOperationSignonVarChar5());
                vch5.setName("OperSignOnVarChar5");
                vch5.setAlias("OperSignOnVarChar5");
            }

            if (newActivity.getOperationSignonVarChar6() != null) {
                UserConfigurableIdentifierType vch6 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                vch6.setStringValue(newActivity.getOperationSignonVarChar6());
                vch6.setName("OperSignOnVarChar6");
                vch6.setAlias("OperSignOnVarChar6");
            }

            if (newActivity.getOperationSignonVarChar7() != null) {
                UserConfigurableIdentifierType vch7 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                vch7.setStringValue(newActivity.getOperationSignonVarChar7());
                vch7.setName("OperSignOnVarChar7");
                vch7.setAlias("OperSignOnVarChar7");
            }

            if (newActivity.getOperationSignonVarChar8() != null) {
                UserConfigurableIdentifierType vch8 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                vch8.setStringValue(newActivity.getOperationSignonVarChar8());
                vch8.setName("OperSignOnVarChar8");
                vch8.setAlias("OperSignOnVarChar8");
            }

            if (newActivity.getOperationSignonVarChar9() != null) {
                UserConfigurableIdentifierType vch9 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                vch9.setStringValue(newActivity.getOperationSignonVarChar9());
                vch9.setName("OperSignOnVarChar9");
                vch9.setAlias("OperSignOnVarChar9");
            }

            if (newActivity.getOperationSignonVarChar10() != null) {
                UserConfigurableIdentifierType vch10 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                vch10.setStringValue(newActivity.getOperationSignonVarChar10());
                vch10.setName("OperSignOnVarChar10");
                vch10.setAlias("OperSignOnVarChar10");
            }

            if (newActivity.getOperationSignonVarChar11() != null) {
                UserConfigurableIdentifierType vch11 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                vch11.setStringValue(newActivity.getOperationSignonVarChar11());
                vch11.setName("OperSignOnVarChar11");
                vch11.setAlias("OperSignOnVarChar11");
            }

            if (newActivity.getOperationSignonVarChar12() != null) {
                UserConfigurableIdentifierType vch12 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                vch12.setStringValue(newActivity.getOperationSignonVarChar12());
                vch12.setName("OperSignOnVarChar12");
                vch12.setAlias("OperSignOnVarChar12");
            }

            if (newActivity.getOperationSignonVarChar13() != null) {
                UserConfigurableIdentifierType vch13 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                vch13.setStringValue(newActivity.getOperationSignonVarChar13());
                vch13.setName("OperSignOnVarChar13");
                vch13.setAlias("OperSignOnVarChar13");
            }

            if (newActivity.getOperationSignonVarChar14() != null) {
                UserConfigurableIdentifierType vch14 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                vch14.setStringValue(newActivity.getOperationSignonVarChar14());
                vch14.setName("OperSignOnVarChar14");
                vch14.setAlias("OperSignOnVarChar14");
            }

            if (newActivity.getOperationSignonVarChar15() != null) {
                UserConfigurableIdentifierType vch15 = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                vch15.setStringValue(newActivity.getOperationSignonVarChar15());
                vch15.setName("OperSignOnVarChar15");
                vch15.setAlias("OperSignOnVarChar15");
            }

            // Flags are normalized with a case-sensitive comparison. Exactly Y stays Y, while any
            // other non-null value, such as y, Yes or an empty string, is sent as N. A null flag
            // adds nothing.
            if (newActivity.getOperationSignonFlag1() != null) {
                UserConfigurableIdentifierType userConfigurableIdentifierType = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                if (StringUtils.equals(newActivity.getOperationSignonFlag1(), "Y")) {
                    userConfigurableIdentifierType.setStringValue("Y");
                } else {
                    userConfigurableIdentifierType.setStringValue("N");
                }
                userConfigurableIdentifierType.setName("OperSignOnFlag1");
                userConfigurableIdentifierType.setAlias("OperSignOnFlag1");
            }

            if (newActivity.getOperationSignonFlag2() != null) {
                UserConfigurableIdentifierType userConfigurableIdentifierType = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                if (StringUtils.equals(newActivity.getOperationSignonFlag2(), "Y")) {
                    userConfigurableIdentifierType.setStringValue("Y");
                } else {
                    userConfigurableIdentifierType.setStringValue("N");
                }
                userConfigurableIdentifierType.setName("OperSignOnFlag2");
                userConfigurableIdentifierType.setAlias("OperSignOnFlag2");
            }

            if (newActivity.getOperationSignonFlag3() != null) {
                UserConfigurableIdentifierType userConfigurableIdentifierType = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                if (StringUtils.equals(newActivity.getOperationSignonFlag3(), "Y")) {
                    userConfigurableIdentifierType.setStringValue("Y");
                } else {
                    userConfigurableIdentifierType.setStringValue("N");
                }
                userConfigurableIdentifierType.setName("OperSignOnFlag3");
                userConfigurableIdentifierType.setAlias("OperSignOnFlag3");
            }

            if (newActivity.getOperationSignonFlag4() != null) {
                UserConfigurableIdentifierType userConfigurableIdentifierType = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                if (StringUtils.equals(newActivity.getOperationSignonFlag4(), "Y")) {
                    userConfigurableIdentifierType.setStringValue("Y");
                } else {
                    userConfigurableIdentifierType.setStringValue("N");
                }
                userConfigurableIdentifierType.setName("OperSignOnFlag4");
                userConfigurableIdentifierType.setAlias("OperSignOnFlag4");
            }

            // Flag entries share the identifier list with the variable-character fields and come
            // after them in add order.
            if (newActivity.getOperationSignonFlag5() != null) {
                UserConfigurableIdentifierType userConfigurableIdentifierType = userConfigurableFieldType.addNewUserConfigurableIdentifier();
                if (StringUtils.equals(newActivity.getOperationSignonFlag5(), "Y")) {
                    userConfigurableIdentifierType.setStringValue("Y");
                } else {
                    userConfigurableIdentifierType.setStringValue("N");
                }
                userConfigurableIdentifierType.setName("OperSignOnFlag5");
                userConfigurableIdentifierType.setAlias("OperSignOnFlag5");
            }

            // create UserConfigurableTextType
            if (newActivity.getOperationSignonVarChar2551() != null) {
                // Text entries take the VarChar255x and VarChar4000x fields and are renamed by
                // position. VarChar2551 to VarChar2553 become OperSignOnText1 to 3, and
                // VarChar40001 and VarChar40002 become OperSignOnText4 and 5.
                UserConfigurableTextType vch2551 = userConfigurableFieldType.addNewUserConfigurableText();
                vch2551.setStringValue(newActivity.getOperationSignonVarChar2551());
                vch2551.setName("OperSignOnText1");
                vch2551.setAlias("OperSignOnText1");
            }

            if (newActivity.getOperationSignonVarChar2552() != null) {
                UserConfigurableTextType vch2552 = userConfigurableFieldType.addNewUserConfigurableText();
                vch2552.setStringValue(newActivity.getOperationSignonVarChar2552());
                vch2552.setName("OperSignOnText2");
                vch2552.setAlias("OperSignOnText2");
            }

            if (newActivity.getOperationSignonVarChar2553() != null) {
                UserConfigurableTextType vch2553 = userConfigurableFieldType.addNewUserConfigurableText();
                vch2553.setStringValue(newActivity.getOperationSignonVarChar2553());
                vch2553.setName("OperSignOnText3");
                vch2553.setAlias("OperSignOnText3");
            }

            if (newActivity.getOperationSignonVarChar40001() != null) {
                UserConfigurableTextType vch40001 = userConfigurableFieldType.addNewUserConfigurableText();
                vch40001.setStringValue(newActivity.getOperationSignonVarChar40001());
                vch40001.setName("OperSignOnText4");
                vch40001.setAlias("OperSignOnText4");
            }

            if (newActivity.getOperationSignonVarChar40002() != null) {
                UserConfigurableTextType vch40002 = userConfigurableFieldType.addNewUserConfigurableText();
                vch40002.setStringValue(newActivity.getOperationSignonVarChar40002());
                vch40002.setName("OperSignOnText5");
                vch40002.setAlias("OperSignOnText5");
            }

            // create UserConfigurableNumberType
            if (newActivity.getOperationSignonNum1() != null) {
                // getUserConfigurableFields returns the container created at the start of this
                // block, so numbers land in the same container as the identifiers and texts. Each
                // value is written through its toString form, and Num1, Num2 and Number3 to
                // Number5 map onto OperSignOnNumber1 to 5.
                UserConfigurableNumberType num1 = userActivityType.getUserConfigurableFields().addNewUserConfigurableNumber();
                num1.setStringValue(newActivity.getOperationSignonNum1().toString());
                num1.setName("OperSignOnNumber1");
                num1.setAlias("OperSignOnNumber1");
            }

            if (newActivity.getOperationSignonNum2() != null) {
                UserConfigurableNumberType num2 = userActivityType.getUserConfigurableFields().addNewUserConfigurableNumber();
                num2.setStringValue(newActivity.getOperationSignonNum2().toString());
                num2.setName("OperSignOnNumber2");
                num2.setAlias("OperSignOnNumber2");
            }

            if (newActivity.getOperationSignonNumber3() != null) {
                UserConfigurableNumberType num3 = userActivityType.getUserConfigurableFields().addNewUserConfigurableNumber();
                num3.setStringValue(newActivity.getOperationSignonNumber3().toString());
                num3.setName("OperSignOnNumber3");
                num3.setAlias("OperSignOnNumber3");
            }

            if (newActivity.getOperationSignonNumber4() != null) {
                UserConfigurableNumberType num4 = userActivityType.getUserConfigurableFields().addNewUserConfigurableNumber();
                num4.setStringValue(newActivity.getOperationSignonNumber4().toString());
                num4.setName("OperSignOnNumber4");
                num4.setAlias("OperSignOnNumber4");
            }

            if (newActivity.getOperationSignonNumber5() != null) {
                UserConfigurableNumberType num5 = userActivityType.getUserConfigurableFields().addNewUserConfigurableNumber();
                num5.setStringValue(newActivity.getOperationSignonNumber5().toString());
                num5.setName("OperSignOnNumber5");
                num5.setAlias("OperSignOnNumber5");
            }

            // create UserConfigurableDateType
            if (newActivity.getOperationSignonDate1() != null) {
                // Dates are passed to the helper together with the container, a name and an
                // identical alias, and the helper builds the date-time entry. This path needs
                // oagiUtils just as the user area step does.
                oagiUtils.addUserConfigurableDateTimeType(userActivityType.getUserConfigurableFields(), newActivity.getOperationSignonDate1(),
                        "OperSignOnDate1", "OperSignOnDate1");
            }

            if (newActivity.getOperationSignonDate2() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userActivityType.getUserConfigurableFields(), newActivity.getOperationSignonDate2(),
                        "OperSignOnDate2", "OperSignOnDate2");
            }

            if (newActivity.getOperationSignonDate3() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userActivityType.getUserConfigurableFields(), newActivity.getOperationSignonDate3(),
                        "OperSignOnDate3", "OperSignOnDate3");
            }

            if (newActivity.getOperationSignonDate4() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userActivityType.getUserConfigurableFields(), newActivity.getOperationSignonDate4(),
                        "OperSignOnDate4", "OperSignOnDate4");
            }

            if (newActivity.getOperationSignonDate5() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userActivityType.getUserConfigurableFields(), newActivity.getOperationSignonDate5(),
                        "OperSignOnDate5", "OperSignOnDate5");
            }
        }

    }

    /***************************************************************************************************************************************************
     * Method is used to map Emp Shift {@link WorkShiftID} and LaborType{@link DescriptionType} document level
     * 
     * @param employeeWorkTimeType
     *            mapped to document level building block of user activity
     * @param newActivity
     *            {@link UserActivity}
     **************************************************************************************************************************************************/
    protected void mapEmployeeShiftAndLaborSignonType(EmployeeWorkTimeType employeeWorkTimeType, UserActivity newActivity) {
        // setting the WorkShift ID and laborsignontype, as stringvalue
        if (newActivity.getShift() != null) {
            // Shift is only null-checked, so an empty string still creates a WorkShiftID. The
            // labor type below is skipped when it is null or empty.
            employeeWorkTimeType.addNewWorkShiftID().setStringValue(newActivity.getShift());
        }

        // Labor type
        if (StringUtils.isNotEmpty(newActivity.getLaborSignonType())) {
            // The labor sign-on type goes out as a Description whose LaborType type attribute
            // tells it apart from other descriptions.
            DescriptionType descriptionType = employeeWorkTimeType.addNewDescription();
            descriptionType.setType("LaborType");
            descriptionType.setStringValue(newActivity.getLaborSignonType());
        }
    }

    /***********************************************************************************************************************************************************************
     * Method used to map userActivityType object which is the building block of user activity
     * 
     * @param employeeWorkTimeType
     *            mapped to document level building block of user activity
     * @param newActivity
     *            {@link UserActivity}
     * 
     * @return userActivityType {@link UserActivityType}
     * 
     ***********************************************************************************************************************************************************************/
    protected UserActivityType mapUserActivityType(EmployeeWorkTimeType employeeWorkTimeType, UserActivity newActivity) {

        // setting userActivityType in the userArea of the laborActualUserArea
        LaborActualUserAreaType laborActualUserArea = (LaborActualUserAreaType) oagiUtils.addObjectToAnyType(employeeWorkTimeType.addNewUserArea(),
                LaborActualUserAreaDocument.Factory.newInstance().addNewLaborActualUserArea());
        // The LaborActualUserArea comes from a new standalone document and is placed in the new
        // UserArea by the helper. The cast treats the helper's return value as that
        // LaborActualUserAreaType, and UserActivity is added to the returned object.
        UserActivityType userActivityType = laborActualUserArea.addNewUserActivity();

        userActivityType.addNewSignOnID().setStringValue(newActivity.getSignOnId());

        // Sign on type is mandatory
        userActivityType.addNewSignOnType().setStringValue(newActivity.getSignonType());

        // setting value for signOnDateTime
        if ((newActivity.getSignonTimeStampString() != null)
                && (StringUtils.isNotEmpty(newActivity.getSignonTimeStampString()))) {
            // The same sign-on timestamp is also written as the WorkTimePeriod start by
            // mapEmployeeSignOnOffTime. Both use the helper's conversion, and an empty string is
            // skipped just like null.
            userActivityType.xsetSignOnDateTime(oagiUtils.getDateTimeTypeForTimeStampString(newActivity.getSignonTimeStampString()));
        }

        if (newActivity.getSignonUserId() != null) {
            // Sign-on and sign-off user IDs are optional and independent of their timestamps, so a
            // user ID can appear without a date-time and the other way round.
            userActivityType.addNewSignOnUserID().setStringValue(newActivity.getSignonUserId());
        }

        // SignOff DateTime
        if ((newActivity.getSignoffTimeStampString() != null)
                && (StringUtils.isNotEmpty(newActivity.getSignoffTimeStampString()))) {
            userActivityType.xsetSignOffDateTime(oagiUtils.getDateTimeTypeForTimeStampString(newActivity.getSignoffTimeStampString()));
        }

        if (newActivity.getSignoffUserid() != null) {
            userActivityType.addNewSignOffUserID().setStringValue(newActivity.getSignoffUserid());
        }

        // indicator - optional element
        if ((newActivity.getSystemForceSignoffFlag() != null) && (newActivity.getSystemForceSignoffFlag().equalsIgnoreCase("Y"))) {
            // This indicator is always written. Y in any case, such as y, gives true, while null
            // or any other value gives false, so a missing flag becomes an explicit false rather
            // than an absent element.
            userActivityType.setSystemForceSignOffIndicator(true);
        } else {
            userActivityType.setSystemForceSignOffIndicator(false);
        }

        // indicator - optional element
        if ((newActivity.getSignOffWithClockOutFlag() != null) && (newActivity.getSignOffWithClockOutFlag().equalsIgnoreCase("Y"))) {
            // Same case-insensitive Y test as the force sign-off indicator, so N, an empty string
            // or null all give false.
            userActivityType.setSignOffWithClockOutIndicator(true);
        } else {
            userActivityType.setSignOffWithClockOutIndicator(false);
        }

        // projectID and Project - optional element
        if (newActivity.getProject() != null) {
            // Project, activity and account name are copied only when non-null; an empty string
            // still creates the element.
            userActivityType.addNewProject().setStringValue(newActivity.getProject());
        }

        // activityID and Activity - optional element
        if (newActivity.getActivity() != null) {
            userActivityType.addNewActivity().setStringValue(newActivity.getActivity());
        }

        // accountID and AccountName - optional element
        if (newActivity.getAccountName() != null) {
            userActivityType.addNewAccountName().setStringValue(newActivity.getAccountName());
        }

        // The returned UserActivityType is where mapUserConfigurableFieldType adds the
        // user-defined fields.
        return userActivityType;

    }

    /*******************************************************************************************************************************************************
     * Method used to map document level details, Document reference which is WorkType, operation reference, QUANITY In-process, Completed Qty
     * 
     * @param employeeWorkTimeType
     *            mapped to document level building block of user activity
     * @param newActivity
     *            {@link UserActivity}
     ******************************************************************************************************************************************************/
    protected void mapEmployeeWorkOrderReferenceOperationAndQuantity(EmployeeWorkTimeType employeeWorkTimeType, UserActivity newActivity) {

        // documentReference is populated only if SignOn type is Work Order
        if ("WORK_ORDER".equalsIgnoreCase(newActivity.getSignonType())) {
            // The sign-on type test ignores case, so WORK_ORDER and work_order both qualify. Any
            // other type, including null, adds no document reference and no quantities.
            DocumentReferenceType documentReferenceType = employeeWorkTimeType.addNewDocumentReference();
            documentReferenceType.setType2("ProductionOrder");

            if (newActivity.getOrderNumber() != null) {
                // Order and operation numbers are optional. With a null order number the
                // ProductionOrder reference still exists but has no DocumentID.
                documentReferenceType.addNewDocumentID().addNewID().setStringValue(newActivity.getOrderNumber());
            }

            if (newActivity.getOperationNumber() != null) {
                OperationReferenceType operationReferenceType = documentReferenceType.addNewOperationReference();
                operationReferenceType.addNewDocumentID().addNewID().setStringValue(newActivity.getOperationNumber());
            }
            // In-process quantity, zero when not set
            QuantityType quantityType = documentReferenceType.addNewQuantity();
            // The first quantity has no type attribute and carries the in-process amount, with
            // null becoming 0. Example: in-process null and completed 5 give an untyped quantity
            // of 0 followed by a CompletedQty quantity of 5.
            if (newActivity.getInProcessQty() != null) {
                quantityType.setBigDecimalValue(newActivity.getInProcessQty());
            } else {
                quantityType.setBigDecimalValue(new BigDecimal(0));
            }

            // setting Completed Qty. this is optional element, but by default mapping zero value to the element
            quantityType = documentReferenceType.addNewQuantity();
            // This type attribute is what separates the completed amount from the untyped
            // in-process quantity added just before it.
            quantityType.setType("CompletedQty");
            // The completed quantity uses the same zero default, so a null source value and a real
            // zero both come out as 0.
            if (newActivity.getCompletedQty() != null) {
                quantityType.setBigDecimalValue(newActivity.getCompletedQty());
            } else {
                // if completed Qty is null, setting zero as default value.
                quantityType.setBigDecimalValue(new BigDecimal(0));
            }

        }
    }

    /*******************************************************************************************************************************************************
     * Method is used for mapping of EmployeeSignOnOffTime - to {@link WorkTimePeriodType}
     * 
     * @param employeeWorkTimeType
     *            mapped to document level building block of user activity
     * @param newActivity
     *            {@link UserActivity}
     *******************************************************************************************************************************************************/
    protected void mapEmployeeSignOnOffTime(EmployeeWorkTimeType employeeWorkTimeType, UserActivity newActivity) {

        // A WorkTimePeriod is created here only for a non-empty sign-on timestamp, which becomes
        // its start.
        if ((newActivity.getSignonTimeStampString() != null)
                && (StringUtils.isNotEmpty(newActivity.getSignonTimeStampString()))) {
            employeeWorkTimeType.addNewWorkTimePeriod().xsetStartDateTime(
                    oagiUtils.getDateTimeTypeForTimeStampString(newActivity.getSignonTimeStampString()));
        }

        // SignOff DateTime, reusing the work time period when one was already added
        if ((newActivity.getSignoffTimeStampString() != null)
                && (StringUtils.isNotEmpty(newActivity.getSignoffTimeStampString()))) {
            // XMLBeans returns null for an absent single element, so this check finds the period
            // created by the start step. With both timestamps present, one period holds both start
            // and end.
            if (employeeWorkTimeType.getWorkTimePeriod() != null) {
                employeeWorkTimeType.getWorkTimePeriod().xsetEndDateTime(
                        oagiUtils.getDateTimeTypeForTimeStampString(newActivity.getSignoffTimeStampString()));
            } else {
                // Reached only when there was no usable sign-on timestamp, leaving a period with
                // an end but no start.
                employeeWorkTimeType.addNewWorkTimePeriod()
                        .xsetEndDateTime(oagiUtils.getDateTimeTypeForTimeStampString(newActivity.getSignoffTimeStampString()));
            }
        }
    }

    /*****************************************************************************************************************************************************************************************
     * Mapping method used specifically mapping department and work location.
     * 
     * @param employeeWorkTimeType
     *            mapped to document level building block of user activity
     * @param newActivity
     *            {@link UserActivity}
     ****************************************************************************************************************************************************************************************/
    protected void mapEmployeeWorkLocationDepartmentCenter(EmployeeWorkTimeType employeeWorkTimeType, UserActivity newActivity) {

        // At most one WorkLocation is written, chosen by the most specific non-blank assignment:
        // work center first, then department, then location. Values made only of spaces count as
        // missing, and if all three are blank nothing is added. Example: center WC1, department
        // D1, location L1 give WorkLocation WC1 of type WorkCenter with parents D1 and L1.
        if (StringUtils.isNotBlank(newActivity.getAssignedWorkCenter())) {
            employeeWorkTimeType.addNewWorkLocation().addNewID().setStringValue(newActivity.getAssignedWorkCenter());
            // getWorkLocation returns the element just added, because each call of this method
            // adds a single WorkLocation.
            employeeWorkTimeType.getWorkLocation().setType("WorkCenter");

            // main building block of work location user area
            LocationUserAreaType locationUserAreaType = (LocationUserAreaType) oagiUtils.addObjectToAnyType(employeeWorkTimeType.getWorkLocation()
                    .addNewUserArea(), LocationUserAreaDocument.Factory.newInstance().addNewLocationUserArea());

            // parent location from which work center is created
            // 0 Index is for department as it is child of work location. since same building block used for department and work location we need
            // two index which reflects two parent locations
            locationUserAreaType.addNewParentLocation().addNewID().setStringValue(newActivity.getAssignedWorkDepartment());
            // Index 0 is the parent added just above and index 1 the next one. Swapping the two
            // add calls would therefore swap which entry is typed WorkDepartment and which
            // WorkLocation.
            locationUserAreaType.getParentLocationArray(0).setType("WorkDepartment");

            // work locationID
            locationUserAreaType.addNewParentLocation().addNewID().setStringValue(newActivity.getAssignedWorkLocation());
            // Continuing the example, L1 sits at index 1 with type WorkLocation, after D1 at index
            // 0.
            locationUserAreaType.getParentLocationArray(1).setType("WorkLocation");

        } else if (StringUtils.isNotBlank(newActivity.getAssignedWorkDepartment())) {
            // Without a work center, the department becomes the WorkLocation, and the work
            // location value is recorded as its single parent at index 0.
            employeeWorkTimeType.addNewWorkLocation().addNewID().setStringValue(newActivity.getAssignedWorkDepartment());
            employeeWorkTimeType.getWorkLocation().setType("WorkDepartment");

            // main building block of work location user area
            LocationUserAreaType locationUserAreaType = (LocationUserAreaType) oagiUtils.addObjectToAnyType(employeeWorkTimeType.getWorkLocation()
                    .addNewUserArea(), LocationUserAreaDocument.Factory.newInstance().addNewLocationUserArea());

            // parent location from which work department is created
            // 0 Index is for the work location, the only parent of a department.
            locationUserAreaType.addNewParentLocation().addNewID().setStringValue(newActivity.getAssignedWorkLocation());
            locationUserAreaType.getParentLocationArray(0).setType("WorkLocation");

        } else if (StringUtils.isNotBlank(newActivity.getAssignedWorkLocation())) {

            // work location Id
            employeeWorkTimeType.addNewWorkLocation().addNewID().setStringValue(newActivity.getAssignedWorkLocation());
            // With only a location assigned, there is no user area and no parent list.
            employeeWorkTimeType.getWorkLocation().setType("WorkLocation");
        }
    }

    /**
     * Injection point for the helper. It must be called before map, because every entry's user
     * area is built through it.
     */
    public void setOagiUtils(IOAGIUtils oagiUtils) {
        this.oagiUtils = oagiUtils;
    }
}
