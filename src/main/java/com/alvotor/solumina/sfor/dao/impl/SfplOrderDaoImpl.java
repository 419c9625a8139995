/*
 * Sets the status of a work order in SFWID_ORDER_DESC by order ID and returns the inherited
 * update's result; the class is abstract, so only a subclass can be instantiated.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfor.dao.ISfplOrderDao;

public abstract class SfplOrderDaoImpl extends JdbcDaoSupport implements ISfplOrderDao {

   public int updateOrderStatus( String orderStatus, String orderId ) {
      StringBuffer strSQL = new StringBuffer();
      strSQL.append( "UPDATE " );
      strSQL.append( "    SFWID_ORDER_DESC " );
      strSQL.append( "SET  " );
      strSQL.append( "    ORDER_STATUS = ? " );
      strSQL.append( "WHERE " );
      strSQL.append( "    ORDER_ID = ? " );

      // The status is bound first because SET comes before WHERE in the statement.
      ParameterHolder paramHolder = new ParameterHolder();
      paramHolder.addParameter( orderStatus );
      paramHolder.addParameter( orderId );

      return update( strSQL.toString(), paramHolder );
   }

}
