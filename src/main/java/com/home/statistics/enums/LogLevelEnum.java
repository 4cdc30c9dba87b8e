/*
 * Log severity levels, each with a numeric rank from 1 for debug up to 5 for fatal.
 */
package com.home.statistics.enums;

public enum LogLevelEnum {

	debug(1),
	info(2),
	warn(3),
	error(4),
	fatal(5);

	private int value;

	private LogLevelEnum(int value){
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
