/*
 * Extends Spring's iBATIS SqlMapClientTemplate so that each overridden insert, update, delete and
 * query call notifies an optional DataListener before and after the statement runs. For each call,
 * fireBeforeEvent looks for a domain class, first by the parameter's exact class and then by the
 * statement-name prefix. Both lookups use two static tables filled once at class load. It builds
 * an ORMEvent when a domain class is found and a plain SQLEvent otherwise. The event starts marked
 * failed; each overload clears the flag only after the super call returns and sends the after
 * event from a finally block. Inserts and updates that take a parameter object first set that
 * object's empty String bean properties to null, which changes the caller's own object.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.DataEvent;
import com.alvotor.common.dao.DataListener;
import com.alvotor.common.dao.ORMEvent;
import com.alvotor.common.dao.SQLEvent;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.carequestsourcegroup.CaRequestSourceGroup;
import com.alvotor.solumina.sffnd.causetype.CauseType;
import com.alvotor.solumina.sffnd.certification.Certification;
import com.alvotor.solumina.sffnd.configuration.Configuration;
import com.alvotor.solumina.sffnd.customer.Customer;
import com.alvotor.solumina.sffnd.datacollectiontype.DataCollectionType;
import com.alvotor.solumina.sffnd.datacollectiontype.DataCollectionTypeSelect;
import com.alvotor.solumina.sffnd.defecttype.DefectType;
import com.alvotor.solumina.sffnd.domain.ActivityDef;
import com.alvotor.solumina.sffnd.domain.CertDef;
import com.alvotor.solumina.sffnd.domain.ConfigDef;
import com.alvotor.solumina.sffnd.domain.CustIdDef;
import com.alvotor.solumina.sffnd.domain.DctypeSelectDef;
import com.alvotor.solumina.sffnd.domain.EngGroupDef;
import com.alvotor.solumina.sffnd.domain.LaborSignonTypeDef;
import com.alvotor.solumina.sffnd.domain.LaborTypeDef;
import com.alvotor.solumina.sffnd.domain.ModelDef;
import com.alvotor.solumina.sffnd.domain.OperTypeDef;
import com.alvotor.solumina.sffnd.domain.PlgGroupDef;
import com.alvotor.solumina.sffnd.domain.ProcessTypeDef;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.ProjectDef;
import com.alvotor.solumina.sffnd.domain.SkillCategoryAlternate;
import com.alvotor.solumina.sffnd.domain.SkillCategoryDef;
import com.alvotor.solumina.sffnd.domain.SkillTypeDef;
import com.alvotor.solumina.sffnd.domain.StdDatcolTypeDef;
import com.alvotor.solumina.sffnd.domain.TestTypeDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sffnd.engineeringgroup.EngineeringGroup;
import com.alvotor.solumina.sffnd.laborsignontype.LaborSignOnType;
import com.alvotor.solumina.sffnd.labortype.LaborType;
import com.alvotor.solumina.sffnd.model.Model;
import com.alvotor.solumina.sffnd.opertype.OperationType;
import com.alvotor.solumina.sffnd.packageactivity.PackageActivity;
import com.alvotor.solumina.sffnd.planninggroup.PlanningGroup;
import com.alvotor.solumina.sffnd.processtype.ProcessType;
import com.alvotor.solumina.sffnd.program.Program;
import com.alvotor.solumina.sffnd.project.Project;
import com.alvotor.solumina.sffnd.skill.AlternateSkillCategory;
import com.alvotor.solumina.sffnd.skill.SkillCategory;
import com.alvotor.solumina.sffnd.skill.SkillType;
import com.alvotor.solumina.sffnd.symptomtype.SymptomType;
import com.alvotor.solumina.sffnd.testtype.TestType;
import com.alvotor.solumina.sffnd.tool.Tool;
import com.alvotor.solumina.sffnd.unitofmeasure.UnitOfMeasure;
import com.alvotor.solumina.sffnd.vendor.Vendor;
import com.alvotor.solumina.sffnd.worklocation.WorkCenter;
import com.alvotor.solumina.sffnd.worklocation.WorkDepartment;
import com.alvotor.solumina.sffnd.worklocation.WorkLocation;
import com.alvotor.solumina.sfqa.domain.CaReqSrcGroupDef;
import com.alvotor.solumina.sfqa.domain.CauseTypeDef;
import com.alvotor.solumina.sfqa.domain.DefectTypeDef;
import com.alvotor.solumina.sfqa.domain.SymptomTypeDef;
import com.alvotor.solumina.sfsqa.domain.Owner;

import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientTemplate;

/**
 * Wraps every iBATIS statement with listener notifications so a DataListener sees each insert,
 * update, delete and query before it runs and again after it finishes.
 */
