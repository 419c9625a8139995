/*
 * Copies column values from one row of SFFND_OBJECT_CLASSIFICATION or SFCORE_MM_OBJECT onto
 * another row of the same table, using the SQL Server UPDATE ... FROM form that joins the table to
 * itself as A (target) and B (source). Each method builds its statement, binds the source id and
 * then the target id, and returns the int result of the inherited update.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

public class MSSqlFileDaoImpl extends FileDaoImpl
{
  /**
   * Ten classification columns move from the row with oldObjectId to the row with newObjectId, and
   * nothing changes if either id has no row. The first placeholder is B.OBJECT_ID, so oldObjectId
   * must be added first; swapping the two calls would copy in the wrong direction.
   */
  @Override
  public int updateAttributeForObjectId( String oldObjectId, String newObjectId )
  {
    StringBuffer query = new StringBuffer();
    query.append( "UPDATE " )
        .append( "    A " )
        .append( "SET " )
        .append( "\tA.FCF_OBJCLASS_VCH1 = B.FCF_OBJCLASS_VCH1, " )
        .append( "\tA.FCF_OBJCLASS_VCH2 = B.FCF_OBJCLASS_VCH2, " )
        .append( "\tA.FCF_OBJCLASS_VCH3 = B.FCF_OBJCLASS_VCH3, " )
        .append( "\tA.FCF_OBJCLASS_VCH4 = B.FCF_OBJCLASS_VCH4, " )
        .append( "\tA.FCF_OBJCLASS_VCH5 = B.FCF_OBJCLASS_VCH5, " )
        .append( "\tA.FCF_OBJCLASS_VCH6 = B.FCF_OBJCLASS_VCH6, " )
        .append( "\tA.FCF_OBJCLASS_VCH7 = B.FCF_OBJCLASS_VCH7, " )
        .append( "\tA.FCF_OBJCLASS_VCH8 = B.FCF_OBJCLASS_VCH8, " )
        .append( "\tA.FCF_OBJCLASS_VCH9 = B.FCF_OBJCLASS_VCH9, " )
        .append( "\tA.FCF_OBJCLASS_VCH10 = B.FCF_OBJCLASS_VCH10 " )
        .append( "FROM " )
        .append( "\tSFFND_OBJECT_CLASSIFICATION A, " )
        .append( "\tSFFND_OBJECT_CLASSIFICATION B " )
        .append( "WHERE " )
        .append( "\tB.OBJECT_ID = ? AND " )
        .append( "\tA.OBJECT_ID = ? " );
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( oldObjectId );
    holder.addParameter( newObjectId );

    return super.update( query.toString(), holder );
  }

  @Override
  public int updateClobAndBlobForObjectId( String oldObjectId, String newObjectId, boolean onlyBinaryData )
  {
    StringBuffer query = new StringBuffer();
    query.append( "UPDATE " )
        .append( "    A " )
        .append( "SET  " );
    // The flag picks one of two separate column sets. False copies TEXT_DATA, IMAGE and THUMBNAIL
    // and leaves BINARY_DATA alone, while true copies only BINARY_DATA, so a full copy needs two
    // calls, one with each value.
    if( !onlyBinaryData )
    {
      query.append( "   A.TEXT_DATA = B.TEXT_DATA, " )
         .append( "   A.IMAGE = B.IMAGE, " )
         .append( "   A.THUMBNAIL = B.THUMBNAIL " );
    }
    else
    {
      query.append( "   A.BINARY_DATA = B.BINARY_DATA " );
    }
    query.append( " FROM " )
        .append( "     SFCORE_MM_OBJECT A, " )
        .append( "     SFCORE_MM_OBJECT B " )
        .append( " WHERE " )
        .append( "     B.OBJECT_ID = ? AND " )
        .append( "     A.OBJECT_ID = ? " );
    ParameterHolder holder = new ParameterHolder();
    holder.addParameter( oldObjectId );
    holder.addParameter( newObjectId );

    return super.update( query.toString(), holder );
  }
}
