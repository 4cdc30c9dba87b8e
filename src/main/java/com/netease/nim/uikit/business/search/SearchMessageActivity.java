/*
 * Searches one chat session's messages by keyword through the NIM LuceneService and lists the
 * hits. Every edit or clear of the keyword field goes to searchByKeyword, which either resets the
 * list or calls doSearch. The asynchronous callback refills searchResultList, which the adapter
 * shares, and then notifies it. Session id and type come from the launching intent and are read
 * again when a new intent arrives. Tapping a hit opens DisplayMessageActivity for that message.
 */
package com.netease.nim.uikit.business.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.widget.ClearEditText;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.lucene.LuceneService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

public class SearchMessageActivity extends UI {
	private ListView searchResultListView;
	private SearchMessageAdapter adapter;
	/**
	 * The adapter is built over this same list, so clearing or adding here and then calling
	 * notifyDataSetChanged is how results reach the screen.
	 */
	private List<IMMessage> searchResultList = new ArrayList<>();
	private boolean searching;
	private String sessionId;
	private SessionTypeEnum sessionType;


	private List<TeamMember> members;
	private ClearEditText edKeyWord;

	private static final String INTENT_EXTRA_UID = "intent_extra_uid";
	private static final String INTENT_EXTRA_SESSION_TYPE = "intent_extra_session_type";

	public static final void start(Context context, String sessionId, SessionTypeEnum sessionTypeEnum) {
		Intent intent = new Intent();
		intent.setClass(context, SearchMessageActivity.class);
		intent.putExtra(INTENT_EXTRA_UID, sessionId);
		intent.putExtra(INTENT_EXTRA_SESSION_TYPE, sessionTypeEnum);
		ArmsUtils.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.im_message_search_activity);

		// initSearchListView must run first because handleIntent calls reset, which uses the
		// adapter created there.
		initSearchListView();
		handleIntent();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes handleIntent read the new extras instead of the
		// original ones.
		setIntent(intent);
		handleIntent();
	}

	private void handleIntent() {
		sessionId = getIntent().getStringExtra(INTENT_EXTRA_UID);
		sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(INTENT_EXTRA_SESSION_TYPE);
		reset();
	}

	private void initSearchListView() {
		findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
		edKeyWord = findViewById(R.id.ed_keyword);
		edKeyWord.setListener(new ClearEditText.Listener() {
			@Override
			public void onClear() {
				searchByKeyword(edKeyWord.getText().toString());
			}
		});
		edKeyWord.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				searchByKeyword(edKeyWord.getText().toString());
			}
		});
		searchResultListView = findViewById(R.id.searchResultList);
		searchResultListView.setVisibility(View.GONE);
		searchResultListView.setEmptyView(LayoutInflater.from(this).inflate(R.layout.im_message_search_empty_view, null));
		searchResultListView.setOnItemClickListener((parent, view, position, id) -> {
			IMMessage item = (IMMessage) searchResultListView.getAdapter().getItem(position);
			DisplayMessageActivity.start(SearchMessageActivity.this, item);
			showKeyboard(false);
		});
		adapter = new SearchMessageAdapter(this, searchResultList);
		searchResultListView.setAdapter(adapter);
	}

	/**
	 * Three cases: "" hides the list and clears it; "  " clears it but keeps it visible so the
	 * empty view shows; "ab" starts a search.
	 */
	private void searchByKeyword(String keyword) {
		if (TextUtils.isEmpty(keyword)) {
			searchResultListView.setVisibility(View.GONE);
			reset();
		} else {
			if (TextUtils.isEmpty(keyword.trim())) {
				searchResultList.clear();
				adapter.notifyDataSetChanged();
				searchResultListView.setVisibility(View.VISIBLE);
			} else {
				this.doSearch(keyword);
			}
		}

	}

	public void doSearch(final String keyword) {

		searching = true;

		// The query is lowercased, but the unmodified keyword is what the callback compares and
		// passes to the adapter.
		NIMClient.getService(LuceneService.class).searchSession(keyword.toLowerCase(), sessionType, sessionId).setCallback(new RequestCallback<List<MsgIndexRecord>>() {
			@Override
			public void onSuccess(List<MsgIndexRecord> records) {
				searching = false;

				// Drops stale replies: if "ab" was sent and the field now reads "abc", the "ab"
				// result is ignored; null records leave the current list untouched.
				if (records != null && keyword.equals(edKeyWord.getText().toString())) {
					searchResultList.clear();
					for (MsgIndexRecord item : records
					) {
						searchResultList.add(item.getMessage());
					}
					adapter.setKeyword(keyword);
					adapter.notifyDataSetChanged();
					searchResultListView.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onFailed(int code) {
				// On failure or exception the previous results stay on screen.
				searching = false;
			}

			@Override
			public void onException(Throwable exception) {
				searching = false;
			}
		});


	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		showKeyboard(false);
	}

	@Override
	public void finish() {
		super.finish();
		showKeyboard(false);
	}

	/**
	 * Clears the results without changing the list's visibility.
	 */
	private void reset() {
		searchResultList.clear();
		adapter.notifyDataSetChanged();
	}

}