public class SoluminaSqlMapClientTemplate extends SqlMapClientTemplate {
    /**
     * When null, both fire methods skip the notification, but each call still builds an event and
     * still normalises empty strings before the statement runs.
     */
    private DataListener dataListener;
    /**
     * Maps an iBATIS parameter class to the domain class reported to the listener; filled once in
     * the static block and only read afterwards.
     */
    private static HashMap<Class, Class> ibatisToDomainMap = new HashMap<Class, Class>();
    /**
     * Same targets keyed by simple class name, so a statement named "Model.insert" resolves to
     * ModelDef even when no parameter object is passed.
     */
    private static HashMap<String, Class> ibatisNameToDomainMap = new HashMap<String, Class>();
    static {
        // Keys are the exact runtime classes that callers pass as parameter objects, and values
        // are the classes reported to the listener as the entity class.
        ibatisToDomainMap.put(CaRequestSourceGroup.class, CaReqSrcGroupDef.class);
        ibatisToDomainMap.put(CauseType.class, CauseTypeDef.class);
        ibatisToDomainMap.put(Certification.class, CertDef.class);
        ibatisToDomainMap.put(Customer.class, CustIdDef.class);
        ibatisToDomainMap.put(DataCollectionType.class, StdDatcolTypeDef.class);
        ibatisToDomainMap.put(DataCollectionTypeSelect.class, DctypeSelectDef.class);
        ibatisToDomainMap.put(DefectType.class, DefectTypeDef.class);
        ibatisToDomainMap.put(EngineeringGroup.class, EngGroupDef.class);
        ibatisToDomainMap.put(LaborSignOnType.class, LaborSignonTypeDef.class);
        ibatisToDomainMap.put(LaborType.class, LaborTypeDef.class);
        ibatisToDomainMap.put(Model.class, ModelDef.class);
        ibatisToDomainMap.put(PlanningGroup.class, PlgGroupDef.class);
        ibatisToDomainMap.put(ProcessType.class, ProcessTypeDef.class);
        ibatisToDomainMap.put(Program.class, ProgramDef.class);
        ibatisToDomainMap.put(Project.class, ProjectDef.class);
        ibatisToDomainMap.put(SkillType.class, SkillTypeDef.class);
        ibatisToDomainMap.put(SkillCategory.class, SkillCategoryDef.class);
        ibatisToDomainMap.put(AlternateSkillCategory.class, SkillCategoryAlternate.class);
        ibatisToDomainMap.put(SymptomType.class, SymptomTypeDef.class);
        ibatisToDomainMap.put(OperationType.class, OperTypeDef.class);
        ibatisToDomainMap.put(TestType.class, TestTypeDef.class);
        // The value is written fully qualified because its simple name, Tool, is the same as the
        // imported key class, so both tables map the prefix Tool to the domain Tool.
        ibatisToDomainMap.put(Tool.class, com.alvotor.solumina.sffnd.domain.Tool.class);
        ibatisToDomainMap.put(UnitOfMeasure.class, UomDef.class);
        ibatisToDomainMap.put(Configuration.class, ConfigDef.class);
        ibatisToDomainMap.put(Vendor.class, Owner.class);
        ibatisToDomainMap.put(WorkCenter.class, WorkCenterDef.class);
        ibatisToDomainMap.put(WorkDepartment.class, WorkDeptDef.class);
        ibatisToDomainMap.put(WorkLocation.class, WorkLocDef.class);
        ibatisToDomainMap.put(PackageActivity.class, ActivityDef.class);

        // Strips the package, for example com.alvotor.solumina.sffnd.model.Model becomes Model; two
        // mapped classes with the same simple name would overwrite each other here.
        for (Class c : ibatisToDomainMap.keySet()) {
            String name = c.getName();
            // For a class with no package, lastIndexOf returns -1 and substring(0) keeps the whole
            // name.
            name = name.substring(name.lastIndexOf('.') + 1);
            ibatisNameToDomainMap.put(name, ibatisToDomainMap.get(c));
        }
    }

    public DataListener getDataListener() {
        return dataListener;
    }

