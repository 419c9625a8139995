/*
 * Runs the SQL identified by sqlId with named parameters and returns each row as a map.
 */
package com.alvotor.solumina.sfcore.application;

import java.util.List;
import java.util.Map;

public interface ISqlLib {

    public List<Map<String,Object>> select( final String sqlId, final Map<String, Object> params );

}
