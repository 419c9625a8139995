package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.solumina.sffnd.application.IHistory;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.dao.IHistoryDao;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HistoryImpl implements IHistory
{
    private Log                logger     = LogFactory.getLog(HistoryImpl.class);

    private IHistoryDao        historyDao = null;
    private IParameters        parameters = null;
        
    /**
     * Method to get the disabled history status. Reads the SUPPRESS HIST
     * parameter for the current connection id.
     * 
     * @return the parameter value, or N when it is empty or cannot be read
     */
    public String noHistory()
    {
        // variable declaration
        String parameterValue = null;
        try
        {

            // read the SUPPRESS HIST parameter for the current connection id
            UserContext userContext = ContextUtil.getUser().getContext();
            String connectionId = userContext.getConnectionId();
            String parameterName = StringUtils.upperCase("Suppress Hist");
            parameterValue = this.historyDao.selectParameterValue(connectionId, parameterName);
            parameterValue = StringUtils.defaultIfEmpty(parameterValue, "N");
        }
        catch (Exception exception)
        {
            this.logger.debug(exception.getMessage(), exception);
            parameterValue = "N";
        }
        return parameterValue;
    }

    /**
     * Method to Disable History by setting the SUPPRESS HIST parameter to Y.
     */
    public void disableHistory()
    {
        // call setParameter on the parameters service
        this.parameters.setParameter(StringUtils.upperCase("Suppress Hist"), "Y");
    }

    /**
     * Method to enable history by setting the SUPPRESS HIST parameter to N.
     */
    public void enableHistory()
    {
        // enable the history
        this.parameters.setParameter(StringUtils.upperCase("Suppress Hist"), "N");
    }
    
    /**
     * Sets the history DAO.
     * 
     * @param historyDao
     */
    public void setHistoryDao(IHistoryDao historyDao)
    {
        this.historyDao = historyDao;
    }
    
    /**
     * Sets the parameters service.
     * 
     * @param parameters
     */
    public void setParameters(IParameters parameters)
    {
        this.parameters = parameters;
    }
}
