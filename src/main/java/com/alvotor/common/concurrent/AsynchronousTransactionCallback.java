package com.alvotor.common.concurrent;

import com.alvotor.common.client.SoluminaServiceLocator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;
import org.springframework.util.StringUtils;

/**
 * The work of an asynchronous transaction: a method of a service, with its arguments, to be called
 * on a background thread by the {@link AsynchronousTransactionService}.
 * <p>
 * The service is the bean of the given class (or interface) in the application context, found
 * when the work runs. The method is the public method of that class with the given name whose
 * parameters accept the arguments.
 * </p>
 */
public class AsynchronousTransactionCallback {

	/** Name of the transaction, e.g. "RELEASE_ORDER". */
	private final String name;

	/** Class or interface of the service that does the work. */
	private final Class<?> serviceClass;

	/** Name of the service method. */
	private final String methodName;

	/** Arguments of the service method. */
	private final Object[] arguments;

	/** Keys of the object the work is about (an order id or number; a plan id, version...). */
	private final String[] objectKeys;

	/**
	 * Creates the callback for a call of methodName on the service of serviceClass, about the
	 * object with the given keys (none, an order id, or the parts of a plan key).
	 */
	public AsynchronousTransactionCallback(String name, Class<?> serviceClass, String methodName, Object[] arguments,
			String... objectKeys) {
		if (serviceClass == null || methodName == null) {
			throw new IllegalArgumentException("An asynchronous transaction needs a service class and a method name");
		}
		this.name = name;
		this.serviceClass = serviceClass;
		this.methodName = methodName;
		// Null arguments become an empty array, so findMethod matches only methods without
		// parameters and invoke passes none.
		this.arguments = (arguments == null) ? new Object[0] : arguments;
		// Null keys become an empty array, so toString can go through them without a null check.
		this.objectKeys = (objectKeys == null) ? new String[0] : objectKeys;
	}

	/**
	 * Calls the method on the service and returns its result. An exception thrown by the method is
	 * thrown as it is.
	 * 
	 * @throws NoSuchMethodException if the service class has no public method of that name that
	 *             accepts the arguments
	 */
	public Object invoke() throws Throwable {
		Method method = findMethod();
		Object service = SoluminaServiceLocator.locateService(serviceClass);
		try {
			// A public method declared in a non-public class cannot be called through reflection
			// until it is made accessible.
			ReflectionUtils.makeAccessible(method);
			return method.invoke(service, arguments);
		}
		catch (InvocationTargetException e) {
			// Unwraps the reflection wrapper, so callers and the transaction rollback see the
			// method's own exception.
			throw e.getTargetException();
		}
	}

	/**
	 * The public method named methodName whose parameters accept the arguments (null fits any
	 * object parameter, a wrapper fits its primitive).
	 */
	private Method findMethod() throws NoSuchMethodException {
		// getMethods also lists inherited and interface methods, in no fixed order. When two
		// overloads both accept the arguments (a null fits any object parameter), the first one
		// listed wins.
		for (Method method : serviceClass.getMethods()) {
			if (!method.getName().equals(methodName) || method.getParameterTypes().length != arguments.length) {
				continue;
			}
			Class<?>[] parameterTypes = method.getParameterTypes();
			boolean accepts = true;
			for (int i = 0; i < parameterTypes.length && accepts; i++) {
				// A null argument fits only a non-primitive parameter. An Integer fits int, but
				// not long.
				accepts = ClassUtils.isAssignableValue(parameterTypes[i], arguments[i]);
			}
			if (accepts) {
				return method;
			}
		}
		throw new NoSuchMethodException(serviceClass.getName() + "." + methodName + " with " + arguments.length + " argument(s)");
	}

	/**
	 * Describes the work: name, service method and the object keys given, e.g.
	 * "RELEASE_ORDER: IOrderRelease.releaseOrder [ORDER-1]".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (name != null) {
			sb.append(name).append(": ");
		}
		sb.append(serviceClass.getSimpleName()).append('.').append(methodName);
		// Null keys are left out, e.g. {"P1", null, "2"} gives " [P1, 2]". No keys, or only null
		// ones, give no brackets.
		String keys = StringUtils.arrayToDelimitedString(removeNulls(objectKeys), ", ");
		if (!keys.isEmpty()) {
			sb.append(" [").append(keys).append(']');
		}
		return sb.toString();
	}

	private static Object[] removeNulls(String[] values) {
		List<String> present = new ArrayList<String>();
		for (String value : values) {
			if (value != null) {
				present.add(value);
			}
		}
		return present.toArray();
	}
}
