/*
 * Records this installer's fixed version and a build id read from TMBuildID as bean properties
 * that other beans resolve, such as SaveInstallValues when it writes install.properties. execute
 * never changes tbsmInstallType, so it stays "notSilent" unless its setter is called.
 */
package com.installshield.product.wizardbeans;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.syrerio.tbsm.common.TMBuildID;

public class SetVersion extends WizardAction
{
	private String 	tbsmJcVersion = null;
	private String 	tbsmJcBuildId = null;
	/**
	 * Other beans compare this value with "notSilent" or "silent" to choose between the
	 * interactive and silent paths.
	 */
	private String 	tbsmInstallType = "notSilent";

	/**
	 * @param evt in com.installshield.wizard.WizardBeanEvent
	 */
	public void execute( WizardBeanEvent evt )
	{
		logEvent(this, "dbg", "Entered SetVersion");

		// define build id and version
		TMBuildID tbsmBuild = new TMBuildID();

		tbsmJcBuildId = tbsmBuild.getBuildID();
		// The version is fixed in code, while the build id is computed at run time, so each build
		// can record a different id under the same version.
		tbsmJcVersion = "2.1.1";

		logEvent(this,"dbg","This installer installs TBSM Version: " + tbsmJcVersion + " build id: " + tbsmJcBuildId);

    	logEvent(this, "dbg", "Leaving SetVersion");
	}

	/**
	 *
	 * @return 	String
	 */
	public String getTbsmJcVersion()
	{
		return tbsmJcVersion;
	}
	public void setTbsmJcVersion( String Val )
	{
		tbsmJcVersion = Val;
	}
	public String getTbsmJcBuildId()
	{
		return tbsmJcBuildId;
	}
	public void setTbsmJcBuildId( String Val )
	{
		tbsmJcBuildId = Val;
	}

	public String getTbsmInstallType()
	{
		return tbsmInstallType;
	}
	public void setTbsmInstallType( String Val )
	{
		tbsmInstallType= Val;
	}

}