    /**
     * The listener can be replaced at any time, and passing null turns off notification for later
     * calls.
     */
    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Builds the event for one statement and sends the before notification. The returned event is
     * already marked failed, so unless the caller clears the flag after a successful call, the
     * after notification reports failure.
     */
    private DataEvent fireBeforeEvent(int type, String statement, Object parameter) {
        // The parameter's class is checked before the statement name, so a mapped parameter wins
        // even when the statement prefix names another class.
        Class entityClass = null;
        if (parameter != null) {
            // Lookup is by exact runtime class; a subclass of a mapped class does not match and
            // falls through to the statement-name lookup.
            entityClass = ibatisToDomainMap.get(parameter.getClass());
        }
        // Example: "Model.insert" gives index 5, so the prefix "Model" resolves to ModelDef, while
        // "insertModel" gives -1 and skips this lookup.
        int index = statement.indexOf('.');
        // index > 0 needs a namespace before the first dot; a statement with no dot or a leading
        // dot skips this lookup.
        if (entityClass == null && index > 0) {
            // The prefix must match the simple class name exactly, including case, so
            // "model.insert" finds nothing and falls through to the SQL event.
            entityClass = ibatisNameToDomainMap.get(statement.substring(0, index));
        }

        // No domain class resolved, so the statement is reported as a plain SQL event carrying the
        // statement name and its parameters, and the requested type is not used.
        if (entityClass == null) {
            SQLEvent event = new SQLEvent();
            // The SQL event always carries type 7, whatever type the overload passed in.
            event.setType(7);
            event.setQuery(statement);
            if (parameter != null) {
                ParameterHolder p = null;
                // A Map parameter is passed through as named values; any other object becomes a
                // single positional parameter.
                if (parameter instanceof Map) {
                    // The Map is handed straight to the ParameterHolder, so its named values are
                    // whatever the caller put into the statement parameter.
                    p = new ParameterHolder((Map) parameter);
                } else {
                    p = new ParameterHolder();
                    p.addParameter(parameter);
                }
                event.setParameters(p);
            }
            fireBeforeEvent(event);
            // The flag is set only after the before notification, so beforeEvent sees the event in
            // its initial state and only afterEvent can see failure set to true.
            event.setFailure(true);
            return event;
        } else {
            // The type is the caller's code: the overloads pass 2 for insert, 4 for query, 5 for
            // delete and 6 for update. The entity is the parameter itself, which is null when the
            // class came from the statement name.
            ORMEvent event = new ORMEvent();
            event.setType(type);
            event.setEntity(parameter);
            event.setEntityClass(entityClass);
            fireBeforeEvent(event);
            event.setFailure(true);
            return event;
        }
    }

    /**
     * Listener exceptions are logged and swallowed so a failing listener never aborts the database
     * call.
     */
    private void fireBeforeEvent(DataEvent event) {
        // With no listener set, the event is built but goes nowhere.
        if (dataListener != null) {
            try {
                dataListener.beforeEvent(event);
            } catch (Exception e) {
                // The logger is the one inherited from Spring's JDBC accessor base class.
                logger.error("dataListener failed", e);
            }
        }
    }

    /**
     * Called from finally blocks; swallowing here also keeps a listener error from hiding the
     * exception thrown by the statement.
     */
    private void fireAfterEvent(DataEvent event) {
        // Only the listener's failure is absorbed here, and any exception from the statement still
        // propagates after this returns.
        if (dataListener != null) {
            try {
                dataListener.afterEvent(event);
            } catch (Exception e) {
                logger.error("dataListener failed", e);
            }
        }
    }

    @Override
    public void delete(String statementName, Object parameterObject, int requiredRowsAffected)
            throws DataAccessException {
        // Every overload follows the same order: before event, the super call, clear the failure
        // flag only on success, then the after event in finally, so the listener always gets a
        // matching after event.
        DataEvent event = fireBeforeEvent(5, statementName, parameterObject);
        try {
            // When the affected row count differs from requiredRowsAffected, Spring throws here.
            // The flag is then never cleared and the after event reports failure.
            super.delete(statementName, parameterObject, requiredRowsAffected);
            if (event != null) {
                // This is reached only if super returns normally, so any exception from the
                // statement leaves the event marked failed.
                event.setFailure(false);
            }
        } finally {
            // The finally block sends the after event before any exception leaves the method, so
            // the listener gets it before the caller sees the error.
            fireAfterEvent(event);
        }
    }

