/*
 * Looks up order-link IDs through one inherited list query; the class is abstract, so it is used
 * only through a concrete subclass.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfor.dao.ISfwidOfdDao;

import java.util.List;

/**
 * Database interaction using / related to the SFWID_ORDER_LINK table(s)
 * 
 */
public abstract class SfwidOfdDaoImpl extends JdbcDaoSupport implements ISfwidOfdDao {

   /**
    * Lists the LINK_ID of every SFWID_ORDER_LINK row in the order whose successor is the given
    * node. With no ORDER BY the row order is not fixed, and no match gives an empty list.
    */
   @Override
   @SuppressWarnings( "rawtypes" )
   public List selectLinkId( String orderId, String successorNodeId ) {

      StringBuffer strSQL = new StringBuffer();
      strSQL.append( "SELECT " );
      strSQL.append( "    LINK_ID " );
      strSQL.append( "FROM  " );
      strSQL.append( "    SFWID_ORDER_LINK " );
      strSQL.append( "WHERE " );
      strSQL.append( "    ORDER_ID = ? AND " );
      strSQL.append( "    SUCC_NODE_ID = ? " );

      ParameterHolder paramHolder = new ParameterHolder();
      paramHolder.addParameter( orderId );
      paramHolder.addParameter( successorNodeId );

      return queryForList( strSQL.toString(), paramHolder );
   }

}
