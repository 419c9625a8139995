package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IPlanChangeDao;
import com.alvotor.solumina.type.IPlanChange;
import com.alvotor.solumina.type.impl.Part;
import com.alvotor.solumina.type.impl.PlanChangeJavaImpl;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class PlanObjectImpl implements IPlanObject {

	private IOrderDao orderDao = null;

	private IMessage message = null;

	private Log logger = LogFactory.getLog(this.getClass());
	
	private IPlanChangeDao planChangeDao = null;


	private IOrderDetails orderDetails = null;

	/**
	 * Returns the value if not null, otherwise the alternative
	 * 
	 * @param str
	 *            the string to check
	 * @param alternative
	 *            the value to use if {@code str} is {@code null}
	 * @return the string that was not null or the alternate value
	 */
	private String nvl(String str, String alternative) {
		return (str != null) ? str : alternative;
	}

	/**
	 * Returns the string if not null, otherwise a string holding a single blank
	 * 
	 * @param str
	 *            the string to check
	 * @return the string that was not null or the blank string
	 */
	private String nvlBlank(String str) {

		return nvl(str, " ");
	}

	private void addParameter(ParameterHolder parameters, int index, String parameter) {

		// Positions must be contiguous: an index past the current size raises an error, an index
		// equal to the size appends, and a smaller index inserts at that slot. For a holder with 2
		// entries, index 2 appends and index 3 raises the error.
		if (index > parameters.getParameterList().length) {
			// The value is larger than the number of parameters
			message.raiseError("MFI_93B77A9E46194DEC9F0AF4BB0DDC4736", parameter, String.valueOf(index), String
					.valueOf(parameters.getParameterList().length));
		} else if (index == parameters.getParameterList().length) {
			// Need to add it at the end of the list
			parameters.addParameter(parameter);
		} else {
			// The exact position is known so add to that index
			parameters.addParameter(index, parameter);
		}
	}

	@Override
	public ParameterHolder buildParameters(PlanChangeSqlImpl planChange, int runnableStatementIndex) {

		// Index lists are kept per runnable statement, so runnableStatementIndex must be a valid
		// position in both the alteration and text index lists.
		List allAlterationIdIndices = planChange.getAlterationIdIndices();
		List currentAlterationIdIndices = (List) allAlterationIdIndices.get(runnableStatementIndex);
		List allTextIndices = planChange.getTextIndices();
		List currentTextIndices = (List) allTextIndices.get(runnableStatementIndex);
		String alterationId = planChange.getRuntimeAlterationId();
		String text = planChange.getRuntimeText();

		ParameterHolder parameters = new ParameterHolder();

		Iterator alterationIdIndexIter = currentAlterationIdIndices.listIterator();
		Iterator textIndexIter = currentTextIndices.listIterator();

		Integer alterationIdIndex = null;
		Integer textIndex = null;

		while (textIndexIter.hasNext() && alterationIdIndexIter.hasNext()) {

			alterationIdIndex = (Integer) alterationIdIndexIter.next();
			textIndex = (Integer) textIndexIter.next();

			// Each pass pairs one alteration ID index with one text index and adds the lower first
			// so positions fill in ascending order; an index of -1 means that value is not a
			// parameter in this statement and nothing is added for it.
			if (alterationIdIndex.intValue() < textIndex.intValue()) {
				// Alteration ID is first parameter
				if (alterationIdIndex.intValue() > -1) {
					// Alteration ID is a parameter
					addParameter(parameters, alterationIdIndex, alterationId);
					// After adding the alteration ID, the next alteration index is pulled and the
					// loop continues, deferring the text value; that pulled index is then
					// overwritten by the next loop head, so it is consumed without being added.
					if (alterationIdIndexIter.hasNext()) {
						alterationIdIndex = (Integer) alterationIdIndexIter.next();
						// Defer adding text to parameter list
						continue;
					}
					addParameter(parameters, textIndex, text);
				} else {
					// Alteration ID is not a parameter
					continue;
				}
			} else if (textIndex.intValue() < alterationIdIndex.intValue()) {
				// Text index is first parameter
				if (textIndex.intValue() > -1) {
					// Text is a parameter
					addParameter(parameters, textIndex, text);
					// Mirrors the alteration branch: the text is added, the next text index is
					// consumed, and the alteration ID is left for the following pass.
					if (textIndexIter.hasNext()) {
						textIndex = (Integer) textIndexIter.next();
						// Defer adding alteration ID to parameter list
						continue;
					}
					addParameter(parameters, alterationIdIndex, alterationId);
				} else {
					// Text is not a parameter
					continue;
				}
			}
		}

		// Add any remaining entries of either list at their indices

		while (alterationIdIndexIter.hasNext()) {

			alterationIdIndex = (Integer) alterationIdIndexIter.next();
			// Leftover indices go straight to the holder without the bounds check in addParameter,
			// so any -1 or out-of-range index here reaches ParameterHolder as is.
			parameters.addParameter(alterationIdIndex.intValue(), alterationId);
		}

		while (textIndexIter.hasNext()) {

			textIndex = (Integer) textIndexIter.next();
			parameters.addParameter(textIndex.intValue(), text);
		}

		return parameters;
	}

	@Override
	public String createMethodInvocationErrorMessage(String className, String methodName, Object[] arguments) {

		StringBuilder errorMessage = new StringBuilder().append(className).append(".").append(methodName).append("(");

		// An empty argument array yields "Class.method()"; the separator goes between elements
		// only.
		for (int i = 0; i < arguments.length; ++i) {

			errorMessage.append(arguments[i]);
			if (i != (arguments.length - 1)) {
				errorMessage.append(", ");
			}
		}

		errorMessage.append(")");

		return errorMessage.toString();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void run(IPlanChange planChange) {

		// Order matters: beforeRun prepares the change, validation may raise an error before
		// anything executes, and afterRun runs only if the chosen runner finished without an
		// exception.
		planChange.beforeRun();

		validatePlanChange(planChange);

		String runnerType = planChange.getRunnerType();

		// A runner type matching none of these runs nothing here, though validation has already
		// raised an error for types it does not recognise.
		if (SoluminaUtils.stringEquals(runnerType, "SQL_STATEMENT_RUNNER")) {
			runSqlStatementRunner((PlanChangeSqlImpl) planChange);
		} else if (SoluminaUtils.stringEquals(runnerType, "MULTIPLE_METHOD_RUNNER")) {
			runMultipleMethodRunner(planChange);
		} else if (SoluminaUtils.stringEquals(runnerType, "PART_INSERT_RUNNER")) {
			runPartInsertRunner((PlanChangeSqlImpl) planChange);
		}

		planChange.afterRun();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void runMethod(String className, String methodName, Class[] argumentTypes, Object[] arguments) {

		Object runnableClassInstance = null;

		// Locate the service
		if (SoluminaUtils.stringEquals(className, "com.alvotor.common.security.context.UserContext")) {

			runnableClassInstance = ContextUtil.getUser().getContext();

		} else {
			runnableClassInstance = SoluminaServiceLocator.locateService(className);
		}

		// Build the Class and method to be invoked
		Class runnableClass = runnableClassInstance.getClass();
		Method method = null;
		try {
			method = runnableClass.getMethod(methodName, argumentTypes);
		} catch (NoSuchMethodException nsme) {
			// Log and raise an error for the missing method
			String errorMessage = createMethodInvocationErrorMessage(className, methodName, argumentTypes);
			logger.debug(errorMessage + ": Method does not exist.");
			message.raiseError("MFI_D3EA8A1D8D93468580A65F5ED41F25B1", errorMessage);
		}

		// Invoke the method
		try {
			// method stays null only when lookup failed; raiseError normally throws first, and
			// this check keeps invoke from being called on null otherwise.
			if (method != null) {
				method.invoke(runnableClassInstance, arguments);
			}
		} catch (Exception e) {
			// see if we can get the inner exceptions message to show up in the error
			String error = e.getMessage();
			// Reflection wraps the target's exception, whose own message is often empty, so the
			// wrapped cause's message is used instead.
			if (StringUtils.isEmpty(error) && e instanceof InvocationTargetException) {
				Throwable t = ((InvocationTargetException) e).getTargetException();
				error = t.getMessage();
			}
			// This message is raised again alone so the caller sees the original error without the
			// method invocation text stacked on top.
			if (error != null && error.contains("MFI_A4F4B1C13BAE49F8B031FC0FA901DBF3")) {
				// Go ahead and reraise this one and do not add extra messages to the stack.
				message.raiseError("MFI_A4F4B1C13BAE49F8B031FC0FA901DBF3");
			} else {
				// Log an error
				String errorMessage = createMethodInvocationErrorMessage(className, methodName, arguments);
				logger.debug(errorMessage + ": " + error);
				message.raiseError("MFI_85F643A6A4E8485185D001759EEA5B26", errorMessage, error);
			}
		}
	}

	@Override
	public void runMultipleMethodRunner(IPlanChange planChange) {

		PlanChangeJavaImpl mmiPlanChange = (PlanChangeJavaImpl) planChange;

		// Create the lists supporting running the methods
		List classNamesList = mmiPlanChange.getClassNames();
		List methodNamesList = mmiPlanChange.getMethodNames();
		List argumentTypesList = mmiPlanChange.getArgumentTypes();
		List argumentsList = mmiPlanChange.getArguments();

		// Create the list iterators
		Iterator classNamesIterator = classNamesList.listIterator();
		Iterator methodNamesIterator = methodNamesList.listIterator();
		Iterator argumentTypesIterator = argumentTypesList.listIterator();
		Iterator argumentsIterator = argumentsList.listIterator();

		// Stops when either class or method names run out; the type and argument lists are
		// expected to be at least as long, or next() throws NoSuchElementException.
		while (classNamesIterator.hasNext() && methodNamesIterator.hasNext()) {

			String className = (String) classNamesIterator.next();
			String methodName = (String) methodNamesIterator.next();
			Class[] argumentTypes = (Class[]) (Class[]) argumentTypesIterator.next();
			Object[] arguments = (Object[]) (Object[]) argumentsIterator.next();

			runMethod(className, methodName, argumentTypes, arguments);
		}
	}

	@Override
	public void runPartInsertRunner(PlanChangeSqlImpl planChange) {

		// Grab the SQL runnable statements from the plan change
		List runnableStatements = planChange.getRunnableStatements();

		// Run the first statement as an insert
		String statement = (String) runnableStatements.get(0);
		// Statement 0 is the insert and uses index lists 0; statement 1 is a count query without
		// parameters; statement 2 runs with index lists 2 only when that count is below 1, so at
		// least three statements are required.
		ParameterHolder parameters = buildParameters(planChange, 0);

		planChangeDao.executeInsert(statement, parameters);

		// The second statement is a count query
		statement = (String) runnableStatements.get(1);

		List results = planChangeDao.executeSelect(statement);

		if (!results.isEmpty()) {

			Map resultsMap = (Map) results.get(0);
			// The count query must return a numeric column named COUNT; a missing column gives a
			// NullPointerException here.
			Number count = (Number) resultsMap.get("COUNT");

			if (count.intValue() < 1) {

				// Nothing counted, so run the third statement as an insert
				statement = (String) runnableStatements.get(2);
				ParameterHolder insertParameters = buildParameters(planChange, 2);

				planChangeDao.executeInsert(statement, insertParameters);
			}
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public List runSqlStatement(String action, String sqlStatement, ParameterHolder parameters) {

		// Initialize the variables
		List returnList = new ArrayList();
		Number rowsAffected = null;

		// Identify the SQL statement type
		if (StringUtils.equalsIgnoreCase(action, "Insert")) {

			// Then execute insert
			planChangeDao.executeInsert(sqlStatement, parameters);

		} else if (StringUtils.equalsIgnoreCase(action, "Update")) {

			// Then execute update
			int rowsUpdated = planChangeDao.executeUpdate(sqlStatement, parameters);

			rowsAffected = new Integer(rowsUpdated);

			// Add the result to the return list
			Map returnValue = new HashMap();
			returnValue.put("COUNT", rowsAffected);
			returnList.add(returnValue);

		} else if (StringUtils.equalsIgnoreCase(action, "DELETE")) {

			// Execute delete
			int rowsDeleted = planChangeDao.executeDelete(sqlStatement, parameters);
			rowsAffected = new Integer(rowsDeleted);

			// Add the result to the returnList
			Map returnValue = new HashMap();
			returnValue.put("COUNT", rowsAffected);
			returnList.add(returnValue);

		} else if (StringUtils.equalsIgnoreCase(action, "SELECT")) {

			// Execute select
			returnList = planChangeDao.executeSelect(sqlStatement, parameters);
		}

		return returnList;
	}

	@Override
	public void runSqlStatementRunner(PlanChangeSqlImpl planChange) {

		// Initialize the variables
		List runnableStatements = planChange.getRunnableStatements();
		List runnableActions = planChange.getRunnableActions();
		Iterator statementIterator = runnableStatements.listIterator();
		Iterator actionIterator = runnableActions.listIterator();
		String statement = null;
		String action = null;
		// count tracks the statement position so each statement gets the index lists built for it.
		int count = 0;

		// Use the runnable statement and actions to build and run the API calls required to update
		// the plan
		while (statementIterator.hasNext() && actionIterator.hasNext()) {

			statement = (String) statementIterator.next();
			action = (String) actionIterator.next();

			// Build the parameter holder
			ParameterHolder parameterHolder = buildParameters(planChange, count);

			// Run the statement
			runSqlStatement(action, statement, parameterHolder);
			count++;
		}
	}

	@Override
	public void validatePlanChange(IPlanChange planChange) {

		String runnerType = planChange.getRunnerType();

		if (SoluminaUtils.stringEquals(runnerType, "SQL_STATEMENT_RUNNER")) {

			; /* We don't support validation of SQL Statements at this time! */

		} else if (SoluminaUtils.stringEquals(runnerType, "METHOD_RUNNER")) {

			// If no class name then raise an error
			// If no method name then raise an error

			List classNames = ((PlanChangeJavaImpl) planChange).getClassNames();
			// Only the first class and method names are checked; the lists must be non-null.
			if (classNames.isEmpty() || StringUtils.isEmpty((String) classNames.get(0))) {
				message.raiseError("MFI_CA5EF195697040438678C76B952C90EE");
			}
			List methodNames = ((PlanChangeJavaImpl) planChange).getMethodNames();
			if (methodNames.isEmpty() || StringUtils.isEmpty((String) methodNames.get(0))) {
				message.raiseError("MFI_DBE114783E094071BBB2D8D1BA417598");
			}

		} else if (SoluminaUtils.stringEquals(runnerType, "MULTIPLE_SQL_STATEMENT_RUNNER")) {

			; /* We don't support validation of SQL Statements at this time! */

		} else if (SoluminaUtils.stringEquals(runnerType, "MULTIPLE_METHOD_RUNNER")) {

			; /* We don't support validation of Method Runners at this time! */

		} else if (SoluminaUtils.stringEquals(runnerType, "PART_INSERT_RUNNER")) {

			; /* We don't support validation of SQL Statements at this time! */

		} else {

			// Any runner type not listed here is rejected with the plan change class name.
			message.raiseError("MFI_3A108D6B5D5641C8827AAF142CC7077A", planChange.getClass().toString());
		}
	}

	@Override
	public boolean removeInvalidComponents(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String orderId, PlanType plan) {

		List planParts = plan.getParts();
		String lotNumber = null;
		boolean isAnyPartInvalid = false;

		// An order with no lot number is allowed; lotNumber then stays null and the effectivity
		// check gets null.
		try {
			lotNumber = orderDao.selectLotNumber(orderId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}

		int partsListSize = planParts.size();
		// The loop also checks the live list size because matching parts are removed in place; the
		// removal plus i-- keeps the next part from being skipped, so the fixed bound alone would
		// read past the shrunken list.
		for (int i = 0; i < partsListSize && i < planParts.size(); i++) {

			Part planPart = (Part) planParts.get(i);
			boolean isEffectivityValueValid = true;

			// Check unit effectivity of the component
			if (StringUtils.isNotEmpty(planPart.getUnitType())) {
				isEffectivityValueValid = orderDetails.isEffectivityValueValidForComponent(null, lotNumber, orderId,
						planPart.getUnitType(), planPart.getEffectivityFrom(), planPart.getEffectivityThru(),
						planPart.getEffectivityFromDate(), planPart.getEffectivityThruDate());
			}

			// Check the component against the order configuration
			if (isEffectivityValueValid && StringUtils.isNotEmpty(planPart.getBomCompId())) {
				isEffectivityValueValid = orderDetails.isEffectiveComponenentForConfig(orderId, planPart.getBomCompId());
			}

			if (!isEffectivityValueValid) {
				// Drop the part and stay on the same index
				isAnyPartInvalid = true;
				planParts.remove(i);
				i--;
			} else {
				String partDataCollectionId = orderDao.selectPartDatColId(orderId, planPart.getOperKey(),
						planPart.getStepKey(), planPart.getPartAction(), planPart.getRefId(), planPart.getItemId(),
						planPart.getRefDes());
				// A result of "X" leaves the part's existing data collection ID unchanged.
				if (!SoluminaUtils.stringEquals(partDataCollectionId, "X")) {
					planPart.setPartDatColId(partDataCollectionId);
				}
			}
		}

		return isAnyPartInvalid;
	}

	@Override
	public boolean removeInvalidComponents(PlanType targetOrder, PlanType sourceOrder) {

		List sourceOrderParts = sourceOrder.getParts();
		String lotNumber = null;
		boolean isAnyPartInvalid = false;

		try {
			lotNumber = orderDao.selectLotNumber(targetOrder.getOrderId());
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}

		int partsListSize = sourceOrderParts.size();
		// The live size check matters because invalid parts are removed from the source order's
		// list in place; after removal i is stepped back so the element that slid into slot i is
		// checked next.
		for (int i = 0; i < partsListSize && i < sourceOrderParts.size(); i++) {

			Part sourceOrderPart = (Part) sourceOrderParts.get(i);
			boolean isEffectivityValueValid = true;

			// Check unit effectivity of the component
			if (StringUtils.isNotEmpty(sourceOrderPart.getUnitType())) {
				isEffectivityValueValid = orderDetails.isEffectivityValueValidForComponent(null, lotNumber,
						targetOrder.getOrderId(), sourceOrderPart.getUnitType(), sourceOrderPart.getEffectivityFrom(),
						sourceOrderPart.getEffectivityThru(), sourceOrderPart.getEffectivityFromDate(),
						sourceOrderPart.getEffectivityThruDate());
			}

			// Check the component against the target order configuration
			if (isEffectivityValueValid && StringUtils.isNotEmpty(sourceOrderPart.getBomCompId())) {
				isEffectivityValueValid = orderDetails.isEffectiveComponenentForConfig(targetOrder.getOrderId(),
						sourceOrderPart.getBomCompId());
			}

			if (!isEffectivityValueValid) {
				// Drop the part and stay on the same index
				isAnyPartInvalid = true;
				sourceOrderParts.remove(i);
				i--;
			}
		}

		return isAnyPartInvalid;
	}

}
