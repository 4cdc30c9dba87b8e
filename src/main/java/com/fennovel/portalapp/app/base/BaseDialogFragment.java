/*
 * Base for dialog fragments that fill the screen width and wrap their content's height.
 * onCreateView inflates the layout, binds the views and only then calls initView, so initView can
 * use bound fields. onStart runs after the dialog window exists and styles it. onDestroyView
 * releases the binding.
 */
package com.fennovel.portalapp.app.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Full-width dialog fragment: inflates {@link #getLayoutResId()}, binds the subclass's
 * ButterKnife fields and then calls {@link #initView()}. The window sits at {@link #setGravity()}.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    /**
     * Gravity of the dialog window; centred unless a subclass says otherwise.
     */
    public int setGravity() {
        return Gravity.CENTER;
    }

    /**
     * Runs once the views are bound.
     */
    protected void initView() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // onCreateView runs before DialogFragment puts the view into the dialog, which is the
            // last point where a window feature may be requested.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // attachToRoot is false because DialogFragment attaches the view to the dialog itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is no dialog when the fragment is shown as an ordinary fragment (showsDialog
        // false), and then there is nothing to style.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Despite its name, setGravity() only returns the gravity.
        params.gravity = setGravity();
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field means a later call cannot unbind twice, which ButterKnife's unbinder
        // refuses; the null check also covers a view that was never bound.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
