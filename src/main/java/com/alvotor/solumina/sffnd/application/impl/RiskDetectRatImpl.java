package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IRiskDetectRat;
import com.alvotor.solumina.sffnd.dao.IRiskDetectRatDao;

/**
 * <p>Description: Implements logic to support Detectability Rating business actions
 * within the context of Solumina metamodel.</p>
 * <p>Project: Solumina</p>
 */

public class RiskDetectRatImpl implements IRiskDetectRat {


    /**
     * @label MessageHandler
     */
    private IMessage message = null;

    /**
     * @element-type RiskDetectRatDao
     * @label IRisk Detect
     */
    private IRiskDetectRatDao riskDetectRatDao = null;

    /**
     * @label UserManagement
     */
    private IUser privilege = null;


    /**
     * Inserts a Risk Detect rating.
     * @param riskDetectRatingDesc Risk Detect Rating
     * @param riskDetectRatingScore Risk Detect Rating Score
     */

    @Override
    public void insertRiskDetectRating(String riskDetectRatingDesc, Number riskDetectRatingScore) {

        // The user name is read from the security context before any check, and it is stored with
        // the new row as the acting user.
        String userName = ContextUtil.getUsername();
        // The check is by description, not by id, so two ratings with the same description are
        // rejected here before any id is drawn.
        if (riskDetectRatDao.selectRiskDetectRatIdExists(riskDetectRatingDesc)) {
            message.raiseError("MFI_29649E7F703946599DCFC133ED0E12FF");
        }

        // The id comes from the DAO rather than from the caller, and it is fetched only after the
        // description check has run.
        String riskDetectRatingId = riskDetectRatDao.getNextDetectableRatId();

        riskDetectRatDao.insertRiskDetectRating(riskDetectRatingId, riskDetectRatingDesc, riskDetectRatingScore, userName);

    }

    /**
     * Updates a Risk Detect Rating.
     * @param riskDetectRatingId Risk Detect Rating ID
     * @param riskDetectRatingDesc Risk Detect Rating
     * @param riskDetectRatingScore Risk Detect Rating Score
     */

    @Override
    public void updateRiskDetectRating(String riskDetectRatingId, String riskDetectRatingDesc, Number riskDetectRatingScore) {
        String userName = ContextUtil.getUsername();
        // There is no duplicate check on update, so a changed description is passed straight to
        // the DAO with the current user name.
        riskDetectRatDao.updateRiskDetectRating(riskDetectRatingId, riskDetectRatingDesc, riskDetectRatingScore, userName);
    }

    /**
     * Deletes a Risk Detect  Rating.
     * @param riskDetectRatingId Risk Detect Rating ID
     */

    @Override
    public void deleteRiskDetectRating( String riskDetectRatingId) {
        // An error is raised when selectRiskDetectRatIdExist reports true for this id; the same
        // message key is used by the likelihood and severity deletes.
        if (riskDetectRatDao.selectRiskDetectRatIdExist(riskDetectRatingId)) {
            message.raiseError("MFI_DAE7442E01804097A9A2E21B5116A5FF");
        }
        riskDetectRatDao.deleteRiskDetectRating(riskDetectRatingId);

    }


    /**
     * @label MessageHandler
     */
    public void setMessage(IMessage message) {
        // Injected setter; every business method calls message, so it must be set before use.
        this.message = message;
    }


    /**
     * sets RiskDetectRatDao
     * @label IRisk Detect
     */

    public void setRiskDetectRatDao(IRiskDetectRatDao riskDetectRatDao) {

        // Injected setter; all reads and writes go through this DAO.
        this.riskDetectRatDao = riskDetectRatDao;
    }

    /**
     * sets privilege
     */

    public void setPrivilege (IUser privilege) {
        this.privilege = privilege;
    }

}
