/*
 * Oracle forms of the two maximum-folder-ID queries. They read the numeric part after the first
 * underscore of every folder ID matching a pattern, in either folder table.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

public class OracleMoveDaoImpl extends MoveDaoImpl {

    @Override
    public Number selectMaximumFolderId( String folderId ) {
        // The text after the first '_' goes through TO_NUMBER before MAX, so suffixes compare as
        // numbers, not as text. getSchemaPrefix() is pasted into the statement rather than bound.
        // The pattern is matched against the upper-cased ID.
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT MAX( TO_NUMBER( " + getSchemaPrefix() + "SFDB_SUBSTR_VARCHAR( FOLDER_ID, INSTR( FOLDER_ID, '_' ) + 1 ) ) ) " )
                .append( "FROM " )
                .append( "    SFCORE_MM_FOLDER_DEF " )
                .append( "WHERE " )
                .append( "    UPPER( FOLDER_ID ) LIKE ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( folderId );

        // Every matching ID must have a suffix TO_NUMBER can parse, or Oracle raises a conversion
        // error.
        return (Number)queryForObject( selectSql.toString(), parameters, Number.class );
    }

    @Override
    public Number selectMaximumFolderIdFromUdvFolderOrganization( String folderId ) {
        // Same calculation as selectMaximumFolderId, over SFCORE_UDV_FOLDER_ORG instead.
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT MAX( TO_NUMBER( " + getSchemaPrefix() + "SFDB_SUBSTR_VARCHAR( FOLDER_ID, INSTR( FOLDER_ID, '_' ) + 1 ) ) ) " )
                .append( "FROM " )
                .append( "    SFCORE_UDV_FOLDER_ORG " )
                .append( "WHERE " )
                .append( "    UPPER( FOLDER_ID ) LIKE ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( folderId );

        return (Number)queryForObject( selectSql.toString(), parameters, Number.class );
    }
}
