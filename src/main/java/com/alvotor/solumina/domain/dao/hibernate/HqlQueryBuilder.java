/*
 * Builds one HQL string from a query object by double dispatch: a build method sets the count flag
 * and calls query.visitQuery, which calls back the matching visit method, and criteria render the
 * same way through criterion.visitCriterion. Each value met on the way goes into the parameters
 * map under the next name, so the caller reads getParameters only after building. Parameters keep
 * adding up across builds on one instance, with numbering continuing. The alias field is shared
 * state: "e" for the outer entity, swapped for a fresh alias inside each subselect and then put
 * back.
 */
package com.alvotor.solumina.domain.dao.hibernate;

import com.alvotor.solumina.domain.dao.Criterion;
import com.alvotor.solumina.domain.dao.CriterionVisitor;
import com.alvotor.solumina.domain.dao.DeleteQuery;
import com.alvotor.solumina.domain.dao.ExampleQuery;
import com.alvotor.solumina.domain.dao.InExpression;
import com.alvotor.solumina.domain.dao.InSubselect;
import com.alvotor.solumina.domain.dao.LogicalExpression;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.domain.dao.Projection;
import com.alvotor.solumina.domain.dao.ProjectionQuery;
import com.alvotor.solumina.domain.dao.PropertyCriterion;
import com.alvotor.solumina.domain.dao.QueryVisitor;
import com.alvotor.solumina.domain.dao.SearchableQuery;
import com.alvotor.solumina.domain.dao.SetClause;
import com.alvotor.solumina.domain.dao.SqlExpression;
import com.alvotor.solumina.domain.dao.UpdateQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.hibernate.EntityMode;
import org.hibernate.SessionFactory;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.type.ComponentType;
import org.hibernate.type.Type;

/**
 * Turns one query object (ObjectQuery, ExampleQuery, ProjectionQuery, UpdateQuery, DeleteQuery) and
 * its criteria into HQL with named parameters :p0, :p1 ... Every value stays a parameter; only
 * SqlExpression text goes into the statement as it is. One builder serves one statement.
 */
public class HqlQueryBuilder implements QueryVisitor, CriterionVisitor {
	/**
	 * Oracle refuses more than 1000 values in one IN list, so longer lists are split and OR-ed.
	 */
	private static final int MAX_IN_VALUES = 1000;

	private final SessionFactory sessionFactory;
	/**
	 * Insertion order keeps p0, p1 ... in the order parameter() made them; because the next name
	 * is the current size and entries are only added, each name is new.
	 */
	private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();
	/**
	 * Prefix of every property path; visitInSubselect swaps it for the inner entity's alias and
	 * restores it.
	 */
	private String alias = "e";
	/**
	 * Only grows, so every subselect, nested or side by side, gets its own alias e1, e2 ...
	 * distinct from "e".
	 */
	private int aliasCount = 0;
	/**
	 * Set by each build method before visiting; the select-style visitors read it to choose
	 * count(*) and to leave out ordering.
	 */
	private boolean count;

