/*
 * Checks a labor sign-on or sign-off request, then passes it to operation.signOnOff. It also
 * reports whether a user would sign on or off for a given target. signOnOffActivity runs its
 * checks in order: first the session's LTA send flag, then the account or the project and activity
 * chosen by signOnType, then, for any type other than ATTENDANCE, the user's clock requirement.
 * Both query methods map the same userActivity.needsSignOn answer to ON or OFF. Collaborators
 * arrive through setters, except orderExecUserDao, and each must be set before a method that uses
 * it runs.
 */
package com.alvotor.solumina.sflta.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IUserActivity;
import com.alvotor.solumina.sffnd.labortype.ILaborTypeDao;
import com.alvotor.solumina.sflta.application.IUser;
import com.alvotor.solumina.sflta.dao.IUserDao;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.dao.IOrderExecUserDao;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class UserImpl implements IUser {
    private Log logger = LogFactory.getLog(this.getClass());
    private IUserDao userDao = null;
    private ILaborTypeDao laborTypeDao = null;
    private IMessage message = null;
    private IUserActivity userActivity = null;
    private IOperation operation = null;

    @Reference
    private IOrderExecUserDao orderExecUserDao;

    public void signOnOffActivity(String signOnType, String signOnOff, String project, String activity, String accountName, String userId) {
        boolean ltaSystemFlag = ContextUtil.getUser().getContext().getSendLtaSystemFlag();
        if (!ltaSystemFlag) { // LTA is not enabled raise Error
            message.raiseError("SFLTA_87493");
        }
        if (StringUtils.equals(signOnType, "ACCOUNT")) {
            try {
                // Only ACCOUNT requests look up the account, and a flag of Y raises SFLTA_87554.
                String obsoleteFlag = userDao.selectObsoleteRecordFlag(accountName);
                if (StringUtils.equals(obsoleteFlag, "Y")) {
                    message.raiseError("SFLTA_87554");
                }
            }
            catch (EmptyResultDataAccessException e) {
                // An account lookup that finds no row ends up here and becomes MFI_50100, with the
                // sign-on type as its argument.
                logger.debug(e.getMessage(), e);
                message.raiseError("MFI_50100", signOnType);
            }
        }
        else if (StringUtils.equals(signOnType, "PROJECT")) {
            try {
                // PROJECT requests read the project and activity flags from one row; a lookup with
                // no row is reported as SFLTA_87519 below.
                Map projectAndLaborActivityMap = userDao.selectProjectAndLaborActivity(project, activity);
                String obsoleteFlag = (String) projectAndLaborActivityMap.get("OBSOLETE_FLAG");
                String activityObsoleteFlag = (String) projectAndLaborActivityMap.get("ACTIVITY_OBS_FLAG");

                // Either flag set to Y is enough to reject, e.g. project N with activity Y still
                // raises SFLTA_87553.
                if (StringUtils.equals(obsoleteFlag, "Y") || StringUtils.equals(activityObsoleteFlag, "Y")) {
                    message.raiseError("SFLTA_87553");
                }
            }
            catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
                message.raiseError("SFLTA_87519");
            }
        }
        // Stays N only for ATTENDANCE requests; all other types set it to Y before the call to
        // signOnOff, the same split that execQueryNeedsSignOnText uses for its sign-off-all
        // wording.
        String signOffAll = "N";
        if (!StringUtils.equals(signOnType, "ATTENDANCE")) {
            boolean manualAttendanceFlag = false;
            String laborType = orderExecUserDao.selectUserLaborTypeUserId(userId);
            if (laborType != null) {
                // The require-clock flag is compared after upper-casing, so y and Y both turn the
                // attendance check on; a user with no labor type skips it.
                if (laborTypeDao.select(laborType).getRequireClockFlag().toUpperCase().equals("Y")) {
                    manualAttendanceFlag = true;
                }
            }
            if (manualAttendanceFlag) {
                // Asks about the ATTENDANCE sign-on state for this user alone, with every other
                // target null; a Y answer raises SFLTA_87453.
                String needsSignOn = userActivity.needsSignOn("ATTENDANCE", null, null, null, null, null, null, userId);
                if (StringUtils.equals(needsSignOn, "Y")) {
                    message.raiseError("SFLTA_87453");
                }
            }
            signOffAll = "Y";
        }

        // signOnOff receives only the direction, type, project, activity, account, user and
        // signOffAll; every other position is null.
        operation.signOnOff(signOnOff, signOnType, null, null, null, project, activity, accountName, userId, null, null, null, null, null, null, null, null, null, null,
            signOffAll, null);
    }

    /**
     * @return - A Map Containing one Key <b>SIGNON_OFF</b> with the value ON or OFF.
     */
    public Map execQueryNeedsSignOnDispl(String signOnType, String orderId, Number operationKey, String project, String activity, String accountName, String signOnUserId) {
        HashMap result = new HashMap();

        // The seventh argument is null here, as in every needsSignOn call shown; any answer other
        // than Y, including null, maps to OFF.
        String needsSignOn = userActivity.needsSignOn(signOnType, orderId, operationKey, project, activity, accountName, null, signOnUserId);
        if (StringUtils.equals(needsSignOn, "Y")) {
            result.put("SIGNON_OFF", "ON");
        }
        else {
            result.put("SIGNON_OFF", "OFF");
        }
        return result;
    }

    /**
     * @return A Map containing the key <b>SIGNON_OFF</b> with the value ON or OFF and the key
     *         <b>SIGNON_TEXT</b> describing what the sign on/off will do.
     */
    public Map execQueryNeedsSignOnText(String signOnType, String orderId, Number operationKey, String project, String activity, String accountName, String signOnUserId) {
        HashMap result = new HashMap();

        String needsSignOn = userActivity.needsSignOn(signOnType, orderId, operationKey, project, activity, accountName, null, signOnUserId);
        if (StringUtils.equals(needsSignOn, "Y")) {
            result.put("SIGNON_OFF", "ON");
        }
        else {
            result.put("SIGNON_OFF", "OFF");
        }
        String signOnText = "";
        if (!StringUtils.equals(signOnType, "ATTENDANCE")) {
            signOnText = "Sign on/off will sign off all open user activities.Also ";
        }
        String selectedActivity = SoluminaUtils.inticap(signOnType);
        // A non-empty activity overrides the label taken from signOnType; e.g. PROJECT with
        // activity WELD and a Y answer yields: Sign on/off will sign off all open user
        // activities.Also Signs on selected Activity.
        if (StringUtils.isNotEmpty(activity)) {
            selectedActivity = "Activity";
        }
        if (StringUtils.equals(needsSignOn, "Y")) {
            signOnText += "Signs on selected " + selectedActivity + ".";
        }
        else {
            signOnText += "Signs off selected " + selectedActivity + ".";
        }
        result.put("SIGNON_TEXT", signOnText);

        return result;

    }

    public void setUserDao(IUserDao userDao) {
        this.userDao = userDao;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setUserActivity(IUserActivity userActivity) {
        this.userActivity = userActivity;
    }

    public void setOperation(IOperation operation) {
        this.operation = operation;
    }

    public void setLaborTypeDao(ILaborTypeDao laborTypeDao) {
        this.laborTypeDao = laborTypeDao;
    }

}
