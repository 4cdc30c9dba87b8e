package com.home.statistics.po;

/**
 * An event the app names itself, with free content.
 */
public class CustomEventPO extends BaseEventPO {

	private String name;

	private String content;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
