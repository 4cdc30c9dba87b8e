/*
 * Settings screen for a single one-to-one chat session. start() puts the session id and type into
 * the intent, and initData reads them back. initData then sets the pin and do-not-disturb check
 * boxes from the NIM SDK's local state and asks the presenter for the contact's profile, which
 * comes back through showImPeopleInfo. onClick handles taps: searching history, clearing server
 * history after a confirm dialog, pinning and muting. Pinning calls the app's own IM service first
 * and the NIM SDK only after that succeeds; each failure flips the check box back, because the box
 * has already toggled when the click arrives. getDefaultTransformer wraps those service calls with
 * the progress dialog.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.net.ImBaseResponse;
import com.jess.arms.net.NetWorkManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.widget.GlideRoundedCornersTransform;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.search.SearchMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerImP2PMoreComponent;
import com.fennovel.portalapp.mvp.contract.ImP2PMoreContract;
import com.fennovel.portalapp.mvp.model.entity.im.ImPeopleInfoBean;
import com.fennovel.portalapp.mvp.presenter.ImP2PMorePresenter;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.EventBus;

public class ImP2PMoreActivity extends BaseActivity<ImP2PMorePresenter> implements ImP2PMoreContract.View,
		View.OnClickListener {
	/**
	 * Intent keys shared by start() and initData; the session type travels as a Serializable enum
	 * and is cast back when read.
	 */
	private static final String INTENT_EXTRA_UID = "intent_extra_uid";
	private static final String INTENT_EXTRA_SESSION_TYPE = "intent_extra_session_type";
	@BindView(R.id.tv_view_chat)
	TextView tvViewChat;
	@BindView(R.id.iv_view_chat)
	ImageView ivViewChat;
	@BindView(R.id.tv_view_chat_clear)
	TextView tvViewChatClear;
	@BindView(R.id.head)
	ImageView head;
	@BindView(R.id.name)
	TextView name;
		@BindView(R.id.check_top)
	CheckBox checkTop;
	@BindView(R.id.check_do_not_disturb)
	CheckBox checkDoNotDisturb;
	/**
	 * Set once in initData from the intent and read by every click handler and SDK callback below.
	 */
	private String sessionId;
	private SessionTypeEnum sessionType;
	private ProgressDialogUtils mProgressDialogUtils;
	/**
	 * NIM message service, fetched in initData; used for the pin lookups and for the stick-top add
	 * and remove calls.
	 */
	private MsgService mMsgService;

	/**
	 * 打开单聊会话的更多设置页
	 */
	public static final void start(Context context, String sessionId, SessionTypeEnum sessionType) {
		// The activity is launched through ArmsUtils, so the passed context only serves to resolve
		// the target class.
		Intent intent = new Intent();
		intent.setClass(context, ImP2PMoreActivity.class);
		intent.putExtra(INTENT_EXTRA_UID, sessionId);
		intent.putExtra(INTENT_EXTRA_SESSION_TYPE, sessionType);
		ArmsUtils.startActivity(intent);
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		DaggerImP2PMoreComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_im_p2p_more;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		StatusBarUtil.setTranStatusBar(this, true);
		sessionId = getIntent().getStringExtra(INTENT_EXTRA_UID);
		sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(INTENT_EXTRA_SESSION_TYPE);

		mMsgService = NIMClient.getService(MsgService.class);
		mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
		// 查看聊天记录相关
		ivViewChat.setOnClickListener(this::onClick);
		tvViewChat.setOnClickListener(this::onClick);
		tvViewChatClear.setOnClickListener(this::onClick);

		// 设置置顶相关
		checkTop.setChecked(mMsgService.isStickTopSession(sessionId, sessionType));

		// 设置免打扰相关
		checkDoNotDisturb.setChecked(!NIMClient.getService(FriendService.class).isNeedMessageNotify(sessionId));

		// These are OnClickListeners, not checked-change listeners, so the programmatic setChecked
		// calls here and the reverts in onClick never re-enter the handlers.
		checkTop.setOnClickListener(this::onClick);
		checkDoNotDisturb.setOnClickListener(this::onClick);

		// The profile fetch is asynchronous; avatar and name are filled in only when the presenter
		// calls showImPeopleInfo.
		mPresenter.getImSessionInfo(sessionId);

		// 设置置顶相关
		boolean checked = mMsgService.isStickTopSession(sessionId, SessionTypeEnum.P2P);
		// This overwrites the state set above, so the pin state shown is the one looked up with
		// the P2P type, whatever sessionType was passed in.
		checkTop.setChecked(checked);

		// 设置消息提示相关
		boolean checked2 = NIMClient.getService(FriendService.class).isNeedMessageNotify(sessionId);
		// The box means muted, so it is checked exactly when the SDK reports that no notification
		// is needed.
		checkDoNotDisturb.setChecked(!checked2);
	}

	@Override
	public void showLoading() {
		mProgressDialogUtils.show();
	}

	@Override
	public void hideLoading() {
		mProgressDialogUtils.dismiss();
	}

	@Override
	public void showMessage(String message) {
		// A null message throws here before any snackbar is shown.
		Preconditions.checkNotNull(message);
		ArmsUtils.snackbarText(message);
	}

	@Override
	public void showErrorMsg(String msg) {
		ToastUtil.showShort(mContext, msg);
	}

	@Override
	public void launchActivity(Intent intent) {
		Preconditions.checkNotNull(intent);
		ArmsUtils.startActivity(intent);
	}

	@Override
	public void killMyself() {
		finish();
	}

	@Override
	public void onClick(View view) {
		// For a CheckBox the checked state has already flipped when this runs, so isChecked() in
		// the cases below returns the state the user just chose.
		switch (view.getId()) {
			// 查看聊天记录相关
			case R.id.iv_view_chat:
			case R.id.tv_view_chat: {
				SearchMessageActivity.start(ImP2PMoreActivity.this, sessionId, sessionType);
				break;
			}
			// 清除聊天记录
			case R.id.tv_view_chat_clear: {
				// The confirm text embeds the raw session id; the neutral button has no listener
				// and only closes the dialog.
				AlertDialog dialog = new AlertDialog.Builder(this)
						.setMessage("您确认要清除和" + sessionId + "的聊天记录吗？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								// The success toast and event 101 go out only after the server
								// reports code 200.
								NIMClient.getService(MsgService.class).clearServerHistory(sessionId,
										sessionType, true, "").setCallback(new RequestCallbackWrapper<Long>() {
									@Override
									public void onResult(int code, Long result, Throwable exception) {
										if (200 == code) {
											ToastUtil.showShort(mContext, "删除成功");
											EventBus.getDefault().post(new EventBusMessage(101));
										} else {
											ToastUtil.showShort(mContext, "删除失败");
										}
									}
								});
							}
						})
						.setNeutralButton("取消", null)
						.create();
				dialog.show();
				break;
			}
			// 设置置顶相关
			case R.id.check_top: {
				// This is the new state after the tap, and the callbacks capture it; each failure
				// path calls setChecked(!checked) to undo it. Example: the user taps an unpinned
				// chat, checked is true, the server call errors, and the box goes back to false.
				boolean checked = checkTop.isChecked();
				if (checked) {
					// Pinning goes to the app's IM service first, with the current account, the
					// literal 1 and the session id; the NIM local pin is added only after that
					// response reports success.
					NetWorkManager
							.getInstance()
							.getImService()
							.topSession(NimUIKit.getAccount(), 1, sessionId)
							.compose(getDefaultTransformer())
							.subscribe(new Observer<ImBaseResponse>() {
								@Override
								public void onSubscribe(Disposable d) {

								}

								@Override
								public void onNext(ImBaseResponse imBaseResponse) {
									if (imBaseResponse.isSuccess()) {
										// This always pins with the P2P type, not sessionType;
										// only code 200 counts as success, and any other code
										// reverts the box.
										mMsgService
												.addStickTopSession(
														sessionId,
														SessionTypeEnum.P2P, "")
												.setCallback(new RequestCallbackWrapper<StickTopSessionInfo>() {
													@Override
													public void onResult(
															int code,
															StickTopSessionInfo result,
															Throwable exception) {
														if (200 == code) {
															ToastUtil.showShort(ImP2PMoreActivity.this, "置顶成功");
														} else {
															ToastUtil.showShort(ImP2PMoreActivity.this, "置顶失败");
															checkTop.setChecked(!checked);
														}
													}
												});
									} else {
										ToastUtil.showShort(ImP2PMoreActivity.this, "置顶失败");
										checkTop.setChecked(!checked);
									}
								}

								@Override
								public void onError(Throwable e) {
									ToastUtil.showShort(ImP2PMoreActivity.this, "置顶失败");
									checkTop.setChecked(!checked);
								}

								@Override
								public void onComplete() {

								}
							});
				} else {
					// Unpinning follows the same order as pinning: cancelTopSession on the server
					// first, then removeStickTopSession on the SDK.
					NetWorkManager
							.getInstance()
							.getImService()
							.cancelTopSession(NimUIKit.getAccount(), 1, sessionId)
							.compose(getDefaultTransformer())
							.subscribe(new Observer<ImBaseResponse>() {
								@Override
								public void onSubscribe(Disposable d) {

								}

								@Override
								public void onNext(ImBaseResponse imBaseResponse) {
									if (imBaseResponse.isSuccess()) {
										mMsgService
												.removeStickTopSession(sessionId,
														SessionTypeEnum.P2P,
														"").setCallback(new RequestCallback<Void>() {
											@Override
											public void onSuccess(Void param) {
												// Toasts and reverts in these SDK callbacks run only
												// while mContext is still non-null.
												if (mContext != null) {
													ToastUtil.showShort(ImP2PMoreActivity.this, "取消置顶成功");
												}
											}

											@Override
											public void onFailed(int code) {
												if (mContext != null) {
													ToastUtil.showShort(ImP2PMoreActivity.this, "取消置顶失败");
													checkTop.setChecked(!checked);
												}
											}

											@Override
											public void onException(Throwable exception) {
												if (mContext != null) {
													ToastUtil.showShort(ImP2PMoreActivity.this, "取消置顶失败");
													checkTop.setChecked(!checked);
												}
											}
										});
									} else {
										if (mContext != null) {
											ToastUtil.showShort(ImP2PMoreActivity.this, "取消置顶失败");
											checkTop.setChecked(!checked);
										}
									}
								}

								@Override
								public void onError(Throwable e) {
									ToastUtil.showShort(ImP2PMoreActivity.this, "取消置顶失败");
									checkTop.setChecked(!checked);
								}

								@Override
								public void onComplete() {

								}
							});
				}
				break;
			}

			// 免打扰设置
			case R.id.check_do_not_disturb: {
				// checked means muted, so notification is set to the opposite value. For example,
				// ticking the box sends false; on failure the box is set back to !checked.
				final boolean checked = checkDoNotDisturb.isChecked();
				NIMClient.getService(FriendService.class)
						.setMessageNotify(sessionId, !checked)
						.setCallback(new RequestCallback<Void>() {
							@Override
							public void onSuccess(Void param) {
								if (mContext != null) {
									ToastUtil.showShort(ImP2PMoreActivity.this, "设置成功");
								}
							}

							@Override
							public void onFailed(int code) {
								if (mContext != null) {
									ToastUtil.showShort(ImP2PMoreActivity.this, "设置失败");
									checkDoNotDisturb.setChecked(!checked);
								}
							}

							@Override
							public void onException(Throwable exception) {
								if (mContext != null) {
									ToastUtil.showShort(ImP2PMoreActivity.this, "设置失败");
									checkDoNotDisturb.setChecked(!checked);
								}
							}
						});
				break;
			}
			default:
				break;
		}
	}

	/**
	 * The first subscribeOn runs the request on the io scheduler. The later
	 * subscribeOn(mainThread) makes doOnSubscribe, and so the dialog show, run on the main thread.
	 * Results arrive on the main thread so observers can touch views, and the dialog is dismissed
	 * once the stream ends in onComplete or onError.
	 */
	private <T> ObservableTransformer<T, T> getDefaultTransformer() {
		return upstream -> upstream.subscribeOn(Schedulers.io())
				.doOnSubscribe(disposable -> {
					mProgressDialogUtils.show();
				})
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doAfterTerminate(() -> {
					mProgressDialogUtils.dismiss();
				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @BindView fields to views in this activity's window; those fields are null
		// until this runs.
		ButterKnife.bind(this);
	}

	@Override
	public void showImPeopleInfo(ImPeopleInfoBean data) {
		// A null ret only shows a failure toast and leaves avatar and name untouched.
		ImPeopleInfoBean.RetBean people = data.getRet();
		if (people != null) {
			RequestOptions requestOptions = new RequestOptions()
					.centerCrop()
					.placeholder(R.drawable.nim_avatar_default)
					.error(R.drawable.nim_avatar_default);
			// optionalTransform adds the rounded corners to these options in place; dp2px converts
			// the 6dp radius to pixels for this screen.
			requestOptions.optionalTransform(
					new GlideRoundedCornersTransform(AutoSizeUtils.dp2px(mContext, 6),
							GlideRoundedCornersTransform.CornerType.ALL));
			// Loading through the application context ties the request to the application's
			// lifecycle rather than to this activity's.
			Glide.with(mContext.getApplicationContext()).asBitmap()
					.load(people.getIcon())
					.apply(requestOptions)
					.into(head);
			name.setText(people.getName());
		} else {
			ToastUtil.showShort(mContext, "获取失败");
		}
	}
}
