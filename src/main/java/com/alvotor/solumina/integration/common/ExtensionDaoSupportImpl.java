package com.alvotor.solumina.integration.common;

/**
 * Inherits all behaviour from the common DAO support class and only adds the integration package
 * interface.
 */
public class ExtensionDaoSupportImpl extends com.alvotor.common.dao.ExtensionDaoSupportImpl implements ExtensionDaoSupport {
  // Nothing to implement here
}
