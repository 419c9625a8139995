package com.alvotor.common.dao;

import com.alvotor.common.sql.ParameterHolder;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.IncorrectResultSetColumnCountException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * This is core interface extension for SoluminaDaoSupport that provides query, insert and
 * update extensions.
 */
public interface ExtensionDaoSupport {
    /**
     * Returns the database's explicit system date.
     */
    public Date selectDBSystemDate();

    /**
     * Gets the default sequence to be used for soluminaSequence.
     * Used by a DaoSupport to get the next sequence ID.
     *
     * @return the default Sequence Incrementer
     */
    public DataFieldMaxValueIncrementer getSoluminaSequence();

    /**
     * Returns the timestamp function of the database platform.
     * @return the platform specific timestamp function.
     */
    public abstract String getTimestampFunction();

    /**
     * Returns the schema prefix.
     */
    public String getSchemaPrefix();

    /**
     * Returns the dual table.
     */
    public String getDualTable();

    /**
     * Performs a database update on a commit boundary.
     * @param sql - the sql to execute.
     * @param pholder - the bind variable storage.
     * @throws DataIntegrityViolationException
     */
    public void updateOnCommit(String sql, ParameterHolder pholder) throws DataIntegrityViolationException;

    /**
     * Inserts data on a commit boundary.
     * @param sql - the sql to execute.
     * @param pholder - the bind variable storage.
     * @throws DataIntegrityViolationException
     */
    public void insertOnCommit(String sql, ParameterHolder pholder) throws DataIntegrityViolationException;

    /**
     * Deletes a SQL entry on a commit boundary.
     * @param sql - the sql to execute.
     * @param pholder - the bind variable storage.
     * @throws DataIntegrityViolationException
     */
    public void deleteOnCommit(String sql, ParameterHolder pholder) throws DataIntegrityViolationException;

    /**
     * Issues an update using the specified sql and parameters.
     * @param sql the SQL statement to execute.
     * @param pholder holder for values of bind variables.
     * @throws DataIntegrityViolationException
     */
    public int update(String sql, ParameterHolder pholder) throws DataIntegrityViolationException;

    /**
     * Issues a simple SQL statement.
     *
     * @param sql the SQL statement to execute.
     * @throws org.springframework.dao.DataIntegrityViolationException if the update fails.
     */
    public int update(String sql) throws DataIntegrityViolationException;


    /**
     * Issues an insert using the specified sql and parameters.
     *
     * @param sql        the SQL statement to execute
     * @param pholder    the bind variable values
     */
    public void insert(String sql, ParameterHolder pholder) throws DataIntegrityViolationException;

    /**
     * Issues a deletion SQL using the specified sql.
     *
     * @param sql        the SQL statement to execute
     */
    public void delete(String sql) throws DataIntegrityViolationException;

    /**
     * This issues a query that returns a single object.  This can be used if
     * only one row and one column is returned.
     *
     * @param sql the SQL to execute and return an object from.
     * @param requiredType the type expected.
     * @return a single value Object that represents a single column in a single row.
     * @throws org.springframework.dao.IncorrectResultSizeDataAccessException
     *          if the number of returned rows is not one.
     */
    public Object queryForObject(String sql, Class requiredType) throws IncorrectResultSizeDataAccessException;

    /**
     * Issues a query to the database and returns a list of java Objects as the result.
     *
     * @param sql - the sql statement to be issued to the database.
     * @return Objects with each bound Object representing a single row.
     */
    public List queryForList(String sql);

    /**
     * Executes a database query which returns a collection of objects.
     *
     * @param sql         - the sql to be executed.
     * @param pholder     the parameters to be passed in via JDBC.
     * @param isQueryable - whether the results should be stored in the cache.
     * @return a list that may contain zero or more objects (Objects).
     */
    public List queryForList(String sql, ParameterHolder pholder, boolean isQueryable);

    /**
     * Issues a query to the database and returns a list of java Objects as the result.
     *
     * @param sql - the sql statement to be issued to the database.
     * @param pholder - the bound parameters associates with sql above.
     * @return Objects with each bound Object representing a single row.
     */
    public List queryForList(String sql, ParameterHolder pholder);

    /**
     * This issues a query that returns a single integer.
     *
     * @param sql the SQL to execute and return an object from.
     * @param pholder the bound variables for the SQL.
     * @return the integer value queried.
     * @throws org.springframework.dao.IncorrectResultSizeDataAccessException
     *          if the number of returned rows is not one.
     */
    public int queryForInt(String sql, ParameterHolder pholder) throws IncorrectResultSizeDataAccessException;

    /**
     * This issues a query that returns a single String.
     *
     * @param sql the SQL to execute and return an object from.
     * @return the string value queried.
     * @throws org.springframework.dao.IncorrectResultSizeDataAccessException
     *          if the number of returned rows is not one.
     */
    public String queryForString(String sql) throws IncorrectResultSizeDataAccessException;

    /**
     * This issues a query that returns a single String.
     *
     * @param sql the SQL to execute and return an object from.
     * @param pholder the bound variables for the SQL.
     * @return the string value queried.
     * @throws org.springframework.dao.IncorrectResultSizeDataAccessException
     *          if the number of returned rows is not one.
     */
    public String queryForString(String sql, ParameterHolder pholder) throws IncorrectResultSizeDataAccessException;

    /**
     * This issues a query that returns a single object.  This can be used if
     * only one row and one column is returned.
     *
     * @param sql - the sql statement to be executed (generally a single field is returned).
     * @param pholder the parameters to be bound to the sql.
     * @param requiredType the type expected.
     * @return the column value cast to the specified java type.
     * @throws org.springframework.dao.IncorrectResultSizeDataAccessException
     *          if the number of returned rows is not one.
     */
    public Object queryForObject(String sql, ParameterHolder pholder, Class requiredType) throws IncorrectResultSizeDataAccessException;

    /**
     * This issues a query that returns a single map, where the map represents an entire
     * row.  Each key is represents the column name and the value is the column value.
     *
     * @param sql the SQL to execute.
     * @param pholder the bound variables for the SQL.
     * @return a map, with the key representing the column and the value representing the column value,
     * for the given row.
     * @throws org.springframework.dao.IncorrectResultSizeDataAccessException
     */
    public Map queryForMap(String sql, ParameterHolder pholder) throws IncorrectResultSizeDataAccessException;

    /**
     * Runs sql with no bind variables and returns one row as a map of column name to value. It
     * throws IncorrectResultSizeDataAccessException when the row count is not exactly one.
     */
    public Map queryForMap(String sql) throws IncorrectResultSizeDataAccessException;


    /**
     * Issues a deletion SQL using the specified sql and parameters.
     * @param sql the SQL statement to execute
     * @param pholder the bind variable values.
     * @throws org.springframework.dao.DataIntegrityViolationException
     */
    public int delete(String sql, ParameterHolder pholder) throws DataIntegrityViolationException;

   /**
     * This issues a query that returns a single integer.
     *
     * @param sql the SQL statement to execute.
     * @return the query value as an integer.
     * @throws org.springframework.jdbc.IncorrectResultSetColumnCountException
     *          if the column count of the result is incorrect.
     */
    public int queryForInt(String sql) throws IncorrectResultSetColumnCountException;

}
