/*
 * Holds an app's name, package name and icon URL, each starting as an empty string.
 */
package app.main;

public class StringHolder {
	public String appName;
	public String packageName;
	public String iconUrl;
	
	public StringHolder() {
		appName = "";
		packageName = "";
		iconUrl = "";
	}
}
