package com.alvotor.solumina.sfor.dao.impl;

/**
 * Carries no code of its own and inherits everything from its parent.
 */
public class MSSqlSfwidOfdDaoImpl extends SfwidOfdDaoImpl {
	//this class has no code
}
