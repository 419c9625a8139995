/*
 * Oracle subclass of SfwidOfdDaoImpl that adds no members.
 */
package com.alvotor.solumina.sfor.dao.impl;

public class OracleSfwidOfdDaoImpl extends SfwidOfdDaoImpl {

}
