/*
 * Oracle subclass of SfplOrderDaoImpl that adds no members.
 */
package com.alvotor.solumina.sfor.dao.impl;

public class OracleSfplOrderDaoImpl extends SfplOrderDaoImpl {

}
