package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sffnd.application.IGroup;
import com.alvotor.solumina.sffnd.dao.IGroupDao;

public class GroupImpl implements IGroup
{
    private IGroupDao groupDao = null;

    /**
     * Method to get the next group revision
     * 
     * @param groupId
     *            group id to be considered
     * @return return the latest group revision
     */
    public Number getNextGroupRevision(String groupId)
    {
        String userName = ContextUtil.getUsername();
        Number lastGroupRevision = this.groupDao.selectLastGroupRevision(groupId);
        lastGroupRevision = new Double(lastGroupRevision.doubleValue() + 1);
        this.groupDao.updateLastGroupRevision(lastGroupRevision, userName, groupId);
        return lastGroupRevision;
    }

    /**
     * Sets the group DAO.
     * 
     * @param groupDao
     */
    public void setGroupDao(IGroupDao groupDao)
    {
        this.groupDao = groupDao;
    }
}
