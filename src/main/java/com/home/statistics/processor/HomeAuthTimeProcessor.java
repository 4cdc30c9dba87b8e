/*
 * Fetches the authorization time from the configured auth-time URL when the network is up. Any
 * access_time value in the JSON reply is stored both through SpUtils under AuthUtil.AUTO_TIME_NAME
 * and in AuthUtil.
 */
package com.home.statistics.processor;

import android.content.Context;

import com.home.statistics.config.CollectorApplicationConfig;
import com.home.statistics.util.AuthUtil;
import com.home.statistics.util.HttpClientUtil;
import com.home.statistics.util.LogUtil;
import com.home.statistics.util.NetWorkUtils;
import com.home.statistics.util.SpUtils;

import org.json.JSONObject;

public class HomeAuthTimeProcessor {

	private Context context;

	public HomeAuthTimeProcessor(Context context) {
		this.context = context;
	}

	/**
	 * 获取授权时间
	 */
	public void start(){
		// Any failure, including a malformed JSON body, is logged and swallowed.
		try {
			getAuthTime();
		} catch(Exception e) {
			LogUtil.error(e);
		}
	}

	private void getAuthTime() throws Exception {
		if(NetWorkUtils.isNetWorkAvailable(context)) {
			String responseText = HttpClientUtil.get(CollectorApplicationConfig.getAuthTimeURL());
			if(responseText != null){
				JSONObject responseJSON = new JSONObject(responseText);
				// A reply without access_time leaves the stored value unchanged.
				if(responseJSON.has("access_time")){
					SpUtils.put(context, AuthUtil.AUTO_TIME_NAME, responseJSON.getLong("access_time"));
					AuthUtil.setAuthTime(responseJSON.getLong("access_time"));
				}
			}
		}
	}



}
