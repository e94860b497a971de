package com.tormevo.sanctuary.locator.service;

import static com.tormevo.sanctuary.locator.service.UnixDirectoryLocatorService.*;
import static org.junit.Assert.*;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UnixDirectoryLocatorServiceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final String realHome = System.getProperty("user.home");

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
		assertTrue(expected.isDirectory());
		assertNull(service.getLicenseDirectory(true, null));
		assertNull(service.getLicenseDirectory(true, tmp.newFile("not-a-folder")));
	}

	@Test
	public void floatingLicenseDirectoryIsUnderUserHome() throws Exception {
		File expected = new File(new File(home, TORMEVO_TEAM), INFO_DIR);
		assertEquals(expected, service.getLicenseDirectory(false, tmp.newFolder("ignored")));
		assertTrue(expected.isDirectory());
	}

	@Test
	public void slipsAreImportedFromUserHomeForFloatingOnly() {
		assertEquals(home, service.getSlipImportDirectory(false));
		assertNull(service.getSlipImportDirectory(true));
	}
}
