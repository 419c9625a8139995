/*
 * Runs two update named queries that stamp an operation's instruction or deviation acknowledgement
 * with the "UPDATED" value and the given user, binding values by position.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IOperationDao;
import com.alvotor.solumina.domain.dao.DAO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class OperationDaoImpl implements IOperationDao {
	
	@Autowired
    @Qualifier("hibernateDAO")
	private DAO dao;

	@Override
	public void updateInstructionAckFlag(String orderId, Number operKey, Number operUpdtNumber, String planId, String userName) {
		// Binding order differs from the argument order: orderId, the user, "UPDATED", the user
		// again, then planId, operKey and operUpdtNumber.
		dao.executeNamedQuery("Operation.updateInstructionAckFlag", 
				new Object[] {orderId, userName, "UPDATED", userName, planId, operKey, operUpdtNumber});
	}

	@Override
	public void updateDeviationAckFlag(String orderId, Number operKey, String userName, Number toAlterationRev, String toAlterationId) {
		// The user and status come first here, and toAlterationId is bound before toAlterationRev,
		// the reverse of the arguments.
		dao.executeNamedQuery("Operation.updateDeviationAckFlag", 
				new Object[] {userName, "UPDATED", userName, orderId, operKey, toAlterationId, toAlterationRev});
	}

}
