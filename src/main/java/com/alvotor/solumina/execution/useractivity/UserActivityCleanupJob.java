/*
 * Runs user-activity cleanup as the work step of a SoluminaCronJob. Each run reads the
 * FOUNDATION/USER_ACTIVITY_THRESHOLD setting. If the value is not numeric, it logs the failure and
 * raises an error through the message service. A positive threshold goes to the user-activity DAO,
 * and the affected row count is logged at debug level.
 */
package com.alvotor.solumina.execution.useractivity;

import com.alvotor.solumina.cron.SoluminaCronJob;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.IUserActivityDao;

import org.apache.commons.lang.math.NumberUtils;

/**
 * Scheduled job that cleans up user activity records using the
 * USER_ACTIVITY_THRESHOLD global configuration value as threshold.
 */
public class UserActivityCleanupJob extends SoluminaCronJob {

    private IGlobalConfigurationDao globalConfigurationsDao;
    private IUserActivityDao userActivityDao;
    private IMessage message = null;

    public UserActivityCleanupJob() {
        // Sets fields inherited from SoluminaCronJob; errorMessage is also the log text used here
        // when the threshold is not a number.
        errorMessage = "User Activity Cleanup Job failed...";
        infoMessage = "Running user activity clean up job...";
    }

    public void performActualWork() {
        cleanup();
    }

    private void cleanup() {
        String thresholdGlobalParam = globalConfigurationsDao.selectParameterValue("FOUNDATION", "USER_ACTIVITY_THRESHOLD");
        // NumberUtils.isNumber returns false for null or an empty value, so a missing setting also
        // takes this branch.
        if (!NumberUtils.isNumber(thresholdGlobalParam)) {
            log.error(errorMessage, new RuntimeException("Threshold is not a number."));
            message.raiseError("MFI_C47B5B2CF67A40898E854F0C927342FB");
        }

        // Parsed as a Double, so "30" becomes 30.0 and a fraction such as "0.5" is kept.
        Number threshold = new Double(thresholdGlobalParam);

        // A threshold of zero or less skips the DAO call, e.g. "0" runs no cleanup at all.
        if (threshold.doubleValue() > 0) {
            int rowcount = userActivityDao.cleanupUserActivityWithAnySignOnTypeAnyUser(threshold);
            // The isDebugEnabled guard avoids building the log string when debug output is off.
            if (log.isDebugEnabled()) {
                log.debug(rowcount + " user activity records cleaned up...");
            }
        }
    }

    public void setGlobalConfigurationsDao(IGlobalConfigurationDao globalConfigurationsDao) {
        this.globalConfigurationsDao = globalConfigurationsDao;
    }

    public void setUserActivityDao(IUserActivityDao userActivityDao) {
        this.userActivityDao = userActivityDao;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }
}
