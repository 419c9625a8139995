package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IRiskSeverityRat;
import com.alvotor.solumina.sffnd.dao.IRiskSeverityRatDao;

/**
 * <p>Description: Implements logic to support Severity Rating business actions
 * within the context of Solumina metamodel.</p>
 * <p>Project: Solumina</p>
 */

public class RiskSeverityRatImpl implements IRiskSeverityRat {


    /**
     * @label MessageHandler
     */
    private IMessage message = null;

    /**
     * @element-type RiskSeverityRatDao
     * @label IRisk Severity
     */
    private IRiskSeverityRatDao riskSeverityRatDao = null;

    /**
     * @label UserManagement
     */
    private IUser privilege = null;


    /**
     * Inserts a Risk Severity rating.
     * @param riskSeverityRatingDesc Risk Severity Rating
     * @param riskSeverityRatingScore Risk Severity Rating Score
     */

    @Override
    public void insertRiskSeverityRating(String riskSeverityRatingDesc, Number riskSeverityRatingScore) {

        // The user name comes from the security context and is stored with the new severity row.
        String userName = ContextUtil.getUsername();
        // Duplicates are detected by description, so the check uses the description rather than an
        // id.
        if (riskSeverityRatDao.selectRiskSeverityRatIdExists(riskSeverityRatingDesc)) {
            message.raiseError("MFI_319160E677C64F6AB9770D47DDAF04A4");
        }

        // The DAO generates the id, and it is asked only after the description check has run.
        String riskSeverityRatingId = riskSeverityRatDao.getNextSeverityRatId();

        riskSeverityRatDao.insertRiskSeverityRating(riskSeverityRatingId, riskSeverityRatingDesc,
                riskSeverityRatingScore, userName);

    }

    /**
     * Updates a Risk Severity Rating.
     * @param riskSeverityRatingId Risk Severity Rating ID
     * @param riskSeverityRatingDesc Risk Severity Rating
     * @param riskSeverityRatingScore Risk Severity Rating Score
     */

    @Override
    public void updateRiskSeverityRating(String riskSeverityRatingId, String riskSeverityRatingDesc, Number riskSeverityRatingScore) {
        String userName = ContextUtil.getUsername();
        // No description check is made here, and no score validation either; the values go
        // straight to the DAO with the current user.
        riskSeverityRatDao.updateRiskSeverityRating(riskSeverityRatingId, riskSeverityRatingDesc, riskSeverityRatingScore, userName);
    }

    /**
     * Deletes a Risk Severity Rating.
     * @param riskSeverityRatingId Risk Severity Rating ID
     */

    @Override
    public void deleteRiskSeverityRating( String riskSeverityRatingId) {
        // An error is raised when selectRiskSeverityRatIdExist reports true; the message key is
        // shared with the detect and likelihood deletes.
        if (riskSeverityRatDao.selectRiskSeverityRatIdExist(riskSeverityRatingId)) {
            message.raiseError("MFI_DAE7442E01804097A9A2E21B5116A5FF");
        }
        riskSeverityRatDao.deleteRiskSeverityRating(riskSeverityRatingId);

    }


    /**
     * @label MessageHandler
     */
    public void setMessage(IMessage message) {
        // Injected setter; insert and delete both report errors through message.
        this.message = message;
    }


    /**
     * sets RiskSeverityRatDao
     * @label IRisk Severity
     */

    public void setRiskSeverityRatDao(IRiskSeverityRatDao riskSeverityRatDao) {

        // Injected setter; all persistence in this class goes through this DAO.
        this.riskSeverityRatDao = riskSeverityRatDao;
    }

    /**
     * sets privilege
     */

    public void setPrivilege (IUser privilege) {
        this.privilege = privilege;
    }

}
