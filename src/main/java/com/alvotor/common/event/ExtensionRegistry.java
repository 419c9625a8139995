package com.alvotor.common.event;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;

/**
 * Registry of the integration extensions installed with the application: the event listeners and
 * message listeners they add to the integration services.
 * <p>
 * An extension declares them in a classpath resource <code>META-INF/solumina-extension.properties</code> (one per
 * extension jar or folder) with comma-separated lists under four keys:
 * </p>
 * <ul>
 * <li><code>eventListeners</code>: classes (or service names) of outbound event listeners, found
 * through the service locator;</li>
 * <li><code>eventListenerBeans</code>: bean names of outbound event listeners;</li>
 * <li><code>messageListeners</code>: classes of inbound message listeners; they are defined as beans
 * named after their class (see {@link Extension#registerExtensionClasses});</li>
 * <li><code>messageListenerBeans</code>: bean names of inbound message listeners.</li>
 * </ul>
 * <p>
 * The resources are read once, when the registry is first used. Names declared more than once
 * count once.
 * </p>
 */
public final class ExtensionRegistry {

	/** Classpath resource in which an extension declares its listeners. */
	private static final String EXTENSION_RESOURCE = "META-INF/solumina-extension.properties";

	private static final String EVENT_LISTENERS = "eventListeners";
	private static final String EVENT_LISTENER_BEANS = "eventListenerBeans";
	private static final String MESSAGE_LISTENERS = "messageListeners";
	private static final String MESSAGE_LISTENER_BEANS = "messageListenerBeans";

	private static final Log logger = LogFactory.getLog(ExtensionRegistry.class);

	/**
	 * Volatile, so a thread that sees the reference also sees the fully built arrays;
	 * getInstance() relies on this for its lock-free first check.
	 */
	private static volatile ExtensionRegistry instance;

	private final String[] extensionEventListeners;
	private final String[] extensionEventListenerBeans;
	private final String[] extensionMessageListeners;
	private final String[] extensionMessageListenerBeans;

	private ExtensionRegistry(List<Properties> declarations) {
		extensionEventListeners = collect(declarations, EVENT_LISTENERS);
		extensionEventListenerBeans = collect(declarations, EVENT_LISTENER_BEANS);
		extensionMessageListeners = collect(declarations, MESSAGE_LISTENERS);
		extensionMessageListenerBeans = collect(declarations, MESSAGE_LISTENER_BEANS);
	}

	/**
	 * Returns the registry, reading the extension declarations on first use.
	 */
	public static ExtensionRegistry getInstance() {
		ExtensionRegistry registry = instance;
		if (registry == null) {
			synchronized (ExtensionRegistry.class) {
				// Read again under the lock: another thread may have built the registry since the
				// first check, and without this it would be built twice.
				registry = instance;
				if (registry == null) {
					// The classpath is scanned once for the life of the class; resources added
					// later are not seen.
					registry = new ExtensionRegistry(readDeclarations(ClassUtils.getDefaultClassLoader()));
					instance = registry;
				}
			}
		}
		return registry;
	}

	/**
	 * Class or service names of the extension outbound event listeners.
	 */
	public String[] getExtensionEventListeners() {
		// A copy is returned, so callers cannot change the registry's array.
		return extensionEventListeners.clone();
	}

	/**
	 * Bean names of the extension outbound event listeners.
	 */
	public String[] getExtensionEventListenerBeans() {
		return extensionEventListenerBeans.clone();
	}

	/**
	 * Class names of the extension inbound message listeners.
	 */
	public String[] getExtensionMessageListeners() {
		return extensionMessageListeners.clone();
	}

	/**
	 * Bean names of the extension inbound message listeners.
	 */
	public String[] getExtensionMessageListenerBeans() {
		return extensionMessageListenerBeans.clone();
	}

	/**
	 * Reads every extension resource on the classpath. A resource that cannot be read is logged and
	 * skipped.
	 */
	private static List<Properties> readDeclarations(ClassLoader classLoader) {
		List<Properties> declarations = new ArrayList<Properties>();
		Enumeration<URL> urls;
		try {
			// A null loader means there is no class loader to ask, so the system class loader's
			// resources are read instead.
			urls = (classLoader != null) ? classLoader.getResources(EXTENSION_RESOURCE) : ClassLoader.getSystemResources(EXTENSION_RESOURCE);
		}
		catch (IOException e) {
			logger.error("Cannot look up the extension declarations " + EXTENSION_RESOURCE, e);
			return declarations;
		}
		// One resource per extension jar or folder; each is read on its own, so one bad resource
		// does not stop the others.
		while (urls.hasMoreElements()) {
			URL url = urls.nextElement();
			Properties properties = new Properties();
			try (InputStream in = url.openStream()) {
				// The properties are added only after the load completes, so a resource that fails
				// halfway contributes nothing.
				properties.load(in);
				declarations.add(properties);
				logger.info("Solumina extension declared in " + url);
			}
			catch (IOException e) {
				logger.error("Cannot read the extension declaration " + url, e);
			}
		}
		return declarations;
	}

	/**
	 * The names listed under the key in all declarations, in order, each once.
	 */
	private static String[] collect(List<Properties> declarations, String key) {
		// Keeps first-seen order and drops duplicates: "A, B" in one resource and "B, C" in
		// another give A, B, C.
		Set<String> names = new LinkedHashSet<String>();
		for (Properties properties : declarations) {
			// A missing key reads as "", which splits into no names; blank elements such as in
			// "A,,B" are skipped, and the rest are trimmed before the duplicate check.
			for (String name : StringUtils.commaDelimitedListToStringArray(properties.getProperty(key, ""))) {
				if (StringUtils.hasText(name)) {
					names.add(name.trim());
				}
			}
		}
		return names.toArray(new String[names.size()]);
	}
}