	public HqlQueryBuilder(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * HQL selecting the rows of the query, with its ordering.
	 */
	public String buildSelect(SearchableQuery query) {
		// Reset here because the same builder may have built a count before.
		count = false;
		return (String) query.visitQuery(this);
	}

	/**
	 * HQL counting the rows the query would select.
	 */
	public String buildCount(SearchableQuery query) {
		count = true;
		return (String) query.visitQuery(this);
	}

	/**
	 * HQL of an update or delete query.
	 */
	public String buildStatement(SearchableQuery query) {
		// Update and delete visitors never read the flag; resetting it keeps a value left by
		// buildCount from carrying over.
		count = false;
		return (String) query.visitQuery(this);
	}

	/**
	 * Parameter values by name, in the order they appear in the statement.
	 */
	public Map<String, Object> getParameters() {
		return parameters;
	}

	public Object visitNamedQuery(NamedQuery query) {
		// Named queries come from the mappings, so asking this builder for one always throws.
		throw new UnsupportedOperationException("Named query " + query.getQueryName() + " runs by its name, not as built HQL");
	}

	public Object visitObjectQuery(ObjectQuery query) {
		StringBuilder hql = new StringBuilder();
		// E.g. "select count(*) from Order e" in count mode, else "select e from Order e".
		hql.append(count ? "select count(*)" : "select " + alias);
		hql.append(" from ").append(entityName(query.getEntityClass())).append(" ").append(alias);
		// With no criterion the where text is empty and appendWhere adds nothing.
		appendWhere(hql, whereClause(query.getCriterion(), null));
		if (!count) {
			appendOrder(hql, query);
		}
		return hql.toString();
	}

	/**
	 * The example's non-null simple properties, its identifier parts included, must all match,
	 * together with any criterion added to the query.
	 */
	public Object visitExampleQuery(ExampleQuery query) {
		StringBuilder hql = new StringBuilder();
		hql.append(count ? "select count(*)" : "select " + alias);
		hql.append(" from ").append(entityName(query.getEntityClass())).append(" ").append(alias);
		// These conditions come first in the where clause, then the query's criterion, all joined
		// with "and".
		List<String> exampleConditions = exampleConditions(query.getExample(), query.isUseIdOnly(), query.isIgnoreCase(), query.isEnableLike());
		appendWhere(hql, whereClause(query.getCriterion(), exampleConditions));
		if (!count) {
			appendOrder(hql, query);
		}
		return hql.toString();
	}

	/**
	 * Without projections the query selects whole objects, like an ObjectQuery.
	 */
	public Object visitProjectionQuery(ProjectionQuery query) {
		StringBuilder hql = new StringBuilder();
		if (count) {
			hql.append("select count(*)");
		} else {
			String projections = projectionList(query);
			// An empty projection list falls back to the alias, selecting whole objects.
			hql.append("select ").append(projections.length() > 0 ? projections : alias);
		}
		hql.append(" from ").append(entityName(query.getEntityClass())).append(" ").append(alias);
		appendWhere(hql, whereClause(query.getCriterion(), null));
		if (!count) {
			appendOrder(hql, query);
		}
		return hql.toString();
	}

	/**
	 * With an example set, the example's class is the target and its non-null properties are
	 * added to the where clause.
	 */
	public Object visitUpdateQuery(UpdateQuery query) {
		// The example's runtime class takes precedence over the query's entity class.
		Class entityClass = query.getExample() != null ? query.getExample().getClass() : query.getEntityClass();
		StringBuilder hql = new StringBuilder();
		hql.append("update ").append(entityName(entityClass)).append(" ").append(alias).append(" set ");
		boolean first = true;
		for (Iterator it = query.getClauses(); it.hasNext();) {
			SetClause clause = (SetClause) it.next();
			if (!first) {
				hql.append(", ");
			}
			first = false;
			// E.g. a first clause setting status gives "e.status = :p0"; set values take their
			// parameter numbers before any where value.
			hql.append(property(clause.getPropertyName())).append(" = ").append(parameter(clause.getValue()));
		}
		// first is still true only when the iterator gave no clause.
		if (first) {
			throw new IllegalArgumentException("Update query without set clauses: " + query);
		}
		// Example conditions of an update always compare exactly: no lower-casing and no like.
		List<String> exampleConditions = query.getExample() == null ? null : exampleConditions(query.getExample(), false, false, false);
		appendWhere(hql, whereClause(query.getCriterion(), exampleConditions));
		return hql.toString();
	}

	public Object visitDeleteQuery(DeleteQuery query) {
		StringBuilder hql = new StringBuilder();
		hql.append("delete from ").append(entityName(query.getEntityClass())).append(" ").append(alias);
		appendWhere(hql, whereClause(query.getCriterion(), null));
		return hql.toString();
	}

	/**
	 * A null value compares with "is null" (EQ) or "is not null" (NE); ILIKE and IEQ compare the
	 * lower-case text.
	 */
	public Object visitPropertyCriterion(PropertyCriterion expression) {
		String property = property(expression.getPropertyName());
		Object value = expression.getPropertyValue();
		switch (expression.getOperator()) {
			case PropertyCriterion.EQ:
				// A null value never becomes a parameter for EQ; it turns into "is null".
				return value == null ? property + " is null" : property + " = " + parameter(value);
			case PropertyCriterion.NE:
				return value == null ? property + " is not null" : property + " <> " + parameter(value);
			case PropertyCriterion.GE:
				return property + " >= " + parameter(value);
			case PropertyCriterion.LE:
				return property + " <= " + parameter(value);
			case PropertyCriterion.LT:
				return property + " < " + parameter(value);
			case PropertyCriterion.GT:
				return property + " > " + parameter(value);
			case PropertyCriterion.LIKE:
				return property + " like " + parameter(value);
			case PropertyCriterion.ILIKE:
				return caseInsensitive(property, " like ", value);
			case PropertyCriterion.IEQ:
				return value == null ? property + " is null" : caseInsensitive(property, " = ", value);
			case PropertyCriterion.IS_NULL:
				return property + " is null";
			case PropertyCriterion.IS_NOT_NULL:
				return property + " is not null";
			default:
				// Any operator not listed throws rather than producing partial HQL.
				throw new IllegalArgumentException("Unknown operator " + expression.getOperator() + " in " + expression);
		}
	}

	public Object visitLogicalExpression(LogicalExpression expression) {
		String left = render(expression.getLeftCriterion());
		if (expression.getLogicalOperator() == LogicalExpression.NOT) {
			// NOT uses only the left criterion.
			return "not (" + left + ")";
		}
		if (expression.getRightCriterion() == null) {
			// Without a right side the left text returns as it is, with no parentheses.
			return left;
		}
		String right = render(expression.getRightCriterion());
		String op = expression.getLogicalOperator() == LogicalExpression.OR ? " or " : " and ";
		// Both sides are wrapped so inner ands and ors keep their grouping, e.g. "(e.a = :p0) or
		// (e.b = :p1)".
		return "(" + left + ")" + op + "(" + right + ")";
	}

	public Object visitSqlExpression(SqlExpression expression) {
		// The text goes in unchanged, only wrapped in parentheses; no alias is added to it.
		return "(" + expression.getSql() + ")";
	}

	/**
	 * An empty list matches nothing.
	 */
	public Object visitInExpression(InExpression expression) {
		Object[] values = expression.getValues();
		if (values == null || values.length == 0) {
			// "1 = 0" is always false, which avoids an empty "in ()".
			return "1 = 0";
		}
		String property = property(expression.getPropertyName());
		StringBuilder sb = new StringBuilder();
		// E.g. 2500 values give chunks of 1000, 1000 and 500: "e.id in (:p0) or e.id in (:p1) or
		// e.id in (:p2)", each chunk bound as one list.
		for (int start = 0; start < values.length; start += MAX_IN_VALUES) {
			int end = Math.min(values.length, start + MAX_IN_VALUES);
			List<Object> chunk = new ArrayList<Object>(end - start);
			for (int i = start; i < end; i++) {
				chunk.add(values[i]);
			}
			if (start > 0) {
				sb.append(" or ");
			}
			sb.append(property).append(" in (").append(parameter(chunk)).append(")");
		}
		// Outer parentheses only when split, so the ors stay together under a surrounding "and".
		return values.length > MAX_IN_VALUES ? "(" + sb + ")" : sb.toString();
	}

	/**
	 * The subselect gets its own alias and returns its first projection, or its objects when it
	 * has none.
	 */
	public Object visitInSubselect(InSubselect expression) {
		// Computed before the alias swap, so it names the outer entity's property.
		String property = property(expression.getPropertyName());
		ProjectionQuery subselect = expression.getSubselect();
		String outerAlias = alias;
		// E.g. the first subselect of a builder uses e1, the next e2.
		alias = "e" + (++aliasCount);
		try {
			StringBuilder sub = new StringBuilder();
			Iterator it = subselect.getProjections();
			String selected = alias;
			if (it.hasNext()) {
				// Only the first projection is used; any further ones are ignored.
				selected = projection((Projection) it.next());
			}
			sub.append("select ").append(selected).append(" from ").append(entityName(subselect.getEntityClass())).append(" ").append(alias);
			// The subselect's values share the outer statement's parameter numbering, so names
			// never repeat.
			appendWhere(sub, whereClause(subselect.getCriterion(), null));
			return property + " in (" + sub + ")";
		} finally {
			// Restored in finally so later criteria use the outer alias even if rendering throws.
			alias = outerAlias;
		}
	}

	private String render(Criterion criterion) {
		return (String) criterion.visitCriterion(this);
	}

	private String whereClause(Criterion criterion, List<String> extra) {
		List<String> parts = new ArrayList<String>();
		if (extra != null) {
			parts.addAll(extra);
		}
		if (criterion != null) {
			parts.add(render(criterion));
		}
		StringBuilder sb = new StringBuilder();
		// Every part is parenthesized and joined with "and"; no parts give an empty string.
		for (String part : parts) {
			if (sb.length() > 0) {
				sb.append(" and ");
			}
			sb.append("(").append(part).append(")");
		}
		return sb.toString();
	}

	private void appendWhere(StringBuilder hql, String where) {
		if (where.length() > 0) {
			hql.append(" where ").append(where);
		}
	}

	/**
	 * Ascending properties first, then descending ones, each in the order they were added.
	 */
	private void appendOrder(StringBuilder hql, ObjectQuery query) {
		List<String> order = new ArrayList<String>();
		if (query.getAscendingOrder() != null) {
			for (Object name : query.getAscendingOrder()) {
				order.add(property((String) name) + " asc");
			}
		}
		if (query.getDescendingOrder() != null) {
			for (Object name : query.getDescendingOrder()) {
				order.add(property((String) name) + " desc");
			}
		}
		for (int i = 0; i < order.size(); i++) {
			// The first entry gets " order by ", each later one ", ".
			hql.append(i == 0 ? " order by " : ", ").append(order.get(i));
		}
	}

	private String projectionList(ProjectionQuery query) {
		StringBuilder sb = new StringBuilder();
		for (Iterator it = query.getProjections(); it.hasNext();) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(projection((Projection) it.next()));
		}
		return sb.toString();
	}

