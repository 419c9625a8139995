package com.alvotor.common.concurrent;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.ISoluminaCluster;
import com.alvotor.solumina.integration.common.LoginUtility;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryUtils;
import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;

/**
 * Quartz job detail that calls a method of a bean, as Spring's
 * {@link MethodInvokingJobDetailFactoryBean} does, but as the superuser: when the scheduler thread
 * has no user, the integration user (SF$SUPERUSER privileges, see {@link LoginUtility}) is logged
 * in for the call and logged out after it.
 * <p>
 * A distributed job runs on one node of a Solumina cluster only, the coordinator; on a standalone
 * node (or without a cluster service) it always runs. Other jobs run on every node.
 * </p>
 */
public class SuperuserMethodInvokingFactoryBean extends MethodInvokingJobDetailFactoryBean {

	private static final Log logger = LogFactory.getLog(SuperuserMethodInvokingFactoryBean.class);

	/** Whether the job runs on the cluster coordinator only. */
	private boolean distributed = false;

	/** Bean factory holding the target bean, the login utility and the cluster service. */
	private BeanFactory beanFactory;

	/**
	 * Sets whether the job runs on the cluster coordinator only.
	 */
	public void setDistributed(boolean distributed) {
		this.distributed = distributed;
	}

	@Override
	public void setBeanFactory(BeanFactory beanFactory) {
		super.setBeanFactory(beanFactory);
		// Kept here as well because invoke() looks up the login utility through it, and
		// isRunningNode() the cluster beans.
		this.beanFactory = beanFactory;
	}

	/**
	 * Calls the target method as the superuser, unless the job is distributed and this node is not
	 * the cluster coordinator (then nothing runs and null is returned).
	 */
	@Override
	public Object invoke() throws InvocationTargetException, IllegalAccessException {
		// Checked before any login, so a node that skips the job never logs in.
		if (distributed && !isRunningNode()) {
			if (logger.isDebugEnabled()) {
				logger.debug("Distributed job " + getTargetMethod() + " left to the cluster coordinator");
			}
			return null;
		}

		LoginUtility loginUtility = beanFactory.getBean(LoginUtility.class);
		// Stays false when the thread already has a user, so only a login made here is undone; the
		// result of loginUser() decides whether logoutUser() runs.
		boolean needToLogout = false;
		try {
			if (ContextUtil.getUser() == null) {
				needToLogout = loginUtility.loginUser();
			}
			return super.invoke();
		}
		finally {
			if (needToLogout) {
				loginUtility.logoutUser();
			}
		}
	}

	/**
	 * True when this node runs distributed jobs: no cluster service, a standalone node, or the
	 * coordinator of the cluster.
	 */
	private boolean isRunningNode() {
		// Without a listable factory no cluster beans can be found, so the job runs.
		if (!(beanFactory instanceof ListableBeanFactory)) {
			return true;
		}
		Map<String, ISoluminaCluster> clusters = BeanFactoryUtils.beansOfTypeIncludingAncestors((ListableBeanFactory) beanFactory,
				ISoluminaCluster.class);
		for (ISoluminaCluster cluster : clusters.values()) {
			// Any cluster bean that is neither standalone nor the coordinator stops the job; when
			// no bean is found the loop does nothing and the job runs.
			if (!cluster.isStandalone() && !cluster.isCoordinator()) {
				return false;
			}
		}
		return true;
	}
}