    @Override
    public int delete(String statementName, Object parameterObject) throws DataAccessException {
        DataEvent event = fireBeforeEvent(5, statementName, parameterObject);
        try {
            int res = super.delete(statementName, parameterObject);
            if (event != null) {
                event.setFailure(false);
            }
            return res;
        } finally {
            fireAfterEvent(event);
        }
    }

    @Override
    public int delete(String statementName) throws DataAccessException {
        // With no parameter, a domain class can only come from the statement-name prefix, and an
        // ORMEvent built this way has a null entity.
        DataEvent event = fireBeforeEvent(5, statementName, null);
        try {
            int res = super.delete(statementName);
            if (event != null) {
                event.setFailure(false);
            }
            return res;
        } finally {
            fireAfterEvent(event);
        }
    }

    @Override
    public Object insert(String statementName, Object parameterObject) throws DataAccessException {
        // Runs before the event is built, so the listener sees the entity with empty strings
        // already replaced by null.
        removeEmptyStrings(parameterObject);
        // Any exception thrown by removeEmptyStrings above means this line is never reached and no
        // event of any kind is sent.
        DataEvent event = fireBeforeEvent(2, statementName, parameterObject);
        try {
            // The returned object comes from iBATIS for the insert and is not copied into the
            // event.
            Object res = super.insert(statementName, parameterObject);
            if (event != null) {
                event.setFailure(false);
            }
            return res;
        } finally {
            fireAfterEvent(event);
        }
    }

    @Override
    public Object insert(String statementName) throws DataAccessException {
        // There is no parameter object, so no empty-string normalisation takes place.
        DataEvent event = fireBeforeEvent(2, statementName, null);
        try {
            Object res = super.insert(statementName);
            if (event != null) {
                event.setFailure(false);
            }
            return res;
        } finally {
            fireAfterEvent(event);
        }
    }

    @Override
    public List queryForList(String statementName, int skipResults, int maxResults) throws DataAccessException {
        // skipResults and maxResults are not placed in the event, so the listener sees a paged
        // query the same way as an unpaged one.
        DataEvent event = fireBeforeEvent(4, statementName, null);
        try {
            List res = super.queryForList(statementName, skipResults, maxResults);
            if (event != null) {
                event.setFailure(false);
            }
            return res;
        } finally {
            fireAfterEvent(event);
        }
    }

    @Override
    public List queryForList(String statementName, Object parameterObject, int skipResults, int maxResults)
            throws DataAccessException {
        DataEvent event = fireBeforeEvent(4, statementName, parameterObject);
        try {
            // Paging bounds are left out of the event here as well; only the statement name and
            // the parameter are reported.
            List res = super.queryForList(statementName, parameterObject, skipResults, maxResults);
            if (event != null) {
                event.setFailure(false);
            }
            return res;
        } finally {
            fireAfterEvent(event);
        }
    }

    @Override
    public List queryForList(String statementName, Object parameterObject) throws DataAccessException {
        DataEvent event = fireBeforeEvent(4, statementName, parameterObject);
        try {
            // An exception from the query leaves the failure flag set for the after event.
            List res = super.queryForList(statementName, parameterObject);
            if (event != null) {
                event.setFailure(false);
            }
            return res;
        } finally {
            fireAfterEvent(event);
        }
    }

    @Override
    public List queryForList(String statementName) throws DataAccessException {
        DataEvent event = fireBeforeEvent(4, statementName, null);
        try {
            // Without a parameter, only the statement prefix can give this query an entity class.
            List res = super.queryForList(statementName);
            if (event != null) {
                event.setFailure(false);
            }
            return res;
        } finally {
            fireAfterEvent(event);
        }
    }

    @Override
    public Map queryForMap(String statementName, Object parameterObject, String keyProperty, String valueProperty)
            throws DataAccessException {
        DataEvent event = fireBeforeEvent(4, statementName, parameterObject);
        try {
            // keyProperty and valueProperty shape the returned Map but are not reported to the
            // listener.
            Map res = super.queryForMap(statementName, parameterObject, keyProperty, valueProperty);
            if (event != null) {
                event.setFailure(false);
            }
            return res;
        } finally {
            fireAfterEvent(event);
        }
    }

    @Override
    public Map queryForMap(String statementName, Object parameterObject, String keyProperty) throws DataAccessException {
        DataEvent event = fireBeforeEvent(4, statementName, parameterObject);
        try {
            // The returned Map is keyed by keyProperty and is not passed to the listener.
            Map res = super.queryForMap(statementName, parameterObject, keyProperty);
            if (event != null) {
                event.setFailure(false);
            }
            return res;
        } finally {
            fireAfterEvent(event);
        }
    }

