/*
 * Deprecated IReturn implementation whose methods do nothing: buildInformation ignores its
 * arguments and setReturnDao discards the DAO.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.solumina.sfwid.application.IReturn;
import com.alvotor.solumina.sfwid.dao.IReturnDao;

@Deprecated
public class ReturnImpl implements IReturn
{

  public void buildInformation(String orderId, String returnNodeId,
      String returnToNodeId) {}

  public void setReturnDao(IReturnDao returnDao) {}

}
