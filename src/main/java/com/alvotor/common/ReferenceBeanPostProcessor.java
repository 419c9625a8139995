package com.alvotor.common;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.aop.TargetSource;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.BeansException;
import org.springframework.beans.PropertyValues;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.BeanFactoryUtils;
import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.beans.factory.config.InstantiationAwareBeanPostProcessorAdapter;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;

/**
 * Bean post-processor that fills the fields annotated with {@link Reference}: each is set to the
 * bean named by the annotation's value, or by the field's name when the value is empty
 * (<code>@Reference IBomDao bomDao</code> gets the bean <code>bomDao</code>). When no bean of the
 * field's type has that name, the only bean of the field's type is taken. A value that is no bean name but a path
 * <code>bean.property</code> gets that property of the bean.
 * <p>
 * The fields are filled while the bean's properties are set, before its init methods run.
 * </p>
 * <p>
 * Circular references: services reference each other in cycles (A to B to A). When the referenced
 * bean is still being created (A, while B is created on A's behalf) and the field's type is an
 * interface, the field gets a lazy proxy that looks the bean up on its first use, when the bean is
 * complete. So B never holds the raw A, even if A is wrapped (intercepted, transactional) once its
 * creation ends. For a class-typed field the bean factory's early reference is set. A reference to
 * a bean that is not defined is logged; an interface-typed field then also gets a lazy proxy, whose
 * first use fails with the missing bean's name, and a class-typed field stays unset.
 * </p>
 * <p>
 * Define one bean of this class in each Spring context whose beans have {@link Reference} fields.
 * </p>
 */
public class ReferenceBeanPostProcessor extends InstantiationAwareBeanPostProcessorAdapter implements BeanFactoryAware {

	private static final Log logger = LogFactory.getLog(ReferenceBeanPostProcessor.class);

	private BeanFactory beanFactory;