    @Override
    public Object queryForObject(String statementName, Object parameterObject, Object resultObject)
            throws DataAccessException {
        DataEvent event = fireBeforeEvent(4, statementName, parameterObject);
        try {
            // iBATIS fills resultObject. The listener gets only the parameter, never the result
            // object.
            Object res = super.queryForObject(statementName, parameterObject, resultObject);
            if (event != null) {
                event.setFailure(false);
            }
            return res;
        } finally {
            fireAfterEvent(event);
        }
    }

    @Override
    public Object queryForObject(String statementName, Object parameterObject) throws DataAccessException {
        DataEvent event = fireBeforeEvent(4, statementName, parameterObject);
        try {
            // A query that finds no row still counts as a success here, as long as super returns
            // without throwing.
            Object res = super.queryForObject(statementName, parameterObject);
            if (event != null) {
                event.setFailure(false);
            }
            return res;
        } finally {
            fireAfterEvent(event);
        }
    }

    @Override
    public Object queryForObject(String statementName) throws DataAccessException {
        DataEvent event = fireBeforeEvent(4, statementName, null);
        try {
            // The result is returned unchanged, and only the outcome flag changes on the event.
            Object res = super.queryForObject(statementName);
            if (event != null) {
                event.setFailure(false);
            }
            return res;
        } finally {
            fireAfterEvent(event);
        }
    }

    @Override
    public void update(String statementName, Object parameterObject, int requiredRowsAffected)
            throws DataAccessException {
        // Only updates and inserts with a parameter object normalise empty strings; deletes and
        // queries send parameters unchanged.
        removeEmptyStrings(parameterObject);
        // The normalisation above runs before the event is built, so both notifications see the
        // null values that are actually sent.
        DataEvent event = fireBeforeEvent(6, statementName, parameterObject);
        try {
            // A row-count mismatch throws here just as in the delete overload, and the event then
            // stays marked failed.
            super.update(statementName, parameterObject, requiredRowsAffected);
            if (event != null) {
                event.setFailure(false);
            }
        } finally {
            fireAfterEvent(event);
        }
    }

    @Override
    public int update(String statementName, Object parameterObject) throws DataAccessException {
        removeEmptyStrings(parameterObject);
        DataEvent event = fireBeforeEvent(6, statementName, parameterObject);
        try {
            // The returned int is the affected row count from super and is not reported to the
            // listener.
            int res = super.update(statementName, parameterObject);
            if (event != null) {
                event.setFailure(false);
            }
            return res;
        } finally {
            fireAfterEvent(event);
        }
    }

    @Override
    public int update(String statementName) throws DataAccessException {
        // No parameter object means there are no bean properties to normalise and the ORMEvent has
        // no entity.
        DataEvent event = fireBeforeEvent(6, statementName, null);
        try {
            int res = super.update(statementName);
            if (event != null) {
                event.setFailure(false);
            }
            return res;
        } finally {
            fireAfterEvent(event);
        }
    }

    /**
     * Replaces every writable String property of the bean that holds an empty string with null.
     * @param bean the bean that needs to be fixed
     */
    private void removeEmptyStrings(Object bean) {
        // A null bean is a no-op, so inserts and updates with a null parameter go straight to
        // event creation.
        if (bean != null) {
            // Introspection works on the bean's class. For a Map parameter only its Java bean
            // properties are seen, so map entries that hold empty strings are left as they are.
            PropertyDescriptor[] desc = PropertyUtils.getPropertyDescriptors(bean);
            for (PropertyDescriptor pd : desc) {
                // Only properties declared exactly as String and that have a setter qualify, so
                // read-only or Object-typed properties are never touched.
                if (String.class.equals(pd.getPropertyType()) && pd.getWriteMethod() != null) {
                    try {
                        // This needs a getter, so a String property that has a setter but no
                        // getter throws here and the exception is rewrapped below.
                        Object obj = PropertyUtils.getSimpleProperty(bean, pd.getName());
                        // The constant-first comparison is false for a null value, so properties
                        // that are already null are not set again.
                        if ("".equals(obj)) {
                            // Example: a name of "" becomes null, while " " and "x" stay as they
                            // are because only the exact empty string matches.
                            PropertyUtils.setSimpleProperty(bean, pd.getName(), null);
                        }
                    } catch (Exception e) {
                        // Any reflection failure aborts the statement before the before event
                        // fires, so the listener is never told about it.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
