package com.alvotor.solumina.integration.common;

/**
 * The DAO support of the integration extensions: the query, insert and update helpers of
 * {@link com.alvotor.common.dao.ExtensionDaoSupport}, under the integration package.
 */
public interface ExtensionDaoSupport extends com.alvotor.common.dao.ExtensionDaoSupport {

}
