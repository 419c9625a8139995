package com.alvotor.solumina.domain.dao;

import java.util.Arrays;

/**
 * A query defined by name in the persistence mapping, with its parameter values and optional
 * paging. Run it through {@link DAO#findByNamedQuery(NamedQuery)} or
 * {@link DAO#executeNamedQuery(NamedQuery)}.
 * <p>
 * When parameter names are given, the values bind by name in the same order as the names;
 * without names they bind by position. A collection value binds as a list parameter.
 */
public class NamedQuery implements Query {
	private String queryName;
	/**
	 * When names are set, names and values must have the same length and order: index i of each
	 * forms one binding.
	 */
	private String[] parameterNames;
	private Object[] parameterValues;
	/**
	 * Zero in firstResult or maxResults means unset, as in ObjectQuery.
	 */
	private int firstResult;
	private int maxResults;

	public NamedQuery() {
	}

	public NamedQuery(String queryName) {
		this.queryName = queryName;
	}

	/**
	 * Query with its values; names may follow through setParameterNames.
	 */
	public NamedQuery(String queryName, Object... parameterValues) {
		this.queryName = queryName;
		// Passing a bare null gives a null array, not one null value. Pass new Object[] { null }
		// to bind a single null.
		this.parameterValues = parameterValues;
	}

	public NamedQuery(String queryName, String[] parameterNames, Object[] parameterValues) {
		this.queryName = queryName;
		this.parameterNames = parameterNames;
		this.parameterValues = parameterValues;
	}

	/**
	 * Query for one page of rows: page numbers start at 0, so page 2 of 25 rows starts at row 50.
	 * A page size of 0 or less leaves the query unpaged.
	 */
	public NamedQuery(String queryName, Object[] parameterValues, int pageNumber, int rowsPerPage) {
		this.queryName = queryName;
		this.parameterValues = parameterValues;
		if (rowsPerPage > 0) {
			// Negative page numbers are clamped to 0, so page -1 of 25 rows starts at row 0.
			this.firstResult = Math.max(pageNumber, 0) * rowsPerPage;
			this.maxResults = rowsPerPage;
		}
	}

	public String getQueryName() {
		return queryName;
	}

	public void setQueryName(String queryName) {
		this.queryName = queryName;
	}

	public String[] getParameterNames() {
		return parameterNames;
	}

	/**
	 * Varargs, so both setParameterNames("a", "b") and an array work.
	 */
	public void setParameterNames(String... parameterNames) {
		this.parameterNames = parameterNames;
	}

	public Object[] getParameterValues() {
		return parameterValues;
	}

	public void setParameterValues(Object... parameterValues) {
		this.parameterValues = parameterValues;
	}

	public int getFirstResult() {
		return firstResult;
	}

	public void setFirstResult(int firstResult) {
		this.firstResult = firstResult;
	}

	public int getMaxResults() {
		return maxResults;
	}

	public void setMaxResults(int maxResults) {
		this.maxResults = maxResults;
	}

	public Object visitQuery(QueryVisitor visitor) {
		return visitor.visitNamedQuery(this);
	}

	/**
	 * The query name with its parameter names; values are left out.
	 */
	public String toQueryTemplate() {
		// Values and paging are left out, so queries that differ only in those share one template.
		StringBuffer sb = new StringBuffer("named ").append(queryName);
		if (parameterNames != null) {
			sb.append(" ").append(Arrays.asList(parameterNames));
		}
		return sb.toString();
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("named ").append(queryName);
		if (parameterNames != null) {
			sb.append(" ").append(Arrays.asList(parameterNames));
		}
		if (parameterValues != null) {
			sb.append(" = ").append(Arrays.asList(parameterValues));
		}
		if (firstResult != 0) {
			sb.append(" START ").append(firstResult);
		}
		if (maxResults != 0) {
			sb.append(" LIMIT ").append(maxResults);
		}
		return sb.toString();
	}
}
