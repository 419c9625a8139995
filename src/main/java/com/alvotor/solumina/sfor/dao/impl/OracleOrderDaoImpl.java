/*
 * Oracle subclass of OrderDaoImpl that declares nothing of its own.
 */
package com.alvotor.solumina.sfor.dao.impl;

public class OracleOrderDaoImpl extends OrderDaoImpl {

}
