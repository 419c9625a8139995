package com.alvotor.solumina.sfor.dao.impl;

/**
 * Carries no code of its own and inherits all order queries unchanged.
 */
public class MSSqlSfplOrderDaoImpl extends SfplOrderDaoImpl {
	// This class exists soly for the use of Microsoft SQL code
}
