package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.SoluminaUser;
import com.alvotor.solumina.sffnd.dao.IHistoryControlDao;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * This class works with the Solumina system to control when history records are written.
 */
public class HistoryControlDaoImpl extends JdbcDaoSupport implements IHistoryControlDao {

    private Log logger = LogFactory.getLog(getClass());

    /**
     * This method determines if the system is currently configured to suppress the writing of history.  This is
     * retrieved from a function in the Solumina database back-end.
     * 
     * @return true if history records should be suppressed.
     */
    @Override
    public boolean getSuppressHistoryTriggersFlag() {

        // Starts at "N" so that a failed lookup leaves history writing on rather than suppressed.
        String historyFlag = "N";
        try {
            historyFlag = this.queryForString(" SELECT " + this.getSchemaPrefix() + "SFFND_NO_HIST() " + this.getDualTable());
        } catch (IncorrectResultSizeDataAccessException dae) {
            // A wrong-sized result, such as no row from the database function, is treated as "not
            // suppressed" and logged only at debug level. Other data access errors are not caught
            // here.
            historyFlag = "N";
            this.logger.debug(dae.getMessage());
        }
        // Only an exact "Y" counts as suppression. Null, lower-case "y" or any other value returns
        // false.
        if (StringUtils.equals("Y", historyFlag)) {
            return true;
        }
        return false;

    }

    /**
     * This method configures the system to suppress or not suppress the writing of history records.  It stores the
     * setting as a connection parameter for the current user's connection.
     * 
     * @param suppress
     *            value of true if history records should be suppressed.
     */
    @Override
    public void setSuppressHistoryTriggersFlag(boolean suppress) {

        SoluminaUser user = ContextUtil.getUser();
        String userId = user.getUsername();
        String connectionId = user.getContext().getConnectionId();
        // Gives the parameter name "SUPPRESS HIST". Readers of SFCORE_CONNECTION_PARAMS must match
        // this upper-case form exactly.
        String paramName = StringUtils.upperCase("Suppress Hist");
        String paramValue;
        if (suppress) {
            paramValue = "Y";
        } else {
            paramValue = "N";
        }
        // The flag is stored for this user's current connection only, so other connections keep
        // their own setting.
        this.setSfcoreConnectionParam(userId, connectionId, paramName, paramValue);

    }

}
