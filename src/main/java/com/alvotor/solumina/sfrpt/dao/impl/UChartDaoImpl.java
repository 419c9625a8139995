/*
 * Reads the part number and change of a discrepancy item, reads and writes the U-chart start date
 * kept per part number and change in SFPL_ITEM_DESC_MASTER_ALL, and looks up the OBJECT_ID of a
 * report graph definition. Every method builds fixed SQL with positional ? markers and binds its
 * arguments into a ParameterHolder in the same order as those markers. It then hands both to an
 * inherited JdbcDaoSupport helper. The class holds no fields, so its methods can be called in any
 * order.
 */
package com.alvotor.solumina.sfrpt.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfrpt.dao.IUChartDao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * UChartDaoImpl provides data access to support U-charts.
 */
public class UChartDaoImpl extends JdbcDaoSupport implements IUChartDao
{
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.dao.IUChartDao#selectDiscrepancyItem(java.lang.String, java.lang.Number)
	 */
	public Map selectDiscrepancyItem( String discrepancyId,
			                          Number discrepancyLineNumber )
	{
		// Discrepancy items are keyed by the pair DISC_ID and DISC_LINE_NO, so both arguments are
		// needed to pick out one line.
		StringBuffer selectSql = new StringBuffer( )
			.append( "SELECT " )
			.append( "    PART_NO, " )
			.append( "    PART_CHG " )
			.append( "FROM  " )
			.append( "    SFQA_DISC_ITEM " )
			.append( "WHERE " )
			.append( "    DISC_ID = ? AND " )
			.append( "    DISC_LINE_NO = ? " );

		ParameterHolder parameters = new ParameterHolder( );
		parameters.addParameter( discrepancyId );
		parameters.addParameter( discrepancyLineNumber );

		// Each row from queryForList is treated as a Map of column name to value, as the cast
		// below assumes.
		List list = queryForList( selectSql.toString( ), parameters );
		ListIterator it = list.listIterator();
		// Starting from an empty map means the caller gets an empty map rather than null when no
		// item matches; when several rows match, only the first is returned.
		Map map = new HashMap();
		if(it.hasNext())
			map = (Map) it.next();
		return map;
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.dao.IUChartDao#updateUChartStartDate(java.util.Date, java.lang.String, java.lang.String)
	 */
	public int updateUChartStartDate( Date uChartStartDate,
			                          String partNumber,
			                          String partChange )
	{
		// Sets the date on every item master row with this part number and change, so one call can
		// touch several rows or none; the int from update is returned unchanged.
		StringBuffer updateSql = new StringBuffer( )
			.append( "UPDATE " )
			.append( "    SFPL_ITEM_DESC_MASTER_ALL " )
			.append( "SET " )
			.append( "    UCHART_START_DATE = ? " )
			.append( "WHERE " )
			.append( "    PART_NO = ? AND " )
			.append( "    PART_CHG = ? " );

		ParameterHolder parameters = new ParameterHolder( );
		parameters.addParameter( uChartStartDate );
		parameters.addParameter( partNumber );
		parameters.addParameter( partChange );

		return update( updateSql.toString( ), parameters );
	}

	@SuppressWarnings("unchecked")
	public List selectDiscrepancyItemPartNumberChange( String discrepancyId, Number discrepancyLineNumber)
	{
		// Runs the same query as selectDiscrepancyItem but returns the whole row list, so the
		// caller must handle zero or several rows itself.
		StringBuffer select = new StringBuffer()
         .append(" SELECT  ")
         .append("   PART_NO, ")
         .append("   PART_CHG ")
         .append(" FROM ")
         .append("   SFQA_DISC_ITEM ")
         .append(" WHERE ")
         .append("   DISC_ID = ? ")
         .append(" AND ")
         .append("   DISC_LINE_NO = ? ");

      ParameterHolder params = new ParameterHolder();
      params.addParameter(discrepancyId);
      params.addParameter(discrepancyLineNumber);
      return queryForList(select.toString(), params);
	}	
   @SuppressWarnings("unchecked")
   public List selectUChartStartDate( String partNumber,
   	                        			String partChange)
   {
		// The start date comes back as a list of rows rather than a single value, which leaves an
		// empty result or duplicate part rows to the caller.
		StringBuffer select = new StringBuffer()
         .append(" SELECT  ")
         .append("   UCHART_START_DATE ")
         .append(" FROM ")
         .append("   SFPL_ITEM_DESC_MASTER_ALL ")
         .append(" WHERE ")
         .append("   PART_NO = ? ")
         .append(" AND ")
         .append("   PART_CHG = ? ");

      ParameterHolder params = new ParameterHolder();
      params.addParameter(partNumber);
		params.addParameter(partChange);
      return queryForList(select.toString(), params);
   }		   
   public String selectObjectId( String reportLevel,
			                         String graphDescription)
   {
		// Resolves a graph definition's OBJECT_ID from a report type and description; the
		// reportLevel argument is bound against REPORT_TYPE.
		StringBuffer select = new StringBuffer()
         .append(" SELECT  ")
         .append("   OBJECT_ID ")
         .append(" FROM ")
         .append("   SFRPT_REPORT_GRAPH_DEF ")
         .append(" WHERE ")
         .append("   REPORT_TYPE = ? ")
         .append(" AND ")
         .append("   REPORT_GRAPH_DESC = ? ");

      ParameterHolder params = new ParameterHolder();
      params.addParameter(reportLevel);
	  params.addParameter(graphDescription);
      // The single column is read through queryForString, so that helper alone decides what
      // happens when no row or several rows match.
      return queryForString(select.toString(), params);
   }	
}