	/** The {@link Reference} fields of each class (its own and inherited), found once. */
	private final Map<Class<?>, List<Field>> referenceFields = new ConcurrentHashMap<Class<?>, List<Field>>();

	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
		this.beanFactory = beanFactory;
	}

	/**
	 * Fills the {@link Reference} fields of the bean.
	 */
	@Override
	public PropertyValues postProcessPropertyValues(PropertyValues pvs, PropertyDescriptor[] pds, Object bean, String beanName)
			throws BeansException {
		// This runs before the bean's property values are applied and before its init methods.
		for (Field field : getReferenceFields(bean.getClass())) {
			Object value = resolveReference(field, beanName);
			// On null the field keeps whatever its initializer gave it.
			if (value != null) {
				ReflectionUtils.makeAccessible(field);
				ReflectionUtils.setField(field, bean, value);
			}
		}
		return pvs;
	}

	/**
	 * The value for the field: the referenced bean, a lazy proxy for it, or null when it cannot be
	 * given.
	 */
	private Object resolveReference(Field field, String beanName) {
		Reference reference = field.getAnnotation(Reference.class);
		String name = reference.value().isEmpty() ? field.getName() : reference.value();
		Class<?> type = field.getType();

		// A bean is taken by name only when it also has the field's type; a same-named bean of
		// another type falls through to the path and by-type lookups.
		if (!beanFactory.containsBean(name) || !beanFactory.isTypeMatch(name, type)) {
			int dot = name.indexOf('.');
			// dot > 0, so a name starting with a dot is never a path. Only the first dot splits:
			// "config.db.url" reads property path db.url of bean config.
			if (dot > 0 && beanFactory.containsBean(name.substring(0, dot))) {
				return resolvePath(field, beanName, name.substring(0, dot), name.substring(dot + 1));
			}
			String byType = findOnlyBeanOfType(type);
			if (byType == null) {
				logger.warn("Bean '" + beanName + "': no bean '" + name + "' for @Reference field " + describe(field));
				// An interface-typed field gets a proxy that fails on first use naming the missing
				// bean; a class-typed field stays unset.
				return type.isInterface() ? createLazyProxy(name, type) : null;
			}
			name = byType;
		}

		// While the bean is in creation, getBean would give its early, possibly unwrapped
		// instance; the proxy defers the lookup until first use.
		if (type.isInterface() && isCurrentlyInCreation(name)) {
			// A circular reference: the bean is looked up when it is first used.
			return createLazyProxy(name, type);
		}
		try {
			return beanFactory.getBean(name, type);
		}
		catch (BeansException e) {
			throw new BeanCreationException(beanName, "Cannot set @Reference field " + describe(field) + " to bean '" + name + "'", e);
		}
	}

	/**
	 * The property at propertyPath of the bean referenceBeanName.
	 */
	private Object resolvePath(Field field, String beanName, String referenceBeanName, String propertyPath) {
		try {
			Object value = new BeanWrapperImpl(beanFactory.getBean(referenceBeanName)).getPropertyValue(propertyPath);
			// A null value is returned and leaves the field unset. The type is checked here so the
			// error names the path, not a bare reflection failure.
			if (value != null && !ClassUtils.isAssignableValue(field.getType(), value)) {
				throw new BeanCreationException(beanName, "@Reference field " + describe(field) + ": " + referenceBeanName + "."
						+ propertyPath + " is a " + value.getClass().getName());
			}
			return value;
		}
		catch (BeanCreationException e) {
			throw e;
		}
		catch (BeansException e) {
			throw new BeanCreationException(beanName, "Cannot set @Reference field " + describe(field) + " to " + referenceBeanName + "."
					+ propertyPath, e);
		}
	}

	/**
	 * The name of the only bean of the type, or null when there is none or more than one. Factory
	 * beans are not created to learn their type.
	 */
	private String findOnlyBeanOfType(Class<?> type) {
		// Every bean matches Object, so finding a single bean by that type would be chance, not
		// intent.
		if (!(beanFactory instanceof ListableBeanFactory) || type == Object.class) {
			return null;
		}
		// allowEagerInit false: factory beans are not created just to learn their type, so this
		// lookup creates no bean.
		String[] names = BeanFactoryUtils.beanNamesForTypeIncludingAncestors((ListableBeanFactory) beanFactory, type, true, false);
		return (names.length == 1) ? names[0] : null;
	}

	private boolean isCurrentlyInCreation(String name) {
		return (beanFactory instanceof ConfigurableBeanFactory) && ((ConfigurableBeanFactory) beanFactory).isCurrentlyInCreation(name);
	}

	/**
	 * A proxy of the interface that gets the bean from the bean factory when a method is first
	 * called, and keeps it once the bean is complete.
	 */
	private Object createLazyProxy(String name, Class<?> type) {
		ProxyFactory proxyFactory = new ProxyFactory();
		proxyFactory.addInterface(type);
		proxyFactory.setTargetSource(new LazyBeanTargetSource(name, type));
		// The bean class loader is used so the proxy sees the same interface classes as the beans.
		ClassLoader classLoader = (beanFactory instanceof ConfigurableBeanFactory) ? ((ConfigurableBeanFactory) beanFactory)
				.getBeanClassLoader() : type.getClassLoader();
		return proxyFactory.getProxy(classLoader);
	}

	/**
	 * The non-static, non-final fields annotated with {@link Reference}, of the class and its
	 * superclasses.
	 */
	private List<Field> getReferenceFields(Class<?> beanClass) {
		List<Field> fields = referenceFields.get(beanClass);
		if (fields == null) {
			final List<Field> found = new ArrayList<Field>();
			ReflectionUtils.doWithFields(beanClass, new ReflectionUtils.FieldCallback() {
				public void doWith(Field field) {
					// Static and final fields are skipped with a warning, not filled.
					if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
						logger.warn("@Reference ignored on static or final field " + describe(field));
						return;
					}
					found.add(field);
				}
			}, new ReflectionUtils.FieldFilter() {
				public boolean matches(Field field) {
					return field.isAnnotationPresent(Reference.class);
				}
			});
			// Classes without @Reference fields share one empty list.
			fields = found.isEmpty() ? Collections.<Field> emptyList() : Collections.unmodifiableList(found);
			referenceFields.put(beanClass, fields);
		}
		return fields;
	}

	private static String describe(Field field) {
		return field.getDeclaringClass().getName() + "." + field.getName();
	}

	/**
	 * Target source of a lazy reference: the named bean, looked up on each call until the bean is
	 * no longer being created, then kept.
	 */
	private final class LazyBeanTargetSource implements TargetSource {
		private final String name;
		private final Class<?> type;
		private volatile Object target;

		LazyBeanTargetSource(String name, Class<?> type) {
			this.name = name;
			this.type = type;
		}

		public Class<?> getTargetClass() {
			return type;
		}

		/**
		 * Not static, so the proxy calls getTarget on every method call and a target not yet kept
		 * is looked up again.
		 */
		public boolean isStatic() {
			return false;
		}

		/**
		 * Volatile read: racing threads may both look the bean up; the factory gives both the same
		 * singleton.
		 */
		public Object getTarget() {
			Object bean = target;
			if (bean == null) {
				bean = beanFactory.getBean(name, type);
				// The bean is kept only once it is complete; keeping the early reference would pin
				// an instance that may later be wrapped.
				if (!isCurrentlyInCreation(name)) {
					target = bean;
				}
			}
			return bean;
		}

		public void releaseTarget(Object target) {
			// The bean belongs to the bean factory; nothing to release.
		}

		@Override
		public String toString() {
			return "lazy reference to bean '" + name + "'";
		}
	}
}
