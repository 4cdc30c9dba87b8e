/*
 * Shows mission entries in two row types, chosen per item by isHaveWav: recording rows with a
 * duration, a loading state and editable text, and plain text rows. Each row's EditText writes
 * typed text back into its MissionBeanContent and reports it, with the row position, through
 * AdapterListener. The EditText's tag holds its TextWatcher, so a reused row can drop the watcher
 * of the item it showed before. Recording rows open their editor on the first tap, store that row
 * in currentPosition and raise the soft keyboard. A history-version flag turns editing off.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.KeyBoardUtils;
import com.fennovel.portalapp.mvp.model.entity.MissionBeanContent;

import java.util.List;

public class MissionListAdapter extends BaseDelegateMultiAdapter<MissionBeanContent, BaseViewHolder> {

    private EditText currentEtContent;
    private List<MissionBeanContent> datas;
    private int currentPosition;
    private AdapterListener AdapterListener;
    /**
     * Item view types: RECORD uses item_misstion_list and TEXT uses item_misstion_list_text.
     */
    public final static int TEXT = 1;
    public final static int RECORD = 2;
    /**
     * When true, recording rows bound afterwards have editing turned off and their delete controls
     * hidden.
     */
    private boolean isHistoryVersion;


    public MissionListAdapter(List<MissionBeanContent> data, Context mContext) {
        super();
        setMultiTypeDelegate(new BaseMultiTypeDelegate<MissionBeanContent>() {
            @Override
            public int getItemType(List<? extends MissionBeanContent> data, int position) {
                // An item with audio gets the recording layout, and every other item gets the text
                // layout.
                if (data.get(position).isHaveWav()) {
                    return RECORD;
                } else {
                    return TEXT;
                }
            }
        });
        this.datas = data;
        getMultiTypeDelegate().addItemType(RECORD, R.layout.item_misstion_list).addItemType(TEXT, R.layout.item_misstion_list_text);
        // The animation is loaded here because convert starts it on each recording row whose
        // change is still pending.
        initAnim(mContext);
    }

    @Override
    protected void convert(BaseViewHolder holder, MissionBeanContent item) {
        // The position is captured once at bind time and used by the click and text callbacks
        // below. If rows are inserted or removed without a rebind, those callbacks report the old
        // position.
        int adapterPosition = holder.getAbsoluteAdapterPosition();
        if (holder.getItemViewType() == RECORD) {
            if (!TextUtils.isEmpty(item.getVoiceFileUrl())) {
                // A duration of "0" is shown as "1", and any other string is shown as it is.
                // getDuration must not return null here.
                holder.setText(R.id.tv_record_time, item.getDuration().equals("0") ? "1" : item.getDuration());
            } else {
                holder.setText(R.id.tv_record_time, item.getDuration().equals("0") ? "1" : item.getDuration());
            }
            EditText etContent = holder.getView(R.id.et_content);
            LinearLayout llRoot = holder.getView(R.id.ll_root);
            // A tap on the row or on the text box opens the editor only while isOpenKeyboard is
            // false, then sets the flag to true. Later taps leave the keyboard alone until the
            // flag is cleared.
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.debugInfo("onClick22: " + item.isOpenKeyboard());
                    if (!item.isOpenKeyboard()) {
                        currentPosition = adapterPosition;
                        etContent.setVisibility(View.VISIBLE);
                        etContent.setFocusable(true);
                        showKeyboard(etContent);
                        item.setOpenKeyboard(true);
                    }
                }
            });
            // Until the editor has been opened, the text box cannot take focus, so a tap reaches
            // its click listener instead of starting an edit.
            if (!item.isOpenKeyboard()) {
                etContent.setFocusable(false);
            }
            etContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.debugInfo("onClick11  " + item.isOpenKeyboard());
                    if (!item.isOpenKeyboard()) {
                        currentPosition = adapterPosition;
                        etContent.setVisibility(View.VISIBLE);
                        etContent.setFocusable(true);
                        showKeyboard(etContent);
                        item.setOpenKeyboard(true);
                    }
                }
            });

            holder.setImageResource(R.id.iv_record, R.drawable.icon_player3);
            // tv_tip is shown while the change has not succeeded and removed from the layout once
            // it has.
            holder.setGone(R.id.tv_tip, item.isChangeSuccess());
            ImageView ivLoading = holder.getView(R.id.iv_loading);
            if (item.isChangeSuccess()) {
                ivLoading.setVisibility(View.INVISIBLE);
            } else {
                ivLoading.setVisibility(View.VISIBLE);
            }
            // Items with isAdd false never show the loading icon, even while their change is
            // pending.
            if(!item.isAdd()){
                holder.setGone(R.id.iv_loading,true);
                ivLoading.setVisibility(View.INVISIBLE);
                Log.e("测试", "convert: 隐藏" );
            }
            // While the change is pending, the icon spins and the text cannot be edited. On
            // success, the animation is cleared and editing is allowed again.
            if (!item.isChangeSuccess()) {
                ivLoading.startAnimation(rotateAnimation);
                etContent.setEnabled(false);
            } else {
                ivLoading.clearAnimation();
                etContent.setEnabled(true);
            }
            // On the Done action the field loses focus and the keyboard closes. Returning true
            // consumes every editor action, so no default handling runs.
            etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        Log.e("BALLACK", "IME_ACTION_DONE");
                        etContent.clearFocus();
                        KeyBoardUtils.closeKeybord(etContent, getContext());
                    }
                    return true;
                }
            });
            // The watcher from the previous bind is removed before setText below. Otherwise
            // loading this item's text would fire the old watcher and overwrite the old item's
            // content.
            Object oldWatcher = etContent.getTag(R.id.et_content);
            if (oldWatcher instanceof TextWatcher) {
                etContent.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (item != null) {
                String serviceContent = item.getServiceContent();

                if (!TextUtils.isEmpty(serviceContent)) {
                    etContent.setText(serviceContent);
                } else {
                    // An empty last row gets a few blank lines instead of an empty string, which
                    // gives the final text box extra height.
                    if (adapterPosition == getData().size() - 1) {
                        etContent.setText("  \n  \n \n");
                    } else {
                        etContent.setText("");
                    }
                }
            } else {
                etContent.setText(" ");
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text is written back only after a tap has opened the editor, so changes made
                    // before then, including the setText above, never reach the item.
                    if (item != null && item.isOpenKeyboard()) {
                        String serviceContent = s.toString();
                        item.setServiceContent(serviceContent);
                        // The listener is skipped while the item is being deleted, so text cleared
                        // during removal is not reported.
                        if (AdapterListener != null && !item.isDeleting()) {
                            Log.e("测试11", "afterTextChanged: " + adapterPosition);
                            AdapterListener.afterTextChanged(adapterPosition, serviceContent);
                        }
                    }
                }
            };
            // The new watcher is added only after setText and is stored under the same tag key, so
            // the next bind of this view can find and remove it.
            etContent.addTextChangedListener(watcher);
            etContent.setTag(R.id.et_content, watcher);

            boolean good = item.isHaveWav();
            LinearLayout llRecordOut = holder.getView(R.id.ll_record_out);
            if (good) {
                llRecordOut.setVisibility(View.VISIBLE);
            } else {
                llRecordOut.setVisibility(View.GONE);
            }

            // This takes effect only when a row is bound. setHistoryVersion must be called before
            // binding, or existing rows must be refreshed, for the change to show.
            if (isHistoryVersion) {
                etContent.setEnabled(false);
                holder.setVisible(R.id.iv_delete, false);
                holder.setVisible(R.id.line_delete, false);
            }
            ArmsUtils.setEditTextEmotionFitter(etContent);
        } else {
            // Same watcher swap as the recording branch: the old watcher is dropped before this
            // item's text is loaded.
            EditText etContent = holder.getView(R.id.et_content);
            Object oldWatcher = etContent.getTag(R.id.et_content);
            if (oldWatcher instanceof TextWatcher) {
                etContent.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (item != null) {
                String serviceContent = item.getServiceContent();
                if (!TextUtils.isEmpty(serviceContent)) {
                    etContent.setText(serviceContent);
                } else {
                    etContent.setText("");
                }
            } else {
                etContent.setText("");
            }

            etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        Log.e("BALLACK", "IME_ACTION_DONE");
                        etContent.clearFocus();
                        KeyBoardUtils.closeKeybord(etContent, getContext());
                    }
                    return true;
                }
            });
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Log.e("TAG", "afterTextChanged: " + s);
                    // Unlike recording rows, every text change is saved to the item, whether or
                    // not a tap opened the editor.
                    if (item != null) {
                        String serviceContent = s.toString();
                        item.setServiceContent(serviceContent);
                        if (AdapterListener != null && !item.isDeleting()) {
                            Log.e("删除", "afterTextChanged: " + item.isDeleting());
                            AdapterListener.afterTextChanged(adapterPosition, serviceContent);
                        }
                    }
                }
            };
            etContent.addTextChangedListener(watcher);
            etContent.setTag(R.id.et_content, watcher);

        }
    }


    /**
     * 显示键盘，获得焦点
     */
    public void showKeyboard(EditText editText) {
        // Focusability and focus come first because showSoftInput raises the keyboard only for a
        // focused view. The caret then moves to the end of the existing text.
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(editText, 0);
        }
    }


    public void setAdapterListener(AdapterListener AdapterListener) {
        this.AdapterListener = AdapterListener;
    }

    /**
     * Receives the row position captured at bind time and the full new text after each saved
     * change.
     */
    public interface AdapterListener {
        void afterTextChanged(int position, String content);
    }

    public void setHistoryVersion(boolean historyVersion) {
        isHistoryVersion = historyVersion;
    }



    /**
     * Returns true when the bottom of the window's visible frame sits above the bottom of the
     * decor view, as it does when the soft keyboard covers part of the screen. The context must be
     * an Activity, or the cast fails.
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = ((Activity) getContext()).getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        return screenHeight - rect.bottom != 0;
    }

    private Animation rotateAnimation;

    private void initAnim(Context mContext) {
        // A linear interpolator makes the spin run at a constant speed rather than easing in and
        // out.
        rotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);

    }

    /**
     * Returns the position of the recording row whose editor a tap last opened, or 0 if none has
     * been opened.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }
}
