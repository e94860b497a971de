package com.tormevo.sanctuary.locator.service;

import com.tormevo.sanctuary.c8.IDirectoryLocatorService;

import java.io.File;

/**
 * 
 * Unix specific directory locator service implementation
 *
 */
public class UnixDirectoryLocatorService implements IDirectoryLocatorService {

	private static final String USER_HOME = "user.home";

	private static final String UNIX_OS = "unix";

	private static UnixDirectoryLocatorService instance = null;

	/**
	 * Lazily creates one shared instance; synchronized so concurrent first calls cannot create
	 * two.
	 */
	public synchronized static UnixDirectoryLocatorService getDirectoryLocatorService() {
		if (instance == null){
			instance = new UnixDirectoryLocatorService();
		}
		return instance;
	}

	@Override
	public String getCommonApplicationsDirectory(String commonProductPath) {
		return null;
	}

	@Override
	public String getCommonApplicationsDirectory() {
		return null;
	}

	@Override
	public String getCurrentUserApplicationsDirectory() {
		return null;
	}

	public static final String INFO_DIR = ".licenses";
	public static final String COMMON_TEAM = ".embarcadero";
	public static final String TORMEVO_TEAM = ".tormevo";

	/**
	 * Get the folder where licenses are to be stored.
	 * <br><br>
	 * Folder structure needs to be installed two folders down
	 * 
	 * @param isNodeLocked
	 *            whether the license is node locked
	 * @param directory
	 *            root directory used for node locked licenses only.
	 * @return directory where licenses need to be added, or null if none
	 */
	public File getLicenseDirectory(boolean isNodeLocked, File directory) {
		File targetDir = null;
		File ourLocalRoot = null;
		if (isNodeLocked) {
			// If this is a node-locked license
			if (directory != null) {
				// Assign our local directory
				targetDir = new File(directory, COMMON_TEAM);
			}

		} else {
			// If this is a floating license
			// Assign our local directory
			targetDir = new File(getUserHomeDirectory(), TORMEVO_TEAM);
		}
		// Licenses live two levels down, e.g. <directory>/.embarcadero/.licenses for node-locked
		// or <user.home>/.tormevo/.licenses for floating, so the team folder is created first.
		if ((targetDir != null) && (!targetDir.exists())) {
			targetDir.mkdirs();
		}

		// Target must be valid
		if ((targetDir != null) && targetDir.exists()) {
			ourLocalRoot = new File(targetDir, INFO_DIR);

			if (!ourLocalRoot.exists())
				ourLocalRoot.mkdirs();
			return ourLocalRoot;

		}

		// Null here when a node-locked license has no root directory or the team folder could not
		// be created.
		return ourLocalRoot;
	}

	public File getSlipImportDirectory(boolean isNodeLocked) {
		if (!isNodeLocked) {
			// Only floating licenses import slips, from the user's home directory; node-locked
			// gives null.
			return new File(getUserHomeDirectory());
		} else
			return null;
	}

	public String getUserHomeDirectory() {
	    return System.getProperty(USER_HOME);
	}
	
}
