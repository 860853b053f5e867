// Stand-in for the Baidu game SDK, which no registry serves. Sign-in and billing are not rebuilt.
package com.baidu.gamesdk;

public class BDGameSDKSetting {
	public enum Domain { RELEASE }
	public enum Orientation { PORTRAIT }

	int appId;
	Domain domain;
	Orientation orientation;

	public void setAppID(int appId) { this.appId = appId; }
	public void setAppKey(String appKey) { } // the stand-in checks no key
	public void setDomain(Domain domain) { this.domain = domain; }
	public void setOrientation(Orientation orientation) { this.orientation = orientation; }
}
