package app.main;

import java.util.ArrayList;

/**
 * Three text fields that start empty, never null.
 */
public class StringHolder {
	public String firstText;
	public String secondText;
	public String thirdText;
	
	static {
		new ArrayList<>();
		new ArrayList<>();
	}
	
	public StringHolder() {
		firstText = "";
		secondText = "";
		thirdText = "";
	}
}
