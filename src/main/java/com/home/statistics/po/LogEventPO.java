package com.home.statistics.po;

/**
 * A log entry: its level (LogLevelEnum value), a short description and the full content.
 */
public class LogEventPO extends BaseEventPO {

	private int level;

	private String desc;

	private String content;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
