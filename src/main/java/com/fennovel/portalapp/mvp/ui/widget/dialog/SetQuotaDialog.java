/*
 * Popup for entering an amount, either typed or picked from the 200, 400 and 500 presets. Confirm
 * parses the text as a BigDecimal and hands it to the listener set through setOnClickListener. The
 * shared isClick flag keeps the edit text and the radio group in step. A preset sets the flag
 * before filling the text, so the watcher that runs next keeps the selection and resets the flag.
 * Typed text finds the flag false and clears the selection.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fennovel.portalapp.R;

import java.math.BigDecimal;

import razerdp.basepopup.BasePopupWindow;

public class SetQuotaDialog extends BasePopupWindow {

    private TextView tvTitle;
    private OnClickListener onClickListener;
    private int money;
    /**
     * True only between a preset check and the afterTextChanged call that its setText triggers.
     */
    private boolean isClick = false;

    public SetQuotaDialog(Context context) {
        super( context );
        init(context);
    }

    private void init(Context context){
        tvTitle = findViewById( R.id.tv_title );
        TextView tvConfirm = findViewById( R.id.tv_confirm );
        TextView tvCancel = findViewById( R.id.tv_cancel );
        EditText etMoney = findViewById( R.id.et_money );
        RadioGroup radioGroup = findViewById( R.id.rg );

        etMoney.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // manual edits clear the preset amount selection
                if (!isClick){
                    // clearCheck reports id -1 to the checked listener. That id matches no case,
                    // so the typed text is left as it is.
                    radioGroup.clearCheck();
                }
                // Reset on every change, so only the single edit caused by a preset skips the
                // clearing.
                isClick = false;
            }
        } );
        radioGroup.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Example: tapping tv_200 sets isClick, writes "200" and moves the cursor to index
                // 3, the end of the text. Tapping a preset that is already checked fires nothing.
                switch (i){
                    case R.id.tv_200:
                        isClick = true;
                        String cash = "200";
                        etMoney.setText( cash );
                        etMoney.setSelection( cash.length() );
                        break;
                    case R.id.tv_400:
                        isClick = true;
                        cash = "400";
                        etMoney.setText( cash );
                        etMoney.setSelection( cash.length() );
                        break;
                    case R.id.tv_500:
                        isClick = true;
                        cash = "500";
                        etMoney.setText( cash );
                        etMoney.setSelection( cash.length() );
                        break;
                }
            }
        } );


        // Only tvConfirm and tvCancel are registered, so the switch sees just those two ids.
        setViewClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.tv_cancel:
                        dismiss();
                        break;
                    case R.id.tv_confirm:
                        if (onClickListener != null){
                            // The amount is parsed only when a listener is set. Empty or
                            // non-numeric text such as "12a" makes BigDecimal throw
                            // NumberFormatException. The popup stays open on such text and
                            // otherwise closes whether or not a listener exists.
                            BigDecimal cash;
                            try {
                                // trim removes surrounding spaces, so " 250.5 " is passed on as
                                // 250.5.
                                cash = new BigDecimal( etMoney.getText().toString().trim() );
                            } catch (NumberFormatException e) {
                                break;
                            }
                            onClickListener.onClick( cash );
                        }
                        dismiss();
                        break;
                }
            }
        },tvConfirm,tvCancel);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById( R.layout.dialog_set_quota);
    }

    /**
     * tvTitle is found in init during construction, so this can be called at any time after that.
     */
    public void setTitle(String title) {
        tvTitle.setText( title );
    }

    /**
     * Receives the parsed amount when confirm is tapped on valid text.
     */
    public interface OnClickListener{
        void onClick(BigDecimal cash);
    }
    public void setOnClickListener(OnClickListener onClick){
        this.onClickListener = onClick;
    }
}