	private String projection(Projection projection) {
		String function = projection.getFunction();
		String property = property(projection.getPropertyName());
		// E.g. function "max" on "qty" gives "max(e.qty)".
		return function == null ? property : function + "(" + property + ")";
	}

	private String caseInsensitive(String property, String operator, Object value) {
		// Only strings are lower-cased; other values compare exactly.
		if (value instanceof String) {
			// E.g. "Ab%" with " like " gives "lower(e.name) like :p3" with "ab%" bound,
			// lower-cased in the default locale.
			return "lower(" + property + ")" + operator + parameter(((String) value).toLowerCase());
		}
		return property + operator + parameter(value);
	}

	private String property(String propertyName) {
		// Dotted component paths such as "id.orderId" get the same single alias prefix.
		return alias + "." + propertyName;
	}

	private String parameter(Object value) {
		// The name is the current map size, e.g. the third value becomes p2.
		String name = "p" + parameters.size();
		parameters.put(name, value);
		return ":" + name;
	}

	private String entityName(Class entityClass) {
		ClassMetadata metadata = sessionFactory.getClassMetadata(entityClass);
		// An unmapped class falls back to its full class name.
		return metadata != null ? metadata.getEntityName() : entityClass.getName();
	}

	/**
	 * Conditions for the example's identifier and, unless useIdOnly, its other properties.
	 * Collections and associations are left out, components are followed into their parts, and
	 * null values are skipped.
	 */
	private List<String> exampleConditions(Object example, boolean useIdOnly, boolean ignoreCase, boolean enableLike) {
		List<String> conditions = new ArrayList<String>();
		if (example == null) {
			return conditions;
		}
		ClassMetadata metadata = sessionFactory.getClassMetadata(example.getClass());
		// Only the example's own runtime class is looked up; a class with no metadata throws.
		if (metadata == null) {
			throw new IllegalArgumentException("Example is not a persistent object: " + example.getClass().getName());
		}
		String idName = metadata.getIdentifierPropertyName();
		if (idName != null) {
			Object idValue;
			try {
				// Read through the bean getter because the metadata's property names leave out the
				// identifier.
				idValue = PropertyUtils.getProperty(example, idName);
			} catch (Exception e) {
				throw new IllegalArgumentException("Cannot read the identifier of " + example.getClass().getName(), e);
			}
			// A composite identifier's component type is expanded into its parts below, e.g.
			// "id.orderId".
			addExampleCondition(conditions, idName, metadata.getIdentifierType(), idValue, ignoreCase, enableLike);
		}
		if (!useIdOnly) {
			String[] names = metadata.getPropertyNames();
			Type[] types = metadata.getPropertyTypes();
			Object[] values = metadata.getPropertyValues(example);
			for (int i = 0; i < names.length; i++) {
				addExampleCondition(conditions, names[i], types[i], values[i], ignoreCase, enableLike);
			}
		}
		return conditions;
	}

