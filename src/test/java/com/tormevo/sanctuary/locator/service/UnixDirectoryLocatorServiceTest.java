/*
 * Tests UnixDirectoryLocatorService with user.home pointed at a fresh temporary folder for each
 * test and restored afterwards. It also loads plugin.xml into a private extension registry to
 * check that the host gets the same shared instance.
 */
package com.tormevo.sanctuary.locator.service;

import static com.tormevo.sanctuary.locator.service.UnixDirectoryLocatorService.*;
import static org.junit.Assert.*;

import com.tormevo.sanctuary.c8.IDirectoryLocatorService;

import java.io.File;
import java.io.InputStream;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UnixDirectoryLocatorServiceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final String realHome = System.getProperty("user.home");

	/**
	 * The plugin.xml test requires the extension factory to return this same object.
	 */
	private final UnixDirectoryLocatorService service = getDirectoryLocatorService();

	private File home;

	@Before
	public void pointHomeAtTemporaryFolder() throws Exception {
		home = tmp.newFolder("home");
		System.setProperty("user.home", home.getPath());
	}

	@After
	public void restoreHome() {
		System.setProperty("user.home", realHome);
	}

	@Test
	public void nodeLockedLicenseDirectoryIsUnderGivenDirectory() throws Exception {
		File dir = tmp.newFolder("root");
		File expected = new File(new File(dir, COMMON_TEAM), INFO_DIR);
		assertEquals(expected, service.getLicenseDirectory(true, dir));
		// Only the root folder existed beforehand, so the lookup itself must create both nested
		// directories.
		assertTrue(expected.isDirectory());
		// A null root or a plain file yields null instead of a directory.
		assertNull(service.getLicenseDirectory(true, null));
		assertNull(service.getLicenseDirectory(true, tmp.newFile("not-a-folder")));
	}

	@Test
	public void floatingLicenseDirectoryIsUnderUserHome() throws Exception {
		File expected = new File(new File(home, TORMEVO_TEAM), INFO_DIR);
		// With false, the folder argument is ignored and the path resolves under the redirected
		// home.
		assertEquals(expected, service.getLicenseDirectory(false, tmp.newFolder("ignored")));
		assertTrue(expected.isDirectory());
	}

	@Test
	public void slipsAreImportedFromUserHomeForFloatingOnly() {
		assertEquals(home, service.getSlipImportDirectory(false));
		assertNull(service.getSlipImportDirectory(true));
	}

	@Test
	public void hostCreatesTheSharedServiceThroughThePluginXml() throws Exception {
		Object token = new Object();
		// The same token must be passed to addContribution and stop.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		try (InputStream pluginXml = getClass().getResourceAsStream("/plugin.xml")) {
			assertTrue(registry.addContribution(pluginXml, ContributorFactorySimple.createContributor("com.tormevo.sanctuary"), false, "plugin.xml", null, token));
		}
		IConfigurationElement[] elements = registry.getConfigurationElementsFor("com.tormevo.sanctuary.c8.directoryLocatorService");
		assertEquals(1, elements.length);
		Object created = elements[0].createExecutableExtension("class");
		assertTrue(created instanceof IDirectoryLocatorService);
		assertSame(service, created);
		// A second creation returning the identical object shows the instance is shared, not
		// rebuilt.
		assertSame(created, elements[0].createExecutableExtension("class"));
		registry.stop(token);
	}
}
