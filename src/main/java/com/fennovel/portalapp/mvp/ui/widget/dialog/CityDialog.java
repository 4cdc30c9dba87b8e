/*
 * Popup that inflates the dialog_city layout, looks up its RecyclerView and then calls
 * initRecyclerView, whose body is empty, so no adapter or layout manager is set here.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.R;

import razerdp.basepopup.BasePopupWindow;

public class CityDialog extends BasePopupWindow {

    RecyclerView recyclerView;
    private Context context;
    public CityDialog(Context context) {
        super(context);
        this.context = context;
        recyclerView = (RecyclerView) findViewById(R.id.rv_city);
        initRecyclerView();
    }

    private void initRecyclerView() {

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_city);
    }

}
