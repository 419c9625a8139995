package com.alvotor.common.sql;

import com.alvotor.common.BinaryParameter;

import java.util.Map;

/**
 * API for executing passthrough procedures.
 */
public interface IPassThroughProc {

    /**
     * 
     * @param name Name of stored procedure to run.
     * @param parameterMap Parameter map of all parameters to pass into stored procedure.
     * @return Map of the out parameters.
     */
    public Map<String, Object> execute(String name, Map<String, BinaryParameter> parameterMap);
}
