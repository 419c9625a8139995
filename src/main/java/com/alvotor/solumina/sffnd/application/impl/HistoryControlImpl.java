package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.solumina.sffnd.application.IHistoryControl;
import com.alvotor.solumina.sffnd.dao.IHistoryControlDao;

import org.apache.commons.lang.StringUtils;

public class HistoryControlImpl implements IHistoryControl
{
    private IHistoryControlDao historyControlDao = null;

    /**
     * Method to Disable History. History triggers are suppressed when the
     * given value equals the current connection id; otherwise they are
     * enabled.
     * 
     * @param value
     *            connection id to be compared
     */
    public void disableHistory(String value)
    {
        UserContext userContext = ContextUtil.getUser().getContext();
        // When history to be suppressed
        if (StringUtils.equals(value, userContext.getConnectionId()))
        {
            this.historyControlDao.setSuppressHistoryTriggersFlag(true);
        }
        // when history to be on
        else
        {
            this.historyControlDao.setSuppressHistoryTriggersFlag(false);
        }
    }

    /**
     * Method to enable history
     */
    public void enableHistory()
    {
        // enable the history
        this.historyControlDao.setSuppressHistoryTriggersFlag(false);
    }

    /**
     * Method to get the disabled history status.
     * 
     * @return Y when history triggers are suppressed, otherwise N
     */
    public String noHistory()
    {
        boolean suppressHistoryTriggersFlag = this.historyControlDao.getSuppressHistoryTriggersFlag();
        // When suppressHistoryTriggersFlag is retrieved false
        if (!suppressHistoryTriggersFlag)
        {
            return "N";
        }
        return "Y";
    }

    /**
     * Sets the history control DAO.
     * 
     * @param historyControlDao
     */
    public void setHistoryControlDao(IHistoryControlDao historyControlDao)
    {
        this.historyControlDao = historyControlDao;
    }
}