	private void addExampleCondition(List<String> conditions, String path, Type type, Object value, boolean ignoreCase, boolean enableLike) {
		// Null values, collections, associations and any-types give no condition.
		if (value == null || type.isCollectionType() || type.isEntityType() || type.isAnyType()) {
			return;
		}
		if (type.isComponentType()) {
			ComponentType component = (ComponentType) type;
			String[] names = component.getPropertyNames();
			Type[] types = component.getSubtypes();
			// Parts are read in POJO mode and recursed with a dotted path, so nested components
			// are followed to their simple values.
			Object[] values = component.getPropertyValues(value, EntityMode.POJO);
			for (int i = 0; i < names.length; i++) {
				addExampleCondition(conditions, path + "." + names[i], types[i], values[i], ignoreCase, enableLike);
			}
			return;
		}
		String property = property(path);
		if (value instanceof String) {
			// enableLike only switches the operator; no wildcards are added, so the string's own %
			// and _ decide the match.
			String operator = enableLike ? " like " : " = ";
			if (ignoreCase) {
				conditions.add(caseInsensitive(property, operator, value));
			} else {
				conditions.add(property + operator + parameter(value));
			}
		} else {
			// Non-string values always compare with "=", whatever ignoreCase or enableLike say.
			conditions.add(property + " = " + parameter(value));
		}
	}
}
